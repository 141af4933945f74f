package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.HistoryProof;
import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.hapi.node.state.history.schema.HistoryProofVoteSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * Protobuf codec for HistoryProofVote. Field 1 (proof) and field 2 (congruent_node_id) form the
 * oneof vote.
 */
public final class HistoryProofVoteProtoCodec extends Codec<HistoryProofVote> {
    /** Starting size of the array used to store unknown fields */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Marks that no vote has been seen yet; strict mode compares against it to detect a second
     * vote.
     */
    public static final OneOf<HistoryProofVote.VoteOneOfType> VOTE_UNSET = new OneOf<>(HistoryProofVote.VoteOneOfType.UNSET, null);

    /**
     * Non-blocking PBJ parser for Protocol Buffers format.
     *
     * @param input input stream to parse data from, expected to be in
     * Protocol Buffers format
     * @param strictMode When true, the parser will throw an exception if
     * repeated or "oneof" fields that should be singular appear more than
     * once.  When false, the parser will keep the later value observed.
     * @param parseUnknownFields When false, the parser will skip unknown fields
     * encountered in the input.  When true, the parser will collect unknown
     * fields encountered in the input into the resulting object.
     * @param maxDepth maximum allowed message nesting depth that the parser
     * will complete.  Negative values cause a parse exception.
     * @param maxSize maximum allowed size of a nested message or field
     */
    @Override
    @NonNull
    protected final HistoryProofVote parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // Each nested proof gets maxDepth - 1, so a negative budget stops parsing here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            OneOf<HistoryProofVote.VoteOneOfType> temp_vote = VOTE_UNSET;
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break; // reached end of buffer
                }

                int field = tag >>> 3;
                FieldDefinition f = HistoryProofVoteSchema.getField(field);

                // Tag 10 is field 1, length-delimited. Tag 16 is field 2 as a varint (2 << 3 | 0).
                // Any other tag, including these field numbers with other wire types, goes to
                // defaultCase.
                switch (tag) {
                    case 10 -> {
                        // Strict mode rejects a proof once any vote is held, whether a proof or a
                        // node id. Otherwise the last vote on the wire wins.
                        if (strictMode && !temp_vote.equals(VOTE_UNSET))
                            throw new ParseException("A non-repeated vote encountered more than once");
                        HistoryProof value;
                        int messageLength = input.readVarInt(false);
                        // A zero-length proof becomes HistoryProof.DEFAULT but is still recorded
                        // as a PROOF vote.
                        if (messageLength == 0) {
                            value = HistoryProof.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("proof size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit the current limit, and the nested
                                // parse must end exactly at startPos + messageLength.
                                if (startPos + messageLength > limitBefore)
                                    throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = HistoryProof.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // Note: input will be updated to the proper position by parse
                                input.limit(limitBefore);
                            }
                        }
                        temp_vote = new OneOf<>(HistoryProofVote.VoteOneOfType.PROOF, value);
                    }
                    case 16 -> {
                        // The uint64 is kept bit-for-bit in a long, so values above Long.MAX_VALUE
                        // read back as negative. This case replaces any earlier vote regardless of
                        // strictMode.
                        long value = ProtoParserTools.readUint64(input);
                        temp_vote = new OneOf<>(HistoryProofVote.VoteOneOfType.CONGRUENT_NODE_ID, value);
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            if ($unknownFields != null) {
                // Keep unknown fields ordered by field number, and remember the largest count seen
                // so later lists start with a fitting capacity.
                Collections.sort($unknownFields);
                // This counter is static, so it is shared by every parse in this class and only
                // ever grows.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new HistoryProofVote(temp_vote, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged; buffer and IO failures are wrapped.
            if (anyException instanceof ParseException pe) throw pe; // just re-throw
            throw new ParseException(anyException); // wrap in parse exception
        }
    }

    /**
     * The unknown-field list is created lazily here, so the caller must keep the returned list.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Protobuf defines wire types 0 to 5 only.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        // Reaching here means a known field number arrived with the wrong wire type, for example
        // tag 8 for field 1.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Write this object to the output stream in PROTOBUF format using this codec.
     *
     * @param data The data to write
     * @param out The output stream to write to
     * @throws IOException if there is a problem writing
     */
    @Override
    protected final void writeImpl(@NonNull HistoryProofVote data, @NonNull WritableSequentialData out) throws IOException {
        // Only the branch matching the oneof kind writes. An unset vote writes no fields, only the
        // unknown fields.
        if (data.vote().kind() == HistoryProofVote.VoteOneOfType.PROOF) {
            ProtoWriterTools.writeMessage(out, HistoryProofVoteSchema.PROOF, (HistoryProof) data.vote().as(), HistoryProof.PROTOBUF);
        }
        if (data.vote().kind() == HistoryProofVote.VoteOneOfType.CONGRUENT_NODE_ID) {
            // The cast holds because the kind check guarantees the oneof holds a Long.
            ProtoWriterTools.writeLong(out, HistoryProofVoteSchema.CONGRUENT_NODE_ID, (Long) data.vote().as(), true);
        }
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Same tag rebuild as at parse time: field 5 with wire type 0 gives 5 << 3 | 0 =
                // 40.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write this object to the given byte array in PROTOBUF format using
     * this codec.
     *
     * @param data The data to write
     * @param output The output to write to
     * @param startOffset The starting offset
     * @return number of bytes the data takes up
     */
    @SuppressWarnings("UnnecessarilyFullyQualified")
    @Override
    protected final int writeImpl(@NonNull HistoryProofVote data, @NonNull final byte[] output, final int startOffset) {
        // Must produce the same bytes as the stream writer above. writeInt64 here and writeLong
        // there both encode field 2.
        int offset = startOffset;
        if (data.vote().kind() == HistoryProofVote.VoteOneOfType.PROOF) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, HistoryProofVoteSchema.PROOF, (HistoryProof) data.vote().as(), HistoryProof.PROTOBUF);
        }
        if (data.vote().kind() == HistoryProofVote.VoteOneOfType.CONGRUENT_NODE_ID) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, HistoryProofVoteSchema.CONGRUENT_NODE_ID, (Long) data.vote().as(), true);
        }
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes that would be written if this {@link Codec} were to write the given item.
     *
     * @param data The data item to measure
     * @return number of bytes that would be written to write this item
     */
    @Override
    public int measureRecord(HistoryProofVote data) {
        return data.protobufSize();
    }

    /**
     * Gets the default instance for type {@code T}
     */
    @Override
    public HistoryProofVote getDefaultInstance() {
        return HistoryProofVote.DEFAULT;
    }
}
