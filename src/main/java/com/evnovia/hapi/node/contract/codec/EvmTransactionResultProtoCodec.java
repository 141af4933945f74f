/*
 * Reads and writes EvmTransactionResult in protobuf wire format. parseImpl reads tags until the
 * input runs out and decodes each known field into a local. Nested messages are handed to their
 * own PROTOBUF codecs while the read limit is narrowed to the sub-message. Tags that match no case
 * go to defaultCase, which rejects, keeps or skips them. Both writeImpl overloads emit the fields
 * in the same order, to a stream or to a raw array, and then re-emit any unknown fields that were
 * kept. The static $initialSizeOfUnknownFieldsArray is shared by all parses on all threads and
 * only grows.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.contract.EvmTransactionResult;
import com.evnovia.hapi.node.contract.schema.EvmTransactionResultSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for com.evnovia.hapi.node.contract.EvmTransactionResult.
 */
public final class EvmTransactionResultProtoCodec extends Codec<EvmTransactionResult> {

    // initial capacity of unknown fields lists, grown to the largest count seen so far
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an EvmTransactionResult from protobuf encoded input.
     *
     * @param input an instance of {@link ReadableSequentialData} to use as the
     *     source of bytes to parse
     * @param strictMode Flag to turn on strict mode which will throw an exception if any fields on the wire are
     *      unknown, lenient mode if false.
     * @param parseUnknownFields Flag to turn on parsing of unknown fields into bytes.
     * @param maxDepth we decrement on each nested Message, and throw an exception if it goes below zero.
     * @param maxSize the maximum allowed size of fields and repeated elements
     * @return A fully parsed instance of the data object
     * @throws ParseException If parsing in this fails
     */
    @Override
    @NonNull
    protected final EvmTransactionResult parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Every nested parse below passes maxDepth - 1, so this check limits how deeply messages
        // can nest.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These locals are the values for fields absent from the input. $unknownFields stays
            // null until an unknown field is actually kept, so most parses allocate no list.
            com.evnovia.hapi.node.base.AccountID temp_sender_id = null;
            com.evnovia.hapi.node.base.ContractID temp_contract_id = null;
            Bytes temp_result_data = Bytes.EMPTY;
            String temp_error_message = "";
            long temp_gas_used = 0L;
            com.evnovia.hapi.node.contract.InternalCallContext temp_internal_call_context = null;
            com.evnovia.hapi.node.base.HookId temp_executed_hook_id = null;
            List<com.evnovia.hapi.node.contract.ContractNonceInfo> temp_contract_nonces = Collections.emptyList();
            Long temp_signer_nonce = null;
            List<UnknownField> $unknownFields = null;
            // The loop runs while bytes remain. An EOFException while reading a tag ends the loop
            // normally instead of failing the parse.
            while (input.hasRemaining()) {
                int tag;
                try {
                    //noinspection DuplicatedCode
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // A tag is the field number shifted left by 3, combined with the wire type. Tag 10
                // is field 1 with wire type 2, which is length-delimited. The switch matches whole
                // tags, so a known field number arriving with another wire type falls to default.
                // The schema lookup by number lets defaultCase tell that case apart from a truly
                // unknown field.
                int field = tag >>> 3;
                FieldDefinition f = EvmTransactionResultSchema.getField(field);
                switch (tag) {
                    // start parsing field sender_id of type com.evnovia.hapi.node.base.AccountID
                    case 10: {
                        // A repeated singular message is rejected only in strict mode. Otherwise
                        // the later occurrence replaces the earlier one and is not merged with it.
                        if (strictMode && temp_sender_id != null) {
                            throw new ParseException("A non-repeated sender_id encountered more than once");
                        }
                        //noinspection DuplicatedCode
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.AccountID value;
                        // A zero length gives the DEFAULT instance without calling the nested
                        // parser. A present but empty sub-message therefore differs from an absent
                        // one, which stays null.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            //noinspection ConstantConditions
                            if (messageLength > maxSize) {
                                throw new ParseException("sender_id size "+messageLength+" is greater than max "+maxSize);
                            }
                            // The nested parser is confined by lowering the limit to startPos +
                            // messageLength, and the finally block restores it even when parsing
                            // fails. Example: limit 100, position 20 and length 30 give limit 50
                            // while AccountID is parsed.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // before the limit is narrowed, so a sub-message can never read
                                // beyond its parent.
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes. If
                                // it stops early, BufferOverflowException is thrown, and the outer
                                // catch turns it into a ParseException.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_sender_id = (value);
                    }
                    continue;
                    // end parsing field sender_id

                    // start parsing field contract_id of type com.evnovia.hapi.node.base.ContractID
                    case 18: {
                        // contract_id follows the same length, limit and exact-consumption rules
                        // as sender_id.
                        if (strictMode && temp_contract_id != null) {
                            throw new ParseException("A non-repeated contract_id encountered more than once");
                        }
                        //noinspection DuplicatedCode
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.ContractID value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ContractID.DEFAULT;
                        } else {
                            //noinspection ConstantConditions
                            if (messageLength > maxSize) {
                                throw new ParseException("contract_id size "+messageLength+" is greater than max "+maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_contract_id = (value);
                    }
                    continue;
                    // end parsing field contract_id

                    // start parsing field result_data of type Bytes
                    case 26: {
                        // Bytes are read up to maxSize. Scalar fields have no strict duplicate
                        // check, so a repeated tag 26 silently keeps the last value.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_result_data = (value);
                    }
                    continue;
                    // end parsing field result_data

                    // start parsing field error_message of type String
                    case 34: {
                        // Strings follow the same rule: the size is bounded by maxSize and the
                        // last occurrence wins.
                        final String value = ProtoParserTools.readString(input, maxSize);
                        temp_error_message = (value);
                    }
                    continue;
                    // end parsing field error_message

                    // start parsing field gas_used of type UINT64
                    case 40: {
                        // Tag 40 is wire type 0, a varint, read as an unsigned 64-bit value into a
                        // Java long.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_gas_used = (value);
                    }
                    continue;
                    // end parsing field gas_used

                    // start parsing field internal_call_context of type com.evnovia.hapi.node.contract.InternalCallContext
                    case 50: {
                        // Like the other singular messages, internal_call_context rejects
                        // duplicates only in strict mode, and a zero length gives DEFAULT.
                        if (strictMode && temp_internal_call_context != null) {
                            throw new ParseException("A non-repeated internal_call_context encountered more than once");
                        }
                        //noinspection DuplicatedCode
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.contract.InternalCallContext value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.contract.InternalCallContext.DEFAULT;
                        } else {
                            //noinspection ConstantConditions
                            if (messageLength > maxSize) {
                                throw new ParseException("internal_call_context size "+messageLength+" is greater than max "+maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.contract.InternalCallContext.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_internal_call_context = (value);
                    }
                    continue;
                    // end parsing field internal_call_context

                    // start parsing field executed_hook_id of type com.evnovia.hapi.node.base.HookId
                    case 58: {
                        // executed_hook_id is parsed like the other singular messages, with the
                        // nested HookId codec one level deeper.
                        if (strictMode && temp_executed_hook_id != null) {
                            throw new ParseException("A non-repeated executed_hook_id encountered more than once");
                        }
                        //noinspection DuplicatedCode
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.HookId value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.HookId.DEFAULT;
                        } else {
                            //noinspection ConstantConditions
                            if (messageLength > maxSize) {
                                throw new ParseException("executed_hook_id size "+messageLength+" is greater than max "+maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.HookId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_executed_hook_id = (value);
                    }
                    continue;
                    // end parsing field executed_hook_id

                    // start parsing field contract_nonces of type com.evnovia.hapi.node.contract.ContractNonceInfo
                    case 66: {
                        // contract_nonces is a repeated field, so there is no duplicate check.
                        // Each occurrence of tag 66 adds one element, and a zero-length element
                        // adds ContractNonceInfo.DEFAULT.
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.contract.ContractNonceInfo value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.contract.ContractNonceInfo.DEFAULT;
                        } else {
                            //noinspection ConstantConditions
                            if (messageLength > maxSize) {
                                throw new ParseException("contract_nonces size "+messageLength+" is greater than max "+maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.contract.ContractNonceInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before appending, so the list holds at most maxSize
                        // elements. With maxSize 3, the fourth element is parsed and then rejected
                        // here.
                        if (temp_contract_nonces.size() >= maxSize) {
                            throw new ParseException("contract_nonces size %d is greater than max maxSize".formatted(temp_contract_nonces.size()));
                        }
                        // The result is reassigned because the starting list is the immutable
                        // Collections.emptyList(), which cannot hold the element itself.
                        temp_contract_nonces = ProtoParserTools.addToList(temp_contract_nonces,value);
                    }
                    continue;
                    // end parsing field contract_nonces

                    // start parsing field signer_nonce of type Long
                    case 74: {
                        // signer_nonce arrives as a wrapper message with one varint field numbered
                        // 1, as the asserts below expect. A zero-length wrapper gives 0, which
                        // differs from an absent field, left as null.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final Long value;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();

                            // The limit is narrowed to the wrapper so that readInt64 stays inside
                            // it, and the previous limit is put back afterwards.
                            input.limit(input.position()+valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            // These checks run only when Java assertions are enabled. Without
                            // them, an inner tag other than field 1 with wire type 0 is not
                            // detected.
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readInt64(input);
                            input.limit(beforeLimit);
                        } else {
                            value = 0L;
                        }
                        temp_signer_nonce = (value);
                    }
                    continue;
                    // end parsing field signer_nonce

                    default: {
                        // unknown field
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields,
                                $unknownFields, input, maxSize);
                    }
                    continue;
                }
            }
            // The type test is needed because the list may still be the empty list. A list built
            // by addToList is made read-only before the record takes it.
            if (temp_contract_nonces instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Kept unknown fields are sorted using UnknownField's natural ordering. The shared
                // starting capacity then grows to the largest count seen: a parse that keeps 3
                // unknown fields makes later lists start with capacity 3.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new EvmTransactionResult(
                    temp_sender_id,
                    temp_contract_id,
                    temp_result_data,
                    temp_error_message,
                    temp_gas_used,
                    temp_internal_call_context,
                    temp_executed_hook_id,
                    temp_contract_nonces,
                    temp_signer_nonce,
$unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions from this method or from nested codecs pass through unchanged.
            // IOExceptions, buffer exceptions and other failures are wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // The low 3 bits hold the wire type. Field number 0 is rejected, and wire types above 5
        // are rejected as not understood.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        }
        // A null f means the field number is not in the schema. If f is found, the number is known
        // but the tag failed every case, so its wire type did not match. Example: tag 8 is field 1
        // with wire type 0, and field 1 is sender_id, so it throws "Bad tag".
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // The list is created on first need with the shared starting capacity. Keeping raw
                // bytes lets writeImpl emit the field again unchanged.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input,ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * Write the content to the supplied {@link WritableSequentialData}. The
     * WritableSequentialData will be ready to be called immediately following
     * the invocation of this method such that the {@code position} of the
     * WritableSequentialData will be ready to write the next byte that would be adjacent to
     * the last byte written by this method.
     *
     * @param data The object to write. Cannot be null.
     * @param out The {@link WritableSequentialData} to write to. Cannot be null.
     * @throws IOException if an I/O error occurs accessing the stream.
     */
    @Override
    protected final void writeImpl(
            @NonNull final EvmTransactionResult data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, from sender_id through signer_nonce, and the
        // unknown fields kept at parse time follow them.
        ProtoWriterTools.writeMessage(out, EvmTransactionResultSchema.SENDER_ID, data.senderId(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, EvmTransactionResultSchema.CONTRACT_ID, data.contractId(), com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, EvmTransactionResultSchema.RESULT_DATA, data.resultData(), true);
        ProtoWriterTools.writeString(out, EvmTransactionResultSchema.ERROR_MESSAGE, data.errorMessage(), true);
        ProtoWriterTools.writeLong(out, EvmTransactionResultSchema.GAS_USED, data.gasUsed(), true);
        ProtoWriterTools.writeMessage(out, EvmTransactionResultSchema.INTERNAL_CALL_CONTEXT, data.internalCallContext(), com.evnovia.hapi.node.contract.InternalCallContext.PROTOBUF);
        ProtoWriterTools.writeMessage(out, EvmTransactionResultSchema.EXECUTED_HOOK_ID, data.executedHookId(), com.evnovia.hapi.node.base.HookId.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, EvmTransactionResultSchema.CONTRACT_NONCES, data.contractNonces(), com.evnovia.hapi.node.contract.ContractNonceInfo.PROTOBUF);
        ProtoWriterTools.writeOptionalLong(out, EvmTransactionResultSchema.SIGNER_NONCE, data.signerNonce());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, followed
                // by the raw field bytes as extracted at parse time. Field 12 with wire type 2
                // gives tag 12 << 3 | 2 = 98.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * This method writes the contents into a raw byte array starting at a given
     * offset. Writing starts at {@code startOffset}. This is a dangerous method
     * that does <em>no</em> bounds checking!
     *
     * @param data The data to be written. Cannot be null.
     * @param output The destination byte array. Cannot be null.
     * @param startOffset The start offset at which data must be written.
     * @return The number of bytes written.
     */
    @Override
    protected final int writeImpl(@NonNull final EvmTransactionResult data, @NonNull final byte[] output, final int startOffset) {
        // Each array helper returns the number of bytes it wrote, and offset advances by that
        // count so the next field starts right after it. There is no bounds check, so the array
        // must already be large enough.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, EvmTransactionResultSchema.SENDER_ID, data.senderId(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, EvmTransactionResultSchema.CONTRACT_ID, data.contractId(), com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, EvmTransactionResultSchema.RESULT_DATA, data.resultData(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, EvmTransactionResultSchema.ERROR_MESSAGE, data.errorMessage(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EvmTransactionResultSchema.GAS_USED, data.gasUsed(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, EvmTransactionResultSchema.INTERNAL_CALL_CONTEXT, data.internalCallContext(), com.evnovia.hapi.node.contract.InternalCallContext.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, EvmTransactionResultSchema.EXECUTED_HOOK_ID, data.executedHookId(), com.evnovia.hapi.node.base.HookId.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, EvmTransactionResultSchema.CONTRACT_NONCES, data.contractNonces(), com.evnovia.hapi.node.contract.ContractNonceInfo.PROTOBUF);
        // The optional nonce is written with the Int64Value helper, matching the wrapper-message
        // form that parseImpl reads for tag 74.
        offset += ProtoArrayWriterTools.writeOptionalInt64Value(output, offset, EvmTransactionResultSchema.SIGNER_NONCE, data.signerNonce());
        for (UnknownField uf: data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The return value is the total byte count, not the end offset. Starting at offset 10 and
        // ending at 35 returns 25.
        return offset - startOffset;
    }

    /**
     * Returns the protobuf encoded size of the given item in bytes.
     *
     * @param data The data to be measured. Cannot be null.
     * @return A non-negative number of bytes the model template occupies.
     */
    @Override
    public int measureRecord(EvmTransactionResult data) {
        // The size comes from the record's own protobufSize.
        return data.protobufSize();
    }

    /**
     * Gets the default instance.
     *
     * @return {@link EvmTransactionResult} default instance
     */
    @Override
    public EvmTransactionResult getDefaultInstance() {
        // This is the same shared DEFAULT instance that nested codecs elsewhere return for a
        // zero-length message.
        return EvmTransactionResult.DEFAULT;
    }
}
