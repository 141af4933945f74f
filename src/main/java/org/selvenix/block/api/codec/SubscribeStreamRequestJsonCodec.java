/*
 * Maps SubscribeStreamRequest to and from JSON text. parseImpl walks the object's key/value pairs
 * and reads the two block numbers. toJSONImpl writes only the numbers that are non-zero, so on
 * parsing, an absent key reads back as 0.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.SubscribeStreamRequest;

public final class SubscribeStreamRequestJsonCodec extends JsonCodec<SubscribeStreamRequest> {
	/**
	 * Parses a SubscribeStreamRequest object from an ObjectContext.
	 */
	@Override
	@NonNull
	protected final SubscribeStreamRequest parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize)
			throws ParseException {
		// A negative depth budget is rejected before the object is read.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Keys that never appear leave their number at 0.
			long startBlockNumber = 0L;
			long endBlockNumber = 0L;
			for (var kvPair: root.pair()) {
				// Keys are normalized with toJsonFieldName before matching; unmatched keys are
				// ignored unless strictMode is set.
				switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
					case "startBlockNumber" ->  startBlockNumber = JsonTools.parseLong(kvPair.value());
					case "endBlockNumber" ->  endBlockNumber = JsonTools.parseLong(kvPair.value());
					default -> {
						if (strictMode) {
							throw new UnknownFieldException(kvPair.STRING().getText());
						}
					}
				}
			}
			return new SubscribeStreamRequest(startBlockNumber,endBlockNumber);
		} catch (final Exception ex) {
			// Every failure, including UnknownFieldException, is wrapped in a new ParseException.
			throw new ParseException(ex);
		}
	}

	@Override
	protected String toJSONImpl(final @NonNull SubscribeStreamRequest data, final String indent, final boolean inline) {
		StringBuilder sb = new StringBuilder();
		sb.append(inline ? "{\n" : indent + "{\n");
		String childIndent = indent + "  "; // Indent for the next level

		// Collect fields in a list
		List<String> fieldLines = new ArrayList<>();
		// Zero values are omitted, so a request with both numbers at 0 renders as just the two
		// braces.
		if (data.startBlockNumber() != 0L) fieldLines.add(JsonTools.field("startBlockNumber",data.startBlockNumber()));
		if (data.endBlockNumber() != 0L) fieldLines.add(JsonTools.field("endBlockNumber",data.endBlockNumber()));
		// Join the fields with ",\n", and append them
		if (!fieldLines.isEmpty()) {
			sb.append(childIndent);
			// Lines after the first get the child indent through the separator; the first line
			// gets it from the append above.
			sb.append(String.join(",\n" + childIndent, fieldLines));
			sb.append("\n");
		}

		sb.append(indent).append("}");
		return sb.toString();
	}
}
