/*
 * Holds the field constants for an extra-fee reference, an enum name at 1 and an unsigned 32-bit
 * included_count at 2, and lets callers look up or check a field by its number.
 */
package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class ExtraFeeReferenceSchema implements Schema {

    // This is a static container class        
    private ExtraFeeReferenceSchema(){}

    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.ENUM, false, false, false, 1);
    public static final FieldDefinition INCLUDED_COUNT = new FieldDefinition("included_count", FieldType.UINT32, false, false, false, 2);

    public static boolean valid(FieldDefinition f) {
        // True only for these exact instances; null gives false, and an equal-looking definition
        // built elsewhere fails the identity check.
        return f != null && getField(f.number()) == f; 
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch(fieldNumber) {
            case 1 -> NAME;
            case 2 -> INCLUDED_COUNT;
            // Numbers other than 1 and 2, including zero and negatives, yield null rather than an
            // exception.
            default -> null;
        };
    }
}
