package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.KeyListJsonCodec;
import com.evnovia.hapi.node.base.codec.KeyListProtoCodec;
import com.evnovia.hapi.node.base.schema.KeyListSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A list of keys (primitive or other KeyList types).
 *
 * @param keys The keys in this list.
 */
public final class KeyList {
    /** {@link Codec} for reading and writing in PROTOBUF format */
    public static final Codec<KeyList> PROTOBUF = new KeyListProtoCodec();

    /** {@link JsonCodec} for reading and writing in JSON format */
    public static final JsonCodec<KeyList> JSON = new KeyListJsonCodec();

    /** Default instance */
    public static final KeyList DEFAULT = newBuilder().build();

    /** The keys in this list. */
    @NonNull
    private final List<Key> keys;
    /** Holds the cached value for the hashCode method */
    private int $hashCode = -1;
    /** Holds the cached value for the protobufEncodedSize method */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Null becomes an empty list, so keys() never returns null. The list is stored by reference,
     * not copied. A caller that mutates it afterwards changes this object's contents and leaves
     * the cached hash and size stale.
     */
    public KeyList(List<Key> keys) {
        this(keys, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public KeyList(List<Key> keys, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.keys = keys == null ? Collections.emptyList() : keys;
    }

    /**
     * The keys in this list.
     *
     * @return value of keys
     */
    public List<Key> keys() {
        return keys;
    }

    /**
     * Gets the unknown fields from parsing this {@code KeyList}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * The size of this object if it were to be written in PROTOBUF format.
     *
     * @return PROTOBUF encoded size
     */
    public int protobufSize() {
        // The size is cached on the first call with -1 as the marker. This relies on the list not
        // changing after construction.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(KeyListSchema.KEYS, keys, Key.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }


    /**
     * Override for hashCode method.
     *
     * @return a hash code for this object.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // The hash depends on order, matching List.equals, so [a, b] and [b, a] normally hash
            // differently. A null element contributes 0. An empty list leaves result at 1, the
            // same pre-mix value as an unset Key.
            for(Object elem :  keys != null ? keys : List.of()) {
                result = (elem != null) ? (31*result + elem.hashCode()) : (31*result);
            }
            // spread the bits of the result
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

    /**
     * Override for equals method
     *
     * @param that object to compare "this" instance with
     * @return true if and only if "this" and "that" are equal, otherwise false
     */
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        } else {
            final KeyList thatObj = (KeyList) that;
            if ((this.keys == null && thatObj.keys != null)) return false;
            // This delegates to List.equals. Lists holding equal keys in the same order are equal
            // whatever List implementation holds them.
            if (this.keys != null && !this.keys.equals(thatObj.keys)) return false;
        }
        return true;
    }

    /**
     * Override for toString method to print the contents of this instance.
     *
     * @return a String representation of the this instance.
     */
    @Override
    public String toString() {
        return "KeyList[keys=" + keys + "]";
    }

    /**
     * This method returns a builder which is pre-filled with the data from this instance.
     *
     * @return a builder instance pre-filled with this object's data.
     */
    public Builder copyBuilder() {
        return new Builder(keys);
    }

    /**
     * This method returns a new (empty) builder.
     *
     * @return a new builder for this record type.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a record of type "KeyList".
     */
    public static final class Builder {
        @NonNull
        private List<Key> keys = Collections.emptyList();

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * copyBuilder passes the same list reference on. The built KeyList shares that list with
         * the original until keys(...) replaces it.
         */
        public Builder(List<Key> keys) {
            this.keys = keys == null ? Collections.emptyList() : keys;
        }

        /**
         * The builder method for constructing the immutable data collect record of type KeyList.
         *
         * @return an instance of the immutable data collect record configured with the set fields.
         */
        public KeyList build() {
            return new KeyList(this.keys);
        }
        /**
         * Setter for the repeated field {@link KeyList#keys}
         *
         * @param keys new value for the repeated field. This may be null to unset the value
         * @return the builder
         */
        public Builder keys(@NonNull final List<Key> keys) {
            // A null argument is accepted and stored as an empty list.
            this.keys = keys != null ? keys : Collections.emptyList();
            return this;
        }
        /**
         * Setter for the repeated field {@link KeyList#keys}
         *
         * @param values new value for the repeated field. This may be null to unset the value
         * @return the builder
         */
        public Builder keys(final Key... values) {
            // List.of makes an immutable copy of the array and throws NullPointerException if any
            // element is null. Calling this with no arguments gives an empty list.
            this.keys = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
