/*
 * Converts CreateScheduleOutput to and from JSON text. parseImpl walks the pairs of a parsed JSON
 * object and sends scheduleId and scheduledTransactionId to their own JSON codecs with one less
 * level of depth, ignoring other keys unless strict mode is on. toJSONImpl collects one entry per
 * non-null field, schedule ID first, and joins them inside braces.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateScheduleOutput;
import com.evnovia.hapi.node.base.ScheduleID;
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

/** JSON codec for {@link CreateScheduleOutput}. */
public final class CreateScheduleOutputJsonCodec extends JsonCodec<CreateScheduleOutput> {
	/**
	 * {@inheritDoc}
	 */
	@NonNull
	@Override
	protected final CreateScheduleOutput parseImpl(
			@Nullable final JSONParser.ObjContext objectContext,
			final boolean strictMode,
			final int maxDepth,
			final int maxSize)
			throws ParseException {
		// maxDepth drops by one for each nested message, so a negative value means nesting went
		// deeper than the caller allows.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Each field stays null when its key is absent, so either or both may be null in the
			// result.
			ScheduleID scheduleId = null;
			TransactionID scheduledTransactionId = null;

			for (final JSONParser.PairContext pair : objectContext.pair()) {
				switch (JsonTools.toJsonFieldName(pair.STRING().getText())) {
					// Both nested parses are always non-strict, whatever strictMode is; a repeated
					// key overwrites the earlier value.
					case "scheduleId" ->
						scheduleId = ScheduleID.JSON.parse(
								pair.value().getChild(JSONParser.ObjContext.class, 0),
								false,
								maxDepth - 1,
								maxSize);
					case "scheduledTransactionId" ->
						scheduledTransactionId = TransactionID.JSON.parse(
								pair.value().getChild(JSONParser.ObjContext.class, 0),
								false,
								maxDepth - 1,
								maxSize);
					// In lenient mode unrecognised keys are skipped without effect.
					default -> {
						if (strictMode) {
							throw new UnknownFieldException(pair.STRING().getText());
						}
					}
				}
			}
			return new CreateScheduleOutput(scheduleId, scheduledTransactionId);
		} catch (final Exception ex) {
			// Any exception from the loop, including UnknownFieldException, becomes the cause of a
			// ParseException.
			throw new ParseException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String toJSONImpl(
			@NonNull final CreateScheduleOutput data, final String indent, final boolean inline) {
		final StringBuilder sb = new StringBuilder();
		// When inline, the brace follows text the caller has already written, so no indent goes
		// before it.
		sb.append(inline ? "{\n" : indent + "{\n");

		final String childIndent = indent + "  ";
		final List<String> fields = new ArrayList<>();

		// schedule_id field
		if (data.scheduleId() != null) {
			// Entries are added in a fixed order, so scheduleId always precedes
			// scheduledTransactionId in the output.
			fields.add(JsonTools.field(childIndent, "scheduleId", ScheduleID.JSON, data.scheduleId()));
		}
		// scheduled_transaction_id field
		if (data.scheduledTransactionId() != null) {
			fields.add(JsonTools.field(
					childIndent, "scheduledTransactionId", TransactionID.JSON, data.scheduledTransactionId()));
		}

		if (!fields.isEmpty()) {
			sb.append(childIndent);
			// With both fields set and indent "", the result is "{\n  scheduleId...,\n
			// scheduledTransactionId...\n}"; with neither, only the braces remain.
			sb.append(String.join(",\n" + childIndent, fields));
			sb.append("\n");
		}
		sb.append(indent + "}");
		return sb.toString();
	}
}
