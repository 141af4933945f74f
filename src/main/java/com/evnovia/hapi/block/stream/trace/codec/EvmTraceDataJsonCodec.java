/*
 * Converts EvmTraceData records to and from JSON. Parsing walks the pairs of one JSON object. It
 * hands the contractActions, contractSlotUsages and logs arrays to the element codecs and the
 * executedInitcode object to its codec, and it unescapes errorDetails as text, with each nested
 * call one depth lower. Fields with no key keep empty lists, an empty string or null. Writing
 * prints only non-empty fields in a fixed order, with nested values at two more spaces of indent.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.ContractSlotUsage;
import com.evnovia.hapi.block.stream.trace.EvmTraceData;
import com.evnovia.hapi.block.stream.trace.EvmTransactionLog;
import com.evnovia.hapi.streams.ContractAction;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/** JSON Codec for EvmTraceData */
public final class EvmTraceDataJsonCodec extends JsonCodec<EvmTraceData> {

    /** {@inheritDoc} */
    @NonNull
    @Override
    protected final EvmTraceData parseImpl(
            @Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Rejected before any pair is read; nested arrays and objects receive maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every exception from this try block, including ParseExceptions from nested codecs,
        // leaves wrapped in a new ParseException.
        try {
            // These defaults are what the record receives for any key the object lacks: three
            // empty lists, an empty errorDetails string and a null executedInitcode.
            List<com.evnovia.hapi.streams.ContractAction> temp_contract_actions = Collections.emptyList();
            List<com.evnovia.hapi.block.stream.trace.ContractSlotUsage> temp_contract_slot_usages =
                    Collections.emptyList();
            String temp_error_details = "";
            com.evnovia.hapi.block.stream.trace.ExecutedInitcode temp_executed_initcode = null;
            List<com.evnovia.hapi.block.stream.trace.EvmTransactionLog> temp_logs = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "contractActions" -> {
                        // Each array passes through checkSize with its field name and maxSize
                        // before its elements are parsed.
                        temp_contract_actions = JsonTools.parseObjArray(
                                JsonTools.checkSize(
                                        "contract_actions",
                                        kvPair.value().arr().value(),
                                        maxSize),
                                ContractAction.JSON,
                                maxDepth - 1,
                                maxSize);
                    }
                    case "contractSlotUsages" -> {
                        temp_contract_slot_usages = JsonTools.parseObjArray(
                                JsonTools.checkSize(
                                        "contract_slot_usages",
                                        kvPair.value().arr().value(),
                                        maxSize),
                                ContractSlotUsage.JSON,
                                maxDepth - 1,
                                maxSize);
                    }
                    case "errorDetails" -> {
                        // A value that is not a string token gives null, which is passed on to
                        // checkSize; a string token is size-checked first and then unescaped.
                        temp_error_details = JsonTools.unescape(JsonTools.checkSize(
                                "error_details",
                                kvPair.value().STRING() == null
                                        ? null
                                        : kvPair.value().STRING().getText(),
                                maxSize));
                    }
                    case "executedInitcode" -> {
                        // Only the first object child of the value is handed to the
                        // ExecutedInitcode codec.
                        temp_executed_initcode = com.evnovia.hapi.block.stream.trace.ExecutedInitcode.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "logs" -> {
                        temp_logs = JsonTools.parseObjArray(
                                JsonTools.checkSize("logs", kvPair.value().arr().value(), maxSize),
                                EvmTransactionLog.JSON,
                                maxDepth - 1,
                                maxSize);
                    }
                    // Unknown keys are dropped outside strict mode, and rejected with the raw key
                    // text in strict mode.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Each key is assigned rather than merged, so a key seen twice keeps its last value.
            return new EvmTraceData(
                    temp_contract_actions,
                    temp_contract_slot_usages,
                    temp_error_details,
                    temp_executed_initcode,
                    temp_logs);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull EvmTraceData data, String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline true the brace continues a line that is already started, so the indent is
        // written only otherwise.
        sb.append(inline ? "{\n" : indent + "{\n");
        // start of json object
        final String childIndent = indent + "  ";
        // Present fields are collected first, so that commas appear only between them when they
        // are joined below.
        final List<String> fieldLines = new java.util.ArrayList<>();
        if (!data.contractActions().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "contractActions", ContractAction.JSON, data.contractActions()));
        }
        if (!data.contractSlotUsages().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "contractSlotUsages", ContractSlotUsage.JSON, data.contractSlotUsages()));
        }
        // errorDetails is left out when null or empty, which matches the empty-string default on
        // parse.
        if (data.errorDetails() != null && !data.errorDetails().isEmpty()) {
            fieldLines.add(JsonTools.field("errorDetails", data.errorDetails()));
        }
        // A null executedInitcode is omitted, and parsing leaves it null when the key is absent.
        if (data.executedInitcode() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "executedInitcode",
                    com.evnovia.hapi.block.stream.trace.ExecutedInitcode.JSON,
                    data.executedInitcode()));
        }
        if (!data.logs().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "logs", EvmTransactionLog.JSON, data.logs()));
        }
        // With no fields present, the output is just the opening brace line followed by the
        // closing brace at indent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // end of json object
        sb.append(indent + "}");
        return sb.toString();
    }
}
