/*
 * Decodes and encodes ThrottleUsageSnapshots in protobuf wire format. parse appends each field 1
 * occurrence to a list of ThrottleUsageSnapshot entries and keeps the last field 2 occurrence as
 * the gas throttle, parsing every nested snapshot through ThrottleUsageSnapshot.PROTOBUF inside a
 * narrowed limit. write emits the list and then the gas throttle, and measure and fastEquals reuse
 * a full parse.
 */
package com.evnovia.hapi.node.state.throttles.codec;

import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshot;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.throttles.schema.ThrottleUsageSnapshotsSchema;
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

public final class ThrottleUsageSnapshotsProtoCodec implements Codec<ThrottleUsageSnapshots> {
    @Override
    @NonNull
    public ThrottleUsageSnapshots parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // The depth check guards recursion: each list entry and the gas throttle are parsed at
        // maxDepth - 1, and their Timestamps one level lower still.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The list starts as the immutable empty list and is only replaced through addToList
            // once a field 1 entry arrives; if none arrives the result holds an empty list, while
            // a missing gas throttle stays null.
            List<ThrottleUsageSnapshot> temp_tps_throttles = Collections.emptyList();
            ThrottleUsageSnapshot temp_gas_throttle= null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // This is a valid place to get an EOF, we have read everything in
                    break;
                }
                // field number sits above the 3 wire type bits of the tag
                final int field = tag >>> 3;
                final FieldDefinition f = ThrottleUsageSnapshotsSchema.getField(field);
                // Tags 0xa and 0x12 both carry wire type 2, length-delimited: 10 >>> 3 = 1 selects
                // tps_throttles and 18 >>> 3 = 2 selects gas_throttle.
                switch (tag) {
                    // repeated ThrottleUsageSnapshot tps_throttles = 1;
                    case 0xa -> {
                        final ThrottleUsageSnapshot value;
                        final var messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An entry of length 0 is stored as ThrottleUsageSnapshot.DEFAULT, so
                            // an empty entry still takes a place in the list.
                            value = ThrottleUsageSnapshot.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("tps_throttles size " + messageLength + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // Bounds the entry to its declared length within the current limit
                                // so the nested parse reads only its own bytes.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ThrottleUsageSnapshot.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The entry must consume exactly its declared length.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even on failure so later tags are
                                // read against the full message.
                                input.limit(limitBefore);
                            }
                        }
                        // Caps the list at 2097152 entries: the check runs before adding, so the
                        // entry that would be number 2097153 raises a ParseException.
                        if (temp_tps_throttles.size() >= 2097152) {
                            throw new ParseException("tps_throttles size %d is greater than max 2097152".formatted(temp_tps_throttles.size()));
                        }
                        // addToList returns the list to keep, so its result replaces the variable
                        // on every entry.
                        temp_tps_throttles = ProtoParserTools.addToList(temp_tps_throttles, value);
                    }
                    // ThrottleUsageSnapshot gas_throttle = 2;
                    case 0x12 -> {
                        final ThrottleUsageSnapshot value;
                        final var messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // Unlike the list, a repeated gas_throttle field replaces the earlier
                            // value, and a zero length yields DEFAULT rather than null.
                            value = ThrottleUsageSnapshot.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("gas_throttle size " + messageLength + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ThrottleUsageSnapshot.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_gas_throttle = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else {
                            // Unknown field numbers are rejected in strict mode and skipped in
                            // lenient mode; a known field number reaching here came with a wire
                            // type that matches neither tag case.
                            if(f == null) {
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                } else {
                                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                }
                            } else {
                                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                        + wireType + "]");
                            }
                        }
                    }
                }
            }
            return new ThrottleUsageSnapshots(temp_tps_throttles, temp_gas_throttle);
        } catch (Exception anyException) {
            // ParseExceptions from nested parses pass through as they are; any other exception is
            // wrapped once here.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final ThrottleUsageSnapshots data, @NonNull final WritableSequentialData out) throws IOException {
        // The list is written before the gas throttle, and each snapshot is encoded through
        // ThrottleUsageSnapshot.PROTOBUF.
        ProtoWriterTools.writeMessageList(out, ThrottleUsageSnapshotsSchema.TPS_THROTTLES, data.tpsThrottles(), ThrottleUsageSnapshot.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ThrottleUsageSnapshotsSchema.GAS_THROTTLE, data.gasThrottle(), ThrottleUsageSnapshot.PROTOBUF);
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // The byte count comes from the position difference across one full parse, narrowed to
        // int.
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(ThrottleUsageSnapshots data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final ThrottleUsageSnapshots item, @NonNull final ReadableSequentialData input) throws ParseException {
       // Equality is checked by parsing the input completely and comparing with equals.
       return item.equals(parse(input));
    }

    @Override
    public ThrottleUsageSnapshots getDefaultInstance() { return ThrottleUsageSnapshots.DEFAULT; }
}
