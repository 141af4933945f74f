/*
 * Converts EVMTraceData to and from JSON. parse reads up to five keys. It hands each of the four
 * array keys to JsonTools.parseObjArray with the element type's JSON codec at one lower depth, and
 * it unescapes the errorDetails string. Any key not present keeps its default of an empty list or
 * an empty string. toJSON emits the same keys in a fixed order, leaves out empty lists, and joins
 * the kept lines into one object.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.ContractInitcode;
import com.evnovia.hapi.block.stream.trace.ContractSlotUsage;
import com.evnovia.hapi.block.stream.trace.EVMTraceData;
import com.evnovia.hapi.block.stream.trace.EvmTransactionLog;
import com.evnovia.hapi.streams.ContractAction;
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

/** JSON Codec for encoding/decoding Protobuf objects. */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "unchecked", "SuspiciousNameCombination"})
public final class EVMTraceDataJsonCodec extends JsonCodec<EVMTraceData> {
    /** {@inheritDoc} */
    @NonNull
    public EVMTraceData parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The check guards this level only; the element codecs enforce the lowered limit for the
        // objects inside each array.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The defaults are empty lists, so a record built from JSON that lacks a key holds an
            // empty list, not null.
            List<ContractInitcode> temp_initcodes = Collections.emptyList();
            List<ContractAction> temp_contract_actions = Collections.emptyList();
            List<ContractSlotUsage> temp_contract_slot_usages = Collections.emptyList();
            List<EvmTransactionLog> temp_logs = Collections.emptyList();
            String temp_error_details = "";

            // loop through all the pairs and read them
            for (var kvPair : root.pair()) {
                // Keys must match exactly; a repeated key replaces the earlier value rather than
                // adding to it.
                switch (kvPair.STRING().getText()) {
                    case "initcodes" -> {
                        List<ContractInitcode> tempList =
                                JsonTools.parseObjArray(
                                        kvPair.value().arr(), ContractInitcode.JSON, maxDepth - 1);
                        temp_initcodes = tempList;
                    }
                    case "contractActions" -> {
                        List<ContractAction> tempList =
                                JsonTools.parseObjArray(
                                        kvPair.value().arr(), ContractAction.JSON, maxDepth - 1);
                        temp_contract_actions = tempList;
                    }
                    case "contractSlotUsages" -> {
                        List<ContractSlotUsage> tempList =
                                JsonTools.parseObjArray(
                                        kvPair.value().arr(),
                                        ContractSlotUsage.JSON,
                                        maxDepth - 1);
                        temp_contract_slot_usages = tempList;
                    }
                    case "logs" -> {
                        List<EvmTransactionLog> tempList =
                                JsonTools.parseObjArray(
                                        kvPair.value().arr(),
                                        EvmTransactionLog.JSON,
                                        maxDepth - 1);
                        temp_logs = tempList;
                    }
                    case "errorDetails" -> {
                        // The token text goes through JsonTools.unescape before it is stored.
                        String temp_error_details__value =
                                JsonTools.unescape(kvPair.value().STRING().getText());
                        temp_error_details = temp_error_details__value;
                    }
                    default -> {
                        // Non-strict mode drops unknown keys without error; strict mode throws,
                        // and the catch below wraps that in a ParseException.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new EVMTraceData(
                    temp_initcodes,
                    temp_contract_actions,
                    temp_contract_slot_usages,
                    temp_logs,
                    temp_error_details);
        } catch (Exception ex) {
            // Every failure is wrapped once more here, including ParseExceptions from the element
            // codecs.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    public String toJSON(
            @NonNull final EVMTraceData data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // The inline flag only drops the indent before the opening brace; child lines always use
        // indent plus two spaces, and the closing brace always uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Empty lists are left out, so these keys appear only when they have elements.
        if (!data.initcodes().isEmpty()) {
            fieldLines.add(
                    JsonTools.arrayField(
                            childIndent,
                            "initcodes",
                            ContractInitcode.JSON,
                            data.initcodes()));
        }
        if (!data.contractActions().isEmpty()) {
            fieldLines.add(
                    JsonTools.arrayField(
                            childIndent,
                            "contractActions",
                            ContractAction.JSON,
                            data.contractActions()));
        }
        if (!data.contractSlotUsages().isEmpty()) {
            fieldLines.add(
                    JsonTools.arrayField(
                            childIndent,
                            "contractSlotUsages",
                            ContractSlotUsage.JSON,
                            data.contractSlotUsages()));
        }
        if (!data.logs().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "logs", EvmTransactionLog.JSON, data.logs()));
        }
        if (data.errorDetails() != "") {
            fieldLines.add(JsonTools.field("errorDetails", data.errorDetails()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, a newline and the child indent puts separators only between
            // fields; e.g. two fields under an indent of "" give two lines indented by two spaces,
            // with a comma after the first and none after the last.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
