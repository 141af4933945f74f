package com.evnovia.hapi.block;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * The reasons that a server was unable to fulfill a
 * `StateSnapshotRequest` request message.<br/>
 * The server SHALL send an appropriate status code from this
 * enumeration in response to any `StateSnapshotRequest` received.<br/>
 */
public enum StateSnapshotResponseCode implements EnumWithProtoMetadata {
    /**
     * Unknown internal failure.<br/>
     * The endpoint SHALL treat this as an unrecoverable internal server error.<br/>
     */
    STATE_SNAPSHOT_UNKNOWN(0, "STATE_SNAPSHOT_UNKNOWN"),
    /**
     * Requester has insufficient balance remaining.<br/>
     * Requester must make an offline inquiry or inquiry via another
     * means to determine their balance before attempting again..<br/>
     */
    STATE_SNAPSHOT_INSUFFICIENT_BALANCE(1, "STATE_SNAPSHOT_INSUFFICIENT_BALANCE"),
    /**
     * The snapshot request succeeded.<br/>
     */
    STATE_SNAPSHOT_SUCCESS(2, "STATE_SNAPSHOT_SUCCESS")
    ;

    /** The protobuf ordinal for this StateSnapshotResponseCode in protobuf schema */
    private final int protoOrdinal;
    /** The protobuf schema "name" or "key" for this value */
    private final String protoName;
    /** Internal constructor */
    StateSnapshotResponseCode(final int protoOrdinal, String protoName) {
        // fromProtobufOrdinal maps these numbers explicitly, independent of declaration order. The
        // numbers must match the schema.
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
     * @param ordinal ProtoBuf ordinal to get StateSnapshotResponseCode for
     * @return corresponding StateSnapshotResponseCode enum
     */
    public static StateSnapshotResponseCode fromProtobufOrdinal(int ordinal) {
        // Only 0 to 2 are known; anything else, such as 3, throws IllegalArgumentException.
        return switch(ordinal) {
            case 0 -> STATE_SNAPSHOT_UNKNOWN;
            case 1 -> STATE_SNAPSHOT_INSUFFICIENT_BALANCE;
            case 2 -> STATE_SNAPSHOT_SUCCESS;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal "+ordinal);
        };
    }
    /**
     * Map from string name to enum, throws IllegalArgumentException if name unknown
     *
     * @param name to get StateSnapshotResponseCode for, case sensitive and must match enum name.
     * @return corresponding StateSnapshotResponseCode enum
     */
    public static StateSnapshotResponseCode fromString(String name) {
        // Exact, case-sensitive match; a null name throws NullPointerException from the switch.
        return switch(name) {
            case "STATE_SNAPSHOT_UNKNOWN" -> STATE_SNAPSHOT_UNKNOWN;
            case "STATE_SNAPSHOT_INSUFFICIENT_BALANCE" -> STATE_SNAPSHOT_INSUFFICIENT_BALANCE;
            case "STATE_SNAPSHOT_SUCCESS" -> STATE_SNAPSHOT_SUCCESS;
            default -> throw new IllegalArgumentException("Unknown token kyc status "+name);
        };
    }
}
