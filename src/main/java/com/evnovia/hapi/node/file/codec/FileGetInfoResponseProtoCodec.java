package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.FileGetInfoResponse;
import com.evnovia.hapi.node.file.FileGetInfoResponse.FileInfo;
import com.evnovia.hapi.node.file.schema.FileGetInfoResponseSchema;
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
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines the codec for parsing and writing wire format data for the
 * FileGetInfoResponse model object.
 */
public final class FileGetInfoResponseProtoCodec extends Codec<FileGetInfoResponse> {
    /**
     * Shared by every parse of this type on every thread. It only grows, to the most unknown
     * fields kept from one message, and only sets the starting capacity of the next unknown-field
     * list.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse data in PBJ format to create an model object.
     * @param input An input stream containing this object in PBJ format.
     * @param strictMode When true unknown fields will cause a parse exception.
     * @param parseUnknownFields When true unknown fields be will be retained for
     * later writing.
     * @param maxDepth A safety valve to prevent deeply (indefinitely) nested protobufs
     *                 from crashing our protobuf messages
     * @param maxSize Safety valve to prevent too-large protobufs being parsed
     * @return A model object parsed from the input data.
     * @throws ParseException when there is any buffer underflow, unexpected or bad data
     *                        or premature end of stream.
     */
    @Override
    @NonNull
    protected final FileGetInfoResponse parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Zero is still allowed. Each nested message is parsed with one less, so the error comes
        // only once nesting goes deeper than the depth first given.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize everything to be parsed with default values.
            ResponseHeader header = null;
            FileGetInfoResponse.FileInfo fileInfo = null;
            // This is initialized here because it is in somewhat frequent use. If it turns out not
            // to be required we simply return null and save a bit on garbage created.
            @Nullable
            List<UnknownField> unknownFields = null;
            // Read every field at least once. Set any defaults for optional values.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Tags are plain unsigned varints, not zigzag. An end of stream here, between
                    // fields, is a normal end of the message.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // nothing wrong here, we are done reading data from the stream
                    break;
                }

                // strictMode is disabled for this part of the code because we are only getting the field
                // number, and not parsing fields at this time. Strict parsing gets carried out in defaultCase.
                final int field = tag >>> 3;
                final FieldDefinition f = FileGetInfoResponseSchema.getField(field);
                // The switch is on the whole tag, not the field number: tag = field << 3 | wire
                // type. So 10 is field 1 and 18 is field 2, both length-delimited (wire type 2). A
                // known field sent with any other wire type matches no case and is rejected in
                // defaultCase.
                switch (tag) {
                    case 10 -> {
                        // In strict mode a second header is an error. Otherwise the later one
                        // replaces the earlier, with no merging of the two.
                        if (strictMode && header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        ResponseHeader value;
                        // An empty sub-message needs no nested parse. It becomes the non-null
                        // DEFAULT instance, so a later duplicate still trips the strict check.
                        if (messageLength == 0) {
                            value = ResponseHeader.DEFAULT;
                        } else {
                            // This is checked before any bytes are read, so a huge declared length
                            // fails at once.
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit (the
                                // enclosing message's end) fails here, before any limit is
                                // changed.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of this sub-message instead of reading on into
                                // this message's fields.
                                input.limit(startPos + messageLength);
                                // One level of depth is used up here. maxSize is passed on
                                // unchanged, and the narrowed limit bounds the nested read.
                                value = ResponseHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                // The nested parse must consume exactly messageLength bytes.
                                // Stopping short, for example on an end of stream that ends its
                                // loop, is reported as an overflow and wrapped into a
                                // ParseException below.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // This runs even when the nested parse throws, so the caller never
                                // sees the stream cut to the sub-message's end.
                                input.limit(limitBefore);
                            }
                        }
                        header = value;
                    }
                    case 18 -> {
                        if (strictMode && fileInfo != null) {
                            throw new ParseException("A non-repeated fileInfo encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        FileGetInfoResponse.FileInfo value;
                        if (messageLength == 0) {
                            value = FileGetInfoResponse.FileInfo.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fileInfo size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FileGetInfoResponse.FileInfo.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        fileInfo = value;
                    }
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // Sorting puts the kept fields in UnknownField's own order, so what is written back
            // does not depend on the order they arrived in.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // unknownFields is still null when no unknown field was kept. An absent header or
            // fileInfo also stays null.
            return new FileGetInfoResponse(header, fileInfo, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Anything else, including the buffer
            // exceptions above and IOExceptions from defaultCase, is wrapped, so callers see only
            // ParseException.
            if (anyException instanceof ParseException p) {
                throw p;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * A private method within the parse() method call tree. It should be copied exactly across all parsers.
     * This is the method that is called when neither default object nor strictMode is enabled.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            @Nullable List<UnknownField> unknownFields,
            @NonNull final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // These are the low three bits of the tag. Field 0 is not a valid protobuf field, and wire
        // types 6 and 7 are undefined.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // f == null means the field number is not in the schema. A known field that reaches this
        // method arrived with the wrong wire type, which is an error even outside strict mode.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // The list is created lazily, so messages without unknown fields allocate
                    // none.
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Without parseUnknownFields the field is skipped, still bounded by maxSize,
                    // and is not written back later.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return unknownFields;
    }

    /**
     * Write this model object to the output PBJ data stream in PBJ format
     * @param data A non-null model object instance to write
     * @param out The non-null, initialized, output stream.
     */
    @Override
    protected final void writeImpl(@NonNull final FileGetInfoResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order and unknown fields after them, whatever
        // their position was on input.
        ProtoWriterTools.writeMessage(out, FileGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FileGetInfoResponseSchema.FILE_INFO, data.fileInfo(), FileInfo.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from its stored parts. This relies on the wire-type enum's
                // ordinal equalling the wire-type number, which ProtoConstants.get(wireType) also
                // assumes during parsing. Field 9 with wire type 2 gives 9 << 3 | 2 = 74.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final FileGetInfoResponse data, @NonNull final byte[] output, int startOffset) {
        // The array needs room for the whole encoding from startOffset. The return value is the
        // number of bytes written, not the end offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileGetInfoResponseSchema.FILE_INFO, data.fileInfo(), FileInfo.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Calculates the size in bytes that this object will require to serialize in PBJ.
     *
     * @param data An object whose size in bytes we want to compute
     * @return The number of bytes required to represent this data in PBJ format.
     */
    @Override
    public int measureRecord(final FileGetInfoResponse data) {
        return data.protobufSize();
    }

    /**
     * Get the static instance of the default object.
     */
    @Override
    public FileGetInfoResponse getDefaultInstance() {
        return FileGetInfoResponse.DEFAULT;
    }

    /**
     * Defines the codec for parsing and writing wire format data for the
     * FileInfo model object.
     */
    public static final class FileInfoProtoCodec extends Codec<FileInfo> {
        /**
         * This counter is separate from the outer codec's. It follows the same growth rule, but
         * only for FileInfo messages.
         */
        private static int initialSizeOfUnknownFieldsArray = 1;

        /**
         * Parse data in PBJ format to create an model object.
         * @param input An input stream containing this object in PBJ format.
         * @param strictMode When true unknown fields will cause a parse exception.
         * @param parseUnknownFields When true unknown fields be will be retained for
         * later writing.
         * @param maxDepth A safety valve to prevent deeply (indefinitely) nested protobufs
         *                 from crashing our protobuf messages
         * @param maxSize Safety valve to prevent too-large protobufs being parsed
         * @return A model object parsed from the input data.
         * @throws ParseException when there is any buffer underflow, unexpected or bad data
         *                        or premature end of stream.
         */
        @Override
        @NonNull
        protected final FileInfo parseImpl(
                @NonNull final ReadableSequentialData input,
                final boolean strictMode,
                final boolean parseUnknownFields,
                final int maxDepth,
                final int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Initialize everything to be parsed with default values.
                FileID fileID = null;
                // These are the values for absent fields: size 0, deleted false, memo empty and
                // ledgerId empty. Message fields stay null.
                long size = 0L;
                Timestamp expirationTime = null;
                boolean deleted = false;
                KeyList keys = null;
                String memo = "";
                Bytes ledgerId = Bytes.EMPTY;
                // This is initialized here because it is in somewhat frequent use. If it turns out not
                // to be required we simply return null and save a bit on garbage created.
                @Nullable
                List<UnknownField> unknownFields = null;
                // Read every field at least once. Set any defaults for optional values.
                while (input.hasRemaining()) {
                    final int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (final EOFException ex) {
                        // nothing wrong here, we are done reading data from the stream
                        break;
                    }

                    // strictMode is disabled for this part of the code because we are only getting the field
                    // number, and not parsing fields at this time. Strict parsing gets carried out in defaultCase.
                    final int field = tag >>> 3;
                    final FieldDefinition f = FileGetInfoResponseSchema.FileInfoSchema.getField(field);
                    // Tags 10 fileID, 26 expirationTime, 42 keys, 50 memo and 58 ledgerId are
                    // length-delimited (wire type 2). Tags 16 size and 32 deleted are varints
                    // (wire type 0); for example, field 4 gives 4 << 3 | 0 = 32.
                    switch (tag) {
                        case 10 -> {
                            if (strictMode && fileID != null) {
                                throw new ParseException("A non-repeated fileID encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            FileID value;
                            if (messageLength == 0) {
                                value = FileID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("fileID size " + messageLength + " is greater than max "
                                            + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // As in the outer parser, the limit confines the nested parse
                                    // to its own bytes and is restored in finally.
                                    input.limit(startPos + messageLength);
                                    value = FileID.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            fileID = value;
                        }
                        // Scalar fields have no duplicate check, even in strict mode; the last
                        // value read wins.
                        case 16 -> size = ProtoParserTools.readInt64(input);
                        case 26 -> {
                            if (strictMode && expirationTime != null) {
                                throw new ParseException(
                                        "A non-repeated expirationTime encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            Timestamp value;
                            if (messageLength == 0) {
                                value = Timestamp.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("expirationTime size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = Timestamp.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            expirationTime = value;
                        }
                        case 32 -> deleted = ProtoParserTools.readBool(input);
                        case 42 -> {
                            if (strictMode && keys != null) {
                                throw new ParseException("A non-repeated keys encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            KeyList value;
                            if (messageLength == 0) {
                                value = KeyList.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException(
                                            "keys size " + messageLength + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = KeyList.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            keys = value;
                        }
                        // The string and bytes readers receive maxSize as their length bound.
                        case 50 -> memo = ProtoParserTools.readString(input, maxSize);
                        case 58 -> ledgerId = ProtoParserTools.readBytes(input, maxSize);
                        default -> unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }

                if (unknownFields != null) {
                    Collections.sort(unknownFields);
                    initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
                }

                // unknownFields is null when no unknown field was kept.
                return new FileInfo(fileID, size, expirationTime, deleted, keys, memo, ledgerId, unknownFields);
            } catch (final Exception anyException) {
                if (anyException instanceof ParseException p) {
                    throw p;
                }
                throw new ParseException(anyException);
            }
        }

        /**
         * A private method within the parse() method call tree. It should be copied exactly across all parsers.
         * This is the method that is called when neither default object nor strictMode is enabled.
         */
        private List<UnknownField> defaultCase(
                final int tag,
                final int field,
                final FieldDefinition f,
                final boolean strictMode,
                final boolean parseUnknownFields,
                @Nullable List<UnknownField> unknownFields,
                @NonNull final ReadableSequentialData input,
                final int maxSize)
                throws ParseException, IOException {
            final int wireType = tag & 7;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }

            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }

            // As in the outer codec, a known field reaching this point had a wrong wire type and
            // always fails.
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else {
                    if (parseUnknownFields) {
                        if (unknownFields == null) {
                            unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                        }
                        unknownFields.add(new UnknownField(
                                field,
                                ProtoConstants.get(wireType),
                                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                    } else {
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                    }
                }
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }

            return unknownFields;
        }

        /**
         * Write this model object to the output PBJ data stream in PBJ format
         * @param data A non-null model object instance to write
         * @param out The non-null, initialized, output stream.
         */
        @Override
        protected final void writeImpl(@NonNull final FileInfo data, @NonNull final WritableSequentialData out)
                throws IOException {
            // This writer uses the same order and unknown-field handling as the outer one.
            ProtoWriterTools.writeMessage(out, FileGetInfoResponseSchema.FileInfoSchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
            ProtoWriterTools.writeLong(out, FileGetInfoResponseSchema.FileInfoSchema.SIZE, data.size(), true);
            ProtoWriterTools.writeMessage(out, FileGetInfoResponseSchema.FileInfoSchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
            ProtoWriterTools.writeBoolean(out, FileGetInfoResponseSchema.FileInfoSchema.DELETED, data.deleted(), true);
            ProtoWriterTools.writeMessage(out, FileGetInfoResponseSchema.FileInfoSchema.KEYS, data.keys(), KeyList.PROTOBUF);
            ProtoWriterTools.writeString(out, FileGetInfoResponseSchema.FileInfoSchema.MEMO, data.memo(), true);
            ProtoWriterTools.writeBytes(out, FileGetInfoResponseSchema.FileInfoSchema.LEDGER_ID, data.ledgerId(), true);
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    final int tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected final int writeImpl(
                @NonNull final FileInfo data, @NonNull final byte[] output, int startOffset) {
            int offset = startOffset;
            offset += ProtoArrayWriterTools.writeMessage(output, offset, FileGetInfoResponseSchema.FileInfoSchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
            // offset advances by the byte count that each writer reports.
            offset += ProtoArrayWriterTools.writeInt64(output, offset, FileGetInfoResponseSchema.FileInfoSchema.SIZE, data.size(), true);
            offset += ProtoArrayWriterTools.writeMessage(output, offset, FileGetInfoResponseSchema.FileInfoSchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
            offset += ProtoArrayWriterTools.writeBoolean(output, offset, FileGetInfoResponseSchema.FileInfoSchema.DELETED, data.deleted(), true);
            offset += ProtoArrayWriterTools.writeMessage(output, offset, FileGetInfoResponseSchema.FileInfoSchema.KEYS, data.keys(), KeyList.PROTOBUF);
            offset += ProtoArrayWriterTools.writeString(output, offset, FileGetInfoResponseSchema.FileInfoSchema.MEMO, data.memo(), true);
            offset += ProtoArrayWriterTools.writeBytes(output, offset, FileGetInfoResponseSchema.FileInfoSchema.LEDGER_ID, data.ledgerId(), true);
            for (final UnknownField uf : data.getUnknownFields()) {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }

        /**
         * Calculates the size in bytes that this object will require to serialize in PBJ.
         *
         * @param data An object whose size in bytes we want to compute
         * @return The number of bytes required to represent this data in PBJ format.
         */
        @Override
        public int measureRecord(final FileInfo data) {
            return data.protobufSize();
        }

        /**
         * Get the static instance of the default object.
         */
        @Override
        public FileInfo getDefaultInstance() {
            return FileInfo.DEFAULT;
        }
    }
}
