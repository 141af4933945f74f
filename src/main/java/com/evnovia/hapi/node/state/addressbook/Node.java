/*
 * Holds one address-book node as a value whose fields are fixed at construction, with the protobuf
 * size and the hash code computed lazily and cached. Instances normally come from Builder, either
 * fresh through newBuilder or seeded from an existing node through copyBuilder, and build never
 * attaches unknown fields; only a direct caller of the fourteen-argument constructor can.
 * protobufSize, hashCode, equals and toString all walk the same thirteen fields plus any unknown
 * fields, and hashCode skips any field equal to DEFAULT's value. Lists are stored without copying,
 * so changing one after construction leaves the cached size and hash describing the old contents.
 */
package com.evnovia.hapi.node.state.addressbook;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.state.addressbook.codec.NodeJsonCodec;
import com.evnovia.hapi.node.state.addressbook.codec.NodeProtoCodec;
import com.evnovia.hapi.node.state.addressbook.schema.NodeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A consensus node in the address book: its ids, description, endpoints, certificates, weight and admin key.
 */
public final class Node {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<Node> PROTOBUF = new NodeProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<Node> JSON = new NodeJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * Node objects that are just the default value.
     */
    public static final Node DEFAULT = newBuilder().build();
    /**
     * Field {@code node_id}.
     */
    private final long nodeId;
    /**
     * Field {@code account_id}.
     */
    @Nullable
    private final AccountID accountId;
    /**
     * Field {@code description}.
     */
    private final String description;
    /**
     * Field {@code gossip_endpoint}.
     */
    private final List<ServiceEndpoint> gossipEndpoint;
    /**
     * Field {@code service_endpoint}.
     */
    private final List<ServiceEndpoint> serviceEndpoint;
    /**
     * Field {@code gossip_ca_certificate}.
     */
    private final Bytes gossipCaCertificate;
    /**
     * Field {@code grpc_certificate_hash}.
     */
    private final Bytes grpcCertificateHash;
    /**
     * Field {@code weight}.
     */
    private final long weight;
    /**
     * Field {@code deleted}.
     */
    private final boolean deleted;
    /**
     * Field {@code admin_key}.
     */
    @Nullable
    private final Key adminKey;
    /**
     * Field {@code decline_reward}.
     */
    private final boolean declineReward;
    /**
     * Field {@code grpc_proxy_endpoint}.
     */
    @Nullable
    private final ServiceEndpoint grpcProxyEndpoint;
    /**
     * Field {@code associated_registered_node}.
     */
    private final List<Long> associatedRegisteredNode;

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
     * @param nodeId field {@code node_id}
     * @param accountId field {@code account_id}
     * @param description field {@code description}
     * @param gossipEndpoint field {@code gossip_endpoint}
     * @param serviceEndpoint field {@code service_endpoint}
     * @param gossipCaCertificate field {@code gossip_ca_certificate}
     * @param grpcCertificateHash field {@code grpc_certificate_hash}
     * @param weight field {@code weight}
     * @param deleted field {@code deleted}
     * @param adminKey field {@code admin_key}
     * @param declineReward field {@code decline_reward}
     * @param grpcProxyEndpoint field {@code grpc_proxy_endpoint}
     * @param associatedRegisteredNode field {@code associated_registered_node}
     */
    public Node(
        final long nodeId,
        final AccountID accountId,
        final String description,
        final List<ServiceEndpoint> gossipEndpoint,
        final List<ServiceEndpoint> serviceEndpoint,
        final Bytes gossipCaCertificate,
        final Bytes grpcCertificateHash,
        final long weight,
        final boolean deleted,
        final Key adminKey,
        final boolean declineReward,
        final ServiceEndpoint grpcProxyEndpoint,
        final List<Long> associatedRegisteredNode) {
        // Passes null for the unknown fields. Such a node reports an empty unknown-field list and
        // adds nothing for unknown fields to its size, hash or equality.
        this(
                nodeId,
                accountId,
                description,
                gossipEndpoint,
                serviceEndpoint,
                gossipCaCertificate,
                grpcCertificateHash,
                weight,
                deleted,
                adminKey,
                declineReward,
                grpcProxyEndpoint,
                associatedRegisteredNode,
                null);
    }

    /**
     * Full constructor for this record.
     *
     * @param nodeId field {@code node_id}
     * @param accountId field {@code account_id}
     * @param description field {@code description}
     * @param gossipEndpoint field {@code gossip_endpoint}
     * @param serviceEndpoint field {@code service_endpoint}
     * @param gossipCaCertificate field {@code gossip_ca_certificate}
     * @param grpcCertificateHash field {@code grpc_certificate_hash}
     * @param weight field {@code weight}
     * @param deleted field {@code deleted}
     * @param adminKey field {@code admin_key}
     * @param declineReward field {@code decline_reward}
     * @param grpcProxyEndpoint field {@code grpc_proxy_endpoint}
     * @param associatedRegisteredNode field {@code associated_registered_node}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public Node(
        final long nodeId,
        final AccountID accountId,
        final String description,
        final List<ServiceEndpoint> gossipEndpoint,
        final List<ServiceEndpoint> serviceEndpoint,
        final Bytes gossipCaCertificate,
        final Bytes grpcCertificateHash,
        final long weight,
        final boolean deleted,
        final Key adminKey,
        final boolean declineReward,
        final ServiceEndpoint grpcProxyEndpoint,
        final List<Long> associatedRegisteredNode,
        final List<UnknownField> $unknownFields) {
        // Wraps the incoming list in a read-only view rather than copying it, so it cannot be
        // changed through getUnknownFields, though the list passed in still backs that view. Null
        // is kept as null, and getUnknownFields turns it into an empty list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.nodeId = nodeId;
        this.accountId = accountId;
        this.description = description;
        // The endpoint lists, like associatedRegisteredNode below, are kept by reference with no
        // copy and no null check. The Builder defaults them to empty lists, but a null passed here
        // stays null, and hashCode and equals guard against it.
        this.gossipEndpoint = gossipEndpoint;
        this.serviceEndpoint = serviceEndpoint;
        // The Bytes values are likewise stored as given. The Builder defaults them to Bytes.EMPTY.
        this.gossipCaCertificate = gossipCaCertificate;
        this.grpcCertificateHash = grpcCertificateHash;
        this.weight = weight;
        this.deleted = deleted;
        this.adminKey = adminKey;
        this.declineReward = declineReward;
        this.grpcProxyEndpoint = grpcProxyEndpoint;
        this.associatedRegisteredNode = associatedRegisteredNode;
    }

    /**
     * @return field {@code node_id}
     */
    public long nodeId() {
        return nodeId;
    }

    /**
     * @return field {@code account_id}
     */
    public AccountID accountId() {
        // Returns null when no account id was set, which is the Builder's default.
        return accountId;
    }

    /**
     * @return field {@code description}
     */
    public String description() {
        return description;
    }

    /**
     * @return field {@code gossip_endpoint}
     */
    public List<ServiceEndpoint> gossipEndpoint() {
        // Returns the stored list itself, not a copy. Whether it can be modified depends on the
        // list the node was built with.
        return gossipEndpoint;
    }

    /**
     * @return field {@code service_endpoint}
     */
    public List<ServiceEndpoint> serviceEndpoint() {
        return serviceEndpoint;
    }

    /**
     * @return field {@code gossip_ca_certificate}
     */
    public Bytes gossipCaCertificate() {
        // Returns the stored Bytes as given, which is Bytes.EMPTY when nothing was set.
        return gossipCaCertificate;
    }

    /**
     * @return field {@code grpc_certificate_hash}
     */
    public Bytes grpcCertificateHash() {
        return grpcCertificateHash;
    }

    /**
     * @return field {@code weight}
     */
    public long weight() {
        return weight;
    }

    /**
     * @return field {@code deleted}
     */
    public boolean deleted() {
        return deleted;
    }

    /**
     * @return field {@code admin_key}
     */
    public Key adminKey() {
        // Returns null unless an admin key was set.
        return adminKey;
    }

    /**
     * @return field {@code decline_reward}
     */
    public boolean declineReward() {
        return declineReward;
    }

    /**
     * @return field {@code grpc_proxy_endpoint}
     */
    public ServiceEndpoint grpcProxyEndpoint() {
        // Returns null unless a proxy endpoint was set.
        return grpcProxyEndpoint;
    }

    /**
     * @return field {@code associated_registered_node}
     */
    public List<Long> associatedRegisteredNode() {
        // Returns the same list reference the node was built with. The Builder default is the
        // immutable Collections.emptyList().
        return associatedRegisteredNode;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null. A node built without unknown fields reports Collections.emptyList().
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 means not yet computed, and a real size is never negative. After the first call, the
        // stored sum is returned without recomputation, and it stays accurate only while the
        // stored lists are left unchanged.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each ProtoWriterTools call adds the encoded size of one field and receives that
            // field's NodeSchema definition. The total is the sum over the thirteen known fields
            // in declaration order.
            _size += ProtoWriterTools.sizeOfLong(NodeSchema.NODE_ID, nodeId, true);
            // Message fields pass their own codec so the nested message can be measured. Here that
            // is AccountID.PROTOBUF, with Key.PROTOBUF and ServiceEndpoint.PROTOBUF used further
            // down.
            _size += ProtoWriterTools.sizeOfMessage(NodeSchema.ACCOUNT_ID, accountId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfString(NodeSchema.DESCRIPTION, description, true);
            
                    // Repeated message fields are sized as a whole list using the element codec.
                    // The same is done for serviceEndpoint next.
                    _size += ProtoWriterTools.sizeOfMessageList(NodeSchema.GOSSIP_ENDPOINT,
                    gossipEndpoint,
                    ServiceEndpoint.PROTOBUF);
            
                    _size += ProtoWriterTools.sizeOfMessageList(NodeSchema.SERVICE_ENDPOINT,
                    serviceEndpoint,
                    ServiceEndpoint.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(NodeSchema.GOSSIP_CA_CERTIFICATE, gossipCaCertificate, true);
            _size += ProtoWriterTools.sizeOfBytes(NodeSchema.GRPC_CERTIFICATE_HASH, grpcCertificateHash, true);
            _size += ProtoWriterTools.sizeOfLong(NodeSchema.WEIGHT, weight, true);
            _size += ProtoWriterTools.sizeOfBoolean(NodeSchema.DELETED, deleted, true);
            _size += ProtoWriterTools.sizeOfMessage(NodeSchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(NodeSchema.DECLINE_REWARD, declineReward, true);
            
                    _size += ProtoWriterTools.sizeOfMessage(NodeSchema.GRPC_PROXY_ENDPOINT,
                    grpcProxyEndpoint,
                    ServiceEndpoint.PROTOBUF);
            // The repeated node ids are sized as a list of longs rather than one element at a
            // time.
            _size += ProtoWriterTools.sizeOfLongList(NodeSchema.ASSOCIATED_REGISTERED_NODE, associatedRegisteredNode);
            // Unknown fields were kept as raw bytes, so each adds its rebuilt tag plus its stored
            // bytes unchanged.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Rebuilds the tag as the field number shifted left three bits, OR'd with the
                    // wire type's ordinal. For example, field 20 with ordinal 2 gives 20 << 3 | 2
                    // = 162, which takes two varint bytes because it exceeds 127.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a stored length does not fit
                    // in an int, rather than letting the total wrap.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Stored so that later calls return at once and skip all of the work above.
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
        // -1 means not yet computed. If the final mixed value itself comes out as -1, it is never
        // treated as cached, so the whole computation reruns on every call, giving the same value
        // each time.
        if ($hashCode == -1) {
            // Starts at 1 and applies 31 * result + fieldHash only for fields that differ from
            // DEFAULT, so a field left at its default never changes the hash.
            int result = 1;
            // For example, a node whose only non-default field is nodeId 5 reaches 31 * 1 +
            // Long.hashCode(5) = 36 before mixing. DEFAULT itself mixes the untouched starting
            // value of 1.
            if (nodeId != DEFAULT.nodeId) {
                result = 31 * result + Long.hashCode(nodeId);
            }
            // Null object fields are skipped just like default ones, so null and a default value
            // hash alike even though equals tells them apart. Equal nodes still always produce
            // equal hashes.
            if (accountId != null && !accountId.equals(DEFAULT.accountId)) {
                result = 31 * result + accountId.hashCode();
            }
            if (description != null && !description.equals(DEFAULT.description)) {
                result = 31 * result + description.hashCode();
            }
            if (gossipEndpoint != null && !gossipEndpoint.equals(DEFAULT.gossipEndpoint)) {
                result = 31 * result + gossipEndpoint.hashCode();
            }
            if (serviceEndpoint != null && !serviceEndpoint.equals(DEFAULT.serviceEndpoint)) {
                result = 31 * result + serviceEndpoint.hashCode();
            }
            if (gossipCaCertificate != null && !gossipCaCertificate.equals(DEFAULT.gossipCaCertificate)) {
                result = 31 * result + gossipCaCertificate.hashCode();
            }
            if (grpcCertificateHash != null && !grpcCertificateHash.equals(DEFAULT.grpcCertificateHash)) {
                result = 31 * result + grpcCertificateHash.hashCode();
            }
            // Primitive fields are compared directly with DEFAULT's value, so a weight of 0 or
            // false flags contribute nothing.
            if (weight != DEFAULT.weight) {
                result = 31 * result + Long.hashCode(weight);
            }
            if (deleted != DEFAULT.deleted) {
                result = 31 * result + Boolean.hashCode(deleted);
            }
            if (adminKey != null && !adminKey.equals(DEFAULT.adminKey)) {
                result = 31 * result + adminKey.hashCode();
            }
            if (declineReward != DEFAULT.declineReward) {
                result = 31 * result + Boolean.hashCode(declineReward);
            }
            if (grpcProxyEndpoint != null && !grpcProxyEndpoint.equals(DEFAULT.grpcProxyEndpoint)) {
                result = 31 * result + grpcProxyEndpoint.hashCode();
            }
            if (associatedRegisteredNode != null && !associatedRegisteredNode.equals(DEFAULT.associatedRegisteredNode)) {
                result = 31 * result + associatedRegisteredNode.hashCode();
            }
            // Unknown fields are applied in order, so the same unknown fields in a different order
            // hash differently. This matches the order-sensitive List.equals used in equals.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widens the result to long and runs a fixed sequence of shift-add and shift-xor
            // steps, so nearby results such as 36 and 37 end up differing across many bits.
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
            // The cast keeps only the low 32 bits of the mixed long.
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
        // A null argument or any other class returns false. Because Node is final, getClass here
        // matches exactly the Node instances.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final Node thatObj = (Node) that;
        // This is a quick reject. When both hashes are already cached and differ, the nodes cannot
        // be equal, because the hash derives only from the fields compared below. If either hash
        // is still -1, the full comparison runs.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Primitive fields are compared by value, in the same order as the declarations.
        if (nodeId != thatObj.nodeId) {
            return false;
        }
        // Each object field is compared with nulls in mind: both null matches, one null fails, and
        // otherwise the field's own equals decides. So a null list and an empty list are not
        // equal.
        if (accountId == null && (thatObj.accountId != null)) {
            return false;
        } else if (accountId != null && !accountId.equals(thatObj.accountId)) {
            return false;
        }
        if (description == null && (thatObj.description != null)) {
            return false;
        } else if (description != null && !description.equals(thatObj.description)) {
            return false;
        }
        if (gossipEndpoint == null && (thatObj.gossipEndpoint != null)) {
            return false;
        } else if (gossipEndpoint != null && !gossipEndpoint.equals(thatObj.gossipEndpoint)) {
            return false;
        }
        if (serviceEndpoint == null && (thatObj.serviceEndpoint != null)) {
            return false;
        } else if (serviceEndpoint != null && !serviceEndpoint.equals(thatObj.serviceEndpoint)) {
            return false;
        }
        if (gossipCaCertificate == null && (thatObj.gossipCaCertificate != null)) {
            return false;
        } else if (gossipCaCertificate != null && !gossipCaCertificate.equals(thatObj.gossipCaCertificate)) {
            return false;
        }
        if (grpcCertificateHash == null && (thatObj.grpcCertificateHash != null)) {
            return false;
        } else if (grpcCertificateHash != null && !grpcCertificateHash.equals(thatObj.grpcCertificateHash)) {
            return false;
        }
        if (weight != thatObj.weight) {
            return false;
        }
        if (deleted != thatObj.deleted) {
            return false;
        }
        if (adminKey == null && (thatObj.adminKey != null)) {
            return false;
        } else if (adminKey != null && !adminKey.equals(thatObj.adminKey)) {
            return false;
        }
        if (declineReward != thatObj.declineReward) {
            return false;
        }
        if (grpcProxyEndpoint == null && (thatObj.grpcProxyEndpoint != null)) {
            return false;
        } else if (grpcProxyEndpoint != null && !grpcProxyEndpoint.equals(thatObj.grpcProxyEndpoint)) {
            return false;
        }
        if (associatedRegisteredNode == null && (thatObj.associatedRegisteredNode != null)) {
            return false;
        } else if (associatedRegisteredNode != null && !associatedRegisteredNode.equals(thatObj.associatedRegisteredNode)) {
            return false;
        }
        // Null and empty unknown-field lists count as the same. Otherwise the sizes are compared
        // first as a cheap reject, and then the lists are compared element by element in order.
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
        // All thirteen known fields and the unknown fields matched.
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        // Builds the unknown-field text only when there are some, joining each field's
        // printToString output with ", ".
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
        // Prints the known fields in declaration order, with nested values using their own
        // toString. The unknown-field text is appended after a comma only when present.
        return "Node[" + "nodeId=" + nodeId
            + ", " + "accountId=" + accountId
            + ", " + "description=" + description
            + ", " + "gossipEndpoint=" + gossipEndpoint
            + ", " + "serviceEndpoint=" + serviceEndpoint
            + ", " + "gossipCaCertificate=" + gossipCaCertificate
            + ", " + "grpcCertificateHash=" + grpcCertificateHash
            + ", " + "weight=" + weight
            + ", " + "deleted=" + deleted
            + ", " + "adminKey=" + adminKey
            + ", " + "declineReward=" + declineReward
            + ", " + "grpcProxyEndpoint=" + grpcProxyEndpoint
            + ", " + "associatedRegisteredNode=" + associatedRegisteredNode
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Carries over the thirteen known fields but not the unknown fields, so
        // copyBuilder().build() on a node that has unknown fields yields a node not equal to it.
        // The lists and Bytes are shared, not copied.
        return new Builder(
                nodeId,
                accountId,
                description,
                gossipEndpoint,
                serviceEndpoint,
                gossipCaCertificate,
                grpcCertificateHash,
                weight,
                deleted,
                adminKey,
                declineReward,
                grpcProxyEndpoint,
                associatedRegisteredNode);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // Starts from the Builder field defaults: zero numbers, false flags, null messages, an
        // empty description, empty lists and Bytes.EMPTY. These are exactly the values DEFAULT
        // holds.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see Node#copyBuilder()
     * @see Node#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: nodeId
         */
        private long nodeId = 0L;
        /**
         * Returns the builder data for field: accountId
         */
        private @Nullable AccountID accountId = null;
        /**
         * Returns the builder data for field: description
         */
        private String description = "";
        /**
         * Returns the builder data for field: gossipEndpoint
         */
        private List<ServiceEndpoint> gossipEndpoint = Collections.emptyList();
        /**
         * Returns the builder data for field: serviceEndpoint
         */
        private List<ServiceEndpoint> serviceEndpoint = Collections.emptyList();
        /**
         * Returns the builder data for field: gossipCaCertificate
         */
        private Bytes gossipCaCertificate = Bytes.EMPTY;
        /**
         * Returns the builder data for field: grpcCertificateHash
         */
        private Bytes grpcCertificateHash = Bytes.EMPTY;
        /**
         * Returns the builder data for field: weight
         */
        private long weight = 0L;
        /**
         * Returns the builder data for field: deleted
         */
        private boolean deleted = false;
        /**
         * Returns the builder data for field: adminKey
         */
        private @Nullable Key adminKey = null;
        /**
         * Returns the builder data for field: declineReward
         */
        private boolean declineReward = false;
        /**
         * Returns the builder data for field: grpcProxyEndpoint
         */
        private @Nullable ServiceEndpoint grpcProxyEndpoint = null;
        /**
         * Returns the builder data for field: associatedRegisteredNode
         */
        private List<Long> associatedRegisteredNode = Collections.emptyList();

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final long nodeId,
            final AccountID accountId,
            final String description,
            final List<ServiceEndpoint> gossipEndpoint,
            final List<ServiceEndpoint> serviceEndpoint,
            final Bytes gossipCaCertificate,
            final Bytes grpcCertificateHash,
            final long weight,
            final boolean deleted,
            final Key adminKey,
            final boolean declineReward,
            final ServiceEndpoint grpcProxyEndpoint,
            final List<Long> associatedRegisteredNode) {
            // Takes every value as it is, with no null checks or copies. copyBuilder depends on
            // this to seed a builder with an existing node's values.
            this.nodeId = nodeId;
            this.accountId = accountId;
            this.description = description;
            this.gossipEndpoint = gossipEndpoint;
            this.serviceEndpoint = serviceEndpoint;
            this.gossipCaCertificate = gossipCaCertificate;
            this.grpcCertificateHash = grpcCertificateHash;
            this.weight = weight;
            this.deleted = deleted;
            this.adminKey = adminKey;
            this.declineReward = declineReward;
            this.grpcProxyEndpoint = grpcProxyEndpoint;
            this.associatedRegisteredNode = associatedRegisteredNode;
        }

        /**
         * Build a new Node using the fields set in this builder.
         *
         * @return A new Node built from the fields set in this builder.
         */
        public Node build() {
            // Always goes through the constructor that has no unknown fields. Each call makes a
            // new Node that shares the builder's current list references, so several builds from
            // one builder share the same lists.
            return new Node(
                    nodeId,
                    accountId,
                    description,
                    gossipEndpoint,
                    serviceEndpoint,
                    gossipCaCertificate,
                    grpcCertificateHash,
                    weight,
                    deleted,
                    adminKey,
                    declineReward,
                    grpcProxyEndpoint,
                    associatedRegisteredNode);
        }

        /**
         * Set field {@code node_id}.
         *
         * @param nodeId the value to set for field nodeId
         * @return builder to continue using.
         */
        public Builder nodeId(final long nodeId) {
            // Each setter overwrites one value and returns this builder, so calls can be chained
            // before build. Setting a value again replaces the earlier one.
            this.nodeId = nodeId;
            return this;
        }

        /**
         * Set field {@code account_id}.
         *
         * @param accountId the value to set for field accountId
         * @return builder to continue using.
         */
        public Builder accountId(@Nullable final AccountID accountId) {
            // Null is accepted and restores the default of no account id.
            this.accountId = accountId;
            return this;
        }

        /**
         * Set field {@code description}.
         *
         * @param description the value to set for field description
         * @return builder to continue using.
         */
        public Builder description(final String description) {
            // There is no null check. A null description is stored, and Node's hashCode and equals
            // handle it.
            this.description = description;
            return this;
        }

        /**
         * Set field {@code gossip_endpoint}.
         *
         * @param gossipEndpoint the value to set for field gossipEndpoint
         * @return builder to continue using.
         */
        public Builder gossipEndpoint(final List<ServiceEndpoint> gossipEndpoint) {
            // The list is stored by reference, so changing it after build also changes what the
            // built node holds.
            this.gossipEndpoint = gossipEndpoint;
            return this;
        }

        /**
         * Set field {@code service_endpoint}.
         *
         * @param serviceEndpoint the value to set for field serviceEndpoint
         * @return builder to continue using.
         */
        public Builder serviceEndpoint(final List<ServiceEndpoint> serviceEndpoint) {
            // This follows the same sharing rule as gossipEndpoint, with no copy and no null
            // check.
            this.serviceEndpoint = serviceEndpoint;
            return this;
        }

        /**
         * Set field {@code gossip_ca_certificate}.
         *
         * @param gossipCaCertificate the value to set for field gossipCaCertificate
         * @return builder to continue using.
         */
        public Builder gossipCaCertificate(final Bytes gossipCaCertificate) {
            // Replaces Bytes.EMPTY with the given value, which is stored as is.
            this.gossipCaCertificate = gossipCaCertificate;
            return this;
        }

        /**
         * Set field {@code grpc_certificate_hash}.
         *
         * @param grpcCertificateHash the value to set for field grpcCertificateHash
         * @return builder to continue using.
         */
        public Builder grpcCertificateHash(final Bytes grpcCertificateHash) {
            this.grpcCertificateHash = grpcCertificateHash;
            return this;
        }

        /**
         * Set field {@code weight}.
         *
         * @param weight the value to set for field weight
         * @return builder to continue using.
         */
        public Builder weight(final long weight) {
            // Any long is accepted, including negatives. Only 0 matches DEFAULT and leaves the
            // hash unchanged.
            this.weight = weight;
            return this;
        }

        /**
         * Set field {@code deleted}.
         *
         * @param deleted the value to set for field deleted
         * @return builder to continue using.
         */
        public Builder deleted(final boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /**
         * Set field {@code admin_key}.
         *
         * @param adminKey the value to set for field adminKey
         * @return builder to continue using.
         */
        public Builder adminKey(@Nullable final Key adminKey) {
            // Null is accepted and restores the default of no admin key.
            this.adminKey = adminKey;
            return this;
        }

        /**
         * Set field {@code decline_reward}.
         *
         * @param declineReward the value to set for field declineReward
         * @return builder to continue using.
         */
        public Builder declineReward(final boolean declineReward) {
            this.declineReward = declineReward;
            return this;
        }

        /**
         * Set field {@code grpc_proxy_endpoint}.
         *
         * @param grpcProxyEndpoint the value to set for field grpcProxyEndpoint
         * @return builder to continue using.
         */
        public Builder grpcProxyEndpoint(@Nullable final ServiceEndpoint grpcProxyEndpoint) {
            // Null is accepted and restores the default of no proxy endpoint.
            this.grpcProxyEndpoint = grpcProxyEndpoint;
            return this;
        }

        /**
         * Set field {@code associated_registered_node}.
         *
         * @param associatedRegisteredNode the value to set for field associatedRegisteredNode
         * @return builder to continue using.
         */
        public Builder associatedRegisteredNode(final List<Long> associatedRegisteredNode) {
            // This follows the same sharing as the endpoint lists: the given list becomes the
            // node's list.
            this.associatedRegisteredNode = associatedRegisteredNode;
            return this;
        }
    }
}
