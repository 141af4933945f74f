/*
 * Converts a FileGetContentsQuery to and from JSON text. parseImpl walks the pairs of an already
 * parsed JSON object and hands the "header" and "fileID" values to the QueryHeader and FileID JSON
 * codecs, one nesting level deeper. toJSONImpl does the reverse: it writes only the fields that
 * are non-null, in a fixed order, header first and then fileID.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.FileGetContentsQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link FileGetContentsQuery}. See {@link JsonCodec} for more information.
 */
public final class FileGetContentsQueryJsonCodec extends JsonCodec<FileGetContentsQuery> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final FileGetContentsQuery parseImpl(
    @Nullable ObjContext objectContext,
    boolean strict, int depth, int maxSize) throws ParseException {

        // Each nested parse passes depth - 1, so a chain of nested objects deeper than the
        // starting depth is rejected here. For example, starting at 0, a nested header would be
        // parsed at -1 and fail.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Every exception raised inside the try, including an unknown key in strict mode, reaches
        // the caller wrapped in a new ParseException.
        try {
            // create intermediate mutable variables.
            QueryHeader header = null;
            FileID fileID = null;
            // walk the key/value pairs of the object and parse each known field
            for (final PairContext pair : objectContext.pair()) {
                // Keys go through toJsonFieldName before they are matched, and a repeated key
                // simply overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(pair.STRING().getText())) {
                    case "header" -> header = QueryHeader.JSON.parse(
                        pair.value().getChild(ObjContext.class,0), false, depth - 1, maxSize);
                    case "fileID" -> fileID = FileID.JSON.parse(
                        pair.value().getChild(ObjContext.class,0), false, depth - 1, maxSize);
                    default -> {
                        // ignore unknown keys, unless in strict mode
                        if (strict) throw new UnknownFieldException(pair.STRING().getText());
                    }
                }
            }
            // Build the resulting model data that was parsed
            return new FileGetContentsQuery(header, fileID);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull FileGetContentsQuery data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace follows a key already written by the caller, so no
        // leading indent is added.
        sb.append(inline? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        // Entries are collected first so commas go only between fields. With an indent of "" and
        // both fields set, the output is "{\n  header…,\n  fileID…\n}".
        final List<String> entries = new ArrayList<>();
        if (data.header() != null) {
            entries.add(JsonTools.field(indent2, "header", QueryHeader.JSON, data.header()));
        }
        if (data.fileID() != null) {
            entries.add(JsonTools.field(indent2, "fileID", FileID.JSON, data.fileID()));
        }
        // When both fields are null nothing is written between the braces, giving "{\n" followed
        // by indent and "}".
        if (!entries.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, entries));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
