/*
 * Converts NodeCreateTransactionBody records to and from the protobuf wire format. Parsing reads
 * one tag at a time and dispatches on the full tag, meaning field number plus wire type. Nested
 * messages are parsed by temporarily narrowing the input limit to the declared length. Repeated
 * fields accumulate into lists that are made read-only at the end. Unknown tags go to defaultCase
 * and packed field 10 goes to case82. Both writeImpl overloads emit the known fields in ascending
 * field order and then any stored unknown fields. The static initialSizeOfUnknownFieldsArray
 * carries a sizing hint from one parse to the next.
 */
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

@SuppressWarnings({"StatementWithEmptyBody", "rawtypes", "SpellCheckingInspection", "ConstantConditions", "unchecked"})
public final class NodeCreateTransactionBodyProtoCodec extends Codec<NodeCreateTransactionBody> {


    private static int initialSizeOfUnknownFieldsArray = 1;


    // Reads tags until the input is exhausted and builds the record from the last values seen.
    // maxDepth drops by one for each nested message, and maxSize caps every length prefix and
    // every repeated-field count.
    @Override
@NonNull
protected final NodeCreateTransactionBody parseImpl(
@NonNull
final ReadableSequentialData input,
final boolean strictMode,
final boolean parseUnknownFields,
final int maxDepth,
final int maxSize) throws ParseException {
        // With maxDepth 0 the top-level message still parses, but any non-empty nested message is
        // passed -1 and fails here. A zero-length nested message never reaches a sub-parser, so it
        // does not fail.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Singular message fields start as null so the strict-mode duplicate checks can tell
            // "not yet seen" apart from a default value. Repeated fields start as the immutable
            // empty list.
            AccountID accountId  = null;
            String description  = "";
            List<ServiceEndpoint> gossipEndpoint  = Collections.emptyList();
            List<ServiceEndpoint> serviceEndpoint  = Collections.emptyList();
            Bytes gossipCaCertificate  = Bytes.EMPTY;
            Bytes grpcCertificateHash  = Bytes.EMPTY;
            Key adminKey  = null;
            boolean declineReward  = false;
            ServiceEndpoint grpcProxyEndpoint  = null;
            List<Long> associatedRegisteredNode  = Collections.emptyList();
            // Stays null until the first unknown field is kept, so messages without unknown fields
            // allocate no list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // Reading as an unsigned varint (false) means a tag like 0x50 decodes as field
                    // 10 with wire type 0.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // Running out of data while reading a tag ends the message quietly instead of
                    // raising an error.
                    break;
                }

                // the lower 3 bits of the tag hold the wire type, the rest is the field number
                final int field = tag >>> 3;
                // Only defaultCase uses this. A non-null definition there means the field number
                // is known but arrived with an unexpected wire type.
                final FieldDefinition f = NodeCreateTransactionBodySchema.getField(field);
                // Matching whole tags also checks the wire type: for example, 0xA is field 1
                // shifted left by three, ORed with wire type 2 (length-delimited). A known field
                // number with any other wire type falls to the default branch.
                switch (tag) {
                    /* Field tag (NodeCreateTransactionBodySchema.ACCOUNT_ID) : 1 */
                    case 0xA -> {
                        if (strictMode && accountId != null) { throw new ParseException("A non-repeated account_id encountered more than once");};
                        final AccountID value;
                        int messageLength = input.readVarInt(false);
                        // A zero-length message becomes AccountID.DEFAULT without calling the
                        // sub-parser, which leaves maxDepth unused for it.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // Rejects an oversized length before any limit is touched, so a large
                            // declared length cannot drive the narrowing below.
                            if (messageLength > maxSize) { throw new ParseException("account_id size " + messageLength + " is greater than max " + maxSize);}
                            final long limitBeforeMessage = input.limit();
                            final long startPositionBeforeMessage = input.position();
                            try {
                                // Example: position 10, length 20, limit 25 gives 30 > 25, so a
                                // truncated sub-message fails before parsing starts.
                                if (startPositionBeforeMessage + messageLength > limitBeforeMessage)  throw new BufferUnderflowException();
                                // The sub-parser loops while data remains, so narrowing the limit
                                // is what makes it stop at the end of this sub-message.
                                input.limit(startPositionBeforeMessage + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The sub-parser must consume exactly the declared bytes. Stopping
                                // early, for example at a tag read failure, is reported as an
                                // error here.
                                if (startPositionBeforeMessage + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit on both the success and failure paths,
                                // so the input is left with its original bounds.
                                input.limit(limitBeforeMessage);
                            }
                        }
                        accountId = value;
                    }
                    /* Field tag (NodeCreateTransactionBodySchema.DESCRIPTION) : 2 */
                    case 0x12 -> {
                        // Strings carry no duplicate check even in strict mode, so the last
                        // occurrence wins.
                        final String value = ProtoParserTools.readString(input, maxSize);
                        description = value;
                    }
                    /* Field tag (NodeCreateTransactionBodySchema.GOSSIP_ENDPOINT) : 3 */
                    case 0x1A -> {
                        final ServiceEndpoint value;
                        int messageLength = input.readVarInt(false);
                        // An empty entry still adds ServiceEndpoint.DEFAULT to the list, so it
                        // counts toward the size cap.
                        if (messageLength == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) { throw new ParseException("gossip_endpoint size " + messageLength + " is greater than max " + maxSize);}
                            final long limitBeforeMessage = input.limit();
                            final long startPositionBeforeMessage = input.position();
                            try {
                                if (startPositionBeforeMessage + messageLength > limitBeforeMessage)  throw new BufferUnderflowException();
                                input.limit(startPositionBeforeMessage + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPositionBeforeMessage + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBeforeMessage);
                            }
                        }
                        // The cap is checked before adding, so the list holds at most maxSize
                        // entries. With maxSize 2, the third gossip_endpoint throws.
                        if (gossipEndpoint.size() >= maxSize) {
                            throw new ParseException("gossip_endpoint size %d is greater than max maxSize".formatted(gossipEndpoint.size()));
                        }
                        // The result is reassigned because the list starts as the immutable
                        // Collections.emptyList(), and the helper's returned list must replace it.
                        gossipEndpoint = ProtoParserTools.addToList(gossipEndpoint, value);
                    }
                    /* Field tag (NodeCreateTransactionBodySchema.SERVICE_ENDPOINT) : 4 */
                    case 0x22 -> {
                        final ServiceEndpoint value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) { throw new ParseException("service_endpoint size " + messageLength + " is greater than max " + maxSize);}
                            final long limitBeforeMessage = input.limit();
                            final long startPositionBeforeMessage = input.position();
                            try {
                                if (startPositionBeforeMessage + messageLength > limitBeforeMessage)  throw new BufferUnderflowException();
                                input.limit(startPositionBeforeMessage + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPositionBeforeMessage + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBeforeMessage);
                            }
                        }
                        // Applies the same before-add cap as gossip_endpoint, counted separately
                        // for this list.
                        if (serviceEndpoint.size() >= maxSize) {
                            throw new ParseException("service_endpoint size %d is greater than max maxSize".formatted(serviceEndpoint.size()));
                        }
                        serviceEndpoint = ProtoParserTools.addToList(serviceEndpoint, value);
                    }
                    /* Field tag (NodeCreateTransactionBodySchema.GOSSIP_CA_CERTIFICATE) : 5 */
                    case 0x2A -> {
                        // readBytes enforces maxSize on the length prefix. The two certificate
                        // fields overwrite rather than accumulate.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        gossipCaCertificate = value;
                    }
                    /* Field tag (NodeCreateTransactionBodySchema.GRPC_CERTIFICATE_HASH) : 6 */
                    case 0x32 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        grpcCertificateHash = value;
                    }
                    /* Field tag (NodeCreateTransactionBodySchema.ADMIN_KEY) : 7 */
                    case 0x3A -> {
                        // Follows the same strict duplicate rule as account_id. An empty encoding
                        // yields Key.DEFAULT rather than null.
                        if (strictMode && adminKey != null) { throw new ParseException("A non-repeated admin_key encountered more than once");};
                        final Key value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) { throw new ParseException("admin_key size " + messageLength + " is greater than max " + maxSize);}
                            final long limitBeforeMessage = input.limit();
                            final long startPositionBeforeMessage = input.position();
                            try {
                                if (startPositionBeforeMessage + messageLength > limitBeforeMessage)  throw new BufferUnderflowException();
                                input.limit(startPositionBeforeMessage + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPositionBeforeMessage + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBeforeMessage);
                            }
                        }
                        adminKey = value;
                    }
                    /* Field tag (NodeCreateTransactionBodySchema.DECLINE_REWARD) : 8 */
                    case 0x40 -> {
                        // Tag 0x40 is field 8 with wire type 0, so the value is a single varint.
                        final boolean value = ProtoParserTools.readBool(input);
                        declineReward = value;
                    }
                    /* Field tag (NodeCreateTransactionBodySchema.GRPC_PROXY_ENDPOINT) : 9 */
                    case 0x4A -> {
                        // Follows the same duplicate and nesting rules as account_id, using the
                        // ServiceEndpoint sub-parser.
                        if (strictMode && grpcProxyEndpoint != null) { throw new ParseException("A non-repeated grpc_proxy_endpoint encountered more than once");};
                        final ServiceEndpoint value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) { throw new ParseException("grpc_proxy_endpoint size " + messageLength + " is greater than max " + maxSize);}
                            final long limitBeforeMessage = input.limit();
                            final long startPositionBeforeMessage = input.position();
                            try {
                                if (startPositionBeforeMessage + messageLength > limitBeforeMessage)  throw new BufferUnderflowException();
                                input.limit(startPositionBeforeMessage + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPositionBeforeMessage + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBeforeMessage);
                            }
                        }
                        grpcProxyEndpoint = value;
                    }
                    /* Field tag (NodeCreateTransactionBodySchema.ASSOCIATED_REGISTERED_NODE) : 10 */
                    case 0x50 -> {
                        // Unpacked form: tag 0x50 is field 10 with wire type 0 and carries one
                        // value per tag. It is capped at maxSize entries like the endpoint lists.
                        final long value = ProtoParserTools.readUint64(input);
                        if (associatedRegisteredNode.size() >= maxSize) {
                            throw new ParseException("associated_registered_node size %d is greater than max maxSize".formatted(associatedRegisteredNode.size()));
                        }
                        associatedRegisteredNode = ProtoParserTools.addToList(associatedRegisteredNode, value);
                    }
                    /* Field tag (NodeCreateTransactionBodySchema.ASSOCIATED_REGISTERED_NODE) : 10, packed */
                    case 0x52 -> {
                        // Packed form: tag 0x52 is field 10 with wire type 2. Both forms append to
                        // the same list, so an encoding that mixes them is accepted.
                        associatedRegisteredNode = case82(input, maxSize, associatedRegisteredNode);
                    }
                    // Covers unknown field numbers and known numbers with the wrong wire type. The
                    // returned list replaces the local one because it may have just been
                    // allocated.
                    default -> unknownFields = defaultCase(tag, field,f,strictMode,parseUnknownFields,unknownFields,input,maxSize);
                }
            }

            // Iterate Over sub objects to convert Lists to immutable view
            if(gossipEndpoint instanceof UnmodifiableArrayList<ServiceEndpoint> gossipList) gossipList.makeReadOnly();
            // Lists still equal to Collections.emptyList() fail these instanceof checks, and they
            // are already immutable.
            if(serviceEndpoint instanceof UnmodifiableArrayList<ServiceEndpoint> serviceList) serviceList.makeReadOnly();
            if(associatedRegisteredNode instanceof UnmodifiableArrayList<Long> associatedList) associatedList.makeReadOnly();
            // Sort unknown fields by field number
            if (unknownFields != null) {
                // Sorting makes the stored unknown fields, and therefore their re-encoding, follow
                // field number order rather than arrival order.
                Collections.sort(unknownFields);
                // Records the largest count seen so that the next parse's ArrayList starts big
                // enough.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            // Arguments follow the record's component order, which is also the field number order
            // 1 through 10.
            return new NodeCreateTransactionBody(accountId, description, gossipEndpoint, serviceEndpoint, gossipCaCertificate, grpcCertificateHash, adminKey, declineReward, grpcProxyEndpoint, associatedRegisteredNode, unknownFields);
        } catch (final Exception anyException) {
            // Callers see only ParseException: an existing one is rethrown as is, and others such
            // as buffer underflow or IOException are wrapped.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    // The checks run in a set order. Field 0 is invalid. Wire types 6 and 7 are undefined. A known
    // field number here means a wire-type mismatch, which fails even outside strict mode. Only
    // then is the field treated as truly unknown.
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input,int maxSize) throws ParseException, IOException {
        // The low three bits of the tag hold the wire type. For example, tag 0x62 gives 2, and
        // 0x62 >>> 3 gives field 12.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        }
        if (wireType>5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        }
        if (f != null) {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        // Strict mode rejects an unknown field before any of its bytes are consumed.
        if (strictMode) throw new UnknownFieldException(field);
        if (parseUnknownFields) {
            if (unknownFields == null) {
                // The list is allocated on first use with the shared capacity hint.
                unknownFields = new ArrayList(initialSizeOfUnknownFieldsArray);
            }
            // extractField reads the raw encoded value. Storing it with its wire type lets
            // writeImpl rebuild the tag and copy the bytes back unchanged.
            unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
        } else {
            // Without parseUnknownFields, the value is stepped over so the next tag read starts at
            // the right position.
            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        }
        // The list may be new or still null, so the caller must assign the return value.
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final  void writeImpl(
@NonNull
final NodeCreateTransactionBody data,
@NonNull
final WritableSequentialData out) throws IOException {
            // Fields are written in ascending field number order, matching the order used to parse
            // and to build the record.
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
            // Unknown fields are appended after all known fields, in the sorted order set during
            // parsing.
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    // ordinal() reverses the ProtoConstants.get(wireType) lookup made at parse
                    // time. For example, field 12 with wire type 2 gives 12 << 3 | 2 = 98.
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
    protected final  int writeImpl(
        @NonNull
        final NodeCreateTransactionBody data,
        @NonNull
        final byte[] output,
        final int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset always points at the next
        // free byte in output.
        int offset = startOffset;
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
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The tag is rebuilt exactly as in the stream writer and written as an unsigned
            // varint, followed by the stored raw value.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset. Writing at startOffset 5 and
        // ending at 25 returns 20.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(NodeCreateTransactionBody data) {
        // Asks the record for its encoded size instead of encoding it again here.
        return data.protobufSize();
    }

    @SuppressWarnings({"DuplicatedCode", "ConstantConditions"})
    @Override
    public NodeCreateTransactionBody getDefaultInstance() {
        // This is the same shared instance that the record type exposes as DEFAULT.
        return NodeCreateTransactionBody.DEFAULT;
    }

    // Decodes a packed field-10 payload and appends each varint to the list passed in. For
    // example, length 3 followed by bytes 01 02 03 appends 1, 2 and 3, and the extended list is
    // returned.
    List<Long> case82(ReadableSequentialData input, int maxSize, List<Long> associatedRegisteredNode) throws ParseException, IOException {
        final long length = input.readVarInt(false);
        // Caps the payload byte length, not the number of values, before anything is read.
        if(length > maxSize) throw new ParseException("associated_registered_node size "+length+" is greater than max "+maxSize);
        // Fails fast when the declared length runs past the data left under the current limit.
        if(input.remaining() < length) throw new BufferUnderflowException();
        final long beforeLimit = input.limit();
        final long beforePosition = input.position();
        // Narrowing the limit makes hasRemaining() stop the loop exactly at the end of the packed
        // payload.
        input.limit(input.position()+length);
        while(input.hasRemaining()){
            associatedRegisteredNode = ProtoParserTools.addToList(associatedRegisteredNode,ProtoParserTools.readUint64(input));
        }
        // The outer limit is restored before the consumed length is checked.
        input.limit(beforeLimit);
        // Confirms the varints consumed exactly the declared bytes. Any other position raises
        // BufferUnderflowException, which parseImpl wraps into ParseException.
        if(input.position() != (beforePosition+length)){
            throw new BufferUnderflowException();
        }
        return associatedRegisteredNode;
    }
}
