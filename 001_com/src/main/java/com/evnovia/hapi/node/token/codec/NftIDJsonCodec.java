package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.NftID;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON Codec for com.evnovia.hapi.node.token.NftID model object.
 */
public final class NftIDJsonCodec implements JsonCodec<NftID> {
    /**
     * Parse from a JSON object into an instance of type {@link NftID}.
     *
     * @param root the parsed JSON root node for the instance
     * @return parsed value
     */
    @Override
    @NonNull
    public NftID parse(@Nullable final JSONParser.ObjContext root, boolean strictMode) throws IOException {
        // Absent keys leave tokenID null and serialNumber 0. This matches toJSON, which omits a
        // zero serialNumber.
        TokenID temp_tokenID = null;
        long temp_serialNumber = 0;
        for (JSONParser.PairContext kvPair : root.pair()) {
            switch (kvPair.STRING().getText()) {
                // The key is "tokenID" with capital ID, unlike "tokenId" in the allowance codecs.
                // The nested parse is always non-strict, whatever strictMode is.
                case "tokenID" -> temp_tokenID = TokenID.JSON.parse(
                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false);
                case "serialNumber" -> temp_serialNumber = JsonTools.parseLong(kvPair.value());
                default -> {
                    // Unknown keys are rejected only in strict mode; otherwise they are ignored.
                    if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
        }

        return new NftID(
                temp_tokenID,
                temp_serialNumber
        );
    }

    /**
     * Write an instance into a JSON string.
     *
     * @param data instance to JSON write
     * @return the JSON text
     */
    @Override
    public String toJSON(@NonNull final NftID data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        if (inline) sb.append("{\n");
        else sb.append(indent).append("{\n");
        String childIndent = indent + "  ";
        var fieldLines = new ArrayList<String>();
        if (data.tokenID() != null) {
            fieldLines.add(JsonTools.field(childIndent,  "tokenID", TokenID.JSON, data.tokenID()));
        }
        // Zero is treated as unset and omitted; parsing the output gives 0 back, so the round trip
        // holds.
        if (data.serialNumber() != 0) {
            fieldLines.add(JsonTools.field( "serialNumber", data.serialNumber()));
        }
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
