package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.WrapsPhase;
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
 * JSON codec for WrapsSigningState.
 * <p>
 * Handles reading from and writing to the JSON format,
 * providing conversion between JSON text and in-memory objects.
 */
public final class WrapsSigningStateJsonCodec implements JsonCodec<WrapsSigningState> {

    /**
     * Reads the pairs of one JSON object. Keys are normalised with toJsonFieldName before
     * matching, and unknown keys are ignored unless strictMode is set.
     */
    @NonNull
    @Override
    @SuppressWarnings("DuplicatedCode")
    public WrapsSigningState parse(
            @Nullable final JSONParser.ObjContext objCtx,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Initialize object with default values for any fields not found on
            // the wire to ensure all required data members are initialized
            WrapsPhase phase = WrapsPhase.fromProtobufOrdinal(0);
            // Stays null when the key is absent, which is distinct from a Timestamp holding
            // default values.
            Timestamp gracePeriodEndTime = null;

            for (final JSONParser.PairContext kvPair : objCtx.pair()) {
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // phase is read from its string name, and the value must be a JSON string.
                    case "phase" -> phase = WrapsPhase.fromString(kvPair.value().STRING().getText());
                    // The nested object is parsed one level deeper and always with strictMode
                    // false, so unknown keys inside it are ignored.
                    case "gracePeriodEndTime" -> gracePeriodEndTime = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new WrapsSigningState(phase, gracePeriodEndTime);
        } catch (final Exception ex) {
            // Every failure is wrapped, including a ParseException thrown by the nested Timestamp
            // parse.
            throw new ParseException(ex);
        }
    }

    /**
     * Converts a WrapsSigningState object to a JSON string representation.
     *
     * @param data The object to convert
     * @param indent Indentation string for formatting
     * @param inline Whether to use inline formatting
     * @return JSON string representation of the object
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public String toJSON(@NonNull final WrapsSigningState data, final String indent, final boolean inline) {
        // Begin output with opening brace
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace follows the previous text directly, without leading
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");

        // Adjust indentation for field contents
        final String childIndent = indent + "  ";

        // Collect non-default fields as JSON strings
        final List<String> fieldLines = new ArrayList<>();
        // The default phase (ordinal 0) is omitted from the output. Parsing restores it when the
        // key is missing, so a round trip keeps the value.
        if (!data.phase().equals(WrapsPhase.fromProtobufOrdinal(0))) {
            // Format: "fieldName": value
            fieldLines.add(JsonTools.field("phase", data.phase().protoName()));
        }

        if (data.gracePeriodEndTime() != null) {
            // Format: "fieldName": value formatted using the field type's toJSON method
            fieldLines.add(JsonTools.field(childIndent, "gracePeriodEndTime", Timestamp.JSON, data.gracePeriodEndTime()));
        }

        // Add all fields with proper separators
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are comma-separated, each on its own line at childIndent. An object with no
            // non-default fields prints as an empty pair of braces.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        // End output with closing brace
        sb.append(indent + "}");

        return sb.toString();
    }
}
