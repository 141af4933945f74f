/*
 * Parses and measures the protobuf form of ApproveAllowanceOutput, reading no field values into
 * the result. parse loops over the tags until input runs out, skips fields unknown to the schema
 * unless strictMode forbids it, throws for anything else, and finally returns a fresh empty
 * instance. measure and fastEquals both call parse and so consume the input, while measureRecord
 * and getDefaultInstance rely on the message class.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.ApproveAllowanceOutput;
import com.evnovia.hapi.block.stream.output.schema.ApproveAllowanceOutputSchema;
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

public final class ApproveAllowanceOutputProtoCodec implements Codec<ApproveAllowanceOutput> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ApproveAllowanceOutput parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check comes first so an over-nested message fails before any byte is consumed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            int tag;
            while ((input.hasRemaining())) {
                try {
                    // Reaching end of data while reading a tag is treated as the end of the
                    // message, so the loop just stops.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // Field number is the tag's upper bits and wire type its low three: tag 8 gives
                // field 1 and wire type 0.
                final int field = tag >>> 3;
                final FieldDefinition f = ApproveAllowanceOutputSchema.getField(field);
                // With no case labels, every tag falls to default and the checks below.
                switch (tag) {
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }

                        // Only wire types 0 to 5 exist in protobuf, so 6 and 7 are rejected.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // Skipping applies only to fields missing from the schema, and the skipped
                        // bytes are not kept; a field the schema knows throws Bad tag, since
                        // nothing reads it.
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
            // Any input that parses cleanly yields an instance with nothing taken from it.
            return new ApproveAllowanceOutput();
        } catch (Exception anyException) {
            // A ParseException is rethrown as is; every other exception is wrapped, so parse only
            // ever throws ParseException.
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
    public void write(@NonNull final ApproveAllowanceOutput data, @NonNull final WritableSequentialData out)
            throws IOException {}

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing and taking the position change: from position 0 to 25 returns 25.
        // The parse moves the input forward.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final ApproveAllowanceOutput data) {
        // Defers to the message's own size rather than writing it out.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ApproveAllowanceOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the full input before comparing, so it fails on the same data parse rejects and
        // leaves the input consumed.
        return item.equals(this.parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ApproveAllowanceOutput getDefaultInstance() {
        // Returns the shared DEFAULT instance each time.
        return ApproveAllowanceOutput.DEFAULT;
    }
}
