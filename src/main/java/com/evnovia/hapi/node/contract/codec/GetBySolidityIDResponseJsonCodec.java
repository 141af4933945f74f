/*
 * Converts GetBySolidityIDResponse records to and from JSON. Parsing reads each key of a parsed
 * JSON object into one of four locals, a response header and three ID messages, and hands each to
 * that type's own JSON codec before building the record. Writing emits one line per non-null field
 * in a fixed order and joins the lines inside braces.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.GetBySolidityIDResponse;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class GetBySolidityIDResponseJsonCodec extends JsonCodec<GetBySolidityIDResponse> {
    @Override
    @NonNull
    protected final GetBySolidityIDResponse parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth check runs first, so at maxDepth 0 this object still parses, but any nested
        // message fails because its codec is called with -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Declare local variables for all fields and initialize them to default values
            ResponseHeader temp_header = null;
            // All four fields default to null, so a key missing from the JSON reaches the
            // constructor as null.
            AccountID temp_accountID = null;
            FileID temp_fileID = null;
            ContractID temp_contractID = null;
            // process all fields in the JSON object
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Each case only reassigns its local, so for a repeated key the last occurrence
                // wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Each nested message is parsed in non-strict mode whatever strictMode is
                    // here, one depth level lower, from the first object child of the pair's
                    // value.
                    case "header" -> temp_header = ResponseHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth -1, maxSize);
                    case "accountID" -> temp_accountID = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth -1, maxSize);
                    case "fileID" -> temp_fileID = FileID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth -1, maxSize);
                    case "contractID" -> temp_contractID = ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth -1, maxSize);
                    default -> {
                        // Only strictMode rejects unrecognised keys; otherwise they are dropped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // construct the object
            return new GetBySolidityIDResponse(temp_header,temp_accountID,temp_fileID,temp_contractID);
        } catch (final Exception ex) {
            // Any exception, including the strict-mode UnknownFieldException, is rethrown wrapped
            // in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final GetBySolidityIDResponse data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null fields are skipped. Output order is always header, accountID, fileID, contractID,
        // no matter what key order the parser saw.
        if (data.header() != null) fieldLines.add(JsonTools.field(childIndent, "header", ResponseHeader.JSON, data.header()));
        if (data.accountID() != null) fieldLines.add(JsonTools.field(childIndent, "accountID", AccountID.JSON, data.accountID()));
        if (data.fileID() != null) fieldLines.add(JsonTools.field(childIndent, "fileID", FileID.JSON, data.fileID()));
        if (data.contractID() != null) fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        // Example: with indent "  " and only contractID set, the output is "  {\n", four spaces,
        // the contractID line, "\n", then "  }". With inline set, the first two spaces are
        // dropped.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
