package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.codec.HistoryProofConstructionJsonCodec;
import com.evnovia.hapi.node.state.history.codec.HistoryProofConstructionProtoCodec;
import com.evnovia.hapi.node.state.history.schema.HistoryProofConstructionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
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
 * Construction of a history proof from a source roster to a target roster.
 */
public final class HistoryProofConstruction {

    private final long constructionId;
    @NonNull
    private final Bytes sourceRosterHash;
    @NonNull
    private final Bytes targetRosterHash;
    private final OneOf<ProofStateOneOfType> proofState;
    private final int wrapsRetryCount;
    @Nullable
    private final Bytes targetMetadata;
    @Nullable
    private final Timestamp proofKeyCutoffTime;

    /**
     * Create a HistoryProofConstruction without unknown fields.
     */
    public HistoryProofConstruction(
            long constructionId,
            Bytes sourceRosterHash,
            Bytes targetRosterHash,
            OneOf<ProofStateOneOfType> proofState,
            int wrapsRetryCount,
            Bytes targetMetadata,
            Timestamp proofKeyCutoffTime) {
        $unknownFields = null;
        this.constructionId = constructionId;
        // A null roster hash is stored as Bytes.EMPTY, so the getters for both hashes never return
        // null.
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
        // Callers must pass a OneOf even when no case is chosen. The Builder uses
        // PROOF_STATE_UNSET for that, so null never reaches the accessors below.
        if (proofState == null) {
            throw new NullPointerException("Parameter 'proofState' must be supplied and can not be null");
        }
        this.proofState = proofState;
        this.wrapsRetryCount = wrapsRetryCount;
        this.targetMetadata = targetMetadata;
        this.proofKeyCutoffTime = proofKeyCutoffTime;
    }

    /**
     * Create a HistoryProofConstruction keeping the given unknown fields.
     */
    public HistoryProofConstruction(
            long constructionId,
            Bytes sourceRosterHash,
            Bytes targetRosterHash,
            OneOf<ProofStateOneOfType> proofState,
            int wrapsRetryCount,
            Bytes targetMetadata,
            Timestamp proofKeyCutoffTime,
            List<UnknownField> $unknownFields) {
        // unmodifiableList wraps the caller's list rather than copying it. Later changes to that
        // list therefore still show through this view.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.constructionId = constructionId;
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
        // Same rule as the other constructor: an unset proof state must be PROOF_STATE_UNSET,
        // never null.
        if (proofState == null) {
            throw new NullPointerException("Parameter 'proofState' must be supplied and can not be null");
        }
        this.proofState = proofState;
        this.wrapsRetryCount = wrapsRetryCount;
        this.targetMetadata = targetMetadata;
        this.proofKeyCutoffTime = proofKeyCutoffTime;
    }

    /** Oneof for {@link #proofState}. */
    public enum ProofStateOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET uses -1, which is not a field number. The other ordinals are the protobuf field
         * numbers of the oneof cases, 5 through 9.
         */
        UNSET(-1, "UNSET"),
        GRACE_PERIOD_END_TIME(5, "grace_period_end_time"),
        ASSEMBLY_START_TIME(6, "assembly_start_time"),
        TARGET_PROOF(7, "target_proof"),
        FAILURE_REASON(8, "failure_reason"),
        WRAPS_SIGNING_STATE(9, "wraps_signing_state");

        private final int protoOrdinal;
        private final String protoName;

        ProofStateOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        public int protoOrdinal() {
            return protoOrdinal;
        }

        public String protoName() {
            return protoName;
        }

        /**
         * Any number without a case, including 0 and -1, yields UNSET rather than throwing.
         */
        public static ProofStateOneOfType fromProtobufOrdinal(int ordinal) {
            ProofStateOneOfType type;
            switch (ordinal) {
                case 5:
                    type = GRACE_PERIOD_END_TIME;
                    break;
                case 6:
                    type = ASSEMBLY_START_TIME;
                    break;
                case 7:
                    type = TARGET_PROOF;
                    break;
                case 8:
                    type = FAILURE_REASON;
                    break;
                case 9:
                    type = WRAPS_SIGNING_STATE;
                    break;
                default:
                    type = UNSET;
                    break;
            }
            return type;
        }

        /**
         * Both the protobuf name and the enum constant name are accepted. Any other text,
         * including "UNSET", throws IllegalArgumentException. A null name throws
         * NullPointerException from the string switch.
         */
        public static ProofStateOneOfType fromString(String name) {
            ProofStateOneOfType type;
            switch (name) {
                case "grace_period_end_time":
                case "GRACE_PERIOD_END_TIME":
                    type = GRACE_PERIOD_END_TIME;
                    break;
                case "assembly_start_time":
                case "ASSEMBLY_START_TIME":
                    type = ASSEMBLY_START_TIME;
                    break;
                case "target_proof":
                case "TARGET_PROOF":
                    type = TARGET_PROOF;
                    break;
                case "failure_reason":
                case "FAILURE_REASON":
                    type = FAILURE_REASON;
                    break;
                case "wraps_signing_state":
                case "WRAPS_SIGNING_STATE":
                    type = WRAPS_SIGNING_STATE;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown token kyc status " + name);
            }
            return type;
        }

        /**
         * Null maps to UNSET because 0 has no case. An Integer is looked up by field number, so 7
         * gives TARGET_PROOF. Any other object yields UNSET.
         */
        public static ProofStateOneOfType fromObject(Object obj) {
            if (obj == null) {
                return fromProtobufOrdinal(0);
            }
            if (obj instanceof ProofStateOneOfType pbjEnum) {
                return pbjEnum;
            }
            if (obj instanceof Integer i) {
                return fromProtobufOrdinal(i);
            }
            return UNSET;
        }

        public static List<ProofStateOneOfType> fromObjects(List<?> list) {
            return list.stream().map(ProofStateOneOfType::fromObject).toList();
        }

        /**
         * An Integer is returned unchecked, so 42 comes back as 42 even though no case has that
         * number.
         */
        public static int toProtoOrdinal(Object obj) {
            if (obj instanceof ProofStateOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            }
            if (obj instanceof Integer i) {
                return i;
            }
            throw new IllegalArgumentException("Neither ProofStateOneOfType, nor Integer, but: "
                    + obj.getClass().getName());
        }

        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(ProofStateOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Null sorts before any non-null value. Two enum values compare by declaration order,
         * which matches ordinal order here because the constants are declared in ascending order.
         */
        public static int compare(Object o1, Object o2) {
            if (o1 instanceof ProofStateOneOfType e1 && o2 instanceof ProofStateOneOfType e2) {
                return e1.compareTo(e2);
            }
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null && o2 != null) {
                return -1;
            }
            if (o1 != null && o2 == null) {
                return 1;
            }
            // Mixed inputs compare by protobuf ordinal. For example, TARGET_PROOF against Integer
            // 6 compares 7 with 6 and returns a positive value.
            int i1;
            if (o1 instanceof ProofStateOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else {
                if (!(o1 instanceof Integer ii1)) {
                    throw new IllegalArgumentException("o1 is neither ProofStateOneOfType, nor Integer. It's: "
                            + o1.getClass().getName());
                }
                i1 = ii1;
            }
            int i2;
            if (o2 instanceof ProofStateOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else {
                if (!(o2 instanceof Integer ii2)) {
                    throw new IllegalArgumentException("o2 is neither ProofStateOneOfType, nor Integer. It's: "
                            + o2.getClass().getName());
                }
                i2 = ii2;
            }
            return Integer.compare(i1, i2);
        }
    }

    /**
     * Gets the constructionId.
     * @return the value of the constructionId field
     */
    public long constructionId() {
        return constructionId;
    }

    /**
     * Gets the sourceRosterHash.
     * @return the value of the sourceRosterHash field
     */
    @NonNull
    public Bytes sourceRosterHash() {
        return sourceRosterHash;
    }

    /**
     * Gets the targetRosterHash.
     * @return the value of the targetRosterHash field
     */
    @NonNull
    public Bytes targetRosterHash() {
        return targetRosterHash;
    }

    /**
     * Gets the value of the field proofState.
     */
    public OneOf<ProofStateOneOfType> proofState() {
        return proofState;
    }

    /**
     * Gets the wrapsRetryCount.
     * @return the value of the wrapsRetryCount field
     */
    public int wrapsRetryCount() {
        return wrapsRetryCount;
    }

    /**
     * Gets the targetMetadata.
     * @return the value of the targetMetadata field
     */
    @Nullable
    public Bytes targetMetadata() {
        return targetMetadata;
    }

    /**
     * Gets the proofKeyCutoffTime.
     * @return the value of the proofKeyCutoffTime field
     */
    @Nullable
    public Timestamp proofKeyCutoffTime() {
        return proofKeyCutoffTime;
    }

    /**
     * Gets the unknown fields kept from parsing.
     * @return the unknown fields, or an empty list when there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // The shared immutable empty list is returned when nothing was kept, so the result is
        // never null.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Computes, once, the size of this object encoded as protobuf.
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // The size is computed once and cached, with -1 meaning not yet computed. Caching is sound
        // only because every field is final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(HistoryProofConstructionSchema.CONSTRUCTION_ID, constructionId, true);
            _size += ProtoWriterTools.sizeOfBytes(HistoryProofConstructionSchema.SOURCE_ROSTER_HASH, sourceRosterHash,
                    true);
            _size += ProtoWriterTools.sizeOfBytes(HistoryProofConstructionSchema.TARGET_ROSTER_HASH, targetRosterHash,
                    true);
            // At most one of these branches can match, since a OneOf holds a single kind. An UNSET
            // state adds no bytes.
            if (proofState.kind() == ProofStateOneOfType.GRACE_PERIOD_END_TIME) {
                _size += ProtoWriterTools.sizeOfMessage(HistoryProofConstructionSchema.GRACE_PERIOD_END_TIME,
                        (Timestamp) proofState.as(), Timestamp.PROTOBUF);
            }
            if (proofState.kind() == ProofStateOneOfType.ASSEMBLY_START_TIME) {
                _size += ProtoWriterTools.sizeOfMessage(HistoryProofConstructionSchema.ASSEMBLY_START_TIME,
                        (Timestamp) proofState.as(), Timestamp.PROTOBUF);
            }
            if (proofState.kind() == ProofStateOneOfType.TARGET_PROOF) {
                _size += ProtoWriterTools.sizeOfMessage(HistoryProofConstructionSchema.TARGET_PROOF,
                        (HistoryProof) proofState.as(), HistoryProof.PROTOBUF);
            }
            if (proofState.kind() == ProofStateOneOfType.FAILURE_REASON) {
                _size += ProtoWriterTools.sizeOfString(HistoryProofConstructionSchema.FAILURE_REASON,
                        (String) proofState.as(), true);
            }
            if (proofState.kind() == ProofStateOneOfType.WRAPS_SIGNING_STATE) {
                _size += ProtoWriterTools.sizeOfMessage(HistoryProofConstructionSchema.WRAPS_SIGNING_STATE,
                        (WrapsSigningState) proofState.as(), WrapsSigningState.PROTOBUF);
            }
            _size += ProtoWriterTools.sizeOfInteger(HistoryProofConstructionSchema.WRAPS_RETRY_COUNT, wrapsRetryCount,
                    true);
            _size += ProtoWriterTools.sizeOfOptionalBytes(HistoryProofConstructionSchema.TARGET_METADATA,
                    targetMetadata);
            _size += ProtoWriterTools.sizeOfMessage(HistoryProofConstructionSchema.PROOF_KEY_CUTOFF_TIME,
                    proofKeyCutoffTime, Timestamp.PROTOBUF);
            // Each unknown field costs a varint tag plus its raw bytes. For example, field 12 with
            // a wire type of ordinal 2 gives a tag of 12 << 3 | 2 = 98, which takes one byte.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping when a field's
                    // byte length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Convenience method to check if the targetMetadata property is set.
     *
     * @return true when set, otherwise false
     */
    public boolean hasTargetMetadata() {
        // Presence is decided by null alone, so an empty Bytes value still counts as set.
        return targetMetadata != null;
    }

    /**
     * Convenience method to return the targetMetadata property if present, otherwise defaultValue.
     *
     * @param defaultValue the default value to return if targetMetadata is not set
     * @return the value of targetMetadata field or defaultValue if not set
     */
    public @NonNull Bytes targetMetadataOrElse(@NonNull Bytes defaultValue) {
        // defaultValue is returned only when the field is null. A set but empty value is returned
        // as it is.
        return hasTargetMetadata() ? targetMetadata : defaultValue;
    }

    /**
     * Convenience method to return the targetMetadata property or throw NullPointerException if not set.
     *
     * @return the value of the targetMetadata field
     */
    @SuppressWarnings("DataFlowIssue")
    public @NonNull Bytes targetMetadataOrThrow() {
        return Objects.requireNonNull(targetMetadata, "Field targetMetadata is null");
    }

    /**
     * Convenience method to consume the targetMetadata property when present.
     *
     * @param ifPresent the consumer to apply to the targetMetadata when present
     */
    public void ifTargetMetadata(@NonNull Consumer<Bytes> ifPresent) {
        if (hasTargetMetadata()) ifPresent.accept(targetMetadata);
    }

    /**
     * Convenience method to check if the proofKeyCutoffTime property is set.
     *
     * @return true when set, otherwise false
     */
    public boolean hasProofKeyCutoffTime() {
        return proofKeyCutoffTime != null;
    }

    /**
     * Convenience method to return the proofKeyCutoffTime property if present, otherwise defaultValue.
     *
     * @param defaultValue the default value to return if proofKeyCutoffTime is not set
     * @return the value of proofKeyCutoffTime field or defaultValue if not set
     */
    public @NonNull Timestamp proofKeyCutoffTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasProofKeyCutoffTime() ? proofKeyCutoffTime : defaultValue;
    }

    /**
     * Convenience method to return the proofKeyCutoffTime property or throw NullPointerException if not set.
     *
     * @return the value of the proofKeyCutoffTime field
     */
    @SuppressWarnings("DataFlowIssue")
    public @NonNull Timestamp proofKeyCutoffTimeOrThrow() {
        return Objects.requireNonNull(proofKeyCutoffTime, "Field proofKeyCutoffTime is null");
    }

    /**
     * Convenience method to consume the proofKeyCutoffTime property when present.
     *
     * @param ifPresent the consumer to apply to the proofKeyCutoffTime when present
     */
    public void ifProofKeyCutoffTime(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasProofKeyCutoffTime()) ifPresent.accept(proofKeyCutoffTime);
    }

    /**
     * Convenience method to get the gracePeriodEndTime property.
     *
     * @return the value of the gracePeriodEndTime field
     */
    public @Nullable Timestamp gracePeriodEndTime() {
        // The stored value is returned only when the active case matches. Any other case,
        // including UNSET, gives null.
        return proofState.kind() == ProofStateOneOfType.GRACE_PERIOD_END_TIME
                ? (Timestamp) proofState.value()
                : null;
    }
    /**
     * Convenience method to check whether the gracePeriodEndTime property is set.
     *
     * @return true when set and false otherwise
     */
    public boolean hasGracePeriodEndTime() {
        // This checks only the kind. A case set through the Builder with a null value still
        // reports true here.
        return proofState.kind() == ProofStateOneOfType.GRACE_PERIOD_END_TIME;
    }
    /**
     * Convenience method to return the gracePeriodEndTime property or a defaultValue if not set.
     *
     * @return the value of the gracePeriodEndTime field or defaultValue
     */
    public @NonNull Timestamp gracePeriodEndTimeOrElse(@NonNull Timestamp defaultValue) {
        // When the case is active but holds null, this returns null rather than defaultValue.
        return hasGracePeriodEndTime() ? gracePeriodEndTime() : defaultValue;
    }
    /**
     * Convenience method to return the gracePeriodEndTime property or throw an NPE if not set.
     *
     * @return the value of the gracePeriodEndTime field
     */
    @SuppressWarnings("DataFlowIssue")
    public @NonNull Timestamp gracePeriodEndTimeOrThrow() {
        // Throws NullPointerException both when another case is active and when this case holds
        // null.
        return Objects.requireNonNull(gracePeriodEndTime(), "Field gracePeriodEndTime is null");
    }
    /**
     * Convenience method to get the assemblyStartTime property.
     *
     * @return the value of the assemblyStartTime field
     */
    public @Nullable Timestamp assemblyStartTime() {
        return proofState.kind() == ProofStateOneOfType.ASSEMBLY_START_TIME
                ? (Timestamp) proofState.value()
                : null;
    }
    /**
     * Convenience method to check whether the assemblyStartTime property is set.
     *
     * @return true when set and false otherwise
     */
    public boolean hasAssemblyStartTime() {
        return proofState.kind() == ProofStateOneOfType.ASSEMBLY_START_TIME;
    }
    /**
     * Convenience method to return the assemblyStartTime property or a defaultValue if not set.
     *
     * @return the value of the assemblyStartTime field or defaultValue
     */
    public @NonNull Timestamp assemblyStartTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasAssemblyStartTime() ? assemblyStartTime() : defaultValue;
    }
    /**
     * Convenience method to return the assemblyStartTime property or throw an NPE if not set.
     *
     * @return the value of the assemblyStartTime field
     */
    @SuppressWarnings("DataFlowIssue")
    public @NonNull Timestamp assemblyStartTimeOrThrow() {
        return Objects.requireNonNull(assemblyStartTime(), "Field assemblyStartTime is null");
    }
    /**
     * Convenience method to get the targetProof property.
     *
     * @return the value of the targetProof field
     */
    public @Nullable HistoryProof targetProof() {
        return proofState.kind() == ProofStateOneOfType.TARGET_PROOF
                ? (HistoryProof) proofState.value()
                : null;
    }
    /**
     * Convenience method to check whether the targetProof property is set.
     *
     * @return true when set and false otherwise
     */
    public boolean hasTargetProof() {
        return proofState.kind() == ProofStateOneOfType.TARGET_PROOF;
    }
    /**
     * Convenience method to return the targetProof property or a defaultValue if not set.
     *
     * @return the value of the targetProof field or defaultValue
     */
    public @NonNull HistoryProof targetProofOrElse(@NonNull HistoryProof defaultValue) {
        return hasTargetProof() ? targetProof() : defaultValue;
    }
    /**
     * Convenience method to return the targetProof property or throw an NPE if not set.
     *
     * @return the value of the targetProof field
     */
    @SuppressWarnings("DataFlowIssue")
    public @NonNull HistoryProof targetProofOrThrow() {
        return Objects.requireNonNull(targetProof(), "Field targetProof is null");
    }
    /**
     * Convenience method to get the failureReason property.
     *
     * @return the value of the failureReason field
     */
    public @Nullable String failureReason() {
        // The failure reason is a plain String case, so it is sized as a string field rather than
        // a message.
        return proofState.kind() == ProofStateOneOfType.FAILURE_REASON
                ? (String) proofState.value()
                : null;
    }
    /**
     * Convenience method to check whether the failureReason property is set.
     *
     * @return true when set and false otherwise
     */
    public boolean hasFailureReason() {
        return proofState.kind() == ProofStateOneOfType.FAILURE_REASON;
    }
    /**
     * Convenience method to return the failureReason property or a defaultValue if not set.
     *
     * @return the value of the failureReason field or defaultValue
     */
    public @NonNull String failureReasonOrElse(@NonNull String defaultValue) {
        return hasFailureReason() ? failureReason() : defaultValue;
    }
    /**
     * Convenience method to return the failureReason property or throw an NPE if not set.
     *
     * @return the value of the failureReason field
     */
    @SuppressWarnings("DataFlowIssue")
    public @NonNull String failureReasonOrThrow() {
        return Objects.requireNonNull(failureReason(), "Field failureReason is null");
    }
    /**
     * Convenience method to get the wrapsSigningState property.
     *
     * @return the value of the wrapsSigningState field
     */
    public @Nullable WrapsSigningState wrapsSigningState() {
        return proofState.kind() == ProofStateOneOfType.WRAPS_SIGNING_STATE
                ? (WrapsSigningState) proofState.value()
                : null;
    }
    /**
     * Convenience method to check whether the wrapsSigningState property is set.
     *
     * @return true when set and false otherwise
     */
    public boolean hasWrapsSigningState() {
        return proofState.kind() == ProofStateOneOfType.WRAPS_SIGNING_STATE;
    }
    /**
     * Convenience method to return the wrapsSigningState property or a defaultValue if not set.
     *
     * @return the value of the wrapsSigningState field or defaultValue
     */
    public @NonNull WrapsSigningState wrapsSigningStateOrElse(@NonNull WrapsSigningState defaultValue) {
        return hasWrapsSigningState() ? wrapsSigningState() : defaultValue;
    }
    /**
     * Convenience method to return the wrapsSigningState property or throw an NPE if not set.
     *
     * @return the value of the wrapsSigningState field
     */
    @SuppressWarnings("DataFlowIssue")
    public @NonNull WrapsSigningState wrapsSigningStateOrThrow() {
        return Objects.requireNonNull(wrapsSigningState(), "Field wrapsSigningState is null");
    }

    /**
     * -1 marks a hash that has not been computed yet; see hashCode.
     */
    private int $hashCode = -1;

    /**
     * -1 marks a size that has not been computed yet; see protobufSize.
     */
    private int $protobufEncodedSize = -1;

    private final List<UnknownField> $unknownFields;

    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        HistoryProofConstruction thatObj = (HistoryProofConstruction) that;
        // A cached hash of -1 means not yet computed. Only when both sides have a computed hash
        // and they differ can this return early, because equal objects always hash the same.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (!(java.util.Objects.equals(this.constructionId, thatObj.constructionId)
                && java.util.Objects.equals(this.sourceRosterHash, thatObj.sourceRosterHash)
                && java.util.Objects.equals(this.targetRosterHash, thatObj.targetRosterHash)
                && java.util.Objects.equals(this.proofState, thatObj.proofState)
                && java.util.Objects.equals(this.wrapsRetryCount, thatObj.wrapsRetryCount)
                && java.util.Objects.equals(this.targetMetadata, thatObj.targetMetadata)
                && java.util.Objects.equals(this.proofKeyCutoffTime, thatObj.proofKeyCutoffTime))) {
            return false;
        }
        // A null list of unknown fields and an empty one count as equal. Otherwise the lists must
        // match element by element and in the same order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            return $unknownFields.equals(thatObj.$unknownFields);
        }
        return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
    }

    @Override
    public int hashCode() {
        // The result is cached in $hashCode, which is safe because every field is final. If the
        // mixed result itself happens to be -1, it is simply recomputed on each call, which is
        // slower but still correct.
        if ($hashCode == -1) {
            int result = 1;
            // only fields that differ from the default contribute
            if (constructionId != DEFAULT.constructionId) {
                result = 31 * result + Long.hashCode(constructionId);
            }
            if (sourceRosterHash != null && !sourceRosterHash.equals(DEFAULT.sourceRosterHash)) {
                result = 31 * result + sourceRosterHash.hashCode();
            }
            if (targetRosterHash != null && !targetRosterHash.equals(DEFAULT.targetRosterHash)) {
                result = 31 * result + targetRosterHash.hashCode();
            }
            // proofState is never null here because the constructors reject null. A case left
            // UNSET matches DEFAULT and adds nothing.
            if (proofState != null && !proofState.equals(DEFAULT.proofState)) {
                result = 31 * result + proofState.hashCode();
            }
            if (wrapsRetryCount != DEFAULT.wrapsRetryCount) {
                result = 31 * result + Integer.hashCode(wrapsRetryCount);
            }
            if (targetMetadata != null && !targetMetadata.equals(DEFAULT.targetMetadata)) {
                result = 31 * result + (targetMetadata == null ? 0 : targetMetadata.hashCode());
            }
            if (proofKeyCutoffTime != null && !proofKeyCutoffTime.equals(DEFAULT.proofKeyCutoffTime)) {
                result = 31 * result + proofKeyCutoffTime.hashCode();
            }
            // Unknown fields are mixed in order, so the same fields in a different order give a
            // different hash, in line with equals.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the result
            long hashCode = result;
            // The shifts run on a long so that high bits feed back into the low 32 bits. Only the
            // low 32 bits survive the cast below.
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
     * Static PROTOBUF codec for this data class.
     */
    public static final Codec<HistoryProofConstruction> PROTOBUF = new HistoryProofConstructionProtoCodec();

    /**
     * Static JSON codec for this data class.
     */
    public static final JsonCodec<HistoryProofConstruction> JSON = new HistoryProofConstructionJsonCodec();

    /**
     * Static DEFAULT object for this data class.
     */
    public static final HistoryProofConstruction DEFAULT =
            newBuilder().build();

    /**
     * Creates a new Builder, initialized with the current values in this
     * HistoryProofConstruction object.
     * @return A new Builder, with all the current values in this
     * HistoryProofConstruction object set as the initial values of the
     * Builder
     */
    public Builder copyBuilder() {
        // The copy keeps the unknown fields, so a builder made from a parsed instance starts with
        // them.
        return new Builder(
                constructionId,
                sourceRosterHash,
                targetRosterHash,
                proofState,
                wrapsRetryCount,
                targetMetadata,
                proofKeyCutoffTime,
                $unknownFields);
    }

    /**
     * Creates a <b>new</b> Builder for this data class.
     * @return A new, empty, Builder for this data class.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder for this data class.
     */
    public static final class Builder {

        private long constructionId = 0L;
        private @NonNull Bytes sourceRosterHash = Bytes.EMPTY;
        private @NonNull Bytes targetRosterHash = Bytes.EMPTY;
        /**
         * A new builder starts with no case chosen. It uses the shared UNSET OneOf, never null.
         */
        private OneOf<ProofStateOneOfType> proofState = HistoryProofConstructionProtoCodec.PROOF_STATE_UNSET;

        private int wrapsRetryCount = 0;
        private @Nullable Bytes targetMetadata = null;
        private @Nullable Timestamp proofKeyCutoffTime = null;
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Create a Builder, pre-filled with the given values.
         */
        public Builder(
                long constructionId,
                Bytes sourceRosterHash,
                Bytes targetRosterHash,
                OneOf<ProofStateOneOfType> proofState,
                int wrapsRetryCount,
                Bytes targetMetadata,
                Timestamp proofKeyCutoffTime) {
            $unknownFields = null;
            this.constructionId = constructionId;
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            // Unlike the class constructors, a null proofState is accepted here. It only fails
            // later, when build() throws NullPointerException.
            this.proofState = proofState;
            this.wrapsRetryCount = wrapsRetryCount;
            this.targetMetadata = targetMetadata;
            this.proofKeyCutoffTime = proofKeyCutoffTime;
        }

        /**
         * Create a Builder, pre-filled with the given values and unknown fields.
         */
        public Builder(
                long constructionId,
                Bytes sourceRosterHash,
                Bytes targetRosterHash,
                OneOf<ProofStateOneOfType> proofState,
                int wrapsRetryCount,
                Bytes targetMetadata,
                Timestamp proofKeyCutoffTime,
                List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.constructionId = constructionId;
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            this.proofState = proofState;
            this.wrapsRetryCount = wrapsRetryCount;
            this.targetMetadata = targetMetadata;
            this.proofKeyCutoffTime = proofKeyCutoffTime;
        }

        /**
         * Field checks happen in the class constructor, so a null proofState set on this builder
         * surfaces here.
         */
        public HistoryProofConstruction build() {

            return new HistoryProofConstruction(
                    constructionId,
                    sourceRosterHash,
                    targetRosterHash,
                    proofState,
                    wrapsRetryCount,
                    targetMetadata,
                    proofKeyCutoffTime,
                    $unknownFields);
        }

        /**
         * Sets the new value for the constructionId property.
         * @param constructionId A new value for the constructionId field.
         * @return This builder
         */
        @NonNull
        public Builder constructionId(long constructionId) {
            this.constructionId = constructionId;
            return this;
        }

        /**
         * Sets the new value for the sourceRosterHash property.
         * @param sourceRosterHash A new value for the sourceRosterHash field.
         * @return This builder
         */
        @NonNull
        public Builder sourceRosterHash(@NonNull Bytes sourceRosterHash) {
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the new value for the targetRosterHash property.
         * @param targetRosterHash A new value for the targetRosterHash field.
         * @return This builder
         */
        @NonNull
        public Builder targetRosterHash(@NonNull Bytes targetRosterHash) {
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Clear the oneof field.
         */
        public void clearProofState() {
            // This returns void, so it cannot be chained like the other setters.
            this.proofState = HistoryProofConstructionProtoCodec.PROOF_STATE_UNSET;
        }

        /**
         * Sets the new value for the grace_period_end_time property.
         *
         * @param gracePeriodEndTime A new value for the grace_period_end_time field.
         * @return This builder
         */
        @NonNull
        public Builder gracePeriodEndTime(@Nullable Timestamp gracePeriodEndTime) {
            // Choosing a case replaces whichever case was set before. Only the last call among
            // these oneof setters takes effect.
            this.proofState = new OneOf<>(ProofStateOneOfType.GRACE_PERIOD_END_TIME, gracePeriodEndTime);
            return this;
        }
        /**
         * Sets the new value for the grace_period_end_time property.
         *
         * @param builder the builder containing the new value for the grace_period_end_time field.
         * @return This builder
         */
        @NonNull
        public Builder gracePeriodEndTime(@NonNull Timestamp.Builder builder) {
            // The nested builder is built at this call. Later changes to that builder are not
            // seen.
            this.proofState = new OneOf<>(ProofStateOneOfType.GRACE_PERIOD_END_TIME, builder.build());
            return this;
        }
        /**
         * Sets the new value for the assembly_start_time property.
         *
         * @param assemblyStartTime A new value for the assembly_start_time field.
         * @return This builder
         */
        @NonNull
        public Builder assemblyStartTime(@Nullable Timestamp assemblyStartTime) {
            this.proofState = new OneOf<>(ProofStateOneOfType.ASSEMBLY_START_TIME, assemblyStartTime);
            return this;
        }
        /**
         * Sets the new value for the assembly_start_time property.
         *
         * @param builder the builder containing the new value for the assembly_start_time field.
         * @return This builder
         */
        @NonNull
        public Builder assemblyStartTime(@NonNull Timestamp.Builder builder) {
            this.proofState = new OneOf<>(ProofStateOneOfType.ASSEMBLY_START_TIME, builder.build());
            return this;
        }
        /**
         * Sets the new value for the target_proof property.
         *
         * @param targetProof A new value for the target_proof field.
         * @return This builder
         */
        @NonNull
        public Builder targetProof(@Nullable HistoryProof targetProof) {
            this.proofState = new OneOf<>(ProofStateOneOfType.TARGET_PROOF, targetProof);
            return this;
        }
        /**
         * Sets the new value for the target_proof property.
         *
         * @param builder the builder containing the new value for the target_proof field.
         * @return This builder
         */
        @NonNull
        public Builder targetProof(@NonNull HistoryProof.Builder builder) {
            this.proofState = new OneOf<>(ProofStateOneOfType.TARGET_PROOF, builder.build());
            return this;
        }
        /**
         * Sets the new value for the failure_reason property.
         *
         * @param failureReason A new value for the failure_reason field.
         * @return This builder
         */
        @NonNull
        public Builder failureReason(@NonNull String failureReason) {
            // No null check is made here. A null reason is stored, and failureReasonOrThrow later
            // throws on it.
            this.proofState = new OneOf<>(ProofStateOneOfType.FAILURE_REASON, failureReason);
            return this;
        }
        /**
         * Sets the new value for the wraps_signing_state property.
         *
         * @param wrapsSigningState A new value for the wraps_signing_state field.
         * @return This builder
         */
        @NonNull
        public Builder wrapsSigningState(@Nullable WrapsSigningState wrapsSigningState) {
            this.proofState = new OneOf<>(ProofStateOneOfType.WRAPS_SIGNING_STATE, wrapsSigningState);
            return this;
        }
        /**
         * Sets the new value for the wraps_signing_state property.
         *
         * @param builder the builder containing the new value for the wraps_signing_state field.
         * @return This builder
         */
        @NonNull
        public Builder wrapsSigningState(@NonNull WrapsSigningState.Builder builder) {
            this.proofState = new OneOf<>(ProofStateOneOfType.WRAPS_SIGNING_STATE, builder.build());
            return this;
        }
        /**
         * Sets the new value for the wrapsRetryCount property.
         * @param wrapsRetryCount A new value for the wrapsRetryCount field.
         * @return This builder
         */
        @NonNull
        public Builder wrapsRetryCount(int wrapsRetryCount) {
            this.wrapsRetryCount = wrapsRetryCount;
            return this;
        }

        /**
         * Sets the new value for the targetMetadata property.
         *
         * @param targetMetadata A new value for the targetMetadata field.
         * @return This builder
         */
        @NonNull
        public Builder targetMetadata(@Nullable Bytes targetMetadata) {
            this.targetMetadata = targetMetadata;
            return this;
        }

        /**
         * Sets the new value for the proofKeyCutoffTime property.
         *
         * @param proofKeyCutoffTime A new value for the proofKeyCutoffTime field.
         * @return This builder
         */
        @NonNull
        public Builder proofKeyCutoffTime(@Nullable Timestamp proofKeyCutoffTime) {
            this.proofKeyCutoffTime = proofKeyCutoffTime;
            return this;
        }

        /**
         * Sets the new value for the proofKeyCutoffTime property.
         *
         * @param builder the builder containing the new value for the proofKeyCutoffTime field.
         * @return This builder
         */
        @NonNull
        public Builder proofKeyCutoffTime(Timestamp.Builder builder) {
            // A null builder throws NullPointerException at this call. Use the Timestamp overload
            // to clear the field.
            this.proofKeyCutoffTime = builder.build();
            return this;
        }

        /**
         * Getter method for the constructionId property.
         *
         * @return the constructionId property.
         */
        public long constructionId() {
            return constructionId;
        }

        /**
         * Getter method for the sourceRosterHash property.
         *
         * @return the sourceRosterHash property.
         */
        public Bytes sourceRosterHash() {
            return sourceRosterHash;
        }

        /**
         * Getter method for the targetRosterHash property.
         *
         * @return the targetRosterHash property.
         */
        public Bytes targetRosterHash() {
            return targetRosterHash;
        }

        /**
         * Getter method for the proofState property.
         *
         * @return the proofState property.
         */
        public OneOf<ProofStateOneOfType> proofState() {
            return proofState;
        }

        /**
         * Getter method for the wrapsRetryCount property.
         *
         * @return the wrapsRetryCount property.
         */
        public int wrapsRetryCount() {
            return wrapsRetryCount;
        }

        /**
         * Getter method for the targetMetadata property.
         *
         * @return the targetMetadata property.
         */
        public Bytes targetMetadata() {
            return targetMetadata;
        }

        /**
         * Getter method for the proofKeyCutoffTime property.
         *
         * @return the proofKeyCutoffTime property.
         */
        public Timestamp proofKeyCutoffTime() {
            return proofKeyCutoffTime;
        }
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when there are some, so the output ends at
        // proofKeyCutoffTime otherwise.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "HistoryProofConstruction["
                + "constructionId=" + constructionId + ", "
                + "sourceRosterHash=" + sourceRosterHash + ", "
                + "targetRosterHash=" + targetRosterHash + ", "
                + "proofState=" + proofState + ", "
                + "wrapsRetryCount=" + wrapsRetryCount + ", "
                + "targetMetadata=" + targetMetadata + ", "
                + "proofKeyCutoffTime=" + proofKeyCutoffTime
                + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }
}
