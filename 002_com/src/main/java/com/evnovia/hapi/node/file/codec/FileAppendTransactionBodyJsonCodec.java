package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.FileAppendTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Codec for FileAppendTransactionBody.
 */
public final class FileAppendTransactionBodyJsonCodec implements JsonCodec<FileAppendTransactionBody> {
    /**
     * parse from {@link JSONParser.ObjContext}
     *
     * @param input  The input containing the JSON formatted value(s)
     * @param strictMode Whether to use strict mode when parsing the JSON. If set to true, unknown fields will cause a
     *                  parse error. If false, they will be ignored.
     * @param depth The maximum allowed depth of nested messages
     * @param maxSize The maximum allowed size of a value in bytes
     * @return an instance of T
     * @throws ParseException if parsing the JSON fails
     */
    @Override
    @NonNull
    public FileAppendTransactionBody parse(
            @Nullable final JSONParser.ObjContext input, boolean strictMode, int depth, int maxSize)
            throws ParseException {
        // Checked before reading any input, so each nested level spends one unit of depth and
        // overly deep JSON is rejected.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            FileID temp_fileID = null;
            Bytes temp_contents = Bytes.EMPTY;

            // A null input throws NullPointerException here. The catch below rethrows it as a
            // ParseException.
            for (JSONParser.PairContext kvPair : input.pair()) {
                final String fieldName = kvPair.STRING().getText();
                switch (JsonTools.toJsonFieldName(fieldName)) {
                    case "fileID" -> temp_fileID = (FileID) FileID.JSON.parse(
                            (JSONParser.ObjContext) kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false, // nested messages are parsed in non-strict mode
                            depth - 1,
                            maxSize);
                    // Base64 text is about a third longer than the bytes it encodes, so the text
                    // limit is twice maxSize. For example, maxSize 1000 allows 2000 characters.
                    // Above Integer.MAX_VALUE / 2 the limit is pinned to Integer.MAX_VALUE so the
                    // doubling cannot overflow.
                    case "contents" -> temp_contents = Bytes.fromBase64(JsonTools.checkSize(
                            "contents",
                            kvPair.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Fields absent from the JSON keep their defaults: a null fileID and Bytes.EMPTY
            // contents. Unknown JSON fields are not kept.
            return new FileAppendTransactionBody(temp_fileID, temp_contents);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Build a JSON String for the given object.
     *
     * @param data The item to be serialized.
     * @param indent The caller passes the "indentation" to be used for the call to this {@code toJSON}, and then
     *               <b>MUST</b> indent all lines in the returned String by the specified amount. Nested calls within
     *               this {@code toJSON} <b>MUST</b> indent the calls within the {@code toJSON} that link to the
     *               nested call.
     * @param singleLine Whether to write the JSON in a single line, or multiple lines.
     * @return The JSON String
     */
    @Override
    public String toJSON(
            @NonNull final FileAppendTransactionBody data,
            final String indent,
            final boolean singleLine) {
        final StringBuilder sb = new StringBuilder();
        // In single-line mode the opening brace gets no leading indent. The closing brace still
        // uses indent.
        sb.append((singleLine ? "{\n" : indent + "{\n"));

        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.fileID() != null) fieldLines.add(JsonTools.field(childIndent, "fileID", FileID.JSON, data.fileID()));
        // Empty contents are omitted, so parsing the output yields Bytes.EMPTY again.
        if (data.contents() != Bytes.EMPTY && data.contents() != null && data.contents().length() > 0)
            fieldLines.add(JsonTools.field("contents", data.contents()));

        // With no fields the output is just the opening brace line followed by the indented
        // closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
