/*
 * Describes the AllProxyStakers message for the protobuf runtime: account ID as field 1 and a
 * repeated proxy staker message as field 2. Lookups go by field number through getField, and valid
 * checks that a definition belongs to this schema.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the AllProxyStakers message.
 */
public final class AllProxyStakersSchema implements Schema {
    /**
     * Field "accountID" (number 1).
     */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("accountID", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "proxyStaker" (number 2), repeated.
     */
    public static final FieldDefinition PROXY_STAKER = new FieldDefinition("proxyStaker", FieldType.MESSAGE, true, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number other than 1 or 2 returns null, which includes 0 and negative numbers.
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_ID;
            case 2 -> PROXY_STAKER;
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
        // The check compares by reference, not by name or number. A definition from another schema
        // that also uses number 1 does not match ACCOUNT_ID and returns false.
        return field != null && getField(field.number()) == field;
    }
}
