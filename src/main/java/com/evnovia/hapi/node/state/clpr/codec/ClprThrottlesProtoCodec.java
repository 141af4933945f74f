/*
 * Parses and writes ClprThrottles, a record of seven numeric limits, in protobuf wire format.
 * parseImpl reads tags until the input runs out and stores each known field in a local. It passes
 * every other tag to defaultCase, which rejects, keeps or skips it depending on strictMode and
 * parseUnknownFields. The two writeImpl methods write the same fields in the same order, one to a
 * stream and one into a byte array at an offset, and then append any unknown fields kept on the
 * record. The static $initialSizeOfUnknownFieldsArray is shared by all parses as a sizing hint for
 * the unknown-field list.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprThrottles;
import com.evnovia.hapi.node.state.clpr.schema.ClprThrottlesSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClprThrottlesProtoCodec extends Codec<ClprThrottles> {
    /**
     * Capacity hint shared by every parse in this class. It starts at 1 and only grows, to the
     * largest unknown-field count seen after a parse, so later lists get enough room up front.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ClprThrottles parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // A negative maxDepth means the nesting budget is used up; the check runs before any input
        // is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each field starts at zero, so a field missing from the input parses as 0 instead of
            // failing.
            int temp_max_messages_per_bundle = 0;
            int temp_max_message_payload_bytes = 0;
            long temp_max_gas_per_message = 0L;
            int temp_max_queue_depth = 0;
            long temp_max_sync_bytes = 0L;
            int temp_max_local_endpoints = 0;
            int temp_max_peer_endpoints = 0;

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag varint packs the field number and the wire type; hitting end-of-data
                    // here is treated as the normal end of the message.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // We have run out of data. This is expected, we don't always know when to stop.
                    break;
                }
                // Dropping the low three wire-type bits leaves the field number; tag 0x18 (24)
                // gives 24 >>> 3 = 3.
                final int field = tag >>> 3;
                final FieldDefinition f = ClprThrottlesSchema.getField(field);
                // Matching the whole tag checks the field number and varint wire type 0 together,
                // e.g. 0x30 = 6 << 3 | 0. A known field arriving with any other wire type falls
                // through to defaultCase, which throws because f is not null.
                switch (tag) {
                    case 0x8 -> temp_max_messages_per_bundle = ProtoParserTools.readUint32(input);
                    case 0x10 -> temp_max_message_payload_bytes = ProtoParserTools.readUint32(input);
                    case 0x18 -> temp_max_gas_per_message = ProtoParserTools.readUint64(input);
                    case 0x20 -> temp_max_queue_depth = ProtoParserTools.readUint32(input);
                    case 0x28 -> temp_max_sync_bytes = ProtoParserTools.readUint64(input);
                    case 0x30 -> temp_max_local_endpoints = ProtoParserTools.readUint32(input);
                    case 0x38 -> temp_max_peer_endpoints = ProtoParserTools.readUint32(input);
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Sorting puts unknown fields in UnknownField's natural order, whatever order they
            // arrived in, before they go on the record.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprThrottles(temp_max_messages_per_bundle, temp_max_message_payload_bytes, temp_max_gas_per_message, temp_max_queue_depth, temp_max_sync_bytes, temp_max_local_endpoints, temp_max_peer_endpoints, $unknownFields);
        } catch (final ParseException pe) {
            // An existing ParseException is rethrown unchanged so it is not wrapped twice. Any
            // other failure, such as the IOException from defaultCase, is wrapped once below.
            throw pe;
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }
    
    /**
     * Handles every tag the switch did not match. Field 0 and wire types 6 and 7 are rejected as
     * malformed. A field not in the schema throws in strict mode, is kept with its raw bytes when
     * parseUnknownFields is set, and is otherwise skipped so parsing can go on. A schema field
     * reaching here had an unexpected tag and is an error. The list, possibly just created, is
     * returned so the caller keeps it.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits are the wire type: tag 0x1a (26) gives 26 & 7 = 2.
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            else if (parseUnknownFields) {
                if ($unknownFields == null){
                    // The list is created only when the first unknown field shows up, so a message
                    // without any keeps null.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            return $unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final ClprThrottles data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields go out in field-number order 1 through 7, the same tags parseImpl matches.
        ProtoWriterTools.writeInteger(out, ClprThrottlesSchema.MAX_MESSAGES_PER_BUNDLE, data.maxMessagesPerBundle(), true);
        ProtoWriterTools.writeInteger(out, ClprThrottlesSchema.MAX_MESSAGE_PAYLOAD_BYTES, data.maxMessagePayloadBytes(), true);
        ProtoWriterTools.writeLong(out, ClprThrottlesSchema.MAX_GAS_PER_MESSAGE, data.maxGasPerMessage(), true);
        ProtoWriterTools.writeInteger(out, ClprThrottlesSchema.MAX_QUEUE_DEPTH, data.maxQueueDepth(), true);
        ProtoWriterTools.writeLong(out, ClprThrottlesSchema.MAX_SYNC_BYTES, data.maxSyncBytes(), true);
        ProtoWriterTools.writeInteger(out, ClprThrottlesSchema.MAX_LOCAL_ENDPOINTS, data.maxLocalEndpoints(), true);
        ProtoWriterTools.writeInteger(out, ClprThrottlesSchema.MAX_PEER_ENDPOINTS, data.maxPeerEndpoints(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds each unknown field's tag from its field number and wire-type ordinal,
                // then writes the raw bytes captured at parse time; field 9 with ordinal 2 gives 9
                // << 3 | 2 = 74.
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
    protected final int writeImpl(@NonNull final ClprThrottles data, @NonNull final byte[] output, final int startOffset) {
        // Writes the same sequence as the stream version into output from startOffset, adding each
        // writer's returned byte count to offset. The result is the number of bytes written, not
        // the end position.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, ClprThrottlesSchema.MAX_MESSAGES_PER_BUNDLE, data.maxMessagesPerBundle(), true);
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, ClprThrottlesSchema.MAX_MESSAGE_PAYLOAD_BYTES, data.maxMessagePayloadBytes(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ClprThrottlesSchema.MAX_GAS_PER_MESSAGE, data.maxGasPerMessage(), true);
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, ClprThrottlesSchema.MAX_QUEUE_DEPTH, data.maxQueueDepth(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ClprThrottlesSchema.MAX_SYNC_BYTES, data.maxSyncBytes(), true);
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, ClprThrottlesSchema.MAX_LOCAL_ENDPOINTS, data.maxLocalEndpoints(), true);
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, ClprThrottlesSchema.MAX_PEER_ENDPOINTS, data.maxPeerEndpoints(), true);
        for(var uf : data.getUnknownFields()) {
            final var tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ClprThrottles data) {
        // The size comes from the record's own protobufSize, not from a trial write.
        return data.protobufSize();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ClprThrottles getDefaultInstance() { return ClprThrottles.DEFAULT; }
}
