/*
 * Maps the four field numbers of the TssMessageTransactionBody message to FieldDefinition
 * constants. getField turns a number into its definition, and valid uses getField to confirm that
 * a definition is one of these constants.
 */
package com.evnovia.hapi.services.auxiliary.tss.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the TssMessageTransactionBody message: its fields and their numbers.
 */
public final class TssMessageTransactionBodySchema implements Schema {

    private TssMessageTransactionBodySchema() {}

    public static final FieldDefinition SOURCE_ROSTER_HASH =
            new FieldDefinition("source_roster_hash", FieldType.BYTES, false, false, false, 1);
    public static final FieldDefinition TARGET_ROSTER_HASH =
            new FieldDefinition("target_roster_hash", FieldType.BYTES, false, false, false, 2);
    /**
     * SHARE_INDEX is the only unsigned 64-bit field here; the other three are bytes.
     */
    public static final FieldDefinition SHARE_INDEX =
            new FieldDefinition("share_index", FieldType.UINT64, false, false, false, 3);
    public static final FieldDefinition TSS_MESSAGE =
            new FieldDefinition("tss_message", FieldType.BYTES, false, false, false, 4);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 4 resolve in order; 0, negative numbers and anything above 4 give null.
        return switch (fieldNumber) {
            case 1 -> SOURCE_ROSTER_HASH;
            case 2 -> TARGET_ROSTER_HASH;
            case 3 -> SHARE_INDEX;
            case 4 -> TSS_MESSAGE;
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
        // Identity check. TssVoteTransactionBodySchema.SOURCE_ROSTER_HASH is built with the same
        // arguments and number 1, but it is a different object, so it returns false here.
        return field != null && getField(field.number()) == field;
    }
}
