/*
 * Converts TssMetadata records to and from JSON. parseImpl walks the key/value pairs of an already
 * parsed JSON object. It hands the three message fields to their own JSON codecs and decodes the
 * two byte fields from base64. toJSONImpl builds the reverse text, leaving out message fields that
 * are null and byte fields that are empty.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.hapi.node.state.hints.CRSState;
import com.evnovia.hapi.node.state.hints.HintsConstruction;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.node.internal.network.TssMetadata;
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

public final class TssMetadataJsonCodec extends JsonCodec<TssMetadata> {

	@Override
	protected final @NonNull TssMetadata parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
		// Each nested object is parsed with maxDepth - 1, so too deep a nesting fails here.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Fields missing from the JSON keep these values: null for the messages and empty
			// bytes for the two byte fields.
			CRSState temp_crs_state = null;
			HintsConstruction temp_active_hints_construction = null;
			HistoryProofConstruction temp_active_proof_construction = null;
			Bytes temp_history_proof_verification_key = Bytes.EMPTY;
			Bytes temp_wraps_proving_key_hash = Bytes.EMPTY;
			for (final JSONParser.PairContext kvPair : root.pair()) {
				// Keys pass through toJsonFieldName before being matched against the camelCase
				// cases.
				switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
					// Nested objects are always parsed with strict mode off, whatever strictMode
					// is here, and with one less level of depth.
					case "crsState" -> temp_crs_state = CRSState.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false , maxDepth - 1, maxSize);
					case "activeHintsConstruction" -> temp_active_hints_construction = HintsConstruction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false , maxDepth - 1, maxSize);
					case "activeProofConstruction" -> temp_active_proof_construction = HistoryProofConstruction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false , maxDepth - 1, maxSize);
					// The base64 text may be up to twice maxSize long. From 1073741823 upward the
					// limit is Integer.MAX_VALUE instead, which keeps the doubled value from
					// overflowing int.
					case "historyProofVerificationKey" -> temp_history_proof_verification_key = Bytes.fromBase64(JsonTools.checkSize("history_proof_verification_key", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize*2 : Integer.MAX_VALUE));
					case "wrapsProvingKeyHash" -> temp_wraps_proving_key_hash = Bytes.fromBase64(JsonTools.checkSize("wraps_proving_key_hash", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize*2 : Integer.MAX_VALUE));
					default -> {
						// Unrecognised keys are ignored unless strictMode is set.
						if (strictMode) {
							throw new UnknownFieldException(kvPair.STRING().getText());
						}
					}
				}
			}
			return new TssMetadata(temp_crs_state,temp_active_hints_construction,temp_active_proof_construction,temp_history_proof_verification_key,temp_wraps_proving_key_hash);
		} catch (Exception ex) {
			// Every failure, including a ParseException from a nested codec, is wrapped in a new
			// ParseException.
			throw new ParseException(ex);
		}
	}

	@Override
	protected String toJSONImpl(final @NonNull TssMetadata data, final String indent, final boolean inline) {
		final StringBuilder sb = new StringBuilder();
		// When inline, the opening brace is written without the indent; field lines use the indent
		// plus two spaces.
		sb.append(inline ? "{\n" : indent + "{\n");
		String localIndent = indent + "  ";
		final List<String> fieldLines = new ArrayList<>();
		String fieldBuf;
		if (data.crsState() != null) {
			fieldBuf = JsonTools.field(localIndent, "crsState", CRSState.JSON, data.crsState());
			fieldLines.add(fieldBuf);
		}
		if (data.activeHintsConstruction() != null) {
			fieldBuf = JsonTools.field(localIndent, "activeHintsConstruction", HintsConstruction.JSON, data.activeHintsConstruction());
			fieldLines.add(fieldBuf);
		}
		if (data.activeProofConstruction() != null) {
			fieldBuf = JsonTools.field(localIndent, "activeProofConstruction", HistoryProofConstruction.JSON, data.activeProofConstruction());
			fieldLines.add(fieldBuf);
		}
		// A byte field is written only when it is not the shared EMPTY instance, not null and not
		// zero length.
		if (data.historyProofVerificationKey() != Bytes.EMPTY && data.historyProofVerificationKey() != null && data.historyProofVerificationKey().length() > 0) {
			fieldBuf = JsonTools.field("historyProofVerificationKey", data.historyProofVerificationKey());
			fieldLines.add(fieldBuf);
		}
		if (data.wrapsProvingKeyHash() != Bytes.EMPTY && data.wrapsProvingKeyHash() != null && data.wrapsProvingKeyHash().length() > 0) {
			fieldBuf = JsonTools.field("wrapsProvingKeyHash", data.wrapsProvingKeyHash());
			fieldLines.add(fieldBuf);
		}
		if (!fieldLines.isEmpty()) {
			// Fields are joined by a comma, a newline and the indent, so no trailing comma is
			// left. With no fields at all, the output is just an opening and a closing brace on
			// two lines.
			sb.append(localIndent).append(String.join(",\n" + localIndent,fieldLines)).append("\n");
		}
		sb.append(indent).append("}");
		return sb.toString();
	}
}
