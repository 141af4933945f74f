package com.evnovia.hapi.node.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 ** Schema for {@link ClprGetLedgerConfigurationQuery}.
 */
public final class ClprGetLedgerConfigurationQuerySchema implements Schema {
    /**
     * Holds only static field definitions and is never instantiated.
     */
    private ClprGetLedgerConfigurationQuerySchema() {}

    /** 
     * header field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.MESSAGE</p>
     * <p><b>Field number:</b> 1</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Does this field definition belong to this schema?
     * @param field A field definition
     * @return true if the field definition exists in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by identity. A header definition from another schema is not valid here, and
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
        // Only field 1 is known. Any other number gives null and is treated as unknown.
        return switch (fieldNumber) {
            case 1 -> HEADER;
            default -> null;
        };
    }

}
