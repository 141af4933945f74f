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

/** JSON Codec for FileAppendTransactionBody */
@SuppressWarnings("DuplicatedCode")
public final class FileAppendTransactionBodyJsonCodec extends JsonCodec<FileAppendTransactionBody> {

    /**
     * Parse from a JSON object.
     *
     * @param json The JSON object to parse from
     * @param strictMode If true, fail on unknown fields.
     * @param maxDepth The maximum depth of the JSON object to parse
     * @param maxSize The maximum size of the JSON object to parse
     * @return Parsed data object
     * @throws ParseException If parsing fails
     */
    @Override
    @NonNull
    protected final FileAppendTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext json, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so input nested more than maxDepth
        // levels deep fails here and does not recurse further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            FileID temp_fileID = null;
            // An absent "contents" key yields empty bytes, never null. An absent "fileID" stays
            // null.
            Bytes temp_contents = Bytes.EMPTY;
            // iterate children
            for (final JSONParser.PairContext kvPair : json.pair()) {
                // Keys are normalised before matching. If a key is repeated, the last occurrence
                // wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested messages are always parsed non-strictly, whatever strictMode is.
                    case "fileID" -> temp_fileID = FileID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    // The base64 text may be up to twice maxSize, since base64 is longer than the
                    // bytes it encodes. Widening to long avoids int overflow. For example, maxSize
                    // 1000 allows 2000 characters, and maxSize Integer.MAX_VALUE is capped at
                    // Integer.MAX_VALUE.
                    case "contents" -> temp_contents = Bytes.fromBase64(JsonTools.checkSize(
                            "contents",
                            kvPair.value().STRING().getText(),
                            (int) (maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2L : Integer.MAX_VALUE)));
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new FileAppendTransactionBody(temp_fileID, temp_contents);
        } catch (Exception ex) {
            // Every failure, including an unknown field in strict mode or a value of the wrong
            // JSON type, surfaces as a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert to a JSON string
     *
     * @param data the object to convert
     * @param indent the indent to use
     * @param inline if true, the object should be written inline
     * @return JSON string representing the object
     */
    @Override
    protected String toJSONImpl(@NonNull final FileAppendTransactionBody data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.fileID() != null)
            fieldLines.add(JsonTools.field(childIndent, "fileID", FileID.JSON, data.fileID()));
        // Empty contents are left out of the output. The identity check against the shared EMPTY
        // instance short-circuits before the length test.
        if (Bytes.EMPTY != data.contents() && null != data.contents() && data.contents().length() > 0)
            fieldLines.add(JsonTools.field("contents", data.contents()));
        // With no fields to write, the output is just the braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
