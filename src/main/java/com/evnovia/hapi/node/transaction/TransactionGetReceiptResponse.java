package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.codec.TransactionGetReceiptResponseJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionGetReceiptResponseProtoCodec;
import com.evnovia.hapi.node.transaction.schema.TransactionGetReceiptResponseSchema;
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
 * Response when the client sends the node {@code TransactionGetReceiptQuery}
 */
public final class TransactionGetReceiptResponse {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TransactionGetReceiptResponse> PROTOBUF = new TransactionGetReceiptResponseProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<TransactionGetReceiptResponse> JSON = new TransactionGetReceiptResponseJsonCodec();

    /**
     * Default instance of TransactionGetReceiptResponse containing all default 
     * values
     */
    public static final TransactionGetReceiptResponse DEFAULT = newBuilder().build();

    /**
     * Standard response from node to client, including the requested fields: 
     * cost, or state proof, or both, or neither
     */
    @Nullable private final ResponseHeader header;

    /**
     * A TransactionReceipt for a transaction with the matching 
     * TransactionID.
     */
    @Nullable private final TransactionReceipt receipt;

    /**
     * The TransactionReceipt for any (unique) duplicates of the transaction
     * that did not achieve consensus (if duplicates were requested)
     */
    @NonNull private final List<TransactionReceipt> duplicateTransactionReceipts;

    /**
     * The TransactionReceipt for any child transactions spawned by the 
     * requested transaction (if child transactions were requested)
     */
    @NonNull private final List<TransactionReceipt> childTransactionReceipts;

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
     * Constructor of {@code TransactionGetReceiptResponse}.
     * @param header Standard response from node to client, including the 
     *     requested fields: cost, or state proof, or both, or neither
     * @param receipt A TransactionReceipt for a transaction with the matching 
     *     TransactionID.
     * @param duplicateTransactionReceipts The TransactionReceipt for any 
     *     (unique) duplicates of the transaction that did not achieve 
     *     consensus (if duplicates were requested)
     * @param childTransactionReceipts The TransactionReceipt for any child 
     *     transactions spawned by the requested transaction (if child 
     *     transactions were requested)
     */
    public TransactionGetReceiptResponse(
        @Nullable final ResponseHeader header,
        @Nullable final TransactionReceipt receipt,
        @NonNull final List<TransactionReceipt> duplicateTransactionReceipts,
        @NonNull final List<TransactionReceipt> childTransactionReceipts) {
        this(header, receipt, duplicateTransactionReceipts, childTransactionReceipts, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TransactionGetReceiptResponse(
        @Nullable final ResponseHeader header,
        @Nullable final TransactionReceipt receipt,
        @NonNull final List<TransactionReceipt> duplicateTransactionReceipts,
        @NonNull final List<TransactionReceipt> childTransactionReceipts,
        @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Header and receipt are stored as passed; null means unset.
        this.header = header;
        this.receipt = receipt;
        // A null list becomes the shared empty list, so the list getters never return null and
        // callers can iterate without checks. A non-null list is kept by reference, not copied.
        // Changing it afterwards would change this object and leave the cached hash and size
        // stale, so callers must stop modifying a list once they pass it in.
        this.duplicateTransactionReceipts = duplicateTransactionReceipts == null ? Collections.emptyList() : duplicateTransactionReceipts;
        this.childTransactionReceipts = childTransactionReceipts == null ? Collections.emptyList() : childTransactionReceipts;
    }

    /**
     * Getter for the field {@code header}.
     * @return the value of the field, or null if unset.
     */
    @Nullable
    public ResponseHeader header() {
        return header;
    }

    /**
     * Getter for the field {@code receipt}.
     * @return the value of the field, or null if unset.
     */
    @Nullable
    public TransactionReceipt receipt() {
        return receipt;
    }

    /**
     * Getter for the field {@code duplicateTransactionReceipts}.
     * @return the value of the field.
     */
    @NonNull
    public List<TransactionReceipt> duplicateTransactionReceipts() {
        // Returns the stored list itself; whether it can be modified depends on the list that was
        // passed in.
        return duplicateTransactionReceipts;
    }

    /**
     * Getter for the field {@code childTransactionReceipts}.
     * @return the value of the field.
     */
    @NonNull
    public List<TransactionReceipt> childTransactionReceipts() {
        return childTransactionReceipts;
    }

    /**
     * Gets the unknown fields from parsing this {@code TransactionGetReceiptResponse}.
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
        // -1 means the size is not yet computed. The total is computed once and reused, which
        // relies on no field or list contents changing afterwards.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TransactionGetReceiptResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TransactionGetReceiptResponseSchema.RECEIPT, receipt, TransactionReceipt.PROTOBUF);
            // In protobuf a repeated message field writes each receipt as its own tagged entry,
            // and an empty list writes nothing.
            _size += ProtoWriterTools.sizeOfMessageList(TransactionGetReceiptResponseSchema.DUPLICATE_TRANSACTION_RECEIPTS, duplicateTransactionReceipts, TransactionReceipt.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(TransactionGetReceiptResponseSchema.CHILD_TRANSACTION_RECEIPTS, childTransactionReceipts, TransactionReceipt.PROTOBUF);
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
        // -1 means "not yet computed"; a mixed result of exactly -1 stays correct but is
        // recomputed on each call.
        if ($hashCode == -1) {
            int result = 1;
            // Header and receipt are skipped when equal to DEFAULT's, which are null, so only set
            // messages add to the hash.
            if (this.header != null && !this.header.equals(DEFAULT.header)) result = 31 * result + this.header.hashCode();
            if (this.receipt != null && !this.receipt.equals(DEFAULT.receipt)) result = 31 * result + this.receipt.hashCode();
            // Lists are folded in element by element with no DEFAULT check. An empty list runs no
            // iterations and adds nothing, which matches DEFAULT. Order matters: the same receipts
            // in another order hash differently, just as List.equals treats them as different.
            if (this.duplicateTransactionReceipts != null) for (var item : this.duplicateTransactionReceipts) {
                // A null element multiplies by 31 without adding, so it still shifts the weight of
                // what follows. Example with header and receipt unset and a duplicate list of
                // [null, r]: result goes 1, then 31, then 31*31 + r.hashCode() = 961 +
                // r.hashCode().
                if (item != null) result = 31 * result + item.hashCode();
                else result = 31 * result;
            }
            // Child receipts continue from the same running result. Duplicates [a] with no
            // children and no duplicates with children [a] therefore both reach 31 + a.hashCode()
            // before mixing, and equals still tells them apart.
            if (this.childTransactionReceipts != null) for (var item : this.childTransactionReceipts) {
                if (item != null) result = 31 * result + item.hashCode();
                else result = 31 * result;
            }
            
            // The same 64-bit shift-add and shift-xor mix as in TransactionGetReceiptQuery,
            // truncated to the low 32 bits; overflow wraps silently.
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
     * @return boolean true if "{@code this}" and "{@code that}" are equal; 
     *     false otherwise
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so comparing getClass() matches an instanceof test; null and objects
        // of other types are never equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        final TransactionGetReceiptResponse thatObj = (TransactionGetReceiptResponse) that;
        if (this.header == null && thatObj.header != null) return false;
        if (this.header != null && !this.header.equals(thatObj.header)) return false;
        if (this.receipt == null && thatObj.receipt != null) return false;
        if (this.receipt != null && !this.receipt.equals(thatObj.receipt)) return false;
        // Lists compare with List.equals: equal size and equal elements in the same order,
        // whatever the list implementation.
        if (this.duplicateTransactionReceipts == null && thatObj.duplicateTransactionReceipts != null) return false;
        if (this.duplicateTransactionReceipts != null && !this.duplicateTransactionReceipts.equals(thatObj.duplicateTransactionReceipts)) return false;
        if (this.childTransactionReceipts == null && thatObj.childTransactionReceipts != null) return false;
        if (this.childTransactionReceipts != null && !this.childTransactionReceipts.equals(thatObj.childTransactionReceipts)) return false;
        return true;
    }

    /**
     * Override of the {@link Object#toString()}.
     * @return A human-readable string containing the contents of the object
     */
    @Override
    public String toString() {
        return "TransactionGetReceiptResponse[" +
                "header=" + this.header +
                ", receipt=" + this.receipt +
                ", duplicateTransactionReceipts=" + this.duplicateTransactionReceipts +
                ", childTransactionReceipts=" + this.childTransactionReceipts + ']';
    }

    /**
     * Begin creation of a modified Builder from this object.
     * @return a new builder
     */
    public Builder copyBuilder() {
        // The builder receives the same list objects, not copies, so this instance and anything
        // built from this builder share them.
        return new Builder(header, receipt, duplicateTransactionReceipts, childTransactionReceipts);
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
     * When a <i>non-null</i> (and present) field is needed, but where we wish 
     * to avoid having to use {@code null} values, you may use this method to 
     * return the value of the field if the field has data, or the given default
     * value otherwise.
     *
     * @param defaultValue The value to return if the field does not have data
     * @return the present field, or default value if the field does not have data
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        return hasHeader() ? this.header : defaultValue;
    }

    /**
     * Returns the present field, or throws a NullPointerException if the field 
     * does not have data. Use of this method presumes that you are <b>certain</b> 
     * that the field has data and are intending to fail if not.
     *
     * @return the present field
     * @throws NullPointerException when the field is not present
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * If the field is present, the consumer will be called with the value.
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Checks whether the field {@code receipt} is set.
     *
     * @return true if the field is present
     */
    public boolean hasReceipt() {
        return this.receipt != null;
    }

    /**
     * When a <i>non-null</i> (and present) field is needed, but where we wish 
     * to avoid having to use {@code null} values, you may use this method to 
     * return the value of the field if the field has data, or the given default
     * value otherwise.
     *
     * @param defaultValue The value to return if the field does not have data
     * @return the present field, or default value if the field does not have data
     */
    public TransactionReceipt receiptOrElse(@NonNull final TransactionReceipt defaultValue) {
        return hasReceipt() ? this.receipt : defaultValue;
    }

    /**
     * Returns the present field, or throws a NullPointerException if the field 
     * does not have data. Use of this method presumes that you are <b>certain</b> 
     * that the field has data and are intending to fail if not.
     *
     * @return the present field
     * @throws NullPointerException when the field is not present
     */
    @NonNull
    public TransactionReceipt receiptOrThrow() {
        return Objects.requireNonNull(receipt, "Field receipt is null");
    }

    /**
     * If the field is present, the consumer will be called with the value.
     */
    public void ifReceipt(@NonNull final Consumer<TransactionReceipt> ifPresent) {
        if (hasReceipt()) {
            ifPresent.accept(receipt);
        }
    }

    /**
     * Create a TransactionGetReceiptResponse Builder.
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
        @Nullable private ResponseHeader header = null;
        @Nullable private TransactionReceipt receipt = null;
        /**
         * Starts empty rather than null, matching what the constructors store for a null list, so
         * DEFAULT has two empty lists.
         */
        @NonNull private List<TransactionReceipt> duplicateTransactionReceipts = Collections.emptyList();
        @NonNull private List<TransactionReceipt> childTransactionReceipts = Collections.emptyList();

        /**
         * Constructor of an empty TransactionGetReceiptResponse Builder.
         */
        public Builder() {}

        /**
         * Constructor of a populated TransactionGetReceiptResponse Builder.
         *
         * @param header Standard response from node to client, including the 
         *     requested fields: cost, or state proof, or both, or neither
         * @param receipt A TransactionReceipt for a transaction with the 
         *     matching TransactionID.
         * @param duplicateTransactionReceipts The TransactionReceipt for any 
         *     (unique) duplicates of the transaction that did not achieve 
         *     consensus (if duplicates were requested)
         * @param childTransactionReceipts The TransactionReceipt for any child
         *     transactions spawned by the requested transaction (if child 
         *     transactions were requested)
         */
        public Builder(
            @Nullable final ResponseHeader header,
            @Nullable final TransactionReceipt receipt,
            @NonNull final List<TransactionReceipt> duplicateTransactionReceipts,
            @NonNull final List<TransactionReceipt> childTransactionReceipts) {
            this.header = header;
            this.receipt = receipt;
            this.duplicateTransactionReceipts = duplicateTransactionReceipts == null ? Collections.emptyList() : duplicateTransactionReceipts;
            this.childTransactionReceipts = childTransactionReceipts == null ? Collections.emptyList() : childTransactionReceipts;
        }

        /**
         * Build a TransactionGetReceiptResponse object from this builder.
         *
         * @return a new TransactionGetReceiptResponse object
         */
        public TransactionGetReceiptResponse build() {
            // Lists are passed by reference. Building twice without setting new lists gives two
            // instances that share the same list objects.
            return new TransactionGetReceiptResponse(header, receipt, duplicateTransactionReceipts, childTransactionReceipts);
        }

        /**
         * Add an instance of the field as a protobuf message field to this 
         * builder. Note that each singular message field that is added to the 
         * builder overwrites any previously set value.
         *
         * @param header Standard response from node to client, including the 
         *     requested fields: cost, or state proof, or both, or neither
         * @return this builder
         */
        public Builder header(@Nullable final ResponseHeader header) {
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
        public Builder header(@NonNull final ResponseHeader.Builder builder) {
            // Built immediately; a null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * Add an instance of the field as a protobuf message field to this 
         * builder. Note that each singular message field that is added to the 
         * builder overwrites any previously set value.
         *
         * @param receipt A TransactionReceipt for a transaction with the 
         *     matching TransactionID.
         * @return this builder
         */
        public Builder receipt(@Nullable final TransactionReceipt receipt) {
            this.receipt = receipt;
            return this;
        }

        /**
         * Add an instance of the field as a protobuf message field to this 
         * builder. Note that each singular message field that is added to the 
         * builder overwrites any previously set value.
         *
         * @param builder The builder of the receipt.
         * @return this builder
         */
        public Builder receipt(@NonNull final TransactionReceipt.Builder builder) {
            // Built immediately; a null builder throws NullPointerException.
            this.receipt = builder.build();
            return this;
        }

        /**
         * Set the list of this repeated field. This method will overwrite any
         * previously set values; a null list is stored as an empty list.
         *
         * @param duplicateTransactionReceipts The TransactionReceipt for any 
         *     (unique) duplicates of the transaction that did not achieve 
         *     consensus (if duplicates were requested)
         * @return this builder
         */
        public Builder duplicateTransactionReceipts(@NonNull final List<TransactionReceipt> duplicateTransactionReceipts) {
            // The list is kept by reference, so a later change to it is seen by this builder and
            // by every object built from it.
            this.duplicateTransactionReceipts = duplicateTransactionReceipts != null ? duplicateTransactionReceipts : Collections.emptyList();
            return this;
        }

        /**
         * Set the values of this repeated field. This method will overwrite
         * any previously set values; null is stored as an empty list.
         *
         * @param values The TransactionReceipts for any 
         *     (unique) duplicates of the transaction that did not achieve 
         *     consensus (if duplicates were requested)
         * @return this builder
         */
        public Builder duplicateTransactionReceipts(final TransactionReceipt... values) {
            // List.of copies the array into an unmodifiable list, so later changes to the array
            // are not seen. It throws NullPointerException if any element is null, whereas the
            // List setter accepts null elements. Calling with no arguments gives an empty list.
            this.duplicateTransactionReceipts = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Set the list of this repeated field. This method will overwrite any
         * previously set values; a null list is stored as an empty list.
         *
         * @param childTransactionReceipts The TransactionReceipt for any child 
         *     transactions spawned by the requested transaction (if child 
         *     transactions were requested)
         * @return this builder
         */
        public Builder childTransactionReceipts(@NonNull final List<TransactionReceipt> childTransactionReceipts) {
            // Kept by reference, as with the duplicate list: later changes to the list are seen by
            // built objects.
            this.childTransactionReceipts = childTransactionReceipts != null ? childTransactionReceipts : Collections.emptyList();
            return this;
        }

        /**
         * Set the values of this repeated field. This method will overwrite
         * any previously set values; null is stored as an empty list.
         *
         * @param values The TransactionReceipts for any child 
         *     transactions spawned by the requested transaction (if child 
         *     transactions were requested)
         * @return this builder
         */
        public Builder childTransactionReceipts(final TransactionReceipt... values) {
            // The same rules as the duplicate varargs setter apply: the values are copied into an
            // unmodifiable list, and null elements are rejected.
            this.childTransactionReceipts = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
