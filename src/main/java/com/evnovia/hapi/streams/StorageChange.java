package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.StorageChangeJsonCodec;
import com.evnovia.hapi.streams.codec.StorageChangeProtoCodec;
import com.evnovia.hapi.streams.schema.StorageChangeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A storage slot with the value read from it and, optionally, the value written to it.
 */
public final class StorageChange {
    /**
     * The PBJ Codec for reading and writing a StorageChange.
     */
    public static final Codec<StorageChange> PROTOBUF = new StorageChangeProtoCodec();

    /**
     * The PBJ JSON Codec for reading and writing a StorageChange.
     */
    public static final JsonCodec<StorageChange> JSON = new StorageChangeJsonCodec();

    /**
     * A handy constant representing a default, empty, all field unset StorageChange.
     */
    public static final StorageChange DEFAULT = newBuilder().build();

    @NonNull
    private final Bytes slot;

    @NonNull
    private final Bytes valueRead;

    @Nullable
    private final Bytes valueWritten;

    /**
     * -1 marks an uncomputed cache entry. Both caches depend on the fields being final.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    @Nullable private final List<UnknownField> $unknownFields;

    /**
     * Create a new StorageChange from given field values.
     * @param slot the field value for {@code slot}
     * @param valueRead the field value for {@code valueRead}
     * @param valueWritten the field value for {@code valueWritten}
     */
    public StorageChange(Bytes slot, Bytes valueRead, Bytes valueWritten) {
        this(slot, valueRead, valueWritten, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public StorageChange(Bytes slot, Bytes valueRead, Bytes valueWritten, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // slot and valueRead are never null in an instance: a null becomes Bytes.EMPTY, so an
        // unset field and an explicitly empty one are the same value. valueWritten keeps null to
        // mean "not written", which is distinct from an empty written value.
        this.slot = slot != null ? slot : Bytes.EMPTY;
        this.valueRead = valueRead != null ? valueRead : Bytes.EMPTY;
        this.valueWritten = valueWritten;
    }

    /**
     * Returns the value of the "slot" field for this instance of StorageChange. Represents an EVM storage slot.
     * @return value of "slot" field or default of {@link Bytes#EMPTY} if not set
     */
    public Bytes slot() {
        return slot;
    }

    /**
     * Returns the value of the "valueRead" field for this instance of StorageChange. Value read from slot
     * @return value of "valueRead" field or default of {@link Bytes#EMPTY} if not set
     */
    public Bytes valueRead() {
        return valueRead;
    }

    /**
     * Returns the value of the "valueWritten" field for this instance of StorageChange. If present, value with which
     * slot was updated.
     * @return value of "valueWritten" field or null if not set
     */
    public Bytes valueWritten() {
        return valueWritten;
    }

    /**
     * Gets the unknown fields from parsing this {@code StorageChange}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the number of bytes used to store this object as protobuf bytes, computed once and then cached.
     * @return The number of bytes used to write this item to Protocol Buffers binary format.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(StorageChangeSchema.SLOT, slot, true);
            _size += ProtoWriterTools.sizeOfBytes(StorageChangeSchema.VALUE_READ, valueRead, true);
            // valueWritten is sized with the optional-bytes form, while slot and valueRead use
            // plain sizeOfBytes, so its presence is handled apart from its content.
            _size += ProtoWriterTools.sizeOfOptionalBytes(StorageChangeSchema.VALUE_WRITTEN, valueWritten);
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
     * Computes a hash code from the fields, with extra bit mixing, and caches it.
     *
     * @return A strongly decoupled hash for this.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // An empty slot or valueRead equals its DEFAULT value and adds nothing, so an
            // all-default instance starts mixing from result 1.
            if (slot != null && !slot.equals(DEFAULT.slot)) {
                result =  31 * result + slot.hashCode();
            }
            if (valueRead != null && !valueRead.equals(DEFAULT.valueRead)) {
                result =  31 * result + valueRead.hashCode();
            }
            // DEFAULT.valueWritten is null, so any non-null valueWritten, even an empty one, is
            // folded into the hash. This keeps an empty written value hashing apart from an unset
            // one, as equals also does.
            if (valueWritten != null && !valueWritten.equals(DEFAULT.valueWritten)) {
                result =  31 * result + (valueWritten == null ? 0 : valueWritten.hashCode());
            }

            // simple algo to limit worst case
            long hash = result;
            // Same mixing as the other stream types: widen to long, alternate shift-add and
            // shift-xor, then keep the low 32 bits.
            hash += hash << 30;
            hash ^= hash >>> 27;
            hash += hash << 16;
            hash ^= hash >>> 20;
            hash += hash << 5;
            hash ^= hash >>> 18;
            hash += hash << 10;
            hash ^= hash >>> 24;
            hash += hash << 30;
            $hashCode = (int)hash;
        }
        return $hashCode;
    }

    /**
     * Compares all fields of this object with those of another instance of the same class.
     *
     * @param that The object to compare to.
     * @return true if that is exactly like this, false otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || that.getClass() != this.getClass()) {
            return false;
        }
        StorageChange thatObj = (StorageChange)that;
        if(slot == null && thatObj.slot != null) return false;
        if(slot != null && !this.slot.equals(thatObj.slot)) return false;
        if(valueRead == null && thatObj.valueRead != null) return false;
        if(valueRead != null && !this.valueRead.equals(thatObj.valueRead)) return false;
        // A null valueWritten equals only another null one. An empty written value on one side and
        // null on the other compare unequal.
        if(valueWritten == null && thatObj.valueWritten != null) return false;
        return (valueWritten == null || this.valueWritten.equals(thatObj.valueWritten));
    }

    /**
     * Converts this instance of the StorageChange model object to a {@code String}.
     *
     * <p>The {@code String} format is subject to change, and should not be considered an API.
     * <p>This is <b>not</b> a valid Protobuf JSON format.
     *
     * @return A {@code String} representing the contents of this object.
     */
    @Override
    public String toString() {
        return "StorageChange[" + "slot=" + slot + ", " + "valueRead=" + valueRead + ", " + "valueWritten=" + valueWritten + ']';
    }

    /**
     * Convenience method to check if the field "valueWritten" is set.
     * @return true if valueWritten is not null
     */
    public boolean hasValueWritten() {
        return valueWritten != null;
    }

    /**
     * Convenience method to safely get the value of the field "valueWritten",
     * returning a default instance if valueWritten is null
     * @param defaultValue the non-null default to return if valueWritten is null
     * @return the non-null "valueWritten" value for this object
     */
    public Bytes valueWrittenOrElse(@NonNull final Bytes defaultValue) {
        // An empty written value counts as set and is returned instead of the default.
        return hasValueWritten() ? this.valueWritten : defaultValue;
    }

    /**
     * Convenience method to safely get valueWritten for this object,
     * throwing NullPointerException if valueWritten is null
     * @return the non-null "valueWritten" value for this object
     */
    @NonNull
    // NOTE: consider use of valueWrittenOrElse for dealing with code optionality
    public Bytes valueWrittenOrThrow() {
        // Throws NullPointerException with this message only when valueWritten is null; an empty
        // value is returned.
        return Objects.requireNonNull(valueWritten, "Field valueWritten is null");
    }

    /**
     * Convenience method which performs an action on the value of "valueWritten" if it is set
     * @param ifPresent the consumer action to perform if value set
     */
    public void ifValueWritten(@NonNull final Consumer<Bytes> ifPresent) {
        if (hasValueWritten()) {
            ifPresent.accept(this.valueWritten);
        }
    }
    /**
     * Return a builder which is preloaded with the values from this
     * instance of StorageChange.
     *
     * @return A Builder with all values copied from this instance.
     */
    public Builder copyBuilder() {
        // The builder constructor applies the same null-to-EMPTY rule, so copying and rebuilding
        // gives an equal instance.
        return new Builder(slot, valueRead, valueWritten);
    }

    /**
     * Return a new, empty builder for building a StorageChange.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        @NonNull
        private Bytes slot = Bytes.EMPTY;

        @NonNull
        private Bytes valueRead = Bytes.EMPTY;

        @Nullable
        private Bytes valueWritten = null;

        /**
         * Create a new builder for building instances of a StorageChange.
         */
        public Builder() {
        }

        /**
         * Create a new builder for building instances of a StorageChange preloaded with the given field values.
         * @param slot the initial value for {@code slot}
         * @param valueRead the initial value for {@code valueRead}
         * @param valueWritten the initial value for {@code valueWritten}
         */
        public Builder(Bytes slot,Bytes valueRead,Bytes valueWritten) {
            this.slot = slot != null ? slot : Bytes.EMPTY;
            this.valueRead = valueRead != null ? valueRead : Bytes.EMPTY;
            this.valueWritten = valueWritten;
        }

        /**
         * @return A pointer to the built, immutable StorageChange
         */
        public StorageChange build() {
            return new StorageChange(slot,valueRead,valueWritten);
        }

        /**
         * Set the value for the slot field
         * @param slot The EVM storage slot identifier.
         * @return a pointer to this {@link Builder} to support fluent builder pattern
         */
        public Builder slot(@NonNull final Bytes slot) {
            // A null argument is stored as Bytes.EMPTY despite the NonNull annotation, matching
            // the constructor.
            this.slot = slot != null ? slot : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value for the valueRead field
         * @param valueRead The value read from the slot.
         * @return a pointer to this {@link Builder} to support fluent builder pattern
         */
        public Builder valueRead(@NonNull final Bytes valueRead) {
            this.valueRead = valueRead != null ? valueRead : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value for the valueWritten field
         * @param valueWritten The value written to the slot, if any.
         * @return a pointer to this {@link Builder} to support fluent builder pattern
         */
        public Builder valueWritten(@Nullable final Bytes valueWritten) {
            // Passing null clears the written value, so hasValueWritten is false on the built
            // object.
            this.valueWritten = valueWritten;
            return this;
        }

    }
}
