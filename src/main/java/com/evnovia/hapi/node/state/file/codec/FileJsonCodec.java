/*
 * Converts File records to and from JSON text. parseImpl walks the already-parsed JSON object pair
 * by pair and matches each normalized key to one of seven File fields. It hands nested fileId and
 * keys objects to the FileID and KeyList JSON codecs with one less level of depth. toJSONImpl
 * emits only fields that differ from the values parseImpl starts with, so an omitted field reads
 * back as the same default.
 */
package com.evnovia.hapi.node.state.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.state.file.File;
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

/** JSON codec for File. */
public final class FileJsonCodec extends JsonCodec<File> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    protected final File parseImpl(
            @Nullable final JSONParser.ObjContext parsedObj,
            final boolean strictMode,
            final int recursionDepth,
            final int maxParseSize)
            throws ParseException {
        // Fail fast on too deep recursion
        if (recursionDepth < 0) {
            // This check sits before the try, so this exception reaches the caller unwrapped; each
            // nested level passes recursionDepth minus one.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys absent from the JSON leave these starting values in the built File.
            FileID fileId = null;
            long expirationSecond = 0L;
            KeyList keys = null;
            Bytes contents = Bytes.EMPTY;
            String memo = "";
            boolean deleted = false;
            long preSystemDeleteExpirationSecond = 0L;
            for (final var pair : parsedObj.pair()) {
                // Keys are normalized by toJsonFieldName before matching, so the case labels
                // compare against that form.
                final var name = JsonTools.toJsonFieldName(pair.STRING().getText());
                switch (name) {
                    // Nested objects are parsed with strict mode off whatever this call's mode is.
                    case "fileId" -> fileId = FileID.JSON.parse(
                            pair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            recursionDepth - 1,
                            maxParseSize);
                    case "expirationSecond" -> expirationSecond = JsonTools.parseLong(pair.value());
                    case "keys" -> keys = KeyList.JSON.parse(
                            pair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            recursionDepth - 1,
                            maxParseSize);
                    // Base64 text is longer than the bytes it encodes, so the check allows twice
                    // maxParseSize, e.g. 1000 allows 2000 characters; from Integer.MAX_VALUE / 2
                    // upward doubling could overflow int, so Integer.MAX_VALUE is the limit.
                    case "contents" -> contents = Bytes.fromBase64(JsonTools.checkSize(
                            "contents",
                            pair.value().STRING().getText(),
                            maxParseSize < Integer.MAX_VALUE / 2 ? maxParseSize * 2 : Integer.MAX_VALUE));
                    case "memo" -> memo = JsonTools.unescape(JsonTools.checkSize(
                            "memo",
                            pair.value().STRING() == null
                                    ? null
                                    : pair.value().STRING().getText(),
                            maxParseSize));
                    case "deleted" -> deleted = JsonTools.parseBoolean(pair.value());
                    case "preSystemDeleteExpirationSecond" -> preSystemDeleteExpirationSecond =
                            JsonTools.parseLong(pair.value());
                    // Lenient mode ignores unknown keys; strict mode reports the raw, unnormalized
                    // key.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(pair.STRING().getText());
                        }
                    }
                }
            }
            // Build the final object
            return new File(
                    fileId,
                    expirationSecond,
                    keys,
                    contents,
                    memo,
                    deleted,
                    preSystemDeleteExpirationSecond);
        } catch (Exception e) {
            // Every exception thrown inside the try, ParseExceptions from nested codecs included,
            // is wrapped in a new ParseException.
            throw new ParseException(e);
        }
    }
    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull final File data, @NonNull final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace continues the caller's current line, so no indent precedes it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        List<String> fieldJsons = new ArrayList<>();
        if (data.fileId() != null) {
            fieldJsons.add(JsonTools.field(indent2, "fileId", FileID.JSON, data.fileId()));
        }
        if (data.expirationSecond() != 0L) {
            fieldJsons.add(JsonTools.field("expirationSecond", data.expirationSecond()));
        }
        if (data.keys() != null) {
            fieldJsons.add(JsonTools.field(indent2, "keys", KeyList.JSON, data.keys()));
        }
        // Contents are written only when non-null and of nonzero length.
        if (data.contents() != Bytes.EMPTY && data.contents() != null
                && data.contents().length() > 0) {
            fieldJsons.add(JsonTools.field("contents", data.contents()));
        }
        if (data.memo() != null && !data.memo().isEmpty()) {
            fieldJsons.add(JsonTools.field("memo", data.memo()));
        }
        if (data.deleted()) {
            fieldJsons.add(JsonTools.field("deleted", data.deleted()));
        }
        if (data.preSystemDeleteExpirationSecond() != 0L) {
            fieldJsons.add(JsonTools.field(
                    "preSystemDeleteExpirationSecond", data.preSystemDeleteExpirationSecond()));
        }
        // Fields are joined by a comma, newline and inner indent; with none the result is just the
        // braces, e.g. "{\n}" inline with an empty indent.
        if (!fieldJsons.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, fieldJsons));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
