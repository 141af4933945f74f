/*
 * Converts StorageProofEntry records to and from JSON text. parseImpl walks the pairs of an
 * already parsed JSON object and decodes key, value and each proof element from base64 strings.
 * toJSONImpl writes the same three fields back out and leaves out any that are empty.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.StorageProofEntry;
import com.evnovia.hapi.node.state.clpr.schema.StorageProofEntrySchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link StorageProofEntry} objects.
 * <p>
 * This codec provides serialization and deserialization capabilities for the
 * StorageProofEntry message type using the JSON format.
 * The class is marked as final and cannot be extended.
 * </p>
 *
 * @see StorageProofEntry
 * @see JsonCodec
 */
public final class StorageProofEntryJsonCodec extends JsonCodec<StorageProofEntry> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final StorageProofEntry parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the JSON keep these empty defaults. If a name appears twice, it
            // is read again and the last value wins.
            Bytes temp_key = Bytes.EMPTY;
            Bytes temp_value = Bytes.EMPTY;
            List<Bytes> temp_proof = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                // The member name is passed through JsonTools.toJsonFieldName before it is
                // compared with the three field names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The cap on the base64 text is twice maxSize because encoded text is longer
                    // than the bytes it holds, e.g. maxSize 1000 allows 2000 characters. From
                    // Integer.MAX_VALUE / 2 upward, doubling would overflow int, so the cap
                    // becomes Integer.MAX_VALUE.
                    case "key" -> {
                        // key (1) [ type: BYTES, repeated: false, optional: false, nullable: false]
                        temp_key = Bytes.fromBase64(JsonTools.checkSize(
                                "key", kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE / 2) ? (2 * maxSize) : Integer.MAX_VALUE));
                    }
                    case "value" -> {
                        // value (2) [ type: BYTES, repeated: false, optional: false, nullable: false]
                        temp_value = Bytes.fromBase64(JsonTools.checkSize(
                                "value", kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE / 2) ? (2 * maxSize) : Integer.MAX_VALUE));
                    }
                    // The element count is checked against maxSize itself. Each element's text is
                    // then capped like key and value and decoded, and Stream.toList gives an
                    // unmodifiable list.
                    case "proof" -> {
                        // proof (3) [ type: BYTES, repeated: true, optional: false, nullable: false]
                        temp_proof = JsonTools.checkSize("proof", kvPair.value().arr().value(), maxSize).stream()
                                .map(v -> Bytes.fromBase64(JsonTools.checkSize("proof", v.STRING().getText(), maxSize < (Integer.MAX_VALUE / 2) ? (2 * maxSize) : Integer.MAX_VALUE)))
                                .toList();
                    }
                    // Outside strict mode unknown names are dropped, and no unknown-field list is
                    // kept.
                    default -> {
                        if (strictMode) {
                            // unknown field
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new StorageProofEntry(
                    temp_key,
                    temp_value,
                    temp_proof
            );
        } catch (Exception ex) {
            // Any exception thrown while reading the pairs is reported as a ParseException
            // wrapping it.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final StorageProofEntry data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is true the brace gets no indent; the closing brace always uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // key and value are written only when non-empty, so an empty key and a null key give the
        // same output.
        if (!(
                data.key() == Bytes.EMPTY || data.key() == null || data.key().length() == 0)) {
            fieldLines.add(JsonTools.field("key", data.key()));
        }
        if (!(
                data.value() == Bytes.EMPTY || data.value() == null || data.value().length() == 0)) {
            fieldLines.add(JsonTools.field("value", data.value()));
        }
        if (!data.proof().isEmpty()) {
            fieldLines.add(JsonTools.arrayField("proof", StorageProofEntrySchema.PROOF, data.proof()));
        }
        // With no fields to write the result is just the two braces, e.g. "{\n}" for an empty
        // indent. Otherwise fields go one per line, joined by commas and indented two spaces
        // deeper.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
