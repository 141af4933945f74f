package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Token type: fungible common or non-fungible unique.
 *
 * <p>
 * This enumeration is a representation of the protobuf `enum`.
 */
public enum TokenType  implements EnumWithProtoMetadata {
	/**
	 * Represents a fungible common token.
	 */
	FUNGIBLE_COMMON (0, "FUNGIBLE_COMMON"),
	/**
	 * Represents a token of which each unit is unique.
	 */
	NON_FUNGIBLE_UNIQUE (1, "NON_FUNGIBLE_UNIQUE"),
	/**
	 * The constant that represents an unknown or unparsable value.
	 */
	UNRECOGNIZED (-1, "UNRECOGNIZED"),
	/**
	 * UNRECOGNIZED is declared last but has proto ordinal -1. Java ordinals and compareTo follow
	 * declaration order, not proto ordinals.
	 */
	;

	/** The protobuf ordinal */
	private final int protoOrdinal;

	/** the corresponding protobuf name (all caps format) */
	private final String protoName;

    TokenType(final int protoOrdinal, final String protoName) {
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
     * Get the corresponding enum type by its ordinal value in the literal format of the protobuf definitions.
     * Protobuf ordinals may not match the declared java definition ordinal order.
     * @param ordinal - the number of the value in the protobuf format (NOT the ordinal from the java definition)
     * @return the corresponding enum type
     */
    public static TokenType fromProtobufOrdinal(int ordinal) {
        // Any number without a constant, including negative ones, maps to UNRECOGNIZED rather than
        // throwing. This lets values added later be read.
        return switch (ordinal) {
            case 0 -> FUNGIBLE_COMMON;
            case 1 -> NON_FUNGIBLE_UNIQUE;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Get the enum value that corresponds to the given protoName string, or throw `IllegalArgumentException`.
     * @param name - the protoName of the corresponding enum value
     * @return the corresponding enum type
     */
    public static TokenType fromString(final String name) {
        // Unlike fromProtobufOrdinal, an unknown name throws, and so does the name "UNRECOGNIZED".
        // A null name throws NullPointerException from the string switch.
        return switch (name) {
            case "FUNGIBLE_COMMON" -> FUNGIBLE_COMMON;
            case "NON_FUNGIBLE_UNIQUE" -> NON_FUNGIBLE_UNIQUE;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Get the enum value that corresponds to the given parameter.
     * A null object maps to the value with protobuf ordinal 0,
     * an instance of TokenType is returned as is, anything else maps to UNRECOGNIZED.
     * @param obj - the object to convert
     * @return the corresponding enum type
     */
    public static TokenType fromObject(Object obj) {
        if (obj == null) {
            // Null maps to proto ordinal 0, which is FUNGIBLE_COMMON, the protobuf default.
            return fromProtobufOrdinal(0);
        }
        if (obj instanceof TokenType pbjEnum) {
            return pbjEnum;
        }
        return UNRECOGNIZED;
    }

    /**
     * Get the enum values that correspond to the given list parameter.
     * @param list - the list of objects to convert
     * @return the corresponding list of enum types
     */
    public static List<TokenType> fromObjects(final List<?> list) {
        return list.stream().map(TokenType::fromObject).toList();
    }

    /**
     * Get the protobuf ordinal from the parameter.
     * Must be an Integer or instance of TokenType, otherwise IllegalArgumentException is thrown.
     * @param obj - the integer value corresponding to a protoOrdinal, or the enum itself
     * @return the corresponding ordinal to the protoValue
     */
    public static int toProtoOrdinal(Object obj) {
        if (obj instanceof TokenType pbjEnum) { return pbjEnum.protoOrdinal(); }
        // Integers pass through without a range check, so 7 returns 7 even though no constant has
        // that ordinal.
        if (obj instanceof Integer i) { return i; }
        throw new IllegalArgumentException("Neither TokenType, nor Integer, but: " + (obj.getClass().getName()));
    }

    /**
     * Get the protobuf ordinals from the parameter.
     * @param list - the list of integer values corresponding to a protoOrdinal, or the enum itself
     * @return the corresponding list of ordinals to the protoValue
     */
    public static List<Integer> toProtoOrdinals(final List<?> list) {
        return list.stream().map(TokenType::toProtoOrdinal).toList();
    }

    /**
     * Compare two types. Or more importantly, one type its value to another.
     * @param o1 - the enum or internal int value of the first
     * @param o2 - the enum or internal int value of the second
     * @return - a negative number if `o1` is less than `o2`, zero if they're are equal, and a positive number if `o1` is greater than `o2`
     */
    public static int compare(Object o1, Object o2) {
        // Two enum values compare by declaration order, where UNRECOGNIZED comes last. Mixed or
        // Integer arguments compare by proto ordinal, where UNRECOGNIZED is -1.
        if (o1 instanceof TokenType e1 && o2 instanceof TokenType e2) { return e1.compareTo(e2); }
        // Null sorts before any non-null value.
        if (o1 == null && o2 == null) { return 0; }
        if (o1 == null && o2 != null) { return -1; }
        if (o1 != null && o2 == null) { return 1; }
        int ordinal1;
        int ordinal2;
        if (o1 instanceof TokenType) { ordinal1 = ((TokenType)o1).protoOrdinal(); } else if (o1 instanceof Integer i1) { ordinal1 = i1; } else { throw new IllegalArgumentException("o1 is neither TokenType, nor Integer. It's: " + (o1.getClass().getName())); }
        if (o2 instanceof TokenType) { ordinal2 = ((TokenType)o2).protoOrdinal(); } else if (o2 instanceof Integer i2) { ordinal2 = i2; } else { throw new IllegalArgumentException("o2 is neither TokenType, nor Integer. It's: " + (o2.getClass().getName())); }
        // Integer.compare gives the sign without the overflow that subtracting the ordinals could
        // cause.
        return Integer.compare(ordinal1, ordinal2);
    }
}
