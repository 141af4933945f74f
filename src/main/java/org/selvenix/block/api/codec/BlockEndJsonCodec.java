/*
 * Converts a BlockEnd to and from JSON with a single blockNumber field. Parsing walks the object's
 * key/value pairs and keeps the last blockNumber value it sees, or zero if there is none. Writing
 * emits the field only when it is non-zero, so a zero block number gives an object with no fields.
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

import org.selvenix.block.api.BlockEnd;

/**
 * JSON codec for {@link BlockEnd} model object.
 */
@SuppressWarnings("UnnecessaryLocalVariable")
public final class BlockEndJsonCodec extends JsonCodec<BlockEnd> {
    
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final BlockEnd parseImpl(
            @Nullable JSONParser.ObjContext objectRoot,
            final boolean isStrictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses pass a smaller maxDepth, so a negative value means the nesting limit has
        // already been passed; parsing stops before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        
        try {
            long temp_block_number  = 0;
            List<JSONParser.PairContext> jsonPairs = objectRoot.pair();
            for (JSONParser.PairContext kvPair : jsonPairs) {
                // Keys are normalised by toJsonFieldName before the switch, so the cases match the
                // normalised name and not the raw key text.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "blockNumber" -> {
                        temp_block_number = JsonTools.parseLong(kvPair.value());
                    }
                    default -> {
                        // In lenient mode an unrecognised key is ignored; in strict mode parsing
                        // fails and reports the raw key text.
                        if (isStrictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new BlockEnd(temp_block_number);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final BlockEnd data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace has no indent prefix because it follows the caller's
        // text; the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        
        final List<String> fieldLines = new ArrayList<>();
        // Zero is the default and is left out; for example, blockNumber 0 at an empty indent gives
        // only "{", a newline and "}".
        if (data.blockNumber() != 0) {
            fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        }
        
        // Lines are joined with a comma, a newline and the child indent, so the last field never
        // has a trailing comma.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        
        sb.append(indent + "}");
        return sb.toString();
    }
}
