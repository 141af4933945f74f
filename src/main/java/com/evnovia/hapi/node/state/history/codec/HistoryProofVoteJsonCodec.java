package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.HistoryProof;
import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for HistoryProofVote. Its vote is a oneof holding either a nested proof or a
 * congruent node id.
 */
public final class HistoryProofVoteJsonCodec extends JsonCodec<HistoryProofVote> {
   public static final OneOf<HistoryProofVote.VoteOneOfType>
      VOTE_UNSET = new OneOf<>(HistoryProofVote.VoteOneOfType.UNSET, null);

   /**
    * Non-blocking PBJ parser for JSON format objects.
    *
    * @param json The JSON ObjContext element to parse.  Must have matching
    * curly braces and a JSON object starting with a string field name.
    * @param strictMode When true, the parser will throw an exception if an
    * unknown field is encountered.  When false, unknown fields are skipped.
    * @param maxDepth maximum allowed message nesting depth that the parser
    * will complete.  Negative values cause a parse exception.
    * @param maxSize maximum allowed size passed on to nested parsers
    */
   @Override
   @NonNull
   protected final HistoryProofVote parseImpl(
      @Nullable final JSONParser.ObjContext json,
      final boolean strictMode,
      final int maxDepth,
      final int maxSize)
      throws ParseException {
      if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
      try {
         // With no recognised key, the vote stays unset. When both keys appear, the later one in
         // the object wins, even in strict mode.
         OneOf<HistoryProofVote.VoteOneOfType> temp_vote = VOTE_UNSET;

         for (final JSONParser.PairContext kvPair : json.pair()) {
            // Keys are normalized by JsonTools.toJsonFieldName before being matched against these
            // camelCase names.
            final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
            switch (fieldName) {
               case "congruentNodeId" -> {
                  long value = JsonTools.parseLong(kvPair.value());
                  temp_vote = new OneOf<>(HistoryProofVote.VoteOneOfType.CONGRUENT_NODE_ID, value);
               }
               case "proof" -> {
                  // The value must be a JSON object. The nested proof is always parsed with
                  // strictMode false and one less level of depth.
                  HistoryProof value = HistoryProof.JSON
                     .parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                        false,
                        maxDepth - 1,
                        maxSize);
                  temp_vote = new OneOf<>(HistoryProofVote.VoteOneOfType.PROOF, value);
               }
               default -> {
                  // Without strict mode, unknown keys are ignored.
                  if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
               }
            }
         }

         return new HistoryProofVote(temp_vote);
      } catch (Exception ex) {
         // Every failure, including a ParseException from a nested parse, is wrapped in a new
         // ParseException.
         throw new ParseException(ex);
      }
   }

   @Override
   protected String toJSONImpl(@NonNull HistoryProofVote data, String indent, boolean inline) {
      StringBuilder sb = new StringBuilder();
      // When inline, the opening brace gets no indent; the closing brace always uses indent.
      sb.append(inline ? "{\n" : indent + "{\n");

      String childIndent = indent + "  ";

      List<String> fieldLines = new ArrayList<>();
      // Only the field matching the oneof kind is written. With indent "" and inline false, an
      // unset vote renders as "{\n}".
      if (data.vote().kind() == HistoryProofVote.VoteOneOfType.PROOF) {
         fieldLines.add(JsonTools.field(childIndent, "proof", HistoryProof.JSON, data.proof()));
      }

      if (data.vote().kind() == HistoryProofVote.VoteOneOfType.CONGRUENT_NODE_ID) {
         fieldLines.add(JsonTools.field("congruentNodeId", data.congruentNodeId().longValue()));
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
