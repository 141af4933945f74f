package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.contract.codec.ContractUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractUpdateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Transaction body to update a smart contract instance.
 *
 * @param contractID
 * - The contract instance to update.
 * @param expirationTime
 * - The new expiration time.
 * @param adminKey
 * - The new admin key.
 * @param proxyAccountID
 * - The proxy account.
 * @param autoRenewPeriod
 * - The new auto renew period.
 * @param fileID
 * - The new file ID.
 * @param memoField
 * - The OneOf holding the memo, either as {@code memo} (deprecated) or
 * as {@code memoWrapper}.
 * <p>
 * UNSET (-1)
 * MEMO (9, Deprecated)
 * MEMO_WRAPPER (10)
 * @param maxAutomaticTokenAssociations
 * - The new maximum number of automatic token associations.
 * @param autoRenewAccountId
 * - The new auto renew account ID.
 * @param stakedId
 * - The OneOf holding the staking target, either an account or a node.
 * @param declineReward
 * - Whether the contract declines receiving a staking reward.
 */
public record ContractUpdateTransactionBody(
        @Nullable ContractID contractID,
        @Nullable Timestamp expirationTime,
        @Nullable Key adminKey,
        @Nullable AccountID proxyAccountID,
        @Nullable Duration autoRenewPeriod,
        @Nullable FileID fileID,
        OneOf<MemoFieldOneOfType> memoField,
        @Nullable Integer maxAutomaticTokenAssociations,
        @Nullable AccountID autoRenewAccountId,
        OneOf<StakedIdOneOfType> stakedId,
        @Nullable Boolean declineReward) {
    /**
    * A PBJ codec for serializing object in protobuf format.
    */
    public static final Codec<ContractUpdateTransactionBody> PROTOBUF = new ContractUpdateTransactionBodyProtoCodec();

    /**
     * A JSON codec for serializing object to and from JSON.
     */
    public static final JsonCodec<ContractUpdateTransactionBody> JSON = new ContractUpdateTransactionBodyJsonCodec();

    /**
     * Template with nothing set: every nullable field is null and both oneofs hold the builder's
     * starting values. Building it runs the compact constructor, so those starting values must be
     * non-null or class initialization fails.
     */
    public static final ContractUpdateTransactionBody DEFAULT = newBuilder().build();

    /**
     * Validates that the OneOf fields are supplied and normalizes an empty memo wrapper.
     * @throws NullPointerException if memoField or stakedId is null
     */
    public ContractUpdateTransactionBody {
        // The null check has to come before the kind test below, which would otherwise fail with a
        // bare NullPointerException and no parameter name.
        if (memoField == null)
            throw new NullPointerException("Parameter 'memoField' must be supplied and can not be null");
        // Only the wrapper kind is normalized. For example, memoWrapper(null) builds with kind
        // UNSET, so hasMemoWrapper() is false and memoWrapperOrElse("x") returns "x". A MEMO kind
        // with a null value is kept as it is, so hasMemo() can be true while memo() is null.
        if (memoField.kind() == MemoFieldOneOfType.MEMO_WRAPPER && memoField.value() == null) {
            // A memo wrapper without a value is treated as unset.
            memoField = new OneOf<>(MemoFieldOneOfType.UNSET, null);
        }

        // stakedId is only null-checked, not normalized, so a STAKED_ACCOUNT_ID kind with a null
        // value survives construction.
        if (stakedId == null)
            throw new NullPointerException("Parameter 'stakedId' must be supplied and can not be null");
    }

    /**
     * Convenience method to check if the {@code contractID} field is non-null.
     * @return true if and only if the field contains a value.
     */
    public boolean hasContractID() {
       // Null is the only marker of absence, so "never set" and "set to null" look the same here.
       return (this.contractID != null);
    }

    /**
     * Accessor method for the {@code contractID} field.
     * <p>
     * If {@link #hasContractID} returns true, then this getter returns the
     * value. Otherwise, it returns the supplied default value.
     *
     * @param defaultValue The value to use if {@code contractID}
     * has no value set.
     * @return The value of the {@code contractID} field if it has a value,
     * or the supplied value if no value is set.
     */
    public ContractID contractIDOrElse(@NonNull ContractID defaultValue) {
       // The default is returned as given and is not checked for null here, despite the
       // annotation.
       return hasContractID() ? contractID : defaultValue;
    }

    /**
     * Accessor method for the {@code contractID} field.
     * <p>
     * If {@link #hasContractID} returns true, then this getter returns the
     * value. Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The value of the {@code contractID} field.
     */
    @NonNull
    public ContractID contractIDOrThrow() {
       // Throws only when the field is null; the message names the field so the failing accessor
       // is clear in a stack trace.
       return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * Conditional execution method based on the presence of the {@code contractID} field.
     * If the field has a non-null value, the behavior defined in {@code ifPresent} is
     * executed with that value. Otherwise, no action is performed.
     *
     * @param ifPresent A behavioral definition for the case where {@code contractID}
     * has a non-null value.
     */
    public void ifContractID(@NonNull Consumer<ContractID> ifPresent) {
       // The consumer runs at most once and never receives null; any exception it throws reaches
       // the caller.
       if (hasContractID()) {
          ifPresent.accept(contractID);
       }
    }

    /**
     * Convenience method to check if the {@code expirationTime} field is non-null.
     * @return true if and only if the field contains a value.
     */
    public boolean hasExpirationTime() {
       // Absence is the null reference only; any Timestamp value, whatever its contents, counts as
       // present.
       return (this.expirationTime != null);
    }

    /**
     * Accessor method for the {@code expirationTime} field.
     * <p>
     * If {@link #hasExpirationTime} returns true, then this getter returns the
     * value. Otherwise, it returns the supplied default value.
     *
     * @param defaultValue The value to use if {@code expirationTime}
     * has no value set.
     * @return The value of the {@code expirationTime} field if it has a value,
     * or the supplied value if no value is set.
     */
    public Timestamp expirationTimeOrElse(@NonNull Timestamp defaultValue) {
       return hasExpirationTime() ? expirationTime : defaultValue;
    }

    /**
     * Accessor method for the {@code expirationTime} field.
     * <p>
     * If {@link #hasExpirationTime} returns true, then this getter returns the
     * value. Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The value of the {@code expirationTime} field.
     */
    @NonNull
    public Timestamp expirationTimeOrThrow() {
       return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /**
     * Conditional execution method based on the presence of the {@code expirationTime} field.
     * If the field has a non-null value, the behavior defined in {@code ifPresent} is
     * executed with that value. Otherwise, no action is performed.
     *
     * @param ifPresent A behavioral definition for the case where {@code expirationTime}
     * has a non-null value.
     */
    public void ifExpirationTime(@NonNull Consumer<Timestamp> ifPresent) {
       // Nothing is called when the field is null.
       if (hasExpirationTime()) {
          ifPresent.accept(expirationTime);
       }
    }

    /**
     * Convenience method to check if the {@code adminKey} field is non-null.
     * @return true if and only if the field contains a value.
     */
    public boolean hasAdminKey() {
       // Any non-null Key counts as present; this method does not look inside the key.
       return (this.adminKey != null);
    }

    /**
     * Accessor method for the {@code adminKey} field.
     * <p>
     * If {@link #hasAdminKey} returns true, then this getter returns the
     * value. Otherwise, it returns the supplied default value.
     *
     * @param defaultValue The value to use if {@code adminKey}
     * has no value set.
     * @return The value of the {@code adminKey} field if it has a value,
     * or the supplied value if no value is set.
     */
    public Key adminKeyOrElse(@NonNull Key defaultValue) {
       return hasAdminKey() ? adminKey : defaultValue;
    }

    /**
     * Accessor method for the {@code adminKey} field.
     * <p>
     * If {@link #hasAdminKey} returns true, then this getter returns the
     * value. Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The value of the {@code adminKey} field.
     */
    @NonNull
    public Key adminKeyOrThrow() {
       return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }

    /**
     * Conditional execution method based on the presence of the {@code adminKey} field.
     * If the field has a non-null value, the behavior defined in {@code ifPresent} is
     * executed with that value. Otherwise, no action is performed.
     *
     * @param ifPresent A behavioral definition for the case where {@code adminKey}
     * has a non-null value.
     */
    public void ifAdminKey(@NonNull Consumer<Key> ifPresent) {
       if (hasAdminKey()) {
          ifPresent.accept(adminKey);
       }
    }

    /**
     * Convenience method to check if the {@code proxyAccountID} field is non-null.
     * @return true if and only if the field contains a value.
     */
    public boolean hasProxyAccountID() {
       return (this.proxyAccountID != null);
    }

    /**
     * Accessor method for the {@code proxyAccountID} field.
     * <p>
     * If {@link #hasProxyAccountID} returns true, then this getter returns the
     * value. Otherwise, it returns the supplied default value.
     *
     * @param defaultValue The value to use if {@code proxyAccountID}
     * has no value set.
     * @return The value of the {@code proxyAccountID} field if it has a value,
     * or the supplied value if no value is set.
     */
    public AccountID proxyAccountIDOrElse(@NonNull AccountID defaultValue) {
       // Returns the field itself when set; the default is used only for null.
       return hasProxyAccountID() ? proxyAccountID : defaultValue;
    }

    /**
     * Accessor method for the {@code proxyAccountID} field.
     * <p>
     * If {@link #hasProxyAccountID} returns true, then this getter returns the
     * value. Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The value of the {@code proxyAccountID} field.
     */
    @NonNull
    public AccountID proxyAccountIDOrThrow() {
       return Objects.requireNonNull(proxyAccountID, "Field proxyAccountID is null");
    }

    /**
     * Conditional execution method based on the presence of the {@code proxyAccountID} field.
     * If the field has a non-null value, the behavior defined in {@code ifPresent} is
     * executed with that value. Otherwise, no action is performed.
     *
     * @param ifPresent A behavioral definition for the case where {@code proxyAccountID}
     * has a non-null value.
     */
    public void ifProxyAccountID(@NonNull Consumer<AccountID> ifPresent) {
       if (hasProxyAccountID()) {
          ifPresent.accept(proxyAccountID);
       }
    }

    /**
     * Convenience method to check if the {@code autoRenewPeriod} field is non-null.
     * @return true if and only if the field contains a value.
     */
    public boolean hasAutoRenewPeriod() {
       // Any non-null Duration counts as present, whatever it holds.
       return (this.autoRenewPeriod != null);
    }

    /**
     * Accessor method for the {@code autoRenewPeriod} field.
     * <p>
     * If {@link #hasAutoRenewPeriod} returns true, then this getter returns the
     * value. Otherwise, it returns the supplied default value.
     *
     * @param defaultValue The value to use if {@code autoRenewPeriod}
     * has no value set.
     * @return The value of the {@code autoRenewPeriod} field if it has a value,
     * or the supplied value if no value is set.
     */
    public Duration autoRenewPeriodOrElse(@NonNull Duration defaultValue) {
       return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }

    /**
     * Accessor method for the {@code autoRenewPeriod} field.
     * <p>
     * If {@link #hasAutoRenewPeriod} returns true, then this getter returns the
     * value. Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The value of the {@code autoRenewPeriod} field.
     */
    @NonNull
    public Duration autoRenewPeriodOrThrow() {
       return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /**
     * Conditional execution method based on the presence of the {@code autoRenewPeriod} field.
     * If the field has a non-null value, the behavior defined in {@code ifPresent} is
     * executed with that value. Otherwise, no action is performed.
     *
     * @param ifPresent A behavioral definition for the case where {@code autoRenewPeriod}
     * has a non-null value.
     */
    public void ifAutoRenewPeriod(@NonNull Consumer<Duration> ifPresent) {
       if (hasAutoRenewPeriod()) {
          ifPresent.accept(autoRenewPeriod);
       }
    }

    /**
     * Convenience method to check if the {@code fileID} field is non-null.
     * @return true if and only if the field contains a value.
     */
    public boolean hasFileID() {
       // Any non-null FileID counts as present.
       return (this.fileID != null);
    }

    /**
     * Accessor method for the {@code fileID} field.
     * <p>
     * If {@link #hasFileID} returns true, then this getter returns the
     * value. Otherwise, it returns the supplied default value.
     *
     * @param defaultValue The value to use if {@code fileID}
     * has no value set.
     * @return The value of the {@code fileID} field if it has a value,
     * or the supplied value if no value is set.
     */
    public FileID fileIDOrElse(@NonNull FileID defaultValue) {
       return hasFileID() ? fileID : defaultValue;
    }

    /**
     * Accessor method for the {@code fileID} field.
     * <p>
     * If {@link #hasFileID} returns true, then this getter returns the
     * value. Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The value of the {@code fileID} field.
     */
    @NonNull
    public FileID fileIDOrThrow() {
       return Objects.requireNonNull(fileID, "Field fileID is null");
    }

    /**
     * Conditional execution method based on the presence of the {@code fileID} field.
     * If the field has a non-null value, the behavior defined in {@code ifPresent} is
     * executed with that value. Otherwise, no action is performed.
     *
     * @param ifPresent A behavioral definition for the case where {@code fileID}
     * has a non-null value.
     */
    public void ifFileID(@NonNull Consumer<FileID> ifPresent) {
       if (hasFileID()) {
          ifPresent.accept(fileID);
       }
    }

    /**
     * Convenience method to check if the {@code maxAutomaticTokenAssociations} field is non-null.
     * @return true if and only if the field contains a value.
     */
    public boolean hasMaxAutomaticTokenAssociations() {
       // Boxed so that null can mean absent. A value of 0 is present, so this returns true for 0.
       return (this.maxAutomaticTokenAssociations != null);
    }

    /**
     * Accessor method for the {@code maxAutomaticTokenAssociations} field.
     * <p>
     * If {@link #hasMaxAutomaticTokenAssociations} returns true, then this getter returns the
     * value. Otherwise, it returns the supplied default value.
     *
     * @param defaultValue The value to use if {@code maxAutomaticTokenAssociations}
     * has no value set.
     * @return The value of the {@code maxAutomaticTokenAssociations} field if it has a value,
     * or the supplied value if no value is set.
     */
    public Integer maxAutomaticTokenAssociationsOrElse(@NonNull Integer defaultValue) {
       // Callers that unbox the result get a NullPointerException if both the field and the
       // default are null.
       return hasMaxAutomaticTokenAssociations() ? maxAutomaticTokenAssociations : defaultValue;
    }

    /**
     * Accessor method for the {@code maxAutomaticTokenAssociations} field.
     * <p>
     * If {@link #hasMaxAutomaticTokenAssociations} returns true, then this getter returns the
     * value. Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The value of the {@code maxAutomaticTokenAssociations} field.
     */
    @NonNull
    public Integer maxAutomaticTokenAssociationsOrThrow() {
       return Objects.requireNonNull(maxAutomaticTokenAssociations, "Field maxAutomaticTokenAssociations is null");
    }

    /**
     * Conditional execution method based on the presence of the {@code maxAutomaticTokenAssociations} field.
     * If the field has a non-null value, the behavior defined in {@code ifPresent} is
     * executed with that value. Otherwise, no action is performed.
     *
     * @param ifPresent A behavioral definition for the case where {@code maxAutomaticTokenAssociations}
     * has a non-null value.
     */
    public void ifMaxAutomaticTokenAssociations(@NonNull Consumer<Integer> ifPresent) {
       if (hasMaxAutomaticTokenAssociations()) {
          // Receives the boxed Integer, which may be 0 or negative; no range is enforced here.
          ifPresent.accept(maxAutomaticTokenAssociations);
       }
    }

    /**
     * Convenience method to check if the {@code autoRenewAccountId} field is non-null.
     * @return true if and only if the field contains a value.
     */
    public boolean hasAutoRenewAccountId() {
       // Independent of proxyAccountID and stakedAccountId; all three AccountID fields can be set,
       // unset or equal at once.
       return (this.autoRenewAccountId != null);
    }

    /**
     * Accessor method for the {@code autoRenewAccountId} field.
     * <p>
     * If {@link #hasAutoRenewAccountId} returns true, then this getter returns the
     * value. Otherwise, it returns the supplied default value.
     *
     * @param defaultValue The value to use if {@code autoRenewAccountId}
     * has no value set.
     * @return The value of the {@code autoRenewAccountId} field if it has a value,
     * or the supplied value if no value is set.
     */
    public AccountID autoRenewAccountIdOrElse(@NonNull AccountID defaultValue) {
       return hasAutoRenewAccountId() ? autoRenewAccountId : defaultValue;
    }

    /**
     * Accessor method for the {@code autoRenewAccountId} field.
     * <p>
     * If {@link #hasAutoRenewAccountId} returns true, then this getter returns the
     * value. Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The value of the {@code autoRenewAccountId} field.
     */
    @NonNull
    public AccountID autoRenewAccountIdOrThrow() {
       return Objects.requireNonNull(autoRenewAccountId, "Field autoRenewAccountId is null");
    }

    /**
     * Conditional execution method based on the presence of the {@code autoRenewAccountId} field.
     * If the field has a non-null value, the behavior defined in {@code ifPresent} is
     * executed with that value. Otherwise, no action is performed.
     *
     * @param ifPresent A behavioral definition for the case where {@code autoRenewAccountId}
     * has a non-null value.
     */
    public void ifAutoRenewAccountId(@NonNull Consumer<AccountID> ifPresent) {
       if (hasAutoRenewAccountId()) {
          ifPresent.accept(autoRenewAccountId);
       }
    }

    /**
     * Convenience method to check if the {@code declineReward} field is non-null.
     * @return true if and only if the field contains a value.
     */
    public boolean hasDeclineReward() {
       // Boolean.FALSE is present, so this returns true for an explicit false and false only for
       // null.
       return (this.declineReward != null);
    }

    /**
     * Accessor method for the {@code declineReward} field.
     * <p>
     * If {@link #hasDeclineReward} returns true, then this getter returns the
     * value. Otherwise, it returns the supplied default value.
     *
     * @param defaultValue The value to use if {@code declineReward}
     * has no value set.
     * @return The value of the {@code declineReward} field if it has a value,
     * or the supplied value if no value is set.
     */
    public Boolean declineRewardOrElse(@NonNull Boolean defaultValue) {
       // Returns the stored Boolean when set, including false; the default is used only for null.
       return hasDeclineReward() ? declineReward : defaultValue;
    }

    /**
     * Accessor method for the {@code declineReward} field.
     * <p>
     * If {@link #hasDeclineReward} returns true, then this getter returns the
     * value. Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The value of the {@code declineReward} field.
     */
    @NonNull
    public Boolean declineRewardOrThrow() {
       return Objects.requireNonNull(declineReward, "Field declineReward is null");
    }

    /**
     * Conditional execution method based on the presence of the {@code declineReward} field.
     * If the field has a non-null value, the behavior defined in {@code ifPresent} is
     * executed with that value. Otherwise, no action is performed.
     *
     * @param ifPresent A behavioral definition for the case where {@code declineReward}
     * has a non-null value.
     */
    public void ifDeclineReward(@NonNull Consumer<Boolean> ifPresent) {
       if (hasDeclineReward()) {
          ifPresent.accept(declineReward);
       }
    }

    /**
     * Convenience method to check if {@code memoField} has the kind {@code memo}.
     *
     * @return {@code true} if the field {@code memoField} is the
     * {@code memo} case, otherwise {@code false}.
     */
    public boolean hasMemo() {
       // Checks the kind only, not the value; true does not imply memo() is non-null.
       return memoField.kind() == MemoFieldOneOfType.MEMO;
    }

    /**
     * Accessor for the field with oneof kind (memoField) of {@code memo}.
     * <p>
     * If {@link #memoField()}'s {@code kind} method returns {@code memo}, then
     * this getter returns the current value.
     * Otherwise, this getter returns {@code null}.
     *
     * @return The value of the field or {@code null}.
     */
    @Nullable
    public String memo() {
       // The cast relies on the MEMO kind holding a String, which is all the builder ever stores.
       // A OneOf of that kind with another value type throws ClassCastException here.
       return memoField.kind() == MemoFieldOneOfType.MEMO
               ? (String)memoField.value()
               : null;
    }

    /**
     * Returns the {@code memo} value if {@code memoField} is the {@code memo} case,
     * otherwise the supplied default value.
     *
     * @param defaultValue The value to use if {@code memoField} is not the {@code memo} case.
     * @return The {@code memo} value or the supplied value.
     */
    public String memoOrElse(@NonNull String defaultValue) {
       // When the kind is MEMO but the value is null, this returns null rather than the default.
       return hasMemo() ? memo() : defaultValue;
    }

    /**
     * Accessor for the field with oneof kind (memoField) of {@code memo}.
     * <p>
     * If {@link #memoField}'s {@code kind} method returns {@code memo}, then
     * this getter returns the current value.
     * Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The not-null value of the field.
     */
    @NonNull
    public String memoOrThrow() {
       // Throws both when the kind is not MEMO and when a MEMO kind carries a null value.
       return Objects.requireNonNull(memo(), "Field memo is null");
    }

    /**
     * Convenience method to check if {@code memoField} has the kind {@code memoWrapper}.
     *
     * @return {@code true} if the field {@code memoField} is the
     * {@code memoWrapper} case, otherwise {@code false}.
     */
    public boolean hasMemoWrapper() {
       // Because the constructor turns an empty wrapper into UNSET, true here always means
       // memoWrapper() is non-null.
       return memoField.kind() == MemoFieldOneOfType.MEMO_WRAPPER;
    }

    /**
     * Accessor for the field with oneof kind (memoField) of {@code memoWrapper}.
     * <p>
     * If {@link #memoField()}'s {@code kind} method returns {@code memoWrapper}, then
     * this getter returns the current value.
     * Otherwise, this getter returns {@code null}.
     *
     * @return The value of the field or {@code null}.
     */
    @Nullable
    public String memoWrapper() {
       // Same String cast as memo(); the two kinds share one value slot.
       return memoField.kind() == MemoFieldOneOfType.MEMO_WRAPPER
               ? (String)memoField.value()
               : null;
    }

    /**
     * Returns the {@code memoWrapper} value if {@code memoField} is the {@code memoWrapper} case,
     * otherwise the supplied default value.
     *
     * @param defaultValue The value to use if {@code memoField} is not the {@code memoWrapper} case.
     * @return The {@code memoWrapper} value or the supplied value.
     */
    public String memoWrapperOrElse(@NonNull String defaultValue) {
       // Returns null only if the supplied default is null, since a wrapper kind never holds null
       // after construction.
       return hasMemoWrapper() ? memoWrapper() : defaultValue;
    }

    /**
     * Accessor for the field with oneof kind (memoField) of {@code memoWrapper}.
     * <p>
     * If {@link #memoField}'s {@code kind} method returns {@code memoWrapper}, then
     * this getter returns the current value.
     * Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The not-null value of the field.
     */
    @NonNull
    public String memoWrapperOrThrow() {
       // Given the constructor's normalization, this throws only when the kind is not
       // MEMO_WRAPPER.
       return Objects.requireNonNull(memoWrapper(), "Field memoWrapper is null");
    }

    /**
     * Convenience method to check if {@code stakedId} has the kind {@code stakedAccountId}.
     *
     * @return {@code true} if the field {@code stakedId} is the
     * {@code stakedAccountId} case, otherwise {@code false}.
     */
    public boolean hasStakedAccountId() {
       // Kind check only; a null account under this kind still returns true.
       return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID;
    }

    /**
     * Accessor for the field with oneof kind (stakedId) of {@code stakedAccountId}.
     * <p>
     * If {@link #stakedId()}'s {@code kind} method returns {@code stakedAccountId}, then
     * this getter returns the current value.
     * Otherwise, this getter returns {@code null}.
     *
     * @return The value of the field or {@code null}.
     */
    @Nullable
    public AccountID stakedAccountId() {
       // The cast relies on this kind holding an AccountID, as both builder setters store.
       return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID
               ? (AccountID)stakedId.value()
               : null;
    }

    /**
     * Returns the {@code stakedAccountId} value if {@code stakedId} is the {@code stakedAccountId} case,
     * otherwise the supplied default value.
     *
     * @param defaultValue The value to use if {@code stakedId} is not the {@code stakedAccountId} case.
     * @return The {@code stakedAccountId} value or the supplied value.
     */
    public AccountID stakedAccountIdOrElse(@NonNull AccountID defaultValue) {
       // Can return null when the kind is set but the account itself is null.
       return hasStakedAccountId() ? stakedAccountId() : defaultValue;
    }

    /**
     * Accessor for the field with oneof kind (stakedId) of {@code stakedAccountId}.
     * <p>
     * If {@link #stakedId}'s {@code kind} method returns {@code stakedAccountId}, then
     * this getter returns the current value.
     * Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The not-null value of the field.
     */
    @NonNull
    public AccountID stakedAccountIdOrThrow() {
       // Throws both for a different kind and for a null account under this kind.
       return Objects.requireNonNull(stakedAccountId(), "Field stakedAccountId is null");
    }

    /**
     * Convenience method to check if {@code stakedId} has the kind {@code stakedNodeId}.
     *
     * @return {@code true} if the field {@code stakedId} is the
     * {@code stakedNodeId} case, otherwise {@code false}.
     */
    public boolean hasStakedNodeId() {
       // Kind check only; the value is not inspected.
       return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID;
    }

    /**
     * Accessor for the field with oneof kind (stakedId) of {@code stakedNodeId}.
     * <p>
     * If {@link #stakedId()}'s {@code kind} method returns {@code stakedNodeId}, then
     * this getter returns the current value.
     * Otherwise, this getter returns {@code null}.
     *
     * @return The value of the field or {@code null}.
     */
    @Nullable
    public Long stakedNodeId() {
       // The cast matches the builder, which stores the primitive long boxed as a Long.
       return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID
               ? (Long)stakedId.value()
               : null;
    }

    /**
     * Returns the {@code stakedNodeId} value if {@code stakedId} is the {@code stakedNodeId} case,
     * otherwise the supplied default value.
     *
     * @param defaultValue The value to use if {@code stakedId} is not the {@code stakedNodeId} case.
     * @return The {@code stakedNodeId} value or the supplied value.
     */
    public Long stakedNodeIdOrElse(@NonNull Long defaultValue) {
       // When set through stakedNodeId(long), the value is never null, so the default is used only
       // for another kind.
       return hasStakedNodeId() ? stakedNodeId() : defaultValue;
    }

    /**
     * Accessor for the field with oneof kind (stakedId) of {@code stakedNodeId}.
     * <p>
     * If {@link #stakedId}'s {@code kind} method returns {@code stakedNodeId}, then
     * this getter returns the current value.
     * Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The not-null value of the field.
     */
    @NonNull
    public Long stakedNodeIdOrThrow() {
       // Throws when the kind differs, or when a OneOf built elsewhere carries a null Long.
       return Objects.requireNonNull(stakedNodeId(), "Field stakedNodeId is null");
    }

    /**
     * Create a {@link Builder} initialized with the
     * field values of this {@link ContractUpdateTransactionBody}.
     *
     * @return A {@link Builder} initialized from this {@link ContractUpdateTransactionBody}
     */
    public Builder copyBuilder() {
        // Passes the oneofs as already normalized, so building the copy unchanged yields equal
        // components.
        return new Builder(
            contractID,
            expirationTime,
            adminKey,
            proxyAccountID,
            autoRenewPeriod,
            fileID,
            memoField,
            maxAutomaticTokenAssociations,
            autoRenewAccountId,
            stakedId,
            declineReward);
    }

    /**
     * Create a new {@link Builder} for creating instances of this immutable object.
     *
     * @return A new builder for {@link ContractUpdateTransactionBody} objects.
     */
    public static Builder newBuilder() {
        // Each call returns an independent builder seeded with the starting values below.
        return new Builder();
    }

    /**
     * Builder class for immutable {@link ContractUpdateTransactionBody} objects.
     */
    public static final class Builder {
        /**
         * Null means absent for every nullable field, matching the record's has-methods.
         */
        private ContractID contractID = null;
        private Timestamp expirationTime = null;
        private Key adminKey = null;
        private AccountID proxyAccountID = null;
        private Duration autoRenewPeriod = null;
        private FileID fileID = null;
        /**
         * Must stay non-null, because build() passes it to the compact constructor, which rejects
         * null.
         */
        private OneOf<MemoFieldOneOfType> memoField = ContractUpdateTransactionBodyProtoCodec.MEMO_FIELD_UNSET;
        private Integer maxAutomaticTokenAssociations = null;
        private AccountID autoRenewAccountId = null;
        /**
         * Same non-null requirement as memoField; DEFAULT is built from these starting values.
         */
        private OneOf<StakedIdOneOfType> stakedId = ContractUpdateTransactionBodyProtoCodec.STAKED_ID_UNSET;
        private Boolean declineReward = null;

        /**
         * Create an empty {@link Builder}.
         */
        public Builder() {}

        /**
         * Create a {@link Builder} pre-populated with values from an existing
         * {@link ContractUpdateTransactionBody}.
         *
         * @param contractID pre-populated value field from an existing {@link ContractUpdateTransactionBody}
         * object.
         * @param expirationTime pre-populated value field from an existing {@link ContractUpdateTransactionBody}
         * object.
         * @param adminKey pre-populated value field from an existing {@link ContractUpdateTransactionBody}
         * object.
         * @param proxyAccountID pre-populated value field from an existing {@link ContractUpdateTransactionBody}
         * object.
         * @param autoRenewPeriod pre-populated value field from an existing {@link ContractUpdateTransactionBody}
         * object.
         * @param fileID pre-populated value field from an existing {@link ContractUpdateTransactionBody}
         * object.
         * @param memoField pre-populated value field from an existing {@link ContractUpdateTransactionBody}
         * object.
         * @param maxAutomaticTokenAssociations pre-populated value field from an existing {@link ContractUpdateTransactionBody}
         * object.
         * @param autoRenewAccountId pre-populated value field from an existing {@link ContractUpdateTransactionBody}
         * object.
         * @param stakedId pre-populated value field from an existing {@link ContractUpdateTransactionBody}
         * object.
         * @param declineReward pre-populated value field from an existing {@link ContractUpdateTransactionBody}
         * object.
         */
        public Builder(
                final ContractID contractID,
                final Timestamp expirationTime,
                final Key adminKey,
                final AccountID proxyAccountID,
                final Duration autoRenewPeriod,
                final FileID fileID,
                final OneOf<MemoFieldOneOfType> memoField,
                final Integer maxAutomaticTokenAssociations,
                final AccountID autoRenewAccountId,
                final OneOf<StakedIdOneOfType> stakedId,
                final Boolean declineReward
        ) {
            // No checks are done here. A null memoField or stakedId is accepted, but build() then
            // throws a NullPointerException.
            this.contractID = contractID;
            this.expirationTime = expirationTime;
            this.adminKey = adminKey;
            this.proxyAccountID = proxyAccountID;
            this.autoRenewPeriod = autoRenewPeriod;
            this.fileID = fileID;
            this.memoField = memoField;
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            this.autoRenewAccountId = autoRenewAccountId;
            this.stakedId = stakedId;
            this.declineReward = declineReward;
        }

        /**
        * Build a {@link ContractUpdateTransactionBody} object from the field values
        * provided to this {@link Builder}.
        *
        * @return A new {@link ContractUpdateTransactionBody} object
        */
        public ContractUpdateTransactionBody build() {
            // Creates a new record on every call, so the builder can be reused. It throws if
            // either oneof was set to null through the copy constructor.
            return new ContractUpdateTransactionBody(
                contractID,
                expirationTime,
                adminKey,
                proxyAccountID,
                autoRenewPeriod,
                fileID,
                memoField,
                maxAutomaticTokenAssociations,
                autoRenewAccountId,
                stakedId,
                declineReward);
        }


        /**
         * Sets the contractID field value of this {@link ContractUpdateTransactionBody} object.
         * @param contractID the value to set.
         * @return This builder.
         */
        public Builder contractID(ContractID contractID) {
            // Null is accepted and clears the field.
            this.contractID = contractID;
            return this;
        }


        /**
         * Sets the contractID field value of this {@link ContractUpdateTransactionBody} object.
         * @param builder A builder representing the contractID value to set.
         * @return This builder.
         */
        public Builder contractID(ContractID.Builder builder) {
            // The nested builder is built at call time, so later changes to it are not seen here;
            // a null builder throws a NullPointerException.
            this.contractID = builder.build();
            return this;
        }

        /**
         * Sets the expirationTime field value of this {@link ContractUpdateTransactionBody} object.
         * @param expirationTime the value to set.
         * @return This builder.
         */
        public Builder expirationTime(Timestamp expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }


        /**
         * Sets the expirationTime field value of this {@link ContractUpdateTransactionBody} object.
         * @param builder A builder representing the expirationTime value to set.
         * @return This builder.
         */
        public Builder expirationTime(Timestamp.Builder builder) {
            // Built immediately; call again to pick up later changes to the nested builder.
            this.expirationTime = builder.build();
            return this;
        }

        /**
         * Sets the adminKey field value of this {@link ContractUpdateTransactionBody} object.
         * @param adminKey the value to set.
         * @return This builder.
         */
        public Builder adminKey(Key adminKey) {
            this.adminKey = adminKey;
            return this;
        }


        /**
         * Sets the adminKey field value of this {@link ContractUpdateTransactionBody} object.
         * @param builder A builder representing the adminKey value to set.
         * @return This builder.
         */
        public Builder adminKey(Key.Builder builder) {
            this.adminKey = builder.build();
            return this;
        }

        /**
         * Sets the proxyAccountID field value of this {@link ContractUpdateTransactionBody} object.
         * @param proxyAccountID the value to set.
         * @return This builder.
         */
        public Builder proxyAccountID(AccountID proxyAccountID) {
            this.proxyAccountID = proxyAccountID;
            return this;
        }


        /**
         * Sets the proxyAccountID field value of this {@link ContractUpdateTransactionBody} object.
         * @param builder A builder representing the proxyAccountID value to set.
         * @return This builder.
         */
        public Builder proxyAccountID(AccountID.Builder builder) {
            this.proxyAccountID = builder.build();
            return this;
        }

        /**
         * Sets the autoRenewPeriod field value of this {@link ContractUpdateTransactionBody} object.
         * @param autoRenewPeriod the value to set.
         * @return This builder.
         */
        public Builder autoRenewPeriod(Duration autoRenewPeriod) {
            this.autoRenewPeriod = autoRenewPeriod;
            return this;
        }


        /**
         * Sets the autoRenewPeriod field value of this {@link ContractUpdateTransactionBody} object.
         * @param builder A builder representing the autoRenewPeriod value to set.
         * @return This builder.
         */
        public Builder autoRenewPeriod(Duration.Builder builder) {
            this.autoRenewPeriod = builder.build();
            return this;
        }

        /**
         * Sets the fileID field value of this {@link ContractUpdateTransactionBody} object.
         * @param fileID the value to set.
         * @return This builder.
         */
        public Builder fileID(FileID fileID) {
            this.fileID = fileID;
            return this;
        }


        /**
         * Sets the fileID field value of this {@link ContractUpdateTransactionBody} object.
         * @param builder A builder representing the fileID value to set.
         * @return This builder.
         */
        public Builder fileID(FileID.Builder builder) {
            this.fileID = builder.build();
            return this;
        }

        /**
         * Sets the field {@code memo} with oneof kind {@code memoField}.
         *
         * @param memo The value to set
         * @return This builder.
         */
        public Builder memo(String memo) {
            // memo and memoWrapper share one slot, so each setter replaces the other. For example,
            // memo("a").memoWrapper("b") leaves only the wrapper "b".
            this.memoField = new OneOf<>(MemoFieldOneOfType.MEMO, memo);
            return this;
        }

        /**
         * Sets the field {@code memoWrapper} with oneof kind {@code memoField}.
         *
         * @param memoWrapper The value to set
         * @return This builder.
         */
        public Builder memoWrapper(String memoWrapper) {
            // Null is accepted, but build() turns it into UNSET, which also drops any memo set
            // earlier.
            this.memoField = new OneOf<>(MemoFieldOneOfType.MEMO_WRAPPER, memoWrapper);
            return this;
        }

        /**
         * Sets the maxAutomaticTokenAssociations field value of this {@link ContractUpdateTransactionBody} object.
         * @param maxAutomaticTokenAssociations the value to set.
         * @return This builder.
         */
        public Builder maxAutomaticTokenAssociations(Integer maxAutomaticTokenAssociations) {
            // Null clears the field; 0 and negative values are stored as given.
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            return this;
        }

        /**
         * Sets the autoRenewAccountId field value of this {@link ContractUpdateTransactionBody} object.
         * @param autoRenewAccountId the value to set.
         * @return This builder.
         */
        public Builder autoRenewAccountId(AccountID autoRenewAccountId) {
            this.autoRenewAccountId = autoRenewAccountId;
            return this;
        }


        /**
         * Sets the autoRenewAccountId field value of this {@link ContractUpdateTransactionBody} object.
         * @param builder A builder representing the autoRenewAccountId value to set.
         * @return This builder.
         */
        public Builder autoRenewAccountId(AccountID.Builder builder) {
            this.autoRenewAccountId = builder.build();
            return this;
        }

        /**
         * Sets the field {@code stakedAccountId} with oneof kind {@code stakedId}.
         *
         * @param stakedAccountId The value to set
         * @return This builder.
         */
        public Builder stakedAccountId(AccountID stakedAccountId) {
            // Replaces any staked node id. A null account still sets this kind, and the
            // constructor does not normalize it.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, stakedAccountId);
            return this;
        }

        /**
         * Sets the field {@code stakedAccountId} with oneof kind {@code stakedId}.
         *
         * @param builder A builder representing the value to set
         * @return This builder.
         */
        public Builder stakedAccountId(AccountID.Builder builder) {
            // Built at call time; a null builder throws before the current oneof is replaced.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, builder.build());
            return this;
        }

        /**
         * Sets the field {@code stakedNodeId} with oneof kind {@code stakedId}.
         *
         * @param stakedNodeId The value to set
         * @return This builder.
         */
        public Builder stakedNodeId(long stakedNodeId) {
            // Autoboxed to Long to match the cast in stakedNodeId(). This replaces any staked
            // account.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, stakedNodeId);
            return this;
        }

        /**
         * Sets the declineReward field value of this {@link ContractUpdateTransactionBody} object.
         * @param declineReward the value to set.
         * @return This builder.
         */
        public Builder declineReward(Boolean declineReward) {
            // Null clears the field, which is distinct from an explicit false.
            this.declineReward = declineReward;
            return this;
        }
    } // End of Builder Class

    /**
    * Enumerated type for the memoField field in the {@code ContractUpdateTransactionBody} object.
    */
    public enum MemoFieldOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET marks an empty oneof and has no wire value; neither lookup method below ever
         * returns it.
         */
        UNSET(-1, "UNSET"),
        /**
        * Enumerated field for the deprecated memo field.
        */
        @Deprecated
        MEMO(9, "memo"),
        /**
        * Enumerated field for the memoWrapper field.
        */
        MEMO_WRAPPER(10, "memoWrapper");

        /** The ordinal or "oneof index" in the protobuf. */
        private final int protoOrdinal;

        /** The protobuf property (json) or field (proto) name. */
        private final String protoName;

        /** Simple constructor to set the proto ordinal and name. */
        MemoFieldOneOfType(final int oneofIndex, final String name) {
            // protoOrdinal must match the cases in fromProtobufOrdinal, or a round trip through
            // the wire value fails.
            protoOrdinal = oneofIndex;
            protoName = name;
        }

        /** {@inheritDoc} */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /** {@inheritDoc} */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Utility method to get the {@link MemoFieldOneOfType} representing the {@code oneof} content for
         * a specific entry in the field on the wire.
         * @param ordinal The protocol buffers "oneof index" for the field.
         * @return the {@link MemoFieldOneOfType} representing this oneof field.
         */
        public static MemoFieldOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only 9 and 10 map to a kind. Every other value, including UNSET's -1, throws
            // IllegalArgumentException.
            return switch (ordinal) {
                case 9 -> MEMO;
                case 10 -> MEMO_WRAPPER;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Utility method to get the {@link MemoFieldOneOfType} representing the {@code oneof} content for
         * a specific entry in the field on the wire.
         *
         * @param name The name (or json label) for the field.
         * @return the {@link MemoFieldOneOfType} representing this oneof field.
         */
        public static MemoFieldOneOfType fromString(final String name) {
            // Accepts both the constant name and the proto name. "UNSET" throws
            // IllegalArgumentException, and a null name throws NullPointerException from the
            // switch.
            return switch (name) {
                case "MEMO" -> MEMO;
                case "memo" -> MEMO;
                case "MEMO_WRAPPER" -> MEMO_WRAPPER;
                case "memoWrapper" -> MEMO_WRAPPER;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }


    /**
    * Enumerated type for the stakedId field in the {@code ContractUpdateTransactionBody} object.
    */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        /**
         * Same role as in MemoFieldOneOfType: the empty state, never produced from the wire.
         */
        UNSET(-1, "UNSET"),
        /**
        * Enumerated field for the staked_account_id field.
        */
        STAKED_ACCOUNT_ID(13, "staked_account_id"),
        /**
        * Enumerated field for the staked_node_id field.
        */
        STAKED_NODE_ID(14, "staked_node_id");

        /** The ordinal or "oneof index" in the protobuf. */
        private final int protoOrdinal;

        /** The protobuf property (json) or field (proto) name. */
        private final String protoName;

        /** Simple constructor to set the proto ordinal and name. */
        StakedIdOneOfType(final int oneofIndex, final String name) {
            // Must stay in step with the cases in fromProtobufOrdinal below.
            protoOrdinal = oneofIndex;
            protoName = name;
        }

        /** {@inheritDoc} */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /** {@inheritDoc} */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Utility method to get the {@link StakedIdOneOfType} representing the {@code oneof} content for
         * a specific entry in the field on the wire.
         * @param ordinal The protocol buffers "oneof index" for the field.
         * @return the {@link StakedIdOneOfType} representing this oneof field.
         */
        public static StakedIdOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only 13 and 14 map to a kind; -1 and any other value throw IllegalArgumentException.
            return switch (ordinal) {
                case 13 -> STAKED_ACCOUNT_ID;
                case 14 -> STAKED_NODE_ID;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Utility method to get the {@link StakedIdOneOfType} representing the {@code oneof} content for
         * a specific entry in the field on the wire.
         *
         * @param name The name (or json label) for the field.
         * @return the {@link StakedIdOneOfType} representing this oneof field.
         */
        public static StakedIdOneOfType fromString(final String name) {
            // Both spellings map to the same constant. UNSET and unknown names throw
            // IllegalArgumentException; a null name throws NullPointerException.
            return switch (name) {
                case "STAKED_ACCOUNT_ID" -> STAKED_ACCOUNT_ID;
                case "staked_account_id" -> STAKED_ACCOUNT_ID;
                case "STAKED_NODE_ID" -> STAKED_NODE_ID;
                case "staked_node_id" -> STAKED_NODE_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

}
