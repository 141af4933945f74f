package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.PublishStreamResponse;
import org.selvenix.block.api.schema.PublishStreamResponseSchema;

/**
 * PBJ Codec for {@link PublishStreamResponse} model object.
 */
public final class PublishStreamResponseProtoCodec extends Codec<PublishStreamResponse> {
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Value of the response oneof when no response is set.
     */
    public static final OneOf<PublishStreamResponse.ResponseOneOfType> RESPONSE_UNSET =
            new OneOf<>(PublishStreamResponse.ResponseOneOfType.UNSET, null);

    /**
     * Parses input to create a model object.
     *
     * @param input to read data from
     * @return Parsed data in a model object
     * @throws com.evnovia.pbj.runtime.ParseException If parsing fails
     */
    @Override
    @NonNull
    protected final PublishStreamResponse parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Checked before anything is read. Each nested parse passes maxDepth - 1, so this fails
        // once nesting goes past the budget the top-level caller gave.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as UNSET, so input with no response field yields a response of kind UNSET.
            // writeImpl then writes no oneof bytes for it.
            var response = RESPONSE_UNSET;
            // Stays null unless an unknown field is kept, so parsing allocates no list when there
            // are none.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int field;
                try {
                    // Reads the next tag. An EOFException here means the input ended between
                    // fields, which ends the message normally instead of failing.
                    field = input.readVarInt(false);
                } catch (final EOFException eof) {
                    break;
                }
                // upper bits of the tag hold the field number
                final int fieldNum = field >>> 3;
                final var f = PublishStreamResponseSchema.getField(fieldNum);
                // The switch is on the whole tag, field number and wire type together, so each
                // case matches only one encoding. 0xA is field 1 with wire type 2 (1 << 3 | 2 =
                // 10), and 0x12, 0x1A, 0x22 and 0x2A are fields 2 to 5 with the same wire type. A
                // known field number sent with any other wire type falls to defaultCase, which
                // rejects it.
                switch (field) {
                    case 0xA -> {
                        /*
                        * Block acknowledgement.
                        */
                        if (strictMode && !response.equals(RESPONSE_UNSET)) {
                            // Only one oneof member may appear, and in strict mode a second one
                            // fails even if it has the same kind. Outside strict mode this check
                            // is skipped, and the assignment at the end of the case replaces the
                            // earlier member.
                            throw new ParseException("A non-repeated response encountered more than once");
                        }
                        final int length = input.readVarInt(false);
                        PublishStreamResponse.BlockAcknowledgement value;
                        // A zero-length embedded message carries no fields, so the shared DEFAULT
                        // instance is used and no nested parse or depth check happens.
                        if (length == 0) {
                            value = PublishStreamResponse.BlockAcknowledgement.DEFAULT;
                        } else {
                            // Checked before the limit is touched, so an oversized declared length
                            // fails without any of its bytes being read.
                            if (length > maxSize) {
                                throw new ParseException("acknowledgement size " + length + " is greater than max "
                                        + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit. With
                                // startPos 100, length 20 and limit 110, the message would run 10
                                // bytes past the end, so this fails before the limit is changed.
                                // The catch at the end of the method turns the exception into a
                                // ParseException.
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                // The nested parser sees only the length-prefixed bytes, because
                                // the limit was lowered to startPos + length. It gets maxDepth -
                                // 1, so each nesting level uses one unit of the depth budget. With
                                // maxDepth 0 this message still parses, but a non-empty
                                // acknowledgement fails the nested depth check. An empty one takes
                                // the DEFAULT path above and never recurses.
                                value = PublishStreamResponse.BlockAcknowledgement.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length.
                                // Stopping short would leave bytes that the outer loop would
                                // misread as tags.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally leaves the caller's view of the
                                // input as it was, whether the nested parse returns or throws.
                                input.limit(oldLimit);
                            }
                        }
                        // A new OneOf replaces any member parsed earlier, so outside strict mode
                        // the last response in the input wins.
                        response = new OneOf<>(PublishStreamResponse.ResponseOneOfType.ACKNOWLEDGEMENT, value);
                    }
                    case 0x12 -> {
                        /*
                        * End of stream.
                        */
                        if (strictMode && !response.equals(RESPONSE_UNSET)) {
                            throw new ParseException("A non-repeated response encountered more than once");
                        }
                        final int length = input.readVarInt(false);
                        PublishStreamResponse.EndOfStream value;
                        if (length == 0) {
                            value = PublishStreamResponse.EndOfStream.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException("end_stream size " + length + " is greater than max "
                                        + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = PublishStreamResponse.EndOfStream.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(PublishStreamResponse.ResponseOneOfType.END_STREAM, value);
                    }
                    case 0x1A -> {
                        /*
                        * Skip block.
                        */
                        if (strictMode && !response.equals(RESPONSE_UNSET)) {
                            throw new ParseException("A non-repeated response encountered more than once");
                        }
                        final int length = input.readVarInt(false);
                        PublishStreamResponse.SkipBlock value;
                        if (length == 0) {
                            value = PublishStreamResponse.SkipBlock.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException("skip_block size " + length + " is greater than max "
                                        + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = PublishStreamResponse.SkipBlock.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(PublishStreamResponse.ResponseOneOfType.SKIP_BLOCK, value);
                    }
                    case 0x22 -> {
                        /*
                        * Resend block.
                        */
                        if (strictMode && !response.equals(RESPONSE_UNSET)) {
                            throw new ParseException("A non-repeated response encountered more than once");
                        }
                        final int length = input.readVarInt(false);
                        PublishStreamResponse.ResendBlock value;
                        if (length == 0) {
                            value = PublishStreamResponse.ResendBlock.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException("resend_block size " + length + " is greater than max "
                                        + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = PublishStreamResponse.ResendBlock.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(PublishStreamResponse.ResponseOneOfType.RESEND_BLOCK, value);
                    }
                    case 0x2A -> {
                        /*
                        * The node is behind the publisher.
                        */
                        if (strictMode && !response.equals(RESPONSE_UNSET)) {
                            throw new ParseException("A non-repeated response encountered more than once");
                        }
                        final int length = input.readVarInt(false);
                        PublishStreamResponse.BehindPublisher value;
                        if (length == 0) {
                            value = PublishStreamResponse.BehindPublisher.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException("node_behind_publisher size " + length + " is greater than"
                                        + " max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = PublishStreamResponse.BehindPublisher.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<>(PublishStreamResponse.ResponseOneOfType.NODE_BEHIND_PUBLISHER, value);
                    }
                    default -> unknownFields = defaultCase(
                            field, fieldNum, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Unknown fields are stored sorted by UnknownField's natural ordering, not in
                // arrival order. Both write methods emit them in that stored order, after the
                // known fields.
                Collections.sort(unknownFields);
                // Remembers the largest unknown-field count seen, so later lists start with that
                // capacity. The counter is static, so every instance of this codec class shares
                // it, and it only ever grows.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new PublishStreamResponse(response, unknownFields);
        } catch (final Exception anyException) {
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Default handling of a case where we have encountered an unknown field.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int fieldNumber,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // lower three bits of the tag hold the wire type
        final int wireType = tag & 7;

        // Field number 0 is not valid in protobuf, and any tag below 8 decodes to it. For example,
        // tag 0x02 gives field 0 with wire type 2.
        if (fieldNumber == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
        }

        // Protobuf wire types run from 0 to 5. Values 6 and 7 are rejected here, before they reach
        // ProtoConstants.get.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // f is null only when the schema has no such field number. Only that case is skipped or
        // kept; anything else is an error.
        if (f == null) {
            if (strictMode) {
                // In strict mode, any field missing from the schema fails the parse.
                throw new UnknownFieldException(fieldNumber);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Created on the first kept unknown field, sized from the largest count any
                    // earlier parse has seen.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The field's bytes are read out and kept, so they can be written back unchanged.
                // Reading them also moves the input past the field, bounded by maxSize.
                unknownFields.add(new UnknownField(
                        fieldNumber, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without parseUnknownFields the field is consumed and dropped, so it is gone when
                // the message is written again.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached only when the schema knows the field number but the tag matched no case, so
            // the wire type differs from the declared one. Such a field is rejected, not skipped,
            // even outside strict mode.
            throw new IOException("Bad tag [" + tag + "], field [" + fieldNumber + "] wireType [" + wireType + "]");
        }
        // The list is returned, not just filled in place, because it may have been created here.
        // The caller must store the result.
        return unknownFields;
    }

    /**
     * Write the contents to the output stream.
     *
     * @param data the data object to write
     * @param out the output stream to write to
     * @throws IOException If the encoder encounters an IO problem
     */
    @Override
    protected final void writeImpl(
            @NonNull final PublishStreamResponse data, @NonNull final WritableSequentialData out)
            throws IOException {

        // kind() holds a single value, so at most one of these blocks writes. An UNSET response
        // writes nothing for the oneof.
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.ACKNOWLEDGEMENT) {
            ProtoWriterTools.writeMessage(
                    out,
                    PublishStreamResponseSchema.ACKNOWLEDGEMENT,
                    (PublishStreamResponse.BlockAcknowledgement) data.response().as(),
                    PublishStreamResponse.BlockAcknowledgement.PROTOBUF);
        }

        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.END_STREAM) {
            ProtoWriterTools.writeMessage(
                    out,
                    PublishStreamResponseSchema.END_STREAM,
                    (PublishStreamResponse.EndOfStream) data.response().as(),
                    PublishStreamResponse.EndOfStream.PROTOBUF);
        }

        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.SKIP_BLOCK) {
            ProtoWriterTools.writeMessage(
                    out,
                    PublishStreamResponseSchema.SKIP_BLOCK,
                    (PublishStreamResponse.SkipBlock) data.response().as(),
                    PublishStreamResponse.SkipBlock.PROTOBUF);
        }

        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.RESEND_BLOCK) {
            ProtoWriterTools.writeMessage(
                    out,
                    PublishStreamResponseSchema.RESEND_BLOCK,
                    (PublishStreamResponse.ResendBlock) data.response().as(),
                    PublishStreamResponse.ResendBlock.PROTOBUF);
        }

        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.NODE_BEHIND_PUBLISHER) {
            ProtoWriterTools.writeMessage(
                    out,
                    PublishStreamResponseSchema.NODE_BEHIND_PUBLISHER,
                    (PublishStreamResponse.BehindPublisher) data.response().as(),
                    PublishStreamResponse.BehindPublisher.PROTOBUF);
        }
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal; for
                // example, field 7 with wire type 2 gives 7 << 3 | 2 = 58. It matches the parsed
                // tag only while the ordinal equals the wire-type number that ProtoConstants.get
                // mapped from during parsing.
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // Only the tag is written here, so the stored bytes must hold everything that
                // followed the tag in the input.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the contents of the data model to the output array.
     *
     * @param data The data model to write
     * @param output The output array to write to
     * @param startOffset The offset in the array to start writing at
     * @return The number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final PublishStreamResponse data, @NonNull final byte[] output, int startOffset) {
        // offset moves forward by each writer's returned byte count. The caller must supply an
        // array with at least measureRecord(data) bytes free from startOffset.
        int offset = startOffset;

        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.ACKNOWLEDGEMENT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    PublishStreamResponseSchema.ACKNOWLEDGEMENT,
                    (PublishStreamResponse.BlockAcknowledgement) data.response().as(),
                    PublishStreamResponse.BlockAcknowledgement.PROTOBUF);
        }

        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.END_STREAM) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    PublishStreamResponseSchema.END_STREAM,
                    (PublishStreamResponse.EndOfStream) data.response().as(),
                    PublishStreamResponse.EndOfStream.PROTOBUF);
        }

        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.SKIP_BLOCK) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    PublishStreamResponseSchema.SKIP_BLOCK,
                    (PublishStreamResponse.SkipBlock) data.response().as(),
                    PublishStreamResponse.SkipBlock.PROTOBUF);
        }

        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.RESEND_BLOCK) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    PublishStreamResponseSchema.RESEND_BLOCK,
                    (PublishStreamResponse.ResendBlock) data.response().as(),
                    PublishStreamResponse.ResendBlock.PROTOBUF);
        }

        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.NODE_BEHIND_PUBLISHER) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    PublishStreamResponseSchema.NODE_BEHIND_PUBLISHER,
                    (PublishStreamResponse.BehindPublisher) data.response().as(),
                    PublishStreamResponse.BehindPublisher.PROTOBUF);
        }
        for (final UnknownField uf: data.getUnknownFields()) {
            final var tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns only the bytes this call wrote; for example, startOffset 10 and a final offset
        // of 25 give 15.
        return offset - startOffset;
    }

    /**
     * Measure the data to write to the output stream.
     *
     * @param data the data object to measure the size of
     * @return The number of bytes required to write this item
     */
    @Override
    public int measureRecord(final PublishStreamResponse data) {
        // The size comes from the model, not from a trial write, so it must agree with what both
        // writeImpl methods emit.
        return data.protobufSize();
    }

    /**
     * Returns the default instance of the model object.
     *
     * @return Default instance of the model object
     */
    @Override
    public PublishStreamResponse getDefaultInstance() {
        return PublishStreamResponse.DEFAULT;
    }

    /**
     * PBJ Codec for {@link PublishStreamResponse.BlockAcknowledgement} model object.
     */
    public static final class BlockAcknowledgementProtoCodec extends Codec<PublishStreamResponse.BlockAcknowledgement> {
        /**
         * This counter belongs to this codec class alone. It grows to the largest unknown-field
         * count seen by this codec, separately from the outer codec's counter.
         */
        private static int initialSizeOfUnknownFieldsArray = 1;

        /**
         * Parses input to create a model object.
         *
         * @param input to read data from
         * @return Parsed data in a model object
         * @throws com.evnovia.pbj.runtime.ParseException If parsing fails
         */
        @Override
        @NonNull
        protected final PublishStreamResponse.BlockAcknowledgement parseImpl(
                @NonNull final ReadableSequentialData input,
                final boolean strictMode,
                final boolean parseUnknownFields,
                final int maxDepth,
                final int maxSize)
                throws ParseException {
            // The outer codec has already passed maxDepth - 1, so this fails when the
            // acknowledgement sits deeper than the budget allows.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Stays 0 when field 1 is absent, which is also the protobuf default for an unset
                // uint64.
                long blockNumber = 0L;
                List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
                    int field;
                    try {
                        field = input.readVarInt(false);
                    } catch (final EOFException eof) {
                        break;
                    }
                    // upper bits of the tag hold the field number
                    final int fieldNum = field >>> 3;
                    final var f =
                            PublishStreamResponseSchema.BlockAcknowledgementSchema.getField(fieldNum);
                    // 0x8 is field 1 with wire type 0, a varint (1 << 3 | 0 = 8). Field 1 with any
                    // other wire type goes to defaultCase and is rejected there.
                    switch (field) {
                        case 0x8 -> {
                            /*
                            * The block number for which this acknowledgement message is sent.
                            */
                            final long value = ProtoParserTools.readUint64(input);
                            // A repeated field 1 overwrites the earlier value, so the last one
                            // wins. A uint64 at or above 2^63 comes back as a negative long.
                            blockNumber = value;
                        }
                        default -> unknownFields = defaultCase(
                                field,
                                fieldNum,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                }
                if (unknownFields != null) {
                    Collections.sort(unknownFields);
                    initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
                }
                // unknownFields is null here when no unknown field was kept.
                return new PublishStreamResponse.BlockAcknowledgement(blockNumber, unknownFields);
            } catch (final Exception anyException) {
                if (anyException instanceof final ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }

        /**
         * Default handling of a case where we have encountered an unknown field.
         */
        private List<UnknownField> defaultCase(
                final int tag,
                final int fieldNumber,
                final FieldDefinition f,
                final boolean strictMode,
                final boolean parseUnknownFields,
                List<UnknownField> unknownFields,
                final ReadableSequentialData input,
                final int maxSize)
                throws ParseException, IOException {
            // lower three bits of the tag hold the wire type
            final int wireType = tag & 7;

            if (fieldNumber == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
            }

            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(fieldNumber);
                }
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                            fieldNumber, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException(
                        "Bad tag [" + tag + "], field [" + fieldNumber + "] wireType [" + wireType + "]");
            }
            return unknownFields;
        }

        /**
         * Write the contents to the output stream.
         *
         * @param data the data object to write
         * @param out the output stream to write to
         * @throws IOException If the encoder encounters an IO problem
         */
        @Override
        protected final void writeImpl(@NonNull final PublishStreamResponse.BlockAcknowledgement data,
                @NonNull final WritableSequentialData out)
                throws IOException {
            // Written before any unknown fields, so the known field always comes first in the
            // output.
            ProtoWriterTools.writeLong(
                    out,
                    PublishStreamResponseSchema.BlockAcknowledgementSchema.BLOCK_NUMBER,
                    data.blockNumber(), true);
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    final var tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Write the contents of the data model to the output array.
         *
         * @param data The data model to write
         * @param output The output array to write to
         * @param startOffset The offset in the array to start writing at
         * @return The number of bytes written
         */
        @Override
        protected final int writeImpl(@NonNull final PublishStreamResponse.BlockAcknowledgement data, @NonNull final byte[] output, int startOffset) {
            int offset = startOffset;
            // The returned byte count moves offset forward, so the unknown fields land right after
            // the block number.
            offset += ProtoArrayWriterTools.writeInt64(
                    output,
                    offset,
                    PublishStreamResponseSchema.BlockAcknowledgementSchema.BLOCK_NUMBER,
                    data.blockNumber(), true);
            for (final UnknownField uf: data.getUnknownFields()) {
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }

        /**
         * Measure the data to write to the output stream.
         *
         * @param data the data object to measure the size of
         * @return The number of bytes required to write this item
         */
        @Override
        public int measureRecord(
                final PublishStreamResponse.BlockAcknowledgement data) {
            return data.protobufSize();
        }

        /**
         * Returns the default instance of the model object.
         *
         * @return Default instance of the model object
         */
        @Override
        public PublishStreamResponse.BlockAcknowledgement getDefaultInstance() {
            return PublishStreamResponse.BlockAcknowledgement.DEFAULT;
        }
    }

    /**
     * PBJ Codec for {@link PublishStreamResponse.SkipBlock} model object.
     */
    public static final class SkipBlockProtoCodec extends Codec<PublishStreamResponse.SkipBlock> {
        /**
         * This counter belongs to this codec class alone, separate from the other codecs'
         * counters, and it only grows.
         */
        private static int initialSizeOfUnknownFieldsArray = 1;

        /**
         * Parses input to create a model object.
         *
         * @param input to read data from
         * @return Parsed data in a model object
         * @throws com.evnovia.pbj.runtime.ParseException If parsing fails
         */
        @Override
        @NonNull
        protected final PublishStreamResponse.SkipBlock parseImpl(
                @NonNull final ReadableSequentialData input,
                final boolean strictMode,
                final boolean parseUnknownFields,
                final int maxDepth,
                final int maxSize)
                throws ParseException {
            // Reached with maxDepth already lowered by the outer codec for the skip_block member.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Stays 0 when field 1 is absent.
                long blockNumber = 0L;
                List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
                    int field;
                    try {
                        field = input.readVarInt(false);
                    } catch (final EOFException eof) {
                        break;
                    }
                    // upper bits of the tag hold the field number
                    final int fieldNum = field >>> 3;
                    final var f = PublishStreamResponseSchema.SkipBlockSchema.getField(fieldNum);
                    // 0x8 is field 1 as a varint. The same field number with another wire type is
                    // rejected in defaultCase.
                    switch (field) {
                        case 0x8 -> {
                            /*
                            * The block number for which this SkipBlock message is sent.
                            */
                            final long value = ProtoParserTools.readUint64(input);
                            // A repeated field 1 overwrites the earlier value. Values at or above
                            // 2^63 come back as negative longs.
                            blockNumber = value;
                        }
                        default -> unknownFields = defaultCase(
                                field,
                                fieldNum,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                }
                if (unknownFields != null) {
                    Collections.sort(unknownFields);
                    initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
                }
                return new PublishStreamResponse.SkipBlock(blockNumber, unknownFields);
            } catch (final Exception anyException) {
                if (anyException instanceof final ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }

        /**
         * Default handling of a case where we have encountered an unknown field.
         */
        private List<UnknownField> defaultCase(
                final int tag,
                final int fieldNumber,
                final FieldDefinition f,
                final boolean strictMode,
                final boolean parseUnknownFields,
                List<UnknownField> unknownFields,
                final ReadableSequentialData input,
                final int maxSize)
                throws ParseException, IOException {
            // lower three bits of the tag hold the wire type
            final int wireType = tag & 7;

            if (fieldNumber == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
            }

            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(fieldNumber);
                }
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                            fieldNumber, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException(
                        "Bad tag [" + tag + "], field [" + fieldNumber + "] wireType [" + wireType + "]");
            }
            return unknownFields;
        }

        /**
         * Write the contents to the output stream.
         *
         * @param data the data object to write
         * @param out the output stream to write to
         * @throws IOException If the encoder encounters an IO problem
         */
        @Override
        protected final void writeImpl(
                @NonNull final PublishStreamResponse.SkipBlock data, @NonNull final WritableSequentialData out)
                throws IOException {
            // The block number goes out before the unknown fields, matching the order the parser
            // accepts in any case.
            ProtoWriterTools.writeLong(
                    out,
                    PublishStreamResponseSchema.SkipBlockSchema.BLOCK_NUMBER,
                    data.blockNumber(), true);
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    final var tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Write the contents of the data model to the output array.
         *
         * @param data The data model to write
         * @param output The output array to write to
         * @param startOffset The offset in the array to start writing at
         * @return The number of bytes written
         */
        @Override
        protected final int writeImpl(@NonNull final PublishStreamResponse.SkipBlock data, @NonNull final byte[] output, int startOffset) {
            int offset = startOffset;
            offset += ProtoArrayWriterTools.writeInt64(
                    output,
                    offset,
                    PublishStreamResponseSchema.SkipBlockSchema.BLOCK_NUMBER,
                    data.blockNumber(), true);
            for (final UnknownField uf: data.getUnknownFields()) {
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }

        /**
         * Measure the data to write to the output stream.
         *
         * @param data the data object to measure the size of
         * @return The number of bytes required to write this item
         */
        @Override
        public int measureRecord(
                final PublishStreamResponse.SkipBlock data) {
            return data.protobufSize();
        }

        /**
         * Returns the default instance of the model object.
         *
         * @return Default instance of the model object
         */
        @Override
        public PublishStreamResponse.SkipBlock getDefaultInstance() {
            return PublishStreamResponse.SkipBlock.DEFAULT;
        }
    }

    /**
     * PBJ Codec for {@link PublishStreamResponse.ResendBlock} model object.
     */
    public static final class ResendBlockProtoCodec extends Codec<PublishStreamResponse.ResendBlock> {
        /**
         * This counter belongs to this codec class alone and grows to the largest unknown-field
         * count this codec has seen.
         */
        private static int initialSizeOfUnknownFieldsArray = 1;

        /**
         * Parses input to create a model object.
         *
         * @param input to read data from
         * @return Parsed data in a model object
         * @throws com.evnovia.pbj.runtime.ParseException If parsing fails
         */
        @Override
        @NonNull
        protected final PublishStreamResponse.ResendBlock parseImpl(
                @NonNull final ReadableSequentialData input,
                final boolean strictMode,
                final boolean parseUnknownFields,
                final int maxDepth,
                final int maxSize)
                throws ParseException {
            // Reached with maxDepth already lowered by the outer codec for the resend_block
            // member.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Stays 0 when field 1 is absent.
                long blockNumber = 0L;
                List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
                    int field;
                    try {
                        field = input.readVarInt(false);
                    } catch (final EOFException eof) {
                        break;
                    }
                    // upper bits of the tag hold the field number
                    final int fieldNum = field >>> 3;
                    final var f = PublishStreamResponseSchema.ResendBlockSchema.getField(fieldNum);
                    // 0x8 is field 1 as a varint. Any other tag, including field 1 with another
                    // wire type, goes to defaultCase.
                    switch (field) {
                        case 0x8 -> {
                            /*
                            * The block number for which this ResendBlock message is sent.
                            */
                            final long value = ProtoParserTools.readUint64(input);
                            // The last field 1 in the input wins. Values at or above 2^63 come
                            // back as negative longs.
                            blockNumber = value;
                        }
                        default -> unknownFields = defaultCase(
                                field,
                                fieldNum,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                }
                if (unknownFields != null) {
                    Collections.sort(unknownFields);
                    initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
                }
                return new PublishStreamResponse.ResendBlock(blockNumber, unknownFields);
            } catch (final Exception anyException) {
                if (anyException instanceof final ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }

        /**
         * Default handling of a case where we have encountered an unknown field.
         */
        private List<UnknownField> defaultCase(
                final int tag,
                final int fieldNumber,
                final FieldDefinition f,
                final boolean strictMode,
                final boolean parseUnknownFields,
                List<UnknownField> unknownFields,
                final ReadableSequentialData input,
                final int maxSize)
                throws ParseException, IOException {
            // lower three bits of the tag hold the wire type
            final int wireType = tag & 7;

            if (fieldNumber == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
            }

            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(fieldNumber);
                }
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                            fieldNumber, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException(
                        "Bad tag [" + tag + "], field [" + fieldNumber + "] wireType [" + wireType + "]");
            }
            return unknownFields;
        }

        /**
         * Write the contents to the output stream.
         *
         * @param data the data object to write
         * @param out the output stream to write to
         * @throws IOException If the encoder encounters an IO problem
         */
        @Override
        protected final void writeImpl(@NonNull final PublishStreamResponse.ResendBlock data,
                @NonNull final WritableSequentialData out)
                throws IOException {
            // Known field first, unknown fields after, in both write methods.
            ProtoWriterTools.writeLong(
                    out,
                    PublishStreamResponseSchema.ResendBlockSchema.BLOCK_NUMBER,
                    data.blockNumber(), true);
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    final var tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Write the contents of the data model to the output array.
         *
         * @param data The data model to write
         * @param output The output array to write to
         * @param startOffset The offset in the array to start writing at
         * @return The number of bytes written
         */
        @Override
        protected final int writeImpl(@NonNull final PublishStreamResponse.ResendBlock data, @NonNull final byte[] output, int startOffset) {
            int offset = startOffset;
            offset += ProtoArrayWriterTools.writeInt64(
                    output,
                    offset,
                    PublishStreamResponseSchema.ResendBlockSchema.BLOCK_NUMBER,
                    data.blockNumber(), true);
            for (final UnknownField uf: data.getUnknownFields()) {
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }

        /**
         * Measure the data to write to the output stream.
         *
         * @param data the data object to measure the size of
         * @return The number of bytes required to write this item
         */
        @Override
        public int measureRecord(
                final PublishStreamResponse.ResendBlock data) {
            return data.protobufSize();
        }

        /**
         * Returns the default instance of the model object.
         *
         * @return Default instance of the model object
         */
        @Override
        public PublishStreamResponse.ResendBlock getDefaultInstance() {
            return PublishStreamResponse.ResendBlock.DEFAULT;
        }
    }

    /**
     * PBJ Codec for {@link PublishStreamResponse.BehindPublisher} model object.
     */
    public static final class BehindPublisherProtoCodec extends Codec<PublishStreamResponse.BehindPublisher> {
        /**
         * This counter belongs to this codec class alone and only grows.
         */
        private static int initialSizeOfUnknownFieldsArray = 1;

        /**
         * Parses input to create a model object.
         *
         * @param input to read data from
         * @return Parsed data in a model object
         * @throws com.evnovia.pbj.runtime.ParseException If parsing fails
         */
        @Override
        @NonNull
        protected final PublishStreamResponse.BehindPublisher parseImpl(
                @NonNull final ReadableSequentialData input,
                final boolean strictMode,
                final boolean parseUnknownFields,
                final int maxDepth,
                final int maxSize)
                throws ParseException {
            // Reached with maxDepth already lowered by the outer codec for the
            // node_behind_publisher member.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Stays 0 when field 1 is absent.
                long blockNumber = 0L;
                List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
                    int field;
                    try {
                        field = input.readVarInt(false);
                    } catch (final EOFException eof) {
                        break;
                    }
                    // upper bits of the tag hold the field number
                    final int fieldNum = field >>> 3;
                    final var f = PublishStreamResponseSchema.BehindPublisherSchema.getField(fieldNum);
                    // 0x8 is field 1 as a varint. Field 1 with another wire type is rejected in
                    // defaultCase.
                    switch (field) {
                        case 0x8 -> {
                            /*
                            * The block number expected next by the block node.
                            */
                            final long value = ProtoParserTools.readUint64(input);
                            // The last field 1 in the input wins. Values at or above 2^63 come
                            // back as negative longs.
                            blockNumber = value;
                        }
                        default -> unknownFields = defaultCase(
                                field,
                                fieldNum,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                }
                if (unknownFields != null) {
                    Collections.sort(unknownFields);
                    initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
                }
                return new PublishStreamResponse.BehindPublisher(blockNumber, unknownFields);
            } catch (final Exception anyException) {
                if (anyException instanceof final ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }

        /**
         * Default handling of a case where we have encountered an unknown field.
         */
        private List<UnknownField> defaultCase(
                final int tag,
                final int fieldNumber,
                final FieldDefinition f,
                final boolean strictMode,
                final boolean parseUnknownFields,
                List<UnknownField> unknownFields,
                final ReadableSequentialData input,
                final int maxSize)
                throws ParseException, IOException {
            // lower three bits of the tag hold the wire type
            final int wireType = tag & 7;

            if (fieldNumber == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
            }

            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(fieldNumber);
                }
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                            fieldNumber, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException(
                        "Bad tag [" + tag + "], field [" + fieldNumber + "] wireType [" + wireType + "]");
            }
            return unknownFields;
        }

        /**
         * Write the contents to the output stream.
         *
         * @param data the data object to write
         * @param out the output stream to write to
         * @throws IOException If the encoder encounters an IO problem
         */
        @Override
        protected final void writeImpl(@NonNull final PublishStreamResponse.BehindPublisher data,
                @NonNull final WritableSequentialData out)
                throws IOException {
            ProtoWriterTools.writeLong(
                    out,
                    PublishStreamResponseSchema.BehindPublisherSchema.BLOCK_NUMBER,
                    data.blockNumber(), true);
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    final var tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Write the contents of the data model to the output array.
         *
         * @param data The data model to write
         * @param output The output array to write to
         * @param startOffset The offset in the array to start writing at
         * @return The number of bytes written
         */
        @Override
        protected final int writeImpl(@NonNull final PublishStreamResponse.BehindPublisher data, @NonNull final byte[] output, int startOffset) {
            int offset = startOffset;
            offset += ProtoArrayWriterTools.writeInt64(
                    output,
                    offset,
                    PublishStreamResponseSchema.BehindPublisherSchema.BLOCK_NUMBER,
                    data.blockNumber(), true);
            for (final UnknownField uf: data.getUnknownFields()) {
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }

        /**
         * Measure the data to write to the output stream.
         *
         * @param data the data object to measure the size of
         * @return The number of bytes required to write this item
         */
        @Override
        public int measureRecord(
                final PublishStreamResponse.BehindPublisher data) {
            return data.protobufSize();
        }

        /**
         * Returns the default instance of the model object.
         *
         * @return Default instance of the model object
         */
        @Override
        public PublishStreamResponse.BehindPublisher getDefaultInstance() {
            return PublishStreamResponse.BehindPublisher.DEFAULT;
        }
    }

    /**
     * PBJ Codec for {@link PublishStreamResponse.EndOfStream} model object.
     */
    public static final class EndOfStreamProtoCodec extends Codec<PublishStreamResponse.EndOfStream> {
        /**
         * This counter belongs to this codec class alone and only grows.
         */
        private static int initialSizeOfUnknownFieldsArray = 1;

        /**
         * Parses input to create a model object.
         *
         * @param input to read data from
         * @return Parsed data in a model object
         * @throws com.evnovia.pbj.runtime.ParseException If parsing fails
         */
        @Override
        @NonNull
        protected final PublishStreamResponse.EndOfStream parseImpl(
                @NonNull final ReadableSequentialData input,
                final boolean strictMode,
                final boolean parseUnknownFields,
                final int maxDepth,
                final int maxSize)
                throws ParseException {
            // Reached with maxDepth already lowered by the outer codec for the end_stream member.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // holds either a known Code or the raw ordinal of an unrecognized one
                Object status = PublishStreamResponse.EndOfStream.Code.fromProtobufOrdinal(0);
                long blockNumber = 0L;
                long proximateBlockNumber = 0L;
                List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
                    int field;
                    try {
                        field = input.readVarInt(false);
                    } catch (final EOFException eof) {
                        break;
                    }
                    // upper bits of the tag hold the field number
                    final int fieldNum = field >>> 3;
                    final var f = PublishStreamResponseSchema.EndOfStreamSchema.getField(fieldNum);
                    // The three tags are fields 1, 2 and 3, each a varint with wire type 0: 1 << 3
                    // = 8, 2 << 3 = 16 and 3 << 3 = 24.
                    switch (field) {
                        case 0x8 -> {
                            final int enumOrdinal = ProtoParserTools.readEnum(input);
                            final PublishStreamResponse.EndOfStream.Code value = PublishStreamResponse.EndOfStream.Code.fromProtobufOrdinal(enumOrdinal);
                            // An ordinal with no matching Code is kept as an Integer instead of
                            // UNRECOGNIZED, so the number is not lost. A later status field
                            // replaces an earlier one.
                            status = value != PublishStreamResponse.EndOfStream.Code.UNRECOGNIZED
                                    ? value
                                    : Integer.valueOf(enumOrdinal);
                        }
                        case 0x10 -> {
                            final long value = ProtoParserTools.readUint64(input);
                            // The last field 2 wins. Values at or above 2^63 come back as negative
                            // longs.
                            blockNumber = value;
                        }
                        case 0x18 -> {
                            final long value = ProtoParserTools.readUint64(input);
                            // The last field 3 wins. The same sign rule applies as for
                            // blockNumber.
                            proximateBlockNumber = value;
                        }
                        default -> unknownFields = defaultCase(
                                field,
                                fieldNum,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                }
                if (unknownFields != null) {
                    Collections.sort(unknownFields);
                    initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
                }
                // Absent fields keep their starting values: the Code for ordinal 0, and 0 for both
                // block numbers.
                return new PublishStreamResponse.EndOfStream(
                        status, blockNumber, proximateBlockNumber, unknownFields);
            } catch (final Exception anyException) {
                if (anyException instanceof final ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }

        /**
         * Default handling of a case where we have encountered an unknown field.
         */
        private List<UnknownField> defaultCase(
                final int tag,
                final int fieldNumber,
                final FieldDefinition f,
                final boolean strictMode,
                final boolean parseUnknownFields,
                List<UnknownField> unknownFields,
                final ReadableSequentialData input,
                final int maxSize)
                throws ParseException, IOException {
            // lower three bits of the tag hold the wire type
            final int wireType = tag & 7;

            if (fieldNumber == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
            }

            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(fieldNumber);
                }
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                            fieldNumber, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException(
                        "Bad tag [" + tag + "], field [" + fieldNumber + "] wireType [" + wireType + "]");
            }
            return unknownFields;
        }

        /**
         * Write the contents to the output stream.
         *
         * @param data the data object to write
         * @param out the output stream to write to
         * @throws IOException If the encoder encounters an IO problem
         */
        @Override
        protected final void writeImpl(
                @NonNull final PublishStreamResponse.EndOfStream data, @NonNull final WritableSequentialData out)
                throws IOException {
            // Fields go out in field-number order, status, block number, then proximate block
            // number, followed by any unknown fields.
            ProtoWriterTools.writeEnumProtoOrdinal(
                    out,
                    PublishStreamResponseSchema.EndOfStreamSchema.STATUS,
                    data.statusProtoOrdinal());
            ProtoWriterTools.writeLong(
                    out,
                    PublishStreamResponseSchema.EndOfStreamSchema.BLOCK_NUMBER,
                    data.blockNumber(), true);
            ProtoWriterTools.writeLong(
                    out,
                    PublishStreamResponseSchema.EndOfStreamSchema.PROXIMATE_BLOCK_NUMBER,
                    data.proximateBlockNumber(), true);
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    final var tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Write the contents of the data model to the output array.
         *
         * @param data The data model to write
         * @param output The output array to write to
         * @param startOffset The offset in the array to start writing at
         * @return The number of bytes written
         */
        @Override
        protected final int writeImpl(@NonNull final PublishStreamResponse.EndOfStream data, @NonNull final byte[] output, int startOffset) {
            int offset = startOffset;
            // Same order as the stream writer. Each call returns its byte count, which moves
            // offset to the next field.
            offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                    output,
                    offset,
                    PublishStreamResponseSchema.EndOfStreamSchema.STATUS,
                    data.statusProtoOrdinal());
            offset += ProtoArrayWriterTools.writeInt64(
                    output,
                    offset,
                    PublishStreamResponseSchema.EndOfStreamSchema.BLOCK_NUMBER,
                    data.blockNumber(), true);
            offset += ProtoArrayWriterTools.writeInt64(
                    output,
                    offset,
                    PublishStreamResponseSchema.EndOfStreamSchema.PROXIMATE_BLOCK_NUMBER,
                    data.proximateBlockNumber(), true);
            for (final UnknownField uf: data.getUnknownFields()) {
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            // Returns only the bytes this call wrote, counted from startOffset.
            return offset - startOffset;
        }

        /**
         * Measure the data to write to the output stream.
         *
         * @param data the data object to measure the size of
         * @return The number of bytes required to write this item
         */
        @Override
        public int measureRecord(
                final PublishStreamResponse.EndOfStream data) {
            return data.protobufSize();
        }

        /**
         * Returns the default instance of the model object.
         *
         * @return Default instance of the model object
         */
        @Override
        public PublishStreamResponse.EndOfStream getDefaultInstance() {
            return PublishStreamResponse.EndOfStream.DEFAULT;
        }
    }
}
