/*
 * Holds one account–token relation as an immutable value: two identifiers, a balance, three flags,
 * and links to the previous and next token. Instances come from the constructors or from Builder,
 * and are encoded through the PROTOBUF and JSON codec constants. Fields the parser did not
 * recognise are kept in an unmodifiable list, and protobufSize, hashCode, equals and toString all
 * take them into account. The only mutable state is the pair of caches for the size and hash,
 * which are computed lazily with -1 meaning not yet computed. copyBuilder and Builder carry only
 * the eight declared fields, so unknown fields do not survive a trip through a builder.
 */
package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.codec.TokenRelationJsonCodec;
import com.evnovia.hapi.node.state.token.codec.TokenRelationProtoCodec;
import com.evnovia.hapi.node.state.token.schema.TokenRelationSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The relation between an account and a token: balance, freeze and KYC flags, and the links to the account's
 * neighbouring token relations.
 */
public final class TokenRelation {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<TokenRelation> PROTOBUF = new TokenRelationProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<TokenRelation> JSON = new TokenRelationJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * TokenRelation objects that are just the default value.
     */
    public static final TokenRelation DEFAULT = newBuilder().build();
    /**
     * Field {@code token_id}.
     */
    @Nullable
    private final TokenID tokenId;
    /**
     * Field {@code account_id}.
     */
    @Nullable
    private final AccountID accountId;
    /**
     * Field {@code balance}.
     */
    private final long balance;
    /**
     * Field {@code frozen}.
     */
    private final boolean frozen;
    /**
     * Field {@code kyc_granted}.
     */
    private final boolean kycGranted;
    /**
     * Field {@code automatic_association}.
     */
    private final boolean automaticAssociation;
    /**
     * Field {@code previous_token}.
     */
    @Nullable
    private final TokenID previousToken;
    /**
     * Field {@code next_token}.
     */
    @Nullable
    private final TokenID nextToken;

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
     * @param tokenId field {@code token_id}
     * @param accountId field {@code account_id}
     * @param balance field {@code balance}
     * @param frozen field {@code frozen}
     * @param kycGranted field {@code kyc_granted}
     * @param automaticAssociation field {@code automatic_association}
     * @param previousToken field {@code previous_token}
     * @param nextToken field {@code next_token}
     */
    public TokenRelation(
        final TokenID tokenId,
        final AccountID accountId,
        final long balance,
        final boolean frozen,
        final boolean kycGranted,
        final boolean automaticAssociation,
        final TokenID previousToken,
        final TokenID nextToken) {
        // Passes null for the unknown fields, so getUnknownFields returns an empty list and equals
        // treats this record like one parsed with no unknown fields.
        this(tokenId, accountId, balance, frozen, kycGranted, automaticAssociation, previousToken, nextToken, null);
    }

    /**
     * Full constructor for this record.
     *
     * @param tokenId field {@code token_id}
     * @param accountId field {@code account_id}
     * @param balance field {@code balance}
     * @param frozen field {@code frozen}
     * @param kycGranted field {@code kyc_granted}
     * @param automaticAssociation field {@code automatic_association}
     * @param previousToken field {@code previous_token}
     * @param nextToken field {@code next_token}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public TokenRelation(
        final TokenID tokenId,
        final AccountID accountId,
        final long balance,
        final boolean frozen,
        final boolean kycGranted,
        final boolean automaticAssociation,
        final TokenID previousToken,
        final TokenID nextToken,
        final List<UnknownField> $unknownFields) {
        // A null list stays null rather than becoming an empty list, and getUnknownFields maps
        // that null to an empty list. The unmodifiable wrapper is a read-only view, so holders of
        // this record cannot add or remove entries through it.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // None of the reference fields is checked, so any identifier or link may be null, as it is
        // in DEFAULT.
        this.tokenId = tokenId;
        this.accountId = accountId;
        this.balance = balance;
        this.frozen = frozen;
        this.kycGranted = kycGranted;
        this.automaticAssociation = automaticAssociation;
        this.previousToken = previousToken;
        this.nextToken = nextToken;
    }

    /**
     * @return field {@code token_id}
     */
    public TokenID tokenId() {
        // Returns null when the token was never set, which is the Builder's starting value.
        return tokenId;
    }

    /**
     * @return field {@code account_id}
     */
    public AccountID accountId() {
        return accountId;
    }

    /**
     * @return field {@code balance}
     */
    public long balance() {
        return balance;
    }

    /**
     * @return field {@code frozen}
     */
    public boolean frozen() {
        return frozen;
    }

    /**
     * @return field {@code kyc_granted}
     */
    public boolean kycGranted() {
        return kycGranted;
    }

    /**
     * @return field {@code automatic_association}
     */
    public boolean automaticAssociation() {
        return automaticAssociation;
    }

    /**
     * @return field {@code previous_token}
     */
    public TokenID previousToken() {
        // Returns null when no previous link was set; callers must check for it before following
        // the link.
        return previousToken;
    }

    /**
     * @return field {@code next_token}
     */
    public TokenID nextToken() {
        // Returns null when no next link was set; the same check applies as for previousToken.
        return nextToken;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null: a record built without unknown fields returns the shared empty list
        // from Collections.emptyList.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // An encoded size is never negative, so -1 cannot be mistaken for a computed size. Every
        // field is final, so the first result holds for the life of the record.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each field's size includes its tag, which the schema's FieldDefinition supplies; the
            // total is the sum over all eight fields.
            _size += ProtoWriterTools.sizeOfMessage(TokenRelationSchema.TOKEN_ID, tokenId, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenRelationSchema.ACCOUNT_ID, accountId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TokenRelationSchema.BALANCE, balance, true);
            _size += ProtoWriterTools.sizeOfBoolean(TokenRelationSchema.FROZEN, frozen, true);
            _size += ProtoWriterTools.sizeOfBoolean(TokenRelationSchema.KYC_GRANTED, kycGranted, true);
            
                    _size += ProtoWriterTools.sizeOfBoolean(TokenRelationSchema.AUTOMATIC_ASSOCIATION,
                    automaticAssociation,
                    true);
            
                    _size += ProtoWriterTools.sizeOfMessage(TokenRelationSchema.PREVIOUS_TOKEN,
                    previousToken,
                    TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenRelationSchema.NEXT_TOKEN, nextToken, TokenID.PROTOBUF);
            // Unknown fields are added to the total so that re-serializing them is counted in the
            // size.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The key of an unknown field is its number shifted left three bits, ORed with
                    // the wire type's ordinal. For example, field 9 with ordinal 0 gives 72, which
                    // fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // The stored bytes are added at their raw length. Math.toIntExact throws
                    // ArithmeticException if that length does not fit in an int, rather than
                    // letting the total wrap around.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // The total is stored only after the whole sum is done, so a partial value is never
            // cached.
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
        // A finished hash that happens to equal -1 is recomputed on every call. The result is
        // still correct, only not cached.
        if ($hashCode == -1) {
            // A field that equals DEFAULT's value adds nothing to the hash. For example, a record
            // whose only non-default field is balance 5 gives 31 * 1 + Long.hashCode(5) = 36
            // before mixing.
            int result = 1;
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
                result = 31 * result + tokenId.hashCode();
            }
            if (accountId != null && !accountId.equals(DEFAULT.accountId)) {
                result = 31 * result + accountId.hashCode();
            }
            // Zero is the default balance, and false is the default for each flag, so those values
            // are skipped here.
            if (balance != DEFAULT.balance) {
                result = 31 * result + Long.hashCode(balance);
            }
            if (frozen != DEFAULT.frozen) {
                result = 31 * result + Boolean.hashCode(frozen);
            }
            if (kycGranted != DEFAULT.kycGranted) {
                result = 31 * result + Boolean.hashCode(kycGranted);
            }
            if (automaticAssociation != DEFAULT.automaticAssociation) {
                result = 31 * result + Boolean.hashCode(automaticAssociation);
            }
            if (previousToken != null && !previousToken.equals(DEFAULT.previousToken)) {
                result = 31 * result + previousToken.hashCode();
            }
            if (nextToken != null && !nextToken.equals(DEFAULT.nextToken)) {
                result = 31 * result + nextToken.hashCode();
            }
            // Unknown fields are folded in list order, so the same fields in a different order
            // hash differently, which matches the order-sensitive List.equals used in equals. A
            // null list and an empty list both add nothing.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The value is widened to long and put through alternating shift-add and shift-xor
            // rounds, which spread the input bits across the word before it is truncated.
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
            // The cast keeps the low 32 bits of the mixed value.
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
        // The class is final, so comparing classes is equivalent to an instanceof check that also
        // rejects null.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TokenRelation thatObj = (TokenRelation) that;
        // Equal records always have equal hashes, so two hashes that are both cached but different
        // prove inequality. Hashes that are not yet cached are not computed here.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Both null counts as equal, and exactly one null as unequal; otherwise the field's own
        // equals decides. The same pattern repeats for each reference field below.
        if (tokenId == null && (thatObj.tokenId != null)) {
            return false;
        } else if (tokenId != null && !tokenId.equals(thatObj.tokenId)) {
            return false;
        }
        if (accountId == null && (thatObj.accountId != null)) {
            return false;
        } else if (accountId != null && !accountId.equals(thatObj.accountId)) {
            return false;
        }
        // The balance and the three flags are compared by value, with no treatment for defaults.
        if (balance != thatObj.balance) {
            return false;
        }
        if (frozen != thatObj.frozen) {
            return false;
        }
        if (kycGranted != thatObj.kycGranted) {
            return false;
        }
        if (automaticAssociation != thatObj.automaticAssociation) {
            return false;
        }
        if (previousToken == null && (thatObj.previousToken != null)) {
            return false;
        } else if (previousToken != null && !previousToken.equals(thatObj.previousToken)) {
            return false;
        }
        if (nextToken == null && (thatObj.nextToken != null)) {
            return false;
        } else if (nextToken != null && !nextToken.equals(thatObj.nextToken)) {
            return false;
        }
        // A null list and an empty list are treated as equal, consistent with hashCode, where
        // neither changes the result.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            // The sizes are compared first, which rejects lists of different length before any
            // element comparison.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            // List.equals compares elements pairwise in order, so the same unknown fields in a
            // different order make the records unequal.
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
        // The unknown-field text is built only when there are entries, so DEFAULT prints as
        // TokenRelation[tokenId=null, accountId=null, balance=0, frozen=false, kycGranted=false,
        // automaticAssociation=false, previousToken=null, nextToken=null].
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                // A separator goes before every entry except the first, so two unknown fields
                // print as "a, b".
                if (i > 0) {
                    sb.append(", ");
                }
                // Each unknown field writes its own text into the shared StringBuilder rather than
                // returning a string.
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "TokenRelation[" + "tokenId=" + tokenId
            + ", " + "accountId=" + accountId
            + ", " + "balance=" + balance
            + ", " + "frozen=" + frozen
            + ", " + "kycGranted=" + kycGranted
            + ", " + "automaticAssociation=" + automaticAssociation
            + ", " + "previousToken=" + previousToken
            + ", " + "nextToken=" + nextToken
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The unknown fields are not passed on. A record rebuilt from this builder therefore has
        // none, and it is unequal to the original if the original had any.
        return new Builder(
                tokenId,
                accountId,
                balance,
                frozen,
                kycGranted,
                automaticAssociation,
                previousToken,
                nextToken);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // The new builder starts with null identifiers, a zero balance and false flags, the same
        // values DEFAULT holds.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see TokenRelation#copyBuilder()
     * @see TokenRelation#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: tokenId
         */
        private @Nullable TokenID tokenId = null;
        /**
         * Returns the builder data for field: accountId
         */
        private @Nullable AccountID accountId = null;
        /**
         * Returns the builder data for field: balance
         */
        private long balance = 0L;
        /**
         * Returns the builder data for field: frozen
         */
        private boolean frozen = false;
        /**
         * Returns the builder data for field: kycGranted
         */
        private boolean kycGranted = false;
        /**
         * Returns the builder data for field: automaticAssociation
         */
        private boolean automaticAssociation = false;
        /**
         * Returns the builder data for field: previousToken
         */
        private @Nullable TokenID previousToken = null;
        /**
         * Returns the builder data for field: nextToken
         */
        private @Nullable TokenID nextToken = null;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final TokenID tokenId,
            final AccountID accountId,
            final long balance,
            final boolean frozen,
            final boolean kycGranted,
            final boolean automaticAssociation,
            final TokenID previousToken,
            final TokenID nextToken) {
            // The values are copied as given with no checks; null identifiers and any balance are
            // accepted.
            this.tokenId = tokenId;
            this.accountId = accountId;
            this.balance = balance;
            this.frozen = frozen;
            this.kycGranted = kycGranted;
            this.automaticAssociation = automaticAssociation;
            this.previousToken = previousToken;
            this.nextToken = nextToken;
        }

        /**
         * Build a new TokenRelation using the fields set in this builder.
         *
         * @return A new TokenRelation built from the fields set in this builder.
         */
        public TokenRelation build() {
            // This uses the constructor without unknown fields. The builder stays usable
            // afterwards, and each call makes a new record from the builder's current values.
            return new TokenRelation(
                    tokenId,
                    accountId,
                    balance,
                    frozen,
                    kycGranted,
                    automaticAssociation,
                    previousToken,
                    nextToken);
        }

        /**
         * Set field {@code token_id}.
         *
         * @param tokenId the value to set for field tokenId
         * @return builder to continue using.
         */
        public Builder tokenId(@Nullable final TokenID tokenId) {
            // Setters change this builder in place and return it, so calls can be chained. Passing
            // null clears the field back to its starting value.
            this.tokenId = tokenId;
            return this;
        }

        /**
         * Set field {@code account_id}.
         *
         * @param accountId the value to set for field accountId
         * @return builder to continue using.
         */
        public Builder accountId(@Nullable final AccountID accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * Set field {@code balance}.
         *
         * @param balance the value to set for field balance
         * @return builder to continue using.
         */
        public Builder balance(final long balance) {
            // Any long is accepted here, including negative values; there is no range check on the
            // way into the record.
            this.balance = balance;
            return this;
        }

        /**
         * Set field {@code frozen}.
         *
         * @param frozen the value to set for field frozen
         * @return builder to continue using.
         */
        public Builder frozen(final boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        /**
         * Set field {@code kyc_granted}.
         *
         * @param kycGranted the value to set for field kycGranted
         * @return builder to continue using.
         */
        public Builder kycGranted(final boolean kycGranted) {
            this.kycGranted = kycGranted;
            return this;
        }

        /**
         * Set field {@code automatic_association}.
         *
         * @param automaticAssociation the value to set for field automaticAssociation
         * @return builder to continue using.
         */
        public Builder automaticAssociation(final boolean automaticAssociation) {
            // A setter called more than once keeps only the last value.
            this.automaticAssociation = automaticAssociation;
            return this;
        }

        /**
         * Set field {@code previous_token}.
         *
         * @param previousToken the value to set for field previousToken
         * @return builder to continue using.
         */
        public Builder previousToken(@Nullable final TokenID previousToken) {
            this.previousToken = previousToken;
            return this;
        }

        /**
         * Set field {@code next_token}.
         *
         * @param nextToken the value to set for field nextToken
         * @return builder to continue using.
         */
        public Builder nextToken(@Nullable final TokenID nextToken) {
            this.nextToken = nextToken;
            return this;
        }
    }
}
