/*
 * Converts BlockItem records to and from protobuf wire bytes. parseImpl reads field tags until the
 * input runs out. For each length-delimited member of the item oneof, it narrows the input limit
 * to that field's bytes and hands them to the member type's own PROTOBUF codec. Tags that match no
 * case go to defaultCase, which rejects, collects or skips them. The two writeImpl overloads emit
 * the single set oneof member and then any retained unknown fields, one to a sequential stream and
 * one into a byte array at an offset. The static unknownFieldsInitialSize is shared by every parse
 * and sets the starting capacity of new unknown-field lists.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType;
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
import com.evnovia.hapi.block.stream.schema.BlockItemSchema;
import com.evnovia.hapi.block.stream.trace.TraceData;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for processing {@link BlockItem} objects.
 */
public final class BlockItemProtoCodec extends Codec<BlockItem> {
    /**
     * High-water mark of how many unknown fields any single parse has kept. It is only ever
     * raised, never lowered. Each parse that collects unknown fields starts its list with this
     * capacity. It is static, so every parse in the process reads and updates the same value.
     */
    private static int unknownFieldsInitialSize = 1;
    /** Unset value of the item oneof in record BlockItem */
    public static final OneOf<ItemOneOfType> ITEM_UNSET = new OneOf<>(ItemOneOfType.UNSET, null);

    /** {@inheritDoc} */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final BlockItem parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so depth shrinks by one per nesting
        // level. For example, a call with maxDepth 0 can still parse this level, but a nested
        // header would receive -1 and fail here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything below runs inside this try so that the catch at the end can turn any
        // non-ParseException failure into a ParseException.
        try {
            // Holds the current oneof value. In non-strict mode, each later member found in the
            // stream replaces the earlier one, so the last one read wins.
            OneOf<BlockItem.ItemOneOfType> tempItem = ITEM_UNSET;
            // Stays null until defaultCase first keeps an unknown field, so a message with no
            // unknown fields allocates no list.
            List<UnknownField> unknownFields = null;
            // loop until there are no more bytes to read from stream
            while (input.hasRemaining()) {
                // read next field key
                final int tag;
                try {
                    // Reads the tag as a varint, so tags above 127 span several bytes. For
                    // example, the byte pair 0x9A 0x01 decodes to 154.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than failing the parse.
                    break;
                }
                // wire type is last 3 bits of field tag, and field number is the remaining bits
                final int fieldNumber = tag >>> 3;
                // Null when the schema has no field with this number. defaultCase uses that to
                // tell an unknown field from a known field with the wrong wire type.
                final FieldDefinition fieldDefinition = BlockItemSchema.getField(fieldNumber);
                // based on the field number, parse the value
                switch (tag) {
                    case 0x0A -> { // BlockItem.block_header of type BlockHeader
                        // Any oneof member already set causes rejection, whether it came from the
                        // same field or a different one.
                        if (strictMode && !tempItem.equals(ITEM_UNSET)) {
                            throw new ParseException("A non-repeated item encountered more than once");
                        }
                        BlockHeader tempBlockHeader;
                        // Length prefix of the embedded message, counted in bytes after the prefix
                        // itself.
                        final int len = input.readVarInt(false);
                        // A zero-length message needs no nested parse: the type's DEFAULT instance
                        // is used, and no depth is consumed.
                        if (len == 0) {
                            tempBlockHeader = BlockHeader.DEFAULT;
                        } else {
                            // Rejects oversized fields before reading any of their body. For
                            // example, with maxSize 1024, a declared length of 2000 fails here.
                            if (len > maxSize) {
                                throw new ParseException("block_header size " + len + " is greater than max " + maxSize);
                            }
                            // Saves the outer limit and the start of the body so the limit can be
                            // narrowed and later restored.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared body must fit inside the current limit. For
                                // example, with limit 100, position 95 and len 10, the end would
                                // be 105, so this throws. The outer catch then wraps that
                                // exception into a ParseException.
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser loops while input has remaining bytes, so this
                                // limit stops it exactly at the end of the sub-message instead of
                                // letting it read the following fields.
                                input.limit(startPos + len);
                                // Nested fields inherit the same strictness, unknown-field
                                // handling and size cap, with one level less depth.
                                tempBlockHeader = BlockHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at startPos + len. If it stops
                                // short of the declared length, the mismatch raises
                                // BufferOverflowException, which the outer catch wraps.
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit on every path, including when the
                                // nested parse throws, so the outer loop sees the full remaining
                                // input again.
                                input.limit(limitBefore);
                            }
                        }
                        // Set only after the whole value has been read, so a failed nested parse
                        // leaves tempItem unchanged.
                        tempItem = new OneOf<>(ItemOneOfType.BLOCK_HEADER, tempBlockHeader);
                    }
                    // Tag 0x12 = 18 means field 2, wire type 2. It follows the same steps as
                    // block_header.
                    case 0x12 -> { // BlockItem.event_header of type EventHeader
                        if (strictMode && !tempItem.equals(ITEM_UNSET)) {
                            throw new ParseException("A non-repeated item encountered more than once");
                        }
                        EventHeader tempEventHeader;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            tempEventHeader = EventHeader.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("event_header size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                tempEventHeader = EventHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tempItem = new OneOf<>(ItemOneOfType.EVENT_HEADER, tempEventHeader);
                    }
                    // Tag 0x1A = 26 means field 3. It uses the same length, size, limit and
                    // exact-end checks as above.
                    case 0x1A -> { // BlockItem.round_header of type RoundHeader
                        if (strictMode && !tempItem.equals(ITEM_UNSET)) {
                            throw new ParseException("A non-repeated item encountered more than once");
                        }
                        RoundHeader tempRoundHeader;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            tempRoundHeader = RoundHeader.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("round_header size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                tempRoundHeader = RoundHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tempItem = new OneOf<>(ItemOneOfType.ROUND_HEADER, tempRoundHeader);
                    }
                    // Tag 0x22 = 34 means field 4. The value stays as raw bytes, read with the
                    // length prefix bounded by maxSize. The new value replaces any member set
                    // before it.
                    case 0x22 ->
                        // BlockItem.signed_transaction of type Bytes
                    tempItem =
                                new OneOf<>(ItemOneOfType.SIGNED_TRANSACTION, ProtoParserTools.readBytes(input, maxSize));
                    // Tag 0x2A = 42 means field 5. It is handled like the other embedded messages.
                    case 0x2A -> { // BlockItem.transaction_result of type TransactionResult
                        if (strictMode && !tempItem.equals(ITEM_UNSET)) {
                            throw new ParseException("A non-repeated item encountered more than once");
                        }
                        TransactionResult tempTransactionResult;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            tempTransactionResult = TransactionResult.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "transaction_result size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                tempTransactionResult = TransactionResult.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tempItem = new OneOf<>(ItemOneOfType.TRANSACTION_RESULT, tempTransactionResult);
                    }
                    // Tag 0x32 = 50 means field 6. It is handled like the other embedded messages.
                    case 0x32 -> { // BlockItem.transaction_output of type TransactionOutput
                        if (strictMode && !tempItem.equals(ITEM_UNSET)) {
                            throw new ParseException("A non-repeated item encountered more than once");
                        }
                        TransactionOutput tempTransactionOutput;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            tempTransactionOutput = TransactionOutput.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "transaction_output size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                tempTransactionOutput = TransactionOutput.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tempItem = new OneOf<>(ItemOneOfType.TRANSACTION_OUTPUT, tempTransactionOutput);
                    }
                    // Tag 0x3A = 58 means field 7. It is handled like the other embedded messages.
                    case 0x3A -> { // BlockItem.state_changes of type StateChanges
                        if (strictMode && !tempItem.equals(ITEM_UNSET)) {
                            throw new ParseException("A non-repeated item encountered more than once");
                        }
                        StateChanges tempStateChanges;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            tempStateChanges = StateChanges.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("state_changes size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                tempStateChanges = StateChanges.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tempItem = new OneOf<>(ItemOneOfType.STATE_CHANGES, tempStateChanges);
                    }
                    // Tag 0x42 = 66 means field 8. It is handled like the other embedded messages.
                    case 0x42 -> { // BlockItem.filtered_single_item of type FilteredSingleItem
                        if (strictMode && !tempItem.equals(ITEM_UNSET)) {
                            throw new ParseException("A non-repeated item encountered more than once");
                        }
                        FilteredSingleItem tempFilteredSingleItem;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            tempFilteredSingleItem = FilteredSingleItem.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "filtered_single_item size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                tempFilteredSingleItem = FilteredSingleItem.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tempItem = new OneOf<>(ItemOneOfType.FILTERED_SINGLE_ITEM, tempFilteredSingleItem);
                    }
                    // Tag 0x4A = 74 means field 9. It is handled like the other embedded messages.
                    case 0x4A -> { // BlockItem.block_proof of type BlockProof
                        if (strictMode && !tempItem.equals(ITEM_UNSET)) {
                            throw new ParseException("A non-repeated item encountered more than once");
                        }
                        BlockProof tempBlockProof;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            tempBlockProof = BlockProof.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("block_proof size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                tempBlockProof = BlockProof.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tempItem = new OneOf<>(ItemOneOfType.BLOCK_PROOF, tempBlockProof);
                    }
                    // Tag 0x52 = 82 means field 10. It is handled like the other embedded
                    // messages.
                    case 0x52 -> { // BlockItem.record_file of type RecordFileItem
                        if (strictMode && !tempItem.equals(ITEM_UNSET)) {
                            throw new ParseException("A non-repeated item encountered more than once");
                        }
                        RecordFileItem tempRecordFile;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            tempRecordFile = RecordFileItem.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("record_file size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                tempRecordFile = RecordFileItem.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tempItem = new OneOf<>(ItemOneOfType.RECORD_FILE, tempRecordFile);
                    }
                    // Tag 0x5A = 90 means field 11. It is handled like the other embedded
                    // messages.
                    case 0x5A -> { // BlockItem.trace_data of type TraceData
                        if (strictMode && !tempItem.equals(ITEM_UNSET)) {
                            throw new ParseException("A non-repeated item encountered more than once");
                        }
                        TraceData tempTraceData;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            tempTraceData = TraceData.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("trace_data size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                tempTraceData = TraceData.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tempItem = new OneOf<>(ItemOneOfType.TRACE_DATA, tempTraceData);
                    }
                    // Tag 0x62 = 98 means field 12. It is handled like the other embedded
                    // messages.
                    case 0x62 -> { // BlockItem.block_footer of type BlockFooter
                        if (strictMode && !tempItem.equals(ITEM_UNSET)) {
                            throw new ParseException("A non-repeated item encountered more than once");
                        }
                        BlockFooter tempBlockFooter;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            tempBlockFooter = BlockFooter.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("block_footer size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                tempBlockFooter = BlockFooter.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tempItem = new OneOf<>(ItemOneOfType.BLOCK_FOOTER, tempBlockFooter);
                    }
                    // Tag 0x9A = 154 gives 154 >>> 3 = 19 and 154 & 7 = 2, so this is field 19
                    // with wire type 2. It arrives as the two bytes 0x9A 0x01.
                    case 0x9A -> { // BlockItem.redacted_item of type RedactedItem
                        if (strictMode && !tempItem.equals(ITEM_UNSET)) {
                            throw new ParseException("A non-repeated item encountered more than once");
                        }
                        RedactedItem tempRedactedItem;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            tempRedactedItem = RedactedItem.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("redacted_item size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                tempRedactedItem = RedactedItem.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tempItem = new OneOf<>(ItemOneOfType.REDACTED_ITEM, tempRedactedItem);
                    }
                    // defaultCase may create the list on first use, so its return value is stored
                    // back to keep that list for later fields.
                    default -> unknownFields = defaultCase(
                            tag,
                            fieldNumber,
                            fieldDefinition,
                            strictMode,
                            parseUnknownFields,
                            unknownFields,
                            input,
                            maxSize);
                }
            }

            // Null here means no unknown field was kept, and that null goes straight into the
            // record.
            if (unknownFields != null) {
                // Sort unknown fields before we return the record, they are written at the end
                Collections.sort(unknownFields); // this is a stable sort
                // For example, if the mark was 1 and this parse kept 3 unknown fields, it becomes
                // 3, and later lists start with capacity 3.
                unknownFieldsInitialSize = Math.max(unknownFieldsInitialSize, unknownFields.size());
            }

            // If no known field appeared, the item is still ITEM_UNSET.
            return new BlockItem(tempItem, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged. Anything else becomes the cause of a new
            // ParseException, such as the buffer exceptions above or an IOException from
            // defaultCase.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Default case for handling unknown fields. This method is called when we encounter an unknown field.
     * If we are in strict mode then we throw an exception. If we are parsing unknown fields then we add the
     * unknown field to the list of unknown fields, otherwise we skip the field in the input stream.
     *
     * @param tag The tag of the unknown field.
     * @param fieldNumber The field number of the unknown field.
     * @param fieldDefinition The field definition of the unknown field. Null if it's an unknown field definition.
     * @param strictMode If true, we throw an exception if we encounter an unknown field. If false, we
     *                   ignore the unknown field.
     * @param parseUnknownFields If true, we parse and store the unknown fields. If false, we ignore them.
     * @param unknownFields The list of unknown fields. We add to this list if we are parsing unknown fields.
     * @param input The input stream to read from.
     * @param maxSize The maximum size of a field read from the input stream.
     * @return The list of unknown fields.
     * @throws ParseException If we encounter an unknown field and we are in strict mode.
     * @throws IOException If the tag is malformed or names a known field.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int fieldNumber,
            final FieldDefinition fieldDefinition,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits of a tag hold the wire type. For example, the decoded tag 162 gives
        // wire type 162 & 7 = 2 and field 162 >>> 3 = 20.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf. Any tag from 0 to 7 lands here.
        if (fieldNumber == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            // Strict mode refuses any unknown field, whatever parseUnknownFields says.
            if (strictMode) {
                throw new UnknownFieldException(fieldNumber);
            } else if (parseUnknownFields) {
                // The list is created on the first kept field, sized from the shared high-water
                // mark.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(unknownFieldsInitialSize);
                }
                // Keeps the field number, wire type and raw value bytes so that both writeImpl
                // overloads can write the field back out after the known fields.
                unknownFields.add(new UnknownField(
                        fieldNumber,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Neither strict nor collecting: the value is consumed and discarded so the next
                // read starts at the following tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is known, but the tag matched no case, so the wire type is wrong.
            // For example, tag 0x08 would be field 1 with wire type 0, while block_header must
            // arrive with wire type 2.
            throw new IOException("Bad tag [" + tag + "], field [" + fieldNumber + "] wireType [" + wireType + "]");
        }
        // Returns the caller's list, a new list, or null if none has been created yet.
        return unknownFields;
    }

    /** {@inheritDoc} */
    @Override
    protected final void writeImpl(@NonNull final BlockItem data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write fields with wire type 2
        if (data.item().kind() == ItemOneOfType.BLOCK_HEADER) {
            // A oneof holds one kind, so at most one of these branches writes anything, and UNSET
            // writes nothing. writeMessage uses the member type's codec for the body.
            ProtoWriterTools.writeMessage(out, BlockItemSchema.BLOCK_HEADER, (BlockHeader) data.item()
                    .as(), BlockHeader.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.EVENT_HEADER) {
            ProtoWriterTools.writeMessage(out, BlockItemSchema.EVENT_HEADER, (EventHeader) data.item()
                    .as(), EventHeader.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.ROUND_HEADER) {
            ProtoWriterTools.writeMessage(out, BlockItemSchema.ROUND_HEADER, (RoundHeader) data.item()
                    .as(), RoundHeader.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.SIGNED_TRANSACTION) {
            // The raw bytes go out as length-delimited field 4, matching how the parser reads them
            // back with readBytes.
            ProtoWriterTools.writeBytes(out, BlockItemSchema.SIGNED_TRANSACTION, (Bytes) data.item()
                    .as(), true);
        }
        if (data.item().kind() == ItemOneOfType.TRANSACTION_RESULT) {
            ProtoWriterTools.writeMessage(out, BlockItemSchema.TRANSACTION_RESULT, (TransactionResult) data.item()
                    .as(), TransactionResult.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.TRANSACTION_OUTPUT) {
            ProtoWriterTools.writeMessage(out, BlockItemSchema.TRANSACTION_OUTPUT, (TransactionOutput) data.item()
                    .as(), TransactionOutput.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.STATE_CHANGES) {
            ProtoWriterTools.writeMessage(out, BlockItemSchema.STATE_CHANGES, (StateChanges) data.item().as(), StateChanges.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.FILTERED_SINGLE_ITEM) {
            ProtoWriterTools.writeMessage(out, BlockItemSchema.FILTERED_SINGLE_ITEM, (FilteredSingleItem) data.item()
                    .as(), FilteredSingleItem.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.BLOCK_PROOF) {
            ProtoWriterTools.writeMessage(out, BlockItemSchema.BLOCK_PROOF, (BlockProof) data.item().as(), BlockProof.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.RECORD_FILE) {
            ProtoWriterTools.writeMessage(out, BlockItemSchema.RECORD_FILE, (RecordFileItem) data.item().as(), RecordFileItem.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.TRACE_DATA) {
            ProtoWriterTools.writeMessage(out, BlockItemSchema.TRACE_DATA, (TraceData) data.item()
                    .as(), TraceData.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.BLOCK_FOOTER) {
            ProtoWriterTools.writeMessage(out, BlockItemSchema.BLOCK_FOOTER, (BlockFooter) data.item().as(), BlockFooter.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.REDACTED_ITEM) {
            ProtoWriterTools.writeMessage(out, BlockItemSchema.REDACTED_ITEM, (RedactedItem) data.item()
                    .as(), RedactedItem.PROTOBUF);
        }
        // Unknown fields follow all known fields, in the order sorted at parse time.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the kept field number and wire type. For example, field
                // 20 with wire type 2 gives 20 << 3 | 2 = 162.
                int tag = uf.field() << 3;
                // The enum's ordinal is used directly as the wire-type number in the low three
                // bits.
                tag |= uf.wireType().ordinal();
                // The tag is written as an unsigned varint, so 162 takes two bytes.
                out.writeVarInt(tag, false);
                // The kept bytes are appended after the tag exactly as stored at parse time.
                uf.bytes().writeTo(out);
            });
        }
    }
    /** {@inheritDoc} */
    @Override
    protected final int writeImpl(@NonNull BlockItem data, @NonNull byte[] output, int startOffset) {
        // offset is a running cursor. Each write returns the number of bytes it produced, and that
        // count is added here.
        int offset = startOffset;

        // write fields with wire type 2
        if (data.item().kind() == ItemOneOfType.BLOCK_HEADER) {
            // The branches mirror the stream writer, but each returns its byte count so offset
            // moves past what was written.
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockItemSchema.BLOCK_HEADER, (BlockHeader) data.item().as(), BlockHeader.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.EVENT_HEADER) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockItemSchema.EVENT_HEADER, (EventHeader) data.item().as(), EventHeader.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.ROUND_HEADER) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockItemSchema.ROUND_HEADER, (RoundHeader) data.item().as(), RoundHeader.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.SIGNED_TRANSACTION) {
            // Same bytes field as the stream writer. It adds the tag, length and data length to
            // offset.
            offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockItemSchema.SIGNED_TRANSACTION, (Bytes) data.item().as(), true);
        }
        if (data.item().kind() == ItemOneOfType.TRANSACTION_RESULT) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockItemSchema.TRANSACTION_RESULT, (TransactionResult) data.item().as(), TransactionResult.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.TRANSACTION_OUTPUT) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockItemSchema.TRANSACTION_OUTPUT, (TransactionOutput) data.item().as(), TransactionOutput.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.STATE_CHANGES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockItemSchema.STATE_CHANGES, (StateChanges) data.item().as(), StateChanges.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.FILTERED_SINGLE_ITEM) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockItemSchema.FILTERED_SINGLE_ITEM, (FilteredSingleItem) data.item().as(), FilteredSingleItem.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.BLOCK_PROOF) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockItemSchema.BLOCK_PROOF, (BlockProof) data.item().as(), BlockProof.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.RECORD_FILE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockItemSchema.RECORD_FILE, (RecordFileItem) data.item().as(), RecordFileItem.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.TRACE_DATA) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockItemSchema.TRACE_DATA, (TraceData) data.item().as(), TraceData.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.BLOCK_FOOTER) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockItemSchema.BLOCK_FOOTER, (BlockFooter) data.item().as(), BlockFooter.PROTOBUF);
        }
        if (data.item().kind() == ItemOneOfType.REDACTED_ITEM) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockItemSchema.REDACTED_ITEM, (RedactedItem) data.item().as(), RedactedItem.PROTOBUF);
        }
        // With no unknown fields the loop body never runs, so this needs no isEmpty check, unlike
        // the stream version.
        for(UnknownField uf : data.getUnknownFields()) {
            // Same tag layout as the stream writer: field number shifted left by three, ORed with
            // the wire-type ordinal.
            int tag = uf.field() << 3;
            tag |= uf.wireType().ordinal();
            // Adds the encoded tag length, one byte for tags up to 127 and more for larger ones.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The stored bytes' writeTo returns how many bytes it copied, which advances the
            // cursor past the value.
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written by this call, not the final position. For example, with
        // startOffset 10 and a 7-byte header field, offset ends at 17 and this returns 7.
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(BlockItem data) {
        // Delegates to the record's own size calculation instead of measuring here.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public  BlockItem getDefaultInstance() {
        // The shared default record, the same one the parser's callers get for an empty item.
        return BlockItem.DEFAULT;
    }}
