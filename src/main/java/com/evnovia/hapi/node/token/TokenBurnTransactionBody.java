package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenBurnTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenBurnTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenBurnTransactionBodySchema;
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
 * Transaction body that burns an amount of fungible tokens and/or a list of
 * non-fungible token serial numbers.
 */
public final class TokenBurnTransactionBody {
    public static final @NonNull Codec<TokenBurnTransactionBody> PROTOBUF = new TokenBurnTransactionBodyProtoCodec();
    public static final @NonNull JsonCodec<TokenBurnTransactionBody> JSON = new TokenBurnTransactionBodyJsonCodec();
    /**
     * DEFAULT has a null token, amount 0 and no serial numbers. hashCode skips any field equal to
     * DEFAULT's.
     */
    public static final @NonNull TokenBurnTransactionBody DEFAULT = newBuilder().build();
    private final @Nullable TokenID token;
    private final long amount;
    private final @NonNull List<Long> serialNumbers;
    /**
     * -1 means "not computed yet". The fields are final, so a racing recompute gives the same
     * value.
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
     * @param token The token to burn.
     * @param amount The amount of fungible tokens to burn.
     * @param serialNumbers Serial numbers of non-fungible tokens to burn; null becomes an empty list.
     */
    public TokenBurnTransactionBody(@Nullable final TokenID token, final long amount, @NonNull final List<Long> serialNumbers) {
        this(token, amount, serialNumbers, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenBurnTransactionBody(@Nullable final TokenID token, final long amount, @NonNull final List<Long> serialNumbers, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.token = token;
        this.amount = amount;
        // The list is kept by reference, not copied; changing it after construction leaves the
        // cached size and hash stale. Null becomes an empty list.
        this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
    }

    // Model Object Methods
    /**
     * Gets the token field.
     */
    public @Nullable TokenID token() {
        return token;
    }

    /**
     * Gets the amount field.
     */
    public long amount() {
        return amount;
    }

    /**
     * Gets the serialNumbers field.
     */
    public @NonNull List<Long> serialNumbers() {
        return serialNumbers;
    }

    // Standard Helper Methods
    // Computes the protobuf-encoded size once and caches it.
    /**
     * Gets the unknown fields from parsing this {@code TokenBurnTransactionBody}.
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
            _size += ProtoWriterTools.sizeOfMessage(TokenBurnTransactionBodySchema.TOKEN, token, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TokenBurnTransactionBodySchema.AMOUNT, amount, true);
            _size += ProtoWriterTools.sizeOfLongList(TokenBurnTransactionBodySchema.SERIAL_NUMBERS, serialNumbers);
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
        final TokenBurnTransactionBody thatObj = (TokenBurnTransactionBody) that;
        if (this.token == null && thatObj.token != null) {
            return false;
        }
        if (this.token != null && !this.token.equals(thatObj.token)) {
            return false;
        }
        if (this.amount != thatObj.amount) {
            return false;
        }
        if (this.serialNumbers == null && thatObj.serialNumbers != null) {
            return false;
        }
        if (this.serialNumbers != null && !this.serialNumbers.equals(thatObj.serialNumbers)) {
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
            if (token != null && !token.equals(DEFAULT.token)) {
                result = 31 * result + token.hashCode();
            }
            // An amount of 0 adds nothing to the hash but still counts in equals. Long.hashCode
            // folds the high half into the low half. Example: no token, amount 5 and serials [7]
            // give result 31*1+5 = 36, then 31*36+7 = 1123.
            if (amount != DEFAULT.amount) {
                result = 31 * result + ((Long) amount).hashCode();
            }
            if (serialNumbers != null) {
                for (final Object value : serialNumbers) {
                    if (value != null) {
                        result = 31 * result + value.hashCode();
                    } else {
                        // A null serial still multiplies by 31, so position matters.
                        result = 31 * result;
                    }
                }
            }
            // Mix the bits of the combined field hash
            long hashCode = result;
            // The mixing works in 64 bits and the cast keeps the low 32.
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
        final StringBuilder sb = new StringBuilder("TokenBurnTransactionBody[");
        sb.append("token=").append(token).append(", ");
        sb.append("amount=").append(amount).append(", ");
        // DEFAULT prints as TokenBurnTransactionBody[token=null, amount=0, serialNumbers=[]].
        sb.append("serialNumbers=").append(serialNumbers).append("]");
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
            ifPresent.accept(token);
        }
    }

    public Builder copyBuilder() {
        // The builder shares this object's serial number list.
        return new Builder(token, amount, serialNumbers);
    }

    public static Builder newBuilder() {
        return new Builder();
    }



    /**
     * Builder class
     */
    public static final class Builder {
        private @Nullable TokenID token = null;
        /**
         * These starting values match DEFAULT, so newBuilder().build() equals DEFAULT.
         */
        private long amount = 0L;
        private @NonNull List<Long> serialNumbers = Collections.emptyList();

        public Builder() {
        }

        public Builder(final @Nullable TokenID token, final long amount, final @NonNull List<Long> serialNumbers) {
            this.token = token;
            this.amount = amount;
            this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
        }

        public TokenBurnTransactionBody build() {
            return new TokenBurnTransactionBody(token, amount, serialNumbers);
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

        public Builder amount(final long value) {
            amount = value;
            return this;
        }

        public Builder serialNumbers(final @NonNull List<Long> value) {
            serialNumbers = value != null ? value : Collections.emptyList();
            return this;
        }

        public Builder serialNumbers(final @NonNull Long... value) {
            // List.of returns an unmodifiable list and throws NullPointerException on a null
            // element. Only a null array becomes empty.
            serialNumbers = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }
    }
}
