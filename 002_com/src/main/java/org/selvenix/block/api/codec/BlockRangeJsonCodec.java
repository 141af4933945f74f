/*
 * Converts BlockRange values to and from JSON. parse reads the two long fields from an
 * already-parsed JSON object, and toJSON writes them back. toJSON leaves out any field equal to
 * zero, so after a round trip a missing field and a zero field look the same.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.BlockRange;

public final class BlockRangeJsonCodec implements JsonCodec<BlockRange> {
    /** Default Constructor */
    public BlockRangeJsonCodec() {
    }
    @Override
    @NonNull
    public BlockRange parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode, int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth budget is rejected before the root object is touched.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // fields for this object type
            long temp_range_start = 0L;
            long temp_range_end = 0L;
            // iterate over nodes in object
            for (final JSONParser.PairContext kvPair: root.pair()) {
                // Keys go through JsonTools.toJsonFieldName before the switch, so the cases match
                // its output rather than the raw key text.
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    case "rangeStart" -> temp_range_start = JsonTools.parseLong(kvPair.value());
                    case "rangeEnd" -> temp_range_end = JsonTools.parseLong(kvPair.value());
                    // Unknown keys throw only in strict mode; otherwise they are dropped and not
                    // kept anywhere.
                    default -> {
                        if (strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // A field absent from the JSON keeps its 0 default, so an object holding only rangeEnd
            // 5 yields start 0 and end 5.
            return new BlockRange(temp_range_start, temp_range_end);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including an UnknownFieldException
            // or the exception from a null root.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final BlockRange data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows the caller's text directly with no indent; the
        // closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // field rangeStart
        if (data.rangeStart() != 0L) {
            fieldLines.add(JsonTools.field("rangeStart", data.rangeStart()));
        }
        // field rangeEnd
        if (data.rangeEnd() != 0L) {
            fieldLines.add(JsonTools.field("rangeEnd", data.rangeEnd()));
        }
        // If both fields are zero, only the two braces are written, with nothing between them.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }


}
