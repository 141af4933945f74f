/*
 * Describes the four fields of the ContractLoginfo message: three are bytes, and topic_item at 3
 * is flagged repeated. The Java names of the constants differ from the field-name strings they
 * carry. getField and valid work only on numbers and instances, never on those strings.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ContractLoginfo message.
 */
public final class ContractLoginfoSchema implements Schema {
    /**
     * Field "contractID_size" (number 1).
     */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID_size", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "bloom_item" (number 2).
     */
    public static final FieldDefinition BLOOM = new FieldDefinition("bloom_item", FieldType.BYTES, false, false, false, 2);

    /**
     * Field "topic_item" (number 3), repeated.
     */
    public static final FieldDefinition TOPIC = new FieldDefinition("topic_item", FieldType.BYTES, true, false, false, 3);

    /**
     * Field "data_item" (number 4).
     */
    public static final FieldDefinition DATA = new FieldDefinition("data_item", FieldType.BYTES, false, false, false, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each number maps to one constant regardless of its name string. For example, 3 returns
        // TOPIC, whose name is "topic_item", and 5 returns null.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ID;
            case 2 -> BLOOM;
            case 3 -> TOPIC;
            case 4 -> DATA;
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
        // A definition built elsewhere with the name "data_item" and number 4 still fails, because
        // only the DATA instance itself matches.
        return field != null && getField(field.number()) == field;
    }
}
