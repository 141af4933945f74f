/*
 * Describes the three fields of the address book message, round, next_node_id and addresses, and
 * looks them up by number.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class AddressBookSchema implements Schema {
    public static boolean valid(FieldDefinition field) {
        // True only for the exact instance registered under the field's number; a matching
        // definition created elsewhere fails this identity check.
        return field != null && getField(field.number()) == field;
    }

    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition definition;
        switch(fieldNumber) {
            case 1 -> definition = ROUND;
            case 2 -> definition = NEXT_NODE_ID;
            case 3 -> definition = ADDRESSES;
            // Any number other than 1, 2 or 3 yields null.
            default -> definition = null;
        }

        return definition;
    }

    public static final FieldDefinition ROUND = new FieldDefinition("round", FieldType.INT64, false, false, false, 1);
    public static final FieldDefinition NEXT_NODE_ID;
    public static final FieldDefinition ADDRESSES;

    static {
        NEXT_NODE_ID = new FieldDefinition("next_node_id", FieldType.MESSAGE, false, false, false, 2);
        ADDRESSES = new FieldDefinition("addresses", FieldType.MESSAGE, true, false, false, 3);
    }
}
