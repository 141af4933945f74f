/*
 * Converts EventConsensusData to and from JSON. parseImpl walks the key/value pairs of an already
 * parsed JSON object, hands the nested timestamp object to Timestamp.JSON one depth level lower,
 * and builds the record from the collected values. toJSONImpl does the reverse, writing only
 * fields that differ from their defaults. Keys that are absent leave the timestamp null and the
 * order zero, and toJSONImpl omits exactly those values.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.EventConsensusData;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Codec for EventConsensusData.
 *
 * This Codec can parse and write any object of type EventConsensusData.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "CStyleArrayDeclaration", "ConstantConditions", "OptionalUsedAsFieldOrParameterType", "DefaultAnnotationParam"})
public final class EventConsensusDataJsonCodec extends JsonCodec<EventConsensusData> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final EventConsensusData parseImpl(@Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode, final int depth, final int maxSize) throws ParseException {
        // Depth drops by one per nested message, so a negative value means nesting went past the
        // caller's allowance. This check sits before the try, so its ParseException reaches the
        // caller unwrapped.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Timestamp temp_consensus_timestamp = null;
            long temp_consensus_order = 0L;
            // Loop through all the fields, checking which they are one by one
            for (final JSONParser.PairContext kvPair : objContext.pair()) {
                // A key that appears twice is simply reassigned, so the last occurrence wins. In
                // non-strict mode, unrecognised keys are ignored.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "consensusTimestamp": {
                        // The nested timestamp is always parsed non-strict, whatever strictMode
                        // this call received. It gets depth - 1, so deep nesting reaches the check
                        // above.
                        temp_consensus_timestamp = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, maxSize);
                        break;
                    }
                    case "consensusOrder": {
                        temp_consensus_order = JsonTools.parseLong(kvPair.value());
                        break;
                    }
                    default: {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        break;
                    }
                }
            }
            return new EventConsensusData(temp_consensus_timestamp, temp_consensus_order);
        } catch (final Exception e) {
            // Every failure is wrapped in a new ParseException here, including a ParseException
            // from the nested timestamp and an UnknownFieldException from strict mode.
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final EventConsensusData data,
            final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace gets no leading indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indentPlus1 = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Fields at their default (a null timestamp or a zero order) are left out. Only the
        // timestamp gets indentPlus1, so its own braces sit one level deeper.
        if (data.consensusTimestamp() != null) {
            fields.add(JsonTools.field(indentPlus1, "consensusTimestamp", Timestamp.JSON, data.consensusTimestamp()));
        }
        if (data.consensusOrder() != 0) {
            fields.add(JsonTools.field("consensusOrder", data.consensusOrder()));
        }
        if (!fields.isEmpty()) {
            sb.append(indentPlus1);
            // Fields are joined with a comma, a newline and the deeper indent. Example with indent
            // "" and both fields set: "{\n  <timestamp>,\n  <order>\n}". With no fields the body
            // is skipped and the result is "{\n}".
            sb.append(String.join(",\n" + indentPlus1, fields));
            sb.append("\n");
        }
        // The closing brace always carries indent, even when inline dropped it from the opening
        // brace.
        sb.append(indent + "}");
        return sb.toString();
    }
}
