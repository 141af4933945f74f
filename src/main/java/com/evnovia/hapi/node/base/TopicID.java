package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TopicIDJsonCodec;
import com.evnovia.hapi.node.base.codec.TopicIDProtoCodec;
import com.evnovia.hapi.node.base.schema.TopicIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Identifier made of three numbers that are compared field by field. All fields are primitives, so
 * there is no null handling and there are no optional accessors.
 */
public final class TopicID {
    // Message codecs
    public static final Codec<TopicID> PROTOBUF = new TopicIDProtoCodec();
    public static final JsonCodec<TopicID> JSON = new TopicIDJsonCodec();

    // Standard message constants
    public static final TopicID DEFAULT = newBuilder().build();

    // Fields
    private final long shardNum;
    private final long realmNum;
    private final long topicNum;
    // Cached hashCode for this instance
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new immutable object from the given field values.
     *
     * @param shardNum
     *         The shardNum
     * @param realmNum
     *         The realmNum
     * @param topicNum
     *         The topicNum
     */
    public TopicID(final long shardNum, final long realmNum, final long topicNum) {
        this(shardNum, realmNum, topicNum, null);
    }

    /**
     * Create a new immutable object from the given field values.
     *
     * @param shardNum
     *         The shardNum
     * @param realmNum
     *         The realmNum
     * @param topicNum
     *         The topicNum
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public TopicID(final long shardNum, final long realmNum, final long topicNum,
            @Nullable final List<UnknownField> $unknownFields) {
        this.shardNum = shardNum;
        this.realmNum = realmNum;
        this.topicNum = topicNum;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    // Getters

    public long shardNum() {
        return shardNum;
    }

    public long realmNum() {
        return realmNum;
    }

    public long topicNum() {
        return topicNum;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computed on the first call and reused after that. Racing threads compute the same value from
     * final fields.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(TopicIDSchema.SHARD_NUM, shardNum, true);
            _size += ProtoWriterTools.sizeOfLong(TopicIDSchema.REALM_NUM, realmNum, true);
            _size += ProtoWriterTools.sizeOfLong(TopicIDSchema.TOPIC_NUM, topicNum, true);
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
     * A custom hash code implementation that skips fields at their default value, mixes the bits and
     * caches the result.
     *
     * @return The hash code for this instance.
     */
    @Override
    @SuppressWarnings("ForLoopReplaceableByForEach")
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Zero fields are skipped, so the position of a value is not mixed in. TopicID(0,0,5)
            // and TopicID(0,5,0) both give result 31*1+5 = 36 before mixing. Their hashes
            // therefore match, although equals says they differ.
            if (shardNum != DEFAULT.shardNum) {
                result = 31 * result + Long.hashCode(shardNum);
            }
            if (realmNum != DEFAULT.realmNum) {
                result = 31 * result + Long.hashCode(realmNum);
            }
            if (topicNum != DEFAULT.topicNum) {
                result = 31 * result + Long.hashCode(topicNum);
            }
            // Mixing happens in a long so that the right shifts bring high bits down into the low
            // 32 bits that the cast keeps.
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
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        // Requires an exact class match. The class is final, so this behaves like instanceof apart
        // from null.
        if (that == null || this.getClass() != that.getClass()) return false;

        //noinspection ConstantConditions
        final TopicID thatObj = (TopicID)that;
        if (this.shardNum != thatObj.shardNum) {
            return false;
        }
        if (this.realmNum != thatObj.realmNum) {
            return false;
        }
        return this.topicNum == thatObj.topicNum;
    }

    @Override
    public String toString() {
        return "TopicID["
                + "shardNum="
                + shardNum
                + ", "
                + "realmNum="
                + realmNum
                + ", "
                + "topicNum="
                + topicNum
                + ']';
    }

    // --- Builder Factory ------------------------------------------------------------------------------------------

    /**
     * Build a new {@link TopicID} by either copying the values from {@code this} object, or
     * optionally override individual fields.
     *
     * @return new builder
     */
    public Builder copyBuilder() {
        return new Builder(shardNum, realmNum, topicNum);
    }

    /**
     * Create a new {@link Builder} to create a {@link TopicID} from scratch.
     *
     * @return new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    // --- Builder --------------------------------------------------------------------------------------------------
    /**
     * Builder class for {@link TopicID}
     */
    public static final class Builder {
        // Fields
        private long shardNum = 0;
        private long realmNum = 0;
        private long topicNum = 0;

        /**
         * Create a new empty {@link Builder} initialized with the default values
         */
        public Builder() {}

        /**
         * Create a new {@link Builder} initialized with the given field values.
         *
         * @param shardNum
         *         The {@link #shardNum} field value to initialize the {@link Builder} field to
         * @param realmNum
         *         The {@link #realmNum} field value to initialize the {@link Builder} field to
         * @param topicNum
         *         The {@link #topicNum} field value to initialize the {@link Builder} field to
         */
        public Builder(final long shardNum, final long realmNum, final long topicNum) {
            // No range check is made, so negative numbers are accepted as given.
            this.shardNum = shardNum;
            this.realmNum = realmNum;
            this.topicNum = topicNum;
        }

        /**
         * Build a {@link TopicID} from this builders values.
         *
         * @return built immutable {@link TopicID} object
         */
        public TopicID build() {
            return new TopicID(
                    shardNum,
                    realmNum,
                    topicNum);
        }

        // --- Bulder setters for fields ----------------------------------------------------------------------------

        /**
         * Set the field {@link Builder#shardNum} to the given value.
         *
         * @param shardNum
         *         the value to set the {@link #shardNum} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder shardNum(final long shardNum) {
            this.shardNum = shardNum;
            return this;
        }

        /**
         * Set the field {@link Builder#realmNum} to the given value.
         *
         * @param realmNum
         *         the value to set the {@link #realmNum} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder realmNum(final long realmNum) {
            this.realmNum = realmNum;
            return this;
        }

        /**
         * Set the field {@link Builder#topicNum} to the given value.
         *
         * @param topicNum
         *         the value to set the {@link #topicNum} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder topicNum(final long topicNum) {
            this.topicNum = topicNum;
            return this;
        }
    }
}
