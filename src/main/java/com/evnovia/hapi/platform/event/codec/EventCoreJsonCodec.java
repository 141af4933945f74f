/*
 * Converts EventCore to and from JSON. parseImpl walks the pairs of an already parsed JSON object,
 * reading three long fields and handing the timeCreated object to Timestamp.JSON one depth level
 * lower, then builds the record. toJSONImpl writes back only the fields that differ from their
 * defaults, in a fixed order. Keys that are absent leave the longs at zero and the timestamp null.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.EventCore;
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
 * JSON Codec for EventCore.
 *
 * This Codec can parse and write any object of type EventCore.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "CStyleArrayDeclaration", "ConstantConditions", "OptionalUsedAsFieldOrParameterType", "DefaultAnnotationParam"})
public final class EventCoreJsonCodec extends JsonCodec<EventCore> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final EventCore parseImpl(@Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode, final int depth, final int maxSize) throws ParseException {
        // A negative depth means nesting went past the allowance. The check is outside the try, so
        // this ParseException is not wrapped.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long temp_creator_node_id = 0L;
            long temp_birth_round = 0L;
            Timestamp temp_time_created = null;
            long temp_coin = 0L;
            // Loop through all the fields, checking which they are one-by-one
            for (final JSONParser.PairContext kvPair : objContext.pair()) {
                // Repeated keys are reassigned, so the last one wins. In non-strict mode, unknown
                // keys are skipped silently.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "creatorNodeId": {
                        temp_creator_node_id = JsonTools.parseLong(kvPair.value());
                        break;
                    }
                    case "birthRound": {
                        temp_birth_round = JsonTools.parseLong(kvPair.value());
                        break;
                    }
                    case "timeCreated": {
                        // The nested timestamp is always parsed non-strict, regardless of
                        // strictMode, and with depth - 1.
                        temp_time_created = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, maxSize);
                        break;
                    }
                    case "coin": {
                        temp_coin = JsonTools.parseLong(kvPair.value());
                        break;
                    }
                    default: {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        break;
                    }
                }
            }
            return new EventCore(temp_creator_node_id, temp_birth_round, temp_time_created, temp_coin);
        } catch (final Exception e) {
            // Any failure is wrapped in a new ParseException, including one already thrown by the
            // nested timestamp parse.
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final EventCore data,
            final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace gets no leading indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indentPlus1 = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Zero longs and a null timestamp are omitted, so a record holding only defaults prints as
        // braces alone.
        if (data.creatorNodeId() != 0) {
            fields.add(JsonTools.field("creatorNodeId", data.creatorNodeId()));
        }
        if (data.birthRound() != 0) {
            fields.add(JsonTools.field("birthRound", data.birthRound()));
        }
        if (data.timeCreated() != null) {
            // Only the nested timestamp receives indentPlus1, which places its own braces one
            // level deeper.
            fields.add(JsonTools.field(indentPlus1, "timeCreated", Timestamp.JSON, data.timeCreated()));
        }
        if (data.coin() != 0) {
            fields.add(JsonTools.field("coin", data.coin()));
        }
        if (!fields.isEmpty()) {
            sb.append(indentPlus1);
            // Example with indent "  " and only coin set: "  {\n    <coin>\n  }". With two fields,
            // ",\n    " separates them.
            sb.append(String.join(",\n" + indentPlus1, fields));
            sb.append("\n");
        }
        // The closing brace keeps indent even when inline left the opening brace unindented.
        sb.append(indent + "}");
        return sb.toString();
    }
}
