package com.evnovia.hapi.node.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 ** Schema for {@link ClprCloseChannelTransactionBody}.
 */
public final class ClprCloseChannelTransactionBodySchema implements Schema {
    /**
     * Holds only static field definitions and is never instantiated.
     */
    private ClprCloseChannelTransactionBodySchema() {}

    /** 
     * channel_id field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 1</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition CHANNEL_ID = new FieldDefinition("channel_id", FieldType.BYTES, false, false, false, 1);
    /** 
     * ownership_commitment field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 2</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition OWNERSHIP_COMMITMENT = new FieldDefinition("ownership_commitment", FieldType.BYTES, false, false, false, 2);

    /**
     * Does this field definition belong to this schema?
     * @param field A field definition
     * @return true if the field definition exists in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by identity, so a definition with the same number from another schema is not
        // valid here. Null is rejected.
        return 
        field != null && getField(field.number())  == field;
    }

    /**
     * Get the field definition for a field in this schema by field number, or null if it doesn't exist.
     * @param fieldNumber A field number
     * @return the FieldDefinition for that field number in this schema, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 and 2 give null, which parsers treat as an unknown field.
        return switch (fieldNumber) {
            case 1 -> CHANNEL_ID;
            case 2 -> OWNERSHIP_COMMITMENT;
            default -> null;
        };
    }

}
