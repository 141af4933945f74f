/*
 * Converts TransactionReceipt values to and from JSON. parse walks the key/value pairs of an
 * already parsed JSON object. Each known key is assigned to a local that starts at its protobuf
 * default, and nested objects are handed to their own type's JSON codec with one less level of
 * depth. toJSON does the reverse: it emits only fields that differ from those defaults and joins
 * them as indented lines. A field at its default is therefore absent from the output and comes
 * back as the same default when read.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.hapi.node.transaction.TransactionReceipt;
import com.evnovia.hapi.node.transaction.schema.TransactionReceiptSchema;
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
 * Holds no state; each call works only on its arguments.
 */
public final class TransactionReceiptJsonCodec extends JsonCodec<TransactionReceipt> {

    /**
     * Unknown keys fail only in strict mode, while nested objects are always parsed with strict
     * mode off, whatever the caller passes. Every failure, including an unknown key, leaves this
     * method as a ParseException through the final catch.
     */
    @NonNull
    @Override
    public TransactionReceipt parse(@Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth)
            throws ParseException {
        // With maxDepth 0 the receipt itself parses, but any nested object key calls its codec
        // with -1, which fails there.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Each local starts at the value an absent key should produce. blockNumber is a
            // nullable Long, so a missing value stays distinct from 0.
            ResponseCodeEnum status = ResponseCodeEnum.fromProtobufOrdinal(0);
            AccountID accountID = null;
            FileID fileID = null;
            ContractID contractID = null;
            ExchangeRateSet exchangeRate = null;
            TopicID topicID = null;
            long topicSequenceNumber = 0L;
            Bytes topicRunningHash = Bytes.EMPTY;
            long topicRunningHashVersion = 0L;
            TokenID tokenID = null;
            long newTotalSupply = 0L;
            ScheduleID scheduleID = null;
            TransactionID scheduledTransactionID = null;
            List<Long> serialNumbers = Collections.emptyList();
            long nodeId = 0L;
            long registeredNodeId = 0L;
            Long blockNumber = null;
            // Pairs are processed in document order, so when a key repeats, the last value wins.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "status" -> {
                        // The enum is looked up by its JSON string name, not by number.
                        status = ResponseCodeEnum.fromString(kvPair.value().STRING().getText());
                    }
                    case "accountID" -> {
                        accountID = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "fileID" -> {
                        fileID = FileID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "contractID" -> {
                        contractID = ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "exchangeRate" -> {
                        exchangeRate = ExchangeRateSet.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "topicID" -> {
                        topicID = TopicID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "topicSequenceNumber" -> {
                        topicSequenceNumber = JsonTools.parseLong(kvPair.value());
                    }
                    case "topicRunningHash" -> {
                        // Binary values appear in JSON as base64 text.
                        topicRunningHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "topicRunningHashVersion" -> {
                        topicRunningHashVersion = JsonTools.parseLong(kvPair.value());
                    }
                    case "tokenID" -> {
                        tokenID = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "newTotalSupply" -> {
                        newTotalSupply = JsonTools.parseLong(kvPair.value());
                    }
                    case "scheduleID" -> {
                        scheduleID = ScheduleID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "scheduledTransactionID" -> {
                        scheduledTransactionID = TransactionID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "serialNumbers" -> {
                        // Each array element is parsed as a long; Stream.toList yields an
                        // unmodifiable list.
                        serialNumbers = kvPair.value().arr().value().stream().map(v -> JsonTools.parseLong(v)).toList();
                    }
                    case "nodeId" -> {
                        nodeId = JsonTools.parseLong(kvPair.value());
                    }
                    case "registeredNodeId" -> {
                        registeredNodeId = JsonTools.parseLong(kvPair.value());
                    }
                    case "blockNumber" -> {
                        // Stored boxed, so the key being present, even with value 0, makes the
                        // field non-null.
                        blockNumber = JsonTools.parseLong(kvPair.value());
                    }
                    default -> {
                        // Without strict mode, unknown keys are ignored and parsing continues.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TransactionReceipt(status, accountID, fileID, contractID, exchangeRate, topicID, topicSequenceNumber, topicRunningHash, topicRunningHashVersion, tokenID, newTotalSupply, scheduleID, scheduledTransactionID, serialNumbers, nodeId, registeredNodeId, blockNumber);
        } catch (Exception ex) {
            // Also wraps UnknownFieldException and any failure from the nested codecs or the value
            // conversions above.
            throw new ParseException(ex);
        }
    }

    /**
     * The opening brace is prefixed with indent unless inline is set, since inline output follows
     * a key on the same line. Field lines sit at indent plus two spaces and the closing brace at
     * indent. With every field at its default, not inline and an empty indent, the result is an
     * opening brace, a newline and a closing brace.
     */
    @Override
    public String toJSON(@NonNull final TransactionReceipt data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Status is omitted when it equals the enum's ordinal-0 value, the same default parse
        // assigns.
        if (data.status() != ResponseCodeEnum.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("status", data.status().protoName()));
        }
        if (data.accountID() != null) {
            // Nested messages receive childIndent so their own lines nest one level deeper; scalar
            // fields are passed without an indent.
            fieldLines.add(JsonTools.field(childIndent, "accountID", AccountID.JSON, data.accountID()));
        }
        if (data.fileID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "fileID", FileID.JSON, data.fileID()));
        }
        if (data.contractID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        }
        if (data.exchangeRate() != null) {
            fieldLines.add(JsonTools.field(childIndent, "exchangeRate", ExchangeRateSet.JSON, data.exchangeRate()));
        }
        if (data.topicID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "topicID", TopicID.JSON, data.topicID()));
        }
        if (data.topicSequenceNumber() != 0L) {
            fieldLines.add(JsonTools.field("topicSequenceNumber", data.topicSequenceNumber()));
        }
        // Skipped when the hash is the shared empty instance, null, or zero length, so only
        // non-empty bytes are written.
        if (data.topicRunningHash() != Bytes.EMPTY && data.topicRunningHash() != null && data.topicRunningHash().length() > 0L) {
            fieldLines.add(JsonTools.field("topicRunningHash", data.topicRunningHash()));
        }
        if (data.topicRunningHashVersion() != 0L) {
            fieldLines.add(JsonTools.field("topicRunningHashVersion", data.topicRunningHashVersion()));
        }
        if (data.tokenID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "tokenID", TokenID.JSON, data.tokenID()));
        }
        if (data.newTotalSupply() != 0L) {
            fieldLines.add(JsonTools.field("newTotalSupply", data.newTotalSupply()));
        }
        if (data.scheduleID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "scheduleID", ScheduleID.JSON, data.scheduleID()));
        }
        if (data.scheduledTransactionID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "scheduledTransactionID", TransactionID.JSON, data.scheduledTransactionID()));
        }
        if (!data.serialNumbers().isEmpty()) {
            // Written as a JSON array, with the schema's field definition for serial numbers
            // passed along.
            fieldLines.add(JsonTools.arrayField("serialNumbers", TransactionReceiptSchema.SERIAL_NUMBERS, data.serialNumbers()));
        }
        if (data.nodeId() != 0L) {
            fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        }
        if (data.registeredNodeId() != 0L) {
            fieldLines.add(JsonTools.field("registeredNodeId", data.registeredNodeId()));
        }
        // Written whenever present, even as 0, because null rather than zero marks absence for
        // this field.
        if (data.blockNumber() != null) {
            fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        }
        // Lines are joined with a comma, a newline and childIndent. For example, two fields at an
        // indent of two spaces become two lines, each starting with four spaces, with the first
        // ending in a comma.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
