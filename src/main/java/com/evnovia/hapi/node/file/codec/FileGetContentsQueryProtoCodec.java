/*
 * Reads and writes the protobuf binary form of FileGetContentsQuery, which has two message fields:
 * header (field 1) and fileID (field 2). parseImpl reads tags until the input runs out. The two
 * known length-delimited tags are parsed inside a temporary input limit. Any other tag goes to
 * defaultCase, which either rejects it, skips it, or keeps it as an UnknownField according to the
 * strict and parseUnknownFields flags. The two writeImpl methods emit header, then fileID, then
 * any retained unknown fields, one to a stream and one to a byte array. A static size hint is
 * shared by every parse and grows to the largest unknown-field count seen so far.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.FileGetContentsQuery;
import com.evnovia.hapi.node.file.schema.FileGetContentsQuerySchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link FileGetContentsQuery}. See {@link Codec} for more information.
 */
public final class FileGetContentsQueryProtoCodec extends Codec<FileGetContentsQuery> {
    /**
     * Initial size of a list built for unknown fields.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final FileGetContentsQuery parseImpl(
    @NonNull final ReadableSequentialData input,
    final boolean strict,
    final boolean parseUnknownFields, 
    final int maxDepth, final int maxSize) throws ParseException {

        // Nested messages are parsed with maxDepth - 1, so this check bounds how deep the
        // recursion can go.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // create intermediate variables of all optional and repeated fields, so we can assemble them into data model.
            // set those variables to their default values.
            QueryHeader header = null;
            FileID fileID = null;
            List<UnknownField> unknownFields = null;
            while(input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag is treated as a normal end of input, not
                    // as an error.
                    tag = input.readVarInt(false);

                } catch (final EOFException eofException) {
                    // we reached the end of the buffer
                    break;
                }
                // the low 3 bits of the tag are the wire type, the rest is the field number
                final int field = tag >>> 3;
                // fetch the field definition from the schema, if it is present.
                final FieldDefinition fieldDefinition = FileGetContentsQuerySchema.getField(field);

                // The switch is on the whole tag, not the field number. Tag 10 is field 1 with
                // wire type 2 (1<<3|2), and tag 18 is field 2 with wire type 2 (2<<3|2), so the
                // same field numbers sent with another wire type fall to the default case.
                switch (tag) {
                    case 10 -> { // pbj optimized parsing for "header" field (field index 0)
                        // Outside strict mode a repeated header replaces the earlier one instead
                        // of raising an error.
                        if (strict && header != null) throw new ParseException("A non-repeated header encountered more than once");
                        final int len = input.readVarInt(false);
                        // A zero length carries no bytes, so the default instance is used and
                        // nothing more is read.
                        if (len == 0) {
                            header = QueryHeader.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("header size "+len+" is greater than max "+maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long curPos = input.position();
                            try {
                                if (curPos+len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(curPos + len);
                                header = QueryHeader.PROTOBUF.parse(input, strict, parseUnknownFields, maxDepth - 1, maxSize);
                                if (curPos+len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The original limit is restored on success and on failure, so the
                                // outer loop can continue over the bytes that follow this field.
                                input.limit(oldLimit);
                            }
                        }
                    } 
                    // Same bounded nested parse as header, applied to fileID with its own
                    // duplicate check and size check.
                    case 18 -> { // pbj optimized parsing for "fileID" field (field index 1)
                        if (strict && fileID != null) throw new ParseException("A non-repeated fileID encountered more than once");
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            fileID = FileID.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("fileID size "+len+" is greater than max "+maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long curPos = input.position();
                            try {
                                if (curPos+len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(curPos + len);
                                fileID = FileID.PROTOBUF.parse(input, strict, parseUnknownFields, maxDepth - 1, maxSize);
                                if (curPos+len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    } 
                    // defaultCase may create the list on its first unknown field, so its return
                    // value must replace the local reference.
                    default -> unknownFields = defaultCase(tag, field, fieldDefinition, strict, parseUnknownFields,
                            unknownFields, input, maxSize);
                }
            }

            // sort the unknown fields by field id, so they come out in a good order again
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // This static hint never shrinks. Later parses therefore start their unknown-field
                // lists at least this large.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // Build the resulting model data that was parsed
            return new FileGetContentsQuery(header, fileID,
                unknownFields);
        } catch (Exception ex) {
            // ParseExceptions pass through unchanged, while IOExceptions and buffer exceptions
            // from the limit checks are wrapped.
            if (ex instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(ex);
            }
        }
    }

    /**
     * Handles every tag that is not one of the two fast-path tags, and returns the unknown-field
     * list, which is possibly newly created and possibly null.
     */
    private List<UnknownField> defaultCase(
        final int tag,
        final int field,
    final FieldDefinition fieldDefinition,
    final boolean strict,
    final boolean parseUnknownFields,
    List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize)
        throws ParseException, IOException {
        // decode unknown fields
        final int wireType = tag & 7;
        // if field number is zero, then this is not valid data
        if (field == 0) {
            // Field number 0 is not a valid protobuf field, so the data is rejected.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // Wire types 6 and 7 are undefined, so a tag carrying either is rejected.
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            // Strict mode rejects any field number the schema does not define.
            if (strict) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created lazily, so messages without unknown fields keep null
                    // here.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The field's raw bytes are kept together with its number and wire type, so the
                // write methods can emit it again later.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without retention, the value is consumed according to its wire type so the next
                // tag can be read.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reaching here means the field is known but arrived with an unexpected wire type. For
            // example, tag 8 is field 1 with wire type 0.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
    @NonNull final FileGetContentsQuery data,
    @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order, header and then fileID, before any
        // unknown fields.
        ProtoWriterTools.writeMessage(out, FileGetContentsQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FileGetContentsQuerySchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, the
                // reverse of ProtoConstants.get(wireType) on parse. For example, field 5 with
                // ordinal 0 gives tag 40.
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
    @NonNull final FileGetContentsQuery data,
    @NonNull final byte[] output, 
    final int startOffset) {
        // Each helper returns the number of bytes it wrote, which advances offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileGetContentsQuerySchema.HEADER, data.header(),
            QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileGetContentsQuerySchema.FILE_ID, data.fileID(),
            FileID.PROTOBUF);
        for (UnknownField uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the total length written, not the final offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(FileGetContentsQuery record) {
        // The size is taken from the record itself rather than computed here.
        return record.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FileGetContentsQuery getDefaultInstance() { return FileGetContentsQuery.DEFAULT; }
}
