package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHookStorageSlot;
import com.evnovia.hapi.node.hooks.schema.EvmHookStorageSlotSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for EvmHookStorageSlot
 */
public final class EvmHookStorageSlotProtoCodec extends Codec<EvmHookStorageSlot> {
    /**Used for tracking initial size of UnknownFields array list */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final EvmHookStorageSlot parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses receive maxDepth - 1, so a negative value means the depth limit was
        // exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field missing from the input stays Bytes.EMPTY.
            Bytes key = Bytes.EMPTY;
            Bytes value = Bytes.EMPTY;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // field number sits above the 3 wire-type bits
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = EvmHookStorageSlotSchema.getField(field);
                // Tags 10 and 18 are fields 1 and 2 with wire type 2. A repeated key or value is
                // not rejected, even in strict mode, and the last occurrence wins.
                switch (tag) {
                    case 10 -> // Field com.evnovia.hapi.node.hooks.EvmHookStorageSlot.key
                    key = ProtoParserTools.readBytes(input, maxSize);
                    case 18 -> // Field com.evnovia.hapi.node.hooks.EvmHookStorageSlot.value
                    value = ProtoParserTools.readBytes(input, maxSize);
                    // A known field with an unexpected wire type also lands here and is rejected
                    // by defaultCase.
                    default ->
                    unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // Create record, and return
            if(unknownFields != null) {
                // sort the unknownFields list by field ordinal
                Collections.sort(unknownFields);
                // upsize initialSizeOfUnknownFieldsArray if it's less than the new unknownFields list size
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new EvmHookStorageSlot(key, value, unknownFields);
        } catch (Exception anyException) {
            // Only ParseException leaves this method. Any other exception is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles the default case for the EvmHookStorageSlot record when parsing, this method handles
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
        // A zero field number is invalid, so it is rejected before anything else.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " +field);
        }
        // Wire types 6 and 7 have no meaning and are rejected before ProtoConstants.get is used.
        if(wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        }

        // If the schema knows the field, the wire type was wrong for it, and the tag fails in
        // every mode.
        if(fieldDefinition == null) {
            if(strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        // The list is allocated only when the first unknown field is kept.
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
    protected final void writeImpl(@NonNull final EvmHookStorageSlot data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeBytes(out, EvmHookStorageSlotSchema.KEY, data.key(), true);
        ProtoWriterTools.writeBytes(out, EvmHookStorageSlotSchema.VALUE, data.value(), true);
        if(!data.getUnknownFields().isEmpty()) {
            // write out the unknown fields
            data.getUnknownFields().forEach(uf -> {
                // Tag = field << 3 | wire type ordinal. For example, field 3 with wire type 0
                // gives 24. The stored bytes are written verbatim after it.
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
            @NonNull final EvmHookStorageSlot data,
            @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, EvmHookStorageSlotSchema.KEY, data.key(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, EvmHookStorageSlotSchema.VALUE, data.value(), true);
        if(!data.getUnknownFields().isEmpty()) {
            // write out the unknown fields
            for (final var uf : data.getUnknownFields()) {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output,offset);
            }
        }
        // This returns the number of bytes written, not the final offset.
        return offset - startOffset; // Number of bytes written
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(EvmHookStorageSlot data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EvmHookStorageSlot getDefaultInstance() {
        return EvmHookStorageSlot.DEFAULT;
    }
}
