package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.SubscribeStreamRequest;
import com.evnovia.hapi.block.schema.SubscribeStreamRequestSchema;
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
 * PBJ codec for reading and writing {@link SubscribeStreamRequest} objects in protobuf format, using the field
 * definitions of {@link SubscribeStreamRequestSchema}.
 */
public final class SubscribeStreamRequestProtoCodec implements Codec<SubscribeStreamRequest> {
    /**
     * Parses a SubscribeStreamRequest object from the given {@link ReadableSequentialData} input.
     *
     * @param in the input data containing the serialized {@link com.evnovia.hapi.block.SubscribeStreamRequest}
     * @return a fully constructed {@link com.evnovia.hapi.block.SubscribeStreamRequest} object parsed from the
     *         provided input
     * @throws ParseException if there is an error during parsing
     */
    @Override
    public @NonNull com.evnovia.hapi.block.SubscribeStreamRequest parse(@NonNull final ReadableSequentialData in, final boolean strictMode, final int maxDepth) throws ParseException {
        // Rejects the call once nesting has used up the depth budget; nested parsers receive
        // maxDepth - 1, so a negative value means the limit was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input keep these protobuf defaults, so empty input yields a
            // request of 0, 0 and false.
            long startBlockNumber = 0L;
            long endBlockNumber = 0L;
            boolean allowUnverified = false;
            while (in.hasRemaining()) {
                final int tag;
                try {
                    tag = in.readVarInt(false);
                } catch (EOFException ex) {
                    // Normal end of stream, so we break out of the loop
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest the field number;
                // tag 24 gives field 3.
                final int fieldNum = tag >>> 3;
                // Only used in the default branch, to tell an unknown field from a known one sent
                // with the wrong wire type.
                final FieldDefinition field = SubscribeStreamRequestSchema.getField(fieldNum);
                // Matching on the whole tag rather than the field number sends a known field with
                // another wire type, e.g. field 1 as tag 10, to the default branch.
                switch (tag) {
                    // field 1, varint
                    case 8 -> {
                        final long value = ProtoParserTools.readUint64(in);
                        // A repeated field overwrites the earlier value, so the last occurrence
                        // wins.
                        startBlockNumber = value;
                    }
                    // field 2, varint
                    case 16 -> {
                        final long value = ProtoParserTools.readUint64(in);
                        endBlockNumber = value;
                    }
                    // field 3, varint
                    case 24 -> {
                        final boolean value = ProtoParserTools.readBool(in);
                        allowUnverified = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf and marks corrupt input.
                        if (fieldNum == 0){
                            throw new IOException("Bad protobuf encoding. We read a field value of "+fieldNum);
                        }

                        // Only wire types 0 to 5 are defined; 6 and 7 cannot be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        if(field == null){
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            }else {
                                // Lenient mode skips the unknown field, with 2097152 bytes as the
                                // size limit, and goes on with the next tag.
                                ProtoParserTools.skipField(in, ProtoConstants.get(wireType), 2097152L);
                                continue;
                            }
                        }
                        // Reached only for a known field whose wire type differs from the one
                        // expected above.
                        throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                    }
                }
            }
            return new com.evnovia.hapi.block.SubscribeStreamRequest(startBlockNumber, endBlockNumber, allowUnverified);
        } catch(final Exception anyException) {
            // ParseException passes through so it is not wrapped twice; every other failure is
            // wrapped in one.
            if (anyException instanceof ParseException p) throw p;
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes an SubscribeStreamRequest object to the given {@link WritableSequentialData} output stream.
     *
     * @param data the SubscribeStreamRequest object to write out
     * @param out the WritableSequentialData to write the serialized object to
     * @throws IOException if there is an error during writing
     */
    @Override
    public void write(@NonNull final com.evnovia.hapi.block.SubscribeStreamRequest data, @NonNull final WritableSequentialData out) throws IOException {
        // The trailing flag on each call must match the one in measureRecord, or the measured size
        // would differ from the bytes written.
        ProtoWriterTools.writeLong(out, SubscribeStreamRequestSchema.START_BLOCK_NUMBER, data.startBlockNumber(), true);
        ProtoWriterTools.writeLong(out, SubscribeStreamRequestSchema.END_BLOCK_NUMBER, data.endBlockNumber(), true);
        ProtoWriterTools.writeBoolean(out, SubscribeStreamRequestSchema.ALLOW_UNVERIFIED, data.allowUnverified(), true);
    }

    /**
     * This method measures the number of bytes to encode an SubscribeStreamRequest object from the given data input
     * by parsing it and counting the bytes consumed.
     *
     * @param in the input data containing the serialized {@link com.evnovia.hapi.block.SubscribeStreamRequest}
     * @return the size of the serialized data
     * @throws ParseException if the object cannot be deserialized
     */
    public int measure(@NonNull final ReadableSequentialData in) throws ParseException {
        // Advances the input past the parsed message; the result is the number of bytes consumed,
        // cast to int.
        final long start = in.position();
        this.parse(in);
        final long end = in.position();
        return (int)(end - start);

    }

    /**
     * This method measures the number of bytes a SubscribeStreamRequest requires
     * when serialized to protobuf.
     *
     * @param data the SubscribeStreamRequest object to measure
     * @return the length of the record when encoded to protobuf
     */
    @Override
    public int measureRecord(final com.evnovia.hapi.block.SubscribeStreamRequest data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(SubscribeStreamRequestSchema.START_BLOCK_NUMBER, data.startBlockNumber(), true);
        size += ProtoWriterTools.sizeOfLong(SubscribeStreamRequestSchema.END_BLOCK_NUMBER, data.endBlockNumber(), true);
        size += ProtoWriterTools.sizeOfBoolean(SubscribeStreamRequestSchema.ALLOW_UNVERIFIED, data.allowUnverified(), true);
        return size;
    }

    /**
     * This method compares the serialized {@link com.evnovia.hapi.block.SubscribeStreamRequest} data
     * from the input with the provided {@link com.evnovia.hapi.block.SubscribeStreamRequest} object
     * by parsing the input and using the record {@code equals()} method.
     *
     * @param item the object to use in the comparison
     * @param in the input data containing the serialized
     *           {@link com.evnovia.hapi.block.SubscribeStreamRequest}
     * @return true if the data in the input matches the object
     * @throws com.evnovia.pbj.runtime.ParseException if there is an error during parsing
     */
    @Override
    public boolean fastEquals(final @NonNull com.evnovia.hapi.block.SubscribeStreamRequest item, final @NonNull ReadableSequentialData in) throws ParseException {
        // Parses the whole message, consuming the input, before comparing.
        return item.equals(parse(in));
    }
}
