package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockItemSet;
import com.evnovia.hapi.block.SubscribeStreamResponse;
import com.evnovia.hapi.block.SubscribeStreamResponseCode;
import com.evnovia.hapi.block.schema.SubscribeStreamResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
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
 * PBJ codec for reading and writing {@link SubscribeStreamResponse} objects in protobuf format, using the field
 * definitions of {@link SubscribeStreamResponseSchema}.
 */
public final class SubscribeStreamResponseProtoCodec implements Codec<SubscribeStreamResponse> {
    public static final OneOf<SubscribeStreamResponse.ResponseOneOfType> RESPONSE_UNSET = new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.UNSET,null);

    /**
     * Parses a SubscribeStreamResponse object from the given {@link ReadableSequentialData} input.
     *
     * @param in the input data containing the serialized {@link SubscribeStreamResponse}
     * @return a fully constructed {@link SubscribeStreamResponse} object parsed from the
     *         provided input
     * @throws ParseException if there is an error during parsing
     */
    @Override
    @NonNull
    public SubscribeStreamResponse parse(@NonNull final ReadableSequentialData in, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays UNSET when neither field appears; if both appear, the later one in the input
            // decides the oneof.
            OneOf<SubscribeStreamResponse.ResponseOneOfType> response = RESPONSE_UNSET;
            while (in.hasRemaining()) {
                final int tag;
                try {
                    tag = in.readVarInt(false);
                } catch (EOFException ex) {
                    // Normal end of stream, so we break out of the loop
                    break;
                }
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = SubscribeStreamResponseSchema.getField(fieldNum);
                // Tag 8 is field 1 as varint and tag 18 is field 2 as length-delimited; any other
                // wire type for these fields goes to the default branch.
                switch (tag) {
                    // field 1, varint
                    case 8 -> {
                        // The enum arrives as its numeric value and is mapped back through its
                        // protobuf ordinal.
                        final SubscribeStreamResponseCode value =
                            SubscribeStreamResponseCode.fromProtobufOrdinal(
                                ProtoParserTools.readEnum(in));
                        response = new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.STATUS,
                            value);
                    }
                    // field 2, length-delimited
                    case 18 -> {
                        // Length prefix of the embedded BlockItemSet, in bytes.
                        final int messageSize = in.readVarInt(false);
                        final BlockItemSet value;
                        if (messageSize == 0) {
                            // A zero-length message is the all-default set, so the nested parser
                            // is not called.
                            value = BlockItemSet.DEFAULT;
                        } else {
                            // The size is capped before any limit is touched, at the same 2097152
                            // bytes used when skipping fields.
                            if (messageSize > 2097152) {
                                throw new ParseException("block_items size " + messageSize + " is greater than max 2097152");
                            }
                            // Saved so the outer bounds can be restored after the nested parse.
                            final long oldLimit = in.limit();
                            final long startPos = in.position();
                            try {
                                // A declared length running past the current limit means truncated
                                // input; e.g. start 10, size 5, limit 12 fails here.
                                if (startPos + messageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser, which loops while
                                // data remains, at the end of this message instead of reading the
                                // fields that follow.
                                in.limit(startPos + messageSize);
                                value = BlockItemSet.PROTOBUF.parse(in, strictMode, maxDepth - 1);
                                // Make sure that we ended up at the right place
                                if (startPos + messageSize != in.position()) {
                                    // The nested parser must end exactly at startPos +
                                    // messageSize; stopping early means it consumed fewer bytes
                                    // than the prefix declared.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop, or a caller after a
                                // failure, sees the original limit.
                                in.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEMS,
                            value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0){
                            throw new IOException("Bad protobuf encoding. We read a field value of "+fieldNum);
                        }

                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        if(field == null){
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            }else {
                                // Lenient mode skips unknown fields and carries on with the next
                                // tag.
                                ProtoParserTools.skipField(in, ProtoConstants.get(wireType), 2097152L);
                                continue;
                            }
                        }
                        // Only a known field with an unexpected wire type ends here.
                        throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                    }
                }
            }
            return new SubscribeStreamResponse(response);
        } catch(final Exception anyException) {
            // ParseException, including the size errors above, passes through; other failures are
            // wrapped.
            if (anyException instanceof ParseException p) throw p;
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes an SubscribeStreamResponse object to the given {@link WritableSequentialData} output stream.
     *
     * @param data the SubscribeStreamResponse object to write out
     * @param out the WritableSequentialData to write the serialized object to
     * @throws IOException if there is an error during writing
     */
    @Override
    public void write(@NonNull final SubscribeStreamResponse data, @NonNull final WritableSequentialData out) throws IOException {
        // Only the set arm is written; an UNSET response encodes to zero bytes.
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.STATUS) {
            ProtoWriterTools.writeEnum(out, SubscribeStreamResponseSchema.STATUS, (EnumWithProtoMetadata) data.response().as());
        }
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEMS) {
            // measureRecord supplies the length prefix written before the body, so it must agree
            // with write.
            ProtoWriterTools.writeMessage(out, SubscribeStreamResponseSchema.BLOCK_ITEMS, (BlockItemSet) data.response().as(), BlockItemSet.PROTOBUF::write,
                    BlockItemSet.PROTOBUF::measureRecord);
        }
    }

    /**
     * This method measures the number of bytes to encode an SubscribeStreamResponse object from the given data input
     * by parsing it and counting the bytes consumed.
     *
     * @param in the input data containing the serialized {@link SubscribeStreamResponse}
     * @return the size of the serialized data
     * @throws ParseException if the object cannot be deserialized
     */
    public int measure(@NonNull final ReadableSequentialData in) throws ParseException {
        // Moves the input past the message and returns the bytes consumed.
        final long start = in.position();
        this.parse(in);
        final long end = in.position();
        return (int)(end - start);

    }

    /**
     * This method measures the number of bytes a SubscribeStreamResponse requires
     * when serialized to protobuf.
     *
     * @param data the SubscribeStreamResponse object to measure
     * @return the length of the record when encoded to protobuf
     */
    @Override
    public int measureRecord(final SubscribeStreamResponse data) {
        // Must mirror write arm for arm, giving 0 for an UNSET response.
        int size = 0;
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.STATUS) {
            size += ProtoWriterTools.sizeOfEnum(SubscribeStreamResponseSchema.STATUS, (EnumWithProtoMetadata) data.response().as());
        }
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEMS) {
            size += ProtoWriterTools.sizeOfMessage(SubscribeStreamResponseSchema.BLOCK_ITEMS, (BlockItemSet) data.response().as(), BlockItemSet.PROTOBUF::measureRecord);
        }
        return size;
    }

    /**
     * This method compares the serialized {@link SubscribeStreamResponse} data
     * from the input with the provided {@link SubscribeStreamResponse} object
     * by parsing the input and using the record {@code equals()} method.
     *
     * @param item the object to use in the comparison
     * @param in the input data containing the serialized
     *           {@link SubscribeStreamResponse}
     * @return true if the data in the input matches the object
     * @throws com.evnovia.pbj.runtime.ParseException if there is an error during parsing
     */
    @Override
    public boolean fastEquals(final @NonNull SubscribeStreamResponse item, final @NonNull ReadableSequentialData in) throws ParseException {
        // Parses the whole input before comparing, so the read position moves.
        return item.equals(parse(in));
    }
}
