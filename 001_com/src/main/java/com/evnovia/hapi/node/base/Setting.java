package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SettingJsonCodec;
import com.evnovia.hapi.node.base.codec.SettingProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * An individual configuration name/value.
 * <p>
 * Each configuration item consists of a `name` and a `value`, with an optional opaque `data` payload.
 */
@SuppressWarnings("DuplicatedCode")
public record Setting(
        /**
         * Configuration name
         */
        String name,
        /**
         * Configuration value
         */
        String value,
        /**
         * Configuration opaque data payload
         */
        Bytes data) {

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<Setting> PROTOBUF = new SettingProtoCodec();

    /**
     * JSON Codec for reading and writing as JSON.
     */
    public static final JsonCodec<Setting> JSON = new SettingJsonCodec();

    /**
     * Default instance, with all fields set to default values. This object is
     * immutable, so we can reuse this instance and don't need to create new
     * instances.
     */
    public static final Setting DEFAULT = newBuilder().build();

    /**
     * A mutable builder for constructing instances of Setting.
     */
    public static final class Builder {
        /**
         * Name and value default to empty strings rather than null, so DEFAULT has no null
         * components. The setters accept null without a check.
         */
        private String name = "";
        private String value = "";
        /**
         * This is empty rather than null, so a setting with no payload still holds a non-null data
         * value.
         */
        private Bytes data = Bytes.EMPTY;

        /**
         * This constructor exists only for internal use by the builder.
         */
        public Builder() {}

        /**
         * This constructor exists only for internal use by the builder. We may
         * choose to change the signature of this constructor in a future version.
         */
        public Builder(final String name, final String value, final Bytes data) {
            this.name = name;
            this.value = value;
            this.data = data;
        }

        /**
         * Finalize and return an immutable instance of Setting.
         */
        public Setting build() {
            // Record equality uses name, value and data, so two settings with the same name but a
            // different value are not equal.
            return new Setting(name, value, data);
        }

        /**
         * Builder setter for field {@code name}.
         */
        public Builder name(final String name) {
            this.name = name;
            return this;
        }

        /**
         * Builder setter for field {@code value}.
         */
        public Builder value(final String value) {
            this.value = value;
            return this;
        }

        /**
         * Builder setter for field {@code data}.
         */
        public Builder data(final Bytes data) {
            this.data = data;
            return this;
        }
    }

    /**
     * Return an instance of the builder for constructing instances of Setting
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Return a builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // The references are passed unchanged to the new builder.
        return new Builder(name, value, data);
    }
}
