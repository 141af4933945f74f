package com.evnovia.hapi.block;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * The response code to a specific block stream message from a block node.
 */
public enum PublishStreamResponseCode implements EnumWithProtoMetadata {
    /**
     * Default code in case none is set.
     */
    STREAM_ITEMS_UNKNOWN(0, "STREAM_ITEMS_UNKNOWN"),
    /**
     * A block has been received successfully.
     */
    STREAM_ITEMS_SUCCESS(1, "STREAM_ITEMS_SUCCESS"),
    /**
     * A block was not fully received and some time limit was exceeded.
     */
    STREAM_ITEMS_TIMEOUT(2, "STREAM_ITEMS_TIMEOUT"),
    /**
     * The block was received out of order.
     */
    STREAM_ITEMS_OUT_OF_ORDER(3, "STREAM_ITEMS_OUT_OF_ORDER"),
    /**
     * The block's proof was bad or not verifiable.
     */
    STREAM_ITEMS_BAD_STATE_PROOF(4, "STREAM_ITEMS_BAD_STATE_PROOF"),
    /**
     * The block node is behind the currently streamed block.
     */
    STREAM_ITEMS_BEHIND(5, "STREAM_ITEMS_BEHIND"),
    /**
     * The block node experienced an internal error.
     */
    STREAM_ITEMS_INTERNAL_ERROR(6, "STREAM_ITEMS_INTERNAL_ERROR"),
    /**
     * The block node failed to persist the block data.
     */
    STREAM_ITEMS_PERSISTENCE_FAILED(7, "STREAM_ITEMS_PERSISTENCE_FAILED");

    /**
     * The protobuf ordinal value
     */
    private final int protoOrdinal;

    /**
     * The protobuf name value
     */
    private final String protoName;

    /**
     * @param protoOrdinal The protobuf ordinal value
     * @param protoName The protobuf name value
     */
    PublishStreamResponseCode(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * The protobuf ordinal value
     *
     * @return The protobuf ordinal value
     */
    @Override
    public int protoOrdinal() {
        return protoOrdinal;
    }

    public String protoName() {
        return protoName;
    }

    /**
     * Get an enum value from a protobuf ordinal value
     *
     * @param ordinal protobuf ordinal value
     * @return enum value for provided protobuf ordinal value
     */
    public static PublishStreamResponseCode fromProtobufOrdinal(int ordinal) {
        // Ordinals 0 through 7 map one to one onto the constants. Anything else, such as 8 or -1,
        // throws, so a code added to the enum needs its case here too. Ordinal 0,
        // STREAM_ITEMS_UNKNOWN, is the value an unset protobuf enum field decodes to.
        return switch (ordinal) {
            case 0 -> STREAM_ITEMS_UNKNOWN;
            case 1 -> STREAM_ITEMS_SUCCESS;
            case 2 -> STREAM_ITEMS_TIMEOUT;
            case 3 -> STREAM_ITEMS_OUT_OF_ORDER;
            case 4 -> STREAM_ITEMS_BAD_STATE_PROOF;
            case 5 -> STREAM_ITEMS_BEHIND;
            case 6 -> STREAM_ITEMS_INTERNAL_ERROR;
            case 7 -> STREAM_ITEMS_PERSISTENCE_FAILED;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    public static PublishStreamResponseCode fromString(String name) {
        // Only the exact constant names match, which here are also the proto names. Any other
        // spelling or case throws IllegalArgumentException, and a null name throws
        // NullPointerException from the string switch.
        return switch (name) {
            case "STREAM_ITEMS_UNKNOWN" -> STREAM_ITEMS_UNKNOWN;
            case "STREAM_ITEMS_SUCCESS" -> STREAM_ITEMS_SUCCESS;
            case "STREAM_ITEMS_TIMEOUT" -> STREAM_ITEMS_TIMEOUT;
            case "STREAM_ITEMS_OUT_OF_ORDER" -> STREAM_ITEMS_OUT_OF_ORDER;
            case "STREAM_ITEMS_BAD_STATE_PROOF" -> STREAM_ITEMS_BAD_STATE_PROOF;
            case "STREAM_ITEMS_BEHIND" -> STREAM_ITEMS_BEHIND;
            case "STREAM_ITEMS_INTERNAL_ERROR" -> STREAM_ITEMS_INTERNAL_ERROR;
            case "STREAM_ITEMS_PERSISTENCE_FAILED" -> STREAM_ITEMS_PERSISTENCE_FAILED;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }
}
