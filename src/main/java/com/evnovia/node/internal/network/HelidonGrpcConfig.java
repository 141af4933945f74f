package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.HelidonGrpcConfigJsonCodec;
import com.evnovia.node.internal.network.codec.HelidonGrpcConfigProtoCodec;
import com.evnovia.node.internal.network.schema.HelidonGrpcConfigSchema;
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
 * The configuration to override gRPC configuration in a discrete network.
 */
public final class HelidonGrpcConfig {
    public static final Codec<HelidonGrpcConfig> PROTOBUF = new HelidonGrpcConfigProtoCodec();
    public static final JsonCodec<HelidonGrpcConfig> JSON = new HelidonGrpcConfigJsonCodec();
    /**
     * Every field is null here. hashCode compares each field against this instance.
     */
    public static final HelidonGrpcConfig DEFAULT = newBuilder().build();

    /**
     * The Boolean value added to be able to abort the poll
     * without waiting for pollWaitTime to expire
     */
    @Nullable
    private final Boolean abortPollTimeExpired;
    /**
     * The heartbeat period value is added to be able to
     * configure the heartbeat timing
     */
    @Nullable
    private final String heartbeatPeriod;
    /**
     * The initial buffer size to be used when allocating buffers
     */
    @Nullable
    private final Integer initBufferSize;
    /**
     * The given value becomes a name of the executor in gRPC Client context
     */
    @Nullable
    private final String name;
    /**
     * The poll wait time option is used to configure the gRPC client because the subscription is serverside streaming
     */
    @Nullable
    private final String pollWaitTime;
    // Lazily computed caches; -1 means not yet computed
    private int $hashCode = -1;
    /**
     * -1 marks "not yet computed", because a real encoded size is never negative.
     */
    private int $protobufEncodedSize = -1;
    private final List<UnknownField> $unknownFields;

    public HelidonGrpcConfig(Boolean abortPollTimeExpired, String heartbeatPeriod, Integer initBufferSize, String name,
            String pollWaitTime) {
        // No unknown fields are kept, so encoding, equality and hashing cover only the five named
        // fields.
        $unknownFields = null;
        this.abortPollTimeExpired = abortPollTimeExpired;
        this.heartbeatPeriod = heartbeatPeriod;
        this.initBufferSize = initBufferSize;
        this.name = name;
        this.pollWaitTime = pollWaitTime;
    }

    public HelidonGrpcConfig(Boolean abortPollTimeExpired, String heartbeatPeriod, Integer initBufferSize, String name,
            String pollWaitTime, List<UnknownField> $unknownFields) {
        // The list is wrapped in an unmodifiable view, so callers cannot change it through this
        // object. Later changes to the passed list still show through the view. Null stays null,
        // and the getter reports null as an empty list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.abortPollTimeExpired = abortPollTimeExpired;
        this.heartbeatPeriod = heartbeatPeriod;
        this.initBufferSize = initBufferSize;
        this.name = name;
        this.pollWaitTime = pollWaitTime;
    }

    public Boolean abortPollTimeExpired() {
        return abortPollTimeExpired;
    }

    public String heartbeatPeriod() {
        return heartbeatPeriod;
    }

    public Integer initBufferSize() {
        return initBufferSize;
    }

    public String name() {
        return name;
    }

    public String pollWaitTime() {
        return pollWaitTime;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers always get a non-null list, which is empty when there are no unknown fields.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    public int protobufSize() {
        // The size is computed once and cached. All inputs are final and the list is unmodifiable,
        // so the cached value stays valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The optional-size helpers add nothing for a null field, so absent fields take no
            // encoded bytes.
            _size += ProtoWriterTools.sizeOfOptionalBoolean(HelidonGrpcConfigSchema.ABORT_POLL_TIME_EXPIRED,
                    abortPollTimeExpired);
            _size += ProtoWriterTools.sizeOfOptionalString(HelidonGrpcConfigSchema.HEARTBEAT_PERIOD, heartbeatPeriod);
            _size += ProtoWriterTools.sizeOfOptionalInteger(HelidonGrpcConfigSchema.INIT_BUFFER_SIZE, initBufferSize);
            _size += ProtoWriterTools.sizeOfOptionalString(HelidonGrpcConfigSchema.NAME, name);
            _size += ProtoWriterTools.sizeOfOptionalString(HelidonGrpcConfigSchema.POLL_WAIT_TIME, pollWaitTime);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field is re-emitted as its tag varint followed by its raw
                    // bytes. The tag is the field number shifted left 3 bits, ORed with the wire
                    // type's ordinal. For example, field 7 with ordinal 2 gives tag 58, which
                    // takes one varint byte. This relies on the enum ordinals matching the
                    // protobuf wire type numbers.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a field's byte length does not
                    // fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT has every field null, so every non-null value counts here and null fields
            // add nothing. Skipping null keeps this consistent with equals, where a null field
            // matches only another null.
            if (abortPollTimeExpired != null && !abortPollTimeExpired.equals(DEFAULT.abortPollTimeExpired)) {
                result = 31 * result + Boolean.hashCode(abortPollTimeExpired.booleanValue());
            }
            if (heartbeatPeriod != null && !heartbeatPeriod.equals(DEFAULT.heartbeatPeriod)) {
                result = 31 * result + heartbeatPeriod.hashCode();
            }
            if (initBufferSize != null && !initBufferSize.equals(DEFAULT.initBufferSize)) {
                result = 31 * result + Integer.hashCode(initBufferSize.intValue());
            }
            if (name != null && !name.equals(DEFAULT.name)) {
                result = 31 * result + name.hashCode();
            }
            if (pollWaitTime != null && !pollWaitTime.equals(DEFAULT.pollWaitTime)) {
                result = 31 * result + pollWaitTime.hashCode();
            }
            // A null list and an empty list both add nothing. This matches equals, which treats
            // them as equal.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits to spread the hash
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
            // If the mixed value is exactly -1, it is never kept as cached and is recomputed on
            // each call, always with the same result. Concurrent callers may compute it twice, but
            // they store the same value.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // Exact class equality is required, so a null argument or any other type is never equal.
        if (that != null && getClass() == that.getClass()) {
            HelidonGrpcConfig thatObj = (HelidonGrpcConfig) that;
            // The cached hashes are compared only when both are already computed. Equal objects
            // always hash alike, so differing hashes prove inequality without checking any field.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            // Each field gets a pair of checks that together form a null-safe comparison: null
            // equals only null, and otherwise Boolean, String or Integer equals applies.
            if (abortPollTimeExpired == null && thatObj.abortPollTimeExpired != null) {
                return false;
            }
            if (abortPollTimeExpired != null && !abortPollTimeExpired.equals(thatObj.abortPollTimeExpired)) {
                return false;
            }
            if (heartbeatPeriod == null && thatObj.heartbeatPeriod != null) {
                return false;
            }
            if (heartbeatPeriod != null && !heartbeatPeriod.equals(thatObj.heartbeatPeriod)) {
                return false;
            }
            if (initBufferSize == null && thatObj.initBufferSize != null) {
                return false;
            }
            if (initBufferSize != null && !initBufferSize.equals(thatObj.initBufferSize)) {
                return false;
            }
            if (name == null && thatObj.name != null) {
                return false;
            }
            if (name != null && !name.equals(thatObj.name)) {
                return false;
            }
            if (pollWaitTime == null && thatObj.pollWaitTime != null) {
                return false;
            }
            if (pollWaitTime != null && !pollWaitTime.equals(thatObj.pollWaitTime)) {
                return false;
            }
            // Null and empty unknown-field lists count as equal. The size check is a cheap early
            // exit before the element-wise List.equals.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                if (!$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when present, so an instance without them prints just
        // the five named fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                // A separator goes before every entry except the first.
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "HelidonGrpcConfig[abortPollTimeExpired=" + abortPollTimeExpired + ", heartbeatPeriod=" + heartbeatPeriod
                + ", initBufferSize=" + initBufferSize + ", name=" + name + ", pollWaitTime=" + pollWaitTime
                + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Returns {@code true} when the field {@code abortPollTimeExpired} is not null.
     * @return returns true when {@link #abortPollTimeExpired} has a value
     */
    public boolean hasAbortPollTimeExpired() {
        return abortPollTimeExpired != null;
    }

    /**
     * Gets the provided value, or the default when {@link #abortPollTimeExpired()} is null.
     * @param defaultValue The value to return if {@link #abortPollTimeExpired()} is null, may be null
     * @return The {@link #abortPollTimeExpired()} if it is not null, otherwise the provided default value, which may be null.
     */
    public @Nullable Boolean abortPollTimeExpiredOrElse(@NonNull Boolean defaultValue) {
        // The value is returned only when non-null; otherwise the caller's default is returned.
        return hasAbortPollTimeExpired() ? abortPollTimeExpired : defaultValue;
    }

    /**
     * Gets the value or throws an exception if there is no value. After calling this method
     * with a true return value from {@link #hasAbortPollTimeExpired()}, this method will always return
     * the value for the `abortPollTimeExpired`.
     * @return The non-null value.
     * @throws NullPointerException if there is no value.
     */
    public @NonNull Boolean abortPollTimeExpiredOrThrow() {
        // Throws NullPointerException with a message naming the field when it is unset.
        return Objects.requireNonNull(abortPollTimeExpired, "Field abortPollTimeExpired is null");
    }

    /**
     * Gets a value calls the provided `ifPresent` when there is an `abortPollTimeExpired` value.
     * @param ifPresent the handler to call when a value is present. The value will not be null.
     */
    public void ifAbortPollTimeExpired(@NonNull Consumer<Boolean> ifPresent) {
        if (hasAbortPollTimeExpired()) {
            // The consumer is not called at all when the field is null.
            ifPresent.accept(abortPollTimeExpired);
        }
    }

    /**
     * Returns {@code true} when the field {@code heartbeatPeriod} is not null.
     * @return returns true when {@link #heartbeatPeriod} has a value
     */
    public boolean hasHeartbeatPeriod() {
        return heartbeatPeriod != null;
    }

    /**
     * Gets the provided value, or the default when {@link #heartbeatPeriod()} is null.
     * @param defaultValue The value to return if {@link #heartbeatPeriod()} is null, may be null
     * @return The {@link #heartbeatPeriod()} if it is not null, otherwise the provided default value, which may be null.
     */
    public @Nullable String heartbeatPeriodOrElse(@NonNull String defaultValue) {
        return hasHeartbeatPeriod() ? heartbeatPeriod : defaultValue;
    }

    /**
     * Gets the value or throws an exception if there is no value. After calling this method
     * with a true return value from {@link #hasHeartbeatPeriod()}, this method will always return
     * the value for the `heartbeatPeriod`.
     * @return The non-null value.
     * @throws NullPointerException if there is no value.
     */
    public @NonNull String heartbeatPeriodOrThrow() {
        return Objects.requireNonNull(heartbeatPeriod, "Field heartbeatPeriod is null");
    }

    /**
     * Gets a value calls the provided `ifPresent` when there is an `heartbeatPeriod` value.
     * @param ifPresent the handler to call when a value is present. The value will not be null.
     */
    public void ifHeartbeatPeriod(@NonNull Consumer<String> ifPresent) {
        if (hasHeartbeatPeriod()) {
            ifPresent.accept(heartbeatPeriod);
        }
    }

    /**
     * Returns {@code true} when the field {@code initBufferSize} is not null.
     * @return returns true when {@link #initBufferSize} has a value
     */
    public boolean hasInitBufferSize() {
        return initBufferSize != null;
    }

    /**
     * Gets the provided value, or the default when {@link #initBufferSize()} is null.
     * @param defaultValue The value to return if {@link #initBufferSize()} is null, may be null
     * @return The {@link #initBufferSize()} if it is not null, otherwise the provided default value, which may be null.
     */
    public @Nullable Integer initBufferSizeOrElse(@NonNull Integer defaultValue) {
        return hasInitBufferSize() ? initBufferSize : defaultValue;
    }

    /**
     * Gets the value or throws an exception if there is no value. After calling this method
     * with a true return value from {@link #hasInitBufferSize()}, this method will always return
     * the value for the `initBufferSize`.
     * @return The non-null value.
     * @throws NullPointerException if there is no value.
     */
    public @NonNull Integer initBufferSizeOrThrow() {
        return Objects.requireNonNull(initBufferSize, "Field initBufferSize is null");
    }

    /**
     * Gets a value calls the provided `ifPresent` when there is an `initBufferSize` value.
     * @param ifPresent the handler to call when a value is present. The value will not be null.
     */
    public void ifInitBufferSize(@NonNull Consumer<Integer> ifPresent) {
        if (hasInitBufferSize()) {
            ifPresent.accept(initBufferSize);
        }
    }

    /**
     * Returns {@code true} when the field {@code name} is not null.
     * @return returns true when {@link #name} has a value
     */
    public boolean hasName() {
        return name != null;
    }

    /**
     * Gets the provided value, or the default when {@link #name()} is null.
     * @param defaultValue The value to return if {@link #name()} is null, may be null
     * @return The {@link #name()} if it is not null, otherwise the provided default value, which may be null.
     */
    public @Nullable String nameOrElse(@NonNull String defaultValue) {
        return hasName() ? name : defaultValue;
    }

    /**
     * Gets the value or throws an exception if there is no value. After calling this method
     * with a true return value from {@link #hasName()}, this method will always return
     * the value for the `name`.
     * @return The non-null value.
     * @throws NullPointerException if there is no value.
     */
    public @NonNull String nameOrThrow() {
        return Objects.requireNonNull(name, "Field name is null");
    }

    /**
     * Gets a value calls the provided `ifPresent` when there is an `name` value.
     * @param ifPresent the handler to call when a value is present. The value will not be null.
     */
    public void ifName(@NonNull Consumer<String> ifPresent) {
        if (hasName()) {
            ifPresent.accept(name);
        }
    }

    /**
     * Returns {@code true} when the field {@code pollWaitTime} is not null.
     * @return returns true when {@link #pollWaitTime} has a value
     */
    public boolean hasPollWaitTime() {
        return pollWaitTime != null;
    }

    /**
     * Gets the provided value, or the default when {@link #pollWaitTime()} is null.
     * @param defaultValue The value to return if {@link #pollWaitTime()} is null, may be null
     * @return The {@link #pollWaitTime()} if it is not null, otherwise the provided default value, which may be null.
     */
    public @Nullable String pollWaitTimeOrElse(@NonNull String defaultValue) {
        return hasPollWaitTime() ? pollWaitTime : defaultValue;
    }

    /**
     * Gets the value or throws an exception if there is no value. After calling this method
     * with a true return value from {@link #hasPollWaitTime()}, this method will always return
     * the value for the `pollWaitTime`.
     * @return The non-null value.
     * @throws NullPointerException if there is no value.
     */
    public @NonNull String pollWaitTimeOrThrow() {
        return Objects.requireNonNull(pollWaitTime, "Field pollWaitTime is null");
    }

    /**
     * Gets a value calls the provided `ifPresent` when there is an `pollWaitTime` value.
     * @param ifPresent the handler to call when a value is present. The value will not be null.
     */
    public void ifPollWaitTime(@NonNull Consumer<String> ifPresent) {
        if (hasPollWaitTime()) {
            ifPresent.accept(pollWaitTime);
        }
    }

    /**
     * Return a builder with all values copied from this instance.
     * @return A new non-null builder, copied from this instance
     */
    public Builder copyBuilder() {
        // The new builder starts from this instance's current values. Setting fields on the
        // builder leaves this instance unchanged.
        return new Builder(abortPollTimeExpired, heartbeatPeriod, initBufferSize, name, pollWaitTime, $unknownFields);
    }

    /**
     * Return a builder for constructing instances.
     * @return A new (empty) non-null builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable builder. Every field starts null, which matches DEFAULT. Setters return the same
     * builder so calls can be chained.
     */
    public static final class Builder {
        private @Nullable Boolean abortPollTimeExpired = null;
        private @Nullable String heartbeatPeriod = null;
        private @Nullable Integer initBufferSize = null;
        private @Nullable String name = null;
        private @Nullable String pollWaitTime = null;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(
                @Nullable Boolean abortPollTimeExpired,
                @Nullable String heartbeatPeriod,
                @Nullable Integer initBufferSize,
                @Nullable String name,
                @Nullable String pollWaitTime) {
            $unknownFields = null;
            this.abortPollTimeExpired = abortPollTimeExpired;
            this.heartbeatPeriod = heartbeatPeriod;
            this.initBufferSize = initBufferSize;
            this.name = name;
            this.pollWaitTime = pollWaitTime;
        }

        public Builder(
                @Nullable Boolean abortPollTimeExpired,
                @Nullable String heartbeatPeriod,
                @Nullable Integer initBufferSize,
                @Nullable String name,
                @Nullable String pollWaitTime,
                List<UnknownField> $unknownFields) {
            // The list is wrapped the same way as in the matching HelidonGrpcConfig constructor,
            // with null kept as null.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.abortPollTimeExpired = abortPollTimeExpired;
            this.heartbeatPeriod = heartbeatPeriod;
            this.initBufferSize = initBufferSize;
            this.name = name;
            this.pollWaitTime = pollWaitTime;
        }

        public HelidonGrpcConfig build() {
            // Each call creates a new instance from the builder's current values. The builder can
            // keep being changed and reused afterwards.
            return new HelidonGrpcConfig(abortPollTimeExpired, heartbeatPeriod, initBufferSize, name, pollWaitTime, $unknownFields);
        }

        /**
         * Passing null clears the field, so it is left out of encoding and hashing.
         */
        public Builder abortPollTimeExpired(@Nullable Boolean value) {
            abortPollTimeExpired = value;
            return this;
        }

        public Builder heartbeatPeriod(@Nullable String value) {
            heartbeatPeriod = value;
            return this;
        }

        public Builder initBufferSize(@Nullable Integer value) {
            initBufferSize = value;
            return this;
        }

        public Builder name(@Nullable String value) {
            name = value;
            return this;
        }

        public Builder pollWaitTime(@Nullable String value) {
            pollWaitTime = value;
            return this;
        }

        public @Nullable Boolean abortPollTimeExpired() {
            return abortPollTimeExpired;
        }

        public @Nullable String heartbeatPeriod() {
            return heartbeatPeriod;
        }

        public @Nullable Integer initBufferSize() {
            return initBufferSize;
        }

        public @Nullable String name() {
            return name;
        }

        public @Nullable String pollWaitTime() {
            return pollWaitTime;
        }
    }
}
