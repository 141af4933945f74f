package com.evnovia.hapi.services.auxiliary.hints.codec;

import com.evnovia.hapi.services.auxiliary.hints.HintsKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.schema.HintsKeyPublicationTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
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

/**
 * Reads and writes HintsKeyPublicationTransactionBody as protobuf. party_id (field 1) and
 * num_parties (field 2) are uint32 varints, and hints_key (field 3) is length-delimited.
 */
public final class HintsKeyPublicationTransactionBodyProtoCodec
        implements Codec<HintsKeyPublicationTransactionBody> {
    @NonNull
    @Override
    public HintsKeyPublicationTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested parses pass maxDepth - 1, so a negative depth means the nesting limit has been
        // exceeded.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            // Create a place to hold the partially constructed fields.
            int temp_party_id = 0;
            int temp_num_parties = 0;
            Bytes temp_hints_key = Bytes.EMPTY;
            // If a field is repeated, the last occurrence wins, since each case simply overwrites
            // its holder.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting end of input while reading a tag finishes the message rather than
                    // failing it.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                final int field = tag >>> 3;
                // read the field definition for the field indicated by tagType.
                final var f = HintsKeyPublicationTransactionBodySchema.getField(field);

                // Tags combine field and wire type: 8 is field 1 with wire type 0, 16 is field 2
                // with wire type 0, and 26 is field 3 with wire type 2. Any other tag, including a
                // known field with the wrong wire type, goes to default.
                switch (tag) {
                    case (8) -> {
                        // parse uint32 party_id from field#1 of type VARINT
                        final int value;

                        // uint32 is held in a Java int, so a value above 2147483647 cannot be
                        // represented as a positive int.
                        value = ProtoParserTools.readUint32(input);

                        temp_party_id = value;
                    }
                    case (16) -> {
                        // parse uint32 num_parties from field#2 of type VARINT
                        final int value;

                        value = ProtoParserTools.readUint32(input);

                        temp_num_parties = value;
                    }
                    case (26) -> {
                        // parse Bytes hints_key from field#3 of type WIRE_DELIMITED
                        final Bytes value;

                        // hints_key is capped at 2097152 bytes (2 MiB).
                        value = ProtoParserTools.readBytes(input, 2097152);

                        temp_hints_key = value;
                    }

                    default -> {
                        final int wireType = tag & 7;
                        // Protobuf never uses field number 0, and wire types above 5 are
                        // undefined.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        if (f == null) { // If the field is not defined and unknown field handling is strict, then
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152); // skip unknown field
                        } else {
                            // Reached only by a known field whose wire type does not match its
                            // declaration.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // Build the final object and return it

            return new HintsKeyPublicationTransactionBody(temp_party_id, temp_num_parties, temp_hints_key);
        } catch (final Exception anyException) {
            // Wrap anything that isn't already a ParseException.
            if (anyException instanceof ParseException parseException) {
                // Let this one propagate up. This doesn't prevent us from checking for ParseException specifically
                // in the try.
                throw parseException;
            }
            // All other failures are wrapped, so callers only handle ParseException.
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final HintsKeyPublicationTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // party_id in field 1 of type VARINT
        ProtoWriterTools.writeInteger(out, HintsKeyPublicationTransactionBodySchema.PARTY_ID, data.partyId(), true);
        // num_parties in field 2 of type VARINT
        ProtoWriterTools.writeInteger(out, HintsKeyPublicationTransactionBodySchema.NUM_PARTIES, data.numParties(), true);
        // hints_key in field 3 of type WIRE_DELIMITED
        ProtoWriterTools.writeBytes(out, HintsKeyPublicationTransactionBodySchema.HINTS_KEY, data.hintsKey(), true);
    }

    /**
     * Measures the encoded length by fully parsing. Input is left positioned after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(HintsKeyPublicationTransactionBody data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull final HintsKeyPublicationTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input, consuming it, then compares with equals. No bytes are compared
        // directly.
        return item.equals(parse(input));
    }

    @Override
    public HintsKeyPublicationTransactionBody getDefaultInstance() {
        return HintsKeyPublicationTransactionBody.DEFAULT;
    }
}
