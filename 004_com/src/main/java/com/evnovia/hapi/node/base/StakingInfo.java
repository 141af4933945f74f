package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.StakingInfoJsonCodec;
import com.evnovia.hapi.node.base.codec.StakingInfoProtoCodec;
import com.evnovia.hapi.node.base.schema.StakingInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A staking info message.
 *
 * <p>Holds whether the account declines a staking reward, the staking period start, the pending reward, the total
 * staked to this account and the staked id, which is either an account id or a node id.
 */
public final class StakingInfo {
	public static final Codec<StakingInfo> PROTOBUF = new StakingInfoProtoCodec();

	public static final JsonCodec<StakingInfo> JSON = new StakingInfoJsonCodec();

	/**
	 * Every field of DEFAULT comes from the builder defaults: false, null, 0, 0 and the unset
	 * staked id. hashCode leaves out any field that still equals its DEFAULT value.
	 */
	public static final StakingInfo DEFAULT = newBuilder().build();

	public enum StakedIdOneOfType implements EnumWithProtoMetadata {
		/**
		 * UNSET carries -1 rather than a field number. Neither fromProtobufOrdinal nor fromString
		 * maps anything to it, so both throw for it.
		 */
		UNSET(-1, "UNSET"),

		STAKED_ACCOUNT_ID(5, "staked_account_id"),

		STAKED_NODE_ID(6, "staked_node_id");

		private final int protoOrdinal;

		private final String protoName;

		StakedIdOneOfType(final int protoOrdinal, String protoName) {
			this.protoOrdinal = protoOrdinal;
			this.protoName = protoName;
		}
		@Override
		public int protoOrdinal() {
			return protoOrdinal;
		}
		@Override
		public String protoName() {
			return protoName;
		}

		/**
		 * Accepts only the field numbers 5 and 6. Any other value, including -1, throws
		 * IllegalArgumentException.
		 */
		public static StakedIdOneOfType fromProtobufOrdinal(final int protoOrdinal) {
			return switch(protoOrdinal) {
				case 5 -> STAKED_ACCOUNT_ID;
				case 6 -> STAKED_NODE_ID;
				default ->
					throw new IllegalArgumentException("Unknown protobuf ordinal " + protoOrdinal);
			};
		}

		/**
		 * Accepts both the proto field name and the enum constant name, so "staked_node_id" and
		 * "STAKED_NODE_ID" give the same result. Any other string throws.
		 */
		public static StakedIdOneOfType fromString(final String fieldName) {
			return switch(fieldName) {
				case "staked_account_id", "STAKED_ACCOUNT_ID" -> STAKED_ACCOUNT_ID;
				case "staked_node_id", "STAKED_NODE_ID" -> STAKED_NODE_ID;
				default ->
					throw new IllegalArgumentException("Unknown token kyc status " + fieldName);
			};
		}

	}

	/**
	 * If true, the account declines receiving a staking reward.
	 */
	private final boolean declineReward;

	/**
	 * The staking period start of the account.
	 */
	private final @Nullable Timestamp stakePeriodStart;

	/**
	 * The amount of reward earned, but not yet received as a balance change.
	 */
	private final long pendingReward;

	/**
	 * The total sum of stakers' balances that are staking to this account.
	 */
	private final long stakedToMe;

	/**
	 * Staked account id or staked node id.
	 */
	private final OneOf<StakedIdOneOfType> stakedId;

	/**
	 * A value of -1 means not yet computed. Both caches are plain ints, so concurrent callers may
	 * each compute the value, but all of them store the same result. If the real hash happens to
	 * be -1, it is simply recomputed on each call.
	 */
	private int $hashCode = -1;
	private int $protobufEncodedSize = -1;
	/**
	 * Public constructor for StakingInfo.
	 */
	public StakingInfo(
			final boolean declineReward,
			final Timestamp stakePeriodStart,
			final long pendingReward,
			final long stakedToMe,
			final OneOf<StakedIdOneOfType> stakedId) {
		this.declineReward = declineReward;
		this.stakePeriodStart = stakePeriodStart;
		this.pendingReward = pendingReward;
		this.stakedToMe = stakedToMe;
		// Only stakedId is checked here, because an absent choice is the UNSET OneOf rather than
		// null. stakePeriodStart may still be null.
		this.stakedId = Objects.requireNonNull(stakedId, "Parameter 'stakedId' must be supplied and can not be null");
	}

	/**
	 * Compute the protobuf encoded size of this StakingInfo, caching the result.
	 */
	public int protobufSize(){
		// Caching is sound only because every field is final, so the size cannot change after
		// construction.
		if($protobufEncodedSize == -1){
			int _size = 0;
			// size of field declineReward
			_size += ProtoWriterTools.sizeOfBoolean(StakingInfoSchema.DECLINE_REWARD, declineReward, true);
			// size of field stakePeriodStart
			_size += ProtoWriterTools.sizeOfMessage(StakingInfoSchema.STAKE_PERIOD_START, stakePeriodStart, Timestamp.PROTOBUF);
			// size of field pendingReward
			_size += ProtoWriterTools.sizeOfLong(StakingInfoSchema.PENDING_REWARD, pendingReward, true);
			// size of field stakedToMe
			_size += ProtoWriterTools.sizeOfLong(StakingInfoSchema.STAKED_TO_ME, stakedToMe, true);
			// size of field stakedId
			if (stakedId.kind() == StakingInfo.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
					// At most one of these branches runs, and an UNSET stakedId adds nothing. The
					// cast depends on the kind matching the type of the stored value, which the
					// builder setters keep in step.
					_size += ProtoWriterTools.sizeOfMessage(StakingInfoSchema.STAKED_ACCOUNT_ID, (AccountID) stakedId.as(), AccountID.PROTOBUF);
			};
			// size of field stakedId
			if (stakedId.kind() == StakingInfo.StakedIdOneOfType.STAKED_NODE_ID) {
					_size += ProtoWriterTools.sizeOfLong(StakingInfoSchema.STAKED_NODE_ID, (Long) stakedId.as(), true);
			};
			$protobufEncodedSize = _size;
		}
		return $protobufEncodedSize;
	}

	/**
	 * Get the field declineReward from this StakingInfo object.
	 *
	 * @return value or default
	 */
	public boolean declineReward() {
		return declineReward;
	}

	/**
	 * Get the field stakePeriodStart from this StakingInfo object.
	 *
	 * @return value or null
	 */
	@Nullable
	public Timestamp stakePeriodStart() {
		return stakePeriodStart;
	}

	/**
	 * Get the field pendingReward from this StakingInfo object.
	 *
	 * @return value or default
	 */
	public long pendingReward() {
		return pendingReward;
	}

	/**
	 * Get the field stakedToMe from this StakingInfo object.
	 *
	 * @return value or default
	 */
	public long stakedToMe() {
		return stakedToMe;
	}

	/**
	 * Get the field stakedId from this StakingInfo object.
	 *
	 * @return value
	 */
	public OneOf<StakedIdOneOfType> stakedId() {
		return stakedId;
	}

	/**
	 * A hash method for this object.
	 */
	@Override
	public int hashCode() {
		if ($hashCode == -1) {
			int result = 1;
			// Fields equal to DEFAULT are skipped, so equal objects skip the same fields and hash
			// the same. For example, declineReward true gives result = 31 * 1 + 1231 = 1262 before
			// mixing.
			if (declineReward != DEFAULT.declineReward) result = (31 * result) + Boolean.hashCode(declineReward);
			if (stakePeriodStart != null && !stakePeriodStart.equals(DEFAULT.stakePeriodStart)) {
				result = (31 * result) + stakePeriodStart.hashCode();
			}
			if (pendingReward != DEFAULT.pendingReward) result = (31 * result) + Long.hashCode(pendingReward);
			if (stakedToMe != DEFAULT.stakedToMe) result = (31 * result) + Long.hashCode(stakedToMe);
			if (stakedId != null && !stakedId.equals(DEFAULT.stakedId)) result = (31 * result) + stakedId.hashCode();
			// mix the bits of the result
			long hashCode = result;
			// Shifting in a long keeps the high bits available while mixing, and the final int
			// cast keeps only the low 32 bits.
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

	/**
	 * Override of equals for this object.
	 */
	@Override
	public boolean equals(Object that) {
		// Exact class comparison is enough here because the class is final.
		if (that == null || this.getClass() != that.getClass()) return false;
		final StakingInfo thatObj = (StakingInfo) that;
		if (this.declineReward != thatObj.declineReward) return false;
		if (stakePeriodStart == null) {
			if (thatObj.stakePeriodStart != null) return false;
		} else if (!stakePeriodStart.equals(thatObj.stakePeriodStart)) {
			return false;
		}
		if (this.pendingReward != thatObj.pendingReward) return false;
		if (this.stakedToMe != thatObj.stakedToMe) return false;
		if (stakedId == null) {
			if (thatObj.stakedId != null) return false;
		} else if (!stakedId.equals(thatObj.stakedId)) {
			return false;
		}
		return true;
	}

	/**
	 * A string representation of this StakingInfo suitable for logging or debugging purposes.
	 */
	@Override
	public String toString() {
		return "StakingInfo[declineReward=" + declineReward + ", stakePeriodStart=" + stakePeriodStart
				+ ", pendingReward=" + pendingReward + ", stakedToMe=" + stakedToMe + ", stakedId=" + stakedId + "]";
	}

	/**
	 * Convenience method to check for a non-null stakePeriodStart.
	 *
	 * @return true if stakePeriodStart is non-null
	 */
	public boolean hasStakePeriodStart() {
		return this.stakePeriodStart != null;
	}

	/**
	 * Return the value of the stakePeriodStart field. If it is not set, return the given default value
	 * instead.
	 *
	 * @param defaultValue The value to be returned if the field is not set.
	 * @return the value of stakePeriodStart if set, otherwise defaultValue
	 */
	@NonNull
	public Timestamp stakePeriodStartOrElse(@NonNull final Timestamp defaultValue) {
		return hasStakePeriodStart() ? this.stakePeriodStart : defaultValue;
	}

	/**
	 * Return the value of the stakePeriodStart field. If it is not set, throw
	 * a NullPointerException.
	 *
	 * @throws NullPointerException if the field is not set
	 * @return the value of the field, if set
	 */
	@NonNull
	public Timestamp stakePeriodStartOrThrow() {
		return Objects.requireNonNull(stakePeriodStart, "Field stakePeriodStart is null");
	}

	/**
	 * Consume the {@link Timestamp stakePeriodStart} field only if it is set. Otherwise do nothing.
	 *
	 * @param ifPresent A Consumer to be applied to the stakePeriodStart field, only if it is set.
	 */
	public void ifStakePeriodStart(@NonNull final Consumer<Timestamp> ifPresent) {
		if (hasStakePeriodStart()) ifPresent.accept(stakePeriodStart);
	}
	/**
	 * Return the value of the stakedAccountId field if it set, or null
	 * if it is not set.
	 *
	 * @return the value of field stakedAccountId, or null if not set
	 */
	@Nullable
	public AccountID stakedAccountId() {
		// Returns null when the other choice, or none, is selected.
		return stakedId != null && stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID ? (AccountID)stakedId.value() : null;
	}

	/**
	 * Return a flag indicating whether field stakedAccountId is set.
	 *
	 * @return true if field stakedAccountId is set, false otherwise
	 */
	public boolean hasStakedAccountId() {
		return stakedId != null && stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID;
	}

	/**
	 * Return the value of field stakedAccountId. If the value is not set
	 * the given default value is returned instead.
	 *
	 * @param defaultValue The value to return if not set.
	 * @return value of field stakedAccountId, if set, or else <code>defaultValue</code>
	 */
	@NonNull
	public AccountID stakedAccountIdOrElse(@NonNull final AccountID defaultValue) {
		return hasStakedAccountId() ? stakedAccountId() : defaultValue;
	}

	/**
	 * Return the value of the stakedAccountId field. If it is not set, throw
	 * a NullPointerException.
	 *
	 * @throws NullPointerException if the field is not set
	 * @return the value of the field, if set
	 */
	@NonNull
	public AccountID stakedAccountIdOrThrow() {
		return Objects.requireNonNull(stakedAccountId(), "Field stakedAccountId is null");
	}

	/**
	 * Return the value of the stakedNodeId field if it set, or null
	 * if it is not set.
	 *
	 * @return the value of field stakedNodeId, or null if not set
	 */
	@Nullable
	public Long stakedNodeId() {
		// Returns a boxed Long so that null can mean the node id is not the selected choice.
		return stakedId != null && stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID ? (Long)stakedId.value() : null;
	}

	/**
	 * Return a flag indicating whether field stakedNodeId is set.
	 *
	 * @return true if field stakedNodeId is set, false otherwise
	 */
	public boolean hasStakedNodeId() {
		return stakedId != null && stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID;
	}

	/**
	 * Return the value of field stakedNodeId. If the value is not set
	 * the given default value is returned instead.
	 *
	 * @param defaultValue The value to return if not set.
	 * @return value of field stakedNodeId, if set, or else <code>defaultValue</code>
	 */
	@NonNull
	public Long stakedNodeIdOrElse(@NonNull final Long defaultValue) {
		return hasStakedNodeId() ? stakedNodeId() : defaultValue;
	}

	/**
	 * Return the value of the stakedNodeId field. If it is not set, throw
	 * a NullPointerException.
	 *
	 * @throws NullPointerException if the field is not set
	 * @return the value of the field, if set
	 */
	@NonNull
	public Long stakedNodeIdOrThrow() {
		return Objects.requireNonNull(stakedNodeId(), "Field stakedNodeId is null");
	}

	/**
	 * Return a "builder" copy of this record.
	 * @return A Builder initialized with the data from this StakingInfo object.
	 */
	public StakingInfo.Builder copyBuilder() {
		return new StakingInfo.Builder(
			declineReward,
			stakePeriodStart,
			pendingReward,
			stakedToMe,
			stakedId);
	}

	public static StakingInfo.Builder newBuilder() {
		return new StakingInfo.Builder();
	}

	// inner class for implementing the Builder pattern.
	public static final class Builder {
		private boolean declineReward = false;
		private @Nullable Timestamp stakePeriodStart = null;
		private long pendingReward = 0L;
		private long stakedToMe = 0L;
		/**
		 * Every setter for stakedAccountId or stakedNodeId replaces this single value, so the last
		 * one called wins.
		 */
		private OneOf<StakedIdOneOfType> stakedId = StakingInfoProtoCodec.STAKED_ID_UNSET;
		/**
		 * Create an empty builder.
		 */
		public Builder() {
		}
		/**
		* Create a builder, initialized with data from an existing StakingInfo object.
		*/
		public Builder(
				final boolean declineReward,
				final Timestamp stakePeriodStart,
				final long pendingReward,
				final long stakedToMe,
				final OneOf<StakedIdOneOfType> stakedId) {
			this.declineReward = declineReward;
			this.stakePeriodStart = stakePeriodStart;
			this.pendingReward = pendingReward;
			this.stakedToMe = stakedToMe;
			// A null stakedId is not rejected here; build() will throw NullPointerException.
			this.stakedId = stakedId;
		}

		/**
		 * A method to build a model object from this builder.
		 */
		public StakingInfo build() {
			return new StakingInfo(
				declineReward,
				stakePeriodStart,
				pendingReward,
				stakedToMe,
				stakedId);
		}

		/**
		 * Field declineReward type: bool
		 */
		public Builder declineReward(final boolean declineReward) {
			this.declineReward = declineReward;
			return this;
		}

		/**
		 * Field stakePeriodStart type: Timestamp
		 */
		public Builder stakePeriodStart(@Nullable final Timestamp stakePeriodStart) {
			this.stakePeriodStart = stakePeriodStart;
			return this;
		}

		/**
		 * Field stakePeriodStart type: Timestamp
		 */
		public Builder stakePeriodStart(final Timestamp.Builder builder) {
			// The given builder is built at once, so later changes to it are not seen by this
			// builder.
			this.stakePeriodStart = builder.build();
			return this;
		}

		/**
		 * Field pendingReward type: int64
		 */
		public Builder pendingReward(final long pendingReward) {
			this.pendingReward = pendingReward;
			return this;
		}

		/**
		 * Field stakedToMe type: int64
		 */
		public Builder stakedToMe(final long stakedToMe) {
			this.stakedToMe = stakedToMe;
			return this;
		}

		/**
		 * Field stakedAccountId type: AccountID
		 */
		public Builder stakedAccountId(@Nullable final AccountID stakedAccountId) {
			this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, stakedAccountId);
			return this;
		}

		/**
		 * Field stakedAccountId type: AccountID
		 */
		public Builder stakedAccountId(final AccountID.Builder builder) {
			this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, builder.build());
			return this;
		}

		/**
		 * Field stakedNodeId type: int64
		 */
		public Builder stakedNodeId(final long stakedNodeId) {
			// The primitive is boxed, so a node id chosen through this setter is never null.
			this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, stakedNodeId);
			return this;
		}

	}
}
