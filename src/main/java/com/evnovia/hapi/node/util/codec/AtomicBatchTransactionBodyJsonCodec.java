/*
 * Converts an atomic batch body, a list of raw transaction byte strings, to and from JSON. Parsing
 * walks the object's key-value pairs, decodes the transactions array from base64 strings and
 * builds the record at the end. Writing emits only non-empty fields, so an empty list produces an
 * object with no fields.
 */
package com.evnovia.hapi.node.util.codec;

import com.evnovia.hapi.node.util.AtomicBatchTransactionBody;
import com.evnovia.hapi.node.util.schema.AtomicBatchTransactionBodySchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Json Codec class
public final class AtomicBatchTransactionBodyJsonCodec extends JsonCodec<AtomicBatchTransactionBody> {
    @NonNull
    @Override
    protected final AtomicBatchTransactionBody parseImpl(@Nullable final JSONParser.ObjContext objCtx, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // A negative depth budget is rejected before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // field transactions of type ArrayList with parser
            List<Bytes> temp_transactions = Collections.emptyList();
            for(JSONParser.PairContext kvPair : objCtx.pair()) {
                // Keys go through toJsonFieldName before matching. Unmatched keys are ignored
                // unless strictMode is set.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "transactions" -> {
                        // The array may hold at most maxSize items. Each base64 string may be up
                        // to twice maxSize, because base64 text is longer than the bytes it
                        // encodes: maxSize 1000 allows 2000 characters. From Integer.MAX_VALUE / 2
                        // upward the limit is Integer.MAX_VALUE, so the doubling cannot overflow.
                        temp_transactions = JsonTools.checkSize("transactions", kvPair.value().arr().value(), maxSize).stream().map( v -> Bytes.fromBase64(JsonTools.checkSize("transactions", v.STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE))).toList();
                    }
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // If the key never appears, the record gets the empty list the variable started with.
            return new AtomicBatchTransactionBody(temp_transactions);
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException and size-check errors, is rethrown
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final AtomicBatchTransactionBody data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace follows the caller's text directly; otherwise it gets
        // the indent. The closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        var fields = new ArrayList<String>();
        if (!data.transactions().isEmpty()) {
            fields.add(JsonTools.arrayField("transactions", AtomicBatchTransactionBodySchema.TRANSACTIONS, data.transactions()));
        }
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined by a comma and newline at one extra indent level; with no fields
            // the output is only the braces, for example "{\n}" for an empty indent.
            sb.append(String.join(",\n" + childIndent,fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
