package com.evnovia.hapi.node.state.hints;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.codec.HintsConstructionJsonCodec;
import com.evnovia.hapi.node.state.hints.codec.HintsConstructionProtoCodec;
import com.evnovia.hapi.node.state.hints.schema.HintsConstructionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * The state of an ongoing hinTS construction.
 */
public final class HintsConstruction {
    /**
     * The codec for {@link HintsConstruction},
     */
    public static final Codec<HintsConstruction> PROTOBUF = new HintsConstructionProtoCodec();

    /**
     * The codec for {@link HintsConstruction},
     */
    public static final JsonCodec<HintsConstruction> JSON = new HintsConstructionJsonCodec();

    /**
     * The default instance of {@link HintsConstruction}.
     */
    public static final HintsConstruction DEFAULT = newBuilder().build();

    /** The id of the construction. */
    private final long constructionId;
    /** The hash of the source roster. */
    @NonNull
    private final Bytes sourceRosterHash;
    /** The hash of the target roster. */
    @NonNull
    private final Bytes targetRosterHash;
    /** The state of the hinTS construction. */
    private final OneOf<PreprocessingStateOneOfType> preprocessingState;
    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;

    /**
     * A null roster hash becomes Bytes.EMPTY, but a null preprocessingState is rejected with
     * NullPointerException. "No case set" is expressed by a OneOf whose kind is UNSET, as in the
     * builder's default, and never by null.
     */
    public HintsConstruction(long constructionId, Bytes sourceRosterHash, Bytes targetRosterHash,
            OneOf<PreprocessingStateOneOfType> preprocessingState) {
        this.constructionId = constructionId;
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
        if (preprocessingState == null) {
            throw new NullPointerException("Parameter 'preprocessingState' must be supplied and can not be null");
        }
        this.preprocessingState = preprocessingState;
    }

    public long constructionId() {
        return constructionId;
    }

    public Bytes sourceRosterHash() {
        return sourceRosterHash;
    }

    public Bytes targetRosterHash() {
        return targetRosterHash;
    }

    public OneOf<PreprocessingStateOneOfType> preprocessingState() {
        return preprocessingState;
    }

    /**
     * @return the size of this message when encoded as protobuf
     */
    public int protobufSize() {
        // -1 means the size has not been computed yet. All fields are final, so the cached size
        // stays valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(HintsConstructionSchema.CONSTRUCTION_ID, constructionId, true);
            _size += ProtoWriterTools.sizeOfBytes(HintsConstructionSchema.SOURCE_ROSTER_HASH, sourceRosterHash, true);
            _size += ProtoWriterTools.sizeOfBytes(HintsConstructionSchema.TARGET_ROSTER_HASH, targetRosterHash, true);
            // At most one of these three branches adds to the size: the one matching the current
            // kind. With kind UNSET none of them does. Each cast depends on the value's type
            // matching the kind, and the builder's case setters always pair them that way.
            if (preprocessingState.kind() == PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME) {
                _size += ProtoWriterTools.sizeOfMessage(HintsConstructionSchema.GRACE_PERIOD_END_TIME,
                        (Timestamp) preprocessingState.as(), Timestamp.PROTOBUF);
            }
            if (preprocessingState.kind() == PreprocessingStateOneOfType.PREPROCESSING_START_TIME) {
                _size += ProtoWriterTools.sizeOfMessage(HintsConstructionSchema.PREPROCESSING_START_TIME,
                        (Timestamp) preprocessingState.as(), Timestamp.PROTOBUF);
            }
            if (preprocessingState.kind() == PreprocessingStateOneOfType.HINTS_SCHEME) {
                _size += ProtoWriterTools.sizeOfMessage(HintsConstructionSchema.HINTS_SCHEME,
                        (HintsScheme) preprocessingState.as(), HintsScheme.PROTOBUF);
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // -1 is also the "not computed" marker, so a hash that equals -1 is recomputed on every
        // call with the same result.
        if ($hashCode == -1) {
            // fields equal to the default do not contribute to the hash
            int result = 1;
            // The builder's default constructionId is 0, so an id of 0 adds nothing to the hash.
            // The other fields that equal DEFAULT's are skipped the same way.
            if (constructionId != DEFAULT.constructionId) {
                result = 31 * result + Long.hashCode(constructionId);
            }
            if (sourceRosterHash != null && !sourceRosterHash.equals(DEFAULT.sourceRosterHash)) {
                result = 31 * result + sourceRosterHash.hashCode();
            }
            if (targetRosterHash != null && !targetRosterHash.equals(DEFAULT.targetRosterHash)) {
                result = 31 * result + targetRosterHash.hashCode();
            }
            // preprocessingState is never null after the constructor. A state equal to DEFAULT's
            // unset OneOf is skipped.
            if (preprocessingState != null && !preprocessingState.equals(DEFAULT.preprocessingState)) {
                result = 31 * result + preprocessingState.hashCode();
            }
            // spread the bits of the result
            long hashCode = result;
            // The bits are mixed in a long and truncated to the low 32 bits by the cast below. For
            // result = 1, this first step gives 1 + 2^30 = 1073741825.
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
        if (that != null && getClass() == that.getClass()) {
            HintsConstruction thatObj = (HintsConstruction) that;
            // constructionId is a primitive and is compared by value. The remaining fields are
            // compared with equals, and preprocessingState is compared as a whole OneOf.
            if (constructionId != thatObj.constructionId) {
                return false;
            }
            if (sourceRosterHash == null && thatObj.sourceRosterHash != null) {
                return false;
            }
            if (sourceRosterHash != null && !sourceRosterHash.equals(thatObj.sourceRosterHash)) {
                return false;
            }
            if (targetRosterHash == null && thatObj.targetRosterHash != null) {
                return false;
            }
            if (targetRosterHash != null && !targetRosterHash.equals(thatObj.targetRosterHash)) {
                return false;
            }
            if (preprocessingState == null && thatObj.preprocessingState != null) {
                return false;
            }
            if (preprocessingState != null && !preprocessingState.equals(thatObj.preprocessingState)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "HintsConstruction[constructionId=" + constructionId + ", sourceRosterHash=" + sourceRosterHash
                + ", targetRosterHash=" + targetRosterHash + ", preprocessingState=" + preprocessingState + "]";
    }

    /**
     * {@link HintsConstruction} oneof {@code preprocessing_state}
     */
    public enum PreprocessingStateOneOfType implements EnumWithProtoMetadata {
        /**
         * Used by oneof to indicate no value is set.
         */
        UNSET(-1, "UNSET"),

        /** The grace period end time. */
        GRACE_PERIOD_END_TIME(4, "grace_period_end_time"),
        /** The preprocessing start time. */
        PREPROCESSING_START_TIME(5, "preprocessing_start_time"),
        /** The hinTS scheme. */
        HINTS_SCHEME(6, "hints_scheme");

        /** The protobuf ordinal */
        private final int protoOrdinal;
        /** The oneOf field name */
        private final String fieldName;

        /**
         * fromProtobufOrdinal maps the ordinals 4, 5 and 6. UNSET's -1 matches none of them, so it
         * can never be confused with a real case.
         */
        PreprocessingStateOneOfType(final int protoOrdinal, String fieldName) {
            this.protoOrdinal = protoOrdinal;
            this.fieldName = fieldName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return fieldName;
        }

        /**
         * For a given protobuf ordinal get the corresponding {@link PreprocessingStateOneOfType}.
         *
         * @param ordinal the protobuf ordinal to find
         * @return the {@link PreprocessingStateOneOfType} with the given protobuf ordinal
         */
        public static PreprocessingStateOneOfType fromProtobufOrdinal(int ordinal) {
            // Only 4, 5 and 6 are accepted. UNSET (-1) and any other number throw
            // IllegalArgumentException, so UNSET is never produced from an ordinal.
            return switch (ordinal) {
                case 4 -> GRACE_PERIOD_END_TIME;
                case 5 -> PREPROCESSING_START_TIME;
                case 6 -> HINTS_SCHEME;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * For a given name of {@code oneof} get the corresponding {@link PreprocessingStateOneOfType}.
         *
         * @param kindName the name of the {@code oneof} to find
         * @return the {@link PreprocessingStateOneOfType} with the given name
         */
        public static PreprocessingStateOneOfType fromString(String kindName) {
            // Both the snake-case field name and the enum constant name are accepted. UNSET is not
            // accepted, and a null kindName throws NullPointerException from the string switch.
            return switch (kindName) {
                case "grace_period_end_time", "GRACE_PERIOD_END_TIME" -> GRACE_PERIOD_END_TIME;
                case "preprocessing_start_time", "PREPROCESSING_START_TIME" -> PREPROCESSING_START_TIME;
                case "hints_scheme", "HINTS_SCHEME" -> HINTS_SCHEME;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + kindName);
            };
        }
    }

    /**
     * Direct typed getter for the {@code grace_period_end_time} case of the {@code preprocessingState} oneof.
     *
     * @return The value of the field or null
     */
    @Nullable
    public Timestamp gracePeriodEndTime() {
        // Null is returned when another case is active. Null is also returned when this case was
        // set with a null value, which the nullable builder setter allows.
        return preprocessingState.kind() == PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME
                ? (Timestamp) preprocessingState.value()
                : null;
    }

    /**
     * Indicates whether the {@code grace_period_end_time} field has a value.
     *
     * @return True if the {@code grace_period_end_time} field has a value
     */
    public boolean hasGracePeriodEndTime() {
        return this.preprocessingState.kind() == PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME;
    }

    /**
     * Getter for the field {@code grace_period_end_time}
     *
     * @param defaultValue The value to return if {@code gracePeriodEndTime} is not set
     * @return The value of {@code gracePeriodEndTime} if set, otherwise {@code defaultValue}
     */
    public Timestamp gracePeriodEndTimeOrElse(@NonNull Timestamp defaultValue) {
        // If the case is set but holds null, hasGracePeriodEndTime() is true and null is returned
        // instead of defaultValue.
        return hasGracePeriodEndTime() ? gracePeriodEndTime() : defaultValue;
    }

    /**
     * Getter for the field {@code grace_period_end_time}
     *
     * @return The value of {@code gracePeriodEndTime} if set, otherwise throw a {@link NullPointerException}
     * @throws NullPointerException If the field is not set
     */
    @NonNull
    public Timestamp gracePeriodEndTimeOrThrow() {
        // Throws both when another case is active and when this case is set but holds null.
        return Objects.requireNonNull(gracePeriodEndTime(), "Field gracePeriodEndTime is null");
    }

    /**
     * Direct typed getter for the {@code preprocessing_start_time} case of the {@code preprocessingState} oneof.
     *
     * @return The value of the field or null
     */
    @Nullable
    public Timestamp preprocessingStartTime() {
        return preprocessingState.kind() == PreprocessingStateOneOfType.PREPROCESSING_START_TIME
                ? (Timestamp) preprocessingState.value()
                : null;
    }

    /**
     * Indicates whether the {@code preprocessing_start_time} field has a value.
     *
     * @return True if the {@code preprocessing_start_time} field has a value
     */
    public boolean hasPreprocessingStartTime() {
        return this.preprocessingState.kind() == PreprocessingStateOneOfType.PREPROCESSING_START_TIME;
    }

    /**
     * Getter for the field {@code preprocessing_start_time}
     *
     * @param defaultValue The value to return if {@code preprocessingStartTime} is not set
     * @return The value of {@code preprocessingStartTime} if set, otherwise {@code defaultValue}
     */
    public Timestamp preprocessingStartTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasPreprocessingStartTime() ? preprocessingStartTime() : defaultValue;
    }

    /**
     * Getter for the field {@code preprocessing_start_time}
     *
     * @return The value of {@code preprocessingStartTime} if set, otherwise throw a {@link NullPointerException}
     * @throws NullPointerException If the field is not set
     */
    @NonNull
    public Timestamp preprocessingStartTimeOrThrow() {
        return Objects.requireNonNull(preprocessingStartTime(), "Field preprocessingStartTime is null");
    }

    /**
     * Direct typed getter for the {@code hints_scheme} case of the {@code preprocessingState} oneof.
     *
     * @return The value of the field or null
     */
    @Nullable
    public HintsScheme hintsScheme() {
        // The cast depends on the kind check. A value of another type stored under HINTS_SCHEME
        // through the public constructor would fail here with ClassCastException.
        return preprocessingState.kind() == PreprocessingStateOneOfType.HINTS_SCHEME
                ? (HintsScheme) preprocessingState.value()
                : null;
    }

    /**
     * Indicates whether the {@code hints_scheme} field has a value.
     *
     * @return True if the {@code hints_scheme} field has a value
     */
    public boolean hasHintsScheme() {
        return this.preprocessingState.kind() == PreprocessingStateOneOfType.HINTS_SCHEME;
    }

    /**
     * Getter for the field {@code hints_scheme}
     *
     * @param defaultValue The value to return if {@code hintsScheme} is not set
     * @return The value of {@code hintsScheme} if set, otherwise {@code defaultValue}
     */
    public HintsScheme hintsSchemeOrElse(@NonNull HintsScheme defaultValue) {
        return hasHintsScheme() ? hintsScheme() : defaultValue;
    }

    /**
     * Getter for the field {@code hints_scheme}
     *
     * @return The value of {@code hintsScheme} if set, otherwise throw a {@link NullPointerException}
     * @throws NullPointerException If the field is not set
     */
    @NonNull
    public HintsScheme hintsSchemeOrThrow() {
        return Objects.requireNonNull(hintsScheme(), "Field hintsScheme is null");
    }
    // End of getters of mutually exclusive fields

    /**
     * @return a builder initialized to the values of this instance being built
     */
    public Builder copyBuilder() {
        return new Builder(constructionId, sourceRosterHash, targetRosterHash, preprocessingState);
    }

    /**
     * @return a new {@link HintsConstruction} builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for a {@link HintsConstruction} message.
     */
    public static final class Builder {
        private long constructionId = 0L;
        @NonNull
        private Bytes sourceRosterHash = Bytes.EMPTY;
        @NonNull
        private Bytes targetRosterHash = Bytes.EMPTY;
        /**
         * This shared unset OneOf is also DEFAULT's preprocessingState. For that reason an unset
         * state adds nothing to hashCode.
         */
        private OneOf<PreprocessingStateOneOfType> preprocessingState = HintsConstructionProtoCodec.PREPROCESSING_STATE_UNSET;

        /**
         * Creates a builder with default values.
         */
        public Builder() {}

        /**
         * Creates a builder from existing values.
         * @param constructionId {@link #constructionId()}
         * @param sourceRosterHash {@link #sourceRosterHash()}
         * @param targetRosterHash {@link #targetRosterHash()}
         * @param preprocessingState value for the field
         */
        public Builder(
                final long constructionId,
                final Bytes sourceRosterHash,
                final Bytes targetRosterHash,
                OneOf<PreprocessingStateOneOfType> preprocessingState) {
            this.constructionId = constructionId;
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            // This constructor does not reject null, unlike the HintsConstruction constructor. A
            // null preprocessingState is kept until build() throws NullPointerException.
            this.preprocessingState = preprocessingState;
        }

        /**
         * @return an immutable {@link HintsConstruction} built from this builder's values
         */
        public HintsConstruction build() {
            return new HintsConstruction(constructionId, sourceRosterHash, targetRosterHash, preprocessingState);
        }

        /**
         * Sets the value for {@link HintsConstruction#constructionId()}.
         * @param constructionId the construction id
         * @return this builder
         */
        public Builder constructionId(final long constructionId) {
            this.constructionId = constructionId;
            return this;
        }

        /**
         * Sets the value for {@link HintsConstruction#sourceRosterHash()}.
         * @param sourceRosterHash the source roster hash
         * @return this builder
         */
        public Builder sourceRosterHash(@NonNull final Bytes sourceRosterHash) {
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the value for {@link HintsConstruction#targetRosterHash()}.
         * @param targetRosterHash the target roster hash
         * @return this builder
         */
        public Builder targetRosterHash(@NonNull final Bytes targetRosterHash) {
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the field {@code grace_period_end_time} of {@link HintsConstruction#preprocessingState()}.
         *
         * @param gracePeriodEndTime the gracePeriodEndTime
         * @return this builder
         */
        public Builder gracePeriodEndTime(@Nullable final Timestamp gracePeriodEndTime) {
            // Every case setter replaces the whole OneOf, so setting one case discards whichever
            // case was set before.
            this.preprocessingState = new OneOf<>(PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME, gracePeriodEndTime);
            return this;
        }
        /**
         * Sets the field {@code grace_period_end_time} of {@link HintsConstruction#preprocessingState()}.
         *
         * @param builder the builder of gracePeriodEndTime
         * @return this builder
         */
        public Builder gracePeriodEndTime(Timestamp.Builder builder) {
            // The nested builder is built immediately, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.preprocessingState = new OneOf<>(PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME, builder.build());
            return this;
        }

        /**
         * Sets the field {@code preprocessing_start_time} of {@link HintsConstruction#preprocessingState()}.
         *
         * @param preprocessingStartTime the preprocessingStartTime
         * @return this builder
         */
        public Builder preprocessingStartTime(@Nullable final Timestamp preprocessingStartTime) {
            this.preprocessingState =
                    new OneOf<>(PreprocessingStateOneOfType.PREPROCESSING_START_TIME, preprocessingStartTime);
            return this;
        }
        /**
         * Sets the field {@code preprocessing_start_time} of {@link HintsConstruction#preprocessingState()}.
         *
         * @param builder the builder of preprocessingStartTime
         * @return this builder
         */
        public Builder preprocessingStartTime(Timestamp.Builder builder) {
            this.preprocessingState = new OneOf<>(PreprocessingStateOneOfType.PREPROCESSING_START_TIME, builder.build());
            return this;
        }

        /**
         * Sets the field {@code hints_scheme} of {@link HintsConstruction#preprocessingState()}.
         *
         * @param hintsScheme the hintsScheme
         * @return this builder
         */
        public Builder hintsScheme(@Nullable final HintsScheme hintsScheme) {
            this.preprocessingState = new OneOf<>(PreprocessingStateOneOfType.HINTS_SCHEME, hintsScheme);
            return this;
        }
        /**
         * Sets the field {@code hints_scheme} of {@link HintsConstruction#preprocessingState()}.
         *
         * @param builder the builder of hintsScheme
         * @return this builder
         */
        public Builder hintsScheme(HintsScheme.Builder builder) {
            this.preprocessingState = new OneOf<>(PreprocessingStateOneOfType.HINTS_SCHEME, builder.build());
            return this;
        }
    }
}
