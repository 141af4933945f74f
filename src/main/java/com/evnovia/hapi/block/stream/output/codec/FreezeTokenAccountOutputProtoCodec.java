package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.FreezeTokenAccountOutput;
import com.evnovia.hapi.block.stream.output.schema.FreezeTokenAccountOutputSchema;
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
 * Protobuf codec for {@link FreezeTokenAccountOutput}
 */
public final class FreezeTokenAccountOutputProtoCodec extends Codec<FreezeTokenAccountOutput> {
    /**
     * Shared by every parse on this class. It only grows, to the largest unknown-field count seen.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull FreezeTokenAccountOutput parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Rejects a negative depth before any byte is read.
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
                        // Hitting EOF while reading a tag ends the loop without error.
                        tag = input.readVarInt(false);
                    } catch (final EOFException e) {
                        break;
                    }
                    // The field number is the tag without its lowest 3 wire type bits
                    final int field = tag >>> 3;
                    final FieldDefinition f = FreezeTokenAccountOutputSchema.getField(field);
                    // This type defines no fields, so the switch has only the default branch.
                    switch (tag) {
                        default:
                            // We found a field that can't be handled
                            final int wireType = tag & 7;
                            // Field number 0 is not allowed
                            if (field == 0) {
                                // Field 0 is rejected. The outer catch turns this IOException into
                                // a ParseException.
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            } else if (wireType > 5) {
                                // Only wire types 0 through 5 exist
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            } else if (f == null) {
                                // In strict mode any field at all fails the parse. Otherwise it is
                                // stored or skipped, each read capped at 2097152 bytes.
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                } else if (parseUnknownFields) {
                                    // Use the unknown field storage
                                    if ($unknownFields == null) {
                                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                    }
                                    // Stores the field number, wire type and raw bytes for
                                    // re-emission by write.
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
                // When nothing was stored the list stays null and the constructor receives null.
                if ($unknownFields != null) {
                    // Keep unknown fields ordered by field number
                    Collections.sort($unknownFields);
                    // Now adjust the initial size of our temporary array
                    $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,
                            $unknownFields.size());
                }
                return new FreezeTokenAccountOutput($unknownFields);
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
    public void write(@NonNull final FreezeTokenAccountOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // We write the original Tag to the output, not some canonical encoding of the tag.
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                // For example, field 4 with wire type 2 gives 4 << 3 | 2 = 34. This depends on the
                // ordinals matching the wire type numbers.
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
        // Advances the input past the whole message. The count is the position difference, cast to
        // int.
        parse(input);
        final var end = input.position();
        return (int) (end - start);    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final FreezeTokenAccountOutput data) {
        return data.protobufSize();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final FreezeTokenAccountOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Compares against a fully parsed copy, so it is no cheaper than parse.
        return item.equals(parse(input));
    }
    /**
     * Return the default instance of the {@link FreezeTokenAccountOutput} PBJ model object.
     * Used as the base to apply changes to during parsing.
     *
     * @return the default instance
     */
    @Override
    public FreezeTokenAccountOutput getDefaultInstance() {
        return FreezeTokenAccountOutput.DEFAULT;
    }
}
