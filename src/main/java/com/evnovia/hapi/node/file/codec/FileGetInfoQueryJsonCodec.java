/*
 * Converts FileGetInfoQuery records to and from JSON. Parsing walks the key/value pairs of an
 * already parsed JSON object and normalises each key with JsonTools.toJsonFieldName. The header
 * and fileID values are handed to the QueryHeader and FileID JSON codecs, one nesting level
 * deeper. Output writes only non-null fields, one per line, with the indent growing by two spaces
 * per level.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.FileGetInfoQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class FileGetInfoQueryJsonCodec extends JsonCodec<FileGetInfoQuery> {
    @NonNull
    @Override
    protected final FileGetInfoQuery parseImpl(@Nullable
    final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested parse gets maxDepth - 1, so a negative value means nesting went past the
        // limit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader temp_header = null;
            FileID temp_fileID = null;
            for (final var kvPair : root.pair()) {
                final var json_field = kvPair.STRING();
                final String fieldName = JsonTools.toJsonFieldName(json_field.getText());
                switch (fieldName) {
                    case "header" -> {
                        // The value's first child is taken to be an object context and passed to
                        // the nested codec.
                        final JSONParser.ObjContext json_header = kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                        // Nested parses always use non-strict mode, so unknown keys inside header
                        // are not rejected even when strictMode is true.
                        temp_header = QueryHeader.JSON.parse(json_header, false, maxDepth - 1, maxSize);
                    }
                    case "fileID" -> {
                        final JSONParser.ObjContext json_fileID = kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                        temp_fileID = FileID.JSON.parse(json_fileID, false, maxDepth - 1, maxSize);
                    }
                    // Outside strict mode, unrecognised keys are skipped silently.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new FileGetInfoQuery(temp_header, temp_fileID);
        } catch (final Exception ex) {
            // Every exception is wrapped, including a ParseException from a nested parse, which
            // then arrives as the cause of a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final FileGetInfoQuery data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace follows a key already written on the same line, so it gets no
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", QueryHeader.JSON, data.header()));
        }
        if (data.fileID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "fileID", FileID.JSON, data.fileID()));
        }
        // Fields are joined with a comma, newline and indent, so there is no trailing comma; with
        // both fields null and an empty indent, the result is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
