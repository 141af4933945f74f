/*
 * Decodes and encodes a contract-call output in protobuf wire format: repeated transaction sidecar
 * records under field 1 and one contract function result under field 2. parse loops over tags
 * until the input ends. For each length-delimited message it narrows the input limit to the
 * declared size, calls the nested codec with one less depth, and restores the limit. Sidecars
 * accumulate in arrival order, while a repeated result overwrites the earlier one. measure and
 * fastEquals reuse parse and so consume the input.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CallContractOutput;
import com.evnovia.hapi.block.stream.output.schema.CallContractOutputSchema;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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

public final class CallContractOutputProtoCodec implements Codec<CallContractOutput> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public CallContractOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starting from the immutable empty list means a message without sidecars builds no
            // list. A missing result stays null.
            List<TransactionSidecarRecord> sidecars = Collections.emptyList();
            ContractFunctionResult contractCallResult = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break; // end of input, so return what we found.
                }
                int field = tag >>> 3;
                FieldDefinition fieldDefinition = CallContractOutputSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2. Each occurrence carries one sidecar
                    // record, not the whole list.
                    case 10:
                        final TransactionSidecarRecord value;
                        final int length = input.readVarInt(false);
                        // A zero-length entry still adds an element: the default sidecar record.
                        if (length == 0) {
                            value = TransactionSidecarRecord.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("sidecars size " + length + " is greater than max " + 2097152);
                            }
                            long oldLimit = input.limit();
                            long startPos = input.position();
                            try {
                                // Parsing fails when the declared record would run past the
                                // current limit, for example length 20 at position 90 with limit
                                // 100.
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser inside this record.
                                // Afterwards the position must equal startPos + length exactly;
                                // otherwise the size prefix disagreed with the content.
                                input.limit(startPos + length);
                                value = TransactionSidecarRecord.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, so it is put back even
                                // after a failed nested parse.
                                input.limit(oldLimit);
                            }
                        }
                        // This check is separate from the per-record byte cap and bounds the
                        // number of records at 2,097,152. It runs before the add, so at most that
                        // many are kept.
                        if (sidecars.size() >= 2097152) {
                            throw new ParseException("sidecars size %d is greater than max 2097152".formatted(sidecars.size()));
                        }
                        // The list returned by addToList is kept, because the starting empty list
                        // cannot be appended to in place.
                        sidecars = ProtoParserTools.addToList(sidecars, value);
                        break;
                    case 18:
                        final ContractFunctionResult value1;
                        final int length1 = input.readVarInt(false);
                        if (length1 == 0) {
                            value1 = ContractFunctionResult.DEFAULT;
                        } else {
                            if (length1 > 2097152) {
                                throw new ParseException("contract_call_result size "
                                        + length1 + " is greater than max " + 2097152);
                            }
                            long oldLimit = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + length1 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length1);
                                value1 = ContractFunctionResult.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length1 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        contractCallResult = value1;
                        break;
                    default:
                        final int wireType = tag & 7;
                        // Field number 0 is invalid protobuf, and wire types above 5 are not
                        // defined by the format.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Field numbers the schema does not define are skipped unless strictMode
                        // is on, with 2,097,152 passed as the skip limit. A defined field reaching
                        // this branch arrived with a wire type no case matched and is rejected.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        break;
                }
            }
            return new CallContractOutput(sidecars, contractCallResult);
        } catch (Exception anyException) {
            // Non-ParseException failures are wrapped, so callers see one exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final CallContractOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Sidecars are written first as field 1, then the result as field 2.
        ProtoWriterTools.writeMessageList(out, CallContractOutputSchema.SIDECARS, data.sidecars(), TransactionSidecarRecord.PROTOBUF);
        ProtoWriterTools.writeMessage(out, CallContractOutputSchema.CONTRACT_CALL_RESULT, data.contractCallResult(), ContractFunctionResult.PROTOBUF);

    }

    /**
     * Returns how many bytes one parse consumes from the current position, narrowed from long to
     * int. The input is left positioned after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(CallContractOutput data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final CallContractOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality needs a full decode, so this call costs the same as parse and advances the
        // input.
        return item.equals(parse(input));
    }

    @Override
    public CallContractOutput getDefaultInstance() {
        return CallContractOutput.DEFAULT;
    }
}
