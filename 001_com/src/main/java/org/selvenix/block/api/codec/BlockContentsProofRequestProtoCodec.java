package org.selvenix.block.api.codec;

import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.BlockContentsProofRequest;
import org.selvenix.block.api.BlockContentsProofRequest.BlockItemOneOfType;
import org.selvenix.block.api.schema.BlockContentsProofRequestSchema;

/**
 * Protobuf codec for BlockContentsProofRequest. Fields 2, 3 and 4 together form the block_item
 * oneof, so a parsed request holds at most one of them.
 */
public final class BlockContentsProofRequestProtoCodec
        implements
            Codec<BlockContentsProofRequest> {

    /**
     * A static and mutable variable used as a hint to fine tune initial size of unknown fields array,
     * aiming to minimize repeated resizing of the array upon parsing of unknown fields.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Shared marker for "no block_item field present". Parsing starts from it, so a message with
     * none of fields 2 to 4 yields an UNSET oneof, never null.
     */
    public static final OneOf<BlockItemOneOfType> BLOCK_ITEM_UNSET = new OneOf<>(
                BlockItemOneOfType.UNSET, null);

    /**
     * Parses a `BlockContentsProofRequest` from the provided input data.
     *
     * @param input the `ReadableSequentialData` to parse from
     * @param strictMode if set to `true` a strict parsing is performed; when a schema violation
     * is detected an exception is thrown. When set to `false` the system tries to parse upon a
     * schema violation.
     * @param parseUnknownFields when set to `true` the parser stores unknown fields upon parsing;
     * expected to be used for a partial parsing (in the absence of a full schema). When set to
     * `false` any unknown fields are silently ignored.
     * @param maxDepth the maximum depth of nested messages. If exceeded the parser will throw an
     * exception. Useful to protect against maliciously crafted input.
     * @return the parsed `BlockContentsProofRequest`
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    public BlockContentsProofRequest parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the nesting
        // limit was passed. A value of 0 still parses this message, but not any child message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_block_number = 0L;
            OneOf<BlockItemOneOfType> temp_block_item = BLOCK_ITEM_UNSET;
            // Initialize unknownFields lazily when needed
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // input.readVarInt(false) throws EOFException if end of stream reached
                    // this means all fields are read, breaking the loop
                    break;
                }
                // A protobuf tag is field number << 3 | wire type. For example, tag 18 = (2 << 3)
                // | 2 is field 2, length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = BlockContentsProofRequestSchema.getField(field);
                // The switch matches the whole tag, not just the field number. A known field sent
                // with the wrong wire type falls to default and is rejected there.
                switch (tag) {
                    case 8: // FIELD #1 - block_number
                        {
                            final long value = ProtoParserTools.readUint64(input);
                            temp_block_number = value;
                            break;
                        }
                    case 18: // FIELD #2 - complete_block_item
                        {
                            final BlockItem value;
                            final int messageLength = input.readVarInt(false);
                            // An empty embedded message becomes BlockItem.DEFAULT without calling
                            // the nested parser.
                            if (messageLength == 0) {
                                value = BlockItem.DEFAULT;
                            } else {
                                // check max message size
                                if (messageLength > 2097152) {
                                    throw new ParseException("complete_block_item size " + messageLength +
                                            " is greater than max 2097152");
                                }                                final long limitBefore = input.limit();
                                // The nested message must fit inside the current limit. Otherwise
                                // the declared length runs past the readable data.
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    } else {
                                        // Narrowing the limit stops the nested parser at the end
                                        // of this submessage instead of reading on into outer
                                        // fields.
                                        input.limit(startPos + messageLength);
                                    }
                                    value = BlockItem.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                    // The nested parser must consume exactly messageLength bytes,
                                    // or the length prefix and content disagree.
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // The outer limit is restored even when nested parsing throws,
                                    // so the caller's view of input is unchanged.
                                    input.limit(limitBefore);
                                }
                            }
                            // Every oneof case overwrites temp_block_item. If several of fields 2
                            // to 4 appear, the last one read wins.
                            temp_block_item = new OneOf<>(BlockItemOneOfType.COMPLETE_BLOCK_ITEM, value);
                            break;
                        }
                    case 26: // FIELD #3 - block_item_hash
                        {
                            final Bytes value = ProtoParserTools.readBytes(input, 2097152);
                            temp_block_item = new OneOf<>(BlockItemOneOfType.BLOCK_ITEM_HASH, value);
                            break;
                        }
                    case 32: // FIELD #4 - block_item_index
                        {
                            final int value = ProtoParserTools.readUint32(input);
                            temp_block_item = new OneOf<>(BlockItemOneOfType.BLOCK_ITEM_INDEX, value);
                            break;
                        }
                    // This branch is reached by field numbers not in the schema, and by known
                    // numbers whose wire type does not match the cases above.
                    default:
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined, so ProtoConstants.get would have
                        // nothing to map them to.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                // The raw field content is kept so that write can emit it again
                                // unchanged.
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }
            if ($unknownFields != null) {
                // Sorting gives a deterministic order, however the fields were ordered on the
                // wire.
                Collections.sort($unknownFields);
                // The hint only grows. It settles at the largest unknown-field count seen by any
                // parse in this process.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new BlockContentsProofRequest(
                    temp_block_number,
                    temp_block_item,
                    $unknownFields);
        } catch (final Exception anyException) {
            // An existing ParseException is rethrown as is, so it is not wrapped twice. Any other
            // failure, such as an IOException or a buffer exception, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a `BlockContentsProofRequest` to the specified `WritableSequentialData` output.
     *
     * @param data the `BlockContentsProofRequest` to write
     * @param out the `WritableSequentialData` to write the protobuf encoded input to
     * @throws IOException if writing to the output fails
     * @throws NullPointerException if any of the arguments are `null`
     */
    @Override
    public void write(@NonNull final BlockContentsProofRequest data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, BlockContentsProofRequestSchema.BLOCK_NUMBER, data.blockNumber(), true);

        // Only the field matching the oneof kind is written. An UNSET oneof writes none of fields
        // 2 to 4.
        if (data.blockItem().kind() == BlockItemOneOfType.COMPLETE_BLOCK_ITEM) {
            ProtoWriterTools.writeMessage(
                    out, BlockContentsProofRequestSchema.COMPLETE_BLOCK_ITEM,
                    (BlockItem) data.blockItem().as(), BlockItem.PROTOBUF);
        }

        if (data.blockItem().kind() == BlockItemOneOfType.BLOCK_ITEM_HASH) {
            ProtoWriterTools.writeBytes(out, BlockContentsProofRequestSchema.BLOCK_ITEM_HASH, (RandomAccessData) data.blockItem().as(), true);
        }

        if (data.blockItem().kind() == BlockItemOneOfType.BLOCK_ITEM_INDEX) {
            ProtoWriterTools.writeInteger(out, BlockContentsProofRequestSchema.BLOCK_ITEM_INDEX, (int) data.blockItem().as(), true);
        }

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the wire tag from the field number and wire-type ordinal. For example,
                // field 5 with wire type 2 gives 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes hold only the field body, so the tag must be written first.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Measures the size of a protobuf message from the `ReadableSequentialData` input using this
     * codec.
     *
     * @param input the `ReadableSequentialData` containing the encoded protobuf data
     * @return the size of the protobuf message in bytes
     * @throws ParseException if parsing fails
     * @throws NullPointerException if any of the arguments are `null`
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measuring parses the whole message and leaves the input positioned after it. The result
        // is the number of bytes consumed.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(BlockContentsProofRequest data) {
        return data.protobufSize();
    }

    /**
     * Compares the given object with the object parsed from the input `ReadableSequentialData`.
     *
     * @param item the object to compare
     * @param input the serialized object
     * @return true if the object parsed from the `ReadableSequentialData` equals `item`
     * @throws ParseException if parsing fails
     * @throws NullPointerException if `item` is `null`
     */
    @Override
    public boolean fastEquals(
            @NonNull final BlockContentsProofRequest item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // There is no shortcut: the input is fully parsed before comparing.
        return item.equals(parse(input));
    }

    @Override
    public BlockContentsProofRequest getDefaultInstance() {
        return BlockContentsProofRequest.DEFAULT;
    }
}
