/*
 * Defines the four fields of a message whose members all belong to one oneof. Each is a
 * MESSAGE-typed FieldDefinition, numbered 1 to 4. getField maps a field number back to its
 * constant, and valid builds on getField to check that a definition object is one of these exact
 * constants. Everything is static and final, so there is no shared mutable state and no call order
 * to keep.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the EntityID message.
 */
public final class EntityIDSchema implements Schema {
    /**
     * Field "account_id" (number 1), a member of a oneof.
     */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("account_id", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field "live_hash" (number 2), a member of a oneof.
     */
    public static final FieldDefinition LIVE_HASH = new FieldDefinition("live_hash", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Field "file_id" (number 3), a member of a oneof.
     */
    public static final FieldDefinition FILE_ID = new FieldDefinition("file_id", FieldType.MESSAGE, false, false, true, 3);

    /**
     * Field "contract_id" (number 4), a member of a oneof.
     */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contract_id", FieldType.MESSAGE, false, false, true, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 through 4 are contiguous, so any other int, including 0 and negatives, falls
        // to the default and yields null.
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_ID;
            case 2 -> LIVE_HASH;
            case 3 -> FILE_ID;
            case 4 -> CONTRACT_ID;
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
        // The null check runs first, so field.number() is never called on null. The == compares
        // references, so ExchangeRateSchema.HBAR_EQUIV, which is also number 1, returns false here
        // because getField(1) gives ACCOUNT_ID.
        return field != null && getField(field.number()) == field;
    }
}
