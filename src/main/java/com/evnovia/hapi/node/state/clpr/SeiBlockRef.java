/*
 * Identifies a Sei block by its hash, the number of parts in its part-set and the part-set hash,
 * along with any unknown protobuf fields, and provides protobuf and JSON codecs. Every constructor
 * and builder setter replaces a null byte value with Bytes.EMPTY, so the two hash fields are never
 * null once set. Instances come from a constructor or from the nested Builder through newBuilder
 * or copyBuilder, and build() passes everything to the four-argument constructor. The protobuf
 * size and hash code are computed on first use and cached, with -1 meaning not yet computed.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.SeiBlockRefJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.SeiBlockRefProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.SeiBlockRefSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A SeiBlockRef message. This message is used to identify a specific Sei block.
 */
public final class SeiBlockRef {
    /** Protobuf codec for this type. */
    public static final Codec<SeiBlockRef> PROTOBUF = new SeiBlockRefProtoCodec();

    /** JSON codec for this type. */
    public static final JsonCodec<SeiBlockRef> JSON = new SeiBlockRefJsonCodec();

    /** Instance with all fields at their defaults; used for default comparisons. */
    public static final SeiBlockRef DEFAULT = newBuilder().build();

    /**
     The hash of the sei block.
     */
    @NonNull
    private final Bytes hash;

    /**
     The total number of parts in the block part-set.
     */
    private final int partSetTotal;

    /**
     The hash of the block part-set.
     */
    @NonNull
    private final Bytes partSetHash;

    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;

    /** Cached protobuf size, -1 until computed. */
    private int $protobufEncodedSize = -1;

    /**
     * Null means no unknown fields; otherwise this is a read-only view of the list given to the
     * constructor.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Null hashes become Bytes.EMPTY. An instance built with nulls therefore has the same hash
     * values as one built with Bytes.EMPTY, and the same ones as DEFAULT.
     */
    public SeiBlockRef(
            @Nullable final Bytes hash,
            final int partSetTotal,
            @Nullable final Bytes partSetHash) {
        $unknownFields = null;
        this.hash = hash != null ? hash : Bytes.EMPTY;
        this.partSetTotal = partSetTotal;
        this.partSetHash = partSetHash != null ? partSetHash : Bytes.EMPTY;
    }

    public SeiBlockRef(
            @Nullable final Bytes hash,
            final int partSetTotal,
            @Nullable final Bytes partSetHash,
            final List<UnknownField> $unknownFields) {
        // A non-null list is wrapped with Collections.unmodifiableList so it cannot be changed
        // through this instance; null stays null.
        this.$unknownFields =
                $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.hash = hash != null ? hash : Bytes.EMPTY;
        this.partSetTotal = partSetTotal;
        this.partSetHash = partSetHash != null ? partSetHash : Bytes.EMPTY;
    }

    /**
     Getter for the field {@code hash}.
     The hash of the sei block.
     */
    public Bytes hash() {
        return hash;
    }

    /**
     Getter for the field {@code partSetTotal}.
     The total number of parts in the block part-set.
     */
    public int partSetTotal() {
        return partSetTotal;
    }

    /**
     Getter for the field {@code partSetHash}.
     The hash of the block part-set.
     */
    public Bytes partSetHash() {
        return partSetHash;
    }

    /** Returns the unknown fields, or an empty list if there are none. */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns the shared empty list instead of null when there are no unknown fields, so
        // callers need no null check.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /** Returns the protobuf-encoded size, computed once and cached. */
    public int protobufSize() {
        // Adds up the sizes of the two byte fields and the part total, then each unknown field's
        // tag and payload. The total is computed on the first call and cached.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(SeiBlockRefSchema.HASH, hash, true);
            _size += ProtoWriterTools.sizeOfInteger(SeiBlockRefSchema.PART_SET_TOTAL, partSetTotal, true);
            _size += ProtoWriterTools.sizeOfBytes(SeiBlockRefSchema.PART_SET_HASH, partSetHash, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits ORed with the wire-type
                    // ordinal. For example, field 4 with ordinal 0 gives 32, which fits in one
                    // varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3)
                            | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException rather than truncating a byte
                    // length that does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /** Hashes only non-default fields, then mixes the bits; the result is cached. */
    @Override
    @SuppressWarnings("NonFinalFieldReferencedInHashCode")
    public int hashCode() {
        // Only values that differ from DEFAULT, meaning empty hashes and a zero part total,
        // contribute to result. Every constructor substitutes Bytes.EMPTY for null, so the fields
        // are not null here.
        if ($hashCode == -1) {
            int result = 1;
            // Example: a non-empty hash with partSetTotal 0 and an empty partSetHash gives result
            // 31 * 1 + hash.hashCode() before mixing.
            if (hash != null && !hash.equals(DEFAULT.hash)) {
                result = 31 * result + hash.hashCode();
            }
            if (partSetTotal != DEFAULT.partSetTotal) {
                result = 31 * result + Integer.hashCode(partSetTotal);
            }
            if (partSetHash != null && !partSetHash.equals(DEFAULT.partSetHash)) {
                result = 31 * result + partSetHash.hashCode();
            }
            // Unknown fields are folded in list order, so reordering them generally changes the
            // hash.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widens to long and applies the same fixed shift-add and shift-xor mixing as other
            // message types here; the cast keeps the low 32 bits.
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

    /** Compares all fields; cached hash codes allow an early mismatch. */
    @Override
    public boolean equals(final Object that) {
        // The classes must match exactly; null and any other type are never equal.
        if (that == null || getClass() != that.getClass()) {
            return false;
        } else {
            final SeiBlockRef thatObj = (SeiBlockRef) that;
            // Exits early only when both hashes are already cached and differ; otherwise every
            // field is compared.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            // The two byte fields are compared through Bytes.equals and the part total by value.
            if (hash == null ? thatObj.hash != null : !hash.equals(thatObj.hash)) {
                return false;
            }
            if (partSetTotal != thatObj.partSetTotal) {
                return false;
            }
            if (partSetHash == null
                    ? thatObj.partSetHash != null
                    : !partSetHash.equals(thatObj.partSetHash)) {
                return false;
            }
            // A null list and an empty list count as the same, in line with hashCode, which adds
            // nothing for either.
            if ($unknownFields == null || $unknownFields.isEmpty()) {
                return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
            } else {
                if (thatObj.$unknownFields == null
                        || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                return $unknownFields.equals(thatObj.$unknownFields);
            }
        }
    }

    /**
     * The byte fields are rendered through the Bytes toString method. Unknown fields are appended,
     * comma-separated, only when there are any.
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
        return "SeiBlockRef["
                + "hash="
                + hash
                + ", "
                + "partSetTotal="
                + partSetTotal
                + ", "
                + "partSetHash="
                + partSetHash
                + ($ufstr == null ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Carries the unknown-field list into the Builder, so build() after any edits keeps it.
     */
    public Builder copyBuilder() {
        return new Builder(hash, partSetTotal, partSetHash, $unknownFields);
    }

    public static Builder newBuilder() {
        return new SeiBlockRef.Builder();
    }

    /**
     * Mutable counterpart starting from empty hashes and a zero part total, matching DEFAULT.
     * Setters return the same builder for chaining, and the unknown-field list is fixed by the
     * constructor used.
     */
    public static final class Builder {
        @NonNull
        private Bytes hash = Bytes.EMPTY;

        private int partSetTotal = 0;

        @NonNull
        private Bytes partSetHash = Bytes.EMPTY;

        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(
                @Nullable final Bytes hash,
                final int partSetTotal,
                @Nullable final Bytes partSetHash) {
            $unknownFields = null;
            this.hash = hash != null ? hash : Bytes.EMPTY;
            this.partSetTotal = partSetTotal;
            this.partSetHash = partSetHash != null ? partSetHash : Bytes.EMPTY;
        }

        public Builder(
                @Nullable final Bytes hash,
                final int partSetTotal,
                @Nullable final Bytes partSetHash,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields =
                    $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.hash = hash != null ? hash : Bytes.EMPTY;
            this.partSetTotal = partSetTotal;
            this.partSetHash = partSetHash != null ? partSetHash : Bytes.EMPTY;
        }

        /**
         * Each call creates a new instance with empty caches, built from the builder's current
         * values.
         */
        public SeiBlockRef build() {
            return new SeiBlockRef(hash, partSetTotal, partSetHash, $unknownFields);
        }

        /**
         Setter for the field {@code hash}.
         The hash of the sei block.
         */
        public Builder hash(@NonNull final Bytes hash) {
            // Although the parameter is annotated NonNull, a null argument is still replaced by
            // Bytes.EMPTY rather than stored.
            this.hash = hash != null ? hash : Bytes.EMPTY;
            return this;
        }

        /**
         Setter for the field {@code partSetTotal}.
         The total number of parts in the block part-set.
         */
        public Builder partSetTotal(final int partSetTotal) {
            this.partSetTotal = partSetTotal;
            return this;
        }

        /**
         Setter for the field {@code partSetHash}.
         The hash of the block part-set.
         */
        public Builder partSetHash(@NonNull final Bytes partSetHash) {
            this.partSetHash = partSetHash != null ? partSetHash : Bytes.EMPTY;
            return this;
        }

        /**
         * These read back the builder's current values before build() is called.
         */
        public Bytes hash() {
            return hash;
        }

        public int partSetTotal() {
            return partSetTotal;
        }

        public Bytes partSetHash() {
            return partSetHash;
        }
    }
}
