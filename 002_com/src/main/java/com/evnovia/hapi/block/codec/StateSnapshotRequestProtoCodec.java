/*
 * Reads and writes a StateSnapshotRequest in protobuf wire form with two varint fields:
 * last_block_number as field 2 and retrieve_latest as field 3. parse walks tags until the input
 * ends, overwriting each field as it appears, and returns 0 and false for absent fields. write and
 * measureRecord cover the same two fields in the same order, so measureRecord must predict write's
 * byte count exactly. measure and fastEquals both run a full parse.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.StateSnapshotRequest;
import com.evnovia.hapi.block.schema.StateSnapshotRequestSchema;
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

/**
 * Single file containing all the core codec methods for the
 * {@code StateSnapshotRequest} message.
 */
public final class StateSnapshotRequestProtoCodec implements Codec<StateSnapshotRequest> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    public StateSnapshotRequest parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // This message has no embedded messages, but the check still rejects a caller whose depth
        // budget is already negative.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize all fields to their default values
            long lastBlockNumber = 0L;
            boolean retrieveLatest = false;

            int fieldNum;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes at a tag boundary is a normal end of message, not an
                    // error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // Both handled tags use wire type 0: 16 = (2 << 3) | 0 and 24 = (3 << 3) | 0.
                fieldNum = tag >>> 3;
                FieldDefinition field = StateSnapshotRequestSchema.getField(fieldNum);
                switch (tag) {
                /* field 2: last_block_number */
                case 16 -> {
                        // The value is read as unsigned 64-bit but stored in a signed long, so
                        // values above Long.MAX_VALUE appear negative in Java.
                        lastBlockNumber = ProtoParserTools.readUint64(input);
                    }
                /* field 3: retrieve_latest */
                case 24 -> {
                        retrieveLatest = ProtoParserTools.readBool(input);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 and wire types 6 and 7 are invalid in protobuf and fail whatever
                        // strictMode says.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number the schema knows that reaches here arrived with the wrong
                        // wire type. Only unknown numbers may be skipped, and only when strictMode
                        // is false.
                        if (field == null) {
                            if(strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            }
                            // field is null, we don't know about it, so we will just skip it.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            return new StateSnapshotRequest(lastBlockNumber, retrieveLatest);
        } catch (final Exception anyException) {
            // Wrapping keeps ParseException the only checked failure callers have to handle.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final StateSnapshotRequest data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, StateSnapshotRequestSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        ProtoWriterTools.writeBoolean(out, StateSnapshotRequestSchema.RETRIEVE_LATEST, data.retrieveLatest(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Gives the byte count of one encoded message, from the position before and after parsing.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(StateSnapshotRequest data) {
        // The size is the sum of what write emits for each field, in the same field order.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(StateSnapshotRequestSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        size += ProtoWriterTools.sizeOfBoolean(StateSnapshotRequestSchema.RETRIEVE_LATEST, data.retrieveLatest(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final StateSnapshotRequest item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Compares for equality after a full decode; malformed input throws rather than comparing
        // unequal.
        return item.equals(parse(input));
    }
}
