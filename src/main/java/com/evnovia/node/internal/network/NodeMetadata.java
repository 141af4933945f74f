package com.evnovia.node.internal.network;

import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.roster.RosterEntry;
import com.evnovia.node.internal.network.codec.NodeMetadataJsonCodec;
import com.evnovia.node.internal.network.codec.NodeMetadataProtoCodec;
import com.evnovia.node.internal.network.schema.NodeMetadataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Per node metadata, pairing a `roster_entry` with the matching address book `node`.
 */
public final class NodeMetadata {
    /**
     * The protobuf codec
     */
    public static final Codec<NodeMetadata> PROTOBUF = new NodeMetadataProtoCodec();

    /**
     * The JSON codec
     */
    public static final JsonCodec<NodeMetadata> JSON = new NodeMetadataJsonCodec();

    /**
     * The default instance with all fields set to default values
     */
    public static final NodeMetadata DEFAULT = newBuilder().build();

    /**
     * A `RosterEntry` defining the address of a node on the network.
     */
    @Nullable
    private final RosterEntry rosterEntry;
    /**
     * A `Node` defining attributes of a node on the network.
     */
    @Nullable
    private final Node node;

    /**
     * Cached hash, -1 meaning not yet computed. A real hash of -1 is recomputed on each call.
     */
    private int $hashCode = -1;

    /**
     * Cached encoded size, -1 until first computed. This holds because both fields are final and
     * set once.
     */
    private int $protobufEncodedSize = -1;

    private final List<UnknownField> $unknownFields;

    /**
     * Unlike Network's lists, absent fields stay null; no default value is substituted.
     */
    public NodeMetadata(final RosterEntry rosterEntry, final Node node) {
        $unknownFields = null;
        this.rosterEntry = rosterEntry;
        this.node = node;
    }

    public NodeMetadata(final RosterEntry rosterEntry, final Node node, final List<UnknownField> $unknownFields) {
        // Read-only view over the caller's list, not a copy.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.rosterEntry = rosterEntry;
        this.node = node;
    }

    /**
     * The roster entry, which may be null.
     */
    public RosterEntry rosterEntry() {
        return rosterEntry;
    }

    /**
     * The node, which may be null.
     */
    public Node node() {
        return node;
    }

    /**
     * Retrieve all the unknown fields in this message during parsing. Unknown fields could have been
     * added in a newer version of the software that you are now reading with an older version.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Gives an empty list rather than null when no unknown fields were parsed.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Returns the number of bytes required to encode this POJO into protobuf bytes.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(NodeMetadataSchema.ROSTER_ENTRY, rosterEntry, RosterEntry.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(NodeMetadataSchema.NODE, node, Node.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Tag is the field number shifted left 3 with the wire type ordinal in the low
                    // bits. Field 3 with wire type 2 gives 26, one varint byte. This assumes the
                    // enum order matches the protobuf wire type numbers.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Throws ArithmeticException when a field's length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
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
            // DEFAULT holds null for both fields, so every non-null value here is mixed into the
            // hash.
            if (rosterEntry != null && !rosterEntry.equals(DEFAULT.rosterEntry)) {
                result = 31 * result + (rosterEntry.hashCode());
            }
            if (node != null && !node.equals(DEFAULT.node)) {
                result = 31 * result + (node.hashCode());
            }
            // Unknown fields are hashed in order, so the same fields in another order give a
            // different hash.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Now make sure all bits of the hash code are nicely spread.
            long hashCode = result;
            // Rounds spread the bits of the result; the final cast keeps the low 32 bits.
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
        final NodeMetadata thatObj = (NodeMetadata) that;
        // Differing hashes can rule out equality only when both are already cached.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        // Compare all fields
        if (this.rosterEntry == null && thatObj.rosterEntry != null) return false;
        if (this.rosterEntry != null && !this.rosterEntry.equals(thatObj.rosterEntry)) return false;
        if (this.node == null && thatObj.node != null) return false;
        if (this.node != null && !this.node.equals(thatObj.node)) return false;
        // A null list of unknown fields and an empty one count as equal.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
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
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                final UnknownField value = $unknownFields.get(i);
                value.printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Unset fields print as "null" rather than as default values.
        return "NodeMetadata[" + "rosterEntry="
                + rosterEntry + ", " + "node="
                + node + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    // ==================================================================================================
    // Field Accessors

    /**
     * Returns true if this NodeMetadata has a value for rosterEntry, which is non-null.
     */
    public boolean hasRosterEntry() {
        return rosterEntry != null;
    }

    /**
     * This method returns this NodeMetadata rosterEntry if it has one, otherwise defaultValue.
     */
    public RosterEntry rosterEntryOrElse(@NonNull final RosterEntry defaultValue) {
        return hasRosterEntry() ? rosterEntry : defaultValue;
    }

    /**
     * This method returns this NodeMetadata rosterEntry if it has one, otherwise throws.
     */
    public @NonNull RosterEntry rosterEntryOrThrow() {
        // Throws NullPointerException with this message when the roster entry is unset.
        return Objects.requireNonNull(rosterEntry, "Field rosterEntry is null");
    }

    /**
     * Executes behavior if this NodeMetadata rosterEntry has a value.
     */
    public void ifRosterEntry(@NonNull final Consumer<RosterEntry> ifPresent) {
        if (hasRosterEntry()) ifPresent.accept(rosterEntry);
    }

    /**
     * Returns true if this NodeMetadata has a value for node, which is non-null.
     */
    public boolean hasNode() {
        return node != null;
    }

    /**
     * This method returns this NodeMetadata node if it has one, otherwise defaultValue.
     */
    public Node nodeOrElse(@NonNull final Node defaultValue) {
        return hasNode() ? node : defaultValue;
    }

    /**
     * This method returns this NodeMetadata node if it has one, otherwise throws.
     */
    public @NonNull Node nodeOrThrow() {
        // Throws NullPointerException with this message when the node is unset.
        return Objects.requireNonNull(node, "Field node is null");
    }

    /**
     * Executes behavior if this NodeMetadata node has a value.
     */
    public void ifNode(@NonNull final Consumer<Node> ifPresent) {
        if (hasNode()) ifPresent.accept(node);
    }
    // ==================================================================================================
    // Builder Method
    /**
     * Return a builder for building a new instance initialized to the field values in this instance.
     */
    public Builder copyBuilder() {
        // The unknown fields go into the builder as a read-only view.
        return new Builder(rosterEntry, node, $unknownFields);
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
        /**
         * Both fields start null, matching DEFAULT.
         */
        @Nullable
        private RosterEntry rosterEntry = null;
        @Nullable
        private Node node = null;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(final RosterEntry rosterEntry, final Node node) {
            $unknownFields = null;
            this.rosterEntry = rosterEntry;
            this.node = node;
        }

        public Builder(final RosterEntry rosterEntry, final Node node, final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.rosterEntry = rosterEntry;
            this.node = node;
        }

        public NodeMetadata build() {
            // The two fields and the builder's unknown fields, such as those from copyBuilder(),
            // are passed on.
            return new NodeMetadata(rosterEntry, node, $unknownFields);
        }

        public Builder rosterEntry(@Nullable final RosterEntry rosterEntry) {
            this.rosterEntry = rosterEntry;
            return this;
        }

        public Builder rosterEntry(final RosterEntry.Builder builder) {
            // Builds the given builder at once; later changes to it are not reflected here.
            this.rosterEntry = builder.build();
            return this;
        }

        public Builder node(@Nullable final Node node) {
            this.node = node;
            return this;
        }

        public Builder node(final Node.Builder builder) {
            // Builds the given builder at once, like the roster entry setter.
            this.node = builder.build();
            return this;
        }

        public RosterEntry rosterEntry() {
            return rosterEntry;
        }

        public Node node() {
            return node;
        }
    }
}
