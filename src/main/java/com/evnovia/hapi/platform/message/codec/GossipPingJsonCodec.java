/*
 * Converts GossipPing, which carries a timestamp and a correlationId as longs, to and from JSON.
 * parse reads both from the object's key/value pairs and defaults each to 0L. toJSON writes only
 * the nonzero ones, so a zero in either field cannot be told apart from a missing key.
 */
package com.evnovia.hapi.platform.message.codec;

import com.evnovia.hapi.platform.message.GossipPing;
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
 * JSON codec for GossipPing.
 */
public final class GossipPingJsonCodec extends JsonCodec<GossipPing> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public GossipPing parse(@Nullable final JSONParser.ObjContext root, boolean strictMode, int maxDepth) throws ParseException {
        // Only the depth check uses maxDepth, since both fields are scalars.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // field values
            long timestamp = 0L;
            long correlationId = 0L;

            // iterate over json tree to find fields
            for(var kvPair : root.pair()) {
                // The last occurrence of a repeated key wins; unrecognized keys throw only in
                // strict mode.
                switch(kvPair.STRING().getText()) {
                    case "timestamp" -> timestamp = JsonTools.parseLong(kvPair.value());
                    case "correlationId" -> correlationId = JsonTools.parseLong(kvPair.value());
                    default -> { if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());}
                }
            }
            return new com.evnovia.hapi.platform.message.GossipPing(
                timestamp, correlationId);
        } catch (final Exception ex) {
            // Any exception, including the strict-mode UnknownFieldException, is rethrown wrapped
            // in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull com.evnovia.hapi.platform.message.GossipPing data, String indent, boolean inline){
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // For example, timestamp 7 with correlationId 0 produces a single timestamp entry and no
        // trailing comma, because entries are joined by a comma, a newline and childIndent.
        if (data.timestamp() != 0L)
            fields.add(JsonTools.field("timestamp",
                                data.timestamp()));
        if (data.correlationId() != 0L)
            fields.add(JsonTools.field("correlationId",
                                data.correlationId()));
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fields));
            sb.append("\n");
        }
        // The closing brace always uses indent, even when the opening brace was written inline.
        sb.append(indent + "}");
        return sb.toString();
    }
}
