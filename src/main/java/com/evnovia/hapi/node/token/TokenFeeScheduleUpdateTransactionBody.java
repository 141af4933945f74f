package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenFeeScheduleUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenFeeScheduleUpdateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenFeeScheduleUpdateTransactionBodySchema;
import com.evnovia.hapi.node.transaction.CustomFee;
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
 * Allows an operator to manage the custom fee schedule on a
 * token.     Any existing fees on the token are replaced with the fees     provided in this transaction.
 */
public final class TokenFeeScheduleUpdateTransactionBody {
    /**
     * Shared {@link Codec} for parsing and writing for protobuf format
     */
    public static final Codec<TokenFeeScheduleUpdateTransactionBody> PROTOBUF = new TokenFeeScheduleUpdateTransactionBodyProtoCodec();

    /**
     * Shared {@link JsonCodec} for parsing and writing for json format
     */
    public static final JsonCodec<TokenFeeScheduleUpdateTransactionBody> JSON = new TokenFeeScheduleUpdateTransactionBodyJsonCodec();

    /**
     * Default instance of TokenFeeScheduleUpdateTransactionBody */
    public static final TokenFeeScheduleUpdateTransactionBody DEFAULT = newBuilder().build();

    /** The token to be updated with a new custom fee schedule. */
    @Nullable
    private final TokenID tokenId;
    /** The list of custom fees to be assigned to this token. */
    @NonNull
    private final List<CustomFee> customFees;

    /**
     * -1 marks "not yet computed". A real hash of -1 is never cached and is recomputed on each
     * call, which is slower but still correct.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /** Creates an instance; a null fee list becomes an empty list */
    public TokenFeeScheduleUpdateTransactionBody(TokenID tokenId, List<CustomFee> customFees) {
        this(tokenId, customFees, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenFeeScheduleUpdateTransactionBody(TokenID tokenId, List<CustomFee> customFees, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.tokenId = tokenId;
        // The fee list is kept by reference and is not copied. It must stay unchanged after
        // construction, because protobufSize() and hashCode() cache values derived from it. A null
        // list becomes empty.
        this.customFees = customFees == null ? Collections.emptyList() : customFees;
    }

    public TokenID tokenId() {
        return tokenId;
    }

    public List<CustomFee> customFees() {
        return customFees;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenFeeScheduleUpdateTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /** Returns the protobuf encoded size of this object */
    public int protobufSize() {
        // The size is cached after the first call. It covers the token field plus every fee entry
        // in the list.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenFeeScheduleUpdateTransactionBodySchema.TOKEN_ID, tokenId, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(TokenFeeScheduleUpdateTransactionBodySchema.CUSTOM_FEES, customFees, CustomFee.PROTOBUF);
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

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.tokenId is null, so an unset token leaves result at 1 and any set token is
            // mixed in.
            if ((tokenId != null) && !tokenId.equals(DEFAULT.tokenId)) result = 31 * result + tokenId.hashCode();
            if (customFees != null) {
                for (var value : customFees) {
                    // A null fee still shifts the running value by a factor of 31, so [null, f]
                    // and [f] hash differently.
                    if (value != null) result = 31 * result + value.hashCode();
                    else result = 31 * result;
                }
            }
            // The value is widened to long so the shift-and-mix steps keep the high bits until the
            // cast back to int. For a body with no token and no fees, the first step turns 1 into
            // 1073741825.
            long l = result;
            l += (l << 30);
            l ^= (l >>> 27);
            l += (l << 16);
            l ^= (l >>> 20);
            l += (l << 5);
            l ^= (l >>> 18);
            l += (l << 10);
            l ^= (l >>> 24);
            l += (l << 30);
            $hashCode = (int) l;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        } else {
            var thatObj = (TokenFeeScheduleUpdateTransactionBody) that;
            if (tokenId == null && thatObj.tokenId != null) {
                return false;
            }
            else if (tokenId != null && !tokenId.equals(thatObj.tokenId)) {
                return false;
            }
            // Fee lists compare element by element in order, so the same fees in a different order
            // make two bodies unequal.
            if (customFees == null && thatObj.customFees != null) {
                return false;
            }
            else if (customFees != null && !customFees.equals(thatObj.customFees)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String toString() {
        return "TokenFeeScheduleUpdateTransactionBody[" +
                "tokenId=" + tokenId + ", " +
                "customFees=" + customFees + ']';
    }

    /** Returns true if the field {@code tokenId} has been set */
    public boolean hasTokenId() {
        return tokenId != null;
    }

    /** Returns the value of the {@code tokenId} field if it has been set, otherwise returns {@code defaultValue} */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // The fallback is returned only when tokenId is null. A set token is returned even if it
        // equals the fallback.
        return hasTokenId() ? tokenId : defaultValue;
    }

    /** Returns the value of the {@code tokenId} field if it has been set, otherwise throws {@link NullPointerException} */
    @NonNull
    public TokenID tokenIdOrThrow() {
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    /**
     * Call this method if you want to do something when the {@code tokenId} field is set.
     * For example:
     * <code>
     * protobufObject.ifTokenId(value -> doSomething(value));
     * </code>
     * @param ifPresent The consumer to call if the field is present. The {@link TokenID} is passed in.
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasTokenId()) {
            ifPresent.accept(tokenId);
        }
    }

    /** Convert an object of type TokenFeeScheduleUpdateTransactionBody to the builder. */
    public Builder copyBuilder() {
        // The builder shares this instance's fee list reference. Any body built from it holds the
        // same list.
        return new Builder(tokenId,customFees);
    }

    /** Return a builder initialized to default values. */
    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Builder class for TokenFeeScheduleUpdateTransactionBody. */
    public static final class Builder {
        /** The token to be updated with a new custom fee schedule. */
        @Nullable
        private TokenID tokenId = null;
        /** The list of custom fees to be assigned to this token. */
        @NonNull
        private List<CustomFee> customFees = Collections.emptyList();


        /** Default constructor */
        public Builder() { }
        public Builder(final TokenID tokenId, final List<CustomFee> customFees) {
            this.tokenId = tokenId;
            this.customFees = customFees == null ? Collections.emptyList() : customFees;
        }

        /** Return a TokenFeeScheduleUpdateTransactionBody built from this builder */
        public TokenFeeScheduleUpdateTransactionBody build() {
            return new TokenFeeScheduleUpdateTransactionBody(tokenId, customFees);
        }

        /** The token to be updated with a new custom fee schedule. */
        public Builder tokenId(@Nullable final TokenID tokenId) {
            this.tokenId = tokenId;
            return this;
        }

        /** The token to be updated with a new custom fee schedule. */
        public Builder tokenId(final TokenID.Builder builder) {
            // The builder is built immediately, so later edits to it have no effect here. A null
            // builder throws NullPointerException.
            this.tokenId = builder.build();
            return this;
        }
        /** The list of custom fees to be assigned to this token. */
        public Builder customFees(@NonNull final List<CustomFee> customFees) {
            // Null is replaced by an empty list, despite the non-null annotation.
            this.customFees = customFees != null ? customFees : Collections.emptyList();
            return this;
        }
        public Builder customFees(final CustomFee... customFees) {
            // List.of copies the array and rejects null entries with NullPointerException. A null
            // array or no arguments gives an empty list.
            this.customFees = customFees == null ? Collections.emptyList() : List.of(customFees);
            return this;
        }

    }
}
