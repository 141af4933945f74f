/*
 * Converts ClprMessagePayload values to and from JSON, where the payload is a oneof holding a
 * message, a message reply or a control message. parseImpl walks the keys of a parsed JSON object,
 * hands the chosen key's object to the matching nested codec with one less level of depth, and
 * builds the payload from whichever oneof value was assigned last. toJSONImpl writes back only the
 * key for the case currently set, so an unset payload becomes an empty object.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprControlMessage;
import com.evnovia.hapi.node.state.clpr.ClprMessage;
import com.evnovia.hapi.node.state.clpr.ClprMessagePayload;
import com.evnovia.hapi.node.state.clpr.ClprMessagePayload.PayloadOneOfType;
import com.evnovia.hapi.node.state.clpr.ClprMessageReply;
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

public final class ClprMessagePayloadJsonCodec extends JsonCodec<ClprMessagePayload> {
	@Override
	@NonNull
	protected final ClprMessagePayload parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
			throws ParseException {
		// Check depth limit
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Starts as unset, so an object with no recognised key yields an UNSET payload. Each
			// recognised key replaces the previous value, so the last one wins: {"message":…,
			// "control":…} yields a CONTROL payload.
			OneOf<ClprMessagePayload.PayloadOneOfType> payload = PAYLOAD_UNSET;
			// Process every key/value pair
			for (JSONParser.PairContext kvPair : root.pair()) {
				// The raw key text is converted by JsonTools.toJsonFieldName before matching, so
				// the case labels are compared against that converted form.
				String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
				switch (fieldName) {
					case "message":
						// Nested objects are parsed with strict mode off and maxDepth - 1, so each
						// level of nesting uses up one unit of depth until the check above throws.
						payload = new OneOf<>(PayloadOneOfType.MESSAGE,
								ClprMessage.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
										false, maxDepth - 1, maxSize));
						break;
					case "messageReply":
						payload = new OneOf<>(PayloadOneOfType.MESSAGE_REPLY,
								ClprMessageReply.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
										false, maxDepth - 1, maxSize));
						break;
					case "control":
						payload = new OneOf<>(PayloadOneOfType.CONTROL,
								ClprControlMessage.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
										false, maxDepth - 1, maxSize));
						break;
					default:
						// In non-strict mode unrecognised keys are ignored and do not affect the
						// payload.
						if (strictMode) {
							throw new UnknownFieldException(kvPair.STRING().getText());
						}
				}
			}
			// Done with all data, call constructor
			return new ClprMessagePayload(payload);
		} catch (Exception ex) {
			// Any failure here, including UnknownFieldException and errors from the nested
			// parsers, is wrapped in a new ParseException.
			throw new ParseException(ex);
		}
	}

	@Override
	protected String toJSONImpl(@NonNull final ClprMessagePayload data, String indent, final boolean inline) {
		StringBuilder sb = new StringBuilder();
		// When inline, the opening brace follows the caller's text directly, without the indent.
		sb.append(inline ? "{\n" : indent + "{\n");
		String childIndent = indent + "  ";
		List<String> fieldLines = new ArrayList<>();
		// Do each field
		if (data.payload().kind() == PayloadOneOfType.MESSAGE) {
			// Write '"message": ' then ClprMessage.JSON.toJSON(...)
			fieldLines.add(JsonTools.field(childIndent,
					"message",
					ClprMessage.JSON,
					data.message()
			));
		}
		if (data.payload().kind() == PayloadOneOfType.MESSAGE_REPLY) {
			// Write '"messageReply": ' then ClprMessageReply.JSON.toJSON(...)
			fieldLines.add(JsonTools.field(childIndent,
					"messageReply",
					ClprMessageReply.JSON,
					data.messageReply()
			));
		}
		if (data.payload().kind() == PayloadOneOfType.CONTROL) {
			// Write '"control": ' then ClprControlMessage.JSON.toJSON(...)
			fieldLines.add(JsonTools.field(childIndent,
					"control",
					ClprControlMessage.JSON,
					data.control()
			));
		}
		// Only one oneof kind can match, so fieldLines holds at most one entry; for an UNSET
		// payload the output is just the two braces.
		if (!fieldLines.isEmpty()) {
			sb.append(childIndent);
			sb.append(String.join(",\n" + childIndent, fieldLines));
			sb.append("\n");
		}
		sb.append(indent).append("}");
		return sb.toString();
	}

	// Oneof
	
	public static final OneOf<ClprMessagePayload.PayloadOneOfType> PAYLOAD_UNSET = new OneOf<>(ClprMessagePayload.PayloadOneOfType.UNSET, null);
}
