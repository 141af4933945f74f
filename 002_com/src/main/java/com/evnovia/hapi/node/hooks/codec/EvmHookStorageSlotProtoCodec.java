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
 * Defines the binary encoder for converting a {@link EvmHookStorageSlot} object
 * to protobuf bytes or parsing protobuf bytes to a {@link
 * EvmHookStorageSlot}.
 *
 */
public final class EvmHookStorageSlotProtoCodec implements Codec<EvmHookStorageSlot> {
    /**
     * Starting capacity for unknown-field lists. It is static, so every parse by this codec shares
     * it, and it only grows, to the largest unknown-field count any parse has kept.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from its bytes represented in PBJ format.
     *
     * @param input         Data stream with binary PBJ input data in PBJ format, not null.
     * @param strictMode    Flag to indicate if strict parsing rules should be applied. When parsing
     *                      in strict mode, unknown fields cause a failure, reported as an exception.
     * @param parseUnknownFields when true, unknown fields are preserved in the result list.
     * @param maxDepth      the maximum depth for protobuf nesting
     * @param maxSize       the maximum size in bytes to read
     * @return A valid {@link EvmHookStorageSlot} object parsed from bytes
     * @throws ParseException if parsing fails due to invalid data or an I/O error occurs
     */
    @Override
    @NonNull
    public EvmHookStorageSlot parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses are called with maxDepth - 1, so a negative value means the nesting is one
        // level deeper than allowed. The check runs before any input is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields start empty, so a message without key or value parses to empty bytes for
            // that field.
            Bytes key = Bytes.EMPTY;
            Bytes value = Bytes.EMPTY;
            // Stays null unless an unknown field is kept, so messages without them allocate no
            // list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag cut off by the end of input ends the loop instead of failing, and the
                    // fields read so far are kept.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }
                // the field number sits above the three wire type bits
                final int field = tag >>> 3;
                // This is null for field numbers the schema does not define. defaultCase uses it
                // to tell an unknown field from a known field with an unexpected wire type.
                final FieldDefinition f = EvmHookStorageSlotSchema.getField(field);
                // The switch matches the whole tag, not just the field number, so a known field
                // takes its case only with the expected wire type. For example, 0x0a is (1 << 3) |
                // 2, which is field 1 with wire type 2, and 0x12 is (2 << 3) | 2.
                switch (tag) {
                    // The length read from the input is limited by maxSize. A second occurrence of
                    // the same field replaces the first.
                    case 0x0a -> key = ProtoParserTools.readBytes(input, maxSize);
                    case 0x12 -> value = ProtoParserTools.readBytes(input, maxSize);
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Sorting gives the kept list a fixed order however the fields arrived, and
                // write() emits them in that order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new EvmHookStorageSlot(key, value, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged. Any other exception, such as an IOException
            // or a buffer exception, is wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag the switch did not match. It returns the list, which may be newly created,
     * because it cannot reassign the caller's variable.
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
        // Field number 0 is not valid in protobuf. The checks run in this order: the field number
        // first, then the wire type, then whether the field is known.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode fails here, before any of the field's bytes are consumed.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The raw field contents are kept, together with the field number and wire type,
                // so write() can emit them again.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping the field's bytes leaves the input at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }

        } else {
            // A known field number arrived with a different wire type. For example, tag 0x08 is
            // field 1 with wire type 0.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes a {@link EvmHookStorageSlot} to the provided {@link WritableSequentialData}.
     *
     * @param data           The object to be serialized.
     * @param out            The {@link WritableSequentialData} to which the {@link
     *                       EvmHookStorageSlot} is written to, not null.
     * @throws IOException if an I/O error occurs during writing.
     */
    @Override
    public void write(@NonNull final EvmHookStorageSlot data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Known fields are written first, in field-number order. Unknown fields follow them.
        ProtoWriterTools.writeBytes(out, EvmHookStorageSlotSchema.KEY, data.key(), true);
        ProtoWriterTools.writeBytes(out, EvmHookStorageSlotSchema.VALUE, data.value(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the wire type's ordinal, the same number that parse
                // passed to ProtoConstants.get. For example, field 5 with wire type 2 gives 5 << 3
                // | 2 = 42.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a {@link EvmHookStorageSlot} to the provided byte[].
     *
     * @param data           The object to be serialized.
     * @param output           The byte[] to which the {@link EvmHookStorageSlot} is written to, not null.
     * @param startOffset    The offset in the byte[] at which writing starts.
     * @return number of bytes written to the buffer
     */
    @Override
    public int write(@NonNull final EvmHookStorageSlot data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset always points at the next
        // free byte.
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeBytes(output, offset, EvmHookStorageSlotSchema.KEY, data.key(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, EvmHookStorageSlotSchema.VALUE, data.value(), true);

        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Calculates and returns the measured size of a {@link EvmHookStorageSlot}
     * instance based on its serialized form. This method reads the object's
     * serialized representation from the provided {@link ReadableSequentialData}
     * stream using PBJ, and determines the number of bytes consumed from the stream's position
     * before and after the parsing operation.
     *
     * @param input The input stream containing the serialized data of the object, in PBJ format, not null.
     * @return The total number of bytes consumed for (i.e. the measured size of) the {@link
     *         EvmHookStorageSlot} instance.
     * @throws ParseException If there is an error parsing the object or if the input stream interaction fails.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {

        // This consumes the input. The result is the number of bytes the parse advanced past the
        // starting position.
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
    public int measureRecord(EvmHookStorageSlot instance) {
        return instance.protobufSize();
    }

    /**
     * Checks whether a {@link EvmHookStorageSlot} equals the object serialized
     * in the given input.
     *
     * <p>
     * The input is parsed into a {@link EvmHookStorageSlot} and the result is
     * compared with the given item using the equals method.
     *
     * @param item  The {@link EvmHookStorageSlot} to compare with the serialized data, not null.
     * @param input The {@link ReadableSequentialData} containing the serialized data of another {@link
     *              EvmHookStorageSlot}, not null.
     * @return {@code true} if the parsed {@link EvmHookStorageSlot} matches the
     *         provided {@link EvmHookStorageSlot}.
     * @throws ParseException if parsing fails due to invalid data or an I/O error occurs
     */
    @Override
    public boolean fastEquals(@NonNull final EvmHookStorageSlot item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is always parsed in full. Malformed input throws ParseException rather than
        // returning false.
        return item.equals(parse(input));
    }

    @Override
    public EvmHookStorageSlot getDefaultInstance() {
        return EvmHookStorageSlot.DEFAULT;
    }
}
