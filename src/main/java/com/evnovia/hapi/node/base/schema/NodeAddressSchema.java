/*
 * Describes the ten fields of the NodeAddress message as static FieldDefinition constants,
 * numbered 1 through 10 with no gaps. getField turns a field number into the matching constant.
 * valid checks that a definition is one of these exact instances by looking it up again by its own
 * number. The constants are final and shared, so every caller sees the same objects, and the
 * identity check in valid depends on that.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the NodeAddress message, a node as recorded in the address book.
 */
public final class NodeAddressSchema implements Schema {
    /**
     * Field "ipAddress" (number 1), the IP address of the node (deprecated).
     */
    public static final FieldDefinition IP_ADDRESS = new FieldDefinition("ipAddress", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "portno" (number 2), the port number of the node (deprecated).
     */
    public static final FieldDefinition PORTNO = new FieldDefinition("portno", FieldType.INT32, false, false, false, 2);

    /**
     * Field "memo" (number 3), the memo of the node (deprecated).
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.BYTES, false, false, false, 3);

    /**
     * Field "RSA_PubKey" (number 4), the RSA public key of the node.
     */
    public static final FieldDefinition RSA_PUBKEY = new FieldDefinition("RSA_PubKey", FieldType.STRING, false, false, false, 4);

    /**
     * Field "nodeId" (number 5), the node identifier.
     */
    public static final FieldDefinition NODE_ID = new FieldDefinition("nodeId", FieldType.INT64, false, false, false, 5);

    /**
     * Field "nodeAccountId" (number 6), the account of the node.
     */
    public static final FieldDefinition NODE_ACCOUNT_ID = new FieldDefinition("nodeAccountId", FieldType.MESSAGE, false, false, false, 6);

    /**
     * Field "nodeCertHash" (number 7), the hash of the node TLS certificate.
     */
    public static final FieldDefinition NODE_CERT_HASH = new FieldDefinition("nodeCertHash", FieldType.BYTES, false, false, false, 7);

    /**
     * Field "serviceEndpoint" (number 8), the repeated service endpoints of the node.
     */
    public static final FieldDefinition SERVICE_ENDPOINT = new FieldDefinition("serviceEndpoint", FieldType.MESSAGE, true, false, false, 8);

    /**
     * Field "description" (number 9), a description of the node.
     */
    public static final FieldDefinition DESCRIPTION = new FieldDefinition("description", FieldType.STRING, false, false, false, 9);

    /**
     * Field "stake" (number 10), the stake of the node (deprecated).
     */
    public static final FieldDefinition STAKE = new FieldDefinition("stake", FieldType.INT64, false, false, false, 10);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 10 each map to one constant. Anything outside that range, such as 0 or 11,
        // returns null so the caller can treat the field as unknown.
        return switch (fieldNumber) {
            case 1 -> IP_ADDRESS;
            case 2 -> PORTNO;
            case 3 -> MEMO;
            case 4 -> RSA_PUBKEY;
            case 5 -> NODE_ID;
            case 6 -> NODE_ACCOUNT_ID;
            case 7 -> NODE_CERT_HASH;
            // SERVICE_ENDPOINT is the only constant here built with its third constructor flag
            // set, which is the same flag the repeated fields of the other schemas set.
            case 8 -> SERVICE_ENDPOINT;
            case 9 -> DESCRIPTION;
            case 10 -> STAKE;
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
        // The null test comes first, so field.number() is never called on null. The == compares
        // identity, not content. RealmIDSchema.SHARD_NUM also has number 1, but getField(1)
        // returns IP_ADDRESS, so it is rejected. A separately constructed copy of IP_ADDRESS is
        // rejected as well.
        return field != null && getField(field.number()) == field;
    }
}
