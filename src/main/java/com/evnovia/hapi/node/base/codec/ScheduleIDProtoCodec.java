/*
 * Encodes and decodes a ScheduleID record of three signed 64-bit numbers in protobuf wire format.
 * parse walks the tags, assigns the three numbers, and sends every other tag through defaultCase,
 * which rejects, keeps or skips it. The stream and byte-array writers emit the same layout: fields
 * 1 to 3 in order, then any kept unknown fields. A static capacity hint for unknown-field lists is
 * shared by all parse calls.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.schema.ScheduleIDSchema;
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
import java.util.List;

public final class ScheduleIDProtoCodec extends Codec<ScheduleID> {
    /**
     * Starting capacity for unknown-field lists; each parse that kept some raises it to the
     * largest count seen, and the value is shared by all calls on this class.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1; // track the optimal size

    @Override
    @NonNull
    public ScheduleID parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative maxDepth is refused before any input is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_shardNum = 0L;
            long temp_realmNum = 0L;
            long temp_scheduleNum = 0L;
            // Allocated lazily by defaultCase, so a message without unknown fields carries null to
            // the record.
            List<UnknownField> $unknownFields = null; // assume there are no unknown fields
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    // An end of data while reading a tag ends the loop as a normal end of message.
                    break;
                }
                // Tag 24, for example, splits into field 24 >>> 3 = 3 and wire type 24 & 7 = 0.
                final int field = tag >>> 3;
                final FieldDefinition f = ScheduleIDSchema.getField(field);
                // Only tags 8, 16 and 24, fields 1 to 3 encoded as varints, are read directly; a
                // missing field stays 0 and a repeated one is overwritten by its last value.
                switch (tag) {
                        /* field=1(shardNum, type=INT64) */
                    case 8 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_shardNum = value;
                    }
                        /* field=2(realmNum, type=INT64) */
                    case 16 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_realmNum = value;
                    }
                        /* field=3(scheduleNum, type=INT64) */
                    case 24 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_scheduleNum = value;
                    }
                    // The list may be created inside defaultCase, so the returned reference
                    // replaces the local one.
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
            if ($unknownFields != null) {
                // Unknown fields are sorted into their natural order before the record is built;
                // the shared hint then grows to this list's size if needed.
                $unknownFields.sort(null);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ScheduleID(temp_shardNum, temp_realmNum, temp_scheduleNum, $unknownFields);
        } catch (Exception anyException) {
            // ParseException is rethrown as it is; every other exception is wrapped in one.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Decides what happens to a tag parse did not match. Field 0 and a wire type above 5 are
     * errors, and so is a field the schema lacks when strictMode is on. A field the schema knows
     * but that arrived under another wire type, such as tag 9 (field 1, wire type 1), ends in the
     * Bad tag IOException.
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
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // With parseUnknownFields set, the field's data is extracted and kept so write can
            // reproduce it; otherwise skipField just advances past it, bounded by maxSize.
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(
                        new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Writes shardNum, realmNum and scheduleNum in that order, then appends each unknown field as
     * its rebuilt varint tag followed by its stored bytes.
     */
    @Override
    public void write(@NonNull final ScheduleID data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, ScheduleIDSchema.SHARD_NUM, data.shardNum(), true);
        ProtoWriterTools.writeLong(out, ScheduleIDSchema.REALM_NUM, data.realmNum(), true);
        ProtoWriterTools.writeLong(out, ScheduleIDSchema.SCHEDULE_NUM, data.scheduleNum(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Reverses the split done in parse: field number shifted left by three, OR'd with
                // the wire type's ordinal.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Fills output from startOffset onward and returns the number of bytes written, adding up what
     * each helper reports; output must be large enough for the whole encoding.
     */
    @Override
    public int write(@NonNull final ScheduleID data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ScheduleIDSchema.SHARD_NUM, data.shardNum(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ScheduleIDSchema.REALM_NUM, data.realmNum(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ScheduleIDSchema.SCHEDULE_NUM, data.scheduleNum(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Returns the encoded length by parsing the message and subtracting positions; as a side
     * effect input ends up just after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final ScheduleID data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final ScheduleID item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is checked by a full decode followed by equals, not by comparing raw bytes.
        return item.equals(parse(input));
    }

    @Override
    public ScheduleID getDefaultInstance() {
        return ScheduleID.DEFAULT;
    }
}
