/*
 * Encodes and decodes BufferedBlock records in protobuf wire format, writing either to a
 * sequential stream or straight into a byte array. parse reads tag after tag until the input is
 * used up and keeps the field values in locals. It hands nested messages to the Timestamp and
 * BlockBytes codecs inside a narrowed read limit, and passes every other tag to defaultCase, which
 * rejects, keeps or skips it. Both write methods emit fields one to six in order and then replay
 * any kept unknown fields. The static capacity hint for unknown-field lists is shared by every
 * parse through this class.
 */
package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.BlockBytes;
import com.evnovia.hapi.block.internal.BufferedBlock;
import com.evnovia.hapi.block.internal.schema.BufferedBlockSchema;
import com.evnovia.hapi.node.base.Timestamp;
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

public final class BufferedBlockProtoCodec implements Codec<BufferedBlock>{
    /**
     * This is used to size the list of UnknownField objects
     * being deserialized. This way we avoid resizing it every time we add an item to the list.
     * We do keep track of the maximum size it gets to and reuse that for the next parse.
     * It's useful for messages that contain a lot of UnknownFields.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * A negative maxDepth is refused before anything is read. Each nested message is parsed with
     * maxDepth - 1, so with maxDepth 0 this message still parses but any non-empty nested message
     * fails. A nested message of length 0 takes DEFAULT without a nested parse, so it never
     * reaches the depth check.
     */
    @Override
    @NonNull
    public BufferedBlock parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input keep these starting values. A field repeated in the
            // input ends with its last value, since each case simply overwrites.
            long blockNumber = 0L;
            Timestamp closedTimestamp = null;
            boolean isProofSent = false;
            boolean isAcknowledged = false;
            BlockBytes block = null;
            Timestamp openedTimestamp = null;
            // Stays null unless an unknown field is kept, so messages without any never allocate a
            // list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int field = 0;
                int tag = 0;
                try {
                    // A tag read that runs into the end of input ends the loop normally instead of
                    // failing the parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // End of input reached, so we are done reading fields.
                    break;
                }
                // A tag's low three bits hold the wire type and the rest hold the field number;
                // tag 42, for example, gives field 5 with wire type 2.
                field = tag >>> 3;
                // The lookup is used only by defaultCase, to tell a field number this message does
                // not define from a defined field that arrived with an unexpected wire type.
                FieldDefinition f = BufferedBlockSchema.getField(field);
                // Switching on the full tag, not the field number, means a case matches only in
                // its expected wire type. Tags 8, 24 and 32 are varint fields 1, 3 and 4; tags 18,
                // 42 and 50 are length-delimited fields 2, 5 and 6.
                switch (tag) {
                    case 8 -> blockNumber = ProtoParserTools.readInt64(input);
                    case 18 -> {
                        // field BufferedBlock.closed_timestamp of type message Timestamp
                        int messageLength = input.readVarInt(false);
                        Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // A declared length above maxSize is refused before the read limit is
                            // touched.
                            if (messageLength > maxSize) {
                                throw new ParseException("closed_timestamp size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // Checks that the declared length fits under the current limit. At
                                // position 10 with length 4 and limit 12, the end of 14 passes 12
                                // and the read fails.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of this nested message stops the
                                // Timestamp parser from reading on into the fields that follow.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure the nested message consumed exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees the full input again,
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        closedTimestamp = value;
                    }
                    case 24 -> isProofSent = ProtoParserTools.readBool(input);
                    case 32 -> isAcknowledged = ProtoParserTools.readBool(input);
                    // Uses the same bounded nested read as closed_timestamp, handing the narrowed
                    // input to the BlockBytes codec instead.
                    case 42 -> {
                        // field BufferedBlock.block of type message BlockBytes
                        int messageLength = input.readVarInt(false);
                        BlockBytes value;
                        if (messageLength == 0) {
                            value = BlockBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("block size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = BlockBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure the nested message consumed exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        block = value;
                    }
                    // Uses the same bounded nested read as field 2.
                    case 50 -> {
                        // field BufferedBlock.opened_timestamp of type message Timestamp
                        int messageLength = input.readVarInt(false);
                        Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("opened_timestamp size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure the nested message consumed exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        openedTimestamp = value;
                    }

                    // Gets every tag not matched above, including a defined field number with the
                    // wrong wire type. The list defaultCase returns, possibly newly created, is
                    // carried into the next iteration.
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields,
                        input, maxSize);
                }
            }
            // After sorting, the hint rises to this message's unknown-field count if that is
            // larger, for example from 1 to 3 after a message with three. It never shrinks.
            if (unknownFields != null) {
                // Unknown fields are meant to be in ascending field order...
                Collections.sort(unknownFields);
                // Update initialSizeOfUnknownFieldsArray
                initialSizeOfUnknownFieldsArray =
                        Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields is passed as it stands, so it is null when no unknown field was kept.
            return new BufferedBlock(blockNumber, closedTimestamp, isProofSent, isAcknowledged, block, openedTimestamp, unknownFields
                    );
        } catch (final Exception anyException) {
            // Checked and runtime exceptions reach callers only as ParseException. One already of
            // that type is rethrown unchanged, while IOException, buffer underflow or overflow and
            // anything else are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }
    /**
     * Default logic for field case.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, final List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = (tag & 7);
        // Field number 0 is not valid in protobuf, so tags 0 to 7 are rejected here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        }
        // Wire types 6 and 7 are not defined in protobuf and are refused before ProtoConstants.get
        // is asked for them.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        }
        // A null definition means the field number is not in this message's schema. Strict mode
        // refuses it; otherwise its raw bytes are either kept for rewriting or skipped.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created on the first kept field, sized from the shared hint, and
                // later fields are added to that same list.
                List<UnknownField> resultList = unknownFields == null ?
                    new ArrayList<>(initialSizeOfUnknownFieldsArray) : unknownFields;
                resultList.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                return resultList;
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            // The field number is defined but its tag matched no case in parse, so it came with
            // the wrong wire type. Field 1 sent length-delimited, as tag 10, ends up here.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
    }

    /**
     * Writes the six fields in field-number order, then each kept unknown field as a rebuilt tag
     * followed by its stored bytes.
     */
    @Override
    public void write(@NonNull final BufferedBlock data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, BufferedBlockSchema.BLOCK_NUMBER, data.blockNumber(), true);
        ProtoWriterTools.writeMessage(out, BufferedBlockSchema.CLOSED_TIMESTAMP, data.closedTimestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, BufferedBlockSchema.IS_PROOF_SENT, data.isProofSent(), true);
        ProtoWriterTools.writeBoolean(out, BufferedBlockSchema.IS_ACKNOWLEDGED, data.isAcknowledged(), true);
        ProtoWriterTools.writeMessage(out, BufferedBlockSchema.BLOCK, data.block(), BlockBytes.PROTOBUF);
        ProtoWriterTools.writeMessage(out, BufferedBlockSchema.OPENED_TIMESTAMP, data.openedTimestamp(), Timestamp.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag as parse split it: field 9 with a wire-type ordinal of 2 gives
                // 9 << 3 | 2 = 74.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Lays out the same fields as the stream write, but each array writer returns how many bytes
     * it wrote and offset accumulates them. Starting at 100 and ending at 125 returns 25.
     */
    @Override
    public int write(@NonNull final BufferedBlock data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, BufferedBlockSchema.BLOCK_NUMBER, data.blockNumber(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BufferedBlockSchema.CLOSED_TIMESTAMP, data.closedTimestamp(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, BufferedBlockSchema.IS_PROOF_SENT, data.isProofSent(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, BufferedBlockSchema.IS_ACKNOWLEDGED, data.isAcknowledged(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BufferedBlockSchema.BLOCK, data.block(), BlockBytes.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BufferedBlockSchema.OPENED_TIMESTAMP, data.openedTimestamp(), Timestamp.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes the next message in the input takes up, by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by doing a full parse, so it costs as much as parsing; the position advance is
        // narrowed to int.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final BufferedBlock data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final BufferedBlock item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the input fully and compares the result with equals; no byte-level shortcut is
        // taken.
        return item.equals(parse(input));
    }

    @Override
    public BufferedBlock getDefaultInstance() {
        return BufferedBlock.DEFAULT;
    }
}
