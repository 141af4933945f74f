package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/** A value used to define the token key validation type for a non-fungible/unique or fungible token. */
public enum TokenKeyValidation implements EnumWithProtoMetadata {
    /** Perform token key validation. */
    FULL_VALIDATION(0, "FULL_VALIDATION"),
    /** Do not perform token key validation. */
    NO_VALIDATION(1, "NO_VALIDATION"),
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
     * The wire ordinal is stored apart from Java's ordinal(). UNRECOGNIZED comes last in
     * declaration order but has wire ordinal -1.
     */
    TokenKeyValidation(final int protoOrdinal, String protoName) {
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
    public static TokenKeyValidation fromProtobufOrdinal(final int ordinal) {
       // Only 0 and 1 are known. Every other ordinal, including -1, gives UNRECOGNIZED.
       return switch(ordinal) {
            case 0 -> FULL_VALIDATION;
            case 1 -> NO_VALIDATION;
            default -> UNRECOGNIZED;
        };
    }

    /** Construct the enum value instance from a field name string. */
    public static TokenKeyValidation fromString(final String name) {
        // The proto names equal the constant names, so each value has one exact, case-sensitive
        // spelling. UNRECOGNIZED cannot be parsed, and a null name throws NullPointerException.
        return switch(name) {
            case "FULL_VALIDATION" -> FULL_VALIDATION;
            case "NO_VALIDATION" -> NO_VALIDATION;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Converts an enum data element of unknown type to the enum instance.
     *
     * @param obj Object representing an enum value; null yields the ordinal 0 value
     * @return Enum instance corresponding to the value, or UNRECOGNIZED for any other object
    */
    public static TokenKeyValidation fromObject(final Object obj) {
        // Null becomes the wire default, FULL_VALIDATION. Callers that treat absence as no
        // validation must check for null first.
        if(obj == null) return fromProtobufOrdinal(0);
        // An Integer such as 1 is not decoded and gives UNRECOGNIZED; only enum instances pass
        // through.
        return (obj instanceof TokenKeyValidation pbjEnum) ?
            pbjEnum : UNRECOGNIZED;
    }

    /**
     * Converts a list of enum elements of unknown types to a list of enum instances.
     *
     * @param list List of Objects representing enum values
     * @return Enum instance list corresponding to the values
    */
    public static List<TokenKeyValidation> fromObjects(final List<?> list) {
        // Null elements become FULL_VALIDATION. The returned list is unmodifiable.
        return list.stream()
            .map(obj -> TokenKeyValidation.fromObject(obj))
            .toList();
    }

    /**
     * Gets the Protocol Buffers ordinal value for an enum instance or Integer.
     *
     * @param obj Object value representing an enum instance or an ordinal
     * @return Corresponding Protocol Buffers ordinal
    */
    public static int toProtoOrdinal(final Object obj) {
        if(obj instanceof TokenKeyValidation pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if(obj instanceof Integer i) {
            // The Integer is returned as is, whether or not it names a known value.
            return i;
        }
        throw new IllegalArgumentException("Neither TokenKeyValidation, nor Integer, but: " +
            obj.getClass().getName());
    }

    /**
     * Converts a list of objects to a list of Protocol Buffers ordinal values.
     *
     * @param list List of Objects representing an enum instance
     * @return Corresponding list of Protocol Buffers ordinal
    */
    public static List<Integer> toProtoOrdinals(List<?> list) {
        // Throws on the first element of any other type; an empty list yields an empty list.
        return list.stream()
            .map(obj -> TokenKeyValidation.toProtoOrdinal(obj))
            .toList();
    }

    /**
     * Compares two token key validation values given as enum instances or ordinals
     *
     * @param o1 First object to be compared (either Integer or TokenKeyValidation)
     * @param o2 Second object to be compared (either Integer or TokenKeyValidation)
     * @return Integer corresponding to relative order of o1 and o2
    */
    public static int compare(Object o1, Object o2) {
        // Special instance TokenKeyValidation comparison.
        if(o1 instanceof TokenKeyValidation e1 && o2 instanceof TokenKeyValidation e2) {
            // Both enums compare by declaration order, so UNRECOGNIZED sorts after NO_VALIDATION
            // here.
            return (e1.compareTo(e2));
        }

        // Special handling instance for nulls.
        if(o1 == null && o2 == null) return 0;
        if(o1 == null && o2 != null) return -1;
        // A null ranks before any non-null value.
        if(o1 != null && o2 == null) return +1;

        // Use ordinals.
        int i1, i2;
        if(o1 instanceof TokenKeyValidation e1) {
            i1 = e1.protoOrdinal();
        } else if(o1 instanceof Integer ii1) {
            i1 = ii1;
        } else {
            throw new IllegalArgumentException("o1 is neither TokenKeyValidation, nor Integer. " +
                "It's: " + o1.getClass().getName());
        }
        if(o2 instanceof TokenKeyValidation e2) {
            i2 = e2.protoOrdinal();
        } else if(o2 instanceof Integer ii2) {
            i2 = ii2;
        } else {
            throw new IllegalArgumentException("o2 is neither TokenKeyValidation, nor Integer. " +
                "It's: " + o2.getClass().getName());
        }

        // On this path UNRECOGNIZED counts as -1 and sorts first. For example,
        // compare(UNRECOGNIZED, 0) is negative, but compare(UNRECOGNIZED, FULL_VALIDATION) is
        // positive.
        return Integer.compare(i1, i2);
    }

}
