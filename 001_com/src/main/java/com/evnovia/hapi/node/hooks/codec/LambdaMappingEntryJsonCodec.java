/*
 * Converts LambdaMappingEntry to and from JSON. parse walks the pairs of an already parsed JSON
 * object and decodes base64 strings into either the key or the preimage choice and into the value.
 * toJSON writes back only the fields that are set, as an object indented by the caller's indent.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.LambdaMappingEntry;
import com.evnovia.hapi.node.hooks.LambdaMappingEntry.EntryKeyOneOfType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for the LambdaMappingEntry record.
 */
public final class LambdaMappingEntryJsonCodec implements JsonCodec<LambdaMappingEntry> {

    /**
     * A shared unset choice is the default when neither "key" nor "preimage" appears in the
     * object.
     */
    public static final OneOf<EntryKeyOneOfType> ENTRY_KEY_UNSET =
            new OneOf<>(EntryKeyOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public LambdaMappingEntry parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This check sits outside the try, so this ParseException is not wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<EntryKeyOneOfType> temp_entry_key = ENTRY_KEY_UNSET;
            Bytes temp_value = Bytes.EMPTY;
            // "key" and "preimage" both write the one choice variable, so the last one wins: "key"
            // followed by "preimage" leaves PREIMAGE.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "key":
                        temp_entry_key = new OneOf<>(
                                EntryKeyOneOfType.KEY,
                                // Bytes field
                                Bytes.fromBase64(kvPair.value().STRING().getText()));
                        break;
                    case "preimage":
                        temp_entry_key = new OneOf<>(
                                EntryKeyOneOfType.PREIMAGE,
                                // Bytes field
                                Bytes.fromBase64(kvPair.value().STRING().getText()));
                        break;
                    case "value":
                        temp_value =
                                // Bytes field
                                Bytes.fromBase64(kvPair.value().STRING().getText());
                        break;
                    default:
                        // Outside strict mode, unknown names are ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new LambdaMappingEntry(temp_entry_key, temp_value);
        } catch (final Exception ex) {
            // Every failure, including an UnknownFieldException or a bad base64 string, is wrapped
            // in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final LambdaMappingEntry data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no leading indent; the closing brace always
        // does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        if (data.entryKey().kind() == EntryKeyOneOfType.KEY) {
            fieldLines.add(JsonTools.field("key", data.key()));
        }
        if (data.entryKey().kind() == EntryKeyOneOfType.PREIMAGE) {
            fieldLines.add(JsonTools.field("preimage", data.preimage()));
        }
        // A value that is null or has zero length is omitted.
        if (data.value() != Bytes.EMPTY && data.value() != null && data.value().length() > 0) {
            fieldLines.add(JsonTools.field("value", data.value()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // For example, with an empty indent and two fields set, the result is "{", then the
            // two fields on lines indented by two spaces and separated by a comma, then "}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
