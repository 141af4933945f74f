package com.evnovia.hapi.block.internal;

import com.evnovia.hapi.block.internal.codec.EndStreamBytesJsonCodec;
import com.evnovia.hapi.block.internal.codec.EndStreamBytesProtoCodec;
import com.evnovia.hapi.block.internal.schema.EndStreamBytesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.PublishStreamRequest;

/**
 * Represents an end-of-stream message for streaming blocks to the MN.
 */
public final class EndStreamBytes {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<EndStreamBytes> PROTOBUF = new EndStreamBytesProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<EndStreamBytes> JSON = new EndStreamBytesJsonCodec();

    /**
     * Default instance.
     */
    public static final EndStreamBytes DEFAULT = newBuilder().build();

    /**
     * The end code for this end-of-stream message.
     */
    private final Object endCode;

    /**
     * The earliest block number.
     */
    private final long earliestBlockNumber;

    /**
     * The latest block number.
     */
    private final long latestBlockNumber;

    /**
     * Fast equality check ({@link #hashCode}).
     */
    private int $hashCode = -1;

    /**
     * Cached protobuf encoded size ({@link #protobufSize}).
     */
    private int $protobufEncodedSize = -1;

    /**
     * Handling for unknown PBJ fields. We must retain copies of all unknown fields and add them back in to the binary
     * protobuf output. This is required so that clients are not surprised by data loss as unexpected fields are
     * entirely stripped. This field supports preservation of that data.
     * <p>Developers are very <b>strongly</b> discouraged from using this field for evolving their objects.</p>
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor with named parameters.
     *
     * @param endCode The end code for this end-of-stream message.
     * @param earliestBlockNumber The earliest block number.
     * @param latestBlockNumber The latest block number.
     */
    public EndStreamBytes(
            @NonNull final PublishStreamRequest.EndStream.Code endCode,
            final long earliestBlockNumber,
            final long latestBlockNumber) {
        // No unknown fields are kept, which equals, hashCode and toString treat the same as an
        // empty list.
        this.$unknownFields = null;
        // endCode is held as Object, so both the Code and the Object constructors store into it
        // unchanged. Readers convert it through Code.fromObject or Code.toProtoOrdinal rather than
        // casting.
        this.endCode = endCode;
        this.earliestBlockNumber = earliestBlockNumber;
        this.latestBlockNumber = latestBlockNumber;
    }

    /**
     * Constructor with named parameters.
     *
     * @param endCode The end code for this end-of-stream message.
     * @param earliestBlockNumber The earliest block number.
     * @param latestBlockNumber The latest block number.
     */
    public EndStreamBytes(
        @NonNull final Object endCode,
        final long earliestBlockNumber,
        final long latestBlockNumber) {
        this.$unknownFields = null;
        this.endCode = endCode;
        this.earliestBlockNumber = earliestBlockNumber;
        this.latestBlockNumber = latestBlockNumber;
    }

    /**
     * Constructor from unknown fields.
     *
     * <p>Warning: Normal application should never construct instances of this class
     * with this method.
     * @param endCode The end code for this end-of-stream message.
     * @param earliestBlockNumber The earliest block number.
     * @param latestBlockNumber The latest block number.
     * @param $unknownFields Handling for unknown PBJ fields.
     */
    public EndStreamBytes(
            @NonNull final PublishStreamRequest.EndStream.Code endCode,
            final long earliestBlockNumber,
            final long latestBlockNumber,
            @Nullable final List<UnknownField> $unknownFields) {
        // A read-only view, not a copy. Later changes to the caller's list would make the cached
        // size and hash stale.
        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
        this.endCode = endCode;
        this.earliestBlockNumber = earliestBlockNumber;
        this.latestBlockNumber = latestBlockNumber;
    }

    /**
     * Constructor from unknown fields.
     *
     * <p>Warning: Normal application should never construct instances of this class
     * with this method.
     * @param endCode The end code for this end-of-stream message.
     * @param earliestBlockNumber The earliest block number.
     * @param latestBlockNumber The latest block number.
     * @param $unknownFields Handling for unknown PBJ fields.
     */
    public EndStreamBytes(
        @NonNull final Object endCode,
        final long earliestBlockNumber,
        final long latestBlockNumber,
        @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
        this.endCode = endCode;
        this.earliestBlockNumber = earliestBlockNumber;
        this.latestBlockNumber = latestBlockNumber;
    }

    /**
     * Gets the end code for this end-of-stream message.
     *
     * @return the endCode
     */
    @NonNull
    public PublishStreamRequest.EndStream.Code endCode() {
        // Converted from the stored object on every call; the result is not cached.
        return PublishStreamRequest.EndStream.Code.fromObject(endCode);
    }

    /**
     * Gets the protobuf ordinal for the field endCode.
     * <p>
     * @return the {@link #endCode} enum ordinal
     */
    public int endCodeProtoOrdinal() {
        // Reads the ordinal through Code.toProtoOrdinal from whatever object was stored, with no
        // cast.
        return PublishStreamRequest.EndStream.Code.toProtoOrdinal(endCode);
    }

    /**
     * Gets the earliest block number.
     *
     * @return the earliestBlockNumber
     */
    public long earliestBlockNumber() {
        return earliestBlockNumber;
    }
    /**
     * Gets the latest block number.
     *
     * @return the latestBlockNumber
     */
    public long latestBlockNumber() {
        return latestBlockNumber;
    }

    /**
     * Return the list of unknown fields for this object.
     *
     * <p>Warning: This method is unsafe for application use.
     *
     * <p>Normal applications should always return an empty list.
     * @return Unmodifiable list of unknown PBJ fields.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null. A missing list reads as an immutable empty one.
        return ($unknownFields == null)? Collections.emptyList(): $unknownFields;
    }

    /**
     * Returns the number of bytes it would take to represent this object in protobuf wire format.
     *
     * <p>The number of estimated bytes in the protobuf wire format for this
     *     item. This may be expensive to run as it may require computing
     *     the size of all included objects first.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. An encoded size is never negative, so a stored
        // value is reused.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(EndStreamBytesSchema.END_CODE, endCode);
            _size += ProtoWriterTools.sizeOfLong(EndStreamBytesSchema.EARLIEST_BLOCK_NUMBER, this.earliestBlockNumber, true);
            _size += ProtoWriterTools.sizeOfLong(EndStreamBytesSchema.LATEST_BLOCK_NUMBER, this.latestBlockNumber, true);
            // Bring in all the unknown fields
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is (field number << 3) | wire type ordinal, so the wire type enum
                    // order must follow protobuf's numbering. Example: field 4 with ordinal 0
                    // gives tag 32, a one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | (uf.wireType().ordinal()));
                    // Throws ArithmeticException when a stored field's length does not fit in an
                    // int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }

            // Stored only after the whole sum succeeds, so a thrown exception leaves the cache at
            // -1.
            $protobufEncodedSize = _size;
        }

        return $protobufEncodedSize;
    }

    /**
     * Over-ridden hashCode implementation for this class.
     *
     * @return the hash for this {@link EndStreamBytes}
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. A finished hash equal to -1 is recomputed on each
        // call, and concurrent callers may each store it, since no lock is taken.
        if ($hashCode == -1) {
            int result = 1;
            // Hashes the proto ordinal rather than endCode.hashCode. Enum hash codes are
            // identity-based and can differ between JVM runs, while the ordinal is fixed. The code
            // is left out when it equals DEFAULT's, which is the Code for protobuf ordinal 0.
            if (endCode != null && !this.endCode.equals(DEFAULT.endCode)) {
                result = (31 * result) + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(endCode));
            }
            // Block numbers equal to DEFAULT's 0 add nothing. Example: a default end code,
            // earliest 0 and latest 7 give result 31 * 1 + 7 = 38 before mixing.
            if (this.earliestBlockNumber != DEFAULT.earliestBlockNumber) {
                result = (31 * result) + Long.hashCode(earliestBlockNumber);
            }
            if (this.latestBlockNumber != DEFAULT.latestBlockNumber) {
                result = (31 * result) + Long.hashCode(latestBlockNumber);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = (31 * result) + $unknownFields.get(i).hashCode();
                }
            }

            // Finish the hash
            long hashCode = result;
            // Spreads the 32-bit result through 64-bit shift-add and shift-xor steps. Only the low
            // 32 bits are kept by the cast.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }

        return $hashCode;
    }

    /**
     * Over-ridden equals implementation for this class.
     *
     * @return true if this is equal to the given object
     */
    @Override
    @SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement", "ConstantConditions"})
    public boolean equals(final Object that) {
        // Quick reference check
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final EndStreamBytes thatObj = (EndStreamBytes)that;

        // Compare hash codes if already set
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            // This runs only when both hashes are cached. Different hashes prove inequality
            // because they come from the same fields checked below; equal hashes still need the
            // field checks.
            return false;
        }

        // Compare the fields
        if (this.endCode == null && thatObj.endCode != null) return false;
        // Compares the stored objects with their own equals, so null matches only null.
        if (this.endCode != null && !this.endCode.equals(thatObj.endCode)) return false;
        // No ordering between earliest and latest is checked, here or in any constructor.
        if (this.earliestBlockNumber != thatObj.earliestBlockNumber) return false;
        if (this.latestBlockNumber != thatObj.latestBlockNumber) return false;
        // Compare the unknown fields ... general users should never add any!
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            // A null list and an empty list count as equal, matching hashCode.
            if (! (thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty())) return false;
        } else {
            // The size check is a cheap exit before the order-sensitive list comparison.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Over-ridden toString implementation for this class.
     *
     * @return a human-readable description of this {@link EndStreamBytes}
     */
    @Override
    public String toString() {
        String $ufstr;
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            $ufstr = null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // endCode is printed with the stored object's own toString. Unknown fields appear only
        // when the list is non-empty.
        return "EndStreamBytes["
            + "endCode=" + endCode
            + ", earliestBlockNumber=" + earliestBlockNumber
            + ", latestBlockNumber=" + latestBlockNumber
            + ($ufstr == null ? "" : ", " + $ufstr)
            + ']';
    }


    /**
     * Convenience method for creating a new Builder initialized with the
     * same state as this instance.
     * @return a builder
     */
    public Builder copyBuilder() {
        // endCode is stored as Object, so this call resolves to the Object-typed builder
        // constructor that also takes unknown fields.
        return new Builder(this.endCode, this.earliestBlockNumber, this.latestBlockNumber, this.$unknownFields);
    }

    /**
     * Convenience method for creating a {@link Builder}.
     *
     * @return a new {@link EndStreamBytes.Builder} instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a EndStreamBytes.
     */
    @SuppressWarnings({"unused", "UnusedReturnValue", "FieldMayBeFinal"})
    public static final class Builder {
        /**
         * The end code for this end-of-stream message.
         */
        private Object endCode =
            PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(0);
        /**
         * The earliest block number.
         */
        private long earliestBlockNumber = 0L;
        /**
         * The latest block number.
         */
        private long latestBlockNumber = 0L;
        /**
         * Handling for unknown PBJ fields. We must retain copies of all unknown fields and add them back in to the binary
         * protobuf output. This is required so that clients are not surprised by data loss as unexpected fields are
         * entirely stripped. This field supports preservation of that data.
         * <p>Developers are very <b>strongly</b> discouraged from using this field for evolving their objects.</p>
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Pre-populate all fields from an existing object.
         *
         * @param endCode The end code for this end-of-stream message.
         * @param earliestBlockNumber The earliest block number.
         * @param latestBlockNumber The latest block number.
         */
        public Builder(
            @NonNull final PublishStreamRequest.EndStream.Code endCode,
            final long earliestBlockNumber,
            final long latestBlockNumber) {
            this.$unknownFields = null;
            this.endCode = endCode;
            this.earliestBlockNumber = earliestBlockNumber;
            this.latestBlockNumber = latestBlockNumber;
        }

        /**
         * Pre-populate all fields from an existing object.
         *
         * @param endCode The end code for this end-of-stream message.
         * @param earliestBlockNumber The earliest block number.
         * @param latestBlockNumber The latest block number.
         */
        public Builder(
            @NonNull final Object endCode,
            final long earliestBlockNumber,
            final long latestBlockNumber) {
            this.$unknownFields = null;
            this.endCode = endCode;
            this.earliestBlockNumber = earliestBlockNumber;
            this.latestBlockNumber = latestBlockNumber;
        }

        /**
         * Pre-populate all fields from an existing object.
         *
         * @param endCode The end code for this end-of-stream message.
         * @param earliestBlockNumber The earliest block number.
         * @param latestBlockNumber The latest block number.
         * @param $unknownFields Handling for unknown PBJ fields.
         */
        public Builder(
            @NonNull final PublishStreamRequest.EndStream.Code endCode,
            final long earliestBlockNumber,
            final long latestBlockNumber,
            @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
            this.endCode = endCode;
            this.earliestBlockNumber = earliestBlockNumber;
            this.latestBlockNumber = latestBlockNumber;
        }

        /**
         * Pre-populate all fields from an existing object.
         *
         * @param endCode The end code for this end-of-stream message.
         * @param earliestBlockNumber The earliest block number.
         * @param latestBlockNumber The latest block number.
         * @param $unknownFields Handling for unknown PBJ fields.
         */
        public Builder(
            @NonNull final Object endCode,
            final long earliestBlockNumber,
            final long latestBlockNumber,
            @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
            this.endCode = endCode;
            this.earliestBlockNumber = earliestBlockNumber;
            this.latestBlockNumber = latestBlockNumber;
        }

        /**
         * Build the immutable {@link EndStreamBytes} based on the contents of this builder.
         *
         * @return the {@link EndStreamBytes} instance
         */
        public EndStreamBytes build() {
            // endCode has static type Object here, so this call resolves to the Object-typed
            // constructor.
            return new EndStreamBytes(
                endCode,
                earliestBlockNumber,
                latestBlockNumber,
                $unknownFields);
        }

        /**
         * Sets the end code for this end-of-stream message.
         *
         * @param endCode The end code for this end-of-stream message.
         * @return a reference to this Builder
         */
        public Builder endCode(@NonNull final PublishStreamRequest.EndStream.Code endCode) {
            // The builder accepts only a Code here. Other objects reach endCode only through the
            // Object-typed constructors.
            this.endCode = endCode;
            return this;
        }
        /**
         * Sets the earliest block number.
         *
         * @param earliestBlockNumber The earliest block number.
         * @return a reference to this Builder
         */
        public Builder earliestBlockNumber(final long earliestBlockNumber) {
            this.earliestBlockNumber = earliestBlockNumber;
            return this;
        }

        /**
         * Sets the latest block number.
         *
         * @param latestBlockNumber The latest block number.
         * @return a reference to this Builder
         */
        public Builder latestBlockNumber(final long latestBlockNumber) {
            this.latestBlockNumber = latestBlockNumber;
            return this;
        }

        /**
         * Gets the end code for this end-of-stream message.
         *
         * @return The end code for this end-of-stream message.
         */
        @NonNull
        public PublishStreamRequest.EndStream.Code endCode() {
            // Converts the stored object on every call, the same way as the main class getter.
            return PublishStreamRequest.EndStream.Code.fromObject(endCode);
        }

        /**
         * Gets the protobuf ordinal for the field endCode.
         * <p>
         * @return the {@link #endCode} enum ordinal
         */
        public int endCodeProtoOrdinal() {
            return PublishStreamRequest.EndStream.Code.toProtoOrdinal(endCode);
        }
        /**
         * Gets the earliest block number.
         * @return The earliest block number.
         */
        public long earliestBlockNumber() {
            return earliestBlockNumber;
        }

        /**
         * Gets the latest block number.
         *
         * @return The latest block number.
         */
        public long latestBlockNumber() {
            return latestBlockNumber;
        }
    }
}
