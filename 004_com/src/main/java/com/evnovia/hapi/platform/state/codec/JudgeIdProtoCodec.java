/*
 * Reads and writes a JudgeId, a two-field protobuf message holding a creator id and a judge hash.
 * parse reads tags until the input runs out, assigning each recognized field and rejecting or
 * skipping the rest, then builds the record from locals that start at zero and empty bytes; write
 * emits the same two fields. measure and fastEquals reuse parse and leave the input advanced.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.JudgeId;
import com.evnovia.hapi.platform.state.schema.JudgeIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

public final class JudgeIdProtoCodec implements Codec<JudgeId> {

    @Override
    @NonNull
    public JudgeId parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws com.evnovia.pbj.runtime.ParseException {
        // Callers such as the snapshot codec pass their own depth minus one, so a negative value
        // means nesting went too deep.
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_creator_id = 0;
            // Defaults used when a field is absent: creator id 0 and empty bytes for the hash.
            Bytes temp_judge_hash = Bytes.EMPTY;

            while (input.hasRemaining()) {
                final int tag;
                try {
                  tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // There are no more fields
                    break;
                }
                final int field = tag >>> 3;

                final FieldDefinition f = JudgeIdSchema.getField(field);
                // Tag 8 is field 1 as a varint and tag 18 is field 2 as a length-delimited value;
                // any other combination goes to the default branch.
                switch (tag) {
                    case 8:
                        temp_creator_id = com.evnovia.pbj.runtime.ProtoParserTools.readUint64(input);
                        break;
                    case 18:
                        // The hash may be up to 2,097,152 bytes; if field 2 appears more than
                        // once, the last occurrence wins.
                        var judge_hash = com.evnovia.pbj.runtime.ProtoParserTools.readBytes(input, (2 * (1024 * 1024))
                        );
                        temp_judge_hash = judge_hash;
                        break;
                    default: {
                        // Field 0 and wire types above 5 are malformed; unknown field numbers are
                        // skipped when not strict, and a known number with the wrong wire type,
                        // e.g. tag 16 for field 2 as a varint, is rejected.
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
            return new JudgeId(temp_creator_id, temp_judge_hash);
        } catch (Exception anyException) {
            // ParseExceptions surface as they are; any other exception is wrapped in one.
            if (anyException instanceof com.evnovia.pbj.runtime.ParseException e) throw e;
            throw new com.evnovia.pbj.runtime.ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final JudgeId data, @NonNull final WritableSequentialData output) throws IOException {
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(output, JudgeIdSchema.CREATOR_ID, data.creatorId(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes(output, JudgeIdSchema.JUDGE_HASH, data.judgeHash(), true);
    }

    /**
     * Returns the byte count of one parsed message as a position difference; the input is left
     * past the message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(JudgeId data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull JudgeId item, @NonNull ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        return item.equals(this.parse(input));
    }
    @Override
    public JudgeId getDefaultInstance(){
            return JudgeId.DEFAULT;
        }
}
