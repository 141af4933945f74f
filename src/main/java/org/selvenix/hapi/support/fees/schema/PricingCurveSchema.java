/*
 * Describes a pricing curve by one message field, piecewise_linear at number 1, the only field in
 * these schemas built with the fifth constructor flag true. It supports lookup by number and an
 * identity check.
 */
package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class PricingCurveSchema implements Schema {

    // This is a static container class        
    private PricingCurveSchema(){}

    public static final FieldDefinition PIECEWISE_LINEAR = new FieldDefinition("piecewise_linear", FieldType.MESSAGE, false, false, true, 1);

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f; 
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch(fieldNumber) {
            case 1 -> PIECEWISE_LINEAR;
            // Field 1 is the only number recognised; all others return null.
            default -> null;
        };
    }
}
