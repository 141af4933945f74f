package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.Block;
import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.hapi.block.stream.schema.BlockSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PBJ generated codec for reading and writing a Block protobuf message.
 */
public final class BlockProtoCodec extends Codec<Block> {
    /**
     * Shared across all parses and only raised, to the largest unknown-field count seen so far. It
     * is the starting capacity of the next unknown-field list.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

/**
     * Parses an instance of Block from a byte stream.
     *
     * @param input         The input stream to read from
     * @param strictMode    If true, unknown fields cause an exception
     * @param parseUnknownFields    If strictMode disabled then do we store or discard unknown fields
     * @param maxDepth      The maximum recursion depth allowed while parsing
     * @param maxSize       The maximum size (in bytes) to attempt to parse
     * @return A parsed instance of {@link Block}
     * @throws ParseException       If parsing fails or contract for codec is violated
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    protected final Block parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested items are parsed with maxDepth - 1, so a negative value means nesting exceeded
        // the allowance; it is rejected before reading.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // With no items in the input, the Block receives this empty list.
            @NonNull List<BlockItem> tempItems = Collections.emptyList();

            List<UnknownField> $unknownFields = null;
            // Reading stops at the current limit or at a clean end of stream while reading a tag.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The lower 3 bits of the tag hold the wire type, the rest the field number.
                final int field = tag >>> 3;
                final FieldDefinition f = BlockSchema.getField(field);

                // Tag 10 is field 1 with wire type 2. Field 1 with any other wire type goes to the
                // default case and is rejected there as a known field with a bad tag.
                switch (tag) {
                    // items: field 1, length delimited
                    case 10:
                        {
                            // items is repeated, so every occurrence adds one element in input
                            // order, and no duplicate check applies even in strict mode.
                            final int messageLength0 = input.readVarInt(false);
                            final BlockItem msg0;
                            // A zero length gives an empty BlockItem without changing the input
                            // limit.
                            if (messageLength0 == 0) {
                                msg0 = BlockItem.DEFAULT;
                            } else {
                                if (messageLength0 > maxSize) {
                                    throw new ParseException(
                                            "items size " + messageLength0 + " is greater than max " + maxSize);
                                }
                                // The limit is narrowed to this item's bytes and restored in
                                // finally. A length past the current limit is underflow, and an
                                // item parse that does not end exactly at its declared end is
                                // overflow.
                                final long oldLimit0 = input.limit();
                                final long position0 = input.position();
                                try {
                                    if (position0 + messageLength0 > oldLimit0) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(position0 + messageLength0);
                                    msg0 = BlockItem.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (position0 + messageLength0 != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit0);
                                }
                            }
                            // The number of items is capped by maxSize, as each item's byte length
                            // is. The check runs before adding, so at most maxSize items are kept.
                            if (tempItems.size() >= maxSize) {
                                throw new ParseException("items size %d is greater than max maxSize".formatted(tempItems.size()));
                            }
                            // The result of addToList replaces tempItems, since the starting empty
                            // list cannot be added to.
                            tempItems = ProtoParserTools.addToList(tempItems, msg0);
                            break;
                        }
                    default: {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }

            // A list built during parsing is made read-only before the Block receives it; the
            // initial empty list is left as it is.
            if (tempItems instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // Stored unknown fields are put in UnknownField's own ordering, and the shared size
            // hint is raised.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new Block(tempItems, $unknownFields);
        } catch (Exception anyException) {
            // Only ParseException leaves this method. Other failures, including buffer under- and
            // overflow from item parsing, are wrapped.
            if (anyException instanceof ParseException pe) {
                throw pe; // No wrapping needed
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles the default case in which the incoming field is either unknown (because the current schema does not
     * contain it) or is badly formatted and cannot be handled. If this is the case, then the response depends on the
     * parser's configuration.
     *
     * @param tag The full tag containing both the field number and the wire type
     * @param field The field number. Handy for the exception
     * @param f The field definition, or null if the field is unknown
     * @param strictMode If true, then we throw an exception if there is an unknown field
     * @param parseUnknownFields If true, then unknown fields will be stored in this parse. If false, then
     *     unknown fields are discarded and not stored.
     * @param $unknownFields The previous listing of unknown fields, or null
     * @param input The input stream
     * @param maxSize The maximum size (in bytes) of a field to read
     * @return The list of unknown fields, or null if none have been stored
     * @throws ParseException If the field cannot be parsed
     * @throws IOException If there is an error reading contents from the byte buffer.
     */
    @SuppressWarnings("DuplicatedCode")
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            @NonNull final ReadableSequentialData input,
            final int maxSize)
                    throws ParseException, IOException {
        // Field 0 and wire types 6 and 7 are never valid and fail in every mode.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else {
            // A known field reaching this point has an unexpected wire type and fails even outside
            // strict mode.
            if (f == null) {
                if (strictMode) {
                    // Unknown fields are not allowed in strict mode.
                    throw new UnknownFieldException(field);
                } else if (parseUnknownFields) {
                    // The list is created only when the first unknown field is stored, so it stays
                    // null otherwise.
                    if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(
                                    input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // This is an unknown field. We don't know what it is, so we just skip it.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
        }
        return $unknownFields;
    }

    /**
     * Writes the Block to the output stream as a sequence of bytes.
     *
     * @param data The object to write
     * @param out The stream to write to.
     * @throws IOException If there is an error writing to the stream.
     */
    @Override
    protected final void writeImpl(@NonNull final Block data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Each item is written as its own field-1 entry. Unknown fields follow as raw bytes behind
        // a rebuilt tag.
        ProtoWriterTools.writeMessageList(out, BlockSchema.ITEMS, data.items(), BlockItem.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the Block into a byte array.
     *
     * @param data The object to write
     * @param output The array to write to.
     * @param startOffset The offset in the array at which to start writing
     * @return The number of bytes written
     */
    @Override
    protected final int writeImpl(
            @NonNull final Block data,
            @NonNull final byte[] output,
            int startOffset)
    {

        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                BlockSchema.ITEMS,
                data.items(),
                BlockItem.PROTOBUF);
        // The tag is rebuilt as the field shifted left 3 bits, or'ed with the wire type's ordinal;
        // for example, field 5 with wire type 0 gives 40. The offset advances by each write's byte
        // count.
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(
                    output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return (offset-startOffset);
    }

    /**
     * Returns the size of the given data item.
     *
     * @param data the data item whose size is to be calculated
     * @return the size of the data item
     */
    @Override
    public int measureRecord(Block data) {
        return data.protobufSize();
    }

    /**
     * Returns the default instance of the Block.
     *
     * @return the default instance of the Block
     */
    @Override
    public Block getDefaultInstance() {
        return Block.DEFAULT;
    }
}
