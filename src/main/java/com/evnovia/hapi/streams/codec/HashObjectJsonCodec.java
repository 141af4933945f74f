/*
 * Converts HashObject records to and from JSON text, covering three fields: algorithm, length and
 * hash. parseImpl walks the pairs of an already parsed object, reading the algorithm from its text
 * name, the length as an integer and the hash as base64 text. toJSONImpl writes only fields that
 * differ from their defaults, so an all-default object becomes an empty object.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.HashAlgorithm;
import com.evnovia.hapi.streams.HashObject;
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

public final class HashObjectJsonCodec extends JsonCodec<HashObject> {
    @NonNull
    @Override
    protected final HashObject parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Defaults used when a key is missing: the algorithm at protobuf ordinal 0, a length
            // of 0 and empty bytes.
            com.evnovia.hapi.streams.HashAlgorithm temp_algorithm = HashAlgorithm.fromProtobufOrdinal(0);
            int temp_length = 0;
            Bytes temp_hash = Bytes.EMPTY;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String key = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (key) {
                    case "algorithm":
                        // The algorithm is looked up from the JSON string's text. Any failure is
                        // wrapped into a ParseException below.
                        temp_algorithm =
                                HashAlgorithm.fromString(kvPair.value().STRING().getText());
                        break;
                    case "length":
                        temp_length = JsonTools.parseInteger(kvPair.value());
                        break;
                    case "hash":
                        // The base64 text may be at most twice maxSize characters. The doubled
                        // limit is clamped to Integer.MAX_VALUE when doubling would overflow. For
                        // example, maxSize 1000 allows 2000 characters, while maxSize
                        // 1,500,000,000 is not below Integer.MAX_VALUE / 2, so Integer.MAX_VALUE
                        // is used.
                        temp_hash = Bytes.fromBase64(JsonTools.checkSize(
                                "hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    // Unknown keys are skipped unless strictMode is set.
                    default:
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }

            return new HashObject(temp_algorithm, temp_length, temp_hash);
        } catch (Exception ex) {
            // All exceptions, including ParseException and UnknownFieldException, are wrapped in a
            // new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final HashObject data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // Defaults are left out of the output: ordinal 0 algorithm, length 0 and an empty hash.
        // This mirrors the defaults parseImpl falls back to.
        if (data.algorithm() != HashAlgorithm.fromProtobufOrdinal(0))
            fieldLines.add(JsonTools.field("algorithm", data.algorithm().protoName()));
        if (data.length() != 0) fieldLines.add(JsonTools.field("length", data.length()));
        // The null test comes before length(), so a null hash is dropped without being
        // dereferenced.
        if (data.hash() != Bytes.EMPTY && data.hash() != null && data.hash().length() > 0L)
            fieldLines.add(JsonTools.field("hash", data.hash()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace always gets the indent, while the opening one gets it only when not
        // inline.
        sb.append(indent + "}");
        return sb.toString();
    }
}
