/*
 * Converts TransactionID records to and from JSON text. parseImpl walks the key-value pairs of an
 * already-parsed JSON object and hands the two nested objects to the Timestamp and AccountID JSON
 * codecs. It reads the boolean and the integer directly, then builds the record from whatever was
 * seen. toJSONImpl does the reverse, emitting only fields with non-default values, one indent
 * level deeper than the object's braces.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TransactionID;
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
 * Codec for processing {@link com.evnovia.hapi.node.base.TransactionID} model objects.
 */
public final class TransactionIDJsonCodec extends JsonCodec<TransactionID> {
    /**
     * Parse an ANTLR4 parsed JSON Object representation.
     *
     * @param root The root context of the parsed JSON Object to convert to {@link TransactionID}.
     * @return new instance of {@link TransactionID} with data from the JSON Object
     * @throws ParseException if parsing fails
     */
    @NonNull
    @Override
    protected final TransactionID parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Depth drops by one for each nested object, so this guard stops recursion once the
        // allowed nesting is used up.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields missing from the JSON keep these defaults: null for the nested objects, false
            // and 0 for the scalars.
            Timestamp temp_transactionValidStart = null;
            AccountID temp_accountID = null;
            boolean temp_scheduled = false;
            int temp_nonce = 0;

            // Pairs are handled in document order, so a key that repeats overwrites the value
            // taken from its earlier occurrence.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                @SuppressWarnings("ConstantConditions")
                String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "transactionValidStart":
                        // The value must hold a JSON object as its first ObjContext child, which
                        // is handed to the nested codec with one less level of depth.
                        temp_transactionValidStart = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "accountID":
                        temp_accountID = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "scheduled":
                        temp_scheduled = JsonTools.parseBoolean(kvPair.value());
                        break;
                    case "nonce":
                        temp_nonce = JsonTools.parseInteger(kvPair.value());
                        break;
                    default:
                        // Outside strict mode an unrecognised key is ignored, and nothing of it is
                        // kept on the record.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        break;
                }
            }
            return new TransactionID(temp_transactionValidStart, temp_accountID, temp_scheduled, temp_nonce);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested codec or an
            // UnknownFieldException, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final TransactionID data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace follows the caller's text directly with no indent
        // before it; the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        // String entries
        List<String> fieldLines = new ArrayList<>();
        // Each field is added only when set: null objects, false and 0 are left out.
        if (data.transactionValidStart() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "transactionValidStart",
                    Timestamp.JSON,
                    data.transactionValidStart()));
        }
        if (data.accountID() != null) {
            // Nested objects receive childIndent so their own lines sit one level deeper; the
            // scalar entries take no indent argument.
            fieldLines.add(JsonTools.field(childIndent, "accountID", AccountID.JSON, data.accountID()));
        }
        if (data.scheduled()) {
            fieldLines.add(JsonTools.field("scheduled", data.scheduled()));
        }
        if (data.nonce() != 0) {
            fieldLines.add(JsonTools.field("nonce", data.nonce()));
        }
        // join string entries
        if (!fieldLines.isEmpty()) {
            // With no entries this block is skipped and the output is just the opening brace line
            // followed by the closing brace.
            sb.append(childIndent);
            // Entries are joined by a comma, newline and childIndent; with an empty indent and
            // only nonce set, the output is the opening brace line, the nonce entry after two
            // spaces, then the closing brace.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
