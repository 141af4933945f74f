/*
 * Reads and writes the protobuf wire form of UpdateTokenFeeScheduleOutput, a message this codec
 * parses as having no known fields. Each tag read by parseImpl goes to defaultCase. defaultCase
 * throws in strict mode, keeps the field when parseUnknownFields is set, and skips it otherwise.
 * The kept fields, sorted, become the record's unknown fields, and writeImpl writes only those
 * back, tag varint first and then the stored bytes. A static capacity hint is shared by all parses
 * through this class and never shrinks.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UpdateTokenFeeScheduleOutput;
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
 * Protobuf codec for UpdateTokenFeeScheduleOutput.
 */
public final class UpdateTokenFeeScheduleOutputProtoCodec extends Codec<UpdateTokenFeeScheduleOutput> {
    /**
     * Initial capacity for the UnknownFields array, raised to the largest number of unknown fields seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /** {@inheritDoc} */
    @NonNull
    @Override
    protected final UpdateTokenFeeScheduleOutput parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Negative depth fails at once; zero is accepted, so the limit itself is still allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Created lazily by defaultCase; when no field is kept, including for empty input, the
            // record is built with null.
            List<UnknownField> $unknownFields = null;
            // Reaching EOF while reading a tag ends the message normally.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // Shifting off the three wire-type bits leaves the field number; tag 10 gives
                // field 1 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = null;
                // No field has a case, so every tag, known number or not, falls to defaultCase.
                switch (tag) {
                    default -> $unknownFields =
                            defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorting by UnknownField's natural order makes the stored order independent of
                // arrival order.
                Collections.sort($unknownFields);
                // Raised only after a parse completes; 4 kept fields move the hint from 1 to 4 for
                // every later list made by this class.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new UpdateTokenFeeScheduleOutput($unknownFields);
        } catch (Exception anyException) {
            // Only EOF while reading a tag ends the loop normally; EOF inside a value, and any
            // IOException, reaches here and is wrapped, while a ParseException passes through
            // unwrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matches none of the known fields, returning the possibly created unknown fields list.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The wire type is recomputed from the tag because only the tag and field number are
        // passed in; tag 8 gives wire type 0.
        final int wireType = tag & 7;
        // Any tag below 8 decodes to field 0, which is invalid in protobuf and rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 go on to ProtoConstants.get; 6 and 7 stop the parse.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f != null) {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // Strict mode wins over parseUnknownFields, so keeping is never reached while strict mode
        // is on.
        if (strictMode) {
            throw new UnknownFieldException(field);
        } else if (parseUnknownFields) {
            if ($unknownFields == null) {
                $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
            }
            // The value's raw bytes are extracted with maxSize as the limit and stored with field
            // and wire type for a later write.
            $unknownFields.add(new UnknownField(
                    field,
                    ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
        } else {
            // Skipping still advances input past the value so the loop reads the next tag from the
            // right place.
            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        }
        return $unknownFields;
    }

    /** {@inheritDoc} */
    @Override
    protected final void writeImpl(@NonNull final UpdateTokenFeeScheduleOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        for (final UnknownField uf : data.getUnknownFields()) {
            // The tag is field shifted left three bits, OR'd with the wire type's ordinal; field
            // 3, ordinal 0 gives 24.
            out.writeVarInt(uf.field() << 3 | uf.wireType().ordinal(), false);
            uf.bytes().writeTo(out);
        }
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final UpdateTokenFeeScheduleOutput data) {
        // Delegates sizing to the record's own protobufSize.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public UpdateTokenFeeScheduleOutput getDefaultInstance() {
        return UpdateTokenFeeScheduleOutput.DEFAULT;
    }
}
