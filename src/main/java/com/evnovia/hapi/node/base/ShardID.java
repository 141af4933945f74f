package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ShardIDJsonCodec;
import com.evnovia.hapi.node.base.codec.ShardIDProtoCodec;
import com.evnovia.hapi.node.base.schema.ShardIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The shard to which an entity or entities belong.
 */
public final class ShardID {

    /** Codec for fast equality checking and serialization */
    public static final Codec<ShardID> PROTOBUF = new ShardIDProtoCodec();

    /** JSON codec for serialization */
    public static final JsonCodec<ShardID> JSON = new ShardIDJsonCodec();

    /** A default instance, with all fields set to the default values */
    public static final ShardID DEFAULT = newBuilder().build();

    /**
     * Any long is accepted, including negatives, and no range is checked.
     */
    private final long shardNum;
    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance.
     * @param shardNum The shard number for this shard.
     */
    public ShardID(long shardNum) {
        this(shardNum, null);
    }

    /**
     * Create a new instance.
     * @param shardNum The shard number for this shard.
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public ShardID(long shardNum, @Nullable List<UnknownField> $unknownFields) {
        this.shardNum = shardNum;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public long shardNum() {
        return shardNum;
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
     * Size in bytes of this message when protobuf encoded, computed once and cached.
     * @return the encoded size
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The size is cached after the first call, with -1 meaning not yet computed.
            _size += ProtoWriterTools.sizeOfLong(ShardIDSchema.SHARD_NUM, shardNum, true);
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

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A shardNum equal to DEFAULT's, which is 0, is left out, so shard 0 hashes from
            // result 1. Shard 5 gives 31 + Long.hashCode(5) = 36 before mixing.
            if (shardNum != DEFAULT.shardNum) {
                result = 31 * result + Long.hashCode(shardNum);
            }
            // mix the bits of the result to spread the hash
            long hashCode = result;
            // The mix runs on a long, so bits pushed above bit 31 fold back in through the
            // unsigned right shifts. The cast then keeps the low 32 bits.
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

    @Override
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            ShardID thatObj = (ShardID) that;
            // Equality depends only on shardNum; the cached hash and size are not compared.
            if (shardNum != thatObj.shardNum) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "ShardID[shardNum=" + shardNum + "]";
    }

    /**
     * A new builder to build on this record or an empty builder.
     * @return a new record builder
     */
    public Builder copyBuilder() {
        return new Builder(shardNum);
    }

    /**
     * A new empty builder to create records.
     *@return a new empty builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, ideal for clean code where
     * performance is not critical.
     * <p>
     * These are **NOT** thread safe and should not be shared across threads.
     * Please only use a single thread to construct the final immutable object.
     */
    public static final class Builder {

        /**
         * This must stay 0 to match the value DEFAULT is built with.
         */
        private long shardNum = 0L;

        /**
         * A default constructor for the Builder class.
         */
        public Builder() {
        }

        /**
         * This constructor copies the given field value into a new builder.
         * @param shardNum the shard number to start with
         */
        public Builder(long shardNum) {
            this.shardNum = shardNum;
        }

        /**
         * A method for building a new instance of this ShardID record.
         * @return a new ShardID instance
         */
        public ShardID build() {
            return new ShardID(shardNum);
        }

        /**
         * Builder setter method for the shardNum property.
         * <p>
         * The shard number for this shard.
         * @param shardNum value to use in the record being constructed
         * @return a reference to this builder
         */
        public Builder shardNum(final long shardNum) {
            this.shardNum = shardNum;
            return this;
        }
    }
}
