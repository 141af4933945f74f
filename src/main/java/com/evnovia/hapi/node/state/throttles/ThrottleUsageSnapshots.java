package com.evnovia.hapi.node.state.throttles;

import com.evnovia.hapi.node.state.throttles.codec.ThrottleUsageSnapshotsJsonCodec;
import com.evnovia.hapi.node.state.throttles.codec.ThrottleUsageSnapshotsProtoCodec;
import com.evnovia.hapi.node.state.throttles.schema.ThrottleUsageSnapshotsSchema;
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
 * A family of `ThrottleUsageSnaphot` objects for the usage snapshots of every
 * explicit throttle configured in the network and one for the gas throttle.
 */
public final class ThrottleUsageSnapshots {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<ThrottleUsageSnapshots> PROTOBUF = new ThrottleUsageSnapshotsProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<ThrottleUsageSnapshots> JSON = new ThrottleUsageSnapshotsJsonCodec();

    /**
     * Constant for default or unset message, which cannot be null in PBJ generated code
     */
    public static final ThrottleUsageSnapshots DEFAULT = newBuilder().build();

    /**
     * A repeated list of all TPS-based explicit throttles.
     */
    @NonNull
    private final List<ThrottleUsageSnapshot> tpsThrottles;

    /**
     * The gas throttle, if present.
     */
    @Nullable
    private final ThrottleUsageSnapshot gasThrottle;

    /**
     * The EVM ops duration throttle, if present.
     */
    @Nullable
    private final ThrottleUsageSnapshot evmOpsDurationThrottle;

    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Null becomes an empty list, so tpsThrottles is never null afterward.
     */
    public ThrottleUsageSnapshots(List<ThrottleUsageSnapshot> tpsThrottles, ThrottleUsageSnapshot gasThrottle,
            ThrottleUsageSnapshot evmOpsDurationThrottle) {
        this(tpsThrottles, gasThrottle, evmOpsDurationThrottle, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public ThrottleUsageSnapshots(List<ThrottleUsageSnapshot> tpsThrottles, ThrottleUsageSnapshot gasThrottle,
            ThrottleUsageSnapshot evmOpsDurationThrottle, @Nullable final List<UnknownField> $unknownFields) {
        // The list is kept by reference, not copied. It must not change after construction,
        // because the hash and the size are cached.
        this.tpsThrottles = tpsThrottles == null ? Collections.emptyList() : tpsThrottles;
        this.gasThrottle = gasThrottle;
        this.evmOpsDurationThrottle = evmOpsDurationThrottle;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * A repeated list of all TPS-based explicit throttles.
     */
    @NonNull
    public List<ThrottleUsageSnapshot> tpsThrottles() {
        return tpsThrottles;
    }

    /**
     * The gas throttle, if present.
     */
    public ThrottleUsageSnapshot gasThrottle() {
        return gasThrottle;
    }

    /**
     * The EVM ops duration throttle, if present.
     */
    public ThrottleUsageSnapshot evmOpsDurationThrottle() {
        return evmOpsDurationThrottle;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Size of this object when encoded in protobuf format, computed once and cached.
     *
     * @return The encoded size in bytes
     */
    public int protobufSize() {
        // This must count the same fields that write emits, because measureRecord returns it. Each
        // list element is sized as its own field entry.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(ThrottleUsageSnapshotsSchema.TPS_THROTTLES, tpsThrottles,
                    ThrottleUsageSnapshot.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ThrottleUsageSnapshotsSchema.GAS_THROTTLE, gasThrottle,
                    ThrottleUsageSnapshot.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ThrottleUsageSnapshotsSchema.EVM_OPS_DURATION_THROTTLE,
                    evmOpsDurationThrottle, ThrottleUsageSnapshot.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Hash code over every list item and the non-default gas throttle, then mixes the bits.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Every item counts, including items equal to DEFAULT, and order matters. A null item
            // adds 0 after the multiply. For item hashes h1 and h2, result = 31 * (31 + h1) + h2.
            if (tpsThrottles != null) {
                for (ThrottleUsageSnapshot item : tpsThrottles) {
                    if (item != null) {
                        result = 31 * result + item.hashCode();
                        continue;
                    }
                    result = 31 * result;
                }
            }
            // DEFAULT has no gas throttle, so any non-null one is mixed in, even an empty
            // snapshot.
            if (gasThrottle != null && !gasThrottle.equals(DEFAULT.gasThrottle)) {
                result = 31 * result + gasThrottle.hashCode();
            }
            if (evmOpsDurationThrottle != null) {
                result = 31 * result + evmOpsDurationThrottle.hashCode();
            }
            // The same mixing rounds as ThrottleUsageSnapshot. Only the low 32 bits survive the
            // cast.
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
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            ThrottleUsageSnapshots thatObj = (ThrottleUsageSnapshots) that;
            if (tpsThrottles == null && thatObj.tpsThrottles != null) {
                return false;
            }
            // List equality compares element by element and depends on order, matching the ordered
            // hash above.
            if (tpsThrottles != null && !tpsThrottles.equals(thatObj.tpsThrottles)) {
                return false;
            }
            // An absent gas throttle equals only another absent one. An empty snapshot counts as
            // present.
            if (gasThrottle == null && thatObj.gasThrottle != null) {
                return false;
            }
            if (gasThrottle != null && !gasThrottle.equals(thatObj.gasThrottle)) {
                return false;
            }
            return Objects.equals(evmOpsDurationThrottle, thatObj.evmOpsDurationThrottle);
        }
        return false;
    }

    /**
     * Override toString to pretty print all fields
     *
     * @return A nicely formatted string
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ThrottleUsageSnapshots[");
        sb.append("tpsThrottles=").append(tpsThrottles);
        sb.append(", ");
        sb.append("gasThrottle=").append(gasThrottle);
        sb.append(", evmOpsDurationThrottle=").append(evmOpsDurationThrottle);
        sb.append("]");
        return sb.toString();
    }

    /**
     * The gas throttle, if present.
     */
    public boolean hasGasThrottle() { return gasThrottle != null; }

    /**
     * The gas throttle, if present.
     *
     * <p>If the {@code gasThrottle} field is not set, the {@code defaultValue} will
     * be returned.
     * @return The field value, or the {@code defaultValue} if it is not set
     */
    public ThrottleUsageSnapshot gasThrottleOrElse(@NonNull ThrottleUsageSnapshot defaultValue) {
        // defaultValue is not checked, so passing null returns null when the field is unset.
        return hasGasThrottle() ? gasThrottle : defaultValue;
    }

    /**
     * The gas throttle, if present.
     *
     * <p>If the {@code gasThrottle} field is not set, this will throw
     * a {@link NullPointerException}
     * @return The field value
     */
    @NonNull
    public ThrottleUsageSnapshot gasThrottleOrThrow() {
        return Objects.requireNonNull(gasThrottle, "Field gasThrottle is null");
    }

    /**
     * The gas throttle, if present.
     *
     * <p>If the {@code gasThrottle} field is not set, the {@code ifPresent}
     * consumer will not be called.
     */
    public void ifGasThrottle(@NonNull Consumer<ThrottleUsageSnapshot> ifPresent) {
        if (hasGasThrottle()) {
            // The consumer is only dereferenced when the field is set.
            ifPresent.accept(gasThrottle);
        }
    }

    /**
     * Return a builder which is initialized with all of the field values from
     * this object.
     *
     * @return A new builder instance.
     */
    public Builder copyBuilder() {
        // The builder receives the same list reference, not a copy.
        return new Builder(
                tpsThrottles,
                gasThrottle,
                evmOpsDurationThrottle
        );
    }

    /**
     * Return a builder suitable for building a {@link ThrottleUsageSnapshots}.
     *
     * @return A new {@link ThrottleUsageSnapshots} builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class suitable for building instances of the {@link ThrottleUsageSnapshots}
     * class.
     */
    public static final class Builder {
        /**
         * These defaults match the parser's starting values, so newBuilder().build() equals the
         * result of parsing empty input.
         */
        private @NonNull List<ThrottleUsageSnapshot> tpsThrottles = Collections.emptyList();
        private @Nullable ThrottleUsageSnapshot gasThrottle = null;
        private @Nullable ThrottleUsageSnapshot evmOpsDurationThrottle = null;

        /**
         * An empty constructor
         */
        public Builder() {}

        /**
         * Create a builder, initialized with all of the data from the provided
         * throttle usage snapshots.
         *
         * @param tpsThrottles The value of the `tpsThrottles` property for this builder
         * @param gasThrottle The value of the `gasThrottle` property for this builder
         * @param evmOpsDurationThrottle The value of the `evmOpsDurationThrottle` property for this builder
         */
        public Builder(
                final List<ThrottleUsageSnapshot> tpsThrottles,
                final @Nullable ThrottleUsageSnapshot gasThrottle,
                final @Nullable ThrottleUsageSnapshot evmOpsDurationThrottle) {
            // Null becomes an empty list, as in the constructor. A given list is held by
            // reference.
            this.tpsThrottles = tpsThrottles == null ? Collections.emptyList() : tpsThrottles;
            this.gasThrottle = gasThrottle;
            this.evmOpsDurationThrottle = evmOpsDurationThrottle;
        }

        /**
         * Build a {@link ThrottleUsageSnapshots} object from this builder.
         *
         * @return A {@link ThrottleUsageSnapshots} instance.
         */
        public ThrottleUsageSnapshots build() {
            return new ThrottleUsageSnapshots(
                    tpsThrottles,
                    gasThrottle,
                    evmOpsDurationThrottle
            );
        }

        /**
         * A repeated list of all TPS-based explicit throttles.
         *
         * @param tpsThrottles A repeated list of all TPS-based explicit throttles.
         * @return This builder for fluent method chaining
         */
        public Builder tpsThrottles(final @NonNull List<ThrottleUsageSnapshot> tpsThrottles) {
            // A null list is accepted and becomes an empty list.
            this.tpsThrottles = tpsThrottles != null ? tpsThrottles : Collections.emptyList();
            return this;
        }

        /**
         * A repeated list of all TPS-based explicit throttles.
         *
         * @param args The items of this list.
         * @return This builder for fluent method chaining
         */
        public Builder tpsThrottles(ThrottleUsageSnapshot ... args) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // on any null element. No arguments or a null array give an empty list.
            this.tpsThrottles = args == null ? Collections.emptyList() : List.of(args);
            return this;
        }

        /**
         * The gas throttle, if present.
         * @param gasThrottle The gas throttle, if present.
         * @return This builder for fluent method chaining
         */
        public Builder gasThrottle(final @Nullable ThrottleUsageSnapshot gasThrottle) {
            this.gasThrottle = gasThrottle;
            return this;
        }

        /**
         * The gas throttle, if present.
         * @param builder A builder that will be used to produce the value for this field.
         * @return This builder for fluent method chaining
         */
        public Builder gasThrottle(ThrottleUsageSnapshot.Builder builder) {
            // The nested builder is built at call time. A null builder throws
            // NullPointerException.
            this.gasThrottle = builder.build();
            return this;
        }

        /**
         * The EVM ops duration throttle, if present.
         * @param evmOpsDurationThrottle The EVM ops duration throttle, if present.
         * @return This builder for fluent method chaining
         */
        public Builder evmOpsDurationThrottle(final @Nullable ThrottleUsageSnapshot evmOpsDurationThrottle) {
            this.evmOpsDurationThrottle = evmOpsDurationThrottle;
            return this;
        }

    }

}
