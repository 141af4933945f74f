/*
 * Converts NetworkStakingRewards records to and from protobuf bytes. parse walks the input tag by
 * tag, gathering four scalar fields and one nested Timestamp into locals, then builds the record
 * in one constructor call. write emits the same five fields in field-number order. The nested
 * timestamp is decoded by Timestamp.PROTOBUF with the input's limit narrowed to that message's
 * length, so the outer and nested parses share one read position. measure and fastEquals both
 * reuse parse, so each advances the input it is given.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.NetworkStakingRewards;
import com.evnovia.hapi.node.state.token.schema.NetworkStakingRewardsSchema;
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

/** Codec for reading and writing {@link NetworkStakingRewards} in protobuf format */
public final class NetworkStakingRewardsProtoCodec implements Codec<NetworkStakingRewards> {
  @Override
  @NonNull
  public NetworkStakingRewards parse(
      @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
      throws ParseException {
    // A negative depth means the nesting allowance is used up. Each nested message is parsed with
    // maxDepth - 1, so with maxDepth 0 this message still parses but any nested timestamp is
    // rejected.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      int tag;
      // Fields absent from the input keep these values: false, zero, or null for the timestamp. A
      // field that appears more than once keeps its last value.
      boolean temp_staking_rewards_activated = false;
      long temp_total_staked_reward_start = 0L;
      long temp_total_staked_start = 0L;
      long temp_pending_rewards = 0L;
      Timestamp temp_last_node_reward_payments_time = null;
      while (input.hasRemaining()) {
        try {
          // Running out of input while reading a tag ends the loop normally and returns whatever
          // was gathered so far.
          tag = input.readVarInt(false);
        } catch (EOFException e) {
          break;
        }
        final int field = tag >>> 3;
        final FieldDefinition f = NetworkStakingRewardsSchema.getField(field);
        // Cases match the whole tag, (field << 3) | wireType. 0x8, 0x10, 0x18 and 0x20 are fields
        // 1 to 4 as varints, and 0x2a is field 5, length-delimited. A known field number arriving
        // with another wire type falls through to default.
        switch (tag) {
          case 0x8 -> temp_staking_rewards_activated = ProtoParserTools.readBool(input);
          case 0x10 -> temp_total_staked_reward_start = ProtoParserTools.readInt64(input);
          case 0x18 -> temp_total_staked_start = ProtoParserTools.readInt64(input);
          case 0x20 -> temp_pending_rewards = ProtoParserTools.readInt64(input);
          case 0x2a -> {
            final int length = input.readVarInt(false);
            // An empty length-delimited payload yields Timestamp.DEFAULT without calling the
            // nested parser.
            if (length == 0) {
              temp_last_node_reward_payments_time = Timestamp.DEFAULT;
            } else {
              if (length > 2097152) {
                throw new ParseException(
                    "last_node_reward_payments_time size " + length + " is greater than max 2097152");
              }
              // Restrict the input to the nested message while parsing it
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                // Example: at position 100 with length 12 and limit 105, 112 exceeds 105, so the
                // declared payload would run past the available data and parsing fails.
                if (startPos + length > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + length);
                temp_last_node_reward_payments_time =
                    Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                // The nested parser must stop exactly at the end of its payload; stopping early
                // means bytes inside it were left unread.
                if (startPos + length != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                // Restoring the outer limit on every path, including failures, lets the outer loop
                // go on reading the fields after the timestamp.
                input.limit(limitBefore);
              }
            }
          }
          default -> {
            final int wireType = tag & 7;
            // A tag below 8 carries field number 0, which is never valid.
            if (field == 0) {
              throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            } else if ((wireType > 5)) {
              throw new IOException("Cannot understand wire_type of " + wireType);
            } else if (f == null) {
              if (strictMode) {
                throw new UnknownFieldException(field);
              }
              ProtoParserTools.skipField(
                  input,
                  ProtoConstants.get(wireType),
                  2097152L
              );
            } else {
             throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
          }
        }
      }
      return new NetworkStakingRewards(
              temp_staking_rewards_activated,
              temp_total_staked_reward_start,
              temp_total_staked_start,
              temp_pending_rewards,
              temp_last_node_reward_payments_time);
    } catch (Exception anyException) {
      // ParseExceptions pass through unchanged. Any other failure, such as the IOExceptions and
      // buffer exceptions thrown above, is wrapped, so callers only ever see ParseException.
      if (anyException instanceof ParseException parseException) {
        throw parseException;
      } else {
        throw new ParseException(anyException);
      }
    }
  }

  @Override
  public void write(@NonNull final NetworkStakingRewards data, @NonNull final WritableSequentialData out)
      throws IOException {
    // Fields are written in field-number order 1 through 5, matching the tags parse accepts.
    ProtoWriterTools.writeBoolean(
        out,
        NetworkStakingRewardsSchema.STAKING_REWARDS_ACTIVATED,
        data.stakingRewardsActivated(),
        true);
    ProtoWriterTools.writeLong(
        out,
        NetworkStakingRewardsSchema.TOTAL_STAKED_REWARD_START,
        data.totalStakedRewardStart(),
        true);
    ProtoWriterTools.writeLong(
        out,
        NetworkStakingRewardsSchema.TOTAL_STAKED_START,
        data.totalStakedStart(),
        true);
    ProtoWriterTools.writeLong(
        out, NetworkStakingRewardsSchema.PENDING_REWARDS, data.pendingRewards(), true);
    ProtoWriterTools.writeMessage(
        out,
        NetworkStakingRewardsSchema.LAST_NODE_REWARD_PAYMENTS_TIME,
        data.lastNodeRewardPaymentsTime(),
        Timestamp.PROTOBUF);
  }

  /**
   * Counts the bytes consumed by a full parse from the current position and leaves the input
   * advanced past them. Because parse reads until the input runs out, the result covers everything
   * up to the current limit.
   */
  public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    final var start = input.position();
    parse(input);
    final var end = input.position();
    return (int) (end - start);
  }

  @Override
  public int measureRecord(NetworkStakingRewards item) {
    return item.protobufSize();
  }

  @Override
  public boolean fastEquals(
      @NonNull final NetworkStakingRewards item, @NonNull final ReadableSequentialData input)
      throws ParseException {
    // Decodes the input fully and then compares by record equality, so this costs as much as a
    // parse.
    return item.equals(parse(input));
  }

  @Override
  public NetworkStakingRewards getDefaultInstance() {
    return NetworkStakingRewards.DEFAULT;
  }
}
