/*
 * Defines the single field of a network fee, an unsigned 32-bit multiplier at number 1, with a
 * number lookup and an identity check over that one constant.
 */
package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class NetworkFeeSchema implements Schema {

    // This is a static container class        
    private NetworkFeeSchema(){}

    public static final FieldDefinition MULTIPLIER = new FieldDefinition("multiplier", FieldType.UINT32, false, false, false, 1);

    public static boolean valid(FieldDefinition f) {
        // PiecewiseLinearPointSchema.MULTIPLIER has the same name and type but number 2, so it
        // resolves to null here and is rejected.
        return f != null && getField(f.number()) == f; 
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch(fieldNumber) {
            case 1 -> MULTIPLIER;
            default -> null;
        };
    }
}
