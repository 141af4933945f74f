/*
 * Converts CryptoDeleteLiveHashTransactionBody to and from JSON. parseImpl walks the key/value
 * pairs of an already-parsed JSON object and builds the record. toJSONImpl writes the set fields
 * back out as an indented object. The nested account goes through AccountID.JSON both ways, and
 * the hash bytes travel as a base64 string.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.CryptoDeleteLiveHashTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class CryptoDeleteLiveHashTransactionBodyJsonCodec extends JsonCodec<CryptoDeleteLiveHashTransactionBody> {
    @NonNull
    @Override
    protected final CryptoDeleteLiveHashTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // Nested parses pass maxDepth - 1, so this check stops the recursion once too many levels
        // are entered.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent keys leave a null account and empty bytes; a repeated key overwrites the
            // earlier value.
            AccountID accountOfLiveHash = null;
            Bytes liveHashToDelete = Bytes.EMPTY;
            for (final var kvPair : root.pair()) {
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    case "accountOfLiveHash" -> accountOfLiveHash = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    // Base64 text is longer than the bytes it holds, so the text may be up to
                    // twice maxSize (maxSize 1000 allows 2000 characters), falling back to
                    // Integer.MAX_VALUE where doubling would overflow int.
                    case "liveHashToDelete" -> liveHashToDelete = Bytes.fromBase64(JsonTools.checkSize(
                            "liveHashToDelete",
                            kvPair.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new CryptoDeleteLiveHashTransactionBody(accountOfLiveHash, liveHashToDelete);
        } catch (Exception ex) {
            // Any failure, including an unknown key in strict mode, reaches the caller as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final CryptoDeleteLiveHashTransactionBody data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline, the caller has already placed the brace, so no indent precedes it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.accountOfLiveHash() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "accountOfLiveHash", AccountID.JSON, data.accountOfLiveHash()));
        }
        // Null or zero-length hash bytes write no line.
        if (data.liveHashToDelete() != Bytes.EMPTY
                && data.liveHashToDelete() != null
                && data.liveHashToDelete().length() > 0) {
            fieldLines.add(JsonTools.field("liveHashToDelete", data.liveHashToDelete()));
        }
        // The first line's indent is written here and later lines get theirs from the join
        // separator; with no fields only the braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
