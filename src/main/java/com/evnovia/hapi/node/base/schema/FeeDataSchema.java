/*
 * Describes the three fee-component message fields of FeeData and its subType enum field as static
 * constants, and resolves field numbers to them. valid is answered by calling getField with the
 * definition's number and comparing the result by reference.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the FeeData message, the node, network and service fee components of a fee.
 */
public final class FeeDataSchema implements Schema {
    /**
     * Field "nodedata" (number 1), the fee components paid to the node.
     */
    public static final FieldDefinition NODEDATA = new FieldDefinition("nodedata", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "networkdata" (number 2), the fee components paid to the network.
     */
    public static final FieldDefinition NETWORKDATA = new FieldDefinition("networkdata", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "servicedata" (number 3), the fee components paid for the service.
     */
    public static final FieldDefinition SERVICEDATA = new FieldDefinition("servicedata", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "subType" (number 4), the sub type the fee data applies to.
     */
    public static final FieldDefinition SUB_TYPE = new FieldDefinition("subType", FieldType.ENUM, false, false, false, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 3 give the MESSAGE fields and 4 gives the ENUM field; any other number,
        // including 0, gives null.
        return switch (fieldNumber) {
            case 1 -> NODEDATA;
            case 2 -> NETWORKDATA;
            case 3 -> SERVICEDATA;
            case 4 -> SUB_TYPE;
            default -> null;
        };
    }

    /**
     * Determine if the given field definition is valid in this schema.
     *
     * @param field The field to check
     * @return True if the field is valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition field) {
        // Only the four constants of this class pass. A definition numbered 4 from another schema,
        // such as ContractIDSchema.EVM_ADDRESS, fails because getField(4) here returns SUB_TYPE, a
        // different object. Null returns false at once.
        return field != null && getField(field.number()) == field;
    }
}
