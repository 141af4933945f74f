/*
 * Converts NewStateChange records to and from JSON, where stateType is the only field. parse walks
 * the key/value pairs of the parsed object and keeps the enum at protobuf ordinal 0 unless a
 * "stateType" key supplies a name, then builds the record once the loop ends. toJSON writes
 * stateType back only when it differs from ordinal 0, so a default record and an object with no
 * keys map onto each other.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.NewStateChange;
import com.evnovia.hapi.block.stream.output.NewStateType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class NewStateChangeJsonCodec implements JsonCodec<NewStateChange> {

  @NonNull
  @Override
  public NewStateChange parse(
      @Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException  {
    // The depth check runs before the try block, so this ParseException reaches the caller
    // unwrapped.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      // Starting at ordinal 0 means a missing "stateType" key yields the default state type.
      NewStateType stateType = NewStateType.fromProtobufOrdinal(0);
      // Extract all the fields
      for(JSONParser.PairContext kvPair: objContext.pair()) {
        switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
            case "stateType" -> stateType = NewStateType.fromString(kvPair.value().STRING().getText());
            default -> {
                // In lenient mode unrecognized keys are ignored; in strict mode the first one
                // fails the parse.
                if(strictMode) {
                    throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
        }
      }
      return new NewStateChange(stateType);
    } catch (final Exception ex) {
      throw new ParseException(ex);
    }
  }

  @Override
  public String toJSON(@NonNull final NewStateChange data, final String indent, final boolean inline) {
    final StringBuilder sb = new StringBuilder();
    // Inline output leaves the opening brace unindented, while the closing brace always gets the
    // indent.
    sb.append(inline ? "{\n" : indent + "{\n");
    final String contentIndent = indent + "  ";
    //noinspection ConstantValue
    final List<String> retVal = new ArrayList<>();
    // Ordinal 0 is omitted, so a default record prints as "{\n" followed by the indent and "}".
    if (data.stateType() != NewStateType.fromProtobufOrdinal(0)) {
      retVal.add(JsonTools.field("stateType", data.stateType().protoName()));
    }
    if(!retVal.isEmpty()) {
      sb.append(contentIndent);
      sb.append(String.join(",\n" + contentIndent, retVal));
      sb.append("\n");
    }
    sb.append(indent + "}");
    return sb.toString();
  }
}
