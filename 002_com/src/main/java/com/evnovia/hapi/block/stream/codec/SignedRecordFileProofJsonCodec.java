package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileSignature;
import com.evnovia.hapi.block.stream.SignedRecordFileProof;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for SignedRecordFileProof
 */
public final class SignedRecordFileProofJsonCodec implements JsonCodec<SignedRecordFileProof> {
    /**
     * Parses a JSON object into a SignedRecordFileProof
     * @param root the root JSON object to parse
     * @param strictMode if true, strict parsing is used
     * @param maxDepth the maximum depth of nested messages
     * @param maxSize the maximum size of the object
     * @return the parsed SignedRecordFileProof
     * @throws ParseException if there is an error parsing the JSON
     */
    @NonNull
    @Override
    public SignedRecordFileProof parse(@Nullable JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth budget means the caller has already nested too deeply, so parsing stops
        // before any field is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys absent from the JSON keep the proto3 defaults: 0 and an empty list.
            int temp_version = 0;
            List<RecordFileSignature> temp_record_file_signatures = Collections.emptyList();
            for (final var kvPair : root.pair()) {
                // Keys are normalised with toJsonFieldName before matching, so the cases use the
                // camelCase names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "version" -> {
                        temp_version = JsonTools.parseInteger(kvPair.value());
                    }
                    case "recordFileSignatures" -> {
                        // The array length is checked against maxSize before any element is
                        // parsed. Each element is parsed one level deeper, so deeply nested input
                        // reaches the negative-depth check.
                        temp_record_file_signatures = JsonTools.parseObjArray(
                                JsonTools.checkSize(
                                        "record_file_signatures",
                                        kvPair.value().arr().value(),
                                        maxSize),
                                RecordFileSignature.JSON,
                                maxDepth - 1,
                                maxSize);
                    }
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SignedRecordFileProof(temp_version, temp_record_file_signatures);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Convert the SignedRecordFileProof to a JSON string.
     * @param data The instance of {@link SignedRecordFileProof} to convert to JSON string
     * @param indent indent level in spaces
     * @param inline if true, the JSON should be written inline
     * @return the JSON string
     */
    @Override
    public String toJSON(@NonNull SignedRecordFileProof data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A version of 0 is the default and is left out.
        if (data.version() != 0) fieldLines.add(JsonTools.field("version", data.version()));
        // An empty signature list is left out; non-empty elements are written with the child
        // indent.
        if (!data.recordFileSignatures().isEmpty())
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "recordFileSignatures", RecordFileSignature.JSON, data.recordFileSignatures()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
