/*
 * Holds an immutable record of one block's proof data: a block number, three byte hashes, an
 * optional timestamp, a list of sibling hashes and any protobuf fields the schema does not name,
 * which are kept as unknown fields. Instances come from the two constructors, from Builder.build,
 * or from the PROTOBUF and JSON codecs declared at the end. Both constructors and every Builder
 * setter except the timestamp ones turn a null hash into Bytes.EMPTY and a null list into an empty
 * list, so readers see empty values instead of null. The encoded size and the hash code are
 * computed on first use and then cached, so the fields must not change after construction.
 */
package com.evnovia.node.internal.network;

import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage;
import static com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessageList;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.node.internal.network.codec.PendingProofJsonCodec;
import com.evnovia.node.internal.network.codec.PendingProofProtoCodec;
import com.evnovia.node.internal.network.schema.PendingProofSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class PendingProof {
    private final long block;
    @edu.umd.cs.findbugs.annotations.NonNull
    private final Bytes blockHash;
    @edu.umd.cs.findbugs.annotations.NonNull
    private final Bytes startOfBlockStateRootHash;
    @edu.umd.cs.findbugs.annotations.NonNull
    private final Bytes previousBlockHash;
    @edu.umd.cs.findbugs.annotations.Nullable
    private final com.evnovia.hapi.node.base.Timestamp blockTimestamp;
    @edu.umd.cs.findbugs.annotations.NonNull
    private final List<com.evnovia.hapi.block.stream.MerkleSiblingHash> siblingHashesFromPrevBlockRoot;
    /**
     * A value of -1 marks the hash as not yet computed; a real hash of -1 is simply recomputed on
     * every call, giving the same result each time.
     */
    private int cachedHashCode = -1;
    /**
     * A value of -1 marks the size as not yet computed, because a real encoded size is never
     * negative.
     */
    private int protobufEncodedSize = -1;
    /**
     * Null here means there are no unknown fields; getUnknownFields, equals and toString all treat
     * null the same as an empty list.
     */
    private final List<UnknownField> unknownFields;

    public PendingProof(
            final long block,
            final Bytes blockHash,
            final Bytes startOfBlockStateRootHash,
            final Bytes previousBlockHash,
            final com.evnovia.hapi.node.base.Timestamp blockTimestamp,
            final List<com.evnovia.hapi.block.stream.MerkleSiblingHash> siblingHashesFromPrevBlockRoot
    ) {
        // Instances built this way carry no unknown fields, so protobufSize counts only the six
        // named fields.
        this.unknownFields = null;
        this.block = block;
        this.blockHash = blockHash != null ? blockHash : Bytes.EMPTY;
        this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
        this.previousBlockHash = previousBlockHash != null ? previousBlockHash : Bytes.EMPTY;
        this.blockTimestamp = blockTimestamp;
        // The list is stored as passed in, not copied, so a caller who keeps changing it
        // afterwards would leave the cached size and hash out of date.
        this.siblingHashesFromPrevBlockRoot = siblingHashesFromPrevBlockRoot == null ? Collections.emptyList() : siblingHashesFromPrevBlockRoot;
    }

    public PendingProof(
            final long block,
            final Bytes blockHash,
            final Bytes startOfBlockStateRootHash,
            final Bytes previousBlockHash,
            final com.evnovia.hapi.node.base.Timestamp blockTimestamp,
            final List<com.evnovia.hapi.block.stream.MerkleSiblingHash> siblingHashesFromPrevBlockRoot,
            final List<UnknownField> unknownFields
    ) {
        // The read-only wrapper blocks changes made through getUnknownFields, but it is a view
        // over the caller's list, which must therefore stay unchanged.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.block = block;
        this.blockHash = blockHash != null ? blockHash : Bytes.EMPTY;
        this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
        this.previousBlockHash = previousBlockHash != null ? previousBlockHash : Bytes.EMPTY;
        this.blockTimestamp = blockTimestamp;
        this.siblingHashesFromPrevBlockRoot = siblingHashesFromPrevBlockRoot == null ? Collections.emptyList() : siblingHashesFromPrevBlockRoot;
    }

    public long block() {
        return this.block;
    }

    public Bytes blockHash() {
        return this.blockHash;
    }

    public Bytes startOfBlockStateRootHash() {
        return this.startOfBlockStateRootHash;
    }

    public Bytes previousBlockHash() {
        return this.previousBlockHash;
    }

    public com.evnovia.hapi.node.base.Timestamp blockTimestamp() {
        return this.blockTimestamp;
    }

    public List<com.evnovia.hapi.block.stream.MerkleSiblingHash> siblingHashesFromPrevBlockRoot() {
        return this.siblingHashesFromPrevBlockRoot;
    }

    @edu.umd.cs.findbugs.annotations.NonNull
    public List<UnknownField> getUnknownFields() {
        // A null list comes back as an empty one, so callers can iterate without a null check; the
        // raw EMPTY_LIST needs an unchecked conversion to the typed return.
        return unknownFields == null ? Collections.EMPTY_LIST : unknownFields;
    }

    /**
     * Adds the encoded size of each named field through ProtoWriterTools, then each unknown
     * field's tag and raw bytes, and stores the sum so later calls return it without recomputing.
     */
    public int protobufSize() {
        if (protobufEncodedSize == -1) {
            int size = 0;
            size += sizeOfLong(PendingProofSchema.BLOCK, block, true);
            size += sizeOfBytes(PendingProofSchema.BLOCK_HASH, blockHash, true);
            size += sizeOfBytes(PendingProofSchema.START_OF_BLOCK_STATE_ROOT_HASH, startOfBlockStateRootHash, true);
            size += sizeOfBytes(PendingProofSchema.PREVIOUS_BLOCK_HASH, previousBlockHash, true);
            size += sizeOfMessage(PendingProofSchema.BLOCK_TIMESTAMP, blockTimestamp, Timestamp.PROTOBUF);
            size += sizeOfMessageList(PendingProofSchema.SIBLING_HASHES_FROM_PREV_BLOCK_ROOT, siblingHashesFromPrevBlockRoot, MerkleSiblingHash.PROTOBUF);
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i ++) {
                    final UnknownField uf = unknownFields.get(i);
                    // The tag is the field number shifted left three bits with the wire type
                    // ordinal in the low bits, written as a varint; for example field 7 with
                    // ordinal 2 gives 58, which fits in one byte.
                    size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a byte length exceeds the int
                    // range, instead of silently wrapping the total to a wrong size.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            protobufEncodedSize = size;
        }
        return protobufEncodedSize;
    }

    @java.lang.Override
    public int hashCode() {
        // A field whose value equals the one in DEFAULT is left out of the hash, so an all-default
        // instance mixes the starting value 1; with block 5 and everything else default, result is
        // 31 * 1 + 5 = 36 before mixing.
        if (cachedHashCode == -1) {
            int result = 1;
            if (block != PendingProof.DEFAULT.block) result = 31 * result + Long.hashCode(block);
            if (blockHash != null && !blockHash.equals(PendingProof.DEFAULT.blockHash)) result = 31 * result + blockHash.hashCode();
            if (startOfBlockStateRootHash != null && !startOfBlockStateRootHash.equals(PendingProof.DEFAULT.startOfBlockStateRootHash)) result = 31 * result + startOfBlockStateRootHash.hashCode();
            if (previousBlockHash != null && !previousBlockHash.equals(PendingProof.DEFAULT.previousBlockHash)) result = 31 * result + previousBlockHash.hashCode();
            if (blockTimestamp != null && !blockTimestamp.equals(PendingProof.DEFAULT.blockTimestamp)) result = 31 * result + blockTimestamp.hashCode();
            // Each sibling entry is folded in by position; a null entry still multiplies by 31, so
            // order and gaps change the hash even though the list's own hashCode is not used.
            final List siblingHashes = siblingHashesFromPrevBlockRoot;
            if (siblingHashes != null) {
                for (Object siblingHash : siblingHashes) {
                    if (siblingHash != null) {
                        result = 31 * result + siblingHash.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // Unknown fields are folded in last, in list order, after all named fields.
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i ++) result = 31 * result + unknownFields.get(i).hashCode();
            }
            // Thomas Wang style mixing: spreads the entropy up to the high bits, then
            // down to the bottom bits again.
            long h = result;
            h += (h << 30);
            h ^= (h >>> 27);
            h += (h << 16);
            h ^= (h >>> 20);
            h += (h << 5);
            h ^= (h >>> 18);
            h += (h << 10);
            h ^= (h >>> 24);
            h += (h << 30);
            // The cast keeps only the low 32 bits of the mixed long.
            cachedHashCode = (int)h;
        }
        return cachedHashCode;
    }

    @java.lang.Override
    public boolean equals(Object that) {
        if (that == null || PendingProof.class != that.getClass()) {
            return false;
        }
        PendingProof thatObj = (PendingProof) that;
        // When both hashes are already cached and differ, the objects cannot be equal, so this
        // returns before comparing any field; an uncomputed hash of -1 on either side skips the
        // shortcut.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (block != thatObj.block) return false;
        if(blockHash == null && thatObj.blockHash != null) {
            return false;
        }
        if (blockHash != null && !blockHash.equals(thatObj.blockHash)) return false;
        if(startOfBlockStateRootHash == null && thatObj.startOfBlockStateRootHash != null) {
            return false;
        }
        if (startOfBlockStateRootHash != null && !startOfBlockStateRootHash.equals(thatObj.startOfBlockStateRootHash)) return false;
        if(previousBlockHash == null && thatObj.previousBlockHash != null) {
            return false;
        }
        if (previousBlockHash != null && !previousBlockHash.equals(thatObj.previousBlockHash)) return false;
        if(blockTimestamp == null && thatObj.blockTimestamp != null) {
            return false;
        }
        // Two unset timestamps count as equal, while an unset timestamp never equals a set one.
        if (blockTimestamp != null && !blockTimestamp.equals(thatObj.blockTimestamp)) return false;
        if(siblingHashesFromPrevBlockRoot == null && thatObj.siblingHashesFromPrevBlockRoot != null) {
            return false;
        }
        // List.equals compares sibling entries one by one in order, so the same hashes in a
        // different order make the objects unequal.
        if (siblingHashesFromPrevBlockRoot != null && !siblingHashesFromPrevBlockRoot.equals(thatObj.siblingHashesFromPrevBlockRoot)) return false;
        // A null unknown-field list and an empty one are treated alike; the size check is a cheap
        // exit before the full element comparison.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) return false;
            if (!unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    @java.lang.Override
    public String toString() {
        // The string stays null when there are no unknown fields, so the output closes right after
        // the sibling list with no trailing separator.
        String unknownFieldsString = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i ++) {
                if (i > 0) {
                    sb.append(", ");
                }
                // Each unknown field appends itself to the shared builder, with ", " between
                // entries.
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        return "PendingProof[" +
                "block="+block + ", " +
                "blockHash="+blockHash + ", " +
                "startOfBlockStateRootHash="+startOfBlockStateRootHash + ", " +
                "previousBlockHash="+previousBlockHash + ", " +
                "blockTimestamp="+blockTimestamp + ", " +
                "siblingHashesFromPrevBlockRoot="+siblingHashesFromPrevBlockRoot +
                (unknownFieldsString == null ? "" : ", " + unknownFieldsString) +
                "]";
    }

    /**
     *
     * @return true if and only if field blockTimestamp is set.
     */
    public boolean hasBlockTimestamp() {
        // The timestamp is the only field that can be unset; every other field falls back to an
        // empty or zero value instead.
        return blockTimestamp != null;
    }

    /**
     *
     * @param defaultValue The default value to return if Field blockTimestamp has not been set.
     * @return The value of field blockTimestamp if set, else the defaultValue.
     */
    public com.evnovia.hapi.node.base.Timestamp blockTimestampOrElse(@edu.umd.cs.findbugs.annotations.NonNull com.evnovia.hapi.node.base.Timestamp defaultValue) {
        // The default is returned only when the timestamp is null; a set timestamp is returned as
        // it is, even one equal to a default timestamp.
        return this.hasBlockTimestamp() ? blockTimestamp : defaultValue;
    }

    /**
     *
     * @return The value of field blockTimestamp if set.
     * @throws NullPointerException if blockTimestamp was not set.
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.Timestamp blockTimestampOrThrow() {
        return Objects.requireNonNull(blockTimestamp, "Field blockTimestamp is null");
    }

    /**
     * If field blockTimestamp has a value, then call ifPresent with that value.
     *
     * @param ifPresent handler for field blockTimestamp value
     */
    public void ifBlockTimestamp(@edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.Timestamp> ifPresent) {
        if(this.hasBlockTimestamp()) {
            ifPresent.accept(blockTimestamp);
        }
    }

    /**
     * The unknown fields are passed along, so build on the copy keeps them; setters on the copy
     * never touch this instance, though the sibling list and hashes are handed over as the same
     * references.
     */
    public Builder copyBuilder() {
        return new Builder(
                block,
                blockHash,
                startOfBlockStateRootHash,
                previousBlockHash,
                blockTimestamp,
                siblingHashesFromPrevBlockRoot,
                unknownFields
        );
    }

    /**
     * Starts from the same values as DEFAULT with no unknown fields; because Builder.unknownFields
     * is final, a builder made here can never gain any.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * These starting values match what the PendingProof constructors use for null input, so
         * building an untouched builder yields a value equal to DEFAULT.
         */
        private long block = 0L;
        @edu.umd.cs.findbugs.annotations.NonNull
        private Bytes blockHash = Bytes.EMPTY;
        @edu.umd.cs.findbugs.annotations.NonNull
        private Bytes startOfBlockStateRootHash = Bytes.EMPTY;
        @edu.umd.cs.findbugs.annotations.NonNull
        private Bytes previousBlockHash = Bytes.EMPTY;
        @edu.umd.cs.findbugs.annotations.Nullable
        private com.evnovia.hapi.node.base.Timestamp blockTimestamp = null;
        @edu.umd.cs.findbugs.annotations.NonNull
        private List<com.evnovia.hapi.block.stream.MerkleSiblingHash> siblingHashesFromPrevBlockRoot = Collections.emptyList();
        /**
         * Set only by the constructors, since no setter exists; copyBuilder is the one path that
         * brings unknown fields into a builder.
         */
        private final List<UnknownField> unknownFields;

        public Builder() {
            this.unknownFields = null;
        }

        public Builder(
                final long block,
                final Bytes blockHash,
                final Bytes startOfBlockStateRootHash,
                final Bytes previousBlockHash,
                final com.evnovia.hapi.node.base.Timestamp blockTimestamp,
                final List<com.evnovia.hapi.block.stream.MerkleSiblingHash> siblingHashesFromPrevBlockRoot
        ) {
            // Like the matching PendingProof constructor, this one drops unknown fields and
            // replaces null hashes and a null list with empty values.
            this.unknownFields = null;
            this.block = block;
            this.blockHash = blockHash != null ? blockHash : Bytes.EMPTY;
            this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
            this.previousBlockHash = previousBlockHash != null ? previousBlockHash : Bytes.EMPTY;
            this.blockTimestamp = blockTimestamp;
            this.siblingHashesFromPrevBlockRoot = siblingHashesFromPrevBlockRoot == null ? Collections.emptyList() : siblingHashesFromPrevBlockRoot;
        }

        public Builder(
                final long block,
                final Bytes blockHash,
                final Bytes startOfBlockStateRootHash,
                final Bytes previousBlockHash,
                final com.evnovia.hapi.node.base.Timestamp blockTimestamp,
                final List<com.evnovia.hapi.block.stream.MerkleSiblingHash> siblingHashesFromPrevBlockRoot,
                final List<UnknownField> unknownFields
        ) {
            // When this builder came from copyBuilder the list is already a read-only view, and
            // build wraps it once more in the PendingProof constructor.
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.block = block;
            this.blockHash = blockHash != null ? blockHash : Bytes.EMPTY;
            this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
            this.previousBlockHash = previousBlockHash != null ? previousBlockHash : Bytes.EMPTY;
            this.blockTimestamp = blockTimestamp;
            this.siblingHashesFromPrevBlockRoot = siblingHashesFromPrevBlockRoot == null ? Collections.emptyList() : siblingHashesFromPrevBlockRoot;
        }

        /**
         * Each call makes a fresh instance from the current values, so the builder can keep being
         * changed and built again; instances built in turn share the same Bytes and list
         * references.
         */
        public PendingProof build() {
            return new PendingProof(
                    block,
                    blockHash,
                    startOfBlockStateRootHash,
                    previousBlockHash,
                    blockTimestamp,
                    siblingHashesFromPrevBlockRoot,
                    unknownFields
            );
        }

        public Builder block(long block) {
            this.block = block;
            return this;
        }

        /**
         * The annotation asks for non-null, yet null is still accepted and resets the field to
         * Bytes.EMPTY, the same as DEFAULT.
         */
        public Builder blockHash(@edu.umd.cs.findbugs.annotations.NonNull Bytes blockHash) {
            this.blockHash = blockHash != null ? blockHash : Bytes.EMPTY;
            return this;
        }

        public Builder startOfBlockStateRootHash(@edu.umd.cs.findbugs.annotations.NonNull Bytes startOfBlockStateRootHash) {
            this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
            return this;
        }

        public Builder previousBlockHash(@edu.umd.cs.findbugs.annotations.NonNull Bytes previousBlockHash) {
            this.previousBlockHash = previousBlockHash != null ? previousBlockHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Passing null clears the timestamp, so hasBlockTimestamp on the built instance returns
         * false.
         */
        public Builder blockTimestamp(@edu.umd.cs.findbugs.annotations.Nullable com.evnovia.hapi.node.base.Timestamp blockTimestamp) {
            this.blockTimestamp = blockTimestamp;
            return this;
        }

        /**
         * The Timestamp builder is built at once, so changes made to it afterwards do not reach
         * this field; passing a null builder throws NullPointerException here.
         */
        public Builder blockTimestamp(com.evnovia.hapi.node.base.Timestamp.Builder builder) {
            this.blockTimestamp = builder.build();
            return this;
        }

        public Builder siblingHashesFromPrevBlockRoot(@edu.umd.cs.findbugs.annotations.NonNull List<com.evnovia.hapi.block.stream.MerkleSiblingHash> siblingHashesFromPrevBlockRoot) {
            // Null resets the list to empty; any other list is kept by reference, so it must not
            // change after build.
            this.siblingHashesFromPrevBlockRoot = siblingHashesFromPrevBlockRoot != null ? siblingHashesFromPrevBlockRoot : Collections.emptyList();
            return this;
        }

        public Builder siblingHashesFromPrevBlockRoot(com.evnovia.hapi.block.stream.MerkleSiblingHash... values) {
            // List.of copies the array into an immutable list, so later writes to the array have
            // no effect; it throws NullPointerException if any element is null, and calling with
            // no arguments yields an empty list.
            this.siblingHashesFromPrevBlockRoot = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public long block() {
            return this.block;
        }

        public Bytes blockHash() {
            return this.blockHash;
        }

        public Bytes startOfBlockStateRootHash() {
            return this.startOfBlockStateRootHash;
        }

        public Bytes previousBlockHash() {
            return this.previousBlockHash;
        }

        public com.evnovia.hapi.node.base.Timestamp blockTimestamp() {
            return this.blockTimestamp;
        }

        public List<com.evnovia.hapi.block.stream.MerkleSiblingHash> siblingHashesFromPrevBlockRoot() {
            return this.siblingHashesFromPrevBlockRoot;
        }
    }

    /**
     * Shared codec for reading and writing this message in protobuf form; protobufSize gives the
     * byte count that encoding needs.
     */
    public static final Codec<PendingProof> PROTOBUF = new PendingProofProtoCodec();

    /**
     * Shared codec for reading and writing this message as JSON.
     */
    public static final JsonCodec<PendingProof> JSON = new PendingProofJsonCodec();

    /**
     * Built from an untouched Builder, so block is 0, the three hashes are empty, the timestamp is
     * unset and the list is empty; hashCode compares each field against these values to decide
     * whether to fold it in.
     */
    public static final PendingProof DEFAULT = newBuilder().build();
}
