package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateFileOutput;
import com.evnovia.hapi.block.stream.output.schema.CreateFileOutputSchema;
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

/**
 * Codec for processing {@link CreateFileOutput} objects.
 */
public final class CreateFileOutputProtoCodec extends Codec<CreateFileOutput> {
    /**
     * Parses the given data buffer into a {@link CreateFileOutput} object.
     *
     * @param input The data buffer to parse.
     * @param strictMode Whether to fail on unknown fields.
     * @param maxDepth Maximum depth of nested messages
     * @return A {@link CreateFileOutput} object.
     * @throws ParseException When the data buffer is invalid or any field is unparsable.
     */
    @Override
    @NonNull
    public CreateFileOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Checked on entry, even though this message has no nested fields to descend into.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // With no bytes left the loop never runs, so empty input gives an empty message.
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // We ran off the end of the buffer. This is acceptable as a sentinel.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = CreateFileOutputSchema.getField(field);
                final int wireType = tag & 7;
                // The switch has no cases. Every tag takes the default path, so valid input is
                // empty or holds only unknown fields skipped in lenient mode.
                switch (tag) {
                    default:
                        // Tags 0–7 decode to field 0, which protobuf never assigns.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0–5 are defined, and 6 or 7 cannot be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // In strict mode any field fails, since no tag is accepted above. In
                        // lenient mode each is skipped, up to 2 MiB.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Skip unknown fields
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // Reached for a known field number, because no tag is ever matched
                            // above.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }
            // Nothing read from the input is kept, so every successful parse yields an equal empty
            // value.
            return new CreateFileOutput();
        } catch (final Exception ex) {
            // ParseExceptions propagate unchanged. Others, such as the IOExceptions above, are
            // wrapped.
            if (ex instanceof ParseException parseException) throw parseException;
            throw new ParseException(ex);
        }
    }

    /**
     * Writes a {@link CreateFileOutput} object to the passed {@link WritableSequentialData}.
     *
     * @param data The item to write.
     * @param out The data output stream to write to.
     * @throws IOException If there is a problem writing to the stream.
     */
    @Override
    public void write(@NonNull final CreateFileOutput data, @NonNull final WritableSequentialData out) throws IOException {
    }

    /**
     * Measures the number of bytes consumed by parsing one record from the input.
     *
     * @param input The data input stream.
     * @return The number of bytes read while parsing the record.
     * @throws ParseException If there is a problem parsing the record.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // Advances past any skipped unknown fields, so the result counts those bytes even though
        // write emits none.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Returns the number of bytes required to serialize the given data record.
     *
     * @param data A data record to measure.
     * @return The protobuf size of the record.
     */
    @Override
    public int measureRecord(final CreateFileOutput data) {
        // Sized from the value itself, not from any bytes that were parsed.
        return data.protobufSize();
    }

    /**
     * Checks if the data at the stream is the same as the value in this codec. This is
     * used for quickly testing equality and parsing at once.
     *
     * @param item The item to compare
     * @param input The stream to compare bytes with
     * @return true is the bytes in the stream are item, false otherwise.
     */
    @Override
    public boolean fastEquals(@NonNull final CreateFileOutput item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Any two successfully parsed inputs compare as the same value, whatever unknown fields
        // they held.
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of the underlying object class.
     */
    @Override
    public CreateFileOutput getDefaultInstance() {
        return CreateFileOutput.DEFAULT;
    }
}
