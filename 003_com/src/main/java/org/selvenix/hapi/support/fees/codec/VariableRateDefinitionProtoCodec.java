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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.PricingCurve;
import org.selvenix.hapi.support.fees.VariableRateDefinition;
import org.selvenix.hapi.support.fees.schema.VariableRateDefinitionSchema;

@SuppressWarnings("DuplicatedCode")
public final class VariableRateDefinitionProtoCodec implements Codec<VariableRateDefinition> {

    /**
     * Static, so this one sizing hint is shared by every parse on every thread. It only ever
     * grows.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parses a VariableRateDefinition object from the given ReadableSequentialData input.
     *
     * @param input to parse the object from. Assumes it is in a state ready to be read.
     * @param strictMode whether to enforce strict parsing
     * @param parseUnknownFields whether to parse unknown fields
     * @param maxDepth the maximum depth of nested messages allowed
     * @param maxSize when to throw an exception if the reading is over the bounds
     * @return the parsed VariableRateDefinition object. May not be null.
     * @throws com.evnovia.pbj.runtime.ParseException when there is a problem parsing the input data
     */
    @Override
    @NonNull
    public VariableRateDefinition parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message, so a negative value means the nesting is
        // too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialize field values to defaults
            int temp_max_multiplier = 0;
            PricingCurve temp_pricing_curve = null;
            List<UnknownField> $unknownFields = null;
            // read all fields until we reach the end of the input stream
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOF exactly at a tag boundary ends the message normally rather than
                    // failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e)
                {   // end of input: return what has been parsed so far
                    break;
                }
                final int field = tag >>> 3;
                // Used only in default, to tell a truly unknown field from a known field with a
                // bad wire type.
                final var f = VariableRateDefinitionSchema.getField(field);
                // Switches on the whole tag, not the field number. 16 is field 2 with wire type 0
                // (2<<3|0), and 26 is field 3 with wire type 2 (3<<3|2). A known field arriving
                // with any other wire type falls to default and is rejected there.
                switch (tag) {
                    case 16: { // max_multiplier, varint
                        final int value = ProtoParserTools.readUint32(input);
                        // If max_multiplier repeats, the last value wins.
                        temp_max_multiplier = value;
                    } break;
                    case 26: { // pricing_curve, length-delimited
                        final PricingCurve value;
                        final int len = input.readVarInt(false);
                        // An empty nested message becomes DEFAULT without calling the nested
                        // parser or its depth check.
                        if (len == 0) value = PricingCurve.DEFAULT;
                        else {
                            // Checked before the limit is touched, so an oversized length never
                            // moves the limit.
                            if (len > maxSize) throw new ParseException("pricing_curve size " + len + " is greater than max " + maxSize);
                            // The outer limit is narrowed so the nested parse reads only len
                            // bytes. For example, position 10 and len 5 give a temporary limit of
                            // 15.
                            final long oldLimit = input.limit();
                            final long limitAfterMessage = input.position() + len;
                            try {
                                // Fails before narrowing if the declared length runs past the
                                // bytes the current limit allows.
                                if (limitAfterMessage > oldLimit) throw new BufferUnderflowException();
                                input.limit(limitAfterMessage);
                                value = PricingCurve.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                // ensure that we parsed the right number of bytes
                                if (limitAfterMessage != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restores the caller's limit even when the nested parse throws,
                                // so the outer loop keeps its own bound.
                                input.limit(oldLimit);
                            }
                        }
                        // If pricing_curve appears twice, the last one read is kept.
                        temp_pricing_curve = value;
                    } break;
                    default: {
                        // Only the low 3 bits hold the wire type, and values 6 and 7 are rejected
                        // below.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) { // determine if we are in strict mode or lenient, strict throws exception
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                // in lenient mode we store the unknown fields and write them out on serialization
                                // instead of simply discarding them.
                                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                // Field number, wire type and raw bytes are kept so write can emit
                                // the field again.
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                // we lose the unknown field values here which saves memory, good if they don't want them
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            // Reached only when the field number is known but the wire type did
                            // not match its case.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["  + wireType + "]");
                        }
                    } break;
                }
            }
            if ($unknownFields != null) {
                // Sorted by UnknownField's own ordering, so the order they are written back does
                // not depend on input order.
                Collections.sort($unknownFields);
                // Grows the hint to the largest unknown-field count seen, so later lists start big
                // enough.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Absent fields stay at their start values: max_multiplier 0 and pricing_curve null.
            return new VariableRateDefinition(
                temp_max_multiplier,
                temp_pricing_curve,
                $unknownFields);
        } catch (final Exception anyException) {
            // Callers only ever see ParseException. Others, such as IOException or buffer
            // under/overflow, are wrapped.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a VariableRateDefinition object to the given WritableSequentialData output.
     *
     * @param data The VariableRateDefinition object to write. Must not be null.
     * @param out The output stream to write to. Must be in a valid state to receive data.
     * @throws IOException when there is a problem writing to the output stream
     */
    @Override
    public void write(@NonNull final VariableRateDefinition data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The trailing true lets a zero max_multiplier be left out, as proto3 does for defaults.
        ProtoWriterTools.writeInteger(out, VariableRateDefinitionSchema.MAX_MULTIPLIER, data.maxMultiplier(), true);
        ProtoWriterTools.writeMessage(out, VariableRateDefinitionSchema.PRICING_CURVE, data.pricingCurve(),
                PricingCurve.PROTOBUF);
        // Unknown fields follow the known ones. Each tag is rebuilt as field<<3 | wire type
        // ordinal, so field 5 with wire type 2 gives 42.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a VariableRateDefinition object to the given output byte array.
     *
     * @param data The VariableRateDefinition object to write. Must not be null.
     * @param output The output byte array to write to. Must be in a valid state to receive data.
     * @param startOffset The offset in the output byte array to start writing.
     * @return The number of bytes that were written.
     */
    @Override
    public int write(@NonNull final VariableRateDefinition data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, VariableRateDefinitionSchema.MAX_MULTIPLIER,
                data.maxMultiplier(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, VariableRateDefinitionSchema.PRICING_CURVE,
                data.pricingCurve(), PricingCurve.PROTOBUF);
        for (final UnknownField unknownField : data.getUnknownFields()) {
            final int tag = unknownField.field() << 3 | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        // Returns the bytes written from startOffset, not the final offset.
        return offset - startOffset;
    }

    /**
     * Measures the size of a VariableRateDefinition object in the input stream.
     *
     * @param input The input stream to read from. Assumes it is in a state ready to be read.
     * @return The size of the data that was read
     * @throws ParseException If parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // Size is found by a full parse, so it costs as much as parsing and fails the same way.
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * Measures the size of a VariableRateDefinition object.
     *
     * @param data The VariableRateDefinition object to measure.
     * @return The number of bytes the given VariableRateDefinition would take if written
     */
    @Override
    public int measureRecord(VariableRateDefinition data) {
        return data.protobufSize();
    }

    /**
     * Fast equality check for a VariableRateDefinition object.
     * @param item The VariableRateDefinition object to check. Assumes it is in a state ready to be read.
     * @param input The input stream to check against. Assumes it is in a state ready to be read.
     * @return True if the VariableRateDefinition object is equal to the VariableRateDefinition object in the input stream
     * @throws ParseException If parsing fails
     */
    @Override
    public boolean fastEquals(@NonNull VariableRateDefinition item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This is a full parse followed by equals, not a byte-by-byte comparison.
        return item.equals(parse(input));
    }

    /**
     * Gets the default value of this codec.
     *
     * @return The default value of this codec.
     */
    @Override
    public VariableRateDefinition getDefaultInstance() {
        return VariableRateDefinition.DEFAULT;
    }
}
