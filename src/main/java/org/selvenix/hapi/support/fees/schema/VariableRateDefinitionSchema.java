/*
 * Describes a variable rate definition by two fields, an unsigned 32-bit max_multiplier at number
 * 2 and a pricing_curve message at number 3; no field has number 1.
 */
package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class VariableRateDefinitionSchema implements Schema {

    // This is a static container class        
    private VariableRateDefinitionSchema(){}

    public static final FieldDefinition MAX_MULTIPLIER = new FieldDefinition("max_multiplier", FieldType.UINT32, false, false, false, 2);
    public static final FieldDefinition PRICING_CURVE = new FieldDefinition("pricing_curve", FieldType.MESSAGE, false, false, false, 3);

    public static boolean valid(FieldDefinition f) {
        // A definition numbered 1 reaches the default case, so getField returns null and the check
        // fails.
        return f != null && getField(f.number()) == f; 
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch(fieldNumber) {
            case 2 -> MAX_MULTIPLIER;
            case 3 -> PRICING_CURVE;
            // Numbers start at 2 here, so 1 falls into this case along with every number above 3.
            default -> null;
        };
    }
}
