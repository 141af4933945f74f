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
 * JSON Codec for BufferedBlock model object. Generated based on protobuf schema.
 */
public final class BufferedBlockJsonCodec implements JsonCodec<BufferedBlock> {
    /**
     * JSON Parse Method
     *
     * @param root The JSON parsed document Object Context
     * @param strictMode If True strict parsing is performed, if false leniant parsing is performed
     * @param maxDepth The maximum depth of JSON to parse, this stop large/deep documents from causing stack overruns
     * @param maxSize The maximum size of the total document in bytes
     * @return Parsed immutable BufferedBlock record object
     * @throws ParseException If there was a problem parsing the JSON object
     */
    @Override
    @NonNull
    public BufferedBlock parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Depth is checked before any use of root.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys keep these defaults: 0, false and null for nested messages.
            long temp_block_number = 0L;
            Timestamp temp_closed_timestamp = null;
            boolean temp_is_proof_sent = false;
            boolean temp_is_acknowledged = false;
            BlockBytes temp_block = null;
            Timestamp temp_opened_timestamp = null;
            for(final var kvPair:root.pair()){
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())){
                    // Repeated keys overwrite earlier values, so the last occurrence wins.
                    case "blockNumber" -> temp_block_number = JsonTools.parseLong(kvPair.value());
                    // Nested objects are parsed with one less depth and always in lenient mode, so
                    // unknown keys inside them are ignored even when this level is strict.
                    case "closedTimestamp" -> temp_closed_timestamp = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize);
                    case "isProofSent" -> temp_is_proof_sent = JsonTools.parseBoolean(kvPair.value());
                    case "isAcknowledged" -> temp_is_acknowledged = JsonTools.parseBoolean(kvPair.value());
                    // The block is parsed with maxDepth-1, so each nesting level uses one unit of
                    // the depth budget.
                    case "block" -> temp_block = BlockBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize);
                    case "openedTimestamp" -> temp_opened_timestamp = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize);
                    default -> {
                        if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new BufferedBlock(
                    temp_block_number,
                    temp_closed_timestamp,
                    temp_is_proof_sent,
                    temp_is_acknowledged,
                    temp_block,
                    temp_opened_timestamp
            );
        } catch (final Exception ex) {
            // Any failure, including a null root or a malformed nested object, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Converts this object to a JSON string.
     *
     * @param data The item to convert
     * @param indent The string to indent since this is pretty printing
     * @param inline if true we are writing this object inline, so the opening brace is not indented
     * @return the JSON text
     */
    @Override
    public String toJSON(@NonNull final BufferedBlock data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n":indent+"{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Fields equal to their defaults (0, false or null) are left out, and parse restores those
        // same defaults when keys are missing.
        if (data.blockNumber() != 0L) fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        // Nested objects get childIndent as their own indent, so their contents nest one level
        // deeper.
        if (data.closedTimestamp() != null) fieldLines.add(JsonTools.field(childIndent,"closedTimestamp", Timestamp.JSON, data.closedTimestamp()));
        if (data.isProofSent()) fieldLines.add(JsonTools.field("isProofSent", data.isProofSent()));
        if (data.isAcknowledged()) fieldLines.add(JsonTools.field("isAcknowledged", data.isAcknowledged()));
        if (data.block() != null) fieldLines.add(JsonTools.field(childIndent,"block", BlockBytes.JSON, data.block()));
        if (data.openedTimestamp() != null) fieldLines.add(JsonTools.field(childIndent,"openedTimestamp", Timestamp.JSON, data.openedTimestamp()));
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The comma goes only between fields, so an object whose fields are all default prints
            // as an empty pair of braces.
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
