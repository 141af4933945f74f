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

/**
 * Protocol Buffers codec for the record {@link BufferedBlock}.
 */
public final class BufferedBlockProtoCodec extends Codec<BufferedBlock> {
    /**
    * A suggested initial size for the array of unknown fields
    * we create if we need to read any.
    */
    private static int initialSizeOfUnknownFieldsArray = 1;

/**
 * Raw protocol buffer codec parse method.
 */
@Override
@NonNull
@SuppressWarnings("UnnecessaryLocalVariable")
protected final BufferedBlock parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
    // Each nested message is parsed with maxDepth - 1, so a negative value means nesting went one
    // level too deep. The check runs before any byte is read.
    if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
    try {
        // Fields absent from the input keep these values: 0 and false for scalars, null for the
        // message fields and for the block period.
        long blockNumber = 0L;
        Timestamp closedTimestamp = null;
        boolean isProofSent = false;
        boolean isAcknowledged = false;
        BlockBytes block = null;
        Timestamp openedTimestamp = null;
        // Null means field 7 was absent. A present wrapper holding 0 sets 0 instead, so the two
        // cases stay distinct.
        Long blockPeriodMillis = null;
        // go through until the end of the stream
        List<UnknownField> unknownFields = null;
        while (input.hasRemaining()) {
            final int tag;
            try {
                // Read the tag, but notice that tag = (field_num << 3) | wire_type
                tag = input.readVarInt(false);
            } catch (EOFException ex) {
                // we reached the end of the stream.
                break;
            }
            // The field number is the tag without its low three wire-type bits, e.g. 0x2a (42) >>>
            // 3 gives field 5.
            final int field = tag >>> 3;
            final var f = BufferedBlockSchema.getField(field);

            // Cases match the whole tag, not just the field number. A known field sent with
            // another wire type therefore lands in the default branch and is rejected there.
            switch (tag) {
                // Tag 0x08 is field 1 with wire type 0. A repeated occurrence overwrites the
                // earlier value, even in strict mode.
                case 0x8-> blockNumber = ProtoParserTools.readInt64(input); // field 1 of type int64
                // Tag 0x12 is field 2 with wire type 2: (2 << 3) | 2 = 18.
                case 0x12 -> {
                    // field 2 of type message Timestamp
                    if (strictMode && closedTimestamp != null) throw new ParseException("A non-repeated closed_timestamp encountered more than once");
                    final int size = input.readVarInt(false);
                    // An empty message still sets a non-null value, so a second occurrence is
                    // caught in strict mode.
                    if (size == 0) {
                        closedTimestamp = Timestamp.DEFAULT;
                    } else {
                        // fail if the message is larger than maxSize
                        if (size > maxSize) throw new ParseException("closed_timestamp size " + size + " is greater than max " + maxSize);
                        final long oldLimit = input.limit();
                        final long startPos = input.position();
                        try {
                            // Refuses a declared length that runs past the enclosing limit, so the
                            // nested parser is never given bytes outside this message.
                            if (startPos + size > oldLimit) throw new BufferUnderflowException();
                            // Narrowing the limit stops the nested parser at the end of this field
                            // instead of reading on into the following fields.
                            input.limit(startPos + size);
                            closedTimestamp = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // the nested message must consume exactly its declared length
                            if (startPos + size != input.position()) throw new BufferOverflowException();
                        } finally {
                            // Restored on every path so the loop continues against the outer
                            // message's limit.
                            input.limit(oldLimit);
                        }
                    }
                }
                case 0x18-> isProofSent = ProtoParserTools.readBool(input); // field 3 of type bool
                case 0x20-> isAcknowledged = ProtoParserTools.readBool(input); // field 4 of type bool
                // Tag 0x2a is field 5 with wire type 2. It uses the same bounded parse as field 2.
                case 0x2a -> {
                    // field 5 of type message BlockBytes
                    if (strictMode && block != null) throw new ParseException("A non-repeated block encountered more than once");
                    final int size = input.readVarInt(false);
                    if (size == 0) {
                        block = BlockBytes.DEFAULT;
                    } else {
                        // fail if the message is larger than maxSize
                        if (size > maxSize) throw new ParseException("block size " + size + " is greater than max " + maxSize);
                        final long oldLimit = input.limit();
                        final long startPos = input.position();
                        try {
                            if (startPos + size > oldLimit) throw new BufferUnderflowException();
                            input.limit(startPos + size);
                            block = BlockBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // the nested message must consume exactly its declared length
                            if (startPos + size != input.position()) throw new BufferOverflowException();
                        } finally {
                            input.limit(oldLimit);
                        }
                    }
                }
                // Tag 0x32 is field 6 with wire type 2. It uses the same bounded parse as field 2.
                case 0x32 -> {
                    // field 6 of type message Timestamp
                    if (strictMode && openedTimestamp != null) throw new ParseException("A non-repeated opened_timestamp encountered more than once");
                    final int size = input.readVarInt(false);
                    if (size == 0) {
                        openedTimestamp = Timestamp.DEFAULT;
                    } else {
                        // fail if the message is larger than maxSize
                        if (size > maxSize) throw new ParseException("opened_timestamp size " + size + " is greater than max " + maxSize);
                        final long oldLimit = input.limit();
                        final long startPos = input.position();
                        try {
                            if (startPos + size > oldLimit) throw new BufferUnderflowException();
                            input.limit(startPos + size);
                            openedTimestamp = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // the nested message must consume exactly its declared length
                            if (startPos + size != input.position()) throw new BufferOverflowException();
                        } finally {
                            input.limit(oldLimit);
                        }
                    }
                }
                // Tag 0x3a is (7 << 3) | 2 = 58. The wrapper is length-delimited and carries only
                // the int64 value.
                case 0x3a -> {
                    // field 7, an int64 wrapped in a value message
                    final int valueTypeMessageSize = input.readVarInt(false);
                    // A zero-length wrapper means the value is present and equal to 0, so it is
                    // stored as 0 rather than left null.
                    if(valueTypeMessageSize > 0) {
                        final long oldLimit = input.limit();
                        // Limits reading to the wrapper so the inner tag and value stay inside
                        // this field.
                        input.limit(input.position() + valueTypeMessageSize);
                        // read the tag of the wrapped value, expected to be field 1 with wire type 0 (varInt)
                        final int valueFieldTag = input.readVarInt(false);
                        assert valueFieldTag >>> 3 == 1;
                        assert (valueFieldTag & 7) == 0;
                        blockPeriodMillis = ProtoParserTools.readInt64(input);
                        input.limit(oldLimit);
                    } else {
                        blockPeriodMillis = 0L;
                    }
                }
                // The helper may create the list on first use, so its return value must be
                // assigned back.
                default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
            }
        }
        // sort unknown fields so that we always write them back in order
        if (unknownFields != null)  {
            Collections.sort(unknownFields);
            // Remembers the largest count seen by any parse through this class, so later lists
            // start large enough. The value only grows.
            initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
        }
        // If reached end of all fields
        return new BufferedBlock(
            blockNumber,
            closedTimestamp,
            isProofSent,
            isAcknowledged,
            block,
            openedTimestamp,
            blockPeriodMillis,
            unknownFields);
    } catch (Exception anyException){
        // if we caught an exception, and it is not a ParseException, wrap it in a ParseException
        //noinspection ConstantValue
        if(anyException instanceof ParseException pe) {
            throw pe;
        }
        // Anything else is reported as a ParseException with the cause kept. This includes an
        // IOException from the default branch and a buffer underflow or overflow from a nested
        // field.
        throw new ParseException(anyException);
    }
}

/**
 * Handles every tag no case matched. Returns the unknown-field list, which may be newly created,
 * or is returned unchanged when the field is skipped.
 */
private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,  final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
    final int wireType = tag & 7;
    // invalid tag, 0 is not a valid value.
    if (field == 0) {
        // A tag below 8 has field number 0, which protobuf never assigns.
        throw new IOException("Bad protobuf encoding. We read a field value of " + field);
    }
    // Don't support anything above the normal 5 protobuf wire types.
    if (wireType > 5) {
        // tag & 7 can yield 6 or 7, which no wire type defines.
        throw new IOException("Cannot understand wire_type of " + wireType);
    }
    // Unknown field
    if (f == null) {
        // Strict mode rejects a field missing from the schema before any of its bytes are
        // consumed.
        if (strictMode) throw new UnknownFieldException(field);
        if(parseUnknownFields) {
            // Ensure the unknown fields array is initialized
            if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            // Add the unknown field to the unknown fields list
            unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
        } else {
            // The bytes must still be consumed so the next read starts at a tag.
            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        }
    } else {
        // This is a schema field with an unexpected wire type. For example, tag 0x0a is field 1 as
        // length-delimited, while field 1 is only accepted as 0x08.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }
    return unknownFields;
}

/**
 * Writes known fields in ascending number order, then any kept unknown fields, which parsing left
 * sorted.
 */
@Override
@SuppressWarnings("DuplicatedCode")
protected final void writeImpl(@NonNull final BufferedBlock data, @NonNull final WritableSequentialData out) throws IOException {

    // write field 1 [type = int64]
    ProtoWriterTools.writeLong(out, BufferedBlockSchema.BLOCK_NUMBER, data.blockNumber(), true);

    // write field 2 [type = message]
    ProtoWriterTools.writeMessage(out, BufferedBlockSchema.CLOSED_TIMESTAMP,
        data.closedTimestamp(), Timestamp.PROTOBUF);

    // write field 3 [type = bool]
    ProtoWriterTools.writeBoolean(out, BufferedBlockSchema.IS_PROOF_SENT, data.isProofSent(), true);

    // write field 4 [type = bool]
    ProtoWriterTools.writeBoolean(out, BufferedBlockSchema.IS_ACKNOWLEDGED, data.isAcknowledged(), true);

    // write field 5 [type = message]
    ProtoWriterTools.writeMessage(out, BufferedBlockSchema.BLOCK,
        data.block(), BlockBytes.PROTOBUF);

    // write field 6 [type = message]
    ProtoWriterTools.writeMessage(out, BufferedBlockSchema.OPENED_TIMESTAMP,
        data.openedTimestamp(), Timestamp.PROTOBUF);

    // write field 7 [type = int64]
    ProtoWriterTools.writeOptionalLong(out, BufferedBlockSchema.BLOCK_PERIOD_MILLIS,
            data.blockPeriodMillis());

    // Write Unknown Fields
    if (!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach(uf -> {
            // Rebuilds the tag from field and wire type, e.g. field 9 with wire type 2 gives 74.
            // This relies on the wire-type constant's ordinal equalling its protobuf number.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out); // bytes contains all the data for the field; length delimited types will include the length
        });
    }
}

@Override
@SuppressWarnings({"DuplicatedCode", "UnusedAssignment"})
protected final int writeImpl(@NonNull final BufferedBlock data, @NonNull final byte[] output, int startOffset) {
    // The method returns the count of bytes written from startOffset, not the end offset. For
    // example, a start of 10 and an end of 25 returns 15.
    int offset = startOffset;
    // write field 1 [type = int64]
    offset += ProtoArrayWriterTools.writeInt64(
        output, offset, BufferedBlockSchema.BLOCK_NUMBER, data.blockNumber(), true);
    // write field 2 [type = message]
    offset += ProtoArrayWriterTools.writeMessage(
        output, offset, BufferedBlockSchema.CLOSED_TIMESTAMP,
         data.closedTimestamp(), Timestamp.PROTOBUF);
    // write field 3 [type = bool]
    offset += ProtoArrayWriterTools.writeBoolean(
        output, offset, BufferedBlockSchema.IS_PROOF_SENT, data.isProofSent(), true);
    // write field 4 [type = bool]
    offset += ProtoArrayWriterTools.writeBoolean(
        output, offset, BufferedBlockSchema.IS_ACKNOWLEDGED, data.isAcknowledged(), true);
    // write field 5 [type = message]
    offset += ProtoArrayWriterTools.writeMessage(
        output, offset, BufferedBlockSchema.BLOCK,
         data.block(), BlockBytes.PROTOBUF);
    // write field 6 [type = message]
    offset += ProtoArrayWriterTools.writeMessage(
        output, offset, BufferedBlockSchema.OPENED_TIMESTAMP,
         data.openedTimestamp(), Timestamp.PROTOBUF);
    // write field 7 [type = int64]
    offset += ProtoArrayWriterTools.writeOptionalInt64Value(
        output, offset, BufferedBlockSchema.BLOCK_PERIOD_MILLIS, data.blockPeriodMillis());
    // write unknown fields
    for (final UnknownField uf: data.getUnknownFields()) {
        final int tag = (uf.field() << 3) | uf.wireType().ordinal();
        offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
        offset += uf.bytes().writeTo(output, offset);
    }
    return offset - startOffset;
}

@SuppressWarnings({"DuplicatedCode", "UnusedAssignment"})
@Override
public int measureRecord(BufferedBlock data) {
    // Delegates to the record's own size computation.
    return data.protobufSize();
}

@Override
public BufferedBlock getDefaultInstance() {
    return BufferedBlock.DEFAULT;
}
}
