package org.selvenix.block.api;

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

import org.selvenix.block.api.codec.TssDataJsonCodec;
import org.selvenix.block.api.codec.TssDataProtoCodec;
import org.selvenix.block.api.schema.TssDataSchema;

/**
 * Data required to support Threshold Signature Scheme (TSS).
 */
public final class TssData {
    /**
     * Protobuf codec for {@link TssData}.
     */
    public static final Codec<TssData> PROTOBUF = new TssDataProtoCodec();

    /**
     * JSON Codec for {@link TssData}.
     */
    public static final JsonCodec<TssData> JSON = new TssDataJsonCodec();

    /**
     * A constant for the default value of this message. Useful when setting one of the message fields to a
     * "default value".
     */
    public static final TssData DEFAULT = newBuilder().build();

    @NonNull
    private final Bytes ledgerId;
    @NonNull
    private final Bytes wrapsVerificationKey;
    @Nullable
    private final TssRoster currentRoster;
    private final long validFromBlock;

    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;
    /**
     * Null and empty are treated alike everywhere in this class: equals() and hashCode() give the
     * same result for a null list and an empty one.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a TssData, replacing null byte values with empty bytes.
     *
     * @param ledgerId the ledger ID
     * @param wrapsVerificationKey the WRAPS verification key
     * @param currentRoster the current roster, may be null
     * @param validFromBlock the block number from which this data is valid
     */
    public TssData(
            @NonNull Bytes ledgerId,
            @NonNull Bytes wrapsVerificationKey,
            @Nullable TssRoster currentRoster,
            long validFromBlock) {
        this.$unknownFields = null;
        // A null ledgerId is stored as Bytes.EMPTY, so ledgerId() never returns null even for
        // callers that ignore @NonNull.
        this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
        this.wrapsVerificationKey = wrapsVerificationKey != null ? wrapsVerificationKey : Bytes.EMPTY;
        this.currentRoster = currentRoster;
        this.validFromBlock = validFromBlock;
    }

    /**
     * Create a TssData with unknown fields, replacing null byte values with empty bytes.
     *
     * @param ledgerId the ledger ID
     * @param wrapsVerificationKey the WRAPS verification key
     * @param currentRoster the current roster, may be null
     * @param validFromBlock the block number from which this data is valid
     * @param $unknownFields the unknown fields, may be null
     */
    public TssData(
            @NonNull Bytes ledgerId,
            @NonNull Bytes wrapsVerificationKey,
            @Nullable TssRoster currentRoster,
            long validFromBlock,
            List<UnknownField> $unknownFields) {
        // This wraps the caller's list without copying it. The caller must not change that list
        // afterwards, or the cached hash and size go stale.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
        this.wrapsVerificationKey = wrapsVerificationKey != null ? wrapsVerificationKey : Bytes.EMPTY;
        this.currentRoster = currentRoster;
        this.validFromBlock = validFromBlock;
    }

    /**
     * Getter for the field {@code ledgerId}.
     */
    public @NonNull Bytes ledgerId() {
        return ledgerId;
    }

    /**
     * Getter for the field {@code wrapsVerificationKey}.
     */
    public @NonNull Bytes wrapsVerificationKey() {
        return wrapsVerificationKey;
    }

    /**
     * Getter for the field {@code currentRoster}.
     */
    public @Nullable TssRoster currentRoster() {
        return currentRoster;
    }

    /**
     * Getter for the field {@code validFromBlock}.
     */
    public long validFromBlock() {
        return validFromBlock;
    }

    /**
     * Get the unknown fields of this message.
     *
     * @return an unmodifiable list of unknown fields, never null
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A null list is reported as an empty immutable list, so callers never need a null check.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Get the size of this message when encoded as protobuf, computed once and cached.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // The -1 sentinel means the size has not been computed yet. Threads racing here each
        // compute the same value, so a repeated write is harmless. The object must stay unchanged
        // for the cache to be valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(TssDataSchema.LEDGER_ID, ledgerId, true);
            _size += ProtoWriterTools.sizeOfBytes(TssDataSchema.WRAPS_VERIFICATION_KEY, wrapsVerificationKey, true);
            _size += ProtoWriterTools.sizeOfMessage(TssDataSchema.CURRENT_ROSTER, currentRoster, TssRoster.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TssDataSchema.VALID_FROM_BLOCK, validFromBlock, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag packs the field number above a 3-bit wire type. For example, field 5
                    // with wire type 2 gives 42, which fits in one varint byte. The stored bytes
                    // hold only the payload after the tag.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // This throws ArithmeticException if a single unknown field's payload is
                    // longer than Integer.MAX_VALUE bytes.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // If the mixed result happens to be -1, the hash is recomputed on every call. It always
        // gives the same value.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's values add nothing to the hash, so DEFAULT itself hashes
            // from result = 1. Equal objects still hash alike because equals() compares every
            // field.
            if (ledgerId != null && !ledgerId.equals(DEFAULT.ledgerId)) {
                result = 31 * result + ledgerId.hashCode();
            }
            if (wrapsVerificationKey != null && !wrapsVerificationKey.equals(DEFAULT.wrapsVerificationKey)) {
                result = 31 * result + wrapsVerificationKey.hashCode();
            }
            if (currentRoster != null && !currentRoster.equals(DEFAULT.currentRoster)) {
                result = 31 * result + currentRoster.hashCode();
            }
            if (validFromBlock != DEFAULT.validFromBlock) {
                result = 31 * result + Long.hashCode(validFromBlock);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits to spread the hash values
            long hashCode = result;
            // These mixing steps run in 64-bit arithmetic. The cast below keeps only the low 32
            // bits, so overflow here is expected and harmless.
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
            final TssData thatObj = (TssData) that;
            // This shortcut applies only when both hashes are already cached. Unequal cached
            // hashes prove inequality; equal hashes prove nothing, so the field checks still run.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (ledgerId == null && thatObj.ledgerId != null) {
                return false;
            }
            if (ledgerId != null && !ledgerId.equals(thatObj.ledgerId)) {
                return false;
            }
            if (wrapsVerificationKey == null && thatObj.wrapsVerificationKey != null) {
                return false;
            }
            if (wrapsVerificationKey != null && !wrapsVerificationKey.equals(thatObj.wrapsVerificationKey)) {
                return false;
            }
            if (currentRoster == null && thatObj.currentRoster != null) {
                return false;
            }
            if (currentRoster != null && !currentRoster.equals(thatObj.currentRoster)) {
                return false;
            }
            if (validFromBlock != thatObj.validFromBlock) {
                return false;
            }
            // A null unknown-field list and an empty one compare as equal. This matches
            // hashCode(), where neither contributes to the hash.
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
        return false;
    }

    @Override
    public String toString() {
        String $ufstr = null;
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
        return "TssData[ledgerId=" + ledgerId + ", wrapsVerificationKey=" + wrapsVerificationKey + ", currentRoster="
                + currentRoster + ", validFromBlock=" + validFromBlock + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Convenience method to check if the currentRoster has a value
     *
     * @return true if the currentRoster has a value
     */
    public boolean hasCurrentRoster() {
        return currentRoster != null;
    }

    /**
     * Gets the value for currentRoster if it has a value, or else returns the default value.
     *
     * @param defaultValue the default value to return if currentRoster is null
     * @return the value for currentRoster if it has a value, or else returns the default value
     */
    public TssRoster currentRosterOrElse(@NonNull final TssRoster defaultValue) {
        // defaultValue is returned as given, with no null check.
        return hasCurrentRoster() ? currentRoster : defaultValue;
    }

    /**
     * Gets the value for currentRoster if it has a value, or else throws an NPE.
     *
     * @return the value for currentRoster if it has a value
     * @throws NullPointerException if currentRoster is null
     */
    public @NonNull TssRoster currentRosterOrThrow() {
        return Objects.requireNonNull(currentRoster, "Field currentRoster is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the currentRoster has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifCurrentRoster(@NonNull final Consumer<TssRoster> ifPresent) {
        if (hasCurrentRoster()) {
            ifPresent.accept(currentRoster);
        }
    }

    // ==== Builder ====================================================================================================

    /**
     * Create a builder initialized with current data
     *
     * @return A new TssData.Builder instance initialized with this record's values
     */
    public Builder copyBuilder() {
        // This carries the unknown fields over into the new builder.
        return new Builder(ledgerId, wrapsVerificationKey, currentRoster, validFromBlock, $unknownFields);
    }

    /**
     * Create a new TssData.Builder instance.
     *
     * @return A new TssData.Builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder for creating TssData instances.
     */
    public static final class Builder {
        @NonNull
        private Bytes ledgerId = Bytes.EMPTY;
        @NonNull
        private Bytes wrapsVerificationKey = Bytes.EMPTY;
        @Nullable
        private TssRoster currentRoster = null;
        private long validFromBlock = 0L;
        private final List<UnknownField> $unknownFields;

        /**
         * Constructor for the builder.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Constructor of a Builder from a constructed TssData instance.
         */
        public Builder(
                @NonNull Bytes ledgerId,
                @NonNull Bytes wrapsVerificationKey,
                @Nullable TssRoster currentRoster,
                long validFromBlock) {
            this.$unknownFields = null;
            this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
            this.wrapsVerificationKey = wrapsVerificationKey != null ? wrapsVerificationKey : Bytes.EMPTY;
            this.currentRoster = currentRoster;
            this.validFromBlock = validFromBlock;
        }

        /**
         * Constructor of a Builder from a constructed TssData instance, including its unknown fields.
         */
        public Builder(
                @NonNull Bytes ledgerId,
                @NonNull Bytes wrapsVerificationKey,
                @Nullable TssRoster currentRoster,
                long validFromBlock,
                List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
            this.wrapsVerificationKey = wrapsVerificationKey != null ? wrapsVerificationKey : Bytes.EMPTY;
            this.currentRoster = currentRoster;
            this.validFromBlock = validFromBlock;
        }

        /**
         * Build a TssData instance.
         *
         * @return TssData instance
         */
        public TssData build() {
            return new TssData(ledgerId, wrapsVerificationKey, currentRoster, validFromBlock, $unknownFields);
        }

        /**
         * Set the value for field {@code ledgerId}.
         *
         * @param ledgerId the ledger ID
         * @return this builder
         */
        public Builder ledgerId(@NonNull Bytes ledgerId) {
            this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value for field {@code wrapsVerificationKey}.
         *
         * @param wrapsVerificationKey the WRAPS verification key
         * @return this builder
         */
        public Builder wrapsVerificationKey(@NonNull Bytes wrapsVerificationKey) {
            this.wrapsVerificationKey = wrapsVerificationKey != null ? wrapsVerificationKey : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value for field {@code currentRoster}.
         *
         * @param currentRoster the current roster, may be null
         * @return this builder
         */
        public Builder currentRoster(@Nullable TssRoster currentRoster) {
            this.currentRoster = currentRoster;
            return this;
        }

        /**
         * Set the value for field {@code currentRoster} with a builder.
         */
        public Builder currentRoster(TssRoster.Builder builder) {
            // This builds the nested roster immediately. Later changes to that builder do not
            // reach this one, and a null builder throws NullPointerException.
            this.currentRoster = builder.build();
            return this;
        }

        /**
         * Set the value for field {@code validFromBlock}.
         *
         * @param validFromBlock the block number from which this data is valid
         * @return this builder
         */
        public Builder validFromBlock(long validFromBlock) {
            this.validFromBlock = validFromBlock;
            return this;
        }

        /*
         * Get the value for the field {@code ledgerId}
         *
         * @return the value for the field {@code ledgerId} as a Bytes
         */
        public Bytes ledgerId() {
            // This is never null, because every setter and constructor swaps null for Bytes.EMPTY.
            return ledgerId;
        }

        /*
         * Get the value for the field {@code wrapsVerificationKey}
         *
         * @return the value for the field {@code wrapsVerificationKey} as a Bytes
         */
        public Bytes wrapsVerificationKey() {
            return wrapsVerificationKey;
        }

        /*
         * Get the value for the field {@code currentRoster}
         *
         * @return the value for the field {@code currentRoster} as a TssRoster
         */
        public TssRoster currentRoster() {
            return currentRoster;
        }

        /*
         * Get the value for the field {@code validFromBlock}
         *
         * @return the value for the field {@code validFromBlock} as a long
         */
        public long validFromBlock() {
            return validFromBlock;
        }
    }
}
