package com.evnovia.hapi.node.hooks;

import com.evnovia.hapi.node.hooks.codec.EvmHookMappingEntryJsonCodec;
import com.evnovia.hapi.node.hooks.codec.EvmHookMappingEntryProtoCodec;
import com.evnovia.hapi.node.hooks.schema.EvmHookMappingEntrySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * An entry in an EVM hook's storage mapping, keyed either by a raw key or by its preimage,
 * together with its value.
 */
public final class EvmHookMappingEntry {

    /** Protocol buffer codec to parse/write this object to/from protobuf bytes */
    public static final Codec<EvmHookMappingEntry> PROTOBUF = new EvmHookMappingEntryProtoCodec();

    /** Json codec to parse/write this object to/from Json string */
    public static final JsonCodec<EvmHookMappingEntry> JSON = new EvmHookMappingEntryJsonCodec();

    /** The default instance of this message type, used primarily for default values in a builder. */
    public static final EvmHookMappingEntry DEFAULT = newBuilder().build();

    /** The oneof holding either the key or the preimage */
    private final OneOf<EntryKeyOneOfType> entryKey;

    /** The value of this entry */
    @NonNull
    private final Bytes value;

    // Cached results; -1 means not yet computed
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /** Unknown fields found while parsing, or null if there were none */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance without unknown fields.
     *
     * @param entryKey the key oneof, must not be null
     * @param value the value, null is replaced by an empty value
     */
    public EvmHookMappingEntry(OneOf<EntryKeyOneOfType> entryKey, Bytes value) {
        $unknownFields = null;
        // The key oneof is required. An unset key must be passed as the UNSET OneOf, as the
        // builder does, never as null.
        if (entryKey == null) {
            throw new NullPointerException("Parameter 'entryKey' must be supplied and can not be null");
        }
        this.entryKey = entryKey;
        // value() never returns null. A null value is stored as Bytes.EMPTY, which is also
        // DEFAULT's value, so it drops out of hashCode.
        this.value = value != null ? value : Bytes.EMPTY;
    }

    /**
     * Create a new instance.
     *
     * @param entryKey the key oneof, must not be null
     * @param value the value, null is replaced by an empty value
     * @param $unknownFields unknown fields found while parsing, may be null
     */
    public EvmHookMappingEntry(OneOf<EntryKeyOneOfType> entryKey, Bytes value, List<UnknownField> $unknownFields) {
        // Wrapped read-only so callers of getUnknownFields cannot add or remove entries.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (entryKey == null) {
            throw new NullPointerException("Parameter 'entryKey' must be supplied and can not be null");
        }
        this.entryKey = entryKey;
        this.value = value != null ? value : Bytes.EMPTY;
    }

    public OneOf<EntryKeyOneOfType> entryKey() {
        return entryKey;
    }

    public Bytes value() {
        return value;
    }

    /**
     * Get the unknown fields found while parsing.
     *
     * @return the unknown fields, or an empty list if there were none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null. With no unknown fields the shared immutable empty list is returned.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Compute (and cache) the size of this object in protobuf encoding.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // The fields are final and the caches are filled without locking. Racing threads derive
        // the same number from the same fields, so whichever write lands last is still correct.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The oneof holds only one kind at a time, so at most one of these two branches adds
            // to the size. An UNSET key adds nothing.
            if (entryKey.kind() == EntryKeyOneOfType.KEY) {
                _size += ProtoWriterTools.sizeOfBytes(EvmHookMappingEntrySchema.KEY, (RandomAccessData) entryKey.as(),
                        true);
            }
            if (entryKey.kind() == EntryKeyOneOfType.PREIMAGE) {
                _size += ProtoWriterTools.sizeOfBytes(EvmHookMappingEntrySchema.PREIMAGE,
                        (RandomAccessData) entryKey.as(), true);
            }
            _size += ProtoWriterTools.sizeOfBytes(EvmHookMappingEntrySchema.VALUE, value, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag, written as a varint: the field number
                    // shifted left three bits, with the wire type ordinal in the low bits. Its
                    // stored bytes follow. For field 4 with wire type ordinal 2 the tag is 4 << 3
                    // | 2 = 34, which fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping when a stored
                    // length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // A field equal to DEFAULT's is left out, so an entry with an unset key and an empty value
        // hashes from result = 1 before mixing. Null and empty unknown-field lists both add
        // nothing, which keeps this in step with equals.
        if ($hashCode == -1) {
            int result = 1;
            if (entryKey != null && !entryKey.equals(DEFAULT.entryKey)) {
                result = 31 * result + entryKey.hashCode();
            }
            if (value != null && !value.equals(DEFAULT.value)) {
                result = 31 * result + value.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits to spread the hash values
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

    @Override
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            EvmHookMappingEntry thatObj = (EvmHookMappingEntry) that;
            // Equal objects always have equal hashes, so two computed hashes that differ prove
            // inequality without comparing fields. If either hash is still -1, this shortcut is
            // skipped.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (entryKey == null && thatObj.entryKey != null) {
                return false;
            }
            if (entryKey != null && !entryKey.equals(thatObj.entryKey)) {
                return false;
            }
            if (value == null && thatObj.value != null) {
                return false;
            }
            if (value != null && !value.equals(thatObj.value)) {
                return false;
            }
            // A null list and an empty list count as equal here, matching hashCode, where neither
            // contributes.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                // Differing sizes rule out equality before the element-by-element comparison.
                if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                if (!$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "EvmHookMappingEntry[entryKey=" + entryKey + ", value=" + value + ($ufstr == null ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Convenience method to get the key value of the {@link #entryKey} field
     *
     * @return the value of the key field or null if it is not set
     */
    public @Nullable Bytes key() {
        // Returns null both when the key is unset and when it holds a preimage. Use hasKey and
        // hasPreimage to tell these apart.
        return entryKey.kind() == EntryKeyOneOfType.KEY ? (Bytes) entryKey.value() : null;
    }

    /**
     * A convenience method to determine if the {@link #entryKey} field is set to a key.
     *
     * @return true if the {@link #entryKey} field holds a key
     */
    public boolean hasKey() {
        return entryKey.kind() == EntryKeyOneOfType.KEY;
    }

    /**
     * Convenience method to get this {@link #key()} field, or the supplied default if there is no key set.
     *
     * @param defaultValue the default value to return if there is no key set
     * @return the key or the supplied default
     */
    public Bytes keyOrElse(@NonNull final Bytes defaultValue) {
        // The default is returned for an unset key and for a preimage alike.
        return hasKey() ? key() : defaultValue;
    }

    /**
     * Convenience method to get this {@link #key()} or throw an exception if there is no value.
     *
     * @return never null
     * @throws NullPointerException when {@link #key()} is null
     */
    public @NonNull Bytes keyOrThrow() {
        return Objects.requireNonNull(key(), "Field key is null");
    }

    /**
     * Convenience method to get the preimage value of the {@link #entryKey} field
     *
     * @return the value of the preimage field or null if it is not set
     */
    public @Nullable Bytes preimage() {
        // Returns null both for an unset key and for a raw key.
        return entryKey.kind() == EntryKeyOneOfType.PREIMAGE ? (Bytes) entryKey.value() : null;
    }

    /**
     * A convenience method to determine if the {@link #entryKey} field is set to a preimage.
     *
     * @return true if the {@link #entryKey} field holds a preimage
     */
    public boolean hasPreimage() {
        return entryKey.kind() == EntryKeyOneOfType.PREIMAGE;
    }

    /**
     * Convenience method to get this {@link #preimage()} field, or the supplied default if there is no preimage set.
     *
     * @param defaultValue the default value to return if there is no preimage set
     * @return the preimage or the supplied default
     */
    public Bytes preimageOrElse(@NonNull final Bytes defaultValue) {
        return hasPreimage() ? preimage() : defaultValue;
    }

    /**
     * Convenience method to get this {@link #preimage()} or throw an exception if there is no value.
     *
     * @return never null
     * @throws NullPointerException when {@link #preimage()} is null
     */
    public @NonNull Bytes preimageOrThrow() {
        return Objects.requireNonNull(preimage(), "Field preimage is null");
    }

    /**
     * Create a builder with the same properties as this object
     *
     * @return a new EvmHookMappingEntry builder
     */
    public Builder copyBuilder() {
        return new Builder(entryKey, value, $unknownFields);
    }

    /**
     * Create a new empty builder.
     *
     * @return an {@link com.evnovia.hapi.node.hooks.EvmHookMappingEntry.Builder} instance, not null
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder pattern used to build instances of {@link EvmHookMappingEntry}. */
    public static final class Builder {
        /**
         * Starting from the UNSET oneof rather than null lets build() succeed when no key was ever
         * set, since the constructor rejects null.
         */
        private OneOf<EntryKeyOneOfType> entryKey = EvmHookMappingEntryProtoCodec.ENTRY_KEY_UNSET;

        private @NonNull Bytes value = Bytes.EMPTY;

        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        /**
         * Construct this {@link com.evnovia.hapi.node.hooks.EvmHookMappingEntry.Builder} with the given values
         *
         * @param entryKey Initialize entryKey with this value
         * @param value Initialize value with this value
         */
        public Builder(final OneOf<EntryKeyOneOfType> entryKey, final Bytes value) {
            $unknownFields = null;
            // Unlike the no-argument builder, a null entryKey is kept here, and build() then
            // throws NullPointerException.
            this.entryKey = entryKey;
            this.value = value != null ? value : Bytes.EMPTY;
        }

        /**
         * Construct this {@link com.evnovia.hapi.node.hooks.EvmHookMappingEntry.Builder} with the given values
         *
         * @param entryKey Initialize entryKey with this value
         * @param value Initialize value with this value
         * @param $unknownFields unknown fields found while parsing
         */
        public Builder(
                final OneOf<EntryKeyOneOfType> entryKey,
                final Bytes value,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.entryKey = entryKey;
            this.value = value != null ? value : Bytes.EMPTY;
        }

        /**
         * Turn this builder into an instance of {@link EvmHookMappingEntry}
         *
         * @return a new instance of {@link EvmHookMappingEntry}
         */
        public EvmHookMappingEntry build() {
            return new EvmHookMappingEntry(entryKey, value, $unknownFields);
        }

        /** Clears the entryKey oneof to unset. */
        public void clearEntryKey() {
            this.entryKey = EvmHookMappingEntryProtoCodec.ENTRY_KEY_UNSET;
        }

        /**
         * Set the entryKey oneof to a key.
         *
         * @param entryKey Value to set for the key field
         * @return This Builder
         */
        public Builder key(@NonNull final Bytes entryKey) {
            // Setting a key replaces any preimage already set, because the oneof never holds both.
            this.entryKey = new OneOf(EntryKeyOneOfType.KEY, entryKey);
            return this;
        }

        /**
         * Set the entryKey oneof to a preimage.
         *
         * @param entryKey Value to set for the preimage field
         * @return This Builder
         */
        public Builder preimage(@NonNull final Bytes entryKey) {
            // Setting a preimage replaces any key already set.
            this.entryKey = new OneOf(EntryKeyOneOfType.PREIMAGE, entryKey);
            return this;
        }

        /**
         * Set the value.
         *
         * @param value Value to set for the value field
         * @return This Builder
         */
        public Builder value(@NonNull final Bytes value) {
            // A null argument is stored as Bytes.EMPTY despite the annotation, so build() never
            // receives a null value.
            this.value = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * A oneof field
         *
         * @return the oneof entryKey
         */
        public OneOf<EntryKeyOneOfType> entryKey() {
            return entryKey;
        }

        /**
         * The value
         *
         * @return the value, or {@link Bytes#EMPTY} if not set
         */
        public @NonNull Bytes value() {
            return value;
        }
    }

    /** Kinds of the OneOf field entryKey */
    public enum EntryKeyOneOfType implements EnumWithProtoMetadata {

        /** Represents an unset oneof */
        UNSET(-1, "UNSET"),

        /** Enum value KEY */
        KEY(1, "key"),

        /** Enum value PREIMAGE */
        PREIMAGE(2, "preimage");

        /** The proto ordinal (or index) of this enum value */
        private final int protoOrdinal;
        /** The textual name as it would appear in a .proto file */
        private final String protoName;

        EntryKeyOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get the proto ordinal (or index) of this enum value
         *
         * @return Proto ordinal
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Get the textual name as it would appear in a .proto file
         *
         * @return Proto name
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get an instance of this enum from its ordinal (or index)
         *
         * @param ordinal An ordinal
         * @return EntryKeyOneOfType instance
         */
        public static EntryKeyOneOfType fromProtobufOrdinal(final int ordinal) {
            // Every ordinal other than 1 and 2 maps to UNSET, including 0 and UNSET's own ordinal
            // -1.
            return switch (ordinal) {
                case 1 -> KEY;
                case 2 -> PREIMAGE;
                default -> UNSET;};
        }

        /**
         * Get an instance of this enum from its name
         *
         * @param name A name
         * @return EntryKeyOneOfType instance
         */
        public static EntryKeyOneOfType fromString(String name) {
            // Matching is case-sensitive and accepts either the proto name or the constant name. A
            // null name makes the switch throw NullPointerException; any other unknown name throws
            // IllegalArgumentException.
            return switch (name) {
                case "key", "KEY" -> KEY;
                case "preimage", "PREIMAGE" -> PREIMAGE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);};
        }

        /**
         * Utility method to get an instance of this enum from any Object. If the object is an EntryKeyOneOfType it is
         * returned as is. If the object is null the value for ordinal 0 is returned. Any other type gives UNSET.
         *
         * @param object Object that is either null or an instance of EntryKeyOneOfType
         * @return EntryKeyOneOfType instance
         */
        public static EntryKeyOneOfType fromObject(Object object) {
            // Ordinal 0 matches no case in fromProtobufOrdinal, so null yields UNSET.
            if (object == null) return fromProtobufOrdinal(0);
            if (object instanceof EntryKeyOneOfType pbjEnum) return pbjEnum;
            // Any other type, including an Integer ordinal, also gives UNSET. Numbers go through
            // fromProtobufOrdinal instead.
            return UNSET;
        }

        /**
         * Converts a list of objects into a list of EntryKeyOneOfType using
         * {@link #fromObject(Object)}.
         *
         * @param list the objects to convert
         * @return List of EntryKeyOneOfType represented
         */
        public static List<EntryKeyOneOfType> fromObjects(List<?> list) {
            return list.stream().map(EntryKeyOneOfType::fromObject).toList();
        }

        /**
         * Utility method to get the proto ordinal of either a value of this enum or a plain Integer ordinal.
         *
         * @param object The object to get the ordinal from.  Either an EntryKeyOneOfType or an Integer.
         * @return The proto ordinal.
         */
        public static int toProtoOrdinal(Object object) {
            if (object instanceof EntryKeyOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            // An Integer is returned as is, without checking that it names a declared constant.
            if (object instanceof Integer ordinal) return ordinal;
            throw new IllegalArgumentException("Neither EntryKeyOneOfType, nor Integer, but: "
                    + object.getClass().getName());
        }

        /**
         * Helper method for the same purpose as {@link #toProtoOrdinal(Object)}, but for lists.
         *
         * @param list The list of objects to get the ordinals from.  Each will be either an EntryKeyOneOfType or an
         * Integer.
         * @return The proto ordinals, where each is the proto ordinal of the EntryKeyOneOfType or the integer.
         */
        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(EntryKeyOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Comparison method that handles general objects that should represent elements of this enum for the sort
         * order. It accepts values of this enum, null, and plain Integer ordinals.
         *
         * @param o1 object1, an EntryKeyOneOfType, an Integer or null
         * @param o2 object2, an EntryKeyOneOfType, an Integer or null
         * @return 0 if they are equal, a negative value if o1 is null or the ordinal of o1 is smaller than o2, a
         * positive value if o2 is null or the ordinal of o1 is larger than o2.
         */
        @SuppressWarnings("DuplicatedCode")
        public static int compare(Object o1, Object o2) {
            // compareTo follows declaration order, which here matches protoOrdinal order (UNSET
            // -1, KEY 1, PREIMAGE 2). Comparing two constants therefore agrees with comparing
            // their ordinals below, and reordering the constants would break that.
            if (o1 instanceof EntryKeyOneOfType e1 && o2 instanceof EntryKeyOneOfType e2) return e1.compareTo(e2);
            // A null sorts before any non-null value.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            final int i1;
            if (o1 instanceof EntryKeyOneOfType e1) i1 = e1.protoOrdinal();
            else if (o1 instanceof Integer ii) i1 = ii;
            else
                throw new IllegalArgumentException("o1 is neither EntryKeyOneOfType, nor Integer. It's: "
                        + o1.getClass().getName());
            final int i2;
            if (o2 instanceof EntryKeyOneOfType e2) i2 = e2.protoOrdinal();
            else if (o2 instanceof Integer ii) i2 = ii;
            else
                throw new IllegalArgumentException("o2 is neither EntryKeyOneOfType, nor Integer. It's: "
                        + o2.getClass().getName());
            // Mixed inputs compare by ordinal. For example, KEY against Integer 2 compares 1 with
            // 2 and returns a negative value.
            return Integer.compare(i1, i2);
        }
    }
}
