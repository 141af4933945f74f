/*
 * Reads and writes a record whose single known field is a repeated list of schedule IDs, in
 * protobuf wire format. parseImpl reads each length-delimited field 1 entry by narrowing the input
 * limit to that entry, parsing it with ScheduleID.PROTOBUF one depth lower, restoring the limit
 * and appending the result. Other tags go to defaultCase, which rejects, keeps or skips them. Both
 * writeImpl overloads write the list and then replay kept unknown fields; a static counter shared
 * by all parses sizes the unknown-field list.
 */
package com.evnovia.hapi.node.state.schedule.codec;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.state.schedule.ScheduleIdList;
import com.evnovia.hapi.node.state.schedule.schema.ScheduleIdListSchema;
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

@SuppressWarnings({"DuplicatedCode", "ConstantValue"})
public final class ScheduleIdListProtoCodec extends Codec<ScheduleIdList> {
    // Shared by every parse and never shrinks; it holds the largest unknown-field count seen so
    // far and is used as the starting capacity of new unknown-field lists.
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final ScheduleIdList parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depth,
            final int maxSize)
            throws ParseException {
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            // Starts as the shared empty list; addToList returns the list to keep, so the variable
            // is reassigned on every append.
            List<ScheduleID> temp_schedule_ids = Collections.emptyList();
            int tag;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                FieldDefinition f = ScheduleIdListSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2. Each occurrence adds one element, which
                    // is how a repeated message field arrives.
                    case 10: { // SCHEDULE_IDS
                        // A zero length stands for an all-default ScheduleID, so no nested parse
                        // is done.
                        int messageLength = input.readVarInt(false);
                        ScheduleID value;
                        if (messageLength == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before the input
                            // limit is touched.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "schedule_ids size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The nested parser reads until the limit, so the limit is narrowed to
                            // exactly this entry and put back afterwards.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Fails early when the entry runs past the current limit: position
                                // 20 with length 8 against limit 25 ends at 28 > 25.
                                if (startPos + messageLength > limitBefore)
                                    throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ScheduleID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes;
                                // stopping short raises BufferOverflowException.
                                if (startPos + messageLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // Restoring in finally keeps the outer limit correct even when the
                                // nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before each append, so the list holds at most maxSize elements:
                        // with maxSize 3, a fourth entry is rejected.
                        if (temp_schedule_ids.size() >= maxSize)
                            throw new ParseException("schedule_ids size %d is greater than max maxSize"
                                    .formatted(temp_schedule_ids.size()));
                        temp_schedule_ids = ProtoParserTools.addToList(temp_schedule_ids, value);
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // After the last append, a list built as UnmodifiableArrayList is switched to
            // read-only before it goes into the record.
            if (temp_schedule_ids instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ScheduleIdList(temp_schedule_ids, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException from a nested parse keeps its identity; anything else is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            else throw new ParseException(anyException);
        }
    }

    // The caller must store the returned list, because it may be created here on the first kept
    // field.
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final @NonNull ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid whatever wire type follows.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > ProtoConstants.WIRE_TYPE_FIXED_32_BIT.ordinal()) {
            // __|___|__unused__|_wireType_|
            // 7 6 5 4 3 2 1 0 | 7 6 5 4 3 2 1 0
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A known field number reaching this method arrived with the wrong wire type and is
        // rejected below. Only unknown numbers are kept or skipped.
        if (f == null) {
            // if field not recognized, it is an unknown field.
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // Sized from the shared counter so repeat shapes of message avoid regrowth.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without parseUnknownFields the value is consumed and discarded, so the record
                // later writes nothing for it.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final ScheduleIdList data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Each element is written under SCHEDULE_IDS with ScheduleID.PROTOBUF.
        ProtoWriterTools.writeMessageList(
                out, ScheduleIdListSchema.SCHEDULE_IDS, data.scheduleIds(), ScheduleID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Field number and wire type are recombined into the tag that the stored value
                // bytes need in front of them.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final ScheduleIdList data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // offset moves by the number of bytes each call reports.
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, ScheduleIdListSchema.SCHEDULE_IDS, data.scheduleIds(), ScheduleID.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns only the bytes written by this call, not the final offset.
        return offset - startOffset;
    }

    /**
     * Returns the size of the given data in the protobuf wire format if it was written with ScheduleIdListProtoCodec
     * without actually writing it.
     *
     * @param data The record item to get size of. Cannot be null.
     * @return size in bytes of protobuf wire format encoded ScheduleIdList
     */
    @Override
    public int measureRecord(ScheduleIdList data) {
        // Uses the record's own size calculation, which has to match what the writers produce.
        return data.protobufSize();
    }

    /**
     * Get the default instance for this message codec.
     *
     * @return production default instance for ScheduleIdList
     */
    @Override
    public ScheduleIdList getDefaultInstance() {
        return ScheduleIdList.DEFAULT;
    }
}
