/*
 * Parses and writes SeiBlockRef in protobuf wire format: field 1 is the hash bytes, field 2 the
 * part total and field 3 the part-set hash bytes. parseImpl loops over tags until the input runs
 * out, stores the three known fields, and sends every other tag to defaultCase, which rejects,
 * keeps or skips it by strictMode and parseUnknownFields. The stream and byte-array writeImpl
 * methods write the fields in the same order and then append any kept unknown fields. The static
 * $initialSizeOfUnknownFieldsArray is shared across parses as a capacity hint.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiBlockRef;
import com.evnovia.hapi.node.state.clpr.schema.SeiBlockRefSchema;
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

public final class SeiBlockRefProtoCodec extends Codec<SeiBlockRef> {
    /**
     * Starts at 1 and is raised after each parse to the largest unknown-field count seen so far,
     * so later lists start with enough room.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final SeiBlockRef parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // A maxDepth below zero means the nested-message budget is spent; the check runs before
        // any input is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input stay at empty bytes and zero.
            Bytes temp_hash = Bytes.EMPTY;
            int temp_part_set_total = 0;
            Bytes temp_part_set_hash = Bytes.EMPTY;

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data while reading a tag ends the loop as a normal end of
                    // message.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // We have run out of data. This is expected, we don't always know when to stop.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = SeiBlockRefSchema.getField(field);
                // The byte fields use wire type 2 and the count uses varint type 0: 0xa = 1 << 3 |
                // 2, 0x10 = 2 << 3 | 0, 0x1a = 3 << 3 | 2. A known field with any other wire type
                // misses these cases and ends in an IOException from defaultCase.
                switch (tag) {
                    case 0xa -> temp_hash = ProtoParserTools.readBytes(input, maxSize);
                    case 0x10 -> temp_part_set_total = ProtoParserTools.readUint32(input);
                    case 0x1a -> temp_part_set_hash = ProtoParserTools.readBytes(input, maxSize);
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Sorting gives the unknown fields a fixed order whatever order they arrived in.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new SeiBlockRef(temp_hash, temp_part_set_total, temp_part_set_hash, $unknownFields);
        } catch (final ParseException pe) {
            // An existing ParseException is rethrown as is; anything else, such as the IOException
            // for a malformed tag, is wrapped once.
            throw pe;
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }
    
    /**
     * Decides what happens to a tag the switch did not match. Field 0 and wire types above 5 are
     * rejected. A field not in the schema throws in strict mode, is stored with its raw bytes when
     * parseUnknownFields is set, and is skipped otherwise. A schema field reaching here had an
     * unexpected wire type and is an error. The list, possibly just created, is returned so the
     * caller keeps it.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            else if (parseUnknownFields) {
                // The list is created on the first unknown field only, so a message without any
                // keeps null.
                if ($unknownFields == null){
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            return $unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final SeiBlockRef data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, SeiBlockRefSchema.HASH, data.hash(), true);
        ProtoWriterTools.writeInteger(out, SeiBlockRefSchema.PART_SET_TOTAL, data.partSetTotal(), true);
        ProtoWriterTools.writeBytes(out, SeiBlockRefSchema.PART_SET_HASH, data.partSetHash(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Joins the field number and wire-type ordinal back into a tag, e.g. field 5 with
                // ordinal 2 gives 42, and writes the raw bytes captured at parse time after it.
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
    protected final int writeImpl(@NonNull final SeiBlockRef data, @NonNull final byte[] output, final int startOffset) {
        // Uses the same field order as the stream writer. offset grows by each writer's byte
        // count, and the method returns the bytes written, not the final offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, SeiBlockRefSchema.HASH, data.hash(), true);
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, SeiBlockRefSchema.PART_SET_TOTAL, data.partSetTotal(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, SeiBlockRefSchema.PART_SET_HASH, data.partSetHash(), true);
        for(var uf : data.getUnknownFields()) {
            final var tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(SeiBlockRef data) {
        return data.protobufSize();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public SeiBlockRef getDefaultInstance() { return SeiBlockRef.DEFAULT; }
}
