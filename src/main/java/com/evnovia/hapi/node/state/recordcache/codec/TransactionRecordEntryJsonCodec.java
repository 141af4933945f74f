/*
 * Converts TransactionRecordEntry values to and from JSON text. parseImpl walks the key/value
 * pairs of an already-parsed JSON object, matches each normalised key to node id, payer account or
 * transaction record, and passes the two nested objects to their own JSON codecs. toJSONImpl
 * writes only the fields that differ from their defaults, one per line, at the given indentation.
 */
package com.evnovia.hapi.node.state.recordcache.codec;

import com.evnovia.hapi.node.state.recordcache.TransactionRecordEntry;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class TransactionRecordEntryJsonCodec extends JsonCodec<TransactionRecordEntry> {
    @Override
    @NonNull
    protected final com.evnovia.hapi.node.state.recordcache.TransactionRecordEntry parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested object, so a negative value means the nesting
        // limit was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // -- Declare the fields --------------------------------------
            long temp_node_id = 0;
            com.evnovia.hapi.node.base.AccountID temp_payer_account_id = null;
            com.evnovia.hapi.node.transaction.TransactionRecord temp_transaction_record = null;

            // -- Read all the pairs and parse values ---------------------

            for (final var kvPair : root.pair()) {
                // Keys are normalised by JsonTools.toJsonFieldName before being matched against
                // the camel-case names. A strict-mode error still reports the key as it was
                // written.
                final var fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "nodeId":
                        temp_node_id = JsonTools.parseLong(kvPair.value());
                        break;
                    case "payerAccountId": {
                        // The value's first object child goes to the nested codec. Nested objects
                        // are always parsed with strict mode off, whatever this call's flag is.
                        final var objectContext = kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                        temp_payer_account_id = com.evnovia.hapi.node.base.AccountID.JSON.parse(
                                objectContext, false, maxDepth - 1, maxSize);
                        break;
                    }
                    case "transactionRecord": {
                        final var objectContext = kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                        temp_transaction_record = com.evnovia.hapi.node.transaction.TransactionRecord.JSON.parse(
                                objectContext, false, maxDepth - 1, maxSize);
                        break;
                    }
                    default:
                        // Outside strict mode an unknown key is ignored, and a repeated known key
                        // overwrites the earlier value.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            // -- Return the instance ------------------------------------------------------------------------------
            return new com.evnovia.hapi.node.state.recordcache.TransactionRecordEntry(
                    temp_node_id, temp_payer_account_id, temp_transaction_record);
        } catch (Exception ex) {
            // Every failure is wrapped here, including a ParseException from a nested codec and
            // the failure a null root causes at root.pair().
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final com.evnovia.hapi.node.state.recordcache.TransactionRecordEntry data,
            final String indent,
            final boolean inline) {
        // -- Build the attribute Pairs    --------------------------------------------------------------------------
        final var sb = new StringBuilder();

        // When inline is set, the opening brace follows the caller's text directly; otherwise it
        // gets the same indent as the closing brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // -- Build each field string and add to fieldLines array, skipping unset fields ----------------------------
        if (data.nodeId() != 0L) {
            fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        }
        if (data.payerAccountId() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "payerAccountId",
                    com.evnovia.hapi.node.base.AccountID.JSON,
                    data.payerAccountId()));
        }
        if (data.transactionRecord() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "transactionRecord",
                    com.evnovia.hapi.node.transaction.TransactionRecord.JSON,
                    data.transactionRecord()));
        }

        // -- Join all fields into one comma-separated, properly-indented string -------------------------------------
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Entries are separated by a comma, a newline and the child indent. With an empty
            // indent and no fields set, the output is just the opening and closing braces on two
            // lines.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        // -- Close the object ---------------------------------------------------------------------------------------
        sb.append(indent + "}");
        return sb.toString();
    }
}
