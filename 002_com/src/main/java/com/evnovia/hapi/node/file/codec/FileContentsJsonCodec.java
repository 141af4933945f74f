/*
 * Converts FileContents records to and from JSON text. parse walks the pairs of an already-parsed
 * JSON object. It hands the fileID object to the FileID JSON codec one depth level lower and
 * decodes contents from base64. toJSON builds an indented object that holds only the fields that
 * are set. The two methods share no state, and toJSON leaves out the same defaults that parse uses
 * for absent keys.
 */
package com.evnovia.hapi.node.file.codec;

import static com.evnovia.pbj.runtime.JsonTools.field;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.FileContents;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for FileContents.
 */
public final class FileContentsJsonCodec implements com.evnovia.pbj.runtime.JsonCodec<FileContents> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public FileContents parse(
            @Nullable final ObjContext jsonObject, final boolean strict, final int maxDepth) throws ParseException {
        // Depth is spent one level per nested object, so 0 still parses this object but its fileID
        // child would be handed -1.
        if (maxDepth < 0) { // protection from top level call with max depth already negative
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            FileID fileID = null;
            Bytes contents = Bytes.EMPTY;
            for (var kvPair : jsonObject.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The nested object is the value's first ObjContext child, and it is parsed
                    // with strict false regardless of the caller's flag.
                    case "fileID" -> fileID = FileID.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1);
                    case "contents" -> contents = Bytes.fromBase64(kvPair.value().STRING().getText());
                        // in strict mode fail when we get a field we don't know about
                    default -> {
                        if (strict) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new FileContents(fileID,contents);
        } catch (Exception e) {
            // Any failure in the loop, including the strict unknown-key case, leaves this method
            // wrapped in a ParseException.
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final FileContents input, final String indent, final boolean skipFirstIndent) {
        final StringBuilder sb = new StringBuilder();
        sb.append(skipFirstIndent ? "{\n" : indent+"{\n");
        final String indent2 = indent + "  ";
        List<String> items = new ArrayList<>();
        if (input.fileID() != null) items.add(field(indent2, "fileID", FileID.JSON, input.fileID()));
        // Empty or null contents are skipped, which matches the Bytes.EMPTY default that parse
        // gives an absent key.
        if (input.contents() != Bytes.EMPTY && input.contents() != null && input.contents().length() > 0)
            items.add(field("contents",input.contents()));
        if (!items.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n"+indent2, items));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
