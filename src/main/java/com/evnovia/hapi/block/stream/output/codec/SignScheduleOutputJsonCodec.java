package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.SignScheduleOutput;
import com.evnovia.hapi.node.base.TransactionID;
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
public final class SignScheduleOutputJsonCodec extends JsonCodec<SignScheduleOutput> {
    /**
     * Parse from a JSON object.
     * @param json The JSON object parsed by pbjson into parse tree
     * @param strictMode If true, fail on unknown properties.
     * @param maxDepth The maximum depth of nested messages. This is decremented as we go deeper.
     * @param maxSize The maximum size to parse.
     * @return The parsed SignScheduleOutput object.
     * @throws ParseException If the JSON could not be parsed.
     */
    @Override
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "SameParameterValue"})
    protected final SignScheduleOutput parseImpl(@Nullable final JSONParser.ObjContext json, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
    	// Depth is checked before any key is read, so exceeding it fails even for an empty object.
    	if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
    	
    	try {
            TransactionID scheduledTransactionId = null;
            for(JSONParser.PairContext kvPair : json.pair()) {
                // Cases are matched against the name after toJsonFieldName, while the
                // unknown-field error reports the raw key.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // The value is read as a nested JSON object one level deeper, so the depth
                    // limit covers it. If the key repeats, the last value wins.
                    case "scheduledTransactionId" -> scheduledTransactionId = TransactionID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        } 
                    }
                }
            }
            // An absent key leaves the field null, which toJSONImpl omits, so absence survives a
            // round trip.
            return new SignScheduleOutput(scheduledTransactionId);
        } catch (Exception ex) {
            // Everything is wrapped here, including a ParseException thrown by the nested parse.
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
    protected String toJSONImpl(@NonNull final SignScheduleOutput data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append((inline) ? "{\n" : indent + "{\n");

        final String nextIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        if(data.scheduledTransactionId() != null) {
            fields.add(JsonTools.field(nextIndent, "scheduledTransactionId", TransactionID.JSON, data.scheduledTransactionId()));
        }
        // The first entry gets nextIndent here and the rest get it from the join separator, giving
        // one field per line with commas between them.
        if(!fields.isEmpty()) {
            sb.append(nextIndent);
            sb.append(String.join(",\n" + nextIndent, fields));
            sb.append("\n");
        }
        
        sb.append(indent + "}");

        return sb.toString();
    }
}
