/*
 * Immutable value for a node update: a node id, optional account id, description, gossip and
 * service endpoint lists, two byte fields, admin key, boxed decline-reward flag, proxy endpoint
 * and associated registered node list, plus unknown fields kept from parsing. Builder.build() uses
 * the constructor without unknown fields; only the full constructor carries them. Constructors and
 * Builder turn null endpoint lists into empty lists, while other reference fields may stay null.
 * protobufSize() and hashCode() compute once and cache in fields starting at -1, hashCode() skips
 * fields equal to DEFAULT's, and equals() uses both cached hashes for an early reject.
 */
package com.evnovia.hapi.node.addressbook;

import com.evnovia.hapi.node.addressbook.codec.NodeUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.addressbook.codec.NodeUpdateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ServiceEndpoint;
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
 * A transaction body to update a consensus node in the network address book.
 */
public final class NodeUpdateTransactionBody {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<NodeUpdateTransactionBody> PROTOBUF = new NodeUpdateTransactionBodyProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<NodeUpdateTransactionBody> JSON = new NodeUpdateTransactionBodyJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * NodeUpdateTransactionBody objects that are just the default value.
     */
    public static final NodeUpdateTransactionBody DEFAULT = newBuilder().build();
    /**
     * The node id.
     */
    private final long nodeId;
    /**
     * The account id.
     */
    @Nullable
    private final AccountID accountId;
    /**
     * The description.
     */
    private final String description;
    /**
     * The gossip endpoint.
     */
    @NonNull
    private final List<ServiceEndpoint> gossipEndpoint;
    /**
     * The service endpoint.
     */
    @NonNull
    private final List<ServiceEndpoint> serviceEndpoint;
    /**
     * The gossip ca certificate.
     */
    private final Bytes gossipCaCertificate;
    /**
     * The grpc certificate hash.
     */
    private final Bytes grpcCertificateHash;
    /**
     * The admin key.
     */
    @Nullable
    private final Key adminKey;
    /**
     * The decline reward.
     */
    @Nullable
    private final Boolean declineReward;
    /**
     * The grpc proxy endpoint.
     */
    @Nullable
    private final ServiceEndpoint grpcProxyEndpoint;
    /**
     * The associated registered node list.
     */
    @Nullable
    private final AssociatedRegisteredNodeList associatedRegisteredNodeList;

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
     * @param nodeId the node id.
     * @param accountId the account id.
     * @param description the description.
     * @param gossipEndpoint the gossip endpoint.
     * @param serviceEndpoint the service endpoint.
     * @param gossipCaCertificate the gossip ca certificate.
     * @param grpcCertificateHash the grpc certificate hash.
     * @param adminKey the admin key.
     * @param declineReward the decline reward.
     * @param grpcProxyEndpoint the grpc proxy endpoint.
     * @param associatedRegisteredNodeList the associated registered node list.
     */
    public NodeUpdateTransactionBody(
        final long nodeId,
        final AccountID accountId,
        final String description,
        final List<ServiceEndpoint> gossipEndpoint,
        final List<ServiceEndpoint> serviceEndpoint,
        final Bytes gossipCaCertificate,
        final Bytes grpcCertificateHash,
        final Key adminKey,
        final Boolean declineReward,
        final ServiceEndpoint grpcProxyEndpoint,
        final AssociatedRegisteredNodeList associatedRegisteredNodeList) {
        // No unknown fields are stored here, so getUnknownFields() returns an empty list for every
        // Builder-made record.
        $unknownFields = null;
        this.nodeId = nodeId;
        this.accountId = accountId;
        this.description = description;
        // A null endpoint list becomes an empty list, so protobufSize() and hashCode() can iterate
        // without null checks; a non-null list is kept as passed, neither wrapped nor copied.
        this.gossipEndpoint = gossipEndpoint != null ? gossipEndpoint : Collections.emptyList();
        this.serviceEndpoint = serviceEndpoint != null ? serviceEndpoint : Collections.emptyList();
        // Unlike the lists, the byte fields, key, flag and nested messages keep null as given, and
        // hashCode() and equals() handle null for each of them.
        this.gossipCaCertificate = gossipCaCertificate;
        this.grpcCertificateHash = grpcCertificateHash;
        this.adminKey = adminKey;
        this.declineReward = declineReward;
        this.grpcProxyEndpoint = grpcProxyEndpoint;
        this.associatedRegisteredNodeList = associatedRegisteredNodeList;
    }

    /**
     * Full constructor for this record.
     *
     * @param nodeId the node id.
     * @param accountId the account id.
     * @param description the description.
     * @param gossipEndpoint the gossip endpoint.
     * @param serviceEndpoint the service endpoint.
     * @param gossipCaCertificate the gossip ca certificate.
     * @param grpcCertificateHash the grpc certificate hash.
     * @param adminKey the admin key.
     * @param declineReward the decline reward.
     * @param grpcProxyEndpoint the grpc proxy endpoint.
     * @param associatedRegisteredNodeList the associated registered node list.
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public NodeUpdateTransactionBody(
        final long nodeId,
        final AccountID accountId,
        final String description,
        final List<ServiceEndpoint> gossipEndpoint,
        final List<ServiceEndpoint> serviceEndpoint,
        final Bytes gossipCaCertificate,
        final Bytes grpcCertificateHash,
        final Key adminKey,
        final Boolean declineReward,
        final ServiceEndpoint grpcProxyEndpoint,
        final AssociatedRegisteredNodeList associatedRegisteredNodeList,
        final List<UnknownField> $unknownFields) {
        // Unknown fields are wrapped read-only; null is kept so the size and hash loops skip them,
        // and equals() treats it like an empty list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.nodeId = nodeId;
        this.accountId = accountId;
        this.description = description;
        // Same null-to-empty rule as the other constructor, so with no unknown fields both paths
        // give equal records for the same field values.
        this.gossipEndpoint = gossipEndpoint != null ? gossipEndpoint : Collections.emptyList();
        this.serviceEndpoint = serviceEndpoint != null ? serviceEndpoint : Collections.emptyList();
        this.gossipCaCertificate = gossipCaCertificate;
        this.grpcCertificateHash = grpcCertificateHash;
        this.adminKey = adminKey;
        this.declineReward = declineReward;
        this.grpcProxyEndpoint = grpcProxyEndpoint;
        this.associatedRegisteredNodeList = associatedRegisteredNodeList;
    }

    /**
     * The node id.
     */
    public long nodeId() {
        return nodeId;
    }

    /**
     * The account id.
     */
    public AccountID accountId() {
        // Returns null when no account id was set; no default object is substituted.
        return accountId;
    }

    /**
     * The description.
     */
    public String description() {
        return description;
    }

    /**
     * The gossip endpoint.
     */
    public List<ServiceEndpoint> gossipEndpoint() {
        // Never null because the constructors replace null, but this is the list object passed in,
        // not a copy.
        return gossipEndpoint;
    }

    /**
     * The service endpoint.
     */
    public List<ServiceEndpoint> serviceEndpoint() {
        return serviceEndpoint;
    }

    /**
     * The gossip ca certificate.
     */
    public Bytes gossipCaCertificate() {
        return gossipCaCertificate;
    }

    /**
     * The grpc certificate hash.
     */
    public Bytes grpcCertificateHash() {
        return grpcCertificateHash;
    }

    /**
     * The admin key.
     */
    public Key adminKey() {
        return adminKey;
    }

    /**
     * The decline reward.
     */
    public Boolean declineReward() {
        // Boxed, so null, false and true are three distinct states for hashCode() and equals().
        return declineReward;
    }

    /**
     * The grpc proxy endpoint.
     */
    public ServiceEndpoint grpcProxyEndpoint() {
        return grpcProxyEndpoint;
    }

    /**
     * The associated registered node list.
     */
    public AssociatedRegisteredNodeList associatedRegisteredNodeList() {
        return associatedRegisteredNodeList;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null maps to an empty list, so callers never get null.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // Computed once and cached; -1 marks not-yet-computed because real sizes are never
        // negative.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Fields are summed in schema order: each helper gets the field's schema entry and
            // current value, and the message helpers also take the nested type's protobuf codec to
            // size that message.
            _size += ProtoWriterTools.sizeOfLong(NodeUpdateTransactionBodySchema.NODE_ID, nodeId, true);
            _size += ProtoWriterTools.sizeOfMessage(NodeUpdateTransactionBodySchema.ACCOUNT_ID, accountId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfOptionalString(NodeUpdateTransactionBodySchema.DESCRIPTION, description);
            // Endpoint lists are sized element by element through ServiceEndpoint.PROTOBUF; they
            // are passed without a null check because the constructors never leave them null.
            _size += ProtoWriterTools.sizeOfMessageList(NodeUpdateTransactionBodySchema.GOSSIP_ENDPOINT, gossipEndpoint, ServiceEndpoint.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(NodeUpdateTransactionBodySchema.SERVICE_ENDPOINT, serviceEndpoint, ServiceEndpoint.PROTOBUF);
            _size += ProtoWriterTools.sizeOfOptionalBytes(NodeUpdateTransactionBodySchema.GOSSIP_CA_CERTIFICATE, gossipCaCertificate);
            _size += ProtoWriterTools.sizeOfOptionalBytes(NodeUpdateTransactionBodySchema.GRPC_CERTIFICATE_HASH, grpcCertificateHash);
            _size += ProtoWriterTools.sizeOfMessage(NodeUpdateTransactionBodySchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfOptionalBoolean(NodeUpdateTransactionBodySchema.DECLINE_REWARD, declineReward);
            _size += ProtoWriterTools.sizeOfMessage(NodeUpdateTransactionBodySchema.GRPC_PROXY_ENDPOINT, grpcProxyEndpoint, ServiceEndpoint.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(NodeUpdateTransactionBodySchema.ASSOCIATED_REGISTERED_NODE_LIST, associatedRegisteredNodeList, AssociatedRegisteredNodeList.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its stored bytes; for example
                    // field 30 with wire type ordinal 2 gives tag 30 << 3 | 2 = 242, which needs a
                    // two-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping when a stored
                    // length exceeds the int range.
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
        // The hash is built lazily; a mixed result of exactly -1 matches the marker and is just
        // recomputed on the next call.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's value are skipped and leave result unchanged; for example
            // nodeId 0 adds nothing, while nodeId 7 makes result 31 + 7 = 38.
            if (nodeId != DEFAULT.nodeId) {
                result = 31 * result + Long.hashCode(nodeId);
            }
            // DEFAULT's optional fields are all null because the Builder starts them as null, so
            // any non-null value here differs and is hashed; the null check avoids calling equals
            // on null.
            if (accountId != null && !accountId.equals(DEFAULT.accountId)) {
                result = 31 * result + accountId.hashCode();
            }
            if (description != null && !description.equals(DEFAULT.description)) {
                result = 31 * result + description.hashCode();
            }
            // Endpoints are hashed even when they match the default, in list order; an empty list
            // adds nothing, and a null element still multiplies result by 31 while adding 0.
            for (final Object element : gossipEndpoint) {
                result = 31 * result + (element == null ? 0 : element.hashCode());
            }
            for (final Object element : serviceEndpoint) {
                result = 31 * result + (element == null ? 0 : element.hashCode());
            }
            if (gossipCaCertificate != null && !gossipCaCertificate.equals(DEFAULT.gossipCaCertificate)) {
                result = 31 * result + gossipCaCertificate.hashCode();
            }
            if (grpcCertificateHash != null && !grpcCertificateHash.equals(DEFAULT.grpcCertificateHash)) {
                result = 31 * result + grpcCertificateHash.hashCode();
            }
            if (adminKey != null && !adminKey.equals(DEFAULT.adminKey)) {
                result = 31 * result + adminKey.hashCode();
            }
            // A declineReward of false is not equal to DEFAULT's null, so false and unset feed
            // different values into the hash.
            if (declineReward != null && !declineReward.equals(DEFAULT.declineReward)) {
                result = 31 * result + declineReward.hashCode();
            }
            if (grpcProxyEndpoint != null && !grpcProxyEndpoint.equals(DEFAULT.grpcProxyEndpoint)) {
                result = 31 * result + grpcProxyEndpoint.hashCode();
            }
            if (associatedRegisteredNodeList != null && !associatedRegisteredNodeList.equals(DEFAULT.associatedRegisteredNodeList)) {
                result = 31 * result + associatedRegisteredNodeList.hashCode();
            }
            // Unknown fields extend the hash in list order; with none, the result depends on the
            // known fields alone.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The result is widened to long and scrambled by alternating shift-add and shift-xor
            // rounds to spread its bits; the cast keeps the low 32 bits.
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
        final NodeUpdateTransactionBody thatObj = (NodeUpdateTransactionBody) that;
        // Differing cached hashes prove inequality; if either side has not computed its hash yet,
        // this check is skipped and the fields are compared.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Fields are compared in declaration order and the first mismatch returns false; a null
        // field equals only null.
        if (nodeId != thatObj.nodeId) {
            return false;
        }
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
        // The constructors never leave the endpoint lists null, so the list equals comparison
        // decides this, matching elements in order.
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
        if (adminKey == null && (thatObj.adminKey != null)) {
            return false;
        } else if (adminKey != null && !adminKey.equals(thatObj.adminKey)) {
            return false;
        }
        // Boxed comparison, so null, false and true are all unequal to each other.
        if (declineReward == null && (thatObj.declineReward != null)) {
            return false;
        } else if (declineReward != null && !declineReward.equals(thatObj.declineReward)) {
            return false;
        }
        if (grpcProxyEndpoint == null && (thatObj.grpcProxyEndpoint != null)) {
            return false;
        } else if (grpcProxyEndpoint != null && !grpcProxyEndpoint.equals(thatObj.grpcProxyEndpoint)) {
            return false;
        }
        if (associatedRegisteredNodeList == null && (thatObj.associatedRegisteredNodeList != null)) {
            return false;
        } else if (associatedRegisteredNodeList != null && !associatedRegisteredNodeList.equals(thatObj.associatedRegisteredNodeList)) {
            return false;
        }
        // Null and empty unknown-field lists compare equal; otherwise sizes and then elements in
        // order must match.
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
        // Unknown fields, when present, are printed after the last regular field, separated by
        // commas; null fields print as null.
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
        return "NodeUpdateTransactionBody[" + "nodeId=" + nodeId + ", " + "accountId=" + accountId + ", " + "description=" + description + ", " + "gossipEndpoint=" + gossipEndpoint + ", " + "serviceEndpoint=" + serviceEndpoint + ", " + "gossipCaCertificate=" + gossipCaCertificate + ", " + "grpcCertificateHash=" + grpcCertificateHash + ", " + "adminKey=" + adminKey + ", " + "declineReward=" + declineReward + ", " + "grpcProxyEndpoint=" + grpcProxyEndpoint + ", " + "associatedRegisteredNodeList=" + associatedRegisteredNodeList
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are not carried into the Builder, so a record rebuilt from it has none
        // and may be unequal to this one; the endpoint lists are handed over as the same objects.
        return new Builder(nodeId, accountId, description, gossipEndpoint, serviceEndpoint, gossipCaCertificate, grpcCertificateHash, adminKey, declineReward, grpcProxyEndpoint, associatedRegisteredNodeList);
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
     * @see NodeUpdateTransactionBody#copyBuilder()
     * @see NodeUpdateTransactionBody#newBuilder()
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
        private String description = null;
        /**
         * Returns the builder data for field: gossipEndpoint
         */
        private @NonNull List<ServiceEndpoint> gossipEndpoint = Collections.emptyList();
        /**
         * Returns the builder data for field: serviceEndpoint
         */
        private @NonNull List<ServiceEndpoint> serviceEndpoint = Collections.emptyList();
        /**
         * Returns the builder data for field: gossipCaCertificate
         */
        private Bytes gossipCaCertificate = null;
        /**
         * Returns the builder data for field: grpcCertificateHash
         */
        private Bytes grpcCertificateHash = null;
        /**
         * Returns the builder data for field: adminKey
         */
        private @Nullable Key adminKey = null;
        /**
         * Returns the builder data for field: declineReward
         */
        private @Nullable Boolean declineReward = null;
        /**
         * Returns the builder data for field: grpcProxyEndpoint
         */
        private @Nullable ServiceEndpoint grpcProxyEndpoint = null;
        /**
         * Returns the builder data for field: associatedRegisteredNodeList
         */
        private @Nullable AssociatedRegisteredNodeList associatedRegisteredNodeList = null;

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
            final Key adminKey,
            final Boolean declineReward,
            final ServiceEndpoint grpcProxyEndpoint,
            final AssociatedRegisteredNodeList associatedRegisteredNodeList) {
            this.nodeId = nodeId;
            this.accountId = accountId;
            this.description = description;
            // Null lists are replaced here too, so build() never passes null lists, even for a
            // builder made by copyBuilder().
            this.gossipEndpoint = gossipEndpoint != null ? gossipEndpoint : Collections.emptyList();
            this.serviceEndpoint = serviceEndpoint != null ? serviceEndpoint : Collections.emptyList();
            this.gossipCaCertificate = gossipCaCertificate;
            this.grpcCertificateHash = grpcCertificateHash;
            this.adminKey = adminKey;
            this.declineReward = declineReward;
            this.grpcProxyEndpoint = grpcProxyEndpoint;
            this.associatedRegisteredNodeList = associatedRegisteredNodeList;
        }

        /**
         * Build a new NodeUpdateTransactionBody using the fields set in this builder.
         *
         * @return A new NodeUpdateTransactionBody built from the fields set in this builder.
         */
        public NodeUpdateTransactionBody build() {
            // Builds through the constructor without unknown fields; lists and other references
            // are passed as held, so records built twice from one builder share them.
            return new NodeUpdateTransactionBody(nodeId, accountId, description, gossipEndpoint, serviceEndpoint, gossipCaCertificate, grpcCertificateHash, adminKey, declineReward, grpcProxyEndpoint, associatedRegisteredNodeList);
        }

        /**
         * Set the the node id.
         *
         * @param nodeId the value to set for field nodeId
         * @return builder to continue using.
         */
        public Builder nodeId(final long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * Set the the account id.
         *
         * @param accountId the value to set for field accountId
         * @return builder to continue using.
         */
        public Builder accountId(@Nullable final AccountID accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * Set the the description.
         *
         * @param description the value to set for field description
         * @return builder to continue using.
         */
        public Builder description(final String description) {
            this.description = description;
            return this;
        }

        /**
         * Set the the gossip endpoint.
         *
         * @param gossipEndpoint the value to set for field gossipEndpoint, null is stored as an empty list
         * @return builder to continue using.
         */
        public Builder gossipEndpoint(@NonNull final List<ServiceEndpoint> gossipEndpoint) {
            // Despite the NonNull annotation, null is accepted and stored as an empty list.
            this.gossipEndpoint = gossipEndpoint != null ? gossipEndpoint : Collections.emptyList();
            return this;
        }

        /**
         * Set the the service endpoint.
         *
         * @param serviceEndpoint the value to set for field serviceEndpoint, null is stored as an empty list
         * @return builder to continue using.
         */
        public Builder serviceEndpoint(@NonNull final List<ServiceEndpoint> serviceEndpoint) {
            // As with gossipEndpoint, null is accepted and stored as an empty list.
            this.serviceEndpoint = serviceEndpoint != null ? serviceEndpoint : Collections.emptyList();
            return this;
        }

        /**
         * Set the the gossip ca certificate.
         *
         * @param gossipCaCertificate the value to set for field gossipCaCertificate
         * @return builder to continue using.
         */
        public Builder gossipCaCertificate(final Bytes gossipCaCertificate) {
            this.gossipCaCertificate = gossipCaCertificate;
            return this;
        }

        /**
         * Set the the grpc certificate hash.
         *
         * @param grpcCertificateHash the value to set for field grpcCertificateHash
         * @return builder to continue using.
         */
        public Builder grpcCertificateHash(final Bytes grpcCertificateHash) {
            this.grpcCertificateHash = grpcCertificateHash;
            return this;
        }

        /**
         * Set the the admin key.
         *
         * @param adminKey the value to set for field adminKey
         * @return builder to continue using.
         */
        public Builder adminKey(@Nullable final Key adminKey) {
            this.adminKey = adminKey;
            return this;
        }

        /**
         * Set the the decline reward.
         *
         * @param declineReward the value to set for field declineReward
         * @return builder to continue using.
         */
        public Builder declineReward(@Nullable final Boolean declineReward) {
            // Passing null returns the flag to unset, which hashCode() and equals() treat
            // differently from false.
            this.declineReward = declineReward;
            return this;
        }

        /**
         * Set the the grpc proxy endpoint.
         *
         * @param grpcProxyEndpoint the value to set for field grpcProxyEndpoint
         * @return builder to continue using.
         */
        public Builder grpcProxyEndpoint(@Nullable final ServiceEndpoint grpcProxyEndpoint) {
            this.grpcProxyEndpoint = grpcProxyEndpoint;
            return this;
        }

        /**
         * Set the the associated registered node list.
         *
         * @param associatedRegisteredNodeList the value to set for field associatedRegisteredNodeList
         * @return builder to continue using.
         */
        public Builder associatedRegisteredNodeList(@Nullable final AssociatedRegisteredNodeList associatedRegisteredNodeList) {
            this.associatedRegisteredNodeList = associatedRegisteredNodeList;
            return this;
        }
    }
}
