/*
 * Converts WrapsMessageDetails records to and from JSON text. parse walks the key/value pairs of
 * an already parsed JSON object: each field starts at a default (null publication time, the phase
 * with protobuf ordinal 0, empty bytes) and is overwritten when its key appears. toJSON does the
 * reverse and writes only fields that differ from those defaults, so a record holding only
 * defaults becomes an empty object.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.WrapsMessageDetails;
import com.evnovia.hapi.node.state.history.WrapsPhase;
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

/**
 * WrapsMessageDetails JSON codec.
 */
public final class WrapsMessageDetailsJsonCodec implements JsonCodec<WrapsMessageDetails> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public WrapsMessageDetails parse(@Nullable final JSONParser.ObjContext objCtx, final boolean strictMode, final int maxDepth,
            final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Timestamp publicationTime = null;
            // The ordinal-0 phase is the default here and is also the value toJSON leaves out, so
            // an absent "phase" key reads back as the same value.
            WrapsPhase phase = WrapsPhase.fromProtobufOrdinal(0);
            Bytes message = Bytes.EMPTY;
            for (var kvPair : objCtx.pair()) {
                final var elementCtx = kvPair.value();
                // Keys are passed through JsonTools.toJsonFieldName before matching, so the case
                // labels must be in that converted form.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "publicationTime" -> {
                        // The nested timestamp is parsed with one less depth, so each level of
                        // nesting uses up the depth limit.
                        publicationTime = Timestamp.JSON.parse(
                                elementCtx.getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "phase" -> phase = WrapsPhase.fromString(kvPair.value()
                            .STRING()
                            .getText());
                    // Base64 text is longer than the bytes it decodes to, so the string may hold
                    // up to twice maxSize characters. For example, maxSize 1000 allows 2000
                    // characters; above 1073741823 doubling would overflow, so the limit becomes
                    // Integer.MAX_VALUE.
                    case "message" -> message = Bytes.fromBase64(JsonTools.checkSize(
                            "message", kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE >> 1) ? maxSize << 1 : Integer.MAX_VALUE));
                    default -> {
                        // Unrecognised keys are ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new WrapsMessageDetails(
                    publicationTime,
                    phase,
                    message);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including ParseException and
            // UnknownFieldException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final WrapsMessageDetails data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent, so it can follow text already on the
        // line.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.publicationTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "publicationTime", Timestamp.JSON, data.publicationTime()));
        }
        if (data.phase() != WrapsPhase.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("phase", data.phase().protoName()));
        }
        // The message is written only when it holds at least one byte.
        if (data.message() != Bytes.EMPTY && data.message() != null && data.message().length() > 0) {
            fieldLines.add(JsonTools.field("message", data.message()));
        }
        // With no field lines the output is just the opening brace, a newline, the indent and the
        // closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
