package com.evnovia.hapi.block;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * The reasons that a server was unable to fulfill a
 * `SingleBlockRequest` request message.<br/>
 * The server SHALL send an appropriate status code from this
 * enumeration in response to any `SingleBlockRequest` received.<br/>
 */
public enum SingleBlockResponseCode implements EnumWithProtoMetadata {
    /**
     * Unknown internal failure.<br/>
     * The endpoint SHALL treat this as an unrecoverable internal server error.<br/>
     */
    READ_BLOCK_UNKNOWN(0, "READ_BLOCK_UNKNOWN"),
    /**
     * Requester has insufficient balance remaining.<br/>
     * Requester must make an offline inquiry or inquiry via another
     * means to determine their balance before attempting again..<br/>
     */
    READ_BLOCK_INSUFFICIENT_BALANCE(1, "READ_BLOCK_INSUFFICIENT_BALANCE"),
    /**
     * The block was available and sent successfully.<br/>
     * This status SHALL be returned when the requested block was found
     * and successfully returned to the client.<br/>
     */
    READ_BLOCK_SUCCESS(2, "READ_BLOCK_SUCCESS"),
    /**
     * The block was not found.<br/>
     * The block is not currently in the available range for this server.<br/>
     * This block does not exist and may never.<br/>
     */
    READ_BLOCK_NOT_FOUND(3, "READ_BLOCK_NOT_FOUND"),
    /**
     * The block is not currently available.<br/>
     * This block does not currently exist but MAY be available at a
     * future time.<br/>
     */
    READ_BLOCK_NOT_AVAILABLE(4, "READ_BLOCK_NOT_AVAILABLE"),
    /**
     * Unverified result requested but not available.<br/>
     * The response contains no block data.<br/>
     */
    ALLOW_UNVERIFIED_REQUIRED(5, "ALLOW_UNVERIFIED_REQUIRED"),
    /**
     * Latest version not available.<br/>
     * The response contains no block data.<br/>
     */
    VERIFIED_BLOCK_UNAVAILABLE(6, "VERIFIED_BLOCK_UNAVAILABLE")
    ;

    /** The protobuf ordinal for this SingleBlockResponseCode in protobuf schema */
    private final int protoOrdinal;
    /** The protobuf schema "name" or "key" for this value */
    private final String protoName;
    /** Internal constructor */
    SingleBlockResponseCode(final int protoOrdinal, String protoName) {
        // fromProtobufOrdinal maps these numbers explicitly, so reordering the constants does not
        // change lookups. The numbers themselves must stay as the schema defines them.
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }
    /** {@inheritDoc} */
    @Override
    public int protoOrdinal() {
        return protoOrdinal;
    }
    /** {@inheritDoc} */
    @Override
    public String protoName() {
        return protoName;
    }
    /**
     * Map from protobuf ordinal to enum, throws IllegalArgumentException if ordinal is invalid
     *
     * @param ordinal ProtoBuf ordinal to get SingleBlockResponseCode for
     * @return corresponding SingleBlockResponseCode enum
     */
    public static SingleBlockResponseCode fromProtobufOrdinal(int ordinal) {
        // Any ordinal outside 0 to 6, such as 7 or -1, throws IllegalArgumentException rather than
        // mapping to a fallback. A new constant needs a case here and in fromString.
        return switch(ordinal) {
            case 0 -> READ_BLOCK_UNKNOWN;
            case 1 -> READ_BLOCK_INSUFFICIENT_BALANCE;
            case 2 -> READ_BLOCK_SUCCESS;
            case 3 -> READ_BLOCK_NOT_FOUND;
            case 4 -> READ_BLOCK_NOT_AVAILABLE;
            case 5 -> ALLOW_UNVERIFIED_REQUIRED;
            case 6 -> VERIFIED_BLOCK_UNAVAILABLE;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal "+ordinal);
        };
    }
    /**
     * Map from string name to enum, throws IllegalArgumentException if name unknown
     *
     * @param name to get SingleBlockResponseCode for, case sensitive and must match enum name.
     * @return corresponding SingleBlockResponseCode enum
     */
    public static SingleBlockResponseCode fromString(String name) {
        // Matching is exact and case sensitive, so "read_block_success" throws. A null name throws
        // NullPointerException from the switch itself.
        return switch(name) {
            case "READ_BLOCK_UNKNOWN" -> READ_BLOCK_UNKNOWN;
            case "READ_BLOCK_INSUFFICIENT_BALANCE" -> READ_BLOCK_INSUFFICIENT_BALANCE;
            case "READ_BLOCK_SUCCESS" -> READ_BLOCK_SUCCESS;
            case "READ_BLOCK_NOT_FOUND" -> READ_BLOCK_NOT_FOUND;
            case "READ_BLOCK_NOT_AVAILABLE" -> READ_BLOCK_NOT_AVAILABLE;
            case "ALLOW_UNVERIFIED_REQUIRED" -> ALLOW_UNVERIFIED_REQUIRED;
            case "VERIFIED_BLOCK_UNAVAILABLE" -> VERIFIED_BLOCK_UNAVAILABLE;
            default -> throw new IllegalArgumentException("Unknown token kyc status "+name);
        };
    }
}
