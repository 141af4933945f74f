/*
 * Converts PauseTokenOutput, a message with no fields, to and from JSON. parse accepts an object,
 * treats each key as unknown and returns a new empty record. toJSON never adds anything to its
 * list, so it always emits an empty pair of braces.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.PauseTokenOutput;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class PauseTokenOutputJsonCodec implements JsonCodec<PauseTokenOutput> {

  @NonNull
  @Override
  public PauseTokenOutput parse(
      @Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException  {
    // Checked before the try block, so this exception is not wrapped.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      // Extract all the fields
      for(JSONParser.PairContext kvPair: objContext.pair()) {
        switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
            default -> {
                // No key name is ever matched, so in strict mode any key fails the parse and in
                // lenient mode all keys are ignored.
                if(strictMode) {
                    throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
        }
      }
      return new PauseTokenOutput();
    } catch (final Exception ex) {
      // Failures inside the loop, including the strict-mode UnknownFieldException, come back
      // wrapped in a ParseException.
      throw new ParseException(ex);
    }
  }

  @Override
  public String toJSON(@NonNull final PauseTokenOutput data, final String indent, final boolean inline) {
    final StringBuilder sb = new StringBuilder();
    // Only non-inline output puts the indent before the opening brace.
    sb.append(inline ? "{\n" : indent + "{\n");
    final String contentIndent = indent + "  ";
    //noinspection ConstantValue
    final List<String> retVal = new ArrayList<>();
    // retVal is never filled, so the body is skipped and the result ends as "{\n" followed by the
    // indent and "}".
    if(!retVal.isEmpty()) {
      sb.append(contentIndent);
      sb.append(String.join(",\n" + contentIndent, retVal));
      sb.append("\n");
    }
    sb.append(indent + "}");
    return sb.toString();
  }
}
