package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.FileAppendTransactionBody;
import com.evnovia.hapi.node.file.schema.FileAppendTransactionBodySchema;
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

/**
 * Protobuf Codec for FileAppendTransactionBody.
 */
public final class FileAppendTransactionBodyProtoCodec implements Codec<FileAppendTransactionBody> {
    /**
     * Static initial capacity for the unknown fields array. Grows to the largest number of unknown fields seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse data in PBJ format to create an instance of T using the given {@link ReadableSequentialData}.
     *
     * @param input The input containing the data
     * @param strictMode Whether to use strict mode. Strict mode fails the parse if an unknown field is encountered.
     * @return an instance of T
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    public FileAppendTransactionBody parse(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            FileID temp_fileID = null;
            Bytes temp_contents = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;
            // read all the fields
            while (input.hasRemaining()) {
                // read the tag and field number
                final int tag;
                try {
                    // Hitting end of input while reading a tag ends the message, rather than
                    // failing the parse.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = FileAppendTransactionBodySchema.getField(field);
                // The switch is on the whole tag, not the field number. A known field arriving
                // with an unexpected wire type therefore lands in defaultCase.
                switch (tag) {
                    // 18 = (2 << 3) | 2, which is field 2 with the length-delimited wire type.
                    case (18) -> { // field 2: fileID
                        final int messageLength = input.readVarInt(false);
                        FileID value;
                        // A zero-length nested message becomes FileID.DEFAULT without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fileID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a declared length that would run past the current limit
                                // before the limit is narrowed.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser from reading bytes
                                // that belong to later fields of this message.
                                input.limit(startPos + messageLength);
                                value = (FileID) FileID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit even when nested parsing fails, so the
                                // buffer is not left truncated.
                                input.limit(limitBefore);
                            }
                        }
                        temp_fileID = value;
                    }
                    // 34 = (4 << 3) | 2, which is field 4 with the length-delimited wire type. A
                    // repeated occurrence overwrites the earlier value.
                    case (34) -> { // field 4: contents
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_contents = value;
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are stored in UnknownField's natural order rather than wire
                // order.
                Collections.sort($unknownFields);
                // The static capacity only grows and is shared by every parse, so a later message
                // with as many unknown fields avoids resizing.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new FileAppendTransactionBody(
                temp_fileID, temp_contents, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions are rethrown as-is so they are not wrapped twice.
            if (anyException instanceof ParseException parseException) throw parseException;
            else throw new ParseException(anyException);
        }
    }


    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // The low 3 bits of the tag are the wire type. Protobuf defines wire types only up to 5,
        // and field number 0 is never valid.
        final int wireType = tag & 7;
        // if field number is 0 or wiretype is greater than 5 then the input is invalid
        if (field == 0 || wireType > 5) {
            // Invalid field or wire type
            throw (field == 0)? new IOException("Bad protobuf encoding. We read a field value of " + field):
                    new IOException("Cannot understand wire_type of " + wireType);
        }
        // Handle unknown fields
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                // Keep or skip the unknown field
                if (parseUnknownFields) {
                    // Allocated lazily, so messages without unknown fields keep a null list.
                    if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType) , maxSize)));
                } else {
                    // The field's bytes must still be consumed so the next read starts at a tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // A known field number reaching this point had a wire type its case did not accept.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Write the content of the item in PBJ format to the output.
     *
     * @param data The data to write
     * @param out        The output to write to
     */
    @Override
    public void write(
            @NonNull final FileAppendTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write out field: fileID
        ProtoWriterTools.writeMessage(out, FileAppendTransactionBodySchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
        // write out field: contents
        ProtoWriterTools.writeBytes(out, FileAppendTransactionBodySchema.CONTENTS,
                data.contents(),true);
        // Write out the unknown fields from the codec
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and wire type. The stored bytes already
                // hold everything that follows the tag.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    /**
     * Write the content of the item in PBJ format to the output.
     *
     * @param data The data to write
     * @param output        The output to write to
     * @param startOffset The offset to start writing at
     * @return the number of bytes written to the output array at the given offset
     */
    @Override
    public int write(@NonNull final FileAppendTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // write out field: fileID
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileAppendTransactionBodySchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
        // write out field: contents
        offset += ProtoArrayWriterTools.writeBytes(output, offset, FileAppendTransactionBodySchema.CONTENTS ,
                data.contents(), true);
        // Write out the unknown fields from the codec
        for(final UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output,offset);
        }
        // Returns the count of bytes written, not the ending offset.
        return offset - startOffset;
    }

    /**
     * Calculate how many bytes the given data in PBJ will take when written.
     *
     * @param input The data to measure
     * @return the number of bytes when the data is written
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // NOT_EFFICIENT This is not the most optimal way to do this, we should really just read fields and return the length
        final long start = input.position();
        // Parses a full message, which advances the input. The size is the distance the position
        // moved.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Calculate how many bytes the given data in object form will take when written.
     *
     * @param data The data to measure as an object
     * @return the number of bytes when the data is written
     */
    @Override
    public int measureRecord(final FileAppendTransactionBody data) { return data.protobufSize(); }

    /**
     * Check if the given object equals the object parsed from the input.
     *
     * @param item  The object to compare to
     * @param input The data to compare to
     * @return true if the two objects are equal, false otherwise
     */
    @Override
    public boolean fastEquals(@NonNull final FileAppendTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // We have no choice left but to do this the slow, 100% accurate way.
        return item.equals(parse(input));
    }


    @Override
    public FileAppendTransactionBody getDefaultInstance() {
        return FileAppendTransactionBody.DEFAULT;
    }
}
