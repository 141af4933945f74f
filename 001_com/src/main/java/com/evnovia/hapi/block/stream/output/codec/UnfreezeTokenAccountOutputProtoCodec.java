package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UnfreezeTokenAccountOutput;
import com.evnovia.hapi.block.stream.output.schema.UnfreezeTokenAccountOutputSchema;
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
 * Protobuf codec for {@link UnfreezeTokenAccountOutput}.
 */
public final class UnfreezeTokenAccountOutputProtoCodec extends Codec<UnfreezeTokenAccountOutput> {
    /** Initial capacity of the unknown fields list, raised to the largest count seen so far. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public UnfreezeTokenAccountOutput parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Created lazily when the first unknown field is found.
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag = 0;
                // Reaching the end of the stream while reading a tag ends the message normally
                // rather than failing.
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // Technically this is OK and we don't need to do anything.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = UnfreezeTokenAccountOutputSchema.getField(field);
                // The message has no cases, so every tag goes through the default branch, where it
                // is rejected, kept as an unknown field or skipped.
                switch (tag) {
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // We have run into an unknown field.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                // The list is created only when the first unknown field is found,
                                // with a capacity equal to the largest count seen by earlier
                                // parses.
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            if ($unknownFields != null) {
                // Sorted before being stored, so write emits the unknown fields in sorted order
                // rather than in arrival order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // When no unknown field was kept, the list passed is null, the same as for an empty
            // input.
            return new UnfreezeTokenAccountOutput($unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as it is, and any other exception is wrapped once.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final UnfreezeTokenAccountOutput data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Unknown fields are the only content, so a result that has none writes zero bytes.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields()
                    .forEach(uf -> {
                        // Rebuilds the tag from the field number and wire type ordinal. For
                        // example, field 3 with wire type 0 gives 3 << 3 | 0 = 24.
                        final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                        out.writeVarInt(tag, false);
                        uf.bytes().writeTo(out);
                    });
        }
    }

    /**
     * Returns the number of bytes the next message in the input occupies, by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        // The byte count is how far the parse moved the position.
        final long finish = input.position();
        return (int) (finish - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(UnfreezeTokenAccountOutput data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final UnfreezeTokenAccountOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public UnfreezeTokenAccountOutput getDefaultInstance() {
        return UnfreezeTokenAccountOutput.DEFAULT;
    }
}
