package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.FileDeleteTransactionBody;
import com.evnovia.hapi.node.file.schema.FileDeleteTransactionBodySchema;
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
 * Protobuf Codec for {@link FileDeleteTransactionBody}.
 */
public final class FileDeleteTransactionBodyProtoCodec extends Codec<FileDeleteTransactionBody> {
    /**
     * Shared by all parses through this codec and only ever raised. It sets the starting capacity
     * of unknown-field lists.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parses a {@link FileDeleteTransactionBody} object from the byte buffer provided
     * @param input The bytes buffer to parse and then read from
     * @param strictMode When true unknown or deprecated objects in protobuf will throw
     *                   a parsing exception, otherwise it will be just ignored
     * @param parseUnknownFields If set to true, then the parser should retain the values of all
     *                           unknown fields, otherwise the unknown fields should be skipped.
     * @param maxDepth The allowed depth of the nested parsables. A negative value causes a parse exception
     * @param maxSize The limit on the size of the input data available for reading
     * @return Parsed object (cannot be null)
     * @throws ParseException is thrown if the parser encounters an unknown object and strictMode is true or any exception
     */
    @Override
    @NonNull
    protected final FileDeleteTransactionBody parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // check max depth of nested messages
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays null when fileID is absent. A zero-length fileID becomes FileID.DEFAULT
            // instead.
            FileID temp_fileID = null;
            // unknown fields
            List<UnknownField> $unknownFields = null;
            int tag = 0;

            // read until EOF
            while (input.hasRemaining() /* lgtm [java/input-resource-leak] */) {
                try {
                    // End of input while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // index=field_num, tag=full_tag
                final int field = tag >>> 3;
                final FieldDefinition f = FileDeleteTransactionBodySchema.getField(field);

                // Only tag 0x12, which is (2 << 3) | 2, is handled: field 2 as a length-delimited
                // message. Field 2 with another wire type reaches defaultCase and is rejected
                // there because its definition exists.
                switch (tag) {
                    // #region Data
                    case 0x12: { // Field fileID - FileID message
                        // check for duplicate values in singleton fields
                        if (strictMode && temp_fileID != null) {
                            // Outside strict mode the later fileID replaces the earlier one.
                            throw new ParseException("A non-repeated fileID "
                                + "encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final FileID value;
                        if (messageLength == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            // Rejected before the input's limit is changed.
                            if (messageLength > maxSize) {
                                throw new ParseException("fileID size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must not run past the current limit.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowed so the FileID parser stops at the end of this
                                // sub-message, e.g. position 3 with length 4 gives limit 7.
                                input.limit(startPos + messageLength);
                                value = FileID.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                // the sub-message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    // Consuming fewer bytes than declared fails too, so leftover
                                    // sub-message bytes are never read as fields of this message.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored even when parsing or the length check throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_fileID = value;
                        break;
                    }
                    // #endregion
                    default: {
                        $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }

            // keep unknown fields ordered and remember the largest count seen
            if ($unknownFields != null) {
                // Sorted so the stored order is independent of wire order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new FileDeleteTransactionBody(
                temp_fileID, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through; other exceptions are wrapped so callers see only
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Processing for default case. This is part of parseImpl method.
     *
     * @param tag tag to use
     * @param field field number
     * @param f field definition
     * @param strictMode strictMode value
     * @param parseUnknownFields whether to parse and keep unknown fields
     * @param $unknownFields list of unknown fields
     * @param input bytes buffer to parse and then read from
     * @param maxSize The limit on the size of the field data
     * @return updated list of unknown fields
     * @throws ParseException is thrown if the parser encounters an unknown object and strictMode is true or any exception
     * @throws IOException If an I/O error occurs
     */
    private List<UnknownField> defaultCase(
        final int tag, final int field,
        final FieldDefinition f, final boolean strictMode,
        final boolean parseUnknownFields, List<UnknownField> $unknownFields,
        final ReadableSequentialData input, final int maxSize)
        throws ParseException, IOException {
        // extract wire type from the tag
        final int wireType = tag & 7;
        // Read the tag. If we read a zero, then this is an invalid PROTOBUF encoding as
        // the tag should never be zero (tag of zero = field zero, wire type zero).
        if (field == 0) {
            // Any tag below 8 yields field number 0, which protobuf never allows.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // another check for a valid wire type
        if (wireType > 5) {
            // Only wire types 0 to 5 exist.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // strict mode means we should throw an exception on unknown fields
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) { // else if keeping unknown fields let's read it into UnknownField helper
                if ($unknownFields == null) {
                    // Created lazily with the shared capacity hint.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                field,
                ProtoConstants.get(wireType),
                ProtoParserTools.extractField(
                    input,
                    ProtoConstants.get(wireType),
                    maxSize)));
            } else { // last option is not strict and not keeping then just skip field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // last failsafe, if we get there, then we have a broken implementation
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // The caller must keep the returned list, since it may be newly created.
        return $unknownFields;
    }

    /**
     * Writes a {@link FileDeleteTransactionBody} to the output stream provided
     * @param data The object to be written. Cannot be null.
     * @param out The buffer to write to
     * @throws IOException If an I/O error occurs during processing
     */
    @Override
    protected final void writeImpl(@NonNull FileDeleteTransactionBody data, @NonNull WritableSequentialData out)
            throws IOException {
        // write every field except UNKNOWN or non-writable or default values
        // data fields
        ProtoWriterTools.writeMessage(out, FileDeleteTransactionBodySchema.FILE_ID,
            data.fileID(), FileID.PROTOBUF);
        // write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Tag rebuilt from the field number and wire-type ordinal. Example: field 5 with
                // wire type 0 gives 40.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a {@link FileDeleteTransactionBody} to the byte array provided
     * @param data The object to be written. Cannot be null.
     * @param output The byte[] to write to
     * @param startOffset the initial offset in the byte[]
     * @return bytes written
     */
    @Override
    protected final int writeImpl(@NonNull FileDeleteTransactionBody data, @NonNull byte[] output, int startOffset) {
        // The return value is the bytes written, not the final offset.
        int offset = startOffset;
        // write every field except UNKNOWN or non-writable or default values
        // data fields
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FileDeleteTransactionBodySchema.FILE_ID,
            data.fileID(), FileID.PROTOBUF);
        // write unknown fields
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Returns the size of the record that needs to be written, in bytes.
     *
     * @param data The data to be written.
     * @return the size that the record for the data provided needs to be.
     */
    @Override
    public int measureRecord(FileDeleteTransactionBody data) {
        // Must match the bytes both writeImpl methods emit.
        return data.protobufSize();
    }

    /**
     * Return the default instance of {@link FileDeleteTransactionBody}
     * @return an instance with all fields set to default values
     */
    @Override
    public FileDeleteTransactionBody getDefaultInstance() {
        return FileDeleteTransactionBody.DEFAULT;
    }
}
