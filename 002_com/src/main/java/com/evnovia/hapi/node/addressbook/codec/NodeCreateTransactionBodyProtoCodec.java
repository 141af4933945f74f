package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.schema.NodeCreateTransactionBodySchema;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ServiceEndpoint;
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
 * Defines the ProtoBuf codec for reading and writing an instance of {@link NodeCreateTransactionBody} to bytes
 * using the protobuf wire format.
 */
public final class NodeCreateTransactionBodyProtoCodec implements Codec<NodeCreateTransactionBody> {

    /** Initial size for new unknown-field lists; grows to the largest size observed so far. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NodeCreateTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so nesting deeper than the caller's
        // maxDepth fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // These variables are used to collect parsed values until the object is ready to be constructed
            AccountID temp_account_id = null;
            // These initial values are what the record gets for fields absent from the input.
            // Message fields stay null; the lists stay empty and immutable until an element is
            // added.
            String temp_description = "";
            List<ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();
            List<ServiceEndpoint> temp_service_endpoint = Collections.emptyList();
            Bytes temp_gossip_ca_certificate = Bytes.EMPTY;
            Bytes temp_grpc_certificate_hash = Bytes.EMPTY;
            Key temp_admin_key = null;
            boolean temp_decline_reward = false;
            ServiceEndpoint temp_grpc_proxy_endpoint = null;
            List<Long> temp_associated_registered_node = Collections.emptyList();

            List<UnknownField> $unknownFields = null;
            // begin reading all fields in input
            while (input.hasRemaining()) {
                final int tag;
                // Running out of input while reading a tag ends the loop normally. This covers
                // streams where hasRemaining was true but no further tag byte arrives.
                try { tag = input.readVarInt(false); } catch (final EOFException e) { break; }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // For example, 0x1A is 26, which gives field 3 with wire type 2
                // (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = NodeCreateTransactionBodySchema.getField(field);
                // The switch matches the whole tag, not just the field number. A known field sent
                // with an unexpected wire type therefore falls to the default branch, which
                // rejects it because its definition is non-null.
                switch(tag) {
                    case 0x0A -> {
                        // field account_id: [ PROTO message type ]
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        // if length is zero, return the default value
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("account_id size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // This check runs before narrowing so the nested message can never
                                // widen the limit past the enclosing message's end.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit means the nested parse sees exactly its own
                                // bytes and cannot read into the following fields.
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input,strictMode,parseUnknownFields,maxDepth - 1, maxSize);
                                // The nested parse must stop exactly at the declared end; stopping
                                // early means the length prefix did not match the content.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the limit in finally keeps the outer message readable
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_account_id = value;
                    }
                    case 0x12 -> {
                        // field description: [ PrimitiveField STRING]
                        final String value;
                        value = ProtoParserTools.readString(input,maxSize);
                        temp_description = value;
                    }
                    case 0x1A -> {
                        // field gossip_endpoint: [ PROTO message type ]
                        final ServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        // if length is zero, return the default value
                        if (messageLength == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("gossip_endpoint size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(input,strictMode,parseUnknownFields,maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // make sure that either we have a List of the right type, or we create a mutable array list
                        if (temp_gossip_endpoint.size() >= maxSize) throw new ParseException("gossip_endpoint size %d is greater than max maxSize".formatted(temp_gossip_endpoint.size()));
                        // The result must be reassigned because the starting empty list cannot be
                        // appended to in place.
                        temp_gossip_endpoint = ProtoParserTools.addToList(temp_gossip_endpoint,value);
                    }
                    case 0x22 -> {
                        // field service_endpoint: [ PROTO message type ]
                        final ServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        // if length is zero, return the default value
                        if (messageLength == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("service_endpoint size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(input,strictMode,parseUnknownFields,maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // make sure that either we have a List of the right type, or we create a mutable array list
                        if (temp_service_endpoint.size() >= maxSize) throw new ParseException("service_endpoint size %d is greater than max maxSize".formatted(temp_service_endpoint.size()));
                        temp_service_endpoint = ProtoParserTools.addToList(temp_service_endpoint,value);
                    }
                    case 0x2A -> {
                        // field gossip_ca_certificate: [ PrimitiveField BYTES]
                        final Bytes value;
                        value = ProtoParserTools.readBytes(input,maxSize);
                        temp_gossip_ca_certificate = value;
                    }
                    case 0x32 -> {
                        // field grpc_certificate_hash: [ PrimitiveField BYTES]
                        final Bytes value;
                        value = ProtoParserTools.readBytes(input,maxSize);
                        temp_grpc_certificate_hash = value;
                    }
                    case 0x3A -> {
                        // field admin_key: [ PROTO message type ]
                        final Key value;
                        final int messageLength = input.readVarInt(false);
                        // if length is zero, return the default value
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("admin_key size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input,strictMode,parseUnknownFields,maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = value;
                    }
                    case 0x40 -> {
                        // field decline_reward: [ PrimitiveField BOOL]
                        final boolean value;
                        value = ProtoParserTools.readBool(input);
                        temp_decline_reward = value;
                    }
                    case 0x4A -> {
                        // field grpc_proxy_endpoint: [ PROTO message type ]
                        final ServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        // if length is zero, return the default value
                        if (messageLength == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("grpc_proxy_endpoint size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(input,strictMode,parseUnknownFields,maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_grpc_proxy_endpoint = value;
                    }
                    // Field 10 is accepted both unpacked (0x50, one varint per tag) and packed
                    // (0x52, see case82). Both forms append to the same list, so mixed runs
                    // concatenate in input order.
                    case 0x50 -> {
                        // field associated_registered_node: [ARRAY UINT64 type]
                        final long value;
                        value = ProtoParserTools.readUint64(input);
                        // make sure that either we have a List of the right type, or we create a mutable array list
                        if (temp_associated_registered_node.size() >= maxSize) throw new ParseException("associated_registered_node size %d is greater than max maxSize".formatted(temp_associated_registered_node.size()));
                        temp_associated_registered_node = ProtoParserTools.addToList(temp_associated_registered_node,value);
                    }
                    case 0x52 -> {
                        // field associated_registered_node: [ARRAY UINT64 type], packed encoding
                        temp_associated_registered_node = case82(input, maxSize, temp_associated_registered_node);
                    }
                    default -> {
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // make sure any lists that should be immutable are immutable
            if (temp_gossip_endpoint instanceof final UnmodifiableArrayList gossipList) gossipList.makeReadOnly();
            if (temp_service_endpoint instanceof final UnmodifiableArrayList serviceList) serviceList.makeReadOnly();
            if (temp_associated_registered_node instanceof final UnmodifiableArrayList registeredList) registeredList.makeReadOnly();
            if ($unknownFields != null) {
                // sort the unknown fields so that they are written in the correct order
                Collections.sort($unknownFields);
                // update the next initial size
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            //noinspection ConstantValue
            return new NodeCreateTransactionBody(
                    temp_account_id,
                    temp_description,
                    temp_gossip_endpoint,
                    temp_service_endpoint,
                    temp_gossip_ca_certificate,
                    temp_grpc_certificate_hash,
                    temp_admin_key,
                    temp_decline_reward,
                    temp_grpc_proxy_endpoint,
                    temp_associated_registered_node,
                    $unknownFields);
        } catch (final Exception anyException) {
            // ParseException passes through unchanged; every other failure, including IOException
            // and the buffer exceptions thrown above, is wrapped in one.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * @param tag              The tag.
     * @param field            The field.
     * @param f                The field definition.
     * @param strictMode       Whether to enable strict mode.
     * @param parseUnknownFields Whether to parse unknown fields.
     * @param $unknownFields      The unknown fields.
     * @param input              The input.
     * @param maxSize           The maximum size.
     * @return The unknown fields.
     * @throws ParseException If an error occurs.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wiretype = tag & 7;
        // Field number 0 is never valid in protobuf, so a tag of 0 through 7 is rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wiretype > 5) {
            throw new IOException("Cannot understand wire_type of " + wiretype);
        } else if (f == null) {
            // In strict mode any field missing from the schema fails the whole parse.
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // Add the field to the unknown fields list. First predict the size of the list
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // Only the field payload is stored; write rebuilds the tag from the field number
                // and wire type.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wiretype), ProtoParserTools.extractField(input, ProtoConstants.get(wiretype), maxSize)));
            } else {
                // Without parseUnknownFields the value is consumed and dropped, so it is lost on
                // re-serialisation.
                ProtoParserTools.skipField(input, ProtoConstants.get(wiretype), maxSize);
            }
        } else {
            // Reaching this branch means the field is known but arrived with a wire type its case
            // does not accept.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wiretype + "]");
        }
        return $unknownFields;
    }

    /**
     * Write the contents of this codec to the output stream. Throws an
     * IOException if there is an error writing the protobuf stream.
     *
     * @param data The object to write.
     * @param out The output stream to write the protobuf bytes to.
     * @throws IOException If there is an error writing the protobuf bytes to the stream.
     */
    @Override
    public void write(@NonNull final NodeCreateTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, 1 through 10, and unknown fields follow.
        ProtoWriterTools.writeMessage(out, NodeCreateTransactionBodySchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeString(out, NodeCreateTransactionBodySchema.DESCRIPTION, data.description(), true);
        ProtoWriterTools.writeMessageList(out, NodeCreateTransactionBodySchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, NodeCreateTransactionBodySchema.SERVICE_ENDPOINT, data.serviceEndpoint(), ServiceEndpoint.PROTOBUF);
        ProtoWriterTools.writeBytes(out, NodeCreateTransactionBodySchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate(), true);
        ProtoWriterTools.writeBytes(out, NodeCreateTransactionBodySchema.GRPC_CERTIFICATE_HASH, data.grpcCertificateHash(), true);
        ProtoWriterTools.writeMessage(out, NodeCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, NodeCreateTransactionBodySchema.DECLINE_REWARD, data.declineReward(), true);
        ProtoWriterTools.writeMessage(out, NodeCreateTransactionBodySchema.GRPC_PROXY_ENDPOINT, data.grpcProxyEndpoint(), ServiceEndpoint.PROTOBUF);
        ProtoWriterTools.writeLongList(out, NodeCreateTransactionBodySchema.ASSOCIATED_REGISTERED_NODE, data.associatedRegisteredNode());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This relies on the ProtoConstants ordinal equalling the wire-type number, the
                // same mapping parse uses. For example, field 20 with wire type 0 gives tag 160.
                final int tag = (uf.field() << 3) | (uf.wireType().ordinal());
                out.writeVarInt(tag, false);
                // The stored bytes already include any length prefix that extractField captured,
                // so nothing is added here.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the data item to the output array, and returns the number of bytes written.
     * The data item is written into the array, starting at the offset position.
     *
     * @param data        the data item to be written to the output array
     * @param output      the output array where the data will be written
     * @param startOffset the start offset to write the data item at the output array
     * @return number of bytes written into {@code output} array
     */
    @Override
    public int write(@NonNull final NodeCreateTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Each writer returns the bytes it wrote, and offset advances by that amount. The caller
        // must supply an array with at least measureRecord(data) bytes from startOffset.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NodeCreateTransactionBodySchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, NodeCreateTransactionBodySchema.DESCRIPTION, data.description(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, NodeCreateTransactionBodySchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, NodeCreateTransactionBodySchema.SERVICE_ENDPOINT, data.serviceEndpoint(), ServiceEndpoint.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, NodeCreateTransactionBodySchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, NodeCreateTransactionBodySchema.GRPC_CERTIFICATE_HASH, data.grpcCertificateHash(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NodeCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, NodeCreateTransactionBodySchema.DECLINE_REWARD, data.declineReward(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NodeCreateTransactionBodySchema.GRPC_PROXY_ENDPOINT, data.grpcProxyEndpoint(), ServiceEndpoint.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64List(output, offset, NodeCreateTransactionBodySchema.ASSOCIATED_REGISTERED_NODE, data.associatedRegisteredNode());
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // This returns a byte count, not the end offset.
        return offset - startOffset;
    }

    /**
     * Measures the number of bytes in the input data to parse a valid instance of {@link NodeCreateTransactionBody}.
     * The input data is assumed to be a valid protobuf message.
     *
     * @param input The {@link ReadableSequentialData} to measure the bytes from
     * @return The number of bytes in the input data
     * @throws ParseException If an I/O error occurs. If the input data is not a valid protobuf message
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measuring consumes the input by fully parsing it, and the position difference is cast to
        // int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NodeCreateTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final NodeCreateTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        // There is no shortcut here: the input is fully parsed and compared with equals.
        return item.equals(parse(input));
    }

    @Override
    public NodeCreateTransactionBody getDefaultInstance() {
        return NodeCreateTransactionBody.DEFAULT;
    }

    /**
     * Reads a packed run of associated_registered_node values and appends them to the given list.
     */
    List<Long> case82(final ReadableSequentialData input, final int maxSize, List<Long> temp_associated_registered_node) throws ParseException, IOException {
        // The packed length is in bytes, not elements, so maxSize bounds the byte span of the run.
        final long length = input.readVarInt(false);
        if (length > maxSize) throw new ParseException("associated_registered_node size " + length + " is greater than max " + maxSize);
        // The run must fit in the bytes still readable before the limit is narrowed to it.
        if (input.remaining() < length) throw new BufferUnderflowException();
        final long beforeLimit = input.limit();
        final long beforePosition = input.position();
        input.limit(input.position() + length);
        // Every varint up to the narrowed limit is appended to the incoming list, after any values
        // already in it.
        while (input.hasRemaining()) {
            temp_associated_registered_node = ProtoParserTools.addToList(temp_associated_registered_node,ProtoParserTools.readUint64(input));
        }
        input.limit(beforeLimit);
        // This confirms the run consumed exactly length bytes after the limit was restored.
        if (input.position() != beforePosition + length) throw new BufferUnderflowException();
        return temp_associated_registered_node;
    }
}
