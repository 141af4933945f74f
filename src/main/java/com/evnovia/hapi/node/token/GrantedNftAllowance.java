package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.GrantedNftAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.GrantedNftAllowanceProtoCodec;
import com.evnovia.hapi.node.token.schema.GrantedNftAllowanceSchema;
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
 * A specification of token and the spender of an NFT allowance.
 * </p>
 */
public final class GrantedNftAllowance {
    /**
     * The PBJ codec for serializing GrantedNftAllowance objects.
     */
    public static final Codec<GrantedNftAllowance> PROTOBUF = new GrantedNftAllowanceProtoCodec();

    /**
     * The PBJ codec for parsing GrantedNftAllowance objects from JSON.
     */
    public static final JsonCodec<GrantedNftAllowance> JSON = new GrantedNftAllowanceJsonCodec();
    /**
     * A default instance of GrantedNftAllowance that uses the default value for all fields.
     */
    public static final GrantedNftAllowance DEFAULT = newBuilder().build();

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

    // Lazily cached hash code and encoded size; -1 means not yet computed.
    private int $hashCode = -1;
    /**
     * Both caches are computed from the final fields alone and never cleared. A hash whose value
     * is exactly -1 is not kept and is recomputed on every call.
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
     */
    public GrantedNftAllowance(final TokenID tokenId, final AccountID spender) {
        this(tokenId, spender, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public GrantedNftAllowance(final TokenID tokenId, final AccountID spender, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // No null checks. Null marks an unset field and is what hasTokenId and hasSpender look
        // for.
        this.tokenId = tokenId;
        this.spender = spender;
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
     * Gets the unknown fields from parsing this {@code GrantedNftAllowance}.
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
        // Filled on the first call. With final fields the size never changes afterwards.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                    GrantedNftAllowanceSchema.TOKEN_ID,
                    tokenId,
                    TokenID.PROTOBUF);
            // The result is the sum of the two field sizes, independent of the order they are
            // added in.
            _size += ProtoWriterTools.sizeOfMessage(
                    GrantedNftAllowanceSchema.SPENDER,
                    spender,
                    AccountID.PROTOBUF);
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
            // DEFAULT.tokenId is null, so any set tokenId contributes. A null tokenId leaves
            // result at 1 for this step.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
                result = 31 * result + tokenId.hashCode();
            }
            // Step order matters, because the earlier field is multiplied by 31 once more. With
            // both fields set, result is 31 * (31 + tokenId.hashCode()) + spender.hashCode(), that
            // is 961 + 31 * tokenId.hashCode() + spender.hashCode() with int wraparound. With only
            // spender set it is 31 + spender.hashCode().
            if (spender != null && !spender.equals(DEFAULT.spender)) {
                result = 31 * result + spender.hashCode();
            }
            // The rounds run in a long, so bits shifted above 32 still feed the following XORs.
            // Reordering or dropping a round changes every hash value. The cast keeps the low 32
            // bits.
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
        // Exact class match; null and other types give false.
        if (o != null && this.getClass() == o.getClass()) {
            final GrantedNftAllowance that = (GrantedNftAllowance) o;
            // A null field equals only null. A set field delegates to its own equals, which
            // rejects a null on the other side.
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
                // The spender check is the final answer, so both fields null means equal.
                return this.spender == null || this.spender.equals(that.spender);
            }
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Unset fields are shown as "null" by string concatenation.
        return "GrantedNftAllowance[tokenId=" + this.tokenId + ", spender=" + this.spender + "]";
    }

    /**
     * Query convenience method to determine whether
     * the 'tokenId' field is set.
     * The 'tokenId' field is the token id of an NFT
     * which is granted an allowance.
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
     * The 'tokenId' field is the token id of an NFT
     * which is granted an allowance.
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
     * The 'tokenId' field is the token id of an NFT
     * which is granted an allowance.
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
        // The consumer is not touched for an unset tokenId, so a null consumer fails only when the
        // field is set.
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
        // The builder starts with the same field references, so building it unchanged yields an
        // equal instance.
        return new Builder(
            tokenId,
            spender);
    }

    /**
     * Returns a builder which can be used to create a new GrantedNftAllowance object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A class used to construct instances of GrantedNftAllowance objects.
     */
    public static final class Builder {
        /**
         * These null starting values are what DEFAULT is built from.
         */
        @Nullable
        private TokenID tokenId = null;
        @Nullable
        private AccountID spender = null;

        /**
         * Create a new builder instance
         */
        public Builder() {
        }

        /**
         * Create a new builder instance initialized with the provided values
         */
        public Builder(final TokenID tokenId, final AccountID spender) {
            this.tokenId = tokenId;
            this.spender = spender;
        }

        /**
         * Build the GrantedNftAllowance object.
         * @return A new GrantedNftAllowance object.
         */
        public GrantedNftAllowance build() {
            return new GrantedNftAllowance(this.tokenId, this.spender);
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
            // Built at once, so later edits to the passed builder do not reach this one. A null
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
    }
}
