/*
 * Converts GetBySolidityIDQuery records to and from JSON text. parseImpl walks the key/value pairs
 * of an already parsed JSON object, fills one local per field and builds the record at the end,
 * handing the nested header to QueryHeader.JSON. toJSONImpl does the reverse: it collects one line
 * for each field that holds a value and joins those lines inside braces.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.GetBySolidityIDQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class GetBySolidityIDQueryJsonCodec extends JsonCodec<GetBySolidityIDQuery> {
    @Override
    @NonNull
    protected final GetBySolidityIDQuery parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth check runs first, so at maxDepth 0 this object still parses, but a header
        // inside it fails because the nested call receives -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Declare local variables for all fields and initialize them to default values
            QueryHeader temp_header = null;
            // A key absent from the JSON leaves its default here: header stays null and solidityID
            // stays the empty string.
            String temp_solidityID = "";
            // process all fields in the JSON object
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The header is parsed in non-strict mode whatever strictMode is, one depth
                    // level lower.
                    case "header" -> temp_header = QueryHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth -1, maxSize);
                    case "solidityID" -> temp_solidityID = JsonTools.unescape(JsonTools.checkSize("solidityID", (kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText()), maxSize));
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // construct the object
            return new GetBySolidityIDQuery(temp_header,temp_solidityID);
        } catch (final Exception ex) {
            // Every exception, including a ParseException or UnknownFieldException thrown above,
            // leaves wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final GetBySolidityIDQuery data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no indent; the closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) fieldLines.add(JsonTools.field(childIndent, "header", QueryHeader.JSON, data.header()));
        // An empty solidityID is omitted, which matches the default the parser gives a missing
        // key.
        if ((data.solidityID() != null) && (!data.solidityID().isEmpty())) fieldLines.add(JsonTools.field("solidityID", data.solidityID()));
        // Example: with indent "" and only solidityID set, the output is "{\n", two spaces, that
        // one field line, then "\n}"; with no fields set it is just "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
