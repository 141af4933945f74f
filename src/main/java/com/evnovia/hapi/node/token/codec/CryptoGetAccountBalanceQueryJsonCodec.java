/*
 * Converts CryptoGetAccountBalanceQuery records to and from JSON. parseImpl walks the key/value
 * pairs of a parsed JSON object and hands nested objects to the QueryHeader, AccountID and
 * ContractID JSON codecs. toJSONImpl builds indented text from whichever fields are set. The
 * balance source is a one-of held in a OneOf, and its kind selects at most one of accountID or
 * contractID for output.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceQuery;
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
 * JSON PBJ Codec for record com.evnovia.hapi.node.token.CryptoGetAccountBalanceQuery.
 */
public final class CryptoGetAccountBalanceQueryJsonCodec extends JsonCodec<CryptoGetAccountBalanceQuery> {

    /**
     * Starting value of the one-of in parseImpl; JSON with neither accountID nor contractID leaves
     * this UNSET kind with a null value.
     */
    public static final OneOf<CryptoGetAccountBalanceQuery.BalanceSourceOneOfType> BALANCE_SOURCE_UNSET =
            new OneOf<>(CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.UNSET, null);

    /**
     * Parse method for reading a CryptoGetAccountBalanceQuery object from ObjContext.
     *
     * @param objContext input ObjContext
     * @param strictMode strict mode toggle
     * @param maxDepth maximum recursion depth
     * @param maxSize maximum size of message in bytes
     * @return Parsed data
     */
    @Override
    @NonNull
    protected final CryptoGetAccountBalanceQuery parseImpl(
            @Nullable final JSONParser.ObjContext objContext, boolean strictMode, int maxDepth, final int maxSize)
            throws ParseException {
        // This check sits outside the try, so the depth error is not rewrapped. Each nested object
        // gets maxDepth - 1, so a limit of 0 accepts this level but fails on any nested message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader header = null;
            OneOf<CryptoGetAccountBalanceQuery.BalanceSourceOneOfType> balanceSource = BALANCE_SOURCE_UNSET;

            // Keys are handled in document order, so a repeated key overwrites the earlier value.
            for (final var kvPair : objContext.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());

                switch (fieldName) {
                    // Nested messages are always parsed with strict mode off, so unknown keys
                    // inside the header are ignored even when this call is strict.
                    case "header" -> header = QueryHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    // accountID and contractID both assign the same one-of, so when both keys
                    // appear the later one wins.
                    case "accountID" -> balanceSource = new OneOf<>(
                            CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.ACCOUNT_ID,
                            AccountID.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));
                    case "contractID" -> balanceSource = new OneOf<>(
                            CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.CONTRACT_ID,
                            ContractID.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));
                    // Unknown keys are skipped unless strict. In strict mode the
                    // UnknownFieldException is caught below and rethrown wrapped in a
                    // ParseException.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new CryptoGetAccountBalanceQuery(header, balanceSource);
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * Write the CryptoGetAccountBalanceQuery to JSON string
     *
     * @param data value object
     * @param indent indent amount
     * @param inline should object be single line
     * @return JSON string
     */
    @Override
    protected String toJSONImpl(@NonNull CryptoGetAccountBalanceQuery data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace gets no indent, while the closing brace below
        // always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        String nextIndent = indent + "  ";
        final var fields = new ArrayList<String>();
        if (data.header() != null) {
            fields.add(JsonTools.field(nextIndent, "header", QueryHeader.JSON, data.header()));
        }
        // Only the branch matching the one-of kind is emitted, so an UNSET balance source writes
        // neither key.
        if (data.balanceSource().kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.ACCOUNT_ID) {
            fields.add(JsonTools.field(nextIndent, "accountID", AccountID.JSON, data.accountID()));
        }
        if (data.balanceSource().kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.CONTRACT_ID) {
            fields.add(JsonTools.field(nextIndent, "contractID", ContractID.JSON, data.contractID()));
        }
        // With no fields the result is only "{\n" + indent + "}". Otherwise the entries are joined
        // by a comma, a newline and nextIndent, with no trailing comma.
        if (!fields.isEmpty()) {
            sb.append(nextIndent);
            sb.append(String.join(",\n" + nextIndent, fields));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
