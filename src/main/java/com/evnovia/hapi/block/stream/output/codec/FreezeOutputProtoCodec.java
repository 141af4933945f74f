package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.FreezeOutput;
import com.evnovia.hapi.block.stream.output.schema.FreezeOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link FreezeOutput}
 */
public final class FreezeOutputProtoCodec extends Codec<FreezeOutput> {
    /**
     * Static and shared across parses. It only grows, to the largest count of unknown fields seen.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull FreezeOutput parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Checked before reading, so a negative depth fails without consuming input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            try {
                // Initialize Unknown Fields storage
                List<UnknownField> $unknownFields = null;
                while (input.hasRemaining()) {
                    // Read the tag varint. If EOF, then break
                    final int tag;
                    try {
                        // Running out of input at a tag boundary ends the message normally.
                        tag = input.readVarInt(false);
                    } catch (final EOFException e) {
                        break;
                    }
                    // The field number is the tag without its lowest 3 wire type bits
                    final int field = tag >>> 3;
                    final FieldDefinition f = FreezeOutputSchema.getField(field);
                    // No fields are defined, so every tag goes through default.
                    switch (tag) {
                        default:
                            // We found a field that can't be handled
                            final int wireType = tag & 7;
                            // Field number 0 is not allowed
                            if (field == 0) {
                                // Wrapped into a ParseException by the outer catch, as is every
                                // non-ParseException below.
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            } else if (wireType > 5) {
                                // Only wire types 0 through 5 exist
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            } else if (f == null) {
                                // Strict mode rejects the first field seen. Otherwise fields are
                                // kept or skipped, each capped at 2097152 bytes.
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                } else if (parseUnknownFields) {
                                    // Use the unknown field storage
                                    if ($unknownFields == null) {
                                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                    }
                                    // The raw bytes and wire type are kept so write can emit them
                                    // again.
                                    $unknownFields.add(new UnknownField(field,
                                            ProtoConstants.get(wireType),
                                            ProtoParserTools.extractField(input,
                                                    ProtoConstants.get(wireType), 2097152L)));
                                } else {
                                    ProtoParserTools.skipField(input,
                                            ProtoConstants.get(wireType), 2097152L);
                                }
                            } else {
                                // A known field arrived with an unexpected tag
                                throw new IOException("Bad tag [" + tag + "]," + " field [" + field + "]"
                                        + " wireType [" + wireType + "]");
                            }
                    }
                }
                if ($unknownFields != null) {
                    // Keep unknown fields ordered by field number
                    Collections.sort($unknownFields);
                    // Now adjust the initial size of our temporary array
                    $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,
                            $unknownFields.size());
                }
                // Gets null when no unknown field was stored.
                return new FreezeOutput($unknownFields);
            } catch (final Exception anyException) {
                // Rethrow the exception if it is a `ParseException`, otherwise throw a new `ParseException`
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                }
                throw new ParseException(anyException);
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final FreezeOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Unknown fields are the only content, so an instance without them writes zero bytes.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // We write the original Tag to the output, not some canonical encoding of the tag.
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                // For example, field 3 with wire type 0 gives 3 << 3 | 0 = 24. This relies on the
                // enum ordinals matching the wire type numbers.
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    /**
     * Measures how many bytes the next message in the input takes.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        // Consumes the input. The result is the number of bytes the parse advanced.
        parse(input);
        final var end = input.position();
        return (int) (end - start);    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final FreezeOutput data) {
        return data.protobufSize();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final FreezeOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses a whole object before comparing.
        return item.equals(parse(input));
    }
    /**
     * Return the default instance of the {@link FreezeOutput} PBJ model object.
     * Used as the base to apply changes to during parsing.
     *
     * @return the default instance
     */
    @Override
    public FreezeOutput getDefaultInstance() {
        return FreezeOutput.DEFAULT;
    }
}
