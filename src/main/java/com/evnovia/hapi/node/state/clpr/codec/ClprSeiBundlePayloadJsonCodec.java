package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprSeiBundlePayload;
import com.evnovia.hapi.node.state.clpr.SeiStateProof;
import com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry;
import com.evnovia.hapi.node.state.clpr.SeiValidatorSet;
import com.evnovia.hapi.node.state.clpr.SeiValidatorSetUpdate;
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
 * Generated codec class for ClprSeiBundlePayload objects.
 */
public final class ClprSeiBundlePayloadJsonCodec extends JsonCodec<ClprSeiBundlePayload> {

	/**
	 * Parses the given JSON object and returns the data as a fully parsed object. Any exception is wrapped into a
	 * ParseException, and an UnknownFieldException is raised when strictMode is true and an unknown field is
	 * encountered.
	 *
	 * @param root The root token of the JSONParser AST to read from.
	 * @param strictMode When {@code true} the parser will throw an exception if it encounters a field that is not part
	 * of the schema
	 * @param depth The maximum depth of the input to process. This is used to avoid stack overflow errors.
	 * @param maxSize The maximum size of a single field value to read.
	 * @return Fully parsed object
	 */
	@Override
	@NonNull
	protected final ClprSeiBundlePayload parseImpl(@Nullable final JSONParser.ObjContext root,
			final boolean strictMode, final int depth, final int maxSize) throws ParseException {
		// Nested objects are parsed with depth - 1, so a negative value means the nesting limit
		// was passed.
		if (depth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Absent message fields stay null, absent bytes stay Bytes.EMPTY, and an absent list
			// stays an empty list. If a key repeats, the last one wins.
			SeiStateProof temp_state_proof = null;
			Bytes temp_bundle_content = Bytes.EMPTY;
			SeiValidatorSet temp_next_validator_set = null;
			List<SeiValidatorSetUpdate> temp_prior_validator_set_updates = Collections.emptyList();
			SeiStorageProofEntry temp_manifest_storage_proof = null;
			Bytes temp_endpoint_manifest = Bytes.EMPTY;
			JSONParser.ObjContext tempContext;
			for (final var kvPair : root.pair()) {
				// The key passes through toJsonFieldName before it is matched against the
				// camelCase labels below.
				switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
					case "stateProof":
						tempContext = kvPair.value().getChild(JSONParser.ObjContext.class, 0);
						// Nested objects are always parsed with strictMode false, so their unknown
						// keys are skipped even when this object is parsed strictly.
						temp_state_proof = SeiStateProof.JSON.parse(tempContext, false, depth - 1, maxSize);
						break;
					case "bundleContent":
						// The base64 text may be up to twice maxSize characters long. The limit is
						// capped at Integer.MAX_VALUE so the doubling cannot overflow. For
						// example, maxSize 1000 allows 2000 characters.
						temp_bundle_content = Bytes.fromBase64(JsonTools.checkSize(
								"bundle_content",
								kvPair.value().STRING().getText(),
								maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
						break;
					case "nextValidatorSet":
						tempContext = kvPair.value().getChild(JSONParser.ObjContext.class, 0);
						temp_next_validator_set =
								SeiValidatorSet.JSON.parse(tempContext, false, depth - 1, maxSize);
						break;
					case "priorValidatorSetUpdates":
						// The limit here applies to the number of array elements, not to their
						// byte size.
						temp_prior_validator_set_updates = JsonTools.parseObjArray(
								JsonTools.checkSize(
										"prior_validator_set_updates", kvPair.value().arr().value(), maxSize),
								SeiValidatorSetUpdate.JSON,
								depth - 1,
								maxSize);
						break;
					case "manifestStorageProof":
						tempContext = kvPair.value().getChild(JSONParser.ObjContext.class, 0);
						temp_manifest_storage_proof = SeiStorageProofEntry.JSON.parse(tempContext, false, depth - 1, maxSize);
						break;
					case "endpointManifest":
						temp_endpoint_manifest = Bytes.fromBase64(JsonTools.checkSize(
								"endpoint_manifest",
								kvPair.value().STRING().getText(),
								maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
						break;
					default:
						if (strictMode) {
							// The exception reports the raw key as it appeared in the JSON, before
							// name conversion.
							throw new UnknownFieldException(kvPair.STRING().getText());
						}
						// skip unknown fields
						break;
				}
			}
			return new ClprSeiBundlePayload(temp_state_proof, temp_bundle_content, temp_next_validator_set,
					temp_prior_validator_set_updates, temp_manifest_storage_proof, temp_endpoint_manifest);
		} catch (final Exception ex) {
			// Every exception is wrapped, ParseException included.
			throw new ParseException(ex);
		}
	}

	/**
	 * Returns the given object in JSON format. Null and empty values are not written and commas are added
	 * automatically.
	 *
	 * @param data The data to write. Must not be null.
	 * @param indent indentation to add before fields
	 * @param inline when true, the opening brace is not indented
	 * @return the JSON text
	 */
	@Override
	protected String toJSONImpl(@NonNull final ClprSeiBundlePayload data, final String indent, boolean inline) {
		StringBuilder sb = new StringBuilder();
		// With inline set, the caller has already placed the brace on the current line, so no
		// indent is added.
		sb.append(inline ? "{\n" : indent + "{\n");
		final String childIndent = indent + "  ";
		final List<String> fieldLines = new ArrayList<>();
		if (data.stateProof() != null) {
			fieldLines.add(JsonTools.field(childIndent, "stateProof", SeiStateProof.JSON, data.stateProof()));
		}
		// Empty bytes are omitted, so parsing the output gives Bytes.EMPTY back for them.
		if (data.bundleContent() != Bytes.EMPTY && data.bundleContent() != null && data.bundleContent().length() > 0) {
			fieldLines.add(JsonTools.field("bundleContent", data.bundleContent()));
		}
		if (data.nextValidatorSet() != null) {
			fieldLines.add(
					JsonTools.field(childIndent, "nextValidatorSet", SeiValidatorSet.JSON, data.nextValidatorSet()));
		}
		// An empty list is omitted, so parsing the output gives an empty list back.
		if (data.priorValidatorSetUpdates().size() > 0) {
			fieldLines.add(JsonTools.arrayField(
					childIndent, "priorValidatorSetUpdates", SeiValidatorSetUpdate.JSON, data.priorValidatorSetUpdates()));
		}
		if (data.manifestStorageProof() != null) {
			fieldLines.add(
					JsonTools.field(childIndent, "manifestStorageProof", SeiStorageProofEntry.JSON, data.manifestStorageProof()));
		}
		if (data.endpointManifest() != Bytes.EMPTY && data.endpointManifest() != null
				&& data.endpointManifest().length() > 0) {
			fieldLines.add(JsonTools.field("endpointManifest", data.endpointManifest()));
		}
		// Joining the lines avoids a trailing comma. With no fields, the output is "{\n" followed
		// by the indent and "}".
		if (!fieldLines.isEmpty()) {
			sb.append(childIndent);
			sb.append(String.join(",\n" + childIndent, fieldLines));
			sb.append("\n");
		}
		sb.append(indent + "}");
		return sb.toString();
	}
}
