/*
 * Converts ScheduleInfo records to and from JSON. parseImpl walks the key/value pairs of an
 * already-parsed JSON object and fills one local per field. Nested messages go to each type's own
 * JSON codec with one less depth. toJSONImpl builds indented object text that carries only fields
 * which are set or differ from their defaults. deletionTime and executionTime share one oneof
 * slot, so the record holds at most one of them.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleInfo;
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

final public class ScheduleInfoJsonCodec  extends JsonCodec<ScheduleInfo> {

    /**
     * Shared placeholder for an empty oneof; parsing starts from it, so an object with neither
     * deletionTime nor executionTime yields kind UNSET rather than a null oneof.
     */
    public static final OneOf<ScheduleInfo.DataOneOfType> DATA_UNSET = new OneOf<>(ScheduleInfo.DataOneOfType.UNSET,null);
    @NonNull
    @Override
    protected final ScheduleInfo parseImpl(@Nullable final JSONParser.ObjContext objectContext,
                                           final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Enforce depth limit
        if (maxDepth < 0) {
            // Every nested parse below gets maxDepth - 1, so this check bounds nesting: with
            // maxDepth 0 this object parses, but any nested message arrives with -1 and fails
            // here.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // final values read during parsing
            ScheduleID temp_scheduleID = null;
            OneOf<ScheduleInfo.DataOneOfType> temp_data = DATA_UNSET;
            Timestamp temp_expirationTime = null;
            SchedulableTransactionBody temp_scheduledTransactionBody = null;
            // These starting values match what toJSONImpl leaves out (empty memo, empty ledger id,
            // false waitForExpiry), so an omitted key round-trips to the same value.
            String temp_memo = "";
            Key temp_adminKey = null;
            KeyList temp_signers = null;
            AccountID temp_creatorAccountID = null;
            AccountID temp_payerAccountID = null;
            TransactionID temp_scheduledTransactionID = null;
            Bytes temp_ledger_id = Bytes.EMPTY;
            boolean temp_wait_for_expiry = false;

            // Implement Message Field reading
            pair: for (var objPairContext : objectContext.pair()) {
                // The key text goes through JsonTools.toJsonFieldName before matching, so the
                // cases below compare against its camelCase result.
                final String jsonName = JsonTools.toJsonFieldName(objPairContext.STRING().getText());
                switch (jsonName) {
                    case "scheduleID":
                        // Nested codecs always get false for strict mode, whatever strictMode is
                        // for this object.
                        temp_scheduleID = ScheduleID.JSON.parse(objPairContext.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        continue pair;
                    case "deletionTime":
                        // deletionTime and executionTime both overwrite temp_data, so if both keys
                        // appear the one later in the object wins.
                        temp_data = new OneOf<>(ScheduleInfo.DataOneOfType.DELETION_TIME,Timestamp.JSON.parse(objPairContext.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                        continue pair;
                    case "executionTime":
                        temp_data = new OneOf<>(ScheduleInfo.DataOneOfType.EXECUTION_TIME,Timestamp.JSON.parse(objPairContext.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                        continue pair;
                    case "expirationTime":
                        temp_expirationTime = Timestamp.JSON.parse(objPairContext.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        continue pair;
                    case "scheduledTransactionBody":
                        temp_scheduledTransactionBody = SchedulableTransactionBody.JSON.parse(objPairContext.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        continue pair;
                    case "memo":
                        // A value that is not a JSON string passes null to checkSize; the raw text
                        // is size-checked against maxSize before it is unescaped.
                        temp_memo = JsonTools.unescape(JsonTools.checkSize("memo", (objPairContext.value().STRING() == null) ? null : objPairContext.value().STRING().getText(), maxSize));
                        continue pair;
                    case "adminKey":
                        temp_adminKey = Key.JSON.parse(objPairContext.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        continue pair;
                    case "signers":
                        temp_signers = KeyList.JSON.parse(objPairContext.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        continue pair;
                    case "creatorAccountID":
                        temp_creatorAccountID = AccountID.JSON.parse(objPairContext.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        continue pair;
                    case "payerAccountID":
                        temp_payerAccountID = AccountID.JSON.parse(objPairContext.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        continue pair;
                    case "scheduledTransactionID":
                        temp_scheduledTransactionID = TransactionID.JSON.parse(objPairContext.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        continue pair;
                    case "ledgerId":
                        // The base64 text may be up to twice maxSize characters; doubling is used
                        // only below 1073741823, where the product still fits in an int, and
                        // larger limits saturate at Integer.MAX_VALUE. Example: maxSize 1000
                        // allows 2000 characters.
                        temp_ledger_id = Bytes.fromBase64(JsonTools.checkSize("ledger_id", objPairContext.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                        continue pair;
                    case "waitForExpiry":
                        temp_wait_for_expiry = JsonTools.parseBoolean(objPairContext.value());
                        continue pair;
                    // Unknown keys are skipped silently when not strict; in strict mode the key
                    // text as written in the input is reported.
                    default:
                        // if not strict mode then skip over unknown field
                        if (strictMode) {
                            throw new UnknownFieldException(objPairContext.STRING().getText());
                        }
                }
            }

            return new ScheduleInfo(temp_scheduleID, temp_data, temp_expirationTime, temp_scheduledTransactionBody, temp_memo, temp_adminKey, temp_signers, temp_creatorAccountID, temp_payerAccountID, temp_scheduledTransactionID, temp_ledger_id, temp_wait_for_expiry);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including UnknownFieldException
            // and ParseExceptions thrown by nested codecs.
            throw new ParseException(ex);
        }
    }


    @Override
    protected String toJSONImpl(@NonNull ScheduleInfo data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows the caller's text with no indent; the closing
        // brace always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        // Field texts are gathered first so commas go only between them; with no fields set the
        // output is "{\n" followed by indent and "}".
        final List<String> fieldLines = new ArrayList<>();

        if (data.scheduleID() != null) {
            fieldLines.add(JsonTools.field(newIndent,"scheduleID",ScheduleID.JSON,data.scheduleID()));
        }
        // Only the oneof member whose kind is currently set is written, so at most one of the two
        // time fields appears.
        if (data.data().kind() == ScheduleInfo.DataOneOfType.DELETION_TIME) {
            fieldLines.add(JsonTools.field(newIndent,"deletionTime",Timestamp.JSON,data.deletionTime()));
        }
        if (data.data().kind() == ScheduleInfo.DataOneOfType.EXECUTION_TIME) {
            fieldLines.add(JsonTools.field(newIndent,"executionTime",Timestamp.JSON,data.executionTime()));
        }
        if (data.expirationTime() != null) {
            fieldLines.add(JsonTools.field(newIndent,"expirationTime",Timestamp.JSON,data.expirationTime()));
        }
        if (data.scheduledTransactionBody() != null) {
            fieldLines.add(JsonTools.field(newIndent,"scheduledTransactionBody",SchedulableTransactionBody.JSON,data.scheduledTransactionBody()));
        }
        if (data.memo() != null && data.memo().isEmpty() == false) {
            // memo, ledgerId and waitForExpiry use the overloads without an indent argument; their
            // leading indentation comes from the join separator and the newIndent written before
            // the first line.
            fieldLines.add(JsonTools.field("memo", data.memo()));
        }
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(newIndent,"adminKey",Key.JSON,data.adminKey()));
        }
        if (data.signers() != null) {
            fieldLines.add(JsonTools.field(newIndent,"signers",KeyList.JSON,data.signers()));
        }
        if (data.creatorAccountID() != null) {
            fieldLines.add(JsonTools.field(newIndent,"creatorAccountID",AccountID.JSON,data.creatorAccountID()));
        }
        if (data.payerAccountID() != null) {
            fieldLines.add(JsonTools.field(newIndent,"payerAccountID",AccountID.JSON,data.payerAccountID()));
        }
        if (data.scheduledTransactionID() != null) {
            fieldLines.add(JsonTools.field(newIndent,"scheduledTransactionID",TransactionID.JSON,data.scheduledTransactionID()));
        }
        // ledgerId is left out when it is the EMPTY instance, null, or any zero-length value.
        if (!(data.ledgerId() == Bytes.EMPTY || data.ledgerId() == null || data.ledgerId().length() == 0)) {
            fieldLines.add(JsonTools.field("ledgerId", data.ledgerId()));
        }
        if (data.waitForExpiry() == true) {
            fieldLines.add(JsonTools.field("waitForExpiry", data.waitForExpiry()));
        }
        // Each field after the first is preceded by ",\n" plus newIndent, and the last line ends
        // with a bare newline before the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
