package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.AddressOneOfType;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.BlockNodeEndpoint;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.EndpointTypeOneOfType;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.GeneralServiceEndpoint;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.MirrorNodeEndpoint;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.RpcRelayEndpoint;
import com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema;
import com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.BlockNodeEndpointSchema;
import com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.GeneralServiceEndpointSchema;
import com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.MirrorNodeEndpointSchema;
import com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.RpcRelayEndpointSchema;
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
 * Codec support for reading and writing the protobuf binary format for the RegisteredServiceEndpoint model object
 */
public final class RegisteredServiceEndpointProtoCodec implements Codec<RegisteredServiceEndpoint> {
    /**
     * This is the initial capacity for unknown-field lists. It starts at 1 and is raised by parse
     * to the largest count seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Static constant value for an "unset" OneOf using the enum type {@link AddressOneOfType}
     */
    public static final OneOf<AddressOneOfType> ADDRESS_UNSET = new OneOf<>(AddressOneOfType.UNSET, null);

    /**
     * Static constant value for an "unset" OneOf using the enum type {@link EndpointTypeOneOfType}
     */
    public static final OneOf<EndpointTypeOneOfType> ENDPOINT_TYPE_UNSET = new OneOf<>(EndpointTypeOneOfType.UNSET, null);

    /**
     * Advanced Protobuf Codec for DataType RegisteredServiceEndpoint with support for unknown fields.
     * @param input The buffer to read the data from. cannot be null
     * @return new instance of parsed RegisteredServiceEndpoint
     * @throws ParseException if parsing fails, data is invalid or an unknown wire type is encountered
     */
    @Override
    @NonNull
    public RegisteredServiceEndpoint parse(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        int maxDepth,
        final int maxSize)
            throws ParseException {
        // The depth check runs before any byte is read. Each nested message is parsed with
        // maxDepth - 1, so maxDepth 0 still parses this message, but any non-empty nested message
        // is then called with -1 and throws.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input keep these protobuf defaults: UNSET oneofs, port 0 and
            // requiresTls false.
            OneOf<AddressOneOfType> address = ADDRESS_UNSET;
            int port = 0;
            boolean requiresTls = false;
            OneOf<EndpointTypeOneOfType> endpointType = ENDPOINT_TYPE_UNSET;
        // This stays null unless an unknown field is actually stored, and null is what the record
        // receives when there were none.
        List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of input between fields ends the message normally. Only a tag
                    // read that hits end of stream is treated this way; truncation inside a field
                    // value still fails.
                    break;
                }
                // The unsigned shift drops the 3 wire-type bits. For example, tag 42 gives field
                // 5.
                final int field = tag >>> 3;
                // The schema lookup is used only by defaultCase, to tell unknown field numbers
                // from known ones sent with the wrong wire type.
                final FieldDefinition f = RegisteredServiceEndpointSchema.getField(field);
                // tag = field number << 3 | wire type
                switch (tag) {
                    case 10 -> { // ip_address
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // Both address alternatives assign the same variable, so the last one in
                        // the input wins, even across kinds. An ip_address followed by a
                        // domain_name leaves DOMAIN_NAME.
                        address = new OneOf<>(AddressOneOfType.IP_ADDRESS, value);
                    }
                    case 18 -> { // domain_name
                        String value = ProtoParserTools.readString(input, maxSize);
                        address = new OneOf<>(AddressOneOfType.DOMAIN_NAME, value);
                    }
                    case 24 -> { // port
                        int value = ProtoParserTools.readUint32(input);
                        port = value;
                    }
                    case 32 -> { // requires_tls
                        boolean value = ProtoParserTools.readBool(input);
                        requiresTls = value;
                    }
                    case 42 -> { // block_node
                        final int messageLength = input.readVarInt(false);
                        BlockNodeEndpoint value;
                        // A zero-length nested message takes DEFAULT without touching the limit
                        // and without calling the nested parser, so no depth check applies to it.
                        // The oneof kind is still set to BLOCK_NODE.
                        if (messageLength == 0) {
                            value = BlockNodeEndpoint.DEFAULT;
                        } else {
                            // maxSize caps the declared byte length of each nested message before
                            // any limit is changed.
                            if (messageLength > maxSize) {
                                throw new ParseException("block_node size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit before the
                                // limit is narrowed, so a truncated buffer fails fast. For
                                // example, position 100, limit 104 and length 10 gives 110 > 104,
                                // which throws.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the nested message makes the
                                // nested parser's hasRemaining loop stop at the message boundary
                                // instead of reading into the outer message's following fields.
                                input.limit(startPos + messageLength);
                                value =  BlockNodeEndpoint.PROTOBUF
                                        .parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at startPos + messageLength.
                                // Stopping short throws, and the catch below turns that into a
                                // ParseException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller's buffer is not left truncated.
                                input.limit(limitBefore);
                            }
                        }
                        // All four endpoint types assign endpointType, so only the last one read
                        // survives, whichever kind it was.
                        endpointType = new OneOf<>(EndpointTypeOneOfType.BLOCK_NODE, value);
                    }
                    case 50 -> { // mirror_node
                        final int messageLength = input.readVarInt(false);
                        MirrorNodeEndpoint value;
                        if (messageLength == 0) {
                            value = MirrorNodeEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("mirror_node size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value =  MirrorNodeEndpoint.PROTOBUF
                                        .parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        endpointType = new OneOf<>(EndpointTypeOneOfType.MIRROR_NODE, value);
                    }
                    case 58 -> { // rpc_relay
                        final int messageLength = input.readVarInt(false);
                        RpcRelayEndpoint value;
                        if (messageLength == 0) {
                            value = RpcRelayEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("rpc_relay size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value =  RpcRelayEndpoint.PROTOBUF
                                        .parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        endpointType = new OneOf<>(EndpointTypeOneOfType.RPC_RELAY, value);
                    }
                    case 66 -> { // general_service
                        final int messageLength = input.readVarInt(false);
                        GeneralServiceEndpoint value;
                        if (messageLength == 0) {
                            value = GeneralServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("general_service size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value =  GeneralServiceEndpoint.PROTOBUF
                                        .parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        endpointType = new OneOf<>(EndpointTypeOneOfType.GENERAL_SERVICE, value);
                    }
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
        if (unknownFields != null) {
            // The stored unknown fields are put into UnknownField's natural order. The write
            // methods emit them in list order, so re-encoding follows this order rather than
            // arrival order.
            Collections.sort(unknownFields);
            // The capacity hint is a static running maximum shared by every parse through this
            // codec class. It only grows; for example, after a message with 3 unknown fields,
            // later lists start with capacity 3.
            initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
        }
            return new RegisteredServiceEndpoint(address,port,requiresTls,endpointType,unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Parses the default case for parse method. Unknown fields are rejected in strict mode,
     * otherwise they are either stored or skipped.
     * @param tag The tag value from switch method
     * @param field The field number parsed from tag
     * @param f The field definition referenced by the field number
     * @param strictMode If true throws ParseException if protobuf field number can't be found
     * @param parseUnknownFields If true then unknown fields are stored
     * @param unknownFields Any previous unknown fields, may be null
     * @param input The input stream to read from, wire type is based on bottom 3 bits of tag.
     * @return The list of unknown fields, null if none were stored
     * @throws ParseException If there was a problem during parsing
     * @throws IOException If there was a problem reading from the buffer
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
        final int wireType = tag & 7;
        // Tags 0 through 7 decode to field 0, which protobuf never assigns. A stray zero byte in
        // the input fails here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 to 5 only, so 6 and 7 are rejected here and only 0 to 5
        // ever reach ProtoConstants.get. For example, tag 15 is field 1 with wire type 7 and fails
        // at this point.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // In strict mode any unrecognised field number aborts the parse, regardless of
            // parseUnknownFields.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // When unknown fields are not kept, they are skipped and consumed, so a later write of
            // the parsed record omits them.
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created only when the first unknown field is stored.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The field payload is stored without its tag. The write methods rebuild the tag
                // from the field number and wire type.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // else, just skip the field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        }else {
            // A known field whose tag matched no case in the switch was sent with a different wire
            // type than the schema expects. For example, port (field 3) sent length-delimited has
            // tag 26 instead of 24, so it ends up here and is rejected instead of being stored as
            // unknown.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }


    /**
     * Write this model RegisteredServiceEndpoint to the output stream
     * @param data The non-null data to write
     * @param out The non-null output stream to write to
     */
    @Override
    public void write(@NonNull final RegisteredServiceEndpoint data, @NonNull final WritableSequentialData out)
        throws IOException {
        // Only the alternative matching the oneof's kind is written, and UNSET writes nothing. The
        // cast relies on the kind always matching the value type that parse stores for it.
        if (data.address().kind() == AddressOneOfType.IP_ADDRESS) {
            ProtoWriterTools.writeBytes(
                out, RegisteredServiceEndpointSchema.IP_ADDRESS, (Bytes) data.address().as(), true);
        }
        if (data.address().kind() == AddressOneOfType.DOMAIN_NAME) {
            ProtoWriterTools.writeString(
                out, RegisteredServiceEndpointSchema.DOMAIN_NAME, (String) data.address().as(), true);
        }
        ProtoWriterTools.writeInteger(out, RegisteredServiceEndpointSchema.PORT, data.port(), true);
        ProtoWriterTools.writeBoolean(out, RegisteredServiceEndpointSchema.REQUIRES_TLS, data.requiresTls(), true);
        // At most one of these four branches runs, because the oneof has a single kind.
        if (data.endpointType().kind() == EndpointTypeOneOfType.BLOCK_NODE) {
            ProtoWriterTools.writeMessage(
                out,
                RegisteredServiceEndpointSchema.BLOCK_NODE,
                data.endpointType().as(),
                BlockNodeEndpoint.PROTOBUF);
        }
        if (data.endpointType().kind() == EndpointTypeOneOfType.MIRROR_NODE) {
            ProtoWriterTools.writeMessage(
                out,
                RegisteredServiceEndpointSchema.MIRROR_NODE,
                data.endpointType().as(),
                MirrorNodeEndpoint.PROTOBUF);
        }
        if (data.endpointType().kind() == EndpointTypeOneOfType.RPC_RELAY) {
            ProtoWriterTools.writeMessage(
                out,
                RegisteredServiceEndpointSchema.RPC_RELAY,
                data.endpointType().as(),
                RpcRelayEndpoint.PROTOBUF);
        }
        if (data.endpointType().kind() == EndpointTypeOneOfType.GENERAL_SERVICE) {
            ProtoWriterTools.writeMessage(
                out,
                RegisteredServiceEndpointSchema.GENERAL_SERVICE,
                data.endpointType().as(),
                GeneralServiceEndpoint.PROTOBUF);
        }
        // Unknown fields go after all known fields, each with its tag rebuilt. For example, field
        // 9 with wire type 2 gives tag 74 (9 << 3 | 2).
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                int tag = uf.field() << 3 |
                    uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored payload bytes are written unchanged after the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write this model RegisteredServiceEndpoint to the output byte array.
     * The caller MUST know they've allocated a large enough array or results are undefined.
     *
     * @param data       The non-null data to write
     * @param output     The output byte array to write to
     * @param startOffset The offset in output to start writing at
     * @return Number of bytes written to output, so next write should start at startOffset + resultReturned
     */
    @Override
    public int write(@NonNull final RegisteredServiceEndpoint data, @NonNull final byte[] output, final int startOffset) {
        // This method must emit the same bytes as the stream write above. The caller sizes the
        // array, for which measureRecord gives the expected byte count.
        int offset = startOffset;
        if (data.address().kind() == AddressOneOfType.IP_ADDRESS) {
            offset += ProtoArrayWriterTools.writeBytes(
                output, offset, RegisteredServiceEndpointSchema.IP_ADDRESS, (Bytes) data.address().as(), true);
        }
        if (data.address().kind() == AddressOneOfType.DOMAIN_NAME) {
            offset += ProtoArrayWriterTools.writeString(
                output, offset, RegisteredServiceEndpointSchema.DOMAIN_NAME, (String) data.address().as(), true);
        }
        offset += ProtoArrayWriterTools.writeUInt32(
            output, offset, RegisteredServiceEndpointSchema.PORT, data.port(), true);
        offset += ProtoArrayWriterTools.writeBoolean(
            output, offset, RegisteredServiceEndpointSchema.REQUIRES_TLS, data.requiresTls(), true);
        if (data.endpointType().kind() == EndpointTypeOneOfType.BLOCK_NODE) {
            offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                RegisteredServiceEndpointSchema.BLOCK_NODE,
                data.endpointType().as(),
                BlockNodeEndpoint.PROTOBUF);
        }
        if (data.endpointType().kind() == EndpointTypeOneOfType.MIRROR_NODE) {
            offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                RegisteredServiceEndpointSchema.MIRROR_NODE,
                data.endpointType().as(),
                MirrorNodeEndpoint.PROTOBUF);
        }
        if (data.endpointType().kind() == EndpointTypeOneOfType.RPC_RELAY) {
            offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                RegisteredServiceEndpointSchema.RPC_RELAY,
                data.endpointType().as(),
                RpcRelayEndpoint.PROTOBUF);
        }
        if (data.endpointType().kind() == EndpointTypeOneOfType.GENERAL_SERVICE) {
            offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                RegisteredServiceEndpointSchema.GENERAL_SERVICE,
                data.endpointType().as(),
                GeneralServiceEndpoint.PROTOBUF);
        }
        for (UnknownField uf : data.getUnknownFields()) {
            // The tag is rebuilt the same way as in the stream write: field << 3 | wire type
            // ordinal.
            int tag = uf.field() << 3 |
                uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // This is the number of bytes written, not the end offset. The next write starts at
        // startOffset plus this value.
        return offset - startOffset;
    }

    /**
     * Reads from the input stream to measure the size of the RegisteredServiceEndpoint object.
     * @param input The non-null input stream to read from
     * @return The measure of the RegisteredServiceEndpoint in bytes
     * @throws ParseException If the serialized bytes is detected to be invalid
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // This parses the whole message to learn its length. The input position is left after the
        // parsed bytes and is not reset.
        long start = input.position();
        parse(input);
        long end = input.position();
        // The length is the difference in position, narrowed from long to int.
        return (int) (end - start);
    }

    /**
     * Compute number of bytes that would be written when calling {@code write()} method.
     * @param data The input model data to measure write bytes for
     * @return The length in bytes that would be written
     */
    @Override
    public int measureRecord(RegisteredServiceEndpoint data) {
        // The size comes from the record itself, not from encoding it.
        return data.protobufSize();
    }

    /**
     * Equality check of this record to an input byte stream that should be protobuf serialized data for
     * RegisteredServiceEndpoint. The input is fully parsed and compared with equals().
     *
     * @param item The object to compare to
     * @param input The non-null input stream to read from
     * @return True if the input stream is for a RegisteredServiceEndpoint binary protobuf representation and the value of
     *     the fields are the same.
     * @throws ParseException If the input object contains invalid protobuf data or upstream data stream is corrupted
     */
    @Override
    public boolean fastEquals(@NonNull final RegisteredServiceEndpoint item, @NonNull final ReadableSequentialData input)
        throws ParseException {
        // This is a full parse followed by equals(). It consumes the input, and invalid input
        // throws instead of returning false.
        return item.equals(parse(input));
    }

    /**
     * Gets the codec's default instance of type RegisteredServiceEndpoint.
     *
     * @return The default instance
     */
    @Override
    public RegisteredServiceEndpoint getDefaultInstance() {
        // This is the model's shared DEFAULT instance.
        return RegisteredServiceEndpoint.DEFAULT;
    }

    /**
     * Advanced Protobuf Codec for DataType BlockNodeEndpoint with support for unknown fields.
     */
    public static final class BlockNodeEndpointProtoCodec implements Codec<BlockNodeEndpoint> {
        private static int initialSizeOfUnknownFieldsArray = 1;

        /**
         * Advanced Protobuf Codec for DataType BlockNodeEndpoint with support for unknown fields.
         * @param input The buffer to read the data from. cannot be null
         * @return new instance of parsed BlockNodeEndpoint
         * @throws ParseException if parsing fails, data is invalid or an unknown wire type is encountered
         */
        @Override
        @NonNull
        public BlockNodeEndpoint parse(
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
            // The list starts as the shared empty list, and addToList supplies the list that
            // grows.
            List<BlockNodeApi> endpointApi = Collections.emptyList();
            List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
                    int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }
                    final int field = tag >>> 3;
                    final FieldDefinition f = BlockNodeEndpointSchema.getField(field);
                    switch (tag) {
                        // Tag 8 is field 1 as a single varint and tag 10 below is the same field
                        // packed. Both append to the same list, so mixed encodings of endpoint_api
                        // accumulate in input order.
                        case 8 -> { // endpoint_api, single varint value
                            int enumOrdinal = ProtoParserTools.readEnum(input);
                            Object value = BlockNodeApi.fromProtobufOrdinal(enumOrdinal);
                            if (value == BlockNodeApi.UNRECOGNIZED) {
                                value = enumOrdinal;
                            }
                            // The check runs before each add, so the unpacked path never holds
                            // more than maxSize elements. As in the packed path, an unrecognised
                            // ordinal is stored as its raw Integer.
                            if (endpointApi.size() >= maxSize) {
                                throw new ParseException("endpoint_api size %d is greater than max maxSize".formatted(endpointApi.size()));
                            }
                            endpointApi = ProtoParserTools.addToList((List) endpointApi, value);
                        }
                        case 10 -> { // endpoint_api, packed
                            endpointApi = parseEndpointApiList(input, maxSize, endpointApi);
                        }
                        default -> unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
                // The list built while parsing is made read-only before it goes into the record.
                // When no value arrived, the empty list from above is kept.
                if (endpointApi instanceof UnmodifiableArrayList ual) {
                    ual.makeReadOnly();
                }
        // Unknown fields are sorted and the capacity hint is updated the same way as in the outer
        // codec.
        if (unknownFields != null) {
            Collections.sort(unknownFields);
            initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
        }
                // unknownFields is null when no unknown field was stored.
                return new BlockNodeEndpoint(endpointApi,unknownFields);
            } catch (Exception anyException) {
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }

        /**
         * Parses the default case for parse method. Unknown fields are rejected in strict mode,
         * otherwise they are either stored or skipped.
         * @param tag The tag value from switch method
         * @param field The field number parsed from tag
         * @param f The field definition referenced by the field number
         * @param strictMode If true throws ParseException if protobuf field number can't be found
         * @param parseUnknownFields If true then unknown fields are stored
         * @param unknownFields Any previous unknown fields, may be null
         * @param input The input stream to read from, wire type is based on bottom 3 bits of tag.
         * @return The list of unknown fields, null if none were stored
         * @throws ParseException If there was a problem during parsing
         * @throws IOException If there was a problem reading from the buffer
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
            // The wire type is the low 3 bits of the tag, and the same checks as the outer codec
            // apply: field 0 and wire types above 5 are rejected.
            final int wireType = tag & 7;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }
            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // else, just skip the field
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }else {
                // A known field with an unexpected wire type is rejected. For example,
                // endpoint_api arriving with wire type 5 has tag 13, matches neither 8 nor 10, and
                // lands here.
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
            return unknownFields;
        }


        /**
         * Write this model BlockNodeEndpoint to the output stream
         * @param data The non-null data to write
         * @param out The non-null output stream to write to
         */
        @Override
        public void write(@NonNull final BlockNodeEndpoint data, @NonNull final WritableSequentialData out)
            throws IOException {
            // endpoint_api is written from its protobuf ordinals, not from the list elements
            // directly.
            ProtoWriterTools.writeEnumListProtoOrdinals(
                out, BlockNodeEndpointSchema.ENDPOINT_API, data.endpointApiProtoOrdinals());
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    int tag = uf.field() << 3 |
                        uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Write this model BlockNodeEndpoint to the output byte array.
         * The caller MUST know they've allocated a large enough array or results are undefined.
         *
         * @param data       The non-null data to write
         * @param output     The output byte array to write to
         * @param startOffset The offset in output to start writing at
         * @return Number of bytes written to output, so next write should start at startOffset + resultReturned
         */
        @Override
        public int write(@NonNull final BlockNodeEndpoint data, @NonNull final byte[] output, final int startOffset) {
            int offset = startOffset;
            // This must produce the same bytes as the stream write of endpoint_api above.
            offset += ProtoArrayWriterTools.writeEnumListProtoOrdinals(
                output, offset, BlockNodeEndpointSchema.ENDPOINT_API, data.endpointApiProtoOrdinals());
            for (UnknownField uf : data.getUnknownFields()) {
                int tag = uf.field() << 3 |
                    uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }

        /**
         * Reads from the input stream to measure the size of the BlockNodeEndpoint object.
         * @param input The non-null input stream to read from
         * @return The measure of the BlockNodeEndpoint in bytes
         * @throws ParseException If the serialized bytes is detected to be invalid
         */
        public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
            long start = input.position();
            parse(input);
            long end = input.position();
            return (int) (end - start);
        }

        /**
         * Compute number of bytes that would be written when calling {@code write()} method.
         * @param data The input model data to measure write bytes for
         * @return The length in bytes that would be written
         */
        @Override
        public int measureRecord(BlockNodeEndpoint data) {
            return data.protobufSize();
        }

        /**
         * Equality check of this record to an input byte stream that should be protobuf serialized data for
         * BlockNodeEndpoint. The input is fully parsed and compared with equals().
         *
         * @param item The object to compare to
         * @param input The non-null input stream to read from
         * @return True if the input stream is for a BlockNodeEndpoint binary protobuf representation and the value of
         *     the fields are the same.
         * @throws ParseException If the input object contains invalid protobuf data or upstream data stream is corrupted
         */
        @Override
        public boolean fastEquals(@NonNull final BlockNodeEndpoint item, @NonNull final ReadableSequentialData input)
            throws ParseException {
            return item.equals(parse(input));
        }

        /**
         * Gets the codec's default instance of type BlockNodeEndpoint.
         *
         * @return The default instance
         */
        @Override
        public BlockNodeEndpoint getDefaultInstance() {
            return BlockNodeEndpoint.DEFAULT;
        }

        /**
         * Reads a packed list of endpoint_api values; unrecognized ordinals are kept as raw integers.
         */
        List parseEndpointApiList(ReadableSequentialData input, int maxSize, List endpointApi) throws ParseException,IOException {
            // The length counts bytes, not elements. Each varint takes at least one byte, so the
            // packed run adds at most length elements, and length is capped by maxSize.
            final long length = input.readVarInt(false);
            if (length > maxSize) {
                throw new ParseException("endpoint_api size " + length + " is greater than max " + maxSize);
            }
            // The whole packed run must already be in the buffer before the limit is narrowed.
            if (input.remaining() < length) {
                throw new BufferUnderflowException();
            }
            final long beforeLimit = input.limit();
            final long beforePosition = input.position();
            // The narrowed limit keeps readEnum inside the packed run.
            input.limit(input.position() + length);
            while (input.hasRemaining()) {
                int enumOrdinal = ProtoParserTools.readEnum(input);
                Object value = BlockNodeApi.fromProtobufOrdinal(enumOrdinal);
                // An unrecognised ordinal is kept as its raw Integer instead of the UNRECOGNIZED
                // constant. That is why the list is raw and can hold both BlockNodeApi and Integer
                // elements.
                if (value == BlockNodeApi.UNRECOGNIZED) {
                    value = enumOrdinal;
                }
                endpointApi = ProtoParserTools.addToList(endpointApi, value);
            }
            // The outer limit is restored before the position check, so the check compares against
            // the original buffer.
            input.limit(beforeLimit);
            // The loop must end exactly at the end of the packed run.
            if (input.position() != (beforePosition + length)) {
                throw new BufferUnderflowException();
            }
            return endpointApi;
        }
    }
    /**
     * Advanced Protobuf Codec for DataType MirrorNodeEndpoint with support for unknown fields.
     */
    public static final class MirrorNodeEndpointProtoCodec implements Codec<MirrorNodeEndpoint> {
        private static int initialSizeOfUnknownFieldsArray = 1;

        /**
         * Advanced Protobuf Codec for DataType MirrorNodeEndpoint with support for unknown fields.
         * @param input The buffer to read the data from. cannot be null
         * @return new instance of parsed MirrorNodeEndpoint
         * @throws ParseException if parsing fails, data is invalid or an unknown wire type is encountered
         */
        @Override
        @NonNull
        public MirrorNodeEndpoint parse(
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
            List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
                    int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }
                    // The field number is the tag without its low 3 wire-type bits.
                    final int field = tag >>> 3;
                    final FieldDefinition f = MirrorNodeEndpointSchema.getField(field);
                    // MirrorNodeEndpoint has no field with its own case, so every tag goes to
                    // defaultCase and is rejected, stored or skipped there.
                    switch (tag) {
                        default -> unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
        if (unknownFields != null) {
            Collections.sort(unknownFields);
            initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
        }
                // The record carries only the unknown fields, or null when none were stored.
                return new MirrorNodeEndpoint(unknownFields);
            } catch (Exception anyException) {
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }

        /**
         * Parses the default case for parse method. Unknown fields are rejected in strict mode,
         * otherwise they are either stored or skipped.
         * @param tag The tag value from switch method
         * @param field The field number parsed from tag
         * @param f The field definition referenced by the field number
         * @param strictMode If true throws ParseException if protobuf field number can't be found
         * @param parseUnknownFields If true then unknown fields are stored
         * @param unknownFields Any previous unknown fields, may be null
         * @param input The input stream to read from, wire type is based on bottom 3 bits of tag.
         * @return The list of unknown fields, null if none were stored
         * @throws ParseException If there was a problem during parsing
         * @throws IOException If there was a problem reading from the buffer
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
            // Field 0 and wire types above 5 are rejected before the schema lookup result is
            // consulted.
            final int wireType = tag & 7;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }
            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // else, just skip the field
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
            return unknownFields;
        }


        /**
         * Write this model MirrorNodeEndpoint to the output stream
         * @param data The non-null data to write
         * @param out The non-null output stream to write to
         */
        @Override
        public void write(@NonNull final MirrorNodeEndpoint data, @NonNull final WritableSequentialData out)
            throws IOException {
            // Only unknown fields exist to write, so a MirrorNodeEndpoint with none encodes as
            // zero bytes.
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    int tag = uf.field() << 3 |
                        uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Write this model MirrorNodeEndpoint to the output byte array.
         * The caller MUST know they've allocated a large enough array or results are undefined.
         *
         * @param data       The non-null data to write
         * @param output     The output byte array to write to
         * @param startOffset The offset in output to start writing at
         * @return Number of bytes written to output, so next write should start at startOffset + resultReturned
         */
        @Override
        public int write(@NonNull final MirrorNodeEndpoint data, @NonNull final byte[] output, final int startOffset) {
            // The byte-array write must match the stream write: tag, then the stored payload for
            // each unknown field.
            int offset = startOffset;
            for (UnknownField uf : data.getUnknownFields()) {
                int tag = uf.field() << 3 |
                    uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }

        /**
         * Reads from the input stream to measure the size of the MirrorNodeEndpoint object.
         * @param input The non-null input stream to read from
         * @return The measure of the MirrorNodeEndpoint in bytes
         * @throws ParseException If the serialized bytes is detected to be invalid
         */
        public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
            // The whole message is parsed to find its length, and the position is left at the end
            // of it.
            long start = input.position();
            parse(input);
            long end = input.position();
            return (int) (end - start);
        }

        /**
         * Compute number of bytes that would be written when calling {@code write()} method.
         * @param data The input model data to measure write bytes for
         * @return The length in bytes that would be written
         */
        @Override
        public int measureRecord(MirrorNodeEndpoint data) {
            return data.protobufSize();
        }

        /**
         * Equality check of this record to an input byte stream that should be protobuf serialized data for
         * MirrorNodeEndpoint. The input is fully parsed and compared with equals().
         *
         * @param item The object to compare to
         * @param input The non-null input stream to read from
         * @return True if the input stream is for a MirrorNodeEndpoint binary protobuf representation and the value of
         *     the fields are the same.
         * @throws ParseException If the input object contains invalid protobuf data or upstream data stream is corrupted
         */
        @Override
        public boolean fastEquals(@NonNull final MirrorNodeEndpoint item, @NonNull final ReadableSequentialData input)
            throws ParseException {
            return item.equals(parse(input));
        }

        /**
         * Gets the codec's default instance of type MirrorNodeEndpoint.
         *
         * @return The default instance
         */
        @Override
        public MirrorNodeEndpoint getDefaultInstance() {
            return MirrorNodeEndpoint.DEFAULT;
        }
    }
    /**
     * Advanced Protobuf Codec for DataType RpcRelayEndpoint with support for unknown fields.
     */
    public static final class RpcRelayEndpointProtoCodec implements Codec<RpcRelayEndpoint> {
        private static int initialSizeOfUnknownFieldsArray = 1;

        /**
         * Advanced Protobuf Codec for DataType RpcRelayEndpoint with support for unknown fields.
         * @param input The buffer to read the data from. cannot be null
         * @return new instance of parsed RpcRelayEndpoint
         * @throws ParseException if parsing fails, data is invalid or an unknown wire type is encountered
         */
        @Override
        @NonNull
        public RpcRelayEndpoint parse(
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
            List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
                    int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }
                    final int field = tag >>> 3;
                    final FieldDefinition f = RpcRelayEndpointSchema.getField(field);
                    // RpcRelayEndpoint has no field with its own case, so every tag goes to
                    // defaultCase.
                    switch (tag) {
                        default -> unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
        if (unknownFields != null) {
            Collections.sort(unknownFields);
            initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
        }
                // The record carries only the unknown fields, or null when none were stored.
                return new RpcRelayEndpoint(unknownFields);
            } catch (Exception anyException) {
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }

        /**
         * Parses the default case for parse method. Unknown fields are rejected in strict mode,
         * otherwise they are either stored or skipped.
         * @param tag The tag value from switch method
         * @param field The field number parsed from tag
         * @param f The field definition referenced by the field number
         * @param strictMode If true throws ParseException if protobuf field number can't be found
         * @param parseUnknownFields If true then unknown fields are stored
         * @param unknownFields Any previous unknown fields, may be null
         * @param input The input stream to read from, wire type is based on bottom 3 bits of tag.
         * @return The list of unknown fields, null if none were stored
         * @throws ParseException If there was a problem during parsing
         * @throws IOException If there was a problem reading from the buffer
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
            // The same tag checks as the other codecs apply here: field 0 and wire types above 5
            // fail.
            final int wireType = tag & 7;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }
            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // else, just skip the field
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
            return unknownFields;
        }


        /**
         * Write this model RpcRelayEndpoint to the output stream
         * @param data The non-null data to write
         * @param out The non-null output stream to write to
         */
        @Override
        public void write(@NonNull final RpcRelayEndpoint data, @NonNull final WritableSequentialData out)
            throws IOException {
            // With no unknown fields, nothing is written and the encoding is empty.
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    int tag = uf.field() << 3 |
                        uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Write this model RpcRelayEndpoint to the output byte array.
         * The caller MUST know they've allocated a large enough array or results are undefined.
         *
         * @param data       The non-null data to write
         * @param output     The output byte array to write to
         * @param startOffset The offset in output to start writing at
         * @return Number of bytes written to output, so next write should start at startOffset + resultReturned
         */
        @Override
        public int write(@NonNull final RpcRelayEndpoint data, @NonNull final byte[] output, final int startOffset) {
            // The byte-array write must stay byte-for-byte equal to the stream write above.
            int offset = startOffset;
            for (UnknownField uf : data.getUnknownFields()) {
                int tag = uf.field() << 3 |
                    uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }

        /**
         * Reads from the input stream to measure the size of the RpcRelayEndpoint object.
         * @param input The non-null input stream to read from
         * @return The measure of the RpcRelayEndpoint in bytes
         * @throws ParseException If the serialized bytes is detected to be invalid
         */
        public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
            // The input position advances past the parsed message and is not restored.
            long start = input.position();
            parse(input);
            long end = input.position();
            return (int) (end - start);
        }

        /**
         * Compute number of bytes that would be written when calling {@code write()} method.
         * @param data The input model data to measure write bytes for
         * @return The length in bytes that would be written
         */
        @Override
        public int measureRecord(RpcRelayEndpoint data) {
            return data.protobufSize();
        }

        /**
         * Equality check of this record to an input byte stream that should be protobuf serialized data for
         * RpcRelayEndpoint. The input is fully parsed and compared with equals().
         *
         * @param item The object to compare to
         * @param input The non-null input stream to read from
         * @return True if the input stream is for a RpcRelayEndpoint binary protobuf representation and the value of
         *     the fields are the same.
         * @throws ParseException If the input object contains invalid protobuf data or upstream data stream is corrupted
         */
        @Override
        public boolean fastEquals(@NonNull final RpcRelayEndpoint item, @NonNull final ReadableSequentialData input)
            throws ParseException {
            return item.equals(parse(input));
        }

        /**
         * Gets the codec's default instance of type RpcRelayEndpoint.
         *
         * @return The default instance
         */
        @Override
        public RpcRelayEndpoint getDefaultInstance() {
            return RpcRelayEndpoint.DEFAULT;
        }
    }
    /**
     * Advanced Protobuf Codec for DataType GeneralServiceEndpoint with support for unknown fields.
     */
    public static final class GeneralServiceEndpointProtoCodec implements Codec<GeneralServiceEndpoint> {
        private static int initialSizeOfUnknownFieldsArray = 1;

        /**
         * Advanced Protobuf Codec for DataType GeneralServiceEndpoint with support for unknown fields.
         * @param input The buffer to read the data from. cannot be null
         * @return new instance of parsed GeneralServiceEndpoint
         * @throws ParseException if parsing fails, data is invalid or an unknown wire type is encountered
         */
        @Override
        @NonNull
        public GeneralServiceEndpoint parse(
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
            // description stays the empty string when the field is absent. If it appears more than
            // once, the last value wins.
            String description = "";
            List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
                    int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }
                    final int field = tag >>> 3;
                    final FieldDefinition f = GeneralServiceEndpointSchema.getField(field);
                    switch (tag) {
                        // Tag 10 is field 1 length-delimited. A description sent with any other
                        // wire type falls to defaultCase and is rejected as a bad tag.
                        case 10 -> { // description
                            // maxSize caps the string's encoded byte length.
                            String value = ProtoParserTools.readString(input, maxSize);
                            description = value;
                        }
                        default -> unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
        if (unknownFields != null) {
            Collections.sort(unknownFields);
            initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
        }
                // unknownFields is null when none were stored.
                return new GeneralServiceEndpoint(description,unknownFields);
            } catch (Exception anyException) {
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }

        /**
         * Parses the default case for parse method. Unknown fields are rejected in strict mode,
         * otherwise they are either stored or skipped.
         * @param tag The tag value from switch method
         * @param field The field number parsed from tag
         * @param f The field definition referenced by the field number
         * @param strictMode If true throws ParseException if protobuf field number can't be found
         * @param parseUnknownFields If true then unknown fields are stored
         * @param unknownFields Any previous unknown fields, may be null
         * @param input The input stream to read from, wire type is based on bottom 3 bits of tag.
         * @return The list of unknown fields, null if none were stored
         * @throws ParseException If there was a problem during parsing
         * @throws IOException If there was a problem reading from the buffer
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
            // The low 3 bits of the tag give the wire type, and only 0 to 5 are accepted.
            final int wireType = tag & 7;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }
            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // else, just skip the field
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
            return unknownFields;
        }


        /**
         * Write this model GeneralServiceEndpoint to the output stream
         * @param data The non-null data to write
         * @param out The non-null output stream to write to
         */
        @Override
        public void write(@NonNull final GeneralServiceEndpoint data, @NonNull final WritableSequentialData out)
            throws IOException {
            // description is written before any unknown fields, matching the order used by the
            // byte-array write.
            ProtoWriterTools.writeString(out, GeneralServiceEndpointSchema.DESCRIPTION, data.description(), true);
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    int tag = uf.field() << 3 |
                        uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Write this model GeneralServiceEndpoint to the output byte array.
         * The caller MUST know they've allocated a large enough array or results are undefined.
         *
         * @param data       The non-null data to write
         * @param output     The output byte array to write to
         * @param startOffset The offset in output to start writing at
         * @return Number of bytes written to output, so next write should start at startOffset + resultReturned
         */
        @Override
        public int write(@NonNull final GeneralServiceEndpoint data, @NonNull final byte[] output, final int startOffset) {
            int offset = startOffset;
            // This must produce the same bytes as the stream write of description.
            offset += ProtoArrayWriterTools.writeString(
                output, offset, GeneralServiceEndpointSchema.DESCRIPTION, data.description(), true);
            for (UnknownField uf : data.getUnknownFields()) {
                int tag = uf.field() << 3 |
                    uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }

        /**
         * Reads from the input stream to measure the size of the GeneralServiceEndpoint object.
         * @param input The non-null input stream to read from
         * @return The measure of the GeneralServiceEndpoint in bytes
         * @throws ParseException If the serialized bytes is detected to be invalid
         */
        public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
            // This parses the whole message, and the input position stays after it.
            long start = input.position();
            parse(input);
            long end = input.position();
            return (int) (end - start);
        }

        /**
         * Compute number of bytes that would be written when calling {@code write()} method.
         * @param data The input model data to measure write bytes for
         * @return The length in bytes that would be written
         */
        @Override
        public int measureRecord(GeneralServiceEndpoint data) {
            return data.protobufSize();
        }

        /**
         * Equality check of this record to an input byte stream that should be protobuf serialized data for
         * GeneralServiceEndpoint. The input is fully parsed and compared with equals().
         *
         * @param item The object to compare to
         * @param input The non-null input stream to read from
         * @return True if the input stream is for a GeneralServiceEndpoint binary protobuf representation and the value of
         *     the fields are the same.
         * @throws ParseException If the input object contains invalid protobuf data or upstream data stream is corrupted
         */
        @Override
        public boolean fastEquals(@NonNull final GeneralServiceEndpoint item, @NonNull final ReadableSequentialData input)
            throws ParseException {
            // The input is consumed by the parse, and invalid data throws instead of returning
            // false.
            return item.equals(parse(input));
        }

        /**
         * Gets the codec's default instance of type GeneralServiceEndpoint.
         *
         * @return The default instance
         */
        @Override
        public GeneralServiceEndpoint getDefaultInstance() {
            return GeneralServiceEndpoint.DEFAULT;
        }
    }
}
