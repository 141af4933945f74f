package org.selvenix.block.api;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * Response codes for published stream items.
 */
public enum PublishStreamResponseCode implements EnumWithProtoMetadata {
    /**
     * Unknown or unrecognized response code.
     */
    STREAM_ITEMS_UNKNOWN(0, "STREAM_ITEMS_UNKNOWN"),
    /**
     * Success and continue streaming.
     */
    STREAM_ITEMS_SUCCESS(1, "STREAM_ITEMS_SUCCESS"),
    /**
     * The sequence of items in the stream timed out.
     */
    STREAM_ITEMS_TIMEOUT(2, "STREAM_ITEMS_TIMEOUT"),
    /**
     * Received items were out of order.
     */
    STREAM_ITEMS_OUT_OF_ORDER(3, "STREAM_ITEMS_OUT_OF_ORDER"),
    /**
     * A state proof failed verification.
     */
    STREAM_ITEMS_BAD_STATE_PROOF(4, "STREAM_ITEMS_BAD_STATE_PROOF"),
    /**
     * Received items are behind the current block.
     */
    STREAM_ITEMS_BEHIND(5, "STREAM_ITEMS_BEHIND"),
    /**
     * An internal error occurred.
     */
    STREAM_ITEMS_INTERNAL_ERROR(6, "STREAM_ITEMS_INTERNAL_ERROR"),
    /**
     * The items could not be persisted.
     */
    STREAM_ITEMS_PERSISTENCE_FAILED(7, "STREAM_ITEMS_PERSISTENCE_FAILED");
    /** The proto ordinal for this element */
    private final int protoOrdinal;
    /** The name of this element in the protobuf .proto file */
    private final String protoName;

    /**
     * Constructor for the enum values.
     * @param protoOrdinal The proto ordinal for this element
     * @param protoName The name of this element in the protobuf .proto file
     */
    PublishStreamResponseCode(final int protoOrdinal, String protoName) {
        // protoOrdinal, not Java's ordinal(), is the protobuf value. Both run 0 to 7 only because
        // the constants are declared in numeric order, so reordering the declarations leaves
        // protoOrdinal unchanged but shifts ordinal().
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * @return the protobuf ordinal for this enum value
     */
    @Override
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /**
     * @return the protobuf name for this enum value
     */
    @Override
    public String protoName() {
        return protoName;
    }

    /**
     * @return PublishStreamResponseCode for the given protobuf field number
     * @throws IllegalArgumentException if the field number is unknown
     */
    public static PublishStreamResponseCode fromProtobufOrdinal(final int protobufOrdinal) {
        // These cases must stay in step with the numbers passed to the constants. An unmatched
        // number throws IllegalArgumentException instead of yielding STREAM_ITEMS_UNKNOWN, so
        // callers decoding values outside 0 to 7 must handle the exception.
        return switch (protobufOrdinal) {
            case 0 -> STREAM_ITEMS_UNKNOWN;
            case 1 -> STREAM_ITEMS_SUCCESS;
            case 2 -> STREAM_ITEMS_TIMEOUT;
            case 3 -> STREAM_ITEMS_OUT_OF_ORDER;
            case 4 -> STREAM_ITEMS_BAD_STATE_PROOF;
            case 5 -> STREAM_ITEMS_BEHIND;
            case 6 -> STREAM_ITEMS_INTERNAL_ERROR;
            case 7 -> STREAM_ITEMS_PERSISTENCE_FAILED;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + protobufOrdinal);
        };
    }

    /**
     * @return PublishStreamResponseCode for the given protobuf name
     * @throws IllegalArgumentException if the name is unknown
     */
    public static PublishStreamResponseCode fromString(final String protoName) {
        // Only the exact upper-case proto names match. A null argument makes the switch throw
        // NullPointerException before any case is tried, and any other unmatched name throws
        // IllegalArgumentException.
        return switch (protoName) {
            case "STREAM_ITEMS_UNKNOWN" -> STREAM_ITEMS_UNKNOWN;
            case "STREAM_ITEMS_SUCCESS" -> STREAM_ITEMS_SUCCESS;
            case "STREAM_ITEMS_TIMEOUT" -> STREAM_ITEMS_TIMEOUT;
            case "STREAM_ITEMS_OUT_OF_ORDER" -> STREAM_ITEMS_OUT_OF_ORDER;
            case "STREAM_ITEMS_BAD_STATE_PROOF" -> STREAM_ITEMS_BAD_STATE_PROOF;
            case "STREAM_ITEMS_BEHIND" -> STREAM_ITEMS_BEHIND;
            case "STREAM_ITEMS_INTERNAL_ERROR" -> STREAM_ITEMS_INTERNAL_ERROR;
            case "STREAM_ITEMS_PERSISTENCE_FAILED" -> STREAM_ITEMS_PERSISTENCE_FAILED;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + protoName);
        };
    }
}
