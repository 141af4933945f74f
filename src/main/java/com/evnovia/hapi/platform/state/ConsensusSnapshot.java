package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.codec.ConsensusSnapshotJsonCodec;
import com.evnovia.hapi.platform.state.codec.ConsensusSnapshotProtoCodec;
import com.evnovia.hapi.platform.state.schema.ConsensusSnapshotSchema;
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
 * <p>
 * Snapshot of the consensus state after handling a round.
 *
 * <p>Instance Fields:
 * round - The round of this snapshot.
 * 
 * 
 * judge_hashes - A list of event hashes which are judges.
 * 
 * 
 * minimum_judge_info_list - A list of minimum judge information.
 * 
 * 
 * next_consensus_number - The next available consensus order number.
 * 
 * 
 * consensus_timestamp - The consensus timestamp of the most recent consensus round.
 * 
 * 
 * judge_ids - A list of JudgeId objects.
 */
public final class ConsensusSnapshot {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final @NonNull Codec<ConsensusSnapshot> PROTOBUF = new ConsensusSnapshotProtoCodec();

    /**
     * JSON codec for reading and writing to JSON.
     */
    public static final @NonNull JsonCodec<ConsensusSnapshot> JSON = new ConsensusSnapshotJsonCodec();

    /**
     * Default instance of this class. Can be used as a placeholder
     * or default value.
     */
    public static final ConsensusSnapshot DEFAULT = newBuilder().build();

    /**
     * <p>
     * The round of this snapshot.
     */
    private final long round;

    /**
     * <p>
     * A list of minimum judge information.
     */
    private final @NonNull List<MinimumJudgeInfo> minimumJudgeInfoList;

    /**
     * <p>
     * The next available consensus order number.
     */
    private final long nextConsensusNumber;

    /**
     * <p>
     * The consensus timestamp of the most recent consensus round.
     */
    private final @Nullable Timestamp consensusTimestamp;

    /**
     * <p>
     * A list of JudgeId objects.
     */
    private final @NonNull List<JudgeId> judgeIds;

    /** cached value, see {@link #hashCode()} */
    private int $hashCode = -1;

    /** cached value, see {@link #protobufSize()} */
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    @Nullable private final List<UnknownField> $unknownFields;

    /**
     * Create a "frozen" instance of ConsensusSnapshot which
     * will retain references to the given arguments.
     */
    public ConsensusSnapshot(
        final long round,
        final List<MinimumJudgeInfo> minimumJudgeInfoList,
        final long nextConsensusNumber,
        final @Nullable Timestamp consensusTimestamp,
        final List<JudgeId> judgeIds) {
        this(round, minimumJudgeInfoList, nextConsensusNumber, consensusTimestamp, judgeIds, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ConsensusSnapshot(
        final long round,
        final List<MinimumJudgeInfo> minimumJudgeInfoList,
        final long nextConsensusNumber,
        final @Nullable Timestamp consensusTimestamp,
        final List<JudgeId> judgeIds,
        @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);

        // The lists are stored by reference, not copied. If a caller later mutates one, this
        // instance changes and its cached hash and size go stale.
        this.round = round;
        // A null list becomes an empty list, so the list fields are never null after construction.
        // The timestamp is the only field that can stay null.
        this.minimumJudgeInfoList = (minimumJudgeInfoList == null) ? Collections.emptyList() : minimumJudgeInfoList;
        this.nextConsensusNumber = nextConsensusNumber;
        this.consensusTimestamp = consensusTimestamp;
        this.judgeIds = (judgeIds == null) ? Collections.emptyList() : judgeIds;
    }

    /**
     * <p>
     * The round of this snapshot.
     *
     * @return value for the {@link #round} field, or 0
     * if unset
     */
    public long round() {
        return round;
    }

    /**
     * <p>
     * A list of minimum judge information.
     *
     * @return value for the {@link #minimumJudgeInfoList} field, or
     * an empty list if unset
     */
    public List<MinimumJudgeInfo> minimumJudgeInfoList() {
        return minimumJudgeInfoList;
    }

    /**
     * <p>
     * The next available consensus order number.
     *
     * @return value for the {@link #nextConsensusNumber} field, or 0
     * if unset
     */
    public long nextConsensusNumber() {
        return nextConsensusNumber;
    }

    /**
     * <p>
     * The consensus timestamp of the most recent consensus round.
     *
     * @return value for the {@link #consensusTimestamp} field,
     * or null if unset
     */
    public @Nullable Timestamp consensusTimestamp() {
        return consensusTimestamp;
    }

    /**
     * <p>
     * A list of JudgeId objects.
     *
     * @return value for the {@link #judgeIds} field, or
     * an empty list if unset
     */
    public List<JudgeId> judgeIds() {
        return judgeIds;
    }

    /**
     * Gets the unknown fields from parsing this {@code ConsensusSnapshot}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size of the protobuf encoding, computed once and cached.
     */
    public int protobufSize() {
        // A value of -1 means the size has not been computed yet. The result is cached because the
        // fields are final. A race between threads only repeats the same computation.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(ConsensusSnapshotSchema.ROUND, round, true);
            // Each list contributes the encoded size of every one of its elements.
            _size += ProtoWriterTools.sizeOfMessageList(
                ConsensusSnapshotSchema.MINIMUM_JUDGE_INFO_LIST, minimumJudgeInfoList, MinimumJudgeInfo.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(ConsensusSnapshotSchema.NEXT_CONSENSUS_NUMBER, nextConsensusNumber, true);
            // The size of the timestamp is added whether or not it is set; a null timestamp is
            // passed as is.
            _size += ProtoWriterTools.sizeOfMessage(ConsensusSnapshotSchema.CONSENSUS_TIMESTAMP, consensusTimestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(ConsensusSnapshotSchema.JUDGE_IDS, judgeIds, JudgeId.PROTOBUF);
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
     * Provides a deterministic hash-code value for this object.
     */
    @Override
    public int hashCode() {
        // A value of -1 means the hash has not been computed yet. A real hash of -1 is recomputed
        // on each call, which is slower but still correct.
        if ($hashCode == -1) {
            int result = 1;
            // Skips a scalar that equals DEFAULT, which is 0, so a field left at 0 adds nothing to
            // the hash.
            if (round != DEFAULT.round) result = 31 * result + Long.hashCode(round);
            {
                List list = minimumJudgeInfoList;
                if (list != null) {
                    for (Object o : list) {
                        // List elements are always folded in, in order, so the same entries in a
                        // different order usually give a different result. A null element still
                        // shifts the result by a factor of 31.
                        if (o != null) result = 31 * result + o.hashCode();
                        else result = 31 * result;
                    }
                }
            }
            if (nextConsensusNumber != DEFAULT.nextConsensusNumber) result = 31 * result + Long.hashCode(nextConsensusNumber);
            {
                Object o = consensusTimestamp;
                // A timestamp that is unset or equal to the default adds nothing, in the same way
                // as the zero scalars.
                if (o != null && !o.equals(DEFAULT.consensusTimestamp)) result = 31 * result + o.hashCode();
            }
            {
                List list = judgeIds;
                if (list != null) {
                    for (Object o : list) {
                        if (o != null) result = 31 * result + o.hashCode();
                        else result = 31 * result;
                    }
                }
            }
            // Mixes the int in a long before truncating it. For example, with all fields at their
            // defaults the result is 1, and the first step turns it into 1073741825.
            long hashCode = result;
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
     * Compares this instance field by field with another of the same class.
     */
    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "SimplifiableIfStatement"})
    @Override
    public boolean equals(final Object that) {
        // Only exact ConsensusSnapshot instances can be equal; null and other classes are
        // rejected.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        ConsensusSnapshot thatObj = (ConsensusSnapshot) that;
        if (round != thatObj.round) return false;
        // The constructor never stores null lists, so for the list fields only the equals branch
        // is reached. List equality depends on order.
        if (this.minimumJudgeInfoList == null && thatObj.minimumJudgeInfoList != null) return false;
        if (this.minimumJudgeInfoList != null && !minimumJudgeInfoList.equals(thatObj.minimumJudgeInfoList)) return false;
        if (nextConsensusNumber != thatObj.nextConsensusNumber) return false;
        // The timestamp may be null on either side, and two nulls count as equal.
        if (this.consensusTimestamp == null && thatObj.consensusTimestamp != null) return false;
        if (this.consensusTimestamp != null && !consensusTimestamp.equals(thatObj.consensusTimestamp)) return false;
        if (this.judgeIds == null && thatObj.judgeIds != null) return false;
        if (this.judgeIds != null && !judgeIds.equals(thatObj.judgeIds)) return false;
        return true;
    }

    /** Returns a string listing all fields of this snapshot. */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ConsensusSnapshot[");
        builder.append("round=").append(round).append(", ");
        builder.append("minimumJudgeInfoList=").append(minimumJudgeInfoList).append(", ");
        builder.append("nextConsensusNumber=").append(nextConsensusNumber).append(", ");
        builder.append("consensusTimestamp=").append(consensusTimestamp).append(", ");
        builder.append("judgeIds=").append(judgeIds);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Returns true if the field {@link #consensusTimestamp} is set.
     */
    public boolean hasConsensusTimestamp() {
        return consensusTimestamp != null;
    }

    /**
     * Accesses the consensusTimestamp or returns a default value when unset
     */
    public Timestamp consensusTimestampOrElse(
        @NonNull
            Timestamp defaultValue) {
        // Returns defaultValue unchanged when the timestamp is unset, even if defaultValue is
        // null.
        return hasConsensusTimestamp() ? consensusTimestamp : defaultValue;
    }

    /**
     * A convenience method to access the consensusTimestamp, or throws a NullPointerException if not set.
     */
    public @NonNull
    Timestamp consensusTimestampOrThrow() {
        // Throws a NullPointerException with this message when the timestamp is unset.
        return Objects.requireNonNull(consensusTimestamp, "Field consensusTimestamp is null");
    }

    /**
     * A helper method to operate on the consensusTimestamp field if it has been set
     */
    public void ifConsensusTimestamp(@NonNull
        Consumer<Timestamp> ifPresent) {
        // The consumer runs at most once, and only when the timestamp is set.
        if (hasConsensusTimestamp()) {
            ifPresent.accept(consensusTimestamp);
        }
    }

    /**
     * Convert this instance of the ConsensusSnapshot class to the builder class for the same type. 
     */
    public Builder copyBuilder() {
        // The builder gets the same list references as this instance, so mutating those lists
        // through the builder also changes this instance.
        return new Builder(round, minimumJudgeInfoList, nextConsensusNumber, consensusTimestamp, judgeIds);
    }

    /**
     * Create a new builder for building instances of the ConsensusSnapshot class. 
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building instances of {@link ConsensusSnapshot}
     */
    public static final class Builder {
        private long round;

        private @NonNull List<MinimumJudgeInfo> minimumJudgeInfoList;

        private long nextConsensusNumber;

        private @Nullable Timestamp consensusTimestamp;

        private @NonNull List<JudgeId> judgeIds;

        /**
         * Constructs an empty, mutable Builder for this type.
         */
        public Builder() {
            // These defaults match what DEFAULT and the zero or empty checks in hashCode compare
            // against.
            round = 0L;
            minimumJudgeInfoList = Collections.emptyList();
            nextConsensusNumber = 0L;
            consensusTimestamp = null;
            judgeIds = Collections.emptyList();
        }

        /**
         * Constructs a Builder, initialized using the given field values
         */
        public Builder(final long round, final List<MinimumJudgeInfo> minimumJudgeInfoList, final long nextConsensusNumber, final @Nullable Timestamp consensusTimestamp, final List<JudgeId> judgeIds) {
            // Null lists are replaced with empty lists, the same as in the ConsensusSnapshot
            // constructor.
            this.round = round;
            this.minimumJudgeInfoList = (minimumJudgeInfoList == null) ? Collections.emptyList() : minimumJudgeInfoList;
            this.nextConsensusNumber = nextConsensusNumber;
            this.consensusTimestamp = consensusTimestamp;
            this.judgeIds = (judgeIds == null) ? Collections.emptyList() : judgeIds;
        }

        /**
         * Build a {@link ConsensusSnapshot} (frozen) object instance from this builder.
         * The builder is still usable after calling this method.
         *
         * @return built instance of ConsensusSnapshot
         */
        public ConsensusSnapshot build() {
            // The built instance shares its lists with this builder. Setting a new list afterwards
            // does not affect it, but mutating the shared list does.
            return new ConsensusSnapshot(round, minimumJudgeInfoList, nextConsensusNumber, consensusTimestamp, judgeIds);
        }

        /**
         * Setter for the field {@link #round}.
         *
         * @return a builder instance bound to this setter
         */
        public Builder round(final long value) {
            this.round = value;
            return this;
        }

        /**
         * Setter for the field {@link #minimumJudgeInfoList}.
         *
         * @return a builder instance bound to this setter
         */
        public Builder minimumJudgeInfoList(@NonNull final List<MinimumJudgeInfo> value) {
            this.minimumJudgeInfoList = (value != null) ? value : Collections.emptyList();
            return this;
        }

        /**
         * Setter for the field {@link #minimumJudgeInfoList}.
         *
         * @return a builder instance bound to this setter
         */
        public Builder minimumJudgeInfoList(final MinimumJudgeInfo... value) {
            // A null array gives an empty list. A null element inside the array makes List.of
            // throw.
            this.minimumJudgeInfoList = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }

        /**
         * Setter for the field {@link #nextConsensusNumber}.
         *
         * @return a builder instance bound to this setter
         */
        public Builder nextConsensusNumber(final long value) {
            this.nextConsensusNumber = value;
            return this;
        }

        /**
         * Setter for the field {@link #consensusTimestamp}.
         *
         * @return a builder instance bound to this setter
         */
        public Builder consensusTimestamp(final @Nullable Timestamp value) {
            this.consensusTimestamp = value;
            return this;
        }

        /**
         * Setter for the field {@link #consensusTimestamp}.
         *
         * @return a builder instance bound to this setter
         */
        public Builder consensusTimestamp(final Timestamp.Builder builder) {
            // The builder is built immediately, so later changes to it do not affect this field. A
            // null builder throws a NullPointerException.
            this.consensusTimestamp = builder.build();
            return this;
        }

        /**
         * Setter for the field {@link #judgeIds}.
         *
         * @return a builder instance bound to this setter
         */
        public Builder judgeIds(@NonNull final List<JudgeId> value) {
            this.judgeIds = (value != null) ? value : Collections.emptyList();
            return this;
        }

        /**
         * Setter for the field {@link #judgeIds}.
         *
         * @return a builder instance bound to this setter
         */
        public Builder judgeIds(final JudgeId... value) {
            // A null array gives an empty list. A null element inside the array makes List.of
            // throw.
            this.judgeIds = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }
    }
}
