/*
 * Converts FractionalFee values to and from protobuf binary form. parseImpl reads tags until the
 * input runs out. The nested Fraction is parsed inside a temporarily narrowed limit, the three
 * scalar fields are read directly, and any other tag goes to defaultCase, which keeps, skips or
 * rejects it. Both writeImpl overloads emit the four fields in field-number order and then any
 * unknown fields kept from parsing, one to a stream and one into a byte array. The static capacity
 * hint is shared by every parse on this class.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.FractionalFee;
import com.evnovia.hapi.node.transaction.schema.FractionalFeeSchema;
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

/**
 * ProtoCodec for node/transaction/FractionalFee.java model object.
 */
public final class FractionalFeeProtoCodec extends Codec<FractionalFee> {
    /**
     * Starting capacity for a new unknown-field list; each parse that collects unknown fields
     * raises it to that parse's count, and it is never lowered.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "LoopConditionNotUpdatedInsideLoop","unchecked"})
    protected final FractionalFee parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested messages get maxDepth - 1, so a call with maxDepth 0 can read this message but
        // its nested Fraction would fail here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
               Fraction temp_fractional_amount = null;
               long temp_minimum_amount = 0L;
               long temp_maximum_amount = 0L;
               boolean temp_net_of_transfers = false;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting end of input while reading a tag ends the message instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = FractionalFeeSchema.getField(field);
                // The switch matches the whole tag, so field number and wire type must both fit:
                // 0x0A is field 1 length-delimited (1 << 3 | 2), and 0x10, 0x18 and 0x20 are
                // fields 2, 3 and 4 as varints; a known field with another wire type falls to
                // defaultCase and is rejected.
                switch(tag) {
                    case 0x0A -> {
                        // Only strict mode rejects a repeated fractional_amount; otherwise the
                        // later value replaces the earlier one.
                        if (strictMode && temp_fractional_amount != null) {
                            throw new ParseException("A non-repeated fractional_amount encountered more than once");
                        }
                        Fraction value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length body yields the default Fraction without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = Fraction.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fractional_amount size " + messageLength + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // The narrowed limit stops the nested parser at the body's end;
                                // with startPos 100 and length 7 the limit becomes 107, and after
                                // parsing the position must be exactly 107.
                                input.limit(startPos + messageLength);
                                value =
                                        Fraction.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            }finally {
                                // Restored in finally so the outer limit is right even when the
                                // nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_fractional_amount = value;
                    }
                    // Scalar fields have no duplicate check; the last value read wins in every
                    // mode.
                    case 0x10 -> temp_minimum_amount = ProtoParserTools.readInt64(input);
                    case 0x18 -> temp_maximum_amount = ProtoParserTools.readInt64(input);
                    case 0x20 -> temp_net_of_transfers = ProtoParserTools.readBool(input);
                    default -> unknownFields = defaultCase(tag, field, f, strictMode,parseUnknownFields,unknownFields,input,maxSize);
                }
            }
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new  FractionalFee(
                temp_fractional_amount,
                temp_minimum_amount,
                temp_maximum_amount,
                temp_net_of_transfers,
                unknownFields
            );
        } catch (Exception  anyException) {
            // A ParseException passes through unchanged; anything else, including the buffer
            // exceptions thrown above, is wrapped in one.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

  /**
   * Field 0 and wire types above 5 are malformed. A field number missing from the schema fails in
   * strict mode, is kept with its wire type and raw bytes when parseUnknownFields is set, or is
   * skipped. Returns the possibly new list, which the caller must reassign.
   */
  private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
    final int wireType = tag & 7;
    if (field == 0) {
        throw new IOException("Bad protobuf encoding. We read a field value of " + field);
    } else if (wireType > 5) {
        throw new IOException("Cannot understand wire_type of " + wireType);
    }
    // A non-null definition here means a known field number with an unexpected wire type, which
    // ends in the error below.
    if (f == null) {
        if (strictMode) {
            throw new UnknownFieldException(field);
        } else if (parseUnknownFields) {
            // Created lazily, so a message with no unknown fields keeps a null list.
            if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType),ProtoParserTools.extractField(input,ProtoConstants.get(wireType),maxSize)));
        } else {
            ProtoParserTools.skipField(input,ProtoConstants.get(wireType),maxSize);
        }
        return unknownFields;
    } else {
        // The tag we found doesn't make any sense
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }
  }

    @Override
    protected final void writeImpl(@NonNull final FractionalFee data, @NonNull final WritableSequentialData out)
            throws IOException {
         ProtoWriterTools.writeMessage(out, FractionalFeeSchema.FRACTIONAL_AMOUNT, data.fractionalAmount(), Fraction.PROTOBUF);
         ProtoWriterTools.writeLong(out, FractionalFeeSchema.MINIMUM_AMOUNT, data.minimumAmount(), true);
         ProtoWriterTools.writeLong(out, FractionalFeeSchema.MAXIMUM_AMOUNT, data.maximumAmount(), true);
         ProtoWriterTools.writeBoolean(out, FractionalFeeSchema.NET_OF_TRANSFERS, data.netOfTransfers(), true);
        // Unknown fields are re-emitted after the known ones with the tag rebuilt from the field
        // number and the wire type's ordinal, e.g. field 7 with ordinal 2 gives 58, followed by
        // the bytes captured when parsing.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(
                uf -> {
                    int tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final FractionalFee data, @NonNull final byte[] output, final int startOffset) {
        // totalSize starts at startOffset and is the next write position; each helper returns the
        // bytes it wrote, so with startOffset 10 and 12 bytes written the method returns 12.
        int totalSize = startOffset;

        totalSize += ProtoArrayWriterTools.writeMessage(output, totalSize, FractionalFeeSchema.FRACTIONAL_AMOUNT, data.fractionalAmount(), Fraction.PROTOBUF);
        totalSize += ProtoArrayWriterTools.writeInt64(output, totalSize, FractionalFeeSchema.MINIMUM_AMOUNT, data.minimumAmount(), true);
        totalSize += ProtoArrayWriterTools.writeInt64(output, totalSize, FractionalFeeSchema.MAXIMUM_AMOUNT, data.maximumAmount(), true);
        totalSize += ProtoArrayWriterTools.writeBoolean(output, totalSize, FractionalFeeSchema.NET_OF_TRANSFERS, data.netOfTransfers(), true);

        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            totalSize += ProtoArrayWriterTools.writeUnsignedVarInt(output, totalSize, tag);
            totalSize += uf.bytes().writeTo(output, totalSize);
        }
        return totalSize - startOffset;
    }

    @Override
    public int measureRecord(FractionalFee data) {
        // Uses the model's own size computation instead of encoding the record.
        return data.protobufSize();
    }

    @Override
    public FractionalFee getDefaultInstance() {
        return FractionalFee.DEFAULT;
    }
}
