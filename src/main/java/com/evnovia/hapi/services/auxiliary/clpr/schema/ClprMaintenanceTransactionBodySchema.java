/*
 * Describes one protobuf field: number 1, an enum field named reason. Lookups by number go through
 * getField, which valid uses for an identity check.
 */
package com.evnovia.hapi.services.auxiliary.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class ClprMaintenanceTransactionBodySchema implements Schema {

    private ClprMaintenanceTransactionBodySchema() {}

    public static final FieldDefinition REASON = new FieldDefinition("reason", FieldType.ENUM, false, false, false, 1);


    /**
     * True only for the REASON instance itself. Null, a copy, or a definition numbered 2 all give
     * false.
     */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> REASON;
            default -> null;
        };
    }

}
