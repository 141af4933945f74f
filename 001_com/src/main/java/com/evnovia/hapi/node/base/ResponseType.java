package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * Defines the response a client wishes to receive from a node when submitting a query.
 * <p>
 * This may allow the client to "try" a query without incurring a cost, or only return the cost without retrieving
 * the actual desired data. Full security of the query REQUIRES the use of `ANSWER_STATE_PROOF`, however this also
 * increases the payload size of the response. Conversely, `ANSWER_ONLY` allows the node to return only the actual
 * data requested, which saves on the amount of data returned, but does not allow the client to confirm that the
 * data has not been tampered with.
 */
public enum ResponseType implements EnumWithProtoMetadata {
    /**
     * A response should contain only an ANSWER. The response should NOT contain a STATE PROOF.
     */
    ANSWER_ONLY(0, "ANSWER_ONLY"),
    /**
     * A response should contain both an ANSWER and a STATE PROOF.
     */
    ANSWER_STATE_PROOF(1, "ANSWER_STATE_PROOF"),
    /**
     * A response should contain only the amount the client should pay to receive the requested ANSWER.
     */
    COST_ANSWER(2, "COST_ANSWER"),
    /**
     * A response should contain only the amount the client should pay to receive the requested ANSWER and STATE PROOF.
     */
    COST_ANSWER_STATE_PROOF(3, "COST_ANSWER_STATE_PROOF");

    /** The protobuf ordinal for the enumerated value. */
    private final int protoOrdinal;

    /**
     * Each name equals its constant's identifier, and fromString matches on exactly these strings.
     */
    private final String protoName;

    /**
     * protoOrdinal is the wire number passed in here, separate from the Java ordinal().
     */
    ResponseType(final int protoOrdinal, final String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * Gets the protobuf "ordinal" (field number) for this enumerated value.
     */
    @Override
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /**
     * Gets the protobuf enumerated field name
     */
    @Override
    public String protoName() {
        return protoName;
    }

    /**
     * This maps a wire number to a constant. An unknown number throws IllegalArgumentException
     * rather than returning null. A new constant needs a case here too.
     */
    public static ResponseType fromProtobufOrdinal(int ordinal) {
        return switch (ordinal) {
            case 0 -> ANSWER_ONLY;
            case 1 -> ANSWER_STATE_PROOF;
            case 2 -> COST_ANSWER;
            case 3 -> COST_ANSWER_STATE_PROOF;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * The match is exact and case-sensitive. An unknown name throws IllegalArgumentException, and
     * a null name throws NullPointerException from the switch.
     */
    public static ResponseType fromString(String name) {
        return switch (name) {
            case "ANSWER_ONLY" -> ANSWER_ONLY;
            case "ANSWER_STATE_PROOF" -> ANSWER_STATE_PROOF;
            case "COST_ANSWER" -> COST_ANSWER;
            case "COST_ANSWER_STATE_PROOF" -> COST_ANSWER_STATE_PROOF;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }
}
