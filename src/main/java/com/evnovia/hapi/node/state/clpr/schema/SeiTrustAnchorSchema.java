package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for SeiTrustAnchor.
 *
 * Trust anchor for Sei-based connectors.
 */
public final class SeiTrustAnchorSchema implements Schema {
    /**
     * Holds only static field definitions, so no instance is ever created.
     */
    private SeiTrustAnchorSchema() {}
    /**
     * Field definition for field named chain_id.
     */
    public static final FieldDefinition CHAIN_ID =
            new FieldDefinition("chain_id", FieldType.STRING, false, false, false, 1);

    /**
     * Field definition for field named height.
     */
    public static final FieldDefinition HEIGHT =
            new FieldDefinition("height", FieldType.INT64, false, false, false, 2);

    /**
     * Field definition for field named validator_set.
     */
    public static final FieldDefinition VALIDATOR_SET =
            new FieldDefinition("validator_set", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field definition for field named service_address.
     * 20-byte trusted service address (EVM form).
     */
    public static final FieldDefinition SERVICE_ADDRESS =
            new FieldDefinition("service_address", FieldType.BYTES, false, false, false, 4);

    /**
     * @param field A field definition
     * @return true if the provided field definition is valid for this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // Passes only for the four constants below. SeiHeaderSchema.HEIGHT, for example, has
        // number 4, which maps to SERVICE_ADDRESS here, so it gives false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for a field given its field number
     *
     * @param fieldNumber A field number
     * @return A field definition or null if the field was not found for the given number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Case numbers must equal each constant's last constructor argument, since they are the
        // wire tags; numbers outside 1 to 4 return null.
        return switch (fieldNumber) {
            case 1 -> CHAIN_ID;
            case 2 -> HEIGHT;
            case 3 -> VALIDATOR_SET;
            case 4 -> SERVICE_ADDRESS;
            default -> null;
        };
    }
}
