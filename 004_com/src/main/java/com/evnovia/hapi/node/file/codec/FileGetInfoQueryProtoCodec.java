/*
 * Converts a file-info query between its record form and protobuf wire bytes. parse loops over
 * tags, sending the query header (field 1) and file ID (field 2) to their codecs within a read
 * limit narrowed to each sub-message, and rejects or skips anything else. write emits those two
 * fields in the same order. measure and fastEquals are built on a full parse, so they move the
 * input's position.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.FileGetInfoQuery;
import com.evnovia.hapi.node.file.schema.FileGetInfoQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protocol Buffers codec for creating, reading, and writing objects of type {@link FileGetInfoQuery}.
 *
 */
public final class FileGetInfoQueryProtoCodec implements Codec<FileGetInfoQuery> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public FileGetInfoQuery parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The nested header and file ID parsers receive maxDepth - 1. A zero-length one never
        // reaches a nested parser, so the depth check does not apply to it.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A missing field stays null in the result. A repeated field keeps only its last
            // value.
            QueryHeader header = null;
            FileID fileID = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // A stream that ends where the next tag would start simply finishes the
                    // message.
                    break;
                }
                // The field number comes from the bits above the low three, and the wire type from
                // the low three. Tag 10, for example, gives field 1 and wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = FileGetInfoQuerySchema.getField(field);
                final int wireType = tag & 7;
                // Only tags 10 and 18, fields 1 and 2 with the length-delimited wire type, match a
                // case. Other encodings of those fields reach default.
                switch (tag) {
                    case 10 -> { /* Tag QueryHeader.PROTOBUF with number 1 and type MESSAGE */
                        final int messageLength = input.readVarInt(false);
                        // A zero-length header is taken as the shared DEFAULT instance.
                        if (messageLength == 0) {
                            header = QueryHeader.DEFAULT;
                        } else {
                            // Lengths above 2097152 bytes (2 MiB) are refused before the limit is
                            // touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("header size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A sub-message claiming more bytes than remain before the current
                                // limit is rejected. With position 8, length 20 and limit 25, 28 >
                                // 25 fails.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit confines the header parser to its declared
                                // bytes.
                                input.limit(startPos + messageLength);
                                header = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The header parser must end exactly at the declared boundary.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The original limit comes back on every path, so a failed nested
                                // parse never leaves the input narrowed.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    case 18 -> { /* Tag FileID.PROTOBUF with number 2 and type MESSAGE */
                        final int messageLength = input.readVarInt(false);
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
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Same bounded sub-parse as the header, using the file ID codec at
                                // maxDepth - 1.
                                fileID = FileID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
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
                            // Without strict mode, an unknown field is skipped by its wire type
                            // with a 2097152-byte cap on its payload.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A field number the schema knows but with a mismatched wire type, for
                            // example field 1 as tag 8, is rejected.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new FileGetInfoQuery(header, fileID);
        } catch (Exception anyException) {
            // Every other Exception is wrapped, so parse surfaces only ParseException.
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
    public void write(@NonNull final FileGetInfoQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Header as field 1, then file ID as field 2, matching the tags parse accepts.
        ProtoWriterTools.writeMessage(out, FileGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FileGetInfoQuerySchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Counts the bytes one encoded query occupies by parsing it, which leaves the input
        // positioned after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final FileGetInfoQuery data) {
        // Takes the size from the record rather than encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final FileGetInfoQuery item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // A full parse precedes the comparison. Malformed input throws rather than returning
        // false.
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of {@link FileGetInfoQuery}.
     *
     * @return the default instance
     */
    @Override
    public FileGetInfoQuery getDefaultInstance() {
        return FileGetInfoQuery.DEFAULT;
    }
}
