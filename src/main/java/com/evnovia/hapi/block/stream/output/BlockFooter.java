/*
 * An immutable value type holding three byte-string hashes, plus any unknown protobuf fields kept
 * from decoding, with shared protobuf and JSON codecs and a mutable Builder for assembling
 * instances. Every constructor and builder setter turns a null hash into Bytes.EMPTY, so the three
 * hash fields are never null once built. protobufSize and hashCode work out their results on first
 * use and cache them in plain int fields, using -1 to mean not yet computed. equals compares field
 * by field, using two cached hashes only as a fast rejection, and copyBuilder with Builder.build
 * carries values, unknown fields included, from one instance into another.
 */
package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.BlockFooterJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.BlockFooterProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.BlockFooterSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

public final class BlockFooter {

    public static final Codec<BlockFooter> PROTOBUF = new BlockFooterProtoCodec();
    public static final JsonCodec<BlockFooter> JSON = new BlockFooterJsonCodec();
    /**
     * Built from an empty builder, so all three hashes are Bytes.EMPTY and there are no unknown
     * fields; hashCode compares each field against this instance to skip default values.
     */
    public static final BlockFooter DEFAULT = newBuilder().build();

    private final @NonNull Bytes previousBlockRootHash;
    private final @NonNull Bytes rootHashOfAllBlockHashesTree;
    private final @NonNull Bytes startOfBlockStateRootHash;
    /**
     * Lazily filled by hashCode; if the mixed hash itself comes out as -1 it is not seen as cached
     * and is recomputed on each call, with the same result.
     */
    private int $hashCode = -1;
    /**
     * Lazily filled by protobufSize with the same -1 sentinel; safe to cache only because every
     * field is final.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Null when there are no unknown fields; the four-argument constructor wraps the given list as
     * a read-only view rather than copying it.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Leaves the unknown fields null, so getUnknownFields returns an empty list and equals treats
     * this like an instance with an empty unknown list.
     */
    public BlockFooter(final Bytes previousBlockRootHash, final Bytes rootHashOfAllBlockHashesTree, final Bytes startOfBlockStateRootHash) {
        this.$unknownFields = null;
        this.previousBlockRootHash = previousBlockRootHash != null ?
                previousBlockRootHash : Bytes.EMPTY;
        this.rootHashOfAllBlockHashesTree = rootHashOfAllBlockHashesTree != null ?
                rootHashOfAllBlockHashesTree : Bytes.EMPTY;
        this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ?
                startOfBlockStateRootHash : Bytes.EMPTY;
    }

    public BlockFooter(final Bytes previousBlockRootHash, final Bytes rootHashOfAllBlockHashesTree, final Bytes startOfBlockStateRootHash, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.previousBlockRootHash = previousBlockRootHash != null ?
                previousBlockRootHash : Bytes.EMPTY;
        this.rootHashOfAllBlockHashesTree = rootHashOfAllBlockHashesTree != null ?
                rootHashOfAllBlockHashesTree : Bytes.EMPTY;
        this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ?
                startOfBlockStateRootHash : Bytes.EMPTY;
    }

    public Bytes previousBlockRootHash() {
        return previousBlockRootHash;
    }

    public Bytes rootHashOfAllBlockHashesTree() {
        return rootHashOfAllBlockHashesTree;
    }

    public Bytes startOfBlockStateRootHash() {
        return startOfBlockStateRootHash;
    }

    /**
     * Callers always get a list, never null; the empty case comes from Collections.emptyList.
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            // Sums the encoded size of each hash field, then each unknown field's tag varint plus
            // its raw byte length, and stores the total so later calls skip the work.
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(BlockFooterSchema.PREVIOUS_BLOCK_ROOT_HASH, previousBlockRootHash, true);
            _size += ProtoWriterTools.sizeOfBytes(BlockFooterSchema.ROOT_HASH_OF_ALL_BLOCK_HASHES_TREE, rootHashOfAllBlockHashesTree, true);
            _size += ProtoWriterTools.sizeOfBytes(BlockFooterSchema.START_OF_BLOCK_STATE_ROOT_HASH, startOfBlockStateRootHash, true);
            if ($unknownFields != null) {
                for(int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag packs the field number above the three low wire-type bits; for
                    // example, field 5 with wire type ordinal 2 gives 5 << 3 | 2 = 42, which fits
                    // in a one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException rather than wrapping if an
                    // unknown field's length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Only fields that differ from DEFAULT are folded in, so an empty hash adds nothing; for
        // DEFAULT itself result stays 1 before mixing.
        if ($hashCode == -1) {
            int result = 1;
            if (previousBlockRootHash != null && !previousBlockRootHash.equals(DEFAULT.previousBlockRootHash)) {
                result = 31 * result + previousBlockRootHash.hashCode();
            }
            if (rootHashOfAllBlockHashesTree != null && !rootHashOfAllBlockHashesTree.equals(DEFAULT.rootHashOfAllBlockHashesTree)) {
                result = 31 * result + rootHashOfAllBlockHashesTree.hashCode();
            }
            if (startOfBlockStateRootHash != null && !startOfBlockStateRootHash.equals(DEFAULT.startOfBlockStateRootHash)) {
                result = 31 * result + startOfBlockStateRootHash.hashCode();
            }
            if ($unknownFields != null) {
                for(int i = 0; i < $unknownFields.size(); i++) {
                    // Unknown fields are folded in list order, so the same fields in a different
                    // order give a different hash.
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // mix the bits on a 64-bit value before truncating
            long hashCode = result;
            // The add-shift and xor-shift rounds spread the bits of the 31-based product across
            // the long before the cast keeps its low 32 bits.
            hashCode = hashCode + (hashCode << 30);
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode = hashCode + (hashCode << 16);
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode = hashCode + (hashCode << 5);
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode = hashCode + (hashCode << 10);
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode = hashCode + (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        BlockFooter thatObj = (BlockFooter)that;
        // Differing hashes can only reject; equal hashes, or either one not yet computed, fall
        // through to the field-by-field comparison.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if ((this.previousBlockRootHash == null) && (thatObj.previousBlockRootHash != null)) {
            return false;
        }
        if ((this.previousBlockRootHash != null) && (!this.previousBlockRootHash.equals(thatObj.previousBlockRootHash))) {
            return false;
        }
        if ((this.rootHashOfAllBlockHashesTree == null) && (thatObj.rootHashOfAllBlockHashesTree != null)) {
            return false;
        }
        if ((this.rootHashOfAllBlockHashesTree != null) && (!this.rootHashOfAllBlockHashesTree.equals(thatObj.rootHashOfAllBlockHashesTree))) {
            return false;
        }
        if ((this.startOfBlockStateRootHash == null) && (thatObj.startOfBlockStateRootHash != null)) {
            return false;
        }
        if ((this.startOfBlockStateRootHash != null) && (!this.startOfBlockStateRootHash.equals(thatObj.startOfBlockStateRootHash))) {
            return false;
        }
        // A null unknown list and an empty one count as equal, matching how getUnknownFields
        // treats null.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            // List equality here depends on element order and on UnknownField.equals.
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Stays null when there are no unknown fields, so nothing extra is appended after the hash
        // fields.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for(int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Hash fields print through Bytes.toString; unknown fields follow after a comma only when
        // present.
        return "BlockFooter[" +
                "previousBlockRootHash=" + previousBlockRootHash +
                ", rootHashOfAllBlockHashesTree=" + rootHashOfAllBlockHashesTree +
                ", startOfBlockStateRootHash=" + startOfBlockStateRootHash +
                ($ufstr == null ? "" : (", " + $ufstr)) +
                "]";
    }

    public BlockFooter.Builder copyBuilder() {
        // Hands the builder the same unknown-field list, which the builder wraps again; the hashes
        // are passed as-is, since Bytes fields are shared rather than copied.
        return new Builder(previousBlockRootHash, rootHashOfAllBlockHashesTree, startOfBlockStateRootHash, $unknownFields);
    }

    public static BlockFooter.Builder newBuilder() {
        return new BlockFooter.Builder();
    }

    /**
     * Mutable and not thread-confined; the hash fields start as Bytes.EMPTY and can be replaced,
     * while the unknown-field list is fixed when the builder is constructed.
     */
    public static final class Builder {
        private @NonNull Bytes previousBlockRootHash = Bytes.EMPTY;
        private @NonNull Bytes rootHashOfAllBlockHashesTree = Bytes.EMPTY;
        private @NonNull Bytes startOfBlockStateRootHash = Bytes.EMPTY;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(final Bytes previousBlockRootHash, final Bytes rootHashOfAllBlockHashesTree, final Bytes startOfBlockStateRootHash) {
            $unknownFields = null;
            this.previousBlockRootHash = previousBlockRootHash != null ?
                    previousBlockRootHash : Bytes.EMPTY;
            this.rootHashOfAllBlockHashesTree = rootHashOfAllBlockHashesTree != null ?
                    rootHashOfAllBlockHashesTree : Bytes.EMPTY;
            this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ?
                    startOfBlockStateRootHash : Bytes.EMPTY;
        }

        public Builder(final Bytes previousBlockRootHash, final Bytes rootHashOfAllBlockHashesTree, final Bytes startOfBlockStateRootHash, final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.previousBlockRootHash = previousBlockRootHash != null ?
                    previousBlockRootHash : Bytes.EMPTY;
            this.rootHashOfAllBlockHashesTree = rootHashOfAllBlockHashesTree != null ?
                    rootHashOfAllBlockHashesTree : Bytes.EMPTY;
            this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ?
                    startOfBlockStateRootHash : Bytes.EMPTY;
        }

        /**
         * Each call creates a new instance with empty caches, so one builder can produce several
         * independent footers.
         */
        public BlockFooter build() {
            return new BlockFooter(
                    this.previousBlockRootHash,
                    this.rootHashOfAllBlockHashesTree,
                    this.startOfBlockStateRootHash,
                    this.$unknownFields);
        }

        public BlockFooter.Builder previousBlockRootHash(@NonNull final Bytes previousBlockRootHash) {
            this.previousBlockRootHash = previousBlockRootHash != null ?
                    previousBlockRootHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Same null-to-empty rule as the other setters, keeping build free of null checks.
         */
        public BlockFooter.Builder rootHashOfAllBlockHashesTree(@NonNull final Bytes rootHashOfAllBlockHashesTree) {
            this.rootHashOfAllBlockHashesTree = rootHashOfAllBlockHashesTree != null ?
                    rootHashOfAllBlockHashesTree : Bytes.EMPTY;
            return this;
        }

        /**
         * Same null-to-empty rule; the last value set before build is the one used.
         */
        public BlockFooter.Builder startOfBlockStateRootHash(@NonNull final Bytes startOfBlockStateRootHash) {
            this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ?
                    startOfBlockStateRootHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Returns the current value, which is Bytes.EMPTY if never set or set to null.
         */
        public Bytes previousBlockRootHash() {
            return previousBlockRootHash;
        }

        public Bytes rootHashOfAllBlockHashesTree() {
            return rootHashOfAllBlockHashesTree;
        }

        public Bytes startOfBlockStateRootHash() {
            return startOfBlockStateRootHash;
        }
    }
}
