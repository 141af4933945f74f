/*
 * Converts RecordStreamFile to and from JSON. parseImpl walks the pairs of the parsed object and
 * dispatches each by its normalized key to the nested codecs or array helpers, one depth level
 * lower; unknown keys are dropped or rejected depending on strict mode. toJSONImpl goes the other
 * way and writes only fields that differ from their default (null message, empty list, zero),
 * comma-joined at a two-space deeper indent. Every parse failure ends up as a ParseException.
 */
package com.evnovia.hapi.streams.codec;

import static com.evnovia.pbj.runtime.JsonTools.arrayField;
import static com.evnovia.pbj.runtime.JsonTools.checkSize;
import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.parseLong;
import static com.evnovia.pbj.runtime.JsonTools.parseObjArray;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.streams.HashObject;
import com.evnovia.hapi.streams.RecordStreamFile;
import com.evnovia.hapi.streams.RecordStreamItem;
import com.evnovia.hapi.streams.SidecarMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for the data model object {@link RecordStreamFile}.
 */
public final class RecordStreamFileJsonCodec extends JsonCodec<RecordStreamFile> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    protected final RecordStreamFile parseImpl(
            @Nullable final JSONParser.ObjContext tree,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means the nesting limit was passed before this object, so it fails at
        // once.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Missing keys leave these defaults: null messages, empty lists and block number 0; a
            // key repeated later overwrites the earlier value.
            SemanticVersion hapiProtoVersion = null;
            HashObject startObjectRunningHash = null;
            List<RecordStreamItem> recordStreamItems = Collections.emptyList();
            HashObject endObjectRunningHash = null;
            long blockNumber = 0;
            List<SidecarMetadata> sidecars = Collections.emptyList();
            // iterate and handle key/value pairs
            for (JSONParser.PairContext kvPair : tree.pair()) {
                // Keys go through toJsonFieldName before matching, and the switch compares the
                // result with the camelCase names below.
                final String fieldName = toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // Nested messages are parsed with strict mode off whatever the caller passed,
                    // so unknown keys inside them are ignored.
                    case "hapiProtoVersion" -> hapiProtoVersion = SemanticVersion.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "startObjectRunningHash" -> startObjectRunningHash = HashObject.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // checkSize checks the array elements against maxSize before any element is
                    // parsed; the label passed is the snake_case name.
                    case "recordStreamItems" -> recordStreamItems = parseObjArray(
                            checkSize("record_stream_items", kvPair.value().arr().value(), maxSize),
                            RecordStreamItem.JSON,
                            maxDepth - 1,
                            maxSize);
                    case "endObjectRunningHash" -> endObjectRunningHash = HashObject.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "blockNumber" -> blockNumber = parseLong(kvPair.value());
                    case "sidecars" -> sidecars = parseObjArray(
                            checkSize("sidecars", kvPair.value().arr().value(), maxSize),
                            SidecarMetadata.JSON,
                            maxDepth - 1,
                            maxSize);
                    // In non-strict mode an unmatched key is dropped without trace.
                    default -> {
                        // Either we throw an exception, or ignore the unknown field
                        if (strictMode) {
                            // The exception carries the raw key text, not the normalized name.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new RecordStreamFile(
                    hapiProtoVersion,
                    startObjectRunningHash,
                    recordStreamItems,
                    endObjectRunningHash,
                    blockNumber,
                    sidecars);
        } catch (Exception ex) {
            // Every exception here, including ParseException and UnknownFieldException, is wrapped
            // in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected String toJSONImpl(@NonNull final RecordStreamFile data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the brace continues text already on the line, so no indent is put before
        // it; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Each field is added only when it differs from the default that parseImpl would assign,
        // so defaults are left out of the output.
        if (data.hapiProtoVersion() != null) {
            fieldLines.add(
                    field(childIndent, "hapiProtoVersion", SemanticVersion.JSON, data.hapiProtoVersion()));
        }
        if (data.startObjectRunningHash() != null) {
            fieldLines.add(
                    field(childIndent, "startObjectRunningHash", HashObject.JSON, data.startObjectRunningHash()));
        }
        if (!data.recordStreamItems().isEmpty()) {
            fieldLines.add(arrayField(childIndent, "recordStreamItems", RecordStreamItem.JSON, data.recordStreamItems()));
        }
        if (data.endObjectRunningHash() != null) {
            fieldLines.add(field(childIndent, "endObjectRunningHash", HashObject.JSON, data.endObjectRunningHash()));
        }
        if (data.blockNumber() != 0L) {
            // The scalar overload takes no indent; the shared childIndent is added when the lines
            // are joined below.
            fieldLines.add(field("blockNumber", data.blockNumber()));
        }
        if (!data.sidecars().isEmpty()) {
            fieldLines.add(arrayField(childIndent, "sidecars", SidecarMetadata.JSON, data.sidecars()));
        }
        // With every field at its default the result is just an opening and closing brace; with
        // only blockNumber set and an empty indent, the output is the brace, a newline, two
        // spaces, that one field line, a newline and the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
