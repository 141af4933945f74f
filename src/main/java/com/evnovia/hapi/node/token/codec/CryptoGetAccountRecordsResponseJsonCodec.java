/*
 * Converts a CryptoGetAccountRecordsResponse to and from JSON. parseImpl walks the key/value pairs
 * of a parsed JSON object. It hands the header and accountID objects to their own JSON codecs and
 * the records array to JsonTools with the TransactionRecord codec, each one depth level lower,
 * then builds the response from what it collected. toJSONImpl goes the other way, rendering each
 * present field as one padded line and joining those lines inside braces.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.CryptoGetAccountRecordsResponse;
import com.evnovia.hapi.node.transaction.TransactionRecord;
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
 * JSON PBJ Codec to read or write a CryptoGetAccountRecordsResponse object.
 */
public final class CryptoGetAccountRecordsResponseJsonCodec extends JsonCodec<CryptoGetAccountRecordsResponse> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final CryptoGetAccountRecordsResponse parseImpl(
            @Nullable final JSONParser.ObjContext tree, final boolean strictMode, final int depth, final int maxSize)
            throws ParseException {
        // depth drops by one for each nested message, so a negative value means the nesting budget
        // is used up and parsing stops before the tree is read; e.g. at depth 0 this object
        // parses, but its header gets -1 and is rejected.
        if (depth < 0) {
            // we are too deep
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader temp_header = null;
            AccountID temp_accountID = null;
            // Absent keys leave header and accountID null and records an empty list, which
            // toJSONImpl then leaves out; a key repeated in the JSON overwrites the earlier value.
            List<TransactionRecord> temp_records = Collections.emptyList();

            for (final JSONParser.PairContext kvPair : tree.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "header" -> temp_header = (ResponseHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, maxSize));
                    case "accountID" -> temp_accountID = (AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, maxSize));
                    // The raw array elements go through JsonTools.checkSize against maxSize, under
                    // the name records, before parseObjArray decodes them one level deeper.
                    case "records" -> temp_records = JsonTools.parseObjArray(
                            JsonTools.checkSize("records", kvPair.value().arr().value(), maxSize),
                            TransactionRecord.JSON,
                            depth - 1,
                            maxSize);
                    // Unlisted keys are ignored unless strictMode is set, in which case the
                    // original key text is reported.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new CryptoGetAccountRecordsResponse(temp_header, temp_accountID, temp_records);
        } catch (Exception ex) {
            // wrap any failure in a ParseException
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final CryptoGetAccountRecordsResponse data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        // newPad is two spaces deeper than indent; every field line is rendered at that pad.
        final String newPad = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(newPad, "header", ResponseHeader.JSON, data.header()));
        }
        if (data.accountID() != null) {
            fieldLines.add(JsonTools.field(newPad, "accountID", AccountID.JSON, data.accountID()));
        }

        // An empty records list is skipped like a null field, so parse and write agree on the
        // empty default.
        if (!data.records().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(newPad, "records", TransactionRecord.JSON, data.records()));
        }
        // With indent "" and both objects set, the output is "{", a newline, two spaces, the
        // header entry, ",\n  ", the accountID entry, a newline and "}"; with no fields only the
        // braces remain.
        if (!fieldLines.isEmpty()) {
            sb.append(newPad);
            sb.append(String.join(",\n" + newPad, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
