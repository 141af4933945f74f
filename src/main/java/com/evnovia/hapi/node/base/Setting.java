package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SettingJsonCodec;
import com.evnovia.hapi.node.base.codec.SettingProtoCodec;
import com.evnovia.hapi.node.base.schema.SettingSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A named setting with a string value and raw bytes data.
 */
public final class Setting {

    /** Codec for fast equality checking and serialization */
    public static final Codec<Setting> PROTOBUF = new SettingProtoCodec();

    /** JSON codec for serialization */
    public static final JsonCodec<Setting> JSON = new SettingJsonCodec();

    /** A default instance, with all fields set to the default values */
    public static final Setting DEFAULT = newBuilder().build();

    @NonNull
    private final String name;
    @NonNull
    private final String value;
    @NonNull
    private final Bytes data;
    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance; null values are replaced by empty ones.
     * @param name the setting name
     * @param value the setting value as a string
     * @param data the setting value as bytes
     */
    public Setting(String name, String value, Bytes data) {
        this(name, value, data, null);
    }

    /**
     * Create a new instance; null values are replaced by empty ones.
     * @param name the setting name
     * @param value the setting value as a string
     * @param data the setting value as bytes
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public Setting(String name, String value, Bytes data, @Nullable List<UnknownField> $unknownFields) {
        // Nulls become "" and Bytes.EMPTY, the same values the builder starts from. No field is
        // ever null, and a Setting made from all nulls equals DEFAULT.
        this.name = name != null ? name : "";
        this.value = value != null ? value : "";
        this.data = data != null ? data : Bytes.EMPTY;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public String name() {
        return name;
    }

    public String value() {
        return value;
    }

    public Bytes data() {
        return data;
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
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The three field sizes add up to the message size. The sum is cached, with -1 meaning
            // not yet computed.
            _size += ProtoWriterTools.sizeOfString(SettingSchema.NAME, name, true);
            _size += ProtoWriterTools.sizeOfString(SettingSchema.VALUE, value, true);
            _size += ProtoWriterTools.sizeOfBytes(SettingSchema.DATA, data, true);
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
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to the one in DEFAULT is left out of the hash, so DEFAULT itself
            // hashes from result 1. Equal objects still hash alike because equals compares every
            // field. For name "a" with the other fields at their defaults, the result is 31 + 97 =
            // 128 before mixing.
            if (name != null && !name.equals(DEFAULT.name)) {
                result = 31 * result + name.hashCode();
            }
            if (value != null && !value.equals(DEFAULT.value)) {
                result = 31 * result + value.hashCode();
            }
            if (data != null && !data.equals(DEFAULT.data)) {
                result = 31 * result + data.hashCode();
            }
            // mix the bits of the result to spread the hash
            long hashCode = result;
            // The mix runs on a long so shifted-out high bits feed back in before the cast keeps
            // the low 32. A mixed value of -1 is recomputed on each call.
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
        if (that != null && getClass() == that.getClass()) {
            Setting thatObj = (Setting) that;
            // The constructor never leaves a field null, so only the equals checks decide. Value
            // and data are compared through their own equals.
            if (name == null && thatObj.name != null) {
                return false;
            }
            if (name != null && !name.equals(thatObj.name)) {
                return false;
            }
            if (value == null && thatObj.value != null) {
                return false;
            }
            if (value != null && !value.equals(thatObj.value)) {
                return false;
            }
            if (data == null && thatObj.data != null) {
                return false;
            }
            if (data != null && !data.equals(thatObj.data)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "Setting[name=" + name + ", value=" + value + ", data=" + data + "]";
    }

    /**
     * A new builder to build on this record or an empty builder.
     * @return a new record builder
     */
    public Builder copyBuilder() {
        // The builder receives the same String and Bytes objects, not copies.
        return new Builder(name, value, data);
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

        /**
         * These defaults must match the constructor's null replacements, or DEFAULT would stop
         * equalling a Setting built from nulls.
         */
        private @NonNull String name = "";
        private @NonNull String value = "";
        private @NonNull Bytes data = Bytes.EMPTY;

        /**
         * A default constructor for the Builder class.
         */
        public Builder() {
        }

        /**
         * This constructor copies the given field values into a new builder.
         * @param name the setting name
         * @param value the setting value as a string
         * @param data the setting value as bytes
         */
        public Builder(String name, String value, Bytes data) {
            this.name = (name != null) ? name : "";
            this.value = (value != null) ? value : "";
            this.data = (data != null) ? data : Bytes.EMPTY;
        }

        /**
         * A method for building a new instance of this Setting record.
         * @return a new Setting instance
         */
        public Setting build() {
            return new Setting(name, value, data);
        }

        /**
         * Builder setter method for the name property.
         * @param name value to use in the record being constructed
         * @return a reference to this builder
         */
        public Builder name(@NonNull final String name) {
            this.name = (name != null) ? name : "";
            return this;
        }

        /**
         * Builder setter method for the value property.
         * @param value value to use in the record being constructed
         * @return a reference to this builder
         */
        public Builder value(@NonNull final String value) {
            this.value = (value != null) ? value : "";
            return this;
        }

        /**
         * Builder setter method for the data property.
         * @param data value to use in the record being constructed
         * @return a reference to this builder
         */
        public Builder data(@NonNull final Bytes data) {
            this.data = (data != null) ? data : Bytes.EMPTY;
            return this;
        }
    }
}
