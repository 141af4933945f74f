package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.BlockHeaderJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.BlockHeaderProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.BlockHeaderSchema;
import com.evnovia.hapi.node.base.BlockHashAlgorithm;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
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
 * Immutable block header. Message-typed fields may be null to mean unset, and equals treats null
 * as different from a set default value.
 */
public final class BlockHeader {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<BlockHeader> PROTOBUF = new BlockHeaderProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<BlockHeader> JSON = new BlockHeaderJsonCodec();

    /**
     * A BlockHeader default instance.
     */
    public static final BlockHeader DEFAULT = newBuilder().build();

    /**
     * The hapi_proto_version field.
     */
    @Nullable
    private final SemanticVersion hapiProtoVersion;
    /**
     * The software_version field.
     */
    @Nullable
    private final SemanticVersion softwareVersion;
    /**
     * The number field.
     */
    private final long number;
    /**
     * The block_timestamp field.
     */
    @Nullable
    private final Timestamp blockTimestamp;
    /**
     * The hash_algorithm field.
     */
    /**
     * Holds a BlockHashAlgorithm, or the raw Integer ordinal of a value parsed that the enum does not know.
     */
    private final Object hashAlgorithm;
    /**
     * Cached value for hash code, -1 until first computed. This is safe because we are immutable.
     */
    private int $hashCode = -1;
    /**
     * Cached value for protobuf encoded size, -1 until first computed. This is safe because we are immutable.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance
     * @param hapiProtoVersion may be null
     * @param softwareVersion may be null
     * @param number the block number
     * @param blockTimestamp may be null
     * @param hashAlgorithm the hash algorithm
     */
    public BlockHeader(
        final com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion, 
        final com.evnovia.hapi.node.base.SemanticVersion softwareVersion, 
        final long number, 
        final Timestamp blockTimestamp, 
        final BlockHashAlgorithm hashAlgorithm) {
        this(hapiProtoVersion, softwareVersion, number, blockTimestamp, hashAlgorithm, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public BlockHeader(final com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion, final com.evnovia.hapi.node.base.SemanticVersion softwareVersion, final long number, final Timestamp blockTimestamp, final Object hashAlgorithm, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // No checks are made: nulls, negative numbers and a null hash algorithm are all stored as
        // given.
        this.hapiProtoVersion = hapiProtoVersion;
        this.softwareVersion = softwareVersion;
        this.number = number;
        this.blockTimestamp = blockTimestamp;
        this.hashAlgorithm = hashAlgorithm;
    }

    // Getters

    /**
     * Get the "hapi_proto_version" field. Version of the HAPI protocol used
     * to record this block.<br/>
     *
     * @return the value, or null if not set
     */
    public SemanticVersion hapiProtoVersion() {
        return hapiProtoVersion;
    }

    /**
     * Get the "software_version" field. Version of the platform
     * software that generated this block.<br/>
     *
     * @return the value, or null if not set
     */
    public SemanticVersion softwareVersion() {
        return softwareVersion;
    }

    /**
     * Get the "number" field. Block number for this block.<br/>
     *
     * @return the value
     */
    // field getter
    public long number() {
        return number;
    }

    /**
     * Get the "block_timestamp" field. A consensus timestamp indicating when this
     * block was produced.<br/>
     *
     * @return the value, or null if not set
     */
    public Timestamp blockTimestamp() {
        return blockTimestamp;
    }

    /**
     * Get the "hash_algorithm" field. The algorithm used for block hashes.<br/>
     *
     * @return the value, or null if not set
     */
    public BlockHashAlgorithm hashAlgorithm() {
        // A null or unknown value reads as the enum's ordinal-0 or UNRECOGNIZED value.
        return BlockHashAlgorithm.fromObject(hashAlgorithm);
    }

    /**
     * The protobuf ordinal of hashAlgorithm, also for a value the enum does not know; 0 if null.
     */
    public int hashAlgorithmProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(hashAlgorithm);
    }

    /**
     * Gets the unknown fields from parsing this {@code BlockHeader}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Getter for protobuf size, only calculated first time called then cached.
     *
     * @return size in bytes this will take up when protobuf encoded
     */
    public int protobufSize() {
        // calculate size of object because it is not cached yet
        if ($protobufEncodedSize == -1) {
            // One size term per field. A field added to this class needs a term here too, or the
            // cached size is too small.
            int _size = 0;
            // Each term includes the field's tag as well as its value, which is why the schema
            // definition is passed in.
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(BlockHeaderSchema.HAPI_PROTO_VERSION, hapiProtoVersion, SemanticVersion.PROTOBUF);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(BlockHeaderSchema.SOFTWARE_VERSION, softwareVersion, SemanticVersion.PROTOBUF);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong(BlockHeaderSchema.NUMBER, number, true);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(BlockHeaderSchema.BLOCK_TIMESTAMP, blockTimestamp, Timestamp.PROTOBUF);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfEnum(BlockHeaderSchema.HASH_ALGORITHM, hashAlgorithm);
            // Cached once; safe only because every field is final and set in the constructor.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of hashCode() method consistent with contents of this object
     * @return the hash code value for this object
     */
    @Override
    public int hashCode() {
        // calculate hash code because it is not cached yet
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value add nothing, so a header built from a fresh
            // builder hashes like DEFAULT. For the message fields DEFAULT holds null, so any
            // non-null value counts.
            if (hapiProtoVersion != null && !hapiProtoVersion.equals(DEFAULT.hapiProtoVersion)) result = 31 * result + hapiProtoVersion.hashCode();
            if (softwareVersion != null && !softwareVersion.equals(DEFAULT.softwareVersion)) result = 31 * result + softwareVersion.hashCode();
            // DEFAULT.number is 0, so block 0 adds nothing and block 5 gives 31 * 1 + 5 = 36
            // before mixing.
            if (number != DEFAULT.number) result = 31 * result + Long.hashCode(number);
            if (blockTimestamp != null && !blockTimestamp.equals(DEFAULT.blockTimestamp)) result = 31 * result + blockTimestamp.hashCode();
            // Uses the protobuf ordinal rather than the enum's own hashCode. Enum hash codes are
            // identity-based and change between JVM runs; the ordinal does not.
            if (hashAlgorithm != null && !hashAlgorithm.equals(DEFAULT.hashAlgorithm)) result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(hashAlgorithm));
            // mix the bits to spread the hash
            long hashCode = result;
            // The terms above combine in a fixed order, each step multiplying by 31, so reordering
            // them changes every hash. This mix then spreads the bits of that small sum; for
            // result 1 the first step gives 1 + 2^30 = 1073741825.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // Only the low 32 bits are kept. A mixed value of -1 leaves the cache unfilled and is
            // recomputed each call.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of equals() method consistent with contents of this object
     * @return true if this object is equal to the given object
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        // IMPORTANT: Cast to this type. Do not implement this method by just comparing bytes!
        final BlockHeader thatObj = (BlockHeader) that;
        // Null only equals null here. An unset version is not equal to a version set to all
        // defaults, though both may hash alike.
        if (hapiProtoVersion == null) {
            if (thatObj.hapiProtoVersion != null) {
                return false;
            }
        } else {
            if (!hapiProtoVersion.equals(thatObj.hapiProtoVersion)) {
                return false;
            }
        }
        if (softwareVersion == null) {
            if (thatObj.softwareVersion != null) {
                return false;
            }
        } else {
            if (!softwareVersion.equals(thatObj.softwareVersion)) {
                return false;
            }
        }
        // Primitive compare. Any difference in block number, including 0 versus unset, makes the
        // headers unequal.
        if (number != thatObj.number) {
            return false;
        }
        if (blockTimestamp == null) {
            if (thatObj.blockTimestamp != null) {
                return false;
            }
        } else {
            if (!blockTimestamp.equals(thatObj.blockTimestamp)) {
                return false;
            }
        }
        // Enum constants are compared with equals, so null and the ordinal-0 default are treated
        // as different.
        if (hashAlgorithm == null) {
            if (thatObj.hashAlgorithm != null) {
                return false;
            }
        } else {
            if (!hashAlgorithm.equals(thatObj.hashAlgorithm)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Override of toString()
     * @return string form of this object
     */
    @Override
    public String toString() {
        // Unset fields print as "null", which tells them apart from default-valued ones.
        return "BlockHeader[hapiProtoVersion=" + hapiProtoVersion + ", softwareVersion=" + softwareVersion + ", number=" + number + ", blockTimestamp=" + blockTimestamp + ", hashAlgorithm=" + hashAlgorithm + ']';
    }

    /**
     * Checks for presence of the Optional field hapiProtoVersion
     * @return true if field hapiProtoVersion is set
     */
    public boolean hasHapiProtoVersion() {
        return hapiProtoVersion != null;
    }

    /**
     * Get the hapiProtoVersion field. Version of the HAPI protocol used
     * to record this block.<br/>
     *
     * @param defaultValue the value to return if this field is not set
     * @return the value of the field or the defaultValue if the field is not set
     */
    public SemanticVersion hapiProtoVersionOrElse(@NonNull SemanticVersion defaultValue) {
        // The default is returned as given, and a null argument is not checked despite the
        // annotation.
        return hasHapiProtoVersion() ? hapiProtoVersion : defaultValue;
    }

    /**
     * Get the hapiProtoVersion field. Version of the HAPI protocol used
     * to record this block.<br/>
     *
     * @return the value of hapiProtoVersion
     * @throws NullPointerException if the Schema field hapiProtoVersion is null
     */
    @NonNull
    public SemanticVersion hapiProtoVersionOrThrow() {
        // Throws NullPointerException with the field name when unset, so callers can avoid an
        // explicit presence check.
        return Objects.requireNonNull(hapiProtoVersion, "Field hapiProtoVersion is null");
    }

    /**
     * Run consumer with the hapiProtoVersion, if present
     * <p>
     * Get the hapiProtoVersion field. Version of the HAPI protocol used
     * to record this block.<br/>
     */
    public void ifHapiProtoVersion(@NonNull Consumer<SemanticVersion> ifPresent) {
        if (hasHapiProtoVersion()) {
            // The consumer is not called at all when the field is unset.
            ifPresent.accept(hapiProtoVersion);
        }
    }

    /**
     * Checks for presence of the Optional field softwareVersion
     * @return true if field softwareVersion is set
     */
    public boolean hasSoftwareVersion() {
        return softwareVersion != null;
    }

    /**
     * Get the softwareVersion field. Version of the platform
     * software that generated this block.<br/>
     *
     * @param defaultValue the value to return if this field is not set
     * @return the value of the field or the defaultValue if the field is not set
     */
    public SemanticVersion softwareVersionOrElse(@NonNull SemanticVersion defaultValue) {
        // Falls back to defaultValue only when the field is null. A set value equal to the default
        // is still returned.
        return hasSoftwareVersion() ? softwareVersion : defaultValue;
    }

    /**
     * Get the softwareVersion field. Version of the platform
     * software that generated this block.<br/>
     *
     * @return the value of softwareVersion
     * @throws NullPointerException if the Schema field softwareVersion is null
     */
    @NonNull
    public SemanticVersion softwareVersionOrThrow() {
        // Fails fast with a named message rather than returning null.
        return Objects.requireNonNull(softwareVersion, "Field softwareVersion is null");
    }

    /**
     * Run consumer with the softwareVersion, if present
     * <p>
     * Get the softwareVersion field. Version of the platform
     * software that generated this block.<br/>
     */
    public void ifSoftwareVersion(@NonNull Consumer<SemanticVersion> ifPresent) {
        if (hasSoftwareVersion()) {
            ifPresent.accept(softwareVersion);
        }
    }

    /**
     * Checks for presence of the Optional field blockTimestamp
     * @return true if field blockTimestamp is set
     */
    public boolean hasBlockTimestamp() {
        return blockTimestamp != null;
    }

    /**
     * Get the blockTimestamp field. A consensus timestamp indicating when this
     * block was produced.<br/>
     *
     * @param defaultValue the value to return if this field is not set
     * @return the value of the field or the defaultValue if the field is not set
     */
    public Timestamp blockTimestampOrElse(@NonNull Timestamp defaultValue) {
        // Returns the stored timestamp when present, otherwise the caller's default.
        return hasBlockTimestamp() ? blockTimestamp : defaultValue;
    }

    /**
     * Get the blockTimestamp field. A consensus timestamp indicating when this
     * block was produced.<br/>
     *
     * @return the value of blockTimestamp
     * @throws NullPointerException if the Schema field blockTimestamp is null
     */
    @NonNull
    public Timestamp blockTimestampOrThrow() {
        return Objects.requireNonNull(blockTimestamp, "Field blockTimestamp is null");
    }

    /**
     * Run consumer with the blockTimestamp, if present
     * <p>
     * Get the blockTimestamp field. A consensus timestamp indicating when this
     * block was produced.<br/>
     */
    public void ifBlockTimestamp(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasBlockTimestamp()) {
            // Skipped entirely when the timestamp is null.
            ifPresent.accept(blockTimestamp);
        }
    }

    /**
     * Build a new builder populated with data from this BlockHeader
     */
    public Builder copyBuilder() {
        // Nested values are passed by reference, not copied. Changes through the builder never
        // reach this instance because its fields are final.
        return new Builder(
            hapiProtoVersion,
            softwareVersion,
            number,
            blockTimestamp,
            hashAlgorithm()
        );
    }

    /**
     * Creates a new builder.
     *
     * @return new BlockHeader builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * BlockHeader Builder class for easy creation
     * NOTE: Not thread safe.
     */
    public static final class Builder  {
        /**
         * The hapi_proto_version field.
         */
        @Nullable
        private SemanticVersion hapiProtoVersion = null;
        /**
         * The software_version field.
         */
        @Nullable
        private SemanticVersion softwareVersion = null;
        /**
         * The number field.
         */
        private long number = 0L;
        /**
         * The block_timestamp field.
         */
        @Nullable
        private Timestamp blockTimestamp = null;
        /**
         * The hash_algorithm field.
         */
        private BlockHashAlgorithm hashAlgorithm = BlockHashAlgorithm.fromProtobufOrdinal(0);

        /**
         * Empty constructor 
         */
        public Builder() {
        }

        /**
         * Constructor setting all fields
         * @param hapiProtoVersion may be null
         * @param softwareVersion may be null
         * @param number the block number
         * @param blockTimestamp may be null
         * @param hashAlgorithm the hash algorithm
         */
        public Builder(
            final com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion, 
            final com.evnovia.hapi.node.base.SemanticVersion softwareVersion, 
            final long number, 
            final Timestamp blockTimestamp, 
            final BlockHashAlgorithm hashAlgorithm) {
            // Stores values without validation. This builder is not thread safe, so share it
            // across threads only with outside locking.
            this.hapiProtoVersion = hapiProtoVersion;
            this.softwareVersion = softwareVersion;
            this.number = number;
            this.blockTimestamp = blockTimestamp;
            this.hashAlgorithm = hashAlgorithm;
        }

        /**
         * Build a BlockHeader object from values set in this Builder
         */
        public BlockHeader build() {
            // Each call makes a new immutable header; the builder can keep being changed and built
            // again.
            return new BlockHeader(
                hapiProtoVersion,
                softwareVersion,
                number,
                blockTimestamp,
                hashAlgorithm);
        }

        /**
         * Set the hapi_proto_version field. Version of the HAPI protocol used
         * to record this block.<br/>
         *
         * @param hapiProtoVersion field value, set to null to clear contents
         * @return builder to continue working with
         */
        public Builder hapiProtoVersion(@Nullable SemanticVersion hapiProtoVersion) {
            this.hapiProtoVersion = hapiProtoVersion;
            return this;
        }

        /**
         * Set the new "hapi_proto_version" field from a builder. Version
         * of the HAPI protocol used to record this block.<br/>
         * This field accepts a builder for the SemanticVersion type.
         *
         * @param builderOp a builder whose built value is set as the hapiProtoVersion field
         * @return the builder
         */
        public Builder hapiProtoVersion(SemanticVersion.Builder builderOp) {
            // The given builder is built at once, so later changes to it are not seen. A null
            // builder throws NullPointerException here.
            this.hapiProtoVersion = builderOp.build();
            return this;
        }

        /**
         * Set the software_version field. Version of the platform
         * software that generated this block.<br/>
         *
         * @param softwareVersion field value, set to null to clear contents
         * @return builder to continue working with
         */
        public Builder softwareVersion(@Nullable SemanticVersion softwareVersion) {
            this.softwareVersion = softwareVersion;
            return this;
        }

        /**
         * Set the new "software_version" field from a builder. Version
         * of the platform software that generated this block.<br/>
         * This field accepts a builder for the SemanticVersion type.
         *
         * @param builderOp a builder whose built value is set as the softwareVersion field
         * @return the builder
         */
        public Builder softwareVersion(SemanticVersion.Builder builderOp) {
            // Snapshot taken now; changes made to builderOp afterwards do not carry over.
            this.softwareVersion = builderOp.build();
            return this;
        }

        /**
         * Set the number field. Block number for this block.<br/>
         *
         * @param number field value
         * @return builder to continue working with
         */
        public Builder number(long number) {
            // Any long is accepted, including negative values.
            this.number = number;
            return this;
        }

        /**
         * Set the block_timestamp field. A consensus timestamp indicating when this
         * block was produced.<br/>
         *
         * @param blockTimestamp field value, set to null to clear contents
         * @return builder to continue working with
         */
        public Builder blockTimestamp(@Nullable Timestamp blockTimestamp) {
            this.blockTimestamp = blockTimestamp;
            return this;
        }

        /**
         * Set the new "block_timestamp" field from a builder. A consensus
         * timestamp indicating when this block was produced.<br/>
         * This field accepts a builder for the Timestamp type.
         *
         * @param builderOp a builder whose built value is set as the blockTimestamp field
         * @return the builder
         */
        public Builder blockTimestamp(Timestamp.Builder builderOp) {
            // Builds the timestamp immediately and stores the result, not the builder.
            this.blockTimestamp = builderOp.build();
            return this;
        }

        /**
         * Set the hash_algorithm field. The algorithm used for block hashes.<br/>
         *
         * @param hashAlgorithm field value
         * @return builder to continue working with
         */
        public Builder hashAlgorithm(BlockHashAlgorithm hashAlgorithm) {
            // Null is accepted and replaces the ordinal-0 default.
            this.hashAlgorithm = hashAlgorithm;
            return this;
        }
    }
}
