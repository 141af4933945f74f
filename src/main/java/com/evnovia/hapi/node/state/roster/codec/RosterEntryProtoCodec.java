/*
 * Decodes and encodes a RosterEntry in protobuf wire format. parse reads tag after tag until the
 * input runs out. It keeps the last node id, weight and certificate it sees, and appends each
 * gossip endpoint to a list. Each nested endpoint is read by ServiceEndpoint.PROTOBUF inside a
 * narrowed input limit. write emits the known fields and then replays any unknown fields that
 * parse kept. measure and fastEquals both run a full parse, and a static size hint is shared by
 * every parse call of this class.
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

public final class RosterEntryProtoCodec extends Codec<RosterEntry> {
    /**
     * Starting capacity for the unknown-field list. Because it is static, it is shared by all
     * calls, and it only grows, to the largest count of unknown fields that any earlier parse
     * collected.
     */
    @SuppressWarnings("UnnecessaryDefault")
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public RosterEntry parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Nested endpoints are parsed with maxDepth - 1, so with maxDepth 0 this entry still
        // parses but each endpoint is handed -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialise to defaults
            long temp_node_id = 0L;
            long temp_weight = 0L;
            Bytes temp_gossip_ca_certificate = Bytes.EMPTY;
            List<ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();
            // Stays null unless an unknown field is actually kept, so the usual case allocates no
            // list.
            List<UnknownField> $unknownFields = null;

            // A scalar field that appears more than once keeps its last value, since its case
            // simply overwrites the temp variable.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    /* When we throw EOFException, we have read to the end of the input stream, and we are done
                     * parsing. */
                    break;
                }

                // A tag holds the field number above the three low wire-type bits; e.g. tag 0x1A
                // is 26 = 3 << 3 | 2, which is field 3 with length-delimited wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = RosterEntrySchema.getField(field);
                // Matching the whole tag rather than the field number means each case accepts only
                // its expected wire type; any other pairing falls to default.
                switch (tag) {
                    case 0x8 -> {
                        /* field 1 of type UINT64 -- node_id */
                        final long value = ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                    }
                    // 0x10 is 16 = 2 << 3 | 0, field 2 as a varint.
                    case 0x10 -> {
                        /* field 2 of type UINT64 -- weight */
                        final long value = ProtoParserTools.readUint64(input);
                        temp_weight = value;
                    }
                    // The certificate is capped at 2097152 bytes by the helper's limit argument.
                    case 0x1A -> {
                        /* field 3 of type BYTES -- gossip_ca_certificate */
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_gossip_ca_certificate = value;
                    }
                    case 0x2A -> {
                        /* field 5 of type MESSAGE -- gossip_endpoint */
                        final ServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message has no fields, so it maps to the shared default
                        // without touching the input limit.
                        if (messageLength == 0) {
                            value = ServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "gossip_endpoint size " + messageLength + " is greater than max 2097152");
                            }
                            // Saved so that the finally block can restore the outer limit whether
                            // the nested parse succeeds or throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit; e.g.
                                // position 100, length 30 and limit 120 fail here, because 130
                                // exceeds 120.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser from reading into
                                // the fields that follow in this entry.
                                input.limit(startPos + messageLength);
                                value = ServiceEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The nested parse must stop exactly at the end of its bytes; e.g.
                                // with start 100 and length 20 it must end at 120.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, so the list holds at most 2097152 endpoints.
                        if (temp_gossip_endpoint.size() >= 2097152) {
                            throw new ParseException("gossip_endpoint size %d is greater than max 2097152"
                                    .formatted(temp_gossip_endpoint.size()));
                        }
                        // The helper's return value is stored, because the list starts as the
                        // unmodifiable Collections.emptyList() and cannot grow in place.
                        temp_gossip_endpoint = ProtoParserTools.addToList(temp_gossip_endpoint, value);
                    }
                    default -> {
                        // Protobuf wire types run from 0 to 5, so a larger value in these three
                        // bits is rejected below.
                        final int wireType = tag & 7;
                        /* Field number 0 is not valid in protobuf, so the data is rejected. */
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        // if wireType is bigger than 5, it means we have a bad wire type, the data is corrupt!
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means the schema has no such field number. A non-null
                        // one means a known field arrived with a wire type its case does not
                        // accept.
                        if (f == null) {
                            // we don't recognize this field number
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                // The field's bytes are consumed and dropped here, so write will
                                // not reproduce them.
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // E.g. tag 0x9 is field 1 with wire type 1: the field number is known,
                            // but only 0x8 is handled, so it ends up here.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                        // end default
                }
                // end switch
            }

            // sort the unknown fields, they come unordered but we need ordered for comparisons in .equal() and so
            // forth
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // update the size so it is better for the next time (without this we can have new problems with huge
                // arrays being allocated every time because they are not sized right)
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // build result
            return new RosterEntry(
                    temp_node_id, temp_weight, temp_gossip_ca_certificate, temp_gossip_endpoint, $unknownFields);

        } catch (final Exception anyException) {
            // A ParseException raised inside, such as from the size checks, passes out unchanged.
            // IOException, buffer exceptions and all others are wrapped, so callers see only
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final RosterEntry data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order 1, 2, 3, 5, while parse accepts them in
        // any order.
        ProtoWriterTools.writeLong(out, RosterEntrySchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeLong(out, RosterEntrySchema.WEIGHT, data.weight(), true);
        ProtoWriterTools.writeBytes(out, RosterEntrySchema.GOSSIP_CA_CERTIFICATE, data.gossipCaCertificate(), true);
        ProtoWriterTools.writeMessageList(
                out, RosterEntrySchema.GOSSIP_ENDPOINT, data.gossipEndpoint(), ServiceEndpoint.PROTOBUF);

        // Unknown fields come after the known ones, in the sorted order parse stored them.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag that parse split apart; e.g. field 7 with wire type ordinal 2
                // gives 7 << 3 | 2 = 58.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     * @return the measured size of the record
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Counts the bytes a single parse consumes by comparing the input position before and
        // after; the input is left just past the record.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(RosterEntry data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final RosterEntry item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole input before comparing, so it costs a full parse.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RosterEntry getDefaultInstance() {
        // The shared all-defaults entry, which RosterProtoCodec also uses for a zero-length roster
        // entry.
        return RosterEntry.DEFAULT;
    }
}
