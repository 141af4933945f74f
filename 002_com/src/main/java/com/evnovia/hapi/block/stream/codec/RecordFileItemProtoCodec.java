package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileItem;
import com.evnovia.hapi.block.stream.schema.RecordFileItemSchema;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.RecordStreamFile;
import com.evnovia.hapi.streams.RecordStreamItem;
import com.evnovia.hapi.streams.SidecarFile;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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
 * Protobuf codec for the {@link RecordFileItem} model object. Provides parsing, writing, and measurement of the object.
 */
public final class RecordFileItemProtoCodec implements Codec<RecordFileItem> {
    /** For tracking size of unknown fields list */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse a {@link RecordFileItem} object from an input stream.
     *
     * @param input The input stream containing protobufthe serialized RecordFileItem message.
     * @param strictMode If true, disallows unknown fields and other potential issues. If false, ignores unknown fields
     * 	and is more lenient.
     * @param parseUnknownFields If true, the parser will retain unknown fields. If false, unknown fields are skipped.
     * @param maxDepth The maximum allowed depth of nested messages. Prevents stack overflow attacks from deeply nested
     * 	messages.
     * @param maxSize The maximum total number of bytes to read.  This prevents attacks that attempt to consume excessive
     *     memory.
     * @return The parsed RecordFileItem object.
     * @throws ParseException If there is an error during parsing, such as an invalid protobuf message format, exceeding
     *     the maximum allowed depth or size limits, or encountering unknown fields in strict mode.
     */
    @Override
    @NonNull
    public RecordFileItem parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException {
        // maxDepth drops by one for each nested message (see the maxDepth - 1 calls below), so a
        // negative value means the nesting limit was passed. With maxDepth 0 this message still
        // parses, but any non-empty nested message fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An absent singular message field stays null, while a present zero-length one becomes
            // the default instance, so the two cases stay distinct. Repeated fields start as the
            // immutable empty list.
            Timestamp temp_creation_time = null;
            RecordStreamFile temp_record_file_contents = null;
            List<SidecarFile> temp_sidecar_file_contents = Collections.emptyList();
            List<RecordStreamItem> temp_amendments = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            // A singular field seen more than once keeps its last value, with no merging. Repeated
            // fields append in input order.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // We encountered the end of the stream while reading the tag. So we are done.
                    break;
                }
                // The unsigned shift drops the three wire-type bits. f is null for field numbers
                // the schema does not know.
                final int field = tag >>> 3;
                final FieldDefinition f = RecordFileItemSchema.getField(field);
                // Cases match the full tag, which is the field number shifted left three bits ORed
                // with the wire type. All four fields are length-delimited (wire type 2): 10 is
                // field 1, 18 field 2, 26 field 3 and 34 field 4. A known field sent with another
                // wire type falls to the default case and is rejected there.
                switch (tag) {
                    case 10: { // message
                        final int messageLength = input.readVarInt(false);
                        Timestamp value;
                        if (messageLength == 0) {
                            // a zero length object is the default instance
                            value = Timestamp.DEFAULT;
                        } else {
                            // The length is checked before the limit is touched, so an oversized
                            // prefix fails without reading any of the body.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "creation_time size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // This sum is long arithmetic, so a large length cannot wrap. A
                                // length past the current limit means the buffer ends before the
                                // message does.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser from reading into
                                // the following fields. The finally block restores the outer limit
                                // even when the nested parse throws.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes. If
                                // it stops short, the leftover bytes would be misread as outer
                                // tags.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_creation_time = value;
                        break;
                    }
                    // Same bounded nested parse as creation_time, for field 2.
                    case 18: { // message
                        final int messageLength = input.readVarInt(false);
                        RecordStreamFile value;
                        if (messageLength == 0) {
                            // a zero length object is the default instance
                            value = RecordStreamFile.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("record_file_contents size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RecordStreamFile.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_record_file_contents = value;
                        break;
                    }
                    // Each occurrence of field 3 is one list element, parsed with the same bounds
                    // as the singular fields.
                    case 26: { // repeated message
                        final int messageLength = input.readVarInt(false);
                        SidecarFile value;
                        if (messageLength == 0) {
                            // a zero length object is the default instance
                            value = SidecarFile.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("sidecar_file_contents size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SidecarFile.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, so the list never holds more than maxSize
                        // elements.
                        if (temp_sidecar_file_contents.size() >= maxSize) {
                            throw new ParseException("sidecar_file_contents size %d is greater than max maxSize"
                                    .formatted(temp_sidecar_file_contents.size()));
                        }
                        temp_sidecar_file_contents = ProtoParserTools.addToList(temp_sidecar_file_contents, value);
                        break;
                    }
                    // Each occurrence of field 4 is one amendments element, parsed with the same
                    // bounds as above.
                    case 34: { // repeated message
                        final int messageLength = input.readVarInt(false);
                        RecordStreamItem value;
                        if (messageLength == 0) {
                            // a zero length object is the default instance
                            value = RecordStreamItem.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "amendments size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RecordStreamItem.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Caps the element count at maxSize, checked before adding, as for
                        // sidecar_file_contents.
                        if (temp_amendments.size() >= maxSize) {
                            throw new ParseException(
                                    "amendments size %d is greater than max maxSize".formatted(temp_amendments.size()));
                        }
                        temp_amendments = ProtoParserTools.addToList(temp_amendments, value);
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            // A list built by addToList is frozen here so the returned record cannot be changed
            // through it. A list still at the empty default needs no freezing.
            if (temp_sidecar_file_contents instanceof UnmodifiableArrayList) {
                ((UnmodifiableArrayList<SidecarFile>) temp_sidecar_file_contents).makeReadOnly();
            }
            if (temp_amendments instanceof UnmodifiableArrayList) {
                ((UnmodifiableArrayList<RecordStreamItem>) temp_amendments).makeReadOnly();
            }
            // Sorting makes the stored order independent of input order. The size hint is static,
            // so it is shared by every parse in this class and only ever grows to the largest
            // count seen.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new RecordFileItem(
                    temp_creation_time,
                    temp_record_file_contents,
                    temp_sidecar_file_contents,
                    temp_amendments,
                    $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unwrapped. Anything else, such as a buffer under- or
            // overflow or an IOException from defaultCase, is wrapped exactly once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag no case matched. It may create the unknown-field list, so the caller must
     * keep the returned reference.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode,
                                           final boolean parseUnknownFields, List<UnknownField> $unknownFields,
                                           final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are not defined by protobuf.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A non-null f here means a known field arrived with an unexpected wire type, which goes
        // to the else branch.
        if (f == null) {
            // we have encountered an unknown field
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // The list is created lazily, so a message with no kept unknown fields passes null
                // to the record.
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip the field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Write the content to the provided WritableStreamingData. All fields will be written
     * in field index order.
     *
     * @param data The object to write. Cannot be null.
     * @param out The output stream to write to. Cannot be null.
     * @throws IOException If an I/O error occurs during writing.
     */
    @Override
    public void write(@NonNull final RecordFileItem data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, then unknown fields in the sorted order
        // parse stored.
        ProtoWriterTools.writeMessage(out, RecordFileItemSchema.CREATION_TIME, data.creationTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, RecordFileItemSchema.RECORD_FILE_CONTENTS, data.recordFileContents(), RecordStreamFile.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out, RecordFileItemSchema.SIDECAR_FILE_CONTENTS, data.sidecarFileContents(), SidecarFile.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out, RecordFileItemSchema.AMENDMENTS, data.amendments(), RecordStreamItem.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire type, which relies on the enum
                // ordinal equalling the protobuf wire-type number. For example, field 7
                // length-delimited gives 7 << 3 | 2 = 58.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the content to the provided byte array. All fields will be written
     * in field index order.
     *
     * @param data         The object to write. Cannot be null.
     * @param output       The output byte array to write to. Cannot be null.
     * @param startOffset which to write to
     * @return the number of bytes written.
     */
    @Override
    public int write(@NonNull final RecordFileItem data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the bytes it wrote, which advances offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, RecordFileItemSchema.CREATION_TIME, data.creationTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                RecordFileItemSchema.RECORD_FILE_CONTENTS,
                data.recordFileContents(),
                RecordStreamFile.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                RecordFileItemSchema.SIDECAR_FILE_CONTENTS,
                data.sidecarFileContents(),
                SidecarFile.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, RecordFileItemSchema.AMENDMENTS, data.amendments(), RecordStreamItem.PROTOBUF);
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count written, not the end offset: starting at 10 and ending at 52 gives 42.
        return offset - startOffset;
    }

    /**
     * Measure the size of the object in bytes encoded in protobuf.
     *
     * @param input The input stream containing the protobuf-encoded data.  The stream's position will be moved.
     * @return the size of the object in bytes.
     * @throws ParseException If an error occurs during the measurement process.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses everything remaining in input. The size is how far the position moved, cast to
        // int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Accepts an instance of a parsed {@link RecordFileItem} object and returns
     * its size in bytes.
     *
     * @param data The data object.
     * @return The size in bytes.
     */
    @Override
    public int measureRecord(final RecordFileItem data) {
        return data.protobufSize();
    }

    /**
     * Equality check of a {@link RecordFileItem} object against the serialized data in the input stream.
     *
     * @param item The object to compare with.
     * @param input The input stream containing the protobuf-encoded data.
     * @return True if the object parsed from the input stream equals the item, false otherwise.
     * @throws ParseException If an error occurs during parsing.
     */
    @Override
    public boolean fastEquals(@NonNull final RecordFileItem item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // fast equality checking not supported, so just do regular parsing and equals
        return item.equals(parse(input));
    }

    /**
     * Gets the default instance of the RecordFileItem object.
     *
     * @return The default instance of RecordFileItem.
     */
    @Override
    public RecordFileItem getDefaultInstance() {
        return RecordFileItem.DEFAULT;
    }
}
