package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprEndpoint;
import com.evnovia.hapi.node.state.clpr.ClprPeerEndpointsEntry;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Codec for {@link ClprPeerEndpointsEntry}. */
public final class ClprPeerEndpointsEntryJsonCodec extends JsonCodec<ClprPeerEndpointsEntry> {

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
    protected final ClprPeerEndpointsEntry parseImpl(
            @Nullable final JSONParser.ObjContext json, final boolean strict, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth fails before any field is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            var channelId = Bytes.EMPTY;
            // Absent endpoints become an empty list, never null, so the writer's isEmpty check and
            // the record both see an empty list.
            List<ClprEndpoint> endpoints = Collections.emptyList();

            for (var entry : json.pair()) {
                switch (JsonTools.toJsonFieldName(entry.STRING().getText())) {
                    case "channelId" -> {
                        // Base64 text may be up to twice maxSize characters. Above 1073741823 the
                        // doubling would overflow, so the limit is Integer.MAX_VALUE.
                        channelId = Bytes.fromBase64(JsonTools.checkSize(
                                "channel_id",
                                entry.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE >> 1 ? maxSize << 1 : Integer.MAX_VALUE));
                    }
                    case "endpoints" -> {
                        // The array's element list is checked against maxSize without doubling.
                        // Each endpoint is parsed with one less level of depth.
                        endpoints = JsonTools.parseObjArray(
                                JsonTools.checkSize("endpoints", entry.value().arr().value(), maxSize),
                                ClprEndpoint.JSON,
                                maxDepth - 1,
                                maxSize);
                    }
                    default -> {
                        // Unknown names are ignored unless strict.
                        if (strict) throw new UnknownFieldException(entry.STRING().getText());
                    }
                }
            }
            return new ClprPeerEndpointsEntry(channelId, endpoints);
        } catch (Exception ex) {
            // Every failure in the loop, including nested endpoint errors, is wrapped as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes the {@link ClprPeerEndpointsEntry} object as JSON ({@link String})
     */
    @Override
    protected String toJSONImpl(
            @NonNull final ClprPeerEndpointsEntry data, final String indent, final boolean inline) {
        var returnVal = new StringBuilder();

        // When inline is set, the brace continues a line the caller has already
        // indented.
        returnVal.append(inline ? "{\n" : (indent + "{\n"));
        final String fieldIndent = indent + "  ";
        List<String> fieldStrings = new ArrayList<>();

        // An empty channelId is omitted, and the parser restores it as empty.
        if (data.channelId() != Bytes.EMPTY && data.channelId() != null && data.channelId().length() > 0) {
            fieldStrings.add(JsonTools.field("channelId", data.channelId()));
        }
        // An empty endpoint list is omitted. The field indent is passed so that each element nests
        // one level deeper.
        if (!data.endpoints().isEmpty()) {
            fieldStrings.add(
                    JsonTools.arrayField(fieldIndent, "endpoints", ClprEndpoint.JSON, data.endpoints()));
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
