/*
 * Reads and writes a BlockNodeConnectionInfo in protobuf wire format. parseImpl reads tags until
 * the input runs out; tag 10 (field 1 << 3 | wire type 2) is a repeated, length-prefixed
 * BlockNodeConfig parsed inside a narrowed read limit, and any other tag goes to defaultCase,
 * which rejects malformed tags, throws in strict mode, or keeps or skips the unknown field. Both
 * writeImpl variants emit the nodes list and then any kept unknown fields with their tags rebuilt.
 * The static size hint is shared by every parse through this class and only grows.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeConfig;
import com.evnovia.node.internal.network.BlockNodeConnectionInfo;
import com.evnovia.node.internal.network.schema.BlockNodeConnectionInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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

public final class BlockNodeConnectionInfoProtoCodec extends Codec<BlockNodeConnectionInfo> {
    /**
     * The initial size for unknown fields array. Starts with 1 and will automatically grow based on maximum
     * encountered.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final BlockNodeConnectionInfo parseImpl(
            @NonNull final ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // Nested BlockNodeConfig parses receive maxDepth - 1, so this check ends recursion once
        // the depth budget reaches below zero.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            List<BlockNodeConfig> tempNodes = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                     // Running out of bytes while reading a tag is treated as the normal end of
                     // the message, not an error.
                     tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                final int field = tag >>> 3;
                // The schema lookup is by field number only; defaultCase uses it to tell a field
                // with an unexpected wire type from an unknown field.
                final FieldDefinition f = BlockNodeConnectionInfoSchema.getField(field);

                switch (tag) {
                    case 10 -> { // nodes field
                        final BlockNodeConfig value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length embedded message stands for the default node config, and
                        // no bytes are read for it.
                        if (messageLength == 0) value = BlockNodeConfig.DEFAULT;
                        else {

                            if (messageLength > maxSize)
                                throw new ParseException("nodes size " +messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // If the declared length goes past the current limit, for example
                                // startPos 5 and length 20 under limit 20, the message is
                                // truncated and parsing fails before the limit is moved.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit to startPos + messageLength, e.g. 5 + 20 =
                                // 25, stops the nested parse at the end of its own bytes; the
                                // check after it requires the nested parse to end exactly there.
                                input.limit(startPos + messageLength);
                                value = BlockNodeConfig.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so that the caller's limit is back in place
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Counts entries, not bytes: once the list already holds maxSize entries,
                        // one more nodes entry is rejected.
                        if (tempNodes.size() >= maxSize)
                            throw new ParseException(
                                    "nodes size %d is greater than max maxSize".formatted(tempNodes.size()));
                        // The result is reassigned because the list passed in may be the immutable
                        // empty list, which cannot be added to.
                        tempNodes = ProtoParserTools.addToList(tempNodes, value);
                    }
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // The list is frozen only after the loop, when all entries have been added.
            if (tempNodes instanceof UnmodifiableArrayList ual) ual.makeReadOnly();

            if (unknownFields != null) {
                // Sorting gives the kept unknown fields one fixed order, which both writeImpl
                // variants then follow.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            //noinspection ConstantConditions
            return new BlockNodeConnectionInfo(
                    tempNodes,
                    unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions are rethrown as they are so they are not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /** Handles a tag that parseImpl does not match to a known field */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // The low three bits of a tag hold the wire type and the rest hold the field number; for
        // example, tag 13 is field 1 with wire type 5, which lands in the "Bad tag" branch because
        // field 1 is known.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so a tag below 8 means the encoding is broken.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);

        if(f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        // The list is created on the first kept unknown field, so a message with
                        // none returns null and allocates nothing.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Skipping moves the input past the value, so the next loop pass begins at the
                    // following tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // The caller must keep this return value, because the list may have been created in this
        // call.
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final BlockNodeConnectionInfo data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Nodes are written first and unknown fields after them, the same order the byte-array
        // variant uses.
        ProtoWriterTools.writeMessageList(
                out, BlockNodeConnectionInfoSchema.NODES, data.nodes(), BlockNodeConfig.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach((UnknownField uf) -> {
            // Rebuilds the tag as field << 3 | wire type ordinal, the reverse of the split in
            // defaultCase; field 7 with ordinal 2 gives 56 | 2 = 58.
            final int tag = (uf.field() << 3) | (uf.wireType().ordinal());
            out.writeVarInt(tag, false);
            // The stored bytes carry no tag of their own, so they must follow the tag written just
            // above.
            uf.bytes().writeTo(out);
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final BlockNodeConnectionInfo data, @NonNull final byte[] output, int startOffset)  {
        // offset moves forward by each writer's returned byte count, so the return value is the
        // total number of bytes written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, BlockNodeConnectionInfoSchema.NODES, data.nodes(), BlockNodeConfig.PROTOBUF);

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | (uf.wireType().ordinal());
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(BlockNodeConnectionInfo data) {
        // The record computes its own encoded size.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BlockNodeConnectionInfo getDefaultInstance() {return BlockNodeConnectionInfo.DEFAULT;}
}
