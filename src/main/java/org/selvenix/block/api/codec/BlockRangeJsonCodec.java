/*
 * Converts BlockRange records to and from JSON using two long fields, rangeStart and rangeEnd.
 * Parsing walks the key/value pairs of an already parsed object, and the last occurrence of a key
 * wins. Writing leaves out any field equal to zero.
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

@SuppressWarnings({"unused", "cast", "unchecked"})
public final class BlockRangeJsonCodec extends JsonCodec<BlockRange> {
    /**
     * Default constructor.
     */
    public BlockRangeJsonCodec(){}

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final BlockRange parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // This record has no nested messages, so maxDepth is only checked here and never passed
        // on.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // A missing key leaves 0, which is also the value toJSONImpl omits, so an omitted
            // field and a zero field read back the same.
            long temp_range_start = 0;
            long temp_range_end = 0;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are passed through toJsonFieldName before matching, so the case labels are
                // compared against its output.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "rangeStart": {
                        temp_range_start = JsonTools.parseLong(kvPair.value());
                        break;
                    }
                    case "rangeEnd": {
                        temp_range_end = JsonTools.parseLong(kvPair.value());
                        break;
                    }
                    default:
                        // Lenient mode ignores unrecognised keys.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
            return new BlockRange(
                temp_range_start,
                temp_range_end);
        } catch (final Exception ex) {
            // Every failure, including UnknownFieldException, is rethrown as a new ParseException
            // that wraps it.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull BlockRange data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace continues the caller's current line, so no indent
        // goes before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero is the default and is left out; for example, a range from 0 to 7 prints only
        // rangeEnd.
        if (data.rangeStart() != 0) {
            fieldLines.add(JsonTools.field("rangeStart", data.rangeStart()));
        }
        if (data.rangeEnd() != 0) {
            fieldLines.add(JsonTools.field("rangeEnd", data.rangeEnd()));
        }
        // When both values are zero, the output is just the two braces on separate lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
