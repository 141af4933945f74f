package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.StateChange;
import com.evnovia.hapi.block.stream.output.StateChanges;
import com.evnovia.hapi.node.base.Timestamp;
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
 * JSON codec for StateChanges model object.
 */
public final class StateChangesJsonCodec extends JsonCodec<StateChanges> {

    /**
     * Parse an instance of StateChanges from JSON.
     * 
     * @param root the root of the JSON object.
     * @param strictMode true, if there are any unknown fields a parse exception will be thrown.
     * When strictMode is false, then unknown fields are ignored.
     * @param maxDepth the maximum depth the parser should go, before it throws {@link ParseException}
     * @param maxSize the maximum size of any part of the JSON object, before it throws {@link ParseException}
     * @return the parsed StateChanges object.
     * @throws ParseException is thrown if there was any issue during the parsing. This also is thrown
     * if the repeated field contains too many elements.
     */
    @Override
    @NonNull
    protected final StateChanges parseImpl(
        @Nullable JSONParser.ObjContext root,
        final boolean strictMode,
        final int maxDepth,
        final int maxSize) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Timestamp temp_consensus_timestamp = null;
            List<StateChange> temp_state_changes = Collections.emptyList();
            for (JSONParser.PairContext kvPair: root.pair()) {
                // Keys go through toJsonFieldName before matching the camelCase names toJSONImpl
                // writes. A repeated key overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested timestamp is always parsed non-strict, so unknown keys inside it
                    // are ignored even when strictMode is set.
                    case "consensusTimestamp" -> temp_consensus_timestamp = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // The element count is checked against maxSize before any element is parsed.
                    case "stateChanges" -> temp_state_changes = JsonTools.parseObjArray(
                            JsonTools.checkSize("state_changes", kvPair.value().arr().value(), maxSize),
                            StateChange.JSON, maxDepth - 1, maxSize);
                    // In non-strict mode unknown keys are dropped silently.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // A missing timestamp stays null and missing stateChanges stays an empty list.
            return new StateChanges(temp_consensus_timestamp, temp_state_changes);
        } catch (Exception ex) {
            // Every failure, even an existing ParseException, comes out wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert a single StateChanges object to JSON text.
     *
     * @param data the single StateChanges to write.
     * @param indent an indent to apply to the output.
     * @param inline true, when the outer beans are not to write their own indents.
     * @return the JSON text.
     */
    @Override
    protected String toJSONImpl(@NonNull StateChanges data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // Inline output leaves the opening brace unindented.
        sb.append(inline?"{\n":indent+"{\n");
        final String childIndent = indent+"  ";
        final List<String> fieldLines = new ArrayList<>();
        // A null timestamp and an empty list are omitted, which parse reads back as the same
        // values.
        if (data.consensusTimestamp() != null) {
            fieldLines.add(JsonTools.field(childIndent, "consensusTimestamp", Timestamp.JSON, data.consensusTimestamp()));
        }
        if (!data.stateChanges().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "stateChanges", StateChange.JSON, data.stateChanges()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining puts commas only between fields, none after the last.
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
