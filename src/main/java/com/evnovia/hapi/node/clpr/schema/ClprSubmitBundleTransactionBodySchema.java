package com.evnovia.hapi.node.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 ** Schema for {@link ClprSubmitBundleTransactionBody}.
 */
public final class ClprSubmitBundleTransactionBodySchema implements Schema {
    /**
     * Holds only static field definitions and is never instantiated.
     */
    private ClprSubmitBundleTransactionBodySchema() {}

    /** 
     * channel_id field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 1</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition CHANNEL_ID = new FieldDefinition("channel_id", FieldType.BYTES, false, false, false, 1);
    /** 
     * bundle_payload field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 2</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition BUNDLE_PAYLOAD = new FieldDefinition("bundle_payload", FieldType.BYTES, false, false, false, 2);
    /** 
     * endpoint_node_id field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.UINT64</p>
     * <p><b>Field number:</b> 3</p>
     * <p><b>Wire type:</b> 0</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition ENDPOINT_NODE_ID = new FieldDefinition("endpoint_node_id", FieldType.UINT64, false, false, false, 3);
    /** 
     * endpoint_signature field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 4</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition ENDPOINT_SIGNATURE = new FieldDefinition("endpoint_signature", FieldType.BYTES, false, false, false, 4);

    /**
     * Does this field definition belong to this schema?
     * @param field A field definition
     * @return true if the field definition exists in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by identity. A channel_id from another schema is not valid here, and null is
        // rejected.
        return 
        field != null && getField(field.number())  == field;
    }

    /**
     * Get the field definition for a field in this schema by field number, or null if it doesn't exist.
     * @param fieldNumber A field number
     * @return the FieldDefinition for that field number in this schema, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 to 4 give null, which parsers treat as unknown fields.
        return switch (fieldNumber) {
            case 1 -> CHANNEL_ID;
            case 2 -> BUNDLE_PAYLOAD;
            // endpoint_node_id is an unsigned 64-bit varint, wire type 0, giving tag (3 << 3) | 0
            // = 24. The other fields are length-delimited.
            case 3 -> ENDPOINT_NODE_ID;
            case 4 -> ENDPOINT_SIGNATURE;
            default -> null;
        };
    }

}
