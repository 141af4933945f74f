package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.PreprocessedKeys;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON encoder/decoder for {@link PreprocessedKeys}.
 */
public final class PreprocessedKeysJsonCodec extends JsonCodec<PreprocessedKeys> {

	/**
	 * Missing keys stay Bytes.EMPTY, and a repeated key keeps its last value. Unknown keys throw
	 * only in strict mode. Any failure, including a null root or bad base64, becomes a
	 * ParseException.
	 */
	@Override
	@NonNull
	protected final PreprocessedKeys parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, final int maxDepth, int maxSize)
			throws ParseException {
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}

		try {
			Bytes temp_aggregation_key = Bytes.EMPTY;
			Bytes temp_verification_key = Bytes.EMPTY;
			for (JSONParser.PairContext kvPair : root.pair()) {
				switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
					// The limit applies to the base64 text length and is twice maxSize, e.g.
					// maxSize 1000 allows 2000 characters. At 1073741823 or above it is capped at
					// Integer.MAX_VALUE, since 1073741824 * 2 would overflow int.
					case "aggregationKey" -> {
						{
							// Parse field value as bytes
							// check the length of the bytes string against maxSize.
							// maxSize assumes bytes is base64, so times by 2 and max we can possibly parse 1073741823L bytes.
							temp_aggregation_key =
									Bytes.fromBase64(JsonTools.checkSize("aggregation_key", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize*2 : Integer.MAX_VALUE));
						}
					}
					// Same limit as aggregationKey: twice maxSize in characters, capped at
					// Integer.MAX_VALUE.
					case "verificationKey" -> {
						{
							// Parse field value as bytes
							// check the length of the bytes string against maxSize.
							// maxSize assumes bytes is base64, so times by 2 and max we can possibly parse 1073741823L bytes.
							temp_verification_key =
									Bytes.fromBase64(JsonTools.checkSize("verification_key", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize*2 : Integer.MAX_VALUE));
						}
					}
					default -> {
						if (strictMode) {
							throw new UnknownFieldException(kvPair.STRING().getText());
						}
					}
				}
			}
			return new PreprocessedKeys(temp_aggregation_key, temp_verification_key);
		} catch (Exception ex) {
			throw new ParseException(ex);
		}
	}

	/**
	 * A key is written only when it is non-null and non-empty. The identity test against
	 * Bytes.EMPTY just skips the length check for the shared empty value.
	 */
	@Override
	protected String toJSONImpl(@NonNull PreprocessedKeys data, String indent, boolean inline) {
		StringBuilder sb = new StringBuilder();
		// When inline, the brace follows the caller's key on the same line, so no indent goes in
		// front of it.
		sb.append(inline ? "{\n" : indent + "{\n");
		final String childIndent = indent + "  ";
		// Add object fields
		List<String> fieldLines = new ArrayList<>();
		// Basic type - bytes aggregationKey
		// check if default value
		if (data.aggregationKey() != Bytes.EMPTY && data.aggregationKey() != null && data.aggregationKey().length()>0) {
			fieldLines.add(JsonTools.field("aggregationKey", data.aggregationKey()));
		}
		// Basic type - bytes verificationKey
		// check if default value
		if (data.verificationKey() != Bytes.EMPTY && data.verificationKey() != null && data.verificationKey().length()>0) {
			fieldLines.add(JsonTools.field("verificationKey", data.verificationKey()));
		}

		// end field lines
		if (!fieldLines.isEmpty()) {
			sb.append(childIndent);
			sb.append(String.join(",\n" + childIndent, fieldLines));
			sb.append("\n");
		}
		sb.append(indent + "}");
		return sb.toString();
	}
}
