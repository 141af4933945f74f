/*
 * Converts a SystemUndeleteTransactionBody to and from JSON, working on the parse tree built by
 * JSONParser. parseImpl walks the object's key and value pairs and fills the id oneof from a
 * fileID or contractID key through the nested JSON codecs, while toJSONImpl prints whichever of
 * the two the record holds.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec for parsing and writing the {@link SystemUndeleteTransactionBody} object.
 */
public final class SystemUndeleteTransactionBodyJsonCodec extends JsonCodec<SystemUndeleteTransactionBody> {
    /** OneOf value for property `id` when unset */
    public static final OneOf<SystemUndeleteTransactionBody.IdOneOfType> ID_UNSET =
            new OneOf<>(SystemUndeleteTransactionBody.IdOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final SystemUndeleteTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // maxDepth is lowered by one for each nested object, so a negative value means nesting
        // went past the allowed limit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize default field values
            OneOf<SystemUndeleteTransactionBody.IdOneOfType> id = ID_UNSET;
            for (final JSONParser.PairContext obj : root.pair()) {
                // Keys are normalized through JsonTools.toJsonFieldName before matching, so the
                // cases compare against that form.
                switch (JsonTools.toJsonFieldName(obj.STRING().getText())) {
                    case "fileID" -> {
                        // The nested object is parsed with strict mode off whatever this call's
                        // strictMode is, and the result replaces any earlier id, so with both keys
                        // present the later one wins.
                        final com.evnovia.hapi.node.base.FileID fileID = com.evnovia.hapi.node.base.FileID.JSON.parse(
                                obj.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        id = new OneOf<>(SystemUndeleteTransactionBody.IdOneOfType.FILE_ID, fileID);
                    }
                    case "contractID" -> {
                        final com.evnovia.hapi.node.base.ContractID contractID =
                                com.evnovia.hapi.node.base.ContractID.JSON.parse(
                                        obj.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1,
                                        maxSize);
                        id = new OneOf<>(SystemUndeleteTransactionBody.IdOneOfType.CONTRACT_ID, contractID);
                    }
                    default -> {
                        // Unknown keys are ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(obj.STRING().getText());
                        }
                    }
                }
            }
            // Build the object from parsed data.
            return new SystemUndeleteTransactionBody(id);
        } catch (Exception ex) {
            // Every exception, including a ParseException from nested parsing, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final SystemUndeleteTransactionBody data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows the caller's text directly; otherwise it gets the
        // current indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        String indent2 = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.id().kind() == SystemUndeleteTransactionBody.IdOneOfType.FILE_ID) {
            fields.add(JsonTools.field(indent2, "fileID", com.evnovia.hapi.node.base.FileID.JSON, data.fileID()));
        }
        if (data.id().kind() == SystemUndeleteTransactionBody.IdOneOfType.CONTRACT_ID) {
            fields.add(JsonTools.field(indent2, "contractID", com.evnovia.hapi.node.base.ContractID.JSON, data.contractID()));
        }
        // Fields are joined by a comma and newline at the deeper indent, so an unset id prints
        // only the opening and closing braces.
        if (!fields.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
