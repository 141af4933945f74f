/*
 * Converts a file-contents response, and the file-contents record nested in it, between record
 * form and protobuf wire bytes. The outer parse reads the response header (field 1) and hands the
 * file-contents message (field 2) to the nested FileContentsProtoCodec, inside a read limit
 * narrowed to that sub-message. The nested codec in turn reads a file ID message and a raw bytes
 * field. Depth falls by one at each level: the response gets d, the file contents d - 1 and its
 * file ID d - 2. write mirrors parse, and measure and fastEquals parse in full, consuming the
 * input.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.file.FileGetContentsResponse;
import com.evnovia.hapi.node.file.schema.FileGetContentsResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protocol Buffers codec for creating, reading, and writing objects of type {@link FileGetContentsResponse}.
 *
 */
public final class FileGetContentsResponseProtoCodec implements Codec<FileGetContentsResponse> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public FileGetContentsResponse parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // With maxDepth 0 the response parses, but non-empty file contents fail when the nested
        // parser starts. With maxDepth 1 the file contents parse, but a non-empty file ID inside
        // them fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader header = null;
            // A header or file contents absent from the input stays null. A repeated field is
            // replaced by its later occurrence.
            FileGetContentsResponse.FileContents fileContents = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of input at a tag boundary ends the message normally, and
                    // whatever fields were read are kept.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = FileGetContentsResponseSchema.getField(field);
                // The tag is split into field number (tag >>> 3) and wire type (tag & 7). Tag 10,
                // for example, gives field 1 and wire type 2.
                final int wireType = tag & 7;
                // Only the exact length-delimited tags 10 and 18 take the cases. The same field
                // numbers with any other wire type drop into default.
                switch (tag) {
                    case 10 -> { /* Tag ResponseHeader.PROTOBUF with number 1 and type MESSAGE */
                        final int messageLength = input.readVarInt(false);
                        // A zero-length header becomes the shared DEFAULT instance with no nested
                        // parse.
                        if (messageLength == 0) {
                            header = ResponseHeader.DEFAULT;
                        } else {
                            // The sub-message length is capped at 2097152 bytes (2 MiB).
                            if (messageLength > 2097152) {
                                throw new ParseException("header size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected.
                                // With position 3, length 10 and limit 12, 13 > 12 fails.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit is narrowed so the header parser sees only its own
                                // bytes as remaining.
                                input.limit(startPos + messageLength);
                                header = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // If the nested parser stops short of the declared end, the parse
                                // fails instead of reading the leftover bytes as outer fields.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored on every path, including exceptions,
                                // before control returns to the loop or the caller.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    case 18 -> { /* Tag FileGetContentsResponse.FileContents.PROTOBUF with number 2 and type MESSAGE */
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            fileContents = FileGetContentsResponse.FileContents.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("fileContents size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The file contents go through the nested codec with one less
                                // level of depth, so their file ID is parsed at maxDepth - 2.
                                fileContents = FileGetContentsResponse.FileContents.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    default -> { // For any field
                        // However, since we got here we also know that there is some issue. So, let's process it.
                        if (field == 0) {
                            // Field number 0 is never valid in protobuf
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            // I can't even skip it, because I don't know the wire type!
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (fieldDefinition == null) {
                            // Skip unknown field
                            if (strictMode) throw new UnknownFieldException(field);
                            // A field the schema does not know is skipped in lenient mode, and its
                            // payload is limited to 2097152 bytes. Strict mode rejects it just
                            // above.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A known field number with the wrong wire type is an encoding error,
                            // for example field 2 sent as tag 16 (varint).
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new FileGetContentsResponse(header, fileContents);
        } catch (Exception anyException) {
            // Any other Exception is wrapped, so parse surfaces only ParseException to its
            // callers.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final FileGetContentsResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The header goes out first as field 1, then the file contents as field 2, matching the
        // tags parse accepts.
        ProtoWriterTools.writeMessage(
                out, FileGetContentsResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                FileGetContentsResponseSchema.FILE_CONTENTS,
                data.fileContents(),
                FileGetContentsResponse.FileContents.PROTOBUF);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The byte length of one encoded response is the position difference across a full parse.
        // The input is left advanced past the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final FileGetContentsResponse data) {
        // Takes the size from the record rather than from any encoded bytes.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final FileGetContentsResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality here needs a full decode of the input. Malformed input throws rather than
        // comparing unequal.
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of {@link FileGetContentsResponse}.
     *
     * @return the default instance
     */
    @Override
    public FileGetContentsResponse getDefaultInstance() {
        return FileGetContentsResponse.DEFAULT;
    }

    /**
     * Codec for parsing and serialization of {@link FileGetContentsResponse.FileContents} records.
     */
    public static final class FileContentsProtoCodec implements Codec<FileGetContentsResponse.FileContents> {

        /**
         * {@inheritDoc}
         */
        @Override
        @NonNull
        public FileGetContentsResponse.FileContents parse(
                @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
                throws ParseException {
            // The depth value received here is already one less than the enclosing response's,
            // because the outer codec passes maxDepth - 1.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // fileID stays null when field 1 is absent, while contents starts as Bytes.EMPTY.
                // A message without field 2 therefore yields empty contents, not null.
                FileID fileID = null;
                Bytes contents = Bytes.EMPTY;
                while (input.hasRemaining()) {
                    int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }
                    final int field = tag >>> 3;
                    // Field definitions are looked up in the nested FileContentsSchema, not the
                    // response schema, because the field numbers here belong to the inner message.
                    final FieldDefinition fieldDefinition = FileGetContentsResponseSchema.FileContentsSchema.getField(field);
                    final int wireType = tag & 7;
                    switch (tag) {
                        // Tag 10 is field 1 as a length-delimited file ID message.
                        case 10 -> { /* Tag FileID.PROTOBUF with number 1 and type MESSAGE */
                            final int messageLength = input.readVarInt(false);
                            // A zero-length file ID uses the shared DEFAULT without a nested
                            // parse.
                            if (messageLength == 0) {
                                fileID = FileID.DEFAULT;
                            } else {
                                if (messageLength > 2097152) {
                                    throw new ParseException("fileID size " + messageLength
                                            + " is greater than max 2097152");
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // The declared file ID length must fit inside the limit
                                    // currently in force, which the outer response codec has
                                    // already narrowed to these file contents.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // The limit shrinks again for the file ID, so its parser stops
                                    // at its own end.
                                    input.limit(startPos + messageLength);
                                    fileID = FileID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // The file ID must consume exactly its declared length.
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // This restores the limit set by the outer codec, not the
                                    // underlying buffer's original limit.
                                    input.limit(limitBefore);
                                }
                            }
                        }
                        case 18 -> { /* Tag contents with number 2 and type BYTES */
                            // Tag 18 is field 2, the raw contents. The value is read as a
                            // length-prefixed byte run capped at 2097152 bytes, and a repeated
                            // field replaces the earlier value.
                            final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            contents = value;
                        }
                        default -> { // For any field
                            // However, since we got here we also know that there is some issue. So, let's process it.
                            if (field == 0) {
                                // Field number 0 is never valid in protobuf
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            }
                            if (wireType > 5) {
                                // I can't even skip it, because I don't know the wire type!
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            }
                            if (fieldDefinition == null) {
                                // Skip unknown field
                                if (strictMode) throw new UnknownFieldException(field);
                                // Unknown fields are skipped by wire type with the same
                                // 2097152-byte cap, unless strict mode rejected them above.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            } else {
                                // A known field number arriving with the wrong wire type, for
                                // example field 2 as tag 16, is rejected.
                                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                        + wireType + "]");
                            }
                        }
                    }
                }
                return new FileGetContentsResponse.FileContents(fileID, contents);
            } catch (Exception anyException) {
                // Other Exceptions are wrapped in ParseException, the only exception type parse
                // surfaces.
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }
        /**
         * {@inheritDoc}
         */
        @Override
        public void write(
                @NonNull final FileGetContentsResponse.FileContents data, @NonNull final WritableSequentialData out)
                throws IOException {
            // The file ID is written as field 1, then the bytes as field 2, the same order parse
            // reads them.
            ProtoWriterTools.writeMessage(
                    out,
                    FileGetContentsResponseSchema.FileContentsSchema.FILE_ID,
                    data.fileID(),
                    FileID.PROTOBUF);
            // The contents go out as a length-delimited bytes field under the nested schema's
            // CONTENTS definition.
            ProtoWriterTools.writeBytes(
                    out, FileGetContentsResponseSchema.FileContentsSchema.CONTENTS, data.contents(), true);
        }

        /**
         * {@inheritDoc}
         */
        public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
            // Measures one encoded file-contents message by parsing it and subtracting positions,
            // which consumes it.
            final long start = input.position();
            parse(input);
            final long end = input.position();
            return (int) (end - start);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int measureRecord(final FileGetContentsResponse.FileContents data) {
            // Takes the size from the record's own calculation.
            return data.protobufSize();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean fastEquals(
                @NonNull final FileGetContentsResponse.FileContents item,
                @NonNull final ReadableSequentialData input)
                throws ParseException {
            // Parses the input fully and compares the records. A ParseException propagates rather
            // than producing false.
            return item.equals(parse(input));
        }

        /**
         * Returns the default instance of {@link FileGetContentsResponse.FileContents}.
         *
         * @return the default instance
         */
        @Override
        public FileGetContentsResponse.FileContents getDefaultInstance() {
            return FileGetContentsResponse.FileContents.DEFAULT;
        }
    }
}
