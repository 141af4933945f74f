/*
 * Parses and measures the protobuf form of AppendFileOutput, a message from which this codec reads
 * no fields. parse walks every tag in the input, skipping fields the schema doesn't know when
 * strictMode is off and rejecting all others, then returns a new empty instance. measure and
 * fastEquals are built on parse, while measureRecord and getDefaultInstance defer to the message
 * class.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.AppendFileOutput;
import com.evnovia.hapi.block.stream.output.schema.AppendFileOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

public final class AppendFileOutputProtoCodec implements Codec<AppendFileOutput> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public AppendFileOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth means enclosing messages used up the nesting limit, so parsing stops
        // before reading any bytes.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            int tag;
            while ((input.hasRemaining())) {
                try {
                    // An EOFException while reading a tag ends the loop as a normal end of input,
                    // not as an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // A tag packs field number and wire type: tag 26 is field 3 (26 >>> 3) with wire
                // type 2 (26 & 7).
                final int field = tag >>> 3;
                final FieldDefinition f = AppendFileOutputSchema.getField(field);
                // The switch has only a default branch, so every tag goes through the checks
                // below.
                switch (tag) {
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }

                        // Wire types 6 and 7 fit in three bits but are not defined by protobuf.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // Only fields the schema lacks are skipped, and their bytes are dropped
                        // rather than kept; a field the schema does define reaches the Bad tag
                        // error, since no case reads it.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Skip the unknown field, up to 2 MiB in size.
                            ProtoParserTools.skipField(
                                    input, ProtoConstants.get(wireType), 2097152L);
                            continue;
                        }
                        throw new IOException(
                                "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                    }
                }
            }
            // The result carries nothing from the input.
            return new AppendFileOutput();
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; any other exception, such as the
            // IOExceptions above, is wrapped so callers see only ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final AppendFileOutput data, @NonNull final WritableSequentialData out)
            throws IOException {}

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns the bytes one parse consumes: starting at position 100 and ending at 140 gives
        // 40. The input is left positioned after the parsed data.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final AppendFileOutput data) {
        // Takes the size from the message itself rather than from encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final AppendFileOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input before comparing, so it consumes the input like parse and throws
        // on the same bad data.
        return item.equals(this.parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AppendFileOutput getDefaultInstance() {
        // Returns the shared DEFAULT constant, not a new instance.
        return AppendFileOutput.DEFAULT;
    }
}
