/*
 * Converts ContractSlotUsage records to and from JSON. Parsing walks the key/value pairs of one
 * JSON object and fills three locals that start as null or an empty list. Nested objects and the
 * slotReads array are handed to the ContractID, WrittenSlotKeys and SlotRead JSON codecs with one
 * less depth, and the record is built once all pairs are read. Writing emits only the fields that
 * are set, in a fixed order, at two more spaces of indent than the enclosing object.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.ContractSlotUsage;
import com.evnovia.hapi.block.stream.trace.SlotRead;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/** JSON Codec for ContractSlotUsage */
public final class ContractSlotUsageJsonCodec extends JsonCodec<ContractSlotUsage> {

    /** {@inheritDoc} */
    @NonNull
    @Override
    protected final ContractSlotUsage parseImpl(
            @Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nesting level passes maxDepth - 1, so with maxDepth 1 the nested objects parse at
        // 0, and anything nested inside them arrives with -1 and is rejected here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any exception raised inside this try block leaves through the catch below, wrapped in a
        // new ParseException.
        try {
            com.evnovia.hapi.node.base.ContractID temp_contract_id = null;
            com.evnovia.hapi.block.stream.trace.WrittenSlotKeys temp_written_slot_keys = null;
            // Absent keys leave contractId and writtenSlotKeys null and slotReads an empty list,
            // so an empty object parses to a record with nothing set.
            List<com.evnovia.hapi.block.stream.trace.SlotRead> temp_slot_reads = Collections.emptyList();
            // Each key is assigned, not merged, so when a key appears twice its last occurrence
            // wins.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "contractId" -> {
                        temp_contract_id = com.evnovia.hapi.node.base.ContractID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "writtenSlotKeys" -> {
                        temp_written_slot_keys = com.evnovia.hapi.block.stream.trace.WrittenSlotKeys.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "slotReads" -> {
                        // The array values go through checkSize with the field name and maxSize
                        // before the SlotRead codec parses each element.
                        temp_slot_reads = JsonTools.parseObjArray(
                                JsonTools.checkSize("slot_reads", kvPair.value().arr().value(), maxSize),
                                SlotRead.JSON,
                                maxDepth - 1,
                                maxSize);
                    }
                    // Outside strict mode an unrecognised key is ignored and its value dropped;
                    // strict mode rejects it using the raw key text.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ContractSlotUsage(temp_contract_id, temp_written_slot_keys, temp_slot_reads);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull ContractSlotUsage data, String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows text already on the line, so no indent is written
        // before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        // start of json object
        final String childIndent = indent + "  ";
        // Each set field becomes one entry here; null messages and an empty slotReads list are
        // left out, so a default record prints as just an opening and a closing brace.
        final List<String> fieldLines = new java.util.ArrayList<>();
        if (data.contractId() != null) {
            fieldLines.add(
                    JsonTools.field(childIndent, "contractId", com.evnovia.hapi.node.base.ContractID.JSON, data.contractId()));
        }
        if (data.writtenSlotKeys() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "writtenSlotKeys", com.evnovia.hapi.block.stream.trace.WrittenSlotKeys.JSON, data.writtenSlotKeys()));
        }
        if (!data.slotReads().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "slotReads", SlotRead.JSON, data.slotReads()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, newline and child indent puts separators only between fields,
            // so the last field line carries no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // end of json object
        sb.append(indent + "}");
        return sb.toString();
    }
}
