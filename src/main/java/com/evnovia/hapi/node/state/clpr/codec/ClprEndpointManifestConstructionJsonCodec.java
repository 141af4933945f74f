/*
 * Converts ClprEndpointManifestConstruction records to and from JSON. parseImpl reads each key
 * into a local that defaults to zero, an empty list or null. It hands the publication entries to
 * ClprEndpointPublicationEntry.JSON and the grace period time to Timestamp.JSON, each with one
 * less level of depth. toJSONImpl writes back only the fields that differ from those defaults, so
 * a default record becomes an empty object.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifestConstruction;
import com.evnovia.hapi.node.state.clpr.ClprEndpointPublicationEntry;
import com.evnovia.hapi.node.state.clpr.schema.ClprEndpointManifestConstructionSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

// ==== JSON Parsing =======================================================

/** JSON Parsing */
@SuppressWarnings("DuplicatedCode")
public final class ClprEndpointManifestConstructionJsonCodec extends JsonCodec<ClprEndpointManifestConstruction> {
    /**
     * A key repeated in the input keeps its last value. Every exception raised inside the loop,
     * nested parse failures included, is rethrown wrapped in a new ParseException.
     */
    @Override
    @NonNull
    protected final ClprEndpointManifestConstruction parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, int maxSize)
            throws ParseException {
        // Each nested level is parsed with maxDepth - 1, so a negative depth means the allowed
        // nesting is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_construction_id = 0L;
            List<Long> temp_target_node_ids = Collections.emptyList();
            List<ClprEndpointPublicationEntry> temp_gathered_publications = Collections.emptyList();
            Timestamp temp_grace_period_end_time = null;
            int temp_grace_extensions_used = 0;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "constructionId" -> temp_construction_id = JsonTools.parseLong(kvPair.value());
                    // The array is bounded to maxSize elements before any element is parsed. Each
                    // element then goes through JsonTools.parseLong, and Stream.toList collects
                    // them into an unmodifiable list.
                    case "targetNodeIds" ->
                        temp_target_node_ids = JsonTools.checkSize(
                                        "target_node_ids",
                                        kvPair.value().arr().value(),
                                        maxSize)
                                .stream()
                                .map(v -> JsonTools.parseLong(v))
                                .toList();
                    // This array is also bounded to maxSize elements, and each element object is
                    // parsed with maxDepth - 1.
                    case "gatheredPublications" ->
                        temp_gathered_publications = JsonTools.parseObjArray(
                                JsonTools.checkSize(
                                        "gathered_publications",
                                        kvPair.value().arr().value(),
                                        maxSize),
                                ClprEndpointPublicationEntry.JSON,
                                maxDepth - 1,
                                maxSize);
                    // The timestamp is the first object child of the value, and it is parsed with
                    // strict mode off regardless of strictMode.
                    case "gracePeriodEndTime" ->
                        temp_grace_period_end_time = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    case "graceExtensionsUsed" ->
                        temp_grace_extensions_used = JsonTools.parseInteger(kvPair.value());
                    // Unrecognised keys are ignored in lenient mode and rejected, with their raw
                    // text, in strict mode.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ClprEndpointManifestConstruction(
                    temp_construction_id,
                    temp_target_node_ids,
                    temp_gathered_publications,
                    temp_grace_period_end_time,
                    temp_grace_extensions_used);

        } catch (Exception ex) {
            throw new ParseException((ex));
        }
    }

    // ==== JSON Writing ===========================================================

    @Override
    protected String toJSONImpl(
            @NonNull final ClprEndpointManifestConstruction data, final String indent, final boolean inline) {
        // The opening brace is indented only when inline is false, and each present field becomes
        // one entry in fieldLines.
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new java.util.ArrayList<>();
        if (data.constructionId() != 0L)
            fieldLines.add(JsonTools.field("constructionId", data.constructionId()));
        // targetNodeIds passes the schema field definition for its array form. The message-valued
        // fields instead pass childIndent and their own codec, so nested objects are indented one
        // level deeper.
        if (!data.targetNodeIds().isEmpty())
            fieldLines.add(JsonTools.arrayField(
                    "targetNodeIds",
                    ClprEndpointManifestConstructionSchema.TARGET_NODE_IDS,
                    data.targetNodeIds()));
        if (!data.gatheredPublications().isEmpty())
            fieldLines.add(JsonTools.arrayField(
                    childIndent,
                    "gatheredPublications",
                    ClprEndpointPublicationEntry.JSON,
                    data.gatheredPublications()));
        if (data.gracePeriodEndTime() != null)
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "gracePeriodEndTime",
                    Timestamp.JSON,
                    data.gracePeriodEndTime()));
        // Zero is the default for both numeric fields and is omitted, so a construction id of 0
        // reads back the same as an absent one.
        if (data.graceExtensionsUsed() != 0)
            fieldLines.add(JsonTools.field("graceExtensionsUsed", data.graceExtensionsUsed()));
        // Entries are joined with a comma, a newline and childIndent. With indent "" and only
        // constructionId set, the output is the opening brace, one line for constructionId
        // indented by two spaces, and the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
