package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.HelidonGrpcConfig;
import com.evnovia.node.internal.network.schema.HelidonGrpcConfigSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec to read, write, or measure HelidonGrpcConfig model objects.
 */
public final class HelidonGrpcConfigProtoCodec extends Codec<HelidonGrpcConfig> {
    /**
     * Capacity hint for new unknown-field lists. It is shared by every parse call on this class
     * and only ever grows, to the largest unknown-field count seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /*
     * Parse a HelidonGrpcConfig object from a protobuf streaming data.
     *
     * @param input source input for the records
     * @param strictMode indicates whether we parse using strict mode,
     * throwing UnknownFieldException, or parsing unknown fields in an
     * UnknownField container.
     * @param parseUnknownFields when false Unknown fields are just ignored.
     * @param maxDepth A recursion depth. If an object being parsed has a
     * depth of more than this, a ParseException will be thrown.
     * @param maxSize The maximum size (in bytes) to read for this object. If
     * the object to be parsed has a size greater than this value, a
     * ParseException will be thrown.
     * @return parsed HelidonGrpcConfig object.
     * @throws ParseException If a parsing error occurs.
     */
    @Override
    @NonNull
    public HelidonGrpcConfig parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Null means the field never appeared in the input. A field that appears but is empty
            // becomes the type's default, not null.
            Boolean temp_abort_poll_time_expired = null;
            String temp_heartbeat_period = null;
            Integer temp_init_buffer_size = null;
            String temp_name = null;
            String temp_poll_wait_time = null;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }

                final var field = tag >>> 3;
                final var f = HelidonGrpcConfigSchema.getField(field);

                switch (tag) {
                    // Tag 10 is field 1 with wire type 2. The bool arrives inside a
                    // length-prefixed wrapper message.
                    case 10 /* abort_poll_time_expired */: {
                        final Boolean value;
                        // Wrapper value: length-prefixed message holding a single field 1.
                        final var valueTypeMessageSize = input.readVarInt(false);
                        // A zero-length wrapper holds the default value, so the field counts as
                        // present with false rather than absent.
                        if (valueTypeMessageSize > 0) {
                            final var beforeLimit = input.limit();
                            // The limit is narrowed to the wrapper so reading the inner value
                            // cannot run into the next outer field.
                            input.limit(input.position() + valueTypeMessageSize);
                            final var valueFieldTag = input.readVarInt(false);
                            // These checks run only when assertions are enabled; otherwise the
                            // inner tag is read and not validated.
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readBool(input);
                            // Restores the outer limit so the loop can see the rest of the
                            // message.
                            input.limit(beforeLimit);
                        } else {
                            value = false;
                        }
                        temp_abort_poll_time_expired = value;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2. An empty wrapper gives "" instead of
                    // null.
                    case 18 /* heartbeat_period */: {
                        final String value;
                        // Wrapper value: length-prefixed message holding a single field 1.
                        final var valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final var beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final var valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            // The inner string is capped at maxSize bytes.
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = "";
                        }
                        temp_heartbeat_period = value;
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2. An empty wrapper gives 0 instead of
                    // null, and the inner value must use wire type 0.
                    case 26 /* init_buffer_size */: {
                        final Integer value;
                        // Wrapper value: length-prefixed message holding a single field 1.
                        final var valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final var beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final var valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readInt32(input);
                            input.limit(beforeLimit);
                        } else {
                            value = 0;
                        }
                        temp_init_buffer_size = value;
                        break;
                    }
                    // Tag 34 is field 4 with wire type 2. An empty wrapper gives "" instead of
                    // null.
                    case 34 /* name */: {
                        final String value;
                        // Wrapper value: length-prefixed message holding a single field 1.
                        final var valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final var beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final var valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = "";
                        }
                        temp_name = value;
                        break;
                    }
                    // Tag 42 is field 5 with wire type 2. An empty wrapper gives "" instead of
                    // null.
                    case 42 /* poll_wait_time */: {
                        final String value;
                        // Wrapper value: length-prefixed message holding a single field 1.
                        final var valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final var beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final var valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = "";
                        }
                        temp_poll_wait_time = value;
                        break;
                    }
                    // A known field sent with a non-wrapper wire type also ends up here and is
                    // rejected as a bad tag.
                    default: {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }

            // Sorting puts unknown fields in UnknownField's natural order whatever order they
            // arrived in. Equal content then gives equal records and the same write order.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new HelidonGrpcConfig(
                    temp_abort_poll_time_expired,
                    temp_heartbeat_period,
                    temp_init_buffer_size,
                    temp_name,
                    temp_poll_wait_time,
                    $unknownFields);
        } catch (final Exception anyException) {
            // Callers only ever see ParseException. An existing ParseException is passed on
            // unchanged, and anything else is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag the switch did not match. It returns the unknown-field list, which is
     * created here on first use and stays null when no unknown field is kept.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final var wireType = tag & 7;
        // catch a rare case where field is 0, which is invalid
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Only wire types 0 to 5 are accepted; 6 and 7 fail here.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A non-null f means a known field number arrived with an unexpected wire type, which is
        // always an error.
        if (f == null) {
            // Strict mode rejects unknown fields before parseUnknownFields is even looked at.
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>(
                            $initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The field's bytes must still be consumed so the next read starts on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        return $unknownFields;
    }

    /**
     * Write a HelidonGrpcConfig model to the protobuf output stream.
     *
     * @param data The HelidonGrpcConfig to write. Cannot be null.
     * @param out The output stream. Cannot be null.
     * @throws IOException If an I/O error occurs.
     */
    @Override
    public void write(@NonNull final HelidonGrpcConfig data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, 1 to 5, the same order parse matches them in.
        ProtoWriterTools.writeOptionalBoolean(
                out,
                HelidonGrpcConfigSchema.ABORT_POLL_TIME_EXPIRED,
                data.abortPollTimeExpired());

        ProtoWriterTools.writeOptionalString(out, HelidonGrpcConfigSchema.HEARTBEAT_PERIOD, data.heartbeatPeriod());

        ProtoWriterTools.writeOptionalInteger(out, HelidonGrpcConfigSchema.INIT_BUFFER_SIZE, data.initBufferSize());

        ProtoWriterTools.writeOptionalString(out, HelidonGrpcConfigSchema.NAME, data.name());

        ProtoWriterTools.writeOptionalString(out, HelidonGrpcConfigSchema.POLL_WAIT_TIME, data.pollWaitTime());

        // Unknown fields are always written after the known ones, in their stored order. Each tag
        // is rebuilt as field << 3 | wire type.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a HelidonGrpcConfig model to the protobuf output stream.
     *
     * @param data The data to write.
     * @param output The output stream.
     */
    @Override
    public int write(@NonNull final HelidonGrpcConfig data, @NonNull final byte[] output, int startOffset) {
        // Returns the number of bytes written, counted from startOffset, not the ending offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeOptionalBoolean(
                output,
                offset,
                HelidonGrpcConfigSchema.ABORT_POLL_TIME_EXPIRED,
                data.abortPollTimeExpired());
        offset += ProtoArrayWriterTools.writeOptionalString(
                output, offset, HelidonGrpcConfigSchema.HEARTBEAT_PERIOD, data.heartbeatPeriod());

        offset += ProtoArrayWriterTools.writeOptionalInt32Value(
                output, offset, HelidonGrpcConfigSchema.INIT_BUFFER_SIZE, data.initBufferSize());

        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, HelidonGrpcConfigSchema.NAME, data.name());

        offset += ProtoArrayWriterTools.writeOptionalString(
                output, offset, HelidonGrpcConfigSchema.POLL_WAIT_TIME, data.pollWaitTime());

        for (final var uf : data.getUnknownFields()) {
            final var tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }
    /**
     * Measure the number of bytes the HelidonGrpcConfig model would take if written to a protobuf
     * output stream.
     *
     * @param input The protobuf input to read.
     * @return The number of bytes required.
     * @throws ParseException If parsing fails.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measure by doing a full parse and counting the number of bytes read.
        final long start = input.position();
        // This consumes the message: input is left positioned after it.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measure the number of bytes the HelidonGrpcConfig model would take if written to a protobuf
     * output stream.
     *
     * @param data The data to measure.
     * @return The number of bytes required.
     */
    @Override
    public int measureRecord(final HelidonGrpcConfig data) {
        return data.protobufSize();
    }

    /**
     * Tests if the next data byte in the given {@link ReadableSequentialData readableSequentialData} is equal to the
     * already parsed HelidonGrpcConfig.
     *
     * @param item The already parsed value to compare.
     * @param input The input data to read the transaction bytes from.
     * @return {@code true} if the serializable next encoded transaction is equal to the passed already parsed value.
     */
    @Override
    public boolean fastEquals(@NonNull final HelidonGrpcConfig item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Does a full parse, so it costs as much as parsing and advances input past the message.
        return item.equals(parse(input));
    }

    @Override
    public HelidonGrpcConfig getDefaultInstance() {
        return HelidonGrpcConfig.DEFAULT;
    }
}
