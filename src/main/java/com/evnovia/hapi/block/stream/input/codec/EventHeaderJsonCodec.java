package com.evnovia.hapi.block.stream.input.codec;

import com.evnovia.hapi.block.stream.input.EventHeader;
import com.evnovia.hapi.block.stream.input.ParentEventReference;
import com.evnovia.hapi.platform.event.EventCore;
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
 * JSON Codec for processing EventHeader
 */
public final class EventHeaderJsonCodec extends JsonCodec<EventHeader> {
    /**
     * Parse method for JSON to build an EventHeader
     *
     * @param obj JSON parsed object/array tree
     * @param strictMode If true, then an exception is thrown for unknown fields
     * @param maxDepth The maximum depth to parse of the JSON object.
     * @param maxSize The maximum size processed when reading repeating fields.
     * @return The parsed object
     * @throws ParseException If the object did not conform to protobuf specs
     */
    @NonNull
    @Override
    protected final EventHeader parseImpl(
            @Nullable final JSONParser.ObjContext obj,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the JSON nests
        // too deeply.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // An absent eventCore stays null, and toJSONImpl then leaves the key out.
            EventCore temp_event_core = null;
            List<ParentEventReference> temp_parents = Collections.emptyList();
            for (final JSONParser.PairContext kvPair :
                    obj.pair()) {
                // Keys are compared after JsonTools.toJsonFieldName, against the same names
                // toJSONImpl writes.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // strictMode is passed as false here, so unknown keys inside eventCore are
                    // ignored even when this level is strict.
                    case "eventCore" ->
                        temp_event_core = EventCore.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                (maxDepth - 1),
                                maxSize);
                    case "parents" -> {
                        JSONParser.ArrContext arrBuild =
                                kvPair.value().arr();
                        // checkSize limits the array length to maxSize before any element is
                        // parsed.
                        temp_parents = JsonTools.parseObjArray(JsonTools.checkSize("parents", arrBuild.value(), maxSize),
                                ParentEventReference.JSON, (maxDepth - 1), maxSize);
                    }
                    default -> {
                        // When not strict, unknown keys are dropped and nothing is kept of them.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // END OF FIELDS LOOP
            return new EventHeader(temp_event_core, temp_parents);
        } catch (Exception ex) {
            // Every exception is wrapped, a ParseException included.
            throw new ParseException(ex);
        }
    }

    /**
     * toJSON method for building a JSON string for the given EventHeader data
     * item.
     *
     * @param data The EventHeader data item
     * @param indent An indentation string such as "  " to use for the json
     * @param inline if true then the opening brace is not indented
     * @return JSON string
     */
    @Override
    protected String toJSONImpl(@NonNull final EventHeader data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the opening brace continues the caller's line without indentation.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String nextIndent = indent + "  ";
        final List<String> jsonBuild = new ArrayList<>();
        // Fields at their default, a null eventCore or an empty parents list, are left out of the
        // output.
        if (data.eventCore() != null) {
            jsonBuild.add(
                    JsonTools.field(nextIndent, "eventCore", EventCore.JSON, data.eventCore()));
        }
        if (!data.parents().isEmpty()) {
            jsonBuild.add(JsonTools.arrayField(nextIndent, "parents", ParentEventReference.JSON, data.parents()));
        }
        // END OF FIELDS
        if (!jsonBuild.isEmpty()) {
            // With no fields, the output is just "{\n" followed by indent and "}".
            sb.append(nextIndent);
            sb.append(String.join(",\n" + nextIndent, jsonBuild));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
