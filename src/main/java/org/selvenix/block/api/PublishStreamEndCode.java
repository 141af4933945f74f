package org.selvenix.block.api;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * Reason a publish stream ended. Each constant carries its protobuf number and name, which are
 * kept separate from Java's ordinal() and name().
 */
public enum PublishStreamEndCode implements EnumWithProtoMetadata {
    /**
     * An end code for an unknown or unspecified reason.
     */
    STREAM_END_UNKNOWN(0, "STREAM_END_UNKNOWN"),
    /**
     * The stream is reset.
     */
    STREAM_END_RESET(1, "STREAM_END_RESET"),
    /**
     * If block items time out.
     */
    STREAM_END_TIMEOUT(2, "STREAM_END_TIMEOUT"),
    /**
     * If an error occurs during the stream processing.
     */
    STREAM_END_ERROR(3, "STREAM_END_ERROR"),
    /**
     * If the producer is too far behind the stream.
     */
    STREAM_END_TOO_FAR_BEHIND(4, "STREAM_END_TOO_FAR_BEHIND");
    /** The proto ordinal for this element */
    private final int protoOrdinal;
    /** The name of this element in the protobuf .proto file */
    private final String protoName;

    /**
     * Constructor for the enum values.
     * @param protoOrdinal The proto ordinal for this element
     * @param protoName The name of this element in the protobuf .proto file
     */
    PublishStreamEndCode(final int protoOrdinal, String protoName) {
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
     * @return PublishStreamEndCode for the given protobuf field number
     * @throws IllegalArgumentException if the field number is unknown
     */
    public static PublishStreamEndCode fromProtobufOrdinal(final int protobufOrdinal) {
        // Only ordinals 0 to 4 are accepted. Any other number throws IllegalArgumentException
        // rather than mapping to STREAM_END_UNKNOWN, so callers decoding outside values must
        // handle the exception.
        return switch (protobufOrdinal) {
            case 0 -> STREAM_END_UNKNOWN;
            case 1 -> STREAM_END_RESET;
            case 2 -> STREAM_END_TIMEOUT;
            case 3 -> STREAM_END_ERROR;
            case 4 -> STREAM_END_TOO_FAR_BEHIND;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + protobufOrdinal);
        };
    }

    /**
     * @return PublishStreamEndCode for the given protobuf name
     * @throws IllegalArgumentException if the name is unknown
     */
    public static PublishStreamEndCode fromString(final String protoName) {
        // Matching is exact and case-sensitive. A null name throws NullPointerException from the
        // switch. A new constant needs a case here as well as in fromProtobufOrdinal.
        return switch (protoName) {
            case "STREAM_END_UNKNOWN" -> STREAM_END_UNKNOWN;
            case "STREAM_END_RESET" -> STREAM_END_RESET;
            case "STREAM_END_TIMEOUT" -> STREAM_END_TIMEOUT;
            case "STREAM_END_ERROR" -> STREAM_END_ERROR;
            case "STREAM_END_TOO_FAR_BEHIND" -> STREAM_END_TOO_FAR_BEHIND;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + protoName);
        };
    }
}
