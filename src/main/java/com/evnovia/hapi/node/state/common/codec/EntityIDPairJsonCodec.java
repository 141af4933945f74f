/*
 * Converts EntityIDPair records to and from JSON. parseImpl walks the key/value pairs of a parsed
 * JSON object and hands the accountId and tokenId objects to the AccountID and TokenID JSON
 * codecs, one depth level lower. toJSONImpl builds the text by hand and asks those same codecs to
 * render each field that is set. Keys that are absent parse to null, and null fields are left out
 * of the output.
 */
package com.evnovia.hapi.node.state.common.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.common.EntityIDPair;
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
 * JSON codec for {@link EntityIDPair}
 */
public final class EntityIDPairJsonCodec extends JsonCodec<EntityIDPair> {
    // ===== Parse Methods ========================================================================================

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final EntityIDPair parseImpl(
            @Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // Each nested message lowers maxDepth by one, so a negative value means the nesting went
        // deeper than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // The catch below wraps every failure in a new ParseException, including a null root, an
        // unknown key in strict mode or a nested parse error.
        try {
            AccountID temp_account_id = null;
            TokenID temp_token_id = null;
            // A repeated key overwrites the earlier value, so the last occurrence wins; a key that
            // never appears leaves its field null.
            for (var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested objects are parsed with false passed as the strict flag, whatever
                    // this call's strictMode is.
                    case "accountId" -> temp_account_id = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "tokenId" -> temp_token_id = TokenID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EntityIDPair(temp_account_id, temp_token_id);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    // ===== Write Methods ========================================================================================

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final EntityIDPair data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set the opening brace is not indented, but the closing brace always is.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.accountId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        }
        if (data.tokenId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        }
        // Lines are joined with a comma, a newline and the child indent; with no fields set only
        // the braces remain, so indent "" gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
