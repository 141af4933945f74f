/*
 * Reads and writes a BlockNodeConnectionInfo in protobuf wire format; its only field, number 1, is
 * a repeated, length-delimited list of BlockNodeConfig messages. parse adds each occurrence to a
 * list. Each embedded message is decoded by BlockNodeConfig.PROTOBUF under a temporary read limit
 * and with one less level of depth. The info is built from the finished list. write emits the list
 * through the same nested codec, and measure and fastEquals reuse parse, so both consume their
 * input.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeConfig;
import com.evnovia.node.internal.network.BlockNodeConnectionInfo;
import com.evnovia.node.internal.network.schema.BlockNodeConnectionInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
import java.util.Collections;
import java.util.List;

/**
 * Codec for reading and writing a {@link BlockNodeConnectionInfo} in protobuf format.
 */
public final class BlockNodeConnectionInfoProtoCodec implements Codec<BlockNodeConnectionInfo> {

    @Override
    public @NonNull BlockNodeConnectionInfo parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested config is parsed with maxDepth - 1, so this check stops recursion once the
        // allowed nesting is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starting from the empty list means a message with no nodes field yields an empty
            // list, never null.
            List<BlockNodeConfig> nodes = Collections.emptyList();
            int fieldNum;
            int wireType;
            // The loop runs while bytes remain; an EOFException while reading a tag ends it
            // quietly instead of failing.
            for (int tag = 0; input.hasRemaining(); ) {
                try {
                    tag = input.readVarInt(false);
                    // Field 1 with wire type 2 gives tag (1 << 3) | 2 = 10, the only tag this
                    // switch handles directly.
                    wireType = tag & 0b111;
                    fieldNum = tag >>> TAG_TYPE_BITS;
                } catch (final EOFException e) {
                    break;
                }
                final FieldDefinition field = BlockNodeConnectionInfoSchema.getField(fieldNum);
                switch (tag) {
                    case NODES_FIELD_NUMBER_TAG -> {
                        final BlockNodeConfig item;
                        // Each element is prefixed by its byte length as a varint.
                        final int length = input.readVarInt(false);
                        // A zero length is a present but empty message, so the default config is
                        // added without calling the nested parser.
                        if (length == 0) {
                            item = BlockNodeConfig.DEFAULT;
                        } else {
                            // Lengths above MAX_SIZE are rejected before the limit is touched.
                            if (length > MAX_SIZE){
                                throw new ParseException("nodes size "
                                        + length
                                        + " is greater than max "
                                        + MAX_SIZE);
                            }

                            // The nested parser reads until its input runs out, so the limit is
                            // narrowed to the end of this element and restored afterwards.
                            final long oldLimit = input.limit();
                            final long position = input.position();
                            try {
                                // A length that runs past the current limit means truncated data;
                                // for example, position 100, length 50 and limit 120 give 150 >
                                // 120 and fail here.
                                if (position + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(position + length);
                                item = BlockNodeConfig.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                // Unless the nested parse ended exactly at the element's end, the
                                // element is rejected.
                                if (position + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally keeps the outer limit correct
                                // even when the nested parse throws; without it, later reads would
                                // stop at this element's end.
                                input.limit(oldLimit);
                            }
                        }
                        // The number of elements is capped at MAX_SIZE, so a long run of tiny or
                        // empty entries cannot grow the list past that count.
                        if (nodes.size() >= MAX_SIZE) {
                            throw new ParseException("nodes size %d is greater than max %d"
                                    .formatted(nodes.size(), MAX_SIZE));
                        }
                        // addToList returns the list to use from now on, so its result replaces
                        // nodes.
                        nodes = ProtoParserTools.addToList(nodes, item);
                    }
                    // Any tag other than 10 lands here, including field 1 with a wrong wire type,
                    // which the schema knows and so is reported as a bad tag rather than skipped.
                    default -> {
                        if (fieldNum == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (field == null) {
                            // In lenient mode an unknown field is skipped according to its wire
                            // type; strict mode rejects it.
                            if (strictMode) throw new UnknownFieldException(fieldNum);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), MAX_SIZE);
                            continue;
                        }
                        throw new IOException(
                                "Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                    }
                }
            }
            return new BlockNodeConnectionInfo(nodes);
        } catch (Exception anyException) {
            // ParseExceptions, including the size checks above, pass through unchanged;
            // BufferUnderflowException, BufferOverflowException and IOExceptions are wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final BlockNodeConnectionInfo data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The whole list goes out as field 1, with each config encoded by
        // BlockNodeConfig.PROTOBUF.
        ProtoWriterTools.writeMessageList(out, BlockNodeConnectionInfoSchema.NODES, data.nodes(), BlockNodeConfig.PROTOBUF);
    }

    /**
     * Returns how many bytes one full parse consumes by comparing positions; the input is
     * advanced, and the long difference is narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(BlockNodeConnectionInfo data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull BlockNodeConnectionInfo item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Equality here means decoding the whole input, nested configs included, and comparing
        // with equals, so the input is consumed.
        return item.equals(this.parse(input));
    }

    @Override
    public BlockNodeConnectionInfo getDefaultInstance() {
        return BlockNodeConnectionInfo.DEFAULT;
    }
    /** Maximum size accepted for a nested message, the list length or a skipped value. */
    private static final int MAX_SIZE = 2097152;
    /** Number of low tag bits holding the wire type. */
    private static final int TAG_TYPE_BITS = 3;
    /** Field ordinal for {@code nodes}. */
    private static final int NODES_FIELD_NUMBER = 1;
    /** Pre-computed tag for {@link #NODES_FIELD_NUMBER} when the field uses wire type 2. */
    private static final int NODES_FIELD_NUMBER_TAG = (NODES_FIELD_NUMBER << TAG_TYPE_BITS) | 2;
}
