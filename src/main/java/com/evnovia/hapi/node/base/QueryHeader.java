package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.QueryHeaderJsonCodec;
import com.evnovia.hapi.node.base.codec.QueryHeaderProtoCodec;
import com.evnovia.hapi.node.base.schema.QueryHeaderSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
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
 * Standard information sent with every query operation.
 */
public final class QueryHeader {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<QueryHeader> PROTOBUF = new QueryHeaderProtoCodec();

    /**
     * JsonCodec for reading and writing as JSON.
     */
    public static final JsonCodec<QueryHeader> JSON = new QueryHeaderJsonCodec();

    /**
     * Default instance with all the default values set.
     */
    public static final QueryHeader DEFAULT = newBuilder().build();

    /**
     * An existing node account and the amount to be paid by this transaction
     */
    @Nullable
    private final Transaction payment;

    /**
     * Requested response type (ANSWER_ONLY, ANSWER_STATE_PROOF, COST_ANSWER, COST_ANSWER_STATE_PROOF)
     */
    private final Object responseType;

    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a QueryHeader object
     * Normally, you should use the {@link #newBuilder() builder} which makes
     * it easy to fill in the values and defaults for missing values.
     */
    public QueryHeader(final Transaction payment, final ResponseType responseType) {
        this(payment, responseType, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public QueryHeader(final Transaction payment, final Object responseType, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Neither field is checked. A null responseType passed here or through the builder is
        // stored as is.
        this.payment = payment;
        this.responseType = responseType;
    }

    /**
     * An existing node account and the amount to be paid by this transaction
     */
    public Transaction payment() {
        return payment;
    }

    /**
     * Requested response type (ANSWER_ONLY, ANSWER_STATE_PROOF, COST_ANSWER, COST_ANSWER_STATE_PROOF)
     */
    public ResponseType responseType() {
        return ResponseType.fromObject(responseType);
    }

    /**
     * The protobuf ordinal of responseType, also for a value the enum does not know; 0 if null.
     */
    public int responseTypeProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(responseType);
    }

    /**
     * Gets the unknown fields from parsing this {@code QueryHeader}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computed size of this object in protobuf form. This is an expensive operation
     * as it has to compute the size, so it should be avoided.
     *
     * @return Computed size of this object in protobuf form
     */
    public int protobufSize() {
        // -1 means the size has not been computed yet. Both fields are final, so the cached value
        // stays valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(QueryHeaderSchema.PAYMENT, payment, Transaction.PROTOBUF);
            _size += ProtoWriterTools.sizeOfEnum(QueryHeaderSchema.RESPONSE_TYPE, responseType);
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
     * This method returns a hash code based on the values of the field in the
     * object. It is used to hash the key to a value in a dictionary.
     *
     * @return hash for the key values in this object
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.payment is null, so any non-null payment is mixed into the hash.
            if (payment != null && !payment.equals(DEFAULT.payment)) {
                result = 31 * result + payment.hashCode();
            }
            // A response type equal to the builder default contributes nothing, so it hashes the
            // same as a null one.
            if (responseType != null && !responseType.equals(DEFAULT.responseType)) {
                // The protobuf ordinal is hashed instead of the enum's own hashCode. The enum
                // hashCode is identity based and can differ between JVM runs, while the ordinal
                // keeps the hash stable across runs.
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(responseType));
            }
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
            // The final cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Effeciently compare with another object and see if this is the sane object or one that is equivalent.
     *
     * @param that Other object to compare to
     * @return True if this and other are equal in value, otherwise false
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final QueryHeader thatObj = (QueryHeader) that;
        // Two null payments count as equal, while a null and a non-null payment do not.
        // responseType below follows the same rule.
        if (payment == null && thatObj.payment != null) return false;
        if (payment != null && !payment.equals(thatObj.payment)) return false;
        if (responseType == null && thatObj.responseType != null) return false;
        if (responseType != null && !responseType.equals(thatObj.responseType)) return false;
        return true;
    }

    /**
     * Generates a string representation of this object. This is not guaranteed to return a JSON formatted object,
     * but will be reasonably JSON like. It is also guaranteed to be a single line suitable for logging.
     *
     * @return A json representation of this object
     */
    @Override
    public String toString() {
        return "QueryHeader[" + "payment=" + payment + ", responseType=" + responseType + ']';
    }

    /**
     * Check if field {@code payment} is set.
     *
     * @return field is set
     */
    public boolean hasPayment() {
        return payment != null;
    }

    /**
     * An existing node account and the amount to be paid by this transaction
     *
     * @param defaultValue default value to use if not set
     * @return field value, or default value
     */
    public Transaction paymentOrElse(@NonNull final Transaction defaultValue) {
        // Only null counts as unset. defaultValue is returned without any check.
        return hasPayment() ? payment : defaultValue;
    }

    /**
     * An existing node account and the amount to be paid by this transaction
     *
     * @return field value
     * @throws NullPointerException if field is not set
     */
    @NonNull
    public Transaction paymentOrThrow() {
        return Objects.requireNonNull(payment, "Field payment is null");
    }

    /**
     * An existing node account and the amount to be paid by this transaction
     *
     * @param ifPresent consumer to call with field value, if present
     */
    public void ifPayment(@NonNull final Consumer<Transaction> ifPresent) {
        if (hasPayment()) {
            ifPresent.accept(payment);
        }
    }

    /**
     * This method returns a builder which is pre-filled with values from this
     * object.
     *
     * @return A builder pre-filled with the values from this object
     */
    public Builder copyBuilder() {
        return new Builder(payment, responseType());
    }

    /**
     * Utility method for quickly creating a "factory" like object, the builder,
     * that can be used to create a new instance of QueryHeader. This
     * is generally used by code and not humans.
     *
     * @return A new instance of the builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, supports fluent style.
     */
    public static final class Builder {
        @Nullable
        private Transaction payment = null;

        /**
         * The default is whichever constant has protobuf ordinal 0, the protobuf default for an
         * enum field. DEFAULT carries this value.
         */
        private ResponseType responseType = ResponseType.fromProtobufOrdinal(0);

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create a builder pre-filled with values from a record.
         *
         * @param payment An existing node account and the amount to be paid by this transaction
         * @param responseType Requested response type (ANSWER_ONLY, ANSWER_STATE_PROOF, COST_ANSWER,
         * COST_ANSWER_STATE_PROOF)
         */
        public Builder(final Transaction payment, final ResponseType responseType) {
            this.payment = payment;
            // No checks here. A null payment means unset, and a null responseType is kept.
            this.responseType = responseType;
        }

        /**
         * Build a QueryHeader object from the fields in this builder. The fields
         * will be validated to ensure they are not null and meet size requirements,
         * if necessary.
         *
         * @return A new QueryHeader built from the fields in this builder
         */
        public QueryHeader build() {
            return new QueryHeader(payment, responseType);
        }

        /**
         * An existing node account and the amount to be paid by this transaction
         *
         * @param payment the field value to use
         * @return builder to continue working with
         */
        public Builder payment(@Nullable final Transaction payment) {
            this.payment = payment;
            return this;
        }

        /**
         * An existing node account and the amount to be paid by this transaction
         *
         * @param builder a builder for the new field value
         * @return builder to continue working with
         */
        public Builder payment(@NonNull final Transaction.Builder builder) {
            // The nested builder is built right away, so later changes to it do not reach this
            // field.
            this.payment = builder.build();
            return this;
        }

        /**
         * Requested response type (ANSWER_ONLY, ANSWER_STATE_PROOF, COST_ANSWER, COST_ANSWER_STATE_PROOF)
         *
         * @param responseType the field value to use
         * @return builder to continue working with
         */
        public Builder responseType(ResponseType responseType) {
            // This setter has no @NonNull and no check, so null is accepted and passed to the
            // instance.
            this.responseType = responseType;
            return this;
        }
    }
}
