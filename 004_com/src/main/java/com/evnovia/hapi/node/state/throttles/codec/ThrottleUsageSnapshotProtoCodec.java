/*
 * Decodes and encodes a ThrottleUsageSnapshot in protobuf wire format. parse reads tags until the
 * input is exhausted, keeping field 1 as a long and field 2 as a Timestamp parsed inside a
 * temporarily narrowed limit, then builds the snapshot from the last values seen. write emits both
 * fields in field-number order, while measure and fastEquals each run a full parse.
 */
package com.evnovia.hapi.node.state.throttles.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshot;
import com.evnovia.hapi.node.state.throttles.schema.ThrottleUsageSnapshotSchema;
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

public final class ThrottleUsageSnapshotProtoCodec implements Codec<ThrottleUsageSnapshot> {
    @Override
    @NonNull
    public ThrottleUsageSnapshot parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested parse receives maxDepth - 1, so with maxDepth 0 this message still parses
        // but its Timestamp child gets -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields keep these values: used stays 0 and the timestamp stays null, unlike a
            // present but empty Timestamp, which becomes Timestamp.DEFAULT.
            long temp_used= 0L;
            Timestamp temp_last_decision_time= null;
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
                final FieldDefinition f = ThrottleUsageSnapshotSchema.getField(field);
                // Matching the whole tag means a known field with an unexpected wire type falls to
                // default; for example 0x12 is 18, giving field 18 >>> 3 = 2 and wire type 18 & 7
                // = 2, length-delimited.
                switch (tag) {
                    // int64 used = 1;
                    case 0x8 -> {
                        // Tag 0x8 is field 1 with varint wire type 0; a repeated field 1 simply
                        // overwrites the earlier value.
                        final var value = ProtoParserTools.readInt64(input);
                        temp_used = value;
                    }
                    // Timestamp last_decision_time = 2;
                    case 0x12 -> {
                        final Timestamp value;
                        final var messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("last_decision_time size " + messageLength + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // A length reaching past the current limit is rejected, then the
                                // limit is narrowed so the Timestamp parse cannot read beyond its
                                // own body.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The Timestamp parse must end exactly at the body's end,
                                // otherwise the declared length and the content disagree.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the caller's bounds
                                // intact even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_last_decision_time = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else {
                            // A null f means the schema does not know the field: strict mode
                            // rejects it and lenient mode skips its bytes, capped at 2097152,
                            // without keeping them. A known field arriving here carries the wrong
                            // wire type.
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
            return new ThrottleUsageSnapshot(temp_used, temp_last_decision_time);
        } catch (Exception anyException) {
            // Other exceptions, including the IOExceptions and buffer exceptions thrown above, are
            // wrapped in a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final ThrottleUsageSnapshot data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, ThrottleUsageSnapshotSchema.USED, data.used(), true);
        ProtoWriterTools.writeMessage(out, ThrottleUsageSnapshotSchema.LAST_DECISION_TIME, data.lastDecisionTime(), Timestamp.PROTOBUF);
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Counts the bytes one full parse consumes from the current position, leaving the input
        // just after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(ThrottleUsageSnapshot data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final ThrottleUsageSnapshot item, @NonNull final ReadableSequentialData input) throws ParseException {
       // Parses the input fully and compares with equals, so it costs a full parse and advances
       // the input.
       return item.equals(parse(input));
    }

    @Override
    public ThrottleUsageSnapshot getDefaultInstance() { return ThrottleUsageSnapshot.DEFAULT; }
}
