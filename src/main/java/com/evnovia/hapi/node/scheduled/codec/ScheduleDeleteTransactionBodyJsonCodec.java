/*
 * Converts ScheduleDeleteTransactionBody to and from JSON; the message has a single scheduleID
 * field. Parsing reads the pairs of an already-parsed JSON object and passes the scheduleID value
 * to ScheduleID's JSON codec one depth level down. Writing emits that field only when it is set.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for parsing and writing ScheduleDeleteTransactionBody objects.
 */
 public final class ScheduleDeleteTransactionBodyJsonCodec extends JsonCodec<ScheduleDeleteTransactionBody> {

    /**
     * An object without a scheduleID key yields a body whose scheduleID is null. A repeated key
     * keeps its last value.
     */
    @NonNull
    @Override
    protected final ScheduleDeleteTransactionBody parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Check if the maximum depth has been reached
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields of the object
            ScheduleID scheduleID = null;

            // Iterate over all KV pairs of the object
            for (final var kv: root.pair()) {
                // Keys go through JsonTools.toJsonFieldName before matching. Any other key fails
                // the parse only in strict mode.
                switch (JsonTools.toJsonFieldName(kv.STRING().getText())){
                    case "scheduleID" -> scheduleID = ScheduleID.JSON.parse(kv.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kv.STRING().getText());
                    }
                }
            }
            return new ScheduleDeleteTransactionBody(
                scheduleID
            );
        } catch (Exception ex) {
            // Every exception is wrapped in a new ParseException, including ParseExceptions from
            // the nested codec or from strict mode.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ScheduleDeleteTransactionBody data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // With inline set, the opening brace carries no indent because the caller has already
        // placed it. A null scheduleID produces just the two braces.
        sb.append((inline)? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        // Collect the non-default values so that we can write them out
        final List<String> fieldLines = new ArrayList<>();
        if (data.scheduleID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "scheduleID", ScheduleID.JSON, data.scheduleID()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
