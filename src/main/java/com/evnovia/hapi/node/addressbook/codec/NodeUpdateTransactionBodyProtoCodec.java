/*
 * Converts NodeUpdateTransactionBody records to and from the protobuf wire format. parseImpl reads
 * tag after tag until the input runs out and dispatches on the whole tag, which carries both the
 * field number and the wire type. It keeps each field in a local variable and builds the record
 * once, at the end. Tags that match no case go to defaultCase, which rejects, keeps or skips them.
 * The two writeImpl variants emit the same fields in ascending field-number order, one to a stream
 * and one into a byte array, followed by any kept unknown fields. The static
 * initialSizeOfUnknownFieldsArray is shared by every parse through this class and only ever grows.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.AssociatedRegisteredNodeList;
import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema;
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

public final class NodeUpdateTransactionBodyProtoCodec extends Codec<NodeUpdateTransactionBody> {
    /**
     * Optimal initial capacity for unknown fields array. This starts as 1 and if we come across any values, we save
     * this value and use it as the new default size for all future parsers.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * We override parseImpl to optimize parsing it.
     */
    @NonNull
    @Override
    protected final NodeUpdateTransactionBody parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // Each nested message parse below passes maxDepth - 1, so a chain of nested messages
        // deeper than the starting maxDepth ends here. This check sits outside the try, so its
        // ParseException reaches the caller as is.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything inside this try surfaces as a ParseException. One thrown directly passes
        // through unchanged. Any other exception is wrapped by the catch at the end, such as an
        // EOF in the middle of a field or the buffer exceptions from the nested-message bounds
        // checks.
        try {
            // Initialize object to defaults
            long temp_node_id = 0;
            // Singular message, string, bytes and wrapper fields start as null. A field that
            // appeared empty gets a default or empty value instead, so the record can tell it
            // apart from one that never appeared. Strict mode also uses this null to spot a second
            // occurrence of a singular message field.
            AccountID temp_account_id = null;
            String temp_description = null;
            // Repeated fields start as the shared empty list. The first element that arrives
            // replaces it through ProtoParserTools.addToList.
            List<ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();
            List<ServiceEndpoint> temp_service_endpoint = Collections.emptyList();
            Bytes temp_gossip_ca_certificate = null;
            Bytes temp_grpc_certificate_hash = null;
            Key temp_admin_key = null;
            Boolean temp_decline_reward = null;
            ServiceEndpoint temp_grpc_proxy_endpoint = null;
            AssociatedRegisteredNodeList temp_associated_registered_node_list = null;
            // Field tag, field number and field definition of the current field
            int tag;
            int field;
            FieldDefinition f;
            // Create unknownFields holder, don't allocate unless needed
            List<UnknownField> unknownFields = null;
            // While there is more data available
            while (input.hasRemaining()) {
                // read the var int for tag number and wire type combined
                try {
                    // Running out of data exactly at a tag boundary is a normal end of message, so
                    // the EOF here just ends the loop. An EOF anywhere inside a field is not
                    // caught here and becomes a ParseException.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // we encountered end of stream at a safe point, so we can just break the loop and return the object
                    break;
                }
                // Calculate field number and look up field definition
                field = tag >>> 3;
                // The low three bits of the tag are the wire type and the rest is the field
                // number, so tag 18 gives field 2. The definition is looked up for every tag but
                // only defaultCase uses it, to tell an unknown field number from a known one sent
                // with an unexpected wire type.
                f = NodeUpdateTransactionBodySchema.getField(field);
                // Switching on the whole tag matches field number and wire type at once. Tag 8 is
                // field 1 as a varint, and 18 and 26 through 90 are fields 2 to 11 as
                // length-delimited data (field times 8 plus 2, e.g. 11 * 8 + 2 = 90). Any other
                // tag falls to the default branch, including a known field with the wrong wire
                // type.
                switch (tag) {
                    case 8: {
                        /* uint64 node_id = 1 */
                        final long value = ProtoParserTools.readUint64(input);
                        // node_id has no duplicate check, even in strict mode; if it appears
                        // twice, the later value replaces the earlier one.
                        temp_node_id = value;
                        break;
                    }
                    case 18: {
                        /* AccountID account_id = 2 */
                        if (strictMode && temp_account_id != null) {
                            // Only strict mode rejects a repeated singular message. Otherwise the
                            // later occurrence replaces the earlier one rather than being merged
                            // with it.
                            throw new ParseException("A non-repeated account_id encountered more than once");
                        }
                        AccountID value;
                        // The length prefix counts only the nested message's bytes, not the prefix
                        // itself.
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message still counts as present and becomes
                        // AccountID.DEFAULT, not null.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any bytes are
                            // read, so an oversized length prefix fails early.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The outer limit is saved so the finally block can restore it whether
                            // the nested parse succeeds or throws. Without the restore, the rest
                            // of this message would stay confined to the nested message's bytes.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Checks that the declared length fits inside the current limit.
                                // Example: at position 100 with limit 150, a length of 20 narrows
                                // the limit to 120, while a length of 60 would need 160 and throws
                                // here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser at the end of its
                                // own bytes, since it reads for as long as input has data
                                // remaining.
                                input.limit(startPos + messageLength);
                                value =
                                        AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // After the nested parse, the position must land exactly on the
                                // end of the declared length, 120 in the example above. Ending
                                // anywhere else is treated as a malformed message.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Only reached once the nested parse consumed exactly its declared bytes,
                        // so a partly parsed message is never stored.
                        temp_account_id = value;
                        break;
                    }
                    case 26: {
                        /* STRING description = 3 */
                        String value;
                        int valueTypeMessageSize = input.readVarInt(false);
                        // The description arrives as a wrapper message whose field 1 holds the
                        // string, so its content is read inside a limit set to the wrapper's
                        // length. An empty wrapper gives the empty string, while a missing field
                        // stays null.
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            // These asserts check that the inner tag is field 1, length-delimited.
                            // They only run when Java assertions are enabled; otherwise the inner
                            // tag is read and not checked.
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = "";
                        }
                        // Wrapper fields have no duplicate check in either mode; the last
                        // occurrence wins.
                        temp_description = value;
                        break;
                    }
                    case 34: {
                        /* repeated ServiceEndpoint gossip_endpoint = 4 */
                        ServiceEndpoint value = null;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // Each length-delimited occurrence of this tag is one element of the
                            // repeated field, and an empty one adds ServiceEndpoint.DEFAULT to the
                            // list.
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "gossip_endpoint size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Besides the byte limit on each element, maxSize also caps the element
                        // count: once the list holds maxSize entries, the next one is rejected.
                        if (temp_gossip_endpoint.size() >= maxSize) {
                            throw new ParseException(
                                    "gossip_endpoint size %d is greater than max maxSize".formatted(temp_gossip_endpoint.size()));
                        } else {
                            // addToList may return a different list from the one passed in, as
                            // when the first element replaces the shared empty list, so the result
                            // must be stored back.
                            temp_gossip_endpoint = ProtoParserTools.addToList(temp_gossip_endpoint, value);
                        }
                        break;
                    }
                    case 42: {
                        /* repeated ServiceEndpoint service_endpoint = 5 */
                        ServiceEndpoint value = null;
                        // Parsed the same way as gossip_endpoint above, into its own list with its
                        // own count cap.
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "service_endpoint size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_service_endpoint.size() >= maxSize) {
                            throw new ParseException(
                                    "service_endpoint size %d is greater than max maxSize".formatted(temp_service_endpoint.size()));
                        } else {
                            temp_service_endpoint = ProtoParserTools.addToList(temp_service_endpoint, value);
                        }
                        break;
                    }
                    case 50: {
                        /* BYTES gossip_ca_certificate = 6 */
                        Bytes value;
                        // Same wrapper layout as description, but the payload is read as bytes. An
                        // empty wrapper gives Bytes.EMPTY rather than null.
                        int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readBytes(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = Bytes.EMPTY;
                        }
                        temp_gossip_ca_certificate = value;
                        break;
                    }
                    case 58: {
                        /* BYTES grpc_certificate_hash = 7 */
                        Bytes value;
                        int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readBytes(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = Bytes.EMPTY;
                        }
                        temp_grpc_certificate_hash = value;
                        break;
                    }
                    case 66: {
                        /* Key admin_key = 8 */
                        if (strictMode && temp_admin_key != null) {
                            throw new ParseException("A non-repeated admin_key encountered more than once");
                        }
                        Key value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "admin_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = value;
                        break;
                    }
                    case 74: {
                        /* bool decline_reward = 9 */
                        Boolean value;
                        // decline_reward uses a wrapper whose field 1 is a varint, hence the wire
                        // type 0 assert below. An empty wrapper means false, and an absent field
                        // leaves null.
                        int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readBool(input);
                            input.limit(beforeLimit);
                        } else {
                            value = false;
                        }
                        temp_decline_reward = value;
                        break;
                    }
                    case 82: {
                        /* ServiceEndpoint grpc_proxy_endpoint = 10 */
                        if (strictMode && temp_grpc_proxy_endpoint != null) {
                            throw new ParseException("A non-repeated grpc_proxy_endpoint encountered more than once");
                        }
                        ServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "grpc_proxy_endpoint size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_grpc_proxy_endpoint = value;
                        break;
                    }
                    case 90: {
                        /* AssociatedRegisteredNodeList associated_registered_node_list = 11 */
                        if (strictMode && temp_associated_registered_node_list != null) {
                            throw new ParseException(
                                    "A non-repeated associated_registered_node_list encountered more than once");
                        }
                        AssociatedRegisteredNodeList value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AssociatedRegisteredNodeList.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("associated_registered_node_list size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AssociatedRegisteredNodeList.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_associated_registered_node_list = value;
                        break;
                    }
                    default: {
                        // Tags with no case above go to defaultCase, which either throws or
                        // returns the unknown-field list. That list may have been newly allocated,
                        // so the returned reference must replace the local one.
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // Lists built by addToList are sealed against further change before they go into the
            // record. A repeated field that never appeared is still the shared empty list and
            // fails the instanceof check.
            if (temp_gossip_endpoint instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if (temp_service_endpoint instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // spotless:off
            if (unknownFields != null) {
                // Unknown fields are sorted before being stored, so the order they were read in is
                // not kept. The largest count seen so far becomes the starting capacity for later
                // parses through this class.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // The record is built once, after all input has been consumed.
            return new NodeUpdateTransactionBody(
                temp_node_id,
                temp_account_id,
                temp_description,
                temp_gossip_endpoint,
                temp_service_endpoint,
                temp_gossip_ca_certificate,
                temp_grpc_certificate_hash,
                temp_admin_key,
                temp_decline_reward,
                temp_grpc_proxy_endpoint,
                temp_associated_registered_node_list,
                unknownFields);
            // spotless:on
        } catch (Exception anyException) {
            // ParseExceptions are rethrown unchanged so their messages reach the caller unwrapped;
            // every other exception becomes the cause of a new ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Provides default handling for parsing unknown data.
     * @param tag The field tag of the unknown data
     * @param field The field number of the unknown data
     * @param f The field definition of the unknown data
     * @param strictMode Boolean indicating whether to parse strictly against the protobuf specification
     * @param parseUnknownFields Boolean indicating whether to parse unknown fields
     * @param unknownFields The current list of unknown fields
     * @param input The input stream
     * @param maxSize The maximum message size
     * @return The updated list of unknown fields
     * @throws ParseException If there is an error parsing the unknown data
     * @throws IOException If there is an error reading the input stream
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
        // Protobuf defines wire types 0 to 5, so anything above 5 can be neither skipped nor
        // stored.
        final int wireType = tag & 7;
        // Field number 0 is never valid, so tag values 0 to 7 mean corrupt input. These
        // IOExceptions become ParseExceptions in parseImpl's catch.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is only allocated for the first unknown field, sized from the shared
                // capacity.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Keeps the field number, wire type and extracted raw bytes, which writeImpl later
                // writes back behind a freshly built tag.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            // Reached when the schema knows the field number but no case matched the tag. Example:
            // tag 10 is field 1 with wire type 2. If the schema defines field 1, tag 10 lands
            // here, because node_id only matches as tag 8.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * Writes a Protocol Buffers object to a WritableSequentialData stream.
     *
     * @param data The Protocol Buffers object to write.
     * @param out The WritableSequentialData stream to write to.
     * @throws IOException If there is an error writing the object.
     */
    @Override
    protected final void writeImpl(@NonNull final NodeUpdateTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in ascending field-number order, the same order as parseImpl's cases.
        // Whether an unset or default value is written at all is left to each ProtoWriterTools
        // helper.
        ProtoWriterTools.writeLong(out, NodeUpdateTransactionBodySchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeMessage(out, NodeUpdateTransactionBodySchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeOptionalString(out, NodeUpdateTransactionBodySchema.DESCRIPTION, data.description());
        ProtoWriterTools.writeMessageList(out, NodeUpdateTransactionBodySchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, NodeUpdateTransactionBodySchema.SERVICE_ENDPOINT, data.serviceEndpoint(), ServiceEndpoint.PROTOBUF);
        ProtoWriterTools.writeOptionalBytes(out, NodeUpdateTransactionBodySchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate());
        ProtoWriterTools.writeOptionalBytes(out, NodeUpdateTransactionBodySchema.GRPC_CERTIFICATE_HASH, data.grpcCertificateHash());
        ProtoWriterTools.writeMessage(out, NodeUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeOptionalBoolean(out, NodeUpdateTransactionBodySchema.DECLINE_REWARD, data.declineReward());
        ProtoWriterTools.writeMessage(
                out,
                NodeUpdateTransactionBodySchema.GRPC_PROXY_ENDPOINT,
                data.grpcProxyEndpoint(),
                ServiceEndpoint.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                NodeUpdateTransactionBodySchema.ASSOCIATED_REGISTERED_NODE_LIST,
                data.associatedRegisteredNodeList(),
                AssociatedRegisteredNodeList.PROTOBUF);

        // Kept unknown fields come after all known fields, in the sorted order set during parsing.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((final UnknownField uf) -> {
                // The tag is rebuilt with the wire type's ordinal as its wire type number,
                // mirroring ProtoConstants.get(wireType) in defaultCase. Example: field 12 stored
                // as wire type 0 gives 12 << 3 | 0 = 96, followed by the raw bytes saved at parse
                // time.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Optimised method for writing this object directly to a byte array.
     * size in bytes of the written object is returned.
     *
     * @param data The non-null data item to write.
     * @param output The output array to write to.
     * @param startOffset The position to write from in the output array.
     * @return The total size of the written record in bytes.
     */
    @Override
    protected final int writeImpl(@NonNull final NodeUpdateTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // Each ProtoArrayWriterTools call writes at the current offset and returns how many bytes
        // it wrote, so offset always points at the next free byte.
        var offset = startOffset;
        // Starts with node_id and then follows the same field order as the stream writer, so both
        // paths lay the fields out alike.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeUpdateTransactionBodySchema.NODE_ID, data.nodeId(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NodeUpdateTransactionBodySchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, NodeUpdateTransactionBodySchema.DESCRIPTION, data.description());
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, NodeUpdateTransactionBodySchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, NodeUpdateTransactionBodySchema.SERVICE_ENDPOINT, data.serviceEndpoint(), ServiceEndpoint.PROTOBUF);
        offset += ProtoArrayWriterTools.writeOptionalBytes(output, offset, NodeUpdateTransactionBodySchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate());
        offset += ProtoArrayWriterTools.writeOptionalBytes(output, offset, NodeUpdateTransactionBodySchema.GRPC_CERTIFICATE_HASH, data.grpcCertificateHash());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NodeUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeOptionalBoolean(output, offset, NodeUpdateTransactionBodySchema.DECLINE_REWARD, data.declineReward());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NodeUpdateTransactionBodySchema.GRPC_PROXY_ENDPOINT, data.grpcProxyEndpoint(), ServiceEndpoint.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NodeUpdateTransactionBodySchema.ASSOCIATED_REGISTERED_NODE_LIST, data.associatedRegisteredNodeList(), AssociatedRegisteredNodeList.PROTOBUF);
        // Unknown fields follow the known ones, as in the stream writer; the loop does nothing
        // when there are none.
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written by this call, not the final offset. Example: starting at
        // offset 10 and ending at 57 gives 47.
        return offset - startOffset;
    }

    /**
     * The size comes from the record's own protobufSize rather than from a trial write through
     * this codec.
     */
    @Override
    public int measureRecord(NodeUpdateTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * Hands back the shared DEFAULT record instead of building a new one.
     */
    @Override
    public NodeUpdateTransactionBody getDefaultInstance() {
        return NodeUpdateTransactionBody.DEFAULT;
    }
}
