/*
 * Immutable value pairing a nullable account id with a nullable token id, plus unknown protobuf
 * fields kept from parsing, with protobuf and JSON codecs. Construction goes through the two
 * constructors or the Builder, whose build never passes unknown fields on. protobufSize and
 * hashCode are computed once and cached in fields that use -1 as the not-computed marker, and
 * equals uses a cached hash mismatch as a shortcut. Both nested ids are compared and hashed
 * through their own equals and hashCode, so this record's results depend on those types.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.AccountTokenAssociationJsonCodec;
import com.evnovia.hapi.node.base.codec.AccountTokenAssociationProtoCodec;
import com.evnovia.hapi.node.base.schema.AccountTokenAssociationSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * An association between an account and a token.
 */
public final class AccountTokenAssociation {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<AccountTokenAssociation> PROTOBUF = new AccountTokenAssociationProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<AccountTokenAssociation> JSON = new AccountTokenAssociationJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * AccountTokenAssociation objects that are just the default value.
     */
    public static final AccountTokenAssociation DEFAULT = newBuilder().build();
    /**
     * The associated account.
     */
    @Nullable
    private final AccountID accountId;
    /**
     * The associated token.
     */
    @Nullable
    private final TokenID tokenId;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param accountId the associated account
     * @param tokenId the associated token
     */
    public AccountTokenAssociation(
        final AccountID accountId,
        final TokenID tokenId) {
        // Null marks the absence of unknown fields; every method that reads the list accepts the
        // null.
        $unknownFields = null;
        this.accountId = accountId;
        this.tokenId = tokenId;
    }

    /**
     * Full constructor for this record.
     *
     * @param accountId the associated account
     * @param tokenId the associated token
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public AccountTokenAssociation(
        final AccountID accountId,
        final TokenID tokenId,
        final List<UnknownField> $unknownFields) {
        // The unmodifiable wrapper is a view over the caller's list, not a copy, so that list must
        // stay unchanged afterwards or cached size and hash no longer match. Either id may be
        // null; neither is replaced with a default.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.accountId = accountId;
        this.tokenId = tokenId;
    }

    /**
     * The associated account.
     */
    public AccountID accountId() {
        // May return null, since neither constructor nor builder substitutes a value.
        return accountId;
    }

    /**
     * The associated token.
     */
    public TokenID tokenId() {
        // May return null for the same reason as accountId.
        return tokenId;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns an empty list in place of the null marker, so the result is never null.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // Computed on the first call and then returned from the cache; all inputs are final, so
        // the stored size stays correct.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each nested message contributes its tag, length and encoded body as sized by
            // sizeOfMessage with that type's codec. What a null id contributes is decided inside
            // ProtoWriterTools.
            _size += ProtoWriterTools.sizeOfMessage(AccountTokenAssociationSchema.ACCOUNT_ID, accountId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(AccountTokenAssociationSchema.TOKEN_ID, tokenId, TokenID.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left by 3, OR'd with the wire type
                    // ordinal; for example, field 20 with ordinal 0 gives 160, which needs two
                    // varint bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Throws ArithmeticException instead of overflowing when a length does not fit
                    // in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // Fields are folded in a fixed order (account, token, then unknown fields), so reordering
        // these blocks changes every hash.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT's ids are null because the empty builder leaves them null, so this compares
            // against null. A null id is skipped entirely and adds nothing to result.
            if (accountId != null && !accountId.equals(DEFAULT.accountId)) {
                result = 31 * result + accountId.hashCode();
            }
            // Uses the same rule as the account id, so a record with only a token set hashes as 31
            // * 1 + tokenId.hashCode() before mixing.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
                result = 31 * result + tokenId.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The long rounds of shift-add and shift-xor scramble the plain 31-based sum, so
            // neighbouring results do not map to neighbouring hashes.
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
            // A mixed value of exactly -1 equals the marker and is recomputed on each call, always
            // giving the same answer.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final AccountTokenAssociation thatObj = (AccountTokenAssociation) that;
        // Only two already-cached, differing hashes can end the comparison here; otherwise the
        // fields decide.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Null equals only null. A non-null id delegates to AccountID.equals, which is handed
        // thatObj.accountId even when that is null.
        if (accountId == null && (thatObj.accountId != null)) {
            return false;
        } else if (accountId != null && !accountId.equals(thatObj.accountId)) {
            return false;
        }
        // Applies the same null-or-equals rule to the token id.
        if (tokenId == null && (thatObj.tokenId != null)) {
            return false;
        } else if (tokenId != null && !tokenId.equals(thatObj.tokenId)) {
            return false;
        }
        // A null list and an empty list both mean no unknown fields and compare equal. A non-empty
        // list must match the other list in size and, in order, element by element.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Null ids print as "null" through string concatenation, and unknown fields are appended
        // only when there is at least one.
        return "AccountTokenAssociation[" + "accountId=" + accountId + ", " + "tokenId=" + tokenId
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder receives only the two ids, so a record rebuilt from it loses any unknown
        // fields.
        return new Builder(accountId, tokenId);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see AccountTokenAssociation#copyBuilder()
     * @see AccountTokenAssociation#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: accountId
         */
        private @Nullable AccountID accountId = null;
        /**
         * Returns the builder data for field: tokenId
         */
        private @Nullable TokenID tokenId = null;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final AccountID accountId,
            final TokenID tokenId) {
            this.accountId = accountId;
            this.tokenId = tokenId;
        }

        /**
         * Build a new AccountTokenAssociation using the fields set in this builder.
         *
         * @return A new AccountTokenAssociation built from the fields set in this builder.
         */
        public AccountTokenAssociation build() {
            // Always calls the constructor without unknown fields.
            return new AccountTokenAssociation(accountId, tokenId);
        }

        /**
         * Set the associated account.
         *
         * @param accountId the value to set for field accountId
         * @return builder to continue using.
         */
        public Builder accountId(@Nullable final AccountID accountId) {
            // Accepts null and stores it as is; build passes it through unchanged.
            this.accountId = accountId;
            return this;
        }

        /**
         * Set the associated token.
         *
         * @param tokenId the value to set for field tokenId
         * @return builder to continue using.
         */
        public Builder tokenId(@Nullable final TokenID tokenId) {
            // Stores null as given, like the account setter, and returns this for chaining.
            this.tokenId = tokenId;
            return this;
        }
    }
}
