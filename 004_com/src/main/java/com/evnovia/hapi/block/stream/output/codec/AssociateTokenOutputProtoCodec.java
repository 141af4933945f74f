/*
 * Parses and measures the protobuf form of AssociateTokenOutput; no field value from the input
 * ends up in the result. parse steps through each tag, rejects field 0, undefined wire types and
 * fields the schema defines, skips the remaining unknown fields unless strictMode is set, then
 * returns a new empty instance. measure and fastEquals go through parse, so they advance the
 * input, while measureRecord and getDefaultInstance ask the message class.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.AssociateTokenOutput;
import com.evnovia.hapi.block.stream.output.schema.AssociateTokenOutputSchema;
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

public final class AssociateTokenOutputProtoCodec implements Codec<AssociateTokenOutput> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public AssociateTokenOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Checked before the loop so a message nested past the limit fails without reading.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            int tag;
            while ((input.hasRemaining())) {
                try {
                    // An EOFException here means no further tag, so parsing ends and returns
                    // normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The tag's low three bits are the wire type and the rest the field: tag 18 gives
                // field 2 and wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = AssociateTokenOutputSchema.getField(field);
                // Only a default branch exists, so each tag meets the checks below.
                switch (tag) {
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }

                        // Protobuf defines wire types 0 to 5 only, so 6 and 7 are refused.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // Unknown fields are skipped and discarded, not stored; a field present in
                        // the schema goes on to the Bad tag error, as no case decodes it.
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
            // The instance is built without any data from the input.
            return new AssociateTokenOutput();
        } catch (Exception anyException) {
            // ParseExceptions are rethrown untouched and everything else is wrapped in one, so
            // callers handle a single exception type.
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
    public void write(@NonNull final AssociateTokenOutput data, @NonNull final WritableSequentialData out)
            throws IOException {}

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Counts bytes by parsing and subtracting positions: from 10 to 30 gives 20. The input
        // stays advanced afterwards.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final AssociateTokenOutput data) {
        // Uses the message's own size figure instead of encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final AssociateTokenOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Reads and parses the whole input before comparing, consuming it and throwing on bad data
        // just as parse does.
        return item.equals(this.parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AssociateTokenOutput getDefaultInstance() {
        // Gives back the shared DEFAULT instance, not a copy.
        return AssociateTokenOutput.DEFAULT;
    }
}
