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
 * JSON codec for reading and writing Protobuf objects in JSON format.
 */
public final class BlockEndJsonCodec implements JsonCodec<BlockEnd> {

    /**
     * Parses a JSON object from the supplied JSON parser context and returns a
     * BlockEnd.
     *
     * @param root      The root context of the JSON object
     * @param strictMode When true, unknown fields in the JSON input MUST cause a parse
     *                  exception. When false, unknown fields may be ignored
     * @param maxDepth  The maximum level that we allow parsing of JSON. Small
     *                  maxDepth values are helpful to prevent intentional attacks
     *                  using very deep JSON messages.
     * @param maxSize   The maximum size of any JSON array of sub-messages. Limiting
     *                  this value will prevent attacks based on creation of massive
     *                  arrays.
     * @return A newly parsed BlockEnd. No fields should be missing or null
     * @throws ParseException If a problem occurs parsing the JSON.
     */
    @SuppressWarnings({"DuplicatedCode", "SameReturnValue", "unused"})
    @NonNull
    public BlockEnd parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Fail Fast - maxDepth must be >= 0
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        // Any failure here is rethrown as a ParseException. That includes a null root, which fails
        // at root.pair(), and an UnknownFieldException in strict mode.
        try {
            long temp_block_number = 0;
            // Duplicate keys are allowed, and the last "blockNumber" wins. If the key is absent,
            // the block number stays 0.
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "blockNumber": {
                        temp_block_number = JsonTools.parseLong(kvPair.value());
                        break;
                    }
                    default: {
                        if (strictMode)
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        // IF not strict mode, then just silently ignore the field, it is an unknown field
                    }
                }
            }
            return new BlockEnd(temp_block_number);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Convert a BlockEnd to a JSON string. No newline at end of output.
     *
     * @param data   The data to write
     * @param indent A string containing one or more space characters for indenting the output
     * @param inline When true, the opening `{` is not indented
     * @return The generated JSON string
     */
    @SuppressWarnings("unused")
    public String toJSON(@NonNull final BlockEnd data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // Zero is omitted, so a BlockEnd with block number 0 prints as an empty object ("{" and
        // then indent + "}"). It parses back to the same value.
        if (data.blockNumber() != 0L)
            fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));

        // The opening line is written only when there are fields. Otherwise the output has no
        // blank line between the braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
