package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountRecordsResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountRecordsResponseProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoGetAccountRecordsResponseSchema;
import com.evnovia.hapi.node.transaction.TransactionRecord;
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
 * Response when the client sends the node CryptoGetAccountRecordsQuery
 * <p>
 * Representation of a `CryptoGetAccountRecordsResponse` protobuf message.
 */
public final class CryptoGetAccountRecordsResponse {
    /**
     * DEFAULT has header and accountID null and an empty records list. hashCode compares each
     * field against it, so a field equal to its default adds nothing to the hash.
     */
    public static final Codec<CryptoGetAccountRecordsResponse> PROTOBUF = new CryptoGetAccountRecordsResponseProtoCodec();
    public static final JsonCodec<CryptoGetAccountRecordsResponse> JSON = new CryptoGetAccountRecordsResponseJsonCodec();
    public static final CryptoGetAccountRecordsResponse DEFAULT = newBuilder().build();

    /**
     * Standard response from node to client, with the fee charged for the
     * transaction.
     */
    @Nullable
    private final ResponseHeader header;

    /**
     * A account ID
     */
    @Nullable
    private final AccountID accountID;

    /**
     * The valid records, if success
     */
    @NonNull
    private final List<TransactionRecord> records;
    /**
     * Both caches use -1 to mean "not yet computed". A result that happens to equal -1 is just
     * recomputed on each call. The other fields are final, so a cached value stays correct as long
     * as the records list is left unchanged.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor
     * @param header Standard response from node to client, with the fee charged for the
     * transaction.
     * @param accountID A account ID
     * @param records The valid records, if success
     */
    public CryptoGetAccountRecordsResponse(ResponseHeader header, AccountID accountID, List<TransactionRecord> records) {
        this(header, accountID, records, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoGetAccountRecordsResponse(ResponseHeader header, AccountID accountID, List<TransactionRecord> records, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.accountID = accountID;
        // A null list is stored as the empty list, so records is never null after construction,
        // and a missing list equals an empty one. The list given is kept as is, not copied, so
        // later changes to it are seen here.
        this.records = (records== null) ? Collections.emptyList() : records;
    }

    /**
     * Standard response from node to client, with the fee charged for the
     * transaction.
     * @return the value of <b>header</b>
     */
    public ResponseHeader header() {
        return header;
    }

    /**
     * A account ID
     * @return the value of <b>accountID</b>
     */
    public AccountID accountID() {
        return accountID;
    }

    /**
     * The valid records, if success
     * @return the value of <b>records</b>
     */
    public List<TransactionRecord> records() {
        return records;
    }

    /**
     * Gets the unknown fields from parsing this {@code CryptoGetAccountRecordsResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes and returns size of this message in protobuf encoded bytes
     * @return protobuf encoded size in bytes
     */
    public int protobufSize() {

        // Computed once, as the sum of the three field sizes, and reused on later calls.
        if (this.$protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountRecordsResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountRecordsResponseSchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
            // Each record counts as its own entry under the RECORDS field number.
            _size += ProtoWriterTools.sizeOfMessageList(CryptoGetAccountRecordsResponseSchema.RECORDS, records, TransactionRecord.PROTOBUF);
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
     * @return this object's hash code
     */
    @Override
    public int hashCode() {
        if (this.$hashCode == -1) {
            int result = 1;
            // DEFAULT.header is null, so by the equals contract any non-null header is folded in
            // and an unset header leaves result unchanged.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (accountID != null && !accountID.equals(DEFAULT.accountID)) {
                result = 31 * result + accountID.hashCode();
            }
            // Every element moves the hash, with null counted as 0, so position matters. For
            // example, [a, null] gives 31*(31+h(a)) while [null, a] gives 961+h(a).
            if (records != null) {
                for (Object o: records) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // Shift, add and xor rounds spread the bits of the 31-based result across the whole
            // value. The cast keeps only the low 32 bits.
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
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * @param that an Object reference to compare to "this"
     * @return true if and only if "that" and "this" are considered "equal"
     */
    @Override
    public boolean equals(Object that) {
        // Requires the exact same class. The class is final, so no subclass can be involved.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final CryptoGetAccountRecordsResponse thatObj = (CryptoGetAccountRecordsResponse)that;
        if ((this.header == null && thatObj.header != null)) {
            return false;
        }
        if (this.header != null && !this.header.equals(thatObj.header)) {
            return false;
        }
        if ((this.accountID == null && thatObj.accountID != null)) {
            return false;
        }
        if (this.accountID != null && !this.accountID.equals(thatObj.accountID)) {
            return false;
        }
        if ((this.records == null && thatObj.records != null)) {
            return false;
        }
        // List.equals compares elements pairwise in order, so lists of different implementations
        // holding the same records compare equal.
        if (this.records != null&& !this.records.equals(thatObj.records)) {
            return false;
        }
        return true;
    }

    /**
     * Convert this object to pretty formatted string.
     *
     * @return This object as a pretty formatted String
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(256);
        
        sb.append("CryptoGetAccountRecordsResponse[");
        sb.append("header=").append(header);
        sb.append(", ").append("accountID=").append(accountID);
        sb.append(", ").append("records=").append(records);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Return true if the standard response from node to client, with the fee charged for the
     * transaction field is set.
     * @return true if the value is set.
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Return the standard response from node to client, with the fee charged for the
     * transaction, or a default value if not set.
     * @param defaultValue the value to return if this field is not populated.
     * @return the value of the field. Or the passed value if not populated.
     */
    public ResponseHeader headerOrElse(@NonNull ResponseHeader defaultValue) {
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Return the standard response from node to client, with the fee charged for the
     * transaction or throw {@link NullPointerException} if not set.
     * @return the value of the field.
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * If the standard response from node to client, with the fee charged for the
     * transaction field is set, then call the lambda passed with that value.
     * @param ifPresent the lambda to call.
     */
    public void ifHeader(@NonNull Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Return true if the A account ID field is set.
     * @return true if the value is set.
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Return the A account ID, or a default value if not set.
     * @param defaultValue the value to return if this field is not populated.
     * @return the value of the field. Or the passed value if not populated.
     */
    public AccountID accountIDOrElse(@NonNull AccountID defaultValue) {
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Return the A account ID or throw {@link NullPointerException} if not set.
     * @return the value of the field.
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * If the A account ID field is set, then call the lambda passed with that
     * value.
     * @param ifPresent the lambda to call.
     */
    public void ifAccountID(@NonNull Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
     * The new builder starts from the same references, including the same records list. Changes
     * made through it never alter this instance.
     */
    public Builder copyBuilder() {
        return new Builder(header, accountID, records);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class.
     */
    public static final class Builder {
        @Nullable
        private ResponseHeader header = null;
        @Nullable
        private AccountID accountID = null;
        @NonNull
        private List<TransactionRecord> records = Collections.emptyList();

        public Builder() {
        }

        public Builder(ResponseHeader header, AccountID accountID, List<TransactionRecord> records) {
            this.header = header;
            this.accountID = accountID;
            this.records = (records== null) ? Collections.emptyList() : records;
        }

        public CryptoGetAccountRecordsResponse build() {
            return new CryptoGetAccountRecordsResponse(header, accountID, records);
        }

        public Builder header(@Nullable ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * The given builder is built right away, and only the resulting header is kept.
         */
        public Builder header(ResponseHeader.Builder builder) {
            this.header = builder.build();
            return this;
        }

        public Builder accountID(@Nullable AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        public Builder accountID(AccountID.Builder builder) {
            this.accountID = builder.build();
            return this;
        }

        public Builder records(@NonNull List<TransactionRecord> records) {
            // Null is still accepted here despite @NonNull, and it becomes the empty list.
            this.records = (records != null) ? records : Collections.emptyList();
            return this;
        }

        public Builder records(TransactionRecord... values) {
            // List.of returns an unmodifiable list and throws NullPointerException if any element
            // is null. A null array becomes the empty list.
            this.records = (values == null) ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
