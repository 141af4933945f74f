/*
 * Decodes and encodes NodeAddress records in protobuf wire format. parse reads the input tag by
 * tag and keeps the latest value of each known field in a local. It appends repeated service
 * endpoints, hands nested account and endpoint messages to their own codecs inside a narrowed read
 * limit, and collects or skips unknown fields before building one NodeAddress. write emits the
 * same fields in field-number order, then replays any retained unknown fields, and measure and
 * fastEquals both rely on a full parse. The one piece of state shared between calls is the static
 * capacity hint for the unknown-field list.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.NodeAddress;
import com.evnovia.hapi.node.base.schema.NodeAddressSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for working with PBJ data objects in Protobuf format.
 */
public final class NodeAddressProtoCodec extends Codec<NodeAddress> {
    /**
     * Capacity hint for the unknown-field list, shared by every parse call on every instance; it
     * starts at 1 and only grows, to the largest unknown-field count seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NodeAddress parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so with maxDepth 0 this message still
        // parses but any nested account or endpoint message fails here on its own call.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults used when a field never appears: empty bytes and strings, zero numbers, an
            // empty list, and null for nodeAccountId, so an absent account stays distinct from a
            // zero-length one, which becomes AccountID.DEFAULT.
            Bytes temp_ipAddress = Bytes.EMPTY;
            int temp_portno = 0;
            Bytes temp_memo = Bytes.EMPTY;
            String temp_RSA_PubKey = "";
            long temp_nodeId = 0L;
            com.evnovia.hapi.node.base.AccountID temp_nodeAccountId = null;
            Bytes temp_nodeCertHash = Bytes.EMPTY;
            List<com.evnovia.hapi.node.base.ServiceEndpoint> temp_serviceEndpoint = Collections.emptyList();
            String temp_description = "";
            long temp_stake = 0L;

            int tag = 0;
            List<UnknownField> unknownFields = null;
            // A tag is a varint holding field number << 3 | wire type; if reading it hits end of
            // stream even though hasRemaining was true, the loop stops and the record built so far
            // is returned.
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                int field = tag >>> 3;
                // f is only consulted in the default branch, to tell an unknown field number from
                // a known one carried with an unexpected wire type.
                FieldDefinition f = NodeAddressSchema.getField(field);
                // Cases match the whole tag, so a known field is accepted only with its expected
                // wire type: 10 is field 1 length-delimited (1 << 3 | 2), 16 is field 2 varint (2
                // << 3 | 0), and so on up to 80 for field 10 varint. A scalar field seen twice
                // keeps the later value.
                switch (tag) {
                    case 10: { // ip_address
                        // Input stream has Bytes
                        Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_ipAddress = value;
                    }
                    break;
                    case 16: { // portno
                        // Regular int32
                        int value = ProtoParserTools.readInt32(input);
                        temp_portno = value;
                    }
                    break;
                    case 26: { // memo
                        // Input stream has Bytes
                        Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_memo = value;
                    }
                    break;
                    case 34: { // RSA_PubKey
                        // Input stream has String
                        String value = ProtoParserTools.readString(input, 2097152L);
                        temp_RSA_PubKey = value;
                    }
                    break;
                    case 40: { // node_id
                        // Regular int64
                        long value = ProtoParserTools.readInt64(input);
                        temp_nodeId = value;
                    }
                    break;
                    case 50: { // node_account_id
                        // Input stream has a sub object
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.AccountID value;
                        // A zero-length sub-message becomes the default AccountID rather than
                        // staying null.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "nodeAccountId size " + messageLength + " is greater than max 2097152");
                            }
                            // The limit is narrowed to the end of the sub-message so the nested
                            // codec cannot read past it; e.g. at position 100 with length 20 the
                            // limit becomes 120, and after parsing the position must be exactly
                            // 120. The finally block puts the original limit back whether or not
                            // the nested parse throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Fails before touching the limit when the declared length runs
                                // past the data available.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The nested parse must consume exactly the declared length;
                                // leftover bytes mean the length prefix and the content disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_nodeAccountId = value;
                    }
                    break;
                    case 58: { // node_cert_hash
                        // Input stream has Bytes
                        Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_nodeCertHash = value;
                    }
                    break;
                    // Each occurrence of tag 66 parses one endpoint and appends it, so the list
                    // keeps wire order; a zero-length entry becomes ServiceEndpoint.DEFAULT.
                    case 66: { // service_endpoint
                        // Input stream is a sub object and it is repeated
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.ServiceEndpoint value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "serviceEndpoint size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.ServiceEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The check runs before adding, so the list can hold at most 2097152
                        // entries.
                        if (temp_serviceEndpoint.size() >= 2097152) {
                            throw new ParseException("serviceEndpoint size %d is greater than max 2097152"
                                    .formatted(temp_serviceEndpoint.size()));
                        }
                        // The helper's return value replaces the list each time, because the
                        // starting value is Collections.emptyList(), which cannot be added to
                        // directly.
                        temp_serviceEndpoint = ProtoParserTools.addToList(temp_serviceEndpoint, value);
                    }
                    break;
                    case 74: { // description
                        // Input stream has String
                        String value = ProtoParserTools.readString(input, 2097152L);
                        temp_description = value;
                    }
                    break;
                    case 80: { // stake
                        // Regular int64
                        long value = ProtoParserTools.readInt64(input);
                        temp_stake = value;
                    }
                    break;
                    default: {
                        // Reached for unknown field numbers and for known numbers with an
                        // unexpected wire type; field 0 does not exist in protobuf and wire types
                        // above 5 are undefined, so both are rejected before the lookup result is
                        // used.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // For an unknown field number, strict mode rejects it; otherwise the field
                        // is either kept as raw bytes with its field and wire type, or skipped.
                        // Either way continue goes back to the loop without reaching the bad-tag
                        // error below.
                        if (f == null) {
                            // Unknown field
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                // Store raw bytes
                                unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), 2097152L)));
                                continue;
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                continue;
                            }
                        }
                        // A known field number arrived with the wrong wire type, e.g. tag 11 is
                        // field 1 with wire type 3 instead of 2.
                        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                + "]");
                    }
                }
            }
            // Sorting puts retained unknown fields in the order defined by UnknownField's
            // comparison, which is also the order write replays them in.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // Update the initial size of the array for the next time
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new NodeAddress(
                    temp_ipAddress,
                    temp_portno,
                    temp_memo,
                    temp_RSA_PubKey,
                    temp_nodeId,
                    temp_nodeAccountId,
                    temp_nodeCertHash,
                    temp_serviceEndpoint,
                    temp_description,
                    temp_stake,
                    unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged; any other failure, including the
            // IOExceptions and buffer underflow or overflow thrown above, is wrapped in a
            // ParseException so callers see one checked exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final NodeAddress data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in ascending field number, the same order as the parse cases.
        ProtoWriterTools.writeBytes(out, NodeAddressSchema.IP_ADDRESS, data.ipAddress(), true);
        ProtoWriterTools.writeInteger(out, NodeAddressSchema.PORTNO, data.portno(), true);
        ProtoWriterTools.writeBytes(out, NodeAddressSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeString(out, NodeAddressSchema.RSA_PUBKEY, data.rsaPubKey(), true);
        ProtoWriterTools.writeLong(out, NodeAddressSchema.NODE_ID, data.nodeId(), true);
        // The nested account and the endpoint list are written through their own codecs.
        ProtoWriterTools.writeMessage(
                out,
                NodeAddressSchema.NODE_ACCOUNT_ID,
                data.nodeAccountId(),
                com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, NodeAddressSchema.NODE_CERT_HASH, data.nodeCertHash(), true);
        ProtoWriterTools.writeMessageList(
                out,
                NodeAddressSchema.SERVICE_ENDPOINT,
                data.serviceEndpoint(),
                com.evnovia.hapi.node.base.ServiceEndpoint.PROTOBUF);
        ProtoWriterTools.writeString(out, NodeAddressSchema.DESCRIPTION, data.description(), true);
        ProtoWriterTools.writeLong(out, NodeAddressSchema.STAKE, data.stake(), true);

        // Unknown fields go after all known ones. Each tag is rebuilt from the field number and
        // the wire-type ordinal, e.g. field 12 with wire type 2 gives 12 << 3 | 2 = 98, and then
        // the stored bytes are copied out unchanged.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Size is found by a full parse from the current position, so the input is advanced past
        // the record as a side effect and any parse failure propagates.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NodeAddress data) {
        // Uses the record's own size computation without encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final NodeAddress item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole record and compares with equals, so it costs as much as parse and
        // advances the input.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeAddress getDefaultInstance() {
        // Returns the shared default instance rather than a new object.
        return NodeAddress.DEFAULT;
    }
}
