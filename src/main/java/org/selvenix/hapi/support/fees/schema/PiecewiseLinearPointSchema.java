/*
 * Gives the two unsigned 32-bit fields of one point on a piecewise linear curve,
 * utilization_basis_points at 1 and multiplier at 2, and maps numbers back to them.
 */
package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class PiecewiseLinearPointSchema implements Schema {

    // This is a static container class        
    private PiecewiseLinearPointSchema(){}

    public static final FieldDefinition UTILIZATION_BASIS_POINTS = new FieldDefinition("utilization_basis_points", FieldType.UINT32, false, false, false, 1);
    public static final FieldDefinition MULTIPLIER = new FieldDefinition("multiplier", FieldType.UINT32, false, false, false, 2);

    public static boolean valid(FieldDefinition f) {
        // For a definition numbered 2, getField returns MULTIPLIER, so only that exact instance
        // compares equal under ==.
        return f != null && getField(f.number()) == f; 
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch(fieldNumber) {
            case 1 -> UTILIZATION_BASIS_POINTS;
            // Any number outside 1 and 2 resolves to null, which valid turns into false.
            case 2 -> MULTIPLIER;
            default -> null;
        };
    }
}
