package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.state.history.codec.HistoryProofJsonCodec;
import com.evnovia.hapi.node.state.history.codec.HistoryProofProtoCodec;
import com.evnovia.hapi.node.state.history.schema.HistoryProofSchema;
import com.evnovia.pbj.runtime.Codec;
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

public final class HistoryProof {
    /**
     * Protobuf codec for conversion between object and bytes
     */
    public static final Codec<HistoryProof> PROTOBUF = new HistoryProofProtoCodec();

    /**
     * A json codec for parsing and writing
     */
    public static final JsonCodec<HistoryProof> JSON = new HistoryProofJsonCodec();

    /**
     * Protobuf default instance
     */
    public static final HistoryProof DEFAULT = newBuilder().build();

    /**
     * Never null after construction. Both constructors and every builder setter turn null into an
     * empty list.
     */
    @NonNull
    private final List<ProofKey> targetProofKeys;

    @Nullable
    private final History targetHistory;

    @Nullable
    private final ChainOfTrustProof chainOfTrustProof;

    @NonNull
    private final Bytes uncompressedWrapsProof;

    /**
     * -1 means "not yet computed". The lazy hashCode() and protobufSize() methods fill these
     * caches in.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Null means no unknown fields were kept. The first constructor always leaves it null.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor used by builder methods
     */
    public HistoryProof(
            List<ProofKey> targetProofKeys,
            History targetHistory,
            ChainOfTrustProof chainOfTrustProof,
            Bytes uncompressedWrapsProof) {
        this.$unknownFields = null;
        // The list is stored as passed, not copied. Null becomes an empty list, so
        // targetProofKeys() never returns null.
        this.targetProofKeys = targetProofKeys == null ? Collections.emptyList() : targetProofKeys;
        this.targetHistory = targetHistory;
        this.chainOfTrustProof = chainOfTrustProof;
        // Null becomes Bytes.EMPTY, so uncompressedWrapsProof() never returns null.
        this.uncompressedWrapsProof = uncompressedWrapsProof != null ? uncompressedWrapsProof : Bytes.EMPTY;
    }

    /**
     * Constructor that also keeps the given unknown fields
     */
    public HistoryProof(
            List<ProofKey> targetProofKeys,
            History targetHistory,
            ChainOfTrustProof chainOfTrustProof,
            Bytes uncompressedWrapsProof,
            List<UnknownField> $unknownFields) {
        // The unknown fields are wrapped read-only. Null stays null and means there are none.
        // getUnknownFields() turns that null into an empty list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.targetProofKeys = targetProofKeys == null ? Collections.emptyList() : targetProofKeys;
        this.targetHistory = targetHistory;
        this.chainOfTrustProof = chainOfTrustProof;
        this.uncompressedWrapsProof = uncompressedWrapsProof != null ? uncompressedWrapsProof : Bytes.EMPTY;
    }

    /**
     * @return value for the {@code targetProofKeys} field, an empty list if it is unset
     */
    public List<ProofKey> targetProofKeys() {
        return targetProofKeys;
    }

    /**
     * @return value for the {@code targetHistory} field, or {@code null} if it is unset
     */
    public History targetHistory() {
        return targetHistory;
    }

    /**
     * @return value for the {@code chainOfTrustProof} field, or {@code null} if it is unset
     */
    public ChainOfTrustProof chainOfTrustProof() {
        return chainOfTrustProof;
    }

    /**
     * @return value for the {@code uncompressedWrapsProof} field, empty bytes if it is unset
     */
    public Bytes uncompressedWrapsProof() {
        return uncompressedWrapsProof;
    }

    /**
     * Gets an immutable List containing all unknown fields for this Protobuf Object.
     * @return An immutable List containing all unknown fields for this Object.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Computes the protobuf encoded length of this POJO object.
     *
     * @return The size, in bytes, required to contain this item.
     */
    public int protobufSize() {
        // The encoded size is computed once and cached. -1 means "not yet computed", and no real
        // size can be -1. The fields are never reassigned, but the targetProofKeys list is held
        // without a copy. Both caches assume nobody changes that list after construction.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(HistoryProofSchema.TARGET_PROOF_KEYS, targetProofKeys, ProofKey.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(HistoryProofSchema.TARGET_HISTORY, targetHistory, History.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(HistoryProofSchema.CHAIN_OF_TRUST_PROOF, chainOfTrustProof, ChainOfTrustProof.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(HistoryProofSchema.UNCOMPRESSED_WRAPS_PROOF, uncompressedWrapsProof, true);
            if ($unknownFields != null) {
                for(int i = 0; i < $unknownFields.size(); i++) {
                    var uf = $unknownFields.get(i);
                    // Each unknown field is written as a tag varint followed by its raw bytes. The
                    // tag is the field number shifted left by 3, OR'ed with the wire type ordinal.
                    // For example, field 5 with wire type ordinal 2 gives 42, which takes one
                    // varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal()) ;
                    // Math.toIntExact throws ArithmeticException if a byte length does not fit in
                    // an int. Such a size is not silently truncated.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }


    /**
     * Returns a hash code value for this object.
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        // The hash is computed once and cached. A result that is itself -1 matches the "not
        // computed" marker, so it is recomputed on every call. The answer is still the same each
        // time.
        if ($hashCode == -1) {
            int result = 1;
            List<ProofKey> list$targetProofKeys = targetProofKeys;
            if (list$targetProofKeys != null) {
                for(var o:list$targetProofKeys) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // A field contributes only when it differs from the value DEFAULT holds. So an unset
            // field and one equal to the default hash the same way. For uncompressedWrapsProof,
            // empty bytes add nothing.
            if (targetHistory != null && !targetHistory.equals(DEFAULT.targetHistory)) {
                result = 31 * result + targetHistory.hashCode();
            }
            if (chainOfTrustProof != null && !chainOfTrustProof.equals(DEFAULT.chainOfTrustProof)) {
                result = 31 * result + chainOfTrustProof.hashCode();
            }
            if (uncompressedWrapsProof != null && !uncompressedWrapsProof.equals(DEFAULT.uncompressedWrapsProof)) {
                result = 31 * result + uncompressedWrapsProof.hashCode();
            }
            if ($unknownFields != null) {
                for(int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The int result is widened to a long and mixed with shifts so that nearby inputs
            // spread across all bits. Only the low 32 bits are kept.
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

    /**
     * Compares this object with the specified object for equality.
     * @param that the object to be compared with this object.
     * @return true if the specified object is equal to this object.
     */
    @Override
    public boolean equals(Object that) {
        // The exact runtime class is compared, so only another HistoryProof can be equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        final HistoryProof thatObj = (HistoryProof) that;
        // Both hashes are cached, so if they differ the objects cannot be equal and the
        // field-by-field checks are skipped. When either side has not computed its hash yet, the
        // full comparison runs.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (targetProofKeys == null && thatObj.targetProofKeys != null) {
            return false;
        } else if (targetProofKeys != null && !targetProofKeys.equals(thatObj.targetProofKeys)) {
            return false;
        }
        if (targetHistory == null && thatObj.targetHistory != null) {
            return false;
        } else if (targetHistory != null && !targetHistory.equals(thatObj.targetHistory)) {
            return false;
        }
        if (chainOfTrustProof == null && thatObj.chainOfTrustProof != null) {
            return false;
        } else if (chainOfTrustProof != null && !chainOfTrustProof.equals(thatObj.chainOfTrustProof)) {
            return false;
        }
        if (uncompressedWrapsProof == null && thatObj.uncompressedWrapsProof != null) {
            return false;
        } else if (uncompressedWrapsProof != null && !uncompressedWrapsProof.equals(thatObj.uncompressedWrapsProof)) {
            return false;
        }
        // A null list and an empty list of unknown fields count as equal. Only a non-empty list on
        // either side is compared.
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

    /**
     * Returns a string representation of this object.
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended to the text only when there is at least one. Otherwise the
        // output lists just the four named fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for(int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "HistoryProof[" +
                "targetProofKeys=" + targetProofKeys + ", " +
                "targetHistory=" + targetHistory + ", " +
                "chainOfTrustProof=" + chainOfTrustProof + ", " +
                "uncompressedWrapsProof=" + uncompressedWrapsProof +
                ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Returns whether the {@code targetHistory} field is set.
     * @return {@code true} if the {@code targetHistory} field is set,
     *     {@code false} if it is unset
     */
    public boolean hasTargetHistory() { return targetHistory != null; }

    /**
     * Returns the value of the {@code targetHistory} field if it is set,
     * or the provided default value if it is unset.
     * @param defaultValue the value to return if the `targetHistory` field is unset
     * @return the set value for {@code targetHistory}, or {@code defaultValue} if unset
     */
    public History targetHistoryOrElse(@NonNull History defaultValue) {
        return hasTargetHistory() ? targetHistory : defaultValue;
    }

    /**
     * Returns the value of the {@code targetHistory} field if it is set,
     * or throws an exception if it is unset.
     * @return value of field {@code targetHistory}
     * @throws NullPointerException if the field is unset, aka {@code null}
     */
    @NonNull
    public History targetHistoryOrThrow() {
        // Throws NullPointerException with this message when targetHistory is unset.
        return Objects.requireNonNull(targetHistory, "Field targetHistory is null");
    }

    /**
     * Invokes the {@link Consumer} if the {@code targetHistory} field is set.
     * @param ifPresent a consumer that accepts a {@link History} value and
     *     performs some operation using it, but only when it is available
     */
    public void ifTargetHistory(@NonNull Consumer<History> ifPresent) {
        if (hasTargetHistory()) {
            ifPresent.accept(targetHistory);
        }
    }

    /**
     * Returns whether the {@code chainOfTrustProof} field is set.
     * @return {@code true} if the {@code chainOfTrustProof} field is set,
     *     {@code false} if it is unset
     */
    public boolean hasChainOfTrustProof() { return chainOfTrustProof != null; }

    /**
     * Returns the value of the {@code chainOfTrustProof} field if it is set,
     * or the provided default value if it is unset.
     * @param defaultValue the value to return if the `chainOfTrustProof` field is unset
     * @return the set value for {@code chainOfTrustProof}, or {@code defaultValue} if unset
     */
    public ChainOfTrustProof chainOfTrustProofOrElse(@NonNull ChainOfTrustProof defaultValue) {
        return hasChainOfTrustProof() ? chainOfTrustProof : defaultValue;
    }

    /**
     * Returns the value of the {@code chainOfTrustProof} field if it is set,
     * or throws an exception if it is unset.
     * @return value of field {@code chainOfTrustProof}
     * @throws NullPointerException if the field is unset, aka {@code null}
     */
    @NonNull
    public ChainOfTrustProof chainOfTrustProofOrThrow() {
        // Throws NullPointerException with this message when chainOfTrustProof is unset.
        return Objects.requireNonNull(chainOfTrustProof, "Field chainOfTrustProof is null");
    }

    /**
     * Invokes the {@link Consumer} if the {@code chainOfTrustProof} field is set.
     * @param ifPresent a consumer that accepts a {@link ChainOfTrustProof} value and
     *     performs some operation using it, but only when it is available
     */
    public void ifChainOfTrustProof(@NonNull Consumer<ChainOfTrustProof> ifPresent) {
        if (hasChainOfTrustProof()) {
            ifPresent.accept(chainOfTrustProof);
        }
    }

    /**
     * Create a builder initialized with the values of this {@link HistoryProof}.
     * @return a new builder for {@link HistoryProof}
     */
    public Builder copyBuilder() {
        // The builder starts from this object's current values, including its unknown fields.
        return new Builder(targetProofKeys, targetHistory, chainOfTrustProof, uncompressedWrapsProof, $unknownFields);
    }

    /**
     * Create a builder for building {@link HistoryProof} records.
     * @return a new builder for {@link HistoryProof}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link HistoryProof}
     */
    public static final class Builder {
        /**
         * The builder starts empty: no keys, no history, no chain-of-trust proof and empty bytes.
         * Building it unchanged gives an object equal to DEFAULT.
         */
        @NonNull
        private List<ProofKey> targetProofKeys = Collections.emptyList();
        @Nullable
        private History targetHistory = null;
        @Nullable
        private ChainOfTrustProof chainOfTrustProof = null;
        @NonNull
        private Bytes uncompressedWrapsProof = Bytes.EMPTY;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.$unknownFields = null;
        }

        public Builder(List<ProofKey> targetProofKeys, History targetHistory, ChainOfTrustProof chainOfTrustProof, Bytes uncompressedWrapsProof) {
            this.$unknownFields = null;
            this.targetProofKeys = targetProofKeys == null ? Collections.emptyList() : targetProofKeys;
            this.targetHistory = targetHistory;
            this.chainOfTrustProof = chainOfTrustProof;
            this.uncompressedWrapsProof = uncompressedWrapsProof != null ? uncompressedWrapsProof : Bytes.EMPTY;
        }

        public Builder(List<ProofKey> targetProofKeys, History targetHistory, ChainOfTrustProof chainOfTrustProof, Bytes uncompressedWrapsProof, List<UnknownField> $unknownFields) {
            // As in the outer class, the unknown fields are wrapped read-only and null stays null.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.targetProofKeys = targetProofKeys == null ? Collections.emptyList() : targetProofKeys;
            this.targetHistory = targetHistory;
            this.chainOfTrustProof = chainOfTrustProof;
            this.uncompressedWrapsProof = uncompressedWrapsProof != null ? uncompressedWrapsProof : Bytes.EMPTY;
        }

        /**
         * Return a {@link HistoryProof} built from the fields in this {@link Builder}.
         * @return an instance of {@link HistoryProof}
         */
        public HistoryProof build() {
            // Builds a new object from the builder's current values. The builder can be changed
            // and built again afterwards.
            return new HistoryProof(targetProofKeys, targetHistory, chainOfTrustProof, uncompressedWrapsProof, $unknownFields);
        }

        /**
         * Sets the value of the {@link HistoryProof#targetProofKeys()} field for the object being built.
         * @param targetProofKeys the field value to set
         * @return the builder, guaranteed not to be {@code null}
         */
        public Builder targetProofKeys(@NonNull List<ProofKey> targetProofKeys) {
            // Null is replaced by an empty list. A non-null list is kept by reference.
            this.targetProofKeys = targetProofKeys != null ? targetProofKeys : Collections.emptyList();
            return this;
        }

        /**
         * Sets the value of the {@link HistoryProof#targetProofKeys()} field for the object being built.
         * @param values the field values to set
         * @return the builder, guaranteed not to be {@code null}
         */
        public Builder targetProofKeys(ProofKey... values) {
            // List.of copies the array into an immutable list. It throws NullPointerException if
            // any element is null. A null array gives an empty list.
            targetProofKeys = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
        /**
         * Sets the value of the {@link HistoryProof#targetHistory()} field for the object being built.
         * @param targetHistory the field value to set
         * @return the builder, guaranteed not to be {@code null}
         */
        public Builder targetHistory(@Nullable History targetHistory) {
            this.targetHistory = targetHistory;
            return this;
        }

        /**
         * Sets the value of the {@link HistoryProof#targetHistory()} field for the object being built.
         * @param builder supplying the field value to set
         * @return the builder, guaranteed not to be {@code null}
         */
        public Builder targetHistory(History.Builder builder) {
            // The nested builder is built right away, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException.
            this.targetHistory = builder.build();
            return this;
        }

        /**
         * Sets the value of the {@link HistoryProof#chainOfTrustProof()} field for the object being built.
         * @param chainOfTrustProof the field value to set
         * @return the builder, guaranteed not to be {@code null}
         */
        public Builder chainOfTrustProof(@Nullable ChainOfTrustProof chainOfTrustProof) {
            this.chainOfTrustProof = chainOfTrustProof;
            return this;
        }

        /**
         * Sets the value of the {@link HistoryProof#chainOfTrustProof()} field for the object being built.
         * @param builder supplying the field value to set
         * @return the builder, guaranteed not to be {@code null}
         */
        public Builder chainOfTrustProof(ChainOfTrustProof.Builder builder) {
            // The nested builder is built right away, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException.
            this.chainOfTrustProof = builder.build();
            return this;
        }

        /**
         * Sets the value of the {@link HistoryProof#uncompressedWrapsProof()} field for the object being built.
         * @param uncompressedWrapsProof the field value to set
         * @return the builder, guaranteed not to be {@code null}
         */
        public Builder uncompressedWrapsProof(@NonNull Bytes uncompressedWrapsProof) {
            // Null is replaced by Bytes.EMPTY, so the built object never holds null bytes.
            this.uncompressedWrapsProof = uncompressedWrapsProof != null ? uncompressedWrapsProof : Bytes.EMPTY;
            return this;
        }
        public List<ProofKey> targetProofKeys() {
            return targetProofKeys;
        }
        public History targetHistory() {
            return targetHistory;
        }
        public ChainOfTrustProof chainOfTrustProof() {
            return chainOfTrustProof;
        }
        public Bytes uncompressedWrapsProof() {
            return uncompressedWrapsProof;
        }
    }
}
