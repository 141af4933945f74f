package com.evnovia.node.internal.network.schema;

import com.evnovia.pbj.runtime.FieldDefinition;

/**
 * Field definitions for Network, looked up by field number.
 */
public final class NetworkSchema implements com.evnovia.pbj.runtime.Schema {

    private NetworkSchema() {}

    /**
     * Node metadata and node TSS metadata are repeated; the ledger ID and TSS metadata are single
     * values.
     */
    public static final FieldDefinition NODE_METADATA = new FieldDefinition("node_metadata", com.evnovia.pbj.runtime.FieldType.MESSAGE, true, false,  false,  1);

    /**
     * No field uses number 2, so getField(2) returns null and a tag 2 is not valid for this
     * schema.
     */
    public static final FieldDefinition LEDGER_ID = new FieldDefinition("ledger_id", com.evnovia.pbj.runtime.FieldType.BYTES, false, false,  false,  3);

    public static final FieldDefinition TSS_METADATA = new FieldDefinition("tss_metadata", com.evnovia.pbj.runtime.FieldType.MESSAGE, false, false,  false,  4);

    public static final FieldDefinition NODE_TSS_METADATA = new FieldDefinition("node_tss_metadata", com.evnovia.pbj.runtime.FieldType.MESSAGE, true, false,  false,  5);

    /**
     * Returns true if given field object (decoded from the tag) is valid for this schema, false otherwise.
     *
     * @param f The field to validate.
     * @return true if valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity check, so null and definitions from other schemas return false.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Tool method to get FieldDefinition object for given field number.
     *
     * @param fieldNumber The field number.
     */
    public static FieldDefinition getField(final int fieldNumber) {
            return switch (fieldNumber) {
                case 1 -> NODE_METADATA;
                case 3 -> LEDGER_ID;
                case 4 -> TSS_METADATA;
                case 5 -> NODE_TSS_METADATA;
                default -> null;
            };
    }

}
