package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoString;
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
 * JSON Codec for ProtoString. This is the object mapper and takes care of converting to and from JSON to data model
 * objects.
 */
public final class ProtoStringJsonCodec extends JsonCodec<ProtoString> {
    /**
	 * Parse ProtoString from parsed JSON object tree.
	 *
	 * @param obj response from JSON parser for JSON object
	 * @param strictMode if true then an exception is thrown on unknown fields
	 * @param maxDepth maximum depth of nested messages
	 * @param maxSize maximum size of string/bytes fields
	 * @return parsed ProtoString
	 * @throws ParseException If parsing fails
	 */
	@Override
	@NonNull
	protected final ProtoString parseImpl(@Nullable final JSONParser.ObjContext obj, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
		if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
		try {
			// Stays "" when the key is absent, so {} and an explicit empty string parse alike.
			String temp_value = "";
		for(JSONParser.PairContext kvPair : obj.pair()) {
			switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
				// A value that is not a JSON string passes null on; maxSize is checked on the raw
				// text before unescaping.
				case "value" -> temp_value = JsonTools.unescape(JsonTools.checkSize("value",kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(),maxSize));
				// Without strict mode, unknown keys are dropped; no unknown fields are kept from
				// JSON.
				default -> { if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
			}
		}
		// Built without unknown fields, since JSON parsing never collects them.
		return new ProtoString(temp_value);
		} catch (Exception ex) {
			// Every failure, including strict-mode UnknownFieldException, is wrapped in a
			// ParseException.
			throw new ParseException(ex);
		}
	}

	/**
	 * Convert a ProtoString data model object to a JSON object string
	 *
	 * @param data The data containing to serialize
	 * @param indent string to prefix lines for this JSON
	 * @param inline set to true to suppress the initial indent
	 * @return complete JSON Object
	 */
	@Override
	protected String toJSONImpl(@NonNull final ProtoString data, String indent, boolean inline){
		final var sb = new StringBuilder();
		// inline drops the indent before the opening brace only; the closing brace is still
		// indented.
		sb.append(inline ? "{\n": indent + "{\n");
		final String childIndent = indent + "  ";
		List<String> fieldLines = new ArrayList<>();
		// Null and empty are both left out, so an empty value serializes to "{\n}" and parses back
		// to "".
		if(data.value() != null && !data.value().isEmpty()) {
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
