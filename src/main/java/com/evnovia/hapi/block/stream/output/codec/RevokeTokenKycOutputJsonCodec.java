package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.RevokeTokenKycOutput;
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
 * Helper methods for writing and parsing JSON.
 */
@SuppressWarnings("DuplicatedCode")
public final class RevokeTokenKycOutputJsonCodec extends JsonCodec<RevokeTokenKycOutput> {
    /**
     * Parse from a JSON object.
     * @param json The JSON object parsed by pbjson into parse tree
     * @param strictMode If true, fail on unknown properties.
     * @param maxDepth The maximum depth of nested messages. This is decremented as we go deeper.
     * @param maxSize The maximum size to parse.
     * @return The parsed RevokeTokenKycOutput object.
     * @throws ParseException If the JSON could not be parsed.
     */
    @Override
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "SameParameterValue"})
    protected final RevokeTokenKycOutput parseImpl(@Nullable final JSONParser.ObjContext json, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
    	// Depth is checked first, so an over-deep message fails even when it has no keys.
    	if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
    	
    	try {
            // A null json throws NullPointerException here, which the catch wraps into a
            // ParseException.
            for(JSONParser.PairContext kvPair : json.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // There are no fields to match, so any key is unknown. It is rejected in
                    // strict mode and skipped otherwise.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        } 
                    }
                }
            }
            return new RevokeTokenKycOutput();
        } catch (Exception ex) {
            // Wraps everything, including UnknownFieldException, into a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert to JSON
     * @param data The data to convert to JSON
     * @param indent The indent to use for each level, can be empty for no indent
     * @param inline If true, then don't include indent for current level
     * @return The JSON string
     */
    @Override
    protected String toJSONImpl(@NonNull final RevokeTokenKycOutput data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append((inline) ? "{\n" : indent + "{\n");

        final String nextIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Never true here, so the result is only the two braces. For example, indent "  " not
        // inline gives "  {\n  }".
        if(!fields.isEmpty()) {
            sb.append(nextIndent);
            sb.append(String.join(",\n" + nextIndent, fields));
            sb.append("\n");
        }
        
        sb.append(indent + "}");

        return sb.toString();
    }
}
