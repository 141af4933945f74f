package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenPauseTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenPauseTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenPauseTransactionBodySchema;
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
 * Pause a token.<br/>
 * <p>
 * If a token is paused all transactions moving that token between accounts are blocked (including minting and burning)
 * This target token must have the `pauseKey` set to perform this transaction.
 *
 * @param token A token ID.<br/>
 * 	 The ID of the token to pause.<br/>
 * 	 This <strong>SHALL</strong> identify a token type.
 */
public final class TokenPauseTransactionBody {
    /**
     * Protobuf codec for reading and writing in PROTOBUF format.
     */
    public static final Codec<TokenPauseTransactionBody> PROTOBUF = new TokenPauseTransactionBodyProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<TokenPauseTransactionBody> JSON = new TokenPauseTransactionBodyJsonCodec();

    /**
     * Default instance with all values set to their defaults.
     */
    @NonNull
    public static final TokenPauseTransactionBody DEFAULT =
            newBuilder().build();

    /**
     * A token ID.<br/>
     * The ID of the token to pause.<br/>
     * This <strong>SHALL</strong> identify a token type.
     */
    @Nullable
    private final TokenID token;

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
     * Create a new TokenPauseTransactionBody.
     *
     * @param token A token ID.<br/>
     * 	 The ID of the token to pause.<br/>
     * 	 This <strong>SHALL</strong> identify a token type.
     */
    public TokenPauseTransactionBody(@Nullable final TokenID token) {
        this(token, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenPauseTransactionBody(@Nullable final TokenID token, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Null is stored as is and means the token is unset. hasToken, the OrElse and OrThrow
        // accessors, ifToken and hashCode all rely on that null.
        this.token = token;
    }

    /**
     * A token ID.<br/>
     * The ID of the token to pause.<br/>
     * This <strong>SHALL</strong> identify a token type.
     *
     * @return the value of the <tt>token</tt> field
     */
    @Nullable
    public TokenID token() {
        return token;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenPauseTransactionBody}.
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
        // -1 marks "not yet computed". With one final field the size never changes, so it is
        // computed once. A racing thread stores the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenPauseTransactionBodySchema.TOKEN, token, TokenID.PROTOBUF);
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
        // -1 doubles as "not computed", so a mixed hash of exactly -1 is recomputed on each call
        // with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.token is null, so an unset token leaves result at 1 and every unset instance
            // shares DEFAULT's hash. Any set token is mixed in.
            if (token != null && !token.equals(DEFAULT.token)) {
                result = 31 * result + token.hashCode();
            }
            // The sum is widened to long and scrambled with shifts and xors so that close values
            // spread over all bits. The cast keeps the low 32 bits.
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
        // This needs an exact class match, not instanceof. Cached values take no part in equality.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TokenPauseTransactionBody thatObj = (TokenPauseTransactionBody) that;
        if (token == null && thatObj.token != null) {
            return false;
        }
        // A null token equals only another null token. Otherwise TokenID.equals decides.
        return token == null || token.equals(thatObj.token);
    }

    /**
     * Converts a PBJ object into a human-readable string for logging and debugging.
     *
     * @return The PBJ object in string format.
     */
    @Override
    public String toString() {
        return "TokenPauseTransactionBody[" + "token=" + token + ']';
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
        // The consumer runs at most once and only when token is set, so a null consumer throws
        // only in that case.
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
        // The builder gets the same token reference. Building it unchanged gives an object equal
        // to this one.
        return new Builder(
                token);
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
         * A token ID.<br/>
         * The ID of the token to pause.<br/>
         * This <strong>SHALL</strong> identify a token type.
         */
        @Nullable
        private TokenID token = null;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create an builder pre-initialized with values from a source item.
         *
         * @param token A token ID.<br/>
         * 	 The ID of the token to pause.<br/>
         * 	 This <strong>SHALL</strong> identify a token type.
         */
        public Builder(@Nullable TokenID token) {
            this.token = token;
        }

        /**
         * Build a TokenPauseTransactionBody object.
         *
         * @return A new {@code TokenPauseTransactionBody} object built from the
         * contents of this {@code Builder}.
         */
        public TokenPauseTransactionBody build() {
            // Each call makes a new object from the current token. The builder may be changed and
            // built again.
            return new TokenPauseTransactionBody(token);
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
            // The nested builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException here.
            this.token = builder.build();
            return this;
        }
    }
}
