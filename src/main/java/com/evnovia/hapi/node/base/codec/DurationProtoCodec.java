/*
 * Encodes and decodes a Duration in protobuf wire format; the only field it decodes itself is
 * field 1, signed 64-bit seconds. parseImpl reads tags until input ends, decodes field 1 and hands
 * every other tag to defaultCase, which rejects malformed tags, throws in strict mode, or keeps or
 * skips unknown fields. Both writeImpl overloads emit seconds and then replay kept unknown fields,
 * one to a stream and one into a byte array. A static count shared by all parses sizes the
 * unknown-field list.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.schema.DurationSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for reading and writing a Duration object to a protobuf bytes.
 */
public final class DurationProtoCodec extends Codec<Duration> {
    /** Tracked size of unknown field's collection to avoiding resizing of array in report */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final Duration parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Checked before reading; Duration nests no message, so maxDepth goes no further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An absent field 1 parses as zero; if it repeats, the last value wins.
            long temp_seconds = 0;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // can ignore, if it thrown on this step just means end of the buffer stream
                    break;
                }
                // Tag 8 gives field 1, wire type 0; tag 10 would give field 1, wire type 2.
                final int field = tag >>> 3;
                FieldDefinition f = DurationSchema.getField(field);
                // Matching the whole tag means field 1 is accepted only as a varint; tag 9 falls
                // to the default branch and fails there as a bad tag.
                switch (tag) {
                    // field 1 (seconds), varint wire type
                    case 8 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_seconds = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag,
                            field,
                            f,
                            strictMode,
                            parseUnknownFields,
                            $unknownFields,
                            input,
                            maxSize);
                }
            }
            // The shared static grows to the largest count seen so later lists start large enough.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new Duration(temp_seconds, $unknownFields);
        } catch (final Exception anyException) {
            // Other exceptions, such as defaultCase's IOException, are wrapped so callers see only
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Validates an unmatched tag, then throws, stores or skips the field, and returns the list,
     * which may be newly created, for the caller to assign back.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Three bits can hold 6 and 7, but only wire types 0 to 5 are accepted.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    // Field number, wire type and raw bytes, limited by maxSize, are kept so
                    // writeImpl can emit the field again unchanged.
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Skipping still consumes the bytes so the next tag read lines up.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                return $unknownFields;
            }
        } else {
            // A schema field lands here only when its wire type matched no switch case.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final Duration data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, DurationSchema.SECONDS, data.seconds(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Field 3 with wire type ordinal 2 gives 3 << 3 | 2 = 26.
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
    protected final int writeImpl(@NonNull final Duration data, @NonNull final byte[] output, int startOffset) {
        // Each writer returns its byte count, so the result is the total written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, DurationSchema.SECONDS, data.seconds(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(Duration data) {
        return data.protobufSize();
    }

    @Override
    public Duration getDefaultInstance() {
        return Duration.DEFAULT;
    }
}
