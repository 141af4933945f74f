/*
 * Converts a HelidonGrpcConfig to and from JSON. parseImpl matches each key of a parsed JSON
 * object against five field names and builds the record from boxed or nullable values, so a key
 * that is absent stays null rather than becoming false or 0. toJSONImpl writes back only the
 * non-null fields, in a fixed order, as one indented object.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.HelidonGrpcConfig;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class HelidonGrpcConfigJsonCodec extends JsonCodec<HelidonGrpcConfig> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final HelidonGrpcConfig parseImpl(
            @Nullable final JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // The depth budget passed in is checked even though this message has no nested messages.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Every field starts as null, so a field left out of the input is null in the record
            // rather than false, 0 or "".
            Boolean tempAbortPollTimeExpired = null;
            String tempHeartbeatPeriod = null;
            Integer tempInitBufferSize = null;
            String tempName = null;
            String tempPollWaitTime = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Boxed targets hold the parsed values; a repeated key overwrites the earlier
                    // value.
                    case "abortPollTimeExpired" -> tempAbortPollTimeExpired = JsonTools.parseBoolean(kvPair.value());
                    // A value that is not a JSON string gives a null STRING(), so null is passed
                    // on instead of text; the snake_case label names the field in checkSize's size
                    // error.
                    case "heartbeatPeriod" -> tempHeartbeatPeriod = JsonTools.unescape(
                            JsonTools.checkSize(
                                    "heartbeat_period",
                                    kvPair.value().STRING() == null
                                            ? null
                                            : kvPair.value()
                                            .STRING()
                                            .getText(),
                                    maxSize));
                    // The number is parsed through JsonTools into the boxed Integer.
                    case "initBufferSize" -> tempInitBufferSize = JsonTools.parseInteger(kvPair.value());
                    // Same string handling as heartbeatPeriod: the text is size-checked against
                    // maxSize and then unescaped.
                    case "name" -> tempName = JsonTools.unescape(
                            JsonTools.checkSize(
                                    "name",
                                    kvPair.value().STRING() == null
                                            ? null
                                            : kvPair.value()
                                            .STRING()
                                            .getText(),
                                    maxSize));
                    // Size-checked and unescaped the same way as the other string fields, under
                    // its own snake_case label.
                    case "pollWaitTime" -> tempPollWaitTime = JsonTools.unescape(
                            JsonTools.checkSize(
                                    "poll_wait_time",
                                    kvPair.value().STRING() == null
                                            ? null
                                            : kvPair.value()
                                            .STRING()
                                            .getText(),
                                    maxSize));
                    default -> {
                        // Unknown keys fail only in strict mode; otherwise they are skipped
                        // without error.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new HelidonGrpcConfig(
                    tempAbortPollTimeExpired,
                    tempHeartbeatPeriod,
                    tempInitBufferSize,
                    tempName,
                    tempPollWaitTime);
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException and bad number or boolean values, is
            // rethrown as a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final HelidonGrpcConfig data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline mode leaves out the leading indent because the brace continues a line the caller
        // has already started.
        sb.append(inline ? "{\n" : indent + "{\n");

        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();
        // Each field is written only when non-null, which mirrors parseImpl, where an absent key
        // stays null.
        if (data.abortPollTimeExpired() != null)
            fieldLines.add(JsonTools.field("abortPollTimeExpired", data.abortPollTimeExpired()));
        if (data.heartbeatPeriod() != null)
            fieldLines.add(JsonTools.field("heartbeatPeriod", data.heartbeatPeriod()));
        // A value of 0 is still written, because only null is skipped.
        if (data.initBufferSize() != null) fieldLines.add(JsonTools.field("initBufferSize", data.initBufferSize()));
        if (data.name() != null) fieldLines.add(JsonTools.field("name", data.name()));
        if (data.pollWaitTime() != null)
            fieldLines.add(JsonTools.field("pollWaitTime", data.pollWaitTime()));
        // With no non-null fields the output is just "{", a newline, then indent plus "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Commas go only between entries, so the last field has none.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
