/*
 * Converts HistoryProof records to and from JSON. parseImpl walks the key/value pairs of a JSON
 * object tree that has already been parsed and dispatches on the camel-case field name. toJSONImpl
 * builds indented JSON text that holds only the fields differing from their defaults. Nested
 * ProofKey, History and ChainOfTrustProof values go through those types' JSON codecs, with
 * maxDepth lowered by one per level.
 */
package com.evnovia.hapi.node.state.history.codec;

import static com.evnovia.pbj.runtime.JsonTools.*;

import com.evnovia.hapi.node.state.history.ChainOfTrustProof;
import com.evnovia.hapi.node.state.history.History;
import com.evnovia.hapi.node.state.history.HistoryProof;
import com.evnovia.hapi.node.state.history.ProofKey;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * HistoryProof JSON codec implementation.
 */
public final class HistoryProofJsonCodec extends JsonCodec<HistoryProof> {
  /**
   * {@inheritDoc}
   */
  @NonNull
  @Override
  protected final HistoryProof parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
      throws ParseException {
    // The depth is checked before the object is read, so nesting past the caller's limit is
    // rejected.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      // Absent keys leave these defaults: an empty list, null messages and empty bytes.
      List<ProofKey> targetProofKeys = Collections.emptyList();
      History targetHistory = null;
      ChainOfTrustProof chainOfTrustProof = null;
      Bytes uncompressedWrapsProof = Bytes.EMPTY;
      // process all fields in the object
      for (var kvPair : root.pair()) {
        // The key text passes through toJsonFieldName before matching, and the cases compare it
        // with camel-case names.
        switch (toJsonFieldName(kvPair.STRING().getText())) {
          // The array is checked against maxSize by checkSize before its elements are parsed with
          // ProofKey.JSON.
          case "targetProofKeys" -> targetProofKeys =
              parseObjArray(
                  checkSize("target_proof_keys", kvPair.value().arr().value(), maxSize),
                  ProofKey.JSON,
                  maxDepth - 1,
                  maxSize);
          // Nested objects are parsed with strict mode off whatever this call's strictMode is, so
          // unknown keys inside them are not rejected.
          case "targetHistory" -> targetHistory =
              History.JSON.parse(
                  kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                  false,
                  maxDepth - 1,
                  maxSize);
          case "chainOfTrustProof" -> chainOfTrustProof =
              ChainOfTrustProof.JSON.parse(
                  kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                  false,
                  maxDepth - 1,
                  maxSize);
          // The base64 text may be up to twice maxSize long, capped at Integer.MAX_VALUE so the
          // doubling cannot overflow int. For example, maxSize 1000 allows 2000 characters.
          case "uncompressedWrapsProof" -> uncompressedWrapsProof =
              Bytes.fromBase64(
                  checkSize(
                      "uncompressed_wraps_proof", kvPair.value().STRING().getText(), (maxSize < Integer.MAX_VALUE/2 ? 2 * maxSize : Integer.MAX_VALUE)));
          // Outside strict mode an unrecognised key is ignored.
          default -> {
            if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
          }
        }
      }
      return new HistoryProof(targetProofKeys, targetHistory, chainOfTrustProof, uncompressedWrapsProof);
    } catch (Exception ex) {
      // Every failure, including a ParseException from a nested codec, is wrapped in a new
      // ParseException.
      throw new ParseException(ex);
    }
  }
  /**
   * {@inheritDoc}
   */
  @Override
  protected String toJSONImpl(@NonNull final HistoryProof data, String indent, boolean inline) {
    StringBuilder sb = new StringBuilder();
    // When inline, the opening brace follows text already on the line, so no indent goes before
    // it.
    sb.append(inline ? "{\n" : indent + "{\n");
    final String childIndent = indent + "  ";
    final List<String> fieldLines = new ArrayList<>();
    // Only non-default values are written: an empty key list, null messages and empty bytes are
    // left out, so a default HistoryProof prints as an empty pair of braces.
    if (!data.targetProofKeys().isEmpty())
      fieldLines.add(arrayField(childIndent, "targetProofKeys", ProofKey.JSON, data.targetProofKeys()));
    if (data.targetHistory() != null) fieldLines.add(field(childIndent, "targetHistory", History.JSON, data.targetHistory()));
    if (data.chainOfTrustProof() != null)
      fieldLines.add(field(childIndent, "chainOfTrustProof", ChainOfTrustProof.JSON, data.chainOfTrustProof()));
    if (data.uncompressedWrapsProof() != Bytes.EMPTY && data.uncompressedWrapsProof() != null && data.uncompressedWrapsProof().length() > 0)
      fieldLines.add(field("uncompressedWrapsProof", data.uncompressedWrapsProof()));
    if (!fieldLines.isEmpty()) {
      sb.append(childIndent);
      // Joining with a comma, a newline and the indent puts each field on its own line with no
      // trailing comma.
      sb.append(String.join(",\n" + childIndent, fieldLines));
      sb.append("\n");
    }
    sb.append(indent + "}");
    return sb.toString();
  }
}
