package org.selvenix.hapi.support.fees;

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

import org.selvenix.hapi.support.fees.codec.FeeScheduleJsonCodec;
import org.selvenix.hapi.support.fees.codec.FeeScheduleProtoCodec;
import org.selvenix.hapi.support.fees.schema.FeeScheduleSchema;

/**
 * Instances are not modified after construction, which lets hashCode and protobufSize cache their
 * results in plain fields.
 */
public final class FeeSchedule {
    public static final Codec<FeeSchedule> PROTOBUF =
            new FeeScheduleProtoCodec();

    public static final JsonCodec<FeeSchedule> JSON =
            new FeeScheduleJsonCodec();

    /**
     * DEFAULT has all three message fields null and both lists empty. hashCode reads its fields,
     * so it must stay all-default.
     */
    public static final FeeSchedule DEFAULT = newBuilder().build();

    /** Node fee data */
    @Nullable
    private final NodeFee node;

    /** Network fee data */
    @Nullable
    private final NetworkFee network;

    /** Unreadable Transaction fee data */
    @Nullable
    private final UnreadableTransactionFee unreadable;

    /** Extra fee definitions */
    @NonNull
    private final List<ExtraFeeDefinition> extras;

    /** Service fee schedules */
    @NonNull
    private final List<ServiceFeeSchedule> services;

    /**
     * -1 means not yet computed. A value that really equals -1 is just recomputed on every call.
     * Both caches assume the stored lists are not changed after construction, since they are kept
     * by reference.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    private final List<UnknownField> $unknownFields;

    public FeeSchedule(
            final NodeFee node,
            final NetworkFee network,
            final UnreadableTransactionFee unreadable,
            final List<ExtraFeeDefinition> extras,
            final List<ServiceFeeSchedule> services) {
        // Without unknown fields this stays null, and getUnknownFields reports an empty list.
        $unknownFields = null;
        this.node = node;
        this.network = network;
        this.unreadable = unreadable;
        // A null list becomes empty, so extras and services are never null after construction.
        this.extras = extras == null ? Collections.emptyList() : extras;
        this.services = services == null ? Collections.emptyList() : services;
    }

    public FeeSchedule(
            final NodeFee node,
            final NetworkFee network,
            final UnreadableTransactionFee unreadable,
            final List<ExtraFeeDefinition> extras,
            final List<ServiceFeeSchedule> services,
            List<UnknownField> $unknownFields) {
        // Only the unknown-fields list is wrapped read-only. The wrapper is a view, so changes to
        // the caller's list still show through.
        this.$unknownFields =
                $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.node = node;
        this.network = network;
        this.unreadable = unreadable;
        this.extras = extras == null ? Collections.emptyList() : extras;
        this.services = services == null ? Collections.emptyList() : services;
    }

    /**
     * Field getter
     */
    public NodeFee node() {
        return node;
    }

    /**
     * Field getter
     */
    public NetworkFee network() {
        return network;
    }

    /**
     * Field getter
     */
    public UnreadableTransactionFee unreadable() {
        return unreadable;
    }

    /**
     * Field getter
     */
    public List<ExtraFeeDefinition> extras() {
        return extras;
    }

    /**
     * Field getter
     */
    public List<ServiceFeeSchedule> services() {
        return services;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    public int protobufSize() {
        // The size is computed once per instance and reused by later calls.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                    FeeScheduleSchema.NODE, node, NodeFee.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    FeeScheduleSchema.NETWORK, network, NetworkFee.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    FeeScheduleSchema.UNREADABLE,
                    unreadable,
                    UnreadableTransactionFee.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(
                    FeeScheduleSchema.EXTRAS, extras, ExtraFeeDefinition.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(
                    FeeScheduleSchema.SERVICES, services, ServiceFeeSchedule.PROTOBUF);
            if ($unknownFields != null)
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // tag = field number shifted past the 3 wire type bits
                    _size += ProtoWriterTools.sizeOfVarInt32(
                            (uf.field() << 3)
                                    | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException if an unknown field's bytes exceed the
                    // int range, instead of wrapping silently.
                    _size += Math.toIntExact(uf.bytes().length());
                }

            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.node is null, and equals(null) is false by contract, so any non-null node
            // contributes to the hash.
            if (node != null && !node.equals(DEFAULT.node)) {
                result = 31 * result + node.hashCode();
            }

            if (network != null && !network.equals(DEFAULT.network)) {
                result = 31 * result + network.hashCode();
            }

            if (unreadable != null && !unreadable.equals(DEFAULT.unreadable)) {
                result = 31 * result + unreadable.hashCode();
            }

            final List list$extras = extras;
            if (list$extras != null) {
                for (Object o : list$extras) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        // A null element still shifts the result, so element position affects the
                        // hash.
                        result = 31 * result;
                    }
                }
            }

            final List list$services = services;
            if (list$services != null) {
                for (Object o : list$services) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }

            if ($unknownFields != null)
                for (int i = 0; i < $unknownFields.size(); i++)
                    result = (31 * result) + $unknownFields.get(i).hashCode();

            // These shift-add and xor steps spread the bits of the 31-based sum before it is cut
            // back to an int.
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

    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final FeeSchedule thatObj = (FeeSchedule) that;
        // The early exit happens only when both hashes are already cached and differ. Otherwise
        // the fields are compared one by one.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
        if (node == null && thatObj.node != null) {
            return false;
        }
        if (node != null && !node.equals(thatObj.node)) {
            return false;
        }

        if (network == null && thatObj.network != null) {
            return false;
        }
        if (network != null && !network.equals(thatObj.network)) {
            return false;
        }

        if (unreadable == null && thatObj.unreadable != null) {
            return false;
        }
        if (unreadable != null && !unreadable.equals(thatObj.unreadable)) {
            return false;
        }

        if (extras == null && thatObj.extras != null) {
            return false;
        }
        if (extras != null && !extras.equals(thatObj.extras)) {
            return false;
        }

        if (services == null && thatObj.services != null) {
            return false;
        }
        if (services != null && !services.equals(thatObj.services)) {
            return false;
        }

        // A null unknown-fields list and an empty one count as equal, matching hashCode, which
        // adds nothing for either.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
        } else {
            // The size check is a cheap rejection before the element-by-element equals.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // Unknown fields are appended only when present, so a message without them prints just the
        // five named fields.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "FeeSchedule["
                + "node="
                + node
                + ", "
                + "network="
                + network
                + ", "
                + "unreadable="
                + unreadable
                + ", "
                + "extras="
                + extras
                + ", "
                + "services="
                + services
                + ($ufstr == null ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Does the Pbj Object have a value that isn't null
     *
     * @return true if the Pbj type has a non-null value
     */
    public boolean hasNode() {
        return node != null;
    }

    /**
     * Gets the field which may be null
     *
     * @return node the value or {@code defaultValue} if not set
     */
    public NodeFee nodeOrElse(@NonNull final NodeFee defaultValue) {
        // The default is returned only when node is null. A set node is returned even if it equals
        // the default value.
        return hasNode() ? node : defaultValue;
    }

    /**
     * Gets the field, throwing if it is null
     *
     * @return node the value
     * @throws NullPointerException if not set
     */
    @NonNull
    public NodeFee nodeOrThrow() {
        // The message names the field so a failure shows which field was missing.
        return Objects.requireNonNull(node, "Field node is null");
    }

    /**
     * Executes the given method when the given field is not null
     *
     * @param ifPresent  the method to call when the condition is met
     */
    public void ifNode(@NonNull final Consumer<NodeFee> ifPresent) {
        if (hasNode()) ifPresent.accept(node);
    }

    /**
     * Does the Pbj Object have a value that isn't null
     *
     * @return true if the Pbj type has a non-null value
     */
    public boolean hasNetwork() {
        return network != null;
    }

    /**
     * Gets the field which may be null
     *
     * @return network the value or {@code defaultValue} if not set
     */
    public NetworkFee networkOrElse(@NonNull final NetworkFee defaultValue) {
        return hasNetwork() ? network : defaultValue;
    }

    /**
     * Gets the field, throwing if it is null
     *
     * @return network the value
     * @throws NullPointerException if not set
     */
    @NonNull
    public NetworkFee networkOrThrow() {
        return Objects.requireNonNull(network, "Field network is null");
    }

    /**
     * Executes the given method when the given field is not null
     *
     * @param ifPresent  the method to call when the condition is met
     */
    public void ifNetwork(@NonNull final Consumer<NetworkFee> ifPresent) {
        if (hasNetwork()) ifPresent.accept(network);
    }

    /**
     * Does the Pbj Object have a value that isn't null
     *
     * @return true if the Pbj type has a non-null value
     */
    public boolean hasUnreadable() {
        return unreadable != null;
    }

    /**
     * Gets the field which may be null
     *
     * @return unreadable the value or {@code defaultValue} if not set
     */
    public UnreadableTransactionFee unreadableOrElse(@NonNull final UnreadableTransactionFee defaultValue) {
        return hasUnreadable() ? unreadable : defaultValue;
    }

    /**
     * Gets the field, throwing if it is null
     *
     * @return unreadable the value
     * @throws NullPointerException if not set
     */
    @NonNull
    public UnreadableTransactionFee unreadableOrThrow() {
        return Objects.requireNonNull(unreadable, "Field unreadable is null");
    }

    /**
     * Executes the given method when the given field is not null
     *
     * @param ifPresent  the method to call when the condition is met
     */
    public void ifUnreadable(@NonNull final Consumer<UnreadableTransactionFee> ifPresent) {
        if (hasUnreadable()) ifPresent.accept(unreadable);
    }

    /**
     * Return a builder for building this type.
     *
     * @return a builder initialized with all fields set to as they are in this object
     */
    public Builder copyBuilder() {
        return new FeeSchedule.Builder(node, network, unreadable, extras, services, $unknownFields);
    }

    /**
     * Create a builder for building FeeSchedule objects.
     *
     * @return a new builder for building this type
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for the {@link FeeSchedule} model.
     */
    public static final class Builder {
        /** Node fee data */
        @Nullable
        private NodeFee node = null;

        /** Network fee data */
        @Nullable
        private NetworkFee network = null;

        /** Unreadable Transaction fee data */
        @Nullable
        private UnreadableTransactionFee unreadable = null;

        /** Extra fee definitions */
        @NonNull
        private List<ExtraFeeDefinition> extras = Collections.emptyList();

        /** Service fee schedules */
        @NonNull
        private List<ServiceFeeSchedule> services = Collections.emptyList();

        /**
         * There is no setter for unknown fields. They can only come in through the six-argument
         * constructor.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Create a new empty Builder
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Create a Builder and initialize all fields from the given values
         */
        public Builder(
                final NodeFee node,
                final NetworkFee network,
                final UnreadableTransactionFee unreadable,
                final List<ExtraFeeDefinition> extras,
                final List<ServiceFeeSchedule> services) {
            $unknownFields = null;
            this.node = node;
            this.network = network;
            this.unreadable = unreadable;
            this.extras = extras == null ? Collections.emptyList() : extras;
            this.services = services == null ? Collections.emptyList() : services;
        }

        public Builder(
                final NodeFee node,
                final NetworkFee network,
                final UnreadableTransactionFee unreadable,
                final List<ExtraFeeDefinition> extras,
                final List<ServiceFeeSchedule> services,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields =
                    $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.node = node;
            this.network = network;
            this.unreadable = unreadable;
            this.extras = extras == null ? Collections.emptyList() : extras;
            this.services = services == null ? Collections.emptyList() : services;
        }

        /**
         * Build a POJO
         */
        public FeeSchedule build() {
            return new FeeSchedule(node, network, unreadable, extras, services, $unknownFields);
        }

        /**
         * field setter - Node fee data
         */
        public Builder node(@Nullable final NodeFee node) {
            this.node = node;
            return this;
        }

        /**
         * field setter
         */
        public Builder node(NodeFee.Builder builder) {
            this.node = builder.build();
            return this;
        }

        /**
         * field setter - Network fee data
         */
        public Builder network(@Nullable final NetworkFee network) {
            this.network = network;
            return this;
        }

        /**
         * field setter
         */
        public Builder network(NetworkFee.Builder builder) {
            this.network = builder.build();
            return this;
        }

        /**
         * field setter - Unreadable Transaction fee data
         */
        public Builder unreadable(@Nullable final UnreadableTransactionFee unreadable) {
            this.unreadable = unreadable;
            return this;
        }

        /**
         * field setter
         */
        public Builder unreadable(UnreadableTransactionFee.Builder builder) {
            this.unreadable = builder.build();
            return this;
        }

        /**
         * field setter - Extra fee definitions
         */
        public Builder extras(@NonNull final List<ExtraFeeDefinition> extras) {
            // Passing null resets the field to an empty list rather than storing null.
            this.extras = extras != null ? extras : Collections.emptyList();
            return this;
        }

        /**
         * field setter
         */
        public Builder extras(ExtraFeeDefinition... values) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null. A null array gives an empty list.
            this.extras = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * field setter - Service fee schedules
         */
        public Builder services(@NonNull final List<ServiceFeeSchedule> services) {
            this.services = services != null ? services : Collections.emptyList();
            return this;
        }

        /**
         * field setter
         */
        public Builder services(ServiceFeeSchedule... values) {
            // Same rule as extras(ExtraFeeDefinition...): a null array means empty, and null
            // elements throw.
            this.services = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * field getter
         */
        public NodeFee node() {
            return this.node;
        }

        /**
         * field getter
         */
        public NetworkFee network() {
            return this.network;
        }

        /**
         * field getter
         */
        public UnreadableTransactionFee unreadable() {
            return this.unreadable;
        }

        /**
         * field getter
         */
        public List<ExtraFeeDefinition> extras() {
            return this.extras;
        }

        /**
         * field getter
         */
        public List<ServiceFeeSchedule> services() {
            return this.services;
        }
    }
}
