package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.CryptoGetLiveHashResponse;
import com.evnovia.hapi.node.token.LiveHash;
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
 * Json parser and writer for type CryptoGetLiveHashResponse
 */
@SuppressWarnings("DuplicatedCode")
final public class CryptoGetLiveHashResponseJsonCodec extends JsonCodec<CryptoGetLiveHashResponse> {
    /**
     * Parsing function that reads from a JSONParser.ObjContext and creates an object of type CryptoGetLiveHashResponse.
     * The CryptoGetLiveHashResponse object is parsed from (Json) well formed Json matching this objects schema.
     *
     * @param root The Json root element of type OBJECT to read from
     * @param strictMode if true we are strict about unknown fields. If false we ignore unknown fields
     * @param maxDepth The maximum depth of nested objects. Decrements with each level. When the depth
     * drops below zero we throw a ParseException.
     * @param maxSize The maximum number of bytes to parse. On reaching this limit we throw a ParseException
     * @return An instance of CryptoGetLiveHashResponse with the fields set to the values parsed from the Json stream.
     * @throws ParseException If the Json is not well formed, or does not match the schema for this object. Or if
     * the stream ends before the object is fully read.
     */
    @NonNull
    @Override
    protected final CryptoGetLiveHashResponse parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Checked first. The nested header and liveHash are parsed with maxDepth-1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
        // A missing key leaves its field null. A repeated key overwrites the earlier value.
        ResponseHeader temp_header = null;
        LiveHash temp_liveHash = null;
            for(JSONParser.PairContext kvPair:root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested objects are always parsed with strict mode off, regardless of
                    // strictMode here.
                    case "header" -> temp_header = ResponseHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize);
                    case "liveHash" -> temp_liveHash = LiveHash.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize);
                    default -> {
                    // Unknown keys are skipped silently unless strictMode is set.
                    if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new CryptoGetLiveHashResponse(
            temp_header,
            temp_liveHash);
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
    protected String toJSONImpl(@NonNull CryptoGetLiveHashResponse data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace continues the caller's line, so no indent goes before it.
        sb.append(inline?"{\n" : indent+"{\n");
        final String childIndent = indent+"  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null fields are left out of the output entirely.
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent,"header",ResponseHeader.JSON,data.header()));
        }
        if (data.liveHash() != null) {
            fieldLines.add(JsonTools.field(childIndent,"liveHash",LiveHash.JSON,data.liveHash()));
        }
        // With no fields, the result is "{", a newline, then the indent and "}".
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are separated by a comma, a newline and the child indent; the first line's
            // indent is added just above.
            sb.append(String.join(",\n"+childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }

}
