package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.MerklePathJsonCodec;
import com.evnovia.hapi.block.stream.codec.MerklePathProtoCodec;
import com.evnovia.hapi.block.stream.schema.MerklePathSchema;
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
 * A Merkle path made of a list of sibling nodes, a next path index and a content OneOf
 * (a hash, a state item leaf, a block item leaf or a timestamp leaf).
 */
public final class MerklePath {

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final com.evnovia.pbj.runtime.Codec<MerklePath> PROTOBUF = new MerklePathProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final com.evnovia.pbj.runtime.JsonCodec<MerklePath> JSON = new MerklePathJsonCodec();

    /**
     * Default instance with all fields unset
     */
    public static final MerklePath DEFAULT = newBuilder().build();

    private final @NonNull List<SiblingNode> siblings;
    private final int nextPathIndex;
    private final com.evnovia.pbj.runtime.OneOf<MerklePath.ContentOneOfType> content;

    /**
     * Create a MerklePath without unknown fields.
     */
    public MerklePath(
        List<SiblingNode> siblings,
        int nextPathIndex,
        com.evnovia.pbj.runtime.OneOf<MerklePath.ContentOneOfType> content) {
        this.unknownFields = null;
        // A null sibling list becomes an empty list. A non-null list is kept as given, not copied,
        // so the caller must not change it afterwards.
        this.siblings = siblings == null ? Collections.emptyList() : siblings;
        this.nextPathIndex = nextPathIndex;
        // Content must always be present; "no content" is the UNSET OneOf, not null. A builder
        // whose content was set to null fails here at build time.
        if (content == null) {
            throw new NullPointerException("Parameter 'content' must be supplied and can not be null");
        }
        this.content = content;
    }

    /**
     * Create a MerklePath with unknown fields.
     */
    public MerklePath(
        List<SiblingNode> siblings,
        int nextPathIndex,
        com.evnovia.pbj.runtime.OneOf<MerklePath.ContentOneOfType> content,
        List<UnknownField> unknownFields) {
        // Only an unmodifiable view is stored. The view still reflects later changes made through
        // the caller's own list.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.siblings = siblings == null ? Collections.emptyList() : siblings;
        this.nextPathIndex = nextPathIndex;
        if (content == null) {
            throw new NullPointerException("Parameter 'content' must be supplied and can not be null");
        }
        this.content = content;
    }

    public List<SiblingNode> siblings() {
        return siblings;
    }

    public int nextPathIndex() {
        return nextPathIndex;
    }

    public com.evnovia.pbj.runtime.OneOf<MerklePath.ContentOneOfType> content() {
        return content;
    }

    /**
     * Enum for the kind of value held in the content OneOf.
     */
    public enum ContentOneOfType implements com.evnovia.pbj.runtime.EnumWithProtoMetadata {
        /**
         * UNSET's ordinal is -1 so that it can never collide with a real proto field number. The
         * numbers 3 to 6 are the wire field numbers of the content fields.
         */
        UNSET(-1, "UNSET"),
        HASH(3, "hash"),
        STATE_ITEM_LEAF(4, "state_item_leaf"),
        BLOCK_ITEM_LEAF(5, "block_item_leaf"),
        TIMESTAMP_LEAF(6, "timestamp_leaf");

        /** protobuf field ordinal */
        private final int protoOrdinal;

        /** protobuf field name */
        private final String protoName;

        /**
         * Constructor 
         *
         * @param protoOrdinal protobuf field ordinal
         * @param protoName protobuf field name
         */
        ContentOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Protobuf field ordinal
         *
         * @return ordinal
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Protobuf field name
         *
         * @return name
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Computes the enum value from an int (protocol buffer value).
         *
         * @param protoOrdinal The int which is to be converted to an enum field
         * @return The enum which represents the tag pointed to by the provided int
         */
        public static ContentOneOfType fromProtobufOrdinal(int protoOrdinal) {
            // Any ordinal not listed, including 0, 1, 2 and negatives, maps to UNSET rather than
            // failing.
            return switch(protoOrdinal) {
                case 3 -> HASH;
                case 4 -> STATE_ITEM_LEAF;
                case 5 -> BLOCK_ITEM_LEAF;
                case 6 -> TIMESTAMP_LEAF;
                default -> UNSET;
            };
        }

        /**
         * Computes the enum value from a String (JSON value).
         *
         * @param tag The name of the tag as stored in the PBJ object model
         * @return The enum which represents the tag
         */
        public static ContentOneOfType fromString(final String tag) {
            // Both the proto field name and the enum constant name are accepted. Any other tag
            // throws, including "UNSET", which has no case here.
            return switch(tag) {
                case "hash", "HASH" -> HASH;
                case "state_item_leaf", "STATE_ITEM_LEAF" -> STATE_ITEM_LEAF;
                case "block_item_leaf", "BLOCK_ITEM_LEAF" -> BLOCK_ITEM_LEAF;
                case "timestamp_leaf", "TIMESTAMP_LEAF" -> TIMESTAMP_LEAF;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + tag);
            };
        }

        /**
         * Converts an object to the tag of the oneOf.
         *
         * @param object The oneOf object
         * @return The tag of the oneOf
         */
        public static ContentOneOfType fromObject(final Object object) {
            // A null maps through ordinal 0, which yields UNSET. A non-enum object also yields
            // UNSET.
            return object == null ? fromProtobufOrdinal(0) :
                object instanceof ContentOneOfType pbjEnum ? pbjEnum : MerklePath.ContentOneOfType.UNSET;
        }

        public static List<ContentOneOfType> fromObjects(final List<?> objects) {
            return objects.stream().map(ContentOneOfType::fromObject).toList();
        }

        /**
         * Converts an enum value or an Integer to its protobuf ordinal.
         *
         * @param object The oneOf object
         * @return The protobuf ordinal
         */
        public static int toProtoOrdinal(final Object object) {
            // An Integer is returned as it stands, with no check that it names a known ordinal.
            if (object instanceof ContentOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            }
            if (object instanceof Integer boxed) {
                return boxed;
            }
            throw new IllegalArgumentException("Neither ContentOneOfType, nor Integer, but: " + object.getClass().getName());
        }

        public static List<Integer> toProtoOrdinals(final List<?> objects) {
            return objects.stream().map(ContentOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compares two enum values or Integers by their protobuf ordinals.
         *
         * @param o1 The first object
         * @param o2 The second object
         * @return The comparison result
         */
        public static int compare(final Object o1, final Object o2) {
            // Two enum values compare by declaration order. Here that matches their proto
            // ordinals, because UNSET (-1) is first and the rest run 3 to 6. Reordering the
            // constants would make this disagree with the mixed enum/Integer path below.
            if ((o1 instanceof ContentOneOfType e1) && (o2 instanceof ContentOneOfType e2)) {
                return e1.compareTo(e2);
            } else if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null && o2 != null) {
                return -1;
            } else if (o1 != null && o2 == null) {
                return 1;
            }

            // A mix of an enum and an Integer is compared by proto ordinal. For example, HASH
            // against Integer 4 compares 3 with 4 and returns -1.
            int i1;
            if (o1 instanceof ContentOneOfType firstEnum) {
                i1 = firstEnum.protoOrdinal();
            }
            else if (o1 instanceof Integer firstBoxed) {
                i1 = firstBoxed;
            } else {
                throw new IllegalArgumentException(
                    "o1 is neither ContentOneOfType, nor Integer. It's: " + o1.getClass().getName());
            }

            int i2;
            if (o2 instanceof ContentOneOfType secondEnum) {
                i2 = secondEnum.protoOrdinal();
            }
            else if (o2 instanceof Integer secondBoxed) {
                i2 = secondBoxed;
            } else {
                throw new IllegalArgumentException(
                    "o2 is neither ContentOneOfType, nor Integer. It's: " + o2.getClass().getName());
            }

            return Integer.compare(i1, i2);
        }
    }

    /**
     * Computes the protobuf encoded size of this object, caching the result.
     *
     * @return the protobuf encoded size in bytes
     */
    public int protobufSize() {
        // The size is computed once and cached; -1 marks "not yet computed". Siblings and content
        // are not copied here, so changing a sibling list after the first call leaves a stale
        // size.
        if (cachedProtobufSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfMessageList(MerklePathSchema.SIBLINGS, siblings, SiblingNode.PROTOBUF);
            size += ProtoWriterTools.sizeOfInteger(MerklePathSchema.NEXT_PATH_INDEX, nextPathIndex, true);
            // At most one branch matches, because the OneOf holds a single kind. UNSET adds
            // nothing to the size.
            if (content.kind() == ContentOneOfType.HASH) {
                size += ProtoWriterTools.sizeOfBytes(MerklePathSchema.HASH, (RandomAccessData) content.as(), true);
            }
            if (content.kind() == ContentOneOfType.STATE_ITEM_LEAF) {
                size += ProtoWriterTools.sizeOfBytes(MerklePathSchema.STATE_ITEM_LEAF, (RandomAccessData) content.as(), true);
            }
            if (content.kind() == ContentOneOfType.BLOCK_ITEM_LEAF) {
                size += ProtoWriterTools.sizeOfBytes(MerklePathSchema.BLOCK_ITEM_LEAF, (RandomAccessData) content.as(), true);
            }
            if (content.kind() == ContentOneOfType.TIMESTAMP_LEAF) {
                size += ProtoWriterTools.sizeOfBytes(MerklePathSchema.TIMESTAMP_LEAF, (RandomAccessData) content.as(), true);
            }
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    final UnknownField unknownField = unknownFields.get(i);
                    // tag (field number and wire type) followed by the raw bytes
                    size += ProtoWriterTools.sizeOfVarInt32(unknownField.field() << 3 | unknownField.wireType().ordinal());
                    // Unknown field bytes are written raw, so their length adds directly.
                    // toIntExact throws rather than wrapping if a length passes the int range.
                    size += Math.toIntExact(unknownField.bytes().length());
                }
            }
            cachedProtobufSize = size;
        }
        return cachedProtobufSize;
    }

    /**
     * Override toString for nice debugging
     */
    @Override
    public String toString() {
        String unknownFieldsString = null;
        // An empty unknown-field list prints the same as none, so the output shows no trailing
        // separator.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        return "MerklePath[" +
            "siblings=" + siblings + ", " +
            "nextPathIndex=" + nextPathIndex + ", " +
            "content=" + content +
            (unknownFieldsString == null ? "" : ", "+unknownFieldsString) +
            ']';
    }

    /**
     * This is a convenience method to get the field {@link #hash}.
     *
     * @return the field hash, or null
     */
    public @Nullable Bytes hash() {
        // Each kind accessor returns null unless the OneOf holds exactly that kind. So at most one
        // of hash, stateItemLeaf, blockItemLeaf and timestampLeaf is non-null.
        return content.kind() == ContentOneOfType.HASH
            ? (Bytes) content.value() : null;
    }

    /**
     * A convenience method to check if the OneOf {@link #content} has the kind {@link ContentOneOfType#HASH}.
     *
     * @return true, if the current kind of OneOf field {@link #content} is {@link ContentOneOfType#HASH}.
     */
    public boolean hasHash() {
        return content.kind() == ContentOneOfType.HASH;
    }

    /**
     * This is a convenience method to get the field {@link #hash}.
     *
     * @param or the value to be returned if an OneOf field {{@link #content}} is not {@link ContentOneOfType#HASH}.
     * @return the field hash, or the provided other value
     */
    public Bytes hashOrElse(@NonNull Bytes or) {
        // The fallback is returned only when the OneOf holds a different kind. A set hash is
        // returned even if it is empty.
        return hasHash() ? hash() : or;
    }

    /**
     * This is a convenience method to get the field {@link #hash}.
     *
     * @return the field hash
     * @throws NullPointerException if OneOf field {{@link #content}} is not {@link ContentOneOfType#HASH}.
     */
    public @NonNull Bytes hashOrThrow() {
        // This throws NullPointerException, not IllegalStateException, when the content is another
        // kind or unset.
        return Objects.requireNonNull(hash(), "Field hash is null");
    }

    /**
     * This is a convenience method to get the field {@link #stateItemLeaf}.
     *
     * @return the field stateItemLeaf, or null
     */
    public @Nullable Bytes stateItemLeaf() {
        return content.kind() == ContentOneOfType.STATE_ITEM_LEAF
            ? (Bytes) content.value() : null;
    }

    /**
     * A convenience method to check if the OneOf {@link #content} has the kind {@link ContentOneOfType#STATE_ITEM_LEAF}.
     *
     * @return true, if the current kind of OneOf field {@link #content} is {@link ContentOneOfType#STATE_ITEM_LEAF}.
     */
    public boolean hasStateItemLeaf() {
        return content.kind() == ContentOneOfType.STATE_ITEM_LEAF;
    }

    /**
     * This is a convenience method to get the field {@link #stateItemLeaf}.
     *
     * @param or the value to be returned if an OneOf field {{@link #content}} is not {@link ContentOneOfType#STATE_ITEM_LEAF}.
     * @return the field stateItemLeaf, or the provided other value
     */
    public Bytes stateItemLeafOrElse(@NonNull Bytes or) {
        return hasStateItemLeaf() ? stateItemLeaf() : or;
    }

    /**
     * This is a convenience method to get the field {@link #stateItemLeaf}.
     *
     * @return the field stateItemLeaf
     * @throws NullPointerException if OneOf field {{@link #content}} is not {@link ContentOneOfType#STATE_ITEM_LEAF}.
     */
    public @NonNull Bytes stateItemLeafOrThrow() {
        return Objects.requireNonNull(stateItemLeaf(), "Field stateItemLeaf is null");
    }

    /**
     * This is a convenience method to get the field {@link #blockItemLeaf}.
     *
     * @return the field blockItemLeaf, or null
     */
    public @Nullable Bytes blockItemLeaf() {
        return content.kind() == ContentOneOfType.BLOCK_ITEM_LEAF
            ? (Bytes) content.value() : null;
    }

    /**
     * A convenience method to check if the OneOf {@link #content} has the kind {@link ContentOneOfType#BLOCK_ITEM_LEAF}.
     *
     * @return true, if the current kind of OneOf field {@link #content} is {@link ContentOneOfType#BLOCK_ITEM_LEAF}.
     */
    public boolean hasBlockItemLeaf() {
        return content.kind() == ContentOneOfType.BLOCK_ITEM_LEAF;
    }

    /**
     * This is a convenience method to get the field {@link #blockItemLeaf}.
     *
     * @param or the value to be returned if an OneOf field {{@link #content}} is not {@link ContentOneOfType#BLOCK_ITEM_LEAF}.
     * @return the field blockItemLeaf, or the provided other value
     */
    public Bytes blockItemLeafOrElse(@NonNull Bytes or) {
        return hasBlockItemLeaf() ? blockItemLeaf() : or;
    }

    /**
     * This is a convenience method to get the field {@link #blockItemLeaf}.
     *
     * @return the field blockItemLeaf
     * @throws NullPointerException if OneOf field {{@link #content}} is not {@link ContentOneOfType#BLOCK_ITEM_LEAF}.
     */
    public @NonNull Bytes blockItemLeafOrThrow() {
        return Objects.requireNonNull(blockItemLeaf(), "Field blockItemLeaf is null");
    }

    /**
     * This is a convenience method to get the field {@link #timestampLeaf}.
     *
     * @return the field timestampLeaf, or null
     */
    public @Nullable Bytes timestampLeaf() {
        return content.kind() == ContentOneOfType.TIMESTAMP_LEAF
            ? (Bytes) content.value() : null;
    }

    /**
     * A convenience method to check if the OneOf {@link #content} has the kind {@link ContentOneOfType#TIMESTAMP_LEAF}.
     *
     * @return true, if the current kind of OneOf field {@link #content} is {@link ContentOneOfType#TIMESTAMP_LEAF}.
     */
    public boolean hasTimestampLeaf() {
        return content.kind() == ContentOneOfType.TIMESTAMP_LEAF;
    }

    /**
     * This is a convenience method to get the field {@link #timestampLeaf}.
     *
     * @param or the value to be returned if an OneOf field {{@link #content}} is not {@link ContentOneOfType#TIMESTAMP_LEAF}.
     * @return the field timestampLeaf, or the provided other value
     */
    public Bytes timestampLeafOrElse(@NonNull Bytes or) {
        return hasTimestampLeaf() ? timestampLeaf() : or;
    }

    /**
     * This is a convenience method to get the field {@link #timestampLeaf}.
     *
     * @return the field timestampLeaf
     * @throws NullPointerException if OneOf field {{@link #content}} is not {@link ContentOneOfType#TIMESTAMP_LEAF}.
     */
    public @NonNull Bytes timestampLeafOrThrow() {
        return Objects.requireNonNull(timestampLeaf(), "Field timestampLeaf is null");
    }

    /**
     * Create a new Builder initialized with the data from this MerklePath.
     *
     * @return A builder with the values from this object
     */
    @NonNull 
    public Builder copyBuilder() {
        return new Builder(
            siblings,
            nextPathIndex,
            content,
            unknownFields);
    }

    /**
     * Create a new Builder
     *
     * @return A new builder instance
     */
    @NonNull 
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building instances of this class.
     */
    public static final class Builder {
        private @NonNull List<SiblingNode> siblings = Collections.emptyList();
        private int nextPathIndex = 0;
        /**
         * A new builder starts with UNSET content, so building without choosing a kind gives
         * content with no leaf or hash.
         */
        private com.evnovia.pbj.runtime.OneOf<MerklePath.ContentOneOfType> content = MerklePathProtoCodec.CONTENT_UNSET;
        private final @Nullable List<UnknownField> unknownFields;

        /**
         * Default constructor
         */
        public Builder() {
            this.unknownFields = null;
        }

        /**
         * Constructor with all fields
         */
        public Builder(
            List<SiblingNode> siblings,
            int nextPathIndex,
            com.evnovia.pbj.runtime.OneOf<MerklePath.ContentOneOfType> content) {
            this.unknownFields = null;
            // Content is taken as given here, with no null check. A null only surfaces when
            // build() calls the MerklePath constructor.
            this.siblings = siblings != null ? siblings : Collections.emptyList();
            this.nextPathIndex = nextPathIndex;
            this.content = content;
        }

        /**
         * constructor with all fields
         */
        public Builder(
            List<SiblingNode> siblings,
            int nextPathIndex,
            com.evnovia.pbj.runtime.OneOf<MerklePath.ContentOneOfType> content, @Nullable final List<UnknownField> unknownFields) {
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.siblings = siblings != null ? siblings : Collections.emptyList();
            this.nextPathIndex = nextPathIndex;
            this.content = content;
        }

        /**
         * Method to return the built MerklePath
         *
         * @return built MerklePath
         */
        @NonNull 
        public MerklePath build() {
            return new MerklePath(siblings, nextPathIndex, content, unknownFields);
        }

        /**
         * Set the siblings field
         *
         * @param siblings field to set
         * @return this builder
         */
        @NonNull 
        public Builder siblings(@NonNull List<SiblingNode> siblings) {
            // A null list is turned into an empty list, matching the constructors' handling.
            this.siblings = siblings != null ? siblings : Collections.emptyList();
            return this;
        }
        /**
         * Set the siblings field
         *
         * @param siblings field to set
         * @return this builder
         */
        @NonNull 
        public Builder siblings(SiblingNode... siblings) {
            // List.of copies the array into an immutable list, so later changes to the array do
            // not reach the builder. A null element makes List.of throw.
            this.siblings = siblings == null ? Collections.emptyList() : List.of(siblings);
            return this;
        }
        /**
         * Set the nextPathIndex field
         *
         * @param nextPathIndex field to set
         * @return this builder
         */
        @NonNull 
        public Builder nextPathIndex(int nextPathIndex) {
            this.nextPathIndex = nextPathIndex;
            return this;
        }

        /**
         * Clear the content field
         */
        public void clearContent() {
            // Unlike the setters, this returns nothing, so it cannot be chained.
            this.content = MerklePathProtoCodec.CONTENT_UNSET;
        }

        /**
         * Set the content field to hash of type Bytes
         *
         * @param hash field to set
         * @return this builder
         */
        @NonNull 
        public Builder hash(@NonNull Bytes hash) {
            // Each content setter replaces whatever kind was set before. The last call wins, since
            // the OneOf holds only one kind.
            this.content = new com.evnovia.pbj.runtime.OneOf<>(ContentOneOfType.HASH, hash);
            return this;
        }

        /**
         * Set the content field to stateItemLeaf of type Bytes
         *
         * @param stateItemLeaf field to set
         * @return this builder
         */
        @NonNull 
        public Builder stateItemLeaf(@NonNull Bytes stateItemLeaf) {
            this.content = new com.evnovia.pbj.runtime.OneOf<>(ContentOneOfType.STATE_ITEM_LEAF, stateItemLeaf);
            return this;
        }

        /**
         * Set the content field to blockItemLeaf of type Bytes
         *
         * @param blockItemLeaf field to set
         * @return this builder
         */
        @NonNull 
        public Builder blockItemLeaf(@NonNull Bytes blockItemLeaf) {
            this.content = new com.evnovia.pbj.runtime.OneOf<>(ContentOneOfType.BLOCK_ITEM_LEAF, blockItemLeaf);
            return this;
        }

        /**
         * Set the content field to timestampLeaf of type Bytes
         *
         * @param timestampLeaf field to set
         * @return this builder
         */
        @NonNull 
        public Builder timestampLeaf(@NonNull Bytes timestampLeaf) {
            this.content = new com.evnovia.pbj.runtime.OneOf<>(ContentOneOfType.TIMESTAMP_LEAF, timestampLeaf);
            return this;
        }

        /**
         * Getter for the field siblings for use in lambda setters
         *
         * @return the siblings field value
         */
        public List<SiblingNode> siblings() {
            return this.siblings;
        }

        /**
         * Getter for the field nextPathIndex for use in lambda setters
         *
         * @return the nextPathIndex field value
         */
        public int nextPathIndex() {
            return this.nextPathIndex;
        }

        /**
         * Getter for the field content for use in lambda setters
         *
         * @return the content field value
         */
        public com.evnovia.pbj.runtime.OneOf<MerklePath.ContentOneOfType> content() {
            return this.content;
        }
    }

    // ===== Equals, HashCode, and ToString ===========================================================================

    /**
     * Computes the hash code from all fields, caching the result.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // The hash is cached on first use with -1 as the "not computed" marker. A hash that comes
        // out as exactly -1 is therefore recomputed on every call.
        if (cachedHashCode == -1) {
            int result = 1;
            final List<SiblingNode> siblingList = siblings;
            // Each sibling is folded in list order, so the same siblings in a different order hash
            // differently. A null element still shifts the running value by 31.
            if (siblingList != null) {
                for (final SiblingNode sibling : siblingList) {
                    if (sibling != null) {
                        result = 31 * result + sibling.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // Fields equal to their DEFAULT value are skipped, so DEFAULT itself hashes from a
            // starting value of 1 plus only the bit spreading below.
            if (nextPathIndex != DEFAULT.nextPathIndex) {
                result = 31 * result + Integer.hashCode(nextPathIndex);
            }
            // The default content is the UNSET OneOf. Any set content, even with empty bytes, is
            // folded in.
            if (content != null && !content.equals(DEFAULT.content)) {
                result = 31 * result + content.hashCode();
            }
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the result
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
            cachedHashCode = (int) hashCode;
        }
        return cachedHashCode;
    }

    /**
     * Compares all fields and unknown fields for equality.
     *
     * @param that Object to check equality of
     * @return true if equal
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final MerklePath thatObj = (MerklePath) that;
        // Equal objects always have equal hashes. So when both hashes are already cached and they
        // differ, the objects cannot be equal, and the field checks are skipped.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) return false;
        if (siblings == null && thatObj.siblings != null) return false;
        if (siblings != null && !siblings.equals(thatObj.siblings)) return false;
        if (nextPathIndex != thatObj.nextPathIndex) return false;
        if (content == null && thatObj.content != null) return false;
        if (content != null && !content.equals(thatObj.content)) return false;
        // A null unknown-field list and an empty one count as equal here.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) return false;
            if (!unknownFields.equals(thatObj.unknownFields)) return false;
        } else {
            if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) return false;
        }
        return true;
    }


    /**
     * Get the unknown fields of this object
     *
     * @return the unknown fields, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers always get a list, never null. An empty list is returned when no unknown fields
        // were kept.
        return unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    private final List<UnknownField> unknownFields;

    /** cache of hash code so we don't recompute every time */
    private int cachedHashCode = -1;

    /** cache of protobuf encoded size so we don't recompute every time */
    private int cachedProtobufSize = -1;

}
