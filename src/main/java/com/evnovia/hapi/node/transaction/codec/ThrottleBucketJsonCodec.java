/*
 * Converts ThrottleBucket values to and from JSON. parse starts from default values and overwrites
 * them with each recognized key of the parsed object, handing the nested groups to
 * ThrottleGroup.JSON. toJSON writes the fields back at the given indent, using the same codec for
 * the groups.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.ThrottleBucket;
import com.evnovia.hapi.node.transaction.ThrottleGroup;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ThrottleBucketJsonCodec extends JsonCodec<ThrottleBucket> {
    public @NonNull ThrottleBucket parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode) throws ParseException {
        java.lang.String name = "";
        long burstPeriodMs = 0L;
        // These defaults stand in for missing keys, so an empty object gives a bucket with an
        // empty name, a period of 0 and no groups.
        List<ThrottleGroup> throttleGroups = Collections.emptyList();

        // If a key repeats, each later pair overwrites the earlier value, so the last one wins.
        for (final var kvPair : root.pair()) {
        switch (kvPair.STRING().getText()) {
        case "name" -> {
            name = JsonTools.unescape(kvPair.value().STRING().getText());
        }
        case "burstPeriodMs" -> {
            burstPeriodMs = JsonTools.parseLong(kvPair.value());
        }
        case "throttleGroups" -> {
            throttleGroups = JsonTools.parseObjArray(kvPair.value().arr(), ThrottleGroup.JSON);
        }
        // Unrecognized keys are skipped, unless strictMode is set, in which case the first one
        // throws.
        default -> {
        if (strictMode) {
            throw new UnknownFieldException(kvPair.STRING().getText());
        }
        }
        }
        }

        return new ThrottleBucket(name, burstPeriodMs, throttleGroups);
    }
    public String toJSON(@NonNull final ThrottleBucket data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, no indent goes before the opening brace, but the closing brace still
        // gets the indent.
        sb.append(inline? "{\n" : indent+"{\n");

        final String childIndent = indent + "  ";

        var fieldLines = new ArrayList<String>();
        if (data.name() != "") {
            fieldLines.add(JsonTools.field("name", data.name()));
        }
        // A zero period is left out, which matches parse's default, so reading the output back
        // gives 0 again.
        if (data.burstPeriodMs() != 0) {
            fieldLines.add(JsonTools.field("burstPeriodMs", data.burstPeriodMs()));
        }
        // An empty group list is left out, and parse turns it back into an empty list.
        if (!data.throttleGroups().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "throttleGroups", ThrottleGroup.JSON, data.throttleGroups()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The fields are joined with a comma, a newline and childIndent, so with indent "" and
            // two fields the output is "{\n  a,\n  b\n}".
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent+"}");

        return sb.toString();
    }
}
