package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateScheduleOutput;
import com.evnovia.hapi.block.stream.output.schema.CreateScheduleOutputSchema;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Codec for processing {@link CreateScheduleOutput} objects.
 */
public final class CreateScheduleOutputProtoCodec implements Codec<CreateScheduleOutput> {
    /**
     * Parses the given data buffer into a {@link CreateScheduleOutput} object.
     *
     * @param input The data buffer to parse.
     * @param strictMode Whether to fail on unknown fields.
     * @param maxDepth Maximum depth of nested messages
     * @return A {@link CreateScheduleOutput} object.
     * @throws ParseException When the data buffer is invalid or any field is unparsable.
     */
    @Override
    @NonNull
    public CreateScheduleOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Checked on entry, so maxDepth 0 still parses this message while both nested IDs get -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields stay null when absent from the input.
            ScheduleID scheduleId = null;
            TransactionID scheduledTransactionId = null;
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // We ran off the end of the buffer. This is acceptable as a sentinel.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = CreateScheduleOutputSchema.getField(field);
                final int wireType = tag & 7;
                // The switch is on the full tag, so each field is accepted only with wire type 2.
                // Other wire types reach the default branch and are rejected.
                switch (tag) {
                    // Tag 10 is field 1 (10 >>> 3 = 1) with wire type 2, length-delimited (10 & 7
                    // = 2).
                    case 10:
                        final ScheduleID tmpScheduleId;
                        final int lengthScheduleId = input.readVarInt(false);
                        // Zero length gives the default ID, not null, without entering the nested
                        // parser.
                        if (lengthScheduleId == 0) {
                            tmpScheduleId = ScheduleID.DEFAULT;
                        } else {
                            // 2097152 bytes is 2 MiB, the cap for a single length-delimited field.
                            if (lengthScheduleId > 2097152) {
                                throw new ParseException("schedule_id size " + lengthScheduleId + " is greater than max 2097152");
                            }
                            final long limitScheduleId = input.limit();
                            final long startPosScheduleId = input.position();
                            try {
                                // A length past the current limit is rejected before narrowing, so
                                // the limit never grows.
                                if (startPosScheduleId+lengthScheduleId > limitScheduleId) throw new BufferUnderflowException();
                                input.limit(startPosScheduleId+lengthScheduleId);
                                // Fenced to this field's bytes and required to end exactly at
                                // start+length; a short read throws BufferOverflowException.
                                tmpScheduleId = ScheduleID.PROTOBUF.parse(input, strictMode, maxDepth-1);
                                // Do we care if the limit was exceeded? No, because we explicitly set the limit so if it was exceeded we would have
                                // already thrown an exception
                                if (startPosScheduleId+lengthScheduleId != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so the outer limit holds if the nested parse
                                // throws.
                                input.limit(limitScheduleId);
                            }
                        }
                        // The last occurrence wins when the field repeats.
                        scheduleId = tmpScheduleId;
                        break;
                    // Tag 18 is field 2 (18 >>> 3 = 2) with wire type 2 (18 & 7 = 2).
                    case 18:
                        final TransactionID tmpScheduledTransactionId;
                        final int lengthScheduledTransactionId = input.readVarInt(false);
                        // Zero length gives the default transaction ID, not null.
                        if (lengthScheduledTransactionId == 0) {
                            tmpScheduledTransactionId = TransactionID.DEFAULT;
                        } else {
                            if (lengthScheduledTransactionId > 2097152) {
                                throw new ParseException("scheduled_transaction_id size " + lengthScheduledTransactionId + " is greater than max 2097152");
                            }
                            final long limitScheduledTransactionId = input.limit();
                            final long startPosScheduledTransactionId = input.position();
                            try {
                                if (startPosScheduledTransactionId+lengthScheduledTransactionId > limitScheduledTransactionId) throw new BufferUnderflowException();
                                // Narrowing keeps the nested parser from reading into the next
                                // field.
                                input.limit(startPosScheduledTransactionId+lengthScheduledTransactionId);
                                tmpScheduledTransactionId = TransactionID.PROTOBUF.parse(input, strictMode, maxDepth-1);
                                // Do we care if the limit was exceeded? No, because we explicitly set the limit so if it was exceeded we would have
                                // already thrown an exception
                                if (startPosScheduledTransactionId+lengthScheduledTransactionId != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so an exception cannot leave the input
                                // fenced.
                                input.limit(limitScheduledTransactionId);
                            }
                        }
                        // The last occurrence wins when the field repeats.
                        scheduledTransactionId = tmpScheduledTransactionId;
                        break;
                    default:
                        // Tags 0–7 decode to field 0, which protobuf never assigns.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0–5 are defined, and 6 or 7 could not be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields fail in strict mode and otherwise are skipped, up to 2
                        // MiB.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Skip unknown fields
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // Reached only for a known field number that arrived with an
                            // unexpected wire type.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }
            return new CreateScheduleOutput(scheduleId, scheduledTransactionId);
        } catch (final Exception ex) {
            // ParseExceptions propagate unchanged. Anything else, including buffer exceptions, is
            // wrapped.
            if (ex instanceof ParseException px) throw px;
            throw new ParseException(ex);
        }
    }

    /**
     * Writes a {@link CreateScheduleOutput} object to the passed {@link WritableSequentialData}.
     *
     * @param data The item to write.
     * @param out The data output stream to write to.
     * @throws IOException If there is a problem writing to the stream.
     */
    @Override
    public void write(@NonNull final CreateScheduleOutput data, @NonNull final WritableSequentialData out) throws IOException {
        // Written in field-number order: schedule ID (1) first, then scheduled transaction ID (2).
        ProtoWriterTools.writeMessage(out, CreateScheduleOutputSchema.SCHEDULE_ID, data.scheduleId(), ScheduleID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, CreateScheduleOutputSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionId(), TransactionID.PROTOBUF);
    }

    /**
     * Measures the number of bytes consumed by parsing one record from the input.
     *
     * @param input The data input stream.
     * @return The number of bytes read while parsing the record.
     * @throws ParseException If there is a problem parsing the record.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // Parsing advances the input, so the position difference is the bytes consumed. The input
        // is not rewound.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Returns the number of bytes required to serialize the given data record.
     *
     * @param data A data record to measure.
     * @return The protobuf size of the record.
     */
    @Override
    public int measureRecord(final CreateScheduleOutput data) {
        return data.protobufSize();
    }

    /**
     * Checks if the data at the stream is the same as the value in this codec. This is
     * used for quickly testing equality and parsing at once.
     *
     * @param item The item to compare
     * @param input The stream to compare bytes with
     * @return true is the bytes in the stream are item, false otherwise.
     */
    @Override
    public boolean fastEquals(@NonNull final CreateScheduleOutput item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Compares decoded values, not bytes, and consumes the record from the input.
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of the underlying object class.
     */
    @Override
    public CreateScheduleOutput getDefaultInstance() {
        return CreateScheduleOutput.DEFAULT;
    }
}
