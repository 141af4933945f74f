package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprControlMessageJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprControlMessageProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprControlMessageSchema;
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
 * <p>
 * Control message
 * <p>
 * A Control message within the CLPR protocol.
 */
public final class ClprControlMessage {

    public static final Codec<ClprControlMessage> PROTOBUF = new ClprControlMessageProtoCodec();

    public static final JsonCodec<ClprControlMessage> JSON = new ClprControlMessageJsonCodec();

    /**
     * Default instance of ClprControlMessage
     */
    public static final ClprControlMessage DEFAULT = newBuilder().build();

    /**
     * payload is the actual control message payload.
     */
    private final OneOf<PayloadOneOfType> payload;
    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;
    /**
     * These are fields read from the wire that this schema does not define. A null list and an
     * empty list are treated alike by equals(), hashCode() and getUnknownFields().
     */
    private final List<UnknownField> $unknownFields;

    /**
     * A null payload throws NullPointerException. The unset state is a OneOf of kind UNSET, not
     * null, which is why every later method can call payload.kind() without a null test.
     */
    public ClprControlMessage(OneOf<PayloadOneOfType> payload) {
        $unknownFields = null;
        if (payload == null) {
            throw new NullPointerException("Parameter 'payload' must be supplied and can not be null");
        }
        this.payload = payload;
    }

    /**
     * The same null rule applies here. Unknown fields are kept behind an unmodifiable view.
     */
    public ClprControlMessage(OneOf<PayloadOneOfType> payload, List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (payload == null) {
            throw new NullPointerException("Parameter 'payload' must be supplied and can not be null");
        }
        this.payload = payload;
    }

    public OneOf<PayloadOneOfType> payload() {
        return payload;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Only a CONFIG_UPDATE payload is written. An UNSET payload adds no bytes, so DEFAULT
            // has size 0 when it has no unknown fields.
            if (payload.kind() == PayloadOneOfType.CONFIG_UPDATE) {
                _size += ProtoWriterTools.sizeOfMessage(ClprControlMessageSchema.CONFIG_UPDATE,
                        (ClprConfigUpdate) payload.as(), ClprConfigUpdate.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted above a 3-bit wire type. For example,
                    // field 3 with wire type ordinal 0 gives 24, which takes one varint byte.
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
        // -1 means the hash has not been computed yet. A hash that mixes down to exactly -1 is
        // recomputed on every call.
        if ($hashCode == -1) {
            int result = 1;
            // An UNSET payload equals DEFAULT.payload and adds nothing, leaving result at 1 before
            // mixing. The null test never fires, because the constructors reject null.
            if (payload != null && !payload.equals(DEFAULT.payload)) {
                result = 31 * result + payload.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // bit mixing to spread the hash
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
            ClprControlMessage thatObj = (ClprControlMessage) that;
            // Different cached hashes prove the objects differ. Otherwise the payload and unknown
            // fields are still compared.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (payload == null && thatObj.payload != null) {
                return false;
            }
            if (payload != null && !payload.equals(thatObj.payload)) {
                return false;
            }
            // A null list and an empty list count as equal. Otherwise the sizes must match, then
            // the elements in order.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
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
        return "ClprControlMessage[payload=" + payload + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Direct typed getter for one of field configUpdate.
     *
     * @return one of value or null if one of is not set or a different one of value
     */
    @Nullable
    public ClprConfigUpdate configUpdate() {
        // This returns null both when the payload is UNSET and when a CONFIG_UPDATE payload holds
        // null.
        return payload.kind() == PayloadOneOfType.CONFIG_UPDATE ? (ClprConfigUpdate) payload.value() : null;
    }

    /**
     * Convenience method to check if the payload has a one-of with type CONFIG_UPDATE
     *
     * @return true of the one of kind is CONFIG_UPDATE
     */
    public boolean hasConfigUpdate() {
        return payload.kind() == PayloadOneOfType.CONFIG_UPDATE;
    }

    /**
     * If contains a value for payload of type ClprConfigUpdate, return it, else return the passed defaultValue
     *
     * @param defaultValue to be returned in the field is not set
     * @return ClprConfigUpdate
     */
    public ClprConfigUpdate configUpdateOrElse(@NonNull final ClprConfigUpdate defaultValue) {
        // Only the kind is tested, not the value, so a CONFIG_UPDATE payload holding null yields
        // null rather than defaultValue.
        return hasConfigUpdate() ? configUpdate() : defaultValue;
    }

    /**
     * If contains a value for payload of type ClprConfigUpdate, return it, else throw NullPointerException.
     *
     * @return ClprConfigUpdate
     * @throws NullPointerException if this field is not set
     */
    @NonNull
    public ClprConfigUpdate configUpdateOrThrow() {
        // This throws when the payload is of another kind or when it holds null.
        return Objects.requireNonNull(configUpdate(), "Field configUpdate is null");
    }

    /**
     * Create copy of this record builder. Effectively keeping the state
     * @return copy of builder.
     */
    public Builder copyBuilder() {
        // The builder starts from the same payload reference. Builder setters replace that
        // reference and never change the OneOf itself.
        return new Builder(payload, $unknownFields);
    }

    /**
     * Create regular Builder for ClprControlMessage
     *
     * @return new builder for ClprControlMessage
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Control message
     * <p>
     * A Control message within the CLPR protocol.
     */
    public static final class Builder {
        /**
         * payload is the actual control message payload.
         */
        private OneOf<PayloadOneOfType> payload = ClprControlMessageProtoCodec.PAYLOAD_UNSET;
        private final List<UnknownField> $unknownFields;

        /**
         * Create empty builder
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Create builder and initialize with values from record being built
         */
        public Builder(final OneOf<PayloadOneOfType> payload) {
            // Null is accepted here, but build() then throws NullPointerException from the record
            // constructor.
            $unknownFields = null;
            this.payload = payload;
        }

        /**
         * Create builder and initialize with values and unknown fields from record being built
         */
        public Builder(final OneOf<PayloadOneOfType> payload, final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.payload = payload;
        }

        /**
         * Build a record from builder
         *
         * @return record from builder
         */
        public ClprControlMessage build() {
            // This throws NullPointerException if payload was set to null through a constructor.
            return new ClprControlMessage(payload, $unknownFields);
        }

        /**
         * Set the value for payload to unset.
         */
        public void clearPayload() {
            // This returns nothing, so unlike the setters it cannot be chained.
            this.payload = ClprControlMessageProtoCodec.PAYLOAD_UNSET;
        }

        /**
         * Set value for property configUpdate in oneof payload to a new value.
         *
         * @param configUpdate to set
         * @return builder to use in fluent style
         */
        public Builder configUpdate(@Nullable final ClprConfigUpdate configUpdate) {
            // A null argument still sets the kind to CONFIG_UPDATE. The built record then reports
            // hasConfigUpdate() true while configUpdate() returns null.
            this.payload = new OneOf<>(PayloadOneOfType.CONFIG_UPDATE, configUpdate);
            return this;
        }

        /**
         * Set value for property configUpdate in oneof payload to a new value using an existing builder
         *
         * @param builder builder to set
         * @return builder to use in fluent style
         */
        public Builder configUpdate(final ClprConfigUpdate.Builder builder) {
            // The nested builder is built immediately, so later changes to that builder are not
            // seen here.
            this.payload = new OneOf<>(PayloadOneOfType.CONFIG_UPDATE, builder.build());
            return this;
        }

        /**
         * Get value for payload
         *
         * @return payload
         */
        public OneOf<PayloadOneOfType> payload() {
            return payload;
        }
    }

    /**
     * Enum for payload defined in OneOf.
     */
    public enum PayloadOneOfType
            implements
                EnumWithProtoMetadata {
        /**
         * Enum value indicating that this oneof field is not set
         */
        UNSET(-1, "UNSET"),
        /**
         * The kind of message: config update.
         */
        CONFIG_UPDATE(1, "config_update"),
        /**
         * The semicolon ends the constant list. A new kind goes above it and must also be added to
         * fromProtobufOrdinal and fromString.
         */
        ;

        /**
         * Wire value for this enum, per protobuf contract
         */
        private final int protoOrdinal;
        /**
         * Original protobuf name for this enum, per protobuf contract
         */
        private final String protoName;

        /**
         * Construct enum for defined values.
         *
         * @param ordinal as defined in protobuf schema
         * @param protoName as defined in protobuf schema
         */
        PayloadOneOfType(final int ordinal, final String protoName) {
            this.protoOrdinal = ordinal;
            this.protoName = protoName;
        }

        /**
         * Getter for Wire value for this enum, per protobuf contract
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Getter for Original protobuf name for this enum, per protobuf contract
         */
        public String protoName() {
            return protoName;
        }

        /**
         * protobuf standard accessor to get the enum value by ordinal
         *
         * @param fieldNumber ordinal to find as defined in protobuf schema
         * @return constant value or UNSET if not found
         */
        public static PayloadOneOfType fromProtobufOrdinal(final int fieldNumber) {
            // Any field number other than 1, including 0 and -1, maps to UNSET instead of
            // throwing.
            return switch (fieldNumber) {
                case 1 -> CONFIG_UPDATE;
                default -> UNSET;
            };
        }

        /**
         * Parser accessor to get the enum value by name
         *
         * @param name field is defined by
         * @return constant value
         * @throws IllegalArgumentException if the name is not known
         */
        public static PayloadOneOfType fromString(final String name) {
            return switch (name) {
                // Both the schema name and the Java constant name are accepted. UNSET has no
                // entry, so it throws IllegalArgumentException.
                case "config_update", "CONFIG_UPDATE" -> CONFIG_UPDATE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Access as generic object for protocol modules consumption.
         * @param object source value
         *
         * @return resulting enum value as an EnumWithProtoMetadata
         */
        public static PayloadOneOfType fromObject(final Object object) {
            if (object == null) {
                // Null maps through ordinal 0, which matches no field number, so the result is
                // UNSET.
                return fromProtobufOrdinal(0);
            } else if (object instanceof PayloadOneOfType pbjEnum) {
                return pbjEnum;
            } else {
                // Any other object gives UNSET, an Integer included. Use fromProtobufOrdinal to
                // convert numbers.
                return UNSET;
            }
        }

        /**
         * Access as generic object for protocol modules consumption.
         * @param objects List of source values
         *
         * @return resulting List of Objects representing enum values as an Objects
         */
        public static java.util.List<PayloadOneOfType> fromObjects(final java.util.List<?> objects) {
            // Null elements become UNSET. Stream.toList() returns an unmodifiable list.
            return objects.stream().map(PayloadOneOfType::fromObject).toList();
        }

        /**
         * Comparator that guarantees all Enums can be compared, even across versions. Useful in internal algorithms of
         * PBJ.
         *
         * @param e1 first value to compare
         * @param e2 second Comparable value to compare
         * @return -1,0,1 as per java.lang.Comparable
         */
        public static int compare(final Object e1, final Object e2) {
            // Two enum values compare by declaration order. That puts UNSET before CONFIG_UPDATE,
            // which agrees with their proto ordinals -1 and 1.
            if (e1 instanceof PayloadOneOfType pbj1 && e2 instanceof PayloadOneOfType pbj2) {
                return pbj1.compareTo(pbj2);
            } else if (e1 == null && e2 == null) {
                return 0;
            } else if (e1 == null && e2 != null) {
                // A lone null sorts before any value.
                return -1;
            } else if (e1 != null && e2 == null) {
                return 1;
            }
            // An enum and an Integer compare by proto ordinal. For example, CONFIG_UPDATE against
            // Integer 0 compares 1 with 0 and returns 1.
            int ord1 = switch (e1) {
                case PayloadOneOfType pbjEnum -> pbjEnum.protoOrdinal();
                case Integer integer -> integer;
                default -> throw new IllegalArgumentException("o1 is neither PayloadOneOfType, nor Integer. It's: " + e1.getClass().getName());
            };
            int ord2 = switch (e2) {
                case PayloadOneOfType pbjEnum -> pbjEnum.protoOrdinal();
                case Integer integer -> integer;
                default -> throw new IllegalArgumentException("o2 is neither PayloadOneOfType, nor Integer. It's: " + e2.getClass().getName());
            };
            return Integer.compare(ord1, ord2);
        }

        /**
         * Get the protobuf ordinal of an enum value or int.
         *
         * @param enumOrInt field is defined by either the Enum value or int representing the Enum's enum value.
         * @return the protobuf ordinal
         * @throws IllegalArgumentException if the value is neither this enum nor an Integer
         */
        public static int toProtoOrdinal(final Object enumOrInt) {
            return switch (enumOrInt) {
                case PayloadOneOfType pbjEnum -> pbjEnum.protoOrdinal();
                // Integers are returned unchecked, so values with no matching constant pass
                // through.
                case Integer integer -> integer;
                default -> throw new IllegalArgumentException("Neither PayloadOneOfType, nor Integer, but: " + enumOrInt.getClass().getName());
            };
        }

        /**
         * Parser accessor to get the list of enum values by as a list of ints or enums.
         *
         * @param enumOrIntList List of ints or enums representing enum values
         * @return List of ints representing enum values
         */
        public static java.util.List<Integer> toProtoOrdinals(final java.util.List<?> enumOrIntList) {
            return enumOrIntList.stream().map(PayloadOneOfType::toProtoOrdinal).toList();
        }
    }
}
