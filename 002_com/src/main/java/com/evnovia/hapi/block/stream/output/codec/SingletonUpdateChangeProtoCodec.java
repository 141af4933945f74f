/*
 * Converts a SingletonUpdateChange to and from protobuf wire form. The record holds one oneof
 * value of twenty possible kinds. parse reads tags until the input runs out and matches each of
 * the twenty known tags to a kind. It hands nested messages to that type's own PROTOBUF codec
 * under a temporarily narrowed input limit, and routes any other tag to defaultCase, which
 * rejects, keeps or skips it. The two write methods emit the one set value and then any kept
 * unknown fields, one to a stream and one into a byte array. A static counter shared by all parse
 * calls sizes the unknown-field list.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.SingletonUpdateChange;
import com.evnovia.hapi.block.stream.output.schema.SingletonUpdateChangeSchema;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
import com.evnovia.hapi.node.state.blockstream.BlockStreamInfo;
import com.evnovia.hapi.node.state.congestion.CongestionLevelStarts;
import com.evnovia.hapi.node.state.entity.EntityCounts;
import com.evnovia.hapi.node.state.hints.CRSState;
import com.evnovia.hapi.node.state.hints.HintsConstruction;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.token.NetworkStakingRewards;
import com.evnovia.hapi.node.state.token.NodePayments;
import com.evnovia.hapi.node.state.token.NodeRewards;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.PlatformState;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no per-instance state. The only field that changes is the static counter below, which
 * every instance and every parse call share.
 */
public final class SingletonUpdateChangeProtoCodec implements Codec<SingletonUpdateChange> {
    /**
     * Starting capacity for the unknown-field list that defaultCase creates. After each parse that
     * kept unknown fields it rises to the largest count seen and never falls. For example it goes
     * from 1 to 4 after a message with four unknown fields, then stays 4 after a later message
     * with two. Being static, the value carries across instances and calls, but it only affects
     * list capacity, never parsed content.
     */
    static private int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Oneof value meaning no new_value arm was read, with a null payload. parse starts from it and
     * returns it unchanged when the input holds none of fields 1 to 20, for example an empty
     * buffer or one with only unknown fields.
     */
    public static final OneOf<SingletonUpdateChange.NewValueOneOfType> NEW_VALUE_UNSET = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.UNSET, null);

    public SingletonUpdateChangeProtoCodec() {}

    /**
     * Reads one SingletonUpdateChange from the current position up to the input's limit. maxDepth
     * is the remaining nesting budget, reduced by one for each nested message parse. maxSize caps
     * the declared length of each sub-message and of the bytes and string values. strictMode and
     * parseUnknownFields only matter for tags that none of the twenty cases match, which
     * defaultCase handles.
     */
    @NonNull
    @Override
    public SingletonUpdateChange parse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Checked on entry so each level of nesting uses up part of the budget: nested parses
        // receive maxDepth - 1. With maxDepth 1, this message and its direct sub-messages parse. A
        // message nested one level deeper inside a sub-message is called with -1 and throws here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Everything that can fail sits in this try, so the caller only ever sees ParseException.
        // That covers buffer underflow and overflow from the length checks, IOException from
        // defaultCase, and errors from nested codecs, all of which are wrapped at the bottom of
        // the method.
        try {
            // Holds the arm chosen so far. Each matched case replaces it rather than merging. When
            // the input carries several oneof fields, for example field 1 and then field 7, the
            // result keeps only the last one read, field 7.
            OneOf<SingletonUpdateChange.NewValueOneOfType> temp_new_value = NEW_VALUE_UNSET;
            // Stays null unless defaultCase keeps at least one unknown field. defaultCase returns
            // the possibly new list and the default branch stores it back here, so that
            // reassignment must stay.
            List<UnknownField> $unknownFields = null;

            // Ends when no bytes are left before the limit. For a nested call, that limit is the
            // sub-message end the calling codec set.
            while (input.hasRemaining()) {
                int tag;
                // Only an EOF hit while reading a tag counts as a clean end between fields. An EOF
                // in the middle of a field body is not caught here; it reaches the outer catch and
                // comes out as a ParseException.
                try {
                    // read tag as varint and then right shift 3 places to get the field number.
                    tag = input.readVarInt(false);
                } catch (EOFException z) {
                    // We read the end of the stream without any issues, so we will just exit the loop
                    break;
                }

                // The tag packs the field number above three wire-type bits. For tag 162 the field
                // is 162 >>> 3 = 20 and the wire type, 162 & 7, is 2.
                final int field = tag >>> 3;
                // Looked up before the switch but only used in the default branch. There, a
                // non-null definition means the field number is known but arrived with an
                // unexpected wire type.
                final FieldDefinition f = SingletonUpdateChangeSchema.getField(field);
                // Switching on the whole tag, not the field number, means a known field only
                // matches its case when it arrives with wire type 2. The same field number with
                // another wire type falls to default.
                switch (tag) {
                    // Tag 10 is 1 << 3 | 2. The bytes after it are a varint length and then that
                    // many bytes of a BlockInfo. Each plain message case below follows this same
                    // sequence with its own type.
                    case 10 /* block_info_value, wire type 2, field 1 (message) */ -> {
                        BlockInfo value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            // A zero length carries no bytes, so the type's DEFAULT instance is
                            // used and the nested codec is never called.
                            value = BlockInfo.DEFAULT;
                        } else {
                            // Rejects an oversized declared length before any bytes are read. For
                            // example, a length of 5000 with maxSize 4096 throws with the field
                            // name in the message.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "block_info_value size " + messageLength + " is greater than max " + maxSize);
                            }
                            // Both values are saved so the outer limit can be put back afterwards
                            // and the sub-message end can be checked after the nested parse.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length reaching past the current limit cannot be satisfied.
                                // For example, position 20 with length 50 and limit 60 gives 70 >
                                // 60, so this throws before the limit is moved, and the outer
                                // catch turns it into a ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of this sub-message is what stops
                                // the nested parser's own hasRemaining loop there. Without it, the
                                // nested parser would run on into this message's following fields.
                                input.limit(startPos + messageLength);
                                // The nested codec gets the same strictMode, parseUnknownFields
                                // and maxSize, and one less level of depth.
                                value = BlockInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at startPos + messageLength.
                                // With startPos 20 and length 12 the end is 32. If the nested
                                // codec stops at 30, the two leftover bytes would be misread as
                                // tags of this message, so it throws instead.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs on success and on failure, so the outer limit is back in
                                // place before the loop reads the next tag or the exception leaves
                                // the method.
                                input.limit(limitBefore);
                            }
                        }
                        // Even a zero-length body sets this arm. An empty BlockInfo on the wire is
                        // therefore kept as kind BLOCK_INFO_VALUE with the default value, not as
                        // UNSET. continue then goes straight to the next tag.
                        temp_new_value = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.BLOCK_INFO_VALUE, value);
                        continue;
                    }
                    // Tag 18 is 2 << 3 | 2, parsed with the same bounded sub-message sequence as
                    // field 1 into a CongestionLevelStarts.
                    case 18 /* congestion_level_starts_value, wire type 2, field 2 (message) */ -> {
                        CongestionLevelStarts value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = CongestionLevelStarts.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("congestion_level_starts_value size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = CongestionLevelStarts.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(
                                SingletonUpdateChange.NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE, value);
                        continue;
                    }
                    // Field 3, tag 26, is a wrapper message around a single uint64 rather than a
                    // plain message. Its length is read, the limit is narrowed to it, and the
                    // inner tag is expected to be 8 (field 1, wire type 0) before readUint64 reads
                    // the number. A zero outer length gives 0L and still sets this arm.
                    case 26 /* entity_number_value, wire type 2, field 3 (uint64 wrapper message) */ -> {
                        final int valueTypeMessageSize = input.readVarInt(false);
                        Long value;
                        if (valueTypeMessageSize > 0) {
                            long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            int valueFieldTag = input.readVarInt(false);
                            // These asserts check the inner tag only when the JVM runs with
                            // assertions enabled. Otherwise the inner tag is read and passed over
                            // without being checked.
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 0x7) == 0;
                            value = ProtoParserTools.readUint64(input);
                            // Puts back the limit saved before the inner read, so the outer loop
                            // continues with this message's next tag.
                            input.limit(beforeLimit);
                        } else {
                            value = 0L;
                        }
                        temp_new_value =
                                new OneOf<>(SingletonUpdateChange.NewValueOneOfType.ENTITY_NUMBER_VALUE, value);
                        continue;
                    }
                    // Tag 34 is 4 << 3 | 2, an ExchangeRateSet sub-message read with the bounded
                    // sequence described at field 1.
                    case 34 /* exchange_rate_set_value, wire type 2, field 4 (message) */ -> {
                        ExchangeRateSet value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = ExchangeRateSet.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("exchange_rate_set_value size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ExchangeRateSet.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(
                                SingletonUpdateChange.NewValueOneOfType.EXCHANGE_RATE_SET_VALUE, value);
                        continue;
                    }
                    // Tag 42 is 5 << 3 | 2, a NetworkStakingRewards sub-message.
                    case 42 /* network_staking_rewards_value, wire type 2, field 5 (message) */ -> {
                        NetworkStakingRewards value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = NetworkStakingRewards.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("network_staking_rewards_value size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NetworkStakingRewards.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(
                                SingletonUpdateChange.NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE, value);
                        continue;
                    }
                    // Field 6, tag 50, wraps a bytes value. The inner tag is expected to be 10
                    // (field 1, wire type 2), followed by a length-prefixed byte run. A zero outer
                    // length gives Bytes.EMPTY.
                    case 50 /* bytes_value, wire type 2, field 6 (bytes wrapper message) */ -> {
                        final int valueTypeMessageSize = input.readVarInt(false);
                        Bytes value;
                        if (valueTypeMessageSize > 0) {
                            long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            int valueFieldTag = input.readVarInt(false);
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 0x7) == 2;
                            // readBytes applies maxSize to the inner length, so this is where an
                            // oversized byte value is rejected.
                            value = ProtoParserTools.readBytes(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = Bytes.EMPTY;
                        }
                        temp_new_value = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.BYTES_VALUE, value);
                        continue;
                    }
                    // Field 7, tag 58, has the same wrapper shape as field 6 but reads text with
                    // readString, also bounded by maxSize. A zero outer length gives the empty
                    // string and still sets the STRING_VALUE arm.
                    case 58 /* string_value, wire type 2, field 7 (string wrapper message) */ -> {
                        final int valueTypeMessageSize = input.readVarInt(false);
                        String value;
                        if (valueTypeMessageSize > 0) {
                            long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            int valueFieldTag = input.readVarInt(false);
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 0x7) == 2;
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = "";
                        }
                        temp_new_value = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.STRING_VALUE, value);
                        continue;
                    }
                    // Tag 66 is 8 << 3 | 2, a RunningHashes sub-message.
                    case 66 /* running_hashes_value, wire type 2, field 8 (message) */ -> {
                        RunningHashes value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = RunningHashes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("running_hashes_value size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RunningHashes.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(
                                SingletonUpdateChange.NewValueOneOfType.RUNNING_HASHES_VALUE, value);
                        continue;
                    }
                    // Tag 74 is 9 << 3 | 2, a ThrottleUsageSnapshots sub-message.
                    case 74 /* throttle_usage_snapshots_value, wire type 2, field 9 (message) */ -> {
                        ThrottleUsageSnapshots value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = ThrottleUsageSnapshots.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("throttle_usage_snapshots_value size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ThrottleUsageSnapshots.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(
                                SingletonUpdateChange.NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE, value);
                        continue;
                    }
                    // Tag 82 is 10 << 3 | 2 = 82, a Timestamp sub-message. A zero length still
                    // yields the TIMESTAMP_VALUE arm holding Timestamp.DEFAULT.
                    case 82 /* timestamp_value, wire type 2, field 10 (message) */ -> {
                        Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "timestamp_value size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(
                                SingletonUpdateChange.NewValueOneOfType.TIMESTAMP_VALUE, value);
                        continue;
                    }
                    // Tag 90 is 11 << 3 | 2, a BlockStreamInfo sub-message.
                    case 90 /* block_stream_info_value, wire type 2, field 11 (message) */ -> {
                        BlockStreamInfo value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = BlockStreamInfo.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("block_stream_info_value size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = BlockStreamInfo.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(
                                SingletonUpdateChange.NewValueOneOfType.BLOCK_STREAM_INFO_VALUE, value);
                        continue;
                    }
                    // Tag 98 is 12 << 3 | 2, a PlatformState sub-message.
                    case 98 /* platform_state_value, wire type 2, field 12 (message) */ -> {
                        PlatformState value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = PlatformState.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("platform_state_value size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = PlatformState.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(
                                SingletonUpdateChange.NewValueOneOfType.PLATFORM_STATE_VALUE, value);
                        continue;
                    }
                    // Tag 106 is 13 << 3 | 2, a RosterState sub-message.
                    case 106 /* roster_state_value, wire type 2, field 13 (message) */ -> {
                        RosterState value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = RosterState.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "roster_state_value size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RosterState.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.ROSTER_STATE_VALUE, value);
                        continue;
                    }
                    // Tag 114 is 14 << 3 | 2, a HintsConstruction sub-message.
                    case 114 /* hints_construction_value, wire type 2, field 14 (message) */ -> {
                        HintsConstruction value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = HintsConstruction.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("hints_construction_value size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = HintsConstruction.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(
                                SingletonUpdateChange.NewValueOneOfType.HINTS_CONSTRUCTION_VALUE, value);
                        continue;
                    }
                    // Tag 122 is 15 << 3 | 2, an EntityCounts sub-message. It is the last field
                    // whose tag fits in one varint byte.
                    case 122 /* entity_counts_value, wire type 2, field 15 (message) */ -> {
                        EntityCounts value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = EntityCounts.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("entity_counts_value size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EntityCounts.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value =
                                new OneOf<>(SingletonUpdateChange.NewValueOneOfType.ENTITY_COUNTS_VALUE, value);
                        continue;
                    }
                    // Tag 130 is 16 << 3 | 2. From field 16 on, the tag takes two varint bytes on
                    // the wire, but readVarInt has already decoded it, so the case label is the
                    // decoded value 130.
                    case 130 /* history_proof_construction_value, wire type 2, field 16 (message) */ -> {
                        HistoryProofConstruction value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = HistoryProofConstruction.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("history_proof_construction_value size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = HistoryProofConstruction.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(
                                SingletonUpdateChange.NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE, value);
                        continue;
                    }
                    // Tag 138 is 17 << 3 | 2, a CRSState sub-message.
                    case 138 /* crs_state_value, wire type 2, field 17 (message) */ -> {
                        CRSState value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = CRSState.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "crs_state_value size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = CRSState.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.CRS_STATE_VALUE, value);
                        continue;
                    }
                    // Tag 146 is 18 << 3 | 2, a NodeRewards sub-message.
                    case 146 /* node_rewards_value, wire type 2, field 18 (message) */ -> {
                        NodeRewards value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = NodeRewards.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "node_rewards_value size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodeRewards.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.NODE_REWARDS_VALUE, value);
                        continue;
                    }
                    // Tag 154 is 19 << 3 | 2, a NodePayments sub-message.
                    case 154 /* node_payments_value, wire type 2, field 19 (message) */ -> {
                        NodePayments value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = NodePayments.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("node_payments_value size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodePayments.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.NODE_PAYMENTS_VALUE, value);
                        continue;
                    }
                    // Tag 162 is 20 << 3 | 2, a NodeId sub-message. It is the highest field number
                    // matched here; anything above goes to default.
                    case 162 /* node_id_value, wire type 2, field 20 (message) */ -> {
                        NodeId value;
                        final int messageLength = input.readVarInt(false);
                        // read message bytes
                        if (messageLength == 0) {
                            value = NodeId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "node_id_value size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodeId.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_new_value = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.NODE_ID_VALUE, value);
                        continue;
                    }
                    // Reached by every tag not listed above, including fields 1 to 20 sent with a
                    // wire type other than 2. defaultCase consumes that field's bytes or throws.
                    // Its result replaces the list, because it may create the list on first use.
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // Only runs when at least one field was kept. Sorting by UnknownField's own ordering
            // makes the stored order independent of where those fields appeared in the input.
            // Raising the static counter lets later parses start with a list large enough for the
            // biggest set seen so far.
            if ($unknownFields != null) {
                // put all unknown fields into sorted order
                Collections.sort($unknownFields);
                // update $initialSizeOfUnknownFieldsArray
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The record is built once, at the end, from the last arm seen and the sorted list, or
            // null when nothing was kept.
            return new SingletonUpdateChange(temp_new_value, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException, such as a depth or size error here or one raised by a nested
            // codec, passes through unchanged. Any other exception is wrapped, so its cause stays
            // attached.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }
    // =================================================================================================================
    // Default Case Helper

    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Handles one tag the switch did not match and returns the unknown-field list, possibly
        // newly created, which the caller must store back. The wire type is the low three bits;
        // for example, tag 8 gives wire type 0 and field 1.
        final int wireType = tag & 0x7;
        // Field number 0 is not valid in protobuf. A tag of 2, for example, gives field 0 and
        // fails here with an IOException, which parse wraps.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types run from 0 to 5. With 6 or 7 the field's length cannot be known, so the field
        // can be neither skipped nor kept.
        if (wireType > 5) {
            // Anything larger than 5 is undefined, so we can't parse this data.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the field number is not in the schema at all. A non-null one
        // means a known field number that arrived with a wire type none of the cases accept,
        // handled by the final else.
        if (f == null) {
            // In strict mode any unknown field aborts the parse, whatever parseUnknownFields says.
            if (strictMode) {
                // fail and throw exception
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Created lazily, so messages without unknown fields allocate no list. The
                // capacity comes from the shared static counter.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // Keeps the field number, wire type and raw field bytes, which is what both write
                // methods need to re-emit the field unchanged.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Neither strict nor keeping: the field's bytes are passed over so the position
                // lands on the next tag. The field is dropped and will not appear when the record
                // is written again.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // For example, tag 8 is field 1 as a varint. Field 1 is known, but only as a
            // length-delimited BlockInfo, so this throws.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // Unchanged when the field was skipped, still null if nothing has been kept yet.
        return $unknownFields;
    }

    /**
     * Writes at most one arm, because kind() has a single value and each check below compares it
     * to a different kind. Any kept unknown fields follow. An UNSET value matches no check, so
     * only unknown fields are written, if there are any. Known fields therefore come out in
     * field-number order ahead of all unknown fields.
     */
    @Override
    public void write(@NonNull final SingletonUpdateChange data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Each message arm passes the schema's field definition, the value and that type's codec
        // to writeMessage. The cast on as() relies on the payload matching the kind, which holds
        // for every OneOf that parse builds.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_INFO_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.BLOCK_INFO_VALUE,
                    (BlockInfo) data.newValue().as(),
                    BlockInfo.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.CONGESTION_LEVEL_STARTS_VALUE,
                    (CongestionLevelStarts) data.newValue().as(),
                    CongestionLevelStarts.PROTOBUF);
        }
        // Field 3 goes through writeOptionalLong, not writeMessage; it is the counterpart of the
        // uint64 wrapper that parse reads for this field.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ENTITY_NUMBER_VALUE) {
            ProtoWriterTools.writeOptionalLong(
                    out,
                    SingletonUpdateChangeSchema.ENTITY_NUMBER_VALUE,
                    (Long) data.newValue().as());
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.EXCHANGE_RATE_SET_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.EXCHANGE_RATE_SET_VALUE,
                    (ExchangeRateSet) data.newValue().as(),
                    ExchangeRateSet.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.NETWORK_STAKING_REWARDS_VALUE,
                    (NetworkStakingRewards) data.newValue().as(),
                    NetworkStakingRewards.PROTOBUF);
        }
        // Fields 6 and 7 likewise use the optional bytes and string helpers, matching the wrapper
        // form parse reads for them.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BYTES_VALUE) {
            ProtoWriterTools.writeOptionalBytes(
                    out,
                    SingletonUpdateChangeSchema.BYTES_VALUE,
                    (Bytes) data.newValue().as());
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.STRING_VALUE) {
            ProtoWriterTools.writeOptionalString(
                    out,
                    SingletonUpdateChangeSchema.STRING_VALUE,
                    (String) data.newValue().as());
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.RUNNING_HASHES_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.RUNNING_HASHES_VALUE,
                    (RunningHashes) data.newValue().as(),
                    RunningHashes.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.THROTTLE_USAGE_SNAPSHOTS_VALUE,
                    (ThrottleUsageSnapshots) data.newValue().as(),
                    ThrottleUsageSnapshots.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.TIMESTAMP_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.TIMESTAMP_VALUE,
                    (Timestamp) data.newValue().as(),
                    Timestamp.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.BLOCK_STREAM_INFO_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.BLOCK_STREAM_INFO_VALUE,
                    (BlockStreamInfo) data.newValue().as(),
                    BlockStreamInfo.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.PLATFORM_STATE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.PLATFORM_STATE_VALUE,
                    (PlatformState) data.newValue().as(),
                    PlatformState.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ROSTER_STATE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.ROSTER_STATE_VALUE,
                    (RosterState) data.newValue().as(),
                    RosterState.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.HINTS_CONSTRUCTION_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.HINTS_CONSTRUCTION_VALUE,
                    (HintsConstruction) data.newValue().as(),
                    HintsConstruction.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.ENTITY_COUNTS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.ENTITY_COUNTS_VALUE,
                    (EntityCounts) data.newValue().as(),
                    EntityCounts.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.HISTORY_PROOF_CONSTRUCTION_VALUE,
                    (HistoryProofConstruction) data.newValue().as(),
                    HistoryProofConstruction.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CRS_STATE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.CRS_STATE_VALUE,
                    (CRSState) data.newValue().as(),
                    CRSState.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_REWARDS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.NODE_REWARDS_VALUE,
                    (NodeRewards) data.newValue().as(),
                    NodeRewards.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_PAYMENTS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.NODE_PAYMENTS_VALUE,
                    (NodePayments) data.newValue().as(),
                    NodePayments.PROTOBUF);
        }
        // Last known arm, field 20. Whatever arm was written, the unknown fields come next.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_ID_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.NODE_ID_VALUE,
                    (NodeId) data.newValue().as(),
                    NodeId.PROTOBUF);
        }
        // Write out unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            // Each unknown field is written as a tag varint followed by the raw bytes kept at
            // parse time, in the sorted order parse stored.
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type. The wire type's
                // ordinal serves as its number, the reverse of ProtoConstants.get(wireType) in
                // defaultCase. For example, field 25 with wire type 2 gives 25 << 3 | 2 = 202.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Produces the same layout as the stream write, but into output starting at startOffset, and
     * returns how many bytes it wrote. The array must have room from startOffset onward; this
     * method does not size it.
     */
    @Override
    public int write(
            @NonNull final SingletonUpdateChange data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Each helper returns the count it wrote, and adding it to offset makes the next field
        // start right after. For example, startOffset 10 plus a 6-byte field 1 moves offset to 16.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_INFO_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.BLOCK_INFO_VALUE,
                    (BlockInfo) data.newValue().as(),
                    BlockInfo.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.CONGESTION_LEVEL_STARTS_VALUE,
                    (CongestionLevelStarts) data.newValue().as(),
                    CongestionLevelStarts.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ENTITY_NUMBER_VALUE) {
            // Here the array path uses writeOptionalInt64Value for field 3, where the stream path
            // uses writeOptionalLong.
            offset += ProtoArrayWriterTools.writeOptionalInt64Value(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.ENTITY_NUMBER_VALUE,
                    (Long) data.newValue().as());
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.EXCHANGE_RATE_SET_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.EXCHANGE_RATE_SET_VALUE,
                    (ExchangeRateSet) data.newValue().as(),
                    ExchangeRateSet.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.NETWORK_STAKING_REWARDS_VALUE,
                    (NetworkStakingRewards) data.newValue().as(),
                    NetworkStakingRewards.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BYTES_VALUE) {
            offset += ProtoArrayWriterTools.writeOptionalBytes(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.BYTES_VALUE,
                    (Bytes) data.newValue().as());
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.STRING_VALUE) {
            offset += ProtoArrayWriterTools.writeOptionalString(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.STRING_VALUE,
                    (String) data.newValue().as());
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.RUNNING_HASHES_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.RUNNING_HASHES_VALUE,
                    (RunningHashes) data.newValue().as(),
                    RunningHashes.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.THROTTLE_USAGE_SNAPSHOTS_VALUE,
                    (ThrottleUsageSnapshots) data.newValue().as(),
                    ThrottleUsageSnapshots.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.TIMESTAMP_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.TIMESTAMP_VALUE,
                    (Timestamp) data.newValue().as(),
                    Timestamp.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.BLOCK_STREAM_INFO_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.BLOCK_STREAM_INFO_VALUE,
                    (BlockStreamInfo) data.newValue().as(),
                    BlockStreamInfo.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.PLATFORM_STATE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.PLATFORM_STATE_VALUE,
                    (PlatformState) data.newValue().as(),
                    PlatformState.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ROSTER_STATE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.ROSTER_STATE_VALUE,
                    (RosterState) data.newValue().as(),
                    RosterState.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.HINTS_CONSTRUCTION_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.HINTS_CONSTRUCTION_VALUE,
                    (HintsConstruction) data.newValue().as(),
                    HintsConstruction.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.ENTITY_COUNTS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.ENTITY_COUNTS_VALUE,
                    (EntityCounts) data.newValue().as(),
                    EntityCounts.PROTOBUF);
        }
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.HISTORY_PROOF_CONSTRUCTION_VALUE,
                    (HistoryProofConstruction) data.newValue().as(),
                    HistoryProofConstruction.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CRS_STATE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.CRS_STATE_VALUE,
                    (CRSState) data.newValue().as(),
                    CRSState.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_REWARDS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.NODE_REWARDS_VALUE,
                    (NodeRewards) data.newValue().as(),
                    NodeRewards.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_PAYMENTS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.NODE_PAYMENTS_VALUE,
                    (NodePayments) data.newValue().as(),
                    NodePayments.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_ID_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.NODE_ID_VALUE,
                    (NodeId) data.newValue().as(),
                    NodeId.PROTOBUF);
        }
        // Write out unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            // Uses the same tag rebuild as the stream write. Looping over an empty list writes
            // nothing, so no separate emptiness check is needed here.
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // writeTo returns the number of bytes it copied, which moves offset past this field's
            // body.
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written, not the end offset. For example, startOffset 10 and a final
        // offset of 35 give 25.
        return offset - startOffset;
    }

    /**
     * Gets the encoded length of the message at the input's current position by fully parsing it
     * with the one-argument parse from Codec and measuring how far the position moved. For
     * example, start 100 and end 148 give 48. The parsed record is discarded, and the input is
     * left just past the message. Malformed input throws ParseException instead of returning a
     * length.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // read the entire input stream in
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(SingletonUpdateChange data) {
        return data.protobufSize();
    }

    /**
     * Gets its answer by fully parsing the input and comparing with equals, so it costs a whole
     * parse and advances the input. Malformed input throws ParseException rather than returning
     * false.
     */
    @Override
    public boolean fastEquals(@NonNull SingletonUpdateChange item, @NonNull ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public SingletonUpdateChange getDefaultInstance() {
        return SingletonUpdateChange.DEFAULT;
    }
}
