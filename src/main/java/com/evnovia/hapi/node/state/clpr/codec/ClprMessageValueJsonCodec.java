package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprMessagePayload;
import com.evnovia.hapi.node.state.clpr.ClprMessageValue;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** Codec for {@link ClprMessageValue}. */
public final class ClprMessageValueJsonCodec extends JsonCodec<ClprMessageValue> {

    /**
     * Parses an object from an {@link JSONParser.ObjContext}
     *
     * @param json observed JSON parse tree for the object to be parsed.
     * @param strict if true, then unknown fields will cause a parse error;
     *               if false unknown fields will be silently ignored.
     * @param maxDepth represents maximum allowed depth of nested messages.
     *                 Nested messages are parsed with maxDepth - 1; parsing fails
     *                 if maxDepth is negative.
     * @param maxSize represents max allowed size on the wire.
     */
    @NonNull
    @Override
    protected final ClprMessageValue parseImpl(
            @Nullable final JSONParser.ObjContext json, final boolean strict, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth fails before any field is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Payload stays null when absent. That is different from the default instance an empty
            // object would produce.
            ClprMessagePayload payload = null;
            var runningHashAfterProcessing = Bytes.EMPTY;

            for (var entry : json.pair()) {
                switch (JsonTools.toJsonFieldName(entry.STRING().getText())) {
                    case "payload" -> {
                        // The nested payload is always parsed non-strict, whatever strict is here,
                        // so unknown names inside it are ignored. It gets one less level of depth.
                        payload = ClprMessagePayload.JSON.parse(
                                entry.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    }
                    case "runningHashAfterProcessing" -> {
                        // As with other byte fields, base64 text may be twice maxSize, capped at
                        // Integer.MAX_VALUE where doubling would overflow.
                        runningHashAfterProcessing = Bytes.fromBase64(JsonTools.checkSize(
                                "running_hash_after_processing",
                                entry.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE >> 1 ? maxSize << 1 : Integer.MAX_VALUE));
                    }
                    // Unknown names are dropped unless strict.
                    default -> {
                        if (strict) throw new UnknownFieldException(entry.STRING().getText());
                    }
                }
            }
            return new ClprMessageValue(payload, runningHashAfterProcessing);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Writes the {@link ClprMessageValue} object as JSON ({@link String})
     */
    @Override
    protected String toJSONImpl(
            @NonNull final ClprMessageValue data, final String indent, final boolean inline) {
        var returnVal = new StringBuilder();

        returnVal.append(inline ? "{\n" : (indent + "{\n"));
        final String fieldIndent = indent + "  ";
        List<String> fieldStrings = new ArrayList<>();

        // The payload is written whenever it is non-null, even if it equals its default. A
        // present-but-default payload therefore survives a round trip.
        if (data.payload() != null) {
            // The field indent is passed down so that the nested object is indented one level
            // deeper.
            fieldStrings.add(JsonTools.field(fieldIndent, "payload", ClprMessagePayload.JSON, data.payload()));
        }
        // Empty bytes are omitted. The length check catches empty instances other than
        // Bytes.EMPTY.
        if (data.runningHashAfterProcessing() != Bytes.EMPTY
                && data.runningHashAfterProcessing() != null
                && data.runningHashAfterProcessing().length() > 0) {
            fieldStrings.add(JsonTools.field("runningHashAfterProcessing", data.runningHashAfterProcessing()));
        }
        if (!fieldStrings.isEmpty()) {
            returnVal.append(fieldIndent);
            returnVal.append(String.join(",\n" + fieldIndent, fieldStrings));
            returnVal.append("\n");
        }

        returnVal.append(indent);
        returnVal.append("}");
        return returnVal.toString();
    }
}
