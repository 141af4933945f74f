package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.StakingInfoJsonCodec;
import com.evnovia.hapi.node.base.codec.StakingInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Information about the staking status of an account.
 *
 * @param declineReward a wether this account set decline reward flag to true from where its staking rewards will be
 *                      marked as DECLINED
 * @param stakePeriodStart a timestamp of when this staking period started for a staking account.
 * @param pendingReward an amount of pending rewards this account should be credited at the next reward period
 * @param stakedToMe a total of all staked balance from other accounts who set their staked node ID to this account
 * @param stakedId an id of the account or node ID this account was staked to.
 */
public record StakingInfo(
        boolean declineReward,
        @Nullable Timestamp stakePeriodStart,
        long pendingReward,
        long stakedToMe,
        @NonNull OneOf<StakedIdOneOfType> stakedId) {


    /**
     * Identifies which member of the stakedId oneof is filled. UNSET carries -1 because it has no
     * protobuf field, and it is what an empty oneof reports.
     */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        // No value
        UNSET(-1, "UNSET"),
        /**
         * The ordinals 5 and 6 are the protobuf field numbers of the two oneof members. They must
         * stay in step with the cases in fromProtobufOrdinal.
         */
        STAKED_ACCOUNT_ID(5, "staked_account_id"),
        STAKED_NODE_ID(6, "staked_node_id");

        /**
         * Field number for this oneof, or -1 for no value
         */
        private final int protoOrdinal;

        /**
         * The exact name of the field in protobuf specification
         */
        private final String protoName;

        /**
         * Pairs each constant with its wire field number and its exact protobuf field name.
         */
        StakedIdOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        public int protoOrdinal() {
            return protoOrdinal;
        }

        public String protoName() {
            return protoName;
        }

        /**
         * Accepts only 5 and 6. UNSET's -1 and every other number throw IllegalArgumentException,
         * so UNSET can never come back from this method.
         */
        public static StakedIdOneOfType fromProtobufOrdinal(final int ordinal) {
            return switch (ordinal) {
                case 5 -> STAKED_ACCOUNT_ID;
                case 6 -> STAKED_NODE_ID;
                default -> throw new IllegalArgumentException(
                        "Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Matches either the constant name or the protobuf field name, and both spellings are
         * case-sensitive. "UNSET" is not accepted and throws, and a null name throws
         * NullPointerException from the String switch.
         */
        public static StakedIdOneOfType fromString(String name) {
            return switch (name) {
                case "STAKED_ACCOUNT_ID", "staked_account_id" -> STAKED_ACCOUNT_ID;
                case "STAKED_NODE_ID", "staked_node_id" -> STAKED_NODE_ID;
                default -> throw new IllegalArgumentException(
                        "Unknown token kyc status " + name);
            };
        }
    }

    /**
     * The default instance of {@link StakingInfo}, where every primitive
     * field is zero, every message field is null and the oneof is unset.
     */
    public static final StakingInfo DEFAULT = newBuilder().build();

    /**
     * An empty oneof must be passed as a OneOf of kind UNSET, never as null. The other fields are
     * not checked here, so stakePeriodStart may be null.
     */
    public StakingInfo {
        if (stakedId == null) {
            throw new NullPointerException("Parameter 'stakedId' must be supplied and can not be null");
        }
    }

    /**
     * A a wether this account set decline reward flag to true from where its staking rewards will be marked as DECLINED
     *
     * @return the current value of this field
     */
    public boolean declineReward(){
        return declineReward;
    }

    /**
     * A a timestamp of when this staking period started for a staking account.
     *
     * @return the current value of this field, or null if this field is not set
     */
    @Nullable
    public Timestamp stakePeriodStart(){
        return stakePeriodStart;
    }

    /**
     * Convenience method to check if the stakePeriodStart has a value
     *
     * @return true of the stakePeriodStart has a value
     */
    public boolean hasStakePeriodStart() {
        return stakePeriodStart != null;
    }

    /**
     * Gets the value for stakePeriodStart if it has a value, or else returns the default
     * value for the type.
     *
     * @param defaultValue the default value to return if stakePeriodStart is null
     * @return the value for stakePeriodStart if it has a value, or else returns the default value
     */
    public Timestamp stakePeriodStartOrElse(@NonNull final Timestamp defaultValue) {
        return hasStakePeriodStart() ? stakePeriodStart : defaultValue;
    }

    /**
     * Gets the value for stakePeriodStart if it has a value, or else throws an NPE.
     *
     * @return the value for stakePeriodStart if it has a value
     * @throws NullPointerException if stakePeriodStart is null
     */
    @NonNull
    public Timestamp stakePeriodStartOrThrow() {
        return Objects.requireNonNull(stakePeriodStart, "Field stakePeriodStart is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the stakePeriodStart has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifStakePeriodStart(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasStakePeriodStart()) {
            ifPresent.accept(stakePeriodStart);
        }
    }

    /**
     * A an amount of pending rewards this account should be credited at the next reward period
     *
     * @return the current value of this field
     */
    public long pendingReward(){
        return pendingReward;
    }

    /**
     * A a total of all staked balance from other accounts who set their staked node ID to this account
     *
     * @return the current value of this field
     */
    public long stakedToMe(){
        return stakedToMe;
    }

    /**
     * A an account identifier of a Evnovia account.
     * <p>
     * If the `stakedId` oneof case is "staked_account_id", then this
     * value is returned, otherwise {@code null}.
     *
     * @return the value of this field, or null
     */
    @Nullable
    public AccountID stakedAccountId(){
        // Returns null when another kind is set. It also returns null when the kind is
        // STAKED_ACCOUNT_ID but the stored value is null, because the builder setter accepts null.
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID ? (AccountID) stakedId.value() : null;
    }

    /**
     * Convenience method to check if the stakedId has a one-of with type STAKED_ACCOUNT_ID
     *
     * @return true of the one of kind is STAKED_ACCOUNT_ID
     */
    public boolean hasStakedAccountId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID;
    }

    /**
     * Gets the value for stakedAccountId if it has a value, or else returns the default
     * value for the type.
     *
     * @param defaultValue the default value to return if stakedAccountId is null
     * @return the value for stakedAccountId if it has a value, or else returns the default value
     */
    public AccountID stakedAccountIdOrElse(@NonNull final AccountID defaultValue) {
        // The test looks at the kind only. If the kind is STAKED_ACCOUNT_ID with a null value,
        // this returns null rather than defaultValue.
        return hasStakedAccountId() ? stakedAccountId() : defaultValue;
    }

    /**
     * Gets the value for stakedAccountId if it was set, or throws a NullPointerException if it was not set.
     *
     * @return the value for stakedAccountId if it has a value
     * @throws NullPointerException if stakedAccountId is null
     */
    @NonNull
    public AccountID stakedAccountIdOrThrow() {
        // Throws in both cases where stakedAccountId() is null: when another kind is set, and when
        // the kind is set with a null value.
        return Objects.requireNonNull(stakedAccountId(), "Field stakedAccountId is null");
    }

    /**
     * A a node identifier of the entity
     *
     * @return the oneof field value, or null if oneof is unset
     */
    @Nullable
    public Long stakedNodeId(){
        // The result is boxed so that null can mean "another kind or unset". The cast relies on
        // the builder storing a Long under STAKED_NODE_ID.
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID ? (Long) stakedId.value() : null;
    }

    /**
     * Convenience method to check if the stakedId has a one-of with type STAKED_NODE_ID
     *
     * @return true of the one of kind is STAKED_NODE_ID
     */
    public boolean hasStakedNodeId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID;
    }

    /**
     * Gets the value for stakedNodeId if it has a value, or else returns the default
     * value for the type.
     *
     * @param defaultValue the default value to return if stakedNodeId is null
     * @return the value for stakedNodeId if it has a value, or else returns the default value
     */
    public Long stakedNodeIdOrElse(@NonNull final Long defaultValue) {
        // Chosen by kind, like stakedAccountIdOrElse. For a node id the stored value comes from an
        // autoboxed primitive in the builder.
        return hasStakedNodeId() ? stakedNodeId() : defaultValue;
    }

    /**
     * Gets the value for stakedNodeId if it was set, or throws a NullPointerException if it was not set.
     *
     * @return the value for stakedNodeId if it has a value
     * @throws NullPointerException if stakedNodeId is null
     */
    @NonNull
    public Long stakedNodeIdOrThrow() {
        return Objects.requireNonNull(stakedNodeId(), "Field stakedNodeId is null");
    }

    /**
     * Mutable builder whose starting values equal DEFAULT. Each setter overwrites the field and
     * returns this, so later calls win.
     */
    public static final class Builder {
        // Initialized to default values
        private boolean declineReward = false;
        private Timestamp stakePeriodStart = null;
        private long pendingReward = 0L;
        private long stakedToMe = 0L;
        /**
         * Starting from the unset OneOf rather than null keeps build() from tripping the record's
         * null check on stakedId.
         */
        private OneOf<StakedIdOneOfType> stakedId = StakingInfoProtoCodec.STAKED_ID_UNSET;

        /**
        * Constructor
        */
        public Builder() {
        }

        /**
         * Copies the given values as they are, with no checks. A null stakedId is accepted here
         * and only fails later at build().
         */
        public Builder(
                boolean declineReward,
                Timestamp stakePeriodStart,
                long pendingReward,
                long stakedToMe,
                OneOf<StakedIdOneOfType> stakedId) {
            // Initialize according to current values of the "to be built"
            // record, or change as needed
            this.declineReward = declineReward;
            this.stakePeriodStart = stakePeriodStart;
            this.pendingReward = pendingReward;
            this.stakedToMe = stakedToMe;
            this.stakedId = stakedId;
        }

        /**
         * Builds a StakingInfo from the current values of this builder.
         *
         * @return the new built StakingInfo
         */
        public StakingInfo build() {
            // Throws NullPointerException from the record constructor if stakedId was set to null
            // through the five-argument constructor.
            return new StakingInfo(declineReward, stakePeriodStart, pendingReward, stakedToMe, stakedId);
        }

        /**
         * Sets the decline reward field
         *
         * @param declineReward A a wether this account set decline reward flag to true from where its staking rewards will be marked as DECLINED
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder declineReward(boolean declineReward) {
            this.declineReward = declineReward;
            return this;
        }

        /**
         * Sets the stake period start field
         *
         * @param stakePeriodStart A a timestamp of when this staking period started for a staking account.
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder stakePeriodStart(Timestamp stakePeriodStart) {
            this.stakePeriodStart = stakePeriodStart;
            return this;
        }

        /**
         * Sets the stake period start field using a builder
         *
         * @param builder The builder to use to build Timestamp
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder stakePeriodStart(Timestamp.Builder builder) {
            this.stakePeriodStart = builder.build();
            return this;
        }

        /**
         * Sets the pending reward field
         *
         * @param pendingReward A an amount of pending rewards this account should be credited at the next reward period
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder pendingReward(long pendingReward) {
            this.pendingReward = pendingReward;
            return this;
        }

        /**
         * Sets the staked to me field
         *
         * @param stakedToMe A a total of all staked balance from other accounts who set their staked node ID to this account
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder stakedToMe(long stakedToMe) {
            this.stakedToMe = stakedToMe;
            return this;
        }

        /**
         * A an account identifier of a Evnovia account.
         * <p>
         * If `stakedAccountId` is set, then the value of `stakedId` is
         * "staked_account_id".
         * <p>
         * This will set the {@code stakedId} to the new value,
         * <b>even if it was previously set to something else.</b>
         *
         * @param value A {@link AccountID account_id} value
         * @return the Builder with the `stakedId` oneof field set,
         * facilitates method chaining
         */
        public Builder stakedAccountId(@Nullable AccountID value) {
            // Replaces whatever member was set before, so calling stakedNodeId after this discards
            // the account id. A null value still records the kind STAKED_ACCOUNT_ID.
            this.stakedId = new OneOf<>((StakedIdOneOfType.STAKED_ACCOUNT_ID), value);
            return this;
        }

        /**
         * Sets the staked id field to the builder type
         *
         * @param builder A AccountID.Builder to set the oneof field
         * @return the Builder with the staked id field set, facilitates method chaining
         */
        public Builder stakedAccountId(AccountID.Builder builder) {
            // The given builder is built at once. Changes made to it after this call do not reach
            // this StakingInfo builder.
            this.stakedId = new OneOf<>((StakedIdOneOfType.STAKED_ACCOUNT_ID), builder.build());
            return this;
        }

        /**
         * A a node identifier of the entity
         * <p>
         * This will set the {@code stakedId} to the new value,
         * <b>even if it was previously set to something else.</b>
         *
         * @param stakedNodeId the node id value
         * @return the Builder with the `stakedId` oneof
         * field set, facilitates method chaining
         */
        public Builder stakedNodeId(long stakedNodeId) {
            // The long is autoboxed to Long, which is the type stakedNodeId() casts the value back
            // to. It replaces any account id set before.
            this.stakedId = new OneOf<>((StakedIdOneOfType.STAKED_NODE_ID), stakedNodeId);
            return this;
        }
    }

    /**
     * Return a builder initialized with all the field values of this message.
     * @return A builder with all the same field values set.
     */
    public Builder copyBuilder() {
        // The new builder holds the same Timestamp and OneOf references as this record. Setters on
        // the builder replace those references and leave this record unchanged.
        return new Builder(declineReward, stakePeriodStart, pendingReward, stakedToMe, stakedId);
    }

    /**
     * Return a builder initialized with default field values (all fields left unset).
     *
     * @return A builder with {@link com.evnovia.hapi.node.base.StakingInfo StakingInfo}
     * field values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * JSON processing codec
     */
    public static final JsonCodec<StakingInfo> JSON = new StakingInfoJsonCodec();

    /**
     * Protobuf processing codec
     */
    public static final Codec<StakingInfo> PROTOBUF = new StakingInfoProtoCodec();

}
