package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenMintTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenMintTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenMintTransactionBodySchema;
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
 * Mint tokens (increase supply) to the treasury account.<br/>
 * <p>
 * This transaction will increase the total supply of the token by the specified amount issuing the increase
 * to the token treasury account.<br/>
 * To decrease token supply, call a `token burn` transaction (`TokenBurnTransactionBody`).
 *
 * @param token The ID of the token ot mint.<br/>
 * 	 This <strong>MUST</strong> be a valid token ID for an non-deleted token.
 * @param amount The amount of the mint request.<br/>
 * 	 This is the number of base units to add to the tokens total supply, and to the
 * 	 token treasury account balance.<br/>
 * 	 For a fungible or common token, this is in units of 10<sup>-decimals</sup>.<br/>
 * 	 For example, using USDC, a token with 6 decimal places of precision, to mint 10.5 USDC
 * 	 the <tt>amount</tt> should be set to <tt>10,500,000</tt>.
 * @param metadata Metadata of the created NFT(s).<br/>
 * 	 This value is <b>ONLY</b> for unique tokens such as NFTs and is ignored for other tokens.<br/>
 * 	 There can only be one amount for fungible tokens in a single transaction.
 */
public final class TokenMintTransactionBody {
    /**
     * Protobuf codec for reading and writing in PROTOBUF format.
     */
    public static final Codec<TokenMintTransactionBody> PROTOBUF = new TokenMintTransactionBodyProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<TokenMintTransactionBody> JSON = new TokenMintTransactionBodyJsonCodec();

    /**
     * Default instance with all values set to their defaults.
     */
    @NonNull
    public static final TokenMintTransactionBody DEFAULT =
            newBuilder().build();

    /**
     * The ID of the token ot mint.<br/>
     * This <strong>MUST</strong> be a valid token ID for an non-deleted token.
     */
    @Nullable
    private final TokenID token;

    /**
     * The amount of the mint request.<br/>
     * This is the number of base units to add to the tokens total supply, and to the
     * token treasury account balance.<br/>
     * For a fungible or common token, this is in units of 10<sup>-decimals</sup>.<br/>
     * For example, using USDC, a token with 6 decimal places of precision, to mint 10.5 USDC
     * the <tt>amount</tt> should be set to <tt>10,500,000</tt>.
     */
    private final long amount;

    /**
     * Metadata of the created NFT(s).<br/>
     * This value is <b>ONLY</b> for unique tokens such as NFTs and is ignored for other tokens.<br/>
     * There can only be one amount for fungible tokens in a single transaction.
     */
    @NonNull
    private final List<Bytes> metadata;

    /**
     * Cached result of calling hashCode().
     */
    private int $hashCode = -1;

    /**
     * Cached result of calling protobufSize().
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new TokenMintTransactionBody.
     *
     * @param token The ID of the token ot mint.<br/>
     * 	 This <strong>MUST</strong> be a valid token ID for an non-deleted token.
     * @param amount The amount of the mint request.<br/>
     * 	 This is the number of base units to add to the tokens total supply, and to the
     * 	 token treasury account balance.<br/>
     * 	 For a fungible or common token, this is in units of 10<sup>-decimals</sup>.<br/>
     * 	 For example, using USDC, a token with 6 decimal places of precision, to mint 10.5 USDC
     * 	 the <tt>amount</tt> should be set to <tt>10,500,000</tt>.
     * @param metadata Metadata of the created NFT(s).<br/>
     * 	 This value is <b>ONLY</b> for unique tokens such as NFTs and is ignored for other tokens.<br/>
     * 	 There can only be one amount for fungible tokens in a single transaction.
     */
    public TokenMintTransactionBody(@Nullable final TokenID token, final long amount, @NonNull final List<Bytes> metadata) {
        this(token, amount, metadata, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenMintTransactionBody(@Nullable final TokenID token, final long amount, @NonNull final List<Bytes> metadata, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Null is stored as is and means the token is unset. hasToken, tokenOrElse, tokenOrThrow
        // and ifToken all test for that null.
        this.token = token;
        this.amount = amount;
        // A null list becomes an empty list, so metadata is never null after construction. The
        // list passed in is stored by reference, and the cached size and hash assume it does not
        // change after the first call to either.
        this.metadata = metadata != null ? metadata : Collections.emptyList();
    }

    /**
     * The ID of the token ot mint.<br/>
     * This <strong>MUST</strong> be a valid token ID for an non-deleted token.
     *
     * @return the value of the <tt>token</tt> field
     */
    @Nullable
    public TokenID token() {
        return token;
    }

    /**
     * The amount of the mint request.<br/>
     * This is the number of base units to add to the tokens total supply, and to the
     * token treasury account balance.<br/>
     * For a fungible or common token, this is in units of 10<sup>-decimals</sup>.<br/>
     * For example, using USDC, a token with 6 decimal places of precision, to mint 10.5 USDC
     * the <tt>amount</tt> should be set to <tt>10,500,000</tt>.
     *
     * @return the value of the <tt>amount</tt> field
     */
    public long amount() {
        return amount;
    }

    /**
     * Metadata of the created NFT(s).<br/>
     * This value is <b>ONLY</b> for unique tokens such as NFTs and is ignored for other tokens.<br/>
     * There can only be one amount for fungible tokens in a single transaction.
     *
     * @return the value of the <tt>metadata</tt> field
     */
    @NonNull
    public List<Bytes> metadata() {
        return metadata;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenMintTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the serialized size of this PBJ object. This is needed to write out the size as a header
     * in protobuf serialization.
     *
     * @return The size of the PBJ object.
     */
    public int protobufSize() {
        // -1 marks "not yet computed". The total depends only on the three fields, so it is worked
        // out once. Two threads racing here both compute and store the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenMintTransactionBodySchema.TOKEN, token, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TokenMintTransactionBodySchema.AMOUNT, amount, true);
            _size += ProtoWriterTools.sizeOfBytesList(TokenMintTransactionBodySchema.METADATA, metadata);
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
     * Returns a "hash code" value for this object. This is useful for O(1) Java maps for fast look up.
     *
     * @return The hash code value for this object.
     */
    @Override
    public int hashCode() {
        // -1 also marks "not computed" here. If the mixed hash itself comes out as -1, it is
        // recomputed on every call, but the answer is the same each time.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value is skipped, so an unset or default field adds
            // nothing and equal objects still hash alike. DEFAULT.token is null, so any set token
            // is mixed in.
            if (token != null && !token.equals(DEFAULT.token)) {
                result = 31 * result + token.hashCode();
            }
            // Example: with only amount set to 10,500,000, result becomes 31 * 1 + 10,500,000 =
            // 10,500,031, because Long.hashCode of a non-negative value below 2^31 is the value
            // itself. An amount of 0 matches DEFAULT and adds nothing.
            if (amount != DEFAULT.amount) {
                result = 31 * result + Long.hashCode(amount);
            }
            final List metadataList = metadata;
            if (metadataList != null) {
                // Elements are folded in list order, so the same Bytes in another order give a
                // different hash. An empty list leaves result unchanged.
                for (Object o: metadataList) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        // A null element still multiplies the running value by 31, so its position
                        // in the list affects the hash.
                        result = 31 * result;
                    }
                }
            }
            // The 31-based sum is widened to long and scrambled with shifts and xors so that close
            // sums spread over all bits. The cast below keeps only the low 32 bits.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Return a flag indicating if some <i>other</i> PBJ object is "equal to" this one.
     *
     * @param that An object to compare.
     * @return True if and only if this object is "equal to" the <i>other</i> object.
     */
    @Override
    public boolean equals(final Object that) {
        // This needs an exact class match, not instanceof. The cached hash and size are never
        // compared, so equality does not depend on which methods have been called.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TokenMintTransactionBody thatObj = (TokenMintTransactionBody) that;
        if (token == null && thatObj.token != null) {
            return false;
        }
        if (token != null && !token.equals(thatObj.token)) {
            return false;
        }
        if (amount != thatObj.amount) {
            return false;
        }
        if (metadata == null && thatObj.metadata != null) {
            return false;
        }
        // List.equals compares size and then each element in order, so two lists with equal Bytes
        // are equal whatever List implementation holds them.
        return metadata == null || metadata.equals(thatObj.metadata);
    }

    /**
     * Converts a PBJ object into a human-readable string for logging and debugging.
     *
     * @return The PBJ object in string format.
     */
    @Override
    public String toString() {
        return "TokenMintTransactionBody[" + "token=" + token + ", " + "amount=" + amount + ", " + "metadata="
                + metadata + ']';
    }

    /**
     * Indicates whether the field "token" is <b>set</b>.
     *
     * @return true if the field has been set, otherwise false.
     */
    public boolean hasToken() {
        return token != null;
    }

    /**
     * Access the field "token" <b>or else</b> return a default value.
     *
     * @param defaultValue a value to return if the field has not been set.
     * @return a reference to the field value, or else {@code defaultValue} if the
     * field has not been set.
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultValue) {
        // defaultValue is returned as passed when token is unset. It is not checked for null here.
        return hasToken() ? token : defaultValue;
    }

    /**
     * Access the field "token" <b>or else</b> throw a NullPointerException.
     *
     * @return a reference to the field value
     * @throws NullPointerException if the field has not been set.
     */
    @NonNull
    public TokenID tokenOrThrow() {
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * Conditionally perform an action with the value of the "token" field
     * if and only if it is <b>set</b>.
     *
     * @param ifPresent a consumer that will receive the value of the
     *                     "token" field if, and only if, it is <b>set</b>.
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasToken()) {
            ifPresent.accept(token);
        }
    }

    /**
     * Build a new Builder with has all the values copied from "this" object.
     *
     * @return a new Builder with all the values copied from this object.
     */
    public Builder copyBuilder() {
        // The builder gets the same token and list references. Building it unchanged gives an
        // object equal to this one that shares the same list.
        return new Builder(
                token,
                amount,
                metadata);
    }

    /**
     * Create a new Builder for creating a new instance.
     *
     * @return a new, empty {@code Builder} for constructing new objects.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A class for creating new instances.
     */
    public static final class Builder {
        /**
         * The ID of the token ot mint.<br/>
         * This <strong>MUST</strong> be a valid token ID for an non-deleted token.
         */
        @Nullable
        private TokenID token = null;

        /**
         * The amount of the mint request.<br/>
         * This is the number of base units to add to the tokens total supply, and to the
         * token treasury account balance.<br/>
         * For a fungible or common token, this is in units of 10<sup>-decimals</sup>.<br/>
         * For example, using USDC, a token with 6 decimal places of precision, to mint 10.5 USDC
         * the <tt>amount</tt> should be set to <tt>10,500,000</tt>.
         */
        private long amount = 0L;

        /**
         * Metadata of the created NFT(s).<br/>
         * This value is <b>ONLY</b> for unique tokens such as NFTs and is ignored for other tokens.<br/>
         * There can only be one amount for fungible tokens in a single transaction.
         */
        @NonNull
        private List<Bytes> metadata = Collections.emptyList();

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create an builder pre-initialized with values from a source item.
         *
         * @param token The ID of the token ot mint.<br/>
         * 	 This <strong>MUST</strong> be a valid token ID for an non-deleted token.
         * @param amount The amount of the mint request.<br/>
         * 	 This is the number of base units to add to the tokens total supply, and to the
         * 	 token treasury account balance.<br/>
         * 	 For a fungible or common token, this is in units of 10<sup>-decimals</sup>.<br/>
         * 	 For example, using USDC, a token with 6 decimal places of precision, to mint 10.5 USDC
         * 	 the <tt>amount</tt> should be set to <tt>10,500,000</tt>.
         * @param metadata Metadata of the created NFT(s).<br/>
         * 	 This value is <b>ONLY</b> for unique tokens such as NFTs and is ignored for other tokens.<br/>
         * 	 There can only be one amount for fungible tokens in a single transaction.
         */
        public Builder(
                @Nullable TokenID token,
                long amount,
                @NonNull List<Bytes> metadata) {
            this.token = token;
            this.amount = amount;
            // Same null-to-empty rule as the main constructor, so a builder never hands null
            // metadata to build.
            this.metadata = metadata != null ? metadata : Collections.emptyList();
        }

        /**
         * Build a TokenMintTransactionBody object.
         *
         * @return A new {@code TokenMintTransactionBody} object built from the
         * contents of this {@code Builder}.
         */
        public TokenMintTransactionBody build() {
            // Each call makes a new object from the current values. The builder can be changed and
            // built again, and objects built earlier keep the list reference they were given.
            return new TokenMintTransactionBody(
                token,
                amount,
                metadata);
        }

        /**
         * Set the value for the "token" field.
         *
         * @param token the desired value to set, can be null.
         * @return a reference to this {@code Builder}.
         */
        public Builder token(@Nullable final TokenID token) {
            this.token = token;
            return this;
        }

        /**
         * Set the value for the "token" field.
         *
         * @param builder a partially constructed TokenID Builder, this is what you get when you call {@link TokenID#newBuilder()}
         * @return a reference to this {@code Builder}.
         */
        public Builder token(TokenID.Builder builder) {
            // The nested builder is built at once. Later changes to it do not reach this field. A
            // null builder throws NullPointerException here.
            this.token = builder.build();
            return this;
        }

        /**
         * Set the value for the "amount" field.
         *
         * @param amount the desired value to set.
         * @return a reference to this {@code Builder}.
         */
        public Builder amount(final long amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Set the value for the "metadata" field.
         *
         * @param metadata the desired value to set, must not be null.
         * @return a reference to this {@code Builder}.
         */
        public Builder metadata(@NonNull final List<Bytes> metadata) {
            // Null is accepted despite the annotation and becomes the empty list, matching the
            // constructor.
            this.metadata = metadata != null ? metadata : Collections.emptyList();
            return this;
        }

        /**
         * Set the value for the "metadata" field.
         *
         * @param values the Bytes to put into the list for metadata.
         * @return a reference to this {@code Builder}.
         */
        public Builder metadata(Bytes... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // on any null element. A null array gives the empty list.
            this.metadata = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
