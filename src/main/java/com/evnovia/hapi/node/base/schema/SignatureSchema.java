/*
 * Defines the Signature message as a single oneof of six choices. Four are bytes signatures
 * numbered 1 to 4, and two are message-typed choices, thresholdSignature (5) and signatureList
 * (6). Every constant has its oneof flag set. getField maps each number to its constant, and valid
 * confirms that a definition is one of these exact instances.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the Signature message, one of several kinds of signature.
 */
public final class SignatureSchema implements Schema {
    /**
     * Field "contract" (number 1), a smart contract signature, in the signature oneof.
     */
    public static final FieldDefinition CONTRACT = new FieldDefinition("contract", FieldType.BYTES, false, false, true, 1);

    /**
     * Field "ed25519" (number 2), an Ed25519 signature, in the signature oneof.
     */
    public static final FieldDefinition ED25519 = new FieldDefinition("ed25519", FieldType.BYTES, false, false, true, 2);

    /**
     * Field "RSA_3072" (number 3), an RSA-3072 signature, in the signature oneof.
     */
    public static final FieldDefinition RSA_3072 = new FieldDefinition("RSA_3072", FieldType.BYTES, false, false, true, 3);

    /**
     * Field "ECDSA_384" (number 4), an ECDSA p-384 signature, in the signature oneof.
     */
    public static final FieldDefinition ECDSA_384 = new FieldDefinition("ECDSA_384", FieldType.BYTES, false, false, true, 4);

    /**
     * Field "thresholdSignature" (number 5), a threshold signature, in the signature oneof.
     */
    public static final FieldDefinition THRESHOLD_SIGNATURE = new FieldDefinition("thresholdSignature", FieldType.MESSAGE, false, false, true, 5);

    /**
     * Field "signatureList" (number 6), a signature list, in the signature oneof.
     */
    public static final FieldDefinition SIGNATURE_LIST = new FieldDefinition("signatureList", FieldType.MESSAGE, false, false, true, 6);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> CONTRACT;
            case 2 -> ED25519;
            case 3 -> RSA_3072;
            case 4 -> ECDSA_384;
            // Numbers 5 and 6 are the only message-typed choices; the other four carry raw bytes.
            case 5 -> THRESHOLD_SIGNATURE;
            case 6 -> SIGNATURE_LIST;
            default -> null;
        };
    }

    /**
     * Determine if the given field definition is valid in this schema.
     *
     * @param field The field to check
     * @return True if the field is valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition field) {
        // The numbering is shifted by one from SignaturePairSchema, which keeps field 1 for the
        // key prefix. Definitions from that class therefore fail here even when names match: its
        // CONTRACT is number 2, which resolves to ED25519 here.
        return field != null && getField(field.number()) == field;
    }
}
