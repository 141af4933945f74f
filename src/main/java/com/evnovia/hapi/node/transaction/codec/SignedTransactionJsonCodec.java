package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.hapi.node.transaction.SignedTransaction;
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
 * Handles parsing and writing of data in SignedTransaction objects as JSON.
 */
public final class SignedTransactionJsonCodec extends JsonCodec<SignedTransaction> {
    /**
     * Parse from a {@link JSONParser.ObjContext}.
     *
     * @param json the JSON object
     * @param strictMode if unknown json tokens should throw an exception
     * @param maxDepth to parse before throwing exceptions
     * @param maxSize of any field before throwing exceptions
     * @return the parsed object
     * @throws ParseException if the JSON is invalid
     */
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final SignedTransaction parseImpl(@Nullable final JSONParser.ObjContext json, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested object is parsed with maxDepth - 1, so a maxDepth of 0 still parses this
        // object but rejects any nested one.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // assign a temp variable for each field
            var temp_bodyBytes = Bytes.EMPTY;
            // Absent keys leave bodyBytes as Bytes.EMPTY and the flag false, while sigMap stays
            // null.
            var temp_sigMap = (SignatureMap)null;
            var temp_use_serialized_tx_message_hash_algorithm = false;
            // loop though each field in the input JSON and assign to temp variables
            for (final var field : json.pair()) {
                // The doubling is guarded so it cannot overflow. A maxSize of 1000 allows 2000
                // characters, and any maxSize of 1073741823 or more allows Integer.MAX_VALUE.
                switch (JsonTools.toJsonFieldName(field.STRING().getText())) {
                    // base64 text may be up to twice the byte limit
                    case "bodyBytes" -> temp_bodyBytes = Bytes.fromBase64(
                         JsonTools.checkSize("bodyBytes", field.value().STRING().getText(), maxSize < Integer.MAX_VALUE >>1 ? maxSize <<1 : Integer.MAX_VALUE));
                    case "sigMap" -> temp_sigMap =
                         SignatureMap.JSON.parse(field.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth-1, maxSize);
                    case "useSerializedTxMessageHashAlgorithm" -> temp_use_serialized_tx_message_hash_algorithm =
                         JsonTools.parseBoolean(field.value());
                    // Unknown keys are ignored unless strictMode is set. A repeated key overwrites
                    // the earlier value.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(field.STRING().getText());
                        }
                    }
                }
            }
            return new SignedTransaction(temp_bodyBytes, temp_sigMap, temp_use_serialized_tx_message_hash_algorithm);
        } catch (final Exception ex) {
            // Every failure, including an invalid base64 string or a size-check failure, leaves as
            // a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Returns a SignedTransaction in JSON form as a string.
     *
     * @param data the data to write
     * @param indent the indent to use for the object
     * @param inline if the opening brace should not be indented
     * @return the JSON text
     */
    @Override
    protected String toJSONImpl(@NonNull SignedTransaction data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        // With inline the caller has already placed the brace after a key, so no indent
        // is written before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Empty or null bodyBytes are omitted and parse back as Bytes.EMPTY. The identity check
        // against Bytes.EMPTY is a shortcut, and the length check catches other empty instances.
        if (data.bodyBytes() != Bytes.EMPTY &&
            data.bodyBytes() != null &&
            data.bodyBytes().length() > 0) {
            //noinspection SizeReplaceableByIsEmpty
            fields.add(JsonTools.field("bodyBytes", data.bodyBytes()));
        }
        if (data.sigMap() != null) {
            // sigMap is a nested object and is given indent2, unlike the scalar fields above and
            // below.
            fields.add(JsonTools.field(indent2, "sigMap", SignatureMap.JSON, data.sigMap()));
        }
        // A false flag is omitted, which the parser reads back as false.
        if (data.useSerializedTxMessageHashAlgorithm()) {
            fields.add(JsonTools.field("useSerializedTxMessageHashAlgorithm", data.useSerializedTxMessageHashAlgorithm()));
        }
        // With no fields the output is only the braces.
        if (!fields.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n"+indent2, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
