package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.MapUpdateChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.MapUpdateChangeProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.MapUpdateChangeSchema;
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
 * A transactional output when updating a key-value pair in a map.
 */
public final class MapUpdateChange {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<MapUpdateChange> PROTOBUF = new MapUpdateChangeProtoCodec();
    /**
     * JSON codec for reading and writing JSON format.
     */
    public static final JsonCodec<MapUpdateChange> JSON = new MapUpdateChangeJsonCodec();
    /**
     * Default instance used to check for default value for all fields.
     */
    public static final MapUpdateChange DEFAULT = newBuilder().build();
    /**
     * The key of the key-value pair to update.
     */
    private final @Nullable MapChangeKey key;
    /**
     * The new value for the key-value pair to update.
     */
    private final @Nullable MapChangeValue value;
    /**
     * Whether the new value is identical to the value it replaces.
     */
    private final boolean identical;
    // Unknown fields read by the parser, or null when there are none.
    private final List<UnknownField> $unknownFields;
    /**
     * Internal field used to store the hash code for this object.<br/>
     * A value of −1 (negative one) means the hash code has <b>not</b> been computed.
     */
    private int $hashCode = -1;
    /**
     * Internal field used to store the protobuf encoded size.<br/>
     * A value of −1 (negative one) means that value has not yet been computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Constructor of {@code MapUpdateChange}.
     * @param key
     * 	The key of the key-value pair to update.
     * @param value
     * 	The new value for the key-value pair to update.
     * @param identical
     * 	Whether the new value is identical to the value it replaces.
     */
    public MapUpdateChange(
            @Nullable final MapChangeKey key,
            @Nullable final MapChangeValue value,
            final boolean identical) {
        this(key, value, identical, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public MapUpdateChange(
            @Nullable final MapChangeKey key,
            @Nullable final MapChangeValue value,
            final boolean identical,
            final List<UnknownField> $unknownFields) {
        // Both fields are stored as given with no null check. The builder starts both as null, so
        // DEFAULT has a null key and value.
        this.key = key;
        this.value = value;
        this.identical = identical;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Getter for the field {@code key}.
     * @return
     * 	The {@code key} field.
     * </ul>
     */
    public MapChangeKey key() {
        return key;
    }

    /**
     * Getter for the field {@code value}.
     * @return
     * 	The {@code value} field.
     * </ul>
     */
    public MapChangeValue value() {
        return value;
    }

    /**
     * Getter for the field {@code identical}.
     * @return
     * 	Whether the new value is identical to the value it replaces.
     */
    public boolean identical() {
        return identical;
    }

    /**
     * Gets the unknown fields from parsing this {@code MapUpdateChange}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Return the size of the protobuf encoding of this object. This method will precompute the protobuf encoded size and cache it in a field.
     * @return
     * 	The size of the protobuf-encoded object.
     */
    public int protobufSize() {
        // -1 means the size has not been computed yet. The cache is never cleared, which holds
        // because all fields are final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The message size is the sum of the field sizes, each framed under its own schema
            // field, and of the unknown fields.
            _size += ProtoWriterTools.sizeOfMessage(MapUpdateChangeSchema.KEY, key, MapChangeKey.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(MapUpdateChangeSchema.VALUE, value, MapChangeValue.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(MapUpdateChangeSchema.IDENTICAL, identical, true);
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
     * Overrides the default {@code hashCode()} method. This method will compute the hash code and cache it in a field. This will make the
     * first invocation of this method expensive, but any further calls relatively cheap.
     */
    @Override
    public int hashCode() {
        // -1 means the hash has not been computed yet. A mixed result of exactly -1 is recomputed
        // on every call, with the same outcome. Concurrent callers compute the same int, so no
        // lock is needed.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT's fields are null, so only set fields are folded in. With both set, result =
            // 961 + 31*k + v, where k and v are the field hashes. With only key set it is 31 + k,
            // and with only value set it is 31 + v.
            if (key != null && !key.equals(DEFAULT.key)) {
                result = (31 * result) + key.hashCode();
            }
            // A key-only object and a value-only object whose field hashes match get the same
            // hash. equals still tells them apart.
            if (value != null && !value.equals(DEFAULT.value)) {
                result = (31 * result) + value.hashCode();
            }
            if (identical != DEFAULT.identical) {
                result = (31 * result) + Boolean.hashCode(identical);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = (31 * result) + $unknownFields.get(i).hashCode();
                }
            }
            // Widened to long for the mixing rounds. The final cast keeps only the low 32 bits.
            long hash = result;
            hash += (hash << 30);
            hash ^= (hash >>> 27);
            hash += (hash << 16);
            hash ^= (hash >>> 20);
            hash += (hash << 5);
            hash ^= (hash >>> 18);
            hash += (hash << 10);
            hash ^= (hash >>> 24);
            hash += (hash << 30);
            $hashCode = (int) hash;
        }
        return $hashCode;
    }

    /**
     * Overrides the default {@code equals()} method.
     */
    @Override
    public boolean equals(final Object that) {
        // Requires the exact same class, which also rejects null.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        MapUpdateChange thatObj = (MapUpdateChange) that;
        // key is compared before value. For each field, two nulls are equal, and a null never
        // equals a set value.
        if (key == null && thatObj.key != null) {
            return false;
        } else if ((key != null) && !key.equals(thatObj.key)) {
            return false;
        } else if (value == null && thatObj.value != null) {
            return false;
        } else if ((value != null) && !value.equals(thatObj.value)) {
            return false;
        } else if (identical != thatObj.identical) {
            return false;
        } else {
            return getUnknownFields().equals(thatObj.getUnknownFields());
        }
    }

    /**
     * Overrides the default {@code toString()} method.
     */
    @Override
    public String toString() {
        // Unset fields print as "null", e.g. "MapUpdateChange[key=null, value=null, identical=false]".
        return "MapUpdateChange["
                + "key=" + key + ", "
                + "value=" + value + ", "
                + "identical=" + identical
                + "]";
    }

    /**
     * Convenience method to check if the {@code MapChangeKey} key field has been set.
     * @return
     * 	returns {@code true} if field key is non-null otherwise returns {@code false}.
     */
    public boolean hasKey() {
        return key != null;
    }

    /**
     * Convenience method to get the {@code key} field value if set; otherwise returns the provided defaultValue.
     * @param defaultValue
     * 	returned if {@code key} field isn't set.
     * @return
     * 	the {@code MapChangeKey} key field value if set; otherwise, defaultValue.
     */
    public MapChangeKey keyOrElse(@NonNull final MapChangeKey defaultValue) {
        // A null key yields defaultValue, which itself is not checked for null.
        return hasKey() ? key : defaultValue;
    }

    /**
     * Convenience method to get the {@code key} field value if set; Otherwise throws a {@code NullPointerException}.
     * <p>
     * This method should only be used if the caller is CERTAIN that the value will not be null. If there is any
     * possibility that the field may not be set, you should use {@link #keyOrElse(MapChangeKey)}.
     * @return
     * 	the {@code MapChangeKey} key field value if set; otherwise throws a {@code NullPointerException}.
     * @throws NullPointerException
     * 	If the {@code key} has not been set.
     */
    public @NonNull MapChangeKey keyOrThrow() {
        // Fails with the message "Field key is null" when key is unset.
        return Objects.requireNonNull(key, "Field key is null");
    }

    /**
     * Convenience method to call a {@code Consumer} if the field has been set.
     * <p>
     * This is frequently used in conditional blocks to reduce boilerplate. For example:
     * <pre>
     *     <code>
     *         if (object.hasKey()) {
     *         		someMethod(object.key());
     *         }
     *     </code>
     * </pre>
     * can be reduced to
     * <pre>
     *     <code>
     *         object.ifKey((value) -> someMethod(value));
     *     </code>
     * </pre>
     * This makes your code more concise and readable, but it is up to the developer to decide if this
     * approach makes your code easier to understand.
     * @param ifPresent
     * 	A {@code Consumer} that will be called if the value is set.
     */
    public void ifKey(@NonNull final Consumer<MapChangeKey> ifPresent) {
        if (hasKey()) {
            // Not invoked when key is null.
            ifPresent.accept(key);
        }
    }

    /**
     * Convenience method to check if the {@code MapChangeValue} value field has been set.
     * @return
     * 	returns {@code true} if field value is non-null otherwise returns {@code false}.
     */
    public boolean hasValue() {
        return value != null;
    }

    /**
     * Convenience method to get the {@code value} field value if set; otherwise returns the provided defaultValue.
     * @param defaultValue
     * 	returned if {@code value} field isn't set.
     * @return
     * 	the {@code MapChangeValue} value field value if set; otherwise, defaultValue.
     */
    public MapChangeValue valueOrElse(@NonNull final MapChangeValue defaultValue) {
        // A null value yields defaultValue, which itself is not checked for null.
        return hasValue() ? value : defaultValue;
    }

    /**
     * Convenience method to get the {@code value} field value if set; Otherwise throws a {@code NullPointerException}.
     * <p>
     * This method should only be used if the caller is CERTAIN that the value will not be null. If there is any
     * possibility that the field may not be set, you should use {@link #valueOrElse(MapChangeValue)}.
     * @return
     * 	the {@code MapChangeValue} value field value if set; otherwise throws a {@code NullPointerException}.
     * @throws NullPointerException
     * 	If the {@code value} has not been set.
     */
    public @NonNull MapChangeValue valueOrThrow() {
        // Fails with the message "Field value is null" when value is unset.
        return Objects.requireNonNull(value, "Field value is null");
    }

    /**
     * Convenience method to call a {@code Consumer} if the field has been set.
     * <p>
     * This is frequently used in conditional blocks to reduce boilerplate. For example:
     * <pre>
     *     <code>
     *         if (object.hasValue()) {
     *         		someMethod(object.value());
     *         }
     *     </code>
     * </pre>
     * can be reduced to
     * <pre>
     *     <code>
     *         object.ifValue((value) -> someMethod(value));
     *     </code>
     * </pre>
     * This makes your code more concise and readable, but it is up to the developer to decide if this
     * approach makes your code easier to understand.
     * @param ifPresent
     * 	A {@code Consumer} that will be called if the value is set.
     */
    public void ifValue(@NonNull final Consumer<MapChangeValue> ifPresent) {
        if (hasValue()) {
            // Not invoked when value is null.
            ifPresent.accept(value);
        }
    }

    /**
     * Return a builder initialized with copies of all data in this object.
     * @return
     * 	a new {@code Builder} instance initialized from all data in this {@code MapUpdateChange}
     * </ul>
     */
    public Builder copyBuilder() {
        // The new builder starts with the same key and value references, so building it unchanged
        // gives an equal object.
        return new Builder(key, value, identical);
    }

    /**
     * Factory method for creating a {@code Builder} that provides complete control over setting each field.
     * @return
     * 	a new {@code Builder} instance for creating immutable {@code MapUpdateChange} data.
     * </ul>
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable builder class, for setting each field individually.
     */
    public static final class Builder {
        /**
         * The key of the key-value pair to update.
         */
        private @Nullable MapChangeKey key = null;
        /**
         * The new value for the key-value pair to update.
         */
        private @Nullable MapChangeValue value = null;
        /**
         * Whether the new value is identical to the value it replaces.
         */
        private boolean identical = false;

        /**
         * Creates an empty builder.
         */
        public Builder() {
        }

        /**
         * Creates a builder initialized with provided field values.
         */
        public Builder(
                @Nullable final MapChangeKey key,
                @Nullable final MapChangeValue value,
                final boolean identical) {
            this.key = key;
            this.value = value;
            this.identical = identical;
        }

        /**
         * Return an immutable instance of {@code MapUpdateChange} built from the fields set on this builder.
         * @return
         * 	an immutable instance of {@code MapUpdateChange} built from the fields set on this builder.
         * </ul>
         */
        public MapUpdateChange build() {
            // Each call makes a new instance from the current state. Fields never set stay null.
            return new MapUpdateChange(this.key, this.value, this.identical);
        }

        /**
         * Set the value for the {@code key} field.
         * <p>
         * The key of the key-value pair to update.
         * @param key
         * 	The key of the key-value pair to update.
         * </ul>
         * @return
         * 	this builder.
         */
        public Builder key(
                @Nullable final MapChangeKey key) {
            this.key = key;
            return this;
        }

        /**
         * Set the value for the {@code key} field.
         * <p>
         * The key of the key-value pair to update.
         * @param builder
         *     a builder for a value to be used for the {@code MapChangeKey key} field.
         * @return
         * 	this builder.
         */
        public Builder key(final MapChangeKey.Builder builder) {
            // Built immediately, so later changes to the given builder are not seen. A null
            // builder throws NullPointerException.
            this.key = builder.build();
            return this;
        }

        /**
         * Set the value for the {@code value} field.
         * <p>
         * The new value for the key-value pair to update.
         * @param value
         * 	The new value for the key-value pair to update.
         * </ul>
         * @return
         * 	this builder.
         */
        public Builder value(
                @Nullable final MapChangeValue value) {
            this.value = value;
            return this;
        }

        /**
         * Set the value for the {@code value} field.
         * <p>
         * The new value for the key-value pair to update.
         * @param builder
         *     a builder for a value to be used for the {@code MapChangeValue value} field.
         * @return
         * 	this builder.
         */
        public Builder value(final MapChangeValue.Builder builder) {
            // Built immediately, so later changes to the given builder are not seen. A null
            // builder throws NullPointerException.
            this.value = builder.build();
            return this;
        }

        /**
         * Set the value for the {@code identical} field.
         * @param identical
         * 	Whether the new value is identical to the value it replaces.
         * @return
         * 	this builder.
         */
        public Builder identical(final boolean identical) {
            this.identical = identical;
            return this;
        }
    }
}
