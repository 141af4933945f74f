package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeConfig;
import com.evnovia.node.internal.network.BlockNodeTlsConfig;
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
 * Protobuf wire codec for BlockNodeConfig. Fields 4, 5 and 8 are framed as one-field wrapper
 * messages so that null can be told apart from 0. Unknown field numbers can be kept and written
 * back after the known fields.
 */
public final class BlockNodeConfigProtoCodec extends Codec<BlockNodeConfig> {
    /**
     * Initial size of the unknownFields list when parsing.
     * It grows to the largest number of unknown fields seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from bytes retrieved from a protobuf
     *
     * @param input The input to parse bytes from
     * @param strictMode when true unknown fields and repeated non-repeated fields cause parsing to fail
     * @param parseUnknownFields Should we parse unknown fields
     * @param depth recursion limit on nested sub messages
     * @param maxSize Max size of any string, bytes, or collection
     * @return The parsed object
     * @throws ParseException If bytes are not parsable
     */
    @Override
    @NonNull
    protected final BlockNodeConfig parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depth,
            final int maxSize) throws ParseException {
        // Nested messages are parsed with depth - 1, so a negative depth means the nesting limit
        // was passed.
        if (depth < 0) {
            // Infinite loop protection
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // create mutable variables for parsing
            String address = "";
            // Absent scalars stay at 0, and address stays at "". Wrapper and message fields stay
            // null when their tag never appears.
            int streamingPort = 0;
            int priority = 0;
            Long messageSizeSoftLimitBytes = null;
            Long messageSizeHardLimitBytes = null;
            HelidonHttpConfig clientHttpConfig = null;
            HelidonGrpcConfig clientGrpcConfig = null;
            Integer servicePort = null;
            BlockNodeTlsConfig streamingTls = null;
            BlockNodeTlsConfig serviceTls = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag is read only while bytes remain. Hitting the end while reading it ends
                    // the message normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break; // we have reached the end of bytes and nothing is wrong
                }
                // The low 3 bits of a tag are the wire type and the rest is the field number. Tag
                // 10 is field 1 with wire type 2 (length-delimited), 16 is field 2 with type 0
                // (varint), and 34 is field 4 with type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = BlockNodeConfigSchema.getField(field);
                // The switch matches the whole tag, so a known field sent with another wire type
                // falls through to defaultCase and is rejected there.
                switch (tag) {
                    case 10 -> {
                        // field 1 of type STRING - address
                        final var value = ProtoParserTools.readString(input, maxSize);
                        // For scalar fields a repeated tag simply overwrites the earlier value.
                        address = value;
                    }
                    case 16 -> {
                        // field 2 of type INT32 - streamingPort
                        final var value = ProtoParserTools.readInt32(input);
                        streamingPort = value;
                    }
                    case 24 -> {
                        // field 3 of type INT32 - priority
                        final var value = ProtoParserTools.readInt32(input);
                        priority = value;
                    }
                    case 34 -> {
                        // field 4 of type UINT64 - messageSizeSoftLimitBytes
                        final Long value;
                        // The wrapper is length-delimited, and inside it field 1 must be a varint
                        // (tag 8). That is checked only by assert, so only when assertions are
                        // enabled. A zero-length wrapper means present with value 0, not null.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // Narrowing the limit to the wrapper keeps the inner read from running
                            // into the following fields. The outer limit is put back afterwards.
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readUint64(input);
                            input.limit(beforeLimit);
                        } else {
                            value = 0L;
                        }
                        messageSizeSoftLimitBytes = value;
                    }
                    case 42 -> {
                        // field 5 of type UINT64 - messageSizeHardLimitBytes
                        final Long value;
                        // Same wrapper framing as field 4.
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
                        messageSizeHardLimitBytes = value;
                    }
                    case 50 -> {
                        // field 6 of type MESSAGE - clientHttpConfig
                        if (strictMode && clientHttpConfig != null) {
                            throw new ParseException("A non-repeated client_http_config encountered more than once");
                        }
                        final HelidonHttpConfig value;
                        final int messageLength = input.readVarInt(false);
                        // An empty message needs no parsing and becomes the DEFAULT instance.
                        if (messageLength == 0) {
                            value = HelidonHttpConfig.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("client_http_config size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit within the current limit, or the
                                // message is cut short.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit confines the nested parse to exactly messageLength
                                // bytes. Afterwards the position must land on that end.
                                input.limit(startPos + messageLength);
                                // strictMode and parseUnknownFields pass through unchanged to the
                                // nested parse, with one less level of depth.
                                value = HelidonHttpConfig.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // This is restored in finally so the outer limit returns even when
                                // the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        clientHttpConfig = value;
                    }
                    case 58 -> {
                        // field 7 of type MESSAGE - clientGrpcConfig
                        if (strictMode && clientGrpcConfig != null) {
                            throw new ParseException("A non-repeated client_grpc_config encountered more than once");
                        }
                        final HelidonGrpcConfig value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = HelidonGrpcConfig.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("client_grpc_config size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = HelidonGrpcConfig.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        clientGrpcConfig = value;
                    }
                    case 66 -> {
                        // field 8 of type INT32 - servicePort
                        final Integer value;
                        // Field 8 uses the same wrapper framing, holding an int32. An empty
                        // wrapper yields 0, not null.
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
                        servicePort = value;
                    }
                    case 74 -> {
                        // field 9 of type MESSAGE - streamingTls
                        if (strictMode && streamingTls != null) {
                            throw new ParseException("A non-repeated streaming_tls encountered more than once");
                        }
                        final BlockNodeTlsConfig value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = BlockNodeTlsConfig.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("streaming_tls size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = BlockNodeTlsConfig.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        streamingTls = value;
                    }
                    case 82 -> {
                        // field 10 of type MESSAGE - serviceTls
                        if (strictMode && serviceTls != null) {
                            throw new ParseException("A non-repeated service_tls encountered more than once");
                        }
                        final BlockNodeTlsConfig value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = BlockNodeTlsConfig.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("service_tls size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = BlockNodeTlsConfig.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        serviceTls = value;
                    }
                    // defaultCase may create the list, so its return value replaces the local
                    // reference.
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // The list is sorted into UnknownField's natural order before being stored. The
                // largest count seen becomes the starting capacity for later parses, and it only
                // grows.
                Collections.sort(unknownFields);
                // Save the size of the array to the static variable so we can use it as a hint for the next time we
                // are parsing.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields is null when no unknown field was kept.
            return new BlockNodeConfig(
                    address,
                    streamingPort,
                    priority,
                    messageSizeSoftLimitBytes,
                    messageSizeHardLimitBytes,
                    clientHttpConfig,
                    clientGrpcConfig,
                    servicePort,
                    streamingTls,
                    serviceTls,
                    unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as it is so it isn't wrapped again. Any other
            // exception, such as the buffer exceptions from the bounds checks, is wrapped.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no case matched: either an unknown field number or a known number with
     * the wrong wire type. It returns the unknown-field list, creating it here on first use.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields,
                                           List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
                                           throws ParseException, IOException {
        final int wireType = tag & 7;        // Unknown field or invalid field
        // Field numbers start at 1, so tags 0 to 7 (field 0) are malformed.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf wire types run from 0 to 5, so 6 and 7 have no meaning.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // If the field number is unknown, then keep track of our unknown fields so that we can re-encode them
        // again later. This can help in forward compatibility situations where a client parses data with a
        // new field that it doesn't yet know about. When it updates to know about the field, it will be
        // properly parsed.
        if (f == null) {
            // If strict mode is enabled, we just error out immediately
            if (strictMode) {
                // Strict mode rejects an unknown field before any of its bytes are consumed.
                throw new UnknownFieldException(field);
            }
            // If we are parsing unknown fields, then read in the data and store it in our list
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created lazily so messages without unknown fields carry no list.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField consumes the value and keeps its bytes so writeImpl can write them
                // back.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // if we are not parsing unknown fields, then just skip the data. We don't need it.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            // The list may still be null when unknown fields are skipped.
            return unknownFields;
        }
        // A known field number arrived with a wire type its case does not accept.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Write the contents of this codec object to the output stream in protobuf binary form.
     *
     * @param data The object with the data to write.
     * @param out The output stream to write to. Cannot be null.
     */
    @Override
    protected final void writeImpl(@NonNull final BlockNodeConfig data, @NonNull final WritableSequentialData out) throws IOException {
        // field 1 - address
        ProtoWriterTools.writeString(out, BlockNodeConfigSchema.ADDRESS, data.address(), true);
        // field 2 - streamingPort
        ProtoWriterTools.writeInteger(out, BlockNodeConfigSchema.STREAMING_PORT, data.streamingPort(), true);
        // field 3 - priority
        ProtoWriterTools.writeInteger(out, BlockNodeConfigSchema.PRIORITY, data.priority(), true);
        // field 4 - messageSizeSoftLimitBytes
        ProtoWriterTools.writeOptionalLong(out, BlockNodeConfigSchema.MESSAGE_SIZE_SOFT_LIMIT_BYTES, data.messageSizeSoftLimitBytes());
        // field 5 - messageSizeHardLimitBytes
        ProtoWriterTools.writeOptionalLong(out, BlockNodeConfigSchema.MESSAGE_SIZE_HARD_LIMIT_BYTES, data.messageSizeHardLimitBytes());
        // field 6 - clientHttpConfig
        ProtoWriterTools.writeMessage(out, BlockNodeConfigSchema.CLIENT_HTTP_CONFIG, data.clientHttpConfig(), HelidonHttpConfig.PROTOBUF);
        // field 7 - clientGrpcConfig
        ProtoWriterTools.writeMessage(out, BlockNodeConfigSchema.CLIENT_GRPC_CONFIG, data.clientGrpcConfig(), HelidonGrpcConfig.PROTOBUF);
        // field 8 - servicePort
        ProtoWriterTools.writeOptionalInteger(out, BlockNodeConfigSchema.SERVICE_PORT, data.servicePort());
        // field 9 - streamingTls
        ProtoWriterTools.writeMessage(out, BlockNodeConfigSchema.STREAMING_TLS, data.streamingTls(), BlockNodeTlsConfig.PROTOBUF);
        // field 10 - serviceTls
        ProtoWriterTools.writeMessage(out, BlockNodeConfigSchema.SERVICE_TLS, data.serviceTls(), BlockNodeTlsConfig.PROTOBUF);
        // Write out all the unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type, which relies on the wire type's
                // ordinal equalling its protobuf number. Field 12 as a varint gives 96. Unknown
                // fields always follow the known fields.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the contents of this codec object to a byte array in protobuf binary form.
     *
     * @param data The object with the data to write.
     * @param output The array to write to. Cannot be null.
     * @param startOffset The offset in the array to start writing at.
     * @return The number of bytes written.
     */
    @Override
    protected final int writeImpl(@NonNull final BlockNodeConfig data, @NonNull final byte[] output, final int startOffset) {
        // Each writer returns the bytes it wrote, and offset accumulates them. The total written
        // is offset - startOffset.
        int offset = startOffset;
        // field 1 - address
        offset += ProtoArrayWriterTools.writeString(output, offset, BlockNodeConfigSchema.ADDRESS, data.address(), true);
        // field 2 - streamingPort
        offset += ProtoArrayWriterTools.writeInt32(output, offset, BlockNodeConfigSchema.STREAMING_PORT, data.streamingPort(), true);
        // field 3 - priority
        offset += ProtoArrayWriterTools.writeInt32(output, offset, BlockNodeConfigSchema.PRIORITY, data.priority(), true);
        // field 4 - messageSizeSoftLimitBytes
        offset += ProtoArrayWriterTools.writeOptionalInt64Value(output, offset, BlockNodeConfigSchema.MESSAGE_SIZE_SOFT_LIMIT_BYTES, data.messageSizeSoftLimitBytes());
        // field 5 - messageSizeHardLimitBytes
        offset += ProtoArrayWriterTools.writeOptionalInt64Value(output, offset, BlockNodeConfigSchema.MESSAGE_SIZE_HARD_LIMIT_BYTES, data.messageSizeHardLimitBytes());
        // field 6 - clientHttpConfig
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeConfigSchema.CLIENT_HTTP_CONFIG, data.clientHttpConfig(), HelidonHttpConfig.PROTOBUF);
        // field 7 - clientGrpcConfig
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeConfigSchema.CLIENT_GRPC_CONFIG, data.clientGrpcConfig(), HelidonGrpcConfig.PROTOBUF);
        // field 8 - servicePort
        offset += ProtoArrayWriterTools.writeOptionalInt32Value(output, offset, BlockNodeConfigSchema.SERVICE_PORT, data.servicePort());
        // field 9 - streamingTls
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeConfigSchema.STREAMING_TLS, data.streamingTls(), BlockNodeTlsConfig.PROTOBUF);
        // field 10 - serviceTls
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeConfigSchema.SERVICE_TLS, data.serviceTls(), BlockNodeTlsConfig.PROTOBUF);
        // Write out all the unknown fields
        for (final UnknownField uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            // The tag goes first as an unsigned varint, then the stored bytes.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Returns the size of the record if it were to be written
     *
     * @param data The data to measure size for
     * @return size of record
     */
    @Override
    public int measureRecord(BlockNodeConfig data) {
        // Delegates to the record's protobufSize().
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BlockNodeConfig getDefaultInstance() { return BlockNodeConfig.DEFAULT; }
}
