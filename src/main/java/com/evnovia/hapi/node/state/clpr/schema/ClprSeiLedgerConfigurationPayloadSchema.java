/*
 * Describes ClprSeiLedgerConfigurationPayload with a nested initial validator set at 1, a signed
 * 64-bit height at 2 and a nested ledger configuration at 3, plus lookup by number and an identity
 * check.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprSeiLedgerConfigurationPayload}.
 *
 * <p>Carries the initial validator set, the height it applies at, and the ledger configuration.
 */
public final class ClprSeiLedgerConfigurationPayloadSchema implements Schema {

    public static final FieldDefinition INITIAL_VALIDATOR_SET =
            new FieldDefinition("initial_validator_set", FieldType.MESSAGE, false, false, false, 1);
    /**
     * Typed INT64 rather than the unsigned types these schemas use for ids, so the height is
     * signed.
     */
    public static final FieldDefinition INITIAL_VALIDATOR_SET_HEIGHT =
            new FieldDefinition("initial_validator_set_height", FieldType.INT64, false, false, false, 2);
    /**
     * Named like ClprQbftLedgerConfigurationPayloadSchema.LEDGER_CONFIGURATION but numbered 3
     * instead of 2, and it is a separate instance.
     */
    public static final FieldDefinition LEDGER_CONFIGURATION =
            new FieldDefinition("ledger_configuration", FieldType.MESSAGE, false, false, false, 3);

    private ClprSeiLedgerConfigurationPayloadSchema() {}

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> INITIAL_VALIDATOR_SET;
            case 2 -> INITIAL_VALIDATOR_SET_HEIGHT;
            case 3 -> LEDGER_CONFIGURATION;
            default -> null;
        };
    }
}
