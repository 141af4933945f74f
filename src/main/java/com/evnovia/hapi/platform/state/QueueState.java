/*
 * Holds an immutable pair of long positions, head and tail, together with any unknown fields kept
 * from parsing, and supplies protobuf and JSON codecs, equality, hashing, text output and a
 * builder. The protobuf size and the hash are computed on first call and cached in plain int
 * fields, with -1 meaning not yet computed; because the data fields are final, computing either
 * again gives the same number. Builders always create new instances and never change an existing
 * one, and copyBuilder carries only head and tail, so a copy built from it has no unknown fields.
 */
package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.platform.state.codec.QueueStateJsonCodec;
import com.evnovia.hapi.platform.state.codec.QueueStateProtoCodec;
import com.evnovia.hapi.platform.state.schema.QueueStateSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The state of a queue in state: the positions of its head and tail.
 */
public final class QueueState {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<QueueState> PROTOBUF = new QueueStateProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<QueueState> JSON = new QueueStateJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * QueueState objects that are just the default value.
     */
    public static final QueueState DEFAULT = newBuilder().build();
    private final long head;
    private final long tail;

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
     */
    public QueueState(
        final long head,
        final long tail) {
        // Leaving the list null here has the same effect as an empty list: equals, hashCode,
        // toString and getUnknownFields all treat null and empty alike.
        $unknownFields = null;
        this.head = head;
        this.tail = tail;
    }

    /**
     * Full constructor, with the unknown fields found while parsing.
     */
    public QueueState(
        final long head,
        final long tail,
        final List<UnknownField> $unknownFields) {
        // The unmodifiable wrapper is a read-only view of the caller's list, not a copy, so the
        // caller must not change that list afterwards or an already cached size or hash would no
        // longer match it.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.head = head;
        this.tail = tail;
    }

    public long head() {
        return head;
    }

    public long tail() {
        return tail;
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
        // The -1 marker works because a real size is a sum of non-negative byte counts, so once
        // filled the cache is never mistaken for empty.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(QueueStateSchema.HEAD, head, true);
            _size += ProtoWriterTools.sizeOfLong(QueueStateSchema.TAIL, tail, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag plus its stored bytes; the tag packs the
                    // field number shifted left three bits with the wire-type ordinal in the low
                    // three bits, e.g. field 9 with ordinal 2 gives 9<<3|2 = 74, below 128 and so
                    // one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of silently wrapping if a
                    // stored length exceeds the int range.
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
            // A field equal to DEFAULT's value, 0, adds nothing, so a zero head hashes the same as
            // no head at all; e.g. head=5, tail=0 gives result 31*1 + Long.hashCode(5) = 36 before
            // mixing.
            if (head != DEFAULT.head) {
                result = 31 * result + Long.hashCode(head);
            }
            if (tail != DEFAULT.tail) {
                result = 31 * result + Long.hashCode(tail);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The int result is widened to long and run through alternating shift-add and
            // shift-xor rounds to spread its bits before being cut back to int; changing these
            // rounds changes every hash value but not which objects are equal.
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
            // If the mixed value happens to be exactly -1 it is stored but still reads as not
            // computed, so that instance recomputes it on each call, always with the same result.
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
        final QueueState thatObj = (QueueState) that;
        // When both hashes are already cached and differ the objects can not be equal, so the
        // field comparison is skipped; this short cut only ever rejects, never accepts.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (head != thatObj.head) {
            return false;
        }
        if (tail != thatObj.tail) {
            return false;
        }
        // A null or empty unknown-field list matches a null or empty one on the other side;
        // otherwise both lists must hold equal elements in the same order.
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
        // Unknown fields are appended after tail only when present, so a plain instance prints as
        // QueueState[head=1, tail=4].
        return "QueueState[" + "head=" + head + ", " + "tail=" + tail
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        return new Builder(head, tail);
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
     * @see QueueState#copyBuilder()
     * @see QueueState#newBuilder()
     */
    public static final class Builder {
        /**
         * Both defaults are 0, the same as DEFAULT, so newBuilder().build() equals DEFAULT.
         */
        private long head = 0L;
        private long tail = 0L;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final long head,
            final long tail) {
            this.head = head;
            this.tail = tail;
        }

        /**
         * Build a new QueueState using the fields set in this builder.
         *
         * @return A new QueueState built from the fields set in this builder.
         */
        public QueueState build() {
            return new QueueState(head, tail);
        }

        /**
         * Setters change this builder and return it for chaining; instances already built keep
         * their own copies of the long values and are not affected.
         */
        public Builder head(final long head) {
            this.head = head;
            return this;
        }

        public Builder tail(final long tail) {
            this.tail = tail;
            return this;
        }
    }
}
