/*
 * Encodes and decodes a PricingCurve to and from protobuf bytes. The message has one oneof,
 * curve_type, whose only handled case is a nested PiecewiseLinearCurve on field 1. parseImpl reads
 * tags until input runs out and parses the nested message inside a temporarily narrowed read
 * limit. Any other tag goes to defaultCase, which rejects, keeps or skips it. The two writeImpl
 * methods emit the same bytes, one to a stream and one into an array: they write the oneof only
 * when it is set, then replay any retained unknown fields. The static unknown-field capacity hint
 * is shared by every parse this codec performs.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.PiecewiseLinearCurve;
import org.selvenix.hapi.support.fees.PricingCurve;

public final class PricingCurveProtoCodec extends com.evnovia.pbj.runtime.Codec<PricingCurve> {
    /**
     * Starting capacity for unknown-field lists. After each parse that kept unknown fields, it
     * rises to the largest count seen so far, so later parses of similar messages avoid regrowing
     * the list. Being static, it is shared across all instances.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    public PricingCurveProtoCodec() {}

    /**
     * Sentinel for "no curve set". parseImpl compares against it with equals to detect a repeated
     * curve_type in strict mode, and returns it unchanged when the input carries no field 1.
     */
    public static final com.evnovia.pbj.runtime.OneOf<PricingCurve.CurveTypeOneOfType> CURVE_TYPE_UNSET =
            new com.evnovia.pbj.runtime.OneOf<>(PricingCurve.CurveTypeOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final PricingCurve parseImpl(
            @NonNull final com.evnovia.pbj.runtime.io.ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException {
        // Each nested parse passes maxDepth - 1, so a negative value means nesting went one level
        // too deep. For example, maxDepth 0 still parses this message, but its nested curve is
        // parsed with -1 and rejected here.
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.pbj.runtime.OneOf<PricingCurve.CurveTypeOneOfType> temp_curve_type = CURVE_TYPE_UNSET;

            // Read all fields in a loop
            List<com.evnovia.pbj.runtime.UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A read that hits end of stream ends the loop, just as hasRemaining turning
                    // false would.
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                final int fieldNum = tag >>> com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET;
                com.evnovia.pbj.runtime.FieldDefinition field =
                        org.selvenix.hapi.support.fees.schema.PricingCurveSchema.getField(fieldNum);
                // The switch matches the whole tag, not the field number. 10 is field 1 with wire
                // type 2 (length-delimited), since a protobuf tag is field << 3 | wire type. Field
                // 1 sent with any other wire type falls to defaultCase, which finds a schema entry
                // for it and throws "Bad tag".
                switch (tag) {
                    case 10: {
                        // Only strict mode rejects a second curve; otherwise the later one
                        // replaces the earlier.
                        if (strictMode && !temp_curve_type.equals(CURVE_TYPE_UNSET)) {
                            throw new com.evnovia.pbj.runtime.ParseException(
                                    "A non-repeated curve_type encountered more than once");
                        }
                        final var len = input.readVarInt(false);
                        final PiecewiseLinearCurve value;
                        // A zero-length body is the empty message, so DEFAULT is used without
                        // touching the input limit.
                        if (len == 0) { // Simple optimization
                            value = PiecewiseLinearCurve.DEFAULT;
                        } else {
                            final var oldLimit = input.limit();
                            final var oldPos = input.position();
                            // The declared length is checked against maxSize before the limit is
                            // changed.
                            if (len > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException(
                                        "piecewise_linear size " + len + " is greater than max " + maxSize);
                            }
                            try {
                                // The nested body must fit before the current limit. With position
                                // 5, len 10 and limit 12, 15 > 12 throws here rather than letting
                                // the nested parser read past this message.
                                if (oldPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the body stops the nested
                                // parser at exactly len bytes, so it cannot consume the fields
                                // that follow.
                                input.limit(oldPos + len);
                                value = PiecewiseLinearCurve.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must end exactly at the body end; stopping
                                // short means the declared length and the contents disagree.
                                if (oldPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop, or a caller handling an
                                // exception, sees the original limit again.
                                input.limit(oldLimit);
                            }
                        }
                        temp_curve_type = new com.evnovia.pbj.runtime.OneOf<>(
                                PricingCurve.CurveTypeOneOfType.PIECEWISE_LINEAR, value);
                        break;
                    }
                    default:
                        $unknownFields = defaultCase(
                                tag, fieldNum, field, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // A null list means no unknown field was kept, and PricingCurve receives null rather
            // than an empty list.
            if ($unknownFields != null) {
                // Sort the unknown fields by field number.
                Collections.sort($unknownFields);
                // Raises the shared capacity hint to this parse's unknown-field count if that is
                // larger.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new PricingCurve(temp_curve_type, $unknownFields);

        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged. Anything else, such as the IOException from
            // defaultCase or the buffer exceptions above, is wrapped so callers see a single
            // exception type.
            if (anyException instanceof com.evnovia.pbj.runtime.ParseException ex) {
                throw ex;
            } else {
                throw new com.evnovia.pbj.runtime.ParseException(anyException);
            }
        }
    }

    /**
     * Default case for when we desire or need to skip an unexpected or unknown field. Responsible
     * for inspecting whether or not parse strict or parse unknown fields was selected and acting
     * appropriately.
     */
    private List<com.evnovia.pbj.runtime.UnknownField> defaultCase(
            final int tag,
            final int fieldNum,
            final com.evnovia.pbj.runtime.FieldDefinition field,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<com.evnovia.pbj.runtime.UnknownField> $unknownFields,
            final com.evnovia.pbj.runtime.io.ReadableSequentialData input,
            final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException, IOException {
        // The wire type sits in the low bits of the tag; protobuf defines no wire type above 5.
        final int wireType = tag & com.evnovia.pbj.runtime.ProtoConstants.TAG_WIRE_TYPE_MASK;
        // Field number 0 is never valid in protobuf.
        if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);

        // field is non-null only when the schema knows fieldNum. Here that means a known field
        // arrived with an unexpected wire type, and that case falls through to the "Bad tag"
        // exception.
        if (field == null) {
            if (strictMode) throw new com.evnovia.pbj.runtime.UnknownFieldException(fieldNum);
            // Kept fields have their raw bytes extracted, capped by maxSize, and stored with field
            // number and wire type so writeImpl can re-emit them; otherwise the bytes are skipped.
            // The list is created lazily and stays null when nothing is kept.
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new com.evnovia.pbj.runtime.UnknownField(
                        fieldNum,
                        com.evnovia.pbj.runtime.ProtoConstants.get(wireType),
                        com.evnovia.pbj.runtime.ProtoParserTools.extractField(
                                input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize)));
            } else {
                com.evnovia.pbj.runtime.ProtoParserTools.skipField(
                        input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final PricingCurve data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write one of
        if (data.curveType().kind() == PricingCurve.CurveTypeOneOfType.PIECEWISE_LINEAR) {
            // An UNSET oneof writes nothing, so a PricingCurve with no curve encodes as an empty
            // message.
            com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                    out,
                    org.selvenix.hapi.support.fees.schema.PricingCurveSchema.PIECEWISE_LINEAR,
                    data.curveType().as(),
                    PiecewiseLinearCurve.PROTOBUF);
        }
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the stored field number and the wire type enum's ordinal,
                // then writes the raw bytes captured at parse time. Unknown fields therefore
                // follow the known one, in the field-number order sorted during parsing.
                final int tag =
                        (uf.field() << com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET)
                                | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final PricingCurve data,
            @NonNull final byte[] arr,
            final int pos) {
        // offset advances by the byte count each helper returns.
        int offset = pos;
        // Write one of
        if (data.curveType().kind() == PricingCurve.CurveTypeOneOfType.PIECEWISE_LINEAR) {
            offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                    arr,
                    offset,
                    org.selvenix.hapi.support.fees.schema.PricingCurveSchema.PIECEWISE_LINEAR,
                    data.curveType().as(),
                    PiecewiseLinearCurve.PROTOBUF);
        }

        for (final com.evnovia.pbj.runtime.UnknownField uf : data.getUnknownFields()) {
            final int tag =
                    (uf.field() << com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET) | uf.wireType().ordinal();
            offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUnsignedVarInt(arr, offset, tag);
            offset += uf.bytes().writeTo(arr, offset);
        }

        // Returns bytes written, not the end offset. Starting at pos 4 and writing 7 bytes leaves
        // offset at 11 and returns 7.
        return offset - pos;
    }

    @Override
    public int measureRecord(final PricingCurve data) {
        // The size comes from the record's own protobufSize rather than from a trial write.
        return data.protobufSize();
    }

    @Override
    public PricingCurve getDefaultInstance() {
        // DEFAULT is the instance with no curve and no unknown fields.
        return PricingCurve.DEFAULT;
    }
}
