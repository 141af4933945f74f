package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetInfoQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetInfoQueryProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoGetInfoQuerySchema;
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
 * A single query to get information about an account.
 * <p>
 * Representation of a `CryptoGetInfoQuery` protobuf message.
 */
public final class CryptoGetInfoQuery {
    /**
     * DEFAULT has both fields null. hashCode tests each field against it, so an unset field
     * contributes nothing.
     */
    public static final Codec<CryptoGetInfoQuery> PROTOBUF = new CryptoGetInfoQueryProtoCodec();
    public static final JsonCodec<CryptoGetInfoQuery> JSON = new CryptoGetInfoQueryJsonCodec();
    public static final CryptoGetInfoQuery DEFAULT = newBuilder().build();

    /**
     * Standard info sent from client to node, including the signed payment, and what kind of
     * response is requested (cost, state proof, both, or neither).
     */
    @Nullable
    private final QueryHeader header;

    /**
     * An account for which info is being requested
     */
    @Nullable
    private final AccountID accountID;
    /**
     * Both caches use -1 to mean "not yet computed". Both fields are final, so once stored, a
     * value never needs refreshing.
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
     * @param header Standard info sent from client to node, including the signed payment, and what kind of
     * response is requested (cost, state proof, both, or neither).
     * @param accountID An account for which info is being requested
     */
    public CryptoGetInfoQuery(QueryHeader header, AccountID accountID) {
        this(header, accountID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoGetInfoQuery(QueryHeader header, AccountID accountID, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Either argument may be null. Null means "not set", which is what hasHeader and
        // hasAccountID report.
        this.header = header;
        this.accountID = accountID;
    }

    /**
     * Standard info sent from client to node, including the signed payment, and what kind of
     * response is requested (cost, state proof, both, or neither).
     * @return the value of <b>header</b>
     */
    public QueryHeader header() {
        return header;
    }

    /**
     * An account for which info is being requested
     * @return the value of <b>accountID</b>
     */
    public AccountID accountID() {
        return accountID;
    }

    /**
     * Gets the unknown fields from parsing this {@code CryptoGetInfoQuery}.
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

        // Computed on first call as the sum of the two message field sizes.
        if (this.$protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetInfoQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetInfoQuerySchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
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
            // DEFAULT's fields are null, so under the equals contract this test reduces to a null
            // check and any set field is always folded in.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (accountID != null && !accountID.equals(DEFAULT.accountID)) {
                result = 31 * result + accountID.hashCode();
            }
            // Shift, add and xor rounds mix the bits of the 31-based result. The cast keeps only
            // the low 32 bits.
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
        final CryptoGetInfoQuery thatObj = (CryptoGetInfoQuery)that;
        if ((this.header == null && thatObj.header != null)) {
            return false;
        }
        if (this.header != null && !this.header.equals(thatObj.header)) {
            return false;
        }
        // Two nulls pass both checks. A null on only one side fails either here or in the equals
        // call below.
        if ((this.accountID == null && thatObj.accountID != null)) {
            return false;
        }
        if (this.accountID != null && !this.accountID.equals(thatObj.accountID)) {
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
        
        sb.append("CryptoGetInfoQuery[");
        sb.append("header=").append(header);
        sb.append(", ").append("accountID=").append(accountID);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Return true if the standard info sent from client to node, including the signed payment,
     * and what kind of response is requested (cost, state proof, both, or neither). field is set.
     * @return true if the value is set.
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Return the standard info sent from client to node, including the signed payment, and what
     * kind of response is requested (cost, state proof, both, or neither)., or a default
     * value if not set.
     * @param defaultValue the value to return if this field is not populated.
     * @return the value of the field. Or the passed value if not populated.
     */
    public QueryHeader headerOrElse(@NonNull QueryHeader defaultValue) {
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Return the standard info sent from client to node, including the signed payment, and what
     * kind of response is requested (cost, state proof, both, or neither). or throw
     * {@link NullPointerException} if not set.
     * @return the value of the field.
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * If the standard info sent from client to node, including the signed payment, and what kind
     * of response is requested (cost, state proof, both, or neither). field is set, then
     * call the lambda passed with that value.
     * @param ifPresent the lambda to call.
     */
    public void ifHeader(@NonNull Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Return true if the An account field is set.
     * @return true if the value is set.
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Return the An account, or a default value if not set.
     * @param defaultValue the value to return if this field is not populated.
     * @return the value of the field. Or the passed value if not populated.
     */
    public AccountID accountIDOrElse(@NonNull AccountID defaultValue) {
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Return the An account or throw {@link NullPointerException} if not set.
     * @return the value of the field.
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * If the An account field is set, then call the lambda passed with that
     * value.
     * @param ifPresent the lambda to call.
     */
    public void ifAccountID(@NonNull Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
     * The new builder holds the same header and accountID references. Changes made through it
     * never alter this instance.
     */
    public Builder copyBuilder() {
        return new Builder(header, accountID);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class.
     */
    public static final class Builder {
        @Nullable
        private QueryHeader header = null;
        @Nullable
        private AccountID accountID = null;

        public Builder() {
        }

        public Builder(QueryHeader header, AccountID accountID) {
            this.header = header;
            this.accountID = accountID;
        }

        public CryptoGetInfoQuery build() {
            return new CryptoGetInfoQuery(header, accountID);
        }

        public Builder header(@Nullable QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * The given builder is built right away, and only the resulting header is kept.
         */
        public Builder header(QueryHeader.Builder builder) {
            this.header = builder.build();
            return this;
        }

        /**
         * Passing null clears the field, and hasAccountID will then be false on the built query.
         */
        public Builder accountID(@Nullable AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        public Builder accountID(AccountID.Builder builder) {
            this.accountID = builder.build();
            return this;
        }
    }
}
