package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.CallOperationType;
import com.evnovia.hapi.streams.ContractAction;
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
 * ProtoCodec for the message {@link ContractAction} model object.
 * A protocol buffer codec for reading, and writing ContractAction data to/from
 * protocol buffer binary format {@link Bytes} or
 * {@link WritableSequentialData} or {@link ReadableSequentialData} streaming
 * data.
 */
public final class ContractActionProtoCodec extends Codec<ContractAction> {
    /**
     * Default empty constructor
     */
    public ContractActionProtoCodec() {}

    /**
     * Initial capacity for the unknown fields list. It only ever grows, to the largest
     * number of unknown fields seen in a single parsed message.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * OneOf type and content for union "caller". This defines the OneOf
     * "descriptor", which is a constant provided here as a convenience and
     * courtesy to reduce boilerplate. It is not required that it be used, but
     * recommended.
     */
    public static final OneOf<ContractAction.CallerOneOfType> CALLER_UNSET
            = new OneOf<>(ContractAction.CallerOneOfType.UNSET, null);
    /**
     * OneOf type and content for union "recipient". This defines the OneOf
     * "descriptor", which is a constant provided here as a convenience and
     * courtesy to reduce boilerplate. It is not required that it be used, but
     * recommended.
     */
    public static final OneOf<ContractAction.RecipientOneOfType> RECIPIENT_UNSET
            = new OneOf<>(ContractAction.RecipientOneOfType.UNSET, null);
    /**
     * OneOf type and content for union "result_data". This defines the OneOf
     * "descriptor", which is a constant provided here as a convenience and
     * courtesy to reduce boilerplate. It is not required that it be used, but
     * recommended.
     */
    public static final OneOf<ContractAction.ResultDataOneOfType> RESULT_DATA_UNSET
            = new OneOf<>(ContractAction.ResultDataOneOfType.UNSET, null);

    /**
     * Parses a ContractAction from the input stream. It will be parsed as a
     * protobuf format object according to PBJ's official specification.
     *
     * @param input A {@link ReadableSequentialData} of protobuf bytes to parse.
     * @param strictMode if true then unknown fields will cause a ParseException to
     *      be thrown. When in strictMode an
     *      exception will also be thrown if the incoming data violates the
     *      schema, such as having a second OneOf field set.
     * @param parseUnknownFields if true then unknown fields will be stored in
     *      the result, if false then they are discarded.
     * @param maxDepth Maximum depth of nested sub messages to parse
     * @param maxSize Maximum size of data to parse
     * @throws ParseException If parsing failed due to bad data, too deep 
     *      recursion, or data size being too large.
     */
    @NonNull
    @Override
    protected final ContractAction parseImpl(@NonNull final ReadableSequentialData input,
            final boolean strictMode, final boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this fails once nesting goes one
        // level deeper than the depth the caller allowed. It runs before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object to defaults, since all defaults are different on different objects
            // Enum values hold either the enum constant or the raw ordinal when it is unrecognized
            Object callType = ContractActionType.fromProtobufOrdinal(0);
            // Every field starts at its proto3 default so that absent fields still produce a
            // complete object. Unions start as their UNSET descriptor, which the strict-mode
            // duplicate checks compare against.
            OneOf<ContractAction.CallerOneOfType> caller = CALLER_UNSET;
            long gas = 0L;
            Bytes callInput = Bytes.EMPTY;
            OneOf<ContractAction.RecipientOneOfType> recipient = RECIPIENT_UNSET;
            long transferValue = 0L;
            long gasUsed = 0L;
            OneOf<ContractAction.ResultDataOneOfType> resultData = RESULT_DATA_UNSET;
            int callDepth = 0;
            Object callOperationType = CallOperationType.fromProtobufOrdinal(0);
            // Create a List for any unknown fields. We initialize lazily, because almost no models have unknown fields!
            List<UnknownField> unknownFields = null;

            // Inside a nested message the caller has narrowed the limit, so this loop stops at the
            // end of that sub-message, not at the end of the whole buffer.
            while (input.hasRemaining()) {
                // The next field tag
                final int tag;
                try {
                    // The tag is an unsigned varint holding field number and wire type, as field
                    // << 3 | wireType.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // The input data ended; build the object from what has been read so far.
                    break;
                }

                // Data may have unknown fields that should be ignored for forward compatibility,
                // unless we are in strict mode. In strict mode we don't ignore unknown fields.
                final int field = tag >>> 3;
                // This is null when the field number is not in the schema. A non-null result that
                // matches no case below means a known field arrived with the wrong wire type.
                final FieldDefinition f = ContractActionSchema.getField(field);

                // Process this field based on type, or handle an unknown field case
                switch (tag) {
                    // Each case label is a full tag, not a field number. Field 1 with varint wire
                    // type 0 gives 1 << 3 | 0 = 8. A known field sent with another wire type falls
                    // through to default.
                    case 8 -> // #callType
                            {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final ContractActionType value = ContractActionType.fromProtobufOrdinal(enumOrdinal);
                        // An ordinal this build does not know is kept as a raw Integer instead of
                        // UNRECOGNIZED, so writing the object back reproduces the original number.
                        callType = (value != ContractActionType.UNRECOGNIZED) ? value : enumOrdinal;
                    }
                    // Tag 18 is field 2 with length-delimited wire type 2: 2 << 3 | 2 = 18.
                    case 18 -> // #caller as com.evnovia.hapi.node.base.AccountID
                            {
                        // Tags 18 and 26 share the caller union, so this check also rejects a
                        // calling_contract followed by a calling_account. In loose mode the last
                        // one read wins.
                        if (strictMode && !caller.equals(CALLER_UNSET))
                            throw new ParseException("A non-repeated caller encountered more than once");
                        final AccountID value;
                        // The length prefix counts only the sub-message body bytes, not the tag or
                        // the prefix itself.
                        final int messageLength = input.readVarInt(false);
                        // A zero-length body is a present but empty message. The union kind is
                        // still set, to the DEFAULT instance, so it is not confused with UNSET.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // This is checked before the limit is moved, so an oversized claim is
                            // rejected without touching the stream.
                            if (messageLength > maxSize) {
                                throw new ParseException("calling_account size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the sub-message for the nested parse and
                            // restored in the finally block, even when parsing throws. Otherwise
                            // the outer loop would stop early or read past its own bounds.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                // The declared length runs past the enclosing data. The exception
                                // is turned into a ParseException by the catch at the end of this
                                // method.
                                if (newLimit > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The sub-parser sees only the narrowed limit, so it cannot
                                // consume bytes that belong to this message's later fields.
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we stopped at the right place
                                final long endPos = input.position();
                                // The sub-parser must end exactly at the declared boundary. For
                                // example, startPos 10 with messageLength 4 must leave the
                                // position at 14.
                                if (startPos + messageLength != endPos) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // And fulfill the "oneof"
                        caller = new OneOf<>(ContractAction.CallerOneOfType.CALLING_ACCOUNT, value);
                    }
                    // Tag 26 is field 3 with wire type 2.
                    case 26 -> // #caller as com.evnovia.hapi.node.base.ContractID
                            {
                        if (strictMode && !caller.equals(CALLER_UNSET))
                            throw new ParseException("A non-repeated caller encountered more than once");
                        final ContractID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("calling_contract size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we stopped at the right place
                                final long endPos = input.position();
                                if (startPos + messageLength != endPos) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // And fulfill the "oneof"
                        caller = new OneOf<>(ContractAction.CallerOneOfType.CALLING_CONTRACT, value);
                    }
                    // Tag 32 is field 4 with varint wire type 0. Repeated occurrences overwrite,
                    // so the last value wins.
                    case 32 -> // #gas
                            {
                        final long value = ProtoParserTools.readInt64(input);
                        gas = value;
                    }
                    case 42 -> // #input
                            {
                        // readBytes enforces maxSize on the length prefix.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        callInput = value;
                    }
                    // Tag 50 is field 6. It shares the recipient union with tags 58 and 66.
                    case 50 -> // #recipient as com.evnovia.hapi.node.base.AccountID
                            {
                        if (strictMode && !recipient.equals(RECIPIENT_UNSET))
                            throw new ParseException("A non-repeated recipient encountered more than once");
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("recipient_account size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we stopped at the right place
                                final long endPos = input.position();
                                if (startPos + messageLength != endPos) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // And fulfill the "oneof"
                        recipient = new OneOf<>(ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT, value);
                    }
                    // Tag 58 is field 7 with wire type 2, parsed as ContractID under the same
                    // limit rules.
                    case 58 -> // #recipient as com.evnovia.hapi.node.base.ContractID
                            {
                        if (strictMode && !recipient.equals(RECIPIENT_UNSET))
                            throw new ParseException("A non-repeated recipient encountered more than once");
                        final ContractID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("recipient_contract size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we stopped at the right place
                                final long endPos = input.position();
                                if (startPos + messageLength != endPos) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // And fulfill the "oneof"
                        recipient = new OneOf<>(ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT, value);
                    }
                    // Tag 66 is field 8. It stores the raw bytes as the recipient union value.
                    case 66 -> // #recipient as Bytes
                            {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        recipient = new OneOf<>(ContractAction.RecipientOneOfType.TARGETED_ADDRESS, value);
                    }
                    // Tag 72 is field 9, read as a signed 64-bit varint into transferValue.
                    case 72 -> // #value
                            {
                        final long value = ProtoParserTools.readInt64(input);
                        transferValue = value;
                    }
                    // Tag 80 is field 10.
                    case 80 -> // #gasUsed
                            {
                        final long value = ProtoParserTools.readInt64(input);
                        gasUsed = value;
                    }
                    // Tags 90, 98 and 106 are fields 11, 12 and 13 of the result_data union.
                    // Whichever appears last decides the kind.
                    case 90 -> // #result_data as Bytes
                            {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        resultData = new OneOf<>(ContractAction.ResultDataOneOfType.OUTPUT, value);
                    }
                    case 98 -> // #result_data as Bytes
                            {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        resultData = new OneOf<>(ContractAction.ResultDataOneOfType.REVERT_REASON, value);
                    }
                    case 106 -> // #result_data as Bytes
                            {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        resultData = new OneOf<>(ContractAction.ResultDataOneOfType.ERROR, value);
                    }
                    // Tag 112 is field 14, read as a 32-bit varint.
                    case 112 -> // #callDepth
                            {
                        final int value = ProtoParserTools.readInt32(input);
                        callDepth = value;
                    }
                    // Tag 120 is field 15. Unknown ordinals are kept raw, as for callType.
                    case 120 -> // #callOperationType
                            {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final CallOperationType value = CallOperationType.fromProtobufOrdinal(enumOrdinal);
                        callOperationType = (value != CallOperationType.UNRECOGNIZED) ? value : enumOrdinal;
                    }
                    // This path is reached both for field numbers absent from the schema and for
                    // known fields with a mismatched wire type. defaultCase tells the two apart
                    // through f.
                    default -> {
                        // We found a field that is not defined in the schema. This should only happen
                        // in loose mode. Handle the default case.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }

            // The list stays null when no unknown field was stored, so parses without unknown
            // fields allocate nothing.
            if (unknownFields != null) {
                // Stored unknown fields are put in UnknownField's natural order before the object
                // is built. This means their order on output need not match their order on input.
                Collections.sort(unknownFields);
                // this is the (likely) size of unknown fields in the next parse.
                // note this could do a lot of bad things if a malicious message
                // claims to have a lot of unknown fields and lies about it!
                // Thus, only expand this value if we actually find large numbers of
                // unknown fields.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            // Arguments are passed in constructor order. Enum slots may hold either an enum
            // constant or an Integer ordinal.
            return new ContractAction(callType,caller,gas,callInput,recipient,transferValue,gasUsed,resultData,callDepth,callOperationType,unknownFields);
        } catch (Exception anyException) {
            // An error has occurred when reading the object from the input stream
            // Report it as a generic parse failure.
            if (anyException instanceof ParseException parseException) throw parseException;
            // Stream failures such as BufferUnderflowException, BufferOverflowException or
            // IOException from defaultCase all surface to callers as ParseException. An existing
            // ParseException is rethrown unwrapped.
            throw new ParseException(anyException);
        }
    }

    /**
     * Handle the default case when parsing a field that is not defined in the schema.
     * If we are in strict mode, throw an exception. Otherwise, create an unknown field
     * and add it to the list of unknown fields.
     *
     * @param tag The wire type tag for the field
     * @param fieldNumber The field number read from the tag
     * @param field The schema definition for the field number, or null if it is unknown
     * @param strictMode True if we are in strict mode (not discarding unknown fields)
     * @param parseUnknownFields True if should store unknown fields in the object, false to discard them.
     * @param unknownFields The list of unknown fields to add to
     * @param input The input stream to read the field data from
     * @param maxSize The maximum size of the input stream
     * @return The list of unknown fields, with the new field added
     * @throws ParseException If we are in strict mode and the field is unknown
     * @throws IOException If there was a problem reading the input stream
     */
    private List<UnknownField> defaultCase(final int tag, final int fieldNumber, final FieldDefinition field,
            final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields,
            final ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // The low 3 bits hold the wire type. For tag 26: 26 & 7 = 2 and 26 >>> 3 = 3.
        final int wireType = tag & 7;
        // Field number 0 never appears in valid protobuf. It usually means the reader is
        // misaligned or the data is corrupt.
        if (fieldNumber == 0) {
            throw new IOException("Bad protobuf encoding. We read a " +
                    "field value of " + fieldNumber);
        }
        // Only wire types 0 to 5 exist. Values 6 and 7 cannot be skipped, because their payload
        // length is unknowable.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // We found a field that is not defined in the schema. This should only happen in loose mode.
        if (field == null) {
            // It is not defined in the schema either. In strict mode we fail. In loose mode we store as unknown field
            if (strictMode) {
                // Strict mode rejects any field number the schema does not define, even when the
                // data is otherwise well formed.
                throw new UnknownFieldException(fieldNumber);
            } else {
                if (parseUnknownFields) {
                    // The list is created on the first unknown field, sized from the largest count
                    // seen in earlier parses.
                    if (unknownFields == null) {
                        // There is an unknown field, and in loose mode, so we must remember it.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    // The raw payload is kept so that writeImpl can re-emit the field unchanged.
                    unknownFields.add(new UnknownField(fieldNumber,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Don't really care about this data, and this is not "strict", so just skip it.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // The field number is known but its tag matched no case, so the wire type disagrees
            // with the schema. This fails even in loose mode, because the payload cannot be read
            // as the declared type.
            throw new IOException("Bad tag ["+tag+"], field ["+fieldNumber+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }

    /**
     * <p>
     * This method writes the current object to the output stream provided. Any
     * objects being written must be written using the appropriate sub-type of
     * {@link Writable}, so that they may be written and later parsed.
     * </p>
     *
     * @param data the object data to write to the output
     * @param out the sequential output data to which the object should be
     *     written. This is not a binary stream, but rather an object which can
     *     be used to write structured data to a binary stream.
     * @throws IOException If there is an I/O error during writing
     */
    @Override
    protected final void writeImpl(@NonNull final ContractAction data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in ascending field-number order, 1 to 15, followed by unknown
        // fields. protobufSize must count exactly what is emitted here.
        ProtoWriterTools.writeEnumProtoOrdinal( out, ContractActionSchema.CALL_TYPE,data.callTypeProtoOrdinal());
        // Process union type caller, field calling_account
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_ACCOUNT )
                ProtoWriterTools.writeMessage(out, ContractActionSchema.CALLING_ACCOUNT, (AccountID) data.caller().as(), AccountID.PROTOBUF);
        // Process union type caller, field calling_contract
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_CONTRACT )
                ProtoWriterTools.writeMessage(out, ContractActionSchema.CALLING_CONTRACT, (ContractID) data.caller().as(), ContractID.PROTOBUF);
        // Process field gas
        ProtoWriterTools.writeLong(out, ContractActionSchema.GAS, data.gas(), true);
        // Process field input
        ProtoWriterTools.writeBytes(out, ContractActionSchema.INPUT, data.input(), true);
        // Process union type recipient, field recipient_account
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT )
                ProtoWriterTools.writeMessage(out, ContractActionSchema.RECIPIENT_ACCOUNT, (AccountID) data.recipient().as(), AccountID.PROTOBUF);
        // Process union type recipient, field recipient_contract
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT )
                ProtoWriterTools.writeMessage(out, ContractActionSchema.RECIPIENT_CONTRACT, (ContractID) data.recipient().as(), ContractID.PROTOBUF);
        // Process union type recipient, field targeted_address
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.TARGETED_ADDRESS )
                ProtoWriterTools.writeBytes(out,
                        ContractActionSchema.TARGETED_ADDRESS, 
                        (Bytes) data.recipient().as(), true);
        // Process field value
        ProtoWriterTools.writeLong(out, ContractActionSchema.VALUE, data.value(), true);
        // Process field gasUsed
        ProtoWriterTools.writeLong(out, ContractActionSchema.GAS_USED, data.gasUsed(), true);
        // Process union type result_data, field output
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.OUTPUT )
                ProtoWriterTools.writeBytes(out,
                        ContractActionSchema.OUTPUT, 
                        (Bytes) data.resultData().as(), true);
        // Process union type result_data, field revert_reason
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.REVERT_REASON )
                ProtoWriterTools.writeBytes(out,
                        ContractActionSchema.REVERT_REASON, 
                        (Bytes) data.resultData().as(), true);
        // Process union type result_data, field error
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.ERROR )
                ProtoWriterTools.writeBytes(out,
                        ContractActionSchema.ERROR, 
                        (Bytes) data.resultData().as(), true);
        // Process field callDepth
        ProtoWriterTools.writeInteger(out, ContractActionSchema.CALL_DEPTH, data.callDepth(), true);
        // callOperationTypeProtoOrdinal covers both a known enum constant and a raw Integer kept
        // from parsing.
        ProtoWriterTools.writeEnumProtoOrdinal( out, ContractActionSchema.CALL_OPERATION_TYPE,data.callOperationTypeProtoOrdinal());

        // Write out any unknown fields we encountered while parsing the object
        if (!data.getUnknownFields().isEmpty()) {
            // The tag is rebuilt from the stored field number and wire type. This relies on the
            // ProtoConstants ordinal matching the wire-type number, the inverse of
            // ProtoConstants.get at parse time. For example, field 20 with wire type 2 gives 20 <<
            // 3 | 2 = 162. Only the payload was stored, so the tag must be written first.
            data.getUnknownFields().forEach(field -> {
                int tag = field.field() << 3 | field.wireType().ordinal();
                // write varint of the tag
                out.writeVarInt(tag, false);
                // write the field data
                field.bytes().writeTo(out);
            });
        }
    }

    /**
     * <p>This method writes the current object to the byte array provided. The
     * object data is written as protobuf format object by PBJ's official
     * specification.</p>
     *
     * @param data The data to write to the output byte[].
     * @param output the byte[] to which the object should be written.
     * @param startOffset the index within the byte[] at which writing will
     *     start.
     * @return The number of bytes written.
     */
    @Override
    protected final int writeImpl(
            @NonNull final ContractAction data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // This mirrors the stream writer field for field and in the same order. Each call returns
        // the bytes it wrote, which advances offset.
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal( output, offset, ContractActionSchema.CALL_TYPE,data.callTypeProtoOrdinal());
        // Process union type caller, field calling_account
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_ACCOUNT )
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractActionSchema.CALLING_ACCOUNT, (AccountID) data.caller().as(), AccountID.PROTOBUF);
        // Process union type caller, field calling_contract
        if (data.caller().kind() == ContractAction.CallerOneOfType.CALLING_CONTRACT )
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractActionSchema.CALLING_CONTRACT, (ContractID) data.caller().as(), ContractID.PROTOBUF);
        // Process field gas
        offset += ProtoArrayWriterTools.writeInt64( output, offset, ContractActionSchema.GAS, data.gas(), true);
        // Process field input
        offset += ProtoArrayWriterTools.writeBytes( output, offset, ContractActionSchema.INPUT, data.input(), true);
        // Process union type recipient, field recipient_account
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT )
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractActionSchema.RECIPIENT_ACCOUNT, (AccountID) data.recipient().as(), AccountID.PROTOBUF);
        // Process union type recipient, field recipient_contract
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT )
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractActionSchema.RECIPIENT_CONTRACT, (ContractID) data.recipient().as(), ContractID.PROTOBUF);
        // Process union type recipient, field targeted_address
        if (data.recipient().kind() == ContractAction.RecipientOneOfType.TARGETED_ADDRESS )
                offset += ProtoArrayWriterTools.writeBytes( output, offset,
                        ContractActionSchema.TARGETED_ADDRESS, 
                        (Bytes) data.recipient().as(), true);
        // Process field value
        offset += ProtoArrayWriterTools.writeInt64( output, offset, ContractActionSchema.VALUE, data.value(), true);
        // Process field gasUsed
        offset += ProtoArrayWriterTools.writeInt64( output, offset, ContractActionSchema.GAS_USED, data.gasUsed(), true);
        // Process union type result_data, field output
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.OUTPUT )
                offset += ProtoArrayWriterTools.writeBytes( output, offset,
                        ContractActionSchema.OUTPUT, 
                        (Bytes) data.resultData().as(), true);
        // Process union type result_data, field revert_reason
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.REVERT_REASON )
                offset += ProtoArrayWriterTools.writeBytes( output, offset,
                        ContractActionSchema.REVERT_REASON, 
                        (Bytes) data.resultData().as(), true);
        // Process union type result_data, field error
        if (data.resultData().kind() == ContractAction.ResultDataOneOfType.ERROR )
                offset += ProtoArrayWriterTools.writeBytes( output, offset,
                        ContractActionSchema.ERROR, 
                        (Bytes) data.resultData().as(), true);
        // Process field callDepth
        offset += ProtoArrayWriterTools.writeInt32( output, offset, ContractActionSchema.CALL_DEPTH, data.callDepth(), true);
        // The output array must already have room for measureRecord(data) bytes from startOffset.
        // No bounds are checked here.
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal( output, offset, ContractActionSchema.CALL_OPERATION_TYPE,data.callOperationTypeProtoOrdinal());

        // Write out any unknown fields we encountered while parsing the object
        for (UnknownField field : data.getUnknownFields()) {
            // The tag is rebuilt the same way as in the stream writer.
            int tag = field.field() << 3 | field.wireType().ordinal();
            // write varint of the tag
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // write the field data
            offset += field.bytes().writeTo(output, offset);
        }
        // This is the byte count written, not the end offset. For example, startOffset 5 ending at
        // offset 30 returns 25.
        return offset - startOffset;
    }

    /**
     * <p>
     * Return the size in bytes of the encoded binary pb format object to be written by {@link #write} .
     * </p><p>
     * <b>WARNING:</b> This has to exactly mirror the logic in {@link #write}
     * </p>
     *
     * @param data data object to get size for
     * @return The number of bytes required to write the object to the stream.
     */
    @Override
    public int measureRecord(final ContractAction data) {
        // This must equal the number of bytes either writeImpl emits for the same object,
        // including unknown fields.
        return data.protobufSize();
    }

    /**
     * Get a default instance of that object. It SHOULD be immutable, but can be
     * compared using == for "not assigned".
     *
     * @return A default instance for the object.
     */
    @Override
    public ContractAction getDefaultInstance() {
        // The same shared instance is returned each time, so callers may compare it with == to
        // mean "not assigned".
        return ContractAction.DEFAULT;
    }
}
