package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.codec.NetworkStakingRewardsJsonCodec;
import com.evnovia.hapi.node.state.token.codec.NetworkStakingRewardsProtoCodec;
import com.evnovia.hapi.node.state.token.schema.NetworkStakingRewardsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Entity holding all global values relevant to calculation of staking rewards.
 */
public final class NetworkStakingRewards {
    /**
     * Codec for fast, efficient serialization of this model type.
     */
    public static final Codec<NetworkStakingRewards> PROTOBUF = new NetworkStakingRewardsProtoCodec();

    /**
     * A custom JSON codec for this model object.
     */
    public static final JsonCodec<NetworkStakingRewards> JSON = new NetworkStakingRewardsJsonCodec();

    /**
     * The default instance of this class.
     */
    public static final NetworkStakingRewards DEFAULT = newBuilder().build();

    /**
     * Boolean value indicating whether staking rewards have been
     * activated and should be taken into account when
     * distributing staking rewards
     */
    private final boolean stakingRewardsActivated;

    /**
     * The total number of hbar in tinyBars staked to accounts/nodes
     * earning rewards.
     */
    private final long totalStakedRewardStart;

    /**
     * The total amount of tinyBars that are currently staked to all nodes,
     * (including staking rewards).
     */
    private final long totalStakedStart;

    /**
     * The amount of the pending rewards in tinyBars.
     */
    private final long pendingRewards;

    /**
     * When any rewards are paid to a node/account this field needs to
     * be updated with the consensus time of
     * the first transaction of the next staking period.
     */
    @Nullable
    private final Timestamp lastNodeRewardPaymentsTime;

    /**
     * Cached hash to speed up hashCode() methods
     */
    private int $hashCode = -1;

    /**
     * Cached serialized size to speed up protobufSize() method
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a pre-populated NetworkStakingRewards.
     *
     * @param stakingRewardsActivated Boolean value indicating whether staking rewards have been
     *       activated and should be taken into account when
     *       distributing staking rewards
     * @param totalStakedRewardStart The total number of hbar in tinyBars staked to accounts/nodes
     *       earning rewards.
     * @param totalStakedStart The total amount of tinyBars that are currently staked to all nodes,
     *       (including staking rewards).
     * @param pendingRewards The amount of the pending rewards in tinyBars.
     * @param lastNodeRewardPaymentsTime When any rewards are paid to a node/account this field needs to
     *       be updated with the consensus time of
     *       the first transaction of the next staking period.
     */
    public NetworkStakingRewards(
        final boolean stakingRewardsActivated,
        final long totalStakedRewardStart,
        final long totalStakedStart,
        final long pendingRewards,
        final Timestamp lastNodeRewardPaymentsTime) {
        this(stakingRewardsActivated, totalStakedRewardStart, totalStakedStart, pendingRewards, lastNodeRewardPaymentsTime, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public NetworkStakingRewards(
        final boolean stakingRewardsActivated,
        final long totalStakedRewardStart,
        final long totalStakedStart,
        final long pendingRewards,
        final Timestamp lastNodeRewardPaymentsTime,
        @Nullable final List<UnknownField> $unknownFields) {
        // Values are stored as given. No sign or range check is made on the tinybar totals, and
        // the timestamp may be null.
        this.stakingRewardsActivated = stakingRewardsActivated;
        this.totalStakedRewardStart = totalStakedRewardStart;
        this.totalStakedStart = totalStakedStart;
        this.pendingRewards = pendingRewards;
        this.lastNodeRewardPaymentsTime = lastNodeRewardPaymentsTime;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    // Getters
    /**
     * Getter for the field {@code stakingRewardsActivated}.
     *
     * @return Boolean value indicating whether staking rewards have been
     * activated and should be taken into account when
     * distributing staking rewards
     */
    public boolean stakingRewardsActivated() {
        return stakingRewardsActivated;
    }

    /**
     * Getter for the field {@code totalStakedRewardStart}.
     *
     * @return The total number of hbar in tinyBars staked to accounts/nodes
     * earning rewards.
     */
    public long totalStakedRewardStart() {
        return totalStakedRewardStart;
    }

    /**
     * Getter for the field {@code totalStakedStart}.
     *
     * @return The total amount of tinyBars that are currently staked to all nodes,
     * (including staking rewards).
     */
    public long totalStakedStart() {
        return totalStakedStart;
    }

    /**
     * Getter for the field {@code pendingRewards}.
     *
     * @return The amount of the pending rewards in tinyBars.
     */
    public long pendingRewards() {
        return pendingRewards;
    }

    /**
     * Getter for the field {@code lastNodeRewardPaymentsTime}.
     *
     * @return When any rewards are paid to a node/account this field needs to
     * be updated with the consensus time of
     * the first transaction of the next staking period.
     */
    @Nullable
    public Timestamp lastNodeRewardPaymentsTime() {
        return lastNodeRewardPaymentsTime;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Size of the NetworkStakingRewards object in protobuf bytes
     *
     * @return Size of the NetworkStakingRewards object in protobuf bytes
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. The fields are final, so the first result is
        // reused.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each schema field needs one term here. Leaving a field out would make the reported
            // size omit that field.
            _size += ProtoWriterTools.sizeOfBoolean(NetworkStakingRewardsSchema.STAKING_REWARDS_ACTIVATED, stakingRewardsActivated, true);
            _size += ProtoWriterTools.sizeOfLong(NetworkStakingRewardsSchema.TOTAL_STAKED_REWARD_START, totalStakedRewardStart, true);
            _size += ProtoWriterTools.sizeOfLong(NetworkStakingRewardsSchema.TOTAL_STAKED_START, totalStakedStart, true);
            _size += ProtoWriterTools.sizeOfLong(NetworkStakingRewardsSchema.PENDING_REWARDS, pendingRewards, true);
            _size += ProtoWriterTools.sizeOfMessage(NetworkStakingRewardsSchema.LAST_NODE_REWARD_PAYMENTS_TIME, lastNodeRewardPaymentsTime, Timestamp.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Overriding the hashCode to base its result on the "hash code" of
     * each of the member variables.
     */
    @Override
    public int hashCode() {
        // A mixed hash that equals -1 is recomputed on each call, with the same result every time.
        if ($hashCode == -1) {
            int result = 1;
            // Primitive fields are compared with DEFAULT, whose builder values are false and 0, so
            // only non-default values feed the hash. For example, totalStakedStart = 5 with all
            // else default gives result = 31 * 1 + 5 = 36. Also setting pendingRewards = 2 gives
            // 31 * 36 + 2 = 1118. Field order therefore changes the result.
            if (stakingRewardsActivated != DEFAULT.stakingRewardsActivated) {
                result = 31 * result + Boolean.hashCode(stakingRewardsActivated);
            }
            if (totalStakedRewardStart != DEFAULT.totalStakedRewardStart) {
                result = 31 * result + Long.hashCode(totalStakedRewardStart);
            }
            if (totalStakedStart != DEFAULT.totalStakedStart) {
                result = 31 * result + Long.hashCode(totalStakedStart);
            }
            if (pendingRewards != DEFAULT.pendingRewards) {
                result = 31 * result + Long.hashCode(pendingRewards);
            }
            // The timestamp contributes only when it is set and differs from DEFAULT's, which is
            // unset.
            if (lastNodeRewardPaymentsTime != null && !lastNodeRewardPaymentsTime.equals(DEFAULT.lastNodeRewardPaymentsTime)) {
                result = 31 * result + lastNodeRewardPaymentsTime.hashCode();
            }
            // Same widening, shift rounds and int truncation as in the other models, so equal
            // inputs always mix to equal hashes.
            long hashCode = (long)result;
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
     * <p>Overriding the equals to compare the member variables.
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so this getClass test matches instanceof and rejects null before the
        // cast.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final NetworkStakingRewards thatObj = (NetworkStakingRewards) that;
        // ---- Field stakingRewardsActivated ----
        if (stakingRewardsActivated != thatObj.stakingRewardsActivated) {
            return false;
        }
        // ---- Field totalStakedRewardStart ----
        if (totalStakedRewardStart != thatObj.totalStakedRewardStart) {
            return false;
        }
        // ---- Field totalStakedStart ----
        if (totalStakedStart != thatObj.totalStakedStart) {
            return false;
        }
        // ---- Field pendingRewards ----
        if (pendingRewards != thatObj.pendingRewards) {
            return false;
        }
        // ---- Field lastNodeRewardPaymentsTime ----
        if (lastNodeRewardPaymentsTime == null && thatObj.lastNodeRewardPaymentsTime != null) {
            return false;
        }
        // Both timestamps unset counts as equal. Otherwise the set one decides through its equals.
        return lastNodeRewardPaymentsTime == null ||
                lastNodeRewardPaymentsTime.equals(thatObj.lastNodeRewardPaymentsTime);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NetworkStakingRewards[");
        // The longs print in decimal tinybars, and an unset timestamp prints as "null".
        sb.append("stakingRewardsActivated=").append(stakingRewardsActivated).append(", ");
        sb.append("totalStakedRewardStart=").append(totalStakedRewardStart).append(", ");
        sb.append("totalStakedStart=").append(totalStakedStart).append(", ");
        sb.append("pendingRewards=").append(pendingRewards).append(", ");
        sb.append("lastNodeRewardPaymentsTime=").append(lastNodeRewardPaymentsTime);
        return sb.append("]").toString();
    }

    /**
     * Checks is a field is set to {@code non-null}.
     *
     * @return {@code true} if the field {@code lastNodeRewardPaymentsTime} is set, otherwise {@code false}.
     *
     * @see #lastNodeRewardPaymentsTime
     */
    public boolean hasLastNodeRewardPaymentsTime() {
        return lastNodeRewardPaymentsTime != null;
    }

    /**
     * Getter for the field {@code lastNodeRewardPaymentsTime}, or its default value.
     *
     * @param defaultValue a value to return if the field is empty.
     * @return the field {@code lastNodeRewardPaymentsTime} if set, otherwise the specified default value
     */
    public Timestamp lastNodeRewardPaymentsTimeOrElse(@NonNull final Timestamp defaultValue) {
        // The default is returned as passed, and its NonNull annotation is not checked here.
        return hasLastNodeRewardPaymentsTime() ? lastNodeRewardPaymentsTime : defaultValue;
    }

    /**
     * Getter for the field {@code lastNodeRewardPaymentsTime} if set, otherwise throw a {@code NullPointerException}.
     *
     * @return the field {@code lastNodeRewardPaymentsTime} if it is set, else throw a {@code NullPointerException}.
     * @throws NullPointerException if the field is empty.
     * @see #lastNodeRewardPaymentsTime
     */
    @NonNull
    public Timestamp lastNodeRewardPaymentsTimeOrThrow() {
        // Fails at once with a message naming the field, unlike the plain getter, which may return
        // null.
        return Objects.requireNonNull(lastNodeRewardPaymentsTime, "Field lastNodeRewardPaymentsTime is null");
    }

    /**
     * If {@code hasLastNodeRewardPaymentsTime} is set, then execute the consumer with the field.
     *
     * @param ifPresent the consumer to call with the field, if present.
     */
    public void ifLastNodeRewardPaymentsTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasLastNodeRewardPaymentsTime()) {
            ifPresent.accept(lastNodeRewardPaymentsTime);
        }
    }

    /**
     * Converts an existing instance of the {@code NetworkStakingRewards},
     * into a new {@code Builder} as a replacement.
     *
     * @return a new {@code Builder} that matches this object.
     */
    public Builder copyBuilder() {
        // All five values are passed through, so calling build() without changes gives an equal
        // instance sharing the same timestamp reference.
        return new Builder(
            stakingRewardsActivated,
            totalStakedRewardStart,
            totalStakedStart,
            pendingRewards,
            lastNodeRewardPaymentsTime);
    }

    /**
     * Factory method for creating a default instance of the {@code NetworkStakingRewards},
     * useful for building up a {@code NetworkStakingRewards} from scratch.
     *
     * @return a new {@code Builder} for the {@code NetworkStakingRewards}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A Builder that can be used to help create an immutable instance of the {@code NetworkStakingRewards} object.
     * The builder will be mutable, and each setter method will return the builder. When all
     * of the necessary setters have been called, the builder can be used to create an immutable
     * object instance of the {@code NetworkStakingRewards}.
     */
    public static final class Builder {
        /**
         * These initial values make up DEFAULT: false, 0 and unset. hashCode treats exactly these
         * values as contributing nothing.
         */
        private boolean stakingRewardsActivated = false;
        private long totalStakedRewardStart = 0L;
        private long totalStakedStart = 0L;
        private long pendingRewards = 0L;
        @Nullable
        private Timestamp lastNodeRewardPaymentsTime = null;

        public Builder () {
        }

        public Builder (
            boolean stakingRewardsActivated, long totalStakedRewardStart, long totalStakedStart, long pendingRewards, @Nullable Timestamp lastNodeRewardPaymentsTime) {
            this.stakingRewardsActivated = stakingRewardsActivated;
            this.totalStakedRewardStart = totalStakedRewardStart;
            this.totalStakedStart = totalStakedStart;
            this.pendingRewards = pendingRewards;
            this.lastNodeRewardPaymentsTime = lastNodeRewardPaymentsTime;
        }

        /** Returns an immutable instance of {@code NetworkStakingRewards} built from the parameters in this builder. */
        public NetworkStakingRewards build() {
            return new NetworkStakingRewards(stakingRewardsActivated, totalStakedRewardStart, totalStakedStart, pendingRewards, lastNodeRewardPaymentsTime);
        }

        /** Sets the value for the {@code stakingRewardsActivated} field on the builder. */
        public Builder stakingRewardsActivated(boolean stakingRewardsActivated) {
            this.stakingRewardsActivated = stakingRewardsActivated;
            return this;
        }

        /** Sets the value for the {@code totalStakedRewardStart} field on the builder. */
        public Builder totalStakedRewardStart(long totalStakedRewardStart) {
            this.totalStakedRewardStart = totalStakedRewardStart;
            return this;
        }

        /** Sets the value for the {@code totalStakedStart} field on the builder. */
        public Builder totalStakedStart(long totalStakedStart) {
            this.totalStakedStart = totalStakedStart;
            return this;
        }

        /** Sets the value for the {@code pendingRewards} field on the builder. */
        public Builder pendingRewards(long pendingRewards) {
            this.pendingRewards = pendingRewards;
            return this;
        }

        /** Sets the value for the {@code lastNodeRewardPaymentsTime} field on the builder. */
        public Builder lastNodeRewardPaymentsTime(@Nullable Timestamp lastNodeRewardPaymentsTime) {
            // A bare null literal is ambiguous with the Builder overload, so clearing the field
            // needs a cast to Timestamp.
            this.lastNodeRewardPaymentsTime = lastNodeRewardPaymentsTime;
            return this;
        }

        /**
         * Equivalent to {@code lastNodeRewardPaymentsTime(lastNodeRewardPaymentsTime.build())}, but allows
         * to directly pass the builder directly without an explicit call to {@code build()}.
         * If {@code lastNodeRewardPaymentsTime} is {@code null}, an NPE is thrown.
         */
        public Builder lastNodeRewardPaymentsTime(@NonNull Timestamp.Builder lastNodeRewardPaymentsTime) {
            // build() is called immediately, so a null argument throws NullPointerException here.
            this.lastNodeRewardPaymentsTime = lastNodeRewardPaymentsTime.build();
            return this;
        }
    }
}
