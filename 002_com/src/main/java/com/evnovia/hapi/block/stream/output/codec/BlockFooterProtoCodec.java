package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.BlockFooter;
import com.evnovia.hapi.block.stream.output.schema.BlockFooterSchema;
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
 * Protobuf codec for reading and writing a BlockFooter object to and from protobuf format.
 */
public final class BlockFooterProtoCodec implements Codec<BlockFooter> {
    /**
     * Holds the largest size of the unknown fields list seen so far. This is used to size the initial list for the
     * unknown fields of the next parse. The initial value is 1, so the first parse that meets an unknown field
     * allocates a list of size 1.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a BlockFooter object from the provided input stream.
     * @param input The {@link ReadableSequentialData} of bytes to read the object from
     * @param strictMode Whether to parse in strict mode (fail on unknown fields)
     * @param parseUnknownFields Whether to parse unknown fields (ignored if strictMode is true)
     * @param maxDepth The maximum recursion depth allowed during parsing
     * @param maxSize The maximum size in bytes allowed to attempt to read for any value
     * @return The parsed BlockFooter object
     * @throws ParseException If the parsing fails due to invalid data
     */
    @Override
    @NonNull
    public BlockFooter parse(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // A negative depth means the nesting budget is spent. Nothing is read in that case.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Define the temp variables
            Bytes temp_previous_block_root_hash = Bytes.EMPTY;
            // Hashes absent from the input stay Bytes.EMPTY. A repeated field overwrites the
            // earlier value.
            Bytes temp_root_hash_of_all_block_hashes_tree = Bytes.EMPTY;
            Bytes temp_start_of_block_state_root_hash = Bytes.EMPTY;
            // Define the varibles for the record
            List<UnknownField> $unknownFields = null;

            // Fields may come in any order until the input is exhausted.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Input that ends inside a tag ends the message rather than failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // e.g. tag 26 >>> 3 = field 3.
                final int field = tag >>> 3;
                FieldDefinition f = BlockFooterSchema.getField(field);

                // The switch matches the full tag, field and wire type together. A known field
                // number with any other wire type falls to default, where the non-null definition
                // makes it an error.
                switch (tag) {
                    // Tag 10 = 1 << 3 | 2: field 1, length-delimited.
                    case 10:
                        {
                            // maxSize bounds how many bytes readBytes may take.
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            temp_previous_block_root_hash = value;
                            break;
                        }
                    // Tag 18 = 2 << 3 | 2: field 2, length-delimited.
                    case 18:
                        {
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            temp_root_hash_of_all_block_hashes_tree = value;
                            break;
                        }
                    // Tag 26 = 3 << 3 | 2: field 3, length-delimited.
                    case 26:
                        {
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            temp_start_of_block_state_root_hash = value;
                            break;
                        }
                    default:
                        {
                            // Unrecognized tags are rejected, kept or skipped there, and the list
                            // may come back newly created.
                            $unknownFields = defaultCase(
                                    tag,
                                    field,
                                    f,
                                    strictMode,
                                    parseUnknownFields,
                                    $unknownFields,
                                    input,
                                    maxSize);
                            break;
                        }
                }
            }
            if ($unknownFields != null) {
                // Unknown fields enter the record in UnknownField's natural ordering.
                Collections.sort($unknownFields);
                // The hint only grows and is shared by all parses of this type.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields is null when none was kept.
            return new BlockFooter(temp_previous_block_root_hash, temp_root_hash_of_all_block_hashes_tree, temp_start_of_block_state_root_hash, $unknownFields);
        } catch (Exception anyException) {
            // Only ParseException escapes: it passes through, and other exceptions are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handle the case where the tag is not recognized. If the field is not known to the schema, then it is
     * either rejected in strict mode, added to the unknown fields list, or skipped.
     * @param tag The tag
     * @param field The field number
     * @param f The field definition
     * @param strictMode Whether to parse in strict mode (fail on unknown fields)
     * @param parseUnknownFields Whether to parse unknown fields (ignored if strictMode is true)
     * @param $unknownFields the list of unknown fields
     * @param input The input stream
     * @return the list of unknown fields
     * @throws ParseException if the field is unknown and strictMode is true or the parsing fails due to invalid data
     * @throws IOException if an I/O error occurs while reading the input stream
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
        // e.g. 26 & 7 = 2. Wire types 6 and 7 are undefined and end in the last branch.
        final int wireType = tag & 7;
        // Field number 0 is not valid protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType <= 5) {
            // Non-null means the field is one of the three hashes but came with the wrong wire
            // type.
            if (f == null) {
                if (strictMode) {
                    // Strict mode rejects unknown fields regardless of parseUnknownFields.
                    throw new UnknownFieldException(field);
                } else {
                    if (parseUnknownFields) {
                        // The list is created only when the first unknown field is kept.
                        $unknownFields = $unknownFields == null
                                ? new ArrayList<>($initialSizeOfUnknownFieldsArray)
                                : $unknownFields;
                        $unknownFields.add(new UnknownField(
                                field,
                                ProtoConstants.get(wireType),
                                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                    } else {
                        // Skipping consumes the value so the next read starts on a tag.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                    }
                    return $unknownFields;
                }
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
        } else {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
    }

    /**
     * Writes a BlockFooter object to the provided output stream.
     * @param data The BlockFooter object to write
     * @param out The {@link WritableSequentialData} to write the bytes to
     * @throws IOException If it is unable to write
     */
    @Override
    public void write(@NonNull final BlockFooter data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field number order, before any unknown fields.
        ProtoWriterTools.writeBytes(out, BlockFooterSchema.PREVIOUS_BLOCK_ROOT_HASH, data.previousBlockRootHash(), true);
        ProtoWriterTools.writeBytes(out, BlockFooterSchema.ROOT_HASH_OF_ALL_BLOCK_HASHES_TREE, data.rootHashOfAllBlockHashesTree(), true);
        ProtoWriterTools.writeBytes(out, BlockFooterSchema.START_OF_BLOCK_STATE_ROOT_HASH, data.startOfBlockStateRootHash(), true);
        // Unknown fields follow the known ones, in the order stored in the record.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from field number and the wire type's ordinal, which must
                // match the numeric wire type read by parse.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a BlockFooter object to the provided output stream.
     * @param data   object to get fields from
     * @param output stream to write to
     * @param startOffset starting offset for written bytes
     * @return the number of bytes wirtten
     */
    @Override
    public int write(@NonNull final BlockFooter data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Each writer returns the bytes it wrote, so offset advances by exactly that much.
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockFooterSchema.PREVIOUS_BLOCK_ROOT_HASH, data.previousBlockRootHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockFooterSchema.ROOT_HASH_OF_ALL_BLOCK_HASHES_TREE, data.rootHashOfAllBlockHashesTree(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockFooterSchema.START_OF_BLOCK_STATE_ROOT_HASH, data.startOfBlockStateRootHash(), true);
        // Each unknown field is its tag as an unsigned varint, then the bytes kept at parse time.
        for (final UnknownField unknownField : data.getUnknownFields()) {
            final int tag = unknownField.field() << 3 | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }
    /**
     * Returns the number of bytes that would be written to output if {@link #write} where called.
     * @param input to measure the size of an object
     * @return the number of bytes required to write object
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Works by parsing, so it consumes the message and throws ParseException on bad data.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Returns the number of bytes needed to store the BlockFooter object.
     * @param data The BlockFooter object to measure
     * @return The number of bytes needed to store the BlockFooter object
     */
    @Override
    public int measureRecord(final BlockFooter data) {
        // Asks the record for its size instead of encoding it.
        return data.protobufSize();
    }

    /**
     * Fast equality check for dynamic values. There are a lot of cases where if we are given a byte array, the
     * actual work to parse and then do the equals on objects can be quite expensive compared a fast check first.
     * This method would be an example where we are given two protobuf byte arrays and need to know if they are
     * equal or not. Construction from parse would be arguably very expensive and it can be much less expensive
     * to determine if they are not equal, simply by checking each byte for equality and being done, vs parse and
     * then equals.
     *
     * @param item contains data for an object of type T
     * @param input The {@link ReadableSequentialData} to read the bytes from. readPosition should start at the
     *              beginning on the object.
     * @return true if the bytes from 'input' are equal to 'item'
     * @throws ParseException If the parsing fails due to invalid data
     */
    @Override
    public boolean fastEquals(@NonNull BlockFooter item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // A full parse followed by equals. Input ends up past the message.
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of the BlockFooter object. All fields are set to their default values.
     *
     * @return the default instance of the BlockFooter object
     */
    @Override
    public BlockFooter getDefaultInstance() {
        // The shared default with all hashes empty.
        return BlockFooter.DEFAULT;
    }
}
