/*
 * Converts SubscribeStreamResponse records to and from JSON. The record holds at most one of three
 * alternatives: a status code, a BlockItemSet or a BlockEnd. parse turns each recognized key into
 * a OneOf tagged with its kind, handing the two message kinds to their own JSON codecs with one
 * less depth. toJSON emits the single field that matches the current kind.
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
import org.selvenix.block.api.SubscribeStreamResponse;

/** JSON codec for reading and writing SubscribeStreamResponse objects */
public final class SubscribeStreamResponseJsonCodec
        implements JsonCodec<SubscribeStreamResponse> {

    /**
     * Shared value for a response with no alternative set. parse starts from it, so an object with
     * none of the three keys yields this unset state.
     */
    public static final OneOf<SubscribeStreamResponse.ResponseOneOfType> RESPONSE_UNSET =
            new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public SubscribeStreamResponse parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative remaining depth stops parsing before any key is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Each recognized key replaces temp_response, so when several alternatives appear the
            // last one wins.
            OneOf<SubscribeStreamResponse.ResponseOneOfType> temp_response = RESPONSE_UNSET;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The status value is read as a JSON string, and its text is looked up through
                    // Code.fromString.
                    case "status" -> {
                        // enum
                        temp_response = new OneOf<>(
                                SubscribeStreamResponse.ResponseOneOfType.STATUS,
                                SubscribeStreamResponse.Code.fromString(
                                        kvPair.value().STRING().getText()));
                    }
                    // The nested object is the first object child of the value. It is parsed with
                    // strictMode false and maxDepth - 1, so unknown keys inside it are ignored
                    // even when this parse is strict.
                    case "blockItems" -> {
                        // message
                        temp_response = new OneOf<>(
                                SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEMS,
                                BlockItemSet.JSON.parse(
                                        (JSONParser.ObjContext)
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1,
                                        maxSize));
                    }
                    case "endOfBlock" -> {
                        // message
                        temp_response = new OneOf<>(
                                SubscribeStreamResponse.ResponseOneOfType.END_OF_BLOCK,
                                BlockEnd.JSON.parse(
                                        (JSONParser.ObjContext)
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1,
                                        maxSize));
                    }
                    // Unrecognized keys are dropped unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new SubscribeStreamResponse(temp_response);
        } catch (Exception ex) {
            // Every failure, including one from a nested codec, is rethrown as a ParseException
            // wrapping it.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final SubscribeStreamResponse data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields.
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // kind holds a single value, so at most one of these three checks adds a line, and an
        // unset response prints as an empty object. Status is written by its protobuf name.
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.STATUS)
            fieldLines.add(JsonTools.field("status", data.status().protoName()));
        // Nested messages are rendered by their own codec with childIndent, so their lines sit one
        // level deeper than this object's.
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEMS)
            fieldLines.add(
                    JsonTools.field(childIndent, "blockItems", BlockItemSet.JSON, data.blockItems()));
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.END_OF_BLOCK)
            fieldLines.add(
                    JsonTools.field(childIndent, "endOfBlock", BlockEnd.JSON, data.endOfBlock()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // Close the object.
        sb.append(indent + "}");
        return sb.toString();
    }
}
