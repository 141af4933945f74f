/*
 * Converts ClprRegisterConnectorTransactionBody records to and from JSON, with its one recognized
 * field, the commitment, written as base64 text. parseImpl maps each key/value pair onto that
 * field, and toJSONImpl emits the field only when it holds bytes.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprRegisterConnectorTransactionBody;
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

/** JSON codec for {@link ClprRegisterConnectorTransactionBody} */
@SuppressWarnings({"DuplicatedCode", "removal"})
public final class ClprRegisterConnectorTransactionBodyJsonCodec extends JsonCodec<ClprRegisterConnectorTransactionBody> {

    @Override
    @NonNull
    protected final ClprRegisterConnectorTransactionBody parseImpl(
            @Nullable JSONParser.ObjContext obj, boolean strictMode, int depth, int maxSize) throws ParseException {
        // Only a negative depth fails; nothing nested is parsed here.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes commitment = Bytes.EMPTY;

            // Loop over all JSON pairs in the object and parse them into the corresponding field in the object
            for (final JSONParser.PairContext kvPair : obj.pair()) {
                // Keys are normalized by JsonTools first, and a duplicate key leaves its last
                // value.
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // The text limit is twice maxSize because base64 text is longer than the bytes
                    // it encodes. A maxSize of 500 allows 1000 characters, and large maxSize
                    // values are capped at Integer.MAX_VALUE rather than doubled into overflow.
                    case "commitment" ->
                        commitment = Bytes.fromBase64(JsonTools.checkSize(
                                "commitment",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unrecognized keys are skipped unless strictMode is set, in which case
                    // parsing fails.
                    default -> {
                        // ignore unknown fields in non-strict mode
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new ClprRegisterConnectorTransactionBody(commitment);
        } catch (Exception ex) {
            // Every failure reaches the caller wrapped as a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final ClprRegisterConnectorTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Only the opening brace depends on inline; the closing brace is always prefixed with
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        // collect one line per non-empty field, then join them
        final List<String> fieldsToOutput = new ArrayList<>();
        // Null or zero-length commitments are omitted, so an empty body renders as just the two
        // braces on separate lines.
        if (data.commitment() != Bytes.EMPTY && data.commitment() != null && data.commitment().length() > 0) {
            fieldsToOutput.add(JsonTools.field("commitment", data.commitment()));
        }
        if (!fieldsToOutput.isEmpty()) {
            // Fields are joined with a comma, a newline and the two-space deeper indent.
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, fieldsToOutput));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
