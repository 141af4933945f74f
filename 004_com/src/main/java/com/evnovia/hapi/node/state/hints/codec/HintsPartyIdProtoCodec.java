package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.HintsPartyId;
import com.evnovia.hapi.node.state.hints.schema.HintsPartyIdSchema;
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
 * Specialized codec for parsing {@link HintsPartyId} objects from various inputs.
 */
@SuppressWarnings({"rawtypes","unchecked","unused","DuplicatedCode"})
public final class HintsPartyIdProtoCodec implements Codec<HintsPartyId> {
    /**
     * As per the {@link Codec} specification, this method parses an object
     * from the bytes in the {@link ReadableSequentialData} input. Supported field
     * numbers are 1,2.
     *
     * @param input The {@link ReadableSequentialData} to parse bytes from. Cannot
     *     be null.
     * @param strictMode If true:
     * <ul>
     *     <li>Throw a {@link ParseException} on the occurrance of any field not in the schema.</li>
     * </ul>
     * If false:
     * <ul>
     *     <li>Fields not in the schema are skipped.</li>
     * </ul>
     * In both modes only the <i>last</i> value is kept for non-repeated fields.
     * @param maxDepth A recursion depth limit on sub-messages being attempted to be read.
     * @return The parsed data. Cannot be null.
     * @throws ParseException If the input is malformed, too deeply nested, or contains
     *     an unknown field while in strict mode.
     */
    @Override
    @NonNull
    public HintsPartyId parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Stack overflow safety
        if (maxDepth < 0) {
            // A negative depth fails at once, even though this message has no sub-messages.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // initialize object
            int temp_party_id = 0;
            int temp_num_parties = 0;

            // Read loop: while we have more data to read; read it!
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Input that ends exactly where a tag would start is a normal end of message.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = HintsPartyIdSchema.getField(field);

                // Both fields are varints, so the labels are 1 << 3 | 0 = 8 and 2 << 3 | 0 = 16.
                // Any other wire type for them falls through to default.
                switch (tag) {
                    case 8: // 1: party_id, uint32
                    {
                        // uint32 is held in a Java int, so values of 2^31 and above read back as
                        // negative.
                        final int value = ProtoParserTools.readUint32(input);
                        temp_party_id = value;
                        break;
                    }
                    case 16: // 2: num_parties, uint32
                    {
                        // A repeated num_parties keeps only its last value; nothing here checks it
                        // against party_id.
                        final int value = ProtoParserTools.readUint32(input);
                        temp_num_parties = value;
                        break;
                    }
                    default: {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            // Field number 0 is never valid, so a tag below 8 is corrupt input.
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }

                        if (wireType > 5) {
                            // Only wire types 0 to 5 exist; 6 and 7 cannot be skipped.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        if (f != null) {
                            // A schema field can only reach here with the wrong wire type, which
                            // is corruption rather than an unknown field.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        } else {
                            // Skip the field, since it is not in the schema.
                            // If we are in strict mode, then we throw UnknownFieldException.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }

                            // Unknown fields are skipped up to 2097152 bytes (2 MiB) each and not
                            // kept.
                            ProtoParserTools.skipField(
                                    input, ProtoConstants.get(wireType), 2097152L);
                        }
                    }
                }
            }
            // Build the final object and return it
            return new HintsPartyId(
                temp_party_id,
                temp_num_parties);
        } catch (Exception anyException) {
            // Any other exception is wrapped so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * As per the {@link Codec} specification, this method writes an object into the given
     * {@link WritableSequentialData} in the protobuf format.
     *
     * @param data The object to write. Cannot be null.
     * @param out The output stream to write into. Cannot be null.
     */
    @Override
    public void write(@NonNull final HintsPartyId data, @NonNull final WritableSequentialData out) throws IOException {
        // The same int is written back, so a negative value here stands for an unsigned uint32 of
        // 2^31 or more.
        ProtoWriterTools.writeInteger(out, HintsPartyIdSchema.PARTY_ID, data.partyId(), true);
        ProtoWriterTools.writeInteger(out, HintsPartyIdSchema.NUM_PARTIES, data.numParties(), true);
    }

    /**
     * Measures how many bytes one encoded object takes in the input by parsing it.
     * The input's position is advanced past the parsed object.
     *
     * @param input The {@link ReadableSequentialData} to compute the size of
     * @return The number of bytes consumed by the parsed object.
     *
     * @throws ParseException if the input cannot be parsed
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // The count is the position change across a full parse. It matches one object only when
        // the input is bounded to that object.
        parse(input);
        final long end = input.position();

        return (int) (end - start);
    }

    /**
     * Gets the byte size of this record
     *
     * @param data the record to measure
     * @return the byte size of the record in bytes
     */
    @Override
    public int measureRecord(HintsPartyId data) {
        return data.protobufSize();
    }

    /**
     * Compute if two objects are the same using this codec. This codec deserializes the
     * input and compares the result with the item for equality.
     *
     * @param item An object created by this codec
     * @param input Binary PBJ data to compare to item
     * @return true if the item and data are the same
     * @throws ParseException if input becomes corrupt
     */
    @Override
    public boolean fastEquals(@NonNull final HintsPartyId item, @NonNull final ReadableSequentialData input) throws ParseException {
        // This does a full parse and a value comparison, so it costs as much as parse.
        return item.equals(parse(input));
    }

    /**
     * Gets the default instance of HintsPartyId
     *
     * @return Default instance of HintsPartyId
     */
    @Override
    public HintsPartyId getDefaultInstance() {
        return HintsPartyId.DEFAULT;
    }
}
