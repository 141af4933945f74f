/*
 * Converts ClprMessageKey records to and from JSON. parseImpl reads a base64 channelId and a
 * numeric messageId from an already parsed JSON object, rejecting unknown keys only in strict
 * mode. toJSONImpl writes back whichever of the two is not at its default, in the same indented
 * layout as ClprMessageJsonCodec.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprMessageKey;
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

public final class ClprMessageKeyJsonCodec extends JsonCodec<ClprMessageKey> {
    @Override
    @NonNull
    protected final ClprMessageKey parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes temp_channel_id = Bytes.EMPTY;
            // Absent keys leave an empty channel id and message id 0.
            long temp_message_id = 0L;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "channelId" -> {
                        // As in ClprMessageJsonCodec, the base64 text may be up to twice maxSize,
                        // capped at Integer.MAX_VALUE when doubling would overflow.
                        temp_channel_id = Bytes.fromBase64(JsonTools.checkSize(
                                "channel_id",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }

                    case "messageId" -> {
                        // Any failure in JsonTools.parseLong surfaces as a ParseException through
                        // the catch below.
                        temp_message_id = JsonTools.parseLong(kvPair.value());
                    }

                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ClprMessageKey(temp_channel_id, temp_message_id);
        } catch (final Exception ex) {
            // Every exception, an UnknownFieldException from above included, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ClprMessageKey data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.channelId() != Bytes.EMPTY
                && data.channelId() != null
                && data.channelId().length() > 0) {
            fieldLines.add(JsonTools.field("channelId", data.channelId()));
        }
        // A message id of 0 is omitted, and the parser defaults a missing messageId to 0, so the
        // value still reads back the same.
        if (data.messageId() != 0L) {
            fieldLines.add(JsonTools.field("messageId", data.messageId()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
