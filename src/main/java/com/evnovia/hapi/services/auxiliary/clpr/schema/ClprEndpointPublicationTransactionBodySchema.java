/*
 * Describes one protobuf field: number 1, a message-typed field named endpoint. getField looks a
 * field up by its number. valid accepts a definition only if it is the very instance that lookup
 * returns.
 */
package com.evnovia.hapi.services.auxiliary.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class ClprEndpointPublicationTransactionBodySchema implements Schema {

    private ClprEndpointPublicationTransactionBodySchema() {}

    public static final FieldDefinition ENDPOINT = new FieldDefinition("endpoint", FieldType.MESSAGE, false, false, false, 1);


    /**
     * Compares by reference. A separately built FieldDefinition with the same name and number is
     * rejected. null, or any number other than 1, gives false.
     */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ENDPOINT;
            default -> null;
        };
    }

}
