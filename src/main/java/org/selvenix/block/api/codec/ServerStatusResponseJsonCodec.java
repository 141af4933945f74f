/*
 * Converts a ServerStatusResponse, made of three long fields and one boolean, to and from JSON.
 * Parsing matches normalised key names and leaves absent values at zero or false, and writing
 * emits only the values that differ from those defaults.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.ServerStatusResponse;

/**
 * Json codec for {@link ServerStatusResponse} objects.
 */
public final class ServerStatusResponseJsonCodec extends JsonCodec<ServerStatusResponse> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ServerStatusResponse parseImpl(
            @Nullable final JSONParser.ObjContext obj,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // read all fields from input stream until we get to the end off the object
            long firstAvailableBlock = 0;
            long lastAvailableBlock = 0;
            boolean onlyLatestState = false;
            long nextExpectedBlock = 0;
            // Keys that never appear keep their zero or false defaults, and a repeated key
            // overwrites the value read earlier.
            for (JSONParser.PairContext kvPair : obj.pair()) {
                // Each key is passed through JsonTools.toJsonFieldName before being compared with
                // the camelCase names below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "firstAvailableBlock" -> firstAvailableBlock = JsonTools.parseLong(kvPair.value());
                    case "lastAvailableBlock" -> lastAvailableBlock = JsonTools.parseLong(kvPair.value());
                    case "onlyLatestState" -> onlyLatestState = JsonTools.parseBoolean(kvPair.value());
                    case "nextExpectedBlock" -> nextExpectedBlock = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Strict mode rejects an unrecognised key; otherwise the key is ignored.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // build and return object
            return new ServerStatusResponse(firstAvailableBlock, lastAvailableBlock, onlyLatestState, nextExpectedBlock);

        } catch (Exception ex) {
            // Any failure, including the unknown-field error, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final ServerStatusResponse data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append((inline) ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Zero and false are left out, and parsing restores them as defaults when keys are absent,
        // so values survive a round trip.
        if (data.firstAvailableBlock() != 0)
            fieldLines.add(JsonTools.field("firstAvailableBlock", data.firstAvailableBlock()));
        if (data.lastAvailableBlock() != 0)
            fieldLines.add(JsonTools.field("lastAvailableBlock", data.lastAvailableBlock()));
        if (data.onlyLatestState())
            fieldLines.add(JsonTools.field("onlyLatestState", data.onlyLatestState()));
        if (data.nextExpectedBlock() != 0)
            fieldLines.add(JsonTools.field("nextExpectedBlock", data.nextExpectedBlock()));
        // With no non-default values, only the braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Lines are joined with a comma, newline and child indent; for example, two fields at
            // indent "" give "{\n  a,\n  b\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
