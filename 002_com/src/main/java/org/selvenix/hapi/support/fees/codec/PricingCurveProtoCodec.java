/*
 * Converts PricingCurve values to and from protobuf binary form, where the only recognised field
 * is number 1: the piecewise_linear member of the curve_type oneof. parse reads tags until the
 * input runs out and decodes field 1 as a nested message inside a temporarily narrowed limit. It
 * passes every other tag to defaultCase, which rejects it, collects it or skips it. Both write
 * methods emit the oneof member only when it is set, then replay any retained unknown fields as a
 * tag followed by raw bytes. The static size hint for the unknown-field list is shared by all
 * parses and only grows.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.PiecewiseLinearCurve;
import org.selvenix.hapi.support.fees.PricingCurve;
import org.selvenix.hapi.support.fees.schema.PricingCurveSchema;

/**
 * Protobuf codec for {@link PricingCurve}.
 */
public final class PricingCurveProtoCodec implements Codec<PricingCurve> {

    /**
     * Status variable to help speculate initial size of the unknown fields array.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /** OneOf of not set. */
    public static final OneOf<PricingCurve.CurveTypeOneOfType> CURVE_TYPE_UNSET =
            new OneOf<>(PricingCurve.CurveTypeOneOfType.UNSET, null);

    /**
     * Every failure leaves as a ParseException: one already of that type passes through unchanged,
     * and anything else is wrapped, including the buffer exceptions thrown for bad nested lengths.
     * maxDepth drops by one for the nested curve.
     */
    @Override
    @NonNull
    public PricingCurve parse(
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
            // Starts unset, so a message without field 1 yields a curve with no type.
            OneOf<PricingCurve.CurveTypeOneOfType> temp_curve_type = CURVE_TYPE_UNSET;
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
                final int field = tag >>> 3;
                FieldDefinition f = PricingCurveSchema.getField(field);
                // The switch matches field number and wire type together: 10 is (1 << 3) | 2,
                // which is field 1, length-delimited. Field 1 with any other wire type falls to
                // default, where its schema entry makes it an error.
                switch (tag) {
                    // field 1 (piecewise_linear), length-delimited
                    case 10: {
                        PiecewiseLinearCurve value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length body needs no reads and maps to the default curve.
                        if (messageLength == 0) {
                            value = PiecewiseLinearCurve.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException(
                                    "piecewise_linear size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a declared length that runs past the current limit. For
                                // example, with startPos 100, length 20 and limitBefore 110, the
                                // end at 120 is out of range.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser from reading into
                                // the fields that follow.
                                input.limit(startPos + messageLength);
                                value = PiecewiseLinearCurve.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly the declared bytes;
                                // stopping short of the end throws.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored even on failure, so the caller's limit is unchanged.
                                input.limit(limitBefore);
                            }
                        }
                        // A later occurrence of field 1 replaces an earlier one.
                        temp_curve_type = new OneOf<>(PricingCurve.CurveTypeOneOfType.PIECEWISE_LINEAR, value);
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
            // Unknown fields are sorted by their natural order. The shared hint grows to the
            // largest count seen, so later lists start with that capacity.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new PricingCurve(temp_curve_type, $unknownFields);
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
     * and is skipped otherwise. A field the schema knows, but under an unexpected wire type, is an
     * error. The list is created lazily and returned, so the caller keeps the same reference.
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
     * An unset oneof writes nothing for field 1. Each unknown field's tag is rebuilt from its
     * number and wire type, e.g. field 5 with wire type 2 gives (5 << 3) | 2 = 42, followed by its
     * stored bytes.
     */
    @Override
    public void write(@NonNull final PricingCurve data, @NonNull final WritableSequentialData out) throws IOException {
        if (data.curveType().kind() == PricingCurve.CurveTypeOneOfType.PIECEWISE_LINEAR) {
            ProtoWriterTools.writeMessage(
                    out,
                    PricingCurveSchema.PIECEWISE_LINEAR,
                    data.curveType().as(),
                    PiecewiseLinearCurve.PROTOBUF);
        }
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Uses the same layout as the stream writer, starting at startOffset. Each helper returns its
     * byte count, so the result is the total number of bytes written.
     */
    @Override
    public int write(@NonNull final PricingCurve data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        if (data.curveType().kind() == PricingCurve.CurveTypeOneOfType.PIECEWISE_LINEAR) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    PricingCurveSchema.PIECEWISE_LINEAR,
                    data.curveType().as(),
                    PiecewiseLinearCurve.PROTOBUF);
        }
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Finds a message's encoded length by parsing it and measuring how far the position moved. The
     * parsed value is discarded, and the input is left after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(PricingCurve data) {
        return data.protobufSize();
    }

    /**
     * Parses the input in full and compares with the record's equals, so it costs a whole parse
     * and advances the input.
     */
    @Override
    public boolean fastEquals(@NonNull PricingCurve item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public PricingCurve getDefaultInstance() {
        return PricingCurve.DEFAULT;
    }
}
