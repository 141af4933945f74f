/*
 * Converts a hinTS preprocessing vote transaction body between its record form and protobuf bytes:
 * a uint64 construction id (field 1) and a nested PreprocessingVote message (field 2). For the
 * nested vote, parse narrows the input's limit to the declared length, hands decoding to
 * PreprocessingVote.PROTOBUF with one less unit of depth, then restores the limit. write emits the
 * id and then the vote through that same nested codec. measure, fastEquals and measureRecord reuse
 * parse or the record's own size.
 */
package com.evnovia.hapi.services.auxiliary.hints.codec;

import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.services.auxiliary.hints.HintsPreprocessingVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.schema.HintsPreprocessingVoteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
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

public final class HintsPreprocessingVoteTransactionBodyProtoCodec implements Codec<HintsPreprocessingVoteTransactionBody> {
    @NonNull
    @Override
    public HintsPreprocessingVoteTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each level of nesting passes maxDepth - 1 to the next level, so this check stops
        // recursion once the budget goes below zero.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            // Create a place to hold the partially constructed fields.
            long temp_construction_id = 0L;
            // The vote starts as null rather than a default value, so a body that leaves out field
            // 2 is built with a null vote.
            PreprocessingVote temp_vote = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag that cannot be read because the data has ended finishes the message
                    // normally.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // Tag 18, for example, shifts to field 2, and 18 & 7 gives wire type 2.
                final int field = tag >>> 3;
                // read the field definition for the field indicated by tagType.
                final var f = HintsPreprocessingVoteTransactionBodySchema.getField(field);

                // Matching on full tags makes 8 the varint id and 18 the length-delimited vote; a
                // known field with another wire type falls to the "Bad tag" error.
                switch (tag) {
                    case (8) -> {
                        // parse uint64 construction_id from field#1 of type VARINT
                        final long value;

                        value = ProtoParserTools.readUint64(input);

                        temp_construction_id = value;
                    }
                    case (18) -> {
                        // parse PreprocessingVote vote from field#2 of type WIRE_DELIMITED
                        final PreprocessingVote value;

                        // A length-delimited message starts with a varint byte count, read here
                        // before any of the vote's own fields.
                        final int messageLength = input.readVarInt(false);
                        // A zero-length vote holds no fields, so the shared default instance is
                        // used without calling the nested parser.
                        if (messageLength == 0) {
                            value = PreprocessingVote.DEFAULT;
                        } else {
                            // The same 2097152-byte cap used for skipped fields is applied to the
                            // nested vote.
                            if (messageLength > 2097152)
                                throw new ParseException("vote size " + messageLength + " is greater than max 2097152");
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            // The limit and position are saved first so that finally can put the
                            // outer limit back even if the nested parse throws.
                            try {
                                //noinspection DuplicatedCode
                                if (startPos + messageLength > limitBefore) {
                                    // For example, startPos 10, length 5 and limit 12 give an end
                                    // of 15 past the limit, so the declared length overruns the
                                    // available data.
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop exactly at the end of the vote instead of reading the outer
                                // message's following fields.
                                input.limit(startPos + messageLength);
                                value = PreprocessingVote.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // After the nested parse the position must sit exactly at startPos
                                // + messageLength; any other position means the vote did not use
                                // exactly the declared bytes.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit lets the outer loop keep reading tags
                                // after the vote.
                                input.limit(limitBefore);
                            }
                        }

                        // A repeated field 2 replaces the earlier vote instead of merging with it.
                        temp_vote = value;
                    }

                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        if (f == null) { // If the field is not defined and unknown field handling is strict, then
                            if (strictMode) throw new UnknownFieldException(field);
                            // In lenient mode unknown fields are skipped by wire type and parsing
                            // resumes at the next tag.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152); // skip unknown field
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // Build the final object and return it

            return new HintsPreprocessingVoteTransactionBody(temp_construction_id, temp_vote);
        } catch (final Exception anyException) {
            // Wrap anything that isn't already a ParseException.
            if (anyException instanceof ParseException parseException) {
                // Let this one propagate up. This doesn't prevent us from checking for ParseException specifically
                // in the try.
                throw parseException;
            }
            // Exceptions raised inside the nested vote parse are wrapped here too.
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final HintsPreprocessingVoteTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // construction_id in field 1 of type VARINT
        ProtoWriterTools.writeLong(out, HintsPreprocessingVoteTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        // vote in field 2 of type WIRE_DELIMITED
        ProtoWriterTools.writeMessage(out, HintsPreprocessingVoteTransactionBodySchema.VOTE, data.vote(), PreprocessingVote.PROTOBUF);
    }

    /**
     * Returns the number of bytes the message takes up, found by a full parse, including the
     * nested vote.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(HintsPreprocessingVoteTransactionBody data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull final HintsPreprocessingVoteTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The whole input is decoded, including the nested vote, before equality is checked.
        return item.equals(parse(input));
    }

    @Override
    public HintsPreprocessingVoteTransactionBody getDefaultInstance() {
        return HintsPreprocessingVoteTransactionBody.DEFAULT;
    }
}
