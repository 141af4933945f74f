/*
 * Converts a WrapsSigningState, made of a phase and an optional grace-period end timestamp, to and
 * from JSON. Parsing fills two local defaults from the object's key/value pairs and builds the
 * record at the end. The timestamp is handed to the Timestamp JSON codec with one less level of
 * allowed depth. Writing leaves out the ordinal-0 phase and a null timestamp, so a default record
 * prints as an empty object.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.WrapsSigningState;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements JSON parsing and writing for objects {@link WrapsSigningState}.
 */
public final class WrapsSigningStateJsonCodec extends JsonCodec<WrapsSigningState> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DataFlowIssue")
    protected final WrapsSigningState parseImpl(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Checked before the try, so the depth message is not wrapped again.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize all values to default
            com.evnovia.hapi.node.state.history.WrapsPhase temp_phase =
                    com.evnovia.hapi.node.state.history.WrapsPhase.fromProtobufOrdinal(0);
            // A missing "gracePeriodEndTime" key leaves this null, which the writer treats as
            // absent.
            Timestamp temp_grace_period_end_time = null;

            // Iterate through every field KV pair in the record, and set all fields we find
            for (final JSONParser.PairContext kvPair : objectContext.pair()) {
                // Keys are normalized before matching, and a repeated key keeps the last value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The phase is read from the value's string text by WrapsPhase.fromString; any
                    // failure there is wrapped as a ParseException below.
                    case "phase" -> temp_phase =
                            com.evnovia.hapi.node.state.history.WrapsPhase.fromString(kvPair.value().STRING().getText());
                    // The nested timestamp is parsed with strict mode off, whatever the caller
                    // passed.
                    case "gracePeriodEndTime" -> temp_grace_period_end_time = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        // Unrecognized fields are an error only in strict mode
                        if (strictMode) {
                            // Only strict mode rejects unknown keys; in any other mode they are
                            // ignored.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Return the parsed object
            return new WrapsSigningState(temp_phase, temp_grace_period_end_time);
        } catch (final Exception ex) {
            // Every exception from inside the try, UnknownFieldException included, reaches the
            // caller as ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("StringConcatenationInLoop")
    @Override
    protected String toJSONImpl(
            @NonNull final com.evnovia.hapi.node.state.history.WrapsSigningState data,
            final String indent,
            final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // An inline object starts right after its key, so its opening brace is not indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // The phase is compared by identity with the ordinal-0 constant, the same default the
        // parser starts from, so the two stay consistent.
        if (data.phase() != com.evnovia.hapi.node.state.history.WrapsPhase.fromProtobufOrdinal(0))
            fieldLines.add(JsonTools.field("phase", data.phase().protoName()));
        // Only a null timestamp is left out; a non-null timestamp is written even when all its
        // values are defaults.
        if (data.gracePeriodEndTime() != null)
            fieldLines.add(JsonTools.field(
                    childIndent, "gracePeriodEndTime", Timestamp.JSON, data.gracePeriodEndTime()));
        // With phase and timestamp both at their defaults, indent "" gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace uses the caller's indent in both inline and block mode.
        sb.append(indent).append("}");
        return sb.toString();
    }
}
