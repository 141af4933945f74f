/*
 * Holds a list of storage slot keys, each a Bytes value, together with any unknown fields kept
 * from parsing, and exposes shared protobuf and JSON codecs plus a DEFAULT instance with no keys.
 * Records come from the two constructors or from a Builder, which starts empty or from copyBuilder
 * and always calls the one-argument constructor, so built records never carry unknown fields. The
 * hash code and protobuf size are computed on first call and cached in fields that use -1 to mean
 * not yet computed. equals, hashCode and toString all cover both the keys and the unknown fields,
 * and treat a null unknown-field list the same as an empty one.
 */
package com.evnovia.hapi.block.stream.trace;

import com.evnovia.hapi.block.stream.trace.codec.WrittenSlotKeysJsonCodec;
import com.evnovia.hapi.block.stream.trace.codec.WrittenSlotKeysProtoCodec;
import com.evnovia.hapi.block.stream.trace.schema.WrittenSlotKeysSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The keys of the storage slots a contract wrote.
 */
public final class WrittenSlotKeys {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<WrittenSlotKeys> PROTOBUF = new WrittenSlotKeysProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<WrittenSlotKeys> JSON = new WrittenSlotKeysJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * WrittenSlotKeys objects that are just the default value.
     */
    public static final WrittenSlotKeys DEFAULT = newBuilder().build();
    /**
     * The slot keys.
     */
    private final List<Bytes> keys;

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
     * @param keys the slot keys
     */
    public WrittenSlotKeys(
        final List<Bytes> keys) {
        // Records made here, including every Builder result, have no unknown fields, so
        // getUnknownFields returns an empty list and protobufSize adds nothing for them.
        $unknownFields = null;
        // A null argument becomes an empty list, so keys is never null after construction; a
        // non-null list is stored as given, without a copy.
        this.keys = keys == null ? Collections.emptyList() : keys;
    }

    /**
     * Full constructor for this record.
     *
     * @param keys the slot keys
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public WrittenSlotKeys(
        final List<Bytes> keys,
        final List<UnknownField> $unknownFields) {
        // The unknown fields are wrapped in an unmodifiable view, so callers of getUnknownFields
        // cannot change them through it; null stays null here and is mapped to an empty list only
        // on read.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.keys = keys == null ? Collections.emptyList() : keys;
    }

    /**
     * The slot keys.
     */
    public List<Bytes> keys() {
        return keys;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Maps the stored null to an empty list so callers never need a null check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The size is worked out once and cached, so later calls return the first result; this
        // relies on keys and unknown fields not changing after construction.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Adds whatever ProtoWriterTools reports for the keys list under field definition
            // KEYS, number 1.
            _size += ProtoWriterTools.sizeOfBytesList(WrittenSlotKeysSchema.KEYS, keys);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag, the field number shifted left by three
                    // with the wire type's ordinal in the low bits, plus its raw bytes; for
                    // example field 7 with ordinal 2 gives tag 58, a one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a length does not fit in an
                    // int instead of letting the total wrap.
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
            // An empty keys list equals DEFAULT.keys and is skipped, so a record with no keys and
            // no unknown fields goes into the mixing steps with result 1.
            if (keys != null && !keys.equals(DEFAULT.keys)) {
                result = 31 * result + keys.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // Unknown fields are folded in list order, matching equals, which also
                    // compares them in order.
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Spreads the bits of the 31-based sum with shifts, adds and xors in 64-bit
            // arithmetic, then keeps the low 32 bits as the cached hash.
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
        final WrittenSlotKeys thatObj = (WrittenSlotKeys) that;
        // When both hash codes are already cached and differ, the records cannot be equal, so this
        // returns early without comparing lists.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (keys == null && (thatObj.keys != null)) {
            return false;
        } else if (keys != null && !keys.equals(thatObj.keys)) {
            return false;
        }
        // A null and an empty unknown-field list count as the same, so a parsed record with no
        // unknown fields equals one built by the Builder.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            // The size check rejects lists of different length before the element-by-element
            // comparison.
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
        // Unknown fields are printed only when present, joined with ", " after the keys; with none
        // and no keys the result reads WrittenSlotKeys[keys=[]].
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
        return "WrittenSlotKeys[" + "keys=" + keys
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder receives this record's keys list itself, and unknown fields are not passed
        // along, so a record built from it drops them.
        return new Builder(keys);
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
     * @see WrittenSlotKeys#copyBuilder()
     * @see WrittenSlotKeys#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: keys
         */
        private List<Bytes> keys = Collections.emptyList();

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final List<Bytes> keys) {
            // Stores the argument as given, null included; a null turns into an empty list only
            // when build calls the constructor.
            this.keys = keys;
        }

        /**
         * Build a new WrittenSlotKeys using the fields set in this builder.
         *
         * @return A new WrittenSlotKeys built from the fields set in this builder.
         */
        public WrittenSlotKeys build() {
            // Always uses the one-argument constructor, so built records have no unknown fields.
            return new WrittenSlotKeys(keys);
        }

        /**
         * Set the slot keys.
         *
         * @param keys the value to set for field keys
         * @return builder to continue using.
         */
        public Builder keys(final List<Bytes> keys) {
            // Null is accepted here and becomes an empty list in build, since the constructor maps
            // it.
            this.keys = keys;
            return this;
        }
    }
}
