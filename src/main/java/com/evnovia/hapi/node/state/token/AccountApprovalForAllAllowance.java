package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.codec.AccountApprovalForAllAllowanceJsonCodec;
import com.evnovia.hapi.node.state.token.codec.AccountApprovalForAllAllowanceProtoCodec;
import com.evnovia.hapi.node.state.token.schema.AccountApprovalForAllAllowanceSchema;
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
 * An unlimited allowance granted to a spender for a token.
 */
public final class AccountApprovalForAllAllowance {
    /**
     * The protobuf codec for {@link AccountApprovalForAllAllowance}.
     */
    public static final Codec<AccountApprovalForAllAllowance> PROTOBUF = new AccountApprovalForAllAllowanceProtoCodec();

    /**
     * The JSON codec for {@link AccountApprovalForAllAllowance}.
     */
    public static final JsonCodec<AccountApprovalForAllAllowance> JSON = new AccountApprovalForAllAllowanceJsonCodec();

    /**
     * The default instance of {@link AccountApprovalForAllAllowance}.
     */
    public static final AccountApprovalForAllAllowance DEFAULT = newBuilder().build();

    /**
     * Field for tokenId property.
     * <p>
     * The token id for which the spender has been granted an unlimited allowance.
     */
    @Nullable
    private final TokenID tokenId;
    /**
     * Field for spenderId property.
     * <p>
     * The spender id that has been granted an unlimited amount of allowance.
     */
    @Nullable
    private final AccountID spenderId;

    /**
     * Cached hash code for the entire POJO.
     */
    private int $hashCode = -1;

    /**
     * Cached byte size for protobuf serialization.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a pre-populated AccountApprovalForAllAllowance.
     */
    public AccountApprovalForAllAllowance(final TokenID tokenId, final AccountID spenderId) {
        this(tokenId, spenderId, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public AccountApprovalForAllAllowance(final TokenID tokenId, final AccountID spenderId,
            @Nullable final List<UnknownField> $unknownFields) {
        // No null checks here. A null reference means the field is unset, and every accessor below
        // treats it that way.
        this.tokenId = tokenId;
        this.spenderId = spenderId;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * The token id for which the spender has been granted an unlimited allowance.
     *
     * @return the value of the tokenId property.
     */
    public TokenID tokenId() {
        return tokenId;
    }

    /**
     * The spender id that has been granted an unlimited amount of allowance.
     *
     * @return the value of the spenderId property.
     */
    public AccountID spenderId() {
        return spenderId;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the protobuf size, needed for serialization.
     *
     * @return The protobuf encoded size of this object.
     */
    public int protobufSize() {
        // -1 means "not yet computed", since a real size is never negative. The fields are final,
        // so the cached size cannot go stale. Threads racing here compute the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(AccountApprovalForAllAllowanceSchema.TOKEN_ID, tokenId,
                    TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(AccountApprovalForAllAllowanceSchema.SPENDER_ID, spenderId,
                    AccountID.PROTOBUF);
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
     * Override for hashcode.
     *
     * @return The hash code value for this object.
     */
    @Override
    public int hashCode() {
        // Not thread safe, but in the worst case it just means we compute the same hashcode multiple times
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT's references are null, so this test only skips a null. A set tokenId always
            // contributes.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
                result = 31 * result + tokenId.hashCode();
            }
            // Same rule as tokenId. With both fields unset, result stays 1.
            if (spenderId != null && !spenderId.equals(DEFAULT.spenderId)) {
                result = 31 * result + spenderId.hashCode();
            }
            // Mixes the bits of the 31-based result so that close results spread across the whole
            // int before truncation.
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
            // If the mixed value truncates to -1, it looks like the "not computed" mark. It is
            // then recomputed on every call, with the same result.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override for determining object equality.
     *
     * @return True if the objects are equal; false otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        // Requires the exact same class. Null or any other type is unequal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final AccountApprovalForAllAllowance thatObj = (AccountApprovalForAllAllowance) that;
        // Two unset fields are equal. An unset field never equals a set one.
        if (tokenId == null && thatObj.tokenId != null) {
            return false;
        }
        if (tokenId != null && !tokenId.equals(thatObj.tokenId)) {
            return false;
        }
        if (spenderId == null && thatObj.spenderId != null) {
            return false;
        }
        if (spenderId != null && !spenderId.equals(thatObj.spenderId)) {
            return false;
        }
        return true;
    }

    /**
     * Override toString for debugging convenience.
     */
    @Override
    public String toString() {
        return "AccountApprovalForAllAllowance[" + "tokenId=" + tokenId + ", " + "spenderId=" + spenderId + ']';
    }

    /**
     * Convenience method to check if the tokenId property was set.
     */
    public boolean hasTokenId() {
        return tokenId != null;
    }

    /**
     * Getter for the tokenId property.
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // The fallback is returned as passed, without a null check.
        return hasTokenId() ? tokenId : defaultValue;
    }

    /**
     * Getter for the tokenId property.
     */
    @NonNull
    public TokenID tokenIdOrThrow() {
        // Throws NullPointerException with this message when the field is unset, for example on
        // DEFAULT.
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    /**
     * Invokes the given consumer with this field if tokenId is present.
     * @param ifPresent The consumer to invoke with this field
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasTokenId()) {
            // The consumer is not called at all when the field is unset.
            ifPresent.accept(tokenId);
        }
    }
    /**
     * Convenience method to check if the spenderId property was set.
     */
    public boolean hasSpenderId() {
        return spenderId != null;
    }

    /**
     * Getter for the spenderId property.
     */
    public AccountID spenderIdOrElse(@NonNull final AccountID defaultValue) {
        return hasSpenderId() ? spenderId : defaultValue;
    }

    /**
     * Getter for the spenderId property.
     */
    @NonNull
    public AccountID spenderIdOrThrow() {
        return Objects.requireNonNull(spenderId, "Field spenderId is null");
    }

    /**
     * Invokes the given consumer with this field if spenderId is present.
     * @param ifPresent The consumer to invoke with this field
     */
    public void ifSpenderId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSpenderId()) {
            ifPresent.accept(spenderId);
        }
    }

    /**
     * Builder method for modifying a AccountApprovalForAllAllowance.
     */
    public Builder copyBuilder() {
        // The new builder holds the same field references. Building it without changes gives an
        // object equal to this one.
        return new Builder(tokenId, spenderId);
    }

    /**
     * Creates a builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for creating new instances. Use builder in the case you want to create a new instance of
     * AccountApprovalForAllAllowance, while copying most of the fields from an existing instance, use
     * #copyBuilder() for this use case.
     */
    public static final class Builder {

        /**
         * Starts unset, so an untouched builder builds an object equal to DEFAULT.
         */
        @Nullable
        private TokenID tokenId = null;

        @Nullable
        private AccountID spenderId = null;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create a pre-populated builder.
         */
        public Builder(final TokenID tokenId, final AccountID spenderId) {
            this.tokenId = tokenId;
            this.spenderId = spenderId;
        }

        /**
         * Build a AccountApprovalForAllAllowance object. The returned object
         * will be a new instance every time
         * @return The newly built object
         */
        public AccountApprovalForAllAllowance build() {
            return new AccountApprovalForAllAllowance(tokenId, spenderId);
        }

        /**
         * The token id for which the spender has been granted an unlimited allowance.
         * @param tokenId The value for the tokenId field in the builder
         * @return This builder
         */
        public Builder tokenId(@Nullable final TokenID tokenId) {
            this.tokenId = tokenId;
            return this;
        }

        /**
         * The token id for which the spender has been granted an unlimited allowance.
         *
         * @param builder The builder for the tokenId field
         * @return This builder
         */
        public Builder tokenId(final TokenID.Builder builder) {
            // Builds the nested value now. The passed builder is not kept, and a null builder
            // throws NullPointerException.
            this.tokenId = builder.build();
            return this;
        }

        /**
         * The spender id that has been granted an unlimited amount of allowance.
         * @param spenderId The value for the spenderId field in the builder
         * @return This builder
         */
        public Builder spenderId(@Nullable final AccountID spenderId) {
            this.spenderId = spenderId;
            return this;
        }

        /**
         * The spender id that has been granted an unlimited amount of allowance.
         *
         * @param builder The builder for the spenderId field
         * @return This builder
         */
        public Builder spenderId(final AccountID.Builder builder) {
            // Builds the nested value now and does not keep the builder. A null builder throws
            // NullPointerException.
            this.spenderId = builder.build();
            return this;
        }
    }

}
