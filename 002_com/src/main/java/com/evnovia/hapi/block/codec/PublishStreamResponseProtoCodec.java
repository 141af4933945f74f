/*
 * Converts PublishStreamResponse messages to and from the protobuf wire format. Its response oneof
 * has two handled fields: an Acknowledgement on tag 10 (field 1) and an EndOfStream on tag 18
 * (field 2), stored under the STATUS kind. parse reads tags in a loop and hands each nested
 * message to that type's PROTOBUF codec inside a temporary read limit. write and measureRecord
 * each branch on the oneof kind, so they emit and size at most one field. measure and fastEquals
 * both run parse, and the only shared state is the immutable RESPONSE_UNSET constant.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.Acknowledgement;
import com.evnovia.hapi.block.EndOfStream;
import com.evnovia.hapi.block.PublishStreamResponse;
import com.evnovia.hapi.block.schema.PublishStreamResponseSchema;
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
 * Fast speedy codec for PublishStreamResponse
 */
public final class PublishStreamResponseProtoCodec implements Codec<PublishStreamResponse> {
    /** The "unset" (i.e. uninitialized) value of response */
    public static final OneOf<PublishStreamResponse.ResponseOneOfType> RESPONSE_UNSET =
            new OneOf<>(PublishStreamResponse.ResponseOneOfType.UNSET, null);

    /** {@inheritDoc} */
    @NonNull
    @Override
    public PublishStreamResponse parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each nested message. At maxDepth 0 this message still parses,
        // but any non-empty nested acknowledgement or status is handed -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The oneof starts unset, so an input with no handled fields produces a response of
            // kind UNSET.
            OneOf<PublishStreamResponse.ResponseOneOfType> response = RESPONSE_UNSET;
            while (input.hasRemaining()) {
                // read the next field tag as a varint
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // Running out of bytes while reading a tag ends the loop quietly and returns
                    // what has been read so far.
                    break;
                }
                // The field number is the tag shifted right by three and the wire type is the low
                // three bits; for example, 18 >>> 3 = 2 and 18 & 7 = 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = PublishStreamResponseSchema.getField(field);
                switch (tag) {
                    case 10 -> {
                        // limit the input to the nested message while parsing it
                        int len = input.readVarInt(false);
                        final Acknowledgement value;
                        // A zero length stands for an empty Acknowledgement, so the default
                        // instance is used and the nested parser is not called.
                        if (len == 0) {
                            value = Acknowledgement.DEFAULT;
                        } else {
                            // Lengths over 2097152 bytes fail before any nested bytes are read.
                            if (len > 2097152) {
                                throw new ParseException("acknowledgement size " + len
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 10 with len 30 and limit 35, the end would
                                // be 40, which is past the outer limit, so this throws instead of
                                // reading a truncated message.
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to startPos + len stops the nested parser
                                // from reading into the fields that follow.
                                input.limit(startPos + len);
                                value = Acknowledgement.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at startPos + len, or the
                                // length prefix did not match the bytes the message actually used.
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Putting the outer limit back in finally keeps the input usable
                                // by the outer loop, even after a nested failure.
                                input.limit(limitBefore);
                            }
                        }
                        response = new OneOf<>(PublishStreamResponse.ResponseOneOfType.ACKNOWLEDGEMENT, value);
                    }
                    // Tag 18 carries an EndOfStream. Its zero-length default, size cap, bounds
                    // check and limit handling follow the acknowledgement case step for step.
                    case 18 -> {
                        // limit the input to the nested message while parsing it
                        int len = input.readVarInt(false);
                        final EndOfStream value;
                        if (len == 0) {
                            value = EndOfStream.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("status size " + len
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = EndOfStream.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // This replaces any acknowledgement read earlier, so a stream that has
                        // both fields parses as STATUS when the status comes last, and the reverse
                        // also holds.
                        response = new OneOf<>(PublishStreamResponse.ResponseOneOfType.STATUS, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 is never valid, and wire types 6 and 7 are undefined.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Lenient mode skips an unknown field by its wire type, with the
                                // same 2097152-byte cap.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // This branch is reached for a field number the schema knows but that
                            // arrived with an unexpected wire type, so its tag did not match 10 or
                            // 18.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            return new PublishStreamResponse(response);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged; anything else, such as the IOExceptions
            // above or the buffer exceptions, is wrapped in one.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull PublishStreamResponse data, @NonNull WritableSequentialData out)
            throws IOException {
        // Only one of the two branches can write, since the oneof holds a single kind. An UNSET
        // response writes no bytes.
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.ACKNOWLEDGEMENT) {
            ProtoWriterTools.writeMessage(
                    out,
                    PublishStreamResponseSchema.ACKNOWLEDGEMENT,
                    data.response().as(),
                    Acknowledgement.PROTOBUF::write,
                    Acknowledgement.PROTOBUF::measureRecord);
        }
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.STATUS) {
            ProtoWriterTools.writeMessage(
                    out,
                    PublishStreamResponseSchema.STATUS,
                    data.response().as(),
                    EndOfStream.PROTOBUF::write,
                    EndOfStream.PROTOBUF::measureRecord);
        }
    }

    /** {@inheritDoc} */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // The size is the number of bytes parse consumes from the current position, cast to int.
        // The input is left past the parsed message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(PublishStreamResponse data) {
        // This mirrors the branches in write, so the size is the one present field's tagged
        // message size, or 0 when the oneof is unset.
        int size = 0;
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.ACKNOWLEDGEMENT) {
            size += ProtoWriterTools.sizeOfMessage(
                    PublishStreamResponseSchema.ACKNOWLEDGEMENT,
                    data.response().as(),
                    Acknowledgement.PROTOBUF::measureRecord);
        }
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.STATUS) {
            size += ProtoWriterTools.sizeOfMessage(
                    PublishStreamResponseSchema.STATUS,
                    data.response().as(),
                    EndOfStream.PROTOBUF::measureRecord);
        }
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull PublishStreamResponse item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Equality is decided by fully parsing the input and comparing records, not by comparing
        // bytes.
        return item.equals(parse(input));
    }
}
