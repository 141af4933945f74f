/*
 * Converts CrsContributor messages to and from JSON: parseImpl reads two long fields from an
 * already parsed object context, and toJSONImpl renders them as an indented JSON object that
 * leaves out zero values, which the parser restores as defaults.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.CrsContributor;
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
 * Defines the compiled code for serializing messages of type {@link CrsContributor}. */
public final class CrsContributorJsonCodec extends JsonCodec<CrsContributor> {
    @Override
   @NonNull
   protected final CrsContributor parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, int maxSize) throws ParseException {
       // A negative depth means the nesting budget is used up, so the parse fails before any key
       // is read.
       if (maxDepth < 0) {
           throw new ParseException("Reached maximum allowed depth of nested messages");
       }
       try {
           // Both fields start at zero, so a key missing from the JSON yields zero.
           long nodeId = 0L;
           long weight = 0L;
           // Process all the key/value pairs and set the fields in the CrsContributor result object
           for (final var kvPair : root.pair()) {
               switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                   case "nodeId" -> nodeId = JsonTools.parseLong(kvPair.value());
                   case "weight" -> weight = JsonTools.parseLong(kvPair.value());
                   // Unmatched keys fail only in strict mode; otherwise they are ignored.
                   default -> {
                       if (strictMode) {
                           throw new UnknownFieldException(kvPair.STRING().getText());
                       }
                   }
               }
           }
           return new CrsContributor(nodeId, weight);
       } catch (Exception ex) {
           // Any failure is rethrown wrapped in a ParseException.
           throw new ParseException(ex);
       }
   }

   @Override
   protected String toJSONImpl(@NonNull final CrsContributor data, String indent, boolean inline) {
       StringBuilder sb = new StringBuilder();
       sb.append(inline?"{\n": indent + "{\n");
       final String childIndent = indent + "  ";
       final List<String> fieldLines = new ArrayList<>();
       // Zero fields are skipped: nodeId 0 and weight 5 yield only the weight line.
       if (data.nodeId() != 0L) {
           fieldLines.add(JsonTools.field("nodeId",data.nodeId()));
       }
       if (data.weight() != 0L) {
           fieldLines.add(JsonTools.field("weight",data.weight()));
       }
       // With both fields zero, the output is just an opening brace, a newline, the indent and a
       // closing brace.
       if (!fieldLines.isEmpty()) {
           sb.append(childIndent);
           sb.append(String.join(",\n" + childIndent, fieldLines));
           sb.append("\n");
       }
       sb.append(indent);
       sb.append("}");
       return sb.toString();
   }
}
