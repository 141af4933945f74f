package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.NodeAddressJsonCodec;
import com.evnovia.hapi.node.base.codec.NodeAddressProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The address and identity details of a network node.
 */
public record NodeAddress(@NonNull Bytes ipAddress,
                          int portno,
                          @NonNull Bytes memo,
                          @NonNull String rsaPubKey,
                          long nodeId,
                          @Nullable AccountID nodeAccountId,
                          @NonNull Bytes nodeCertHash,
                          @Nullable List<ServiceEndpoint> serviceEndpoint,
                          @NonNull String description,
                          long stake
                          ) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<NodeAddress> PROTOBUF = new NodeAddressProtoCodec();

    /**
     * JSON codec for reading and writing as JSON format
     */
    public static final JsonCodec<NodeAddress> JSON = new NodeAddressJsonCodec();

    /**
     * A default instance with all fields set to their default values
     */
    public static final NodeAddress DEFAULT = NodeAddress.newBuilder().build();

    /**
     * Constructor for "record" style class.
     *
     * @param ipAddress The {@link Bytes} representing the value of this record
     * @param portno The {@code int} representing the value of this record
     * @param memo The {@link Bytes} representing the value of this record
     * @param rsaPubKey The {@link String} representing the value of this record
     * @param nodeId The {@code long} representing the value of this record
     * @param nodeAccountId The {@link AccountID} representing the value of this record
     * @param nodeCertHash The {@link Bytes} representing the value of this record
     * @param serviceEndpoint The {@link List} representing the value of this record
     * @param description The {@link String} representing the value of this record
     * @param stake The {@code long} representing the value of this record
     */
    public NodeAddress {
    }

    /**
     * Gets whether the {@code nodeAccountId} field has been set.
     */
    public boolean hasNodeAccountId() {
        // Null means unset. DEFAULT has no account, so nodeAccountIdOrThrow() on it throws.
        return nodeAccountId != null;
    }

    /**
     * Gets the value of the {@code nodeAccountId} field if it is set, otherwise {@code defaultValue}
     * @param defaultValue the value to use when the field is not set
     */
    public @NonNull AccountID nodeAccountIdOrElse (@NonNull AccountID defaultValue) {
        return hasNodeAccountId() ? nodeAccountId : defaultValue;
    }


    /**
     * Gets the value of the {@code nodeAccountId} field, if it has been set.
     * @throws NullPointerException if this field has not been set
     */
    public @NonNull AccountID nodeAccountIdOrThrow() {
        return Objects.requireNonNull(nodeAccountId, "Field nodeAccountId is null");
    }

    /**
     * If the {@code nodeAccountId} field has been set, perform the action given in {@code ifPresent}.
     * @param ifPresent an action to perform on {@code nodeAccountId}
     */
    public void ifNodeAccountId(@NonNull Consumer<AccountID> ifPresent) {
        if (hasNodeAccountId()) {
            ifPresent.accept(nodeAccountId);
        }
    }

    /**
     * Gets whether the {@code serviceEndpoint} field has been set.
     */
    public boolean hasServiceEndpoint() {
        // Set means non-null. The builder defaults to an empty list, so DEFAULT reports true here,
        // while an explicit null reports false.
        return serviceEndpoint != null;
    }

    /**
     * Gets the value of the {@code serviceEndpoint} field if it is set, otherwise {@code defaultValue}
     * @param defaultValue the value to use when the field is not set
     */
    public @NonNull List<ServiceEndpoint> serviceEndpointOrElse (@NonNull List<ServiceEndpoint> defaultValue) {
        // defaultValue is used only for null. An empty stored list is returned as it is.
        return hasServiceEndpoint() ? serviceEndpoint : defaultValue;
    }


    /**
     * Gets the value of the {@code serviceEndpoint} field, if it has been set.
     * @throws NullPointerException if this field has not been set
     */
    public @NonNull List<ServiceEndpoint> serviceEndpointOrThrow() {
        return Objects.requireNonNull(serviceEndpoint, "Field serviceEndpoint is null");
    }

    /**
     * If the {@code serviceEndpoint} field has been set, perform the action given in {@code ifPresent}.
     * @param ifPresent an action to perform on {@code serviceEndpoint}
     */
    public void ifServiceEndpoint(@NonNull Consumer<List<ServiceEndpoint>> ifPresent) {
        if (hasServiceEndpoint()) {
            ifPresent.accept(serviceEndpoint);
        }
    }

    /**
     * Return a builder that is populated with the values from this record
     * @return {@link Builder} containing the values from this record
     */
    public Builder copyBuilder() {
        // The order must match the Builder constructor. Several neighbours share a type:
        // ipAddress, memo and nodeCertHash are Bytes, rsaPubKey and description are String, nodeId
        // and stake are long. A swap among them compiles without complaint.
        return new Builder(ipAddress, portno, memo, rsaPubKey, nodeId, nodeAccountId, nodeCertHash, serviceEndpoint, description, stake);
    }


    /**
     * Return a builder to create a new record
     * @return a new initialized {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * A custom builder for more easily building NodeAddress objects.
     */
    public static final class Builder {
        private @NonNull Bytes ipAddress = Bytes.EMPTY;
        private int portno = 0;
        private @NonNull Bytes memo = Bytes.EMPTY;
        private @NonNull String rsaPubKey = "";
        private long nodeId = 0L;
        private @Nullable AccountID nodeAccountId = null;
        private @NonNull Bytes nodeCertHash = Bytes.EMPTY;
        /**
         * Empty rather than null, so a built NodeAddress reports its endpoints as set unless null
         * is passed explicitly.
         */
        private @Nullable List<ServiceEndpoint> serviceEndpoint = Collections.emptyList();
        private @NonNull String description = "";
        private long stake = 0L;

        /**
         * Create a builder with all fields set to their default values.
         */
        public Builder() {
           
        }
        public Builder(@NonNull Bytes ipAddress,int portno,@NonNull Bytes memo,@NonNull String rsaPubKey,long nodeId,@Nullable AccountID nodeAccountId,@NonNull Bytes nodeCertHash,@Nullable List<ServiceEndpoint> serviceEndpoint,@NonNull String description,long stake) {
           
            this.ipAddress = ipAddress;
            this.portno = portno;
            this.memo = memo;
            this.rsaPubKey = rsaPubKey;
            this.nodeId = nodeId;
            this.nodeAccountId = nodeAccountId;
            this.nodeCertHash = nodeCertHash;
            this.serviceEndpoint = serviceEndpoint;
            this.description = description;
            this.stake = stake;
        }
        /**
         * Build a record from the field set on this builder.
         */
        public @NonNull NodeAddress build() {
            // Same order rule as copyBuilder(). The arguments follow the record's component order.
            return new NodeAddress(this.ipAddress, this.portno, this.memo, this.rsaPubKey, this.nodeId, this.nodeAccountId, this.nodeCertHash, this.serviceEndpoint, this.description, this.stake);
        }


        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder ipAddress(@NonNull Bytes value) {
            ipAddress = value;
            return this;
        }

        /**
         * Fluent style setter for the portno field
         * @param value field to set
         * @return builder to continue building with
         */
        public @NonNull Builder portno(int value) {
            // Any int, negative included, is stored as given.
            portno = value;
            return this;
        }

        /**
         * Fluent style setter for the memo field
         * @param value field to set
         * @return builder to continue building with
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder memo(@NonNull Bytes value) {
            memo = value;
            return this;
        }

        /**
         * Fluent style setter for the rsaPubKey field
         * @param value field to set
         * @return builder to continue building with
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder rsaPubKey(@NonNull String value) {
            rsaPubKey = value;
            return this;
        }

        /**
         * Fluent style setter for the nodeId field
         * @param value field to set
         * @return builder to continue building with
         */
        public @NonNull Builder nodeId(long value) {
            nodeId = value;
            return this;
        }

        /**
         * Fluent style setter for the nodeAccountId field
         * @param value field to set
         * @return builder to continue building with
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder nodeAccountId(@Nullable AccountID value) {
            nodeAccountId = value;
            return this;
        }

        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder nodeAccountId(@NonNull AccountID.Builder builder) {
            // The nested builder is built now, so later changes to it do not reach this record.
            nodeAccountId = builder.build();
            return this;
        }

        /**
         * Fluent style setter for the nodeCertHash field
         * @param value field to set
         * @return builder to continue building with
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder nodeCertHash(@NonNull Bytes value) {
            nodeCertHash = value;
            return this;
        }

        /**
         * Fluent style setter for the serviceEndpoint field
         * @param value field to set
         * @return builder to continue building with
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder serviceEndpoint(@Nullable List<ServiceEndpoint> value) {
            serviceEndpoint = value;
            return this;
        }

        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder serviceEndpoint(ServiceEndpoint... serviceEndpoint) {
            // List.of gives an unmodifiable list and throws NullPointerException on a null
            // element. No arguments yields an empty list, which still counts as set.
            this.serviceEndpoint = List.of(serviceEndpoint);
            return this;
        }

        /**
         * Fluent style setter for the description field
         * @param value field to set
         * @return builder to continue building with
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder description(@NonNull String value) {
            description = value;
            return this;
        }

        /**
         * Fluent style setter for the stake field
         * @param value field to set
         * @return builder to continue building with
         */
        public @NonNull Builder stake(long value) {
            // Stored as given, with no sign or range check.
            stake = value;
            return this;
        }
    }
}
