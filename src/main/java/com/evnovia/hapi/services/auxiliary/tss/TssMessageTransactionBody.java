package com.evnovia.hapi.services.auxiliary.tss;

import com.evnovia.hapi.services.auxiliary.tss.codec.TssMessageTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.tss.codec.TssMessageTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.tss.schema.TssMessageTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A transaction body carrying a TSS message for a share exchanged between a source and a target roster.
 */
public final class TssMessageTransactionBody {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TssMessageTransactionBody> PROTOBUF = new TssMessageTransactionBodyProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<TssMessageTransactionBody> JSON = new TssMessageTransactionBodyJsonCodec();
    /**
     * Default instance
     */
    public static final TssMessageTransactionBody DEFAULT = newBuilder().build();
    /**
     * A Hash of the Source Roster for this TSS Message
     */
    @NonNull
    private final Bytes sourceRosterHash;
    /**
     * A Hash of the Target Roster for this TSS Message
     */
    @NonNull
    private final Bytes targetRosterHash;
    /**
     * The index of the share to be exchanged
     */
    private final long shareIndex;
    /**
     * A TSS Message
     */
    @NonNull
    private final Bytes tssMessage;
    /**
     * Backing field for the hash code for this object
     */
    private int $hashCode = -1;
    /**
     * Backing field for {@link #protobufSize()} method
     */
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance
     *
     * @param sourceRosterHash A Hash of the Source Roster for this TSS Message
     * @param targetRosterHash A Hash of the Target Roster for this TSS Message
     * @param shareIndex The index of the share to be exchanged
     * @param tssMessage A TSS Message
     */
    public TssMessageTransactionBody(final Bytes sourceRosterHash, final Bytes targetRosterHash, final long shareIndex, final Bytes tssMessage) {
        this(sourceRosterHash, targetRosterHash, shareIndex, tssMessage, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TssMessageTransactionBody(final Bytes sourceRosterHash, final Bytes targetRosterHash, final long shareIndex, final Bytes tssMessage, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Each null Bytes argument becomes Bytes.EMPTY, so none of the three Bytes fields is ever
        // null. shareIndex is stored as given, with no range check, so negative values are kept.
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
        this.shareIndex = shareIndex;
        this.tssMessage = tssMessage != null ? tssMessage : Bytes.EMPTY;
    }

    /**
     * @return A Hash of the Source Roster for this TSS Message
     */
    public Bytes sourceRosterHash() {
        return sourceRosterHash;
    }

    /**
     * @return A Hash of the Target Roster for this TSS Message
     */
    public Bytes targetRosterHash() {
        return targetRosterHash;
    }

    /**
     * @return The index of the share to be exchanged
     */
    public long shareIndex() {
        return shareIndex;
    }

    /**
     * @return A TSS Message
     */
    public Bytes tssMessage() {
        return tssMessage;
    }

    // =================================================================================================================
    // Builder Methods

    /**
     * Create a new Builder by copying the fields in this object into a new Builder.
     *
     * @return the builder
     */
    public TssMessageTransactionBody.Builder copyBuilder() {
        // Arguments follow the Builder constructor's parameter order. Both roster hashes are
        // Bytes, so swapping them here would still compile but silently exchange source and
        // target.
        return new TssMessageTransactionBody.Builder(sourceRosterHash, targetRosterHash, shareIndex, tssMessage);
    }

    // =================================================================================================================
    // Standard Methods

    /**
     * Gets the unknown fields from parsing this {@code TssMessageTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Calculates how many bytes the object would take in protobuf binary format.
     * The result is cached.
     *
     * @return size in bytes
     */
    public int protobufSize() {
        // -1 marks a size not yet computed; a real byte count is never negative. All fields are
        // final, so the cached sum stays correct, and a racing first call only repeats the same
        // computation.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(TssMessageTransactionBodySchema.SOURCE_ROSTER_HASH, sourceRosterHash,true);
            _size += ProtoWriterTools.sizeOfBytes(TssMessageTransactionBodySchema.TARGET_ROSTER_HASH, targetRosterHash,true);
            // shareIndex is sized as a long, unlike the three Bytes fields around it.
            _size += ProtoWriterTools.sizeOfLong(TssMessageTransactionBodySchema.SHARE_INDEX, shareIndex,true);
            _size += ProtoWriterTools.sizeOfBytes(TssMessageTransactionBodySchema.TSS_MESSAGE, tssMessage,true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override toString to give more useful text
     */
    @Override
    public String toString() {
        return "TssMessageTransactionBody["+
                "sourceRosterHash="+sourceRosterHash+
                ", targetRosterHash="+targetRosterHash+
                ", shareIndex="+shareIndex+
                ", tssMessage="+tssMessage+ ']';
    }

    /**
     * Override equals for more control over comparison
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TssMessageTransactionBody thatObj = (TssMessageTransactionBody) that;
        if (this.sourceRosterHash == null && thatObj.sourceRosterHash != null) {
            return false;
        } else {
            if (this.sourceRosterHash != null
                    && !this.sourceRosterHash.equals(thatObj.sourceRosterHash)) {
                return false;
            }
        }
        if (this.targetRosterHash == null && thatObj.targetRosterHash != null) {
            return false;
        } else {
            if (this.targetRosterHash != null
                    && !this.targetRosterHash.equals(thatObj.targetRosterHash)) {
                return false;
            }
        }
        // shareIndex is a primitive, so it is compared by value with no null handling.
        if (this.shareIndex != thatObj.shareIndex) {
            return false;
        }
        if (this.tssMessage == null && thatObj.tssMessage != null) {
            return false;
        } else {
            if (this.tssMessage != null
                    && !this.tssMessage.equals(thatObj.tssMessage)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Override hashCode for better performance
     */
    @Override
    public int hashCode() {
        // A mixed hash that comes out as -1 is indistinguishable from "not computed" and is
        // recomputed on every call, with the same result each time.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value are skipped. Each field that is not skipped
            // multiplies the running result by 31 before adding its own hash, so order matters:
            // with source hash a and target hash b, result = 31 * (31 + a) + b. If only shareIndex
            // = 5 is set, result = 31 * 1 + Long.hashCode(5) = 36.
            if (sourceRosterHash != null && !sourceRosterHash.equals(DEFAULT.sourceRosterHash)) {
                result = 31 * result + sourceRosterHash.hashCode();
            }
            // Since a skipped field leaves result unchanged, an instance with only
            // sourceRosterHash = X and one with only targetRosterHash = X both reach 31 +
            // X.hashCode() and hash alike; equals still tells them apart.
            if (targetRosterHash != null && !targetRosterHash.equals(DEFAULT.targetRosterHash)) {
                result = 31 * result + targetRosterHash.hashCode();
            }
            // Long.hashCode XORs the high 32 bits into the low 32, so indexes differing only above
            // bit 31 still change the hash. The default index is 0.
            if (shareIndex != DEFAULT.shareIndex) result = 31 * result + Long.hashCode(shareIndex);
            if (tssMessage != null && !tssMessage.equals(DEFAULT.tssMessage)) {
                result = 31 * result + tssMessage.hashCode();
            }
            // spread out the bits of hash
            long hashCode = result;
            // The mixing runs on a long before the final cast keeps the low 32 bits, letting high
            // bits from the left shifts fall back through the unsigned right shifts.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Create a new Builder
     *
     * @return the builder
     */
    public static TssMessageTransactionBody.Builder newBuilder() {
        return new TssMessageTransactionBody.Builder();
    }

    /**
     * Builder class for easy creation, ideal for clean code where performance is not critical.
     */
    public static final class Builder {

        /**
         * A Hash of the Source Roster for this TSS Message
         */
        @NonNull
        private Bytes sourceRosterHash = Bytes.EMPTY;

        /**
         * A Hash of the Target Roster for this TSS Message
         */
        @NonNull
        private Bytes targetRosterHash = Bytes.EMPTY;

        /**
         * The index of the share to be exchanged
         */
        private long shareIndex = 0L;

        /**
         * A TSS Message
         */
        @NonNull
        private Bytes tssMessage = Bytes.EMPTY;

        /**
         * Create an empty builder
         */
        public Builder() {
        }

        /**
         * Create a builder by copying values from individual values
         *
         * @param sourceRosterHash value for field
         * @param targetRosterHash value for field
         * @param shareIndex value for field
         * @param tssMessage value for field
         */
        public Builder(final Bytes sourceRosterHash, final Bytes targetRosterHash, final long shareIndex, final Bytes tssMessage) {
            // Same null-to-empty rule as the outer constructor, so build() never passes null
            // along.
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            this.shareIndex = shareIndex;
            this.tssMessage = tssMessage != null ? tssMessage : Bytes.EMPTY;
        }

        /**
         * Create a new instance from this builder
         *
         * @return new instance
         */
        public TssMessageTransactionBody build() {
            // Argument order must match the outer constructor: source hash, target hash, index,
            // message.
            return new TssMessageTransactionBody(sourceRosterHash, targetRosterHash, shareIndex, tssMessage);
        }

        /**
         * A Hash of the Source Roster for this TSS Message
         *
         * @param sourceRosterHash new value for field
         * @return builder to continue using
         */
        public TssMessageTransactionBody.Builder sourceRosterHash(@NonNull Bytes sourceRosterHash) {
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * A Hash of the Target Roster for this TSS Message
         *
         * @param targetRosterHash new value for field
         * @return builder to continue using
         */
        public TssMessageTransactionBody.Builder targetRosterHash(@NonNull Bytes targetRosterHash) {
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * The index of the share to be exchanged
         *
         * @param shareIndex new value for field
         * @return builder to continue using
         */
        public TssMessageTransactionBody.Builder shareIndex(long shareIndex) {
            // Any long is accepted, including negatives; no range check is made here or in
            // build().
            this.shareIndex = shareIndex;
            return this;
        }

        /**
         * A TSS Message
         *
         * @param tssMessage new value for field
         * @return builder to continue using
         */
        public TssMessageTransactionBody.Builder tssMessage(@NonNull Bytes tssMessage) {
            this.tssMessage = tssMessage != null ? tssMessage : Bytes.EMPTY;
            return this;
        }
    }
}
