package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.node.contract.ContractLoginfo;
import com.evnovia.hapi.node.contract.ContractNonceInfo;
import com.evnovia.hapi.node.contract.schema.ContractFunctionResultSchema;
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
 * Defines a codec for parsing and writing bytes for the message type {@link ContractFunctionResult}.
 */
public final class ContractFunctionResultProtoCodec extends Codec<ContractFunctionResult> {
    /**
     * Shared by every parse through this class. It only grows, to the largest unknown-field count
     * seen so far, and sets the starting capacity of the next unknown-field list.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ContractFunctionResult parseImpl(@NonNull final ReadableSequentialData input,
            final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested message parse passes maxDepth - 1, so input nested deeper than the starting
        // depth fails here before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent singular messages stay null, while absent scalars, bytes and strings take
            // proto3 defaults. A present but zero-length message becomes DEFAULT, so null and
            // DEFAULT mean different things.
            List<UnknownField> $unknownFields = null;
            ContractID temp_contractID = null;
            Bytes temp_contractCallResult = Bytes.EMPTY;
            String temp_errorMessage = "";
            Bytes temp_bloom = Bytes.EMPTY;
            long temp_gasUsed = 0L;
            // Repeated fields start as an immutable empty list, and addToList returns the list to
            // keep using, so each add must be assigned back.
            List<ContractLoginfo> temp_logInfo = Collections.emptyList();
            List<ContractID> temp_createdContractIDs = Collections.emptyList();
            // evm_address and signer_nonce stay null when the field never appears; that is how
            // "not set" differs from an empty or zero value.
            Bytes temp_evm_address = null;
            long temp_gas = 0L;
            long temp_amount = 0L;
            Bytes temp_functionParameters = Bytes.EMPTY;
            AccountID temp_sender_id = null;
            List<ContractNonceInfo> temp_contract_nonces = Collections.emptyList();
            Long temp_signer_nonce = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Read the next varint of the input bytes as the tag value
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing.
                    break;
                }
                // The low 3 bits are the wire type and the rest is the field number, e.g. tag 50 =
                // (6 << 3) | 2 is field 6 with wire type 2.
                final int field = tag >>> 3;
                // Only the default branch uses this lookup; null there means the field number is
                // not in the schema.
                final FieldDefinition f = ContractFunctionResultSchema.getField(field);
                // The switch is on the whole tag, so a known field number with an unexpected wire
                // type misses its case and lands in the default branch.
                switch (tag) {
                    case 10: { // Field contractID of type message ContractID
                        // Outside strict mode a repeated singular message is not merged; the later
                        // occurrence replaces the earlier one.
                        if (strictMode && temp_contractID != null) {
                            throw new ParseException("A non-repeated contractID encountered more than once");
                        }
                        // Read the length varint of the input bytes as the message length
                        final int messageLength = input.readVarInt(false);
                        final ContractID value;
                        if (messageLength == 0) {
                            // When serializing protobuf3, fields with default values are omitted.
                            // In the case of a field of an embedded message type, when there is no set value,
                            // then this will end up with a length of 0. We don't bother parsing, we just
                            // use the default.
                            value = ContractID.DEFAULT;
                        } else {
                            // The declared length is capped before any limit changes, so an
                            // oversized length fails without moving the buffer.
                            if (messageLength > maxSize) {
                                throw new ParseException("contractID size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // After reading the length of the message, we set that as the limit.
                            // That ensures we don't read outside the bounds of the message, and
                            // limits the number of bytes we read in total.
                            final var limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The nested message must fit inside the current limit, which may
                                // itself be an enclosing message's end. Otherwise the underflow is
                                // rethrown as a ParseException below.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at this message's end.
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF.parse(
                                        input,
                                        strictMode, // <- strict mode
                                        parseUnknownFields,
                                        maxDepth - 1, // <- this reduces the maxDepth by 1, for each recursive call!
                                        maxSize);
                                // Make sure we read the expected number of bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit to what it was before
                                input.limit(limitBefore);
                            }
                        }
                        temp_contractID = value;
                        break;
                    }
                    case 18: { // Field contractCallResult of type bytes
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_contractCallResult = value;
                        break;
                    }
                    case 26: { // Field errorMessage of type string (UTF8)
                        final String value = ProtoParserTools.readString(input, maxSize);
                        temp_errorMessage = value;
                        break;
                    }
                    case 34: { // Field bloom of type bytes
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_bloom = value;
                        break;
                    }
                    case 40: { // Field gasUsed of type uint64
                        final long value = ProtoParserTools.readUint64(input);
                        temp_gasUsed = value;
                        break;
                    }
                    case 50: { // Field logInfo of type repeated ContractLoginfo
                        // Read the length varint of the input bytes as the message length
                        final int messageLength = input.readVarInt(false);
                        final ContractLoginfo value;
                        if (messageLength == 0) {
                            // When serializing protobuf3, fields with default values are omitted.
                            // In the case of a field of an embedded message type, when there is no set value,
                            // then this will end up with a length of 0. We don't bother parsing, we just
                            // use the default.
                            value = ContractLoginfo.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("logInfo size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // After reading the length of the message, we set that as the limit.
                            // That ensures we don't read outside the bounds of the message, and
                            // limits the number of bytes we read in total.
                            final var limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractLoginfo.PROTOBUF.parse(
                                        input,
                                        strictMode, // <- strict mode
                                        parseUnknownFields,
                                        maxDepth - 1, // <- this reduces the maxDepth by 1, for each recursive call!
                                        maxSize);
                                // Make sure we read the expected number of bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit to what it was before
                                input.limit(limitBefore);
                            }
                        }
                        // The element count is checked before adding, so a list never holds more
                        // than maxSize entries.
                        if (temp_logInfo.size() >= maxSize) {
                            throw new ParseException(
                                    "logInfo size %d is greater than max maxSize".formatted(temp_logInfo.size()));
                        }
                        temp_logInfo = ProtoParserTools.addToList(temp_logInfo, value);
                        break;
                    }
                    case 58: { // Field created_contract_IDs of type repeated ContractID
                        // Read the length varint of the input bytes as the message length
                        final int messageLength = input.readVarInt(false);
                        final ContractID value;
                        if (messageLength == 0) {
                            // When serializing protobuf3, fields with default values are omitted.
                            // In the case of a field of an embedded message type, when there is no set value,
                            // then this will end up with a length of 0. We don't bother parsing, we just
                            // use the default.
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("createdContractIDs size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            // After reading the length of the message, we set that as the limit.
                            // That ensures we don't read outside the bounds of the message, and
                            // limits the number of bytes we read in total.
                            final var limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF.parse(
                                        input,
                                        strictMode, // <- strict mode
                                        parseUnknownFields,
                                        maxDepth - 1, // <- this reduces the maxDepth by 1, for each recursive call!
                                        maxSize);
                                // Make sure we read the expected number of bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit to what it was before
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_createdContractIDs.size() >= maxSize) {
                            throw new ParseException("createdContractIDs size %d is greater than max maxSize"
                                    .formatted(temp_createdContractIDs.size()));
                        }
                        temp_createdContractIDs = ProtoParserTools.addToList(temp_createdContractIDs, value);
                        break;
                    }
                    case 74: { // Field evm_address of type bytes
                        final Bytes value;
                        // evm_address is a wrapper message: a length, then an inner tag for field
                        // 1 with wire type 2, then the bytes. A zero length gives Bytes.EMPTY, not
                        // null.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            long beforeLimit = input.limit();
                            // The limit is set to the wrapper's end so readBytes cannot run into
                            // the next field; it is put back after the read.
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            // These asserts only run with assertions enabled; otherwise the inner
                            // tag is read and not checked.
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readBytes(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = Bytes.EMPTY;
                        }
                        temp_evm_address = value;
                        break;
                    }
                    case 80: { // Field gas of type int64
                        final long value = ProtoParserTools.readInt64(input);
                        temp_gas = value;
                        break;
                    }
                    case 88: { // Field amount of type int64
                        final long value = ProtoParserTools.readInt64(input);
                        temp_amount = value;
                        break;
                    }
                    case 98: { // Field functionParameters of type bytes
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_functionParameters = value;
                        break;
                    }
                    case 106: { // Field sender_id of type message AccountID
                        if (strictMode && temp_sender_id != null) {
                            throw new ParseException("A non-repeated sender_id encountered more than once");
                        }
                        // Read the length varint of the input bytes as the message length
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            // When serializing protobuf3, fields with default values are omitted.
                            // In the case of a field of an embedded message type, when there is no set value,
                            // then this will end up with a length of 0. We don't bother parsing, we just
                            // use the default.
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("sender_id size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // After reading the length of the message, we set that as the limit.
                            // That ensures we don't read outside the bounds of the message, and
                            // limits the number of bytes we read in total.
                            final var limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(
                                        input,
                                        strictMode, // <- strict mode
                                        parseUnknownFields,
                                        maxDepth - 1, // <- this reduces the maxDepth by 1, for each recursive call!
                                        maxSize);
                                // Make sure we read the expected number of bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit to what it was before
                                input.limit(limitBefore);
                            }
                        }
                        temp_sender_id = value;
                        break;
                    }
                    case 114: { // Field contract_nonces of type repeated ContractNonceInfo
                        // Read the length varint of the input bytes as the message length
                        final int messageLength = input.readVarInt(false);
                        final ContractNonceInfo value;
                        if (messageLength == 0) {
                            // When serializing protobuf3, fields with default values are omitted.
                            // In the case of a field of an embedded message type, when there is no set value,
                            // then this will end up with a length of 0. We don't bother parsing, we just
                            // use the default.
                            value = ContractNonceInfo.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("contract_nonces size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            // After reading the length of the message, we set that as the limit.
                            // That ensures we don't read outside the bounds of the message, and
                            // limits the number of bytes we read in total.
                            final var limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractNonceInfo.PROTOBUF.parse(
                                        input,
                                        strictMode, // <- strict mode
                                        parseUnknownFields,
                                        maxDepth - 1, // <- this reduces the maxDepth by 1, for each recursive call!
                                        maxSize);
                                // Make sure we read the expected number of bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit to what it was before
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_contract_nonces.size() >= maxSize) {
                            throw new ParseException("contract_nonces size %d is greater than max maxSize"
                                    .formatted(temp_contract_nonces.size()));
                        }
                        temp_contract_nonces = ProtoParserTools.addToList(temp_contract_nonces, value);
                        break;
                    }
                    case 122: { // Field signer_nonce of type int64
                        final Long value;
                        // signer_nonce is a wrapper message whose inner field 1 is a varint (wire
                        // type 0). A zero length gives 0L, which is distinct from null for "not
                        // set".
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readInt64(input);
                            input.limit(beforeLimit);
                        } else {
                            value = 0L;
                        }
                        temp_signer_nonce = value;
                        break;
                    }
                    default: {
                        // defaultCase may create the list on first use, so its return value
                        // replaces the local one.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields,
                                input, maxSize);
                    }
                }
            }
            // Lists built by addToList are locked before they reach the record; the initial empty
            // lists are already immutable.
            if (temp_logInfo instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if (temp_createdContractIDs instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if (temp_contract_nonces instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Unknown fields are kept in UnknownField's own sort order, not arrival order, and
                // the write methods emit them in that order.
                Collections.sort($unknownFields);
                // Remember the largest number of unknown fields seen, to size the next list up front
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ContractFunctionResult(
                    temp_contractID,
                    temp_contractCallResult,
                    temp_errorMessage,
                    temp_bloom,
                    temp_gasUsed,
                    temp_logInfo,
                    temp_createdContractIDs,
                    temp_evm_address,
                    temp_gas,
                    temp_amount,
                    temp_functionParameters,
                    temp_sender_id,
                    temp_contract_nonces,
                    temp_signer_nonce,
                    $unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException passes through unchanged. Any other exception, including
            // the buffer overflow and underflow thrown above, is wrapped, so callers only see
            // ParseException.
            if (anyException instanceof ParseException p) {
                throw p;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles any tag that matched no known case. It either throws, records the raw field, or
     * skips it, and returns the unknown-field list, which is possibly newly created.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Special Case + If reading a zero tag, when not expected, this is an invalid encoding
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Special Case + If unknown field can't be a valid wire_type, this is an invalid encoding
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // This is an unknown field, so attempt to skip it. Check if we are in strict mode, which
        // throws an exception instead.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created only when the first unknown field appears, so messages
                    // without unknown fields keep $unknownFields null.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is known but its wire type did not match the case tag, e.g. tag 41
            // is field 5 with wire type 1 instead of 40.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final ContractFunctionResult data,
            @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in ascending field number, 1 to 7 and then 9 to 15. The parser
        // accepts any order, but this one keeps the output deterministic.
        ProtoWriterTools.writeMessage(
                out,
                ContractFunctionResultSchema.CONTRACT_ID, // 1
                data.contractID(),
                ContractID.PROTOBUF);
        ProtoWriterTools.writeBytes(
                out,
                ContractFunctionResultSchema.CONTRACT_CALL_RESULT, // 2
                data.contractCallResult(),
                true);
        ProtoWriterTools.writeString(
                out,
                ContractFunctionResultSchema.ERROR_MESSAGE, // 3
                data.errorMessage(),
                true);
        ProtoWriterTools.writeBytes(
                out,
                ContractFunctionResultSchema.BLOOM, // 4
                data.bloom(),
                true);
        ProtoWriterTools.writeLong(
                out,
                ContractFunctionResultSchema.GAS_USED, // 5
                data.gasUsed(),
                true);
        ProtoWriterTools.writeMessageList(
                out,
                ContractFunctionResultSchema.LOG_INFO, // 6
                data.logInfo(),
                ContractLoginfo.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out,
                ContractFunctionResultSchema.CREATED_CONTRACT_IDS, // 7
                data.createdContractIDs(),
                ContractID.PROTOBUF);
        // evm_address and signer_nonce use the optional writers because their values can be null,
        // matching the null handling on parse.
        ProtoWriterTools.writeOptionalBytes(
                out,
                ContractFunctionResultSchema.EVM_ADDRESS, // 9
                data.evmAddress());
        ProtoWriterTools.writeLong(
                out,
                ContractFunctionResultSchema.GAS, // 10
                data.gas(),
                true);
        ProtoWriterTools.writeLong(
                out,
                ContractFunctionResultSchema.AMOUNT, // 11
                data.amount(),
                true);
        ProtoWriterTools.writeBytes(
                out,
                ContractFunctionResultSchema.FUNCTION_PARAMETERS, // 12
                data.functionParameters(),
                true);
        ProtoWriterTools.writeMessage(
                out,
                ContractFunctionResultSchema.SENDER_ID, // 13
                data.senderId(),
                AccountID.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out,
                ContractFunctionResultSchema.CONTRACT_NONCES, // 14
                data.contractNonces(),
                ContractNonceInfo.PROTOBUF);
        ProtoWriterTools.writeOptionalLong(
                out,
                ContractFunctionResultSchema.SIGNER_NONCE, // 15
                data.signerNonce());
        // Write the bytes exactly as they came in originally
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the wire type's ordinal, which must match the numbering
                // used by ProtoConstants.get on parse, e.g. field 20 with wire type 0 gives tag
                // 160.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are what extractField captured after the tag, so they are
                // written back without re-encoding.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final ContractFunctionResult data, @NonNull byte[] output,
            int startOffset) {
        // Each array writer returns the number of bytes it wrote. The caller's array must have
        // room from startOffset onward, and measureRecord gives the size needed.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ContractFunctionResultSchema.CONTRACT_ID, // 1
                data.contractID(),
                ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(
                output,
                offset,
                ContractFunctionResultSchema.CONTRACT_CALL_RESULT, // 2
                data.contractCallResult(),
                true);
        offset += ProtoArrayWriterTools.writeString(
                output,
                offset,
                ContractFunctionResultSchema.ERROR_MESSAGE, // 3
                data.errorMessage(),
                true);
        offset += ProtoArrayWriterTools.writeBytes(
                output,
                offset,
                ContractFunctionResultSchema.BLOOM, // 4
                data.bloom(),
                true);
        offset += ProtoArrayWriterTools.writeInt64(
                output,
                offset,
                ContractFunctionResultSchema.GAS_USED, // 5
                data.gasUsed(),
                true);
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                ContractFunctionResultSchema.LOG_INFO, // 6
                data.logInfo(),
                ContractLoginfo.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                ContractFunctionResultSchema.CREATED_CONTRACT_IDS, // 7
                data.createdContractIDs(),
                ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeOptionalBytes(
                output,
                offset,
                ContractFunctionResultSchema.EVM_ADDRESS, // 9
                data.evmAddress());
        offset += ProtoArrayWriterTools.writeInt64(
                output,
                offset,
                ContractFunctionResultSchema.GAS, // 10
                data.gas(),
                true);
        offset += ProtoArrayWriterTools.writeInt64(
                output,
                offset,
                ContractFunctionResultSchema.AMOUNT, // 11
                data.amount(),
                true);
        offset += ProtoArrayWriterTools.writeBytes(
                output,
                offset,
                ContractFunctionResultSchema.FUNCTION_PARAMETERS, // 12
                data.functionParameters(),
                true);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ContractFunctionResultSchema.SENDER_ID, // 13
                data.senderId(),
                AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                ContractFunctionResultSchema.CONTRACT_NONCES, // 14
                data.contractNonces(),
                ContractNonceInfo.PROTOBUF);
        offset += ProtoArrayWriterTools.writeOptionalInt64Value(
                output,
                offset,
                ContractFunctionResultSchema.SIGNER_NONCE, // 15
                data.signerNonce());
        // Write the bytes exactly as they came in originally
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ContractFunctionResult data) {
        // The size comes from the record itself, so it must agree with what both writeImpl methods
        // produce.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContractFunctionResult getDefaultInstance() {
        return ContractFunctionResult.DEFAULT;
    }
}
