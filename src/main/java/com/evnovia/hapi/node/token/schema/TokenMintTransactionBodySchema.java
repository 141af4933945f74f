/*
 * Looks up the definitions of a mint transaction body by field number: a token, an unsigned 64-bit
 * amount and repeated byte metadata. It also checks a definition by identity.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TokenMintTransactionBody message.
 */
public final class TokenMintTransactionBodySchema implements Schema {
    /**
     * Field "token" (number 1).
     */
    public static final FieldDefinition TOKEN = new FieldDefinition("token", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "amount" (number 2).
     */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.UINT64, false, false, false, 2);

    /**
     * Field "metadata" (number 3), repeated.
     */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, true, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 3 each return one constant; anything else returns null.
        return switch (fieldNumber) {
            case 1 -> TOKEN;
            case 2 -> AMOUNT;
            case 3 -> METADATA;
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
        // Short-circuits on null, then compares references. TokenNftInfoSchema.METADATA has number
        // 4, for which getField returns null here, so it fails, while this class's METADATA
        // passes.
        return field != null && getField(field.number()) == field;
    }
}
