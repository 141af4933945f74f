/*
 * Converts Topic to and from JSON. parse matches each key of the object to one field and keeps a
 * default for every key that is absent: null for nested messages, zero or false for scalars, empty
 * for bytes, text and lists. Nested objects and arrays go to their own codecs with maxDepth - 1.
 * toJSON writes only fields that differ from those defaults, each on its own line, indented two
 * spaces deeper than the braces.
 */
package com.evnovia.hapi.node.state.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.transaction.FixedCustomFee;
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

/**
 * JSON codec for {@link Topic}.
 */
public final class TopicJsonCodec extends JsonCodec<Topic> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Topic parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message or array is parsed with maxDepth - 1, so too deep an input is
        // refused here first.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keeping these defaults lets any field missing from the JSON still produce a complete
            // Topic; if a key repeats, its last value wins.
            TopicID temp_topic_id = null;
            long temp_sequence_number = 0L;
            long temp_expiration_second = 0L;
            long temp_auto_renew_period = 0L;
            AccountID temp_auto_renew_account_id = null;
            boolean temp_deleted = false;
            Bytes temp_running_hash = Bytes.EMPTY;
            String temp_memo = "";
            Key temp_admin_key = null;
            Key temp_submit_key = null;
            Key temp_fee_schedule_key = null;
            List<Key> temp_fee_exempt_key_list = Collections.emptyList();
            List<FixedCustomFee> temp_custom_fees = Collections.emptyList();
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // A nested object is the first ObjContext child of the value, and it is parsed
                    // with strictMode false whatever flag this parse received.
                    case "topicId" -> temp_topic_id = TopicID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1);
                    case "sequenceNumber" -> temp_sequence_number = JsonTools.parseLong(kvPair.value());
                    case "expirationSecond" -> temp_expiration_second = JsonTools.parseLong(kvPair.value());
                    case "autoRenewPeriod" -> temp_auto_renew_period = JsonTools.parseLong(kvPair.value());
                    case "autoRenewAccountId" -> temp_auto_renew_account_id = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1);
                    case "deleted" -> temp_deleted = JsonTools.parseBoolean(kvPair.value());
                    // runningHash is read as Base64 text.
                    case "runningHash" -> temp_running_hash =
                            Bytes.fromBase64(kvPair.value().STRING().getText());
                    // Escape sequences in memo are decoded before the text is stored.
                    case "memo" -> temp_memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "adminKey" -> temp_admin_key = Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1);
                    case "submitKey" -> temp_submit_key = Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1);
                    case "feeScheduleKey" -> temp_fee_schedule_key = Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1);
                    // Array fields are parsed element by element with the element type's JSON
                    // codec.
                    case "feeExemptKeyList" -> temp_fee_exempt_key_list =
                            JsonTools.parseObjArray(kvPair.value().arr(), Key.JSON, maxDepth - 1);
                    case "customFees" -> temp_custom_fees =
                            JsonTools.parseObjArray(kvPair.value().arr(), FixedCustomFee.JSON, maxDepth - 1);
                    // An unrecognised key is ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new Topic(
                    temp_topic_id,
                    temp_sequence_number,
                    temp_expiration_second,
                    temp_auto_renew_period,
                    temp_auto_renew_account_id,
                    temp_deleted,
                    temp_running_hash,
                    temp_memo,
                    temp_admin_key,
                    temp_submit_key,
                    temp_fee_schedule_key,
                    temp_fee_exempt_key_list,
                    temp_custom_fees);
        } catch (Exception ex) {
            // Any failure inside the try, including UnknownFieldException and a ParseException
            // from a nested codec, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final Topic data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent; the closing brace always takes indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Nested messages are written only when present, with childIndent passed so their own
        // lines nest one level deeper.
        if (data.topicId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "topicId", TopicID.JSON, data.topicId()));
        }
        if (data.sequenceNumber() != 0L) {
            // Scalar fields are written only when non-zero or true, so a Topic holding only
            // defaults becomes "{\n" followed by indent and "}".
            fieldLines.add(JsonTools.field("sequenceNumber", data.sequenceNumber()));
        }
        if (data.expirationSecond() != 0L) {
            fieldLines.add(JsonTools.field("expirationSecond", data.expirationSecond()));
        }
        if (data.autoRenewPeriod() != 0L) {
            fieldLines.add(JsonTools.field("autoRenewPeriod", data.autoRenewPeriod()));
        }
        if (data.autoRenewAccountId() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "autoRenewAccountId", AccountID.JSON, data.autoRenewAccountId()));
        }
        if (data.deleted()) {
            fieldLines.add(JsonTools.field("deleted", data.deleted()));
        }
        // runningHash is written only when it is not the shared Bytes.EMPTY instance, not null and
        // not zero length.
        if (data.runningHash() != Bytes.EMPTY
                && data.runningHash() != null
                && data.runningHash().length() > 0) {
            fieldLines.add(JsonTools.field("runningHash", data.runningHash()));
        }
        if (data.memo() != "") {
            fieldLines.add(JsonTools.field("memo", data.memo()));
        }
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        if (data.submitKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "submitKey", Key.JSON, data.submitKey()));
        }
        if (data.feeScheduleKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "feeScheduleKey", Key.JSON, data.feeScheduleKey()));
        }
        if (!data.feeExemptKeyList().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "feeExemptKeyList", Key.JSON, data.feeExemptKeyList()));
        }
        if (!data.customFees().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "customFees", FixedCustomFee.JSON, data.customFees()));
        }
        // Fields are joined with ",\n" plus childIndent, so the last field gets no trailing comma.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
