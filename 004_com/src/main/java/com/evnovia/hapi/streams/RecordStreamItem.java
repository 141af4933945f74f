package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.hapi.streams.codec.RecordStreamItemJsonCodec;
import com.evnovia.hapi.streams.codec.RecordStreamItemProtoCodec;
import com.evnovia.hapi.streams.schema.RecordStreamItemSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Individual record stream object that pairs a transaction with its transaction record.
 */
public final class RecordStreamItem {
    /**
     * Protobuf codec for reading and writing in protobuf format;
     */
    public static final Codec<RecordStreamItem> PROTOBUF = new RecordStreamItemProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<RecordStreamItem> JSON = new RecordStreamItemJsonCodec();

    /**
     * A default instance, with all fields set to default values.
     */
    public static final RecordStreamItem DEFAULT = newBuilder().build();

    /** The transaction proto. */
    @Nullable
    private final com.evnovia.hapi.node.base.Transaction transaction;
    /** The transaction record. */
    @Nullable
    private final com.evnovia.hapi.node.transaction.TransactionRecord record;

    /* Memoized hash code for this object */
    private int $hashCode = -1;
    /* Memoized size of this object in bytes in PROTOBUF encoding */
    private int $protobufEncodedSize = -1;

    /**
     * Create an instance of RecordStreamItem. It accepts all fields, allowing the constructor to be used
     * when all fields are known.
     *
     * @param transaction
     *      The transaction proto.
     * @param record
     *      The transaction record.
     */
    public RecordStreamItem(
        com.evnovia.hapi.node.base.Transaction transaction,
        com.evnovia.hapi.node.transaction.TransactionRecord record) {
        // Either field may be null, which means not set. hasTransaction and hasRecord report
        // false, and hashCode skips the field.
        this.transaction = transaction;
        this.record = record;
    }

    /**
     * May return null; transactionOrThrow or transactionOrElse avoid handling that here.
     */
    public com.evnovia.hapi.node.base.Transaction transaction() {
        return transaction;
    }

    public com.evnovia.hapi.node.transaction.TransactionRecord record() {
        return record;
    }

    /**
     * For internal use only. Returns the value of this instance when encoded to PROTOBUF format.
     *
     * @return the number of bytes required to encode this instance to PROTOBUF.
     */
    public int protobufSize() {
        // -1 means not yet computed. Both fields are final, so the cached size stays valid as long
        // as the nested messages are not changed. Threads that race here store the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // A plain sum of the two field sizes, so the order of the additions does not matter.
            _size += ProtoWriterTools.sizeOfMessage(
                RecordStreamItemSchema.TRANSACTION, transaction, Transaction.PROTOBUF);
            _size +=
                ProtoWriterTools.sizeOfMessage(RecordStreamItemSchema.RECORD, record, TransactionRecord.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public final int hashCode() {
        // A mixed result that is exactly -1 is never cached and is recomputed on each call with
        // the same value.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT holds null for both fields. An item with neither field set mixes only the
            // starting value 1, so all such items share one hash.
            if (transaction != null && !transaction.equals(DEFAULT.transaction)) {
                result = 31 * result + transaction.hashCode();
            }
            if (record != null && !record.equals(DEFAULT.record)) {
                result = 31 * result + record.hashCode();
            }
            // The result is sign-extended to long and scrambled, and the cast keeps the low 32
            // bits. Starting from 1, the first step yields 1 + 2^30 = 1073741825.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // The class is final, so this only rejects null and other types.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final RecordStreamItem thatObj = (RecordStreamItem) that;

        // Null on this side requires null on the other. Otherwise the field's equals decides and
        // may receive null.
        if (this.transaction == null && thatObj.transaction != null) {
            return false;
        } else if (this.transaction != null && !this.transaction.equals(thatObj.transaction)) {
            return false;
        }
        if (this.record == null && thatObj.record != null) {
            return false;
        } else
            //noinspection RedundantIfStatement
            if (this.record != null && !this.record.equals(thatObj.record)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Unset fields print as null.
        return "RecordStreamItem[" + "transaction=" + transaction + ", "
            + "record=" + record
            + ']';
    }

    /**
     * Convenience method for determining if the value of this field is set. A field is not set if its
     * value is null.
     * 
     * @return true if this field is set
     */
    public boolean hasTransaction() {
        // Set means non-null. A field holding a default-valued message still counts as set.
        return transaction != null;
    }

    /**
     * Convenience method for getting the value of this field. If not set, the default value
     * is returned. If the developer wants to _know_ whether this
     * instance has a field set, they can call hasX, where X is the name of this field.
     * @param  defaultValue default value to return if the field has no value
     * @return the value of the field if it has a value, or the default value provided
     */
    public com.evnovia.hapi.node.base.Transaction transactionOrElse(
        @NonNull com.evnovia.hapi.node.base.Transaction defaultValue) {
        return hasTransaction() ?
            this.transaction :
            defaultValue;
    }

    /**
     * Convenience method for getting the value of this field. If not set, throws an
     * exception. If the developer wants to _know_ whether this instance has a value
     * set, they can call hasX, where X is the name of this field.
     * @return the value of the field if it has a value, or else throws
     * @throws NullPointerException if the field has no value.
     */
    public @NonNull com.evnovia.hapi.node.base.Transaction transactionOrThrow() {
        return Objects.requireNonNull(transaction, "Field transaction is null");
    }

    /**
     * Convenience method to get the value of the field, if present, and
     * invoke the consumer with that value.
     * @param ifPresent The consumer to invoke with the field value if present.
     */
    public void ifTransaction(@NonNull Consumer<com.evnovia.hapi.node.base.Transaction> ifPresent) {
        if (hasTransaction()) {
            // The consumer is called at most once, and skipped when the field is unset.
            ifPresent.accept(this.transaction);
        }
    }

    /**
     * Convenience method for determining if the value of this field is set. A field is not set if its
     * value is null.
     * 
     * @return true if this field is set
     */
    public boolean hasRecord() {
        return record != null;
    }

    /**
     * Convenience method for getting the value of this field. If not set, the default value
     * is returned. If the developer wants to _know_ whether this
     * instance has a field set, they can call hasX, where X is the name of this field.
     * @param  defaultValue default value to return if the field has no value
     * @return the value of the field if it has a value, or the default value provided
     */
    public com.evnovia.hapi.node.transaction.TransactionRecord recordOrElse(
        @NonNull com.evnovia.hapi.node.transaction.TransactionRecord defaultValue) {
        return hasRecord() ?
            this.record :
            defaultValue;
    }

    /**
     * Convenience method for getting the value of this field. If not set, throws an
     * exception. If the developer wants to _know_ whether this instance has a value
     * set, they can call hasX, where X is the name of this field.
     * @return the value of the field if it has a value, or else throws
     * @throws NullPointerException if the field has no value.
     */
    public @NonNull com.evnovia.hapi.node.transaction.TransactionRecord recordOrThrow() {
        return Objects.requireNonNull(record, "Field record is null");
    }

    /**
     * Convenience method to get the value of the field, if present, and
     * invoke the consumer with that value.
     * @param ifPresent The consumer to invoke with the field value if present.
     */
    public void ifRecord(@NonNull Consumer<com.evnovia.hapi.node.transaction.TransactionRecord> ifPresent) {
        if (hasRecord()) {
            ifPresent.accept(this.record);
        }
    }

    @NonNull
    public Builder copyBuilder() {
        // The same field references are handed over, and builder setters only replace them.
        // Building from the copy leaves this item unchanged.
        return new Builder(
            transaction, record);
    }

    /**
     * Creates a new Builder. The builder can be used to populate values for the
     * fields in this object.
     * @return a {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ================================================================================================================
    /**
     * A builder for populating values for fields in an instance of {@link RecordStreamItem}.
     */
    public static final class Builder {
        @Nullable
        private com.evnovia.hapi.node.base.Transaction transaction = null;
        @Nullable
        private com.evnovia.hapi.node.transaction.TransactionRecord record = null;

        /**
         * Create a new empty Builder.
         */
        public Builder() {
        }

        /**
         * Create a Builder using the provided objects.
         */
        public Builder(
            com.evnovia.hapi.node.base.Transaction transaction,
            com.evnovia.hapi.node.transaction.TransactionRecord record) {
            this.transaction = transaction;
            this.record = record;
        }

        /**
         * Build a RecordStreamItem object instance.
         */
        @NonNull
        public RecordStreamItem build() {
            // Returns a new item on each call. The builder stays usable, and items built from it
            // share field references.
            return new RecordStreamItem(transaction, record);
        }

        /**
         * Update this builder by setting the value of the transaction field.
         * @param value The value to use. If the value is null, then the field will be treated as not set.
         * @return this builder 
         */
        @NonNull
        public Builder transaction(@Nullable com.evnovia.hapi.node.base.Transaction value) {
            this.transaction = value;
            return this;
        }

        /**
         * Update this builder by setting the value for the transaction field. This overload
         * is provided as a convenience for developers using this API from Java.
         * @param value Set the value of the transaction field to the provided builder's result.
         *     This does not retain a reference to the provided Builder.
         * @return this builder
         */
        @NonNull
        public Builder transaction(@NonNull final com.evnovia.hapi.node.base.Transaction.Builder value) {
            // The given builder is built now, and later edits to it are not seen.
            this.transaction = value.build();
            return this;
        }

        /**
         * Update this builder by setting the value of the record field.
         * @param value The value to use. If the value is null, then the field will be treated as not set.
         * @return this builder 
         */
        @NonNull
        public Builder record(@Nullable com.evnovia.hapi.node.transaction.TransactionRecord value) {
            this.record = value;
            return this;
        }

        /**
         * Update this builder by setting the value for the record field. This overload
         * is provided as a convenience for developers using this API from Java.
         * @param value Set the value of the record field to the provided builder's result.
         *     This does not retain a reference to the provided Builder.
         * @return this builder
         */
        @NonNull
        public Builder record(@NonNull final com.evnovia.hapi.node.transaction.TransactionRecord.Builder value) {
            // The given builder is built at call time, and later edits to it are ignored.
            this.record = value.build();
            return this;
        }
    }
}
