package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.token.codec.TokenUpdateNftTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenUpdateNftTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Transaction body for updating the metadata of a unique token.
 *
 * @param nftId
 * The `NftID` of the unique token to have its metadata changed.<br/>
 * @param metadata
 * The new value for the metadata field.<br/>
 */
public record TokenUpdateNftTransactionBody(
        @Nullable NftID nftId,
        @Nullable Bytes metadata) {
    /**
     * Protobuf codec for reading and writing in PBJ
     */
    public static final Codec<TokenUpdateNftTransactionBody> PROTOBUF = new TokenUpdateNftTransactionBodyProtoCodec();
    /**
     * JSON codec for reading and writing in PBJ
     */
    public static final JsonCodec<TokenUpdateNftTransactionBody> JSON = new TokenUpdateNftTransactionBodyJsonCodec();
    /**
     * Default instance
     */
    public static final TokenUpdateNftTransactionBody DEFAULT = newBuilder().build();

    /**
     * Fields that are null or equal to the DEFAULT value are skipped, so equal records always hash
     * alike; a record with both fields null hashes the scrambled 1.
     */
    @Override
    public int hashCode() {
        int result = 1;
        if (nftId != null && !nftId.equals(DEFAULT.nftId)) {
            result = 31 * result + nftId.hashCode();
        }
        if (metadata != null && !metadata.equals(DEFAULT.metadata)) {
            result = 31 * result + (metadata == null ? 0 : metadata.hashCode());
        }
        // Scramble the bits to protect somewhat against poor hashing algorithms
        long hashCode = result;
        // The mixing runs on a 64-bit long, so bits pushed above bit 31 feed back in through the
        // right shifts before the final cast keeps only the low 32 bits.
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        return (int) hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // Exact class match makes a null argument or any other type unequal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TokenUpdateNftTransactionBody thatObj = (TokenUpdateNftTransactionBody) that;
        // A null field matches only a null field, so null metadata and empty Bytes are different
        // values.
        if (this.nftId == null && thatObj.nftId != null) return false;
        if (this.nftId != null && !this.nftId.equals(thatObj.nftId)) return false;
        if (this.metadata == null && thatObj.metadata != null) return false;
        if (this.metadata != null && !this.metadata.equals(thatObj.metadata)) return false;
        return true;
    }

    /**
     * Convenience method to check if the field `nftId` has a value.
     *
     * @return true if the field `nftId` has a value, false otherwise
     */
    public boolean hasNftId() {return nftId != null;}

    /**
     * Convenience method that retrieves the value of the `nftId` field or uses the value provided if the field has no
     * value.
     *
     * @param defaultValue the value to return if the field `nftId` has no value
     * @return the value of the field `nftId` if it has one, otherwise `defaultValue`
     */
    public NftID nftIdOrElse(@NonNull final NftID defaultValue) {
        // A null field gives back defaultValue as passed.
        return hasNftId() ? nftId : defaultValue;
    }

    /**
     * Convenience method that retrieves the value of the `nftId` field or throws an exception if the field has no value.
     *
     * @return the value of the field `nftId`
     * @throws NullPointerException if the field has no value
     */
    @NonNull
    public NftID nftIdOrThrow() {
        // The exception message names the field, which helps trace which one was absent.
        return Objects.requireNonNull(nftId, "Field nftId is null");
    }

    /**
     * Convenience method that passes the value of the field `nftId` to the provided `action` method if the field has a
     * value.
     *
     * @param ifPresent the method to call with the value of the `nftId` field as the argument if the field has a value
     */
    public void ifNftId(@NonNull final Consumer<NftID> ifPresent) {
        // The consumer is not called at all when the field is null.
        if (hasNftId()) {
            ifPresent.accept(nftId);
        }
    }

    /**
     * Convenience method to check if the field `metadata` has a value.
     *
     * @return true if the field `metadata` has a value, false otherwise
     */
    public boolean hasMetadata() {return metadata != null;}

    /**
     * Convenience method that retrieves the value of the `metadata` field or uses the value provided if the field has no
     * value.
     *
     * @param defaultValue the value to return if the field `metadata` has no value
     * @return the value of the field `metadata` if it has one, otherwise `defaultValue`
     */
    public Bytes metadataOrElse(@NonNull final Bytes defaultValue) {
        return hasMetadata() ? metadata : defaultValue;
    }

    /**
     * Convenience method that retrieves the value of the `metadata` field or throws an exception if the field has no
     * value.
     *
     * @return the value of the field `metadata`
     * @throws NullPointerException if the field has no value
     */
    @NonNull
    public Bytes metadataOrThrow() {
        return Objects.requireNonNull(metadata, "Field metadata is null");
    }

    /**
     * Convenience method that passes the value of the field `metadata` to the provided `action` method if the field has
     * a value.
     *
     * @param ifPresent the method to call with the value of the `metadata` field as the argument if the field has a
     * value
     */
    public void ifMetadata(@NonNull final Consumer<Bytes> ifPresent) {
        if (hasMetadata()) {
            ifPresent.accept(metadata);
        }
    }

    /**
     * The builder starts from this record's values and shares the same NftID and Bytes references;
     * the record itself never changes.
     */
    public @NonNull Builder copyBuilder() {
        return new Builder(nftId, metadata);
    }

    public static @NonNull Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public NftID nftId() {return nftId;}

    @Nullable
    public Bytes metadata() {return metadata;}

    // =================================================================================================================
    // Builder
    /**
     * The builder class for creating instances of {@link TokenUpdateNftTransactionBody}.
     */
    public static final class Builder {
        @Nullable
        private NftID nftId = null;

        @Nullable
        private Bytes metadata = null;

        /**
         * Both fields start null, which is exactly what DEFAULT is built from.
         */
        public Builder() {}

        public Builder(final NftID nftId, final Bytes metadata) {
            this.nftId = nftId;
            this.metadata = metadata;
        }

        /**
         * Builds and returns an instance of {@link TokenUpdateNftTransactionBody}.
         *
         * @return a new instance of {@link TokenUpdateNftTransactionBody} built with the current state of this builder
         */
        public TokenUpdateNftTransactionBody build() {
            // Each call makes a new record, so one builder can produce several records as it is
            // changed.
            return new TokenUpdateNftTransactionBody(nftId, metadata);
        }

        /**
         * Set the value of the `nftId` field.
         *
         * @param value the value for the field
         * @return this builder,{@code this}, with the updated `nftId` value
         */
        public Builder nftId(@Nullable final NftID value) {
            this.nftId = value;
            return this;
        }

        /**
         * An alternate form of {@link #nftId(NftID)} that takes the value built
         * from a {@link NftID.Builder}.
         *
         * @return this builder
         */
        public Builder nftId(final NftID.Builder value) {
            // The nested builder is built right away, so later changes to it do not reach this
            // builder; a null argument throws NullPointerException.
            this.nftId = value.build();
            return this;
        }

        /**
         * Set the value of the `metadata` field.
         *
         * @param value the value for the field
         * @return this builder, {@code this}, with the updated `metadata` value
         */
        public Builder metadata(@Nullable final Bytes value) {
            this.metadata = value;
            return this;
        }
    }
}
