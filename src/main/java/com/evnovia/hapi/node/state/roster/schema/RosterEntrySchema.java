/*
 * Describes four numbered fields of a roster entry as constants: an unsigned 64-bit node_id and
 * weight, gossip_ca_certificate bytes, and a gossip_endpoint message. Only gossip_endpoint is
 * built with its third flag set to true. Field number 4 has no constant, so it resolves to
 * nothing, and valid relies on getField returning the identical object.
 */
package com.evnovia.hapi.node.state.roster.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the RosterEntry message.
 */
public final class RosterEntrySchema implements Schema {
    /**
     * Field "node_id" (number 1).
     */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);

    /**
     * Field "weight" (number 2).
     */
    public static final FieldDefinition WEIGHT = new FieldDefinition("weight", FieldType.UINT64, false, false, false, 2);

    /**
     * Field "gossip_ca_certificate" (number 3).
     */
    public static final FieldDefinition GOSSIP_CA_CERTIFICATE = new FieldDefinition("gossip_ca_certificate", FieldType.BYTES, false, false, false, 3);

    /**
     * Field "gossip_endpoint" (number 5).
     */
    public static final FieldDefinition GOSSIP_ENDPOINT = new FieldDefinition("gossip_endpoint", FieldType.MESSAGE, true, false, false, 5);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1, 2, 3 and 5 resolve. Number 4 and every number outside this set fall to the
        // default and return null.
        return switch (fieldNumber) {
            case 1 -> NODE_ID;
            case 2 -> WEIGHT;
            case 3 -> GOSSIP_CA_CERTIFICATE;
            case 5 -> GOSSIP_ENDPOINT;
            default -> null;
        };
    }

    /**
     * Determine if the given field definition is valid in this schema.
     *
     * @param field The field to check
     * @return True if the field is valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition field) {
        // Rejects null first, then requires identity with the looked-up constant.
        // valid(GOSSIP_ENDPOINT) checks getField(5) and returns true, while any definition
        // numbered 4 is always false because getField(4) is null.
        return field != null && getField(field.number()) == field;
    }
}
