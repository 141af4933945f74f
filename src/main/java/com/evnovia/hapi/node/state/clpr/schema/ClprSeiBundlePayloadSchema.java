/*
 * Lists the six fields of ClprSeiBundlePayload, numbered 1 to 6. Nested messages hold the state
 * proof, next validator set, prior updates and manifest storage proof, and bytes hold the bundle
 * content and endpoint manifest. Field numbers resolve to constants through getField, and valid
 * checks identity against that result.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprSeiBundlePayload}.
 *
 * <p>
 * Carries a state proof plus the bundle contents, validator set updates and the endpoint manifest
 * with its storage proof.
 */
public final class ClprSeiBundlePayloadSchema implements Schema {

    public static final FieldDefinition STATE_PROOF =
            new FieldDefinition("state_proof", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition BUNDLE_CONTENT =
            new FieldDefinition("bundle_content", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition NEXT_VALIDATOR_SET =
            new FieldDefinition("next_validator_set", FieldType.MESSAGE, false, false, false, 3);
    /**
     * The only constant in this schema with the third constructor flag set.
     */
    public static final FieldDefinition PRIOR_VALIDATOR_SET_UPDATES = new FieldDefinition(
            "prior_validator_set_updates", FieldType.MESSAGE, true, false, false, 4);
    public static final FieldDefinition MANIFEST_STORAGE_PROOF =
            new FieldDefinition("manifest_storage_proof", FieldType.MESSAGE, false, false, false, 5);
    /**
     * The manifest itself is raw bytes at number 6, while its storage proof at number 5 is a
     * nested message.
     */
    public static final FieldDefinition ENDPOINT_MANIFEST =
            new FieldDefinition("endpoint_manifest", FieldType.BYTES, false, false, false, 6);

    private ClprSeiBundlePayloadSchema() {}

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> STATE_PROOF;
            case 2 -> BUNDLE_CONTENT;
            case 3 -> NEXT_VALIDATOR_SET;
            case 4 -> PRIOR_VALIDATOR_SET_UPDATES;
            case 5 -> MANIFEST_STORAGE_PROOF;
            case 6 -> ENDPOINT_MANIFEST;
            // Returns null outside 1 to 6, so valid rejects such numbers.
            default -> null;
        };
    }
}
