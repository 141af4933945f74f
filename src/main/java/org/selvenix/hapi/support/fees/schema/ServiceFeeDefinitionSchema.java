/*
 * Sets out the six fields of a service fee definition, numbered 1 to 6: an enum name, an unsigned
 * 64-bit base_fee, an extras message with the third flag set, a free boolean, a high_volume_rates
 * message and a node_network_fee_exempt boolean. getField maps each number to its shared constant,
 * and valid accepts a definition only when it is that same constant.
 */
package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class ServiceFeeDefinitionSchema implements Schema {

    // This is a static container class        
    private ServiceFeeDefinitionSchema(){}

    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.ENUM, false, false, false, 1);
    public static final FieldDefinition BASE_FEE = new FieldDefinition("base_fee", FieldType.UINT64, false, false, false, 2);
    public static final FieldDefinition EXTRAS = new FieldDefinition("extras", FieldType.MESSAGE, true, false, false, 3);
    public static final FieldDefinition FREE = new FieldDefinition("free", FieldType.BOOL, false, false, false, 4);
    /**
     * HIGH_VOLUME_RATES is a message field like EXTRAS but is built with the third flag false.
     */
    public static final FieldDefinition HIGH_VOLUME_RATES = new FieldDefinition("high_volume_rates", FieldType.MESSAGE, false, false, false, 5);
    public static final FieldDefinition NODE_NETWORK_FEE_EXEMPT = new FieldDefinition("node_network_fee_exempt", FieldType.BOOL, false, false, false, 6);

    public static boolean valid(FieldDefinition f) {
        // NodeFeeSchema.EXTRAS has number 2, which resolves to BASE_FEE here, so it is rejected
        // even though this class also has an EXTRAS at number 3.
        return f != null && getField(f.number()) == f; 
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch(fieldNumber) {
            case 1 -> NAME;
            case 2 -> BASE_FEE;
            case 3 -> EXTRAS;
            case 4 -> FREE;
            case 5 -> HIGH_VOLUME_RATES;
            case 6 -> NODE_NETWORK_FEE_EXEMPT;
            // Six cases cover numbers 1 to 6 without gaps; zero, negatives and seven or above give
            // null.
            default -> null;
        };
    }
}
