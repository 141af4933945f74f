package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.MapDeleteChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.MapDeleteChangeProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.MapDeleteChangeSchema;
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
 * A transactional output when deleting a key-value pair from a map.
 */
public final class MapDeleteChange {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<MapDeleteChange> PROTOBUF = new MapDeleteChangeProtoCodec();
    /**
     * JSON codec for reading and writing JSON format.
     */
    public static final JsonCodec<MapDeleteChange> JSON = new MapDeleteChangeJsonCodec();
    /**
     * Default instance used to check for default value for all fields.
     */
    public static final MapDeleteChange DEFAULT = newBuilder().build();
    /**
     * The key of the key-value pair to delete.
     */
    private final @Nullable MapChangeKey key;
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
     * Unknown fields read by the parser, or null when there are none.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor of {@code MapDeleteChange}.
     * @param key
     * 	The key of the key-value pair to delete.
     */
    public MapDeleteChange(
            @Nullable final MapChangeKey key) {
        this(key, null);
    }

    /**
     * Constructor of {@code MapDeleteChange} that also keeps the unknown fields read by the parser.
     * @param key
     * 	The key of the key-value pair to delete.
     * @param $unknownFields
     * 	The unknown fields, or null for none.
     */
    public MapDeleteChange(
            @Nullable final MapChangeKey key, final List<UnknownField> $unknownFields) {
        // Stored as given with no null check. The builder starts the key as null, so DEFAULT holds
        // a null key and an unset key is null, not an empty MapChangeKey.
        this.key = key;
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
     * Get the unknown fields read by the parser.
     * @return
     * 	The unknown fields; empty when there are none.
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
        // because key and the unknown fields are final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(MapDeleteChangeSchema.KEY, key, MapChangeKey.PROTOBUF);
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
        // -1 means the hash has not been computed yet. A mixed result of exactly -1 looks
        // uncomputed, so it is recomputed on each call, giving the same value. Threads racing here
        // compute the same int, so no lock is needed.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.key is null because the builder starts it null. A key equal to it adds
            // nothing, so an unset key leaves result at 1.
            if (key != null && !key.equals(DEFAULT.key)) {
                result = (31 * result) + key.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widened to long so the shift-add and shift-xor rounds spread bits across 64 bits
            // before the cast. For result 1, the first step gives 1 + 2^30.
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
            // The cast keeps only the low 32 bits of the mixed long.
            $hashCode = (int) hash;
        }
        return $hashCode;
    }

    /**
     * Overrides the default {@code equals()} method.
     */
    @Override
    public boolean equals(final Object that) {
        // Requires the exact same class, which also rejects null. A subclass can't occur because
        // the class is final.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        MapDeleteChange thatObj = (MapDeleteChange) that;
        // Two null keys are equal. A null key never equals a set one.
        if (key == null && thatObj.key != null) {
            return false;
        } else if ((key != null) && !key.equals(thatObj.key)) {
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
        // An unset key prints as "key=null".
        return "MapDeleteChange["
                + "key=" + key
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
        // A null key yields defaultValue. defaultValue is not checked, so a null passed in comes
        // back as null.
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
        // Unlike key(), this never returns null and fails with the message "Field key is null".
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
            // The consumer is not invoked at all when key is null.
            ifPresent.accept(key);
        }
    }

    /**
     * Return a builder initialized with copies of all data in this object.
     * @return
     * 	a new {@code Builder} instance initialized from all data in this {@code MapDeleteChange}
     * </ul>
     */
    public Builder copyBuilder() {
        // The new builder starts with this object's key reference, so building it unchanged gives
        // an equal object.
        return new Builder(key);
    }

    /**
     * Factory method for creating a {@code Builder} that provides complete control over setting each field.
     * @return
     * 	a new {@code Builder} instance for creating immutable {@code MapDeleteChange} data.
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
         * The key of the key-value pair to delete.
         */
        private @Nullable MapChangeKey key = null;

        /**
         * Creates an empty builder.
         */
        public Builder() {
        }

        /**
         * Creates a builder initialized with provided field values.
         */
        public Builder(
                @Nullable final MapChangeKey key) {
            this.key = key;
        }

        /**
         * Return an immutable instance of {@code MapDeleteChange} built from the fields set on this builder.
         * @return
         * 	an immutable instance of {@code MapDeleteChange} built from the fields set on this builder.
         * </ul>
         */
        public MapDeleteChange build() {
            // Each call makes a new instance from the builder's current state, so the builder can
            // be reused after building.
            return new MapDeleteChange(this.key);
        }

        /**
         * Set the value for the {@code key} field.
         * <p>
         * The key of the key-value pair to delete.
         * @param key
         * 	The key of the key-value pair to delete.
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
         * The key of the key-value pair to delete.
         * @param builder
         *     a builder for a value to be used for the {@code MapChangeKey key} field.
         * @return
         * 	this builder.
         */
        public Builder key(final MapChangeKey.Builder builder) {
            // The given builder is built at once, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException.
            this.key = builder.build();
            return this;
        }
    }
}
