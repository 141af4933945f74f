package com.evnovia.hapi.block.stream.input.codec;

import com.evnovia.hapi.block.stream.input.ParentEventReference;
import com.evnovia.hapi.platform.event.EventDescriptor;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Codec for processing ParentEventReference
 */
public final class ParentEventReferenceJsonCodec
        extends JsonCodec<ParentEventReference> {
    /**
     * Shared value for a reference where neither eventDescriptor nor index appears.
     */
    public static final OneOf<ParentEventReference.ParentOneOfType> PARENT_UNSET = new OneOf<>(ParentEventReference.ParentOneOfType.UNSET, null);
    /**
     * Parse method for JSON to build a ParentEventReference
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
    protected final ParentEventReference parseImpl(
            @Nullable final JSONParser.ObjContext obj,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the JSON nests
        // too deeply.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            OneOf<ParentEventReference.ParentOneOfType> temp_parent = PARENT_UNSET;
            for (final JSONParser.PairContext kvPair :
                    obj.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Both keys set the same oneof. If both appear, the later key replaces the
                    // earlier one. The nested parse is never strict.
                    case "eventDescriptor" -> temp_parent = new OneOf<>(
                            ParentEventReference.ParentOneOfType.EVENT_DESCRIPTOR,
                            EventDescriptor.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    (maxDepth - 1),
                                    maxSize));
                    // index is parsed with JsonTools.parseInteger from the raw value.
                    case "index" -> temp_parent = new OneOf<>(
                            ParentEventReference.ParentOneOfType.INDEX, JsonTools.parseInteger(kvPair.value()));
                    default -> {
                        // When not strict, unknown keys are dropped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // END OF FIELDS LOOP
            return new ParentEventReference(temp_parent);
        } catch (Exception ex) {
            // Every exception is wrapped, a ParseException included.
            throw new ParseException(ex);
        }
    }

    /**
     * toJSON method for building a JSON string for the given
     * ParentEventReference data item.
     *
     * @param data The ParentEventReference data item
     * @param indent An indentation string such as "  " to use for the json
     * @param inline if true then the opening brace is not indented
     * @return JSON string
     */
    @Override
    protected String toJSONImpl(@NonNull final ParentEventReference data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String nextIndent = indent + "  ";
        final List<String> jsonBuild = new ArrayList<>();
        // Only the active kind is written, so at most one of the two keys appears. An unset
        // reference writes an empty object.
        if (data.parent().kind() == ParentEventReference.ParentOneOfType.EVENT_DESCRIPTOR) {
            jsonBuild.add(
                    JsonTools.field(
                            nextIndent,
                            "eventDescriptor",
                            EventDescriptor.JSON,
                            data.eventDescriptor()));
        }
        if (data.parent().kind() == ParentEventReference.ParentOneOfType.INDEX) {
            // This form of JsonTools.field takes no indent. The join below supplies it.
            jsonBuild.add(
                    JsonTools.field(
                            "index",
                            data.index()));
        }
        // END OF FIELDS
        if (!jsonBuild.isEmpty()) {
            sb.append(nextIndent);
            sb.append(String.join(",\n" + nextIndent, jsonBuild));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
