/*
 * Converts NodePartyId to and from JSON. parseImpl reads the key/value pairs of an already-parsed
 * JSON object into three numeric fields. toJSONImpl builds an indented object that lists only the
 * non-zero fields. Keys are passed through toJsonFieldName before matching, and unmatched keys are
 * ignored unless strict mode is on.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.NodePartyId;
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
 * JSON encoder/decoder for {@link NodePartyId}.
 */
public final class NodePartyIdJsonCodec extends JsonCodec<NodePartyId> {

	@Override
	@NonNull
	protected final NodePartyId parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, final int maxDepth, int maxSize)
			throws ParseException {
		// maxDepth is only checked here, since this parser makes no nested parse calls.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}

		try {
			// A field missing from the JSON keeps zero, which is also the value toJSONImpl omits.
			long temp_node_id = 0;
			int temp_party_id = 0;
			long temp_party_weight = 0;
			for (JSONParser.PairContext kvPair : root.pair()) {
				switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
					case "nodeId" -> {
						{
							// Parse long
							temp_node_id = JsonTools.parseLong(kvPair.value());
						}
					}
					case "partyId" -> {
						{
							// Parse int
							temp_party_id = JsonTools.parseInteger(kvPair.value());
						}
					}
					case "partyWeight" -> {
						{
							// Parse long
							temp_party_weight = JsonTools.parseLong(kvPair.value());
						}
					}
					// An unknown key raises an error only in strict mode; otherwise its value is
					// dropped.
					default -> {
						if (strictMode) {
							throw new UnknownFieldException(kvPair.STRING().getText());
						}
					}
				}
			}
			// A repeated key overwrites the earlier value, so the last occurrence wins.
			return new NodePartyId(temp_node_id, temp_party_id, temp_party_weight);
		} catch (Exception ex) {
			// Every failure is wrapped as a ParseException, including a null root (from
			// root.pair()) or a malformed number.
			throw new ParseException(ex);
		}
	}

	@Override
	protected String toJSONImpl(@NonNull NodePartyId data, String indent, boolean inline) {
		StringBuilder sb = new StringBuilder();
		// When inline, the opening brace follows the caller's text directly without an indent; the
		// closing brace always takes the indent.
		sb.append(inline ? "{\n" : indent + "{\n");
		final String childIndent = indent + "  ";
		// Add object fields
		List<String> fieldLines = new ArrayList<>();
		// Basic type - uint64 nodeId
		// check if default value
		if (data.nodeId() != 0) {
			// Zero values are omitted, so parsing the output restores them through the zero
			// initial values.
			fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
		}
		// Basic type - uint32 partyId
		// check if default value
		if (data.partyId() != 0) {
			fieldLines.add(JsonTools.field("partyId", data.partyId()));
		}
		// Basic type - uint64 partyWeight
		// check if default value
		if (data.partyWeight() != 0) {
			fieldLines.add(JsonTools.field("partyWeight", data.partyWeight()));
		}

		// end field lines
		if (!fieldLines.isEmpty()) {
			// Fields are joined with a comma, a newline and the child indent. With no fields only
			// the braces remain, for example "{\n}" when inline with an empty indent.
			sb.append(childIndent);
			sb.append(String.join(",\n" + childIndent, fieldLines));
			sb.append("\n");
		}
		sb.append(indent + "}");
		return sb.toString();
	}
}
