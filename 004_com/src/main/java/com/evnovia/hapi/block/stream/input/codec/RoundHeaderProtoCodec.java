/*
 * Converts RoundHeader values, which carry a single unsigned 64-bit round number, to and from
 * protobuf wire bytes. parse loops over tags until the input is exhausted and takes field 1 with
 * wire type 0 as the round number. Anything else is skipped or rejected according to strictMode
 * and the schema. write emits that one field, and measure and fastEquals both consume the input
 * through a full parse.
 */
package com.evnovia.hapi.block.stream.input.codec;

import com.evnovia.hapi.block.stream.input.RoundHeader;
import com.evnovia.hapi.block.stream.input.schema.RoundHeaderSchema;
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

@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class RoundHeaderProtoCodec implements Codec<RoundHeader> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public RoundHeader parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative maxDepth fails before any bytes are read, even though this message holds no
        // nested messages.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults to 0 when field 1 is absent, so empty input gives roundNumber 0.
            long roundNumber = 0L;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    // We've reached the end of a stream, we can stop parsing
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = RoundHeaderSchema.getField(field);
                // Tag 8 is field 1 (8 >>> 3) with wire type 0 (8 & 7), the varint encoding; field
                // 1 under any other wire type falls to default.
                switch (tag) {
                    case 8 -> { // Field 1 uint64
                        final long value = ProtoParserTools.readUint64(input);
                        // A repeated field 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        roundNumber = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields throw in strict mode and are otherwise skipped with a
                        // 2097152-byte bound; a known field arriving here used the wrong wire
                        // type.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new RoundHeader(roundNumber);
        } catch (Exception anyException) {
            // Callers only ever see ParseException, with any other failure wrapped as its cause.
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
    public void write(@NonNull final RoundHeader data, @NonNull final WritableSequentialData out) throws IOException {
        // Writes field 1 from roundNumber using the schema definition ROUND_NUMBER.
        ProtoWriterTools.writeLong(out, RoundHeaderSchema.ROUND_NUMBER, data.roundNumber(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Size is the position delta across one parse, which leaves the input positioned after the
        // message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(RoundHeader record) {
        return record.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final RoundHeader item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Compares by fully decoding the input first, not by inspecting the raw bytes.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RoundHeader getDefaultInstance() {
        return RoundHeader.DEFAULT;
    }
}
