package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.AppendFileOutput;
import com.evnovia.hapi.block.stream.output.schema.AppendFileOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol buffer codec for parsing and writing {@link AppendFileOutput} objects
 * to and from protocol buffer format.
 *
 * @see com.evnovia.hapi.block.stream.output.AppendFileOutput
 */
public final class AppendFileOutputProtoCodec extends Codec<AppendFileOutput> {
    /**
     * The initial size of the {@link List} for holding unknown fields. The
     * lowest value starts at 1, then grows to match the size of the largest
     * message found thus far. We never want to synchronize these, but it is
     * okay if multiple threads race on setting values here. It is just some
     * simple gradient descent at work to find an optimum starting size and
     * keep the list from resizing.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public AppendFileOutput parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget is rejected before any input is consumed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The list is created only when the first unknown field is kept, so a message without
            // any stays null.
            @Nullable List<UnknownField> $unknownFields = null;
            // Read all fields from the input
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes at a tag boundary ends parsing normally instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break; // We ran out of bytes, so we are good to break the loop
                }
                // The low 3 bits are the wire type and the rest is the field number. Tag 42 gives
                // field 5 with wire type 2.
                final int field = tag >>> 3;
                final var f = AppendFileOutputSchema.getField(field);
                // This message defines no fields, so every tag takes the default path.
                switch (tag) {
                            default -> {
                                // defaultCase may create the list, so its return value must be
                                // reassigned here.
                                $unknownFields = defaultCase(
                                        tag,
                                        field,
                                        f,
                                        strictMode,
                                        parseUnknownFields,
                                        $unknownFields,
                                        input,
                                        maxSize);
                            }
                }
            }

            // Transfer unknown fields in ascending field order
            if ($unknownFields != null) {
                // Sorting gives a fixed order regardless of input order, so equals compares lists
                // consistently. The sort is stable, so repeats of one field keep their read order.
                Collections.sort($unknownFields);
                // This hint only ever grows, to the largest count seen. Racing unsynchronized
                // writes can only affect a starting capacity, never the parsed result.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new AppendFileOutput($unknownFields);
        } catch (final Exception anyException) {
            // An existing ParseException is rethrown as is, so it is not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @SuppressWarnings("unused")
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            @Nullable List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final var wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A non-null definition here means the schema knows the field but no case above handled
        // it, which is reported as a bad tag.
        if (f == null) {
            // Strict mode takes precedence over parseUnknownFields.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The field's bytes are still consumed, so the next tag read starts at the right
                // position.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final AppendFileOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Only unknown fields are written, in their stored order, which is ascending field order
        // after parsing.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((UnknownField uf) -> {
                // This uses the same tag formula as protobufSize, so the written length matches
                // the measured size.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings({"DuplicatedCode", "rawtypes"})
    public int write(@NonNull final AppendFileOutput data, @NonNull final byte[] output, int startOffset) {

        // Iterate over the fields and write the unknown fields.
        int offset = startOffset;

        // The caller must leave room in output from startOffset for measureRecord(data) bytes.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // return the number of bytes written to the output array
        return offset - startOffset;
    }

    /**
     * Parses the input and returns the number of bytes consumed.
     */
    @SuppressWarnings("DuplicatedCode")
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        // This advances the input past the message, so measuring consumes it.
        parse(input);
        final var end = input.position();
        // The position difference is a long and is narrowed to int here.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final AppendFileOutput data) {
        // This uses the record's cached size rather than encoding the record again.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public boolean fastEquals(@NonNull final AppendFileOutput item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This performs a full parse and consumes the input.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AppendFileOutput getDefaultInstance() {
        return AppendFileOutput.DEFAULT;
    }
}
