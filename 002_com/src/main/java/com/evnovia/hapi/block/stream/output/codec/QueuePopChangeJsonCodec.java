/*
 * Converts QueuePopChange, a record with no fields, to and from JSON. parse checks the depth
 * limit, applies the strict-mode rule to each key and returns a new empty record. toJSON always
 * produces braces with nothing between them.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.QueuePopChange;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class QueuePopChangeJsonCodec implements JsonCodec<QueuePopChange> {

  @NonNull
  @Override
  public QueuePopChange parse(
      @Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException  {
    // The depth limit is enforced outside the try block, so its ParseException is thrown as is.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      // Extract all the fields
      for(JSONParser.PairContext kvPair: objContext.pair()) {
        switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
            default -> {
                // Every key reaches this default branch: strict mode rejects the first one, and
                // lenient mode skips them all.
                if(strictMode) {
                    throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
        }
      }
      return new QueuePopChange();
    } catch (final Exception ex) {
      // Everything thrown inside the loop is rewrapped as a ParseException, including
      // UnknownFieldException.
      throw new ParseException(ex);
    }
  }

  @Override
  public String toJSON(@NonNull final QueuePopChange data, final String indent, final boolean inline) {
    final StringBuilder sb = new StringBuilder();
    // The opening brace gets the indent only when the output is not inline.
    sb.append(inline ? "{\n" : indent + "{\n");
    final String contentIndent = indent + "  ";
    //noinspection ConstantValue
    final List<String> retVal = new ArrayList<>();
    // Nothing is added to retVal, so the output is always "{\n" followed by the indent and "}".
    if(!retVal.isEmpty()) {
      sb.append(contentIndent);
      sb.append(String.join(",\n" + contentIndent, retVal));
      sb.append("\n");
    }
    sb.append(indent + "}");
    return sb.toString();
  }
}
