/*
 * Defines the five fields of the BlockHeader message and maps field numbers to them. getField
 * turns a number into its definition, and valid uses that lookup with an identity check to confirm
 * a definition belongs to this schema.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the BlockHeader message: the first item of a block: versions, number, timestamp and hash algorithm.
 */
public final class BlockHeaderSchema implements Schema {
    /**
     * Field "hapi_proto_version" (number 1), hapi proto version.
     */
    public static final FieldDefinition HAPI_PROTO_VERSION = new FieldDefinition("hapi_proto_version", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "software_version" (number 2), software version.
     */
    public static final FieldDefinition SOFTWARE_VERSION = new FieldDefinition("software_version", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "number" (number 3), the block number.
     */
    public static final FieldDefinition NUMBER = new FieldDefinition("number", FieldType.UINT64, false, false, false, 3);

    /**
     * Field "block_timestamp" (number 4), block timestamp.
     */
    public static final FieldDefinition BLOCK_TIMESTAMP = new FieldDefinition("block_timestamp", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field "hash_algorithm" (number 5), hash algorithm.
     */
    public static final FieldDefinition HASH_ALGORITHM = new FieldDefinition("hash_algorithm", FieldType.ENUM, false, false, false, 5);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each case must match the number in its constant's last constructor argument, or valid
        // would reject that constant; 3 gives NUMBER, declared with 3, while 0 or 6 gives null.
        return switch (fieldNumber) {
            case 1 -> HAPI_PROTO_VERSION;
            case 2 -> SOFTWARE_VERSION;
            case 3 -> NUMBER;
            case 4 -> BLOCK_TIMESTAMP;
            case 5 -> HASH_ALGORITHM;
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
        // Uses == rather than equals, so only these exact constants pass; a separately built
        // definition with number 3 fails because getField(3) returns the NUMBER instance.
        return field != null && getField(field.number()) == field;
    }
}
