/*
 * Converts SeiStorageProofEntry records to and from JSON, carrying all three byte fields as base64
 * text. parseImpl walks the key/value pairs of the parsed object and decodes each recognized
 * camelCase key into a local that starts as Bytes.EMPTY. It builds the record only after every
 * pair is read. toJSONImpl does the reverse and emits only non-empty fields, so a default entry
 * prints as an empty object.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry;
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

/** JSON codec for {@link SeiStorageProofEntry}. */
public final class SeiStorageProofEntryJsonCodec extends JsonCodec<SeiStorageProofEntry> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final SeiStorageProofEntry parseImpl(
            @Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested parses are handed maxDepth - 1, as the validatorSet parse in the trust anchor
        // codec does, so a negative value here means the nesting limit was passed before this
        // object.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Init fields to their default values
            var temp_key = Bytes.EMPTY;
            var temp_value = Bytes.EMPTY;
            var temp_iavl_proof = Bytes.EMPTY;

            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The limit applies to the base64 text, so maxSize is doubled: maxSize 1000
                    // allows 2000 characters. Keeping maxSize below 1073741823 keeps the doubling
                    // inside int range, and larger limits are capped at Integer.MAX_VALUE.
                    case "key" ->
                        temp_key = Bytes.fromBase64(JsonTools.checkSize(
                                "key",
                                kvPair.value().STRING().getText(),
                                maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "value" ->
                        temp_value = Bytes.fromBase64(JsonTools.checkSize(
                                "value",
                                kvPair.value().STRING().getText(),
                                maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "iavlProof" ->
                        temp_iavl_proof = Bytes.fromBase64(JsonTools.checkSize(
                                "iavl_proof",
                                kvPair.value().STRING().getText(),
                                maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unrecognized keys are ignored unless strictMode is set, in which case the
                    // raw key text is reported.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SeiStorageProofEntry(temp_key, temp_value, temp_iavl_proof);
        } catch (final Exception ex) {
            // Every failure inside the try is rethrown wrapped in a ParseException, including the
            // unknown-field error and any failure from base64 decoding.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final SeiStorageProofEntry data, String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // When inline, the opening brace follows text already on the caller's line, so the indent
        // is left off; the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A field is written only when it is not the shared EMPTY instance, not null and not
        // zero-length, so empty values stay out of the output and parse back as Bytes.EMPTY.
        if (data.key() != Bytes.EMPTY && data.key() != null && data.key().length() > 0L) {
            fieldLines.add(JsonTools.field("key", data.key()));
        }
        if (data.value() != Bytes.EMPTY && data.value() != null && data.value().length() > 0L) {
            fieldLines.add(JsonTools.field("value", data.value()));
        }
        if (data.iavlProof() != Bytes.EMPTY && data.iavlProof() != null && data.iavlProof().length() > 0L) {
            fieldLines.add(JsonTools.field("iavlProof", data.iavlProof()));
        }
        // With no fields the result is just the two braces, e.g. "{\n}" for an empty indent;
        // otherwise the field lines are joined by a comma, a newline and childIndent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
