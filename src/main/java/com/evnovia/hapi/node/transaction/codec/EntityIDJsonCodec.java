/*
 * Converts an EntityID between a parsed JSON object tree and JSON text, treating its one-of entity
 * as a single plain field named accountID, liveHash, fileID or contractID. Parsing walks every key
 * of the object and hands each recognised key's nested object to that type's own JSON codec with
 * one less level of allowed depth. Writing checks the one-of kind and emits at most one field line
 * inside braces. ENTITY_UNSET is the starting value, so an object with none of the four keys
 * yields an EntityID whose kind is UNSET.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.transaction.EntityID;
import com.evnovia.hapi.node.transaction.EntityID.EntityOneOfType;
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

public final class EntityIDJsonCodec extends JsonCodec<EntityID> {
    /**
     * Starting value for parsing; it carries UNSET with a null value, so an input with no entity
     * key gives an unset entity rather than a null one.
     */
    public static final OneOf<EntityOneOfType> ENTITY_UNSET = new OneOf<>(EntityOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final EntityID parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // Depth is counted down by one per nested message, so a budget of 0 still parses this
        // object but any nested entity receives -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<EntityOneOfType> entity = ENTITY_UNSET;
            // Each recognised key overwrites entity, so when several entity keys appear the last
            // one read is the one kept.
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalised with toJsonFieldName before matching, so the case labels
                // must be written in that normalised form.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested messages are parsed with strict mode forced to false, so unknown keys
                    // inside the sub-object are ignored even when this call is strict.
                    case "accountID" -> {
                        // parse the 0'th child which should be an ObjContext
                        entity = new OneOf<>(EntityOneOfType.ACCOUNT_ID, AccountID.JSON
                                .parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1,
                                        maxSize));
                    }
                    case "liveHash" -> {
                        entity = new OneOf<>(EntityOneOfType.LIVE_HASH, LiveHash.JSON
                                .parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1,
                                        maxSize));
                    }
                    case "fileID" -> {
                        entity = new OneOf<>(EntityOneOfType.FILE_ID, FileID.JSON
                                .parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1,
                                        maxSize));
                    }
                    case "contractID" -> {
                        entity = new OneOf<>(EntityOneOfType.CONTRACT_ID, ContractID.JSON
                                .parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1,
                                        maxSize));
                    }
                    // Unrecognised keys are skipped unless strict mode is on, in which case the
                    // raw key token text is reported.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EntityID(entity);
        } catch (Exception ex) {
            // Any failure inside the loop, including UnknownFieldException and a ParseException
            // from a nested parse, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * In JSON the oneOf fields are written as if they are just normal fields. So we need to convert if from a OneOf into
     * lines of fields for each case.
     *
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final EntityID data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace continues the caller's current line, so no indent is
        // added; the closing brace always uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Only the branch matching the current kind adds a line, so at most one field is written
        // and an UNSET entity writes none.
        if (data.entity().kind() == EntityOneOfType.ACCOUNT_ID) {
            fieldLines.add(JsonTools.field(childIndent, "accountID", AccountID.JSON, data.accountID()));
        }
        if (data.entity().kind() == EntityOneOfType.LIVE_HASH) {
            fieldLines.add(JsonTools.field(childIndent, "liveHash", LiveHash.JSON, data.liveHash()));
        }
        if (data.entity().kind() == EntityOneOfType.FILE_ID) {
            fieldLines.add(JsonTools.field(childIndent, "fileID", FileID.JSON, data.fileID()));
        }
        if (data.entity().kind() == EntityOneOfType.CONTRACT_ID) {
            fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        }
        // With no field lines the result is just braces, e.g. indent "  " and inline false give "
        // {\n  }".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The first line gets its indent from the append above; later lines get a comma,
            // newline and child indent from the separator.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
