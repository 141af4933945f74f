/*
 * Reads and writes AccountTokenAssociation as JSON. parseImpl walks the object's key/value pairs,
 * normalizes each key with JsonTools.toJsonFieldName, and hands the nested accountId and tokenId
 * objects to AccountID.JSON and TokenID.JSON with one less level of depth. toJSONImpl builds one
 * line for each non-null field and joins them inside braces.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.AccountTokenAssociation;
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
 * JSON codec for parsing and writing instances of {@link AccountTokenAssociation}.
 */
public final class AccountTokenAssociationJsonCodec extends JsonCodec<AccountTokenAssociation> {


    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final AccountTokenAssociation parseImpl(@Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting limit
        // was passed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // A key that is absent leaves its field null.
            AccountID accountId = null;
            TokenID tokenId = null;

            for (JSONParser.PairContext kvPair : objContext.pair()) {
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested object is parsed in non-strict mode even when this call is
                    // strict, and gets one less level of depth.
                    case "accountId" ->  accountId = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth -1, maxSize);
                    case "tokenId" ->  tokenId = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth -1, maxSize);
                    // Unrecognized keys are ignored unless strictMode is set.
                    default -> { if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
                }
            }
            return new AccountTokenAssociation(accountId, tokenId);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including one thrown by a nested
            // parse.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final AccountTokenAssociation data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows a key on the same line, so no indent is written
        // before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null fields are left out of the output entirely.
        if (data.accountId() != null)  { fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId())); };
        if (data.tokenId() != null)  { fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId())); };
        // With no fields, the output is just the opening brace, a newline, the indent and the
        // closing brace.
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The first line's indent is appended just above; each separator adds a comma, a
            // newline and the child indent for the lines that follow.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
