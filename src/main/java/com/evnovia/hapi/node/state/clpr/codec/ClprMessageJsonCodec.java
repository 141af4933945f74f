/*
 * Converts ClprMessage records to and from JSON. parseImpl walks the key-value pairs of an already
 * parsed JSON object, size-checking each of the four base64 string values and decoding it into
 * Bytes. toJSONImpl writes back only the fields that hold data, one per indented line. Unknown
 * keys are rejected in strict mode and dropped otherwise, since nothing here keeps them.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprMessage;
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

public final class ClprMessageJsonCodec extends JsonCodec<ClprMessage> {
    @Override
    @NonNull
    protected final ClprMessage parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // There are no nested messages to parse here, so maxDepth matters only for this guard.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Every field starts as Bytes.EMPTY, so an absent key leaves that field empty.
            Bytes temp_connector_id = Bytes.EMPTY;
            Bytes temp_target_application = Bytes.EMPTY;
            Bytes temp_sender = Bytes.EMPTY;
            Bytes temp_message_data = Bytes.EMPTY;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys pass through JsonTools.toJsonFieldName before matching the camelCase names
                // below; a key that appears twice simply overwrites, so the last one wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "connectorId" -> {
                        // The size check runs on the base64 text, which is longer than the bytes
                        // it encodes, so the limit is maxSize doubled, capped at Integer.MAX_VALUE
                        // when doubling would overflow int; maxSize 1000 allows 2000 characters.
                        temp_connector_id = Bytes.fromBase64(JsonTools.checkSize(
                                "connector_id",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }

                    case "targetApplication" -> {
                        temp_target_application = Bytes.fromBase64(JsonTools.checkSize(
                                "target_application",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }

                    case "sender" -> {
                        temp_sender = Bytes.fromBase64(JsonTools.checkSize(
                                "sender",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }

                    case "messageData" -> {
                        temp_message_data = Bytes.fromBase64(JsonTools.checkSize(
                                "message_data",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }

                    default -> {
                        // Outside strict mode an unknown key is ignored and its value is
                        // discarded.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ClprMessage(temp_connector_id, temp_target_application, temp_sender, temp_message_data);
        } catch (final Exception ex) {
            // Every exception, including a ParseException or UnknownFieldException thrown above,
            // is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ClprMessage data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace gets no indent, while the closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A field is written only when it holds at least one byte; EMPTY, null and zero-length
        // values are all left out, so an all-empty message renders as the opening brace, a newline
        // and the indented closing brace.
        if (data.connectorId() != Bytes.EMPTY
                && data.connectorId() != null
                && data.connectorId().length() > 0) {
            fieldLines.add(JsonTools.field("connectorId", data.connectorId()));
        }
        if (data.targetApplication() != Bytes.EMPTY
                && data.targetApplication() != null
                && data.targetApplication().length() > 0) {
            fieldLines.add(JsonTools.field("targetApplication", data.targetApplication()));
        }
        if (data.sender() != Bytes.EMPTY
                && data.sender() != null
                && data.sender().length() > 0) {
            fieldLines.add(JsonTools.field("sender", data.sender()));
        }
        if (data.messageData() != Bytes.EMPTY
                && data.messageData() != null
                && data.messageData().length() > 0) {
            fieldLines.add(JsonTools.field("messageData", data.messageData()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined by a comma and newline, each line indented two spaces deeper than
            // the braces.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
