/*
 * Holds a topic message submission trace as an immutable value: a primitive sequence number, a
 * running hash defaulting to Bytes.EMPTY, and any unknown fields kept from parsing. Records come
 * from the constructors or from a Builder, whose build uses the constructor without unknown
 * fields; copyBuilder feeds the two values into a new Builder. protobufSize and hashCode cache
 * their results in fields where -1 means not computed, and equals reads the hash cache to reject
 * early. hashCode skips values equal to DEFAULT's, which are 0 and EMPTY.
 */
package com.evnovia.hapi.block.stream.trace;

import com.evnovia.hapi.block.stream.trace.codec.SubmitMessageTraceDataJsonCodec;
import com.evnovia.hapi.block.stream.trace.codec.SubmitMessageTraceDataProtoCodec;
import com.evnovia.hapi.block.stream.trace.schema.SubmitMessageTraceDataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The trace of a topic message submission.
 */
public final class SubmitMessageTraceData {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<SubmitMessageTraceData> PROTOBUF = new SubmitMessageTraceDataProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<SubmitMessageTraceData> JSON = new SubmitMessageTraceDataJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * SubmitMessageTraceData objects that are just the default value.
     */
    public static final SubmitMessageTraceData DEFAULT = newBuilder().build();
    /**
     * The sequence number of the message on its topic.
     */
    private final long sequenceNumber;
    /**
     * The running hash of the topic after the message.
     */
    private final Bytes runningHash;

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
     * @param sequenceNumber the sequence number of the message on its topic
     * @param runningHash the running hash of the topic after the message
     */
    public SubmitMessageTraceData(
        final long sequenceNumber,
        final Bytes runningHash) {
        // Without unknown fields, getUnknownFields returns the empty list and the size and hash
        // loops are skipped.
        $unknownFields = null;
        this.sequenceNumber = sequenceNumber;
        // Only the bytes field needs a null check, since the long is primitive. Null becomes
        // EMPTY, so runningHash is never null.
        this.runningHash = runningHash != null ? runningHash : Bytes.EMPTY;
    }

    /**
     * Full constructor for this record.
     *
     * @param sequenceNumber the sequence number of the message on its topic
     * @param runningHash the running hash of the topic after the message
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public SubmitMessageTraceData(
        final long sequenceNumber,
        final Bytes runningHash,
        final List<UnknownField> $unknownFields) {
        // The list is wrapped in an unmodifiable view. Null is kept as null and is treated like an
        // empty list everywhere else.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.sequenceNumber = sequenceNumber;
        this.runningHash = runningHash != null ? runningHash : Bytes.EMPTY;
    }

    /**
     * The sequence number of the message on its topic.
     */
    public long sequenceNumber() {
        return sequenceNumber;
    }

    /**
     * The running hash of the topic after the message.
     */
    public Bytes runningHash() {
        return runningHash;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns the empty list when nothing was kept, so callers never need a null check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The fields are final, so the size is computed on the first call and returned from the
        // cache afterwards.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(SubmitMessageTraceDataSchema.SEQUENCE_NUMBER, sequenceNumber, true);
            _size += ProtoWriterTools.sizeOfBytes(SubmitMessageTraceDataSchema.RUNNING_HASH, runningHash, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, ORed with the wire type
                    // ordinal; field 2 with ordinal 1 gives 16 | 1 = 17, a one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException if a stored length exceeds the int
                    // range.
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
        // -1 is the empty-cache marker, so a hash that mixes to -1 is recomputed on each call.
        if ($hashCode == -1) {
            int result = 1;
            // A sequence number of 0, DEFAULT's value, is skipped. A value of 5 adds
            // Long.hashCode(5) = 5, making result 31 * 1 + 5 = 36 before mixing.
            if (sequenceNumber != DEFAULT.sequenceNumber) {
                result = 31 * result + Long.hashCode(sequenceNumber);
            }
            // DEFAULT.runningHash is EMPTY, so an empty hash adds nothing; with sequence number 0
            // and no unknown fields, result stays 1.
            if (runningHash != null && !runningHash.equals(DEFAULT.runningHash)) {
                result = 31 * result + runningHash.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The same shift-add and shift-xor rounds run for every instance, so equal results
            // always give equal hashes after truncation to int.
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
        final SubmitMessageTraceData thatObj = (SubmitMessageTraceData) that;
        // When both hashes are already cached and differ, the records cannot be equal; otherwise
        // the fields are compared.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Primitive comparison, so no null case applies to the sequence number.
        if (sequenceNumber != thatObj.sequenceNumber) {
            return false;
        }
        if (runningHash == null && (thatObj.runningHash != null)) {
            return false;
        } else if (runningHash != null && !runningHash.equals(thatObj.runningHash)) {
            return false;
        }
        // Null and empty unknown-field lists count as the same, matching hashCode, where both skip
        // the loop.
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
        // Unknown fields are appended only when present, each printed by its own printToString and
        // separated by commas.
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
        return "SubmitMessageTraceData[" + "sequenceNumber=" + sequenceNumber + ", " + "runningHash=" + runningHash
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are not carried over, so a record rebuilt from this builder differs from
        // this one when this one had any.
        return new Builder(sequenceNumber, runningHash);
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
     * @see SubmitMessageTraceData#copyBuilder()
     * @see SubmitMessageTraceData#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: sequenceNumber
         */
        private long sequenceNumber = 0L;
        /**
         * Returns the builder data for field: runningHash
         */
        private Bytes runningHash = Bytes.EMPTY;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final long sequenceNumber,
            final Bytes runningHash) {
            // Values are stored as given; a null hash becomes EMPTY only when build calls the
            // constructor.
            this.sequenceNumber = sequenceNumber;
            this.runningHash = runningHash;
        }

        /**
         * Build a new SubmitMessageTraceData using the fields set in this builder.
         *
         * @return A new SubmitMessageTraceData built from the fields set in this builder.
         */
        public SubmitMessageTraceData build() {
            // Uses the constructor without unknown fields; each call returns a new record.
            return new SubmitMessageTraceData(sequenceNumber, runningHash);
        }

        /**
         * Set the sequence number of the message on its topic.
         *
         * @param sequenceNumber the value to set for field sequenceNumber
         * @return builder to continue using.
         */
        public Builder sequenceNumber(final long sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
            return this;
        }

        /**
         * Set the running hash of the topic after the message.
         *
         * @param runningHash the value to set for field runningHash
         * @return builder to continue using.
         */
        public Builder runningHash(final Bytes runningHash) {
            // Null is accepted here and replaced by EMPTY at build time.
            this.runningHash = runningHash;
            return this;
        }
    }
}
