/*
 * Reads and writes a ConsensusSnapshot in protobuf wire format. parse loops over tagged fields,
 * keeping each value in a local that starts at its default. For the three embedded-message fields
 * it narrows the input's limit to the declared length, calls the nested codec with one less depth,
 * then restores the limit. Repeated fields grow by one element per occurrence and are capped in
 * count, and lengths are capped at 2 MiB. write emits the six fields in field-number order, while
 * measure and fastEquals both work by running a full parse.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.ConsensusSnapshot;
import com.evnovia.hapi.platform.state.JudgeId;
import com.evnovia.hapi.platform.state.MinimumJudgeInfo;
import com.evnovia.hapi.platform.state.schema.ConsensusSnapshotSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

public final class ConsensusSnapshotProtoCodec implements Codec<ConsensusSnapshot> {

    /**
     * The depth check happens before the try, so this ParseException reaches the caller directly
     * rather than being rewrapped.
     */
    @Override
    @NonNull
    public ConsensusSnapshot parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws com.evnovia.pbj.runtime.ParseException {
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_round = 0;
            List<Bytes> temp_judge_hashes = Collections.emptyList();
            List<MinimumJudgeInfo> temp_minimum_judge_info_list = Collections.emptyList();
            long temp_next_consensus_number = 0;
            Timestamp temp_consensus_timestamp = null;
            List<JudgeId> temp_judge_ids = Collections.emptyList();

            // Reading stops when hasRemaining turns false or when reading a tag hits end of
            // stream; a nested call therefore ends at the limit its parent set.
            while (input.hasRemaining()) {
                final int tag;
                try {
                  tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // There are no more fields
                    break;
                }
                // A tag is the field number shifted left by three with the wire type in the low
                // three bits; tag 26 gives field 26 >>> 3 = 3 and wire type 26 & 7 = 2.
                final int field = tag >>> 3;

                // The schema lookup is only consulted in the default branch, to tell an unknown
                // field number from a known one sent with the wrong wire type.
                final FieldDefinition f = ConsensusSnapshotSchema.getField(field);
                // Matching on the whole tag checks number and wire type together: 8 and 32 are
                // fields 1 and 4 as varints, and 18, 26, 42 and 50 are fields 2, 3, 5 and 6 as
                // length-delimited values.
                switch (tag) {
                    case 8:
                        temp_round = com.evnovia.pbj.runtime.ProtoParserTools.readUint64(input);
                        break;
                    case 18:
                        // Each judge hash occurrence is one length-delimited byte string of at
                        // most 2 * 1024 * 1024 = 2,097,152 bytes.
                        var judge_hashes = com.evnovia.pbj.runtime.ProtoParserTools.readBytes(input, (2 * (1024 * 1024))
                        );
                        // check against size limit for judge_hashes
                        if (temp_judge_hashes.size() >= (2 * (1024 * 1024))) {
                            throw new com.evnovia.pbj.runtime.ParseException("judge_hashes size %d is greater than max %d".formatted(temp_judge_hashes.size(), (2 * (1024 * 1024))));
                        }
                        // The returned list replaces the local, which starts as
                        // Collections.emptyList() and cannot be appended to directly.
                        temp_judge_hashes = com.evnovia.pbj.runtime.ProtoParserTools.addToList(temp_judge_hashes,judge_hashes);
                        break;
                    case 26:
                        MinimumJudgeInfo minimum_judge_info_list;
                        // A zero length prefix stands for an embedded message with every field at
                        // its default, so DEFAULT is used without calling the nested parser.
                        final int minimum_judge_info_list_SIZE = input.readVarInt(false);
                        if (minimum_judge_info_list_SIZE == 0) {
                            minimum_judge_info_list = MinimumJudgeInfo.DEFAULT;
                        } else {
                            if (minimum_judge_info_list_SIZE > (2 * (1024 * 1024))) {
                                throw new com.evnovia.pbj.runtime.ParseException("minimum_judge_info_list size "+minimum_judge_info_list_SIZE+" is greater than max "+(2 * (1024 * 1024)));
                            }
                            // The outer limit and start position are saved so the nested parse can
                            // be fenced to exactly the declared length and the fence removed
                            // afterwards.
                            long minimum_judge_info_list_LIMIT = input.limit();
                            long minimum_judge_info_list_START_POS = input.position();
                            try {
                                // A length running past the current limit, e.g. start 100, size
                                // 20, limit 110, is rejected before any of its bytes are read.
                                if (minimum_judge_info_list_START_POS + minimum_judge_info_list_SIZE > minimum_judge_info_list_LIMIT) {
                                    throw new BufferUnderflowException();
                                }
                                // With start 100 and size 10 the limit becomes 110, so the nested
                                // parser's loop ends at the message boundary instead of reading
                                // into the snapshot's next field.
                                input.limit(minimum_judge_info_list_START_POS + minimum_judge_info_list_SIZE);
                                minimum_judge_info_list = MinimumJudgeInfo.PROTOBUF.parse(input,strictMode,maxDepth - 1);
                                // The nested parse must have consumed exactly the declared bytes;
                                // any other end position is rejected.
                                if ((minimum_judge_info_list_START_POS + minimum_judge_info_list_SIZE) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring in finally puts the outer limit back even when the
                                // nested parse throws, so the buffer is not left fenced.
                                input.limit(minimum_judge_info_list_LIMIT);
                            }
                        }
                        // check against size limit for minimum_judge_info_list
                        if (temp_minimum_judge_info_list.size() >= (2 * (1024 * 1024))) {
                            throw new com.evnovia.pbj.runtime.ParseException("minimum_judge_info_list size %d is greater than max %d".formatted(temp_minimum_judge_info_list.size(), (2 * (1024 * 1024))));
                        }
                        temp_minimum_judge_info_list = com.evnovia.pbj.runtime.ProtoParserTools.addToList(temp_minimum_judge_info_list,minimum_judge_info_list);
                        break;
                    case 32:
                        temp_next_consensus_number = com.evnovia.pbj.runtime.ProtoParserTools.readUint64(input);
                        break;
                    // A single embedded message: a later occurrence replaces the earlier value
                    // instead of being added to a list.
                    case 42:
                        Timestamp consensus_timestamp;
                        final int consensus_timestamp_SIZE = input.readVarInt(false);
                        if (consensus_timestamp_SIZE == 0) {
                            consensus_timestamp = Timestamp.DEFAULT;
                        } else {
                            if (consensus_timestamp_SIZE > (2 * (1024 * 1024))) {
                                throw new com.evnovia.pbj.runtime.ParseException("consensus_timestamp size "+consensus_timestamp_SIZE+" is greater than max "+(2 * (1024 * 1024)));
                            }
                            long consensus_timestamp_LIMIT = input.limit();
                            long consensus_timestamp_START_POS = input.position();
                            try {
                                if (consensus_timestamp_START_POS + consensus_timestamp_SIZE > consensus_timestamp_LIMIT) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(consensus_timestamp_START_POS + consensus_timestamp_SIZE);
                                consensus_timestamp = Timestamp.PROTOBUF.parse(input,strictMode,maxDepth - 1);
                                if ((consensus_timestamp_START_POS + consensus_timestamp_SIZE) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(consensus_timestamp_LIMIT);
                            }
                        }
                        temp_consensus_timestamp = consensus_timestamp;
                        break;
                    case 50:
                        // Judge ids use the same fenced sub-parse as field 3, followed by the same
                        // count cap of 2,097,152 entries.
                        JudgeId judge_ids;
                        final int judge_ids_SIZE = input.readVarInt(false);
                        if (judge_ids_SIZE == 0) {
                            judge_ids = JudgeId.DEFAULT;
                        } else {
                            if (judge_ids_SIZE > (2 * (1024 * 1024))) {
                                throw new com.evnovia.pbj.runtime.ParseException("judge_ids size "+judge_ids_SIZE+" is greater than max "+(2 * (1024 * 1024)));
                            }
                            long judge_ids_LIMIT = input.limit();
                            long judge_ids_START_POS = input.position();
                            try {
                                if (judge_ids_START_POS + judge_ids_SIZE > judge_ids_LIMIT) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(judge_ids_START_POS + judge_ids_SIZE);
                                judge_ids = JudgeId.PROTOBUF.parse(input,strictMode,maxDepth - 1);
                                if ((judge_ids_START_POS + judge_ids_SIZE) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(judge_ids_LIMIT);
                            }
                        }
                        // check against size limit for judge_ids
                        if (temp_judge_ids.size() >= (2 * (1024 * 1024))) {
                            throw new com.evnovia.pbj.runtime.ParseException("judge_ids size %d is greater than max %d".formatted(temp_judge_ids.size(), (2 * (1024 * 1024))));
                        }
                        temp_judge_ids = com.evnovia.pbj.runtime.ProtoParserTools.addToList(temp_judge_ids,judge_ids);
                        break;
                    default: {
                        // Reached for any tag not matched above. Field number 0 and wire types 6
                        // and 7 are malformed; an unknown field number is skipped in lenient mode,
                        // with lengths capped at 2 MiB, and a known field number with another wire
                        // type, e.g. tag 10 (field 1, wire type 2), is an error.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // otherwise, skip over this value
                                com.evnovia.pbj.runtime.ProtoParserTools.skipField(input, ProtoConstants.get(wireType),(2 * (1024 * 1024)));
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Fields never seen keep their defaults: zero for the two numbers, empty lists, and a
            // null timestamp.
            return new ConsensusSnapshot(temp_round, temp_judge_hashes,
                    temp_minimum_judge_info_list, temp_next_consensus_number,
                    temp_consensus_timestamp, temp_judge_ids);
        } catch (Exception anyException) {
            // ParseExceptions, including the size-limit ones raised inside the loop, pass through
            // unchanged; IOExceptions, buffer underflow or overflow and any other exception are
            // wrapped.
            if (anyException instanceof com.evnovia.pbj.runtime.ParseException e) throw e;
            throw new com.evnovia.pbj.runtime.ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final ConsensusSnapshot data, @NonNull final WritableSequentialData output) throws IOException {
        // Fields are written in ascending number order, 1 through 6.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(output, ConsensusSnapshotSchema.ROUND, data.round(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBytesList(output, ConsensusSnapshotSchema.JUDGE_HASHES, data.judgeHashes());
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList(output, ConsensusSnapshotSchema.MINIMUM_JUDGE_INFO_LIST, data.minimumJudgeInfoList(),MinimumJudgeInfo.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(output, ConsensusSnapshotSchema.NEXT_CONSENSUS_NUMBER, data.nextConsensusNumber(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(output, ConsensusSnapshotSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(), Timestamp.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList(output, ConsensusSnapshotSchema.JUDGE_IDS, data.judgeIds(),JudgeId.PROTOBUF);
    }

    /**
     * Parses from the current position with the single-argument parse and reports how many bytes
     * it consumed; the input is left advanced past the message, and the long difference is
     * narrowed to int.
     */
    public int measure(@NonNull ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ConsensusSnapshot data) {
        // The size is taken from the record's own protobufSize rather than computed here.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull ConsensusSnapshot item, @NonNull ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        // Not a byte comparison: the input is fully parsed and consumed, then compared with item
        // by equals.
        return item.equals(this.parse(input));
    }
    @Override
    public ConsensusSnapshot getDefaultInstance(){
            return ConsensusSnapshot.DEFAULT;
        }
}
