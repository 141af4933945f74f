package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Value used to define a Token's supply type.
 */
public enum TokenSupplyType implements EnumWithProtoMetadata {
    /**
     * The default value, indicating that the Token supply
     * does not have a fixed upper bound.
     */
    INFINITE(0, "INFINITE"),

    /**
     * A value indicating that the Token can have a total supply
     * between zero and the specified maximum supply.
     */
    FINITE(1, "FINITE"),

    /**
     * A protocol buffers enum value that is either invalid, or added
     * to the protocol buffer since the client code was last compiled.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /** The Protocol Buffers ordinal used to identify this enum value when serialized. */
    private final int protoOrdinal;
    /** The coded Protoc Buffers name used to identify this enum value when serialized. */
    private final String protoName;

    /**
     * The wire ordinal is separate from Java's ordinal(). UNRECOGNIZED is declared last yet
     * serializes as -1.
     */
    TokenSupplyType(final int protoOrdinal, String protoName) {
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
    public static TokenSupplyType fromProtobufOrdinal(final int ordinal) {
       // Only 0 and 1 are known. Any other ordinal, including -1, gives UNRECOGNIZED.
       return switch(ordinal) {
            case 0 -> INFINITE;
            case 1 -> FINITE;
            default -> UNRECOGNIZED;
        };
    }

    /** Construct the enum value instance from a field name string. */
    public static TokenSupplyType fromString(final String name) {
        // The proto names match the constant names, so each value has one exact, case-sensitive
        // spelling. UNRECOGNIZED cannot be parsed, and a null name throws NullPointerException.
        return switch(name) {
            case "INFINITE" -> INFINITE;
            case "FINITE" -> FINITE;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Converts an enum data element of unknown type to the enum instance.
     *
     * @param obj Object representing an enum value; null yields the ordinal 0 value
     * @return Enum instance corresponding to the value, or UNRECOGNIZED for any other object
    */
    public static TokenSupplyType fromObject(final Object obj) {
        // Null becomes INFINITE, the wire default, so a missing value reads as unbounded supply.
        if(obj == null) return fromProtobufOrdinal(0);
        // An Integer is not decoded: fromObject(1) gives UNRECOGNIZED, not FINITE.
        return (obj instanceof TokenSupplyType pbjEnum) ?
            pbjEnum : UNRECOGNIZED;
    }

    /**
     * Converts a list of enum elements of unknown types to a list of enum instances.
     *
     * @param list List of Objects representing enum values
     * @return Enum instance list corresponding to the values
    */
    public static List<TokenSupplyType> fromObjects(final List<?> list) {
        // Null elements become INFINITE. The list from Stream.toList is unmodifiable.
        return list.stream()
            .map(obj -> TokenSupplyType.fromObject(obj))
            .toList();
    }

    /**
     * Gets the Protocol Buffers ordinal value for an enum instance or Integer.
     *
     * @param obj Object value representing an enum instance or an ordinal
     * @return Corresponding Protocol Buffers ordinal
    */
    public static int toProtoOrdinal(final Object obj) {
        if(obj instanceof TokenSupplyType pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if(obj instanceof Integer i) {
            // The Integer is passed through unchecked, even if it names no known value.
            return i;
        }
        throw new IllegalArgumentException("Neither TokenSupplyType, nor Integer, but: " +
            obj.getClass().getName());
    }

    /**
     * Converts a list of objects to a list of Protocol Buffers ordinal values.
     *
     * @param list List of Objects representing an enum instance
     * @return Corresponding list of Protocol Buffers ordinal
    */
    public static List<Integer> toProtoOrdinals(List<?> list) {
        // Throws at the first element that is neither a TokenSupplyType nor an Integer.
        return list.stream()
            .map(obj -> TokenSupplyType.toProtoOrdinal(obj))
            .toList();
    }

    /**
     * Compares two token supply type values given as enum instances or ordinals
     *
     * @param o1 First object to be compared (either Integer or TokenSupplyType)
     * @param o2 Second object to be compared (either Integer or TokenSupplyType)
     * @return Integer corresponding to relative order of o1 and o2
    */
    public static int compare(Object o1, Object o2) {
        // Special instance TokenSupplyType comparison.
        if(o1 instanceof TokenSupplyType e1 && o2 instanceof TokenSupplyType e2) {
            // Two enums compare by declaration order, which puts UNRECOGNIZED after FINITE.
            return (e1.compareTo(e2));
        }

        // Special handling instance for nulls.
        if(o1 == null && o2 == null) return 0;
        if(o1 == null && o2 != null) return -1;
        // A null ranks before any non-null value.
        if(o1 != null && o2 == null) return +1;

        // Use ordinals.
        int i1, i2;
        if(o1 instanceof TokenSupplyType e1) {
            i1 = e1.protoOrdinal();
        } else if(o1 instanceof Integer ii1) {
            i1 = ii1;
        } else {
            throw new IllegalArgumentException("o1 is neither TokenSupplyType, nor Integer. " +
                "It's: " + o1.getClass().getName());
        }
        if(o2 instanceof TokenSupplyType e2) {
            i2 = e2.protoOrdinal();
        } else if(o2 instanceof Integer ii2) {
            i2 = ii2;
        } else {
            throw new IllegalArgumentException("o2 is neither TokenSupplyType, nor Integer. " +
                    "It's: " + o2.getClass().getName());
        }

        // Mixed inputs compare by wire ordinal, with UNRECOGNIZED as -1. compare(UNRECOGNIZED, 0)
        // is negative, but compare(UNRECOGNIZED, INFINITE) is positive.
        return Integer.compare(i1, i2);
    }
}
