/*
 * Converts a ScheduleGetInfoResponse to and from JSON, with header and scheduleInfo as its known
 * keys. parseImpl matches each key of the parsed object and hands the nested object to
 * ResponseHeader's or ScheduleInfo's JSON codec. toJSONImpl writes the non-null fields as indented
 * lines, separated by commas.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoResponse;
import com.evnovia.hapi.node.scheduled.ScheduleInfo;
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
public final class ScheduleGetInfoResponseJsonCodec extends JsonCodec<ScheduleGetInfoResponse> {
  /** {@inheritDoc} */
  @NonNull
  protected final ScheduleGetInfoResponse parseImpl(
      final @Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
      throws ParseException {
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      ResponseHeader header = null;
      ScheduleInfo scheduleInfo = null;

      for (final JSONParser.PairContext kvPair : root.pair()) {
        // Keys are normalised with JsonTools.toJsonFieldName before the cases are compared.
        switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
          case "header" -> {
            // Nested parsing always uses strictMode false and one less level of depth, whatever
            // the caller passed.
            header = ResponseHeader.JSON.parse(
                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                false,
                maxDepth - 1,
                maxSize);
          }
          case "scheduleInfo" -> {
            scheduleInfo = ScheduleInfo.JSON.parse(
                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                false,
                maxDepth - 1,
                maxSize);
          }
          // Unknown keys are ignored unless strict mode is on, in which case the original key text
          // is reported.
          default -> {
            if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
          }
        }
      }

      return new ScheduleGetInfoResponse(header, scheduleInfo);
    } catch (Exception ex) {
      // Every exception is wrapped in a new ParseException, including one raised by a nested
      // codec.
      throw new ParseException(ex);
    }
  }

  @Override
  protected String toJSONImpl(final @NonNull ScheduleGetInfoResponse data, String indent, boolean inline) {
    StringBuilder sb = new StringBuilder();

    // An inline object starts on a line that already has content, so its brace gets no indent.
    sb.append(inline ? "{\n" : indent + "{\n");
    final String childIndent = indent + "  ";
    final List<String> fieldLines = new ArrayList<>();

    if (data.header() != null) {
      fieldLines.add(JsonTools.field(childIndent, "header", ResponseHeader.JSON, data.header()));
    }

    if (data.scheduleInfo() != null) {
      fieldLines.add(JsonTools.field(childIndent, "scheduleInfo", ScheduleInfo.JSON, data.scheduleInfo()));
    }

    // Fields at the end are slightly different, since a comma is not appended.
    if (!fieldLines.isEmpty()) {
      sb.append(childIndent);
      // Commas go only between field lines; with indent "" and only a header the output is "{\n
      // <header>\n}".
      sb.append(String.join(",\n" + childIndent, fieldLines));
      sb.append("\n");
    }
    sb.append(indent + "}");
    return sb.toString();
  }
}
