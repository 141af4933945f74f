/*
 * Maps the shard, realm and topic number fields of the TopicID message, numbered 1 to 3, to their
 * shared definitions. A definition is valid only if a lookup by its own number returns the same
 * object.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TopicID message, made of shard, realm and topic numbers.
 */
public final class TopicIDSchema implements Schema {
    /**
     * Field "shardNum" (number 1), the shard number.
     */
    public static final FieldDefinition SHARD_NUM = new FieldDefinition("shardNum", FieldType.INT64, false, false, false, 1);

    /**
     * Field "realmNum" (number 2), the realm number.
     */
    public static final FieldDefinition REALM_NUM = new FieldDefinition("realmNum", FieldType.INT64, false, false, false, 2);

    /**
     * Field "topicNum" (number 3), the topic number.
     */
    public static final FieldDefinition TOPIC_NUM = new FieldDefinition("topicNum", FieldType.INT64, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers outside 1 to 3 return null.
        return switch (fieldNumber) {
            case 1 -> SHARD_NUM;
            case 2 -> REALM_NUM;
            case 3 -> TOPIC_NUM;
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
        // TokenIDSchema.REALM_NUM shares the name and number 2 but is a different instance, so
        // getField(2) returns this class's REALM_NUM and the check is false.
        return field != null && getField(field.number()) == field;
    }
}
