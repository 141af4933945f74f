/*
 * Converts a FileUpdateTransactionBody to and from JSON. parseImpl walks the key/value pairs of an
 * already-parsed JSON object, sends each known key to a nested codec or decoder, and builds the
 * record from the results. toJSONImpl writes only the fields that are set, one per line, indented
 * one level deeper than the braces.
 */
package com.evnovia.hapi.node.file.codec;

import static com.evnovia.pbj.runtime.JsonTools.field;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.FileUpdateTransactionBody;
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
 * Defines the codec for parsing and writing JSON format data for the
 * FileUpdateTransactionBody model object.
 */
public final class FileUpdateTransactionBodyJsonCodec extends JsonCodec<FileUpdateTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final FileUpdateTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext objCtx, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // Each nested parse gets maxDepth - 1, so a depth of 0 still parses this object but none
        // of its child messages.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize everything to be parsed with default values.
            FileID fileID = null;
            Timestamp expirationTime = null;
            KeyList keys = null;
            // contents starts as Bytes.EMPTY but memo starts as null, so a body with no memo key
            // keeps a null memo, and toJSONImpl then leaves memo out.
            Bytes contents = Bytes.EMPTY;
            String memo = null;

            // Each case overwrites its variable, so if a key appears twice the last value wins.
            for (final JSONParser.PairContext kvPair : objCtx.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested objects are always parsed with strictMode false, whatever this call
                    // was given.
                    case "fileID" -> fileID = FileID.JSON.parse(kvPair.value()
                            .getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "expirationTime" -> expirationTime = Timestamp.JSON.parse(kvPair.value()
                            .getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "keys" -> keys = KeyList.JSON.parse(kvPair.value()
                            .getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // Base64 text is longer than the bytes it encodes, so the text limit is
                    // doubled: maxSize 1000 allows 2000 characters. From Integer.MAX_VALUE / 2
                    // upward, doubling would overflow int, so the limit is capped at
                    // Integer.MAX_VALUE.
                    case "contents" -> contents = Bytes.fromBase64(JsonTools.checkSize(
                            "contents",
                            kvPair.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // A memo value with no STRING token, such as JSON null, passes null on to
                    // checkSize and unescape.
                    case "memo" -> memo = JsonTools.unescape(JsonTools.checkSize(
                            "memo",
                            kvPair.value().STRING() == null
                                    ? null
                                    : kvPair.value().STRING().getText(),
                            maxSize));
                    // Unrecognized keys are skipped unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new FileUpdateTransactionBody(fileID, expirationTime, keys, contents, memo);
        } catch (final Exception ex) {
            // Every exception, including a ParseException or UnknownFieldException thrown above,
            // is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final FileUpdateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the indent is left off so the brace continues the current line.
        sb.append(inline ? "{\n" : (indent + "{\n"));
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.fileID() != null) {
            fieldLines.add(field(childIndent, "fileID", FileID.JSON, data.fileID()));
        }
        if (data.expirationTime() != null) {
            fieldLines.add(field(childIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
        }
        if (data.keys() != null) {
            fieldLines.add(field(childIndent, "keys", KeyList.JSON, data.keys()));
        }
        // The identity check against Bytes.EMPTY is only a shortcut; the length check also drops
        // any other empty instance.
        if (data.contents() != Bytes.EMPTY && data.contents() != null && data.contents().length() > 0) {
            fieldLines.add(field("contents",data.contents()));
        }
        if (data.memo() != null) {
            fieldLines.add(field("memo",data.memo()));
        }
        // With no fields set and an empty indent, the result is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The join puts a comma and newline between entries but none after the last one, as
            // JSON requires.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
