/*
 * Converts StateKey values to and from protobuf wire bytes. Each StateKey holds at most one kind
 * of key, chosen from a large one-of, plus any unknown fields kept from the input. Parsing reads
 * tags in a loop and dispatches on the full tag. The enum case reads an ordinal, length-delimited
 * cases hand a bounded window of the input to the nested type's own PROTOBUF codec, and varint
 * cases read an unsigned 64-bit value; because each case replaces the current one-of, the last key
 * field seen wins. Tags with no case fall to defaultCase, which rejects, keeps or skips them
 * according to strictMode and parseUnknownFields. Both write methods test the one-of kind against
 * every known kind, emit the matching field and then append the stored unknown fields, one writer
 * to a stream and one to a byte array at an offset. A static counter shared by every instance
 * remembers the largest unknown-field list seen, so later parses start with that capacity; measure
 * and fastEquals both work by running a full parse.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.state.common.EntityIDPair;
import com.evnovia.hapi.node.state.common.EntityNumber;
import com.evnovia.hapi.node.state.contract.SlotKey;
import com.evnovia.hapi.node.state.hints.HintsPartyId;
import com.evnovia.hapi.node.state.hints.PreprocessingVoteId;
import com.evnovia.hapi.node.state.history.ConstructionNodeId;
import com.evnovia.hapi.node.state.hooks.EvmHookSlotKey;
import com.evnovia.hapi.node.state.primitives.ProtoBytes;
import com.evnovia.hapi.node.state.primitives.ProtoLong;
import com.evnovia.hapi.node.state.schedule.ScheduledOrder;
import com.evnovia.hapi.node.state.tss.TssMessageMapKey;
import com.evnovia.hapi.node.state.tss.TssVoteMapKey;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.SingletonType;
import com.evnovia.hapi.platform.state.StateKey;
import com.evnovia.hapi.platform.state.schema.StateKeySchema;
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
 * Holds no per-instance state; the only mutable data is the static unknown-field capacity and the
 * shared KEY_UNSET constant, so every method works solely on the StateKey, stream or array passed
 * to it.
 */
public final class StateKeyProtoCodec implements Codec<StateKey> {
    /** The initial size of the unknown fields list, grows to largest observed. */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /** The unset value for key, default value. */
    public static final OneOf<StateKey.KeyOneOfType> KEY_UNSET =
        new OneOf<>(StateKey.KeyOneOfType.UNSET, null);

    /**
     * Decodes one StateKey from the input's current position up to its limit. maxDepth bounds how
     * deep nested messages may go, maxSize caps each nested message's declared length, strictMode
     * turns an unrecognised field number into an error, and parseUnknownFields keeps such fields
     * instead of skipping them. Every failure reaches the caller as a ParseException, because the
     * outer catch wraps whatever is not one already.
     */
    @Override
    @NonNull
    public StateKey parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth,
            final int maxSize) throws ParseException {
        // Depth is checked before any byte is read. With maxDepth 2 at the top, the nested message
        // gets 1, its own nested message gets 0, and one level deeper arrives here as -1 and fails
        // at once.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything inside this try is covered by the catch at the end, so I/O and buffer
        // exceptions thrown here, in defaultCase or in nested codecs all leave this method as
        // ParseException.
        try {
            // Starts as the UNSET one-of, so input with no key field, including completely empty
            // input, yields a StateKey whose kind is UNSET.
            OneOf<StateKey.KeyOneOfType> key = KEY_UNSET;
            // Left null until the first unknown field is kept, so a message without unknown fields
            // allocates no list at all.
            List<UnknownField> unknownFields = null;
            // Reads fields until the input's current limit. When an enclosing codec has narrowed
            // that limit to this message's declared length, the loop stops there and not at the
            // end of the whole buffer.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag is a varint whose upper bits hold the field number and whose low three
                    // bits hold the wire type.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes exactly where a tag would start ends the message
                    // normally instead of failing; no partial field has been read at this point.
                    break;
                }
                // The unsigned shift drops the three wire-type bits: tag 18 gives field 2, and tag
                // 80008 gives field 10001.
                final int field = tag >>> 3;
                // The lookup matters only in the default branch, which uses it to tell a field
                // number outside the schema from a known field number sent with an unexpected wire
                // type.
                final FieldDefinition fieldDefinition = StateKeySchema.getField(field);
                // Switching on the whole tag, not the field number, means a field matches only
                // when its wire type matches too. Each case label is field × 8 + wire type; for
                // example 18 = 2 × 8 + 2, field 2 as a length-delimited value.
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0: the singleton kind, sent as a varint enum
                    // ordinal and turned into a SingletonType by its protobuf ordinal.
                    case 8 -> {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        // Which SingletonType comes back for an ordinal the enum does not list is
                        // decided inside SingletonType.fromProtobufOrdinal, not here.
                        final SingletonType value = SingletonType.fromProtobufOrdinal(enumOrdinal);
                        // Every case assigns key in the same way, replacing the one-of read before
                        // it. If the input carries several key fields, only the last one survives
                        // in the result.
                        key = new OneOf<>(StateKey.KeyOneOfType.SINGLETON, value);
                    }
                    // Tag 18 is field 2 with wire type 2: a length-prefixed AccountID for
                    // TOKENSERVICE_I_ACCOUNTS. Every length-delimited case below repeats these
                    // steps with its own type, kind and error text.
                    case 18 -> {
                        // The length prefix counts only the nested message's bytes that follow it,
                        // not the prefix itself.
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        // A zero length means the nested message has no fields, so the shared
                        // DEFAULT instance is used. No size check, window or nested parse is
                        // needed, and the input position does not move.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // Rejects an oversized declared length before any limit changes or
                            // nested byte is read. With maxSize 100, a prefix of 100 passes and a
                            // prefix of 101 fails here, naming the kind in the message.
                            if (messageLength > maxSize) {
                                throw new ParseException("TokenService_I_ACCOUNTS size " + messageLength + " is greater than max " + maxSize);
                            }
                            // Saved so the enclosing limit can be restored after the nested parse,
                            // whether that parse returns or throws.
                            final long limitBefore = input.limit();
                            // The start position plus messageLength gives the absolute offset
                            // where this nested message must end.
                            final long startPos = input.position();
                            try {
                                // Input that stops before the declared end is rejected before
                                // parsing. For example, position 40 with length 20 needs bytes up
                                // to 60; a limit of 50 throws, and the outer catch wraps the
                                // exception.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    // Narrowing the limit to the declared end makes the nested
                                    // codec's own hasRemaining loop stop at this message's last
                                    // byte, so it cannot run into the StateKey fields that follow.
                                    input.limit(startPos + messageLength);
                                }
                                // One unit of depth is spent per nesting level by passing maxDepth
                                // - 1. The other three arguments are passed down unchanged, so
                                // strictness and size limits apply at every level.
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must stop exactly at the declared end. With
                                // start 10 and length 5 it must end at 15; ending anywhere else
                                // throws here, and the exception reaches the caller as a
                                // ParseException.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring in finally keeps the caller's limit intact even when
                                // the nested parse throws, so the enclosing loop never keeps
                                // working inside the narrowed window.
                                input.limit(limitBefore);
                            }
                        }
                        // Reached only after the nested value is fully read, so a failure above
                        // leaves key as it was before the exception leaves the method.
                        key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_ACCOUNTS, value);
                    }
                    // Tag 26 is field 3 with wire type 2: a ProtoBytes value for
                    // TOKENSERVICE_I_ALIASES. ProtoBytes also backs tags 130, 226 and 242, so only
                    // the tag decides which kind the bytes become.
                    case 26 -> {
                        final int messageLength = input.readVarInt(false);
                        final ProtoBytes value;
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("TokenService_I_ALIASES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_ALIASES, value);
                    }
                    // Tag 34 is field 4 with wire type 2: a SlotKey for CONTRACTSERVICE_I_STORAGE,
                    // read through the same bounded window as tag 18. Its size error names this
                    // kind, so a rejected length can be traced to this field.
                    case 34 -> {
                        final int messageLength = input.readVarInt(false);
                        final SlotKey value;
                        if (messageLength == 0) {
                            value = SlotKey.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ContractService_I_STORAGE size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = SlotKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.CONTRACTSERVICE_I_STORAGE, value);
                    }
                    // Tag 42 is field 5 with wire type 2: a ContractID for
                    // CONTRACTSERVICE_I_BYTECODE. The ContractID codec sees only messageLength
                    // bytes and must consume all of them.
                    case 42 -> {
                        final int messageLength = input.readVarInt(false);
                        final ContractID value;
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ContractService_I_BYTECODE size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.CONTRACTSERVICE_I_BYTECODE, value);
                    }
                    // Tag 50 is field 6 with wire type 2: a FileID for FILESERVICE_I_FILES. A zero
                    // length gives FileID.DEFAULT without calling the FileID codec.
                    case 50 -> {
                        final int messageLength = input.readVarInt(false);
                        final FileID value;
                        if (messageLength == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("FileService_I_FILES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = FileID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_FILES, value);
                    }
                    // Tag 58 is field 7 with wire type 2: a TokenID for TOKENSERVICE_I_TOKENS,
                    // parsed one depth level down from this message.
                    case 58 -> {
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("TokenService_I_TOKENS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_TOKENS, value);
                    }
                    // Tag 66 is field 8 with wire type 2: an NftID for TOKENSERVICE_I_NFTS,
                    // checked against maxSize before its window is set.
                    case 66 -> {
                        final int messageLength = input.readVarInt(false);
                        final NftID value;
                        if (messageLength == 0) {
                            value = NftID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("TokenService_I_NFTS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = NftID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_NFTS, value);
                    }
                    // Tag 74 is field 9 with wire type 2: an EntityIDPair for
                    // TOKENSERVICE_I_TOKEN_RELS.
                    case 74 -> {
                        final int messageLength = input.readVarInt(false);
                        final EntityIDPair value;
                        if (messageLength == 0) {
                            value = EntityIDPair.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("TokenService_I_TOKEN_RELS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = EntityIDPair.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_TOKEN_RELS, value);
                    }
                    // Tag 82 is field 10 with wire type 2: an EntityNumber for
                    // TOKENSERVICE_I_STAKING_INFOS. EntityNumber also backs tags 162, 282 and 450,
                    // and a zero length in any of them becomes EntityNumber.DEFAULT under that
                    // tag's own kind.
                    case 82 -> {
                        final int messageLength = input.readVarInt(false);
                        final EntityNumber value;
                        if (messageLength == 0) {
                            value = EntityNumber.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("TokenService_I_STAKING_INFOS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = EntityNumber.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_STAKING_INFOS, value);
                    }
                    // Tag 114 is field 14 with wire type 2: a ScheduleID for
                    // SCHEDULESERVICE_I_SCHEDULES_BY_ID. Fields 11 to 13 have no case, so their
                    // tags go to defaultCase.
                    case 114 -> {
                        final int messageLength = input.readVarInt(false);
                        final ScheduleID value;
                        if (messageLength == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ScheduleService_I_SCHEDULES_BY_ID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID, value);
                    }
                    // Tag 122 is field 15 with wire type 2: the expiry second arrives wrapped in a
                    // length-prefixed ProtoLong message. This differs from the bare varint kinds
                    // at tag 1008 and above.
                    case 122 -> {
                        final int messageLength = input.readVarInt(false);
                        final ProtoLong value;
                        if (messageLength == 0) {
                            value = ProtoLong.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC size " + messageLength + " is greater than max " +
                                        maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = ProtoLong.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC, value);
                    }
                    // Tag 130 is field 16 with wire type 2, the first tag here above 127, so its
                    // varint takes two bytes. It carries ProtoBytes for
                    // SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY.
                    case 130 -> {
                        final int messageLength = input.readVarInt(false);
                        final ProtoBytes value;
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ScheduleService_I_SCHEDULES_BY_EQUALITY size " + messageLength + " is greater than max " +
                                        maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY, value);
                    }
                    // Tag 162 is field 20 with wire type 2: an EntityNumber for
                    // ADDRESSBOOKSERVICE_I_NODES. Fields 17 to 19 have no case and fall to
                    // defaultCase.
                    case 162 -> {
                        final int messageLength = input.readVarInt(false);
                        final EntityNumber value;
                        if (messageLength == 0) {
                            value = EntityNumber.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("AddressBookService_I_NODES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = EntityNumber.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_NODES, value);
                    }
                    // Tag 170 is field 21 with wire type 2: a TopicID for
                    // CONSENSUSSERVICE_I_TOPICS.
                    case 170 -> {
                        final int messageLength = input.readVarInt(false);
                        final TopicID value;
                        if (messageLength == 0) {
                            value = TopicID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ConsensusService_I_TOPICS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = TopicID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.CONSENSUSSERVICE_I_TOPICS, value);
                    }
                    // Tag 202 is field 25 with wire type 2: a PendingAirdropId for
                    // TOKENSERVICE_I_PENDING_AIRDROPS.
                    case 202 -> {
                        final int messageLength = input.readVarInt(false);
                        final PendingAirdropId value;
                        if (messageLength == 0) {
                            value = PendingAirdropId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("TokenService_I_PENDING_AIRDROPS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = PendingAirdropId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS, value);
                    }
                    // Tag 226 is field 28 with wire type 2: ProtoBytes for
                    // ROSTERSERVICE_I_ROSTERS, sharing its value type with tags 26, 130 and 242.
                    case 226 -> {
                        final int messageLength = input.readVarInt(false);
                        final ProtoBytes value;
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("RosterService_I_ROSTERS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.ROSTERSERVICE_I_ROSTERS, value);
                    }
                    // Tag 234 is field 29 with wire type 2: a TimestampSeconds for
                    // SCHEDULESERVICE_I_SCHEDULED_COUNTS. Tag 274 reads the same type into a
                    // different kind.
                    case 234 -> {
                        final int messageLength = input.readVarInt(false);
                        final TimestampSeconds value;
                        if (messageLength == 0) {
                            value = TimestampSeconds.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ScheduleService_I_SCHEDULED_COUNTS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = TimestampSeconds.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS, value);
                    }
                    // Tag 242 is field 30 with wire type 2: ProtoBytes for
                    // SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY.
                    case 242 -> {
                        final int messageLength = input.readVarInt(false);
                        final ProtoBytes value;
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ScheduleService_I_SCHEDULE_ID_BY_EQUALITY size " + messageLength + " is greater than max " +
                                        maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY, value);
                    }
                    // Tag 250 is field 31 with wire type 2: a TssMessageMapKey for
                    // TSSBASESERVICE_I_TSS_MESSAGES.
                    case 250 -> {
                        final int messageLength = input.readVarInt(false);
                        final TssMessageMapKey value;
                        if (messageLength == 0) {
                            value = TssMessageMapKey.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("TssBaseService_I_TSS_MESSAGES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = TssMessageMapKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_MESSAGES, value);
                    }
                    // Tag 258 is field 32 with wire type 2: a TssVoteMapKey for
                    // TSSBASESERVICE_I_TSS_VOTES.
                    case 258 -> {
                        final int messageLength = input.readVarInt(false);
                        final TssVoteMapKey value;
                        if (messageLength == 0) {
                            value = TssVoteMapKey.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("TssBaseService_I_TSS_VOTES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = TssVoteMapKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_VOTES, value);
                    }
                    // Tag 266 is field 33 with wire type 2: a ScheduledOrder for
                    // SCHEDULESERVICE_I_SCHEDULED_ORDERS.
                    case 266 -> {
                        final int messageLength = input.readVarInt(false);
                        final ScheduledOrder value;
                        if (messageLength == 0) {
                            value = ScheduledOrder.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ScheduleService_I_SCHEDULED_ORDERS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = ScheduledOrder.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS, value);
                    }
                    // Tag 274 is field 34 with wire type 2: a TimestampSeconds for
                    // SCHEDULESERVICE_I_SCHEDULED_USAGES, the same value type as tag 234.
                    case 274 -> {
                        final int messageLength = input.readVarInt(false);
                        final TimestampSeconds value;
                        if (messageLength == 0) {
                            value = TimestampSeconds.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ScheduleService_I_SCHEDULED_USAGES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = TimestampSeconds.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES, value);
                    }
                    // Tag 282 is field 35 with wire type 2: an EntityNumber for
                    // TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS.
                    case 282 -> {
                        final int messageLength = input.readVarInt(false);
                        final EntityNumber value;
                        if (messageLength == 0) {
                            value = EntityNumber.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("TssBaseService_I_TSS_ENCRYPTION_KEYS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = EntityNumber.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS, value);
                    }
                    // Tag 298 is field 37 with wire type 2: a HintsPartyId for
                    // HINTSSERVICE_I_HINTS_KEY_SETS. Field 36 has no case.
                    case 298 -> {
                        final int messageLength = input.readVarInt(false);
                        final HintsPartyId value;
                        if (messageLength == 0) {
                            value = HintsPartyId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("HintsService_I_HINTS_KEY_SETS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = HintsPartyId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS, value);
                    }
                    // Tag 322 is field 40 with wire type 2: a PreprocessingVoteId for
                    // HINTSSERVICE_I_PREPROCESSING_VOTES.
                    case 322 -> {
                        final int messageLength = input.readVarInt(false);
                        final PreprocessingVoteId value;
                        if (messageLength == 0) {
                            value = PreprocessingVoteId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("HintsService_I_PREPROCESSING_VOTES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = PreprocessingVoteId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES, value);
                    }
                    // Tag 346 is field 43 with wire type 2: a NodeId for
                    // HISTORYSERVICE_I_PROOF_KEY_SETS. Tag 394 reads the same type into another
                    // kind.
                    case 346 -> {
                        final int messageLength = input.readVarInt(false);
                        final NodeId value;
                        if (messageLength == 0) {
                            value = NodeId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("HistoryService_I_PROOF_KEY_SETS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = NodeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS, value);
                    }
                    // Tag 370 is field 46 with wire type 2: a ConstructionNodeId for
                    // HISTORYSERVICE_I_HISTORY_SIGNATURES. Tags 378 and 434 share this value type.
                    case 370 -> {
                        final int messageLength = input.readVarInt(false);
                        final ConstructionNodeId value;
                        if (messageLength == 0) {
                            value = ConstructionNodeId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("HistoryService_I_HISTORY_SIGNATURES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = ConstructionNodeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES, value);
                    }
                    // Tag 378 is field 47 with wire type 2: a ConstructionNodeId for
                    // HISTORYSERVICE_I_PROOF_VOTES.
                    case 378 -> {
                        final int messageLength = input.readVarInt(false);
                        final ConstructionNodeId value;
                        if (messageLength == 0) {
                            value = ConstructionNodeId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("HistoryService_I_PROOF_VOTES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = ConstructionNodeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_VOTES, value);
                    }
                    // Tag 394 is field 49 with wire type 2: a NodeId for
                    // HINTSSERVICE_I_CRS_PUBLICATIONS.
                    case 394 -> {
                        final int messageLength = input.readVarInt(false);
                        final NodeId value;
                        if (messageLength == 0) {
                            value = NodeId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("HintsService_I_CRS_PUBLICATIONS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = NodeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS, value);
                    }
                    // Tag 410 is field 51 with wire type 2: a HookId for
                    // CONTRACTSERVICE_I_EVM_HOOK_STATES.
                    case 410 -> {
                        final int messageLength = input.readVarInt(false);
                        final HookId value;
                        if (messageLength == 0) {
                            value = HookId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ContractService_I_EVM_HOOK_STATES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = HookId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES, value);
                    }
                    // Tag 418 is field 52 with wire type 2: an EvmHookSlotKey for
                    // CONTRACTSERVICE_I_EVM_HOOK_STORAGE.
                    case 418 -> {
                        final int messageLength = input.readVarInt(false);
                        final EvmHookSlotKey value;
                        if (messageLength == 0) {
                            value = EvmHookSlotKey.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ContractService_I_EVM_HOOK_STORAGE size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = EvmHookSlotKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE, value);
                    }
                    // Tag 426 is field 53 with wire type 2: an AccountID again, as at tag 18, but
                    // stored as ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL. Equal AccountID bytes under
                    // the two tags give different keys.
                    case 426 -> {
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("AddressBookService_I_ACCOUNT_NODE_REL size " + messageLength + " is greater than max " +
                                        maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL, value);
                    }
                    // Tag 434 is field 54 with wire type 2: a ConstructionNodeId for
                    // HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES.
                    case 434 -> {
                        final int messageLength = input.readVarInt(false);
                        final ConstructionNodeId value;
                        if (messageLength == 0) {
                            value = ConstructionNodeId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("HistoryService_I_WRAPS_MESSAGE_HISTORIES size " + messageLength + " is greater than max " +
                                        maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = ConstructionNodeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES, value);
                    }
                    // Tag 450 is field 56 with wire type 2: an EntityNumber for
                    // ADDRESSBOOKSERVICE_I_REGISTERED_NODES, the last length-delimited kind.
                    case 450 -> {
                        final int messageLength = input.readVarInt(false);
                        final EntityNumber value;
                        if (messageLength == 0) {
                            value = EntityNumber.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("AddressBookService_I_REGISTERED_NODES size " + messageLength + " is greater than max " +
                                        maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = EntityNumber.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        key = new OneOf<>(StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES, value);
                    }
                    // Tag 1008 is field 126 with wire type 0: a bare unsigned 64-bit varint. There
                    // is no length prefix, window or maxSize check, and zero is read like any
                    // other value.
                    case 1008 -> {
                        // The value is boxed into a Long in the one-of; both write methods cast it
                        // back with (Long).
                        final long value = ProtoParserTools.readUint64(input);
                        key = new OneOf<>(StateKey.KeyOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS, value);
                    }
                    // Tags 80008 to 80080 step by 8, so they are fields 10001 to 10010, all with
                    // wire type 0; 80008 = 10001 × 8 + 0. Each reads one unsigned 64-bit varint.
                    case 80008 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_150, value);
                    }
                    // Field 10002 becomes the FILESERVICE_I_UPGRADE_DATA_151 kind.
                    case 80016 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_151, value);
                    }
                    // Field 10003 becomes the FILESERVICE_I_UPGRADE_DATA_152 kind.
                    case 80024 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_152, value);
                    }
                    // Field 10004 becomes the FILESERVICE_I_UPGRADE_DATA_153 kind.
                    case 80032 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_153, value);
                    }
                    // Field 10005 becomes the FILESERVICE_I_UPGRADE_DATA_154 kind.
                    case 80040 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_154, value);
                    }
                    // Field 10006 becomes the FILESERVICE_I_UPGRADE_DATA_155 kind.
                    case 80048 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_155, value);
                    }
                    // Field 10007 becomes the FILESERVICE_I_UPGRADE_DATA_156 kind.
                    case 80056 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_156, value);
                    }
                    // Field 10008 becomes the FILESERVICE_I_UPGRADE_DATA_157 kind.
                    case 80064 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_157, value);
                    }
                    // Field 10009 becomes the FILESERVICE_I_UPGRADE_DATA_158 kind.
                    case 80072 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_158, value);
                    }
                    // Field 10010 becomes the FILESERVICE_I_UPGRADE_DATA_159 kind.
                    case 80080 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        key = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_159, value);
                    }
                    // Any tag without a case comes here, whether its field number is unlisted or
                    // its wire type differs from the listed one. The returned list is stored back
                    // because defaultCase may create it.
                    default -> unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields,
                            unknownFields, input, maxSize);
                }
            }
            // Sorting uses UnknownField's own ordering, so the stored list follows that ordering
            // rather than the order the fields appeared in the input.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // Raises the shared starting capacity to the largest list seen and never lowers
                // it. After one parse keeps 3 unknown fields, every later list in any instance
                // starts with room for 3.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // When no unknown field was kept, unknownFields is still null at this point and is
            // passed to the StateKey constructor that way.
            return new StateKey(key, unknownFields);
        } catch (Exception anyException) {
            // A ParseException, including one from a nested codec or the depth and size checks,
            // passes through unchanged with its own message. Anything else, such as a buffer
            // exception from a window check or an IOException from defaultCase, is wrapped once.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Method for default case.
     *
     * @param tag             The full tag number
     * @param field           Field number
     * @param fieldDefinition Field definition
     * @param strictMode      Strict mode flag for parsing
     * @param parseUnknownFields Whether to parse unknown fields
     * @param unknownFields   Existing unknown fields
     * @return Returns unknownFields the existing unknownFields array instance or a new one if it was null. And
     *      if parseUnknownFields is set to true the list will have the field added.
     * @throws ParseException if the field was not known or any parsing related exception
     * @throws IOException if there is a problem reading data from input
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag are the wire type; tag 13 = 1 × 8 + 5 gives wire type 5.
        final int wireType = tag & 7;
        // Field number 0 is not a valid protobuf field, so every tag from 0 to 7 is rejected as
        // bad encoding.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            // Strict mode fails on the first unknown field number, before parseUnknownFields is
            // consulted at all.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Created on first need with the shared remembered capacity, so messages without
                // unknown fields never allocate a list.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Keeps the field number and wire type together with the value that
                // ProtoParserTools extracts under maxSize, so both write methods can emit it again
                // after a rebuilt tag.
                unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping must still move the input past the value; otherwise the next turn of
                // the parse loop would read value bytes as a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            // Returned so the caller's local variable picks up a list created here; it is still
            // null if the field was skipped.
            return unknownFields;
        } else {
            // Reached when the field number exists in the schema but its tag matched no case,
            // meaning the wire type is unexpected. If field 2 is in the schema, tag 16 (field 2 as
            // a varint) lands here, because parse expects wire type 2.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * Writes the one-of field chosen by data.key().kind() and then the unknown fields, in that
     * order. kind() holds a single value, so at most one block below matches, and an UNSET key
     * writes only the unknown fields.
     */
    @Override
    public void write(@NonNull final StateKey data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The singleton is written as its protobuf ordinal, mirroring the tag 8 case in parse,
        // which maps the ordinal back through fromProtobufOrdinal.
        if (data.key().kind() == StateKey.KeyOneOfType.SINGLETON) {
            ProtoWriterTools.writeEnumProtoOrdinal(out, StateKeySchema.SINGLETON, ((SingletonType)data.key().as()).protoOrdinal());
        }
        // as() returns the untyped one-of value. The cast to AccountID matches what the tag 18
        // parse case stores for this kind, and writeMessage encodes it with AccountID's own codec.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_ACCOUNTS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.TOKENSERVICE_I_ACCOUNTS, (AccountID)data.key().as(), AccountID.PROTOBUF);
        }
        // Pairs with the tag 26 parse case, which reads ProtoBytes back into this kind.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_ALIASES) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.TOKENSERVICE_I_ALIASES, (ProtoBytes)data.key().as(), ProtoBytes.PROTOBUF);
        }
        // Pairs with the tag 34 parse case for SlotKey.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_STORAGE) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.CONTRACTSERVICE_I_STORAGE, (SlotKey)data.key().as(), SlotKey.PROTOBUF);
        }
        // Pairs with the tag 42 parse case for ContractID.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_BYTECODE) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.CONTRACTSERVICE_I_BYTECODE, (ContractID)data.key().as(), ContractID.PROTOBUF);
        }
        // Pairs with the tag 50 parse case for FileID.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_FILES) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.FILESERVICE_I_FILES, (FileID)data.key().as(), FileID.PROTOBUF);
        }
        // Pairs with the tag 58 parse case for TokenID.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_TOKENS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.TOKENSERVICE_I_TOKENS, (TokenID)data.key().as(), TokenID.PROTOBUF);
        }
        // Pairs with the tag 66 parse case for NftID.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_NFTS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.TOKENSERVICE_I_NFTS, (NftID)data.key().as(), NftID.PROTOBUF);
        }
        // Pairs with the tag 74 parse case for EntityIDPair.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_TOKEN_RELS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.TOKENSERVICE_I_TOKEN_RELS, (EntityIDPair)data.key().as(), EntityIDPair.PROTOBUF);
        }
        // Pairs with the tag 82 parse case; the cast must be EntityNumber, as the parser stores
        // for this kind.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_STAKING_INFOS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.TOKENSERVICE_I_STAKING_INFOS, (EntityNumber)data.key().as(), EntityNumber.PROTOBUF);
        }
        // Pairs with the tag 114 parse case for ScheduleID.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_ID, (ScheduleID)data.key().as(), ScheduleID.PROTOBUF);
        }
        // The value is a ProtoLong message, not a bare Long, so it goes through writeMessage like
        // the other message kinds and is read back by the tag 122 case.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC, (ProtoLong)data.key().as(), ProtoLong.PROTOBUF);
        }
        // Pairs with the tag 130 parse case; ProtoBytes is cast here just as for the alias and
        // roster kinds.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY, (ProtoBytes)data.key().as(), ProtoBytes.PROTOBUF);
        }
        // Pairs with the tag 162 parse case for EntityNumber.
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_NODES) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.ADDRESSBOOKSERVICE_I_NODES, (EntityNumber)data.key().as(), EntityNumber.PROTOBUF);
        }
        // Pairs with the tag 170 parse case for TopicID.
        if (data.key().kind() == StateKey.KeyOneOfType.CONSENSUSSERVICE_I_TOPICS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.CONSENSUSSERVICE_I_TOPICS, (TopicID)data.key().as(), TopicID.PROTOBUF);
        }
        // Pairs with the tag 202 parse case for PendingAirdropId.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.TOKENSERVICE_I_PENDING_AIRDROPS, (PendingAirdropId)data.key().as(), PendingAirdropId.PROTOBUF);
        }
        // Pairs with the tag 226 parse case for ProtoBytes.
        if (data.key().kind() == StateKey.KeyOneOfType.ROSTERSERVICE_I_ROSTERS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.ROSTERSERVICE_I_ROSTERS, (ProtoBytes)data.key().as(), ProtoBytes.PROTOBUF);
        }
        // Pairs with the tag 234 parse case for TimestampSeconds.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_COUNTS, (TimestampSeconds)data.key().as(), TimestampSeconds.PROTOBUF);
        }
        // Pairs with the tag 242 parse case for ProtoBytes.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY, (ProtoBytes)data.key().as(), ProtoBytes.PROTOBUF);
        }
        // Pairs with the tag 250 parse case for TssMessageMapKey.
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.TSSBASESERVICE_I_TSS_MESSAGES, (TssMessageMapKey)data.key().as(), TssMessageMapKey.PROTOBUF);
        }
        // Pairs with the tag 258 parse case for TssVoteMapKey.
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_VOTES) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.TSSBASESERVICE_I_TSS_VOTES, (TssVoteMapKey)data.key().as(), TssVoteMapKey.PROTOBUF);
        }
        // Pairs with the tag 266 parse case for ScheduledOrder.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_ORDERS, (ScheduledOrder)data.key().as(), ScheduledOrder.PROTOBUF);
        }
        // Pairs with the tag 274 parse case, again TimestampSeconds but under its own kind.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_USAGES, (TimestampSeconds)data.key().as(), TimestampSeconds.PROTOBUF);
        }
        // Pairs with the tag 282 parse case for EntityNumber.
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS, (EntityNumber)data.key().as(), EntityNumber.PROTOBUF);
        }
        // Pairs with the tag 298 parse case for HintsPartyId.
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.HINTSSERVICE_I_HINTS_KEY_SETS, (HintsPartyId)data.key().as(), HintsPartyId.PROTOBUF);
        }
        // Pairs with the tag 322 parse case for PreprocessingVoteId.
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.HINTSSERVICE_I_PREPROCESSING_VOTES, (PreprocessingVoteId)data.key().as(), PreprocessingVoteId.PROTOBUF);
        }
        // Pairs with the tag 346 parse case for NodeId.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.HISTORYSERVICE_I_PROOF_KEY_SETS, (NodeId)data.key().as(), NodeId.PROTOBUF);
        }
        // Pairs with the tag 370 parse case for ConstructionNodeId.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.HISTORYSERVICE_I_HISTORY_SIGNATURES, (ConstructionNodeId)data.key().as(), ConstructionNodeId.PROTOBUF);
        }

       // Pairs with the tag 378 parse case for ConstructionNodeId.
       if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_VOTES) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.HISTORYSERVICE_I_PROOF_VOTES, (ConstructionNodeId)data.key().as(), ConstructionNodeId.PROTOBUF);
        }
        // Pairs with the tag 394 parse case for NodeId.
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.HINTSSERVICE_I_CRS_PUBLICATIONS, (NodeId)data.key().as(), NodeId.PROTOBUF);
        }
        // Pairs with the tag 410 parse case for HookId.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.CONTRACTSERVICE_I_EVM_HOOK_STATES, (HookId)data.key().as(), HookId.PROTOBUF);
        }
        // Pairs with the tag 418 parse case for EvmHookSlotKey.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.CONTRACTSERVICE_I_EVM_HOOK_STORAGE, (EvmHookSlotKey)data.key().as(), EvmHookSlotKey.PROTOBUF);
        }
        // Pairs with the tag 426 parse case; the value is an AccountID as for
        // TOKENSERVICE_I_ACCOUNTS, told apart only by the schema field used here.
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL, (AccountID)data.key().as(), AccountID.PROTOBUF);
        }
        // Pairs with the tag 434 parse case for ConstructionNodeId.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES, (ConstructionNodeId)data.key().as(), ConstructionNodeId.PROTOBUF);
        }
        // Pairs with the tag 450 parse case, the last message-valued kind.
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) {
            ProtoWriterTools.writeMessage(out, StateKeySchema.ADDRESSBOOKSERVICE_I_REGISTERED_NODES, (EntityNumber)data.key().as(), EntityNumber.PROTOBUF);
        }
        // The receipt key is a bare Long with no nested message; writeLong writes it under its
        // schema field, and the tag 1008 parse case reads it back with readUint64.
        if (data.key().kind() == StateKey.KeyOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) {
            ProtoWriterTools.writeLong(out, StateKeySchema.RECORDCACHE_I_TRANSACTION_RECEIPTS, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80008; the one-of value must be a Long or the cast fails.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_150) {
            ProtoWriterTools.writeLong(out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_150, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80016.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_151) {
            ProtoWriterTools.writeLong(out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_151, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80024.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_152) {
            ProtoWriterTools.writeLong(out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_152, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80032.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_153) {
            ProtoWriterTools.writeLong(out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_153, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80040.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_154) {
            ProtoWriterTools.writeLong(out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_154, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80048.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_155) {
            ProtoWriterTools.writeLong(out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_155, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80056.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_156) {
            ProtoWriterTools.writeLong(out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_156, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80064.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_157) {
            ProtoWriterTools.writeLong(out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_157, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80072.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_158) {
            ProtoWriterTools.writeLong(out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_158, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80080, the last varint kind.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_159) {
            ProtoWriterTools.writeLong(out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_159, (Long)data.key().as(), true);
        }
        // Unknown fields always follow the one-of field and are written in list order; for a
        // StateKey built by parse, that is the sorted order.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds each tag from the field number and the wire type's ordinal in the low
                // three bits. Field 99 with ordinal 2 gives 99 × 8 + 2 = 794.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                // The stored bytes are written directly after the tag, with nothing inserted
                // between them.
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Follows the same field order as the stream writer, but writes into output starting at
     * startOffset and returns the number of bytes written. The array must have room from
     * startOffset for the whole encoding.
     */
    @Override
    public int write(@NonNull final StateKey data, @NonNull final byte[] output, final int startOffset) {
        // Each writer returns how many bytes it appended, and adding that count to offset places
        // the next field right after it.
        int offset = startOffset;
        // Mirrors the stream writer's singleton branch, writing the protobuf ordinal under the
        // singleton field.
        if (data.key().kind() == StateKey.KeyOneOfType.SINGLETON) {
            offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, StateKeySchema.SINGLETON, ((SingletonType)data.key().as()).protoOrdinal());
        }
        // Message kinds are written by ProtoArrayWriterTools.writeMessage with the same schema
        // field and codec as in the stream writer; only one of these blocks can match.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_ACCOUNTS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.TOKENSERVICE_I_ACCOUNTS, (AccountID)data.key().as(), AccountID.PROTOBUF);
        }
        // Pairs with the tag 26 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_ALIASES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.TOKENSERVICE_I_ALIASES, (ProtoBytes)data.key().as(), ProtoBytes.PROTOBUF);
        }
        // Pairs with the tag 34 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_STORAGE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.CONTRACTSERVICE_I_STORAGE, (SlotKey)data.key().as(), SlotKey.PROTOBUF);
        }
        // Pairs with the tag 42 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_BYTECODE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.CONTRACTSERVICE_I_BYTECODE, (ContractID)data.key().as(), ContractID.PROTOBUF);
        }
        // Pairs with the tag 50 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_FILES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.FILESERVICE_I_FILES, (FileID)data.key().as(), FileID.PROTOBUF);
        }
        // Pairs with the tag 58 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_TOKENS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.TOKENSERVICE_I_TOKENS, (TokenID)data.key().as(), TokenID.PROTOBUF);
        }
        // Pairs with the tag 66 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_NFTS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.TOKENSERVICE_I_NFTS, (NftID)data.key().as(), NftID.PROTOBUF);
        }
        // Pairs with the tag 74 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_TOKEN_RELS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.TOKENSERVICE_I_TOKEN_RELS, (EntityIDPair)data.key().as(), EntityIDPair.PROTOBUF);
        }
        // Pairs with the tag 82 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_STAKING_INFOS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.TOKENSERVICE_I_STAKING_INFOS, (EntityNumber)data.key().as(), EntityNumber.PROTOBUF);
        }
        // Pairs with the tag 114 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_ID, (ScheduleID)data.key().as(), ScheduleID.PROTOBUF);
        }
        // Pairs with the tag 122 parse case; ProtoLong is written as a message, not as a bare
        // varint.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC, (ProtoLong)data.key().as(), ProtoLong.PROTOBUF);
        }
        // Pairs with the tag 130 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY, (ProtoBytes)data.key().as(), ProtoBytes.PROTOBUF);
        }
        // Pairs with the tag 162 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_NODES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.ADDRESSBOOKSERVICE_I_NODES, (EntityNumber)data.key().as(), EntityNumber.PROTOBUF);
        }
        // Pairs with the tag 170 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.CONSENSUSSERVICE_I_TOPICS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.CONSENSUSSERVICE_I_TOPICS, (TopicID)data.key().as(), TopicID.PROTOBUF);
        }
        // Pairs with the tag 202 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.TOKENSERVICE_I_PENDING_AIRDROPS, (PendingAirdropId)data.key().as(), PendingAirdropId.PROTOBUF);
        }
        // Pairs with the tag 226 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.ROSTERSERVICE_I_ROSTERS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.ROSTERSERVICE_I_ROSTERS, (ProtoBytes)data.key().as(), ProtoBytes.PROTOBUF);
        }
        // Pairs with the tag 234 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_COUNTS, (TimestampSeconds)data.key().as(), TimestampSeconds.PROTOBUF);
        }
        // Pairs with the tag 242 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY, (ProtoBytes)data.key().as(), ProtoBytes.PROTOBUF);
        }
        // Pairs with the tag 250 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.TSSBASESERVICE_I_TSS_MESSAGES, (TssMessageMapKey)data.key().as(), TssMessageMapKey.PROTOBUF);
        }
        // Pairs with the tag 258 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_VOTES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.TSSBASESERVICE_I_TSS_VOTES, (TssVoteMapKey)data.key().as(), TssVoteMapKey.PROTOBUF);
        }
        // Pairs with the tag 266 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_ORDERS, (ScheduledOrder)data.key().as(), ScheduledOrder.PROTOBUF);
        }
        // Pairs with the tag 274 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_USAGES, (TimestampSeconds)data.key().as(), TimestampSeconds.PROTOBUF);
        }
        // Pairs with the tag 282 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS, (EntityNumber)data.key().as(), EntityNumber.PROTOBUF);
        }
        // Pairs with the tag 298 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.HINTSSERVICE_I_HINTS_KEY_SETS, (HintsPartyId)data.key().as(), HintsPartyId.PROTOBUF);
        }
        // Pairs with the tag 322 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.HINTSSERVICE_I_PREPROCESSING_VOTES, (PreprocessingVoteId)data.key().as(), PreprocessingVoteId.PROTOBUF);
        }
        // Pairs with the tag 346 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.HISTORYSERVICE_I_PROOF_KEY_SETS, (NodeId)data.key().as(), NodeId.PROTOBUF);
        }
        // Pairs with the tag 370 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.HISTORYSERVICE_I_HISTORY_SIGNATURES, (ConstructionNodeId)data.key().as(), ConstructionNodeId.PROTOBUF);
        }
        // Pairs with the tag 378 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_VOTES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.HISTORYSERVICE_I_PROOF_VOTES, (ConstructionNodeId)data.key().as(), ConstructionNodeId.PROTOBUF);
        }
        // Pairs with the tag 394 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.HINTSSERVICE_I_CRS_PUBLICATIONS, (NodeId)data.key().as(), NodeId.PROTOBUF);
        }
        // Pairs with the tag 410 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.CONTRACTSERVICE_I_EVM_HOOK_STATES, (HookId)data.key().as(), HookId.PROTOBUF);
        }
        // Pairs with the tag 418 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.CONTRACTSERVICE_I_EVM_HOOK_STORAGE, (EvmHookSlotKey)data.key().as(), EvmHookSlotKey.PROTOBUF);
        }
        // Pairs with the tag 426 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL, (AccountID)data.key().as(), AccountID.PROTOBUF);
        }
        // Pairs with the tag 434 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES, (ConstructionNodeId)data.key().as(), ConstructionNodeId.PROTOBUF);
        }
        // Pairs with the tag 450 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StateKeySchema.ADDRESSBOOKSERVICE_I_REGISTERED_NODES, (EntityNumber)data.key().as(), EntityNumber.PROTOBUF);
        }
        // The array path uses writeInt64 where the stream path uses writeLong, with the same field
        // and flag; the tag 1008 parse case reads the value back as an unsigned varint.
        if (data.key().kind() == StateKey.KeyOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, StateKeySchema.RECORDCACHE_I_TRANSACTION_RECEIPTS, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80008.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_150) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_150, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80016.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_151) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_151, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80024.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_152) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_152, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80032.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_153) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_153, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80040.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_154) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_154, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80048.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_155) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_155, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80056.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_156) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_156, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80064.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_157) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_157, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80072.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_158) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_158, (Long)data.key().as(), true);
        }
        // Pairs with parse tag 80080.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_159) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_159, (Long)data.key().as(), true);
        }
        // There is no isEmpty guard as in the stream writer; an empty list just makes no
        // iterations.
        for(UnknownField uf: data.getUnknownFields()) {
            // Builds the tag the same way as the stream writer. writeUnsignedVarInt returns the
            // tag's encoded width; tag 794 is above 127, so it takes two bytes.
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The stored bytes are copied right after the tag, and their count moves offset
            // forward.
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns a length, not an end position: with startOffset 4 and a final offset of 19 the
        // result is 15.
        return offset - startOffset;
    }

    /**
     * Measures the size of a record by parsing it.
     *
     * @param input The stream input to measure
     * @return The size of item in bytes
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing, so the size is how far the read position moves. The input is left
        // after the record and is not rewound.
        long start = input.position();
        // The parsed StateKey is thrown away, since only the position change matters; a malformed
        // record throws instead of returning a size.
        parse(input);
        long end = input.position();
        // The long position difference is narrowed to int for the return value.
        return (int)(end - start);
    }

    /**
     * Takes the size from the object through protobufSize and does not touch any stream, unlike
     * measure.
     */
    @Override
    public int measureRecord(StateKey data) {
        return data.protobufSize();
    }

    /**
     * This is not a byte-by-byte comparison: it decodes a whole StateKey from the input, advancing
     * its position, and compares the result with equals. A parse failure throws instead of
     * returning false.
     */
    @Override
    public boolean fastEquals(@NonNull final StateKey item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    /**
     * Returns the shared StateKey.DEFAULT instance on every call rather than building a new
     * object.
     */
    @Override
    public StateKey getDefaultInstance() {
        return StateKey.DEFAULT;
    }
}
