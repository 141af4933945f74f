package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.KeyListJsonCodec;
import com.evnovia.hapi.node.base.codec.KeyListProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A list of keys, a {@code KeyList} object.
 */
public record KeyList(@Nullable List<Key> keys) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<KeyList> PROTOBUF = new KeyListProtoCodec();

    /**
     * JSON codec for reading and writing as JSON format
     */
    public static final JsonCodec<KeyList> JSON = new KeyListJsonCodec();

    /**
     * A default instance with all fields set to their default values
     */
    public static final KeyList DEFAULT = KeyList.newBuilder().build();

    /**
     * Constructor for "record" style class.
     *
     * @param keys The {@link List} representing the value of this record
     */
    public KeyList {
    }

    /**
     * Gets whether the {@code keys} field has been set.
     */
    public boolean hasKeys() {
        // Set means non-null, so an empty list counts as set. DEFAULT, built from the builder's
        // empty list, reports true here.
        return keys != null;
    }

    /**
     * Gets the value of the {@code keys} field if it is set, otherwise {@code defaultValue}
     * @param defaultValue the value to use when the field is not set
     */
    public @NonNull List<Key> keysOrElse (@NonNull List<Key> defaultValue) {
        // defaultValue is used only when keys is null. An empty stored list is returned as it is.
        return hasKeys() ? keys : defaultValue;
    }


    /**
     * Gets the value of the {@code keys} field, if it has been set.
     * @throws NullPointerException if this field has not been set
     */
    public @NonNull List<Key> keysOrThrow() {
        return Objects.requireNonNull(keys, "Field keys is null");
    }

    /**
     * If the {@code keys} field has been set, perform the action given in {@code ifPresent}.
     * @param ifPresent an action to perform on {@code keys}
     */
    public void ifKeys(@NonNull Consumer<List<Key>> ifPresent) {
        if (hasKeys()) {
            ifPresent.accept(keys);
        }
    }

    /**
     * Return a builder that is populated with the values from this record
     * @return {@link Builder} containing the values from this record
     */
    public Builder copyBuilder() {
        return new Builder(keys);
    }


    /**
     * Return a builder to create a new record
     * @return a new initialized {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * A custom builder for more easily building KeyList objects.
     */
    public static final class Builder {
        /**
         * An empty list rather than null, which is why a freshly built KeyList reports its keys as
         * set.
         */
        private @Nullable List<Key> keys = Collections.emptyList();

        /**
         * Create a builder with an empty list of keys.
         */
        public Builder() {
           
        }
        /**
         * Null is accepted and yields a KeyList whose hasKeys() is false.
         */
        public Builder(@Nullable List<Key> keys) {
           
            this.keys = keys;
        }
        /**
         * Build a record from the field set on this builder.
         */
        public @NonNull KeyList build() {
            return new KeyList(this.keys);
        }


        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder keys(@Nullable List<Key> value) {
            keys = value;
            return this;
        }

        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder keys(Key... keys) {
            // List.of gives an unmodifiable list and throws NullPointerException if any key is
            // null. With no arguments it yields an empty list, which still counts as set.
            this.keys = List.of(keys);
            return this;
        }
    }
}
