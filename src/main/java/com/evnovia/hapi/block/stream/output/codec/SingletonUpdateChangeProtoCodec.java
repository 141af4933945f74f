/*
 * Converts a SingletonUpdateChange to and from protobuf wire bytes. The record holds one new_value
 * member, which is one of many nested message kinds or a wrapped long, bytes or string value, and
 * it keeps any unknown fields. parseImpl reads one tag at a time and switches on the whole tag.
 * Nested messages go to that type's PROTOBUF codec inside a narrowed input limit, and every other
 * tag goes to defaultCase, which rejects it, skips it or keeps it as an unknown field. The two
 * writeImpl variants, one for a stream and one for a byte array, emit the single set member and
 * then the kept unknown fields in the order parsing left them. The static counter
 * initialSizeOfUnknownFieldsArray is shared by every parse.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.SingletonUpdateChange;
import com.evnovia.hapi.block.stream.output.schema.SingletonUpdateChangeSchema;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
import com.evnovia.hapi.node.state.blockstream.BlockStreamInfo;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifest;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifestConstruction;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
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
 * Protobuf codec for reading and writing a SingletonUpdateChange to bytes.
 */
public final class SingletonUpdateChangeProtoCodec extends Codec<SingletonUpdateChange> {
    /**
     * Initial capacity for new unknown-field lists in defaultCase. It starts at 1 and is raised
     * after a parse to the largest number of unknown fields any message has held, so later lists
     * start large enough. Because it is static, every instance of this codec and every parse reads
     * and writes the same value.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Sentinel meaning no member of new_value has been read yet. Each parse starts from it, and in
     * strict mode each message branch compares against it with equals to detect a second member. A
     * message with no new_value field on the wire comes back holding this UNSET kind with a null
     * value.
     */
    public static final OneOf<SingletonUpdateChange.NewValueOneOfType> NEW_VALUE_UNSET =
            new OneOf<>(SingletonUpdateChange.NewValueOneOfType.UNSET, null);

    /**
     * Reads fields until the input has no remaining bytes within its current limit, or until a tag
     * read hits end of stream, and then builds the record from the one oneof value and any kept
     * unknown fields. maxDepth is the remaining nesting budget and maxSize caps each declared
     * length. In non-strict mode, when several message members arrive, the one read last replaces
     * the earlier ones.
     */
    @Override
    @NonNull
    protected final SingletonUpdateChange parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Depth guard. Each nested parse below receives maxDepth - 1, so a call made with maxDepth
        // 0 still parses this message, but any nested codec it calls receives -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // The whole body is inside one try, so IOExceptions from defaultCase, buffer exceptions
        // from the length checks and any runtime failure all reach the catch at the end. There
        // they leave as a ParseException.
        try {
            // Local until the loop ends. A later matching tag replaces it, and only its final
            // value goes into the record.
            OneOf<SingletonUpdateChange.NewValueOneOfType> tempNewValue = NEW_VALUE_UNSET;
            // Stays null until defaultCase keeps a first unknown field, so a message with none
            // allocates no list and passes null to the record constructor.
            List<UnknownField> unknownFields = null;
            // When a caller has narrowed the limit for a nested message, hasRemaining turns false
            // at that message's end, which is what stops this loop inside nested parses.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // The tag is decoded as a varint into an int. Tags for fields 16 to 23 exceed
                    // 127 and take two bytes on the wire; for example, tag 130 (0x82) is sent as
                    // 0x82 0x01 and decoded back to 130 here.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of input exactly where a tag would start is treated as the
                    // normal end of the message, and the fields read so far are kept.
                    break;
                }
                // The unsigned shift drops the three wire-type bits. For example, tag 0x9A = 154
                // gives field 154 >>> 3 = 19, and its wire type 154 & 7 = 2 is left for the switch
                // to match.
                final int field = tag >>> 3;
                // The schema lookup is done for every tag, but only the default branch uses it, to
                // tell a number the schema does not know from a known number sent with an
                // unexpected wire type.
                final FieldDefinition f = SingletonUpdateChangeSchema.getField(field);
                // The switch matches the full tag, so a case fires only when both the field number
                // and wire type 2 agree. Every other combination, including a known field sent as
                // a varint, falls through to defaultCase.
                switch (tag) {
                    // Tag 0x0A = (1 << 3) | 2, which is field 1, a block info message.
                    case 0x0A: // field 1, wireType=2 (delimited)
                        {
                            // The strict check fires for any earlier member, not only an earlier
                            // field 1, because the sentinel is replaced as soon as any member is
                            // read.
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            // Declared without a value because one of the two branches below
                            // always assigns it before it is stored.
                            BlockInfo value;
                            // A zero-length nested message is the shared DEFAULT instance. No
                            // nested parse runs, the input does not move, and maxDepth is not
                            // consumed.
                            if (messageLength == 0) {
                                value = BlockInfo.DEFAULT;
                            } else {
                                // The declared length is compared with maxSize before the limit is
                                // touched. For example, with maxSize 1000 a length of 5000 fails
                                // here and nothing is read.
                                if (messageLength > maxSize) {
                                    throw new ParseException("block_info_value size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                // The outer limit is saved so the finally block can restore it
                                // after the nested parse.
                                final long limitBefore = input.limit();
                                // The start position is kept to compute where the nested message
                                // must end, both for the new limit and for the consumption check.
                                final long startPos = input.position();
                                try {
                                    // Rejects a length that runs past the current limit. For
                                    // example, position 40, limit 50 and length 20 give 60 > 50,
                                    // and the BufferUnderflowException becomes a ParseException in
                                    // the outer catch.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // The nested parser sees only its own bytes. For example,
                                    // position 10 and length 20 set the limit to 30, so the nested
                                    // loop's hasRemaining turns false at 30.
                                    input.limit(startPos + messageLength);
                                    // Now parse the bytes that make up this nested message
                                    value = BlockInfo.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    // The nested codec must stop exactly at the computed end. If
                                    // it stops earlier, for example by hitting its own
                                    // end-of-stream break, this throws, and the outer catch turns
                                    // it into a ParseException.
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // The outer limit is restored even when the nested parse
                                    // throws, so the enclosing message's loop can see the bytes
                                    // that follow.
                                    input.limit(limitBefore);
                                }
                            }
                            // The kind and the parsed value are stored together. A repeated field
                            // 1 in non-strict mode simply overwrites this.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.BLOCK_INFO_VALUE, value);
                            break;
                        }
                    // Tag 0x12 = (2 << 3) | 2. This is field 2, a congestion-level-starts message
                    // parsed with the same narrowed-limit steps as field 1.
                    case 0x12: // field 2, wireType=2 (delimited)
                        {
                            // The same strict duplicate rule applies to field 2, checked before
                            // its length is read.
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            CongestionLevelStarts value;
                            // An empty congestion-level-starts body yields
                            // CongestionLevelStarts.DEFAULT with no nested parse.
                            if (messageLength == 0) {
                                value = CongestionLevelStarts.DEFAULT;
                            } else {
                                // The oversize error names congestion_level_starts_value, so
                                // messages point at the member that failed.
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
                                    // With the limit narrowed, CongestionLevelStarts.PROTOBUF
                                    // reads only this body and its depth budget is maxDepth - 1.
                                    input.limit(startPos + messageLength);
                                    // Now parse the bytes that make up this nested message
                                    value = CongestionLevelStarts.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is recorded as CONGESTION_LEVEL_STARTS_VALUE.
                            tempNewValue = new OneOf<>(
                                    SingletonUpdateChange.NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE, value);
                            break;
                        }
                    // Tag 0x1A = (3 << 3) | 2. Field 3 is a long carried inside a small wrapper
                    // message whose inner field 1 is a varint, not a bare varint on the outer tag.
                    case 0x1A: // field 3, wireType=2 (delimited)
                        {
                            // The outer length covers the whole wrapper. For example, the bytes
                            // 0x1A 0x02 0x08 0x05 give size 2, then inner tag 0x08, which is field
                            // 1 as a varint, and then the value 5.
                            final int valueTypeMessageSize = input.readVarInt(false);
                            Long value;
                            // Only a non-empty wrapper holds an inner field to read. An empty one
                            // falls through to the zero default below.
                            if (valueTypeMessageSize > 0) {
                                final long beforeLimit = input.limit();
                                // The limit is set to the wrapper's end so the inner reads cannot
                                // run into the next outer field.
                                input.limit(input.position() + valueTypeMessageSize);
                                // This reads the inner field's tag, which should be 0x08 for field
                                // 1 as a varint.
                                final int valueFieldTag = input.readVarInt(false);
                                // These asserts run only when Java assertions are enabled with
                                // -ea; otherwise the inner tag is read and not checked.
                                assert valueFieldTag >>> 3 == 1;
                                assert (valueFieldTag & 7)
                                        == ProtoConstants.WIRE_TYPE_VARINT_OR_ZIGZAG.ordinal();
                                // The inner varint is read as an unsigned 64-bit value into a long
                                // and boxed as Long. In the example, the value 5 becomes 5L.
                                value = ProtoParserTools.readUint64(input);
                                // The limit of the enclosing message is restored after the inner
                                // value.
                                input.limit(beforeLimit);
                            } else {
                                // An empty wrapper means the value 0, which is what a wrapper
                                // holding the default would decode to.
                                value = 0L;
                            }
                            // The Long is stored under ENTITY_NUMBER_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.ENTITY_NUMBER_VALUE, value);
                            break;
                        }
                    // Tag 0x22 = (4 << 3) | 2. This is field 4, an exchange rate set message.
                    case 0x22: // field 4, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            ExchangeRateSet value;
                            // A zero length makes the member ExchangeRateSet.DEFAULT.
                            if (messageLength == 0) {
                                value = ExchangeRateSet.DEFAULT;
                            } else {
                                // The maxSize check for field 4 is reported as
                                // exchange_rate_set_value.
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
                                    // Now parse the bytes that make up this nested message
                                    value = ExchangeRateSet.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    // ExchangeRateSet.PROTOBUF must end exactly at startPos +
                                    // messageLength; the finally then restores the outer limit.
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as EXCHANGE_RATE_SET_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.EXCHANGE_RATE_SET_VALUE, value);
                            break;
                        }
                    // Tag 0x2A = (5 << 3) | 2. This is field 5, a network staking rewards message.
                    case 0x2A: // field 5, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            NetworkStakingRewards value;
                            // A zero length gives NetworkStakingRewards.DEFAULT and skips the
                            // nested codec.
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
                                    // For example, position 90, length 30 and limit 100 give 120 >
                                    // 100, so the call underflows before any limit change.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    // Now parse the bytes that make up this nested message
                                    value = NetworkStakingRewards.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as NETWORK_STAKING_REWARDS_VALUE.
                            tempNewValue = new OneOf<>(
                                    SingletonUpdateChange.NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE, value);
                            break;
                        }
                    // Tag 0x32 = (6 << 3) | 2. Field 6 is raw bytes carried inside a wrapper whose
                    // inner field 1 is length-delimited.
                    case 0x32: // field 6, wireType=2 (delimited)
                        {
                            // The wrapper size covers the inner tag, the inner length and the
                            // data. For example, size 4 holds inner tag 0x0A, inner length 2 and
                            // two data bytes.
                            final int valueTypeMessageSize = input.readVarInt(false);
                            Bytes value;
                            if (valueTypeMessageSize > 0) {
                                final long beforeLimit = input.limit();
                                // The limit is narrowed to the wrapper's end before the inner tag
                                // is read, so the inner read stops there.
                                input.limit(input.position() + valueTypeMessageSize);
                                final int valueFieldTag = input.readVarInt(false);
                                // Like the field 3 asserts, these run only with -ea; here they
                                // expect inner field 1 with the delimited wire type.
                                assert valueFieldTag >>> 3 == 1;
                                assert (valueFieldTag & 7)
                                        == ProtoConstants.WIRE_TYPE_DELIMITED.ordinal();
                                // readBytes reads the inner length and then that many bytes, and
                                // it receives maxSize as its cap.
                                value = ProtoParserTools.readBytes(input, maxSize);
                                // The outer limit is put back so the loop continues with the
                                // enclosing message's bytes.
                                input.limit(beforeLimit);
                            } else {
                                // An empty wrapper gives Bytes.EMPTY rather than null.
                                value = Bytes.EMPTY;
                            }
                            // The result is stored as BYTES_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.BYTES_VALUE, value);
                            break;
                        }
                    // Tag 0x3A = (7 << 3) | 2. Field 7 is a string inside a wrapper whose inner
                    // field 1 is length-delimited.
                    case 0x3A: // field 7, wireType=2 (delimited)
                        {
                            final int valueTypeMessageSize = input.readVarInt(false);
                            String value;
                            if (valueTypeMessageSize > 0) {
                                final long beforeLimit = input.limit();
                                // As with fields 3 and 6, the limit marks the wrapper's end for
                                // the inner reads.
                                input.limit(input.position() + valueTypeMessageSize);
                                final int valueFieldTag = input.readVarInt(false);
                                assert valueFieldTag >>> 3 == 1;
                                assert (valueFieldTag & 7)
                                        == ProtoConstants.WIRE_TYPE_DELIMITED.ordinal();
                                // readString reads the inner length and the text bytes, with
                                // maxSize passed through as the length cap.
                                value = ProtoParserTools.readString(input, maxSize);
                                input.limit(beforeLimit);
                            } else {
                                // An empty wrapper gives the empty string.
                                value = "";
                            }
                            // The result is stored as STRING_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.STRING_VALUE, value);
                            break;
                        }
                    // Tag 0x42 = (8 << 3) | 2. This is field 8, a running hashes message.
                    case 0x42: // field 8, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            RunningHashes value;
                            // A zero length gives RunningHashes.DEFAULT.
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
                                    // RunningHashes.PROTOBUF reads within the narrowed limit, and
                                    // its own depth budget is one less than this message's.
                                    input.limit(startPos + messageLength);
                                    // Now parse the bytes that make up this nested message
                                    value = RunningHashes.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as RUNNING_HASHES_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.RUNNING_HASHES_VALUE, value);
                            break;
                        }
                    // Tag 0x4A = (9 << 3) | 2. This is field 9, a throttle usage snapshots
                    // message.
                    case 0x4A: // field 9, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            ThrottleUsageSnapshots value;
                            // A zero length gives ThrottleUsageSnapshots.DEFAULT.
                            if (messageLength == 0) {
                                value = ThrottleUsageSnapshots.DEFAULT;
                            } else {
                                // A throttle snapshot body longer than maxSize is rejected under
                                // the name throttle_usage_snapshots_value.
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
                                    // Now parse the bytes that make up this nested message
                                    value = ThrottleUsageSnapshots.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as THROTTLE_USAGE_SNAPSHOTS_VALUE.
                            tempNewValue =
                                    new OneOf<>(SingletonUpdateChange.NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE, value);
                            break;
                        }
                    // Tag 0x52 = (10 << 3) | 2. This is field 10, a timestamp message.
                    case 0x52: // field 10, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            Timestamp value;
                            // A zero-length timestamp becomes Timestamp.DEFAULT.
                            if (messageLength == 0) {
                                value = Timestamp.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("timestamp_value size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    // Now parse the bytes that make up this nested message
                                    value = Timestamp.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    // The consumption check applies to timestamps too; a nested
                                    // parse that ends early or late fails the whole message.
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as TIMESTAMP_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.TIMESTAMP_VALUE, value);
                            break;
                        }
                    // Tag 0x5A = (11 << 3) | 2. This is field 11, a block stream info message.
                    case 0x5A: // field 11, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            BlockStreamInfo value;
                            // A zero length gives BlockStreamInfo.DEFAULT.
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
                                    // Now parse the bytes that make up this nested message
                                    value = BlockStreamInfo.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as BLOCK_STREAM_INFO_VALUE.
                            tempNewValue =
                                    new OneOf<>(SingletonUpdateChange.NewValueOneOfType.BLOCK_STREAM_INFO_VALUE, value);
                            break;
                        }
                    // Tag 0x62 = (12 << 3) | 2. This is field 12, a platform state message.
                    case 0x62: // field 12, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            PlatformState value;
                            // A zero length gives PlatformState.DEFAULT.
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
                                    // PlatformState.PROTOBUF gets the same strictMode and
                                    // parseUnknownFields flags, so unknown fields inside it are
                                    // handled by the same policy as at this level.
                                    input.limit(startPos + messageLength);
                                    // Now parse the bytes that make up this nested message
                                    value = PlatformState.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as PLATFORM_STATE_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.PLATFORM_STATE_VALUE, value);
                            break;
                        }
                    // Tag 0x6A = (13 << 3) | 2. This is field 13, a roster state message.
                    case 0x6A: // field 13, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            RosterState value;
                            // A zero length gives RosterState.DEFAULT.
                            if (messageLength == 0) {
                                value = RosterState.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("roster_state_value size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    // Now parse the bytes that make up this nested message
                                    value = RosterState.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as ROSTER_STATE_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.ROSTER_STATE_VALUE, value);
                            break;
                        }
                    // Tag 0x72 = (14 << 3) | 2. This is field 14, a hints construction message.
                    case 0x72: // field 14, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            HintsConstruction value;
                            // A zero length gives HintsConstruction.DEFAULT.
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
                                    // Now parse the bytes that make up this nested message
                                    value = HintsConstruction.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as HINTS_CONSTRUCTION_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.HINTS_CONSTRUCTION_VALUE, value);
                            break;
                        }
                    // Tag 0x7A = (15 << 3) | 2 = 122. This is field 15, an entity counts message,
                    // and the last member whose tag fits in one varint byte.
                    case 0x7A: // field 15, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            EntityCounts value;
                            // A zero length gives EntityCounts.DEFAULT.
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
                                    // Now parse the bytes that make up this nested message
                                    value = EntityCounts.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as ENTITY_COUNTS_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.ENTITY_COUNTS_VALUE, value);
                            break;
                        }
                    // Tag 0x82 = (16 << 3) | 2 = 130, for field 16, a history proof construction
                    // message. From here on the tags need two varint bytes on the wire, but the
                    // decoded int still matches these cases.
                    case 0x82: // field 16, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            HistoryProofConstruction value;
                            // A zero length gives HistoryProofConstruction.DEFAULT.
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
                                    // Now parse the bytes that make up this nested message
                                    value = HistoryProofConstruction.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as HISTORY_PROOF_CONSTRUCTION_VALUE.
                            tempNewValue = new OneOf<>(
                                    SingletonUpdateChange.NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE, value);
                            break;
                        }
                    // Tag 0x8A = (17 << 3) | 2 = 138. This is field 17, a CRS state message.
                    case 0x8A: // field 17, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            CRSState value;
                            // A zero length gives CRSState.DEFAULT.
                            if (messageLength == 0) {
                                value = CRSState.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("crs_state_value size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    // Now parse the bytes that make up this nested message
                                    value = CRSState.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as CRS_STATE_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.CRS_STATE_VALUE, value);
                            break;
                        }
                    // Tag 0x92 = (18 << 3) | 2 = 146. This is field 18, a node rewards message.
                    case 0x92: // field 18, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            NodeRewards value;
                            // A zero length gives NodeRewards.DEFAULT.
                            if (messageLength == 0) {
                                value = NodeRewards.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("node_rewards_value size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    // Now parse the bytes that make up this nested message
                                    value = NodeRewards.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as NODE_REWARDS_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.NODE_REWARDS_VALUE, value);
                            break;
                        }
                    // Tag 0x9A = (19 << 3) | 2 = 154. This is field 19, a node payments message.
                    case 0x9A: // field 19, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            NodePayments value;
                            // A zero length gives NodePayments.DEFAULT.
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
                                    // Now parse the bytes that make up this nested message
                                    value = NodePayments.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as NODE_PAYMENTS_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.NODE_PAYMENTS_VALUE, value);
                            break;
                        }
                    // Tag 0xA2 = (20 << 3) | 2 = 162. This is field 20, a node id message.
                    case 0xA2: // field 20, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            NodeId value;
                            // A zero length gives NodeId.DEFAULT.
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
                                    // Now parse the bytes that make up this nested message
                                    value = NodeId.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as NODE_ID_VALUE.
                            tempNewValue = new OneOf<>(SingletonUpdateChange.NewValueOneOfType.NODE_ID_VALUE, value);
                            break;
                        }
                    // Tag 0xAA = (21 << 3) | 2 = 170. This is field 21, a ClprLedgerConfiguration
                    // message.
                    case 0xAA: // field 21, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            ClprLedgerConfiguration value;
                            // A zero length gives ClprLedgerConfiguration.DEFAULT.
                            if (messageLength == 0) {
                                value = ClprLedgerConfiguration.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("clpr_ledger_configuration_value size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    // Now parse the bytes that make up this nested message
                                    value = ClprLedgerConfiguration.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as CLPR_LEDGER_CONFIGURATION_VALUE.
                            tempNewValue = new OneOf<>(
                                    SingletonUpdateChange.NewValueOneOfType.CLPR_LEDGER_CONFIGURATION_VALUE, value);
                            break;
                        }
                    // Tag 0xB2 = (22 << 3) | 2 = 178. This is field 22, a ClprEndpointManifest
                    // message.
                    case 0xB2: // field 22, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            ClprEndpointManifest value;
                            // A zero length gives ClprEndpointManifest.DEFAULT.
                            if (messageLength == 0) {
                                value = ClprEndpointManifest.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("clpr_endpoint_manifest_value size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    // Now parse the bytes that make up this nested message
                                    value = ClprEndpointManifest.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as CLPR_ENDPOINT_MANIFEST_VALUE.
                            tempNewValue = new OneOf<>(
                                    SingletonUpdateChange.NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_VALUE, value);
                            break;
                        }
                    // Tag 0xBA = (23 << 3) | 2 = 186. This is field 23 and the highest field
                    // number this switch matches; any higher number goes to defaultCase.
                    case 0xBA: // field 23, wireType=2 (delimited)
                        {
                            if (strictMode && !tempNewValue.equals(NEW_VALUE_UNSET)) {
                                throw new ParseException("A non-repeated new_value encountered more than once");
                            }
                            // oneOf field
                            final int messageLength = input.readVarInt(false);
                            ClprEndpointManifestConstruction value;
                            // A zero length gives ClprEndpointManifestConstruction.DEFAULT.
                            if (messageLength == 0) {
                                value = ClprEndpointManifestConstruction.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("clpr_endpoint_manifest_construction_value size "
                                            + messageLength + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    // Now parse the bytes that make up this nested message
                                    value = ClprEndpointManifestConstruction.PROTOBUF.parse(
                                            input,
                                            strictMode,
                                            parseUnknownFields,
                                            maxDepth - 1,
                                            maxSize); // Make sure we got the right number of bytes
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // The result is stored as CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE.
                            tempNewValue = new OneOf<>(
                                    SingletonUpdateChange.NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE,
                                    value);
                            break;
                        }
                    // This branch is reached by any tag not listed above: an unknown field number,
                    // field 0, wire type 6 or 7, or a known field with a wire type other than 2.
                    default:
                        // The result must be reassigned, because defaultCase may create the list
                        // on the first unknown field and return it.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Sorting uses UnknownField's natural ordering, so the writers re-emit kept unknown
            // fields in that order rather than in arrival order.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // Raises the shared starting capacity. For example, if it was 1 and this message
                // kept 5 unknown fields, later lists start with room for 5.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields may still be null here when no field was kept.
            return new SingletonUpdateChange(tempNewValue, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes out unchanged, so nested codecs' messages and the depth and
            // size errors keep their text.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            // Any other failure is wrapped, so callers see only ParseException from this method.
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. It returns the unknown-field list, which may be
     * the list passed in, a newly created one, or null when nothing was kept.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag are the wire type. For example, tag 0x20 = 32 gives 32 & 7
        // = 0, a varint.
        final int wireType = tag & 0x07;
        // Field 0 is not a valid protobuf field number, and any tag below 8 decodes to it, so such
        // input is rejected outright.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 to 5 only, so 6 and 7 cannot be mapped by
        // ProtoConstants.get and are refused here.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // f is null when the schema does not know this field number at all; only then is the field
        // treated as unknown.
        if (f == null) {
            // Strict mode refuses any unknown field number, whether or not unknown fields are
            // being kept.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // The list is created on first use with the shared starting capacity.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField reads the field's value as its wire type dictates, with maxSize as
                // a cap. The value is kept with its number and wire type so both writers can
                // re-emit it later.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // No need to store the result, we are in non-strict, and parseUnknownFields is false
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows the number but the tag matched no case, meaning a wrong wire type.
            // For example, field 4 sent as a varint has tag (4 << 3) | 0 = 32 instead of 0x22 and
            // fails here.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // The caller must store this return value, because a new list may have been created above.
        return unknownFields;
    }

    /**
     * Writes to a stream the one new_value member whose kind matches, then the unknown fields. The
     * checks run in field-number order, and since kind holds a single value at most one of them
     * writes anything; an UNSET kind writes no member at all.
     */
    @Override
    protected final void writeImpl(@NonNull final SingletonUpdateChange data, @NonNull final WritableSequentialData out)
            throws IOException {
        // writeMessage receives the field definition from the schema and the nested type's codec,
        // which the parse side reads back through the same type's PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_INFO_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.BLOCK_INFO_VALUE,
                    (BlockInfo) data.newValue().as(),
                    BlockInfo.PROTOBUF);
        }
        // The cast to the nested type is only reached when the kind matches, so the value held
        // under this kind must be of that type.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.CONGESTION_LEVEL_STARTS_VALUE,
                    (CongestionLevelStarts) data.newValue().as(),
                    CongestionLevelStarts.PROTOBUF);
        }
        // The entity number is written as a Long; the parse branch for field 3 reads this field
        // back as a wrapper whose inner field 1 holds the varint.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ENTITY_NUMBER_VALUE) {
            // Write Long Field to output stream
            ProtoWriterTools.writeOptionalLong(
                    out, SingletonUpdateChangeSchema.ENTITY_NUMBER_VALUE, (Long) data.newValue().as());
        }
        // This writes field 4. The order of these checks does not affect output, since only one of
        // them can match.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.EXCHANGE_RATE_SET_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.EXCHANGE_RATE_SET_VALUE,
                    (ExchangeRateSet) data.newValue().as(),
                    ExchangeRateSet.PROTOBUF);
        }
        // This writes field 5 through NetworkStakingRewards.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.NETWORK_STAKING_REWARDS_VALUE,
                    (NetworkStakingRewards) data.newValue().as(),
                    NetworkStakingRewards.PROTOBUF);
        }
        // The Bytes member is written for field 6, which the parser reads back as a delimited
        // inner field 1 inside a wrapper.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BYTES_VALUE) {
            // Write Bytes Field to output stream
            ProtoWriterTools.writeOptionalBytes(
                    out, SingletonUpdateChangeSchema.BYTES_VALUE, (Bytes) data.newValue().as());
        }
        // The String member is written for field 7, which the parser reads back with readString
        // from inner field 1.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.STRING_VALUE) {
            // Write String Field to output stream
            ProtoWriterTools.writeOptionalString(
                    out, SingletonUpdateChangeSchema.STRING_VALUE, (String) data.newValue().as());
        }
        // This writes field 8 through RunningHashes.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.RUNNING_HASHES_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.RUNNING_HASHES_VALUE,
                    (RunningHashes) data.newValue().as(),
                    RunningHashes.PROTOBUF);
        }
        // This writes field 9 through ThrottleUsageSnapshots.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.THROTTLE_USAGE_SNAPSHOTS_VALUE,
                    (ThrottleUsageSnapshots) data.newValue().as(),
                    ThrottleUsageSnapshots.PROTOBUF);
        }
        // This writes field 10 through Timestamp.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.TIMESTAMP_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.TIMESTAMP_VALUE,
                    (Timestamp) data.newValue().as(),
                    Timestamp.PROTOBUF);
        }
        // This writes field 11 through BlockStreamInfo.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_STREAM_INFO_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.BLOCK_STREAM_INFO_VALUE,
                    (BlockStreamInfo) data.newValue().as(),
                    BlockStreamInfo.PROTOBUF);
        }
        // This writes field 12 through PlatformState.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.PLATFORM_STATE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.PLATFORM_STATE_VALUE,
                    (PlatformState) data.newValue().as(),
                    PlatformState.PROTOBUF);
        }
        // This writes field 13 through RosterState.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ROSTER_STATE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.ROSTER_STATE_VALUE,
                    (RosterState) data.newValue().as(),
                    RosterState.PROTOBUF);
        }
        // This writes field 14 through HintsConstruction.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.HINTS_CONSTRUCTION_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.HINTS_CONSTRUCTION_VALUE,
                    (HintsConstruction) data.newValue().as(),
                    HintsConstruction.PROTOBUF);
        }
        // This writes field 15 through EntityCounts.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ENTITY_COUNTS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.ENTITY_COUNTS_VALUE,
                    (EntityCounts) data.newValue().as(),
                    EntityCounts.PROTOBUF);
        }
        // This writes field 16, whose tag the schema definition supplies; its varint is two bytes
        // long.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.HISTORY_PROOF_CONSTRUCTION_VALUE,
                    (HistoryProofConstruction) data.newValue().as(),
                    HistoryProofConstruction.PROTOBUF);
        }
        // This writes field 17 through CRSState.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CRS_STATE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.CRS_STATE_VALUE,
                    (CRSState) data.newValue().as(),
                    CRSState.PROTOBUF);
        }
        // This writes field 18 through NodeRewards.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_REWARDS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.NODE_REWARDS_VALUE,
                    (NodeRewards) data.newValue().as(),
                    NodeRewards.PROTOBUF);
        }
        // This writes field 19 through NodePayments.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_PAYMENTS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.NODE_PAYMENTS_VALUE,
                    (NodePayments) data.newValue().as(),
                    NodePayments.PROTOBUF);
        }
        // This writes field 20 through NodeId.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_ID_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.NODE_ID_VALUE,
                    (NodeId) data.newValue().as(),
                    NodeId.PROTOBUF);
        }
        // This writes field 21 through ClprLedgerConfiguration.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CLPR_LEDGER_CONFIGURATION_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.CLPR_LEDGER_CONFIGURATION_VALUE,
                    (ClprLedgerConfiguration) data.newValue().as(),
                    ClprLedgerConfiguration.PROTOBUF);
        }
        // This writes field 22 through ClprEndpointManifest.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.CLPR_ENDPOINT_MANIFEST_VALUE,
                    (ClprEndpointManifest) data.newValue().as(),
                    ClprEndpointManifest.PROTOBUF);
        }
        // This writes field 23, the last member, through
        // ClprEndpointManifestConstruction.PROTOBUF.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    SingletonUpdateChangeSchema.CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE,
                    (ClprEndpointManifestConstruction) data.newValue().as(),
                    ClprEndpointManifestConstruction.PROTOBUF);
        }
        // Unknown fields always follow the known member, in the list's stored order, which parsing
        // left sorted.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the stored number and the wire type's ordinal. For
                // example, field 40 with the varint type gives (40 << 3) | 0 = 320, which is
                // written as a two-byte varint.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The bytes kept at parse time are written after the tag without being re-encoded.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same content as the stream variant into a byte array starting at startOffset and
     * returns the number of bytes written. The array must have room for all of it from
     * startOffset.
     */
    @Override
    protected final int writeImpl(
            @NonNull final SingletonUpdateChange data, @NonNull final byte[] output, final int startOffset) {
        // offset advances by each write's returned byte count, so each field lands directly after
        // the one before.
        int offset = startOffset;
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_INFO_VALUE) {
            // ProtoArrayWriterTools returns the number of bytes it put at offset, and that count
            // is added to move offset past this field.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.BLOCK_INFO_VALUE,
                    (BlockInfo) data.newValue().as(),
                    BlockInfo.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.CONGESTION_LEVEL_STARTS_VALUE,
                    (CongestionLevelStarts) data.newValue().as(),
                    CongestionLevelStarts.PROTOBUF);
        }
        // The array path writes the entity number with writeOptionalInt64Value, adding its
        // returned byte count to offset.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ENTITY_NUMBER_VALUE) {
            // Write Long Field to output buffer
            offset += ProtoArrayWriterTools.writeOptionalInt64Value(
                    output, offset, SingletonUpdateChangeSchema.ENTITY_NUMBER_VALUE, (Long) data.newValue().as());
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.EXCHANGE_RATE_SET_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.EXCHANGE_RATE_SET_VALUE,
                    (ExchangeRateSet) data.newValue().as(),
                    ExchangeRateSet.PROTOBUF);
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.NETWORK_STAKING_REWARDS_VALUE,
                    (NetworkStakingRewards) data.newValue().as(),
                    NetworkStakingRewards.PROTOBUF);
        }
        // The Bytes member goes into the array at the current offset, which then advances by the
        // count written.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BYTES_VALUE) {
            // Write Bytes Field to output buffer
            offset += ProtoArrayWriterTools.writeOptionalBytes(
                    output, offset, SingletonUpdateChangeSchema.BYTES_VALUE, (Bytes) data.newValue().as());
        }
        // The String member is written the same way, with its length returned for the offset.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.STRING_VALUE) {
            // Write String Field to output buffer
            offset += ProtoArrayWriterTools.writeOptionalString(
                    output, offset, SingletonUpdateChangeSchema.STRING_VALUE, (String) data.newValue().as());
        }
        // This writes field 8 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.RUNNING_HASHES_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.RUNNING_HASHES_VALUE,
                    (RunningHashes) data.newValue().as(),
                    RunningHashes.PROTOBUF);
        }
        // This writes field 9 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.THROTTLE_USAGE_SNAPSHOTS_VALUE,
                    (ThrottleUsageSnapshots) data.newValue().as(),
                    ThrottleUsageSnapshots.PROTOBUF);
        }
        // This writes field 10 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.TIMESTAMP_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.TIMESTAMP_VALUE,
                    (Timestamp) data.newValue().as(),
                    Timestamp.PROTOBUF);
        }
        // This writes field 11 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_STREAM_INFO_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.BLOCK_STREAM_INFO_VALUE,
                    (BlockStreamInfo) data.newValue().as(),
                    BlockStreamInfo.PROTOBUF);
        }
        // This writes field 12 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.PLATFORM_STATE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.PLATFORM_STATE_VALUE,
                    (PlatformState) data.newValue().as(),
                    PlatformState.PROTOBUF);
        }
        // This writes field 13 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ROSTER_STATE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.ROSTER_STATE_VALUE,
                    (RosterState) data.newValue().as(),
                    RosterState.PROTOBUF);
        }
        // This writes field 14 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.HINTS_CONSTRUCTION_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.HINTS_CONSTRUCTION_VALUE,
                    (HintsConstruction) data.newValue().as(),
                    HintsConstruction.PROTOBUF);
        }
        // This writes field 15 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ENTITY_COUNTS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.ENTITY_COUNTS_VALUE,
                    (EntityCounts) data.newValue().as(),
                    EntityCounts.PROTOBUF);
        }
        // This writes field 16 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.HISTORY_PROOF_CONSTRUCTION_VALUE,
                    (HistoryProofConstruction) data.newValue().as(),
                    HistoryProofConstruction.PROTOBUF);
        }
        // This writes field 17 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CRS_STATE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.CRS_STATE_VALUE,
                    (CRSState) data.newValue().as(),
                    CRSState.PROTOBUF);
        }
        // This writes field 18 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_REWARDS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.NODE_REWARDS_VALUE,
                    (NodeRewards) data.newValue().as(),
                    NodeRewards.PROTOBUF);
        }
        // This writes field 19 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_PAYMENTS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.NODE_PAYMENTS_VALUE,
                    (NodePayments) data.newValue().as(),
                    NodePayments.PROTOBUF);
        }
        // This writes field 20 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_ID_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.NODE_ID_VALUE,
                    (NodeId) data.newValue().as(),
                    NodeId.PROTOBUF);
        }
        // This writes field 21 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CLPR_LEDGER_CONFIGURATION_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.CLPR_LEDGER_CONFIGURATION_VALUE,
                    (ClprLedgerConfiguration) data.newValue().as(),
                    ClprLedgerConfiguration.PROTOBUF);
        }
        // This writes field 22 into the array.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.CLPR_ENDPOINT_MANIFEST_VALUE,
                    (ClprEndpointManifest) data.newValue().as(),
                    ClprEndpointManifest.PROTOBUF);
        }
        // This writes field 23 into the array; like the others, it is skipped unless the kind
        // matches.
        if (data.newValue().kind()
                == SingletonUpdateChange.NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SingletonUpdateChangeSchema.CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE,
                    (ClprEndpointManifestConstruction) data.newValue().as(),
                    ClprEndpointManifestConstruction.PROTOBUF);
        }
        // With an empty unknown-field list the loop body never runs, so nothing follows the known
        // member.
        for (final UnknownField uf : data.getUnknownFields()) {
            // The tag is rebuilt from number and wire type exactly as in the stream writer, so
            // both outputs match byte for byte.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // writeUnsignedVarInt returns the tag's encoded length, for example 2 for tag 320, and
            // that length moves offset past the tag.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The stored bytes are copied after the tag, and their returned length advances
            // offset.
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is a byte count, not an end position. For example, startOffset 100 with 12
        // bytes written leaves offset at 112 and returns 12.
        return offset - startOffset;
    }

    /**
     * The size comes from the record's own protobufSize; this codec does no measuring itself.
     */
    @Override
    public int measureRecord(SingletonUpdateChange data) {
        return data.protobufSize();
    }

    @Override
    public SingletonUpdateChange getDefaultInstance() {
        return SingletonUpdateChange.DEFAULT;
    }
}
