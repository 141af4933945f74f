/*
 * Converts an Nft to and from JSON text. parseImpl walks the key/value pairs of an already parsed
 * JSON object. It hands each nested object to the matching type's JSON codec with one less level
 * of depth, decodes metadata from base64, and builds the Nft from the collected values. toJSONImpl
 * does the reverse: it writes only the fields that are set, one per line, two spaces deeper than
 * the braces. Neither method keeps any state between calls.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.Nft;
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

/** JSON Codec for Nft type. */
public final class NftJsonCodec extends JsonCodec<Nft> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final Nft parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the input
        // nests deeper than the caller allowed; checking before reading stops the recursion there.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields keep these starting values: null for each message field and
            // Bytes.EMPTY for metadata. A key that appears twice overwrites the earlier value.
            NftID temp_nft_id = null;
            AccountID temp_owner_id = null;
            AccountID temp_spender_id = null;
            Timestamp temp_mint_time = null;
            Bytes temp_metadata = Bytes.EMPTY;
            NftID temp_owner_previous_nft_id = null;
            NftID temp_owner_next_nft_id = null;

            for (var kvPair : root.pair()) {
                // Keys pass through JsonTools.toJsonFieldName before they are matched against the
                // camelCase names in the cases below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nftId" -> {
                        // Nested objects are parsed with strict mode off whatever strictMode is
                        // here, so unknown keys inside them are ignored rather than rejected.
                        temp_nft_id = NftID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                                maxDepth - 1, maxSize);
                    }
                    case "ownerId" -> {
                        temp_owner_id = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "spenderId" -> {
                        temp_spender_id = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "mintTime" -> {
                        temp_mint_time = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "metadata" -> {
                        // Base64 text is longer than the bytes it encodes (four characters per
                        // three bytes), so the text length limit is twice maxSize. The ternary
                        // avoids int overflow: maxSize 1000 allows 2000 characters, while a
                        // maxSize at or above Integer.MAX_VALUE / 2 caps the limit at
                        // Integer.MAX_VALUE.
                        temp_metadata = Bytes.fromBase64(JsonTools.checkSize(
                                "metadata",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "ownerPreviousNftId" -> {
                        temp_owner_previous_nft_id =
                                NftID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                                        maxDepth - 1, maxSize);
                    }
                    case "ownerNextNftId" -> {
                        temp_owner_next_nft_id = NftID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }

                    // Unrecognised keys are silently skipped in lenient mode and rejected only in
                    // strict mode.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new Nft(
                    temp_nft_id,
                    temp_owner_id,
                    temp_spender_id,
                    temp_mint_time,
                    temp_metadata,
                    temp_owner_previous_nft_id,
                    temp_owner_next_nft_id);
        } catch (Exception ex) {
            // Every failure inside the try, including an unknown-field error, a bad base64 string
            // or a nested parse error, leaves as a new ParseException wrapping the original.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final Nft data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output starts the brace without the indent, for when the caller has already
        // positioned it; the closing brace still gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Fields equal to their defaults are left out, so an Nft with nothing set renders as just
        // the two braces.
        if (data.nftId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "nftId", NftID.JSON, data.nftId()));
        }
        if (data.ownerId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "ownerId", AccountID.JSON, data.ownerId()));
        }
        if (data.spenderId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "spenderId", AccountID.JSON, data.spenderId()));
        }
        if (data.mintTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "mintTime", Timestamp.JSON, data.mintTime()));
        }
        // Metadata is written only when it holds at least one byte; the identity check against
        // Bytes.EMPTY and the null check both come before the length call.
        if (data.metadata() != Bytes.EMPTY && (data.metadata() != null && data.metadata().length() > 0)) {
            fieldLines.add(JsonTools.field("metadata", data.metadata()));
        }
        if (data.ownerPreviousNftId() != null) {
            fieldLines.add(
                    JsonTools.field(childIndent, "ownerPreviousNftId", NftID.JSON, data.ownerPreviousNftId()));
        }
        if (data.ownerNextNftId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "ownerNextNftId", NftID.JSON, data.ownerNextNftId()));
        }
        // The first field gets the child indent here, and the rest get it from the join separator.
        // For example, two fields with an empty indent give "{\n  a,\n  b\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
