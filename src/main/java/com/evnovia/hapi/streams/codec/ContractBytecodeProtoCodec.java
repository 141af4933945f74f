/*
 * Converts ContractBytecode to and from protobuf wire bytes. Field 1 is a ContractID sub-message,
 * and fields 2 and 3 hold the initcode and runtime bytecode as length-delimited bytes, with any
 * unknown fields alongside. parseImpl reads tags until input runs out, fills one variable per
 * known field, sends other tags to defaultCase, and builds the record from the last value seen for
 * each field. Both writeImpl overloads write the three fields in number order and then the kept
 * unknown fields, either to a stream or into a byte array. Unknown-field list capacity is a static
 * value shared by all parses.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.ContractBytecode;
import com.evnovia.hapi.streams.schema.ContractBytecodeSchema;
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
 * Protobuf codec for {@link ContractBytecode} model object.
 */
public final class ContractBytecodeProtoCodec extends Codec<ContractBytecode> {
    /**
     * Initial capacity for the next unknown-field list; it is raised to the largest count seen in
     * one message and never lowered.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final  ContractBytecode parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Depth drops by one per nested message, so a negative value means the nesting went deeper
        // than allowed.
        if (maxDepth < 0) { throw new ParseException("Reached maximum allowed depth of nested messages"); }
        try {
            // Null means field 1 never appeared, which differs from DEFAULT, the value used when
            // it appeared with zero length.
            com.evnovia.hapi.node.base.ContractID temp_contract_id = null;
            Bytes temp_initcode = Bytes.EMPTY;
            Bytes temp_runtime_bytecode = Bytes.EMPTY;
            // Stays null unless defaultCase keeps an unknown field.
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                // An end of input while reading a tag ends the message.
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) { break; }
                // Tag 26, for example, gives field 3 here, with wire type 2 in the low three bits.
                final int field = tag >>> 3;
                final FieldDefinition f = ContractBytecodeSchema.getField(field);
                // Cases match the full tag, so a known field sent with another wire type falls to
                // defaultCase and fails as a bad tag.
                switch (tag) {
                    case 10 -> {
                        // Only strict mode rejects a repeated contract_id; otherwise a later
                        // occurrence replaces the earlier one.
                        if (strictMode && temp_contract_id != null) { throw new ParseException("A non-repeated contract_id encountered more than once"); }
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.ContractID value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ContractID.DEFAULT;
                        } else {
                            // Checked before reading, so an oversized length fails without
                            // touching the body.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                    "contract_id size " + messageLength + " is " + "greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that would reach beyond the bytes this message
                                // may read.
                                if (startPos + messageLength > limitBefore) { throw new BufferUnderflowException(); }
                                // The nested parser sees end of input at startPos + messageLength;
                                // with startPos 3 and length 10 the limit becomes 13.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.ContractID.PROTOBUF.parse(input, strictMode,parseUnknownFields,maxDepth - 1, maxSize);
                                // A nested parse that stops short of its declared length throws,
                                // and the catch below wraps that into a ParseException.
                                if ((startPos + messageLength) != input.position()) { throw new BufferOverflowException(); }
                            } finally {
                                // Runs even when parsing throws, so the outer limit is never left
                                // narrowed.
                                input.limit(limitBefore);
                            }
                        }
                        temp_contract_id = value;
                    }
                    // 18 is field 2 and 26 is field 3, both length-delimited. readBytes applies
                    // maxSize, and a repeat simply overwrites the earlier value with no
                    // strict-mode check.
                    case 18 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_initcode = value;
                    }
                    case 26 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_runtime_bytecode = value;
                    }
                    default -> {
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }

            if ($unknownFields != null) {
                // Then sort the list of unknown fields so they are serialized in the same order.
                Collections.sort($unknownFields);
                // Size the array as the initial size of the next object so it has no wasted allocation.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new ContractBytecode(
                    temp_contract_id,
                    temp_initcode,
                    temp_runtime_bytecode,
                    $unknownFields
            );
        } catch (final Exception anyException) {
            // A ParseException passes through as is; any other exception is wrapped so callers see
            // a single exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * Handles tags no case matched. It rejects field 0, wire types above 5 and, in strict mode,
     * unknown field numbers. Other unknown fields are kept or skipped according to
     * parseUnknownFields. A known field number whose tag didn't match throws. The list may be
     * created here, so the caller must store what is returned.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
                                int wireType = tag & 7;
                                if (field == 0) {
                                    throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                                } else if(wireType > 5) {
                                    throw new IOException("Cannot understand wire_type of "+wireType);
                                } else if (f == null) {
                                    if (strictMode) {
                                        throw new UnknownFieldException(field);
                                    } else if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    // Sized from the shared capacity, so messages with the same
                                    // unknown-field count don't need to regrow.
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
                            // A known field number whose tag matched no case ends here; tag 16,
                            // for example, is field 2 with wire type 0.
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final ContractBytecode data,
            @NonNull final WritableSequentialData out) throws IOException  {
        // Fields go out in number order and unknown fields after them, the order parseImpl sorted
        // them into.
        ProtoWriterTools.writeMessage(out, ContractBytecodeSchema.CONTRACT_ID, data.contractId(), com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, ContractBytecodeSchema.INITCODE, data.initcode(), true);
        ProtoWriterTools.writeBytes(out, ContractBytecodeSchema.RUNTIME_BYTECODE, data.runtimeBytecode(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is field << 3 | wire type ordinal, so field 4 with ordinal 2 gives 34.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final ContractBytecode  data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Each call returns the bytes it wrote; offset moves by that amount, and the difference
        // from startOffset is the result.
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractBytecodeSchema.CONTRACT_ID, data.contractId(), com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ContractBytecodeSchema.INITCODE, data.initcode(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ContractBytecodeSchema.RUNTIME_BYTECODE, data.runtimeBytecode(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ContractBytecode data) {
        // The size comes from the model itself rather than from walking the fields here.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContractBytecode getDefaultInstance() { return ContractBytecode.DEFAULT; }
}
