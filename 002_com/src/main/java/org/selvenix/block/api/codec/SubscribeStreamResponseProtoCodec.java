/*
 * Reads and writes the protobuf wire form of a SubscribeStreamResponse, whose payload is a one-of
 * holding a status code, a nested BlockItemSet or a nested BlockEnd. parse reads tags in a loop
 * and keeps the case from the last one-of tag it reads. Nested messages go to their own codecs
 * inside a temporarily narrowed input limit. Unrecognised tags go to defaultCase, which rejects,
 * stores or skips them. Both write methods emit the case that is set, followed by any stored
 * unknown fields, and measure and fastEquals both work by running a full parse.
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
import org.selvenix.block.api.SubscribeStreamResponse;
import org.selvenix.block.api.schema.SubscribeStreamResponseSchema;

/**
 * Protobuf Codec for SubscribeStreamResponse model object. Generated based on protobuf schema.
 */
public final class SubscribeStreamResponseProtoCodec implements Codec<SubscribeStreamResponse> {
    /**
     * Shared OneOf instance for an unset SubscribeStreamResponse response.
     */
    public static final OneOf<SubscribeStreamResponse.ResponseOneOfType> RESPONSE_UNSET =
            new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.UNSET, null);

    /**
     * Initial capacity of the unknown fields list; grows to the largest count seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public SubscribeStreamResponse parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse is called with maxDepth - 1. With maxDepth 0 the top message still
        // parses, but a nested message is parsed with -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A message with no one-of tag yields the shared UNSET instance. When several one-of
            // tags appear, each overwrites the previous one, so the last tag read wins.
            OneOf<SubscribeStreamResponse.ResponseOneOfType> response = RESPONSE_UNSET;
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                // Terminate the loop cleanly when the end of the input is reached
                // while reading the next tag.
                final int tag;
                // Running out of input while reading a tag ends the message normally instead of
                // failing.
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // The unsigned shift drops the three wire-type bits and leaves the field number,
                // which is used only for the schema lookup and for error reporting.
                final int field = tag >>> 3;
                final FieldDefinition f = SubscribeStreamResponseSchema.getField(field);

                // The switch matches the whole tag, field number and wire type together. Tag 8 is
                // field 1 with wire type 0 (varint), and 18 and 26 are fields 2 and 3 with wire
                // type 2 (length-delimited). A known field that arrives with another wire type
                // matches no case and fails in defaultCase.
                switch (tag) {
                    case 8 -> {
                        // Read raw enum value
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        // Map to enum or throw exception for invalid values
                        final SubscribeStreamResponse.Code value =
                                SubscribeStreamResponse.Code.fromProtobufOrdinal(enumOrdinal);
                        // Whatever status the one-of held before is replaced by the Code mapped
                        // from the raw ordinal.
                        response = new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.STATUS, value);
                    }
                    case 18 -> {
                        // The varint length prefix of the nested message comes right after the
                        // tag.
                        final int messageLength = input.readVarInt(false);
                        final BlockItemSet value;
                        // An empty nested message needs no parsing, so the shared default instance
                        // is used and the nested codec is never called.
                        if (messageLength == 0) {
                            value = BlockItemSet.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any of the
                            // nested bytes are read.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "block_items size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The nested message may not run past the current limit. For
                                // example, at position 10 with length 20 and limit 25, 30 exceeds
                                // 25, and the outer catch turns the underflow into a
                                // ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of this message, so it cannot consume the fields
                                // that follow.
                                input.limit(startPos + messageLength);
                                // fail if data length != bytes consumed
                                value = BlockItemSet.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // The nested parse must consume exactly the declared byte count.
                                // It can stop short, for example by breaking out early on an end
                                // of input while reading a tag.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The caller's limit is restored in finally so the outer loop sees
                                // the rest of the input even after a nested failure.
                                input.limit(limitBefore);
                            }
                        }
                        response = new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEMS, value);
                    }
                    // This case uses the same length-prefixed nested parse as field 2, applied to
                    // field 3 and BlockEnd.
                    case 26 -> {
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
                                // fail if data length != bytes consumed
                                value = BlockEnd.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        response = new OneOf<>(SubscribeStreamResponse.ResponseOneOfType.END_OF_BLOCK, value);
                    }
                    // Tags that match no case go to defaultCase, which may replace the list, so
                    // its result is assigned back every time.
                    default -> // Note: in strict mode we always fail when encountering an unknown field. In
                        // non-strict mode we store the value if requested. Otherwise, we skip it.
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            if (unknownFields != null) {
                // Sorting gives the stored unknown fields a canonical order no matter what order
                // they had on the wire.
                Collections.sort(unknownFields); // sort fields canonically order
                // The static capacity hint only grows, to the largest count of unknown fields seen
                // by any parse. Later lists start large enough to avoid resizing.
                initialSizeOfUnknownFieldsArray =
                        Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // unknownFields stays null when no unknown field was stored.
            return new SubscribeStreamResponse(response, unknownFields);
        } catch (Exception anyException) {
            // re-throw parse exceptions as they are and wrap any other exception as ParseException
            if (anyException instanceof ParseException parseException) {
                // A ParseException from this level or from a nested codec passes through
                // unchanged. Any other exception, such as an IOException or a buffer exception, is
                // wrapped.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matched no case. It returns the list of unknown fields, which is
     * allocated on first use, so it may be a different object from the one passed in.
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
        // need to mask out just the last three bits to get the wire type
        final int wireType = tag & 7;
        // Field number 0 is never valid, and wire types 6 and 7 are outside the valid range of 0
        // to 5.
        if (field == 0) {
            // Invalid Field ZERO found during parsing protobuf
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // Invalid field wire type out of range
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else {
            // Unknown field
            if (f == null) {
                // In strict mode an unknown field always fails.
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else if (parseUnknownFields) {
                    // The list is created only when the first stored unknown field appears. It is
                    // sized from the shared hint.
                    if (unknownFields == null) {
                        // We haven't encountered any unknown fields yet
                        // in parsing this object, so we create a new list
                        // to hold them.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    // Non-strict mode - we extract the value and return it
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Non-strict mode - we skip the field
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                // When the field is skipped, the list comes back unchanged and may still be null.
                return unknownFields;
            } else {
                // A non-null f means the field number is known but arrived with a wire type its
                // case does not accept. For example, tag 9 is field 1 with wire type 1, which is
                // not the varint that field 1 uses.
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final SubscribeStreamResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Only one of these three checks can match because kind() has a single value. An UNSET
        // response writes no field here.
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.STATUS) {
            ProtoWriterTools.writeEnumProtoOrdinal(
                    out,
                    SubscribeStreamResponseSchema.STATUS,
                    ((SubscribeStreamResponse.Code) data.response().as()).protoOrdinal());
        }
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEMS) {
            ProtoWriterTools.writeMessage(
                    out,
                    SubscribeStreamResponseSchema.BLOCK_ITEMS,
                    (BlockItemSet) data.response().as(),
                    BlockItemSet.PROTOBUF);
        }
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.END_OF_BLOCK) {
            ProtoWriterTools.writeMessage(
                    out,
                    SubscribeStreamResponseSchema.END_OF_BLOCK,
                    (BlockEnd) data.response().as(),
                    BlockEnd.PROTOBUF);
        }
        // Each unknown field gets its tag rebuilt as field << 3 with the wire type's ordinal in
        // the low three bits, then its stored bytes follow. For example, field 7 with ordinal 2
        // gives 58.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final SubscribeStreamResponse data, @NonNull final byte[] output, final int startOffset) {
        // Every helper returns the number of bytes it wrote, and offset adds them up. The method
        // returns the total written from startOffset.
        int offset = startOffset;
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.STATUS) {
            offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                    output,
                    offset,
                    SubscribeStreamResponseSchema.STATUS,
                    ((SubscribeStreamResponse.Code) data.response().as()).protoOrdinal());
        }
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.BLOCK_ITEMS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SubscribeStreamResponseSchema.BLOCK_ITEMS,
                    (BlockItemSet) data.response().as(),
                    BlockItemSet.PROTOBUF);
        }
        if (data.response().kind() == SubscribeStreamResponse.ResponseOneOfType.END_OF_BLOCK) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SubscribeStreamResponseSchema.END_OF_BLOCK,
                    (BlockEnd) data.response().as(),
                    BlockEnd.PROTOBUF);
        }
        // Unknown fields are appended after the one-of field, in the order the list holds them.
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The full parse moves the input position past the message. The size is how far the
        // position moved, cast to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(SubscribeStreamResponse data) {
        // The size is computed by the model object, not by encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull SubscribeStreamResponse item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // The input is fully parsed, which consumes it, and the result is compared with equals.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SubscribeStreamResponse getDefaultInstance() {
        return SubscribeStreamResponse.DEFAULT;
    }
}
