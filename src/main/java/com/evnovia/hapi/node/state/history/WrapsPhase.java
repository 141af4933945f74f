package com.evnovia.hapi.node.state.history;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * An enumeration of processing phases for the WRAPS protocol.
 */
public enum WrapsPhase implements EnumWithProtoMetadata {
    /**
     * Round 1 of the protocol.
     */
    R1(0, "R1"),

    /**
     * Round 2 of the protocol.
     */
    R2(1, "R2"),

    /**
     * Round 3 of the protocol.
     */
    R3(2, "R3"),

    /**
     * The aggregation phase of the protocol after round 3 has been completed.
     */
    AGGREGATE(3, "AGGREGATE"),

    /**
     * The post-aggregation phase of the protocol.
     */
    POST_AGGREGATION(4, "POST_AGGREGATION"),

    /**
     * Enum value used when protocol has evolved and the application was not upgraded to support newer values.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /**
     * The wire value from the proto definition. It differs from ordinal() for UNRECOGNIZED, whose
     * wire value is -1 while its declaration index is 5.
     */
    private final int protoOrdinal;

    private final String protoName;

    WrapsPhase(final int value, final String name) {
        protoOrdinal = value;
        this.protoName = name;
    }

    /**
     * Getter for the ordinal value of this enum value, according to what is defined in protobuf.
     * @return the protobuf ordinal
     */
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /**
     * Getter for the name of this enum value, according to what is defined in protobuf.
     * @return the protobuf name
     */
    public String protoName() {
        return protoName;
    }

    /**
     * Utility method for converting from ordinals as defined in protobuf to this enum.
     * @param ordinal the ordinal value
     * @return the enum represented by the ordinal, or {@link #UNRECOGNIZED} if the ordinal is not known
     */
    static public WrapsPhase fromProtobufOrdinal(final int ordinal) {
        // Any ordinal not listed, including -1 and other negatives, maps to UNRECOGNIZED, so
        // decoding a newer value never fails here.
        return switch (ordinal) {
            case 0 -> R1;
            case 1 -> R2;
            case 2 -> R3;
            case 3 -> AGGREGATE;
            case 4 -> POST_AGGREGATION;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Utility method for converting from names as defined in protobuf to this enum.
     * @param name the protobuf name of an enum value
     * @return the enum value with the specified name
     * @throws IllegalArgumentException if the name is not known
     */
    static public WrapsPhase fromString(final String name) {
        // "UNRECOGNIZED" is not accepted and throws like any other unknown name. A null name makes
        // the string switch throw NullPointerException.
        return switch (name) {
            case "R1" -> R1;
            case "R2" -> R2;
            case "R3" -> R3;
            case "AGGREGATE" -> AGGREGATE;
            case "POST_AGGREGATION" -> POST_AGGREGATION;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Utility method to convert from an object to this PBJ Enum.
     * @param obj an instance of {@link WrapsPhase}, or any other object
     * @return the object itself if it is a {@link WrapsPhase}, the default value for {@code null},
     * otherwise {@link #UNRECOGNIZED}
     */
    public static WrapsPhase fromObject(Object obj) {
        // Null reads as R1, the proto default with ordinal 0.
        if (obj == null) return WrapsPhase.fromProtobufOrdinal(0);
        if (obj instanceof WrapsPhase pbjEnum) {
            return pbjEnum;
        } else {
            // Integers land here too: a raw ordinal is not looked up, so Integer 2 gives
            // UNRECOGNIZED, not R3.
            return WrapsPhase.UNRECOGNIZED;
        }
    }

    /**
     * Utility method to translate (a typically immutable list of) objects/integers into a list of {@link WrapsPhase}
     * @param list list of objects to convert to {@link WrapsPhase}
     * @return a list of PBJ Enums
     */
    public static List<WrapsPhase> fromObjects(List<?> list) {
        return list.stream().map(WrapsPhase::fromObject).toList();
    }

    /**
     * Utility method to convert from a WrapsPhase PBJ enum or a raw integer to the corresponding
     * proto ordinal. This only exists because we want to support both POJO actual enums and integer values for enums.
     * @param obj the WrapsPhase PBJ enum, or a raw integer
     * @return the proto ordinal
     */
    public static int toProtoOrdinal(Object obj) {
        if (obj instanceof WrapsPhase pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if (obj instanceof Integer i) {
            // Returned unchecked, so any int passes through, not only 0 to 4.
            return i;
        } else {
            throw new IllegalArgumentException("Neither WrapsPhase, nor Integer, but: " + obj.getClass().getName());
        }
    }

    /**
     * Utility method to convert a bunch of PBJ WrapsPhase and/or Integers to their proto ordinals.
     * This only exists because we want to support both POJO actual enums and integer values for enums.
     * @param list list of elements that can be either PBJ WrapsPhase or Integers
     * @return list of Integer values
     */
    public static List<Integer> toProtoOrdinals(List<?> list) {
        return list.stream().map(WrapsPhase::toProtoOrdinal).toList();
    }

    /**
     * A general implementation of comparison of two PBJ Enums (or Integers)
     * @param o1 the first element to compare (PBJ Enum or an Integer)
     * @param o2 the second element to compare (PBJ Enum or an Integer)
     * @return <ul><li>
     *            -1 if o1 is {@code null} and o2 is not
     *         </li><li>
     *            0 if both are the same enums or integers
     *         </li><li>
     *            1 if o1 is not {@code null} and o2 is {@code null}
     *         </li></ul>
     */
    public static int compare(Object o1, Object o2) {
        if (o1 instanceof WrapsPhase e1 &&
           o2 instanceof WrapsPhase  e2) {
            // Two enums compare by declaration order, in which UNRECOGNIZED sorts after
            // POST_AGGREGATION.
            return e1.compareTo(e2);
        } else if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null && o2 != null) {
            return -1;
        } else if (o1 != null && o2 == null) {
            return 1;
        } else {
            // Mixed enum and Integer values compare by proto ordinal, in which UNRECOGNIZED's -1
            // sorts before R1's 0.
            int i1;
            if (o1 instanceof WrapsPhase e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException("o1 is neither WrapsPhase, nor Integer. It's: " + o1.getClass().getName());
            }
            int i2;
            if (o2 instanceof WrapsPhase e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException("o2 is neither WrapsPhase, nor Integer. It's: " + o2.getClass().getName());
            }
            return Integer.compare(i1, i2);
        }
    }
}
