/*
 * Reads and writes a record of two unsigned 64-bit varints in protobuf wire format, with a
 * construction id as field 1 and a node id as field 2. parse loops over tags until the input ends
 * and then builds the record. write emits field 1 and then field 2. measure and fastEquals reuse
 * parse, so each of them costs a full decode, while measureRecord asks the record for its size.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.PreprocessingVoteId;
import com.evnovia.hapi.node.state.hints.schema.PreprocessingVoteIdSchema;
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
 * Protobuf codec for {@link PreprocessingVoteId}.
 */
@SuppressWarnings("DuplicatedCode")
public final class PreprocessingVoteIdProtoCodec implements Codec<PreprocessingVoteId> {
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    public PreprocessingVoteId parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This is checked once at entry, since neither field holds a nested message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Fields absent from the input default to 0.
            long temp_construction_id = 0L;
            long temp_node_id = 0L;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number is the tag shifted right three bits, so tag 8 is field 1 and
                // tag 16 is field 2, both with wire type 0 (varint).
                final int field = tag >>> 3;
                final FieldDefinition f = PreprocessingVoteIdSchema.getField(field);
                switch (tag) {
                        /* uint64 construction_id = 1; */
                    case 8 -> {
                        // Unsigned values above Long.MAX_VALUE come back as negative longs, and a
                        // repeated field 1 overwrites the earlier value.
                        long value = ProtoParserTools.readUint64(input);
                        temp_construction_id = value;
                    }

                        /* uint64 node_id = 2; */
                    case 16 -> {
                        // The node id follows the same rules, with the last occurrence winning.
                        long value = ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                    }

                    default -> {
                        // Field 0 and wire types 6 and 7 are malformed. A known field with the
                        // wrong wire type, such as tag 10 (field 1 length-delimited), fails even
                        // in lenient mode.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            // This is an unknown field, so skip it, or throw if strict mode is on
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // In lenient mode, unknown fields are skipped, capped at 2097152
                                // bytes.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            return new PreprocessingVoteId(temp_construction_id, temp_node_id);
        } catch (Exception anyException) {
            // ParseExceptions are rethrown as they are, and every other failure is wrapped in one.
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
    public void write(@NonNull final PreprocessingVoteId data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Both ids are written in field order.
        ProtoWriterTools.writeLong(out, PreprocessingVoteIdSchema.CONSTRUCTION_ID, data.constructionId(), true);
        ProtoWriterTools.writeLong(out, PreprocessingVoteIdSchema.NODE_ID, data.nodeId(), true);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The size is the number of bytes consumed by a full parse, narrowed to int.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(PreprocessingVoteId data) {
        // The size comes from the record alone.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull PreprocessingVoteId item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // This is decided by a full parse followed by record equality.
        return item.equals(parse(input));
    }

    @Override
    public PreprocessingVoteId getDefaultInstance() {
        // Returns the shared DEFAULT constant.
        return PreprocessingVoteId.DEFAULT;
    }
}
