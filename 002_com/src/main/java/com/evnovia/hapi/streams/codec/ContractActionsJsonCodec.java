/*
 * Converts a ContractActions record, a list of ContractAction items, between a parsed JSON object
 * tree and JSON text. parse reads only the contractActions key and hands each array element to
 * ContractAction.JSON. toJSON writes that key only when the list is non-empty, so an empty record
 * becomes an empty object.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.ContractAction;
import com.evnovia.hapi.streams.ContractActions;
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
 * JSON codec for parsing and writing a {@code ContractActions}
 */
public final class ContractActionsJsonCodec implements JsonCodec<ContractActions> {

    /**
     * Unknown keys are skipped unless strictMode is set, and a missing contractActions key leaves
     * an empty list.
     */
    @Override
    @NonNull
    public ContractActions parse(@Nullable JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize)
        throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<ContractAction> tempContractActions = Collections.emptyList();

            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys pass through toJsonFieldName before being matched against contractActions.
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // checkSize receives the array and maxSize before any element is parsed, and
                    // each element is parsed one level deeper.
                    case "contractActions" -> tempContractActions = JsonTools.parseObjArray(
                            JsonTools.checkSize("contract_actions",
                                    kvPair.value().arr().value(), maxSize), ContractAction.JSON,
                            (maxDepth - 1), maxSize);
                    default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }

                    }
                }
            }

            return new ContractActions(tempContractActions);
        } catch (Exception ex) {
            // Every exception, ParseException included, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ContractActions data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline the opening brace gets no indent; the closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (!data.contractActions().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "contractActions",
                ContractAction.JSON, data.contractActions()));
        }
        // With no fields the result is just the two braces, so indent "" gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
