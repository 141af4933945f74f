package com.evnovia.hapi.node.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 ** Schema for {@link ClprUpdateLedgerConfigurationTransactionBody}.
 */
public final class ClprUpdateLedgerConfigurationTransactionBodySchema implements Schema {
    /**
     * Holds only static field definitions and is never instantiated.
     */
    private ClprUpdateLedgerConfigurationTransactionBodySchema() {}

    /** 
     * configuration field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.MESSAGE</p>
     * <p><b>Field number:</b> 1</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition CONFIGURATION = new FieldDefinition("configuration", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Does this field definition belong to this schema?
     * @param field A field definition
     * @return true if the field definition exists in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by identity. The configuration field from the response schema, number 2, is not
        // valid here.
        return 
        field != null && getField(field.number())  == field;
    }

    /**
     * Get the field definition for a field in this schema by field number, or null if it doesn't exist.
     * @param fieldNumber A field number
     * @return the FieldDefinition for that field number in this schema, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The codec looks fields up here. Field 1 with wire type 2 gives tag 10, and any other
        // number gives null and takes the unknown-field path.
        return switch (fieldNumber) {
            case 1 -> CONFIGURATION;
            default -> null;
        };
    }

}
