/*
 * Converts a Duration, which holds a single int64 seconds value, to and from protobuf bytes. parse
 * loops over tags, reads field 1 as a varint, skips or rejects anything else, and then builds the
 * record. write emits that one field. measure and fastEquals both depend on a full parse and so
 * advance the input, while measureRecord and getDefaultInstance defer to the record.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.schema.DurationSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/** Protobuf codec for {@link Duration}. */
public final class DurationProtoCodec implements Codec<Duration> {
    @NonNull
    @Override
    public Duration parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Duration holds no nested message, so this check only trips when a parent has already
        // spent its depth budget and calls in with -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            long temp_seconds = 0;
            // Read all tags and data from the ReadableSequentialData
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException eof) {
                    // we reached the end of the object
                    break;
                }
                final int field = tag >>> 3;
                final var fieldDefinition = DurationSchema.getField(field);
                switch (tag) {
                    // Tag 8 is field 1 (8 >>> 3) with wire type 0 (varint). Field 1 sent with
                    // another wire type, e.g. tag 9, falls to default and is rejected as a bad
                    // tag.
                    case 8: // field 1 int64 seconds
                    {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_seconds = value;
                        break;
                    }
                    default: {
                        final int wireType = tag & 0b111;
                        // Tags 0 to 7 decode to field number 0, which no schema uses, so they are
                        // treated as corrupt input.
                        if (field == 0) {
                            throw new java.io.IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 exist in the encoding, so 6 and 7 cannot be
                        // skipped safely.
                        if (wireType > 5) {
                            throw new java.io.IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields are skipped; a known field with an unexpected wire type is an error.
                        if (fieldDefinition == null) {
                            // In strict mode an unknown field stops the parse. Otherwise it is
                            // skipped according to its wire type, with the same 2097152 figure
                            // passed as the cap, and the loop carries on with the next tag.
                            if (strictMode) {
                                // If we are in strict mode, we will throw an exception if we encounter an unknown field.
                                throw new UnknownFieldException(field);
                            } else {
                                // Otherwise the value of the unknown field is discarded silently
                                ProtoParserTools.skipField(
                                        input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            throw new java.io.IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // build the object
            return new Duration(temp_seconds);
        } catch (final Exception anyException) {
            // Callers only ever receive ParseException: other Exceptions such as the IOExceptions
            // above are wrapped, and a ParseException is rethrown as it is.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final Duration data, @NonNull final WritableSequentialData out) throws IOException {
        //  field 1 - seconds
        ProtoWriterTools.writeLong(out, DurationSchema.SECONDS, data.seconds(), true);
    }

    /**
     * Counts the bytes a full parse consumed, cast to int, and leaves the input positioned after
     * the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(Duration data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final Duration item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is decided by parsing the bytes into a Duration and calling equals, which
        // consumes the input.
        return item.equals(parse(input));
    }

    @Override
    public Duration getDefaultInstance() {
        return Duration.DEFAULT;
    }
}
