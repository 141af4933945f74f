package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * State entry to track an in-progress construction of an endpoint manifest.
 */
public final class ClprEndpointManifestConstructionSchema implements Schema {

    // Private constructor to avoid instantiation
    private ClprEndpointManifestConstructionSchema() {}

    /**
     * Field declaration for the "construction_id" field.
     * Unique identifier for this construction process.
     */
    public static final FieldDefinition CONSTRUCTION_ID = new FieldDefinition("construction_id", FieldType.UINT64, false, false, false, 1);

    /**
     * Field declaration for the "target_node_ids" field.
     * The node IDs we're waiting for addressbook entries from.
     */
    public static final FieldDefinition TARGET_NODE_IDS = new FieldDefinition("target_node_ids", FieldType.UINT64, true, false, false, 2);

    /**
     * Field declaration for the "gathered_publications" field.
     * The publications received so far, indexed by node ID.
     */
    public static final FieldDefinition GATHERED_PUBLICATIONS = new FieldDefinition("gathered_publications", FieldType.MESSAGE, true, false, false, 3);

    /**
     * Field declaration for the "grace_period_end_time" field.
     * The consensus time when the grace period expires.
     */
    public static final FieldDefinition GRACE_PERIOD_END_TIME = new FieldDefinition("grace_period_end_time", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field declaration for the "grace_extensions_used" field.
     * The number of times the grace period has been extended.
     */
    public static final FieldDefinition GRACE_EXTENSIONS_USED = new FieldDefinition("grace_extensions_used", FieldType.UINT32, false, false, false, 5);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        // Null and any definition other than these five constants fail.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> CONSTRUCTION_ID;
            // Fields 2 and 3 are repeated. Target node ids is a list of uint64 and gathered
            // publications a list of entry messages; either may be empty.
            case 2 -> TARGET_NODE_IDS;
            case 3 -> GATHERED_PUBLICATIONS;
            // The end time is a nested message, not a number. Extensions used is a uint32 count.
            case 4 -> GRACE_PERIOD_END_TIME;
            case 5 -> GRACE_EXTENSIONS_USED;
            // Any number other than 1 to 5 yields null.
            default -> null;
        };
    }
}
