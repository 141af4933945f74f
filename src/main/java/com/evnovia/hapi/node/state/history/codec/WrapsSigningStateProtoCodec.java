/*
 * Decodes and encodes the WrapsSigningState record in protobuf wire format. The record holds a
 * phase enum in field 1 and a nested Timestamp for the grace-period end in field 2. parseImpl
 * reads tags until the input runs out, matches each full tag value, and passes every other tag to
 * defaultCase, which rejects it, keeps it or skips it. Unknown fields that are kept are sorted and
 * stored in the record. Both writeImpl variants emit them after the known fields, so they survive
 * a round trip. Every parse reads and updates the class-wide static size hint.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.WrapsPhase;
import com.evnovia.hapi.node.state.history.WrapsSigningState;
import com.evnovia.hapi.node.state.history.schema.WrapsSigningStateSchema;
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

/**
 * Defines the encoding for {@link WrapsSigningState}.
 */
public final class WrapsSigningStateProtoCodec extends Codec<WrapsSigningState> {
    /**
     * Starting capacity for new unknown-field lists. After each parse it is raised to the largest
     * list seen so far and is never lowered, so a parse that kept 3 unknown fields makes later
     * lists start with room for 3.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final WrapsSigningState parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message parse passes maxDepth - 1. A chain nested deeper than the starting
        // maxDepth therefore fails here before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Holds either a WrapsPhase or the raw ordinal of an unrecognized phase
            Object temp_phase = WrapsPhase.fromProtobufOrdinal(0);
            // Stays null when field 2 never appears. This keeps an absent timestamp apart from a
            // present but empty one, which becomes Timestamp.DEFAULT.
            Timestamp temp_grace_period_end_time = null;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // If we catch an EOFException then we are done parsing.
                    break;
                }

                // The low three bits of a tag are the wire type and the remaining bits are the
                // field number. For tag 0x12, 0x12 >>> 3 = 2 and 0x12 & 7 = 2.
                final int field = tag >>> 3;
                final FieldDefinition f = WrapsSigningStateSchema.getField(field);
                // The switch matches the whole tag, so a known field number reaches its case only
                // when it also arrives with the expected wire type. Any other pairing falls to
                // defaultCase.
                switch (tag) {
                    case 0x8 /* 1 : ENUM phase */:
                        {
                            final int enumOrdinal = ProtoParserTools.readEnum(input);
                            final WrapsPhase value = WrapsPhase.fromProtobufOrdinal(enumOrdinal);
                            // An ordinal that maps to UNRECOGNIZED is kept as its raw Integer
                            // instead of the enum constant, so the same ordinal can be written
                            // back. Repeated phase fields are not checked, and the last one wins.
                            temp_phase = value == WrapsPhase.UNRECOGNIZED ? enumOrdinal : value;
                            break;
                        }
                    case 0x12 /* 2 : BYTES grace_period_end_time */:
                        {
                            // In strict mode a second occurrence is an error. Otherwise the later
                            // timestamp replaces the earlier one.
                            if (strictMode && temp_grace_period_end_time != null) {
                                throw new ParseException(
                                        "A non-repeated grace_period_end_time encountered more than once");
                            }
                            final Timestamp value;
                            final int messageLength = input.readVarInt(false);
                            // A zero-length body stands for an all-default Timestamp, and no
                            // nested parse is started.
                            if (messageLength == 0) {
                                value = Timestamp.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException(
                                            "grace_period_end_time size " + messageLength + " is greater than max "
                                                    + maxSize);
                                }
                                // Attempt to parse with a limit
                                final long limitBefore = input.limit();
                                final long start = input.position();
                                try {
                                    // This check runs before the limit is narrowed, so a declared
                                    // length that runs past the current limit fails at once. For
                                    // example, start 10, length 20 and limit 25 give 30 > 25 and a
                                    // BufferUnderflowException, which the outer catch wraps as a
                                    // ParseException.
                                    if (start + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // Narrowing the limit confines the nested parse to exactly
                                    // messageLength bytes, so it cannot consume the outer fields
                                    // that follow.
                                    input.limit(start + messageLength);
                                    value = Timestamp.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // If the nested parser stops before the end of its slice, the
                                    // bytes left inside it would be read as outer fields, so the
                                    // mismatch is rejected.
                                    if (start + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restore the limit
                                    input.limit(limitBefore);
                                }
                            }
                            temp_grace_period_end_time = value;
                            break;
                        }
                    default:
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            if ($unknownFields != null) {
                // Sorting gives kept unknown fields a fixed order, by UnknownField's own
                // comparison, before they are stored.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new WrapsSigningState(temp_phase, temp_grace_period_end_time, $unknownFields);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no case matched. The list may be created here on first use, so it is
     * returned and the caller must reassign its local with the result.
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
        // Field 0 is not a valid field number
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        // We don't know the wire type
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // At this point we have no idea what the field is, but the world is still in balance.
        // We can skip the field and move on.

        // If the field is not known, then we either skip it or throw an exception
        if (f == null) {
            // Strict mode refuses any field number that the schema lacks.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }

                    // The field's raw encoded bytes are extracted so they can be written back
                    // later as they were. When parseUnknownFields is off, the next branch skips
                    // them and they are dropped.
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                return $unknownFields;
            }
        } else {
            // The schema knows this field number, but its tag matched no case because the wire
            // type differs. For example, tag 0x9 is field 1 with wire type 1 rather than the
            // varint tag 0x8, so it is rejected.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final WrapsSigningState data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Known fields are written first, in field-number order, with the phase going out as its
        // protobuf ordinal.
        ProtoWriterTools.writeEnumProtoOrdinal(out, WrapsSigningStateSchema.PHASE, data.phaseProtoOrdinal());
        ProtoWriterTools.writeMessage(
                out, WrapsSigningStateSchema.GRACE_PERIOD_END_TIME, data.gracePeriodEndTime(), Timestamp.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the stored field number and the wire type's ordinal.
                // Field 15 with wire type 2 gives (15 << 3) | 2 = 122, which is written as a
                // varint ahead of the kept bytes.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final WrapsSigningState data, @NonNull final byte[] output, int startOffset) {

        // Each array-writer call returns the number of bytes it wrote, and that count advances
        // offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, WrapsSigningStateSchema.PHASE, data.phaseProtoOrdinal());
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                WrapsSigningStateSchema.GRACE_PERIOD_END_TIME,
                data.gracePeriodEndTime(),
                Timestamp.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // The result is the number of bytes written, not the end position. For example,
        // startOffset 4 and a final offset of 19 return 15.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(WrapsSigningState data) {
        // The size comes from the record's own protobufSize rather than from encoding the record.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public WrapsSigningState getDefaultInstance() {
        return WrapsSigningState.DEFAULT;
    }
}
