/*
 * Holds the hash of one filtered block item and the SubMerkleTree value it belonged to, plus any
 * unknown fields kept from parsing; it has PROTOBUF and JSON codecs, a DEFAULT instance and a
 * builder. The constructors turn a null itemHash into Bytes.EMPTY but keep tree exactly as given,
 * including null. The encoded size and hash are cached on first use with -1 as the "not computed"
 * marker. The hash mixes tree's protoOrdinal rather than the enum object. Builders pass no unknown
 * fields, so they are dropped when copying.
 */
package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.FilteredSingleItemJsonCodec;
import com.evnovia.hapi.block.stream.codec.FilteredSingleItemProtoCodec;
import com.evnovia.hapi.block.stream.schema.FilteredSingleItemSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The hash of one block item that was filtered out of a block, and the tree it belonged to.
 */
public final class FilteredSingleItem {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<FilteredSingleItem> PROTOBUF = new FilteredSingleItemProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<FilteredSingleItem> JSON = new FilteredSingleItemJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * FilteredSingleItem objects that are just the default value.
     */
    public static final FilteredSingleItem DEFAULT = newBuilder().build();
    /**
     * The hash of the filtered item.
     */
    private final Bytes itemHash;
    /**
     * The merkle subtree the item belonged to.
     */
    private final SubMerkleTree tree;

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
     * @param itemHash the hash of the filtered item
     * @param tree the merkle subtree the item belonged to
     */
    public FilteredSingleItem(
        final Bytes itemHash,
        final SubMerkleTree tree) {
        // This constructor leaves unknown fields null; getUnknownFields reports that as an empty
        // list.
        $unknownFields = null;
        // A null itemHash becomes Bytes.EMPTY, so itemHash() never returns null.
        this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
        // The tree is stored as given, so tree() can return null when null was passed.
        this.tree = tree;
    }

    /**
     * Full constructor for this record.
     *
     * @param itemHash the hash of the filtered item
     * @param tree the merkle subtree the item belonged to
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public FilteredSingleItem(
        final Bytes itemHash,
        final SubMerkleTree tree,
        final List<UnknownField> $unknownFields) {
        // Unknown fields are wrapped in an unmodifiable view, so they cannot be changed through
        // getUnknownFields.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
        this.tree = tree;
    }

    /**
     * The hash of the filtered item.
     */
    public Bytes itemHash() {
        return itemHash;
    }

    /**
     * The merkle subtree the item belonged to.
     */
    public SubMerkleTree tree() {
        return tree;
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
        // -1 means the size has not been computed yet; the first call fills the cache.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each field is sized by its schema entry: the item hash as bytes and the tree as an
            // enum.
            _size += ProtoWriterTools.sizeOfBytes(FilteredSingleItemSchema.ITEM_HASH, itemHash, true);
            _size += ProtoWriterTools.sizeOfEnum(FilteredSingleItemSchema.TREE, tree);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, ORed with the wire
                    // type's ordinal, as a varint. Field 3 with ordinal 2 gives 26, which takes
                    // one byte; the field's raw bytes are added next.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if the stored length exceeds the
                    // int range.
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
            // An empty itemHash equals DEFAULT's Bytes.EMPTY and adds nothing to the hash.
            if (itemHash != null && !itemHash.equals(DEFAULT.itemHash)) {
                result = 31 * result + itemHash.hashCode();
            }
            // DEFAULT.tree is the value for protobuf ordinal 0, so that value is skipped, and so
            // is null. The two therefore hash alike, yet equals still tells them apart.
            if (tree != null && !tree.equals(DEFAULT.tree)) {
                // Integer.hashCode returns the ordinal itself, so this part of the hash does not
                // depend on the enum object's identity.
                result = 31 * result + Integer.hashCode(tree.protoOrdinal());
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shift-add and shift-xor steps spread the 31-based result across the bits in long
            // arithmetic before it is cut to an int.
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
        final FilteredSingleItem thatObj = (FilteredSingleItem) that;
        // Different cached hashes prove the records are unequal. If either hash is still -1, the
        // fields are compared.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (itemHash == null && (thatObj.itemHash != null)) {
            return false;
        } else if (itemHash != null && !itemHash.equals(thatObj.itemHash)) {
            return false;
        }
        // A null tree equals only another null tree, even though null and ordinal 0 give the same
        // hash.
        if (tree == null && (thatObj.tree != null)) {
            return false;
        } else if (tree != null && !tree.equals(thatObj.tree)) {
            return false;
        }
        // A null and an empty unknown-field list count as equal; non-empty lists must match in
        // size and order.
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
        // A default record prints its empty hash and the ordinal-0 tree, and lists unknown fields
        // only when there are some.
        return "FilteredSingleItem[" + "itemHash=" + itemHash + ", " + "tree=" + tree
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Only itemHash and tree reach the builder, so copyBuilder().build() drops unknown fields.
        return new Builder(itemHash, tree);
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
     * @see FilteredSingleItem#copyBuilder()
     * @see FilteredSingleItem#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: itemHash
         */
        private Bytes itemHash = Bytes.EMPTY;
        /**
         * Returns the builder data for field: tree
         */
        private SubMerkleTree tree = SubMerkleTree.fromProtobufOrdinal(0);

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final Bytes itemHash,
            final SubMerkleTree tree) {
            // Nulls given here reach the constructor, which replaces a null itemHash with
            // Bytes.EMPTY but keeps a null tree.
            this.itemHash = itemHash;
            this.tree = tree;
        }

        /**
         * Build a new FilteredSingleItem using the fields set in this builder.
         *
         * @return A new FilteredSingleItem built from the fields set in this builder.
         */
        public FilteredSingleItem build() {
            return new FilteredSingleItem(itemHash, tree);
        }

        /**
         * Set the hash of the filtered item.
         *
         * @param itemHash the value to set for field itemHash
         * @return builder to continue using.
         */
        public Builder itemHash(final Bytes itemHash) {
            this.itemHash = itemHash;
            return this;
        }

        /**
         * Set the merkle subtree the item belonged to.
         *
         * @param tree the value to set for field tree
         * @return builder to continue using.
         */
        public Builder tree(final SubMerkleTree tree) {
            // Setting null here gives a built record whose tree is null, which does not equal
            // DEFAULT's tree.
            this.tree = tree;
            return this;
        }
    }
}
