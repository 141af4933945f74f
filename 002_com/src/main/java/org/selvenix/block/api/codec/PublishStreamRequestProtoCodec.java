/*
 * Converts PublishStreamRequest values to and from protobuf wire bytes, and does the same for the
 * nested EndStream message in EndStreamProtoCodec. The request carries one choice among block
 * items, end stream and end of block, held as a OneOf, plus any unknown fields. parse reads tags
 * in a loop, hands each known length-delimited field to that sub-message's own codec inside a
 * temporary input limit, and sends every other tag through defaultCase, which rejects, keeps or
 * skips it. The two write methods emit the chosen sub-message and then re-tagged unknown fields,
 * either to a stream or into a byte array. Each codec class has its own static unknown-field
 * capacity hint, which parse raises and defaultCase reads.
 */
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

import org.selvenix.block.api.BlockEnd;
import org.selvenix.block.api.BlockItemSet;
import org.selvenix.block.api.PublishStreamRequest;
import org.selvenix.block.api.PublishStreamRequest.EndStream;
import org.selvenix.block.api.schema.PublishStreamRequestSchema;
import org.selvenix.block.api.schema.PublishStreamRequestSchema.EndStreamSchema;

/**
 * Protocol Buffers codec implementation for {@link PublishStreamRequest}.
 *
 * <p>This codec handles serialization, deserialization, and size computation for {@code PublishStreamRequest}
 * according to the Protocol Buffers specification. It ensures proper encoding and decoding of fields in
 * compliance with the protocol wire format.</p>
 *
 * @see PublishStreamRequest
 * @see PublishStreamRequestSchema
 */
public final class PublishStreamRequestProtoCodec implements Codec<PublishStreamRequest> {
    /**
     * Dynamic size for unknown fields array.
     * Grows to the largest number of unknown fields seen so far in a parsed message.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Starting value of the request in parse, and the result's request when no known tag is read;
     * its kind is UNSET with a null value, so neither write method emits a one-of field for it.
     */
    public static final OneOf<PublishStreamRequest.RequestOneOfType> REQUEST_UNSET =
            new OneOf<>(PublishStreamRequest.RequestOneOfType.UNSET, null);

    /**
     * maxDepth drops by one for each nested message, so a call with maxDepth 0 parses this message
     * but fails on any non-empty sub-message, because the nested parse starts with -1 and hits the
     * check below; an empty sub-message never calls the nested parser and passes.
     */
    @Override
    @NonNull
    public PublishStreamRequest parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // When several one-of tags appear, the last one read wins; for example block_items
            // followed by end_stream yields an END_STREAM request.
            OneOf<PublishStreamRequest.RequestOneOfType> request = REQUEST_UNSET;
            // Stays null until the first unknown field is kept, so messages without unknown fields
            // allocate no list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A stream that reports remaining bytes but hits end of data while reading a
                    // tag ends the message here instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // end of input reached
                    break;
                }
                // The low three bits of the tag are the wire type; for tag 26 this gives field 3
                // and wire type 26 & 7 = 2.
                final int field = tag >>> 3;
                // Looked up by field number alone, so defaultCase can tell a field this schema
                // does not define apart from a defined field sent with the wrong wire type.
                final FieldDefinition f = PublishStreamRequestSchema.getField(field);
                // Matching the whole tag, not just the field number, sends a known field with an
                // unexpected wire type to the default branch; for example tag 8 (field 1 as a
                // varint) ends in a "Bad tag" error.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, a length-prefixed sub-message.
                    case 10 -> {

                        final BlockItemSet value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length gives the default instance without calling the nested
                        // codec, so no depth or size check runs for it.
                        if (messageLength == 0) {
                            value = BlockItemSet.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit is
                            // set or any bytes are read.
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        ("block_items size " + messageLength + " is " + "greater than max " + maxSize));
                            // get the current limit so we can set it back again after parsing the sub message
                            final long limitBefore = input.limit();
                            // get the position where the sub message starts so we can check the bytes read
                            final long startPos = input.position();
                            // The nested parser loops while input remains, so lowering the limit
                            // keeps it inside this sub-message; with startPos 5 and length 7 the
                            // limit becomes 12 and the position must be exactly 12 afterwards. The
                            // finally block restores the outer limit even when parsing fails.
                            try {
                                // check that there is bytes in the stream for the sub message to read
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // set a limit for the message
                                input.limit(startPos + messageLength);
                                // parse message with limited input, it must stop at the end of the limited input
                                value = BlockItemSet.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // check we read the expected number of bytes
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // reset the limit back to what it was before
                                input.limit(limitBefore);
                            }
                        }
                        // Replaces any request read earlier in the same message.
                        request = new OneOf<>(PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS, value);
                    }
                    // Tag 18 is field 2 with wire type 2; this branch follows the same
                    // limit-and-check steps as block_items.
                    case 18 -> {
                        final EndStream value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = EndStream.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        ("end_stream size " + messageLength + " is " + "greater than max " + maxSize));
                            // get the current limit so we can set it back again after parsing the sub message
                            final long limitBefore = input.limit();
                            // get the position where the sub message starts so we can check the bytes read
                            final long startPos = input.position();
                            try {
                                // check that there is bytes in the stream for the sub message to read
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // set a limit for the message
                                input.limit(startPos + messageLength);
                                // parse message with limited input, it must stop at the end of the limited input
                                value = EndStream.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // check we read the expected number of bytes
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // reset the limit back to what it was before
                                input.limit(limitBefore);
                            }
                        }
                        // Replaces any request read earlier in the same message.
                        request = new OneOf<>(PublishStreamRequest.RequestOneOfType.END_STREAM, value);
                    }
                    // Tag 26 is field 3 with wire type 2, parsed with the same bounded sub-message
                    // steps.
                    case 26 -> {

                        final BlockEnd value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = BlockEnd.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        ("end_of_block size " + messageLength + " is " + "greater than max " + maxSize));
                            // get the current limit so we can set it back again after parsing the sub message
                            final long limitBefore = input.limit();
                            // get the position where the sub message starts so we can check the bytes read
                            final long startPos = input.position();
                            try {
                                // check that there is bytes in the stream for the sub message to read
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // set a limit for the message
                                input.limit(startPos + messageLength);
                                // parse message with limited input, it must stop at the end of the limited input
                                value = BlockEnd.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // check we read the expected number of bytes
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // reset the limit back to what it was before
                                input.limit(limitBefore);
                            }
                        }
                        // Replaces any request read earlier in the same message.
                        request = new OneOf<>(PublishStreamRequest.RequestOneOfType.END_OF_BLOCK, value);
                    }
                    // defaultCase may create the list on first use, so its return value must be
                    // stored back each time.
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Kept unknown fields are sorted by UnknownField's own ordering. The capacity hint
            // only grows: a message with 3 unknown fields raises it from 1 to 3, so later lists
            // start at size 3.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields is passed as null when no unknown field was kept.
            return new PublishStreamRequest(request, unknownFields);
        } catch (final Exception anyException) {
            // Callers only ever see ParseException: one thrown directly, such as a size or depth
            // check, passes through unchanged, while IOException, buffer underflow or overflow and
            // other exceptions are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag that no case matched, checking in this order: field number 0, wire type
     * above 5, a defined field with the wrong wire type, then an undefined field, which is
     * rejected in strict mode, kept when parseUnknownFields is set, or else skipped. Returns the
     * list, which may be newly created.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The wire type comes from the tag alone, since the switch already failed to match it.
        final int wireType = tag & 0x07;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are not defined by protobuf, so the field cannot be skipped or
        // extracted.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Created on the first kept field and sized from the shared hint that parse
                    // raises.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The value bytes are read and stored with the field number and wire type, so the
                // write methods can emit them again with a rebuilt tag.
                unknownFields.add(
                        new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType),
                                maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        } else {
            // The field number is defined here, but its tag missed every case, so its wire type
            // does not match the schema.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * The kind checks are exclusive, so at most one one-of field is written and an UNSET request
     * writes none; unknown fields follow in their stored order.
     */
    @Override
    public void write(@NonNull final PublishStreamRequest data, @NonNull final WritableSequentialData out)
            throws IOException {
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS)
            ProtoWriterTools.writeMessage(
                    out,
                    PublishStreamRequestSchema.BLOCK_ITEMS, (BlockItemSet) data.request().as(), BlockItemSet.PROTOBUF);
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.END_STREAM)
            ProtoWriterTools.writeMessage(
                    out, PublishStreamRequestSchema.END_STREAM, (EndStream) data.request().as(), EndStream.PROTOBUF);
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.END_OF_BLOCK)
            ProtoWriterTools.writeMessage(
                    out, PublishStreamRequestSchema.END_OF_BLOCK, (BlockEnd) data.request().as(), BlockEnd.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field number shifted left by 3 OR the wire type's ordinal;
                // for field 7 with wire type 2 this is 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Returns the number of bytes written, not the end offset: each writer returns its own byte
     * count, so starting at offset 10 and ending at 25 returns 15.
     */
    @Override
    public int write(@NonNull final PublishStreamRequest data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS)
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    PublishStreamRequestSchema.BLOCK_ITEMS,
                    (BlockItemSet) data.request().as(),
                    BlockItemSet.PROTOBUF);
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.END_STREAM)
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, PublishStreamRequestSchema.END_STREAM, (EndStream) data.request().as(), EndStream.PROTOBUF);
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.END_OF_BLOCK)
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, PublishStreamRequestSchema.END_OF_BLOCK, (BlockEnd) data.request().as(), BlockEnd.PROTOBUF);
        // Unknown fields go after the one-of field, each as a varint tag followed by its stored
        // bytes.
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Finds the encoded size by fully parsing from the current position and taking the position
     * difference. The input is left advanced past the message and the parsed value is discarded.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(PublishStreamRequest data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull final PublishStreamRequest item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the whole input and compares it with equals, so the input is consumed and any
        // parse failure is thrown rather than returning false.
        return item.equals(parse(input));
    }

    @Override
    public PublishStreamRequest getDefaultInstance() {
        // Same shared instance every time, not a new record.
        return PublishStreamRequest.DEFAULT;
    }

    /**
     * Protocol Buffers codec implementation for {@link EndStream}.
     *
     * <p>This codec handles serialization, deserialization, and size computation for {@code EndStream}
     * according to the Protocol Buffers specification. It ensures proper encoding and decoding of fields in
     * compliance with the protocol wire format.</p>
     *
     * @see PublishStreamRequest
     */
    public static final class EndStreamProtoCodec implements Codec<PublishStreamRequest.EndStream> {
        /**
         * Dynamic size for unknown fields array.
         * Grows to the largest number of unknown fields seen so far in a parsed message.
         */
        private static int initialSizeOfUnknownFieldsArray = 1;

        /**
         * endCode starts as the code with protobuf ordinal 0 and both block numbers start at 0, so
         * fields absent from the input keep those values.
         */
        @Override
        @NonNull
        public EndStream parse(
                @NonNull final ReadableSequentialData input,
                final boolean strictMode,
                final boolean parseUnknownFields,
                final int maxDepth,
                final int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Typed as Object because it may end up holding either an EndStream.Code constant
                // or a raw Integer ordinal.
                Object endCode = EndStream.Code.fromProtobufOrdinal(0);
                long earliestBlockNumber = 0;
                long latestBlockNumber = 0;
                List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
                    final int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (final EOFException e) {
                        // end of input reached
                        break;
                    }
                    final int field = tag >>> 3;
                    final FieldDefinition f = EndStreamSchema.getField(field);
                    switch (tag) {
                        // Tag 8 is field 1 with wire type 0, a varint.
                        case 8 -> {

                            // The ordinal is read as a plain number; mapping it to a code happens
                            // on the next line.
                            final int enumOrdinal = ProtoParserTools.readEnum(input);
                            final PublishStreamRequest.EndStream.Code value = EndStream.Code.fromProtobufOrdinal(enumOrdinal);
                            // unrecognized codes are kept as their raw ordinal
                            endCode = value != EndStream.Code.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
                        }
                        // Tag 16 is field 2 as a varint; a repeated tag overwrites the earlier
                        // value.
                        case 16 -> {

                            final long value = ProtoParserTools.readUint64(input);
                            earliestBlockNumber = value;
                        }
                        // Tag 24 is field 3 as a varint; a repeated tag overwrites the earlier
                        // value.
                        case 24 -> {

                            final long value = ProtoParserTools.readUint64(input);
                            latestBlockNumber = value;
                        }
                        // Same tag handling as the outer codec's, using this class's own capacity
                        // hint.
                        default -> unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
                // Sorted and counted the same way as in the outer codec, but the hint grown here
                // belongs to EndStreamProtoCodec only.
                if (unknownFields != null) {
                    Collections.sort(unknownFields);
                    initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
                }
                // endCode is passed as the Object it holds, either a Code or a raw Integer.
                return new EndStream(
                        endCode,
                        earliestBlockNumber,
                        latestBlockNumber,
                        unknownFields);
            } catch (final Exception anyException) {
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }

        /**
         * Same checks and order as the outer codec's defaultCase, except that new lists are sized
         * from this class's hint.
         */
        private List<UnknownField> defaultCase(
                int tag,
                int field,
                FieldDefinition f,
                boolean strictMode,
                boolean parseUnknownFields,
                List<UnknownField> unknownFields,
                ReadableSequentialData input,
                int maxSize)
                throws ParseException, IOException {
            // The low three bits of the tag give the wire type.
            final int wireType = tag & 0x07;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }
            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(
                            new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType),
                                    maxSize)));
                } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            } else {
                // The field is defined by EndStreamSchema, but its tag matched none of the varint
                // cases.
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
            return unknownFields;
        }

        /**
         * Writes the fields in field-number order, end code, earliest and latest block number, and
         * then the unknown fields with rebuilt tags.
         */
        @Override
        public void write(@NonNull final EndStream data, @NonNull final WritableSequentialData out)
                throws IOException {
            ProtoWriterTools.writeEnumProtoOrdinal(out, EndStreamSchema.END_CODE, data.endCodeProtoOrdinal());
            ProtoWriterTools.writeLong(out, EndStreamSchema.EARLIEST_BLOCK_NUMBER, data.earliestBlockNumber(), true);
            ProtoWriterTools.writeLong(out, EndStreamSchema.LATEST_BLOCK_NUMBER, data.latestBlockNumber(), true);
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    // Same tag rebuild as in the outer codec: field number shifted left by 3 OR
                    // the wire type ordinal.
                    final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Writes the same fields in the same order as the stream form and returns the bytes
         * written from startOffset.
         */
        @Override
        public int write(@NonNull final EndStream data, @NonNull final byte[] output, final int startOffset) {
            int offset = startOffset;
            offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                    output, offset, EndStreamSchema.END_CODE, data.endCodeProtoOrdinal());
            offset += ProtoArrayWriterTools.writeInt64(
                    output, offset, EndStreamSchema.EARLIEST_BLOCK_NUMBER, data.earliestBlockNumber(), true);
            offset += ProtoArrayWriterTools.writeInt64(
                    output, offset, EndStreamSchema.LATEST_BLOCK_NUMBER, data.latestBlockNumber(), true);
            for (UnknownField uf : data.getUnknownFields()) {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }

        /**
         * Parses from the current position to measure the message, leaving the input advanced and
         * discarding the result.
         */
        public int measure(@NonNull ReadableSequentialData input) throws ParseException {
            long start = input.position();
            parse(input);
            long end = input.position();
            return (int) (end - start);
        }

        /**
         * Delegates to the record's own size calculation instead of encoding.
         */
        @Override
        public int measureRecord(EndStream data) {
            return data.protobufSize();
        }

        /**
         * Parses the entire input to compare, so it consumes the input and throws on malformed
         * bytes.
         */
        @Override
        public boolean fastEquals(
                @NonNull final EndStream item, @NonNull final ReadableSequentialData input) throws ParseException {
            return item.equals(parse(input));
        }

        /**
         * Returns the shared default EndStream instance.
         */
        @Override
        public EndStream getDefaultInstance() {
            return EndStream.DEFAULT;
        }
    }
}
