package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.FilteredMerkleSubTreeJsonCodec;
import com.evnovia.hapi.block.stream.codec.FilteredMerkleSubTreeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Represents a filtered Merkle subtree, containing the root hash of the subtree (if feasible),
 * as well as the number-of-leaves in the original subtree (for Merkle proof-of-inclusion).
 */
public final class FilteredMerkleSubTree {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FilteredMerkleSubTree> PROTOBUF = new FilteredMerkleSubTreeProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<FilteredMerkleSubTree> JSON = new FilteredMerkleSubTreeJsonCodec();

    /**
     * Default instance.
     */
    public static final FilteredMerkleSubTree DEFAULT = newBuilder().build();

    /**
     * Every constructor and setter replaces null with Bytes.EMPTY, so this holds.
     */
    @NonNull
    private final Bytes subtreeRootHash;

    /**
     * Stored as Object so it can hold either a SubMerkleTree or the raw proto ordinal passed to
     * the Object constructors; the accessors convert it on every call.
     */
    private final Object tree;

    /**
     * A plain int with no range check; negative counts are stored as given.
     */
    private final int filteredLeafCount;

    /**
     * Cached hash code for this object
     */
    private int $hashCode = -1;

    /**
     * Cached size of this object for protobuf encoding
     */
    private int $protobufEncodedSize = -1;

    private final java.util.List<com.evnovia.pbj.runtime.UnknownField> $unknownFields;

    /**
     * Constructs a new immutable FilteredMerkleSubTree object
     *
     * @param subtreeRootHash the field to set
     * @param tree the field to set
     * @param filteredLeafCount the field to set
     */
    public FilteredMerkleSubTree(Bytes subtreeRootHash, SubMerkleTree tree, int filteredLeafCount) {
        // A null list means no unknown fields; getUnknownFields turns it into an empty list.
        $unknownFields = null;
        // A null hash becomes Bytes.EMPTY, so this field is never null after construction.
        this.subtreeRootHash = subtreeRootHash != null? subtreeRootHash : Bytes.EMPTY;
        this.tree = tree;
        this.filteredLeafCount = filteredLeafCount;
    }

    /**
     * Constructs a new immutable FilteredMerkleSubTree object
     *
     * @param subtreeRootHash the field to set
     * @param tree the proto ordinal of field set
     * @param filteredLeafCount the field to set
     */
    public FilteredMerkleSubTree(Bytes subtreeRootHash, Object tree, int filteredLeafCount) {
        $unknownFields = null;
        this.subtreeRootHash = subtreeRootHash != null? subtreeRootHash : Bytes.EMPTY;
        this.tree = tree;
        this.filteredLeafCount = filteredLeafCount;
    }

    /**
     * Constructs a new immutable FilteredMerkleSubTree object
     *
     * @param subtreeRootHash the field to set
     * @param tree the field to set
     * @param filteredLeafCount the field to set
     * @param $unknownFields Unknown fields found during parsing, we need to preserve these for round trip serialization compatibility.
     */
    public FilteredMerkleSubTree(Bytes subtreeRootHash, SubMerkleTree tree, int filteredLeafCount, java.util.List<com.evnovia.pbj.runtime.UnknownField> $unknownFields) {
        // Wrapping keeps holders of this object from changing the list through getUnknownFields.
        this.$unknownFields = $unknownFields == null ? null : java.util.Collections.unmodifiableList($unknownFields);
        this.subtreeRootHash = subtreeRootHash != null? subtreeRootHash : Bytes.EMPTY;
        this.tree = tree;
        this.filteredLeafCount = filteredLeafCount;
    }

    /**
     * Constructs a new immutable FilteredMerkleSubTree object
     *
     * @param subtreeRootHash the field to set
     * @param tree the proto ordinal of field set
     * @param filteredLeafCount the field to set
     * @param $unknownFields Unknown fields found during parsing, we need to preserve these for round trip serialization compatibility.
     */
    public FilteredMerkleSubTree(Bytes subtreeRootHash, Object tree, int filteredLeafCount, java.util.List<com.evnovia.pbj.runtime.UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : java.util.Collections.unmodifiableList($unknownFields);
        this.subtreeRootHash = subtreeRootHash != null? subtreeRootHash : Bytes.EMPTY;
        this.tree = tree;
        this.filteredLeafCount = filteredLeafCount;
    }

    /**
     * <a href="https://docs.oracle.com/javase/8/docs/api/java/lang/reflect/Field.html">Field</a>
     * subtreeRootHash
     * 
     * 
     * <p>
     * Root hash of the subtree, if it can be produced.
     * 
     * 
     */
    public Bytes subtreeRootHash() {
        return subtreeRootHash;
    }

    /**
     * <a href="https://docs.oracle.com/javase/8/docs/api/java/lang/reflect/Field.html">Field</a>
     * tree
     * 
     * 
     */
    public SubMerkleTree tree() {
        // Converted on every call from whatever form the constructor stored.
        return SubMerkleTree.fromObject(tree);
    }

    /**
     * Lets callers read the ordinal without building a SubMerkleTree from it.
     */
    public int treeProtoOrdinal() {
        return SubMerkleTree.toProtoOrdinal(tree);
    }

    /**
     * <a href="https://docs.oracle.com/javase/8/docs/api/java/lang/reflect/Field.html">Field</a>
     * filteredLeafCount
     * 
     * 
     * <p>
     * Number of leaf nodes within this subtree.
     * If the subtree is filtered (i.e. pruned of its constituent leaves),
     * this is used for Merkle proof-of-inclusion computation.
     * 
     * 
     */
    public int filteredLeafCount() {
        return filteredLeafCount;
    }

    /**
     * Unknown fields, these fields were sent over the network when parsing,
     * we need to preserve these for round trip serialization.
     */
    @NonNull
    public java.util.List<com.evnovia.pbj.runtime.UnknownField> getUnknownFields() {
        // Callers always get a list, never null. The empty list here is immutable.
        return $unknownFields == null? java.util.Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Returns the number of bytes it will take to serialize this object.
     *
     * @return size of object once serialized in bytes
     */
    public int protobufSize() {
        // -1 means not yet computed. The object is immutable, so the size is worked out once.
        // Threads that race here can only store the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes(com.evnovia.hapi.block.stream.schema.FilteredMerkleSubTreeSchema.SUBTREE_ROOT_HASH, subtreeRootHash, true);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfEnum(com.evnovia.hapi.block.stream.schema.FilteredMerkleSubTreeSchema.TREE, tree);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfInteger(com.evnovia.hapi.block.stream.schema.FilteredMerkleSubTreeSchema.FILTERED_LEAF_COUNT, filteredLeafCount, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final com.evnovia.pbj.runtime.UnknownField unknownField = $unknownFields.get(i);
                    // Each unknown field adds its protobuf key, the field number shifted left
                    // three bits with the wire type in the low bits. For example, field 5 with
                    // wire type 2 gives 5 << 3 | 2 = 42, which is one varint byte. This relies on
                    // the wire type enum's declaration order matching the protobuf wire type
                    // numbers.
                    _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfVarInt32(unknownField.field() << 3 | unknownField.wireType().ordinal());
                    // Throws ArithmeticException instead of wrapping if a field's byte length
                    // exceeds the int range.
                    _size += Math.toIntExact(unknownField.bytes().length());
                };
            };
            // Caching is valid because no field changes after construction.
            $protobufEncodedSize = _size;

        };
        return $protobufEncodedSize;
    }

    /**
     * Computes a hash code from the fields that differ from the default instance and the unknown fields,
     * caching the result.
     *
     * @return the hash code of this object
     */
    @Override
    public int hashCode() {
        // -1 marks the cache as empty. A real hash that mixes to exactly -1 is recomputed on every
        // call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value add nothing, so an instance with all default
            // fields and no unknown fields mixes from result 1.
            if (subtreeRootHash != null && !subtreeRootHash.equals(DEFAULT.subtreeRootHash)) {
                result = 31 * result + subtreeRootHash.hashCode();
            };
            if (tree != null && !tree.equals(DEFAULT.tree)) {
                // The tree is hashed by its proto ordinal, not by the object's own hashCode.
                result = 31 * result + java.lang.Integer.hashCode(com.evnovia.pbj.runtime.EnumWithProtoMetadata.protoOrdinal(tree));
            };
            if (filteredLeafCount != DEFAULT.filteredLeafCount) {
                result = 31 * result + java.lang.Integer.hashCode(filteredLeafCount);
            };
            // Unknown fields are folded in list order, so the same fields in a different order
            // hash differently.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();;
                };
            };
            // Mix the bits a bit
            long hashCode = result;;
            // Shift-add and shift-xor rounds spread the low bits of the 31-based sum across the
            // whole long before it is cut to an int.
            hashCode += (hashCode << 30);;
            hashCode ^= (hashCode >>> 27);;
            hashCode += (hashCode << 16);;
            hashCode ^= (hashCode >>> 20);;
            hashCode += (hashCode << 5);;
            hashCode ^= (hashCode >>> 18);;
            hashCode += (hashCode << 10);;
            hashCode ^= (hashCode >>> 24);;
            hashCode += (hashCode << 30);;
            // Only the low 32 bits of the mixed long are kept.
            $hashCode = (int) hashCode;
        };
        return $hashCode;
    }

    /**
     * Performs equality check with the provided object. Checks are performed in the following order:
     * <ol>
     *     <li>Is the other object null or of a different class? If so, we are not equal.</li>
     *     <li>Are both hash codes initialized? If so, and the hash codes don't match, we are not equal.</li>
     *     <li>Does every field match, including the unknown fields? If so, we are equal. If any field doesn't
     *     match, we are not equal.</li>
     * </ol>
     *
     * @param that A possibly `null` object.
     * @return true if this and the given object are equal, otherwise false.
     */
    @Override
    public boolean equals(final Object that) {
        // Exact class match; a null or any other type is never equal.
        if(that == null || getClass() != that.getClass()) {
            return false;
        };
        final FilteredMerkleSubTree thatObj = (FilteredMerkleSubTree)that;
        // If both hash codes have been generated, check to see if the hash codes match or not.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        };
        if (subtreeRootHash == null && thatObj.subtreeRootHash != null) {
            return false;
        };
        if (subtreeRootHash != null && !subtreeRootHash.equals(thatObj.subtreeRootHash)) {
            return false;
        };
        if (tree == null && thatObj.tree != null) {
            return false;
        };
        // A stored ordinal and a SubMerkleTree are different objects, so this compares the stored
        // form, not the converted value.
        if (tree != null && !tree.equals(thatObj.tree)) {
            return false;
        };
        if (filteredLeafCount != thatObj.filteredLeafCount) {
            return false;
        };
        // A null list and an empty list of unknown fields count as equal.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            };
            if(!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            };
        } else if(thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        };
        return true;
    }

    /**
     * Return a human-readable string representation of this object, listing all fields and any unknown fields.
     *
     * @return string containing all data fields in this object.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are listed only when present, so a normal object prints just its three
        // fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                };
                $unknownFields.get(i).printToString(sb);;
            };
            $ufstr = sb.toString();
        };
        return "FilteredMerkleSubTree[" + "subtreeRootHash=" +subtreeRootHash + ", " + "tree=" +tree + ", " + "filteredLeafCount=" +filteredLeafCount+($ufstr==null?"":", "+$ufstr) + "]";
    }

    /**
     * Creates a new builder to build instances of this class, this builder is initialized with initial data from
     * this object.
     *
     * @return A new builder.
     */
    public Builder copyBuilder() {
        // The builder receives this object's unknown fields.
        return new Builder(subtreeRootHash, tree, filteredLeafCount, $unknownFields);
    }

    /**
     * Creates a new builder to build instances of this class.
     *
     * @return A new builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building immutable instances of the type {@link com.evnovia.hapi.block.stream.FilteredMerkleSubTree}.
     */
    public static final class Builder {
        @NonNull
        private Bytes subtreeRootHash = Bytes.EMPTY;

        /**
         * Starts at the value for proto ordinal 0, the protobuf default for an enum.
         */
        private Object tree = SubMerkleTree.fromProtobufOrdinal(0);

        /**
         * 0 matches the protobuf default for an unset integer, so the hash skips it.
         */
        private int filteredLeafCount = 0;

        private final java.util.List<com.evnovia.pbj.runtime.UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(Bytes subtreeRootHash, SubMerkleTree tree, int filteredLeafCount) {
            $unknownFields = null;
            this.subtreeRootHash = subtreeRootHash != null? subtreeRootHash : Bytes.EMPTY;
            this.tree = tree;
            this.filteredLeafCount = filteredLeafCount;
        }

        /**
         * Constructs a new builder initialized with the given values
         *
         * @param subtreeRootHash the field to set
         * @param tree the field to set
         * @param filteredLeafCount the field to set
         */
        public Builder(Bytes subtreeRootHash, Object tree, int filteredLeafCount) {
            $unknownFields = null;
            this.subtreeRootHash = subtreeRootHash != null? subtreeRootHash : Bytes.EMPTY;
            this.tree = tree;
            this.filteredLeafCount = filteredLeafCount;
        }

        /**
         * Constructs a new builder initialized with the given values
         *
         * @param subtreeRootHash the field to set
         * @param tree the field to set
         * @param filteredLeafCount the field to set
         * @param $unknownFields Unknown fields found during parsing, we need to preserve these for round trip serialization compatibility.
         */
        public Builder(Bytes subtreeRootHash, SubMerkleTree tree, int filteredLeafCount, java.util.List<com.evnovia.pbj.runtime.UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : java.util.Collections.unmodifiableList($unknownFields);
            this.subtreeRootHash = subtreeRootHash != null? subtreeRootHash : Bytes.EMPTY;
            this.tree = tree;
            this.filteredLeafCount = filteredLeafCount;
        }

        /**
         * Constructs a new builder initialized with the given values
         *
         * @param subtreeRootHash the field to set
         * @param tree the field to set
         * @param filteredLeafCount the field to set
         * @param $unknownFields Unknown fields found during parsing, we need to preserve these for round trip serialization compatibility.
         */
        public Builder(Bytes subtreeRootHash, Object tree, int filteredLeafCount, java.util.List<com.evnovia.pbj.runtime.UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : java.util.Collections.unmodifiableList($unknownFields);
            this.subtreeRootHash = subtreeRootHash != null? subtreeRootHash : Bytes.EMPTY;
            this.tree = tree;
            this.filteredLeafCount = filteredLeafCount;
        }

        /**
         * Creates an immutable instance of {@link com.evnovia.hapi.block.stream.FilteredMerkleSubTree} based on the current
         * state of this builder.
         *
         * @return A newly constructed and initialized {@link com.evnovia.hapi.block.stream.FilteredMerkleSubTree}.
         */
        public FilteredMerkleSubTree build() {
            // The object built here carries any unknown fields the builder was given.
            return new FilteredMerkleSubTree(subtreeRootHash, tree, filteredLeafCount, $unknownFields);
        }

        /**
         * Sets the value for <a href="https://docs.oracle.com/javase/8/docs/api/java/lang/reflect/Field.html">Field</a>
         * subtreeRootHash
         * 
         * 
         * <p>
         * Root hash of the subtree, if it can be produced.
         * 
         * 
         *
         * @param subtreeRootHash the value for this field of the object to be built.
         * @return This builder, to continue building this object, or build the final immutable object.
         */
        public Builder subtreeRootHash(@NonNull Bytes subtreeRootHash) {
            // Despite the annotation, null is accepted and stored as Bytes.EMPTY.
            this.subtreeRootHash = subtreeRootHash != null? subtreeRootHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the value for <a href="https://docs.oracle.com/javase/8/docs/api/java/lang/reflect/Field.html">Field</a>
         * tree
         * 
         * 
         *
         * @param tree the SubMerkleTree value for this field of the object to be built.
         * @return This builder, to continue building this object, or build the final immutable object.
         */
        public Builder tree(SubMerkleTree tree) {
            // Unlike the hash setter, null is stored as given.
            this.tree = tree;
            return this;
        }

        /**
         * Sets the value for <a href="https://docs.oracle.com/javase/8/docs/api/java/lang/reflect/Field.html">Field</a>
         * filteredLeafCount
         * 
         * 
         * <p>
         * Number of leaf nodes within this subtree.
         * If the subtree is filtered (i.e. pruned of its constituent leaves),
         * this is used for Merkle proof-of-inclusion computation.
         * 
         * 
         *
         * @param filteredLeafCount the value for this field of the object to be built.
         * @return This builder, to continue building this object, or build the final immutable object.
         */
        public Builder filteredLeafCount(int filteredLeafCount) {
            // Stored without validation.
            this.filteredLeafCount = filteredLeafCount;
            return this;
        }

        /**
         * <a href="https://docs.oracle.com/javase/8/docs/api/java/lang/reflect/Field.html">Field</a>
         * subtreeRootHash
         * 
         * 
         * <p>
         * Root hash of the subtree, if it can be produced.
         * 
         * 
         */
        public Bytes subtreeRootHash() {
            return subtreeRootHash;
        }

        /**
         * <a href="https://docs.oracle.com/javase/8/docs/api/java/lang/reflect/Field.html">Field</a>
         * tree
         * 
         * 
         */
        public SubMerkleTree tree() {
            return SubMerkleTree.fromObject(tree);
        }

        /**
         * Reads the ordinal of whichever form the builder holds.
         */
        public int treeProtoOrdinal() {
            return SubMerkleTree.toProtoOrdinal(tree);
        }

        /**
         * <a href="https://docs.oracle.com/javase/8/docs/api/java/lang/reflect/Field.html">Field</a>
         * filteredLeafCount
         * 
         * 
         * <p>
         * Number of leaf nodes within this subtree.
         * If the subtree is filtered (i.e. pruned of its constituent leaves),
         * this is used for Merkle proof-of-inclusion computation.
         * 
         * 
         */
        public int filteredLeafCount() {
            return filteredLeafCount;
        }
    }
}
