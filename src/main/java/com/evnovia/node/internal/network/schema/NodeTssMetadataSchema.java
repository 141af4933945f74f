package com.evnovia.node.internal.network.schema;

import com.evnovia.pbj.runtime.FieldDefinition;

/**
 * Field definitions for per-node TSS metadata.
 */
public final class NodeTssMetadataSchema implements com.evnovia.pbj.runtime.Schema {

    private NodeTssMetadataSchema() {}

    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", com.evnovia.pbj.runtime.FieldType.UINT64, false, false,  false,  1);

    /**
     * Party ID is UINT32, while node ID and weight are UINT64.
     */
    public static final FieldDefinition PARTY_ID = new FieldDefinition("party_id", com.evnovia.pbj.runtime.FieldType.UINT32, false, false,  false,  2);

    public static final FieldDefinition TSS_WEIGHT = new FieldDefinition("tss_weight", com.evnovia.pbj.runtime.FieldType.UINT64, false, false,  false,  3);

    public static final FieldDefinition HINTS_KEY = new FieldDefinition("hints_key", com.evnovia.pbj.runtime.FieldType.BYTES, false, false,  false,  4);

    /**
     * Fields named as private keys sit in the same message as public ones. Anything that
     * serializes or logs this message carries those bytes.
     */
    public static final FieldDefinition BLS_PRIVATE_KEY = new FieldDefinition("bls_private_key", com.evnovia.pbj.runtime.FieldType.BYTES, false, false,  false,  5);

    public static final FieldDefinition SCHNORR_PUBLIC_KEY = new FieldDefinition("schnorr_public_key", com.evnovia.pbj.runtime.FieldType.BYTES, false, false,  false,  6);

    public static final FieldDefinition SCHNORR_PRIVATE_KEY = new FieldDefinition("schnorr_private_key", com.evnovia.pbj.runtime.FieldType.BYTES, false, false,  false,  7);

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
            // Numbers outside 1 to 7 return null.
            return switch (fieldNumber) {
                case 1 -> NODE_ID;
                case 2 -> PARTY_ID;
                case 3 -> TSS_WEIGHT;
                case 4 -> HINTS_KEY;
                case 5 -> BLS_PRIVATE_KEY;
                case 6 -> SCHNORR_PUBLIC_KEY;
                case 7 -> SCHNORR_PRIVATE_KEY;
                default -> null;
            };
    }

}
