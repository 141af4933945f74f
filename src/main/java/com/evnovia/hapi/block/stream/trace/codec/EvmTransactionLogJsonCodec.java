/*
 * Converts EvmTransactionLog to and from JSON. parse reads an already tokenized JSON object and
 * fills contractId, data and topics from the matching keys, decoding byte values from base64.
 * toJSON writes the same three keys and leaves out any that are null or empty.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.EvmTransactionLog;
import com.evnovia.hapi.block.stream.trace.schema.EvmTransactionLogSchema;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for EvmTransactionLog.
 */
public final class EvmTransactionLogJsonCodec extends JsonCodec<EvmTransactionLog> {
	@Override
	@NonNull
	public EvmTransactionLog parse(
			@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
			throws ParseException {
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			ContractID contractId = null;
			Bytes data = Bytes.EMPTY;
			List<Bytes> topics = Collections.emptyList();
			// Keys may come in any order. A repeated key overwrites the earlier value, and absent
			// keys keep the defaults above.
			for (final JSONParser.PairContext kvPair : root.pair()) {
				switch (kvPair.STRING().getText()) {
					case "contractId" -> contractId = ContractID.JSON.parse(
							kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
					case "data" -> data = Bytes.fromBase64(kvPair.value().STRING().getText());
					case "topics" -> topics = kvPair.value().arr().value().stream()
							.map(v -> Bytes.fromBase64(v.STRING().getText())).toList();
					default -> {
						// Unrecognized keys are ignored unless strictMode is set.
						if (strictMode) {
							throw new UnknownFieldException(kvPair.STRING().getText());
						}
					}
				}
			}
			return new EvmTransactionLog(contractId, data, topics);
		} catch (Exception ex) {
			// Every failure, including a nested ParseException or malformed base64, is rethrown
			// wrapped in a new ParseException.
			throw new ParseException(ex);
		}
	}

	@Override
	public String toJSON(@NonNull EvmTransactionLog data, String indent, boolean inline) {
		StringBuilder sb = new StringBuilder();
		// inline omits the indent before the opening brace; the closing brace is always indented.
		sb.append(inline ? "{\n" : indent + "{\n");
		final String childIndent = indent + "  ";
		final List<String> fieldLines = new ArrayList<>();
		if (data.contractId() != null) {
			fieldLines.add(JsonTools.field(childIndent, "contractId", ContractID.JSON, data.contractId()));
		}
		// Null or zero-length data is left out, and parse then falls back to Bytes.EMPTY for it.
		if (data.data() != Bytes.EMPTY && data.data() != null && data.data().length() > 0) {
			fieldLines.add(JsonTools.field("data", data.data()));
		}
		if (!data.topics().isEmpty()) {
			fieldLines.add(JsonTools.arrayField("topics", EvmTransactionLogSchema.TOPICS, data.topics()));
		}
		// The first line gets childIndent here and the rest get it through the separator. With
		// indent "" and only data set, the output is "{", a newline, two spaces, the data line, a
		// newline and "}"; an empty log gives "{\n}".
		if (!fieldLines.isEmpty()) {
			sb.append(childIndent);
			sb.append(String.join(",\n" + childIndent, fieldLines));
			sb.append("\n");
		}
		// No newline follows the closing brace.
		sb.append(indent + "}");
		return sb.toString();
	}
}
