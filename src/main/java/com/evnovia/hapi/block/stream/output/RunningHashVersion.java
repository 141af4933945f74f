package com.evnovia.hapi.block.stream.output;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Proto ordinals 0 to 2 map to constants. UNRECOGNIZED, with ordinal -1, is the fallback for
 * numbers and objects that match none.
 */
public enum RunningHashVersion 
        implements EnumWithProtoMetadata {
    /**
     * Running hash with message digest and payer (ordinal 0).
     */
    WITH_MESSAGE_DIGEST_AND_PAYER(0, "WITH_MESSAGE_DIGEST_AND_PAYER"),
    /**
     * Running hash with message digest (ordinal 1).
     */
    WITH_MESSAGE_DIGEST(1, "WITH_MESSAGE_DIGEST"),
    /**
     * Running hash with full message (ordinal 2).
     */
    WITH_FULL_MESSAGE(2, "WITH_FULL_MESSAGE"),
    /**
     * Fallback for unrecognized ordinals or objects.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /**
     * The protobuf ordinal (field index) value
     */
    private final int protoOrdinal;
    /** 
     * The name of the constant as given in the .proto definition, but still
     * upper camel case to match the enum regardless of the definition style
     */
    private final String protoName;

    /**
     * Enum Constructor
     * @param value The value
     * @param protoName The name of the constant as given in the .proto definition, but still
     *                  upper camel case to match the enum regardless of the definition style
     */
    RunningHashVersion(final int value, String protoName) {
        this.protoOrdinal = value;
        this.protoName = protoName;
    }

    /**
     * Gets the ".proto" defined field ordinal / index value.
     * @return the ordinal / index value
     */
    @Override
    public int protoOrdinal() { return protoOrdinal; }

    /**
     * Gets the ".proto" defined name.
     * @return the ".proto" defined name.  May not match the sdk defined name.
     */
    @Override
    public String protoName() { return protoName; }

    /**
     * Get the constant matching the ".proto" defined field ordinal / index value.
     * @param value The ".proto" defined ordinal / index value
     * @return the enum constant, or UNRECOGNIZED if no match
     */
    public static RunningHashVersion fromProtobufOrdinal(final int value) {
        // Any value other than 0, 1 or 2, including -1, gives UNRECOGNIZED.
        final RunningHashVersion result = switch (value) {
            case 0 -> WITH_MESSAGE_DIGEST_AND_PAYER;
            case 1 -> WITH_MESSAGE_DIGEST;
            case 2 -> WITH_FULL_MESSAGE;
            default -> UNRECOGNIZED;
        };
        return result;
    }

    /**
     * From string.
     *
     * @param name the name
     * @return the matching {@link RunningHashVersion}
     * @throws IllegalArgumentException if no match
     */
    public static RunningHashVersion fromString(final String name) {
        // Only the exact constant names match. "UNRECOGNIZED" and anything else throw
        // IllegalArgumentException.
        final RunningHashVersion result = switch (name) {
            case "WITH_MESSAGE_DIGEST_AND_PAYER" -> WITH_MESSAGE_DIGEST_AND_PAYER;
            case "WITH_MESSAGE_DIGEST" -> WITH_MESSAGE_DIGEST;
            case "WITH_FULL_MESSAGE" -> WITH_FULL_MESSAGE;
            default -> throw new IllegalArgumentException( "Unknown token kyc status "+name);
        };
        return result;
    }

    /**
     * Translates from an object instance (likely deserialized from something) into an enum value, with
     * UNRECOGNIZED being the fallback default
     * @param obj The object from which to recover the enum data
     * @return the {@link RunningHashVersion} that matches the object, or UNRECOGNIZED
     */
    public static RunningHashVersion fromObject(final Object obj) {
        // Null maps through ordinal 0 to WITH_MESSAGE_DIGEST_AND_PAYER. Any other non-enum object
        // gives UNRECOGNIZED.
        if(obj== null) return RunningHashVersion.fromProtobufOrdinal(0);
        if(obj instanceof final RunningHashVersion pbjEnum) return pbjEnum;
        return UNRECOGNIZED;
    }

    /**
     * Translates from a list of object instance (likely deserialized from something) into an enum value, with
     * UNRECOGNIZED being the fallback default
     * @param obj The object list from which to recover the enum data
     * @return the List<RunningHashVersion> that matches the object, or UNRECOGNIZED
     */
    public static List<RunningHashVersion> fromObjects(final List<?> obj) {
        return obj.stream().map(RunningHashVersion::fromObject).toList();
    }

    /**
     * Convert the enum to a protobuf field ordinal.
     * @param obj The object from which to recover the proto field ordinal
     * @return the field ordinal of the enum
     */
    public static int toProtoOrdinal(final Object obj) {
        if(obj instanceof final RunningHashVersion pbjEnum) return pbjEnum.protoOrdinal();
        // An Integer is returned as is, even when no constant has that ordinal.
        if(obj instanceof final Integer pbjIntOrdinal) return pbjIntOrdinal;
        // A null object fails both instanceof tests and throws NullPointerException from
        // getClass().
        throw new IllegalArgumentException("Neither RunningHashVersion, nor Integer, but: "+obj.getClass().getName());
    }

    /**
     * Convert the enum list to a protobuf field ordinal list.
     * @param obj The object list from which to recover the proto field ordinal
     * @return the List<Integer> of field ordinals of the enums
     */
    public static List<Integer> toProtoOrdinals(final List<?> obj) {
        return obj.stream().map(RunningHashVersion::toProtoOrdinal).toList();
    }

    /**
     * Compares two enum's (or ordinals) so that they can be ordered correctly.
     * @param o1 The left object from which to recover the enum value
     * @param o2 The right object from which to recover the enum value
     * @return the signed order between o1 and o2
     */
    public static int compare(final Object o1, final Object o2) {
        // Two constants compare by declaration order, which puts UNRECOGNIZED last. Against an
        // Integer it counts as its ordinal -1 and sorts first.
        if(o1 instanceof final RunningHashVersion pbjLeft && o2 instanceof final RunningHashVersion pbjRight) {
            return pbjLeft.compareTo(pbjRight);
        }
        // Null sorts before any non-null value, and two nulls compare equal.
        if(o1 == null && o2 == null) {
            return 0;
        }
        if(o1 == null && o2 != null) {
            return -1;
        } else if(o1 != null && o2 == null) {
            return 1;
        }
        final int leftIndex, rightIndex;
        if(o1 instanceof final RunningHashVersion pbjLeft) {
            leftIndex = pbjLeft.protoOrdinal();
        } else if(o1 instanceof final Integer pbjLeft) {
            leftIndex = pbjLeft;
        } else {
            throw new IllegalArgumentException("o1 is neither RunningHashVersion, nor Integer. It's: "+o1.getClass().getName());
        }
        if(o2 instanceof final RunningHashVersion pbjRight) {
            rightIndex = pbjRight.protoOrdinal();
        } else if(o2 instanceof final Integer pbjRight) {
            rightIndex = pbjRight;
        } else {
            throw new IllegalArgumentException("o2 is neither RunningHashVersion, nor Integer. It's: "+o2.getClass().getName());
        }
        return Integer.compare(leftIndex,rightIndex);
    }
}
