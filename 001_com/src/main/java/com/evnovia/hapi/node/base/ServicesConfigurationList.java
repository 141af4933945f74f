package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ServicesConfigurationListJsonCodec;
import com.evnovia.hapi.node.base.codec.ServicesConfigurationListProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A list of services configuration name/value items.
 * <p>
 * This is a collection of configuration variables and values that might be used to change behavior in
 * deployed services. These are expected to be used only for development&#44; test&#44; and preview networks.
 */
@SuppressWarnings("DuplicatedCode")
public record ServicesConfigurationList(@Nullable List<Setting> nameValue) {

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<ServicesConfigurationList> PROTOBUF = new ServicesConfigurationListProtoCodec();

    /**
     * JSON Codec for reading and writing as JSON.
     */
    public static final JsonCodec<ServicesConfigurationList> JSON = new ServicesConfigurationListJsonCodec();

    /**
     * Default instance, with all fields set to default values. This object is
     * immutable, so we can reuse this instance and don't need to create new
     * instances.
     */
    public static final ServicesConfigurationList DEFAULT = newBuilder().build();

    /**
     * Convenience override. Returns {@code true} if a value was set for the
     * {@code nameValue} field.
     */
    public boolean hasNameValue() {
        // Only null counts as unset. The builder default is an empty list, so DEFAULT reports the
        // field as set.
        return nameValue != null;
    }

    /**
     * Convenience override. Gets the {@code nameValue} field or if not set
     * returns the supplied {@code defaultValue}.
     */
    public List<Setting> nameValueOrElse(@NonNull final List<Setting> defaultValue) {
        // The default is used only for null. An empty list is returned unchanged.
        return hasNameValue() ? nameValue : defaultValue;
    }

    /**
     * Convenience override. Gets the {@code nameValue} field or if not set
     * throws a {@link NullPointerException}.
     */
    @NonNull
    public List<Setting> nameValueOrThrow() {
        // This throws only for null. An empty list passes.
        return Objects.requireNonNull(nameValue, "Field nameValue is null");
    }

    /**
     * Convenience override. Passes the {@code nameValue} field to the
     * supplied consumer if it is set.
     */
    public void ifNameValue(@NonNull final Consumer<List<Setting>> ifPresent) {
        // The consumer is skipped only for null, so it can still receive an empty list.
        if (hasNameValue()) {
            ifPresent.accept(nameValue);
        }
    }

    /**
     * Gets the {@code nameValue} field, which may be null.
     */
    @Nullable
    public List<Setting> nameValue() {
        return nameValue;
    }

    /**
     * A mutable builder for constructing instances of ServicesConfigurationList.
     */
    public static final class Builder {
        /**
         * This starts as an empty list rather than null. A null value arises only when null is
         * passed explicitly.
         */
        private List<Setting> nameValue = Collections.emptyList();

        /**
         * This constructor exists only for internal use by the builder.
         */
        public Builder() {}

        /**
         * This constructor exists only for internal use by the builder. We may
         * choose to change the signature of this constructor in a future version.
         */
        public Builder(final List<Setting> nameValue) {
            // The list reference is kept as given, with no copy made, so the record and this
            // builder may share it.
            this.nameValue = nameValue;
        }

        /**
         * Finalize and return an immutable instance of ServicesConfigurationList.
         */
        public ServicesConfigurationList build() {
            return new ServicesConfigurationList(nameValue);
        }

        /**
         * Builder setter for field {@code nameValue}.
         */
        public Builder nameValue(final List<Setting> nameValue) {
            this.nameValue = nameValue;
            return this;
        }

        /**
         * Builder setter for field {@code nameValue}.
         */
        public Builder nameValue(Setting... values) {
            // List.of yields an unmodifiable list and throws NullPointerException if any Setting
            // or the array is null.
            this.nameValue = List.of(values);
            return this;
        }
    }

    /**
     * Return an instance of the builder for constructing instances of ServicesConfigurationList
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Return a builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // The record's own list instance is handed to the new builder.
        return new Builder(nameValue);
    }
}
