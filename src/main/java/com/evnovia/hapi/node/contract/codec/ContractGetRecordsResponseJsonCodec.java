/*
 * Converts ContractGetRecordsResponse to and from JSON. parseImpl walks the key-value pairs of an
 * already parsed JSON object and dispatches on the normalized key to the nested JSON codecs for
 * header, contractID and the records array. toJSONImpl writes only the fields that are set, one
 * per line, indented one level deeper than the enclosing brace.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.ContractGetRecordsResponse;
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
 * Generated Codec class for ContractGetRecordsResponse.
 * Implements the PBJ JSON Codec to read and write the object to JSON.
 * 
 */
public final class ContractGetRecordsResponseJsonCodec extends JsonCodec<ContractGetRecordsResponse> {
    /**
     * Default empty constructor.
     */
    public ContractGetRecordsResponseJsonCodec() {}
    /**
     * This method parses `ContractGetRecordsResponse` object from JSON format.
     */
    @Override
    @NonNull
    protected final ContractGetRecordsResponse parseImpl(@Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // maxDepth drops by one for each nested object, so a negative value means the caller's
        // nesting limit was exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader temp_header = null;
            ContractID temp_contractID = null;
            // Records start as an empty list, so a missing "records" key yields an empty list
            // rather than null.
            List<TransactionRecord> temp_records =  Collections.emptyList();


            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "header" -> {
                        // Nested objects are always parsed with strictMode false, whatever the
                        // caller passed.
                        temp_header = ResponseHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "contractID" -> {
                        temp_contractID = ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "records" -> {
                        // The array length is checked against maxSize before any element is
                        // parsed.
                        temp_records = JsonTools.parseObjArray(JsonTools.checkSize("records", kvPair.value().arr().value(), maxSize) , TransactionRecord.JSON, maxDepth - 1, maxSize);
                    }
                    default -> {
                        // Unknown keys are ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ContractGetRecordsResponse(temp_header, temp_contractID, temp_records);
        } catch (Exception ex) {
            // Every exception is wrapped, including a ParseException from a nested codec.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ContractGetRecordsResponse data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the leading indent is dropped, so the brace follows a key on the
        // same line.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", ResponseHeader.JSON, data.header()));
        }

        if (data.contractID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        }

        // An empty records list is left out of the output entirely.
        if (!data.records().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "records", TransactionRecord.JSON, data.records()));
        }
        // Fields are joined with a comma, a newline and the child indent. An object with no set
        // fields prints as an opening brace, a newline and the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
 }
