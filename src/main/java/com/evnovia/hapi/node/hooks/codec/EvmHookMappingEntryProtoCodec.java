package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHookMappingEntry;
import com.evnovia.hapi.node.hooks.schema.EvmHookMappingEntrySchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol buffers parser, writer and codec implementation for {@link EvmHookMappingEntry}.
 */
public final class EvmHookMappingEntryProtoCodec extends Codec<EvmHookMappingEntry> {
    // The initial size of the unknown fields array. The array will be expanded as needed.
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /** Convenience empty oneof for key not set. */
    public static final OneOf<EvmHookMappingEntry.EntryKeyOneOfType> ENTRY_KEY_UNSET =
            new OneOf<>(EvmHookMappingEntry.EntryKeyOneOfType.UNSET, null);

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
    public EvmHookMappingEntry parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses pass maxDepth - 1. A negative value means nesting went past the limit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            OneOf<EvmHookMappingEntry.EntryKeyOneOfType> temp_entry_key = ENTRY_KEY_UNSET;
            // Fields that never appear keep these defaults: an unset key and empty bytes for
            // value.
            Bytes temp_value = Bytes.EMPTY;

            // Create a mutable list which will be used to collect any unknown values we find in parsing
            List<UnknownField> $unknownFields = null;

            // Loop through all the bytes in the input stream
            while (input.hasRemaining()) {
                // Read the varint tag for a field, and determine the field number
                final int tag;
                try {
                    // The tag is read as an unsigned varint and narrowed to int.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // End of input while reading a tag ends the message normally.
                    break;
                }
                // Tag = (field << 3) | wire type. For example, tag 26 is field 3 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = EvmHookMappingEntrySchema.getField(field);

                // Based on the tag field, parse the value of that field
                switch (tag) {
                    // Tag 10 is field 1 (length-delimited). KEY and PREIMAGE share temp_entry_key,
                    // so the last one in the stream replaces any earlier one.
                    case 10: // KEY
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_entry_key = new OneOf<>(EvmHookMappingEntry.EntryKeyOneOfType.KEY, value);
                        break;
                    // Tag 18 is field 2 (length-delimited), stored in the same oneof slot as KEY.
                    case 18: // PREIMAGE
                        final Bytes value2 = ProtoParserTools.readBytes(input, maxSize);
                        temp_entry_key = new OneOf<>(EvmHookMappingEntry.EntryKeyOneOfType.PREIMAGE, value2);
                        break;
                    // Tag 26 is field 3 (length-delimited). A repeated value field keeps the last
                    // occurrence.
                    case 26: // VALUE
                        final Bytes value3 = ProtoParserTools.readBytes(input, maxSize);
                        temp_value = value3;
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

            // Unknown fields are sorted into a fixed order. The static size hint only grows and is
            // shared across all parses.
            if ($unknownFields != null) {
                // Make sure the unknown fields are sorted
                //noinspection SortingComparatorWithoutComparableElements
                Collections.sort($unknownFields);

                // We have learned how many unknown fields we will receive next time
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields is null when nothing unknown was kept.
            return new EvmHookMappingEntry(temp_entry_key, temp_value, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is. Any other exception is wrapped so callers see
            // one exception type.
            if (anyException instanceof final ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Receives tags that no known case matched. It returns the possibly newly created
     * unknown-field list.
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
        // The low 3 bits are the wire type. Values above 5 are rejected before ProtoConstants.get
        // is called.
        final int wireType = tag & 7;
        // Field 0 is never a valid protobuf field number.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                // Strict mode turns any field number missing from the schema into an error.
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // Allocated only on the first unknown field, sized from the learned hint.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        // We know the ProtoConstant is safe because we test the wireType earlier
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping consumes the payload so the next read lands on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            // A known field number arrived with a wire type other than the expected one.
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
    public void write(@NonNull final EvmHookMappingEntry data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write the key field oneOf value
        if (data.entryKey().kind() == EvmHookMappingEntry.EntryKeyOneOfType.KEY) {
            // The cast holds because a KEY kind always carries Bytes, as built in parse.
            ProtoWriterTools.writeBytes(out, EvmHookMappingEntrySchema.KEY, (Bytes) data.entryKey().as(), true);
        }
        // Write the preimage field oneOf value
        if (data.entryKey().kind() == EvmHookMappingEntry.EntryKeyOneOfType.PREIMAGE) {
            // Only one of KEY or PREIMAGE can match, so at most one oneof field is written.
            ProtoWriterTools.writeBytes(out, EvmHookMappingEntrySchema.PREIMAGE, (Bytes) data.entryKey().as(), true);
        }
        // Write the value field
        ProtoWriterTools.writeBytes(out, EvmHookMappingEntrySchema.VALUE, data.value(), true);

        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as (field << 3) | wire type ordinal, then the raw bytes kept
                // from parsing are written after it.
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
    public int write(@NonNull final EvmHookMappingEntry data, @NonNull final byte[] output, final int startOffset) {
        // offset advances by each write's byte count. The difference from startOffset is returned.
        int offset = startOffset;
        // Write the key field oneOf value
        if (data.entryKey().kind() == EvmHookMappingEntry.EntryKeyOneOfType.KEY) {
            offset +=
                    ProtoArrayWriterTools.writeBytes(output, offset, EvmHookMappingEntrySchema.KEY, (Bytes)
                            data.entryKey().as(), true);
        }
        // Write the preimage field oneOf value
        if (data.entryKey().kind() == EvmHookMappingEntry.EntryKeyOneOfType.PREIMAGE) {
            offset +=
                    ProtoArrayWriterTools.writeBytes(output, offset, EvmHookMappingEntrySchema.PREIMAGE, (Bytes)
                            data.entryKey().as(), true);
        }

        // Write the value field
        offset += ProtoArrayWriterTools.writeBytes(output, offset, EvmHookMappingEntrySchema.VALUE, data.value(), true);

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
     * in advance of calling the {@link #write(EvmHookMappingEntry, WritableSequentialData)} method, then please do.
     *
     * @param input The {@link ReadableSequentialData} to parse data. The input buffer is expected to be readable (the
     *              {@link ReadableSequentialData#position()} is at the start of the object being parsed) and the
     *              {@link ReadableSequentialData#limit()} is at the end of the object being parsed).
     *              After the parsing the {@link ReadableSequentialData#position()} points to the first unread byte.
     * @return The parsed object size
     * @throws ParseException If the parsing of object read from the {@code input} fails.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measuring performs a full parse and reports how many bytes it consumed.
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
    public int measureRecord(@NonNull final EvmHookMappingEntry data) {
        // The size comes from the record itself.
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
    public boolean fastEquals(@NonNull final EvmHookMappingEntry item, @NonNull final ReadableSequentialData bytes)
            throws ParseException {
        // Equality is decided by fully parsing the bytes and then calling equals.
        return item.equals(parse(bytes));
    }

    @Override
    public EvmHookMappingEntry getDefaultInstance() {
        return EvmHookMappingEntry.DEFAULT;
    }
}
