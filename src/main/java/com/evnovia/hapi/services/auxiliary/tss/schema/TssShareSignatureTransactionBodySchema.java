package com.evnovia.hapi.services.auxiliary.tss.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Schema for reference on transaction structure. */
public final class TssShareSignatureTransactionBodySchema implements Schema {
    /**
     * Each field number here must equal the case that getField maps it to, because valid compares
     * by identity against that lookup.
     */
    public static final FieldDefinition ROSTER_HASH = new FieldDefinition("roster_hash", FieldType.BYTES, false, false, false, 1);

    public static final FieldDefinition SHARE_INDEX = new FieldDefinition("share_index", FieldType.UINT64, false, false, false, 2);

    public static final FieldDefinition MESSAGE_HASH = new FieldDefinition("message_hash", FieldType.BYTES, false, false, false, 3);

    public static final FieldDefinition SHARE_SIGNATURE = new FieldDefinition("share_signature", FieldType.BYTES, false, false, false, 4);

    /** Check that the field is defined in this schema */
    public static boolean valid(FieldDefinition fieldDef) {
        // The check uses reference equality, so an equal but separate FieldDefinition instance is
        // rejected; null returns false.
        return fieldDef != null && getField(fieldDef.number()) == fieldDef;
    }

    /** Get the field for the given field number in this schema */
    public static FieldDefinition getField(int fieldNumber) {
        // Any other number, including zero or a negative, yields null.
        return switch (fieldNumber) {
            case 1 -> ROSTER_HASH;
            case 2 -> SHARE_INDEX;
            case 3 -> MESSAGE_HASH;
            case 4 -> SHARE_SIGNATURE;
            default -> null;
        };
    }
}
