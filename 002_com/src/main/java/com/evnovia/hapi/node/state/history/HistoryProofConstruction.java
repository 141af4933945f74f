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

/**
 * A construction that can prove that one roster's TSS public key is trusted based on an assumption
 * that the other was.
 */
public final class HistoryProofConstruction {
    public static final Codec<HistoryProofConstruction> PROTOBUF =
            new HistoryProofConstructionProtoCodec();
    public static final JsonCodec<HistoryProofConstruction> JSON =
            new HistoryProofConstructionJsonCodec();
    /**
     * The defaults are constructionId 0, empty hashes, an unset proof state and wrapsRetryCount 0.
     * hashCode reads DEFAULT, so it must be initialized before any instance is hashed.
     */
    public static final HistoryProofConstruction DEFAULT =
            newBuilder().build();

    /** The ID of this construction. */
    private final long constructionId;
    /** The hash of the roster providing validation. */
    @NonNull
    private final Bytes sourceRosterHash;
    /** The hash of the roster whose TSS public key is being proven to be trusted. */
    @NonNull
    private final Bytes targetRosterHash;
    /** The current state of the construction. */
    private final OneOf<HistoryProofConstruction.ProofStateOneOfType> proofState;
    /** Number of times WRAPS signing has been retried. */
    private final int wrapsRetryCount;
    // cached values, -1 means not yet computed
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    private final List<UnknownField> $unknownFields;

    public HistoryProofConstruction(final
                                    long constructionId,
                                    final
                                    Bytes sourceRosterHash,
                                    final
                                    Bytes targetRosterHash,
                                    final
                                    OneOf<HistoryProofConstruction.ProofStateOneOfType> proofState,
                                    final int wrapsRetryCount
    ) {
        this.$unknownFields = null;
        this.constructionId = constructionId;
        // A null hash is stored as Bytes.EMPTY. Both hashes are therefore never null after
        // construction, and a null hash compares equal to an empty one.
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
        // Unlike the hashes, proofState has no fallback. An unset state must be passed explicitly
        // as a OneOf whose kind is UNSET.
        if (proofState == null) {
            throw new NullPointerException("Parameter 'proofState' must be supplied and can not be null");
        }
        this.proofState = proofState;
        this.wrapsRetryCount = wrapsRetryCount;
    }

    public HistoryProofConstruction(final
                                    long constructionId,
                                    final
                                    Bytes sourceRosterHash,
                                    final
                                    Bytes targetRosterHash,
                                    final
                                    OneOf<HistoryProofConstruction.ProofStateOneOfType> proofState,
                                    final int wrapsRetryCount,
                                    final List<UnknownField> $unknownFields
    ) {
        // The list is stored as a read-only view. Callers of getUnknownFields cannot modify it
        // through this object.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.constructionId = constructionId;
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
        if (proofState == null) {
            throw new NullPointerException("Parameter 'proofState' must be supplied and can not be null");
        }
        this.proofState = proofState;
        this.wrapsRetryCount = wrapsRetryCount;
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

    public OneOf<HistoryProofConstruction.ProofStateOneOfType> proofState() {
        return proofState;
    }

    public int wrapsRetryCount() {
        return wrapsRetryCount;
    }

    /**
     * Field bytes that did not match any known field for this entity.
     * @return the unknown fields, never null
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A null list is reported as an empty list, so callers never see null.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes (once) the size of this object when encoded as protobuf.
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(HistoryProofConstructionSchema.CONSTRUCTION_ID, constructionId, true);
            _size += ProtoWriterTools.sizeOfBytes(HistoryProofConstructionSchema.SOURCE_ROSTER_HASH, sourceRosterHash, true);
            _size += ProtoWriterTools.sizeOfBytes(HistoryProofConstructionSchema.TARGET_ROSTER_HASH, targetRosterHash, true);
            // The kind holds a single value, so at most one of these branches adds to the size.
            // UNSET adds nothing.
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
            _size += ProtoWriterTools.sizeOfInteger(HistoryProofConstructionSchema.WRAPS_RETRY_COUNT, wrapsRetryCount, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // An unknown field is sized as its tag varint plus its raw bytes. For field 12
                    // with wire type ordinal 2 the tag is 12<<3|2 = 98, which fits in one varint
                    // byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException when a field's byte length exceeds the
                    // int range, so the size never silently overflows.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Caching is correct only because every field is final. The object cannot change after
            // the first computation.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value adds nothing to the hash. So when every field
            // holds its default and there are no unknown fields, result stays 1 before mixing.
            // This has to stay consistent with equals, which compares the raw fields.
            if (constructionId != DEFAULT.constructionId) {
                result = 31 * result + Long.hashCode(constructionId);
            }
            if (sourceRosterHash != null && !sourceRosterHash.equals(DEFAULT.sourceRosterHash)) {
                result = 31 * result + sourceRosterHash.hashCode();
            }
            if (targetRosterHash != null && !targetRosterHash.equals(DEFAULT.targetRosterHash)) {
                result = 31 * result + targetRosterHash.hashCode();
            }
            if (proofState != null && !proofState.equals(DEFAULT.proofState)) {
                result = 31 * result + proofState.hashCode();
            }
            if (wrapsRetryCount != DEFAULT.wrapsRetryCount) {
                result = 31 * result + Integer.hashCode(wrapsRetryCount);
            }
            // A null unknown-field list and an empty one both add nothing here, matching equals,
            // which treats null and empty as the same.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // mix the bits of the result for better distribution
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

    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final HistoryProofConstruction thatObj = (HistoryProofConstruction) that;
        // Cached hashes are compared only when both sides have already computed theirs. Differing
        // hashes prove inequality, but equal hashes still fall through to the field checks.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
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
        if (proofState == null && thatObj.proofState != null) {
            return false;
        }
        if (proofState != null && !proofState.equals(thatObj.proofState)) {
            return false;
        }
        if (wrapsRetryCount != thatObj.wrapsRetryCount) {
            return false;
        }
        // Null and empty unknown-field lists count as equal. Otherwise the lists must match
        // element by element in order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when present, so objects without them print just the
        // five regular fields.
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
        return "HistoryProofConstruction[constructionId=" + constructionId + ", sourceRosterHash=" + sourceRosterHash
                + ", targetRosterHash=" + targetRosterHash + ", proofState=" + proofState + ", wrapsRetryCount="
                + wrapsRetryCount + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * The grace period end time.
     * @return the value of the field, or null if not set
     */
    public @Nullable Timestamp gracePeriodEndTime() {
        // The check is on the kind only. When the builder was given a null Timestamp for this
        // case, hasGracePeriodEndTime() is true but this returns null.
        return proofState.kind() == ProofStateOneOfType.GRACE_PERIOD_END_TIME
                ? (Timestamp) proofState.value() : null;
    }

    /**
     * Check if gracePeriodEndTime field is set
     * @return true if gracePeriodEndTime field is set, false otherwise
     */
    public boolean hasGracePeriodEndTime() {
        return proofState.kind() == ProofStateOneOfType.GRACE_PERIOD_END_TIME;
    }

    /**
     * The grace period end time.
     * @param defaultValue to return if field is not set
     * @return the value of the field, or supplied defaultValue if not set
     */
    @SuppressWarnings("DataFlowIssue") // suppress warnings about mismatch of nullablity annotations
    public Timestamp gracePeriodEndTimeOrElse(@NonNull final Timestamp defaultValue) {
        // Because the presence test checks the kind, a set kind with a null value returns null
        // here rather than defaultValue.
        return hasGracePeriodEndTime() ? gracePeriodEndTime() : defaultValue;
    }

    /**
     * The grace period end time.
     * @return the value of the field, or throws NullPointerException if not set
     */
    @NonNull
    public Timestamp gracePeriodEndTimeOrThrow() {
        // Throws NullPointerException both when another proof state is set and when this case was
        // set with a null value.
        return Objects.requireNonNull(gracePeriodEndTime(), "Field gracePeriodEndTime is null");
    }

    /**
     * The timestamp when proof key assembly started.
     * @return the value of the field, or null if not set
     */
    public @Nullable Timestamp assemblyStartTime() {
        return proofState.kind() == ProofStateOneOfType.ASSEMBLY_START_TIME
                ? (Timestamp) proofState.value() : null;
    }

    /**
     * Check if assemblyStartTime field is set
     * @return true if assemblyStartTime field is set, false otherwise
     */
    public boolean hasAssemblyStartTime() {
        return proofState.kind() == ProofStateOneOfType.ASSEMBLY_START_TIME;
    }

    /**
     * The timestamp when proof key assembly started.
     * @param defaultValue to return if field is not set
     * @return the value of the field, or supplied defaultValue if not set
     */
    @SuppressWarnings("DataFlowIssue") // suppress warnings about mismatch of nullablity annotations
    public Timestamp assemblyStartTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasAssemblyStartTime() ? assemblyStartTime() : defaultValue;
    }

    /**
     * The timestamp when proof key assembly started.
     * @return the value of the field, or throws NullPointerException if not set
     */
    @NonNull
    public Timestamp assemblyStartTimeOrThrow() {
        return Objects.requireNonNull(assemblyStartTime(), "Field assemblyStartTime is null");
    }

    /**
     * The proof of the target roster.
     * @return the value of the field, or null if not set
     */
    public @Nullable HistoryProof targetProof() {
        return proofState.kind() == ProofStateOneOfType.TARGET_PROOF
                ? (HistoryProof) proofState.value() : null;
    }

    /**
     * Check if targetProof field is set
     * @return true if targetProof field is set, false otherwise
     */
    public boolean hasTargetProof() {
        return proofState.kind() == ProofStateOneOfType.TARGET_PROOF;
    }

    /**
     * The proof of the target roster.
     * @param defaultValue to return if field is not set
     * @return the value of the field, or supplied defaultValue if not set
     */
    @SuppressWarnings("DataFlowIssue") // suppress warnings about mismatch of nullablity annotations
    public HistoryProof targetProofOrElse(@NonNull final HistoryProof defaultValue) {
        return hasTargetProof() ? targetProof() : defaultValue;
    }

    /**
     * The proof of the target roster.
     * @return the value of the field, or throws NullPointerException if not set
     */
    @NonNull
    public HistoryProof targetProofOrThrow() {
        return Objects.requireNonNull(targetProof(), "Field targetProof is null");
    }

    /**
     * The reason the construction failed.
     * @return the value of the field, or null if not set
     */
    public @Nullable String failureReason() {
        return proofState.kind() == ProofStateOneOfType.FAILURE_REASON
                ? (String) proofState.value() : null;
    }

    /**
     * Check if failureReason field is set
     * @return true if failureReason field is set, false otherwise
     */
    public boolean hasFailureReason() {
        return proofState.kind() == ProofStateOneOfType.FAILURE_REASON;
    }

    /**
     * The reason the construction failed.
     * @param defaultValue to return if field is not set
     * @return the value of the field, or supplied defaultValue if not set
     */
    @SuppressWarnings("DataFlowIssue") // suppress warnings about mismatch of nullablity annotations
    public String failureReasonOrElse(@NonNull final String defaultValue) {
        return hasFailureReason() ? failureReason() : defaultValue;
    }

    /**
     * The reason the construction failed.
     * @return the value of the field, or throws NullPointerException if not set
     */
    @NonNull
    public String failureReasonOrThrow() {
        return Objects.requireNonNull(failureReason(), "Field failureReason is null");
    }

    /**
     * WRAPS signing in progress state.
     * @return the value of the field, or null if not set
     */
    public @Nullable WrapsSigningState wrapsSigningState() {
        return proofState.kind() == ProofStateOneOfType.WRAPS_SIGNING_STATE
                ? (WrapsSigningState) proofState.value() : null;
    }

    /**
     * Check if wrapsSigningState field is set
     * @return true if wrapsSigningState field is set, false otherwise
     */
    public boolean hasWrapsSigningState() {
        return proofState.kind() == ProofStateOneOfType.WRAPS_SIGNING_STATE;
    }

    /**
     * WRAPS signing in progress state.
     * @param defaultValue to return if field is not set
     * @return the value of the field, or supplied defaultValue if not set
     */
    @SuppressWarnings("DataFlowIssue") // suppress warnings about mismatch of nullablity annotations
    public WrapsSigningState wrapsSigningStateOrElse(@NonNull final WrapsSigningState defaultValue) {
        return hasWrapsSigningState() ? wrapsSigningState() : defaultValue;
    }

    /**
     * WRAPS signing in progress state.
     * @return the value of the field, or throws NullPointerException if not set
     */
    @NonNull
    public WrapsSigningState wrapsSigningStateOrThrow() {
        return Objects.requireNonNull(wrapsSigningState(), "Field wrapsSigningState is null");
    }

    /**
     * The builder starts from this object's current values, including its unknown fields.
     */
    public Builder copyBuilder() {
        return new Builder(constructionId, sourceRosterHash, targetRosterHash, proofState, wrapsRetryCount, $unknownFields);
    }

    // ----- Oneof Type Enumeration -----
    public enum ProofStateOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET uses -1, while the other cases use their proto field numbers 5 to 9. These match
         * the schema field numbers used when sizing the oneof.
         */
        UNSET(-1,"UNSET"),
        GRACE_PERIOD_END_TIME(5,"grace_period_end_time"),
        ASSEMBLY_START_TIME(6,"assembly_start_time"),
        TARGET_PROOF(7,"target_proof"),
        FAILURE_REASON(8,"failure_reason"),
        WRAPS_SIGNING_STATE(9,"wraps_signing_state");


        ProofStateOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        private final int protoOrdinal;

        private final String protoName;

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Any number outside 5 to 9, including 0 and -1, maps to UNSET rather than throwing.
         */
        public static @NonNull HistoryProofConstruction.ProofStateOneOfType fromProtobufOrdinal(final int protoOrdinal) {
        return switch(protoOrdinal) {
            case 5 -> GRACE_PERIOD_END_TIME;
            case 6 -> ASSEMBLY_START_TIME;
            case 7 -> TARGET_PROOF;
            case 8 -> FAILURE_REASON;
            case 9 -> WRAPS_SIGNING_STATE;
            default -> HistoryProofConstruction.ProofStateOneOfType.UNSET;
        };
    }

        public static @NonNull HistoryProofConstruction.ProofStateOneOfType fromString(final @NonNull String sentinelValue) {
        return switch(sentinelValue) {
            // Both the proto field name and the enum constant name are accepted. Any other text
            // throws IllegalArgumentException.
            case "grace_period_end_time", "GRACE_PERIOD_END_TIME" -> GRACE_PERIOD_END_TIME;
            case "assembly_start_time", "ASSEMBLY_START_TIME" -> ASSEMBLY_START_TIME;
            case "target_proof", "TARGET_PROOF" -> TARGET_PROOF;
            case "failure_reason", "FAILURE_REASON" -> FAILURE_REASON;
            case "wraps_signing_state", "WRAPS_SIGNING_STATE" -> WRAPS_SIGNING_STATE;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + sentinelValue);
        };
    }

        public static @NonNull HistoryProofConstruction.ProofStateOneOfType fromObject(final @Nullable Object boxedValue) {
        // Null maps through ordinal 0, which resolves to UNSET.
        if(boxedValue == null) {
            return fromProtobufOrdinal(0);
        }
        if(boxedValue instanceof HistoryProofConstruction.ProofStateOneOfType pbjEnum) {
            return pbjEnum;
        }
        // Any non-enum value, including an Integer, maps to UNSET. This differs from
        // toProtoOrdinal, which does accept Integers.
        return HistoryProofConstruction.ProofStateOneOfType.UNSET;
    }

        public static @NonNull List<HistoryProofConstruction.ProofStateOneOfType> fromObjects(final @NonNull List<?> objects) {
        return objects.stream().map(HistoryProofConstruction.ProofStateOneOfType::fromObject).toList();
    }

        public static int toProtoOrdinal(final @NonNull Object pbjEnumOrOrdinal) {
        if(pbjEnumOrOrdinal instanceof HistoryProofConstruction.ProofStateOneOfType pbjEnum) {
            return pbjEnum.protoOrdinal();
        }
        // An Integer is returned as is, with no check that it names a known case.
        if(pbjEnumOrOrdinal instanceof Integer integer) {
            return integer;
        }
        throw new IllegalArgumentException("Neither ProofStateOneOfType, nor Integer, but: "
          + pbjEnumOrOrdinal.getClass().getName());
    }

        public static @NonNull List<Integer> toProtoOrdinals(final @NonNull List<?> objects) {
        return objects.stream().map(HistoryProofConstruction.ProofStateOneOfType::toProtoOrdinal).toList();
    }

        public static int compare(final @Nullable Object one, final @Nullable Object other) {
        // Two enum values compare by declaration order. That order matches the proto ordinals
        // here, with UNSET first.
        if(one instanceof HistoryProofConstruction.ProofStateOneOfType oneEnum && other instanceof HistoryProofConstruction.ProofStateOneOfType otherEnum) {
            return oneEnum.compareTo(otherEnum);
        }
        // A null sorts before any non-null value.
        if(one == null && other != null) {
            return -1;
        }
        if(one != null && other == null) {
            return 1;
        }
        final int oneProtoOrdinal;
        if(one instanceof HistoryProofConstruction.ProofStateOneOfType toBeCompared) {
            oneProtoOrdinal = toBeCompared.protoOrdinal();
        } else {
            if(one instanceof Integer toBeCompared) {
                oneProtoOrdinal = toBeCompared;
            } else {
                throw new IllegalArgumentException("o1 is neither ProofStateOneOfType, nor Integer. It's: "
                  + one.getClass().getName());
            }
        }
        final int otherProtoOrdinal;
        if(other instanceof HistoryProofConstruction.ProofStateOneOfType toBeCompared) {
            otherProtoOrdinal = toBeCompared.protoOrdinal();
        } else {
            if(other instanceof Integer toBeCompared) {
                otherProtoOrdinal = toBeCompared;
            } else {
                throw new IllegalArgumentException("o2 is neither ProofStateOneOfType, nor Integer. It's: "
                  + other.getClass().getName());
            }
        }
        // Mixed enum and Integer arguments compare by proto ordinal. For example, TARGET_PROOF
        // against 8 compares 7 with 8 and gives -1.
        return Integer.compare(oneProtoOrdinal, otherProtoOrdinal);
    }

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private long constructionId = 0L;
        @NonNull
        private Bytes sourceRosterHash = Bytes.EMPTY;
        @NonNull
        private Bytes targetRosterHash = Bytes.EMPTY;
        /**
         * Builders start with the proof state unset, the same state DEFAULT carries.
         */
        private OneOf<HistoryProofConstruction.ProofStateOneOfType> proofState = HistoryProofConstructionProtoCodec.PROOF_STATE_UNSET;
        private int wrapsRetryCount = 0;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(final long constructionId, final Bytes sourceRosterHash, final Bytes targetRosterHash, final OneOf<ProofStateOneOfType> proofState, final int wrapsRetryCount) {
            $unknownFields = null;
            this.constructionId = constructionId;
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            // A null proofState is accepted here, but build() then fails with NullPointerException
            // from the object constructor.
            this.proofState = proofState;
            this.wrapsRetryCount = wrapsRetryCount;
        }

        public Builder(final long constructionId, final Bytes sourceRosterHash, final Bytes targetRosterHash, final OneOf<ProofStateOneOfType> proofState, final int wrapsRetryCount, final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.constructionId = constructionId;
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            this.proofState = proofState;
            this.wrapsRetryCount = wrapsRetryCount;
        }

        public HistoryProofConstruction build() {
            // Builds from the five regular fields and the stored unknown-field list.
            return new HistoryProofConstruction(constructionId,sourceRosterHash,targetRosterHash,proofState,wrapsRetryCount,$unknownFields);
        }

        public Builder constructionId(final long val) {
            constructionId = val;
            return this;
        }

        public Builder sourceRosterHash(@NonNull final Bytes val) {
            // Null is stored as Bytes.EMPTY despite the @NonNull annotation, matching the object
            // constructor.
            sourceRosterHash = val != null ? val : Bytes.EMPTY;
            return this;
        }

        public Builder targetRosterHash(@NonNull final Bytes val) {
            targetRosterHash = val != null ? val : Bytes.EMPTY;
            return this;
        }

        /**
         * Resets the proof state to unset.
         */
        public void clearProofState() {
            // Returns nothing, so unlike the other setters this call cannot be chained.
            proofState = HistoryProofConstructionProtoCodec.PROOF_STATE_UNSET;
        }

        public Builder gracePeriodEndTime(@Nullable final Timestamp val) {
            // Each case setter replaces the whole oneof, so setting one case discards any other
            // case set earlier.
            proofState = new OneOf<>(ProofStateOneOfType.GRACE_PERIOD_END_TIME,val);
            return this;
        }

        public Builder gracePeriodEndTime(final Timestamp.Builder builder) {
            proofState = new OneOf<>(ProofStateOneOfType.GRACE_PERIOD_END_TIME,builder.build());
            return this;
        }

        public Builder assemblyStartTime(@Nullable final Timestamp val) {
            proofState = new OneOf<>(ProofStateOneOfType.ASSEMBLY_START_TIME,val);
            return this;
        }

        public Builder assemblyStartTime(final Timestamp.Builder builder) {
            proofState = new OneOf<>(ProofStateOneOfType.ASSEMBLY_START_TIME,builder.build());
            return this;
        }

        public Builder targetProof(@Nullable final HistoryProof val) {
            proofState = new OneOf<>(ProofStateOneOfType.TARGET_PROOF,val);
            return this;
        }

        public Builder targetProof(final HistoryProof.Builder builder) {
            proofState = new OneOf<>(ProofStateOneOfType.TARGET_PROOF,builder.build());
            return this;
        }

        public Builder failureReason(@NonNull final String val) {
            proofState = new OneOf<>(ProofStateOneOfType.FAILURE_REASON,val);
            return this;
        }

        public Builder wrapsSigningState(@Nullable final WrapsSigningState val) {
            proofState = new OneOf<>(ProofStateOneOfType.WRAPS_SIGNING_STATE,val);
            return this;
        }

        public Builder wrapsSigningState(final WrapsSigningState.Builder builder) {
            proofState = new OneOf<>(ProofStateOneOfType.WRAPS_SIGNING_STATE,builder.build());
            return this;
        }

        public Builder wrapsRetryCount(final int val) {
            wrapsRetryCount = val;
            return this;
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

        public OneOf<ProofStateOneOfType> proofState() {
            return proofState;
        }

        public int wrapsRetryCount() {
            return wrapsRetryCount;
        }
    }
}
