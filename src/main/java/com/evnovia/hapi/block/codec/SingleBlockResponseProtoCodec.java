/*
 * Converts a SingleBlockResponse, a status enum and an embedded Block message, to and from
 * protobuf wire format. parse reads tags until the input ends; the block is decoded by
 * Block.PROTOBUF inside a temporarily narrowed read limit, so the nested parser cannot read past
 * its own bytes. Status starts at the code with protobuf ordinal 0, and the block stays null when
 * its field is absent. write hands the block to writeMessage with the same Block codec, so both
 * directions share one nested format.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.SingleBlockResponse;
import com.evnovia.hapi.block.SingleBlockResponseCode;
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
 * Protobuf codec for {@link SingleBlockResponse}.
 */
public final class SingleBlockResponseProtoCodec extends Codec<SingleBlockResponse> {
    @NonNull
    @Override
    public SingleBlockResponse parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            var status = SingleBlockResponseCode.fromProtobufOrdinal(0);
            // Stays null when the block field never appears; a block field present with zero
            // length yields Block.DEFAULT instead.
            Block block = null;

            While:
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    break While;
                }

                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = SingleBlockResponseSchema.getField(field);

                // Tags: status = 8, block = 18
                if (tag == 8) {
                    // Tag 8 is field 1 as a varint; the raw number is mapped to a response code by
                    // its protobuf ordinal, and a later occurrence replaces an earlier one.
                    status = SingleBlockResponseCode.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                    continue;
                } else if (tag == 18) {
                    // Tag 18 is field 2, length-delimited (18 >>> 3 = 2, 18 & 7 = 2), so a varint
                    // byte count precedes the embedded message.
                    final int sizeOfBlock = input.readVarInt(false);
                    if (sizeOfBlock == 0) {
                        block = Block.DEFAULT;
                    } else {
                        // Declared lengths above 2097152 are refused before any of the block's
                        // bytes are read.
                        if (sizeOfBlock > 2097152) {
                            throw new ParseException("block size " + sizeOfBlock + " is greater than max 2097152");
                        }
                        final long limitBeforeBlock = input.limit();
                        final long startPos = input.position();
                        try {
                            // Rejects a length running past the current limit, for example
                            // position 90, length 20, limit 100; the exception is wrapped as a
                            // ParseException by the catch below.
                            if ((startPos + sizeOfBlock) > limitBeforeBlock) {
                                throw new BufferUnderflowException();
                            }
                            // With position 10 and length 5 the limit becomes 15, so the nested
                            // parse sees exactly the block's bytes, one level deeper in the depth
                            // budget.
                            input.limit(startPos + sizeOfBlock);
                            block = Block.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                            // The nested parse must stop exactly at the block's end; stopping
                            // anywhere else is treated as malformed input.
                            if ((startPos + sizeOfBlock) != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            // Restores the outer limit even when the nested parse throws, so the
                            // rest of this message is read against the original bounds.
                            input.limit(limitBeforeBlock);
                        }
                    }

                    continue;
                }

                // Unexpected tag: validate it, then skip the unknown field's value
                final int wireType = tag & 7;
                // Unmatched tags are checked: field 0 and wire types 6 or 7 are invalid, and a
                // known field under the wrong wire type is an error; only fields the schema has no
                // definition for are skipped, and only outside strict mode.
                if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                if (fieldDefinition != null)
                    throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");

                if (strictMode) {
                    throw new UnknownFieldException(field);
                }

                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
            }

            // Build the object
            return new SingleBlockResponse(status, block);
        } catch (final Exception anyException) {
            // Keeps the failure type uniform: ParseExceptions pass through and anything else, such
            // as the buffer exceptions above, is wrapped.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final SingleBlockResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeEnum(out, SingleBlockResponseSchema.STATUS, data.status());
        ProtoWriterTools.writeMessage(out, SingleBlockResponseSchema.BLOCK, data.block(), Block.PROTOBUF);
    }

    /**
     * The count includes the embedded block's bytes, since parse consumes them as well.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final SingleBlockResponse item) {
        return item.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull final SingleBlockResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @NonNull
    @Override
    public SingleBlockResponse getDefaultInstance() {
        return SingleBlockResponse.DEFAULT;
    }
}
