package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class TssRosterSchema implements Schema {

    private TssRosterSchema() {}

    /**
     * This is the schema's only field and it is repeated. A roster may hold zero entries, and
     * entries keep their encoded order.
     */
    public static final FieldDefinition ROSTER_ENTRIES =
            new FieldDefinition("roster_entries", FieldType.MESSAGE, true, false, false, 1);

    // True if the field is one of this schema's own definitions
    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    // Get field by field number, null if unknown
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ROSTER_ENTRIES;
            default -> null;
        };
    }
}
