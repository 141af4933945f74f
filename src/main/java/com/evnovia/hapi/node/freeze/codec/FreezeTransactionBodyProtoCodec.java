package com.evnovia.hapi.node.freeze.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeType;
import com.evnovia.hapi.node.freeze.schema.FreezeTransactionBodySchema;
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

/** Protocol Buffers codec for FreezeTransactionBody */
public final class FreezeTransactionBodyProtoCodec extends Codec<FreezeTransactionBody> {
    /**
     * Parse data from a buffered data input to create a new instance of
     * FreezeTransactionBody, optionally recording unknown fields into the resulting object.
     *
     * @param inputStream the buffered data input stream
     * @param strictMode should parsing be strict, failing on any invalid input
     * @param parseUnknownFields should parsing record unknown fields into model
     * @param maxDepth the maximum nested depth to allow in message parsing
     * @param maxSize the maximum size in bytes of the object to parse
     * @return parsed data object
     */
    @NonNull
    @Override
    protected final FreezeTransactionBody parseImpl(
            @NonNull final ReadableSequentialData inputStream,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message parse passes maxDepth - 1, so a value below zero means too many
        // nested levels.
        if (maxDepth < 0) {
            // make sure we are not in too deep
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // value variables for each field to be parsed
            @SuppressWarnings("unchecked")
            int temp_startHour = 0;
            @SuppressWarnings("unchecked")
            int temp_startMin = 0;
            @SuppressWarnings("unchecked")
            int temp_endHour = 0;
            @SuppressWarnings("unchecked")
            int temp_endMin = 0;
            @SuppressWarnings("unchecked")
            com.evnovia.hapi.node.base.FileID temp_update_file = null;
            @SuppressWarnings("unchecked")
            Bytes temp_file_hash = Bytes.EMPTY;
            @SuppressWarnings("unchecked")
            com.evnovia.hapi.node.base.Timestamp temp_start_time = null;
            // holds either a FreezeType or the raw ordinal of an unrecognized enum value
            @SuppressWarnings("unchecked")
            Object temp_freeze_type = FreezeType.fromProtobufOrdinal(0);
            // we only create unknownFields ArrayList if we detect unknown fields
            List<UnknownField> $unknownFields = null;
            // read fields till we are at end of input
            while (inputStream.hasRemaining()) {
                // read the preceding varInt to know what field we are reading and what format it is in
                final int tag;
                try {
                    // A clean end of input while reading a tag ends the message. An EOF later,
                    // inside a field value, is not caught here and becomes a ParseException.
                    tag = inputStream.readVarInt(false);
                } catch (EOFException e) {
                    // we are done, no more data
                    break;
                }
                // work out field number and wire type, wire type is the bottom 3 bits of tag byte
                final int fieldNum = tag >>> 3;
                // field is null when the number has no schema definition. defaultCase relies on
                // that to tell unknown fields from known fields with an unexpected wire type.
                final var field = FreezeTransactionBodySchema.getField(fieldNum);
                // check if we found a field definition for the field number, we can have no field
                // definition if the field is not supported. This could happen if later versions have
                // added more fields and user is running with earlier version
                switch (tag) {
                    // Cases match the whole tag, which is the field number shifted left 3 bits,
                    // or'd with the wire type. For example, startHour is field 1, varint: (1 << 3)
                    // | 0 = 8. A known field that arrives with another wire type falls to
                    // defaultCase.
                    case 8 /*startHour*/ -> {
                        final int value = ProtoParserTools.readInt32(inputStream);
                        temp_startHour = value;
                    }
                    case 16 /*startMin*/ -> {
                        final int value = ProtoParserTools.readInt32(inputStream);
                        temp_startMin = value;
                    }
                    case 24 /*endHour*/ -> {
                        final int value = ProtoParserTools.readInt32(inputStream);
                        temp_endHour = value;
                    }
                    case 32 /*endMin*/ -> {
                        final int value = ProtoParserTools.readInt32(inputStream);
                        temp_endMin = value;
                    }
                    // Tag 42 is field 5 with wire type 2 (length-delimited): (5 << 3) | 2.
                    case 42 /*updateFile*/ -> {
                        // A zero-length message still sets DEFAULT rather than null, so a second
                        // occurrence is caught in strict mode. In lenient mode the last occurrence
                        // wins.
                        if (strictMode && temp_update_file != null)
                            throw new ParseException("A non-repeated update_file encountered more than once");
                        final com.evnovia.hapi.node.base.FileID value;
                        final int len = inputStream.readVarInt(false);
                        if (len == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            // The length prefix is checked against maxSize before the stream limit
                            // is touched.
                            if (len > maxSize)
                                throw new ParseException(
                                        "update_file size " + len + " is greater than max " + maxSize);
                            // pos and old limit to set back to after we parsed updateFile;
                            final long oldLimit = inputStream.limit();
                            final long pos = inputStream.position();
                            // Narrowing the limit to pos + len keeps the nested parser from
                            // reading into the following fields. The finally block restores the
                            // old limit even when the nested parse throws.
                            try {
                                // check inputStream has all the bytes we think it has
                                if (pos + len > inputStream.limit()) {
                                    // Fails before narrowing when the declared length runs past
                                    // the current limit. For example, pos 10, len 20 and limit 25
                                    // would need bytes up to 30.
                                    throw new BufferUnderflowException();
                                }
                                // update limit to newLimit
                                inputStream.limit(pos + len);
                                // read the object
                                value = com.evnovia.hapi.node.base.FileID.PROTOBUF.parse(
                                        inputStream, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // check we parsed correct
                                if (pos + len != inputStream.position()) {
                                    // The nested parser must consume exactly len bytes. Any other
                                    // position means the length prefix and the content disagree.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // set back old limit
                                inputStream.limit(oldLimit);
                            }
                        }
                        temp_update_file = value;
                    }
                    case 50 /*fileHash*/ -> {
                        // readBytes reads the length prefix itself and is bounded by maxSize.
                        // Later occurrences replace earlier ones, even in strict mode.
                        final Bytes value = ProtoParserTools.readBytes(inputStream, maxSize);
                        temp_file_hash = value;
                    }
                    // Same pattern as updateFile: field 7 with wire type 2 gives tag 58.
                    case 58 /*startTime*/ -> {
                        if (strictMode && temp_start_time != null)
                            throw new ParseException("A non-repeated start_time encountered more than once");
                        final com.evnovia.hapi.node.base.Timestamp value;
                        final int len = inputStream.readVarInt(false);
                        if (len == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException(
                                        "start_time size " + len + " is greater than max " + maxSize);
                            // pos and old limit to set back to after we parsed startTime;
                            final long oldLimit = inputStream.limit();
                            final long pos = inputStream.position();
                            try {
                                // check inputStream has all the bytes we think it has
                                if (pos + len > inputStream.limit()) {
                                    throw new BufferUnderflowException();
                                }
                                // update limit to newLimit
                                inputStream.limit(pos + len);
                                // read the object
                                value = com.evnovia.hapi.node.base.Timestamp.PROTOBUF.parse(
                                        inputStream, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // check we parsed correct
                                if (pos + len != inputStream.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // set back old limit
                                inputStream.limit(oldLimit);
                            }
                        }
                        temp_start_time = value;
                    }
                    case 64 /*freezeType*/ -> {
                        final int enumNum = ProtoParserTools.readEnum(inputStream);
                        final var value = com.evnovia.hapi.node.freeze.FreezeType.fromProtobufOrdinal(enumNum);
                        // An ordinal this enum does not know is kept as its Integer, so the number
                        // itself is kept rather than only UNRECOGNIZED.
                        temp_freeze_type = value != com.evnovia.hapi.node.freeze.FreezeType.UNRECOGNIZED ? value : Integer.valueOf(enumNum);
                    }
                    // Reached for unknown field numbers and for known fields with an unexpected
                    // wire type.
                    default -> $unknownFields = defaultCase(
                            tag, fieldNum, field, strictMode, parseUnknownFields, $unknownFields, inputStream, maxSize);
                }
            }
            // sort the unknown fields list for consistent ordering during transforms
            if ($unknownFields != null) {
                // Sorting makes the order of kept unknown fields independent of their order on the
                // wire.
                Collections.sort($unknownFields);
                // This is a static sizing hint shared by all parses. It grows to the largest
                // unknown-field count seen so far and never shrinks.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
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
            // A ParseException passes through as it is. Anything else, such as a buffer underflow
            // or an IOException from defaultCase, gets wrapped.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /** The initial size of the unknown fields list. Defaults to 1 and expands based on past parse experience */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Handles every tag no case matched: it validates the tag, then throws, stores or skips the
     * value depending on the mode. The list is returned because it may be created here and the
     * caller's variable must see it.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int fieldNum,
            final FieldDefinition field,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData inputStream,
            final int maxSize)
            throws ParseException, IOException {
        // unknown field
        final int wireType = tag & 7;
        // Field number 0 is not a valid protobuf field number.
        if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
        // Wire types 6 and 7 are not defined in protobuf.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (field == null) {
            if (strictMode) {
                throw new UnknownFieldException(fieldNum);
            } else if (parseUnknownFields) {
                // store the unknown fields during parsing
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw value bytes are kept so writeImpl can emit them again after the rebuilt
                // tag.
                $unknownFields.add(new UnknownField(
                        fieldNum,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(inputStream, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The value must still be consumed so the next read starts at a tag.
                ProtoParserTools.skipField(inputStream, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A defined field only reaches here when its wire type is not the one its case
            // expects.
            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Write the content to the WritableSequentialData in protobuf format.
     *
     * @param data The object to be written
     * @param out  The output to write to
     * @throws IOException If there is a problem writing
     */
    @Override
    protected final void writeImpl(@NonNull final FreezeTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, then any kept unknown fields.
        ProtoWriterTools.writeInteger(out, FreezeTransactionBodySchema.START_HOUR, data.startHour(), true);
        ProtoWriterTools.writeInteger(out, FreezeTransactionBodySchema.START_MIN, data.startMin(), true);
        ProtoWriterTools.writeInteger(out, FreezeTransactionBodySchema.END_HOUR, data.endHour(), true);
        ProtoWriterTools.writeInteger(out, FreezeTransactionBodySchema.END_MIN, data.endMin(), true);
        ProtoWriterTools.writeMessage(
                out,
                FreezeTransactionBodySchema.UPDATE_FILE,
                data.updateFile(),
                com.evnovia.hapi.node.base.FileID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, FreezeTransactionBodySchema.FILE_HASH, data.fileHash(), true);
        ProtoWriterTools.writeMessage(
                out, FreezeTransactionBodySchema.START_TIME, data.startTime(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
        // The raw ordinal is written rather than the enum constant.
        ProtoWriterTools.writeEnumProtoOrdinal(
                out, FreezeTransactionBodySchema.FREEZE_TYPE, data.freezeTypeProtoOrdinal());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The tag is rebuilt from the stored field number and wire type. For example,
                // field 20 with wire type 2 gives (20 << 3) | 2 = 162, written as an unsigned
                // varint before the kept bytes.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the content to the byte array in protobuf format.
     *
     * @param data        The object to be written
     * @param output      The byte array to write to
     * @param startOffset The offset to start writing to
     * @return The number of bytes used to write the object
     */
    @Override
    @SuppressWarnings("UnusedAssignment")
    protected final int writeImpl(@NonNull final FreezeTransactionBody data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset +=
                ProtoArrayWriterTools.writeInt32(output, offset, FreezeTransactionBodySchema.START_HOUR, data.startHour(), true);
        offset +=
                ProtoArrayWriterTools.writeInt32(output, offset, FreezeTransactionBodySchema.START_MIN, data.startMin(), true);
        offset +=
                ProtoArrayWriterTools.writeInt32(output, offset, FreezeTransactionBodySchema.END_HOUR, data.endHour(), true);
        offset +=
                ProtoArrayWriterTools.writeInt32(output, offset, FreezeTransactionBodySchema.END_MIN, data.endMin(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                FreezeTransactionBodySchema.UPDATE_FILE,
                data.updateFile(),
                com.evnovia.hapi.node.base.FileID.PROTOBUF);
        offset +=
                ProtoArrayWriterTools.writeBytes(output, offset, FreezeTransactionBodySchema.FILE_HASH, data.fileHash(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, FreezeTransactionBodySchema.START_TIME, data.startTime(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, FreezeTransactionBodySchema.FREEZE_TYPE, data.freezeTypeProtoOrdinal());
        // Same layout as the stream writer. Each call returns the bytes it wrote, so offset always
        // points at the next free byte.
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the final offset.
        return offset - startOffset;
    }

    /**
     * Estimates size of FreezeTransactionBody object in bytes when written as protobuf.
     *
     * @param data The object to measure
     * @return the size it would be when written
     */
    @Override
    public int measureRecord(FreezeTransactionBody data) {
        return data.protobufSize();
    }

    @Override
    public FreezeTransactionBody getDefaultInstance() {
        return FreezeTransactionBody.DEFAULT;
    }
}
