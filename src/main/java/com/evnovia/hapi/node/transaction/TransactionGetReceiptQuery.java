package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.codec.TransactionGetReceiptQueryJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionGetReceiptQueryProtoCodec;
import com.evnovia.hapi.node.transaction.schema.TransactionGetReceiptQuerySchema;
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
 * A request to validate a transaction has reached consensus, to receive the
 * receipt of the transaction, and to regain the records of a preceding
 * transaction.
 */
public final class TransactionGetReceiptQuery {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TransactionGetReceiptQuery> PROTOBUF = new TransactionGetReceiptQueryProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<TransactionGetReceiptQuery> JSON = new TransactionGetReceiptQueryJsonCodec();

    /**
     * Default instance of TransactionGetReceiptQuery containing all default 
     * values
     */
    public static final TransactionGetReceiptQuery DEFAULT = newBuilder().build();

    /**
     * A standard query header.
     */
    @Nullable private final QueryHeader header;

    /**
     * A transaction identifier.
     */
    @Nullable private final TransactionID transactionID;

    /**
     * A flag to include receipt for duplicate transactions.
     */
    private final boolean includeDuplicates;

    /**
     * A flag to include receipt for all child transactions spawned by the 
     * target transaction.
     */
    private final boolean includeChildReceipts;

    // The pre-calculated hash code value for the object
    private int $hashCode = -1;

    // The pre-calculated protobuf size to optimize serialization
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor of {@code TransactionGetReceiptQuery}.
     * @param header A standard query header.
     * @param transactionID A transaction identifier.
     * @param includeDuplicates A flag to include receipt for duplicate 
     *     transactions.
     * @param includeChildReceipts A flag to include receipt for all child 
     *     transactions spawned by the target transaction.
     */
    public TransactionGetReceiptQuery(
        @Nullable final QueryHeader header,
        @Nullable final TransactionID transactionID,
        boolean includeDuplicates,
        boolean includeChildReceipts) {
        this(header, transactionID, includeDuplicates, includeChildReceipts, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TransactionGetReceiptQuery(
        @Nullable final QueryHeader header,
        @Nullable final TransactionID transactionID,
        boolean includeDuplicates,
        boolean includeChildReceipts,
        @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Fields are stored exactly as passed, with no checks; a null header or transactionID
        // means the field is unset. Every field is final, so an instance never changes after this
        // point, and the lazily cached hash and size below stay valid for its lifetime.
        this.header = header;
        this.transactionID = transactionID;
        this.includeDuplicates = includeDuplicates;
        this.includeChildReceipts = includeChildReceipts;
    }

    /**
     * Getter for the field {@code header}.
     * @return the value of the field, or null if unset.
     */
    @Nullable
    public QueryHeader header() {
        return header;
    }

    /**
     * Getter for the field {@code transactionID}.
     * @return the value of the field, or null if unset.
     */
    @Nullable
    public TransactionID transactionID() {
        return transactionID;
    }

    /**
     * Getter for the field {@code includeDuplicates}.
     * @return the value of the field.
     */
    public boolean includeDuplicates() {
        return includeDuplicates;
    }

    /**
     * Getter for the field {@code includeChildReceipts}.
     * @return the value of the field.
     */
    public boolean includeChildReceipts() {
        return includeChildReceipts;
    }

    /**
     * Gets the unknown fields from parsing this {@code TransactionGetReceiptQuery}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Virtual method for retrieving the encoded protobuf size of an object.
     * Calculates and records the protobuf size if it is not yet initialized.
     * @return the size in bytes required to represent the object in protobuf
     */
    public int protobufSize() {
        // -1 means "not yet computed". A real size is never negative, so the sum is worked out
        // once and then reused. The cache is not synchronized, but racing threads all compute the
        // same value, so a lost write only costs a recomputation.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TransactionGetReceiptQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TransactionGetReceiptQuerySchema.TRANSACTION_ID, transactionID, TransactionID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(TransactionGetReceiptQuerySchema.INCLUDE_DUPLICATES, includeDuplicates, true);
            _size += ProtoWriterTools.sizeOfBoolean(TransactionGetReceiptQuerySchema.INCLUDE_CHILD_RECEIPTS, includeChildReceipts, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the {@link Object#hashCode()}.
     * @return A hash of all fields that differ from the default instance
     */
    @Override
    public int hashCode() {
        // -1 again means "not yet computed". If the mixed result happens to be -1 itself, the
        // value returned is still correct but is recomputed on every call.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its value in DEFAULT adds nothing to the hash. DEFAULT's message
            // fields are null and its flags are false, so only set messages and true flags
            // contribute.
            if (this.header != null && !this.header.equals(DEFAULT.header)) result = 31 * result + this.header.hashCode();
            if (this.transactionID != null && !this.transactionID.equals(DEFAULT.transactionID)) result = 31 * result + this.transactionID.hashCode();
            // Worked example with header and transactionID unset and both flags true:
            // Boolean.hashCode(true) is 1231, so result goes 1, then 31*1+1231 = 1262, then
            // 31*1262+1231 = 40353 before mixing.
            if (this.includeDuplicates != DEFAULT.includeDuplicates) result = 31 * result + Boolean.hashCode(this.includeDuplicates);
            if (this.includeChildReceipts != DEFAULT.includeChildReceipts) result = 31 * result + Boolean.hashCode(this.includeChildReceipts);
            
            // Mix the combined value in 64-bit arithmetic with alternating shift-add and shift-xor
            // steps, so that small differences spread across all bits, then keep only the low 32
            // bits. Overflow wraps silently, which does no harm because only the bit pattern
            // matters.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of the {@link Object#equals(Object)}.
     * @param that The object to be compared to "{@code this}"
     * @return boolean true if "{@code this}" and "{@code that}" are equal; false
     *     otherwise
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so comparing getClass() gives the same answer as an instanceof test;
        // null and objects of other types are never equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        final TransactionGetReceiptQuery thatObj = (TransactionGetReceiptQuery) that;
        // Null-aware comparison: two unset fields are equal, while one set and one unset are not.
        if (this.header == null && thatObj.header != null) return false;
        if (this.header != null && !this.header.equals(thatObj.header)) return false;
        if (this.transactionID == null && thatObj.transactionID != null) return false;
        if (this.transactionID != null && !this.transactionID.equals(thatObj.transactionID)) return false;
        // Flags compare by value directly; unlike hashCode, equals does not consult DEFAULT.
        if (this.includeDuplicates != thatObj.includeDuplicates) return false;
        if (this.includeChildReceipts != thatObj.includeChildReceipts) return false;
        return true;
    }

    /**
     * Override of the {@link Object#toString()}.
     * @return A human-readable string containing the contents of the object
     */
    @Override
    public String toString() {
        // Unset message fields print as "null".
        return "TransactionGetReceiptQuery[" +
                "header=" + this.header +
                ", transactionID=" + this.transactionID +
                ", includeDuplicates=" + this.includeDuplicates +
                ", includeChildReceipts=" + this.includeChildReceipts + ']';
    }

    /**
     * Begin creation of a modified Builder from this object.
     * @return a new builder
     */
    public Builder copyBuilder() {
        // The builder receives the same nested references. Because this object's fields are final,
        // edits made through the builder never change this instance.
        return new Builder(header, transactionID, includeDuplicates, includeChildReceipts);
    }

    /**
     * Checks whether the field {@code header} is set.
     *
     * @return true if the field is present
     */
    public boolean hasHeader() {
        return this.header != null;
    }

    /**
     * When a <i>non-null</i> (and present) field is needed, but where we wish to avoid having to use {@code null}
     * values, you may use this method to return the value of the field if the field has data, or the given default value
     * otherwise.
     *
     * @param defaultValue The value to return if the field does not have data
     * @return the present field, or default value if the field does not have data
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        return hasHeader() ? this.header : defaultValue;
    }

    /**
     * Returns the present field, or throws a NullPointerException if the field does not have data. Use of this method
     * presumes that you are <b>certain</b> that the field has data and are intending to fail if not.
     *
     * @return the present field
     * @throws NullPointerException when the field is not present
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        // Fails at once with a message naming the field, instead of handing null to the caller.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * If the field is present, the consumer will be called with the value.
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            // The consumer runs at most once, and only when the field is set; otherwise nothing
            // happens.
            ifPresent.accept(header);
        }
    }

    /**
     * Checks whether the field {@code transactionID} is set.
     *
     * @return true if the field is present
     */
    public boolean hasTransactionID() {
        return this.transactionID != null;
    }

    /**
     * When a <i>non-null</i> (and present) field is needed, but where we wish to avoid having to use {@code null}
     * values, you may use this method to return the value of the field if the field has data, or the given default value
     * otherwise.
     *
     * @param defaultValue The value to return if the field does not have data
     * @return the present field, or default value if the field does not have data
     */
    public TransactionID transactionIDOrElse(@NonNull final TransactionID defaultValue) {
        return hasTransactionID() ? this.transactionID : defaultValue;
    }

    /**
     * Returns the present field, or throws a NullPointerException if the field does not have data. Use of this method
     * presumes that you are <b>certain</b> that the field has data and are intending to fail if not.
     *
     * @return the present field
     * @throws NullPointerException when the field is not present
     */
    @NonNull
    public TransactionID transactionIDOrThrow() {
        return Objects.requireNonNull(transactionID, "Field transactionID is null");
    }

    /**
     * If the field is present, the consumer will be called with the value.
     */
    public void ifTransactionID(@NonNull final Consumer<TransactionID> ifPresent) {
        if (hasTransactionID()) {
            ifPresent.accept(transactionID);
        }
    }

    /**
     * Create a TransactionGetReceiptQuery Builder.
     * @return a new empty Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, conforming to the style of Protobuf-
     * generated Java source code
     */
    public static final class Builder {
        /**
         * These starting values (null messages, false flags) are what DEFAULT is built from, and
         * hashCode compares each field against DEFAULT. Changing them changes which fields hash
         * and which instance counts as the default.
         */
        @Nullable private QueryHeader header = null;
        @Nullable private TransactionID transactionID = null;
        private boolean includeDuplicates = false;
        private boolean includeChildReceipts = false;

        /**
         * Constructor of an empty TransactionGetReceiptQuery Builder.
         */
        public Builder() {}

        /**
         * Constructor of a populated TransactionGetReceiptQuery Builder.
         *
         * @param header A standard query header.
         * @param transactionID A transaction identifier.
         * @param includeDuplicates A flag to include receipt for duplicate 
         *     transactions.
         * @param includeChildReceipts A flag to include receipt for all child 
         *     transactions spawned by the target transaction.
         */
        public Builder(
            @Nullable final QueryHeader header,
            @Nullable final TransactionID transactionID,
            boolean includeDuplicates,
            boolean includeChildReceipts) {
            this.header = header;
            this.transactionID = transactionID;
            this.includeDuplicates = includeDuplicates;
            this.includeChildReceipts = includeChildReceipts;
        }

        /**
         * Build a TransactionGetReceiptQuery object from this builder.
         *
         * @return a new TransactionGetReceiptQuery object
         */
        public TransactionGetReceiptQuery build() {
            // Each call returns a new, independent instance. Setters used afterwards do not affect
            // instances already built, so one builder can produce several variants.
            return new TransactionGetReceiptQuery(header, transactionID, includeDuplicates, includeChildReceipts);
        }

        /**
         * Add an instance of the field as a protobuf message field to this 
         * builder. Note that each singular message field that is added to the 
         * builder overwrites any previously set value.
         *
         * @param header A standard query header.
         * @return this builder
         */
        public Builder header(@Nullable final QueryHeader header) {
            // Passing null clears the field, so it is unset in the built object.
            this.header = header;
            return this;
        }

        /**
         * Add an instance of the field as a protobuf message field to this 
         * builder. Note that each singular message field that is added to the 
         * builder overwrites any previously set value.
         *
         * @param builder The builder of the header.
         * @return this builder
         */
        public Builder header(@NonNull final QueryHeader.Builder builder) {
            // The nested builder is built right away, so its state at this call is what gets
            // stored. A null builder throws NullPointerException here.
            this.header = builder.build();
            return this;
        }

        /**
         * Add an instance of the field as a protobuf message field to this 
         * builder. Note that each singular message field that is added to the 
         * builder overwrites any previously set value.
         *
         * @param transactionID A transaction identifier.
         * @return this builder
         */
        public Builder transactionID(@Nullable final TransactionID transactionID) {
            this.transactionID = transactionID;
            return this;
        }

        /**
         * Add an instance of the field as a protobuf message field to this 
         * builder. Note that each singular message field that is added to the 
         * builder overwrites any previously set value.
         *
         * @param builder The builder of the transactionID.
         * @return this builder
         */
        public Builder transactionID(@NonNull final TransactionID.Builder builder) {
            // Built immediately, as with header; a null builder throws NullPointerException.
            this.transactionID = builder.build();
            return this;
        }

        /**
         * Add an instance of the field as a protobuf boolean field to this 
         * builder. Note that each singular boolean field that is added to the 
         * builder overwrites any previously set value.
         *
         * @param includeDuplicates A flag to include receipt for duplicate 
         *     transactions.
         * @return this builder
         */
        public Builder includeDuplicates(final boolean includeDuplicates) {
            this.includeDuplicates = includeDuplicates;
            return this;
        }

        /**
         * Add an instance of the field as a protobuf boolean field to this 
         * builder. Note that each singular boolean field that is added to the 
         * builder overwrites any previously set value.
         *
         * @param includeChildReceipts A flag to include receipt for all child 
         *     transactions spawned by the target transaction.
         * @return this builder
         */
        public Builder includeChildReceipts(final boolean includeChildReceipts) {
            this.includeChildReceipts = includeChildReceipts;
            return this;
        }
    }
}
