/*
 * Immutable protobuf record pairing a nullable account id with a long fee amount, built through
 * its Builder or the constructors and shared through the static PROTOBUF and JSON codecs and the
 * DEFAULT instance. Two per-instance caches, the hash code and the encoded size, are filled on
 * first call and rely on the fields never changing after construction. Unknown fields kept from
 * parsing take part in size, equality, hashing and toString, but copyBuilder does not carry them
 * over. hashCode skips any field equal to the DEFAULT instance's value, so a default-valued field
 * adds nothing to the hash.
 */
package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.token.codec.NodePaymentJsonCodec;
import com.evnovia.hapi.node.state.token.codec.NodePaymentProtoCodec;
import com.evnovia.hapi.node.state.token.schema.NodePaymentSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Fees owed to a node's account.
 */
public final class NodePayment {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<NodePayment> PROTOBUF = new NodePaymentProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<NodePayment> JSON = new NodePaymentJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * NodePayment objects that are just the default value.
     */
    public static final NodePayment DEFAULT = newBuilder().build();
    /**
     * Field {@code node_account_id}.
     */
    @Nullable
    private final AccountID nodeAccountId;
    /**
     * Field {@code fees}.
     */
    private final long fees;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param nodeAccountId field {@code node_account_id}
     * @param fees field {@code fees}
     */
    public NodePayment(
        final AccountID nodeAccountId,
        final long fees) {
        // Passing null for the unknown fields makes getUnknownFields return an empty list, and
        // size, hash and equals then behave as if there were none.
        this(nodeAccountId, fees, null);
    }

    /**
     * Full constructor for this record.
     *
     * @param nodeAccountId field {@code node_account_id}
     * @param fees field {@code fees}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public NodePayment(
        final AccountID nodeAccountId,
        final long fees,
        final List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps the given list as a read-only view without copying
        // it, so the caller must not change that list afterwards or the cached size and hash would
        // no longer match it.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.nodeAccountId = nodeAccountId;
        this.fees = fees;
    }

    /**
     * @return field {@code node_account_id}
     */
    public AccountID nodeAccountId() {
        return nodeAccountId;
    }

    /**
     * @return field {@code fees}
     */
    public long fees() {
        return fees;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null is mapped to an immutable empty list so callers never need a null check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 marks "not yet computed"; the fields are final, so the first computed total stays
        // valid for the life of the object, and concurrent first calls store the same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            
                    // The nested account id message is sized through AccountID.PROTOBUF, with the
                    // schema constant supplying the field number.
                    _size += ProtoWriterTools.sizeOfMessage(NodePaymentSchema.NODE_ACCOUNT_ID,
                    nodeAccountId,
                    AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(NodePaymentSchema.FEES, fees, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag varint plus its stored bytes; the tag packs
                    // the field number above a three-bit wire type taken from the enum ordinal, so
                    // field 5 with ordinal 2 gives 5 << 3 | 2 = 42, which fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException rather than wrapping if a stored
                    // byte length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // Same -1 sentinel as the size cache; a result that happens to be -1 is just recomputed on
        // each call, and concurrent first calls store the same value.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to the DEFAULT value are skipped so they contribute nothing; with fees
            // 5 and no account id, result is 31 * 1 + Long.hashCode(5) = 36 before mixing.
            if (nodeAccountId != null && !nodeAccountId.equals(DEFAULT.nodeAccountId)) {
                result = 31 * result + nodeAccountId.hashCode();
            }
            if (fees != DEFAULT.fees) {
                result = 31 * result + Long.hashCode(fees);
            }
            // Each unknown field is folded in list order, so the same fields in another order give
            // a different hash, matching the ordered List.equals used in equals.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The widened sum goes through alternating shift-add and shift-xor rounds that spread
            // its bits over the 64-bit value, and the low 32 bits become the cached hash.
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
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        // Null or any other class is unequal; the class is final, so no subclass can reach the
        // cast below.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final NodePayment thatObj = (NodePayment) that;
        // When both hashes are already cached and differ, the objects cannot be equal and the
        // field comparison is skipped; a cache still at -1 on either side never triggers this
        // shortcut.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (nodeAccountId == null && (thatObj.nodeAccountId != null)) {
            return false;
        } else if (nodeAccountId != null && !nodeAccountId.equals(thatObj.nodeAccountId)) {
            return false;
        }
        if (fees != thatObj.fees) {
            return false;
        }
        // Null and empty unknown-field lists count as the same, matching hashCode, where both add
        // nothing.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            // List.equals compares the unknown fields element by element in order.
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        // Unknown fields are printed only when present, each written by printToString into one
        // shared builder and separated by ", ".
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
        // With default values and no unknown fields this gives "NodePayment[nodeAccountId=null,
        // fees=0]".
        return "NodePayment[" + "nodeAccountId=" + nodeAccountId + ", " + "fees=" + fees
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Only the two declared fields are copied; building from this builder goes through the
        // two-argument constructor, so unknown fields are dropped and the result is not equal to
        // this record when it had some.
        return new Builder(nodeAccountId, fees);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // A new builder starts from null and 0, the same values DEFAULT was built from.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see NodePayment#copyBuilder()
     * @see NodePayment#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: nodeAccountId
         */
        private @Nullable AccountID nodeAccountId = null;
        /**
         * Returns the builder data for field: fees
         */
        private long fees = 0L;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final AccountID nodeAccountId,
            final long fees) {
            this.nodeAccountId = nodeAccountId;
            this.fees = fees;
        }

        /**
         * Build a new NodePayment using the fields set in this builder.
         *
         * @return A new NodePayment built from the fields set in this builder.
         */
        public NodePayment build() {
            // Always passes null unknown fields, so records built here never carry any.
            return new NodePayment(nodeAccountId, fees);
        }

        /**
         * Set field {@code node_account_id}.
         *
         * @param nodeAccountId the value to set for field nodeAccountId
         * @return builder to continue using.
         */
        public Builder nodeAccountId(@Nullable final AccountID nodeAccountId) {
            // Returns this builder so setter calls can be chained before build; null is accepted
            // and restores the DEFAULT value.
            this.nodeAccountId = nodeAccountId;
            return this;
        }

        /**
         * Set field {@code fees}.
         *
         * @param fees the value to set for field fees
         * @return builder to continue using.
         */
        public Builder fees(final long fees) {
            this.fees = fees;
            return this;
        }
    }
}
