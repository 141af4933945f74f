package com.evnovia.hapi.node.state.blockstream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Incremental streaming state snapshot
 */
public final class IncrementalStreamingSnapshotSchema implements Schema {
    // Suppress default constructor for noninstantiability
    private IncrementalStreamingSnapshotSchema() {}

    /**
     * Field definition for IncrementalStreamingStateSnapshot type field.
     */
    public static final FieldDefinition TYPE = new FieldDefinition("type", FieldType.ENUM, false, false, false, 1);

    /**
     * Field definition for IncrementalStreamingStateSnapshot nodes field.
     */
    public static final FieldDefinition NODES = new FieldDefinition("nodes", FieldType.BYTES, true, false, false, 2);

    /**
     * Checks if field is valid field for IncrementalStreamingStateSnapshot.
     *
     * @param field field to check
     * @return true if this is correct field, false otherwise (including when field is null)
     */
    public static boolean valid(final FieldDefinition field) {
        // The null check must come first, since calling number() on null would throw. The ==
        // compares identity, so only this schema's own constants pass; an equal definition built
        // elsewhere fails.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Lookup field by field number.
     *
     * @param fieldNumber number of field to lookup
     * @return FieldDefinition for field number or null if not found
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Cases must match the field numbers of the constants above. Any other number, including 0
        // or negative, yields null, which makes valid() return false.
        return switch (fieldNumber) {
            case 1 -> TYPE;
            case 2 -> NODES;
            default -> null;
        };
    }
}
