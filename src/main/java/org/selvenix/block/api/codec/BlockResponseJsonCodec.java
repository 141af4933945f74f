/*
 * Converts BlockResponse records to and from JSON text, with a status code written by its proto
 * name and an optional nested block. parseImpl starts from the ordinal-0 status and a null block,
 * then overwrites them from matching keys. The nested block is handed to Block.JSON with one less
 * unit of depth. toJSONImpl leaves out whichever fields still hold those starting values.
 */
package org.selvenix.block.api.codec;

import com.evnovia.hapi.block.stream.Block;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.BlockResponse;

/**
 * Json codec for the {@link BlockResponse} data model object. Provides serialization and deserialization logic for
 * json format of the {@link BlockResponse} record.
 * <p>
 * This codec extends the base {@link JsonCodec} interface, offering methods for parsing and writing
 * {@link BlockResponse} objects to and from their json String representation.
 */
public final class BlockResponseJsonCodec extends JsonCodec<BlockResponse> {

    /**
     * Unknown keys are ignored unless strictMode is set. Every failure, including
     * UnknownFieldException, is wrapped in a ParseException.
     */
    @Override
    @NonNull
    protected final BlockResponse parseImpl(
            final @Nullable JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException(
                    "Reached maximum allowed depth of nested messages");
        }
        try {
            // initialise to default values
            BlockResponse.Code temp_status = BlockResponse.Code.fromProtobufOrdinal(0);
            // The block stays null when the object has no block key.
            Block temp_block = null;

            // iterate over pairs we parsed
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "status" -> {
                        // The status value must be a JSON string, and it is mapped to a code
                        // through Code.fromString.
                        final String temp_status_name = kvPair.value().STRING().getText();
                        temp_status = BlockResponse.Code.fromString(temp_status_name);
                    }

                    case "block" -> {
                        // The nested block is parsed in lenient mode whatever this parse's
                        // strictMode is, with maxDepth reduced by one for the extra level.
                        temp_block = Block.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }

                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new BlockResponse(temp_status, temp_block);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Lines inside the object use indent plus two spaces, and inline drops the indent before the
     * opening brace.
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected String toJSONImpl(@NonNull final BlockResponse data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Status is left out when it equals the ordinal-0 code, the same value parseImpl starts
        // from, so reading the output back gives that code again.
        if (data.status() != BlockResponse.Code.fromProtobufOrdinal(0)) fieldLines.add(JsonTools.field("status", data.status().protoName()));
        // The nested block gets childIndent so its lines sit one level deeper.
        if (data.block() != null) fieldLines.add(JsonTools.field(childIndent, "block", Block.JSON, data.block()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // With neither field written the result is "{\n}" when indent is empty.
        sb.append(indent + "}");
        return sb.toString();
    }
}
