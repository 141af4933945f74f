/*
 * Converts a Transaction to and from JSON: parseImpl walks the key/value pairs of one parsed JSON
 * object and collects up to five fields, and toJSONImpl writes back only the fields that are set.
 * Nested messages are handed to the JSON codecs of their own types with one less level of allowed
 * depth, and byte fields travel as base64 strings.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.SignatureList;
import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.TransactionBody;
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
 * JSON Codec for data model object of type Transaction.
 */
public final class TransactionJsonCodec extends JsonCodec<Transaction> {

    @NonNull
    @Override
    protected final Transaction parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // The depth check runs before the try block, so it surfaces as this ParseException itself
        // rather than wrapped; each nested object lowers maxDepth by one until it goes negative.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys absent from the JSON leave message fields null and byte fields empty.
            TransactionBody temp_body = null;
            SignatureList temp_sigs = null;
            SignatureMap temp_sigMap = null;
            Bytes temp_bodyBytes = Bytes.EMPTY;
            Bytes temp_signedTransactionBytes = Bytes.EMPTY;

            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested objects are parsed with strict mode off whatever this call's setting
                    // is, so unknown keys inside them are ignored.
                    case "body" -> temp_body = TransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize);
                    case "sigs" -> temp_sigs = SignatureList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize);
                    case "sigMap" -> temp_sigMap = SignatureMap.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize);
                    // Base64 text runs longer than the bytes it encodes, so the string may be up
                    // to twice maxSize characters; the guard stops the doubling from overflowing
                    // an int, so a maxSize of 1000 allows 2000 characters.
                    case "bodyBytes" -> temp_bodyBytes = Bytes.fromBase64(JsonTools.checkSize("bodyBytes",kvPair.value().STRING().getText(),(maxSize < 1073741823) ? maxSize*2 : Integer.MAX_VALUE));
                    case "signedTransactionBytes" -> temp_signedTransactionBytes = Bytes.fromBase64(JsonTools.checkSize("signedTransactionBytes",kvPair.value().STRING().getText(),(maxSize < 1073741823) ? maxSize*2 : Integer.MAX_VALUE));
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new Transaction(
                temp_body,
                temp_sigs,
                temp_sigMap,
                temp_bodyBytes,
                temp_signedTransactionBytes 
            );
        } catch (Exception ex) {
            // Every failure inside the loop, including a rejected unknown key, leaves as a
            // ParseException wrapping the original exception.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull Transaction data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline set, the brace follows a key on the same line and gets no indent, but the
        // closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.body() != null) fieldLines.add(JsonTools.field(childIndent,"body",TransactionBody.JSON, data.body()));
        if (data.sigs() != null) fieldLines.add(JsonTools.field(childIndent,"sigs",SignatureList.JSON, data.sigs()));
        if (data.sigMap() != null) fieldLines.add(JsonTools.field(childIndent,"sigMap",SignatureMap.JSON, data.sigMap()));
        if (data.bodyBytes() != Bytes.EMPTY && data.bodyBytes() != null && data.bodyBytes().length() > 0) fieldLines.add(JsonTools.field("bodyBytes",data.bodyBytes()));
        if (data.signedTransactionBytes() != Bytes.EMPTY && data.signedTransactionBytes() != null && data.signedTransactionBytes().length() > 0) fieldLines.add(JsonTools.field("signedTransactionBytes",data.signedTransactionBytes()));
        // The first field gets its indent here and the join supplies it to the rest, so a message
        // with no set fields prints as an empty brace pair.
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
