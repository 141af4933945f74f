/*
 * Maps the six field numbers of an NFT-info message to their definitions: the NFT id, the owning
 * account, the creation time, the metadata bytes, the ledger id and the spender. It also checks
 * whether a definition is one of these six constants. Lookups are a plain switch over constants
 * with no mutable state.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TokenNftInfo message.
 */
public final class TokenNftInfoSchema implements Schema {
    /**
     * Field "nftID" (number 1).
     */
    public static final FieldDefinition NFT_ID = new FieldDefinition("nftID", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "accountID" (number 2).
     */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("accountID", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "creationTime" (number 3).
     */
    public static final FieldDefinition CREATION_TIME = new FieldDefinition("creationTime", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "metadata" (number 4).
     */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, false, false, 4);

    /**
     * Field "ledger_id" (number 5).
     */
    public static final FieldDefinition LEDGER_ID = new FieldDefinition("ledger_id", FieldType.BYTES, false, false, false, 5);

    /**
     * Field "spender_id" (number 6).
     */
    public static final FieldDefinition SPENDER_ID = new FieldDefinition("spender_id", FieldType.MESSAGE, false, false, false, 6);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Cases run from 1 to 6 with no gaps. Any number from 1 to 6 returns a definition, and 0,
        // 7 or a negative value returns null.
        return switch (fieldNumber) {
            case 1 -> NFT_ID;
            case 2 -> ACCOUNT_ID;
            case 3 -> CREATION_TIME;
            case 4 -> METADATA;
            case 5 -> LEDGER_ID;
            case 6 -> SPENDER_ID;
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
        // For example, valid(LEDGER_ID) looks up number 5, gets LEDGER_ID itself and returns true.
        // TokenMintTransactionBodySchema.METADATA has number 3, which maps here to CREATION_TIME,
        // so it returns false.
        return field != null && getField(field.number()) == field;
    }
}
