package com.evnovia.node.internal.network.schema;

import com.evnovia.pbj.runtime.FieldDefinition;

/**
 * Field definitions for TssMetadata. Numbers 1 to 5 match the legacy TssMetadata fields.
 */
public final class TssMetadataSchema implements com.evnovia.pbj.runtime.Schema {

    private TssMetadataSchema() {}

    /**
     * The three message fields come first; none of the fields here are marked optional or
     * repeated.
     */
    public static final FieldDefinition CRS_STATE = new FieldDefinition("crs_state", com.evnovia.pbj.runtime.FieldType.MESSAGE, false, false,  false,  1);

    public static final FieldDefinition ACTIVE_HINTS_CONSTRUCTION = new FieldDefinition("active_hints_construction", com.evnovia.pbj.runtime.FieldType.MESSAGE, false, false,  false,  2);

    public static final FieldDefinition ACTIVE_PROOF_CONSTRUCTION = new FieldDefinition("active_proof_construction", com.evnovia.pbj.runtime.FieldType.MESSAGE, false, false,  false,  3);

    /**
     * The two bytes fields have no presence check, so unset reads the same as empty.
     */
    public static final FieldDefinition HISTORY_PROOF_VERIFICATION_KEY = new FieldDefinition("history_proof_verification_key", com.evnovia.pbj.runtime.FieldType.BYTES, false, false,  false,  4);

    public static final FieldDefinition WRAPS_PROVING_KEY_HASH = new FieldDefinition("wraps_proving_key_hash", com.evnovia.pbj.runtime.FieldType.BYTES, false, false,  false,  5);

    /**
     * Returns true if given field object (decoded from the tag) is valid for this schema, false otherwise.
     *
     * @param f The field to validate.
     * @return true if valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity check, so null, unknown numbers, and other schemas' definitions return false.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Tool method to get FieldDefinition object for given field number.
     *
     * @param fieldNumber The field number.
     */
    public static FieldDefinition getField(final int fieldNumber) {
            // Numbers outside 1 to 5 return null.
            return switch (fieldNumber) {
                case 1 -> CRS_STATE;
                case 2 -> ACTIVE_HINTS_CONSTRUCTION;
                case 3 -> ACTIVE_PROOF_CONSTRUCTION;
                case 4 -> HISTORY_PROOF_VERIFICATION_KEY;
                case 5 -> WRAPS_PROVING_KEY_HASH;
                default -> null;
            };
    }

}
