/*
 * Converts ConsensusSubmitMessageTransactionBody records to and from protobuf wire bytes.
 * parseImpl loops over tags: field 1 is a nested TopicID, field 2 is raw message bytes, and field
 * 3 is a nested ConsensusMessageChunkInfo. Both nested fields are parsed inside a temporarily
 * narrowed input limit, and anything else goes to defaultCase to be kept, skipped or rejected.
 * Both writeImpl variants emit fields 1 to 3 and then the retained unknown fields, either to a
 * stream or into a byte array. A static capacity hint for the unknown-field list is shared by all
 * parses through this class and only ever grows.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.ConsensusMessageChunkInfo;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
import com.evnovia.hapi.node.consensus.schema.ConsensusSubmitMessageTransactionBodySchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConsensusSubmitMessageTransactionBodyProtoCodec extends Codec<ConsensusSubmitMessageTransactionBody> {

    /**
     * Initial capacity for unknown-field lists. Every parse through this class reads it, and it is
     * raised to the largest list seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "SequencedCollectionMethodCanBeUsed"})
    protected final ConsensusSubmitMessageTransactionBody parseImpl(
                    @NonNull ReadableSequentialData input,
                    boolean strictMode,
                    boolean parseUnknownFields,
                    int maxDepth,
                    int maxSize)
                    throws ParseException {
        // Each nested level is parsed with maxDepth - 1, so the check fails once nesting goes
        // deeper than the starting value.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input stay null for the two sub-messages and empty bytes for
            // message.
            TopicID temp_topicID = null;
            Bytes temp_message = Bytes.EMPTY;
            ConsensusMessageChunkInfo temp_chunkInfo = null;
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of input while reading a tag is taken as the normal end of the
                    // message.
                    break;
                }
                // field number is the tag without its 3 wire type bits
                final int field = tag >>> 3;
                // The lookup result is used only in defaultCase, to tell a schema field with an
                // unexpected wire type from a field the schema lacks.
                final FieldDefinition f = ConsensusSubmitMessageTransactionBodySchema.getField(field);
                // Each case is a full tag, field number shifted left by three plus wire type: 10,
                // 18 and 26 are fields 1, 2 and 3, all length-delimited (wire type 2).
                switch (tag) {
                    case 10:
                        {
                            // In non-strict mode a second topicID overwrites the first.
                            if (strictMode) {
                                if (temp_topicID != null) {
                                    throw new ParseException("A non-repeated topicID encountered more than once");
                                }
                            }
                            // read size of object in bytes
                            final int messageLength = input.readVarInt(false);
                            // read message
                            if (messageLength == 0) {
                                // A zero-length topicID becomes TopicID.DEFAULT, which keeps it
                                // apart from an absent topicID, which stays null.
                                temp_topicID = TopicID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("topicID size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                // The nested parser sees only messageLength bytes. With position
                                // 40 and length 10 the limit becomes 50, and if the outer limit is
                                // below 50 the underflow below is thrown before any read.
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    temp_topicID =
                                            TopicID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parse must end exactly at the sub-message
                                    // boundary, or the outer parse would resume mid-field.
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // The original limit is restored on both success and failure.
                                    input.limit(limitBefore);
                                }
                            }
                            break;
                        }
                    case 18:
                        {
                            // The message bytes are read with maxSize as their bound, and a
                            // repeated tag 18 replaces the earlier bytes even in strict mode.
                            temp_message = ProtoParserTools.readBytes(input, maxSize);
                            break;
                        }
                    case 26:
                        {
                            // Like topicID, a duplicate chunkInfo is rejected only in strict mode.
                            if (strictMode) {
                                if (temp_chunkInfo != null) {
                                    throw new ParseException("A non-repeated chunkInfo encountered more than once");
                                }
                            }
                            // read size of object in bytes
                            final int messageLength = input.readVarInt(false);
                            // read message
                            if (messageLength == 0) {
                                // A zero-length chunkInfo becomes the DEFAULT instance rather than
                                // staying null.
                                temp_chunkInfo = ConsensusMessageChunkInfo.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("chunkInfo size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                // The same limit narrowing as for topicID, so
                                // ConsensusMessageChunkInfo.PROTOBUF cannot read past the
                                // chunkInfo bytes.
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    temp_chunkInfo =
                                            ConsensusMessageChunkInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            break;
                        }
                    default:
                        {
                            $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                            break;
                        }
                }
            }

            if ($unknownFields != null) {
                // The list is sorted before the record gets it, which fixes the order in which
                // writeImpl replays the unknown fields.
                Collections.sort($unknownFields);
                // next time we reach here we will resize up to the size we saw this time.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ConsensusSubmitMessageTransactionBody(temp_topicID, temp_message, temp_chunkInfo, $unknownFields);
        } catch (Exception anyException) {
            // Only ParseException escapes as itself; buffer exceptions from the boundary checks
            // and IOExceptions from defaultCase are wrapped into one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Called for every unmatched tag, and it returns the possibly new list, which the caller
     * reassigns. Field 0 and wire types above 5 throw IOException. A schema field with the wrong
     * wire type also throws: tag 8 is field 1 as a varint. An unknown field throws in strict mode;
     * otherwise it is stored when parseUnknownFields is set, or skipped so the next tag can be
     * read.
     */
    private List<UnknownField> defaultCase(
                    int tag,
                    int field,
                    FieldDefinition f,
                    boolean strictMode,
                    boolean parseUnknownFields,
                    List<UnknownField> $unknownFields,
                    ReadableSequentialData input,
                    int maxSize)
                    throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // wire types above 5 are not valid
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Else we have a valid wire type, but we do not recognise the field, so treat it as an
        // unknown field. We need to go and read the content of this field based on the wiretype
        // so we can store those bytes. Collect unknowns
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is allocated at the shared starting capacity only when the first
                    // unknown field is kept.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                                field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still advances the input past the field's bytes, which the next tag
                // read depends on.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // We should never get here, but if we do, we can't continue
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes topicID, message and chunkInfo in field order, then the unknown fields. Whether null
     * sub-messages or empty bytes are left out is decided by ProtoWriterTools.
     */
    @Override
    protected final void writeImpl(@NonNull ConsensusSubmitMessageTransactionBody data, @NonNull WritableSequentialData out)
                    throws IOException {
        ProtoWriterTools.writeMessage(out, ConsensusSubmitMessageTransactionBodySchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, ConsensusSubmitMessageTransactionBodySchema.MESSAGE, data.message(), true);
        ProtoWriterTools.writeMessage(out, ConsensusSubmitMessageTransactionBodySchema.CHUNK_INFO, data.chunkInfo(), ConsensusMessageChunkInfo.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The wire type's ordinal serves as the wire type number, matching
                // ProtoConstants.get(wireType) used when parsing. For example, field 7 with
                // ordinal 0 gives tag 56.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    @SuppressWarnings({"DuplicatedCode", "unchecked"})
    protected final int writeImpl(@NonNull ConsensusSubmitMessageTransactionBody data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ConsensusSubmitMessageTransactionBodySchema.TOPIC_ID, data.topicID(), TopicID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ConsensusSubmitMessageTransactionBodySchema.MESSAGE, data.message(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ConsensusSubmitMessageTransactionBodySchema.CHUNK_INFO, data.chunkInfo(), ConsensusMessageChunkInfo.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The total is relative to startOffset: writing from 100 to 130 returns 30.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ConsensusSubmitMessageTransactionBody data) {
        // We use the fact that there is a very convenient method called protobufSize() that
        // calculates this
        return data.protobufSize();
    }

    @Override
    public ConsensusSubmitMessageTransactionBody getDefaultInstance() {
        return ConsensusSubmitMessageTransactionBody.DEFAULT;
    }
}
