package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.schema.TimestampSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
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
 * Protobuf codec for Timestamp. Tag 8 is seconds (field 1, varint) and tag 16 is nanos (field 2,
 * varint).
 */
public final class TimestampProtoCodec extends Codec<Timestamp> {
    /**
     * The initial size of the unknown fields array.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final Timestamp parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create some local variables to hold the fields as we parse them.
                    long seconds = 0;
            // Fields missing from the input stay 0, matching the protobuf default.
            int nanos = 0;
            // Keep track of any unknown fields we encounter.
            List<UnknownField> unknownFields = null;
            // Loop through the input stream until there is no data left, which
            // is the only way to end the loop normally.
            while (input.hasRemaining()) {
                // Read the first field tag-type "varint", by spec cannot exceed 5 bytes.
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // An EOF exception is ok, it just means the stream was ended
                    // at an expected position (which was the end). So we can
                    // just exit the loop at this point.
                    break;
                }
                // Field number is the first `tag.size - 3` bits of the tag value
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = TimestampSchema.getField(field);
                // The switch is on the whole tag, so a seconds or nanos field with a non-varint
                // wire type reaches defaultCase and is rejected.
                switch (tag) {
                    case 8 -> {
                        // A repeated seconds overwrites the earlier value without error, even in
                        // strict mode.
                        seconds = ProtoParserTools.readInt64(input);
                    }
                    case 16 -> {
                        nanos = ProtoParserTools.readInt32(input);
                    }
                    default -> {
                        unknownFields = defaultCase(
                                tag,
                                field,
                                fieldDef,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            // Sort the unknown fields by field number, for canonicalization.
            if (unknownFields != null) {
                // Sorting by field number makes the unknown fields come out in canonical order
                // when written.
                Collections.sort(unknownFields);
                // Static and shared by all parses with this codec. It only grows and pre-sizes
                // later unknown-field lists.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // If we reach here, then we have completely read the input stream
            // and we have no mandatory values remaining to be set. We can
            // create a new instance of the object and return it.
            return new Timestamp(seconds, nanos, unknownFields);
        } catch (final Exception anyException) {
            // ParseException is rethrown as is; all other exceptions are wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every unmatched tag and returns the list, which may be newly created; the caller
     * must store the result.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDef,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Grab the wire type from the tag. Extract the last three bits.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types above 5 are undefined and are rejected before ProtoConstants.get sees them.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Read a field that we do not recognize. The first thing to do is decide if we are
        // going to fail because of it, or just save it off and skip over it.
        if (fieldDef == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Created only when the first unknown field is kept, so the list stays null
                    // otherwise.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The code between these comments reads unknown fields, which includes skip the section
                // so that we now know the bounds of the entry we read.
                // ----------------------------------------------------------------------
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                // ----------------------------------------------------------------------
            } else {
                // all next section does - skip unrecognized fields. The value of this skipping
                // is to update the input to point past the unknown entry so that the
                // fields that follow can continue to be read (the entry that was just skipped
                // could be any length of any supported type).
                // ----------------------------------------------------------------------
                // Skip over that field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                // ----------------------------------------------------------------------
            }
        } else {
            // Clearly this should be a field but something is wrong with it or
            // it's being parsed incorrectly. What can I do but fail?
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final Timestamp data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written first, in field order, followed by the unknown fields.
        ProtoWriterTools.writeLong(out, TimestampSchema.SECONDS, data.seconds(), true);
        ProtoWriterTools.writeInteger(out, TimestampSchema.NANOS, data.nanos(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type. For example, field 3 with varint
                // type 0 gives 24.
                int tag = uf.field() << 3
                        | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final Timestamp data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TimestampSchema.SECONDS, data.seconds(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, TimestampSchema.NANOS, data.nanos(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3
                    | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(final Timestamp data) {
        // This must agree with the bytes writeImpl emits, because callers size buffers with it.
        return data.protobufSize();
    }

    @Override
    public Timestamp getDefaultInstance() {
        return Timestamp.DEFAULT;
    }
}
