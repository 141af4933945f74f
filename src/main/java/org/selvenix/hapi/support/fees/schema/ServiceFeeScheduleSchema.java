/*
 * Describes a named service fee schedule, a string name at 1 and a schedule message field at 2
 * with the third constructor flag set, resolved by number and checked by identity.
 */
package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class ServiceFeeScheduleSchema implements Schema {

    // This is a static container class        
    private ServiceFeeScheduleSchema(){}

    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.STRING, false, false, false, 1);
    public static final FieldDefinition SCHEDULE = new FieldDefinition("schedule", FieldType.MESSAGE, true, false, false, 2);

    public static boolean valid(FieldDefinition f) {
        // Only NAME and SCHEDULE from this class pass; FeeScheduleSchema.SERVICES, a message field
        // with the same flags, fails because its number 5 resolves to null here.
        return f != null && getField(f.number()) == f; 
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch(fieldNumber) {
            case 1 -> NAME;
            case 2 -> SCHEDULE;
            default -> null;
        };
    }
}
