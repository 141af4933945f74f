/*
 * Reads and writes a SingleBlockResponse in protobuf wire form: a status enum as field 1 and an
 * embedded Block as field 2. parse loops over tags until the input ends, keeping the last value
 * seen for each field. It hands the Block bytes to Block.PROTOBUF under a narrowed read limit.
 * write and measureRecord handle the same two fields in the same order, so their byte counts must
 * agree, and measure and fastEquals both run a full parse.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.SingleBlockResponse;
import com.evnovia.hapi.block.schema.SingleBlockResponseSchema;
import com.evnovia.hapi.block.stream.Block;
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
 * Single file containing all the core codec methods for the
 * {@code SingleBlockResponse} message.
 */
public final class SingleBlockResponseProtoCodec implements Codec<SingleBlockResponse> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    public SingleBlockResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // maxDepth drops by one for each nested message, so a negative value means the nesting
        // allowance is already spent before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize all fields to their default values
            com.evnovia.hapi.block.SingleBlockResponseCode status = com.evnovia.hapi.block.SingleBlockResponseCode.fromProtobufOrdinal(0);
            com.evnovia.hapi.block.stream.Block block = null;

            int fieldNum;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting the end of input while reading a tag ends the message normally, so
                    // an empty input yields status ordinal 0 and a null block.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // A tag is the field number shifted left three bits plus the wire type: 18 = (2 <<
                // 3) | 2, which is field 2, length-delimited.
                fieldNum = tag >>> 3;
                FieldDefinition field = SingleBlockResponseSchema.getField(fieldNum);
                // Cases match whole tags, so a known field with an unexpected wire type lands in
                // default, and a repeated field overwrites its earlier value.
                switch (tag) {
                /* field 1: status */
                case 8 -> {
                        status = com.evnovia.hapi.block.SingleBlockResponseCode.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                    }
                /* field 2: block */
                case 18 -> {
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            // A zero length gives Block.DEFAULT rather than null, so an empty
                            // embedded message still reads as present.
                            block = com.evnovia.hapi.block.stream.Block.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("block size " + length + " is greater than max 2097152");
                            }
                            // Parse the nested message within a limit set to its declared length
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit the current limit: at position 10
                                // with limit 20, a length of 15 would end at 25 and is rejected
                                // before any Block bytes are read.
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Without the narrowed limit, the nested parser would read on into
                                // this message's later fields.
                                input.limit(startPos + length);
                                block = Block.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // If the nested parse stopped short of the declared end, the
                                // leftover Block bytes would be misread as tags of this message.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally so the outer loop keeps its
                                // original limit even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Lenient mode skips unknown fields using their wire type to find their
                        // extent. A known field number reaching here came with the wrong wire type
                        // and always fails.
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

            return new SingleBlockResponse(status, block);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged. IOExceptions and buffer over- or underflows
            // from the limit checks are wrapped, so callers see only ParseException.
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
    public void write(@NonNull final SingleBlockResponse data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeEnum(out, SingleBlockResponseSchema.STATUS, data.status());
        ProtoWriterTools.writeMessage(out, SingleBlockResponseSchema.BLOCK, data.block(), com.evnovia.hapi.block.stream.Block.PROTOBUF::write, com.evnovia.hapi.block.stream.Block.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns the bytes one parse consumes, taken from the position before and after; the
        // input is left advanced past them.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(SingleBlockResponse data) {
        // This size must stay in step with write, field for field, since both describe the same
        // bytes.
        int size = 0;
        size += ProtoWriterTools.sizeOfEnum(SingleBlockResponseSchema.STATUS, data.status());
        size += ProtoWriterTools.sizeOfMessage(SingleBlockResponseSchema.BLOCK, data.block(), com.evnovia.hapi.block.stream.Block.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final SingleBlockResponse item, @NonNull final ReadableSequentialData input) throws ParseException {
        // This costs a full parse, and malformed input raises ParseException rather than returning
        // false.
        return item.equals(parse(input));
    }
}
