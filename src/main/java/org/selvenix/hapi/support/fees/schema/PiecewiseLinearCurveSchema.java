/*
 * Holds the one field of a piecewise linear curve, points, a message field at number 1 with the
 * third constructor flag set, plus a lookup by number and an identity check.
 */
package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class PiecewiseLinearCurveSchema implements Schema {

    // This is a static container class        
    private PiecewiseLinearCurveSchema(){}

    public static final FieldDefinition POINTS = new FieldDefinition("points", FieldType.MESSAGE, true, false, false, 1);

    public static boolean valid(FieldDefinition f) {
        // Only POINTS itself passes; a null argument short-circuits before number() is called, so
        // no exception is thrown.
        return f != null && getField(f.number()) == f; 
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch(fieldNumber) {
            case 1 -> POINTS;
            default -> null;
        };
    }
}
