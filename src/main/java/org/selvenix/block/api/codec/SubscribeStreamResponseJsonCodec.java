/*
 * Maps SubscribeStreamResponse to and from JSON. The response is a one-of holding a status code, a
 * block item set or a block end. parseImpl sets the one-of from whichever matching key it sees and
 * hands nested objects to the BlockItemSet and BlockEnd JSON codecs with one less level of depth.
 * toJSONImpl writes a single line for the kind that is set.
 */
package org.selvenix.block.api.codec;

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

import org.selvenix.block.api.BlockEnd;
import org.selvenix.block.api.BlockItemSet;
import org.selvenix.block.api.SubscribeStreamResponse;

public final class SubscribeStreamResponseJsonCodec extends JsonCodec<SubscribeStreamResponse> {
	/**
	 * RESPONSE OneOfType unset constant that uses the ResponseOneOfType enum to store it, but the value will
	 * always be null.
	 */
	public static final OneOf<SubscribeStreamResponse.ResponseOneOfType> RESPONSE_UNSET =
			new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.UNSET, null);

	/**
	 * Parses a SubscribeStreamResponse object from an ObjectContext.
	 */
	@Override
	@NonNull
	protected final SubscribeStreamResponse parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize)
			throws ParseException {
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Starts unset; a response with no matching key keeps this shared constant.
			OneOf<SubscribeStreamResponse.ResponseOneOfType> response = RESPONSE_UNSET;
			// Each matching key overwrites the one-of, so if several appear, the last one in the
			// object wins.
			for (var kvPair: root.pair()) {
				switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
					// The status value is read as a JSON string and converted with
					// Code.fromString.
					case "status" -> response = new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.STATUS,
							SubscribeStreamResponse.Code.fromString(kvPair.value().STRING().getText()));
					// Nested objects are parsed with strict mode off and maxDepth reduced by one,
					// taken from the first object child of the value.
					case "blockItems" -> response = new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEMS,
							BlockItemSet.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
								false, maxDepth -1, maxSize));
					case "endOfBlock" -> response = new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.END_OF_BLOCK,
							BlockEnd.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
								false, maxDepth -1, maxSize));
					default -> {
						if (strictMode) {
							throw new UnknownFieldException(kvPair.STRING().getText());
						}
					}
				}
			}
			return new SubscribeStreamResponse(response);
		} catch (final Exception ex) {
			// ParseExceptions from the nested codecs are wrapped again here, as is every other
			// failure.
			throw new ParseException(ex);
		}
	}

	@Override
	protected String toJSONImpl(final @NonNull SubscribeStreamResponse data, final String indent, final boolean inline) {
		StringBuilder sb = new StringBuilder();
		sb.append(inline ? "{\n" : indent + "{\n");
		String childIndent = indent + "  "; // Indent for the next level

		// Collect fields in a list
		List<String> fieldLines = new ArrayList<>();
		// At most one of these three conditions holds, since kind has a single value; an UNSET
		// response yields an object with just its braces.
		if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.STATUS) fieldLines.add(JsonTools.field("status",data.status().protoName()));
		// Nested values are rendered by their own codecs and receive the child indent.
		if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEMS) fieldLines.add(JsonTools.field(childIndent, "blockItems", BlockItemSet.JSON, data.blockItems()));
		if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.END_OF_BLOCK) fieldLines.add(JsonTools.field(childIndent, "endOfBlock", BlockEnd.JSON, data.endOfBlock()));

		// Join the fields with ",\n", and append them
		if (!fieldLines.isEmpty()) {
			sb.append(childIndent);
			sb.append(String.join(",\n" + childIndent, fieldLines));
			sb.append("\n");
		}

		sb.append(indent).append("}");
		return sb.toString();
	}
}
