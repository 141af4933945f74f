/*
 * Describes the two fields of an extra-fee definition, an enum name at number 1 and an unsigned
 * 64-bit fee at number 2, and maps field numbers back to these shared constants.
 */
package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class ExtraFeeDefinitionSchema implements Schema {

    // This is a static container class        
    private ExtraFeeDefinitionSchema(){}

    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.ENUM, false, false, false, 1);
    public static final FieldDefinition FEE = new FieldDefinition("fee", FieldType.UINT64, false, false, false, 2);

    public static boolean valid(FieldDefinition f) {
        // Matches by reference, so ExtraFeeReferenceSchema.NAME fails here: its number 1 resolves
        // to this class's NAME, which is a different object.
        return f != null && getField(f.number()) == f; 
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch(fieldNumber) {
            case 1 -> NAME;
            case 2 -> FEE;
            default -> null;
        };
    }
}
