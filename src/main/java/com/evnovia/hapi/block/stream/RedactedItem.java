package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.RedactedItemJsonCodec;
import com.evnovia.hapi.block.stream.codec.RedactedItemProtoCodec;
import com.evnovia.hapi.block.stream.schema.RedactedItemSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A redacted item, holding the hash of the original item, the hash of its signed transaction
 * and the tree the item came from.
 */
public final class RedactedItem {
    /**
     * Shared codec instances for this message's binary and JSON forms.
     */
    public static final Codec<RedactedItem> PROTOBUF = new RedactedItemProtoCodec();
    public static final JsonCodec<RedactedItem> JSON = new RedactedItemJsonCodec();
    /**
     * Its hashes are empty Bytes, and its tree is whatever the builder's default initialiser
     * holds. hashCode compares each field against this instance.
     */
    public static final RedactedItem DEFAULT = newBuilder().build();
    /**
     * The hash of the original item.
     */
    @NonNull private final Bytes itemHash;
    /**
     * The hash for the signed transaction.
     */
    @NonNull private final Bytes signedTransactionHash;
    /**
     * The tree the redacted item came from.
     */
    private final Object tree;
    /**
     * Constructor of {@code RedactedItem}.
     */
    public RedactedItem(
            @NonNull final Bytes itemHash,
            @NonNull final Bytes signedTransactionHash,
            @NonNull final SubMerkleTree tree) {
        super();
        unknownFields = null;
        // A null hash is replaced by Bytes.EMPTY, so itemHash and signedTransactionHash are never
        // null after construction.
        this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
        this.signedTransactionHash = signedTransactionHash != null ? signedTransactionHash : Bytes.EMPTY;
        this.tree = tree;
    }

    /**
     * Constructor of {@code RedactedItem}.
     */
    public RedactedItem(
            @NonNull final Bytes itemHash,
            @NonNull final Bytes signedTransactionHash,
            @NonNull final Object tree) {
        // This overload exists because the field is typed Object. Code that only holds the tree as
        // an Object, such as build and copyBuilder, resolves to this constructor.
        super();
        unknownFields = null;
        this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
        this.signedTransactionHash = signedTransactionHash != null ? signedTransactionHash : Bytes.EMPTY;
        this.tree = tree;
    }
    /**
     * Constructor of {@code RedactedItem}.
     */
    public RedactedItem(
            @NonNull final Bytes itemHash,
            @NonNull final Bytes signedTransactionHash,
            @NonNull final SubMerkleTree tree,
            @Nullable final List<UnknownField> unknownFields) {
        super();
        // Null means no unknown fields were seen. A non-null list is wrapped in an unmodifiable
        // view, not copied.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
        this.signedTransactionHash = signedTransactionHash != null ? signedTransactionHash : Bytes.EMPTY;
        this.tree = tree;
    }
    /**
     * Constructor of {@code RedactedItem}.
     */
    public RedactedItem(
            @NonNull final Bytes itemHash,
            @NonNull final Bytes signedTransactionHash,
            @NonNull final Object tree,
            @Nullable final List<UnknownField> unknownFields) {
        super();
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
        this.signedTransactionHash = signedTransactionHash != null ? signedTransactionHash : Bytes.EMPTY;
        this.tree = tree;
    }
    /**
     * The hash of the original item.
     */
    public Bytes itemHash() {
        return itemHash;
    }
    /**
     * The hash for the signed transaction.
     */
    public Bytes signedTransactionHash() {
        return signedTransactionHash;
    }
    /**
     * The tree the redacted item came from.
     */
    public SubMerkleTree tree() {
        // The stored Object is converted on every call, so the raw stored value never reaches
        // callers directly.
        return SubMerkleTree.fromObject(tree);
    }

    /**
     * The tree the redacted item came from.
     * This method returns the proto enum field's ordinal.
     * @return field ordinal
     */
    public int treeProtoOrdinal() {
        // Reads the proto ordinal from the stored Object. protobufSize and hashCode also work from
        // the raw stored value.
        return SubMerkleTree.toProtoOrdinal(tree);
    }

    /**
     * Holds the unknown fields seen during parsing of this message. This allows applications
     * to preserve them. If {@code null}, then no unknown fields have been seen during parsing.
     */
    @Nullable private final List<UnknownField> unknownFields;
    /**
     * Holds the unknown fields seen during parsing of this message.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    /**
     * -1 marks "not yet computed". A real hash of -1 is still correct but is recomputed on each
     * call. The caches rely on the fields never changing.
     */
    private int cachedHashCode = -1;
    private int cachedProtobufSize = -1;

    /**
     * Protobuf binary encoding size in bytes of this message.
     * @return size of serialized protobuf binary format bytes
     */
    @SuppressWarnings("DuplicatedCode")
    public int protobufSize() {
        if (cachedProtobufSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(RedactedItemSchema.ITEM_HASH,itemHash, true);
            _size += ProtoWriterTools.sizeOfBytes(RedactedItemSchema.SIGNED_TRANSACTION_HASH,signedTransactionHash, true);
            _size += ProtoWriterTools.sizeOfEnum(RedactedItemSchema.TREE, tree);
            if (unknownFields != null) {for (int i=0; i < unknownFields.size(); i++) {
                final UnknownField uf = unknownFields.get(i);
                // Tag size for each unknown field is the varint of (field << 3) | wire type
                // ordinal; for example, field 3 with ordinal 0 gives 24, which takes one byte.
                _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                // Throws ArithmeticException rather than letting a byte length beyond int range
                // wrap the total size.
                _size += Math.toIntExact(uf.bytes().length());
            }}
            cachedProtobufSize = _size;
        }
        return cachedProtobufSize;
    }

    @SuppressWarnings({"ConstantValue"})
    @Override
    public int hashCode() {
        if (cachedHashCode == -1) {
            int result = 1;
            if (itemHash != null && !itemHash.equals(DEFAULT.itemHash)) {
                result = 31 * result + itemHash.hashCode();
            }
            if (signedTransactionHash != null && !signedTransactionHash.equals(DEFAULT.signedTransactionHash)) {
                result = 31 * result + signedTransactionHash.hashCode();
            }
            // The tree contributes its proto ordinal rather than its own hashCode. This keeps the
            // hash tied to the wire number, and a tree equal to the default tree adds nothing.
            if (tree != null && !tree.equals(DEFAULT.tree)) {
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(tree));
            }
            if (unknownFields != null) {
                for(int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }

            // Force a bit more mixing of the bits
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
            cachedHashCode = (int) hashCode;
        }
        return cachedHashCode;
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final RedactedItem thatObj = (RedactedItem) that;
        // Equal objects always hash alike, so two cached, different hashes prove inequality
        // without comparing fields.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) return false;
        if (itemHash == null && thatObj.itemHash != null) return false;
        if (itemHash != null && !itemHash.equals(thatObj.itemHash)) return false;
        if (signedTransactionHash == null && thatObj.signedTransactionHash != null) return false;
        if (signedTransactionHash != null && !signedTransactionHash.equals(thatObj.signedTransactionHash)) return false;
        if (tree == null && thatObj.tree != null) return false;
        // Trees are compared with equals on the stored objects, not by their proto ordinals.
        if (tree != null && !tree.equals(thatObj.tree)) return false;
        // A null list of unknown fields and an empty list count as equal.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) return false;
            if (!unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) return false;
        return true;
    }

    @Override
    public String toString() {
        String unknownFieldsStr = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsStr = sb.toString();
        }
        return "RedactedItem["
                + "itemHash=" + itemHash + ", "
                + "signedTransactionHash=" + signedTransactionHash + ", "
                + "tree=" + tree
                + (unknownFieldsStr == null ? "" : ", " + unknownFieldsStr) + "]";
    }

    // ================================================================================================================
    // Convenience Methods

    /**
     * Return a builder initialized with the values in this object.
     * @return A new builder initialized with the values in this object.
     */
    public Builder copyBuilder(){
        // Because the tree field is typed Object, this call resolves to the Object and
        // unknown-fields builder constructor.
        return new Builder(
                itemHash,
                signedTransactionHash,
                tree,
                unknownFields);
    }

    /**
     * Return a new builder.
     * @return A new builder.
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * RedactedItem Builder class.
     */
    public static final class Builder {
        /**
         * The hash of the original item.
         */
        @NonNull
        private Bytes itemHash = Bytes.EMPTY;
        /**
         * The hash for the signed transaction.
         */
        @NonNull
        private Bytes signedTransactionHash = Bytes.EMPTY;
        /**
         * The tree the redacted item came from.
         */
        private Object tree = SubMerkleTree.fromProtobufOrdinal(0);

        private final List<UnknownField> unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder(){
            // A fresh builder starts with empty hashes and the tree from its field initialiser.
            unknownFields = null;
        }

        /**
         * Create a builder, from an existing object.
         */
        public Builder(
                final Bytes itemHash,
                final Bytes signedTransactionHash,
                final SubMerkleTree tree) {

            this.unknownFields = null;
            // A null hash becomes Bytes.EMPTY, the same rule the object constructors apply.
            this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
            this.signedTransactionHash = signedTransactionHash != null ? signedTransactionHash : Bytes.EMPTY;
            this.tree = tree;
        }

        /**
         * Create a builder, from an existing object.
         */
        public Builder(
                final Bytes itemHash,
                final Bytes signedTransactionHash,
                final Object tree) {

            this.unknownFields = null;
            this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
            this.signedTransactionHash = signedTransactionHash != null ? signedTransactionHash : Bytes.EMPTY;
            this.tree = tree;
        }

        /**
         * Create a builder, from an existing object.
         */
        public Builder(
                final Bytes itemHash,
                final Bytes signedTransactionHash,
                final SubMerkleTree tree,
                final List<UnknownField> unknownFields) {

            // Null stays null; otherwise the unknown fields are wrapped in an unmodifiable view.
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
            this.signedTransactionHash = signedTransactionHash != null ? signedTransactionHash : Bytes.EMPTY;
            this.tree = tree;
        }

        /**
         * Create a builder, from an existing object.
         */
        public Builder(
                final Bytes itemHash,
                final Bytes signedTransactionHash,
                final Object tree,
                final List<UnknownField> unknownFields) {

            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
            this.signedTransactionHash = signedTransactionHash != null ? signedTransactionHash : Bytes.EMPTY;
            this.tree = tree;
        }

        /**
         * Returns the RedactedItem Object built from this builder.
         * @return RedactedItem build from this builder
         */
        public RedactedItem build(){
            // The builder's tree is typed Object, so this call resolves to the Object and
            // unknown-fields constructor.
            return new RedactedItem(
                    itemHash,
                    signedTransactionHash,
                    tree,
                    unknownFields
            );
        }
        /**
         * Set the itemHash for this builder.
         */
        public Builder itemHash(@NonNull final Bytes itemHash) {
            // A null argument stores Bytes.EMPTY, so the builder's hash fields are never null.
            this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
            return this;
        }
        /**
         * Set the signedTransactionHash for this builder.
         */
        public Builder signedTransactionHash(@NonNull final Bytes signedTransactionHash) {
            this.signedTransactionHash = signedTransactionHash != null ? signedTransactionHash : Bytes.EMPTY;
            return this;
        }
        /**
         * Set the tree for this builder.
         */
        public Builder tree(final SubMerkleTree tree) {
            this.tree = tree;
            return this;
        }

        /**
         * Getter for the itemHash field.
         */
        public Bytes itemHash() {
            return itemHash;
        }
        /**
         * Getter for the signedTransactionHash field.
         */
        public Bytes signedTransactionHash() {
            return signedTransactionHash;
        }
        /**
         * Getter for the tree field.
         */
        public SubMerkleTree tree() {
            // Converts the stored Object on each call, just as the object's own tree() does.
            return SubMerkleTree.fromObject(tree);
        }

        /**
         * The tree the redacted item came from.
         * This method returns the proto enum field's ordinal.
         * @return field ordinal
         */
        public int treeProtoOrdinal() {
            return SubMerkleTree.toProtoOrdinal(tree);
        }
    }
}
