/*
 * Holds an immutable sibling entry of a merkle path: a side flag and a hash, plus any unknown
 * protobuf fields kept from parsing so they can be written back out. Records come either from the
 * constructors or from a Builder, and Builder.build always uses the constructor without unknown
 * fields. The protobuf size and the hash code are each computed on first call and cached in fields
 * that start at -1, and equals reads those cached hash codes to reject a mismatch early. hashCode,
 * equals and toString all treat a null unknown-field list the same as an empty one.
 */
package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.SiblingNodeJsonCodec;
import com.evnovia.hapi.block.stream.codec.SiblingNodeProtoCodec;
import com.evnovia.hapi.block.stream.schema.SiblingNodeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * One sibling hash on a merkle path, with the side it stands on.
 */
public final class SiblingNode {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<SiblingNode> PROTOBUF = new SiblingNodeProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<SiblingNode> JSON = new SiblingNodeJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * SiblingNode objects that are just the default value.
     */
    public static final SiblingNode DEFAULT = newBuilder().build();
    /**
     * Whether the sibling stands on the left.
     */
    private final boolean isLeft;
    /**
     * The sibling hash.
     */
    private final Bytes hash;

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
     * @param isLeft whether the sibling stands on the left
     * @param hash the sibling hash
     */
    public SiblingNode(
        final boolean isLeft,
        final Bytes hash) {
        // Null rather than an empty list records that nothing unknown was parsed; every reader of
        // this field maps null to empty.
        $unknownFields = null;
        this.isLeft = isLeft;
        // A null hash becomes Bytes.EMPTY, so hash() never returns null and a builder whose hash
        // was set to null still yields a usable record.
        this.hash = hash != null ? hash : Bytes.EMPTY;
    }

    /**
     * Full constructor for this record.
     *
     * @param isLeft whether the sibling stands on the left
     * @param hash the sibling hash
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public SiblingNode(
        final boolean isLeft,
        final Bytes hash,
        final List<UnknownField> $unknownFields) {
        // The list is wrapped in an unmodifiable view, so holders of getUnknownFields cannot
        // change it; the caller must not change its own list afterwards either, because the size
        // and hash are cached on first use.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.isLeft = isLeft;
        this.hash = hash != null ? hash : Bytes.EMPTY;
    }

    /**
     * Whether the sibling stands on the left.
     */
    public boolean isLeft() {
        return isLeft;
    }

    /**
     * The sibling hash.
     */
    public Bytes hash() {
        return hash;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Hands back the shared empty list when nothing was parsed, so callers never need a null
        // check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The record is immutable, so the first computed size stays valid for every later call.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBoolean(SiblingNodeSchema.IS_LEFT, isLeft, true);
            _size += ProtoWriterTools.sizeOfBytes(SiblingNodeSchema.HASH, hash, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag varint and then its stored bytes; for field
                    // 5 with wire type ordinal 2 the tag is 5 << 3 | 2 = 42, which fits in one
                    // varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping if a stored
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
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value add nothing, so DEFAULT itself keeps result 1
            // before mixing; with isLeft true the result becomes 31 * 1 + 1231 = 1262.
            if (isLeft != DEFAULT.isLeft) {
                result = 31 * result + Boolean.hashCode(isLeft);
            }
            // An empty hash equals DEFAULT.hash and is skipped, just as isLeft false is.
            if (hash != null && !hash.equals(DEFAULT.hash)) {
                result = 31 * result + hash.hashCode();
            }
            // Unknown fields are folded in order, so the same fields in a different order give a
            // different code.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shifts, adds and xors spread the bits of the 31-based sum across the whole long
            // before truncation to int, so sums that differ by little give unrelated codes.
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
        final SiblingNode thatObj = (SiblingNode) that;
        // When both hash codes are already cached and differ, the records cannot be equal, so the
        // field comparisons are skipped.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (isLeft != thatObj.isLeft) {
            return false;
        }
        // hash is never null after construction, so in practice only the equals branch decides.
        if (hash == null && (thatObj.hash != null)) {
            return false;
        } else if (hash != null && !hash.equals(thatObj.hash)) {
            return false;
        }
        // A null list and an empty list count as equal here, matching hashCode, which adds nothing
        // for either.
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
        // Unknown fields are appended only when present, separated by commas after the declared
        // fields.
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
        return "SiblingNode[" + "isLeft=" + isLeft + ", " + "hash=" + hash
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder receives only the declared fields, so a record built from it no longer
        // carries this record's unknown fields.
        return new Builder(isLeft, hash);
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
     * @see SiblingNode#copyBuilder()
     * @see SiblingNode#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: isLeft
         */
        private boolean isLeft = false;
        /**
         * Returns the builder data for field: hash
         */
        private Bytes hash = Bytes.EMPTY;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final boolean isLeft,
            final Bytes hash) {
            this.isLeft = isLeft;
            // Stored as given, even null; the SiblingNode constructor replaces null with
            // Bytes.EMPTY at build time.
            this.hash = hash;
        }

        /**
         * Build a new SiblingNode using the fields set in this builder.
         *
         * @return A new SiblingNode built from the fields set in this builder.
         */
        public SiblingNode build() {
            // Each call creates a new record, so the builder can be changed and built again
            // without touching records already built.
            return new SiblingNode(isLeft, hash);
        }

        /**
         * Set whether the sibling stands on the left.
         *
         * @param isLeft the value to set for field isLeft
         * @return builder to continue using.
         */
        public Builder isLeft(final boolean isLeft) {
            this.isLeft = isLeft;
            return this;
        }

        /**
         * Set the sibling hash.
         *
         * @param hash the value to set for field hash
         * @return builder to continue using.
         */
        public Builder hash(final Bytes hash) {
            this.hash = hash;
            return this;
        }
    }
}
