/*
 * Converts a RecordFileItem to and from JSON. The item holds two nested messages and two lists,
 * and each nested value goes to the JSON codec of its own type in both directions. parse reads the
 * keys of an already parsed object into locals and builds the record from them. toJSON writes only
 * the fields that are set: messages that are not null and lists that are not empty. The two
 * methods share no state.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileItem;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.RecordStreamFile;
import com.evnovia.hapi.streams.RecordStreamItem;
import com.evnovia.hapi.streams.SidecarFile;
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
 * JSON Codec for RecordFileItem
 */
public final class RecordFileItemJsonCodec implements JsonCodec<RecordFileItem> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public RecordFileItem parse(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget means nesting has gone too deep, so parsing stops before any key
        // is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent messages stay null and absent lists stay empty, which is exactly what toJSON
            // leaves out.
            Timestamp temp_creation_time = null;
            RecordStreamFile temp_record_file_contents = null;
            List<SidecarFile> temp_sidecar_file_contents = Collections.emptyList();
            List<RecordStreamItem> temp_amendments = Collections.emptyList();
            for (final var kvPair : objectContext.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested messages are parsed by their own codecs with one less level of depth
                    // and strictMode false, so unknown keys inside them are ignored even when this
                    // call is strict.
                    case "creationTime" -> temp_creation_time = Timestamp.JSON.parse(
                            (JSONParser.ObjContext) kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    case "recordFileContents" -> temp_record_file_contents = RecordStreamFile.JSON.parse(
                            (JSONParser.ObjContext) kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    // The array's values go through JsonTools.checkSize with maxSize before any
                    // element is parsed, and each element then goes to SidecarFile.JSON.
                    case "sidecarFileContents" -> temp_sidecar_file_contents = JsonTools.parseObjArray(
                            JsonTools.checkSize(
                                    "sidecar_file_contents",
                                    kvPair.value().arr().value(),
                                    maxSize),
                            SidecarFile.JSON,
                            maxDepth - 1,
                            maxSize);
                    // This follows the same steps as the sidecar list, with RecordStreamItem.JSON
                    // for each element.
                    case "amendments" -> temp_amendments = JsonTools.parseObjArray(
                            JsonTools.checkSize(
                                    "amendments",
                                    kvPair.value().arr().value(),
                                    maxSize),
                            RecordStreamItem.JSON,
                            maxDepth - 1,
                            maxSize);
                    // Unrecognised keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new RecordFileItem(
                    temp_creation_time, temp_record_file_contents, temp_sidecar_file_contents, temp_amendments);
        } catch (Exception ex) {
            // Every failure, including the unknown-field error above and errors from the nested
            // codecs, reaches the caller wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@edu.umd.cs.findbugs.annotations.NonNull final RecordFileItem data, final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no indent because the caller has already placed
        // it after a key; the closing brace is indented either way.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.creationTime() != null) {
                // childIndent is passed so that the nested object's own lines sit one level
                // deeper.
                fieldLines.add(JsonTools.field(childIndent, "creationTime", Timestamp.JSON, data.creationTime()));
        }

        if (data.recordFileContents() != null) {
                fieldLines.add(JsonTools.field(childIndent, "recordFileContents", RecordStreamFile.JSON, data.recordFileContents()));
        }

        // Empty lists are left out, just as null messages are above.
        if (!data.sidecarFileContents().isEmpty()) {
                fieldLines.add(JsonTools.arrayField(childIndent, "sidecarFileContents", SidecarFile.JSON, data.sidecarFileContents()));
        }

        if (!data.amendments().isEmpty()) {
                fieldLines.add(JsonTools.arrayField(childIndent, "amendments", RecordStreamItem.JSON, data.amendments()));
        }


        // The field texts are joined with a comma, a newline and childIndent between them; with no
        // fields, only the braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent,fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
