/*
 * Converts CreateContractOutput to and from JSON through the JSONParser tree. parse walks the root
 * object's key/value pairs and hands the sidecars array and the contractCreateResult object to
 * their own JSON codecs, one depth level lower. A missing key leaves sidecars as an empty list or
 * contractCreateResult null. toJSON writes only the fields that are set, under the same key names.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateContractOutput;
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

/**
 * Provides a json codec for a given {@link CreateContractOutput} object.
 */
public final class CreateContractOutputJsonCodec implements JsonCodec<CreateContractOutput> {
    @Override
    @NonNull
    public CreateContractOutput parse(@Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested parse receives maxDepth - 1, so nesting deeper than the starting depth fails
        // here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<TransactionSidecarRecord> sidecars = Collections.emptyList();
            ContractFunctionResult contractCreateResult = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are matched by exact text. Pair order does not matter, and a repeated key
                // keeps its last value.
                switch (kvPair.STRING().getText()) {
                    case "sidecars":
                    sidecars = JsonTools.parseObjArray(kvPair.value().arr(), TransactionSidecarRecord.JSON, maxDepth - 1);
                    break;
                    case "contractCreateResult":
                    // Only the value's first object child is parsed, and always with strictMode
                    // false, so unknown keys inside it are ignored.
                    contractCreateResult = ContractFunctionResult.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    break;
                    default:
                        // Outside strict mode an unknown key is skipped.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new CreateContractOutput(sidecars, contractCreateResult);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested parse, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final CreateContractOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline the opening brace gets no indent, but the closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (!data.sidecars().isEmpty()) {
            fields.add(JsonTools.arrayField(newIndent, "sidecars", TransactionSidecarRecord.JSON, data.sidecars()));
        }
        if (data.contractCreateResult() != null) {
            fields.add(JsonTools.field(newIndent, "contractCreateResult", ContractFunctionResult.JSON, data.contractCreateResult()));
        }
        // Fields are joined by a comma and a newline. With none set, indent "" gives just "{\n}".
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
