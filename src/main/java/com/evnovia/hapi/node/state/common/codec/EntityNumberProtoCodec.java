/*
 * Reads and writes EntityNumber in protobuf wire format. parseImpl reads tags until the input
 * ends, decodes field 1 as a 64-bit integer and sends every other tag to defaultCase, which
 * rejects malformed tags and keeps, skips or refuses unknown fields. Both writeImpl variants write
 * the number and then the retained unknown fields, re-tagged from field number and wire type. The
 * static unknown-field size hint is shared by all parses.
 */
package com.evnovia.hapi.node.state.common.codec;

import com.evnovia.hapi.node.state.common.EntityNumber;
import com.evnovia.hapi.node.state.common.schema.EntityNumberSchema;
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
 * Protobuf codec for {@link EntityNumber}
 */
public final class EntityNumberProtoCodec extends Codec<EntityNumber> {

    /** The initial size of the unknown fields array, grown to the largest count seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final EntityNumber parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // The depth check runs even though this message has no nested fields, so a caller that has
        // already used up its depth fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays 0 when field 1 is absent from the input.
            long temp_number = 0L;

            // Unknown fields
            List<UnknownField> $unknownFields = null;

            // Stops when the input is exhausted or when reading the next tag hits end of stream.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = EntityNumberSchema.getField(field);
                // Because the switch matches the whole tag, field 1 sent with another wire type
                // reaches defaultCase and fails there as a known field.
                switch (tag) {
                    // Tag 0x08 is field 1 with wire type 0 (varint): 8 >>> 3 = 1 and 8 & 7 = 0.
                    // There is no duplicate check, even in strict mode, so a repeated number keeps
                    // the last value.
                    case 0x00000008 /* 1=number */ -> temp_number = ProtoParserTools.readInt64(input);
                    // The list is reassigned because defaultCase creates it when it keeps the
                    // first unknown field.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // Sorting fixes the order in which the writers re-emit unknown fields. The shared hint
            // only grows, for example from 1 to 4 after a parse that kept four.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new EntityNumber(temp_number, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is; any other exception, such as an IOException from
            // defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else throw new ParseException(anyException);
        }
    }
    /**
     * For tag 0x1a (field 3, wire type 2), if the schema has no field 3 it is refused in strict
     * mode, stored as raw bytes when parseUnknownFields is set, or skipped. Field 0, wire types
     * above 5, and a known field with an unmatched wire type all throw IOException.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields,
            List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input,ProtoConstants.get(wireType), maxSize);
            return $unknownFields;
        }
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }
    // ===== Write Methods ========================================================================================

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final EntityNumber data, @NonNull final WritableSequentialData out) throws IOException {
        // The number goes out first, then the unknown fields in their stored order, as in the
        // byte-array variant below.
        ProtoWriterTools.writeLong(out,EntityNumberSchema.NUMBER,data.number(),true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type ordinal, so field 3 with ordinal 2
                // gives 26 (0x1a).
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final EntityNumber data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the bytes it wrote; starting at offset 4 and ending at 9 returns 5.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityNumberSchema.NUMBER,data.number(),true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset; // bytes written!
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(EntityNumber data) {
        // The size comes from the record's own protobufSize rather than from a trial write.
        return data.protobufSize();
    }

    @Override
    public EntityNumber getDefaultInstance() {
        return EntityNumber.DEFAULT;
    }
}
