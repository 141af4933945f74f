package com.evnovia.hapi.node.state.addressbook.codec;

import static com.evnovia.pbj.runtime.ProtoParserTools.addToList;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeBoolean;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeLong;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeString;
import static java.lang.Math.max;
import static java.util.Collections.emptyList;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.addressbook.schema.NodeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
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
 * <p>
 * Codec for reading and writing protobuf records to bytes or streams
 * for the type: "Node"
 * </p>
 */
public final class NodeProtoCodec implements Codec<Node> {
    /**
     * This value is shared by all parses and only ever grows, to the largest unknown-field count
     * seen. Later parses preallocate that capacity.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses {@code Node} from input.
     *
     * @param input the input to parse {@code Node} from
     * @param strictMode if true, an unknown field causes parsing to fail
     * @param parseUnknownFields if false then unknown fields will be skipped, otherwise they will be stored
     *  in {@code unknownFields} in {@code Node}.
     * @param maxDepth the maximum depth of nested messages before failing
     * @return parsed {@code Node}
     * @throws ParseException if there was an error decoding
     */
    @Override
    @NonNull
    public Node parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth) throws ParseException {
        // With maxDepth 0 the top level still parses, but any non-empty nested message fails,
        // because it is parsed with -1.
        if (maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialize values to parse
            long temp_node_id = 0L;
            // Message fields stay null unless their tag appears. Repeated tags for singular fields
            // overwrite, so the last occurrence wins.
            AccountID temp_account_id = null;
            String temp_description = "";
            List<ServiceEndpoint> temp_gossip_endpoint = emptyList();
            List<ServiceEndpoint> temp_service_endpoint = emptyList();
            Bytes temp_gossip_ca_certificate = Bytes.EMPTY;
            Bytes temp_grpc_certificate_hash = Bytes.EMPTY;
            long temp_weight = 0L;
            boolean temp_deleted = false;
            Key temp_admin_key = null;
            boolean temp_decline_reward = false;
            ServiceEndpoint temp_grpc_proxy_endpoint = null;
            // unknownFields is Lazy initialised if needed
            List<UnknownField> unknownFields = null;
            // read all fields until we run out of bytes
            while (input.hasRemaining()){
                final int tag;
                try {
                    // The stream can report remaining data yet end before a full tag. That case is
                    // treated as the normal end of the message.
                    tag = input.readVarInt(false);
                } catch (final EOFException e){
                    // there is no more data to read, so break the loop
                    break;
                }
                // shift off the 3 wire type bits to get the field number
                final int field = tag >>> 3;
                // look up field by id
                final FieldDefinition f = NodeSchema.getField(field);
                // The switch matches the whole tag, not just the field number, because tag = field
                // << 3 | wire type. For example, 18 = 2 << 3 | 2 is account_id with a
                // length-delimited payload. A known field that arrives with an unexpected wire
                // type matches no case and ends up in the default branch.
                switch (tag) {
                    case 8: { // 1: one of nodeId [UINT64]
                        final long value = ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                        break;
                    }
                    case 18: { // 2: one of accountId [MESSAGE]
                        AccountID value;
                        final int messageLength = input.readVarInt(false);
                        // A present but empty message becomes DEFAULT rather than null. This keeps
                        // "sent empty" distinct from "absent", which stays null.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("account_id size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length past the current limit means the message is
                                // truncated. This is checked before the limit is narrowed.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit to this message's end stops the nested parse
                                // from reading into the fields that follow.
                                input.limit(startPos + messageLength);
                                // The nested parse gets maxDepth - 1, so every level of nesting
                                // uses up one unit of depth. An empty (zero-length) message never
                                // recurses and so costs no depth.
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must stop exactly at the declared end. Stopping
                                // short or running past both fail here.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller's buffer is left with its original bounds.
                                input.limit(limitBefore);
                            }
                        }
                        temp_account_id = value;
                        break;
                    }
                    case 26: { // 3: one of description [STRING]
                        final String value = ProtoParserTools.readString(input, 2097152);
                        temp_description = value;
                        break;
                    }
                    case 34: { // 4: one or more of gossipEndpoint [MESSAGE]
                        ServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("gossip_endpoint size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The size is checked before adding, so a list holds at most 2097152
                        // entries. The next one fails.
                        if (temp_gossip_endpoint.size() >= 2097152) {
                            throw new ParseException("gossip_endpoint size %d is greater than max 2097152".formatted(temp_gossip_endpoint.size()));
                        }
                        // addToList returns the list to keep using. Its result replaces the
                        // variable, which starts as the shared empty list.
                        temp_gossip_endpoint = addToList(temp_gossip_endpoint, value);
                        break;
                    }
                    case 42: { // 5: one or more of serviceEndpoint [MESSAGE]
                        ServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("service_endpoint size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_service_endpoint.size() >= 2097152) {
                            throw new ParseException("service_endpoint size %d is greater than max 2097152".formatted(temp_service_endpoint.size()));
                        }
                        temp_service_endpoint = addToList(temp_service_endpoint, value);
                        break;
                    }
                    case 50: { // 6: one of gossipCaCertificate [BYTES]
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152);
                        temp_gossip_ca_certificate = value;
                        break;
                    }
                    case 58: { // 7: one of grpcCertificateHash [BYTES]
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152);
                        temp_grpc_certificate_hash = value;
                        break;
                    }
                    case 64: { // 8: one of weight [UINT64]
                        final long value = ProtoParserTools.readUint64(input);
                        temp_weight = value;
                        break;
                    }
                    case 72: { // 9: one of deleted [BOOL]
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_deleted = value;
                        break;
                    }
                    case 82: { // 10: one of adminKey [MESSAGE]
                        Key value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("admin_key size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = value;
                        break;
                    }
                    case 88: { // 11: one of declineReward [BOOL]
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_decline_reward = value;
                        break;
                    }
                    case 98: { // 12: one of grpcProxyEndpoint [MESSAGE]
                        ServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("grpc_proxy_endpoint size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_grpc_proxy_endpoint = value;
                        break;
                    }
                    default: {
                        // check wireType, 0: VARINT, 1: I64, 2: LEN, 5: I32
                        final int wireType = tag & 0b111;
                        // A tag below 8 has field number 0, which protobuf never assigns.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
                        // Wire types run from 0 to 5. Values 6 and 7 cannot be decoded.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
                        // if this is an unknown field, then store or skip it
                        if (f == null) {
                            // if we are in strict mode, we expect to have covered all field so if there is extra field we throw exception
                            if (strictMode) throw new UnknownFieldException(field);
                            // or if we are parsing unknown fields return them
                            if (parseUnknownFields) {
                                // Lazy initialise as unknown fields are uncommon
                                if (unknownFields == null) {
                                    // The list is created only on the first unknown field, so the
                                    // common case allocates nothing.
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152)
                                ));
                            } else {
                                // we are not even parsing unknown fields so, just skip them
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            // This is reached only when the field number is known to NodeSchema
                            // but arrived with the wrong wire type. That always fails, even
                            // outside strict mode.
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                        }
                    }
                }
            }
            // we have finished reading all the fields, so build and return resulting object
            if (unknownFields != null) {
                // keep the unknown fields sorted by field number
                Collections.sort(unknownFields);
                // It is raised after sorting and never lowered. For example, after one parse with
                // 3 unknown fields, every later list starts with capacity 3.
                initialSizeOfUnknownFieldsArray = max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            return new Node(
                temp_node_id,
                temp_account_id,
                temp_description,
                temp_gossip_endpoint,
                temp_service_endpoint,
                temp_gossip_ca_certificate,
                temp_grpc_certificate_hash,
                temp_weight,
                temp_deleted,
                temp_admin_key,
                temp_decline_reward,
                temp_grpc_proxy_endpoint,
                unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice. Every other
            // failure is wrapped, including buffer underflow/overflow, IOException and
            // UnknownFieldException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes {@code Node} to output
     *
     * @param data the {@code Node} to write
     * @param out the output to write to
     * @throws IOException if there was a problem writing
     */
    @Override
    public void write(@NonNull final Node data, @NonNull final WritableSequentialData out) throws IOException {
        writeLong(out, NodeSchema.NODE_ID, data.nodeId(), true);
        writeMessage(out, NodeSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        writeString(out, NodeSchema.DESCRIPTION, data.description(), true);
        writeMessageList(out, NodeSchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF);
        writeMessageList(out, NodeSchema.SERVICE_ENDPOINT, data.serviceEndpoint(), ServiceEndpoint.PROTOBUF);
        writeBytes(out, NodeSchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate(), true);
        writeBytes(out, NodeSchema.GRPC_CERTIFICATE_HASH, data.grpcCertificateHash(), true);
        writeLong(out, NodeSchema.WEIGHT, data.weight(), true);
        writeBoolean(out, NodeSchema.DELETED, data.deleted(), true);
        writeMessage(out, NodeSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        writeBoolean(out, NodeSchema.DECLINE_REWARD, data.declineReward(), true);
        writeMessage(out, NodeSchema.GRPC_PROXY_ENDPOINT, data.grpcProxyEndpoint(), ServiceEndpoint.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields are written after all known fields, in the order parse sorted them,
            // which is by field number.
            data.getUnknownFields().forEach(uf -> {
                // This rebuilds the tag the same way parse split it. The wire type's ordinal must
                // equal its protobuf number, matching the ProtoConstants.get(wireType) lookup used
                // when reading. For example, field 20 with wire type 2 gives 162.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // Only the stored payload bytes follow the tag. The tag itself was not kept when
                // the field was extracted.
                uf.bytes().writeTo(out);
            });

        }
    }

    /**
     * Measures how many bytes a {@code Node} occupies in the input by parsing it.
     *
     * @param input the data to read the protobuf message from
     * @return the number of bytes consumed by the parse
     * @throws ParseException If the parse fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // This advances the input past the message. The count is the distance moved, cast to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Returns the size of a {@code Node} object when written out to an output stream in protobuf format.
     *
     * @param data The data item to get size for
     * @return size of the data item in bytes
     */
    @Override
    public int measureRecord(final Node data) {
        // This delegates to the record's own size calculation rather than writing the record out.
        return data.protobufSize();
    }

    /**
     * Compares a {@code Node} with one parsed from the input.
     *
     * @param item The data item to compare
     * @param input Bytes to compare to {@code item}.
     * @return true if the serialized data matches this item.
     * @throws ParseException If the parse fails
     */
    @Override
    public boolean fastEquals(@NonNull final Node item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Equality is decided by a full parse followed by Node.equals, so this consumes the input
        // and throws on malformed data.
        return item.equals(
            parse(input)
        );
    }

    /**
     * Gets the default instance of Node
     *
     * @return default instance
     */
    @Override
    public Node getDefaultInstance() {
        // This is the same shared instance that parse returns through the nested DEFAULT constants
        // of other types.
        return Node.DEFAULT;
    }
}
