/*
 * Converts a CryptoTransferTransactionBody to and from JSON. Parsing walks the key/value pairs of
 * an already parsed JSON object and matches each normalized key to a field. Nested values go to
 * the TransferList and TokenTransferList JSON codecs with one less level of depth, and the record
 * is built from whatever was found. Writing emits only the fields that are set, one per line at an
 * indent two spaces deeper than the braces, separated by commas.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.token.CryptoTransferTransactionBody;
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
 * JSON Codec for CryptoTransferTransactionBody
 */
public final class CryptoTransferTransactionBodyJsonCodec extends JsonCodec<CryptoTransferTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final CryptoTransferTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested call passes maxDepth - 1, so a negative value means the nesting limit was
        // passed. For example, maxDepth 0 still parses this object, but its children receive -1
        // and fail here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TransferList temp_transfers = null;
            // Fields absent from the JSON keep these starting values: transfers stays null and
            // tokenTransfers stays an empty list.
            List<TokenTransferList> temp_tokenTransfers = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // The raw key text is normalized by JsonTools.toJsonFieldName before it is matched
                // against the case labels below.
                final var fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // The nested object is parsed with strictMode false whatever the caller
                    // passed, so unknown keys inside a TransferList are not rejected here.
                    case "transfers" -> temp_transfers =
                            TransferList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                                    maxDepth - 1, maxSize);
                    // The array length is checked against maxSize before any element is parsed,
                    // and each element is then parsed at depth maxDepth - 1.
                    case "tokenTransfers" -> temp_tokenTransfers = JsonTools.parseObjArray(
                            JsonTools.checkSize("tokenTransfers", kvPair.value().arr().value(), maxSize),
                            TokenTransferList.JSON,
                            maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            // The error reports the original key text, not the normalized name.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new CryptoTransferTransactionBody(temp_transfers, temp_tokenTransfers);
        } catch (final Exception ex) {
            // Every failure, including UnknownFieldException and a value whose shape does not
            // match the expected object or array, is rethrown wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull CryptoTransferTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace continues the caller's current line instead of
        // starting at indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.transfers() != null) {
            fieldLines.add(JsonTools.field(childIndent, "transfers", TransferList.JSON, data.transfers()));
        }
        // An empty list is left out rather than written as an empty array, so it parses back to
        // the empty default.
        if (!data.tokenTransfers().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "tokenTransfers", TokenTransferList.JSON, data.tokenTransfers()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // With both fields present the output is childIndent, the transfers line, a comma and
            // newline, childIndent again, and the tokenTransfers line. With neither field present,
            // only the braces are written.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
