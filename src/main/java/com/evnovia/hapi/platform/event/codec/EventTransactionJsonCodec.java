/*
 * Converts an EventTransaction to and from JSON. The message holds at most one of two
 * alternatives: application transaction bytes carried as a base64 string, or a nested state
 * signature transaction handled by that type's own JSON codec. Parsing walks the object's
 * key/value pairs, and the last recognised key wins. Writing emits only the key for the
 * alternative that is set, so an unset transaction becomes an empty object.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventTransaction;
import com.evnovia.hapi.platform.event.StateSignatureTransaction;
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

public final class EventTransactionJsonCodec extends JsonCodec<EventTransaction> {
    /**
     * Shared value for a transaction with no alternative chosen; parse starts from it, so an
     * object with no recognised keys yields an unset transaction.
     */
    public static final OneOf<EventTransaction.TransactionOneOfType> TRANSACTION_UNSET =
            new OneOf<>(EventTransaction.TransactionOneOfType.UNSET, null);

    @Override
    @NonNull
    public EventTransaction parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested level is parsed with maxDepth - 1, so a negative value means the nesting
        // limit was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<EventTransaction.TransactionOneOfType> transaction = TRANSACTION_UNSET;
            // A later key overwrites an earlier one, so when both keys are present only the last
            // in document order is kept.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "applicationTransaction" -> {
                        transaction = new OneOf<>(
                                EventTransaction.TransactionOneOfType.APPLICATION_TRANSACTION,
                                Bytes.fromBase64(kvPair.value().STRING().getText()));
                    }
                    case "stateSignatureTransaction" -> {
                        // The nested parse always runs non-strict, so unknown keys inside the
                        // state signature object are ignored even when strictMode is set.
                        transaction = new OneOf<>(
                                EventTransaction.TransactionOneOfType.STATE_SIGNATURE_TRANSACTION,
                                StateSignatureTransaction.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    }
                    default -> {
                        // Unknown top-level keys are rejected only in strict mode; otherwise they
                        // are skipped.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EventTransaction(transaction);
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull final EventTransaction data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // When inline, the opening brace follows the caller's text directly, but the closing brace
        // still gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        if (data.transaction().kind() == EventTransaction.TransactionOneOfType.APPLICATION_TRANSACTION) {
            fieldLines.add(JsonTools.field("applicationTransaction", data.applicationTransaction()));
        }

        if (data.transaction().kind() == EventTransaction.TransactionOneOfType.STATE_SIGNATURE_TRANSACTION) {
            fieldLines.add(JsonTools.field(
                    childIndent, "stateSignatureTransaction", StateSignatureTransaction.JSON, data.stateSignatureTransaction()));
        }

        // Fields are joined by a comma and newline at childIndent; with no field set and an empty
        // indent the output is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");

        return sb.toString();
    }
}
