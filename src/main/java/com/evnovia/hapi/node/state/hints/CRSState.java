package com.evnovia.hapi.node.state.hints;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.codec.CRSStateJsonCodec;
import com.evnovia.hapi.node.state.hints.codec.CRSStateProtoCodec;
import com.evnovia.hapi.node.state.hints.schema.CRSStateSchema;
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
 * Represents the state of the Common Reference String (CRS) for a network under construction
 * This states tracks the current status of the CRS, the last finished construction if any, and the initial CRS
 */
public final class CRSState {
    /** The codec for this message. */
    public static final Codec<CRSState> PROTOBUF = new CRSStateProtoCodec();
    /**  A codec that can parse and write this message to JSON. */
    public static final JsonCodec<CRSState> JSON = new CRSStateJsonCodec();
    /** The default instance of this message  */
    public static final CRSState DEFAULT = newBuilder().build();

    @NonNull
    private final Bytes crs;
    // Held as an Object so values that are not a known enum constant can be kept
    private final Object stage;
    /**
     * Null means unset. This is a separate state from 0, both in equals and in hashCode.
     */
    @Nullable
    private final Long nextContributingNodeId;
    /**
     * Null means unset.
     */
    @Nullable
    private final Timestamp contributionEndTime;
    private final long ceremonyId;
    private final int numParties;
    @NonNull
    private final Bytes sourceRosterHash;
    @NonNull
    private final Bytes targetRosterHash;
    private final long constructionId;
    private final long attempt;
    @NonNull
    private final List<CrsContributor> contributors;
    @NonNull
    private final List<Long> contributedNodeIds;
    @NonNull
    private final Bytes initialCrs;
    private final long lastUsedCeremonyId;
    private final long lastUsedConstructionId;

    /**
     * -1 means not yet computed; see hashCode.
     */
    private int $hashCode = -1;

    /**
     * -1 means not yet computed; see protobufSize.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Null means none were recorded. getUnknownFields hands out an empty list in that case.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Takes the stage as a known enum constant. Null Bytes become Bytes.EMPTY and null lists
     * become an empty list, so those accessors never return null. The id, the end time and the
     * stage keep null as given. Lists are stored as passed, not copied, so callers must not change
     * them later, because hashCode and protobufSize cache their results. No unknown fields are
     * recorded.
     */
    public CRSState(
            Bytes crs,
            CRSStage stage,
            Long nextContributingNodeId,
            Timestamp contributionEndTime,
            long ceremonyId,
            int numParties,
            Bytes sourceRosterHash,
            Bytes targetRosterHash,
            long constructionId,
            long attempt,
            List<CrsContributor> contributors,
            List<Long> contributedNodeIds,
            Bytes initialCrs,
            long lastUsedCeremonyId,
            long lastUsedConstructionId
    ) {
        $unknownFields = null;
        this.crs = crs != null ? crs : Bytes.EMPTY;
        this.stage = stage;
        this.nextContributingNodeId = nextContributingNodeId;
        this.contributionEndTime = contributionEndTime;
        this.ceremonyId = ceremonyId;
        this.numParties = numParties;
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
        this.constructionId = constructionId;
        this.attempt = attempt;
        this.contributors = contributors == null ? Collections.emptyList() : contributors;
        this.contributedNodeIds = contributedNodeIds == null ? Collections.emptyList() : contributedNodeIds;
        this.initialCrs = initialCrs != null ? initialCrs : Bytes.EMPTY;
        this.lastUsedCeremonyId = lastUsedCeremonyId;
        this.lastUsedConstructionId = lastUsedConstructionId;
    }

    /**
     * Same as the constructor above, except the stage is taken as a plain Object. This lets a
     * value that is not a known enum constant be stored as it is.
     */
    public CRSState(
            Bytes crs,
            Object stage,
            Long nextContributingNodeId,
            Timestamp contributionEndTime,
            long ceremonyId,
            int numParties,
            Bytes sourceRosterHash,
            Bytes targetRosterHash,
            long constructionId,
            long attempt,
            List<CrsContributor> contributors,
            List<Long> contributedNodeIds,
            Bytes initialCrs,
            long lastUsedCeremonyId,
            long lastUsedConstructionId
    ) {
        $unknownFields = null;
        this.crs = crs != null ? crs : Bytes.EMPTY;
        this.stage = stage;
        this.nextContributingNodeId = nextContributingNodeId;
        this.contributionEndTime = contributionEndTime;
        this.ceremonyId = ceremonyId;
        this.numParties = numParties;
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
        this.constructionId = constructionId;
        this.attempt = attempt;
        this.contributors = contributors == null ? Collections.emptyList() : contributors;
        this.contributedNodeIds = contributedNodeIds == null ? Collections.emptyList() : contributedNodeIds;
        this.initialCrs = initialCrs != null ? initialCrs : Bytes.EMPTY;
        this.lastUsedCeremonyId = lastUsedCeremonyId;
        this.lastUsedConstructionId = lastUsedConstructionId;
    }

    /**
     * Same as the first constructor, but keeps the given unknown fields. They are wrapped in an
     * unmodifiable view rather than copied, so changes made through the caller's own list still
     * show through. A null list stays null and means none.
     */
    public CRSState(
            Bytes crs,
            CRSStage stage,
            Long nextContributingNodeId,
            Timestamp contributionEndTime,
            long ceremonyId,
            int numParties,
            Bytes sourceRosterHash,
            Bytes targetRosterHash,
            long constructionId,
            long attempt,
            List<CrsContributor> contributors,
            List<Long> contributedNodeIds,
            Bytes initialCrs,
            long lastUsedCeremonyId,
            long lastUsedConstructionId,
            List<UnknownField> $unknownFields
    ) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.crs = crs != null ? crs : Bytes.EMPTY;
        this.stage = stage;
        this.nextContributingNodeId = nextContributingNodeId;
        this.contributionEndTime = contributionEndTime;
        this.ceremonyId = ceremonyId;
        this.numParties = numParties;
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
        this.constructionId = constructionId;
        this.attempt = attempt;
        this.contributors = contributors == null ? Collections.emptyList() : contributors;
        this.contributedNodeIds = contributedNodeIds == null ? Collections.emptyList() : contributedNodeIds;
        this.initialCrs = initialCrs != null ? initialCrs : Bytes.EMPTY;
        this.lastUsedCeremonyId = lastUsedCeremonyId;
        this.lastUsedConstructionId = lastUsedConstructionId;
    }

    /**
     * Object stage together with unknown fields. The wrapping and null handling are the same as in
     * the constructor above.
     */
    public CRSState(
            Bytes crs,
            Object stage,
            Long nextContributingNodeId,
            Timestamp contributionEndTime,
            long ceremonyId,
            int numParties,
            Bytes sourceRosterHash,
            Bytes targetRosterHash,
            long constructionId,
            long attempt,
            List<CrsContributor> contributors,
            List<Long> contributedNodeIds,
            Bytes initialCrs,
            long lastUsedCeremonyId,
            long lastUsedConstructionId,
            List<UnknownField> $unknownFields
    ) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.crs = crs != null ? crs : Bytes.EMPTY;
        this.stage = stage;
        this.nextContributingNodeId = nextContributingNodeId;
        this.contributionEndTime = contributionEndTime;
        this.ceremonyId = ceremonyId;
        this.numParties = numParties;
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
        this.constructionId = constructionId;
        this.attempt = attempt;
        this.contributors = contributors == null ? Collections.emptyList() : contributors;
        this.contributedNodeIds = contributedNodeIds == null ? Collections.emptyList() : contributedNodeIds;
        this.initialCrs = initialCrs != null ? initialCrs : Bytes.EMPTY;
        this.lastUsedCeremonyId = lastUsedCeremonyId;
        this.lastUsedConstructionId = lastUsedConstructionId;
    }

    /** Use this in place of the Builder copy constructor when you want to get a new Builder instance populated with all
     * the fields from this instance.
     * @return a new Builder instance, pre-populated with all the data from this instance.
     */
    public Builder copyBuilder(){
        // Hands over the stored stage object unchanged, so a stage that is not a known constant
        // carries into the builder and back out through build(). The unknown fields are handed
        // over as well.
        return new Builder(
                crs,
                stage,
                nextContributingNodeId,
                contributionEndTime,
                ceremonyId,
                numParties,
                sourceRosterHash,
                targetRosterHash,
                constructionId,
                attempt,
                contributors,
                contributedNodeIds,
                initialCrs,
                lastUsedCeremonyId,
                lastUsedConstructionId,
                $unknownFields
        );
    }

    /** @return a new Builder instance.*/
    public static Builder newBuilder() {
        return new Builder();
    }


    // ===============================================================================================================
    // Accessors
    /**
     * The current CRS value.
     * <p>
     *
     * @return the value of the {@code crs} field. This will never return {@code null}; if the field has no
     *     value, it will return the default value {@link Bytes#EMPTY}.
     */
    public Bytes crs() {
        return crs;
    }

    /**
     * The current stage of the CRS setup process.
     * <p>
     * If the value has not been set, this will return {@link CRSStage#CRS_STAGE_UNSPECIFIED}.
     *
     * @return the value of the {@code stage} field. This will never return {@code null}; if the field has no
     *     value, it will return {@link CRSStage#CRS_STAGE_UNSPECIFIED}.
     */
    public CRSStage stage() {
        // Converts the stored object on every call. equals, hashCode and toString all work on the
        // raw stored value, not on this result.
        return CRSStage.fromObject(stage);
    }

    /**
     * The current stage of the CRS setup process.
     *
     * @return the protobuf ordinal of the {@code stage} field.
     */
    public int stageProtoOrdinal() {
        // Read from the raw stored value rather than through stage().
        return CRSStage.toProtoOrdinal(stage);
    }

    /**
     * The ID of the next node in sequence to contribute to the CRS.
     * <p>
     * Initialized as empty, must contribute before reaching
     * {@link CrsContributor#contributionEndTime()} or will be skipped
     *
     * @return the value of the {@code next_contributing_node_id} field. This will be {@code null} if the field has not
     *     had a value set.
     */
    public Long nextContributingNodeId() {
        // Null means unset. Use hasNextContributingNodeId to tell unset apart from 0.
        return nextContributingNodeId;
    }

    /**
     * The end time for the current node's contribution period.
     * <p>
     * Calculated by summing durations of previous contributions and adding to start time.
     *
     * @return the value of the {@code contribution_end_time} field. This will be {@code null} if the field has a
     *     default value.
     */
    public Timestamp contributionEndTime() {
        // Null means unset, which is distinct from a Timestamp holding zero values.
        return contributionEndTime;
    }

    /**
     * The unique identifier for the ceremony this construction is part of
     * <p>
     *
     * @return the value of the {@code ceremony_id} field. If the field has no
     *     value, it will return the default value {@code 0L}.
     */
    public long ceremonyId() {
        return ceremonyId;
    }

    /**
     * @return the value of the {@code num_parties} field. If the field has no
     *     value, it will return the default value {@code 0}.
     */
    public int numParties() {
        return numParties;
    }

    /**
    * The hash of the source roster
    * <p>
    *
    * @return the value of the {@code source_roster_hash} field. This will never return {@code null}; if the field has no
    *     value, it will return the default value {@link Bytes#EMPTY}.
    */
    public Bytes sourceRosterHash() {
        return sourceRosterHash;
    }

    /**
    * The hash of the target roster, NOTE: Must be different from source roster
    * <p>
    *
    * @return the value of the {@code target_roster_hash} field. This will never return {@code null}; if the field has no
    *     value, it will return the default value {@link Bytes#EMPTY}.
    */
    public Bytes targetRosterHash() {
        return targetRosterHash;
    }

    /**
     * The construction ID this CRS state is associated with
     * <p>
     *
     * @return the value of the {@code construction_id} field. If the field has no
     *     value, it will return the default value {@code 0L}.
     */
    public long constructionId() {
        return constructionId;
    }

    /**
     * @return the value of the {@code attempt} field. If the field has no
     *     value, it will return the default value {@code 0L}.
     */
    public long attempt() {
        return attempt;
    }

    /**
     * List of nodes contributing to the CRS.
     * <p>
     * For entry <index,<id, start time, duration, tx used>>:
     * <pre>
     * - index: Order of contribution (determines duration)
     * - id: Unique identifier of the contributing node
     * - start time: When the contribution period starts (For first contributor, starts at the start of the home network voting)
     * - duration: Duration of the contribution period
     * </pre>
     *
     * @return the value of the {@code contributors} field. This will never return {@code null}; if the field has no
     *     value, it will return the default value {@link Collections#emptyList()}.
     */
    public List<CrsContributor> contributors() {
        // Returns the stored list itself, not a copy. Changing it would leave the cached hash and
        // size stale.
        return contributors;
    }

    /**
     * List of node IDs that have already contributed to the CRS.
     *
     * @return the value of the {@code contributed_node_ids} field. This will never return {@code null}; if the field has no
     *     value, it will return the default value {@link Collections#emptyList()}.
     */
    public List<Long> contributedNodeIds() {
        // Returns the stored list itself, not a copy. The same caution about caching applies.
        return contributedNodeIds;
    }

    /**
     * The initial CRS before any contributions.
     *
     * @return the value of the {@code initial_crs} field. This will never return {@code null}; if the field has no
     *     value, it will return the default value {@link Bytes#EMPTY}.
     */
    public Bytes initialCrs() {
        return initialCrs;
    }

    /**
     * The ceremony ID of the last completed CRS generation.
     *
     * @return the value of the {@code last_used_ceremony_id} field. If the field has no
     *     value, it will return the default value {@code 0L}.
     */
    public long lastUsedCeremonyId() {
        return lastUsedCeremonyId;
    }

    /**
    * The construction ID of the last completed CRS generation.
    * <p>
    *
    * @return the value of the {@code last_used_construction_id} field. If the field has no
    *     value, it will return the default value {@code 0L}.
    */
    public long lastUsedConstructionId() {
        return lastUsedConstructionId;
    }

    // Static Nested Builder Implementation
    public static final class Builder {
        /**
         * These starting values match the message defaults, so build() on a fresh builder gives an
         * instance equal to DEFAULT.
         */
        @NonNull private Bytes crs = Bytes.EMPTY;
        /**
         * Starts as the constant for protobuf ordinal 0, the same stored value that hashCode
         * treats as the default stage.
         */
        private Object stage = CRSStage.fromProtobufOrdinal(0);
        @Nullable private Long nextContributingNodeId = null;
        @Nullable private Timestamp contributionEndTime = null;
        private long ceremonyId = 0L;
        private int numParties = 0;
        @NonNull private Bytes sourceRosterHash = Bytes.EMPTY;
        @NonNull private Bytes targetRosterHash = Bytes.EMPTY;
        private long constructionId = 0L;
        private long attempt = 0L;
        @NonNull private List<CrsContributor> contributors = Collections.emptyList();
        @NonNull private List<Long> contributedNodeIds = Collections.emptyList();
        @NonNull private Bytes initialCrs = Bytes.EMPTY;
        private long lastUsedCeremonyId = 0L;
        private long lastUsedConstructionId = 0L;

        private final List<UnknownField> $unknownFields;

        public Builder() {
            // A builder made this way carries no unknown fields.
            $unknownFields = null ;
        }

         /**
          * This constructor is meant for internal use only and provides the most efficient means to construct
          * the Builder with all the fields matching the ones in this message.
          */
        public Builder(
                Bytes crs,
                CRSStage stage,
                Long nextContributingNodeId,
                Timestamp contributionEndTime,
                long ceremonyId,
                int numParties,
                Bytes sourceRosterHash,
                Bytes targetRosterHash,
                long constructionId,
                long attempt,
                List<CrsContributor> contributors,
                List<Long> contributedNodeIds,
                Bytes initialCrs,
                long lastUsedCeremonyId,
                long lastUsedConstructionId
        ) {
            // Null handling follows the message constructors: Bytes and lists fall back to empty
            // values, while stage, id and end time keep null.
            $unknownFields = null;
            this.crs = crs != null ? crs : Bytes.EMPTY;
            this.stage = stage;
            this.nextContributingNodeId = nextContributingNodeId;
            this.contributionEndTime = contributionEndTime;
            this.ceremonyId = ceremonyId;
            this.numParties = numParties;
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            this.constructionId = constructionId;
            this.attempt = attempt;
            this.contributors = contributors == null ? Collections.emptyList() : contributors;
            this.contributedNodeIds = contributedNodeIds == null ? Collections.emptyList() : contributedNodeIds;
            this.initialCrs = initialCrs != null ? initialCrs : Bytes.EMPTY;
            this.lastUsedCeremonyId = lastUsedCeremonyId;
            this.lastUsedConstructionId = lastUsedConstructionId;
        }

        /**
          * This constructor is meant for internal use only and provides the most efficient means to construct
          * the Builder with all the fields matching the ones in this message.
          */
        public Builder(
                Bytes crs,
                Object stage,
                Long nextContributingNodeId,
                Timestamp contributionEndTime,
                long ceremonyId,
                int numParties,
                Bytes sourceRosterHash,
                Bytes targetRosterHash,
                long constructionId,
                long attempt,
                List<CrsContributor> contributors,
                List<Long> contributedNodeIds,
                Bytes initialCrs,
                long lastUsedCeremonyId,
                long lastUsedConstructionId
        ) {
            $unknownFields = null;
            this.crs = crs != null ? crs : Bytes.EMPTY;
            this.stage = stage;
            this.nextContributingNodeId = nextContributingNodeId;
            this.contributionEndTime = contributionEndTime;
            this.ceremonyId = ceremonyId;
            this.numParties = numParties;
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            this.constructionId = constructionId;
            this.attempt = attempt;
            this.contributors = contributors == null ? Collections.emptyList() : contributors;
            this.contributedNodeIds = contributedNodeIds == null ? Collections.emptyList() : contributedNodeIds;
            this.initialCrs = initialCrs != null ? initialCrs : Bytes.EMPTY;
            this.lastUsedCeremonyId = lastUsedCeremonyId;
            this.lastUsedConstructionId = lastUsedConstructionId;
        }

        /**
          * This constructor is meant for internal use only and provides the most efficient means to construct
          * the Builder with all the fields matching the ones in this message.
          */
        public Builder(
                Bytes crs,
                CRSStage stage,
                Long nextContributingNodeId,
                Timestamp contributionEndTime,
                long ceremonyId,
                int numParties,
                Bytes sourceRosterHash,
                Bytes targetRosterHash,
                long constructionId,
                long attempt,
                List<CrsContributor> contributors,
                List<Long> contributedNodeIds,
                Bytes initialCrs,
                long lastUsedCeremonyId,
                long lastUsedConstructionId,
                List<UnknownField> $unknownFields
        ) {
            // Wrapped in an unmodifiable view over the caller's list, not a copy.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.crs = crs != null ? crs : Bytes.EMPTY;
            this.stage = stage;
            this.nextContributingNodeId = nextContributingNodeId;
            this.contributionEndTime = contributionEndTime;
            this.ceremonyId = ceremonyId;
            this.numParties = numParties;
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            this.constructionId = constructionId;
            this.attempt = attempt;
            this.contributors = contributors == null ? Collections.emptyList() : contributors;
            this.contributedNodeIds = contributedNodeIds == null ? Collections.emptyList() : contributedNodeIds;
            this.initialCrs = initialCrs != null ? initialCrs : Bytes.EMPTY;
            this.lastUsedCeremonyId = lastUsedCeremonyId;
            this.lastUsedConstructionId = lastUsedConstructionId;
        }

        /**
          * This constructor is meant for internal use only and provides the most efficient means to construct
          * the Builder with all the fields matching the ones in this message.
          */
        public Builder(
                Bytes crs,
                Object stage,
                Long nextContributingNodeId,
                Timestamp contributionEndTime,
                long ceremonyId,
                int numParties,
                Bytes sourceRosterHash,
                Bytes targetRosterHash,
                long constructionId,
                long attempt,
                List<CrsContributor> contributors,
                List<Long> contributedNodeIds,
                Bytes initialCrs,
                long lastUsedCeremonyId,
                long lastUsedConstructionId,
                List<UnknownField> $unknownFields
        ) {
            // Wrapped in an unmodifiable view over the caller's list, not a copy.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.crs = crs != null ? crs : Bytes.EMPTY;
            this.stage = stage;
            this.nextContributingNodeId = nextContributingNodeId;
            this.contributionEndTime = contributionEndTime;
            this.ceremonyId = ceremonyId;
            this.numParties = numParties;
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            this.constructionId = constructionId;
            this.attempt = attempt;
            this.contributors = contributors == null ? Collections.emptyList() : contributors;
            this.contributedNodeIds = contributedNodeIds == null ? Collections.emptyList() : contributedNodeIds;
            this.initialCrs = initialCrs != null ? initialCrs : Bytes.EMPTY;
            this.lastUsedCeremonyId = lastUsedCeremonyId;
            this.lastUsedConstructionId = lastUsedConstructionId;
        }

        /**
         * Makes a new message on each call, and the builder stays usable afterwards. The lists are
         * shared with the message, not copied, so they must not be changed once built.
         */
        public CRSState build() {
            return new CRSState(
                crs,
                stage,
                nextContributingNodeId,
                contributionEndTime,
                ceremonyId,
                numParties,
                sourceRosterHash,
                targetRosterHash,
                constructionId,
                attempt,
                contributors,
                contributedNodeIds,
                initialCrs,
                lastUsedCeremonyId,
                lastUsedConstructionId,
                $unknownFields
            );
        }

        /**
         * The current CRS value.
         * <p>
         *
         * @param crs the value of the {@code crs} field.
         *     This value will be treated as {@link Bytes#EMPTY} if it is set to {@code null}.
         */
        public Builder crs(@NonNull Bytes crs) {
            // Null becomes Bytes.EMPTY despite the @NonNull mark, so this field is never null.
            this.crs = crs != null ? crs : Bytes.EMPTY;
            return this;
        }

        /**
         * The current stage of the CRS setup process.
         *
         * @param stage the value of the {@code stage} field.
         */
        public Builder stage(CRSStage stage) {
            // There is no null check here, so a null stage is stored as null.
            this.stage = stage;
            return this;
        }

        /**
         * The ID of the next node in sequence to contribute to the CRS.
         * <p>
         * Initialized as empty, must contribute before reaching
         * {@link CrsContributor#contributionEndTime()} or will be skipped
         *
         * @param nextContributingNodeId the value of the {@code next_contributing_node_id} field or {@code null} to clear it.
         */
        public Builder nextContributingNodeId(@Nullable Long nextContributingNodeId) {
            // Passing null clears the id back to unset, which is not the same as 0.
            this.nextContributingNodeId = nextContributingNodeId;
            return this;
        }

        /**
         * The end time for the current node's contribution period.
         * <p>
         * Calculated by summing durations of previous contributions and adding to start time.
         *
         * @param contributionEndTime the value of the {@code contribution_end_time} field or {@code null} to clear it.
         */
        public Builder contributionEndTime(@Nullable Timestamp contributionEndTime) {
            this.contributionEndTime = contributionEndTime;
            return this;
        }

        /**
         * Sets the value for the {@code contribution_end_time} field in the object
         * being built. This overload accepts a {@link Timestamp.Builder}. The builder will be built
         * immediately and the resulting Timestamp will be stored.
         *
         * @param builder the value of the {@code contribution_end_time} field
         */
        public Builder contributionEndTime(Timestamp.Builder builder) {
            // The nested builder is built at this point, so later changes to it do not reach this
            // field. A null builder throws NullPointerException.
            this.contributionEndTime = builder.build();
            return this;
        }

        /**
         * The unique identifier for the ceremony this construction is part of
         * <p>
         *
         * @param ceremonyId the value of the {@code ceremony_id} field.
         */
        public Builder ceremonyId(long ceremonyId) {
            this.ceremonyId = ceremonyId;
            return this;
        }

        /**
         * @param numParties the value of the {@code num_parties} field.
         */
        public Builder numParties(int numParties) {
            this.numParties = numParties;
            return this;
        }

        /**
         * The hash of the source roster
         * <p>
         *
         * @param sourceRosterHash the value of the {@code source_roster_hash} field.
         *     This value will be treated as {@link Bytes#EMPTY} if it is set to {@code null}.
         */
        public Builder sourceRosterHash(@NonNull Bytes sourceRosterHash) {
            // Null becomes Bytes.EMPTY, so this field is never null.
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * The hash of the target roster, NOTE: Must be different from source roster
         * <p>
         *
         * @param targetRosterHash the value of the {@code target_roster_hash} field.
         *     This value will be treated as {@link Bytes#EMPTY} if it is set to {@code null}.
         */
        public Builder targetRosterHash(@NonNull Bytes targetRosterHash) {
            // Null becomes Bytes.EMPTY, so this field is never null.
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * The construction ID this CRS state is associated with
         * <p>
         *
         * @param constructionId the value of the {@code construction_id} field.
         */
        public Builder constructionId(long constructionId) {
            this.constructionId = constructionId;
            return this;
        }

        /**
         * @param attempt the value of the {@code attempt} field.
         */
        public Builder attempt(long attempt) {
            this.attempt = attempt;
            return this;
        }

        /**
         * List of nodes contributing to the CRS.
         * <p>
         * For entry <index,<id, start time, duration, tx used>>:
         * <pre>
         * - index: Order of contribution (determines duration)
         * - id: Unique identifier of the contributing node
         * - start time: When the contribution period starts (For first contributor, starts at the start of the home network voting)
         * - duration: Duration of the contribution period
         * </pre>
         *
         * @param contributors the value of the {@code contributors} field.
         *     This value will be treated as {@link Collections#emptyList()} if it is set to {@code null}.
         */
        public Builder contributors(@NonNull List<CrsContributor> contributors) {
            // The list is kept as given, not copied. Null becomes an empty list.
            this.contributors = contributors != null ? contributors : Collections.emptyList();
            return this;
        }

        /**
         * List of nodes contributing to the CRS.
         * <p>
         * For entry <index,<id, start time, duration, tx used>>:
         * <pre>
         * - index: Order of contribution (determines duration)
         * - id: Unique identifier of the contributing node
         * - start time: When the contribution period starts (For first contributor, starts at the start of the home network voting)
         * - duration: Duration of the contribution period
         * </pre>
         *
         * @param values the value of the {@code contributors} field as a varargs.
         */
        public Builder contributors(CrsContributor... values) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null. A null array becomes an empty list.
            this.contributors = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * List of node IDs that have already contributed to the CRS.
         *
         * @param contributedNodeIds the value of the {@code contributed_node_ids} field.
         *     This value will be treated as {@link Collections#emptyList()} if it is set to {@code null}.
         */
        public Builder contributedNodeIds(@NonNull List<Long> contributedNodeIds) {
            // The list is kept as given, not copied. Null becomes an empty list.
            this.contributedNodeIds = contributedNodeIds != null ? contributedNodeIds : Collections.emptyList();
            return this;
        }

        /**
         * List of node IDs that have already contributed to the CRS.
         *
         * @param values the value of the {@code contributed_node_ids} field as a varargs.
         */
        public Builder contributedNodeIds(Long... values) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null. A null array becomes an empty list.
            this.contributedNodeIds = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * The initial CRS before any contributions.
         *
         * @param initialCrs the value of the {@code initial_crs} field.
         *     This value will be treated as {@link Bytes#EMPTY} if it is set to {@code null}.
         */
        public Builder initialCrs(@NonNull Bytes initialCrs) {
            // Null becomes Bytes.EMPTY, so this field is never null.
            this.initialCrs = initialCrs != null ? initialCrs : Bytes.EMPTY;
            return this;
        }

        /**
         * The ceremony ID of the last completed CRS generation.
         *
         * @param lastUsedCeremonyId the value of the {@code last_used_ceremony_id} field.
         */
        public Builder lastUsedCeremonyId(long lastUsedCeremonyId) {
            this.lastUsedCeremonyId = lastUsedCeremonyId;
            return this;
        }

        /**
         * The construction ID of the last completed CRS generation.
         * <p>
         *
         * @param lastUsedConstructionId the value of the {@code last_used_construction_id} field.
         */
        public Builder lastUsedConstructionId(long lastUsedConstructionId) {
            this.lastUsedConstructionId = lastUsedConstructionId;
            return this;
        }


        // ===========================================================================================================
        // Accessor Methods

        /**
         * The current CRS value.
         * <p>
         *
         * @return the value of the {@code crs} field.
         */
        public Bytes crs() {
            return crs;
        }

        /**
         * The current stage of the CRS setup process.
         * <p>
         * If the value has not been set, this will return {@link CRSStage#CRS_STAGE_UNSPECIFIED}.
         *
         * @return the value of the {@code stage} field.
         */
        public CRSStage stage() {
            // Converts the stored object on each call, in the same way as the message accessor.
            return CRSStage.fromObject(stage);
        }

        /**
         * The current stage of the CRS setup process.
         *
         * @return the protobuf ordinal of the {@code stage} field.
         */
        public int stageProtoOrdinal() {
            return CRSStage.toProtoOrdinal(stage);
        }

        /**
         * The ID of the next node in sequence to contribute to the CRS.
         * <p>
         * Initialized as empty, must contribute before reaching
         * {@link CrsContributor#contributionEndTime()} or will be skipped
         *
         * @return the value of the {@code next_contributing_node_id} field.
         */
        public Long nextContributingNodeId() {
            return nextContributingNodeId;
        }

        /**
         * The end time for the current node's contribution period.
         * <p>
         * Calculated by summing durations of previous contributions and adding to start time.
         *
         * @return the value of the {@code contribution_end_time} field.
         */
        public Timestamp contributionEndTime() {
            return contributionEndTime;
        }

        /**
         * The unique identifier for the ceremony this construction is part of
         * <p>
         *
         * @return the value of the {@code ceremony_id} field.
         */
        public long ceremonyId() {
            return ceremonyId;
        }

        /**
         * @return the value of the {@code num_parties} field.
         */
        public int numParties() {
            return numParties;
        }

        /**
         * The hash of the source roster
         * <p>
         *
         * @return the value of the {@code source_roster_hash} field.
         */
        public Bytes sourceRosterHash() {
            return sourceRosterHash;
        }

        /**
         * The hash of the target roster, NOTE: Must be different from source roster
         * <p>
         *
         * @return the value of the {@code target_roster_hash} field.
         */
        public Bytes targetRosterHash() {
            return targetRosterHash;
        }

        /**
         * The construction ID this CRS state is associated with
         * <p>
         *
         * @return the value of the {@code construction_id} field.
         */
        public long constructionId() {
            return constructionId;
        }

        /**
         * @return the value of the {@code attempt} field.
         */
        public long attempt() {
            return attempt;
        }

        /**
         * List of nodes contributing to the CRS.
         * <p>
         * For entry <index,<id, start time, duration, tx used>>:
         * <pre>
         * - index: Order of contribution (determines duration)
         * - id: Unique identifier of the contributing node
         * - start time: When the contribution period starts (For first contributor, starts at the start of the home network voting)
         * - duration: Duration of the contribution period
         * </pre>
         *
         * @return the value of the {@code contributors} field.
         */
        public List<CrsContributor> contributors() {
            return contributors;
        }

        /**
         * List of node IDs that have already contributed to the CRS.
         *
         * @return the value of the {@code contributed_node_ids} field.
         */
        public List<Long> contributedNodeIds() {
            return contributedNodeIds;
        }

        /**
         * The initial CRS before any contributions.
         *
         * @return the value of the {@code initial_crs} field.
         */
        public Bytes initialCrs() {
            return initialCrs;
        }

        /**
         * The ceremony ID of the last completed CRS generation.
         *
         * @return the value of the {@code last_used_ceremony_id} field.
         */
        public long lastUsedCeremonyId() {
            return lastUsedCeremonyId;
        }

        /**
         * The construction ID of the last completed CRS generation.
         * <p>
         *
         * @return the value of the {@code last_used_construction_id} field.
         */
        public long lastUsedConstructionId() {
            return lastUsedConstructionId;
        }

    }

    // CRSState Methods
    /**
     * Get the <b><i>unmodifiable list</i></b> of {@link UnknownField}s for this value
     *
     * @return A list of unknown fields, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
         // Callers always get a non-null list, so a null field and an empty list look the same
         // from here.
         return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the PBJ codec generated size estimate for the protobuf encoded size of this object.
     *
     * @return the size of this object in bytes
     */
    public int protobufSize() {
        // -1 marks a size not yet worked out. The fields are final, so the size is computed on the
        // first call and reused. Any list handed in must not change afterwards, or the cached size
        // and hash no longer match the content.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(CRSStateSchema.CRS, crs, true);
            _size += ProtoWriterTools.sizeOfEnum(CRSStateSchema.STAGE, stage);
            // Sized through the optional-long writer because this id may be unset, that is null.
            _size += ProtoWriterTools.sizeOfOptionalLong(CRSStateSchema.NEXT_CONTRIBUTING_NODE_ID, nextContributingNodeId);
            _size += ProtoWriterTools.sizeOfMessage(CRSStateSchema.CONTRIBUTION_END_TIME, contributionEndTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(CRSStateSchema.CEREMONY_ID, ceremonyId, true);
            _size += ProtoWriterTools.sizeOfInteger(CRSStateSchema.NUM_PARTIES, numParties, true);
            _size += ProtoWriterTools.sizeOfBytes(CRSStateSchema.SOURCE_ROSTER_HASH, sourceRosterHash, true);
            _size += ProtoWriterTools.sizeOfBytes(CRSStateSchema.TARGET_ROSTER_HASH, targetRosterHash, true);
            _size += ProtoWriterTools.sizeOfLong(CRSStateSchema.CONSTRUCTION_ID, constructionId, true);
            _size += ProtoWriterTools.sizeOfLong(CRSStateSchema.ATTEMPT, attempt, true);
            _size += ProtoWriterTools.sizeOfMessageList(CRSStateSchema.CONTRIBUTORS, contributors, CrsContributor.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLongList(CRSStateSchema.CONTRIBUTED_NODE_IDS, contributedNodeIds);
            _size += ProtoWriterTools.sizeOfBytes(CRSStateSchema.INITIAL_CRS, initialCrs, true);
            _size += ProtoWriterTools.sizeOfLong(CRSStateSchema.LAST_USED_CEREMONY_ID, lastUsedCeremonyId, true);
            _size += ProtoWriterTools.sizeOfLong(CRSStateSchema.LAST_USED_CONSTRUCTION_ID, lastUsedConstructionId, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag and then its raw bytes. The tag is the field
                    // number shifted left by 3, with the wire type ordinal in the low bits,
                    // written as a varint. For example, field 20 with ordinal 2 gives tag 162,
                    // which takes 2 varint bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException when a length does not fit in an
                    // int, instead of wrapping to a negative size.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode(){
        // -1 marks a hash not yet worked out. All fields are final, so the value is computed once
        // and then reused. If the mixed result itself comes out as -1, it is not cached and is
        // recomputed on each call, giving the same value every time.
        if ($hashCode == -1){
            // A field equal to the default instance's value adds nothing. An instance built with
            // no fields set therefore hashes from result 1 alone, and setting a field back to its
            // default gives the same hash as never setting it. This agrees with equals, because
            // equal instances hold equal fields and so skip the same ones.
            int result = 1;
            if (crs != null && !crs.equals(DEFAULT.crs())) {
                result = 31 * result + crs.hashCode();
            }
            // Compared against the default's raw stored stage, which the builder starts from
            // protobuf ordinal 0. The hash uses the proto ordinal rather than the stored object's
            // own hash.
            if (stage != null && !stage.equals(DEFAULT.stage)) {
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(stage));
            }
            // The default leaves this null, so any set value adds to the hash, 0 included. Unset
            // and 0 therefore hash apart, just as equals tells them apart.
            if (nextContributingNodeId != null && !nextContributingNodeId.equals(DEFAULT.nextContributingNodeId())) {
                result = 31 * result + Long.hashCode(nextContributingNodeId);
            }
            if (contributionEndTime != null && !contributionEndTime.equals(DEFAULT.contributionEndTime())) {
                result = 31 * result + contributionEndTime.hashCode();
            }
            if (ceremonyId != DEFAULT.ceremonyId()) {
                result = 31 * result + Long.hashCode(ceremonyId);
            }
            if (numParties != DEFAULT.numParties()) {
                result = 31 * result + Integer.hashCode(numParties);
            }
            if (sourceRosterHash != null && !sourceRosterHash.equals(DEFAULT.sourceRosterHash())) {
                result = 31 * result + sourceRosterHash.hashCode();
            }
            if (targetRosterHash != null && !targetRosterHash.equals(DEFAULT.targetRosterHash())) {
                result = 31 * result + targetRosterHash.hashCode();
            }
            if (constructionId != DEFAULT.constructionId()) {
                result = 31 * result + Long.hashCode(constructionId);
            }
            if (attempt != DEFAULT.attempt()) {
                result = 31 * result + Long.hashCode(attempt);
            }
            // Lists have no default test. Each element folds in as 31 * result + element hash, and
            // a null element as 31 * result. An empty list adds nothing. Order matters: starting
            // from r, ids [1, 2] give 961r + 33 while [2, 1] give 961r + 63.
            List<CrsContributor> list$contributors = contributors;
            if (list$contributors != null) {
                for (var value : list$contributors) {
                    if (value != null) {
                        result = 31 * result + value.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            List<Long> list$contributedNodeIds = contributedNodeIds;
            if (list$contributedNodeIds != null) {
                for (var value : list$contributedNodeIds) {
                    if (value != null) {
                        result = 31 * result + value.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if (initialCrs != null && !initialCrs.equals(DEFAULT.initialCrs())) {
                result = 31 * result + initialCrs.hashCode();
            }
            if (lastUsedCeremonyId != DEFAULT.lastUsedCeremonyId()) {
                result = 31 * result + Long.hashCode(lastUsedCeremonyId);
            }
            if (lastUsedConstructionId != DEFAULT.lastUsedConstructionId()) {
                result = 31 * result + Long.hashCode(lastUsedConstructionId);
            }
            // Unknown fields are hashed in list order, so the same fields in another order hash
            // differently.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Spread the bits of the result before caching it
            long hashCode = result;
            // Mixes the 31-based result so that nearby results spread over all bits. The shifts
            // run on a long, so carries from the left shifts are kept until the final cast keeps
            // only the low 32 bits.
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
    public boolean equals(final Object that) {
        // Needs an exact class match. The class is final, so this rejects only null and objects of
        // other types.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        CRSState thatObj = (CRSState)that;
        // This shortcut applies only when both hashes are already cached. Differing cached hashes
        // prove the instances unequal. Equal hashes still fall through to the full field check.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // The constructors turn null Bytes and null lists into empty values, so for crs, the
        // roster hashes, the lists and initialCrs these null tests do not trigger. Ordering the
        // tests this way keeps equals from ever being called on a null field on this side.
        if (this.crs == null && thatObj.crs != null) {
            return false;
        }
        if (this.crs != null && !this.crs.equals(thatObj.crs)) {
            return false;
        }
        if (this.stage == null && thatObj.stage != null) {
            return false;
        }
        if (this.stage != null && !this.stage.equals(thatObj.stage)) {
            return false;
        }
        // A null id equals only another null id. Unset and 0 are different states here.
        if (this.nextContributingNodeId == null && thatObj.nextContributingNodeId != null) {
            return false;
        }
        if (this.nextContributingNodeId != null && !this.nextContributingNodeId.equals(thatObj.nextContributingNodeId)) {
            return false;
        }
        if (this.contributionEndTime == null && thatObj.contributionEndTime != null) {
            return false;
        }
        if (this.contributionEndTime != null && !this.contributionEndTime.equals(thatObj.contributionEndTime)) {
            return false;
        }
        if (this.ceremonyId != thatObj.ceremonyId) {
            return false;
        }
        if (this.numParties != thatObj.numParties) {
            return false;
        }
        if (this.sourceRosterHash == null && thatObj.sourceRosterHash != null) {
            return false;
        }
        if (this.sourceRosterHash != null && !this.sourceRosterHash.equals(thatObj.sourceRosterHash)) {
            return false;
        }
        if (this.targetRosterHash == null && thatObj.targetRosterHash != null) {
            return false;
        }
        if (this.targetRosterHash != null && !this.targetRosterHash.equals(thatObj.targetRosterHash)) {
            return false;
        }
        if (this.constructionId != thatObj.constructionId) {
            return false;
        }
        if (this.attempt != thatObj.attempt) {
            return false;
        }
        if (this.contributors == null && thatObj.contributors != null) {
            return false;
        }
        // List equality is ordered and element by element, so the same contributors in a different
        // order make two instances unequal.
        if (this.contributors != null && !this.contributors.equals(thatObj.contributors)) {
            return false;
        }
        if (this.contributedNodeIds == null && thatObj.contributedNodeIds != null) {
            return false;
        }
        if (this.contributedNodeIds != null && !this.contributedNodeIds.equals(thatObj.contributedNodeIds)) {
            return false;
        }
        if (this.initialCrs == null && thatObj.initialCrs != null) {
            return false;
        }
        if (this.initialCrs != null && !this.initialCrs.equals(thatObj.initialCrs)) {
            return false;
        }
        if (this.lastUsedCeremonyId != thatObj.lastUsedCeremonyId) {
            return false;
        }
        if (this.lastUsedConstructionId != thatObj.lastUsedConstructionId) {
            return false;
        }
        // A null list and an empty list of unknown fields count as the same, on either side. The
        // size test is a cheap exit before the element-wise compare, which is ordered.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()){
            return false;
        }
        return true;
    }

    @Override
    @NonNull
    public String toString() {
        // Unknown fields are printed only when at least one is present. With none, the text ends
        // straight after lastUsedConstructionId.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                // Separates the unknown fields with a comma and a space. No separator goes before
                // the first one.
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // The stage is printed as the stored object, not through stage().
        return "CRSState[" +
            "crs=" + crs + ", " +
            "stage=" + stage + ", " +
            "nextContributingNodeId=" + nextContributingNodeId + ", " +
            "contributionEndTime=" + contributionEndTime + ", " +
            "ceremonyId=" + ceremonyId + ", " +
            "numParties=" + numParties + ", " +
            "sourceRosterHash=" + sourceRosterHash + ", " +
            "targetRosterHash=" + targetRosterHash + ", " +
            "constructionId=" + constructionId + ", " +
            "attempt=" + attempt + ", " +
            "contributors=" + contributors + ", " +
            "contributedNodeIds=" + contributedNodeIds + ", " +
            "initialCrs=" + initialCrs + ", " +
            "lastUsedCeremonyId=" + lastUsedCeremonyId + ", " +
            "lastUsedConstructionId=" + lastUsedConstructionId +
            ($ufstr == null ? "" : ", " + $ufstr) +
            ("]");
    }
    // Extra Utility Methods for nextContributingNodeId
    /**
     * Gets whether the current value of the {@code next_contributing_node_id} field is set or unset.
     *
     * @return {@code true} if the field is set; {@code false} otherwise
     */
    public boolean hasNextContributingNodeId() {
        return nextContributingNodeId != null;
    }

    /**
     * Gets the value for the {@code next_contributing_node_id} field if set, or returns {@code defaultValue} if unset.
     *
     * @param defaultValue the value to return if the field is unset
     * @return the value of the field if set, or {@code defaultValue} if unset
     */
    public Long nextContributingNodeIdOrElse(@NonNull Long defaultValue) {
        // Zero counts as set, so a stored 0 is returned instead of defaultValue.
        return hasNextContributingNodeId() ? nextContributingNodeId : defaultValue;
    }

    /**
     * Gets the value for the {@code next_contributing_node_id} field if set, or throws {@link NullPointerException} if unset.
     *
     * @throws NullPointerException if the field is unset
     * @return the value of the field if set
     */
    @NonNull
    public Long nextContributingNodeIdOrThrow() {
        // Throws only when the id is unset. A stored 0 is returned.
        return Objects.requireNonNull(nextContributingNodeId, "Field nextContributingNodeId is null");
    }

    /**
     * Executes given Consumer with the value of {@code next_contributing_node_id} field, if set.
     *
     * @param ifPresent method to be invoked for value of the field, if set
     */
    public void ifNextContributingNodeId(@NonNull Consumer<Long> ifPresent) {
        // The consumer runs only when the id is set, and that includes a stored 0.
        if (hasNextContributingNodeId()) {
          ifPresent.accept(nextContributingNodeId);
        }
    }

    // Extra Utility Methods for contributionEndTime
    /**
     * Gets whether the current value of the {@code contribution_end_time} field is set or unset.
     *
     * @return {@code true} if the field is set; {@code false} otherwise
     */
    public boolean hasContributionEndTime() {
        return contributionEndTime != null;
    }

    /**
     * Gets the value for the {@code contribution_end_time} field if set, or returns {@code defaultValue} if unset.
     *
     * @param defaultValue the value to return if the field is unset
     * @return the value of the field if set, or {@code defaultValue} if unset
     */
    public Timestamp contributionEndTimeOrElse(@NonNull Timestamp defaultValue) {
        // Any non-null Timestamp counts as set, even one holding zero values, and is returned in
        // place of defaultValue.
        return hasContributionEndTime() ? contributionEndTime : defaultValue;
    }

    /**
     * Gets the value for the {@code contribution_end_time} field if set, or throws {@link NullPointerException} if unset.
     *
     * @throws NullPointerException if the field is unset
     * @return the value of the field if set
     */
    @NonNull
    public Timestamp contributionEndTimeOrThrow() {
        // Throws only when the end time is null.
        return Objects.requireNonNull(contributionEndTime, "Field contributionEndTime is null");
    }

    /**
     * Executes given Consumer with the value of {@code contribution_end_time} field, if set.
     *
     * @param ifPresent method to be invoked for value of the field, if set
     */
    public void ifContributionEndTime(@NonNull Consumer<Timestamp> ifPresent) {
        // The consumer runs only when the end time is non-null.
        if (hasContributionEndTime()) {
          ifPresent.accept(contributionEndTime);
        }
    }

}
