/*
 * Converts FileInfo records to and from JSON. parse iterates over the pairs of an already-parsed
 * JSON object and matches each key to one of seven fields. Nested objects go to the FileID,
 * Timestamp and KeyList JSON codecs one depth level lower, numbers and booleans go through
 * JsonTools helpers, memo is unescaped and ledgerId is decoded from base64. toJSON writes the same
 * keys back as an indented object. It skips null messages, zero size, false deleted and empty
 * ledgerId, which are the values parse assigns when a key is missing.
 */
package com.evnovia.hapi.node.file.codec;

import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.parseBoolean;
import static com.evnovia.pbj.runtime.JsonTools.parseLong;
import static com.evnovia.pbj.runtime.JsonTools.unescape;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.FileInfo;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for FileInfo.
 */
public final class FileInfoJsonCodec implements com.evnovia.pbj.runtime.JsonCodec<FileInfo> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public FileInfo parse(
            @Nullable final ObjContext jsonObject, final boolean strict, final int maxDepth) throws ParseException {
        // Each nested parse gets maxDepth - 1, so the value passed here bounds how deep the
        // fileID, expirationTime and keys objects may nest.
        if (maxDepth < 0) { // protection from top level call with max depth already negative
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent keys keep these defaults, and a repeated key overwrites the earlier value
            // because each case simply assigns.
            FileID fileID = null;
            long size = 0L;
            Timestamp expirationTime = null;
            boolean deleted = false;
            KeyList keys = null;
            String memo = "";
            Bytes ledgerId = Bytes.EMPTY;
            for (var kvPair : jsonObject.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The nested object is taken as the value's first ObjContext child and is
                    // parsed with strict false, not the caller's flag.
                    case "fileID" -> fileID = FileID.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1);
                    case "size" -> size = parseLong(kvPair.value());
                    case "expirationTime" -> expirationTime = Timestamp.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1);
                    case "deleted" -> deleted = parseBoolean(kvPair.value());
                    case "keys" -> keys = KeyList.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1);
                    // The string token may carry JSON escape sequences, which unescape turns back
                    // into characters.
                    case "memo" -> memo = unescape(kvPair.value().STRING().getText());
                    // ledgerId is carried as a base64 string and decoded back into Bytes here.
                    case "ledgerId" -> ledgerId = Bytes.fromBase64(kvPair.value().STRING().getText());
                        // in strict mode fail when we get a field we don't know about
                    default -> {
                        if (strict) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new FileInfo(fileID,size,expirationTime,deleted,keys,memo,ledgerId);
        } catch (Exception e) {
            // Every failure inside the loop is rethrown wrapped in a ParseException, whether it is
            // an unknown key in strict mode or a malformed value.
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final FileInfo input, final String indent, final boolean skipFirstIndent) {
        final StringBuilder sb = new StringBuilder();
        // skipFirstIndent lets the opening brace continue a line the caller has already started,
        // such as after a key, while the closing brace still gets indent.
        sb.append(skipFirstIndent ? "{\n" : indent+"{\n");
        final String indent2 = indent + "  ";
        List<String> items = new ArrayList<>();
        if (input.fileID() != null) items.add(field(indent2, "fileID", FileID.JSON, input.fileID()));
        // Zero size and false deleted are omitted, the same values parse leaves in place when
        // those keys are missing.
        if (input.size() != 0) items.add(field("size",input.size()));
        if (input.expirationTime() != null) items.add(field(indent2, "expirationTime", Timestamp.JSON, input.expirationTime()));
        if (input.deleted()) items.add(field("deleted",input.deleted()));
        if (input.keys() != null) items.add(field(indent2, "keys", KeyList.JSON, input.keys()));
        if (input.memo() != "") items.add(field("memo",input.memo()));
        if (input.ledgerId() != Bytes.EMPTY && input.ledgerId() != null && input.ledgerId().length() > 0)
            items.add(field("ledgerId",input.ledgerId()));
        if (!items.isEmpty()) {
            sb.append(indent2);
            // Separating items by comma, newline and the deeper indent leaves no comma after the
            // last field. With no fields, the object prints as an empty brace pair on two lines.
            sb.append(String.join(",\n"+indent2, items));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
