package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.NodeAddressBookJsonCodec;
import com.evnovia.hapi.node.base.codec.NodeAddressBookProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A list that contains all the node addresses.
 */
@SuppressWarnings("DuplicatedCode")
public record NodeAddressBook(
        /**
         * field 1 A list of member fields defining each node.
         */
        @Nullable List<NodeAddress> nodeAddress) {

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<NodeAddressBook> PROTOBUF = new NodeAddressBookProtoCodec();

    /**
     * JSON Codec for reading and writing as JSON.
     */
    public static final JsonCodec<NodeAddressBook> JSON = new NodeAddressBookJsonCodec();

    /**
     * Default instance, with all fields set to default values. This object is
     * immutable, so we can reuse this instance and don't need to create new
     * instances.
     */
    public static final NodeAddressBook DEFAULT = newBuilder().build();

    /**
     * Convenience override. Returns {@code true} if a value was set for the
     * {@code nodeAddress} field.
     */
    public boolean hasNodeAddress() {
        // Only null counts as unset. An empty list reports true, and the builder starts from an
        // empty list, so DEFAULT and newBuilder().build() both report the field as set.
        return nodeAddress != null;
    }

    /**
     * Convenience override. Gets the {@code nodeAddress} field or if not set
     * returns the supplied {@code defaultValue}.
     */
    public List<NodeAddress> nodeAddressOrElse(@NonNull final List<NodeAddress> defaultValue) {
        // The default is returned only when the field is null. An empty list is returned as it is.
        return hasNodeAddress() ? nodeAddress : defaultValue;
    }

    /**
     * Convenience override. Gets the {@code nodeAddress} field or if not set
     * throws a {@link NullPointerException}.
     */
    @NonNull
    public List<NodeAddress> nodeAddressOrThrow() {
        return Objects.requireNonNull(nodeAddress, "Field nodeAddress is null");
    }

    /**
     * Convenience override. Passes the {@code nodeAddress} field to the
     * supplied consumer if it is set.
     */
    public void ifNodeAddress(@NonNull final Consumer<List<NodeAddress>> ifPresent) {
        if (hasNodeAddress()) {
            ifPresent.accept(nodeAddress);
        }
    }

    /**
     * Gets the {@code nodeAddress} field, which may be null.
     */
    @Nullable
    public List<NodeAddress> nodeAddress() {
        return nodeAddress;
    }

    /**
     * A mutable builder for constructing instances of NodeAddressBook.
     */
    public static final class Builder {
        /**
         * This starts as an empty list, not null, so the field is unset only if null is passed in
         * explicitly.
         */
        private List<NodeAddress> nodeAddress = Collections.emptyList();

        /**
         * This constructor exists only for internal use by the builder.
         */
        public Builder() {}

        /**
         * This constructor exists only for internal use by the builder. We may
         * choose to change the signature of this constructor in a future version.
         */
        public Builder(final List<NodeAddress> nodeAddress) {
            // The list reference is stored as given and nothing here copies it, so copyBuilder()
            // shares the record's list.
            this.nodeAddress = nodeAddress;
        }

        /**
         * Finalize and return an immutable instance of NodeAddressBook.
         */
        public NodeAddressBook build() {
            return new NodeAddressBook(nodeAddress);
        }

        /**
         * Builder setter for field {@code nodeAddress}.
         */
        public Builder nodeAddress(final List<NodeAddress> nodeAddress) {
            this.nodeAddress = nodeAddress;
            return this;
        }

        /**
         * Builder setter for field {@code nodeAddress}.
         */
        public Builder nodeAddress(NodeAddress... values) {
            // List.of gives an unmodifiable list and throws NullPointerException on a null element
            // or a null array.
            this.nodeAddress = List.of(values);
            return this;
        }
    }

    /**
     * Return an instance of the builder for constructing instances of NodeAddressBook
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Return a builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // The same list instance is handed over. A mutable list changed through the builder's
        // source also changes this record.
        return new Builder(nodeAddress);
    }
}
