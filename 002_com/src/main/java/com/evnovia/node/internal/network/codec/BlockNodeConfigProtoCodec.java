/*
 * Reads and writes BlockNodeConfig in protobuf wire format. parse loops over tags until the input
 * runs out and dispatches on the whole tag (field number shifted left three bits, plus wire type).
 * A known field sent with an unexpected wire type therefore falls through to defaultCase, which
 * also skips, keeps or rejects unknown fields. Optional numbers arrive as length-delimited wrapper
 * messages, and nested configs are parsed by their own codecs inside a narrowed input limit. Both
 * write methods emit fields in field-number order followed by any kept unknown fields; measure and
 * fastEquals both work by running a full parse.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeConfig;
import com.evnovia.node.internal.network.HelidonGrpcConfig;
import com.evnovia.node.internal.network.HelidonHttpConfig;
import com.evnovia.node.internal.network.schema.BlockNodeConfigSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link BlockNodeConfig}.
 */
public final class BlockNodeConfigProtoCodec implements Codec<BlockNodeConfig> {
    /**
     * Shared by every instance and every call, this holds the largest unknown-field count seen so
     * far. It is used as the starting capacity of the next list, so messages of the same shape
     * avoid regrowing it.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Codec constructor.
     */
    public BlockNodeConfigProtoCodec() {}



    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public BlockNodeConfig parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Depth drops by one per nested message; a negative value stops parsing before any byte is
        // read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent fields keep these values: an empty address, zero ints, and null for the
            // wrappers and nested messages.
            String temp_address = "";
            int temp_streaming_port = 0;
            int temp_priority = 0;
            Long temp_message_size_soft_limit_bytes = null;
            Long temp_message_size_hard_limit_bytes = null;
            HelidonHttpConfig temp_client_http_config = null;
            HelidonGrpcConfig temp_client_grpc_config = null;
            Integer temp_service_port = null;
            // Initialize Unknown Fields, if needed.
            List<UnknownField> $unknownFields = null;
            // The loop ends when the input is exhausted or when reading a tag hits end of stream.
            // A stream that ends where a tag would start is treated as the end of the message.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits are the wire type and the rest is the field number. For
                // example, tag 34 is field 4 with wire type 2.
                final int field = tag >>> 3;
                // The schema lookup is used only by defaultCase, to tell a known field with the
                // wrong wire type from a truly unknown one.
                final var f = BlockNodeConfigSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2: a length-prefixed string whose size is
                    // bounded by maxSize.
                    case 10 /*address*/ -> {
                        final String value = ProtoParserTools.readString(input, maxSize);
                        temp_address = value;
                    }
                    // Tags 16 and 24 are fields 2 and 3 with wire type 0, read as plain varints.
                    case 16 /*streaming_port*/ -> {
                        final int value = ProtoParserTools.readInt32(input);
                        temp_streaming_port = value;
                    }
                    case 24 /*priority*/ -> {
                        final int value = ProtoParserTools.readInt32(input);
                        temp_priority = value;
                    }
                    // Tag 34 (field 4, wire type 2) carries a wrapper message whose single field
                    // is number 1 as a varint. The limit is narrowed to the wrapper's length so
                    // the inner read cannot run past it, then restored. A zero-length wrapper
                    // still yields 0 rather than null, so the field counts as present.
                    case 34 /*message_size_soft_limit_bytes*/ -> {
                        final Long value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            // These shape checks (inner field 1, wire type 0) run only when
                            // assertions are enabled.
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readUint64(input);
                            input.limit(beforeLimit);
                        } else {
                            value = 0L;
                        }
                        temp_message_size_soft_limit_bytes = value;
                    }
                    // Field 5 uses the same wrapper handling as the soft limit.
                    case 42 /*message_size_hard_limit_bytes*/ -> {
                        final Long value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readUint64(input);
                            input.limit(beforeLimit);
                        } else {
                            value = 0L;
                        }
                        temp_message_size_hard_limit_bytes = value;
                    }
                    // Tag 50 (field 6) is a length-prefixed nested message. Length zero maps to
                    // the shared default instance without parsing.
                    case 50 /*client_http_config*/ -> {
                        final HelidonHttpConfig value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = HelidonHttpConfig.DEFAULT;
                        } else {
                            // This check runs before the limit is touched, so an oversized length
                            // fails at once with a message naming the field.
                            if (messageLength > maxSize) throw new ParseException("client_http_config size " + messageLength + " is greater than max "+maxSize);
                            final long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // A declared length reaching past the current limit is rejected
                                // before the limit is narrowed. The outer catch wraps the
                                // exception in a ParseException.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                // The nested parse sees only its own bytes, because its
                                // hasRemaining loop ends at the narrowed limit. Afterwards the
                                // position must land exactly at the end of those bytes.
                                value = HelidonHttpConfig.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure that we ended up at the expected offset
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The limit is restored in finally, so the parent's limit is back
                                // in place even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_client_http_config = value;
                    }
                    // Field 7 is handled exactly like field 6, using the gRPC config codec.
                    case 58 /*client_grpc_config*/ -> {
                        final HelidonGrpcConfig value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = HelidonGrpcConfig.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("client_grpc_config size " + messageLength + " is greater than max "+maxSize);
                            final long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = HelidonGrpcConfig.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure that we ended up at the expected offset
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_client_grpc_config = value;
                    }
                    // Tag 66 (field 8) is an int32 wrapper, read like the long wrappers above; an
                    // empty wrapper gives 0.
                    case 66 /*service_port*/ -> {
                        final Integer value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readInt32(input);
                            input.limit(beforeLimit);
                        } else {
                            value = 0;
                        }
                        temp_service_port = value;
                    }
                    // Every other tag arrives here, including known field numbers sent with an
                    // unexpected wire type. The returned list replaces the local because the
                    // helper may create it.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Kept unknown fields are sorted, so their order does not depend on input order. Their
            // count may also raise the shared starting capacity.
            if ($unknownFields != null) {
                // Sort $unknownFields
                Collections.sort($unknownFields);
                // Store size $unknownFields array to avoid re-allocations next time
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new BlockNodeConfig(temp_address,temp_streaming_port,temp_priority,temp_message_size_soft_limit_bytes,temp_message_size_hard_limit_bytes,temp_client_http_config,temp_client_grpc_config,temp_service_port,$unknownFields);
        } catch (final Exception anyException) {
            // A ParseException from inside is rethrown unchanged so its message survives; anything
            // else is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Field number 0 and wire types 6 and 7 are encoding errors. A field number the schema knows
     * means the wire type was wrong, so it is rejected. An unknown number throws in strict mode;
     * otherwise its bytes are kept, bounded by maxSize, when parseUnknownFields is set, or
     * skipped. The possibly newly created list is returned.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);

        }
        if (f == null) { // it's an UnknownField
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");

        }
        return $unknownFields;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final BlockNodeConfig data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields go out in field-number order, followed by the unknown fields, so parsing
        // with parseUnknownFields and then writing keeps unknown data.
        ProtoWriterTools.writeString(out, BlockNodeConfigSchema.ADDRESS, data.address(), true);
        ProtoWriterTools.writeInteger(out, BlockNodeConfigSchema.STREAMING_PORT, data.streamingPort(), true);
        ProtoWriterTools.writeInteger(out, BlockNodeConfigSchema.PRIORITY, data.priority(), true);
        ProtoWriterTools.writeOptionalLong(out, BlockNodeConfigSchema.MESSAGE_SIZE_SOFT_LIMIT_BYTES, data.messageSizeSoftLimitBytes());
        ProtoWriterTools.writeOptionalLong(out, BlockNodeConfigSchema.MESSAGE_SIZE_HARD_LIMIT_BYTES, data.messageSizeHardLimitBytes());
        ProtoWriterTools.writeMessage(out, BlockNodeConfigSchema.CLIENT_HTTP_CONFIG, data.clientHttpConfig(), HelidonHttpConfig.PROTOBUF);
        ProtoWriterTools.writeMessage(out, BlockNodeConfigSchema.CLIENT_GRPC_CONFIG, data.clientGrpcConfig(), HelidonGrpcConfig.PROTOBUF);
        ProtoWriterTools.writeOptionalInteger(out, BlockNodeConfigSchema.SERVICE_PORT, data.servicePort());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, which
                // relies on the ordinal equalling the wire number; field 12 with wire type 2 gives
                // 98.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final BlockNodeConfig data, @NonNull final byte[] output, final int startOffset) {
        // Fields are written in the same order as the stream writer. Each helper returns the bytes
        // it wrote, which advances offset, and the method returns the total. The array must
        // already have room, for example sized from measureRecord.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeString(output, offset, BlockNodeConfigSchema.ADDRESS, data.address(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, BlockNodeConfigSchema.STREAMING_PORT, data.streamingPort(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, BlockNodeConfigSchema.PRIORITY, data.priority(), true);
        offset += ProtoArrayWriterTools.writeOptionalInt64Value(output, offset, BlockNodeConfigSchema.MESSAGE_SIZE_SOFT_LIMIT_BYTES, data.messageSizeSoftLimitBytes());
        offset += ProtoArrayWriterTools.writeOptionalInt64Value(output, offset, BlockNodeConfigSchema.MESSAGE_SIZE_HARD_LIMIT_BYTES, data.messageSizeHardLimitBytes());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeConfigSchema.CLIENT_HTTP_CONFIG, data.clientHttpConfig(), HelidonHttpConfig.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeConfigSchema.CLIENT_GRPC_CONFIG, data.clientGrpcConfig(), HelidonGrpcConfig.PROTOBUF);
        offset += ProtoArrayWriterTools.writeOptionalInt32Value(output, offset, BlockNodeConfigSchema.SERVICE_PORT, data.servicePort());
        for (final var uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is measured by parsing the whole message and taking how far the position moved.
        // The input is consumed, and a parse failure propagates.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final BlockNodeConfig data) {
        // The size comes from the record itself rather than from writing it out.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final BlockNodeConfig item, @NonNull final ReadableSequentialData input) throws ParseException {
        // This is not a byte comparison: the input is fully parsed and then compared with equals,
        // leaving the position after the message.
        return item.equals(parse(input));
    }

    /**
     * Returns the shared default record rather than building a new one.
     */
    @Override
    public BlockNodeConfig getDefaultInstance() {
        return BlockNodeConfig.DEFAULT;
    }

}
