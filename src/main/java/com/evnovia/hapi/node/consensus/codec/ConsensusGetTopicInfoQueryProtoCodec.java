/*
 * Reads and writes a ConsensusGetTopicInfoQuery in protobuf binary form. parseImpl reads tag
 * varints and parses the two length-delimited fields, header and topicID, through their own
 * PROTOBUF codecs. Each nested read is confined by narrowing the input limit to the field's
 * declared length. Any other tag goes to defaultCase, which rejects malformed or mismatched tags
 * and then throws on, stores or skips fields the schema does not define. Stored unknown fields are
 * sorted and written back after the known fields by both writeImpl methods, one to a stream and
 * one into a byte array at an offset.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoQuery;
import com.evnovia.hapi.node.consensus.schema.ConsensusGetTopicInfoQuerySchema;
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
 * Protobuf Codec for com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoQuery model object.
 */
public final class ConsensusGetTopicInfoQueryProtoCodec
        extends Codec<ConsensusGetTopicInfoQuery> {

    @NonNull @Override
    @SuppressWarnings("DuplicatedCode")
    protected final ConsensusGetTopicInfoQuery parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse is given maxDepth - 1, so a value below zero means the message nests
        // too deeply.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader temp_header = null;
            TopicID temp_topicID = null;
            List<UnknownField> $unknownFields = null;
            // The loop runs until the input's current limit. When this codec is itself nested,
            // that limit is the end of its enclosing field.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // End of input while reading a tag stops the loop without error, and the
                    // fields read so far are kept.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number is the tag without its three wire-type bits. The schema entry
                // is used only when the tag falls through to defaultCase.
                final int field = tag >>> 3;
                final FieldDefinition f =
                        ConsensusGetTopicInfoQuerySchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 (header) with wire type 2, length-delimited: 1 << 3 | 2 =
                    // 10. Outside strict mode a repeated header replaces the one read before.
                    case 10 -> {
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        QueryHeader value;
                        // An empty nested message is represented by the default instance, and the
                        // nested parser is not called.
                        if (messageLength == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit
                            // change, so an oversized length fails without touching the buffer.
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The field must fit inside the current limit. For example, at
                                // position 30 with length 8 and limit 35, 38 exceeds 35 and the
                                // parse fails.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's loop stop at the
                                // field's end instead of reading into the following fields.
                                input.limit(startPos + messageLength);
                                value = QueryHeader.PROTOBUF.parse(input, strictMode,
                                        parseUnknownFields, maxDepth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the original limit in finally keeps the outer loop
                                // reading the whole buffer, even after a nested failure.
                                input.limit(limitBefore);
                            }
                        }
                        temp_header = value;
                    }
                    // Tag 18 is field 2 (topicID) with wire type 2: 2 << 3 | 2 = 18. The same
                    // bounded nested read is used as for header.
                    case 18 -> {
                        if (strictMode && temp_topicID != null) {
                            throw new ParseException("A non-repeated topicID encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        TopicID value;
                        if (messageLength == 0) {
                            value = TopicID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("topicID size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TopicID.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_topicID = value;
                    }
                    default ->
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields,
                                $unknownFields, input, maxSize);
                }
            }
            // The list exists only if at least one unknown field was kept. The static hint only
            // grows, to the largest count seen, and becomes the starting capacity for later
            // parses.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ConsensusGetTopicInfoQuery(
                    temp_header,
                    temp_topicID,
                    $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged so its message survives. Buffer exceptions
            // and other failures are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * Called for every tag parseImpl does not match. It returns the unknown-field list, creating
     * it on first use.
     */
    private List<UnknownField> defaultCase(int tag, int field,
            FieldDefinition f, boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        int wireType = tag & 7;
        // Field number 0 is not valid protobuf, and wire types above 5 are not defined.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no such field. Strict mode rejects it,
        // parseUnknownFields keeps its raw bytes with the wire type, and otherwise the bytes are
        // skipped so parsing continues after the field.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields =
                            new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input,
                                ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the field number is known but arrived with an unexpected wire type, for
            // example field 2 with wire type 0 (tag 16).
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }



    /**
     * Capacity hint shared by all parses in this class. It starts at 1 and is only ever raised.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    protected final void writeImpl(@NonNull final ConsensusGetTopicInfoQuery data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order, header then topicID, before any unknown
        // fields.
        ProtoWriterTools.writeMessage(out, ConsensusGetTopicInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ConsensusGetTopicInfoQuerySchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF);
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Re-encodes the tag from the field number and the wire type's ordinal, mirroring
                // the decoding in parseImpl. For example, field 9 with wire type 0 gives 72.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final ConsensusGetTopicInfoQuery data, @NonNull final byte[] output, final int startOffset)  {
        int offset = startOffset;
        // Each writer returns the byte count it wrote, so offset advances past every piece, and
        // the method returns the total written since startOffset.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusGetTopicInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusGetTopicInfoQuerySchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF);
        for (UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ConsensusGetTopicInfoQuery data) {
        // Delegates to the size the model computes for itself instead of encoding the record.
        return data.protobufSize();
    }

    @Override
    public ConsensusGetTopicInfoQuery getDefaultInstance() { return ConsensusGetTopicInfoQuery.DEFAULT; }
}
