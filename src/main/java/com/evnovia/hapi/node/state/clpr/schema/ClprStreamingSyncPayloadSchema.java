/*
 * Gives the fields of ClprStreamingSyncPayload: a bytes channel id at 1 and nested bundle request
 * and response messages at 2 and 3. It also provides number lookup and an identity check.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprStreamingSyncPayload}.
 *
 * <p>Carries a channel id together with a bundle request or bundle response.
 */
public final class ClprStreamingSyncPayloadSchema implements Schema {

    public static final FieldDefinition CHANNEL_ID =
            new FieldDefinition("channel_id", FieldType.BYTES, false, false, false, 1);
    /**
     * Unlike the fields in ClprMessagePayloadSchema, the request and response leave the fifth
     * constructor flag false.
     */
    public static final FieldDefinition BUNDLE_REQUEST =
            new FieldDefinition("bundle_request", FieldType.MESSAGE, false, false, false, 2);
    public static final FieldDefinition BUNDLE_RESPONSE =
            new FieldDefinition("bundle_response", FieldType.MESSAGE, false, false, false, 3);

    private ClprStreamingSyncPayloadSchema() {}

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> CHANNEL_ID;
            case 2 -> BUNDLE_REQUEST;
            case 3 -> BUNDLE_RESPONSE;
            // Numbers other than 1 to 3 give null.
            default -> null;
        };
    }
}
