package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.state.blockrecords.NodeMigrationRootHashVote;
import com.evnovia.hapi.node.state.blockrecords.schema.NodeMigrationRootHashVoteSchema;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.services.auxiliary.blockrecords.MigrationRootHashVoteTransactionBody;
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

/**
 * Protobuf codec for NodeMigrationRootHashVote. Fields 1 and 2 are length-delimited nested
 * messages.
 */
public final class NodeMigrationRootHashVoteProtoCodec extends Codec<NodeMigrationRootHashVote> {
    /**
     * Stores the largest number of unknown fields seen in an object read so far.
     * This is used to size the unknown fields array up front.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse data from a {@link ReadableSequentialData} source to create an instance of
     * {@link NodeMigrationRootHashVote}. <b>This is an internal method and should not
     * be used by client code.</b>
     *
     * @param input the input to read from
     * @param strictMode whether to parse in strict mode, where it will throw UnknownFieldException if an unknown field
     * is encountered. If false, unknown fields will be skipped and ignored, unless parseUnknownFields is true.
     * @param parseUnknownFields  true means we parse unknown fields and add them to the returned object. false means we
     * ignore and do not parse nor add them to the returned object.
     * @param maxDepth the remaining depth of nested messages allowed; parsing fails when it is below 0
     * @param maxSize the maximum number of bytes to read for this object. If the object turns out bigger, an
     * exception is thrown
     * @return A parsed instance of {@link NodeMigrationRootHashVote}
     * @throws ParseException If the parse of the bytes fails, or it encounters content that does not fit the schema.
     */
    @NonNull
    @Override
    protected final NodeMigrationRootHashVote parseImpl(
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

            NodeId temp_node_id = null;
            MigrationRootHashVoteTransactionBody temp_vote = null;
            // Stays null until the first unknown field is kept, so messages without unknown fields
            // allocate no list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = NodeMigrationRootHashVoteSchema.getField(field);
                switch (tag) {
                    // 0xa is field 1 with wire type 2 (length-delimited).
                    case 0xa -> {
                        // With strictMode set, a second node_id is an error. Otherwise the later
                        // one replaces the earlier; the two are not merged.
                        if (strictMode && temp_node_id != null) {
                            throw new ParseException("A non-repeated node_id encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final NodeId value;
                        // A zero-length message gives the default instance, not null, so a field
                        // that is present but empty differs from one that is absent.
                        if (messageLength == 0) {
                            value = NodeId.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("node_id size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            // The limit is narrowed to the end of the nested message so its parser
                            // cannot read into the fields that follow. The finally block restores
                            // the limit even when parsing fails.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit. For example,
                                // position 10 with length 20 under limit 25 fails here. This
                                // unchecked exception is wrapped as ParseException by the outer
                                // catch.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The nested parse gets one less level of depth but the same
                                // maxSize, not messageLength.
                                value = NodeId.PROTOBUF.parse(input,strictMode,parseUnknownFields,maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes.
                                // Stopping short means the declared length and the content
                                // disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_node_id = value;
                    }

                    // 0x12 is field 2 with wire type 2. It uses the same length, limit and
                    // duplicate checks as node_id.
                    case 0x12 -> {
                        if (strictMode && temp_vote != null) {
                            throw new ParseException("A non-repeated vote encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final MigrationRootHashVoteTransactionBody value;
                        if (messageLength == 0) {
                            value = MigrationRootHashVoteTransactionBody.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("vote size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = MigrationRootHashVoteTransactionBody.PROTOBUF.parse(input,strictMode,parseUnknownFields,maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_vote = value;
                    }

                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields,unknownFields,input,maxSize);
                }
            }
            // Sorting makes the stored order independent of the order fields arrived in. The
            // static hint only tracks the largest count seen, to size later lists.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            // Either field may still be null here if it never appeared in the input.
            return new NodeMigrationRootHashVote(temp_node_id,temp_vote,unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through as is; everything else, including the buffer
            // exceptions above, is wrapped.
            if (anyException instanceof final ParseException parseException){
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag not matched above. It may create the list, so the caller must store the
     * returned value.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // Unknown field
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are defined; 6 and 7 are rejected.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null)
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),ProtoParserTools.extractField(input,ProtoConstants.get(wireType),maxSize)));
            } else {
                ProtoParserTools.skipField(input,ProtoConstants.get(wireType),maxSize);
            }
        } else {
            // The field number is known, but it came with a wire type other than length-delimited.
            throw new IOException("Bad tag [" + tag + "], field [" + field
                    + "] wireType [" + wireType
                    + "]");
        }
        return unknownFields;
    }

    /**
     * Writes an object to output stream in protobuf format.
     *
     * @param data the item to write
     * @param out the output stream to write to
     * @throws IOException if there was a problem writing
     */
    @Override
    protected final void writeImpl(@NonNull final NodeMigrationRootHashVote data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, NodeMigrationRootHashVoteSchema.NODE_ID, data.nodeId(),NodeId.PROTOBUF);
        ProtoWriterTools.writeMessage(out, NodeMigrationRootHashVoteSchema.VOTE, data.vote(),MigrationRootHashVoteTransactionBody.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type ordinal. For example,
                // field 3 with wire type 0 gives 24.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes an object to an output byte[] in protobuf format.
     *
     * @param data the item to write
     * @param output the output array to write to
     * @param startOffset the offset in the array to start writing at
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final NodeMigrationRootHashVote data, @NonNull final byte[] output, int startOffset)  {
        // offset advances by each write's byte count; the difference from startOffset is the total
        // written.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output,offset, NodeMigrationRootHashVoteSchema.NODE_ID, data.nodeId(), NodeId.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output,offset, NodeMigrationRootHashVoteSchema.VOTE, data.vote(), MigrationRootHashVoteTransactionBody.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset,tag);
            offset += uf.bytes().writeTo(output,offset);
        }
        return (offset - startOffset);
    }

    /**
     * Gets the size of the item in bytes when written as protobuf bytes.
     *
     * @param data the item to measure
     * @return the size in bytes
     */
    @Override
    public int measureRecord(NodeMigrationRootHashVote data) {
        return data.protobufSize();
    }

    /**
     * Gets the default instance of the item.
     *
     * @return the default instance
     */
    @Override
    public NodeMigrationRootHashVote getDefaultInstance() {
        return NodeMigrationRootHashVote.DEFAULT;
    }

}
