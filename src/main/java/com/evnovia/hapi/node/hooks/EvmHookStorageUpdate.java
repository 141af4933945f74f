package com.evnovia.hapi.node.hooks;

import com.evnovia.hapi.node.hooks.codec.EvmHookStorageUpdateJsonCodec;
import com.evnovia.hapi.node.hooks.codec.EvmHookStorageUpdateProtoCodec;
import com.evnovia.hapi.node.hooks.schema.EvmHookStorageUpdateSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Updates storage for an EVM hook.
 */
public final class EvmHookStorageUpdate {
    /**
     * The protobuf codec for serialization and deserialization.
     */
    public static final @NonNull Codec<EvmHookStorageUpdate> PROTOBUF = new EvmHookStorageUpdateProtoCodec();

    /**
     * The JSON codec for serialization and deserialization.
     */
    public static final @NonNull JsonCodec<EvmHookStorageUpdate> JSON = new EvmHookStorageUpdateJsonCodec();

    /**
     * A DEFAULT instance of a {@link EvmHookStorageUpdate}.
     */
    public static final EvmHookStorageUpdate DEFAULT =
            newBuilder().build();

    /**
     * Holds exactly one selected kind (storage slot, mapping entries, or UNSET) with its value;
     * never null, because both constructors reject null.
     */
    private final OneOf<UpdateOneOfType> update;
    /**
     * Lazily cached hash where -1 means not computed yet. A hash that really comes out as -1 is
     * just recomputed on every call.
     */
    private int $hashCode = -1;
    /**
     * Lazily cached encoded size where -1 means not computed yet. A real size is never negative,
     * so it never clashes with the marker.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Null when no unknown fields were given; getUnknownFields() turns that into an empty list.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     * @param update the oneof value. This value MUST NOT be null
     * @throws NullPointerException if update is null
     */
    public EvmHookStorageUpdate(final OneOf<UpdateOneOfType> update) {
        this.$unknownFields = null;
        if (update == null) {
            throw new NullPointerException("Parameter 'update' must be supplied and can not be null");
        }
        this.update = update;
    }

    /**
     * Constructor for an instance with protobuf-parsed unknown fields.
     * @param update the oneof value. This value MUST NOT be null
     * @param unknownFields The protobuf-parsed unknown fields. This value MAY be null
     * @throws NullPointerException if update is null
     */
    public EvmHookStorageUpdate(
            final OneOf<UpdateOneOfType> update,
            final @Nullable List<UnknownField> unknownFields) {
        // The unmodifiable wrapper is a read-only view, so later changes the caller makes to the
        // original list still show through here.
        this.$unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        if (update == null) {
            throw new NullPointerException("Parameter 'update' must be supplied and can not be null");
        }
        this.update = update;
    }

    /**
     * The `oneof` field. This value is never null.
     */
    public OneOf<UpdateOneOfType> update() {
        return update;
    }

    /**
     * Getter for storing unknown fields
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // Never returns null, so callers can iterate without a check.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Protobuf Native Codec - get the serialized size of this object
     */
    public int protobufSize() {
        // Computed once and then served from the cache, which is sound only because every input
        // field is final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Only the selected kind adds bytes. With UNSET and no unknown fields the size is 0,
            // as for DEFAULT.
            if (update.kind() == UpdateOneOfType.STORAGE_SLOT) {
                _size += ProtoWriterTools.sizeOfMessage(EvmHookStorageUpdateSchema.STORAGE_SLOT, update.as(), EvmHookStorageSlot.PROTOBUF);
            }
            if (update.kind() == UpdateOneOfType.MAPPING_ENTRIES) {
                _size += ProtoWriterTools.sizeOfMessage(EvmHookStorageUpdateSchema.MAPPING_ENTRIES, update.as(), EvmHookMappingEntries.PROTOBUF);
            }
            // Add in the unknown field lengths (if any)
            if (this.$unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final var uf = $unknownFields.get(i);
                    // The tag is the field number shifted left 3 bits, OR'd with the wire type's
                    // ordinal. For example, field 5 with ordinal 2 gives 5<<3|2 = 42, which fits
                    // in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException rather than wrapping if a length ever
                    // exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override hashCode to match equals.
     */
    @SuppressWarnings("CheckForNull")
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // An update equal to DEFAULT's contributes nothing, so an unset instance hashes from
            // result 1 plus its unknown fields.
            if (update != null && !update.equals(DEFAULT.update)) result = 31 * result + update.hashCode();
            if (this.$unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widened to long so the shifts keep high bits while mixing. The final cast keeps only
            // the low 32 bits.
            long hash = result;
            hash = hash + (hash << 30);          // Extra scrambling of the bits
            hash = hash ^ (hash >>> 27);
            hash = hash + (hash << 16);
            hash = hash ^ (hash >>> 20);
            hash = hash + (hash << 5);
            hash = hash ^ (hash >>> 18);
            hash = hash + (hash << 10);
            hash = hash ^ (hash >>> 24);
            hash = hash + (hash << 30);
            $hashCode = (int) hash;
        }
        return $hashCode;
    }

    /**
     * Override equals for a correct equality test.
     */
    public boolean equals(final Object that) {
        if (that instanceof EvmHookStorageUpdate other) {
            // This quick rejection only applies when both hashes are already cached, and it relies
            // on equal objects having equal hashes.
            if ($hashCode != -1 && other.$hashCode != -1 && $hashCode != other.$hashCode) return false; // If we have cached hashcodes and they are NOT equal, then the objects are not equal
            if (update == null && other.update != null) return false;
            else if (update != null && !update.equals(other.update)) return false;
            // A null list and an empty list count as equal here, matching hashCode, where neither
            // adds anything.
            if (this.$unknownFields != null && !$unknownFields.isEmpty()) {
                // The size comparison is a cheap rejection before the element-by-element list
                // comparison.
                if (other.$unknownFields == null || $unknownFields.size() != other.$unknownFields.size()) return false;
                if (!this.$unknownFields.equals(other.$unknownFields)) return false;
            }
            else if (other.$unknownFields != null && !other.$unknownFields.isEmpty()) return false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Override toString for pretty printing
     */
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()){
            var sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Unknown fields are appended only when there is at least one.
        return "EvmHookStorageUpdate" + "[update=" + update + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /**
     * An update to a single EVM hook storage slot.
     */
    public @Nullable EvmHookStorageSlot storageSlot() {
        // Returns null whenever another kind, or UNSET, is selected.
        return update.kind() == UpdateOneOfType.STORAGE_SLOT ? (EvmHookStorageSlot) update.value() : null;
    }

    /**
     * Returns true if the field storageSlot exists.
     */
    public boolean hasStorageSlot() {
        return update.kind() == UpdateOneOfType.STORAGE_SLOT;
    }

    /**
     * Returns the field storageSlot if it exists, otherwise returns the defaultValue.
     */
    public EvmHookStorageSlot storageSlotOrElse(@NonNull final EvmHookStorageSlot defaultValue) {
        return hasStorageSlot() ? storageSlot() : defaultValue;
    }

    /**
     * Returns the field storageSlot. If it does not exist, it will throw a NullPointerException.
     */
    @NonNull
    public EvmHookStorageSlot storageSlotOrThrow() {
        // Throws NullPointerException with this message whenever the storage slot is not the
        // selected kind.
        return Objects.requireNonNull(storageSlot(), "Field storageSlot is null");
    }

    /**
     * An update to one or more EVM hook mapping entries.
     */
    public @Nullable EvmHookMappingEntries mappingEntries() {
        // Returns null whenever another kind, or UNSET, is selected.
        return update.kind() == UpdateOneOfType.MAPPING_ENTRIES ? (EvmHookMappingEntries) update.value() : null;
    }

    /**
     * Returns true if the field mappingEntries exists.
     */
    public boolean hasMappingEntries() {
        return update.kind() == UpdateOneOfType.MAPPING_ENTRIES;
    }

    /**
     * Returns the field mappingEntries if it exists, otherwise returns the defaultValue.
     */
    public EvmHookMappingEntries mappingEntriesOrElse(@NonNull final EvmHookMappingEntries defaultValue) {
        return hasMappingEntries() ? mappingEntries() : defaultValue;
    }

    /**
     * Returns the field mappingEntries. If it does not exist, it will throw a NullPointerException.
     */
    @NonNull
    public EvmHookMappingEntries mappingEntriesOrThrow() {
        // Throws NullPointerException with this message whenever mapping entries are not the
        // selected kind.
        return Objects.requireNonNull(mappingEntries(), "Field mappingEntries is null");
    }

    /**
     * Create a builder to build a new instance of {@link EvmHookStorageUpdate} with values
     * copied from this instance.
     */
    public Builder copyBuilder() {
        // The builder keeps this instance's unknown fields as well as the oneof.
        return new Builder(update, this.$unknownFields);
    }

    /**
     * Create a new builder for building instances of {@link EvmHookStorageUpdate}.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Oneof type selector for possible {@link UpdateOneOfType} values for {@link EvmHookStorageUpdate} objects.
     */
    public enum UpdateOneOfType implements  EnumWithProtoMetadata {
        /**
         * -1 is not a wire field number. Any number without a case below, including 0, resolves to
         * UNSET.
         */
        UNSET(-1, "UNSET"),
        /**
         * An update to a single EVM hook storage slot.
         */
        STORAGE_SLOT(1, "storage_slot"),
        /**
         * An update to one or more EVM hook mapping entries.
         */
        MAPPING_ENTRIES(2, "mapping_entries");

        /**
         * The Protobuf ordinal of this enum value.
         */
        private final int protoOrdinal;

        /**
         * The Protobuf name of this enum value.
         */
        private final String protoName;

        UpdateOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Gets the Protobuf ordinal for this enum value. This is the
         * value used on the wire to identify this value.
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the Protobuf name for this enum value.
         */
        @Override
        @NonNull
        public String protoName() {
            return protoName;
        }

        /**
         * Return the {@link UpdateOneOfType} for the given Protobuf field ordinal.
         * @param ordinal The ordinal, or field index, or field number for the value.
         * @return The {@link UpdateOneOfType} represented, or {@link #UNSET}.
         */
        public static UpdateOneOfType fromProtobufOrdinal(final int ordinal) {
            // The cases must stay in step with the protoOrdinal values declared on the constants
            // above.
            return switch(ordinal) {
                case 1 -> STORAGE_SLOT;
                case 2 -> MAPPING_ENTRIES;
                default -> UNSET;
            };
        }

        /**
         * Return the {@link UpdateOneOfType} for the given Protobuf {@link String} name.
         * @param name The name of the oneof selected value.
         * @return The {@link UpdateOneOfType} represented.
         */
        public static UpdateOneOfType fromString(final String name) {
            // Accepts both the proto name and the constant name. Anything else throws
            // IllegalArgumentException, and a null name throws NullPointerException from the
            // switch.
            return switch(name) {
                case "storage_slot", "STORAGE_SLOT" -> STORAGE_SLOT;
                case "mapping_entries", "MAPPING_ENTRIES" -> MAPPING_ENTRIES;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Returns the {@link UpdateOneOfType} for the given object.
         * @param obj null or a {@link UpdateOneOfType}; anything else maps to {@link #UNSET}
         * @return The {@link UpdateOneOfType} selected.
         */
        public static UpdateOneOfType fromObject(final Object obj) {
            // Null goes through ordinal 0, which has no case and so yields UNSET.
            if (obj == null) return fromProtobufOrdinal(0);
            if (obj instanceof UpdateOneOfType pbjValue) return pbjValue;

            return UNSET;
        }

        /**
         * Returns a list of {@link UpdateOneOfType} from a list of objects representing enum values.
         * @param list the list of objects to convert.
         * @return the list of UpdateOneOfType
         */
        public static List<UpdateOneOfType> fromObjects(final List<?> list) {
            // Stream.toList returns an unmodifiable list, and a null list throws
            // NullPointerException.
            return list.stream().map(UpdateOneOfType::fromObject).toList();
        }

        /**
         * Converts an object representing a enum value to its proto ordinal.
         * @param obj a {@link UpdateOneOfType} or an Integer ordinal
         * @return the proto value
         */
        public static int toProtoOrdinal(final Object obj) {
            // An Integer is returned as is, without checking that it matches a declared value. Any
            // other type, including null, fails.
            if (obj instanceof UpdateOneOfType pbjValue) return pbjValue.protoOrdinal();
            if (obj instanceof Integer i) return i;
            throw new IllegalArgumentException("Neither UpdateOneOfType, nor Integer, but: " + obj.getClass().getName());
        }

        /**
         * Converts a list of objects representing enum values to their proto ordinals.
         * @param list the list of objects to convert.
         * @return a list containing each object's protoOrdinal
         */
        public static List<Integer> toProtoOrdinals(final List<?> list) {
            return list.stream().map(UpdateOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compares two enum values for the purposes of ordering.  The compared
         * objects may be either {@link UpdateOneOfType} or {@link Integer} values.
         *
         * @param o1 the first enum to compare
         * @param o2 the second enum to compare
         * @return a negative value, zero or a positive value if the first is less than, equal to or greater than the second
         */
        public static int compare(final Object o1, final Object o2) {
            // Declaration order here (UNSET, STORAGE_SLOT, MAPPING_ENTRIES) matches protoOrdinal
            // order (-1, 1, 2), so this agrees with the mixed-type path below.
            if (o1 instanceof UpdateOneOfType e1 && o2 instanceof UpdateOneOfType e2) {
                return e1.compareTo(e2);
            }
            // A null sorts before any non-null value.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            final int ordinal1;
            if (o1 instanceof UpdateOneOfType enum1) {
                ordinal1 = enum1.protoOrdinal();
            } else if (o1 instanceof Integer boxed1) {
                ordinal1 = boxed1;
            } else {
                throw new IllegalArgumentException("o1 is neither UpdateOneOfType, nor Integer. It's: " + o1.getClass().getName());
            }
            final int ordinal2;
            if (o2 instanceof UpdateOneOfType enum2) {
                ordinal2 = enum2.protoOrdinal();
            } else if (o2 instanceof Integer boxed2) {
                ordinal2 = boxed2;
            } else {
                throw new IllegalArgumentException("o2 is neither UpdateOneOfType, nor Integer. It's: " + o2.getClass().getName());
            }
            // In a mixed comparison, STORAGE_SLOT against Integer 2 compares 1 with 2 and gives a
            // negative result.
            return Integer.compare(ordinal1, ordinal2);
        }
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * Starts as the codec's unset oneof rather than null, so build() succeeds without any
         * setter being called.
         */
        private @Nullable OneOf<UpdateOneOfType> update = EvmHookStorageUpdateProtoCodec.UPDATE_UNSET;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        /**
         * A null update is accepted here, but build() would then throw NullPointerException from
         * the instance constructor.
         */
        public Builder(@Nullable OneOf<UpdateOneOfType> update) {
            this.$unknownFields = null;
            this.update = update;
        }
        
        public Builder(@Nullable OneOf<UpdateOneOfType> update, List<UnknownField> unknownFields) {
            this.$unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.update = update;
        }
        
        public EvmHookStorageUpdate build() {
            return new EvmHookStorageUpdate(update, $unknownFields);
        }

        /**
         * Resets to the unset oneof rather than null, so a later build() still succeeds.
         */
        public void clearUpdate(){
            update = EvmHookStorageUpdateProtoCodec.UPDATE_UNSET;
        }

        /**
         * An update to a single EVM hook storage slot.
         */
        public Builder storageSlot(@Nullable EvmHookStorageSlot storageSlot) {
            // Each setter replaces the whole oneof, so setting one kind discards whichever kind
            // was set before.
            update = new OneOf<>(UpdateOneOfType.STORAGE_SLOT, storageSlot);
            return this;
        }

        /**
         * An update to a single EVM hook storage slot.
         */
        public Builder storageSlot(EvmHookStorageSlot.Builder builder) {
            // The nested builder is built right away. Later changes to it do not reach this value.
            update = new OneOf<>(UpdateOneOfType.STORAGE_SLOT, builder.build());
            return this;
        }

        /**
         * An update to one or more EVM hook mapping entries.
         */
        public Builder mappingEntries(@Nullable EvmHookMappingEntries mappingEntries) {
            update = new OneOf<>(UpdateOneOfType.MAPPING_ENTRIES, mappingEntries);
            return this;
        }

        /**
         * An update to one or more EVM hook mapping entries.
         */
        public Builder mappingEntries(EvmHookMappingEntries.Builder builder) {
            // The nested builder is built right away. Later changes to it do not reach this value.
            update = new OneOf<>(UpdateOneOfType.MAPPING_ENTRIES, builder.build());
            return this;
        }

        public OneOf<UpdateOneOfType> update() {
            return update;
        }
    }
}
