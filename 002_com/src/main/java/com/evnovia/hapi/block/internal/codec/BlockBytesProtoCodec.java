package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.BlockBytes;
import com.evnovia.hapi.block.internal.schema.BlockBytesSchema;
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
 * Protobuf Codec for BlockBytes model object. Generated based on protobuf schema.
 */
public final class BlockBytesProtoCodec implements Codec<BlockBytes> {
    /** used to store initial size of the list of unknown fields, starts at 1 and grows to the largest count seen */
    private static int $initialSizeOfUnknownFieldsArray = 1;


    /**
     * Parses a BlockBytes object from the input. When data for an object has been exhausted, the resulting object
     * is returned.
     *
     * @param input The input to read from
     * @param strictMode If True strict parsing is performed, if false loose parsing is performed
     * @param parseUnknownFields If True we parse and store any unknown fields, if false we skip them
     * @param maxDepth The maximum depth of the input structure
     * @param maxSize The maximum size(in total bytes) of the input data to be parsed
     * @return parsed BlockBytes model object
     * @throws ParseException If parsing fails
     */
    @Override
    @NonNull
    public BlockBytes parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            List<Bytes> temp_items = Collections.emptyList();

            // This stays null until the first unknown field is kept, so messages without unknown
            // fields allocate no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // The tag is read as a plain varint, not zigzag. Running out of input here
                    // ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // If we reached the end of the input data, we are done parsing
                    break;
                }
                // The field number is the tag without its low three wire-type bits. For example,
                // tag 10 gives field 1 with wire type 2 (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = BlockBytesSchema.getField(field);
                
                // The switch matches the whole tag, not just the field number. Field 1 sent with
                // any other wire type goes to defaultCase, which rejects it because f is not null.
                switch (tag) {
                    case 10 -> { // items type = BYTES field number = 1
                    // Each element is limited to maxSize bytes by itself.
                    final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                    // The count is checked before adding, so the list never holds more than
                    // maxSize elements.
                    if (temp_items.size() >= maxSize) throw new ParseException("items size %d is greater than max maxSize".formatted(temp_items.size()));
                    // The return value must be kept because the starting empty list cannot be
                    // appended to.
                    temp_items = ProtoParserTools.addToList(temp_items, value);
                            }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Make the list of items read Read Only if we have a list
            if (temp_items instanceof UnmodifiableArrayList ual)  ual.makeReadOnly();
            // sort the list of unknown fields, so we write canonical form, do it only once
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // update initial size of the list so we don't resize it so many times
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Unknown fields are passed as null when none were kept.
            return new BlockBytes(
                temp_items,
            $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is, so it is not wrapped twice. IOExceptions from
            // defaultCase and any other failures get wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * This handles every tag the switch did not match. It returns the unknown-field list, which
     * may have been created here, so the caller must reassign its variable.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, for example when the tag varint is 0 to 7.
        if(field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types 6 and 7 are undefined in protobuf.
        if(wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) {
            // we do not know about this field
            if (strictMode) throw new UnknownFieldException(field);
            if(parseUnknownFields){
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType),ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves the input past the value, so the next read starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field is in the schema but arrived with the wrong wire type, for example tag 8
            // (field 1 as a varint).
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes a BlockBytes object to an output stream. The bytes are written without any tag or size context, and
     * ready to be read by PBJ compatible parsers in any language.
     *
     * @param data The object to write
     * @param out The output stream to write to
     * @throws IOException If there is an I/O problem during the write operation
     */
    @Override
    public void write(@NonNull final BlockBytes data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written first. Unknown fields follow in their stored order, which parse
        // sorted.
        ProtoWriterTools.writeBytesList(out, BlockBytesSchema.ITEMS, data.items());
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // The tag is rebuilt from the field number and the wire type's ordinal. For example,
            // field 5 with wire type 2 gives (5 << 3) | 2 = 42.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

    /**
     * Writes a BlockBytes object to a byte array at a specific offset. The bytes are written without any tag or size context, and
     * ready to be read by PBJ compatible parsers in any language.
     *
     * @param data The object to write
     * @param output The output byte array to write to
     * @param startOffset The offset to start writing at
     * @return the number of bytes written
     */
    @Override
    public int write(@NonNull final BlockBytes data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Each writer returns the number of bytes it wrote, and that count moves the offset
        // forward.
        offset += ProtoArrayWriterTools.writeBytesList(output, offset, BlockBytesSchema.ITEMS, data.items());
        for (final UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // This is a byte count, not the final offset.
        return offset - startOffset;
    }

    
    /**
     * Equality check that parses the input and compares the result with the given object.
     *
     * @param data the BlockBytes model object which is the expected data for the comparison
     * @param input the binary serialized data which is the actual data for the comparison
     * @return true if the data is equal, false otherwise
     */
    @Override
    @SuppressWarnings("unused")
    public boolean fastEquals(@NonNull final BlockBytes data, @NonNull final ReadableSequentialData input) throws ParseException {
        // The whole input is parsed and compared. There is no early exit on the first difference.
        return data.equals(parse(input));
    }
    
    /**
     * Measures and parses the record of a BlockBytes object from the input. When data for an object has been exhausted, the size
     * of the object in bytes is returned.
     *
     * @param input The input to read from
     * @return The size of the parsed record
     * @throws ParseException If parsing fails
     */
    @SuppressWarnings("DuplicatedCode")
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // Parsing moves the input to the end of the message, so the input is left consumed after
        // measuring.
        parse(input);
        final long end = input.position();
        // The long span is cast to int, so a span above Integer.MAX_VALUE would not fit.
        return (int)(end - start);
    }

    /**
     * Measures the record of a BlockBytes object.
     *
     * @param data the object to be measured
     * @return The size of the record
     */
    @Override
    public int measureRecord(final BlockBytes data) {
        return data.protobufSize();
    }

    /**
     * Returns the default instance of the BlockBytes model object.
     *
     * @return the default instance
     */
    @Override
    public BlockBytes getDefaultInstance() {
        return BlockBytes.DEFAULT;
    }
}
