package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.NodeAddressJsonCodec;
import com.evnovia.hapi.node.base.codec.NodeAddressProtoCodec;
import com.evnovia.hapi.node.base.schema.NodeAddressSchema;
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
 * Node Address
 * <p>
 * This describes a node as recorded in the network configuration
 * resource (e.g. the address book file).
 */
public final class NodeAddress {
    /**
     * Codec for fast access
     */
    public static final Codec<NodeAddress> PROTOBUF = new NodeAddressProtoCodec();

    /**
     * Json codec for converting to and from JSON
     */
    public static final JsonCodec<NodeAddress> JSON = new NodeAddressJsonCodec();

    /**
     * A NodeAddress DEFAULT, used to avoid the expense of rebuilding one all the time
     */
    public static final NodeAddress DEFAULT = newBuilder().build();

    /**
     * The IP address of the node, as bytes. Never null; defaults to empty.
     */
    @NonNull
    private final Bytes ipAddress;
    /**
     * The port number of the node.
     */
    private final int portno;
    /**
     * The memo of the node, as bytes. Never null; defaults to empty.
     */
    @NonNull
    private final Bytes memo;
    /**
     * A text representation of the RSA public key used by this node.
     * Never null; defaults to the empty string.
     */
    @NonNull
    private final String rsaPubKey;
    /**
     * The numeric id of the node.
     */
    private final long nodeId;
    /**
     * The account of the node, or null if not set.
     */
    @Nullable
    private final AccountID nodeAccountId;
    /**
     * A hash of the node's certificate. Never null; defaults to empty.
     */
    @NonNull
    private final Bytes nodeCertHash;
    /**
     * A list of service endpoints for this node. Never null; defaults to empty.
     */
    @NonNull
    private final List<ServiceEndpoint> serviceEndpoint;
    /**
     * A description of the node. Never null; defaults to the empty string.
     */
    @NonNull
    private final String description;
    /**
     * The stake of the node.
     */
    private final long stake;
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
     * Create a new NodeAddress from given multi field data
     */
    public NodeAddress(
            final Bytes ipAddress,
            final int portno,
            final Bytes memo,
            final String rsaPubKey,
            final long nodeId,
            final AccountID nodeAccountId,
            final Bytes nodeCertHash,
            final List<ServiceEndpoint> serviceEndpoint,
            final String description,
            final long stake) {
        this(ipAddress, portno, memo, rsaPubKey, nodeId, nodeAccountId, nodeCertHash, serviceEndpoint, description,
                stake, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public NodeAddress(
            final Bytes ipAddress,
            final int portno,
            final Bytes memo,
            final String rsaPubKey,
            final long nodeId,
            final AccountID nodeAccountId,
            final Bytes nodeCertHash,
            final List<ServiceEndpoint> serviceEndpoint,
            final String description,
            final long stake,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Null byte, string and list arguments become Bytes.EMPTY, "" or an empty list, so those
        // fields are never null after construction. Only nodeAccountId keeps null, meaning "not
        // set". The numeric fields take any value, including zero or negative ports and stakes.
        this.ipAddress = ipAddress != null ? ipAddress : Bytes.EMPTY;
        this.portno = portno;
        this.memo = memo != null ? memo : Bytes.EMPTY;
        this.rsaPubKey = rsaPubKey != null ? rsaPubKey : "";
        this.nodeId = nodeId;
        this.nodeAccountId = nodeAccountId;
        this.nodeCertHash = nodeCertHash != null ? nodeCertHash : Bytes.EMPTY;
        // The caller's list is stored as given rather than copied. It must not be changed after
        // construction, because the cached size and hash would then no longer match its contents.
        this.serviceEndpoint = (serviceEndpoint == null) ? Collections.emptyList() : serviceEndpoint;
        this.description = description != null ? description : "";
        this.stake = stake;
    }

    /**
     * <b>(1)</b> The IP address of the node.
     * The value of this field defaults to an empty b-string (0 bytes).
     * @return the value of the field
     */
    public Bytes ipAddress() {
        return ipAddress;
    }

    /**
     * <b>(2)</b> The port number of the node.
     * The value of this field defaults to zero (0).
     * @return the value of the field
     */
    public int portno() {
        return portno;
    }

    /**
     * <b>(3)</b> The memo of the node.
     * The value of this field defaults to an empty b-string (0 bytes).
     * @return the value of the field
     */
    public Bytes memo() {
        return memo;
    }

    /**
     * <b>(4)</b> The RSA public key of the node, as text.
     * The value of this field defaults to the empty string.
     * @return the value of the field
     */
    public String rsaPubKey() {
        return rsaPubKey;
    }

    /**
     * <b>(5)</b> The numeric id of the node.
     * The value of this field defaults to zero (0).
     * @return the value of the field
     */
    public long nodeId() {
        return nodeId;
    }

    /**
     * <b>(6)</b> The account of the node.
     * @return the value of the field, or null if it has not been set
     */
    public AccountID nodeAccountId() {
        return nodeAccountId;
    }

    /**
     * <b>(7)</b> A hash of the node's certificate.
     * The value of this field defaults to an empty b-string (0 bytes).
     * @return the value of the field
     */
    public Bytes nodeCertHash() {
        return nodeCertHash;
    }

    /**
     * Service endpoint definitions of the node.
     * @return the value of the field, an empty list if the field has not been set
     */
    public List<ServiceEndpoint> serviceEndpoint() {
        return serviceEndpoint;
    }

    /**
     * <b>(9)</b> A description of the node.
     * The value of this field defaults to the empty string.
     * @return the value of the field
     */
    public String description() {
        return description;
    }

    /**
     * <b>(10)</b> The stake of the node.
     * The value of this field defaults to zero (0).
     * @return the value of the field
     */
    public long stake() {
        return stake;
    }

    /**
     * Gets the unknown fields from parsing this {@code NodeAddress}.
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
        // The size is computed once and cached with -1 as the marker. The first call walks every
        // service endpoint, so its cost grows with the list, and later calls return the stored
        // value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(NodeAddressSchema.IP_ADDRESS, this.ipAddress, true);
            _size += ProtoWriterTools.sizeOfInteger(NodeAddressSchema.PORTNO, this.portno, true);
            _size += ProtoWriterTools.sizeOfBytes(NodeAddressSchema.MEMO, this.memo, true);
            _size += ProtoWriterTools.sizeOfString(NodeAddressSchema.RSA_PUBKEY, this.rsaPubKey, true);
            _size += ProtoWriterTools.sizeOfLong(NodeAddressSchema.NODE_ID, this.nodeId, true);
            _size += ProtoWriterTools.sizeOfMessage(NodeAddressSchema.NODE_ACCOUNT_ID, this.nodeAccountId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(NodeAddressSchema.NODE_CERT_HASH, this.nodeCertHash, true);
            _size += ProtoWriterTools.sizeOfMessageList(NodeAddressSchema.SERVICE_ENDPOINT, this.serviceEndpoint, ServiceEndpoint.PROTOBUF);
            _size += ProtoWriterTools.sizeOfString(NodeAddressSchema.DESCRIPTION, this.description, true);
            _size += ProtoWriterTools.sizeOfLong(NodeAddressSchema.STAKE, this.stake, true);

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
        // The same lazy caching and default-skipping rules apply as for the other models: fields
        // at their DEFAULT value are skipped, and the check order fixes each field's position in
        // the 31-based sum.
        if ($hashCode == -1) {
            int result = 1; // Non-zero value just in case all fields are default
            if (ipAddress != null && !ipAddress.equals(DEFAULT.ipAddress)) {
                result = (31 * result) + ipAddress.hashCode();
            }
            if (portno != DEFAULT.portno) result = (31 * result) + Integer.hashCode(this.portno);
            if (memo != null && !memo.equals(DEFAULT.memo)) {
                result = (31 * result) + memo.hashCode();
            }
            if (rsaPubKey != null && !rsaPubKey.equals(DEFAULT.rsaPubKey)) {
                result = (31 * result) + rsaPubKey.hashCode();
            }
            if (nodeId != DEFAULT.nodeId) result = (31 * result) + Long.hashCode(this.nodeId);
            if (nodeAccountId != null && !nodeAccountId.equals(DEFAULT.nodeAccountId)) {
                result = (31 * result) + nodeAccountId.hashCode();
            }
            if (nodeCertHash != null && !nodeCertHash.equals(DEFAULT.nodeCertHash)) {
                result = (31 * result) + nodeCertHash.hashCode();
            }
            // Unlike the scalar fields, the endpoint list is always folded in, in list order. An
            // empty list adds nothing. A null element still multiplies by 31, so its position
            // counts: a one-element list holding null turns result 1 into 31.
            List<ServiceEndpoint> serviceEndpointList = this.serviceEndpoint;
            if (serviceEndpointList != null) {
                for (ServiceEndpoint element : serviceEndpointList) {
                    if (element != null) {
                        result = (31 * result) + element.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if (description != null && !description.equals(DEFAULT.description)) {
                result = (31 * result) + description.hashCode();
            }
            if (stake != DEFAULT.stake) result = (31 * result) + Long.hashCode(this.stake);
            // The same 64-bit mixing is used as in the other models, and the cast keeps only the
            // bottom 32 bits.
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
        // Because the constructor normalises nulls, an instance built with a null memo equals one
        // built with Bytes.EMPTY. The endpoint lists are compared with List.equals, so the same
        // endpoints in a different order are not equal.
        if (that == null || getClass() != that.getClass()) return false;
        NodeAddress thatObj = (NodeAddress) that;
        if (this.ipAddress == null && thatObj.ipAddress != null) {
            // Fail! They are not both null
            return false;
        } else if (this.ipAddress != null && !ipAddress.equals(thatObj.ipAddress)) {
            // Fail! They are not both null and not equal
            return false;
        }
        if (this.portno != thatObj.portno) {
            // Fail! Simple field did not match
            return false;
        }
        if (this.memo == null && thatObj.memo != null) {
            // Fail! They are not both null
            return false;
        } else if (this.memo != null && !memo.equals(thatObj.memo)) {
            // Fail! They are not both null and not equal
            return false;
        }
        if (this.rsaPubKey == null && thatObj.rsaPubKey != null) {
            // Fail! They are not both null
            return false;
        } else if (this.rsaPubKey != null && !rsaPubKey.equals(thatObj.rsaPubKey)) {
            // Fail! They are not both null and not equal
            return false;
        }
        if (this.nodeId != thatObj.nodeId) {
            // Fail! Simple field did not match
            return false;
        }
        if (this.nodeAccountId == null && thatObj.nodeAccountId != null) {
            // Fail! They are not both null
            return false;
        } else if (this.nodeAccountId != null && !nodeAccountId.equals(thatObj.nodeAccountId)) {
            // Fail! They are not both null and not equal
            return false;
        }
        if (this.nodeCertHash == null && thatObj.nodeCertHash != null) {
            // Fail! They are not both null
            return false;
        } else if (this.nodeCertHash != null && !nodeCertHash.equals(thatObj.nodeCertHash)) {
            // Fail! They are not both null and not equal
            return false;
        }
        if (this.serviceEndpoint == null && thatObj.serviceEndpoint != null) {
            // Fail! They are not both null
            return false;
        } else if (this.serviceEndpoint != null && !serviceEndpoint.equals(thatObj.serviceEndpoint)) {
            // Fail! They are not both null and not equal
            return false;
        }
        if (this.description == null && thatObj.description != null) {
            // Fail! They are not both null
            return false;
        } else if (this.description != null && !description.equals(thatObj.description)) {
            // Fail! They are not both null and not equal
            return false;
        }
        if (this.stake != thatObj.stake) {
            // Fail! Simple field did not match
            return false;
        }
        return true;
    }

    /**
     * Returns a human-readable string representation of the contents of the object.
     */
    @Override
    public String toString() {
        return "NodeAddress["
            + "ipAddress=" + ipAddress
            + ", portno=" + portno
            + ", memo=" + memo
            + ", rsaPubKey=" + rsaPubKey
            + ", nodeId=" + nodeId
            + ", nodeAccountId=" + nodeAccountId
            + ", nodeCertHash=" + nodeCertHash
            + ", serviceEndpoint=" + serviceEndpoint
            + ", description=" + description
            + ", stake=" + stake
            + ']';
    }

    /**
     * Convenience method to check if the node_account_id had a value.
     * @return if the value was set
     */
    public boolean hasNodeAccountId() {
        return this.nodeAccountId != null;
    }

    /**
     * Convenience method to get the node_account_id, or a default value if not set.
     * @param defaultValue if no value was set, will be returned instead
     * @return the value of the field, or the default value if not set
     */
    public AccountID nodeAccountIdOrElse(@NonNull final AccountID defaultValue) {
        // The default is returned exactly as passed, even if null.
        return hasNodeAccountId() ? this.nodeAccountId : defaultValue;
    }

    /**
     * Convenience method to get the node_account_id.
     * @return the value of the field
     * @throws NullPointerException if the field has not been set
     */
    @NonNull
    public AccountID nodeAccountIdOrThrow() {
        return Objects.requireNonNull(this.nodeAccountId, "Field nodeAccountId is null");
    }

    /**
     * Will apply the AccountID to the consumer of
     * node_account_id if that value is not null.
     *
     * Convenience method to handle field if set.
     *
     * @param ifPresent consumer to handle field if set
     */
    public void ifNodeAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasNodeAccountId()) {
            ifPresent.accept(this.nodeAccountId);
        }
    }

    /**
     * Converts an instance of NodeAddress to a builder, which can then be used to create new object instances.
     * This is useful when you need to modify an existing object.
     * @return A builder with all of the values of this object.
     */
    public Builder copyBuilder() {
        // The same list object is handed to the new builder, and its build() passes it on
        // unchanged. The original, the builder and any rebuilt instance share one list until a
        // setter replaces it.
        return new Builder(ipAddress, portno, memo, rsaPubKey, nodeId, nodeAccountId, nodeCertHash, serviceEndpoint, description, stake);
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
     * <p>This is an inner class for NodeAddress to build instances.
     * It is used to create new instances of the enclosing object.
     */
    public static final class Builder {
        /**
         * <b>(1)</b> The IP address of the node.
         * The value of this field defaults to an empty b-string (0 bytes).
         */
        @NonNull private Bytes ipAddress = Bytes.EMPTY;
        /**
         * <b>(2)</b> The port number of the node.
         * The value of this field defaults to zero (0).
         */
        private int portno = 0;
        /**
         * <b>(3)</b> The memo of the node.
         * The value of this field defaults to an empty b-string (0 bytes).
         */
        @NonNull private Bytes memo = Bytes.EMPTY;
        /**
         * <b>(4)</b> The RSA public key of the node, as text.
         * The value of this field defaults to the empty string.
         */
        @NonNull private String rsaPubKey = "";
        /**
         * <b>(5)</b> The numeric id of the node.
         * The value of this field defaults to zero (0).
         */
        private long nodeId = 0L;
        /**
         * <b>(6)</b> The account of the node.
         */
        @Nullable private AccountID nodeAccountId = null;
        /**
         * <b>(7)</b> A hash of the node's certificate.
         * The value of this field defaults to an empty b-string (0 bytes).
         */
        @NonNull private Bytes nodeCertHash = Bytes.EMPTY;
        /**
         * Service endpoint definitions of the node.
         */
        @NonNull private List<ServiceEndpoint> serviceEndpoint = Collections.emptyList();
        /**
         * <b>(9)</b> A description of the node.
         * The value of this field defaults to the empty string.
         */
        @NonNull private String description = "";
        /**
         * <b>(10)</b> The stake of the node.
         * The value of this field defaults to zero (0).
         */
        private long stake = 0L;
        /**
         * Constructor
         */
        public Builder() {}
        
        /**
         * Constructor that populates all fields in builder
         */
        public Builder(
                final Bytes ipAddress,
                final int portno,
                final Bytes memo,
                final String rsaPubKey,
                final long nodeId,
                final AccountID nodeAccountId,
                final Bytes nodeCertHash,
                final List<ServiceEndpoint> serviceEndpoint,
                final String description,
                final long stake) {
            // This applies the same null replacements as the NodeAddress constructor, so builder
            // fields are never null either, apart from nodeAccountId.
            this.ipAddress = ipAddress != null ? ipAddress : Bytes.EMPTY;
            this.portno = portno;
            this.memo = memo != null ? memo : Bytes.EMPTY;
            this.rsaPubKey = rsaPubKey != null ? rsaPubKey : "";
            this.nodeId = nodeId;
            this.nodeAccountId = nodeAccountId;
            this.nodeCertHash = nodeCertHash != null ? nodeCertHash : Bytes.EMPTY;
            this.serviceEndpoint = (serviceEndpoint == null) ? Collections.emptyList() : serviceEndpoint;
            this.description = description != null ? description : "";
            this.stake = stake;
        }
        
        /**
         * Build a NodeAddress from the fields set in this builder
         */
        public NodeAddress build() {
            // Each call creates a new instance, but the endpoint list and byte values are handed
            // over as the same objects.
            return new NodeAddress(
                this.ipAddress,
                this.portno,
                this.memo,
                this.rsaPubKey,
                this.nodeId,
                this.nodeAccountId,
                this.nodeCertHash,
                this.serviceEndpoint,
                this.description,
                this.stake);
        }
        /**
         * <b>(1)</b> The IP address of the node.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder ipAddress(@NonNull final Bytes value) {
            // Despite the @NonNull annotation, null is accepted and stored as the empty default.
            // The memo, rsaPubKey, nodeCertHash and description setters do the same.
            this.ipAddress = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * <b>(2)</b> The port number of the node.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder portno(final int value) {
            this.portno = value;
            return this;
        }

        /**
         * <b>(3)</b> The memo of the node.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder memo(@NonNull final Bytes value) {
            this.memo = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * <b>(4)</b> The RSA public key of the node, as text.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder rsaPubKey(@NonNull final String value) {
            this.rsaPubKey = value != null ? value : "";
            return this;
        }

        /**
         * <b>(5)</b> The numeric id of the node.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder nodeId(final long value) {
            this.nodeId = value;
            return this;
        }

        /**
         * <b>(6)</b> The account of the node.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder nodeAccountId(@Nullable final AccountID value) {
            this.nodeAccountId = value;
            return this;
        }

        /**
         * <b>(6)</b> The account of the node.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder nodeAccountId(final AccountID.Builder value) {
          // The nested builder is built immediately and only its result is kept. A null builder
          // throws NullPointerException.
          this.nodeAccountId = value.build();
          return this;
        }
        /**
         * <b>(7)</b> A hash of the node's certificate.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder nodeCertHash(@NonNull final Bytes value) {
            this.nodeCertHash = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * Service endpoint definitions of the node.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder serviceEndpoint(@NonNull final List<ServiceEndpoint> value) {
            // The list is kept as given, not copied. A null list becomes an empty one.
            this.serviceEndpoint = value != null ? value : Collections.emptyList();
            return this;
        }

        /**
         * Service endpoint definitions of the node.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder serviceEndpoint(final ServiceEndpoint... value) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null. Calling with no arguments, or with a null array, gives an
            // empty list.
            this.serviceEndpoint = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }

        /**
         * <b>(9)</b> A description of the node.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder description(@NonNull final String value) {
            this.description = value != null ? value : "";
            return this;
        }

        /**
         * <b>(10)</b> The stake of the node.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder stake(final long value) {
            this.stake = value;
            return this;
        }
    }
}
