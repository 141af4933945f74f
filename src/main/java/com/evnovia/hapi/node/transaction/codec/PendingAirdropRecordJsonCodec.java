/*
 * Converts PendingAirdropRecord to and from JSON text. parseImpl walks the key/value pairs of a
 * parsed JSON object and matches each key against two camel-case names. It passes each value to
 * the nested PendingAirdropId or PendingAirdropValue JSON codec and builds the record from
 * whatever was found. toJSONImpl writes only the fields that are non-null, one per line at a
 * deeper indent.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.PendingAirdropValue;
import com.evnovia.hapi.node.transaction.PendingAirdropRecord;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for reading, writing, and parsing JSON for a PendingAirdropRecord
 */
public final class PendingAirdropRecordJsonCodec extends JsonCodec<PendingAirdropRecord> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final PendingAirdropRecord parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so each level of nesting uses up one unit
        // of the depth budget.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            // A key that does not appear leaves its field null in the resulting record.
            PendingAirdropId temp_pending_airdrop_id = null;
            PendingAirdropValue temp_pending_airdrop_value = null;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are converted with JsonTools.toJsonFieldName before matching, and matching
                // is against the camel-case names below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested objects are parsed with strictMode fixed at false, so unknown keys
                    // inside them are ignored whatever this call was given.
                    case "pendingAirdropId" -> temp_pending_airdrop_id = PendingAirdropId.JSON
                            .parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "pendingAirdropValue" -> temp_pending_airdrop_value = PendingAirdropValue.JSON
                            .parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        // Unrecognised keys are rejected only in strict mode; otherwise they are
                        // dropped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new PendingAirdropRecord(
                    temp_pending_airdrop_id,
                    temp_pending_airdrop_value);
        } catch (final Exception ex) {
            // Every failure, including a ParseException thrown above, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final PendingAirdropRecord data, final String indent, final boolean inline) {
        final StringBuilder builder = new StringBuilder();
        // When inline is true the opening brace follows existing text on the same line, so no
        // indent goes before it.
        builder.append(inline ? "{\n" : indent + "{\n");

        final String indent2 = indent + "  ";
        final List<String> pairs = new ArrayList<>();

        if (data.pendingAirdropId() != null) {
            pairs.add(JsonTools.field(indent2, "pendingAirdropId", PendingAirdropId.JSON, data.pendingAirdropId()));
        }
        if (data.pendingAirdropValue() != null) {
            pairs.add(JsonTools.field(indent2, "pendingAirdropValue", PendingAirdropValue.JSON, data.pendingAirdropValue()));
        }

        // With both fields null no body line is written, and the output is "{\n" followed directly
        // by the closing brace.
        if (!pairs.isEmpty()) {
            builder.append(indent2);
            // Pairs are separated by a comma, a newline and the inner indent, so there is no
            // trailing comma.
            builder.append(String.join(",\n" + indent2, pairs));
            builder.append("\n");
        }

        builder.append(indent + "}");
        return builder.toString();
    }
}
