/*
 * Converts a FileID, made of three long numbers, to and from JSON. Parsing reads each key/value
 * pair of an already-parsed object and converts matching values with JsonTools.parseLong. Other
 * keys are ignored, or rejected in strict mode, and then the record is built. Writing prints only
 * non-zero numbers, so a FileID of all zeros becomes an empty object and reads back as zeros.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Codec for FileID PBJ Data Type.
 */
public final class FileIDJsonCodec extends JsonCodec<FileID> {
    /**
     * {@inheritDoc}
     */

    @Override
    protected final @NonNull FileID parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int depth, final int maxSize)
            throws ParseException {
        // depth falls by one for each nesting level; a negative value ends the parse before the
        // object is read.
        if ((depth < 0)) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Any exception inside the try, including an UnknownFieldException or a number-conversion
        // failure, is rethrown wrapped in a ParseException.
        try {
            // initialize parsing temps and outputs
            long temp_shardNum = (long) 0;
            // An absent key leaves its number at 0, which matches what the writer omits.
            long temp_realmNum = (long) 0;
            long temp_fileNum = (long) 0;

            // Pairs are processed in order, so a repeated key ends with its last value.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "shardNum":
                        // primitive type
                        temp_shardNum = JsonTools.parseLong(kvPair.value());
                        continue;
                    case "realmNum":
                        // primitive type
                        temp_realmNum = JsonTools.parseLong(kvPair.value());
                        continue;
                    case "fileNum":
                        // primitive type
                        temp_fileNum = JsonTools.parseLong(kvPair.value());
                        continue;
                    default:
                        // In strict mode an unexpected key aborts the parse; otherwise it is
                        // skipped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        continue;
                }
            }
            // due to fields being primitives we don't need to check required fields
            // build resulting object
            return new FileID(temp_shardNum, temp_realmNum, temp_fileNum);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }
    /**
     * {@inheritDoc}
     */

    @Override
    protected String toJSONImpl(@NonNull final FileID data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace gets no indent because the caller has already
        // positioned it; the closing brace always uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero fields are left out. For example, shardNum 0, realmNum 0 and fileNum 5 produce a
        // single fileNum line.
        if (data.shardNum() != (long) 0) fieldLines.add(JsonTools.field("shardNum", data.shardNum()));
        if (data.realmNum() != (long) 0) fieldLines.add(JsonTools.field("realmNum", data.realmNum()));
        if (data.fileNum() != (long) 0) fieldLines.add(JsonTools.field("fileNum", data.fileNum()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Separators go only between field lines, so the last line has no trailing comma. An
            // all-zero FileID prints just the braces.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
