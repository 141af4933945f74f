/*
 * Converts PlatformState records to and from protobuf wire format. parseImpl reads one tag at a
 * time and switches on the full tag. It collects each known field into a local default, parses
 * embedded messages under a temporarily narrowed input limit, and hands any other tag to
 * defaultCase, which either rejects it, keeps it as an unknown field or skips it. The stream
 * writer and the byte-array writer emit the known fields in the same order, then any kept unknown
 * fields. One static capacity hint for the unknown-field list is shared by every parse.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.ConsensusSnapshot;
import com.evnovia.hapi.platform.state.PlatformState;
import com.evnovia.hapi.platform.state.schema.PlatformStateSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.List;

/** ProtoCodec for PlatformState */
public final class PlatformStateProtoCodec extends Codec<PlatformState> {
    /** Initial capacity for the unknown fields list, grown to the largest count seen so far. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse data from an input stream to create an instance of this DataType
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @param strictMode A flag which is true if the parser should be operating in strict mode.
     * @param parseUnknownFields A flag which is true if unknown fields should be kept rather than
     *     skipped.
     * @param maxDepth A configurable maximum depth of nested messages.
     * @param maxSize The maximum size of the PBJ message to be parsed. If an attempt is made to
     *     read more bytes than this limit, an error is thrown.
     * @return An instance of type {@link PlatformState} parsed from the Bytes
     * @throws ParseException if there is a problem parsing
     */
    @Override
    @NonNull
    protected final PlatformState parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message parse below, so a negative value means
        // nesting is deeper than the caller allowed; the check runs before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Each field starts at its proto default: null for messages, zero for numbers, empty
            // Bytes. A field absent from the input keeps this value, so an absent message stays
            // null, unlike a present-but-empty one, which becomes DEFAULT.
            SemanticVersion temp_creation_software_version = null;
            int temp_rounds_non_ancient = 0;
            ConsensusSnapshot temp_consensus_snapshot = null;
            Timestamp temp_freeze_time = null;
            Timestamp temp_last_frozen_time = null;
            long temp_latest_freeze_round = 0;
            long temp_eventCutoverMinBirthRound = 0;
            Bytes temp_legacy_running_event_hash = Bytes.EMPTY;
            // Stays null unless an unknown field is kept, so records without unknown fields get no
            // list.
            List<UnknownField> $unknownFields = null;
            int tag = 0;

            // Fields may come in any order and more than once; each pass reads one tag plus its
            // value until the input runs out.
            while (input.hasRemaining()) {
                try {
                    // read the tag
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End of stream while reading a tag is taken as the normal end of the message,
                    // not an error.
                    break;
                }

                // determine the field being read
                final var field = tag >>> 3;
                // Looked up by field number only; f is used just in defaultCase to tell an unknown
                // field from a known field sent with an unexpected wire type.
                final var f = PlatformStateSchema.getField(field);

                // Switching on the whole tag matches field number and wire type together, so a
                // known field with the wrong wire type falls to default. For example 0x0A is field
                // 1 with wire type 2 (0x0A >>> 3 = 1, 0x0A & 7 = 2).
                switch (tag) {
                    case 0x0A: {
                        // In strict mode a second occurrence of this message is rejected;
                        // otherwise the later value replaces the earlier one. An empty occurrence
                        // stores DEFAULT rather than null, so it also counts as seen.
                        if (strictMode && temp_creation_software_version != null) {
                            throw new ParseException(
                                    "A non-repeated creation_software_version encountered more than once");
                        }
                        SemanticVersion value;
                        // Length prefix of the embedded message, in bytes.
                        final int tempLength = input.readVarInt(false);
                        // A zero-length body becomes the type's DEFAULT instance without calling
                        // the nested parser.
                        if (tempLength == 0) {
                            value = SemanticVersion.DEFAULT;
                        } else {
                            // Lengths beyond maxSize are rejected before the limit is touched.
                            if (tempLength > maxSize)
                                throw new ParseException("creation_software_version size " + tempLength
                                        + " is greater than max " + maxSize);

                            // Narrowing the limit to the end of the embedded message keeps the
                            // nested parser from reading into the outer message's following
                            // fields. Example: position 10, length 5 and limit 100 give a limit of
                            // 15 during the nested parse, and the position must be exactly 15
                            // afterwards.
                            final long oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                // A length running past the current limit means truncated input;
                                // the outer catch wraps the resulting exception as a
                                // ParseException.
                                if (startPos + tempLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + tempLength);
                                value = SemanticVersion.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length;
                                // stopping early would leave unread bytes, so that is rejected.
                                if (startPos + tempLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so the outer limit is back whether the
                                // nested parse succeeded or threw.
                                input.limit(oldLimit);
                            }
                        }
                        temp_creation_software_version = value;
                        break;
                    }

                    // Tag 0x10 is field 2 as a varint (wire type 0). Scalar fields have no
                    // duplicate check, so a repeated occurrence simply overwrites, even in strict
                    // mode.
                    case 0x10: {
                        int value;
                        value = ProtoParserTools.readUint32(input);
                        temp_rounds_non_ancient = value;
                        break;
                    }

                    // Field 3, length-delimited, handled like field 1 with maxDepth reduced by one
                    // for the nested parse.
                    case 0x1A: {
                        if (strictMode && temp_consensus_snapshot != null) {
                            throw new ParseException(
                                    "A non-repeated consensus_snapshot encountered more than once");
                        }
                        ConsensusSnapshot value;
                        final int tempLength = input.readVarInt(false);
                        if (tempLength == 0) {
                            value = ConsensusSnapshot.DEFAULT;
                        } else {
                            if (tempLength > maxSize)
                                throw new ParseException(
                                        "consensus_snapshot size " + tempLength + " is greater than max " + maxSize);

                            final long oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + tempLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + tempLength);
                                value = ConsensusSnapshot.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + tempLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_consensus_snapshot = value;
                        break;
                    }

                    // Field 4, a length-delimited Timestamp, parsed under the same bounded limit
                    // as above.
                    case 0x22: {
                        if (strictMode && temp_freeze_time != null) {
                            throw new ParseException("A non-repeated freeze_time encountered more than once");
                        }
                        Timestamp value;
                        final int tempLength = input.readVarInt(false);
                        if (tempLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (tempLength > maxSize)
                                throw new ParseException(
                                        "freeze_time size " + tempLength + " is greater than max " + maxSize);

                            final long oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + tempLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + tempLength);
                                value =
                                        Timestamp.PROTOBUF.parse(
                                                input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + tempLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_freeze_time = value;
                        break;
                    }

                    // Field 5, with the same Timestamp handling as field 4 but stored separately.
                    case 0x2A: {
                        if (strictMode && temp_last_frozen_time != null) {
                            throw new ParseException("A non-repeated last_frozen_time encountered more than once");
                        }
                        Timestamp value;
                        final int tempLength = input.readVarInt(false);
                        if (tempLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (tempLength > maxSize)
                                throw new ParseException(
                                        "last_frozen_time size " + tempLength + " is greater than max " + maxSize);

                            final long oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + tempLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + tempLength);
                                value =
                                        Timestamp.PROTOBUF.parse(
                                                input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + tempLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_last_frozen_time = value;
                        break;
                    }

                    // Field 6 (0x30 >>> 3 = 6), a varint read as unsigned 64-bit.
                    case 0x30: {
                        long value;
                        value = ProtoParserTools.readUint64(input);
                        temp_latest_freeze_round = value;
                        break;
                    }

                    // Field 7 (0x38 >>> 3 = 7), a varint read as unsigned 64-bit.
                    case 0x38: {
                        long value;
                        value = ProtoParserTools.readUint64(input);
                        temp_eventCutoverMinBirthRound = value;
                        break;
                    }

                    // Decimal tag: 80002 >>> 3 = 10000 and 80002 & 7 = 2, so this is field 10000
                    // with wire type 2.
                    case 80002: {
                        Bytes value;
                        // readBytes reads the length prefix and then the body, with maxSize passed
                        // as the cap on the length.
                        value = ProtoParserTools.readBytes(input, maxSize);
                        temp_legacy_running_event_hash = value;
                        break;
                    }

                // Every tag not matched above goes through defaultCase, whether it is an unknown
                // field or a known field with another wire type. The returned list may have been
                // created by that call, so it is assigned back.
                default: {
                    $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
                } // switch
            } // while
            // Sorting uses UnknownField's natural order. The list size raises the shared static
            // capacity hint so later parses allocate a large enough list up front; the hint never
            // shrinks.
            if ($unknownFields != null) {
                // Sort the tracking array
                $unknownFields.sort(null);
                // Record this size as the new high-watermark if needed.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Arguments follow the PlatformState constructor's parameter order; the last one is
            // the unknown-field list, null when none were kept.
            return new PlatformState(
                    temp_creation_software_version,
                    temp_rounds_non_ancient,
                    temp_consensus_snapshot,
                    temp_freeze_time,
                    temp_last_frozen_time,
                    temp_latest_freeze_round,
                    temp_eventCutoverMinBirthRound,
                    temp_legacy_running_event_hash,
                    $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Any other Exception, such as IOException
            // from defaultCase or the buffer exceptions from the length checks, is wrapped, so
            // callers see only ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
            throw new ParseException(anyException); }
         }
    }

    /**
     * Handles default cases for parsing.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits of the tag are the wire type; the remaining bits are the field
        // number.
        final var wireType = tag & 7;
        // Field number 0 is invalid in protobuf, so any tag below 8 is rejected here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are undefined in protobuf; only 0 to 5 reach ProtoConstants.get.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A null schema entry means PlatformState does not know this field number. Strict mode
        // refuses it; otherwise it is kept or skipped depending on parseUnknownFields.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // The list is created on the first kept unknown field, sized by the static hint,
                // and reused for the rest of this parse.
                $unknownFields = $unknownFields == null ? new ArrayList<>($initialSizeOfUnknownFieldsArray) : $unknownFields;
                $unknownFields.add(new UnknownField(field,
                        ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves past the field's value, so the next loop pass starts at a
                // tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the field number is known but the tag matched no case, meaning the wire
            // type differs from the one handled above.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        // Returned so the caller keeps any list created in this call.
        return $unknownFields;
    }

    /**
     * Write the content to the WritableStreamingData. All fields are written
     * in field number order.
     *
     * @param data The data to write.
     * @param out The output stream to write to.
     */
    @Override
    protected final void writeImpl(@NonNull final PlatformState data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write field creation_software_version
        ProtoWriterTools.writeMessage(
                out,
                PlatformStateSchema.CREATION_SOFTWARE_VERSION,
                data.creationSoftwareVersion(),
                SemanticVersion.PROTOBUF);
        // write field rounds_non_ancient
        ProtoWriterTools.writeInteger(out, PlatformStateSchema.ROUNDS_NON_ANCIENT, data.roundsNonAncient(), true);
        // write field consensus_snapshot
        ProtoWriterTools.writeMessage(
                out,
                PlatformStateSchema.CONSENSUS_SNAPSHOT,
                data.consensusSnapshot(),
                ConsensusSnapshot.PROTOBUF);
        // write field freeze_time
        ProtoWriterTools.writeMessage(
                out,
                PlatformStateSchema.FREEZE_TIME,
                data.freezeTime(),
                Timestamp.PROTOBUF);
        // write field last_frozen_time
        ProtoWriterTools.writeMessage(
                out,
                PlatformStateSchema.LAST_FROZEN_TIME,
                data.lastFrozenTime(),
                Timestamp.PROTOBUF);
        // write field latest_freeze_round
        ProtoWriterTools.writeLong(out, PlatformStateSchema.LATEST_FREEZE_ROUND, data.latestFreezeRound(), true);
        // write field eventCutoverMinBirthRound
        ProtoWriterTools.writeLong(
                out,
                PlatformStateSchema.EVENT_CUTOVER_MIN_BIRTH_ROUND,
                data.eventCutoverMinBirthRound(),
                true);
        // write field legacy_running_event_hash
        ProtoWriterTools.writeBytes(
                out,
                PlatformStateSchema.LEGACY_RUNNING_EVENT_HASH,
                data.legacyRunningEventHash(),
                true);
        // Unknown fields go after all known fields, in list order, which parsing left sorted.
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach( uf -> {
                // Rebuilds the tag from field number and wire-type ordinal; field 12 with wire
                // type 2 gives 12 << 3 | 2 = 98. The bytes stored during parsing follow directly
                // after the tag.
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the object to a byte array. All fields are written in field number order.
     *
     * @param data The data to write.
     * @param outputBytes The bytes to write to.
     * @param startPos The offset into the array to start writing at.
     * @return The number of bytes written.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final int writeImpl(
            @NonNull final PlatformState data, @NonNull final byte[] outputBytes, final int startPos) {
        // Each helper returns the number of bytes it wrote, and pos advances by that amount, so
        // outputBytes must have room for the whole record from startPos on.
        int pos = startPos;
        // write field `creation_software_version`
        pos += ProtoArrayWriterTools.writeMessage(
                outputBytes,
                pos,
                PlatformStateSchema.CREATION_SOFTWARE_VERSION,
                data.creationSoftwareVersion(),
                SemanticVersion.PROTOBUF);
        // write field `rounds_non_ancient`
        pos += ProtoArrayWriterTools.writeUInt32(
                outputBytes, pos, PlatformStateSchema.ROUNDS_NON_ANCIENT, data.roundsNonAncient(), true);
        // write field `consensus_snapshot`
        pos += ProtoArrayWriterTools.writeMessage(
                outputBytes,
                pos,
                PlatformStateSchema.CONSENSUS_SNAPSHOT,
                data.consensusSnapshot(),
                ConsensusSnapshot.PROTOBUF);
        // write field `freeze_time`
        pos += ProtoArrayWriterTools.writeMessage(
                outputBytes, pos, PlatformStateSchema.FREEZE_TIME, data.freezeTime(), Timestamp.PROTOBUF);
        // write field `last_frozen_time`
        pos += ProtoArrayWriterTools.writeMessage(
                outputBytes,
                pos,
                PlatformStateSchema.LAST_FROZEN_TIME,
                data.lastFrozenTime(),
                Timestamp.PROTOBUF);
        // write field `latest_freeze_round`
        pos += ProtoArrayWriterTools.writeInt64(
                outputBytes, pos, PlatformStateSchema.LATEST_FREEZE_ROUND, data.latestFreezeRound(), true);
        // write field `eventCutoverMinBirthRound`
        pos += ProtoArrayWriterTools.writeInt64(
                outputBytes,
                pos,
                PlatformStateSchema.EVENT_CUTOVER_MIN_BIRTH_ROUND,
                data.eventCutoverMinBirthRound(),
                true);
        // write field `legacy_running_event_hash`
        pos += ProtoArrayWriterTools.writeBytes(
                outputBytes,
                pos,
                PlatformStateSchema.LEGACY_RUNNING_EVENT_HASH,
                data.legacyRunningEventHash(),
                true);
        // Mirrors the stream writer: unknown fields follow the known ones, each written as an
        // unsigned varint tag and then its stored bytes.
        for(UnknownField uf : data.getUnknownFields()) {
            final var tag = uf.field() << 3 | uf.wireType().ordinal();
            pos += ProtoArrayWriterTools.writeUnsignedVarInt(outputBytes, pos, tag);
            pos += uf.bytes().writeTo(outputBytes, pos);
        }
        // Returns the number of bytes written, not the end position; with startPos 4 and a final
        // pos of 30 it returns 26.
        return pos - startPos;
    }

    // ================================================================================================================
    // Measure Methods

    /**
     * Measure a record to be written to a streaming data output stream.
     *
     * @param data The record to be measured. Cannot be null.
     * @return The size of the data, in bytes, that this object will need.
     */
    @Override
    public int measureRecord(final PlatformState data) {
        // The size comes from the record's own protobufSize rather than from this codec.
        return data.protobufSize();
    }

    /**
     * Gets the default instance for this type.
     *
     * @return The default instance for this message type. This is the instance whose fields are all
     *     set to their default values.
     */
    @Override
    public PlatformState getDefaultInstance() {
        // Returns the shared PlatformState.DEFAULT record.
        return PlatformState.DEFAULT;
    }
}
