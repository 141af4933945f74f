/*
 * Converts a WrapsMessageDetails record to and from JSON. parseImpl walks the key/value pairs of
 * an already-parsed JSON object, keeps a local value for each of the three fields, and builds the
 * record once every pair is seen. toJSONImpl goes the other way and writes only fields that differ
 * from their defaults, so an all-default record prints as an empty object. The nested timestamp is
 * handed to the Timestamp JSON codec with one less level of allowed depth.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.WrapsMessageDetails;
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
 * This class implements JSON parsing and writing for objects {@link WrapsMessageDetails}.
 */
public final class WrapsMessageDetailsJsonCodec extends JsonCodec<WrapsMessageDetails> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DataFlowIssue")
    protected final WrapsMessageDetails parseImpl(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one at each nested object, so a negative value means the nesting limit
        // was passed; this check sits outside the try, so the message reaches the caller
        // unwrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize all values to default
            com.evnovia.hapi.node.base.Timestamp temp_publication_time = null;
            // The ordinal-0 phase is also the value toJSONImpl treats as absent, so an omitted
            // "phase" key round-trips to the same record.
            com.evnovia.hapi.node.state.history.WrapsPhase temp_phase =
                    com.evnovia.hapi.node.state.history.WrapsPhase.fromProtobufOrdinal(0);
            // An absent "message" key leaves Bytes.EMPTY, and an absent "publicationTime" key
            // leaves null.
            Bytes temp_message = Bytes.EMPTY;

            // Iterate through every field KV pair in the record, and set all fields we find
            for (final JSONParser.PairContext kvPair : objectContext.pair()) {
                // Keys are normalized by JsonTools.toJsonFieldName before matching; if a key
                // repeats, the later pair overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested timestamp is always parsed with strict mode off, whatever
                    // strictMode the caller passed.
                    case "publicationTime" -> temp_publication_time = com.evnovia.hapi.node.base.Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "phase" -> temp_phase =
                            com.evnovia.hapi.node.state.history.WrapsPhase.fromString(kvPair.value().STRING().getText());
                    // Base64 text is longer than the bytes it encodes, so the text limit is double
                    // maxSize, capped when doubling would overflow: maxSize 1000 allows 2000
                    // characters, while maxSize 1,500,000,000 (not below Integer.MAX_VALUE / 2)
                    // allows Integer.MAX_VALUE.
                    case "message" -> temp_message = Bytes.fromBase64(JsonTools.checkSize(
                            "message",
                            kvPair.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        // Unrecognized fields are an error only in strict mode
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Return the parsed object
            return new WrapsMessageDetails(temp_publication_time, temp_phase, temp_message);
        } catch (final Exception ex) {
            // Every exception from inside the try, including UnknownFieldException, is rewrapped,
            // so callers only ever see ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("StringConcatenationInLoop")
    @Override
    protected String toJSONImpl(
            @NonNull final com.evnovia.hapi.node.state.history.WrapsMessageDetails data,
            final String indent,
            final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the brace follows a key on the same line, so it gets no indent; the
        // closing brace is indented in both modes.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.publicationTime() != null)
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "publicationTime",
                    com.evnovia.hapi.node.base.Timestamp.JSON,
                    data.publicationTime()));
        // The phase is compared by identity with the ordinal-0 constant and is left out when it
        // matches.
        if (data.phase() != com.evnovia.hapi.node.state.history.WrapsPhase.fromProtobufOrdinal(0))
            fieldLines.add(JsonTools.field("phase", data.phase().protoName()));
        // The null check comes before length() so a null message is skipped without a
        // NullPointerException; an empty but distinct Bytes instance is also skipped.
        if (data.message() != Bytes.EMPTY
                && data.message() != null
                && data.message().length() > 0)
            fieldLines.add(JsonTools.field("message", data.message()));
        // With no field lines the result is just the braces: indent "" and an all-default record
        // give "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The first line gets its indent from the append above; the joiner indents each later
            // line, so three fields come out as three indented lines separated by commas.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
