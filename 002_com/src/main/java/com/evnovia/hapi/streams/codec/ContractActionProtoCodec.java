/*
 * Converts ContractAction records to and from protobuf wire format. parse walks the input tag by
 * tag and sends each known tag to a reader for that field. It gathers the three oneof groups as
 * OneOf values and passes everything to the ContractAction constructor, while tags it does not
 * recognize go through defaultCase. The two write methods, one for a stream and one for a byte
 * array, emit the fields in ascending field-number order and then any retained unknown fields.
 * measure and fastEquals both reuse parse, and a static counter shared by every parse call sizes
 * the unknown-field lists.
 */
package com.evnovia.hapi.streams.codec;

import static com.evnovia.hapi.streams.schema.ContractActionSchema.CALLING_ACCOUNT;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.CALLING_CONTRACT;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.CALL_DEPTH;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.CALL_OPERATION_TYPE;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.CALL_TYPE;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.ERROR;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.GAS;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.GAS_USED;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.INPUT;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.OUTPUT;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.RECIPIENT_ACCOUNT;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.RECIPIENT_CONTRACT;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.REVERT_REASON;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.TARGETED_ADDRESS;
import static com.evnovia.hapi.streams.schema.ContractActionSchema.VALUE;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.CallOperationType;
import com.evnovia.hapi.streams.ContractAction;
import com.evnovia.hapi.streams.ContractAction.CallerOneOfType;
import com.evnovia.hapi.streams.ContractAction.RecipientOneOfType;
import com.evnovia.hapi.streams.ContractAction.ResultDataOneOfType;
import com.evnovia.hapi.streams.ContractActionType;
import com.evnovia.hapi.streams.schema.ContractActionSchema;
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
 * Protocol Buffers codec for a {@code ContractAction}
 */
public final class ContractActionProtoCodec implements Codec<ContractAction> {

    /**
     * Builds a ContractAction from the remaining bytes of input, starting every field at its
     * proto3 default so that absent fields keep it. maxDepth drops by one for each nested message
     * and maxSize caps every length-delimited field. strictMode and parseUnknownFields only matter
     * for tags that match no case.
     */
    @Override
    @NonNull
    public ContractAction parse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // Checked before anything is read, so a chain of nested messages fails at the first level
        // where the depth goes negative. With maxDepth 0 this message is still parsed, but its
        // nested AccountID or ContractID parsers receive -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Either a ContractActionType or the raw Integer ordinal when unrecognized
            Object callType = ContractActionType.fromProtobufOrdinal(0);
            // Each oneof starts as a shared UNSET sentinel. A later tag of the same group replaces
            // the whole value, so when several members arrive the last one read wins.
            OneOf<CallerOneOfType> caller = CALLER_UNSET;
            long gas = 0L;
            Bytes input$ = Bytes.EMPTY;
            OneOf<RecipientOneOfType> recipient = RECIPIENT_UNSET;
            long value = 0L;
            long gasUsed = 0L;
            OneOf<ResultDataOneOfType> resultData = RESULT_DATA_UNSET;
            int callDepth = 0;
            // Either a CallOperationType or the raw Integer ordinal when unrecognized
            Object callOperationType = CallOperationType.fromProtobufOrdinal(0);

            // Stays null until defaultCase keeps a first unknown field, so messages without
            // unknown fields allocate no list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // If the data ends partway through a tag, the message is treated as finished
                    // rather than failed.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }

                // The field number is stored above the low three wire type bits
                final int fieldNum = tag >>> 3;

                // Look up this field's definition.
                final FieldDefinition field = ContractActionSchema.getField(fieldNum);

                //noinspection DuplicatedCode
                switch (tag) {
                    // The switch is on the whole tag (field number shifted left three bits, OR
                    // wire type), so each case fixes both values. call_type is field 1 with varint
                    // wire type 0, giving 1 << 3 | 0 = 8, and a field sent with a different wire
                    // type falls to the default branch.
                    case 8 -> { // call_type, varint
                        final int enumVal = ProtoParserTools.readEnum(input);
                        final ContractActionType value$ = ContractActionType.fromProtobufOrdinal(enumVal);
                        // An ordinal this enum does not know is kept as the raw Integer instead of
                        // UNRECOGNIZED, so the number itself survives in the record.
                        callType = value$ != ContractActionType.UNRECOGNIZED ? value$ : enumVal;
                    }
                    // Tag 18 is field 2 with wire type 2: a varint byte length followed by the
                    // embedded AccountID.
                    case 18 -> { // calling_account, length delimited
                        final int len = input.readVarInt(false);
                        AccountID value$;
                        // A zero length carries no bytes, so the default instance is used and the
                        // nested parser is never called.
                        if (len == 0) {
                            // Proto3 default value - empty object
                            value$ = AccountID.DEFAULT;
                        } else {
                            // Rejects an oversized length before any limit is changed or any
                            // payload byte is consumed.
                            if (len > maxSize) {
                                throw new ParseException("calling_account size " + len + " is greater than max " + maxSize);
                            }

                            // Get the begin limit, and the end point for this codec. We will not read
                            // beyond end point (which may be less than the real limit).
                            final long oldLimit = input.limit();
                            // Both positions are taken after the length varint has been read, so
                            // endPoint is the first byte after the embedded message; for example,
                            // position 10 and len 5 give endPoint 15.
                            final long endPoint = input.position() + len;
                            final long pos = input.position();

                            try {
                                // A declared length that runs past the current limit, which may
                                // already be an enclosing message's end, means the data is
                                // truncated. The finally block restores the limit on this path
                                // too.
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Temporarily set the new limit equal to the end point for parsing
                                input.limit(endPoint);
                                // With the limit narrowed to endPoint, the nested parser sees no
                                // bytes remaining at the message boundary and so cannot consume
                                // fields that belong to this ContractAction.
                                value$ = AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must have used exactly len bytes; stopping
                                // early means the embedded message did not fill its declared
                                // length.
                                if (endPoint != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Set the limit back to where it was.
                                input.limit(oldLimit);
                            }
                        }

                        // Assigning caller here overwrites any calling_contract read earlier in
                        // the same message.
                        caller = new OneOf<>(CallerOneOfType.CALLING_ACCOUNT,value$);
                    }
                    // Uses the same bounded nested parse as calling_account, but for a ContractID.
                    // It fills the same caller oneof, so it replaces any calling_account already
                    // read.
                    case 26 -> { // calling_contract, length delimited
                        final int len = input.readVarInt(false);
                        ContractID value$;
                        if (len == 0) {
                            // Proto3 default value - empty object
                            value$ = ContractID.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("calling_contract size " + len + " is greater than max " + maxSize);
                            }

                            // Get the begin limit, and the end point for this codec. We will not read
                            // beyond end point (which may be less than the real limit).
                            final long oldLimit = input.limit();
                            final long endPoint = input.position() + len;
                            final long pos = input.position();

                            try {
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Temporarily set the new limit equal to the end point for parsing
                                input.limit(endPoint);
                                value$ = ContractID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (endPoint != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Set the limit back to where it was.
                                input.limit(oldLimit);
                            }
                        }

                        caller = new OneOf<>(CallerOneOfType.CALLING_CONTRACT,value$);
                    }
                    // Tag 32 is field 4, varint; a repeated gas tag overwrites the earlier value.
                    case 32 -> { // gas, varint
                        final long value$ = ProtoParserTools.readInt64(input);
                        gas = value$;
                    }
                    // The local is named input$ because input is the stream parameter; readBytes
                    // is given maxSize as the bound on the byte length.
                    case 42 -> { // input, length delimited
                        final Bytes value$ = ProtoParserTools.readBytes(input, maxSize);
                        input$ = value$;
                    }
                    // recipient_account, recipient_contract and targeted_address share the
                    // recipient oneof, and each one replaces whatever was set before.
                    case 50 -> { // recipient_account, length delimited
                        final int len = input.readVarInt(false);
                        AccountID value$;
                        if (len == 0) {
                            // Proto3 default value - empty object
                            value$ = AccountID.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("recipient_account size " + len + " is greater than max " + maxSize);
                            }

                            // Get the begin limit, and the end point for this codec. We will not read
                            // beyond end point (which may be less than the real limit).
                            final long oldLimit = input.limit();
                            final long endPoint = input.position() + len;
                            final long pos = input.position();

                            try {
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Temporarily set the new limit equal to the end point for parsing
                                input.limit(endPoint);
                                value$ = AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (endPoint != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Set the limit back to where it was.
                                input.limit(oldLimit);
                            }
                        }

                        recipient = new OneOf<>(RecipientOneOfType.RECIPIENT_ACCOUNT,value$);
                    }
                    case 58 -> { // recipient_contract, length delimited
                        final int len = input.readVarInt(false);
                        ContractID value$;
                        if (len == 0) {
                            // Proto3 default value - empty object
                            value$ = ContractID.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("recipient_contract size " + len + " is greater than max " + maxSize);
                            }

                            // Get the begin limit, and the end point for this codec. We will not read
                            // beyond end point (which may be less than the real limit).
                            final long oldLimit = input.limit();
                            final long endPoint = input.position() + len;
                            final long pos = input.position();

                            try {
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Temporarily set the new limit equal to the end point for parsing
                                input.limit(endPoint);
                                value$ = ContractID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (endPoint != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Set the limit back to where it was.
                                input.limit(oldLimit);
                            }
                        }

                        recipient = new OneOf<>(RecipientOneOfType.RECIPIENT_CONTRACT,value$);
                    }
                    // targeted_address is raw bytes rather than a message, so it goes through
                    // readBytes instead of the nested-limit path.
                    case 66 -> { // targeted_address, length delimited
                        final Bytes value$ = ProtoParserTools.readBytes(input, maxSize);
                        recipient = new OneOf<>(RecipientOneOfType.TARGETED_ADDRESS,value$);
                    }
                    case 72 -> { // value, varint
                        final long value$ = ProtoParserTools.readInt64(input);
                        value = value$;
                    }
                    case 80 -> { // gas_used, varint
                        final long value$ = ProtoParserTools.readInt64(input);
                        gasUsed = value$;
                    }
                    // output, revert_reason and error are the three members of resultData, all
                    // stored as raw Bytes.
                    case 90 -> { // output, length delimited
                        final Bytes value$ = ProtoParserTools.readBytes(input, maxSize);
                        resultData = new OneOf<>(ResultDataOneOfType.OUTPUT,value$);
                    }
                    case 98 -> { // revert_reason, length delimited
                        final Bytes value$ = ProtoParserTools.readBytes(input, maxSize);
                        resultData = new OneOf<>(ResultDataOneOfType.REVERT_REASON,value$);
                    }
                    case 106 -> { // error, length delimited
                        final Bytes value$ = ProtoParserTools.readBytes(input, maxSize);
                        resultData = new OneOf<>(ResultDataOneOfType.ERROR,value$);
                    }
                    // Tag 112 is field 14, varint, read as a 32-bit value.
                    case 112 -> { // call_depth, varint
                        final int value$ = ProtoParserTools.readInt32(input);
                        callDepth = value$;
                    }
                    // Tag 120 is field 15, with the same raw-ordinal fallback as call_type.
                    case 120 -> { // call_operation_type, varint
                        final int enumVal = ProtoParserTools.readEnum(input);
                        final CallOperationType value$ = CallOperationType.fromProtobufOrdinal(enumVal);
                        callOperationType = value$ != CallOperationType.UNRECOGNIZED ? value$ : enumVal;
                    }
                    // Any other tag, including a known field number with the wrong wire type, goes
                    // to defaultCase. It may create the list, so the list is returned and
                    // reassigned.
                    default -> unknownFields = defaultCase(
                            tag, fieldNum, field, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            if (unknownFields != null) {
                // Unknown fields are sorted by UnknownField's natural ordering before they are
                // stored in the record.
                Collections.sort(unknownFields);
                // The shared static hint grows to the largest count seen; after a message with 3
                // unknown fields, every later list starts with capacity 3.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new ContractAction(
                    callType,
                    caller,
                    gas,
                    input$,
                    recipient,
                    value,
                    gasUsed,
                    resultData,
                    callDepth,
                    callOperationType,
                    unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as it is. Every other failure, including the buffer
            // exceptions and IOExceptions thrown above, is wrapped in a new ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default case for unknown fields
     */
    private List<UnknownField> defaultCase(
            int tag,
            int fieldNum,
            FieldDefinition field,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The wire type is stored in the low three bits of the tag
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, so a tag whose upper bits are all zero is
        // rejected.
        if (fieldNum == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
        } else if (wireType > 5) {
            // Protobuf defines wire types 0 to 5 only: varint, fixed64, length-delimited, the two
            // group markers and fixed32.
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (field == null) {
            // Strict mode refuses any field number the schema does not define, before any of its
            // bytes are read.
            if (strictMode) {
                throw new UnknownFieldException(fieldNum);
            }
            // When unknown fields are kept, the raw payload is extracted, bounded by maxSize, and
            // stored with its number and wire type so the write methods can emit it again.
            // Otherwise the payload is skipped so parsing resumes at the next tag.
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Capacity comes from the static hint shared by every parse call.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        fieldNum,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reaching here means the schema knows the field number but parse had no case for the
            // full tag, so the wire type is wrong. For example, gas (field 4) sent
            // length-delimited gives tag 4 << 3 | 2 = 34.
            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Starts at 1 and only grows, through the Math.max in parse. Because it is static, every
     * instance and every parse call share the same value.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * A oneof writes only the member that matches its kind, so an UNSET group writes nothing.
     */
    @Override
    public void write(@NonNull final ContractAction data, @NonNull final WritableSequentialData out)
            throws IOException {

        ProtoWriterTools.writeEnumProtoOrdinal(out, CALL_TYPE, data.callTypeProtoOrdinal());
        // Each caller member is tested separately, but kind() holds one value, so at most one
        // caller field is written.
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_ACCOUNT)
                ProtoWriterTools.writeMessage(out, CALLING_ACCOUNT, data.caller().as(), AccountID.PROTOBUF);
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_CONTRACT)
                ProtoWriterTools.writeMessage(out, CALLING_CONTRACT, data.caller().as(), ContractID.PROTOBUF);
        ProtoWriterTools.writeLong(out, GAS, data.gas(), true);
        ProtoWriterTools.writeBytes(out, INPUT, data.input(), true);
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT)
                ProtoWriterTools.writeMessage(out, RECIPIENT_ACCOUNT, data.recipient().as(), AccountID.PROTOBUF);
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT)
                ProtoWriterTools.writeMessage(out, RECIPIENT_CONTRACT, data.recipient().as(), ContractID.PROTOBUF);
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.TARGETED_ADDRESS)
                ProtoWriterTools.writeBytes(out, TARGETED_ADDRESS, data.recipient().as(), true);
        ProtoWriterTools.writeLong(out, VALUE, data.value(), true);
        ProtoWriterTools.writeLong(out, GAS_USED, data.gasUsed(), true);
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.OUTPUT)
                ProtoWriterTools.writeBytes(out, OUTPUT, data.resultData().as(), true);
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.REVERT_REASON)
                ProtoWriterTools.writeBytes(out, REVERT_REASON, data.resultData().as(), true);
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.ERROR)
                ProtoWriterTools.writeBytes(out, ERROR, data.resultData().as(), true);
        // call_depth goes through the integer writer, matching the readInt32 used in parse.
        ProtoWriterTools.writeInteger(out, CALL_DEPTH, data.callDepth(), true);
        ProtoWriterTools.writeEnumProtoOrdinal(out, CALL_OPERATION_TYPE, data.callOperationTypeProtoOrdinal());

        // Retained unknown fields go after all known fields. Each is written as a rebuilt tag
        // varint followed by the bytes that extractField captured during parse.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type, using the wire type constant's
                // ordinal as its number, which mirrors ProtoConstants.get in parse. For example,
                // field 20 with wire type 2 gives 162.
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Array form of write. Each helper returns how many bytes it placed at startOffset, and the
     * offset is advanced by that amount so the next field follows directly. The array needs room
     * for the whole encoding from startOffset, and the result is the total byte count.
     */
    @Override
    public int write(@NonNull ContractAction data, @NonNull byte[] output, int startOffset) {
        // Saved so the total length can be returned once startOffset has moved past every field.
        final int initialOffset = startOffset;
        startOffset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, startOffset, CALL_TYPE, data.callTypeProtoOrdinal());
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_ACCOUNT)
                startOffset += ProtoArrayWriterTools.writeMessage(output, startOffset, CALLING_ACCOUNT, data.caller().as(), AccountID.PROTOBUF);
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_CONTRACT)
                startOffset += ProtoArrayWriterTools.writeMessage(output, startOffset, CALLING_CONTRACT, data.caller().as(), ContractID.PROTOBUF);
        startOffset += ProtoArrayWriterTools.writeInt64(output, startOffset, GAS, data.gas(), true);
        startOffset += ProtoArrayWriterTools.writeBytes(output, startOffset, INPUT, data.input(), true);
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT)
                startOffset += ProtoArrayWriterTools.writeMessage(output, startOffset, RECIPIENT_ACCOUNT, data.recipient().as(), AccountID.PROTOBUF);
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT)
                startOffset += ProtoArrayWriterTools.writeMessage(output, startOffset, RECIPIENT_CONTRACT, data.recipient().as(), ContractID.PROTOBUF);
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.TARGETED_ADDRESS)
                startOffset += ProtoArrayWriterTools.writeBytes(output, startOffset, TARGETED_ADDRESS, data.recipient().as(), true);
        startOffset += ProtoArrayWriterTools.writeInt64(output, startOffset, VALUE, data.value(), true);
        startOffset += ProtoArrayWriterTools.writeInt64(output, startOffset, GAS_USED, data.gasUsed(), true);
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.OUTPUT)
                startOffset += ProtoArrayWriterTools.writeBytes(output, startOffset, OUTPUT, data.resultData().as(), true);
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.REVERT_REASON)
                startOffset += ProtoArrayWriterTools.writeBytes(output, startOffset, REVERT_REASON, data.resultData().as(), true);
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.ERROR)
                startOffset += ProtoArrayWriterTools.writeBytes(output, startOffset, ERROR, data.resultData().as(), true);
        startOffset += ProtoArrayWriterTools.writeInt32(output, startOffset, CALL_DEPTH, data.callDepth(), true);
        startOffset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, startOffset, CALL_OPERATION_TYPE, data.callOperationTypeProtoOrdinal());

        for (UnknownField uf: data.getUnknownFields()) {
            final var tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The length of the tag and the length of the payload are both added to the offset, so
            // consecutive unknown fields are packed with no gaps.
            startOffset += ProtoArrayWriterTools.writeUnsignedVarInt(output, startOffset, tag);
            startOffset += uf.bytes().writeTo(output, startOffset);
        }

        return startOffset - initialOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures an encoded message by parsing all of it and returning how far the position
        // moved. The input is left after the message and the parsed record is discarded.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ContractAction data) {
        // Delegates to the record's own size computation, so no bytes are produced.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ContractAction item, @NonNull final ReadableSequentialData input)
            throws com.evnovia.pbj.runtime.ParseException {
        // This is not a byte-level comparison: the input is fully parsed, and consumed, and then
        // compared to item with equals.
        return item.equals(parse(input));
    }

    /**
     * Shared sentinels that parse uses as starting oneof values. write never calls as() on them,
     * because no branch matches UNSET.
     */
    public static final OneOf<ContractAction.CallerOneOfType> CALLER_UNSET =
            new OneOf<>(ContractAction.CallerOneOfType.UNSET, null);

    public static final OneOf<ContractAction.RecipientOneOfType> RECIPIENT_UNSET =
            new OneOf<>(ContractAction.RecipientOneOfType.UNSET, null);

    public static final OneOf<ContractAction.ResultDataOneOfType> RESULT_DATA_UNSET =
            new OneOf<>(ContractAction.ResultDataOneOfType.UNSET, null);

    @Override
    public ContractAction getDefaultInstance() {
        // The record with every field at its default.
        return ContractAction.DEFAULT;
    }
}
