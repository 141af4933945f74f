package com.evnovia.hapi.platform.message.codec;

import com.evnovia.hapi.platform.message.GossipKnownTips;
import com.evnovia.hapi.platform.message.schema.GossipKnownTipsSchema;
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
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for GossipKnownTips.
 */
public final class GossipKnownTipsProtoCodec extends Codec<GossipKnownTips> {
    /**
     * Capacity hint shared by all parses in this class. It only grows and does not affect parsed
     * values.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parses a GossipKnownTips object from the given input stream.
     *
     * @param input The input stream to read from.
     * @param strictMode Whether to use strict parsing. In strict mode, unknown fields will throw a ParseException.
     * @param parseUnknownFields Whether to parse and keep unknown fields. If in strict mode, unknownFields will throw
     *                          a {@link ParseException}. If parseUnknownFields is true unknown fields will be parsed and kept, if false
     *                          they will be dropped.
     * @param maxDepth maximum parsing depth
     * @return The parsed GossipKnownTips object.
     * @throws ParseException if there is an error parsing the GossipKnownTips object.
     */
    @Override
    @NonNull
    public GossipKnownTips parse(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<Boolean> knownTips = Collections.emptyList();
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // We are done, this is how these protobuf parsers work.
                }
                final int field = tag >>> 3;
                FieldDefinition f = GossipKnownTipsSchema.getField(field);
                // Tag 8 is field 1 as a single varint; tag 10 is the same field packed as
                // length-delimited. Both forms are accepted, even mixed, and values append in wire
                // order.
                switch (tag) {
                    case 8: //KNOWN_TIPS
                        {
                            final boolean value = ProtoParserTools.readBool(input);
                            // The cap is checked before the add, so unpacked entries can never
                            // push the list past 2097152 values.
                            if (knownTips.size() >= 2097152) {
                                throw new ParseException("knownTips size %d is greater than max 2097152".formatted(knownTips.size()));
                            }
                            // The returned list is kept, since the list starts as the immutable
                            // Collections.emptyList().
                            knownTips = ProtoParserTools.addToList(knownTips, value);
                        }
                        break;
                    case 10: //KNOWN_TIPS - packed!
                        {
                            // In the packed form this is a byte length, not an element count. It
                            // is capped at 2097152 before any element is read.
                            final long length = input.readVarInt(false);
                            if (length > 2097152L) {
                                throw new ParseException("knownTips size %d is greater than max 2097152".formatted(length));
                            }
                            // Checked before narrowing the limit so the limit is never set past
                            // the data actually present.
                            if (input.remaining() < length) {
                                // Not enough bytes to read for number of elements - no point parsing further
                                throw new BufferUnderflowException();
                            }
                            final long beforeLimit = input.limit();
                            final long beforePosition = input.position();
                            // Narrowing the limit makes the inner hasRemaining loop stop at the
                            // end of the packed run instead of reading into the following fields.
                            input.limit(input.position() + length);
                            while(input.hasRemaining()) {
                                final boolean value = ProtoParserTools.readBool(input);
                                knownTips = ProtoParserTools.addToList(knownTips, value);
                            }
                            // Must be restored before the outer loop continues, or the remaining
                            // fields would look like end of input.
                            input.limit(beforeLimit);
                            // If after reading, we haven't consumed the exact number of elements reported
                            // on the wire, raise an error.
                            if (input.position() != beforePosition + length) {
                               throw new BufferUnderflowException();
                            }
                        }
                        break;
                    default:
                        final int wireType = tag & 7;
                        // Protobuf has no field 0 and no wire type above 5.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Only fields absent from the schema are unknown; field 1 with a wire type
                        // other than 0 or 2 throws "Bad tag".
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
                // Sorted so the stored list does not depend on wire order.
                Collections.sort(unknownFields);
                // remember the largest unknown fields list seen so far as the initial size for later parses
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // unknownFields is null when none were kept.
            return new GossipKnownTips(knownTips, unknownFields);
        } catch (Exception anyException) {
            // Only ParseException leaves this method. BufferUnderflowException and IOException
            // from above are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes a GossipKnownTips object to the given output stream.
     *
     * @param data The GossipKnownTips object to write.
     * @param out  The output stream to write to.
     * @throws IOException If there is an error writing the GossipKnownTips object.
     */
    @Override
    public void write(@NonNull GossipKnownTips data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBooleanList(out, GossipKnownTipsSchema.KNOWN_TIPS, data.knownTips());
        // Unknown fields follow the list, each with a tag rebuilt as field << 3 | wire type
        // ordinal.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out); // we need to write out tag and value
            });
        }
    }

    /**
     * Calculates the size of a GossipKnownTips object read from the given input.
     *
     * @param input - The input holding the GossipKnownTips object to calculate the size of.
     * @return The size of the given GossipKnownTips object.
     * @throws ParseException If there is an error measuring the sub-object.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Parses to the end or limit of the input; the result is the bytes consumed, truncated to
        // int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * Returns the size of a GossipKnownTips object.
     * @param data GossipKnownTips object to measure.
     * @return The size of the object in protobuf encoded bytes!
     */
    @Override
    public int measureRecord(GossipKnownTips data) {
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
    public boolean fastEquals(@NonNull GossipKnownTips item, @NonNull ReadableSequentialData input) throws ParseException {
         // Full parse then equals, so malformed input throws instead of returning false.
         return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GossipKnownTips getDefaultInstance() {
        return GossipKnownTips.DEFAULT;
    }
}
