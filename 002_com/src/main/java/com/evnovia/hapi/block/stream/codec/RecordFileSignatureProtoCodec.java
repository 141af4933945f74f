package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileSignature;
import com.evnovia.hapi.block.stream.schema.RecordFileSignatureSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for the {@link RecordFileSignature} model object. Provides parsing, writing, and measurement of the object.
 */
public final class RecordFileSignatureProtoCodec implements Codec<RecordFileSignature> {
    /** For tracking size of unknown fields list */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse a {@link RecordFileSignature} object from an input stream.
     *
     * @param input The input stream containing the protobuf serialized RecordFileSignature message.
     * @param strictMode If true, disallows unknown fields and other potential issues. If false, ignores unknown fields
     * 	and is more lenient.
     * @param parseUnknownFields If true, the parser will retain unknown fields. If false, unknown fields are skipped.
     * @param maxDepth The maximum allowed depth of nested messages. Prevents stack overflow attacks from deeply nested
     * 	messages.
     * @param maxSize The maximum total number of bytes to read.  This prevents attacks that attempt to consume excessive
     *     memory.
     * @return The parsed RecordFileSignature object.
     * @throws ParseException If there is an error during parsing, such as an invalid protobuf message format, exceeding
     *     the maximum allowed depth or size limits, or encountering unknown fields in strict mode.
     */
    @Override
    @NonNull
    public RecordFileSignature parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException {
        // A negative maxDepth means the caller's nesting limit was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields keep the defaults of empty bytes and 0. A field seen twice keeps its
            // last value.
            Bytes temp_signatures_bytes = Bytes.EMPTY;
            long temp_node_id = 0;
            List<UnknownField> $unknownFields = null;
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
                final FieldDefinition f = RecordFileSignatureSchema.getField(field);
                // Tag 10 is field 1 with wire type 2 (length-delimited), and 16 is field 2 with
                // wire type 0 (varint). A known field with any other wire type falls to the
                // default case and is rejected.
                switch (tag) {
                    case 10: { // bytes
                        // maxSize is passed to bound the length-prefixed bytes.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_signatures_bytes = value;
                        break;
                    }
                    case 16: { // uint64
                        // A uint64 held in a signed long: values above Long.MAX_VALUE appear
                        // negative.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            // Sorting makes the stored order independent of input order. The static hint is shared
            // by all parses in this class and only grows.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new RecordFileSignature(temp_signatures_bytes, temp_node_id, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unwrapped, and anything else is wrapped exactly
            // once.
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
        // A non-null f here means a known field arrived with an unexpected wire type.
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
    public void write(@NonNull final RecordFileSignature data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields go in field-number order, then unknown fields in the sorted order parse
        // stored.
        ProtoWriterTools.writeBytes(
                out, RecordFileSignatureSchema.SIGNATURES_BYTES, data.signaturesBytes(), true);
        ProtoWriterTools.writeLong(out, RecordFileSignatureSchema.NODE_ID, data.nodeId(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is field << 3 | wire type, relying on the enum ordinal equalling the
                // wire-type number. For example, field 5 as varint gives 40.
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
    public int write(@NonNull final RecordFileSignature data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the bytes it wrote, which advances offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, RecordFileSignatureSchema.SIGNATURES_BYTES, data.signaturesBytes(), true);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, RecordFileSignatureSchema.NODE_ID, data.nodeId(), true);
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count written, for example 42 when starting at 10 and ending at 52.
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
        // Consumes all remaining input. The size is the distance the position moved, cast to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Accepts an instance of a parsed {@link RecordFileSignature} object and returns
     * its size in bytes.
     *
     * @param data The data object.
     * @return The size in bytes.
     */
    @Override
    public int measureRecord(final RecordFileSignature data) {
        return data.protobufSize();
    }

    /**
     * Equality check of a {@link RecordFileSignature} object against the serialized data in the input stream.
     *
     * @param item The object to compare with.
     * @param input The input stream containing the protobuf-encoded data.
     * @return True if the object parsed from the input stream equals the item, false otherwise.
     * @throws ParseException If an error occurs during parsing.
     */
    @Override
    public boolean fastEquals(@NonNull final RecordFileSignature item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // fast equality checking not supported, so just do regular parsing and equals
        return item.equals(parse(input));
    }

    /**
     * Gets the default instance of the RecordFileSignature object.
     *
     * @return The default instance of RecordFileSignature.
     */
    @Override
    public RecordFileSignature getDefaultInstance() {
        return RecordFileSignature.DEFAULT;
    }
}
