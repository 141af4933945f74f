package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for SeiValidatorEntry.
 *
 * A single validator of a Sei/Tendermint validator set.
 */
public final class SeiValidatorEntrySchema implements Schema {
    /**
     * Holds only static field definitions, so no instance is ever created.
     */
    private SeiValidatorEntrySchema() {}
    /**
     * Field definition for field named ed25519_pub_key.
     */
    public static final FieldDefinition ED25519_PUB_KEY =
            new FieldDefinition("ed25519_pub_key", FieldType.BYTES, false, false, false, 1);

    /**
     * Field definition for field named voting_power.
     */
    public static final FieldDefinition VOTING_POWER =
            new FieldDefinition("voting_power", FieldType.INT64, false, false, false, 2);

    /**
     * @param field A field definition
     * @return true if the provided field definition is valid for this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // Passes only for the two constants below; null, unknown numbers and lookalike instances
        // give false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for a field given its field number
     *
     * @param fieldNumber A field number
     * @return A field definition or null if the field was not found for the given number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // VOTING_POWER is a signed INT64, and any number other than 1 or 2 returns null.
        return switch (fieldNumber) {
            case 1 -> ED25519_PUB_KEY;
            case 2 -> VOTING_POWER;
            default -> null;
        };
    }
}
