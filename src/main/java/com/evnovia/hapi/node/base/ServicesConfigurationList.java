package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ServicesConfigurationListJsonCodec;
import com.evnovia.hapi.node.base.codec.ServicesConfigurationListProtoCodec;
import com.evnovia.hapi.node.base.schema.ServicesConfigurationListSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A list of name/value settings.
 */
public final class ServicesConfigurationList {

    /** Codec for fast equality checking and serialization */
    public static final Codec<ServicesConfigurationList> PROTOBUF = new ServicesConfigurationListProtoCodec();

    /** JSON codec for serialization */
    public static final JsonCodec<ServicesConfigurationList> JSON = new ServicesConfigurationListJsonCodec();

    /** A default instance, with all fields set to the default values */
    public static final ServicesConfigurationList DEFAULT = newBuilder().build();

    @NonNull
    private final List<Setting> nameValue;
    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance; a null list is replaced by an empty list.
     * @param nameValue the settings
     */
    public ServicesConfigurationList(List<Setting> nameValue) {
        this(nameValue, null);
    }

    /**
     * Create a new instance; a null list is replaced by an empty list.
     * @param nameValue the settings
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public ServicesConfigurationList(List<Setting> nameValue, @Nullable List<UnknownField> $unknownFields) {
        // The list is kept as given, not copied, so the caller must not change it afterwards. The
        // hash code and encoded size are cached on first use and would not follow a later change.
        // A null list becomes an empty one, so nameValue() never returns null.
        this.nameValue = nameValue == null ? Collections.emptyList() : nameValue;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * The settings of this list.
     * @return the settings, never null
     */
    public List<Setting> nameValue() {
        return nameValue;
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
     * Size in bytes of this message when protobuf encoded, computed once and cached.
     * @return the encoded size
     */
    public int protobufSize() {
        // -1 means the size has not been computed yet. Callers on different threads may each
        // compute it, but they all store the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(ServicesConfigurationListSchema.NAME_VALUE, nameValue,
                    Setting.PROTOBUF);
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

    @Override
    public int hashCode() {
        // The list is always hashed, even when empty. Elements are combined in order: for [a, b]
        // the result is 31 * (31 + a.hashCode()) + b.hashCode(). A null element adds 0.
        if ($hashCode == -1) {
            int result = 1;
            if (nameValue != null) {
                for (Object item : nameValue) {
                    if (item != null) {
                        result = 31 * result + item.hashCode();
                        continue;
                    }
                    result = 31 * result;
                }
            }
            // mix the bits of the result to spread the hash
            long hashCode = result;
            // The mixing runs on a long, so bits pushed above bit 31 by the left shifts fold back
            // in through the unsigned right shifts. The final cast keeps only the low 32 bits. If
            // the mixed value comes out as -1, it is recomputed on every call.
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
        // The class is final, so comparing classes is the same as an instanceof test. Lists
        // compare with List.equals, so element order matters.
        if (that != null && getClass() == that.getClass()) {
            ServicesConfigurationList thatObj = (ServicesConfigurationList) that;
            if (nameValue == null && thatObj.nameValue != null) {
                return false;
            }
            if (nameValue != null && !nameValue.equals(thatObj.nameValue)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "ServicesConfigurationList[nameValue=" + nameValue + "]";
    }

    /**
     * A new builder to build on this record or an empty builder.
     * @return a new record builder
     */
    public Builder copyBuilder() {
        // The new builder starts from the same list object, not a copy.
        return new Builder(nameValue);
    }

    /**
     * A new empty builder to create records.
     *@return a new empty builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, ideal for clean code where
     * performance is not critical.
     * <p>
     * These are **NOT** thread safe and should not be shared across threads.
     * Please only use a single thread to construct the final immutable object.
     */
    public static final class Builder {

        private @NonNull List<Setting> nameValue = Collections.emptyList();

        /**
         * A default constructor for the Builder class.
         */
        public Builder() {
        }

        /**
         * This constructor copies the given field values into a new builder.
         * @param nameValue the settings to start with
         */
        public Builder(List<Setting> nameValue) {
            this.nameValue = (nameValue != null) ? nameValue : Collections.emptyList();
        }

        /**
         * A method for building a new instance of this ServicesConfigurationList record.
         * @return a new ServicesConfigurationList instance
         */
        public ServicesConfigurationList build() {
            return new ServicesConfigurationList(nameValue);
        }

        /**
         * Builder setter method for the nameValue property.
         * @param nameValue value to use in the record being constructed
         * @return a reference to this builder
         */
        public Builder nameValue(@NonNull final List<Setting> nameValue) {
            this.nameValue = (nameValue != null) ? nameValue : Collections.emptyList();
            return this;
        }

        /**
         * Builder helper method for the property nameValue.
         * @param newValues new values for the field
         * @return a reference to this builder
         */
        public Builder nameValue(final Setting... newValues) {
            // List.of gives an unmodifiable list and rejects null elements. Calling this with no
            // arguments gives an empty list.
            nameValue = (newValues == null) ? Collections.emptyList() : List.of(newValues);
            return this;
        }
    }
}
