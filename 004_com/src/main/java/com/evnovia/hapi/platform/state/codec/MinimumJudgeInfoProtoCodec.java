/*
 * Reads and writes a MinimumJudgeInfo, a message of two unsigned 64-bit numbers: a round and a
 * minimum judge ancient threshold. parse reads tags until the input runs out, keeping each value
 * in a local that starts at zero, and builds the record at the end; write emits both fields as
 * varints. When the message is embedded in a snapshot, the snapshot codec fences the input to the
 * message's length before this parse runs, so the loop stops at that boundary.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.MinimumJudgeInfo;
import com.evnovia.hapi.platform.state.schema.MinimumJudgeInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

public final class MinimumJudgeInfoProtoCodec implements Codec<MinimumJudgeInfo> {

    @Override
    @NonNull
    public MinimumJudgeInfo parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws com.evnovia.pbj.runtime.ParseException {
        // A negative budget means the caller's nesting passed its limit; the check sits outside
        // the try so the exception is not rewrapped.
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields default to 0 when missing; a field that repeats keeps its last value.
            long temp_round = 0;
            long temp_minimum_judge_ancient_threshold = 0;

            while (input.hasRemaining()) {
                final int tag;
                try {
                  tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // There are no more fields
                    break;
                }
                final int field = tag >>> 3;

                final FieldDefinition f = MinimumJudgeInfoSchema.getField(field);
                // Tag 8 is field 1 and tag 16 is field 2 (16 >>> 3 = 2, 16 & 7 = 0), both read as
                // varints.
                switch (tag) {
                    case 8:
                        temp_round = com.evnovia.pbj.runtime.ProtoParserTools.readUint64(input);
                        break;
                    case 16:
                        temp_minimum_judge_ancient_threshold = com.evnovia.pbj.runtime.ProtoParserTools.readUint64(input);
                        break;
                    default: {
                        // Tags not matched above: field 0 or wire type 6 or 7 is malformed, an
                        // unknown field is skipped in lenient mode, and field 1 or 2 sent with a
                        // non-varint wire type, e.g. tag 10, is rejected.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // otherwise, skip over this value
                                com.evnovia.pbj.runtime.ProtoParserTools.skipField(input, ProtoConstants.get(wireType),(2 * (1024 * 1024)));
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new MinimumJudgeInfo(temp_round, temp_minimum_judge_ancient_threshold);
        } catch (Exception anyException) {
            // Only non-ParseException failures get wrapped, so any Exception from the loop reaches
            // callers as a ParseException.
            if (anyException instanceof com.evnovia.pbj.runtime.ParseException e) throw e;
            throw new com.evnovia.pbj.runtime.ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final MinimumJudgeInfo data, @NonNull final WritableSequentialData output) throws IOException {
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(output, MinimumJudgeInfoSchema.ROUND, data.round(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(output, MinimumJudgeInfoSchema.MINIMUM_JUDGE_ANCIENT_THRESHOLD, data.minimumJudgeAncientThreshold(), true);
    }

    /**
     * Bytes consumed by one parse from the current position; the input ends up advanced past the
     * message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(MinimumJudgeInfo data) {
        return data.protobufSize();
    }

    /**
     * Equality is decided by parsing the whole input and calling equals, so the input is consumed
     * either way.
     */
    @Override
    public boolean fastEquals(@NonNull MinimumJudgeInfo item, @NonNull ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        return item.equals(this.parse(input));
    }
    @Override
    public MinimumJudgeInfo getDefaultInstance(){
            return MinimumJudgeInfo.DEFAULT;
        }
}
