/*
 * Converts an approval-for-all allowance record to and from JSON, reading the tokenId and
 * spenderId keys of a parsed object and writing them back as an indented object with absent fields
 * left out.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.AccountApprovalForAllAllowance;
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
 * JSON codec implementation for {@link AccountApprovalForAllAllowance}
 */
public final class AccountApprovalForAllAllowanceJsonCodec extends JsonCodec<AccountApprovalForAllAllowance>{
     /**
      * Keys are normalised by JsonTools.toJsonFieldName before matching, and a repeated key
      * overwrites the earlier value. Each known key is parsed as a nested object one depth level
      * lower. Unknown keys are ignored unless strictMode is set. Every exception inside the try,
      * including UnknownFieldException, is wrapped in a ParseException.
      */
     @Override
    @NonNull
    protected final AccountApprovalForAllAllowance parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Any errors being thrown while trying to parse a PBJ POJO, e.g NPE due to missing required fields should be wrapped with ParseException
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID temp_token_id = null;
            AccountID temp_spender_id = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "tokenId": {
                        temp_token_id = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    }
                    case "spenderId": {
                        temp_spender_id = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    }
                    default: {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new AccountApprovalForAllAllowance(temp_token_id, temp_spender_id);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Null fields are omitted, and the rest are joined by a comma and newline at two more spaces
     * of indent. With inline set, the opening brace gets no indent. For a record with both fields
     * null and indent "", the output is {\n}.
     */
    @Override protected String toJSONImpl(@NonNull final AccountApprovalForAllAllowance data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n": (indent + "{\n"));

        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.tokenId() != null) fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        if (data.spenderId() != null) fieldLines.add(JsonTools.field(childIndent, "spenderId", AccountID.JSON, data.spenderId()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
