/*
 * Converts CreateContractOutput to and from JSON text. parseImpl walks the pairs of a parsed JSON
 * object, maps each key through JsonTools.toJsonFieldName, and passes the evmTransactionResult
 * value to EvmTransactionResult.JSON with one less level of depth. It ignores other keys unless
 * strict mode is on. toJSONImpl collects one formatted entry per non-null field and joins them
 * inside braces.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateContractOutput;
import com.evnovia.hapi.node.contract.EvmTransactionResult;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON codec for {@link CreateContractOutput}. */
public final class CreateContractOutputJsonCodec extends JsonCodec<CreateContractOutput> {
	/**
	 * {@inheritDoc}
	 */
	@NonNull
	@Override
	protected final CreateContractOutput parseImpl(
			@Nullable final JSONParser.ObjContext objectContext,
			final boolean strictMode,
			final int maxDepth,
			final int maxSize)
			throws ParseException {
		// maxDepth drops by one for each nested message, so a negative value means nesting went
		// deeper than the caller allows; the check runs before objectContext is read.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Stays null when the key is absent, so the result then holds null rather than a
			// default value.
			EvmTransactionResult evmTransactionResult = null;

			for (final JSONParser.PairContext pair : objectContext.pair()) {
				switch (JsonTools.toJsonFieldName(pair.STRING().getText())) {
					// The nested parse is always non-strict, whatever strictMode is, so unknown
					// keys inside the nested result are ignored.
					case "evmTransactionResult" ->
						evmTransactionResult = EvmTransactionResult.JSON.parse(
								pair.value().getChild(JSONParser.ObjContext.class, 0),
								false,
								maxDepth - 1,
								maxSize);
					default -> {
						if (strictMode) {
							throw new UnknownFieldException(pair.STRING().getText());
						}
					}
				}
			}
			return new CreateContractOutput(evmTransactionResult);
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
			@NonNull final CreateContractOutput data, final String indent, final boolean inline) {
		final StringBuilder sb = new StringBuilder();
		// When inline, the brace follows text the caller has already written, so no indent goes
		// before it; the closing brace always gets indent.
		sb.append(inline ? "{\n" : indent + "{\n");

		final String childIndent = indent + "  ";
		final List<String> fields = new ArrayList<>();

		// evm_transaction_result field
		if (data.evmTransactionResult() != null) {
			fields.add(JsonTools.field(
					childIndent, "evmTransactionResult", EvmTransactionResult.JSON, data.evmTransactionResult()));
		}

		if (!fields.isEmpty()) {
			sb.append(childIndent);
			// The first entry takes childIndent from the line above and later ones take it from
			// the separator, giving one entry per line.
			sb.append(String.join(",\n" + childIndent, fields));
			sb.append("\n");
		}
		// With the field null, the output is just the opening brace, a newline, indent and the
		// closing brace.
		sb.append(indent + "}");
		return sb.toString();
	}
}
