/*
 * Converts GossipEventWindow values to and from JSON for its three long fields:
 * latestConsensusRound, ancientThreshold and expiredThreshold. parse walks the key/value pairs of
 * an already-parsed JSON object tree and fills each field, defaulting to 0L. toJSON builds
 * indented text and skips any field equal to 0, so a value whose fields are all zero prints as an
 * empty object and parses back to the same zeros.
 */
package com.evnovia.hapi.platform.message.codec;

import com.evnovia.hapi.platform.message.GossipEventWindow;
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
 * JSON codec for GossipEventWindow.
 */
public final class GossipEventWindowJsonCodec extends JsonCodec<GossipEventWindow> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public GossipEventWindow parse(@Nullable final JSONParser.ObjContext root, boolean strictMode, int maxDepth) throws ParseException {
        // The depth check runs before any key is read; this message holds only scalars, so
        // maxDepth is never lowered or passed on here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every exception raised in this block is rethrown wrapped in a ParseException, including
        // the strict-mode UnknownFieldException and any failure to read a value as a long.
        try {
            // field values
            long latestConsensusRound = 0L;
            long ancientThreshold = 0L;
            long expiredThreshold = 0L;

            // iterate over json tree to find fields
            for(var kvPair : root.pair()) {
                switch(kvPair.STRING().getText()) {
                    // Keys are matched exactly; a repeated key overwrites the earlier value, and
                    // an absent key leaves the field at 0L.
                    case "latestConsensusRound" -> latestConsensusRound = JsonTools.parseLong(kvPair.value());
                    case "ancientThreshold" -> ancientThreshold = JsonTools.parseLong(kvPair.value());
                    case "expiredThreshold" -> expiredThreshold = JsonTools.parseLong(kvPair.value());
                    // Outside strict mode an unrecognized key is skipped silently.
                    default -> { if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());}
                }
            }
            return new com.evnovia.hapi.platform.message.GossipEventWindow(
                latestConsensusRound, ancientThreshold, expiredThreshold);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull com.evnovia.hapi.platform.message.GossipEventWindow data, String indent, boolean inline){
        StringBuilder sb = new StringBuilder();
        // With inline the opening brace gets no indent, while the closing brace still uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Zero fields are left out, matching the 0L default in parse; for example (5, 0, 0) yields
        // only a latestConsensusRound entry.
        if (data.latestConsensusRound() != 0L)
            fields.add(JsonTools.field("latestConsensusRound",
                                data.latestConsensusRound()));
        if (data.ancientThreshold() != 0L)
            fields.add(JsonTools.field("ancientThreshold",
                                data.ancientThreshold()));
        if (data.expiredThreshold() != 0L)
            fields.add(JsonTools.field("expiredThreshold",
                                data.expiredThreshold()));
        // When every field is zero, nothing goes between the braces, giving just an opening brace,
        // a newline and the closing brace.
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
