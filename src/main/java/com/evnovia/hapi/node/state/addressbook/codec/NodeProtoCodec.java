/*
 * Converts Node records to and from protobuf wire bytes. parse reads tag/value pairs from a
 * sequential input into local variables that start at protobuf defaults. It dispatches on the full
 * tag and parses nested messages with their own codecs, each under a limit narrowed to the
 * message's length. Tags that match no case go to defaultCase, which rejects, keeps or skips them.
 * The two write methods emit the fields in field-number order, to a stream or to a byte array, and
 * then emit any kept unknown fields. measure and fastEquals both run a full parse, and every parse
 * of this class shares one static counter that sizes the list of unknown fields.
 */
package com.evnovia.hapi.node.state.addressbook.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.addressbook.schema.NodeSchema;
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
 * Fast Protocol Buffer codec for {@link Node}
 */
public final class NodeProtoCodec extends Codec<Node> {
    /** Cached initial size of unknown fields list when parsing */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Builds a Node from the input up to its limit or end of stream. Every check failure, and any
     * other exception, reaches the caller as a ParseException. Each nested call gets depth - 1,
     * and maxSize bounds both byte lengths and element counts.
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    public Node parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with depth - 1, so deeply nested input stops here instead
        // of recursing further.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // A field missing from the input keeps these values: zero, false, an empty string, empty
        // Bytes, an empty list, or null for a singular message.
        long nodeId = 0L;
        AccountID accountId = null;
        String description = "";
        // addToList returns the list to use from then on, so each append is assigned back to these
        // variables.
        List<ServiceEndpoint> gossipEndpoint = Collections.emptyList();
        List<ServiceEndpoint> serviceEndpoint = Collections.emptyList();
        Bytes gossipCaCertificate = Bytes.EMPTY;
        Bytes grpcCertificateHash = Bytes.EMPTY;
        long weight = 0L;
        boolean deleted = false;
        Key adminKey = null;
        boolean declineReward = false;
        ServiceEndpoint grpcProxyEndpoint = null;
        List<Long> associatedRegisteredNode = Collections.emptyList();
        // Stays null until defaultCase records the first kept unknown field, so a message without
        // unknown fields allocates no list.
        List<UnknownField> unknownFields = null;
        try {
            // When this codec parses a nested message, the caller has narrowed the limit, so
            // hasRemaining turns false at the end of that sub-message rather than at the end of
            // the whole buffer.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A stream-backed input can run out between fields; the loop then ends with
                    // the fields read so far.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // we reached the end of the stream, no more fields to read
                    break;
                }
                // A tag packs the field number above three wire-type bits. For example, tag 18
                // gives field 18 >>> 3 = 2 (account_id) and wire type 18 & 7 = 2
                // (length-delimited).
                final int field = tag >>> 3;
                // Only defaultCase uses the definition, to tell a known field sent with an
                // unexpected wire type apart from a field this schema does not define.
                final FieldDefinition fieldDefinition = NodeSchema.getField(field);
                // The switch matches the whole tag, so a known field number that arrives with a
                // different wire type falls through to the default case.
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0 (varint).
                    case 8: {
                        // field node_id of type uint64
                        nodeId = ProtoParserTools.readUint64(input);
                        break;
                    }
                    case 18: {
                        // field account_id of type message AccountID
                        final AccountID value;
                        final int length = input.readVarInt(false);
                        // A zero length encodes an empty sub-message, so the default instance is
                        // used and the nested parser is not called.
                        if (length == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before the limit is
                            // touched.
                            if (length > maxSize) {
                                throw new ParseException(
                                        "account_id size " + length + " is greater than max " + maxSize);
                            }
                            // The nested parser must see only this sub-message. For example, at
                            // position 10 with length 5 the limit becomes 15 while the parse runs,
                            // and then goes back to oldLimit.
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            long pos = input.position();
                            try {
                                // A declared length that runs past the current outer limit cannot
                                // be satisfied, so it fails before the limit is widened.
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + length);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                pos = input.position();
                                // The nested parse must end exactly at the sub-message's end. If
                                // newLimit is 15 but the parse stopped at 14, the data is
                                // malformed and the method throws.
                                if (newLimit != pos) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller's view of the buffer is not left truncated.
                                input.limit(oldLimit);
                            }
                        }
                        // If account_id appears more than once, the later value replaces the
                        // earlier one; the two are not merged.
                        accountId = value;
                        break;
                    }
                    case 26: {
                        // field description of type string
                        description = ProtoParserTools.readString(input, maxSize);
                        break;
                    }
                    // Tag 34 is field 4, length-delimited. It uses the same narrowed-limit parse
                    // as account_id, but each occurrence adds one element instead of replacing a
                    // value.
                    case 34: {
                        // field gossip_endpoint of type message ServiceEndpoint
                        final ServiceEndpoint value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException(
                                        "gossip_endpoint size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            long pos = input.position();
                            try {
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + length);
                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                pos = input.position();
                                if (newLimit != pos) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The count is checked before adding, so the list holds at most maxSize
                        // elements. With maxSize 3, the fourth endpoint throws while the size is
                        // 3.
                        if (gossipEndpoint.size() >= maxSize) {
                            throw new ParseException(
                                    "gossip_endpoint size %d is greater than max maxSize".formatted(gossipEndpoint.size()));
                        }
                        gossipEndpoint = ProtoParserTools.addToList(gossipEndpoint, value);
                        break;
                    }
                    // Tag 42 is field 5. It has the same per-element length and count checks as
                    // gossip_endpoint, with its own separate list.
                    case 42: {
                        // field service_endpoint of type message ServiceEndpoint
                        final ServiceEndpoint value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException(
                                        "service_endpoint size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            long pos = input.position();
                            try {
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + length);
                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                pos = input.position();
                                if (newLimit != pos) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        if (serviceEndpoint.size() >= maxSize) {
                            throw new ParseException(
                                    "service_endpoint size %d is greater than max maxSize".formatted(serviceEndpoint.size()));
                        }
                        serviceEndpoint = ProtoParserTools.addToList(serviceEndpoint, value);
                        break;
                    }
                    // Tags 50 and 58 (fields 6 and 7, length-delimited) are read as raw bytes
                    // capped at maxSize.
                    case 50: {
                        // field gossip_ca_certificate of type bytes
                        gossipCaCertificate = ProtoParserTools.readBytes(input, maxSize);
                        break;
                    }
                    case 58: {
                        // field grpc_certificate_hash of type bytes
                        grpcCertificateHash = ProtoParserTools.readBytes(input, maxSize);
                        break;
                    }
                    // Tag 64 is field 8 as a varint. A later occurrence overwrites an earlier one,
                    // as for every scalar here.
                    case 64: {
                        // field weight of type uint64
                        weight = ProtoParserTools.readUint64(input);
                        break;
                    }
                    case 72: {
                        // field deleted of type bool
                        deleted = ProtoParserTools.readBool(input);
                        break;
                    }
                    // Tag 82 is field 10. The admin key is parsed as a nested message, and a zero
                    // length gives Key.DEFAULT rather than null.
                    case 82: {
                        // field admin_key of type message Key
                        final Key value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException("admin_key size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            long pos = input.position();
                            try {
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + length);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                pos = input.position();
                                if (newLimit != pos) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        adminKey = value;
                        break;
                    }
                    case 88: {
                        // field decline_reward of type bool
                        declineReward = ProtoParserTools.readBool(input);
                        break;
                    }
                    // Tag 98 is field 12. Like account_id, it is a singular nested message where
                    // the last occurrence wins.
                    case 98: {
                        // field grpc_proxy_endpoint of type message ServiceEndpoint
                        final ServiceEndpoint value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException(
                                        "grpc_proxy_endpoint size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            long pos = input.position();
                            try {
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + length);
                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                pos = input.position();
                                if (newLimit != pos) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        grpcProxyEndpoint = value;
                        break;
                    }
                    // Tag 104 is field 13 sent as one unpacked varint. Tag 106 is the same field
                    // sent as a packed run. Both forms append to the same list, so they may be
                    // mixed in one message.
                    case 104: {
                        // field associated_registered_node of type WIRE_TYPE_VARINT_OR_ZIGZAG
                        final long value = ProtoParserTools.readUint64(input);
                        // This count check covers single values only; packed runs are bounded by
                        // their byte length in readPackedAssociatedRegisteredNode.
                        if (associatedRegisteredNode.size() >= maxSize) {
                            throw new ParseException("associated_registered_node size %d is greater than max maxSize"
                                    .formatted(associatedRegisteredNode.size()));
                        }
                        associatedRegisteredNode = ProtoParserTools.addToList(associatedRegisteredNode, value);
                        break;
                    }
                    case 106:
                        // field associated_registered_node of type packed WIRE_TYPE_VARINT_OR_ZIGZAG
                        associatedRegisteredNode =
                                readPackedAssociatedRegisteredNode(input, maxSize, associatedRegisteredNode);
                        break;
                    // Any other tag goes to defaultCase, which returns the possibly new
                    // unknown-field list.
                    default: {
                        unknownFields = defaultCase(
                                tag,
                                field,
                                fieldDefinition,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                        break;
                    }
                }
            }
            // Only lists built by addToList are frozen. A field that never occurred is still the
            // immutable empty list and fails the instanceof test.
            if (gossipEndpoint instanceof UnmodifiableArrayList gossipEndpointList) {
                gossipEndpointList.makeReadOnly();
            }
            if (serviceEndpoint instanceof UnmodifiableArrayList serviceEndpointList) {
                serviceEndpointList.makeReadOnly();
            }
            if (associatedRegisteredNode instanceof UnmodifiableArrayList associatedNodeList) {
                associatedNodeList.makeReadOnly();
            }
            // Unknown fields are sorted before they go into the record. The largest count seen so
            // far is kept in a static field that every parse shares, so later parses preallocate
            // that capacity.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new Node(
                    nodeId,
                    accountId,
                    description,
                    gossipEndpoint,
                    serviceEndpoint,
                    gossipCaCertificate,
                    grpcCertificateHash,
                    weight,
                    deleted,
                    adminKey,
                    declineReward,
                    grpcProxyEndpoint,
                    associatedRegisteredNode,
                    unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as it is. Anything else is wrapped, including the
            // buffer underflow and overflow signals above and the IOExceptions from defaultCase.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matched no case. It throws for a malformed tag, for a known field sent
     * with the wrong wire type, or for an unknown field in strict mode. Otherwise it keeps or
     * skips the unknown field's value and returns the list, created on first use.
     */
    @SuppressWarnings("DuplicatedCode")
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition fieldDefinition,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits hold the wire type. For example, tag 9 gives 9 & 7 = 1.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so a tag of 0 through 7 is rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are not defined, so there is no way to know how many bytes to skip.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (fieldDefinition == null) {
            // unknown field
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // The raw value is kept with its field number and wire type, so write can emit it
            // again unchanged.
            if (parseUnknownFields) {
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // When unknown fields are not kept, the value is still consumed so that the next
                // read starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field is defined but arrived with an unexpected wire type. For example, tag 9 is
            // node_id (field 1) with wire type 1 instead of the varint matched at tag 8.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes the known fields in field-number order, then appends kept unknown fields after all of
     * them.
     */
    @Override
    public void write(@NonNull final Node data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, NodeSchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeMessage(out, NodeSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeString(out, NodeSchema.DESCRIPTION, data.description(), true);
        ProtoWriterTools.writeMessageList(out, NodeSchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, NodeSchema.SERVICE_ENDPOINT, data.serviceEndpoint(), ServiceEndpoint.PROTOBUF);
        ProtoWriterTools.writeBytes(out, NodeSchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate(), true);
        ProtoWriterTools.writeBytes(out, NodeSchema.GRPC_CERTIFICATE_HASH, data.grpcCertificateHash(), true);
        ProtoWriterTools.writeLong(out, NodeSchema.WEIGHT, data.weight(), true);
        ProtoWriterTools.writeBoolean(out, NodeSchema.DELETED, data.deleted(), true);
        ProtoWriterTools.writeMessage(out, NodeSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, NodeSchema.DECLINE_REWARD, data.declineReward(), true);
        ProtoWriterTools.writeMessage(out, NodeSchema.GRPC_PROXY_ENDPOINT, data.grpcProxyEndpoint(), ServiceEndpoint.PROTOBUF);
        ProtoWriterTools.writeLongList(out, NodeSchema.ASSOCIATED_REGISTERED_NODE, data.associatedRegisteredNode());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type enum's ordinal. For
                // example, field 20 with ordinal 2 gives 20 << 3 | 2 = 162; the stored bytes then
                // follow as they were read.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same layout as the stream writer into output from startOffset and returns the
     * number of bytes written. Each writer returns its own byte count, which advances offset.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int write(@NonNull final Node data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, NodeSchema.NODE_ID, data.nodeId(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, NodeSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(
                output, offset, NodeSchema.DESCRIPTION, data.description(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, NodeSchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, NodeSchema.SERVICE_ENDPOINT, data.serviceEndpoint(), ServiceEndpoint.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, NodeSchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate(), true);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, NodeSchema.GRPC_CERTIFICATE_HASH, data.grpcCertificateHash(), true);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, NodeSchema.WEIGHT, data.weight(), true);
        offset += ProtoArrayWriterTools.writeBoolean(
                output, offset, NodeSchema.DELETED, data.deleted(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, NodeSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(
                output, offset, NodeSchema.DECLINE_REWARD, data.declineReward(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, NodeSchema.GRPC_PROXY_ENDPOINT, data.grpcProxyEndpoint(), ServiceEndpoint.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64List(output, offset, NodeSchema.ASSOCIATED_REGISTERED_NODE, data.associatedRegisteredNode());
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // This is the count of bytes written, not the end offset. Starting at 4 and ending at 30
        // returns 26.
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes that reading the object will consume in the input stream. The input data must be in
     * Protobuf format.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // A full parse runs and the input is left advanced past the message. The result is the
        // distance moved; for example, from position 100 to 142 gives 42.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // the consumed byte count is assumed to fit in an int
        return (int) (end - start);
    }

    /**
     * Get the byte size after codec encoding
     */
    @Override
    public int measureRecord(Node data) {
        // The size comes from the record's own protobufSize rather than from encoding it.
        return data.protobufSize();
    }

    /**
     * Fast equality check between a model item and a Bytes that is protobuf encoded.
     *
     * @param item The item to do equality check with
     * @param input    The Bytes to do equality check with
     * @return True if item and item in input are equal
     * @throws ParseException when equality check fails because of bad data in input
     */
    @Override
    public boolean fastEquals(@NonNull Node item, @NonNull ReadableSequentialData input) throws ParseException {
        // This is a full parse followed by record equals, not a byte-by-byte comparison. Malformed
        // input throws instead of returning false.
        return item.equals(parse(input));
    }

    @Override
    public Node getDefaultInstance() {
        return Node.DEFAULT;
    }

    /** Reads a packed run of associated_registered_node values and appends them to the list */
    List<Long> readPackedAssociatedRegisteredNode(
            final ReadableSequentialData input, final int maxSize, List<Long> associatedRegisteredNode)
            throws ParseException, IOException {
        // Reads the byte length of the packed run, then decodes varints until exactly that many
        // bytes are used. For example, length 4 with bytes 01 02 AC 02 yields 1, 2 and 300.
        final long packedLength = input.readVarInt(false);
        // The byte length, not the number of values, is what is checked against maxSize here.
        if (packedLength > maxSize) {
            throw new ParseException(
                    "associated_registered_node size " + packedLength + " is greater than max " + maxSize);
        }
        // A run longer than what is left in the input fails before the limit is narrowed.
        if (input.remaining() < packedLength) {
            throw new BufferUnderflowException();
        }
        final long oldLimit = input.limit();
        final long prePackedPosition = input.position();
        // Narrowing the limit makes hasRemaining stop the loop at the run's end instead of reading
        // into the next field.
        input.limit(input.position() + packedLength);
        while (input.hasRemaining()) {
            associatedRegisteredNode =
                    ProtoParserTools.addToList(associatedRegisteredNode, ProtoParserTools.readUint64(input));
        }
        input.limit(oldLimit);
        // If the buffer underflowed, the validation here should fail
        if (input.position() != prePackedPosition + packedLength) {
            throw new BufferUnderflowException();
        }
        return associatedRegisteredNode;
    }
}
