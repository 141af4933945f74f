/*
 * Converts TransactionReceipt records to and from protobuf wire bytes, and can also measure or
 * compare them against encoded input. Parsing reads tags in a loop and routes each one by its full
 * tag to a field branch. Nested messages go to their own PROTOBUF codecs inside a temporarily
 * narrowed input limit, and the receipt is built once the input runs out. Tags that match no
 * branch go to defaultCase, which rejects, records or skips them. Both write methods emit the same
 * fields in field-number order, then any recorded unknown fields; one writes to a sequential
 * stream and one into a byte array.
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
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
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
 * Codec that can parse, write and measure the protobuf bytes for an TransactionReceipt object, based on the
 * schema of that class.
 */
public final class TransactionReceiptProtoCodec
        implements Codec<TransactionReceipt> {
    /**
     * Starting capacity for the unknown-field list built during a parse. It is static, so every
     * parse in the process shares it. After each parse that recorded unknown fields it grows to
     * the largest count seen so far, and it never shrinks.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;


    /**
     * Reads fields until the input is exhausted or its current limit is reached, so a nested call
     * stops at the end of its own message. Fields that never appear keep the defaults set below:
     * proto zero values for scalars, an empty list for serialNumbers, and null for message fields
     * and blockNumber. If a field appears more than once, the last occurrence wins, except for
     * serialNumbers, which accumulates.
     */
    @Override
    @NonNull
    public TransactionReceipt parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so the depth budget falls by one per
        // level. With maxDepth 1, the receipt and its direct sub-messages parse, but a message
        // nested inside one of those starts at -1 and is rejected here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything inside this try is funnelled through the catch at the end, so callers only
        // ever see ParseException.
        try {
            // Create our object parsing variables.
            Object
            status = ResponseCodeEnum.fromProtobufOrdinal(0);
            // Message-typed fields start as null, which lets an absent field be told apart from
            // one sent with zero length (that case becomes the type's DEFAULT).
            AccountID
            accountID = null;
            FileID
            fileID = null;
            ContractID
            contractID = null;
            ExchangeRateSet
            exchangeRate = null;
            TopicID
            topicID = null;
            long
            topicSequenceNumber = 0L;
            Bytes
            topicRunningHash = Bytes.EMPTY;
            long
            topicRunningHashVersion = 0L;
            TokenID
            tokenID = null;
            long
            newTotalSupply = 0L;
            ScheduleID
            scheduleID = null;
            TransactionID
            scheduledTransactionID = null;
            List<Long>
            serialNumbers = Collections.emptyList();
            long
            nodeId = 0L;
            long
            registeredNodeId = 0L;
            // The boxed Long stays null when field 17 is absent and becomes a number only when its
            // wrapper message is present.
            Long
            blockNumber = null;

            // Created lazily by defaultCase, so a receipt without unknown fields carries null
            // here.
            List<UnknownField> unknownFields = null;

            // hasRemaining is bounded by the current limit. When this parse runs as a nested call,
            // that limit is the end of the enclosing length-delimited field.
            while (input.hasRemaining()) {
                int fieldTag;
                try {
                    // Read the tag; an EOF here means the end of the input.
                    fieldTag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // Running out of bytes exactly where a tag would start is treated as a normal
                    // end of message.
                    break;
                }

                // Unscramble the field number and switch on the full fieldTag, which includes the wire type.
                final var field = fieldTag >>> 3;
                // Looked up before the switch, but only defaultCase uses it. There it separates
                // unknown field numbers from known numbers that arrived with an unexpected wire
                // type.
                var fieldDefinition = TransactionReceiptSchema.getField(field);
                // Matching on the full tag, not just the field number, means a known field sent
                // with the wrong wire type matches no case and lands in defaultCase.
                switch (fieldTag) {
                    // Tag 8 is field 1, sent as a varint.
                    case 8:
                        {
                            final var value = ProtoParserTools.readEnum(input);
                            final var temp = ResponseCodeEnum.fromProtobufOrdinal(value);
                            // An ordinal the enum does not recognise is kept as the raw number
                            // instead of UNRECOGNIZED, so the original value can still be carried.
                            // This is why status is typed as Object.
                            status = temp != ResponseCodeEnum.UNRECOGNIZED
                                    ? temp
                                    : value;
                            break;
                        }
                    // Tag 18 is field 2, length-delimited. The same pattern repeats for every
                    // nested message field below: read the length, treat zero as DEFAULT, cap the
                    // length at maxSize, narrow the limit, parse, and check that exactly that many
                    // bytes were used.
                    case 18:
                        {
                            final int messageLength = input.readVarInt(false);
                            AccountID value;
                            // A zero-length nested message has no fields, so the shared DEFAULT
                            // instance is used without calling the nested parser.
                            if (messageLength == 0) {
                                value = AccountID.DEFAULT;
                            } else {
                                // This caps one nested message at maxSize bytes before any of it
                                // is read.
                                if (messageLength > maxSize) {
                                    throw new ParseException("accountID size " + messageLength + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // This check runs before the limit is narrowed, so a declared
                                    // length can never push the limit past the enclosing one. For
                                    // example, at position 10 with limit 15, a length of 8 gives
                                    // 18 > 15 and the field is rejected.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // Narrowing the limit makes the nested parser's own loop stop
                                    // exactly at the end of this sub-message.
                                    input.limit(startPos + messageLength);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parse must end exactly at the declared boundary;
                                    // any mismatch becomes a ParseException through the outer
                                    // catch.
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restoring the limit in finally keeps the outer loop's bound
                                    // correct even if the nested parse throws.
                                    input.limit(limitBefore);
                                }
                            }
                            accountID = value;
                            break;
                        }
                    // Tag 26 is field 3, a nested message handled like field 2.
                    case 26:
                        {
                            final int messageLength = input.readVarInt(false);
                            FileID value;
                            if (messageLength == 0) {
                                value = FileID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("fileID size " + messageLength + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = FileID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            fileID = value;
                            break;
                        }
                    // Tag 34 is field 4, a nested message handled like field 2.
                    case 34:
                        {
                            final int messageLength = input.readVarInt(false);
                            ContractID value;
                            if (messageLength == 0) {
                                value = ContractID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("contractID size " + messageLength + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            contractID = value;
                            break;
                        }
                    // Tag 42 is field 5, a nested message handled like field 2.
                    case 42:
                        {
                            final int messageLength = input.readVarInt(false);
                            ExchangeRateSet value;
                            if (messageLength == 0) {
                                value = ExchangeRateSet.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("exchangeRate size " + messageLength + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = ExchangeRateSet.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            exchangeRate = value;
                            break;
                        }
                    // Tag 50 is field 6, a nested message handled like field 2.
                    case 50:
                        {
                            final int messageLength = input.readVarInt(false);
                            TopicID value;
                            if (messageLength == 0) {
                                value = TopicID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("topicID size " + messageLength + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = TopicID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            topicID = value;
                            break;
                        }
                    // Tag 56 is field 7, a varint read as an unsigned 64-bit value into a Java
                    // long.
                    case 56:
                        {
                            final var value = ProtoParserTools.readUint64(input);
                            topicSequenceNumber = value;
                            break;
                        }
                    // Tag 66 is field 8, length-delimited bytes; the read is bounded by maxSize.
                    case 66:
                        {
                            final var value = ProtoParserTools.readBytes(input, maxSize);
                            topicRunningHash = value;
                            break;
                        }
                    // Tag 72 is field 9, an unsigned 64-bit varint.
                    case 72:
                        {
                            final var value = ProtoParserTools.readUint64(input);
                            topicRunningHashVersion = value;
                            break;
                        }
                    // Tag 82 is field 10, a nested message handled like field 2.
                    case 82:
                        {
                            final int messageLength = input.readVarInt(false);
                            TokenID value;
                            if (messageLength == 0) {
                                value = TokenID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("tokenID size " + messageLength + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            tokenID = value;
                            break;
                        }
                    // Tag 88 is field 11, an unsigned 64-bit varint.
                    case 88:
                        {
                            final var value = ProtoParserTools.readUint64(input);
                            newTotalSupply = value;
                            break;
                        }
                    // Tag 98 is field 12, a nested message handled like field 2.
                    case 98:
                        {
                            final int messageLength = input.readVarInt(false);
                            ScheduleID value;
                            if (messageLength == 0) {
                                value = ScheduleID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("scheduleID size " + messageLength + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = ScheduleID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            scheduleID = value;
                            break;
                        }
                    // Tag 106 is field 13, a nested message handled like field 2.
                    case 106:
                        {
                            final int messageLength = input.readVarInt(false);
                            TransactionID value;
                            if (messageLength == 0) {
                                value = TransactionID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("scheduledTransactionID size " + messageLength + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = TransactionID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            scheduledTransactionID = value;
                            break;
                        }
                    // Tag 112 is field 14 in unpacked form: one varint per tag, appended to the
                    // same list as the packed form.
                    case 112:
                        {
                            // The value is read before the size check, so the input advances past
                            // the varint even when the list is then rejected as full.
                            final var value = ProtoParserTools.readInt64(input);
                            // Not off by one, since we haven't yet added to the list
                            if (serialNumbers.size() >= maxSize) {
                                throw new ParseException(
                                        "serialNumbers size %d is greater than max maxSize".formatted(serialNumbers.size()));
                            }
                            // addToList returns the list to keep using, which is why its result is
                            // assigned back. The first addition replaces the initial empty list.
                            serialNumbers = ProtoParserTools.addToList(serialNumbers, value);
                            break;
                        }
                    // Tag 114 is field 14 in packed form, a length-delimited run of varints.
                    // Packed and unpacked occurrences can be mixed, and their values are
                    // concatenated in input order.
                    case 114:
                        serialNumbers = parseSerialNumbers(
                                input,
                                maxSize,
                                serialNumbers);
                        break;
                    // Tag 120 is field 15, an unsigned 64-bit varint.
                    case 120:
                        {
                            final var value = ProtoParserTools.readUint64(input);
                            nodeId = value;
                            break;
                        }
                    // Tag 128 is field 16, an unsigned 64-bit varint.
                    case 128:
                        {
                            final var value = ProtoParserTools.readUint64(input);
                            registeredNodeId = value;
                            break;
                        }
                    // Tag 138 is field 17. For example, the bytes 8A 01 02 08 05 decode as
                    // follows: the tag varint 8A 01 gives 10 + 128 = 138, the wrapper size is 2,
                    // the inner tag 08 is field 1 as a varint, and the value 5 becomes
                    // blockNumber.
                    case 138:
                        {
                            // field value is protobuf message type: UInt64Value, holding a single varint field 1.
                            int valueTypeMessageSize = input.readVarInt(false);
                            Long value;
                            // A zero-size wrapper yields 0 rather than null, so a
                            // present-but-empty wrapper differs from an absent field.
                            if (valueTypeMessageSize > 0L) {
                                final long beforeLimit = input.limit();
                                input.limit(input.position() + valueTypeMessageSize);
                                final var valueFieldTag = input.readVarInt(false);
                                // These asserts run only when the JVM has assertions enabled.
                                // Otherwise the inner tag is consumed without being checked.
                                assert valueFieldTag >>> 3 == 1;
                                assert (valueFieldTag & 7) == 0;
                                value = ProtoParserTools.readUint64(input);
                                input.limit(beforeLimit);
                            } else {
                                value = 0L;
                            }
                            blockNumber = value;
                            break;
                        }

                    // Any tag not matched above, whether an unknown field or a known number with
                    // the wrong wire type, goes here. The list returned may be a newly created
                    // one.
                    default:
                    unknownFields = defaultCase(fieldTag, field, fieldDefinition, strictMode, parseUnknownFields,
                            unknownFields, input, maxSize);
                }
            }
            // Once parsing is finished, the serial-number list is frozen so the built receipt
            // cannot be changed through it. The initial empty list is not that type and is left as
            // it is.
            if (serialNumbers instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if (unknownFields != null) {
                // Sorting puts the recorded unknown fields into the order UnknownField defines,
                // whatever order they arrived in.
                Collections.sort(unknownFields);
                // Record the unknown fields size so we init the unknown fields array better next time.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // Create the instance
            return new TransactionReceipt(
                status, accountID, fileID, contractID, exchangeRate, topicID, topicSequenceNumber, topicRunningHash, topicRunningHashVersion, tokenID, newTotalSupply, scheduleID, scheduledTransactionID, serialNumbers, nodeId, registeredNodeId, blockNumber, unknownFields
            );
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Anything else, such as buffer underflow
            // or overflow from the length checks or an IOException from defaultCase, is wrapped.
            if(anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * Default case for switch statements.
     *
     * @param fieldTag the field tag
     * @param field the field number
     * @param fieldDefinition the field definition
     * @param strictMode if true, throw an exception if an unknown field is encountered
     * @param parseUnknownFields if the unknown fields should be recorded in the parsed object
     * @param unknownFields the unknown fields or null if we don't have any yet, should be created if needed and
     *                         returned
     * @param input the input stream to read from
     * @param maxSize the maximum size of data to read
     */
    private List<UnknownField> defaultCase(final int fieldTag, final int field, FieldDefinition fieldDefinition,
                                     final boolean strictMode, final boolean parseUnknownFields,
                                     List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize)
            throws ParseException, IOException {
        // In non-strict mode we ignore unknown fields, or record them
        final var wireType = fieldTag & 7;
        // Field number 0 is never valid in protobuf, so a tag below 8 means the encoding is
        // corrupt.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 exist. Values 6 and 7 in the low three bits cannot be decoded,
        // and the field's length could not be found to skip it.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no field with this number. A non-null one means
        // the number is known but its tag matched no switch case: for example, tag 16 is field 2
        // with varint wire type, while field 2 is only accepted as tag 18.
        if (fieldDefinition == null) {
            // Strict mode takes precedence over parseUnknownFields: an unknown field is rejected
            // even when recording was requested.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Collect the unknown fields into a list, but we will delay creating the list
                // until we know there is actually an unknown field
                if (unknownFields == null) {
                    // The shared size hint is used as the capacity so that inputs with many
                    // unknown fields avoid repeated growth.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The field's raw encoded value is extracted, bounded by maxSize, so it can be
                // written back unchanged by either write method.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // If we are not collecting the unknown fields we will just skip and forget
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number with an unexpected wire type is always rejected, whatever
            // strictMode and parseUnknownFields say.
            throw new IOException("Bad tag [" + fieldTag + "], field ["+field+"] wireType ["+wireType+"]");
        }
        // Returns the caller's list unchanged, or the one created above; the caller must keep the
        // returned reference.
        return unknownFields;
    }

    /**
     * Writes the fields in field-number order to the stream, then appends any recorded unknown
     * fields after all known ones. Nothing is returned; the stream position advances.
     */
    @Override
    public void write(@NonNull final TransactionReceipt data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The status is written from its protobuf ordinal, so a raw unrecognised number kept by
        // parse is written back as the same number.
        ProtoWriterTools.writeEnumProtoOrdinal(out, TransactionReceiptSchema.STATUS,
                data.statusProtoOrdinal());
        ProtoWriterTools.writeMessage(out, TransactionReceiptSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionReceiptSchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionReceiptSchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionReceiptSchema.EXCHANGE_RATE, data.exchangeRate(), ExchangeRateSet.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionReceiptSchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF);
        ProtoWriterTools.writeLong(out, TransactionReceiptSchema.TOPIC_SEQUENCE_NUMBER, data.topicSequenceNumber(), true);
        ProtoWriterTools.writeBytes(out, TransactionReceiptSchema.TOPIC_RUNNING_HASH, data.topicRunningHash(), true);
        ProtoWriterTools.writeLong(out, TransactionReceiptSchema.TOPIC_RUNNING_HASH_VERSION, data.topicRunningHashVersion(), true);
        ProtoWriterTools.writeMessage(out, TransactionReceiptSchema.TOKEN_ID, data.tokenID(), TokenID.PROTOBUF);
        ProtoWriterTools.writeLong(out, TransactionReceiptSchema.NEW_TOTAL_SUPPLY, data.newTotalSupply(), true);
        ProtoWriterTools.writeMessage(out, TransactionReceiptSchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionReceiptSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionID(), TransactionID.PROTOBUF);
        // Serial numbers are written by the list helper. Parse accepts both the packed and the
        // unpacked form of field 14.
        ProtoWriterTools.writeLongList(out, TransactionReceiptSchema.SERIAL_NUMBERS, data.serialNumbers());
        ProtoWriterTools.writeLong(out, TransactionReceiptSchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeLong(out, TransactionReceiptSchema.REGISTERED_NODE_ID, data.registeredNodeId(), true);
        // blockNumber uses the optional writer because it is a boxed value that may be null,
        // unlike the primitive long fields around it.
        ProtoWriterTools.writeOptionalLong(out, TransactionReceiptSchema.BLOCK_NUMBER, data.blockNumber());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt by shifting the field number three bits left and putting the
                // wire type's ordinal in the low bits. For field 20 with wire type 0, that gives
                // 160.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // Only the stored bytes follow the tag; no length prefix is added here, so they
                // are written exactly as they were extracted.
                uf.bytes().writeTo(out);
            });
        }
    }
    /**
     * Writes the same fields in the same order as the stream version, but into a byte array
     * starting at startOffset. Each helper returns how many bytes it wrote, and the method returns
     * the total. For example, starting at offset 10 and ending at offset 25, it returns 15.
     */
    @Override
    public int write(
            @NonNull final TransactionReceipt data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, TransactionReceiptSchema.STATUS,
                data.statusProtoOrdinal());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionReceiptSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionReceiptSchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionReceiptSchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionReceiptSchema.EXCHANGE_RATE, data.exchangeRate(), ExchangeRateSet.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionReceiptSchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TransactionReceiptSchema.TOPIC_SEQUENCE_NUMBER, data.topicSequenceNumber(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TransactionReceiptSchema.TOPIC_RUNNING_HASH, data.topicRunningHash(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TransactionReceiptSchema.TOPIC_RUNNING_HASH_VERSION, data.topicRunningHashVersion(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionReceiptSchema.TOKEN_ID, data.tokenID(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TransactionReceiptSchema.NEW_TOTAL_SUPPLY, data.newTotalSupply(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionReceiptSchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionReceiptSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionID(), TransactionID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64List(output, offset, TransactionReceiptSchema.SERIAL_NUMBERS, data.serialNumbers());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TransactionReceiptSchema.NODE_ID, data.nodeId(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TransactionReceiptSchema.REGISTERED_NODE_ID, data.registeredNodeId(), true);
        offset += ProtoArrayWriterTools.writeOptionalInt64Value(output, offset, TransactionReceiptSchema.BLOCK_NUMBER, data.blockNumber());
        // Write unknown fields
        for (var uf: data.getUnknownFields()) {
            // The tag is built the same way as in the stream writer, so both write methods produce
            // the same bytes for unknown fields.
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    // ################# MEASURE ######################

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by fully parsing from the current position and returning how far the position
        // moved. The input is consumed, and the cost is that of a full parse, including all its
        // errors.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }
    /**
     * Get the number of bytes this would take when written with the write method.
     *
     * @param data The data item to measure the size of
     */
    @Override
    public int measureRecord(TransactionReceipt data) {
        // Delegates to the record's own protobufSize rather than computing the size here.
        return data.protobufSize();
    }


    // ================================================================================================================
    // FAST EQUALS




    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TransactionReceipt item,
            @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the whole input and compares with equals, so any parse error surfaces here
        // instead of a false result.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionReceipt getDefaultInstance() {
        // Returns the shared DEFAULT receipt rather than creating a new instance.
        return TransactionReceipt.DEFAULT;
    }




    // ================================================================================================================
    // PARSE HELPERS



    /**
     * Parses the packed form of the repeated int64 field serialNumbers.
     */
    List<Long> parseSerialNumbers(final ReadableSequentialData input,
            final int maxSize, List<Long> serialNumbers) throws ParseException, IOException {
        // The varint read here is the byte length of the packed block, not a count of values. The
        // maxSize check therefore caps bytes: with maxSize 4, a block of 5 bytes is rejected even
        // if it holds only two values.
        final var length = input.readVarInt(false);
        if (length > maxSize) {
            throw new ParseException("serialNumbers size " + length + " is greater than max " + maxSize);
        }
        // Checking the remaining bytes first stops a declared length that runs past the current
        // limit from ever being applied as a new limit.
        if (input.remaining() < length) {
            throw new BufferUnderflowException();
        }
        final long beforeLimit = input.limit();
        final long beforePosition = input.position();
        // The narrowed limit makes the loop below stop at the end of the block. For example, the
        // bytes 03 01 02 03 give a length of 3 and append the values 1, 2 and 3.
        input.limit(input.position() + length);
        while (input.hasRemaining()) {
            // Each value is appended to the list passed in, so values already collected from
            // earlier packed or unpacked occurrences are kept in front.
            serialNumbers = ProtoParserTools.addToList(serialNumbers, ProtoParserTools.readInt64(input));
        }
        input.limit(beforeLimit);
        // After the limit is restored, the position must sit exactly at the end of the block. If a
        // varint ran past the boundary, the block is rejected.
        if (input.position() != beforePosition + length) {
            throw new BufferUnderflowException();
        }
        return serialNumbers;

    }




}
