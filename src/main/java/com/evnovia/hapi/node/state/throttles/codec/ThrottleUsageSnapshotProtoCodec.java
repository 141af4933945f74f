/*
 * Reads and writes ThrottleUsageSnapshot in protobuf wire format. parseImpl loops over tags,
 * decoding field 1 as a 64-bit varint count and field 2 as a length-delimited Timestamp. Every
 * other tag goes to defaultCase, which rejects malformed tags and then refuses, keeps or skips an
 * unknown field depending on the strict and unknown-field flags. Both writeImpl variants emit the
 * known fields through the schema definitions and then replay any kept unknown fields, so those
 * fields survive a parse and write round trip. The static capacity hint is shared by every parse
 * made through this class.
 */
package com.evnovia.hapi.node.state.throttles.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshot;
import com.evnovia.hapi.node.state.throttles.schema.ThrottleUsageSnapshotSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ThrottleUsageSnapshotProtoCodec extends Codec<ThrottleUsageSnapshot> {
    /**
     * Initial capacity of the unknown fields list; raised to the largest number of unknown fields seen in one
     * parsed message.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final ThrottleUsageSnapshot parseImpl(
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
            long used = 0;
            Timestamp lastDecisionTime = null;
            List<UnknownField> unknownFields = null;
            // Reading stops when the input has no bytes left, or when reading a tag hits the end
            // of the stream.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag packs the field number and the wire type, so field is tag >>> 3; for
                // example, tag 18 gives field 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ThrottleUsageSnapshotSchema.getField(field);
                // The switch is on the whole tag rather than the field number, so a known field
                // that arrives with an unexpected wire type falls to defaultCase and is rejected
                // there; 8 is field 1 as a varint (1<<3|0) and 18 is field 2 as length-delimited
                // (2<<3|2).
                switch (tag) {
                    case 8 -> {
                        // parse long
                        final var value = ProtoParserTools.readInt64(input);
                        used = value;
                    }
                    case 18 -> {
                        // parse message
                        if (strictMode) {
                            // Only strict mode rejects a second last_decision_time; otherwise the
                            // later value replaces the earlier one.
                            if (lastDecisionTime != null) {
                                throw new ParseException(
                                        "A non-repeated last_decision_time encountered more than once");
                            }
                        }
                        final Timestamp value;
                        final var messageLength = input.readVarInt(false);
                        // A zero length is an empty embedded message and maps to Timestamp.DEFAULT
                        // without calling the nested parser.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "last_decision_time size " + messageLength + " is greater than max " + maxSize);
                            // The limit is narrowed to the end of the embedded message so the
                            // nested parser cannot read past it. For example, startPos 10, length
                            // 6 and limit 40 set the limit to 16. The parse must stop exactly at
                            // 16 or BufferOverflowException is thrown, and in either case the
                            // finally block restores the limit to 40.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that reaches past the current limit means the
                                // embedded message is truncated.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        lastDecisionTime = value;
                    }
                    default -> unknownFields =
                            defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Kept unknown fields are sorted into UnknownField's natural order, and the largest
            // count seen so far becomes the starting capacity for later lists.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ThrottleUsageSnapshot(used, lastDecisionTime, unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged so its message is not wrapped twice; any
            // other exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * The possibly newly created list is returned because the caller's variable starts as null and
     * only receives a list once an unknown field is kept. For example, tag 29 is field 3 with wire
     * type 5; if the schema has no entry for field 3, strict mode throws, and otherwise the
     * field's bytes are either kept or skipped.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final var wireType = tag & 7;
        // Field 0 and wire types 6 and 7 are not valid protobuf encodings, so they fail regardless
        // of mode.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // Reaching this branch means the field number is in the schema but its tag matched no
            // case in parseImpl, so the field came with an unexpected wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final ThrottleUsageSnapshot data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The known fields are written in field-number order, the used count first and then
        // last_decision_time.
        ProtoWriterTools.writeLong(out, ThrottleUsageSnapshotSchema.USED, data.used(), true);
        ProtoWriterTools.writeMessage(
                out, ThrottleUsageSnapshotSchema.LAST_DECISION_TIME, data.lastDecisionTime(), Timestamp.PROTOBUF);

        // Each kept unknown field is re-encoded with a tag rebuilt from its field number and its
        // wire type's ordinal (field 5 with ordinal 2 gives tag 42), followed by the bytes stored
        // for it.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final ThrottleUsageSnapshot data, @NonNull final byte[] output, int startOffset) {
        // Each writer returns the number of bytes it wrote, so offset moves past each field, and
        // the method returns the total; for example, a start of 4 and a final offset of 19 return
        // 15.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ThrottleUsageSnapshotSchema.USED, data.used(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ThrottleUsageSnapshotSchema.LAST_DECISION_TIME,
                data.lastDecisionTime(),
                Timestamp.PROTOBUF);
        for (final var uf : data.getUnknownFields()) {
            final var tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ThrottleUsageSnapshot data) {
        // The size comes from the record's own protobufSize rather than being computed here.
        return data.protobufSize();
    }

    @Override
    public ThrottleUsageSnapshot getDefaultInstance() {
        return ThrottleUsageSnapshot.DEFAULT;
    }
}
