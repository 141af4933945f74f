/*
 * Defines the SignaturePair message: a bytes public key prefix as field 1, and five bytes-typed
 * signature fields, 2 to 6, built with the oneof flag set so they form one signature choice.
 * getField resolves numbers 1 to 6 and returns null otherwise. valid accepts a definition only
 * when looking up its own number returns that same object.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the SignaturePair message, a public key prefix and a signature.
 */
public final class SignaturePairSchema implements Schema {
    /**
     * Field "pubKeyPrefix" (number 1), the public key prefix.
     */
    public static final FieldDefinition PUB_KEY_PREFIX = new FieldDefinition("pubKeyPrefix", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "contract" (number 2), a smart contract signature, in the signature oneof.
     */
    public static final FieldDefinition CONTRACT = new FieldDefinition("contract", FieldType.BYTES, false, false, true, 2);

    /**
     * Field "ed25519" (number 3), an Ed25519 signature, in the signature oneof.
     */
    public static final FieldDefinition ED25519 = new FieldDefinition("ed25519", FieldType.BYTES, false, false, true, 3);

    /**
     * Field "RSA_3072" (number 4), an RSA-3072 signature, in the signature oneof.
     */
    public static final FieldDefinition RSA_3072 = new FieldDefinition("RSA_3072", FieldType.BYTES, false, false, true, 4);

    /**
     * Field "ECDSA_384" (number 5), an ECDSA p-384 signature, in the signature oneof.
     */
    public static final FieldDefinition ECDSA_384 = new FieldDefinition("ECDSA_384", FieldType.BYTES, false, false, true, 5);

    /**
     * Field "ECDSA_secp256k1" (number 6), an ECDSA secp256k1 signature, in the signature oneof.
     */
    public static final FieldDefinition ECDSA_SECP256K1 = new FieldDefinition("ECDSA_secp256k1", FieldType.BYTES, false, false, true, 6);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> PUB_KEY_PREFIX;
            // Numbers 2 to 6 all belong to the same oneof, but each is a distinct constant, so the
            // number alone identifies which signature kind it is.
            case 2 -> CONTRACT;
            case 3 -> ED25519;
            case 4 -> RSA_3072;
            case 5 -> ECDSA_384;
            case 6 -> ECDSA_SECP256K1;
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
        // SignatureSchema uses the same names with different numbers; its ED25519, for example, is
        // number 2. valid(SignatureSchema.ED25519) here looks up 2, gets CONTRACT and returns
        // false.
        return field != null && getField(field.number()) == field;
    }
}
