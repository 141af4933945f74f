package com.evnovia.hapi.node.state.hints;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.codec.CRSStateJsonCodec;
import com.evnovia.hapi.node.state.hints.codec.CRSStateProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Immutable message. The stage field is held as an Object, so it may contain a CRSStage or a raw
 * Integer ordinal. The hash code and encoded size are cached lazily because every field is final.
 */
public final class CRSState {
    /** Use for encoding/decoding */
    public static final Codec<CRSState> PROTOBUF = new CRSStateProtoCodec();
    /** Use for encoding/decoding */
    public static final JsonCodec<CRSState> JSON = new CRSStateJsonCodec();
    /** Convenience constant for the default instance. */
    public static final CRSState DEFAULT = newBuilder().build();

    /**
     * This is the CRS used by the hinTS library
     */
    @NonNull
    private final Bytes crs;
    /**
     * The status of the CRS
     */
    private final Object stage;
    /**
     * The next node that is required to contribute to the CRS.
     */
    @Nullable
    private final Long nextContributingNodeId;
    /**
     * The real consensus time when contribution ends. Setting this to null means there is no timestamp set.
     */
    @Nullable
    private final Timestamp contributionEndTime;
    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;
    /** Cached encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;
    /**
     * The unknown fields found in the encoded object, or null if none were given.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a CRSState with the given properties, without allowing
     * unknown fields.
     */
    public CRSState(Bytes crs, CRSStage stage, Long nextContributingNodeId, Timestamp contributionEndTime) {
        // A null crs becomes Bytes.EMPTY, so crs is never null. A null stage is kept as null:
        // stage() then reports GATHERING_CONTRIBUTIONS, while stageProtoOrdinal() throws
        // NullPointerException.
        $unknownFields = null;
        this.crs = crs != null ? crs : Bytes.EMPTY;
        this.stage = stage;
        this.nextContributingNodeId = nextContributingNodeId;
        this.contributionEndTime = contributionEndTime;
    }

    /**
     * Create a CRSState with the given properties, without allowing
     * unknown fields.
     */
    public CRSState(Bytes crs, Object stage, Long nextContributingNodeId, Timestamp contributionEndTime) {
        $unknownFields = null;
        this.crs = crs != null ? crs : Bytes.EMPTY;
        this.stage = stage;
        this.nextContributingNodeId = nextContributingNodeId;
        this.contributionEndTime = contributionEndTime;
    }

    /**
     * Create a CRSState, having unknown fields.
     * The {@code $unknownFields} contains all of the fields in this message
     * that have not been recognized; it is kept as an unmodifiable list,
     * or null if null is given.
     */
    public CRSState(Bytes crs, CRSStage stage, Long nextContributingNodeId, Timestamp contributionEndTime, final List<UnknownField> $unknownFields) {
        // This is an unmodifiable view, not a copy. The caller must not change the given list
        // afterwards, or the cached size and hash would go stale.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.crs = crs != null ? crs : Bytes.EMPTY;
        this.stage = stage;
        this.nextContributingNodeId = nextContributingNodeId;
        this.contributionEndTime = contributionEndTime;
    }

    /**
     * Create a CRSState, having unknown fields.
     * The {@code $unknownFields} contains all of the fields in this message
     * that have not been recognized; it is kept as an unmodifiable list,
     * or null if null is given.
     */
    public CRSState(Bytes crs, Object stage, Long nextContributingNodeId, Timestamp contributionEndTime, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.crs = crs != null ? crs : Bytes.EMPTY;
        this.stage = stage;
        this.nextContributingNodeId = nextContributingNodeId;
        this.contributionEndTime = contributionEndTime;
    }


    /**
     * This is the CRS used by the hinTS library
     */
    public Bytes crs(){
        return crs;
    }

    /**
     * The status of the CRS
     */
    public CRSStage stage() {
        // An Integer stage comes back as UNRECOGNIZED even when it matches a constant. Use
        // stageProtoOrdinal() to read the stored number.
        return com.evnovia.hapi.node.state.hints.CRSStage.fromObject(stage);
    }

    public int stageProtoOrdinal() {
        // Throws for a null stage or for a stage that is neither a CRSStage nor an Integer.
        return com.evnovia.hapi.node.state.hints.CRSStage.toProtoOrdinal(stage);
    }
    /**
     * The next node that is required to contribute to the CRS.
     */
    public Long nextContributingNodeId(){
        return nextContributingNodeId;
    }

    /**
     * The real consensus time when contribution ends. Setting this to null means there is no timestamp set.
     */
    public Timestamp contributionEndTime(){
        return contributionEndTime;
    }


    /**
     * Gets an immutable {@link List} containing any field values that were
     * not recognized, parsed, or set.
     *
     * @return An immutable list with any unknown field values.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A null list and an empty list are reported alike.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }


    /**
     * Gets the number of bytes that will be used to encode this object in protobuf
     * format.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. Concurrent first calls may both compute it, but
        // they store the same int, and int writes are atomic.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes(com.evnovia.hapi.node.state.hints.schema.CRSStateSchema.CRS, crs, true);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfEnum(com.evnovia.hapi.node.state.hints.schema.CRSStateSchema.STAGE, stage);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfOptionalLong(com.evnovia.hapi.node.state.hints.schema.CRSStateSchema.NEXT_CONTRIBUTING_NODE_ID, nextContributingNodeId);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(com.evnovia.hapi.node.state.hints.schema.CRSStateSchema.CONTRIBUTION_END_TIME, contributionEndTime, Timestamp.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final var uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its stored bytes. For example,
                    // field 5 with wire type ordinal 2 gives tag (5 << 3) | 2 = 42, which takes
                    // one varint byte.
                    _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Throws ArithmeticException if a stored length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
    * Override Java's hashCode implementation, using precomputed hashes for speed.
    */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. If the mixed result happens to be -1, it is
        // simply recomputed on every call, and the value returned is still correct.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value contribute nothing. An empty crs or a
            // GATHERING_CONTRIBUTIONS stage therefore leaves the result unchanged.
            if (crs != null && !crs.equals(CRSState.DEFAULT.crs)) result = 31 * result + crs.hashCode();
            // Hashing the proto ordinal, rather than the enum's identity hash, keeps the result
            // the same from run to run.
            if (stage != null && !stage.equals(CRSState.DEFAULT.stage)) result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(stage));
            if (nextContributingNodeId != null && !nextContributingNodeId.equals(CRSState.DEFAULT.nextContributingNodeId)) result = 31 * result + Long.hashCode(nextContributingNodeId);
            if (contributionEndTime != null && !contributionEndTime.equals(CRSState.DEFAULT.contributionEndTime)) result = 31 * result + contributionEndTime.hashCode();
            if (this.$unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The value is widened to long and stirred with shift-add and shift-xor rounds so the
            // low bits depend on every input bit before truncation to int.
            long longHash = result;
            longHash += (longHash << 30);
            longHash ^= (longHash >>> 27);
            longHash += (longHash << 16);
            longHash ^= (longHash >>> 20);
            longHash += (longHash << 5);
            longHash ^= (longHash >>> 18);
            longHash += (longHash << 10);
            longHash ^= (longHash >>> 24);
            longHash += (longHash << 30);
            $hashCode = (int) longHash;
        }
        return $hashCode;
    }

	/**
    * Override Object.equals, using precomputed hashes for the same (never equal) objects for speed.
    */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final CRSState thatObj = (CRSState) that;
        // The hashes can only prove inequality, and only when both sides have already cached
        // theirs.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (crs == null && thatObj.crs != null) {
            return false;
        };
        if (crs != null && !crs.equals(thatObj.crs)) {
            return false;
        };
        if (stage == null && thatObj.stage != null) {
            return false;
        };
        // The stored objects are compared directly, so an Integer 2 and COMPLETED are not equal
        // even though they hash alike.
        if (stage != null && !stage.equals(thatObj.stage)) {
            return false;
        };
        if (nextContributingNodeId == null && thatObj.nextContributingNodeId != null) {
            return false;
        };
        if (nextContributingNodeId != null && !nextContributingNodeId.equals(thatObj.nextContributingNodeId)) {
            return false;
        };
        if (contributionEndTime == null && thatObj.contributionEndTime != null) {
            return false;
        };
        if (contributionEndTime != null && !contributionEndTime.equals(thatObj.contributionEndTime)) {
            return false;
        };

        // A null unknown-field list and an empty one count as equal. The size check rejects
        // quickly before the element-wise comparison.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
        } else {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A debug-string friendly implementation of toString, generally
     * used for debugging what is inside an object.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when there are any, so a message without them prints
        // just the four fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "CRSState[" +
            "crs=" + crs + ", " +
            "stage=" + stage + ", " +
            "nextContributingNodeId=" + nextContributingNodeId + ", " +
            "contributionEndTime=" + contributionEndTime +
            ($ufstr == null ? "" : ", " + $ufstr) +
            ']';
    }

    /**
     * Checks if the {@code nextContributingNodeId} field is present.
     *
     * @return          true if field is set, false otherwise
     */
    public boolean hasNextContributingNodeId() {
        return nextContributingNodeId != null;
    }

    /**
     * Get the nextContributingNodeId if set; otherwise return defaultValue
     *
     * @param defaultValue the value to return if field not set
     * @return the nextContributingNodeId
     */
    public Long nextContributingNodeIdOrElse(@NonNull final Long defaultValue) {
        // The default is returned unchanged, including when the caller passes null despite the
        // annotation.
        return hasNextContributingNodeId() ? this.nextContributingNodeId : defaultValue;
    }

    /**
     * Get the nextContributingNodeId if set; otherwise throw NullPointerException
     *
     * @return the nextContributingNodeId
     * @throws NullPointerException if field is not set
     */
    @NonNull
    public Long nextContributingNodeIdOrThrow() {
        return Objects.requireNonNull(nextContributingNodeId, "Field nextContributingNodeId is null");
    }

    /**
     * Invoke a delegate field with the value in nextContributingNodeId if set
     *
     * @param ifPresent delegate to invoke if nextContributingNodeId is set
     */
    public void ifNextContributingNodeId(@NonNull final Consumer<Long> ifPresent) {
        if (hasNextContributingNodeId()) {
            ifPresent.accept(this.nextContributingNodeId);
        }
    }

    /**
     * Checks if the {@code contributionEndTime} field is present.
     *
     * @return          true if field is set, false otherwise
     */
    public boolean hasContributionEndTime() {
        return contributionEndTime != null;
    }

    /**
     * Get the contributionEndTime if set; otherwise return defaultValue
     *
     * @param defaultValue the value to return if field not set
     * @return the contributionEndTime
     */
    public Timestamp contributionEndTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasContributionEndTime() ? this.contributionEndTime : defaultValue;
    }

    /**
     * Get the contributionEndTime if set; otherwise throw NullPointerException
     *
     * @return the contributionEndTime
     * @throws NullPointerException if field is not set
     */
    @NonNull
    public Timestamp contributionEndTimeOrThrow() {
        return Objects.requireNonNull(contributionEndTime, "Field contributionEndTime is null");
    }

    /**
     * Invoke a delegate field with the value in contributionEndTime if set
     *
     * @param ifPresent delegate to invoke if contributionEndTime is set
     */
    public void ifContributionEndTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasContributionEndTime()) {
            ifPresent.accept(this.contributionEndTime);
        }
    }

    /**
     * Return a builder to build upon this instance.
     * <b>WARNING:</b> Remember to call "build" when done, or the object will be wasted!
     *
     * @return a builder containing the values from this instance.
     */
    public Builder copyBuilder() {
        // The unknown fields are handed to the builder, where they are wrapped again in an
        // unmodifiable view.
        return new Builder(
            this.crs,
            this.stage,
            this.nextContributingNodeId,
            this.contributionEndTime,
            this.$unknownFields);
    }

    /**
     * Return a builder to build a new instance.
     * <b>WARNING:</b> Remember to call "build" when done, or the object will be wasted!
     *
     * @return a builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, especially when parsing from a stream.
     */
    public static final class Builder {
        @NonNull
        private Bytes crs;
        private Object stage;
        @Nullable
        private Long nextContributingNodeId;
        @Nullable
        private Timestamp contributionEndTime;
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder. No unknown fields are retained.
         */
        public Builder() {
            // Starts from the same values as DEFAULT: empty crs, the ordinal-0 stage, and both
            // optional fields unset.
            $unknownFields = null;

            crs = Bytes.EMPTY;
            // This matches what fromObject returns for a null stage, so stage() reports the same
            // value either way.
            stage = com.evnovia.hapi.node.state.hints.CRSStage.fromProtobufOrdinal((int) 0);
            nextContributingNodeId = null;
            contributionEndTime = null;
        }

        /**
         * Create a builder with all fields set to the given values.
         * No unknown fields are retained.
         *
         * @param crs The CRS Bytes to be set
         * @param stage The CRSStage stage to be set
         * @param nextContributingNodeId The Long next contributing node id to be set
         * @param contributionEndTime The Timestamp contribution end time to be set
         */
        public Builder(Bytes crs, CRSStage stage, Long nextContributingNodeId, Timestamp contributionEndTime) {
            $unknownFields = null;

            this.crs = crs != null ? crs : Bytes.EMPTY;
            this.stage = stage;
            this.nextContributingNodeId = nextContributingNodeId;
            this.contributionEndTime = contributionEndTime;
        }

        /**
         * Create a builder with all fields set to the given values.
         * No unknown fields are retained.
         *
         * @param crs The CRS Bytes to be set
         * @param stage The CRSStage stage to be set
         * @param nextContributingNodeId The Long next contributing node id to be set
         * @param contributionEndTime The Timestamp contribution end time to be set
         */
        public Builder(Bytes crs, Object stage, Long nextContributingNodeId, Timestamp contributionEndTime) {
            $unknownFields = null;

            this.crs = crs != null ? crs : Bytes.EMPTY;
            this.stage = stage;
            this.nextContributingNodeId = nextContributingNodeId;
            this.contributionEndTime = contributionEndTime;
        }

        /**
         * Create a builder with all fields set to the given values.
         * Any given unknown fields are retained in the builder.
         *
         * @param crs The CRS Bytes to be set
         * @param stage The CRSStage stage to be set
         * @param nextContributingNodeId The Long next contributing node id to be set
         * @param contributionEndTime The Timestamp contribution end time to be set
         */
        public Builder(Bytes crs, CRSStage stage, Long nextContributingNodeId, Timestamp contributionEndTime, final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);

            this.crs = crs != null ? crs : Bytes.EMPTY;
            this.stage = stage;
            this.nextContributingNodeId = nextContributingNodeId;
            this.contributionEndTime = contributionEndTime;
        }

        /**
         * Create a builder with all fields set to the given values.
         * Any given unknown fields are retained in the builder.
         *
         * @param crs The CRS Bytes to be set
         * @param stage The CRSStage stage to be set
         * @param nextContributingNodeId The Long next contributing node id to be set
         * @param contributionEndTime The Timestamp contribution end time to be set
         */
        public Builder(Bytes crs, Object stage, Long nextContributingNodeId, Timestamp contributionEndTime, final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);

            this.crs = crs != null ? crs : Bytes.EMPTY;
            this.stage = stage;
            this.nextContributingNodeId = nextContributingNodeId;
            this.contributionEndTime = contributionEndTime;
        }

        /**
         * Build a CRSState item from the current state of the builder.
         *
         * @return populated CRSState
         */
        public CRSState build() {
            // Any unknown fields retained by this builder, such as those from copyBuilder(), are
            // passed on to the built object.
            return new CRSState(crs, stage, nextContributingNodeId, contributionEndTime, $unknownFields);
        }

        /**
        * Set the value for the crs field.
        *
        * @param crs value to set
        * @return builder to continue populating fields
        */
        public Builder crs(@NonNull final Bytes crs) {
            // Null is tolerated here despite the annotation and becomes Bytes.EMPTY, keeping crs
            // non-null.
            this.crs = crs != null ? crs : Bytes.EMPTY;
            return this;
        }

        /**
        * Set the value for the stage field.
        *
        * @param stage value to set
        * @return builder to continue populating fields
        */
        public Builder stage(final CRSStage stage) {
            // Null is stored as given. The built message then holds a null stage.
            this.stage = stage;
            return this;
        }

        /**
        * Set the value for the nextContributingNodeId field.
        *
        * @param nextContributingNodeId value to set
        * @return builder to continue populating fields
        */
        public Builder nextContributingNodeId(@Nullable final Long nextContributingNodeId) {
            this.nextContributingNodeId = nextContributingNodeId;
            return this;
        }

        /**
        * Set the value for the contributionEndTime field.
        *
        * @param contributionEndTime value to set
        * @return builder to continue populating fields
        */
        public Builder contributionEndTime(@Nullable final Timestamp contributionEndTime) {
            this.contributionEndTime = contributionEndTime;
            return this;
        }

        /**
         * Set a builder of the contributionEndTime field.
         * <p>
         * Direct builder is useful in case no value is set so defaults should be used for builder.
         *
         * @param builder builder of the value to set
         * @return builder to continue populating fields
         */
        public Builder contributionEndTime(final com.evnovia.hapi.node.base.Timestamp.Builder builder) {
            // The given builder is built immediately, so later changes to it do not reach this
            // field. A null builder throws NullPointerException.
            this.contributionEndTime = builder.build();
            return this;
        }

        /**
         * The CRS Bytes
         *
         * @return The CRS Bytes
         */
        public Bytes crs(){
            return crs;
        }

        /**
         * The CRSStage stage
         *
         * @return The CRSStage stage
         */
        public CRSStage stage() {
            // Converts in the same way as CRSState.stage(): an Integer held here is reported as
            // UNRECOGNIZED.
            return com.evnovia.hapi.node.state.hints.CRSStage.fromObject(stage);
        }

        public int stageProtoOrdinal() {
            return com.evnovia.hapi.node.state.hints.CRSStage.toProtoOrdinal(stage);
        }

        /**
         * The Long next contributing node id
         *
         * @return The Long next contributing node id
         */
        public Long nextContributingNodeId(){
            return nextContributingNodeId;
        }

        /**
         * The Timestamp contribution end time
         *
         * @return The Timestamp contribution end time
         */
        public Timestamp contributionEndTime(){
            return contributionEndTime;
        }

    }
}
