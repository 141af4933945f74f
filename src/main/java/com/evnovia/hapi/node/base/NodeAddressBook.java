package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.NodeAddressBookJsonCodec;
import com.evnovia.hapi.node.base.codec.NodeAddressBookProtoCodec;
import com.evnovia.hapi.node.base.schema.NodeAddressBookSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Node Address Book
 * <p>
 * This message wraps the node addresses in a network
 * configuration (address book).
 */
public final class NodeAddressBook {
    /**
     * Codec for fast access
     */
    public static final Codec<NodeAddressBook> PROTOBUF = new NodeAddressBookProtoCodec();

    /**
     * Json codec for converting to and from JSON
     */
    public static final JsonCodec<NodeAddressBook> JSON = new NodeAddressBookJsonCodec();

    /**
     * A NodeAddressBook DEFAULT, used to avoid the expense of rebuilding one all the time
     */
    public static final NodeAddressBook DEFAULT = newBuilder().build();

    /**
     * List of node address entries. Never null; defaults to empty.
     */
    @NonNull
    private final List<NodeAddress> nodeAddress;
    // Cached hash code, always derived from the other PBJ model object fields.
    private int $hashCode = -1;

    // Cached protobuf encoded size, always derived from the other model object fields.
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new NodeAddressBook from given single field data
     */
    public NodeAddressBook(final List<NodeAddress> nodeAddress) {
        this(nodeAddress, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public NodeAddressBook(final List<NodeAddress> nodeAddress, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // A null list becomes empty. Any other list is kept as given, and it must not change
        // afterwards because size and hash are cached from it.
        this.nodeAddress = (nodeAddress == null) ? Collections.emptyList() : nodeAddress;
    }

    /**
     * <b>(1)</b> List of nodes in the configuration.
     * @return the value of the field, an empty list if the field has not been set
     */
    public List<NodeAddress> nodeAddress() {
        return nodeAddress;
    }

    /**
     * Gets the unknown fields from parsing this {@code NodeAddressBook}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes, which the object would use if serialized to protobuf.
     * @return the number of bytes necessary to serialize this object in its protobuf form
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The size is computed once and cached with -1 as the marker. It covers every
            // NodeAddress in the list.
            _size += ProtoWriterTools.sizeOfMessageList(NodeAddressBookSchema.NODE_ADDRESS, this.nodeAddress, NodeAddress.PROTOBUF);

            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
    * This method is used to calculate a hash code for the object.
    * @return an int containing the hash code for this object.
    */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1; // Non-zero value just in case all fields are default
            // Each address is folded in, in list order, and a null element still multiplies by 31.
            // An empty book leaves result at 1, just like an all-default NodeAddress, so both get
            // the same final hash. They are never equal, though, since equals checks the class
            // first.
            List<NodeAddress> nodeAddressList = this.nodeAddress;
            if (nodeAddressList != null) {
                for (NodeAddress element : nodeAddressList) {
                    if (element != null) {
                        result = (31 * result) + element.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            long hashCode = result; // Make enough room so we can use java long logic
            hashCode = hashCode + (hashCode << 30);
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode = hashCode + (hashCode << 16);
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode = hashCode + (hashCode << 5);
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode = hashCode + (hashCode << 10);
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode = hashCode + (hashCode << 30);
            $hashCode = (int) hashCode; // keep bottom 32 bits
        }
        return $hashCode;
    }

    /**
    * A method to perform equality and type check
    * @return true if the objects are the same type and have the same data values
    */
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        NodeAddressBook thatObj = (NodeAddressBook) that;
        // List.equals compares element by element in order, so the same addresses in a different
        // order make the books unequal.
        if (this.nodeAddress == null && thatObj.nodeAddress != null) {
            // Fail! They are not both null
            return false;
        } else if (this.nodeAddress != null && !nodeAddress.equals(thatObj.nodeAddress)) {
            // Fail! They are not both null and not equal
            return false;
        }
        return true;
    }

    /**
     * Returns a human-readable string representation of the contents of the object.
     */
    @Override
    public String toString() {
        return "NodeAddressBook["
            + "nodeAddress=" + nodeAddress
            + ']';
    }

    /**
     * Converts an instance of NodeAddressBook to a builder, which can then be used to create new object instances.
     * This is useful when you need to modify an existing object.
     * @return A builder with all of the values of this object.
     */
    public Builder copyBuilder() {
        return new Builder(nodeAddress);
    }

    /**
     * Creates a new builder instance.
     * This is useful when you need to create a new object from scratch.
     *
     * @return A new builder instance, with all values defaulted.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * <p>This is an inner class for NodeAddressBook to build instances.
     * It is used to create new instances of the enclosing object.
     */
    public static final class Builder {
        /**
         * <b>(1)</b> List of nodes in the configuration.
         */
        @NonNull private List<NodeAddress> nodeAddress = Collections.emptyList();
        /**
         * Constructor
         */
        public Builder() {}
        
        /**
         * Constructor that populates all fields in builder
         */
        public Builder(final List<NodeAddress> nodeAddress) {
            this.nodeAddress = (nodeAddress == null) ? Collections.emptyList() : nodeAddress;
        }
        
        /**
         * Build a NodeAddressBook from the fields set in this builder
         */
        public NodeAddressBook build() {
            return new NodeAddressBook(
                this.nodeAddress);
        }
        /**
         * <b>(1)</b> List of nodes in the configuration.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder nodeAddress(@NonNull final List<NodeAddress> value) {
            // A null argument is stored as an empty list. Any other list is kept as given.
            this.nodeAddress = value != null ? value : Collections.emptyList();
            return this;
        }

        /**
         * <b>(1)</b> List of nodes in the configuration.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder nodeAddress(final NodeAddress... value) {
            // List.of gives an unmodifiable copy and throws NullPointerException on any null
            // element. A null array gives an empty list.
            this.nodeAddress = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }
    }
}
