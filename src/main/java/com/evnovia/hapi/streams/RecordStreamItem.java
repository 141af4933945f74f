package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.hapi.streams.codec.RecordStreamItemJsonCodec;
import com.evnovia.hapi.streams.codec.RecordStreamItemProtoCodec;
import com.evnovia.hapi.streams.schema.RecordStreamItemSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A container object where pairs of ({@link Transaction}, {@link com.evnovia.hapi.node.transaction.TransactionRecord})
 * are stored.
 *
 * @param transaction A transaction that has been handled by consensus node.
 * @param record A record that corresponds to the given {@link Transaction}.
 */
public final class RecordStreamItem {
    /**
     * A protobuf codec for {@link RecordStreamItem} records.
     */
    public static final Codec<RecordStreamItem> PROTOBUF = new RecordStreamItemProtoCodec();

    /**
     * A json codec for {@link RecordStreamItem} records.
     */
    public static final JsonCodec<RecordStreamItem> JSON = new RecordStreamItemJsonCodec();

    /**
     * Default instance of {@link RecordStreamItem }. Can be used as a safe non-null value.
     */
    public static final RecordStreamItem DEFAULT = newBuilder().build();

    /**
     * A transaction that has been handled by consensus node.
     */
    @Nullable
    private final Transaction transaction;

    /**
     * A record that corresponds to the given {@link Transaction}.
     */
    @Nullable
    private final TransactionRecord record;

    /** The cached hash code, so we don't need to keep recomputing */
    private int cachedHashCode = -1;

    /** The cached protobuf encoded size, so we don't need to keep recomputing */
    private int protobufEncodedSize = -1;

    /** The unknown fields encountered when parsing this object or null if none. */
    private final List<UnknownField> unknownFields;

    /**
     * Create a "pbjTest" instance of RecordStreamItem.
     * @param transaction `transaction` constructor parameter
     * @param record `record` constructor parameter
     */
    public RecordStreamItem(Transaction transaction, TransactionRecord record) {
        // Without unknown fields the list stays null. getUnknownFields reports null as an empty
        // list, and equals treats null and empty as the same.
        this.unknownFields = null;
        this.transaction = transaction;
        this.record = record;
    }

    /**
     * Create a pbj representation of RecordStreamItem, including unknown fields.
     * @param transaction `transaction` constructor parameter
     * @param record `record` constructor parameter
     * @param unknownFields The list of unknown fields if any were encountered when parsing or null
     */
    public RecordStreamItem(Transaction transaction, TransactionRecord record, List<UnknownField> unknownFields) {
        // The unmodifiable wrapper is a view over the caller's list, not a copy. Callers of
        // getUnknownFields cannot change it through this object.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.transaction = transaction;
        this.record = record;
    }

    /**
     * A transaction that has been handled by consensus node.
     * @return A transaction that has been handled by consensus node.
     */
    public Transaction transaction() {
        return transaction;
    }

    /**
     * A record that corresponds to the given {@link Transaction}.
     * @return A record that corresponds to the given {@link Transaction}.
     */
    public TransactionRecord record() {
        return record;
    }

    /**
     * Gets the list of unknown fields if any were encountered when parsing this object.
     * @return The list of unknown fields or an empty list if none encountered.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null, so callers can iterate without a null check.
        return unknownFields == null ? Collections.EMPTY_LIST : unknownFields;
    }

    /**
     * Gets the number of bytes that this message requires for encoding.
     * The value is cached after the first access.
     * @return The number of bytes that this message requires for encoding.
     */
    public int protobufSize() {
        // The value -1 means not yet computed. Every input is final, so once a real size is stored
        // it never changes. Two threads racing on the first call both compute the same number.
        if (protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfMessage(RecordStreamItemSchema.TRANSACTION, transaction, Transaction.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessage(RecordStreamItemSchema.RECORD, record, TransactionRecord.PROTOBUF);
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    UnknownField uf = unknownFields.get(i);
                    // The tag is the field number shifted left three bits, OR'd with the wire type
                    // ordinal. For example, field 5 with wire type ordinal 2 gives 42, which is
                    // one varint byte. Field 20 with ordinal 2 gives 162, which needs two bytes.
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // The raw bytes follow the tag unchanged. toIntExact throws
                    // ArithmeticException rather than wrapping if a length does not fit in an int.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            protobufEncodedSize = size;
        }
        return protobufEncodedSize;
    }

    /**
     * Return the hash code for this object
     * @return A suitable hash code
     */
    @Override
    public int hashCode(){
        // The value -1 marks an uncached hash. A combination that mixes to exactly -1 is
        // recomputed on each call but always yields the same value.
        if (cachedHashCode == -1) {
            int result = 1;
            // A field equal to the DEFAULT instance's value adds nothing. This keeps an unset
            // field and a default-valued one from shifting the hash differently.
            if (transaction != null && !transaction.equals(DEFAULT.transaction)) {
                result = 31 * result + transaction.hashCode();
            }
            if (record != null && !record.equals(DEFAULT.record)) {
                result = 31 * result + record.hashCode();
            }
            // hash unknown fields
            if (unknownFields != null) for (int i =0; i < unknownFields.size(); i++) result = 31 * result + unknownFields.get(i).hashCode();
            // mix the bits of the combined result
            long hashCode = result;
            // These shift-add and xor-shift rounds spread the 31-based combination across all
            // bits, so inputs that differ slightly end up far apart. The work is done in a long to
            // keep carries between rounds.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps only the low 32 bits of the mixed value.
            cachedHashCode = (int)hashCode;
        }
        return cachedHashCode;
    }

    /**
     * Standard pbjTest equals, notice that it compares the cached hash code for a
     * fast path true not equal. Will only be true if both objects have already had
     * their hash code's cached and at-least one of the objects got a different hash code.
     * Failing that will make a field without field value comparison.
     *
     * @param that the other object to compare to
     * @return true if equal in value
     */
    @Override
    public boolean equals(final Object that){
        // The exact class is required, so an instance is never equal to null or to any other type.
        if (that == null || this.getClass() != that.getClass()) return false;
        RecordStreamItem thatObj = (RecordStreamItem)that;
        // Two differing cached hashes prove the objects are unequal. Equal or uncached hashes
        // prove nothing and fall through to the field comparison.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) return false;
        if (transaction == null && thatObj.transaction != null) return false;
        if (transaction != null && !transaction.equals(thatObj.transaction)) return false;
        if  (record == null && thatObj.record != null) return false;
        if  (record != null && !record.equals(thatObj.record)) return false;
        // A null and an empty unknown-field list count as equal here. This matches hashCode, where
        // neither contributes.
        if (unknownFields != null && !unknownFields.isEmpty()){
            // The size test is a cheap early exit before the element-by-element list comparison.
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) return false;
            if (!unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Standard pbjTest toString, not using reflection but looping through field array.
     * @return "ModelClassName [field=value, ...]"
     */
    @Override
    public String toString() {
        String unknownFieldsString = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i =0; i < unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        // The unknown-fields part is appended only when there is at least one unknown field.
        return "RecordStreamItem[" +"transaction=" + transaction +", " +"record=" + record + (unknownFieldsString ==null ? "" : ", " +unknownFieldsString) + "]";
    }

    /**
     * A transaction that has been handled by consensus node.
     * @return true if this record field has a value
     */
    public boolean hasTransaction() {
        return transaction != null;
    }

    /**
     * A transaction that has been handled by consensus node.
     * @param defaultValue a value to be returned if this record field is not set
     * @return if this record field is set its value, else defaultValue
     */
    public Transaction transactionOrElse(@NonNull final Transaction defaultValue) {
        // defaultValue is returned only when the field is null. It is not checked for null here.
        return hasTransaction() ? transaction : defaultValue;
    }

    /**
     * A transaction that has been handled by consensus node.
     * @return value of field transaction if it is set or throw NullPointerException
     */
    @NonNull
    public Transaction transactionOrThrow() {
        // Throws NullPointerException with a message naming the field when it is unset.
        return Objects.requireNonNull(transaction, "Field transaction is null");
    }

    /**
     * The consumer is not called at all when the field is null.
     */
    public void ifTransaction(@NonNull final Consumer<Transaction> ifPresent) {
        if (hasTransaction()) ifPresent.accept(transaction);
    }

    /**
     * A record that corresponds to the given {@link Transaction}.
     * @return true if this record field has a value
     */
    public boolean hasRecord() {
        return record != null;
    }

    /**
     * A record that corresponds to the given {@link Transaction}.
     * @param defaultValue a value to be returned if this record field is not set
     * @return if this record field is set its value, else defaultValue
     */
    public TransactionRecord recordOrElse(@NonNull final TransactionRecord defaultValue) {
        return hasRecord() ? record : defaultValue;
    }

    /**
     * A record that corresponds to the given {@link Transaction}.
     * @return value of field record if it is set or throw NullPointerException
     */
    @NonNull
    public TransactionRecord recordOrThrow() {
        return Objects.requireNonNull(record, "Field record is null");
    }

    public void ifRecord(@NonNull final Consumer<TransactionRecord> ifPresent) {
        if (hasRecord()) ifPresent.accept(record);
    }

    /**
     * Returns a Builder which can be used for building records and reading them.
     * @return A new builder instance
     */
    public Builder copyBuilder() {
        // The builder starts from this instance's current fields. The unknown-field list is
        // wrapped again as an unmodifiable view.
        return new Builder(transaction,record,unknownFields);
    }

    /**
     * Returns a Builder which can be used for building records and reading them.
     * @return A new builder instance
     */
    public static Builder newBuilder() {
        // A fresh builder has both fields null, which is the same content as DEFAULT.
        return new Builder();
    }

    /**
     * A container object where pairs of ({@link Transaction}, {@link com.evnovia.hapi.node.transaction.TransactionRecord})
     * are stored.
     * <p>
     * A builder can be obtained from {@link RecordStreamItem} by calling {@code copyBuilder()} and most fields and be
     * set / changed and then a new record instance built by calling {@code build()}.
     */
    public static final class Builder {
        /**
         * A transaction that has been handled by consensus node.
         */
        @Nullable
        private Transaction transaction = null;

        /**
         * A record that corresponds to the given {@link Transaction}.
         */
        @Nullable
        private TransactionRecord record = null;

        /** The unknown fields encountered when parsing this object or null if none. */
        private final List<UnknownField> unknownFields;

        /**
         * Create an empty builder
         */
        public Builder() {
            this.unknownFields = null;
        }

        /**
         * Create a pbjTest builder with a initial value. Intended only to be called by codec parser.
         * @param transaction `transaction` builder parameter
         * @param record `record` builder parameter
         */
        public Builder(Transaction transaction, TransactionRecord record) {
            this.unknownFields = null;
            this.transaction = transaction;
            this.record = record;
        }

        /**
         * Create a pbjTest builder with a initial value. Intended only to be called by codec parser.
         * @param transaction `transaction` builder parameter
         * @param record `record` builder parameter
         * @param unknownFields List of unknown fields if any were encountered when parsing, otherwise null
         */
        public Builder(Transaction transaction, TransactionRecord record, List<UnknownField> unknownFields) {
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.transaction = transaction;
            this.record = record;
        }

        /**
         * Create a RecordStreamItem from current builder values.
         * @return New RecordStreamItem instance
         */
        public RecordStreamItem build() {
            return new RecordStreamItem(transaction, record, unknownFields);
        }

        /**
         * A transaction that has been handled by consensus node.
         * @param transaction `transaction` builder parameter
         * @return builder for chaining
         */
        public Builder transaction(@Nullable final Transaction transaction) {
            this.transaction = transaction;
            return this;
        }

        /**
         * A transaction that has been handled by consensus node.
         * @param builder `transaction` builder to get final value from
         * @return builder for chaining
         */
        public Builder transaction(final Transaction.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException.
            this.transaction = builder.build();
            return this;
        }

        /**
         * A record that corresponds to the given {@link Transaction}.
         * @param record `record` builder parameter
         * @return builder for chaining
         */
        public Builder record(@Nullable final TransactionRecord record) {
            this.record = record;
            return this;
        }

        /**
         * A record that corresponds to the given {@link Transaction}.
         * @param builder `record` builder to get final value from
         * @return builder for chaining
         */
        public Builder record(final TransactionRecord.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder.
            this.record = builder.build();
            return this;
        }

        /**
         * Getter for current value of `transaction` builder parameter
         * @return `transaction` builder parameter or null if not set
         */
        public Transaction transaction() {
            return transaction;
        }

        /**
         * Getter for current value of `record` builder parameter
         * @return `record` builder parameter or null if not set
         */
        public TransactionRecord record() {
            return record;
        }

    }
}
