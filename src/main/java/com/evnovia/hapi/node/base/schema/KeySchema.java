/*
 * Lists the eight alternative key kinds of Key, four of MESSAGE type and four of BYTES type, as
 * static constants, and maps field numbers 1 to 8 back to them. valid resolves a definition's own
 * number through getField and accepts it only when the identical constant comes back. Each case
 * must therefore return the constant that was constructed with that number. No state beyond the
 * constants is held.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the Key message, one of the kinds of key that can validate signatures.
 */
public final class KeySchema implements Schema {
    /**
     * Field "contractID" (number 1), a smart contract instance, a member of the key oneof.
     */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field "ed25519" (number 2), an Ed25519 public key, a member of the key oneof.
     */
    public static final FieldDefinition ED25519 = new FieldDefinition("ed25519", FieldType.BYTES, false, false, true, 2);

    /**
     * Field "RSA_3072" (number 3), an RSA-3072 public key, a member of the key oneof.
     */
    public static final FieldDefinition RSA_3072 = new FieldDefinition("RSA_3072", FieldType.BYTES, false, false, true, 3);

    /**
     * Field "ECDSA_384" (number 4), an ECDSA p-384 public key, a member of the key oneof.
     */
    public static final FieldDefinition ECDSA_384 = new FieldDefinition("ECDSA_384", FieldType.BYTES, false, false, true, 4);

    /**
     * Field "thresholdKey" (number 5), a threshold key, a member of the key oneof.
     */
    public static final FieldDefinition THRESHOLD_KEY = new FieldDefinition("thresholdKey", FieldType.MESSAGE, false, false, true, 5);

    /**
     * Field "keyList" (number 6), a list of keys, a member of the key oneof.
     */
    public static final FieldDefinition KEY_LIST = new FieldDefinition("keyList", FieldType.MESSAGE, false, false, true, 6);

    /**
     * Field "ECDSA_secp256k1" (number 7), an ECDSA secp256k1 public key, a member of the key oneof.
     */
    public static final FieldDefinition ECDSA_SECP256K1 = new FieldDefinition("ECDSA_secp256k1", FieldType.BYTES, false, false, true, 7);

    /**
     * Field "delegatable_contract_id" (number 8), a smart contract that may be called through a delegate call, a member of the key oneof.
     */
    public static final FieldDefinition DELEGATABLE_CONTRACT_ID = new FieldDefinition("delegatable_contract_id", FieldType.MESSAGE, false, false, true, 8);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The switch maps numbers only and does not check which key kinds are present. Numbers 1
        // and 8 both describe contract ids, yet they resolve to different constants, CONTRACT_ID
        // and DELEGATABLE_CONTRACT_ID.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ID;
            case 2 -> ED25519;
            case 3 -> RSA_3072;
            case 4 -> ECDSA_384;
            case 5 -> THRESHOLD_KEY;
            case 6 -> KEY_LIST;
            case 7 -> ECDSA_SECP256K1;
            case 8 -> DELEGATABLE_CONTRACT_ID;
            // Numbers outside 1 to 8, such as 0 or 9, give null, so a caller that decodes a field
            // number it does not know must check for null.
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
        // KeyListSchema.KEYS has number 1, but getField(1) here returns CONTRACT_ID, so valid
        // gives false; null also gives false. A ninth key kind needs both a constant and a case to
        // pass this check.
        return field != null && getField(field.number()) == field;
    }
}
