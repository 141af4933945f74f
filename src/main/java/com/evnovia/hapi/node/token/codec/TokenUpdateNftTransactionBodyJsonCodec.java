/*
 * Converts the NFT metadata-update body to and from JSON. parse walks the key/value pairs of an
 * already parsed JSON object, and toJSON builds indented text that includes only the fields that
 * are non-null. nftId is handed to NftID's own JSON codec in both directions, while metadata is
 * read back from a base64 string.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.token.TokenUpdateNftTransactionBody;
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

public final class TokenUpdateNftTransactionBodyJsonCodec extends JsonCodec<TokenUpdateNftTransactionBody> {

    @NonNull
    @Override
    public TokenUpdateNftTransactionBody parse(@Nullable JSONParser.ObjContext root, boolean strictMode) throws ParseException {
        
        // Any failure inside the loop, whether a malformed value or an unknown key in strict mode,
        // is rewrapped as a ParseException by the catch below.
        try {
            // Keys missing from the object leave these null, so the built body reports no value
            // for that field.
            NftID nft_id = null;
            Bytes metadata = null;
            
            
            // If a key appears twice, the later pair overwrites the earlier value.
            for (JSONParser.PairContext kvPair: root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "nftId" -> nft_id = NftID.JSON.parse(
                                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                           false);
                    case "metadata" -> metadata = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        // Outside strict mode, unrecognised keys are ignored and parsing
                        // continues.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            
            return new TokenUpdateNftTransactionBody(nft_id, metadata);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
        
    }

    @Override
    public String toJSON(@NonNull TokenUpdateNftTransactionBody data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows the caller's text with no indent before it, but
        // the closing brace below always gets the indent.
        sb.append(inline ? "{\n" : indent+"{\n");
        final String childIndent = indent+"  ";
        final List<String>fieldLines = new ArrayList<>();
        if (data.nftId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "nftId", NftID.JSON, data.nftId()));
        }
        if (data.metadata() != null) {
            fieldLines.add(JsonTools.field("metadata", data.metadata()));
        }
        // Joining with a comma plus a newline puts separators only between fields. A body with
        // neither field renders as just the two braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
