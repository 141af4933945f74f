package com.evnovia.hapi.platform.message.codec;

import com.evnovia.hapi.platform.message.GossipEventWindow;
import com.evnovia.hapi.platform.message.schema.GossipEventWindowSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for GossipEventWindow.
 */
public final class GossipEventWindowProtoCodec extends Codec<GossipEventWindow> {
    /**
     * Capacity hint shared by all parses in this class. It never shrinks and does not affect
     * parsed values.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parses a GossipEventWindow object from the given input stream.
     *
     * @param input The input stream to read from.
     * @param strictMode Whether to use strict parsing. In strict mode, unknown fields will throw a ParseException.
     * @param parseUnknownFields Whether to parse and keep unknown fields. If in strict mode, unknownFields will throw
     *                          a {@link ParseException}. If parseUnknownFields is true unknown fields will be parsed and kept, if false
     *                          they will be dropped.
     * @param maxDepth maximum parsing depth
     * @return The parsed GossipEventWindow object.
     * @throws ParseException if there is an error parsing the GossipEventWindow object.
     */
    @Override
    @NonNull
    public GossipEventWindow parse(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth) throws ParseException {
        // All three fields are scalars, so the depth budget is only checked on entry.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long latestConsensusRound = 0L;
            long ancientThreshold = 0L;
            long expiredThreshold = 0L;
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // End of input at a tag boundary is the normal end of the message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // We are done, this is how these protobuf parsers work.
                }
                final int field = tag >>> 3;
                FieldDefinition f = GossipEventWindowSchema.getField(field);
                // All three known tags are varints: 8, 16 and 24 are fields 1, 2 and 3 with wire
                // type 0. A length-delimited encoding of a known field reaches default and throws
                // "Bad tag".
                switch (tag) {
                    case 8: //LATEST_CONSENSUS_ROUND
                        latestConsensusRound = ProtoParserTools.readInt64(input);
                        break;
                    case 16: //ANCIENT_THRESHOLD
                        ancientThreshold = ProtoParserTools.readInt64(input);
                        break;
                    case 24: //EXPIRED_THRESHOLD
                        expiredThreshold = ProtoParserTools.readInt64(input);
                        break;
                    default:
                        final int wireType = tag & 7;
                        // Protobuf defines no field 0 and no wire type above 5, so both are
                        // rejected before the schema lookup result is used.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field the schema does not know is fatal only in strict mode. Otherwise
                        // it is either kept with its raw bytes or skipped.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field ["  + field + "] wireType [" + wireType + "]");
                        }
                }
            }
            if (unknownFields != null) {
                // Sorted so the stored unknown fields do not depend on wire order.
                Collections.sort(unknownFields);
                // remember the largest unknown fields list seen so far as the initial size for later parses
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // Fields missing from the input keep their 0 default, and unknownFields is null if
            // none were kept.
            return new GossipEventWindow(latestConsensusRound, ancientThreshold, expiredThreshold, unknownFields);
        } catch (Exception anyException) {
            // Keeps ParseException as the only checked failure; IOException and runtime errors are
            // wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes a GossipEventWindow object to the given output stream.
     *
     * @param data The GossipEventWindow object to write.
     * @param out  The output stream to write to.
     * @throws IOException If there is an error writing the GossipEventWindow object.
     */
    @Override
    public void write(@NonNull GossipEventWindow data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, GossipEventWindowSchema.LATEST_CONSENSUS_ROUND, data.latestConsensusRound(), true);
        ProtoWriterTools.writeLong(out, GossipEventWindowSchema.ANCIENT_THRESHOLD, data.ancientThreshold(), true);
        ProtoWriterTools.writeLong(out, GossipEventWindowSchema.EXPIRED_THRESHOLD, data.expiredThreshold(), true);
        // Unknown fields go after the three known fields, each preceded by a tag rebuilt as field
        // << 3 | wire type ordinal.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out); // we need to write out tag and value
            });
        }
    }

    /**
     * Calculates the size of a GossipEventWindow object read from the given input.
     *
     * @param input - The input holding the GossipEventWindow object to calculate the size of.
     * @return The size of the given GossipEventWindow object.
     * @throws ParseException If there is an error measuring the sub-object.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Consumes the input to its end or limit and reports the bytes read, truncated to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * Returns the size of a GossipEventWindow object.
     * @param data GossipEventWindow object to measure.
     * @return The size of the object in protobuf encoded bytes!
     */
    @Override
    public int measureRecord(GossipEventWindow data) {
        return data.protobufSize();
    }

    /**
       * This method should efficiently parse the bytes to determine if the message payload
       * is logically equivalent but not necessarily byte for byte equal
       *
       * @param item Object to compare with.
       * @param input Serialized bytes of an object to compare with.
       * @return True if the objects are equivalent. False otherwise!
       */
      @Override
    public boolean fastEquals(@NonNull GossipEventWindow item, @NonNull ReadableSequentialData input) throws ParseException {
         // Any parse error propagates as ParseException rather than a false result.
         return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GossipEventWindow getDefaultInstance() {
        return GossipEventWindow.DEFAULT;
    }
}
