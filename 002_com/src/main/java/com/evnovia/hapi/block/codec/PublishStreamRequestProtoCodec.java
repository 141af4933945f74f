/*
 * Converts PublishStreamRequest messages to and from the protobuf wire format. The only field
 * handled is the request oneof's block_items message, tag 10 (field 1, wire type 2). parse walks
 * the input tag by tag and hands the nested bytes to BlockItemSet.PROTOBUF inside a temporary read
 * limit. write and measureRecord emit and size that same field only when the oneof holds
 * BLOCK_ITEMS. measure and fastEquals both run parse instead of reading the input themselves, and
 * the only shared state is the immutable REQUEST_UNSET constant.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockItemSet;
import com.evnovia.hapi.block.PublishStreamRequest;
import com.evnovia.hapi.block.schema.PublishStreamRequestSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * Fast speedy codec for PublishStreamRequest
 */
public final class PublishStreamRequestProtoCodec implements Codec<PublishStreamRequest> {
    /** The "unset" (i.e. uninitialized) value of request */
    public static final OneOf<PublishStreamRequest.RequestOneOfType> REQUEST_UNSET =
            new OneOf<>(PublishStreamRequest.RequestOneOfType.UNSET, null);

    /** {@inheritDoc} */
    @NonNull
    @Override
    public PublishStreamRequest parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each nested message. A top-level call with maxDepth 0 still
        // parses this message, but a non-empty block_items then passes -1 to BlockItemSet's
        // parser.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The oneof starts unset, so an empty input, or one holding only skipped unknown
            // fields, yields a request of kind UNSET. Each later block_items field replaces the
            // earlier one, so the last occurrence wins.
            OneOf<PublishStreamRequest.RequestOneOfType> request = REQUEST_UNSET;
            while (input.hasRemaining()) {
                // read the next field tag as a varint
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // Running out of bytes while reading a tag ends the loop and returns what has
                    // been parsed so far instead of failing.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // for example, tag 10 is field 1 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = PublishStreamRequestSchema.getField(field);
                switch (tag) {
                    case 10 -> {
                        // limit the input to the nested message while parsing it
                        int len = input.readVarInt(false);
                        final BlockItemSet value;
                        // A zero length means an empty nested message, so the default instance is
                        // used without calling the nested parser or changing the limit.
                        if (len == 0) {
                            value = BlockItemSet.DEFAULT;
                        } else {
                            // Lengths over 2097152 bytes are rejected before any of the nested
                            // bytes are read.
                            if (len > 2097152) {
                                throw new ParseException("block_items size " + len
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: with position 5, len 20 and limit 100, the nested
                                // parser may read only up to 25. If position plus len went past
                                // the outer limit, the message would be truncated, so parsing
                                // fails here instead.
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = BlockItemSet.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly len bytes. In the example
                                // above, stopping at 24 means the length prefix and the content
                                // disagree.
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller's view of the input is not left narrowed.
                                input.limit(limitBefore);
                            }
                        }
                        request = new OneOf<>(PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, and wire types 6 and 7 are
                        // undefined.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // In lenient mode an unknown field is skipped according to its
                                // wire type, with the same 2097152-byte cap on its length.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // This branch is reached when the schema knows the field number but
                            // the tag matched no case, such as field 1 sent with a wire type other
                            // than 2.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            return new PublishStreamRequest(request);
        } catch (Exception anyException) {
            // Any other exception, including the IOExceptions thrown above and the buffer
            // exceptions, is wrapped so callers only ever see ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull PublishStreamRequest data, @NonNull WritableSequentialData out)
            throws IOException {
        // An UNSET oneof writes nothing, and parse reads that empty output back as REQUEST_UNSET.
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS) {
            ProtoWriterTools.writeMessage(
                    out,
                    PublishStreamRequestSchema.BLOCK_ITEMS,
                    data.request().as(),
                    BlockItemSet.PROTOBUF::write,
                    BlockItemSet.PROTOBUF::measureRecord);
        }
    }

    /** {@inheritDoc} */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // The encoded length is found by fully parsing from the current position and taking the
        // distance moved. The input is left positioned after the parsed message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(PublishStreamRequest data) {
        // This must agree with write: it counts only the block_items field when that kind is set,
        // and returns 0 otherwise.
        int size = 0;
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS) {
            size += ProtoWriterTools.sizeOfMessage(
                    PublishStreamRequestSchema.BLOCK_ITEMS,
                    data.request().as(),
                    BlockItemSet.PROTOBUF::measureRecord);
        }
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull PublishStreamRequest item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Compares by parsing the whole input and then calling the record's equals, so each call
        // costs a full parse.
        return item.equals(parse(input));
    }
}
