/*
 * Converts ContractGetInfoQuery records to and from JSON text. parseImpl walks the pairs of an
 * already parsed JSON object, sends header and contractID to their own JSON parsers, and ignores
 * or, in strict mode, rejects other keys. toJSONImpl writes each non-null field, joined with
 * commas and indented one level deeper than the braces.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.ContractGetInfoQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ContractGetInfoQueryJsonCodec extends JsonCodec<ContractGetInfoQuery> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ContractGetInfoQuery parseImpl(@Nullable final JSONParser.ObjContext input, final boolean strictMode, final int maxDepth, final int maxSize) throws com.evnovia.pbj.runtime.ParseException {

        // Guards the depth budget, which each nested parse reduces by one.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Define all fields that will be parsed
        QueryHeader header = null;
		// Both fields stay null when their keys are missing.
		ContractID contractID = null;

        // Every exception, a ParseException included, is wrapped in a new ParseException.
        try {
            // Read every key/value pair of the object.
            for (final var kvPair: input.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "header" -> {
                        // Takes the value's first object child; the nested parse is always
                        // lenient, because false is passed.
                        header = QueryHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false,  maxDepth-1, maxSize);
                    } case "contractID" -> {
                        contractID = ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false,  maxDepth-1, maxSize);
                    } default -> {
                        // The raw key text is reported, not the normalized name.
                        if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                };
            };

            return new ContractGetInfoQuery(header, contractID);
        } catch(Exception ex) {
            // Wrap any failure in a parse exception
            throw new ParseException(ex);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ContractGetInfoQuery data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // An inline object sits after a key on the same line, so its opening brace is not
        // indented.
        sb.append(inline ? "{\n" : indent+"{\n");
        final String contentIndent = indent + "  ";
        final List<String> parts = new ArrayList<>();

        // Append all non-default fields
        if(data.header() != null) {
            parts.add(JsonTools.field(contentIndent, "header",QueryHeader.JSON, data.header()));
        }
        // A null field is left out of the output entirely.
        if(data.contractID() != null) {
            parts.add(JsonTools.field(contentIndent, "contractID",ContractID.JSON, data.contractID()));
        }
        if (!parts.isEmpty()) {
            sb.append(contentIndent);
            sb.append(String.join(",\n" + contentIndent, parts));
            sb.append("\n");
        }
        // The closing brace uses the outer indent, even for inline objects.
        sb.append(indent + "}");

        return sb.toString();
    }
}
