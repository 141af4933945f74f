/*
 * Converts TransactionReceipt values to and from protobuf wire format. parseImpl reads tags in a
 * loop and dispatches each one on the full tag (field number plus wire type) into local variables.
 * Nested messages go through parseMessage, packed serial numbers through parseSerialNumbers, and
 * any tag not matched goes to defaultCase, which rejects, keeps or skips it; one receipt is built
 * from the locals at the end. The two writeImpl overloads emit the same fields in the same order,
 * one to a stream and one into a byte array at an offset, each followed by any stored unknown
 * fields. The static initialSizeOfUnknownFieldsArray is shared by every parse on every thread and
 * only grows.
 */
package com.evnovia.hapi.node.transaction.codec;

import static com.evnovia.hapi.node.transaction.schema.TransactionReceiptSchema.*;
import static com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeBytes;
import static com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeEnumProtoOrdinal;
import static com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeInt64;
import static com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeInt64List;
import static com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage;
import static com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeOptionalInt64Value;
import static com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUnsignedVarInt;
import static com.evnovia.pbj.runtime.ProtoConstants.get;
import static com.evnovia.pbj.runtime.ProtoParserTools.addToList;
import static com.evnovia.pbj.runtime.ProtoParserTools.extractField;
import static com.evnovia.pbj.runtime.ProtoParserTools.readBytes;
import static com.evnovia.pbj.runtime.ProtoParserTools.readEnum;
import static com.evnovia.pbj.runtime.ProtoParserTools.readInt64;
import static com.evnovia.pbj.runtime.ProtoParserTools.readUint64;
import static com.evnovia.pbj.runtime.ProtoParserTools.skipField;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeEnumProtoOrdinal;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeLong;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeLongList;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeOptionalLong;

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
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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
 * Protobuf codec for reading and writing {@link TransactionReceipt} objects.
 */
public final class TransactionReceiptProtoCodec extends Codec<TransactionReceipt> {
    /**
     * We keep track of the largest unknown fields array. We will initialize the next unknown fields
     * array to the size of the largest one we saw.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Each case label is a whole tag, computed as field number shifted left by three OR wire type.
     * For example, 8 is field 1 as a varint, 18 is field 2 as length-delimited, and 138 is field
     * 17 (17 << 3 = 136, plus wire type 2).
     */
    @Override
    @NonNull
    protected final TransactionReceipt parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message parsed, so a negative value means the
        // nesting is too deep; the check runs before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create all our local fields that we will put into our object once parsed
            Object status = ResponseCodeEnum.fromProtobufOrdinal(0);
            // Message-typed locals start as null so that strict mode can tell a repeated
            // occurrence from the first one; scalars start at their protobuf defaults.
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
            // Uses a boxed Long so that an absent wrapper (null) stays distinct from a present
            // wrapper holding zero.
            Long blockNumber = null;

            // Create a place for any unknown fields we may encounter
            List<UnknownField> unknownFields = null;
            // Loop till we are done with this object
            while (input.hasRemaining()) {
                // Reading the tag is the one point where running out of input is a normal end of
                // message.
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // An EOF here ends the loop and still builds the receipt from whatever fields
                    // were read so far.
                    break;
                }
                // Drops the low three wire-type bits; for example, tag 114 gives field 14.
                final int field = tag >>> 3;
                // The definition is only consulted in defaultCase, where it tells a known field
                // with the wrong wire type apart from a truly unknown field.
                final FieldDefinition fieldDefinition = TransactionReceiptSchema.getField(field);
                // Matching the full tag rather than the field means a known field sent with an
                // unexpected wire type falls through to the default branch.
                switch (tag) {
                    case 8 /* status */ -> {
                        final int enumOrdinal = readEnum(input);
                        final var value = ResponseCodeEnum.fromProtobufOrdinal(enumOrdinal);
                        // Keeps the enum constant when it is recognised, and otherwise keeps the
                        // raw int ordinal, so unknown status codes are not lost when the receipt
                        // is written back.
                        status = (value != ResponseCodeEnum.UNRECOGNIZED) ? value : enumOrdinal;
                    }
                    case 18 /* accountID */ -> {
                        // Only strict mode rejects duplicates; otherwise a later occurrence
                        // replaces the earlier message whole, with no merging of their fields.
                        if (strictMode && (accountID != null))
                            throw new ParseException("A non-repeated accountID encountered more than once");
                        // The nested parse gets maxDepth - 1, so each level of nesting uses up one
                        // unit of the depth budget.
                        final var value = parseMessage(input, AccountID.PROTOBUF, AccountID.DEFAULT, "accountID",
                                strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                        accountID = value;
                    }
                    case 26 /* fileID */ -> {
                        if (strictMode && (fileID != null))
                            throw new ParseException("A non-repeated fileID encountered more than once");
                        final var value = parseMessage(input, FileID.PROTOBUF, FileID.DEFAULT, "fileID",
                                strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                        fileID = value;
                    }
                    case 34 /* contractID */ -> {
                        if (strictMode && (contractID != null))
                            throw new ParseException("A non-repeated contractID encountered more than once");
                        final var value = parseMessage(input, ContractID.PROTOBUF, ContractID.DEFAULT, "contractID",
                                strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                        contractID = value;
                    }
                    case 42 /* exchangeRate */ -> {
                        if (strictMode && (exchangeRate != null))
                            throw new ParseException("A non-repeated exchangeRate encountered more than once");
                        final var value = parseMessage(input, ExchangeRateSet.PROTOBUF, ExchangeRateSet.DEFAULT,
                                "exchangeRate", strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                        exchangeRate = value;
                    }
                    case 50 /* topicID */ -> {
                        if (strictMode && (topicID != null))
                            throw new ParseException("A non-repeated topicID encountered more than once");
                        final var value = parseMessage(input, TopicID.PROTOBUF, TopicID.DEFAULT, "topicID",
                                strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                        topicID = value;
                    }
                    case 56 /* topicSequenceNumber */ -> {
                        // Scalar fields have no duplicate check even in strict mode, so the last
                        // value on the wire wins.
                        final var value = readUint64(input);
                        topicSequenceNumber = value;
                    }
                    case 66 /* topicRunningHash */ -> {
                        // The byte length is bounded by maxSize inside readBytes.
                        final var value = readBytes(input, maxSize);
                        topicRunningHash = value;
                    }
                    case 72 /* topicRunningHashVersion */ -> {
                        final var value = readUint64(input);
                        topicRunningHashVersion = value;
                    }
                    case 82 /* tokenID */ -> {
                        if (strictMode && (tokenID != null))
                            throw new ParseException("A non-repeated tokenID encountered more than once");
                        final var value = parseMessage(input, TokenID.PROTOBUF, TokenID.DEFAULT, "tokenID",
                                strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                        tokenID = value;
                    }
                    case 88 /* newTotalSupply */ -> {
                        final var value = readUint64(input);
                        newTotalSupply = value;
                    }
                    case 98 /* scheduleID */ -> {
                        if (strictMode && (scheduleID != null))
                            throw new ParseException("A non-repeated scheduleID encountered more than once");
                        final var value = parseMessage(input, ScheduleID.PROTOBUF, ScheduleID.DEFAULT, "scheduleID",
                                strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                        scheduleID = value;
                    }
                    case 106 /* scheduledTransactionID */ -> {
                        if (strictMode && (scheduledTransactionID != null))
                            throw new ParseException(
                                    "A non-repeated scheduledTransactionID encountered more than once");
                        final var value = parseMessage(input, TransactionID.PROTOBUF, TransactionID.DEFAULT,
                                "scheduledTransactionID", strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                        scheduledTransactionID = value;
                    }
                    // Unpacked form: one varint element per tag, appended to whatever the list
                    // already holds.
                    case 112 /* serialNumbers, unpacked */ -> {
                        final var value = readInt64(input);
                        // The size is checked before the add, so the list never exceeds maxSize
                        // elements; with maxSize 2, a third element throws.
                        if (serialNumbers.size() >= maxSize)
                            throw new ParseException(
                                    "serialNumbers size %d is greater than max %d".formatted(serialNumbers.size(), maxSize));
                        // addToList is given the current list and returns the list to keep, which
                        // is why the result is reassigned.
                        serialNumbers = addToList(serialNumbers, value);
                    }
                    case 114 /* serialNumbers, packed */ -> {
                        // Packed form: one length-delimited run of varints. Packed and unpacked
                        // runs may be mixed, and all of them append to the same list.
                        serialNumbers = parseSerialNumbers(input, maxSize, serialNumbers);
                    }
                    case 120 /* nodeId */ -> {
                        final var value = readUint64(input);
                        nodeId = value;
                    }
                    case 128 /* registeredNodeId */ -> {
                        final var value = readUint64(input);
                        registeredNodeId = value;
                    }
                    // blockNumber arrives as a length-delimited wrapper message whose only field
                    // is a uint64 value.
                    case 138 /* blockNumber */ -> { // field
                        // com.evnovia.hapi.node.transaction.TransactionReceipt.blockNumber
                        // 17: OPTIONAL_OBJECT
                        int valueTypeMessageSize = input.readVarInt(false);
                        final Long value;
                        // A zero-length wrapper still marks the field as present and gives 0L, not
                        // null.
                        if (valueTypeMessageSize > 0) {
                            if (valueTypeMessageSize > maxSize)
                                throw new ParseException("blockNumber size " + valueTypeMessageSize
                                        + " is greater than max " + maxSize);
                            // Fails early if the declared wrapper length runs past the remaining
                            // input.
                            if (input.remaining() < valueTypeMessageSize) throw new BufferUnderflowException();
                            long beforeLimit = input.limit();
                            // Narrowing the limit keeps the inner read inside the wrapper's bytes.
                            input.limit(input.position() + valueTypeMessageSize);
                            // FIELD:
                            // com.evnovia.hapi.node.transaction.TransactionReceipt.blockNumber.value
                            // 1: UINT64
                            int valueFieldTag = input.readVarInt(false);
                            // These asserts run only when assertions are enabled; they expect
                            // field 1 with varint wire type.
                            assert ((valueFieldTag >>> 3) == 1);
                            assert ((valueFieldTag & 7) == 0);
                            final long tempValue = readUint64(input);
                            value = tempValue;
                            // Restores the outer limit so the main loop can carry on past the
                            // wrapper.
                            input.limit(beforeLimit);
                        } else {
                            value = 0L;
                        }
                        blockNumber = value;
                    }
                    default -> { // Default Case
                        // The list is passed in and returned, so the first unknown field lazily
                        // creates it and later ones add to it.
                        unknownFields = defaultCase(
                                tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // if our repeated fields were unmodifiable, we can replace them with read only versions and avoid a copy
            if (serialNumbers instanceof final UnmodifiableArrayList unmodifiableList)
                unmodifiableList.makeReadOnly();

            // Sorting puts unknown fields in a fixed order, and the largest count seen so far
            // sizes the first allocation on later parses.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // The argument order must match the record constructor; unknownFields is still null
            // when no unknown field was kept.
            return new TransactionReceipt(
                    status,
                    accountID,
                    fileID,
                    contractID,
                    exchangeRate,
                    topicID,
                    topicSequenceNumber,
                    topicRunningHash,
                    topicRunningHashVersion,
                    tokenID,
                    newTotalSupply,
                    scheduleID,
                    scheduledTransactionID,
                    serialNumbers,
                    nodeId,
                    registeredNodeId,
                    blockNumber,
                    unknownFields);
        } catch (Exception anyException) {
            // don't re-wrap if already a parse exception
            if (anyException instanceof ParseException pe) {
                // Rethrown as is, so checks made in nested parses are not wrapped a second time.
                throw pe;
            } else {
                // Turns any other failure into a ParseException, for example a
                // BufferUnderflowException from a truncated length, so callers only have to handle
                // one type.
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Reads a length-delimited nested message, restricting the input to the declared length while parsing.
     * A zero length yields the given default value.
     */
    private static <T> T parseMessage(
            final ReadableSequentialData input,
            final Codec<T> codec,
            final T defaultValue,
            final String fieldName,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The varint length prefix comes first and decides the size of the window the nested codec
        // may read.
        final int messageLength = input.readVarInt(false);
        // A zero-length message returns the shared default rather than null, so in strict mode a
        // second occurrence of that field is still caught as a duplicate.
        if (messageLength == 0) return defaultValue;
        if (messageLength > maxSize)
            throw new ParseException(fieldName + " size " + messageLength + " is greater than max " + maxSize);
        final long limitBefore = input.limit();
        final long startPos = input.position();
        try {
            // For example, with a limit of 500, a start of 100 and a length of 10 the window ends
            // at 110, which fits; a length of 450 would end at 550 and throw.
            if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
            input.limit(startPos + messageLength);
            final T value = codec.parse(input, strictMode, parseUnknownFields, maxDepth, maxSize);
            // The nested codec must consume exactly the declared length; stopping short, such as
            // at 108 instead of 110, is treated as an overflow.
            if (startPos + messageLength != input.position()) throw new BufferOverflowException();
            return value;
        } finally {
            // The finally block restores the outer limit on both success and failure, so the
            // caller's view of the input is never left narrowed.
            input.limit(limitBefore);
        }
    }

    /**
     * Handles every tag that no case label matched, returning the possibly newly created
     * unknown-field list for the caller to keep.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, FieldDefinition fieldDefinition, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // unknown field or fast-path VAL_BOOL/VAL_INTEGER/... primitives with invalid
        // wire type
        final int wireType = tag & 7;
        // Field number 0 never appears in valid protobuf, so a tag that decodes to it means
        // corrupt input.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Only wire types 0 through 5 are accepted, which leaves the values 6 and 7 with no
        // meaning.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A known field number here means its wire type did not match any case label, and this is
        // rejected even outside strict mode.
        if (fieldDefinition != null) // VAL_BOOL/VAL_INTEGER/...
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        // Strict mode refuses any field the schema does not know.
        if (strictMode) throw new UnknownFieldException(field);
        if (parseUnknownFields) {
            // The list is created only when the first unknown field is kept, with the shared size
            // as its starting capacity.
            if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            unknownFields.add(
                    new UnknownField(
                            field,
                            get(wireType),
                            extractField(input, get(wireType), maxSize)));
        } else {
            // Without parseUnknownFields the value is read past and dropped, and the method
            // returns null if nothing was kept before.
            skipField(input, get(wireType), maxSize);
        }
        return unknownFields;
    }

    /**
     * Fields are written in ascending field-number order, with unknown fields after them.
     */
    @Override
    protected final void writeImpl(@NonNull final TransactionReceipt data, @NonNull final WritableSequentialData out)
            throws IOException {

        // statusProtoOrdinal is written rather than an enum constant, so a raw unrecognised
        // ordinal kept by the parser is written back as it arrived.
        writeEnumProtoOrdinal(out, STATUS, data.statusProtoOrdinal());
        writeMessage(out, ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        writeMessage(out, FILE_ID, data.fileID(), FileID.PROTOBUF);
        writeMessage(out, CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        writeMessage(out, EXCHANGE_RATE, data.exchangeRate(), ExchangeRateSet.PROTOBUF);
        writeMessage(out, TOPIC_ID, data.topicID(), TopicID.PROTOBUF);
        writeLong(out, TOPIC_SEQUENCE_NUMBER, data.topicSequenceNumber(), true);
        writeBytes(out, TOPIC_RUNNING_HASH, data.topicRunningHash(), true);
        writeLong(out, TOPIC_RUNNING_HASH_VERSION, data.topicRunningHashVersion(), true);
        writeMessage(out, TOKEN_ID, data.tokenID(), TokenID.PROTOBUF);
        writeLong(out, NEW_TOTAL_SUPPLY, data.newTotalSupply(), true);
        writeMessage(out, SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF);
        writeMessage(out, SCHEDULED_TRANSACTION_ID, data.scheduledTransactionID(), TransactionID.PROTOBUF);
        writeLongList(out, SERIAL_NUMBERS, data.serialNumbers());
        writeLong(out, NODE_ID, data.nodeId(), true);
        writeLong(out, REGISTERED_NODE_ID, data.registeredNodeId(), true);

        // Writes the blockNumber wrapper message, the counterpart of the parse branch for tag 138.
        writeOptionalLong(out, BLOCK_NUMBER, data.blockNumber());

        // Unknown fields are appended after all known fields, in the order sorted at parse time.
        if (!data.getUnknownFields().isEmpty()) { // write out unknown fields
            data.getUnknownFields().forEach(unknownField -> {
                // field and wire type are already packed in
                out.writeVarInt(((unknownField.field() << 3) | unknownField.wireType().ordinal()), false);
                unknownField.bytes().writeTo(out);
            });
        }
    }

    /**
     * Each helper writes at the current offset and returns how many bytes it wrote, so the offset
     * always points at the next free byte.
     */
    @Override
    protected final int writeImpl(
            @NonNull final TransactionReceipt data, @NonNull final byte[] output, final int startOffset) {
        // Keeps startOffset unchanged so the total can be worked out at the end.
        int offset = startOffset;

        offset += writeEnumProtoOrdinal(output, offset, STATUS, data.statusProtoOrdinal());
        offset += writeMessage(output, offset, ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        offset += writeMessage(output, offset, FILE_ID, data.fileID(), FileID.PROTOBUF);
        offset += writeMessage(output, offset, CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        offset += writeMessage(output, offset, EXCHANGE_RATE, data.exchangeRate(), ExchangeRateSet.PROTOBUF);
        offset += writeMessage(output, offset, TOPIC_ID, data.topicID(), TopicID.PROTOBUF);
        offset += writeInt64(output, offset, TOPIC_SEQUENCE_NUMBER, data.topicSequenceNumber(), true);
        offset += writeBytes(output, offset, TOPIC_RUNNING_HASH, data.topicRunningHash(), true);
        offset += writeInt64(output, offset, TOPIC_RUNNING_HASH_VERSION, data.topicRunningHashVersion(), true);
        offset += writeMessage(output, offset, TOKEN_ID, data.tokenID(), TokenID.PROTOBUF);
        offset += writeInt64(output, offset, NEW_TOTAL_SUPPLY, data.newTotalSupply(), true);
        offset += writeMessage(output, offset, SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF);
        offset += writeMessage(
                output, offset, SCHEDULED_TRANSACTION_ID, data.scheduledTransactionID(), TransactionID.PROTOBUF);
        // Counterpart of the stream writer's list call, writing every serial number at the current
        // offset.
        offset += writeInt64List(output, offset, SERIAL_NUMBERS, data.serialNumbers());
        offset += writeInt64(output, offset, NODE_ID, data.nodeId(), true);
        offset += writeInt64(output, offset, REGISTERED_NODE_ID, data.registeredNodeId(), true);

        offset += writeOptionalInt64Value(output, offset, BLOCK_NUMBER, data.blockNumber());

        for (final UnknownField unknownField : data.getUnknownFields()) { // write out unknown fields
            // field and wire type are already packed in
            offset += writeUnsignedVarInt(output, offset, ((unknownField.field() << 3) | unknownField.wireType().ordinal()));
            // writeTo returns the number of bytes copied, which moves the offset past the stored
            // value.
            offset += unknownField.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset; starting at 40 and ending at 95
        // returns 55.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TransactionReceipt data) {
        // Uses the size the record itself reports, not a size computed by this codec.
        return data.protobufSize();
    }

    @Override
    public TransactionReceipt getDefaultInstance() {
        // A single shared instance is returned, not a new object for each call.
        return TransactionReceipt.DEFAULT;
    }

    /**
     * The length prefix counts bytes, not elements, so maxSize bounds the encoded size of one
     * packed run; the elements are appended to the list passed in, which may already hold earlier
     * values.
     */
    List<Long> parseSerialNumbers(
            final ReadableSequentialData input, final int maxSize, List<Long> serialNumbers)
            throws ParseException, IOException {
        // For example, three one-byte varints give a length of 3.
        final long length = input.readVarInt(false);
        if (length > maxSize)
            throw new ParseException("serialNumbers size " + length + " is greater than max " + maxSize);
        // Fails before the limit is changed when the declared run is longer than the input that
        // remains.
        if (input.remaining() < length) throw new BufferUnderflowException();
        final long beforeLimit = input.limit();
        final long beforePosition = input.position();
        // The narrowed limit makes hasRemaining() turn false exactly at the end of the packed run.
        input.limit(input.position() + length);
        // Elements are read until the narrowed limit is reached, each as one varint.
        while (input.hasRemaining()) {
            serialNumbers = addToList(serialNumbers, readInt64(input));
        }
        // The outer limit is restored before the position check, so the caller sees its original
        // window.
        input.limit(beforeLimit);
        // The whole run must have been consumed; ending anywhere other than the start plus the
        // declared length is treated as an underflow.
        if (input.position() != beforePosition + length) throw new BufferUnderflowException();
        return serialNumbers;
    }
}
