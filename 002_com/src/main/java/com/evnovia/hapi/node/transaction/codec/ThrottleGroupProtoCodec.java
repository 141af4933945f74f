/*
 * Decodes and encodes ThrottleGroup messages in protobuf wire format; each message holds a list of
 * functionality enums and an unsigned 64-bit rate. parse reads the tags in order and routes single
 * enum values, packed enum runs (through case10) and the rate to their fields. Every other tag
 * goes to defaultCase, which rejects malformed tags and, depending on the mode flags, keeps, skips
 * or refuses unknown fields. Both write methods emit the same layout, to a stream or to a byte
 * array, with any kept unknown fields after the known ones.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.hapi.node.transaction.ThrottleGroup;
import com.evnovia.hapi.node.transaction.schema.ThrottleGroupSchema;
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
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec responsible for serialization and de-serialization of object {@link ThrottleGroup}
 */
public final class ThrottleGroupProtoCodec implements Codec<ThrottleGroup> {

    /**
     * Starting capacity for the unknown-field list; it is shared by every parse through this class
     * and only grows, to the largest unknown-field count one parse has kept.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads fields until the input runs out. A repeated rate overwrites the earlier one, while
     * repeated operations append. A ParseException passes through unchanged; any other failure,
     * such as an IOException from defaultCase or a BufferUnderflowException from case10, is
     * wrapped in a ParseException.
     */
    @NonNull
    @Override
    public ThrottleGroup parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as an immutable empty list, and each add replaces it with the list
            // ProtoParserTools.addToList returns, so a message with no operations keeps this empty
            // list.
            List<EvnoviaFunctionality> operations = Collections.emptyList();
            long milliOpsPerSec = 0L;

            // Stays null unless defaultCase keeps an unknown field.
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }

                // The field number is the tag without its three wire-type bits; tag 16 gives field
                // 2 with wire type 0.
                @SuppressWarnings("unused")
                final int field = tag >>> 3;
                final var f = ThrottleGroupSchema.getField(field);
                // The switch matches the whole tag, so a known field with an unexpected wire type
                // falls to defaultCase. Tag 8 is field 1 as a single varint, tag 10 is field 1 as
                // a length-delimited packed run, and tag 16 is field 2 as a varint.
                switch (tag) {
                    case 8 -> {
                        final var value = EvnoviaFunctionality.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        // The check runs before the add, so at most maxSize operations are
                        // accepted; with maxSize 3 the fourth value throws.
                        if (operations.size() >= maxSize) {
                            throw new ParseException("operations size %d is greater than max maxSize"
                                    .formatted(operations.size()));
                        }
                        operations = ProtoParserTools.addToList(operations, value);
                    }
                    case 10 -> operations = case10(input, maxSize, operations);
                    case 16 -> milliOpsPerSec = ProtoParserTools.readUint64(input);
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Freezes the list only when the add helper built an UnmodifiableArrayList, so the
            // parsed operations cannot be changed afterwards.
            if (operations instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // Unknown fields are sorted before they are stored, and the shared starting capacity
            // rises to this message's count.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new ThrottleGroup(operations, milliOpsPerSec, unknownFields);
        } catch (ParseException px) {
            throw px;
        } catch (Exception anyException) {
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match and returns the unknown-field list, which it may
     * create. An unknown field number throws UnknownFieldException in strict mode. Otherwise the
     * field is kept with its raw bytes when parseUnknownFields is set, or skipped.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final var wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached only when the schema knows the field number, so the wire type must be one
            // the switch does not accept; tag 9, for example, is field 1 with wire type 1.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write the content to the WritableSequentialData. The content must be complete
     * and valid.
     *
     * @param data The data to be written. Cannot be null.
     * @param out  The output to write to. Cannot be null.
     */
    @Override
    public void write(@NonNull final ThrottleGroup data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeEnumListProtoOrdinals(out, ThrottleGroupSchema.OPERATIONS, data.operationsProtoOrdinals());
        ProtoWriterTools.writeLong(out, ThrottleGroupSchema.MILLI_OPS_PER_SEC, data.milliOpsPerSec(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type ordinal; field 5 with
                // ordinal 2 gives 5 << 3 | 2 = 42. The stored bytes follow unchanged.
                final var fieldNum = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(fieldNum, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the content to the byte array. The content must be complete and valid.
     *
     * @param data        The data to be written. Cannot be null.
     * @param output      The output to write to. Cannot be null and length must be sufficient to hold the data
     * @param startOffset The offset for the writing to start at, inclusive
     * @return the number of bytes written
     */
    @Override
    public int write(@NonNull final ThrottleGroup data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset always points to the next
        // free index; starting at 10 and ending at 25 reports 15.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumListProtoOrdinals(
                output, offset, ThrottleGroupSchema.OPERATIONS, data.operationsProtoOrdinals());
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, ThrottleGroupSchema.MILLI_OPS_PER_SEC, data.milliOpsPerSec(), true);
        for (final var uf : data.getUnknownFields()) {
            final int fieldNum = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, fieldNum);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size comes from a full parse, measured by how far the position moved, so the input
        // is left just past the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the record value
     * @param record the record to be measured
     * @return the size of the record
     */
    @Override
    public int measureRecord(ThrottleGroup record) {
        return record.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ThrottleGroup item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the input fully and then compares with equals, so it costs as much as a parse.
        return item.equals(parse(input));
    }

    /** {@inheritDoc} */
    @Override
    public ThrottleGroup getDefaultInstance() {
        return ThrottleGroup.DEFAULT;
    }

    /**
     * Reads one packed run of operations: a varint byte length, then enum varints until those
     * bytes are used up, appending each to the list it returns. The input limit is narrowed to the
     * run so reads cannot spill into the next field. For example, length 3 with three one-byte
     * ordinals appends three values and moves the position three bytes on.
     */
    List case10(ReadableSequentialData input, int maxSize, List operations)
            throws ParseException, IOException {
        final var length = input.readVarInt(false);
        // This compares the run's byte length, not its entry count, with maxSize.
        if (length > maxSize) {
            throw new ParseException("operations size " + length + " is greater than max " + maxSize);
        } else if (input.remaining() < length) {
            throw new java.nio.BufferUnderflowException();
        }
        final var beforeLimit = input.limit();
        final var beforePosition = input.position();
        input.limit(input.position() + length);
        while (input.hasRemaining()) {
            final int enumOrdinal = ProtoParserTools.readEnum(input);
            Object value = EvnoviaFunctionality.fromProtobufOrdinal(enumOrdinal);
            // unknown ordinals are kept as their raw number
            if (value == EvnoviaFunctionality.UNRECOGNIZED) {
                value = enumOrdinal;
            }
            // The entry cap counts single values and all packed runs in the message together.
            if (operations.size() >= maxSize) {
                throw new ParseException("operations size %d is greater than max maxSize"
                        .formatted(operations.size()));
            }
            operations = ProtoParserTools.addToList(operations, value);
        }
        // The outer limit is restored before the position check, so the parse loop sees the rest
        // of the input again.
        input.limit(beforeLimit);
        // Ending anywhere other than exactly on the declared length is reported as a
        // BufferUnderflowException.
        if (input.position() != beforePosition + length) {
            throw new java.nio.BufferUnderflowException();
        }
        return operations;
    }
}
