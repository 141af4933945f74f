package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.Acknowledgement;
import com.evnovia.hapi.block.EndOfStream;
import com.evnovia.hapi.block.PublishStreamResponse;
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
 * JSON codec for PublishStreamResponse
 */
public final class PublishStreamResponseJsonCodec implements JsonCodec<PublishStreamResponse> {
    /** The "unset" (i.e. uninitialized) value of response */
    public static final OneOf<PublishStreamResponse.ResponseOneOfType> RESPONSE_UNSET =
            new OneOf<>(PublishStreamResponse.ResponseOneOfType.UNSET, null);

    /** {@inheritDoc} */
    @NonNull
    @Override
    public PublishStreamResponse parse(
            @Nullable final JSONParser.ObjContext obj, boolean strictMode, final int maxDepth) throws ParseException {
        // Nested objects get maxDepth - 1, so this bounds recursion through nested JSON.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Stays unset when neither key appears; if both appear, the later one in the object
            // wins.
            OneOf<PublishStreamResponse.ResponseOneOfType> response = RESPONSE_UNSET;

            for (JSONParser.PairContext pair : obj.pair()) {
                switch (pair.STRING().getText()) {
                    // Nested objects are parsed with strict mode off, whatever strictMode this
                    // call received.
                    case "acknowledgement" -> response = new OneOf<PublishStreamResponse.ResponseOneOfType>(
                            PublishStreamResponse.ResponseOneOfType.ACKNOWLEDGEMENT,
                            Acknowledgement.JSON.parse(
                                    pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "status" -> response = new OneOf<PublishStreamResponse.ResponseOneOfType>(
                            PublishStreamResponse.ResponseOneOfType.STATUS,
                            EndOfStream.JSON.parse(
                                    pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                        // unknown fields are ignored unless in strict mode
                    default -> {
                        if (strictMode) throw new UnknownFieldException(pair.STRING().getText());
                    }
                }
            }
            return new PublishStreamResponse(response);
        } catch (Exception ex) {
            // Every failure, including a nested ParseException, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final PublishStreamResponse data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output leaves the opening brace unindented so it can follow a key; the closing
        // brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldStrings = new ArrayList<>();
        // Only the set oneof member is emitted, so an unset response prints as an empty object.
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.ACKNOWLEDGEMENT)
            fieldStrings.add(
                    JsonTools.field(childIndent, "acknowledgement", Acknowledgement.JSON, data.acknowledgement()));
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.STATUS)
            fieldStrings.add(JsonTools.field(childIndent, "status", EndOfStream.JSON, data.status()));
        if (!fieldStrings.isEmpty()) {
            sb.append(childIndent);
            // Joining with ",\n" plus the child indent avoids a trailing comma; with indent "" two
            // fields read "  a,\n  b".
            sb.append(String.join(",\n" + childIndent, fieldStrings));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
