/*
 * Parses a TokenTransferList from a parsed JSON object tree and renders one back as indented JSON
 * text. parseImpl walks each key/value pair, normalizes the key and passes nested objects and
 * arrays to the element types' JSON codecs with depth lowered by one, then builds the record.
 * toJSONImpl collects one line per non-empty field and joins them with commas inside braces.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.NftTransfer;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenTransferList;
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
 * Implements the JSON codec for {@link TokenTransferList}
 */
public final class TokenTransferListJsonCodec extends JsonCodec<TokenTransferList> {
    @NonNull
    @Override
    protected final TokenTransferList parseImpl(
            @Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Depth is checked before any pair is read; each nested codec call passes maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults let an absent key be told apart: token and expectedDecimals stay null, and
            // both lists stay empty.
            com.evnovia.hapi.node.base.TokenID temp_token = null;
            List<com.evnovia.hapi.node.base.AccountAmount> temp_transfers = Collections.emptyList();
            List<com.evnovia.hapi.node.base.NftTransfer> temp_nftTransfers = Collections.emptyList();
            Integer temp_expected_decimals = null;
            // A null objContext throws here, and the catch below turns that into a ParseException.
            for (JSONParser.PairContext kvPair : objContext.pair()) {
                String kvName = kvPair.STRING().getText();
                // Keys are compared after JsonTools.toJsonFieldName conversion, so the case labels
                // must match the converted form.
                final String fieldName = JsonTools.toJsonFieldName(kvName);
                switch (fieldName) {
                    case "token" ->
                            temp_token = com.evnovia.hapi.node.base.TokenID.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "transfers" ->
                            temp_transfers = JsonTools.parseObjArray(
                                    JsonTools.checkSize(
                                            "transfers", kvPair.value().arr().value(), maxSize),
                                            com.evnovia.hapi.node.base.AccountAmount.JSON, maxDepth - 1, maxSize);
                    case "nftTransfers" ->
                            temp_nftTransfers = JsonTools.parseObjArray(
                                            JsonTools.checkSize("nftTransfers", kvPair.value().arr().value(), maxSize),
                                            com.evnovia.hapi.node.base.NftTransfer.JSON, maxDepth - 1, maxSize);
                    case "expectedDecimals" -> temp_expected_decimals = JsonTools.parseInteger(kvPair.value());
                    default -> {
                        // In lenient mode unknown keys are ignored; a repeated known key
                        // overwrites the earlier value.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TokenTransferList(temp_token, temp_transfers, temp_nftTransfers, temp_expected_decimals);
        } catch (Exception ex) {
            // Every exception, an existing ParseException or UnknownFieldException included, is
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull TokenTransferList data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output omits the leading indent because the caller has already placed the brace
        // after a key.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null or empty fields are left out, so a record with nothing set renders as "{", a
        // newline, then indent followed by "}".
        if (data.token() != null) {
            fieldLines.add(JsonTools.field(childIndent, "token", TokenID.JSON, data.token()));
        }
        if (!data.transfers().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "transfers", AccountAmount.JSON, data.transfers()));
        }
        if (!data.nftTransfers().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "nftTransfers", NftTransfer.JSON, data.nftTransfers()));
        }
        if (data.expectedDecimals() != null) {
            // This field overload takes no indent; the join prefix in front of each line supplies
            // childIndent.
            fieldLines.add(JsonTools.field("expectedDecimals", data.expectedDecimals()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // With indent "" and lines a and b, this appends "  a,\n  b" after the first
            // childIndent, then a newline.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
