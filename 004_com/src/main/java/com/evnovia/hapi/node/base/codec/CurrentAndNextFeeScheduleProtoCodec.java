/*
 * Converts a CurrentAndNextFeeSchedule to and from protobuf wire bytes. parse reads tags until the
 * input runs out and fills two FeeSchedule slots. It hands each non-empty length-delimited
 * sub-message to FeeSchedule.PROTOBUF under a narrowed limit with one less unit of depth, then
 * builds the record at the end. write emits fields 1 and 2 in that order. measure and fastEquals
 * both run a full parse, so they move the input past the message, while measureRecord and
 * getDefaultInstance defer to the record itself.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.CurrentAndNextFeeSchedule;
import com.evnovia.hapi.node.base.FeeSchedule;
import com.evnovia.hapi.node.base.schema.CurrentAndNextFeeScheduleSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/** Protobuf codec for {@link CurrentAndNextFeeSchedule}. */
public final class CurrentAndNextFeeScheduleProtoCodec implements Codec<CurrentAndNextFeeSchedule> {
    @NonNull
    @Override
    public CurrentAndNextFeeSchedule parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth budget drops by one per nested message, so nesting deeper than the caller
        // allowed fails here before any bytes are read. For example, a top call with maxDepth 0
        // parses this message, but a non-empty FeeSchedule inside it is parsed with -1 and
        // rejected.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            FeeSchedule temp_currentFeeSchedule = null;
            FeeSchedule temp_nextFeeSchedule = null;
            // Read all tags and data from the ReadableSequentialData
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message instead of
                    // failing, just as hasRemaining turning false would.
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException eof) {
                    // we reached the end of the object
                    break;
                }
                final int field = tag >>> 3;
                final var fieldDefinition = CurrentAndNextFeeScheduleSchema.getField(field);
                // The switch keys on the whole tag, the field number shifted left three bits plus
                // the wire type. So 10 is field 1 and 18 is field 2, both with wire type 2
                // (length-delimited), and a known field with any other wire type lands in default.
                switch (tag) {
                    case 10: // field 1 message FeeSchedule
                    {
                        final FeeSchedule value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length reads nothing further and runs no nested parse, so it also
                        // skips the nested depth check.
                        if (messageLength == 0) {
                            value = FeeSchedule.DEFAULT;
                        } else {
                            if (messageLength > 2097152)
                                throw new ParseException(
                                        "currentFeeSchedule size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 100 with length 20 and an outer limit of
                                // 500, the limit becomes 120, so the nested loop stops at the
                                // sub-message end. A start of 490 would need 510 and is rejected
                                // as underflow.
                                if (startPos + messageLength > limitBefore)
                                    throw new java.nio.BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                // message FeeSchedule
                                value = FeeSchedule.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at the narrowed limit;
                                // stopping short means the sub-message bytes were not all
                                // consumed.
                                if (startPos + messageLength != input.position())
                                    throw new java.nio.BufferOverflowException();
                            } finally {
                                // Restoring the outer limit even when the nested parse throws
                                // keeps the enclosing loop and the caller bounded by the original
                                // limit.
                                input.limit(limitBefore);
                            }
                        }
                        temp_currentFeeSchedule = value;
                        break;
                    }
                    case 18: // field 2 message FeeSchedule
                    {
                        final FeeSchedule value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = FeeSchedule.DEFAULT;
                        } else {
                            if (messageLength > 2097152)
                                throw new ParseException(
                                        "nextFeeSchedule size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore)
                                    throw new java.nio.BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                // message FeeSchedule
                                value = FeeSchedule.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position())
                                    throw new java.nio.BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_nextFeeSchedule = value;
                        break;
                    }
                    default: {
                        final int wireType = tag & 0b111;
                        if (field == 0) {
                            throw new java.io.IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new java.io.IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields are skipped; a known field with an unexpected wire type is an error.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                // If we are in strict mode, we will throw an exception if we encounter an unknown field.
                                throw new UnknownFieldException(field);
                            } else {
                                // Otherwise the value of the unknown field is discarded silently
                                ProtoParserTools.skipField(
                                        input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            // Reached when a field this schema defines arrives with the wrong wire
                            // type, e.g. tag 8 (field 1, varint) instead of 10.
                            throw new java.io.IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // build the object
            return new CurrentAndNextFeeSchedule(temp_currentFeeSchedule, temp_nextFeeSchedule);
        } catch (final Exception anyException) {
            // Any Exception raised above, including IOException and the buffer exceptions, reaches
            // the caller as a ParseException; one already of that type passes through unwrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final CurrentAndNextFeeSchedule data, @NonNull final WritableSequentialData out)
            throws IOException {
        //  field 1 - currentFeeSchedule
        ProtoWriterTools.writeMessage(
                out,
                CurrentAndNextFeeScheduleSchema.CURRENT_FEE_SCHEDULE,
                data.currentFeeSchedule(),
                FeeSchedule.PROTOBUF);
        //  field 2 - nextFeeSchedule
        ProtoWriterTools.writeMessage(
                out, CurrentAndNextFeeScheduleSchema.NEXT_FEE_SCHEDULE, data.nextFeeSchedule(), FeeSchedule.PROTOBUF);
    }

    /**
     * The result is how far the position moved during a full parse, cast to int, and the input is
     * not rewound afterwards.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(CurrentAndNextFeeSchedule data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull final CurrentAndNextFeeSchedule item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // No byte-level shortcut: the input is parsed into a whole record, compared with equals,
        // and its bytes are consumed.
        return item.equals(parse(input));
    }

    @Override
    public CurrentAndNextFeeSchedule getDefaultInstance() {
        return CurrentAndNextFeeSchedule.DEFAULT;
    }
}
