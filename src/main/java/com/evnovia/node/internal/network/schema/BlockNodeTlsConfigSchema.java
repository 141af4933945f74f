/*
 * Lists the two fields of a TLS settings message as field definitions and maps a field number back
 * to its definition.
 */
package com.evnovia.node.internal.network.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class BlockNodeTlsConfigSchema implements Schema {
    private BlockNodeTlsConfigSchema() {}

    /**
     * Flag to enable/disable TLS
     */
    public static final FieldDefinition ENABLED =
            new FieldDefinition("enabled", FieldType.BOOL, false, false, false, 1);
    /**
     * The server certificates SHA 384 hash used to validate server cert
     */
    public static final FieldDefinition CERTIFICATE_SHA384 =
            new FieldDefinition("certificate_sha384", FieldType.STRING, false, true, false, 2);

    public static boolean valid(final FieldDefinition field) {
        // Compares by reference, so only these exact constants pass; for example, valid(ENABLED)
        // is true because getField(1) returns ENABLED.
        return field != null && getField(field.number()) == field;
    }

    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ENABLED;
            case 2 -> CERTIFICATE_SHA384;
            // Any number other than 1 or 2 yields null.
            default -> null;
        };
    }
}
