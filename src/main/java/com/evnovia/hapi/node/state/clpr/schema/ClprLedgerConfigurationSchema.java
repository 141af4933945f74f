/*
 * Describes the fields of the ClprLedgerConfiguration message as fixed FieldDefinition constants
 * and maps a field number back to its constant. valid checks a definition against that mapping by
 * identity.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for the protobuf {@code ClprLedgerConfiguration} message.
 */
public final class ClprLedgerConfigurationSchema implements Schema {

    public static final FieldDefinition PROTOCOL_VERSION = new FieldDefinition(
            "protocol_version", FieldType.UINT32, false, false, false, 1);
    public static final FieldDefinition CHAIN_ID =
            new FieldDefinition("chain_id", FieldType.STRING, false, false, false, 2);
    public static final FieldDefinition SERVICE_ADDRESS =
            new FieldDefinition("service_address", FieldType.BYTES, false, false, false, 3);
    public static final FieldDefinition TIMESTAMP =
            new FieldDefinition("timestamp", FieldType.MESSAGE, false, false, false, 4);
    public static final FieldDefinition THROTTLES =
            new FieldDefinition("throttles", FieldType.MESSAGE, false, false, false, 5);
    /**
     * Field numbers jump from 5 to 7, so no constant carries number 6.
     */
    public static final FieldDefinition INITIAL_TRUST_ANCHOR =
            new FieldDefinition("initial_trust_anchor", FieldType.BYTES, false, false, false, 7);
    public static final FieldDefinition INITIAL_TRUST_ANCHOR_ID =
            new FieldDefinition("initial_trust_anchor_id", FieldType.BYTES, false, false, false, 8);

    private ClprLedgerConfigurationSchema() {}

    /**
     * True only when getField returns this very instance for f's number. An equal definition built
     * elsewhere, or a number-1 constant from another schema, compares false under ==. Null gives
     * false without a lookup.
     */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> PROTOCOL_VERSION;
            case 2 -> CHAIN_ID;
            case 3 -> SERVICE_ADDRESS;
            case 4 -> TIMESTAMP;
            case 5 -> THROTTLES;
            case 7 -> INITIAL_TRUST_ANCHOR;
            case 8 -> INITIAL_TRUST_ANCHOR_ID;
            // Any number without a constant, such as 0, 6 or 9, yields null, which valid then
            // treats as unknown.
            default -> null;
        };
    }
}
