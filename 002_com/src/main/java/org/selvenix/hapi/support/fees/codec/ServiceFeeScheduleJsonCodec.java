/*
 * Converts a fee schedule to and from JSON. parse walks the key/value pairs of an already-parsed
 * JSON object, filling name and schedule and handing each schedule element to
 * ServiceFeeDefinition.JSON one depth level down. toJSON builds an indented object text that
 * leaves out fields holding their default values.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.ServiceFeeDefinition;
import org.selvenix.hapi.support.fees.ServiceFeeSchedule;

public final class ServiceFeeScheduleJsonCodec implements JsonCodec<ServiceFeeSchedule> {

    @NonNull
    @Override
    public ServiceFeeSchedule parse(
            @Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            String name = "";
            List<ServiceFeeDefinition> schedule =
                    Collections.emptyList();

            for (final JSONParser.PairContext kvPair : objContext.pair()) {
                // Keys are normalised with toJsonFieldName before matching, and any unmatched key
                // is ignored unless strictMode is set.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // A value that is not a JSON string passes null to checkSize instead of the
                    // token text. The text is size-checked before it is unescaped.
                    case "name" -> name = JsonTools.unescape(
                            JsonTools.checkSize("name", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    // The array of elements is checked against maxSize before any element is
                    // parsed, and each element is decoded with maxDepth - 1.
                    case "schedule" -> schedule = JsonTools.parseObjArray(
                            JsonTools.checkSize("schedule", kvPair.value().arr().value(), maxSize), ServiceFeeDefinition.JSON, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ServiceFeeSchedule(name, schedule);
        } catch (final Exception ex) {
            // Every exception is wrapped in a new ParseException, including a ParseException from
            // a nested element and an UnknownFieldException from strict mode.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ServiceFeeSchedule data, final String prefix, final boolean eol) {
        final StringBuilder sb = new StringBuilder();
        // With eol true, the opening brace follows text already on the line, so no prefix is
        // added. The closing brace always gets the prefix.
        sb.append(eol ? "{\n" : prefix + "{\n");
        String pre = prefix + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A null or empty name and an empty schedule are left out, so the default schedule prints
        // as just the two braces.
        if (data.name() != null && !data.name().isEmpty()) {
            fieldLines.add(JsonTools.field("name", data.name()));
        }
        if (!data.schedule().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(pre, "schedule", ServiceFeeDefinition.JSON, data.schedule()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(pre);
            // Fields are joined with a comma, a newline and the deeper indent. For example, prefix
            // "" with both fields present gives "{\n  name...,\n  schedule...\n}".
            sb.append(String.join(",\n" + pre, fieldLines));
            sb.append("\n");
        }

        sb.append(prefix + "}");
        return sb.toString();
    }
}
