/*
 * Converts EventHeader to and from JSON text. parse walks the key/value pairs of an already parsed
 * JSON object and hands the eventCore and parents values to their own JSON codecs with one less
 * level of depth, then builds the header from the two results. toJSON writes only the fields that
 * differ from their empty defaults, indenting each one level deeper than the enclosing braces.
 */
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

public final class EventHeaderJsonCodec implements JsonCodec<EventHeader> {

    @Override
    public @NonNull EventHeader parse(@Nullable final JSONParser.ObjContext objContext, final boolean strictMode,
            final int maxDepth, final int maxSize) throws ParseException {
        // Each nested call below passes maxDepth - 1, so a chain of nested objects deeper than the
        // starting budget is rejected here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            
            EventCore temp_event_core = null;
            // A missing "parents" key leaves an empty list, while a missing "eventCore" key leaves
            // null.
            List<ParentEventReference> temp_parents = Collections.emptyList();
            
            for (final JSONParser.PairContext kvPair : objContext.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "eventCore" ->
                        temp_event_core = (com.evnovia.hapi.platform.event.EventCore)com.evnovia.hapi.platform.event.EventCore.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "parents" ->
                        temp_parents = JsonTools.parseObjArray(JsonTools.checkSize("parents", kvPair.value().arr().value(),maxSize), ParentEventReference.JSON, maxDepth -1, maxSize);
                    
                    default -> {
                        // In lenient mode unrecognised keys are ignored.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            
            return new EventHeader(temp_event_core,temp_parents);
        } catch (Exception ex) {
            // Every failure, including a ParseException thrown above, ends up wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final EventHeader data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // open parent 
        sb.append(inline ? "{\n" : indent + "{\n");

        final String childIndent = indent + "  ";

        // Fields are collected first so that commas go only between present fields. With both
        // present the body is childIndent + eventCore line + ",\n" + childIndent + parents line +
        // "\n". With neither present the output is just the braces.
        final List<String> fieldLines = new ArrayList<>();
        if (data.eventCore() != null) {
            fieldLines.add(JsonTools.field(childIndent, "eventCore", com.evnovia.hapi.platform.event.EventCore.JSON, data.eventCore()));
        }

        if (!data.parents().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "parents", ParentEventReference.JSON, data.parents()));
        }
        
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        // close parent
        sb.append(indent + "}");
        return sb.toString();
    }
    

}
