package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileSignature;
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
 * JSON codec for RecordFileSignature.
 */
public final class RecordFileSignatureJsonCodec extends JsonCodec<RecordFileSignature> {
    /**
     * Parse a JSON object from the parsed tree into a dataclass object instance.
     *
     * @param tree Tree of JSON parsed fields item
     * @param strictMode If true, reject unknown fields
     * @param depthLimit The max depth of nested messages after which we throw a ParseException
     * @param maxSize The max size in bytes that should be parsed
     * @return The parsed item
     * @throws ParseException If parsing fails
     */
    @NonNull
    @Override
    protected final RecordFileSignature parseImpl(
            @Nullable final JSONParser.ObjContext tree,
            final boolean strictMode,
            final int depthLimit,
            final int maxSize)
            throws ParseException {
        // verify depthLimit is not negative
        if (depthLimit < 0) {
            // This message has no sub-messages, so only the limit passed in is checked.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // local variables for each field being parsed
            Bytes signaturesBytes = Bytes.EMPTY;
            // Fields missing from the JSON keep these defaults: empty bytes and 0.
            long nodeId = 0L;
            // loop through each under object from parse to process fields
            for (final JSONParser.PairContext kvPair : tree.pair()) {
                // The key is normalised so the switch can match the camelCase names below.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // Base64 text is longer than the bytes it encodes, so the text limit is twice
                    // maxSize, e.g. 1000 gives 2000. Doubling is skipped when maxSize is at least
                    // Integer.MAX_VALUE / 2, so the int cannot overflow.
                    case "signaturesBytes" -> signaturesBytes = Bytes.fromBase64(JsonTools.checkSize(
                            "signatures_bytes", kvPair.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "nodeId" -> nodeId = JsonTools.parseLong(kvPair.value());
                    // Outside strict mode unknown keys are ignored. This codec does not keep them.
                    default -> {
                        // in strict mode, reject unknown fields
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                } // end of switch
            } // end of for loop
            // create the data item with all fields set even if they are default values
            return new RecordFileSignature(
                            signaturesBytes, nodeId
                    );
        } catch (final Exception ex) {
            // Every failure is wrapped, including UnknownFieldException and a null tree reaching
            // tree.pair().
            throw new ParseException(ex);
        }
    }

    /**
     * Convert to JSON for the given data object.
     *
     * @param data The data to convert
     * @param indent The indent to use for this object
     * @param inline If true, the opening brace is not indented
     * @return The JSON string for the data
     */
    @Override
    protected String toJSONImpl(
            @NonNull final RecordFileSignature data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String thisIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // An empty or null signaturesBytes is left out, so the output lists only non-default
        // fields.
        if (data.signaturesBytes() != Bytes.EMPTY
                && data.signaturesBytes() != null
                && data.signaturesBytes().length() > 0) {
            fields.add(JsonTools.field("signaturesBytes", data.signaturesBytes()));
        }
        // A nodeId of 0 is omitted. Parsing then restores 0 as the default.
        if (data.nodeId() != 0) {
            fields.add(JsonTools.field("nodeId", data.nodeId()));
        }

        // output the fields, separated by comma
        if (!fields.isEmpty()) {
            sb.append(thisIndent);
            // Fields are joined with a comma, newline and indent, e.g. two fields give "  a,\n
            // b".
            sb.append(String.join(",\n" + thisIndent, fields));
            sb.append("\n");
        }
        // The closing brace uses the caller's indent, not thisIndent.
        sb.append(indent + "}");
        return sb.toString();
    }
}
