package com.evnovia.hapi.node.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 ** Schema for {@link ClprRegisterChannelTransactionBody}.
 */
public final class ClprRegisterChannelTransactionBodySchema implements Schema {
    /**
     * Holds only static field definitions and is never instantiated.
     */
    private ClprRegisterChannelTransactionBodySchema() {}

    /** 
     * ownership_commitment field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 1</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition OWNERSHIP_COMMITMENT = new FieldDefinition("ownership_commitment", FieldType.BYTES, false, false, false, 1);

    /**
     * Does this field definition belong to this schema?
     * @param field A field definition
     * @return true if the field definition exists in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by identity. A same-named definition from another schema is not valid here, and
        // null is rejected.
        return 
        field != null && getField(field.number())  == field;
    }

    /**
     * Get the field definition for a field in this schema by field number, or null if it doesn't exist.
     * @param fieldNumber A field number
     * @return the FieldDefinition for that field number in this schema, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // ownership_commitment is field 1 here but field 2 in the close-channel schema. Other
        // numbers give null.
        return switch (fieldNumber) {
            case 1 -> OWNERSHIP_COMMITMENT;
            default -> null;
        };
    }

}
