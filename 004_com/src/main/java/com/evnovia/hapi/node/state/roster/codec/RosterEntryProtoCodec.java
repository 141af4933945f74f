/*
 * Converts RosterEntry records to and from protobuf wire format. parse reads tags until the input
 * runs out, holding the node id, weight, gossip CA certificate and a growing list of gossip
 * endpoints in locals. Each field-5 occurrence is parsed as a nested ServiceEndpoint inside a
 * limit narrowed to its declared length, then appended to the list. write emits the scalar fields
 * and then the endpoint list, and measure and fastEquals both run a full parse that advances the
 * input.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.state.roster.RosterEntry;
import com.evnovia.hapi.node.state.roster.schema.RosterEntrySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Codec for the record {@link RosterEntry}
 */
public final class RosterEntryProtoCodec implements Codec<RosterEntry> {
    /**
     * Absent fields stay 0, empty bytes or an empty list; scalar fields seen twice keep the last
     * value, while gossip endpoints accumulate in arrival order.
     */
    @NonNull
    @Override
    public RosterEntry parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // We must guard against going deeper into a poisoned data structure, so we track the remaining safe depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_node_id = 0L;
            long temp_weight = 0L;
            Bytes temp_gossip_ca_certificate = Bytes.EMPTY;
            List<ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data while reading a tag ends the message rather than failing
                    // it.
                    tag = input.readVarInt(false);
                } catch (EOFException eofException) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = RosterEntrySchema.getField(field);
                // Whole tags are matched: 8 and 16 are fields 1 and 2 as varints, while 26 is
                // field 3 and 42 is field 5, both length-delimited.
                switch (tag) {
                    case 8 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                    }
                    case 16 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_weight = value;
                    }
                    case 26 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_gossip_ca_certificate = value;
                    }
                    case 42 -> {
                        ServiceEndpoint value = null;
                        final int length = input.readVarInt(false);
                        // A zero-length endpoint becomes ServiceEndpoint.DEFAULT without recursion
                        // and is still appended, so it counts toward the list.
                        if (length == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException(
                                        "gossip_endpoint size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) {
                                    // protect against a malformed length that runs past the available data
                                    throw new BufferUnderflowException();
                                }
                                // With the limit at startPosition + length the nested parse sees
                                // only this endpoint; a 9-byte endpoint at position 30 must leave
                                // the position at 39, or the check below throws.
                                input.limit(startPosition + length);
                                // Each nested endpoint is parsed with maxDepth - 1, so the depth
                                // budget shrinks by one per nesting level.
                                value = ServiceEndpoint.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer parse keeps its original limit
                                // even when the endpoint fails.
                                input.limit(oldLimit);
                            }
                        }
                        // The count is checked before adding, so at most 2097152 endpoints are
                        // kept and the next one fails the parse.
                        if (temp_gossip_endpoint.size() >= 2097152) {
                            throw new ParseException(
                                    "gossip_endpoint size %d is greater than max 2097152".formatted(temp_gossip_endpoint.size()));
                        }
                        // addToList's return value replaces the list, since the starting
                        // Collections.emptyList() cannot be added to directly.
                        temp_gossip_endpoint = ProtoParserTools.addToList(temp_gossip_endpoint, value);
                    }
                    default -> {
                        // Unknown field, based on strictMode we either throw an exception to fail the parsing or we
                        // skip the unknown field.
                        final int wireType = tag & 7;
                        // corner case where field is zero
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined in protobuf, and tags 0 to 7 give field
                        // 0, which protobuf forbids.
                        if (wireType > 5) {
                            // we can't know the size of the field so we throw
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Skipping is limited to field numbers RosterEntrySchema does not define,
                        // and only outside strictMode; a defined field with an unexpected wire
                        // type is a bad tag.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // we can skip this field safely
                                ProtoParserTools.skipField(
                                        input,
                                        ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new RosterEntry(temp_node_id, temp_weight, temp_gossip_ca_certificate, temp_gossip_endpoint);
        } catch (Exception anyException) {
            // Non-ParseException failures, such as a buffer underflow from a bad nested length,
            // are wrapped in ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final RosterEntry data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, RosterEntrySchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeLong(out, RosterEntrySchema.WEIGHT, data.weight(), true);
        ProtoWriterTools.writeBytes(out, RosterEntrySchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate(), true);
        // Endpoints are written as a list of nested messages through ServiceEndpoint.PROTOBUF, the
        // codec parse uses for field 5.
        ProtoWriterTools.writeMessageList(
                out, RosterEntrySchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF);
    }

    /**
     * Returns the bytes one parse consumes, taken from the change in position.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long startPosition = input.position();
        parse(input);
        final long endPosition = input.position();
        return (int) (endPosition - startPosition);
    }

    @Override
    public int measureRecord(final RosterEntry data) {
        // Taken from the record's protobufSize without encoding anything.
        return data.protobufSize();
    }

    /**
     * Runs a complete parse and compares with equals, so malformed input throws instead of
     * returning false.
     */
    @Override
    public boolean fastEquals(@NonNull final RosterEntry item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public RosterEntry getDefaultInstance() {
        return RosterEntry.DEFAULT;
    }
}
