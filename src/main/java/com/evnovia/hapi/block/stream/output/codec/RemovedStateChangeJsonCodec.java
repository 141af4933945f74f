package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.RemovedStateChange;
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
public final class RemovedStateChangeJsonCodec extends JsonCodec<RemovedStateChange> {
    /**
     * Parse from a JSON object.
     * @param json The JSON object parsed by pbjson into parse tree
     * @param strictMode If true, fail on unknown properties.
     * @param maxDepth The maximum depth of nested messages. This is decremented as we go deeper.
     * @param maxSize The maximum size to parse.
     * @return The parsed RemovedStateChange object.
     * @throws ParseException If the JSON could not be parsed.
     */
    @Override
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "SameParameterValue"})
    protected final RemovedStateChange parseImpl(@Nullable final JSONParser.ObjContext json, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
    	// The depth check runs before json is touched, so a message nested past the limit fails
    	// even when it is empty.
    	if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
    	
    	try {
            // A null json makes this throw NullPointerException, which the catch below turns into
            // a ParseException.
            for(JSONParser.PairContext kvPair : json.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // This message has no fields, so every key is unknown. Strict mode rejects the
                    // first one; otherwise all keys are ignored.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        } 
                    }
                }
            }
            return new RemovedStateChange();
        } catch (Exception ex) {
            // Every failure leaves as a ParseException, including UnknownFieldException.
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
    protected String toJSONImpl(@NonNull final RemovedStateChange data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append((inline) ? "{\n" : indent + "{\n");

        final String nextIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // The list is always empty here, so the output is just the braces. With indent "" and
        // inline false that is "{\n}".
        if(!fields.isEmpty()) {
            sb.append(nextIndent);
            sb.append(String.join(",\n" + nextIndent, fields));
            sb.append("\n");
        }
        
        sb.append(indent + "}");

        return sb.toString();
    }
}
