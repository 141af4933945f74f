package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.SignatureFile;
import com.evnovia.hapi.streams.SignatureObject;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Codec for reading and writing a SignatureFile object to and from JSON format
 */
public final class SignatureFileJsonCodec extends JsonCodec<SignatureFile> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final SignatureFile parseImpl(
            @Nullable JSONParser.ObjContext json,
            boolean strictMode,
            int maxDepth,
            int maxSize)
            throws ParseException {
        if (maxDepth < 0) { // Note, Messages only
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            SignatureObject fileSignature = null;
            SignatureObject metadataSignature = null;
            // For-loop over the JSON key/value pairs
            for (var kvPair : json.pair()) {

                // Key text passes through toJsonFieldName before it is matched against the
                // camelCase names below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "fileSignature": { // Read field fileSignature of type message SignatureObject
                        // The nested object is always parsed non-strictly, whatever strictMode is,
                        // so unknown keys inside it are ignored. Depth drops by one.
                        fileSignature = SignatureObject.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    }
                    case "metadataSignature": { // Read field metadataSignature of type message SignatureObject
                        metadataSignature = SignatureObject.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    }
                    // Outside strict mode an unknown key is ignored.
                    default: { // Found unknown field
                        if (strictMode) { // When parsing strictly, should not encounter Unknowns.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Build the object
            return new SignatureFile(fileSignature, metadataSignature);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including a ParseException from a
            // nested parse or a null json.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final SignatureFile data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // Write the start of the object
        sb.append(inline ? "{\n" : indent + "{\n");
        // Increase the indentation
        final String subIndent = indent + "  ";
        final java.util.List<String> fields = new java.util.ArrayList<>();
        // Write the fields - fields are already in order so just write 1,2,3... etc.
        if (data.fileSignature() != null) {
            fields.add(JsonTools.field(subIndent, "fileSignature", SignatureObject.JSON, data.fileSignature()));
        }
        if (data.metadataSignature() != null) {
            fields.add(JsonTools.field(subIndent, "metadataSignature", SignatureObject.JSON, data.metadataSignature()));
        }
        // write all fields
        if (!fields.isEmpty()) {
            sb.append(subIndent);
            sb.append(String.join(",\n" + subIndent, fields));
            sb.append("\n");
        }
        // Write the end of the object
        sb.append(indent + "}");
        return sb.toString();
    }
}
