/*
 * Converts PublishStreamResponse messages, the oneof members they carry and the
 * BlockAcknowledgement inside an Acknowledgement between objects and the protobuf wire format,
 * with one Codec subclass per message type. Each parse reads tag varints until the input runs out
 * and dispatches on the whole tag, the field number shifted left three bits plus the wire type.
 * For embedded messages it narrows the input limit to the declared length and hands off to that
 * type's PROTOBUF codec with one less depth allowance. The top-level oneof keeps the last member
 * read, and an input with no member leaves the shared RESPONSE_UNSET marker. Writing goes through
 * ProtoWriterTools, while measure and fastEquals are built on parse and measureRecord on the
 * record's protobufSize.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.PublishStreamResponse;
import com.evnovia.hapi.block.PublishStreamResponse.Acknowledgement;
import com.evnovia.hapi.block.PublishStreamResponse.BlockAcknowledgement;
import com.evnovia.hapi.block.PublishStreamResponse.EndOfStream;
import com.evnovia.hapi.block.PublishStreamResponse.ResendBlock;
import com.evnovia.hapi.block.PublishStreamResponse.ResponseOneOfType;
import com.evnovia.hapi.block.PublishStreamResponse.SkipBlock;
import com.evnovia.hapi.block.PublishStreamResponseCode;
import com.evnovia.hapi.block.schema.BlockAcknowledgementSchema;
import com.evnovia.hapi.block.schema.EndOfStreamSchema;
import com.evnovia.hapi.block.schema.PublishStreamResponseSchema;
import com.evnovia.hapi.block.schema.PublishStreamResponseSchema.AcknowledgementSchema;
import com.evnovia.hapi.block.schema.PublishStreamResponseSchema.ResendBlockSchema;
import com.evnovia.hapi.block.schema.PublishStreamResponseSchema.SkipBlockSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.OneOf;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf codec for {@link PublishStreamResponse} and its nested messages.
 */
@SuppressWarnings({ "unused", "DuplicatedCode" })
public final class PublishStreamResponseProtoCodec extends Codec<PublishStreamResponse> {
    /**
     * Stub instance for an unset oneOf
     */
    public static final OneOf<ResponseOneOfType> RESPONSE_UNSET =
            new OneOf<>(ResponseOneOfType.UNSET, null);

    // Reads fields until the input has nothing left, keeping only the latest oneof member seen,
    // then wraps it in a new PublishStreamResponse. maxDepth bounds nesting: each embedded parse
    // receives maxDepth - 1, so a chain deeper than the starting value ends in a ParseException
    // rather than unbounded recursion. In strictMode fields missing from the schema are rejected;
    // otherwise their bytes are skipped.
    @NonNull
    @Override
    @SuppressWarnings({ "StatementWithEmptyBody", "UnnecessaryReturnStatement" })
    public PublishStreamResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Fail fast if too deep
        if (maxDepth < 0) {
            // Zero is still allowed and only negative values fail, so with maxDepth 0 this message
            // parses, but any non-empty embedded member would be parsed with -1 and fail here.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the shared unset marker, so an empty input, or one holding only skipped
            // unknown fields, yields a response whose oneof kind is UNSET.
            OneOf<ResponseOneOfType> response = RESPONSE_UNSET;
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // An EOFException while reading the tag ends the loop as if the message were
                    // complete, rather than failing the parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits are the wire type and the rest is the field number; for tag
                // 34 that is 34 >>> 3 = 4 and 34 & 7 = 2, so field 4, length-delimited.
                final int field = tag >>> 3;
                // Looked up for every tag but consulted only in the default branch, to tell a
                // field missing from the schema (null) from a known field arriving with an
                // unexpected wire type.
                final var f = PublishStreamResponseSchema.getField(field);
                // Cases match the whole tag, so a known field number is handled here only with the
                // wire type expected for it; tag 10 is field 1 with wire type 2. Any other
                // combination falls to default.
                switch (tag) {
                    case 10 /* acknowledgement */ -> {
                        // Length prefix of the embedded acknowledgement in bytes; a length of zero
                        // means an embedded message with no fields, so the default instance is
                        // used without touching the limit or calling the nested parser.
                        final int messageLength = input.readVarInt(false);
                        Acknowledgement value;
                        if (messageLength == 0) {
                            value = Acknowledgement.DEFAULT;
                        } else {
                            // Caps a single embedded member at 2097152 bytes (2 MiB) before any
                            // limit arithmetic, so an oversized declared length fails with a
                            // message naming the field.
                            if (messageLength > 2097152) {
                                throw new ParseException("acknowledgement size " + messageLength + " is greater than max 2097152");
                            }
                            // Both values are saved so the finally block can restore the outer
                            // limit, which the rest of this loop needs to find the next tag.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // If the buffer said that we must have messageLength bytes, but the buffer doesn't have
                                // that much remaining, then this is a parsing error.
                                if (startPos + messageLength > limitBefore) {
                                    // Example: with limit 110, position 100 and length 20 the
                                    // member would end at 120, past the limit, so this throws
                                    // before the limit is changed.
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of this member instead of reading on into the
                                // outer message's later fields; at position 100 with length 20 the
                                // limit becomes 120.
                                input.limit(startPos + messageLength);
                                // Passing maxDepth - 1 is what lets the check at the top of each
                                // nested parse bound how deep embedded messages can go.
                                value = Acknowledgement.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check if the parser actually consumed all the data it was supposed to
                                if (startPos + messageLength != input.position()) {
                                    // With the example above, a nested parse that stopped at
                                    // position 118 instead of 120 fails here.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs on success and on every exception path, so the input is
                                // never left with the narrowed limit.
                                input.limit(limitBefore);
                            }
                        }
                        // Assigning replaces any member read earlier, so when the input holds two
                        // oneof fields the later one wins.
                        response = new OneOf<>(ResponseOneOfType.ACKNOWLEDGEMENT, value);
                    }
                    // Same length-delimited steps as acknowledgement, for field 2 (tag 18 = 2 << 3
                    // | 2).
                    case 18 /* end_stream */ -> {
                        final int messageLength = input.readVarInt(false);
                        EndOfStream value;
                        if (messageLength == 0) {
                            value = EndOfStream.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("end_stream size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // If the buffer said that we must have messageLength bytes, but the buffer doesn't have
                                // that much remaining, then this is a parsing error.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EndOfStream.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check if the parser actually consumed all the data it was supposed to
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.END_STREAM, value);
                    }
                    // Same steps again for field 3 (tag 26 = 3 << 3 | 2).
                    case 26 /* skip_block */ -> {
                        final int messageLength = input.readVarInt(false);
                        SkipBlock value;
                        if (messageLength == 0) {
                            value = SkipBlock.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("skip_block size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // If the buffer said that we must have messageLength bytes, but the buffer doesn't have
                                // that much remaining, then this is a parsing error.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SkipBlock.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check if the parser actually consumed all the data it was supposed to
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.SKIP_BLOCK, value);
                    }
                    // Same steps for field 4 (tag 34 = 4 << 3 | 2).
                    case 34 /* resend_block */ -> {
                        final int messageLength = input.readVarInt(false);
                        ResendBlock value;
                        if (messageLength == 0) {
                            value = ResendBlock.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("resend_block size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // If the buffer said that we must have messageLength bytes, but the buffer doesn't have
                                // that much remaining, then this is a parsing error.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ResendBlock.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Check if the parser actually consumed all the data it was supposed to
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        response = new OneOf<>(ResponseOneOfType.RESEND_BLOCK, value);
                    }
                    default -> {
                        // Example: tag 13 gives field 1 and wire type 5; since 13 is not a case
                        // above, a field 1 known to the schema reaches the Bad tag error below.
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so any tag from 0 to 7 is
                        // rejected here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // Strict mode turns any field missing from the schema into a failure;
                            // lenient mode skips its bytes, passing the same 2097152 cap used for
                            // known members.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // Reached only for a field the schema knows but with a wire type no
                            // case accepts.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Construct the new object
            return new PublishStreamResponse(response);
        } catch (final Exception anyException) {
            // ParseExceptions, including the depth and size errors above, pass through unchanged;
            // any other exception, such as the IOExceptions from the default branch or the buffer
            // exceptions from the length checks, is wrapped in a ParseException.
            if (anyException instanceof ParseException e2) {
                throw e2;
            }
            throw new ParseException(anyException);
        }
    }
    // Writes at most one field: the oneof kind can match only one of the four checks, and an UNSET
    // response writes nothing, giving an empty encoding. Each cast relies on kind and value having
    // been paired when the OneOf was built, as parse does.
    @Override
    public void write(@NonNull final PublishStreamResponse data, @NonNull final WritableSequentialData out) throws IOException {
        if (data.response().kind() == ResponseOneOfType.ACKNOWLEDGEMENT) {
            ProtoWriterTools.writeMessage(out, PublishStreamResponseSchema.ACKNOWLEDGEMENT, (Acknowledgement)data.response().as(), Acknowledgement.PROTOBUF);
        }
        if (data.response().kind() == ResponseOneOfType.END_STREAM) {
            ProtoWriterTools.writeMessage(out, PublishStreamResponseSchema.END_STREAM, (EndOfStream)data.response().as(), EndOfStream.PROTOBUF);
        }
        if (data.response().kind() == ResponseOneOfType.SKIP_BLOCK) {
            ProtoWriterTools.writeMessage(out, PublishStreamResponseSchema.SKIP_BLOCK, (SkipBlock)data.response().as(), SkipBlock.PROTOBUF);
        }
        if (data.response().kind() == ResponseOneOfType.RESEND_BLOCK) {
            ProtoWriterTools.writeMessage(out, PublishStreamResponseSchema.RESEND_BLOCK, (ResendBlock)data.response().as(), ResendBlock.PROTOBUF);
        }
    }
    // Measures the encoded length by parsing from the current position with the single-argument
    // parse inherited from Codec and returning how far the position moved; the input is consumed
    // and the parsed object discarded. The long difference is narrowed to int.
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }
    @Override
    public int measureRecord(final PublishStreamResponse data) {
        // Delegates to the record's protobufSize instead of reading any encoded input.
        return data.protobufSize();
    }
    @Override
    public boolean fastEquals(@NonNull final PublishStreamResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Not a byte-level comparison: it fully parses the input, advancing its position, then
        // compares the result with equals.
        return item.equals(parse(input));
    }
    @Override
    public PublishStreamResponse getDefaultInstance() {
        // parse never returns this constant; even for empty input it builds a new object holding
        // RESPONSE_UNSET.
        return PublishStreamResponse.DEFAULT;
    }
    // Codec for the Acknowledgement member, which wraps one embedded BlockAcknowledgement in field
    // 1 and parses it with the same limit-narrowing steps as the outer codec.
    public static final class AcknowledgementProtoCodec extends Codec<Acknowledgement> {
        @NonNull
        @Override
        @SuppressWarnings({ "StatementWithEmptyBody", "UnnecessaryReturnStatement" })
        public Acknowledgement parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
            // Fail fast if too deep
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Stays null when field 1 is absent, and that null goes straight to the
                // Acknowledgement constructor; a block_ack of length zero gives
                // BlockAcknowledgement.DEFAULT instead.
                BlockAcknowledgement blockAck = null;
                while (input.hasRemaining()) {
                    int tag = 0;
                    try {
                        tag = input.readVarInt(false);
                    } catch (final EOFException e) {
                        break;
                    }
                    final int field = tag >>> 3;
                    final var f = AcknowledgementSchema.getField(field);
                    switch (tag) {
                        case 10 /* block_ack */ -> {
                            final int messageLength = input.readVarInt(false);
                            BlockAcknowledgement value;
                            if (messageLength == 0) {
                                value = BlockAcknowledgement.DEFAULT;
                            } else {
                                if (messageLength > 2097152) {
                                    throw new ParseException("block_ack size " + messageLength + " is greater than max 2097152");
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // If the buffer said that we must have messageLength bytes, but the buffer doesn't have
                                    // that much remaining, then this is a parsing error.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // Bounds the BlockAcknowledgement parse to its declared
                                    // length, as in the outer codec; the finally below restores
                                    // the outer limit.
                                    input.limit(startPos + messageLength);
                                    value = BlockAcknowledgement.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // Check if the parser actually consumed all the data it was supposed to
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // A repeated block_ack field overwrites the earlier value, so the last
                            // one read is kept.
                            blockAck = value;
                        }
                        default -> {
                            final int wireType = tag & 7;
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            } else if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            } else if (f == null) {
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                }
                                // Lenient handling of fields missing from the schema, identical to
                                // the outer codec's default branch.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            } else {
                                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                            }
                        }
                    }
                }
                // Construct the new object
                return new Acknowledgement(blockAck);
            } catch (final Exception anyException) {
                if (anyException instanceof ParseException e2) {
                    throw e2;
                }
                throw new ParseException(anyException);
            }
        }
        @Override
        public void write(@NonNull final Acknowledgement data, @NonNull final WritableSequentialData out) throws IOException {
            // Writes the single field unconditionally, passing whatever blockAck() returns, which
            // after parsing an input without field 1 is null.
            ProtoWriterTools.writeMessage(out, AcknowledgementSchema.BLOCK_ACK, data.blockAck(), BlockAcknowledgement.PROTOBUF);
        }
        /**
         * Same consume-and-measure approach as the outer measure: the input position ends after
         * the parsed message.
         */
        public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
            final long start = input.position();
            parse(input);
            final long end = input.position();
            return (int)(end - start);
        }
        @Override
        public int measureRecord(final Acknowledgement data) {
            return data.protobufSize();
        }
        @Override
        public boolean fastEquals(@NonNull final Acknowledgement item, @NonNull final ReadableSequentialData input)
                throws ParseException {
            return item.equals(parse(input));
        }
        @Override
        public Acknowledgement getDefaultInstance() {
            return Acknowledgement.DEFAULT;
        }
    }
    // Codec for BlockAcknowledgement, a flat message of three scalar fields with no embedded
    // messages, so maxDepth matters only for the entry check.
    public static final class BlockAcknowledgementProtoCodec extends Codec<BlockAcknowledgement> {
        @NonNull
        @Override
        @SuppressWarnings({ "StatementWithEmptyBody", "UnnecessaryReturnStatement" })
        public BlockAcknowledgement parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
            // Fail fast if too deep
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Values used when a field is absent: 0, an empty Bytes and false, the protobuf
                // implicit defaults for these field types.
                long blockNumber = 0L;
                Bytes blockRootHash = Bytes.EMPTY;
                boolean blockAlreadyExists = false;
                while (input.hasRemaining()) {
                    int tag = 0;
                    try {
                        tag = input.readVarInt(false);
                    } catch (final EOFException e) {
                        break;
                    }
                    final int field = tag >>> 3;
                    final var f = BlockAcknowledgementSchema.getField(field);
                    switch (tag) {
                        // Tag 8 is field 1 with wire type 0 (varint); a repeated occurrence
                        // overwrites the earlier value.
                        case 8 /* block_number */ -> {
                            final long value = ProtoParserTools.readUint64(input);
                            blockNumber = value;
                        }
                        // Tag 18 is field 2, length-delimited; readBytes is passed the same
                        // 2097152 limit used for embedded messages.
                        case 18 /* block_root_hash */ -> {
                            final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            blockRootHash = value;
                        }
                        // Tag 24 is field 3 with wire type 0.
                        case 24 /* block_already_exists */ -> {
                            final boolean value = ProtoParserTools.readBool(input);
                            blockAlreadyExists = value;
                        }
                        default -> {
                            final int wireType = tag & 7;
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            } else if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            } else if (f == null) {
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                }
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            } else {
                                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                            }
                        }
                    }
                }
                // Construct the new object
                return new BlockAcknowledgement(blockNumber, blockRootHash, blockAlreadyExists);
            } catch (final Exception anyException) {
                if (anyException instanceof ParseException e2) {
                    throw e2;
                }
                throw new ParseException(anyException);
            }
        }
        @Override
        public void write(@NonNull final BlockAcknowledgement data, @NonNull final WritableSequentialData out) throws IOException {
            // Fields go out in ascending field-number order; parse needs no particular order since
            // it loops over whatever tags arrive.
            ProtoWriterTools.writeLong(out, BlockAcknowledgementSchema.BLOCK_NUMBER, data.blockNumber(), true);
            ProtoWriterTools.writeBytes(out, BlockAcknowledgementSchema.BLOCK_ROOT_HASH, data.blockRootHash(), true);
            ProtoWriterTools.writeBoolean(out, BlockAcknowledgementSchema.BLOCK_ALREADY_EXISTS, data.blockAlreadyExists(), true);
        }
        public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
            final long start = input.position();
            parse(input);
            final long end = input.position();
            return (int)(end - start);
        }
        @Override
        public int measureRecord(final BlockAcknowledgement data) {
            return data.protobufSize();
        }
        @Override
        public boolean fastEquals(@NonNull final BlockAcknowledgement item, @NonNull final ReadableSequentialData input)
                throws ParseException {
            return item.equals(parse(input));
        }
        @Override
        public BlockAcknowledgement getDefaultInstance() {
            return BlockAcknowledgement.DEFAULT;
        }
    }
    // Codec for SkipBlock, which carries only a block number in field 2 (tag 16); field 1 has no
    // case, so it is handled by the default branch like any other unmatched tag.
    public static final class SkipBlockProtoCodec extends Codec<SkipBlock> {
        @NonNull
        @Override
        @SuppressWarnings({ "StatementWithEmptyBody", "UnnecessaryReturnStatement" })
        public SkipBlock parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
            // Fail fast if too deep
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Stays 0 when field 2 is absent, as for an empty input.
                long blockNumber = 0L;
                while (input.hasRemaining()) {
                    int tag = 0;
                    try {
                        tag = input.readVarInt(false);
                    } catch (final EOFException e) {
                        break;
                    }
                    final int field = tag >>> 3;
                    final var f = SkipBlockSchema.getField(field);
                    switch (tag) {
                        // Tag 16 is field 2 with wire type 0 (varint).
                        case 16 /* block_number */ -> {
                            final long value = ProtoParserTools.readUint64(input);
                            blockNumber = value;
                        }
                        default -> {
                            final int wireType = tag & 7;
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            } else if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            } else if (f == null) {
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                }
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            } else {
                                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                            }
                        }
                    }
                }
                // Construct the new object
                return new SkipBlock(blockNumber);
            } catch (final Exception anyException) {
                if (anyException instanceof ParseException e2) {
                    throw e2;
                }
                throw new ParseException(anyException);
            }
        }
        @Override
        public void write(@NonNull final SkipBlock data, @NonNull final WritableSequentialData out) throws IOException {
            // Encodes only field 2, the one field parse reads.
            ProtoWriterTools.writeLong(out, SkipBlockSchema.BLOCK_NUMBER, data.blockNumber(), true);
        }
        public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
            final long start = input.position();
            parse(input);
            final long end = input.position();
            return (int)(end - start);
        }
        @Override
        public int measureRecord(final SkipBlock data) {
            return data.protobufSize();
        }
        @Override
        public boolean fastEquals(@NonNull final SkipBlock item, @NonNull final ReadableSequentialData input)
                throws ParseException {
            return item.equals(parse(input));
        }
        @Override
        public SkipBlock getDefaultInstance() {
            return SkipBlock.DEFAULT;
        }
    }
    // Codec for ResendBlock, the same shape as SkipBlockProtoCodec: one block number read from tag
    // 16 and written back as ResendBlockSchema.BLOCK_NUMBER.
    public static final class ResendBlockProtoCodec extends Codec<ResendBlock> {
        @NonNull
        @Override
        @SuppressWarnings({ "StatementWithEmptyBody", "UnnecessaryReturnStatement" })
        public ResendBlock parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
            // Fail fast if too deep
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                long blockNumber = 0L;
                while (input.hasRemaining()) {
                    int tag = 0;
                    try {
                        tag = input.readVarInt(false);
                    } catch (final EOFException e) {
                        break;
                    }
                    final int field = tag >>> 3;
                    final var f = ResendBlockSchema.getField(field);
                    switch (tag) {
                        // As in SkipBlock, the block number lives in field 2, not field 1.
                        case 16 /* block_number */ -> {
                            final long value = ProtoParserTools.readUint64(input);
                            blockNumber = value;
                        }
                        default -> {
                            final int wireType = tag & 7;
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            } else if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            } else if (f == null) {
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                }
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            } else {
                                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                            }
                        }
                    }
                }
                // Construct the new object
                return new ResendBlock(blockNumber);
            } catch (final Exception anyException) {
                if (anyException instanceof ParseException e2) {
                    throw e2;
                }
                throw new ParseException(anyException);
            }
        }
        @Override
        public void write(@NonNull final ResendBlock data, @NonNull final WritableSequentialData out) throws IOException {
            // Writes the only field parse reads.
            ProtoWriterTools.writeLong(out, ResendBlockSchema.BLOCK_NUMBER, data.blockNumber(), true);
        }
        public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
            final long start = input.position();
            parse(input);
            final long end = input.position();
            return (int)(end - start);
        }
        @Override
        public int measureRecord(final ResendBlock data) {
            return data.protobufSize();
        }
        @Override
        public boolean fastEquals(@NonNull final ResendBlock item, @NonNull final ReadableSequentialData input)
                throws ParseException {
            return item.equals(parse(input));
        }
        @Override
        public ResendBlock getDefaultInstance() {
            return ResendBlock.DEFAULT;
        }
    }
    // Codec for EndOfStream, pairing a PublishStreamResponseCode status in field 1 with a block
    // number in field 2.
    public static final class EndOfStreamProtoCodec extends Codec<EndOfStream> {
        @NonNull
        @Override
        @SuppressWarnings({ "StatementWithEmptyBody", "UnnecessaryReturnStatement" })
        public EndOfStream parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
            // Fail fast if too deep
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // The status starts as the constant for protobuf ordinal 0, the value protobuf
                // assigns an enum field that is absent from the input.
                PublishStreamResponseCode status = PublishStreamResponseCode.fromProtobufOrdinal(0);
                long blockNumber = 0L;
                while (input.hasRemaining()) {
                    int tag = 0;
                    try {
                        tag = input.readVarInt(false);
                    } catch (final EOFException e) {
                        break;
                    }
                    final int field = tag >>> 3;
                    final var f = EndOfStreamSchema.getField(field);
                    switch (tag) {
                        case 8 /* status */ -> {
                            // Tag 8 is field 1 as a varint; the number read is converted with
                            // fromProtobufOrdinal, so the value kept is the enum constant rather
                            // than the integer.
                            final PublishStreamResponseCode value = PublishStreamResponseCode.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                            status = value;
                        }
                        // Tag 16 is field 2 with wire type 0.
                        case 16 /* block_number */ -> {
                            final long value = ProtoParserTools.readUint64(input);
                            blockNumber = value;
                        }
                        default -> {
                            final int wireType = tag & 7;
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            } else if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            } else if (f == null) {
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                }
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            } else {
                                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                            }
                        }
                    }
                }
                // Construct the new object
                return new EndOfStream(status, blockNumber);
            } catch (final Exception anyException) {
                if (anyException instanceof ParseException e2) {
                    throw e2;
                }
                throw new ParseException(anyException);
            }
        }
        @Override
        public void write(@NonNull final EndOfStream data, @NonNull final WritableSequentialData out) throws IOException {
            // Status is written as field 1 and the block number as field 2, mirroring the two
            // cases parse accepts.
            ProtoWriterTools.writeEnum(out, EndOfStreamSchema.STATUS, data.status());
            ProtoWriterTools.writeLong(out, EndOfStreamSchema.BLOCK_NUMBER, data.blockNumber(), true);
        }
        /**
         * Consumes the input like the other measure methods.
         */
        public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
            final long start = input.position();
            parse(input);
            final long end = input.position();
            return (int)(end - start);
        }
        @Override
        public int measureRecord(final EndOfStream data) {
            return data.protobufSize();
        }
        @Override
        public boolean fastEquals(@NonNull final EndOfStream item, @NonNull final ReadableSequentialData input)
                throws ParseException {
            // Like the other fastEquals methods, this parses and so advances the input position.
            return item.equals(parse(input));
        }
        @Override
        public EndOfStream getDefaultInstance() {
            return EndOfStream.DEFAULT;
        }
    }
}
