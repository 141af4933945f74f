package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenUnpauseTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenUnpauseTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenUnpauseTransactionBodySchema;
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
 * Transaction body to unpause a previously paused token.
 */
public final class TokenUnpauseTransactionBody {
    /**
     * A compile-time constant {@link Codec} for aspects of the {@link TokenUnpauseTransactionBody} model
     * object that are serialized to and deserialized from the protobuf binary format.
     */
    public static final Codec<TokenUnpauseTransactionBody> PROTOBUF =
            new TokenUnpauseTransactionBodyProtoCodec();
    /**
     * A compile-time constant {@link JsonCodec} for aspects of the {@link TokenUnpauseTransactionBody} model
     * object that are serialized to and deserialized from JSON.
     */
    public static final JsonCodec<TokenUnpauseTransactionBody> JSON =
            new TokenUnpauseTransactionBodyJsonCodec();
    /**
     * A compile-time constant for the default value.
     */
    public static final TokenUnpauseTransactionBody DEFAULT =
            newBuilder().build();

    /**
     * <p>
     * A token id.<br/>
     * The unique identifier for the token.
     * </p>
     */
    @Nullable
    private final TokenID token;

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
     * Create a finalized, immutable TokenUnpauseTransactionBody object. This is an advanced API
     * and should <b>not be used</b> unless you are familiar with the internals of the PBJ code generator. Normally,
     * developers will use {@link #newBuilder()} instead. If you choose to create an object using this method, the
     * input objects become owned by this record and <b>must not be modified</b> thereafter.
     *
     * @param token
     * An instance of type {@link TokenID}.
     */
    public TokenUnpauseTransactionBody(final TokenID token) {
        this(token, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenUnpauseTransactionBody(final TokenID token, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Stored as given. A null token is the unset state, and new
        // TokenUnpauseTransactionBody(null) equals DEFAULT.
        this.token = token;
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
     * Gets the unknown fields from parsing this {@code TokenUnpauseTransactionBody}.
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
        // -1 marks an uncomputed size. The single field is final, so the first computed value
        // holds for the life of the object.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenUnpauseTransactionBodySchema.TOKEN, token, TokenID.PROTOBUF);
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
        // A mixed hash of exactly -1 cannot be cached and is recomputed on each call. The value
        // returned is still stable.
        if ($hashCode == -1) {
            // First non-zero result
            int result = 1;
            // DEFAULT.token is null, so every set token is folded in. With no token, result stays
            // 1 and the hash equals DEFAULT's.
            if (token != null && !token.equals(DEFAULT.token)) {
                result = 31 * result + token.hashCode();
            }
      		// Jenkins-style bit mixing to spread the hash bits well.
      		long hashCode = result;
      		// Long arithmetic keeps shifted bits until the final int cast takes the low 32.
      		// Starting from result 1, this step gives 1,073,741,825.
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
        // Equality is limited to this exact class. null and other types give false.
        if (that == null || this.getClass() != that.getClass()) return false;
        final TokenUnpauseTransactionBody thatObj = (TokenUnpauseTransactionBody) that;
        // Unset on this side and set on the other is unequal. Otherwise null here means both are
        // unset and equal, and a set token defers to TokenID.equals.
        return this.token == null && thatObj.token != null ? false
             : this.token == null || this.token.equals(thatObj.token);
    }

    /**
     * Converts the object into a readable string. This string is verbose, containing full details of the object. It
     * is not intended for production logging use cases.
     *
     * @return A human-readable string containing the details of the object.
     */
    @Override
    public String toString() {
        // An unset token prints as "token=null".
        return "TokenUnpauseTransactionBody[" + "token=" + token + ']';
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
        // defaultValue is returned as passed, including null.
        return hasToken() ? token : defaultValue;
    }

    /**
     * Fetches the {@link TokenID} token property. If not set, an exception is thrown.
     *
     * @return the value of this field, if set
     */
    @NonNull
    public TokenID tokenOrThrow() {
        // Unset token raises NullPointerException carrying "Field token is null".
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * If the field is set, calls the consumer on the field value
     *
     * @param ifPresent The consumer which will be called if the field is present.
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        // The consumer is not called for an unset token, so a null consumer only fails when a
        // token is present.
        if (hasToken()) ifPresent.accept(token);
    }

    /**
     * Returns a builder populated with the field values from this object.
     *
     * @return A builder populated with the fields in this object.
     */
    public Builder copyBuilder() {
        // Shares the token reference with the new builder.
        return new Builder(
                token);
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
         * The unique identifier for the token.
         * </p>
         */
        @Nullable
        private TokenID token = null;

        /**
         * Create a brand-new builder.
         */
        public Builder() {
        }
        /**
         * Create a new builder initialized with the given field values.
         *
         */
        public Builder(final TokenID token) {
            this.token = token;
        }

        /**
         * Build a new, immutable, instance of the message type represented by this builder.
         *
         * @return A new Evnovia message instance with fields copied from this builder.
         */
        public TokenUnpauseTransactionBody build() {
            // The builder keeps its state after build, so it can be reused.
            return new TokenUnpauseTransactionBody(token);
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
            // Calls build on the passed builder now. A null builder throws NullPointerException.
            this.token = builder.build();
            return this;
        }

    }
}
