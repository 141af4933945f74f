/*
 * Reads and writes a StateSnapshotResponse in protobuf wire form: a status enum (field 1),
 * last_block_number (field 2) and a snapshot_reference string (field 3). parse reads tags until
 * the input ends, letting later occurrences replace earlier ones. It fills absent fields with
 * ordinal 0, 0 and an empty string. write, measureRecord and parse must agree on field numbers,
 * wire types and order, and measure and fastEquals reuse parse.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.StateSnapshotResponse;
import com.evnovia.hapi.block.schema.StateSnapshotResponseSchema;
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
 * {@code StateSnapshotResponse} message.
 */
public final class StateSnapshotResponseProtoCodec implements Codec<StateSnapshotResponse> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    public StateSnapshotResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // There are no nested messages here, so the depth budget is only checked, never
        // decremented.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize all fields to their default values
            com.evnovia.hapi.block.StateSnapshotResponseCode status = com.evnovia.hapi.block.StateSnapshotResponseCode.fromProtobufOrdinal(0);
            long lastBlockNumber = 0L;
            String snapshotReference = "";

            int fieldNum;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag read that hits the end of input stops the loop, and whatever fields
                    // were read so far are returned.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                fieldNum = tag >>> 3;
                FieldDefinition field = StateSnapshotResponseSchema.getField(fieldNum);
                // Matching full tags ties each field to one wire type: 8 and 16 are varints for
                // fields 1 and 2, and 26 = (3 << 3) | 2 is the length-prefixed string of field 3.
                switch (tag) {
                /* field 1: status */
                case 8 -> {
                        // The enum number on the wire is mapped through fromProtobufOrdinal, which
                        // decides how numbers without a matching constant are handled.
                        status = com.evnovia.hapi.block.StateSnapshotResponseCode.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                    }
                /* field 2: last_block_number */
                case 16 -> {
                        lastBlockNumber = ProtoParserTools.readUint64(input);
                    }
                /* field 3: snapshot_reference */
                case 26 -> {
                        // Reads a length-prefixed string, passing 2097152 as the size cap.
                        snapshotReference = ProtoParserTools.readString(input, 2097152L);
                    }
                    default -> {
                        // The low three bits give the wire type. It is needed both to reject
                        // malformed tags and to know how many bytes to skip for an unknown field.
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown field numbers are skipped when strictMode is false. A known
                        // number here came with a mismatched wire type, such as field 3 sent as a
                        // varint, and always fails.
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

            return new StateSnapshotResponse(status, lastBlockNumber, snapshotReference);
        } catch (final Exception anyException) {
            // Rethrowing a ParseException as is avoids wrapping it twice; other failures,
            // including the IOExceptions above, become a ParseException.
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
    public void write(@NonNull final StateSnapshotResponse data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeEnum(out, StateSnapshotResponseSchema.STATUS, data.status());
        ProtoWriterTools.writeLong(out, StateSnapshotResponseSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        ProtoWriterTools.writeString(out, StateSnapshotResponseSchema.SNAPSHOT_REFERENCE, data.snapshotReference(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Counts the bytes one parse consumes, from the position before and after.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(StateSnapshotResponse data) {
        // Adds three per-field sizes in write's order; a field added to write needs a matching
        // term here.
        int size = 0;
        size += ProtoWriterTools.sizeOfEnum(StateSnapshotResponseSchema.STATUS, data.status());
        size += ProtoWriterTools.sizeOfLong(StateSnapshotResponseSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        size += ProtoWriterTools.sizeOfString(StateSnapshotResponseSchema.SNAPSHOT_REFERENCE, data.snapshotReference(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final StateSnapshotResponse item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes the whole input before comparing, so it is no cheaper than a parse followed by
        // equals.
        return item.equals(parse(input));
    }
}
