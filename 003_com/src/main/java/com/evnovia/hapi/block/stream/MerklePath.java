package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.MerklePathJsonCodec;
import com.evnovia.hapi.block.stream.codec.MerklePathProtoCodec;
import com.evnovia.hapi.block.stream.schema.MerklePathSchema;
import com.evnovia.hapi.node.state.blockstream.MerkleLeaf;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Represents an element of proof that a BlockItem was properly included.
 * Each Merkle tree leaf is accompanied by one or more MerklePath elements
 * that make up a self-proven element of the block Merkle tree.  This tree
 * contains both previous and future block proofs (separated by an empty leaf)
 * and the MerklePath for both types have this appearance.<br/>
 * The <code>next_path_index</code>> indicates the next index into the
 * <code>MerklePath[]</code>> collection.  This is either to the sibling
 * node's parent, from the sibling, for a "future" proof; or it indicates
 * the target at the next sibling hash, for a "previous" proof.<br/>
 * The <code>content</code> value will either be a leaf node value, for a "past"
 * proof; or a combined hash of this and all lower level nodes.  A "future"
 * proof, therefore has an empty leaf (represents the block node's future) and
 * the nodes leading to the <em>next peak</em> in the "block node" tree.<br/>
 * The <code>hash</code> includes all lower level hashes and the leaf node, in a
 * "past" proof; and includes all lower level hashes in a "future" proof.<p>
 * Note that any <code>hash</code> from a previous proof, is itself a part of
 * all upper hashes for the block, including future proofs.
 */
public final class MerklePath {
    /**
     * Protobuf codec for parsing and writing in protobuf format.
     */
    public static final Codec<MerklePath> PROTOBUF = new MerklePathProtoCodec();

    /**
     * JSON codec for parsing and writing in JSON format.
     */
    public static final JsonCodec<MerklePath> JSON = new MerklePathJsonCodec();

    /**
     * A default instance of MerklePath with all fields set to their default values.
     */
    public static final MerklePath DEFAULT = newBuilder().build();

    /**
     * Defines the <code>0</code>> or more nodes in this element's tree.<br/>
     * The <code>oneof content</code> value is a sum type and one of the
     * following:<br/>
     * - the <code>leaf</code> value represents an immediate leaf node in the
     *     block merkle tree (possible for a block with only items only).<br/>
     * - the <code>hash</code> value represents this node <em>and all of it's</em>
     *     <code>0</code>> or more descendant leaf nodes.
     */
    // 1 - 2  oneof
    private final OneOf<ContentOneOfType> content;

    /**
     * The sibling nodes for this element.<br/>
     * This is a list of alternate nodes in the tree at the current depth.
     */
    // 3      repeated
    @NonNull
    private final List<SiblingNode> siblings;

    /**
     * The index into the path tree for the next MerklePath to be used with this
     * one. This can be the sibling of com.evnovia.hapi.block.stream.MerklePath or of its parent,
     * depending on whether the <code>next_path_index</code>> is a "peak" hash in the block tree.  If
     * this value is -1, then this entry ends lineage of the tree, and the <code>hash</code>> is a "peak".
     * Any MerklePath used to prove a BlockItem is included in the block Merkle tree will have at least
     * one element which is not the last element.
     */
    // 4
    private final int nextPathIndex;

    /**
     * Null means no unknown fields were kept. When set, this holds an unmodifiable view. equals()
     * treats null and an empty list alike.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Creates an instance without unknown fields.
     */
    public MerklePath(OneOf<ContentOneOfType> content, List<SiblingNode> siblings, int nextPathIndex) {
        // This constructor keeps no unknown fields, so none count toward size, hash or equality.
        // Content must be non-null even when nothing is chosen; pass an UNSET oneof instead.
        $unknownFields = null;
        if (content == null) {
            throw new NullPointerException("Parameter 'content' must be supplied and can not be null");
        }
        this.content = content;
        // A null siblings list becomes an empty list. A non-null list is stored as given, not
        // copied.
        this.siblings = siblings == null ? Collections.emptyList() : siblings;
        this.nextPathIndex = nextPathIndex;
    }

    /**
     * Creates an instance that keeps the given unknown fields as an unmodifiable list.
     */
    public MerklePath(OneOf<ContentOneOfType> content, List<SiblingNode> siblings, int nextPathIndex,
            List<UnknownField> $unknownFields) {
        // Only a read-only view is taken, so the caller's list is not copied here.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (content == null) {
            throw new NullPointerException("Parameter 'content' must be supplied and can not be null");
        }
        this.content = content;
        this.siblings = siblings == null ? Collections.emptyList() : siblings;
        this.nextPathIndex = nextPathIndex;
    }

    public OneOf<ContentOneOfType> content() {
        return content;
    }

    public List<SiblingNode> siblings() {
        return siblings;
    }

    public int nextPathIndex() {
        return nextPathIndex;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        // -1 means "not yet computed". Once computed, the size is reused on every later call.
        if($protobufEncodedSize == -1) {
            int size = 0;
            // Only the active oneof branch is sized, so an UNSET content adds no bytes.
            if (content.kind() == ContentOneOfType.LEAF) {
                size += ProtoWriterTools.sizeOfMessage(MerklePathSchema.LEAF, (MerkleLeaf) content.as(),
                        MerkleLeaf.PROTOBUF);
            }
            if (content.kind() == ContentOneOfType.HASH) {
                size += ProtoWriterTools.sizeOfBytes(MerklePathSchema.HASH, (RandomAccessData) content.as(), true);
            }
            size += ProtoWriterTools.sizeOfMessageList(MerklePathSchema.SIBLINGS, siblings, SiblingNode.PROTOBUF);
            size += ProtoWriterTools.sizeOfInteger(MerklePathSchema.NEXT_PATH_INDEX, nextPathIndex, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its stored bytes. The tag is
                    // field << 3 | wire type: field 5 with wire type ordinal 2 gives 42, one byte,
                    // while field 16 gives at least 128, two bytes. This relies on the wire type
                    // ordinals matching the protobuf wire type numbers.
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping when a length
                    // exceeds int range.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    // Lazily computed caches for hashCode() and protobufSize().
    private int $hashCode = -1;
    /**
     * Both caches use -1 as "not yet computed". A hash that really mixes to -1 is recomputed on
     * each call, which still gives the right value.
     */
    private int $protobufEncodedSize = -1;

    @Override
    public int hashCode() {
        // Only compute the hash code if it has not been previously computed.
        if ($hashCode == -1) {
            // Fields equal to their DEFAULT value are skipped, so an unset content and a
            // nextPathIndex of 0 add nothing to the hash.
            int result = 1;
            if (content != null && content.equals(DEFAULT.content) == false) {
                result = 31 * result + content.hashCode();
            }
            if (siblings != null) {
                // Order matters, as it does for List.equals, and an empty list adds nothing. A
                // null element still multiplies the result by 31.
                for (var field : siblings) {
                    if (field != null) {
                        result = 31 * result + field.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if (nextPathIndex != DEFAULT.nextPathIndex) {
                result = 31 * result + Integer.hashCode(nextPathIndex);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widening to long and mixing with shifts spreads the 31-based result over all bits
            // before the cast keeps the low 32.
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

        // Return the previously computed hashcode.
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        // Requires the exact same class, so null and any other type are unequal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        MerklePath thatObj = (MerklePath) that;
        // Only when both hash codes are already computed can they rule out equality early.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }

        if (this.content == null && thatObj.content != null) {
            return false;
        }
        if (this.content != null && !this.content.equals(thatObj.content)) {
             return false;
        }
        if (this.siblings == null && thatObj.siblings != null) {
            return false;
        }
        if (this.siblings != null && !this.siblings.equals(thatObj.siblings)) {
            return false;
        }
        if (nextPathIndex != thatObj.nextPathIndex) return false;
        // Null and empty unknown-field lists count as equal. Otherwise both lists must match
        // element by element, in order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) return false;
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        return true;
    }

    /**
     * Override toString to make output easier to read.
     *
     * @return This object rendered as a string.
     */
    @Override
    public String toString() {
        String unknownFields = null;
        // Unknown fields are appended only when present, so an instance without them prints just
        // the three named fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            unknownFields = sb.toString();
        }
        return "MerklePath[content=" + content
                + ", siblings=" + siblings
                + ", nextPathIndex=" + nextPathIndex
                + (unknownFields == null ? "" : ", " + unknownFields) + "]";
    }

    // Utility methods from PBJ that are used to safely access state fields.
    /**
     * Gets the "leaf" field from the oneof content
     * <a href="#ContentOneOfType">type</a>, or
     * {@code null} if not set.
     *
     * @return The field value or {@code null}.
     */
    @Nullable
    public MerkleLeaf leaf() {
        // content is never null after construction, so this returns null when another branch or
        // UNSET is active. It also returns null when LEAF holds a null value, which
        // Builder.leaf(null) can produce.
        return content.kind() == ContentOneOfType.LEAF ? (MerkleLeaf) content.value() : null;
    }

    /**
     * Checks if the "leaf" field is set.
     *
     * @return true if "leaf" is set.
     */
    public boolean hasLeaf() {
        // Checks only the kind, so this is true even when the LEAF value itself is null.
        return content.kind() == ContentOneOfType.LEAF;
    }

    /**
     * Gets the "leaf" field from the oneof content
     * <a href="#ContentOneOfType">type</a>.
     * <p>
     * If "leaf" is not set, the supplied default value instance will be returned.
     *
     * @param defaultValue default value to use
     * @return field value, or {@code defaultValue} if not set
     */
    public MerkleLeaf leafOrElse(@NonNull final MerkleLeaf defaultValue) {
        // Because hasLeaf() checks only the kind, a LEAF holding null returns null here rather
        // than the default.
        return hasLeaf() ? leaf() : defaultValue;
    }

    /**
     * Gets the "leaf" field from the oneof content
     * <a href="#ContentOneOfType">type</a>.
     *
     * @return The field value.
     * @throws NullPointerException if "leaf" is not set
     */
    @NonNull
    public MerkleLeaf leafOrThrow() {
        final MerkleLeaf tempValue = leaf();
        // Throws both when another branch is active and when LEAF holds a null value.
        return Objects.requireNonNull(tempValue, "Field leaf is null");
    }

    /**
     * Gets the "hash" field from the oneof content
     * <a href="#ContentOneOfType">type</a>, or
     * {@code null} if not set.
     *
     * @return The field value or {@code null}.
     */
    @Nullable
    public Bytes hash() {
        // Returns null unless HASH is the active branch, or when HASH was set with a null value.
        return content.kind() == ContentOneOfType.HASH ? (Bytes) content.value() : null;
    }

    /**
     * Checks if the "hash" field is set.
     *
     * @return true if "hash" is set.
     */
    public boolean hasHash() {
        return content.kind() == ContentOneOfType.HASH;
    }

    /**
     * Gets the "hash" field from the oneof content
     * <a href="#ContentOneOfType">type</a>.
     * <p>
     * If "hash" is not set, the supplied default value instance will be returned.
     *
     * @param defaultValue default value to use
     * @return field value, or {@code defaultValue} if not set
     */
    public Bytes hashOrElse(@NonNull final Bytes defaultValue) {
        // Same rule as leafOrElse: the check is on the kind only.
        return hasHash() ? hash() : defaultValue;
    }

    /**
     * Gets the "hash" field from the oneof content
     * <a href="#ContentOneOfType">type</a>.
     *
     * @return The field value.
     * @throws NullPointerException if "hash" is not set
     */
    @NonNull
    public Bytes hashOrThrow() {
        final Bytes tempValue = hash();
        return Objects.requireNonNull(tempValue, "Field hash is null");
    }

    // To support building a new instance from an existing instance. Because the record/class is immutable, we
    // need a builder to allow us to "mutate" the instance, in essence copying it to a new instance with modifications.
    /**
     * Create a new Builder pre-populated with values from this record.
     *
     * @return populated builder.
     */
    public Builder copyBuilder() {
        // The builder receives the unknown fields, and Builder.build() passes them on to the
        // instance it creates.
        return new Builder(content, siblings, nextPathIndex, $unknownFields);
    }

    /**
     * Create a new empty Builder.
     *
     * @return empty builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * UNSET has proto ordinal -1 and is never returned by fromProtobufOrdinal or fromString. It
     * only marks an empty oneof.
     */
    public enum ContentOneOfType implements EnumWithProtoMetadata {
        UNSET(-1, "UNSET"),
        LEAF(1, "leaf"),
        HASH(2, "hash");

        /**
         * The protobuf ordinal specified for this ENUM state.
         */
        private final int protoOrdinal;

        /**
         * The name of this ENUM state in source format.
         */
        private final String protoName;

        ContentOneOfType(final int ordinal, String name) {
            protoOrdinal = ordinal;
            protoName = name;
        }

        public int protoOrdinal() {
            return protoOrdinal;
        }

        public String protoName() {
            return protoName;
        }

        public static ContentOneOfType fromProtobufOrdinal(final int ordinal) {
            return switch (ordinal) {
                case 1 -> LEAF;
                case 2 -> HASH;
                // Any ordinal other than 1 or 2, including -1, throws.
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        public static ContentOneOfType fromString(String str) {
            // Accepts only the exact lower- or upper-case names. Mixed case throws
            // IllegalArgumentException, and a null string throws NullPointerException from the
            // switch.
            return switch (str) {
                case "leaf", "LEAF" -> LEAF;
                case "hash", "HASH" -> HASH;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + str);
            };
        }
    }

    public static final class Builder {
        /**
         * Starting from CONTENT_UNSET lets build() succeed with no content chosen. DEFAULT is
         * built this way.
         */
        private OneOf<ContentOneOfType> content = MerklePathProtoCodec.CONTENT_UNSET;

        private @NonNull List<SiblingNode> siblings = Collections.emptyList();

        /**
         * 0 equals DEFAULT.nextPathIndex, which hashCode() skips.
         */
        private int nextPathIndex = 0;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        /**
         * Unlike the MerklePath constructors, this does not reject null content. A null content
         * fails only later, in build().
         */
        public Builder(OneOf<ContentOneOfType> content, List<SiblingNode> siblings, int nextPathIndex) {
            $unknownFields = null;
            this.content = content;
            this.siblings = siblings == null ? Collections.emptyList() : siblings;
            this.nextPathIndex = nextPathIndex;
        }

        public Builder(OneOf<ContentOneOfType> content, List<SiblingNode> siblings, int nextPathIndex, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.content = content;
            this.siblings = siblings == null ? Collections.emptyList() : siblings;
            this.nextPathIndex = nextPathIndex;
        }

        /**
         * Uses the constructor with unknown fields, so unknown fields held by this builder are
         * carried into the result. A null content throws NullPointerException here.
         */
        public MerklePath build() {
            return new MerklePath(
                    content,
                    siblings,
                    nextPathIndex,
                    $unknownFields);
        }

        /** Clear the Content oneof */
        public void clearContent() {
            // Returns void, so unlike the setters it cannot be chained.
            this.content = MerklePathProtoCodec.CONTENT_UNSET;
        }

        public Builder leaf(@Nullable MerkleLeaf leaf) {
            // A null leaf is accepted and still sets the kind to LEAF.
            this.content = new OneOf<>(ContentOneOfType.LEAF, leaf);
            return this;
        }

        public Builder leaf(MerkleLeaf.Builder leaf) {
            // The nested builder is built now, so later changes to it do not reach this builder.
            this.content = new OneOf<>(ContentOneOfType.LEAF, leaf.build());
            return this;
        }

        public Builder hash(@NonNull Bytes hash) {
            // There is no null check here, so a null hash gives the HASH kind with a null value.
            this.content = new OneOf<>(ContentOneOfType.HASH, hash);
            return this;
        }

        public Builder siblings(@NonNull List<SiblingNode> siblings) {
            // Null becomes an empty list despite the annotation. A non-null list is stored as
            // given.
            this.siblings = siblings == null ? Collections.emptyList() : siblings;
            return this;
        }

        public Builder siblings(SiblingNode... siblings) {
            // List.of makes an immutable copy and throws NullPointerException if any element is
            // null. A null array becomes an empty list.
            this.siblings = siblings == null ? Collections.emptyList() : List.of(siblings);
            return this;
        }

        public Builder nextPathIndex(int nextPathIndex) {
            this.nextPathIndex = nextPathIndex;
            return this;
        }

        /* --- Getters --- */
        /**
         * The content of the current path node.
         *
         * <p>If unset, the leaf value is unset. If set, the leaf value represents the hash of this node.
         * This may be a <em>raw leaf node</em> of the block Merkle tree or the hash of all leaves
         * descending from this node.
         */
        public OneOf<ContentOneOfType> content() {
            return this.content;
        }


        /**
         * <i>Alternate nodes</i> at each depth as the proof is validated<br/>
         * __`0`__ or more sibling nodes forming the alternate target leaf and intermediate values in the block's tree.
         */
        public List<SiblingNode> siblings() {
            return this.siblings;
        }


        /**
         * Indicates the next index into the MerklePath
         * collection to use in further hashing.<br/>
         * If this value is `-1`, then this entry ends lineage to the
         * block tree's future peak, and the `hash` is
         * a "future" peak hash.
         */
        public int nextPathIndex() {
            return this.nextPathIndex;
        }


    }
}
