/*
 * Converts a ThrottleUsageSnapshot to and from JSON. parseImpl walks the key/value pairs of an
 * already parsed JSON object, filling a used count and an optional nested Timestamp. toJSONImpl
 * writes back only the fields that differ from their defaults. The nested timestamp is handed to
 * Timestamp.JSON with maxDepth - 1, so each level of nesting uses up one unit of the depth budget
 * that is checked at the start of parseImpl.
 */
package com.evnovia.hapi.node.state.throttles.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshot;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ThrottleUsageSnapshotJsonCodec extends JsonCodec<ThrottleUsageSnapshot> {
    @Override
    @NonNull
    protected final ThrottleUsageSnapshot parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means enclosing parses have used up the whole nesting budget; with
        // maxDepth 0 this object still parses, but its timestamp is handed -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long used = 0L;
            Timestamp lastDecisionTime = null;
            // Keys missing from the object keep their defaults of 0 and null, and a repeated key
            // overwrites the earlier value.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "used" -> {
                        used = JsonTools.parseLong(kvPair.value());
                    }
                    case "lastDecisionTime" -> {
                        lastDecisionTime = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false, maxDepth - 1, maxSize);
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ThrottleUsageSnapshot(used, lastDecisionTime);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ThrottleUsageSnapshot data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Default values are left out: a zero used count and a null time produce no line, so a
        // default snapshot prints as braces only.
        if (data.used() != 0L) {
            fieldLines.add(JsonTools.field("used", data.used()));
        }
        if (data.lastDecisionTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "lastDecisionTime", Timestamp.JSON, data.lastDecisionTime()));
        }
        // Joining with a comma, a newline and the child indent puts each field on its own line
        // with no trailing comma; with no fields, only the braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
