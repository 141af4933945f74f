package com.evnovia.hapi.node.state.schedule.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.schema.ScheduleSchema;
import com.evnovia.hapi.node.transaction.TransactionBody;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** ProtoCodec implementation for Schedule */
public final class ScheduleProtoCodec extends Codec<Schedule> {

    // the initial size of the unknown fields array is based on the largest number of unknown fields we have seen.
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a Schedule from the input.
     *
     * @param input A {@link ReadableSequentialData} to parse from.
     * @param strictMode when {@code true}, repeated occurrences of non-repeated fields and unknown fields are rejected
     * @param parseUnknownFields Indicates if unknown fields should be parsed.
     * If set to {@code true}, all unknown fields will be added to the
     * output instance. Otherwise, unknown fields will be skipped.
     * @param maxDepth safety limit from deep recursion
     * @param maxSize maximum allowed size of a nested message, string or repeated field
     * @return The parsed value
     * @throws ParseException If a parsing exception occurs
     */
    @Override
    @NonNull
    protected final Schedule parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // Each nested message parse is handed maxDepth - 1. A Schedule parsed with depth 0 still
        // parses its own fields but passes -1 to its message fields. Any negative depth reaching
        // this method is rejected before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Message fields start as null so that absence differs from an empty message, which is
            // stored as DEFAULT. Strict mode relies on that null to detect a second occurrence.
            // Scalars start at the protobuf defaults of false, 0 and "".
            ScheduleID temp_schedule_id = null;
            boolean temp_deleted = false;
            boolean temp_executed = false;
            boolean temp_wait_for_expiry = false;
            String temp_memo = "";
            AccountID temp_scheduler_account_id = null;
            AccountID temp_payer_account_id = null;
            Key temp_admin_key = null;
            Timestamp temp_schedule_valid_start = null;
            long temp_provided_expiration_second = 0L;
            long temp_calculated_expiration_second = 0L;
            Timestamp temp_resolution_time = null;
            SchedulableTransactionBody temp_scheduled_transaction = null;
            TransactionBody temp_original_create_transaction = null;
            List<Key> temp_signatories = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            // We have to create field variables set to default values
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag is treated as the normal end of the
                    // message, not as an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    // end of input reached
                    break;
                }
                // A tag is (field << 3) | wireType, so the unsigned shift drops the three
                // wire-type bits. For example, tag 122 gives field 15 and tag 10 gives field 1.
                final int field = tag >>> 3;
                // This is null for field numbers the schema does not define. It is only consulted
                // in defaultCase.
                final FieldDefinition f = ScheduleSchema.getField(field);
                // The switch is on the whole tag, not the field number, so a known field that
                // arrives with an unexpected wire type matches no case. It falls through to
                // defaultCase and is rejected there as a bad tag. For example, field 1 sent as a
                // varint has tag 8, not 10.
                switch (tag) {
                    case 10: { // parse schedule_id - message Schedule
                        // field declaration
                        if (strictMode && temp_schedule_id != null)
                            throw new ParseException("A non-repeated schedule_id encountered more than once");
                        ScheduleID value;
                        // field value
                        int messageLength = input.readVarInt(false);
                        // A zero-length message is present but empty. It becomes DEFAULT without
                        // calling the nested parser and is non-null, so a repeat is still caught
                        // in strict mode.
                        if (messageLength == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit
                            // changes, so oversized messages fail without touching the input
                            // state.
                            if (messageLength > maxSize) {
                                throw new ParseException("schedule_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // check whether the input holds all bytes of the message
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit is narrowed to the end of this nested message so its
                                // parser cannot read into the following Schedule fields.
                                input.limit(startPos + messageLength);
                                value = ScheduleID.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1, // This is a nested message, so we need to decrement the
                                        // maxDepth
                                        maxSize);
                                // Here we check that we have parsed so many bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the limit never stays narrowed after this block.
                                input.limit(limitBefore);
                            }
                        }
                        temp_schedule_id = value;
                        break;
                    }
                    // Tag 16 is field 2 as a varint. The scalar fields have no strict-mode
                    // duplicate check, so a later occurrence overwrites an earlier one even in
                    // strict mode.
                    case 16: { // parse deleted - bool Schedule
                        // field declaration
                        boolean value;
                        // field value
                        value = ProtoParserTools.readBool(input);
                        temp_deleted = value;
                        break;
                    }
                    case 24: { // parse executed - bool Schedule
                        // field declaration
                        boolean value;
                        // field value
                        value = ProtoParserTools.readBool(input);
                        temp_executed = value;
                        break;
                    }
                    case 32: { // parse wait_for_expiry - bool Schedule
                        // field declaration
                        boolean value;
                        // field value
                        value = ProtoParserTools.readBool(input);
                        temp_wait_for_expiry = value;
                        break;
                    }
                    // Tag 42 is field 5, length-delimited. The string length is bounded by
                    // maxSize, and a repeated memo overwrites the earlier one.
                    case 42: { // parse memo - string Schedule
                        // field declaration
                        String value;
                        // field value
                        value = ProtoParserTools.readString(input, maxSize);
                        temp_memo = value;
                        break;
                    }
                    case 50: { // parse scheduler_account_id - message Schedule
                        // field declaration
                        if (strictMode && temp_scheduler_account_id != null)
                            throw new ParseException("A non-repeated scheduler_account_id encountered more than once");
                        AccountID value;
                        // field value
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("scheduler_account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // check whether the input holds all bytes of the message
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1, // This is a nested message, so we need to decrement the
                                        // maxDepth
                                        maxSize);
                                // Here we check that we have parsed so many bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_scheduler_account_id = value;
                        break;
                    }
                    case 58: { // parse payer_account_id - message Schedule
                        // field declaration
                        if (strictMode && temp_payer_account_id != null)
                            throw new ParseException("A non-repeated payer_account_id encountered more than once");
                        AccountID value;
                        // field value
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("payer_account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // check whether the input holds all bytes of the message
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1, // This is a nested message, so we need to decrement the
                                        // maxDepth
                                        maxSize);
                                // Here we check that we have parsed so many bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_payer_account_id = value;
                        break;
                    }
                    case 66: { // parse admin_key - message Schedule
                        // field declaration
                        if (strictMode && temp_admin_key != null)
                            throw new ParseException("A non-repeated admin_key encountered more than once");
                        Key value;
                        // field value
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("admin_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // check whether the input holds all bytes of the message
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1, // This is a nested message, so we need to decrement the
                                        // maxDepth
                                        maxSize);
                                // Here we check that we have parsed so many bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = value;
                        break;
                    }
                    case 74: { // parse schedule_valid_start - message Schedule
                        // field declaration
                        if (strictMode && temp_schedule_valid_start != null)
                            throw new ParseException("A non-repeated schedule_valid_start encountered more than once");
                        Timestamp value;
                        // field value
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("schedule_valid_start size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // check whether the input holds all bytes of the message
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1, // This is a nested message, so we need to decrement the
                                        // maxDepth
                                        maxSize);
                                // Here we check that we have parsed so many bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_schedule_valid_start = value;
                        break;
                    }
                    // Tag 80 is field 10 as a varint, read as a signed 64-bit value. A repeat
                    // overwrites the earlier value.
                    case 80: { // parse provided_expiration_second - int64 Schedule
                        // field declaration
                        long value;
                        // field value
                        value = ProtoParserTools.readInt64(input);
                        temp_provided_expiration_second = value;
                        break;
                    }
                    case 88: { // parse calculated_expiration_second - int64 Schedule
                        // field declaration
                        long value;
                        // field value
                        value = ProtoParserTools.readInt64(input);
                        temp_calculated_expiration_second = value;
                        break;
                    }
                    case 98: { // parse resolution_time - message Schedule
                        // field declaration
                        if (strictMode && temp_resolution_time != null)
                            throw new ParseException("A non-repeated resolution_time encountered more than once");
                        Timestamp value;
                        // field value
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("resolution_time size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // check whether the input holds all bytes of the message
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1, // This is a nested message, so we need to decrement the
                                        // maxDepth
                                        maxSize);
                                // Here we check that we have parsed so many bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_resolution_time = value;
                        break;
                    }
                    case 106: { // parse scheduled_transaction - message Schedule
                        // field declaration
                        if (strictMode && temp_scheduled_transaction != null)
                            throw new ParseException("A non-repeated scheduled_transaction encountered more than once");
                        SchedulableTransactionBody value;
                        // field value
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = SchedulableTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("scheduled_transaction size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // check whether the input holds all bytes of the message
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SchedulableTransactionBody.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1, // This is a nested message, so we need to decrement the
                                        // maxDepth
                                        maxSize);
                                // Here we check that we have parsed so many bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_scheduled_transaction = value;
                        break;
                    }
                    case 114: { // parse original_create_transaction - message Schedule
                        // field declaration
                        if (strictMode && temp_original_create_transaction != null)
                            throw new ParseException("A non-repeated original_create_transaction encountered more than once");
                        TransactionBody value;
                        // field value
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = TransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("original_create_transaction size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // check whether the input holds all bytes of the message
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransactionBody.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1, // This is a nested message, so we need to decrement the
                                        // maxDepth
                                        maxSize);
                                // Here we check that we have parsed so many bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_original_create_transaction = value;
                        break;
                    }
                    // Tag 122 is field 15 with wire type 2. Each signatory arrives as its own
                    // length-delimited entry and is appended in arrival order. Repeats are
                    // expected here, so there is no strict-mode duplicate check.
                    case 122: { // parse signatories - repeated message Schedule
                        Key value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // A zero-length entry still adds an element, Key.DEFAULT, so empty
                            // keys are counted toward the maxSize limit.
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("signatories size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // check whether the input holds all bytes of the message
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1, // This is a nested message, so we need to decrement
                                        // the maxDepth
                                        maxSize);
                                // Here we check that we have parsed so many bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // the list is made read-only once parsing has finished
                        if (temp_signatories.size() >= maxSize) {
                            throw new ParseException(
                                    "signatories size %d is greater than max maxSize".formatted(temp_signatories.size()));
                        }
                        // The result must be reassigned because the starting
                        // Collections.emptyList() cannot take elements.
                        temp_signatories = ProtoParserTools.addToList(temp_signatories, value);
                        break;
                    }
                    default: {
                        // The list is returned rather than mutated in place because defaultCase
                        // may create it on first use.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            // The list is frozen only after the loop, because further signatories may still be
            // appended until then. When no signatory was seen, it stays the empty list from the
            // start.
            if (temp_signatories instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if (unknownFields != null) {
                // Unknown fields are sorted by their natural ordering before being stored, and
                // writeImpl emits them in this stored order.
                Collections.sort(unknownFields);
                // This static value only sets the starting capacity of later unknown-field lists.
                // It only grows and is shared by every parse through this class, so its value
                // never changes the parsed result.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new Schedule(
                    temp_schedule_id,
                    temp_deleted,
                    temp_executed,
                    temp_wait_for_expiry,
                    temp_memo,
                    temp_scheduler_account_id,
                    temp_payer_account_id,
                    temp_admin_key,
                    temp_schedule_valid_start,
                    temp_provided_expiration_second,
                    temp_calculated_expiration_second,
                    temp_resolution_time,
                    temp_scheduled_transaction,
                    temp_original_create_transaction,
                    temp_signatories,
                    unknownFields);
        } catch (Exception anyException) {
            // Every failure leaves this method as a ParseException. Existing ones pass through
            // unchanged, while buffer exceptions, IOExceptions from defaultCase and any others are
            // wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * The checks run in a fixed order: field 0 first, then the wire-type range, then unknown
     * fields, and last a known field whose wire type did not match any switch case.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // The low three bits of the tag hold the wire type. For example, 122 & 7 = 2.
        final int wireType = tag & 7;
        if (field == 0) {
            // A field of 0 is invalid, stop here
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // There is a fixed set of wire types. Nothing else is a valid input.
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Unknown field: rejected in strict mode, otherwise kept or skipped
            if (strictMode) {
                // Strict mode rejects any field number outside the schema, whatever its wire type.
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is allocated lazily, so a message without unknown fields passes null on
                // to the Schedule constructor.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Only the field number, wire type and extracted payload bytes are kept. The tag
                // is rebuilt from the first two when writing.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the field's bytes, so the next tag read starts at the
                // right position.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field arrived with an unexpected wire type, so this is not well encoded data.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // The caller must keep this return value because the list may have been created in this
        // call.
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final Schedule data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write message field to out -- start -- schedule_id
        ProtoWriterTools.writeMessage(out, ScheduleSchema.SCHEDULE_ID, data.scheduleId(), ScheduleID.PROTOBUF);
        // Write bool field to out -- start -- deleted
        ProtoWriterTools.writeBoolean(out, ScheduleSchema.DELETED, data.deleted(), true);
        // Write bool field to out -- start -- executed
        ProtoWriterTools.writeBoolean(out, ScheduleSchema.EXECUTED, data.executed(), true);
        // Write bool field to out -- start -- waitForExpiry
        ProtoWriterTools.writeBoolean(out, ScheduleSchema.WAIT_FOR_EXPIRY, data.waitForExpiry(), true);
        // Write string field to out -- start -- memo
        ProtoWriterTools.writeString(out, ScheduleSchema.MEMO, data.memo(), true);
        // Write message field to out -- start -- scheduler_account_id
        ProtoWriterTools.writeMessage(
                out, ScheduleSchema.SCHEDULER_ACCOUNT_ID, data.schedulerAccountId(), AccountID.PROTOBUF);
        // Write message field to out -- start -- payerAccountId
        ProtoWriterTools.writeMessage(out, ScheduleSchema.PAYER_ACCOUNT_ID, data.payerAccountId(), AccountID.PROTOBUF);
        // Write message field to out -- start -- adminKey
        ProtoWriterTools.writeMessage(out, ScheduleSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        // Write message field to out -- start -- schedule_valid_start
        ProtoWriterTools.writeMessage(
                out, ScheduleSchema.SCHEDULE_VALID_START, data.scheduleValidStart(), Timestamp.PROTOBUF);
        // Write int64 field to out -- start -- provided_expiration_second
        ProtoWriterTools.writeLong(
                out, ScheduleSchema.PROVIDED_EXPIRATION_SECOND, data.providedExpirationSecond(), true);
        // Write int64 field to out -- start -- calculated_expiration_second
        ProtoWriterTools.writeLong(
                out, ScheduleSchema.CALCULATED_EXPIRATION_SECOND, data.calculatedExpirationSecond(), true);
        // Write message field to out -- start -- resolution_time
        ProtoWriterTools.writeMessage(out, ScheduleSchema.RESOLUTION_TIME, data.resolutionTime(), Timestamp.PROTOBUF);
        // Write message field to out -- start -- scheduled_transaction
        ProtoWriterTools.writeMessage(
                out,
                ScheduleSchema.SCHEDULED_TRANSACTION,
                data.scheduledTransaction(),
                SchedulableTransactionBody.PROTOBUF);
        // Write message field to out -- start -- original_create_transaction
        ProtoWriterTools.writeMessage(
                out,
                ScheduleSchema.ORIGINAL_CREATE_TRANSACTION,
                data.originalCreateTransaction(),
                TransactionBody.PROTOBUF);
        // Write message field to out -- start -- list of signatories
        ProtoWriterTools.writeMessageList(out, ScheduleSchema.SIGNATORIES, data.signatories(), Key.PROTOBUF);
        // Write unknown fields back in
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields are written after all known fields, in the order held by the record,
            // which is sorted when it comes from parseImpl.
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as (field << 3) | wire-type ordinal, matching how it was
                // split when parsing. For example, field 20 with wire type 2 gives 162. The stored
                // bytes follow it unchanged.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull Schedule data, @NonNull final byte[] output, int startOffset) {
        // Each writer returns the number of bytes it wrote, and offset advances by that amount so
        // the next field starts right after it.
        int offset = startOffset;
        // Write message field to output -- start -- schedule_id
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ScheduleSchema.SCHEDULE_ID, data.scheduleId(), ScheduleID.PROTOBUF);
        // Write bool field to output -- start -- deleted
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, ScheduleSchema.DELETED, data.deleted(), true);
        // Write bool field to output -- start -- executed
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, ScheduleSchema.EXECUTED, data.executed(), true);
        // Write bool field to output -- start -- waitForExpiry
        offset += ProtoArrayWriterTools.writeBoolean(
                output, offset, ScheduleSchema.WAIT_FOR_EXPIRY, data.waitForExpiry(), true);
        // Write string field to output -- start -- memo
        offset += ProtoArrayWriterTools.writeString(output, offset, ScheduleSchema.MEMO, data.memo(), true);
        // Write message field to output -- start -- scheduler_account_id
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ScheduleSchema.SCHEDULER_ACCOUNT_ID, data.schedulerAccountId(), AccountID.PROTOBUF);
        // Write message field to output -- start -- payerAccountId
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ScheduleSchema.PAYER_ACCOUNT_ID, data.payerAccountId(), AccountID.PROTOBUF);
        // Write message field to output -- start -- adminKey
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ScheduleSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        // Write message field to output -- start -- schedule_valid_start
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ScheduleSchema.SCHEDULE_VALID_START, data.scheduleValidStart(), Timestamp.PROTOBUF);
        // Write int64 field to output -- start -- provided_expiration_second
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, ScheduleSchema.PROVIDED_EXPIRATION_SECOND, data.providedExpirationSecond(), true);
        // Write int64 field to output -- start -- calculated_expiration_second
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, ScheduleSchema.CALCULATED_EXPIRATION_SECOND, data.calculatedExpirationSecond(), true);
        // Write message field to output -- start -- resolution_time
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ScheduleSchema.RESOLUTION_TIME, data.resolutionTime(), Timestamp.PROTOBUF);
        // Write message field to output -- start -- scheduled_transaction
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ScheduleSchema.SCHEDULED_TRANSACTION,
                data.scheduledTransaction(),
                SchedulableTransactionBody.PROTOBUF);
        // Write message field to output -- start -- original_create_transaction
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ScheduleSchema.ORIGINAL_CREATE_TRANSACTION,
                data.originalCreateTransaction(),
                TransactionBody.PROTOBUF);
        // Write message field to output -- start -- list of signatories
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, ScheduleSchema.SIGNATORIES, data.signatories(), Key.PROTOBUF);
        // serialize the unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            // The tag is built the same way as in the stream writer, so both write paths produce
            // the same bytes for unknown fields.
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            // The tag is written as an unsigned varint, as the stream writer does with
            // readVarInt's counterpart.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The stored payload bytes are copied as they are, after their tag.
            offset += uf.bytes().writeTo(output, offset);
        }
        // This returns the byte count, not the end position. For example, starting at 100 and
        // ending at 137 gives 37.
        return offset - startOffset; // bytes written
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(Schedule data) {
        // The size comes from the record's own protobufSize rather than from running the write
        // steps.
        return data.protobufSize();
    }

    @Override
    public Schedule getDefaultInstance() {
        // This is the instance that a Schedule with every field at its default represents.
        return Schedule.DEFAULT;
    }
}
