package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.CurrentAndNextFeeSchedule;
import com.evnovia.hapi.node.base.FeeSchedule;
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
 * Json Codec for the {@link CurrentAndNextFeeSchedule} model object. Provides
 * parsing and json generation.
 */
public final class CurrentAndNextFeeScheduleJsonCodec extends JsonCodec<CurrentAndNextFeeSchedule> {

    /**
     * Parses a {@link CurrentAndNextFeeSchedule} from JSON ObjContext.
     *
     * @param root Root JSON ObjContext
     * @param strictMode if {@code true}, parsing is done in strict mode.
     * @param maxDepth The maximum depth of nested messages permitted. This
     *      includes skipped messages and messages in repeated fields.
     * @param maxSize The maximum size of the field this object is parsed from
     *      in bytes.
     * @return The parsed {@link CurrentAndNextFeeSchedule} object.
     * @throws ParseException If parsing fails, is too deep, or is too large
     */
    @Override
    @NonNull
    protected final CurrentAndNextFeeSchedule parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Ensure we haven't exceeded max depth
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // build object
        try {
            FeeSchedule temp_currentFeeSchedule = null;
            FeeSchedule temp_nextFeeSchedule = null;

            // A null root fails here with a NullPointerException, which the catch below turns into
            // a ParseException.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are matched after JsonTools.toJsonFieldName, so the case labels must be the
                // names it produces. If a key appears twice, the last value wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested schedules are parsed with strictMode false, whatever the caller
                    // passed, and one level less of allowed depth.
                    case "currentFeeSchedule" -> temp_currentFeeSchedule = FeeSchedule.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "nextFeeSchedule" -> temp_nextFeeSchedule = FeeSchedule.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new CurrentAndNextFeeSchedule(temp_currentFeeSchedule, temp_nextFeeSchedule);
        } catch (Exception ex) {
            // Every failure is wrapped, including a ParseException from a nested parse, so the
            // cause may be one level down.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(
            @NonNull final CurrentAndNextFeeSchedule data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // When inline, the opening brace gets no indent. The closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null schedules are left out. With both null the output is an opening brace and newline,
        // then indent and a closing brace.
        if (data.currentFeeSchedule() != null) {
            fieldLines.add(JsonTools.field(childIndent, "currentFeeSchedule", FeeSchedule.JSON, data.currentFeeSchedule()));
        }
        if (data.nextFeeSchedule() != null) {
            fieldLines.add(JsonTools.field(childIndent, "nextFeeSchedule", FeeSchedule.JSON, data.nextFeeSchedule()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined with a comma and newline, so there is no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
