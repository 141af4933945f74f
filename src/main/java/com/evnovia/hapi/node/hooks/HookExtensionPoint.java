package com.evnovia.hapi.node.hooks;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Enumeration of hook extension points in the protocol
 * Each value indicates the specific interface or context where the hook can be invoked.
 */
public enum HookExtensionPoint implements EnumWithProtoMetadata {
    /**
     * A hook that assigns the semantics of allowances for signature and key validation, at an EVM address associated
     * with an {@link Account}.
     */
    ACCOUNT_ALLOWANCE_HOOK(0, "ACCOUNT_ALLOWANCE_HOOK"),

    /** Unrecognized value */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /** Protobuf ordinal value for serialization */
    private final int protoOrdinal;
    /**  Protobuf enum constant name */
    private final String protoName;

    /**
     * Constructor for HookExtensionPoint enum.
     *
     * @param protoOrdinal The protobuf ordinal value for serialization compatibility
     * @param protoName The protobuf enum constant name
     */
    HookExtensionPoint(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * {@inheritDoc}
     *
     */
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /**
     * {@inheritDoc}
     *
     */
    public String protoName() {
        return protoName;
    }



    /**
     * Convert from protobuf ordinal to HookExtensionPoint.
     *
     * @param ordinal the protobuf ordinal of the HookExtensionPoint
     * @return HookExtensionPoint matching the ordinal or UNRECOGNIZED if the ordinal does not map to a known value
     */
    public static HookExtensionPoint fromProtobufOrdinal(final int ordinal) {
        // Any ordinal other than 0 maps to UNRECOGNIZED instead of throwing. This includes
        // negatives and -1 itself, so unknown values read from the wire still decode.
        return switch (ordinal) {
            case 0 -> ACCOUNT_ALLOWANCE_HOOK;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Get HookExtensionPoint from name value.
     *
     * @param name the textual enum constant name
     * @return HookExtensionPoint matching the name
     * @throws IllegalArgumentException if the name does not match a known value
     */
    public static HookExtensionPoint fromString(final String name) {
        // Only the exact constant name matches. "UNRECOGNIZED" is not accepted here and throws. A
        // null name throws NullPointerException from the String switch.
        switch (name) {
            case "ACCOUNT_ALLOWANCE_HOOK" -> {
                return ACCOUNT_ALLOWANCE_HOOK;
            }
            default -> {
                throw new IllegalArgumentException("Unknown token kyc status " + name);
            }
        }
    }

    /**
     * Convert from Java object to HookExtensionPoint.
     *
     * @param obj the Java object to convert
     * @return HookExtensionPoint matching the object or the default value if the object is null
     */
    public static HookExtensionPoint fromObject(final Object obj) {
        // Null maps to the ordinal-0 constant, ACCOUNT_ALLOWANCE_HOOK, not to UNRECOGNIZED.
        if (obj == null) {
            return fromProtobufOrdinal(0);
        }
        // Any other type, including an Integer ordinal, yields UNRECOGNIZED. Ints must go through
        // fromProtobufOrdinal to be mapped.
        if (obj instanceof HookExtensionPoint pbjEnum) {
            return pbjEnum;
        } else {
            return UNRECOGNIZED;
        }
    }

    /**
     * Convert a list of Java objects to HookExtensionPoints.
     *
     * @param list the list of Java objects to convert
     * @return a list of HookExtensionPoints corresponding to the Java objects
     */
    public static List<HookExtensionPoint> fromObjects(final List<?> list) {
        return list.stream().map(HookExtensionPoint::fromObject).toList();
    }

    /**
     * Convert a protobuf ordinal or HookExtensionPoint to the corresponding protobuf ordinal.
     *
     * @param obj the object to convert to a protobuf ordinal
     * @return the protobuf ordinal value
     * @throws IllegalArgumentException if the object is neither HookExtensionPoint nor Integer
     */
    public static int toProtoOrdinal(final Object obj) {
        // Integers pass through unchecked, so Integer 7 returns 7 even though no constant has that
        // ordinal. A null obj reaches the else branch and throws NullPointerException from
        // getClass.
        if (obj instanceof HookExtensionPoint pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if (obj instanceof Integer i) {
            return i;
        } else {
            throw new IllegalArgumentException("Neither HookExtensionPoint, nor Integer, but: "
                    + obj.getClass().getName());
        }
    }

    /**
     * Convert a list of HookExtensionPoints or Integers to protobuf ordinals.
     *
     * @param list the list of objects to convert to protobuf ordinals
     * @return a list of protobuf ordinals corresponding to the objects
     */
    public static List<Integer> toProtoOrdinals(final List<?> list) {
        return list.stream().map(HookExtensionPoint::toProtoOrdinal).toList();
    }

    /**
     * Compares two objects with total ordering.
     * Supports comparing HookExtensionPoint and Integer values.
     * Does null check. Nulls are less than non-null values.
     *
     * @param o1 a HookExtensionPoint object to compare
     * @param o2 a HookExtensionPoint object to compare
     * @return a negative integer, zero, or a positive integer as this object is less than, equal to, or greater than the specified object.
     * @throws IllegalArgumentException if an object is neither HookExtensionPoint nor Integer
     */
    public static int compare(final Object o1, final Object o2) {
        // Two enum values compare by declaration order through compareTo, not by protoOrdinal.
        if (o1 instanceof HookExtensionPoint e1 && o2 instanceof HookExtensionPoint e2) {
            return e1.compareTo(e2);
        } else if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null && o2 != null) {
            return -1;
        } else if (o1 != null && o2 == null) {
            return 1;
        } else {
            // Reached for an enum paired with an Integer, or two Integers. Each side is reduced to
            // its proto ordinal, e.g. ACCOUNT_ALLOWANCE_HOOK against Integer 3 becomes
            // Integer.compare(0, 3), which is negative.
            final int i1;
            if (o1 instanceof HookExtensionPoint e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer i) {
                i1 = i;
            } else {
                throw new IllegalArgumentException("o1 is neither HookExtensionPoint, nor Integer. It's: " + o1.getClass().getName());
            }
            final int i2;
            if (o2 instanceof HookExtensionPoint e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer i) {
                i2 = i;
            } else {
                throw new IllegalArgumentException("o2 is neither HookExtensionPoint, nor Integer. It's: " + o2.getClass().getName());
            }
            return Integer.compare(i1, i2);
        }
    }
}
