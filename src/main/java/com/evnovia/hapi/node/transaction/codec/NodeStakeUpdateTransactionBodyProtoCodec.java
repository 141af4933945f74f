/*
 * Converts NodeStakeUpdateTransactionBody records to and from protobuf wire bytes. parseImpl reads
 * tag/value pairs until the input runs out and keeps each field in a local variable. For nested
 * Timestamp, NodeStake and Fraction messages it calls their own codecs, with the input limit
 * narrowed to the message and the depth reduced by one. Tags it does not match go to defaultCase,
 * which rejects, keeps or skips them. Both writeImpl variants write the same fields in ascending
 * field-number order, one to a stream and one into a byte array, and then append any kept unknown
 * fields. The static capacity hint for unknown fields is shared by every parse in the process.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.transaction.NodeStake;
import com.evnovia.hapi.node.transaction.NodeStakeUpdateTransactionBody;
import com.evnovia.hapi.node.transaction.schema.NodeStakeUpdateTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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
 * Native codec for reading, writing, and measuring protobuf bytes for a NodeStakeUpdateTransactionBody.
 */
public final class NodeStakeUpdateTransactionBodyProtoCodec extends Codec<NodeStakeUpdateTransactionBody> {
    /**
     * Keeps the maximum number of unknown fields parsed so far - to be reused.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final NodeStakeUpdateTransactionBody parseImpl(@NonNull final ReadableSequentialData input,
            final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {

        // Each nested message is parsed with maxDepth - 1, so a chain of nested messages deeper
        // than the starting maxDepth reaches a negative value here and stops.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Message fields start as null and scalars start as 0, so a field absent from the
            // input keeps these values when the record is built.
            Timestamp temp_end_of_staking_period = null;
            List<NodeStake> temp_node_stake = Collections.emptyList();
            long temp_max_staking_reward_rate_per_hbar = 0L;
            Fraction temp_node_reward_fee_fraction = null;
            long temp_staking_periods_stored = 0L;
            long temp_staking_period = 0L;
            Fraction temp_staking_reward_fee_fraction = null;
            long temp_staking_start_threshold = 0L;
            long temp_staking_reward_rate = 0L;
            long temp_reserved_staking_rewards = 0L;
            long temp_unreserved_staking_reward_balance = 0L;
            long temp_reward_balance_threshold = 0L;
            long temp_max_stake_rewarded = 0L;
            long temp_max_total_reward = 0L;
            List<UnknownField> $unknownFields = null;
            // Fields may arrive in any order and may repeat; the loop runs until the input has no
            // bytes left or the tag read hits end of input.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is an unsigned varint packing field number and wire type as field <<
                    // 3 | wireType.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // We have parsed to the end of the input
                    break;
                }
                // For example, tag 0x22 (34) gives field 34 >>> 3 = 4, and the low three bits give
                // wire type 2.
                final int field = tag >>> 3;
                // The schema entry is only used in defaultCase, where a non-null entry means a
                // known field number arrived with an unexpected wire type.
                final FieldDefinition f = NodeStakeUpdateTransactionBodySchema.getField(field);
                // The switch matches the full tag, not only the field number, so each case accepts
                // its field only with one wire type. For example, 0x0a is field 1 with wire type 2
                // (length-delimited) and 0x18 is field 3 with wire type 0 (varint).
                switch (tag) {
                    case 0x0a: {
                        // Parse Timestamp
                        if (strictMode && temp_end_of_staking_period != null)
                            throw new ParseException(
                                    "A non-repeated end_of_staking_period encountered more than once");
                        // Nested messages are length-prefixed, and this varint is the byte count
                        // of the embedded Timestamp.
                        final int messageLength = input.readVarInt(false);
                        Timestamp value;
                        // A zero-length body holds no fields, so the shared default instance is
                        // used without calling the nested parser.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // This rejects a declared length above maxSize before any bytes are
                            // read or the limit is changed.
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "end_of_staking_period size " + messageLength + " is greater than max "
                                                + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit; otherwise
                                // the message would claim bytes past the end of the enclosing
                                // data.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser from reading past
                                // its own message. For example, with position 10, length 5 and
                                // limit 100, the limit becomes 15 while Timestamp parses.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                // The nested parser must consume exactly messageLength bytes; in
                                // the example above it must stop at position 15.
                                if (startPos + messageLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // Restoring the limit in finally puts back the outer bound even
                                // when the nested parse throws, so the enclosing parse or error
                                // handling sees the original limit.
                                input.limit(limitBefore);
                            }
                        }
                        // Outside strict mode a repeated end_of_staking_period overwrites the
                        // earlier one, so the last occurrence wins.
                        temp_end_of_staking_period = value;
                        break;
                    }
                    // node_stake is repeated, so it has no duplicate check; each occurrence adds
                    // one element.
                    case 0x12: {
                        // Parse NodeStake
                        final int messageLength = input.readVarInt(false);
                        NodeStake value;
                        if (messageLength == 0) {
                            value = NodeStake.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "node_stake size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodeStake.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                if (startPos + messageLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // This caps the number of elements at maxSize by checking the current
                        // count before the next add, separately from the per-message byte limit.
                        if (temp_node_stake.size() >= maxSize)
                            throw new ParseException(
                                    "node_stake size %d is greater than max maxSize".formatted(temp_node_stake.size()));
                        // addToList returns the list to keep, because the starting empty list
                        // cannot be added to.
                        temp_node_stake = ProtoParserTools.addToList(temp_node_stake, value);
                        break;
                    }
                    // Scalar int64 fields are read as varints. A repeated scalar tag simply
                    // overwrites the earlier value, in strict mode too.
                    case 0x18: {
                        // Parse primitive type
                        final long value = ProtoParserTools.readInt64(input);
                        temp_max_staking_reward_rate_per_hbar = value;
                        break;
                    }
                    // This case follows the same length-prefixed steps as end_of_staking_period,
                    // using the Fraction codec.
                    case 0x22: {
                        // Parse Fraction (node_reward_fee_fraction)
                        if (strictMode && temp_node_reward_fee_fraction != null)
                            throw new ParseException(
                                    "A non-repeated node_reward_fee_fraction encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        Fraction value;
                        if (messageLength == 0) {
                            value = Fraction.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "node_reward_fee_fraction size " + messageLength + " is greater than max "
                                                + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Fraction.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                if (startPos + messageLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // In non-strict mode a repeated node_reward_fee_fraction overwrites the
                        // earlier value.
                        temp_node_reward_fee_fraction = value;
                        break;
                    }
                    case 0x28: {
                        // Parse primitive type
                        final long value = ProtoParserTools.readInt64(input);
                        temp_staking_periods_stored = value;
                        break;
                    }
                    case 0x30: {
                        // Parse primitive type
                        final long value = ProtoParserTools.readInt64(input);
                        temp_staking_period = value;
                        break;
                    }
                    // This is the second Fraction field and is parsed exactly like
                    // node_reward_fee_fraction.
                    case 0x3a: {
                        // Parse Fraction (staking_reward_fee_fraction)
                        if (strictMode && temp_staking_reward_fee_fraction != null)
                            throw new ParseException(
                                    "A non-repeated staking_reward_fee_fraction encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        Fraction value;
                        if (messageLength == 0) {
                            value = Fraction.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "staking_reward_fee_fraction size " + messageLength + " is greater than max "
                                                + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Fraction.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                if (startPos + messageLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_staking_reward_fee_fraction = value;
                        break;
                    }
                    case 0x40: {
                        // Parse primitive type
                        final long value = ProtoParserTools.readInt64(input);
                        temp_staking_start_threshold = value;
                        break;
                    }
                    case 0x48: {
                        // Parse primitive type
                        final long value = ProtoParserTools.readInt64(input);
                        temp_staking_reward_rate = value;
                        break;
                    }
                    case 0x50: {
                        // Parse primitive type
                        final long value = ProtoParserTools.readInt64(input);
                        temp_reserved_staking_rewards = value;
                        break;
                    }
                    case 0x58: {
                        // Parse primitive type
                        final long value = ProtoParserTools.readInt64(input);
                        temp_unreserved_staking_reward_balance = value;
                        break;
                    }
                    case 0x60: {
                        // Parse primitive type
                        final long value = ProtoParserTools.readInt64(input);
                        temp_reward_balance_threshold = value;
                        break;
                    }
                    case 0x68: {
                        // Parse primitive type
                        final long value = ProtoParserTools.readInt64(input);
                        temp_max_stake_rewarded = value;
                        break;
                    }
                    case 0x70: {
                        // Parse primitive type
                        final long value = ProtoParserTools.readInt64(input);
                        temp_max_total_reward = value;
                        break;
                    }
                    // Any tag not matched above goes here, including a known field sent with a
                    // different wire type.
                    default: {
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields,
                                input, maxSize);
                    }
                }
            }

            // Call the constructor - in cases where no values for fields are supplied, we will end up using defaults
            if (temp_node_stake instanceof final UnmodifiableArrayList ual) {
                // When at least one node_stake arrived, the list is made read-only before it goes
                // into the record. With no elements, the empty list from Collections.emptyList()
                // is used as it is.
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Unknown fields are sorted using their own ordering before they are stored in the
                // record.
                Collections.sort($unknownFields);
                // The hint only grows, to the largest unknown-field count any parse has seen, and
                // defaultCase uses it as the initial list capacity.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Constructor arguments follow the record component order, which is not the order of
            // the field numbers.
            return new NodeStakeUpdateTransactionBody(
                    temp_end_of_staking_period,
                    temp_node_stake,
                    temp_max_staking_reward_rate_per_hbar,
                    temp_node_reward_fee_fraction,
                    temp_staking_periods_stored,
                    temp_staking_period,
                    temp_staking_reward_fee_fraction,
                    temp_staking_start_threshold,
                    temp_staking_reward_rate,
                    temp_reserved_staking_rewards,
                    temp_unreserved_staking_reward_balance,
                    temp_reward_balance_threshold,
                    temp_max_stake_rewarded,
                    temp_max_total_reward,
                    $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Any other failure, such as an IOException
            // from defaultCase or a buffer exception from a length check, is wrapped in a
            // ParseException, so callers see a single exception type.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /*
     * Helper method that implements the default case
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag hold the wire type. For example, tag 0x1a gives wire type
        // 2 and field 3.
        final int wireType = tag & 7;
        // The field should not be zero, because zero
        // is not a valid field number in protobuf.
        if (field == 0) {
            // A field number of 0 means a tag value below 8, which cannot encode a real field.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 fit in three bits but are not valid protobuf wire types, so they are
        // rejected before ProtoConstants.get is called.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null schema entry means the field number is unknown to this message. In strict mode it
        // is rejected; otherwise it is kept or skipped according to parseUnknownFields.
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created lazily, so records with no unknown fields keep null
                    // here.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The field's raw value bytes are copied out together with its number and wire
                // type, so writeImpl can write them back unchanged.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves the input past the field's value, so the next loop
                // iteration starts at the following tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reaching here means the field number is known but the wire type did not match its
            // case. With tag 0x1a, field 3 expects 0x18 but got wire type 2, so this throws even
            // outside strict mode.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final NodeStakeUpdateTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in ascending field-number order, 1 to 14, which is the order
        // parseImpl's tags expect.
        ProtoWriterTools.writeMessage(
                out, NodeStakeUpdateTransactionBodySchema.END_OF_STAKING_PERIOD, data.endOfStakingPeriod(), Timestamp.PROTOBUF);
        // Each NodeStake element is written with its own field 2 tag and length prefix.
        ProtoWriterTools.writeMessageList(
                out, NodeStakeUpdateTransactionBodySchema.NODE_STAKE, data.nodeStake(), NodeStake.PROTOBUF);
        ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.MAX_STAKING_REWARD_RATE_PER_HBAR,
                data.maxStakingRewardRatePerHbar(), true);
        ProtoWriterTools.writeMessage(
                out, NodeStakeUpdateTransactionBodySchema.NODE_REWARD_FEE_FRACTION, data.nodeRewardFeeFraction(), Fraction.PROTOBUF);
        ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.STAKING_PERIODS_STORED, data.stakingPeriodsStored(),
                true);
        ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.STAKING_PERIOD, data.stakingPeriod(), true);
        ProtoWriterTools.writeMessage(
                out, NodeStakeUpdateTransactionBodySchema.STAKING_REWARD_FEE_FRACTION, data.stakingRewardFeeFraction(), Fraction.PROTOBUF);
        ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.STAKING_START_THRESHOLD, data.stakingStartThreshold(), true);
        ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.STAKING_REWARD_RATE, data.stakingRewardRate(), true);
        ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.RESERVED_STAKING_REWARDS, data.reservedStakingRewards(),
                true);
        ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.UNRESERVED_STAKING_REWARD_BALANCE,
                data.unreservedStakingRewardBalance(), true);
        ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.REWARD_BALANCE_THRESHOLD, data.rewardBalanceThreshold(),
                true);
        ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.MAX_STAKE_REWARDED, data.maxStakeRewarded(), true);
        ProtoWriterTools.writeLong(out, NodeStakeUpdateTransactionBodySchema.MAX_TOTAL_REWARD, data.maxTotalReward(), true);

        // Unknown fields kept by a non-strict parse are written after all known fields, so output
        // can differ in byte order from the original input.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type, using the enum ordinal as the wire
                // type number, just as ProtoConstants.get(wireType) mapped it during parsing.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are the value as extracted during parsing and follow the tag
                // directly.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final NodeStakeUpdateTransactionBody data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Every ProtoArrayWriterTools call returns the number of bytes it wrote, so offset always
        // points at the next free byte in output.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, NodeStakeUpdateTransactionBodySchema.END_OF_STAKING_PERIOD, data.endOfStakingPeriod(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, NodeStakeUpdateTransactionBodySchema.NODE_STAKE, data.nodeStake(), NodeStake.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset,
                NodeStakeUpdateTransactionBodySchema.MAX_STAKING_REWARD_RATE_PER_HBAR, data.maxStakingRewardRatePerHbar(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, NodeStakeUpdateTransactionBodySchema.NODE_REWARD_FEE_FRACTION, data.nodeRewardFeeFraction(), Fraction.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset,
                NodeStakeUpdateTransactionBodySchema.STAKING_PERIODS_STORED, data.stakingPeriodsStored(), true);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, NodeStakeUpdateTransactionBodySchema.STAKING_PERIOD, data.stakingPeriod(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, NodeStakeUpdateTransactionBodySchema.STAKING_REWARD_FEE_FRACTION, data.stakingRewardFeeFraction(), Fraction.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset,
                NodeStakeUpdateTransactionBodySchema.STAKING_START_THRESHOLD, data.stakingStartThreshold(), true);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, NodeStakeUpdateTransactionBodySchema.STAKING_REWARD_RATE, data.stakingRewardRate(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset,
                NodeStakeUpdateTransactionBodySchema.RESERVED_STAKING_REWARDS, data.reservedStakingRewards(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset,
                NodeStakeUpdateTransactionBodySchema.UNRESERVED_STAKING_REWARD_BALANCE, data.unreservedStakingRewardBalance(),
                true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset,
                NodeStakeUpdateTransactionBodySchema.REWARD_BALANCE_THRESHOLD, data.rewardBalanceThreshold(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset,
                NodeStakeUpdateTransactionBodySchema.MAX_STAKE_REWARDED, data.maxStakeRewarded(), true);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, NodeStakeUpdateTransactionBodySchema.MAX_TOTAL_REWARD, data.maxTotalReward(), true);
        // Unknown fields go in last, with tags built the same way as in the stream writer.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the total number of bytes written since startOffset, not the end position.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NodeStakeUpdateTransactionBody data) {
        // The size is taken from the record's own protobufSize rather than computed here.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeStakeUpdateTransactionBody getDefaultInstance() {
        // This returns the shared default instance, which also represents an empty encoding.
        return NodeStakeUpdateTransactionBody.DEFAULT;
    }
}
