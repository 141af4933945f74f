package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetLiveHashQuery;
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
 * Json parser and writer for type CryptoGetLiveHashQuery
 */
@SuppressWarnings("DuplicatedCode")
final public class CryptoGetLiveHashQueryJsonCodec extends JsonCodec<CryptoGetLiveHashQuery> {
    /**
     * Parsing function that reads from a JSONParser.ObjContext and creates an object of type CryptoGetLiveHashQuery.
     * The CryptoGetLiveHashQuery object is parsed from (Json) well formed Json matching this objects schema.
     *
     * @param root The Json root element of type OBJECT to read from
     * @param strictMode if true we are strict about unknown fields. If false we ignore unknown fields
     * @param maxDepth The maximum depth of nested objects. Decrements with each level. When the depth
     * drops below zero we throw a ParseException.
     * @param maxSize The maximum number of bytes to parse. On reaching this limit we throw a ParseException
     * @return An instance of CryptoGetLiveHashQuery with the fields set to the values parsed from the Json stream.
     * @throws ParseException If the Json is not well formed, or does not match the schema for this object. Or if
     * the stream ends before the object is fully read.
     */
    @NonNull
    @Override
    protected final CryptoGetLiveHashQuery parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Checked before any field is read. Each nested object is parsed with maxDepth-1, so the
        // depth budget drops by one per level.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
        // Absent keys leave header and accountID null and hash empty. A repeated key overwrites
        // the earlier value, so the last one wins.
        QueryHeader temp_header = null;
        AccountID temp_accountID = null;
        Bytes temp_hash = Bytes.EMPTY;
            for(JSONParser.PairContext kvPair:root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested objects are always parsed with strict mode off, whatever strictMode
                    // says here.
                    case "header" -> temp_header = QueryHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize);
                    case "accountID" -> temp_accountID = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize);
                    // The hash arrives as base64 text, so its length cap is twice maxSize.
                    // Doubling is skipped near Integer.MAX_VALUE to avoid int overflow; for
                    // example, maxSize 1000 allows 2000 characters.
                    case "hash" -> temp_hash = Bytes.fromBase64(JsonTools.checkSize("hash",kvPair.value().STRING().getText(),maxSize < (Integer.MAX_VALUE/2) ? (maxSize*2):Integer.MAX_VALUE));
                    default -> {
                    // Unknown keys are ignored unless strictMode is set.
                    if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new CryptoGetLiveHashQuery(
            temp_header,
            temp_accountID,
            temp_hash);
        } catch (Exception ex) {
            // Every failure, including an unknown key or a null root, is rethrown as
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write out the object in JSON format as a string.
     *
     * @param data The object to write
     * @param indent The indent to add to all lines
     * @param inline Is this object written inline within another objects JSON
     * @return JSON representation of object
     */
    @Override
    protected String toJSONImpl(@NonNull CryptoGetLiveHashQuery data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // An inline object continues text already on the line, so only the closing brace carries
        // the indent.
        sb.append(inline?"{\n" : indent+"{\n");
        final String childIndent = indent+"  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent,"header",QueryHeader.JSON,data.header()));
        }
        if (data.accountID() != null) {
            fieldLines.add(JsonTools.field(childIndent,"accountID",AccountID.JSON,data.accountID()));
        }
        // An empty hash is left out, which matches the empty value parsing uses when the key is
        // absent.
        if (data.hash() != Bytes.EMPTY && (data.hash() != null && data.hash().length() > 0)) {
            fieldLines.add(JsonTools.field("hash",data.hash()));
        }
        // With no fields set, the output is just the opening and closing braces.
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }

}
