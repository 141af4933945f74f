/*
 * Converts ContractCallTransactionBody records to and from protobuf bytes. parseImpl reads tags
 * until the input is used up: tag 10 holds a nested ContractID parsed within a narrowed limit,
 * tags 16 and 24 hold the int64 varints gas and amount, tag 34 holds functionParameters bytes, and
 * every other tag goes to defaultCase. Both writeImpl overloads emit the four fields in
 * field-number order and then any kept unknown fields. A static counter shared by every parse sets
 * the starting capacity of the unknown-field list.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.contract.schema.ContractCallTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
 * Defines the PBJ parser and writer for ContractCallTransactionBody objects.
 */
@SuppressWarnings("DuplicatedCode")
public final class ContractCallTransactionBodyProtoCodec extends Codec<ContractCallTransactionBody> {
    /**
     * Raised to the largest unknown-field count kept by any parse and used by defaultCase as the
     * initial list capacity, so it never shrinks.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final ContractCallTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested messages receive maxDepth - 1, so a negative budget is rejected before any input
        // is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // These defaults are passed to the record for any field not found in the input.
            ContractID temp_contractID = null;
            long temp_gas = 0L;
            long temp_amount = 0L;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_functionParameters = Bytes.EMPTY;

            // Left null unless defaultCase keeps an unknown field.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // End of input while reading a tag is treated as the end of the message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // For example, tag 34 is 100010 in binary, so field is 4 and the wire type in the
                // low three bits is 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ContractCallTransactionBodySchema.getField(field);
                // Matching the full tag sends a known field with an unexpected wire type to
                // defaultCase, which rejects it.
                switch (tag) {
                    case 10 /* field 1 [contractID], length-delimited */: {
                        // Only contractID is checked for duplicates; a repeated gas, amount or
                        // functionParameters silently takes the last value.
                        if (strictMode && temp_contractID != null) {
                            throw new ParseException("A non-repeated contractID encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.ContractID value;
                        // A zero length is an empty message, so DEFAULT is used without calling
                        // the nested parser.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "contractID size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit and position are saved so the sub-message can be confined
                            // and the original limit restored.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Fails before narrowing if the sub-message would run past the
                                // current limit; for example, position 40 with length 30 and limit
                                // 60 throws.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // While narrowed, the nested parser's loop sees no bytes after the
                                // sub-message.
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes,
                                // otherwise it is an overflow.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Always restored, even on exception, so later fields are read
                                // under the outer limit.
                                input.limit(limitBefore);
                            }
                        }

                        temp_contractID = value;
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0 (varint).
                    case 16 /* field 2 [gas], varint */: {


                        final long value = ProtoParserTools.readInt64(input);

                        temp_gas = value;
                        break;
                    }
                    case 24 /* field 3 [amount], varint */: {


                        final long value = ProtoParserTools.readInt64(input);

                        temp_amount = value;
                        break;
                    }
                    // Tag 34 is field 4 with wire type 2. readBytes is given maxSize to bound the
                    // length it will accept.
                    case 34 /* field 4 [functionParameters], length-delimited */: {


                        final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, maxSize);

                        temp_functionParameters = value;
                        break;
                    }

                    default:
                        $unknownFields =
                                defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are sorted with UnknownField's own ordering before the record is
                // built, and the capacity hint is raised to this count.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new com.evnovia.hapi.node.contract.ContractCallTransactionBody(
                    temp_contractID, temp_gas, temp_amount, temp_functionParameters, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through as is; any other exception is wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles tags without a case and returns the list, which may be newly created and must be
     * stored by the caller. Field 0, wire types 6 and 7, unknown fields in strict mode, and known
     * fields with a wrong wire type all throw; otherwise the value is kept or skipped.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields){
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the value, so the loop resumes at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(
            @NonNull final com.evnovia.hapi.node.contract.ContractCallTransactionBody data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Written in field-number order: contractID, gas, amount, functionParameters.
        ProtoWriterTools.writeMessage(
                out,
                ContractCallTransactionBodySchema.CONTRACT_ID,
                data.contractID(),
                com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        ProtoWriterTools.writeLong(out, ContractCallTransactionBodySchema.GAS, data.gas(), true);
        ProtoWriterTools.writeLong(out, ContractCallTransactionBodySchema.AMOUNT, data.amount(), true);
        ProtoWriterTools.writeBytes(out, ContractCallTransactionBodySchema.FUNCTION_PARAMETERS, data.functionParameters(), true);
        // The tag is rebuilt as field << 3 | wire type ordinal, the reverse of the split done in
        // parseImpl.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final ContractCallTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // Each array helper returns its byte count, which moves offset forward; the method returns
        // the total written after startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ContractCallTransactionBodySchema.CONTRACT_ID,
                data.contractID(),
                com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ContractCallTransactionBodySchema.GAS, data.gas(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ContractCallTransactionBodySchema.AMOUNT, data.amount(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ContractCallTransactionBodySchema.FUNCTION_PARAMETERS, data.functionParameters(), true);

        for (UnknownField uf : data.getUnknownFields()) {
            final ProtoConstants wiretype = uf.wireType();
            final int tag = uf.field() << 3 | wiretype.ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return (offset-startOffset);
    }

    /**
     * @return the size of the record in protobuf encoding
     */
    @Override
    public int measureRecord(final com.evnovia.hapi.node.contract.ContractCallTransactionBody data) {
        // Uses the record's own size calculation, which the array writer's caller can use to size
        // the output buffer.
        return data.protobufSize();
    }

    @Override
    public com.evnovia.hapi.node.contract.ContractCallTransactionBody getDefaultInstance() {
        return com.evnovia.hapi.node.contract.ContractCallTransactionBody.DEFAULT;
    }
}
