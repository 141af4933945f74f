/*
 * Immutable protobuf message holding a start and an end block number, plus any unknown fields kept
 * from parsing. Instances come from the constructors or from Builder, and the static PROTOBUF and
 * JSON codecs turn them into bytes or text. protobufSize and hashCode each compute their result
 * once and keep it in a mutable cache field. That caching holds because both numbers are final and
 * the unknown fields list is wrapped read-only. equals uses the cached hashes only as a quick
 * reject before it compares the fields.
 */
package org.selvenix.block.api;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.codec.SubscribeStreamRequestJsonCodec;
import org.selvenix.block.api.codec.SubscribeStreamRequestProtoCodec;
import org.selvenix.block.api.schema.SubscribeStreamRequestSchema;

/**
 * A request to stream the blocks from a start block number to an end block number.
 */
public final class SubscribeStreamRequest {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<SubscribeStreamRequest> PROTOBUF = new SubscribeStreamRequestProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<SubscribeStreamRequest> JSON = new SubscribeStreamRequestJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * SubscribeStreamRequest objects that are just the default value.
     */
    public static final SubscribeStreamRequest DEFAULT = newBuilder().build();
    /**
     * The number of the first block to stream.
     */
    private final long startBlockNumber;
    /**
     * The number of the last block to stream.
     */
    private final long endBlockNumber;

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
     * @param startBlockNumber the number of the first block to stream
     * @param endBlockNumber the number of the last block to stream
     */
    public SubscribeStreamRequest(
        final long startBlockNumber,
        final long endBlockNumber) {
        // No unknown fields here. getUnknownFields reports this null as an empty list, and equals
        // and toString treat it like an empty list.
        $unknownFields = null;
        this.startBlockNumber = startBlockNumber;
        this.endBlockNumber = endBlockNumber;
    }

    /**
     * Full constructor for this record.
     *
     * @param startBlockNumber the number of the first block to stream
     * @param endBlockNumber the number of the last block to stream
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public SubscribeStreamRequest(
        final long startBlockNumber,
        final long endBlockNumber,
        final List<UnknownField> $unknownFields) {
        // The caller's list is wrapped as a view, not copied. Changes made later through the
        // caller's own reference still show through; the wrapper only blocks changes made through
        // this record.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.startBlockNumber = startBlockNumber;
        this.endBlockNumber = endBlockNumber;
    }

    /**
     * The number of the first block to stream.
     */
    public long startBlockNumber() {
        return startBlockNumber;
    }

    /**
     * The number of the last block to stream.
     */
    public long endBlockNumber() {
        return endBlockNumber;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers never see null: a record built without unknown fields returns an empty list.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 marks the cache as empty. The size is computed on the first call and reused
        // afterwards, since none of its inputs can change after construction.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(SubscribeStreamRequestSchema.START_BLOCK_NUMBER, startBlockNumber, true);
            _size += ProtoWriterTools.sizeOfLong(SubscribeStreamRequestSchema.END_BLOCK_NUMBER, endBlockNumber, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // An unknown field costs its tag as a varint plus its stored bytes. For
                    // example, field 5 with wire type ordinal 2 has tag 5<<3|2 = 42, which takes
                    // one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException rather than wrapping if a stored
                    // length exceeds the int range.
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
        // The hash is computed once and cached in $hashCode. If the final mixed value happens to
        // be -1, it is recomputed on each call and gives the same result.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to the default 0 add nothing. So start 0 / end 5 and start 5 / end 0
            // both give result 31 * 1 + 5 = 36, and only equals tells them apart.
            if (startBlockNumber != DEFAULT.startBlockNumber) {
                result = 31 * result + Long.hashCode(startBlockNumber);
            }
            if (endBlockNumber != DEFAULT.endBlockNumber) {
                result = 31 * result + Long.hashCode(endBlockNumber);
            }
            // Unknown fields are folded in list order, so the same fields in another order hash
            // differently.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shift-add and shift-xor steps spread the 31-based result across all bits of a
            // long before it is cut back to an int.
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
        final SubscribeStreamRequest thatObj = (SubscribeStreamRequest) that;
        // Quick reject, taken only when both hashes are already cached and differ. A side still at
        // -1 falls through to the field comparison.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (startBlockNumber != thatObj.startBlockNumber) {
            return false;
        }
        if (endBlockNumber != thatObj.endBlockNumber) {
            return false;
        }
        // A null list and an empty unknown fields list count as equal. Otherwise both lists must
        // hold equal elements in the same order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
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
        // $ufstr stays null when there are no unknown fields, so the text ends right after
        // endBlockNumber, e.g. SubscribeStreamRequest[startBlockNumber=3, endBlockNumber=7].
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
        return "SubscribeStreamRequest[" + "startBlockNumber=" + startBlockNumber + ", " + "endBlockNumber=" + endBlockNumber
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Only the two block numbers are carried over, so a record built from this builder has no
        // unknown fields even if this one had them.
        return new Builder(startBlockNumber, endBlockNumber);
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
     * @see SubscribeStreamRequest#copyBuilder()
     * @see SubscribeStreamRequest#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: startBlockNumber
         */
        private long startBlockNumber = 0L;
        /**
         * Returns the builder data for field: endBlockNumber
         */
        private long endBlockNumber = 0L;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final long startBlockNumber,
            final long endBlockNumber) {
            this.startBlockNumber = startBlockNumber;
            this.endBlockNumber = endBlockNumber;
        }

        /**
         * Build a new SubscribeStreamRequest using the fields set in this builder.
         *
         * @return A new SubscribeStreamRequest built from the fields set in this builder.
         */
        public SubscribeStreamRequest build() {
            // Uses the constructor without unknown fields. An untouched builder yields 0 and 0,
            // the same values as DEFAULT.
            return new SubscribeStreamRequest(startBlockNumber, endBlockNumber);
        }

        /**
         * Set the number of the first block to stream.
         *
         * @param startBlockNumber the value to set for field startBlockNumber
         * @return builder to continue using.
         */
        public Builder startBlockNumber(final long startBlockNumber) {
            // Any long is accepted here, negative values included, and no order between start and
            // end is enforced. Returns this so setters can be chained, e.g.
            // newBuilder().startBlockNumber(10).endBlockNumber(20).build().
            this.startBlockNumber = startBlockNumber;
            return this;
        }

        /**
         * Set the number of the last block to stream.
         *
         * @param endBlockNumber the value to set for field endBlockNumber
         * @return builder to continue using.
         */
        public Builder endBlockNumber(final long endBlockNumber) {
            // Like the start setter, this accepts any long and does not compare it with
            // startBlockNumber.
            this.endBlockNumber = endBlockNumber;
            return this;
        }
    }
}
