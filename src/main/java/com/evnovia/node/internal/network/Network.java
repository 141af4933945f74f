package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.NetworkJsonCodec;
import com.evnovia.node.internal.network.codec.NetworkProtoCodec;
import com.evnovia.node.internal.network.schema.NetworkSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A network message, which includes metadata about the Evnovia network, including the node metadata,
 * the ledger ID and TSS metadata.
 */
public final class Network {
    /**
     * The protobuf codec
     */
    public static final Codec<Network> PROTOBUF = new NetworkProtoCodec();

    /**
     * The JSON codec
     */
    public static final JsonCodec<Network> JSON = new NetworkJsonCodec();

    /**
     * The default instance with all fields set to default values
     */
    public static final Network DEFAULT = newBuilder().build();

    /**
     * Node Metadata (including Roster entry & Node Address Book entry)
     * for each node in the network.
     */
    @NonNull
    private final List<NodeMetadata> nodeMetadata;
    /**
     * The Ledger ID.
     */
    @NonNull
    private final Bytes ledgerId;
    /**
     * The active TSS Metadata, or null if not set.
     */
    @Nullable
    private final TssMetadata tssMetadata;
    /**
     * TSS Metadata for each node in the network.
     */
    @NonNull
    private final List<NodeTssMetadata> nodeTssMetadata;

    /**
     * Cached hash, where -1 means not computed yet. A hash that actually works out to -1 is simply
     * recomputed on each call.
     */
    private int $hashCode = -1;

    /**
     * Cached encoded size, -1 until first computed. Both caches assume the field values, including
     * the lists kept as passed in, never change after construction.
     */
    private int $protobufEncodedSize = -1;

    private final List<UnknownField> $unknownFields;

    public Network(
            final List<NodeMetadata> nodeMetadata,
            final Bytes ledgerId,
            final TssMetadata tssMetadata,
            final List<NodeTssMetadata> nodeTssMetadata) {
        // This constructor sets no unknown fields, so equality treats the result like one built
        // with an empty list.
        $unknownFields = null;
        // A null list is replaced with an empty one, so accessors, sizing and hashing never see
        // null here.
        this.nodeMetadata = nodeMetadata == null ? Collections.emptyList() : nodeMetadata;
        // A missing ledger ID becomes Bytes.EMPTY, the same value the builder starts with.
        this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
        // Left null when absent; hasTssMetadata() reports whether it is set.
        this.tssMetadata = tssMetadata;
        this.nodeTssMetadata = nodeTssMetadata == null ? Collections.emptyList() : nodeTssMetadata;
    }

    public Network(
            final List<NodeMetadata> nodeMetadata,
            final Bytes ledgerId,
            final TssMetadata tssMetadata,
            final List<NodeTssMetadata> nodeTssMetadata,
            final List<UnknownField> $unknownFields) {
        // Wrapped as read-only, but it is a view over the caller's list rather than a copy.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.nodeMetadata = nodeMetadata == null ? Collections.emptyList() : nodeMetadata;
        this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
        this.tssMetadata = tssMetadata;
        this.nodeTssMetadata = nodeTssMetadata == null ? Collections.emptyList() : nodeTssMetadata;
    }

    /**
     * A list of NodeMetadata
     */
    public List<NodeMetadata> nodeMetadata() {
        return nodeMetadata;
    }

    /**
     * A ledger ID.
     */
    public Bytes ledgerId() {
        return ledgerId;
    }

    /**
     * The TSS metadata, which may be null.
     */
    public TssMetadata tssMetadata() {
        return tssMetadata;
    }

    /**
     * TSS Metadata for each node in the network
     */
    public List<NodeTssMetadata> nodeTssMetadata() {
        return nodeTssMetadata;
    }

    /**
     * Retrieve all the unknown fields in this message during parsing. Unknown fields could have been
     * added in a newer version of the software that you are now reading with an older version.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns an empty list instead of null when parsing found no unknown fields.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Returns the number of bytes required to encode this POJO into protobuf bytes.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(NetworkSchema.NODE_METADATA, nodeMetadata, NodeMetadata.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(NetworkSchema.LEDGER_ID, ledgerId, true);
            _size += ProtoWriterTools.sizeOfMessage(NetworkSchema.TSS_METADATA, tssMetadata, TssMetadata.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(NetworkSchema.NODE_TSS_METADATA, nodeTssMetadata, NodeTssMetadata.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag: the field number shifted left 3 bits, with
                    // the wire type in the low bits. Field 5 with wire type 2 gives 42, a one-byte
                    // varint. This relies on the wire type enum order matching the protobuf wire
                    // type numbers.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Throws ArithmeticException if a field's byte length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Stored so later calls skip the computation.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Returns a hash code for this object. Along with equals(Object), this
     * can be used to test for equality of two objects.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Element order matters; each element folds in as 31 * result + hash.
            final List nodeMetadataList = nodeMetadata;
            if (nodeMetadataList != null) {
                for (final Object element : nodeMetadataList) {
                    if (element != null) {
                        result = 31 * result + element.hashCode();
                        continue;
                    }
                    // A null element still shifts the result, so its position counts.
                    result = 31 * result;
                }
            }
            // A ledger ID equal to the default (empty) adds nothing. This stays consistent with
            // equals because two equal instances skip or include it together.
            if (ledgerId != null && !ledgerId.equals(DEFAULT.ledgerId)) {
                result = 31 * result + (ledgerId.hashCode());
            }
            // DEFAULT's tssMetadata is null, so any set value is mixed in.
            if (tssMetadata != null && !tssMetadata.equals(DEFAULT.tssMetadata)) {
                result = 31 * result + (tssMetadata.hashCode());
            }
            final List nodeTssMetadataList = nodeTssMetadata;
            if (nodeTssMetadataList != null) {
                for (final Object element : nodeTssMetadataList) {
                    if (element != null) {
                        result = 31 * result + element.hashCode();
                        continue;
                    }
                    result = 31 * result;
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Now make sure all bits of the hash code are nicely spread.
            long hashCode = result;
            // Shift-add and xor-shift rounds spread the 32-bit result across the long; the final
            // cast keeps only the low 32 bits.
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
     * Compares all the fields of this POJO for equality with another POJO. If all fields are equal given both Java
     * objects are the same object type, this method returns true. If some fields are unset (i.e. null) this considers
     * null == null which may be misleading as PBJ field accessor methods return a default value if null. If wanting
     * to compare if two POJOs serialize to same PBJ Bytes, then compare using the PBJ Codecs:
     *    `((Object)pbjObj1).getClass() == ((Object)pbjObj2).getClass() &&
     *     pbjClassInstance1.PROTOBUF.toBytes(pbjObj1).equals(pbjClassInstance2.PROTOBUF.toBytes(pbjObj2))`
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final Network thatObj = (Network) that;
        // Differing hashes prove inequality without comparing fields, but only when both are
        // already cached.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        // Compare all fields
        if (this.nodeMetadata == null && thatObj.nodeMetadata != null) return false;
        if (this.nodeMetadata != null && !this.nodeMetadata.equals(thatObj.nodeMetadata)) return false;
        if (this.ledgerId == null && thatObj.ledgerId != null) return false;
        if (this.ledgerId != null && !this.ledgerId.equals(thatObj.ledgerId)) return false;
        if (this.tssMetadata == null && thatObj.tssMetadata != null) return false;
        if (this.tssMetadata != null && !this.tssMetadata.equals(thatObj.tssMetadata)) return false;
        if (this.nodeTssMetadata == null && thatObj.nodeTssMetadata != null) return false;
        if (this.nodeTssMetadata != null && !this.nodeTssMetadata.equals(thatObj.nodeTssMetadata)) return false;
        // A null list of unknown fields and an empty one compare as equal.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            // The size check is a quick rejection before the element-wise list comparison.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            return $unknownFields.equals(thatObj.$unknownFields);
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Returns a String representation of this object.
     * This includes the values of all fields in a human readable form.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when present, so a message without them prints just the
        // four fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                final UnknownField value = $unknownFields.get(i);
                value.printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "Network[" + "nodeMetadata="
                + nodeMetadata + ", " + "ledgerId="
                + ledgerId + ", " + "tssMetadata="
                + tssMetadata + ", " + "nodeTssMetadata="
                + nodeTssMetadata + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    // ==================================================================================================
    // Field Accessors

    /**
     * Returns true if this Network has a value for tssMetadata, which is non-null.
     */
    public boolean hasTssMetadata() {
        return tssMetadata != null;
    }

    /**
     * This method returns this Network tssMetadata if it has one, otherwise defaultValue.
     */
    public TssMetadata tssMetadataOrElse(@NonNull final TssMetadata defaultValue) {
        return hasTssMetadata() ? tssMetadata : defaultValue;
    }

    /**
     * This method returns this Network tssMetadata if it has one, otherwise throws.
     */
    public @NonNull TssMetadata tssMetadataOrThrow() {
        // Throws NullPointerException with this message when unset.
        return Objects.requireNonNull(tssMetadata, "Field tssMetadata is null");
    }

    /**
     * Executes behavior if this Network tssMetadata has a value.
     */
    public void ifTssMetadata(@NonNull final Consumer<TssMetadata> ifPresent) {
        if (hasTssMetadata()) ifPresent.accept(tssMetadata);
    }

    // ==================================================================================================
    // Builder Method
    /**
     * Return a builder for building a new instance initialized to the field values in this instance.
     */
    public Builder copyBuilder() {
        // Carries the unknown fields into the builder as well as the four fields.
        return new Builder(nodeMetadata, ledgerId, tssMetadata, nodeTssMetadata, $unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }
    // ==================================================================================================
    // Builder Class

    /**
     * Builder class for easy creation, suitable for use from Java, but less ideal for use in pbj
     * generated code. In Java code, developers typically do not want to mutate an object, so rather
     * than add a bunch of mutate methods, instead they would prefer to create a new object with
     * updated values. With PBJ immutable objects we actually create a builder, set the fields you
     * want to change, then "build" a new object. It's much easier to write nice Java code using this
     * Builder class.
     */
    public static final class Builder {
        @NonNull
        private List<NodeMetadata> nodeMetadata = Collections.emptyList();
        @NonNull
        private Bytes ledgerId = Bytes.EMPTY;
        @Nullable
        private TssMetadata tssMetadata = null;
        @NonNull
        private List<NodeTssMetadata> nodeTssMetadata = Collections.emptyList();
        private final List<UnknownField> $unknownFields;

        /**
         * Starts from the same defaults the constructors substitute for null: empty lists,
         * Bytes.EMPTY and no TSS metadata.
         */
        public Builder() {
            $unknownFields = null;
        }

        public Builder(
                final List<NodeMetadata> nodeMetadata,
                final Bytes ledgerId,
                final TssMetadata tssMetadata,
                final List<NodeTssMetadata> nodeTssMetadata) {
            $unknownFields = null;
            this.nodeMetadata = nodeMetadata == null ? Collections.emptyList() : nodeMetadata;
            this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
            this.tssMetadata = tssMetadata;
            this.nodeTssMetadata = nodeTssMetadata == null ? Collections.emptyList() : nodeTssMetadata;
        }

        public Builder(
                final List<NodeMetadata> nodeMetadata,
                final Bytes ledgerId,
                final TssMetadata tssMetadata,
                final List<NodeTssMetadata> nodeTssMetadata,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.nodeMetadata = nodeMetadata == null ? Collections.emptyList() : nodeMetadata;
            this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
            this.tssMetadata = tssMetadata;
            this.nodeTssMetadata = nodeTssMetadata == null ? Collections.emptyList() : nodeTssMetadata;
        }

        public Network build() {
            // Passes on the builder's unknown fields, such as those from copyBuilder().
            return new Network(nodeMetadata, ledgerId, tssMetadata, nodeTssMetadata, $unknownFields);
        }

        public Builder nodeMetadata(@NonNull final List<NodeMetadata> nodeMetadata) {
            // Null is accepted despite the annotation and becomes an empty list.
            this.nodeMetadata = nodeMetadata != null ? nodeMetadata : Collections.emptyList();
            return this;
        }

        public Builder nodeMetadata(final NodeMetadata... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null. A null array gives an empty list.
            this.nodeMetadata = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public Builder ledgerId(@NonNull final Bytes ledgerId) {
            this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
            return this;
        }

        public Builder tssMetadata(@Nullable final TssMetadata tssMetadata) {
            this.tssMetadata = tssMetadata;
            return this;
        }

        public Builder tssMetadata(final TssMetadata.Builder builder) {
            // The given builder is built at once; later changes to it are not seen here.
            this.tssMetadata = builder.build();
            return this;
        }

        public Builder nodeTssMetadata(@NonNull final List<NodeTssMetadata> nodeTssMetadata) {
            this.nodeTssMetadata = nodeTssMetadata != null ? nodeTssMetadata : Collections.emptyList();
            return this;
        }

        public Builder nodeTssMetadata(final NodeTssMetadata... values) {
            // Same rules as the NodeMetadata varargs setter: null elements throw, a null array
            // gives an empty list.
            this.nodeTssMetadata = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public List<NodeMetadata> nodeMetadata() {
            return nodeMetadata;
        }

        public Bytes ledgerId() {
            return ledgerId;
        }

        public TssMetadata tssMetadata() {
            return tssMetadata;
        }

        public List<NodeTssMetadata> nodeTssMetadata() {
            return nodeTssMetadata;
        }
    }
}
