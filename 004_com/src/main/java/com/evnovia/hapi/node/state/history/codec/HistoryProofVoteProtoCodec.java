/*
 * Converts HistoryProofVote, whose content is a oneof holding either a nested HistoryProof or a
 * congruent node id, to and from protobuf. parse starts from the shared VOTE_UNSET value and
 * replaces the oneof each time either field is read, so the last one on the wire wins. write emits
 * only the field matching the current kind. A nested proof is parsed by HistoryProof.PROTOBUF
 * inside a narrowed read limit, one depth level lower.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.hapi.node.state.history.schema.HistoryProofVoteSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Codec for a {@link  HistoryProofVote }
 *
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "unused", "EnhancedSwitchMigration"})
public final class HistoryProofVoteProtoCodec implements Codec<HistoryProofVote> {
    // This is the unset oneof, carrying a null value. It is the starting state, so a message with
    // neither field parses to UNSET.
    public static final OneOf<HistoryProofVote.VoteOneOfType> VOTE_UNSET =
            new OneOf<>(HistoryProofVote.VoteOneOfType.UNSET, null);

    // A negative depth is rejected. Nested proofs receive maxDepth - 1, so maxDepth 0 allows only
    // an absent or zero-length proof.
    @Override
    @NonNull
    public HistoryProofVote parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // final state to use for the parsed value
            OneOf<HistoryProofVote.VoteOneOfType> temp_vote = VOTE_UNSET;

            // Reading stops when the input is empty or an end of stream is hit while reading a
            // tag.
            while (input.hasRemaining()) {
                int fieldTag;
                try {
                    fieldTag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                // Since a tag is (fieldNum << 3) | wireType, tag 10 is field 1 length-delimited
                // and tag 16 is field 2 as a varint (wire type 0).
                final int fieldNum = fieldTag >>> 3;
                final com.evnovia.pbj.runtime.FieldDefinition field =
                        HistoryProofVoteSchema.getField(fieldNum);
                switch (fieldTag) {
                    case 10 -> {
                        // proof
                        com.evnovia.hapi.node.state.history.HistoryProof value;
                        final int messageLength = input.readVarInt(false);
                        // Length 0 stands for an all-default proof, so HistoryProof.DEFAULT is
                        // used without a nested parse.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.state.history.HistoryProof.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("proof size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            // The limit is set to the end of the proof so the nested parse sees
                            // only its bytes. The proof must fit inside the current limit and be
                            // consumed exactly, or an underflow or overflow is thrown and then
                            // wrapped below.
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.state.history.HistoryProof.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally keeps the outer bounds even when
                                // the nested parse fails.
                                input.limit(limitBefore);
                            }
                        }
                        // Any earlier vote, proof or node id, is discarded here.
                        temp_vote = new OneOf<>(HistoryProofVote.VoteOneOfType.PROOF, value);
                    }

                    case 16 -> {
                        // congruent_node_id
                        final long value = ProtoParserTools.readUint64(input);
                        // The long is boxed into the OneOf, and write unboxes it with a Long cast.
                        temp_vote = new OneOf<>(HistoryProofVote.VoteOneOfType.CONGRUENT_NODE_ID, value);
                    }

                    default -> {
                        final int wireType = fieldTag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown numbers are skipped unless strictMode is set. A number the
                        // schema knows but sent with another wire type, such as tag 18 for field
                        // 2, takes the non-null branch and fails.
                        switch (field) {
                            case null -> {
                                // we have encountered an unknown field, so we skip it
                                if (strictMode) {
                                    throw new com.evnovia.pbj.runtime.UnknownFieldException(fieldNum);
                                } else {
                                    ProtoParserTools.skipField(
                                            input,
                                            com.evnovia.pbj.runtime.ProtoConstants.get(wireType),
                                            2097152L);
                                }
                            }
                            default ->
                                throw new IOException("Bad tag [" + fieldTag + "], field [" + fieldNum + "] wireType ["
                                        + wireType + "]");
                        }
                    }
                }
            }
            return new HistoryProofVote(temp_vote);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                // Do not re-wrap ParseException and throw it as it is
                throw parseException;
            }
            // Non-parse exceptions are wrapped, so ParseException is the only error callers see.
            throw new ParseException(anyException);
        }
    }

    // Writes at most one field: the proof through its codec when the kind is PROOF, the node id as
    // a long when it is CONGRUENT_NODE_ID, and nothing for UNSET.
    @Override
    public void write(@NonNull final HistoryProofVote data, @NonNull final WritableSequentialData out) throws IOException {
        if (data.vote().kind() == HistoryProofVote.VoteOneOfType.PROOF) {
            ProtoWriterTools.writeMessage(
                    out, HistoryProofVoteSchema.PROOF, (com.evnovia.hapi.node.state.history.HistoryProof)
                    data.vote().as(), com.evnovia.hapi.node.state.history.HistoryProof.PROTOBUF);
        }
        if (data.vote().kind() == HistoryProofVote.VoteOneOfType.CONGRUENT_NODE_ID) {
            ProtoWriterTools.writeLong(out, HistoryProofVoteSchema.CONGRUENT_NODE_ID, (Long)
                    data.vote().as(), true);
        }
    }

    // Counts the bytes one parse consumes and leaves the input advanced past them.
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();

        return (int) (end - start);
    }

    @Override
    public int measureRecord(HistoryProofVote data) {
        return data.protobufSize();
    }

    // Does a full parse and then equals, so malformed input throws rather than returning false.
    @Override
    public boolean fastEquals(@NonNull final HistoryProofVote item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public HistoryProofVote getDefaultInstance() {
        return HistoryProofVote.DEFAULT;
    }
}
