/*
 * Maps the single field number of the TssEncryptionKeyTransactionBody message to its
 * FieldDefinition. valid is built on getField.
 */
package com.evnovia.hapi.services.auxiliary.tss.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the TssEncryptionKeyTransactionBody message: its fields and their numbers.
 */
public final class TssEncryptionKeyTransactionBodySchema implements Schema {

    private TssEncryptionKeyTransactionBodySchema() {}

    public static final FieldDefinition PUBLIC_TSS_ENCRYPTION_KEY =
            new FieldDefinition("public_tss_encryption_key", FieldType.BYTES, false, false, false, 1);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only number 1 resolves; every other number returns null.
        return switch (fieldNumber) {
            case 1 -> PUBLIC_TSS_ENCRYPTION_KEY;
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
        // True only for PUBLIC_TSS_ENCRYPTION_KEY from this class. Any other definition numbered 1
        // fails the identity check.
        return field != null && getField(field.number()) == field;
    }
}
