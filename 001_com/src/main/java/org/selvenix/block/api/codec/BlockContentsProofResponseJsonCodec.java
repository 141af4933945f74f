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

import org.selvenix.block.api.BlockContentsProof;
import org.selvenix.block.api.BlockContentsProofResponse;
import org.selvenix.block.api.BlockContentsProofResponse.Code;

/**
 * JSON codec for BlockContentsProofResponse. Keys use the camelCase names written by toJSON.
 */
public final class BlockContentsProofResponseJsonCodec
        implements
            JsonCodec<BlockContentsProofResponse> {

    /**
     * Parse an object from the JSON input stream.
     *
     * @param root The root context object.
     * @param strictMode Whether to throw an exception if there are any unmapped fields.
     * @param maxDepth The maximum depth of the JSON object tree.
     * @return The parsed object.
     * @throws ParseException If there is an error parsing the JSON.
     */
    @Override
    @NonNull
    public BlockContentsProofResponse parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // When the status key is absent, the status is the enum value with protobuf ordinal 0.
            Code temp_status = Code.fromProtobufOrdinal(0);
            BlockContentsProof temp_block_content_proof = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "status":
                        // Status is read from its name string, matching the protoName written by
                        // toJSON.
                        temp_status = Code.fromString(kvPair.value().STRING().getText());
                        break;
                    case "blockContentProof":
                        // The nested proof is always parsed non-strict, so unknown keys inside it
                        // are ignored even when strictMode is true.
                        temp_block_content_proof =
                                BlockContentsProof.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        break;
                    default:
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        break;
                }
            }
            return new BlockContentsProofResponse(
                    temp_status,
                    temp_block_content_proof);
        } catch (Exception ex) {
            // Every failure is wrapped, including a ParseException from the nested parse.
            throw new ParseException(ex);
        }
    }

    /**
     * Write an object to a string representation of the JSON.
     *
     * @param data The data object to write as JSON.
     * @param indent The amount to indent before writing data.
     * @param inline A flag indicating if the writing should inline where possible.
     * @return The String representation of the JSON.
     */
    @Override
    public String toJSON(@NonNull final BlockContentsProofResponse data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the opening brace takes no leading indent because it continues the
        // caller's line.
        sb.append(inline ? "{\n" : indent + "{\n");
        indent += "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A status at ordinal 0 is left out, so it round-trips through the parse default.
        if (!data.status().equals(Code.fromProtobufOrdinal(0))) {
            fieldLines.add(JsonTools.field("status", data.status().protoName()));
        }
        if (data.blockContentProof() != null) {
            fieldLines.add(JsonTools.field(indent, "blockContentProof", BlockContentsProof.JSON, data.blockContentProof() ));
        }
        if(!fieldLines.isEmpty()){
            sb.append(indent);
            sb.append(String.join(",\n" + indent, fieldLines));
            sb.append("\n");
        }
        // The closing brace drops the two spaces added above. For example, indent "  " becomes "
        // " for fields, and the brace goes back to "  ".
        sb.append(indent.substring(0, indent.length() - 2)).append("}");
        return sb.toString();
    }
}
