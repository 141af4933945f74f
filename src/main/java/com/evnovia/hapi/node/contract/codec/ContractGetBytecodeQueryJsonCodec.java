/*
 * Converts ContractGetBytecodeQuery to and from JSON text. parseImpl walks the key/value pairs of
 * an already parsed JSON object and hands the nested objects to QueryHeader.JSON and
 * ContractID.JSON with one less level of depth. toJSONImpl writes only the fields that are
 * non-null.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.ContractGetBytecodeQuery;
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
 * Defines a codec for JSON parsing and writing JSON format bytes for the message type
 * {@link ContractGetBytecodeQuery}.
 */
public final class ContractGetBytecodeQueryJsonCodec extends JsonCodec<ContractGetBytecodeQuery> {
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @NonNull
    @Override
    protected final ContractGetBytecodeQuery parseImpl(
            @Nullable final JSONParser.ObjContext object,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse passes maxDepth - 1, so a chain of nested objects deeper than the
        // starting value fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the object stay null and reach the constructor as null.
            QueryHeader temp_header = null;
            ContractID temp_contractID = null;
            for (JSONParser.PairContext kvPair : object.pair()) {
                // Keys are matched only after JsonTools.toJsonFieldName converts them. A repeated
                // key overwrites the earlier value.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // Nested parses pass false for strict mode, so unknown keys inside header or
                    // contractID are skipped even when strictMode is true here.
                    case "header" -> temp_header = QueryHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    case "contractID" -> temp_contractID = ContractID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    default -> {
                        // Outside strict mode an unrecognised key is silently ignored. The
                        // exception reports the raw key text.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ContractGetBytecodeQuery(temp_header, temp_contractID);
        } catch (Exception ex) {
            // Any exception, even a ParseException from a nested parse, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ContractGetBytecodeQuery data, final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already placed the brace after a key, so no indent is added.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String internalPad = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(internalPad, "header", QueryHeader.JSON, data.header()));
        }
        if (data.contractID() != null) {
            fieldLines.add(JsonTools.field(internalPad, "contractID", ContractID.JSON, data.contractID()));
        }
        // If both fields are set, the lines are joined by a comma, a newline and internalPad. If
        // neither is set, the output is just "{\n" plus indent plus "}".
        if (!fieldLines.isEmpty()) {
            sb.append(internalPad);
            sb.append(String.join(",\n" + internalPad, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
