package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.state.history.codec.HistoryProofJsonCodec;
import com.evnovia.hapi.node.state.history.codec.HistoryProofProtoCodec;
import com.evnovia.hapi.node.state.history.schema.HistoryProofSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A proof linking a source address book hash to a target {@link History} and the proof keys of the target.
 */
public final class HistoryProof {
    /** The protobuf codec */
    public static final Codec<HistoryProof> PROTOBUF = new HistoryProofProtoCodec();

    /** The json codec */
    public static final JsonCodec<HistoryProof> JSON = new HistoryProofJsonCodec();

    /** The default instance */
    public static final HistoryProof DEFAULT = newBuilder().build();

    /** The hash of the source address book. */
    @NonNull
    private final Bytes sourceAddressBookHash;

    /** The proof keys of the target address book. */
    @NonNull
    private final List<ProofKey> targetProofKeys;

    /** The target history, may be null. */
    @Nullable
    private final History targetHistory;

    /** The proof bytes. */
    @NonNull
    private final Bytes proof;

    /** Cached hash code, {@code -1} until computed */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, {@code -1} until computed */
    private int $protobufEncodedSize = -1;

    /**
     * Constructor that replaces null non-nullable fields with their defaults.
     */
    public HistoryProof(
            final Bytes sourceAddressBookHash,
            final List<ProofKey> targetProofKeys,
            final History targetHistory,
            final Bytes proof) {
        this.sourceAddressBookHash = sourceAddressBookHash != null ? sourceAddressBookHash : Bytes.EMPTY;
        // The list is stored by reference, not copied. It must not change after construction, or
        // equals, the cached hash and the cached size disagree with the contents.
        this.targetProofKeys = targetProofKeys == null ? Collections.emptyList() : targetProofKeys;
        // This is the only nullable field. Null means "not set" and is kept as is, with no default
        // put in.
        this.targetHistory = targetHistory;
        this.proof = proof != null ? proof : Bytes.EMPTY;
    }

    public Bytes sourceAddressBookHash() {
        return sourceAddressBookHash;
    }

    public List<ProofKey> targetProofKeys() {
        return targetProofKeys;
    }

    public History targetHistory() {
        return targetHistory;
    }

    public Bytes proof() {
        return proof;
    }

    /**
     * Gets the encoded size of this object in protobuf format, computing and caching it on first use.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfBytes(
                    HistoryProofSchema.SOURCE_ADDRESS_BOOK_HASH, sourceAddressBookHash, true);
            // Each proof key is sized as its own repeated message entry, in list order.
            size += ProtoWriterTools.sizeOfMessageList(
                    HistoryProofSchema.TARGET_PROOF_KEYS, targetProofKeys, ProofKey.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessage(HistoryProofSchema.TARGET_HISTORY, targetHistory, History.PROTOBUF);
            size += ProtoWriterTools.sizeOfBytes(HistoryProofSchema.PROOF, proof, true);
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Returns a hash code for this object.
     *
     * @return a semi-unique hash code for this object
     */
    @Override
    public int hashCode() {
        // The cache relies on the fields and the list staying unchanged, as with the size cache.
        if ($hashCode == -1) {
            int result = 1;
            if (sourceAddressBookHash != null && !sourceAddressBookHash.equals(DEFAULT.sourceAddressBookHash)) {
                result = 31 * result + sourceAddressBookHash.hashCode();
            }
            if (targetProofKeys != null) {
                // Order matters: the same keys in another order give a different hash. A null
                // element still advances the multiplier, and an empty list adds nothing.
                for (var element : targetProofKeys) {
                    if (element != null) {
                        result = 31 * result + element.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // DEFAULT.targetHistory is null, so any set value contributes, even an empty History.
            if (targetHistory != null && !targetHistory.equals(DEFAULT.targetHistory)) {
                result = 31 * result + targetHistory.hashCode();
            }
            if (proof != null && !proof.equals(DEFAULT.proof)) {
                result = 31 * result + proof.hashCode();
            }
            // Mix the bits of the result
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
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final var thatObj = (HistoryProof) that;
        if (!Objects.equals(this.sourceAddressBookHash, thatObj.sourceAddressBookHash)) return false;
        // List equality compares element by element in order, matching the order-sensitive hash.
        if (!Objects.equals(this.targetProofKeys, thatObj.targetProofKeys)) return false;
        // Null and an empty History are not equal. Only null means the field is unset.
        if (!Objects.equals(this.targetHistory, thatObj.targetHistory)) return false;
        if (!Objects.equals(this.proof, thatObj.proof)) return false;
        return true;
    }

    /**
     * Returns a string representation of this object.
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        return "HistoryProof["
                + "sourceAddressBookHash="
                + sourceAddressBookHash
                + ", "
                + "targetProofKeys="
                + targetProofKeys
                + ", "
                + "targetHistory="
                + targetHistory
                + ", "
                + "proof="
                + proof
                + ']';
    }

    // ----- Convenience Methods -----

    /** Return true if field targetHistory is set (i.e. not null) */
    public boolean hasTargetHistory() {
        return targetHistory != null;
    }

    /**
     * Gets the value of field targetHistory. If null, returns the given default value.
     * @return value of targetHistory or the given default if not set
     */
    public History targetHistoryOrElse(@NonNull final History defaultValue) {
        // The default is used only for null. A set but empty History is returned as is.
        return hasTargetHistory() ? targetHistory : defaultValue;
    }

    /** If {@link #targetHistory()} is not null then return it, otherwise throw a NullPointerException. */
    @NonNull
    public History targetHistoryOrThrow() {
        // This throws NullPointerException with this message when the field is unset.
        return Objects.requireNonNull(targetHistory, "Field targetHistory is null");
    }

    /**
     * Performs an action on the value of field targetHistory if set.
     * If field is not set, then nothing happens.
     */
    public void ifTargetHistory(@NonNull final Consumer<History> ifPresent) {
        if (hasTargetHistory()) {
            ifPresent.accept(targetHistory);
        }
    }

    /**
     * Creates a new Builder initialized with the values of this HistoryProof.
     *
     * @return new instance of Builder
     */
    public Builder copyBuilder() {
        // The builder gets the same list instance. Mutating it through the builder would also
        // change this object.
        return new Builder(sourceAddressBookHash, targetProofKeys, targetHistory, proof);
    }

    /**
     * Create a new Builder initialized with the default values.
     *
     * @return new instance of Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        @NonNull
        private Bytes sourceAddressBookHash = Bytes.EMPTY;

        @NonNull
        private List<ProofKey> targetProofKeys = Collections.emptyList();

        @Nullable
        private History targetHistory = null;

        @NonNull
        private Bytes proof = Bytes.EMPTY;

        /** Create an empty builder */
        public Builder() {}

        /** create a pre-populated builder */
        public Builder(
                final Bytes sourceAddressBookHash,
                final List<ProofKey> targetProofKeys,
                @Nullable final History targetHistory,
                final Bytes proof) {
            this.sourceAddressBookHash = sourceAddressBookHash != null ? sourceAddressBookHash : Bytes.EMPTY;
            // Null becomes an empty list. A non-null list is kept by reference.
            this.targetProofKeys = targetProofKeys != null ? targetProofKeys : Collections.emptyList();
            this.targetHistory = targetHistory;
            this.proof = proof != null ? proof : Bytes.EMPTY;
        }

        /**
         * Build a HistoryProof object instance from this builder.
         *
         * @returns new instance of HistoryProof
         */
        public HistoryProof build() {
            return new HistoryProof(sourceAddressBookHash, targetProofKeys, targetHistory, proof);
        }

        /** @see HistoryProof#sourceAddressBookHash */
        @NonNull
        public Builder sourceAddressBookHash(@NonNull final Bytes sourceAddressBookHash) {
            this.sourceAddressBookHash = sourceAddressBookHash != null ? sourceAddressBookHash : Bytes.EMPTY;
            return this;
        }

        /** @see HistoryProof#targetProofKeys */
        @NonNull
        public Builder targetProofKeys(@NonNull final List<ProofKey> targetProofKeys) {
            this.targetProofKeys = targetProofKeys != null ? targetProofKeys : Collections.emptyList();
            return this;
        }

        /** @see HistoryProof#targetProofKeys */
        @NonNull
        public Builder targetProofKeys(final ProofKey... values) {
            // A null array gives an empty list. List.of makes an unmodifiable list and throws
            // NullPointerException if any element is null.
            this.targetProofKeys = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /** @see HistoryProof#targetHistory */
        @NonNull
        public Builder targetHistory(@Nullable final History targetHistory) {
            this.targetHistory = targetHistory;
            return this;
        }

        /**
         * Sets targetHistory from the given builder.
         * Note: The provided value is immediately built and the resulting object instance is set.
         * @return this builder
         */
        @NonNull
        public Builder targetHistory(@NonNull final History.Builder builder) {
            // The builder is built at this point. Later changes to that builder do not reach this
            // HistoryProof.
            this.targetHistory = builder.build();
            return this;
        }

        /** @see HistoryProof#proof */
        @NonNull
        public Builder proof(@NonNull final Bytes proof) {
            // This accepts null despite the annotation and stores Bytes.EMPTY instead.
            this.proof = proof != null ? proof : Bytes.EMPTY;
            return this;
        }
    }
}
