package com.evnovia.hapi.node.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 ** Schema for {@link ClprCompleteChannelTransactionBody}.
 */
public final class ClprCompleteChannelTransactionBodySchema implements Schema {
    /**
     * Holds only static field definitions and is never instantiated.
     */
    private ClprCompleteChannelTransactionBodySchema() {}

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
     * public_key field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 2</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition PUBLIC_KEY = new FieldDefinition("public_key", FieldType.BYTES, false, false, false, 2);
    /** 
     * signature field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 3</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition SIGNATURE = new FieldDefinition("signature", FieldType.BYTES, false, false, false, 3);
    /** 
     * signature_scheme field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.ENUM</p>
     * <p><b>Field number:</b> 4</p>
     * <p><b>Wire type:</b> 0</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition SIGNATURE_SCHEME = new FieldDefinition("signature_scheme", FieldType.ENUM, false, false, false, 4);
    /** 
     * verifier_contract field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.MESSAGE</p>
     * <p><b>Field number:</b> 5</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition VERIFIER_CONTRACT = new FieldDefinition("verifier_contract", FieldType.MESSAGE, false, false, false, 5);
    /** 
     * config_proof_bytes field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 6</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition CONFIG_PROOF_BYTES = new FieldDefinition("config_proof_bytes", FieldType.BYTES, false, false, false, 6);
    /** 
     * endpoint_manifest_proof_bytes field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 7</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition ENDPOINT_MANIFEST_PROOF_BYTES = new FieldDefinition("endpoint_manifest_proof_bytes", FieldType.BYTES, false, false, false, 7);

    /**
     * Does this field definition belong to this schema?
     * @param field A field definition
     * @return true if the field definition exists in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by identity. A definition from another schema with the same number, such as
        // another channel_id, returns false, and null returns false.
        return 
        field != null && getField(field.number())  == field;
    }

    /**
     * Get the field definition for a field in this schema by field number, or null if it doesn't exist.
     * @param fieldNumber A field number
     * @return the FieldDefinition for that field number in this schema, or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each case must return the definition whose own number matches, or valid rejects that
        // definition.
        return switch (fieldNumber) {
            case 1 -> CHANNEL_ID;
            case 2 -> PUBLIC_KEY;
            case 3 -> SIGNATURE;
            // signature_scheme is an enum sent as a varint, wire type 0, unlike its
            // length-delimited neighbours. Its tag is (4 << 3) | 0 = 32.
            case 4 -> SIGNATURE_SCHEME;
            // verifier_contract is a nested message with wire type 2, giving tag (5 << 3) | 2 =
            // 42.
            case 5 -> VERIFIER_CONTRACT;
            case 6 -> CONFIG_PROOF_BYTES;
            case 7 -> ENDPOINT_MANIFEST_PROOF_BYTES;
            // Zero, negative numbers and numbers above 7 give null, so parsers treat them as
            // unknown fields.
            default -> null;
        };
    }

}
