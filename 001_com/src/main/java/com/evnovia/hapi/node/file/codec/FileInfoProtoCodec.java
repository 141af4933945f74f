/*
 * Reads and writes FileInfo in the protobuf binary wire format. parse and parseStrict both call
 * parseInternal. It loops over tags, decodes seven known fields and, for nested messages, narrows
 * the input limit to the message length before delegating to the nested codec. write emits the
 * fields through ProtoWriterTools in the same order that parseInternal's cases list them.
 * measureRecord sums the sizes of the same fields, so it must change together with write. measure
 * and fastEquals both fully parse from the current position, so they advance the input.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.FileInfo;
import com.evnovia.hapi.node.file.schema.FileInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

public final class FileInfoProtoCodec implements Codec<FileInfo> {
    @Override
    @NonNull
    public FileInfo parse(@NonNull final ReadableSequentialData input) throws IOException {
        // Lenient mode skips fields whose numbers are not in the schema.
        return parseInternal(input,false);
    }
    @Override
    @NonNull
    public FileInfo parseStrict(@NonNull final ReadableSequentialData input) throws IOException {
        // Strict mode rejects unknown field numbers and also passes strictness down to nested
        // message parsers.
        return parseInternal(input,true);
    }
    @Override
    public void write(@NonNull final FileInfo data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, FileInfoSchema.FILE_ID, data.fileID(), FileID.PROTOBUF::write, FileID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(out, FileInfoSchema.SIZE, data.size());
        ProtoWriterTools.writeMessage(out, FileInfoSchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBoolean(out, FileInfoSchema.DELETED, data.deleted());
        ProtoWriterTools.writeMessage(out, FileInfoSchema.KEYS, data.keys(), KeyList.PROTOBUF::write, KeyList.PROTOBUF::measureRecord);
        ProtoWriterTools.writeString(out, FileInfoSchema.MEMO, data.memo());
        ProtoWriterTools.writeBytes(out, FileInfoSchema.LEDGER_ID, data.ledgerId());
    }
    /**
     * Counts the bytes that parse consumes from the current position up to the input limit; the
     * input is left positioned after the parsed data.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws IOException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }
    @Override
    public int measureRecord(FileInfo data) {
        // Mirrors write field by field with the same schema definitions and values, so adding or
        // removing a field in one requires the same change in the other.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(FileInfoSchema.FILE_ID, data.fileID(),FileID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(FileInfoSchema.SIZE,data.size());
        size += ProtoWriterTools.sizeOfMessage(FileInfoSchema.EXPIRATION_TIME, data.expirationTime(),Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBoolean(FileInfoSchema.DELETED,data.deleted());
        size += ProtoWriterTools.sizeOfMessage(FileInfoSchema.KEYS, data.keys(),KeyList.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(FileInfoSchema.MEMO,data.memo());
        size += ProtoWriterTools.sizeOfBytes(FileInfoSchema.LEDGER_ID,data.ledgerId());
        return size;
    }
    @Override
    public boolean fastEquals(@NonNull final FileInfo item, @NonNull final ReadableSequentialData input) throws IOException {
        // Decodes the input fully and compares it with the record's equals, consuming the input as
        // a side effect.
        return item.equals(parse(input));
    }

    @NonNull
    private FileInfo parseInternal(@NonNull final ReadableSequentialData input, final boolean strictMode) throws IOException {
        // reusable iteration state
        FileID temp_fileID = null;
        // All fields start at their defaults, so any field absent from the bytes keeps null, zero,
        // false, "" or empty bytes.
        long temp_size = 0L;
        Timestamp temp_expirationTime = null;
        boolean temp_deleted = false;
        KeyList temp_keys = null;
        String temp_memo = "";
        Bytes temp_ledger_id = Bytes.EMPTY;
        // Saved so that the EOF handler can undo any narrowed limit left behind by a nested
        // message.
        final long outerLimit = input.limit();
        long fieldStart = input.position();
        // iterate over input bytes
        try {
            while (input.hasRemaining()){
                // Position before each tag, used after EOF to tell a clean end between fields from
                // a field cut short.
                fieldStart = input.position();
                final int tag = input.readVarInt(false);
                // Shifting right by 3 drops the wire type bits, leaving the field number.
                final int field = tag >>> 3;
                // Looked up so the default branch can tell an unknown field number from a known
                // field sent with the wrong wire type.
                final FieldDefinition f = FileInfoSchema.getField(field);
                // tag = (field number << 3) | wire type
                switch (tag) {
                    // 10 = (1 << 3) | 2: field 1, length-delimited.
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        final long limitBefore = input.limit();
                        // Parse the next messageLength bytes as FileID
                        input.limit(input.position() + messageLength);
                        final FileID value =  strictMode ? FileID.PROTOBUF.parseStrict(input) : FileID.PROTOBUF.parse(input);
                        input.limit(limitBefore);
                        // Add value
                        temp_fileID = value;
                    }
                    // 16 = (2 << 3) | 0: field 2 as a varint.
                    case 16 -> {
                        // Parse value and cast long
                        final long value =  ProtoParserTools.readInt64(input);
                        // Add value
                        temp_size = value;
                    }
                    // 26 = (3 << 3) | 2: field 3, length-delimited nested message.
                    case 26 -> {
                        final int messageLength = input.readVarInt(false);
                        final long limitBefore = input.limit();
                        // Parse the next messageLength bytes as Timestamp
                        input.limit(input.position() + messageLength);
                        final Timestamp value =  strictMode ? Timestamp.PROTOBUF.parseStrict(input) : Timestamp.PROTOBUF.parse(input);
                        input.limit(limitBefore);
                        // Add value
                        temp_expirationTime = value;
                    }
                    // 32 = (4 << 3) | 0: field 4 as a varint.
                    case 32 -> {
                        // Parse value and cast boolean
                        final boolean value =  ProtoParserTools.readBool(input);
                        // Add value
                        temp_deleted = value;
                    }
                    // 42 = (5 << 3) | 2: field 5, length-delimited nested message.
                    case 42 -> {
                        final int messageLength = input.readVarInt(false);
                        final long limitBefore = input.limit();
                        // Parse the next messageLength bytes as KeyList
                        input.limit(input.position() + messageLength);
                        final KeyList value =  strictMode ? KeyList.PROTOBUF.parseStrict(input) : KeyList.PROTOBUF.parse(input);
                        input.limit(limitBefore);
                        // Add value
                        temp_keys = value;
                    }
                    // 50 = (6 << 3) | 2: field 6, a length-delimited UTF-8 string.
                    case 50 -> {
                        // Parse value and cast string
                        final String value =  ProtoParserTools.readString(input);
                        // Add value
                        temp_memo = value;
                    }
                    // 58 = (7 << 3) | 2: field 7, length-delimited raw bytes.
                    case 58 -> {
                        // Parse value and cast Bytes
                        final Bytes value =  ProtoParserTools.readBytes(input);
                        // Add value
                        temp_ledger_id = value;
                    }
                    default -> {
                        // This is required by protobuf spec, skip fields we do not understand.
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so a zero field signals corrupt
                        // input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // Lenient mode skips the value according to its wire type so the next
                            // tag lines up correctly.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // skip the unknown field's value
                                ProtoParserTools.skipField(input, wireType);
                            }
                        } else {
                            // Reached when a known field number arrives with an unexpected wire
                            // type, e.g. tag 8 = field 1 as a varint instead of length-delimited.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
        } catch (EOFException e) {
            // end of input between fields ends parsing; end of input inside a field is an error
            input.limit(outerLimit);
            // If no bytes were read since the last field boundary, the input simply ended and
            // parsing is complete; otherwise a field was truncated and the error propagates.
            if (input.position() != fieldStart) {
                throw e;
            }
        }
        // A repeated singular field leaves its last decoded value, since each case overwrites its
        // local.
        return new FileInfo(temp_fileID,temp_size,temp_expirationTime,temp_deleted,temp_keys,temp_memo,temp_ledger_id);
    }
}
