/*
 * Converts AutoAssociateTraceData to and from JSON text, handing its one nested account value to
 * the AccountID JSON codec in both directions. parse walks the key/value pairs of an already
 * parsed JSON object, and toJSON builds an indented object string from whichever fields are set.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.AutoAssociateTraceData;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link AutoAssociateTraceData}.
 */
public final class AutoAssociateTraceDataJsonCodec extends JsonCodec<AutoAssociateTraceData> {
    @NonNull
    @Override
    public AutoAssociateTraceData parse(
            @Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode,
            final int maxDepth) throws com.evnovia.pbj.runtime.ParseException {
        // maxDepth drops by one for each nested message level, so a negative value stops recursion
        // before any key is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.AccountID temp_automatic_token_associations = null;
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            for (JSONParser.PairContext kvPair :
                            objContext.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The nested account is parsed with strictMode fixed to false and with one
                    // less level of allowed depth.
                    case "automaticTokenAssociations" ->
                        temp_automatic_token_associations = com.evnovia.hapi.node.base.AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Unrecognised keys throw only in strict mode; otherwise they are silently
                    // dropped.
                    default -> {
                        if (strictMode) {
                            throw new com.evnovia.pbj.runtime.UnknownFieldException(
                                    kvPair.STRING().getText());
                        }
                    }
                }
            }

            // If the key never appears, the field stays null.
            return new AutoAssociateTraceData(temp_automatic_token_associations);
        } catch (Exception ex) {
            // Every failure, including the UnknownFieldException thrown above, is rewrapped as a
            // ParseException.
            throw new com.evnovia.pbj.runtime.ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final AutoAssociateTraceData data, String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the caller has already positioned the brace, so no indent is written
        // before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the braces, and this extra indent is stripped again
        // before the closing brace.
        indent += "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.automaticTokenAssociations() != null) {
            fieldLines.add(JsonTools.field(
                            indent, "automaticTokenAssociations", com.evnovia.hapi.node.base.AccountID.JSON, data
                                    .automaticTokenAssociations()));
        }
        // With no field set nothing is written between the braces, for example an empty indent
        // gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(indent);
            sb.append(String.join(",\n" + indent, fieldLines));
            sb.append("\n");
        }
        indent = indent.substring(0, indent.length() - 2);
        sb.append(indent + "}");
        return sb.toString();
    }
}
