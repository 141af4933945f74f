/*
 * Reads and writes File records in protobuf wire format. parseImpl reads tag after tag until input
 * ends. It dispatches each full tag, field number and wire type together, to one of seven known
 * fields, and parses nested fileId and keys messages with the FileID and KeyList codecs inside a
 * temporarily narrowed input limit. Any other tag goes to defaultCase, which rejects malformed
 * tags and otherwise fails on, skips or keeps unknown fields depending on the modes. Both
 * writeImpl methods emit the same fields in field-number order followed by kept unknown fields,
 * one to a stream and one into a byte array.
 */
package com.evnovia.hapi.node.state.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.state.file.File;
import com.evnovia.hapi.node.state.file.schema.FileSchema;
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

/** Protobuf codec for File. */
public final class FileProtoCodec extends Codec<File> {
    /**
     * Static, so shared by every parse on every instance: the largest count of unknown fields one
     * parse has kept, used as the starting capacity of the next unknown-field list; it only grows.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /** {@inheritDoc} */
    @Override
    @NonNull
    protected final File parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int recursionDepth,
            final int maxParseSize)
            throws ParseException {
        // Fail fast on too deep recursion
        if (recursionDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            FileID fileId = null;
            long expirationSecond = 0L;
            KeyList keys = null;
            Bytes contents = Bytes.EMPTY;
            String memo = "";
            boolean deleted = false;
            long preSystemDeleteExpirationSecond = 0L;
            // Stays null unless an unknown field is kept, so messages without them allocate no
            // list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // EOF while reading a tag means the message ended between fields, so the loop
                    // stops instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // There is no more data in the input, we can break the loop.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest the field number; tag
                // 26 is field 3, wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = FileSchema.getField(field);
                // Matching the whole tag means a known field number sent with an unexpected wire
                // type falls through to defaultCase.
                switch (tag) {
                    case 10 -> {
                        // Strict mode rejects a repeated singular message; otherwise the later
                        // occurrence replaces the earlier.
                        if (strictMode && fileId != null)
                            throw new ParseException("A non-repeated file_id encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        FileID value;
                        // A zero-length nested message becomes FileID.DEFAULT without calling the
                        // nested codec.
                        if (messageLength == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            if (messageLength > maxParseSize) {
                                throw new ParseException("file_id size " + messageLength + " is greater than max "
                                        + maxParseSize);
                            }
                            // The limit is lowered to this message's end so the FileID parser
                            // cannot read into following fields; at position 40 with length 12 it
                            // becomes 52, and finally restores the old limit even when parsing
                            // throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length running past the current limit means truncated
                                // input.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FileID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, recursionDepth - 1, maxParseSize);
                                // The nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        fileId = value;
                    }
                    case 16 -> {
                        // Scalar fields have no duplicate check even in strict mode; a repeat
                        // simply overwrites.
                        long value = ProtoParserTools.readInt64(input);
                        expirationSecond = value;
                    }
                    case 26 -> {
                        if (strictMode && keys != null)
                            throw new ParseException("A non-repeated keys encountered more than once");
                        // Handled like file_id: zero length gives KeyList.DEFAULT, otherwise the
                        // limit is narrowed to the message end and restored afterwards.
                        final int messageLength = input.readVarInt(false);
                        KeyList value;
                        if (messageLength == 0) {
                            value = KeyList.DEFAULT;
                        } else {
                            if (messageLength > maxParseSize) {
                                throw new ParseException("keys size " + messageLength + " is greater than max "
                                        + maxParseSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = KeyList.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, recursionDepth - 1, maxParseSize);
                                // The nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keys = value;
                    }
                    case 34 -> {
                        // Length-delimited bytes and strings are read with maxParseSize passed as
                        // a size bound.
                        Bytes value = ProtoParserTools.readBytes(input, maxParseSize);
                        contents = value;
                    }
                    case 42 -> {
                        String value = ProtoParserTools.readString(input, maxParseSize);
                        memo = value;
                    }
                    case 48 -> {
                        boolean value = ProtoParserTools.readBool(input);
                        deleted = value;
                    }
                    case 56 -> {
                        long value = ProtoParserTools.readInt64(input);
                        preSystemDeleteExpirationSecond = value;
                    }
                    default -> unknownFields = defaultCase(tag, field, fieldDef, strictMode, parseUnknownFields,
                            unknownFields, input, maxParseSize);
                }
            }
            // Kept unknown fields are sorted, and the shared capacity hint rises if this message
            // had more than any before.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new File(
                    fileId,
                    expirationSecond,
                    keys,
                    contents,
                    memo,
                    deleted,
                    preSystemDeleteExpirationSecond,
                    unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged; IOExceptions from defaultCase and the buffer
            // exceptions raised for bad nested lengths are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
  
    /**
     * Handles a tag no known case matched and returns the unknown-field list to carry forward,
     * which may still be null or newly created. Field number 0 and wire types above 5 are rejected
     * as corrupt. A field number FileSchema does not know fails in strict mode, is captured as an
     * UnknownField when parseUnknownFields is set, and is otherwise skipped. A field number
     * FileSchema does know arrived here only with an unexpected wire type, and that fails too.
     */
    private List<UnknownField> defaultCase(
                                  final int tag,
                                  final int field,
                                  final FieldDefinition fieldDef,
                                  final boolean strictMode,
                                  final boolean parseUnknownFields,
                                  final List<UnknownField> unknownFields,
                                  final ReadableSequentialData input,
                                  final int maxParseSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            } else if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            } else if (fieldDef == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else {
                    if (parseUnknownFields) {
                        final List<UnknownField> unknownFields1;
                        if (unknownFields == null) {
                            unknownFields1 = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                        } else {
                            unknownFields1 = unknownFields;
                        }
    
                        unknownFields1.add(new UnknownField(
                                field,
                                ProtoConstants.get(wireType),
                                ProtoParserTools.extractField(
                                        input, ProtoConstants.get(wireType), maxParseSize)));
                        return unknownFields1;
                    } else {
                        // Skipping still consumes the field's bytes, so the next read starts at
                        // the following tag.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxParseSize);
                    }
                }
                return unknownFields;
            }
            // A known field arrived with an unexpected wire type
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }
    /** {@inheritDoc} */
    @Override
    protected final void writeImpl(@NonNull final File data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, 1 through 7.
        ProtoWriterTools.writeMessage(out, FileSchema.FILE_ID, data.fileId(), FileID.PROTOBUF);
        ProtoWriterTools.writeLong(out, FileSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        ProtoWriterTools.writeMessage(out, FileSchema.KEYS, data.keys(), KeyList.PROTOBUF);
        ProtoWriterTools.writeBytes(out, FileSchema.CONTENTS, data.contents(), true);
        ProtoWriterTools.writeString(out, FileSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeBoolean(out, FileSchema.DELETED, data.deleted(), true);
        ProtoWriterTools.writeLong(
                out,
                FileSchema.PRE_SYSTEM_DELETE_EXPIRATION_SECOND,
                data.preSystemDeleteExpirationSecond(),
                true);
        // Unknown fields follow the known ones, each as a tag rebuilt from its field number and
        // the wire type's ordinal, then its captured bytes; field 9 with ordinal 2 gives tag 74.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    /** {@inheritDoc} */
    @Override
    protected final int writeImpl(@NonNull final File data, @NonNull final byte[] output, final int startOffset) {
        // Each writer returns the bytes it wrote, advancing offset; the result is the total, so a
        // call starting at 5 and ending at 25 reports 20.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, FileSchema.FILE_ID, data.fileId(), FileID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, FileSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileSchema.KEYS, data.keys(), KeyList.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, FileSchema.CONTENTS, data.contents(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, FileSchema.MEMO, data.memo(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, FileSchema.DELETED, data.deleted(), true);
        offset += ProtoArrayWriterTools.writeInt64(
                output,
                offset,
                FileSchema.PRE_SYSTEM_DELETE_EXPIRATION_SECOND,
                data.preSystemDeleteExpirationSecond(),
                true);
        // Same tag rebuild as the stream writer, with the tag written as an unsigned varint.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(File item) { return item.protobufSize(); };

    /** {@inheritDoc} */
    @Override
    public File getDefaultInstance() {
        return File.DEFAULT;
    }
}
