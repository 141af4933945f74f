/*
 * Converts a HintsKeyPublicationTransactionBody to and from JSON. parseImpl reads each pair of a
 * parsed JSON object into typed temporaries (two ints, one base64 Bytes value and two longs), then
 * builds the record from them at the end. toJSONImpl lists only the fields that are not at their
 * default, so an omitted key becomes zero or empty again when parsed.
 */
package com.evnovia.hapi.services.auxiliary.hints.codec;

import com.evnovia.hapi.services.auxiliary.hints.HintsKeyPublicationTransactionBody;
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

public final class HintsKeyPublicationTransactionBodyJsonCodec extends JsonCodec<HintsKeyPublicationTransactionBody> {

    @Override
    @NonNull
    protected final HintsKeyPublicationTransactionBody parseImpl(
            @Nullable JSONParser.ObjContext jsonObject,
            boolean isStrictMode,
            int depth,
            int maxSize) throws ParseException {
        // This check sits outside the try, so the depth error is not wrapped a second time.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            // define all the results of parsing
            int temp_party_id = 0;
            // These defaults are what a missing key yields in the built record.
            int temp_num_parties = 0;
            Bytes temp_hints_key = Bytes.EMPTY;
            long temp_construction_id = 0L;
            long temp_crs_id = 0L;

            // iterate though all key-value pairs
            for (JSONParser.PairContext kvPair : jsonObject.pair()) {
                // Matching uses the key after toJsonFieldName has normalised it. A repeated key
                // overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // partyId and numParties go through parseInteger into int, while
                    // constructionId and crsId use parseLong.
                    case "partyId" -> temp_party_id = JsonTools.parseInteger(kvPair.value());
                    case "numParties" -> temp_num_parties = JsonTools.parseInteger(kvPair.value());
                    // The base64 text limit is double maxSize, with room for base64 expansion, and
                    // is capped at Integer.MAX_VALUE once doubling would overflow. For maxSize
                    // 500, the string may have up to 1000 characters.
                    case "hintsKey" -> temp_hints_key = Bytes.fromBase64(JsonTools.checkSize("hints_key", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? (maxSize * 2) : Integer.MAX_VALUE));
                    case "constructionId" -> temp_construction_id = JsonTools.parseLong(kvPair.value());
                    case "crsId" -> temp_crs_id = JsonTools.parseLong(kvPair.value());
                    // Keys that match no field are dropped unless strict mode is on. In strict
                    // mode the UnknownFieldException is caught below and wrapped in a
                    // ParseException.
                    default -> {
                        // if we are strict, we throw at unknown fields
                        if (isStrictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            // build the resulting instance
            return new HintsKeyPublicationTransactionBody(
                    temp_party_id,
                    temp_num_parties,
                    temp_hints_key,
                    temp_construction_id,
                    temp_crs_id);
        } catch (Exception e) {
            // we wrap anything that goes wrong inside a parse exception
            throw new ParseException(e);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final HintsKeyPublicationTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // append message object starting object '{' char
        sb.append(inline ? "{\n" : indent + "{\n");
        // build indent for fields
        final String indent2 = indent + "  ";
        // collect all the fields
        List<String> fields = new ArrayList<>();
        // Int fields equal to zero are omitted, which mirrors the parser's zero default.
        if (data.partyId() != 0) fields.add(JsonTools.field("partyId", data.partyId()));
        if (data.numParties() != 0) fields.add(JsonTools.field("numParties", data.numParties()));
        // hintsKey is written only when it is non-null and has at least one byte.
        if ((data.hintsKey() != Bytes.EMPTY) && (data.hintsKey() != null) && (data.hintsKey().length() > 0)) {
            fields.add(JsonTools.field("hintsKey",  data.hintsKey()));
        }
        if (data.constructionId() != 0L) fields.add(JsonTools.field("constructionId", data.constructionId()));
        if (data.crsId() != 0L) fields.add(JsonTools.field("crsId", data.crsId()));
        // append fields
        if (!fields.isEmpty()) {
            sb.append(indent2);
            // The separator carries the deeper indent, so every field line after the first is
            // indented like the first.
            sb.append(String.join(",\n"+indent2, fields));
            sb.append("\n");
        }
        // append end of object '}'
        sb.append(indent);
        // inline only drops the indent before the opening brace; the closing brace always gets
        // indent.
        sb.append("}");
        return sb.toString();
    }
}
