package com.evnovia.hapi.node.addressbook.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Protobuf definition of the list of registered node IDs associated with a node.
 */
public final class AssociatedRegisteredNodeListSchema implements Schema {

    // No instances
    private AssociatedRegisteredNodeListSchema() {}

    /**
     * The registered node ids associated with the node.
     */
    public static final FieldDefinition ASSOCIATED_REGISTERED_NODE = new FieldDefinition("associated_registered_node", FieldType.UINT64, true, false, false, 1);

    /**
     * Check to see if this is a valid FieldDefinition for this schema.
     *
     * @param f The field definition to check.
     * @return {@code true} if the is not null and is valid, otherwise {@code false}.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity comparison, not equality: only this class's own constant passes. A null
        // argument short-circuits to false before f.number() is read.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get a FieldDefinition by field number
     *
     * @param fieldNumber The field number
     * @return A FieldDefinition or null if not found.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Field number 1 is the only one defined. Any other number, including 0 or a negative,
        // yields null.
        return switch(fieldNumber) {
            case 1 -> ASSOCIATED_REGISTERED_NODE;
            default -> null;
        };
    }
}
