/*
 * Reads and writes a publish-stream request in protobuf binary form; the request carries at most
 * one of three length-delimited sub-messages: block items, end of stream or end of block.
 * parseImpl reads tags until the input runs out and decodes each known field by narrowing the
 * input limit to the sub-message's length and delegating to that message's codec. Any other tag
 * goes to defaultCase, which rejects, keeps or skips it. Both writers emit the chosen payload and
 * then any retained unknown fields, and the static initialSizeOfUnknownFieldsArray is shared by
 * every parse in the process and only grows.
 */
package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.BlockItemSetBytes;
import com.evnovia.hapi.block.internal.EndStreamBytes;
import com.evnovia.hapi.block.internal.PublishStreamRequestBytes;
import com.evnovia.hapi.block.internal.schema.PublishStreamRequestBytesSchema;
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

public final class PublishStreamRequestBytesProtoCodec extends Codec<PublishStreamRequestBytes> {
    /**
     * Initial capacity for a newly allocated unknown fields list. It grows to the largest number of
     * unknown fields seen in any parse so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Sentinel meaning no payload has been read yet; the strict-mode duplicate check compares
     * against it.
     */
    public static final OneOf<PublishStreamRequestBytes.RequestOneOfType> REQUEST_UNSET =
            new OneOf<>(PublishStreamRequestBytes.RequestOneOfType.UNSET, null);

    @Override
    @NonNull
    protected final PublishStreamRequestBytes parseImpl(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth shrinks by one per nested message, so a negative value means the caller's
        // nesting limit was exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<PublishStreamRequestBytes.RequestOneOfType> temp_request = REQUEST_UNSET;
            // Only allocated once the first unknown field is encountered.
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag varint packs the field number in its upper bits and the wire type in
                    // its low three bits.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // This is OK, it just means we reached the end of the object we are
                    // parsing and so we exit this parsing loop.
                    break;
                }

                final int field = tag >>> 3;
                // The schema lookup is used only by defaultCase, where a non-null definition means
                // a known field number arrived with an unexpected wire type.
                final FieldDefinition f = PublishStreamRequestBytesSchema.getField(field);
                
                // The cases match whole tags, so field and wire type are both checked. For
                // example, 0x1a is 26, and 26 >>> 3 gives field 3 while 26 & 7 gives wire type 2
                // (length-delimited).
                switch (tag) {
                    case 0x0000000a: // FIELD: oneof<request>.blockItems
                    {
                        // Once any payload has been read, temp_request is no longer the sentinel,
                        // so strict mode rejects a second payload of any kind; lenient mode lets
                        // the later one replace it.
                        if (strictMode && !(temp_request.equals(REQUEST_UNSET))) {
                            throw new ParseException("A non-repeated request encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final BlockItemSetBytes value;
                        // A zero-length payload becomes the message's default instance without
                        // calling the nested codec.
                        if (messageLength == 0) {
                            value = BlockItemSetBytes.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any of its
                            // bytes are consumed.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "block_items size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The outer limit is saved so the finally block can restore it whether
                            // or not the nested parse succeeds.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length running past the current limit means a truncated
                                // sub-message. For example, at position 10 with length 20 and
                                // limit 25, 30 > 25 throws.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested codec's read loop stop
                                // exactly at the end of this sub-message.
                                input.limit(startPos + messageLength);
                                value = BlockItemSetBytes.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly the declared length;
                                // stopping short is reported as an overflow.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit lets the outer loop go on to the fields that
                                // follow this sub-message.
                                input.limit(limitBefore);
                            }
                        }

                        temp_request = new OneOf<>(PublishStreamRequestBytes.RequestOneOfType.BLOCK_ITEMS, value);
                        break;
                    }

                    // Uses the same length-prefixed framing as blockItems, with an end-of-stream
                    // payload.
                    case 0x00000012: // FIELD: oneof<request>.endStream
                    {
                        if (strictMode && !(temp_request.equals(REQUEST_UNSET))) {
                            throw new ParseException("A non-repeated request encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final EndStreamBytes value;
                        if (messageLength == 0) {
                            value = EndStreamBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "end_stream size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EndStreamBytes.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_request = new OneOf<>(PublishStreamRequestBytes.RequestOneOfType.END_STREAM, value);
                        break;
                    }

                    // Uses the same length-prefixed framing as blockItems, with an end-of-block
                    // payload.
                    case 0x0000001a: // FIELD: oneof<request>.endOfBlock
                    {
                        if (strictMode && !(temp_request.equals(REQUEST_UNSET))) {
                            throw new ParseException("A non-repeated request encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final BlockEnd value;
                        if (messageLength == 0) {
                            value = BlockEnd.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "end_of_block size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = BlockEnd.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_request = new OneOf<>(PublishStreamRequestBytes.RequestOneOfType.END_OF_BLOCK, value);
                        break;
                    }

                    // Reached by every tag other than the three exact field and wire-type pairs,
                    // including known field numbers with the wrong wire type.
                    default: {
                        // The returned list must be kept because defaultCase may allocate it when
                        // unknownFields is still null.
                        unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize
                            );
                        break;
                    }
                }
            }

            if (unknownFields != null) {
                // Keep unknown fields ordered and remember the largest count for future allocations.
                Collections.sort(unknownFields);
                // For example, a parse that keeps three unknown fields raises the starting
                // capacity from 1 to 3 for later parses.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new PublishStreamRequestBytes(
                    temp_request,
                    unknownFields
            );
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged with their messages; IO and buffer
            // under/overflow exceptions are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }

    }

    /**
     * Handles a tag that parseImpl did not match. It returns the unknown-field list, allocating it
     * on the first field that is kept, so the input list may be null.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 cannot be valid; any tag below 8 yields it.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        // Only the values 6 and 7 fail here, since a three-bit wire type cannot exceed 7.
        if (wireType > 5) {
            // That was not a known wire type! Parsing cannot continue!
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A null definition means the field number is absent from this message's schema.
        if (f == null) {
            // Unknown field: rejected in strict mode, otherwise kept or skipped.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }

            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The extracted bytes are stored with the field number and wire type so the
                // writers can re-emit the field unchanged.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still advances the input past the field's value, so the next tag read
                // stays aligned.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A schema field reaching this point had a wire type that matched none of the cases,
            // so the input is treated as malformed.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return unknownFields;
    }

    /**
     * Writes the selected payload under its schema field definition, then re-emits each retained
     * unknown field. Its tag is rebuilt from the stored field number and the wire type enum's
     * ordinal, followed by the stored bytes.
     */
    @Override
    protected final void writeImpl(@NonNull final PublishStreamRequestBytes data, @NonNull final WritableSequentialData out) throws IOException {
        if (data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.BLOCK_ITEMS) {
            ProtoWriterTools.writeMessage(out, PublishStreamRequestBytesSchema.BLOCK_ITEMS, (BlockItemSetBytes) data.request().as(), BlockItemSetBytes.PROTOBUF);
        }
        if (data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.END_STREAM) {
            ProtoWriterTools.writeMessage(out, PublishStreamRequestBytesSchema.END_STREAM, (EndStreamBytes) data.request().as(), EndStreamBytes.PROTOBUF);
        }
        if (data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.END_OF_BLOCK) {
            ProtoWriterTools.writeMessage(out, PublishStreamRequestBytesSchema.END_OF_BLOCK, (BlockEnd) data.request().as(), BlockEnd.PROTOBUF);
        }

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // For example, field 5 with wire type ordinal 0 gives tag 5 << 3 | 0 = 40.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Each helper returns the number of bytes it wrote, so offset advances past each piece and the
     * method returns the total written from startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull final PublishStreamRequestBytes data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        if (data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.BLOCK_ITEMS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, PublishStreamRequestBytesSchema.BLOCK_ITEMS, (BlockItemSetBytes) data.request().as(), BlockItemSetBytes.PROTOBUF);
        }
        if (data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.END_STREAM) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, PublishStreamRequestBytesSchema.END_STREAM, (EndStreamBytes) data.request().as(), EndStreamBytes.PROTOBUF);
        }
        if (data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.END_OF_BLOCK) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, PublishStreamRequestBytesSchema.END_OF_BLOCK, (BlockEnd) data.request().as(), BlockEnd.PROTOBUF);
        }

        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(PublishStreamRequestBytes data) {
        // Delegates to the record's own protobufSize rather than computing the encoded size here.
        return data.protobufSize();
    }

    @Override
    public PublishStreamRequestBytes getDefaultInstance() {
        return PublishStreamRequestBytes.DEFAULT;
    }
}
