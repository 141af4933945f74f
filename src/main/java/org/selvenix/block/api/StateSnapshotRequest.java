/*
 * Models a request for a state snapshot, made of a last block number and a flag asking for the
 * latest snapshot, plus any unknown fields kept from parsing for round trips through the protobuf
 * or JSON codec constants. Instances are immutable apart from two lazily filled caches, the
 * encoded size and the hash, which both start at -1. Hashing skips the fields that still hold
 * DEFAULT's values, while equals compares every field directly, then the unknown fields. The
 * Builder holds mutable copies of the two fields, and copyBuilder seeds it from an instance so
 * that one value can be changed on a copy.
 */
package org.selvenix.block.api;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.codec.StateSnapshotRequestJsonCodec;
import org.selvenix.block.api.codec.StateSnapshotRequestProtoCodec;
import org.selvenix.block.api.schema.StateSnapshotRequestSchema;

/**
 * A request for a state snapshot.
 */
public final class StateSnapshotRequest {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<StateSnapshotRequest> PROTOBUF = new StateSnapshotRequestProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<StateSnapshotRequest> JSON = new StateSnapshotRequestJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * StateSnapshotRequest objects that are just the default value.
     */
    public static final StateSnapshotRequest DEFAULT = newBuilder().build();
    /**
     * The number of the last block the snapshot covers.
     */
    private final long lastBlockNumber;
    /**
     * Whether to get the latest snapshot instead.
     */
    private final boolean retrieveLatest;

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
     * @param lastBlockNumber the number of the last block the snapshot covers
     * @param retrieveLatest whether to get the latest snapshot instead
     */
    public StateSnapshotRequest(
        final long lastBlockNumber,
        final boolean retrieveLatest) {
        // No unknown fields; the builder always uses this constructor.
        $unknownFields = null;
        this.lastBlockNumber = lastBlockNumber;
        this.retrieveLatest = retrieveLatest;
    }

    /**
     * Full constructor for this record.
     *
     * @param lastBlockNumber the number of the last block the snapshot covers
     * @param retrieveLatest whether to get the latest snapshot instead
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public StateSnapshotRequest(
        final long lastBlockNumber,
        final boolean retrieveLatest,
        final List<UnknownField> $unknownFields) {
        // Stores a read-only view of the caller's list, not a copy, so the caller must not change
        // that list afterwards, or the cached size and hash no longer match it.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.lastBlockNumber = lastBlockNumber;
        this.retrieveLatest = retrieveLatest;
    }

    /**
     * The number of the last block the snapshot covers.
     */
    public long lastBlockNumber() {
        return lastBlockNumber;
    }

    /**
     * Whether to get the latest snapshot instead.
     */
    public boolean retrieveLatest() {
        return retrieveLatest;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each known field's tag-plus-value size comes from the library helper, which is given
            // the field's schema definition and its value.
            _size += ProtoWriterTools.sizeOfLong(StateSnapshotRequestSchema.LAST_BLOCK_NUMBER, lastBlockNumber, true);
            // The boolean field is sized the same way as the long field above.
            _size += ProtoWriterTools.sizeOfBoolean(StateSnapshotRequestSchema.RETRIEVE_LATEST, retrieveLatest, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Unknown fields are re-emitted as tag plus raw bytes; the tag is field << 3 |
                    // wire-type ordinal, e.g. field 9 with ordinal 0 gives 72, which fits in one
                    // varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of letting an oversized length
                    // wrap the int total.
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
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to DEFAULT's value (0 for the number, false for the flag) is skipped
            // and adds nothing to result, so an all-default instance with no unknown fields hashes
            // from result 1.
            if (lastBlockNumber != DEFAULT.lastBlockNumber) {
                // Example: lastBlockNumber 7 gives 31 * 1 + Long.hashCode(7) = 38.
                result = 31 * result + Long.hashCode(lastBlockNumber);
            }
            if (retrieveLatest != DEFAULT.retrieveLatest) {
                // Continuing the example, retrieveLatest true gives 31 * 38 +
                // Boolean.hashCode(true) = 1178 + 1231 = 2409.
                result = 31 * result + Boolean.hashCode(retrieveLatest);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // Unknown fields are folded in list order after the two known fields.
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shift-add and shift-xor rounds scatter the bits of result before the cast keeps
            // the low 32 bits.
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
        final StateSnapshotRequest thatObj = (StateSnapshotRequest) that;
        // Works only when both hashes are already cached; equal cached hashes still need the field
        // checks below.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Compared as primitives, so 0 on one side and 0 on the other match even though neither
        // takes part in the hash.
        if (lastBlockNumber != thatObj.lastBlockNumber) {
            return false;
        }
        if (retrieveLatest != thatObj.retrieveLatest) {
            return false;
        }
        // A null list and an empty list count as equal, consistent with hashCode, whose loop adds
        // nothing for either.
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
        // Example: lastBlockNumber 7 and retrieveLatest false print
        // "StateSnapshotRequest[lastBlockNumber=7, retrieveLatest=false]"; any unknown fields
        // follow after a further ", ".
        return "StateSnapshotRequest[" + "lastBlockNumber=" + lastBlockNumber + ", " + "retrieveLatest=" + retrieveLatest
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Copies only the two known fields; unknown fields are not carried over, so building from
        // this builder drops them.
        return new Builder(lastBlockNumber, retrieveLatest);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // The new builder starts at 0 and false, the same values DEFAULT holds.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see StateSnapshotRequest#copyBuilder()
     * @see StateSnapshotRequest#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: lastBlockNumber
         */
        private long lastBlockNumber = 0L;
        /**
         * Returns the builder data for field: retrieveLatest
         */
        private boolean retrieveLatest = false;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final long lastBlockNumber,
            final boolean retrieveLatest) {
            // Seeds the builder from existing values so that callers can change one field and keep
            // the other.
            this.lastBlockNumber = lastBlockNumber;
            this.retrieveLatest = retrieveLatest;
        }

        /**
         * Build a new StateSnapshotRequest using the fields set in this builder.
         *
         * @return A new StateSnapshotRequest built from the fields set in this builder.
         */
        public StateSnapshotRequest build() {
            // Always builds without unknown fields, and later setter calls on this builder do not
            // affect instances already built.
            return new StateSnapshotRequest(lastBlockNumber, retrieveLatest);
        }

        /**
         * Set the number of the last block the snapshot covers.
         *
         * @param lastBlockNumber the value to set for field lastBlockNumber
         * @return builder to continue using.
         */
        public Builder lastBlockNumber(final long lastBlockNumber) {
            this.lastBlockNumber = lastBlockNumber;
            // Returning this lets calls chain, e.g.
            // newBuilder().lastBlockNumber(7).retrieveLatest(true).build().
            return this;
        }

        /**
         * Set whether to get the latest snapshot instead.
         *
         * @param retrieveLatest the value to set for field retrieveLatest
         * @return builder to continue using.
         */
        public Builder retrieveLatest(final boolean retrieveLatest) {
            this.retrieveLatest = retrieveLatest;
            // Returns the same builder, so this call can be chained with lastBlockNumber before
            // build.
            return this;
        }
    }
}
