package com.evnovia.hapi.node.state.schedule.codec;

import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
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

// spotless:off
public final class ScheduleListJsonCodec extends JsonCodec<ScheduleList> {
  /**
   * Method that needs to be implemented by extending classes. Sub-parsers pick fields from input and decides if they
   * fill all required fields or throw {@link ParseException}. It is also possible to add field codecs that specify how
   * given field is parsed and returns constructed data object.
   *
   * @param objectContext root context containing all the fields
   * @param strictMode parse in strict mode, throwing exception on unknown fields
   * @param maxDepth maximum depth allowed for recursive messages
   * @param maxSize the max size for arrays or strings field
   * @return parsed data
   * @throws ParseException throws for any fields that are not valid JSON
   */
  @Override
  @NonNull
  protected final ScheduleList parseImpl(
      @Nullable JSONParser.ObjContext objectContext, boolean strictMode, int maxDepth, final int maxSize)
      throws ParseException {
    // This check is outside the try, so it is not wrapped; each schedule element is parsed with
    // maxDepth-1.
    if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
    try {
      // An absent "schedules" key leaves the empty list, matching toJSONImpl, which omits an empty
      // list.
      List<Schedule> temp_schedules = Collections.emptyList();

      for (var pair : objectContext.pair()) {
        switch (JsonTools.toJsonFieldName(pair.STRING().getText())) {
          case "schedules" ->
              temp_schedules = JsonTools.parseObjArray(JsonTools.checkSize("schedules",pair.value().arr().value(), maxSize), Schedule.JSON, maxDepth-1, maxSize);
          default -> {
            // Unknown keys are ignored unless strictMode is set.
            if (strictMode) throw new UnknownFieldException(pair.STRING().getText());
          }
        }
      }

      return new ScheduleList(temp_schedules);
    } catch (Exception ex) {
      // Any failure, including an unknown key in strict mode, is wrapped in a ParseException.
      throw new ParseException(ex);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String toJSONImpl(@NonNull final ScheduleList value, final String indent, final boolean inline) {
    final var sb = new StringBuilder();
    sb.append(inline ? "{\n" : indent + "{\n");
    final var childIndent = indent + "  ";
    final List<String> fieldLines = new ArrayList<>();
    if (!value.schedules().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent,"schedules", Schedule.JSON, value.schedules()));
    if (!fieldLines.isEmpty()) {
      sb.append(childIndent);
      sb.append(String.join(",\n" + childIndent, fieldLines));
      sb.append("\n");
    }
    sb.append(indent + "}");
    return sb.toString();
  }
}
// spotless:on
