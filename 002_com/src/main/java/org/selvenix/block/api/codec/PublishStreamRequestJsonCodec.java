/*
 * Converts publish-stream requests to and from JSON, where the request is a one-of holding either
 * block items, an end-stream notice or an end-of-block marker. Parsing walks the pairs of an
 * already parsed JSON object, normalises each key, and passes a branch's nested object to that
 * branch type's own JSON codec with one less depth. Writing emits only the branch that is set. The
 * nested EndStream codec does the same for an end code and two block numbers, and it leaves out
 * any field that holds its default value.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.BlockEnd;
import org.selvenix.block.api.BlockItemSet;
import org.selvenix.block.api.PublishStreamRequest;

public final class PublishStreamRequestJsonCodec implements JsonCodec<PublishStreamRequest> {
    /**
     * Shared sentinel for a request with no branch set; parse starts from it, so an object with no
     * recognised keys yields an UNSET request.
     */
    public static final OneOf<PublishStreamRequest.RequestOneOfType> REQUEST_UNSET = new OneOf<>(PublishStreamRequest.RequestOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public PublishStreamRequest parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // Children are parsed with maxDepth - 1, so with maxDepth 0 this object still parses, but
        // any branch key makes the child throw here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Create a set of locals, one for each field in the data item being parsed.
            OneOf<PublishStreamRequest.RequestOneOfType> temp_request = REQUEST_UNSET;
            // Parse all the fields in the object.
            for (var kvPair: root.pair()) {
                // Each branch case overwrites temp_request, so if an object names several
                // branches, the last one in key order wins.
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Child codecs are always called with strictMode false, so unknown keys inside
                    // a nested object are skipped even when this parse is strict.
                    case "blockItems" -> temp_request = new OneOf<>(PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS, BlockItemSet.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "endStream" -> temp_request = new OneOf<>(PublishStreamRequest.RequestOneOfType.END_STREAM, PublishStreamRequest.EndStream.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "endOfBlock" -> temp_request = new OneOf<>(PublishStreamRequest.RequestOneOfType.END_OF_BLOCK, BlockEnd.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    default -> {
                        // Outside strict mode, an unknown key is dropped without a trace.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                };
            }
            // Return already built object.
            return new PublishStreamRequest(temp_request);
        } catch (Exception ex) {
            // Any failure inside the loop, including a child's ParseException or an
            // UnknownFieldException, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull PublishStreamRequest data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is true, the caller has already positioned the output, so the opening brace
        // gets no indent; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent+"  ";
        List<String> fieldLines = new ArrayList<>();
        // kind() holds a single value, so at most one of these three checks matches, and the
        // object gets zero or one field line.
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS) {
            fieldLines.add(JsonTools.field(childIndent, "blockItems", BlockItemSet.JSON, data.blockItems()));
        }
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.END_STREAM) {
            fieldLines.add(JsonTools.field(childIndent, "endStream", PublishStreamRequest.EndStream.JSON, data.endStream()));
        }
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.END_OF_BLOCK) {
            fieldLines.add(JsonTools.field(childIndent, "endOfBlock", BlockEnd.JSON, data.endOfBlock()));
        }
        // An UNSET request renders as an empty object: "{\n" followed by indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }


    /**
     * JSON Codec for EndStream
     */
    public static final class EndStreamJsonCodec implements JsonCodec<PublishStreamRequest.EndStream> {

        /**
         * {@inheritDoc}
         */
        @Override
        @NonNull
        public PublishStreamRequest.EndStream parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
            if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
            try {
                // Create a set of locals, one for each field in the data item being parsed.
                PublishStreamRequest.EndStream.Code temp_end_code = PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(0);
                // Both block numbers default to 0, the same value toJSON omits, so an omitted
                // field round-trips to 0.
                long temp_earliest_block_number = 0L;
                long temp_latest_block_number = 0L;
                // Parse all the fields in the object.
                for (var kvPair: root.pair()) {
                    switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        // endCode is read as a JSON string and mapped by name with fromString.
                        case "endCode" -> temp_end_code = PublishStreamRequest.EndStream.Code.fromString(kvPair.value().STRING().getText());
                        case "earliestBlockNumber" -> temp_earliest_block_number = JsonTools.parseLong(kvPair.value());
                        case "latestBlockNumber" -> temp_latest_block_number = JsonTools.parseLong(kvPair.value());
                        default -> {
                            if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    };
                }
                // Return already built object.
                return new PublishStreamRequest.EndStream(temp_end_code, temp_earliest_block_number, temp_latest_block_number);
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toJSON(@NonNull PublishStreamRequest.EndStream data, String indent, boolean inline) {
            StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            String childIndent = indent+"  ";
            List<String> fieldLines = new ArrayList<>();
            // Only non-default fields are written. For example, earliestBlockNumber 5 with
            // latestBlockNumber 0 and the ordinal-0 code yields a single earliestBlockNumber line.
            if (data.endCode() != PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(0)) {
                fieldLines.add(JsonTools.field("endCode",data.endCode().protoName()));
            }
            if (data.earliestBlockNumber() != 0L) {
                fieldLines.add(JsonTools.field("earliestBlockNumber",data.earliestBlockNumber()));
            }
            if (data.latestBlockNumber() != 0L) {
                fieldLines.add(JsonTools.field("latestBlockNumber",data.latestBlockNumber()));
            }
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                // Lines are joined with a comma, a newline and childIndent, so every line after
                // the first picks up its indent from the separator. The first line gets its indent
                // from the append just before.
                sb.append(String.join(",\n"+childIndent, fieldLines));
                sb.append("\n");
            }
            sb.append(indent + "}");
            return sb.toString();
        }
    }
}
