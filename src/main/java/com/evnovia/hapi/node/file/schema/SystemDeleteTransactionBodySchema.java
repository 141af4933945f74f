/*
 * Describes the SystemDeleteTransactionBody message: file_id at 1 and contract_id at 2, both
 * messages with the fifth constructor flag set, and expirationTime at 3 with that flag clear.
 * getField maps these numbers to the constants, and valid checks identity against that mapping.
 */
package com.evnovia.hapi.node.file.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the SystemDeleteTransactionBody message.
 */
public final class SystemDeleteTransactionBodySchema implements Schema {
    /**
     * Field "file_id" (number 1), a member of a oneof.
     */
    public static final FieldDefinition FILE_ID = new FieldDefinition("file_id", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field "contract_id" (number 2), a member of a oneof.
     */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contract_id", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Field "expirationTime" (number 3).
     */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1, 2 and 3 return null.
        return switch (fieldNumber) {
            case 1 -> FILE_ID;
            case 2 -> CONTRACT_ID;
            case 3 -> EXPIRATION_TIME;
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
        // Null returns false. SystemUndeleteTransactionBodySchema.FILE_ID has the same name,
        // number and flags, yet it is a separate instance and fails here.
        return field != null && getField(field.number()) == field;
    }
}
