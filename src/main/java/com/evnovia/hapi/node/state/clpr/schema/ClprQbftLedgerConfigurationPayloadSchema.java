/*
 * Gives the five fields of ClprQbftLedgerConfigurationPayload, numbered 1 to 5. Three nested
 * messages hold the genesis header, ledger configuration and current header, and two more fields
 * hold the service proofs. Field numbers resolve to constants through getField, and valid checks
 * identity against that result.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprQbftLedgerConfigurationPayload}.
 *
 * <p>
 * Ledger configuration for QBFT chains, together with block headers and the service account and
 * storage proofs.
 */
public final class ClprQbftLedgerConfigurationPayloadSchema implements Schema {

    public static final FieldDefinition GENESIS_BLOCK_HEADER =
            new FieldDefinition("genesis_block_header", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition LEDGER_CONFIGURATION =
            new FieldDefinition("ledger_configuration", FieldType.MESSAGE, false, false, false, 2);
    public static final FieldDefinition CURRENT_BLOCK_HEADER =
            new FieldDefinition("current_block_header", FieldType.MESSAGE, false, false, false, 3);
    /**
     * This field and the next set the third constructor flag, which the three fields above leave
     * false. This one carries bytes, and the next carries nested messages.
     */
    public static final FieldDefinition CLPR_SERVICE_ACCOUNT_PROOF =
            new FieldDefinition("clpr_service_account_proof", FieldType.BYTES, true, false, false, 4);
    public static final FieldDefinition CLPR_SERVICE_STORAGE_PROOFS =
            new FieldDefinition("clpr_service_storage_proofs", FieldType.MESSAGE, true, false, false, 5);

    private ClprQbftLedgerConfigurationPayloadSchema() {}

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> GENESIS_BLOCK_HEADER;
            case 2 -> LEDGER_CONFIGURATION;
            case 3 -> CURRENT_BLOCK_HEADER;
            case 4 -> CLPR_SERVICE_ACCOUNT_PROOF;
            case 5 -> CLPR_SERVICE_STORAGE_PROOFS;
            // Numbers 1 to 5 map in declaration order, and anything else, such as 6, gives null.
            default -> null;
        };
    }
}
