package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.streams.codec.TokenUnitBalanceJsonCodec;
import com.evnovia.hapi.streams.codec.TokenUnitBalanceProtoCodec;
import com.evnovia.hapi.streams.schema.TokenUnitBalanceSchema;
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
 * Immutable pair of a token ID and a unit balance, used as the elements of
 * SingleAccountBalances.tokenUnitBalances. The hash code and encoded size are cached after the
 * first call.
 */
public final class TokenUnitBalance {
    /**
     * The PBJ Codec for reading and writing a TokenUnitBalance.
     */
    public static final Codec<TokenUnitBalance> PROTOBUF = new TokenUnitBalanceProtoCodec();

    /**
     * The PBJ JSON Codec for reading and writing a TokenUnitBalance.
     */
    public static final JsonCodec<TokenUnitBalance> JSON = new TokenUnitBalanceJsonCodec();

    /**
     * A handy constant representing a default, empty, all field unset TokenUnitBalance.
     */
    public static final TokenUnitBalance DEFAULT = newBuilder().build();

    @Nullable
    private final TokenID tokenId;

    private final long balance;

    /**
     * -1 marks an uncomputed cache entry. A hash that mixes to exactly -1 is simply recomputed on
     * each call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    @Nullable private final List<UnknownField> $unknownFields;

    /**
     * Create a new TokenUnitBalance from given field values.
     * @param tokenId the field value for {@code tokenId}
     * @param balance the field value for {@code balance}
     */
    public TokenUnitBalance(TokenID tokenId, long balance) {
        this(tokenId, balance, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenUnitBalance(TokenID tokenId, long balance, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // tokenId may stay null, meaning unset. balance has no unset state, so 0 and "not set" are
        // the same value.
        this.tokenId = tokenId;
        this.balance = balance;
    }

    /**
     * Returns the value of the "tokenId" field for this instance of TokenUnitBalance. This is the token ID for which
     * this balance applies.
     * @return value of "tokenId" field or null if not set
     */
    public TokenID tokenId() {
        return tokenId;
    }

    /**
     * Returns the value of the "balance" field for this instance of TokenUnitBalance. This is the token unit balance for
     * the token ID for which this balance applies.
     * @return value of "balance" field or 0 if not set
     */
    public long balance() {
        return balance;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenUnitBalance}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the number of bytes used to store this object as protobuf bytes, computed once and then cached.
     * @return The number of bytes used to write this item to Protocol Buffers binary format.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The size is cached once; the fields are final, so the cached total stays valid.
            _size += ProtoWriterTools.sizeOfMessage(TokenUnitBalanceSchema.TOKEN_ID, tokenId, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TokenUnitBalanceSchema.BALANCE, balance, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes a hash code from the fields, with extra bit mixing, and caches it.
     *
     * @return A strongly decoupled hash for this.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.tokenId is null, so any non-null tokenId is folded into the hash and a null
            // one adds nothing.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
                result =  31 * result + tokenId.hashCode();
            }
            // A zero balance is skipped, so the default instance keeps result 1. Long.hashCode
            // xors the high and low 32 bits: balance 5 gives 5, and balance 2^32 gives 1, so large
            // and small balances can collide before mixing.
            if (balance != DEFAULT.balance) {
                result =  31 * result + Long.hashCode(balance);
            }

            // simple algo to limit worst case
            long hash = result;
            // Widen to long, alternate shift-add and shift-xor steps, then keep the low 32 bits,
            // as in the other stream types.
            hash += hash << 30;
            hash ^= hash >>> 27;
            hash += hash << 16;
            hash ^= hash >>> 20;
            hash += hash << 5;
            hash ^= hash >>> 18;
            hash += hash << 10;
            hash ^= hash >>> 24;
            hash += hash << 30;
            $hashCode = (int)hash;
        }
        return $hashCode;
    }

    /**
     * Compares all fields of this object with those of another instance of the same class.
     *
     * @param that The object to compare to.
     * @return true if that is exactly like this, false otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || that.getClass() != this.getClass()) {
            return false;
        }
        TokenUnitBalance thatObj = (TokenUnitBalance)that;
        if(tokenId == null && thatObj.tokenId != null) return false;
        if(tokenId != null && !this.tokenId.equals(thatObj.tokenId)) return false;
        // Balances are compared exactly; negative values get no special handling.
        return this.balance == thatObj.balance;
    }

    /**
     * Converts this instance of the TokenUnitBalance model object to a {@code String}.
     *
     * <p>The {@code String} format is subject to change, and should not be considered an API.
     * <p>This is <b>not</b> a valid Protobuf JSON format.
     *
     * @return A {@code String} representing the contents of this object.
     */
    @Override
    public String toString() {
        return "TokenUnitBalance[" + "tokenId=" + tokenId + ", " + "balance=" + balance + ']';
    }

    /**
     * Convenience method to check if the field "tokenId" is set.
     * @return true if tokenId is not null
     */
    public boolean hasTokenId() {
        return tokenId != null;
    }

    /**
     * Convenience method to safely get the value of the field "tokenId",
     * returning a default instance if tokenId is null
     * @param defaultValue the non-null default to return if tokenId is null
     * @return the non-null "tokenId" value for this object
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        return hasTokenId() ? this.tokenId : defaultValue;
    }

    /**
     * Convenience method to safely get tokenId for this object,
     * throwing NullPointerException if tokenId is null
     * @return the non-null "tokenId" value for this object
     */
    @NonNull
    // NOTE: consider use of tokenIdOrElse for dealing with code optionality
    public TokenID tokenIdOrThrow() {
        // Throws NullPointerException with this message when tokenId is unset.
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    /**
     * Convenience method which performs an action on the value of "tokenId" if it is set
     * @param ifPresent the consumer action to perform if value set
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasTokenId()) {
            ifPresent.accept(this.tokenId);
        }
    }
    /**
     * Return a builder which is preloaded with the values from this
     * instance of TokenUnitBalance.
     *
     * @return A Builder with all values copied from this instance.
     */
    public Builder copyBuilder() {
        return new Builder(tokenId, balance);
    }

    /**
     * Return a new, empty builder for building a TokenUnitBalance.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        @Nullable
        private TokenID tokenId = null;

        private long balance = 0L;

        /**
         * Create a new builder for building instances of a TokenUnitBalance.
         */
        public Builder() {
        }

        /**
         * Create a new builder for building instances of a TokenUnitBalance preloaded with the given field values.
         * @param tokenId the initial value for {@code tokenId}
         * @param balance the initial value for {@code balance}
         */
        public Builder(TokenID tokenId,long balance) {
            this.tokenId = tokenId;
            this.balance = balance;
        }

        /**
         * @return A pointer to the built, immutable TokenUnitBalance
         */
        public TokenUnitBalance build() {
            return new TokenUnitBalance(tokenId,balance);
        }

        /**
         * Set the value for the tokenId field
         * @param tokenId The token ID to which this balance applies.
         * @return a pointer to this {@link Builder} to support fluent builder pattern
         */
        public Builder tokenId(@Nullable final TokenID tokenId) {
            this.tokenId = tokenId;
            return this;
        }

        /**
         * Set the value for the tokenId field by building the given builder
         * @param builder An {@link TokenID.Builder} whose built value is used
         * @return a pointer to this {@link Builder} to support fluent builder pattern
         */
        public Builder tokenId(final TokenID.Builder builder) {
            // The given builder must be non-null. It is built at once, so later changes to it are
            // not seen.
            this.tokenId = builder.build();
            return this;
        }

        /**
         * Set the value for the balance field
         * @param balance The token unit balance.
         * @return a pointer to this {@link Builder} to support fluent builder pattern
         */
        public Builder balance(long balance) {
            this.balance = balance;
            return this;
        }

    }
}
