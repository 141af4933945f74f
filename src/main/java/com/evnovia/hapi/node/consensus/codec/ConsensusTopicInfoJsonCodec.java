/*
 * Converts ConsensusTopicInfo values to and from JSON text. parse walks the key/value pairs of an
 * already parsed JSON object. Each field starts at its default and is overwritten when its key
 * appears. Nested messages and lists go to the matching types' JSON codecs with one less depth.
 * The record is built once all pairs are read. toJSON works the other way and writes only fields
 * that differ from those same defaults.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.consensus.ConsensusTopicInfo;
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
 * ConsensusTopicInfo JSON codec
 */
public final class ConsensusTopicInfoJsonCodec extends JsonCodec<ConsensusTopicInfo> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ConsensusTopicInfo parse(
            @Nullable final JSONParser.ObjContext ctx, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested call passes maxDepth - 1, so nesting past the starting budget arrives here
        // negative and stops. For example, maxDepth 0 still parses this object, but any nested
        // message receives -1 and fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the values toJSON leaves out: empty string, empty bytes, zero, null for
            // messages and empty lists. Any key missing from the input keeps its default.
            String memo = "";
            Bytes runningHash = Bytes.EMPTY;
            long sequenceNumber = 0L;
            Timestamp expirationTime = null;
            Key adminKey = null;
            Key submitKey = null;
            Duration autoRenewPeriod = null;
            AccountID autoRenewAccount = null;
            Bytes ledgerId = Bytes.EMPTY;
            Key feeScheduleKey = null;
            List<Key> feeExemptKeyList = Collections.emptyList();
            List<FixedCustomFee> customFees = Collections.emptyList();
            // If a key appears twice, the later pair wins, because each case simply overwrites its
            // variable. A null ctx fails on this call, and the catch below turns that into a
            // ParseException.
            for (JSONParser.PairContext pair : ctx.pair()) {
                switch (pair.STRING().getText()) {
                    // The raw string token is passed through JsonTools.unescape before it is
                    // stored as the memo.
                    case "memo" -> memo = JsonTools.unescape(pair.value().STRING().getText());
                    // Bytes fields are carried in JSON as base64 strings, so a malformed string
                    // fails the whole parse.
                    case "runningHash" -> runningHash = Bytes.fromBase64(pair.value().STRING().getText());
                    // Unlike the string fields, this takes the whole value node and leaves reading
                    // the number to JsonTools.parseLong.
                    case "sequenceNumber" -> sequenceNumber = JsonTools.parseLong(pair.value());
                    // Nested messages are always parsed with strict mode off, so unknown keys
                    // inside them are ignored even when strictMode is true.
                    case "expirationTime" -> expirationTime = Timestamp.JSON.parse(
                            pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "adminKey" -> adminKey = Key.JSON.parse(
                            pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "submitKey" -> submitKey = Key.JSON.parse(
                            pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "autoRenewPeriod" -> autoRenewPeriod = Duration.JSON.parse(
                            pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "autoRenewAccount" -> autoRenewAccount = AccountID.JSON.parse(
                            pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "ledgerId" -> ledgerId = Bytes.fromBase64(pair.value().STRING().getText());
                    case "feeScheduleKey" -> feeScheduleKey = Key.JSON.parse(
                            pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // A repeated field replaces the shared empty default with the parsed list.
                    // Each element is parsed by the element codec at one less depth.
                    case "feeExemptKeyList" -> feeExemptKeyList =
                            JsonTools.parseObjArray(pair.value().arr(), Key.JSON, maxDepth - 1);
                    case "customFees" -> customFees =
                            JsonTools.parseObjArray(pair.value().arr(), FixedCustomFee.JSON, maxDepth - 1);
                    // Unrecognised keys are skipped unless strictMode is set. In strict mode the
                    // UnknownFieldException is caught below and wrapped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(pair.STRING().getText());
                        }
                    }
                }
            }
            return new ConsensusTopicInfo(
                    memo,
                    runningHash,
                    sequenceNumber,
                    expirationTime,
                    adminKey,
                    submitKey,
                    autoRenewPeriod,
                    autoRenewAccount,
                    ledgerId,
                    feeScheduleKey,
                    feeExemptKeyList,
                    customFees);
        } catch (Exception ex) {
            // Every failure inside the try is rethrown as a ParseException carrying the cause,
            // including unknown fields, bad base64 and nested-codec errors.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final ConsensusTopicInfo data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is true, the opening brace gets no leading indent. The closing brace always
        // uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Child fields sit two spaces deeper, and nested codecs receive this indent for their own
        // contents.
        String nextIndent = indent + "  ";
        final List<String> items = new ArrayList<>();
        if (!"".equals(data.memo())) {
            items.add(JsonTools.field("memo", data.memo()));
        }
        // A bytes field is written only when it has content. It is skipped if it is the shared
        // EMPTY instance, null, or zero length.
        if (data.runningHash() != Bytes.EMPTY && data.runningHash() != null && data.runningHash().length() > 0) {
            items.add(JsonTools.field("runningHash", data.runningHash()));
        }
        if (data.sequenceNumber() != 0L) {
            items.add(JsonTools.field("sequenceNumber", data.sequenceNumber()));
        }
        // Message fields are written only when set, and each is rendered by its own codec at
        // nextIndent.
        if (data.expirationTime() != null) {
            items.add(JsonTools.field(nextIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
        }
        if (data.adminKey() != null) {
            items.add(JsonTools.field(nextIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        if (data.submitKey() != null) {
            items.add(JsonTools.field(nextIndent, "submitKey", Key.JSON, data.submitKey()));
        }
        if (data.autoRenewPeriod() != null) {
            items.add(JsonTools.field(nextIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        }
        if (data.autoRenewAccount() != null) {
            items.add(JsonTools.field(nextIndent, "autoRenewAccount", AccountID.JSON, data.autoRenewAccount()));
        }
        if (data.ledgerId() != Bytes.EMPTY && data.ledgerId() != null && data.ledgerId().length() > 0) {
            items.add(JsonTools.field("ledgerId", data.ledgerId()));
        }
        if (data.feeScheduleKey() != null) {
            items.add(JsonTools.field(nextIndent, "feeScheduleKey", Key.JSON, data.feeScheduleKey()));
        }
        if (!data.feeExemptKeyList().isEmpty()) {
            items.add(JsonTools.arrayField(nextIndent, "feeExemptKeyList", Key.JSON, data.feeExemptKeyList()));
        }
        if (!data.customFees().isEmpty()) {
            items.add(JsonTools.arrayField(nextIndent, "customFees", FixedCustomFee.JSON, data.customFees()));
        }
        // Items are joined with a comma and newline. For example, two items with an empty indent
        // give "{\n  A,\n  B\n}". With no items, the output is just the braces.
        if (!items.isEmpty()) {
            sb.append(nextIndent);
            sb.append(String.join(",\n" + nextIndent, items));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
