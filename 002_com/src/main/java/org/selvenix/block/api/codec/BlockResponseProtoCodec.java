package org.selvenix.block.api.codec;

import com.evnovia.hapi.block.stream.Block;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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

import org.selvenix.block.api.BlockResponse;
import org.selvenix.block.api.schema.BlockResponseSchema;

/**
 * Protobuf codec for BlockResponse. Field 1 is the status enum, sent as a varint (tag 8). Field 2
 * is the Block message, sent length-delimited (tag 18).
 */
public final class BlockResponseProtoCodec implements Codec<BlockResponse> {
    /**
     * Shared by every parse. It only ever grows, to the largest unknown-field count seen so far,
     * and sets the starting capacity of later lists.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public BlockResponse parse(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1. A depth of 0 still parses this message,
        // but any child message then fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Create a set of locals, one for each field in the data item being parsed.
            Object temp_status = (Object)BlockResponse.Code.fromProtobufOrdinal(0);
            // Stays null when field 2 is absent from the input.
            Block temp_block = null;
            // Create a variable for tracking unknown fields as we parse.
            List<UnknownField> $unknownFields = null;
            // Define variables we use while parsing.
            int tag;
            int field;
            FieldDefinition f;
            // Now parse until we hit an end marker, or until end of buffer.
            while (input.hasRemaining()) {
                // Read the next field tag from the stream and then use that to decide how to parse the payload.
                try { tag = input.readVarInt(false); } catch (EOFException e) { break; }

                // The field number is in the upper bits and the wire type is in the low 3 bits.
                // For example, tag 18 is field 2 with wire type 2.
                field = tag >>> 3;
                f = BlockResponseSchema.getField(field);
                // The switch matches the full tag, not the field. A known field sent with the
                // wrong wire type falls to default and is rejected there.
                switch(tag) {
                    case 8 -> {
                        // Unrecognized enum values are kept as their raw ordinal
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final BlockResponse.Code value = BlockResponse.Code.fromProtobufOrdinal(enumOrdinal);
                        // Status is held as Object so an ordinal with no matching constant
                        // survives a round trip as a raw Integer. For example, 99 is kept as 99.
                        temp_status = value != BlockResponse.Code.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
                    }
                    case 18 -> {
                        // Read the length of the message
                        final int messageLength = input.readVarInt(false);
                        Block value;
                        if (messageLength == 0) {
                            // Zero length means an empty Block, so no child parse is run.
                            value = Block.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("block size " + messageLength + " is greater than max " + maxSize);
                            }
                            // Perform surgery on the buffer to make sure we do not allow child objects to read past
                            // the size of this object not matter what they do.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length reaches past the current limit. The outer
                                // catch wraps this as a ParseException.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the child parser from reading into the
                                // bytes that follow this field.
                                input.limit(startPos + messageLength);
                                // Parse the object
                                value = Block.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The child must consume exactly messageLength bytes. Stopping
                                // short is rejected.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The caller's limit is restored even when the child parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // If field 2 repeats, the last occurrence wins.
                        temp_block = value;
                    }
                    default -> {
                        // 1. Check if the field is valid
                        int wireType = tag & 0x7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // 2. If it is unknown and we are strict, throw an exception
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                if (parseUnknownFields) {
                                    if ($unknownFields == null) {
                                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                    }
                                    // The raw bytes are kept so write() can emit them again
                                    // unchanged.
                                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                                } else {
                                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                                }
                            }
                        } else {
                            // f is non-null here, so the field number is known but its wire type
                            // did not match.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Sort the unknown fields if we found any, and also update the initialSize if we need to
            if ($unknownFields != null) {
                // Sorting makes the stored order independent of the order the fields arrived in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Return already built object.
            return new BlockResponse(temp_status, temp_block, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Every other failure, including IOException
            // and buffer exceptions, is wrapped.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull BlockResponse data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeEnumProtoOrdinal(out, BlockResponseSchema.STATUS, data.statusProtoOrdinal());
        ProtoWriterTools.writeMessage(out, BlockResponseSchema.BLOCK, data.block(), Block.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type ordinal. For example,
                // field 5 with wire type 0 gives 40.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull BlockResponse data, final @NonNull byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, BlockResponseSchema.STATUS, data.statusProtoOrdinal());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockResponseSchema.BLOCK, data.block(), Block.PROTOBUF);
        for (final var uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // We just read it all in and measure it.
        long start = input.position();
        // This consumes the message, leaving input positioned just past it.
        this.parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(BlockResponse data) {

        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull BlockResponse item, @NonNull ReadableSequentialData input) throws ParseException {
        // We just read it all in and compare it.
        return item.equals(this.parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BlockResponse getDefaultInstance() {
        return BlockResponse.DEFAULT;
    }
}
