package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ResponseHeaderJsonCodec;
import com.evnovia.hapi.node.base.codec.ResponseHeaderProtoCodec;
import com.evnovia.hapi.node.base.schema.ResponseHeaderSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * The header returned with every query receipt and record.
 * <p>
 * The ResponseType is what type of answer was expected from a query. This effectively
 * specifies which field in the response oneof contains the requested data (e.g.
 * if `COST_ANSWER` then when parsing the reply the client will look in the oneof in
 * the response object that contains the cost answer query).
 */
public final class ResponseHeader {
    /** A {@link Codec} for serializing and deserializing {@link ResponseHeader} */
    public static final Codec<ResponseHeader> PROTOBUF = new ResponseHeaderProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing {@link ResponseHeader}
     */
    public static final JsonCodec<ResponseHeader> JSON = new ResponseHeaderJsonCodec();

    /** The default instance of {@link ResponseHeader} */
    public static final ResponseHeader DEFAULT = newBuilder().build();

    /**
     * The two enum fields may be null because the constructor stores them as given. stateProof is
     * never null.
     */
    private final ResponseCodeEnum nodeTransactionPrecheckCode;
    private final ResponseType responseType;
    private final long cost;
    @NonNull
    private final Bytes stateProof;

    /**
     * Cached hash, where -1 means not yet computed. All fields are final, so the cache never goes
     * stale. A value that really hashes to -1 is recomputed on every call and gives the same
     * result. Concurrent first calls may each compute it, and they all store the same number.
     */
    private int $hashCode = -1;
    /**
     * Cached encoded size, where -1 again means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * A protobuf constructor for the {@link ResponseHeader} object.
     *
     * @param nodeTransactionPrecheckCode This is the response code from precheck. It will never be FAIL_INVALID. If
     *     there is an error, it will be one of the other response codes listed in the
     *     ResponseCode enum, or possibly OK if it passed the precheck.
     * @param responseType The type of information to return in the reply.
     * @param cost The amount paid (in tinybars) to run this query or transaction. This field is set in (1) response to
     *     a cost-query, and (2) receipt in a response to a transaction. For other response types, and for queries that
     *     aren't costs, this field will not be set and be equal to zero. This cost counts towards the total amount to
     *     be paid by the client who submitted the query or transaction (from the above list).
     * @param stateProof in a response to a getByKey(ContractID) or getByKey(AccountID) Query where the Query.getKey.key
     *     field was set to get only the first ContractID or AccountID that matches, for an account that was a simple
     *     account, contract, the proof will be the single StateProof with all of its signatures (and intermediate
     *     signature sets as appropriate.) For an account that was a complex Key, the proof is the first leaf StateProof
     *     of possibly several that are required to prove the complex Key.
     */
    public ResponseHeader(
            @Nullable final ResponseCodeEnum nodeTransactionPrecheckCode,
            @Nullable final ResponseType responseType,
            final long cost,
            @Nullable final Bytes stateProof) {
        this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
        this.responseType = responseType;
        this.cost = cost;
        // A null stateProof becomes Bytes.EMPTY. The getter then honours @NonNull, and a null
        // argument yields an object equal to one built with empty bytes.
        this.stateProof = stateProof != null ? stateProof : Bytes.EMPTY;
    }

    /**
     * This is the response code from precheck. It will never be FAIL_INVALID. If there is an error, it will be one of
     * the other response codes listed in the ResponseCode enum, or possibly OK if it passed the precheck.
     * @return the value of the nodeTransactionPrecheckCode field.
     */
    public ResponseCodeEnum nodeTransactionPrecheckCode() {
        return nodeTransactionPrecheckCode;
    }

    /**
     * The type of information to return in the reply.
     * @return the value of the responseType field.
     */
    public ResponseType responseType() {
        return responseType;
    }

    /**
     * The amount paid (in tinybars) to run this query or transaction. This field is set in (1) response to a
     * cost-query, and (2) receipt in a response to a transaction. For other response types, and for queries that aren't
     * costs, this field will not be set and be equal to zero. This cost counts towards the total amount to be paid by
     * the client who submitted the query or transaction (from the above list).
     * @return the value of the cost field.
     */
    public long cost() {
        return cost;
    }

    /**
     * in a response to a getByKey(ContractID) or getByKey(AccountID) Query where the Query.getKey.key field was set to
     * get only the first ContractID or AccountID that matches, for an account that was a simple account, contract, the
     * proof will be the single StateProof with all of its signatures (and intermediate signature sets as appropriate.)
     * For an account that was a complex Key, the proof is the first leaf StateProof of possibly several that are
     * required to prove the complex Key.
     * @return the value of the stateProof field.
     */
    @NonNull
    public Bytes stateProof() {
        return stateProof;
    }

    /**
     * Returns the size of this object when written to protobuf, in bytes.
     *
     * @return the number of bytes that an object will contain when written to protobuf.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(ResponseHeaderSchema.NODE_TRANSACTION_PRECHECK_CODE, nodeTransactionPrecheckCode);
            _size += ProtoWriterTools.sizeOfEnum(ResponseHeaderSchema.RESPONSE_TYPE, responseType);
            _size += ProtoWriterTools.sizeOfLong(ResponseHeaderSchema.COST, cost, true);
            _size += ProtoWriterTools.sizeOfBytes(ResponseHeaderSchema.STATE_PROOF, stateProof, true);
            // Stored only after all four fields are summed, so a later call never sees a partial
            // size.
            $protobufEncodedSize = _size;
        }

        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's value are skipped, so DEFAULT hashes from result 1. A null
            // enum is skipped too, so a header with a null code hashes like one holding ordinal 0,
            // even though equals tells them apart.
            if (nodeTransactionPrecheckCode != null && !nodeTransactionPrecheckCode.equals(DEFAULT.nodeTransactionPrecheckCode))
                result = 31 * result + Integer.hashCode(nodeTransactionPrecheckCode.protoOrdinal());
            if (responseType != null && !responseType.equals(DEFAULT.responseType))
                result = 31 * result + Integer.hashCode(responseType.protoOrdinal());
            if (cost != DEFAULT.cost) result = 31 * result + Long.hashCode(cost);
            if (stateProof != null && !stateProof.equals(DEFAULT.stateProof))
                result = 31 * result + stateProof.hashCode();
            // Widens to long and runs shift-add and shift-xor rounds so that every input bit
            // reaches the low 32 bits. For result 1 the first step gives 1 + (1 << 30) =
            // 1073741825. Then 1073741825 >>> 27 = 8, and the xor gives 1073741833.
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
            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int) hashCode;
        }

        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        // The class is final, so the getClass comparison demands the exact type and also rejects
        // null.
        if (that == null || getClass() != that.getClass()) return false;
        final ResponseHeader thatObj = (ResponseHeader) that;
        // A null enum field is equal only to null, so a null code differs from the code at ordinal
        // 0.
        if (nodeTransactionPrecheckCode == null && thatObj.nodeTransactionPrecheckCode != null) return false;
        if (nodeTransactionPrecheckCode != null && !nodeTransactionPrecheckCode.equals(thatObj.nodeTransactionPrecheckCode)) return false;
        if (responseType == null && thatObj.responseType != null) return false;
        if (responseType != null && !responseType.equals(thatObj.responseType)) return false;
        if (cost != thatObj.cost) return false;
        // stateProof is never null after construction, so only the equals check below can decide
        // here.
        if (stateProof == null && thatObj.stateProof != null) return false;
        if (stateProof != null && !stateProof.equals(thatObj.stateProof)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "ResponseHeader["
            + "nodeTransactionPrecheckCode=" + nodeTransactionPrecheckCode + ", "
            + "responseType=" + responseType + ", "
            + "cost=" + cost + ", "
            + "stateProof=" + stateProof
        + ']';
    }

    /**
     * Create a new {@link Builder} from this {@link ResponseHeader}
     * @return A builder
     */
    public Builder copyBuilder() {
        // Passes the current values, including the same stateProof reference, into a new builder.
        // Changes to that builder never touch this instance.
        return new Builder(nodeTransactionPrecheckCode, responseType, cost, stateProof);
    }

    /**
     * Create a new {@link Builder}
     * @return A builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link ResponseHeader}.
     * @see ResponseHeader
     */
    public static final class Builder {
        /**
         * Builder defaults are the enum values at protobuf ordinal 0 rather than null. DEFAULT
         * therefore holds those values, and unset enum fields match it.
         */
        private ResponseCodeEnum nodeTransactionPrecheckCode = ResponseCodeEnum.fromProtobufOrdinal(0);
        private ResponseType responseType = ResponseType.fromProtobufOrdinal(0);
        private long cost = 0L;
        @NonNull
        private Bytes stateProof = Bytes.EMPTY;

        /**
         * No-arg constructor for {@link Builder}
         */
        public Builder() {}

        /**
         * Construct a builder with the given field values.
         */
        public Builder(
                final @Nullable ResponseCodeEnum nodeTransactionPrecheckCode,
                final @Nullable ResponseType responseType,
                final long cost,
            final @Nullable Bytes stateProof) {
            // Enum arguments may be null and are kept as null. Only stateProof is replaced by
            // Bytes.EMPTY.
            this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
            this.responseType = responseType;
            this.cost = cost;
            this.stateProof = stateProof != null ? stateProof : Bytes.EMPTY;
        }

        /**
         * Builds a {@link ResponseHeader} object with the current field values in this builder. Unset fields
         * will be set to default values for the reference object.
         *
         * @return A {@link ResponseHeader} constructed from the field values in this builder.
         */
        public ResponseHeader build() {
            // Every call creates a new instance, so the builder can keep being changed and reused
            // afterwards.
            return new ResponseHeader(nodeTransactionPrecheckCode, responseType, cost, stateProof);
        }

        /**
         * Setter for the field 'nodeTransactionPrecheckCode'.
         *
         * @param nodeTransactionPrecheckCode This is the response code from precheck. It will never be FAIL_INVALID. If
         *     there is an error, it will be one of the other response codes listed in the ResponseCode enum, or
         *     possibly OK if it passed the precheck.
         * @return a reference to this Builder.
         */
        public Builder nodeTransactionPrecheckCode(final ResponseCodeEnum nodeTransactionPrecheckCode) {
            this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
            return this;
        }
        /**
         * Setter for the field 'responseType'.
         *
         * @param responseType The type of information to return in the reply.
         * @return a reference to this Builder.
         */
        public Builder responseType(final ResponseType responseType) {
            this.responseType = responseType;
            return this;
        }
        /**
         * Setter for the field 'cost'.
         *
         * @param cost The amount paid (in tinybars) to run this query or transaction. This field is set in (1) response
         *     to a cost-query, and (2) receipt in a response to a transaction. For other response types, and for
         *     queries that aren't costs, this field will not be set and be equal to zero. This cost counts towards the
         *     total amount to be paid by the client who submitted the query or transaction (from the above list).
         * @return a reference to this Builder.
         */
        public Builder cost(final long cost) {
            this.cost = cost;
            return this;
        }
        /**
         * Setter for the field 'stateProof'.
         *
         * @param stateProof in a response to a getByKey(ContractID) or getByKey(AccountID) Query where the
         *     Query.getKey.key field was set to get only the first ContractID or AccountID that matches, for an
         *     account that was a simple account, contract, the proof will be the single StateProof with all of its
         *     signatures (and intermediate signature sets as appropriate.) For an account that was a complex Key, the
         *     proof is the first leaf StateProof of possibly several that are required to prove the complex Key.
         * @return a reference to this Builder.
         */
        public Builder stateProof(@NonNull final Bytes stateProof) {
            // Despite the @NonNull annotation, a null argument is accepted and mapped to
            // Bytes.EMPTY.
            this.stateProof = stateProof != null ? stateProof : Bytes.EMPTY;
            return this;
        }

    }
}
