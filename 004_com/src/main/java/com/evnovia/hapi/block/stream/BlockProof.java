/*
 * An immutable block proof record with protobuf and JSON codecs, a shared all-default instance and
 * a builder. It holds a block number, three byte values, a list of sibling hashes and a one-of
 * reference that is either a scheme id or a verification key. Builders collect the field values,
 * and build() hands them to the constructor. The constructor swaps null bytes or a null list for
 * empty ones but rejects a null reference. The encoded size and the hash code are worked out on
 * first call and cached, and the hash leaves out any field that equals its value in DEFAULT.
 */
package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.BlockProofJsonCodec;
import com.evnovia.hapi.block.stream.codec.BlockProofProtoCodec;
import com.evnovia.hapi.block.stream.schema.BlockProofSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class BlockProof {
    public static final Codec<BlockProof> PROTOBUF = new BlockProofProtoCodec();

    public static final JsonCodec<BlockProof> JSON = new BlockProofJsonCodec();

    /**
     * Built from a fresh builder: block 0, empty bytes, an empty list and the unset reference.
     * hashCode compares each field against this instance.
     */
    public static final BlockProof DEFAULT = newBuilder().build();

    private final long block;

    @NonNull
    private final Bytes previousBlockRootHash;

    @NonNull
    private final Bytes startOfBlockStateRootHash;

    @NonNull
    private final Bytes blockSignature;

    /**
     * Stored exactly as passed in, not copied. The cached size and hash assume the list does not
     * change after construction.
     */
    @NonNull
    private final List<MerkleSiblingHash> siblingHashes;

    /**
     * Holds exactly one kind: scheme id, verification key or unset. Its kind() decides which
     * accessor returns a value.
     */
    private final OneOf<VerificationReferenceOneOfType> verificationReference;

    /**
     * -1 means not yet computed. A hash that itself comes out as -1 is simply computed again on
     * each call, giving the same value.
     */
    private int $hashCode = -1;

    /**
     * -1 means not yet computed. Sizes are never negative, so a size of 0 is cached like any
     * other.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Null byte values become Bytes.EMPTY and a null list becomes an empty list, so those
     * accessors never return null. A null reference throws instead, so a caller that wants no
     * reference must pass the unset one-of, as the builder does.
     */
    public BlockProof(
            final long block,
            final Bytes previousBlockRootHash,
            final Bytes startOfBlockStateRootHash,
            final Bytes blockSignature,
            final List<MerkleSiblingHash> siblingHashes,
            final OneOf<VerificationReferenceOneOfType> verificationReference) {
        this.block = block;
        this.previousBlockRootHash = previousBlockRootHash != null ? previousBlockRootHash : Bytes.EMPTY;
        this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
        this.blockSignature = blockSignature != null ? blockSignature : Bytes.EMPTY;
        this.siblingHashes = siblingHashes == null ? Collections.emptyList() : siblingHashes;
        if (verificationReference == null) {
            throw new NullPointerException(
                    "Parameter 'verificationReference' must be supplied and can not be null");
        }
        this.verificationReference = verificationReference;
    }

    public long block() {
        return block;
    }

    public Bytes previousBlockRootHash() {
        return previousBlockRootHash;
    }

    public Bytes startOfBlockStateRootHash() {
        return startOfBlockStateRootHash;
    }

    public Bytes blockSignature() {
        return blockSignature;
    }

    public List<MerkleSiblingHash> siblingHashes() {
        return siblingHashes;
    }

    public OneOf<VerificationReferenceOneOfType> verificationReference() {
        return verificationReference;
    }

    /**
     * Adds up the size each field takes in the protobuf encoding and caches the total. Only one
     * kind can be set, so at most one of the two one-of branches adds to the sum, and an unset
     * reference adds nothing.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(BlockProofSchema.BLOCK, block, true);
            _size += ProtoWriterTools.sizeOfBytes(BlockProofSchema.PREVIOUS_BLOCK_ROOT_HASH, previousBlockRootHash, true);
            _size +=
                    ProtoWriterTools.sizeOfBytes(BlockProofSchema.START_OF_BLOCK_STATE_ROOT_HASH, startOfBlockStateRootHash, true);
            _size += ProtoWriterTools.sizeOfBytes(BlockProofSchema.BLOCK_SIGNATURE, blockSignature, true);
            _size += ProtoWriterTools.sizeOfMessageList(BlockProofSchema.SIBLING_HASHES, siblingHashes, MerkleSiblingHash.PROTOBUF);
            if (verificationReference.kind() == VerificationReferenceOneOfType.SCHEME_ID) {
                _size += ProtoWriterTools.sizeOfLong(BlockProofSchema.SCHEME_ID, verificationReference.as(), true);
            }

            if (verificationReference.kind() == VerificationReferenceOneOfType.VERIFICATION_KEY) {
                _size += ProtoWriterTools.sizeOfBytes(BlockProofSchema.VERIFICATION_KEY, verificationReference.as(), true);
            }

            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Starts at 1. For each field that differs from DEFAULT, it multiplies by 31 and adds that
     * field's hash, so a field holding its default value leaves the result unchanged.
     */
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            if (block != DEFAULT.block) {
                result = 31 * result + Long.hashCode(block);
            }

            if (previousBlockRootHash != null && !previousBlockRootHash.equals(DEFAULT.previousBlockRootHash)) {
                result = 31 * result + previousBlockRootHash.hashCode();
            }

            if (startOfBlockStateRootHash != null
                    && !startOfBlockStateRootHash.equals(DEFAULT.startOfBlockStateRootHash)) {
                result = 31 * result + startOfBlockStateRootHash.hashCode();
            }

            if (blockSignature != null && !blockSignature.equals(DEFAULT.blockSignature)) {
                result = 31 * result + blockSignature.hashCode();
            }

            // Every list element counts, and a null element adds 0 after the multiply. Both the
            // order and the length of the list therefore change the hash, while an empty list adds
            // nothing.
            var siblingHashesList = siblingHashes;
            if (siblingHashesList != null) {
                for (var siblingHashesItem : siblingHashesList) {
                    if (siblingHashesItem != null) {
                        result = 31 * result + siblingHashesItem.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }

            if (verificationReference != null && !verificationReference.equals(DEFAULT.verificationReference)) {
                result = 31 * result + verificationReference.hashCode();
            }

            // Widens the result to long, mixes its bits with shifts, adds and xors, then keeps the
            // low 32 bits. For result 1 the first step gives 1 + (1 << 30) = 1073741825. That
            // value shifted right by 27 is 8, so the xor gives 1073741833, and the remaining steps
            // continue the same way.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * The getClass test rejects null and any other type. After that, fields are compared in
     * declaration order and the method returns false at the first difference. Sibling lists are
     * compared element by element through List.equals.
     */
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final BlockProof thatObj = (BlockProof) that;
        if (this.block != thatObj.block) {
            return false;
        }

        if (this.previousBlockRootHash == null && thatObj.previousBlockRootHash != null) {
            return false;
        }

        if (this.previousBlockRootHash != null && !this.previousBlockRootHash.equals(thatObj.previousBlockRootHash)) {
            return false;
        }

        if (this.startOfBlockStateRootHash == null && thatObj.startOfBlockStateRootHash != null) {
            return false;
        }

        if (this.startOfBlockStateRootHash != null
                && !this.startOfBlockStateRootHash.equals(thatObj.startOfBlockStateRootHash)) {
            return false;
        }

        if (this.blockSignature == null && thatObj.blockSignature != null) {
            return false;
        }

        if (this.blockSignature != null && !this.blockSignature.equals(thatObj.blockSignature)) {
            return false;
        }

        if (this.siblingHashes == null && thatObj.siblingHashes != null) {
            return false;
        }

        if (this.siblingHashes != null && !this.siblingHashes.equals(thatObj.siblingHashes)) {
            return false;
        }

        if (this.verificationReference == null && thatObj.verificationReference != null) {
            return false;
        }

        if (this.verificationReference != null
                && !this.verificationReference.equals(thatObj.verificationReference)) {
            return false;
        }

        return true;
    }

    public String toString() {
        return "BlockProof["
                + "block="
                + block
                + ","
                + " "
                + "previousBlockRootHash="
                + previousBlockRootHash
                + ","
                + " "
                + "startOfBlockStateRootHash="
                + startOfBlockStateRootHash
                + ","
                + " "
                + "blockSignature="
                + blockSignature
                + ","
                + " "
                + "siblingHashes="
                + siblingHashes
                + ","
                + " "
                + "verificationReference="
                + verificationReference
                + "]";
    }

    /**
     * Returns the boxed scheme id only when the reference holds that kind. Otherwise it returns
     * null, including when a verification key is set.
     */
    @Nullable
    public Long schemeId() {
        return verificationReference.kind() == VerificationReferenceOneOfType.SCHEME_ID
                ? (Long) verificationReference.value()
                : null;
    }

    public boolean hasSchemeId() {
        return verificationReference.kind() == VerificationReferenceOneOfType.SCHEME_ID;
    }

    /**
     * Returns defaultValue whenever the reference kind is not scheme id.
     */
    public Long schemeIdOrElse(@NonNull final Long defaultValue) {
        return hasSchemeId() ? schemeId() : defaultValue;
    }

    /**
     * Throws NullPointerException with a message when no scheme id is set, because schemeId() then
     * returns null.
     */
    @NonNull
    public Long schemeIdOrThrow() {
        return Objects.requireNonNull(schemeId(), "Field schemeId is null");
    }

    /**
     * Returns null unless the reference holds a verification key.
     */
    @Nullable
    public Bytes verificationKey() {
        return verificationReference.kind() == VerificationReferenceOneOfType.VERIFICATION_KEY
                ? (Bytes) verificationReference.value()
                : null;
    }

    public boolean hasVerificationKey() {
        return verificationReference.kind() == VerificationReferenceOneOfType.VERIFICATION_KEY;
    }

    public Bytes verificationKeyOrElse(@NonNull final Bytes defaultValue) {
        return hasVerificationKey() ? verificationKey() : defaultValue;
    }

    /**
     * Throws NullPointerException when the reference is unset or holds a scheme id.
     */
    @NonNull
    public Bytes verificationKeyOrThrow() {
        return Objects.requireNonNull(verificationKey(), "Field verificationKey is null");
    }

    /**
     * Passes every current field, including the reference as it is, so building the copy without
     * changes gives an equal proof.
     */
    public Builder copyBuilder() {
        return new Builder(
                block, previousBlockRootHash, startOfBlockStateRootHash, blockSignature, siblingHashes, verificationReference);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable and reusable. Each setter returns this for chaining, and every call to build() makes
     * a new proof from the current values.
     */
    public static final class Builder {
        private long block = 0L;

        @NonNull
        private Bytes previousBlockRootHash = Bytes.EMPTY;

        @NonNull
        private Bytes startOfBlockStateRootHash = Bytes.EMPTY;

        @NonNull
        private Bytes blockSignature = Bytes.EMPTY;

        @NonNull
        private List<MerkleSiblingHash> siblingHashes = Collections.emptyList();

        /**
         * Starts unset so that build() on a fresh builder passes a non-null reference to the
         * constructor and does not throw.
         */
        private OneOf<VerificationReferenceOneOfType> verificationReference =
                BlockProofProtoCodec.VERIFICATION_REFERENCE_UNSET;

        public Builder() {}

        /**
         * Unlike the proof's constructor, this does not check the reference. A null reference is
         * only rejected later, when build() calls that constructor.
         */
        public Builder(
                final long block,
                final Bytes previousBlockRootHash,
                final Bytes startOfBlockStateRootHash,
                final Bytes blockSignature,
                final List<MerkleSiblingHash> siblingHashes,
                final OneOf<VerificationReferenceOneOfType> verificationReference) {
            this.block = block;
            this.previousBlockRootHash = previousBlockRootHash != null ? previousBlockRootHash : Bytes.EMPTY;
            this.startOfBlockStateRootHash =
                    startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
            this.blockSignature = blockSignature != null ? blockSignature : Bytes.EMPTY;
            this.siblingHashes = siblingHashes == null ? Collections.emptyList() : siblingHashes;
            this.verificationReference = verificationReference;
        }

        public BlockProof build() {
            return new BlockProof(
                    block,
                    previousBlockRootHash,
                    startOfBlockStateRootHash,
                    blockSignature,
                    siblingHashes,
                    verificationReference);
        }

        public Builder block(final long block) {
            this.block = block;
            return this;
        }

        public Builder previousBlockRootHash(@NonNull final Bytes previousBlockRootHash) {
            this.previousBlockRootHash = previousBlockRootHash != null ? previousBlockRootHash : Bytes.EMPTY;
            return this;
        }

        public Builder startOfBlockStateRootHash(@NonNull final Bytes startOfBlockStateRootHash) {
            this.startOfBlockStateRootHash =
                    startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
            return this;
        }

        public Builder blockSignature(@NonNull final Bytes blockSignature) {
            this.blockSignature = blockSignature != null ? blockSignature : Bytes.EMPTY;
            return this;
        }

        /**
         * A null list is stored as an empty list. A non-null list is kept as the same object, so
         * later changes to it reach any proof built from it.
         */
        public Builder siblingHashes(@NonNull final List<MerkleSiblingHash> siblingHashes) {
            this.siblingHashes = siblingHashes != null ? siblingHashes : Collections.emptyList();
            return this;
        }

        /**
         * Null varargs give an empty list. Otherwise List.of copies the values into an
         * unmodifiable list and throws NullPointerException on any null element.
         */
        public Builder siblingHashes(final MerkleSiblingHash... values) {
            this.siblingHashes = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Replaces whatever reference was set before, a verification key included, because both
         * kinds share one slot. The long is boxed into a Long.
         */
        public Builder schemeId(final long schemeId) {
            this.verificationReference = new OneOf<>(VerificationReferenceOneOfType.SCHEME_ID, schemeId);
            return this;
        }

        /**
         * Replaces any scheme id set earlier, in the same way.
         */
        public Builder verificationKey(@NonNull final Bytes verificationKey) {
            this.verificationReference = new OneOf<>(VerificationReferenceOneOfType.VERIFICATION_KEY, verificationKey);
            return this;
        }
    }

    /**
     * Kinds of the verification reference one-of. SCHEME_ID and VERIFICATION_KEY carry
     * protoOrdinal 6 and 7, the numbers fromProtobufOrdinal accepts, while UNSET uses -1.
     */
    public enum VerificationReferenceOneOfType implements EnumWithProtoMetadata {
        UNSET(-1, "UNSET"),
        SCHEME_ID(6, "scheme_id"),
        VERIFICATION_KEY(7, "verification_key");

        private final int protoOrdinal;

        private final String protoName;

        VerificationReferenceOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        public int protoOrdinal() {
            return protoOrdinal;
        }

        public String protoName() {
            return protoName;
        }

        /**
         * Only 6 and 7 map to a kind. Every other number, -1 included, throws
         * IllegalArgumentException, so UNSET can never be returned here.
         */
        public static VerificationReferenceOneOfType fromProtobufOrdinal(int ordinal) {
            return switch (ordinal) {
                case 6 -> SCHEME_ID;
                case 7 -> VERIFICATION_KEY;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Accepts each kind's proto name or its constant name. Anything else, UNSET included,
         * throws IllegalArgumentException, and a null name throws NullPointerException from the
         * string switch.
         */
        public static VerificationReferenceOneOfType fromString(String name) {
            return switch (name) {
                case "scheme_id", "SCHEME_ID" -> SCHEME_ID;
                case "verification_key", "VERIFICATION_KEY" -> VERIFICATION_KEY;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }
}
