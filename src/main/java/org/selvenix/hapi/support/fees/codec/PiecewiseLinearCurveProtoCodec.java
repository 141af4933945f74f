/*
 * Converts a PiecewiseLinearCurve between protobuf wire bytes and the record. parse reads one tag
 * at a time and appends each length-delimited field 1 to a list of PiecewiseLinearPoint messages
 * parsed one depth level lower. Every other tag goes to defaultCase, which rejects it, keeps its
 * raw bytes or skips it, depending on the flags. Both write methods emit the points and then the
 * retained unknown fields. measure and fastEquals reuse parse, and the static
 * initialSizeOfUnknownFieldsArray is shared by every parse.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.PiecewiseLinearCurve;
import org.selvenix.hapi.support.fees.PiecewiseLinearPoint;
import org.selvenix.hapi.support.fees.schema.PiecewiseLinearCurveSchema;

/**
 * Protobuf codec for {@link PiecewiseLinearCurve} record.
 */
public final class PiecewiseLinearCurveProtoCodec extends Codec<PiecewiseLinearCurve> {

    /**
     * Starting capacity for new unknown-field lists. It grows to the largest count any parse has
     * kept and is shared by all instances.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public PiecewiseLinearCurve parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth budget shrinks by one per nested point, and a negative value stops the parse
        // before reading.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A message with no field 1 yields an empty points list, and unknownFields stays null
            // unless a field is kept.
            List<PiecewiseLinearPoint> points = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // End of stream at a tag boundary ends the message rather than failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = PiecewiseLinearCurveSchema.getField(field);
                // Tag 10 is field 1 with wire type 2, that is, a length-delimited embedded
                // message.
                switch (tag) {
                    case 10 -> {
                        final PiecewiseLinearPoint value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length means an embedded point with every field at its default.
                        if (messageLength == 0) {
                            value = PiecewiseLinearPoint.DEFAULT;
                        } else {
                            // Per-message byte cap. For example, with maxSize 100 a length of 101
                            // fails here.
                            if (messageLength > maxSize) {
                                throw new ParseException("points size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The embedded message must fit inside the current limit before
                                // the limit is narrowed to it.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Bounds the nested parse to exactly this point's bytes.
                                input.limit(startPos + messageLength);
                                value = PiecewiseLinearPoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Fails unless the nested parse ended exactly at the declared end.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The restore runs even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Also caps the number of points. The check runs before adding, so at most
                        // maxSize points are stored.
                        if (points.size() >= maxSize) {
                            throw new ParseException("points size %d is greater than max maxSize".formatted(points.size()));
                        }
                        // The returned list must be kept, because the starting empty list cannot
                        // be added to in place.
                        points = ProtoParserTools.addToList(points, value);
                    }
                    default -> unknownFields = defaultCase(
                            tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Makes the points list read-only before it is stored in the record.
            if (points instanceof UnmodifiableArrayList unmodifiableList) {
                unmodifiableList.makeReadOnly();
            }
            if (unknownFields != null) {
                // Orders unknown fields by UnknownField's natural order, whatever their order in
                // the input.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new PiecewiseLinearCurve(points, unknownFields);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Processes a tag the switch did not match and returns the possibly newly created
     * unknown-field list.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDefinition,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag hold the wire type.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A field unknown to the schema is rejected in strictMode, kept as raw bytes when
        // parseUnknownFields is set, and otherwise skipped so parsing stays aligned.
        if (fieldDefinition == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number with the wrong wire type, such as field 1 sent as a varint (tag
            // 8), is an encoding error.
            throw new IOException("Bad tag [" + tag + "]"
                    + ", field [" + field + "]"
                    + " wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final PiecewiseLinearCurve data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessageList(out, PiecewiseLinearCurveSchema.POINTS, data.points(), PiecewiseLinearPoint.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // Rebuilds each unknown field's tag from its number and the wire type's ordinal,
                // then writes its stored bytes unchanged.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final PiecewiseLinearCurve data, @NonNull final byte[] output, final int startOffset) {
        // offset accumulates the byte counts returned by each write.
        int offset = startOffset;
        offset = offset +
                ProtoArrayWriterTools.writeMessageList(output, offset, PiecewiseLinearCurveSchema.POINTS, data.points(), PiecewiseLinearPoint.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset = offset + ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset = offset + uf.bytes().writeTo(output, offset);
        }
        // The result is the number of bytes written from startOffset.
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measuring consumes the message: the input position moves to its end.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final PiecewiseLinearCurve data) {
        // The size comes from the record, without encoding.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull PiecewiseLinearCurve item, @NonNull ReadableSequentialData input) throws ParseException {
        // Decodes the input fully and then compares with equals.
        return item.equals(parse(input)); // Doesn't really have a fast path :(
    }

    @Override
    public PiecewiseLinearCurve getDefaultInstance() {
        return PiecewiseLinearCurve.DEFAULT;
    }
}
