package com.evnovia.node.internal.network;

import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.roster.RosterEntry;
import com.evnovia.node.internal.network.codec.NodeMetadataJsonCodec;
import com.evnovia.node.internal.network.codec.NodeMetadataProtoCodec;
import com.evnovia.node.internal.network.schema.NodeMetadataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * The metadata of the node in an address book.
 */
public final class NodeMetadata {
    /** Use this for all Protobuf parsing and I/O */
    public static final Codec<NodeMetadata> PROTOBUF = new NodeMetadataProtoCodec();
    /** Use this for all JSON parsing an I/O */
    public static final JsonCodec<NodeMetadata> JSON = new NodeMetadataJsonCodec();
    /** A reusable default instance with all fields set to the default values */
    public static final NodeMetadata DEFAULT = newBuilder().build();
    @Nullable
    private final RosterEntry rosterEntry;
    @Nullable
    private final Node node;
    /**
     * -1 means "not computed". Caching is valid because both fields are final references; it also
     * assumes the referenced entries do not change.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /**
     * Constructor of {@code NodeMetadata}.
     *
     * @param rosterEntry the node entry from roster.
     * @param node the node entry from address book.
     */
    public NodeMetadata(RosterEntry rosterEntry, Node node) {
        // Unlike the other types here, nulls are kept, and null means the field is unset. The has,
        // OrElse, OrThrow and if methods all rely on that.
        this.rosterEntry = rosterEntry;
        this.node = node;
    }

    /**
     * Getter for the field roster_entry.
     *
     * @return the node entry from roster.
     */
    public RosterEntry rosterEntry() {
        return rosterEntry;
    }

    /**
     * Getter for the field node.
     *
     * @return the node entry from address book.
     */
    public Node node() {
        return node;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Either field may be null here when it is unset. Each set field is sized through its
            // own type's PROTOBUF codec.
            _size += ProtoWriterTools.sizeOfMessage(NodeMetadataSchema.ROSTER_ENTRY, rosterEntry, RosterEntry.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(NodeMetadataSchema.NODE, node, Node.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT is built from an empty builder, so its fields are null. Under the equals
            // contract a set field is never equal to null, so any set field is folded in and an
            // unset one adds nothing. An instance with neither field set hashes from result 1,
            // like DEFAULT.
            if (rosterEntry != null && !rosterEntry.equals(DEFAULT.rosterEntry)) {
                result = 31 * result + rosterEntry.hashCode();
            }
            if (node != null && !node.equals(DEFAULT.node)) {
                result = 31 * result + node.hashCode();
            }
            // scramble the bits of the combined hash
            long hashCode = result;
            // The mixing is done in a long so the right shifts fold high bits into the low 32
            // before the cast. Changing any step changes all hash values.
            hashCode += hashCode << (30);
            hashCode ^= (hashCode >>> (27));
            hashCode += hashCode << (16);
            hashCode ^= (hashCode >>> (20));
            hashCode += hashCode << (5);
            hashCode ^= (hashCode >>> (18));
            hashCode += hashCode << (10);
            hashCode ^= (hashCode >>> (24));
            hashCode += hashCode << (30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            final NodeMetadata thatObj = (NodeMetadata) that;
            // Null matches only null. Otherwise the field types' own equals decide, so two
            // instances with both fields unset are equal.
            if (rosterEntry == null && thatObj.rosterEntry != null) {
                return false;
            }
            if (rosterEntry != null && !rosterEntry.equals(thatObj.rosterEntry)) {
                return false;
            }
            if (node == null && thatObj.node != null) {
                return false;
            }
            if (node != null && !node.equals(thatObj.node)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String toString() {
        return "NodeMetadata[rosterEntry=" + rosterEntry + ", node=" + node + "]";
    }

    /**
     * Check if the field rosterEntry is set.
     *
     * @return true if field is set
     */
    public boolean hasRosterEntry() {
        return rosterEntry != null;
    }

    /**
     * Getter for the field rosterEntry.
     *
     * @param  defaultValue
     *         the default value to be returned if this field is not set
     * @return the node entry from roster.
     */
    public RosterEntry rosterEntryOrElse(@NonNull final RosterEntry defaultValue) {
        // defaultValue is returned as given when the field is unset; nothing checks it for null
        // despite @NonNull.
        return hasRosterEntry() ? rosterEntry : defaultValue;
    }

    /**
     * Getter for the field rosterEntry.
     *
     * @return the optional node entry from roster.
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public RosterEntry rosterEntryOrThrow() {
        // When the field is unset this throws NullPointerException with the message "Field
        // rosterEntry is null".
        return Objects.requireNonNull(rosterEntry, "Field rosterEntry is null");
    }

    /**
     * If the field rosterEntry is set, accept the value into the given Consumer.
     *
     * @param ifPresent a Consumer that will be called with the value of the field, if it is present; if the field is not present, the Consumer will not be called
     */
    public void ifRosterEntry(@NonNull final Consumer<RosterEntry> ifPresent) {
        if (hasRosterEntry()) {
            // When the field is unset the consumer is not called, so it need not handle null.
            ifPresent.accept(rosterEntry);
        }
    }

    /**
     * Check if the field node is set.
     *
     * @return true if field is set
     */
    public boolean hasNode() {
        return node != null;
    }

    /**
     * Getter for the field node.
     *
     * @param  defaultValue
     *         the default value to be returned if this field is not set
     * @return the node entry from address book.
     */
    public Node nodeOrElse(@NonNull final Node defaultValue) {
        // The passed default is returned only when node is unset; a set node is always returned as
        // is.
        return hasNode() ? node : defaultValue;
    }

    /**
     * Getter for the field node.
     *
     * @return the optional node entry from address book.
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public Node nodeOrThrow() {
        // This throws NullPointerException with the message "Field node is null" when node is
        // unset.
        return Objects.requireNonNull(node, "Field node is null");
    }

    /**
     * If the field node is set, accept the value into the given Consumer.
     *
     * @param ifPresent a Consumer that will be called with the value of the field, if it is present; if the field is not present, the Consumer will not be called
     */
    public void ifNode(@NonNull final Consumer<Node> ifPresent) {
        if (hasNode()) {
            // ifPresent is called at most once, and only with a non-null node.
            ifPresent.accept(node);
        }
    }

    /**
     * Creates a mutable Builder with fields initialized to the values of this NodeMetadata.
     * Changes made to the returned Builder have no effect this NodeMetadata.
     *
     * @return a mutable Builder with fields initialized to the values of this NodeMetadata
     */
    public Builder copyBuilder() {
        // The builder receives the same references, and null fields stay unset in the copy.
        return new Builder(rosterEntry, node);
    }

    /**
     * Creates a new empty Builder instance. The Builder provides a mutable API
     * for creating new NodeMetadata instances. A new Builder can be initialized
     * and modified without any impact on existing contracts.
     *
     * <p>To build a new NodeMetadata, set the desired fields and call Builder.build().
     *
     * @return an empty Builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for the immutable domain type {@link NodeMetadata}. Used for building new instances
     * of the type.
     *
     * <p>Required fields: none
     */
    public static final class Builder {
        /**
         * Both fields start unset, so an untouched builder builds a value equal to DEFAULT.
         */
        @Nullable private RosterEntry rosterEntry = null;
        @Nullable private Node node = null;

        /**
         * Construct a new empty Builder.
         */
        public Builder() {}

        /**
         * Construct a new Builder initialized with the given field values.
         *
         * @param rosterEntry the node entry from roster.
         * @param node the node entry from address book.
         */
        public Builder(RosterEntry rosterEntry, Node node) {
            this.rosterEntry = rosterEntry;
            this.node = node;
        }

        /**
         * Builds a new instance based on the contents of this builder.
         * This does not make any modifications to the contents of the builder
         * or affect the returned instance.
         *
         * @return a new NodeMetadata instance
         */
        public NodeMetadata build() {
            return new NodeMetadata(rosterEntry, node);
        }

        /**
         * Sets the value for the roster_entry field.
         *
         * @param value the node entry from roster.
         * @return a reference to this Builder
         */
        public Builder rosterEntry(@Nullable final RosterEntry value) {
            // Passing null clears the field, so the built instance reports hasRosterEntry() as
            // false.
            this.rosterEntry = value;
            return this;
        }

        /**
         * Sets the values for the roster_entry field.
         *
         * @param builder the builder for node entry from roster.
         * @return a reference to this Builder
         */
        public Builder rosterEntry(final RosterEntry.Builder builder) {
            // The builder is built at once, so later changes to it do not reach this builder. A
            // null builder throws NullPointerException.
            this.rosterEntry = builder.build();
            return this;
        }

        /**
         * Sets the value for the node field.
         *
         * @param value the node entry from address book.
         * @return a reference to this Builder
         */
        public Builder node(@Nullable final Node value) {
            // Passing null clears the field, so hasNode() will be false on the built instance.
            this.node = value;
            return this;
        }

        /**
         * Sets the values for the node field.
         *
         * @param builder the builder for node entry from address book.
         * @return a reference to this Builder
         */
        public Builder node(final Node.Builder builder) {
            // node is built right away, so further edits to the passed builder have no effect
            // here. A null builder throws NullPointerException.
            this.node = builder.build();
            return this;
        }
    }
}
