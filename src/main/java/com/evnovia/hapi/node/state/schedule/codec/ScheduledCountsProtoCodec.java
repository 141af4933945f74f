/*
 * Reads and writes ScheduledCounts in protobuf binary form. parseImpl reads tag varints until the
 * input runs out, decodes tags 8 and 16 as unsigned 32-bit varints into the two counts, and hands
 * every other tag to defaultCase, which rejects, collects or skips it. Collected unknown fields
 * are sorted and stored in the record, and both writeImpl overloads emit the two known fields
 * followed by each unknown field's tag and raw bytes. A static counter shared by every instance
 * tracks the largest unknown-field list seen so far, and new lists start with that capacity.
 */
package com.evnovia.hapi.node.state.schedule.codec;

import com.evnovia.hapi.node.state.schedule.ScheduledCounts;
import com.evnovia.hapi.node.state.schedule.schema.ScheduledCountsSchema;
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

public final class ScheduledCountsProtoCodec extends Codec<ScheduledCounts> {
    @NonNull
    @Override
    protected final ScheduledCounts parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget means the nesting limit was passed before this message was
        // reached.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // If a tag appears more than once, the last value read wins because each occurrence
            // overwrites the variable.
            int temp_number_scheduled = 0;
            int temp_number_processed = 0;

            // Stays null unless an unknown field is actually kept, so ordinary messages allocate
            // no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    // Running out of bytes while reading a tag ends the loop quietly, and the
                    // message is treated as complete.
                    break;
                }

                // The low three bits of a tag hold the wire type and the rest the field number;
                // tag 8 is field 1 with wire type 0 (varint), and tag 16 is field 2 with wire type
                // 0.
                final int field = tag >>> 3;
                final FieldDefinition f = ScheduledCountsSchema.getField(field);
                // The switch matches the whole tag, so a known field number with another wire
                // type, such as tag 10 (field 1, wire type 2), goes to defaultCase and is rejected
                // there as a bad tag.
                switch (tag) {
                    case 8 -> temp_number_scheduled = ProtoParserTools.readUint32(input);
                    case 16 -> temp_number_processed = ProtoParserTools.readUint32(input);
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // The list is sorted by UnknownField's natural ordering, and the shared starting
            // capacity grows to the largest list size seen.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new ScheduledCounts(temp_number_scheduled, temp_number_processed, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is so it is not wrapped twice; any other exception,
            // such as an IOException from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles tags that the switch did not match. It checks the field number and wire type, then
     * deals with a field the schema does not define in one of three ways: it throws in strict
     * mode, appends the field when parseUnknownFields is set, or otherwise skips its bytes. It
     * returns the list, which may have just been created, so the caller must reassign it.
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
        // Field number zero is invalid in protobuf, so tags 0 to 7 fail here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are not defined by the protobuf encoding.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created on the first unknown field kept, sized from the shared
                    // counter.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }

            return $unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], " + "field [" + field + "] " + "wireType [" + wireType + "]");
        }
    }

    @Override
    protected final void writeImpl(@NonNull final ScheduledCounts data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The known fields are written in field-number order before any unknown fields.
        ProtoWriterTools.writeInteger(out, ScheduledCountsSchema.NUMBER_SCHEDULED, data.numberScheduled(), true);
        ProtoWriterTools.writeInteger(out, ScheduledCountsSchema.NUMBER_PROCESSED, data.numberProcessed(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt by shifting the field number left three bits and OR-ing in
                // the wire type's ordinal; field 5 with ordinal 2 gives 5 << 3 | 2 = 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are written unchanged after their tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final ScheduledCounts data, @NonNull final byte[] output, final int startOffset) {
        // Each writer returns the number of bytes it wrote, which advances offset. The array must
        // have room from startOffset onward, and measureRecord reports the size this record gives
        // for itself.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeUInt32(
                output, offset, ScheduledCountsSchema.NUMBER_SCHEDULED, data.numberScheduled(), true);
        offset += ProtoArrayWriterTools.writeUInt32(
                output, offset, ScheduledCountsSchema.NUMBER_PROCESSED, data.numberProcessed(), true);

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // The result is the byte count written, not the end position.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ScheduledCounts data) {
        // The size is taken from the record's protobufSize rather than from encoding the record
        // again.
        return data.protobufSize();
    }

    @Override
    public ScheduledCounts getDefaultInstance() {
        return ScheduledCounts.DEFAULT;
    }

    /**
     * Shared by every instance and every parse; it starts at 1 and only ever grows.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
}
