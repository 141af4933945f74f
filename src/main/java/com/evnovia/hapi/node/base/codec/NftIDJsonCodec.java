package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts NftID to and from JSON objects with the keys "tokenID" and "serialNumber".
 */
public final class NftIDJsonCodec extends JsonCodec<NftID> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final NftID parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize) throws ParseException {
        // Depth must be under limit
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // A null root fails at root.pair() inside this try and surfaces as a ParseException. Every
        // other failure does too, including a ParseException from the nested parse, which gets
        // wrapped again.
        try{
            // create local vars for all fields and defaults if not set
            TokenID tempTokenID = null;
            // Absent keys leave the token ID null and the serial number 0.
            long tempSerialNumber = 0;
            // iterate over object pair tokens parsing key value pairs
            for (JSONParser.PairContext kvPair: root.pair()) {
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())){
                    case "tokenID" -> // recursively call this parser to parse nested object
                        tempTokenID = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth - 1, maxSize);
                    case "serialNumber" ->  // parse json number token
                        tempSerialNumber = JsonTools.parseLong(kvPair.value());
                    // Outside strict mode, unrecognized keys are ignored without error.
                    default -> {
                        if (strictMode) { // in strict mode, throw an exception for unknown fields
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // build result object
            return new NftID(
                    tempTokenID,
                    tempSerialNumber
            );
        } catch (Exception ex) {
            // re-throw any parsing exceptions
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final NftID data, final String indent, final boolean inline) {
        // build JSON output string
        final var sb = new StringBuilder();
        // When inline, the brace follows text already on the line, so no indent goes before it.
        // The closing brace is always indented.
        sb.append(inline? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        // add all fields line by line
        final List<String> fieldLines = new ArrayList<>();
        // The nested object gets childIndent so that its own lines sit one level deeper.
        if (data.tokenId() != null) fieldLines.add(JsonTools.field(childIndent, "tokenID", TokenID.JSON, data.tokenId()));
        // Default values (null token ID, serial number 0) are left out, so a default NftID prints
        // as an empty object.
        if (data.serialNumber() != 0L) fieldLines.add(JsonTools.field("serialNumber", data.serialNumber()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
