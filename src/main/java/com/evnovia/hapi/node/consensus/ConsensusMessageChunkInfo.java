package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.consensus.codec.ConsensusMessageChunkInfoJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusMessageChunkInfoProtoCodec;
import com.evnovia.hapi.node.consensus.schema.ConsensusMessageChunkInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The identifier for a chunk belonging to a large HCS message.
 */
public final class ConsensusMessageChunkInfo {
    public static final Codec<ConsensusMessageChunkInfo> PROTOBUF = new ConsensusMessageChunkInfoProtoCodec();
    public static final JsonCodec<ConsensusMessageChunkInfo> JSON = new ConsensusMessageChunkInfoJsonCodec();
    /**
     * Built from an empty builder, so initialTransactionID is null and total and number are 0.
     * hashCode compares each field against this instance.
     */
    public static final ConsensusMessageChunkInfo DEFAULT = newBuilder().build();

    // fields
    @Nullable
    private final TransactionID initialTransactionID;

    private final int total;

    private final int number;

    // cached values, -1 means not yet computed
    private int $hashCode = -1;
    /**
     * Both caches are filled on first use and never reset, which relies on the final fields. A
     * size or hash that happens to equal -1 is just recomputed on every call.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor accepting all fields
     */
    public ConsensusMessageChunkInfo(final TransactionID initialTransactionID, final int total, final int number) {
        this(initialTransactionID, total, number, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ConsensusMessageChunkInfo(final TransactionID initialTransactionID, final int total, final int number, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // No check is made here. Any total and number are accepted, including negatives or a
        // number above total.
        this.initialTransactionID = initialTransactionID;
        this.total = total;
        this.number = number;
    }

    /**
     * The TransactionID used to submit the first chunk in a fragmented message.
     */
    public TransactionID initialTransactionID() {
        return initialTransactionID;
    }

    /**
     * The total number of chunks in this fragmented message.
     */
    public int total() {
        return total;
    }

    /**
     * The index of this chunk in a fragmented message.
     */
    public int number() {
        return number;
    }

    /**
     * Gets the unknown fields from parsing this {@code ConsensusMessageChunkInfo}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the size of this object in protobuf form
     */
    public int protobufSize() {
        // Unsynchronized. Racing threads each compute and store the same int, so the only cost is
        // repeated work.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The message field is sized first, then the two ints in the order total, number.
            _size += ProtoWriterTools.sizeOfMessage(ConsensusMessageChunkInfoSchema.INITIAL_TRANSACTION_ID, initialTransactionID, TransactionID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfInteger(ConsensusMessageChunkInfoSchema.TOTAL, total, true);
            _size += ProtoWriterTools.sizeOfInteger(ConsensusMessageChunkInfoSchema.NUMBER, number, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Return the hashcode of the object
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Values equal to DEFAULT add nothing, so a zero total or number hashes like an unset
            // one. Integer.hashCode is the value itself. With no transaction ID, total 3 and
            // number 1 give result = 31 * (31 + 3) + 1 = 1055.
            if (initialTransactionID != null && !initialTransactionID.equals(DEFAULT.initialTransactionID)) {
                result = 31 * result + initialTransactionID.hashCode();
            }
            if (total != DEFAULT.total) {
                result = 31 * result + Integer.hashCode(total);
            }
            if (number != DEFAULT.number) {
                result = 31 * result + Integer.hashCode(number);
            }
            // Alternating shift-add and shift-xor rounds spread the bits of result across the
            // long. The cast below keeps only the low 32 bits.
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

    /**
     * Return a true if this object and the other object are equal in value
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final ConsensusMessageChunkInfo thatObj = (ConsensusMessageChunkInfo) that;
        // Two null IDs count as equal and fall through. Null here against a set ID fails at once.
        // A set ID against null is left to TransactionID.equals.
        if (this.initialTransactionID == null && thatObj.initialTransactionID != null) return false;
        if (this.initialTransactionID != null
                && !this.initialTransactionID.equals(thatObj.initialTransactionID)) {
            return false;
        }
        // The ints are compared directly, so 0 and an unset value cannot be told apart.
        if (this.total != thatObj.total) return false;
        if (this.number != thatObj.number) return false;
        return true;
    }

    /**
     * Return the object in string form for debugging
     */
    @Override
    public String toString() {
        return "ConsensusMessageChunkInfo[" + "initialTransactionID=" + initialTransactionID + ", " + "total=" + total
                + ", " + "number=" + number + ']';
    }

    /**
     * Does this instance have an initialTransactionID set?
     */
    public boolean hasInitialTransactionID() {
        return initialTransactionID != null;
    }

    /**
     * Returns the field initialTransactionID or the given default value
     */
    public TransactionID initialTransactionIDOrElse(@NonNull final TransactionID defaultValue) {
        // The default is returned as given. Its @NonNull is not checked at runtime.
        return hasInitialTransactionID() ? initialTransactionID : defaultValue;
    }

    /**
     * Returns the field initialTransactionID or throws an exception
     */
    @NonNull
    public TransactionID initialTransactionIDOrThrow() {
        return Objects.requireNonNull(initialTransactionID, "Field initialTransactionID is null");
    }

    /**
     * Invoke the given consumer with the value of initialTransactionID if present
     */
    public void ifInitialTransactionID(@NonNull final Consumer<TransactionID> ifPresent) {
        // The consumer is used only when the ID is set, so a null consumer fails only then.
        if (hasInitialTransactionID()) {
            ifPresent.accept(initialTransactionID);
        }
    }

    /**
     * Return a builder instance based on this instance
     */
    public Builder copyBuilder() {
        // The builder receives the same TransactionID reference and the two int values.
        return new Builder(initialTransactionID, total, number);
    }

    /**
     * Return a fresh builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class to support provide a fluent API for constructing instances of this class.
     */
    public static final class Builder {
        @Nullable
        private TransactionID initialTransactionID = null;

        /**
         * Both ints start at 0, matching DEFAULT, so a field never set keeps the default value.
         */
        private int total = 0;

        private int number = 0;

        public Builder() {}

        public Builder(final TransactionID initialTransactionID, final int total, final int number) {
            this.initialTransactionID = initialTransactionID;
            this.total = total;
            this.number = number;
        }

        /**
         * Build a new instance from the values in this builder
         */
        public ConsensusMessageChunkInfo build() {
            return new ConsensusMessageChunkInfo(initialTransactionID, total, number);
        }

        /**
         * Set the field initialTransactionID
         */
        public Builder initialTransactionID(@Nullable final TransactionID initialTransactionID) {
            this.initialTransactionID = initialTransactionID;
            return this;
        }

        /**
         * Set the field initialTransactionID with a builder
         */
        public Builder initialTransactionID(final TransactionID.Builder builder) {
            // The value is taken when this is called. A null builder throws NullPointerException.
            this.initialTransactionID = builder.build();
            return this;
        }

        /**
         * Set the field total
         */
        public Builder total(final int total) {
            this.total = total;
            return this;
        }

        /**
         * Set the field number
         */
        public Builder number(final int number) {
            this.number = number;
            return this;
        }
    }
}
