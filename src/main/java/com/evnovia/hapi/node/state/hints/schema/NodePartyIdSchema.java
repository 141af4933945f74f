/*
 * Defines the three unsigned integer fields of a node party id record and maps field numbers to
 * their definitions.
 */
package com.evnovia.hapi.node.state.hints.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class NodePartyIdSchema implements Schema {

    private NodePartyIdSchema() {}

    public static final FieldDefinition NODE_ID =
            new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);
    public static final FieldDefinition PARTY_ID =
            new FieldDefinition("party_id", FieldType.UINT32, false, false, false, 2);
    public static final FieldDefinition PARTY_WEIGHT =
            new FieldDefinition("party_weight", FieldType.UINT64, false, false, false, 3);

    /**
     * True only for the exact shared FieldDefinition instance registered under its number; a null,
     * or a separate definition with equal contents, gives false.
     */
    public static boolean valid(FieldDefinition f) {
        return (f != null && getField(f.number()) == f);
    }

    /**
     * Field numbers other than 1, 2 and 3 return null.
     */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> NODE_ID;
            case 2 -> PARTY_ID;
            case 3 -> PARTY_WEIGHT;
            default -> null;
        };
    }
}
