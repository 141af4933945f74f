/*
 * Decodes a ThrottleBucket from protobuf bytes and encodes it back. It holds a name string in
 * field 1, a burst period as an unsigned 64-bit varint in field 2, and a repeated ThrottleGroup
 * message in field 3. parse reads tags until the input ends, appending each ThrottleGroup after
 * parsing it inside a narrowed read limit, and builds the record from the collected values. write
 * emits the three fields in field-number order, and measure and fastEquals run parse, so they
 * advance the input.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.ThrottleBucket;
import com.evnovia.hapi.node.transaction.ThrottleGroup;
import com.evnovia.hapi.node.transaction.schema.ThrottleBucketSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Robust ProtoParserTools Codec for the {@link ThrottleBucket} model object. Note that this codec is used to parse as well
 * as write the object back in protobuf format.
 */
public final class ThrottleBucketProtoCodec implements Codec<ThrottleBucket> {

    @Override
    @NonNull
    public ThrottleBucket parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // Each ThrottleGroup is parsed with maxDepth - 1, and a negative depth stops the descent
        // here before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields leave an empty name, a zero burst period and an empty group list.
            String name = "";
            long burstPeriodMs = 0L;
            List<ThrottleGroup> throttleGroups = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input on a tag read ends parsing normally with the fields
                    // seen so far.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = ThrottleBucketSchema.getField(field);
                // Cases match the full tag, i.e. (field number << 3) | wire type
                // noinspection EnhancedSwitchMigration,SwitchStatementWithTooFewBranches
                switch (tag) {
                    case 10: {
                        // Tag 10 is (1 << 3) | 2, a length-prefixed string whose length is limited
                        // to 2097152.
                        name = ProtoParserTools.readString(input, 2097152L);
                        break;
                    }
                    case 16: {
                        // Tag 16 is (2 << 3) | 0, field 2 encoded as a varint, and a later
                        // occurrence overwrites an earlier one.
                        burstPeriodMs = ProtoParserTools.readUint64(input);
                        break;
                    }
                    // Tag 26 is (3 << 3) | 2. Each occurrence adds one ThrottleGroup, so three
                    // groups arrive as three separate tag-26 entries, and a zero length adds the
                    // default group.
                    case 26: {
                        final int readLimit = input.readVarInt(false);
                        ThrottleGroup item;
                        if (readLimit == 0) {
                            item = ThrottleGroup.DEFAULT;
                        } else {
                            if (readLimit > 2097152) {
                                throw new ParseException("throttleGroups size " + readLimit
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The body must fit under the current limit and be consumed
                                // exactly: starting at 8 with length 20, the limit becomes 28 and
                                // the position must be 28 after the nested parse.
                                if (startPos + readLimit > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + readLimit);
                                item = ThrottleGroup.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + readLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so a failed group parse never leaves the
                                // outer input clipped.
                                input.limit(limitBefore);
                            }
                        }

                        // The count is checked before adding, so at most 2097152 groups are
                        // accepted and the next one raises a ParseException.
                        if (throttleGroups.size() >= 2097152) {
                            throw new ParseException(
                                    "throttleGroups size %d is greater than max 2097152".formatted(throttleGroups.size()));
                        }
                        // The list returned by addToList replaces the old reference, since the
                        // starting Collections.emptyList() cannot itself be added to.
                        throttleGroups = ProtoParserTools.addToList(throttleGroups, item);
                        break;
                    }
                    default: {
                        // Field 0 and wire types 6 or 7 are malformed. Unknown fields are skipped
                        // or rejected by strictMode, and known fields with another wire type, such
                        // as tag 24 for field 3 as a varint, are bad tags.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // If this is not strict mode, then we just skip the field if we don't know it.
                            // This is what is "supposed" to happen according to the protobuf spec. But in strict mode
                            // we flag it as a parse exception.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field
                                    + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new ThrottleBucket(name, burstPeriodMs, throttleGroups);
        } catch (Exception anyException) {
            // ParseExceptions propagate as they are, and anything else is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull ThrottleBucket data, @NonNull WritableSequentialData out) throws IOException {
        // Written in field order 1, 2, 3, matching the tags parse recognises.
        ProtoWriterTools.writeString(out, ThrottleBucketSchema.NAME, data.name(), true);
        ProtoWriterTools.writeLong(out, ThrottleBucketSchema.BURST_PERIOD_MS, data.burstPeriodMs(), true);
        ProtoWriterTools.writeMessageList(out, ThrottleBucketSchema.THROTTLE_GROUPS, data.throttleGroups(),
                ThrottleGroup.PROTOBUF);
    }

    /**
     * Measures by parsing, so the input is consumed up to the end of the message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        var startPos = input.position();
        parse(input);
        var endPos = input.position();
        return (int) (endPos - startPos);
    }

    @Override
    public int measureRecord(ThrottleBucket data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull ThrottleBucket item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Parses the full message and compares records with equals, advancing the input.
        return item.equals(parse(input));
    }

    @Override
    public ThrottleBucket getDefaultInstance() {
        return ThrottleBucket.DEFAULT;
    }
}
