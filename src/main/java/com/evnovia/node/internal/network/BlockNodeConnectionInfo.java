package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.BlockNodeConnectionInfoJsonCodec;
import com.evnovia.node.internal.network.codec.BlockNodeConnectionInfoProtoCodec;
import com.evnovia.node.internal.network.schema.BlockNodeConnectionInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The object contains all the addresses, ports to reach the block nodes in the network.
 */
public final class BlockNodeConnectionInfo {
    /** Use this for all Protobuf parsing and I/O */
    public static final Codec<BlockNodeConnectionInfo> PROTOBUF = new BlockNodeConnectionInfoProtoCodec();
    /** Use this for all JSON parsing an I/O */
    public static final JsonCodec<BlockNodeConnectionInfo> JSON = new BlockNodeConnectionInfoJsonCodec();
    /** A reusable default instance with all fields set to the default values */
    public static final BlockNodeConnectionInfo DEFAULT = newBuilder().build();
    @NonNull
    private final List<BlockNodeConfig> nodes;
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor of {@code BlockNodeConnectionInfo}.
     *
     * @param nodes the list of block nodes.
     */
    public BlockNodeConnectionInfo(List<BlockNodeConfig> nodes) {
        this(nodes, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public BlockNodeConnectionInfo(List<BlockNodeConfig> nodes, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // A null list becomes an immutable empty list; any other list is stored as given, not
        // copied. Callers must not change it afterwards, because hashCode and protobufSize keep
        // their first result.
        this.nodes = nodes == null ? Collections.emptyList() : nodes;
    }

    /**
     * Getter for the field nodes.
     *
     * @return the list of block nodes.
     */
    public List<BlockNodeConfig> nodes() {
        // Returns the stored list itself, so it is as mutable as the list the caller supplied.
        return nodes;
    }

    /**
     * Gets the unknown fields from parsing this {@code BlockNodeConnectionInfo}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each element is sized through BlockNodeConfig.PROTOBUF, so this total depends on
            // that codec.
            _size +=
                    ProtoWriterTools.sizeOfMessageList(BlockNodeConnectionInfoSchema.NODES, nodes, BlockNodeConfig.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // The hash depends on element order. Each element folds in as 31 * result + h, and a
            // null element only multiplies. For example, hashes a and b give 961 + 31a + b. An
            // empty list leaves result 1, the same as DEFAULT.
            java.util.List nodesList = nodes;
            if (nodesList != null) {
                for (final Object o : nodesList) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // scramble the bits of the combined hash
            long hashCode = result;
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
            final BlockNodeConnectionInfo thatObj = (BlockNodeConnectionInfo) that;
            if (nodes == null && thatObj.nodes != null) {
                return false;
            }
            // List.equals compares element by element in order, so the same nodes in another order
            // are not equal.
            if (nodes != null && !nodes.equals(thatObj.nodes)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String toString() {
        return "BlockNodeConnectionInfo[nodes=" + nodes + "]";
    }

    /**
     * Creates a mutable Builder with fields initialized to the values of this BlockNodeConnectionInfo.
     * Changes made to the returned Builder have no effect this BlockNodeConnectionInfo.
     *
     * @return a mutable Builder with fields initialized to the values of this BlockNodeConnectionInfo
     */
    public Builder copyBuilder() {
        // The builder shares this list reference; its setters replace the list rather than modify
        // it.
        return new Builder(nodes);
    }

    /**
     * Creates a new empty Builder instance. The Builder provides a mutable API
     * for creating new BlockNodeConnectionInfo instances. A new Builder can be initialized
     * and modified without any impact on existing contracts.
     *
     * <p>To build a new BlockNodeConnectionInfo, set the desired fields and call Builder.build().
     *
     * @return an empty Builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for the immutable domain type {@link BlockNodeConnectionInfo}. Used for building new instances
     * of the type.
     *
     * <p>Required fields: none
     */
    public static final class Builder {
        @NonNull private List<BlockNodeConfig> nodes = Collections.emptyList();

        /**
         * Construct a new empty Builder.
         */
        public Builder() {}

        /**
         * Construct a new Builder initialized with the given field values.
         *
         * @param nodes the list of block nodes.
         */
        public Builder(List<BlockNodeConfig> nodes) {
            this.nodes = nodes == null ? Collections.emptyList() : nodes;
        }

        /**
         * Builds a new instance based on the contents of this builder.
         * This does not make any modifications to the contents of the builder
         * or affect the returned instance.
         *
         * @return a new BlockNodeConnectionInfo instance
         */
        public BlockNodeConnectionInfo build() {
            return new BlockNodeConnectionInfo(nodes);
        }

        /**
         * Sets the value for the nodes field.
         *
         * @param value the list of block nodes.
         * @return a reference to this Builder
         */
        public Builder nodes(@NonNull final List<BlockNodeConfig> value) {
            // A null value resets to the immutable empty list, so nodes is never null.
            this.nodes = value != null ? value : Collections.emptyList();
            return this;
        }

        public Builder nodes(final BlockNodeConfig... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null. Calling with no arguments gives an empty list.
            this.nodes = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
