/*
 * Converts a CrsPublicationTransactionBody to and from JSON text. parseImpl walks the key-value
 * pairs of a JSON object that has already been parsed. It decodes base64 strings into Bytes and
 * numbers into longs, then builds the record with one constructor call. toJSONImpl goes the other
 * way and writes only the fields that differ from their defaults, so a key that parseImpl does not
 * find keeps the same default.
 */
package com.evnovia.hapi.services.auxiliary.hints.codec;

import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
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

public final class CrsPublicationTransactionBodyJsonCodec extends JsonCodec<CrsPublicationTransactionBody> {

    @Override
    @NonNull
    protected final CrsPublicationTransactionBody parseImpl(
            @Nullable JSONParser.ObjContext jsonObject,
            boolean isStrictMode,
            int depth,
            int maxSize) throws ParseException {
        // This check sits outside the try, so the caller gets this ParseException unwrapped; a
        // negative depth means the nesting limit has been used up.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            // define all the results of parsing
            Bytes temp_new_crs = Bytes.EMPTY;
            Bytes temp_proof = Bytes.EMPTY;
            long temp_ceremony_id = 0L;
            long temp_attempt = 0L;
            Bytes temp_previous_crs_hash = Bytes.EMPTY;

            // iterate though all key-value pairs
            for (JSONParser.PairContext kvPair : jsonObject.pair()) {
                // Keys are normalised by toJsonFieldName before they are matched. Each case just
                // reassigns its temporary, so a key seen twice keeps its last value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The base64 text may be up to twice maxSize long, which leaves room for
                    // base64 turning every 3 bytes into 4 characters. From Integer.MAX_VALUE / 2
                    // upward, doubling would overflow, so the limit becomes Integer.MAX_VALUE. For
                    // maxSize 1000, the string may hold 2000 characters.
                    case "newCrs" -> temp_new_crs = Bytes.fromBase64(JsonTools.checkSize("new_crs", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? (maxSize * 2) : Integer.MAX_VALUE));
                    case "proof" -> temp_proof = Bytes.fromBase64(JsonTools.checkSize("proof", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? (maxSize * 2) : Integer.MAX_VALUE));
                    case "ceremonyId" -> temp_ceremony_id = JsonTools.parseLong(kvPair.value());
                    case "attempt" -> temp_attempt = JsonTools.parseLong(kvPair.value());
                    case "previousCrsHash" -> temp_previous_crs_hash = Bytes.fromBase64(JsonTools.checkSize("previous_crs_hash", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? (maxSize * 2) : Integer.MAX_VALUE));
                    // Unrecognised keys are ignored unless strict mode is on.
                    default -> {
                        // if we are strict, we throw at unknown fields
                        if (isStrictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            // build the resulting instance
            return new CrsPublicationTransactionBody(
                    temp_new_crs,
                    temp_proof,
                    temp_ceremony_id,
                    temp_attempt,
                    temp_previous_crs_hash);
        } catch (Exception e) {
            // we wrap anything that goes wrong inside a parse exception
            throw new ParseException(e);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final CrsPublicationTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // append message object starting object '{' char
        sb.append(inline ? "{\n" : indent + "{\n");
        // build indent for fields
        final String indent2 = indent + "  ";
        // collect all the fields
        List<String> fields = new ArrayList<>();
        // Bytes fields are written only when they are non-null and non-empty; the reference test
        // against Bytes.EMPTY skips the length check for the shared empty value.
        if ((data.newCrs() != Bytes.EMPTY) && (data.newCrs() != null) && (data.newCrs().length() > 0)) {
            fields.add(JsonTools.field("newCrs",  data.newCrs()));
        }
        if ((data.proof() != Bytes.EMPTY) && (data.proof() != null) && (data.proof().length() > 0)) {
            fields.add(JsonTools.field("proof",  data.proof()));
        }
        // Zero numbers are left out, which matches the zero default the parser gives a missing
        // key.
        if (data.ceremonyId() != 0L) fields.add(JsonTools.field("ceremonyId", data.ceremonyId()));
        if (data.attempt() != 0L) fields.add(JsonTools.field("attempt", data.attempt()));
        if ((data.previousCrsHash() != Bytes.EMPTY) && (data.previousCrsHash() != null) && (data.previousCrsHash().length() > 0)) {
            fields.add(JsonTools.field("previousCrsHash",  data.previousCrsHash()));
        }
        // append fields
        if (!fields.isEmpty()) {
            sb.append(indent2);
            // Fields are joined with a comma, a newline and the deeper indent. With two fields,
            // this gives indent2 + first + ",\n" + indent2 + second + "\n".
            sb.append(String.join(",\n"+indent2, fields));
            sb.append("\n");
        }
        // append end of object '}'
        sb.append(indent);
        // When every field is at its default, the output is just the opening brace line followed
        // by indent and "}".
        sb.append("}");
        return sb.toString();
    }
}
