/*
 * Converts CreateAccountOutput to and from JSON text. parseImpl walks the pairs of a parsed JSON
 * object, maps each key through JsonTools.toJsonFieldName, and passes the createdAccountId value
 * to AccountID.JSON with one less level of depth. It ignores other keys unless strict mode is on.
 * toJSONImpl works the other way: it collects one formatted entry per non-null field, then joins
 * them inside braces.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateAccountOutput;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON codec for {@link CreateAccountOutput}. */
public final class CreateAccountOutputJsonCodec extends JsonCodec<CreateAccountOutput> {
	/**
	 * {@inheritDoc}
	 */
	@NonNull
	@Override
	protected final CreateAccountOutput parseImpl(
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
			// default AccountID.
			AccountID createdAccountId = null;

			for (final JSONParser.PairContext pair : objectContext.pair()) {
				switch (JsonTools.toJsonFieldName(pair.STRING().getText())) {
					// The nested parse is always non-strict, whatever strictMode is, so unknown
					// keys inside the account ID are ignored.
					case "createdAccountId" ->
						createdAccountId = AccountID.JSON.parse(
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
			return new CreateAccountOutput(createdAccountId);
		} catch (final Exception ex) {
			// Any exception from the loop, including UnknownFieldException, is wrapped as the
			// cause of a ParseException.
			throw new ParseException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String toJSONImpl(
			@NonNull final CreateAccountOutput data, final String indent, final boolean inline) {
		final StringBuilder sb = new StringBuilder();
		// When inline, the brace follows text the caller has already written, so no indent goes
		// before it; the closing brace always gets indent.
		sb.append(inline ? "{\n" : indent + "{\n");

		final String childIndent = indent + "  ";
		final List<String> fields = new ArrayList<>();

		// created_account_id field
		if (data.createdAccountId() != null) {
			fields.add(JsonTools.field(childIndent, "createdAccountId", AccountID.JSON, data.createdAccountId()));
		}

		if (!fields.isEmpty()) {
			sb.append(childIndent);
			// The first entry takes childIndent from the line above and later ones take it from
			// the separator; with indent "" and entries a, b this gives "{\n  a,\n  b\n}".
			sb.append(String.join(",\n" + childIndent, fields));
			sb.append("\n");
		}
		sb.append(indent + "}");
		return sb.toString();
	}
}
