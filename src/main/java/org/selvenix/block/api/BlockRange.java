/*
 * Holds a pair of block numbers, a start and an end, together with any unknown fields a parser
 * kept, and gives it protobuf and JSON codecs, a cached encoded size, a cached hash and a builder.
 * Neither constructor nor the builder checks that the start is at most the end, so any two longs,
 * negative ones included, are accepted. protobufSize and hashCode compute once into fields that
 * start at -1, and equals uses the hash cache for an early reject. Unknown fields come in only
 * through the three-argument constructor; builder paths always drop them.
 */
package org.selvenix.block.api;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.codec.BlockRangeJsonCodec;
import org.selvenix.block.api.codec.BlockRangeProtoCodec;
import org.selvenix.block.api.schema.BlockRangeSchema;

/**
 * A range of block numbers, both ends included.
 */
public final class BlockRange {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<BlockRange> PROTOBUF = new BlockRangeProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<BlockRange> JSON = new BlockRangeJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * BlockRange objects that are just the default value.
     */
    public static final BlockRange DEFAULT = newBuilder().build();
    /**
     * The first block number of the range.
     */
    private final long rangeStart;
    /**
     * The last block number of the range.
     */
    private final long rangeEnd;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param rangeStart the first block number of the range
     * @param rangeEnd the last block number of the range
     */
    public BlockRange(
        final long rangeStart,
        final long rangeEnd) {
        // Null marks no unknown fields; all readers below accept null and treat it like an empty
        // list.
        $unknownFields = null;
        // Values are stored as given with no range or order check; a range with start 9 and end 3
        // is built without complaint.
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    /**
     * Full constructor for this record.
     *
     * @param rangeStart the first block number of the range
     * @param rangeEnd the last block number of the range
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public BlockRange(
        final long rangeStart,
        final long rangeEnd,
        final List<UnknownField> $unknownFields) {
        // The unmodifiable view keeps callers of getUnknownFields from editing the list, while
        // null stays null to mean none.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    /**
     * The first block number of the range.
     */
    public long rangeStart() {
        return rangeStart;
    }

    /**
     * The last block number of the range.
     */
    public long rangeEnd() {
        return rangeEnd;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns an empty list for null so callers never need a null check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 means not yet computed; after the first call the stored size is returned unchanged.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Both block numbers are sized through the same call with the same third argument,
            // each under its own schema field.
            _size += ProtoWriterTools.sizeOfLong(BlockRangeSchema.RANGE_START, rangeStart, true);
            _size += ProtoWriterTools.sizeOfLong(BlockRangeSchema.RANGE_END, rangeEnd, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag varint, the field number shifted left three
                    // bits with the wire type ordinal in the low bits, plus its stored bytes;
                    // field 5 with ordinal 2 gives tag 42, one byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException when a byte length is too large
                    // for an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // A mixed hash that comes out as exactly -1 looks uncomputed and is recomputed on each
        // call.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to the default of 0 are skipped. For start 5 and end 0 the result is 31
            // * 1 + Long.hashCode(5) = 36; start 0 and end 5 also gives 36, so these two ranges
            // share a hash and only equals tells them apart.
            if (rangeStart != DEFAULT.rangeStart) {
                result = 31 * result + Long.hashCode(rangeStart);
            }
            if (rangeEnd != DEFAULT.rangeEnd) {
                result = 31 * result + Long.hashCode(rangeEnd);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // Unknown fields are folded in list order, so their order changes the hash.
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The result is widened to long and mixed by alternating shift-add and shift-xor
            // rounds before being cut back to int.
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
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final BlockRange thatObj = (BlockRange) that;
        // Early reject only when both hashes are already cached and differ; otherwise the fields
        // decide.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Block numbers compare as plain longs, so two ranges are equal only when both ends match
        // exactly.
        if (rangeStart != thatObj.rangeStart) {
            return false;
        }
        if (rangeEnd != thatObj.rangeEnd) {
            return false;
        }
        // An empty unknown-field list counts the same as null on either side.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            // Different sizes are rejected before the element-by-element List.equals call.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // DEFAULT prints as BlockRange[rangeStart=0, rangeEnd=0]; unknown fields follow a comma
        // only when there is at least one.
        return "BlockRange[" + "rangeStart=" + rangeStart + ", " + "rangeEnd=" + rangeEnd
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Only the two block numbers are copied, so a record built from this builder has no
        // unknown fields and is not equal to this one when this one has any.
        return new Builder(rangeStart, rangeEnd);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see BlockRange#copyBuilder()
     * @see BlockRange#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: rangeStart
         */
        private long rangeStart = 0L;
        /**
         * Returns the builder data for field: rangeEnd
         */
        private long rangeEnd = 0L;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final long rangeStart,
            final long rangeEnd) {
            // No check on the pair here either; whatever is set reaches the record unchanged
            // through build.
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;
        }

        /**
         * Build a new BlockRange using the fields set in this builder.
         *
         * @return A new BlockRange built from the fields set in this builder.
         */
        public BlockRange build() {
            // Always uses the constructor without unknown fields.
            return new BlockRange(rangeStart, rangeEnd);
        }

        /**
         * Set the first block number of the range.
         *
         * @param rangeStart the value to set for field rangeStart
         * @return builder to continue using.
         */
        public Builder rangeStart(final long rangeStart) {
            // Returns this builder so setters can be chained; the last value set before build
            // wins.
            this.rangeStart = rangeStart;
            return this;
        }

        /**
         * Set the last block number of the range.
         *
         * @param rangeEnd the value to set for field rangeEnd
         * @return builder to continue using.
         */
        public Builder rangeEnd(final long rangeEnd) {
            this.rangeEnd = rangeEnd;
            return this;
        }
    }
}
