package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ResponseHeaderJsonCodec;
import com.evnovia.hapi.node.base.codec.ResponseHeaderProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * A message returned from the node in response to a query it sent.
 * <p>
 * If the `responseType` is COST_ANSWER, then the node MUST set `cost` to the expected cost. In addition, the
 * `nodeTransactionPrecheckCode` MUST be `OK`, regardless of the state of the query with the node.<br/>
 * If the `responseType` is ANSWER_ONLY or ANSWER_STATE_PROOF, then `cost` MUST be 0.
 */
@SuppressWarnings("DuplicatedCode")
public record ResponseHeader(
        /**
         * A status transaction submission status.
         */
        ResponseCodeEnum nodeTransactionPrecheckCode,
        /**
         * A query response type.
         * It SHOULD match the value in the query which this responds to.
         */
        ResponseType responseType,
        /**
         * A query response cost
         */
        long cost,
        /**
         * A query response state proof.
         * If \u0060responseType \u003D\u003D COST_ANSWER\u0060, there MUST NOT be a state proof.
         */
        Bytes stateProof) {

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<ResponseHeader> PROTOBUF = new ResponseHeaderProtoCodec();

    /**
     * JSON Codec for reading and writing as JSON.
     */
    public static final JsonCodec<ResponseHeader> JSON = new ResponseHeaderJsonCodec();

    /**
     * Default instance, with all fields set to default values. This object is
     * immutable, so we can reuse this instance and don't need to create new
     * instances.
     */
    public static final ResponseHeader DEFAULT = newBuilder().build();

    /**
     * A mutable builder for constructing instances of ResponseHeader.
     */
    public static final class Builder {
        /**
         * This is the first declared constant of ResponseCodeEnum, not a lookup by name.
         * Reordering that enum changes the default.
         */
        private ResponseCodeEnum nodeTransactionPrecheckCode = ResponseCodeEnum.values()[0];
        /**
         * This is ANSWER_ONLY, proto ordinal 0.
         */
        private ResponseType responseType = ResponseType.values()[0];
        /**
         * Zero matches the class rule that cost is 0 for ANSWER_ONLY and ANSWER_STATE_PROOF.
         */
        private long cost = 0L;
        /**
         * This is empty rather than null, so the default header carries no state proof.
         */
        private Bytes stateProof = Bytes.EMPTY;

        /**
         * This constructor exists only for internal use by the builder.
         */
        public Builder() {}

        /**
         * This constructor exists only for internal use by the builder. We may
         * choose to change the signature of this constructor in a future version.
         */
        public Builder(
                final ResponseCodeEnum nodeTransactionPrecheckCode,
                final ResponseType responseType,
                final long cost,
                final Bytes stateProof) {
            this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
            this.responseType = responseType;
            this.cost = cost;
            this.stateProof = stateProof;
        }

        /**
         * Finalize and return an immutable instance of ResponseHeader.
         */
        public ResponseHeader build() {
            // No rule from the class documentation is checked here. Cost, state proof and response
            // type are stored in any combination.
            return new ResponseHeader(nodeTransactionPrecheckCode, responseType, cost, stateProof);
        }

        /**
         * Builder setter for field {@code nodeTransactionPrecheckCode}.
         */
        public Builder nodeTransactionPrecheckCode(final ResponseCodeEnum nodeTransactionPrecheckCode) {
            this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
            return this;
        }

        /**
         * Builder setter for field {@code responseType}.
         */
        public Builder responseType(final ResponseType responseType) {
            this.responseType = responseType;
            return this;
        }

        /**
         * Builder setter for field {@code cost}.
         */
        public Builder cost(final long cost) {
            // The cost is not range checked, so a negative value is stored as given.
            this.cost = cost;
            return this;
        }

        /**
         * Builder setter for field {@code stateProof}.
         */
        public Builder stateProof(final Bytes stateProof) {
            this.stateProof = stateProof;
            return this;
        }
    }

    /**
     * Return an instance of the builder for constructing instances of ResponseHeader
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Return a builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        return new Builder(nodeTransactionPrecheckCode, responseType, cost, stateProof);
    }
}
