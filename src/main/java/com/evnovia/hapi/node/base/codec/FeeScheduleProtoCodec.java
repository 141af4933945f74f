/*
 * Reads and writes FeeSchedule in protobuf binary form. Parsing reads tags until the input runs
 * out. It decodes each field-1 entry as an embedded TransactionFeeSchedule added to a list, and
 * field 2 as one embedded TimestampSeconds, each inside a read limit narrowed to that message.
 * Every other tag goes to defaultCase, which rejects it, keeps its raw bytes or skips it. Two
 * writers, one to a stream and one into a byte array, emit the known fields and then any kept
 * unknown fields in the same order. A static size hint for the unknown-field list is shared by
 * every parse through this class.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeSchedule;
import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.base.TransactionFeeSchedule;
import com.evnovia.hapi.node.base.schema.FeeScheduleSchema;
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
 * Protobuf Codec for FeeSchedule PBJ Data Type.
 */
public final class FeeScheduleProtoCodec extends Codec<FeeSchedule> {
    /**
     * Starting capacity for each new unknown-field list. It is static, so every parse through this
     * class reads and raises the same value, and it never decreases.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */

    @Override
    protected final @NonNull FeeSchedule parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depth,
            final int maxSize)
            throws ParseException {
        // depth drops by one for each nested message; a negative value stops the parse before any
        // bytes are read.
        if ((depth < 0)) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // initialize parsing temps and outputs
            List<TransactionFeeSchedule> temp_transactionFeeSchedule = Collections.emptyList();
            TimestampSeconds temp_expiryTime = null;
            // This stays null until defaultCase keeps a first unknown field, so a message with
            // none allocates no list.
            List<UnknownField> $unknownFields = null;

            int tag = 0;

            // if data length is unknown we just have to read until it ends

            while (input.hasRemaining()) {
                // Reading a tag can hit the end of a stream whose length is unknown. That
                // EOFException ends the loop normally instead of failing the parse.
                try {
                    // read until end of buffer or EOFException is thrown
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // data buffer is finished, exit
                    break;
                }

                // A tag holds the field number above three wire-type bits. Tag 10 is field 1 with
                // wire type 2 (length-delimited), and tag 18 is field 2 with wire type 2.
                final int fieldNum = tag >>> 3;
                // The schema lookup is used only in defaultCase, to tell an unknown field number
                // apart from a known number that arrived with an unexpected wire type.
                final FieldDefinition field = FeeScheduleSchema.getField(fieldNum);
                // The switch is on the whole tag, so a known field arriving with any other wire
                // type falls through to default and is rejected there.
                switch (tag) {
                    case 10: {
                        // field 1, length-delimited
                        final int messageLength = input.readVarInt(false);
                        TransactionFeeSchedule value;
                        // A zero length gives the default instance without calling the nested
                        // parser or touching the limit.
                        if (messageLength == 0) {
                            value = TransactionFeeSchedule.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any of its
                            // bytes are consumed.
                            if (messageLength > maxSize) {
                                throw new ParseException("transactionFeeSchedule size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the end of the embedded message so that the
                            // nested parser's read-until-empty loop stops at the message boundary.
                            // For example, at position 20 with length 7, the limit becomes 27.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit is rejected before the
                                // limit is changed.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TransactionFeeSchedule.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                // The nested parser must end exactly at the boundary. Stopping
                                // short raises BufferOverflowException, which the outer catch
                                // wraps as a ParseException.
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored in finally, so it comes back even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // The element count is capped at maxSize. With maxSize 3, a fourth element
                        // is rejected because the list already holds 3.
                        if (temp_transactionFeeSchedule.size() >= maxSize) {
                            throw new ParseException("transactionFeeSchedule size %d is greater than max maxSize"
                                    .formatted(temp_transactionFeeSchedule.size()));
                        }
                        // The result of addToList is assigned back because the list starts as
                        // Collections.emptyList(), which cannot be added to.
                        temp_transactionFeeSchedule = ProtoParserTools.addToList(temp_transactionFeeSchedule, value);
                        continue;
                    }
                    // Outside strict mode a second expiryTime replaces the first, so the last
                    // occurrence wins.
                    case 18: {
                        // field 2, length-delimited
                        if (strictMode && (temp_expiryTime != null)) {
                            throw new ParseException("A non-repeated expiryTime encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        TimestampSeconds value;
                        // As for field 1, a zero length gives the default TimestampSeconds without
                        // a nested parse.
                        if (messageLength == 0) {
                            value = TimestampSeconds.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "expiryTime size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TimestampSeconds.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_expiryTime = value;
                        continue;
                    }
                    default:
                        // defaultCase may create the list on its first unknown field, so its
                        // return value must replace the local reference.
                        $unknownFields = defaultCase(
                                tag,
                                fieldNum,
                                field,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                        continue;
                }
            }
            // convert mutable List to immutable for repeated message fields
            if (temp_transactionFeeSchedule instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            // sort unknown fields and remember the largest count as the next initial list size
            if ($unknownFields != null) {
                // Sorting uses UnknownField's natural ordering, so the stored order does not
                // depend on the order the fields arrived in.
                Collections.sort($unknownFields);
                // For example, a parse that kept 4 unknown fields raises the hint from 1 to 4, and
                // a later parse that keeps 2 leaves it at 4.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // build resulting object
            return new FeeSchedule(temp_transactionFeeSchedule, temp_expiryTime, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Any other exception, such as an
            // IOException from defaultCase or a buffer exception from the length checks, is
            // wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException) throw (ParseException) anyException;
            else throw new ParseException(anyException);
        }
    }
    /**
     * Handles a tag that matches none of the known fields.
     */

    private List<UnknownField> defaultCase(
            final int tag,
            final int fieldNum,
            final FieldDefinition field,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag are the wire type. For example, tag 26 gives field 3 with
        // wire type 2.
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, and wire types above 5 are not defined, so either
        // case rejects the input.
        if ((fieldNum == 0)) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);

        // A null schema entry means the field number is unknown to this message. A non-null entry
        // means a known field whose tag matched no case, and that is always an error.
        if (field == null) {
            if (strictMode) {
                throw new UnknownFieldException(fieldNum);
            } else if (parseUnknownFields) {
                // The list is created lazily, sized by the shared hint.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // The raw value bytes are kept with the field number and wire type so that both
                // writers can emit them again after the known fields.
                $unknownFields.add(new UnknownField(
                        fieldNum,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // When unknown fields are neither rejected nor kept, the value is consumed and
                // discarded so parsing resumes at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
        }
    }
    /**
     * {@inheritDoc}
     */

    @Override
    protected final void writeImpl(
            @NonNull final FeeSchedule data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order and unknown fields after them, the same
        // order the byte-array writer uses.
        ProtoWriterTools.writeMessageList(
                out,
                FeeScheduleSchema.TRANSACTION_FEE_SCHEDULE,
                data.transactionFeeSchedule(),
                TransactionFeeSchedule.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FeeScheduleSchema.EXPIRY_TIME, data.expiryTime(), TimestampSeconds.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the ordinal of the stored wire
                // type. For example, field 5 with wire type ordinal 2 gives (5 << 3) | 2 = 42.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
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
            @NonNull final FeeSchedule data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, which advances offset. Starting at
        // offset 10 and ending at 25 returns 15.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                FeeScheduleSchema.TRANSACTION_FEE_SCHEDULE,
                data.transactionFeeSchedule(),
                TransactionFeeSchedule.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, FeeScheduleSchema.EXPIRY_TIME, data.expiryTime(), TimestampSeconds.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }
    /**
     * {@inheritDoc}
     */

    @Override
    public int measureRecord(FeeSchedule data) {
        // The size comes from the record's own protobufSize rather than from encoding the data.
        return data.protobufSize();
    }
    /**
     * {@inheritDoc}
     */

    @Override
    public FeeSchedule getDefaultInstance() {
        return FeeSchedule.DEFAULT;
    }
}
