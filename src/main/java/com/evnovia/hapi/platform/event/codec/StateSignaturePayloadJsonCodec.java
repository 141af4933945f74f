/*
 * Converts StateSignaturePayload to and from JSON. parse starts from zero and empty defaults and
 * overwrites only the keys present, while toJSON leaves out fields still at those defaults. A
 * default record therefore round-trips through an object with no keys.
 */
package com.evnovia.hapi.platform.event.codec;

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
public final class StateSignaturePayloadJsonCodec extends JsonCodec<StateSignaturePayload> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public StateSignaturePayload parse(
            @Nullable final JSONParser.ObjContext obj, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nothing nested is parsed here, so maxDepth matters only for this check: any value of 0
        // or more is accepted.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the values a missing key leaves in place, the same as the builder's
            // defaults.
            long round = 0L;
            com.evnovia.pbj.runtime.io.buffer.Bytes signature = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            com.evnovia.pbj.runtime.io.buffer.Bytes hash = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            for (final var kvPair : obj.pair()) {
                switch (kvPair.STRING().getText()) {
                    // A key repeated in the object keeps its last value.
                    case "round" -> round = JsonTools.parseLong(kvPair.value());
                    // signature and hash are decoded as base64 from the pair's string value.
                    case "signature" -> signature = com.evnovia.pbj.runtime.io.buffer.Bytes
                            .fromBase64(kvPair.value().STRING().getText());
                    case "hash" -> hash = com.evnovia.pbj.runtime.io.buffer.Bytes.fromBase64(kvPair.value()
                            .STRING()
                            .getText());
                        // check for strict failure
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new StateSignaturePayload(round, signature, hash);
        } catch (Exception ex) {
            // Number and base64 decoding errors and a strict-mode UnknownFieldException all reach
            // the caller wrapped in ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("common-java:DuplicatedBlocks")
    public String toJSON(
            @NonNull final StateSignaturePayload data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        // A round of 0 is left out; e.g. a record with round 0 and empty byte fields prints as
        // only the braces.
        if (data.round() != 0) {
            fieldLines.add(JsonTools.field("round", data.round()));
        }
        // The identity test against EMPTY is a quick check, and the length test also drops a
        // zero-length Bytes that is not the EMPTY instance, so every empty value is omitted.
        if ((data.signature() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY)
                && (data.signature() != null)
                && (data.signature().length() > 0)) {
            fieldLines.add(JsonTools.field("signature", data.signature()));
        }
        if ((data.hash() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY)
                && (data.hash() != null)
                && (data.hash().length() > 0)) {
            fieldLines.add(JsonTools.field("hash", data.hash()));
        }
        // With no field lines only the two braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
