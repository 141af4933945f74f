package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.HintsKeySet;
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
 * JSON codec for HintsKeySet. Keys are matched by name. Byte fields travel as base64 text, and
 * default values are left out on output.
 */
public final class HintsKeySetJsonCodec extends JsonCodec<com.evnovia.hapi.node.state.hints.HintsKeySet> {

    /**
     * Parse data to object.
     *
     * @param input               json source data
     * @param strictMode          when true, unknown fields cause a parse error
     * @param maxDepth            maximum depth of nested data structures before throwing a parse error. When recursively
     *                            parsing methods should decrement, and when zero is reached parse fail with error.
     * @param maxSize             maximum size of data to parse.
     * @return Parsed data object
     * @throws ParseException only throw ParseException if the input is invalid
     */
    @Override
    @NonNull
    protected final HintsKeySet parseImpl(@Nullable final JSONParser.ObjContext input, final boolean strictMode,
            final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_node_id = 0L;
			// adoptionTime stays null when absent. The byte fields instead default to Bytes.EMPTY.
			com.evnovia.hapi.node.base.Timestamp temp_adoption_time = null;
			Bytes temp_key = Bytes.EMPTY;
			Bytes temp_next_key = Bytes.EMPTY;
            for (var kvPair: input.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodeId" -> {
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_node_id = value;
					}
                    case "adoptionTime" -> {
                        final com.evnovia.hapi.node.base.Timestamp value = com.evnovia.hapi.node.base.Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth -1,maxSize);
                        temp_adoption_time = value;
					}
                    case "key" -> {
                        // Base64 text is capped at twice maxSize. At maxSize 2^30 - 1 or above the
                        // cap becomes Integer.MAX_VALUE, so the doubling cannot overflow an int.
                        // For example, maxSize 1000 allows 2000 characters.
                        final Bytes value = Bytes.fromBase64(JsonTools.checkSize("key",kvPair.value().STRING().getText(), (maxSize < 1024 * 1024 * 1024 - 1) ? (maxSize * 2) : Integer.MAX_VALUE));
                        temp_key = value;
					}
                    case "nextKey" -> {
                        final Bytes value = Bytes.fromBase64(JsonTools.checkSize("next_key",kvPair.value().STRING().getText(), (maxSize < 1024 * 1024 * 1024 - 1) ? (maxSize * 2) : Integer.MAX_VALUE));
                        temp_next_key = value;
					}
                    default -> {
                        // In lenient mode unknown keys are skipped and not retained.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new HintsKeySet(
                    temp_node_id, 
					temp_adoption_time, 
					temp_key, 
					temp_next_key);
        } catch (Exception ex) {
            // Every failure is wrapped, so a ParseException thrown inside arrives nested in
            // another ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write JSON representation of an object using the Utils.jsonXXX() static.
     *
     * @param data The data object to write out as JSON
     * @param indent the indentation prefix for this object
     * @param inline true if the opening brace should not be indented
     */
    @Override
    protected String toJSONImpl(@NonNull final HintsKeySet data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        final String newLine = "\n";
        sb.append(inline ? "{"+newLine : indent+"{"+newLine);
        final String indentInner = indent + "  ";
        List<String> fields = new ArrayList<>();

		// Singular Fields
		if (!(data.nodeId() == 0L)) {
			fields.add(JsonTools.field("nodeId", data.nodeId()));
		}
		if (!(data.adoptionTime() == null)) {
			fields.add(JsonTools.field(indentInner, "adoptionTime", com.evnovia.hapi.node.base.Timestamp.JSON, data.adoptionTime()));
		}
		if (!((data.key() == Bytes.EMPTY) || (data.key() == null || data.key().length() == 0L))) {
			fields.add(JsonTools.field("key", data.key()));
		}
		if (!((data.nextKey() == Bytes.EMPTY) || (data.nextKey() == null || data.nextKey().length() == 0L))) {
			fields.add(JsonTools.field("nextKey", data.nextKey()));
		}
		// With no non-default fields, the output is just the braces.
		if (!fields.isEmpty()) {
			sb.append(indentInner);
			sb.append(String.join(","+newLine+indentInner, fields));
			sb.append(newLine);
		}
		sb.append(indent+"}");
        return sb.toString();
    }
}
