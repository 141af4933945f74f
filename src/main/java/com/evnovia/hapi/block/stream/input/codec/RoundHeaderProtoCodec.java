package com.evnovia.hapi.block.stream.input.codec;

import com.evnovia.hapi.block.stream.input.RoundHeader;
import com.evnovia.hapi.block.stream.input.schema.RoundHeaderSchema;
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
 * ProtoCodec for {@link RoundHeader} model object.
 */
public final class RoundHeaderProtoCodec extends Codec<RoundHeader> {

    /**
     * Shared starting capacity for unknown-field lists, raised to the largest count seen. It only
     * sizes the list.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses the next object.
     *
     * @param input The input
     * @param strictMode if <b>true</b> then strict mode parsing is needed and
     * if a non-repeated value is encountered more than once an exception will be
     * thrown. If <b>false</b> then never throw exception last instance of a non-repeated
     * value will be used.
     * @param parseUnknownFields If <b>true</b> parsers will save unknown fields
     * in <b>getUnknownFields</b> else they will be discarded.
     * @param maxDepth The maximum depth of nested objects
     * @param maxSize The maximum size of the object being parsed
     * @return The parsed value
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    protected final RoundHeader parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Check if we have reached maximum allowed depth
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays 0 when field 1 is absent, matching the protobuf default.
            long tempRoundNumber = 0L;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end of input exactly at a tag boundary ends the message normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // Field number is the tag without its low three wire-type bits, e.g. 0x8 gives
                // field 1.
                final int field = tag >>> 3;
                final FieldDefinition f = RoundHeaderSchema.getField(field);
                // Process all fields
                switch (tag) {
                    // Tag 0x8 is field 1 with wire type 0 (varint). There is no duplicate check,
                    // so the last value wins even in strict mode.
                    case 0x8 -> tempRoundNumber = ProtoParserTools.readUint64(input);

                    // Covers unknown field numbers and also field 1 sent with a non-varint wire
                    // type.
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Sorting makes the unknown-field order independent of arrival order.
                Collections.sort(unknownFields);
                // The shared hint only ever grows.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // The unknown-field list stays null when none were collected.
            return new RoundHeader(
                    tempRoundNumber,
                    unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged; everything else is wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag that matches no known field of this message.
     *
     * @param tag               - the protobuf tag, (fieldNum << 3 | wireType)
     * @param field             - the field number read from tag above
     * @param f                 - field metadata from the schema
     * @param strictMode        - parseStrict mode
     * @param parseUnknownFields - should we save unknown fields or ignore them
     * @param unknownFields - collector for unknownFields
     * @param input             - ReadableSequentialData
     */
    private List<UnknownField> defaultCase(final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            @NonNull final com.evnovia.pbj.runtime.io.ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        // This field cannot be zero, if it is there is a failure!
        final int wireType = (tag & 7);
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " +
                    field + "");
        }
        // Only wire types up to 5 are understood
        if ((wireType > 5)) {
            // Wire types 6 and 7 are undefined and cannot be skipped.
            throw new IOException("Cannot understand wire_type of " + wireType + "");
        }
        // If the field is not found then save or skip it
        if (f == null) {
            // In strict mode an unknown field is an error
            if (strictMode) {
                // In strict mode any unknown field fails the whole parse.
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // allocate the collector on first use, so messages without unknown fields allocate nothing
                    if (unknownFields == null) {
                        // The list is created on first use, so messages without unknown fields
                        // allocate nothing.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    // we have a real field number and we are in parseUnknownFields mode, so let's parse and save
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // we are in skip mode so just skip it
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                // The list may have been created here, so the caller must keep the returned
                // reference.
                return unknownFields;
            }
        }

        // We found the field but is was the wrong type, so an unknown field type and is invalid protobuf
        throw new IOException("Bad tag [" + tag + "]" + ", " +
                "field [" + field + "]" + " " +
                "wireType [" + wireType + "]" + "");
    }

    /**
     * Writes the sub-tree of this object and all of its fields in protoBuf binary form to the
     * WritableSequentialData output stream.
     *
     * @param data The data item to write
     * @param out  The output stream to write to. The output is not a streaming
     *             format, but rather a protoBuf binary format
     * @throws IOException if there is a problem writing
     */
    @Override
    protected final void writeImpl(
            @NonNull final RoundHeader data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, RoundHeaderSchema.ROUND_NUMBER, data.roundNumber(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field and wire-type ordinal, e.g. field 3 with wire type 0
                // gives 24. The ordinal must equal the wire-type number.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the sub-tree of this object and all of its fields in protoBuf binary form to the
     * byte array output stream.
     *
     * @param data The data item to write
     * @param output output byte array to write to
     * @param startOffset starting offset in the byte array to write to
     * @return number of bytes written
     */
    @Override
    protected final int writeImpl(
            @NonNull final RoundHeader data, @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        // The offset advances by the returned byte count. Unknown fields follow the known field.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, RoundHeaderSchema.ROUND_NUMBER, data.roundNumber(), true);

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the bytes written, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(final RoundHeader data) {
        // Delegates to the model's own size calculation, so it must agree with both writers.
        return data.protobufSize();
    }

    @Override
    public RoundHeader getDefaultInstance() {
        return RoundHeader.DEFAULT;
    }
}
