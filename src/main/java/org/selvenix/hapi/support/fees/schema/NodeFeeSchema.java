/*
 * Describes a node fee by two fields, base_fee as an unsigned 64-bit value at 1 and extras as a
 * message at 2 with the third constructor flag set, and resolves numbers to these constants.
 */
package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class NodeFeeSchema implements Schema {

    // This is a static container class        
    private NodeFeeSchema(){}

    public static final FieldDefinition BASE_FEE = new FieldDefinition("base_fee", FieldType.UINT64, false, false, false, 1);
    public static final FieldDefinition EXTRAS = new FieldDefinition("extras", FieldType.MESSAGE, true, false, false, 2);

    public static boolean valid(FieldDefinition f) {
        // ServiceFeeDefinitionSchema.BASE_FEE has number 2, which maps to EXTRAS here, so valid
        // returns false for it.
        return f != null && getField(f.number()) == f; 
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch(fieldNumber) {
            case 1 -> BASE_FEE;
            case 2 -> EXTRAS;
            default -> null;
        };
    }
}
