/*
 * Decodes a ThrottleDefinitions message, whose only field is a repeated ThrottleBucket under field
 * 1, and encodes it back. parse collects one bucket per tag-10 entry and returns the record
 * holding the list. Each bucket goes through the ThrottleBucket codec within a read limit narrowed
 * to that entry's declared length. write hands the whole list to ProtoWriterTools, and measure and
 * fastEquals run parse, so they advance the input.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.ThrottleBucket;
import com.evnovia.hapi.node.transaction.ThrottleDefinitions;
import com.evnovia.hapi.node.transaction.schema.ThrottleDefinitionsSchema;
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
 * Robust ProtoParserTools Codec for the {@link ThrottleDefinitions} model object. Note that this codec is used to parse as well
 * as write the object back in protobuf format.
 */
public final class ThrottleDefinitionsProtoCodec implements Codec<ThrottleDefinitions> {

    @Override
    @NonNull
    public ThrottleDefinitions parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // Buckets get maxDepth - 1 and their groups one less again. With maxDepth 1 here, buckets
        // get 0 and any non-empty ThrottleGroup inside them gets -1 and fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Input with no tags at all yields an empty bucket list.
            List<ThrottleBucket> throttleBuckets = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The end of input on a tag read ends the loop rather than raising an error.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = ThrottleDefinitionsSchema.getField(field);
                // Cases match the full tag, i.e. (field number << 3) | wire type
                // noinspection EnhancedSwitchMigration,SwitchStatementWithTooFewBranches
                switch (tag) {
                    // Tag 10 is (1 << 3) | 2, a length-prefixed bucket. Every occurrence adds one
                    // bucket in input order, and a zero length adds ThrottleBucket.DEFAULT without
                    // calling the nested codec.
                    case 10: {
                        final int readLimit = input.readVarInt(false);
                        ThrottleBucket item;
                        if (readLimit == 0) {
                            item = ThrottleBucket.DEFAULT;
                        } else {
                            // A declared length above 2097152 bytes fails before the read limit is
                            // touched.
                            if (readLimit > 2097152) {
                                throw new ParseException("throttleBuckets size " + readLimit
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: a bucket at position 0 declaring length 50 in input
                                // limited to 40 overruns by 10 and fails here. Otherwise the
                                // nested parse must end exactly at 50.
                                if (startPos + readLimit > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + readLimit);
                                item = ThrottleBucket.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + readLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, so the loop keeps its
                                // original bounds after a failure.
                                input.limit(limitBefore);
                            }
                        }

                        // The count is checked before appending, so the 2097153rd bucket is
                        // refused with a ParseException.
                        if (throttleBuckets.size() >= 2097152) {
                            throw new ParseException(
                                    "throttleBuckets size %d is greater than max 2097152".formatted(throttleBuckets.size()));
                        }
                        // The list returned by addToList is kept, since the initial
                        // Collections.emptyList() cannot be added to.
                        throttleBuckets = ProtoParserTools.addToList(throttleBuckets, item);
                        break;
                    }
                    default: {
                        // Field 0 and wire types 6 or 7 are malformed. Unknown field numbers are
                        // skipped outside strict mode, and field 1 with a wire type other than 2,
                        // such as tag 8, is a bad tag.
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
            return new ThrottleDefinitions(throttleBuckets);
        } catch (Exception anyException) {
            // A ParseException is rethrown as it is, and any other exception is wrapped in a new
            // one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull ThrottleDefinitions data, @NonNull WritableSequentialData out) throws IOException {
        // The buckets are written in list order under field 1, matching the tag parse reads.
        ProtoWriterTools.writeMessageList(out, ThrottleDefinitionsSchema.THROTTLE_BUCKETS, data.throttleBuckets(),
                ThrottleBucket.PROTOBUF);
    }

    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        var startPos = input.position();
        parse(input);
        var endPos = input.position();
        // The consumed byte count comes from the position before and after a full parse, so the
        // input ends up past the message.
        return (int) (endPos - startPos);
    }

    @Override
    public int measureRecord(ThrottleDefinitions data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull ThrottleDefinitions item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Equality requires a full parse of the input followed by equals on the resulting record.
        return item.equals(parse(input));
    }

    @Override
    public ThrottleDefinitions getDefaultInstance() {
        return ThrottleDefinitions.DEFAULT;
    }
}
