/*
 * Holds an immutable metadata record made of three optional nested messages, two byte-string keys
 * and any unrecognised protobuf fields kept from decoding. Instances come from the constructors or
 * from Builder, whose build passes its state to the six-argument constructor. copyBuilder goes the
 * other way, so a changed copy can be made from an existing instance. Static PROTOBUF and JSON
 * codecs handle serialisation, and protobufSize reports the encoded length. The encoded size and
 * the hash code are computed on first use and cached in mutable fields, with -1 meaning not yet
 * computed, and equals uses both cached hashes to reject a mismatch early.
 */
package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.TssMetadataJsonCodec;
import com.evnovia.node.internal.network.codec.TssMetadataProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A metadata item with details related to hinTS and history proofs state for the network.
 */
public final class TssMetadata {
    /**
     * Shared protobuf codec instance for this type; protobufSize does its own sizing through the
     * codecs of the nested message types rather than through this one.
     */
    public static final Codec<TssMetadata> PROTOBUF = new TssMetadataProtoCodec();

    /**
     * Shared JSON codec instance for reading and writing this type as JSON.
     */
    public static final JsonCodec<TssMetadata> JSON = new TssMetadataJsonCodec();

    /**
     * Instance with every message field null, both byte fields Bytes.EMPTY and no unknown fields,
     * the same state an untouched Builder produces. hashCode compares each field against this
     * instance and leaves out any field that matches it.
     */
    public static final TssMetadata DEFAULT = newBuilder().build();

    /**
     * The current state of the hinTS CRS construction for those services that require it.
     */
    @Nullable
    private final com.evnovia.hapi.node.state.hints.CRSState crsState;

    /**
     * The active {@link com.evnovia.hapi.node.state.hints.HintsConstruction} for
     * those services that require it.
     */
    @Nullable
    private final com.evnovia.hapi.node.state.hints.HintsConstruction activeHintsConstruction;

    /**
     * The active {@link com.evnovia.hapi.node.state.history.HistoryProofConstruction} for
     * those services that require it.
     */
    @Nullable
    private final com.evnovia.hapi.node.state.history.HistoryProofConstruction activeProofConstruction;

    /**
     * The active proof verification key for the network used by those services that
     * require it.
     */
    @NonNull
    private final com.evnovia.pbj.runtime.io.buffer.Bytes historyProofVerificationKey;

    /**
     * The active Wraps proving key hash for the network used by those services that require it.
     */
    @NonNull
    private final com.evnovia.pbj.runtime.io.buffer.Bytes wrapsProvingKeyHash;

    /**
     * Cache of the hashcode for this instance.
     */
    private int cachedHashCode = -1;

    /**
     * Encoded length in bytes, computed lazily; -1 means not yet computed. It is neither volatile
     * nor guarded by a lock, so concurrent first calls may each compute and store the same value.
     */
    private int protobufEncodedSize = -1;

    /**
     * Unrecognised fields kept from decoding, in their given order, or null when there are none.
     * When non-null it is a read-only view of the caller's list, not a copy of it.
     */
    private final List<com.evnovia.pbj.runtime.UnknownField> unknownFields;

    /**
     * Constructor of {@code TssMetadata}.
     */
    public TssMetadata(
            @Nullable com.evnovia.hapi.node.state.hints.CRSState crsState,
            @Nullable com.evnovia.hapi.node.state.hints.HintsConstruction activeHintsConstruction,
            @Nullable com.evnovia.hapi.node.state.history.HistoryProofConstruction activeProofConstruction,
            @NonNull com.evnovia.pbj.runtime.io.buffer.Bytes historyProofVerificationKey,
            @NonNull com.evnovia.pbj.runtime.io.buffer.Bytes wrapsProvingKeyHash) {
        // The five-argument form never carries unknown fields, so the list stays null and
        // getUnknownFields reports an empty list.
        this.unknownFields = null;
        this.crsState = crsState;
        this.activeHintsConstruction = activeHintsConstruction;
        this.activeProofConstruction = activeProofConstruction;
        // A null key is replaced by Bytes.EMPTY, so the byte fields are never null after
        // construction even though the parameter is annotated @NonNull. As a result, a null key
        // and an empty key produce equal instances.
        this.historyProofVerificationKey = historyProofVerificationKey != null ? historyProofVerificationKey : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        this.wrapsProvingKeyHash = wrapsProvingKeyHash != null ? wrapsProvingKeyHash : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
    }

    /**
     * Constructor of {@code TssMetadata}.
     */
    public TssMetadata(
            @Nullable com.evnovia.hapi.node.state.hints.CRSState crsState,
            @Nullable com.evnovia.hapi.node.state.hints.HintsConstruction activeHintsConstruction,
            @Nullable com.evnovia.hapi.node.state.history.HistoryProofConstruction activeProofConstruction,
            @NonNull com.evnovia.pbj.runtime.io.buffer.Bytes historyProofVerificationKey,
            @NonNull com.evnovia.pbj.runtime.io.buffer.Bytes wrapsProvingKeyHash,
            List<com.evnovia.pbj.runtime.UnknownField> unknownFields) {
        // The list is wrapped as an unmodifiable view, so it cannot be changed through this
        // object, but the elements are not copied.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.crsState = crsState;
        this.activeHintsConstruction = activeHintsConstruction;
        this.activeProofConstruction = activeProofConstruction;
        this.historyProofVerificationKey = historyProofVerificationKey != null ? historyProofVerificationKey : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        this.wrapsProvingKeyHash = wrapsProvingKeyHash != null ? wrapsProvingKeyHash : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
    }

    /**
     * The current state of the hinTS CRS construction for those services that require it.
     */
    @Nullable
    public com.evnovia.hapi.node.state.hints.CRSState crsState() {
        return crsState;
    }

    /**
     * The active {@link com.evnovia.hapi.node.state.hints.HintsConstruction} for
     * those services that require it.
     */
    @Nullable
    public com.evnovia.hapi.node.state.hints.HintsConstruction activeHintsConstruction() {
        return activeHintsConstruction;
    }

    /**
     * The active {@link com.evnovia.hapi.node.state.history.HistoryProofConstruction} for
     * those services that require it.
     */
    @Nullable
    public com.evnovia.hapi.node.state.history.HistoryProofConstruction activeProofConstruction() {
        return activeProofConstruction;
    }

    /**
     * The active proof verification key for the network used by those services that
     * require it.
     */
    @NonNull
    public com.evnovia.pbj.runtime.io.buffer.Bytes historyProofVerificationKey() {
        return historyProofVerificationKey;
    }

    /**
     * The active Wraps proving key hash for the network used by those services that require it.
     */
    @NonNull
    public com.evnovia.pbj.runtime.io.buffer.Bytes wrapsProvingKeyHash() {
        return wrapsProvingKeyHash;
    }

    /**
     * Returns the stored list or, when none was given, the raw Collections.EMPTY_LIST, so callers
     * need no null check; the result cannot be modified in either case.
     */
    @NonNull
    public List<com.evnovia.pbj.runtime.UnknownField> getUnknownFields() {
        return unknownFields == null ? Collections.EMPTY_LIST : unknownFields;
    }

    /**
     * Sums the encoded size of each known field, keyed by its schema field definition, then adds
     * the tag and payload of each unknown field. The total is cached so later calls return it
     * directly.
     */
    public int protobufSize() {
        // The fields are final, so the first computed size stays valid for the life of the object.
        if (protobufEncodedSize == -1) {
            int size = 0;
            size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(com.evnovia.node.internal.network.schema.TssMetadataSchema.CRS_STATE, crsState, com.evnovia.hapi.node.state.hints.CRSState.PROTOBUF);
            size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(com.evnovia.node.internal.network.schema.TssMetadataSchema.ACTIVE_HINTS_CONSTRUCTION, activeHintsConstruction, com.evnovia.hapi.node.state.hints.HintsConstruction.PROTOBUF);
            size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(com.evnovia.node.internal.network.schema.TssMetadataSchema.ACTIVE_PROOF_CONSTRUCTION, activeProofConstruction, com.evnovia.hapi.node.state.history.HistoryProofConstruction.PROTOBUF);
            size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes(com.evnovia.node.internal.network.schema.TssMetadataSchema.HISTORY_PROOF_VERIFICATION_KEY, historyProofVerificationKey, true);
            size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes(com.evnovia.node.internal.network.schema.TssMetadataSchema.WRAPS_PROVING_KEY_HASH, wrapsProvingKeyHash, true);
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    com.evnovia.pbj.runtime.UnknownField uf = unknownFields.get(i);
                    // The tag is the field number shifted left three bits, with the wire type
                    // ordinal in the low bits, encoded as a varint. For example, field 7 with
                    // ordinal 2 gives 7 << 3 | 2 = 58, which fits in one varint byte.
                    size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Adds the stored raw bytes of the unknown field. toIntExact throws
                    // ArithmeticException instead of wrapping if the length exceeds the int range.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            // The total is stored only after the full sum, so a failure part-way through, such as
            // the overflow above, leaves the cache at -1.
            protobufEncodedSize = size;
        }
        return protobufEncodedSize;
    }

    /**
     * Override hashCode.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Fields equal to the DEFAULT value are left out, so unset fields add nothing to the hash.
        // Equal instances still hash alike because they hold the same fields. If the final mixed
        // value happens to be -1, it is recomputed on every call and gives the same value each
        // time.
        if (cachedHashCode == -1) {
            int result = 1;
            // DEFAULT.crsState is null, so this test admits any non-null value whose equals
            // returns false for null.
            if (crsState != null && !crsState.equals(DEFAULT.crsState)) {
                result = 31 * result + crsState.hashCode();
            }
            if (activeHintsConstruction != null && !activeHintsConstruction.equals(DEFAULT.activeHintsConstruction)) {
                result = 31 * result + activeHintsConstruction.hashCode();
            }
            if (activeProofConstruction != null && !activeProofConstruction.equals(DEFAULT.activeProofConstruction)) {
                result = 31 * result + activeProofConstruction.hashCode();
            }
            // Each included field multiplies the running result by 31 before adding its own hash.
            // For example, with only this key non-empty and its hash h, the result is 31 * 1 + h =
            // 31 + h before mixing.
            if (historyProofVerificationKey != null && !historyProofVerificationKey.equals(DEFAULT.historyProofVerificationKey)) {
                result = 31 * result + historyProofVerificationKey.hashCode();
            }
            if (wrapsProvingKeyHash != null && !wrapsProvingKeyHash.equals(DEFAULT.wrapsProvingKeyHash)) {
                result = 31 * result + wrapsProvingKeyHash.hashCode();
            }
            // Unknown fields are folded in order, so the same fields in a different order give a
            // different hash, in line with the ordered list comparison in equals.
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // mix the bits of the combined result
            long hashCode = (long) result;
            // The shift-add and shift-xor steps spread the bits of the 31-based sum across the
            // 64-bit value, so small differences between field hashes change many bits of the
            // result. The cast before them sign-extends a negative result.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            // Truncation keeps only the low 32 bits of the mixed value.
            cachedHashCode = (int) hashCode;
        }
        return cachedHashCode;
    }

    /**
     * Override equals.
     *
     * @param that the object to compare
     * @return whether the given object is equal to this object
     */
    @Override
    public boolean equals(Object that) {
        // This is an exact class comparison. Because the class is final, it accepts the same
        // objects as an instanceof check, except null, which is rejected first.
        if (that == null || this.getClass() != that.getClass()) return false;

        TssMetadata thatObj = (TssMetadata) that;
        // When both hashes are already cached and differ, the objects cannot be equal, so the
        // field comparisons are skipped. If either hash is still -1, the full comparison runs.
        if (this.cachedHashCode != -1 && thatObj.cachedHashCode != -1 && this.cachedHashCode != thatObj.cachedHashCode)return false;

        // Compares fields in declaration order and returns false at the first mismatch; a null
        // message field equals only null. Null and empty unknown-field lists count as equal.
        // Otherwise the two lists must have the same size and match element by element in order.
        return
            ((this.crsState == null && thatObj.crsState != null))? false : 
                ((this.crsState != null && !this.crsState.equals(thatObj.crsState)))? false :
        
            ((this.activeHintsConstruction == null && thatObj.activeHintsConstruction != null))? false : 
                ((this.activeHintsConstruction != null && !this.activeHintsConstruction.equals(thatObj.activeHintsConstruction)))? false :
        
            ((this.activeProofConstruction == null && thatObj.activeProofConstruction != null))? false : 
                ((this.activeProofConstruction != null && !this.activeProofConstruction.equals(thatObj.activeProofConstruction)))? false :
        
            ((this.historyProofVerificationKey == null && thatObj.historyProofVerificationKey != null))? false : 
                ((this.historyProofVerificationKey != null && !this.historyProofVerificationKey.equals(thatObj.historyProofVerificationKey)))? false :
        
            ((this.wrapsProvingKeyHash == null && thatObj.wrapsProvingKeyHash != null))? false : 
                ((this.wrapsProvingKeyHash != null && !this.wrapsProvingKeyHash.equals(thatObj.wrapsProvingKeyHash)))? false :
        
            ((this.unknownFields != null && !this.unknownFields.isEmpty()))? (
                (thatObj.unknownFields == null || this.unknownFields.size() != thatObj.unknownFields.size())? false :
                (!this.unknownFields.equals(thatObj.unknownFields))? false :
                true
            ) : (
                (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty())? false :
                true
            );
    }

    /**
     * Override toString.
     *
     * @return the {@link String} representation of this object
     */
    @Override
    public String toString() {
        // Each unknown field is written through its own printToString into one builder, separated
        // by commas. The text is appended only when present, so an instance without unknown fields
        // prints just the five named fields.
        String unknownFieldsString = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        return "TssMetadata["

            + "crsState=" + crsState
             + ", " + "activeHintsConstruction=" + activeHintsConstruction
             + ", " + "activeProofConstruction=" + activeProofConstruction
             + ", " + "historyProofVerificationKey=" + historyProofVerificationKey
             + ", " + "wrapsProvingKeyHash=" + wrapsProvingKeyHash
        + (unknownFieldsString == null ? "" : ", " + unknownFieldsString) + "]";
    }

    /**
     * The current state of the hinTS CRS construction for those services that require it.
     */
    public boolean hasCrsState() {
        // Presence means non-null: an unset message field is stored as null, not as a default
        // message.
        return crsState != null;
    }

     /**
     * The current state of the hinTS CRS construction for those services that require it.
     */
    public com.evnovia.hapi.node.state.hints.CRSState crsStateOrElse(@NonNull com.evnovia.hapi.node.state.hints.CRSState defaultValue) {
        // Returns defaultValue only when the field is null. Otherwise the stored value is returned
        // unchanged, even if it equals a default message.
        return hasCrsState() ? crsState : defaultValue;
    }

    /**
     * The current state of the hinTS CRS construction for those services that require it.
     */
    @NonNull
    public com.evnovia.hapi.node.state.hints.CRSState crsStateOrThrow() {
        // Throws NullPointerException with this message when the field is absent, for callers that
        // treat the field as required.
        return Objects.requireNonNull(crsState, "Field crsState is null");
    }

    /**
     * The current state of the hinTS CRS construction for those services that require it.
     */
    public void ifCrsState(@NonNull Consumer<com.evnovia.hapi.node.state.hints.CRSState> ifPresent) {
        if (hasCrsState()) {
            // The consumer runs at most once, and only with a non-null value.
            ifPresent.accept(crsState);
        }
    }

    /**
     * The active {@link com.evnovia.hapi.node.state.hints.HintsConstruction} for
     * those services that require it.
     */
    public boolean hasActiveHintsConstruction() {
        return activeHintsConstruction != null;
    }

     /**
     * The active {@link com.evnovia.hapi.node.state.hints.HintsConstruction} for
     * those services that require it.
     */
    public com.evnovia.hapi.node.state.hints.HintsConstruction activeHintsConstructionOrElse(@NonNull com.evnovia.hapi.node.state.hints.HintsConstruction defaultValue) {
        // Same rule as crsStateOrElse: the fallback is used only when the field is null.
        return hasActiveHintsConstruction() ? activeHintsConstruction : defaultValue;
    }

    /**
     * The active {@link com.evnovia.hapi.node.state.hints.HintsConstruction} for
     * those services that require it.
     */
    @NonNull
    public com.evnovia.hapi.node.state.hints.HintsConstruction activeHintsConstructionOrThrow() {
        // The NullPointerException message names the missing field.
        return Objects.requireNonNull(activeHintsConstruction, "Field activeHintsConstruction is null");
    }

    /**
     * The active {@link com.evnovia.hapi.node.state.hints.HintsConstruction} for
     * those services that require it.
     */
    public void ifActiveHintsConstruction(@NonNull Consumer<com.evnovia.hapi.node.state.hints.HintsConstruction> ifPresent) {
        if (hasActiveHintsConstruction()) {
            // The consumer is skipped entirely when the field is null.
            ifPresent.accept(activeHintsConstruction);
        }
    }

    /**
     * The active {@link com.evnovia.hapi.node.state.history.HistoryProofConstruction} for
     * those services that require it.
     */
    public boolean hasActiveProofConstruction() {
        return activeProofConstruction != null;
    }

     /**
     * The active {@link com.evnovia.hapi.node.state.history.HistoryProofConstruction} for
     * those services that require it.
     */
    public com.evnovia.hapi.node.state.history.HistoryProofConstruction activeProofConstructionOrElse(@NonNull com.evnovia.hapi.node.state.history.HistoryProofConstruction defaultValue) {
        // The fallback is returned only for null; a stored value is never replaced.
        return hasActiveProofConstruction() ? activeProofConstruction : defaultValue;
    }

    /**
     * The active {@link com.evnovia.hapi.node.state.history.HistoryProofConstruction} for
     * those services that require it.
     */
    @NonNull
    public com.evnovia.hapi.node.state.history.HistoryProofConstruction activeProofConstructionOrThrow() {
        // Throws NullPointerException naming the field when it is absent.
        return Objects.requireNonNull(activeProofConstruction, "Field activeProofConstruction is null");
    }

    /**
     * The active {@link com.evnovia.hapi.node.state.history.HistoryProofConstruction} for
     * those services that require it.
     */
    public void ifActiveProofConstruction(@NonNull Consumer<com.evnovia.hapi.node.state.history.HistoryProofConstruction> ifPresent) {
        if (hasActiveProofConstruction()) {
            // The consumer runs only when a construction is present.
            ifPresent.accept(activeProofConstruction);
        }
    }

    /**
     * Passes the current values, including the unknown-fields list, to the six-argument Builder
     * constructor, so building without changes gives an instance equal to this one. The cached
     * size and hash are not carried over; the new instance computes its own.
     */
    public Builder copyBuilder() {
        return new Builder(
            crsState,
            activeHintsConstruction,
            activeProofConstruction,
            historyProofVerificationKey,
            wrapsProvingKeyHash,
            unknownFields);
    }

    /**
     * Starts from the same state as DEFAULT: null messages, empty keys and no unknown fields.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable counterpart used to assemble instances; every setter returns this builder so calls
     * can be chained. Unknown fields can be supplied only through the six-argument constructor,
     * because that field is final and has no setter.
     */
    @SuppressWarnings("DuplicatedCode")
    public static final class Builder {

        /**
         * A null value leaves the field unset on the built instance.
         */
        @Nullable
        private com.evnovia.hapi.node.state.hints.CRSState crsState = null;

        @Nullable
        private com.evnovia.hapi.node.state.hints.HintsConstruction activeHintsConstruction = null;

        @Nullable
        private com.evnovia.hapi.node.state.history.HistoryProofConstruction activeProofConstruction = null;

        /**
         * Starts as Bytes.EMPTY rather than null, matching the normalisation in the setters and in
         * the TssMetadata constructors.
         */
        @NonNull
        private com.evnovia.pbj.runtime.io.buffer.Bytes historyProofVerificationKey = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;

        @NonNull
        private com.evnovia.pbj.runtime.io.buffer.Bytes wrapsProvingKeyHash = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;

        /**
         * Fixed when the builder is created; build passes it unchanged to each new instance.
         */
        private final List<com.evnovia.pbj.runtime.UnknownField> unknownFields;

        public Builder() {
            this.unknownFields = null;
        }

        public Builder(
                com.evnovia.hapi.node.state.hints.CRSState crsState,
                com.evnovia.hapi.node.state.hints.HintsConstruction activeHintsConstruction,
                com.evnovia.hapi.node.state.history.HistoryProofConstruction activeProofConstruction,
                com.evnovia.pbj.runtime.io.buffer.Bytes historyProofVerificationKey,
                com.evnovia.pbj.runtime.io.buffer.Bytes wrapsProvingKeyHash) {
            // Without an unknown-fields argument, instances built from this builder carry none.
            this.unknownFields = null;
            this.crsState = crsState;
            this.activeHintsConstruction = activeHintsConstruction;
            this.activeProofConstruction = activeProofConstruction;
            // Null keys become Bytes.EMPTY here too, so the builder's getters never return null
            // for the byte fields.
            this.historyProofVerificationKey = historyProofVerificationKey != null ? historyProofVerificationKey : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            this.wrapsProvingKeyHash = wrapsProvingKeyHash != null ? wrapsProvingKeyHash : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        }

        public Builder(
                com.evnovia.hapi.node.state.hints.CRSState crsState,
                com.evnovia.hapi.node.state.hints.HintsConstruction activeHintsConstruction,
                com.evnovia.hapi.node.state.history.HistoryProofConstruction activeProofConstruction,
                com.evnovia.pbj.runtime.io.buffer.Bytes historyProofVerificationKey,
                com.evnovia.pbj.runtime.io.buffer.Bytes wrapsProvingKeyHash,
                List<com.evnovia.pbj.runtime.UnknownField> unknownFields) {
            // The list is wrapped as a read-only view; its elements are still those of the
            // caller's list.
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.crsState = crsState;
            this.activeHintsConstruction = activeHintsConstruction;
            this.activeProofConstruction = activeProofConstruction;
            this.historyProofVerificationKey = historyProofVerificationKey != null ? historyProofVerificationKey : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            this.wrapsProvingKeyHash = wrapsProvingKeyHash != null ? wrapsProvingKeyHash : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        }

        /**
         * The six-argument constructor again maps any null key to Bytes.EMPTY.
         */
        public TssMetadata build() {
            // Each call creates a new instance from the current state. One builder can therefore
            // produce several instances, and later setter calls do not affect instances already
            // built.
            return new TssMetadata(
                    crsState,
                    activeHintsConstruction,
                    activeProofConstruction,
                    historyProofVerificationKey,
                    wrapsProvingKeyHash,
                    unknownFields);
        }

        /**
         * @param crsState optional field
         */
        public Builder crsState(@Nullable com.evnovia.hapi.node.state.hints.CRSState crsState) {
            // Passing null clears the field, so hasCrsState is false on the built instance.
            this.crsState = crsState;
            return this;
        }

        /**
         * @param activeHintsConstruction optional field
         */
        public Builder activeHintsConstruction(@Nullable com.evnovia.hapi.node.state.hints.HintsConstruction activeHintsConstruction) {
            // Passing null clears the field, so hasActiveHintsConstruction is false on the built
            // instance.
            this.activeHintsConstruction = activeHintsConstruction;
            return this;
        }

        /**
         * @param activeProofConstruction optional field
         */
        public Builder activeProofConstruction(@Nullable com.evnovia.hapi.node.state.history.HistoryProofConstruction activeProofConstruction) {
            // Passing null clears the field, so hasActiveProofConstruction is false on the built
            // instance.
            this.activeProofConstruction = activeProofConstruction;
            return this;
        }

        /**
         * @param historyProofVerificationKey optional field
         */
        public Builder historyProofVerificationKey(@NonNull com.evnovia.pbj.runtime.io.buffer.Bytes historyProofVerificationKey) {
            // Unlike the message setters, null does not leave the field null; it resets the key to
            // Bytes.EMPTY.
            this.historyProofVerificationKey = historyProofVerificationKey != null ? historyProofVerificationKey : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            return this;
        }

        /**
         * @param wrapsProvingKeyHash optional field
         */
        public Builder wrapsProvingKeyHash(@NonNull com.evnovia.pbj.runtime.io.buffer.Bytes wrapsProvingKeyHash) {
            // Null resets the hash to Bytes.EMPTY, which equals an unset value.
            this.wrapsProvingKeyHash = wrapsProvingKeyHash != null ? wrapsProvingKeyHash : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            return this;
        }

        /**
         * Returns the pending value, which may be null if it was never set or was cleared.
         */
        public com.evnovia.hapi.node.state.hints.CRSState crsState() {
            return crsState;
        }

        public com.evnovia.hapi.node.state.hints.HintsConstruction activeHintsConstruction() {
            return activeHintsConstruction;
        }

        public com.evnovia.hapi.node.state.history.HistoryProofConstruction activeProofConstruction() {
            return activeProofConstruction;
        }

        /**
         * Never null, because of the normalisation in the constructors and the setter.
         */
        public com.evnovia.pbj.runtime.io.buffer.Bytes historyProofVerificationKey() {
            return historyProofVerificationKey;
        }

        public com.evnovia.pbj.runtime.io.buffer.Bytes wrapsProvingKeyHash() {
            return wrapsProvingKeyHash;
        }

        /**
         * @param builder The builder for optional field
         */
        public Builder crsState(com.evnovia.hapi.node.state.hints.CRSState.Builder builder) {
            // The nested builder is built immediately, so later changes to it are not seen here. A
            // null builder throws NullPointerException when build is called on it.
            this.crsState = builder.build();
            return this;
        }

        /**
         * @param builder The builder for optional field
         */
        public Builder activeHintsConstruction(com.evnovia.hapi.node.state.hints.HintsConstruction.Builder builder) {
            // Built at call time, as with crsState; a later change to the nested builder needs
            // another call to take effect.
            this.activeHintsConstruction = builder.build();
            return this;
        }

        /**
         * @param builder The builder for optional field
         */
        public Builder activeProofConstruction(com.evnovia.hapi.node.state.history.HistoryProofConstruction.Builder builder) {
            // Built at call time, so the stored construction is fixed until this setter or the
            // plain setter is called again.
            this.activeProofConstruction = builder.build();
            return this;
        }

    } // end builder
}
