package com.evnovia.hapi.node.state.hints;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.codec.CRSStateJsonCodec;
import com.evnovia.hapi.node.state.hints.codec.CRSStateProtoCodec;
import com.evnovia.hapi.node.state.hints.schema.CRSStateSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * The state of an ongoing construction of a CRS; when finished, it will be a full CRS.
 */
public final class CRSState {
    /**
     * The codec for {@link CRSState},
     */
    public static final Codec<CRSState> PROTOBUF = new CRSStateProtoCodec();

    /**
     * The codec for {@link CRSState},
     */
    public static final JsonCodec<CRSState> JSON = new CRSStateJsonCodec();

    /**
     * The default instance of {@link CRSState}.
     */
    public static final CRSState DEFAULT = newBuilder().build();

    /** The current CRS. */
    @NonNull
    private final Bytes crs;
    /** The stage of completion of the CRS. */
    private final CRSStage stage;
    /** If contributions are in progress, the id of the node we are waiting for one from. */
    @Nullable
    private final Long nextContributingNodeId;
    /** If contributions are in progress, the time by which they must complete. */
    @Nullable
    private final Timestamp contributionEndTime;
    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;

    /**
     * Only crs is normalized here: a null crs becomes Bytes.EMPTY, so crs() never returns null.
     * stage, nextContributingNodeId and contributionEndTime are stored as given and may be null. A
     * null stage passed directly is kept as null and is not replaced by the builder's default.
     */
    public CRSState(Bytes crs, CRSStage stage, Long nextContributingNodeId, Timestamp contributionEndTime) {
        this.crs = crs != null ? crs : Bytes.EMPTY;
        this.stage = stage;
        this.nextContributingNodeId = nextContributingNodeId;
        this.contributionEndTime = contributionEndTime;
    }

    public Bytes crs() {
        return crs;
    }

    public CRSStage stage() {
        return stage;
    }

    public Long nextContributingNodeId() {
        return nextContributingNodeId;
    }

    public Timestamp contributionEndTime() {
        return contributionEndTime;
    }

    /**
     * @return the size of this message when encoded as protobuf
     */
    public int protobufSize() {
        // -1 means the size has not been computed yet. A real encoded size is never negative, and
        // every field is final, so a cached size stays valid for the life of the instance.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(CRSStateSchema.CRS, crs, true);
            _size += ProtoWriterTools.sizeOfEnum(CRSStateSchema.STAGE, stage);
            _size += ProtoWriterTools.sizeOfOptionalLong(CRSStateSchema.NEXT_CONTRIBUTING_NODE_ID,
                    nextContributingNodeId);
            _size += ProtoWriterTools.sizeOfMessage(CRSStateSchema.CONTRIBUTION_END_TIME, contributionEndTime,
                    Timestamp.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // -1 is also the "not computed" marker. A hash that happens to come out as -1 is
        // recomputed on each call and gives the same result.
        if ($hashCode == -1) {
            // fields equal to the default do not contribute to the hash
            int result = 1;
            // Skipping fields equal to DEFAULT keeps the hash consistent with equals, because
            // equal instances skip exactly the same fields. For example, DEFAULT itself only mixes
            // the starting value 1.
            if (crs != null && !crs.equals(DEFAULT.crs)) {
                result = 31 * result + crs.hashCode();
            }
            if (stage != null && !stage.equals(DEFAULT.stage)) {
                // The proto ordinal is hashed instead of stage.hashCode(). Enum.hashCode is
                // identity-based and can differ between JVM runs, while the ordinal is fixed.
                result = 31 * result + Integer.hashCode(stage.protoOrdinal());
            }
            if (nextContributingNodeId != null && !nextContributingNodeId.equals(DEFAULT.nextContributingNodeId)) {
                result = 31 * result + Long.hashCode(nextContributingNodeId.longValue());
            }
            if (contributionEndTime != null && !contributionEndTime.equals(DEFAULT.contributionEndTime)) {
                result = 31 * result + contributionEndTime.hashCode();
            }
            // spread the bits of the result
            long hashCode = result;
            // The shifts and adds run on a long so carries above bit 31 are kept during mixing;
            // the cast below keeps only the low 32 bits. For result = 1, this first step gives 1 +
            // 2^30 = 1073741825.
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
            CRSState thatObj = (CRSState) that;
            // After the constructor crs is never null, so only the second crs check can fail. The
            // other three fields may be null, and two nulls compare equal.
            if (crs == null && thatObj.crs != null) {
                return false;
            }
            if (crs != null && !crs.equals(thatObj.crs)) {
                return false;
            }
            if (stage == null && thatObj.stage != null) {
                return false;
            }
            if (stage != null && !stage.equals(thatObj.stage)) {
                return false;
            }
            if (nextContributingNodeId == null && thatObj.nextContributingNodeId != null) {
                return false;
            }
            if (nextContributingNodeId != null && !nextContributingNodeId.equals(thatObj.nextContributingNodeId)) {
                return false;
            }
            if (contributionEndTime == null && thatObj.contributionEndTime != null) {
                return false;
            }
            if (contributionEndTime != null && !contributionEndTime.equals(thatObj.contributionEndTime)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "CRSState[crs=" + crs + ", stage=" + stage + ", nextContributingNodeId=" + nextContributingNodeId
                + ", contributionEndTime=" + contributionEndTime + "]";
    }

    public boolean hasNextContributingNodeId() {
        return nextContributingNodeId != null;
    }

    /**
     * The default is returned only when the id is absent. The default is not checked, so a null
     * default is returned as is, despite the annotation.
     */
    public Long nextContributingNodeIdOrElse(@NonNull Long defaultValue) {
        return hasNextContributingNodeId() ? nextContributingNodeId : defaultValue;
    }

    @NonNull
    public Long nextContributingNodeIdOrThrow() {
        return Objects.requireNonNull(nextContributingNodeId, "Field nextContributingNodeId is null");
    }

    /**
     * The consumer is not called when the id is absent.
     */
    public void ifNextContributingNodeId(@NonNull Consumer<Long> ifPresent) {
        if (hasNextContributingNodeId()) {
            ifPresent.accept(nextContributingNodeId);
        }
    }

    public boolean hasContributionEndTime() {
        return contributionEndTime != null;
    }

    public Timestamp contributionEndTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasContributionEndTime() ? contributionEndTime : defaultValue;
    }

    @NonNull
    public Timestamp contributionEndTimeOrThrow() {
        return Objects.requireNonNull(contributionEndTime, "Field contributionEndTime is null");
    }

    public void ifContributionEndTime(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasContributionEndTime()) {
            ifPresent.accept(contributionEndTime);
        }
    }

    /**
     * @return a builder initialized to the values of this instance being built
     */
    public Builder copyBuilder() {
        // The builder starts from this instance's field values. Building from it creates a new
        // instance; this one never changes because its fields are final.
        return new Builder(crs, stage, nextContributingNodeId, contributionEndTime);
    }

    /**
     * @return a new {@link CRSState} builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for a {@link CRSState} message.
     */
    public static final class Builder {
        @NonNull
        private Bytes crs = Bytes.EMPTY;
        /**
         * The default stage is the value for protobuf ordinal 0. That makes it DEFAULT.stage, so
         * this stage adds nothing to the hash.
         */
        private CRSStage stage = CRSStage.fromProtobufOrdinal(0);
        @Nullable
        private Long nextContributingNodeId = null;
        @Nullable
        private Timestamp contributionEndTime = null;

        /**
         * Creates a builder with default values.
         */
        public Builder() {}

        /**
         * Creates a builder from existing values.
         * @param crs {@link #crs()}
         * @param stage {@link #stage()}
         * @param nextContributingNodeId {@link #nextContributingNodeId()}
         * @param contributionEndTime {@link #contributionEndTime()}
         */
        public Builder(Bytes crs, CRSStage stage, Long nextContributingNodeId, Timestamp contributionEndTime) {
            this.crs = crs != null ? crs : Bytes.EMPTY;
            this.stage = stage;
            this.nextContributingNodeId = nextContributingNodeId;
            this.contributionEndTime = contributionEndTime;
        }

        /**
         * @return an immutable {@link CRSState} built from this builder's values
         */
        public CRSState build() {
            return new CRSState(crs, stage, nextContributingNodeId, contributionEndTime);
        }

        /**
         * Sets the value for {@link CRSState#crs()}.
         * @param crs the current CRS bytes
         * @return this builder
         */
        public Builder crs(@NonNull final Bytes crs) {
            // @NonNull is not enforced at runtime, so a null can still arrive here. It becomes
            // Bytes.EMPTY, matching the constructor.
            this.crs = crs != null ? crs : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the value for {@link CRSState#stage()}.
         * @param stage the CRS completion stage
         * @return this builder
         */
        public Builder stage(final CRSStage stage) {
            this.stage = stage;
            return this;
        }

        /**
         * Sets the value for {@link CRSState#nextContributingNodeId()}.
         * @param nextContributingNodeId the next node to contribute to the CRS
         * @return this builder
         */
        public Builder nextContributingNodeId(@Nullable final Long nextContributingNodeId) {
            this.nextContributingNodeId = nextContributingNodeId;
            return this;
        }

        /**
         * Sets the value for {@link CRSState#contributionEndTime()}.
         * @param contributionEndTime the time by which contributions must have completed
         * @return this builder
         */
        public Builder contributionEndTime(@Nullable final Timestamp contributionEndTime) {
            this.contributionEndTime = contributionEndTime;
            return this;
        }

        /**
         * Sets the value for {@link CRSState#contributionEndTime()} from a builder.
         * @param builder the builder for the contribution end time
         * @return this builder
         */
        public Builder contributionEndTime(Timestamp.Builder builder) {
            // The nested builder is built immediately, so later changes to it do not reach this
            // field. A null builder throws NullPointerException.
            this.contributionEndTime = builder.build();
            return this;
        }
    }
}
