package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ServiceEndpoint message, made of an IPv4 address, a port and a domain name.
 */
public final class ServiceEndpointSchema implements Schema {
    /**
     * Field "ipAddressV4" (number 1), the IPv4 address bytes.
     */
    public static final FieldDefinition IP_ADDRESS_V4 = new FieldDefinition("ipAddressV4", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "port" (number 2), the port number.
     */
    public static final FieldDefinition PORT = new FieldDefinition("port", FieldType.INT32, false, false, false, 2);

    /**
     * Field "domain_name" (number 3), the fully qualified domain name.
     */
    public static final FieldDefinition DOMAIN_NAME = new FieldDefinition("domain_name", FieldType.STRING, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only field numbers 1, 2 and 3 are known. Any other number, including zero or a negative
        // one, yields null rather than an exception.
        return switch (fieldNumber) {
            case 1 -> IP_ADDRESS_V4;
            case 2 -> PORT;
            case 3 -> DOMAIN_NAME;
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
        // This is reference equality, so only these exact constants pass. An equal definition
        // built elsewhere with the same number is rejected, and null returns false before any
        // lookup.
        return field != null && getField(field.number()) == field;
    }
}
