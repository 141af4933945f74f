/*
 * Converts ThrottleUsageSnapshots, which holds a list of TPS throttle snapshots plus optional gas
 * and EVM-ops-duration snapshots, to and from JSON. parseImpl matches each key of the parsed
 * object and passes the element values to ThrottleUsageSnapshot.JSON with one less depth level.
 * toJSONImpl writes each present field through that same codec. Absent fields parse to an empty
 * list or to null, and fields holding those values are left out when writing, so the two
 * directions agree on defaults.
 */
package com.evnovia.hapi.node.state.throttles.codec;

import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshot;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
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

public final class ThrottleUsageSnapshotsJsonCodec extends JsonCodec<ThrottleUsageSnapshots> {
    @Override
    @NonNull
    protected final ThrottleUsageSnapshots parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means enclosing parses have used up the whole nesting budget; each
        // nested snapshot below is handed maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The list starts as an immutable empty list rather than null, so a missing key still
            // yields a usable empty list.
            List<ThrottleUsageSnapshot> tpsThrottles = Collections.emptyList();
            ThrottleUsageSnapshot gasThrottle = null;
            ThrottleUsageSnapshot evmOpsDurationThrottle = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys pass through JsonTools.toJsonFieldName before they are matched against the
                // camelCase names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "tpsThrottles" -> {
                        // The array is checked against maxSize under the name tps_throttles before
                        // each of its elements is parsed as a snapshot object.
                        tpsThrottles = JsonTools.parseObjArray(
                                JsonTools.checkSize("tps_throttles", kvPair.value().arr().value(), maxSize),
                                ThrottleUsageSnapshot.JSON,
                                maxDepth - 1,
                                maxSize);
                    }
                    case "gasThrottle" -> {
                        // The first child object of the value is parsed as a nested snapshot; a
                        // repeated key replaces the earlier result.
                        gasThrottle = ThrottleUsageSnapshot.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false, maxDepth - 1, maxSize);
                    }
                    case "evmOpsDurationThrottle" -> {
                        evmOpsDurationThrottle = ThrottleUsageSnapshot.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false, maxDepth - 1, maxSize);
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ThrottleUsageSnapshots(tpsThrottles, gasThrottle, evmOpsDurationThrottle);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final ThrottleUsageSnapshots data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is set, the caller has already positioned the opening brace, so no indent is
        // added before it; the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list or a null snapshot is omitted, so a value with none of its fields set
        // prints as braces only.
        if (!data.tpsThrottles().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "tpsThrottles", ThrottleUsageSnapshot.JSON, data.tpsThrottles()));
        }
        if (data.gasThrottle() != null) {
            fieldLines.add(JsonTools.field(childIndent, "gasThrottle", ThrottleUsageSnapshot.JSON, data.gasThrottle()));
        }
        if (data.evmOpsDurationThrottle() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "evmOpsDurationThrottle", ThrottleUsageSnapshot.JSON, data.evmOpsDurationThrottle()));
        }
        // Joining with a comma, a newline and the child indent puts each field on its own line
        // with no trailing comma.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
