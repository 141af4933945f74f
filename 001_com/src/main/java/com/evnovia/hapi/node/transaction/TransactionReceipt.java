package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.codec.TransactionReceiptJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionReceiptProtoCodec;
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
 * <p>This is the receipt for a single transaction.</p>
 */
public record TransactionReceipt(
        /**
         * <p>The consensus status of the transaction.</p>
         */
        ResponseCodeEnum status,
        /**
         * <p>The Account ID, if assigned.</p>
         */
        @Nullable AccountID accountID,
        /**
         * <p>The File ID, if assigned.</p>
         */
        @Nullable FileID fileID,
        /**
         * <p>The Contract ID, if assigned.</p>
         */
        @Nullable ContractID contractID,
        /**
         * <p>The exchangeRate set.</p>
         */
        @Nullable ExchangeRateSet exchangeRate,
        /**
         * <p>The new topic identifier.</p>
         */
        @Nullable TopicID topicID,
        /**
         * <p>The sequence number for a message sent through consensus.</p>
         */
        long topicSequenceNumber,
        /**
         * <p>The running hash of the messages to the topic.</p>
         */
        Bytes topicRunningHash,
        /**
         * <p>The version of the digest used to update the running hash.</p>
         */
        long topicRunningHashVersion,
        /**
         * <p>The token identifier.</p>
         */
        @Nullable TokenID tokenID,
        /**
         * <p>The new total supply.</p>
         */
        long newTotalSupply,
        /**
         * <p>The schedule identifier.</p>
         */
        @Nullable ScheduleID scheduleID,
        /**
         * <p>The scheduled transaction identifier.</p>
         */
        @Nullable TransactionID scheduledTransactionID,
        /**
         * <p>The 64 bit serial numbers of any NFTs created.</p>
         */
        List<Long> serialNumbers) {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<TransactionReceipt> PROTOBUF =
            new TransactionReceiptProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<TransactionReceipt> JSON =
            new TransactionReceiptJsonCodec();

    /**
     * Default instance of TransactionReceipt.
     */
    public static final TransactionReceipt DEFAULT =
            newBuilder().build();

    /**
     * Convenience method to check if the {@code accountID} field is present.
     */
    public boolean hasAccountID() {
        // Presence means non-null; DEFAULT has no account ID.
        return accountID != null;
    }

    /**
     * Gets the {@code accountID} field, or a default value if it is not present.
     * 
     * @param defaultValue a value to return if the field is not present
     * @return the present value or the provided default
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        // The default is returned without a null check, so a null default yields null when the
        // field is absent.
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Gets the {@code accountID} field, or throws an exception if it is not present.
     * 
     * @return the present value
     * @throws NullPointerException if the field is not present
     */
    public @NonNull AccountID accountIDOrThrow() {
        // Throws NullPointerException with this message when the account ID is absent.
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * Executes logic using the {@code accountID} field, iff it is set.
     * <p>
     * If the field is not set, this method will not execute the provided
     * {@code ifPresent} consumer.
     * Conversely, if the field is set, the provided {@code ifPresent} {@link Consumer}
     * will be called exactly once.
     * 
     * @param ifPresent a {@code Consumer} to run with any present value.
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        // A null consumer is only dereferenced when the field is set.
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
     * Convenience method to check if the {@code fileID} field is present.
     */
    public boolean hasFileID() {
        return fileID != null;
    }

    /**
     * Gets the {@code fileID} field, or a default value if it is not present.
     * 
     * @param defaultValue a value to return if the field is not present
     * @return the present value or the provided default
     */
    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        return hasFileID() ? fileID : defaultValue;
    }

    /**
     * Gets the {@code fileID} field, or throws an exception if it is not present.
     * 
     * @return the present value
     * @throws NullPointerException if the field is not present
     */
    public @NonNull FileID fileIDOrThrow() {
        return Objects.requireNonNull(fileID, "Field fileID is null");
    }

    /**
     * Executes logic using the {@code fileID} field, iff it is set.
     * <p>
     * If the field is not set, this method will not execute the provided
     * {@code ifPresent} consumer.
     * Conversely, if the field is set, the provided {@code ifPresent} {@link Consumer}
     * will be called exactly once.
     * 
     * @param ifPresent a {@code Consumer} to run with any present value.
     */
    public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
        if (hasFileID()) {
            ifPresent.accept(fileID);
        }
    }

    /**
     * Convenience method to check if the {@code contractID} field is present.
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * Gets the {@code contractID} field, or a default value if it is not present.
     * 
     * @param defaultValue a value to return if the field is not present
     * @return the present value or the provided default
     */
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * Gets the {@code contractID} field, or throws an exception if it is not present.
     * 
     * @return the present value
     * @throws NullPointerException if the field is not present
     */
    public @NonNull ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * Executes logic using the {@code contractID} field, iff it is set.
     * <p>
     * If the field is not set, this method will not execute the provided
     * {@code ifPresent} consumer.
     * Conversely, if the field is set, the provided {@code ifPresent} {@link Consumer}
     * will be called exactly once.
     * 
     * @param ifPresent a {@code Consumer} to run with any present value.
     */
    public void ifContractID(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(contractID);
        }
    }

    /**
     * Convenience method to check if the {@code exchangeRate} field is present.
     */
    public boolean hasExchangeRate() {
        // Presence means non-null; DEFAULT has no exchange rate set.
        return exchangeRate != null;
    }

    /**
     * Gets the {@code exchangeRate} field, or a default value if it is not present.
     * 
     * @param defaultValue a value to return if the field is not present
     * @return the present value or the provided default
     */
    public ExchangeRateSet exchangeRateOrElse(@NonNull final ExchangeRateSet defaultValue) {
        // The default is returned unchecked, so a null default yields null when absent.
        return hasExchangeRate() ? exchangeRate : defaultValue;
    }

    /**
     * Gets the {@code exchangeRate} field, or throws an exception if it is not present.
     * 
     * @return the present value
     * @throws NullPointerException if the field is not present
     */
    public @NonNull ExchangeRateSet exchangeRateOrThrow() {
        return Objects.requireNonNull(exchangeRate, "Field exchangeRate is null");
    }

    /**
     * Executes logic using the {@code exchangeRate} field, iff it is set.
     * <p>
     * If the field is not set, this method will not execute the provided
     * {@code ifPresent} consumer.
     * Conversely, if the field is set, the provided {@code ifPresent} {@link Consumer}
     * will be called exactly once.
     * 
     * @param ifPresent a {@code Consumer} to run with any present value.
     */
    public void ifExchangeRate(@NonNull final Consumer<ExchangeRateSet> ifPresent) {
        if (hasExchangeRate()) {
            ifPresent.accept(exchangeRate);
        }
    }

    /**
     * Convenience method to check if the {@code topicID} field is present.
     */
    public boolean hasTopicID() {
        return topicID != null;
    }

    /**
     * Gets the {@code topicID} field, or a default value if it is not present.
     * 
     * @param defaultValue a value to return if the field is not present
     * @return the present value or the provided default
     */
    public TopicID topicIDOrElse(@NonNull final TopicID defaultValue) {
        return hasTopicID() ? topicID : defaultValue;
    }

    /**
     * Gets the {@code topicID} field, or throws an exception if it is not present.
     * 
     * @return the present value
     * @throws NullPointerException if the field is not present
     */
    public @NonNull TopicID topicIDOrThrow() {
        return Objects.requireNonNull(topicID, "Field topicID is null");
    }

    /**
     * Executes logic using the {@code topicID} field, iff it is set.
     * <p>
     * If the field is not set, this method will not execute the provided
     * {@code ifPresent} consumer.
     * Conversely, if the field is set, the provided {@code ifPresent} {@link Consumer}
     * will be called exactly once.
     * 
     * @param ifPresent a {@code Consumer} to run with any present value.
     */
    public void ifTopicID(@NonNull final Consumer<TopicID> ifPresent) {
        if (hasTopicID()) {
            ifPresent.accept(topicID);
        }
    }

    /**
     * Convenience method to check if the {@code tokenID} field is present.
     */
    public boolean hasTokenID() {
        return tokenID != null;
    }

    /**
     * Gets the {@code tokenID} field, or a default value if it is not present.
     * 
     * @param defaultValue a value to return if the field is not present
     * @return the present value or the provided default
     */
    public TokenID tokenIDOrElse(@NonNull final TokenID defaultValue) {
        return hasTokenID() ? tokenID : defaultValue;
    }

    /**
     * Gets the {@code tokenID} field, or throws an exception if it is not present.
     * 
     * @return the present value
     * @throws NullPointerException if the field is not present
     */
    public @NonNull TokenID tokenIDOrThrow() {
        return Objects.requireNonNull(tokenID, "Field tokenID is null");
    }

    /**
     * Executes logic using the {@code tokenID} field, iff it is set.
     * <p>
     * If the field is not set, this method will not execute the provided
     * {@code ifPresent} consumer.
     * Conversely, if the field is set, the provided {@code ifPresent} {@link Consumer}
     * will be called exactly once.
     * 
     * @param ifPresent a {@code Consumer} to run with any present value.
     */
    public void ifTokenID(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasTokenID()) {
            ifPresent.accept(tokenID);
        }
    }

    /**
     * Convenience method to check if the {@code scheduleID} field is present.
     */
    public boolean hasScheduleID() {
        return scheduleID != null;
    }

    /**
     * Gets the {@code scheduleID} field, or a default value if it is not present.
     * 
     * @param defaultValue a value to return if the field is not present
     * @return the present value or the provided default
     */
    public ScheduleID scheduleIDOrElse(@NonNull final ScheduleID defaultValue) {
        return hasScheduleID() ? scheduleID : defaultValue;
    }

    /**
     * Gets the {@code scheduleID} field, or throws an exception if it is not present.
     * 
     * @return the present value
     * @throws NullPointerException if the field is not present
     */
    public @NonNull ScheduleID scheduleIDOrThrow() {
        return Objects.requireNonNull(scheduleID, "Field scheduleID is null");
    }

    /**
     * Executes logic using the {@code scheduleID} field, iff it is set.
     * <p>
     * If the field is not set, this method will not execute the provided
     * {@code ifPresent} consumer.
     * Conversely, if the field is set, the provided {@code ifPresent} {@link Consumer}
     * will be called exactly once.
     * 
     * @param ifPresent a {@code Consumer} to run with any present value.
     */
    public void ifScheduleID(@NonNull final Consumer<ScheduleID> ifPresent) {
        if (hasScheduleID()) {
            ifPresent.accept(scheduleID);
        }
    }

    /**
     * Convenience method to check if the {@code scheduledTransactionID} field is present.
     */
    public boolean hasScheduledTransactionID() {
        // Presence means non-null; the builder default leaves it absent.
        return scheduledTransactionID != null;
    }

    /**
     * Gets the {@code scheduledTransactionID} field, or a default value if it is not present.
     * 
     * @param defaultValue a value to return if the field is not present
     * @return the present value or the provided default
     */
    public TransactionID scheduledTransactionIDOrElse(
            @NonNull final TransactionID defaultValue) {
        // The default is returned unchecked, so a null default yields null when absent.
        return hasScheduledTransactionID() ? scheduledTransactionID : defaultValue;
    }

    /**
     * Gets the {@code scheduledTransactionID} field, or throws an exception if it is not present.
     * 
     * @return the present value
     * @throws NullPointerException if the field is not present
     */
    public @NonNull TransactionID scheduledTransactionIDOrThrow() {
        return Objects.requireNonNull(
                scheduledTransactionID,
                "Field scheduledTransactionID is null");
    }

    /**
     * Executes logic using the {@code scheduledTransactionID} field, iff it is set.
     * <p>
     * If the field is not set, this method will not execute the provided
     * {@code ifPresent} consumer.
     * Conversely, if the field is set, the provided {@code ifPresent} {@link Consumer}
     * will be called exactly once.
     * 
     * @param ifPresent a {@code Consumer} to run with any present value.
     */
    public void ifScheduledTransactionID(
            @NonNull final Consumer<TransactionID> ifPresent) {
        // The consumer runs at most once, and only when the ID is non-null.
        if (hasScheduledTransactionID()) {
            ifPresent.accept(scheduledTransactionID);
        }
    }

    /**
     * Create a {@link TransactionReceipt.Builder} pre-initialized
     * with the values of this {@link TransactionReceipt}.
     * 
     * @return a builder pre-initialized with the values of this instance
     */
    public Builder copyBuilder() {
        // The new builder shares this receipt's references, including the serialNumbers list and
        // the topicRunningHash object, so the copy does not detach them.
        return new Builder(
                status,
                accountID,
                fileID,
                contractID,
                exchangeRate,
                topicID,
                topicSequenceNumber,
                topicRunningHash,
                topicRunningHashVersion,
                tokenID,
                newTotalSupply,
                scheduleID,
                scheduledTransactionID,
                serialNumbers
        );
    }

    /**
     * Create a new {@link TransactionReceipt.Builder}
     * @return a new {@link TransactionReceipt.Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Getter for the field {@link TransactionReceipt#accountID}
     */
    public @Nullable AccountID accountID() {
        // Returns the component unchanged, as the implicit accessor would, marked nullable.
        // status, topicRunningHash, serialNumbers and the long fields keep their implicit
        // accessors.
        return accountID;
    }

    /**
     * Getter for the field {@link TransactionReceipt#fileID}
     */
    public @Nullable FileID fileID() {
        return fileID;
    }

    /**
     * Getter for the field {@link TransactionReceipt#contractID}
     */
    public @Nullable ContractID contractID() {
        return contractID;
    }

    /**
     * Getter for the field {@link TransactionReceipt#exchangeRate}
     */
    public @Nullable ExchangeRateSet exchangeRate() {
        return exchangeRate;
    }

    /**
     * Getter for the field {@link TransactionReceipt#topicID}
     */
    public @Nullable TopicID topicID() {
        return topicID;
    }

    /**
     * Getter for the field {@link TransactionReceipt#tokenID}
     */
    public @Nullable TokenID tokenID() {
        return tokenID;
    }

    /**
     * Getter for the field {@link TransactionReceipt#scheduleID}
     */
    public @Nullable ScheduleID scheduleID() {
        return scheduleID;
    }

    /**
     * Getter for the field {@link TransactionReceipt#scheduledTransactionID}
     */
    public @Nullable TransactionID scheduledTransactionID() {
        return scheduledTransactionID;
    }

    /**
     * Builder class for a {@link TransactionReceipt}.
     */
    public static final class Builder {
        /**
         * The default status is the first declared ResponseCodeEnum constant, whatever that is.
         * Reordering that enum changes the status of DEFAULT and of every receipt built without
         * calling status().
         */
        private ResponseCodeEnum status = ResponseCodeEnum.values()[0];
        /**
         * The object-typed ID and rate fields start as null, so they read as absent on DEFAULT and
         * on any receipt that never sets them.
         */
        private AccountID accountID = null;
        private FileID fileID = null;
        private ContractID contractID = null;
        private ExchangeRateSet exchangeRate = null;
        private TopicID topicID = null;
        /**
         * The three long fields default to 0 and have no presence check, so a receipt where they
         * were never set cannot be told apart from one where they were set to 0.
         */
        private long topicSequenceNumber = 0L;
        /**
         * The running hash starts as Bytes.EMPTY rather than null and has no presence check, so an
         * unset hash and one explicitly set to empty bytes look the same.
         */
        private Bytes topicRunningHash = Bytes.EMPTY;
        private long topicRunningHashVersion = 0L;
        private TokenID tokenID = null;
        private long newTotalSupply = 0L;
        private ScheduleID scheduleID = null;
        private TransactionID scheduledTransactionID = null;
        /**
         * serialNumbers starts as an empty list and has no has/OrElse/OrThrow helpers. A receipt
         * built after passing null to the setter carries a null list that callers must check for
         * themselves.
         */
        private List<Long> serialNumbers = Collections.emptyList();

        /**
         * Create a new Builder.
         */
        public Builder() {
        }

        /**
         * Create a new Builder pre-initialized with the values of a {@link TransactionReceipt}.
         */
        public Builder(
                final ResponseCodeEnum status,
                final AccountID accountID,
                final FileID fileID,
                final ContractID contractID,
                final ExchangeRateSet exchangeRate,
                final TopicID topicID,
                final long topicSequenceNumber,
                final Bytes topicRunningHash,
                final long topicRunningHashVersion,
                final TokenID tokenID,
                final long newTotalSupply,
                final ScheduleID scheduleID,
                final TransactionID scheduledTransactionID,
                final List<Long> serialNumbers) {
            // Every argument, including nulls and the serialNumbers list, is stored as given.
            // copyBuilder() relies on this to reproduce a receipt field for field.
            this.status = status;
            this.accountID = accountID;
            this.fileID = fileID;
            this.contractID = contractID;
            this.exchangeRate = exchangeRate;
            this.topicID = topicID;
            this.topicSequenceNumber = topicSequenceNumber;
            this.topicRunningHash = topicRunningHash;
            this.topicRunningHashVersion = topicRunningHashVersion;
            this.tokenID = tokenID;
            this.newTotalSupply = newTotalSupply;
            this.scheduleID = scheduleID;
            this.scheduledTransactionID = scheduledTransactionID;
            this.serialNumbers = serialNumbers;
        }

        /**
         * Build a {@link TransactionReceipt} from the values stored in this builder instance.
         */
        public TransactionReceipt build() {
            // Fields are passed unchecked, and nothing here relates them. Any combination of IDs
            // may be set at once, and build() may be called repeatedly, sharing the same
            // references.
            return new TransactionReceipt(
                    status,
                    accountID,
                    fileID,
                    contractID,
                    exchangeRate,
                    topicID,
                    topicSequenceNumber,
                    topicRunningHash,
                    topicRunningHashVersion,
                    tokenID,
                    newTotalSupply,
                    scheduleID,
                    scheduledTransactionID,
                    serialNumbers
            );
        }

        /**
         * Set the value for the {@code status} field in this builder.
         * 
         * @param status a value for the {@code status} field
         * @return this {@code Builder} object
         */
        public Builder status(final ResponseCodeEnum status) {
            // No null check: status is not marked nullable, yet null passes through to the record,
            // and no presence helper exists to detect it.
            this.status = status;
            return this;
        }

        /**
         * Set the value for the {@code accountID} field in this builder.
         * 
         * @param accountID a value for the {@code accountID} field
         * @return this {@code Builder} object
         */
        public Builder accountID(final AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        /**
         * Set the value for the {@code accountID} field from a builder,
         * <strong>this will build the value immediately</strong> and store the
         * result for future builds
         * 
         * @param accountID a value for the {@code accountID} field
         * @return this {@code Builder} object
         */
        public Builder accountID(final AccountID.Builder accountID) {
            // The nested builder is built now, so later edits to it are not seen; a null argument
            // throws NullPointerException, unlike the plain setter, which stores null.
            this.accountID = accountID.build();
            return this;
        }

        /**
         * Set the value for the {@code fileID} field in this builder.
         * 
         * @param fileID a value for the {@code fileID} field
         * @return this {@code Builder} object
         */
        public Builder fileID(final FileID fileID) {
            this.fileID = fileID;
            return this;
        }

        /**
         * Set the value for the {@code fileID} field from a builder,
         * <strong>this will build the value immediately</strong> and store the
         * result for future builds
         * 
         * @param fileID a value for the {@code fileID} field
         * @return this {@code Builder} object
         */
        public Builder fileID(final FileID.Builder fileID) {
            // Built immediately; null throws here instead of clearing the field.
            this.fileID = fileID.build();
            return this;
        }

        /**
         * Set the value for the {@code contractID} field in this builder.
         * 
         * @param contractID a value for the {@code contractID} field
         * @return this {@code Builder} object
         */
        public Builder contractID(final ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * Set the value for the {@code contractID} field from a builder,
         * <strong>this will build the value immediately</strong> and store the
         * result for future builds
         * 
         * @param contractID a value for the {@code contractID} field
         * @return this {@code Builder} object
         */
        public Builder contractID(final ContractID.Builder contractID) {
            // Built immediately; null throws here instead of clearing the field.
            this.contractID = contractID.build();
            return this;
        }

        /**
         * Set the value for the {@code exchangeRate} field in this builder.
         * 
         * @param exchangeRate a value for the {@code exchangeRate} field
         * @return this {@code Builder} object
         */
        public Builder exchangeRate(final ExchangeRateSet exchangeRate) {
            this.exchangeRate = exchangeRate;
            return this;
        }

        /**
         * Set the value for the {@code exchangeRate} field from a builder,
         * <strong>this will build the value immediately</strong> and store the
         * result for future builds
         * 
         * @param exchangeRate a value for the {@code exchangeRate} field
         * @return this {@code Builder} object
         */
        public Builder exchangeRate(final ExchangeRateSet.Builder exchangeRate) {
            // Built immediately; later edits to the passed builder do not affect this receipt.
            this.exchangeRate = exchangeRate.build();
            return this;
        }

        /**
         * Set the value for the {@code topicID} field in this builder.
         * 
         * @param topicID a value for the {@code topicID} field
         * @return this {@code Builder} object
         */
        public Builder topicID(final TopicID topicID) {
            this.topicID = topicID;
            return this;
        }

        /**
         * Set the value for the {@code topicID} field from a builder,
         * <strong>this will build the value immediately</strong> and store the
         * result for future builds
         * 
         * @param topicID a value for the {@code topicID} field
         * @return this {@code Builder} object
         */
        public Builder topicID(final TopicID.Builder topicID) {
            // Built immediately; null throws here instead of clearing the field.
            this.topicID = topicID.build();
            return this;
        }

        /**
         * Set the value for the {@code topicSequenceNumber} field in this builder.
         * 
         * @param topicSequenceNumber a value for the {@code topicSequenceNumber} field
         * @return this {@code Builder} object
         */
        public Builder topicSequenceNumber(final long topicSequenceNumber) {
            this.topicSequenceNumber = topicSequenceNumber;
            return this;
        }

        /**
         * Set the value for the {@code topicRunningHash} field in this builder.
         * 
         * @param topicRunningHash a value for the {@code topicRunningHash} field
         * @return this {@code Builder} object
         */
        public Builder topicRunningHash(final Bytes topicRunningHash) {
            // Stored as given; null is accepted here even though the default is Bytes.EMPTY and no
            // presence check exists for this field.
            this.topicRunningHash = topicRunningHash;
            return this;
        }

        /**
         * Set the value for the {@code topicRunningHashVersion} field in this builder.
         * 
         * @param topicRunningHashVersion a value for the {@code topicRunningHashVersion} field
         * @return this {@code Builder} object
         */
        public Builder topicRunningHashVersion(final long topicRunningHashVersion) {
            this.topicRunningHashVersion = topicRunningHashVersion;
            return this;
        }

        /**
         * Set the value for the {@code tokenID} field in this builder.
         * 
         * @param tokenID a value for the {@code tokenID} field
         * @return this {@code Builder} object
         */
        public Builder tokenID(final TokenID tokenID) {
            this.tokenID = tokenID;
            return this;
        }

        /**
         * Set the value for the {@code tokenID} field from a builder,
         * <strong>this will build the value immediately</strong> and store the
         * result for future builds
         * 
         * @param tokenID a value for the {@code tokenID} field
         * @return this {@code Builder} object
         */
        public Builder tokenID(final TokenID.Builder tokenID) {
            // Built immediately; null throws here instead of clearing the field.
            this.tokenID = tokenID.build();
            return this;
        }

        /**
         * Set the value for the {@code newTotalSupply} field in this builder.
         * 
         * @param newTotalSupply a value for the {@code newTotalSupply} field
         * @return this {@code Builder} object
         */
        public Builder newTotalSupply(final long newTotalSupply) {
            this.newTotalSupply = newTotalSupply;
            return this;
        }

        /**
         * Set the value for the {@code scheduleID} field in this builder.
         * 
         * @param scheduleID a value for the {@code scheduleID} field
         * @return this {@code Builder} object
         */
        public Builder scheduleID(final ScheduleID scheduleID) {
            this.scheduleID = scheduleID;
            return this;
        }

        /**
         * Set the value for the {@code scheduleID} field from a builder,
         * <strong>this will build the value immediately</strong> and store the
         * result for future builds
         * 
         * @param scheduleID a value for the {@code scheduleID} field
         * @return this {@code Builder} object
         */
        public Builder scheduleID(final ScheduleID.Builder scheduleID) {
            // Built immediately; null throws here instead of clearing the field.
            this.scheduleID = scheduleID.build();
            return this;
        }

        /**
         * Set the value for the {@code scheduledTransactionID} field in this builder.
         * 
         * @param scheduledTransactionID a value for the {@code scheduledTransactionID} field
         * @return this {@code Builder} object
         */
        public Builder scheduledTransactionID(final TransactionID scheduledTransactionID) {
            this.scheduledTransactionID = scheduledTransactionID;
            return this;
        }

        /**
         * Set the value for the {@code scheduledTransactionID} field from a builder,
         * <strong>this will build the value immediately</strong> and store the
         * result for future builds
         * 
         * @param scheduledTransactionID a value for the {@code scheduledTransactionID} field
         * @return this {@code Builder} object
         */
        public Builder scheduledTransactionID(
                final TransactionID.Builder scheduledTransactionID) {
            // Built immediately; later edits to the passed builder are not seen.
            this.scheduledTransactionID = scheduledTransactionID.build();
            return this;
        }

        /**
         * Set the value for the {@code serialNumbers} field in this builder.
         * 
         * @param serialNumbers a value for the {@code serialNumbers} field
         * @return this {@code Builder} object
         */
        public Builder serialNumbers(final List<Long> serialNumbers) {
            // Stored by reference without copying, so later changes by the caller appear in built
            // receipts. Null is accepted.
            this.serialNumbers = serialNumbers;
            return this;
        }

        /**
         * Set the value for the {@code serialNumbers} field the contents of the
         * provided varargs array.
         * 
         * @param serialNumbers a value for the {@code serialNumbers} field
         * @return this {@code Builder} object
         */
        public Builder serialNumbers(final Long... serialNumbers) {
            // List.of throws NullPointerException on a null array or on any null boxed Long
            // element. The stored list is unmodifiable, and an empty call stores an empty list.
            this.serialNumbers = List.of(serialNumbers);
            return this;
        }
    }
}
