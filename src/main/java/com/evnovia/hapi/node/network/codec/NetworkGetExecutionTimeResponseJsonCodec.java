/*
 * Converts NetworkGetExecutionTimeResponse to and from JSON text. parseImpl walks the key/value
 * pairs of an already-parsed JSON object and picks a branch by key name. A nested "header" object
 * is handed to ResponseHeader.JSON one level deeper, and the "executionTimes" array is
 * size-checked and then read element by element as longs. toJSONImpl goes the other way and writes
 * only a non-null header and a non-empty list, so a default value prints as an empty pair of
 * braces.
 */
package com.evnovia.hapi.node.network.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeResponse;
import com.evnovia.hapi.node.network.schema.NetworkGetExecutionTimeResponseSchema;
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

public final class NetworkGetExecutionTimeResponseJsonCodec extends JsonCodec<NetworkGetExecutionTimeResponse> {
    @Override
    @NonNull
    protected final NetworkGetExecutionTimeResponse parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Check if we have reached the maximum depth
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These starting values are what the record gets when a key is missing: a null header
            // and an empty list.
            ResponseHeader temp_header = null;
            List<Long> temp_execution_times = Collections.emptyList();
            for (var kvPair : root.pair()) {
                // The raw key text is passed through JsonTools.toJsonFieldName before it is
                // matched against the camel-case names below. If a key is repeated, the later
                // value replaces the earlier one.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "header":
                        // The nested header is always parsed with strictMode false, so unknown
                        // keys inside it are ignored even in strict mode. It also gets maxDepth -
                        // 1, so a top-level call with maxDepth 0 passes -1 down and the nested
                        // call fails its depth check.
                        temp_header = ResponseHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "executionTimes":
                        // checkSize rejects an array with more than maxSize entries before any
                        // element is converted. The list built by Stream.toList() cannot be
                        // modified.
                        temp_execution_times = JsonTools.checkSize(
                                        "execution_times",
                                        kvPair.value().arr().value(),
                                        maxSize)
                                .stream()
                                .map(v -> JsonTools.parseLong(v))
                                .toList();
                        break;

                    default:
                        // Unknown keys fail the parse only in strict mode; otherwise they are
                        // skipped.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        break;
                }
            }
            return new NetworkGetExecutionTimeResponse(temp_header, temp_execution_times);
        } catch (Exception ex) {
            // Every failure inside the try block is rethrown wrapped in a ParseException,
            // including the UnknownFieldException raised above.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull NetworkGetExecutionTimeResponse data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", ResponseHeader.JSON, data.header()));
        }
        if (!data.executionTimes().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    "executionTimes", NetworkGetExecutionTimeResponseSchema.EXECUTION_TIMES, data.executionTimes()));
        }
        // Fields are joined by a comma, a newline and childIndent. With no fields set, the output
        // is "{\n" followed by indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
