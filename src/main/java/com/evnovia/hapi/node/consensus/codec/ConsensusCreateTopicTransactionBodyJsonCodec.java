/*
 * Converts a ConsensusCreateTopicTransactionBody to and from JSON. parseImpl walks the key/value
 * pairs of an already parsed JSON object and fills local variables that start at default values.
 * It hands nested objects and arrays to the Key, Duration, AccountID and FixedCustomFee JSON
 * codecs with the depth reduced by one, then builds the record from the locals. toJSONImpl does
 * the reverse: it collects one text fragment per field that is not at its default and joins them
 * inside braces at the child indent. The class holds no state, so the two methods can be called in
 * any order.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.hapi.node.transaction.FixedCustomFee;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for data class {@link ConsensusCreateTopicTransactionBody}
 */
public final class ConsensusCreateTopicTransactionBodyJsonCodec extends JsonCodec<ConsensusCreateTopicTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ConsensusCreateTopicTransactionBody parseImpl(@Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode, final int depth, final int maxSize) throws ParseException {
        // Every nested parse is passed depth-1, so a negative value means the nesting budget is
        // used up; with depth 0 the top object parses, but any sub-object fails here.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // These defaults stand for absent keys: an empty memo, null sub-messages and empty
            // immutable lists.
            String memo = "";
            Key adminKey = null;
            Key submitKey = null;
            Duration autoRenewPeriod = null;
            AccountID autoRenewAccount = null;
            Key feeScheduleKey = null;
            List<Key> feeExemptKeyList = Collections.emptyList();
            List<FixedCustomFee> customFees = Collections.emptyList();

            for (final var kvPair : objContext.pair()) {
                // A key that appears twice is assigned twice, so the later value wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "memo":
                        // A memo value that is not a JSON string hands null to checkSize;
                        // otherwise the raw text is size-checked against maxSize before
                        // unescaping.
                        memo = JsonTools.unescape(JsonTools.checkSize("memo", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                        break;
                    case "adminKey":
                        // Nested objects are parsed with strictMode false whatever the caller
                        // asked for, so unknown keys inside a Key are not rejected.
                        adminKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth-1, maxSize);
                        break;
                    case "submitKey":
                        submitKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth-1, maxSize);
                        break;
                    case "autoRenewPeriod":
                        autoRenewPeriod = Duration.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false, depth-1, maxSize);
                        break;
                    case "autoRenewAccount":
                        autoRenewAccount = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false, depth-1, maxSize);
                        break;
                    case "feeScheduleKey":
                        feeScheduleKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth-1, maxSize);
                        break;
                    case "feeExemptKeyList":
                        // The snake_case name only labels a size failure; each array element is
                        // parsed by Key.JSON at depth-1.
                        feeExemptKeyList = JsonTools.parseObjArray(
                                JsonTools.checkSize("fee_exempt_key_list", kvPair.value().arr().value(), maxSize),
                                Key.JSON, depth - 1, maxSize);
                        break;
                    case "customFees":
                        customFees = JsonTools.parseObjArray(
                                JsonTools.checkSize("custom_fees", kvPair.value().arr().value(), maxSize),
                                FixedCustomFee.JSON, depth - 1, maxSize);
                        break;
                    default:
                        // Unknown keys fail only in strict mode; otherwise they are dropped and
                        // leave no trace in the record.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }

            return new ConsensusCreateTopicTransactionBody(memo, adminKey, submitKey, autoRenewPeriod,
                    autoRenewAccount, feeScheduleKey, feeExemptKeyList, customFees);
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException and ParseExceptions from nested
            // codecs, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ConsensusCreateTopicTransactionBody data,
            final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the brace follows a key on the same line, so the indent is left off; the
        // closing brace always gets it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent  + "  ";
        List<String> fieldLines = new ArrayList<>();

        // The memo is written only when non-empty, so a default memo round-trips as an absent key.
        if (data.memo() != null && !data.memo().isEmpty())
            fieldLines.add(JsonTools.field("memo", data.memo()));

        if (data.adminKey() != null)
            fieldLines.add(JsonTools.field(childIndent,"adminKey", Key.JSON, data.adminKey()));

        if (data.submitKey() != null)
            fieldLines.add(JsonTools.field(childIndent,"submitKey", Key.JSON, data.submitKey()));

        if (data.autoRenewPeriod() != null)
            fieldLines.add(JsonTools.field(childIndent,"autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));

        if (data.autoRenewAccount() != null)
            fieldLines.add(JsonTools.field(childIndent,"autoRenewAccount", AccountID.JSON, data.autoRenewAccount()));

        if (data.feeScheduleKey() != null)
            fieldLines.add(JsonTools.field(childIndent,"feeScheduleKey", Key.JSON, data.feeScheduleKey()));

        // Lists are emitted only when they have elements, which matches the empty-list default
        // used by parseImpl.
        if (!data.feeExemptKeyList().isEmpty())
            fieldLines.add(JsonTools.arrayField(childIndent,"feeExemptKeyList", Key.JSON, data.feeExemptKeyList()));

        if (!data.customFees().isEmpty())
            fieldLines.add(JsonTools.arrayField(childIndent,"customFees", FixedCustomFee.JSON, data.customFees()));

        // With memo and adminKey set and indent "", the output is "{\n  <memo>,\n  <adminKey>\n}";
        // with no fields set it is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent+"}");
        return sb.toString();
    }

}
