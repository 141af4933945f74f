/*
 * Converts NodeUpdateTransactionBody records to and from protobuf binary form. parse reads
 * tag/value pairs until the input runs out and dispatches on the full tag. It keeps each field in
 * a local variable and builds the record once at the end. Nested messages are parsed by the nested
 * type's PROTOBUF codec while the input limit is temporarily narrowed to the sub-message, with
 * maxDepth lowered by one. Tags that match no case go to defaultCase, which rejects, keeps or
 * skips them; the two write methods emit fields 1 to 11 in number order and then any kept unknown
 * fields. The static initial-size counter is shared by every parse and only ever grows.
 */
package com.evnovia.hapi.node.addressbook.codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Auto generated codec for proto message type/object com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody
 */
public final class NodeUpdateTransactionBodyProtoCodec implements com.evnovia.pbj.runtime.Codec<com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody> {
    /*For unknown fields*/
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    @Override
    public com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody parse(
            @edu.umd.cs.findbugs.annotations.NonNull final com.evnovia.pbj.runtime.io.ReadableSequentialData input,
            final boolean strictMode, final boolean parseUnknownFields,
            final int maxDepth, final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException {
        // Each nested parse passes maxDepth - 1, so nesting deeper than the starting value fails
        // here before any bytes are read. For example, starting at 2: top level 2, child 1,
        // grandchild 0, and a great-grandchild gets -1 and throws.
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Values used when a field never appears: node_id is 0, message and wrapper fields
            // stay null so "absent" differs from "present but empty", and repeated fields start as
            // the immutable empty list.
            long temp_node_id = 0L;
            com.evnovia.hapi.node.base.AccountID temp_account_id = null;
            String temp_description = null;
            List<com.evnovia.hapi.node.base.ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();
            List<com.evnovia.hapi.node.base.ServiceEndpoint> temp_service_endpoint = Collections.emptyList();
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_gossip_ca_certificate = null;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_grpc_certificate_hash = null;
            com.evnovia.hapi.node.base.Key temp_admin_key = null;
            Boolean temp_decline_reward = null;
            com.evnovia.hapi.node.base.ServiceEndpoint temp_grpc_proxy_endpoint = null;
            com.evnovia.hapi.node.addressbook.AssociatedRegisteredNodeList temp_associated_registered_node_list = null;
            List<com.evnovia.pbj.runtime.UnknownField> $unknownFields = null;
            // A singular field that appears more than once keeps its last value, and each
            // occurrence of a repeated field appends one element.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    // Running out of bytes while reading a tag ends the loop normally, and the
                    // record is built from what was read.
                    break;
                }
                // The low 3 bits of a tag hold the wire type and the rest hold the field number.
                // For example, tag 18 is binary 10010, which is field 2 with wire type 2
                // (length-delimited).
                final int field = tag >>> 3;
                // The schema lookup is only used in defaultCase. There it separates field numbers
                // the schema does not know from known fields that arrived with the wrong wire
                // type.
                final com.evnovia.pbj.runtime.FieldDefinition f = com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.getField(field);
                // The switch matches the whole tag, not just the field number, so a known field
                // sent with an unexpected wire type matches no case and falls through to default.
                switch(tag) {
                    // Tag 8 is field 1 with wire type 0 (varint).
                    case 8 -> { // Field node_id of type uint64 -> UINT64
                        final long value =
                                com.evnovia.pbj.runtime.ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18 -> { // Field account_id of type message com.evnovia.hapi.node.base.AccountID -> MESSAGE
                        final com.evnovia.hapi.node.base.AccountID value;
                        // A nested message is prefixed by its byte length. A length of zero means
                        // every sub-field is default, so the shared DEFAULT is used without a
                        // nested parse.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            // This rejects an oversized sub-message before any of it is read.
                            if (messageLength > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException("account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The enclosing limit is saved so the finally block can put it back
                            // after the nested parse narrows it.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // before narrowing. This keeps the nested parser from reading
                                // beyond the enclosing message; the exception is turned into a
                                // ParseException by the outer catch.
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }

                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop exactly at the end of this sub-message.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes. If
                                // it stops short, the remaining bytes would otherwise be misread
                                // as fields of this message.
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored on every path, including when the
                                // nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_account_id = (value);
                    }
                    // Tag 26 is field 3. The string arrives wrapped in a small message: its
                    // length, then an inner tag for field 1 (length-delimited), then the string
                    // itself.
                    case 26 -> { // Field description of type wrapper com.evnovia.hapi.node.base.StringValue -> STRING
                        final String value;
                        // Read single value
                        final int valueTypeMessageSize = input.readVarInt(false);
                        // A wrapper of size zero is present but holds the default value, so it
                        // yields "" rather than null; null is kept to mean the field was absent.
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            // These checks run only when JVM assertions are enabled; otherwise the
                            // inner tag is read and discarded without being checked.
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 0x7) == 0x02;
                            value =
                                com.evnovia.pbj.runtime.ProtoParserTools.readString(input, maxSize);
                            // Restores the outer limit so the main loop can continue past the
                            // wrapper.
                            input.limit(beforeLimit);
                        } else {
                            value = "";
                        }
                        temp_description = (value);
                    }
                    // Tag 34 is field 4. Each occurrence carries one endpoint, which is appended
                    // to the list.
                    case 34 -> { // Field gossip_endpoint of type repeated com.evnovia.hapi.node.base.ServiceEndpoint -> MESSAGE
                        final com.evnovia.hapi.node.base.ServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException("gossip_endpoint size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.ServiceEndpoint.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The list may hold at most maxSize entries. For example, with maxSize 3
                        // the fourth occurrence throws because the size is already 3.
                        if (temp_gossip_endpoint.size() >= maxSize) {
                            throw new com.evnovia.pbj.runtime.ParseException(
                                    "gossip_endpoint size %d is greater than max maxSize"
                                        .formatted(temp_gossip_endpoint.size()));
                        }
                        // The result is reassigned because the starting value is the immutable
                        // empty list, which cannot be appended to in place.
                        temp_gossip_endpoint =
                                com.evnovia.pbj.runtime.ProtoParserTools.addToList(
                                    temp_gossip_endpoint,
                                    value);
                    }
                    // Tag 42 is field 5 and is handled the same way as gossip_endpoint, but with
                    // its own list.
                    case 42 -> { // Field service_endpoint of type repeated com.evnovia.hapi.node.base.ServiceEndpoint -> MESSAGE
                        final com.evnovia.hapi.node.base.ServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException("service_endpoint size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.ServiceEndpoint.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_service_endpoint.size() >= maxSize) {
                            throw new com.evnovia.pbj.runtime.ParseException(
                                    "service_endpoint size %d is greater than max maxSize"
                                        .formatted(temp_service_endpoint.size()));
                        }
                        temp_service_endpoint =
                                com.evnovia.pbj.runtime.ProtoParserTools.addToList(
                                    temp_service_endpoint,
                                    value);
                    }
                    // Tag 50 is field 6, a bytes wrapper; an empty wrapper gives Bytes.EMPTY
                    // rather than null.
                    case 50 -> { // Field gossip_ca_certificate of type wrapper com.evnovia.pbj.runtime.io.buffer.Bytes -> BYTES
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value;
                        // Read single value
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 0x7) == 0x02;
                            value =
                                com.evnovia.pbj.runtime.ProtoParserTools.readBytes(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
                        }
                        temp_gossip_ca_certificate = (value);
                    }
                    // Tag 58 is field 7, a bytes wrapper handled like field 6.
                    case 58 -> { // Field grpc_certificate_hash of type wrapper com.evnovia.pbj.runtime.io.buffer.Bytes -> BYTES
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value;
                        // Read single value
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 0x7) == 0x02;
                            value =
                                com.evnovia.pbj.runtime.ProtoParserTools.readBytes(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
                        }
                        temp_grpc_certificate_hash = (value);
                    }
                    // Tag 66 is field 8, a nested Key message.
                    case 66 -> { // Field admin_key of type message com.evnovia.hapi.node.base.Key -> MESSAGE
                        final com.evnovia.hapi.node.base.Key value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException("admin_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = (value);
                    }
                    // Tag 74 is field 9, a boolean wrapper. Its inner tag is expected to be varint
                    // (wire type 0), and an empty wrapper yields false.
                    case 74 -> { // Field decline_reward of type wrapper java.lang.Boolean -> BOOL
                        final Boolean value;
                        // Read single value
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 0x7) == 0x00;
                            value =
                                com.evnovia.pbj.runtime.ProtoParserTools.readBool(input);
                            input.limit(beforeLimit);
                        } else {
                            value = false;
                        }
                        temp_decline_reward = (value);
                    }
                    // Tag 82 is field 10, a single endpoint. Unlike fields 4 and 5 it is not a
                    // list, so a later occurrence replaces an earlier one.
                    case 82 -> { // Field grpc_proxy_endpoint of type message com.evnovia.hapi.node.base.ServiceEndpoint -> MESSAGE
                        final com.evnovia.hapi.node.base.ServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException("grpc_proxy_endpoint size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.ServiceEndpoint.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_grpc_proxy_endpoint = (value);
                    }
                    // Tag 90 is field 11.
                    case 90 -> { // Field associated_registered_node_list of type message com.evnovia.hapi.node.addressbook.AssociatedRegisteredNodeList -> MESSAGE
                        final com.evnovia.hapi.node.addressbook.AssociatedRegisteredNodeList value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.addressbook.AssociatedRegisteredNodeList.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException("associated_registered_node_list size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.addressbook.AssociatedRegisteredNodeList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_associated_registered_node_list = (value);
                    }
                    default -> {
                        // The list may be created inside defaultCase, so the returned reference is
                        // kept for the next unknown field.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                };
            }
            // Convert all lists to read-only versions
            if (temp_gossip_endpoint instanceof com.evnovia.pbj.runtime.UnmodifiableArrayList ual2){
                // Lists built by addToList are sealed here before they go into the record. A field
                // that never appeared keeps the immutable empty list and skips this step.
                ual2.makeReadOnly();
            }
            if (temp_service_endpoint instanceof com.evnovia.pbj.runtime.UnmodifiableArrayList ual2){
                ual2.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Unknown fields are sorted into UnknownField's natural order before they are
                // stored, so the stored order does not depend on the order they arrived in.
                java.util.Collections.sort($unknownFields);
                // This records the largest unknown-field count seen so far, to use as the starting
                // capacity in later parses.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // The arguments must follow the record constructor's component order, with unknown
            // fields last; they are null when none were kept.
            return new com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody(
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
                    $unknownFields);
        } catch (Exception anyException){
            // If it is not a parse exception, just wrap it in a ParseException
            if(anyException instanceof com.evnovia.pbj.runtime.ParseException parseException){
                // A ParseException is rethrown unchanged. Anything else, such as an IOException
                // from defaultCase or the buffer under/overflow checks above, is wrapped so that
                // callers only see ParseException.
                throw parseException;
            } else {
                throw new com.evnovia.pbj.runtime.ParseException(anyException);
            }
        }

    }

    /**
     * Handles a tag that matched no case. It returns the unknown-field list, which may have been
     * created here, so parse can keep accumulating into it.
     */
    private List<com.evnovia.pbj.runtime.UnknownField> defaultCase(final int tag, int field,
            final com.evnovia.pbj.runtime.FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields,
            List<com.evnovia.pbj.runtime.UnknownField> $unknownFields,
            final @edu.umd.cs.findbugs.annotations.NonNull com.evnovia.pbj.runtime.io.ReadableSequentialData input,
            final int maxSize) throws com.evnovia.pbj.runtime.ParseException, java.io.IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, so tags 0 through 7 are rejected outright.
        if(field == 0) {
            throw new java.io.IOException("Bad protobuf encoding. We read a field value of "+field);
        }
        // Protobuf defines wire types 0 to 5, so 6 and 7 cannot be decoded.
        if(wireType > 5) {
            throw new java.io.IOException("Cannot understand wire_type of "+wireType);
        }
        // A null f means the schema has no such field number. A non-null f means a known field
        // arrived with a wire type that matched no case.
        if(f == null) {
            // we have an unknown field
            if(strictMode) {
                // Strict mode rejects any field the schema does not define.
                throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
            } else if(parseUnknownFields){
                // Parse and save for later
                if($unknownFields == null) {
                    // The list is created only when the first kept unknown field appears, so
                    // messages without unknown fields never allocate one.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw value bytes are stored with the field number and wire type, so the write
                // methods can re-emit the field unchanged.
                $unknownFields.add(
                        new com.evnovia.pbj.runtime.UnknownField(
                                field, com.evnovia.pbj.runtime.ProtoConstants.get(wireType),
                                com.evnovia.pbj.runtime.ProtoParserTools.extractField(
                                        input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize
                                )));
            } else {
                // Fast skip if possible
                com.evnovia.pbj.runtime.ProtoParserTools.skipField(input,
                        com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            // A known field number with an unexpected wire type is treated as corrupt input, even
            // in non-strict mode.
            throw new java.io.IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(
            @edu.umd.cs.findbugs.annotations.NonNull final com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody data,
            @edu.umd.cs.findbugs.annotations.NonNull final com.evnovia.pbj.runtime.io.WritableSequentialData out)
            throws java.io.IOException {
        // Known fields are written in field-number order, 1 through 11, matching the order of the
        // case labels in parse.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.NODE_ID, data.nodeId(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.ACCOUNT_ID, data.accountId(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeOptionalString(out, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.DESCRIPTION, data.description());
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList(out, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), com.evnovia.hapi.node.base.ServiceEndpoint.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList(out, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.SERVICE_ENDPOINT, data.serviceEndpoint(), com.evnovia.hapi.node.base.ServiceEndpoint.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeOptionalBytes(out, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate());
        com.evnovia.pbj.runtime.ProtoWriterTools.writeOptionalBytes(out, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.GRPC_CERTIFICATE_HASH, data.grpcCertificateHash());
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeOptionalBoolean(out, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.DECLINE_REWARD, data.declineReward());
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.GRPC_PROXY_ENDPOINT, data.grpcProxyEndpoint(), com.evnovia.hapi.node.base.ServiceEndpoint.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.ASSOCIATED_REGISTERED_NODE_LIST, data.associatedRegisteredNodeList(), com.evnovia.hapi.node.addressbook.AssociatedRegisteredNodeList.PROTOBUF);

        // Kept unknown fields are written after all known fields.
        if (!data.getUnknownFields().isEmpty()) {
            // Write out the unknown fields
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, which
                // assumes the enum ordinal equals the wire-type number. For example, field 20 with
                // wire type 2 gives 20 << 3 | 2 = 162.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                // Writes the raw bytes captured by extractField during parse, so an unknown field
                // goes out as it came in.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@edu.umd.cs.findbugs.annotations.NonNull final com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody data,
            @edu.umd.cs.findbugs.annotations.NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, and offset advances by that amount.
        // output must have room for the whole encoding starting at startOffset.
        int offset = startOffset;
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeInt64(output, offset, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.NODE_ID, data.nodeId(), true);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.ACCOUNT_ID, data.accountId(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeOptionalString(output, offset, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.DESCRIPTION, data.description());
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessageList(output, offset, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), com.evnovia.hapi.node.base.ServiceEndpoint.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessageList(output, offset, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.SERVICE_ENDPOINT, data.serviceEndpoint(), com.evnovia.hapi.node.base.ServiceEndpoint.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeOptionalBytes(output, offset, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate());
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeOptionalBytes(output, offset, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.GRPC_CERTIFICATE_HASH, data.grpcCertificateHash());
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeOptionalBoolean(output, offset, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.DECLINE_REWARD, data.declineReward());
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.GRPC_PROXY_ENDPOINT, data.grpcProxyEndpoint(), com.evnovia.hapi.node.base.ServiceEndpoint.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.addressbook.schema.NodeUpdateTransactionBodySchema.ASSOCIATED_REGISTERED_NODE_LIST, data.associatedRegisteredNodeList(), com.evnovia.hapi.node.addressbook.AssociatedRegisteredNodeList.PROTOBUF);

        // Write out the unknown fields
        for (com.evnovia.pbj.runtime.UnknownField uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            // The tag is written as an unsigned varint before the raw bytes, the same layout the
            // stream write uses.
            offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the final offset. For example, starting at 10
        // and ending at 42 returns 32.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@edu.umd.cs.findbugs.annotations.NonNull final com.evnovia.pbj.runtime.io.ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        // The size is found by parsing the whole message and measuring how far the position moved.
        // The parsed result is thrown away, and input is left after the message.
        final long start = input.position();
        parse(input); // we need to consume the buffer to compute its size, so we can't compute it semi-lazily
        final long end = input.position();
        // The position difference is cast to int, as the return type requires.
        return (int) (end-start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody data) {
        // The size is computed by the record itself, not by this codec.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@edu.umd.cs.findbugs.annotations.NonNull final com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody item,
            @edu.umd.cs.findbugs.annotations.NonNull final com.evnovia.pbj.runtime.io.ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        // We have to parse it since we can't guarantee the binary is in the same
        // "canonical form" as our parser writes.
        return item.equals(parse(input));
    }

    /**
     * Returns the record's shared DEFAULT constant rather than building a new instance.
     */
    @Override
    public com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody getDefaultInstance(){
        return com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody.DEFAULT;
    }
}
