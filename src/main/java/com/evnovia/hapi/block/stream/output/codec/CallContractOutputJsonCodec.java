/*
 * Reads and writes CallContractOutput as JSON, with evmTransactionResult as its only field:
 * parseImpl walks the object's keys and hands that key's value to EvmTransactionResult.JSON, and
 * toJSONImpl writes the field only when it is non-null.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CallContractOutput;
import com.evnovia.hapi.node.contract.EvmTransactionResult;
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
 * Codec for processing {@link CallContractOutput} objects.
 */
public final class CallContractOutputJsonCodec extends JsonCodec<CallContractOutput> {

    /** Default, reusable, constructor */
    public CallContractOutputJsonCodec() {}

    @NonNull
    @Override
    protected final CallContractOutput parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            // Stays null when the key is absent.
            EvmTransactionResult evmTransactionResult = null;

            // Parse the fields
            for (var kvPair : root.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "evmTransactionResult": {
                        // The nested object is the value's first ObjContext child; it is parsed
                        // with strict mode false whatever the caller passed, so unknown keys
                        // inside it are ignored, and with one less depth. A repeated key
                        // overwrites the earlier value.
                        evmTransactionResult = EvmTransactionResult.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    }
                    // Any other key throws in strict mode with its raw text and is skipped
                    // otherwise.
                    default: {
                        // Else ignore unknown fields, or if strict mode, throw an exception
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Build the final object and return the built object
            return new CallContractOutput(evmTransactionResult);
        } catch (Exception e) {
            // Everything, UnknownFieldException included, is wrapped in a ParseException.
            throw new ParseException(e);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull CallContractOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> tempList = new ArrayList<>();
        // A null result is left out, giving an empty object with nothing between the braces.
        if (data.evmTransactionResult() != null) {
            tempList.add(JsonTools.field(
                    indent2, "evmTransactionResult", EvmTransactionResult.JSON,
                    data.evmTransactionResult()));
        }
        if (!tempList.isEmpty()) {
            sb.append(indent2);
            // Entries are joined by a comma, newline and the inner indent; with only one possible
            // field no comma is written.
            sb.append(String.join(",\n" + indent2, tempList));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
