package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.FileDeleteTransactionBody;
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
 * JSON Codec for {@link FileDeleteTransactionBody}.
 */
public final class FileDeleteTransactionBodyJsonCodec extends JsonCodec<FileDeleteTransactionBody> {
    /**
     * Parse a {@link FileDeleteTransactionBody} from JSON.
     *
     * @param objectContext The context of the JSON object to parse
     * @param strictMode    When true unknown JSON fields will throw
     *                      a parsing exception, otherwise it will be just ignored
     * @param maxDepth      The allowed depth of the nested parsables. A negative value causes a parse exception
     * @param maxSize       The limit on the size of the input data available for reading
     * @return Parsed object (cannot be null)
     * @throws ParseException is thrown if the parser encounters an unknown object and strictMode is true or any exception
     */
    @Override
    @NonNull
    protected final FileDeleteTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext objectContext, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // check max depth of nested messages
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            FileID temp_fileID = null;
            // Keys are matched after JsonTools.toJsonFieldName, so the case labels compare against
            // its output rather than the raw key text.
            for (final JSONParser.PairContext kvPair : objectContext.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "fileID": /*Field fileID - FileID message */ {
                        temp_fileID = FileID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false, maxDepth - 1, maxSize);
                        break;
                    }
                    // Outside strict mode unknown keys are ignored and not retained. A repeated
                    // fileID key replaces the earlier value.
                    default: // Unknown Field
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
            return new FileDeleteTransactionBody(temp_fileID);
        } catch (Exception ex) {
            // Every exception, including a ParseException from the nested FileID parse, is wrapped
            // in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write a {@link FileDeleteTransactionBody} to JSON.
     *
     * @param data   The object to write
     * @param indent The indent to put before each line
     * @param inline True if the JSON should be written in json inline mode
     * @return JSON string for the object.
     */
    @Override
    protected String toJSONImpl(@NonNull final FileDeleteTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode no indent is put before the opening brace, only before the closing one.
        sb.append(inline ? "{\n" : indent +"{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A null fileID is omitted, leaving only "{\n", the indent and "}".
        if (data.fileID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "fileID", FileID.JSON, data.fileID()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent +"}");
        return sb.toString();
    }
}
