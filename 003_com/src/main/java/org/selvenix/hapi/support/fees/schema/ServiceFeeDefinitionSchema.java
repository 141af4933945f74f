/*
 * Declares the five fields of a service fee definition message, numbered 1 to 5, as shared
 * constants. getField maps a number back to its constant, and valid builds on that lookup, so the
 * two must list the same fields.
 */
package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class ServiceFeeDefinitionSchema implements Schema {
    private ServiceFeeDefinitionSchema() {}

    public static final FieldDefinition NAME =
        new FieldDefinition("name", FieldType.ENUM, false, false, false, 1);
    public static final FieldDefinition BASE_FEE =
        new FieldDefinition("base_fee", FieldType.UINT64, false, false, false, 2);
    public static final FieldDefinition EXTRAS =
        new FieldDefinition("extras", FieldType.MESSAGE, true, false, false, 3);
    public static final FieldDefinition FREE =
        new FieldDefinition("free", FieldType.BOOL, false, false, false, 4);
    public static final FieldDefinition HIGH_VOLUME_RATES =
        new FieldDefinition("high_volume_rates", FieldType.MESSAGE, false, false, false, 5);

    /**
     * Compares by identity: a definition numbered 3 from another schema gives false because
     * getField(3) returns the EXTRAS object. Null, or any number outside 1 to 5, also gives false.
     */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> NAME;
            case 2 -> BASE_FEE;
            case 3 -> EXTRAS;
            case 4 -> FREE;
            case 5 -> HIGH_VOLUME_RATES;
            // Unknown numbers give null rather than an exception.
            default -> null;
        };
    }
}
