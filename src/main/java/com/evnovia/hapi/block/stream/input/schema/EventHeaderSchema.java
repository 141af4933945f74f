package com.evnovia.hapi.block.stream.input.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class EventHeaderSchema implements Schema {

    public static final FieldDefinition EVENT_CORE = new FieldDefinition("event_core", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition PARENTS = new FieldDefinition("parents", FieldType.MESSAGE, true, false, false, 2);

    private EventHeaderSchema() {}

    @java.lang.SuppressWarnings("all")
    public static boolean valid(final FieldDefinition f) {
        // Compares by identity, so only these two constants pass. An equal definition built
        // elsewhere fails, and null is rejected before its number is read.
        return f != null && getField(f.number()) == f;
    }

    @java.lang.SuppressWarnings("all")
    public static FieldDefinition getField(final int number) {
        return switch (number) {
            case 1 -> EVENT_CORE;
            case 2 -> PARENTS;
            // Unknown numbers, including zero and negatives, give null rather than an exception.
            default -> null;
        };
    }
}
