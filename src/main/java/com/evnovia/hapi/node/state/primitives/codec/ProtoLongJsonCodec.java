package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoLong;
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
 * JSON Codec for ProtoLong. This is the object mapper and takes care of converting to and from JSON to data model
 * objects.
 */
public final class ProtoLongJsonCodec extends JsonCodec<ProtoLong> {
    /**
	 * Parse ProtoLong from parsed JSON object tree.
	 *
	 * @param obj response from JSON parser for JSON object
	 * @param strictMode if true then an exception is thrown on unknown fields
	 * @param maxDepth maximum depth of nested messages
	 * @param maxSize maximum size of string/bytes fields
	 * @return parsed ProtoLong
	 * @throws ParseException If parsing fails
	 */
	@Override
	@NonNull
	protected final ProtoLong parseImpl(@Nullable final JSONParser.ObjContext obj, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
		// Depth check runs before the try, so this ParseException is thrown as is and never
		// wrapped.
		if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
		try {
			// Stays 0 when the "value" key is absent, so {} parses to the same value as an
			// explicit 0.
			long temp_value = 0L;
		for(JSONParser.PairContext kvPair : obj.pair()) {
			switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
				case "value" -> temp_value = JsonTools.parseLong(kvPair.value());
				// Without strict mode, unknown keys are dropped; this codec never keeps unknown
				// fields from JSON.
				default -> { if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
			}
		}
		// Built without unknown fields, since JSON parsing never collects them.
		return new ProtoLong(temp_value);
		} catch (Exception ex) {
			// Every failure inside the try is wrapped, including the UnknownFieldException thrown
			// in strict mode.
			throw new ParseException(ex);
		}
	}

	/**
	 * Convert a ProtoLong data model object to a JSON object string
	 *
	 * @param data The data containing to serialize
	 * @param indent string to prefix lines for this JSON
	 * @param inline set to true to suppress the initial indent
	 * @return complete JSON Object
	 */
	@Override
	protected String toJSONImpl(@NonNull final ProtoLong data, String indent, boolean inline){
		final var sb = new StringBuilder();
		// inline drops the indent before the opening brace only; the closing brace below is still
		// indented.
		sb.append(inline ? "{\n": indent + "{\n");
		final String childIndent = indent + "  ";
		List<String> fieldLines = new ArrayList<>();
		// Zero is left out, so the default instance serializes to an empty object "{\n}" when
		// indent is "".
		if(data.value() != 0L) {
			fieldLines.add(JsonTools.field("value",data.value()));
		}
		if (!fieldLines.isEmpty()) {
			sb.append(childIndent);
			sb.append(String.join(",\n"+childIndent,fieldLines));
			sb.append("\n");
		}
		sb.append(indent + "}");
		return sb.toString();

	}
}
