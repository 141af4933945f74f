package com.evnovia.hapi.node.addressbook;

import com.evnovia.hapi.node.addressbook.codec.NodeCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.addressbook.codec.NodeCreateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.addressbook.schema.NodeCreateTransactionBodySchema;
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
import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>
 * A transaction body is used when creating a new node to the address book.
 */
public final class NodeCreateTransactionBody {
    /** Protobuf codec for reading and writing in PROTOBUF format */
    public static final Codec<NodeCreateTransactionBody> PROTOBUF = new NodeCreateTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<NodeCreateTransactionBody> JSON = new NodeCreateTransactionBodyJsonCodec();

    /** Default instance containing all default values */
    public static final NodeCreateTransactionBody DEFAULT = newBuilder().build();

    /**
     * Only the message fields accountId, adminKey and grpcProxyEndpoint may be null, and null is
     * what marks them unset for the has methods. Strings, lists and bytes are never null after
     * construction.
     */
    @Nullable private final AccountID accountId;
    @NonNull private final String description;
    @NonNull private final List<ServiceEndpoint> gossipEndpoint;
    @NonNull private final List<ServiceEndpoint> serviceEndpoint;
    @NonNull private final Bytes gossipCaCertificate;
    @NonNull private final Bytes grpcCertificateHash;
    @Nullable private final Key adminKey;
    private final boolean declineReward;
    @Nullable private final ServiceEndpoint grpcProxyEndpoint;
    /**
     * The ids of the registered nodes associated with this node.
     */
    private final List<Long> associatedRegisteredNode;

    // Cached values, -1 means not yet computed
    private int $hashCode = -1;
    /**
     * Both caches rely on every field being final; a race only makes two threads compute the same
     * value. Lists are kept as passed in, so a caller must not change a list after construction,
     * or the cached hash and size would no longer match it.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance; null strings, lists and bytes are replaced by their empty defaults.
     */
    public NodeCreateTransactionBody(final AccountID accountId,final String description,final List<ServiceEndpoint> gossipEndpoint,final List<ServiceEndpoint> serviceEndpoint,final Bytes gossipCaCertificate,final Bytes grpcCertificateHash,final Key adminKey,final boolean declineReward,final ServiceEndpoint grpcProxyEndpoint, final List<Long> associatedRegisteredNode) {
        this(accountId, description, gossipEndpoint, serviceEndpoint, gossipCaCertificate, grpcCertificateHash, adminKey, declineReward, grpcProxyEndpoint, associatedRegisteredNode, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public NodeCreateTransactionBody(final AccountID accountId,final String description,final List<ServiceEndpoint> gossipEndpoint,final List<ServiceEndpoint> serviceEndpoint,final Bytes gossipCaCertificate,final Bytes grpcCertificateHash,final Key adminKey,final boolean declineReward,final ServiceEndpoint grpcProxyEndpoint, final List<Long> associatedRegisteredNode, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.accountId = accountId;
        // Nulls become the empty default, so an omitted argument and an explicit empty value give
        // equal objects with equal hashes.
        this.description = description != null ? description : "";
        // The list is stored as given, not copied. A list from the Builder's vararg setter is
        // immutable; any other keeps whatever mutability the caller gave it.
        this.gossipEndpoint = gossipEndpoint == null ? Collections.emptyList() : gossipEndpoint;
        this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : serviceEndpoint;
        this.gossipCaCertificate = gossipCaCertificate != null ? gossipCaCertificate : Bytes.EMPTY;
        this.grpcCertificateHash = grpcCertificateHash != null ? grpcCertificateHash : Bytes.EMPTY;
        this.adminKey = adminKey;
        this.declineReward = declineReward;
        // Message fields keep null so that "not set" stays distinct from a set but empty message.
        this.grpcProxyEndpoint = grpcProxyEndpoint;
        this.associatedRegisteredNode = associatedRegisteredNode == null ? Collections.emptyList() : associatedRegisteredNode;
    }

    public AccountID accountId() {
        return accountId;
    }

    public String description() {
        return description;
    }

    public List<ServiceEndpoint> gossipEndpoint() {
        return gossipEndpoint;
    }

    public List<ServiceEndpoint> serviceEndpoint() {
        return serviceEndpoint;
    }

    public Bytes gossipCaCertificate() {
        return gossipCaCertificate;
    }

    public Bytes grpcCertificateHash() {
        return grpcCertificateHash;
    }

    public Key adminKey() {
        return adminKey;
    }

    public boolean declineReward() {
        return declineReward;
    }

    public ServiceEndpoint grpcProxyEndpoint() {
        return grpcProxyEndpoint;
    }

    /**
     * The ids of the registered nodes associated with this node.
     */
    public List<Long> associatedRegisteredNode() {
        return associatedRegisteredNode;
    }

    /**
     * Gets the unknown fields from parsing this {@code NodeCreateTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Size of this object in protobuf encoding, computed once and cached
     */
    public int protobufSize() {
        // This is computed on the first call only; later calls return the cached sum.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(NodeCreateTransactionBodySchema.ACCOUNT_ID, accountId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfString(NodeCreateTransactionBodySchema.DESCRIPTION, description, true);
            _size += ProtoWriterTools.sizeOfMessageList(NodeCreateTransactionBodySchema.GOSSIP_ENDPOINT, gossipEndpoint, ServiceEndpoint.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(NodeCreateTransactionBodySchema.SERVICE_ENDPOINT, serviceEndpoint, ServiceEndpoint.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(NodeCreateTransactionBodySchema.GOSSIP_CA_CERTIFICATE, gossipCaCertificate, true);
            _size += ProtoWriterTools.sizeOfBytes(NodeCreateTransactionBodySchema.GRPC_CERTIFICATE_HASH, grpcCertificateHash, true);
            _size += ProtoWriterTools.sizeOfMessage(NodeCreateTransactionBodySchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(NodeCreateTransactionBodySchema.DECLINE_REWARD, declineReward, true);
            _size += ProtoWriterTools.sizeOfMessage(NodeCreateTransactionBodySchema.GRPC_PROXY_ENDPOINT, grpcProxyEndpoint, ServiceEndpoint.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLongList(NodeCreateTransactionBodySchema.ASSOCIATED_REGISTERED_NODE, associatedRegisteredNode);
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
     * Hash of the fields that differ from the default, mixed and cached
     */
    @Override
    public int hashCode() {
        // Fields equal to their DEFAULT value add nothing, so an all-default instance hashes from
        // the starting value 1 alone. This stays consistent with equals because equal objects have
        // equal fields.
        if ($hashCode == -1) {
            int result = 1;
            if (accountId != null && !accountId.equals(DEFAULT.accountId)) {
                result = 31 * result + accountId.hashCode();
            }
            if (description != null && !description.equals(DEFAULT.description)) {
                result = 31 * result + description.hashCode();
            }
            // Lists are hashed element by element in order, so reordering endpoints changes the
            // hash, matching the order-sensitive List.equals below. An empty list adds nothing.
            if (gossipEndpoint != null) {
                for (ServiceEndpoint o : gossipEndpoint) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        // A null element still shifts the running value, so [null, x] and [x] hash
                        // differently.
                        result = 31 * result;
                    }
                }
            }
            if (serviceEndpoint != null) {
                for (ServiceEndpoint o : serviceEndpoint) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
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
            // declineReward contributes only when true, since DEFAULT holds false.
            if (declineReward != DEFAULT.declineReward) {
                result = 31 * result + Boolean.hashCode(declineReward);
            }
            if (grpcProxyEndpoint != null && !grpcProxyEndpoint.equals(DEFAULT.grpcProxyEndpoint)) {
                result = 31 * result + grpcProxyEndpoint.hashCode();
            }
            // Widening to long and running these shift-add and shift-xor rounds spreads the
            // 31-based result across all bits before truncating. For result 1, the first step
            // gives 1 + 2^30 = 1073741825.
            result = 31 * result + associatedRegisteredNode.hashCode();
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
            // The cast keeps the low 32 bits of the mixed long.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // The class is final, so this getClass comparison agrees with an instanceof test.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        NodeCreateTransactionBody thatObj = (NodeCreateTransactionBody) that;
        if (accountId == null && thatObj.accountId != null) {
            return false;
        }
        if (accountId != null && !accountId.equals(thatObj.accountId)) {
            return false;
        }
        if (description == null && thatObj.description != null) {
            return false;
        }
        if (description != null && !description.equals(thatObj.description)) {
            return false;
        }
        if (gossipEndpoint == null && thatObj.gossipEndpoint != null) {
            return false;
        }
        // List.equals compares size and elements in order, so the same endpoints in a different
        // order are unequal.
        if (gossipEndpoint != null && !gossipEndpoint.equals(thatObj.gossipEndpoint)) {
            return false;
        }
        if (serviceEndpoint == null && thatObj.serviceEndpoint != null) {
            return false;
        }
        if (serviceEndpoint != null && !serviceEndpoint.equals(thatObj.serviceEndpoint)) {
            return false;
        }
        if (gossipCaCertificate == null && thatObj.gossipCaCertificate != null) {
            return false;
        }
        if (gossipCaCertificate != null && !gossipCaCertificate.equals(thatObj.gossipCaCertificate)) {
            return false;
        }
        if (grpcCertificateHash == null && thatObj.grpcCertificateHash != null) {
            return false;
        }
        if (grpcCertificateHash != null && !grpcCertificateHash.equals(thatObj.grpcCertificateHash)) {
            return false;
        }
        if (adminKey == null && thatObj.adminKey != null) {
            return false;
        }
        if (adminKey != null && !adminKey.equals(thatObj.adminKey)) {
            return false;
        }
        // This primitive field is compared directly, with no null checks.
        if (declineReward != thatObj.declineReward) {
            return false;
        }
        if (grpcProxyEndpoint == null && thatObj.grpcProxyEndpoint != null) {
            return false;
        }
        if (grpcProxyEndpoint != null && !grpcProxyEndpoint.equals(thatObj.grpcProxyEndpoint)) {
            return false;
        }
        if (!associatedRegisteredNode.equals(thatObj.associatedRegisteredNode)) {
            return false;
        }
        return true;
    }

    /**
     * Override toString to pretty print
     */
    @Override
    @NonNull
    public String toString() {
        // Bytes, keys and endpoints are printed through their own toString, certificate bytes
        // included.
        return "NodeCreateTransactionBody["
        + "accountId=" + accountId + ", " 
        + "description=" + description + ", " 
        + "gossipEndpoint=" + gossipEndpoint + ", " 
        + "serviceEndpoint=" + serviceEndpoint + ", " 
        + "gossipCaCertificate=" + gossipCaCertificate + ", " 
        + "grpcCertificateHash=" + grpcCertificateHash + ", " 
        + "adminKey=" + adminKey + ", " 
        + "declineReward=" + declineReward + ", " 
        + "grpcProxyEndpoint=" + grpcProxyEndpoint + ", associatedRegisteredNode=" + associatedRegisteredNode 
        + "]";
    }
    
    /**
     * Return true if this object has a field accountId set
     */
    public boolean hasAccountId() {
        // This is true only when a value was given; the Builder and DEFAULT leave it null.
        return accountId != null;
    }

    /**
     * Returns the value of field accountId if it is set, and otherwise returns defaultValue
     * @param defaultValue A default value to return if the field accountId hasn't been set
     */
    public AccountID accountIdOrElse(@NonNull final AccountID defaultValue) {
        // A set field is returned even if it matches defaultValue; defaultValue is used only when
        // the field is null.
        return hasAccountId() ? accountId : defaultValue;
    }

    /**
     * Returns the value of field accountId. If the field accountId is not set, this will <b>throw</b> a {@link NullPointerException}.
     * @throws NullPointerException if hasAccountId() is false
     */
    @NonNull
    public AccountID accountIdOrThrow() {
        // This fails with a message naming the field instead of returning null.
        return Objects.requireNonNull(accountId,"Field accountId is null");
    }

    /**
     * If the field accountId is present, call the callback with the value.
     */
    public void ifAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountId()) ifPresent.accept(accountId);
    }

    /**
     * Return true if this object has a field adminKey set
     */
    public boolean hasAdminKey() {
        return adminKey != null;
    }

    /**
     * Returns the value of field adminKey if it is set, and otherwise returns defaultValue
     * @param defaultValue A default value to return if the field adminKey hasn't been set
     */
    public Key adminKeyOrElse(@NonNull final Key defaultValue) {
        return hasAdminKey() ? adminKey : defaultValue;
    }

    /**
     * Returns the value of field adminKey. If the field adminKey is not set, this will <b>throw</b> a {@link NullPointerException}.
     * @throws NullPointerException if hasAdminKey() is false
     */
    @NonNull
    public Key adminKeyOrThrow() {
        return Objects.requireNonNull(adminKey,"Field adminKey is null");
    }

    /**
     * If the field adminKey is present, call the callback with the value.
     */
    public void ifAdminKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasAdminKey()) ifPresent.accept(adminKey);
    }

    /**
     * Return true if this object has a field grpcProxyEndpoint set
     */
    public boolean hasGrpcProxyEndpoint() {
        return grpcProxyEndpoint != null;
    }

    /**
     * Returns the value of field grpcProxyEndpoint if it is set, and otherwise returns defaultValue
     * @param defaultValue A default value to return if the field grpcProxyEndpoint hasn't been set
     */
    public ServiceEndpoint grpcProxyEndpointOrElse(@NonNull final ServiceEndpoint defaultValue) {
        return hasGrpcProxyEndpoint() ? grpcProxyEndpoint : defaultValue;
    }

    /**
     * Returns the value of field grpcProxyEndpoint. If the field grpcProxyEndpoint is not set, this will <b>throw</b> a {@link NullPointerException}.
     * @throws NullPointerException if hasGrpcProxyEndpoint() is false
     */
    @NonNull
    public ServiceEndpoint grpcProxyEndpointOrThrow() {
        return Objects.requireNonNull(grpcProxyEndpoint,"Field grpcProxyEndpoint is null");
    }

    /**
     * If the field grpcProxyEndpoint is present, call the callback with the value.
     */
    public void ifGrpcProxyEndpoint(@NonNull final Consumer<ServiceEndpoint> ifPresent) {
        if (hasGrpcProxyEndpoint()) ifPresent.accept(grpcProxyEndpoint);
    }

    /**
     * Return a builder populated with the values of this object
     */
    public Builder copyBuilder() {
        // The builder receives the same list and bytes references. Setting a new list on it leaves
        // this object unchanged, but an in-place change to a shared mutable list would be seen by
        // both.
        return new Builder(
        accountId,
        description,
        gossipEndpoint,
        serviceEndpoint,
        gossipCaCertificate,
        grpcCertificateHash,
        adminKey,
        declineReward,
        grpcProxyEndpoint
        , associatedRegisteredNode);
    }


    /**
     * Return a new empty builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, alternative to using the constructor directly.
     */
    public static final class Builder {
        /**
         * These defaults match what the constructor substitutes for null, so newBuilder().build()
         * equals DEFAULT.
         */
        @Nullable private AccountID accountId = null;
        @NonNull private String description = "";
        @NonNull private List<ServiceEndpoint> gossipEndpoint = Collections.emptyList();
        @NonNull private List<ServiceEndpoint> serviceEndpoint = Collections.emptyList();
        @NonNull private Bytes gossipCaCertificate = Bytes.EMPTY;
        @NonNull private Bytes grpcCertificateHash = Bytes.EMPTY;
        @Nullable private Key adminKey = null;
        private boolean declineReward = false;
        @Nullable private ServiceEndpoint grpcProxyEndpoint = null;
        private List<Long> associatedRegisteredNode = Collections.emptyList();

        /**
         * Constructs an empty Builder
         */
        public Builder() {
        }

        /**
         * Constructs a Builder populated with the given field values
         */
        public Builder(final AccountID accountId,final String description,final List<ServiceEndpoint> gossipEndpoint,final List<ServiceEndpoint> serviceEndpoint,final Bytes gossipCaCertificate,final Bytes grpcCertificateHash,final Key adminKey,final boolean declineReward,final ServiceEndpoint grpcProxyEndpoint, final List<Long> associatedRegisteredNode) {
            // This uses the same null replacement as the outer constructor, so a builder never
            // holds a null string, list or bytes.
            this.accountId = accountId;
            this.description = description != null ? description : "";
            this.gossipEndpoint = gossipEndpoint == null ? Collections.emptyList() : gossipEndpoint;
            this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : serviceEndpoint;
            this.gossipCaCertificate = gossipCaCertificate != null ? gossipCaCertificate : Bytes.EMPTY;
            this.grpcCertificateHash = grpcCertificateHash != null ? grpcCertificateHash : Bytes.EMPTY;
            this.adminKey = adminKey;
            this.declineReward = declineReward;
            this.grpcProxyEndpoint = grpcProxyEndpoint;
            this.associatedRegisteredNode = associatedRegisteredNode;
        }

        /**
         * Create instance of NodeCreateTransactionBody from this Builder.
         */
        public NodeCreateTransactionBody build() {
            return new NodeCreateTransactionBody(accountId, description, gossipEndpoint, serviceEndpoint, gossipCaCertificate, grpcCertificateHash, adminKey, declineReward, grpcProxyEndpoint, associatedRegisteredNode);
        }

        /**
         * Set field accountId
         * @param accountId defines an AccountID
         */
        public Builder accountId(@Nullable final AccountID accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * Set field accountId to the value built by the given builder.
         */
        public Builder accountId(final AccountID.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen here. A
            // null builder throws NullPointerException.
            this.accountId = builder.build();
            return this;
        }

        /**
         * Set field description
         * @param description A description of the node
         */
        public Builder description(@NonNull final String description) {
            // A null argument is accepted despite the annotation and stored as the empty string.
            this.description = description != null ? description : "";
            return this;
        }

        /**
         * Set field gossipEndpoint
         * @param gossipEndpoint The gossip endpoints
         */
        public Builder gossipEndpoint(@NonNull final List<ServiceEndpoint> gossipEndpoint) {
            this.gossipEndpoint = gossipEndpoint != null ? gossipEndpoint : Collections.emptyList();
            return this;
        }

        /**
         * Sets builder field gossipEndpoint to data in a vararg array. Remove previous data in field.
          */
        public Builder gossipEndpoint(final ServiceEndpoint... values) {
            // List.of makes an immutable copy of the array and throws NullPointerException if any
            // element is null. A null array gives an empty list.
            this.gossipEndpoint = (values == null ? Collections.emptyList() : List.of(values));
            return this;
        }

        /**
         * Set field serviceEndpoint
         * @param serviceEndpoint The service endpoints
         */
        public Builder serviceEndpoint(@NonNull final List<ServiceEndpoint> serviceEndpoint) {
            this.serviceEndpoint = serviceEndpoint != null ? serviceEndpoint : Collections.emptyList();
            return this;
        }

        /**
         * Sets builder field serviceEndpoint to data in a vararg array. Remove previous data in field.
          */
        public Builder serviceEndpoint(final ServiceEndpoint... values) {
            // The same rules apply as for the gossipEndpoint vararg setter.
            this.serviceEndpoint = (values == null ? Collections.emptyList() : List.of(values));
            return this;
        }

        /**
         * Set field gossipCaCertificate
         * @param gossipCaCertificate The gossip CA certificate
         */
        public Builder gossipCaCertificate(@NonNull final Bytes gossipCaCertificate) {
            this.gossipCaCertificate = gossipCaCertificate != null ? gossipCaCertificate : Bytes.EMPTY;
            return this;
        }

        /**
         * Set field grpcCertificateHash
         * @param grpcCertificateHash The hash of the gRPC certificate
         */
        public Builder grpcCertificateHash(@NonNull final Bytes grpcCertificateHash) {
            this.grpcCertificateHash = grpcCertificateHash != null ? grpcCertificateHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set field adminKey
         * @param adminKey The admin key of the node
         */
        public Builder adminKey(@Nullable final Key adminKey) {
            // Passing null clears the key, so hasAdminKey is false on the built object.
            this.adminKey = adminKey;
            return this;
        }

        /**
         * Set field adminKey to the value built by the given builder.
         */
        public Builder adminKey(final Key.Builder builder) {
            // The nested builder is built at once; later changes to it are not seen.
            this.adminKey = builder.build();
            return this;
        }

        /**
         * Set field declineReward
         * @param declineReward Whether this node's rewards should be declined
         */
        public Builder declineReward(final boolean declineReward) {
            this.declineReward = declineReward;
            return this;
        }

        /**
         * Set field grpcProxyEndpoint
         * @param grpcProxyEndpoint The gRPC proxy endpoint
         */
        public Builder grpcProxyEndpoint(@Nullable final ServiceEndpoint grpcProxyEndpoint) {
            // Passing null clears the proxy endpoint, so hasGrpcProxyEndpoint is false on the
            // built object.
            this.grpcProxyEndpoint = grpcProxyEndpoint;
            return this;
        }

        /**
         * Set field grpcProxyEndpoint to the value built by the given builder.
         */
        public Builder grpcProxyEndpoint(final ServiceEndpoint.Builder builder) {
            this.grpcProxyEndpoint = builder.build();
            return this;
        }

        /**
         * Set the associatedRegisteredNode field.
         *
         * @param associatedRegisteredNode the value to set
         * @return builder to continue using.
         */
        public Builder associatedRegisteredNode(final List<Long> associatedRegisteredNode) {
            this.associatedRegisteredNode = associatedRegisteredNode;
            return this;
        }
    }
}
