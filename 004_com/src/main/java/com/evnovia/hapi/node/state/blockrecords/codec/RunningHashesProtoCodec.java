package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
import com.evnovia.hapi.node.state.blockrecords.schema.RunningHashesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf codec for {@link RunningHashes}.
 */
public final class RunningHashesProtoCodec implements Codec<RunningHashes> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public RunningHashes parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // Depth is checked even though every field here is bytes, so a negative maxDepth from a
        // caller is still rejected.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to defaults
            Bytes temp_running_hash = Bytes.EMPTY;
            // Absent hash fields stay Bytes.EMPTY rather than null, which matches the proto3
            // default for bytes.
            Bytes temp_n_minus_1_running_hash = Bytes.EMPTY;
            Bytes temp_n_minus_2_running_hash = Bytes.EMPTY;
            Bytes temp_n_minus_3_running_hash = Bytes.EMPTY;

            // Read all fields by looping until there are none left
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // This is actually ok, it means there are no more fields to read
                    break;
                }

                // Parse the next field and its value
                final int field = tag >>> 3;
                final FieldDefinition f = RunningHashesSchema.getField(field);
                // Every field is bytes with wire type 2, so the tags are field << 3 | 2: 10, 18,
                // 26 and 34. Fields 1 to 4 sent with any other wire type fall to default and fail.
                switch (tag) {
                    case 10: { // Field running_hash type=bytes number=1
                        // The reader caps each hash at 2097152 bytes. A repeated occurrence of a
                        // field replaces the earlier value.
                        final var value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_running_hash = value;
                        break; // Field type is bytes
                    }
                    case 18: { // Field n_minus_1_running_hash type=bytes number=2
                        final var value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_n_minus_1_running_hash = value;
                        break; // Field type is bytes
                    }
                    case 26: { // Field n_minus_2_running_hash type=bytes number=3
                        final var value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_n_minus_2_running_hash = value;
                        break; // Field type is bytes
                    }
                    case 34: { // Field n_minus_3_running_hash type=bytes number=4
                        final var value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_n_minus_3_running_hash = value;
                        break; // Field type is bytes
                    }
                    default: { // Unknown field or zero, the zero field is used to indicate an error parsing the tag varInt
                        // Always ensure wireType is valid, we do this for all unknown and known fields just in case the
                        // wire type was sent wrong in the protobuf bytes
                        final int wireType = tag & 7;
                        // Field 0 and wire types 6 and 7 are rejected in both modes. Only an
                        // unknown field with a valid tag can be skipped, and only when strictMode
                        // is false.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // it is unknown, so we either throw it away or fail depending on parsing mode
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                        // We know the field but it doesn't match wire_type when not a length delimited field
                        // We can get the actual field type as follows f.type().protoOrdinal()
                            throw new IOException("Bad tag [" +  tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                } // END switch
            } // End of while loop

            return new RunningHashes(
                temp_running_hash,
                temp_n_minus_1_running_hash,
                temp_n_minus_2_running_hash,
                temp_n_minus_3_running_hash);
        } catch (Exception anyException) {
            // ParseException passes through as is. Any other Exception is wrapped, so callers see
            // a single exception type for bad input.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull RunningHashes data, @NonNull WritableSequentialData out) throws IOException {
        // The four hashes are written in field order 1 to 4, matching tags 10, 18, 26 and 34 in
        // parse.
        ProtoWriterTools.writeBytes(out, RunningHashesSchema.RUNNING_HASH, data.runningHash(), true);
        ProtoWriterTools.writeBytes(out, RunningHashesSchema.N_MINUS_1_RUNNING_HASH, data.nMinus1RunningHash(), true);
        ProtoWriterTools.writeBytes(out, RunningHashesSchema.N_MINUS_2_RUNNING_HASH, data.nMinus2RunningHash(), true);
        ProtoWriterTools.writeBytes(out, RunningHashesSchema.N_MINUS_3_RUNNING_HASH, data.nMinus3RunningHash(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Counts the bytes consumed by a full parse, which moves the input position to the end of
        // the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(RunningHashes data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull RunningHashes item, @NonNull ReadableSequentialData input) throws ParseException {
        // Equality comes from a full parse, so bad input raises ParseException instead of giving a
        // false result.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RunningHashes getDefaultInstance() { return RunningHashes.DEFAULT; }
}
