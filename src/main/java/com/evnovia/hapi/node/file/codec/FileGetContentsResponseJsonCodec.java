/*
 * Converts FileGetContentsResponse, and its nested FileContents type, to and from JSON text. The
 * outer codec hands the "header" value to ResponseHeader.JSON and the "fileContents" value to
 * FileContents.JSON, one depth level lower. The nested FileContentsJsonCodec handles a FileID
 * object plus the file bytes, which travel as base64 text. Both toJSONImpl methods write only the
 * fields that are present, joined with commas at the inner indent.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.file.FileGetContentsResponse;
import com.evnovia.hapi.node.file.FileGetContentsResponse.FileContents;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link FileGetContentsResponse}. See {@link JsonCodec} for more information.
 */
public final class FileGetContentsResponseJsonCodec extends JsonCodec<FileGetContentsResponse> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final FileGetContentsResponse parseImpl(
    @Nullable ObjContext objectContext,
    boolean strict, int depth, int maxSize) throws ParseException {

        // Depth drops by one for each nested object, so a response at depth 0 cannot contain a
        // header or fileContents object.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Any failure inside, including an unknown key under strict mode, is rethrown wrapped as a
        // new ParseException.
        try {
            // create intermediate mutable variables.
            ResponseHeader header = null;
            FileContents fileContents = null;
            // walk the key/value pairs of the object and parse each known field
            for (final PairContext pair : objectContext.pair()) {
                // Keys are normalized with toJsonFieldName before matching, and a repeated key
                // keeps the last value.
                switch (JsonTools.toJsonFieldName(pair.STRING().getText())) {
                    case "header" -> header = ResponseHeader.JSON.parse(
                        pair.value().getChild(ObjContext.class,0), false, depth - 1, maxSize);
                    case "fileContents" -> fileContents = FileContents.JSON.parse(
                        pair.value().getChild(ObjContext.class,0), false, depth - 1, maxSize);
                    default -> {
                        // ignore unknown keys, unless in strict mode
                        if (strict) throw new UnknownFieldException(pair.STRING().getText());
                    }
                }
            }
            // Build the resulting model data that was parsed
            return new FileGetContentsResponse(header, fileContents);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull FileGetContentsResponse data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // Inline output starts right after a key written by the caller, so the indent is dropped.
        sb.append(inline? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> entries = new ArrayList<>();
        if (data.header() != null) {
            entries.add(JsonTools.field(indent2, "header", ResponseHeader.JSON, data.header()));
        }
        if (data.fileContents() != null) {
            entries.add(JsonTools.field(indent2, "fileContents", FileContents.JSON, data.fileContents()));
        }
        // With no fields present the body is empty, and the result is "{\n" then indent and "}".
        if (!entries.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, entries));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

    /**
     * JSON codec for {@link FileGetContentsResponse.FileContents}.
     * See {@link JsonCodec} for more information.
     */
    public static final class FileContentsJsonCodec extends JsonCodec<FileContents> {

        /**
         * {@inheritDoc}
         */
        @Override
        @NonNull
        protected final FileContents parseImpl(
        @Nullable ObjContext objectContext,
        boolean strict, int depth, int maxSize) throws ParseException {

            // FileContents is reached at one level below the response, so its own nested fileID is
            // parsed at depth - 1 again.
            if (depth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }

            try {
                // create intermediate mutable variables.
                FileID fileID = null;
                // Contents start as Bytes.EMPTY rather than null, so a missing "contents" key
                // yields empty bytes. The base64 text limit is twice maxSize, but it is capped at
                // Integer.MAX_VALUE when doubling would overflow. For example, a maxSize of 1024
                // allows 2048 characters.
                Bytes contents = Bytes.EMPTY;
                // walk the key/value pairs of the object and parse each known field
                for (final PairContext pair : objectContext.pair()) {
                    switch (JsonTools.toJsonFieldName(pair.STRING().getText())) {
                        case "fileID" -> fileID = FileID.JSON.parse(
                            pair.value().getChild(ObjContext.class,0), false, depth - 1, maxSize);
                        // base64 text may be up to twice the decoded size limit
                        case "contents" -> contents = Bytes.fromBase64(JsonTools.checkSize("contents",
                        pair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? maxSize*2 : Integer.MAX_VALUE));
                        default -> {
                            // ignore unknown keys, unless in strict mode
                            if (strict) throw new UnknownFieldException(pair.STRING().getText());
                        }
                    }
                }
                // Build the resulting model data that was parsed
                return new FileContents(fileID, contents);
            } catch (Exception ex) {
                // Base64 decoding errors and size-check failures are also wrapped here.
                throw new ParseException(ex);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected String toJSONImpl(@NonNull FileContents data, String indent, boolean inline) {
            StringBuilder sb = new StringBuilder();
            // The same inline rule as the outer codec applies: there is no leading indent when the
            // caller has already written the key.
            sb.append(inline? "{\n" : indent + "{\n");
            final String indent2 = indent + "  ";
            final List<String> entries = new ArrayList<>();
            if (data.fileID() != null) {
                entries.add(JsonTools.field(indent2, "fileID", FileID.JSON, data.fileID()));
            }
            // Contents are written only when non-empty, so empty bytes and Bytes.EMPTY both leave
            // the key out of the output.
            if (data.contents() != Bytes.EMPTY && data.contents() != null && data.contents().length() > 0) {
                entries.add(JsonTools.field("contents", data.contents()));
            }
            if (!entries.isEmpty()) {
                sb.append(indent2);
                sb.append(String.join(",\n" + indent2, entries));
                sb.append("\n");
            }
            // The closing brace uses the outer indent, so it lines up with the opening brace of a
            // non-inline object.
            sb.append(indent + "}");
            return sb.toString();
        }
    }
}
