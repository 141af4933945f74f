/*
 * Converts ProofKeySet values to and from JSON text. parseImpl walks the pairs of an
 * already-parsed JSON object. It hands adoptionTime to the Timestamp JSON codec one depth level
 * down and decodes the two Base64 strings into Bytes. toJSONImpl writes back only the fields that
 * hold a value, using the same camelCase names that parsing accepts.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.ProofKeySet;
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
 * JSON Codec for ProofKeySet
 */
public final class ProofKeySetJsonCodec extends JsonCodec<ProofKeySet> {
    /**
     * Fields absent from the object keep their starting values, null for adoptionTime and
     * Bytes.EMPTY for both keys, so {} yields a ProofKeySet with no time and two empty keys.
     */
    @Override
    @NonNull
    protected final ProofKeySet parseImpl(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strictMode,
            final int depth,
            final int maxSize)
            throws ParseException {
        // check if we have exceeded depth of recursion
        if (depth < 0) {
            // depth drops by one per nested message, so a caller passing 0 can still parse this
            // object but its Timestamp child is parsed with -1.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Timestamp temp_adoption_time = null;
            Bytes temp_key = Bytes.EMPTY;
            Bytes temp_next_key = Bytes.EMPTY;

            for (final var kvPair : objectContext.pair()) {
                // Keys are normalized with toJsonFieldName before matching, and a key repeated in
                // the object overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "adoptionTime" -> temp_adoption_time = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0) /*object*/,
                            false,
                            depth - 1,
                            maxSize);

                    // The Base64 text may be up to twice maxSize characters, capped at
                    // Integer.MAX_VALUE once doubling would overflow; maxSize 1000 allows 2000
                    // characters, more than the 1336 that 1000 bytes need.
                    case "key" -> temp_key = Bytes.fromBase64(JsonTools.checkSize(
                            "key",
                            kvPair.value().STRING().getText() /*string*/, maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));

                    case "nextKey" -> temp_next_key = Bytes.fromBase64(JsonTools.checkSize(
                            "next_key",
                            kvPair.value().STRING().getText() /*string*/, maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));

                    default -> {
                        // Unknown keys are ignored unless strictMode is set.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new ProofKeySet(temp_adoption_time, temp_key, temp_next_key);
        } catch (Exception ex) {
            // Any failure in the loop, such as a bad Base64 string or a strict-mode unknown key,
            // reaches the caller as a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final ProofKeySet data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline the caller has already placed the brace position on its line, so no
        // indent is written before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> fieldList = new ArrayList<>();
        if (data.adoptionTime() != null) {
            fieldList.add(JsonTools.field(indent2, "adoptionTime", Timestamp.JSON, data.adoptionTime()));
        }
        // A key is written only when it is not the shared EMPTY instance, not null and not zero
        // length, so an empty key and a missing one give the same output.
        if (data.key() != Bytes.EMPTY && data.key() != null && data.key().length() > 0) {
            fieldList.add(JsonTools.field("key", data.key()));
        }
        if (data.nextKey() != Bytes.EMPTY && data.nextKey() != null && data.nextKey().length() > 0) {
            fieldList.add(JsonTools.field("nextKey", data.nextKey()));
        }

        // With no field set the output is just the opening brace, a newline and the closing brace.
        if (!fieldList.isEmpty()) {
            sb.append(indent2);
            // The first field is indented by the line above, and join puts a comma, a newline and
            // indent2 between the rest, so there is no trailing comma.
            sb.append(String.join(",\n" + indent2, fieldList));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
