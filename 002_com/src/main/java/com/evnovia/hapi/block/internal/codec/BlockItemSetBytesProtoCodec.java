package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.BlockItemSetBytes;
import com.evnovia.hapi.block.internal.schema.BlockItemSetBytesSchema;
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
 * Protobuf Codec for BlockItemSetBytes model object. Generated based on protobuf schema.
 */
public final class BlockItemSetBytesProtoCodec implements Codec<BlockItemSetBytes> {
    /** used to store initial size of the list of unknown fields, starts at 1 and grows to the largest count seen */
    private static int $initialSizeOfUnknownFieldsArray = 1;


    /**
     * Parses a BlockItemSetBytes object from the input. When data for an object has been exhausted, the resulting object
     * is returned.
     *
     * @param input The input to read from
     * @param strictMode If True strict parsing is performed, if false loose parsing is performed
     * @param parseUnknownFields If True we parse and store any unknown fields, if false we skip them
     * @param maxDepth The maximum depth of the input structure
     * @param maxSize The maximum size(in total bytes) of the input data to be parsed
     * @return parsed BlockItemSetBytes model object
     * @throws ParseException If parsing fails
     */
    @Override
    @NonNull
    public BlockItemSetBytes parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            List<Bytes> temp_block_items = Collections.emptyList();

            // This list is created lazily, only once an unknown field has to be kept.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // The tag is an unsigned varint (no zigzag). An EOF at a tag boundary marks
                    // the end of the message, not an error.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // If we reached the end of the input data, we are done parsing
                    break;
                }
                // For example, tag 10 splits into field 1 and wire type 2, which is
                // length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = BlockItemSetBytesSchema.getField(field);
                
                // Because the case is the full tag, the right field number with a wrong wire type
                // falls through to defaultCase and is rejected there.
                switch (tag) {
                    case 10 -> { // blockItems type = BYTES field number = 1
                    // Each element may be up to maxSize bytes.
                    final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                    // The check happens before appending, so the count never goes past maxSize.
                    if (temp_block_items.size() >= maxSize) throw new ParseException("block_items size %d is greater than max maxSize".formatted(temp_block_items.size()));
                    // The result is reassigned because the initial empty list cannot be appended
                    // to.
                    temp_block_items = ProtoParserTools.addToList(temp_block_items, value);
                            }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Make the list of blockItems Read Only if we have a list
            if (temp_block_items instanceof UnmodifiableArrayList ual)  ual.makeReadOnly();
            // sort the list of unknown fields, so we write canonical form, do it only once
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // update initial size of the list so we don't resize it so many times
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Unknown fields are passed as null when none were kept.
            return new BlockItemSetBytes(
                temp_block_items,
            $unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException passes through unchanged. Anything else is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Any tag other than 10 ends up here. The list is returned because it may be created in this
     * method.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Protobuf reserves field number 0, so any tag from 0 to 7 is malformed.
        if(field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Only wire types 0 to 5 are defined. Values 6 and 7 are rejected.
        if(wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) {
            // we do not know about this field
            if (strictMode) throw new UnknownFieldException(field);
            if(parseUnknownFields){
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType),ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The value is still consumed so that parsing stays aligned on tag boundaries.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number with the wrong wire type ends up here, for example tag 8 for
            // field 1.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes a BlockItemSetBytes object to an output stream. The bytes are written without any tag or size context, and
     * ready to be read by PBJ compatible parsers in any language.
     *
     * @param data The object to write
     * @param out The output stream to write to
     * @throws IOException If there is an I/O problem during the write operation
     */
    @Override
    public void write(@NonNull final BlockItemSetBytes data, @NonNull final WritableSequentialData out) throws IOException {
        // The stream form writes known fields first and unknown fields after, in their sorted
        // order.
        ProtoWriterTools.writeBytesList(out, BlockItemSetBytesSchema.BLOCK_ITEMS, data.blockItems());
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // The wire type's ordinal is used as its numeric code. For example, field 3 with wire
            // type 0 gives tag 24.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

    /**
     * Writes a BlockItemSetBytes object to a byte array at a specific offset. The bytes are written without any tag or size context, and
     * ready to be read by PBJ compatible parsers in any language.
     *
     * @param data The object to write
     * @param output The output byte array to write to
     * @param startOffset The offset to start writing at
     * @return the number of bytes written
     */
    @Override
    public int write(@NonNull final BlockItemSetBytes data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Offsets move forward by the byte count each writer returns.
        offset += ProtoArrayWriterTools.writeBytesList(output, offset, BlockItemSetBytesSchema.BLOCK_ITEMS, data.blockItems());
        for (final UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The length written is returned, not the end position.
        return offset - startOffset;
    }

    
    /**
     * Equality check that parses the input and compares the result with the given object.
     *
     * @param data the BlockItemSetBytes model object which is the expected data for the comparison
     * @param input the binary serialized data which is the actual data for the comparison
     * @return true if the data is equal, false otherwise
     */
    @Override
    @SuppressWarnings("unused")
    public boolean fastEquals(@NonNull final BlockItemSetBytes data, @NonNull final ReadableSequentialData input) throws ParseException {
        // This always does a complete parse before comparing.
        return data.equals(parse(input));
    }
    
    /**
     * Measures and parses the record of a BlockItemSetBytes object from the input. When data for an object has been exhausted, the size
     * of the object in bytes is returned.
     *
     * @param input The input to read from
     * @return The size of the parsed record
     * @throws ParseException If parsing fails
     */
    @SuppressWarnings("DuplicatedCode")
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // Measuring consumes the input, because parse reads it to its end.
        parse(input);
        final long end = input.position();
        // The span is narrowed from long to int.
        return (int)(end - start);
    }

    /**
     * Measures the record of a BlockItemSetBytes object.
     *
     * @param data the object to be measured
     * @return The size of the record
     */
    @Override
    public int measureRecord(final BlockItemSetBytes data) {
        return data.protobufSize();
    }

    /**
     * Returns the default instance of the BlockItemSetBytes model object.
     *
     * @return the default instance
     */
    @Override
    public BlockItemSetBytes getDefaultInstance() {
        return BlockItemSetBytes.DEFAULT;
    }
}
