package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHookMappingEntries;
import com.evnovia.hapi.node.hooks.EvmHookStorageSlot;
import com.evnovia.hapi.node.hooks.EvmHookStorageUpdate;
import com.evnovia.hapi.node.hooks.schema.EvmHookStorageUpdateSchema;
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
 * Defines the binary encoder for converting a {@link EvmHookStorageUpdate} object
 * to protobuf bytes or parsing protobuf bytes to a {@link
 * EvmHookStorageUpdate}.
 *
 */
public final class EvmHookStorageUpdateProtoCodec implements Codec<EvmHookStorageUpdate> {
    /**
     * Starting capacity for unknown-field lists. It is static and shared by all parses of this
     * codec, and it only grows, to the largest count kept so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /** OneOf default value for update */
    public static final OneOf<EvmHookStorageUpdate.UpdateOneOfType> UPDATE_UNSET =new OneOf<>(EvmHookStorageUpdate.UpdateOneOfType.UNSET,null);

    /**
     * Parses an object from its bytes represented in PBJ format.
     *
     * @param input         Data stream with binary PBJ input data in PBJ format, not null.
     * @param strictMode    Flag to indicate if strict parsing rules should be applied. When parsing
     *                      in strict mode, unknown fields cause a failure, reported as an exception.
     * @param parseUnknownFields when true, unknown fields are preserved in the result list.
     * @param maxDepth      the maximum depth for protobuf nesting
     * @param maxSize       the maximum size in bytes to read
     * @return A valid {@link EvmHookStorageUpdate} object parsed from bytes
     * @throws ParseException if parsing fails due to invalid data or an I/O error occurs
     */
    @Override
    @NonNull
    public EvmHookStorageUpdate parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1. A negative value therefore means the
        // nesting is one level too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<EvmHookStorageUpdate.UpdateOneOfType> update = UPDATE_UNSET;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag cut off by the end of input ends the loop, and whatever was read so
                    // far is kept.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }
                // the field number sits above the three wire type bits
                final int field = tag >>> 3;
                // This is null for undefined field numbers, which lets defaultCase tell unknown
                // fields from known ones with a wrong wire type.
                final FieldDefinition f = EvmHookStorageUpdateSchema.getField(field);
                // The switch matches full tags. 0x0a is field 1 and 0x12 is field 2, both with
                // wire type 2 (length-delimited). Any other wire type for these fields falls
                // through to defaultCase.
                switch (tag) {
                    case 0x0a -> {
                        // This is the byte length of the embedded storage_slot message that
                        // follows.
                        final int len = input.readVarInt(false);
                        EvmHookStorageSlot value;
                        // A zero length is an empty embedded message. It still sets the oneof to
                        // STORAGE_SLOT with the default value, which is different from leaving it
                        // UNSET.
                        if (len == 0) {
                            value = EvmHookStorageSlot.DEFAULT;
                        } else {
                            // Oversized lengths are rejected before the input limit is changed.
                            if (len > maxSize) {
                                throw new ParseException(
                                        "storage_slot size " + len + " is greater than max " + maxSize);
                            }
                            // The caller's limit is saved so it can be restored whatever happens
                            // below.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // the nested message must fit within the current limit
                                if (startPos + len > limitBefore) {
                                    // The embedded message must end within the current limit. The
                                    // outer catch wraps this exception into a ParseException.
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parse's hasRemaining loop
                                // stop at the end of this message. For example, with startPos 10,
                                // len 5 and limit 100, the limit becomes 15 and is put back to 100
                                // afterwards.
                                input.limit(startPos + len);
                                // The nested parse inherits strictMode and parseUnknownFields.
                                value = EvmHookStorageSlot.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // and must consume exactly its declared length
                                if (startPos + len != input.position()) {
                                    // The nested parse can stop early on a cut-off tag, so this
                                    // check makes sure it consumed exactly len bytes.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally, so a failed nested parse still leaves the
                                // input's limit as the caller set it.
                                input.limit(limitBefore);
                            }
                        }
                        // A later storage_slot or mapping_entries field replaces this value,
                        // because both share the oneof.
                        update = new OneOf<>(EvmHookStorageUpdate.UpdateOneOfType.STORAGE_SLOT, value);
                    }
                    // The same length, limit and depth rules as for storage_slot apply to
                    // mapping_entries.
                    case 0x12 -> {
                        final int len = input.readVarInt(false);
                        EvmHookMappingEntries value;
                        // Zero length selects the default value but still marks MAPPING_ENTRIES as
                        // set.
                        if (len == 0) {
                            value = EvmHookMappingEntries.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "mapping_entries size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // the nested message must fit within the current limit
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = EvmHookMappingEntries.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // and must consume exactly its declared length
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        update = new OneOf<>(EvmHookStorageUpdate.UpdateOneOfType.MAPPING_ENTRIES, value);
                    }
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Sorting fixes the order of the kept unknown fields, which write() later emits in
                // that order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new EvmHookStorageUpdate(update, unknownFields);
        } catch (final Exception anyException) {
            // Only ParseException leaves this method. Every other exception is wrapped into one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles tags the switch did not match. It returns the list because it may create the list.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // the wire type is held in the lowest three bits of the tag
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf. Wire types above 5 are not defined.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode fails before the unknown field's bytes are consumed.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping keeps the input aligned on the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number arrived with an unexpected wire type. For example, 0x08 is
            // field 1 with wire type 0.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes a {@link EvmHookStorageUpdate} to the provided {@link WritableSequentialData}.
     *
     * @param data           The object to be serialized.
     * @param out            The {@link WritableSequentialData} to which the {@link
     *                       EvmHookStorageUpdate} is written to, not null.
     * @throws IOException if an I/O error occurs during writing.
     */
    @Override
    public void write(@NonNull final EvmHookStorageUpdate data, @NonNull final WritableSequentialData out)
            throws IOException {

// Only the member named by kind() is written, and the cast relies on kind() matching the stored
// value. An UNSET update writes nothing for the oneof.
if (data.update().kind() == EvmHookStorageUpdate.UpdateOneOfType.STORAGE_SLOT)
    ProtoWriterTools.writeMessage(out,EvmHookStorageUpdateSchema.STORAGE_SLOT,(EvmHookStorageSlot) data.update().as(), EvmHookStorageSlot.PROTOBUF);

if (data.update().kind() == EvmHookStorageUpdate.UpdateOneOfType.MAPPING_ENTRIES)
    ProtoWriterTools.writeMessage(out,EvmHookStorageUpdateSchema.MAPPING_ENTRIES,(EvmHookMappingEntries) data.update().as(), EvmHookMappingEntries.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type ordinal, mirroring how parse split
                // it apart.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a {@link EvmHookStorageUpdate} to the provided byte[].
     *
     * @param data           The object to be serialized.
     * @param output           The byte[] to which the {@link EvmHookStorageUpdate} is written to, not null.
     * @param startOffset    The offset in the byte[] at which writing starts.
     * @return number of bytes written to the buffer
     */
    @Override
    public int write(@NonNull final EvmHookStorageUpdate data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote. The method returns the total written
        // after startOffset.
        int offset = startOffset;

if (data.update().kind() == EvmHookStorageUpdate.UpdateOneOfType.STORAGE_SLOT)
    offset += ProtoArrayWriterTools.writeMessage(output,offset,EvmHookStorageUpdateSchema.STORAGE_SLOT,(EvmHookStorageSlot) data.update().as(), EvmHookStorageSlot.PROTOBUF);

if (data.update().kind() == EvmHookStorageUpdate.UpdateOneOfType.MAPPING_ENTRIES)
    offset += ProtoArrayWriterTools.writeMessage(output,offset,EvmHookStorageUpdateSchema.MAPPING_ENTRIES,(EvmHookMappingEntries) data.update().as(), EvmHookMappingEntries.PROTOBUF);

        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Calculates and returns the measured size of a {@link EvmHookStorageUpdate}
     * instance based on its serialized form. This method reads the object's
     * serialized representation from the provided {@link ReadableSequentialData}
     * stream using PBJ, and determines the number of bytes consumed from the stream's position
     * before and after the parsing operation.
     *
     * @param input The input stream containing the serialized data of the object, in PBJ format, not null.
     * @return The total number of bytes consumed for (i.e. the measured size of) the {@link
     *         EvmHookStorageUpdate} instance.
     * @throws ParseException If there is an error parsing the object or if the input stream interaction fails.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {

        // This consumes the input. The returned size is how far the parse advanced.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the size of a parsed object in its serialized form. This method
     * does not parse the object itself but operates under the assumption that the object
     * has already been parsed and calculates its size based on that assumption.
     *
     * @param instance The parsed object to measure, not null.
     * @return The size of the parsed object in bytes.
     */
    @Override
    public int measureRecord(EvmHookStorageUpdate instance) {
        return instance.protobufSize();
    }

    /**
     * Checks whether a {@link EvmHookStorageUpdate} equals the object serialized in the given input.
     *
     * <p>The input is parsed into a {@link EvmHookStorageUpdate} and the result is compared with
     * the given item using the equals method.</p>
     *
     * @param item  The {@link EvmHookStorageUpdate} to compare with the serialized data, not null.
     * @param input The {@link ReadableSequentialData} containing the serialized data of another {@link EvmHookStorageUpdate}, not null.
     * @return {@code true} if the parsed {@link EvmHookStorageUpdate} matches the provided {@link EvmHookStorageUpdate}.
     * @throws ParseException if parsing fails due to invalid data or an I/O error occurs
     */
    @Override
    public boolean fastEquals(@NonNull final EvmHookStorageUpdate item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is always fully parsed. Bad input throws rather than returning false.
        return item.equals(parse(input));
    }

    @Override
    public EvmHookStorageUpdate getDefaultInstance() {
        return EvmHookStorageUpdate.DEFAULT;
    }
}
