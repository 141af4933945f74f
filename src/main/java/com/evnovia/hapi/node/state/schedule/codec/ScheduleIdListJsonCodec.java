/*
 * Converts a record holding a list of schedule IDs to and from JSON, handing each element to
 * ScheduleID.JSON. Parsing reads the "scheduleIds" array, capped in length by maxSize, and parses
 * its elements one nesting level deeper. Output writes the array only when the list is non-empty.
 */
package com.evnovia.hapi.node.state.schedule.codec;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.state.schedule.ScheduleIdList;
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

@SuppressWarnings("DuplicatedCode")
public final class ScheduleIdListJsonCodec extends JsonCodec<ScheduleIdList> {
    @NonNull
    @Override
    protected final ScheduleIdList parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int depth, final int maxSize)
            throws ParseException {
        // A negative depth means the nesting limit has been passed, so parsing fails before any
        // pair is read.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // If the key never appears, the record gets this empty list.
            List<ScheduleID> temp_schedule_ids = Collections.emptyList();

            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // checkSize is given the array's element list, so maxSize limits the element
                    // count. Elements are parsed with depth - 1, which makes deeply nested input
                    // hit the depth check.
                    case "scheduleIds" -> temp_schedule_ids = JsonTools.parseObjArray(
                            JsonTools.checkSize("schedule_ids", kvPair.value().arr().value(), maxSize),
                            ScheduleID.JSON,
                            depth - 1,
                            maxSize);
                    // Other keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new ScheduleIdList(temp_schedule_ids);
        } catch (Exception ex) {
            // Element parse failures and unknown-key failures alike come out as ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ScheduleIdList data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");

        final var childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        // An empty list is left out entirely, so an empty record prints as braces only.
        if (!data.scheduleIds().isEmpty()) {
            // arrayField receives childIndent so that the elements nest one level deeper than this
            // object's fields.
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "scheduleIds", ScheduleID.JSON, data.scheduleIds()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent).append("}");
        return sb.toString();
    }
}
