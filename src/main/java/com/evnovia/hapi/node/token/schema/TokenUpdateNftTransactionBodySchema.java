/*
 * Describes the two fields of a message for a schema runtime: each field is a static
 * FieldDefinition, getField maps a field number to its definition, and valid confirms that a
 * definition belongs to this schema.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class TokenUpdateNftTransactionBodySchema implements Schema {

    // Field definitions
    public static final FieldDefinition NFT_ID = new FieldDefinition("nft_id", FieldType.MESSAGE, false, false, false,1);
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, true, false, 2);

    public static boolean valid(final FieldDefinition field) {
        // Uses an identity check, so an equal definition object from another schema with the same
        // number returns false, and so does null.
        return field != null && getField(field.number()) == field;
    }

    public static FieldDefinition getField(final int number) {
        return switch(number) {
            case 1 -> NFT_ID;
            case 2 -> METADATA;
            default -> null;
        };
    }
}
