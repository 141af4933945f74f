/*
 * Converts ConsensusMessageChunkInfo records to and from protobuf wire bytes. parseImpl reads tags
 * in a loop. It decodes field 1 as a length-delimited nested TransactionID and fields 2 and 3 as
 * varint int32 values, and sends every other tag to defaultCase, which keeps, skips or rejects it.
 * The two writeImpl methods emit the same three fields followed by any retained unknown fields:
 * one writes to a WritableSequentialData stream, the other into a byte array at an offset. A
 * static capacity hint is shared by all parses through this class, and each parse that keeps
 * unknown fields can raise it.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.consensus.ConsensusMessageChunkInfo;
import com.evnovia.hapi.node.consensus.schema.ConsensusMessageChunkInfoSchema;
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

public final class ConsensusMessageChunkInfoProtoCodec extends Codec<ConsensusMessageChunkInfo> {

    /**
     * Starting capacity for the unknown-field list. It is static, so every parse by this class in
     * the JVM reads it and may raise it, and it never shrinks.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "SequencedCollectionMethodCanBeUsed"})
    protected final ConsensusMessageChunkInfo parseImpl(
                    @NonNull ReadableSequentialData input,
                    boolean strictMode,
                    boolean parseUnknownFields,
                    int maxDepth,
                    int maxSize)
                    throws ParseException {
        // maxDepth drops by one for each nested message. A call with 0 still parses this message,
        // but a nested TransactionID would be parsed with -1 and rejected here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input keep these starting values: null for the transaction ID
            // and 0 for both counters.
            TransactionID temp_initialTransactionID = null;
            int temp_total = 0;
            int temp_number = 0;
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // A tag that cannot be fully read ends the loop, so a truncated trailing tag
                    // is treated as the end of the message rather than as an error.
                    break;
                }
                // field number is the tag without its 3 wire type bits
                final int field = tag >>> 3;
                // The lookup result is used only by defaultCase, where a non-null value separates
                // a known field with an unexpected wire type from an unknown field.
                final FieldDefinition f = ConsensusMessageChunkInfoSchema.getField(field);
                // Switching on the whole tag matches field number and wire type together. 10 is
                // field 1 with wire type 2 (length-delimited), and 16 and 24 are fields 2 and 3
                // with wire type 0 (varint).
                switch (tag) {
                    case 10:
                        {
                            // Duplicates are rejected only in strict mode; otherwise a later
                            // occurrence replaces the earlier one.
                            if (strictMode) {
                                if (temp_initialTransactionID != null) {
                                    throw new ParseException("A non-repeated initialTransactionID encountered more than once");
                                }
                            }
                            // read size of object in bytes
                            final int messageLength = input.readVarInt(false);
                            // read message
                            if (messageLength == 0) {
                                // An empty sub-message yields the DEFAULT instance, so a
                                // present-but-empty field differs from an absent one, which stays
                                // null.
                                temp_initialTransactionID = TransactionID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("initialTransactionID size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                // The limit is narrowed to the end of the sub-message so the
                                // nested parser's loop stops there. For example, position 20 with
                                // length 6 gives limit 26; if the outer limit were 24, the check
                                // below throws underflow first.
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    temp_initialTransactionID =
                                            TransactionID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parse must consume exactly messageLength bytes,
                                    // or the outer loop would go on to read leftover sub-message
                                    // bytes as tags.
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // The limit is restored in finally, so the outer limit is back
                                    // in place even when the nested parse throws.
                                    input.limit(limitBefore);
                                }
                            }
                            break;
                        }
                    case 16:
                        {
                            // No duplicate check applies to the int32 fields, so a repeated tag 16
                            // or 24 simply overwrites the earlier value.
                            temp_total = ProtoParserTools.readInt32(input);
                            break;
                        }
                    case 24:
                        {
                            temp_number = ProtoParserTools.readInt32(input);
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
                // The unknown fields are sorted before they are handed to the record, so the
                // writers replay them in that order.
                Collections.sort($unknownFields);
                // next time we reach here we will resize up to the size we saw this time.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ConsensusMessageChunkInfo(temp_initialTransactionID, temp_total, temp_number, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Anything else, such as the buffer underflow
            // or overflow thrown above or an IOException from defaultCase, is wrapped so callers
            // see only ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag the switch did not match and returns the unknown-field list, which it may
     * have just created, so the caller must store the result. Field 0 and wire types 6 and 7 fail
     * with IOException. A schema field arriving with another wire type also fails: tag 18 is field
     * 2 with wire type 2 instead of 16. Unknown fields throw in strict mode, are read into the
     * list when parseUnknownFields is set, and are otherwise skipped so parsing continues after
     * them.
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
                    // The list is created lazily, so a message with no kept unknown fields leaves
                    // it null.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                                field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // We should never get here, but if we do, we can't continue
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes fields 1, 2 and 3 in that order, then replays the unknown fields. How a null
     * transaction ID or a zero counter is encoded is decided inside ProtoWriterTools.
     */
    @Override
    protected final void writeImpl(@NonNull ConsensusMessageChunkInfo data, @NonNull WritableSequentialData out)
                    throws IOException {
        ProtoWriterTools.writeMessage(out, ConsensusMessageChunkInfoSchema.INITIAL_TRANSACTION_ID, data.initialTransactionID(), TransactionID.PROTOBUF);
        ProtoWriterTools.writeInteger(out, ConsensusMessageChunkInfoSchema.TOTAL, data.total(), true);
        ProtoWriterTools.writeInteger(out, ConsensusMessageChunkInfoSchema.NUMBER, data.number(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, mirroring
                // ProtoConstants.get(wireType) at parse time. For example, field 5 with ordinal 2
                // gives (5 << 3) | 2 = 42, and the stored field bytes follow it.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same encoding into output from startOffset and returns the number of bytes
     * written. Each helper returns its own byte count, which advances offset for the next field.
     * For example, starting at 10 and ending at 25 returns 15.
     */
    @Override
    @SuppressWarnings({"DuplicatedCode", "unchecked"})
    protected final int writeImpl(@NonNull ConsensusMessageChunkInfo data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ConsensusMessageChunkInfoSchema.INITIAL_TRANSACTION_ID, data.initialTransactionID(), TransactionID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, ConsensusMessageChunkInfoSchema.TOTAL, data.total(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, ConsensusMessageChunkInfoSchema.NUMBER, data.number(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ConsensusMessageChunkInfo data) {
        // We use the fact that there is a very convenient method called protobufSize() that
        // calculates this
        return data.protobufSize();
    }

    @Override
    public ConsensusMessageChunkInfo getDefaultInstance() {
        return ConsensusMessageChunkInfo.DEFAULT;
    }
}
