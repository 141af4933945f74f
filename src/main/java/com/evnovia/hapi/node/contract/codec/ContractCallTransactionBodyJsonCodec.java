/*
 * Converts ContractCallTransactionBody to and from JSON. parseImpl walks the pairs of an already
 * parsed JSON object, normalises each key with toJsonFieldName and fills four fields that start at
 * their defaults, sending the nested contractID to ContractID.JSON with one less level of depth.
 * toJSONImpl writes only fields that differ from those defaults, one indented line per field.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ContractCallTransactionBodyJsonCodec extends JsonCodec<ContractCallTransactionBody> {

    @Override
    @NonNull
    protected final ContractCallTransactionBody parseImpl(
            @Nullable JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth budget falls by one for each nested object, so a negative value stops the
        // parse before any key is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // These defaults remain for any key missing from the JSON: null, 0, 0 and Bytes.EMPTY.
            com.evnovia.hapi.node.base.ContractID temp_contractID = null;
            long temp_gas = 0L;
            long temp_amount = 0L;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_functionParameters = Bytes.EMPTY;
            // If root is null, this call fails and the catch below reports the failure as a
            // ParseException.
            for (JSONParser.PairContext kvPair : root.pair()) {
                final String kvName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (kvName) {
                    case "contractID":
                        // The nested object is always parsed with strict mode off, whatever this
                        // call's strictMode is.
                        temp_contractID = ContractID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "gas":
                        temp_gas = JsonTools.parseLong(kvPair.value());
                        break;
                    case "amount":
                        temp_amount = JsonTools.parseLong(kvPair.value());
                        break;
                    case "functionParameters":
                        // Base64 text is longer than the bytes it encodes, so the text may be up
                        // to twice maxSize characters; for example, maxSize 1000 allows 2000
                        // characters. From Integer.MAX_VALUE / 2 upward the cap is
                        // Integer.MAX_VALUE, which keeps the doubling from overflowing.
                        temp_functionParameters = Bytes.fromBase64(JsonTools.checkSize(
                                "functionParameters",
                                kvPair.value().STRING().getText(),
                                (maxSize < (Integer.MAX_VALUE / 2)) ? (maxSize * 2) : Integer.MAX_VALUE));
                        break;
                    default:
                        // In lenient mode an unrecognised key is ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }

            return new ContractCallTransactionBody(temp_contractID, temp_gas, temp_amount, temp_functionParameters);
        } catch (Exception ex) {
            // Every failure, including a ParseException from the nested contractID parse, is
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    // =================================================================================================================
    // PBJ JSON Writer

    @Override
    protected String toJSONImpl(
            @NonNull final ContractCallTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace follows a key already written on the current line, so no indent
        // goes before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.contractID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        }
        // Zero values are left out, and parsing treats a missing key as 0, so the value survives a
        // round trip.
        if (data.gas() != 0L) {
            fieldLines.add(JsonTools.field("gas", data.gas()));
        }
        if (data.amount() != 0L) {
            fieldLines.add(JsonTools.field("amount", data.amount()));
        }
        // A null or zero-length value is left out, matching the Bytes.EMPTY default used when
        // parsing.
        if ((data.functionParameters() != Bytes.EMPTY)
                && (data.functionParameters() != null)
                && (data.functionParameters().length() > 0)) {
            fieldLines.add(JsonTools.field("functionParameters", data.functionParameters()));
        }
        // Lines are joined with a comma and newline, so the last field has no trailing comma; with
        // no fields the output is just an opening and a closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
