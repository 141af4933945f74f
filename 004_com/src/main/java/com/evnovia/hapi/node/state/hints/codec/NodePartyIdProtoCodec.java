/*
 * Reads and writes a node-party-id record in protobuf wire format, with an unsigned 64-bit node id
 * as field 1 and an unsigned 32-bit party id as field 2, both as varints. parse loops over tags
 * until the input runs out and then builds the record. write emits both fields in field order.
 * measure and fastEquals reuse parse, so each of them costs a full decode, while measureRecord
 * asks the record for its size.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.NodePartyId;
import com.evnovia.hapi.node.state.hints.schema.NodePartyIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf codec for {@link NodePartyId}.
 */
@SuppressWarnings("DuplicatedCode")
public final class NodePartyIdProtoCodec implements Codec<NodePartyId> {
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    public NodePartyId parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This is checked only at entry, since no field here is a nested message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Fields absent from the input stay 0.
            long temp_node_id = 0L;
            int temp_party_id = 0;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reaching the end of the stream while reading a tag ends the message
                    // normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Tag 8 is field 1 with wire type 0 (varint), and tag 16 is field 2 with wire type
                // 0.
                final int field = tag >>> 3;
                final FieldDefinition f = NodePartyIdSchema.getField(field);
                switch (tag) {
                        /* uint64 node_id = 1; */
                    case 8 -> {
                        // Unsigned values above Long.MAX_VALUE come back as negative Java longs,
                        // and a repeated field 1 overwrites the earlier value.
                        long value = ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                    }

                        /* uint32 party_id = 2; */
                    case 16 -> {
                        // The party id is held in a signed int, so values from 2^31 upward read as
                        // negative.
                        int value = ProtoParserTools.readUint32(input);
                        temp_party_id = value;
                    }

                    default -> {
                        // Field 0 and wire types 6 and 7 are malformed. A known field with an
                        // unexpected wire type, such as tag 10 (field 1 length-delimited), fails
                        // as a bad tag even when strictMode is off.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            // This is an unknown field, so skip it, or throw if strict mode is on
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // In lenient mode, unknown fields are skipped with a 2097152-byte
                                // cap.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            return new NodePartyId(temp_node_id, temp_party_id);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, and anything else is wrapped so callers only
            // ever see ParseException.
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
    public void write(@NonNull final NodePartyId data, @NonNull final WritableSequentialData out) throws IOException {
        // Node id is written before party id, matching field order.
        ProtoWriterTools.writeLong(out, NodePartyIdSchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeInteger(out, NodePartyIdSchema.PARTY_ID, data.partyId(), true);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The size is the number of bytes consumed by a full parse, narrowed to int.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NodePartyId data) {
        // The size comes from the record alone, so no input is read.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull NodePartyId item, @NonNull ReadableSequentialData input) throws ParseException {
        // This is decided by a full parse followed by record equality.
        return item.equals(parse(input));
    }

    /**
     * Returns the shared DEFAULT constant.
     */
    @Override
    public NodePartyId getDefaultInstance() {
        return NodePartyId.DEFAULT;
    }
}
