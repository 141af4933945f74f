/*
 * Converts ClprChannel records to and from the protobuf wire format for the PBJ runtime. parseImpl
 * reads tags one at a time and fills local variables. Each nested message is parsed inside a
 * narrowed input limit, with the depth budget reduced by one. Fields it cannot match go to
 * defaultCase, which rejects them, records them or skips them. Both writeImpl overloads emit the
 * same fields in ascending field-number order and then replay any recorded unknown fields, so a
 * parsed record can be written back with those fields kept. The array overload returns the number
 * of bytes it wrote.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.ClprChannel;
import com.evnovia.hapi.node.state.clpr.ClprChannelStatus;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifest;
import com.evnovia.hapi.node.state.clpr.ClprThrottles;
import com.evnovia.hapi.node.state.clpr.schema.ClprChannelSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClprChannelProtoCodec extends Codec<ClprChannel> {

    /**
     * Starting capacity for unknown-field lists. It is static, so one value is shared by every
     * instance of this codec. parseImpl only ever raises it, to the largest unknown-field count
     * seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses one ClprChannel from the remaining input and stops when the input runs out. If a
     * non-repeated scalar or bytes field appears more than once, the last value read wins. If a
     * message field is repeated, strict mode rejects it; otherwise the later copy replaces the
     * earlier one.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    protected final ClprChannel parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // The depth budget drops by one for each nested message, so a chain of nested messages
        // deeper than the caller's maxDepth fails here instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything below runs inside this try, so the caller sees failures as ParseException.
        // That includes buffer exceptions, IOException from defaultCase and any other Exception.
        try {
            // Scalars and bytes start at their protobuf defaults (0, empty string, empty Bytes).
            // Message fields start as null, which means "absent" and is what the strict-mode
            // duplicate checks test for.
            ContractID verifierContract;
            Bytes channelId = Bytes.EMPTY;
            String chainId = "";
            Bytes serviceAddress = Bytes.EMPTY;
            Timestamp peerConfigTimestamp = null;
            verifierContract = null;
            Bytes verifierFingerprint = Bytes.EMPTY;
            // Holds either a recognized ClprChannelStatus or the raw Integer ordinal
            Object statusMaybe = ClprChannelStatus.fromProtobufOrdinal(0);
            long nextMessageId = 0;
            long ackedMessageId = 0;
            Bytes sentRunningHash = Bytes.EMPTY;
            long receivedMessageId = 0;
            Bytes receivedRunningHash = Bytes.EMPTY;
            Timestamp lastConfigTimestamp = null;
            Bytes ownershipCommitment = Bytes.EMPTY;
            ClprThrottles peerThrottles = null;
            Bytes trustAnchor = Bytes.EMPTY;
            Bytes trustAnchorId = Bytes.EMPTY;
            Bytes channelContext = Bytes.EMPTY;
            ClprEndpointManifest endpointManifest = null;
            long endpointManifestVersion = 0;
            // Stays null unless an unknown field is actually kept, so records without unknown
            // fields allocate no list here.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data while reading a tag is treated as the normal end of the
                    // message, not as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // A protobuf tag is (field number << 3) | wire type, so shifting by 3 recovers the
                // field number. For example, tag 34 gives field 4.
                final int field = tag >>> 3;
                final FieldDefinition f = ClprChannelSchema.getField(field);
                // The switch matches the whole tag, so a case matches only when the field number
                // and the expected wire type both match. For example, 10 = field 1 with wire type
                // 2 (length-delimited), and 56 = field 7 with wire type 0 (varint). Any other
                // combination falls to default.
                switch (tag) {
                    case 10: { // channel_id
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        channelId = value;
                        break;
                    }
                    case 18: { // chain_id
                        final String value = ProtoParserTools.readString(input, maxSize);
                        chainId = value;
                        break;
                    }
                    case 26: { // service_address
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        serviceAddress = value;
                        break;
                    }
                    case 34: { // peer_config_timestamp (Timestamp)
                        // A non-null value means this field was already read. Strict mode treats a
                        // second occurrence as an error.
                        if (strictMode && peerConfigTimestamp != null)
                            throw new ParseException("A non-repeated peer_config_timestamp encountered more than once");

                        final Timestamp value;
                        final int len = input.readVarInt(false);
                        // A zero-length message is stored as the DEFAULT instance, not null. This
                        // keeps "present but empty" distinct from "absent".
                        if (len == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit is
                            // changed, so an oversized length fails early.
                            if (len > maxSize)
                                throw new ParseException("peer_config_timestamp size " + len + " is greater than max " + maxSize);
                            // The input limit is narrowed to the end of this sub-message, so the
                            // nested parser's hasRemaining loop stops exactly at its boundary. The
                            // old limit is saved so it can be restored.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit means the
                                // sub-message is truncated. For example, with position 20, len 10
                                // and limit 25, the sum 30 exceeds 25.
                                if (startPos + len > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = Timestamp.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // After parsing, the nested parser must have consumed exactly len
                                // bytes. Any other end position is rejected.
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the surrounding parse state is left consistent.
                                input.limit(limitBefore);
                            }
                        }
                        peerConfigTimestamp = value;
                        break;
                    }
                    case 42: { // verifier_contract (ContractID)
                        // Same bounded sub-message pattern as peer_config_timestamp: duplicate
                        // check, DEFAULT for zero length, a narrowed limit, an exact-consumption
                        // check and the limit restored.
                        if (strictMode && verifierContract != null)
                            throw new ParseException("A non-repeated verifier_contract encountered more than once");

                        final ContractID value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("verifier_contract size " + len + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = ContractID.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        verifierContract = value;
                        break;
                    }
                    case 50: { // verifier_fingerprint
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        verifierFingerprint = value;
                        break;
                    }
                    case 56: { // status
                        final var value = ProtoParserTools.readEnum(input);
                        // An ordinal that ClprChannelStatus does not recognize is kept as the raw
                        // Integer, not collapsed to UNRECOGNIZED. The writers emit
                        // statusProtoOrdinal(), so the original number is not replaced by
                        // UNRECOGNIZED.
                        statusMaybe = (ClprChannelStatus.fromProtobufOrdinal(value) == ClprChannelStatus.UNRECOGNIZED
                                ? value
                                : ClprChannelStatus.fromProtobufOrdinal(value));
                        break;
                    }
                    case 64: { // next_message_id
                        // uint64 values are held in a Java long, so values above Long.MAX_VALUE
                        // appear as negative numbers.
                        final long value = ProtoParserTools.readUint64(input);
                        nextMessageId = value;
                        break;
                    }
                    case 72: { // acked_message_id
                        final long value = ProtoParserTools.readUint64(input);
                        ackedMessageId = value;
                        break;
                    }
                    case 82: { // sent_running_hash
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        sentRunningHash = value;
                        break;
                    }
                    case 88: { // received_message_id
                        final long value = ProtoParserTools.readUint64(input);
                        receivedMessageId = value;
                        break;
                    }
                    case 98: { // received_running_hash
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        receivedRunningHash = value;
                        break;
                    }
                    case 106: { // last_config_timestamp (Timestamp)
                        // Same bounded sub-message handling as the other message fields, with a
                        // separate duplicate check for this field.
                        if (strictMode && lastConfigTimestamp != null)
                            throw new ParseException("A non-repeated last_config_timestamp encountered more than once");

                        final Timestamp value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("last_config_timestamp size " + len + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = Timestamp.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        lastConfigTimestamp = value;
                        break;
                    }
                    case 114: { // ownership_commitment
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        ownershipCommitment = value;
                        break;
                    }
                    case 122: { // peer_throttles (ClprThrottles, singular, field 15)
                        // Tag 122 = (15 << 3) | 2: field 15, length-delimited.
                        if (strictMode && peerThrottles != null)
                            throw new ParseException("A non-repeated peer_throttles encountered more than once");

                        final ClprThrottles value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = ClprThrottles.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("peer_throttles size " + len + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = ClprThrottles.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        peerThrottles = value;
                        break;
                    }
                    // Field numbers from 16 upward need a two-byte varint tag. For example, 130 =
                    // (16 << 3) | 2.
                    case 130: { // trust_anchor
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        trustAnchor = value;
                        break;
                    }
                    case 138: { // trust_anchor_id
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        trustAnchorId = value;
                        break;
                    }
                    case 146: { // channel_context
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        channelContext = value;
                        break;
                    }
                    case 154: { // endpoint_manifest (ClprEndpointManifest, singular, field 19)
                        // Tag 154 = (19 << 3) | 2. The same bounded parse as the other message
                        // fields applies.
                        if (strictMode && endpointManifest != null)
                            throw new ParseException("A non-repeated endpoint_manifest encountered more than once");

                        final ClprEndpointManifest value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = ClprEndpointManifest.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("endpoint_manifest size " + len + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = ClprEndpointManifest.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        endpointManifest = value;
                        break;
                    }
                    // Tag 160 = (20 << 3) | 0: field 20, a varint.
                    case 160: { // endpoint_manifest_version
                        final long value = ProtoParserTools.readUint64(input);
                        endpointManifestVersion = value;
                        break;
                    }
                    // The returned list must be reassigned, because defaultCase may create it on
                    // first use.
                    default: {
                        unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            // Sorting happens only once, after the whole message is read, and only when at least
            // one unknown field was kept.
            if (unknownFields != null) {
                // Sort the tags so that they are written in ascending order
                Collections.sort(unknownFields);
                // Remember how big we need to make the array, to avoid extra allocations
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new ClprChannel(
                    channelId,
                    chainId,
                    serviceAddress,
                    peerConfigTimestamp,
                    verifierContract,
                    verifierFingerprint,
                    statusMaybe,
                    nextMessageId,
                    ackedMessageId,
                    sentRunningHash,
                    receivedMessageId,
                    receivedRunningHash,
                    lastConfigTimestamp,
                    ownershipCommitment,
                    peerThrottles,
                    trustAnchor,
                    trustAnchorId,
                    channelContext,
                    endpointManifest,
                    endpointManifestVersion,
                    unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown unchanged, so its message is not wrapped a
            // second time.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matched no case in the parse switch. It returns the unknown-field list,
     * which may be newly created or unchanged.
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
        // The low three bits of the tag hold the wire type. For example, tag 11 gives wire type 3.
        final int wt = tag & 7;
        // If field is zero (i.e. the tag value was zero), or if the wire type
        // isn't one of the wire types we know about, then we must throw a
        // parseException. We do this even if we are not strict!
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);

        // Wire types 6 and 7 are not accepted. A type from 0 to 5 is passed on to
        // ProtoConstants.get.
        if (wt > 5) {
            throw new IOException("Cannot understand wire_type of " + wt);
        }
        // If we are in strict mode, or if the field is known, then we must
        // throw an exception since we don't know what field this is!
        if (f == null) {
            // f is null when the schema has no field with this number. Strict mode rejects such
            // fields outright.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created lazily, sized from the shared capacity hint.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The raw encoded bytes are kept together with the field number and wire type, so
                // both writeImpl overloads can rebuild the tag and copy the bytes back out
                // unchanged.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wt),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wt), maxSize)));
            } else {
                // With unknown-field parsing off, the field's bytes are read past and discarded.
                ProtoParserTools.skipField(input, ProtoConstants.get(wt), maxSize);
            }
        } else {
            // A known field number reached default only because its wire type did not match its
            // case. For example, tag 8 is field 1 sent as a varint, while channel_id expects wire
            // type 2.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wt + "]");
        }
        return unknownFields;
    }

    /**
     * Streams every field in ascending field-number order, followed by any unknown fields.
     */
    @Override
    protected final void writeImpl(@NonNull final ClprChannel data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeBytes(out, ClprChannelSchema.CHANNEL_ID, data.channelId(), true);
        ProtoWriterTools.writeString(out, ClprChannelSchema.CHAIN_ID, data.chainId(), true);
        ProtoWriterTools.writeBytes(out, ClprChannelSchema.SERVICE_ADDRESS, data.serviceAddress(), true);
        ProtoWriterTools.writeMessage(
                out, ClprChannelSchema.PEER_CONFIG_TIMESTAMP, data.peerConfigTimestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, ClprChannelSchema.VERIFIER_CONTRACT, data.verifierContract(), ContractID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, ClprChannelSchema.VERIFIER_FINGERPRINT, data.verifierFingerprint(), true);
        ProtoWriterTools.writeEnumProtoOrdinal(out, ClprChannelSchema.STATUS, data.statusProtoOrdinal());
        ProtoWriterTools.writeLong(out, ClprChannelSchema.NEXT_MESSAGE_ID, data.nextMessageId(), true);
        ProtoWriterTools.writeLong(out, ClprChannelSchema.ACKED_MESSAGE_ID, data.ackedMessageId(), true);
        ProtoWriterTools.writeBytes(out, ClprChannelSchema.SENT_RUNNING_HASH, data.sentRunningHash(), true);
        ProtoWriterTools.writeLong(out, ClprChannelSchema.RECEIVED_MESSAGE_ID, data.receivedMessageId(), true);
        ProtoWriterTools.writeBytes(out, ClprChannelSchema.RECEIVED_RUNNING_HASH, data.receivedRunningHash(), true);
        ProtoWriterTools.writeMessage(
                out, ClprChannelSchema.LAST_CONFIG_TIMESTAMP, data.lastConfigTimestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBytes(out, ClprChannelSchema.OWNERSHIP_COMMITMENT, data.ownershipCommitment(), true);
        ProtoWriterTools.writeMessage(out, ClprChannelSchema.PEER_THROTTLES, data.peerThrottles(), ClprThrottles.PROTOBUF);
        ProtoWriterTools.writeBytes(out, ClprChannelSchema.TRUST_ANCHOR, data.trustAnchor(), true);
        ProtoWriterTools.writeBytes(out, ClprChannelSchema.TRUST_ANCHOR_ID, data.trustAnchorId(), true);
        ProtoWriterTools.writeBytes(out, ClprChannelSchema.CHANNEL_CONTEXT, data.channelContext(), true);
        ProtoWriterTools.writeMessage(
                out, ClprChannelSchema.ENDPOINT_MANIFEST, data.endpointManifest(), ClprEndpointManifest.PROTOBUF);
        ProtoWriterTools.writeLong(out, ClprChannelSchema.ENDPOINT_MANIFEST_VERSION, data.endpointManifestVersion(), true);
        // Each unknown field's tag is rebuilt and its saved bytes are written after it. Because
        // parsing sorted the list, these come out in ascending field order.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This relies on the wire-type enum's ordinal equaling the protobuf wire-type
                // number. For example, field 25 with wire type 2 gives tag (25 << 3) | 2 = 202.
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same fields as the stream overload, directly into output starting at offset, and
     * returns the total number of bytes written. The caller must supply an array with enough room
     * from offset onward; measureRecord reports the size needed.
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final int writeImpl(@NonNull final ClprChannel data, @NonNull final byte[] output, final int offset) {
        // i counts the bytes written so far. Each write goes to offset + i and adds its own length
        // to i.
        int i = 0;
        i += ProtoArrayWriterTools.writeBytes(output, offset + i, ClprChannelSchema.CHANNEL_ID, data.channelId(), true);
        i += ProtoArrayWriterTools.writeString(output, offset + i, ClprChannelSchema.CHAIN_ID, data.chainId(), true);
        i += ProtoArrayWriterTools.writeBytes(
                output, offset + i, ClprChannelSchema.SERVICE_ADDRESS, data.serviceAddress(), true);
        i += ProtoArrayWriterTools.writeMessage(
                output,
                offset + i,
                ClprChannelSchema.PEER_CONFIG_TIMESTAMP,
                data.peerConfigTimestamp(),
                Timestamp.PROTOBUF);
        i += ProtoArrayWriterTools.writeMessage(
                output,
                offset + i,
                ClprChannelSchema.VERIFIER_CONTRACT,
                data.verifierContract(),
                ContractID.PROTOBUF);
        i += ProtoArrayWriterTools.writeBytes(
                output, offset + i, ClprChannelSchema.VERIFIER_FINGERPRINT, data.verifierFingerprint(), true);
        i += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset + i, ClprChannelSchema.STATUS, data.statusProtoOrdinal());
        i += ProtoArrayWriterTools.writeInt64(output, offset + i, ClprChannelSchema.NEXT_MESSAGE_ID, data.nextMessageId(), true);
        i += ProtoArrayWriterTools.writeInt64(output, offset + i, ClprChannelSchema.ACKED_MESSAGE_ID, data.ackedMessageId(), true);
        i += ProtoArrayWriterTools.writeBytes(
                output, offset + i, ClprChannelSchema.SENT_RUNNING_HASH, data.sentRunningHash(), true);
        i += ProtoArrayWriterTools.writeInt64(
                output, offset + i, ClprChannelSchema.RECEIVED_MESSAGE_ID, data.receivedMessageId(), true);
        i += ProtoArrayWriterTools.writeBytes(
                output, offset + i, ClprChannelSchema.RECEIVED_RUNNING_HASH, data.receivedRunningHash(), true);
        i += ProtoArrayWriterTools.writeMessage(
                output,
                offset + i,
                ClprChannelSchema.LAST_CONFIG_TIMESTAMP,
                data.lastConfigTimestamp(),
                Timestamp.PROTOBUF);
        i += ProtoArrayWriterTools.writeBytes(
                output, offset + i, ClprChannelSchema.OWNERSHIP_COMMITMENT, data.ownershipCommitment(), true);
        i += ProtoArrayWriterTools.writeMessage(
                output, offset + i, ClprChannelSchema.PEER_THROTTLES, data.peerThrottles(), ClprThrottles.PROTOBUF);
        i += ProtoArrayWriterTools.writeBytes(output, offset + i, ClprChannelSchema.TRUST_ANCHOR, data.trustAnchor(), true);
        i += ProtoArrayWriterTools.writeBytes(
                output, offset + i, ClprChannelSchema.TRUST_ANCHOR_ID, data.trustAnchorId(), true);
        i += ProtoArrayWriterTools.writeBytes(
                output, offset + i, ClprChannelSchema.CHANNEL_CONTEXT, data.channelContext(), true);
        i += ProtoArrayWriterTools.writeMessage(
                output,
                offset + i,
                ClprChannelSchema.ENDPOINT_MANIFEST,
                data.endpointManifest(),
                ClprEndpointManifest.PROTOBUF);
        i += ProtoArrayWriterTools.writeInt64(
                output, offset + i, ClprChannelSchema.ENDPOINT_MANIFEST_VERSION, data.endpointManifestVersion(), true);
        // Each unknown field writes its varint tag and then its raw bytes, and both lengths are
        // added to i.
        for (UnknownField uf : data.getUnknownFields()) {
            final var tag = (uf.field() << 3) | uf.wireType().ordinal();
            i += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset + i, tag);
            i += uf.bytes().writeTo(output, offset + i);
        }
        // The return value is the byte count only, not the end position. The end position is
        // offset + i.
        return i;
    }

    /**
     * Return the exact number of bytes required to write this object
     * to protobuf format.
     *
     * @param data The data item to be measured.
     * @return The exact number of bytes required to write {@code data} to protobuf format.
     */
    @Override
    public int measureRecord(ClprChannel data) {
        return data.protobufSize();
    }

    /**
     * Returns the shared ClprChannel.DEFAULT constant.
     */
    @Override
    public ClprChannel getDefaultInstance() {
        return ClprChannel.DEFAULT;
    }
}
