/*
 * Lists the five fields of a fee schedule, all nested messages: node, network and unreadable at
 * numbers 1 to 3, then extras and services at 4 and 5. getField turns a number back into its
 * constant, and valid accepts only those same constants.
 */
package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class FeeScheduleSchema implements Schema {

    // This is a static container class        
    private FeeScheduleSchema(){}

    public static final FieldDefinition NODE = new FieldDefinition("node", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition NETWORK = new FieldDefinition("network", FieldType.MESSAGE, false, false, false, 2);
    public static final FieldDefinition UNREADABLE = new FieldDefinition("unreadable", FieldType.MESSAGE, false, false, false, 3);
    /**
     * EXTRAS and SERVICES are built with the third constructor flag set to true, unlike the three
     * fields above.
     */
    public static final FieldDefinition EXTRAS = new FieldDefinition("extras", FieldType.MESSAGE, true, false, false, 4);
    public static final FieldDefinition SERVICES = new FieldDefinition("services", FieldType.MESSAGE, true, false, false, 5);

    public static boolean valid(FieldDefinition f) {
        // Goes through getField, so valid and getField stay in step as long as each new constant
        // also gets a case there.
        return f != null && getField(f.number()) == f; 
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch(fieldNumber) {
            case 1 -> NODE;
            case 2 -> NETWORK;
            case 3 -> UNREADABLE;
            case 4 -> EXTRAS;
            case 5 -> SERVICES;
            // Field numbers here run without gaps from 1 to 5; anything else gives null.
            default -> null;
        };
    }
}
