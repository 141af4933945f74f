/*
 * Converts StakingNodeInfo records to and from protobuf wire bytes. parse reads tag and value
 * pairs into local temporaries, then builds one record from them once the input runs out, while
 * write emits the known fields in field-number order and then any retained unknown fields. measure
 * and fastEquals both call parse, so they advance the input they are given, whereas measureRecord
 * asks the record for its own size. A static counter that every parse on any instance may read and
 * raise sets the starting capacity of the unknown-field list.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.schema.StakingNodeInfoSchema;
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
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Custom field-by-field parser and writer for StakingNodeInfo model object.
 */
public final class StakingNodeInfoProtoCodec extends Codec<StakingNodeInfo> {

    /**
     * Starting capacity for the unknown-field list, raised after each parse to the largest count
     * seen so far so later lists rarely need to grow.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * maxDepth is only checked here and never passed on, because every field in this message is a
     * scalar or a list of scalars and no nested message is parsed.
     */
    @Override
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "rawtypes", "OptionalUsedAsFieldOrParameterType"})
    public StakingNodeInfo parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // If we ran out of depth, we cannot parse the message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Each temporary starts at the protobuf default, so an absent field decodes as zero,
            // false or an empty list, and a scalar field that appears twice keeps its last value.
            long temp_node_number = 0L;
            long temp_min_stake = 0L;
            long temp_max_stake = 0L;
            long temp_stake_to_reward = 0L;
            long temp_stake_to_not_reward = 0L;
            long temp_stake_reward_start = 0L;
            long temp_unclaimed_stake_reward_start = 0L;
            long temp_stake = 0L;
            // addToList returns the list to keep using, so its result is assigned back each time
            // rather than the starting empty list being modified.
            List<Long> temp_reward_sum_history = Collections.emptyList();
            int temp_weight = 0;
            long temp_pending_rewards = 0L;
            boolean temp_deleted = false;

            // Optional bag of fields which are not recognized
            List<UnknownField> $unknownFields = null;
            // Reads until no bytes remain before the current limit.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // readVarInt may end reading with EOF (that's ok, no more data
                    // left to read)
                    break;
                }
                // A tag packs the field number above three wire-type bits, e.g. tag 74 is field 9
                // (74 >>> 3) with wire type 2 (74 & 7).
                final int field = tag >>> 3;
                final FieldDefinition f = StakingNodeInfoSchema.getField(field);
                // The switch matches the whole tag, so a known field number sent with an
                // unexpected wire type misses every case and ends up in default.
                switch (tag) {
                    case (8) -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_node_number = value;
                    }
                    case (16) -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_min_stake = value;
                    }
                    case (24) -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_max_stake = value;
                    }
                    case (32) -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_stake_to_reward = value;
                    }
                    case (40) -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_stake_to_not_reward = value;
                    }
                    case (48) -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_stake_reward_start = value;
                    }
                    case (56) -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_unclaimed_stake_reward_start = value;
                    }
                    case (64) -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_stake = value;
                    }
                    case (72) -> {
                        final long value = ProtoParserTools.readInt64(input);
                        // The cap of 2097152 entries is checked before the add, so one more
                        // unpacked value is refused once the list already holds that many.
                        if (temp_reward_sum_history.size() >= 2097152) {
                            throw new ParseException("reward_sum_history size %d is greater than max 2097152"
                                    .formatted(temp_reward_sum_history.size()));
                        }
                        temp_reward_sum_history = ProtoParserTools.addToList(temp_reward_sum_history, value);
                    }
                    // The packed length is a byte count, so this check limits the bytes in the
                    // block rather than the number of values.
                    case (74) -> { // packed encoding for reward_sum_history field
                        final long length = input.readVarInt(false);
                        if (length > 2097152) {
                            throw new ParseException("reward_sum_history size " + length + " is greater than max "
                                    + 2097152);
                        }
                        // A declared length longer than the remaining input is rejected before the
                        // limit is narrowed.
                        if (input.remaining() < length) throw new BufferUnderflowException();
                        final long beforeLimit = input.limit();
                        final long beforePosition = input.position();
                        // Narrowing the limit to the packed block makes hasRemaining stop the
                        // inner loop exactly at the block's end.
                        input.limit(input.position() + length);
                        while (input.hasRemaining()) {
                            temp_reward_sum_history =
                                    ProtoParserTools.addToList(temp_reward_sum_history, ProtoParserTools.readInt64(input));
                        }
                        // The outer limit is restored first so the loop can go on with later
                        // fields; the position check then confirms that exactly length bytes were
                        // consumed.
                        input.limit(beforeLimit);
                        if (input.position() != beforePosition + length) throw new BufferUnderflowException();
                    }
                    case (80) -> {
                        // weight is the only field read as a 32-bit int.
                        final int value = ProtoParserTools.readInt32(input);
                        temp_weight = value;
                    }
                    case (88) -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_pending_rewards = value;
                    }
                    case (96) -> {
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_deleted = value;
                    }
                    default -> {
                        // Field number 0 is never valid, and wire types above 5 are refused before
                        // ProtoConstants.get maps the number to a wire type.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // A field number with no schema entry throws in strict mode; otherwise its
                        // bytes, up to 2097152, are either kept for a later write or skipped.
                        if (f == null) { // unknown field, either put into strict or into unknownFields
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                if ($unknownFields == null)
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                $unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), 2097152L)));
                            } else { // skip unknown field without reading into heap
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                            // continue goes back to the loop for the next tag instead of reaching
                            // the bad-tag exception below.
                            continue;
                        }
                        // Reached only when the field number is known but the tag matched no case,
                        // e.g. tag 10 is field 1 with wire type 2 instead of the expected 0.
                        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                + "]");
                    }
                }
            }

            // Unknown fields are sorted by UnknownField's natural ordering before being stored,
            // and the list stays null when none were seen.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Arguments follow the record's field order, with the unknown-field list last.
            return new StakingNodeInfo(
                    temp_node_number,
                    temp_min_stake,
                    temp_max_stake,
                    temp_stake_to_reward,
                    temp_stake_to_not_reward,
                    temp_stake_reward_start,
                    temp_unclaimed_stake_reward_start,
                    temp_stake,
                    temp_reward_sum_history,
                    temp_weight,
                    temp_pending_rewards,
                    temp_deleted,
                    $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged and any other exception, such as an
            // IOException or BufferUnderflowException from above, is wrapped, so callers only ever
            // see ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            else throw new ParseException(anyException);
        }
    }

    /**
     * Fields are written in field-number order, the reward-sum list through writeLongList, and
     * unknown fields go after all known ones, which matches the sorted order parse stores them in.
     */
    @Override
    public void write(@NonNull StakingNodeInfo data, @NonNull WritableSequentialData out) throws IOException {
        // Write each field if it is not the default value.
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.NODE_NUMBER, data.nodeNumber(), true);
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.MIN_STAKE, data.minStake(), true);
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.MAX_STAKE, data.maxStake(), true);
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.STAKE_TO_REWARD, data.stakeToReward(), true);
        ProtoWriterTools.writeLong(
                out, StakingNodeInfoSchema.STAKE_TO_NOT_REWARD, data.stakeToNotReward(), true);
        ProtoWriterTools.writeLong(
                out, StakingNodeInfoSchema.STAKE_REWARD_START, data.stakeRewardStart(), true);
        ProtoWriterTools.writeLong(
                out,
                StakingNodeInfoSchema.UNCLAIMED_STAKE_REWARD_START,
                data.unclaimedStakeRewardStart(),
                true);
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.STAKE, data.stake(), true);
        ProtoWriterTools.writeLongList(out, StakingNodeInfoSchema.REWARD_SUM_HISTORY, data.rewardSumHistory());
        ProtoWriterTools.writeInteger(out, StakingNodeInfoSchema.WEIGHT, data.weight(), true);
        ProtoWriterTools.writeLong(out, StakingNodeInfoSchema.PENDING_REWARDS, data.pendingRewards(), true);
        ProtoWriterTools.writeBoolean(out, StakingNodeInfoSchema.DELETED, data.deleted(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // Rebuilds the tag as field << 3 | wire type, e.g. field 20 with wire type 2 gives
                // 162, relying on the wire type's ordinal being the number that ProtoConstants.get
                // mapped from in parse.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The bytes captured by extractField are written back as they are, so a parse
                // followed by a write keeps the unknown fields.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Returns the number of bytes one full parse consumes; the input stays advanced past the
     * message, and the long difference is cast to int.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(StakingNodeInfo record) {
        // Uses the size the record itself reports instead of encoding it to count bytes.
        return record.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull StakingNodeInfo item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole message and compares it with equals, so it costs as much as a parse
        // and moves the input position the same way.
        return item.equals(parse(input));
    }

    @Override
    public StakingNodeInfo getDefaultInstance() {
        // Returns the shared default instance, whose fields match the zero, false and empty
        // defaults that parse starts from.
        return StakingNodeInfo.DEFAULT;
    }
}
