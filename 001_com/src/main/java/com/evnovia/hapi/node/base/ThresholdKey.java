package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ThresholdKeyJsonCodec;
import com.evnovia.hapi.node.base.codec.ThresholdKeyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A list of keys and the minimum number of them that must sign this key.
 * <p>
 * If there are to be M signatures from key list of N, then the value for
 * the `threshold` field will be M and the `keys` field must have N keys. For example, if it is a 2-of-3 threshold key
 * list then it will have a `threshold` of 2 and a `keys` list of three keys.
 *
 * @param threshold Number of keys to be signed to consider a valid signature
 * @param keys A set of at least `threshold` number of keys that must be signed.
 */
public record ThresholdKey(
        int threshold,
        @Nullable KeyList keys) {

    /**
     * The default instance of {@link ThresholdKey}, where every primitive
     * field is zero and every message field is null.
     */
    public static final ThresholdKey DEFAULT = newBuilder().build();

    /**
     * A Number of keys to be signed to consider a valid signature
     *
     * @return the current value of this field
     */
    public int threshold(){
        return threshold;
    }

    /**
     * A a set of at least `threshold` number of keys that must be signed.
     *
     * @return the current value of this field, or null if this field is not set
     */
    @Nullable
    public KeyList keys(){
        return keys;
    }

    /**
     * Convenience method to check if the keys has a value
     *
     * @return true of the keys has a value
     */
    public boolean hasKeys() {
        // Only null counts as unset. Any non-null KeyList makes this true, whatever it contains.
        return keys != null;
    }

    /**
     * Gets the value for keys if it has a value, or else returns the default
     * value for the type.
     *
     * @param defaultValue the default value to return if keys is null
     * @return the value for keys if it has a value, or else returns the default value
     */
    public KeyList keysOrElse(@NonNull final KeyList defaultValue) {
        // defaultValue is returned only when keys is null. defaultValue itself is not checked for
        // null, so a null argument comes straight back.
        return hasKeys() ? keys : defaultValue;
    }

    /**
     * Gets the value for keys if it has a value, or else throws an NPE.
     *
     * @return the value for keys if it has a value
     * @throws NullPointerException if keys is null
     */
    @NonNull
    public KeyList keysOrThrow() {
        // The message names the field so a failure shows which part of the key was missing.
        return Objects.requireNonNull(keys, "Field keys is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the keys has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifKeys(@NonNull final Consumer<KeyList> ifPresent) {
        // The consumer is never called when keys is null. Its result and any exception it throws
        // pass straight through.
        if (hasKeys()) {
            ifPresent.accept(keys);
        }
    }

    /**
     * Nothing here ties threshold to the number of keys. Any int, including zero or a negative
     * value, is stored and built as given.
     */
    public static final class Builder {
        // Initialized to default values
        private int threshold = 0;
        private KeyList keys = null;

        /**
        * Constructor
        */
        public Builder() {
        }

        /**
         * Takes the values unchanged. The KeyList reference is shared with whoever supplied it.
         */
        public Builder(
                int threshold,
                KeyList keys) {
            // Initialize according to current values of the "to be built"
            // record, or change as needed
            this.threshold = threshold;
            this.keys = keys;
        }

        /**
         * Builds a ThresholdKey from the current values of this builder.
         *
         * @return the new built ThresholdKey
         */
        public ThresholdKey build() {
            return new ThresholdKey(threshold, keys);
        }

        /**
         * Sets the threshold field
         *
         * @param threshold A Number of keys to be signed to consider a valid signature
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder threshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        /**
         * Sets the keys field
         *
         * @param keys A a set of at least `threshold` number of keys that must be signed.
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder keys(KeyList keys) {
            this.keys = keys;
            return this;
        }

        /**
         * Sets the keys field using a builder
         *
         * @param builder The builder to use to build KeyList
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder keys(KeyList.Builder builder) {
            // Builds the KeyList at once. Later changes to the given builder are not seen.
            this.keys = builder.build();
            return this;
        }
    }

    /**
     * Return a builder initialized with all the field values of this message.
     * @return A builder with all the same field values set.
     */
    public Builder copyBuilder() {
        // The builder starts with this record's KeyList reference, not a copy of it.
        return new Builder(threshold, keys);
    }

    /**
     * Return a builder initialized with default field values (all fields left unset).
     *
     * @return A builder with {@link com.evnovia.hapi.node.base.ThresholdKey ThresholdKey}
     * field values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * JSON processing codec
     */
    public static final JsonCodec<ThresholdKey> JSON = new ThresholdKeyJsonCodec();

    /**
     * Protobuf processing codec
     */
    public static final Codec<ThresholdKey> PROTOBUF = new ThresholdKeyProtoCodec();

}
