package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.StateSignaturePayload;
import com.evnovia.hapi.platform.event.schema.StateSignaturePayloadSchema;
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

/** ProtoCodec for the StateSignaturePayload model object. */
public final class StateSignaturePayloadProtoCodec extends Codec<StateSignaturePayload> {
    /**
     * Parses data from the `input` stream into a new instance of StateSignaturePayload.
     *
     * @param input The data to parse. Must not be null.
     * @param strictMode If true, unknown fields cause an exception instead of being skipped.
     * @param maxDepth The remaining allowed depth of nested messages.
     * @return An instance of the data item read from the stream. Will not be null.
     * @throws ParseException if parsing fails, or if the message is invalid, contains invalid values, or is missing
     *                        required values.
     */
    @Override
    @NonNull
    public StateSignaturePayload parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults stand in for absent fields, so empty input yields round 0 with empty
            // signature and hash.
            long round = 0L;
            Bytes signature = Bytes.EMPTY;
            Bytes hash = Bytes.EMPTY;

            // A field seen more than once simply overwrites the earlier value, so the last
            // occurrence wins.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // If we reach end of file then as a nice touch, we just stop processing,
                    //  there is no reason for us to toss an exception here.
                    break;
                }

                // the low 3 bits of the tag hold the wire type, the rest the field number
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = StateSignaturePayloadSchema.getField(field);
                // Switching on the whole tag means field number and wire type must both match: 8
                // is field 1 as a varint (1<<3|0), 18 and 26 are fields 2 and 3 as
                // length-delimited (2<<3|2, 3<<3|2).
                switch(tag) {
                    case 8: // round
                        round = ProtoParserTools.readInt64(input);
                        break;
                    case 18: // signature
                        // Length-delimited values are capped at 2 * 1024 * 1024 = 2,097,152 bytes.
                        signature = ProtoParserTools.readBytes(input, 2 * 1024 * 1024);
                        break;
                    case 26: // hash
                        hash = ProtoParserTools.readBytes(input, 2 * 1024 * 1024);
                        break;
                    default:
                        // catch unknown fields that we usually ignore, but if strictMode use codecs else skip
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so it marks corrupt input
                        // rather than an unknown field.
                        if(field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if(wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else {
                            if(fieldDefinition == null) {
                                if(strictMode) {
                                    throw new UnknownFieldException(field);
                                } else { // skip since we don't know what this is
                                    // Skipping uses the same 2 MiB cap as the known byte fields.
                                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2 * 1024 * 1024);
                                }
                            } else {
                                // A known field number arriving with an unexpected wire type lands
                                // here and is rejected, even when strictMode is false.
                                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                            }
                        }
                        break;
                }
            }

            return new StateSignaturePayload(
                round,
                signature,
                hash
            );
        } catch (final Exception ex) {
            // If anything else goes wrong, throw an exception
            if(ex instanceof ParseException parseException) {
                // Rethrown as is so that an existing ParseException is not wrapped a second time.
                throw parseException;
            } else {
                throw new ParseException(ex);
            }
        }
    }

    /**
     * Writes the `data` to the `output` stream.
     *
     * @param data the data to write
     * @param out the stream to write to
     */
    @Override
    public void write(@NonNull final StateSignaturePayload data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, StateSignaturePayloadSchema.ROUND, data.round());
        ProtoWriterTools.writeBytes(out, StateSignaturePayloadSchema.SIGNATURE, data.signature());
        ProtoWriterTools.writeBytes(out, StateSignaturePayloadSchema.HASH, data.hash());
    }

    /**
     * Measures the data from the `input` stream by parsing it.
     *
     * @param input The {@link ReadableSequentialData} to use for measuring.
     * @return The number of bytes it took to read the StateSignaturePayload.
     */
    public int measure(@NonNull final ReadableSequentialData input)
            throws ParseException {
        final long start = input.position();
        // This advances the input, and since parsing runs until no bytes remain, the size covers
        // all remaining data.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the record, and returns the size of its contents in bytes.
     *
     * @param data The data item to measure
     * @return The size of the record in bytes
     */
    @Override
    public int measureRecord(StateSignaturePayload data) {
        int size = 0;
        // These sizes must stay in step with the fields and schema entries used in write().
        size += ProtoWriterTools.sizeOfLong(StateSignaturePayloadSchema.ROUND, data.round());
        size += ProtoWriterTools.sizeOfBytes(StateSignaturePayloadSchema.SIGNATURE, data.signature());
        size += ProtoWriterTools.sizeOfBytes(StateSignaturePayloadSchema.HASH, data.hash());
        return size;
    }

    /**
     * Reads data from the `input` stream and returns true if it represents the same message as the `item` record
     * provided. If the data represents the exact same data as the `item`, then true is returned, otherwise false
     * is returned.
     *
     * @param item The item to compare to.
     * @param input The data to parse and compare.
     * @return true if the data represents the same message as the item.
     * @throws ParseException If parsing fails.
     */
    @Override
    public boolean fastEquals(@NonNull final StateSignaturePayload item, @NonNull final ReadableSequentialData input)
            throws ParseException{
        // This parses the whole input and compares the records, so it costs a full parse.
        return item.equals(parse(input));
    }
}
