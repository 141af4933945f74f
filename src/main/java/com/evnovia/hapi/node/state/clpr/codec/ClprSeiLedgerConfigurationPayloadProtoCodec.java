/*
 * Converts ClprSeiLedgerConfigurationPayload records to and from protobuf wire bytes. Parsing
 * reads tags until the input runs out and fills locals for the validator set, its height and the
 * ledger configuration. Nested messages go to the SeiValidatorSet and ClprLedgerConfiguration
 * codecs inside a narrowed input limit, and every other tag goes to defaultCase, which rejects,
 * keeps or skips it. Both writeImpl overloads emit fields 1, 2 and 3 and then any kept unknown
 * fields, one to a stream and one into a byte array at an offset.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
import com.evnovia.hapi.node.state.clpr.ClprSeiLedgerConfigurationPayload;
import com.evnovia.hapi.node.state.clpr.SeiValidatorSet;
import com.evnovia.hapi.node.state.clpr.schema.ClprSeiLedgerConfigurationPayloadSchema;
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
 * Protobuf codec for ClprSeiLedgerConfigurationPayload. Parses and writes protobuf data.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class ClprSeiLedgerConfigurationPayloadProtoCodec extends Codec<ClprSeiLedgerConfigurationPayload> {

    // Initial capacity for new unknown-field lists, shared by every parse; after each parse that
    // kept unknown fields it is raised to the largest count seen and never lowered, so after a
    // message with 3 unknown fields later lists start with room for 3.
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}.
     */
    @Override
    @NonNull
    protected final ClprSeiLedgerConfigurationPayload parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message call passes maxDepth - 1, so nesting deeper than the starting budget
        // reaches -1 here and fails before any bytes are read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Message fields start as null so an absent field stays null in the record, while the
            // height starts at 0.
            com.evnovia.hapi.node.state.clpr.SeiValidatorSet temp_initial_validator_set = null;
            long temp_initial_validator_set_height = 0L;
            ClprLedgerConfiguration temp_ledger_configuration = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                // loop through fields until there are none left
                int tag;
                try {
                    // note: this could be EOFException when we expect data or it might be expected.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // Running out of input between fields ends the loop, and the record is built
                    // from the fields read so far.
                    break;
                }
                // extract field number and wire type from tag varint (tag = (field_num << 3) | wire_type)
                final int field = tag >>> 3;
                final FieldDefinition f = ClprSeiLedgerConfigurationPayloadSchema.getField(field);
                // Matching on the whole tag rather than the field number sends a known field with
                // an unexpected wire type to defaultCase, which rejects it. Tag 10 is field 1 with
                // wire type 2 (length-delimited), 16 is field 2 with wire type 0 (varint), and 26
                // is field 3 with wire type 2.
                switch (tag) {
                    case 10 -> {
                        // In strict mode a second copy of field 1 is an error; otherwise the later
                        // copy replaces the earlier one.
                        if (strictMode && temp_initial_validator_set != null)
                            throw new ParseException(
                                    "A non-repeated initial_validator_set encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        SeiValidatorSet value;
                        // A zero-length embedded message becomes the DEFAULT instance rather than
                        // null, so a present but empty field stays distinct from an absent one.
                        if (messageLength == 0) {
                            value = SeiValidatorSet.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit
                            // arithmetic, so an oversized length fails with a ParseException that
                            // names the field.
                            if (messageLength > maxSize) {
                                throw new ParseException("initial_validator_set size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 5 with messageLength 20 the limit must be
                                // at least 25; if it is 20, the message would run past the data
                                // and parsing stops with an underflow.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // restrict the nested parser to the message bytes
                                input.limit(startPos + messageLength);
                                value = SeiValidatorSet.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested codec must consume exactly messageLength bytes;
                                // stopping at position 22 inside a 5..25 window leaves bytes
                                // unread and is treated as an overflow.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the rest of this
                                // message readable whether the nested parse succeeded or threw.
                                input.limit(limitBefore);
                            }
                        }
                        temp_initial_validator_set = value;
                    }
                    // Field 2 has no duplicate check, so a repeated height simply overwrites the
                    // earlier value, even in strict mode.
                    case 16 -> temp_initial_validator_set_height = ProtoParserTools.readInt64(input);
                    case 26 -> {
                        if (strictMode && temp_ledger_configuration != null)
                            throw new ParseException(
                                    "A non-repeated ledger_configuration encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        ClprLedgerConfiguration value;
                        if (messageLength == 0) {
                            value = ClprLedgerConfiguration.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ledger_configuration size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // restrict the nested parser to the message bytes
                                input.limit(startPos + messageLength);
                                value = ClprLedgerConfiguration.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_ledger_configuration = value;
                    }
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Kept unknown fields are sorted before being stored, and both writers emit them
                // in this stored order after the known fields.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ClprSeiLedgerConfigurationPayload(
                    temp_initial_validator_set, temp_initial_validator_set_height, temp_ledger_configuration, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions from this method or from nested parsers pass through unchanged; any
            // other failure, such as an IOException from defaultCase or a buffer exception from
            // the bounds checks, is wrapped in a ParseException.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Parsing logic for a PBJ field in protoBuf format
     *
     * @param tag Tag bytes for value
     * @param field the field index
     * @param f The parsed field definition
     * @param strictMode Whether expected to use strict parsing (fail if unknown fields encountered)
     * @param parseUnknownFields Whether to preserve unknown fields
     * @param unknownFields Any previously encountered unknown fields
     * @param input The input data
     * @param maxSize The maximum "size"
     * @return The new list of unknown fields
     * @throws ParseException if the unknown field is unexpected
     * @throws IOException when the incoming data is not proto properly encoded
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            @NonNull ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag hold the wire type; for tag 34 that is 2, and the caller's
        // field number is 4.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so any tag from 0 to 7 is rejected here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 have no defined layout, so the field's length cannot be found and it
        // cannot be skipped.
        if (wireType > 5) {
            // This is an illegal wire type, so the incoming data is just wrong, we can't really skip it
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A null definition means the schema has no such field number. A non-null one means a
        // known field arrived with a wire type the switch did not accept, e.g. tag 8 is field 1
        // sent as a varint instead of a length-delimited message.
        if (f == null) {
            // Unknown field.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // With parseUnknownFields the raw bytes are kept so the writers can emit them again;
            // otherwise they are skipped, still bounded by maxSize, and dropped. The list is
            // created lazily, so a message with no kept unknown fields leaves it null.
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
        } else {
            // NOSONAR - Should never happen in correctly generated PBJ Java code
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        // The caller must store this result, because the parameter is replaced by a new list the
        // first time an unknown field is kept.
        return unknownFields;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected final void writeImpl(
            @NonNull final ClprSeiLedgerConfigurationPayload data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order 1, 2, 3, each with its schema definition,
        // and nested messages use their own PROTOBUF codec.
        ProtoWriterTools.writeMessage(
                out,
                ClprSeiLedgerConfigurationPayloadSchema.INITIAL_VALIDATOR_SET,
                data.initialValidatorSet(),
                SeiValidatorSet.PROTOBUF);
        ProtoWriterTools.writeLong(
                out,
                ClprSeiLedgerConfigurationPayloadSchema.INITIAL_VALIDATOR_SET_HEIGHT,
                data.initialValidatorSetHeight(),
                true);
        ProtoWriterTools.writeMessage(
                out,
                ClprSeiLedgerConfigurationPayloadSchema.LEDGER_CONFIGURATION,
                data.ledgerConfiguration(),
                ClprLedgerConfiguration.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Each unknown field's tag is rebuilt from its number and wire type ordinal, e.g.
                // field 4 with wire type 2 gives (4 << 3) | 2 = 34, followed by its stored bytes
                // unchanged.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    @SuppressWarnings("DataFlowIssue")
    protected final int writeImpl(
            @NonNull final ClprSeiLedgerConfigurationPayload data, @NonNull final byte[] output, final int startOffset) {
        // Every array writer returns the number of bytes it wrote, so the result is the distance
        // from startOffset: starting at 10 and ending at 42 returns 32.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ClprSeiLedgerConfigurationPayloadSchema.INITIAL_VALIDATOR_SET,
                data.initialValidatorSet(),
                SeiValidatorSet.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(
                output,
                offset,
                ClprSeiLedgerConfigurationPayloadSchema.INITIAL_VALIDATOR_SET_HEIGHT,
                data.initialValidatorSetHeight(),
                true);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ClprSeiLedgerConfigurationPayloadSchema.LEDGER_CONFIGURATION,
                data.ledgerConfiguration(),
                ClprLedgerConfiguration.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public int measureRecord(ClprSeiLedgerConfigurationPayload data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public ClprSeiLedgerConfigurationPayload getDefaultInstance() {
        return ClprSeiLedgerConfigurationPayload.DEFAULT;
    }
}
