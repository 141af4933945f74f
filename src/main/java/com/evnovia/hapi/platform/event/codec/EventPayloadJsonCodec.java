/*
 * Converts EventPayload to and from JSON. parse walks the key/value pairs of an already parsed
 * JSON object, keeps at most one oneof choice and builds the record. toJSON writes a line only for
 * the choice that is set. A state signature value is handed to StateSignaturePayload.JSON in both
 * directions, which is how depth and indentation reach the nested object.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventPayload;
import com.evnovia.hapi.platform.event.StateSignaturePayload;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * JSON Codec for model object
 */
public final class EventPayloadJsonCodec extends JsonCodec<EventPayload> {
    /**
     * Constant default OneOf 'payload' representing UNSET
     */
    public static final com.evnovia.pbj.runtime.OneOf<EventPayload.PayloadOneOfType> PAYLOAD_UNSET =
            new com.evnovia.pbj.runtime.OneOf<>(
                    EventPayload.PayloadOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public EventPayload parse(
            @Nullable final JSONParser.ObjContext obj, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth counts the nesting levels still allowed: with 0 this object is parsed, but a
        // nested stateSignaturePayload is handed -1 and rejected.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts UNSET, so an object with no recognised key yields an EventPayload with no
            // choice; when both keys appear, the later pair overwrites the earlier one.
            com.evnovia.pbj.runtime.OneOf<EventPayload.PayloadOneOfType> payload = PAYLOAD_UNSET;
            for (final var kvPair : obj.pair()) {
                switch (kvPair.STRING().getText()) {
                        // oneOf payload
                    case "applicationPayload" -> payload = new com.evnovia.pbj.runtime.OneOf<>(
                            EventPayload.PayloadOneOfType.APPLICATION_PAYLOAD,
                            com.evnovia.pbj.runtime.io.buffer.Bytes.fromBase64(kvPair.value()
                                    .STRING()
                                    .getText()));
                    // The nested object is parsed with strictMode false, so unknown keys inside it
                    // are skipped whatever mode the caller asked for.
                    case "stateSignaturePayload" -> payload = new com.evnovia.pbj.runtime.OneOf<>(
                            EventPayload.PayloadOneOfType.STATE_SIGNATURE_PAYLOAD,
                            StateSignaturePayload.JSON.parse(
                                    kvPair.value()
                                            .getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));

                        // check for strict failure
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new EventPayload(payload);
        } catch (Exception ex) {
            // Every failure inside the try, including UnknownFieldException and a ParseException
            // from the nested parse, reaches the caller wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("common-java:DuplicatedBlocks")
    public String toJSON(
            @NonNull final EventPayload data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline drops the indent before the opening brace so the object can follow a key on the
        // same line, while the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        // The two checks exclude each other because a OneOf holds one kind; UNSET adds no line, so
        // with an empty indent the output is only an opening brace, a newline and a closing brace.
        if (data.payload().kind() == EventPayload.PayloadOneOfType.APPLICATION_PAYLOAD) {
            fieldLines.add(JsonTools.field("applicationPayload", data.applicationPayload()));
        }
        if (data.payload().kind()
                == EventPayload.PayloadOneOfType.STATE_SIGNATURE_PAYLOAD) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "stateSignaturePayload",
                    StateSignaturePayload.JSON,
                    data.stateSignaturePayload()));
        }
        // Joining with a comma, newline and child indent puts no comma after the last field.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
