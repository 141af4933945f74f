/*
 * Converts a SignedRecordFileProof, a version number and a list of RecordFileSignature objects, to
 * and from JSON. Parsing starts from version 0 and an empty list and hands each array element to
 * RecordFileSignature.JSON one nesting level deeper. Writing leaves out a zero version and an
 * empty list, and delegates the signatures to the same nested codec. Any exception during parsing
 * is rethrown as a ParseException.
 */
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

public final class SignedRecordFileProofJsonCodec extends JsonCodec<SignedRecordFileProof> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final SignedRecordFileProof parseImpl(
        @Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, int maxSize)
        throws ParseException {
        // Each nested parse is given maxDepth - 1, so this guard is what ends deep nesting.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            int temp_version = 0;
            // An absent key leaves an empty list rather than null, so the isEmpty check when
            // writing is safe to call.
            List<RecordFileSignature> temp_record_file_signatures = Collections.emptyList();
            for (final JSONParser.PairContext kvPair: root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "version":
                        // When the key repeats, the later integer replaces the earlier one.
                        temp_version = JsonTools.parseInteger(kvPair.value());
                        break;
                    case "recordFileSignatures":
                        // checkSize is applied here to the list of array values with maxSize
                        // undoubled, not to Base64 text. Each element is parsed one level deeper,
                        // e.g. a call made at maxDepth 0 passes -1 to every signature's parse.
                        temp_record_file_signatures = JsonTools.parseObjArray(JsonTools.checkSize(
                            "record_file_signatures", kvPair.value().arr().value(), maxSize), RecordFileSignature.JSON,
                            maxDepth - 1, maxSize);
                        break;

                    // In non-strict mode an unknown key is simply passed over.
                    default: if (strictMode) {
                        throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new SignedRecordFileProof(temp_version, temp_record_file_signatures);
        } catch (final Exception ex) {
            // Wrap any exception in a ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull SignedRecordFileProof data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();
        // Zero is the parser's default, so it is not printed.
        if (data.version() != 0) fieldLines.add(JsonTools.field("version", data.version()));
        // The nested array is given childIndent so its objects are indented one level below this
        // object's fields.
        if (!data.recordFileSignatures().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent,
            "recordFileSignatures", RecordFileSignature.JSON, data.recordFileSignatures()));

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace always gets the caller's indent, even when the opening brace was
        // inline.
        sb.append(indent + "}");
        return sb.toString();
    }

}
