/*
 * Converts a system-delete transaction body between a parsed JSON object tree and JSON text.
 * parseImpl walks the object's key/value pairs, setting a one-of id (a file or a contract) and an
 * optional expiration time. toJSONImpl writes those same fields back in a fixed order, indenting
 * each nested level by two spaces.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody.IdOneOfType;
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
 * JSON Codec for the SystemDeleteTransactionBody model object. Provides parsing and writing methods.
 */
public final class SystemDeleteTransactionBodyJsonCodec extends JsonCodec<SystemDeleteTransactionBody> {

    /** ID_UNSET field value */
    public static final OneOf<IdOneOfType> ID_UNSET = new OneOf<>(IdOneOfType.UNSET, null);

    /** {@inheritDoc} */
    @Override
    @NonNull
    protected final SystemDeleteTransactionBody parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the shared UNSET one-of, so an object with neither id key yields an unset
            // id.
            OneOf<IdOneOfType> id = ID_UNSET;
            @Nullable
            TimestampSeconds expirationTime = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalized with toJsonFieldName before matching against the three known
                // names.
                String fname = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch(fname) {
                    // fileID and contractID both assign id, so when both keys are present, the one
                    // later in the object wins. Each nested value is parsed from the first object
                    // child of the pair's value, with maxDepth - 1.
                    case "fileID" -> id = new OneOf<>(IdOneOfType.FILE_ID, FileID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "contractID" -> id = new OneOf<>(IdOneOfType.CONTRACT_ID, ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "expirationTime" -> expirationTime = TimestampSeconds.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        // This is required so parser can keep up with unknown fields that this current version doesn't know about
                        if (strictMode) {
                            // In strict mode an unrecognized key fails the parse; otherwise the
                            // key is dropped and nothing of it is kept.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SystemDeleteTransactionBody(id, expirationTime);
        } catch (final Exception ex) {
            // Every failure is wrapped, including a ParseException from a nested parse, so the
            // caller always receives a fresh ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull final SystemDeleteTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb= new StringBuilder();
        // When inline, the opening brace is written without the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The one-of kind decides which id branch, if either, is written.
        if (data.id().kind() == IdOneOfType.FILE_ID) {
            fieldLines.add(JsonTools.field(childIndent, "fileID", FileID.JSON, data.fileID()));
        }
        if (data.id().kind() == IdOneOfType.CONTRACT_ID) {
            fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        }
        if (data.expirationTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "expirationTime", TimestampSeconds.JSON, data.expirationTime()));
        }
        // Field lines are joined with a comma and a newline at the child indent. With no fields
        // and indent "", the output is just "{\n}".
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
