/*
 * Converts NetworkGetExecutionTimeQuery to and from JSON. parseImpl walks the key-value pairs of
 * one JSON object, hands the header and each transaction ID to their own JSON codecs with one less
 * allowed depth, and builds the record. toJSONImpl writes only the fields that are set, each on
 * its own indented line.
 */
package com.evnovia.hapi.node.network.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link NetworkGetExecutionTimeQuery}
 */
public final class NetworkGetExecutionTimeQueryJsonCodec extends JsonCodec<NetworkGetExecutionTimeQuery> {

    @SuppressWarnings({"DuplicatedCode", "removal"})
    @NonNull
    @Override
    protected final NetworkGetExecutionTimeQuery parseImpl(
            @Nullable final JSONParser.ObjContext jsonObjCtx, final boolean strictMode, final int recursionDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message call passes recursionDepth - 1, so a negative value means the
        // nesting limit has been passed.
        if (recursionDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader temp_header = null;
            List<TransactionID> temp_transaction_ids = Collections.emptyList();
            // Keys are matched after JsonTools.toJsonFieldName. A repeated key overwrites the
            // earlier value, and absent keys leave the header null and the list empty.
            for (final JSONParser.PairContext kvPair : jsonObjCtx.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The header is always parsed with strict mode off, so unknown keys inside it
                    // are not rejected even when this call is strict.
                    case "header" ->
                        temp_header = QueryHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                recursionDepth - 1,
                                maxSize);
                    // The array length is checked against maxSize before any element is parsed.
                    case "transactionIds" ->
                        temp_transaction_ids = JsonTools.parseObjArray(
                                JsonTools.checkSize("transaction_ids", kvPair.value().arr().value(), maxSize),
                                TransactionID.JSON,
                                recursionDepth - 1,
                                maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NetworkGetExecutionTimeQuery(temp_header, temp_transaction_ids);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final NetworkGetExecutionTimeQuery data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace follows the caller's text directly; otherwise it is
        // indented. For indent "" and no fields set, the result is "{\n}".
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", QueryHeader.JSON, data.header()));
        }
        if (!data.transactionIds().isEmpty()) {
            fieldLines.add(
                    JsonTools.arrayField(childIndent, "transactionIds", TransactionID.JSON, data.transactionIds()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined by a comma, a newline and the child indent, so the last field gets
            // no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
