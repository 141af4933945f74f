package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprMessageReply;
import com.evnovia.hapi.node.state.clpr.ClprMessageReplyStatus;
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

/** Codec for {@link ClprMessageReply}. */
public final class ClprMessageReplyJsonCodec extends JsonCodec<ClprMessageReply> {

    /**
     * Parses an object from an {@link JSONParser.ObjContext}
     *
     * @param json observed JSON parse tree for the object to be parsed.
     * @param strict if true, then unknown fields will cause a parse error;
     *               if false unknown fields will be silently ignored.
     * @param maxDepth represents maximum allowed depth of nested messages.
     *                 Parsing fails if maxDepth is negative.
     * @param maxSize represents max allowed size on the wire.
     */
    @NonNull
    @Override
    protected final ClprMessageReply parseImpl(
            @Nullable final JSONParser.ObjContext json, final boolean strict, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth is rejected before any field is read, so even a flat message fails once
        // the caller's nesting budget is spent.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long messageId = 0;
            // Fields absent from the JSON keep these defaults: zero, the status at protobuf
            // ordinal 0, and empty bytes. These match what the writer below leaves out.
            var status = ClprMessageReplyStatus.fromProtobufOrdinal(0);
            var messageReplyData = Bytes.EMPTY;

            for (var entry : json.pair()) {
                switch (JsonTools.toJsonFieldName(entry.STRING().getText())) {
                    case "messageId" -> {
                        messageId = JsonTools.parseLong(entry.value());
                    }
                    case "status" -> {
                        status = ClprMessageReplyStatus.fromString(entry.value().STRING().getText());
                    }
                    case "messageReplyData" -> {
                        // The base64 text may be up to twice maxSize characters, because encoded
                        // text is longer than the bytes it holds. For example, a maxSize of 1000
                        // allows 2000 characters. From 1073741823 upward, doubling would overflow
                        // an int, so the limit is capped at Integer.MAX_VALUE.
                        messageReplyData = Bytes.fromBase64(JsonTools.checkSize(
                                "message_reply_data",
                                entry.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE >> 1 ? maxSize << 1 : Integer.MAX_VALUE));
                    }
                    // In non-strict mode, unknown names are dropped and not kept anywhere.
                    default -> {
                        if (strict) throw new UnknownFieldException(entry.STRING().getText());
                    }
                }
            }
            return new ClprMessageReply(messageId, status, messageReplyData);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Writes the {@link ClprMessageReply} object as JSON ({@link String})
     */
    @Override
    protected String toJSONImpl(
            @NonNull final ClprMessageReply data, final String indent, final boolean inline) {
        var returnVal = new StringBuilder();

        // When inline is set, the brace continues a line the caller has already
        // indented.
        returnVal.append(inline ? "{\n" : (indent + "{\n"));
        final String fieldIndent = indent + "  ";
        List<String> fieldStrings = new ArrayList<>();

        // Fields equal to their parse defaults are omitted, so the parser restores the same
        // values.
        if (data.messageId() != 0L) {
            fieldStrings.add(JsonTools.field("messageId", data.messageId()));
        }
        if (data.status() != ClprMessageReplyStatus.fromProtobufOrdinal(0)) {
            fieldStrings.add(JsonTools.field("status", data.status().protoName()));
        }
        // The identity check against Bytes.EMPTY is a shortcut. The length check also catches
        // other empty instances.
        if (data.messageReplyData() != Bytes.EMPTY
                && data.messageReplyData() != null
                && data.messageReplyData().length() > 0) {
            fieldStrings.add(JsonTools.field("messageReplyData", data.messageReplyData()));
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
