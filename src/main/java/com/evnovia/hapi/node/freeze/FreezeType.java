package com.evnovia.hapi.node.freeze;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * An enumerated type to specify the kind of freeze to perform.
 */
public enum FreezeType implements EnumWithProtoMetadata {
    /**
     * The protobuf enumerated type ordinal for the <tt>UNKNOWN_FREEZE_TYPE</tt> enum value.
     */
    UNKNOWN_FREEZE_TYPE(0, "UNKNOWN_FREEZE_TYPE"),

    /**
     * The protobuf enumerated type ordinal for the <tt>FREEZE_ONLY</tt> enum value.
     */
    FREEZE_ONLY(1, "FREEZE_ONLY"),

    /**
     * The protobuf enumerated type ordinal for the <tt>PREPARE_UPGRADE</tt> enum value.
     */
    PREPARE_UPGRADE(2, "PREPARE_UPGRADE"),

    /**
     * The protobuf enumerated type ordinal for the <tt>FREEZE_UPGRADE</tt> enum value.
     */
    FREEZE_UPGRADE(3, "FREEZE_UPGRADE"),

    /**
     * The protobuf enumerated type ordinal for the <tt>FREEZE_ABORT</tt> enum value.
     */
    FREEZE_ABORT(4, "FREEZE_ABORT"),

    /**
     * The protobuf enumerated type ordinal for the <tt>TELEMETRY_UPGRADE</tt> enum value.
     */
    TELEMETRY_UPGRADE(5, "TELEMETRY_UPGRADE"),

    /**
     * Placeholder for any value that does not match a known protobuf ordinal.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /**
     * The ordinal for the associated protoc value represented by this enum.
     */
    private final int protoOrdinal;

    /**
     * The protobuf name.
     */
    private final String protoName;

    /**
     * The index is the protobuf wire value and is independent of the Java ordinal. UNRECOGNIZED
     * carries -1 but is declared last, so its compareTo position and its protoOrdinal disagree.
     */
    FreezeType(final int index, String protoName) {
        this.protoOrdinal = index;
        this.protoName = protoName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String protoName() {
        return protoName;
    }

    /**
     * Get the protobuf enum for the given ordinal of this enum class type.
     *
     * @param ordinal the ordinal of the protoc value to get
     * @return the enum represented by the given ordinal, or {@code UNRECOGNIZED} if there is none
     */
    public static FreezeType fromProtobufOrdinal(final int ordinal) {
        // Any ordinal outside 0..5 maps to UNRECOGNIZED, so the original number is lost here. For
        // example, 7 and -1 both give UNRECOGNIZED. The protobuf codec keeps such numbers as a raw
        // Integer instead.
        return switch (ordinal) {
            case 0 -> UNKNOWN_FREEZE_TYPE;
            case 1 -> FREEZE_ONLY;
            case 2 -> PREPARE_UPGRADE;
            case 3 -> FREEZE_UPGRADE;
            case 4 -> FREEZE_ABORT;
            case 5 -> TELEMETRY_UPGRADE;
            case -1 -> UNRECOGNIZED;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Get the protobuf enum for the given protobuf name.
     *
     * @param name the protobuf name of the value to get
     * @return the enum represented by the given name
     * @throws IllegalArgumentException if the given name is not associated with a value of this enum type
     */
    public static FreezeType fromString(String name) {
        // There is no case for "UNRECOGNIZED", so fromString(UNRECOGNIZED.protoName()) throws
        // IllegalArgumentException. A null name throws NullPointerException from the String
        // switch.
        return switch (name) {
            case "UNKNOWN_FREEZE_TYPE" -> UNKNOWN_FREEZE_TYPE;
            case "FREEZE_ONLY" -> FREEZE_ONLY;
            case "PREPARE_UPGRADE" -> PREPARE_UPGRADE;
            case "FREEZE_UPGRADE" -> FREEZE_UPGRADE;
            case "FREEZE_ABORT" -> FREEZE_ABORT;
            case "TELEMETRY_UPGRADE" -> TELEMETRY_UPGRADE;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };

    }

    /**
     * Get the protobuf enum for the given object.<br>
     * A {@code null} gives the default value, a {@code FreezeType} is cast
     * and returned, anything else gives {@code UNRECOGNIZED}.
     *
     * @param obj the enum value to convert from
     * @return the PBJ enum value as a PBJ enum
     */
    public static FreezeType fromObject(final Object obj) {
        // A null input gives UNKNOWN_FREEZE_TYPE, the ordinal-0 default, not UNRECOGNIZED. An
        // Integer is not looked up by ordinal and also gives UNRECOGNIZED.
        if(obj == null) {
            return fromProtobufOrdinal(0);
        }
        if (obj instanceof FreezeType) {
            return (FreezeType)obj;
        } else {
            return UNRECOGNIZED;
        }
    }

    /**
     * Get the protobuf enum list for the given objects, converting each with {@link #fromObject(Object)}.
     *
     * @param c collection of objects to use as a PBJ enums
     * @return list of PBJ enums
     */
    public static List<FreezeType> fromObjects(final List<?> c) {
        // Stream.toList returns an unmodifiable list. A null element becomes UNKNOWN_FREEZE_TYPE.
        return c.stream().map(FreezeType::fromObject).toList();
    }

    /**
     * Return the protoc ordinal of the given enum. This assumes that both PBJ enum and Protoc enum values have the same
     * ordinal else the wire format will be all wrong.<br>
     * If the object is a {@code FreezeType} then it is cast
     * and {@code protoOrdinal()} is called, an {@code Integer} is returned as is,
     * otherwise {@code IllegalArgumentException} is thrown.
     *
     * @param value the enum to convert to protoc
     * @return the protoc ordinal of the given enum
     * @throws IllegalArgumentException if the object cannot be converted
     */
    public static int toProtoOrdinal(final Object value) {
        // An Integer passes through unchanged so that raw unrecognized ordinals from the wire can
        // be written back. A null value reaches getClass below and throws NullPointerException.
        if (value instanceof FreezeType) {
            return ((FreezeType) value).protoOrdinal();
        } else if (value instanceof Integer) {
            return (Integer) value;
        }
        throw new IllegalArgumentException("Neither FreezeType, nor Integer, but: " + value.getClass().getName());
    }

    /**
     * Return the protoc ordinals of the given enum collection, converting each with {@link #toProtoOrdinal(Object)}.
     *
     * @param c collection list of enums to convert to protoc
     * @return the protoc ordinals of the given enums
     * @throws IllegalArgumentException if an object cannot be converted
     */
    public static List<Integer> toProtoOrdinals(final List<?> c) {
        return c.stream().map(FreezeType::toProtoOrdinal).toList();
    }

    /**
     * Compares two given enum values, which can be of PBJ or Protoc type, for comparing
     * either two PBJ, or two Protoc, or a PBJ with a Protoc. Mixed values are compared on their {@code protoOrdinal()}.
     *
     * @param o1 First ordinal to compare
     * @param o2 Second ordinal to compare
     * @return the same as Integer.compare(), i.e. -1 for less than, 0 for equal and 1 for greater
     * @throws IllegalArgumentException if the object cannot be converted
     */
    public static int compare(Object o1, Object o2) {
        // Check whether one or both are enums (PBJ or protoc generated)
        if (o1 instanceof com.evnovia.hapi.node.freeze.FreezeType e1 && o2 instanceof FreezeType e2) {
            // Two enums compare by declaration order, where UNRECOGNIZED sorts last. Mixed pairs
            // compare by protoOrdinal, where UNRECOGNIZED is -1 and sorts first. Reordering the
            // constants changes only the first kind of result.
            return e1.compareTo(e2);
        } else if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null && o2 != null) {
            return -1;
        } else if (o1 != null && o2 == null) {
            return 1;
        } else {
            // At most one is a PBJ enum, so compare by protobuf ordinal.
            int i1;
            if (o1 instanceof com.evnovia.hapi.node.freeze.FreezeType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException("o1 is neither FreezeType, nor Integer. It's: " + o1.getClass().getName());
            }
            // An Integer is taken as a raw ordinal. For example, 2 and PREPARE_UPGRADE compare
            // equal.
            int i2;
            if (o2 instanceof com.evnovia.hapi.node.freeze.FreezeType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException("o2 is neither FreezeType, nor Integer. It's: " + o2.getClass().getName());
            }
            return Integer.compare(i1, i2);
        }
    }
}
