/*
 * Converts HookEntityId values to and from JSON. Its single oneof, entityId, holds either an
 * AccountID or a ContractID. parseImpl fills it from the accountId or contractId key, delegating
 * the nested object to that type's JSON codec one depth level down. toJSONImpl writes back only
 * the member whose kind is set.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.HookEntityId;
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
 * JSON codec for {@link HookEntityId}.
 */
public final class HookEntityIdJsonCodec extends JsonCodec<HookEntityId>{
    /**
     * Value entityId keeps when neither accountId nor contractId is present.
     */
    public static final OneOf<HookEntityId.EntityIdOneOfType> ENTITY_ID_UNSET = new OneOf<>(HookEntityId.EntityIdOneOfType.UNSET, null);


    @NonNull
    @Override
    protected final HookEntityId parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
                // Both keys write this same slot, so an object holding accountId and then
                // contractId parses to a CONTRACT_ID; the last key wins.
                OneOf<HookEntityId.EntityIdOneOfType> entityId = ENTITY_ID_UNSET;
                // iterate over and parse the root children
                for (final JSONParser.PairContext kvPair : root.pair()) {
                    // read field and convert to its JSON (camelCase) name
                    final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                    switch (fieldName) {
                        case "accountId" -> {
                                // Passes maxDepth-1, so each nesting level spends one unit of the
                                // depth budget; called here with maxDepth 0, the nested parse gets
                                // -1 and rejects.
                                entityId = new OneOf<>(HookEntityId.EntityIdOneOfType.ACCOUNT_ID, AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth-1, maxSize));
                        }
                        case "contractId" -> {
                                entityId = new OneOf<>(HookEntityId.EntityIdOneOfType.CONTRACT_ID, ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth-1, maxSize));
                        }
                        default -> {
                            // Outside strict mode, unknown keys are skipped and do not affect
                            // entityId.
                            if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
                return new HookEntityId(entityId);
        } catch (Exception ex) {
            // All failures, including an unknown key in strict mode or a failed nested parse,
            // surface as a new ParseException wrapping the cause.
            throw new ParseException(ex);
        }
    }


    @Override
    protected String toJSONImpl(@NonNull final HookEntityId data, final String indent, final boolean inline){
        final StringBuilder sb = new StringBuilder();
        // The inline form omits the leading indent because the brace continues a line already
        // started by the caller.
        sb.append(inline ? "{\n": indent + "{\n");
        final String childIndent  = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // kind holds a single value, so at most one of these two checks matches and the output has
        // zero or one field line.
        if(data.entityId().kind() == HookEntityId.EntityIdOneOfType.ACCOUNT_ID){
            fieldLines.add(JsonTools.field(childIndent, "accountId",AccountID.JSON, data.accountId()));
        }
        if(data.entityId().kind() == HookEntityId.EntityIdOneOfType.CONTRACT_ID){
            fieldLines.add(JsonTools.field(childIndent, "contractId",ContractID.JSON, data.contractId()));
        }
        // An unset entityId leaves the list empty, producing only the braces, e.g. "{\n}" for an
        // empty indent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
