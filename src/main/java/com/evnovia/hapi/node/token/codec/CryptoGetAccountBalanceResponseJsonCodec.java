/*
 * Converts CryptoGetAccountBalanceResponse records to and from JSON. parseImpl starts each field
 * at a default (null header and account, zero balance, empty token list) and overwrites it from
 * the object's key/value pairs before building the record. toJSONImpl writes only the fields that
 * differ from those defaults. Nested header, account and token balance entries go through their
 * own JSON codecs.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TokenBalance;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceResponse;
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
 * JSON PBJ Codec for record com.evnovia.hapi.node.token.CryptoGetAccountBalanceResponse.
 */
public final class CryptoGetAccountBalanceResponseJsonCodec extends JsonCodec<CryptoGetAccountBalanceResponse> {

    /** Value when long field is not set */
    private static final long BALANCE_DEFAULT = 0;

    /**
     * Parse method for reading a CryptoGetAccountBalanceResponse object from ObjContext.
     *
     * @param objContext input ObjContext
     * @param strictMode strict mode toggle
     * @param maxDepth maximum recursion depth
     * @param maxSize maximum size of message in bytes
     * @return Parsed data
     */
    @Override
    @NonNull
    protected final CryptoGetAccountBalanceResponse parseImpl(
            @Nullable final JSONParser.ObjContext objContext, boolean strictMode, int maxDepth, final int maxSize)
            throws ParseException {
        // This check sits outside the try, so the depth error is not rewrapped. Nested objects and
        // array elements receive maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader header = null;
            AccountID accountID = null;
            long balance = BALANCE_DEFAULT;
            // An empty list means a response without the key still has a non-null list, which the
            // isEmpty check in toJSONImpl relies on.
            List<TokenBalance> tokenBalances = Collections.emptyList();

            for (final var kvPair : objContext.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());

                // Keys are handled in document order, so a duplicate key replaces the earlier
                // value.
                switch (fieldName) {
                    // Nested messages are parsed with strict mode off regardless of the strictMode
                    // argument.
                    case "header" -> header = ResponseHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    case "accountID" -> accountID = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    // balance is read from the raw value node through JsonTools.parseLong rather
                    // than from a nested object.
                    case "balance" -> balance = JsonTools.parseLong(kvPair.value());
                    // The array's element list passes through checkSize against maxSize before any
                    // element is parsed. Each element is then decoded by the TokenBalance JSON
                    // codec one depth level lower.
                    case "tokenBalances" -> tokenBalances = JsonTools.parseObjArray(
                            JsonTools.checkSize("tokenBalances", kvPair.value().arr().value(), maxSize),
                            TokenBalance.JSON,
                            maxDepth - 1,
                            maxSize);
                    // Unknown keys are ignored unless strict. In strict mode the exception is
                    // caught below and wrapped in a ParseException.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new CryptoGetAccountBalanceResponse(header, accountID, balance, tokenBalances);
        } catch (Exception e) {
            // Any failure inside the loop, including a nested ParseException, becomes a new
            // ParseException wrapping it.
            throw new ParseException(e);
        }
    }

    /**
     * Write the CryptoGetAccountBalanceResponse to JSON string
     *
     * @param data value object
     * @param indent indent amount
     * @param inline should object be single line
     * @return JSON string
     */
    @Override
    protected String toJSONImpl(@NonNull CryptoGetAccountBalanceResponse data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String nextIndent = indent + "  ";
        final var fields = new ArrayList<String>();
        if (data.header() != null) {
            fields.add(JsonTools.field(nextIndent, "header", ResponseHeader.JSON, data.header()));
        }
        if (data.accountID() != null) {
            fields.add(JsonTools.field(nextIndent, "accountID", AccountID.JSON, data.accountID()));
        }
        // A balance of 0 equals BALANCE_DEFAULT and is left out, and parseImpl restores that same
        // 0 when the key is missing.
        if (data.balance() != BALANCE_DEFAULT) {
            // Unlike the message and array entries, this scalar entry is built without nextIndent.
            fields.add(JsonTools.field("balance", data.balance()));
        }
        // An empty list is omitted, which matches the empty-list default that parseImpl uses when
        // the key is absent.
        if (!data.tokenBalances().isEmpty()) {
            fields.add(JsonTools.arrayField(nextIndent, "tokenBalances", TokenBalance.JSON, data.tokenBalances()));
        }
        // With no fields the braces close directly. Otherwise the entries are joined by a comma, a
        // newline and nextIndent, with no trailing comma.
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
