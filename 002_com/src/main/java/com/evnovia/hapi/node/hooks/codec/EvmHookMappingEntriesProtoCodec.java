package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHookMappingEntries;
import com.evnovia.hapi.node.hooks.EvmHookMappingEntry;
import com.evnovia.hapi.node.hooks.schema.EvmHookMappingEntriesSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol buffers parser, writer and codec implementation for {@link EvmHookMappingEntries}.
 */
public final class EvmHookMappingEntriesProtoCodec implements Codec<EvmHookMappingEntries> {
    // The initial size of the unknown fields array. The array will be expanded as needed.
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from a {@link ReadableSequentialData} input, preserving unknown fields.
     * Unknown fields are collected in the returned object's {@code unknownFields} field.
     *
     * @param input The {@link ReadableSequentialData} to parse data from.
     * @param strictMode When true, unknown field values cause errors.
     * @param parseUnknownFields When true, unknown fields will be parsed.
     * @param maxDepth Maximum nesting depth allowed.
     * @param maxSize The number of bytes to read before a size failure is declared.
     * @return An object containing all the specified data read from {@code input}, including unknown fields.
     * @throws ParseException if the input data is malformed or exceeds {@code maxDepth}/{@code maxSize}.
     */
    @Override
    @NonNull
    public EvmHookMappingEntries parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the input
        // nests deeper than allowed. The check runs before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            Bytes temp_mapping_slot = Bytes.EMPTY;
            // Starts as the shared empty list. The variable is always reassigned from addToList's
            // result and never mutated directly.
            List<EvmHookMappingEntry> temp_entries = Collections.emptyList();

            // Create a mutable list which will be used to collect any unknown values we find in parsing
            List<UnknownField> $unknownFields = null;

            // Loop through all the bytes in the input stream
            while (input.hasRemaining()) {
                // Read the varint tag for a field, and determine the field number
                final int tag;
                try {
                    // The tag is read as an unsigned varint and narrowed to int. Valid tags fit,
                    // because field numbers use at most 29 bits.
                    tag = (int) input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of bytes while reading a tag ends the message instead of
                    // failing, as at a clean end of input.
                    break;
                }
                // The low 3 bits of a tag hold the wire type and the rest hold the field number.
                // For example, tag 18 = (2 << 3) | 2 is field 2 with wire type 2
                // (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = EvmHookMappingEntriesSchema.getField(field);

                // Based on the tag field, parse the value of that field
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2. If the field appears more than once, the
                    // last occurrence wins.
                    case 10: // MAPPING_SLOT
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_mapping_slot = value;
                        break;
                    // Tag 18 is field 2 with wire type 2. Each occurrence appends one entry, so
                    // repeated tags build the list in stream order.
                    case 18: // ENTRIES
                        EvmHookMappingEntry value2;

                        final int messageLength = (int) input.readVarInt(false);
                        // A zero-length entry becomes the default instance without calling the
                        // nested parser, but it is still appended to the list.
                        if (messageLength == 0) {
                            value2 = EvmHookMappingEntry.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before the buffer
                            // limit is touched.
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "entries size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is truncated
                                // input. The underflow is wrapped into a ParseException by the
                                // outer catch.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit confines the nested parser, which loops
                                // while bytes remain, to exactly this entry's bytes.
                                input.limit(startPos + messageLength);
                                value2 = EvmHookMappingEntry.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes, or
                                // the outer stream would resume mid-field.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The caller's limit is restored on both success and failure, so
                                // the outer loop keeps reading after this entry.
                                input.limit(limitBefore);
                            }
                        }
                        // maxSize also caps the number of entries, not only byte lengths. The
                        // entry at index maxSize is rejected.
                        if (temp_entries.size() >= maxSize) {
                            throw new ParseException(
                                    "entries size %d is greater than max maxSize".formatted(temp_entries.size()));
                        }
                        temp_entries = ProtoParserTools.addToList(temp_entries, value2);
                        break;
                    default: {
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

            // Make the list of values unmodifiable to be sure no one modifies them later
            if (temp_entries instanceof final UnmodifiableArrayList ual) ual.makeReadOnly();
            // Sorting gives the unknown fields a fixed order. The static size hint only ever grows
            // and is shared by all parses through this class.
            if ($unknownFields != null) {
                // Make sure the unknown fields are sorted
                //noinspection SortingComparatorWithoutComparableElements
                Collections.sort($unknownFields);

                // We have learned how many unknown fields we will receive next time
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields is null when no unknown field was kept, either because none was seen
            // or because they were skipped.
            return new EvmHookMappingEntries(temp_mapping_slot, temp_entries, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, such as IO or buffer
            // under- or overflow, is wrapped in a new one.
            if (anyException instanceof final ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag that matched no known case. It returns the unknown-field list, which may
     * be newly created or still null.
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
        // Only wire types 0 to 5 are defined. Checking them first keeps ProtoConstants.get in
        // range.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode rejects any field number the schema does not define.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created lazily, so messages without unknown fields never
                    // allocate one. It is sized from the learned hint.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        // We know the ProtoConstant is safe because we test the wireType earlier
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the field's payload, which keeps the stream aligned on
                // the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            // The field number is known, but its wire type differs from the one the switch
            // expects.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * Write the content to the supplied {@link WritableSequentialData} output.
     * Ensures all unknown fields are included in the output.
     *
     * @param data The object with data to write. If {@code data} is the default
     *             instance of this message type, then no bytes shall be written,
     *             not even a field tag.
     * @param out  The {@link WritableSequentialData} to write the data encoded in
     *             protobuf format to.
     * @throws IOException if there was a problem writing to the output.
     */
    @Override
    public void write(@NonNull final EvmHookMappingEntries data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write the mapping_slot field
        ProtoWriterTools.writeBytes(out, EvmHookMappingEntriesSchema.MAPPING_SLOT, data.mappingSlot(), true);
        // Write the entries field
        ProtoWriterTools.writeMessageList(out, EvmHookMappingEntriesSchema.ENTRIES, data.entries(), EvmHookMappingEntry.PROTOBUF);

        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and wire type ordinal. For example,
                // field 5 with wire type 2 gives 42. The stored bytes follow the tag.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the content to the supplied byte[] output starting at the startOffset
     * position. This is a workaround for the DataBuffer being too slow and allows
     * direct writing to the byte array.
     *
     * @param data        The object with data to write
     * @param output      The byte[] to write to. It must have sufficient length to
     *                    contain the object starting at startOffset.
     * @param startOffset The offset in the byte[] to write the first byte.
     * @return The number of bytes written
     */
    @Override
    public int write(@NonNull final EvmHookMappingEntries data, @NonNull final byte[] output, final int startOffset) {
        // Offsets are absolute positions in output, and the method returns only the bytes it
        // added.
        int offset = startOffset;
        // Write the mapping_slot field
        offset +=
                ProtoArrayWriterTools.writeBytes(output, offset, EvmHookMappingEntriesSchema.MAPPING_SLOT, data.mappingSlot(), true);
        // Write the entries field
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                EvmHookMappingEntriesSchema.ENTRIES,
                data.entries(),
                EvmHookMappingEntry.PROTOBUF);

        // Write any unknown fields
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);

            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * This method should be implemented by the developer, if possible.
     * Writing will be much faster if the size of the data item is cached. If the object has a method like
     * {getSizeInBytes()} and it makes sense to compute the size
     * in advance of calling the {@link #write(EvmHookMappingEntries, WritableSequentialData)} method, then please do.
     *
     * @param input The {@link ReadableSequentialData} to parse data. The input buffer is expected to be readable (the
     *              {@link ReadableSequentialData#position()} is at the start of the object being parsed) and the
     *              {@link ReadableSequentialData#limit()} is at the end of the object being parsed).
     *              After the parsing the {@link ReadableSequentialData#position()} points to the first unread byte.
     * @return The parsed object size
     * @throws ParseException If the parsing of object read from the {@code input} fails.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by running a full parse and measuring how far the position moved. It
        // costs as much as parsing.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * This method should be implemented by the developer, if possible.
     * Writing will be much faster if the size of the data item is cached. If the object supports fast access to a
     * size in bytes, then override this method to return that cached size, and the write method will be able to
     * pre-allocate buffers for writing.
     *
     * @param data The object to get the size needed for serialized form.
     * @return The number of bytes of buffer space needed for the serialized form of this object
     */
    @Override
    public int measureRecord(@NonNull final EvmHookMappingEntries data) {
        // The size comes from the record itself rather than from re-encoding it.
        return data.protobufSize();
    }

    /**
     * This method should be implemented by the developer, if possible.
     * Sometimes we want to be able to test various data items for equality, doing it at the raw data form. This is
     * faster than deserializing it and then comparing the model objects. If a developer implements this method, then
     * equals may not work unless the entire object tree is parsed, so if this method is available then it should be
     * used carefully. In many cases it can be much faster for large records.
     *
     * <p><b>IMPORTANT NOTE: if in doubt then do not implement this method.</b></p>
     * <p>This method should ONLY be implemented if it is definitely possible for syntactically different data that
     * represents the same logical object values to compare as equal.</p>
     * <p><b>Warning</b>: The default implementation is correct and "safe", though slow (obviously), but when it says
     * two items are equal, they really are. So only implement this if you are certain it won't casuse problems!</p>
     *
     * @param item  The object data item to compare with the raw data in the input stream
     * @param bytes The input stream
     * @return true if they represent the same object data.
     * @throws ParseException If we could not parse the data to compare
     */
    @Override
    public boolean fastEquals(@NonNull final EvmHookMappingEntries item, @NonNull final ReadableSequentialData bytes)
            throws ParseException {
        // The input is fully parsed and compared through equals, so the answer matches model
        // equality.
        return item.equals(parse(bytes));
    }

    @Override
    public EvmHookMappingEntries getDefaultInstance() {
        return EvmHookMappingEntries.DEFAULT;
    }
}
