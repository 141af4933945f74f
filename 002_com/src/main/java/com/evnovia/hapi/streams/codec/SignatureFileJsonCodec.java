/*
 * Converts SignatureFile records to JSON text and back from an already parsed JSON object tree.
 * parse walks the root object's key/value pairs and hands both signature fields to the
 * SignatureObject JSON codec one level deeper. toJSON builds one line per non-null field and joins
 * them inside braces.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.SignatureObject;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON codec for SignatureFile. */
public final class SignatureFileJsonCodec implements JsonCodec<com.evnovia.hapi.streams.SignatureFile> {
    /** {@inheritDoc} */
    @Override
    public @NonNull com.evnovia.hapi.streams.SignatureFile parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested object is parsed with maxDepth - 1, so a negative value means nesting went
        // too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.streams.SignatureObject temp_file_signature = null;
            com.evnovia.hapi.streams.SignatureObject temp_metadata_signature = null;
            // Keys are normalized by toJsonFieldName before matching. A repeated key overwrites
            // the earlier value, and a key that never appears leaves its field null.
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested object is always parsed with strict mode off, whatever the caller
                    // passed, so unknown keys inside a signature are ignored.
                    case "fileSignature" -> temp_file_signature =
                            SignatureObject.JSON.parse(
                                    kvPair.value()
                                            .getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1, maxSize);
                    case "metadataSignature" -> temp_metadata_signature =
                            SignatureObject.JSON.parse(
                                    kvPair.value()
                                            .getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1, maxSize);
                    // Unknown top-level keys only fail in strict mode; otherwise they are dropped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new com.evnovia.hapi.streams.SignatureFile(temp_file_signature, temp_metadata_signature);
        } catch (Exception ex) {
            // Every exception here, including a ParseException from the nested codec or an
            // UnknownFieldException, leaves wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(
            @NonNull final com.evnovia.hapi.streams.SignatureFile data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no indent because it follows a key already on
        // the current line. The closing brace always uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.fileSignature() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "fileSignature",
                            SignatureObject.JSON,
                            data.fileSignature()));
        }
        if (data.metadataSignature() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "metadataSignature",
                            SignatureObject.JSON,
                            data.metadataSignature()));
        }
        // With no non-null fields, the output is just the two braces; for example, an empty indent
        // gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with ",\n" plus childIndent puts a comma after every field line except the
            // last.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
