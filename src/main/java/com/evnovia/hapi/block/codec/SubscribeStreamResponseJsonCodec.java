package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockItemSet;
import com.evnovia.hapi.block.SubscribeStreamResponse;
import com.evnovia.hapi.block.SubscribeStreamResponseCode;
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

/**
 * PBJ codec for reading and writing {@link SubscribeStreamResponse} objects in JSON format.
 */
public final class SubscribeStreamResponseJsonCodec extends JsonCodec<SubscribeStreamResponse> {
    /**
     * Starting value of the oneof, kept when neither key is present.
     */
    public static final OneOf<SubscribeStreamResponse.ResponseOneOfType> RESPONSE_UNSET = new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.UNSET,null);

    /**
     * Parses a SubscribeStreamResponse object from the given {@link JSONParser.ObjContext} input.
     *
     * @param objectContext the input data containing the serialized {@link SubscribeStreamResponse}
     * @return a fully constructed {@link SubscribeStreamResponse} object parsed from the
     *         provided input
     * @throws ParseException if there is an error during parsing
     */
    @Override
    @NonNull
    public SubscribeStreamResponse parse(@Nullable final JSONParser.ObjContext objectContext, final boolean strictMode, final int maxDepth)
        throws ParseException {
        // Depth guard; the nested blockItems parse receives maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<SubscribeStreamResponse.ResponseOneOfType> response = RESPONSE_UNSET;
            for (JSONParser.PairContext pairContext: objectContext.pair()) { // Unrecognized fields are skipped unless strictMode is set
                switch (pairContext.STRING().getText()) {
                    // Both keys set the same oneof, so when both appear the later key wins.
                    case "status" -> response = new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.STATUS,
                        SubscribeStreamResponseCode.fromString(pairContext.value().STRING().getText()));
                    // The value must hold a JSON object; its first child object is handed to the
                    // BlockItemSet codec.
                    case "blockItems" -> response = new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEMS,
                        BlockItemSet.JSON.parse(pairContext.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth -1));
                    default -> {
                        if (strictMode) throw new UnknownFieldException(pairContext.STRING().getText());
                        // else skip the unknown field
                    }
                }
            }
            return new SubscribeStreamResponse(response);
        } catch(Exception ex){
            // Every failure, including an unknown key in strict mode, surfaces as ParseException.
            throw new ParseException(ex);
        }
    }
    /**
     * Converts a SubscribeStreamResponse object to its JSON text.
     *
     * @param data the SubscribeStreamResponse object to write out
     * @param indent the indentation prefix for this object
     * @param objStart true to leave out the indentation before the opening brace
     * @return the JSON text of the SubscribeStreamResponse object
     */
    @Override
    public String toJSON(@NonNull final SubscribeStreamResponse data, String indent, boolean inline) {
        final StringBuilder returnString = new StringBuilder();
        // With inline the brace follows text already on the line, so the indent is left out.
        returnString.append(inline ? "{\n" : indent + "{\n");
        final String innerIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Only the set arm of the oneof is written; an unset response prints as an empty object.
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.STATUS) {
            fields.add(JsonTools.field("status", data.status().protoName()));
        }
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEMS) {
            fields.add(JsonTools.field(innerIndent,"blockItems",BlockItemSet.JSON, data.blockItems()));
        }
        // Entries are joined with a comma and newline, leaving no trailing comma.
        if (!fields.isEmpty()) {
            returnString.append(innerIndent);
            returnString.append(String.join(",\n" + innerIndent, fields));
            returnString.append("\n");
        }
        returnString.append(indent + "}");
        return returnString.toString();
    }}
