/*
 * Declares the four bytes fields of ClprMessage, numbered 1 to 4, and resolves a field number to
 * its constant. valid confirms that a definition is one of those constants.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprMessage}, the cross-ledger payload structure.
 */
public final class ClprMessageSchema implements Schema {

    public static final FieldDefinition CONNECTOR_ID =
            new FieldDefinition("connector_id", FieldType.BYTES, false, false, false, 1);
    public static final FieldDefinition TARGET_APPLICATION =
            new FieldDefinition("target_application", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition SENDER =
            new FieldDefinition("sender", FieldType.BYTES, false, false, false, 3);
    /**
     * All four fields use FieldType.BYTES, so none is typed as a nested message or a number.
     */
    public static final FieldDefinition MESSAGE_DATA =
            new FieldDefinition("message_data", FieldType.BYTES, false, false, false, 4);

    private ClprMessageSchema() {}

    /**
     * f.number() is read only after the null check, so null returns false instead of throwing.
     */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> CONNECTOR_ID;
            case 2 -> TARGET_APPLICATION;
            case 3 -> SENDER;
            case 4 -> MESSAGE_DATA;
            // Returns null for 0, negatives and anything above 4.
            default -> null;
        };
    }
}
