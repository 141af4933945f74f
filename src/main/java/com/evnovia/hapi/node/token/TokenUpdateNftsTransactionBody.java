package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenUpdateNftsTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenUpdateNftsTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenUpdateNftsTransactionBodySchema;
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
 * <p>
 * Updates metadata for one or more non-fungible/unique tokens (NFTs).
 */
public final class TokenUpdateNftsTransactionBody {
    /**
     * A compile-time constant {@link Codec} for aspects of the {@link TokenUpdateNftsTransactionBody} model
     * object that are serialized to and deserialized from the protobuf binary format.
     */
    public static final Codec<TokenUpdateNftsTransactionBody> PROTOBUF =
            new TokenUpdateNftsTransactionBodyProtoCodec();
    /**
     * A compile-time constant {@link JsonCodec} for aspects of the {@link TokenUpdateNftsTransactionBody} model
     * object that are serialized to and deserialized from JSON.
     */
    public static final JsonCodec<TokenUpdateNftsTransactionBody> JSON =
            new TokenUpdateNftsTransactionBodyJsonCodec();
    /**
     * A compile-time constant for the default value.
     */
    public static final TokenUpdateNftsTransactionBody DEFAULT =
            newBuilder().build();

    /**
     * <p>
     * A token id.<br/>
     * This identifies the token type to which the NFTs being updated belong.
     * </p>
     */
    @Nullable
    private final TokenID token;
    /**
     * <p>
     * A list of serial numbers.<br/>
     * These serial numbers identify the specific NFTs to be updated.
     * </p>
     *
     */
    @NonNull
    private final List<Long> serialNumbers;
    /**
     * <p>
     * NFT metadata.<br/>
     * A metadata value to apply to all identified NFTs.
     * </p>
     */
    @Nullable
    private final Bytes metadata;

    /**
     * The cached result of calling {@link #hashCode()}.
     */
    private int $hashCode = -1;
    /**
     * The cached result of calling {@link #protobufSize()}.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a finalized, immutable TokenUpdateNftsTransactionBody object. This is an advanced API
     * and should <b>not be used</b> unless you are familiar with the internals of the PBJ code generator. Normally,
     * developers will use {@link #newBuilder()} instead. If you choose to create an object using this method, the
     * input objects become owned by this record and <b>must not be modified</b> thereafter.
     *
     * @param token
     * An instance of type {@link TokenID}.
     * @param serialNumbers
     * An instance of type {@link List<Long>}.
     * @param metadata
     * An instance of type {@link Bytes}.
     */
    public TokenUpdateNftsTransactionBody(
            final TokenID token,
            final List<Long> serialNumbers,
            final Bytes metadata) {
        this(token, serialNumbers, metadata, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenUpdateNftsTransactionBody(
            final TokenID token,
            final List<Long> serialNumbers,
            final Bytes metadata,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.token = token;
        // A null list becomes an empty list, so serialNumbers is never null after construction. A
        // non-null list is kept by reference and must not change afterwards, since the size and
        // hash below are cached from it.
        this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
        this.metadata = metadata;
    }

    /**
     * Gets the {@link TokenID} token field.
     *
     * @return the value or null if not set.
     */
    public TokenID token() {
        return token;
    }

    /**
     * Gets the {@link List<Long>} serialNumbers field.
     *
     * @return the value, an empty list if not set.
     */
    public List<Long> serialNumbers() {
        return serialNumbers;
    }

    /**
     * Gets the {@link Bytes} metadata field.
     *
     * @return the value or null if not set.
     */
    public Bytes metadata() {
        return metadata;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenUpdateNftsTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Calculates the size of the object when serialized to protobuf binary format.
     *
     * @return The size of the object when serialized to protobuf binary format.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenUpdateNftsTransactionBodySchema.TOKEN, token, TokenID.PROTOBUF);
            // The list is read once here and the total cached. Changing the list afterwards would
            // leave protobufSize reporting the old size.
            _size += ProtoWriterTools.sizeOfLongList(TokenUpdateNftsTransactionBodySchema.SERIAL_NUMBERS, serialNumbers);
            _size += ProtoWriterTools.sizeOfOptionalBytes(TokenUpdateNftsTransactionBodySchema.METADATA, metadata);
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
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // -1 doubles as the "not computed" marker. A final hash of -1 is recomputed on each call,
        // with the same result.
        if ($hashCode == -1) {
            // First non-zero result
            int result = 1;
            // DEFAULT.token is null, so any set token contributes to the hash.
            if (token != null && !token.equals(DEFAULT.token)) {
                result = 31 * result + token.hashCode();
            }
            // Elements are folded in list order, so [1, 2] and [2, 1] hash differently. An empty
            // list adds nothing. With no token or metadata and serials [5], result is 31 * 1 + 5 =
            // 36.
            if (serialNumbers != null) {
                for (final Long element : serialNumbers) {
                    if (element != null) {
                        result = 31 * result + element.hashCode();
                    } else {
                        // A null element is folded in like a value hashing to 0. Long 0 also
                        // hashes to 0, so [null] and [0] hash alike while equals still tells them
                        // apart.
                        result = 31 * result;
                    }
                }
            }
            // DEFAULT.metadata is null, so any set metadata contributes, including empty bytes.
            if (metadata != null && !metadata.equals(DEFAULT.metadata)) {
                result = 31 * result + (metadata == null ? 0 : metadata.hashCode());
            }
      		// Jenkins-style bit mixing to spread the hash bits well.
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
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final TokenUpdateNftsTransactionBody thatObj = (TokenUpdateNftsTransactionBody) that;
        if (this.token == null && thatObj.token != null) return false;
        if (this.token != null && !this.token.equals(thatObj.token)) return false;
        if (this.serialNumbers == null && thatObj.serialNumbers != null) return false;
        // List.equals compares size and elements in order, so order and duplicates both matter.
        if (this.serialNumbers != null && !this.serialNumbers.equals(thatObj.serialNumbers)) return false;
        if (this.metadata == null && thatObj.metadata != null) return false;
        // Both metadata null counts as equal. Otherwise Bytes.equals decides.
        return this.metadata == null || this.metadata.equals(thatObj.metadata);
    }

    /**
     * Converts the object into a readable string. This string is verbose, containing full details of the object. It
     * is not intended for production logging use cases.
     *
     * @return A human-readable string containing the details of the object.
     */
    @Override
    public String toString() {
        // The list prints in order via its own toString, and unset token or metadata prints as
        // "null".
        return "TokenUpdateNftsTransactionBody[" + "token=" + token + ", "
             + "serialNumbers=" + serialNumbers + ", "
             + "metadata=" + metadata + ']';
    }

    /**
     * Gets a value indicating if the {@link #token} property is set.
     *
     * @return true if the property is set in the object.
     */
    public boolean hasToken() {
        return token != null;
    }

    /**
     * Fetches the {@link TokenID} token property. If not set, the default but non-null value is returned.
     *
     * @param defaultValue A non-null value to return if the field has not been set.
     * @return the value or the default non-null value provided if the field is not set.
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultValue) {
        return hasToken() ? token : defaultValue;
    }

    /**
     * Fetches the {@link TokenID} token property. If not set, an exception is thrown.
     *
     * @return the value of this field, if set
     */
    @NonNull
    public TokenID tokenOrThrow() {
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * If the field is set, calls the consumer on the field value
     *
     * @param ifPresent The consumer which will be called if the field is present.
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasToken()) ifPresent.accept(token);
    }

    /**
     * Gets a value indicating if the {@link #metadata} property is set.
     *
     * @return true if the property is set in the object.
     */
    public boolean hasMetadata() {
        return metadata != null;
    }

    /**
     * Fetches the {@link Bytes} metadata property. If not set, the default but non-null value is returned.
     *
     * @param defaultValue A non-null value to return if the field has not been set.
     * @return the value or the default non-null value provided if the field is not set.
     */
    public Bytes metadataOrElse(@NonNull final Bytes defaultValue) {
        // defaultValue is not checked and comes back as passed, including null.
        return hasMetadata() ? metadata : defaultValue;
    }

    /**
     * Fetches the {@link Bytes} metadata property. If not set, an exception is thrown.
     *
     * @return the value of this field, if set
     */
    @NonNull
    public Bytes metadataOrThrow() {
        // Throws NullPointerException with this message when metadata is unset.
        return Objects.requireNonNull(metadata, "Field metadata is null");
    }

    /**
     * If the field is set, calls the consumer on the field value
     *
     * @param ifPresent The consumer which will be called if the field is present.
     */
    public void ifMetadata(@NonNull final Consumer<Bytes> ifPresent) {
        // The consumer is skipped when metadata is unset, so a null consumer fails only when
        // metadata is present.
        if (hasMetadata()) ifPresent.accept(metadata);
    }

    /**
     * Returns a builder populated with the field values from this object.
     *
     * @return A builder populated with the fields in this object.
     */
    public Builder copyBuilder() {
        // The builder receives the same list instance. Its setters replace the list rather than
        // change it, so this object's list stays as it was.
        return new Builder(
                token,
                serialNumbers,
                metadata);
    }

    /**
     * Returns a new builder to configure a new object.
     *
     * @return a builder to construct a new object
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Configures and creates a new immutable instance of the message type represented by this PBJ object.
     */
    public static final class Builder {

        /**
         * <p>
         * A token id.<br/>
         * This identifies the token type to which the NFTs being updated belong.
         * </p>
         */
        @Nullable
        private TokenID token = null;
        /**
         * <p>
         * A list of serial numbers.<br/>
         * These serial numbers identify the specific NFTs to be updated.
         * </p>
         *
         */
        @NonNull
        private List<Long> serialNumbers = Collections.emptyList();
        /**
         * <p>
         * NFT metadata.<br/>
         * A metadata value to apply to all identified NFTs.
         * </p>
         */
        @Nullable
        private Bytes metadata = null;

        /**
         * Create a brand-new builder.
         */
        public Builder() {
        }
        /**
         * Create a new builder initialized with the given field values.
         *
         */
        public Builder(
            final TokenID token,
            final List<Long> serialNumbers,
            final Bytes metadata) {
            this.token = token;
            // Same null-to-empty rule as the outer constructor, so the builder's list is never
            // null either.
            this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
            this.metadata = metadata;
        }

        /**
         * Build a new, immutable, instance of the message type represented by this builder.
         *
         * @return A new Evnovia message instance with fields copied from this builder.
         */
        public TokenUpdateNftsTransactionBody build() {
            // Passes the list reference through with no copy, so the built object and this builder
            // share it.
            return new TokenUpdateNftsTransactionBody(token, serialNumbers, metadata);
        }

        /**
         * Sets the token value. Passing null leaves the field unset.
         *
         * @return this builder
         */
        public Builder token(@Nullable final TokenID token) {
            this.token = token;
            return this;
        }
        /**
         * Sets the token value.
         *
         * @return this builder
         */
        public Builder token(TokenID.Builder builder) {
            this.token = builder.build();
            return this;
        }

        /**
         * Sets the serialNumbers value. Passing null resets it to an empty list.
         *
         * @return this builder
         */
        public Builder serialNumbers(@NonNull final List<Long> serialNumbers) {
            // Kept by reference with no copy, and null elements are accepted as they stand. The
            // caller must leave the list unchanged once it is built into an object.
            this.serialNumbers = serialNumbers != null ? serialNumbers : Collections.emptyList();
            return this;
        }
        /**
         * Sets the serialNumbers value.
         *
         * @return this builder
         */
        public Builder serialNumbers(Long... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null. A call with no arguments gives an empty list.
            this.serialNumbers = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Sets the metadata value. Passing null leaves the field unset.
         *
         * @return this builder
         */
        public Builder metadata(@Nullable final Bytes metadata) {
            this.metadata = metadata;
            return this;
        }
    }
}
