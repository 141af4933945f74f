/*
 * Converts UncheckedSubmitBody to and from JSON, where its only field, transactionBytes, travels
 * as a base64 string. Parsing walks the object's key-value pairs, and writing emits that field
 * only when it holds bytes.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.UncheckedSubmitBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * HAPI Transaction JSON Codec
 */
public final class UncheckedSubmitBodyJsonCodec extends JsonCodec<UncheckedSubmitBody> {
  /**
   * {@inheritDoc}
   */
  @NonNull
  @Override
  protected final UncheckedSubmitBody parseImpl(
      @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
      throws ParseException {
    // A negative depth budget fails at once, before the object is read.
    if (maxDepth < 0)
      throw new ParseException("Reached maximum allowed depth of nested messages");
    try {
      Bytes transactionBytes = Bytes.EMPTY;
      // Pairs are matched by their converted JSON field name; a key other than transactionBytes is
      // skipped unless strict mode is on.
      for (JSONParser.PairContext kvPair : root.pair()) {
        switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
          case "transactionBytes":
            // The limit applies to the length of the base64 text, which is longer than the decoded
            // bytes, so twice maxSize is allowed; maxSize 1000 allows 2000 characters, and at half
            // of Integer.MAX_VALUE or above the limit is Integer.MAX_VALUE, so doubling cannot
            // overflow.
            transactionBytes = Bytes.fromBase64(JsonTools.checkSize(
                "transactionBytes",
                kvPair.value().STRING().getText(),
                (maxSize < (Integer.MAX_VALUE / 2)) ? (maxSize * 2) : (Integer.MAX_VALUE)));
            break;
            // ignore unknown field
          default:
            if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
        }
      }
      return new UncheckedSubmitBody(transactionBytes);
    } catch (Exception ex) {
      // Every failure, including a ParseException or UnknownFieldException, is wrapped in a new
      // ParseException.
      throw new ParseException(ex);
    }
  }

  // =================================================================================================================
  // Write Method

  /**
   * {@inheritDoc}
   */
  @Override
  protected String toJSONImpl(@NonNull final UncheckedSubmitBody data, String indent, boolean inline) {
    StringBuilder sb = new StringBuilder();
    // When inline is set, the indent before the opening brace is left out, but the closing brace
    // always gets the indent.
    sb.append((inline) ? "{\n" : indent + "{\n");
    final String indent2 = indent + "  ";
    List<String> fieldLines = new ArrayList<>();
    // Null or empty bytes are left out, so a default body prints as just the two braces.
    if (!(data.transactionBytes() == Bytes.EMPTY
        || data.transactionBytes() == null
        || data.transactionBytes().length() == 0)) {
      fieldLines.add(JsonTools.field("transactionBytes", data.transactionBytes()));
    }
    // Field lines sit one level deeper and are joined by a comma and newline.
    if (!fieldLines.isEmpty()) {
      sb.append(indent2);
      sb.append(String.join(",\n" + indent2, fieldLines));
      sb.append("\n");
    }
    sb.append(indent + "}");
    return sb.toString();
  }
}
