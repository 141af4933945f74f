package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.NodeStakeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.NodeStakeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Staking details for a single node.
 */
public record NodeStake(
        long maxStake,
        long minStake,
        long nodeId,
        long rewardRate,
        long stake,
        long stakeNotRewarded,
        long stakeRewarded
)  {
	// ==================================================================================================================
	// Public Static Utility Fields.
	
	/**
	 * Protobuf codec to be used for converting between binary and object forms of NodeStake.
	 */
	@SuppressWarnings("UnnecessaryModifier")
	public static final Codec<NodeStake> PROTOBUF = new NodeStakeProtoCodec();
	
	/**
	 * JSON codec for converting between JSON and object forms of NodeStake.
	 */
	@SuppressWarnings("UnnecessaryModifier")
	public static final JsonCodec<NodeStake> JSON = new NodeStakeJsonCodec();

	/**
	 * A singleton default instance of NodeStake, with all fields zero.
	 */
	@SuppressWarnings("PointlessBooleanExpression")
	public static final NodeStake DEFAULT = newBuilder().build();
	
	
	// ==================================================================================================================
	// Fluent API Methods.
	
	/**
	 * Utility method to create a builder that is initialized with the
	 * values of this immutable record.
	 * @return builder for further modification.
	 */
	public Builder copyBuilder() {
		// All seven components are long, so any swap of arguments compiles silently. This order
		// must match the Builder constructor's parameters exactly.
		return new Builder(
			maxStake,
			minStake,
			nodeId,
			rewardRate,
			stake,
			stakeNotRewarded,
			stakeRewarded);
	}
	
	/**
	 * Creates a new (mutable) Builder instance.
	 * @return new builder.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}
	
	// ==================================================================================================================
	// Builder Class.
	
	public static final class Builder {
		/**
		 * Every field defaults to zero, so DEFAULT has zero stakes, zero reward rate and node ID
		 * 0.
		 */
		private long maxStake = 0L;
		private long minStake = 0L;
		private long nodeId = 0L;
		private long rewardRate = 0L;
		private long stake = 0L;
		private long stakeNotRewarded = 0L;
		private long stakeRewarded = 0L;
		
		/**
		 * Create a builder for building a new instance.
		 */
		public Builder() {}
		
		/**
		 * Create a builder initialized with the given values.
		 */
		public Builder(
			long maxStake,
			long minStake,
			long nodeId,
			long rewardRate,
			long stake,
			long stakeNotRewarded,
			long stakeRewarded) {
			// The assignments follow the parameter order. A mix-up between two long fields cannot
			// be caught by the compiler.
			this.maxStake = maxStake;
			this.minStake = minStake;
			this.nodeId = nodeId;
			this.rewardRate = rewardRate;
			this.stake = stake;
			this.stakeNotRewarded = stakeNotRewarded;
			this.stakeRewarded = stakeRewarded;
		}
		
		/**
		 * Build the instance as configured by this builder.
		 * @return built instance
		 */
		public NodeStake build() {
			// The arguments are positional against the record components and are all long.
			// Reordering either list without the other silently swaps values.
			return new NodeStake(
				maxStake,
				minStake,
				nodeId,
				rewardRate,
				stake,
				stakeNotRewarded,
				stakeRewarded);
		}  
  
		/**
		 * Sets maxStake to the provided value.
		 *
		 * @param maxStake new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder maxStake(long maxStake) {
			// Accepted as given, with no check against minStake.
			this.maxStake = maxStake;
			return this;
		}
	  
		/**
		 * Sets minStake to the provided value.
		 *
		 * @param minStake new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder minStake(long minStake) {
			this.minStake = minStake;
			return this;
		}
	  
		/**
		 * Sets nodeId to the provided value.
		 *
		 * @param nodeId new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder nodeId(long nodeId) {
			this.nodeId = nodeId;
			return this;
		}
	  
		/**
		 * Sets rewardRate to the provided value.
		 *
		 * @param rewardRate new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder rewardRate(long rewardRate) {
			this.rewardRate = rewardRate;
			return this;
		}
	  
		/**
		 * Sets stake to the provided value.
		 *
		 * @param stake new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder stake(long stake) {
			// Accepted as given, with no check against minStake, maxStake or the rewarded and
			// not-rewarded parts.
			this.stake = stake;
			return this;
		}
	  
		/**
		 * Sets stakeNotRewarded to the provided value.
		 *
		 * @param stakeNotRewarded new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder stakeNotRewarded(long stakeNotRewarded) {
			this.stakeNotRewarded = stakeNotRewarded;
			return this;
		}
	  
		/**
		 * Sets stakeRewarded to the provided value.
		 *
		 * @param stakeRewarded new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder stakeRewarded(long stakeRewarded) {
			this.stakeRewarded = stakeRewarded;
			return this;
		}
		
	}
}
