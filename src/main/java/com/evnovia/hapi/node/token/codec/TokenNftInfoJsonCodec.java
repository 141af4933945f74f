/*
 * Converts TokenNftInfo records to and from JSON. Parsing walks the pairs of a parsed JSON object,
 * matching each normalised key to one of six fields. The four message fields go to their own JSON
 * codecs with one less depth, and the two byte fields are decoded from base64. Unset locals keep
 * their defaults, and a repeated key keeps its last value. Writing emits only message fields that
 * are non-null and byte fields that are non-empty, joined with commas at the child indent.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.token.TokenNftInfo;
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

/**
 * JSON codec for the `TokenNftInfo` message.
 */
public final class TokenNftInfoJsonCodec extends JsonCodec<TokenNftInfo> {

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    @NonNull
    protected final TokenNftInfo parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses pass maxDepth - 1, so a negative value means the nesting went too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            NftID temp_nftID = null;
            AccountID temp_accountID = null;
            Timestamp temp_creationTime = null;
            // Byte fields start as Bytes.EMPTY rather than null, so an absent key yields empty
            // bytes.
            Bytes temp_metadata = Bytes.EMPTY;
            Bytes temp_ledger_id = Bytes.EMPTY;
            AccountID temp_spender_id = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Key text goes through JsonTools.toJsonFieldName, so the case labels compare
                // against its result.
                final String key = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (key) {
                    // Nested messages are parsed non-strictly regardless of strictMode.
                    case "nftID" -> temp_nftID = NftID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    case "accountID" -> temp_accountID = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    case "creationTime" -> temp_creationTime = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    // The base64 text limit is twice maxSize, capped at Integer.MAX_VALUE when
                    // doubling would overflow. For example, maxSize 1000 allows 2000, and maxSize
                    // 1500000000 allows Integer.MAX_VALUE.
                    case "metadata" -> temp_metadata = Bytes.fromBase64(
                            JsonTools.checkSize(key,
                                    kvPair.value().STRING().getText(),
                                    maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // The JSON key is ledgerId, while the size check reports the name ledger_id.
                    case "ledgerId" -> temp_ledger_id = Bytes.fromBase64(
                            JsonTools.checkSize("ledger_id",
                                    kvPair.value().STRING().getText(),
                                    maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "spenderId" -> temp_spender_id = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    default -> {
                        // Strict mode rejects unknown keys; the exception is wrapped in
                        // ParseException below.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TokenNftInfo(
                    temp_nftID,
                    temp_accountID,
                    temp_creationTime,
                    temp_metadata,
                    temp_ledger_id,
                    temp_spender_id);
        } catch (final Exception ex) {
            // Any failure, including bad base64 or a missing nested object, surfaces as a
            // ParseException wrapping the cause.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull TokenNftInfo data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output starts the brace without the indent, while the closing brace always gets
        // it.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        if (data.nftID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "nftID", NftID.JSON, data.nftID()));
        }
        if (data.accountID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "accountID", AccountID.JSON, data.accountID()));
        }
        if (data.creationTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "creationTime", Timestamp.JSON, data.creationTime()));
        }
        // The identity check against Bytes.EMPTY skips the default quickly. Null and zero-length
        // values are also skipped, so empty metadata never appears in the output.
        if (data.metadata() != Bytes.EMPTY && data.metadata() != null && data.metadata().length() > 0) {
            fieldLines.add(JsonTools.field("metadata", data.metadata()));
        }
        // Same rule as metadata: empty or null ledgerId is left out, so it parses back as
        // Bytes.EMPTY.
        if (data.ledgerId() != Bytes.EMPTY && data.ledgerId() != null && data.ledgerId().length() > 0) {
            fieldLines.add(JsonTools.field("ledgerId", data.ledgerId()));
        }
        if (data.spenderId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "spenderId", AccountID.JSON, data.spenderId()));
        }
        // With no fields set, the output is only the opening and closing braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
