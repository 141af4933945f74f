/*
 * Describes the seven fields of the Nft message as FieldDefinition constants numbered 1 to 7, with
 * a number-to-constant lookup and a membership check built on it. Six fields are MESSAGE typed;
 * only METADATA, number 5, is BYTES. Every field passes false for all three flags.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the Nft message.
 */
public final class NftSchema implements Schema {
    /**
     * Field "nft_id" (number 1).
     */
    public static final FieldDefinition NFT_ID = new FieldDefinition("nft_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "owner_id" (number 2).
     */
    public static final FieldDefinition OWNER_ID = new FieldDefinition("owner_id", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "spender_id" (number 3).
     */
    public static final FieldDefinition SPENDER_ID = new FieldDefinition("spender_id", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "mint_time" (number 4).
     */
    public static final FieldDefinition MINT_TIME = new FieldDefinition("mint_time", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field "metadata" (number 5).
     */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, false, false, 5);

    /**
     * Field "owner_previous_nft_id" (number 6).
     */
    public static final FieldDefinition OWNER_PREVIOUS_NFT_ID = new FieldDefinition("owner_previous_nft_id", FieldType.MESSAGE, false, false, false, 6);

    /**
     * Field "owner_next_nft_id" (number 7).
     */
    public static final FieldDefinition OWNER_NEXT_NFT_ID = new FieldDefinition("owner_next_nft_id", FieldType.MESSAGE, false, false, false, 7);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Every number from 1 to 7 has a case, and each call returns the same static constant, so
        // valid can compare by reference.
        return switch (fieldNumber) {
            case 1 -> NFT_ID;
            case 2 -> OWNER_ID;
            case 3 -> SPENDER_ID;
            case 4 -> MINT_TIME;
            case 5 -> METADATA;
            // Fields 6 and 7 are both MESSAGE typed. Swapping these two cases would make valid
            // reject both constants, since each would come back under the other's number.
            case 6 -> OWNER_PREVIOUS_NFT_ID;
            case 7 -> OWNER_NEXT_NFT_ID;
            // Numbers outside 1 to 7 give null.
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
        // valid(NFT_ID) is true because getField(1) returns NFT_ID itself. A definition from
        // another schema that also carries number 1, such as TokenRelationSchema.TOKEN_ID, is a
        // different object and yields false.
        return field != null && getField(field.number()) == field;
    }
}
