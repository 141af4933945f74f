package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.BlockBytes;
import com.evnovia.hapi.block.internal.BufferedBlock;
import com.evnovia.hapi.node.base.Timestamp;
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
 * JSON codec for <b>BufferedBlock</b>, used to parse and write JSON for transmission or persistent
 * storage in JSON format.
 */
public final class BufferedBlockJsonCodec extends JsonCodec<BufferedBlock> {
    /**
     * Parse from JSON object context (JSONParser.ObjContext).
     *
     * @param root The root of the parsed JSON object tree
     * @param strictMode If true, any unknown fields will throw an exception. If false, the
     * unknown field will be ignored
     * @param maxDepth The maximum depth of the nested message trees
     * @param maxSizeHint The maximum number of fields to parse
     * @return The parsed instance of BufferedBlock
     * @throws ParseException If a parsing error occurs
     */
    protected final @NonNull BufferedBlock parseImpl(@Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSizeHint) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // An absent key leaves its default: 0, false, or null for messages.
            long temp_block_number = 0L;
            Timestamp temp_closed_timestamp = null;
            boolean temp_is_proof_sent = false;
            boolean temp_is_acknowledged = false;
            BlockBytes temp_block = null;
            Timestamp temp_opened_timestamp = null;
            // Boxed so that an absent value stays null, distinct from an explicit 0.
            Long temp_block_period_millis = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "blockNumber" -> {
                        temp_block_number = JsonTools.parseLong(kvPair.value());
                    }
                    case "closedTimestamp" -> {
                        // The value's inner object is parsed one level deeper. Nested messages are
                        // always parsed non-strict, whatever strictMode is.
                        temp_closed_timestamp = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSizeHint);
                    }
                    case "isProofSent" -> {
                        temp_is_proof_sent = JsonTools.parseBoolean(kvPair.value());
                    }
                    case "isAcknowledged" -> {
                        temp_is_acknowledged = JsonTools.parseBoolean(kvPair.value());
                    }
                    case "block" -> {
                        // Also non-strict with one less depth, so unknown keys inside the block
                        // are dropped.
                        temp_block = BlockBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSizeHint);
                    }
                    case "openedTimestamp" -> {
                        temp_opened_timestamp = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSizeHint);
                    }
                    case "blockPeriodMillis" -> {
                        temp_block_period_millis = JsonTools.parseLong(kvPair.value());
                    }
                    default -> { if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
                }
            }
            // The argument order must match the BufferedBlock constructor, since several
            // neighbours share a type (two Timestamps, two booleans).
            return new BufferedBlock(temp_block_number, temp_closed_timestamp, temp_is_proof_sent, temp_is_acknowledged, temp_block, temp_opened_timestamp, temp_block_period_millis);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Write to a string as JSON.
     *
     * @param data The instance of BufferedBlock to write
     * @param indent The indent to prepend to the resulting string
     * @param inline True to inline, or false otherwise
     * @return A JSON string representing the instance of BufferedBlock
     */
    @SuppressWarnings({"unused", "DuplicatedCode"})
    protected String toJSONImpl(@NonNull final BufferedBlock data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" :indent+"{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Fields equal to their defaults (0, false, null) are omitted, and parsing restores those
        // same defaults.
        if (data.blockNumber() != 0L) fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        // Nested objects get childIndent so they render one level deeper.
        if (data.closedTimestamp() != null) fieldLines.add(JsonTools.field(childIndent, "closedTimestamp", Timestamp.JSON, data.closedTimestamp()));
        if (data.isProofSent()) fieldLines.add(JsonTools.field("isProofSent", data.isProofSent()));
        if (data.isAcknowledged()) fieldLines.add(JsonTools.field("isAcknowledged", data.isAcknowledged()));
        if (data.block() != null) fieldLines.add(JsonTools.field(childIndent, "block", BlockBytes.JSON, data.block()));
        if (data.openedTimestamp() != null) fieldLines.add(JsonTools.field(childIndent, "openedTimestamp", Timestamp.JSON, data.openedTimestamp()));
        // blockPeriodMillis is written whenever it is non-null, even when 0, unlike blockNumber.
        if (data.blockPeriodMillis() != null) fieldLines.add(JsonTools.field("blockPeriodMillis", data.blockPeriodMillis(), true));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
