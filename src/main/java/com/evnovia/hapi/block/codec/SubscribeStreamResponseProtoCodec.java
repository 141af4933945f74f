package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockItemSet;
import com.evnovia.hapi.block.SubscribeStreamResponse;
import com.evnovia.hapi.block.SubscribeStreamResponse.ResponseOneOfType;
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
 * Protobuf Codec for the {@link SubscribeStreamResponse} data-container class.
 * This Codec is responsible for parsing, writing, and measuring data related to
 * the serialization format defined in the protobuf specifications.
 *
 */
public final class SubscribeStreamResponseProtoCodec extends Codec<SubscribeStreamResponse> {
    /**
     * The "response" oneof field is unset.
     */
    public static final OneOf<ResponseOneOfType> RESPONSE_UNSET = new OneOf<>(ResponseOneOfType.UNSET, null);

    /**
     * Parse data from a {@link ReadableSequentialData} into a new {@link SubscribeStreamResponse}.
     *
     * @param input The input data to parse.
     * @param strict If true, unknown fields cause an {@link UnknownFieldException} instead of being skipped.
     * @param maxDepth A guard against a stack overflow from an overly deep payload.
     * @return A parsed SubscribeStreamResponse object.
     * @throws ParseException If there is an issue parsing the object.
     */
    @Override
    @NonNull
    public SubscribeStreamResponse parse(@NonNull final ReadableSequentialData input, final boolean strict, final int maxDepth) throws ParseException {
        // Check for potential stack overflow
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize default values
            var response = RESPONSE_UNSET;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // Running out of input while reading a tag ends the message normally instead
                    // of failing.
                    break;
                }
                // A tag packs the field number above the low three wire-type bits; tag 18 gives
                // field 18 >>> 3 = 2 and wire type 18 & 7 = 2, which is length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = SubscribeStreamResponseSchema.getField(field);
                final int wireType = tag & 7;
                // The switch matches the whole tag, so a known field arriving with an unexpected
                // wire type falls to default and is rejected as a bad tag rather than misread.
                switch (tag) {
                    case 8 /* status */ -> {
                        final var value = SubscribeStreamResponseCode.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        // Both cases assign the same oneof, so if the field repeats, the last one
                        // read wins.
                        response = new OneOf<>(ResponseOneOfType.STATUS, value);
                    }
                    case 18 /* block_items */ -> {
                        // Length-delimited nested message, parsed within a temporary limit
                        final int messageLength = input.readVarInt(false);
                        final BlockItemSet value;
                        // An empty message needs no limit change and maps straight to the default
                        // instance.
                        if (messageLength == 0) {
                            value = BlockItemSet.DEFAULT;
                        } else {
                            // Nested messages are capped at 2097152 bytes (2 MiB); the same cap
                            // applies when skipping unknown fields.
                            if (messageLength > 2097152) {
                                throw new ParseException("block_items size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Checked before narrowing so a declared length running past the
                                // current limit fails without touching the limit.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parse from reading past
                                // this message into the next field.
                                input.limit(startPos + messageLength);
                                value = BlockItemSet.PROTOBUF.parse(input, strict, maxDepth - 1);
                                // The nested parse must consume exactly messageLength bytes;
                                // stopping short means the length prefix and content disagree.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller's view of the input stays intact.
                                input.limit(limitBefore);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.BLOCK_ITEMS, value);
                    }
                    default -> {
                        // Wire types above 5 are not valid.
                        if (field == 0) {
                            // Field number 0 is never valid in protobuf.
                            throw new java.io.IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new java.io.IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (fieldDefinition == null) {
                            if (strict) {
                                throw new UnknownFieldException(field);
                            }
                            // In non-strict mode unknown fields are skipped, so newer senders'
                            // fields do not break parsing.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new java.io.IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new SubscribeStreamResponse(response);
        } catch (Exception anyException) {
            // Rethrown as is to avoid wrapping a ParseException inside another; every other
            // failure is wrapped.
            if (anyException instanceof ParseException ex) {
                throw ex;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Write the content to the specified {@link WritableSequentialData}.
     *
     * @param data The SubscribeStreamResponse to write
     * @param out The output stream to write to
     */
    @Override
    public void write(
            @NonNull final SubscribeStreamResponse data,
            @NonNull final WritableSequentialData out) throws IOException {
        // An UNSET response matches neither branch and writes zero bytes.
        if (data.response().kind() == ResponseOneOfType.STATUS) {
            ProtoWriterTools.writeEnum(out, SubscribeStreamResponseSchema.STATUS, (EnumWithProtoMetadata) data.response().as());
        }
        if (data.response().kind() == ResponseOneOfType.BLOCK_ITEMS) {
            ProtoWriterTools.writeMessage(out, SubscribeStreamResponseSchema.BLOCK_ITEMS, (BlockItemSet) data.response().as(), BlockItemSet.PROTOBUF);
        }
    }

    /**
     * Directly measure the number of bytes in the output data.
     *
     * @param input The input data to parse
     * @return The size, in bytes, of the content
     * @throws ParseException If parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        // Parsing advances the input, so the input is consumed after measuring.
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    /**
     * This method calculates the size of a given SubscribeStreamResponse object when serialized.
     *
     * @param data The SubscribeStreamResponse object whose size is to be calculated.
     * @return The size of the data item when serialized.
     */
    @Override
    public int measureRecord(SubscribeStreamResponse data) {
        return data.protobufSize();
    }

    /**
     * Compare data from the input stream to a SubscribeStreamResponse model.  This can be used to see if the data needs
     * to be updated.
     *
     * @param item The item to compare.
     * @param input The data to compare.
     * @return `true` if the contents of the input stream are equivalent to the SubscribeStreamResponse model.
     * `false` otherwise.
     * @throws ParseException if the input data is malformed.
     */
    @Override
    public boolean fastEquals(
            @NonNull final SubscribeStreamResponse item,
            @NonNull final ReadableSequentialData input) throws ParseException {
        // Compares by parsing the whole input, so it costs a full parse and consumes the input.
        return item.equals(parse(input));
    }

    /**
     * Get a default instance of the parsed object.
     *
     * @return A default instance of the parsed object.
     */
    @Override
    public SubscribeStreamResponse getDefaultInstance() {
        return SubscribeStreamResponse.DEFAULT;
    }
}
