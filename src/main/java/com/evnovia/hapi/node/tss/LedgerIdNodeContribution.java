package com.evnovia.hapi.node.tss;

import com.evnovia.hapi.node.tss.codec.LedgerIdNodeContributionJsonCodec;
import com.evnovia.hapi.node.tss.codec.LedgerIdNodeContributionProtoCodec;
import com.evnovia.hapi.node.tss.schema.LedgerIdNodeContributionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A single node's contribution to a ledger id, made of its node id, its weight and its history proof key.
 */
public final class LedgerIdNodeContribution {
    /**
     * Static codec singleton for converting bytes to and from protobuf objects.
     */
    public static final Codec<LedgerIdNodeContribution> PROTOBUF = new LedgerIdNodeContributionProtoCodec();
    /**
     * Static codec singleton for converting JSON to and from protobuf objects.
     */
    public static final JsonCodec<LedgerIdNodeContribution> JSON = new LedgerIdNodeContributionJsonCodec();
    /**
     * Default instance used for comparison to detect default/zeroed instances.
     */
    public static final LedgerIdNodeContribution DEFAULT = newBuilder().build();

    /**
     * The fields are final, so the cached hash code and cached encoded size below never go out of
     * date.
     */
    private final long nodeId;
    private final long weight;
    @NonNull
    private final Bytes historyProofKey;

    /**
     * Cache of calculated hash code
     */
    private int $hashCode = -1;

    /**
     * Cached calculated protobuf size
     */
    private int $protobufEncodedSize = -1;

    /**
     * Fields read from the wire that are not known to this type, or null if there are none
     */
    private final List<UnknownField> $unknownFields;

    /**
     * DO NOT USE THIS!
     * Convenience constructor
     */
    public LedgerIdNodeContribution(final long nodeId, final long weight, final Bytes historyProofKey) {
        // A null $unknownFields means there are none. This constructor never carries any.
        this.$unknownFields = null;
        this.nodeId = nodeId;
        this.weight = weight;
        // A null key is stored as Bytes.EMPTY, so historyProofKey is never null once constructed.
        this.historyProofKey = historyProofKey != null ? historyProofKey : Bytes.EMPTY;
    }

    /**
     * Constructor that also keeps the unknown fields, stored as an unmodifiable list
     */
    public LedgerIdNodeContribution(final long nodeId, final long weight, final Bytes historyProofKey,
            final List<UnknownField> $unknownFields) {
        // unmodifiableList is a read-only view over the caller's list, not a copy. This object
        // does not change the list itself.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.nodeId = nodeId;
        this.weight = weight;
        this.historyProofKey = historyProofKey != null ? historyProofKey : Bytes.EMPTY;
    }

    /**
     * Getter for nodeId
     *
     * @return nodeId
     */
    public long nodeId() {
        return nodeId;
    }

    /**
     * Getter for weight
     *
     * @return weight
     */
    public long weight() {
        return weight;
    }

    /**
     * Getter for historyProofKey
     *
     * @return historyProofKey
     */
    @NonNull
    public Bytes historyProofKey() {
        return historyProofKey;
    }

    /**
     * Getter for the unknown fields
     *
     * @return the unknown fields, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null. Both "none read" and "null" show up as an empty list.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    // ================================ Size methods ==================================================================

    /**
     * Get the number of bytes this would take up when encoded as a protobuf. This value is cached as the values
     * are immutable and therefore this will be the same always.
     *
     * @return The number of bytes required for protobuf encoding of this value
     */
    public int protobufSize() {
        // -1 marks "not yet computed", since a real size is never negative. There is no locking:
        // racing threads may each compute the value, but they store the same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(LedgerIdNodeContributionSchema.NODE_ID, nodeId, true);
            _size += ProtoWriterTools.sizeOfLong(LedgerIdNodeContributionSchema.WEIGHT, weight, true);
            _size += ProtoWriterTools.sizeOfBytes(LedgerIdNodeContributionSchema.HISTORY_PROOF_KEY, historyProofKey, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // tag (field number and wire type) followed by the raw bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping if a length
                    // exceeds int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Calculates and returns the hash code
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". If the mixed result happens to be -1, it is recomputed on
        // every call, still with the same value.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's values are left out, so DEFAULT hashes from result = 1 and
            // adding a default-valued field does not change the hash.
            if (nodeId != DEFAULT.nodeId) {result = (31 * result) + Long.hashCode(nodeId);}
            if (weight != DEFAULT.weight) {result = (31 * result) + Long.hashCode(weight);}
            if (historyProofKey != null && !historyProofKey.equals(DEFAULT.historyProofKey)) {
                result = (31 * result) + historyProofKey.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = (31 * result) + $unknownFields.get(i).hashCode();
                }
            }
            // Widened to long so the shift-and-xor rounds spread the 31-based sum across all bits
            // before the cast truncates it back to int.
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
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Normal equals method
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final LedgerIdNodeContribution thatObj = (LedgerIdNodeContribution) that;
        // This shortcut is used only when both hashes are already cached. If either is still -1,
        // the full field comparison below decides.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) return false;
        if (nodeId != thatObj.nodeId) {return false;}
        if (weight != thatObj.weight) {return false;}
        if (historyProofKey == null && thatObj.historyProofKey != null) return false;
        if (historyProofKey != null && !historyProofKey.equals(thatObj.historyProofKey)) return false;
        // A null list and an empty list of unknown fields count as equal, which matches hashCode
        // and getUnknownFields().
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Standard toString method
     */
    @Override
    @NonNull
    public String toString() {
        // The unknown-fields part is added to the string only when there is at least one unknown
        // field.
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
        return "LedgerIdNodeContribution[" +
            "nodeId=" + nodeId + ", " +
            "weight=" + weight + ", " +
            "historyProofKey=" + historyProofKey +
            ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    // ================================ Builder Methods ==============================================================
    /**
     * Create a new builder for building a copy of this immutable object.
     * 
     * @return a new builder initialized with the values from this object.
     */
    public Builder copyBuilder() {
        // Passes the unknown fields along, so the builder holds the same read-only list.
        return new Builder(
            nodeId,
            weight,
            historyProofKey,
            $unknownFields);
    }

    /**
     * Create a new Builder for building a new instance of this immutable object.
     * 
     * @return a new empty builder.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building instances of immutable type {@link LedgerIdNodeContribution}.
     * This is mutable and not thread-safe. This is returned by {@link #copyBuilder()} and {@link #newBuilder()}.  This is
     * re-useable.
     */
    public static final class Builder {
        /**
         * These starting values match DEFAULT: 0, 0 and Bytes.EMPTY.
         */
        private long nodeId = 0L;
        private long weight = 0L;
        @NonNull
        private Bytes historyProofKey = Bytes.EMPTY;
        /**
         * Final and set only in a constructor. No setter exists for it.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Builder no args constructor, use {@link #newBuilder()}
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * DO NOT USE THIS CONSTRUCTOR; used internally to create Builder from existing data
         * 
         * @param nodeId value for nodeId
         * @param weight value for weight
         * @param historyProofKey value for historyProofKey
         */
        public Builder(final long nodeId, final long weight, final Bytes historyProofKey) {
            this.$unknownFields = null;
            this.nodeId = nodeId;
            this.weight = weight;
            this.historyProofKey = historyProofKey != null ? historyProofKey : Bytes.EMPTY;
        }

        /**
         * DO NOT USE THIS CONSTRUCTOR; used internally to create Builder from existing data
         * 
         * @param nodeId value for nodeId
         * @param weight value for weight
         * @param historyProofKey value for historyProofKey
         * @param $unknownFields unknown fields, stored as an unmodifiable list
         */
        public Builder(final long nodeId, final long weight, final Bytes historyProofKey,
                final List<UnknownField> $unknownFields) {
            // Wrapping an already unmodifiable list adds another read-only view. The entries are
            // not copied.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.nodeId = nodeId;
            this.weight = weight;
            this.historyProofKey = historyProofKey != null ? historyProofKey : Bytes.EMPTY;
        }

        /**
         * Builder {@link LedgerIdNodeContribution#nodeId()} of data to put into built object
         * @param nodeId field value
         * @return builder with value set
         */
        public Builder nodeId(final long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * Builder {@link LedgerIdNodeContribution#weight()} of data to put into built object
         * @param weight field value
         * @return builder with value set
         */
        public Builder weight(final long weight) {
            this.weight = weight;
            return this;
        }

        /**
         * Builder {@link LedgerIdNodeContribution#historyProofKey()} of data to put into built object
         * @param historyProofKey field value
         * @return builder with value set
         */
        public Builder historyProofKey(@NonNull final Bytes historyProofKey) {
            // Despite @NonNull, a null argument is accepted and stored as Bytes.EMPTY, so the key
            // is never null here either.
            this.historyProofKey = historyProofKey != null ? historyProofKey : Bytes.EMPTY; 
            return this;
        }

        /**
         * Returns value previously set for {@link LedgerIdNodeContribution#nodeId()} field
         * @return value set into builder
         */
        public long nodeId() {
            return nodeId;
        }

        /**
         * Returns value previously set for {@link LedgerIdNodeContribution#weight()} field
         * @return value set into builder
         */
        public long weight() {
            return weight;
        }

        /**
         * Returns value previously set for {@link LedgerIdNodeContribution#historyProofKey()} field
         * @return value set into builder
         */
        @NonNull
        public Bytes historyProofKey() {
            return historyProofKey;
        }

        /**
         * Build a new immutable instance of type {@link LedgerIdNodeContribution} with data specified by fields
         * previously set on this builder.
         * 
         * @return new immutable instance
         */
        public LedgerIdNodeContribution build() {
            return new LedgerIdNodeContribution(nodeId, weight, historyProofKey, $unknownFields);
        }
    }
}
