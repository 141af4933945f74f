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

/** Protobuf codec for VariableRateDefinition. Used for reading and writing to bytes. */
public final class VariableRateDefinitionProtoCodec implements Codec<VariableRateDefinition> {
    /** Size of the initial unknown fields list */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a single VariableRateDefinition from the provided input data
     *
     * @param input
     * 		The input data to parse from. This should never be null.
     * @param strictMode
     * 		A performance optimization, this is set to true when the parser is allowed to be
     * 		strict about the encoding of the data. Strict encoding causes it to throw a ParseException, which
     * 	    can be slow in some cases. Setting this to false allows the parser to be more lenient about the
     * 		encoding of the data, but it may result in certain kinds of errors not being detected.
     * @param parseUnknownFields
     * 		Should unknown fields be parsed. This is faster if they are not parsed,
     * 		but the $unknownFields field will be EMPTY for all parsed values
     * @param maxDepth
     * 		A guard against a stack overflow from a malicious payload with
     *      extremely deeply nested objects. Such a payload can trigger a stack overflow even
     *      when the input size is small enough to comply with any size limits. The value of
     *      this parameter specifies the maximum allowed level of nested submessages. When
     *      it is exceeded, the parser throws an exception.
     * @param maxSize
     * 		the limit for message size. In case of a nested message somewhere down the line
     * 		the limit may gradually tighten for nested message parsing. The nested parser
     * 		guarantees that given the passed {@code maxSize} argument the max amount of bytes
     * 		will be parsed (thus allowing protection from excessive buffering).
     * @return
     * 		A parsed instance of VariableRateDefinition if successful.
     * @throws ParseException
     * 		if parsing fails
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
        // Nested parsers receive maxDepth - 1, so 0 is still legal and only a negative depth means
        // the limit was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields keep the defaults 0 and null. A field repeated on the wire keeps its
            // last value.
            int temp_max_multiplier = 0;
            PricingCurve temp_pricing_curve = null;
            List<UnknownField> $unknownFields = null;
            // read all fields
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Shifting off the wire type leaves the field number, so tag 26 gives field 3.
                final int field = tag >>> ProtoConstants.TAG_TYPE_BITS;
                final FieldDefinition f = VariableRateDefinitionSchema.getField(field);
                // The switch matches the full tag, so a known field with the wrong wire type falls
                // to the default case and is rejected there.
                switch (tag) {
                    // Tag 16 is field 2 with wire type 0 (varint): (2 << 3) | 0 = 16.
                    case 16: // FIELD maxMultiplier
                        final int value = ProtoParserTools.readUint32(input);
                        temp_max_multiplier = value;
                        break;
                    // Tag 26 is field 3 with wire type 2 (length-delimited): (3 << 3) | 2 = 26.
                    case 26: // FIELD pricingCurve
                        final int messageLength = input.readVarInt(false);
                        final PricingCurve value2;
                        // A zero-length submessage yields PricingCurve.DEFAULT, while an absent
                        // field leaves null, so the two cases stay distinguishable after parsing.
                        if (messageLength == 0) {
                            value2 = PricingCurve.DEFAULT;
                        } else {
                            // A declared length above maxSize is refused before the input limit is
                            // touched.
                            if (messageLength > maxSize) {
                                throw new ParseException("pricing_curve size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit within the bytes still readable. At
                                // position 10 with limit 12, a length of 5 would end at 15 and is
                                // refused.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit is narrowed to the submessage end, so the nested
                                // parser's read loop stops there instead of consuming the fields
                                // that follow.
                                input.limit(startPos + messageLength);
                                // The nested parse gets maxDepth - 1 and the same maxSize,
                                // unreduced by bytes already read.
                                value2 = PricingCurve.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must stop exactly at the boundary. A length of
                                // 5 read from position 10 must leave the position at 15.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer limit comes back
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_pricing_curve = value2;
                        break;
                    default: // unknown or unexpected field
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            // Sorting makes the stored order follow UnknownField's natural ordering, not arrival
            // order.
            if ($unknownFields != null) {
                // TIME TO SORT THE ARRAYS
                Collections.sort($unknownFields);
                // This static presize only grows, to the largest unknown-field count seen so far
                // by this class.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Call the constructor and return the result
            return new VariableRateDefinition(temp_max_multiplier, temp_pricing_curve, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, including the buffer
            // exceptions above, is wrapped, so callers only see ParseException.
            if (anyException instanceof ParseException parserException) {
                throw parserException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Default switch statement case, used when the field is unknown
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
        final int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else {
            // Protobuf wire types run from 0 to 5. A higher value has no known length and cannot
            // be skipped.
            if (wireType > 0x05) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            } else {
                // A known field number reaching this point carries an unexpected wire type, and
                // the else branch rejects it.
                if (f == null) {
                    // Strict mode rejects unknown fields. Otherwise they are kept only when
                    // parseUnknownFields is set, and skipped when it is not.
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
                        // field not know, so skip it
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                    }
                } else {
                    throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                }
            }
        }
        return $unknownFields;
    }

    /**
     * Writes a `VariableRateDefinition` object to the specified `WritableSequentialData` output stream.
     *
     * @param data
     * 		The VariableRateDefinition to write. This cannot be null.
     * @param out
     * 		The `WritableSequentialData` output stream to write the object to. This cannot be null.
     */
    @Override
    public void write(@NonNull final VariableRateDefinition data, @NonNull final WritableSequentialData out)
            throws IOException {

        // write max_multiplier FIELD #2
        ProtoWriterTools.writeInteger(out, VariableRateDefinitionSchema.MAX_MULTIPLIER, data.maxMultiplier(), true);
        // write pricing_curve FIELD #3
        ProtoWriterTools.writeMessage(
                out, VariableRateDefinitionSchema.PRICING_CURVE, data.pricingCurve(), PricingCurve.PROTOBUF);
        // write unknown fields if there are any
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The wire type's enum ordinal must equal the numeric wire type mapped by
                // ProtoConstants.get when parsing, so the rebuilt tag matches the original.
                int tag = uf.field() << ProtoConstants.TAG_TYPE_BITS | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the specified VariableRateDefinition to the given `byte[]` output, starting at the provided offset.
     *
     * @param data
     * 		The VariableRateDefinition object to write. This cannot be null.
     * @param output
     * 		The byte array where the VariableRateDefinition is to be written.
     * @param startOffset
     * 		The offset from which writing should begin within the byte array.
     * @return The total number of bytes written. This must be exactly equal to the value returned by `measure(input)`.
     */
    @Override
    public int write(@NonNull final VariableRateDefinition data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // write max_multiplier FIELD #2
        offset += ProtoArrayWriterTools.writeUInt32(
                output, offset, VariableRateDefinitionSchema.MAX_MULTIPLIER, data.maxMultiplier(), true);
        // write pricing_curve FIELD #3
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, VariableRateDefinitionSchema.PRICING_CURVE, data.pricingCurve(), PricingCurve.PROTOBUF);
        // write unknown fields if there are any
        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << ProtoConstants.TAG_TYPE_BITS | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // This is the number of bytes written, which callers sizing the array in advance expect to
        // equal measureRecord(data).
        return offset - startOffset;
    }

    /**
     * Measures the number of bytes required to parse the input to the next record.
     * @param input The input data to measure. This should never be null.
     * @return The number of bytes until the next object in the input
     * @throws ParseException If parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // parse reads until the input is exhausted, so this counts every byte up to the current
        // limit. The cast assumes the span fits in an int.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the byte size of the data item without needing to parse the data.
     *
     * @param data The data item to measure.
     * @return The size of the data item in bytes.
     */
    @Override
    public int measureRecord(final VariableRateDefinition data) {
        return data.protobufSize();
    }

    /**
     * Compares the provided item with the input data by fully parsing the input data and comparing
     * the resulting object to the item using `VariableRateDefinition.equals`.
     *
     * @param item The item to compare. This cannot be null.
     * @param input The input data to compare. This cannot be null.
     * @throws ParseException if parsing fails
     */
    @Override
    public boolean fastEquals(
            @NonNull final VariableRateDefinition item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This fully parses the input, advancing its position, then compares with equals, and
        // parse errors propagate.
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of the `VariableRateDefinition` message.
     *
     * @return The default instance of `VariableRateDefinition`, represented by `VariableRateDefinition.DEFAULT`.
     */
    @Override
    public VariableRateDefinition getDefaultInstance() {
        return VariableRateDefinition.DEFAULT;
    }
}
