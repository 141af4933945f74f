package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.base.schema.TimestampSecondsSchema;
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
 * Protobuf codec for TimestampSeconds. Tag 8 is seconds (field 1, varint); there are no other
 * known fields.
 */
public final class TimestampSecondsProtoCodec extends Codec<TimestampSeconds> {
    /**
     * The initial size of the unknown fields array.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final TimestampSeconds parseImpl(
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
                final FieldDefinition fieldDef = TimestampSecondsSchema.getField(field);
                // The match is on the full tag, so seconds with any wire type other than varint
                // falls to defaultCase and is rejected.
                switch (tag) {
                    case 8 -> {
                        // Later occurrences overwrite earlier ones, with no duplicate check even
                        // in strict mode.
                        seconds = ProtoParserTools.readInt64(input);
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
                // The list is sorted so unknown fields are re-emitted in field-number order.
                Collections.sort(unknownFields);
                // This shared static value only grows and sets the starting capacity of later
                // unknown-field lists.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // If we reach here, then we have completely read the input stream
            // and we have no mandatory values remaining to be set. We can
            // create a new instance of the object and return it.
            return new TimestampSeconds(seconds, unknownFields);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Rejects malformed tags, then keeps, skips or rejects unknown fields depending on the mode
     * flags. The caller must store the returned list.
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
        // Field number 0 is invalid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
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
    protected final void writeImpl(@NonNull final TimestampSeconds data, @NonNull final WritableSequentialData out)
            throws IOException {
        // seconds is written before any preserved unknown fields.
        ProtoWriterTools.writeLong(out, TimestampSecondsSchema.SECONDS, data.seconds(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The wire type's ordinal must equal its wire number for this rebuilt tag to match
                // the one read.
                int tag = uf.field() << 3
                        | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final TimestampSeconds data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TimestampSecondsSchema.SECONDS, data.seconds(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3
                    | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count written from startOffset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(final TimestampSeconds data) {
        // Must match the bytes the writeImpl methods produce.
        return data.protobufSize();
    }

    @Override
    public TimestampSeconds getDefaultInstance() {
        return TimestampSeconds.DEFAULT;
    }
}
