/*
 * Converts ScheduleID records to and from protobuf bytes, with the three numbers as fields 1 to 3.
 * write and measureRecord cover the same fields in the same order and must stay matched.
 * parseStrict differs from parse only in raising UnknownFieldException for field numbers the
 * schema lacks instead of skipping them. measure and fastEquals run a lenient parse and so move
 * the input past the message.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.schema.ScheduleIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf codec for the {@link ScheduleID} data model object.
 */
public final class ScheduleIDProtoCodec implements Codec<ScheduleID> {
    @NonNull
    @Override
    public ScheduleID parse(@NonNull final ReadableSequentialData input) throws IOException {
        return parseInternal(input, false);
    }

    @NonNull
    @Override
    public ScheduleID parseStrict(@NonNull final ReadableSequentialData input) throws IOException {
        return parseInternal(input, true);
    }

    @Override
    public void write(@NonNull final ScheduleID data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, ScheduleIDSchema.SHARD_NUM, data.shardNum());
        ProtoWriterTools.writeLong(out, ScheduleIDSchema.REALM_NUM, data.realmNum());
        ProtoWriterTools.writeLong(out, ScheduleIDSchema.SCHEDULE_NUM, data.scheduleNum());
    }

    /**
     * Byte count of one message, found by parsing from the current position. The input is not
     * rewound, and the long difference is cast to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws IOException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ScheduleID record) {
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(ScheduleIDSchema.SHARD_NUM, record.shardNum());
        size += ProtoWriterTools.sizeOfLong(ScheduleIDSchema.REALM_NUM, record.realmNum());
        size += ProtoWriterTools.sizeOfLong(ScheduleIDSchema.SCHEDULE_NUM, record.scheduleNum());
        return size;
    }

    /**
     * Decodes fully and compares records, so bad input throws rather than yielding false.
     */
    @Override
    public boolean fastEquals(@NonNull final ScheduleID item, @NonNull final ReadableSequentialData input)
            throws IOException {
        return item.equals(parse(input));
    }

    @NonNull
    private ScheduleID parseInternal(@NonNull final ReadableSequentialData input, final boolean strictMode)
            throws IOException {
        long shardNum = 0L;
        long realmNum = 0L;
        long scheduleNum = 0L;
        try {
            while (input.hasRemaining()) {
                // The loop runs until no bytes remain and reads no length prefix, so the message
                // is taken to fill the rest of the input.
                final int tag = input.readVarInt(false);
                // the field number sits above the three wire type bits
                final int field = tag >>> 3;
                final FieldDefinition f = ScheduleIDSchema.getField(field);
                // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0 (8 >>> 3 = 1, 8 & 7 =
                // 0), each read as a signed 64-bit varint. A later duplicate overwrites an earlier
                // one.
                switch (tag) {
                    case (8) -> shardNum = ProtoParserTools.readInt64(input);
                    case (16) -> realmNum = ProtoParserTools.readInt64(input);
                    case (24) -> scheduleNum = ProtoParserTools.readInt64(input);
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 exist in protobuf, so 6 and 7 fail here.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown field numbers have their value skipped in lenient mode, so
                        // reading resumes at the next tag. A known number reaching this point has
                        // the wrong wire type and is rejected.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, wireType);
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
        } catch (EOFException e) {
            // Any EOFException from a read inside the loop, including a truncated tag, becomes an
            // IOException that keeps it as the cause.
            throw new IOException("Input ended in the middle of a field", e);
        }
        // Input ending mid-field fails the parse through EOFException. Fields not present stay 0.
        return new ScheduleID(shardNum, realmNum, scheduleNum);
    }
}
