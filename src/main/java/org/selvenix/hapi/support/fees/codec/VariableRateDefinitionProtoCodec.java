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

/**
 * Codec for parsing and serializing fields of the VariableRateDefinition object.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "unchecked", "unused"})
public final class VariableRateDefinitionProtoCodec extends Codec<VariableRateDefinition> {
    /**
     * Default constructor
     */
    public VariableRateDefinitionProtoCodec() {
    }

    /**
     * The initial size of the list to use for all the unknown fields we encounter
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;


    // Reads fields until the input runs out and builds a VariableRateDefinition. An absent max
    // multiplier stays 0 and an absent pricing curve stays null. Every failure leaves this method
    // as a ParseException.
    @Override
    @NonNull
    protected final VariableRateDefinition parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means nesting has
        // gone one level past what the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            int maxMultiplier = 0;
            PricingCurve pricingCurve = null;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                // Fully read all available data up to the next tag.  Note, this will raise an EOFException
                // when we reach the end of all data in the stream.
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Indeed, this is how we exit the loop in the normal case -- we reach the end of the
                    // stream and therefore it is time to be done.
                    break;
                }

                // Fully read off the field number and the wire type from the tag
                final int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                // Get the field information.
                final FieldDefinition f = VariableRateDefinitionSchema.getField(field);
                // Now that we have the field number, parse the data and do the right thing
                switch (tag) {
                    // Tag 16 is (2 << 3) | 0, field 2 as a varint. A repeated occurrence is
                    // accepted even in strict mode, and the last value wins.
                    case 16 -> {
                        // create the object
                        final int value = ProtoParserTools.readUint32(input);
                        // update the value in the object
                        maxMultiplier = value;
                    }
                    // Tag 26 is (3 << 3) | 2, field 3 as a length-delimited message.
                    case 26 -> {
                        // Throw an exception if we've already parsed a value for this non-repeated field in strict mode
                        if (strictMode && pricingCurve != null) {
                            throw new ParseException("A non-repeated pricing_curve encountered more than once");
                        }
                        // create the object
                        final PricingCurve value;
                        final int messageLength = input.readVarInt(false);
                        // An empty sub-message still sets pricingCurve to a non-null value, so in
                        // strict mode a second occurrence is rejected just as for a non-empty one.
                        if (messageLength == 0) {
                            // Optimization to avoid parsing zero length messages
                            value = PricingCurve.DEFAULT;
                        } else {
                            // Enforce max_size limit only when it has not been exhausted
                            if (messageLength > maxSize) {
                                throw new ParseException("pricing_curve size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // If the number of bytes serialized field length (messageLength)
                            // is greater than the remaining number of bytes in the stream
                            // then we need to throw a buffer underflow exception.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();

                            try {
                                // This is checked before the limit is narrowed, because otherwise
                                // input.limit would be moved past the real end of the data. With
                                // startPos 10, messageLength 5 and limit 12, 15 > 12 fails here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                // The nested parser reads while input has bytes remaining, so this
                                // limit is what stops it at the end of the sub-message instead of
                                // reading into the following fields.
                                input.limit(startPos + messageLength);
                                // noinspection DataFlowIssue
                                value = PricingCurve.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                // The sub-message must consume exactly messageLength bytes. If it
                                // read fewer, the outer loop would read the leftover bytes as
                                // tags.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally so that both the outer loop and
                                // any caller handling an exception see the original limit again.
                                input.limit(limitBefore);
                            }
                        }
                        // update the value in the object
                        pricingCurve = value;
                    }
                    // Reached by unknown field numbers, and also by known fields whose wire type
                    // does not match the tag expected above.
                    default -> {
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }

            if ($unknownFields != null) {
                // Sorted by UnknownField's natural ordering, so the stored order does not depend
                // on the order the fields arrived in.
                Collections.sort($unknownFields);
                // The sizing hint is static and shared by every parse. It only ever grows, up to
                // the largest unknown-field count seen so far.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }


            return new VariableRateDefinition(maxMultiplier, pricingCurve, $unknownFields);

        } catch (final Exception anyException) {
            // A ParseException passes through as-is so it is not wrapped twice. IOException,
            // buffer underflow or overflow and any other exception become a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    // Returns the unknown-field list, which may be created here on first use, so the caller must
    // keep the returned reference rather than its own.
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        // The wire type in the tag is the last three bits.
        final int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
        // Throw an exception if the field number is zero. (All errors are of this type)
        if (field == 0) {
            // Field number 0 is never valid in protobuf.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Also throw an exception if it is an unknown wire type. (no other cause for an error)
        if (wireType > ProtoConstants.WIRE_TYPE_FIXED_32_BIT.ordinal()) { // 5 == FIXED_32_BIT
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // Handle the field. In strict mode throw an error on unknown field,
        // otherwise just skip it or store it in the unknown fields set.
        if (f == null) {
            // Strict mode rejects any field number that is absent from the schema.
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
                // The field's bytes must still be consumed so that the next read starts on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            // A known field number that reaches here carried the wrong wire type. For example, tag
            // 18 is field 2 with wire type 2 where a varint was expected.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }


    // Writes field 2, then field 3, then the kept unknown fields in their stored order. The array
    // overload below writes the same sequence.
    @Override
    protected final void writeImpl(@NonNull final VariableRateDefinition data,
                                           @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeInteger(out, VariableRateDefinitionSchema.MAX_MULTIPLIER, data.maxMultiplier(), true);
        ProtoWriterTools.writeMessage(out, VariableRateDefinitionSchema.PRICING_CURVE, data.pricingCurve(),
                PricingCurve.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and wire type, the reverse of the split
                // done while parsing. For example, field 5 with wire type 0 gives tag 40.
                int tag = uf.field() << ProtoParserTools.TAG_FIELD_OFFSET | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }


    // Writes into output starting at startOffset and returns the number of bytes written. The
    // array must have room for the whole record from startOffset on.
    @Override
    protected final int writeImpl(@NonNull final VariableRateDefinition data,
                                   @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, VariableRateDefinitionSchema.MAX_MULTIPLIER, data.maxMultiplier(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, VariableRateDefinitionSchema.PRICING_CURVE, data.pricingCurve(),
                PricingCurve.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << ProtoParserTools.TAG_FIELD_OFFSET | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // This is a count, not the end offset: starting at offset 100 and ending at 112 returns
        // 12.
        return offset - startOffset;
    }


    @Override
    public int measureRecord(VariableRateDefinition data) {
        return data.protobufSize();
    }


    @Override
    public VariableRateDefinition getDefaultInstance() {
        return VariableRateDefinition.DEFAULT;
    }
}
