/*
 * Decodes and encodes the roster-state message in protobuf wire format: a candidate roster hash as
 * field 1, a repeated list of embedded round-roster-pair messages as field 2 and a transplant flag
 * as field 3. parse loops over tags until the input is exhausted and dispatches each known one. It
 * parses each embedded pair with the pair codec under a temporarily narrowed limit and keeps,
 * skips or rejects tags the schema does not know. write emits the three known fields in order and
 * then replays kept unknown fields.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.roster.RoundRosterPair;
import com.evnovia.hapi.node.state.roster.schema.RosterStateSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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
 * Protobuf codec class for data model object com.evnovia.hapi.node.state.roster.RosterState
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class RosterStateProtoCodec extends Codec<RosterState> {

    /** initial size of the unknown fields array, grows as we parse and find more unknown fields */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public RosterState parse(
            @NonNull ReadableSequentialData input, boolean strictMode, final boolean parseUnknownFields, int maxDepth)
            throws ParseException {
        // Nested pairs are parsed with maxDepth - 1, so a caller starting at 0 can parse this
        // message but hands -1 to each pair parser.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the fields that we will parse the data into
            com.evnovia.pbj.runtime.io.buffer.Bytes tempCandidateRosterHash = com.evnovia.pbj.runtime.io.buffer.Bytes
                    .EMPTY;
            // Pairs accumulate in wire order, while a repeated hash or flag field keeps only its
            // last value.
            List<RoundRosterPair> roundRosterPairs = Collections.emptyList();
            boolean transplantInProgress = false;
            // Allocated lazily, only once an unknown field is actually kept.
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of data while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // no more data to read
                }
                // the field number is stored above the lowest three (wire type) bits
                final int fieldNum = tag >>> 3;
                // Fetched up front so the default branch can separate a known field with a wrong
                // wire type from a field number this schema lacks.
                FieldDefinition field = RosterStateSchema.getField(fieldNum);

                // Case 10 is field 1 and case 18 is field 2, both wire type 2 (length-delimited);
                // case 24 is field 3 with wire type 0 (24 >>> 3 = 3, 24 & 7 = 0).
                switch (tag) {
                    case 10 /*field RosterState.candidate_roster_hash*/ -> {
                        // Reads a length-prefixed byte run with a 2 * 1024 * 1024 byte cap.
                        com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                ProtoParserTools.readBytes(input, 2 * 1024 * 1024);
                        tempCandidateRosterHash = value;
                    }
                    case 18 /*field RosterState.round_roster_pairs*/ -> {
                        RoundRosterPair value;
                        {
                            // Each embedded pair starts with its byte length; zero gives the
                            // default pair without invoking the nested parser.
                            final int length = input.readVarInt(false);
                            if (length == 0) {
                                value = RoundRosterPair.DEFAULT;
                            } else {
                                // Lengths up to and including 2097152 are allowed.
                                if (length > 2097152) {
                                    throw new ParseException("round_roster_pairs size " + length + " is greater than "
                                            + "max " + 2 * 1024 * 1024);
                                }
                                final var limitBefore = input.limit();
                                final var startPos = input.position();
                                try {
                                    // Fails when the entry would extend past the current limit,
                                    // e.g. startPos 50, length 30 and limit 70 gives 80 > 70.
                                    if (startPos + length > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // Restricting the limit to the entry's end keeps the nested
                                    // parser from reading into the fields that follow it.
                                    input.limit(startPos + length);
                                    value = RoundRosterPair.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                    // make sure we read exactly the right amount of data
                                    if (startPos + length != input.position()) {
                                        // Reached when the nested parser returns before consuming
                                        // all length bytes.
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Put back in finally so the enclosing limit survives a nested
                                    // failure.
                                    input.limit(limitBefore);
                                }
                            }
                        }
                        // Tested before appending, capping the list at 2097152 pairs.
                        if (roundRosterPairs.size() >= 2097152) {
                            throw new ParseException("round_roster_pairs size %d is greater than max %d"
                                    .formatted(roundRosterPairs.size(), 2 * 1024 * 1024));
                        }
                        roundRosterPairs = ProtoParserTools.addToList(roundRosterPairs, value);
                    }
                    case 24 /*field RosterState.transplant_in_progress*/ -> {
                        // A boolean read from the wire; a later occurrence overwrites an earlier
                        // one.
                        boolean value = ProtoParserTools.readBool(input);
                        transplantInProgress = value;
                    }
                    default -> {
                        int wireType = tag & 7;
                        // Protobuf has no field number 0.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        // Wire types above 5 do not exist in protobuf.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (field == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            }
                            // Kept raw bytes let write re-emit the field; without
                            // parseUnknownFields the field is skipped past instead.
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(
                                        fieldNum,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input,
                                                ProtoConstants.get(wireType),
                                                2 * 1024 * 1024)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2 * 1024 * 1024);
                            }
                        } else {
                            // A field number the schema knows but with an unmatched wire type is
                            // rejected as bad encoding, not treated as unknown.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // sort the unknown fields by field number if we have any
            if (unknownFields != null) {
                // Ordered by field number so write replays them in a stable order.
                Collections.sort(unknownFields);
                // The static start size only grows, to the largest unknown-field count any parse
                // has seen.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new RosterState(tempCandidateRosterHash, roundRosterPairs, transplantInProgress, unknownFields);
        } catch (Exception anyException) {
            // Existing ParseExceptions are rethrown as they are; IOExceptions, buffer exceptions
            // and any other failures get wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull RosterState data, @NonNull WritableSequentialData out) throws IOException {
        // Field order on output is 1, 2, 3, and any kept unknown fields come after them.
        ProtoWriterTools.writeBytes(out, RosterStateSchema.CANDIDATE_ROSTER_HASH, data.candidateRosterHash(), true);
        ProtoWriterTools.writeMessageList(
                out, RosterStateSchema.ROUND_ROSTER_PAIRS, data.roundRosterPairs(), RoundRosterPair.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, RosterStateSchema.TRANSPLANT_IN_PROGRESS, data.transplantInProgress(), true);
        // write out any unknown fields we collected when parsing
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Tag is field number shifted left three bits with the wire-type ordinal in the
                // low bits, e.g. field 9 with ordinal 0 gives 72.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Parses a message from the input and returns the number of bytes it took up.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Measures by a full parse and the change in position, so the input ends up past the
        // message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(RosterState data) {
        // Uses the record's own computed size, independent of any input.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull RosterState item, @NonNull ReadableSequentialData input) throws ParseException {
        // Equality is decided on a fully parsed copy, so the input is consumed.
        return item.equals(parse(input));
    }

    // Supplies the shared default record used as this message type's empty value.
    @Override
    public RosterState getDefaultInstance() {
        return RosterState.DEFAULT;
    }
}
