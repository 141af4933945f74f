/*
 * Converts FreezeTokenAccountOutput to and from protobuf wire format where no fields are decoded.
 * parse consumes tags until input is exhausted, rejecting or skipping every field, then returns a
 * fresh FreezeTokenAccountOutput. write writes nothing; measure and fastEquals both run parse on
 * the input.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.FreezeTokenAccountOutput;
import com.evnovia.hapi.block.stream.output.schema.FreezeTokenAccountOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * A Codec for serializing and deserializing {@link FreezeTokenAccountOutput} objects.
 */
@SuppressWarnings("DuplicatedCode")
public final class FreezeTokenAccountOutputProtoCodec implements Codec<FreezeTokenAccountOutput> {
    /**
     * Fails immediately on a negative depth, so deeply nested or looping input is cut off before
     * reading.
     */
    @NonNull
    @Override
    public FreezeTokenAccountOutput parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // If the input is malformed, then we may reach our maximum depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {

            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading the tag is taken as the end of the message,
                    // not an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // For tag 16, field is 16 >>> 3 = 2 and wire type is 16 & 7 = 0 (varint).
                final var field = tag >>> 3;
                final var f = FreezeTokenAccountOutputSchema.getField(field);
                // There are no field cases, so every tag goes to default and the returned record
                // never depends on the bytes read.
                switch (tag) {
                    default -> {
                        final int wireType = tag & 7;
                        // A tag below 8 has field number 0, which is invalid protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // Strict mode rejects a field number the schema lacks; otherwise its
                            // data is skipped with a 2097152-byte bound and the loop continues.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Skip the data for this field.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A field number known to the schema still fails here, since this
                            // codec has no case to decode it.
                            throw new IOException("Bad tag [" + tag + "], field ["
                                    + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            //noinspection DataFlowIssue
            return new FreezeTokenAccountOutput();
        } catch (Exception anyException) {
            // Callers only ever see ParseException: these are rethrown, and all other exceptions
            // are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Emits no bytes for any instance.
     */
    @Override
    public void write(@NonNull FreezeTokenAccountOutput data, @NonNull WritableSequentialData out) throws IOException {
    }

    /**
     * Measures consumption by position difference around a full parse; the input ends up after the
     * message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(FreezeTokenAccountOutput data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull FreezeTokenAccountOutput item, @NonNull ReadableSequentialData input) throws ParseException {
        // Performs a full parse and equality check rather than a byte-level comparison.
        return item.equals(parse(input));
    }

    @Override
    public FreezeTokenAccountOutput getDefaultInstance() {
        return FreezeTokenAccountOutput.DEFAULT;
    }
}
