/*
 * Converts ScheduleCreateTransactionBody values to and from JSON text. parseImpl walks the
 * key/value pairs of an already-parsed JSON object, fills six locals that start at their default
 * values, and builds the record from them. toJSONImpl writes only the fields that differ from
 * those defaults. Nested messages go to the JSON codecs of their own types with one less level of
 * depth, so maxDepth limits how far the recursion can go.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleCreateTransactionBody;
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
 * JSON codec for parsing and writing ScheduleCreateTransactionBody objects.
 */
 public final class ScheduleCreateTransactionBodyJsonCodec extends JsonCodec<ScheduleCreateTransactionBody> {

    /**
     * Fields missing from the JSON keep their defaults: null messages, an empty memo and a false
     * flag. A key that appears twice is overwritten by its later value.
     */
    @NonNull
    @Override
    protected final ScheduleCreateTransactionBody parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Check if the maximum depth has been reached
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Every failure inside is rethrown wrapped in a new ParseException, including a
        // ParseException from a nested codec.
        try {
            // Fields of the object
            SchedulableTransactionBody scheduledTransactionBody = null;
            String memo = "";
            Key adminKey = null;
            AccountID payerAccountID = null;
            Timestamp expirationTime = null;
            boolean waitForExpiry = false;

            // Iterate over all KV pairs of the object
            for (final var kv: root.pair()) {
                // The raw key text goes through JsonTools.toJsonFieldName before matching, so only
                // keys that map to one of these six names are recognised.
                switch (JsonTools.toJsonFieldName(kv.STRING().getText())){
                    case "scheduledTransactionBody" -> scheduledTransactionBody = SchedulableTransactionBody.JSON.parse(kv.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // The memo text is checked against maxSize before it is unescaped.
                    case "memo" -> memo = JsonTools.unescape(JsonTools.checkSize("memo", (kv.value().STRING() == null)? null : kv.value().STRING().getText(), maxSize));
                    case "adminKey" -> adminKey = Key.JSON.parse(kv.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "payerAccountID" -> payerAccountID = AccountID.JSON.parse(kv.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "expirationTime" -> expirationTime = Timestamp.JSON.parse(kv.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "waitForExpiry" -> waitForExpiry = JsonTools.parseBoolean(kv.value());
                    default -> {
                        // Unknown keys are ignored unless strictMode is set, in which case the
                        // whole parse fails.
                        if (strictMode) throw new UnknownFieldException(kv.STRING().getText());
                    }
                }
            }
            return new ScheduleCreateTransactionBody(
                scheduledTransactionBody,
                memo,
                adminKey,
                payerAccountID,
                expirationTime,
                waitForExpiry
            );
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ScheduleCreateTransactionBody data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // When inline is true, the caller has already placed the brace, so it is written without
        // the leading indent. The closing brace always uses indent.
        sb.append((inline)? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        // Collect the non-default values so that we can write them out
        final List<String> fieldLines = new ArrayList<>();
        // Message fields are written only when non-null and are nested at childIndent, one extra
        // level of two spaces.
        if (data.scheduledTransactionBody() != null) {
            fieldLines.add(JsonTools.field(childIndent, "scheduledTransactionBody", SchedulableTransactionBody.JSON, data.scheduledTransactionBody()));
        }
        // A null or empty memo is left out, matching the empty-string default used when parsing.
        if (data.memo() != null && !data.memo().isEmpty()) {
            fieldLines.add(JsonTools.field("memo", data.memo()));
        }
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        if (data.payerAccountID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "payerAccountID", AccountID.JSON, data.payerAccountID()));
        }
        if (data.expirationTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
        }
        // Only true is written, because false is the default.
        if (data.waitForExpiry()) {
            fieldLines.add(JsonTools.field("waitForExpiry", data.waitForExpiry()));
        }
        // Fields are joined with a comma, a newline and childIndent. With no fields, the output is
        // just an opening and a closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
