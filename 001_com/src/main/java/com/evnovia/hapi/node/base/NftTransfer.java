package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.NftTransferJsonCodec;
import com.evnovia.hapi.node.base.codec.NftTransferProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * The transfer of an NFT from one account to another.
 */
public record NftTransfer(@Nullable AccountID senderAccountID, @Nullable AccountID receiverAccountID,
                          long serialNumber, boolean isApproval) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<NftTransfer> PROTOBUF = new NftTransferProtoCodec();

    /**
     * JSON codec for reading and writing as JSON format
     */
    public static final JsonCodec<NftTransfer> JSON = new NftTransferJsonCodec();

    /**
     * A default instance with all fields set to their default values
     */
    public static final NftTransfer DEFAULT = NftTransfer.newBuilder().build();

    /**
     * Constructor for "record" style class.
     *
     * @param senderAccountID The {@link AccountID} representing the value of this record
     * @param receiverAccountID The {@link AccountID} representing the value of this record
     * @param serialNumber The {@code long} representing the value of this record
     * @param isApproval The {@code boolean} representing the value of this record
     */
    public NftTransfer {
    }

    /**
     * Gets whether the {@code senderAccountID} field has been set.
     */
    public boolean hasSenderAccountID() {
        // Unset means null. The builder starts both accounts at null, so DEFAULT has neither
        // account set and the OrThrow accessors throw on it.
        return senderAccountID != null;
    }

    /**
     * Gets the value of the {@code senderAccountID} field if it is set, otherwise {@code defaultValue}
     * @param defaultValue the value to use when the field is not set
     */
    public @NonNull AccountID senderAccountIDOrElse (@NonNull AccountID defaultValue) {
        return hasSenderAccountID() ? senderAccountID : defaultValue;
    }


    /**
     * Gets the value of the {@code senderAccountID} field, if it has been set.
     * @throws NullPointerException if this field has not been set
     */
    public @NonNull AccountID senderAccountIDOrThrow() {
        return Objects.requireNonNull(senderAccountID, "Field senderAccountID is null");
    }

    /**
     * If the {@code senderAccountID} field has been set, perform the action given in {@code ifPresent}.
     * @param ifPresent an action to perform on {@code senderAccountID}
     */
    public void ifSenderAccountID(@NonNull Consumer<AccountID> ifPresent) {
        if (hasSenderAccountID()) {
            ifPresent.accept(senderAccountID);
        }
    }

    /**
     * Gets whether the {@code receiverAccountID} field has been set.
     */
    public boolean hasReceiverAccountID() {
        return receiverAccountID != null;
    }

    /**
     * Gets the value of the {@code receiverAccountID} field if it is set, otherwise {@code defaultValue}
     * @param defaultValue the value to use when the field is not set
     */
    public @NonNull AccountID receiverAccountIDOrElse (@NonNull AccountID defaultValue) {
        return hasReceiverAccountID() ? receiverAccountID : defaultValue;
    }


    /**
     * Gets the value of the {@code receiverAccountID} field, if it has been set.
     * @throws NullPointerException if this field has not been set
     */
    public @NonNull AccountID receiverAccountIDOrThrow() {
        return Objects.requireNonNull(receiverAccountID, "Field receiverAccountID is null");
    }

    /**
     * If the {@code receiverAccountID} field has been set, perform the action given in {@code ifPresent}.
     * @param ifPresent an action to perform on {@code receiverAccountID}
     */
    public void ifReceiverAccountID(@NonNull Consumer<AccountID> ifPresent) {
        if (hasReceiverAccountID()) {
            ifPresent.accept(receiverAccountID);
        }
    }

    /**
     * Return a builder that is populated with the values from this record
     * @return {@link Builder} containing the values from this record
     */
    public Builder copyBuilder() {
        // Arguments must follow the Builder constructor's order. Sender and receiver share the
        // AccountID type, so swapping them still compiles and silently reverses the transfer.
        return new Builder(senderAccountID, receiverAccountID, serialNumber, isApproval);
    }


    /**
     * Return a builder to create a new record
     * @return a new initialized {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * A custom builder for more easily building NftTransfer objects.
     */
    public static final class Builder {
        /**
         * Both accounts start at null, so the has methods return false until a setter runs.
         * serialNumber 0 and isApproval false are also what DEFAULT carries.
         */
        private @Nullable AccountID senderAccountID = null;
        private @Nullable AccountID receiverAccountID = null;
        private long serialNumber = 0L;
        private boolean isApproval = false;

        /**
         * Create a builder with all fields set to their default values.
         */
        public Builder() {
           
        }
        public Builder(@Nullable AccountID senderAccountID,@Nullable AccountID receiverAccountID,long serialNumber,boolean isApproval) {
           
            this.senderAccountID = senderAccountID;
            this.receiverAccountID = receiverAccountID;
            this.serialNumber = serialNumber;
            this.isApproval = isApproval;
        }
        /**
         * Build a record from the field set on this builder.
         */
        public @NonNull NftTransfer build() {
            // Same order rule as copyBuilder(). The compiler cannot tell the two AccountID
            // arguments apart.
            return new NftTransfer(this.senderAccountID, this.receiverAccountID, this.serialNumber, this.isApproval);
        }


        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder senderAccountID(@Nullable AccountID value) {
            senderAccountID = value;
            return this;
        }

        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder senderAccountID(@NonNull AccountID.Builder builder) {
            // The nested builder is built now, so later changes to it are not seen.
            senderAccountID = builder.build();
            return this;
        }

        /**
         * Fluent style setter for the receiverAccountID field
         * @param value field to set
         * @return builder to continue building with
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder receiverAccountID(@Nullable AccountID value) {
            receiverAccountID = value;
            return this;
        }

        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder receiverAccountID(@NonNull AccountID.Builder builder) {
            // Built immediately, like the sender variant; later changes to the passed builder are
            // not seen.
            receiverAccountID = builder.build();
            return this;
        }

        /**
         * Fluent style setter for the serialNumber field
         * @param value field to set
         * @return builder to continue building with
         */
        public @NonNull Builder serialNumber(long value) {
            // No range check is made. Zero (the default) and negative values are stored as given.
            serialNumber = value;
            return this;
        }

        /**
         * Fluent style setter for the isApproval field
         * @param value field to set
         * @return builder to continue building with
         */
        public @NonNull Builder isApproval(boolean value) {
            isApproval = value;
            return this;
        }
    }
}
