package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.BlockNodeVersionsJsonCodec;
import com.evnovia.hapi.block.codec.BlockNodeVersionsProtoCodec;
import com.evnovia.hapi.block.schema.BlockNodeVersionsSchema;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Contains semantic version representations for key components of the CN/BN.
 */
public final class BlockNodeVersions {
    /** Protobuf codec for parsing and writing */
    public static final Codec<BlockNodeVersions> PROTOBUF = new BlockNodeVersionsProtoCodec();
    /** JSON codec for parsing and writing */
    public static final JsonCodec<BlockNodeVersions> JSON = new BlockNodeVersionsJsonCodec();
    /** Constant DEFAULT instance with all fields set to their default values */
    public static final BlockNodeVersions DEFAULT = newBuilder().build();

    /**
     * Semantic version of the address book.
     */
    @Nullable
    private final SemanticVersion addressBookVersion;
    /**
     * Semantic version of the stream proto.
     */
    @Nullable
    private final SemanticVersion streamProtoVersion;
    /**
     * Semantic version of the software.
     */
    @Nullable
    private final SemanticVersion softwareVersion;

    /**
     * Constructor parameterized on each individual field
     */
    public BlockNodeVersions(final SemanticVersion addressBookVersion, final SemanticVersion streamProtoVersion, final SemanticVersion softwareVersion) {
        // Any of the three fields may be null. Null means unset, and it is what the has...()
        // methods report as absent.
        this.addressBookVersion = addressBookVersion;
        this.streamProtoVersion = streamProtoVersion;
        this.softwareVersion = softwareVersion;
    }

    /**
     * Semantic version of the address book
     */
    public SemanticVersion addressBookVersion() {
        return addressBookVersion;
    }

    /**
     * Semantic version of the stream proto
     */
    public SemanticVersion streamProtoVersion() {
        return streamProtoVersion;
    }

    /**
     * Semantic version of the software
     */
    public SemanticVersion softwareVersion() {
        return softwareVersion;
    }

    // Protobuf member variables
    private int $protobufEncodedSize = -1;
    /**
     * -1 means not yet computed. A hash that comes out as -1 is not cached and is recomputed on
     * each call.
     */
    private int $hashCode = -1;

    // Protobuf size method
    public int protobufSize() {
        // Each message field adds its tagged, length-prefixed encoding. The total is computed once
        // and cached.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(BlockNodeVersionsSchema.ADDRESS_BOOK_VERSION, addressBookVersion, SemanticVersion.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(BlockNodeVersionsSchema.STREAM_PROTO_VERSION, streamProtoVersion, SemanticVersion.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(BlockNodeVersionsSchema.SOFTWARE_VERSION, softwareVersion, SemanticVersion.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    // Protobuf hashCode method
    @SuppressWarnings({"OverlyLongMethod","OverlyComplexMethod"})
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A field counts only when it is non-null and differs from DEFAULT's value, which is
            // null because DEFAULT is built with every field unset. Field position is not mixed
            // in, so a lone set field with hash h yields 31 + h whichever of the three it is.
            if (addressBookVersion != null && !addressBookVersion.equals(DEFAULT.addressBookVersion)) {
                result = 31 * result + addressBookVersion.hashCode();
            }
            if (streamProtoVersion != null && !streamProtoVersion.equals(DEFAULT.streamProtoVersion)) {
                result = 31 * result + streamProtoVersion.hashCode();
            }
            if (softwareVersion != null && !softwareVersion.equals(DEFAULT.softwareVersion)) {
                result = 31 * result + softwareVersion.hashCode();
            }
            // The shift, add and xor steps spread the bits before narrowing to int. The result is
            // then cached in $hashCode.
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
            this.$hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    // Protobuf equals method
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final BlockNodeVersions thatObj = (BlockNodeVersions) that;
        // An unset field here matches only an unset field there. A set field is compared with
        // SemanticVersion.equals, in field order.
        if (this.addressBookVersion == null && thatObj.addressBookVersion != null) return false;
        if (this.addressBookVersion != null && !this.addressBookVersion.equals(thatObj.addressBookVersion)) return false;
        if (this.streamProtoVersion == null && thatObj.streamProtoVersion != null) return false;
        if (this.streamProtoVersion != null && !this.streamProtoVersion.equals(thatObj.streamProtoVersion)) return false;
        if (this.softwareVersion == null && thatObj.softwareVersion != null) return false;
        if (this.softwareVersion != null && !this.softwareVersion.equals(thatObj.softwareVersion)) return false;
        return true;
    }

    // Protobuf toString method
    @Override
    public String toString() {
        return "BlockNodeVersions[" +
            "addressBookVersion=" + addressBookVersion + "," + " " +
            "streamProtoVersion=" + streamProtoVersion + "," + " " +
            "softwareVersion=" + softwareVersion +
        ']';
    }

    /**
     * addressBookVersion getter
     * @return {@code true} if the addressBookVersion field is set
     */
    public boolean hasAddressBookVersion() {
        // Set means non-null. A field holding a value equal to a default SemanticVersion still
        // counts as set.
        return addressBookVersion != null;
    }

    /**
     * Gets the value of the addressBookVersion field, returning the given default value if it is unset.
     * @param defaultValue The default value to return if the value is unset
     * @return The value of the field or the {@code defaultValue} if the field is unset
     */
    public SemanticVersion addressBookVersionOrElse(@NonNull final SemanticVersion defaultValue) {
        // defaultValue is returned only when the field is null. The stored field is left
        // unchanged.
        return this.hasAddressBookVersion() ? addressBookVersion : defaultValue;
    }

    /**
     * Gets the value of the addressBookVersion field, throwing an NPE if the field is unset.
     * <p>
     * It is always recommended to check {@link #hasAddressBookVersion()} prior to using this getter, or
     * to use {@link #addressBookVersionOrElse} instead.
     * @return The value of the field
     * @throws NullPointerException If the field is unset
     */
    @NonNull
    public SemanticVersion addressBookVersionOrThrow() {
        // When the field is unset, this throws NullPointerException with a message naming the
        // field.
        return Objects.requireNonNull(addressBookVersion, "Field addressBookVersion is null");
    }

    /**
     * Passes the value of the addressBookVersion field to the given consumer if the field is set.
     * @param ifPresent The consumer to call with the value
     */
    public void ifAddressBookVersion(@NonNull final Consumer<SemanticVersion> ifPresent) {
        // The consumer is not called at all when the field is unset.
        if (hasAddressBookVersion()) ifPresent.accept(addressBookVersion);
    }

    /**
     * streamProtoVersion getter
     * @return {@code true} if the streamProtoVersion field is set
     */
    public boolean hasStreamProtoVersion() {
        return streamProtoVersion != null;
    }

    /**
     * Gets the value of the streamProtoVersion field, returning the given default value if it is unset.
     * @param defaultValue The default value to return if the value is unset
     * @return The value of the field or the {@code defaultValue} if the field is unset
     */
    public SemanticVersion streamProtoVersionOrElse(@NonNull final SemanticVersion defaultValue) {
        return this.hasStreamProtoVersion() ? streamProtoVersion : defaultValue;
    }

    /**
     * Gets the value of the streamProtoVersion field, throwing an NPE if the field is unset.
     * <p>
     * It is always recommended to check {@link #hasStreamProtoVersion()} prior to using this getter, or
     * to use {@link #streamProtoVersionOrElse} instead.
     * @return The value of the field
     * @throws NullPointerException If the field is unset
     */
    @NonNull
    public SemanticVersion streamProtoVersionOrThrow() {
        return Objects.requireNonNull(streamProtoVersion, "Field streamProtoVersion is null");
    }

    /**
     * Passes the value of the streamProtoVersion field to the given consumer if the field is set.
     * @param ifPresent The consumer to call with the value
     */
    public void ifStreamProtoVersion(@NonNull final Consumer<SemanticVersion> ifPresent) {
        if (hasStreamProtoVersion()) ifPresent.accept(streamProtoVersion);
    }

    /**
     * softwareVersion getter
     * @return {@code true} if the softwareVersion field is set
     */
    public boolean hasSoftwareVersion() {
        return softwareVersion != null;
    }

    /**
     * Gets the value of the softwareVersion field, returning the given default value if it is unset.
     * @param defaultValue The default value to return if the value is unset
     * @return The value of the field or the {@code defaultValue} if the field is unset
     */
    public SemanticVersion softwareVersionOrElse(@NonNull final SemanticVersion defaultValue) {
        return this.hasSoftwareVersion() ? softwareVersion : defaultValue;
    }

    /**
     * Gets the value of the softwareVersion field, throwing an NPE if the field is unset.
     * <p>
     * It is always recommended to check {@link #hasSoftwareVersion()} prior to using this getter, or
     * to use {@link #softwareVersionOrElse} instead.
     * @return The value of the field
     * @throws NullPointerException If the field is unset
     */
    @NonNull
    public SemanticVersion softwareVersionOrThrow() {
        return Objects.requireNonNull(softwareVersion, "Field softwareVersion is null");
    }

    /**
     * Passes the value of the softwareVersion field to the given consumer if the field is set.
     * @param ifPresent The consumer to call with the value
     */
    public void ifSoftwareVersion(@NonNull final Consumer<SemanticVersion> ifPresent) {
        if (hasSoftwareVersion()) ifPresent.accept(softwareVersion);
    }

    /**
     * Create a new Builder initialized with the values in this BlockNodeVersions object.
     *
     * @return A Builder initialized with the values in this object.
     */
    public BlockNodeVersions.Builder copyBuilder() {
        // This is a shallow copy: the builder receives the same SemanticVersion references, and
        // unset fields stay null.
        return new BlockNodeVersions.Builder(
                addressBookVersion,
                streamProtoVersion,
                softwareVersion
        );
    }

    /**
     * Create a new Builder for creating BlockNodeVersions instances.
     * @return A new Builder instance.
     */
    public static BlockNodeVersions.Builder newBuilder() {
        return new BlockNodeVersions.Builder();
    }

    /**
     * BlockNodeVersions Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * Builder fields start as null, which is why DEFAULT has every field unset.
         */
        @Nullable
        private SemanticVersion addressBookVersion = null;
        @Nullable
        private SemanticVersion streamProtoVersion = null;
        @Nullable
        private SemanticVersion softwareVersion = null;

        /**
         * Empty constructor.
         */
        public Builder() {
        }

        /**
         * Initializing constructor in order to create a new Builder
         * object using existing field values as a starting point.
         *
         * Note: this initializing constructor does a simple shallow
         * field copy and not a "deep" copy.
         *
         * @param addressBookVersion The address book version to start with.
         * @param streamProtoVersion The stream proto version to start with.
         * @param softwareVersion The software version to start with.
         */
        public Builder(final SemanticVersion addressBookVersion, final SemanticVersion streamProtoVersion, final SemanticVersion softwareVersion) {
            // Values are taken by reference, and null arguments leave the matching field unset.
            this.addressBookVersion = addressBookVersion;
            this.streamProtoVersion = streamProtoVersion;
            this.softwareVersion = softwareVersion;
        }

        /**
         * Create an instance based on the values in this Builder.
         * @return A new BlockNodeVersions instance.
         */
        public BlockNodeVersions build() {
            // The builder's fields go to the constructor unchanged, nulls included, so an
            // untouched builder yields an instance equal to DEFAULT.
            return new BlockNodeVersions(
                addressBookVersion,
                streamProtoVersion,
                softwareVersion
            );
        }

        /**
         * Semantic version of the address book
         */
        public Builder addressBookVersion(@Nullable final SemanticVersion addressBookVersion) {
            // Passing null clears the field, so it reads as unset after build.
            this.addressBookVersion = addressBookVersion;
            return this;
        }

        /**
         * Semantic version of the address book
         */
        public Builder addressBookVersion(final SemanticVersion.Builder builder) {
            // The nested value is built at this point. A null builder throws NullPointerException
            // here rather than at build().
            this.addressBookVersion = builder.build();
            return this;
        }

        /**
         * Semantic version of the stream proto
         */
        public Builder streamProtoVersion(@Nullable final SemanticVersion streamProtoVersion) {
            // Passing null clears the field.
            this.streamProtoVersion = streamProtoVersion;
            return this;
        }

        /**
         * Semantic version of the stream proto
         */
        public Builder streamProtoVersion(final SemanticVersion.Builder builder) {
            // The nested value is built immediately. A null builder throws NullPointerException.
            this.streamProtoVersion = builder.build();
            return this;
        }

        /**
         * Semantic version of the software
         */
        public Builder softwareVersion(@Nullable final SemanticVersion softwareVersion) {
            // Passing null clears the field.
            this.softwareVersion = softwareVersion;
            return this;
        }

        /**
         * Semantic version of the software
         */
        public Builder softwareVersion(final SemanticVersion.Builder builder) {
            // The nested value is built immediately. A null builder throws NullPointerException.
            this.softwareVersion = builder.build();
            return this;
        }
    }
}
