package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenDeleteTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenDeleteTransactionBodySchema;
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
 * Transaction body that marks a token as deleted.
 */
public final class TokenDeleteTransactionBody {
    public static final @NonNull Codec<TokenDeleteTransactionBody> PROTOBUF = new TokenDeleteTransactionBodyProtoCodec();
    public static final @NonNull JsonCodec<TokenDeleteTransactionBody> JSON = new TokenDeleteTransactionBodyJsonCodec();
    /**
     * DEFAULT has a null token, and hashCode compares against it.
     */
    public static final @NonNull TokenDeleteTransactionBody DEFAULT = newBuilder().build();
    private final @Nullable TokenID token;
    /**
     * Both caches use -1 as "not computed yet". The token field is final, so threads racing here
     * only repeat the same work, and a hash that mixes to exactly -1 is recomputed on each call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * The public constructor for this class.
     * @param token The token to be marked deleted.
     */
    public TokenDeleteTransactionBody(@Nullable final TokenID token) {
        this(token, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenDeleteTransactionBody(@Nullable final TokenID token, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.token = token;
    }

    // Model Object Methods
    /**
     * Gets the token field.
     */
    public @Nullable TokenID token() {
        return token;
    }

    // Standard Helper Methods
    // Computes the protobuf-encoded size once and caches it.
    /**
     * Gets the unknown fields from parsing this {@code TokenDeleteTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenDeleteTransactionBodySchema.TOKEN, token, TokenID.PROTOBUF);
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
     * Override for equals.
     */
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TokenDeleteTransactionBody thatObj = (TokenDeleteTransactionBody) that;
        if (this.token == null && thatObj.token != null) {
            return false;
        }
        if (this.token != null && !this.token.equals(thatObj.token)) {
            return false;
        }
        return true;
    }

    /**
     * Override for hashcode.
     */
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A token equal to DEFAULT's adds nothing, and a null token leaves result at 1 before
            // mixing.
            if (token != null && !token.equals(DEFAULT.token)) {
                result = 31 * result + token.hashCode();
            }
            // Mix the bits of the combined field hash
            long hashCode = result;
            // The mixing runs in 64 bits so the left shifts keep high bits for the right shifts to
            // fold back down. The cast keeps only the low 32 bits.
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
     * Returns a pretty string representation of this object.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder("TokenDeleteTransactionBody[");
        // StringBuilder prints a null token as "null", so DEFAULT prints as
        // TokenDeleteTransactionBody[token=null].
        sb.append("token=").append(token).append("]");
        return sb.toString();
    }

    /**
     * Indicates whether the "token" field is set.
     */
    public boolean hasToken() {
        return token != null;
    }
    /**
     * Gets the "token" field, or the given default value if it is not set.
     */
    public @NonNull TokenID tokenOrElse(@NonNull final TokenID defaultValue) {
        // Returns defaultValue as given whenever token is unset.
        return hasToken() ? token : defaultValue;
    }
    /**
     * Gets the "token" field, throwing if it is not set.
     */
    public @NonNull TokenID tokenOrThrow() {
        // Throws NullPointerException with this message when token is unset.
        return Objects.requireNonNull(token, "Field token is null");
    }
    /**
     * Convenience method, if "token" field is set then the provided consumer will executed with it as a parameter.
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasToken()) {
            // The consumer is never called when token is null.
            ifPresent.accept(token);
        }
    }

    public Builder copyBuilder() {
        return new Builder(token);
    }

    public static Builder newBuilder() {
        return new Builder();
    }



    /**
     * Builder class
     */
    public static final class Builder {
        private @Nullable TokenID token = null;

        public Builder() {
        }

        public Builder(final @Nullable TokenID token) {
            this.token = token;
        }

        public TokenDeleteTransactionBody build() {
            return new TokenDeleteTransactionBody(token);
        }

        public Builder token(final @Nullable TokenID value) {
            token = value;
            return this;
        }

        public Builder token(final @NonNull TokenID.Builder value) {
            // A null builder throws NullPointerException here.
            token = value.build();
            return this;
        }
    }
}
