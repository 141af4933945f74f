/*
 * Converts a BlockItem, whose content is one choice among eleven kinds held in a OneOf, to and
 * from JSON. parse walks the object's key/value pairs and hands each recognised key to the
 * matching sub-message codec, or decodes Base64 for signedTransaction. It then wraps the chosen
 * value in a new BlockItem. toJSON reads the item's kind, emits at most one field line and lets
 * nested messages render through their own codecs via JsonTools.field. An item with no recognised
 * key round-trips as an empty object whose kind is UNSET.
 */
package com.evnovia.hapi.block.stream.codec;

import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.*;

import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.FilteredItemHash;
import com.evnovia.hapi.block.stream.RecordFileItem;
import com.evnovia.hapi.block.stream.input.EventHeader;
import com.evnovia.hapi.block.stream.input.RoundHeader;
import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.block.stream.output.StateChanges;
import com.evnovia.hapi.block.stream.output.TransactionOutput;
import com.evnovia.hapi.block.stream.output.TransactionResult;
import com.evnovia.hapi.block.stream.trace.TraceData;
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

/**
 * JSON Codec for BlockItem
 */
public final class BlockItemJsonCodec implements JsonCodec<BlockItem> {
    /**
     * UNSET value for OneOf
     */
    public static final OneOf<BlockItem.ItemOneOfType> ITEM_UNSET =
            new OneOf<>(BlockItem.ItemOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    public BlockItem parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check runs before anything else, and each nested parse gets maxDepth - 1. A
        // top-level call with maxDepth 0 still parses its own keys, but any nested message then
        // receives -1 and fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Starting from ITEM_UNSET means an object with no recognised key still yields a
            // BlockItem, of kind UNSET. A null root fails on root.pair() with a
            // NullPointerException, which the catch below turns into a ParseException.
            OneOf<BlockItem.ItemOneOfType> item = ITEM_UNSET;
            // Each matching pair overwrites item, so if several one-of keys appear, the last one
            // in document order wins. Earlier ones are still fully parsed and depth-checked before
            // being discarded.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested messages are always parsed with strictMode false, whatever the caller
                    // asked for, so unknown keys inside sub-messages are ignored. The value's
                    // first child is read as an object context.
                    case "blockHeader" -> item = new OneOf<>(
                            BlockItem.ItemOneOfType.BLOCK_HEADER,
                            BlockHeader.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "eventHeader" -> item = new OneOf<>(
                            BlockItem.ItemOneOfType.EVENT_HEADER,
                            EventHeader.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "roundHeader" -> item = new OneOf<>(
                            BlockItem.ItemOneOfType.ROUND_HEADER,
                            RoundHeader.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    // signedTransaction is raw bytes rather than a nested message, so its value is
                    // the string token's text decoded from Base64 and gets no depth decrement.
                    case "signedTransaction" -> item = new OneOf<>(
                            BlockItem.ItemOneOfType.SIGNED_TRANSACTION,
                            Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "transactionResult" -> item = new OneOf<>(
                            BlockItem.ItemOneOfType.TRANSACTION_RESULT,
                            TransactionResult.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "transactionOutput" -> item = new OneOf<>(
                            BlockItem.ItemOneOfType.TRANSACTION_OUTPUT,
                            TransactionOutput.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "stateChanges" -> item = new OneOf<>(
                            BlockItem.ItemOneOfType.STATE_CHANGES,
                            StateChanges.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "filteredItemHash" -> item = new OneOf<>(
                            BlockItem.ItemOneOfType.FILTERED_ITEM_HASH,
                            FilteredItemHash.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "blockProof" -> item = new OneOf<>(
                            BlockItem.ItemOneOfType.BLOCK_PROOF,
                            BlockProof.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "recordFile" -> item = new OneOf<>(
                            BlockItem.ItemOneOfType.RECORD_FILE,
                            RecordFileItem.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    case "traceData" -> item = new OneOf<>(
                            BlockItem.ItemOneOfType.TRACE_DATA,
                            TraceData.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1));
                    default -> {
                        // In non-strict mode an unknown key is skipped without effect on item. In
                        // strict mode the exception thrown here is caught below and rewrapped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new BlockItem(item);
        } catch (Exception ex) {
            // Every failure is rewrapped here, so callers only ever see ParseException. That
            // includes unknown fields, bad Base64, missing children and ParseExceptions from
            // nested codecs.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public String toJSON(@NonNull BlockItem data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the caller has already positioned the output after a key, so the opening
        // brace gets no indent. The closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Nested fields sit two spaces deeper than this object. Nested codecs receive this deeper
        // indent so their own children step in further.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // These checks are separate ifs, but kind() holds a single value, so at most one of them
        // adds a line.
        if (data.item().kind() == BLOCK_HEADER) {
            fieldLines.add(JsonTools.field(childIndent, "blockHeader", BlockHeader.JSON, data.blockHeader()));
        }
        if (data.item().kind() == EVENT_HEADER) {
            fieldLines.add(JsonTools.field(childIndent, "eventHeader", EventHeader.JSON, data.eventHeader()));
        }
        if (data.item().kind() == ROUND_HEADER) {
            fieldLines.add(JsonTools.field(childIndent, "roundHeader", RoundHeader.JSON, data.roundHeader()));
        }
        if (data.item().kind() == SIGNED_TRANSACTION) {
            // Unlike the other branches, this overload takes no indent and no codec, because the
            // value is bytes rather than a nested message.
            fieldLines.add(JsonTools.field("signedTransaction", data.signedTransaction()));
        }
        if (data.item().kind() == TRANSACTION_RESULT) {
            fieldLines.add(JsonTools.field(childIndent, "transactionResult", TransactionResult.JSON, data.transactionResult()));
        }
        if (data.item().kind() == TRANSACTION_OUTPUT) {
            fieldLines.add(JsonTools.field(childIndent, "transactionOutput", TransactionOutput.JSON, data.transactionOutput()));
        }
        if (data.item().kind() == STATE_CHANGES) {
            fieldLines.add(JsonTools.field(childIndent, "stateChanges", StateChanges.JSON, data.stateChanges()));
        }
        if (data.item().kind() == FILTERED_ITEM_HASH) {
            fieldLines.add(JsonTools.field(childIndent, "filteredItemHash", FilteredItemHash.JSON, data.filteredItemHash()));
        }
        if (data.item().kind() == BLOCK_PROOF) {
            fieldLines.add(JsonTools.field(childIndent, "blockProof", BlockProof.JSON, data.blockProof()));
        }
        if (data.item().kind() == RECORD_FILE) {
            fieldLines.add(JsonTools.field(childIndent, "recordFile", RecordFileItem.JSON, data.recordFile()));
        }
        if (data.item().kind() == TRACE_DATA) {
            fieldLines.add(JsonTools.field(childIndent, "traceData", TraceData.JSON, data.traceData()));
        }
        // With no field line, for example an UNSET item, nothing is written between the braces. If
        // several lines were present they would be joined by a comma, a newline and childIndent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // With indent "" and inline false, an UNSET item renders as "{\n}".
        sb.append(indent + "}");
        return sb.toString();
    }

}
