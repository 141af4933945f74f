package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * # Token Pause Status
 * Whether a token is paused, unpaused, or pausing does not apply.
 */
public enum TokenPauseStatus implements EnumWithProtoMetadata {
    /** 
     * # Pause Not Applicable
     * The default value; pausing does not apply.
     */
    PAUSE_NOT_APPLICABLE(0, "PauseNotApplicable"),
    /** 
     * # Paused
     * The token is paused.
     */
    PAUSED(1, "Paused"),
    /** 
     * # Unpaused
     * The token is unpaused.
     */
    UNPAUSED(2, "Unpaused"),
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
     * The wire ordinal is kept apart from Java's ordinal(). UNRECOGNIZED is declared last but
     * serializes as -1.
     */
    TokenPauseStatus(final int protoOrdinal, String protoName) {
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
    public static TokenPauseStatus fromProtobufOrdinal(final int ordinal) {
       // Ordinals other than 0 to 2, including -1, give UNRECOGNIZED.
       return switch(ordinal) {
            case 0 -> PAUSE_NOT_APPLICABLE;
            case 1 -> PAUSED;
            case 2 -> UNPAUSED;
            default -> UNRECOGNIZED;
        };
    }

    /** Construct the enum value instance from a field name string. */
    public static TokenPauseStatus fromString(final String name) {
        return switch(name) {
            // Both the proto name and the constant name are accepted, case-sensitive.
            // "UNRECOGNIZED" is not accepted, and a null name throws NullPointerException.
            case "PauseNotApplicable", "PAUSE_NOT_APPLICABLE" -> PAUSE_NOT_APPLICABLE;
            case "Paused", "PAUSED" -> PAUSED;
            case "Unpaused", "UNPAUSED" -> UNPAUSED;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Converts an enum data element of unknown type to the enum instance.
     *
     * @param obj Object representing an enum value; null yields the ordinal 0 value
     * @return Enum instance corresponding to the value, or UNRECOGNIZED for any other object
    */
    public static TokenPauseStatus fromObject(final Object obj) {
        // Null becomes PAUSE_NOT_APPLICABLE, the wire default, not UNRECOGNIZED.
        if(obj == null) return fromProtobufOrdinal(0);
        // Integers are not decoded: fromObject(1) gives UNRECOGNIZED, not PAUSED.
        return (obj instanceof TokenPauseStatus pbjEnum) ?
            pbjEnum : UNRECOGNIZED;
    }

    /**
     * Converts a list of enum elements of unknown types to a list of enum instances.
     *
     * @param list List of Objects representing enum values
     * @return Enum instance list corresponding to the values
    */
    public static List<TokenPauseStatus> fromObjects(final List<?> list) {
        // Null elements become PAUSE_NOT_APPLICABLE. The returned list is unmodifiable.
        return list.stream()
            .map(obj -> TokenPauseStatus.fromObject(obj))
            .toList();
    }

    /**
     * Gets the Protocol Buffers ordinal value for an enum instance or Integer.
     *
     * @param obj Object value representing an enum instance or an ordinal
     * @return Corresponding Protocol Buffers ordinal
    */
    public static int toProtoOrdinal(final Object obj) {
        if(obj instanceof TokenPauseStatus pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if(obj instanceof Integer i) {
            // The Integer is returned without a range check.
            return i;
        }
        throw new IllegalArgumentException("Neither TokenPauseStatus, nor Integer, but: " +
            obj.getClass().getName());
    }

    /**
     * Converts a list of objects to a list of Protocol Buffers ordinal values.
     *
     * @param list List of Objects representing an enum instance
     * @return Corresponding list of Protocol Buffers ordinal
    */
    public static List<Integer> toProtoOrdinals(List<?> list) {
        // An element of any other type throws before a list is built; an empty input gives an
        // empty list.
        return list.stream()
            .map(obj -> TokenPauseStatus.toProtoOrdinal(obj))
            .toList();
    }

    /**
     * Compares two token pause status values given as enum instances or ordinals
     *
     * @param o1 First object to be compared (either Integer or TokenPauseStatus)
     * @param o2 Second object to be compared (either Integer or TokenPauseStatus)
     * @return Integer corresponding to relative order of o1 and o2
    */
    public static int compare(Object o1, Object o2) {
        // Special instance TokenPauseStatus comparison.
        if(o1 instanceof TokenPauseStatus e1 && o2 instanceof TokenPauseStatus e2) {
            // Both enums compare by declaration order, so UNRECOGNIZED ranks after UNPAUSED.
            // Reordering the constants changes results.
            return (e1.compareTo(e2));
        }

        // Special handling instance for nulls.
        if(o1 == null && o2 == null) return 0;
        if(o1 == null && o2 != null) return -1;
        // A null ranks before any non-null value.
        if(o1 != null && o2 == null) return +1;

        // Use ordinals.
        int i1, i2;
        if(o1 instanceof TokenPauseStatus e1) {
            i1 = e1.protoOrdinal();
        } else if(o1 instanceof Integer ii1) {
            i1 = ii1;
        } else {
            throw new IllegalArgumentException("o1 is neither TokenPauseStatus, nor Integer. " +
                "It's: " + o1.getClass().getName());
        }
        if(o2 instanceof TokenPauseStatus e2) {
            i2 = e2.protoOrdinal();
        } else if(o2 instanceof Integer ii2) {
            i2 = ii2;
        } else {
            throw new IllegalArgumentException("o2 is neither TokenPauseStatus, nor Integer. " +
                    "It's: " + o2.getClass().getName());
        }

        // Here UNRECOGNIZED counts as -1, so compare(UNRECOGNIZED, 2) is negative, while
        // compare(UNRECOGNIZED, UNPAUSED) takes the enum path and is positive.
        return Integer.compare(i1, i2);
    }
}
