package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.contract.codec.ContractGetInfoResponseJsonCodec.ContractInfoJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractGetInfoResponseProtoCodec.ContractInfoProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractInfoSchema;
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
 * Information about a smart contract instance.
 */
public record ContractInfo(
    /**
     * The ID for this contract.
     */
    @Nullable ContractID contractID,
    /**
     * The account ID for this contract.
     */
    @Nullable AccountID accountID,
    /**
     * The contract account ID as a string.
     */
    @NonNull String contractAccountID,
    /**
     * The administrative key for this contract.
     */
    @Nullable Key adminKey,
    /**
     * The time at which the contract expires.
     */
    @Nullable Timestamp expirationTime,
    /**
     * The auto-renew duration for this contract.
     */
    @Nullable Duration autoRenewPeriod,
    /**
     * The amount of storage space consumed by this contract.
     */
    long storage,
    /**
     * A short description of the contract.
     */
    @NonNull String memo,
    /**
     * The HBAR balance (in tinybar) of this contract.
     */
    long balance,
    /**
     * Whether this contract is deleted.
     */
    boolean deleted,
    /**
     * The token relationships of this contract.
     */
    @NonNull List<TokenRelationship> tokenRelationships,
    /**
     * The ledger ID of the contract's network.
     */
    @NonNull Bytes ledgerId,
    /**
     * The auto-renew account for this contract.
     */
    @Nullable AccountID autoRenewAccountId,
    /**
     * The number of automatic token associations available for this contract.
     */
    int maxAutomaticTokenAssociations,
    /**
     * The staking information for this contract.
     */
    @Nullable StakingInfo stakingInfo,
    @Nullable List<UnknownField> $unknownFields) {
    /**
     * Protobuf codec for reading and writing this object.
     */
    public static final Codec<ContractInfo> PROTOBUF = new ContractInfoProtoCodec();

    /**
     * JSON codec for reading and writing this object.
     */
    public static final JsonCodec<ContractInfo> JSON = new ContractInfoJsonCodec();

    /**
     * A default instance with every field set to its default value.
     */
    public static final ContractInfo DEFAULT = newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public ContractInfo(ContractID contractID, AccountID accountID, String contractAccountID, Key adminKey, Timestamp expirationTime, Duration autoRenewPeriod, long storage, String memo, long balance, boolean deleted, List<TokenRelationship> tokenRelationships, Bytes ledgerId, AccountID autoRenewAccountId, int maxAutomaticTokenAssociations, StakingInfo stakingInfo) {
        this(contractID, accountID, contractAccountID, adminKey, expirationTime, autoRenewPeriod, storage, memo, balance, deleted, tokenRelationships, ledgerId, autoRenewAccountId, maxAutomaticTokenAssociations, stakingInfo, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractInfo}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code ContractInfo} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.CONTRACT_ID, contractID, com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.ACCOUNT_ID, accountID, com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfString(ContractInfoSchema.CONTRACT_ACCOUNT_ID, contractAccountID, true);
        _size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.ADMIN_KEY, adminKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.EXPIRATION_TIME, expirationTime, com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.AUTO_RENEW_PERIOD, autoRenewPeriod, com.evnovia.hapi.node.base.Duration.PROTOBUF);
        _size += ProtoWriterTools.sizeOfLong(ContractInfoSchema.STORAGE, storage, true);
        _size += ProtoWriterTools.sizeOfString(ContractInfoSchema.MEMO, memo, true);
        _size += ProtoWriterTools.sizeOfLong(ContractInfoSchema.BALANCE, balance, true);
        _size += ProtoWriterTools.sizeOfBoolean(ContractInfoSchema.DELETED, deleted, true);
        _size += ProtoWriterTools.sizeOfMessageList(ContractInfoSchema.TOKEN_RELATIONSHIPS, tokenRelationships, com.evnovia.hapi.node.base.TokenRelationship.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBytes(ContractInfoSchema.LEDGER_ID, ledgerId, true);
        _size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.AUTO_RENEW_ACCOUNT_ID, autoRenewAccountId, com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfInteger(ContractInfoSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, maxAutomaticTokenAssociations, true);
        _size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.STAKING_INFO, stakingInfo, com.evnovia.hapi.node.base.StakingInfo.PROTOBUF);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

    public ContractInfo {
        if (contractAccountID == null) {contractAccountID = "";}
        if (memo == null) {memo = "";}
        if (tokenRelationships == null) {tokenRelationships = Collections.emptyList();}
        if (ledgerId == null) {ledgerId = Bytes.EMPTY;}
    }

    /**
     * Hash over the fields that differ from their default values, then mix the bits.
     */
    @Override
    public int hashCode() {
        // Fields equal to their DEFAULT value add nothing, so DEFAULT itself keeps result 1 before
        // mixing. This agrees with equals, because two equal objects skip the same fields.
        int result = 1;
        // DEFAULT.contractID is null, so every non-null contractID adds to the hash. The same
        // holds for each other nullable field checked this way.
        if (this.contractID != null && !this.contractID.equals(ContractInfo.DEFAULT.contractID)) {
            result = 31 * result + this.contractID.hashCode();
        }
        if (this.accountID != null && !this.accountID.equals(ContractInfo.DEFAULT.accountID)) {
            result = 31 * result + this.accountID.hashCode();
        }
        if (this.contractAccountID != null && !this.contractAccountID.equals(ContractInfo.DEFAULT.contractAccountID)) {
            result = 31 * result + this.contractAccountID.hashCode();
        }
        if (this.adminKey != null && !this.adminKey.equals(ContractInfo.DEFAULT.adminKey)) {
            result = 31 * result + this.adminKey.hashCode();
        }
        if (this.expirationTime != null && !this.expirationTime.equals(ContractInfo.DEFAULT.expirationTime)) {
            result = 31 * result + this.expirationTime.hashCode();
        }
        if (this.autoRenewPeriod != null && !this.autoRenewPeriod.equals(ContractInfo.DEFAULT.autoRenewPeriod)) {
            result = 31 * result + this.autoRenewPeriod.hashCode();
        }
        // Primitive fields are skipped when they equal the builder default, 0, 0L or false.
        if (this.storage != ContractInfo.DEFAULT.storage) result = 31 * result + Long.hashCode(this.storage);
        if (this.memo != null && !this.memo.equals(ContractInfo.DEFAULT.memo)) {
            result = 31 * result + this.memo.hashCode();
        }
        if (this.balance != ContractInfo.DEFAULT.balance) result = 31 * result + Long.hashCode(this.balance);
        if (this.deleted != ContractInfo.DEFAULT.deleted) result = 31 * result + Boolean.hashCode(this.deleted);
        // Token relationships are not compared with DEFAULT. An empty list adds nothing and a null
        // element counts as 0. Order matters, matching List.equals in equals.
        if (this.tokenRelationships != null) {
            for (final Object item : this.tokenRelationships) result = 31 * result + (item == null ? 0 : item.hashCode());
        }
        if (this.ledgerId != null && !this.ledgerId.equals(ContractInfo.DEFAULT.ledgerId)) {
            result = 31 * result + this.ledgerId.hashCode();
        }
        if (this.autoRenewAccountId != null && !this.autoRenewAccountId.equals(ContractInfo.DEFAULT.autoRenewAccountId)) {
            result = 31 * result + this.autoRenewAccountId.hashCode();
        }
        if (this.maxAutomaticTokenAssociations != ContractInfo.DEFAULT.maxAutomaticTokenAssociations) {
            result = 31 * result + Integer.hashCode(this.maxAutomaticTokenAssociations);
        }
        if (this.stakingInfo != null && !this.stakingInfo.equals(ContractInfo.DEFAULT.stakingInfo)) {
            result = 31 * result + this.stakingInfo.hashCode();
        }
        // Mix the bits of the combined result
        long longHash = result;
        // Each shift-and-add step multiplies by a constant, because (x << n) + x equals x * (2^n +
        // 1). For a result of 1 the first step gives 1073741825. The xor with a right shift then
        // folds high bits into low ones, so the final int cast keeps bits influenced by the whole
        // value.
        longHash = ((longHash << 30) + longHash);
        longHash = (longHash ^ (longHash >>> 27));
        longHash = ((longHash << 16) + longHash);
        longHash = (longHash ^ (longHash >>> 20));
        longHash = ((longHash << 5) + longHash);
        longHash = (longHash ^ (longHash >>> 18));
        longHash = ((longHash << 10) + longHash);
        longHash = (longHash ^ (longHash >>> 24));
        longHash = ((longHash << 30) + longHash);
        // Only the low 32 bits of the mixed long are returned.
        return (int)longHash;
    }

    /**
     * Override equals to compare field values.
     */
    @Override
    public boolean equals(Object that) {
        // Comparing getClass rejects null and every other type before the cast below can fail.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ContractInfo thatObj = (ContractInfo)that;
        // Each nullable field is checked in two steps. Both null counts as equal, one null as
        // unequal, and otherwise the field's own equals decides.
        if (this.contractID == null && thatObj.contractID != null) return false;
        if (this.contractID != null && !this.contractID.equals(thatObj.contractID)) return false;
        if (this.accountID == null && thatObj.accountID != null) return false;
        if (this.accountID != null && !this.accountID.equals(thatObj.accountID)) return false;
        if (this.contractAccountID == null && thatObj.contractAccountID != null) return false;
        if (this.contractAccountID != null && !this.contractAccountID.equals(thatObj.contractAccountID)) return false;
        if (this.adminKey == null && thatObj.adminKey != null) return false;
        if (this.adminKey != null && !this.adminKey.equals(thatObj.adminKey)) return false;
        if (this.expirationTime == null && thatObj.expirationTime != null) return false;
        if (this.expirationTime != null && !this.expirationTime.equals(thatObj.expirationTime)) return false;
        if (this.autoRenewPeriod == null && thatObj.autoRenewPeriod != null) return false;
        if (this.autoRenewPeriod != null && !this.autoRenewPeriod.equals(thatObj.autoRenewPeriod)) return false;
        if (this.storage != thatObj.storage) return false;
        if (this.memo == null && thatObj.memo != null) return false;
        if (this.memo != null && !this.memo.equals(thatObj.memo)) return false;
        if (this.balance != thatObj.balance) return false;
        if (this.deleted != thatObj.deleted) return false;
        if (this.tokenRelationships == null && thatObj.tokenRelationships != null) return false;
        // List.equals compares elements in order, so equal lists of different List classes still
        // match.
        if (this.tokenRelationships != null && !this.tokenRelationships.equals(thatObj.tokenRelationships))
            return false;
        if (this.ledgerId == null && thatObj.ledgerId != null) return false;
        if (this.ledgerId != null && !this.ledgerId.equals(thatObj.ledgerId)) return false;
        if (this.autoRenewAccountId == null && thatObj.autoRenewAccountId != null) return false;
        if (this.autoRenewAccountId != null && !this.autoRenewAccountId.equals(thatObj.autoRenewAccountId))
            return false;
        if (this.maxAutomaticTokenAssociations != thatObj.maxAutomaticTokenAssociations) return false;
        //noinspection SimplifiableIfStatement
        if (this.stakingInfo == null && thatObj.stakingInfo != null) return false;
        // stakingInfo is the last field. Both null, or both equal, makes the whole object equal.
        return this.stakingInfo == null || this.stakingInfo.equals(thatObj.stakingInfo);
    }

    /**
     * Convenience method to check if the field {@link #contractID} is set.
     */
    public boolean hasContractID() {
        // has methods exist only for the nullable fields. The String, List and Bytes fields are
        // never null after construction.
        return this.contractID != null;
    }

    /**
     * Convenience method to return the field {@link #contractID} if set, or
     * {@code defaultValue} if not present.
     */
    public ContractID contractIDOrElse(@NonNull ContractID defaultValue) {
        // defaultValue is returned as given and is not checked for null here.
        return hasContractID() ? this.contractID : defaultValue;
    }

    /**
     * Convenience method to return the field {@link #contractID} if set, or
     * throws a {@link NullPointerException} if not present
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        // Throws NullPointerException with the field name when contractID is unset. Use
        // contractIDOrElse or ifContractID where absence is expected.
        return Objects.requireNonNull(this.contractID, "Field contractID is null");
    }

    /**
     * Convenience method to execute the provided {@link Consumer} with the field
     * {@link #contractID} if set.
     */
    public void ifContractID(@NonNull final Consumer<ContractID> ifPresent) {
        // The consumer is not called at all when contractID is null.
        if (hasContractID()) {
            ifPresent.accept(this.contractID);
        }
    }

    /**
     * Convenience method to check if the field {@link #accountID} is set.
     */
    public boolean hasAccountID() {
        return this.accountID != null;
    }

    /**
     * Convenience method to return the field {@link #accountID} if set, or
     * {@code defaultValue} if not present.
     */
    public AccountID accountIDOrElse(@NonNull AccountID defaultValue) {
        return hasAccountID() ? this.accountID : defaultValue;
    }

    /**
     * Convenience method to return the field {@link #accountID} if set, or
     * throws a {@link NullPointerException} if not present
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(this.accountID, "Field accountID is null");
    }

    /**
     * Convenience method to execute the provided {@link Consumer} with the field
     * {@link #accountID} if set.
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(this.accountID);
        }
    }

    /**
     * Convenience method to check if the field {@link #adminKey} is set.
     */
    public boolean hasAdminKey() {
        return this.adminKey != null;
    }

    /**
     * Convenience method to return the field {@link #adminKey} if set, or
     * {@code defaultValue} if not present.
     */
    public Key adminKeyOrElse(@NonNull Key defaultValue) {
        return hasAdminKey() ? this.adminKey : defaultValue;
    }

    /**
     * Convenience method to return the field {@link #adminKey} if set, or
     * throws a {@link NullPointerException} if not present
     */
    @NonNull
    public Key adminKeyOrThrow() {
        return Objects.requireNonNull(this.adminKey, "Field adminKey is null");
    }

    /**
     * Convenience method to execute the provided {@link Consumer} with the field
     * {@link #adminKey} if set.
     */
    public void ifAdminKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasAdminKey()) {
            ifPresent.accept(this.adminKey);
        }
    }

    /**
     * Convenience method to check if the field {@link #expirationTime} is set.
     */
    public boolean hasExpirationTime() {
        return this.expirationTime != null;
    }

    /**
     * Convenience method to return the field {@link #expirationTime} if set, or
     * {@code defaultValue} if not present.
     */
    public Timestamp expirationTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasExpirationTime() ? this.expirationTime : defaultValue;
    }

    /**
     * Convenience method to return the field {@link #expirationTime} if set, or
     * throws a {@link NullPointerException} if not present
     */
    @NonNull
    public Timestamp expirationTimeOrThrow() {
        return Objects.requireNonNull(this.expirationTime, "Field expirationTime is null");
    }

    /**
     * Convenience method to execute the provided {@link Consumer} with the field
     * {@link #expirationTime} if set.
     */
    public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasExpirationTime()) {
            ifPresent.accept(this.expirationTime);
        }
    }

    /**
     * Convenience method to check if the field {@link #autoRenewPeriod} is set.
     */
    public boolean hasAutoRenewPeriod() {
        return this.autoRenewPeriod != null;
    }

    /**
     * Convenience method to return the field {@link #autoRenewPeriod} if set, or
     * {@code defaultValue} if not present.
     */
    public Duration autoRenewPeriodOrElse(@NonNull Duration defaultValue) {
        return hasAutoRenewPeriod() ? this.autoRenewPeriod : defaultValue;
    }

    /**
     * Convenience method to return the field {@link #autoRenewPeriod} if set, or
     * throws a {@link NullPointerException} if not present
     */
    @NonNull
    public Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(this.autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /**
     * Convenience method to execute the provided {@link Consumer} with the field
     * {@link #autoRenewPeriod} if set.
     */
    public void ifAutoRenewPeriod(@NonNull final Consumer<Duration> ifPresent) {
        if (hasAutoRenewPeriod()) {
            ifPresent.accept(this.autoRenewPeriod);
        }
    }

    /**
     * Convenience method to check if the field {@link #autoRenewAccountId} is set.
     */
    public boolean hasAutoRenewAccountId() {
        return this.autoRenewAccountId != null;
    }

    /**
     * Convenience method to return the field {@link #autoRenewAccountId} if set, or
     * {@code defaultValue} if not present.
     */
    public AccountID autoRenewAccountIdOrElse(@NonNull AccountID defaultValue) {
        return hasAutoRenewAccountId() ? this.autoRenewAccountId : defaultValue;
    }

    /**
     * Convenience method to return the field {@link #autoRenewAccountId} if set, or
     * throws a {@link NullPointerException} if not present
     */
    @NonNull
    public AccountID autoRenewAccountIdOrThrow() {
        return Objects.requireNonNull(this.autoRenewAccountId, "Field autoRenewAccountId is null");
    }

    /**
     * Convenience method to execute the provided {@link Consumer} with the field
     * {@link #autoRenewAccountId} if set.
     */
    public void ifAutoRenewAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAutoRenewAccountId()) {
            ifPresent.accept(this.autoRenewAccountId);
        }
    }

    /**
     * Convenience method to check if the field {@link #stakingInfo} is set.
     */
    public boolean hasStakingInfo() {
        return this.stakingInfo != null;
    }

    /**
     * Convenience method to return the field {@link #stakingInfo} if set, or
     * {@code defaultValue} if not present.
     */
    public StakingInfo stakingInfoOrElse(@NonNull StakingInfo defaultValue) {
        return hasStakingInfo() ? this.stakingInfo : defaultValue;
    }

    /**
     * Convenience method to return the field {@link #stakingInfo} if set, or
     * throws a {@link NullPointerException} if not present
     */
    @NonNull
    public StakingInfo stakingInfoOrThrow() {
        return Objects.requireNonNull(this.stakingInfo, "Field stakingInfo is null");
    }

    /**
     * Convenience method to execute the provided {@link Consumer} with the field
     * {@link #stakingInfo} if set.
     */
    public void ifStakingInfo(@NonNull final Consumer<StakingInfo> ifPresent) {
        if (hasStakingInfo()) {
            ifPresent.accept(this.stakingInfo);
        }
    }

    /**
     * Return a builder initialized with the all fields copied from this object.
     */
    public Builder copyBuilder() {
        // Passes the current references, so the builder starts with the same list and Bytes
        // objects as this record.
        return new Builder(
                this.contractID,
                this.accountID,
                this.contractAccountID,
                this.adminKey,
                this.expirationTime,
                this.autoRenewPeriod,
                this.storage,
                this.memo,
                this.balance,
                this.deleted,
                this.tokenRelationships,
                this.ledgerId,
                this.autoRenewAccountId,
                this.maxAutomaticTokenAssociations,
                this.stakingInfo);
    }

    /**
     * Return a builder initialized with no fields set.
     */
    public static Builder newBuilder() {
        // A fresh builder has the same values DEFAULT was built from.
        return new Builder();
    }

    /**
     * Builder for {@link ContractInfo}.
     */
    public static final class Builder {
        /**
         * These initial values define DEFAULT through newBuilder().build(). Changing one changes
         * DEFAULT and which fields hashCode skips.
         */
        @Nullable
        private ContractID contractID = null;

        @Nullable
        private AccountID accountID = null;

        /**
         * Starts as "" to match the record's own null replacement.
         */
        @NonNull
        private String contractAccountID = "";

        @Nullable
        private Key adminKey = null;

        @Nullable
        private Timestamp expirationTime = null;

        @Nullable
        private Duration autoRenewPeriod = null;

        private long storage = 0L;

        @NonNull
        private String memo = "";

        private long balance = 0L;

        private boolean deleted = false;

        /**
         * Starts as an empty list, not null, to match the record's own null replacement.
         */
        @NonNull
        private List<TokenRelationship> tokenRelationships = Collections.emptyList();

        @NonNull
        private Bytes ledgerId = Bytes.EMPTY;

        @Nullable
        private AccountID autoRenewAccountId = null;

        private int maxAutomaticTokenAssociations = 0;

        @Nullable
        private StakingInfo stakingInfo = null;

        /**
         * Create an empty builder.
         */
        public Builder() {
        }

        /**
         * Create a builder pre-populated with the given field values.
         */
        public Builder(
            ContractID contractID,
            AccountID accountID,
            String contractAccountID,
            Key adminKey,
            Timestamp expirationTime,
            Duration autoRenewPeriod,
            long storage,
            String memo,
            long balance,
            boolean deleted,
            List<TokenRelationship> tokenRelationships,
            Bytes ledgerId,
            AccountID autoRenewAccountId,
            int maxAutomaticTokenAssociations,
            StakingInfo stakingInfo) {
            this.contractID = contractID;
            this.accountID = accountID;
            // Same null-to-default rule as the record constructor, so a builder never holds null
            // in these fields.
            this.contractAccountID = (contractAccountID != null) ? contractAccountID : "";
            this.adminKey = adminKey;
            this.expirationTime = expirationTime;
            this.autoRenewPeriod = autoRenewPeriod;
            this.storage = storage;
            this.memo = (memo != null) ? memo : "";
            this.balance = balance;
            this.deleted = deleted;
            // A given list is stored as is, not copied.
            this.tokenRelationships = (tokenRelationships == null) ? Collections.emptyList() : tokenRelationships;
            this.ledgerId = (ledgerId != null) ? ledgerId : Bytes.EMPTY;
            this.autoRenewAccountId = autoRenewAccountId;
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            this.stakingInfo = stakingInfo;
        }

        /**
         * Build a new instance from the fields set on this builder.
         */
        public ContractInfo build() {
            // Each call builds a new record from the current values. The builder can be changed
            // and built again without affecting earlier results.
            return new ContractInfo(
                    this.contractID,
                    this.accountID,
                    this.contractAccountID,
                    this.adminKey,
                    this.expirationTime,
                    this.autoRenewPeriod,
                    this.storage,
                    this.memo,
                    this.balance,
                    this.deleted,
                    this.tokenRelationships,
                    this.ledgerId,
                    this.autoRenewAccountId,
                    this.maxAutomaticTokenAssociations,
                    this.stakingInfo);
        }

        /**
         * The ID for this contract.
         */
        public Builder contractID(@Nullable ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * The ID for this contract.
         */
        public Builder contractID(ContractID.Builder builder) {
            // The sub-builder is built at once. Later changes to it do not reach this builder, and
            // a null builder throws NullPointerException.
            this.contractID = builder.build();
            return this;
        }

        /**
         * The account ID for this contract.
         */
        public Builder accountID(@Nullable AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        /**
         * The account ID for this contract.
         */
        public Builder accountID(AccountID.Builder builder) {
            // The sub-builder is built at once, so later changes to it are not seen here.
            this.accountID = builder.build();
            return this;
        }

        /**
         * The contract account ID as a string.
         */
        public Builder contractAccountID(@NonNull String contractAccountID) {
            // Null is still accepted despite @NonNull and stored as "".
            this.contractAccountID = (contractAccountID != null) ? contractAccountID : "";
            return this;
        }

        /**
         * The administrative key for this contract.
         */
        public Builder adminKey(@Nullable Key adminKey) {
            this.adminKey = adminKey;
            return this;
        }

        /**
         * The administrative key for this contract.
         */
        public Builder adminKey(Key.Builder builder) {
            // The sub-builder is built at once, so later changes to it are not seen here.
            this.adminKey = builder.build();
            return this;
        }

        /**
         * The time at which the contract expires.
         */
        public Builder expirationTime(@Nullable Timestamp expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        /**
         * The time at which the contract expires.
         */
        public Builder expirationTime(Timestamp.Builder builder) {
            // The sub-builder is built at once, so later changes to it are not seen here.
            this.expirationTime = builder.build();
            return this;
        }

        /**
         * The auto-renew duration for this contract.
         */
        public Builder autoRenewPeriod(@Nullable Duration autoRenewPeriod) {
            this.autoRenewPeriod = autoRenewPeriod;
            return this;
        }

        /**
         * The auto-renew duration for this contract.
         */
        public Builder autoRenewPeriod(Duration.Builder builder) {
            // The sub-builder is built at once, so later changes to it are not seen here.
            this.autoRenewPeriod = builder.build();
            return this;
        }

        /**
         * The amount of storage space consumed by this contract.
         */
        public Builder storage(long storage) {
            this.storage = storage;
            return this;
        }

        /**
         * A short description of the contract.
         */
        public Builder memo(@NonNull String memo) {
            // Null is still accepted despite @NonNull and stored as "".
            this.memo = (memo != null) ? memo : "";
            return this;
        }

        /**
         * The HBAR balance (in tinybar) of this contract.
         */
        public Builder balance(long balance) {
            this.balance = balance;
            return this;
        }

        /**
         * Whether this contract is deleted.
         */
        public Builder deleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /**
         * The token relationships of this contract.
         */
        public Builder tokenRelationships(@NonNull List<TokenRelationship> tokenRelationships) {
            // Null is stored as an empty list. Any other list is kept by reference.
            this.tokenRelationships = (tokenRelationships != null) ? tokenRelationships : Collections.emptyList();
            return this;
        }

        /**
         * The token relationships of this contract.
         */
        public Builder tokenRelationships(TokenRelationship... values) {
            // A null array gives an empty list. List.of copies the array into an unmodifiable list
            // and throws NullPointerException if any element is null.
            this.tokenRelationships = (values == null) ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * The ledger ID of the contract's network.
         */
        public Builder ledgerId(@NonNull Bytes ledgerId) {
            // Null is stored as Bytes.EMPTY.
            this.ledgerId = (ledgerId != null) ? ledgerId : Bytes.EMPTY;
            return this;
        }

        /**
         * The auto-renew account for this contract.
         */
        public Builder autoRenewAccountId(@Nullable AccountID autoRenewAccountId) {
            this.autoRenewAccountId = autoRenewAccountId;
            return this;
        }

        /**
         * The auto-renew account for this contract.
         */
        public Builder autoRenewAccountId(AccountID.Builder builder) {
            // The sub-builder is built at once, so later changes to it are not seen here.
            this.autoRenewAccountId = builder.build();
            return this;
        }

        /**
         * The number of automatic token associations available for this contract.
         */
        public Builder maxAutomaticTokenAssociations(int maxAutomaticTokenAssociations) {
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            return this;
        }

        /**
         * The staking information for this contract.
         */
        public Builder stakingInfo(@Nullable StakingInfo stakingInfo) {
            this.stakingInfo = stakingInfo;
            return this;
        }

        /**
         * The staking information for this contract.
         */
        public Builder stakingInfo(StakingInfo.Builder builder) {
            // The sub-builder is built at once, so later changes to it are not seen here.
            this.stakingInfo = builder.build();
            return this;
        }
    }
}
