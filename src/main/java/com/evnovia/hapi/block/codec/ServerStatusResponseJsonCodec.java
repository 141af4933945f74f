package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockNodeVersions;
import com.evnovia.hapi.block.ServerStatusResponse;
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
 * JSON Codec for {@link ServerStatusResponse} model object.
 */
@SuppressWarnings({"DataFlowIssue", "removal"})
public final class ServerStatusResponseJsonCodec extends JsonCodec<ServerStatusResponse> {
    /**
     * Parsing constructor.
     */
    public ServerStatusResponseJsonCodec()  {
    }

    /**
     * Parse an Object from [JSON] using the provided input.
     *
     * @param root The JSON Parser root context
     * @param strictMode If true, fail on unknown fields.
     * @param maxDepth The maximum depth of nested message data allowed in the JSON
     * @return An instance of ServerStatusResponse
     * @throws ParseException If the parsing fails
     */
    @NonNull
    @Override
    public ServerStatusResponse parse(@Nullable final JSONParser.ObjContext root, boolean strictMode, int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this guard stops a chain of nested
        // objects deeper than the starting budget instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create mutable variables for parsing
            long temp_first_available_block = 0;
            long temp_last_available_block = 0;
            boolean temp_only_latest_state = false;
            BlockNodeVersions temp_version_information = null;

            // root is dereferenced without a null check, so a null root fails here and the catch
            // wraps it as a ParseException. Keys left out keep the zero, false or null defaults
            // above. A repeated key keeps its last value.
            for (final JSONParser.PairContext kvPair:root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "firstAvailableBlock" -> temp_first_available_block = JsonTools.parseLong(kvPair.value());
                    case "lastAvailableBlock" -> temp_last_available_block = JsonTools.parseLong(kvPair.value());
                    case "onlyLatestState" -> temp_only_latest_state = JsonTools.parseBoolean(kvPair.value());
                    // The nested message is always parsed with strictMode false, whatever the
                    // caller passed, so unknown keys inside versionInformation are ignored.
                    case "versionInformation" -> temp_version_information = BlockNodeVersions.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1);
                    default -> {if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());}
                }
            }
            // Create and return the object
            return new ServerStatusResponse(temp_first_available_block, temp_last_available_block, temp_only_latest_state, temp_version_information);
        } catch(final Exception ex) {
            // Every failure is wrapped in a new ParseException, including UnknownFieldException
            // and a ParseException from the nested parse.
            throw new ParseException(ex);
        }
    }

    /**
     * Write an Object to [JSON].
     *
     * @param data A non-null instance of ServerStatusResponse to write as JSON to the output stream.
     * @param indent The indentation to use in the output
     * @param inline If true, the opening brace is written without the indent
     * @return The JSON representation of the input
     */
    @Override
    public String toJSON(@NonNull final ServerStatusResponse data, final String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n":indent+"{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Fields equal to their defaults (0, false, null) are left out. The parser starts from the
        // same defaults, so leaving them out still parses back to the same values.
        if (data.firstAvailableBlock() != 0) fieldLines.add(JsonTools.field("firstAvailableBlock",data.firstAvailableBlock()));
        if (data.lastAvailableBlock() != 0) fieldLines.add(JsonTools.field("lastAvailableBlock",data.lastAvailableBlock()));
        if (data.onlyLatestState()) fieldLines.add(JsonTools.field("onlyLatestState",data.onlyLatestState()));
        if (data.versionInformation() != null) fieldLines.add(JsonTools.field(childIndent, "versionInformation", BlockNodeVersions.JSON, data.versionInformation()));
        // With every field at its default, the output is just the braces: indent "" gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
