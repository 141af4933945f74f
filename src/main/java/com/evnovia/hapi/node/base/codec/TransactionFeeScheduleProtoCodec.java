/*
 * Converts TransactionFeeSchedule records to and from protobuf wire bytes. A record has one enum
 * field, one single FeeData message and a repeated list of FeeData messages. parseImpl walks the
 * input tag by tag and decodes each nested FeeData inside a temporarily narrowed read limit.
 * Anything it does not recognise goes to defaultCase, which rejects, keeps or skips it. Both
 * writeImpl variants emit the three known fields and then replay the kept unknown fields, one into
 * a sequential stream and one into a byte array at an offset. The static unknown-field capacity
 * hint is shared by every parse through this class.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeData;
import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.hapi.node.base.TransactionFeeSchedule;
import com.evnovia.hapi.node.base.schema.TransactionFeeScheduleSchema;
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

/**
 * Codec for processing {@link TransactionFeeSchedule}
 */
public final class TransactionFeeScheduleProtoCodec extends Codec<TransactionFeeSchedule> {
    /**
     * Starting capacity for the unknown-field list; being static, it is shared by all parses and
     * only ever grows, to the largest unknown-field count seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final TransactionFeeSchedule parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a chain of nested messages deeper
        // than the starting depth fails here once the count drops below zero.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Holds either a recognized enum constant or the raw ordinal of an unrecognized one
            Object temp_evnoviaFunctionality = EvnoviaFunctionality.fromProtobufOrdinal(0);
            FeeData temp_feeData = null;
            List<FeeData> temp_fees = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            // Fields may arrive in any order; the loop ends when no bytes remain or when reading a
            // tag hits end of stream.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag packs the field number above three wire-type bits; for tag 26, 26 >>> 3
                // gives field 3 and 26 & 7 gives wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = TransactionFeeScheduleSchema.getField(field);
                // The switch matches whole tags, not field numbers, so a known field sent with an
                // unexpected wire type falls through to the default branch.
                switch (tag) {
                    case 8 /* field 1, varint */: {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final EvnoviaFunctionality value = EvnoviaFunctionality.fromProtobufOrdinal(enumOrdinal);
                        temp_evnoviaFunctionality =
                                value != EvnoviaFunctionality.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
                        break;
                    }
                    case 18 /* field 2, length delimited */: {
                        // In strict mode a second feeData is an error; otherwise the later
                        // occurrence replaces the earlier one at the assignment below.
                        if (strictMode && temp_feeData != null) {
                            throw new ParseException("A non-repeated feeData encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final FeeData value;
                        // A zero-length payload decodes to FeeData.DEFAULT without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = FeeData.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any byte of
                            // the sub-message is read.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "feeData size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit, e.g. position
                                // 10 and length 20 against limit 25, since 30 exceeds 25.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the sub-message stops the
                                // nested parser from reading into the fields that follow it.
                                input.limit(startPos + messageLength);
                                value = FeeData.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we read the full number of bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally leaves the input with its
                                // original bounds even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_feeData = value;
                        break;
                    }
                    // Repeated field: each occurrence carries one FeeData that is appended, so
                    // there is no duplicate check here.
                    case 26 /* field 3, length delimited */: {
                        final int messageLength = input.readVarInt(false);
                        final FeeData value;
                        if (messageLength == 0) {
                            value = FeeData.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "fees size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FeeData.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we read the full number of bytes
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The element count is bounded by maxSize as well; with maxSize 3 and
                        // three entries already held, the fourth element is parsed and then
                        // rejected.
                        if (temp_fees.size() >= maxSize) {
                            throw new ParseException("fees size %d is greater than max %d"
                                    .formatted(temp_fees.size(), maxSize));
                        }
                        // temp_fees begins as the immutable Collections.emptyList(), so elements
                        // are added through ProtoParserTools.addToList and the list it returns is
                        // kept.
                        temp_fees = ProtoParserTools.addToList(temp_fees, value);
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(
                                tag, field, fieldDef, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            // Only an UnmodifiableArrayList is frozen here; the empty list set before the loop is
            // already immutable.
            if (temp_fees instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // Unknown fields are put in their natural order, and their count may raise the shared
            // capacity hint for later parses.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TransactionFeeSchedule(temp_evnoviaFunctionality, temp_feeData, temp_fees, $unknownFields);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag the switch did not match and returns the unknown-field list, which is
     * created on the first kept field and stays null if none is kept.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition fieldDef,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, so a tag whose upper bits are all zero is treated
        // as corrupt input.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types 6 and 7 are not defined, so tags ending in those bits are refused before any
        // payload is read.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A null definition means the schema has no such field number; strict mode fails,
        // otherwise the payload is kept with its wire type when parseUnknownFields is set, or
        // skipped by wire type when not.
        if (fieldDef == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A field number the schema does know arrived with the wrong wire type, e.g. tag 9 is
            // field 1 with wire type 1 where only tag 8 matches, and that is treated as corrupt
            // input.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes fields 1 to 3 in field-number order and then appends the kept unknown fields.
     */
    @Override
    protected final void writeImpl(@NonNull final TransactionFeeSchedule data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write non-default value for field
        ProtoWriterTools.writeEnumProtoOrdinal(
                out,
                TransactionFeeScheduleSchema.EVNOVIA_FUNCTIONALITY,
                data.evnoviaFunctionalityProtoOrdinal());
        ProtoWriterTools.writeMessage(out, TransactionFeeScheduleSchema.FEE_DATA, data.feeData(), FeeData.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, TransactionFeeScheduleSchema.FEES, data.fees(), FeeData.PROTOBUF);
        // Write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the stored wire type's ordinal, and
                // the payload bytes kept by defaultCase follow it.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Each writer returns the number of bytes it wrote, which advances offset; the total is
     * returned, e.g. starting at 5 and ending at 17 gives 12.
     */
    @Override
    protected final int writeImpl(
            @NonNull final TransactionFeeSchedule data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Write non-default value for field
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output,
                offset,
                TransactionFeeScheduleSchema.EVNOVIA_FUNCTIONALITY,
                data.evnoviaFunctionalityProtoOrdinal());
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionFeeScheduleSchema.FEE_DATA, data.feeData(), FeeData.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, TransactionFeeScheduleSchema.FEES, data.fees(), FeeData.PROTOBUF);
        // Write unknown fields
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return (offset - startOffset);
    }

    @Override
    public int measureRecord(TransactionFeeSchedule data) {
        // Reports the encoded size as computed by the record's own protobufSize.
        return data.protobufSize();
    }

    @Override
    public TransactionFeeSchedule getDefaultInstance() {
        return TransactionFeeSchedule.DEFAULT;
    }
}
