package com.evnovia.hapi.block.stream.codec;

import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.BLOCK_FOOTER;
import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.BLOCK_HEADER;
import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.BLOCK_PROOF;
import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.EVENT_HEADER;
import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.FILTERED_SINGLE_ITEM;
import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.RECORD_FILE;
import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.REDACTED_ITEM;
import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.ROUND_HEADER;
import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.SIGNED_TRANSACTION;
import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.STATE_CHANGES;
import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.TRACE_DATA;
import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.TRANSACTION_OUTPUT;
import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.TRANSACTION_RESULT;
import static com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType.UNSET;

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
 * Codec methods for the {@link BlockItem} record.
 */
public final class BlockItemProtoCodec implements Codec<BlockItem> {

    /** initialSizeOfUnknownFieldsArray is used to size the list of unknown fields when reading.
     * It grows to the largest number of unknown fields seen in a single message, to minimize
     * the number of allocations that occur when reading the unknown fields in a message.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Constant for an unset {@link OneOf} item value.
     */
    public static final OneOf<ItemOneOfType> ITEM_UNSET = new OneOf<>(UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public BlockItem parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse is called with maxDepth - 1. With maxDepth 0 this message is still
        // read, but its nested parses receive -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A message with no oneof field on the wire keeps item as ITEM_UNSET.
            OneOf<ItemOneOfType> item = ITEM_UNSET;
            // This stays null until an unknown field is kept, so messages without unknown fields
            // allocate no list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                // read the tag
                final int tag;
                try {
                    // Running out of data while reading a tag ends the message normally. An EOF
                    // while reading a field's contents is not caught here; it is wrapped below.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // we have run out of data, we are done parsing the BlockItem object
                    break;
                }
                // The low three bits of the tag are the wire type and the rest is the field
                // number. For example, tag 154 gives field 19 and wire type 2.
                final int field = tag >>> 3;
                // This is null when the field number is not in the schema. defaultCase uses it to
                // tell an unknown field from a known field with the wrong wire type.
                final FieldDefinition fieldDefinition = BlockItemSchema.getField(field);
                // The switch matches the whole tag, not the field number, so a known field reaches
                // its case only when it arrives with wire type 2 (length-delimited). For example,
                // field 1 gives 1 << 3 | 2 = 10 and field 19 gives 19 << 3 | 2 = 154. A known
                // field with any other wire type falls through to defaultCase, which rejects it.
                switch (tag) {
                    case 10 -> { // field 1 - block_header
                        final int len = input.readVarInt(false);
                        final BlockHeader value;
                        // An empty sub-message is read as the default instance without touching
                        // the limit or calling the nested codec.
                        if (len == 0) {
                            value = BlockHeader.DEFAULT;
                        } else {
                            // The length is bounded before any limit arithmetic, so an oversized
                            // prefix fails with a ParseException that names the field.
                            if (len > maxSize) {
                                throw new ParseException(
                                        "block_header size " + len + " is greater than max " + maxSize);
                            }
                            // store old limit and limit while we parse the sub object
                            final long oldLimit = input.limit();
                            // The position is taken after the length varint, so the sub-message
                            // occupies start up to start + len.
                            final long start = input.position();
                            try {
                                // This is checked before the limit is narrowed, so the limit is
                                // never raised past the enclosing one. A length that runs past the
                                // available data fails here before the nested parser runs.
                                if (start + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the sub-message keeps the
                                // nested parser from reading past its declared length into the
                                // next field of this message.
                                input.limit(start + len);
                                // parsing of sub object
                                value = BlockHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must stop exactly at start + len. Ending
                                // anywhere else means the length prefix and the content disagree,
                                // and the message is rejected.
                                if (start + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally means a failed nested parse
                                // does not leave the input clamped to the sub-message.
                                input.limit(oldLimit);
                            }
                        }
                        // Each oneof case overwrites item, so if several oneof fields appear in
                        // one message, the last one on the wire wins and the earlier ones are
                        // dropped.
                        item = new OneOf<>(BLOCK_HEADER, value);
                    }
                    case 18 -> { // field 2 - event_header
                        final int len = input.readVarInt(false);
                        final EventHeader value;
                        if (len == 0) {
                            value = EventHeader.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "event_header size " + len + " is greater than max " + maxSize);
                            }
                            // store old limit and limit while we parse the sub object
                            final long oldLimit = input.limit();
                            final long start = input.position();
                            try {
                                if (start + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(start + len);
                                // parsing of sub object
                                value = EventHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (start + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        item = new OneOf<>(EVENT_HEADER, value);
                    }
                    case 26 -> { // field 3 - round_header
                        final int len = input.readVarInt(false);
                        final RoundHeader value;
                        if (len == 0) {
                            value = RoundHeader.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "round_header size " + len + " is greater than max " + maxSize);
                            }
                            // store old limit and limit while we parse the sub object
                            final long oldLimit = input.limit();
                            final long start = input.position();
                            try {
                                if (start + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(start + len);
                                // parsing of sub object
                                value = RoundHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (start + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        item = new OneOf<>(ROUND_HEADER, value);
                    }
                    case 34 -> { // field 4 - signed_transaction
                        // signed_transaction is raw bytes, not a sub-message, so the length read
                        // and the maxSize bound are left to readBytes.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        item = new OneOf<>(SIGNED_TRANSACTION, value);
                    }
                    case 42 -> { // field 5 - transaction_result
                        final int len = input.readVarInt(false);
                        final TransactionResult value;
                        if (len == 0) {
                            value = TransactionResult.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "transaction_result size " + len + " is greater than max " + maxSize);
                            }
                            // store old limit and limit while we parse the sub object
                            final long oldLimit = input.limit();
                            final long start = input.position();
                            try {
                                if (start + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(start + len);
                                // parsing of sub object
                                value = TransactionResult.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (start + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        item = new OneOf<>(TRANSACTION_RESULT, value);
                    }
                    case 50 -> { // field 6 - transaction_output
                        final int len = input.readVarInt(false);
                        final TransactionOutput value;
                        if (len == 0) {
                            value = TransactionOutput.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "transaction_output size " + len + " is greater than max " + maxSize);
                            }
                            // store old limit and limit while we parse the sub object
                            final long oldLimit = input.limit();
                            final long start = input.position();
                            try {
                                if (start + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(start + len);
                                // parsing of sub object
                                value = TransactionOutput.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (start + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        item = new OneOf<>(TRANSACTION_OUTPUT, value);
                    }
                    case 58 -> { // field 7 - state_changes
                        final int len = input.readVarInt(false);
                        final StateChanges value;
                        if (len == 0) {
                            value = StateChanges.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "state_changes size " + len + " is greater than max " + maxSize);
                            }
                            // store old limit and limit while we parse the sub object
                            final long oldLimit = input.limit();
                            final long start = input.position();
                            try {
                                if (start + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(start + len);
                                // parsing of sub object
                                value = StateChanges.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (start + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        item = new OneOf<>(STATE_CHANGES, value);
                    }
                    case 66 -> { // field 8 - filtered_single_item
                        final int len = input.readVarInt(false);
                        final FilteredSingleItem value;
                        if (len == 0) {
                            value = FilteredSingleItem.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "filtered_single_item size " + len + " is greater than max " + maxSize);
                            }
                            // store old limit and limit while we parse the sub object
                            final long oldLimit = input.limit();
                            final long start = input.position();
                            try {
                                if (start + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(start + len);
                                // parsing of sub object
                                value = FilteredSingleItem.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (start + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        item = new OneOf<>(FILTERED_SINGLE_ITEM, value);
                    }
                    case 74 -> { // field 9 - block_proof
                        final int len = input.readVarInt(false);
                        final BlockProof value;
                        if (len == 0) {
                            value = BlockProof.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "block_proof size " + len + " is greater than max " + maxSize);
                            }
                            // store old limit and limit while we parse the sub object
                            final long oldLimit = input.limit();
                            final long start = input.position();
                            try {
                                if (start + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(start + len);
                                // parsing of sub object
                                value = BlockProof.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (start + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        item = new OneOf<>(BLOCK_PROOF, value);
                    }
                    case 82 -> { // field 10 - record_file
                        final int len = input.readVarInt(false);
                        final RecordFileItem value;
                        if (len == 0) {
                            value = RecordFileItem.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "record_file size " + len + " is greater than max " + maxSize);
                            }
                            // store old limit and limit while we parse the sub object
                            final long oldLimit = input.limit();
                            final long start = input.position();
                            try {
                                if (start + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(start + len);
                                // parsing of sub object
                                value = RecordFileItem.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (start + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        item = new OneOf<>(RECORD_FILE, value);
                    }
                    case 90 -> { // field 11 - trace_data
                        final int len = input.readVarInt(false);
                        final TraceData value;
                        if (len == 0) {
                            value = TraceData.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "trace_data size " + len + " is greater than max " + maxSize);
                            }
                            // store old limit and limit while we parse the sub object
                            final long oldLimit = input.limit();
                            final long start = input.position();
                            try {
                                if (start + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(start + len);
                                // parsing of sub object
                                value = TraceData.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (start + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        item = new OneOf<>(TRACE_DATA, value);
                    }
                    case 98 -> { // field 12 - block_footer
                        final int len = input.readVarInt(false);
                        final BlockFooter value;
                        if (len == 0) {
                            value = BlockFooter.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "block_footer size " + len + " is greater than max " + maxSize);
                            }
                            // store old limit and limit while we parse the sub object
                            final long oldLimit = input.limit();
                            final long start = input.position();
                            try {
                                if (start + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(start + len);
                                // parsing of sub object
                                value = BlockFooter.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (start + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        item = new OneOf<>(BLOCK_FOOTER, value);
                    }
                    case 154 -> { // field 19 - redacted_item
                        final int len = input.readVarInt(false);
                        final RedactedItem value;
                        if (len == 0) {
                            value = RedactedItem.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "redacted_item size " + len + " is greater than max " + maxSize);
                            }
                            // store old limit and limit while we parse the sub object
                            final long oldLimit = input.limit();
                            final long start = input.position();
                            try {
                                if (start + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(start + len);
                                // parsing of sub object
                                value = RedactedItem.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (start + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        item = new OneOf<>(REDACTED_ITEM, value);
                    }
                    // defaultCase may create the list, so its result replaces unknownFields.
                    default -> unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Check if we wanted unknown fields and do some tracking metrics
            if (unknownFields != null) {
                // sort the fields so they will be written in ascending order.
                Collections.sort(unknownFields);
                // track the size of the largest list that appeared on the wire.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            // build the object
            return new BlockItem(item, unknownFields);
        } catch (final Exception e) {
            // ParseExceptions pass through unchanged. Any other failure, including the buffer
            // exceptions from the length checks and the IOExceptions from defaultCase, is wrapped,
            // so this method only throws ParseException.
            if (e instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(e);
        }

    }

    /**
     * Handle the default case when parsing the message.
     *
     * @param tag The tag
     * @param field The field
     * @param fieldDefinition The field definition
     * @param strictMode Strict mode toggle
     * @param parseUnknownFields whether to parse unknown fields
     * @param unknownFields The current set of unknown fields
     * @param input The data input
     * @param maxSize The maximum size
     * @return The updated list of unknown fields
     * @throws ParseException If there was a problem parsing
     * @throws IOException On failure to read from the stream
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition fieldDefinition,
            final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields,
            final ReadableSequentialData input, final int maxSize) throws ParseException,IOException {
        // Wire types 0 to 5 are accepted, and 6 and 7 are rejected below. For example, tag 8 gives
        // wire type 0 and field 1.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so a tag from 0 to 7 fails here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A known field that reaches here has a wire type its case does not accept, and that is an
        // error whatever strictMode is.
        if (fieldDefinition == null) {
            // strictMode takes precedence over parseUnknownFields, so an unknown field throws even
            // when the caller asked to keep unknown fields.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is pre-sized from the largest unknown-field count seen so far. That
                    // counter is static, so it is shared by every parse through this class and
                    // only grows.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The field's extracted bytes are kept with its number and wire type so write can
                // emit them again after the known field.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // With neither strict mode nor retention, the field's bytes are consumed and
                // discarded so the next tag is read from the right position.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // we have a known field, but the wire type does not match
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // This returns null when no unknown field has been kept in this message.
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final BlockItem data, @NonNull final WritableSequentialData out) throws IOException {
        // At most one of these branches runs because the oneof holds a single kind. For UNSET none
        // of them runs, and only unknown fields are written.
        if (data.item().kind() == BLOCK_HEADER) { // field 1 - block_header
            ProtoWriterTools.writeMessage(out, BlockItemSchema.BLOCK_HEADER, (BlockHeader)data.item().as(), BlockHeader.PROTOBUF);
        }
        if (data.item().kind() == EVENT_HEADER) { // field 2 - event_header
            ProtoWriterTools.writeMessage(out, BlockItemSchema.EVENT_HEADER, (EventHeader)data.item().as(), EventHeader.PROTOBUF);
        }
        if (data.item().kind() == ROUND_HEADER) { // field 3 - round_header
            ProtoWriterTools.writeMessage(out, BlockItemSchema.ROUND_HEADER, (RoundHeader)data.item().as(), RoundHeader.PROTOBUF);
        }
        if (data.item().kind() == SIGNED_TRANSACTION) { // field 4 - signed_transaction
            ProtoWriterTools.writeBytes(out, BlockItemSchema.SIGNED_TRANSACTION, (Bytes)data.item().as(), true);
        }
        if (data.item().kind() == TRANSACTION_RESULT) { // field 5 - transaction_result
            ProtoWriterTools.writeMessage(out, BlockItemSchema.TRANSACTION_RESULT, (TransactionResult)data.item().as(), TransactionResult.PROTOBUF);
        }
        if (data.item().kind() == TRANSACTION_OUTPUT) { // field 6 - transaction_output
            ProtoWriterTools.writeMessage(out, BlockItemSchema.TRANSACTION_OUTPUT, (TransactionOutput)data.item().as(), TransactionOutput.PROTOBUF);
        }
        if (data.item().kind() == STATE_CHANGES) { // field 7 - state_changes
            ProtoWriterTools.writeMessage(out, BlockItemSchema.STATE_CHANGES, (StateChanges)data.item().as(), StateChanges.PROTOBUF);
        }
        if (data.item().kind() == FILTERED_SINGLE_ITEM) { // field 8 - filtered_single_item
            ProtoWriterTools.writeMessage(out, BlockItemSchema.FILTERED_SINGLE_ITEM, (FilteredSingleItem)data.item().as(), FilteredSingleItem.PROTOBUF);
        }
        if (data.item().kind() == BLOCK_PROOF) { // field 9 - block_proof
            ProtoWriterTools.writeMessage(out, BlockItemSchema.BLOCK_PROOF, (BlockProof)data.item().as(), BlockProof.PROTOBUF);
        }
        if (data.item().kind() == RECORD_FILE) { // field 10 - record_file
            ProtoWriterTools.writeMessage(out, BlockItemSchema.RECORD_FILE, (RecordFileItem)data.item().as(), RecordFileItem.PROTOBUF);
        }
        if (data.item().kind() == TRACE_DATA) { // field 11 - trace_data
            ProtoWriterTools.writeMessage(out, BlockItemSchema.TRACE_DATA, (TraceData)data.item().as(), TraceData.PROTOBUF);
        }
        if (data.item().kind() == BLOCK_FOOTER) { // field 12 - block_footer
            ProtoWriterTools.writeMessage(out, BlockItemSchema.BLOCK_FOOTER, (BlockFooter)data.item().as(), BlockFooter.PROTOBUF);
        }
        if (data.item().kind() == REDACTED_ITEM) { // field 19 - redacted_item
            ProtoWriterTools.writeMessage(out, BlockItemSchema.REDACTED_ITEM, (RedactedItem)data.item().as(), RedactedItem.PROTOBUF);
        }
        // Unknown fields are written after the known field, in list order. parse sorts that list
        // before building the record.
        if (!data.getUnknownFields().isEmpty()){
            // Write out the unknown fields, each as its tag followed by its stored bytes
            data.getUnknownFields().forEach( uf -> {
                        // The tag is rebuilt from the field number and the ordinal of the stored
                        // wire type, so the ordinal is written as the wire type. For example,
                        // field 20 with ordinal 2 gives 20 << 3 | 2 = 162.
                        final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                        out.writeVarInt(tag,false);
                        // The stored bytes follow the tag directly, with nothing added between
                        // them.
                        uf.bytes().writeTo(out); }
            );
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final BlockItem data, @NonNull final byte[] output, int startOffset) {
        // tmpOffset is the next index to write in output. Each helper returns the number of bytes
        // it wrote, and that count is added here.
        int tmpOffset = startOffset;
        if (data.item().kind() == BLOCK_HEADER) { // field 1 - block_header
            tmpOffset += ProtoArrayWriterTools.writeMessage(output, tmpOffset, BlockItemSchema.BLOCK_HEADER, (BlockHeader)data.item().as(), BlockHeader.PROTOBUF);
        }
        if (data.item().kind() == EVENT_HEADER) { // field 2 - event_header
            tmpOffset += ProtoArrayWriterTools.writeMessage(output, tmpOffset, BlockItemSchema.EVENT_HEADER, (EventHeader)data.item().as(), EventHeader.PROTOBUF);
        }
        if (data.item().kind() == ROUND_HEADER) { // field 3 - round_header
            tmpOffset += ProtoArrayWriterTools.writeMessage(output, tmpOffset, BlockItemSchema.ROUND_HEADER, (RoundHeader)data.item().as(), RoundHeader.PROTOBUF);
        }
        if (data.item().kind() == SIGNED_TRANSACTION) { // field 4 - signed_transaction
            tmpOffset += ProtoArrayWriterTools.writeBytes(output, tmpOffset, BlockItemSchema.SIGNED_TRANSACTION, (Bytes)data.item().as(), true);
        }
        if (data.item().kind() == TRANSACTION_RESULT) { // field 5 - transaction_result
            tmpOffset += ProtoArrayWriterTools.writeMessage(output, tmpOffset, BlockItemSchema.TRANSACTION_RESULT, (TransactionResult)data.item().as(), TransactionResult.PROTOBUF);
        }
        if (data.item().kind() == TRANSACTION_OUTPUT) { // field 6 - transaction_output
            tmpOffset += ProtoArrayWriterTools.writeMessage(output, tmpOffset, BlockItemSchema.TRANSACTION_OUTPUT, (TransactionOutput)data.item().as(), TransactionOutput.PROTOBUF);
        }
        if (data.item().kind() == STATE_CHANGES) { // field 7 - state_changes
            tmpOffset += ProtoArrayWriterTools.writeMessage(output, tmpOffset, BlockItemSchema.STATE_CHANGES, (StateChanges)data.item().as(), StateChanges.PROTOBUF);
        }
        if (data.item().kind() == FILTERED_SINGLE_ITEM) { // field 8 - filtered_single_item
            tmpOffset += ProtoArrayWriterTools.writeMessage(output, tmpOffset, BlockItemSchema.FILTERED_SINGLE_ITEM, (FilteredSingleItem)data.item().as(), FilteredSingleItem.PROTOBUF);
        }
        if (data.item().kind() == BLOCK_PROOF) { // field 9 - block_proof
            tmpOffset += ProtoArrayWriterTools.writeMessage(output, tmpOffset, BlockItemSchema.BLOCK_PROOF, (BlockProof)data.item().as(), BlockProof.PROTOBUF);
        }
        if (data.item().kind() == RECORD_FILE) { // field 10 - record_file
            tmpOffset += ProtoArrayWriterTools.writeMessage(output, tmpOffset, BlockItemSchema.RECORD_FILE, (RecordFileItem)data.item().as(), RecordFileItem.PROTOBUF);
        }
        if (data.item().kind() == TRACE_DATA) { // field 11 - trace_data
            tmpOffset += ProtoArrayWriterTools.writeMessage(output, tmpOffset, BlockItemSchema.TRACE_DATA, (TraceData)data.item().as(), TraceData.PROTOBUF);
        }
        if (data.item().kind() == BLOCK_FOOTER) { // field 12 - block_footer
            tmpOffset += ProtoArrayWriterTools.writeMessage(output, tmpOffset, BlockItemSchema.BLOCK_FOOTER, (BlockFooter)data.item().as(), BlockFooter.PROTOBUF);
        }
        if (data.item().kind() == REDACTED_ITEM) { // field 19 - redacted_item
            tmpOffset += ProtoArrayWriterTools.writeMessage(output, tmpOffset, BlockItemSchema.REDACTED_ITEM, (RedactedItem)data.item().as(), RedactedItem.PROTOBUF);
        }
        // Write out the unknown fields
        for(UnknownField uf : data.getUnknownFields()) {
            // The tag is first, followed by the stored bytes
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The unsigned varint tag comes first, and its byte count moves the offset before the
            // stored bytes are copied.
            tmpOffset += ProtoArrayWriterTools.writeUnsignedVarInt(output, tmpOffset, tag);
            tmpOffset += uf.bytes().writeTo(output, tmpOffset);
        }
        // This returns the number of bytes written, not the end offset. Starting at 5 and
        // finishing at 17 returns 12.
        return (tmpOffset - startOffset);
    }

    /**
     * Measure the number of bytes taken by the next message in the input by parsing it.
     *
     * @param input The data input
     * @return The number of bytes consumed
     * @throws ParseException If there was a problem parsing
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // The parsed record is discarded. Only the change in position matters, and the input is
        // left just past the message.
        parse(input);
        final long end = input.position();
        // The consumed span is a long and is narrowed to int for the return value.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(BlockItem data) {
        // The size is taken from the record itself rather than by encoding it here.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final BlockItem item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is fully parsed and the records are compared, so the input is consumed and
        // parse failures surface as ParseException.
        return item.equals(parse(input));
    }

    /**
    * Get the default instance.
    * @return The default instance
    */
    @Override
    public BlockItem getDefaultInstance() {
        return BlockItem.DEFAULT;
    }}
