/*
 * Converts BlockItem messages to and from JSON text. parse walks the object's key/value pairs,
 * matches each normalized key against the item cases, and builds the one-of value: nested messages
 * go through the matching type's JSON codec, and the signed transaction is base64-decoded. Each
 * recognized key replaces the previous choice, so the last one in the input wins. toJSON goes the
 * other way: it reads which case is set and writes only that field, passing a deeper indent to
 * nested codecs. ITEM_UNSET is the starting value, so input with no recognized key yields an unset
 * item, and writing that item gives an empty object.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.FilteredSingleItem;
import com.evnovia.hapi.block.stream.RecordFileItem;
import com.evnovia.hapi.block.stream.RedactedItem;
import com.evnovia.hapi.block.stream.input.EventHeader;
import com.evnovia.hapi.block.stream.input.RoundHeader;
import com.evnovia.hapi.block.stream.output.BlockFooter;
import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.block.stream.output.StateChanges;
import com.evnovia.hapi.block.stream.output.TransactionOutput;
import com.evnovia.hapi.block.stream.output.TransactionResult;
import com.evnovia.hapi.block.stream.trace.TraceData;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import static com.evnovia.pbj.runtime.JsonTools.checkSize;
import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;

/**
 * JSON codec for the BlockItem data object.
 */
@SuppressWarnings({"DuplicatedCode", "removal"})
public final class BlockItemJsonCodec extends JsonCodec<BlockItem> {

    // Shared starting value for parse, with kind UNSET and a null value; it is returned inside the
    // BlockItem unchanged when no case key appears in the input.
    public static final OneOf<BlockItem.ItemOneOfType> ITEM_UNSET = new OneOf<>(BlockItem.ItemOneOfType.UNSET, null);

    /**
     * Parse a JSON object to a protobuf object.
     *
     * @param input the JSON text input
     * @param strictMode true if parsing should fail for unknown fields
     * @param maxDepth a maximum allowed depth
     * @param maxSize the maximum size for bytes and strings
     * @return the parsed object encoded as a protobuf message object
     * @throws ParseException if the JSON object is not a legal protobuf JSON object
     */
    @NonNull
    @Override
    public BlockItem parse(@Nullable final JSONParser.ObjContext input, final boolean strictMode,
            final int maxDepth, final int maxSize) throws ParseException {
        // First check max allowed depth
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // The depth check above sits outside this block, so it is thrown as is. Everything inside
        // is wrapped in a new ParseException, including an UnknownFieldException, a nested codec's
        // own ParseException, and the NullPointerException that input.pair() raises when input is
        // null.
        try {
            // parsed field values
            OneOf<BlockItem.ItemOneOfType> item = ITEM_UNSET;
            // loop and handle all fields
            for (final PairContext pair: input.pair()) {
                // Raw key text, kept so an unknown-field error reports the key exactly as it
                // appeared.
                final String jsonName = pair.STRING().getText();
                // The switch matches on the name returned by toJsonFieldName, not on the raw key
                // text.
                final String fieldName = toJsonFieldName(jsonName);
                switch(fieldName) {
                    // Each nested case parses the first object child of the value with maxDepth -
                    // 1, so every nesting level uses one unit of depth. For example, with maxDepth
                    // 0 this object passes the check, but the nested header parse gets -1 and
                    // fails. Nested parses always receive strictMode false, whatever the caller
                    // passed.
                    case "blockHeader" -> item = new OneOf<>(BlockItem.ItemOneOfType.BLOCK_HEADER,
                            BlockHeader.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "eventHeader" -> item = new OneOf<>(BlockItem.ItemOneOfType.EVENT_HEADER,
                            EventHeader.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "roundHeader" -> item = new OneOf<>(BlockItem.ItemOneOfType.ROUND_HEADER,
                            RoundHeader.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // The value is a base64 string, and the length limit is twice maxSize: maxSize
                    // 1000 allows 2000 characters. At or above Integer.MAX_VALUE / 2 (1073741823),
                    // doubling would overflow int, so the limit is clamped to Integer.MAX_VALUE.
                    // The text checkSize returns is what gets decoded.
                    case "signedTransaction" -> item = new OneOf<>(BlockItem.ItemOneOfType.SIGNED_TRANSACTION,
                            Bytes.fromBase64(
                                    checkSize("signed_transaction", pair.value().STRING().getText(),
                                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE)));
                    case "transactionResult" -> item = new OneOf<>(BlockItem.ItemOneOfType.TRANSACTION_RESULT,
                            TransactionResult.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "transactionOutput" -> item = new OneOf<>(BlockItem.ItemOneOfType.TRANSACTION_OUTPUT,
                            TransactionOutput.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "stateChanges" -> item = new OneOf<>(BlockItem.ItemOneOfType.STATE_CHANGES,
                            StateChanges.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "filteredSingleItem" -> item = new OneOf<>(BlockItem.ItemOneOfType.FILTERED_SINGLE_ITEM,
                            FilteredSingleItem.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "blockProof" -> item = new OneOf<>(BlockItem.ItemOneOfType.BLOCK_PROOF,
                            BlockProof.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "recordFile" -> item = new OneOf<>(BlockItem.ItemOneOfType.RECORD_FILE,
                            RecordFileItem.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "traceData" -> item = new OneOf<>(BlockItem.ItemOneOfType.TRACE_DATA,
                            TraceData.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "blockFooter" -> item = new OneOf<>(BlockItem.ItemOneOfType.BLOCK_FOOTER,
                            BlockFooter.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "redactedItem" -> item = new OneOf<>(BlockItem.ItemOneOfType.REDACTED_ITEM,
                            RedactedItem.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // Keys that match no case are ignored unless strictMode is set.
                    default -> {
                        // Thrown with the raw key text; the catch below rewraps it as a
                        // ParseException.
                        if (strictMode) throw new UnknownFieldException(pair.STRING().getText());
                    }
                }
            }
            // return parsed object.
            return new BlockItem(item);
        } catch (final Exception ex) {
            // Every failure is reported as a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert object to a JSON object string
     *
     * @param item item to be written
     * @return return JSON as string
     */
    @Override
    public String toJSON(@NonNull final BlockItem item, final String indent, final boolean inline) {
        // We build the JSON object
        final StringBuilder sb = new StringBuilder();
        // open object
        sb.append(inline ? "{\n" : indent+"{\n");
        // Nested fields are indented two spaces deeper, and this indent is handed to nested codecs
        // so their bodies indent further still.
        final String childIndent = indent + "  ";
        // add fields
        final List<String> fields = new ArrayList<>();
        // kind() holds a single value, so at most one of the following checks adds a field; UNSET
        // matches none of them.
        if (item.item().kind() == BlockItem.ItemOneOfType.BLOCK_HEADER) {
            fields.add(field(childIndent, "blockHeader", BlockHeader.JSON, item.blockHeader()));
        }
        if (item.item().kind() == BlockItem.ItemOneOfType.EVENT_HEADER) {
            fields.add(field(childIndent, "eventHeader", EventHeader.JSON, item.eventHeader()));
        }
        if (item.item().kind() == BlockItem.ItemOneOfType.ROUND_HEADER) {
            fields.add(field(childIndent, "roundHeader", RoundHeader.JSON, item.roundHeader()));
        }
        if (item.item().kind() == BlockItem.ItemOneOfType.SIGNED_TRANSACTION) {
            // The signed transaction is a bytes value rather than a nested message, so it uses the
            // field overload without an indent or codec.
            fields.add(field("signedTransaction", item.signedTransaction()));
        }
        if (item.item().kind() == BlockItem.ItemOneOfType.TRANSACTION_RESULT) {
            fields.add(field(childIndent, "transactionResult", TransactionResult.JSON, item.transactionResult()));
        }
        if (item.item().kind() == BlockItem.ItemOneOfType.TRANSACTION_OUTPUT) {
            fields.add(field(childIndent, "transactionOutput", TransactionOutput.JSON, item.transactionOutput()));
        }
        if (item.item().kind() == BlockItem.ItemOneOfType.STATE_CHANGES) {
            fields.add(field(childIndent, "stateChanges", StateChanges.JSON, item.stateChanges()));
        }
        if (item.item().kind() == BlockItem.ItemOneOfType.FILTERED_SINGLE_ITEM) {
            fields.add(field(childIndent, "filteredSingleItem", FilteredSingleItem.JSON, item.filteredSingleItem()));
        }
        if (item.item().kind() == BlockItem.ItemOneOfType.BLOCK_PROOF) {
            fields.add(field(childIndent, "blockProof", BlockProof.JSON, item.blockProof()));
        }
        if (item.item().kind() == BlockItem.ItemOneOfType.RECORD_FILE) {
            fields.add(field(childIndent, "recordFile", RecordFileItem.JSON, item.recordFile()));
        }
        if (item.item().kind() == BlockItem.ItemOneOfType.TRACE_DATA) {
            fields.add(field(childIndent, "traceData", TraceData.JSON, item.traceData()));
        }
        if (item.item().kind() == BlockItem.ItemOneOfType.BLOCK_FOOTER) {
            fields.add(field(childIndent, "blockFooter", BlockFooter.JSON, item.blockFooter()));
        }
        if (item.item().kind() == BlockItem.ItemOneOfType.REDACTED_ITEM) {
            fields.add(field(childIndent, "redactedItem", RedactedItem.JSON, item.redactedItem()));
        }
        // With an unset item the list is empty and only the braces are written. For indent "" and
        // inline false, the output is "{\n}".
        if(!fields.isEmpty()) {
            sb.append(childIndent);
            // The join separator only matters when more than one field is present. Here at most
            // one is, so the result is childIndent, the single field, then a newline before the
            // closing brace.
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        // close object
        sb.append(indent+"}");
        // return built object
        return sb.toString();
    }
}
