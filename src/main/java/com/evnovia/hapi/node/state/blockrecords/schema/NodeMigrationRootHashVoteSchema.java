/*
 * Declares the two message-typed fields, numbered 1 and 2, of a vote message; getField maps those
 * numbers to the constants, returning null for any other, and valid checks that a definition is
 * the exact instance stored under its number.
 */
package com.evnovia.hapi.node.state.blockrecords.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class NodeMigrationRootHashVoteSchema implements Schema {
    private NodeMigrationRootHashVoteSchema(){}

    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition VOTE = new FieldDefinition("vote", FieldType.MESSAGE, false, false, false, 2);

    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    public static FieldDefinition getField(final int ordinal) {
        return switch (ordinal) {
            case 1 -> NODE_ID;
            case 2 -> VOTE;
            default -> null;
        };
    }
}
