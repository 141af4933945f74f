package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.token.codec.CryptoUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoUpdateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Change properties for the given account.
 *
 * @param accountIDToUpdate ID of the account to update
 * @param key The new key
 * @param proxyAccountID ID of the account to which this account is proxy staked
 * @param proxyFraction The proportion of this account's balance that should be staked to the proxy
 * @param sendRecordThresholdField OneOf sendRecordThresholdField
 * @param receiveRecordThresholdField OneOf receiveRecordThresholdField
 * @param autoRenewPeriod The new auto renew period
 * @param expirationTime The new expiration time
 * @param receiverSigRequiredField OneOf receiverSigRequiredField
 * @param memo New value to be set for the memo field
 * @param maxAutomaticTokenAssociations New value to set the maximum number of tokens allowed to be automatically
 * associated with
 * @param stakedId OneOf stakedId
 * @param declineReward Whether the staking reward is declined
 */
public record CryptoUpdateTransactionBody(
        @Nullable AccountID accountIDToUpdate,
        @Nullable Key key,
        @Nullable AccountID proxyAccountID,
        int proxyFraction,
        OneOf<CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType> sendRecordThresholdField,
        OneOf<CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField,
        @Nullable Duration autoRenewPeriod,
        @Nullable Timestamp expirationTime,
        OneOf<CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField,
        @Nullable String memo,
        @Nullable Integer maxAutomaticTokenAssociations,
        OneOf<CryptoUpdateTransactionBody.StakedIdOneOfType> stakedId,
        @Nullable Boolean declineReward) {
    /**
     * Protobuf encoding and decoding support
     */
    public static final Codec<CryptoUpdateTransactionBody> PROTOBUF = new CryptoUpdateTransactionBodyProtoCodec();

    /**
     * JSON encoding and decoding support
     */
    public static final JsonCodec<CryptoUpdateTransactionBody> JSON = new CryptoUpdateTransactionBodyJsonCodec();

    /**
     * A constant for the default value
     */
    public static final CryptoUpdateTransactionBody DEFAULT = newBuilder().build();

    /**
     * Constructor of {@code CryptoUpdateTransactionBody}
     */
    public CryptoUpdateTransactionBody(
            @Nullable final AccountID accountIDToUpdate,
            @Nullable final Key key,
            @Nullable final AccountID proxyAccountID,
            final int proxyFraction,
            final OneOf<SendRecordThresholdFieldOneOfType> sendRecordThresholdField,
            final OneOf<ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField,
            @Nullable final Duration autoRenewPeriod,
            @Nullable final Timestamp expirationTime,
            final OneOf<ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField,
            @Nullable final String memo,
            @Nullable final Integer maxAutomaticTokenAssociations,
            final OneOf<StakedIdOneOfType> stakedId,
            @Nullable final Boolean declineReward) {
        // Plain fields are stored as given, and null stands for an absent field.
        this.accountIDToUpdate = accountIDToUpdate;
        this.key = key;
        this.proxyAccountID = proxyAccountID;
        this.proxyFraction = proxyFraction;
        // The oneOf components must never be null, because every oneOf accessor calls kind() on
        // them without a check. An absent oneOf is a OneOf of kind UNSET, not null. A builder
        // given a null oneOf through its full constructor fails here, when build() runs.
        if (sendRecordThresholdField == null) {
            throw new NullPointerException("Parameter 'sendRecordThresholdField' must be supplied and can not be null");
        } else if (sendRecordThresholdField.kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER
                && sendRecordThresholdField.value() == null) {
            // A wrapper kind that holds null is stored as UNSET, so
            // hasSendRecordThresholdWrapper() reports false. Record equality then sees the same
            // component as for a field never set. Only the wrapper kind is rewritten;
            // SEND_RECORD_THRESHOLD with a null value is kept as given.
            this.sendRecordThresholdField = new OneOf<>(SendRecordThresholdFieldOneOfType.UNSET, null);
        } else {
            this.sendRecordThresholdField = sendRecordThresholdField;
        }
        if (receiveRecordThresholdField == null) {
            throw new NullPointerException(
                    "Parameter 'receiveRecordThresholdField' must be supplied and can not be null");
        } else if (receiveRecordThresholdField.kind()
                        == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER
                && receiveRecordThresholdField.value() == null) {
            // A wrapper kind that holds null is stored as UNSET, so
            // hasReceiveRecordThresholdWrapper() reports false. Record equality then sees the same
            // component as for a field never set. Only the wrapper kind is rewritten;
            // RECEIVE_RECORD_THRESHOLD with a null value is kept as given.
            this.receiveRecordThresholdField = new OneOf<>(ReceiveRecordThresholdFieldOneOfType.UNSET, null);
        } else {
            this.receiveRecordThresholdField = receiveRecordThresholdField;
        }
        this.autoRenewPeriod = autoRenewPeriod;
        this.expirationTime = expirationTime;
        if (receiverSigRequiredField == null) {
            throw new NullPointerException("Parameter 'receiverSigRequiredField' must be supplied and can not be null");
        } else if (receiverSigRequiredField.kind()
                        == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER
                && receiverSigRequiredField.value() == null) {
            // A wrapper kind that holds null is stored as UNSET, so
            // hasReceiverSigRequiredWrapper() reports false. Record equality then sees the same
            // component as for a field never set. Only the wrapper kind is rewritten;
            // RECEIVER_SIG_REQUIRED with a null value is kept as given.
            this.receiverSigRequiredField = new OneOf<>(ReceiverSigRequiredFieldOneOfType.UNSET, null);
        } else {
            this.receiverSigRequiredField = receiverSigRequiredField;
        }
        this.memo = memo;
        this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
        // Unlike the other three oneOfs, stakedId is not rewritten. STAKED_ACCOUNT_ID holding null
        // is kept, so hasStakedAccountId() returns true while stakedAccountIdOrThrow() throws.
        if (stakedId == null) {
            throw new NullPointerException("Parameter 'stakedId' must be supplied and can not be null");
        } else {
            this.stakedId = stakedId;
        }
        this.declineReward = declineReward;
    }

    /**
     * Does the field {@code accountIDToUpdate} have a meaningful value?
     * @return true if the field has a meaningful value
     */
    public boolean hasAccountIDToUpdate() {
        return accountIDToUpdate != null;
    }

    /**
     * If {@code accountIDToUpdate} has a meaningful value use it, otherwise use
     * the {@code defaultValue}.
     * @param defaultValue used if {@code accountIDToUpdate} does not have a meaningful value.
     * @return the value of {@code accountIDToUpdate}
     */
    public AccountID accountIDToUpdateOrElse(@NonNull AccountID defaultValue) {
        // defaultValue is returned only when the field is null. It is not checked, so a null
        // default is returned as null.
        return hasAccountIDToUpdate() ? accountIDToUpdate : defaultValue;
    }

    /**
     * Return the {@code accountIDToUpdate}. If there is no {@code accountIDToUpdate} value,
     * then this method will throw a {@link NullPointerException}.
     * @throws NullPointerException if there is no {@code accountIDToUpdate} value.
     * @return the {@code accountIDToUpdate}
     */
    @NonNull
    public AccountID accountIDToUpdateOrThrow() {
        return Objects.requireNonNull(accountIDToUpdate, "Field accountIDToUpdate is null");
    }

    /**
     * If {@code accountIDToUpdate} has a meaningful value, process that value using the {@code ifPresent}
     * consumer. Otherwise, don't process anything.
     * @param ifPresent a consumer to process the {@code accountIDToUpdate} value if it is present
     * @throws NullPointerException if {@code ifPresent} is {@code null}
     */
    public void ifAccountIDToUpdate(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountIDToUpdate()) {
            ifPresent.accept(accountIDToUpdate);
        }
    }

    /**
     * Does the field {@code key} have a meaningful value?
     * @return true if the field has a meaningful value
     */
    public boolean hasKey() {
        return key != null;
    }

    /**
     * If {@code key} has a meaningful value use it, otherwise use
     * the {@code defaultValue}.
     * @param defaultValue used if {@code key} does not have a meaningful value.
     * @return the value of {@code key}
     */
    public Key keyOrElse(@NonNull Key defaultValue) {
        return hasKey() ? key : defaultValue;
    }

    /**
     * Return the {@code key}. If there is no {@code key} value,
     * then this method will throw a {@link NullPointerException}.
     * @throws NullPointerException if there is no {@code key} value.
     * @return the {@code key}
     */
    @NonNull
    public Key keyOrThrow() {
        return Objects.requireNonNull(key, "Field key is null");
    }

    /**
     * If {@code key} has a meaningful value, process that value using the {@code ifPresent}
     * consumer. Otherwise, don't process anything.
     * @param ifPresent a consumer to process the {@code key} value if it is present
     * @throws NullPointerException if {@code ifPresent} is {@code null}
     */
    public void ifKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasKey()) {
            ifPresent.accept(key);
        }
    }

    /**
     * Does the field {@code proxyAccountID} have a meaningful value?
     * @return true if the field has a meaningful value
     */
    public boolean hasProxyAccountID() {
        return proxyAccountID != null;
    }

    /**
     * If {@code proxyAccountID} has a meaningful value use it, otherwise use
     * the {@code defaultValue}.
     * @param defaultValue used if {@code proxyAccountID} does not have a meaningful value.
     * @return the value of {@code proxyAccountID}
     */
    public AccountID proxyAccountIDOrElse(@NonNull AccountID defaultValue) {
        return hasProxyAccountID() ? proxyAccountID : defaultValue;
    }

    /**
     * Return the {@code proxyAccountID}. If there is no {@code proxyAccountID} value,
     * then this method will throw a {@link NullPointerException}.
     * @throws NullPointerException if there is no {@code proxyAccountID} value.
     * @return the {@code proxyAccountID}
     */
    @NonNull
    public AccountID proxyAccountIDOrThrow() {
        return Objects.requireNonNull(proxyAccountID, "Field proxyAccountID is null");
    }

    /**
     * If {@code proxyAccountID} has a meaningful value, process that value using the {@code ifPresent}
     * consumer. Otherwise, don't process anything.
     * @param ifPresent a consumer to process the {@code proxyAccountID} value if it is present
     * @throws NullPointerException if {@code ifPresent} is {@code null}
     */
    public void ifProxyAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasProxyAccountID()) {
            ifPresent.accept(proxyAccountID);
        }
    }

    /**
     * Does the field {@code autoRenewPeriod} have a meaningful value?
     * @return true if the field has a meaningful value
     */
    public boolean hasAutoRenewPeriod() {
        return autoRenewPeriod != null;
    }

    /**
     * If {@code autoRenewPeriod} has a meaningful value use it, otherwise use
     * the {@code defaultValue}.
     * @param defaultValue used if {@code autoRenewPeriod} does not have a meaningful value.
     * @return the value of {@code autoRenewPeriod}
     */
    public Duration autoRenewPeriodOrElse(@NonNull Duration defaultValue) {
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }

    /**
     * Return the {@code autoRenewPeriod}. If there is no {@code autoRenewPeriod} value,
     * then this method will throw a {@link NullPointerException}.
     * @throws NullPointerException if there is no {@code autoRenewPeriod} value.
     * @return the {@code autoRenewPeriod}
     */
    @NonNull
    public Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /**
     * If {@code autoRenewPeriod} has a meaningful value, process that value using the {@code ifPresent}
     * consumer. Otherwise, don't process anything.
     * @param ifPresent a consumer to process the {@code autoRenewPeriod} value if it is present
     * @throws NullPointerException if {@code ifPresent} is {@code null}
     */
    public void ifAutoRenewPeriod(@NonNull final Consumer<Duration> ifPresent) {
        if (hasAutoRenewPeriod()) {
            ifPresent.accept(autoRenewPeriod);
        }
    }

    /**
     * Does the field {@code expirationTime} have a meaningful value?
     * @return true if the field has a meaningful value
     */
    public boolean hasExpirationTime() {
        return expirationTime != null;
    }

    /**
     * If {@code expirationTime} has a meaningful value use it, otherwise use
     * the {@code defaultValue}.
     * @param defaultValue used if {@code expirationTime} does not have a meaningful value.
     * @return the value of {@code expirationTime}
     */
    public Timestamp expirationTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    /**
     * Return the {@code expirationTime}. If there is no {@code expirationTime} value,
     * then this method will throw a {@link NullPointerException}.
     * @throws NullPointerException if there is no {@code expirationTime} value.
     * @return the {@code expirationTime}
     */
    @NonNull
    public Timestamp expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /**
     * If {@code expirationTime} has a meaningful value, process that value using the {@code ifPresent}
     * consumer. Otherwise, don't process anything.
     * @param ifPresent a consumer to process the {@code expirationTime} value if it is present
     * @throws NullPointerException if {@code ifPresent} is {@code null}
     */
    public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    /**
     * Does the field {@code memo} have a meaningful value?
     * @return true if the field has a meaningful value
     */
    public boolean hasMemo() {
        return memo != null;
    }

    /**
     * If {@code memo} has a meaningful value use it, otherwise use
     * the {@code defaultValue}.
     * @param defaultValue used if {@code memo} does not have a meaningful value.
     * @return the value of {@code memo}
     */
    public String memoOrElse(@NonNull String defaultValue) {
        return hasMemo() ? memo : defaultValue;
    }

    /**
     * Return the {@code memo}. If there is no {@code memo} value,
     * then this method will throw a {@link NullPointerException}.
     * @throws NullPointerException if there is no {@code memo} value.
     * @return the {@code memo}
     */
    @NonNull
    public String memoOrThrow() {
        return Objects.requireNonNull(memo, "Field memo is null");
    }

    /**
     * If {@code memo} has a meaningful value, process that value using the {@code ifPresent}
     * consumer. Otherwise, don't process anything.
     * @param ifPresent a consumer to process the {@code memo} value if it is present
     * @throws NullPointerException if {@code ifPresent} is {@code null}
     */
    public void ifMemo(@NonNull final Consumer<String> ifPresent) {
        if (hasMemo()) {
            ifPresent.accept(memo);
        }
    }

    /**
     * Does the field {@code maxAutomaticTokenAssociations} have a meaningful value?
     * @return true if the field has a meaningful value
     */
    public boolean hasMaxAutomaticTokenAssociations() {
        return maxAutomaticTokenAssociations != null;
    }

    /**
     * If {@code maxAutomaticTokenAssociations} has a meaningful value use it, otherwise use
     * the {@code defaultValue}.
     * @param defaultValue used if {@code maxAutomaticTokenAssociations} does not have a meaningful value.
     * @return the value of {@code maxAutomaticTokenAssociations}
     */
    public Integer maxAutomaticTokenAssociationsOrElse(@NonNull Integer defaultValue) {
        // The result is a boxed Integer, so a caller that unboxes it gets NullPointerException
        // when both the field and defaultValue are null.
        return hasMaxAutomaticTokenAssociations() ? maxAutomaticTokenAssociations : defaultValue;
    }

    /**
     * Return the {@code maxAutomaticTokenAssociations}. If there is no {@code maxAutomaticTokenAssociations} value,
     * then this method will throw a {@link NullPointerException}.
     * @throws NullPointerException if there is no {@code maxAutomaticTokenAssociations} value.
     * @return the {@code maxAutomaticTokenAssociations}
     */
    @NonNull
    public Integer maxAutomaticTokenAssociationsOrThrow() {
        return Objects.requireNonNull(maxAutomaticTokenAssociations, "Field maxAutomaticTokenAssociations is null");
    }

    /**
     * If {@code maxAutomaticTokenAssociations} has a meaningful value, process that value using the {@code ifPresent}
     * consumer. Otherwise, don't process anything.
     * @param ifPresent a consumer to process the {@code maxAutomaticTokenAssociations} value if it is present
     * @throws NullPointerException if {@code ifPresent} is {@code null}
     */
    public void ifMaxAutomaticTokenAssociations(@NonNull final Consumer<Integer> ifPresent) {
        if (hasMaxAutomaticTokenAssociations()) {
            ifPresent.accept(maxAutomaticTokenAssociations);
        }
    }

    /**
     * Does the field {@code declineReward} have a meaningful value?
     * @return true if the field has a meaningful value
     */
    public boolean hasDeclineReward() {
        return declineReward != null;
    }

    /**
     * If {@code declineReward} has a meaningful value use it, otherwise use
     * the {@code defaultValue}.
     * @param defaultValue used if {@code declineReward} does not have a meaningful value.
     * @return the value of {@code declineReward}
     */
    public Boolean declineRewardOrElse(@NonNull Boolean defaultValue) {
        // The result is a boxed Boolean, so a caller that unboxes it gets NullPointerException
        // when both the field and defaultValue are null.
        return hasDeclineReward() ? declineReward : defaultValue;
    }

    /**
     * Return the {@code declineReward}. If there is no {@code declineReward} value,
     * then this method will throw a {@link NullPointerException}.
     * @throws NullPointerException if there is no {@code declineReward} value.
     * @return the {@code declineReward}
     */
    @NonNull
    public Boolean declineRewardOrThrow() {
        return Objects.requireNonNull(declineReward, "Field declineReward is null");
    }

    /**
     * If {@code declineReward} has a meaningful value, process that value using the {@code ifPresent}
     * consumer. Otherwise, don't process anything.
     * @param ifPresent a consumer to process the {@code declineReward} value if it is present
     * @throws NullPointerException if {@code ifPresent} is {@code null}
     */
    public void ifDeclineReward(@NonNull final Consumer<Boolean> ifPresent) {
        if (hasDeclineReward()) {
            ifPresent.accept(declineReward);
        }
    }

    /**
     * Get the sendRecordThreshold
     * This field is deprecated.
     *
     * @return oneOf value for sendRecordThreshold or else {@code null}
     */
    @Nullable
    public Long sendRecordThreshold() {
        // The cast assumes a Long is stored under this kind. The builder guarantees that, but a
        // record built directly with another value type fails here with ClassCastException, on
        // read rather than at construction.
        return sendRecordThresholdField.kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD
                ? (Long) sendRecordThresholdField.value()
                : null;
    }

    /**
     * Check presence of the oneOf sendRecordThresholdField as sendRecordThreshold
     * This field is deprecated.
     *
     * @return true if the oneOf sendRecordThresholdField is sendRecordThreshold
     */
    public boolean hasSendRecordThreshold() {
        // Presence is judged by kind alone, not by value. A record built directly with this kind
        // and a null value reports true here.
        return sendRecordThresholdField.kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD;
    }

    /**
     * If {@code sendRecordThreshold} oneOf has a value use it, otherwise use the
     * {@code defaultValue}.
     * This field is deprecated.
     *
     * @param defaultValue used if oneOf sendRecordThresholdField is not
     *     sendRecordThreshold
     * @return the value of oneOf field sendRecordThresholdField
     */
    public Long sendRecordThresholdOrElse(@NonNull Long defaultValue) {
        // Because presence is judged by kind alone, a matching kind holding null returns null here
        // rather than defaultValue.
        return hasSendRecordThreshold() ? sendRecordThreshold() : defaultValue;
    }

    /**
     * Return @{code sendRecordThreshold}. If there is no value in this oneOf as @{code
     * sendRecordThreshold}, then this method will throw a {@link NullPointerException}.
     * This field is deprecated.
     *
     * @throws NullPointerException if there is no sendRecordThreshold value in this
     *     oneOf.
     * @return the value of sendRecordThresholdField oneOf as sendRecordThreshold
     */
    @NonNull
    public Long sendRecordThresholdOrThrow() {
        // This throws both when another kind is set and when this kind is set but holds null.
        return Objects.requireNonNull(sendRecordThreshold(), "Field sendRecordThreshold is null");
    }

    /**
     * Get the sendRecordThresholdWrapper
     *
     * @return oneOf value for sendRecordThresholdWrapper or else {@code null}
     */
    @Nullable
    public Long sendRecordThresholdWrapper() {
        return sendRecordThresholdField.kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER
                ? (Long) sendRecordThresholdField.value()
                : null;
    }

    /**
     * Check presence of the oneOf sendRecordThresholdField as sendRecordThresholdWrapper
     *
     * @return true if the oneOf sendRecordThresholdField is sendRecordThresholdWrapper
     */
    public boolean hasSendRecordThresholdWrapper() {
        return sendRecordThresholdField.kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER;
    }

    /**
     * If {@code sendRecordThresholdWrapper} oneOf has a value use it, otherwise use the
     * {@code defaultValue}.
     *
     * @param defaultValue used if oneOf sendRecordThresholdField is not
     *     sendRecordThresholdWrapper
     * @return the value of oneOf field sendRecordThresholdField
     */
    public Long sendRecordThresholdWrapperOrElse(@NonNull Long defaultValue) {
        // After construction a wrapper kind never holds null, since the constructor stores that
        // case as UNSET, so this returns either a value or defaultValue.
        return hasSendRecordThresholdWrapper() ? sendRecordThresholdWrapper() : defaultValue;
    }

    /**
     * Return @{code sendRecordThresholdWrapper}. If there is no value in this oneOf as @{code
     * sendRecordThresholdWrapper}, then this method will throw a {@link NullPointerException}.
     *
     * @throws NullPointerException if there is no sendRecordThresholdWrapper value in this
     *     oneOf.
     * @return the value of sendRecordThresholdField oneOf as sendRecordThresholdWrapper
     */
    @NonNull
    public Long sendRecordThresholdWrapperOrThrow() {
        return Objects.requireNonNull(sendRecordThresholdWrapper(), "Field sendRecordThresholdWrapper is null");
    }

    /**
     * Get the receiveRecordThreshold
     * This field is deprecated.
     *
     * @return oneOf value for receiveRecordThreshold or else {@code null}
     */
    @Nullable
    public Long receiveRecordThreshold() {
        return receiveRecordThresholdField.kind() == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD
                ? (Long) receiveRecordThresholdField.value()
                : null;
    }

    /**
     * Check presence of the oneOf receiveRecordThresholdField as receiveRecordThreshold
     * This field is deprecated.
     *
     * @return true if the oneOf receiveRecordThresholdField is receiveRecordThreshold
     */
    public boolean hasReceiveRecordThreshold() {
        return receiveRecordThresholdField.kind() == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD;
    }

    /**
     * If {@code receiveRecordThreshold} oneOf has a value use it, otherwise use the
     * {@code defaultValue}.
     * This field is deprecated.
     *
     * @param defaultValue used if oneOf receiveRecordThresholdField is not
     *     receiveRecordThreshold
     * @return the value of oneOf field receiveRecordThresholdField
     */
    public Long receiveRecordThresholdOrElse(@NonNull Long defaultValue) {
        return hasReceiveRecordThreshold() ? receiveRecordThreshold() : defaultValue;
    }

    /**
     * Return @{code receiveRecordThreshold}. If there is no value in this oneOf as @{code
     * receiveRecordThreshold}, then this method will throw a {@link NullPointerException}.
     * This field is deprecated.
     *
     * @throws NullPointerException if there is no receiveRecordThreshold value in this
     *     oneOf.
     * @return the value of receiveRecordThresholdField oneOf as receiveRecordThreshold
     */
    @NonNull
    public Long receiveRecordThresholdOrThrow() {
        return Objects.requireNonNull(receiveRecordThreshold(), "Field receiveRecordThreshold is null");
    }

    /**
     * Get the receiveRecordThresholdWrapper
     *
     * @return oneOf value for receiveRecordThresholdWrapper or else {@code null}
     */
    @Nullable
    public Long receiveRecordThresholdWrapper() {
        return receiveRecordThresholdField.kind()
                        == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER
                ? (Long) receiveRecordThresholdField.value()
                : null;
    }

    /**
     * Check presence of the oneOf receiveRecordThresholdField as receiveRecordThresholdWrapper
     *
     * @return true if the oneOf receiveRecordThresholdField is receiveRecordThresholdWrapper
     */
    public boolean hasReceiveRecordThresholdWrapper() {
        return receiveRecordThresholdField.kind()
                == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER;
    }

    /**
     * If {@code receiveRecordThresholdWrapper} oneOf has a value use it, otherwise use the
     * {@code defaultValue}.
     *
     * @param defaultValue used if oneOf receiveRecordThresholdField is not
     *     receiveRecordThresholdWrapper
     * @return the value of oneOf field receiveRecordThresholdField
     */
    public Long receiveRecordThresholdWrapperOrElse(@NonNull Long defaultValue) {
        return hasReceiveRecordThresholdWrapper() ? receiveRecordThresholdWrapper() : defaultValue;
    }

    /**
     * Return @{code receiveRecordThresholdWrapper}. If there is no value in this oneOf as @{code
     * receiveRecordThresholdWrapper}, then this method will throw a {@link NullPointerException}.
     *
     * @throws NullPointerException if there is no receiveRecordThresholdWrapper value in this
     *     oneOf.
     * @return the value of receiveRecordThresholdField oneOf as receiveRecordThresholdWrapper
     */
    @NonNull
    public Long receiveRecordThresholdWrapperOrThrow() {
        return Objects.requireNonNull(receiveRecordThresholdWrapper(), "Field receiveRecordThresholdWrapper is null");
    }

    /**
     * Get the receiverSigRequired
     * This field is deprecated.
     *
     * @return oneOf value for receiverSigRequired or else {@code null}
     */
    @Nullable
    public Boolean receiverSigRequired() {
        return receiverSigRequiredField.kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED
                ? (Boolean) receiverSigRequiredField.value()
                : null;
    }

    /**
     * Check presence of the oneOf receiverSigRequiredField as receiverSigRequired
     * This field is deprecated.
     *
     * @return true if the oneOf receiverSigRequiredField is receiverSigRequired
     */
    public boolean hasReceiverSigRequired() {
        return receiverSigRequiredField.kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED;
    }

    /**
     * If {@code receiverSigRequired} oneOf has a value use it, otherwise use the
     * {@code defaultValue}.
     * This field is deprecated.
     *
     * @param defaultValue used if oneOf receiverSigRequiredField is not
     *     receiverSigRequired
     * @return the value of oneOf field receiverSigRequiredField
     */
    public Boolean receiverSigRequiredOrElse(@NonNull Boolean defaultValue) {
        return hasReceiverSigRequired() ? receiverSigRequired() : defaultValue;
    }

    /**
     * Return @{code receiverSigRequired}. If there is no value in this oneOf as @{code
     * receiverSigRequired}, then this method will throw a {@link NullPointerException}.
     * This field is deprecated.
     *
     * @throws NullPointerException if there is no receiverSigRequired value in this
     *     oneOf.
     * @return the value of receiverSigRequiredField oneOf as receiverSigRequired
     */
    @NonNull
    public Boolean receiverSigRequiredOrThrow() {
        return Objects.requireNonNull(receiverSigRequired(), "Field receiverSigRequired is null");
    }

    /**
     * Get the receiverSigRequiredWrapper
     *
     * @return oneOf value for receiverSigRequiredWrapper or else {@code null}
     */
    @Nullable
    public Boolean receiverSigRequiredWrapper() {
        return receiverSigRequiredField.kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER
                ? (Boolean) receiverSigRequiredField.value()
                : null;
    }

    /**
     * Check presence of the oneOf receiverSigRequiredField as receiverSigRequiredWrapper
     *
     * @return true if the oneOf receiverSigRequiredField is receiverSigRequiredWrapper
     */
    public boolean hasReceiverSigRequiredWrapper() {
        return receiverSigRequiredField.kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER;
    }

    /**
     * If {@code receiverSigRequiredWrapper} oneOf has a value use it, otherwise use the
     * {@code defaultValue}.
     *
     * @param defaultValue used if oneOf receiverSigRequiredField is not
     *     receiverSigRequiredWrapper
     * @return the value of oneOf field receiverSigRequiredField
     */
    public Boolean receiverSigRequiredWrapperOrElse(@NonNull Boolean defaultValue) {
        return hasReceiverSigRequiredWrapper() ? receiverSigRequiredWrapper() : defaultValue;
    }

    /**
     * Return @{code receiverSigRequiredWrapper}. If there is no value in this oneOf as @{code
     * receiverSigRequiredWrapper}, then this method will throw a {@link NullPointerException}.
     *
     * @throws NullPointerException if there is no receiverSigRequiredWrapper value in this
     *     oneOf.
     * @return the value of receiverSigRequiredField oneOf as receiverSigRequiredWrapper
     */
    @NonNull
    public Boolean receiverSigRequiredWrapperOrThrow() {
        return Objects.requireNonNull(receiverSigRequiredWrapper(), "Field receiverSigRequiredWrapper is null");
    }

    /**
     * Get the stakedAccountId
     *
     * @return oneOf value for stakedAccountId or else {@code null}
     */
    @Nullable
    public AccountID stakedAccountId() {
        // The cast assumes an AccountID is stored under this kind. A record built directly with
        // another value type fails here with ClassCastException, on read rather than at
        // construction.
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID ? (AccountID) stakedId.value() : null;
    }

    /**
     * Check presence of the oneOf stakedId as stakedAccountId
     *
     * @return true if the oneOf stakedId is stakedAccountId
     */
    public boolean hasStakedAccountId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID;
    }

    /**
     * If {@code stakedAccountId} oneOf has a value use it, otherwise use the
     * {@code defaultValue}.
     *
     * @param defaultValue used if oneOf stakedId is not stakedAccountId
     * @return the value of oneOf field stakedId
     */
    public AccountID stakedAccountIdOrElse(@NonNull AccountID defaultValue) {
        return hasStakedAccountId() ? stakedAccountId() : defaultValue;
    }

    /**
     * Return @{code stakedAccountId}. If there is no value in this oneOf as @{code
     * stakedAccountId}, then this method will throw a {@link NullPointerException}.
     *
     * @throws NullPointerException if there is no stakedAccountId value in this
     *     oneOf.
     * @return the value of stakedId oneOf as stakedAccountId
     */
    @NonNull
    public AccountID stakedAccountIdOrThrow() {
        // This also throws when the kind is STAKED_ACCOUNT_ID but the value is null, which the
        // constructor does not prevent for stakedId.
        return Objects.requireNonNull(stakedAccountId(), "Field stakedAccountId is null");
    }

    /**
     * Get the stakedNodeId
     *
     * @return oneOf value for stakedNodeId or else {@code null}
     */
    @Nullable
    public Long stakedNodeId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID ? (Long) stakedId.value() : null;
    }

    /**
     * Check presence of the oneOf stakedId as stakedNodeId
     *
     * @return true if the oneOf stakedId is stakedNodeId
     */
    public boolean hasStakedNodeId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID;
    }

    /**
     * If {@code stakedNodeId} oneOf has a value use it, otherwise use the
     * {@code defaultValue}.
     *
     * @param defaultValue used if oneOf stakedId is not stakedNodeId
     * @return the value of oneOf field stakedId
     */
    public Long stakedNodeIdOrElse(@NonNull Long defaultValue) {
        return hasStakedNodeId() ? stakedNodeId() : defaultValue;
    }

    /**
     * Return @{code stakedNodeId}. If there is no value in this oneOf as @{code
     * stakedNodeId}, then this method will throw a {@link NullPointerException}.
     *
     * @throws NullPointerException if there is no stakedNodeId value in this
     *     oneOf.
     * @return the value of stakedId oneOf as stakedNodeId
     */
    @NonNull
    public Long stakedNodeIdOrThrow() {
        return Objects.requireNonNull(stakedNodeId(), "Field stakedNodeId is null");
    }

    /**
     * Return a builder initially configured with the values of this {@link CryptoUpdateTransactionBody}.
     *
     * @return a builder
     */
    public Builder copyBuilder() {
        // The stored oneOfs have already been rewritten, so a copy built without changes gets the
        // very same component objects as this record.
        return new Builder(
                accountIDToUpdate,
                key,
                proxyAccountID,
                proxyFraction,
                sendRecordThresholdField,
                receiveRecordThresholdField,
                autoRenewPeriod,
                expirationTime,
                receiverSigRequiredField,
                memo,
                maxAutomaticTokenAssociations,
                stakedId,
                declineReward);
    }

    /**
     * A new {@link Builder} to create a new instance of this record
     * @return a new {@code CryptoUpdateTransactionBody.Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public AccountID accountIDToUpdate() {
        return accountIDToUpdate;
    }

    @Nullable
    public Key key() {
        return key;
    }

    @Nullable
    public AccountID proxyAccountID() {
        return proxyAccountID;
    }

    @Nullable
    public Duration autoRenewPeriod() {
        return autoRenewPeriod;
    }

    @Nullable
    public Timestamp expirationTime() {
        return expirationTime;
    }

    @Nullable
    public String memo() {
        return memo;
    }

    @Nullable
    public Integer maxAutomaticTokenAssociations() {
        return maxAutomaticTokenAssociations;
    }

    @Nullable
    public Boolean declineReward() {
        return declineReward;
    }

    /**
     * This enum defines the type of the oneOf field for SendRecordThresholdFieldOneOfType
     */
    public enum SendRecordThresholdFieldOneOfType implements EnumWithProtoMetadata {
        // Represents an UNSET value for the oneOf field
        UNSET(-1, "UNSET"),
        /**  @deprecated This field is deprecated. */
        @Deprecated
        SEND_RECORD_THRESHOLD(6, "sendRecordThreshold"),
        /**  @deprecated This field is deprecated. */
        @Deprecated
        SEND_RECORD_THRESHOLD_WRAPPER(11, "sendRecordThresholdWrapper");

        /**
         * The proto field ordinal
         */
        private final int protoOrdinal;

        /**
         * The proto field name
         */
        private final String protoName;

        /**
         * Constructor
         *
         * @param protoOrdinal the unique ordinal for enum value
         * @param protoName the name of the enum value
         */
        SendRecordThresholdFieldOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get the proto field unique ordinal value for the enum value
         *
         * @return the proto field unique ordinal value
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Get the proto field name for the enum value
         *
         * @return the proto field name
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Return the kind for the field number
         *
         * @param fieldNum The field number to get a kind for
         * @return the kind for the field number
         */
        public static SendRecordThresholdFieldOneOfType fromProtobufOrdinal(final int fieldNum) {
            // UNSET is never returned. Its ordinal -1, and any number other than 6 or 11, throws
            // IllegalArgumentException.
            return switch (fieldNum) {
                case 6 -> SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD;
                case 11 -> SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + fieldNum);
            };
        }

        /**
         * Return the kind of this enum from a given the string.
         *
         * @param name to find a kind for
         * @return the kind for the string
         */
        public static SendRecordThresholdFieldOneOfType fromString(final String name) {
            // Either the proto name or the constant name matches, case-sensitively. "UNSET" and
            // any other spelling throw IllegalArgumentException, and a null name throws
            // NullPointerException from the string switch.
            return switch (name) {
                case "sendRecordThreshold", "SEND_RECORD_THRESHOLD" -> SendRecordThresholdFieldOneOfType
                        .SEND_RECORD_THRESHOLD;
                case "sendRecordThresholdWrapper", "SEND_RECORD_THRESHOLD_WRAPPER" -> SendRecordThresholdFieldOneOfType
                        .SEND_RECORD_THRESHOLD_WRAPPER;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * This enum defines the type of the oneOf field for ReceiveRecordThresholdFieldOneOfType
     */
    public enum ReceiveRecordThresholdFieldOneOfType implements EnumWithProtoMetadata {
        // Represents an UNSET value for the oneOf field
        UNSET(-1, "UNSET"),
        /**  @deprecated This field is deprecated. */
        @Deprecated
        RECEIVE_RECORD_THRESHOLD(7, "receiveRecordThreshold"),
        /**  @deprecated This field is deprecated. */
        @Deprecated
        RECEIVE_RECORD_THRESHOLD_WRAPPER(12, "receiveRecordThresholdWrapper");

        /**
         * The proto field ordinal
         */
        private final int protoOrdinal;

        /**
         * The proto field name
         */
        private final String protoName;

        /**
         * Constructor
         *
         * @param protoOrdinal the unique ordinal for enum value
         * @param protoName the name of the enum value
         */
        ReceiveRecordThresholdFieldOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get the proto field unique ordinal value for the enum value
         *
         * @return the proto field unique ordinal value
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Get the proto field name for the enum value
         *
         * @return the proto field name
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Return the kind for the field number
         *
         * @param fieldNum The field number to get a kind for
         * @return the kind for the field number
         */
        public static ReceiveRecordThresholdFieldOneOfType fromProtobufOrdinal(final int fieldNum) {
            // UNSET is never returned. Its ordinal -1, and any number other than 7 or 12, throws
            // IllegalArgumentException.
            return switch (fieldNum) {
                case 7 -> ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD;
                case 12 -> ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + fieldNum);
            };
        }

        /**
         * Return the kind of this enum from a given the string.
         *
         * @param name to find a kind for
         * @return the kind for the string
         */
        public static ReceiveRecordThresholdFieldOneOfType fromString(final String name) {
            // Either the proto name or the constant name matches, case-sensitively. "UNSET" and
            // any other spelling throw IllegalArgumentException, and a null name throws
            // NullPointerException from the string switch.
            return switch (name) {
                case "receiveRecordThreshold", "RECEIVE_RECORD_THRESHOLD" -> ReceiveRecordThresholdFieldOneOfType
                        .RECEIVE_RECORD_THRESHOLD;
                case "receiveRecordThresholdWrapper", "RECEIVE_RECORD_THRESHOLD_WRAPPER" ->
                    ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * This enum defines the type of the oneOf field for ReceiverSigRequiredFieldOneOfType
     */
    public enum ReceiverSigRequiredFieldOneOfType implements EnumWithProtoMetadata {
        // Represents an UNSET value for the oneOf field
        UNSET(-1, "UNSET"),
        /**  @deprecated This field is deprecated. */
        @Deprecated
        RECEIVER_SIG_REQUIRED(10, "receiverSigRequired"),
        RECEIVER_SIG_REQUIRED_WRAPPER(13, "receiverSigRequiredWrapper");

        /**
         * The proto field ordinal
         */
        private final int protoOrdinal;

        /**
         * The proto field name
         */
        private final String protoName;

        /**
         * Constructor
         *
         * @param protoOrdinal the unique ordinal for enum value
         * @param protoName the name of the enum value
         */
        ReceiverSigRequiredFieldOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get the proto field unique ordinal value for the enum value
         *
         * @return the proto field unique ordinal value
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Get the proto field name for the enum value
         *
         * @return the proto field name
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Return the kind for the field number
         *
         * @param fieldNum The field number to get a kind for
         * @return the kind for the field number
         */
        public static ReceiverSigRequiredFieldOneOfType fromProtobufOrdinal(final int fieldNum) {
            // UNSET is never returned. Its ordinal -1, and any number other than 10 or 13, throws
            // IllegalArgumentException.
            return switch (fieldNum) {
                case 10 -> ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED;
                case 13 -> ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + fieldNum);
            };
        }

        /**
         * Return the kind of this enum from a given the string.
         *
         * @param name to find a kind for
         * @return the kind for the string
         */
        public static ReceiverSigRequiredFieldOneOfType fromString(final String name) {
            // Either the proto name or the constant name matches, case-sensitively. "UNSET" and
            // any other spelling throw IllegalArgumentException, and a null name throws
            // NullPointerException from the string switch.
            return switch (name) {
                case "receiverSigRequired", "RECEIVER_SIG_REQUIRED" -> ReceiverSigRequiredFieldOneOfType
                        .RECEIVER_SIG_REQUIRED;
                case "receiverSigRequiredWrapper", "RECEIVER_SIG_REQUIRED_WRAPPER" ->
                    ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * This enum defines the type of the oneOf field for StakedIdOneOfType
     */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        // Represents an UNSET value for the oneOf field
        UNSET(-1, "UNSET"),
        /**
         * These proto names are snake_case while the other oneOf kinds use camelCase. fromString
         * depends on this exact spelling.
         */
        STAKED_ACCOUNT_ID(16, "staked_account_id"),
        STAKED_NODE_ID(17, "staked_node_id");

        /**
         * The proto field ordinal
         */
        private final int protoOrdinal;

        /**
         * The proto field name
         */
        private final String protoName;

        /**
         * Constructor
         *
         * @param protoOrdinal the unique ordinal for enum value
         * @param protoName the name of the enum value
         */
        StakedIdOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get the proto field unique ordinal value for the enum value
         *
         * @return the proto field unique ordinal value
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Get the proto field name for the enum value
         *
         * @return the proto field name
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Return the kind for the field number
         *
         * @param fieldNum The field number to get a kind for
         * @return the kind for the field number
         */
        public static StakedIdOneOfType fromProtobufOrdinal(final int fieldNum) {
            // UNSET is never returned. Its ordinal -1, and any number other than 16 or 17, throws
            // IllegalArgumentException.
            return switch (fieldNum) {
                case 16 -> StakedIdOneOfType.STAKED_ACCOUNT_ID;
                case 17 -> StakedIdOneOfType.STAKED_NODE_ID;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + fieldNum);
            };
        }

        /**
         * Return the kind of this enum from a given the string.
         *
         * @param name to find a kind for
         * @return the kind for the string
         */
        public static StakedIdOneOfType fromString(final String name) {
            // The snake_case proto names and the constant names match here, so a camelCase
            // spelling such as "stakedNodeId" throws IllegalArgumentException. A null name throws
            // NullPointerException.
            return switch (name) {
                case "staked_account_id", "STAKED_ACCOUNT_ID" -> StakedIdOneOfType.STAKED_ACCOUNT_ID;
                case "staked_node_id", "STAKED_NODE_ID" -> StakedIdOneOfType.STAKED_NODE_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * Builder class for a new instance of {@link CryptoUpdateTransactionBody}.
     */
    public static final class Builder {
        /**
         * Message and boxed fields start as null, which the record's has methods read as absent.
         */
        private AccountID accountIDToUpdate = null;
        private Key key = null;
        private AccountID proxyAccountID = null;
        /**
         * This is a primitive with a default of 0, so an unset value and an explicit 0 cannot be
         * told apart. The record has no has or OrElse methods for it.
         */
        private int proxyFraction = 0;
        /**
         * Each oneOf starts as the codec's UNSET constant rather than null, because the record
         * constructor rejects a null oneOf.
         */
        private OneOf<SendRecordThresholdFieldOneOfType> sendRecordThresholdField =
                CryptoUpdateTransactionBodyProtoCodec.SEND_RECORD_THRESHOLD_FIELD_UNSET;
        private OneOf<ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField =
                CryptoUpdateTransactionBodyProtoCodec.RECEIVE_RECORD_THRESHOLD_FIELD_UNSET;
        private Duration autoRenewPeriod = null;
        private Timestamp expirationTime = null;
        private OneOf<ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField =
                CryptoUpdateTransactionBodyProtoCodec.RECEIVER_SIG_REQUIRED_FIELD_UNSET;
        private String memo = null;
        private Integer maxAutomaticTokenAssociations = null;
        private OneOf<StakedIdOneOfType> stakedId = CryptoUpdateTransactionBodyProtoCodec.STAKED_ID_UNSET;
        private Boolean declineReward = null;

        /**
         * Constructor of {@code CryptoUpdateTransactionBody.Builder}.
         */
        public Builder() {}

        /**
         * Constructor of {@code CryptoUpdateTransactionBody.Builder} which pre-initializes
         * the builder with the state of the given record.
         * @param accountIDToUpdate value to use to pre-initialize this builder
         * @param key value to use to pre-initialize this builder
         * @param proxyAccountID value to use to pre-initialize this builder
         * @param proxyFraction value to use to pre-initialize this builder
         * @param sendRecordThresholdField value to use to pre-initialize this builder
         * @param receiveRecordThresholdField value to use to pre-initialize this builder
         * @param autoRenewPeriod value to use to pre-initialize this builder
         * @param expirationTime value to use to pre-initialize this builder
         * @param receiverSigRequiredField value to use to pre-initialize this builder
         * @param memo value to use to pre-initialize this builder
         * @param maxAutomaticTokenAssociations value to use to pre-initialize this builder
         * @param stakedId value to use to pre-initialize this builder
         * @param declineReward value to use to pre-initialize this builder
         */
        public Builder(
                AccountID accountIDToUpdate,
                Key key,
                AccountID proxyAccountID,
                int proxyFraction,
                OneOf<SendRecordThresholdFieldOneOfType> sendRecordThresholdField,
                OneOf<ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField,
                Duration autoRenewPeriod,
                Timestamp expirationTime,
                OneOf<ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField,
                String memo,
                Integer maxAutomaticTokenAssociations,
                OneOf<StakedIdOneOfType> stakedId,
                Boolean declineReward) {
            // Values are stored with no checks. A null oneOf passed here is caught only by the
            // record constructor when build() runs.
            this.accountIDToUpdate = accountIDToUpdate;
            this.key = key;
            this.proxyAccountID = proxyAccountID;
            // proxyFraction is copied as a plain int with no range check.
            this.proxyFraction = proxyFraction;
            this.sendRecordThresholdField = sendRecordThresholdField;
            this.receiveRecordThresholdField = receiveRecordThresholdField;
            this.autoRenewPeriod = autoRenewPeriod;
            this.expirationTime = expirationTime;
            this.receiverSigRequiredField = receiverSigRequiredField;
            this.memo = memo;
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            this.stakedId = stakedId;
            this.declineReward = declineReward;
        }

        /**
         * Returns a {@link CryptoUpdateTransactionBody} built from the fields set on this builder.
         * @throws NullPointerException if one of the parameters is {@code null}.
         * @return an instance of {@code CryptoUpdateTransactionBody}
         */
        public CryptoUpdateTransactionBody build() {
            // Each call makes a new record from the builder's current state, so the builder can be
            // reused. Null checks and the rewriting of empty wrappers to UNSET happen in the
            // record constructor.
            return new CryptoUpdateTransactionBody(
                    accountIDToUpdate,
                    key,
                    proxyAccountID,
                    proxyFraction,
                    sendRecordThresholdField,
                    receiveRecordThresholdField,
                    autoRenewPeriod,
                    expirationTime,
                    receiverSigRequiredField,
                    memo,
                    maxAutomaticTokenAssociations,
                    stakedId,
                    declineReward);
        }

        /**
         * Set the account to be modified
         * @param accountIDToUpdate the given account_id
         * @return the builder
         */
        public Builder accountIDToUpdate(AccountID accountIDToUpdate) {
            this.accountIDToUpdate = accountIDToUpdate;
            return this;
        }

        /**
         * Set the account to be modified
         * @param builder a builder for the given account_id
         * @return the builder
         */
        public Builder accountIDToUpdate(AccountID.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.accountIDToUpdate = builder.build();
            return this;
        }

        /**
         * The new key
         * @param key the given key
         * @return the builder
         */
        public Builder key(Key key) {
            this.key = key;
            return this;
        }

        /**
         * The new key
         * @param builder a builder for the given key
         * @return the builder
         */
        public Builder key(Key.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.key = builder.build();
            return this;
        }

        /**
         * The ID of the account to which this account is proxy staked.
         * @param proxyAccountID the given proxy_account_id
         * @return the builder
         */
        public Builder proxyAccountID(AccountID proxyAccountID) {
            this.proxyAccountID = proxyAccountID;
            return this;
        }

        /**
         * The ID of the account to which this account is proxy staked.
         * @param builder a builder for the given proxy_account_id
         * @return the builder
         */
        public Builder proxyAccountID(AccountID.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.proxyAccountID = builder.build();
            return this;
        }

        /**
         * The proportion of this account's balance that should be staked to the proxy.
         * @param proxyFraction the proxy fraction
         * @return the builder
         */
        public Builder proxyFraction(int proxyFraction) {
            this.proxyFraction = proxyFraction;
            return this;
        }

        /**
         * Set the sendRecordThreshold to sendRecordThresholdField field
         * @param sendRecordThreshold the sendRecordThreshold to union
         * @return the builder
         */
        public Builder sendRecordThreshold(long sendRecordThreshold) {
            // The primitive parameter means this kind never holds null when set through the
            // builder. It replaces any wrapper value, since both kinds share one field.
            this.sendRecordThresholdField = new OneOf<>(
                    SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD, sendRecordThreshold);
            return this;
        }

        /**
         * Set the sendRecordThresholdWrapper to sendRecordThresholdField field
         *
         * @param sendRecordThresholdWrapper the sendRecordThresholdWrapper to union
         * @return the builder
         */
        public Builder sendRecordThresholdWrapper(Long sendRecordThresholdWrapper) {
            // A null value is accepted here, but build() turns it into UNSET, so the built record
            // reports the wrapper as absent. This also replaces any value set through
            // sendRecordThreshold, because both kinds share one field and the last call wins.
            this.sendRecordThresholdField = new OneOf<>(
                    SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER, sendRecordThresholdWrapper);
            return this;
        }

        /**
         * Set the receiveRecordThreshold to receiveRecordThresholdField field
         * @param receiveRecordThreshold the receiveRecordThreshold to union
         * @return the builder
         */
        public Builder receiveRecordThreshold(long receiveRecordThreshold) {
            // The primitive parameter means this kind never holds null when set through the
            // builder. It replaces any wrapper value, since both kinds share one field.
            this.receiveRecordThresholdField = new OneOf<>(
                    ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD, receiveRecordThreshold);
            return this;
        }

        /**
         * Set the receiveRecordThresholdWrapper to receiveRecordThresholdField field
         *
         * @param receiveRecordThresholdWrapper the receiveRecordThresholdWrapper to union
         * @return the builder
         */
        public Builder receiveRecordThresholdWrapper(Long receiveRecordThresholdWrapper) {
            // A null value is accepted here, but build() turns it into UNSET, so the built record
            // reports the wrapper as absent. This also replaces any value set through
            // receiveRecordThreshold, because both kinds share one field and the last call wins.
            this.receiveRecordThresholdField = new OneOf<>(
                    ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER,
                    receiveRecordThresholdWrapper);
            return this;
        }

        /**
         * Set the autoRenewPeriod
         * @param autoRenewPeriod the autoRenewPeriod
         * @return the builder
         */
        public Builder autoRenewPeriod(Duration autoRenewPeriod) {
            this.autoRenewPeriod = autoRenewPeriod;
            return this;
        }

        /**
         * Set the autoRenewPeriod
         * @param builder a builder for the autoRenewPeriod
         * @return the builder
         */
        public Builder autoRenewPeriod(Duration.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.autoRenewPeriod = builder.build();
            return this;
        }

        /**
         * Set the expirationTime
         * @param expirationTime the expirationTime
         * @return the builder
         */
        public Builder expirationTime(Timestamp expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        /**
         * Set the expirationTime
         * @param builder a builder for the expirationTime
         * @return the builder
         */
        public Builder expirationTime(Timestamp.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.expirationTime = builder.build();
            return this;
        }

        /**
         * Set the receiverSigRequired to receiverSigRequiredField field
         * @param receiverSigRequired the receiverSigRequired to union
         * @return the builder
         */
        public Builder receiverSigRequired(boolean receiverSigRequired) {
            // The primitive parameter means this kind never holds null when set through the
            // builder. It replaces any wrapper value, since both kinds share one field.
            this.receiverSigRequiredField = new OneOf<>(
                    ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED, receiverSigRequired);
            return this;
        }

        /**
         * Set the receiverSigRequiredWrapper to receiverSigRequiredField field
         *
         * @param receiverSigRequiredWrapper the receiverSigRequiredWrapper to union
         * @return the builder
         */
        public Builder receiverSigRequiredWrapper(Boolean receiverSigRequiredWrapper) {
            // A null value is accepted here, but build() turns it into UNSET, so the built record
            // reports the wrapper as absent. This also replaces any value set through
            // receiverSigRequired, because both kinds share one field and the last call wins.
            this.receiverSigRequiredField = new OneOf<>(
                    ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER, receiverSigRequiredWrapper);
            return this;
        }

        /**
         * New value to set the memo for the account.
         * @param memo the memo
         * @return the builder
         */
        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        /**
         * New value for the maximum number of tokens that can be automatically associated with this account.
         * @param maxAutomaticTokenAssociations the maxAutomaticTokenAssociations
         * @return the builder
         */
        public Builder maxAutomaticTokenAssociations(Integer maxAutomaticTokenAssociations) {
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            return this;
        }

        /**
         * Set the stakedAccountId to stakedId field of type AccountID
         *
         * @param stakedAccountId the stakedAccountId to union
         * @return the builder
         */
        public Builder stakedAccountId(AccountID stakedAccountId) {
            // A null AccountID is kept as given, because the record constructor does not rewrite
            // stakedId. The built record then reports hasStakedAccountId() as true with a null
            // value. This replaces any staked node id set earlier.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, stakedAccountId);
            return this;
        }

        /**
         * Set the stakedAccountId to stakedId field of type AccountID
         *
         * @param builder a builder for the stakedAccountId to union
         * @return the builder
         */
        public Builder stakedAccountId(AccountID.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen. A null
            // builder throws NullPointerException. This replaces any staked node id set earlier.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, builder.build());
            return this;
        }

        /**
         * Set the stakedNodeId to stakedId field
         *
         * @param stakedNodeId the stakedNodeId to union
         * @return the builder
         */
        public Builder stakedNodeId(long stakedNodeId) {
            // This replaces any staked account id set earlier, since both kinds share the stakedId
            // field. The primitive parameter means this kind never holds null when set here.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, stakedNodeId);
            return this;
        }

        /**
         * Set whether the staking reward for this account is declined.
         * @param declineReward the given decline_reward value
         * @return the builder
         */
        public Builder declineReward(Boolean declineReward) {
            this.declineReward = declineReward;
            return this;
        }
    }
}
