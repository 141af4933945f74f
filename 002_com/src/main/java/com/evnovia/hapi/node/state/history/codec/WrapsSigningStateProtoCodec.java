/*
 * Decodes and encodes the protobuf binary form of a signing state made of an enum phase (field 1),
 * an optional Timestamp grace-period end (field 2) and any unknown fields. Parsing loops over tags
 * and reads the phase as a varint enum, keeping numbers the enum does not know. It parses the
 * timestamp inside a temporarily narrowed input limit and passes every other tag to defaultCase,
 * which rejects, keeps or skips it by mode. Writing emits phase, then timestamp, then the kept
 * unknown fields as a raw tag followed by bytes. A static capacity hint, shared by all parses in
 * this class, sizes the unknown-field list.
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
 * Protobuf codec for WrapsSigningState.
 * <p>
 * Handles reading from and writing to the Protocol Buffers binary format,
 * providing serialization/deserialization of messages.
 */
public final class WrapsSigningStateProtoCodec implements Codec<WrapsSigningState> {
    /**
     * Starting capacity for the unknown-field list, shared by every parse in this class. After
     * each parse that kept unknown fields it is raised to the largest count seen so far, and it is
     * never lowered.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    public WrapsSigningState parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The timestamp parse receives maxDepth - 1, so a negative value here means the nesting
        // budget is spent; with maxDepth 0 this state parses, but a nested Timestamp would be
        // given -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Initialize object with default values for any fields not found on
            // the wire to ensure all required data members are initialized
            Object phase = WrapsPhase.fromProtobufOrdinal(0);
            // Null means no grace-period end was on the wire. A zero-length one gives
            // Timestamp.DEFAULT instead, so the two cases stay distinct.
            Timestamp gracePeriodEndTime = null;
            // Stays null until the first unknown field is kept, so the common case allocates
            // nothing and the record receives null.
            List<UnknownField> unknownFields = null;

            // Read the next field until we know there are no more
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag means the data ended between fields, so
                    // the loop stops normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // no more data to read
                    break;
                }

                // The unsigned shift drops the three wire-type bits; for example, tag 18 gives
                // field 2 and wire type 2.
                final int field = tag >>> 3;

                // Always allow for field=0 so the parsers will handle the error
                // otherwise the error gets handled by the 'default' switch case
                final FieldDefinition f = WrapsSigningStateSchema.getField(field);

                // The switch matches whole tags, so a known field with the wrong wire type reaches
                // the default branch and is rejected there.
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0. A repeated phase overwrites the earlier
                    // value, so the last one wins.
                    case 8 -> { // phase: field 1, varint
                        final int enumValueProtoOrdinal = ProtoParserTools.readEnum(input);
                        // phase is typed Object because it holds either a WrapsPhase or, for a
                        // number this enum maps to UNRECOGNIZED, that raw Integer; for example,
                        // ordinal 42 would leave phase as 42 rather than losing the value.
                        final WrapsPhase value = WrapsPhase.fromProtobufOrdinal(enumValueProtoOrdinal);
                        // keep the raw ordinal when the enum value is not recognized
                        phase = (value != WrapsPhase.UNRECOGNIZED) ? value : enumValueProtoOrdinal;
                    }
                    // Tag 18 is 2 << 3 | 2. As with phase, a later occurrence replaces an earlier
                    // one.
                    case 18 -> { // grace_period_end_time: field 2, length-delimited
                        final Timestamp value;
                        final int messageLen = input.readVarInt(false);
                        // If the message was written with 0 length, the parser
                        // MUST treat that as the default value
                        if (messageLen == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // A length above maxSize is refused before any limit is changed.
                            if (messageLen > maxSize) {
                                throw new ParseException("grace_period_end_time size " + messageLen
                                        + " is greater than max " + maxSize);
                            }

                            // Remember the old limit - but update it to be the
                            // end of this message when we parse it
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                // Rejects a length past the current limit; for example, startPos
                                // 20, messageLen 8 and oldLimit 25 give 28 > 25, which fails at
                                // once.
                                if (startPos + messageLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Lowering the limit to the timestamp's end keeps the nested
                                // parser from reading into the following fields.
                                input.limit(startPos + messageLen);

                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // We MUST parse exactly as many bytes as
                                // promised in the length prefix
                                if ((startPos + messageLen) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer loop sees the
                                // full input again even after a nested failure.
                                input.limit(oldLimit);
                            }
                        }
                        gracePeriodEndTime = value;
                    }
                    default -> unknownFields = defaultCase(
                            tag,
                            field,
                            f,
                            strictMode,
                            parseUnknownFields,
                            unknownFields,
                            input,
                            maxSize);
                }
            }

            if (unknownFields != null) { // we are parsing the unknown fields
                // Puts the kept unknown fields in UnknownField's natural order before they go into
                // the record.
                Collections.sort(unknownFields);
                // remember the size of this array to potentially speed up
                // the parser
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new WrapsSigningState(phase, gracePeriodEndTime, unknownFields);
        } catch (final Exception anyException) {
            // Parse errors pass through unchanged; buffer exceptions, IOExceptions from
            // defaultCase and other failures are wrapped in one ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Returns the unknown-field list, which may be newly created here, so the caller must store
     * the result. Field 0 and wire types 6 and 7 are malformed. An unknown field number is thrown,
     * kept or skipped by mode. A known number arriving here had the wrong wire type (for example,
     * tag 10 is field 1 as length-delimited) and is rejected.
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
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // Strict mode is checked first, so it overrides parseUnknownFields.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves the input past the field so the next tag read lines up.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return unknownFields;
    }

    @Override
    public void write(@NonNull final WrapsSigningState data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Writes the phase as the number phaseProtoOrdinal returns, rather than through the enum
        // type.
        ProtoWriterTools.writeEnumProtoOrdinal(out, WrapsSigningStateSchema.PHASE, data.phaseProtoOrdinal());

        // Written after phase, so the output order is field 1, field 2, then unknown fields.
        ProtoWriterTools.writeMessage(
                out, WrapsSigningStateSchema.GRACE_PERIOD_END_TIME, data.gracePeriodEndTime(), Timestamp.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type ordinal; for example,
                // field 9 with wire type 0 gives 9 << 3 | 0 = 72.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same layout as the stream version, into a caller-supplied array from startOffset.
     * Each helper returns the bytes it wrote, and the method returns their total.
     */
    @Override
    public int write(
            @NonNull final WrapsSigningState data, @NonNull final byte[] output, final int startOffset) {
        var offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, WrapsSigningStateSchema.PHASE, data.phaseProtoOrdinal());

        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                WrapsSigningStateSchema.GRACE_PERIOD_END_TIME,
                data.gracePeriodEndTime(),
                Timestamp.PROTOBUF);

        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);

            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Gets the encoded length by parsing the next record fully and returning how far the position
     * moved; the parsed value is discarded.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(WrapsSigningState data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull WrapsSigningState item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Costs a complete parse that consumes the input, followed by an equals comparison.
        return item.equals(this.parse(input));
    }

    @Override
    public WrapsSigningState getDefaultInstance() {
        return WrapsSigningState.DEFAULT;
    }
}
