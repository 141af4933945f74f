/*
 * Converts a contract-call output to and from JSON: a sidecars array and a nested contract-call
 * result. parse walks the key/value pairs of an already parsed JSON object and hands each known
 * value to that type's JSON codec with one less depth. toJSON writes only fields that hold data,
 * so an empty sidecar list and an absent result are left out of the text.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CallContractOutput;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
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

public final class CallContractOutputJsonCodec implements JsonCodec<CallContractOutput> {
    @Override
    @NonNull
    public CallContractOutput parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys missing from the object leave sidecars as an empty list and contractCallResult
            // as null.
            List<TransactionSidecarRecord> sidecars = Collections.emptyList();
            ContractFunctionResult contractCallResult = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "sidecars":
                        sidecars = JsonTools.parseObjArray(kvPair.value().arr(), TransactionSidecarRecord.JSON, maxDepth - 1);
                        break;
                    case "contractCallResult":
                        // The nested object is parsed with strict mode off, whatever strictMode
                        // the caller passed.
                        contractCallResult = ContractFunctionResult.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        break;
                    default:
                        // Unrecognised keys are ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        break;
                }
            }
            return new CallContractOutput(sidecars, contractCallResult);
        } catch (final Exception ex) {
            // Every exception, including a ParseException raised by a nested codec, is wrapped in
            // a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull CallContractOutput data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows the caller's text without an indent. For example,
        // with indent "" and both fields empty, the result is "{\n}".
        sb.append(inline ? "{\n" : indent + "{\n");
        String newIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (!data.sidecars().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(newIndent, "sidecars", TransactionSidecarRecord.JSON, data.sidecars()));
        }
        if (data.contractCallResult() != null) {
            fieldLines.add(JsonTools.field(newIndent, "contractCallResult", ContractFunctionResult.JSON, data.contractCallResult()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            // Joining with a comma, a newline and the inner indent puts each field on its own
            // line, with no comma after the last one.
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
