package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.codec.NodePaymentsJsonCodec;
import com.evnovia.hapi.node.state.token.codec.NodePaymentsProtoCodec;
import com.evnovia.hapi.node.state.token.schema.NodePaymentsSchema;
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
 * Node payments together with the last node fee distribution time.
 */
public final class NodePayments {
    public static final Codec<NodePayments> PROTOBUF = new NodePaymentsProtoCodec();
    public static final JsonCodec<NodePayments> JSON = new NodePaymentsJsonCodec();
    /**
     * Built from an empty builder, so it has no distribution time and an empty payments list.
     * hashCode compares fields against this instance, so it must keep those values.
     */
    public static final NodePayments DEFAULT = newBuilder().build();

    @Nullable
    private final Timestamp lastNodeFeeDistributionTime;
    @NonNull
    private final List<NodePayment> payments;
    /**
     * -1 means "not yet computed" for both caches. Every other field is final, so two threads that
     * compute at the same time store the same value, as long as the lists are not changed.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     * @param lastNodeFeeDistributionTime the last node fee distribution time, may be null
     * @param payments the node payments
     */
    public NodePayments(Timestamp lastNodeFeeDistributionTime, List<NodePayment> payments) {
        this.$unknownFields = null;
        this.lastNodeFeeDistributionTime = lastNodeFeeDistributionTime;
        // A null list becomes an empty one, so payments is never null after construction. The
        // given list is kept as passed, not copied. Changing it later would leave the cached size
        // and hash out of date.
        this.payments = payments == null ? Collections.emptyList() : payments;
    }

    /**
     * Constructor.
     * @param lastNodeFeeDistributionTime the last node fee distribution time, may be null
     * @param payments the node payments
     * @param $unknownFields unknown fields in incoming stream to be preserved for forwards compatibility
     */
    public NodePayments(Timestamp lastNodeFeeDistributionTime, List<NodePayment> payments, List<UnknownField> $unknownFields) {
        // The unmodifiable wrapper only blocks writes made through this object. The caller's list
        // underneath can still change.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.lastNodeFeeDistributionTime = lastNodeFeeDistributionTime;
        this.payments = payments == null ? Collections.emptyList() : payments;
    }

    /**
     * Gets the lastNodeFeeDistributionTime field.
     */
    public Timestamp lastNodeFeeDistributionTime() {return lastNodeFeeDistributionTime;}

    /**
     * Gets the payments field.
     */
    public List<NodePayment> payments() {return payments;}

    /**
     * Gets the unknown fields.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers see no difference between null and an empty list, and equals treats them the
        // same way.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Returns and calculates if needed the protobuf encoded size of this object in bytes.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(NodePaymentsSchema.LAST_NODE_FEE_DISTRIBUTION_TIME, lastNodeFeeDistributionTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(NodePaymentsSchema.PAYMENTS, payments, NodePayment.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i ++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, ORed with the wire
                    // type. For example, field 5 with wire type 2 gives 42, which fits in one
                    // varint byte. Field numbers above 15 need two bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException when the length is above
                    // Integer.MAX_VALUE, instead of wrapping to a wrong size.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }

            this.$protobufEncodedSize = _size;
        }

        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // -1 is also the "not computed" mark. A mixed hash that happens to come out as -1 is never
        // cached and is recomputed on every call.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT holds a null time, and equals(null) is false. So any set time is mixed into
            // the hash, and an unset one adds nothing.
            if (lastNodeFeeDistributionTime != null && (!lastNodeFeeDistributionTime.equals(DEFAULT.lastNodeFeeDistributionTime))) {
                result = 31 * result + lastNodeFeeDistributionTime.hashCode();
            }

            List<?> list$payments = payments;
            if (list$payments != null) {
                // Order matters. A null element multiplies by 31 and adds nothing, the same as an
                // element whose hash is 0.
                for (Object i : list$payments) {
                    if (i != null) {
                        result = 31 * result + i.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }

            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i ++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }

            // mix the bits of the combined result
            long hashCode = result;
            // The shift-add and xor-shift rounds spread bits across the 64-bit value. The final
            // cast keeps only the low 32 bits, so small differences in field hashes change many
            // bits of the result.
            hashCode += hashCode << 30;
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode += hashCode << 16;
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode += hashCode << 5;
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode += hashCode << 10;
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode += hashCode << 30;
            $hashCode = (int)hashCode;
        }

        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        NodePayments thatObj =
                (NodePayments) that;
        // Equal objects always have equal hashes, so two cached hashes that differ answer the
        // question without comparing fields. No hash is computed here; the shortcut applies only
        // when both are already cached.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.lastNodeFeeDistributionTime == null && thatObj.lastNodeFeeDistributionTime != null) {
            return false;
        }
        if (this.lastNodeFeeDistributionTime != null && (!this.lastNodeFeeDistributionTime.equals(thatObj.lastNodeFeeDistributionTime)) ) {
            return false;
        }
        // The constructors never leave payments null, so these checks only matter for a null list.
        if (this.payments == null && thatObj.payments != null) {
            return false;
        }
        if (this.payments != null && (!this.payments.equals(thatObj.payments))) {
            return false;
        }

        // A null unknown-field list and an empty one compare as equal.
        if (($unknownFields == null || $unknownFields.isEmpty())) {
            if (!(thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty())) {
                return false;
            }
        } else {
            // The cheaper size check runs before the element-by-element list comparison.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            } else if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when there are some, so a plain object shows just its
        // two fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i ++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }

            $ufstr = sb.toString();
        }
        return "NodePayments[" +
                "lastNodeFeeDistributionTime=" + lastNodeFeeDistributionTime +
                ", payments=" + payments +
                ($ufstr == null ? "": ", " + $ufstr) +
                ']';
    }

    /**
     * Return a {@code true} if the {@code lastNodeFeeDistributionTime} field is set (not null).
     */
    public boolean hasLastNodeFeeDistributionTime() {
        return lastNodeFeeDistributionTime != null;
    }

    /**
     * Return the {@code lastNodeFeeDistributionTime} field value if it is set (not null), or the given {@code defaultValue} if not set.
     */
    public Timestamp lastNodeFeeDistributionTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasLastNodeFeeDistributionTime() ? lastNodeFeeDistributionTime : defaultValue;
    }

    /**
     * Return the {@code lastNodeFeeDistributionTime} field value if it is set (not null), or else throw a {@link NullPointerException}.
     */
    @NonNull
    public Timestamp lastNodeFeeDistributionTimeOrThrow() {
        return Objects.requireNonNull(lastNodeFeeDistributionTime, "Field lastNodeFeeDistributionTime is null");
    }

    /**
     * Invoke the given {@code ifPresent} operation with the contents of the {@code lastNodeFeeDistributionTime} field if it is set (not null).
     */
    public void ifLastNodeFeeDistributionTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasLastNodeFeeDistributionTime()) {
            ifPresent.accept(lastNodeFeeDistributionTime);
        }
    }

    /**
     * Create a copy builder for this object.
     * @return a copy builder
     */
    public Builder copyBuilder() {
        // Unknown fields are passed to the builder along with both fields.
        return new Builder(lastNodeFeeDistributionTime, payments, $unknownFields);
    }

    /**
     * Create a new {@link Builder}
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link NodePayments} records
     */
    public static final class Builder {
        @Nullable
        private Timestamp lastNodeFeeDistributionTime = null;
        @NonNull
        private List<NodePayment> payments = Collections.emptyList();
        private final List<UnknownField> $unknownFields;

        /**
         * Builder constructor.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Builder constructor with fields from NodePayments.
         */
        public Builder(Timestamp lastNodeFeeDistributionTime, List<NodePayment> payments) {
            this.$unknownFields = null;
            this.lastNodeFeeDistributionTime = lastNodeFeeDistributionTime;
            this.payments = payments == null ? Collections.emptyList() : payments;
        }

        /**
         * Builder constructor with fields and unknown fields from NodePayments.
         */
        public Builder(Timestamp lastNodeFeeDistributionTime, List<NodePayment> payments, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.lastNodeFeeDistributionTime = lastNodeFeeDistributionTime;
            this.payments = payments == null ? Collections.emptyList() : payments;
        }

        /**
         * @return a new NodePayments built from this Builders values
         */
        public NodePayments build() {
            return new NodePayments(lastNodeFeeDistributionTime, payments, $unknownFields);
        }

        /**
         * Sets the lastNodeFeeDistributionTime field value.
         * @param lastNodeFeeDistributionTime the field value to set
         * @return this builder
         */
        public Builder lastNodeFeeDistributionTime(@Nullable final Timestamp lastNodeFeeDistributionTime) {
            this.lastNodeFeeDistributionTime = lastNodeFeeDistributionTime; return this;
        }

        /**
         * Sets the lastNodeFeeDistributionTime field value by calling build on the provided builder.
         * @param builder an instance of Timestamp.Builder to call build on to set the field's value
         * @return this builder
         * @throws NullPointerException if the provided builder is null
         */
        public Builder lastNodeFeeDistributionTime(Timestamp.Builder builder) {
            this.lastNodeFeeDistributionTime = builder.build();return this;
        }

        /**
         * Sets the payments field value.
         * @param payments the field value to set
         * @return this builder
         */
        public Builder payments(@NonNull final List<NodePayment> payments) {
            // A null argument becomes an empty list, whatever the annotation says.
            this.payments = payments != null ? payments : Collections.emptyList();
            return this;
        }

        /**
         * Sets the payments field value.
         * @param values the field values to set
         * @return this builder
         */
        public Builder payments(NodePayment ... values) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null. A null array gives an empty list.
            this.payments = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Gets the lastNodeFeeDistributionTime field value.
         * @return the field value
         */
        public Timestamp lastNodeFeeDistributionTime() {return lastNodeFeeDistributionTime;}

        /**
         * Gets the payments field value.
         * @return the field value
         */
        public List<NodePayment> payments() {return payments;    }

    }
}
