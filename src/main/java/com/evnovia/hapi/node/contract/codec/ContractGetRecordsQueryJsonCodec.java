/*
 * Converts ContractGetRecordsQuery, which holds a header and a contractID, between records and
 * JSON text. It follows the same key-matching parse and one-line-per-set-field writing as the
 * other JSON codecs.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.ContractGetRecordsQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ContractGetRecordsQueryJsonCodec extends JsonCodec<ContractGetRecordsQuery> {

    @Override
    @NonNull
    protected final ContractGetRecordsQuery parseImpl(
            @Nullable final ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Both nested parses receive maxDepth - 1, so depth 0 still allows this object but fails
        // any nested object it contains.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader temp_header = null;
            ContractID temp_contractID = null;
            for (PairContext kvPair : root.pair()) {
                // Keys are normalized by toJsonFieldName first. Nested objects are parsed with
                // strictMode false whatever this call's mode is.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "header" ->
                        temp_header = QueryHeader.JSON.parse(
                                kvPair.value().getChild(ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    case "contractID" ->
                        temp_contractID = ContractID.JSON.parse(
                                kvPair.value().getChild(ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Absent keys leave null fields. If a key repeats, its last value wins.
            return new ContractGetRecordsQuery(temp_header, temp_contractID);
        } catch (Exception ex) {
            // Any failure, including the UnknownFieldException thrown in strict mode, is wrapped
            // in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ContractGetRecordsQuery data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Null fields are left out, and both fields are nested objects written at childIndent.
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", QueryHeader.JSON, data.header()));
        }
        if (data.contractID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        }
        // With neither field set, the output is just the opening and closing braces.
        if (!fieldLines.isEmpty()){
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
