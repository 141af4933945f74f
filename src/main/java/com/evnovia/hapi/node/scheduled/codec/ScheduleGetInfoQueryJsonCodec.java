/*
 * Converts a ScheduleGetInfoQuery to and from JSON, with header and scheduleID as its known keys.
 * parseImpl walks the parsed object's key/value pairs and passes each nested object to that type's
 * JSON codec. toJSONImpl builds the text one field line at a time and leaves out null fields.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoQuery;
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
 * JSON codec for SCHEDULE_GET_INFO.
 */
public final class ScheduleGetInfoQueryJsonCodec extends JsonCodec<ScheduleGetInfoQuery> {
  /** {@inheritDoc} */
  @NonNull
  protected final ScheduleGetInfoQuery parseImpl(
      final @Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
      throws ParseException {
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      QueryHeader header = null;
      ScheduleID scheduleID = null;

      for (final JSONParser.PairContext kvPair : root.pair()) {
        // Keys go through JsonTools.toJsonFieldName before matching, so the cases compare against
        // that form rather than the raw text.
        switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
          case "header" -> {
            // Nested objects are always parsed with strictMode false, whatever the caller passed,
            // and with one less level of depth.
            header = QueryHeader.JSON.parse(
                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                false,
                maxDepth - 1,
                maxSize);
          }
          case "scheduleID" -> {
            scheduleID = ScheduleID.JSON.parse(
                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                false,
                maxDepth - 1,
                maxSize);
          }
          // Unrecognised keys are dropped silently unless strict mode is on.
          default -> {
            if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
          }
        }
      }

      return new ScheduleGetInfoQuery(header, scheduleID);
    } catch (Exception ex) {
      // Every failure, including a ParseException from a nested codec, is wrapped in a new
      // ParseException.
      throw new ParseException(ex);
    }
  }

  @Override
  protected String toJSONImpl(final @NonNull ScheduleGetInfoQuery data, String indent, boolean inline) {
    StringBuilder sb = new StringBuilder();

    // When inline, the brace follows text already on the line, so no indent is written before it.
    sb.append(inline ? "{\n" : indent + "{\n");
    final String childIndent = indent + "  ";
    final List<String> fieldLines = new ArrayList<>();

    if (data.header() != null) {
      fieldLines.add(JsonTools.field(childIndent, "header", QueryHeader.JSON, data.header()));
    }

    if (data.scheduleID() != null) {
      fieldLines.add(JsonTools.field(childIndent, "scheduleID", ScheduleID.JSON, data.scheduleID()));
    }

    // Fields at the end are slightly different, since a comma is not appended.
    if (!fieldLines.isEmpty()) {
      sb.append(childIndent);
      // Joining with a comma and newline puts commas only between fields, so there is no trailing
      // comma; with no fields and indent "" the output is "{\n}".
      sb.append(String.join(",\n" + childIndent, fieldLines));
      sb.append("\n");
    }
    sb.append(indent + "}");
    return sb.toString();
  }
}
