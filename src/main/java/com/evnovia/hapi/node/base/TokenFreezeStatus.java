package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * # Token Freeze Status
 * Representative of the relation between an account and a token.
 * Whether the corresponding account is frozen, unfrozen, or freezing does not apply.
 */
public enum TokenFreezeStatus implements EnumWithProtoMetadata {
    /** 
     * # Freeze Not Applicable
     * The default value; freezing does not apply.
     */
    FREEZE_NOT_APPLICABLE(0, "FreezeNotApplicable"),
    /** # Frozen */
    FROZEN(1, "Frozen"),
    /** # Unfrozen */
    UNFROZEN(2, "Unfrozen"),
    /** 
     * # Unrecognized Value
     * The value is unspecified or unknown.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /** The Protocol Buffers ordinal used to identify this enum value when serialized. */
    private final int protoOrdinal;
    /** The coded Protoc Buffers name used to identify this enum value when serialized. */
    private final String protoName;

    /**
     * Each constant carries its wire ordinal apart from Java's ordinal(), which follows
     * declaration order. UNRECOGNIZED is declared last but has wire ordinal -1.
     */
    TokenFreezeStatus(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    @Override
    public int protoOrdinal() {
        return protoOrdinal;
    }

    @Override
    public String protoName() {
        return protoName;
    }

    /**
     * Return the enum value from ordinal value.
     *
     * @param ordinal Protocol Buffers ordinal for desired value
     * @return The instance corresponding to the provided ordinal value
     */
    public static TokenFreezeStatus fromProtobufOrdinal(final int ordinal) {
       // Any ordinal other than 0 to 2, including -1, maps to UNRECOGNIZED, so UNRECOGNIZED
       // round-trips through its own ordinal.
       return switch(ordinal) {
            case 0 -> FREEZE_NOT_APPLICABLE;
            case 1 -> FROZEN;
            case 2 -> UNFROZEN;
            default -> UNRECOGNIZED;
        };
    }

    /** Construct the enum value instance from a field name string. */
    public static TokenFreezeStatus fromString(final String name) {
        // Both the proto name and the constant name are accepted, and matching is case-sensitive.
        // UNRECOGNIZED has no string form here, and a null name throws NullPointerException from
        // the string switch.
        return switch(name) {
            case "FreezeNotApplicable", "FREEZE_NOT_APPLICABLE" -> FREEZE_NOT_APPLICABLE;
            case "Frozen", "FROZEN" -> FROZEN;
            case "Unfrozen", "UNFROZEN" -> UNFROZEN;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Converts an enum data element of unknown type to the enum instance.
     *
     * @param obj Object representing an enum value; null yields the ordinal 0 value
     * @return Enum instance corresponding to the value, or UNRECOGNIZED for any other object
    */
    public static TokenFreezeStatus fromObject(final Object obj) {
        // Null maps to the wire default, FREEZE_NOT_APPLICABLE, not to UNRECOGNIZED.
        if(obj == null) return fromProtobufOrdinal(0);
        // An Integer is not decoded here; like any other non-enum object it yields UNRECOGNIZED.
        // Use fromProtobufOrdinal for numbers.
        return (obj instanceof TokenFreezeStatus pbjEnum) ?
            pbjEnum : UNRECOGNIZED;
    }

    /**
     * Converts a list of enum elements of unknown types to a list of enum instances.
     *
     * @param list List of Objects representing enum values
     * @return Enum instance list corresponding to the values
    */
    public static List<TokenFreezeStatus> fromObjects(final List<?> list) {
        // Each element goes through fromObject, so null entries become FREEZE_NOT_APPLICABLE. The
        // list from Stream.toList is unmodifiable.
        return list.stream()
            .map(obj -> TokenFreezeStatus.fromObject(obj))
            .toList();
    }

    /**
     * Gets the Protocol Buffers ordinal value for an enum instance or Integer.
     *
     * @param obj Object value representing an enum instance or an ordinal
     * @return Corresponding Protocol Buffers ordinal
    */
    public static int toProtoOrdinal(final Object obj) {
        if(obj instanceof TokenFreezeStatus pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if(obj instanceof Integer i) {
            // The Integer is passed through with no range check, so 7 yields 7.
            return i;
        }
        throw new IllegalArgumentException("Neither TokenFreezeStatus, nor Integer, but: " +
            obj.getClass().getName());
    }

    /**
     * Converts a list of objects to a list of Protocol Buffers ordinal values.
     *
     * @param list List of Objects representing an enum instance
     * @return Corresponding list of Protocol Buffers ordinal
    */
    public static List<Integer> toProtoOrdinals(List<?> list) {
        // The first element that is neither a TokenFreezeStatus nor an Integer throws, and no list
        // is returned.
        return list.stream()
            .map(obj -> TokenFreezeStatus.toProtoOrdinal(obj))
            .toList();
    }

    /**
     * Compares two token freeze status values given as enum instances or ordinals
     *
     * @param o1 First object to be compared (either Integer or TokenFreezeStatus)
     * @param o2 Second object to be compared (either Integer or TokenFreezeStatus)
     * @return Integer corresponding to relative order of o1 and o2
    */
    public static int compare(Object o1, Object o2) {
        // Special instance TokenFreezeStatus comparison.
        if(o1 instanceof TokenFreezeStatus e1 && o2 instanceof TokenFreezeStatus e2) {
            // Two enum values compare by declaration order, so UNRECOGNIZED ranks after UNFROZEN
            // on this path. Reordering the constants changes the result.
            return (e1.compareTo(e2));
        }

        // Special handling instance for nulls.
        if(o1 == null && o2 == null) return 0;
        if(o1 == null && o2 != null) return -1;
        // A null ranks before any non-null value.
        if(o1 != null && o2 == null) return +1;

        // Use ordinals.
        int i1, i2;
        if(o1 instanceof TokenFreezeStatus e1) {
            i1 = e1.protoOrdinal();
        } else if(o1 instanceof Integer ii1) {
            i1 = ii1;
        } else {
            throw new IllegalArgumentException("o1 is neither TokenFreezeStatus, nor Integer. " +
                "It's: " + o1.getClass().getName());
        }
        if(o2 instanceof TokenFreezeStatus e2) {
            i2 = e2.protoOrdinal();
        } else if(o2 instanceof Integer ii2) {
            i2 = ii2;
        } else {
            throw new IllegalArgumentException("o2 is neither TokenFreezeStatus, nor Integer. " +
                    "It's: " + o2.getClass().getName());
        }

        // Mixed inputs compare by wire ordinal. compare(UNRECOGNIZED, 1) compares -1 with 1 and is
        // negative, while compare(UNRECOGNIZED, FROZEN) takes the enum path and is positive.
        return Integer.compare(i1, i2);
    }
}
