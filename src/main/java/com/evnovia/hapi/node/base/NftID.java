package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.NftIDJsonCodec;
import com.evnovia.hapi.node.base.codec.NftIDProtoCodec;
import com.evnovia.hapi.node.base.schema.NftIDSchema;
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
 * Two non-fungible tokens are equal if they share a token ID AND a serial number.
 * @param tokenId A token ID referencing the non-fungible asset (NFT).
 * @param serialNumber A non-fungible token's (NFT's) serial number.
 */
public final class NftID {
    /** {@link Codec} for reading and writing in PROTOBUF format */
    public static final Codec<NftID> PROTOBUF = new NftIDProtoCodec();

    /** {@link JsonCodec} for reading and writing in JSON format */
    public static final JsonCodec<NftID> JSON = new NftIDJsonCodec();

    /** Default instance */
    public static final NftID DEFAULT = newBuilder().build();

    /**
     * A token ID referencing the non-fungible asset (NFT).
     */
    @Nullable
    private final TokenID tokenId;
    /**
     * A non-fungible token's (NFT's) serial number.
     */
    private final long serialNumber;
    /** Holds the cached value for the hashCode method */
    private int $hashCode = -1;
    /** Holds the cached value for the protobufEncodedSize method */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Neither field is validated. tokenId may be null, meaning unset, and serialNumber may be any
     * long, including zero or a negative value.
     */
    public NftID(
        final TokenID tokenId,
        final long serialNumber) {
        this(tokenId, serialNumber, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public NftID(
        final TokenID tokenId,
        final long serialNumber,
        @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.tokenId = tokenId;
        this.serialNumber = serialNumber;
    }

    /**
     * A token ID referencing the non-fungible asset (NFT).
     *
     * @return value of tokenId
     */
    public TokenID tokenId() {
        return tokenId;
    }

    /**
     * A non-fungible token's (NFT's) serial number.
     *
     * @return value of serialNumber
     */
    public long serialNumber() {
        return serialNumber;
    }

    /**
     * Gets the unknown fields from parsing this {@code NftID}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * The size of this object if it were to be written in PROTOBUF format.
     *
     * @return PROTOBUF encoded size
     */
    public int protobufSize() {
        // -1 marks "not computed". Both fields are final, so the size cannot change after the
        // first call.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(NftIDSchema.TOKEN_ID, tokenId, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(NftIDSchema.SERIAL_NUMBER, serialNumber, true);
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
     * Override for hashCode method.
     *
     * @return a hash code for this object.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its default adds nothing to the hash. For example, no tokenId and
            // serial 5 gives result 31 * 1 + 5 = 36 before mixing. Serial 0 with no tokenId leaves
            // result at 1, the same as DEFAULT, which equals() also treats as equal.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) result = 31*result + tokenId.hashCode();
            // Long.hashCode folds the high 32 bits into the low ones. Serial 4294967296 (2^32)
            // therefore contributes 1, the same as serial 1, while equals still tells the two
            // apart.
            if (serialNumber != DEFAULT.serialNumber) result = 31*result + Long.hashCode(serialNumber);
            // spread the bits of the result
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
     * Override for equals method
     *
     * @param that object to compare "this" instance with
     * @return true if and only if "this" and "that" are equal, otherwise false
     */
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        } else {
            final NftID thatObj = (NftID) that;
            // From this side, a null tokenId equals only another null tokenId. Two such NftIDs are
            // then equal exactly when their serial numbers match.
            if ((this.tokenId == null && thatObj.tokenId != null)) return false;
            if (this.tokenId != null && !this.tokenId.equals(thatObj.tokenId)) return false;
            if (this.serialNumber != thatObj.serialNumber) return false;
        }
        return true;
    }

    /**
     * Override for toString method to print the contents of this instance.
     *
     * @return a String representation of the this instance.
     */
    @Override
    public String toString() {
        return "NftID[tokenId=" + tokenId + ", serialNumber=" + serialNumber + "]";
    }

    /**
     * Getter for the field {@link NftID#tokenId}
     *
     * @return <code>true</code> if and only if there is a non-null
     * value present within the field tokenId.
     */
    public boolean hasTokenId() {
        return tokenId != null;
    }

    /**
     * Getter for the field {@link NftID#tokenId}
     *
     * @param defaultValue the value to provide when there is no {@link TokenID} present within the field tokenId.
     * @return value of the tokenId field if present, otherwise <code>defaultValue</code>.
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // The default is returned only when tokenId is null. The default itself is not checked for
        // null.
        return hasTokenId() ? tokenId : defaultValue;
    }

    /**
     * Getter for the field {@link NftID#tokenId}
     *
     * @throws NullPointerException if the field value was {@code null} or unset.
     * @return value of the tokenId field if present.
     */
    @NonNull
    public TokenID tokenIdOrThrow() {
        // This throws NullPointerException whenever tokenId was never set, including on DEFAULT.
        return Objects.requireNonNull(tokenId,  "Field tokenId is null");
    }

    /**
     * Passes the field {@link NftID#tokenId} to a consumer if it is present
     *
     * @param ifPresent a {@link Consumer} to call with the value of the field, if it is not null
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        // The consumer is not called at all when tokenId is null.
        if (hasTokenId()) ifPresent.accept(tokenId);
    }

    /**
     * This method returns a builder which is pre-filled with the data from this instance.
     *
     * @return a builder instance pre-filled with this object's data.
     */
    public Builder copyBuilder() {
        // Building from this builder without changes gives an NftID equal to this one.
        return new Builder (
            tokenId,
            serialNumber);
    }

    /**
     * This method returns a new (empty) builder.
     *
     * @return a new builder for this record type.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a record of type "NftID".
     */
    public static final class Builder {
        @Nullable
        private TokenID tokenId = null;
        /**
         * These defaults match DEFAULT: no token and serial 0.
         */
        private long serialNumber = 0L;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        public Builder(TokenID tokenId, long serialNumber) {
            this.tokenId = tokenId;
            this.serialNumber = serialNumber;
        }

        /**
         * The builder method for constructing the immutable data collect record of type NftID.
         *
         * @return an instance of the immutable data collect record configured with the set fields.
         */
        public NftID build() {
            return new NftID(this.tokenId, this.serialNumber);
        }
        /**
         * Set the field {@link NftID#tokenId}
         *
         * @param tokenId new value for the field. To unset, set this to {@code null}
         * @return the builder
         */
        public Builder tokenId(@Nullable final TokenID tokenId) {
            this.tokenId = tokenId;
            return this;
        }
        /**
         * Set the field {@link NftID#tokenId}
         * <p>
         * This overload is provided for convenience when building chained calls.
         * The result of {@link TokenID.Builder#build()} is used to set the value of this
         * field.
         *
         * @param builder supplying the needed instance via {@link TokenID.Builder#build()}
         * @return the builder
         */
        public Builder tokenId(final TokenID.Builder builder) {
            // The nested builder is built now, so later changes to it are not seen. A null builder
            // throws NullPointerException here.
            this.tokenId = builder.build();
            return this;
        }
        /**
         * Setter for the field {@link NftID#serialNumber}
         *
         * @param serialNumber new value for the field
         * @return the builder
         */
        public Builder serialNumber(final long serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }
    }
}
