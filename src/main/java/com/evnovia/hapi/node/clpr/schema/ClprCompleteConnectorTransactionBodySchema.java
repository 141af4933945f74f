package com.evnovia.hapi.node.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 ** Schema for {@link ClprCompleteConnectorTransactionBody}.
 */
public final class ClprCompleteConnectorTransactionBodySchema implements Schema {
    /**
     * Holds only static field definitions and is never instantiated.
     */
    private ClprCompleteConnectorTransactionBodySchema() {}

    /** 
     * connector_id field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 1</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition CONNECTOR_ID = new FieldDefinition("connector_id", FieldType.BYTES, false, false, false, 1);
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
     * salt field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 5</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition SALT = new FieldDefinition("salt", FieldType.BYTES, false, false, false, 5);
    /** 
     * channel_id field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.BYTES</p>
     * <p><b>Field number:</b> 6</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition CHANNEL_ID = new FieldDefinition("channel_id", FieldType.BYTES, false, false, false, 6);
    /** 
     * connector_contract field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.MESSAGE</p>
     * <p><b>Field number:</b> 7</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition CONNECTOR_CONTRACT = new FieldDefinition("connector_contract", FieldType.MESSAGE, false, false, false, 7);
    /** 
     * admin_key field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.MESSAGE</p>
     * <p><b>Field number:</b> 8</p>
     * <p><b>Wire type:</b> 2</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 8);
    /** 
     * locked_stake field.
     * <p><b>Field type:</b> com.evnovia.pbj.runtime.FieldType.UINT64</p>
     * <p><b>Field number:</b> 9</p>
     * <p><b>Wire type:</b> 0</p>
     * <p><b>Repeated:</b> false</p>
     * <p><b>Required:</b> false</p>
     * <p><b>Deprecated:</b> false</p>
     */
    public static final FieldDefinition LOCKED_STAKE = new FieldDefinition("locked_stake", FieldType.UINT64, false, false, false, 9);

    /**
     * Does this field definition belong to this schema?
     * @param field A field definition
     * @return true if the field definition exists in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by identity. A definition with the same number from another schema is not valid
        // here, and null is rejected.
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
            case 1 -> CONNECTOR_ID;
            case 2 -> PUBLIC_KEY;
            case 3 -> SIGNATURE;
            // signature_scheme is an enum, wire type 0, giving tag (4 << 3) | 0 = 32.
            case 4 -> SIGNATURE_SCHEME;
            case 5 -> SALT;
            // channel_id is field 6 here but field 1 in the other channel schemas, so its tag here
            // is (6 << 3) | 2 = 50.
            case 6 -> CHANNEL_ID;
            case 7 -> CONNECTOR_CONTRACT;
            case 8 -> ADMIN_KEY;
            // locked_stake is an unsigned 64-bit varint, wire type 0, giving tag (9 << 3) | 0 =
            // 72.
            case 9 -> LOCKED_STAKE;
            // Zero, negative numbers and numbers above 9 give null, so parsers treat them as
            // unknown fields.
            default -> null;
        };
    }

}
