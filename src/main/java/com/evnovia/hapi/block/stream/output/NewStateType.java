package com.evnovia.hapi.block.stream.output;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Enumeration of possible state types in the merkle tree.
 */
public enum NewStateType implements EnumWithProtoMetadata {
    /**
     * a singleton state in the merkle tree
     */
    SINGLETON(0, "SINGLETON"),

    /**
     * a virtual map state in the merkle tree
     */
    VIRTUAL_MAP(1, "VIRTUAL_MAP"),

    /**
     * a queue state in the merkle tree
     */
    QUEUE(2, "QUEUE"),

    /**
     * Constant for the UNRECOGNIZED ordinal
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    private final int protoOrdinal;
    private final String protoName;

    NewStateType(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * Return the Protobuf ordinal for this enum value.
     *
     * @return The Protobuf ordinal for this enum
     */
    @Override
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /**
     * Return the Protobuf name for this enum value.
     *
     * @return The Protobuf name for this enum
     */
    @Override
    public String protoName() {
        return protoName;
    }

    /**
     * Get corresponding {@link NewStateType} from Protobuf field number.
     *
     * @param index A Protobuf field number
     * @return The enum value for the field number
     */
    public static NewStateType fromProtobufOrdinal(int index) {
        return switch (index) {
            // -1 is listed so the UNRECOGNIZED ordinal maps back to itself. Every other unlisted
            // number also lands on UNRECOGNIZED rather than throwing.
            case -1 -> UNRECOGNIZED;
            case 0 -> SINGLETON;
            case 1 -> VIRTUAL_MAP;
            case 2 -> QUEUE;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Get an enum value from Protobuf JSON name.
     *
     * @param name A Protobuf JSON name string
     * @return A corresponding enum value, if there is one.
     * @throws IllegalArgumentException when the provided name is not valid in Protobuf
     */
    public static NewStateType fromString(String name) {
        // Only the upper-case constant names are accepted, and UNRECOGNIZED is not among them. A
        // null name throws NullPointerException from the string switch.
        return switch (name) {
            case "SINGLETON" -> SINGLETON;
            case "VIRTUAL_MAP" -> VIRTUAL_MAP;
            case "QUEUE" -> QUEUE;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Get corresponding enum value from a generic object value; null maps to ordinal 0
     * and anything that is not a {@link NewStateType} maps to UNRECOGNIZED.
     *
     * @param value the object representing the PBJ enum
     * @return the enum value for the given object
     */
    public static NewStateType fromObject(final Object value) {
        if (value == null) {
            // 0 is SINGLETON's ordinal, so a null value resolves to SINGLETON, not UNRECOGNIZED.
            return fromProtobufOrdinal(0);
        } else if (value instanceof NewStateType e) {
            return e;
        } else {
            return UNRECOGNIZED;
        }
    }

    /*
     * Get corresponding enum value from generic object values, using the fact
     * that we should already have a list of fully typed objects for codegen path.
     *
     * @param objects list of objects representing an array of PBJ enums, or a
     *                corresponding array of Protobuf field numbers
     * @return the enum values for the given object values
     */
    public static List<NewStateType> fromObjects(final List<?> objects) {
        // Stream.toList returns an unmodifiable list. Elements that are neither null nor this
        // enum, Integers included, become UNRECOGNIZED.
        return objects.stream().map(NewStateType::fromObject).toList();
    }

    /**
     * Returns the ordinal that corresponds to the given object, as an enum or an Integer.
     *
     *
     * @param object The object to convert
     * @return The ordinal value of the object
     */
    public static int toProtoOrdinal(final Object object) {
        if (object instanceof NewStateType e) {
            return e.protoOrdinal();
        } else if (object instanceof Integer i) {
            // Integers pass through unchecked, so a number outside 0 to 2 is returned unchanged.
            return i;
        }
        throw new IllegalArgumentException("Neither NewStateType, nor Integer, but: "
                + object.getClass().getName());
    }

    /**
     * Returns the ordinals that corresponds to the given objects, as an enum or an Integer.
     *
     * @param objects The objects to convert
     * @return The ordinal value for the objects
     */
    public static List<Integer> toProtoOrdinals(final List<?> objects) {
        return objects.stream().map(NewStateType::toProtoOrdinal).toList();
    }

    /**
     * Returns the compared ordinal that corresponds to the given objects, as an enum or an Integer.
     *
     * @param left The first object to compare
     * @param right The second object to compare
     * @return The compared ordinal for the objects
     */
    public static int compare(Object left, Object right) {
        // Two enum values compare by declaration order, in which UNRECOGNIZED comes last. Mixed or
        // Integer inputs below compare by proto ordinal, where UNRECOGNIZED is -1 and sorts first.
        if (left instanceof NewStateType le && right instanceof NewStateType re) {
            return le.compareTo(re);
        }

        // A null sorts before any non-null value.
        if (left == null && right == null) {
            return 0;
        }

        if (left == null && right != null) {
            return -1;
        }

        if (left != null && right == null) {
            return 1;
        }

        int lo;
        if (left instanceof NewStateType le) {
            lo = le.protoOrdinal();
        } else if (left instanceof Integer lhs) {
            lo = lhs;
        } else {
            throw new IllegalArgumentException(
                    "o1 is neither NewStateType, nor Integer. It's: " + left.getClass().getName());
        }

        int ro;
        if (right instanceof NewStateType re) {
            ro = re.protoOrdinal();
        } else if (right instanceof Integer rhs) {
            ro = rhs;
        } else {
            throw new IllegalArgumentException(
                    "o2 is neither NewStateType, nor Integer. It's: " + right.getClass().getName());
        }

        return Integer.compare(lo, ro);
    }
}
