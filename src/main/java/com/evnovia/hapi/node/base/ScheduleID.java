package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ScheduleIDJsonCodec;
import com.evnovia.hapi.node.base.codec.ScheduleIDProtoCodec;
import com.evnovia.hapi.node.base.schema.ScheduleIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A unique identifier for a schedule transaction or entity.
 */
public final class ScheduleID {
    /** A {@link Codec} for serializing and deserializing {@link ScheduleID} */
    public static final Codec<ScheduleID> PROTOBUF = new ScheduleIDProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing {@link ScheduleID}
     */
    public static final JsonCodec<ScheduleID> JSON = new ScheduleIDJsonCodec();

    /** The default instance of {@link ScheduleID} */
    public static final ScheduleID DEFAULT = newBuilder().build();

    private final long shardNum;
    private final long realmNum;
    private final long scheduleNum;

    /**
     * Cached hash and encoded size, where -1 means not yet computed. All fields are final, so
     * neither cache goes stale.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * A protobuf constructor for the {@link ScheduleID} object.
     *
     * @param shardNum The shard number (nonnegative).
     * @param realmNum The realm number (nonnegative).
     * @param scheduleNum The schedule number (nonnegative).
     */
    public ScheduleID(final long shardNum, final long realmNum, final long scheduleNum) {
        this(shardNum, realmNum, scheduleNum, null);
    }

    /**
     * A protobuf constructor for the {@link ScheduleID} object.
     *
     * @param shardNum The shard number (nonnegative).
     * @param realmNum The realm number (nonnegative).
     * @param scheduleNum The schedule number (nonnegative).
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public ScheduleID(final long shardNum, final long realmNum, final long scheduleNum,
            @Nullable final List<UnknownField> $unknownFields) {
        this.shardNum = shardNum;
        this.realmNum = realmNum;
        this.scheduleNum = scheduleNum;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * The shard number (nonnegative).
     * @return the value of the shardNum field.
     */
    public long shardNum() {
        return shardNum;
    }

    /**
     * The realm number (nonnegative).
     * @return the value of the realmNum field.
     */
    public long realmNum() {
        return realmNum;
    }

    /**
     * The schedule number (nonnegative).
     * @return the value of the scheduleNum field.
     */
    public long scheduleNum() {
        return scheduleNum;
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
     * Returns the size of this object when written to protobuf, in bytes.
     *
     * @return the number of bytes that an object will contain when written to protobuf.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The three numbers are summed in schema order. The total is cached because the
            // instance cannot change.
            _size += ProtoWriterTools.sizeOfLong(ScheduleIDSchema.SHARD_NUM, shardNum, true);
            _size += ProtoWriterTools.sizeOfLong(ScheduleIDSchema.REALM_NUM, realmNum, true);
            _size += ProtoWriterTools.sizeOfLong(ScheduleIDSchema.SCHEDULE_NUM, scheduleNum, true);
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
            // Zero fields are skipped, so ID 0.0.5 gives result 31 * 1 + Long.hashCode(5) = 36. ID
            // 5.0.0 also gives 36, because skipped fields shift the positions. Equals still tells
            // the two apart.
            if (shardNum != DEFAULT.shardNum) result = 31 * result + Long.hashCode(shardNum);
            if (realmNum != DEFAULT.realmNum) result = 31 * result + Long.hashCode(realmNum);
            if (scheduleNum != DEFAULT.scheduleNum) result = 31 * result + Long.hashCode(scheduleNum);
            // Widens to long and runs shift-add and shift-xor rounds so that every input bit
            // reaches the low 32 bits. The cast below keeps those 32 bits.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }

        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final ScheduleID thatObj = (ScheduleID) that;
        // Equality is exact on all three numbers, and there is no nullable state to handle.
        if (shardNum != thatObj.shardNum) return false;
        if (realmNum != thatObj.realmNum) return false;
        if (scheduleNum != thatObj.scheduleNum) return false;
        return true;
    }

    @Override
    public String toString() {
        return "ScheduleID["
            + "shardNum=" + shardNum + ", "
            + "realmNum=" + realmNum + ", "
            + "scheduleNum=" + scheduleNum
        + ']';
    }

    /**
     * Create a new {@link Builder} from this {@link ScheduleID}
     * @return A builder
     */
    public Builder copyBuilder() {
        // The copy builder starts from this ID's numbers. Setting fields on it leaves this
        // instance unchanged.
        return new Builder(shardNum, realmNum, scheduleNum);
    }

    /**
     * Create a new {@link Builder}
     * @return A builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link ScheduleID}.
     * @see ScheduleID
     */
    public static final class Builder {
        /**
         * Builder defaults are zero, which is what DEFAULT holds and what hashCode skips.
         */
        private long shardNum = 0L;
        private long realmNum = 0L;
        private long scheduleNum = 0L;

        /**
         * No-arg constructor for {@link Builder}
         */
        public Builder() {}

        /**
         * Construct a builder with the given field values.
         */
        public Builder(final long shardNum, final long realmNum, final long scheduleNum) {
            this.shardNum = shardNum;
            this.realmNum = realmNum;
            this.scheduleNum = scheduleNum;
        }

        /**
         * Builds a {@link ScheduleID} object with the current field values in this builder. Unset fields
         * will be set to default values for the reference object.
         *
         * @return A {@link ScheduleID} constructed from the field values in this builder.
         */
        public ScheduleID build() {
            return new ScheduleID(shardNum, realmNum, scheduleNum);
        }

        /**
         * Setter for the field 'shardNum'.
         *
         * @param shardNum The shard number (nonnegative).
         * @return a reference to this Builder.
         */
        public Builder shardNum(final long shardNum) {
            this.shardNum = shardNum;
            return this;
        }
        /**
         * Setter for the field 'realmNum'.
         *
         * @param realmNum The realm number (nonnegative).
         * @return a reference to this Builder.
         */
        public Builder realmNum(final long realmNum) {
            this.realmNum = realmNum;
            return this;
        }
        /**
         * Setter for the field 'scheduleNum'.
         *
         * @param scheduleNum The schedule number (nonnegative).
         * @return a reference to this Builder.
         */
        public Builder scheduleNum(final long scheduleNum) {
            this.scheduleNum = scheduleNum;
            return this;
        }

    }
}
