/*
 * Reads and writes a consensus snapshot in protobuf wire format. parse loops over tags until the
 * input runs out and dispatches on the full tag, meaning field number and wire type together.
 * Varint fields 1 and 4 are read directly. Length-delimited fields 3, 5 and 6 are parsed by their
 * nested codecs inside a temporarily narrowed input limit. Unmatched tags are rejected, skipped or
 * kept as unknown fields, depending on whether the field number is known and on the strict and
 * unknown-field flags. write emits the known fields and then replays stored unknown fields, while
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

public final class ConsensusSnapshotProtoCodec extends Codec<ConsensusSnapshot> {

    /**
     * Shared by every parse, this grows to the largest unknown-field count seen so far, so later
     * parses presize their list. For example, after a message with three unknown fields, each new
     * list starts with capacity 3.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;


    @NonNull
    @Override
    public ConsensusSnapshot parse(@NonNull final ReadableSequentialData input,
            final boolean strictMode, final boolean parseUnknownFields, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long round = 0L;
            List<MinimumJudgeInfo> minimumJudgeInfoList = Collections.emptyList();
            long nextConsensusNumber = 0L;
            Timestamp consensusTimestamp = null;
            List<JudgeId> judgeIds = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            // Each local keeps its default until its field is seen. A field that never appears
            // stays zero, an empty list or null.
            while (input.hasRemaining()) {
                final int fieldTag;
                try {
                    fieldTag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // We are done. This just means we found the end of the file in a strange place, but that's okay.
                    break;
                }
                // A tag is the field number shifted left three bits, ORed with the wire type, so
                // tag 26 is field 3 with wire type 2. The schema lookup is used only in the
                // default branch, to tell an unknown field from a known one with a wrong wire
                // type.
                final int fieldNum = fieldTag >>> 3;
                final FieldDefinition field = ConsensusSnapshotSchema.getField(fieldNum);
                // Switching on the whole tag means a known field arriving with any other wire type
                // falls through to the default branch.
                switch (fieldTag) {
                    case 8 /*field 1 as WIRE_TYPE_VARINT*/ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        // If a scalar field appears more than once, the last occurrence wins.
                        round = value;
                    }
                    case 26 /*field 3 as WIRE_TYPE_DELIMITED*/ -> {
                        final int length3 = input.readVarInt(false);
                        MinimumJudgeInfo value;
                        // A zero-length body yields the default instance without calling the
                        // nested parser.
                        if (length3 == 0) {
                            value = MinimumJudgeInfo.DEFAULT;
                        } else {
                            // A declared length over 2097152 bytes is refused before anything is
                            // read.
                            if (length3 > 2097152) {
                                throw new ParseException(
                                        "minimum_judge_info_list size " + length3 + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The body must fit inside the current limit. A position of 10
                                // with a length of 5 needs a limit of at least 15.
                                if ((startPos + length3) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the body's end keeps the nested parser
                                // from reading into the next field. Afterwards it must have
                                // consumed exactly the body: stopping at 14 when the end is 15
                                // raises an overflow exception.
                                input.limit(startPos + length3);
                                value = MinimumJudgeInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if ((startPos + length3) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the narrowed window never outlives this field.
                                input.limit(limitBefore);
                            }
                        }
                        // Each occurrence of field 3 appends one element. The check runs before
                        // the add, so the list holds at most 2097152 entries.
                        if (minimumJudgeInfoList.size() >= 2097152) {
                            throw new ParseException(
                                    "minimum_judge_info_list size %d is greater than max 2097152".formatted(minimumJudgeInfoList.size()));
                        }
                        minimumJudgeInfoList = ProtoParserTools.addToList(minimumJudgeInfoList, value);
                    }
                    case 32 /*field 4 as WIRE_TYPE_VARINT*/ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        nextConsensusNumber = value;
                    }
                    case 42 /*field 5 as WIRE_TYPE_DELIMITED*/ -> {
                        final int length5 = input.readVarInt(false);
                        Timestamp value;
                        if (length5 == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (length5 > 2097152) {
                                throw new ParseException(
                                        "consensus_timestamp size " + length5 + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + length5) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length5);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if ((startPos + length5) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Unlike the list fields, a repeated timestamp replaces the earlier one,
                        // so the last occurrence is kept.
                        consensusTimestamp = value;
                    }
                    case 50 /*field 6 as WIRE_TYPE_DELIMITED*/ -> {
                        final int length6 = input.readVarInt(false);
                        JudgeId value;
                        if (length6 == 0) {
                            value = JudgeId.DEFAULT;
                        } else {
                            if (length6 > 2097152) {
                                throw new ParseException("judge_ids size " + length6 + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + length6) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length6);
                                value = JudgeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if ((startPos + length6) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // This applies the same per-element cap as the field 3 list, also checked
                        // before the add.
                        if (judgeIds.size() >= 2097152) {
                            throw new ParseException(
                                    "judge_ids size %d is greater than max 2097152".formatted(judgeIds.size()));
                        }
                        judgeIds = ProtoParserTools.addToList(judgeIds, value);
                    }
                    default -> {
                        final int fieldNumber = fieldTag >>> 3;
                        final int wireType = fieldTag & 7;
                        // Field number 0 and wire types 6 and 7 fail in every mode, before
                        // strictness or the schema is consulted.
                        if (fieldNumber == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // We failed to match the tag above. This is either an unknown field or it is a known field
                        // that has an unexpected wire type. Either way, we will throw or add to the unknown fields
                        // that we'll store.
                        if (field == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNumber);
                            }
                            // There may be multiple unknown fields we see, so need to store list of unknown fields
                            // to add to structure
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                // The field's raw bytes are kept, up to 2097152, so that write can
                                // emit them again later.
                                unknownFields.add(new UnknownField(fieldNumber, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType),
                                                2097152L)));
                            } else {
                                // The field's bytes are still consumed, so the loop resumes
                                // exactly at the next tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            // A known field number with an unexpected wire type is an error even
                            // in lenient mode.
                            throw new IOException("Bad tag [" + fieldTag + "], field [" + fieldNumber + "] wireType " +
                                    "[" + wireType + "]");
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // Unknown fields are stored in UnknownField's own ordering, not in arrival order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ConsensusSnapshot(round, minimumJudgeInfoList, nextConsensusNumber, consensusTimestamp, judgeIds, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Anything else, such as the IOExceptions
            // above or the buffer under- and overflow checks, is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final ConsensusSnapshot data,
            @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in ascending field-number order (1, 3, 4, 5, 6), and the
        // unknown fields always come after them.
        ProtoWriterTools.writeLong(out, ConsensusSnapshotSchema.ROUND, data.round(), true);
        ProtoWriterTools.writeMessageList(out, ConsensusSnapshotSchema.MINIMUM_JUDGE_INFO_LIST, data.minimumJudgeInfoList(), MinimumJudgeInfo.PROTOBUF);
        ProtoWriterTools.writeLong(out, ConsensusSnapshotSchema.NEXT_CONSENSUS_NUMBER, data.nextConsensusNumber(), true);
        ProtoWriterTools.writeMessage(out, ConsensusSnapshotSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, ConsensusSnapshotSchema.JUDGE_IDS, data.judgeIds(), JudgeId.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> { 
                // The tag is rebuilt from the field number and the wire type's ordinal: field 9
                // with ordinal 2 gives 9 << 3 | 2 = 74. The stored bytes are written after it.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Parses from the current position and returns how many bytes the message took. The input is
     * left positioned after the message, and parse errors propagate.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ConsensusSnapshot data) {
        // The size comes from the record itself rather than from encoding it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final ConsensusSnapshot item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // There is no byte-level shortcut here: the input is fully parsed, which advances it, and
        // the result is compared with equals.
        return item.equals(this.parse(input));
    }

    @Override
    public ConsensusSnapshot getDefaultInstance() {
        return ConsensusSnapshot.DEFAULT;
    }
}
