package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenID;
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
 * JSON codec for creating TokenAssociation<br/>&nbsp;&nbsp;&nbsp;&nbsp;objects from JSON format.
 */
public final class TokenAssociationJsonCodec extends JsonCodec<TokenAssociation> {
    /**
     * Method for parsing object from JSON format
     * @param objectContext object context
     * @param strictMode should parsing be strict, non-strict ignores unknown fields
     * @param maxDepth limit how deeply nested the JSON document is allowed to be, to prevent stack overflow from malicious content
     * @param maxSize maximum child element size, to avoid risk of malicious content of memory overflow
     * @return parsed TokenAssociation
     * @throws ParseException if there was a problem during parsing
     */
    @SuppressWarnings("DuplicatedCode")
    @NonNull
    @Override
    protected final TokenAssociation parseImpl(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1. A budget of 0 still allows this object but
        // not its children, and a negative budget means the document is nested too deeply.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID temp_token_id = null;
            AccountID temp_account_id = null;
            // iterate over key/value pairs
            for (final JSONParser.PairContext kvPair : objectContext.pair()) {
                // Keys go through JsonTools.toJsonFieldName before matching. If a key appears
                // twice, the later value overwrites the earlier one.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "tokenId" ->
                        temp_token_id = TokenID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    case "accountId" ->
                        temp_account_id = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    // Unrecognized keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // build record class
            return new TokenAssociation(temp_token_id, temp_account_id);
        } catch (final Exception ex) {
            // Every failure is wrapped in a new ParseException, including UnknownFieldException
            // and errors from the nested parsers.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final TokenAssociation data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already written the indentation before the brace, so only
        // the bare brace is emitted here.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null fields are left out. With both fields null the output is "{", a newline, then
        // indent and "}".
        if (data.tokenId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        }
        if (data.accountId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining puts commas only between entries, never after the last one. With indent ""
            // and both fields set, the output is "{\n  tokenId…,\n  accountId…\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
