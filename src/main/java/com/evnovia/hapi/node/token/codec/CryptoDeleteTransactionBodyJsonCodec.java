/*
 * Converts CryptoDeleteTransactionBody to and from JSON. parseImpl reads each pair of an
 * already-parsed JSON object and fills the two account fields through AccountID.JSON, one depth
 * level lower. toJSONImpl writes back only the accounts that are set, one per indented line.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.CryptoDeleteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class CryptoDeleteTransactionBodyJsonCodec extends JsonCodec<CryptoDeleteTransactionBody> {
    @NonNull
    @Override
    protected final CryptoDeleteTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // Each nested account parse passes maxDepth - 1, so deep nesting ends here with a
        // ParseException.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A key that never appears leaves its account null; a key given twice keeps the last
            // value.
            AccountID transferAccountID = null;
            AccountID deleteAccountID = null;
            for (final var kvPair : root.pair()) {
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // The value is expected to be a JSON object, taken as the first child of the
                    // pair's value node.
                    case "transferAccountID" -> transferAccountID = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    case "deleteAccountID" -> deleteAccountID = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    // Unrecognized keys are skipped unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new CryptoDeleteTransactionBody(transferAccountID, deleteAccountID);
        } catch (Exception ex) {
            // Every failure, including an unknown key in strict mode, is rethrown wrapped in a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final CryptoDeleteTransactionBody data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A null account is left out entirely, so a record with neither account writes an empty
        // object.
        if (data.transferAccountID() != null) {
            fieldLines.add(
                    JsonTools.field(childIndent, "transferAccountID", AccountID.JSON, data.transferAccountID()));
        }
        if (data.deleteAccountID() != null) {
            fieldLines.add(
                    JsonTools.field(childIndent, "deleteAccountID", AccountID.JSON, data.deleteAccountID()));
        }
        // Lines are joined with a comma, newline and child indent; for example two accounts give
        // the first line, then ",\n  " plus the second.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
