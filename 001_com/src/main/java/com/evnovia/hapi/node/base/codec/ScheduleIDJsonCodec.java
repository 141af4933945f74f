/*
 * Maps ScheduleID to and from JSON objects with shardNum, realmNum and scheduleNum keys. parse
 * walks a tree already built by JSONParser, and toJSON writes only non-zero fields. As a result, a
 * record of all zeros renders as an empty object and parses back to the same zeros.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for the {@link ScheduleID} data model object.
 */
@SuppressWarnings("DuplicatedCode")
public final class ScheduleIDJsonCodec implements JsonCodec<ScheduleID> {
    @NonNull @Override
    public ScheduleID parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode) throws IOException {
        long shardNum = 0L;
        long realmNum = 0L;
        long scheduleNum = 0L;
        // Keys are matched exactly. A missing key leaves its field at 0, a repeated key keeps its
        // last value, and unknown keys are ignored unless strictMode is set.
        for (JSONParser.PairContext kvPair : root.pair()) {
            switch (kvPair.STRING().getText()) {
                case "shardNum" -> shardNum = JsonTools.parseLong(kvPair.value());
                case "realmNum" -> realmNum = JsonTools.parseLong(kvPair.value());
                case "scheduleNum" -> scheduleNum = JsonTools.parseLong(kvPair.value());
                default -> {
                    if (strictMode) {
                        throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
        }
        return new ScheduleID(shardNum, realmNum, scheduleNum);
    }

    @Override
    public String toJSON(@NonNull final ScheduleID data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        // make a list of lines to join later
        final List<String> fieldLines = new ArrayList<>();
        if (data.shardNum() != 0L) {
            fieldLines.add(JsonTools.field("shardNum", data.shardNum()));
        }
        if (data.realmNum() != 0L) {
            fieldLines.add(JsonTools.field("realmNum", data.realmNum()));
        }
        if (data.scheduleNum() != 0L) {
            fieldLines.add(JsonTools.field("scheduleNum", data.scheduleNum()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
