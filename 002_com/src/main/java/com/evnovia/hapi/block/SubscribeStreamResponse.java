package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.SubscribeStreamResponseJsonCodec;
import com.evnovia.hapi.block.codec.SubscribeStreamResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A response to a stream subscription, carrying either a status code
 * or a set of block items.
 *
 * @param response
 * Status or Block Item Data
 */
public record SubscribeStreamResponse(
        @NonNull OneOf<SubscribeStreamResponse.ResponseOneOfType> response) {
    /**
     * Oneof type for response an enumeration of the possible oneof
     * fields for the {@link SubscribeStreamResponse} record.
     */
    public enum ResponseOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET uses -1, which is no protobuf field number. Neither fromProtobufOrdinal nor
         * fromString ever returns it, so it only marks an empty oneof in memory.
         */
        UNSET(-1, "UNSET"),
        /**
         * These ordinals are the field numbers of the response oneof on the wire; renumbering
         * breaks decoding of existing data.
         */
        STATUS(1, "status"),
        BLOCK_ITEMS(2, "block_items");

        /** The protobuf field number that corresponds to this constant */
        private final int protoOrdinal;
        /** The name of the protobuf field that corresponds to this constant */
        private final String protoName;

        /**
         * Constructor sets proto information in the enumeration
         * @param protoOrdinal The protobuf field number that corresponds to this constant
         * @param protoName The name of the protobuf field that corresponds to this constant
         */
        ResponseOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Return the protobuf field number that corresponds to this constant
         *
         * @return The protobuf field number that corresponds to this constant
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Return the name of the protobuf field that corresponds to this constant.
         *
         * @return The name of the protobuf field that corresponds to this constant.
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get the corresponding {@link ResponseOneOfType} for a given protobuf field number.
         *
         * @param ordinal The protobuf field number.
         * @return The corresponding {@link ResponseOneOfType} for the given field number.
         * @throws IllegalArgumentException If the given field number does not correspond to a known field.
         */
        public static ResponseOneOfType fromProtobufOrdinal(int ordinal) {
            // Only the wire field numbers map here; 0, -1 and any other value throw.
            return switch (ordinal) {
                case 1 -> STATUS;
                case 2 -> BLOCK_ITEMS;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Get the corresponding {@link ResponseOneOfType} for the given protobuf field name.
         *
         * @param name The protobuf field name. It may be either the proto name (snake-case) or the
         * constant name (upper snake-case).
         * @return The corresponding {@link ResponseOneOfType} for the given field name.
         * @throws IllegalArgumentException If the given field name does not correspond to a known field.
         */
        public static ResponseOneOfType fromString(String name) {
            // Matching is case-sensitive and accepts only these two spellings per constant; a null
            // name throws NullPointerException from the switch.
            return switch (name) {
                case "status", "STATUS" -> STATUS;
                case "block_items", "BLOCK_ITEMS" -> BLOCK_ITEMS;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<SubscribeStreamResponse> PROTOBUF = new SubscribeStreamResponseProtoCodec();

    /**
     * JSON codec for reading and writing in json format
     */
    public static final JsonCodec<SubscribeStreamResponse> JSON = new SubscribeStreamResponseJsonCodec();

    /** Default instance */
    public static final SubscribeStreamResponse DEFAULT = newBuilder().build();


    /**
     * Compact canonical constructor for record SubscribeStreamResponse.
     *
     * @throws NullPointerException if response is null
     */
    public SubscribeStreamResponse {
        // Null is rejected so that every accessor below can call response.kind() without a check;
        // an empty response is a OneOf of kind UNSET, not null.
        if (response == null) {
            throw new NullPointerException("Parameter 'response' must be supplied and can not be null");
        }
    }

    /**
     * Override hashCode
     * @return hash code for this object
     */
    @Override
    @SuppressWarnings("UnnecessaryLocalVariable")
    public int hashCode() {
        int result = 1;
        // A response equal to DEFAULT.response is left out, so the default instance hashes as if
        // result stayed 1.
        if ((response != null) && !response.equals(DEFAULT.response)) result = 31 * result + this.response.hashCode();
        long hashCode = result;
        // Same long-width shift-and-xor mixing as the request record; only the low 32 bits are
        // kept.
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        return (int)hashCode;
    }

    /**
     * Override equals
     * @param that another object to compare to
     * @return true if "that" is equal to "this"
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final SubscribeStreamResponse thatObj = (SubscribeStreamResponse)that;
        if ((this.response == null) && (thatObj.response != null)) {
            return false;
        }
        // Delegates to OneOf.equals, so both the kind and the held value must match.
        if ((this.response != null) && !this.response.equals(thatObj.response)) {
            return false;
        }
        return true;
    }

    /**
     * Convenience method to check for {@link ResponseOneOfType#STATUS STATUS} kind in
     * the {@link #response} OneOf.
     *
     * @return true if and only if the kind of {@link #response} is
     * {@link ResponseOneOfType#STATUS STATUS}
     */
    public boolean hasStatus() {
        // True even when STATUS was set with a null value.
        return response.kind() == ResponseOneOfType.STATUS;
    }

    /**
     * Convenience method to get the {@link ResponseOneOfType#STATUS STATUS} value of the
     * {@link #response} OneOf. If {@link #response} is of another kind, this will
     * return null.
     *
     * @return The value of the {@link ResponseOneOfType#STATUS STATUS} for {@link #response},
     * or null otherwise
     */
    @Nullable
    public SubscribeStreamResponseCode status() {
        // Returns null both for another kind and for a STATUS holding null, so this result alone
        // cannot tell the two apart.
        return response.kind() == ResponseOneOfType.STATUS ? (SubscribeStreamResponseCode) response.value() : null;
    }

    /**
     * Convenience method to get the {@link ResponseOneOfType#STATUS STATUS} value of the
     * {@link #response} OneOf. If {@link #response} is of another kind, this will
     * return the {@code defaultValue}.
     *
     * @param defaultValue a {@link SubscribeStreamResponseCode} to return, if {@link SubscribeStreamResponseCode STATUS} is not
     * the kind of value for the {@link #response} OneOf.
     * @return The value of the {@link ResponseOneOfType#STATUS STATUS} for {@link #response},
     * else {@code defaultValue}.
     */
    public SubscribeStreamResponseCode statusOrElse(@NonNull final SubscribeStreamResponseCode defaultValue) {
        // If STATUS is set but holds null, this returns null, not defaultValue.
        return hasStatus() ? status() : defaultValue;
    }

    /**
     * Convenience method to get the {@link ResponseOneOfType#STATUS STATUS} value of the
     * {@link #response} OneOf. If {@link #response} is of another kind or holds null, this will
     * fail with a {@link NullPointerException}. As such, this is preferable over
     * {@link #statusOrElse(SubscribeStreamResponseCode)} when the caller is confident the {@link SubscribeStreamResponseCode} has been
     * set. This will never return null.
     *
     * @throws NullPointerException If the {@link SubscribeStreamResponseCode} is unset or is not the
     * {@link ResponseOneOfType#STATUS STATUS} enumeration value.
     * @return The value of the {@link ResponseOneOfType#STATUS STATUS} if it is set.
     */
    @NonNull
    public SubscribeStreamResponseCode statusOrThrow() {
        // Throws for an UNSET response, for BLOCK_ITEMS, and for STATUS holding null.
        return Objects.requireNonNull(status(),"Field status is null");
    }

    /**
     * Convenience method to check for {@link ResponseOneOfType#BLOCK_ITEMS BLOCK_ITEMS} kind in
     * the {@link #response} OneOf.
     *
     * @return true if and only if the kind of {@link #response} is
     * {@link ResponseOneOfType#BLOCK_ITEMS BLOCK_ITEMS}
     */
    public boolean hasBlockItems() {
        return response.kind() == ResponseOneOfType.BLOCK_ITEMS;
    }

    /**
     * Convenience method to get the {@link ResponseOneOfType#BLOCK_ITEMS BLOCK_ITEMS} value of the
     * {@link #response} OneOf. If {@link #response} is of another kind, this will
     * return null.
     *
     * @return The value of the {@link ResponseOneOfType#BLOCK_ITEMS BLOCK_ITEMS} for {@link #response},
     * or null otherwise
     */
    @Nullable
    public BlockItemSet blockItems() {
        // The cast relies on BLOCK_ITEMS being paired with a BlockItemSet, which the builder
        // setters below keep; the record constructor accepts any OneOf.
        return response.kind() == ResponseOneOfType.BLOCK_ITEMS ? (BlockItemSet) response.value() : null;
    }

    /**
     * Convenience method to get the {@link ResponseOneOfType#BLOCK_ITEMS BLOCK_ITEMS} value of the
     * {@link #response} OneOf. If {@link #response} is of another kind, this will
     * return the {@code defaultValue}.
     *
     * @param defaultValue a {@link BlockItemSet} to return, if {@link BlockItemSet BLOCK_ITEMS} is not
     * the kind of value for the {@link #response} OneOf.
     * @return The value of the {@link ResponseOneOfType#BLOCK_ITEMS BLOCK_ITEMS} for {@link #response},
     * else {@code defaultValue}.
     */
    public BlockItemSet blockItemsOrElse(@NonNull final BlockItemSet defaultValue) {
        // If BLOCK_ITEMS is set but holds null, this returns null, not defaultValue.
        return hasBlockItems() ? blockItems() : defaultValue;
    }

    /**
     * Convenience method to get the {@link ResponseOneOfType#BLOCK_ITEMS BLOCK_ITEMS} value of the
     * {@link #response} OneOf. If {@link #response} is of another kind or holds null, this will
     * fail with a {@link NullPointerException}. As such, this is preferable over
     * {@link #blockItemsOrElse(BlockItemSet)} when the caller is confident the {@link BlockItemSet} has been
     * set. This will never return null.
     *
     * @throws NullPointerException If the {@link BlockItemSet} is unset or is not the
     * {@link ResponseOneOfType#BLOCK_ITEMS BLOCK_ITEMS} enumeration value.
     * @return The value of the {@link ResponseOneOfType#BLOCK_ITEMS BLOCK_ITEMS} if it is set.
     */
    @NonNull
    public BlockItemSet blockItemsOrThrow() {
        // Throws for an UNSET response, for STATUS, and for BLOCK_ITEMS holding null.
        return Objects.requireNonNull(blockItems(),"Field blockItems is null");
    }

    // ================================================================================================================
    // Builder Methods

    /**
     * Converts this instance of {@link SubscribeStreamResponse} to a {@link Builder}
     * allowing it to be copied and modified. This is a very fast and efficient operation.
     */
    public Builder copyBuilder() {
        // The builder starts from this record's OneOf; its setters replace that OneOf rather than
        // change it.
        return new Builder(response);
    }

    /** Return builder for creating a SubscribeStreamResponse
     * @return new builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a SubscribeStreamResponse
     */
    public static final class Builder {
        /**
         * A builder with no setter called builds a response equal to DEFAULT.
         */
        private OneOf<ResponseOneOfType> response = SubscribeStreamResponseProtoCodec.RESPONSE_UNSET;

        /**
         * Create an empty builder
         */

        public Builder() {         }


        /**
         * Create brand new builder pre-populated from fields in existing SubscribeStreamResponse
         * @param response an initial value for response
         */

        public Builder(final OneOf<ResponseOneOfType> response) {
            // A null argument is stored as is and makes build() throw NullPointerException.
            this.response = response;
        }
        /**
         * Return a new SubscribeStreamResponse built from fields in this builder
         * @return new SubscribeStreamResponse
         */
        public SubscribeStreamResponse build() {

            return new SubscribeStreamResponse(response);
        }

        /**
         * Set status for the oneof field response for this builder
         * @param status New value to set object field for this oneof field response
         * @return An updated Builder
         */
        public Builder status(SubscribeStreamResponseCode status) {
            // Each setter replaces the whole oneof, so the last status or blockItems call wins. A
            // null status is stored with kind STATUS.
            this.response = new OneOf<>(ResponseOneOfType.STATUS, status);
            return this;
        }

        /**
         * Set blockItems for the oneof field response for this builder.
         * The value may be null.
         *
         * @param blockItems New value to set object field for this oneof field response.
         * @return An updated Builder.
         */
        public Builder blockItems(@Nullable BlockItemSet blockItems) {
            this.response = new OneOf<>(ResponseOneOfType.BLOCK_ITEMS, blockItems);
            return this;
        }

        /**
         * Set blockItems for the oneof field response for this builder.
         * This method accepts a builder to easily build out this object
         * and stores the built result entry.
         *
         * @param builder Builder for constructing a new blockItems value for this oneof field.
         * @return An updated Builder.
         */
        public Builder blockItems(BlockItemSet.Builder builder) {
            // The nested builder is built right away, so later changes to it do not reach this
            // response.
            this.response = new OneOf<>(ResponseOneOfType.BLOCK_ITEMS, builder.build());
            return this;
        }
    }
}
