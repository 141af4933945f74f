package com.evnovia.hapi.node.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 ** Schema for {@link ClprGetEndpointManifestResponse}.
 */
public final class ClprGetEndpointManifestResponseSchema implements Schema {
    /**
     * Holds only static field definitions and is never instantiated.
     */
    private ClprGetEndpointManifestResponseSchema() {}

    /** 
     * header field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.MESSAGE</p>
     * <p><b>Field number:</b> 1</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);
    /** 
     * manifest field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.MESSAGE</p>
     * <p><b>Field number:</b> 2</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition MANIFEST = new FieldDefinition("manifest", FieldType.MESSAGE, false, false, false, 2);
    /** 
     * manifest_state_proof field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 3</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition MANIFEST_STATE_PROOF = new FieldDefinition("manifest_state_proof", FieldType.BYTES, false, false, false, 3);

    /**
     * Does this field definition belong to this schema?
     * @param field A field definition
     * @return true if the field definition exists in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by identity. A header from another schema with number 1 is not valid here, and
        // null is rejected.
        return 
        field != null && getField(field.number())  == field;
    }

    /**
     * Get the field definition for a field in this schema by field number, or null if it doesn't exist.
     * @param fieldNumber A field number
     * @return the FieldDefinition for that field number in this schema, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 to 3 give null, which parsers treat as unknown fields.
        return switch (fieldNumber) {
            case 1 -> HEADER;
            case 2 -> MANIFEST;
            // The state proof is typed as raw bytes rather than a message, so it is not parsed as
            // nested fields.
            case 3 -> MANIFEST_STATE_PROOF;
            default -> null;
        };
    }

}
