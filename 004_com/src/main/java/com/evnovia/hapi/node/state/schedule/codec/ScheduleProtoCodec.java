/*
 * Converts Schedule records to and from protobuf wire format for the PBJ runtime. parse reads one
 * tag at a time and sends it to a switch arm that fills a local temporary, then builds one
 * Schedule once the input is used up. Nested messages are read by giving the nested type's own
 * PROTOBUF codec a length-limited window of the same input, with the depth budget lowered by one.
 * write emits the fields through ProtoWriterTools in the same field order that parse recognises.
 * measure, measureRecord and fastEquals are built on parse or on Schedule.protobufSize, and the
 * codec holds no fields, so calls share nothing through the codec itself.
 */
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
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * The codec keeps no state, so what each method does depends only on its arguments, and for
 * parsing on the input's position and limit.
 */
public final class ScheduleProtoCodec implements Codec<Schedule> {

    /**
     * Parses a {@link Schedule} object from the input data.
     *
     * @param input The input to read from.
     * @param strictMode Whether to parse in strict mode.
     * @param maxDepth the maximum depth of nested messages allowed.
     * @return A parsed {@link Schedule} object.
     * @throws ParseException if the data is malformed or cannot be parsed.
     */
    @NonNull
    @Override
    public Schedule parse(@NonNull final ReadableSequentialData input, boolean strictMode, final int maxDepth)
            throws ParseException {
        // Depth is checked before any byte is read. Each nested message is parsed with maxDepth -
        // 1, so a top-level call with maxDepth 0 succeeds only if every nested message it meets
        // has length zero, since those take the DEFAULT path without recursing; a non-empty nested
        // message would enter with -1 and fail here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The temporaries hold each field's value until the loop ends. A field absent from the
            // input keeps its start value: message fields stay null, flags stay false, the memo
            // stays empty, both expiry seconds stay 0 and the signatory list stays empty.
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
            // The loop runs until the buffer's limit is reached, so a record ends at the limit and
            // not at any length prefix; callers must bound the input to exactly one record.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag is the varint (field number << 3) | wire type. An EOFException here
                    // means the input ended between fields, and the loop ends without error.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }
                // The schema lookup runs for every tag but is used only in the default arm, to
                // tell an unknown field apart from a known field sent with an unexpected wire
                // type.
                final var field = tag >>> 3;
                final var f = ScheduleSchema.getField(field);
                // Each case matches the full tag, not just the field number, so a known field with
                // a different wire type falls to the default arm. For example, tag 10 is field 1
                // with wire type 2 (length-delimited), while field 1 sent as a varint would be tag
                // 8.
                switch (tag) {
                    case 10 -> {
                        int messageLength = input.readVarInt(false);
                        ScheduleID value;
                        // A zero-length nested message has no bytes to read, so the type's DEFAULT
                        // instance is used and no nested parse or depth check runs.
                        if (messageLength == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            // Lengths above 2097152 bytes are rejected before the limit is
                            // touched, capping how much a single nested message can claim.
                            if (messageLength > 2097152) {
                                throw new ParseException("schedule_id size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // The outer limit and the start position are saved so the window can
                            // be narrowed for the nested parse and then put back.
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit means
                                // truncated data. For instance, start 100, length 20 and limit 110
                                // fail here instead of letting the nested parser read outside the
                                // window.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to startPos + messageLength confines the
                                // nested parse to this sub-message's declared bytes, since that
                                // parser also loops only while bytes remain before the limit.
                                input.limit(startPos + messageLength);
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly the declared bytes. With
                                // start 100 and length 20 the position must be 120 afterwards; any
                                // other position signals a length mismatch.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the outer loop's
                                // bound correct even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated occurrence of this tag replaces the earlier value instead of
                        // merging into it; the same holds for every singular field below.
                        temp_schedule_id = value;
                    }
                    case 16 -> {
                        // Tags 16, 24 and 32 are fields 2, 3 and 4 with the varint wire type (16 =
                        // 2 << 3 | 0).
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_deleted = value;
                    }
                    case 24 -> {
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_executed = value;
                    }
                    case 32 -> {
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_wait_for_expiry = value;
                    }
                    case 42 -> {
                        // Tag 42 is field 5, length-delimited; the string reader is given 2097152
                        // as its size cap.
                        final String value = ProtoParserTools.readString(input, 2097152L);
                        temp_memo = value;
                    }
                    case 50 -> {
                        // Tags 50, 58, 66, 74, 98, 106 and 114 (fields 6 to 9 and 12 to 14) repeat
                        // the nested-message steps of tag 10, differing only in the codec used and
                        // the field name in the error text.
                        int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("scheduler_account_id size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_scheduler_account_id = value;
                    }
                    case 58 -> {
                        int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("payer_account_id size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_payer_account_id = value;
                    }
                    case 66 -> {
                        int messageLength = input.readVarInt(false);
                        Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "admin_key size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = value;
                    }
                    case 74 -> {
                        int messageLength = input.readVarInt(false);
                        Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("schedule_valid_start size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_schedule_valid_start = value;
                    }
                    case 80 -> {
                        // Tags 80 and 88 are fields 10 and 11, read as int64 varints.
                        final long value = ProtoParserTools.readInt64(input);
                        temp_provided_expiration_second = value;
                    }
                    case 88 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_calculated_expiration_second = value;
                    }
                    case 98 -> {
                        int messageLength = input.readVarInt(false);
                        Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("resolution_time size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_resolution_time = value;
                    }
                    case 106 -> {
                        int messageLength = input.readVarInt(false);
                        SchedulableTransactionBody value;
                        if (messageLength == 0) {
                            value = SchedulableTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("scheduled_transaction size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SchedulableTransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_scheduled_transaction = value;
                    }
                    case 114 -> {
                        int messageLength = input.readVarInt(false);
                        TransactionBody value;
                        if (messageLength == 0) {
                            value = TransactionBody.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("original_create_transaction size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransactionBody.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_original_create_transaction = value;
                    }
                    // Tag 122 is field 15, the only repeated field. Each occurrence parses one
                    // Key, using the same windowed steps as the singular messages, and adds it to
                    // the list instead of replacing a value.
                    case 122 -> {
                        int messageLength = input.readVarInt(false);
                        Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "signatories size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so a list already holding 2097152
                        // keys rejects the next one, which bounds the list at that size.
                        if (temp_signatories.size() >= 2097152) {
                            throw new ParseException(
                                    "signatories size %d is greater than max 2097152"
                                            .formatted(temp_signatories.size()));
                        }
                        // addToList receives the current list, which starts as the empty list, and
                        // its return value replaces it.
                        temp_signatories = ProtoParserTools.addToList(temp_signatories, value);
                    }
                    default -> {
                        // The low three bits of the tag are the wire type. Protobuf defines no
                        // wire types 6 and 7, hence the check against 5.
                        final int wireType = tag & 7;
                        // Field number 0 is not a valid protobuf field. Every tag below 8 has
                        // field 0 and matches no case, so it lands here and is rejected as
                        // corrupt.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // A field number the schema does not know is an unknown field. Strict mode
                        // rejects it; otherwise its bytes are skipped according to the wire type,
                        // with a 2097152 size cap, and parsing continues with the next tag.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // Reaching this point means the schema knows the field number but the
                            // tag matched no case, so the wire type is wrong for that field, and
                            // the input is treated as malformed.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            // Values are passed by position, so this argument list must stay aligned with the
            // Schedule constructor's parameter order, which here follows field numbers 1 to 15.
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
                    temp_signatories);

        } catch (Exception anyException) {
            // ParseExceptions from the depth check, size limits and nested parses pass through
            // unchanged. Every other exception, including the IOExceptions and the buffer
            // underflow and overflow exceptions thrown above, is wrapped, so callers see a single
            // exception type.
            if (anyException instanceof ParseException p) {
                throw p;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link Schedule} object to the output stream in PBJ format.
     *
     * @param data The data object to write.
     * @param out The output stream to write to.
     * @throws IOException if the data cannot be written.
     */
    @Override
    public void write(@NonNull final Schedule data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in the same order as the tags parse switches on, from schedule_id
        // (field 1) to signatories (field 15).
        ProtoWriterTools.writeMessage(out, ScheduleSchema.SCHEDULE_ID, data.scheduleId(), ScheduleID.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, ScheduleSchema.DELETED, data.deleted(), true);
        ProtoWriterTools.writeBoolean(out, ScheduleSchema.EXECUTED, data.executed(), true);
        ProtoWriterTools.writeBoolean(out, ScheduleSchema.WAIT_FOR_EXPIRY, data.waitForExpiry(), true);
        ProtoWriterTools.writeString(out, ScheduleSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeMessage(out, ScheduleSchema.SCHEDULER_ACCOUNT_ID, data.schedulerAccountId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ScheduleSchema.PAYER_ACCOUNT_ID, data.payerAccountId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ScheduleSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ScheduleSchema.SCHEDULE_VALID_START, data.scheduleValidStart(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeLong(out, ScheduleSchema.PROVIDED_EXPIRATION_SECOND, data.providedExpirationSecond(), true);
        ProtoWriterTools.writeLong(out, ScheduleSchema.CALCULATED_EXPIRATION_SECOND, data.calculatedExpirationSecond(), true);
        ProtoWriterTools.writeMessage(out, ScheduleSchema.RESOLUTION_TIME, data.resolutionTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                ScheduleSchema.SCHEDULED_TRANSACTION,
                data.scheduledTransaction(),
                SchedulableTransactionBody.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, ScheduleSchema.ORIGINAL_CREATE_TRANSACTION, data.originalCreateTransaction(), TransactionBody.PROTOBUF);
        // Signatories are written last, as a list encoded with the Key codec; parse reads them
        // back one tag-122 entry at a time.
        ProtoWriterTools.writeMessageList(out, ScheduleSchema.SIGNATORIES, data.signatories(), Key.PROTOBUF);
    }

    /**
     * Measures the number of bytes the next record will be by parsing it.
     *
     * @param input The buffer to read the data from. The buffer's position & offset must be set to the beginning
     * of the record to measure. The buffer's position will be modified.
     * @return The number of bytes in the record.
     * @throws ParseException if the data cannot be parsed.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // measure finds a record's size by parsing it and taking the distance the position moved.
        // Because parse reads up to the limit, the result is the number of bytes from the start
        // position to where parsing stopped; for example, position 40 and a parse ending at 140
        // give 100.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the size of the data when written to PBJ format.
     *
     * @param data the data whose size is to be measured.
     * @return The measured size.
     */
    @Override
    public int measureRecord(final Schedule data) {
        // Delegates to the record's own protobufSize, reading and writing no buffer.
        return data.protobufSize();
    }

    /**
     * Compares by fully parsing the input into a new Schedule and calling equals. It therefore
     * costs a full parse, consumes the input up to its limit, and throws ParseException on
     * malformed data instead of returning false.
     */
    @Override
    public boolean fastEquals(@NonNull Schedule item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of the {@link Schedule} type.
     *
     * @return The default instance of the {@link Schedule} type.
     */
    @Override
    public Schedule getDefaultInstance() {
        // The shared Schedule.DEFAULT constant is returned itself, so every call gets the same
        // instance.
        return Schedule.DEFAULT;
    }
}
