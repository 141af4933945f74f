package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenBalanceJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenBalanceProtoCodec;
import com.evnovia.hapi.node.base.schema.TokenBalanceSchema;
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
 * Represents a balance of a specific Token type for a specific account.
 *
 * <p>This message is an element of a repeated list, and MUST NOT be extended
 * with any additional fields in either the request or response body.
 */
public final class TokenBalance {
    /**
     * The ID for the Token (fungible or non-fungible) of interest.  This
     * value MUST be a valid Token ID, or the response will be considered
     * invalid.<br/>
     *
     * <p>This value MUST be present (TokenID has preference).
     */
    @Nullable private final TokenID tokenId;
    /**
     * The account balance for a Fungible type of token.  This is the
     * value denominated in the "Least Common Denominator" units of
     * the token.  For example, a token with 8 decimal places expresses
     * its balance in units of 1/100,000,000, the LCD of that token.<br/>
     *
     * <p>For non-fungible tokens, this value MUST be zero (0).
     */
    private final long balance;
    /**
     * The number of decimals supported by this token.  If this value is
     * greater than 0 (zero), then the token is divisible to this many
     * decimal places.<br/>
     *
     * <p>For non-fungible tokens, this value MUST be zero (0).
     */
    private final int decimals;

    /**
     * Create a TokenBalance record instance.
     *
     * @param tokenId The ID for the Token (fungible or non-fungible) of interest.  This
     *                value MUST be a valid Token ID, or the response will be considered
     *                invalid.<br/>
     *                <blockquote>tag=1;</blockquote>
     * @param balance The account balance for a Fungible type of token.  This is the
     *                value denominated in the "Least Common Denominator" units of
     *                the token.  For example, a token with 8 decimal places expresses
     *                its balance in units of 1/100,000,000, the LCD of that token.<br/>
     *                <blockquote>tag=2;</blockquote>
     * @param decimals The number of decimals supported by this token.  If this value is
     *                greater than 0 (zero), then the token is divisible to this many
     *                decimal places.<br/>
     *                <blockquote>tag=3;</blockquote>
     */
    public TokenBalance(final TokenID tokenId, final long balance, final int decimals) {
        this(tokenId, balance, decimals, null);
    }

    /**
     * Create a TokenBalance record instance.
     *
     * @param tokenId The ID for the Token (fungible or non-fungible) of interest.  This
     *                value MUST be a valid Token ID, or the response will be considered
     *                invalid.<br/>
     *                <blockquote>tag=1;</blockquote>
     * @param balance The account balance for a Fungible type of token.  This is the
     *                value denominated in the "Least Common Denominator" units of
     *                the token.  For example, a token with 8 decimal places expresses
     *                its balance in units of 1/100,000,000, the LCD of that token.<br/>
     *                <blockquote>tag=2;</blockquote>
     * @param decimals The number of decimals supported by this token.  If this value is
     *                greater than 0 (zero), then the token is divisible to this many
     *                decimal places.<br/>
     *                <blockquote>tag=3;</blockquote>
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public TokenBalance(final TokenID tokenId, final long balance, final int decimals,
            @Nullable final List<UnknownField> $unknownFields) {
        // The constructor enforces none of the documented rules. tokenId may be null, and balance
        // and decimals are stored as given, even for a non-fungible token.
        this.tokenId = tokenId;
        this.balance = balance;
        this.decimals = decimals;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Getter for the field</p><b>tokenId</b></p>
     *
     * <p>The ID for the Token (fungible or non-fungible) of interest.  This
     * value MUST be a valid Token ID, or the response will be considered
     * invalid.<br/>
     * <blockquote>tag=1;</blockquote>
     */
    public TokenID tokenId() {
        return tokenId;
    }

    /**
     * Getter for the field</p><b>balance</b></p>
     *
     * <p>The account balance for a Fungible type of token.  This is the
     * value denominated in the "Least Common Denominator" units of
     * the token.  For example, a token with 8 decimal places expresses
     * its balance in units of 1/100,000,000, the LCD of that token.<br/>
     * <blockquote>tag=2;</blockquote>
     */
    public long balance() {
        // balance is in the token's smallest unit. With decimals = 8, a balance of 150000000
        // stands for 1.5 whole tokens.
        return balance;
    }

    /**
     * Getter for the field</p><b>decimals</b></p>
     *
     * <p>The number of decimals supported by this token.  If this value is
     * greater than 0 (zero), then the token is divisible to this many
     * decimal places.<br/>
     * <blockquote>tag=3;</blockquote>
     */
    public int decimals() {
        return decimals;
    }

    public static final Codec<TokenBalance> PROTOBUF = new TokenBalanceProtoCodec();

    public static final JsonCodec<TokenBalance> JSON = new TokenBalanceJsonCodec();

    public static final TokenBalance DEFAULT = newBuilder().build();

    // Cached hash code and protobuf encoded size
     private int $hashCode = -1;
    /**
     * -1 marks both caches as not computed. All fields are final, so each cache is filled once.
     */
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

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
     * Standard getter, see corresponding message field for documentation.
     *
     * @return ProtobufEncodedSize
     */
    public int protobufSize() {
        // calculateSize() method is code-generated
        if ($protobufEncodedSize == -1){
            int _size = 0;
            // tokenId is sized through the TokenID codec, and balance and decimals through the
            // long and int helpers, each under its own tag from the schema.
            _size += ProtoWriterTools.sizeOfMessage(TokenBalanceSchema.TOKEN_ID, this.tokenId, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TokenBalanceSchema.BALANCE, this.balance, /*writeDefault=*/true);
            _size += ProtoWriterTools.sizeOfInteger(TokenBalanceSchema.DECIMALS, this.decimals, /*writeDefault=*/true);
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
     * Override for hash code.
     * @return hash code as an integer hash with good overall character distribution.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.tokenId is null and TokenID.equals(null) is false, so any set tokenId
            // contributes. balance and decimals contribute only when nonzero. With tokenId unset,
            // balance 100 and decimals 2: result = 31 + 100 = 131, then 31 * 131 + 2 = 4063.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
                result = 31 * result + tokenId.hashCode();
            }
            // A zero field adds nothing, so balance 0 with decimals 2 and balance 2 with decimals
            // 0 both give 33 before mixing. equals still tells them apart.
            if (balance != DEFAULT.balance) {
                result = 31 * result + Long.hashCode(balance);
            }
            if (decimals != DEFAULT.decimals) {
                result = 31 * result + Integer.hashCode(decimals);
            }
            // mix the result as a long for a well distributed int hash
            long hashCode = result;
            // These rounds spread result's bits across the long. The cast keeps the low 32 bits,
            // and a mixed value of -1 is recomputed on each call instead of cached.
            hashCode = hashCode + (hashCode << 30);
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode = hashCode + (hashCode << 16);
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode = hashCode + (hashCode << 5);
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode = hashCode + (hashCode << 10);
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode = hashCode + (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Standard equals.
     * @param that to compare
     * @return true if and only if all fields match.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            final TokenBalance thatObj = (TokenBalance) that;
            // Null on both sides is a match, and null on one side only is a mismatch.
            // TokenID.equals returns false for a null argument.
            if (this.tokenId == null && thatObj.tokenId != null) return false;
            if (this.tokenId != null && !this.tokenId.equals(thatObj.tokenId)) return false;
            // The numbers are compared raw. Balance 100 with 2 decimals and balance 1000 with 3
            // decimals both read as 1.00, but they are not equal here.
            if (this.balance != thatObj.balance) return false;
            if (this.decimals != thatObj.decimals) return false;
            return true;
        }
    }

    /**
     * Override toString for pretty printing
     * @return the pretty printed object
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("TokenBalance[");
        builder.append("tokenId=");
        // An unset tokenId prints as "null".
        builder.append(this.tokenId);
        builder.append(", ");
        builder.append("balance=");
        builder.append(this.balance);
        builder.append(", ");
        builder.append("decimals=");
        builder.append(this.decimals);
        builder.append(']');
        return builder.toString();
    }

    /**
     * A helper method that achieves field presence on the field tokenId.
     * @return true if tokenId has a value.
     */
    public boolean hasTokenId() {
        return this.tokenId != null;
    }

    /**
     * If <b>tokenId</b> is not set, this method will return the
     * <b>defaultValue</b>. Otherwise, it will return the value set for the
     * field <b>tokenId</b>.
     *
     * @param defaultValue The value to return if tokenId is not set.
     * @return <b>tokenId</b> or the <b>defaultValue</b> if not set.
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // defaultValue is returned as given, with no null check, and only when tokenId is unset.
        return hasTokenId() ? tokenId : defaultValue;
    }

    /**
     * If <b>tokenId</b> is not set, this method will throw a
     * NullPointerException. Otherwise, it will return the value set for the
     * field <b>tokenId</b>.
     *
     * @return A non-null value for <b>tokenId</b>, if set.
     * @throws NullPointerException if tokenId is not set.
     */
    public @NonNull TokenID tokenIdOrThrow() {
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    /**
     * Invokes the supplied {@link Consumer} if the field <b>tokenId</b>
     * has a value.
     *
     * @param ifPresent Consumes the value, if present
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        // With tokenId unset, the consumer is never dereferenced, so even a null consumer raises
        // no exception.
        if (hasTokenId()) {
            ifPresent.accept(tokenId);
        }
    }

    /**
     * Provides a new Builder from the field values in this TokenBalance.
     * @return A new Builder initialized with the field values of <b>this</b>.
     */
    public Builder copyBuilder() {
        // The builder shares the same TokenID reference, which is immutable.
        return new Builder(this.tokenId, this.balance, this.decimals);
    }

    /**
     * Static factory for a new Builder, initialized to default values.
     * @return A new default-constructed Builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This builder produces non-mutable instances of TokenBalance.
     */
    public static final class Builder {

        // Fields code-gen from TokenBalance
        @Nullable private TokenID tokenId = null;
        /**
         * These defaults match DEFAULT: no tokenId, balance 0 and decimals 0.
         */
        private long balance = 0L;
        private int decimals = 0;

        /** Create a Builder with all fields unset */
        public Builder() {
            super();
        }

        /** Create a Builder from an existing instance of TokenBalance */
        public Builder(final TokenID tokenId, final long balance, final int decimals) {
            this.tokenId = tokenId;
            this.balance = balance;
            this.decimals = decimals;
        }

        // Code-gen from here down
        /** Create a TokenBalance record from this in-progress Builder */
        public TokenBalance build() {
            return new TokenBalance(
                tokenId,
                balance,
                decimals);
        }

        /**
         * <p>This can be set to either an already built TokenID, or null,
         * or set using the builder for TokenID
         * by calling {@link TokenID.Builder#build()}.
         * <pre>Example {@code TokenID.newBuilder()
         *     .field(value)
         *     .build();}</pre>
         *
         * <p>If set to null, the tokenId will be considered
         * <em>not set</em> in this Builder.
         *
         * @param tokenId The value to set, or null to clear the field.
         * @return <b>this</b>the current builder for method chaining.
         */
        public Builder tokenId(@Nullable final TokenID tokenId) {
            this.tokenId = tokenId;
            return this;
        }

        /**
         * <p>This must be set using a builder for TokenID
         * by calling {@link TokenID.Builder#build()}.
         * <pre>Example {@code TokenID.newBuilder()
         *     .field(value)
         *     .build();}</pre>
         *
         * @param builder The builder to use to build the
         * value, which must not be null.
         * @return <b>this</b> the current builder for method chaining.
         */
        public Builder tokenId(TokenID.Builder builder) {
            // The given builder is built at once, so later changes to it are not seen here. A null
            // builder throws NullPointerException.
            this.tokenId = builder.build();
            return this;
        }

        /**
         * <p>Set the builder field, and return the builder pipeline for chaining.
         * @param balance the field value to set
         * @return <b>this</b>the current builder for method chaining.
         **/
        public Builder balance(final long balance) {
            this.balance = balance;
            return this;
        }

        /**
         * <p>Set the builder field, and return the builder pipeline for chaining.
         * @param decimals the field value to set
         * @return <b>this</b>the current builder for method chaining.
         **/
        public Builder decimals(final int decimals) {
            this.decimals = decimals;
            return this;
        }
    }
}
