/*
 * Converts BlockInfo records to and from JSON text. parse walks the key/value pairs of an
 * already-parsed JSON object and collects each known field into a local that starts at zero,
 * false, empty bytes or null. It then builds one BlockInfo from those locals and hands nested
 * Timestamp objects to Timestamp.JSON with one less level of depth. toJSON goes the other way and
 * writes only the fields that differ from those same defaults, so an omitted field reads back as
 * its default. The codec keeps no state between calls.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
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

/**
 * JSON codec for com.evnovia.hapi.node.state.blockrecords.BlockInfo
 */
public final class BlockInfoJsonCodec implements JsonCodec<BlockInfo> {
    /**
     * JSON Parse method to read a JSON object from a parsed JSON tree and create a new BlockInfo.
     *
     * @param root The starting point for reading in the object data for parsing
     * @param maxDepth The maximum nested depth to attempt to parse in the case of object/message fields
     * @param strictMode when true, an unknown field name causes parsing to fail
     * @return a new BlockInfo parsed from the JSON tree
     * @throws ParseException if parsing fails due to a bad JSON text or a schema violation.
     */
    @Override
    @NonNull
    public BlockInfo parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Checked before root is touched. Each Timestamp field is parsed with maxDepth - 1, so
        // every level of nesting uses up one unit of this budget.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any Exception raised inside is wrapped as a ParseException. This covers an
        // UnknownFieldException in strict mode and a null root, which fails at root.pair().
        try {
            // These starting values are the defaults that toJSON leaves out, so a key that is
            // absent from the input keeps its default in the result.
            long temp_last_block_number = 0L;
            Timestamp temp_first_cons_time_of_last_block = null;
            Bytes temp_block_hashes = Bytes.EMPTY;
            Timestamp temp_cons_time_of_last_handled_txn = null;
            boolean temp_migration_records_streamed = false;
            Timestamp temp_first_cons_time_of_current_block = null;
            Timestamp temp_last_used_cons_time = null;
            Timestamp temp_last_interval_process_time = null;
            // Pairs are handled in document order. If a key appears twice, the later value
            // overwrites the earlier one.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "lastBlockNumber" -> {
                        temp_last_block_number = JsonTools.parseLong(kvPair.value());
                    }
                    case "firstConsTimeOfLastBlock" -> {
                        // The first ObjContext child of the value must hold the nested object.
                        // Nested Timestamps are always parsed with strictMode false, whatever the
                        // caller passed.
                        temp_first_cons_time_of_last_block = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "blockHashes" -> {
                        // Byte fields arrive as base64 text in a JSON string and are decoded here.
                        temp_block_hashes = Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "consTimeOfLastHandledTxn" -> {
                        temp_cons_time_of_last_handled_txn = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "migrationRecordsStreamed" -> {
                        temp_migration_records_streamed = JsonTools.parseBoolean(kvPair.value());
                    }
                    case "firstConsTimeOfCurrentBlock" -> {
                        temp_first_cons_time_of_current_block = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "lastUsedConsTime" -> {
                        temp_last_used_cons_time = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "lastIntervalProcessTime" -> {
                        temp_last_interval_process_time = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    default -> {
                        // In non-strict mode an unknown key is skipped silently and its value is
                        // never read.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new BlockInfo(
                    temp_last_block_number,
                    temp_first_cons_time_of_last_block,
                    temp_block_hashes,
                    temp_cons_time_of_last_handled_txn,
                    temp_migration_records_streamed,
                    temp_first_cons_time_of_current_block,
                    temp_last_used_cons_time,
                    temp_last_interval_process_time);
        } catch (Exception ex) {
            // The original exception is kept as the cause, so the underlying failure stays
            // visible.
            throw new ParseException(ex);
        }
    }

    /**
     * Write a BlockInfo object in JSON format.
     *
     * @param data The data to write in JSON format
     * @param indent Base indent; fields are indented two spaces further
     * @param inline true to omit the indent before the opening brace
     * @return JSON format for the object
     */
    @Override
    public String toJSON(@NonNull final BlockInfo data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, only the opening brace drops the indent. The closing brace below
        // still gets it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Fields equal to their default (0, null, false or empty bytes) are skipped. This mirrors
        // the starting values in parse.
        if (data.lastBlockNumber() != 0L) {
            fieldLines.add(JsonTools.field("lastBlockNumber", data.lastBlockNumber()));
        }
        if (data.firstConsTimeOfLastBlock() != null) {
            // A nested object gets childIndent so that its braces line up with the other field
            // lines.
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "firstConsTimeOfLastBlock",
                    Timestamp.JSON,
                    data.firstConsTimeOfLastBlock()));
        }
        // Hashes are omitted when the value is the EMPTY instance, null, or of zero length. The
        // null test comes before length() so that length() is never called on null.
        if (data.blockHashes() != Bytes.EMPTY && data.blockHashes() != null && data.blockHashes().length() > 0L) {
            fieldLines.add(JsonTools.field("blockHashes", data.blockHashes()));
        }
        if (data.consTimeOfLastHandledTxn() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "consTimeOfLastHandledTxn",
                    Timestamp.JSON,
                    data.consTimeOfLastHandledTxn()));
        }
        if (data.migrationRecordsStreamed() != false) {
            fieldLines.add(JsonTools.field("migrationRecordsStreamed", data.migrationRecordsStreamed()));
        }
        if (data.firstConsTimeOfCurrentBlock() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "firstConsTimeOfCurrentBlock",
                    Timestamp.JSON,
                    data.firstConsTimeOfCurrentBlock()));
        }
        if (data.lastUsedConsTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "lastUsedConsTime", Timestamp.JSON, data.lastUsedConsTime()));
        }
        if (data.lastIntervalProcessTime() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "lastIntervalProcessTime",
                    Timestamp.JSON,
                    data.lastIntervalProcessTime()));
        }
        // The collected lines are joined with a comma and newline, and each line is indented. For
        // example, with indent "" and lines A and B the result is "{\n  A,\n  B\n}". With no lines
        // it is just "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
