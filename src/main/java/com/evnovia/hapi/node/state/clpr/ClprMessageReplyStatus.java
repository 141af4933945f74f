package com.evnovia.hapi.node.state.clpr;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Represents the status of a CLPR message response processing.
 * <p>
 * This enum indicates whether a message was processed successfully or
 * if an error occurred during processing.
 */
public enum ClprMessageReplyStatus implements EnumWithProtoMetadata {
    /**
     * Represents a successful response processing status.
     * <p>
     * Indicates that the message was successfully processed. The messageReplyData field should contain important reply data from the service contract (e.g., StateProof, Receipt).
     */
    SUCCESS(0, "SUCCESS"),
    /**
     * Represents an application error during response processing.
     * <p>
     * Indicates that an error occurred while processing the message.
     * The messageReplyData field may optionally contain important error information such as code, error message, or other relevant data from the service contract.
     */
    APPLICATION_ERROR(1, "APPLICATION_ERROR"),
    /**
     * Represents a connector-not-found status.
     * <p>
     * Indicates that the specified connector could not be found.
     */
    CONNECTOR_NOT_FOUND(2, "CONNECTOR_NOT_FOUND"),
    /**
     * Represents a connector-underfunded status.
     * <p>
     * Indicates that the specified fee from a connector is underfunded.
     */
    CONNECTOR_UNDERFUNDED(3, "CONNECTOR_UNDERFUNDED"),
    /**
     * Unrecognized proto ordinals are all given this value.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");
    /**
     * The value of this enum as assigned by
     * <a target="_blank" href="https://protobuf.dev/programming-guides/proto3/">protobuf</a>
     */
    private final int protoOrdinal;
    /**
     * The name of this enum constant, suitable for JSON interchange.
     */
    private final String protoName;

    /**
     * Constructor for enum values.
     *
     * @param protoOrdinal The ordinal used to encode as protobuf.
     * @param protoName The name used for JSON encoding.
     */
    private ClprMessageReplyStatus(final int protoOrdinal, String protoName) {
        // protoOrdinal is the value on the wire and is separate from Java's ordinal(). The two
        // agree for the four real constants because they are declared in ascending proto order.
        // UNRECOGNIZED is declared last but has -1.
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * Getter for the ordinal used when encoding this value as protobuf.
     *
     * @return value of this enum as assigned by
     * <a target="_blank" href="https://protobuf.dev/programming-guides/proto3/">protobuf</a>
     */
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /**
     * Getter for the name used when encoding this value as JSON.
     *
     * @return name of this enum constant, suitable for JSON interchange.
     */
    public String protoName() {
        return protoName;
    }

    /**
     * Returns a {@link ClprMessageReplyStatus} for the given proto ordinal.
     *
     * @param ordinal a value of a proto enum field as an {@code int}.
     * @return enum value represented by the given ordinal.
     */
    public static ClprMessageReplyStatus fromProtobufOrdinal(final int ordinal) {
        // Any ordinal outside 0..3 maps to UNRECOGNIZED, including negatives and values added to
        // the schema later. This includes -1, so UNRECOGNIZED round-trips through its own ordinal.
        return switch (ordinal) {
            case 0 -> SUCCESS;
            case 1 -> APPLICATION_ERROR;
            case 2 -> CONNECTOR_NOT_FOUND;
            case 3 -> CONNECTOR_UNDERFUNDED;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Returns a {@link ClprMessageReplyStatus} for the given name.
     *
     * @param name a name of a proto enum field as a {@link String}.
     * @return enum value represented by the given name.
     */
    public static ClprMessageReplyStatus fromString(final String name) {
        // Only the four real names are accepted. "UNRECOGNIZED" and any other name throw
        // IllegalArgumentException, and a null name throws NullPointerException from the string
        // switch.
        switch (name) {
            case "SUCCESS" -> {
                return SUCCESS;
            }
            case "APPLICATION_ERROR" -> {
                return APPLICATION_ERROR;
            }
            case "CONNECTOR_NOT_FOUND" -> {
                return CONNECTOR_NOT_FOUND;
            }
            case "CONNECTOR_UNDERFUNDED" -> {
                return CONNECTOR_UNDERFUNDED;
            }
        }
        throw new IllegalArgumentException("Unknown token kyc status "+name);
    }
    
    /**
     * Returns a {@link ClprMessageReplyStatus} for the given enum/integer object.
     *
     * @param obj an enum/integer value from some proto enum field.
     * @return an enum value represented by the given ordinal.
     */
    public static ClprMessageReplyStatus fromObject(final Object obj) {
        // Null reads as the proto3 default, ordinal 0, which is SUCCESS.
        if (obj == null) return fromProtobufOrdinal(0);
        if (obj instanceof ClprMessageReplyStatus pbjEnum) {
            return pbjEnum;
        }
        if (obj instanceof Integer i) {
            return fromProtobufOrdinal(i);
        }
        // Anything that is neither a constant of this enum nor an Integer becomes UNRECOGNIZED.
        return UNRECOGNIZED;
    }
    
    /**
     * Returns a list of the enum constants of this type.
     *
     * @param list a list of enum/integer value from some proto enum field.
     * @return list of an enum value represented by the given ordinals.
     */
    public static List<ClprMessageReplyStatus> fromObjects(final List<?> list) {
        // Each element maps through fromObject, so null elements become SUCCESS. The returned list
        // is unmodifiable.
        return list.stream()
            .map(ClprMessageReplyStatus::fromObject)
            .toList();
    }

    /**
     * A PBJ helper method that can return the proto ordinal for the enum value represented by the passed in object.
     * The passed in object may already be the ordinal as Integer; or it maybe the enum value
     * implementing this interface.
     *
     * @param obj The enum value object as Integer or ClprMessageReplyStatus
     * @return The related proto ordinal.
     */
    public static int toProtoOrdinal(final Object obj) {
        if (obj instanceof ClprMessageReplyStatus pbjEnum) {
            return pbjEnum.protoOrdinal();
        }
        // An Integer is returned with no range check, so ordinals unknown to this enum pass
        // through unchanged.
        if (obj instanceof Integer i) {
            return i;
        }
        throw new IllegalArgumentException("Neither ClprMessageReplyStatus, nor Integer, but: " + obj.getClass().getName());
    }

    /**
     * A PBJ helper method that will return list of proto ordinals for the list of enums.
     *
     * @param list The list of enums to turn into ordinals
     * @return The list of proto ordinals.
     */
    public static List<Integer> toProtoOrdinals(final List<?> list) {
        return list.stream()
            .map(ClprMessageReplyStatus::toProtoOrdinal)
            .toList();
    }

    /**
     * A PBJ helper method that can compare the proto ordinals for the enum values represented by the passed in objects.
     * Each passed in object may already be the ordinal as Integer; or it maybe the enum value
     * implementing this interface.
     *
     * @param o1 first enum value object as Integer, or ClprMessageReplyStatus to compare
     * @param o2 second enum value object as Integer, or ClprMessageReplyStatus to compare
     * @return comparison {@code int} result as defined by {@link java.util.Comparator#compare(Object, Object)}
     */
    public static int compare(final Object o1, final Object o2) {
        // Two enum constants are compared by declaration order, and mixed or Integer inputs by
        // proto ordinal. These differ for UNRECOGNIZED: compare(UNRECOGNIZED, SUCCESS) is
        // positive, but compare(-1, SUCCESS) is negative.
        if (o1 instanceof ClprMessageReplyStatus e1 && o2 instanceof ClprMessageReplyStatus e2) {
            return e1.compareTo(e2);
        }
        // Null sorts before any non-null value.
        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1 == null && o2 != null) {
            return -1;
        } else if (o1 != null && o2 == null) {
            return 1;
        }
        final int ordinal1;
        if (o1 instanceof ClprMessageReplyStatus enum1) {
            ordinal1 = enum1.protoOrdinal();
        } else if (o1 instanceof Integer integer1) {
            ordinal1 = integer1;
        } else {
            throw new IllegalArgumentException("o1 is neither ClprMessageReplyStatus, nor Integer. It's: " + o1.getClass().getName());
        }
        final int ordinal2;
        if (o2 instanceof ClprMessageReplyStatus enum2) {
            ordinal2 = enum2.protoOrdinal();
        } else if (o2 instanceof Integer integer2) {
            ordinal2 = integer2;
        } else {
            throw new IllegalArgumentException("o2 is neither ClprMessageReplyStatus, nor Integer. It's: " + o2.getClass().getName());
        }
        // Integer and enum inputs can be mixed. For example, compare(2, CONNECTOR_NOT_FOUND) is 0.
        return Integer.compare(ordinal1, ordinal2);
    }
}
