/*
 * Converts FileInfo records to and from JSON text. parse walks the key/value pairs of an already
 * parsed JSON object and starts every field at its default. It hands nested objects to the FileID,
 * Timestamp and KeyList JSON codecs and builds one FileInfo at the end. toJSON emits only the
 * fields that differ from their defaults, one per line, joined with commas and indented two spaces
 * deeper than the braces.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.FileInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FileInfoJsonCodec implements JsonCodec<FileInfo> {
    @Override
    @NonNull
    public FileInfo parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode) throws IOException {
        // Each local starts at the value an absent key keeps, so a field missing from the JSON
        // yields null, zero, false, an empty memo or empty bytes.
        FileID temp_fileID = null;
        long temp_size = 0L;
        Timestamp temp_expirationTime = null;
        boolean temp_deleted = false;
        KeyList temp_keys = null;
        String temp_memo = "";
        Bytes temp_ledger_id = Bytes.EMPTY;
        // Keys are handled in document order, so if a key appears twice, the later value
        // overwrites the earlier one.
        for (var kvPair:root.pair()) {
            switch (kvPair.STRING().getText()) {
                // Nested objects are always parsed with strict mode off, whatever strictMode is,
                // so unknown keys inside them are ignored.
                case "fileID" -> temp_fileID = FileID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false);
                case "size" -> temp_size = JsonTools.parseLong(kvPair.value());
                case "expirationTime" -> temp_expirationTime = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false);
                case "deleted" -> temp_deleted = JsonTools.parseBoolean(kvPair.value());
                case "keys" -> temp_keys = KeyList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false);
                case "memo" -> temp_memo = JsonTools.unescape(kvPair.value().STRING().getText());
                // ledgerId arrives as Base64 text and is decoded into raw bytes.
                case "ledgerId" -> temp_ledger_id = Bytes.fromBase64(kvPair.value().STRING().getText());

                    // An unrecognised key fails only in strict mode; otherwise it is skipped and
                    // leaves no trace in the result.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
            }
        }
        return new FileInfo(temp_fileID,temp_size,temp_expirationTime,temp_deleted,temp_keys,temp_memo,temp_ledger_id);
    }
    @Override
    public String toJSON(@NonNull FileInfo data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // Inline output omits the leading indent because the brace follows a key on the same line.
        sb.append((inline ? "{\n" : indent+"{\n"));
        final String childIndent = indent+"  ";
        List<String> fieldLines = new ArrayList<>();
        // Nested message fields receive childIndent so their own lines nest one level deeper;
        // scalar fields need none because the join below supplies it.
        if (data.fileID() != null) fieldLines.add(JsonTools.field(childIndent,"fileID",FileID.JSON, data.fileID()));
        if (data.size() != 0L) fieldLines.add(JsonTools.field("size",data.size()));
        if (data.expirationTime() != null) fieldLines.add(JsonTools.field(childIndent,"expirationTime",Timestamp.JSON, data.expirationTime()));
        if (data.deleted()) fieldLines.add(JsonTools.field("deleted",data.deleted()));
        if (data.keys() != null) fieldLines.add(JsonTools.field(childIndent,"keys",KeyList.JSON, data.keys()));
        if (data.memo() != "") fieldLines.add(JsonTools.field("memo",data.memo()));
        // ledgerId is written only when it is non-null and holds at least one byte.
        if (data.ledgerId() != Bytes.EMPTY && data.ledgerId() != null && data.ledgerId().length() > 0) fieldLines.add(JsonTools.field("ledgerId",data.ledgerId()));
        // With no non-default fields the body is skipped, so an empty record with indent "" prints
        // as "{\n}".
        if (!fieldLines.isEmpty()){
            sb.append(childIndent);
            // The first line gets childIndent from the line above, and every later line gets it
            // from the separator, so all field lines align.
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
