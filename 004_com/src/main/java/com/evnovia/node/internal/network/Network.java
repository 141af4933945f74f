package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.NetworkJsonCodec;
import com.evnovia.node.internal.network.codec.NetworkProtoCodec;
import com.evnovia.node.internal.network.schema.NetworkSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Network information.
 */
public final class Network {
    /** Use this for all Protobuf parsing and I/O */
    public static final Codec<Network> PROTOBUF = new NetworkProtoCodec();
    /** Use this for all JSON parsing an I/O */
    public static final JsonCodec<Network> JSON = new NetworkJsonCodec();
    /** A reusable default instance with all fields set to the default values */
    public static final Network DEFAULT = newBuilder().build();
    @NonNull
    private final List<NodeMetadata> nodeMetadata;
    @NonNull
    private final Bytes ledgerId;
    /**
     * -1 marks "not computed". Both caches stay valid only while the list passed in is left
     * unchanged.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /**
     * Constructor of {@code Network}.
     *
     * @param nodeMetadata the list of node metadata.
     * @param ledgerId the ledger id.
     */
    public Network(List<NodeMetadata> nodeMetadata, Bytes ledgerId) {
        // Null arguments become an empty list and Bytes.EMPTY, so neither field is ever null. A
        // null argument and an empty one build equal instances.
        this.nodeMetadata = nodeMetadata == null ? Collections.emptyList() : nodeMetadata;
        this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
    }

    /**
     * Getter for the field node_metadata.
     *
     * @return the list of node metadata.
     */
    public List<NodeMetadata> nodeMetadata() {
        return nodeMetadata;
    }

    /**
     * Getter for the field ledger_id.
     *
     * @return the ledger id.
     */
    public Bytes ledgerId() {
        return ledgerId;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The list size is summed first, then the ledger id. Each element is sized through
            // NodeMetadata.PROTOBUF.
            _size +=
                    ProtoWriterTools.sizeOfMessageList(NetworkSchema.NODE_METADATA, nodeMetadata, NodeMetadata.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(NetworkSchema.LEDGER_ID, ledgerId, true);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // The fold depends on order: each element gives 31 * result + h, and a null element
            // only multiplies by 31. Reordering nodeMetadata changes both the hash and equality.
            java.util.List nodeMetadataList = nodeMetadata;
            if (nodeMetadataList != null) {
                for (final Object o : nodeMetadataList) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // DEFAULT.ledgerId is Bytes.EMPTY, so an empty ledger id adds nothing to the hash. The
            // list is folded in first, so a Network with no metadata and an empty ledger id hashes
            // from result 1, like DEFAULT.
            if (ledgerId != null && !ledgerId.equals(DEFAULT.ledgerId)) {
                result = 31 * result + ledgerId.hashCode();
            }
            // scramble the bits of the combined hash
            long hashCode = result;
            // The mixing runs in a long so the right shifts bring high bits back down before the
            // final int cast. Changing a step changes every stored or compared hash.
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
            final Network thatObj = (Network) that;
            // Both fields are non-null after construction, so equality comes down to list equality
            // in order and Bytes equality.
            if (nodeMetadata == null && thatObj.nodeMetadata != null) {
                return false;
            }
            if (nodeMetadata != null && !nodeMetadata.equals(thatObj.nodeMetadata)) {
                return false;
            }
            if (ledgerId == null && thatObj.ledgerId != null) {
                return false;
            }
            if (ledgerId != null && !ledgerId.equals(thatObj.ledgerId)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String toString() {
        return "Network[nodeMetadata=" + nodeMetadata + ", ledgerId=" + ledgerId + "]";
    }

    /**
     * Creates a mutable Builder with fields initialized to the values of this Network.
     * Changes made to the returned Builder have no effect this Network.
     *
     * @return a mutable Builder with fields initialized to the values of this Network
     */
    public Builder copyBuilder() {
        // The builder shares the same list and Bytes references with this instance.
        return new Builder(nodeMetadata, ledgerId);
    }

    /**
     * Creates a new empty Builder instance. The Builder provides a mutable API
     * for creating new Network instances. A new Builder can be initialized
     * and modified without any impact on existing contracts.
     *
     * <p>To build a new Network, set the desired fields and call Builder.build().
     *
     * @return an empty Builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for the immutable domain type {@link Network}. Used for building new instances
     * of the type.
     *
     * <p>Required fields: none
     */
    public static final class Builder {
        @NonNull private List<NodeMetadata> nodeMetadata = Collections.emptyList();
        /**
         * The defaults match those the constructor uses for null arguments, so an untouched
         * builder builds a value equal to DEFAULT.
         */
        @NonNull private Bytes ledgerId = Bytes.EMPTY;

        /**
         * Construct a new empty Builder.
         */
        public Builder() {}

        /**
         * Construct a new Builder initialized with the given field values.
         *
         * @param nodeMetadata the list of node metadata.
         * @param ledgerId the ledger id.
         */
        public Builder(List<NodeMetadata> nodeMetadata, Bytes ledgerId) {
            this.nodeMetadata = nodeMetadata == null ? Collections.emptyList() : nodeMetadata;
            this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
        }

        /**
         * Builds a new instance based on the contents of this builder.
         * This does not make any modifications to the contents of the builder
         * or affect the returned instance.
         *
         * @return a new Network instance
         */
        public Network build() {
            return new Network(nodeMetadata, ledgerId);
        }

        /**
         * Sets the value for the node_metadata field.
         *
         * @param value the list of node metadata.
         * @return a reference to this Builder
         */
        public Builder nodeMetadata(@NonNull final List<NodeMetadata> value) {
            this.nodeMetadata = value != null ? value : Collections.emptyList();
            return this;
        }

        public Builder nodeMetadata(final NodeMetadata... values) {
            // List.of makes an unmodifiable copy of the array and throws NullPointerException on a
            // null element.
            this.nodeMetadata = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Sets the value for the ledger_id field.
         *
         * @param value the ledger id.
         * @return a reference to this Builder
         */
        public Builder ledgerId(@NonNull final Bytes value) {
            // A null value falls back to Bytes.EMPTY, the same default as the constructor and
            // DEFAULT.
            this.ledgerId = value != null ? value : Bytes.EMPTY;
            return this;
        }
    }
}
