package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenWipeAccountTransactionBodySchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON Codec for parsing/writing a TokenWipeAccountTransactionBody object from/to JSON.
 */
@SuppressWarnings({
    "DuplicatedCode",
    "NullableProblems",
    "EnhancedSwitchMigration",
    "SwitchStatementWithTooFewBranches",
    "UnnecessaryLocalVariable",
    "MismatchedQueryAndUpdateOfCollection"
})
public final class TokenWipeAccountTransactionBodyJsonCodec extends JsonCodec<TokenWipeAccountTransactionBody> {

    /**
     * Parses a TokenWipeAccountTransactionBody JSON object from a parsed JSON object.
     *
     * @param json The parsed JSON object BESU json object context
     * @param strictMode if in strict mode then unsupported fields will cause a parse error
     * @param maxDepth The maximum depth of nested messages to parse
     * @return The parsed TokenWipeAccountTransactionBody object
     * @throws ParseException if there is a problem parsing the JSON object
     */
    @Override
    @NonNull
    public TokenWipeAccountTransactionBody parse(
            @Nullable final JSONParser.ObjContext json, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check bounds how deeply JSON
        // objects can nest before parsing fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // create working variable
            TokenID token = null;
            AccountID account = null;
            // Keys that are absent keep these defaults: null messages, zero amount and an empty
            // list. toJSON leaves out exactly these values.
            long amount = 0L;
            List<Long> serialNumbers = Collections.emptyList();
            // A null json throws inside the try, and the catch below turns that into a
            // ParseException.
            for (final var kvPair : json.pair()) {
                // If a key appears twice, the later value replaces the earlier one. For
                // serialNumbers the whole list is replaced, not added to.
                switch (kvPair.STRING().getText()) {
                    case "token" ->
                    // start field token of type com.evnovia.hapi.node.base.TokenID message
                    token = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "account" ->
                    // start field account of type com.evnovia.hapi.node.base.AccountID message
                    account = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "amount" ->
                    // start field amount of type uInt64(long) primitive
                    amount = JsonTools.parseLong(kvPair.value());
                    case "serialNumbers" ->
                    // start repeated field serialNumbers of type long Object
                    serialNumbers = kvPair.value().arr().value().stream()
                            .map(v -> JsonTools.parseLong(v))
                            .toList();
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        // else ignore in normal mode for forward compatibility
                    }
                }
            }
            return new TokenWipeAccountTransactionBody(token, account, amount, serialNumbers);
        } catch (Exception ex) {
            // Every failure is wrapped in a ParseException, including UnknownFieldException and
            // errors from nested parsers.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(
            @NonNull TokenWipeAccountTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the caller has already placed the opening brace, so no indent is
        // written before it. The closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.token() != null)
            fieldLines.add(JsonTools.field(childIndent, "token", TokenID.JSON, data.token()));
        if (data.account() != null)
            fieldLines.add(JsonTools.field(childIndent, "account", AccountID.JSON, data.account()));
        // Zero amount and an empty serialNumbers list are left out, in line with the defaults
        // parse assumes.
        if (data.amount() != 0L) fieldLines.add(JsonTools.field("amount", data.amount()));
        if (!data.serialNumbers().isEmpty())
            fieldLines.add(JsonTools.arrayField(
                    "serialNumbers",
                    TokenWipeAccountTransactionBodySchema.SERIAL_NUMBERS,
                    data.serialNumbers()));
        // With no fields set, the output is just "{\n" plus indent plus "}". For example, an empty
        // indent gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
