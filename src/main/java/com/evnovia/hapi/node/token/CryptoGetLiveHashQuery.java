package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetLiveHashQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetLiveHashQueryProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoGetLiveHashQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Query to get the Hash of the livehash.
 * <p>
 * Representation of a `CryptoGetLiveHashQuery` protobuf message.
 */
public final class CryptoGetLiveHashQuery {
    /**
     * DEFAULT has header and accountID null and hash equal to Bytes.EMPTY. hashCode compares each
     * field against these values.
     */
    public static final Codec<CryptoGetLiveHashQuery> PROTOBUF = new CryptoGetLiveHashQueryProtoCodec();
    public static final JsonCodec<CryptoGetLiveHashQuery> JSON = new CryptoGetLiveHashQueryJsonCodec();
    public static final CryptoGetLiveHashQuery DEFAULT = newBuilder().build();

    /**
     * Standard info sent from client to node, including the signed payment, and what kind of
     * response is requested (cost, state proof, both, or neither).
     */
    @Nullable
    private final QueryHeader header;

    /**
     * The account to be queried for the livehash.
     */
    @Nullable
    private final AccountID accountID;

    /**
     * The hash of a livehash for the account.
     */
    @NonNull
    private final Bytes hash;
    /**
     * Both caches use -1 to mean "not yet computed". All fields are final, so a stored value stays
     * correct.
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
     * @param accountID The account to be queried for the livehash.
     * @param hash The hash of a livehash for the account.
     */
    public CryptoGetLiveHashQuery(QueryHeader header, AccountID accountID, Bytes hash) {
        this(header, accountID, hash, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoGetLiveHashQuery(QueryHeader header, AccountID accountID, Bytes hash, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.accountID = accountID;
        // A null hash becomes Bytes.EMPTY, so hash() never returns null and there is no hasHash
        // test. A missing hash and an empty one are the same value.
        this.hash = (hash!= null) ? hash : Bytes.EMPTY;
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
     * The account to be queried for the livehash.
     * @return the value of <b>accountID</b>
     */
    public AccountID accountID() {
        return accountID;
    }

    /**
     * The hash of a livehash for the account.
     * @return the value of <b>hash</b>
     */
    public Bytes hash() {
        return hash;
    }

    /**
     * Gets the unknown fields from parsing this {@code CryptoGetLiveHashQuery}.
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

        // Computed on first call as the sum of the header, accountID and hash sizes.
        if (this.$protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetLiveHashQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetLiveHashQuerySchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
            // hash is sized as a bytes field, unlike the two message fields above.
            _size += ProtoWriterTools.sizeOfBytes(CryptoGetLiveHashQuerySchema.HASH, hash, true);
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
            // DEFAULT.header is null, so a set header is always folded in and an unset one adds
            // nothing.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (accountID != null && !accountID.equals(DEFAULT.accountID)) {
                result = 31 * result + accountID.hashCode();
            }
            // DEFAULT.hash is Bytes.EMPTY, so an empty hash adds nothing. This matches equals,
            // since null was already turned into EMPTY.
            if (hash != null && !hash.equals(DEFAULT.hash)) {
                result = 31 * result + hash.hashCode();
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
        final CryptoGetLiveHashQuery thatObj = (CryptoGetLiveHashQuery)that;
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
        // hash is never null after construction, so the result comes down to Bytes.equals below.
        if ((this.hash == null && thatObj.hash != null)) {
            return false;
        }
        if (this.hash != null && !this.hash.equals(thatObj.hash)) {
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
        
        sb.append("CryptoGetLiveHashQuery[");
        sb.append("header=").append(header);
        sb.append(", ").append("accountID=").append(accountID);
        sb.append(", ").append("hash=").append(hash);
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
     * Return true if the The account to be queried for the livehash. field is set.
     * @return true if the value is set.
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Return the The account to be queried for the livehash., or a default value if not set.
     * @param defaultValue the value to return if this field is not populated.
     * @return the value of the field. Or the passed value if not populated.
     */
    public AccountID accountIDOrElse(@NonNull AccountID defaultValue) {
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Return the The account to be queried for the livehash. or throw
     * {@link NullPointerException} if not set.
     * @return the value of the field.
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * If the The account to be queried for the livehash. field is set, then
     * call the lambda passed with that value.
     * @param ifPresent the lambda to call.
     */
    public void ifAccountID(@NonNull Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
     * The new builder holds the same header, accountID and Bytes references. Changes made through
     * it never alter this instance.
     */
    public Builder copyBuilder() {
        return new Builder(header, accountID, hash);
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
        @NonNull
        private Bytes hash = Bytes.EMPTY;

        public Builder() {
        }

        public Builder(QueryHeader header, AccountID accountID, Bytes hash) {
            this.header = header;
            this.accountID = accountID;
            // Applies the same null-to-EMPTY rule as the constructor, so copying a query cannot
            // bring in a null hash.
            this.hash = (hash!= null) ? hash : Bytes.EMPTY;
        }

        public CryptoGetLiveHashQuery build() {
            return new CryptoGetLiveHashQuery(header, accountID, hash);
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

        public Builder accountID(@Nullable AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        public Builder accountID(AccountID.Builder builder) {
            this.accountID = builder.build();
            return this;
        }

        public Builder hash(@NonNull Bytes hash) {
            // Null is still accepted here despite @NonNull, and it is stored as Bytes.EMPTY.
            this.hash = (hash != null) ? hash : Bytes.EMPTY;
            return this;
        }
    }
}
