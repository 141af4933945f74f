/*
 * Converts ConsensusUpdateTopicTransactionBody between a parsed JSON object tree and JSON text.
 * parse walks the object's key/value pairs and sends each known key to the nested type's JSON
 * codec with one less level of allowed depth. It holds the results in locals and builds the body
 * once the loop ends. toJSON writes one line for each non-null field, joins the lines with commas
 * at an indent two spaces deeper, and wraps them in braces. The two methods share no state.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
import com.evnovia.hapi.node.transaction.FeeExemptKeyList;
import com.evnovia.hapi.node.transaction.FixedCustomFeeList;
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
 * JSON Codec for the ConsensusUpdateTopicTransactionBody model object. Delegates to
 * codec for each field.
 */
@SuppressWarnings("DuplicatedCode")
public final class ConsensusUpdateTopicTransactionBodyJsonCodec extends JsonCodec<ConsensusUpdateTopicTransactionBody> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public ConsensusUpdateTopicTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // This check runs before the try, so this depth error is thrown as is. Each nested parse
        // below passes maxDepth - 1, so starting at 1, a topicID is parsed at 0 and any object
        // inside it would get -1 and fail.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Every field starts as null, so a key absent from the JSON leaves that component null
            // in the built body.
            TopicID temp_topicID = null;
            String temp_memo = null;
            Timestamp temp_expirationTime = null;
            Key temp_adminKey = null;
            Key temp_submitKey = null;
            Duration temp_autoRenewPeriod = null;
            AccountID temp_autoRenewAccount = null;
            Key temp_fee_schedule_key = null;
            FeeExemptKeyList temp_fee_exempt_key_list = null;
            FixedCustomFeeList temp_custom_fees = null;
            // If a key appears more than once, the later value wins, because each case only
            // reassigns its local.
            for (final var kvPair: root.pair()) {
                // Keys are matched on their exact camelCase JSON names. The fee locals use
                // snake_case names but are filled from feeScheduleKey, feeExemptKeyList and
                // customFees.
                switch(kvPair.STRING().getText()) {
                    case "topicID" -> {
                        final TopicID value;
                        // Nested messages are always parsed with strictMode false, so unknown keys
                        // inside them are ignored even when the caller asked for strict mode. Only
                        // this object's own keys follow strictMode. getChild takes the first
                        // object child of the value.
                        value = TopicID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        temp_topicID = value;
                    }
                    case "memo" -> {
                        final String value;
                        // memo is read from the value's string token and unescaped by JsonTools
                        // before it is stored.
                        value = JsonTools.unescape(kvPair.value().STRING().getText());
                        temp_memo = value;
                    }
                    case "expirationTime" -> {
                        final Timestamp value;
                        value = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        temp_expirationTime = value;
                    }
                    case "adminKey" -> {
                        final Key value;
                        value = Key.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        temp_adminKey = value;
                    }
                    case "submitKey" -> {
                        final Key value;
                        value = Key.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        temp_submitKey = value;
                    }
                    case "autoRenewPeriod" -> {
                        final Duration value;
                        value = Duration.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        temp_autoRenewPeriod = value;
                    }
                    case "autoRenewAccount" -> {
                        final AccountID value;
                        value = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        temp_autoRenewAccount = value;
                    }
                    case "feeScheduleKey" -> {
                        final Key value;
                        value = Key.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        temp_fee_schedule_key = value;
                    }
                    case "feeExemptKeyList" -> {
                        final FeeExemptKeyList value;
                        value = FeeExemptKeyList.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        temp_fee_exempt_key_list = value;
                    }
                    case "customFees" -> {
                        final FixedCustomFeeList value;
                        value = FixedCustomFeeList.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1);
                        temp_custom_fees = value;
                    }
                    default -> {
                        // In non-strict mode an unrecognised key is skipped. In strict mode this
                        // exception is caught below and rethrown wrapped in a ParseException.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // The arguments follow the constructor's parameter order, which matches the order of
            // the locals above rather than the order of keys in the input.
            return new ConsensusUpdateTopicTransactionBody(
                temp_topicID,
                temp_memo,
                temp_expirationTime,
                temp_adminKey,
                temp_submitKey,
                temp_autoRenewPeriod,
                temp_autoRenewAccount,
                temp_fee_schedule_key,
                temp_fee_exempt_key_list,
                temp_custom_fees);
        } catch (Exception ex){
            // Everything thrown inside the try, including ParseExceptions from nested codecs,
            // reaches the caller wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * indent is the current nesting level. When inline is true it is left off the opening brace,
     * so the object can follow a field name on the same line, but it is still used before the
     * closing brace.
     */
    @Override
    public String toJSON(@NonNull final ConsensusUpdateTopicTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        // Lines are collected first so that commas are placed only between fields and never after
        // the last one.
        final List<String> fieldLines = new ArrayList<>();
        if(data.topicID() != null) fieldLines.add(JsonTools.field(childIndent, "topicID", TopicID.JSON, data.topicID()));
        // memo uses the two-argument helper without childIndent because a string value spans a
        // single line and needs no inner indentation.
        if(data.memo() != null) fieldLines.add(JsonTools.field("memo", data.memo()));
        if(data.expirationTime() != null) fieldLines.add(JsonTools.field(childIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
        if(data.adminKey() != null) fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        if(data.submitKey() != null) fieldLines.add(JsonTools.field(childIndent, "submitKey", Key.JSON, data.submitKey()));
        if(data.autoRenewPeriod() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        if(data.autoRenewAccount() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewAccount", AccountID.JSON, data.autoRenewAccount()));
        if(data.feeScheduleKey() != null) fieldLines.add(JsonTools.field(childIndent, "feeScheduleKey", Key.JSON, data.feeScheduleKey()));
        if(data.feeExemptKeyList() != null) fieldLines.add(JsonTools.field(childIndent, "feeExemptKeyList", FeeExemptKeyList.JSON, data.feeExemptKeyList()));
        if(data.customFees() != null) fieldLines.add(JsonTools.field(childIndent, "customFees", FixedCustomFeeList.JSON, data.customFees()));
        // With every field null this block is skipped, so the output is "{\n" followed by indent
        // and "}", an empty object over two lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // For example, with indent "" and only topicID and memo set, the text is "{\n  ", then
            // the topicID line, then ",\n  ", then the memo line, then "\n}". Fields always appear
            // in the order they are added above.
            sb.append(String.join(",\n" + childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
