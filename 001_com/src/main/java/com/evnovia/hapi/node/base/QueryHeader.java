package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.QueryHeaderJsonCodec;
import com.evnovia.hapi.node.base.codec.QueryHeaderProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A message embedded in a Query to provide a prepaid (signed) transaction to pay the node for fulfilling the query.
 */
@SuppressWarnings("DuplicatedCode")
public record QueryHeader(
        /**
         * A signed transaction paying for this query. This field is required.
         * It MUST be contained in any Query this header is found in.
         * It MUST be signed by the client making the query.
         * The transaction MUST transfer, to the node, funds sufficient to pay the node for the query.
         * The query is ONLY valid if the payment transaction succeeds.
         */
        @Nullable Transaction payment,
        /**
         * The type of response to return from the query. This field is required.
         * It SHOULD be one of the following:
         * <br/><li>`ANSWER_ONLY`</li>
         * <br/><li>`ANSWER_STATE_PROOF`</li>
         * <br/>There are other options, but they are not expected to be used.
         */
        ResponseType responseType) {

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<QueryHeader> PROTOBUF = new QueryHeaderProtoCodec();

    /**
     * JSON Codec for reading and writing as JSON.
     */
    public static final JsonCodec<QueryHeader> JSON = new QueryHeaderJsonCodec();

    /**
     * Default instance, with all fields set to default values. This object is
     * immutable, so we can reuse this instance and don't need to create new
     * instances.
     */
    public static final QueryHeader DEFAULT = newBuilder().build();

    /**
     * Convenience override. Returns {@code true} if a value was set for the
     * {@code payment} field.
     */
    public boolean hasPayment() {
        // A null payment is the only unset state. The builder default is null, so
        // DEFAULT.hasPayment() is false, even though the field documentation calls it required.
        return payment != null;
    }

    /**
     * Convenience override. Gets the {@code payment} field or if not set
     * returns the supplied {@code defaultValue}.
     */
    public Transaction paymentOrElse(@NonNull final Transaction defaultValue) {
        // The default is used only when payment is null. Any non-null Transaction is returned
        // unchanged.
        return hasPayment() ? payment : defaultValue;
    }

    /**
     * Convenience override. Gets the {@code payment} field or if not set
     * throws a {@link NullPointerException}.
     */
    @NonNull
    public Transaction paymentOrThrow() {
        return Objects.requireNonNull(payment, "Field payment is null");
    }

    /**
     * Convenience override. Passes the {@code payment} field to the
     * supplied consumer if it is set.
     */
    public void ifPayment(@NonNull final Consumer<Transaction> ifPresent) {
        if (hasPayment()) {
            ifPresent.accept(payment);
        }
    }

    /**
     * Gets the {@code payment} field, which may be null.
     */
    @Nullable
    public Transaction payment() {
        return payment;
    }

    /**
     * A mutable builder for constructing instances of QueryHeader.
     */
    public static final class Builder {
        /**
         * Unlike list fields, this starts as null, so a header built without a payment reports it
         * as absent.
         */
        private Transaction payment = null;
        /**
         * This is the first declared constant, ANSWER_ONLY with proto ordinal 0. Reordering the
         * ResponseType constants would change this default.
         */
        private ResponseType responseType = ResponseType.values()[0];

        /**
         * This constructor exists only for internal use by the builder.
         */
        public Builder() {}

        /**
         * This constructor exists only for internal use by the builder. We may
         * choose to change the signature of this constructor in a future version.
         */
        public Builder(final Transaction payment, final ResponseType responseType) {
            this.payment = payment;
            this.responseType = responseType;
        }

        /**
         * Finalize and return an immutable instance of QueryHeader.
         */
        public QueryHeader build() {
            return new QueryHeader(payment, responseType);
        }

        /**
         * Builder setter for field {@code payment}.
         */
        public Builder payment(final Transaction payment) {
            this.payment = payment;
            return this;
        }

        /**
         * Builder setter for field {@code payment}.
         */
        public Builder payment(Transaction.Builder builder) {
            // The nested builder is built at this call, and a null builder throws
            // NullPointerException here.
            this.payment = builder.build();
            return this;
        }

        /**
         * Builder setter for field {@code responseType}.
         */
        public Builder responseType(final ResponseType responseType) {
            // There is no null check, so a null responseType reaches the record as it is.
            this.responseType = responseType;
            return this;
        }
    }

    /**
     * Return an instance of the builder for constructing instances of QueryHeader
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Return a builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // Both values are passed by reference, so the new builder starts from exactly this
        // header's payment and type.
        return new Builder(payment, responseType);
    }
}
