/*
 * Holds the single field of an unreadable-transaction fee, an unsigned 64-bit fee at number 1,
 * with lookup by number and an identity check.
 */
package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class UnreadableTransactionFeeSchema implements Schema {

    // This is a static container class        
    private UnreadableTransactionFeeSchema(){}

    public static final FieldDefinition FEE = new FieldDefinition("fee", FieldType.UINT64, false, false, false, 1);

    public static boolean valid(FieldDefinition f) {
        // ExtraFeeDefinitionSchema.FEE shares the name and type but has number 2, which maps to
        // null here, so valid returns false.
        return f != null && getField(f.number()) == f; 
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch(fieldNumber) {
            case 1 -> FEE;
            default -> null;
        };
    }
}
