/*
 * Converts FileGetContentsResponse messages and their nested FileContents to and from protobuf
 * wire format. Parsing reads tags in a loop and dispatches on the whole tag, which carries both
 * the field number and the wire type. Each nested message is parsed inside a temporarily narrowed
 * input limit. Tags that match no case go to defaultCase, which rejects, records or skips them.
 * Writing emits the known fields in field-number order and then replays any retained unknown
 * fields with rebuilt tags; one writer streams to output and the other fills a byte array and
 * returns the byte count.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.file.FileGetContentsResponse;
import com.evnovia.hapi.node.file.FileGetContentsResponse.FileContents;
import com.evnovia.hapi.node.file.schema.FileGetContentsResponseSchema;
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

public final class FileGetContentsResponseProtoCodec extends Codec<FileGetContentsResponse> {
    /**
     * Static, so it is shared by every parse through this codec; it only grows, to the largest
     * unknown-field count seen so far, and sizes the next unknown-field list so it starts large
     * enough.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    @NonNull
    @Override
    protected final FileGetContentsResponse parseImpl(
            @NonNull final ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested parse below is passed maxDepth - 1, so a negative value means nesting has
        // gone past the allowed limit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input stay null and reach the record as null, not as their
            // defaults.
            ResponseHeader temp_header = null;
            FileContents temp_fileContents = null;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOF while reading a tag ends the loop, and whatever fields were read so
                    // far become the result.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag is the field number shifted left three bits, ORed with the wire type; tag
                // 10 is field 1 with wire type 2 (length-delimited), and tag 18 is field 2 with
                // wire type 2.
                final int field = tag >>> 3;
                // Looked up by field number alone, so defaultCase can tell a known field with the
                // wrong wire type from a field the schema lacks.
                final FieldDefinition f =
                        FileGetContentsResponseSchema.getField(
                                field);
                // Matching the full tag means field 1 with any other wire type (tag 8, for
                // example) falls to the default case.
                switch (tag) {
                    case 10 -> {
                        // Outside strict mode a second header is accepted and replaces the first,
                        // so the last one wins.
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final ResponseHeader value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length is an empty submessage, so the shared DEFAULT is used and
                        // no bytes are consumed.
                        if (messageLength == 0) {
                            value = ResponseHeader.DEFAULT;
                        } else {
                            // The declared length is checked against the cap before any bytes are
                            // read.
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input
                                    .limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit fails here, and the
                                // outer catch turns that into a ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the submessage's end; for bytes 0A 03 followed by three
                                // bytes at position p, the limit becomes p + 3.
                                input.limit(startPos + messageLength);
                                value = ResponseHeader.PROTOBUF.parse(input,
                                        strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared bytes;
                                // stopping short is rejected.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the caller's input keeps its original
                                // limit whether the nested parse succeeds or throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_header = (value);
                    }
                    case 18 -> {
                        // Duplicate handling matches the header case: it is rejected in strict
                        // mode, and otherwise the last value wins.
                        if (strictMode && temp_fileContents != null) {
                            throw new ParseException("A non-repeated fileContents encountered more than once");
                        }
                        final FileContents value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = FileContents.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fileContents size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input
                                    .limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FileContents.PROTOBUF.parse(input,
                                        strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_fileContents = (value);
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // The list is still null when no unknown field was recorded, and that null is passed
            // to the record as is.
            if ($unknownFields != null) {
                // Sorted with UnknownField's own ordering, so the stored order does not depend on
                // the order in the input.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new FileGetContentsResponse(temp_header, temp_fileContents, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged; any other failure, such as an IOException or
            // a buffer exception, is wrapped in a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match and returns the unknown-field list, which may
     * have been created here, so the caller must reassign its variable from the result.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize)
            throws com.evnovia.pbj.runtime.ParseException, IOException {
        // The wire type is the low three bits of the tag.
        final int wireType = (tag & 0b111);
        // Field number 0 means the tag was below 8, which no field can use.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are rejected; tag 14, for example, gives wire type 6.
        if (wireType > 0b101) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Handle unknown fields
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The field's raw bytes are kept together with its number and wire type, so the
                // writers can emit them again.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without strict mode or retention, the field's bytes are stepped over, bounded by
                // maxSize.
                ProtoParserTools.skipField(input,
                        com.evnovia.pbj.runtime.ProtoConstants.get(
                                wireType), maxSize);
            }
        } else {
            // A known field number that reached this point arrived with an unexpected wire type;
            // tag 9, for example, is field 1 with wire type 1.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes fields in schema order, header then fileContents, to the stream.
     */
    @Override
    protected final void writeImpl(@NonNull
    final FileGetContentsResponse data, @NonNull
    final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out,
                FileGetContentsResponseSchema.HEADER,
                data.header(), ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out,
                FileGetContentsResponseSchema.FILE_CONTENTS,
                data.fileContents(), FileContents.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf ->{
                // The tag is rebuilt from the field number and the wire type's ordinal, mirroring
                // ProtoConstants.get(wireType) on parse; field 7 with ordinal 0 gives tag 56.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Each helper returns the number of bytes it wrote, and offset moves forward by that amount;
     * the array must already have room, for example a size taken from measureRecord.
     */
    @Override
    protected final int writeImpl(@NonNull
    final FileGetContentsResponse data,
            @NonNull
    final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools
                .writeMessage(output, offset, FileGetContentsResponseSchema.HEADER,
                        data.header(), ResponseHeader.PROTOBUF);
        offset += ProtoArrayWriterTools
                .writeMessage(output, offset, FileGetContentsResponseSchema.FILE_CONTENTS,
                        data.fileContents(), FileContents.PROTOBUF);
        for (var uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the count of bytes written, not the end offset; starting at 5 and writing
        // 12 bytes, offset reaches 17 and the method returns 12.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(final FileGetContentsResponse data) {
        // The size comes from the record itself, not from a walk of the fields here.
        return data.protobufSize();
    }

    @Override
    public FileGetContentsResponse getDefaultInstance() {
        return FileGetContentsResponse.DEFAULT;
    }

    /**
     * Protobuf codec for the type {@link FileContents}
     */
    public static final class FileContentsProtoCodec extends Codec<FileContents> {
        /**
         * Kept separate from the outer codec's hint, so FileContents parses size their own lists.
         */
        private static int $initialSizeOfUnknownFieldsArray = 1;
        @NonNull
        @Override
        protected final FileContents parseImpl(
                @NonNull final ReadableSequentialData input, final boolean strictMode,
                final boolean parseUnknownFields, final int maxDepth, final int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                FileID temp_fileID = null;
                // Starts as Bytes.EMPTY rather than null, so a missing contents field yields empty
                // bytes, while a missing fileID stays null.
                Bytes temp_contents = Bytes.EMPTY;
                List<UnknownField> $unknownFields = null;
                while (input.hasRemaining()) {
                    final int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }
                    final int field = tag >>> 3;
                    final FieldDefinition f =
                            FileGetContentsResponseSchema.FileContentsSchema
                                    .getField(field);
                    switch (tag) {
                        case 10 -> {
                            if (strictMode && temp_fileID != null) {
                                throw new ParseException("A non-repeated fileID encountered more than once");
                            }
                            final FileID value;
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = FileID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("fileID size " + messageLength + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input
                                        .limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = FileID.PROTOBUF.parse(input,
                                            strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_fileID = (value);
                        }
                        case 18 -> {
                            // Read as a length-delimited byte field capped at maxSize; this case
                            // has no duplicate check, so a later occurrence replaces an earlier
                            // one even in strict mode.
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            temp_contents = (value);
                        }
                        default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
                if ($unknownFields != null) {
                    Collections.sort($unknownFields);
                    $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
                }
                return new FileContents(temp_fileID,
                        temp_contents,
                        $unknownFields);
            } catch (final Exception anyException) {
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                }
                throw new ParseException(anyException);
            }
        }

        private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize)
                throws com.evnovia.pbj.runtime.ParseException, IOException {
            final int wireType = (tag & 0b111);
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }
            if (wireType > 0b101) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            // Handle unknown fields
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input,
                            com.evnovia.pbj.runtime.ProtoConstants.get(
                                    wireType), maxSize);
                }
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
            return $unknownFields;
        }

        @Override
        protected final void writeImpl(@NonNull
        final FileContents data, @NonNull
        final WritableSequentialData out) throws IOException {
            ProtoWriterTools.writeMessage(out,
                    FileGetContentsResponseSchema.FileContentsSchema.FILE_ID,
                    data.fileID(), FileID.PROTOBUF);
            // The contents go out as field 2 after fileID, keeping the field-number order that the
            // parser expects.
            ProtoWriterTools.writeBytes(out,
                    FileGetContentsResponseSchema.FileContentsSchema.CONTENTS,
                    data.contents(), true);
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf ->{
                    final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        @Override
        protected final int writeImpl(@NonNull
        final FileContents data,
                @NonNull
        final byte[] output, final int startOffset) {
            int offset = startOffset;
            offset += ProtoArrayWriterTools
                    .writeMessage(output, offset, FileGetContentsResponseSchema.FileContentsSchema.FILE_ID,
                            data.fileID(), FileID.PROTOBUF);
            offset += ProtoArrayWriterTools
                    .writeBytes(output, offset, FileGetContentsResponseSchema.FileContentsSchema.CONTENTS,
                            data.contents(), true);
            // Unknown fields are appended after the known ones, with each tag written as an
            // unsigned varint before the stored bytes.
            for (var uf : data.getUnknownFields()) {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }

        @Override
        public int measureRecord(final FileContents data) {
            // The size comes from the record itself, matching the outer codec's measureRecord.
            return data.protobufSize();
        }

        @Override
        public FileContents getDefaultInstance() {
            return FileContents.DEFAULT;
        }
    }
}
