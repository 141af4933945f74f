/*
 * Decodes and encodes a named fee schedule in protobuf wire format. Field 1 is the name string,
 * and field 2 is a repeated nested fee definition, each entry decoded by
 * ServiceFeeDefinition.PROTOBUF inside a narrowed read limit. Any tag matching neither field goes
 * to defaultCase, which rejects, keeps or skips it. Both write methods emit the name and then the
 * schedule entries, followed by any kept unknown fields. A static counter shared by all instances
 * sizes the unknown-field list from the largest count seen.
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

public final class ServiceFeeScheduleProtoCodec implements Codec<ServiceFeeSchedule> {

    @NonNull
    @Override
    public ServiceFeeSchedule parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Schedule entries are parsed with maxDepth - 1, and their own nested messages go one
        // level deeper still. For example, a top-level maxDepth of 1 parses entries at 0, and any
        // non-empty extras inside them at -1, which is rejected here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            String name =
                    "";
            List<ServiceFeeDefinition> schedule =
                    Collections.emptyList();

            // [OPTIMIZATION] The initial size of the unknownFields List is dynamically allocated based on
            // the largest size of UnknownFields which has been previously deserialized.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of input while reading a tag ends the message rather than
                    // failing it.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = ServiceFeeScheduleSchema.getField(field);
                // Tag 10 is field 1 with wire type 2, a length-prefixed string bounded by maxSize.
                // A later occurrence replaces an earlier one.
                if (tag == 10) {
                    final String value = ProtoParserTools.readString(input, maxSize);
                    name = value;
                } else if (tag == 18) {
                    // field schedule of type ServiceFeeDefinition
                    ServiceFeeDefinition value;
                    final int len = input.readVarInt(false);
                    // A zero-length entry becomes the default definition without a nested parse
                    // and is still appended to schedule.
                    if (len == 0) {
                        value = ServiceFeeDefinition.DEFAULT;
                    } else {
                        // The length is checked before reading, so an oversized prefix is refused
                        // up front.
                        if (len > maxSize) {
                            throw new ParseException("schedule size " + len + " is greater than max " + maxSize);
                        }
                        final long oldLimit = input.limit();
                        // For example, position 40 and len 30 give newLimit 70. If the enclosing
                        // limit is 60, underflow is thrown before the limit changes.
                        final long newLimit = input.position() + len;
                        try {
                            if (newLimit > oldLimit) {
                                throw new BufferUnderflowException();
                            }
                            // With the limit narrowed, the nested parser's loop stops exactly at
                            // the end of this entry's bytes.
                            input.limit(newLimit);
                            value = ServiceFeeDefinition.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // Now that the value has been parsed, make sure it consumed the correct number of bytes.
                            if (newLimit != input.position()) {
                                // If the position differs from newLimit, the entry did not consume
                                // exactly len bytes, and the schedule is rejected.
                                throw new BufferOverflowException();
                            }
                        } finally {
                            // The outer limit is restored even if the nested parse throws, so the
                            // enclosing parse keeps its full view of the input.
                            input.limit(oldLimit);
                        }
                    }
                    // Add the parsed value to the list
                    if (schedule.size() >= maxSize) {
                        throw new ParseException(
                                "schedule size %d is greater than max maxSize".formatted(schedule.size()));
                    }
                    // addToList may hand back a different list, so the result is reassigned.
                    schedule = ProtoParserTools.addToList(schedule, value);
                } else { // Default case
                    // The returned list may be newly allocated, so it must be kept.
                    $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // If the list was allocated, "lock" it to make it Read Only.
            if (schedule instanceof UnmodifiableArrayList ual) {
                // An empty schedule stays as Collections.emptyList(), which is already immutable,
                // so only a list built by addToList is locked.
                ual.makeReadOnly();
            }
            // The list of UnknownFields requires sorting before returning.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // Grows the shared starting capacity to the largest unknown-field count seen. It
                // never shrinks.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new ServiceFeeSchedule(name, schedule, $unknownFields);
        } catch (final Exception anyException) {
            // Existing ParseExceptions pass through. Buffer underflow, overflow and IO failures
            // are wrapped, so callers only see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // The number of unknown fields to allow for, initially. This will be increased over time as bigger messages are
    // parsed. It is reset across parser restarts. Keeping it global means it will increase for all parsers as max.
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Same rules as the parse loop's fallback: field 0 or a wire type above 5 is invalid; an
     * unknown field number is rejected, kept or skipped according to strictMode and
     * parseUnknownFields; a known field with the wrong wire type is rejected. For example, tag 8
     * (field 1 as a varint) fails because name is accepted only as tag 10.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
            final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields,
            @NonNull final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Allocate unknownFields list if needed
                if ($unknownFields == null) {
                    // The list is allocated only when the first unknown field is kept.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField moves past the value and returns its bytes, which write replays
                // later.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], " + "field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    public void write(
            @NonNull final ServiceFeeSchedule data,
            @NonNull final WritableSequentialData out) throws IOException {
        // Writes name before schedule, matching field-number order; each schedule entry is encoded
        // by ServiceFeeDefinition.PROTOBUF.
        ProtoWriterTools.writeString(out, ServiceFeeScheduleSchema.NAME, data.name(), true);
        ProtoWriterTools.writeMessageList(out, ServiceFeeScheduleSchema.SCHEDULE, data.schedule(), ServiceFeeDefinition.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            // Write the unknown fields we have been caching during our parsing.
            data.getUnknownFields().forEach(uf -> {
                // For example, field 7 with wire type 0 gives tag 7 << 3 | 0 = 56, written as a
                // varint before the saved bytes.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    // spotless: off
    @Override public int write(@NonNull final ServiceFeeSchedule data, @NonNull final byte[] output, final int startOffset) {
        // bytesWritten is an absolute cursor into output, starting at startOffset. The array must
        // have room for the whole encoding from there.
        int bytesWritten = startOffset;
        bytesWritten += ProtoArrayWriterTools.writeString(output, bytesWritten, ServiceFeeScheduleSchema.NAME, data.name(), true);
        bytesWritten += ProtoArrayWriterTools.writeMessageList(output, bytesWritten, ServiceFeeScheduleSchema.SCHEDULE, data.schedule(), ServiceFeeDefinition.PROTOBUF);

        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            bytesWritten += ProtoArrayWriterTools.writeUnsignedVarInt(output, bytesWritten, tag);
            bytesWritten += uf.bytes().writeTo(output, bytesWritten);
        }

        // Returns only the bytes added, not the final cursor position.
        return bytesWritten - startOffset;
    }
    // spotless: on

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by parsing the whole message and measuring how far the position moved,
        // which leaves input just past it.
        final var start = input.position();
        this.parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ServiceFeeSchedule data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final ServiceFeeSchedule item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the input fully and then uses equals, so it is no faster than parse plus equals.
        return item.equals(parse(input));
    }

    @Override
    public ServiceFeeSchedule getDefaultInstance() {
        return ServiceFeeSchedule.DEFAULT;
    }
}
