package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.GrantedTokenAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.GrantedTokenAllowanceProtoCodec;
import com.evnovia.hapi.node.token.schema.GrantedTokenAllowanceSchema;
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
 * <p>
 * A specification of token and the amount of token allowance.
 * </p>
 */
public final class GrantedTokenAllowance {
    /**
     * The PBJ codec for serializing GrantedTokenAllowance objects.
     */
    public static final Codec<GrantedTokenAllowance> PROTOBUF = new GrantedTokenAllowanceProtoCodec();

    /**
     * The PBJ codec for parsing GrantedTokenAllowance objects from JSON.
     */
    public static final JsonCodec<GrantedTokenAllowance> JSON = new GrantedTokenAllowanceJsonCodec();
    /**
     * A default instance of GrantedTokenAllowance that uses the default value for all fields.
     */
    public static final GrantedTokenAllowance DEFAULT = newBuilder().build();

    /**
     * Token granted allowance to
     */
    @Nullable
    private final TokenID tokenId;

    /**
     * Account value for which the allowance is granted
     */
    @Nullable
    private final AccountID spender;

    /**
     * The current amount granted
     */
    private final long amount;

    // Lazily cached hash code and encoded size; -1 means not yet computed.
    private int $hashCode = -1;
    /**
     * Both caches rely only on the final fields and are never cleared. A hash that comes out
     * exactly -1 is not cached and is recomputed on each call, giving the same value.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     * @param tokenId Token granted allowance to
     * @param spender Account value for which the allowance is granted
     * @param amount The current amount granted
     */
    public GrantedTokenAllowance(final TokenID tokenId, final AccountID spender, final long amount) {
        this(tokenId, spender, amount, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public GrantedTokenAllowance(final TokenID tokenId, final AccountID spender, final long amount, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // No validation. A null tokenId or spender means unset, and amount is stored as given,
        // negatives included.
        this.tokenId = tokenId;
        this.spender = spender;
        this.amount = amount;
    }

    /**
     * Returns the value of the 'tokenId' field.
     * @return the value of the 'tokenId' field.
     */
    public TokenID tokenId() {
        return this.tokenId;
    }

    /**
     * Returns the value of the 'spender' field.
     * @return the value of the 'spender' field.
     */
    public AccountID spender() {
        return this.spender;
    }

    /**
     * Returns the value of the 'amount' field.
     * @return the value of the 'amount' field.
     */
    public long amount() {
        return this.amount;
    }

    /**
     * Gets the unknown fields from parsing this {@code GrantedTokenAllowance}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that this model object will occupy in a protobuf encoding.
     * @return The total number of bytes needed to encode this object in protobuf.
     */
    public int protobufSize() {
        // Computed once. The three inputs are final, so the cached value stays correct.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                    GrantedTokenAllowanceSchema.TOKEN_ID,
                    tokenId,
                    TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    GrantedTokenAllowanceSchema.SPENDER,
                    spender,
                    AccountID.PROTOBUF);
            // The total is the sum of three per-field sizes, so their order does not matter.
            _size += ProtoWriterTools.sizeOfLong(
                    GrantedTokenAllowanceSchema.AMOUNT,
                    amount,
                    true);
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
     * A custom optimized implementation of hashCode to maximize performance.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT is built with null tokenId and spender and amount 0, so only a non-null
            // reference or a non-zero amount contributes. Unset and default fields hash alike,
            // which keeps hashCode consistent with equals.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
                result = 31 * result + tokenId.hashCode();
            }
            // Each earlier field is multiplied by 31 once more for every later contributing field,
            // so swapping these steps changes the hash.
            if (spender != null && !spender.equals(DEFAULT.spender)) {
                result = 31 * result + spender.hashCode();
            }
            // Example: null tokenId and spender with amount 7 give result 31 * 1 +
            // Long.hashCode(7) = 38. Amount 0 leaves result at 1, the same as for DEFAULT.
            if (amount != DEFAULT.amount) {
                result = 31 * result + Long.hashCode(amount);
            }
            // Mixed in a long, so bits carried past 32 by the left shifts still reach the later
            // XOR steps. The cast below keeps only the low 32 bits.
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

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        // Only an instance of exactly this class can be equal; null gives false.
        if (o != null && this.getClass() == o.getClass()) {
            final GrantedTokenAllowance that = (GrantedTokenAllowance) o;
            // Null equals only null. A set field delegates to its own equals, which returns false
            // for a null argument.
            if (this.tokenId == null && that.tokenId != null) {
                return false;
            } else {
                if (this.tokenId != null && !this.tokenId.equals(that.tokenId)) {
                    return false;
                }
            }
            if (this.spender == null && that.spender != null) {
                return false;
            } else {
                if (this.spender != null && !this.spender.equals(that.spender)) {
                    return false;
                }
            }
            // Reached only when tokenId and spender match, so the primitive amount decides the
            // result.
            return this.amount == that.amount;
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Unset fields print as "null" through string concatenation. The parentheses only group
        // the first part of the concatenation.
        return ("GrantedTokenAllowance[tokenId=" + this.tokenId + ", spender=" + this.spender) + ", amount="
                + this.amount + "]";
    }

    /**
     * Query convenience method to determine whether
     * the 'tokenId' field is set.
     * The 'tokenId' field is the token id of the
     * fungible token which is granted allowance.
     *
     * @return true is the field 'tokenId' is set (not null)
     */
    public boolean hasTokenId() {
        return this.tokenId != null;
    }

    /**
     * Query convenience method to return
     * the 'tokenId' field, or a default value if
     * it is not set.
     * The 'tokenId' field is the token id of the
     * fungible token which is granted allowance.
     *
     * @param defaultValue The value to return if 'tokenId' is not set
     * @return The 'tokenId' field, or the default value if not set
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        return hasTokenId() ? this.tokenId : defaultValue;
    }

    /**
     * Query convenience method to return
     * the 'tokenId' field, or throw a {@link NullPointerException}
     * if it is not set.
     * The 'tokenId' field is the token id of the
     * fungible token which is granted allowance.
     *
     * @return The 'tokenId' field
     * @throws NullPointerException If the field is not set
     */
    public @NonNull TokenID tokenIdOrThrow() {
        // Throws with this message instead of returning null as tokenId() does.
        return Objects.requireNonNull(this.tokenId, "Field tokenId is null");
    }

    /**
     * Query convenience method to apply an operation
     * against the value set in the 'tokenId' field.
     *
     * @param ifPresent The operation to perform when the value in 'tokenId' field is available
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        // The consumer runs only for a set tokenId. For an unset one, a null consumer goes
        // unnoticed.
        if (hasTokenId()) {
            ifPresent.accept(this.tokenId);
        }
    }

    /**
     * Query convenience method to determine whether
     * the 'spender' field is set.
     * The 'spender' field is the account value which
     * the allowance is granted.
     *
     * @return true is the field 'spender' is set (not null)
     */
    public boolean hasSpender() {
        return this.spender != null;
    }

    /**
     * Query convenience method to return
     * the 'spender' field, or a default value if
     * it is not set.
     * The 'spender' field is the account value which
     * the allowance is granted.
     *
     * @param defaultValue The value to return if 'spender' is not set
     * @return The 'spender' field, or the default value if not set
     */
    public AccountID spenderOrElse(@NonNull final AccountID defaultValue) {
        return hasSpender() ? this.spender : defaultValue;
    }

    /**
     * Query convenience method to return
     * the 'spender' field, or throw a {@link NullPointerException}
     * if it is not set.
     * The 'spender' field is the account value which
     * the allowance is granted.
     *
     * @return The 'spender' field
     * @throws NullPointerException If the field is not set
     */
    public @NonNull AccountID spenderOrThrow() {
        return Objects.requireNonNull(this.spender, "Field spender is null");
    }

    /**
     * Query convenience method to apply an operation
     * against the value set in the 'spender' field.
     *
     * @param ifPresent The operation to perform when the value in 'spender' field is available
     */
    public void ifSpender(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSpender()) {
            ifPresent.accept(this.spender);
        }
    }

    /**
     * Returns a builder initialized from the values in this object which can be used to modify some fields and then
     * build a new object.
     */
    public Builder copyBuilder() {
        // Same references and amount as this instance, so building it unchanged gives an equal
        // object.
        return new Builder(
            tokenId,
            spender,
            amount);
    }

    /**
     * Returns a builder which can be used to create a new GrantedTokenAllowance object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A class used to construct instances of GrantedTokenAllowance objects.
     */
    public static final class Builder {
        @Nullable
        private TokenID tokenId = null;
        @Nullable
        private AccountID spender = null;
        /**
         * 0L matches DEFAULT.amount, so an amount that is never set is skipped by hashCode.
         */
        private long amount = 0L;

        /**
         * Create a new builder instance
         */
        public Builder() {
        }

        /**
         * Create a new builder instance initialized with the provided values
         */
        public Builder(final TokenID tokenId, final AccountID spender, final long amount) {
            this.tokenId = tokenId;
            this.spender = spender;
            this.amount = amount;
        }

        /**
         * Build the GrantedTokenAllowance object.
         * @return A new GrantedTokenAllowance object.
         */
        public GrantedTokenAllowance build() {
            return new GrantedTokenAllowance(this.tokenId, this.spender, this.amount);
        }

        /**
         * Sets the 'tokenId' field value.
         * @param tokenId Token granted allowance to
         * @return This builder.
         */
        public Builder tokenId(@Nullable final TokenID tokenId) {
            this.tokenId = tokenId;
            return this;
        }

        /**
         * Sets the 'tokenId' field value.
         * @param builder A builder representing the value to set for the field 'tokenId'.
         * @return This builder.
         */
        public Builder tokenId(final TokenID.Builder builder) {
            // Built immediately, so later changes to the passed builder are not seen. A null
            // builder throws NullPointerException.
            this.tokenId = builder.build();
            return this;
        }

        /**
         * Sets the 'spender' field value.
         * @param spender Account value for which the allowance is granted
         * @return This builder.
         */
        public Builder spender(@Nullable final AccountID spender) {
            this.spender = spender;
            return this;
        }

        /**
         * Sets the 'spender' field value.
         * @param builder A builder representing the value to set for the field 'spender'.
         * @return This builder.
         */
        public Builder spender(final AccountID.Builder builder) {
            this.spender = builder.build();
            return this;
        }

        /**
         * Sets the 'amount' field value.
         * @param amount The current amount granted
         * @return This builder.
         */
        public Builder amount(final long amount) {
            this.amount = amount;
            return this;
        }
    }
}
