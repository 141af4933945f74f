/*
 * Reads and writes FreezeTransactionBody in protobuf wire format. parse loops over tags until
 * input runs out and matches each full tag, field number and wire type together. Nested FileID and
 * Timestamp messages are read inside a temporarily narrowed limit. Any tag that does not match
 * goes to defaultCase, which rejects it, skips it or keeps it as an unknown field. The two write
 * methods emit the known fields in field order and then any kept unknown fields, one to a stream
 * and one to a byte array. measure and fastEquals both reuse parse.
 */
package com.evnovia.hapi.node.freeze.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.freeze.schema.FreezeTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Protobuf codec for FreezeTransactionBody.
 */
public final class FreezeTransactionBodyProtoCodec implements Codec<FreezeTransactionBody> {
    /**
     * Shared by every parse call on every instance. It only grows, to the largest unknown-field
     * count seen, and is used as the starting capacity of the next list.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    public FreezeTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws com.evnovia.pbj.runtime.ParseException{
        // Each nested message is parsed with maxDepth - 1, so deep nesting ends here with a
        // ParseException.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            int temp_startHour = 0;
            int temp_startMin = 0;
            int temp_endHour = 0;
            int temp_endMin = 0;
            com.evnovia.hapi.node.base.FileID temp_update_file = null;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_file_hash = Bytes.EMPTY;
            com.evnovia.hapi.node.base.Timestamp temp_start_time = null;
            Object temp_freeze_type = com.evnovia.hapi.node.freeze.FreezeType.fromProtobufOrdinal(0);
            // Stays null until an unknown field is kept, so a body with no unknown fields
            // allocates no list.
            List<com.evnovia.pbj.runtime.UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag is field number << 3 | wire type. For example, tag 8 is field 1 with
                    // wire type 0 (varint), and tag 42 is field 5 with wire type 2
                    // (length-delimited).
                    tag = input.readVarInt(false);
                } catch (com.evnovia.pbj.runtime.io.stream.EOFException eof) {
                    // End of Buffer, stop!
                    break;
                }
                final int field = tag >>> 3;
                // Looked up by field number only. defaultCase uses it to tell a known field sent
                // with the wrong wire type apart from a truly unknown field.
                final com.evnovia.pbj.runtime.FieldDefinition f = FreezeTransactionBodySchema.getField(field);
                switch (tag) {
                    case 8 /*startHour*/ -> temp_startHour = com.evnovia.pbj.runtime.ProtoParserTools.readInt32(input);
                    case 16 /*startMin*/ -> temp_startMin = com.evnovia.pbj.runtime.ProtoParserTools.readInt32(input);
                    case 24 /*endHour*/ -> temp_endHour = com.evnovia.pbj.runtime.ProtoParserTools.readInt32(input);
                    case 32 /*endMin*/ -> temp_endMin = com.evnovia.pbj.runtime.ProtoParserTools.readInt32(input);
                    case 42 /*updateFile*/ -> {
                        final com.evnovia.hapi.node.base.FileID value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message becomes FileID.DEFAULT, not null, so a field that
                        // was present but empty stays distinct from a field that is absent.
                        if (messageLength == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException("update_file size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The sub-message must fit inside the current limit. For example,
                                // at position 10 with length 20 and limit 25 it would end at 30,
                                // so parsing stops.
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser at the end of the
                                // sub-message instead of reading on into the following fields.
                                input.limit(startPos + messageLength);
                                value = (com.evnovia.hapi.node.base.FileID) FileID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes.
                                // Stopping early would leave the outer loop out of step with the
                                // tags.
                                if(startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_update_file = value;
                    }
                    case 50 /*fileHash*/ -> {
                        // readBytes is given maxSize to bound how large the hash may be.
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value = com.evnovia.pbj.runtime.ProtoParserTools.readBytes(input, maxSize);
                        temp_file_hash = value;
                    }
                    case 58 /*startTime*/ -> {
                        final com.evnovia.hapi.node.base.Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        // Handled the same way as updateFile, with Timestamp.DEFAULT for an empty
                        // message.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new com.evnovia.pbj.runtime.ParseException("start_time size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = (com.evnovia.hapi.node.base.Timestamp) Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_start_time = value;
                    }
                    case 64 /*freezeType*/ -> {
                        final int ord = com.evnovia.pbj.runtime.ProtoParserTools.readEnum(input);
                        final var value = com.evnovia.hapi.node.freeze.FreezeType.fromProtobufOrdinal(ord);
                        // An ordinal with no matching constant is kept as the raw Integer rather
                        // than UNRECOGNIZED, so its number is not lost; this is why the variable
                        // is typed Object.
                        temp_freeze_type = (value != com.evnovia.hapi.node.freeze.FreezeType.UNRECOGNIZED ? value : ord);
                    }
                    // Reached by unknown field numbers and by known fields arriving with an
                    // unexpected wire type.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                };
            }
            if ($unknownFields != null) {
                // The kept unknown fields are sorted before they go into the record.
                java.util.Collections.sort($unknownFields);
                // Track the size of the $unknownFieldsArray list. This will enable us to avoid over or under allocating
                // memory next time the parser is used.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new FreezeTransactionBody(
                    temp_startHour,
                    temp_startMin,
                    temp_endHour,
                    temp_endMin,
                    temp_update_file,
                    temp_file_hash,
                    temp_start_time,
                    temp_freeze_type,
                    $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged, so its message is not wrapped a second time.
            if (anyException instanceof com.evnovia.pbj.runtime.ParseException parseException) {
                throw parseException;
            }
            throw new com.evnovia.pbj.runtime.ParseException(anyException);
        }
    }

    /**
     * Handles any tag not matched above. It returns the same list, created on first need, or
     * throws when the tag cannot be accepted.
     */
    @SuppressWarnings("unused")
    private List<com.evnovia.pbj.runtime.UnknownField> defaultCase(
            final int tag,
            final int field,
            final com.evnovia.pbj.runtime.FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<com.evnovia.pbj.runtime.UnknownField> $unknownFields,
            final ReadableSequentialData input,
            int maxSize)
            throws com.evnovia.pbj.runtime.ParseException, java.io.IOException {
            final int wireType = tag & 7;

        // Field number 0 is never valid in protobuf, so a tag below 8 means corrupt input.
        if (field == 0) {
            throw new java.io.IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        // Only wire types 0 to 5 are defined.
        if (wireType > 5) {
            throw new java.io.IOException("Cannot understand wire_type of " + wireType);
        }

        // Unknown field numbers fail in strict mode. Otherwise they are kept as raw bytes when
        // parseUnknownFields is set, or skipped.
        if (f == null) {
            if (strictMode) {
                throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
            } else if(parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new com.evnovia.pbj.runtime.UnknownField(
                        field,
                        com.evnovia.pbj.runtime.ProtoConstants.get(wireType),
                        com.evnovia.pbj.runtime.ProtoParserTools.extractField(input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize)));
            } else {
                com.evnovia.pbj.runtime.ProtoParserTools.skipField(input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is known, but its tag was not one of the matched cases. For
            // example, field 1 sent with wire type 2 gives tag 10.
            throw new java.io.IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return $unknownFields;
    }

    @Override
    public void write(@NonNull FreezeTransactionBody value, @NonNull WritableSequentialData out)
            throws IOException {
        // The trailing true is passed for each scalar; the helpers decide from the value whether
        // to write anything. Fields are written in field-number order.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeInteger(out, FreezeTransactionBodySchema.START_HOUR, value.startHour(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeInteger(out, FreezeTransactionBodySchema.START_MIN, value.startMin(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeInteger(out, FreezeTransactionBodySchema.END_HOUR, value.endHour(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeInteger(out, FreezeTransactionBodySchema.END_MIN, value.endMin(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, FreezeTransactionBodySchema.UPDATE_FILE, value.updateFile(), com.evnovia.hapi.node.base.FileID.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes(out, FreezeTransactionBodySchema.FILE_HASH, value.fileHash(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, FreezeTransactionBodySchema.START_TIME, value.startTime(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeEnumProtoOrdinal(out, FreezeTransactionBodySchema.FREEZE_TYPE, value.freezeTypeProtoOrdinal());

        // Unknown fields are written after all known fields, each as its rebuilt tag followed by
        // the raw bytes that were kept when parsing.
        if(!value.getUnknownFields().isEmpty()) {
            value.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and wire type. For example, field 20 with
                // wire type 0 gives 160.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull FreezeTransactionBody value, @NonNull byte[] array, final int offset) {
        // Each helper returns the number of bytes it wrote, so i always points at the next free
        // slot in the array.
        int i = offset;
        i += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeInt32(array, i, FreezeTransactionBodySchema.START_HOUR, value.startHour(), true);
        i += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeInt32(array, i, FreezeTransactionBodySchema.START_MIN, value.startMin(), true);
        i += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeInt32(array, i, FreezeTransactionBodySchema.END_HOUR, value.endHour(), true);
        i += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeInt32(array, i, FreezeTransactionBodySchema.END_MIN, value.endMin(), true);
        i += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(array, i, FreezeTransactionBodySchema.UPDATE_FILE, value.updateFile(), com.evnovia.hapi.node.base.FileID.PROTOBUF);
        i += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeBytes(array, i, FreezeTransactionBodySchema.FILE_HASH, value.fileHash(), true);
        i += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(array, i, FreezeTransactionBodySchema.START_TIME, value.startTime(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
        i += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeEnumProtoOrdinal(array, i, FreezeTransactionBodySchema.FREEZE_TYPE, value.freezeTypeProtoOrdinal());

        for(com.evnovia.pbj.runtime.UnknownField uf : value.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            i += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUnsignedVarInt(array, i, tag);
            i += uf.bytes().writeTo(array, i);
        }
        // Returns the count of bytes written from offset, not the end position.
        return i - offset;
    }

    /**
     * Measure how many bytes the next object in the input takes, by parsing it.
     * @param input to get size of
     * @return size of item in stream
     * @throws ParseException If there was a problem parsing the data
     */
    public int measure(final @NonNull ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        // The count comes from a full parse, so input is left positioned after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Fast equality check that a model object matches bytes in a streaming data.
     *
     * @param item  item to check equality of to bytes in stream
     * @param bytes bytes to compare to
     * @return true if the bytes represent the same data as the item is holding
     * @throws ParseException If there was a problem parsing the data
     */
    @Override
    public boolean fastEquals(@NonNull final FreezeTransactionBody item, @NonNull final ReadableSequentialData bytes) throws com.evnovia.pbj.runtime.ParseException {
        // Parses the bytes in full and compares records. A parse failure propagates as a
        // ParseException and is not treated as false.
        return item.equals(parse(bytes));
    }

    @Override
    public int measureRecord(FreezeTransactionBody record) {
        // Comes from the record's own size calculation, without encoding it.
        return record.protobufSize();
    }

    @Override
    public FreezeTransactionBody getDefaultInstance() { return FreezeTransactionBody.DEFAULT; }
}
