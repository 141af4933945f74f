/*
 * Reads and writes ConsensusGetTopicInfoResponse in protobuf binary form. parseImpl loops over
 * tags from a sequential input and parses each of the three length-delimited message fields. For
 * each one it narrows the input limit to that field's bytes and delegates to the nested type's
 * codec. Every other tag goes to defaultCase, which rejects, records or skips it. Both writeImpl
 * overloads write the known fields and then append the unknown fields kept during parsing, one to
 * a WritableSequentialData and one into a byte array at an offset.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoResponse;
import com.evnovia.hapi.node.consensus.ConsensusTopicInfo;
import com.evnovia.hapi.node.consensus.schema.ConsensusGetTopicInfoResponseSchema;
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

public final class ConsensusGetTopicInfoResponseProtoCodec extends Codec<ConsensusGetTopicInfoResponse> {
    /**
     * Starting capacity for each parse's unknown-field list; it is static, so it is shared by all
     * parses and only grows to the largest count any parse has kept.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * PROTOBUF PARSER
     */
    @Override
    @NonNull
    protected final ConsensusGetTopicInfoResponse parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            int maxDepth,
            final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException {
        //noinspection DuplicatedCode
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            ResponseHeader temp_header = null;
            TopicID temp_topicID = null;
            ConsensusTopicInfo temp_topicInfo = null;
            List<UnknownField> $unknownFields = null;
            // The loop ends either when no bytes remain or when reading the next tag hits end of
            // data.
            while (input.hasRemaining()) {
                //noinspection DuplicatedCode
                // If this is the end of the object, break out of the while loop
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than failing the parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // No data left, complete
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // tag 42 is 101010 in binary, giving field 5 with wire type 2.
                final int field = tag >>> 3;
                final var f = ConsensusGetTopicInfoResponseSchema.getField(field);
                // Cases match the whole tag, so each field is accepted only as length-delimited
                // (wire type 2): 10 is field 1, 18 is field 2 and 42 is field 5. Any other tag
                // goes to defaultCase.
                switch (tag) {
                    case (10) -> {
                        // Parse field header
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        int messageLength = input.readVarInt(false);
                        ResponseHeader value;
                        // A zero length stores the type's DEFAULT without reading any further, so
                        // the nested parser never sees an empty message.
                        if (messageLength == 0) {
                            // Just use DEFAULT as it is the protobuf default
                            value = ResponseHeader.DEFAULT;
                        } else {
                            // maxSize caps the declared length of a single nested message before
                            // any of its bytes are read.
                            if (messageLength > maxSize)
                                throw new ParseException("header size " + messageLength + " is greater than max "
                                        + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The limit is narrowed so the nested parser cannot read past this
                                // field: at position 20 with length 6 and limit 100 the limit
                                // becomes 26, while a length of 90 would exceed 100 and fail here.
                                // Afterwards the position must be exactly 26.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength); // limit to chunk
                                value = ResponseHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // If we didn't consume the correct number of bytes then we must had a malformed
                                // object.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore); // put back limit (even if exception is thrown)
                            }
                        }
                        temp_header = value;
                    }
                    case (18) -> {
                        // Parse field topicID
                        if (strictMode && temp_topicID != null) {
                            throw new ParseException("A non-repeated topicID encountered more than once");
                        }
                        // Same length-delimited handling as header, with TopicID as the nested
                        // type and its own size message.
                        int messageLength = input.readVarInt(false);
                        TopicID value;
                        if (messageLength == 0) {
                            // Just use DEFAULT as it is the protobuf default
                            value = TopicID.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException("topicID size " + messageLength + " is greater than max "
                                        + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength); // limit to chunk
                                value = TopicID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // If we didn't consume the correct number of bytes then we must had a malformed
                                // object.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore); // put back limit (even if exception is thrown)
                            }
                        }
                        temp_topicID = value;
                    }
                    case (42) -> {
                        // Parse field topicInfo
                        if (strictMode && temp_topicInfo != null) {
                            throw new ParseException("A non-repeated topicInfo encountered more than once");
                        }
                        // Same length-delimited handling as header, with ConsensusTopicInfo as the
                        // nested type.
                        int messageLength = input.readVarInt(false);
                        ConsensusTopicInfo value;
                        if (messageLength == 0) {
                            // Just use DEFAULT as it is the protobuf default
                            value = ConsensusTopicInfo.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException("topicInfo size " + messageLength + " is greater than max "
                                        + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength); // limit to chunk
                                value = ConsensusTopicInfo.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // If we didn't consume the correct number of bytes then we must had a malformed
                                // object.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore); // put back limit (even if exception is thrown)
                            }
                        }
                        temp_topicInfo = value;
                    }
                    // defaultCase may create the list on first use, so its return value must be
                    // assigned back each time.
                    default -> $unknownFields = defaultCase(
                            tag,
                            field,
                            f,
                            strictMode,
                            parseUnknownFields,
                            $unknownFields,
                            input,
                            maxSize);
                }
            }
            if ($unknownFields != null) {
                // Kept unknown fields are stored in UnknownField's natural order rather than
                // arrival order, and the shared starting capacity is raised to this count.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields stays null when nothing was kept.
            return new ConsensusGetTopicInfoResponse(temp_header, temp_topicID, temp_topicInfo, $unknownFields);
        } catch (Exception anyException) {
            //noinspection ConstantValue
            if (anyException instanceof ParseException parseException) {
                // ParseExceptions pass through unchanged; anything else, such as IOException from
                // defaultCase or buffer exceptions from the length checks, is wrapped once.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    private List<UnknownField> defaultCase (
        final int tag,
        final int field,
        final FieldDefinition f,
        final boolean strictMode,
        final boolean parseUnknownFields,
        List<UnknownField> $unknownFields,
        final ReadableSequentialData input,
        final int maxSize
    ) throws ParseException, IOException {
        // For example tag 8 gives wire type 0 and field 1.
        final int wireType = (tag & 7);

        // Field number 0 and wire types above 5 cannot appear in valid protobuf, so they fail
        // first. A field number the schema does know ends in the final IOException, because its
        // tag matched none of parseImpl's cases.
        if (field == 0) {
            //noinspection ThrowCaughtLocally
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            //noinspection ThrowCaughtLocally
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        //noinspection ConstantValue
        if (f == null) {
            // For a field number the schema lacks, strict mode throws; parseUnknownFields keeps
            // its field number, wire type and raw bytes; otherwise the value is skipped so the
            // next read lands on the following tag.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created lazily, so messages without unknown fields allocate
                    // nothing.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                    field,
                    ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            //noinspection ThrowCaughtLocally
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // The caller must keep this returned reference, which may be a list created here.
        return $unknownFields;
    }

    /**
     * PROTOBUF WRITER
     */
    @Override
    protected final void writeImpl(
            @NonNull final ConsensusGetTopicInfoResponse data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields go first, in the order header, topicID, topicInfo, followed by any kept
        // unknown fields.
        ProtoWriterTools.writeMessage(
                out, ConsensusGetTopicInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, ConsensusGetTopicInfoResponseSchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, ConsensusGetTopicInfoResponseSchema.TOPIC_INFO, data.topicInfo(), ConsensusTopicInfo.PROTOBUF);

        if (data.getUnknownFields().isEmpty() == false) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number shifted left three bits plus the wire
                // type's ordinal; field 7 with ordinal 2 gives 58.
                int tag = ((uf.field() << 3) | (uf.wireType().ordinal()));
                out.writeVarInt(tag, false);
                // The stored bytes are written as they were extracted during parsing, after their
                // tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final ConsensusGetTopicInfoResponse data, @NonNull final byte[] output, int startOffset) {
        // Each writer returns how many bytes it placed, which advances offset for the next one.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusGetTopicInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusGetTopicInfoResponseSchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ConsensusGetTopicInfoResponseSchema.TOPIC_INFO, data.topicInfo(), ConsensusTopicInfo.PROTOBUF);

        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the final offset; starting at 10 and ending at
        // 45 returns 35.
        return offset - startOffset;
    }

    /**
     * PROPERTY VALUES
     */
    @Override
    public int measureRecord(ConsensusGetTopicInfoResponse data) {
        // The size is taken from the record's own protobufSize.
        return data.protobufSize();
    }

    @Override
    public ConsensusGetTopicInfoResponse getDefaultInstance() {
        return ConsensusGetTopicInfoResponse.DEFAULT;
    }
}
