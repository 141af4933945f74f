package com.evnovia.hapi.block;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * An enumeration of status codes that are internal to the
 * SubscribeStream methods.
 */
public enum SubscribeStreamResponseCode implements EnumWithProtoMetadata {
    /**
    * Read stream status is unknown.
    * Response messages may used to indicate success or failure of a request.
    * If no response message has been received, then the success of the request
    * may be safely presumed to be UNKNOWN.
    */
    READ_STREAM_UNKNOWN(0, "READ_STREAM_UNKNOWN"),

    /**
    * The request failed because the requesting entity did not have sufficient funds
    * in order to complete the request.
    */
    READ_STREAM_INSUFFICIENT_BALANCE(1, "READ_STREAM_INSUFFICIENT_BALANCE"),

    /**
    * The read and subscribe stream request succeeded
    */
    READ_STREAM_SUCCESS(2, "READ_STREAM_SUCCESS"),

    /**
    * The read stream request failed because the requested starting block number
    * is not valid in the context of the block stream.
    */
    READ_STREAM_INVALID_START_BLOCK_NUMBER(3, "READ_STREAM_INVALID_START_BLOCK_NUMBER"),

    /**
    * The read stream request failed because the requested ending block number
    * is not valid in the context of the block stream.
    */
    READ_STREAM_INVALID_END_BLOCK_NUMBER(4, "READ_STREAM_INVALID_END_BLOCK_NUMBER"),

    /**
     * The read stream request failed because the historical stream is not available.
     */
    READ_STREAM_NOT_AVAILABLE(5, "READ_STREAM_NOT_AVAILABLE");

    /** The protobuf field number that corresponds to this constant */
    private final int protoOrdinal;
    /** The name of the protobuf field that corresponds to this constant */
    private final String protoName;

    /**
     * Constructor sets proto information in the enumeration
     * @param protoOrdinal The protobuf field number that corresponds to this constant
     * @param protoName The name of the protobuf field that corresponds to this constant
     */
    SubscribeStreamResponseCode(final int protoOrdinal, String protoName) {
        // protoOrdinal is the value on the wire; renumbering or reusing one changes how stored and
        // transmitted codes decode.
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * Return the protobuf field number that corresponds to this constant
     *
     * @return The protobuf field number that corresponds to this constant
     */
    @Override
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /**
     * Return the name of the protobuf field that corresponds to this constant.
     *
     * @return The name of the protobuf field that corresponds to this constant.
     */
    @Override
    public String protoName() {
        return protoName;
    }

    /**
     * Get the corresponding {@link SubscribeStreamResponseCode} for a given protobuf field number.
     *
     * @param ordinal The protobuf field number.
     * @return The corresponding {@link SubscribeStreamResponseCode} for the given field number.
     * @throws IllegalArgumentException If the given field number does not correspond to a known field.
     */
    public static SubscribeStreamResponseCode fromProtobufOrdinal(int ordinal) {
        // Value 0, READ_STREAM_UNKNOWN, is what an unset protobuf enum field reads as. Values
        // outside 0 to 5 throw rather than falling back to a constant.
        return switch (ordinal) {
            case 0 -> READ_STREAM_UNKNOWN;
            case 1 -> READ_STREAM_INSUFFICIENT_BALANCE;
            case 2 -> READ_STREAM_SUCCESS;
            case 3 -> READ_STREAM_INVALID_START_BLOCK_NUMBER;
            case 4 -> READ_STREAM_INVALID_END_BLOCK_NUMBER;
            case 5 -> READ_STREAM_NOT_AVAILABLE;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Get the corresponding {@link SubscribeStreamResponseCode} for the given protobuf name.
     *
     * @param name The protobuf name, which is the same as the constant name.
     * @return The corresponding {@link SubscribeStreamResponseCode} for the given name.
     * @throws IllegalArgumentException If the given name does not correspond to a known constant.
     */
    public static SubscribeStreamResponseCode fromString(String name) {
        // Only the exact upper-case constant names match; other spellings throw
        // IllegalArgumentException and null throws NullPointerException from the switch.
        return switch (name) {
            case "READ_STREAM_UNKNOWN" -> READ_STREAM_UNKNOWN;
            case "READ_STREAM_INSUFFICIENT_BALANCE" -> READ_STREAM_INSUFFICIENT_BALANCE;
            case "READ_STREAM_SUCCESS" -> READ_STREAM_SUCCESS;
            case "READ_STREAM_INVALID_START_BLOCK_NUMBER" -> READ_STREAM_INVALID_START_BLOCK_NUMBER;
            case "READ_STREAM_INVALID_END_BLOCK_NUMBER" -> READ_STREAM_INVALID_END_BLOCK_NUMBER;
            case "READ_STREAM_NOT_AVAILABLE" -> READ_STREAM_NOT_AVAILABLE;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }
}
