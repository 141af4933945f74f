package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.codec.WrapsMessageDetailsJsonCodec;
import com.evnovia.hapi.node.state.history.codec.WrapsMessageDetailsProtoCodec;
import com.evnovia.hapi.node.state.history.schema.WrapsMessageDetailsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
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
 * The details of a WRAPS protocol message.
 */
public final class WrapsMessageDetails {
    /**
     * A protobuf codec for {@link WrapsMessageDetails}.
     */
    public static final Codec<WrapsMessageDetails> PROTOBUF =
            new WrapsMessageDetailsProtoCodec();
    /**
     * A JSON codec for {@link WrapsMessageDetails}.
     */
    public static final JsonCodec<WrapsMessageDetails> JSON =
            new WrapsMessageDetailsJsonCodec();
    /**
     * The default instance of {@link WrapsMessageDetails}.
     */
    public static final WrapsMessageDetails DEFAULT = newBuilder().build();

    /**
     * The timestamp at which the node published the message.
     */
    @Nullable
    private final Timestamp publicationTime;
    /**
     * The phase of the WRAPS protocol, either a {@link WrapsPhase} or a raw proto ordinal.
     */
    private final Object phase;
    /**
     * The message published by this node in the protocol.
     */
    @NonNull
    private final Bytes message;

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
     * overload below. A null message becomes Bytes.EMPTY, so message is never null.
     */
    public WrapsMessageDetails(Timestamp publicationTime, WrapsPhase phase, Bytes message) {
        this.$unknownFields = null;
        this.publicationTime = publicationTime;
        this.phase = phase;
        this.message = message != null ? message : Bytes.EMPTY;
    }

    /**
     * Accepts a WrapsPhase or an Integer proto ordinal and keeps it exactly as given. Any other
     * non-null type makes phaseProtoOrdinal throw IllegalArgumentException.
     */
    public WrapsMessageDetails(Timestamp publicationTime, Object phase, Bytes message) {
        this.$unknownFields = null;
        this.publicationTime = publicationTime;
        this.phase = phase;
        this.message = message != null ? message : Bytes.EMPTY;
    }

    public WrapsMessageDetails(Timestamp publicationTime, WrapsPhase phase, Bytes message,
            List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps the caller's list without copying it, so later
        // changes to that list show through here.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.publicationTime = publicationTime;
        this.phase = phase;
        this.message = message != null ? message : Bytes.EMPTY;
    }

    public WrapsMessageDetails(Timestamp publicationTime, Object phase, Bytes message,
            List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.publicationTime = publicationTime;
        this.phase = phase;
        this.message = message != null ? message : Bytes.EMPTY;
    }

    /**
     * The timestamp at which the node published the message.
     * @return the timestamp at which the node published the message, may be {@code null}
     */
    public Timestamp publicationTime() {
        return publicationTime;
    }

    /**
     * Getter for the phase of the WRAPS protocol.
     * <br/>
     * If no phase value was explicitly set, {@link WrapsPhase#fromProtobufOrdinal(int) R1}, proto ordinal: 0.
     * @see #phase()
     * @see #phaseProtoOrdinal()
     * @return the value for the phase property
     */
    public WrapsPhase phase() {
        // A null phase reads as R1. An Integer, even a known ordinal such as 1, reads as
        // UNRECOGNIZED rather than R2, so use phaseProtoOrdinal to see the raw number.
        return WrapsPhase.fromObject(phase);
    }

    /**
     * Getter for the proto ordiinal of the enum for the phase of the WRAPS protocol.
     * <br/>
     * If no phase enum value was explicitly set, the proto ordinal is 0.
     * @see #phase()
     * @see #phaseProtoOrdinal()
     * @return the proto ordinal of the enum for the phase property
     */
    public int phaseProtoOrdinal() {
        // A stored Integer is returned without a range check, so a value like 7 passes through
        // unchanged.
        return WrapsPhase.toProtoOrdinal(phase);
    }

    /**
     * The message published by this node in the protocol.
     * @return the message published by this node in the protocol or {Bytes.EMPTY} if not set
     */
    public Bytes message() {
        return message;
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
        // All fields are final, so the cached size cannot go stale. Threads racing here only
        // compute the same value twice.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(WrapsMessageDetailsSchema.PUBLICATION_TIME, publicationTime,
                    Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfEnum(WrapsMessageDetailsSchema.PHASE, phase);
            _size += ProtoWriterTools.sizeOfBytes(WrapsMessageDetailsSchema.MESSAGE, message, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its raw bytes. For example,
                    // field 5 with wire-type ordinal 2 gives tag (5 << 3) | 2 = 42, which fits in
                    // one varint byte.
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
            
            // A field equal to its DEFAULT value (null time, R1 phase, empty message) adds
            // nothing, so an all-default instance mixes from result 1.
            if (publicationTime != null && !publicationTime.equals(DEFAULT.publicationTime) ) {
                result = 31 * result + publicationTime.hashCode();
            }
            if (phase != null && !phase.equals(DEFAULT.phase) ) {
                // Hashing uses the proto ordinal, but equals compares the stored phase objects, so
                // a phase held as Integer 0 does not equal one held as R1.
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(phase));
            }
            if (message != null && !message.equals(DEFAULT.message) ) {
                result = 31 * result + message.hashCode();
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

        final var thatObj = (WrapsMessageDetails) that;

		// If we have both precomputed hash codes, and they are different, then we know the two
		// objects are not equal without doing the expensive field comparisons.
		if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
			return false;
		}

        if (this.publicationTime == null && thatObj.publicationTime != null) return false;
        if (this.publicationTime != null &&
            !this.publicationTime.equals(thatObj.publicationTime)) return false;
        if (this.phase == null && thatObj.phase != null) return false;
        if (this.phase != null &&
            !this.phase.equals(thatObj.phase)) return false;
        if (this.message == null && thatObj.message != null) return false;
        if (this.message != null &&
            !this.message.equals(thatObj.message)) return false;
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
        return "WrapsMessageDetails[" +
            "publicationTime=" + this.publicationTime + ", " +
            "phase=" + this.phase + ", " +
            "message=" + this.message +
            ($ufstr == null ? "" : ", "+$ufstr) +
            "]";
    }

    /**
     * The timestamp at which the node published the message.
     * @return whether the timestamp at which the node published the message is set
     */
    public boolean hasPublicationTime() {
        return publicationTime != null;
    }

    /**
     * The timestamp at which the node published the message.
     * @param defaultValue in case the property is null
     * @return the timestamp at which the node published the message or the provided default value if the property
     * is null
     */
    public Timestamp publicationTimeOrElse(@NonNull final Timestamp defaultValue) {
        // defaultValue is returned as given, with no null check despite the annotation.
        return hasPublicationTime() ? publicationTime : defaultValue;
    }

    /**
     * The timestamp at which the node published the message.
     * @return the timestamp at which the node published the message
     * @throws NullPointerException if the property is null
     */
    @NonNull
    public Timestamp publicationTimeOrThrow() {
        return Objects.requireNonNull(publicationTime, "Field publicationTime is null");
    }

    /**
     * Consumes the timestamp at which the node published the message if it exists.
     * @param ifPresent consumer of the timestamp at which the node published the message
     */
    public void ifPublicationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasPublicationTime()) {
            ifPresent.accept(publicationTime);
        }
    }

    /**
     * @return a Builder instance initialized with the values from this class.
     */
    public Builder copyBuilder() {
        // Passes the stored phase object, so a raw Integer ordinal and the unknown fields carry
        // over into the builder.
        return new Builder(
                publicationTime,
                phase,
                message,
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
     * A builder for the {@link WrapsMessageDetails} type.
     */
    public static final class Builder {
        @Nullable
        private Timestamp publicationTime = null;
        /**
         * fromProtobufOrdinal(0) is R1, the same value the getters report when the phase is null.
         */
        private Object phase = WrapsPhase.fromProtobufOrdinal(0);
        @NonNull
        private Bytes message = Bytes.EMPTY;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            // Initialize all final fields to their defaults
            this.$unknownFields = null;
        }

        public Builder(
                @Nullable final Timestamp publicationTime,
                final WrapsPhase phase,
                final Bytes message) {
            // Initialize all final fields as necessary
            this.$unknownFields = null;
            this.publicationTime = publicationTime;
            this.phase = phase;
            this.message = message != null ? message : Bytes.EMPTY;
        }

        public Builder(
                @Nullable final Timestamp publicationTime,
                final Object phase,
                final Bytes message) {
            this.$unknownFields = null;
            this.publicationTime = publicationTime;
            this.phase = phase;
            this.message = message != null ? message : Bytes.EMPTY;
        }

        public Builder(
                @Nullable final Timestamp publicationTime,
                final WrapsPhase phase,
                final Bytes message,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.publicationTime = publicationTime;
            this.phase = phase;
            this.message = message != null ? message : Bytes.EMPTY;
        }

        public Builder(
                @Nullable final Timestamp publicationTime,
                final Object phase,
                final Bytes message,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.publicationTime = publicationTime;
            this.phase = phase;
            this.message = message != null ? message : Bytes.EMPTY;
        }

        public WrapsMessageDetails build() {
            return new WrapsMessageDetails(
                    publicationTime,
                    phase,
                    message,
                    $unknownFields);
        }

        public Builder publicationTime(
                @Nullable final Timestamp publicationTime) {
            this.publicationTime = publicationTime;
            return this;
        }
        public Builder publicationTime(
                @NonNull final Timestamp.Builder builder) {
            this.publicationTime = builder.build();
            return this;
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
        public Builder message(
                @NonNull final Bytes message) {
            // Null is replaced by Bytes.EMPTY despite the annotation, which keeps message
            // non-null.
            this.message = message != null ? message : Bytes.EMPTY;
            return this;
        }

        public Timestamp publicationTime() {
            return publicationTime;
        }

        public WrapsPhase phase() {
            return WrapsPhase.fromObject(phase);
        }

        public int phaseProtoOrdinal() {
            return WrapsPhase.toProtoOrdinal(phase);
        }

        public Bytes message() {
            return message;
        }
    }
}
