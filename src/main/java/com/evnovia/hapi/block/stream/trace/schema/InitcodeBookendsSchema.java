/*
 * Declares the deploy and metadata bytecode fields of the InitcodeBookends message, both raw
 * bytes, and resolves a field number to its definition.
 */
package com.evnovia.hapi.block.stream.trace.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the InitcodeBookends message: the bytecode around a contract's initcode: the deploy part and the metadata part.
 */
public final class InitcodeBookendsSchema implements Schema {
    /**
     * Field "deploy_bytecode" (number 1), the deploy bytecode.
     */
    public static final FieldDefinition DEPLOY_BYTECODE = new FieldDefinition("deploy_bytecode", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "metadata_bytecode" (number 2), the metadata bytecode.
     */
    public static final FieldDefinition METADATA_BYTECODE = new FieldDefinition("metadata_bytecode", FieldType.BYTES, false, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Number 1 gives DEPLOY_BYTECODE and 2 gives METADATA_BYTECODE; every other number gives
        // null.
        return switch (fieldNumber) {
            case 1 -> DEPLOY_BYTECODE;
            case 2 -> METADATA_BYTECODE;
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
        // True only when the lookup by this field's number returns this same object, so a
        // definition from another schema numbered 1 or 2 is rejected.
        return field != null && getField(field.number()) == field;
    }
}
