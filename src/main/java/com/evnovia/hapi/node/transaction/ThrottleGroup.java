package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.hapi.node.transaction.codec.ThrottleGroupJsonCodec;
import com.evnovia.hapi.node.transaction.codec.ThrottleGroupProtoCodec;
import com.evnovia.hapi.node.transaction.schema.ThrottleGroupSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A group of {@link EvnoviaFunctionality} operations that share a throughput limit,
 * given in thousandths of an operation per second.
 */
public final class ThrottleGroup {
    /**
     * Codec for fast parsing of bytes into {@link ThrottleGroup} and writing them back again
     */
    public static final Codec<ThrottleGroup> PROTOBUF = new ThrottleGroupProtoCodec();

    /**
     * Codec for fast parsing of JSON into {@link ThrottleGroup} and writing them back again
     */
    public static final JsonCodec<ThrottleGroup> JSON = new ThrottleGroupJsonCodec();

    /**
     * A static pointer to the default value for this message
     */
    public static final ThrottleGroup DEFAULT = newBuilder().build();

    /**
     * The set of operations included in this throughput limit.
     */
    @NonNull
    private final List<?> operations;

    /**
     * The sustained throughput limit in thousandths of an operation per second.
     */
    private final long milliOpsPerSec;

    /**
     * Normal Constructor.
     *
     * @param operations     The set of operations included in this throughput limit.
     * @param milliOpsPerSec The sustained throughput limit in thousandths
     *     of an operation per second.
     */
    public ThrottleGroup(List<EvnoviaFunctionality> operations, long milliOpsPerSec) {
        this(operations, milliOpsPerSec, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ThrottleGroup(List<?> operations, long milliOpsPerSec, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // A null list becomes an empty list. A non-null list is stored by reference, so later
        // changes to it also change this group and stale its cached size and hash.
        this.operations = operations == null ? Collections.emptyList() : operations;
        // There is no range check, so zero and negative rates are stored as given. The unit is
        // thousandths, so 1500 means 1.5 operations per second and 250 means one operation every
        // four seconds.
        this.milliOpsPerSec = milliOpsPerSec;
    }

    /**
     * The set of operations included in this throughput limit.
     */
    public List<EvnoviaFunctionality> operations() {
        return operations.stream().map(EvnoviaFunctionality::fromObject).toList();
    }

    /**
     * The protobuf ordinals of operations, also of values the enum does not know.
     */
    public List<Integer> operationsProtoOrdinals() {
        return operations.stream().map(EnumWithProtoMetadata::protoOrdinal).toList();
    }

    /**
     * The sustained throughput limit in thousandths of an operation per second.
     */
    public long milliOpsPerSec() {
        return milliOpsPerSec;
    }

    /**
     * Gets the unknown fields from parsing this {@code ThrottleGroup}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes the exact number of bytes needed to write this object to PBJ bytes. This size is computed once and cached.
     * @return The exact number of bytes needed to write this object to PBJ bytes.
     */
    public int protobufSize() {
        // -1 marks an uncomputed size, since a real size is never negative.
        if (cachedProtobufEncodedSize != -1) return cachedProtobufEncodedSize;

        int size = 0;
        // Enum List Size
        size += ProtoWriterTools.sizeOfEnumList(ThrottleGroupSchema.OPERATIONS, operations);
        size += ProtoWriterTools.sizeOfLong(ThrottleGroupSchema.MILLI_OPS_PER_SEC, milliOpsPerSec, true);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                size += Math.toIntExact(uf.bytes().length());
            }
        }
        return cachedProtobufEncodedSize = size;
    }

    /**
     * Override hashCode so we can store in collections and maps etc. Note we implicitly cache the hash code.
     */
    @Override
    public int hashCode() {
        // A final hash equal to -1 is never cached and is recomputed each call, without changing
        // the result.
        if (cachedHashCode == -1) {
            int result = 1;
            // Operations are hashed and compared as an ordered list, not a set. [A, B] and [B, A]
            // differ, and a repeated operation counts again.
            if (operations != null) for (var element : operations) if (element != null) result = 31 * result + element.hashCode(); else result = 31 * result;
            // The default rate is 0, from the Builder, so a zero rate adds nothing here. Equal
            // objects still hash alike because equals compares the rate directly. For example, no
            // operations and a rate of 0 leave result at 1 before mixing.
            if (milliOpsPerSec != DEFAULT.milliOpsPerSec) result = 31 * result + Long.hashCode(milliOpsPerSec);

            // Mix the bits of the accumulated result into the final hash
            long hash64 = result;
            hash64 += (hash64 << 30);
            hash64 ^= (hash64 >>> 27);
            hash64 += (hash64 << 16);
            hash64 ^= (hash64 >>> 20);
            hash64 += (hash64 << 5);
            hash64 ^= (hash64 >>> 18);
            hash64 += (hash64 << 10);
            hash64 ^= (hash64 >>> 24);
            hash64 += (hash64 << 30);

            cachedHashCode = (int)hash64;
        }

        return cachedHashCode;
    }

    /**
     * Override equals so we can compare for equality.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;

        final ThrottleGroup thatObj = (ThrottleGroup)that;
        if (this.operations == null && thatObj.operations != null) return false;
        if (this.operations != null && !this.operations.equals(thatObj.operations)) return false;
        if (this.milliOpsPerSec != thatObj.milliOpsPerSec) return false;
        return true;
    }

    /**
     * Override toString for easier debugging
     */
    @Override
    public String toString() {
        return "ThrottleGroup["
                + "operations=" + operations
                + ", milliOpsPerSec=" + milliOpsPerSec
                + ']';
    }

    public static final class Builder {
        /**
         * The set of operations included in this throughput limit.
         */
        @NonNull
        private List<EvnoviaFunctionality> operations = Collections.emptyList();

        /**
         * The sustained throughput limit in thousandths of an operation per second.
         */
        private long milliOpsPerSec = 0L;

        public Builder() {
        }

        public Builder(List<EvnoviaFunctionality> operations, long milliOpsPerSec) {
            this.operations = operations == null ? Collections.emptyList() : operations;
            this.milliOpsPerSec = milliOpsPerSec;
        }

        public ThrottleGroup build() {
            return new ThrottleGroup(operations, milliOpsPerSec);
        }

        public Builder operations(@NonNull final List<EvnoviaFunctionality> operations) {
            this.operations = operations != null ? operations : Collections.emptyList();
            return this;
        }

        public Builder operations(final EvnoviaFunctionality... values) {
            // List.of copies the values into an unmodifiable list and throws NullPointerException
            // on a null element. A null array gives an empty list.
            this.operations = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public Builder milliOpsPerSec(final long milliOpsPerSec) {
            // The rate is accepted without validation; any long, including negatives, reaches the
            // built group.
            this.milliOpsPerSec = milliOpsPerSec;
            return this;
        }
    }

    private int cachedHashCode = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;
    private int cachedProtobufEncodedSize = -1;

    public Builder copyBuilder() {
        // The copy shares the same operations list instance.
        return new Builder(operations(), milliOpsPerSec);
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
