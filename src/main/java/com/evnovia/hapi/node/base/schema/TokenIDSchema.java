/*
 * Maps the shard, realm and token number fields of the TokenID message, numbered 1 to 3, to their
 * shared definitions. A definition is valid only when a lookup by its own number returns that same
 * object.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TokenID message, made of shard, realm and token numbers.
 */
public final class TokenIDSchema implements Schema {
    /**
     * Field "shardNum" (number 1), the shard number.
     */
    public static final FieldDefinition SHARD_NUM = new FieldDefinition("shardNum", FieldType.INT64, false, false, false, 1);

    /**
     * Field "realmNum" (number 2), the realm number.
     */
    public static final FieldDefinition REALM_NUM = new FieldDefinition("realmNum", FieldType.INT64, false, false, false, 2);

    /**
     * Field "tokenNum" (number 3), the token number.
     */
    public static final FieldDefinition TOKEN_NUM = new FieldDefinition("tokenNum", FieldType.INT64, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number outside 1 to 3 returns null.
        return switch (fieldNumber) {
            case 1 -> SHARD_NUM;
            case 2 -> REALM_NUM;
            case 3 -> TOKEN_NUM;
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
        // TopicIDSchema.SHARD_NUM has the same name and number 1, but getField(1) returns this
        // class's SHARD_NUM, a different instance, so the answer is false.
        return field != null && getField(field.number()) == field;
    }
}
