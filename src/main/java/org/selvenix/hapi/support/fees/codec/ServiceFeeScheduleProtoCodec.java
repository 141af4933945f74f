/*
 * Reads and writes ServiceFeeSchedule in protobuf wire format. parseImpl reads tags until input
 * runs out. It takes field 1 as the name string and each field 2 as one length-delimited
 * ServiceFeeDefinition appended to the schedule. Every other tag goes to defaultCase, which
 * rejects, keeps or skips it. The two writeImpl overloads emit name, schedule and then any kept
 * unknown fields, either to a stream or into a byte array. The static capacity hint for
 * unknown-field lists is shared by every parse through this class.
 */
package org.selvenix.hapi.support.fees.codec;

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

import org.selvenix.hapi.support.fees.ServiceFeeDefinition;
import org.selvenix.hapi.support.fees.ServiceFeeSchedule;
import org.selvenix.hapi.support.fees.schema.ServiceFeeScheduleSchema;

public final class ServiceFeeScheduleProtoCodec extends Codec<ServiceFeeSchedule> {
    /**
     * Starting capacity for each new unknown-field list. parseImpl raises it to the largest number
     * of unknown fields any parse has kept.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final ServiceFeeSchedule parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            String temp_name = "";
            List<ServiceFeeDefinition> temp_schedule = Collections.emptyList();

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag ends the loop, and the record is built
                    // from what was read so far.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = ServiceFeeScheduleSchema.getField(field);
                // Matching the whole tag checks field number and wire type together. Tag 10 is
                // field 1 with wire type 2 (10 >>> 3 = 1, 10 & 7 = 2), and tag 18 is field 2 with
                // wire type 2.
                switch (tag) {
                    case 10 -> {
                        // read string field
                        final String value = ProtoParserTools.readString(input, maxSize);
                        temp_name = value;
                    }
                    case 18 -> {
                        // read embedded message field
                        final int messageLength = input.readVarInt(false);
                        final ServiceFeeDefinition value;
                        // A zero-length entry becomes ServiceFeeDefinition.DEFAULT without calling
                        // the nested parser. Any longer entry must not exceed maxSize.
                        if (messageLength == 0) {
                            value = ServiceFeeDefinition.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("schedule size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // The limit is narrowed to the end of this entry so the nested parse
                            // cannot read past it: start 40 and length 12 give limit 52. The
                            // finally block restores the old limit even when parsing throws.
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ServiceFeeDefinition.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes.
                                // Stopping short throws BufferOverflowException, which the outer
                                // catch wraps as a ParseException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The number of entries is also capped at maxSize, checked before each
                        // append.
                        if (temp_schedule.size() >= maxSize) {
                            throw new ParseException(
                                    "schedule size %d is greater than max maxSize".formatted(temp_schedule.size()));
                        }
                        temp_schedule = ProtoParserTools.addToList(temp_schedule, value);
                    }
                    default -> {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // make read only
            if (temp_schedule instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }

            // The list stays null when nothing was kept. Kept unknown fields are sorted, and their
            // count may raise the shared capacity hint.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ServiceFeeSchedule(
                    temp_name,
                    temp_schedule,
                    $unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged so it is not wrapped twice. Everything else,
            // including IOExceptions from defaultCase and the buffer exceptions above, is wrapped
            // once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no case matched and returns the unknown-field list, creating it on first
     * use. Field 0 and wire types above 5 are malformed. A field number without a schema
     * definition throws in strict mode; otherwise its bytes are kept if parseUnknownFields is set,
     * or skipped. A field the schema defines, but whose tag matched no case, is an error.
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
        int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(
            @NonNull final ServiceFeeSchedule data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written first, then the unknown fields in their sorted order.
        ProtoWriterTools.writeString(out, ServiceFeeScheduleSchema.NAME, data.name(), true);
        ProtoWriterTools.writeMessageList(out, ServiceFeeScheduleSchema.SCHEDULE, data.schedule(), ServiceFeeDefinition.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag as the reverse of tag >>> 3 and tag & 7 on parse; for example,
                // field 5 with ordinal 2 gives 42. The stored bytes follow unchanged.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final ServiceFeeSchedule data, @NonNull final byte[] output, final int startOffset) {
        // Each writer returns its byte count, which advances offset. Writing 7 bytes from
        // startOffset 100 leaves offset at 107 and returns 7.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeString(output, offset, ServiceFeeScheduleSchema.NAME, data.name(), true);
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, ServiceFeeScheduleSchema.SCHEDULE, data.schedule(), ServiceFeeDefinition.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ServiceFeeSchedule data) {
        // Delegates to the record's own protobufSize.
        return data.protobufSize();
    }

    @Override
    public ServiceFeeSchedule getDefaultInstance() {
        return ServiceFeeSchedule.DEFAULT;
    }
}
