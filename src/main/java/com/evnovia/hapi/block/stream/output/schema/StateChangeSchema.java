/*
 * Describes one state change. It has a uint32 field, number 1, naming the state, and seven
 * message-typed fields, numbers 2 to 8, documented as alternatives of one change_operation oneof.
 * getField resolves a number to its static definition. valid accepts a definition only if that
 * lookup returns the identical object, so adding a field means adding both the constant and its
 * case arm. The switch does not check that only one operation is set; it only maps numbers.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the StateChange message: one change to one state of the network.
 */
public final class StateChangeSchema implements Schema {
    /**
     * Field "state_id" (number 1), the number of the state that changed.
     */
    public static final FieldDefinition STATE_ID = new FieldDefinition("state_id", FieldType.UINT32, false, false, false, 1);

    /**
     * Field "state_add" (number 2), oneof change_operation: the addition of a new state.
     */
    public static final FieldDefinition STATE_ADD = new FieldDefinition("state_add", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Field "state_remove" (number 3), oneof change_operation: the removal of a state.
     */
    public static final FieldDefinition STATE_REMOVE = new FieldDefinition("state_remove", FieldType.MESSAGE, false, false, true, 3);

    /**
     * Field "singleton_update" (number 4), oneof change_operation: an update of a singleton.
     */
    public static final FieldDefinition SINGLETON_UPDATE = new FieldDefinition("singleton_update", FieldType.MESSAGE, false, false, true, 4);

    /**
     * Field "map_update" (number 5), oneof change_operation: an update of a key in a map.
     */
    public static final FieldDefinition MAP_UPDATE = new FieldDefinition("map_update", FieldType.MESSAGE, false, false, true, 5);

    /**
     * Field "map_delete" (number 6), oneof change_operation: the deletion of a key from a map.
     */
    public static final FieldDefinition MAP_DELETE = new FieldDefinition("map_delete", FieldType.MESSAGE, false, false, true, 6);

    /**
     * Field "queue_push" (number 7), oneof change_operation: an element pushed onto a queue.
     */
    public static final FieldDefinition QUEUE_PUSH = new FieldDefinition("queue_push", FieldType.MESSAGE, false, false, true, 7);

    /**
     * Field "queue_pop" (number 8), oneof change_operation: an element popped from a queue.
     */
    public static final FieldDefinition QUEUE_POP = new FieldDefinition("queue_pop", FieldType.MESSAGE, false, false, true, 8);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The mapped numbers run without gaps from 1 to 8. Zero, negatives and anything above 8
        // fall to null.
        return switch (fieldNumber) {
            // Number 1 maps to STATE_ID, the only field outside the oneof and the only uint32.
            case 1 -> STATE_ID;
            // Numbers 2 to 8 map to the seven change_operation alternatives, starting with
            // STATE_ADD.
            case 2 -> STATE_ADD;
            // Number 3 maps to STATE_REMOVE.
            case 3 -> STATE_REMOVE;
            // Number 4 maps to SINGLETON_UPDATE.
            case 4 -> SINGLETON_UPDATE;
            // Number 5 maps to MAP_UPDATE.
            case 5 -> MAP_UPDATE;
            // Number 6 maps to MAP_DELETE.
            case 6 -> MAP_DELETE;
            // Number 7 maps to QUEUE_PUSH.
            case 7 -> QUEUE_PUSH;
            // Number 8 maps to QUEUE_POP, the highest number mapped.
            case 8 -> QUEUE_POP;
            // For example, getField(9) reaches this arm and returns null.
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
        // Worked case: MAP_DELETE has number 6, getField(6) returns MAP_DELETE, and the result is
        // true. MapDeleteChangeSchema.KEY has number 1, so getField(1) gives STATE_ID, a different
        // object, and the result is false.
        return field != null && getField(field.number()) == field;
    }
}
