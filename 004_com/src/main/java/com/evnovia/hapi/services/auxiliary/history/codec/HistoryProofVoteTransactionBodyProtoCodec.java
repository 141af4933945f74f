/*
 * Converts a HistoryProofVoteTransactionBody to and from protobuf wire bytes. parse reads tags
 * until the input is exhausted, taking a 64-bit construction id from field 1 and a nested
 * HistoryProofVote from field 2. write emits the same fields in that order. The vote is parsed by
 * HistoryProofVote.PROTOBUF while the input limit is narrowed to the embedded bytes and the depth
 * budget is lowered by one. measure and fastEquals are built on parse, and measureRecord uses the
 * record's protobufSize.
 */
package com.evnovia.hapi.services.auxiliary.history.codec;

import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.schema.HistoryProofVoteTransactionBodySchema;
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

/**
 * Protobuf codec for HistoryProofVoteTransactionBody
 */
public final class HistoryProofVoteTransactionBodyProtoCodec implements Codec<HistoryProofVoteTransactionBody> {
    /**
     * {@inheritDoc}
     * 
     * Parses until the input is exhausted. Fields that are not in the schema are skipped,
     * or rejected when strict mode is on.
     *
     */
    @Override
    @NonNull
    public HistoryProofVoteTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // A negative budget means the nesting has gone past what the first caller allowed, so
        // parsing fails before anything is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starting values stand for absent fields: 0 for the construction id and null for the
            // vote. An empty field 2 gives HistoryProofVote.DEFAULT instead.
            long temp_construction_id = 0L;

            HistoryProofVote temp_vote = null;
        
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag packs field number and wire type. Running out of bytes here ends the
                    // message normally rather than failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = HistoryProofVoteTransactionBodySchema.getField(field);
                // The switch uses the full tag: 8 means field 1 encoded as a varint, and 18 means
                // field 2 encoded as a length-delimited message.
                switch (tag) {
                    case (8) -> {
                        // Field com.evnovia.hapi.services.auxiliary.history.HistoryProofVoteTransactionBody.construction_id()
                        final long value = ProtoParserTools.readUint64(input);
                        temp_construction_id = value;
                    }
                    case (18) -> {
                        // Field com.evnovia.hapi.services.auxiliary.history.HistoryProofVoteTransactionBody.vote()
                        final HistoryProofVote value;
                        // The varint length prefix gives how many following bytes belong to the
                        // embedded vote.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = HistoryProofVote.DEFAULT;
                        } else {
                            // A length above the 2097152-byte cap is rejected before any vote
                            // bytes are consumed.
                            if (messageLength > 2097152) {
                                throw new ParseException("vote size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared end past the current limit means the input is too
                                // short for the message it announces.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit is set to the vote's end so the nested parse, which
                                // reads until no input remains, cannot run into the fields that
                                // follow.
                                input.limit(startPos + messageLength);
                                value = HistoryProofVote.PROTOBUF.parse(input,strictMode,maxDepth - 1);
                                // The nested parse must stop exactly at the declared end: startPos
                                // 20 with length 4 must finish at 24.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer view is right
                                // again whether the nested parse returns or throws.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated field 2 overwrites any vote read earlier.
                        temp_vote = value;
                    }
                    default ->  {
                        // tag = field number + wire type; the wire type is the last 3 bits
                        final int wireType = tag & 7;
                        // Reject a field number of zero
                        if (field == 0) {
                            // A field number of zero is never valid in protobuf, so the tag is
                            // rejected.
                            throw new java.io.IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            // Wire types 6 and 7 are not defined in protobuf, so such a tag cannot
                            // be skipped safely.
                            throw new java.io.IOException("Cannot understand wire_type of " + wireType);
                        }
                        // The field did not match any defined field. In particular, this field was not in the schema.
                        if (f == null) {
                            // An unknown field fails in strict mode. Otherwise it is skipped by
                            // its wire type, and reading moves on to the next tag.
                            if(strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // skip the field
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                continue;
                            }
                        }
                        // A schema field with an unexpected wire type lands here, for example tag
                        // 10, which is field 1 sent length-delimited.
                        throw new java.io.IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                    }
                }
            }
        
            return new HistoryProofVoteTransactionBody(
                temp_construction_id,
                temp_vote);
        } catch (Exception anyException) {
            // Non-ParseException failures are wrapped, so callers of parse only ever see
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new com.evnovia.pbj.runtime.ParseException(anyException);
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final HistoryProofVoteTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, HistoryProofVoteTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        // The vote is written as a length-delimited field 2 using its own codec, the form the
        // tag-18 branch reads back.
        ProtoWriterTools.writeMessage(out, HistoryProofVoteTransactionBodySchema.VOTE, data.vote(), HistoryProofVote.PROTOBUF);
    }
    /**
     * Measures the number of bytes the next message in the input takes, by parsing it.
     *
     * @param input Measure the byte size of the input data
     * @return Number of bytes consumed from the input while parsing
     * @throws ParseException if parsing fails causing sizing to fail
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The bytes consumed are found by parsing the next message and subtracting start from end
        // position.
        return (int)(end - start);
    }
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int measureRecord(HistoryProofVoteTransactionBody data) {
        return data.protobufSize();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull HistoryProofVoteTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // Equality is decided by fully parsing the input and calling equals on the result.
        return item.equals(parse(input));
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public HistoryProofVoteTransactionBody getDefaultInstance() {
        // Returns the shared DEFAULT constant instead of building a new empty body.
        return HistoryProofVoteTransactionBody.DEFAULT;
    }
}
