/*
 * Converts CreateFileOutput, a message with no fields, to and from JSON. parseImpl checks the
 * depth budget and scans the object's keys only to reject them in strict mode, then returns a new
 * empty instance. toJSONImpl keeps the same brace layout as the other codecs, but with no fields
 * to add it always yields an empty object.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateFileOutput;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON codec for {@link CreateFileOutput}. */
public final class CreateFileOutputJsonCodec extends JsonCodec<CreateFileOutput> {
	/**
	 * {@inheritDoc}
	 */
	@NonNull
	@Override
	protected final CreateFileOutput parseImpl(
			@Nullable final JSONParser.ObjContext objectContext,
			final boolean strictMode,
			final int maxDepth,
			final int maxSize)
			throws ParseException {
		// maxDepth drops by one for each nested message, so a negative value means the nesting
		// limit was exceeded.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			for (final JSONParser.PairContext pair : objectContext.pair()) {
				switch (JsonTools.toJsonFieldName(pair.STRING().getText())) {
					// With no named cases, every key is unknown: strict mode fails on the first
					// key and lenient mode ignores all of them.
					default -> {
						if (strictMode) {
							throw new UnknownFieldException(pair.STRING().getText());
						}
					}
				}
			}
			// Lenient parsing yields the same empty instance whatever keys the input carried.
			return new CreateFileOutput();
		} catch (final Exception ex) {
			// Any exception, including UnknownFieldException, becomes the cause of a
			// ParseException.
			throw new ParseException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String toJSONImpl(@NonNull final CreateFileOutput data, final String indent, final boolean inline) {
		final StringBuilder sb = new StringBuilder();
		sb.append(inline ? "{\n" : indent + "{\n");

		final String childIndent = indent + "  ";
		final List<String> fields = new ArrayList<>();

		if (!fields.isEmpty()) {
			sb.append(childIndent);
			sb.append(String.join(",\n" + childIndent, fields));
			sb.append("\n");
		}
		// The result is the opening brace, a newline, indent and the closing brace, with the
		// leading indent only when not inline.
		sb.append(indent + "}");
		return sb.toString();
	}
}
