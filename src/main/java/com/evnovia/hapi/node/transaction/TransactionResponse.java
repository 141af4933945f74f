package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.TransactionResponseJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionResponseProtoCodec;
import com.evnovia.hapi.node.transaction.schema.TransactionResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Initial immediate response to the transaction validation.
 */
public final class TransactionResponse {
    /**
     * The Protobuf codec for reading and writing in the <b>protobuf</b>
     * format.
     */
    public static final Codec<TransactionResponse> PROTOBUF = new TransactionResponseProtoCodec();
    /**
     * The JSON codec for reading and writing in <b>json</b>
     * format.
     */
    public static final JsonCodec<TransactionResponse> JSON = new TransactionResponseJsonCodec();
    /**
     * A default instance, with all fields set to their defaults.
     */
    public static final TransactionResponse DEFAULT = newBuilder().build();
    /**
     * The precheck response code of the cost as determined by the node.
     */
    private final Object nodeTransactionPrecheckCode;
    /**
     * The expected cost of the transaction, if it passes all prechecks.
     */
    private final long cost;
    // The following fields are for internal usage only
    private int $hashCode = -1;
    /**
     * Both caches use -1 to mean not yet computed. The fields are final, so a stored value stays
     * valid for the whole life of the instance.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance.
     *
     * @param nodeTransactionPrecheckCode The precheck response code of the cost as determined
     * by the node.
     * @param cost The expected cost of the transaction, if it passes all prechecks.
     */
    public TransactionResponse(
            com.evnovia.hapi.node.base.ResponseCodeEnum nodeTransactionPrecheckCode, long cost) {
        this(nodeTransactionPrecheckCode, cost, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TransactionResponse(
            Object nodeTransactionPrecheckCode, long cost,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Unlike the builder's default, null is kept as given here. equals, hashCode and toString
        // all accept a null precheck code.
        this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
        this.cost = cost;
    }

    /**
     * The precheck response code of the cost as determined by the node.
     */
    public com.evnovia.hapi.node.base.ResponseCodeEnum nodeTransactionPrecheckCode() {
        return com.evnovia.hapi.node.base.ResponseCodeEnum.fromObject(nodeTransactionPrecheckCode);
    }

    /**
     * The protobuf ordinal of nodeTransactionPrecheckCode, also for a value the enum does not know; 0 if null.
     */
    public int nodeTransactionPrecheckCodeProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(nodeTransactionPrecheckCode);
    }

    /**
     * The expected cost of the transaction, if it passes all prechecks.
     */
    public long cost() {
        return cost;
    }

    /**
     * Gets the unknown fields from parsing this {@code TransactionResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the estimated number of bytes required to represent this
     * {@code TransactionResponse} when encoded
     * for the <b>protobuf</b> codec.
     *
     * @return The estimated encoded size
     */
    public int protobufSize() {
        // The size is computed on the first call and then reused. A real encoded size is never
        // negative, so it cannot be mistaken for -1.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfEnum(
                    TransactionResponseSchema.NODE_TRANSACTION_PRECHECK_CODE, nodeTransactionPrecheckCode);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong(TransactionResponseSchema.COST, cost, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            this.$protobufEncodedSize = _size;
        }

        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A field that is null or holds its default value adds nothing, so an instance equal
            // to DEFAULT hashes from result 1. Equal instances skip the same fields, which keeps
            // this consistent with equals.
            if (nodeTransactionPrecheckCode != null
                    && !nodeTransactionPrecheckCode.equals(DEFAULT.nodeTransactionPrecheckCode)) {
                // The protobuf ordinal is hashed instead of the enum's identity-based hashCode, so
                // the hash is the same across JVM runs.
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(nodeTransactionPrecheckCode));
            }
            if (cost != DEFAULT.cost) {
                // For example, cost 5 with the default code gives 31 * 1 + 5 = 36 before mixing.
                result = 31 * result + Long.hashCode(cost);
            }
            // Now mix bits so we get better distribution
            long hashCode = result;
            // The shifts and adds spread low-order bits across the 64-bit value before it is cut
            // to int, so small field values do not produce clustered hashes.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            // A mixed value that truncates to exactly -1 matches the not-computed marker. It is
            // then recomputed on every call and gives the same result each time.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TransactionResponse thatObj = (TransactionResponse) that;
        // A null code and a non-null code are unequal. Two null codes fall through and count as
        // equal.
        if (this.nodeTransactionPrecheckCode == null
                && thatObj.nodeTransactionPrecheckCode != null) {
            return false;
        } else if (this.nodeTransactionPrecheckCode != null
                && !this.nodeTransactionPrecheckCode.equals(thatObj.nodeTransactionPrecheckCode)) {
            return false;
        }
        if (this.cost != thatObj.cost) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TransactionResponse[");
        builder.append("nodeTransactionPrecheckCode=")
                .append(nodeTransactionPrecheckCode)
                .append(", ");
        builder.append("cost=").append(cost);
        builder.append("]");
        return builder.toString();
    }
    /**
    * Creates a {@link TransactionResponse.Builder} initialized with the values of
    * this instance. Effectively, this is a "copy builder" that is initialized with the
    * values of this instance, which allows it to be used for partial copies.
    *
    * @return a builder initialized with the values of this instance
    */
    public Builder copyBuilder() {
        // The builder starts from this instance's values. Later changes to the builder cannot
        // affect this instance, because its fields are final.
        return new Builder(nodeTransactionPrecheckCode(), cost);
    }

    /**
     * Create a new {@link TransactionResponse.Builder} instance to
     * build new TransactionResponse values.
     *
     * @return a builder initialized with default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
    * A builder to build new TransactionResponse instances.
    */
    public static final class Builder {
        /**
         * A new builder starts from the enum value for protobuf ordinal 0 and cost 0, and DEFAULT
         * is built from these values.
         */
        private com.evnovia.hapi.node.base.ResponseCodeEnum nodeTransactionPrecheckCode =
                com.evnovia.hapi.node.base.ResponseCodeEnum.fromProtobufOrdinal(0);
        private long cost = 0L;

        /**
        * The default constructor for the {@link Builder}.
        * This will initialize the builder with the default values.
        */
        public Builder() {}
        /**
        * Create a new instance.
        *
        * @param nodeTransactionPrecheckCode The precheck response code of the cost as determined
        * by the node.
        * @param cost The expected cost of the transaction, if it passes all prechecks.
        */
        public Builder(
                com.evnovia.hapi.node.base.ResponseCodeEnum nodeTransactionPrecheckCode, long cost) {
            this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
            this.cost = cost;
        }

        /**
        * Build a TransactionResponse item.
        *
        * @return a new TransactionResponse item
        */
        public TransactionResponse build() {
            return new TransactionResponse(nodeTransactionPrecheckCode, cost);
        }

        /**
        * Set the precheck response code of the cost as determined by the node.
        *
        * @param nodeTransactionPrecheckCode with which to build this instance
        * @return this builder
        */
        public Builder nodeTransactionPrecheckCode(
                com.evnovia.hapi.node.base.ResponseCodeEnum nodeTransactionPrecheckCode) {
            this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
            return this;
        }

        /**
        * Set the expected cost of the transaction, if it passes all prechecks.
        *
        * @param cost with which to build this instance
        * @return this builder
        */
        public Builder cost(long cost) {
            this.cost = cost;
            return this;
        }
    }
}
