/*
 * Converts a ScheduleID to and from JSON. parse reads shardNum, realmNum and scheduleNum from an
 * already parsed JSON object, and toJSON writes only the numbers that are not zero.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleIDJsonCodec extends JsonCodec<ScheduleID> {
    @Override
    @NonNull
    public ScheduleID parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_shardNum = 0L;
            long temp_realmNum = 0L;
            long temp_scheduleNum = 0L;
            // Keys are normalised through toJsonFieldName before matching. A repeated key
            // overwrites the earlier value, and any key that is missing leaves its number at 0.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "shardNum" -> temp_shardNum = JsonTools.parseLong(kvPair.value());
                    case "realmNum" -> temp_realmNum = JsonTools.parseLong(kvPair.value());
                    case "scheduleNum" -> temp_scheduleNum = JsonTools.parseLong(kvPair.value());
                    // Unrecognised keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ScheduleID(temp_shardNum, temp_realmNum, temp_scheduleNum);
        } catch (Exception ex) {
            // Every failure, including the UnknownFieldException above, reaches the caller wrapped
            // in ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ScheduleID data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no indent; the closing brace always uses indent,
        // and fields use indent plus two spaces.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero counts as the default and is left out. For example, with only scheduleNum 5 and an
        // empty indent, the output is an opening brace, one field line indented by two spaces, and
        // a closing brace.
        if (data.shardNum() != 0L) {
            fieldLines.add(JsonTools.field("shardNum", data.shardNum()));
        }
        if (data.realmNum() != 0L) {
            fieldLines.add(JsonTools.field("realmNum", data.realmNum()));
        }
        if (data.scheduleNum() != 0L) {
            fieldLines.add(JsonTools.field("scheduleNum", data.scheduleNum()));
        }
        // When every number is zero no body is written, and the result is just the two braces on
        // separate lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
