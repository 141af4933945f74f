package com.evnovia.hapi.node.state.clpr;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * The status of a CLPR channel.
 */
public enum ClprChannelStatus implements EnumWithProtoMetadata {
    /**
     * The channel has been added to state, but is not yet active.
     */
    PENDING(0, "PENDING"),
    /**
     * The channel is active and able to send and receive messages.
     */
    ACTIVE(1, "ACTIVE"),
    /**
     * The channel is paused and not able to send or receive messages.
     */
    PAUSED(2, "PAUSED"),
    /**
     * The channel is being closed, but may still send and receive messages.
     */
    CLOSING(3, "CLOSING"),
    /**
     * The channel is being closed, but has sent all its messages and may still receive messages.
     */
    DRAINED(4, "DRAINED"),
    /**
     * The channel has been closed and can no longer send or receive messages.
     */
    CLOSED(5, "CLOSED"),
    /**
     * Not a real protobuf value, represents any enum value that is not known to this implementation.
     * This value may be returned by fromProtobufOrdinal if a value is read from protobufs that is
     * not defined in this implementation.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /**
     * The protobuf ordinal for this enum
     */
    private final int protoOrdinal;
    /**
     * The protobuf name for this enum value
     */
    private final String protoName;

    /**
     * Construct a ClprChannelStatus based on its proto ordinal and name.
     *
     * @param protoOrdinal the protoOrdinal of the enumeration
     * @param protoName the protobuf name of the enumeration
     */
    ClprChannelStatus(final int protoOrdinal, final String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * Gets the protobuf defined ordinal for this enum. This value is the ordinal
     * per the ProtoBuf spec, and may not match the Java ordinal.
     *
     * @return The protobuf ordinal for this enumeration
     */
    public int protoOrdinal() {
        // Proto ordinal and Java ordinal differ only for UNRECOGNIZED, whose proto ordinal is -1
        // and Java ordinal is 6.
        return protoOrdinal;
    }

    /**
     * Gets the protobuf name for this enum.
     *
     * @return The protobuf name
     */
    @Override
    public String protoName() {
        return protoName;
    }

    /**
     * Translate from a ProtoBuf integer to a ClprChannelStatus enum. Will
     * always return a ClprChannelStatus and never return null.  If the passed
     * protobuf value is unknown, then the {@link #UNRECOGNIZED} value will be returned.
     *
     * @param ordinal   Protobuf ordinal for the enum to return
     * @return The parsed enum, or UNRECOGNIZED if the input value is not known
     */
    public static ClprChannelStatus fromProtobufOrdinal(final int ordinal) {
        // Any ordinal outside 0 to 5, including -1, yields UNRECOGNIZED, so UNRECOGNIZED
        // round-trips through its own proto ordinal.
        return switch (ordinal) {
            case 0 -> PENDING;
            case 1 -> ACTIVE;
            case 2 -> PAUSED;
            case 3 -> CLOSING;
            case 4 -> DRAINED;
            case 5 -> CLOSED;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Translate from a protoName `String` into a `ClprChannelStatus`.
     *
     * @param name a protoName
     * @return the matching `ClprChannelStatus`
     * @throws IllegalArgumentException If the protoName maps to no value of
     * this enumerated type.
     */
    public static ClprChannelStatus fromString(final String name) {
        // Only the six real names are accepted, so "UNRECOGNIZED" throws. A null name throws
        // NullPointerException from the switch itself.
        return switch (name) {
            case "PENDING" -> PENDING;
            case "ACTIVE" -> ACTIVE;
            case "PAUSED" -> PAUSED;
            case "CLOSING" -> CLOSING;
            case "DRAINED" -> DRAINED;
            case "CLOSED" -> CLOSED;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Returns the enum matching the object. A null object maps to the enum with ordinal 0,
     * an integer is looked up as a protobuf ordinal, and any other object maps to `UNRECOGNIZED`.
     * @param object an object presumed to be an instance of this enum, or an integer
     * @return the matching enumeration, or `UNRECOGNIZED`
     */
    public static ClprChannelStatus fromObject(Object object) {
        if (object == null) {
            return fromProtobufOrdinal(0);
        } else if (object instanceof ClprChannelStatus pbjEnum) {
            return pbjEnum;
        } else if (object instanceof Integer i) {
            return fromProtobufOrdinal(i);
        } else {
            return UNRECOGNIZED;
        }
    }

    /**
     * Converts a list of objects to PBJ enums.
     * @param list a list of delegates objects to convert
     * @return a list of PBJ enum values
     */
    public static List<ClprChannelStatus> fromObjects(final List<?> list) {
        // Stream.toList returns an unmodifiable list. Null elements become PENDING and Integers
        // become UNRECOGNIZED.
        return list.stream().map(ClprChannelStatus::fromObject).toList();
    }

    /**
     * Returns the ordinal corresponding to a ClprChannelStatus's delegate object.
     * @param object a delegate object for a ClprChannelStatus; can be a `ClprChannelStatus`
     * or an `Integer`
     * @return the corresponding ordinal
     * @throws IllegalArgumentException if object is neither a `ClprChannelStatus`
     * nor an `Integer`
     */
    public static int toProtoOrdinal(final Object object) {
        if (object instanceof ClprChannelStatus pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if (object instanceof Integer i) {
            // An Integer is returned as is, with no range check, so a value such as 42 passes
            // through unchanged.
            return i;
        } else {
            throw new IllegalArgumentException(
                    "Neither ClprChannelStatus, nor Integer, but: " + object.getClass().getName());
        }
    }

    /**
     * Converts a list of enum delegates to a list of integers, suitable for
     * protobuf serialization.
     * @param list a list of ClprChannelStatus delegates, each a ClprChannelStatus
     * or an Integer
     * @return a list of Integers
     */
    public static List<Integer> toProtoOrdinals(final List<?> list) {
        // Throws IllegalArgumentException at the first element that is neither a ClprChannelStatus
        // nor an Integer.
        return list.stream().map(ClprChannelStatus::toProtoOrdinal).toList();
    }

    /**
     * Compares two ClprChannelStatus delegates.
     * If both arguments are instances of `ClprChannelStatus`, delegates to `ClprChannelStatus.compareTo`.
     * A null argument sorts before a non-null one.
     * Otherwise, the protobuf ordinals of the arguments are compared.
     *
     * @param o1      first object to compare, contains an instance of `ClprChannelStatus` or `Integer`.
     * @param o2      second object to compare, contains an instance of `ClprChannelStatus` or `Integer`.
     * @return        the result of comparing `o1` to `o2`.
     * @throws IllegalArgumentException if an argument is neither `ClprChannelStatus` nor `Integer`.
     */
    public static int compare(final Object o1, final Object o2) {
        if (o1 instanceof ClprChannelStatus e1 && o2 instanceof ClprChannelStatus e2) {
            // Two constants compare by declaration order, so reordering the constants changes this
            // result. On this path UNRECOGNIZED sorts after CLOSED.
            return e1.compareTo(e2);
        }

        if (o1 == null && o2 == null) {
            return 0;
        }

        if (o1 == null && o2 != null) {
            return -1;
        }

        if (o1 != null && o2 == null) {
            return 1;
        }

        // Mixed or Integer arguments compare by proto ordinal. For example, compare(ACTIVE, 3)
        // compares 1 with 3 and is negative, and UNRECOGNIZED counts as -1.
        final int i1;
        if (o1 instanceof ClprChannelStatus e1) {
            i1 = e1.protoOrdinal();
        } else if (o1 instanceof Integer ii1) {
            i1 = ii1;
        } else {
            throw new IllegalArgumentException(
                    "o1 is neither ClprChannelStatus, nor Integer. It's: " + o1.getClass().getName());
        }

        final int i2;
        if (o2 instanceof ClprChannelStatus e2) {
            i2 = e2.protoOrdinal();
        } else if (o2 instanceof Integer ii2) {
            i2 = ii2;
        } else {
            throw new IllegalArgumentException(
                    "o2 is neither ClprChannelStatus, nor Integer. It's: " + o2.getClass().getName());
        }

        return Integer.compare(i1, i2);
    }
}
