package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.codec.WrapsSigningStateJsonCodec;
import com.evnovia.hapi.node.state.history.codec.WrapsSigningStateProtoCodec;
import com.evnovia.hapi.node.state.history.schema.WrapsSigningStateSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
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
 * The state of a WRAPS signing protocol.
 */
public final class WrapsSigningState {
    /**
     * A protobuf codec for {@link WrapsSigningState}.
     */
    public static final Codec<WrapsSigningState> PROTOBUF =
            new WrapsSigningStateProtoCodec();
    /**
     * A JSON codec for {@link WrapsSigningState}.
     */
    public static final JsonCodec<WrapsSigningState> JSON =
            new WrapsSigningStateJsonCodec();
    /**
     * The default instance of {@link WrapsSigningState}.
     */
    public static final WrapsSigningState DEFAULT = newBuilder().build();

    /**
     * The phase of the protocol, either a {@link WrapsPhase} or a raw proto ordinal.
     */
    private final Object phase;
    /**
     * The consensus timestamp deadline for the all nodes to publish their WRAPS messages in the
     * current phase.
     */
    @Nullable
    private final Timestamp gracePeriodEndTime;

    /**
     * Override to provide better performance for hashCode
     */
    private int $hashCode = -1;

    /**
     * Cached protobuf size. -1 means not yet computed, which works because a real encoded size is
     * never negative.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Fields read from the wire that this schema does not define. equals and toString treat null
     * and an empty list alike.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * An enum argument picks this overload, while a raw Integer ordinal goes through the Object
     * overload below. A null gracePeriodEndTime is kept, meaning unset.
     */
    public WrapsSigningState(WrapsPhase phase, Timestamp gracePeriodEndTime) {
        this.$unknownFields = null;
        this.phase = phase;
        this.gracePeriodEndTime = gracePeriodEndTime;
    }

    /**
     * Accepts a WrapsPhase or an Integer proto ordinal and keeps it exactly as given. Any other
     * non-null type makes phaseProtoOrdinal throw IllegalArgumentException.
     */
    public WrapsSigningState(Object phase, Timestamp gracePeriodEndTime) {
        this.$unknownFields = null;
        this.phase = phase;
        this.gracePeriodEndTime = gracePeriodEndTime;
    }

    public WrapsSigningState(WrapsPhase phase, Timestamp gracePeriodEndTime, List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps the caller's list without copying it, so later
        // changes to that list show through here.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.phase = phase;
        this.gracePeriodEndTime = gracePeriodEndTime;
    }

    public WrapsSigningState(Object phase, Timestamp gracePeriodEndTime, List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.phase = phase;
        this.gracePeriodEndTime = gracePeriodEndTime;
    }

    /**
     * Getter for the phase of the protocol.
     * <br/>
     * If no phase value was explicitly set, {@link WrapsPhase#fromProtobufOrdinal(int) R1}, proto ordinal: 0.
     * @see #phase()
     * @see #phaseProtoOrdinal()
     * @return the value for the phase property
     */
    public WrapsPhase phase() {
        // A null phase reads as R1. An Integer, even a known ordinal such as 3, reads as
        // UNRECOGNIZED rather than AGGREGATE.
        return WrapsPhase.fromObject(phase);
    }

    /**
     * Getter for the proto ordiinal of the enum for the phase of the protocol.
     * <br/>
     * If no phase enum value was explicitly set, the proto ordinal is 0.
     * @see #phase()
     * @see #phaseProtoOrdinal()
     * @return the proto ordinal of the enum for the phase property
     */
    public int phaseProtoOrdinal() {
        // A stored Integer is returned without a range check, so out-of-range ordinals pass
        // through unchanged.
        return WrapsPhase.toProtoOrdinal(phase);
    }

    /**
     * The consensus timestamp deadline for the all nodes to publish their WRAPS messages in the
     * current phase.
     * @return the grace period end time, may be {@code null}
     */
    public Timestamp gracePeriodEndTime() {
        return gracePeriodEndTime;
    }

    /**
     * @return the unknown fields of this object, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * @return the size of this object encoded as protobuf, computed once and cached
     */
    public int protobufSize() {
        // Both fields are final, so the cached size cannot go stale. Threads racing here only
        // compute the same value twice.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(WrapsSigningStateSchema.PHASE, phase);
            _size += ProtoWriterTools.sizeOfMessage(WrapsSigningStateSchema.GRACE_PERIOD_END_TIME, gracePeriodEndTime,
                    Timestamp.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag varint is the field number shifted left three bits OR'd with the
                    // wire-type ordinal. For example, field 4 with ordinal 0 gives 32, which fits
                    // in one byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping if a length
                    // exceeds int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override the hashCode for this type.
     * @return a hashCode value for this object
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not computed. An object whose mixed hash happens to equal -1 is
        // recomputed on every call.
        if (this.$hashCode == -1) {
            int result = 1;
            
            // A field equal to its DEFAULT value (R1 phase, null deadline) adds nothing, so an
            // all-default instance mixes from result 1.
            if (phase != null && !phase.equals(DEFAULT.phase) ) {
                // Hashing uses the proto ordinal, but equals compares the stored phase objects, so
                // Integer 0 and R1 are not equal.
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(phase));
            }
            if (gracePeriodEndTime != null && !gracePeriodEndTime.equals(DEFAULT.gracePeriodEndTime) ) {
                result = 31 * result + gracePeriodEndTime.hashCode();
            }
            if(this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); i++) {
                    result = 31 * result + this.$unknownFields.get(i).hashCode();
                }
            }
            // xor shift
            long hashCode = result;
            // Shift-add and xor-shift rounds spread the 31-multiplier result across all 64 bits
            // before the cast keeps the low 32.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            this.$hashCode = (int)hashCode;
        }
        return this.$hashCode;
    }

    /**
     * Override equals for this type.
     * @param that another object
     * @return whether this object is equal to the other object
     */
    @Override
	public boolean equals(final Object that) {
		if (that == null || getClass() != that.getClass()) {
			return false;
		}

        final var thatObj = (WrapsSigningState) that;

		// If we have both precomputed hash codes, and they are different, then we know the two
		// objects are not equal without doing the expensive field comparisons.
		if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
			return false;
		}

        if (this.phase == null && thatObj.phase != null) return false;
        if (this.phase != null &&
            !this.phase.equals(thatObj.phase)) return false;
        if (this.gracePeriodEndTime == null && thatObj.gracePeriodEndTime != null) return false;
        if (this.gracePeriodEndTime != null &&
            !this.gracePeriodEndTime.equals(thatObj.gracePeriodEndTime)) return false;
        // Null and empty unknown-field lists count as equal. Otherwise both lists must match in
        // size and in element order.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
				return false;
			}
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
				return false;
			}
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
			return false;
		}
		return true;
	}

    /**
     * Override toString for this type.
     * @return a string representation of this object
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            final var sb = new StringBuilder();
            for (int i = 0; i < this.$unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // The phase is printed as stored, so a raw ordinal shows as a bare number rather than an
        // enum name.
        return "WrapsSigningState[" +
            "phase=" + this.phase + ", " +
            "gracePeriodEndTime=" + this.gracePeriodEndTime +
            ($ufstr == null ? "" : ", "+$ufstr) +
            "]";
    }

    /**
     * The consensus timestamp deadline for the all nodes to publish their WRAPS messages in the
     * current phase.
     * @return whether the grace period end time is set
     */
    public boolean hasGracePeriodEndTime() {
        return gracePeriodEndTime != null;
    }

    /**
     * The consensus timestamp deadline for the all nodes to publish their WRAPS messages in the
     * current phase.
     * @param defaultValue in case the property is null
     * @return the consensus timestamp deadline for the all nodes to publish their WRAPS messages in the
     * current phase or the provided default value if the property is null
     */
    public Timestamp gracePeriodEndTimeOrElse(@NonNull final Timestamp defaultValue) {
        // defaultValue is returned as given, with no null check despite the annotation.
        return hasGracePeriodEndTime() ? gracePeriodEndTime : defaultValue;
    }

    /**
     * The consensus timestamp deadline for the all nodes to publish their WRAPS messages in the
     * current phase.
     * @return the consensus timestamp deadline for the all nodes to publish their WRAPS messages in the
     * current phase
     * @throws NullPointerException if the property is null
     */
    @NonNull
    public Timestamp gracePeriodEndTimeOrThrow() {
        return Objects.requireNonNull(gracePeriodEndTime, "Field gracePeriodEndTime is null");
    }

    /**
     * Consumes the consensus timestamp deadline for the all nodes to publish their WRAPS messages in the
     * current phase if it exists.
     * @param ifPresent consumer of the consensus timestamp deadline for the all nodes to publish their WRAPS messages in the
     * current phase
     */
    public void ifGracePeriodEndTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasGracePeriodEndTime()) {
            ifPresent.accept(gracePeriodEndTime);
        }
    }

    /**
     * @return a Builder instance initialized with the values from this class.
     */
    public Builder copyBuilder() {
        // Passes the stored phase object, so a raw Integer ordinal and the unknown fields carry
        // over into the builder.
        return new Builder(
                phase,
                gracePeriodEndTime,
                $unknownFields
        );
    }

    /**
     * Convenience method to get the builder of this class.
     * @return a new builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for the {@link WrapsSigningState} type.
     */
    public static final class Builder {
        /**
         * fromProtobufOrdinal(0) is R1, the same value the getters report when the phase is null.
         */
        private Object phase = WrapsPhase.fromProtobufOrdinal(0);
        @Nullable
        private Timestamp gracePeriodEndTime = null;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            // Initialize all final fields to their defaults
            this.$unknownFields = null;
        }

        public Builder(
                final WrapsPhase phase,
                @Nullable final Timestamp gracePeriodEndTime) {
            // Initialize all final fields as necessary
            this.$unknownFields = null;
            this.phase = phase;
            this.gracePeriodEndTime = gracePeriodEndTime;
        }

        public Builder(
                final Object phase,
                @Nullable final Timestamp gracePeriodEndTime) {
            this.$unknownFields = null;
            this.phase = phase;
            this.gracePeriodEndTime = gracePeriodEndTime;
        }

        public Builder(
                final WrapsPhase phase,
                @Nullable final Timestamp gracePeriodEndTime,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.phase = phase;
            this.gracePeriodEndTime = gracePeriodEndTime;
        }

        public Builder(
                final Object phase,
                @Nullable final Timestamp gracePeriodEndTime,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.phase = phase;
            this.gracePeriodEndTime = gracePeriodEndTime;
        }

        public WrapsSigningState build() {
            return new WrapsSigningState(
                    phase,
                    gracePeriodEndTime,
                    $unknownFields);
        }

        /**
         * Takes only the enum. A raw Integer ordinal can be set only through the Object
         * constructors.
         */
        public Builder phase(
                final WrapsPhase phase) {
            this.phase = phase;
            return this;
        }
        public Builder gracePeriodEndTime(
                @Nullable final Timestamp gracePeriodEndTime) {
            this.gracePeriodEndTime = gracePeriodEndTime;
            return this;
        }
        public Builder gracePeriodEndTime(
                @NonNull final Timestamp.Builder builder) {
            this.gracePeriodEndTime = builder.build();
            return this;
        }

        public WrapsPhase phase() {
            return WrapsPhase.fromObject(phase);
        }

        public int phaseProtoOrdinal() {
            return WrapsPhase.toProtoOrdinal(phase);
        }

        public Timestamp gracePeriodEndTime() {
            return gracePeriodEndTime;
        }
    }
}
