/*
 * Converts SignatureFile records to and from protobuf wire bytes. The record has two nested
 * SignatureObject messages, a file signature and a metadata signature. parse switches on the whole
 * tag, so each field is only taken as length-delimited, and hands nested bytes to parseMessage,
 * which fences the input and parses one level deeper. Unknown fields are rejected, kept or skipped
 * depending on the flags, and kept ones are replayed after the known fields by both write methods.
 * measure and fastEquals reuse parse, and a static counter shared by all parses sets the starting
 * capacity of the unknown-field list.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.SignatureFile;
import com.evnovia.hapi.streams.SignatureObject;
import com.evnovia.hapi.streams.schema.SignatureFileSchema;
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

/** Protobuf codec for SignatureFile. */
public final class SignatureFileProtoCodec implements Codec<SignatureFile> {
    /**
     * Shared by all instances and calls because it is static. It only grows, to the largest number
     * of unknown fields one parsed message has had.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /** {@inheritDoc} */
    @Override
    public @NonNull SignatureFile parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means nesting went one
        // level too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Either signature stays null if its field never appears.
            com.evnovia.hapi.streams.SignatureObject temp_file_signature = null;
            com.evnovia.hapi.streams.SignatureObject temp_metadata_signature = null;
            // Unknown fields, collected in wire order and sorted at the end
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag means the input ended between fields, so
                    // the loop stops and the record is built from what was read.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break; // We hit the end of the input. No more interesting fields but we are done
                }
                // Example: tag 18 gives 18 >>> 3 = 2 (field 2) and 18 & 7 = 2 (length-delimited).
                // The schema entry is only used in the default branch.
                final int field = tag >>> 3;
                final FieldDefinition f = SignatureFileSchema.getField(field);
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. The same field
                // numbers with any other wire type fall to the default branch.
                switch (tag) {
                    case 10:
                        {
                            // Read the bytes of the Protobuf. That takes care of the heavy lifting
                            // for some complicated nested cases. Then we can parse the bytes.
                            final int length = input.readVarInt(false);
                            // A zero-length signature becomes the shared DEFAULT instance without
                            // using depth. A later occurrence of the same field overwrites the
                            // earlier one.
                            final var value =
                                    length == 0
                                            ? com.evnovia.hapi.streams.SignatureObject.DEFAULT
                                            : parseMessage(input, strictMode, parseUnknownFields, maxDepth, maxSize, "file_signature", length);
                            temp_file_signature = value;
                        }
                        break;
                    case 18:
                        {
                            // Read the bytes of the Protobuf. That takes care of the heavy lifting
                            // for some complicated nested cases. Then we can parse the bytes.
                            final int length = input.readVarInt(false);
                            // Handled the same way as field 1. The field name only appears in the
                            // size error message.
                            final var value =
                                    length == 0
                                            ? com.evnovia.hapi.streams.SignatureObject.DEFAULT
                                            : parseMessage(input, strictMode, parseUnknownFields, maxDepth, maxSize, "metadata_signature", length);
                            temp_metadata_signature = value;
                        }
                        break;
                    default:
                        {
                            // The low three bits are the wire type. Values above 5 are not defined
                            // by protobuf and are rejected before ProtoConstants.get is called.
                            final var wireType = tag & 7;
                            // Protobuf never uses field number 0.
                            if (field == 0) {
                                throw new IOException(
                                        "Bad protobuf encoding. We read a field value of " + field);
                            }
                            if (wireType > 5) {
                                throw new IOException(
                                        "Cannot understand wire_type of " + wireType);
                            }
                            // The field number is not in the schema. Strict mode fails; otherwise
                            // the payload is kept when parseUnknownFields is set or skipped when
                            // it is not, both bounded by maxSize.
                            if (f == null) {
                                // We don't recognize this field at all.
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                }
                                if (parseUnknownFields) {
                                    if ($unknownFields == null) {
                                        $unknownFields =
                                                new ArrayList<>(
                                                        $initialSizeOfUnknownFieldsArray);
                                    }
                                    $unknownFields.add(
                                            new UnknownField(
                                                    field,
                                                    ProtoConstants.get(wireType),
                                                    ProtoParserTools.extractField(
                                                            input,
                                                            ProtoConstants.get(wireType),
                                                            maxSize)));
                                } else {
                                    ProtoParserTools.skipField(
                                            input, ProtoConstants.get(wireType), maxSize);
                                }
                            } else {
                                // The field is known, but its wire type did not match the tag
                                // cases, so the input is treated as corrupt even outside strict
                                // mode.
                                throw new IOException(
                                        "Bad tag ["
                                                + tag
                                                + "], field ["
                                                + field
                                                + "] wireType ["
                                                + wireType
                                                + "]");
                            }
                        }
                }
            }

            // Sort unknown fields and remember the largest count seen
            if ($unknownFields != null) {
                // Unknown fields end in UnknownField's natural order instead of wire order. The
                // shared capacity rises to this count.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // When no unknown field was kept, the record receives null for them.
            return new SignatureFile(
                    temp_file_signature, temp_metadata_signature, $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged, while IOExceptions, buffer exceptions and
            // other exceptions are wrapped in a ParseException.
            if (anyException instanceof ParseException) {
                throw (ParseException) anyException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Parses a nested SignatureObject message of the given length.
     *
     * @param input the input data
     * @param fieldName the field name used in error messages
     * @param length the length of the nested message in bytes
     * @return The parsed message
     */
    private static com.evnovia.hapi.streams.SignatureObject parseMessage(
            final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize,
            final String fieldName,
            final int length)
            throws ParseException {
        // Protect against an attacker making us read in too much data
        if (length > maxSize) {
            // Checked before the limit changes, so an oversized length leaves the input untouched.
            throw new ParseException(
                    fieldName + " size " + length + " is greater than max " + maxSize);
        }
        // Get in position for reading this field
        final long limitBefore = input.limit();
        final long startPos = input.position();
        try {
            // The message must end within the current limit. For example, start 50, length 30 and
            // limit 70 give 80 > 70, which underflows.
            if ((startPos + length) > limitBefore) {
                throw new BufferUnderflowException();
            }
            // The temporary limit at startPos + length stops the nested parser at this message's
            // last byte, so it cannot read fields that belong to SignatureFile.
            input.limit(input.position() + length);
            final SignatureObject value = SignatureObject.PROTOBUF.parse(
                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
            // The nested message must consume exactly its declared length
            if ((startPos + length) != input.position()) {
                throw new BufferOverflowException();
            }
            return value;
        } finally {
            // Restoring the limit in finally means a success or any exception both give the caller
            // back its original limit.
            input.limit(limitBefore);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(
            @NonNull final com.evnovia.hapi.streams.SignatureFile data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // The file signature (field 1) is written before the metadata signature (field 2), and
        // unknown fields follow them.
        ProtoWriterTools.writeMessage(out, SignatureFileSchema.FILE_SIGNATURE, data.fileSignature(),
                SignatureObject.PROTOBUF);
        ProtoWriterTools.writeMessage(out, SignatureFileSchema.METADATA_SIGNATURE, data.metadataSignature(),
                SignatureObject.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields()
                    .forEach(
                            uf -> {
                                // This rebuilds the tag as field << 3 | wire type, the reverse of
                                // the split in parse, using the wire-type constant's ordinal as
                                // its number. The stored bytes are the payload that followed the
                                // original tag.
                                final int tag =
                                        (uf.field() << 3) | uf.wireType().ordinal();
                                out.writeVarInt(tag, false);
                                uf.bytes().writeTo(out);
                            });
        }
    }

    /** {@inheritDoc} */
    @Override
    public int write(
            @NonNull final com.evnovia.hapi.streams.SignatureFile data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Each helper returns how many bytes it wrote at offset. The method returns offset -
        // startOffset, the total length written.
        int offset = startOffset;
        offset +=
                ProtoArrayWriterTools.writeMessage(
                        output, offset, SignatureFileSchema.FILE_SIGNATURE, data.fileSignature(),
                        SignatureObject.PROTOBUF);
        offset +=
                ProtoArrayWriterTools.writeMessage(
                        output,
                        offset,
                        SignatureFileSchema.METADATA_SIGNATURE,
                        data.metadataSignature(),
                        SignatureObject.PROTOBUF);
        for (UnknownField unknownField : data.getUnknownFields()) {
            final int tag =
                    (unknownField.field() << 3)
                            | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /** Returns the number of bytes one message takes in the input, found by parsing it. */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The message is parsed and discarded just to measure how far the position moved. The cast
        // to int assumes a message shorter than 2^31 bytes.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(com.evnovia.hapi.streams.SignatureFile data) {
        // The size is taken from the record instead of from encoding it.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(
            @NonNull final com.evnovia.hapi.streams.SignatureFile item,
            @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is fully parsed, advancing its position, and compared with the record's equals
        // instead of byte by byte.
        return item.equals(parse(input));
    }

    @Override
    public com.evnovia.hapi.streams.SignatureFile getDefaultInstance() {
        return com.evnovia.hapi.streams.SignatureFile.DEFAULT;
    }
}
