/*
 * Converts a file-contents query between its record form and protobuf wire bytes. parse reads the
 * input tag by tag. It hands the query header (field 1) and the file ID (field 2) to their own
 * codecs, each inside a read limit narrowed to that sub-message, and skips or rejects any other
 * tag. It then builds the record from what it collected. write emits the same two fields in
 * field-number order, and measure and fastEquals both run a full parse, so each advances the
 * input's position.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.FileGetContentsQuery;
import com.evnovia.hapi.node.file.schema.FileGetContentsQuerySchema;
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
 * Protocol Buffers codec for creating, reading, and writing objects of type {@link FileGetContentsQuery}.
 */
public final class FileGetContentsQueryProtoCodec implements Codec<FileGetContentsQuery> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public FileGetContentsQuery parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse receives maxDepth - 1. With maxDepth 0 this query still parses, but a
        // non-empty header or file ID fails when its nested parser starts. A zero-length one still
        // succeeds, because it takes the DEFAULT path and never calls a nested parser.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field missing from the input stays null in the returned record. A field that
            // appears twice is replaced by its later occurrence, not merged with the earlier one.
            QueryHeader header = null;
            FileID fileID = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of input while reading a tag ends the loop normally, and the
                    // record is built from the fields read so far.
                    break;
                }
                // A tag packs the field number above the low three bits and the wire type in them.
                // Tag 18, for example, gives field 18 >>> 3 = 2 and wire type 18 & 7 = 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = FileGetContentsQuerySchema.getField(field);
                final int wireType = tag & 7;
                // The switch matches the whole tag, so only the length-delimited form of each
                // field lands in a case: 10 = (1 << 3) | 2 and 18 = (2 << 3) | 2. Field 1 sent
                // with wire type 0 arrives as tag 8 and falls to default.
                switch (tag) {
                    case 10 -> { /* Tag QueryHeader.PROTOBUF with number 1 and type MESSAGE */
                        final int messageLength = input.readVarInt(false);
                        // A zero-length sub-message maps to the shared DEFAULT instance without
                        // touching the input again.
                        if (messageLength == 0) {
                            header = QueryHeader.DEFAULT;
                        } else {
                            // The declared length is capped at 2097152 bytes (2 MiB) before any
                            // limit is changed.
                            if (messageLength > 2097152) {
                                throw new ParseException("header size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // With position 5, declared length 12 and outer limit 15, the end
                                // would be 5 + 12 = 17 > 15, so the parse stops here instead of
                                // reading past the enclosing data.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop exactly at the end of the header bytes.
                                input.limit(startPos + messageLength);
                                header = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly the declared length.
                                // Stopping early, for instance on a truncated tag, is reported as
                                // an error.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller is never left with the narrowed limit.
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
                                // This runs the same narrow, parse, check and restore sequence as
                                // the header, with the file ID's own codec and maxDepth - 1.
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
                            // In lenient mode an unrecognised field is skipped according to its
                            // wire type, and any length-delimited payload is capped at 2097152
                            // bytes.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A field number the schema knows but with an unexpected wire type
                            // ends up here, for example field 2 encoded as a varint (tag 16).
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new FileGetContentsQuery(header, fileID);
        } catch (Exception anyException) {
            // Any Exception other than ParseException, such as the IOExceptions above or the
            // buffer exceptions from the limit checks, is wrapped, so callers handle a single
            // exception type.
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
    public void write(@NonNull final FileGetContentsQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The fields are written in field-number order, producing tags 10 and 18, the same ones
        // parse expects.
        ProtoWriterTools.writeMessage(out, FileGetContentsQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FileGetContentsQuerySchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Reports how many bytes one encoded query occupies by parsing it and subtracting
        // positions. The input is consumed in the process.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final FileGetContentsQuery data) {
        // Takes the size from the record itself, so nothing is encoded.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final FileGetContentsQuery item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is parsed in full and consumed. Malformed input throws ParseException rather
        // than returning false.
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of {@link FileGetContentsQuery}.
     *
     * @return the default instance
     */
    @Override
    public FileGetContentsQuery getDefaultInstance() {
        return FileGetContentsQuery.DEFAULT;
    }
}
