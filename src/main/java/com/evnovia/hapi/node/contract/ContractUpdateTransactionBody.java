package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.contract.codec.ContractUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractUpdateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractUpdateTransactionBodySchema;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Change parts or all of the keys and other parameters associated with a smart contract instance<br/>
 * A ContractUpdateTransactionBody is used to perform a ContractUpdate transaction to update a smart contract instance
 * already stored in network state.<br/>
 * This transaction body SHALL be wrapped in a Transaction and submitted to Evnovia consensus services.<br/>
 * A ContractUpdate transaction is authorized by the active signing key for the smart contract, or, if an
 * `admin_key` is being set, both existing and new keys.
 * <p>
 * The `admin_key` field shall set or clear a key that SHALL be used to perform privileged changes to this
 * smart contract.<br/>
 * This may include, but is not limited to deleting the smart contract, updating this smart contract instance's
 * expiry, or other similar operational level actions.
 * <p>
 * The `proxy_account_id` field shall set or clear an account that should be set as the proxy account for
 * this smart contract.<br/>
 * Proxy staking is not currently supported, therefore if this field is set or changed, the transaction
 * SHALL resolve with `PROXY_ACCOUNT_ID_FIELD_IS_DEPRECATED`.
 * <p>
 * The `auto_renew_period` may optionally be set to cause this smart contract to auto-renew one time for that
 * period.<br/>
 * A valid auto-renew period shall be at least 1 second and not more than 100 years.<br/>
 * If this field is out of range the transaction SHALL resolve with `AUTORENEW_DURATION_NOT_IN_RANGE`.<br/>
 * This field does not alter the current expiration time.
 * <p>
 * The `auto_renew_account_id` may optionally be set to cause this smart contract to charge it's auto-renewal
 * cost to the provided auto-renew account.<br/>
 * If this field is set to a valid `AccountID`, it SHALL overwrite any value set previously.<br/>
 * If this value is cleared, it shall set the auto-renew account to the smart contract itself.
 * <p>
 * The `memo` field may optionally be set to a short description of this smart contract instance.
 * <p>
 * The `max_automatic_token_associations` field may optionally be set to specify a maximum number of automatic
 * token associations this smart contract may assume.<br/>
 * If this field is greater than the current value its network entity storage fees SHALL be charged.
 * <p>
 * The `decline_reward` field may optionally be set to cause this smart contract to _begin_ declining to
 * accept staking rewards as of the next reward period.<br/>
 * If set and `true`, this contract will decline to accept staking rewards effective the next reward period.
 * If set and `false`, this contract will begin to accept staking rewards effective the next reward period.
 * <p>
 * If the `staked_account_id` field is set to an account identifier, this smart contract SHALL begin to stake
 * all HBAR held by this smart contract (its balance) to the provided account, effective the next network
 * staking period.<br/>
 * If this value is invalid, the transaction SHALL resolve `INVALID_STAKING_ID`.
 * <p>
 * If the `staked_node_id` field is set to a valid node identifier, this smart contract SHALL begin to stake
 * all HBAR held by this smart contract (its balance) to the provided node, effective the next network staking
 * period.<br/>
 * If the staked node identifier is not a valid value, the transaction SHALL resolve to `INVALID_STAKING_ID`.
 * <p>
 * If the `staked_account_id` OR `staked_node_id` value is set for `0` (zero, the default value), this
 * smart contract SHALL cease staking HBAR held by this smart contract to any account or node.
 */
@SuppressWarnings("DataFlowIssue")
public final class ContractUpdateTransactionBody {
    /**
     * Protobuf codec for reading and writing a {@link ContractUpdateTransactionBody} object in protobuf format.
     */
    public static final Codec<ContractUpdateTransactionBody> PROTOBUF =
            new ContractUpdateTransactionBodyProtoCodec();

    /**
     * JSON codec for reading and writing a {@link ContractUpdateTransactionBody} object in JSON format.
     */
    public static final JsonCodec<ContractUpdateTransactionBody> JSON =
            new ContractUpdateTransactionBodyJsonCodec();

    /**
     * The default instance of {@link ContractUpdateTransactionBody}
     */
    public static final ContractUpdateTransactionBody DEFAULT = newBuilder().build();

    /**
     * A null field means the value is absent; the matching has method reports false for it.
     */
    @Nullable
    private final ContractID contractID;

    @Nullable
    private final Timestamp expirationTime;

    @Nullable
    private final Key adminKey;

    @Nullable
    private final AccountID proxyAccountID;

    @Nullable
    private final Duration autoRenewPeriod;

    @Nullable
    private final FileID fileID;

    /**
     * Never null after construction. When no memo is present it holds the UNSET kind.
     */
    private final OneOf<MemoFieldOneOfType> memoField;

    @Nullable
    private final Integer maxAutomaticTokenAssociations;

    @Nullable
    private final AccountID autoRenewAccountId;

    /**
     * Never null after construction. When neither staking target is set it holds the UNSET kind.
     */
    private final OneOf<StakedIdOneOfType> stakedId;

    @Nullable
    private final Boolean declineReward;

    /**
     * Never null after construction, because null input becomes the empty list.
     */
    @NonNull
    private final List<Long> hookIdsToDelete;

    @NonNull
    private final List<HookCreationDetails> hookCreationDetails;

    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;

    private final List<UnknownField> $unknownFields;

    /**
     * Defines the type of Memo Field.
     */
    public enum MemoFieldOneOfType implements EnumWithProtoMetadata {
        /**
         * Enumeration value used to indicate that a Memo Field
         * is <b>unset</b>.
         */
        UNSET(-1, "UNSET"),

        /**
         * A short description of this smart contract instance.
         *
         * <ul>
         *     <li>This field SHALL overwrite that property.</li>
         *     <li>This field SHALL contain valid UTF-8 text.</li>
         *     <li>Transactions SHALL fail with INVALID_ZERO_BYTE_IN_STRING.</li>
         *     <li>HCS demands UTF-8 memo strings and disallows '0' bytes.</li>
         * </ul>
         *
         * @deprecated This field is deprecated in favor of {@link #MEMO_WRAPPER}.
         */
        @Deprecated
        MEMO(9, "memo"),

        /**
         * The memo associated with the smart contract,
         * up to 100 bytes<br/>
         * Transactions are rejected if longer than this maximum;
         * that is, the **Transaction Fee***
         * is charged and the response code is
         * `MEMO_TOO_LONG`.
         */
        MEMO_WRAPPER(10, "memoWrapper");

        /**
         * The ordinal for this enum value, per the evnovia protobuf definition.
         */
        private final int protoOrdinal;

        /**
         * The field name that this enum value represents, per the evnovia protobuf definition.
         */
        private final String protoName;

        MemoFieldOneOfType(final int protoOrdinal, String name) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = name;
        }

        /**
         * Gets the ordinal for this enum value, per the evnovia protobuf definition.
         *
         * @return The protobuf ordinal for this enum value
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the name of the field that this value represents.
         *
         * @return the name of the field for this enum value
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Gets the Memo Field identified by the given field as defined by protobuf.
         * @param ordinal The protobuf ordinal.
         * @return The Memo Field for the given protobuf field ordinal, or {@code UNSET} if none matches.
         */
        public static MemoFieldOneOfType fromProtobufOrdinal(final int ordinal) {
            // The accepted numbers are the oneof members' field numbers. Every other value,
            // including 0 and UNSET's own -1, yields UNSET instead of an exception.
            return switch (ordinal) {
                case 9 -> MEMO;
                case 10 -> MEMO_WRAPPER;
                default -> UNSET;
            };
        }

        /**
         * Converts from the "string" value used in JSON to the enum type.
         *
         * @param name The field name or the enum constant name.
         * @throws IllegalArgumentException If no value is associated with the given "name".
         * @return The MemoFieldOneOfType for the given name.
         */
        @NonNull
        public static MemoFieldOneOfType fromString(String name) {
            // Both the proto field name and the constant name are accepted, and matching is
            // case-sensitive, so "Memo" throws. A null name makes the string switch throw
            // NullPointerException.
            return switch (name) {
                case "memo", "MEMO" -> MEMO;
                case "memoWrapper", "MEMO_WRAPPER" -> MEMO_WRAPPER;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Gets the MemoFieldOneOfType identified by the given object.
         *
         * @param obj The object: an enumeration value or null
         * @return The MemoFieldOneOfType, or {@code UNSET} for anything else
         */
        public static MemoFieldOneOfType fromObject(@Nullable Object obj) {
            // A null argument becomes fromProtobufOrdinal(0), which is UNSET because 0 is neither
            // 9 nor 10. Integers also map to UNSET: fromObject(9) is UNSET, not MEMO, unlike
            // toProtoOrdinal, which accepts Integers.
            return (obj == null) ? fromProtobufOrdinal(0) :
                    obj instanceof MemoFieldOneOfType pbjEnum ? pbjEnum : UNSET;
        }

        /**
         * Gets a List&lt;MemoFieldOneOfType&gt; from a list of objects.
         *
         * @param list The list of MemoFieldOneOfType enums or other objects
         * @return The List of MemoFieldOneOfType enums
         */
        @NonNull
        public static List<MemoFieldOneOfType> fromObjects(@NonNull List<?> list) {
            return list.stream().map(MemoFieldOneOfType::fromObject).toList();
        }

        /**
         * Converts an enum value or an Integer ordinal to an ordinal.
         *
         * @param obj The object to convert to an ordinal.
         * @return The ordinal.
         * @throws IllegalArgumentException If the object is neither a MemoFieldOneOfType nor an Integer.
         */
        public static int toProtoOrdinal(@Nullable Object obj) {
            // An Integer passes through unchecked, so 42 returns 42 even though no constant has
            // that ordinal. A null argument ends in NullPointerException from the getClass() call,
            // not IllegalArgumentException.
            if (obj instanceof MemoFieldOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            }
            if (obj instanceof Integer i) {
                return i;
            }
            throw new IllegalArgumentException("Neither MemoFieldOneOfType, nor Integer, but: "
                    + obj.getClass().getName());
        }

        /**
         * Converts a List of various "enumeration-like" objects to a list of ordinal values.
         *
         * @param list The List of enumeration-like objects.
         * @return The List of int ordinal values.
         */
        @NonNull
        public static List<Integer> toProtoOrdinals(@NonNull List<?> list) {
            return list.stream().map(MemoFieldOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compares two "enumerated-like" objects.
         *
         * @param o1 The first object to compare.
         * @param o2 The second object to compare.
         * @return A value less than zero if o1 &lt; o2; zero if o1 == o2; A value greater than zero if o2 &lt; o1.
         */
        @SuppressWarnings("unused")
        public static int compare(@Nullable Object o1, @Nullable Object o2) {
            // Enum compareTo follows declaration order: UNSET, MEMO, MEMO_WRAPPER. That matches
            // the proto ordinals -1, 9, 10, so the pure-enum path and the mixed path agree. For
            // example, compare(MEMO, 10) compares 9 with 10 and is negative.
            if (o1 instanceof MemoFieldOneOfType e1 && o2 instanceof MemoFieldOneOfType e2) return e1.compareTo(e2);
            if ((o1 == null) && (o2 == null)) return 0;
            if ((o1 == null) && (o2 != null)) return -1;
            if ((o1 != null) && (o2 == null)) return 1;
            final int i1;
            if (o1 instanceof MemoFieldOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer i) {
                i1 = i;
            } else {
                throw new IllegalArgumentException(
                        "o1 is neither MemoFieldOneOfType, nor Integer. It's: "
                                + o1.getClass().getName());
            }
            final int i2;
            if (o2 instanceof MemoFieldOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer i) {
                i2 = i;
            } else {
                throw new IllegalArgumentException(
                        "o2 is neither MemoFieldOneOfType, nor Integer. It's: "
                                + o2.getClass().getName());
            }
            return Integer.compare(i1, i2);
        }
    }

    /**
     * Defines the type of Staked Id.
     */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        /**
         * Enumeration value used to indicate that a Staked Id
         * is <b>unset</b>.
         */
        UNSET(-1, "UNSET"),

        /**
         * Stake HBAR to this account.<br/>
         * The value of this field MUST be a valid account identifier, or `0.0.0`.<br/>
         * If this value is set and cleared in a single operation, the transaction SHALL be rejected.
         */
        STAKED_ACCOUNT_ID(13, "staked_account_id"),

        /**
         * Stake HBAR to this node.<br/>
         * The value of this field MUST be a valid node identifier, or `-1`.<br/>
         * If this value is set and cleared in a single operation, the transaction SHALL be rejected.
         */
        STAKED_NODE_ID(14, "staked_node_id");

        /**
         * The ordinal for this enum value, per the evnovia protobuf definition.
         */
        private final int protoOrdinal;

        /**
         * The field name that this enum value represents, per the evnovia protobuf definition.
         */
        private final String protoName;

        StakedIdOneOfType(final int protoOrdinal, String name) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = name;
        }

        /**
         * Gets the ordinal for this enum value, per the evnovia protobuf definition.
         *
         * @return The protobuf ordinal for this enum value
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the name of the field that this value represents.
         *
         * @return the name of the field for this enum value
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Gets the Staked Id identified by the given field as defined by protobuf.
         * @param ordinal The protobuf ordinal.
         * @return The Staked Id for the given protobuf field ordinal, or {@code UNSET} if none matches.
         */
        public static StakedIdOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only 13 and 14 are recognized; all other numbers, including -1, give UNSET.
            return switch (ordinal) {
                case 13 -> STAKED_ACCOUNT_ID;
                case 14 -> STAKED_NODE_ID;
                default -> UNSET;
            };
        }

        /**
         * Converts from the "string" value used in JSON to the enum type.
         *
         * @param name The field name or the enum constant name.
         * @throws IllegalArgumentException If no value is associated with the given "name".
         * @return The StakedIdOneOfType for the given name.
         */
        @NonNull
        public static StakedIdOneOfType fromString(String name) {
            // Matching is exact and case-sensitive, and a null name throws NullPointerException
            // from the switch.
            return switch (name) {
                case "staked_account_id", "STAKED_ACCOUNT_ID" -> STAKED_ACCOUNT_ID;
                case "staked_node_id", "STAKED_NODE_ID" -> STAKED_NODE_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Gets the StakedIdOneOfType identified by the given object.
         *
         * @param obj The object: an enumeration value or null
         * @return The StakedIdOneOfType, or {@code UNSET} for anything else
         */
        public static StakedIdOneOfType fromObject(@Nullable Object obj) {
            // A null argument resolves to UNSET through ordinal 0. Any Integer, for example 13,
            // also gives UNSET rather than STAKED_ACCOUNT_ID.
            return (obj == null) ? fromProtobufOrdinal(0) :
                    obj instanceof StakedIdOneOfType pbjEnum ? pbjEnum : UNSET;
        }

        /**
         * Gets a List&lt;StakedIdOneOfType&gt; from a list of objects.
         *
         * @param list The list of StakedIdOneOfType enums or other objects
         * @return The List of StakedIdOneOfType enums
         */
        @NonNull
        public static List<StakedIdOneOfType> fromObjects(@NonNull List<?> list) {
            return list.stream().map(StakedIdOneOfType::fromObject).toList();
        }

        /**
         * Converts an enum value or an Integer ordinal to an ordinal.
         *
         * @param obj The object to convert to an ordinal.
         * @return The ordinal.
         * @throws IllegalArgumentException If the object is neither a StakedIdOneOfType nor an Integer.
         */
        public static int toProtoOrdinal(@Nullable Object obj) {
            // An Integer is returned unchecked. A null argument throws NullPointerException at
            // getClass() rather than IllegalArgumentException.
            if (obj instanceof StakedIdOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            }
            if (obj instanceof Integer i) {
                return i;
            }
            throw new IllegalArgumentException("Neither StakedIdOneOfType, nor Integer, but: "
                    + obj.getClass().getName());
        }

        /**
         * Converts a List of various "enumeration-like" objects to a list of ordinal values.
         *
         * @param list The List of enumeration-like objects.
         * @return The List of int ordinal values.
         */
        @NonNull
        public static List<Integer> toProtoOrdinals(@NonNull List<?> list) {
            return list.stream().map(StakedIdOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compares two "enumerated-like" objects.
         *
         * @param o1 The first object to compare.
         * @param o2 The second object to compare.
         * @return A value less than zero if o1 &lt; o2; zero if o1 == o2; A value greater than zero if o2 &lt; o1.
         */
        @SuppressWarnings("unused")
        public static int compare(@Nullable Object o1, @Nullable Object o2) {
            // Declaration order UNSET, STAKED_ACCOUNT_ID, STAKED_NODE_ID matches the ordinals -1,
            // 13, 14, so enum and mixed comparisons agree.
            if (o1 instanceof StakedIdOneOfType e1 && o2 instanceof StakedIdOneOfType e2) return e1.compareTo(e2);
            if ((o1 == null) && (o2 == null)) return 0;
            if ((o1 == null) && (o2 != null)) return -1;
            if ((o1 != null) && (o2 == null)) return 1;
            final int i1;
            if (o1 instanceof StakedIdOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer i) {
                i1 = i;
            } else {
                throw new IllegalArgumentException(
                        "o1 is neither StakedIdOneOfType, nor Integer. It's: "
                                + o1.getClass().getName());
            }
            final int i2;
            if (o2 instanceof StakedIdOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer i) {
                i2 = i;
            } else {
                throw new IllegalArgumentException(
                        "o2 is neither StakedIdOneOfType, nor Integer. It's: "
                                + o2.getClass().getName());
            }
            return Integer.compare(i1, i2);
        }
    }

    /**
     * Create a ContractUpdateTransactionBody.
     *
     * @param contractID Identifier of the contract to be modified.<br/>
     * If this value is not set to a valid contract identifier, the transaction SHALL resolve as
     * `INVALID_CONTRACT_ID`.
     * @param expirationTime An instant that this smart contract will _continue to_ exist until.<br/>
     * If the target smart contract has not already expired, this value may be set to modify the expiry time.<br/>
     * If the target has already expired, this field is ignored.<br/>
     * If this field is set, the value SHALL be the same or future to the current expire.<br/>
     * If this field is set to an expiration that would be "rewinding" the contract the transaction system
     * SHALL resolve with `EXPIRATION_REDUCTION_NOT_ALLOWED`.<br/>
     * If this field is set to an time that is not valid, the transaction system SHALL fail with
     * `INVALID_EXPIRATION_TIME`.
     * @param adminKey A new _administration_ `Key` for this smart contract.<br/>
     * If set, this key SHALL be used by the network (with advanced privileges) to authorize update and delete
     * operations on this smart contract.<br/>
     * If this key is changed, both the new key and current admin key may be required by the transaction itself.<br/>
     * If the set value is invalid, the transaction SHALL fail with `INVALID_ADMIN_KEY`.
     * @param proxyAccountID Identifier of the account to be set as proxy.<br/>
     * Setting or changing this value SHALL resolve with failure `PROXY_ACCOUNT_ID_FIELD_IS_DEPRECATED`.
     * @param autoRenewPeriod The auto-renew period for this smart contract.<br/>
     * This is an amount of time, in seconds, to auto-renew this smart contract on expiration.<br/>
     * If this value is set and invalid, the transaction SHALL resolve with
     * `AUTORENEW_DURATION_NOT_IN_RANGE`.
     * @param fileID A new file to be used to replace the smart contract bytecode<br/>
     * This field is entirely optional.
     * @param memoField A short description of this smart contract; must not be null.
     * @param maxAutomaticTokenAssociations An updated limit for the maximum number of `automatic_token_associations`
     * allowed for this smart contract.<br/>
     * Set only if the value is changing or may need to be updated.<br/>
     * If this is set, this value MAY be used to charge network entity storage fees to the target smart contract
     * if the maximum automatic token associations increases.
     * @param autoRenewAccountId The identifier of an account to be charged auto-renewal fees.<br/>
     * If this field does not reference a valid account, the transaction SHALL fail
     * with `INVALID_AUTORENEW_ACCOUNT`.
     * @param stakedId The account or node this contract stakes to; must not be null.
     * @param declineReward Decline staking rewards.<br/>
     * If this field is `false` the contract SHALL accept staking rewards.<br/>
     * If this field is `true` the contract SHALL NOT accept staking rewards.<br/>
     * If the value of this field is not set, this contract SHALL NOT modify its staking rewards acceptance
     * status.
     * @param hookIdsToDelete Ordered list of previously installed hook ids to delete.
     * @param hookCreationDetails List of hooks to create for this contract.
     */
    public ContractUpdateTransactionBody(ContractID contractID, Timestamp expirationTime, Key adminKey,
            AccountID proxyAccountID, Duration autoRenewPeriod, FileID fileID, OneOf<MemoFieldOneOfType> memoField,
            Integer maxAutomaticTokenAssociations, AccountID autoRenewAccountId, OneOf<StakedIdOneOfType> stakedId,
            Boolean declineReward, List<Long> hookIdsToDelete, List<HookCreationDetails> hookCreationDetails) {
        // Delegates with no unknown fields, so getUnknownFields() is empty for objects built this
        // way.
        this(contractID, expirationTime, adminKey, proxyAccountID, autoRenewPeriod, fileID, memoField,
                maxAutomaticTokenAssociations, autoRenewAccountId, stakedId, declineReward, hookIdsToDelete,
                hookCreationDetails, null);
    }

    /**
     * Create a ContractUpdateTransactionBody that also keeps the given unknown fields.
     */
    public ContractUpdateTransactionBody(ContractID contractID, Timestamp expirationTime, Key adminKey,
            AccountID proxyAccountID, Duration autoRenewPeriod, FileID fileID, OneOf<MemoFieldOneOfType> memoField,
            Integer maxAutomaticTokenAssociations, AccountID autoRenewAccountId, OneOf<StakedIdOneOfType> stakedId,
            Boolean declineReward, List<Long> hookIdsToDelete, List<HookCreationDetails> hookCreationDetails,
            List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps a read-only view, not a copy. Later changes to the
        // caller's list still show through, and they would not be reflected in a size or hash
        // already cached.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.contractID = contractID;
        this.expirationTime = expirationTime;
        this.adminKey = adminKey;
        this.proxyAccountID = proxyAccountID;
        this.autoRenewPeriod = autoRenewPeriod;
        this.fileID = fileID;
        // This null check must come before the kind() call below, which would otherwise throw
        // without this message.
        if (memoField == null)
            throw new NullPointerException("Parameter 'memoField' must be supplied and can not be null");
        // A memo wrapper without a value is treated as an unset memo field
        if (memoField.kind() == MemoFieldOneOfType.MEMO_WRAPPER && memoField.value() == null)
            memoField = new OneOf<>(MemoFieldOneOfType.UNSET, null);
        this.memoField = memoField;
        this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
        this.autoRenewAccountId = autoRenewAccountId;
        // The builder constructors accept a null stakedId, so that mistake surfaces only here,
        // when build() is called.
        if (stakedId == null) throw new NullPointerException("Parameter 'stakedId' must be supplied and can not be null");
        this.stakedId = stakedId;
        this.declineReward = declineReward;
        // After this line the list is never null. It is stored exactly as passed, so it must not
        // change once this object's hash or size has been cached.
        this.hookIdsToDelete = hookIdsToDelete == null ? Collections.emptyList() : hookIdsToDelete;
        this.hookCreationDetails = hookCreationDetails == null ? Collections.emptyList() : hookCreationDetails;
    }

    public ContractID contractID() {
        return contractID;
    }

    public Timestamp expirationTime() {
        return expirationTime;
    }

    public Key adminKey() {
        return adminKey;
    }

    public AccountID proxyAccountID() {
        return proxyAccountID;
    }

    public Duration autoRenewPeriod() {
        return autoRenewPeriod;
    }

    public FileID fileID() {
        return fileID;
    }

    public OneOf<MemoFieldOneOfType> memoField() {
        return memoField;
    }

    public Integer maxAutomaticTokenAssociations() {
        return maxAutomaticTokenAssociations;
    }

    public AccountID autoRenewAccountId() {
        return autoRenewAccountId;
    }

    public OneOf<StakedIdOneOfType> stakedId() {
        return stakedId;
    }

    public Boolean declineReward() {
        return declineReward;
    }

    public List<Long> hookIdsToDelete() {
        return hookIdsToDelete;
    }

    public List<HookCreationDetails> hookCreationDetails() {
        return hookCreationDetails;
    }

    /**
     * The fields found while parsing that this type does not know.
     *
     * @return the unknown fields, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A null list is reported as empty, so callers never see null.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * The size of this object in protobuf encoding, computed once and cached.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // The value -1 marks "not yet computed". An encoded size is never negative, so once
        // computed it is always kept. Racing threads each store the same value, provided the lists
        // passed to the constructor are not changed afterwards.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ContractUpdateTransactionBodySchema.CONTRACT_ID, contractID,
                    ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ContractUpdateTransactionBodySchema.EXPIRATION_TIME, expirationTime,
                    Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ContractUpdateTransactionBodySchema.ADMIN_KEY, adminKey,
                    Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ContractUpdateTransactionBodySchema.PROXY_ACCOUNT_ID,
                    proxyAccountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ContractUpdateTransactionBodySchema.AUTO_RENEW_PERIOD,
                    autoRenewPeriod, Duration.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ContractUpdateTransactionBodySchema.FILE_ID, fileID,
                    FileID.PROTOBUF);
            // Only the active kind of the oneof is counted; UNSET adds nothing. Both memo kinds
            // must hold a String, or the cast throws ClassCastException.
            if (memoField.kind() == MemoFieldOneOfType.MEMO) {
                _size += ProtoWriterTools.sizeOfString(ContractUpdateTransactionBodySchema.MEMO,
                        (String) memoField.as(), true);
            }
            if (memoField.kind() == MemoFieldOneOfType.MEMO_WRAPPER) {
                _size += ProtoWriterTools.sizeOfOptionalString(ContractUpdateTransactionBodySchema.MEMO_WRAPPER,
                        (String) memoField.as());
            }
            _size += ProtoWriterTools.sizeOfOptionalInteger(
                    ContractUpdateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS,
                    maxAutomaticTokenAssociations);
            _size += ProtoWriterTools.sizeOfMessage(ContractUpdateTransactionBodySchema.AUTO_RENEW_ACCOUNT_ID,
                    autoRenewAccountId, AccountID.PROTOBUF);
            // STAKED_ACCOUNT_ID must hold an AccountID and STAKED_NODE_ID a Long. An Integer
            // stored under the node kind fails the cast below with ClassCastException.
            if (stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(ContractUpdateTransactionBodySchema.STAKED_ACCOUNT_ID,
                        (AccountID) stakedId.as(), AccountID.PROTOBUF);
            }
            if (stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID) {
                _size += ProtoWriterTools.sizeOfLong(ContractUpdateTransactionBodySchema.STAKED_NODE_ID,
                        (Long) stakedId.as(), true);
            }
            _size += ProtoWriterTools.sizeOfOptionalBoolean(ContractUpdateTransactionBodySchema.DECLINE_REWARD,
                    declineReward);
            _size += ProtoWriterTools.sizeOfLongList(ContractUpdateTransactionBodySchema.HOOK_IDS_TO_DELETE,
                    hookIdsToDelete);
            _size += ProtoWriterTools.sizeOfMessageList(ContractUpdateTransactionBodySchema.HOOK_CREATION_DETAILS,
                    hookCreationDetails, HookCreationDetails.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left by 3 and OR-ed with the wire type's
                    // ordinal. For example, field 20 with ordinal 2 gives 160 | 2 = 162, which
                    // takes 2 bytes as a varint because it exceeds 127.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if the byte count exceeds the int
                    // range, instead of wrapping to a negative size.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Hash code that skips fields holding their default value, computed once and cached.
     */
    @Override
    public int hashCode() {
        // The value -1 marks "not yet computed". A mixed hash that happens to equal -1 is
        // therefore never cached and is recomputed on every call, with the same result. Threads
        // that race here each compute and store the same int, because every field read below is
        // final.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's value are left out of the hash. For the nullable message
            // fields DEFAULT holds null, so any non-null value is hashed. The skip matters for
            // memoField and stakedId, whose default is the unset OneOf. Equal objects make the
            // same skips, so hashing stays consistent with equals. For example, with only
            // contractID set to a value hashing to h, result is 31 * 1 + h = 31 + h before mixing;
            // with nothing set it stays 1.
            if (contractID != null && !contractID.equals(DEFAULT.contractID)) {
                result = 31 * result + contractID.hashCode();
            }
            if (expirationTime != null && !expirationTime.equals(DEFAULT.expirationTime)) {
                result = 31 * result + expirationTime.hashCode();
            }
            if (adminKey != null && !adminKey.equals(DEFAULT.adminKey)) {
                result = 31 * result + adminKey.hashCode();
            }
            if (proxyAccountID != null && !proxyAccountID.equals(DEFAULT.proxyAccountID)) {
                result = 31 * result + proxyAccountID.hashCode();
            }
            if (autoRenewPeriod != null && !autoRenewPeriod.equals(DEFAULT.autoRenewPeriod)) {
                result = 31 * result + autoRenewPeriod.hashCode();
            }
            if (fileID != null && !fileID.equals(DEFAULT.fileID)) {
                result = 31 * result + fileID.hashCode();
            }
            if (memoField != null && !memoField.equals(DEFAULT.memoField)) {
                result = 31 * result + memoField.hashCode();
            }
            if (maxAutomaticTokenAssociations != null
                    && !maxAutomaticTokenAssociations.equals(DEFAULT.maxAutomaticTokenAssociations)) {
                // Integer.hashCode(int) is the value itself, so 5 adds 5 after the multiply.
                result = 31 * result + Integer.hashCode(maxAutomaticTokenAssociations.intValue());
            }
            if (autoRenewAccountId != null && !autoRenewAccountId.equals(DEFAULT.autoRenewAccountId)) {
                result = 31 * result + autoRenewAccountId.hashCode();
            }
            if (stakedId != null && !stakedId.equals(DEFAULT.stakedId)) {
                result = 31 * result + stakedId.hashCode();
            }
            if (declineReward != null && !declineReward.equals(DEFAULT.declineReward)) {
                result = 31 * result + Boolean.hashCode(declineReward.booleanValue());
            }
            // Each element is folded into the running result. A null element adds 0, the same as
            // Long 0, so [null] and [0L] contribute alike. An empty list adds nothing.
            if (hookIdsToDelete != null) {
                for (Object o : hookIdsToDelete) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if (hookCreationDetails != null) {
                for (Object o : hookCreationDetails) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits to spread the hash
            long hashCode = result;
            // The mixing runs in a long so that left shifts keep their high bits until the final
            // cast, which keeps the low 32 bits. A negative result is sign-extended first.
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

    @Override
    public boolean equals(Object that) {
        // The class is final, so comparing classes acts like an instanceof test. Null or any other
        // type falls through to false.
        if (that != null && getClass() == that.getClass()) {
            ContractUpdateTransactionBody thatObj = (ContractUpdateTransactionBody) that;
            // This early exit applies only when both objects have already cached their hash. Equal
            // objects always hash alike, so differing cached hashes prove inequality. This method
            // never computes a hash itself.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (contractID == null && thatObj.contractID != null) {
                return false;
            }
            if (contractID != null && !contractID.equals(thatObj.contractID)) {
                return false;
            }
            if (expirationTime == null && thatObj.expirationTime != null) {
                return false;
            }
            if (expirationTime != null && !expirationTime.equals(thatObj.expirationTime)) {
                return false;
            }
            if (adminKey == null && thatObj.adminKey != null) {
                return false;
            }
            if (adminKey != null && !adminKey.equals(thatObj.adminKey)) {
                return false;
            }
            if (proxyAccountID == null && thatObj.proxyAccountID != null) {
                return false;
            }
            if (proxyAccountID != null && !proxyAccountID.equals(thatObj.proxyAccountID)) {
                return false;
            }
            if (autoRenewPeriod == null && thatObj.autoRenewPeriod != null) {
                return false;
            }
            if (autoRenewPeriod != null && !autoRenewPeriod.equals(thatObj.autoRenewPeriod)) {
                return false;
            }
            if (fileID == null && thatObj.fileID != null) {
                return false;
            }
            if (fileID != null && !fileID.equals(thatObj.fileID)) {
                return false;
            }
            if (memoField == null && thatObj.memoField != null) {
                return false;
            }
            if (memoField != null && !memoField.equals(thatObj.memoField)) {
                return false;
            }
            if (maxAutomaticTokenAssociations == null && thatObj.maxAutomaticTokenAssociations != null) {
                return false;
            }
            if (maxAutomaticTokenAssociations != null
                    && !maxAutomaticTokenAssociations.equals(thatObj.maxAutomaticTokenAssociations)) {
                return false;
            }
            if (autoRenewAccountId == null && thatObj.autoRenewAccountId != null) {
                return false;
            }
            if (autoRenewAccountId != null && !autoRenewAccountId.equals(thatObj.autoRenewAccountId)) {
                return false;
            }
            if (stakedId == null && thatObj.stakedId != null) {
                return false;
            }
            if (stakedId != null && !stakedId.equals(thatObj.stakedId)) {
                return false;
            }
            if (declineReward == null && thatObj.declineReward != null) {
                return false;
            }
            if (declineReward != null && !declineReward.equals(thatObj.declineReward)) {
                return false;
            }
            if (hookIdsToDelete == null && thatObj.hookIdsToDelete != null) {
                return false;
            }
            if (hookIdsToDelete != null && !hookIdsToDelete.equals(thatObj.hookIdsToDelete)) {
                return false;
            }
            if (hookCreationDetails == null && thatObj.hookCreationDetails != null) {
                return false;
            }
            if (hookCreationDetails != null && !hookCreationDetails.equals(thatObj.hookCreationDetails)) {
                return false;
            }
            // A null and an empty unknown-field list count as equal, matching getUnknownFields().
            // The size comparison is a quick reject before the element-wise equals.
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
        return false;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Unknown fields are appended after the known ones, and only when there is at least one.
        return "ContractUpdateTransactionBody[contractID=" + contractID + ", expirationTime=" + expirationTime
                + ", adminKey=" + adminKey + ", proxyAccountID=" + proxyAccountID + ", autoRenewPeriod="
                + autoRenewPeriod + ", fileID=" + fileID + ", memoField=" + memoField
                + ", maxAutomaticTokenAssociations=" + maxAutomaticTokenAssociations + ", autoRenewAccountId="
                + autoRenewAccountId + ", stakedId=" + stakedId + ", declineReward=" + declineReward
                + ", hookIdsToDelete=" + hookIdsToDelete + ", hookCreationDetails=" + hookCreationDetails
                + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * The default is returned as passed, without a null check.
     */
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        return hasContractID() ? contractID : defaultValue;
    }

    public @NonNull ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * The consumer runs only when the field is present, so it never receives null.
     */
    public void ifContractID(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(contractID);
        }
    }

    public boolean hasExpirationTime() {
        return expirationTime != null;
    }

    public Timestamp expirationTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    public @NonNull Timestamp expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    public boolean hasAdminKey() {
        return adminKey != null;
    }

    public Key adminKeyOrElse(@NonNull final Key defaultValue) {
        return hasAdminKey() ? adminKey : defaultValue;
    }

    public @NonNull Key adminKeyOrThrow() {
        return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }

    public void ifAdminKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasAdminKey()) {
            ifPresent.accept(adminKey);
        }
    }

    public boolean hasProxyAccountID() {
        return proxyAccountID != null;
    }

    public AccountID proxyAccountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasProxyAccountID() ? proxyAccountID : defaultValue;
    }

    public @NonNull AccountID proxyAccountIDOrThrow() {
        return Objects.requireNonNull(proxyAccountID, "Field proxyAccountID is null");
    }

    public void ifProxyAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasProxyAccountID()) {
            ifPresent.accept(proxyAccountID);
        }
    }

    public boolean hasAutoRenewPeriod() {
        return autoRenewPeriod != null;
    }

    public Duration autoRenewPeriodOrElse(@NonNull final Duration defaultValue) {
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }

    public @NonNull Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    public void ifAutoRenewPeriod(@NonNull final Consumer<Duration> ifPresent) {
        if (hasAutoRenewPeriod()) {
            ifPresent.accept(autoRenewPeriod);
        }
    }

    public boolean hasFileID() {
        return fileID != null;
    }

    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        return hasFileID() ? fileID : defaultValue;
    }

    public @NonNull FileID fileIDOrThrow() {
        return Objects.requireNonNull(fileID, "Field fileID is null");
    }

    public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
        if (hasFileID()) {
            ifPresent.accept(fileID);
        }
    }

    public boolean hasMaxAutomaticTokenAssociations() {
        return maxAutomaticTokenAssociations != null;
    }

    public Integer maxAutomaticTokenAssociationsOrElse(@NonNull final Integer defaultValue) {
        return hasMaxAutomaticTokenAssociations() ? maxAutomaticTokenAssociations : defaultValue;
    }

    public @NonNull Integer maxAutomaticTokenAssociationsOrThrow() {
        return Objects.requireNonNull(maxAutomaticTokenAssociations, "Field maxAutomaticTokenAssociations is null");
    }

    public void ifMaxAutomaticTokenAssociations(@NonNull final Consumer<Integer> ifPresent) {
        if (hasMaxAutomaticTokenAssociations()) {
            ifPresent.accept(maxAutomaticTokenAssociations);
        }
    }

    public boolean hasAutoRenewAccountId() {
        return autoRenewAccountId != null;
    }

    public AccountID autoRenewAccountIdOrElse(@NonNull final AccountID defaultValue) {
        return hasAutoRenewAccountId() ? autoRenewAccountId : defaultValue;
    }

    public @NonNull AccountID autoRenewAccountIdOrThrow() {
        return Objects.requireNonNull(autoRenewAccountId, "Field autoRenewAccountId is null");
    }

    public void ifAutoRenewAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAutoRenewAccountId()) {
            ifPresent.accept(autoRenewAccountId);
        }
    }

    public boolean hasDeclineReward() {
        return declineReward != null;
    }

    public Boolean declineRewardOrElse(@NonNull final Boolean defaultValue) {
        return hasDeclineReward() ? declineReward : defaultValue;
    }

    public @NonNull Boolean declineRewardOrThrow() {
        return Objects.requireNonNull(declineReward, "Field declineReward is null");
    }

    public void ifDeclineReward(@NonNull final Consumer<Boolean> ifPresent) {
        if (hasDeclineReward()) {
            ifPresent.accept(declineReward);
        }
    }

    /**
     * A short description of this smart contract instance.
     * <ul>
     *     <li>This field SHALL overwrite that property.</li>
     *     <li>This field SHALL contain valid UTF-8 text.</li>
     *     <li>Transactions SHALL fail with INVALID_ZERO_BYTE_IN_STRING.</li>
     *     <li>HCS demands UTF-8 memo strings and disallows '0' bytes.</li>
     * </ul>
     *
     * @return the memo, or {@code null} if the memo field does not hold `memo`
     */
    @Nullable
    public String memo() {
        // Returns a value only for the MEMO kind, so a memo held as the wrapper gives null here.
        return memoField.kind() == MemoFieldOneOfType.MEMO ? (String) memoField.value() : null;
    }

    /**
     * If the `memo` field is set.
     *
     * @return true if this object has a populated `memo` field, false otherwise.
     */
    public boolean hasMemo() {
        return memoField.kind() == MemoFieldOneOfType.MEMO;
    }

    /**
     * This property tells the memo field or returns a default value if `memo` is not set.
     *
     * @param defaultValue a default value to return if the `memo` field is not populated
     * @return the value of the `memo` field, or the default value provided as `defaultValue`
     */
    public @NonNull String memoOrElse(@NonNull final String defaultValue) {
        // The default is returned as passed, without a null check.
        return hasMemo() ? memo() : defaultValue;
    }

    /**
     * This property tells the memo field or throws a NullPointerException if the `memo` field is not set.
     *
     * @return the value of the `memo` field, or NullPointerException if the field is not set.
     */
    public @NonNull String memoOrThrow() {
        // Throws NullPointerException whenever the kind is not MEMO, and also when MEMO holds
        // null.
        return Objects.requireNonNull(memo(), "Field memo is null");
    }

    /**
     * The memo associated with the smart contract, up to 100 bytes<br/>
     * Transactions are rejected if longer than this maximum; that is, the **Transaction Fee*** is charged and the
     * response code is
     * `MEMO_TOO_LONG` .
     */
    @Nullable
    public String memoWrapper() {
        return memoField.kind() == MemoFieldOneOfType.MEMO_WRAPPER ? (String) memoField.value() : null;
    }

    /**
     * If the `memo_wrapper` field is set.
     *
     * @return true if this object has a populated `memo_wrapper` field, false otherwise.
     */
    public boolean hasMemoWrapper() {
        return memoField.kind() == MemoFieldOneOfType.MEMO_WRAPPER;
    }

    /**
     * This property tells the memo wrapper field or returns a default value if `memo_wrapper` is not set.
     *
     * @param defaultValue a default value to return if the `memo_wrapper` field is not populated
     * @return the value of the `memo_wrapper` field, or the default value provided as `defaultValue`
     */
    public @NonNull String memoWrapperOrElse(@NonNull final String defaultValue) {
        return hasMemoWrapper() ? memoWrapper() : defaultValue;
    }

    /**
     * This property tells the memo wrapper field or throws a NullPointerException if the `memo_wrapper` field is not
     * set.
     *
     * @return the value of the `memo_wrapper` field, or NullPointerException if the field is not set.
     */
    public @NonNull String memoWrapperOrThrow() {
        // Throws NullPointerException unless the wrapper kind is active. A wrapper holding null
        // was already turned into UNSET by the constructor.
        return Objects.requireNonNull(memoWrapper(), "Field memoWrapper is null");
    }

    /**
     * Stake HBAR to this account.
     * <p>
     * The value of this field MUST be a valid account identifier, or `0.0.0`.
     * <p>
     * If this value is set and cleared in a single operation, the transaction SHALL be rejected.
     *
     * @return The result or {@code null} if not set.
     */
    @Nullable
    public AccountID stakedAccountId() {
        // Returns null both when another kind is active and when the account kind holds null.
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID ? (AccountID) stakedId.value() : null;
    }

    /**
     * Indicates if the {@code stakedId} one of holds {@code stakedAccountId}.
     *
     * @return {@code true} if {@code stakedAccountId} is set, {@code false} otherwise
     */
    public boolean hasStakedAccountId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID;
    }

    /**
     * Return the property {@code stakedAccountId} if it is set, or a default value
     * otherwise.
     *
     * @param defaultValue The value to return if {@code stakedAccountId} is not set
     * @return The result or the {@code defaultValue} if not set.
     */
    public @NonNull AccountID stakedAccountIdOrElse(@NonNull final AccountID defaultValue) {
        return hasStakedAccountId() ? stakedAccountId() : defaultValue;
    }

    /**
     * Return the property {@code stakedAccountId} if it is set, or throws a
     * {@link NullPointerException} otherwise.
     *
     * @return The property {@code stakedAccountId} if it is set
     * @throws NullPointerException If {@code stakedAccountId} is unset
     */
    public @NonNull AccountID stakedAccountIdOrThrow() {
        return Objects.requireNonNull(stakedAccountId(), "Field stakedAccountId is null");
    }

    /**
     * Stake HBAR to this node.
     * <p>
     * The value of this field MUST be a valid node identifier, or `-1`.
     * <p>
     * If this value is set and cleared in a single operation, the transaction SHALL be rejected.
     *
     * @return The result or {@code null} if not set.
     */
    @Nullable
    public Long stakedNodeId() {
        // The cast relies on the node kind holding a Long, as stakedNodeId(long) on the builder
        // ensures.
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID ? (Long) stakedId.value() : null;
    }

    /**
     * Indicates if the {@code stakedId} one of holds {@code stakedNodeId}.
     *
     * @return {@code true} if {@code stakedNodeId} is set, {@code false} otherwise
     */
    public boolean hasStakedNodeId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID;
    }

    /**
     * Return the property {@code stakedNodeId} if it is set, or a default value
     * otherwise.
     *
     * @param defaultValue The value to return if {@code stakedNodeId} is not set
     * @return The result or the {@code defaultValue} if not set.
     */
    public @NonNull Long stakedNodeIdOrElse(@NonNull final Long defaultValue) {
        return hasStakedNodeId() ? stakedNodeId() : defaultValue;
    }

    /**
     * Return the property {@code stakedNodeId} if it is set, or throws a
     * {@link NullPointerException} otherwise.
     *
     * @return The property {@code stakedNodeId} if it is set
     * @throws NullPointerException If {@code stakedNodeId} is unset
     */
    public @NonNull Long stakedNodeIdOrThrow() {
        return Objects.requireNonNull(stakedNodeId(), "Field stakedNodeId is null");
    }

    /**
     * Return a builder initialized with the content of this object, including its unknown fields.
     */
    public @NonNull Builder copyBuilder() {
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
                declineReward,
                hookIdsToDelete,
                hookCreationDetails,
                $unknownFields);
    }

    /**
     * Create a new {@link Builder} to create a new {@link ContractUpdateTransactionBody}.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class that simplifies creating new instances of the {@link ContractUpdateTransactionBody} object.
     */
    public static final class Builder {
        @Nullable
        private ContractID contractID = null;

        @Nullable
        private Timestamp expirationTime = null;

        @Nullable
        private Key adminKey = null;

        @Nullable
        private AccountID proxyAccountID = null;

        @Nullable
        private Duration autoRenewPeriod = null;

        @Nullable
        private FileID fileID = null;

        /**
         * The builder starts from the unset OneOf constants rather than null, so an untouched
         * builder passes the null checks in the constructor. DEFAULT depends on this.
         */
        private OneOf<MemoFieldOneOfType> memoField = ContractUpdateTransactionBodyProtoCodec.MEMO_FIELD_UNSET;

        @Nullable
        private Integer maxAutomaticTokenAssociations = null;

        @Nullable
        private AccountID autoRenewAccountId = null;

        private OneOf<StakedIdOneOfType> stakedId = ContractUpdateTransactionBodyProtoCodec.STAKED_ID_UNSET;

        @Nullable
        private Boolean declineReward = null;

        @NonNull
        private List<Long> hookIdsToDelete = Collections.emptyList();

        @NonNull
        private List<HookCreationDetails> hookCreationDetails = Collections.emptyList();

        /**
         * Set only by the constructors and never changed by any setter. A builder created empty
         * carries none.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Create a pre-populated builder.
         */
        public Builder(
                @Nullable final ContractID contractID,
                @Nullable final Timestamp expirationTime,
                @Nullable final Key adminKey,
                @Nullable final AccountID proxyAccountID,
                @Nullable final Duration autoRenewPeriod,
                @Nullable final FileID fileID,
                final OneOf<MemoFieldOneOfType> memoField,
                @Nullable final Integer maxAutomaticTokenAssociations,
                @Nullable final AccountID autoRenewAccountId,
                final OneOf<StakedIdOneOfType> stakedId,
                @Nullable final Boolean declineReward,
                final List<Long> hookIdsToDelete,
                final List<HookCreationDetails> hookCreationDetails) {
            // Delegates with null unknown fields.
            this(contractID, expirationTime, adminKey, proxyAccountID, autoRenewPeriod, fileID, memoField,
                    maxAutomaticTokenAssociations, autoRenewAccountId, stakedId, declineReward, hookIdsToDelete,
                    hookCreationDetails, null);
        }

        /**
         * Create a pre-populated builder that also carries unknown fields.
         */
        public Builder(
                @Nullable final ContractID contractID,
                @Nullable final Timestamp expirationTime,
                @Nullable final Key adminKey,
                @Nullable final AccountID proxyAccountID,
                @Nullable final Duration autoRenewPeriod,
                @Nullable final FileID fileID,
                final OneOf<MemoFieldOneOfType> memoField,
                @Nullable final Integer maxAutomaticTokenAssociations,
                @Nullable final AccountID autoRenewAccountId,
                final OneOf<StakedIdOneOfType> stakedId,
                @Nullable final Boolean declineReward,
                final List<Long> hookIdsToDelete,
                final List<HookCreationDetails> hookCreationDetails,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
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
            this.hookIdsToDelete = (hookIdsToDelete == null) ? Collections.emptyList() : hookIdsToDelete;
            this.hookCreationDetails = (hookCreationDetails == null) ? Collections.emptyList() : hookCreationDetails;
        }

        /**
         * A {@link ContractUpdateTransactionBody} object.
         */
        public @NonNull ContractUpdateTransactionBody build() {
            // The lists are handed over as held, so every object built from this builder shares
            // them with the builder.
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
                    declineReward,
                    hookIdsToDelete,
                    hookCreationDetails,
                    $unknownFields);
        }

        /**
         * Identifier of the contract to be modified.
         * <p>
         * If this value is not set to a valid contract identifier, the transaction SHALL resolve as
         * `INVALID_CONTRACT_ID`.
         *
         * @param contractID the ContractID value to set
         * @return the builder
         */
        public Builder contractID(@Nullable final ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * Identifier of the contract to be modified.
         * <p>
         * If this value is not set to a valid contract identifier, the transaction SHALL resolve as
         * `INVALID_CONTRACT_ID`.
         *
         * @param builder the builder for ContractID to set
         * @return the builder
         */
        public Builder contractID(@NonNull final ContractID.Builder builder) {
            // The nested builder is built immediately; later changes to it are not seen here.
            this.contractID = builder.build();
            return this;
        }

        /**
         * An instant that this smart contract will _continue to_ exist until.
         * <p>
         * If the target smart contract has not already expired, this value may be set to modify the expiry time.<br/>
         * If the target has already expired, this field is ignored.<br/>
         * If this field is set, the value SHALL be the same or future to the current expire.<br/>
         * If this field is set to an expiration that would be "rewinding" the contract the transaction system
         * SHALL resolve with `EXPIRATION_REDUCTION_NOT_ALLOWED`.<br/>
         * If this field is set to an time that is not valid, the transaction system SHALL fail with
         * `INVALID_EXPIRATION_TIME`.
         *
         * @param expirationTime the Timestamp value to set
         * @return the builder
         */
        public Builder expirationTime(@Nullable final Timestamp expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        /**
         * An instant that this smart contract will _continue to_ exist until.
         * <p>
         * If the target smart contract has not already expired, this value may be set to modify the expiry time.<br/>
         * If the target has already expired, this field is ignored.<br/>
         * If this field is set, the value SHALL be the same or future to the current expire.<br/>
         * If this field is set to an expiration that would be "rewinding" the contract the transaction system
         * SHALL resolve with `EXPIRATION_REDUCTION_NOT_ALLOWED`.<br/>
         * If this field is set to an time that is not valid, the transaction system SHALL fail with
         * `INVALID_EXPIRATION_TIME`.
         *
         * @param builder the builder for Timestamp to set
         * @return the builder
         */
        public Builder expirationTime(@NonNull final Timestamp.Builder builder) {
            this.expirationTime = builder.build();
            return this;
        }

        /**
         * A new _administration_ `Key` for this smart contract.
         * <p>
         * If set, this key SHALL be used by the network (with advanced privileges) to authorize update and delete
         * operations on this smart contract.<br/>
         * If this key is changed, both the new key and current admin key may be required by the transaction itself.<br/>
         * If the set value is invalid, the transaction SHALL fail with `INVALID_ADMIN_KEY`.
         *
         * @param adminKey the Key value to set
         * @return the builder
         */
        public Builder adminKey(@Nullable final Key adminKey) {
            this.adminKey = adminKey;
            return this;
        }

        /**
         * A new _administration_ `Key` for this smart contract.
         * <p>
         * If set, this key SHALL be used by the network (with advanced privileges) to authorize update and delete
         * operations on this smart contract.<br/>
         * If this key is changed, both the new key and current admin key may be required by the transaction itself.<br/>
         * If the set value is invalid, the transaction SHALL fail with `INVALID_ADMIN_KEY`.
         *
         * @param builder the builder for Key to set
         * @return the builder
         */
        public Builder adminKey(@NonNull final Key.Builder builder) {
            this.adminKey = builder.build();
            return this;
        }

        /**
         * Identifier of the account to be set as proxy.
         * <p>
         * Setting or changing this value SHALL resolve with failure `PROXY_ACCOUNT_ID_FIELD_IS_DEPRECATED`.
         *
         * @param proxyAccountID the AccountID value to set
         * @return the builder
         */
        public Builder proxyAccountID(@Nullable final AccountID proxyAccountID) {
            this.proxyAccountID = proxyAccountID;
            return this;
        }

        /**
         * Identifier of the account to be set as proxy.
         * <p>
         * Setting or changing this value SHALL resolve with failure `PROXY_ACCOUNT_ID_FIELD_IS_DEPRECATED`.
         *
         * @param builder the builder for AccountID to set
         * @return the builder
         */
        public Builder proxyAccountID(@NonNull final AccountID.Builder builder) {
            this.proxyAccountID = builder.build();
            return this;
        }

        /**
         * The auto-renew period for this smart contract.
         * <p>
         * This is an amount of time, in seconds, to auto-renew this smart contract on expiration.<br/>
         * If this value is set and invalid, the transaction SHALL resolve with
         * `AUTORENEW_DURATION_NOT_IN_RANGE`.
         *
         * @param autoRenewPeriod the Duration value to set
         * @return the builder
         */
        public Builder autoRenewPeriod(@Nullable final Duration autoRenewPeriod) {
            this.autoRenewPeriod = autoRenewPeriod;
            return this;
        }

        /**
         * The auto-renew period for this smart contract.
         * <p>
         * This is an amount of time, in seconds, to auto-renew this smart contract on expiration.<br/>
         * If this value is set and invalid, the transaction SHALL resolve with
         * `AUTORENEW_DURATION_NOT_IN_RANGE`.
         *
         * @param builder the builder for Duration to set
         * @return the builder
         */
        public Builder autoRenewPeriod(@NonNull final Duration.Builder builder) {
            this.autoRenewPeriod = builder.build();
            return this;
        }

        /**
         * A new file to be used to replace the smart contract bytecode
         * <p>
         * This field is entirely optional.
         *
         * @param fileID the FileID value to set
         * @return the builder
         */
        public Builder fileID(@Nullable final FileID fileID) {
            this.fileID = fileID;
            return this;
        }

        /**
         * A new file to be used to replace the smart contract bytecode
         * <p>
         * This field is entirely optional.
         *
         * @param builder the builder for FileID to set
         * @return the builder
         */
        public Builder fileID(@NonNull final FileID.Builder builder) {
            this.fileID = builder.build();
            return this;
        }

        /**
         * Removes the memo field from this builder.
         */
        public void clearMemoField() {
            // Returns void, unlike the setters, so it cannot be chained.
            this.memoField = ContractUpdateTransactionBodyProtoCodec.MEMO_FIELD_UNSET;
        }

        /**
         * A short description of this smart contract instance.
         * <ul>
         *     <li>This field SHALL overwrite that property.</li>
         *     <li>This field SHALL contain valid UTF-8 text.</li>
         *     <li>Transactions SHALL fail with INVALID_ZERO_BYTE_IN_STRING.</li>
         *     <li>HCS demands UTF-8 memo strings and disallows '0' bytes.</li>
         * </ul>
         *
         * @param memo the java.lang.String value to set
         * @return the builder
         */
        public Builder memo(@NonNull final String memo) {
            // The non-null annotation is not enforced, so a null memo leaves the MEMO kind holding
            // null. hasMemo() is then true, memo() returns null, and memoOrThrow() throws.
            this.memoField = new OneOf<>(MemoFieldOneOfType.MEMO, memo);
            return this;
        }

        /**
         * The memo associated with the smart contract, up to 100 bytes<br/>
         * Transactions are rejected if longer than this maximum; that is, the **Transaction Fee*** is charged and the
         * response code is
         * `MEMO_TOO_LONG` .
         *
         * @param memoWrapper the java.lang.String value to set
         * @return the builder
         */
        public Builder memoWrapper(@Nullable final String memoWrapper) {
            // A null value is allowed here. The builder then still reports MEMO_WRAPPER, but
            // build() turns it into UNSET, so passing null clears the memo in the built object.
            this.memoField = new OneOf<>(MemoFieldOneOfType.MEMO_WRAPPER, memoWrapper);
            return this;
        }

        /**
         * An updated limit for the maximum number of `automatic_token_associations` allowed for this smart contract.
         * <p>
         * Set only if the value is changing or may need to be updated.<br/>
         * If this is set, this value MAY be used to charge network entity storage fees to the target smart contract
         * if the maximum automatic token associations increases.
         *
         * @param maxAutomaticTokenAssociations the java.lang.Integer value to set
         * @return the builder
         */
        public Builder maxAutomaticTokenAssociations(@Nullable final Integer maxAutomaticTokenAssociations) {
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            return this;
        }

        /**
         * The identifier of an account to be charged auto-renewal fees.<br/>
         * If this field does not reference a valid account, the transaction SHALL fail
         * with `INVALID_AUTORENEW_ACCOUNT`.
         *
         * @param autoRenewAccountId the AccountID value to set
         * @return the builder
         */
        public Builder autoRenewAccountId(@Nullable final AccountID autoRenewAccountId) {
            this.autoRenewAccountId = autoRenewAccountId;
            return this;
        }

        /**
         * The identifier of an account to be charged auto-renewal fees.<br/>
         * If this field does not reference a valid account, the transaction SHALL fail
         * with `INVALID_AUTORENEW_ACCOUNT`.
         *
         * @param builder the builder for AccountID to set
         * @return the builder
         */
        public Builder autoRenewAccountId(@NonNull final AccountID.Builder builder) {
            this.autoRenewAccountId = builder.build();
            return this;
        }

        /**
         * Removes the stakedId field from this builder.
         */
        public void clearStakedId() {
            this.stakedId = ContractUpdateTransactionBodyProtoCodec.STAKED_ID_UNSET;
        }

        /**
         * Set the account ID to stake to.
         *
         * @param toSet the AccountID
         * @return the builder
         */
        public Builder stakedAccountId(@Nullable final AccountID toSet) {
            // A null account keeps the STAKED_ACCOUNT_ID kind with a null value.
            // hasStakedAccountId() is then true while stakedAccountIdOrThrow() throws.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, toSet);
            return this;
        }

        /**
         * Set the account ID to stake to.
         *
         * @param builderToSet the AccountID builder
         * @return the builder
         */
        public Builder stakedAccountId(@NonNull final AccountID.Builder builderToSet) {
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, builderToSet.build());
            return this;
        }

        /**
         * Set the node ID to stake to.
         *
         * @param toSet the node ID
         * @return the builder
         */
        public Builder stakedNodeId(final long toSet) {
            // The long is autoboxed to Long, which the casts in protobufSize() and stakedNodeId()
            // require. Values such as -1 are stored as given.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, toSet);
            return this;
        }

        /**
         * Decline staking rewards.
         * <p>
         * If this field is `false` the contract SHALL accept staking rewards.<br/>
         * If this field is `true` the contract SHALL NOT accept staking rewards.<br/>
         * If the value of this field is not set, this contract SHALL NOT modify its staking rewards acceptance
         * status.
         *
         * @param declineReward the java.lang.Boolean value to set
         * @return the builder
         */
        public Builder declineReward(@Nullable final Boolean declineReward) {
            this.declineReward = declineReward;
            return this;
        }

        /**
         * Ordered list of previously installed hook ids to delete.
         *
         * @param hookIdsToDelete the List of Long value to set
         * @return the builder
         */
        public Builder hookIdsToDelete(@NonNull final List<Long> hookIdsToDelete) {
            // Despite the annotation, null is accepted and becomes the empty list. A non-null list
            // is kept as passed, not copied.
            this.hookIdsToDelete = (hookIdsToDelete != null) ? hookIdsToDelete : Collections.emptyList();
            return this;
        }

        /**
         * Ordered list of previously installed hook ids to delete.
         *
         * @param hookIdsToDelete the Long[] value to set
         * @return the builder
         */
        public Builder hookIdsToDelete(final Long... hookIdsToDelete) {
            // List.of copies the array into an immutable list and throws NullPointerException on
            // any null element. No arguments give an empty list, and a null array gives the empty
            // list too.
            this.hookIdsToDelete = (hookIdsToDelete == null) ? Collections.emptyList() : List.of(hookIdsToDelete);
            return this;
        }

        /**
         * List of hooks to create for this contract.
         *
         * @param hookCreationDetails the List of HookCreationDetails value to set
         * @return the builder
         */
        public Builder hookCreationDetails(@NonNull final List<HookCreationDetails> hookCreationDetails) {
            // Null becomes the empty list. Otherwise the caller's list is kept as passed and ends
            // up shared with the built object.
            this.hookCreationDetails = (hookCreationDetails != null) ? hookCreationDetails : Collections.emptyList();
            return this;
        }

        /**
         * List of hooks to create for this contract.
         *
         * @param hookCreationDetails the HookCreationDetails[] value to set
         * @return the builder
         */
        public Builder hookCreationDetails(final HookCreationDetails... hookCreationDetails) {
            // List.of copies the array and rejects null elements with NullPointerException. A null
            // array becomes the empty list.
            this.hookCreationDetails =
                    (hookCreationDetails == null) ? Collections.emptyList() : List.of(hookCreationDetails);
            return this;
        }

        /**
         * The ContractID
         *
         * @return the ContractID
         */
        public ContractID contractID() {
            return contractID;
        }

        /**
         * The Timestamp
         *
         * @return the Timestamp
         */
        public Timestamp expirationTime() {
            return expirationTime;
        }

        /**
         * The Key
         *
         * @return the Key
         */
        public Key adminKey() {
            return adminKey;
        }

        /**
         * The AccountID
         *
         * @return the AccountID
         */
        public AccountID proxyAccountID() {
            return proxyAccountID;
        }

        /**
         * The Duration
         *
         * @return the Duration
         */
        public Duration autoRenewPeriod() {
            return autoRenewPeriod;
        }

        /**
         * The FileID
         *
         * @return the FileID
         */
        public FileID fileID() {
            return fileID;
        }

        /**
         * The MemoFieldOneOfType
         *
         * @return the MemoFieldOneOfType
         */
        public OneOf<MemoFieldOneOfType> memoField() {
            return memoField;
        }

        /**
         * The Integer
         *
         * @return the Integer
         */
        public Integer maxAutomaticTokenAssociations() {
            return maxAutomaticTokenAssociations;
        }

        /**
         * The AccountID
         *
         * @return the AccountID
         */
        public AccountID autoRenewAccountId() {
            return autoRenewAccountId;
        }

        /**
         * The StakedIdOneOfType
         *
         * @return the StakedIdOneOfType
         */
        public OneOf<StakedIdOneOfType> stakedId() {
            return stakedId;
        }

        /**
         * The Boolean
         *
         * @return the Boolean
         */
        public Boolean declineReward() {
            return declineReward;
        }

        /**
         * The List of Long
         *
         * @return the List of Long
         */
        public List<Long> hookIdsToDelete() {
            return hookIdsToDelete;
        }

        /**
         * The List of HookCreationDetails
         *
         * @return the List of HookCreationDetails
         */
        public List<HookCreationDetails> hookCreationDetails() {
            return hookCreationDetails;
        }
    }
}
