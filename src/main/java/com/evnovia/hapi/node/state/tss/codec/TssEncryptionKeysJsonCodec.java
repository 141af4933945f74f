/*
 * Converts TssEncryptionKeys records to and from JSON, with both keys carried as base64 text under
 * currentEncryptionKey and nextEncryptionKey. parseImpl walks the pairs of an already parsed JSON
 * object and decodes each known key. A key that is absent keeps Bytes.EMPTY. toJSONImpl writes
 * only the keys that are non-empty, so a record with two empty keys prints as bare braces and
 * parses back to the same empty values.
 */
package com.evnovia.hapi.node.state.tss.codec;

import com.evnovia.hapi.node.state.tss.TssEncryptionKeys;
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
 * TssEncryptionKeysJsonCodec JSON parser
 */
public final class TssEncryptionKeysJsonCodec extends JsonCodec<TssEncryptionKeys> {

    @Override
    @NonNull
    protected final TssEncryptionKeys parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth budget rejects the message before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes temp_current_encryption_key = Bytes.EMPTY;
            Bytes temp_next_encryption_key = Bytes.EMPTY;

            // Pairs are handled in document order and each one overwrites the last, so a repeated
            // key keeps its final value.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // Doubling cannot overflow an int below 0x3fffffff, so the limit is derived
                    // from maxSize: for example maxSize 1024 allows 2048 characters before base64
                    // decoding. At or above that threshold the limit is Integer.MAX_VALUE.
                    case "currentEncryptionKey" ->
                        temp_current_encryption_key = Bytes.fromBase64(JsonTools.checkSize(
                                "current_encryption_key",
                                kvPair.value().STRING().getText(),
                                // allow twice maxSize characters, capped at Integer.MAX_VALUE
                                maxSize < 0x3fffffff ? maxSize * 2 : Integer.MAX_VALUE));
                    case "nextEncryptionKey" ->
                        temp_next_encryption_key = Bytes.fromBase64(JsonTools.checkSize(
                                "next_encryption_key",
                                kvPair.value().STRING().getText(),
                                // allow twice maxSize characters, capped at Integer.MAX_VALUE
                                maxSize < 0x3fffffff ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unrecognised keys are ignored unless strictMode is set, which reports the
                    // raw key text.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new com.evnovia.hapi.node.state.tss.TssEncryptionKeys(temp_current_encryption_key, temp_next_encryption_key);
        } catch (Exception ex) {
            // Base64, size-check and strict-mode failures all leave as a ParseException that wraps
            // the cause.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(final @NonNull TssEncryptionKeys data, final String indent, final boolean inline) {

        // Build the JSON object string
        final StringBuilder sb = new StringBuilder();
        // Inline output starts on a line that already has text, so its opening brace takes no
        // indent; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");

        // add fields
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null, the shared EMPTY instance and zero-length keys are all left out of the output.
        if (data.currentEncryptionKey() != null && data.currentEncryptionKey() != Bytes.EMPTY &&     data.currentEncryptionKey().length() > 0) {
            fieldLines.add(JsonTools.field("currentEncryptionKey",data.currentEncryptionKey()));
        }
        if (data.nextEncryptionKey() != null && data.nextEncryptionKey() != Bytes.EMPTY &&     data.nextEncryptionKey().length() > 0) {
            fieldLines.add(JsonTools.field("nextEncryptionKey",data.nextEncryptionKey()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Lines are joined with a comma, a newline and childIndent, so two fields at indent ""
            // give "{\n  a,\n  b\n}".
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
