package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Subtypes used to differentiate variants of a transaction type, e.g. for fee calculation.
 * <p>
 * The zero value is the default subtype.
 */
public enum SubType implements EnumWithProtoMetadata {
    /**
     * Default, and for all top-level transactions and all children which cannot be differentiated
     */
    DEFAULT(0, "DEFAULT"),
    /**
     * For use with fungible common tokens
     */
    TOKEN_FUNGIBLE_COMMON(1, "TOKEN_FUNGIBLE_COMMON"),
    /**
     * For use with non-fungible unique tokens
     */
    TOKEN_NON_FUNGIBLE_UNIQUE(2, "TOKEN_NON_FUNGIBLE_UNIQUE"),
    /**
     * For use with fungible common tokens with custom fees
     */
    TOKEN_FUNGIBLE_COMMON_WITH_CUSTOM_FEES(3, "TOKEN_FUNGIBLE_COMMON_WITH_CUSTOM_FEES"),
    /**
     * For use with non-fungible unique tokens with custom fees
     */
    TOKEN_NON_FUNGIBLE_UNIQUE_WITH_CUSTOM_FEES(4, "TOKEN_NON_FUNGIBLE_UNIQUE_WITH_CUSTOM_FEES"),
    /**
     * For use with ScheduleCreate
     */
    SCHEDULE_CREATE_CONTRACT_CALL(5, "SCHEDULE_CREATE_CONTRACT_CALL"),
    /**
     * For use with TopicCreate
     */
    TOPIC_CREATE_WITH_CUSTOM_FEES(6, "TOPIC_CREATE_WITH_CUSTOM_FEES"),
    /**
     * For use with SubmitMessage
     */
    SUBMIT_MESSAGE_WITH_CUSTOM_FEES(7, "SUBMIT_MESSAGE_WITH_CUSTOM_FEES"),
    /**
     * For use with CryptoTransfer when the transfer includes a hook
     */
    CRYPTO_TRANSFER_WITH_HOOKS(8, "CRYPTO_TRANSFER_WITH_HOOKS"),
    /**
     * Marks a value that is not recognized
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /** The protocol buffer ordinal of this element. */
    private final int protoOrdinal;

    /** The protocol buffer name of this element. */
    private final String protoName;

    /**
     * Constructor.
     *
     * @param protoOrdinal The enum `protoOrdinal`.
     * @param protoName The enum `protoName`.
     */
    SubType(final int protoOrdinal, String protoName) {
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
     * Get enum for ordinal or UNRECOGNIZED if unknown ordinal
     *
     * @param ordinal Ordinal to get field for
     * @return Enum for ordinal
     */
    public static SubType fromProtobufOrdinal(final int ordinal) {
        // Each case value equals the proto number. Any other ordinal, negatives included, becomes
        // UNRECOGNIZED instead of throwing.
        return switch (ordinal) {
            case 0 -> DEFAULT;
            case 1 -> TOKEN_FUNGIBLE_COMMON;
            case 2 -> TOKEN_NON_FUNGIBLE_UNIQUE;
            case 3 -> TOKEN_FUNGIBLE_COMMON_WITH_CUSTOM_FEES;
            case 4 -> TOKEN_NON_FUNGIBLE_UNIQUE_WITH_CUSTOM_FEES;
            case 5 -> SCHEDULE_CREATE_CONTRACT_CALL;
            case 6 -> TOPIC_CREATE_WITH_CUSTOM_FEES;
            case 7 -> SUBMIT_MESSAGE_WITH_CUSTOM_FEES;
            case 8 -> CRYPTO_TRANSFER_WITH_HOOKS;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Get an Enum from the String representation.
     *
     * @param name the string representation of the enum
     * @return the enum value for the given string
     * @throws IllegalArgumentException if the name is unknown
     */
    public static SubType fromString(String name) {
        // Names match exactly and case-sensitively. "UNRECOGNIZED" itself is not accepted and
        // throws, as does any other unknown name or a null name.
        return switch (name) {
            case "DEFAULT" -> DEFAULT;
            case "TOKEN_FUNGIBLE_COMMON" -> TOKEN_FUNGIBLE_COMMON;
            case "TOKEN_NON_FUNGIBLE_UNIQUE" -> TOKEN_NON_FUNGIBLE_UNIQUE;
            case "TOKEN_FUNGIBLE_COMMON_WITH_CUSTOM_FEES" -> TOKEN_FUNGIBLE_COMMON_WITH_CUSTOM_FEES;
            case "TOKEN_NON_FUNGIBLE_UNIQUE_WITH_CUSTOM_FEES" -> TOKEN_NON_FUNGIBLE_UNIQUE_WITH_CUSTOM_FEES;
            case "SCHEDULE_CREATE_CONTRACT_CALL" -> SCHEDULE_CREATE_CONTRACT_CALL;
            case "TOPIC_CREATE_WITH_CUSTOM_FEES" -> TOPIC_CREATE_WITH_CUSTOM_FEES;
            case "SUBMIT_MESSAGE_WITH_CUSTOM_FEES" -> SUBMIT_MESSAGE_WITH_CUSTOM_FEES;
            case "CRYPTO_TRANSFER_WITH_HOOKS" -> CRYPTO_TRANSFER_WITH_HOOKS;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Return an enum value for the given object.
     * @param obj The object. If the object is a PBJ enum, then it will be returned; null gives DEFAULT; anything else gives UNRECOGNIZED.
     * @return the PBJ enum value
    */
    public static SubType fromObject(Object obj) {
        // Null maps through ordinal 0 to DEFAULT, while any object that is not a SubType maps to
        // UNRECOGNIZED.
        if (obj == null) return fromProtobufOrdinal(0);
        if (obj instanceof SubType pbjEnum) return pbjEnum;
        // bad input
        return SubType.UNRECOGNIZED;
    }

    /**
     * Return an enum list for the given list of objects.
     * @param list The list of objects, each converted as by {@link #fromObject(Object)}.
     * @return a List of PBJ enum values
    */
        public static List<SubType> fromObjects(List<?> list) {
        // Each element converts on its own. The list from Stream.toList is unmodifiable, and a
        // null list throws NullPointerException.
        return list.stream().map(SubType::fromObject).toList();
    }

    /**
     * Return a proto ordinal for the given object
     * @param obj The object. If the object is a PBJ enum, then the ordinal will be returned; an Integer is returned as is. Otherwise an exception is thrown.
     * @return The proto ordinal
     */
    public static int toProtoOrdinal(Object obj) {
        // UNRECOGNIZED yields -1, which fromProtobufOrdinal maps back to UNRECOGNIZED.
        if (obj instanceof SubType pbjEnum) {
            // handle e.g. SubType.UNRECOGNIZED
            return pbjEnum.protoOrdinal();
            }
        if (obj instanceof Integer i) {
            return i;
        }
        // A null obj reaches getClass here and throws NullPointerException.
        throw new IllegalArgumentException("Neither SubType, nor Integer, but: " + obj.getClass().getName());
    }

    /**
     * Return proto ordinals for the given objects, each converted as by {@link #toProtoOrdinal(Object)}.
     * @param objects The list of objects.
     * @return The ordered list of proto ordinals.
     */
    public static List<Integer> toProtoOrdinals(List<?> objects) {
            return objects.stream().map(SubType::toProtoOrdinal).toList();
        }

    /**
     * A utility method to compare two objects, each either a SubType or an ordinal number (Integer).
     * If both are enums, we use compareTo() of enums in this class; otherwise, we compare the proto ordinals numerically.
     * @param o1 First object
     * @param o2 Second object
     * @return a negative, zero or positive value as o1 is less than, equal to or greater than o2
     */
    public static int compare(Object o1, Object o2) {
        // if both are enums, we can use compareTo() of enums in this class
        if (o1 instanceof SubType e1 && o2 instanceof SubType e2) {
            // Enum comparison follows declaration order, which puts UNRECOGNIZED last even though
            // its proto ordinal -1 is the lowest. Mixed enum and Integer input compares by proto
            // ordinal instead.
            return e1.compareTo(e2);
        } 
        // a null is smaller than a non-null
        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1 == null && o2 != null) {
            return -1;
        }
        if (o1 != null && o2 == null) {
            return 1;
        }
        // at least one is an ordinal; find inner integer values and compare those
        int i1;
        // For example, TOPIC_CREATE_WITH_CUSTOM_FEES against Integer 5 compares 6 with 5 and gives
        // a positive result.
        if (o1 instanceof SubType e1) {
            i1 = e1.protoOrdinal();
        } else if (o1 instanceof Integer ii1) {
            i1 = ii1;
        } else {
            throw new IllegalArgumentException("o1 is neither SubType, nor Integer. It's: " + o1.getClass().getName());
        }
        int i2;
        if (o2 instanceof SubType e2) {
            i2 = e2.protoOrdinal();
        } else if (o2 instanceof Integer ii2) {
            i2 = ii2;
        } else {
            throw new IllegalArgumentException("o2 is neither SubType, nor Integer. It's: " + o2.getClass().getName());
        }
        // compare the integers
        return Integer.compare(i1, i2);
    }
}
