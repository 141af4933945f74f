/*
 * Converts HashObject values to and from the protobuf wire format. parseImpl reads tags until the
 * input runs out and fills the three known fields. Any other field goes to defaultCase, which
 * rejects it, keeps it or skips it depending on the strict and unknown-field flags. The two
 * writeImpl variants emit the same order (algorithm, length, hash, then kept unknown fields), one
 * to a stream and one into a byte array that reports how many bytes were written. The static
 * initialUnknownFieldsArraySize is shared by every parse, so later unknown-field lists start at
 * the largest size seen so far.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.HashAlgorithm;
import com.evnovia.hapi.streams.HashObject;
import com.evnovia.hapi.streams.schema.HashObjectSchema;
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
 * Protocol Buffers codec for reading, writing, and measuring the {@link HashObject} data model object.
 */
public final class HashObjectProtoCodec extends Codec<HashObject> {

    /**
     * Starting capacity for unknown-field lists, shared by all instances; it is only ever raised
     * after a parse, never lowered.
     */
    private static int initialUnknownFieldsArraySize = 1;

    /** {@inheritDoc} */
    @NonNull
    @Override
    protected final HashObject parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses pass a reduced depth, so a negative value means the nesting limit was
        // passed and the parse fails before reading anything.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // holds either a HashAlgorithm or, if unrecognized, the raw int ordinal
            Object algorithm = HashAlgorithm.fromProtobufOrdinal(0);
            // Absent fields keep these defaults (length 0, empty hash), and a repeated known field
            // ends with its last value because each case overwrites.
            int length = 0;
            Bytes hash = Bytes.EMPTY;
            // Set up to capture any unknown fields
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // using exceptions for flow control is not ideal,
                    // but this exception will only ever be thrown as the end of buffer is reached
                    break;
                }
                // A tag packs the field number above the low three wire-type bits, e.g. 26 >>> 3 =
                // 3 with wire type 26 & 7 = 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = HashObjectSchema.getField(field);
                // Switching on the whole tag sends a known field with an unexpected wire type to
                // the default branch, where its non-null fieldDef triggers the bad-tag
                // IOException.
                switch (tag) {
                    // Tag 8 is field 1 with varint wire type 0.
                    case 8 -> {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final HashAlgorithm value = HashAlgorithm.fromProtobufOrdinal(enumOrdinal);
                        // An ordinal the enum does not know is stored as the raw int, so the
                        // number is not lost.
                        algorithm = value != HashAlgorithm.UNRECOGNIZED
                                // if unrecognized, keep the int value
                                ? value
                                : enumOrdinal;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16 -> {
                        @SuppressWarnings("UnnecessaryLocalVariable")
                        final int value = ProtoParserTools.readInt32(input);
                        length = value;
                    }
                    // Tag 26 is field 3, length-delimited; maxSize caps how many bytes are read.
                    case 26 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        hash = value;
                    }
                    default -> unknownFields = defaultCase(
                            tag, field, fieldDef, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Sorting uses UnknownField's natural order, so the list order does not depend on
            // arrival order; the list stays null when none were kept.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialUnknownFieldsArraySize = Math.max(initialUnknownFieldsArraySize, unknownFields.size());
            }
            return new HashObject(algorithm, length, hash, unknownFields);
        } catch (final Exception e) {
            // ParseExceptions pass through unchanged, while IOExceptions from defaultCase and any
            // other failure are wrapped.
            if (e instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(e);
        }
    }

    /**
     * Default case for the parseImpl handler.
     */
    @SuppressWarnings("DataFlowIssue")
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDef,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits give the wire type, e.g. tag 42 gives 2.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so it marks corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Values 6 and 7 are not defined protobuf wire types.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A null definition means the field number is not in the schema.
        if (fieldDef == null) {
            // Either we throw an exception, or deal with the unknown field
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // The list is created only when the first unknown field arrives, so messages
                    // without any keep null.
                    final List<UnknownField> retList = unknownFields == null
                            ? new ArrayList<>(initialUnknownFieldsArraySize) : unknownFields;
                    retList.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                    return retList;
                } else {
                    // Skipping moves the input past the value, so the next readVarInt lands on the
                    // next tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // The field number is known, but its tag did not match a case, so its wire type is
            // wrong.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] " + "wireType [" + wireType + "]");
        }
        // When fields are skipped, the caller's list, possibly null, comes back unchanged.
        return unknownFields;
    }

    /** {@inheritDoc} */
    @Override
    protected final void writeImpl(@NonNull final HashObject data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeEnumProtoOrdinal(out, HashObjectSchema.ALGORITHM, data.algorithmProtoOrdinal());
        ProtoWriterTools.writeInteger(out, HashObjectSchema.LENGTH, data.length(), true);
        ProtoWriterTools.writeBytes(out, HashObjectSchema.HASH, data.hash(), true);
        // write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the stored field and the wire-type ordinal, e.g. field 5
                // with wire type 2 gives 42; the kept bytes follow it as they were read.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /** {@inheritDoc} */
    @Override
    protected final int writeImpl(@NonNull final HashObject data, @NonNull final byte[] output, int startOffset) {
        // Each writer returns the bytes it used, and offset advances by that amount; the array
        // must already have room, for example sized with measureRecord.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, HashObjectSchema.ALGORITHM, data.algorithmProtoOrdinal());
        offset += ProtoArrayWriterTools.writeInt32(output, offset, HashObjectSchema.LENGTH, data.length(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, HashObjectSchema.HASH, data.hash(), true);
        // write unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Bytes written in this call, not the final offset.
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(HashObject data) {
        // The size comes from the model's own protobufSize.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public HashObject getDefaultInstance() {
        return HashObject.DEFAULT;
    }
}
