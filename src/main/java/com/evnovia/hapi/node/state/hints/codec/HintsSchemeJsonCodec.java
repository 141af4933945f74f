/*
 * Converts HintsScheme to and from JSON. The scheme holds an optional PreprocessedKeys object and
 * a list of NodePartyId objects. parseImpl delegates each nested value to that type's own JSON
 * codec with one less level of depth. toJSONImpl writes only a present object and a non-empty
 * array as indented lines.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.HintsScheme;
import com.evnovia.hapi.node.state.hints.NodePartyId;
import com.evnovia.hapi.node.state.hints.PreprocessedKeys;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for HintsScheme.
 */
@SuppressWarnings({"DuplicatedCode", "unused"})
public final class HintsSchemeJsonCodec extends JsonCodec<HintsScheme> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final HintsScheme parseImpl(
            @Nullable final JSONParser.ObjContext jsonObject,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth budget is checked before anything is read, and each nested parse below
        // receives maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An absent preprocessedKeys stays null, which toJSONImpl then omits.
            PreprocessedKeys preprocessedKeys = null;
            // An absent array becomes an empty list rather than null, so the isEmpty check in
            // toJSONImpl works on parsed values.
            List<NodePartyId> nodePartyIds = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : jsonObject.pair()) {
                final String field = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (field) {
                    // The nested object is the first object child of the value. It is parsed with
                    // strict mode off whatever this call's strictMode is.
                    case "preprocessedKeys" -> preprocessedKeys = PreprocessedKeys.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    // checkSize applies maxSize to the raw array values before each element is
                    // parsed as a NodePartyId.
                    case "nodePartyIds" -> nodePartyIds = JsonTools.parseObjArray(
                            JsonTools.checkSize("node_party_ids", kvPair.value().arr().value(), maxSize),
                            NodePartyId.JSON,
                            maxDepth-1,
                            maxSize);
                    // In strict mode an unrecognised key is an error; otherwise it is skipped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new HintsScheme(preprocessedKeys, nodePartyIds);
        } catch (final Exception ex) {
            // Every failure reaches the caller wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }


    @Override
    protected String toJSONImpl(@NonNull final HintsScheme data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the caller has already positioned the brace, so no indent is added.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // preprocessed_keys of type PreprocessedKeys
        if (data.preprocessedKeys() != null) {
            fieldLines.add(JsonTools.field(childIndent, "preprocessedKeys", PreprocessedKeys.JSON, data.preprocessedKeys()));
        }
        // node_party_ids of type NodePartyId ((repeated))
        if (!data.nodePartyIds().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "nodePartyIds", NodePartyId.JSON, data.nodePartyIds()));
        }
        // With neither field present the output is just the opening brace, a newline and the
        // closing brace at indent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append('\n');
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
