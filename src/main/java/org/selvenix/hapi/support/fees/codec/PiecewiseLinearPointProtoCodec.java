/*
 * Converts PiecewiseLinearPoint values to and from protobuf binary form using two unsigned 32-bit
 * varint fields: utilization_basis_points (number 1) and multiplier (number 2). parse loops over
 * tags and stores each recognised value; every other tag goes to defaultCase, which rejects it,
 * collects it or skips it. The two writers emit both fields and then replay the retained unknown
 * fields. The static size hint for the unknown-field list is shared by all parses and only grows.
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
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.PiecewiseLinearPoint;
import org.selvenix.hapi.support.fees.schema.PiecewiseLinearPointSchema;

/**
 * Protobuf codec for {@link PiecewiseLinearPoint}.
 */
public final class PiecewiseLinearPointProtoCodec extends Codec<PiecewiseLinearPoint> {

    /**
     * Status variable to help speculate initial size of the unknown fields array.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Malformed input always surfaces as a ParseException, either rethrown as is or wrapped around
     * the original exception.
     */
    @Override
    @NonNull
    public PiecewiseLinearPoint parse(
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
            // Absent fields stay 0.
            int temp_utilization_basis_points = 0;
            int temp_multiplier = 0;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // Shifting off the three wire-type bits leaves the field number, e.g. tag 16 gives
                // field 2.
                final int field = tag >>> 3;
                FieldDefinition f = PiecewiseLinearPointSchema.getField(field);
                // Matching the whole tag checks the wire type too: 8 is (1 << 3) | 0 and 16 is (2
                // << 3) | 0, both varint. A known field arriving with another wire type reaches
                // default and is rejected there.
                switch (tag) {
                    // field 1 (utilization_basis_points), varint
                    case 8: {
                        final int value = ProtoParserTools.readUint32(input);
                        // A repeated field keeps its last value.
                        temp_utilization_basis_points = value;
                        continue;
                    }
                    // field 2 (multiplier), varint
                    case 16: {
                        final int value = ProtoParserTools.readUint32(input);
                        temp_multiplier = value;
                        continue;
                    }
                    default: {
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                        continue;
                    }
                }
            }
            // Sorting puts unknown fields in their natural order. The shared hint grows to the
            // largest count seen, so later lists start with that capacity.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new PiecewiseLinearPoint(temp_utilization_basis_points, temp_multiplier, $unknownFields);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Checks run in this order. Field 0 and wire types 6 or 7 are malformed. A field missing from
     * the schema throws in strict mode, is kept with its raw bytes when parseUnknownFields is set,
     * and is skipped otherwise. A schema field with a wrong wire type is an error. The list is
     * created lazily and returned, so the caller keeps one reference.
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
        final int wireType = (tag & 7);
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * Writes the two known fields in field-number order, then each unknown field as its rebuilt
     * tag plus stored bytes. For example, field 7 with wire type 0 gives tag (7 << 3) | 0 = 56.
     */
    @Override
    public void write(
            @NonNull final PiecewiseLinearPoint data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeInteger(
                out, PiecewiseLinearPointSchema.UTILIZATION_BASIS_POINTS, data.utilizationBasisPoints(), true);

        ProtoWriterTools.writeInteger(out, PiecewiseLinearPointSchema.MULTIPLIER, data.multiplier(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same layout into output from startOffset. Each helper returns its byte count, so
     * the result is the total number of bytes written.
     */
    @Override
    public int write(
            @NonNull final PiecewiseLinearPoint data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeUInt32(
                output, offset, PiecewiseLinearPointSchema.UTILIZATION_BASIS_POINTS, data.utilizationBasisPoints(), true);
        offset += ProtoArrayWriterTools.writeUInt32(
                output, offset, PiecewiseLinearPointSchema.MULTIPLIER, data.multiplier(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Reports the encoded length as the distance the position moved during a full parse. The input
     * is left after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(PiecewiseLinearPoint data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull PiecewiseLinearPoint item, @NonNull ReadableSequentialData input) throws ParseException {
        // Decodes the input completely and relies on the record's equals instead of comparing
        // bytes.
        return item.equals(parse(input));
    }

    @Override
    public PiecewiseLinearPoint getDefaultInstance() {
        return PiecewiseLinearPoint.DEFAULT;
    }
}
