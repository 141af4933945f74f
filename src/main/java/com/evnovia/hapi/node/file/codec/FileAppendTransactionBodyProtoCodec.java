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

/** Protobuf Codec for FileAppendTransactionBody */
@SuppressWarnings({"DuplicatedCode", "InnerClassMayBeStatic"})
public final class FileAppendTransactionBodyProtoCodec extends Codec<FileAppendTransactionBody> {
    /**
     * Parse data from a {@link ReadableSequentialData} stream into a data object T.
     *
     * @param input The {@link ReadableSequentialData} to parse the data from
     * @param strictMode When true, unknown fields or a repeated non-repeated field cause an exception.
     * @param parseUnknownFields When true, unknown fields are kept, otherwise they are skipped
     * @param maxDepth maximum allowed nested depth
     * @param maxSize maximum allowed size of parsed object
     * @return parsed data object of type T
     * @throws ParseException if parsing fails or EOF with expected message end
     */
    @Override
    @NonNull
    protected final FileAppendTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields,
            final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so nesting beyond maxDepth levels fails
        // here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // field value holders
            FileID temp_fileID = null;
            Bytes temp_contents = Bytes.EMPTY;

                List<UnknownField> $unknownFields = null;

                while (input.hasRemaining()) {
                    final int tag;
                    try {
                        // Running out of input while reading a tag ends the message cleanly
                        // instead of failing.
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }
                    // The low 3 bits of the tag are the wire type and the rest is the field
                    // number.
                    final int field = tag >>> 3;
                    FieldDefinition f = FileAppendTransactionBodySchema.getField(field);
                    // The switch matches the whole tag, so a known field only matches with its
                    // expected wire type. 0x12 is field 2 with wire type 2, and 0x22 is field 4
                    // with wire type 2. A known field sent with another wire type reaches the
                    // default branch and is rejected there.
                    switch (tag) {
                        case 0x12 -> {
    // REGULAR SINGULAR MESSAGE
                            if (strictMode) {
                                // Only strict mode rejects a repeated fileID; otherwise the last
                                // one wins. A repeated contents field is never rejected.
                                if (temp_fileID != null)
                                    throw new ParseException("A non-repeated fileID encountered more than once");
                            }

                                final int messageLength = input.readVarInt(false);
                                // parse value
                                final FileID value;
                                // A zero-length sub-message becomes the default FileID without
                                // calling the nested parser.
                                if (messageLength == 0) {
                                    value = FileID.DEFAULT;
                                } else {
                                    if (messageLength > maxSize) {
                                        throw new ParseException(
                                                "fileID size " + messageLength + " is greater than max " + maxSize);
                                    }
                                    final long limitBefore = input.limit();
                                    long startPos = input.position();
                                    try {
                                        // The declared length must fit inside the current limit.
                                        // This stops a sub-message from claiming bytes beyond its
                                        // parent.
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        // Narrowing the limit makes the nested parser stop exactly
                                        // at the end of the sub-message.
                                        input.limit(startPos + messageLength);
                                        value = FileID.PROTOBUF.parse(
                                                input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                        // The nested parser must consume exactly messageLength
                                        // bytes. Anything else is treated as malformed.
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // The outer limit is restored even when nested parsing
                                        // throws, so the caller's view of the input stays intact.
                                        input.limit(limitBefore);
                                    }
                                }
                            temp_fileID = value;
                        }
                        case 0x22 -> {
    // BYTES
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            temp_contents = value;
                        }
                        default -> {
    $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        }
                    } // END switch
                } // END while loop

                // Sorting by field number and wire type gives a stable order for re-serialisation.
                // The capacity counter is static, so it is shared by every parse.
                if($unknownFields != null){
                    // sort all unknown fields by field number and wire type.
                    Collections.sort($unknownFields);
                    // resize initialSizeOfUnknownFieldsArray to the max of the current array size or its current value.
                    $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
                }

            return new FileAppendTransactionBody(temp_fileID, temp_contents,
                    $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions are rethrown as they are so they are not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        } // END try-catch block
    }

    // Initial capacity for new unknown field lists, grown to the largest list seen so far.
    private static int $initialSizeOfUnknownFieldsArray = 1;

    // Handles every tag that no switch case matched. It returns the unknown-field list, created or
    // extended as needed.
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode,
                                           final boolean parseUnknownFields, List<UnknownField> $unknownFields,
                                           final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, and wire types above 5 are undefined.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A null definition means the field number is unknown. A non-null one means a known field
        // arrived with the wrong wire type.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created only when the first unknown field is kept, so ordinary
                    // messages allocate none.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // If we don't parse the unknown fields, then we simply skip the field.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return $unknownFields;
    }

    /**
     * Writes a data model object to the WritableStreamingData output stream using protobuf format.
     *
     * @param data The data item to be written
     * @param out The output stream to write it to
     * @throws IOException If there was a problem writing
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final FileAppendTransactionBody data,
            @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, FileAppendTransactionBodySchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, FileAppendTransactionBodySchema.CONTENTS, data.contents(), true);
        // Kept unknown fields are written after the known ones. The tag is rebuilt from the field
        // number and the wire type ordinal; for example, field 7 with wire type 2 gives 7 << 3 | 2
        // = 58.
        if(!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a data model object to the byte[] output stream using protobuf format.
     *
     * @param data The data item to be written
     * @param output The byte array to write into
     * @param startOffset The offset in the array to start writing at
     * @return The number of bytes written to the output byte[]
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final int writeImpl(@NonNull final FileAppendTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // write fileID to stream
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                FileAppendTransactionBodySchema.FILE_ID,
                data.fileID(),
                FileID.PROTOBUF);

        // write contents to stream
        offset += ProtoArrayWriterTools.writeBytes(
                output,
                offset,
                FileAppendTransactionBodySchema.CONTENTS,
                data.contents(),
                true);

        for(final UnknownField unknownField : data.getUnknownFields()){
            final int tag = unknownField.field() << 3 | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset,tag);
            offset += unknownField.bytes().writeTo(output,offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Calculates the size in bytes of this model object when serialized as protobuf bytes.
     *
     * @param data The data item to be measured
     * @return The number of bytes required to write this object as protobuf bytes
     */
    @Override
    public int measureRecord(final FileAppendTransactionBody data) {
        // The size comes from the model object, so it has to agree with what writeImpl emits.
        return data.protobufSize();
    }

    /**
     * Create a default instance of this object. The default object is fully immutable and all its primitive
     * values are set to their default values, enums with value 0 and strings with empty string etc.
     *
     * @return A default instance for this data model object
     */
    @Override
    public @NonNull FileAppendTransactionBody getDefaultInstance() {
        return FileAppendTransactionBody.DEFAULT;
    }
}
