package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.hooks.EvmHookSpec;
import com.evnovia.hapi.node.hooks.EvmHookSpec.BytecodeSourceOneOfType;
import com.evnovia.hapi.node.hooks.schema.EvmHookSpecSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for EvmHookSpec
 */
public final class EvmHookSpecProtoCodec extends Codec<EvmHookSpec> {

    /**Used for tracking initial size of UnknownFields array list */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Defines oneof field for bytecodeSource.
     */
    public static final OneOf<BytecodeSourceOneOfType> BYTECODE_SOURCE_UNSET =
            new OneOf<>(BytecodeSourceOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final EvmHookSpec parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting went
        // deeper than allowed. The check runs before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<BytecodeSourceOneOfType> bytecodeSource = BYTECODE_SOURCE_UNSET;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // Running out of bytes while reading a tag ends the message instead of failing
                    // the parse.
                    break;
                }
                // field number sits above the 3 wire-type bits
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = EvmHookSpecSchema.getField(field);
                // The switch matches the whole tag, not just the field number. Tag 10 is field 1
                // (1 << 3) with wire type 2 (length-delimited). Field 1 with any other wire type
                // falls to the default case and is rejected there.
                switch (tag) {
                    case 10 -> { // Field com.evnovia.hapi.node.hooks.EvmHookSpec.bytecode_source with oneof field
                        // com.evnovia.hapi.node.base.ContractID.contract_id
                        if (strictMode && !bytecodeSource.equals(BYTECODE_SOURCE_UNSET)) {
                            // In non-strict mode a repeated bytecode_source is accepted, and the
                            // later value replaces the earlier one.
                            throw new ParseException("A non-repeated bytecode_source encountered more than once");
                        }
                        final var len = input.readVarInt(false);
                        com.evnovia.hapi.node.base.ContractID value;
                        if (len == 0) {
                            // A zero length gives ContractID.DEFAULT without calling the nested
                            // parser.
                            value = ContractID.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("contract_id size " + len + " is greater than max " + maxSize);
                            }
                            final long curLimit = input.limit();
                            final long pos = input.position();
                            try {
                                // A declared length that runs past the current limit fails before
                                // the limit is narrowed.
                                if ((pos + len) > curLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser from reading bytes
                                // that belong to later fields of this message.
                                input.limit(pos + len);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested message must consume exactly len bytes. Stopping
                                // early or reading past that point is an error.
                                if ((pos + len) != input.position())
                                    throw new BufferOverflowException();
                            }
                            finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller's bound is never left narrowed.
                                input.limit(curLimit);
                            }
                        }
                        bytecodeSource = new OneOf<>(BytecodeSourceOneOfType.CONTRACT_ID, value);
                    }
                    default -> unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // Create record, and return
            if(unknownFields != null) {
                // sort the unknownFields list by field ordinal
                Collections.sort(unknownFields);
                // upsize initialSizeOfUnknownFieldsArray if it's less than the new unknownFields list size
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields stays null when no unknown field was kept.
            return new EvmHookSpec(bytecodeSource, unknownFields);
        } catch (Exception anyException) {
            // Only ParseException leaves this method. Every other exception, IOException included,
            // is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles the default case for the EvmHookSpec record when parsing, this method handles
     * the case when an unknown field is encountered during parsing.
     *
     * @param tag The tag to handle.
     * @param field The field that was found.
     * @param fieldDefinition The field definition that was found.
     * @param strictMode Whether we are in strict mode.
     * @param parseUnknownFields Whether to parse unknown fields.
     * @param unknownFields The list of unknown fields.
     * @param input The input data.
     * @param maxSize The maximum size of the record.
     * @return The list of unknown fields.
     * @throws ParseException
     * @throws IOException
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // Check for the error case when we get zero and still bytes available
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so a zero tag means bad encoding.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " +field);
        }
        // Only wire types 0 to 5 are passed to ProtoConstants.get. Types 6 and 7 are rejected
        // here.
        if(wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        }

        // A known field number that reaches this method was sent with the wrong wire type, and
        // that fails even outside strict mode.
        if(fieldDefinition == null) {
            if(strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        // The list is created lazily, sized from the largest unknown-field count
                        // seen so far by any parse.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // skip field
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        }else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }



    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final EvmHookSpec data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Nothing is written for UNSET, so an empty spec encodes to zero bytes.
        if (data.bytecodeSource().kind() == BytecodeSourceOneOfType.CONTRACT_ID) {
            // write field: com.evnovia.hapi.node.hooks.EvmHookSpec.bytecode_source with oneof field com.evnovia.hapi.node.base.ContractID.contract_id
            ProtoWriterTools.writeMessage(out, EvmHookSpecSchema.CONTRACT_ID, data.bytecodeSource().as(), ContractID.PROTOBUF);
        }
        if(!data.getUnknownFields().isEmpty()) {
            // write out the unknown fields
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal. For
                // example, field 5 with wire type 2 gives 5 << 3 | 2 = 42. The stored raw bytes
                // follow the tag.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final int writeImpl(
            @NonNull final EvmHookSpec data,
            @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        if (data.bytecodeSource().kind() == BytecodeSourceOneOfType.CONTRACT_ID) {
            // write field: com.evnovia.hapi.node.hooks.EvmHookSpec.bytecode_source with oneof field com.evnovia.hapi.node.base.ContractID.contract_id
            offset += ProtoArrayWriterTools.writeMessage(output, offset, EvmHookSpecSchema.CONTRACT_ID, data.bytecodeSource().as(), ContractID.PROTOBUF);
        }
        if(!data.getUnknownFields().isEmpty()) {
            // write out the unknown fields
            for (final var uf : data.getUnknownFields()) {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output,offset);
            }
        }
        // This returns a byte count, not the end offset. The caller adds it to startOffset.
        return offset - startOffset; // Number of bytes written
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(EvmHookSpec data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EvmHookSpec getDefaultInstance() {
        return EvmHookSpec.DEFAULT;
    }
}
