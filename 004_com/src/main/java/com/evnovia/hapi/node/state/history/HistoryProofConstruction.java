/*
 * Holds one immutable history proof construction record: a numeric id, a source and a target
 * roster hash, an optional source proof, and a proof state one-of that is either unset or set to a
 * grace period end time, an assembly start time, a target proof or a failure reason. Instances
 * come from the nested Builder, either fresh or seeded by copyBuilder. They are read through plain
 * accessors plus has, OrElse and OrThrow helpers that check the one-of kind before casting. The
 * protobuf size and hash code are computed on first call and cached in the instance, which works
 * because every field is final.
 */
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

public final class HistoryProofConstruction {

    /**
     * Encoded as a long under the CONSTRUCTION_ID schema field and compared first in equals.
     */
    private final long constructionId;

    /**
     * Never null after construction, because the constructor and every Builder path replace a null
     * argument with Bytes.EMPTY.
     */
    @NonNull
    private final Bytes sourceRosterHash;

    /**
     * This is the one field that stays null when absent, and hasSourceProof and its OrElse,
     * OrThrow and if helpers all test for that null.
     */
    @Nullable
    private final HistoryProof sourceProof;

    @NonNull
    private final Bytes targetRosterHash;

    /**
     * Holds both which alternative is set, through kind(), and its value. The constructor rejects
     * null, so the accessors below call kind() without a null check.
     */
    private final OneOf<ProofStateOneOfType> proofState;

    /**
     * Caches hashCode, with -1 meaning not yet computed. If the real hash happens to be -1, it is
     * simply recomputed on each call. Concurrent callers can only race to store the same int.
     */
    private int $hashCode = -1;

    /**
     * Caches protobufSize, using the same -1 not-yet-computed marker as $hashCode.
     */
    private int $protobufEncodedSize = -1;

    public HistoryProofConstruction(
            long constructionId,
            Bytes sourceRosterHash,
            HistoryProof sourceProof,
            Bytes targetRosterHash,
            OneOf<ProofStateOneOfType> proofState) {

        this.constructionId = constructionId;
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.sourceProof = sourceProof;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;

        // Null is refused rather than defaulted because every proof state accessor calls
        // proofState.kind() directly.
        if (proofState == null) {
            throw new NullPointerException("Parameter 'proofState' must be supplied and can not be null");
        }
        this.proofState = proofState;
    }

    public long constructionId() {
        return constructionId;
    }

    public Bytes sourceRosterHash() {
        return sourceRosterHash;
    }

    public HistoryProof sourceProof() {
        return sourceProof;
    }

    public Bytes targetRosterHash() {
        return targetRosterHash;
    }

    public OneOf<ProofStateOneOfType> proofState() {
        return proofState;
    }

    /**
     * Adds the encoded size of each plain field and of the one-of alternative now set, then stores
     * the total so later calls return it at once. The size of a nested source proof is delegated
     * to HistoryProof.PROTOBUF, and a null source proof is passed straight to sizeOfMessage.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;

            _size += ProtoWriterTools.sizeOfLong(HistoryProofConstructionSchema.CONSTRUCTION_ID, constructionId, true);

            _size += ProtoWriterTools.sizeOfBytes(HistoryProofConstructionSchema.SOURCE_ROSTER_HASH, sourceRosterHash, true);

            _size += ProtoWriterTools.sizeOfMessage(HistoryProofConstructionSchema.SOURCE_PROOF, sourceProof, HistoryProof.PROTOBUF);

            _size += ProtoWriterTools.sizeOfBytes(HistoryProofConstructionSchema.TARGET_ROSTER_HASH, targetRosterHash, true);

            // At most one of these four branches matches, since kind() has a single value. An
            // unset or unlisted kind adds nothing to the size.
            if (proofState.kind() == ProofStateOneOfType.GRACE_PERIOD_END_TIME) {
                _size += ProtoWriterTools.sizeOfMessage(
                        HistoryProofConstructionSchema.GRACE_PERIOD_END_TIME,
                        (Timestamp) proofState.as(),
                        Timestamp.PROTOBUF);
            }
            if (proofState.kind() == ProofStateOneOfType.ASSEMBLY_START_TIME) {
                _size += ProtoWriterTools.sizeOfMessage(
                        HistoryProofConstructionSchema.ASSEMBLY_START_TIME,
                        (Timestamp) proofState.as(),
                        Timestamp.PROTOBUF);
            }
            // Only this alternative is a nested HistoryProof, so it is sized with
            // HistoryProof.PROTOBUF instead of Timestamp.PROTOBUF.
            if (proofState.kind() == ProofStateOneOfType.TARGET_PROOF) {
                _size += ProtoWriterTools.sizeOfMessage(
                        HistoryProofConstructionSchema.TARGET_PROOF,
                        (HistoryProof) proofState.as(),
                        HistoryProof.PROTOBUF);
            }
            if (proofState.kind() == ProofStateOneOfType.FAILURE_REASON) {
                _size += ProtoWriterTools.sizeOfString(HistoryProofConstructionSchema.FAILURE_REASON, (String) proofState.as(), true);
            }

            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // A field enters the 31-based running product only when it differs from DEFAULT's, so
        // fields left at their defaults leave result unchanged. For example, an instance whose
        // only non-default field is constructionId 7 gets result = 31 * 1 + Long.hashCode(7) = 38,
        // while DEFAULT itself keeps result 1.
        if ($hashCode == -1) {
            int result = 1;
            if (constructionId != DEFAULT.constructionId) {
                result = 31 * result + Long.hashCode(constructionId);
            }
            if (sourceRosterHash != null && !sourceRosterHash.equals(DEFAULT.sourceRosterHash)) {
                result = 31 * result + sourceRosterHash.hashCode();
            }
            if (sourceProof != null && !sourceProof.equals(DEFAULT.sourceProof)) {
                result = 31 * result + sourceProof.hashCode();
            }
            if (targetRosterHash != null && !targetRosterHash.equals(DEFAULT.targetRosterHash)) {
                result = 31 * result + targetRosterHash.hashCode();
            }
            if (proofState != null && !proofState.equals(DEFAULT.proofState)) {
                result = 31 * result + proofState.hashCode();
            }
            // Mixes the 32-bit product inside a long with alternating shift-add and shift-xor
            // steps, then keeps the low 32 bits as the cached hash.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // Requires the exact same runtime class rather than an instanceof match.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final HistoryProofConstruction thatObj = (HistoryProofConstruction) that;
        if (this.constructionId != thatObj.constructionId) {
            return false;
        }
        if (sourceRosterHash == null && thatObj.sourceRosterHash != null) {
            return false;
        }
        if (sourceRosterHash != null && !sourceRosterHash.equals(thatObj.sourceRosterHash)) {
            return false;
        }
        // sourceProof may be null on either side. Two nulls count as equal, while one null against
        // a present proof does not.
        if (sourceProof == null && thatObj.sourceProof != null) {
            return false;
        }
        if (sourceProof != null && !sourceProof.equals(thatObj.sourceProof)) {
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
        return proofState == null || proofState.equals(thatObj.proofState);
    }

    @Override
    public String toString() {
        return "HistoryProofConstruction[" + "constructionId="
                + constructionId
                + ", "
                + "sourceRosterHash="
                + sourceRosterHash
                + ", "
                + "sourceProof="
                + sourceProof
                + ", "
                + "targetRosterHash="
                + targetRosterHash
                + ", "
                + "proofState="
                + proofState
                + ']';
    }

    public boolean hasSourceProof() {
        return sourceProof != null;
    }

    /**
     * Returns defaultValue only when sourceProof is null; a present proof is always returned.
     */
    public HistoryProof sourceProofOrElse(@NonNull HistoryProof defaultValue) {
        return hasSourceProof() ? sourceProof : defaultValue;
    }

    /**
     * Throws NullPointerException naming the field when no source proof is set.
     */
    @NonNull
    public HistoryProof sourceProofOrThrow() {
        return Objects.requireNonNull(sourceProof, "Field sourceProof is null");
    }

    /**
     * Runs ifPresent only when a source proof exists, and otherwise does nothing.
     */
    public void ifSourceProof(@NonNull Consumer<HistoryProof> ifPresent) {
        if (hasSourceProof()) {
            ifPresent.accept(sourceProof);
        }
    }

    /**
     * Returns the value only under kind GRACE_PERIOD_END_TIME and null otherwise. The Builder
     * accepts a null timestamp under that kind, so null here can also mean that the kind is set
     * but holds no value.
     */
    @Nullable
    public Timestamp gracePeriodEndTime() {
        return proofState.kind() == ProofStateOneOfType.GRACE_PERIOD_END_TIME
                ? (Timestamp) proofState.value()
                : null;
    }

    public boolean hasGracePeriodEndTime() {
        return proofState.kind() == ProofStateOneOfType.GRACE_PERIOD_END_TIME;
    }

    /**
     * Chooses by kind, not by value. With kind GRACE_PERIOD_END_TIME and a null value, this
     * returns null rather than defaultValue.
     */
    public Timestamp gracePeriodEndTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasGracePeriodEndTime() ? gracePeriodEndTime() : defaultValue;
    }

    @NonNull
    public Timestamp gracePeriodEndTimeOrThrow() {
        // Throws NullPointerException both when another alternative is set and when this
        // alternative holds null.
        return Objects.requireNonNull(gracePeriodEndTime(), "Field gracePeriodEndTime is null");
    }

    @Nullable
    public Timestamp assemblyStartTime() {
        // Follows the same kind-then-cast pattern as gracePeriodEndTime, so null can mean either
        // another kind or this kind set to null.
        return proofState.kind() == ProofStateOneOfType.ASSEMBLY_START_TIME ? (Timestamp) proofState.value() : null;
    }

    public boolean hasAssemblyStartTime() {
        return proofState.kind() == ProofStateOneOfType.ASSEMBLY_START_TIME;
    }

    public Timestamp assemblyStartTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasAssemblyStartTime() ? assemblyStartTime() : defaultValue;
    }

    @NonNull
    public Timestamp assemblyStartTimeOrThrow() {
        return Objects.requireNonNull(assemblyStartTime(), "Field assemblyStartTime is null");
    }

    @Nullable
    public HistoryProof targetProof() {
        // Casts to HistoryProof only under kind TARGET_PROOF. The OrElse and OrThrow helpers that
        // follow repeat the kind-based choice described for the grace period accessors.
        return proofState.kind() == ProofStateOneOfType.TARGET_PROOF ? (HistoryProof) proofState.value() : null;
    }

    public boolean hasTargetProof() {
        return proofState.kind() == ProofStateOneOfType.TARGET_PROOF;
    }

    public HistoryProof targetProofOrElse(@NonNull HistoryProof defaultValue) {
        return hasTargetProof() ? targetProof() : defaultValue;
    }

    @NonNull
    public HistoryProof targetProofOrThrow() {
        return Objects.requireNonNull(targetProof(), "Field targetProof is null");
    }

    @Nullable
    public String failureReason() {
        // Returns the string only under kind FAILURE_REASON, and any other kind gives null.
        return proofState.kind() == ProofStateOneOfType.FAILURE_REASON ? (String) proofState.value() : null;
    }

    public boolean hasFailureReason() {
        return proofState.kind() == ProofStateOneOfType.FAILURE_REASON;
    }

    public String failureReasonOrElse(@NonNull String defaultValue) {
        return hasFailureReason() ? failureReason() : defaultValue;
    }

    @NonNull
    public String failureReasonOrThrow() {
        return Objects.requireNonNull(failureReason(), "Field failureReason is null");
    }

    public Builder copyBuilder() {
        // Seeds a Builder with this instance's values so a caller can change some fields and build
        // a new instance, while this one stays as it is.
        return new Builder(constructionId, sourceRosterHash, sourceProof, targetRosterHash, proofState);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Shared protobuf and JSON codecs for this type, created once when the class is initialized.
     */
    public static final Codec<HistoryProofConstruction> PROTOBUF = new HistoryProofConstructionProtoCodec();

    public static final JsonCodec<HistoryProofConstruction> JSON = new HistoryProofConstructionJsonCodec();

    /**
     * Built from an untouched Builder: id 0, empty roster hashes, no source proof and the codec's
     * unset proof state. hashCode compares fields against it, so it has to be initialized before
     * any hashCode call runs.
     */
    public static final HistoryProofConstruction DEFAULT = newBuilder().build();

    /**
     * Mutable helper for assembling an instance, whose setters return this for chaining.
     */
    public static final class Builder {

        private long constructionId = 0L;

        @NonNull
        private Bytes sourceRosterHash = Bytes.EMPTY;

        @Nullable
        private HistoryProof sourceProof = null;

        @NonNull
        private Bytes targetRosterHash = Bytes.EMPTY;

        /**
         * Starts as the codec's unset constant, and each proof state setter below replaces it
         * entirely.
         */
        private OneOf<ProofStateOneOfType> proofState = HistoryProofConstructionProtoCodec.PROOF_STATE_UNSET;

        public Builder() {}

        /**
         * Applies the same Bytes.EMPTY substitution as the record constructor but does not check
         * proofState. A null passed here surfaces only when build() throws NullPointerException.
         */
        public Builder(
                long constructionId,
                Bytes sourceRosterHash,
                HistoryProof sourceProof,
                Bytes targetRosterHash,
                OneOf<ProofStateOneOfType> proofState) {
            this.constructionId = constructionId;
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.sourceProof = sourceProof;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            this.proofState = proofState;
        }

        public HistoryProofConstruction build() {
            return new HistoryProofConstruction(constructionId, sourceRosterHash, sourceProof, targetRosterHash, proofState);
        }

        public Builder constructionId(long constructionId) {
            this.constructionId = constructionId;
            return this;
        }

        public Builder sourceRosterHash(@NonNull Bytes sourceRosterHash) {
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            return this;
        }

        public Builder sourceProof(@Nullable HistoryProof sourceProof) {
            this.sourceProof = sourceProof;
            return this;
        }

        /**
         * Calls build() on the given builder immediately and stores the result.
         */
        public Builder sourceProof(HistoryProof.Builder builder) {
            sourceProof = builder.build();
            return this;
        }

        public Builder targetRosterHash(@NonNull Bytes targetRosterHash) {
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Every proof state setter overwrites the single one-of, so the last call wins. For
         * example, assemblyStartTime(t) followed by failureReason("x") leaves only the failure
         * reason set.
         */
        public Builder gracePeriodEndTime(@Nullable Timestamp gracePeriodEndTime) {
            proofState = new OneOf<>(ProofStateOneOfType.GRACE_PERIOD_END_TIME, gracePeriodEndTime);
            return this;
        }

        public Builder gracePeriodEndTime(Timestamp.Builder builder) {
            proofState = new OneOf<>(ProofStateOneOfType.GRACE_PERIOD_END_TIME, builder.build());
            return this;
        }

        public Builder assemblyStartTime(@Nullable Timestamp assemblyStartTime) {
            proofState = new OneOf<>(ProofStateOneOfType.ASSEMBLY_START_TIME, assemblyStartTime);
            return this;
        }

        public Builder assemblyStartTime(Timestamp.Builder builder) {
            proofState = new OneOf<>(ProofStateOneOfType.ASSEMBLY_START_TIME, builder.build());
            return this;
        }

        public Builder targetProof(@Nullable HistoryProof targetProof) {
            proofState = new OneOf<>(ProofStateOneOfType.TARGET_PROOF, targetProof);
            return this;
        }

        public Builder targetProof(HistoryProof.Builder builder) {
            proofState = new OneOf<>(ProofStateOneOfType.TARGET_PROOF, builder.build());
            return this;
        }

        /**
         * Stores the string as given, and no null check is made here.
         */
        public Builder failureReason(@NonNull String failureReason) {
            proofState = new OneOf<>(ProofStateOneOfType.FAILURE_REASON, failureReason);
            return this;
        }
    }

    /**
     * Tags the proof state alternatives with their protobuf field numbers 5 to 8 and their proto
     * names. UNSET carries -1 and marks no alternative.
     */
    public enum ProofStateOneOfType implements EnumWithProtoMetadata {
        UNSET(-1, "UNSET"),
        GRACE_PERIOD_END_TIME(5, "grace_period_end_time"),
        ASSEMBLY_START_TIME(6, "assembly_start_time"),
        TARGET_PROOF(7, "target_proof"),
        FAILURE_REASON(8, "failure_reason");

        private final int protoOrdinal;
        private final String protoName;

        ProofStateOneOfType(final int ordinal, String propertyName) {
            this.protoOrdinal = ordinal;
            this.protoName = propertyName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Maps field numbers 5 to 8 back to constants. Any other number, including UNSET's -1,
         * throws IllegalArgumentException.
         */
        public static ProofStateOneOfType fromProtobufOrdinal(int ordinal) {
            final ProofStateOneOfType value;
            switch (ordinal) {
                case 5 -> value = GRACE_PERIOD_END_TIME;
                case 6 -> value = ASSEMBLY_START_TIME;
                case 7 -> value = TARGET_PROOF;
                case 8 -> value = FAILURE_REASON;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            }
            return value;
        }

        /**
         * Accepts either the snake_case proto name or the constant name of the four alternatives.
         * Any other string, including "UNSET", throws IllegalArgumentException, and a null name
         * throws NullPointerException from the string switch.
         */
        public static ProofStateOneOfType fromString(String name) {
            final ProofStateOneOfType value;
            switch (name) {
                case "grace_period_end_time", "GRACE_PERIOD_END_TIME" -> value = GRACE_PERIOD_END_TIME;
                case "assembly_start_time", "ASSEMBLY_START_TIME" -> value = ASSEMBLY_START_TIME;
                case "target_proof", "TARGET_PROOF" -> value = TARGET_PROOF;
                case "failure_reason", "FAILURE_REASON" -> value = FAILURE_REASON;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            }
            return value;
        }
    }
}
