/*
 * Converts StateKey values to and from protobuf wire bytes. A StateKey holds one oneof key, which
 * is a singleton enum, one of many length-delimited sub-messages, or one of several uint64
 * varints, along with any unknown fields it preserved. Parsing walks the input tag by tag and
 * hands each sub-message to its value type's own PROTOBUF codec inside a temporarily narrowed
 * input limit. The parse keeps only the latest oneof value it sees. The two writers emit whichever
 * single kind is set, in ascending field-number order, and then append the unknown fields kept
 * from parsing. A static counter shared by every parse presizes the unknown-field list from the
 * largest count seen so far.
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
import com.evnovia.hapi.node.state.clpr.ClprConnectorKey;
import com.evnovia.hapi.node.state.clpr.ClprMessageKey;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol Buffers codec to parse and write instances of {@link StateKey}
 */
public final class StateKeyProtoCodec extends Codec<StateKey> {
    /** The initial size of the unknown fields array to allocate */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Default instance of {@link OneOf} that represents an unset key oneof field.
     */
    public static final OneOf<StateKey.KeyOneOfType> KEY_UNSET =
            new OneOf<>(StateKey.KeyOneOfType.UNSET, null);

    /**
     * Parses an instance from the given {@code ReadableSequentialData} input data.
     *
     * @param input the data to parse
     * @param strictMode determines how the parser will deal with fields that are not on the schema. If set to {@code
     * true}, such fields will cause a parse exception to be thrown. If set to {@code false}, parsing will continue with
     * those field ignored (unless they are preserved using other mechanisms in pbj, like storing as unknown fields).
     * @param parseUnknownFields set to {@code true} if pbj should preserve unknown fields while parsing
     * @param maxDepth overall remaining "depth" of the data structures permitted
     * @param maxSize the maximum size of the object to parse
     * @return a parsed instance of {@code StateKey}
     * @throws ParseException if the data fails to represent a valid instance of the record type
     */
    @Override
    @NonNull
    protected final StateKey parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        // Depth limit reached, stop parsing
        if (maxDepth < 0) {
            // A negative maxDepth means the caller's nesting budget is spent. Each sub-message
            // parse below passes maxDepth - 1, so input nested deeper than the starting budget
            // fails at this check instead of recursing further.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // The whole loop runs inside one try so that every failure leaves this method as a
        // ParseException. That covers the size and duplicate errors, the buffer exceptions thrown
        // by the limit checks, IOExceptions from defaultCase, and any runtime error from a nested
        // codec.
        try {
            // The oneof starts as the shared KEY_UNSET sentinel. If the input has no key field at
            // all, for example an empty buffer, the returned StateKey keeps this unset value. The
            // strict-mode duplicate checks below compare against this same sentinel with equals.
            OneOf<StateKey.KeyOneOfType> tempKey = KEY_UNSET;
            // Stays null until the first unknown field is kept, so a message with no unknown
            // fields never allocates a list. defaultCase creates the list on demand and hands it
            // back.
            List<UnknownField> unknownFields = null;
            // hasRemaining respects the current limit. When this codec is itself running as a
            // nested parse, the loop therefore stops at the end of that sub-message's bytes rather
            // than at the end of the whole buffer.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is a single varint that packs the field number into its upper bits
                    // and the wire type into its low three bits. Both parts are needed: the switch
                    // below matches on the whole tag.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of bytes while reading a tag is treated as the normal end of the
                    // message. The fields read so far are returned instead of an error being
                    // raised.
                    break;
                }
                // The unsigned shift drops the three wire-type bits. For example, tag 18 gives
                // field 2, tag 1008 gives field 126, and tag 80008 gives field 10001.
                final int field = tag >>> 3;
                // noinspection DuplicatedCode
                final FieldDefinition fieldDef = StateKeySchema.getField(field);
                // The switch matches the full tag, not the field number. A known field is matched
                // only when it also arrives with the expected wire type. A field with the right
                // number but the wrong wire type falls through to defaultCase, which rejects it.
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0: a varint holding the singleton enum's
                    // protobuf ordinal. This case has no duplicate check, and neither do the
                    // uint64 cases further down. When it is reached, the new value simply replaces
                    // whatever tempKey held.
                    case 8 /* SINGLETON */ -> {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        // The wire number is mapped through the enum's protobuf numbering rather
                        // than Java's ordinal(). This matches protoOrdinal(), which both writers
                        // use to emit the singleton.
                        final SingletonType value = SingletonType.fromProtobufOrdinal(enumOrdinal);
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.SINGLETON, value);
                    }
                    // Tag 18 is field 2 with wire type 2 (length-delimited), carrying an AccountID
                    // sub-message. Its body is the pattern every later message case repeats:
                    // reject a second key in strict mode, read the length prefix, then parse
                    // exactly that many bytes with the value type's own codec inside a narrowed
                    // limit.
                    case 18 /* TOKENSERVICE_I_ACCOUNTS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            // In strict mode, any earlier key field triggers this, not only a
                            // second copy of field 2. Input carrying field 3 and then field 2
                            // fails here. In lenient mode the later field silently wins.
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        // The length prefix counts only the sub-message bytes that follow it, not
                        // the tag or the prefix itself.
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        // A zero length means an empty sub-message. The type's DEFAULT instance is
                        // used without touching the input or spending any depth, even in strict
                        // mode, since there are no bytes for a nested parse to inspect.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            // Lengths above maxSize are refused before any limit is changed or any
                            // nested parsing begins. For example, with maxSize 1024 a declared
                            // length of 2000 fails here.
                            throw new ParseException("TokenService_I_ACCOUNTS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            // The outer limit is saved so it can be restored after the nested
                            // parse. Restoring it is what lets the loop go on to the next field of
                            // this StateKey.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit means a
                                // truncated message. With startPos 10, length 5 and limit 12, the
                                // end would be 15, which is beyond 12, so the parse fails rather
                                // than read bytes belonging to an enclosing message.
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // Narrowing the limit to exactly the sub-message's end stops the
                                // nested codec's own field loop from reading past its bytes into
                                // whatever follows in this StateKey.
                                input.limit(startPos + messageLength);
                                // The nested codec receives the same strict and unknown-field
                                // flags and the same maxSize, but one less level of depth.
                                value = AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // After the nested parse, the position must sit exactly at the
                                // declared end. Stopping short, for example at 13 when the end is
                                // 15, means the sub-message did not use all its declared bytes.
                                // The parse is failed rather than resumed in the middle of a
                                // field.
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // Runs on success and on every exception, so the caller never sees
                                // the narrowed limit left in place.
                                input.limit(limitBefore);
                            }
                        }
                        // A new OneOf replaces any earlier key. This line is reached only when the
                        // strict check passed or lenient mode is on.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_ACCOUNTS, value);
                    }
                    // Tag 26 decodes to field 3, wire type 2: a length-delimited ProtoBytes. The
                    // same value type also backs the keys at tags 130, 226, 242, 482, 490 and 514.
                    // Only the oneof kind set below tells these keys apart, never the value's
                    // class.
                    case 26 /* TOKENSERVICE_I_ALIASES */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ProtoBytes value;
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("TokenService_I_ALIASES size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ProtoBytes.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stores kind TOKENSERVICE_I_ALIASES, which steers both writers to their
                        // field-3 branch when this key is written back.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_ALIASES, value);
                    }
                    // Tag 34 decodes to 34 >>> 3 = 4 with wire type 34 & 7 = 2, so field 4 arrives
                    // as a SlotKey sub-message. It goes through the same bounded-parse steps
                    // traced in the tag-18 case.
                    case 34 /* CONTRACTSERVICE_I_STORAGE */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final SlotKey value;
                        if (messageLength == 0) {
                            value = SlotKey.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ContractService_I_STORAGE size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SlotKey.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The writers test this kind to choose
                        // StateKeySchema.CONTRACTSERVICE_I_STORAGE when emitting the SlotKey.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.CONTRACTSERVICE_I_STORAGE, value);
                    }
                    // Tag 42 is field 5, length-delimited, parsed as a ContractID. ContractID is
                    // used by no other key in this switch.
                    case 42 /* CONTRACTSERVICE_I_BYTECODE */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ContractID value;
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ContractService_I_BYTECODE size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The ContractID kind recorded here maps back to field 5 in both writers.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.CONTRACTSERVICE_I_BYTECODE, value);
                    }
                    // Tag 50 is field 6 (50 >>> 3 = 6, 50 & 7 = 2), carrying a FileID message.
                    // FileID appears on no other key in this switch.
                    case 50 /* FILESERVICE_I_FILES */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final FileID value;
                        if (messageLength == 0) {
                            value = FileID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("FileService_I_FILES size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FileID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Sets the FileID kind. In lenient mode, a key field appearing later in
                        // the input would still overwrite this choice.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_FILES, value);
                    }
                    // Tag 58 is field 7, length-delimited, holding a TokenID. In a strict parse of
                    // input with field 7 twice, the duplicate check below fails on the second
                    // occurrence.
                    case 58 /* TOKENSERVICE_I_TOKENS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("TokenService_I_TOKENS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The TokenID kind recorded here is matched by the field-7 branches of the
                        // writers.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_TOKENS, value);
                    }
                    // Tag 66 is field 8 (66 = 8 × 8 + 2), carrying an NftID sub-message that its
                    // own codec parses within the narrowed limit.
                    case 66 /* TOKENSERVICE_I_NFTS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final NftID value;
                        if (messageLength == 0) {
                            value = NftID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("TokenService_I_NFTS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NftID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stores the NftID under its kind. The writers cast it back to NftID in
                        // their field-8 branch.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_NFTS, value);
                    }
                    // Tag 74 is field 9, length-delimited, decoding an EntityIDPair. That type
                    // appears only on this key.
                    case 74 /* TOKENSERVICE_I_TOKEN_RELS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final EntityIDPair value;
                        if (messageLength == 0) {
                            value = EntityIDPair.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("TokenService_I_TOKEN_RELS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EntityIDPair.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // EntityIDPair is stored under its kind for the writers' field-9 branch.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_TOKEN_RELS, value);
                    }
                    // Tag 82 is field 10, wire type 2, carrying an EntityNumber. EntityNumber also
                    // serves tags 162, 282 and 450, and each of those is recorded under a
                    // different kind.
                    case 82 /* TOKENSERVICE_I_STAKING_INFOS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final EntityNumber value;
                        if (messageLength == 0) {
                            value = EntityNumber.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("TokenService_I_STAKING_INFOS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EntityNumber.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The kind TOKENSERVICE_I_STAKING_INFOS set here is all that separates
                        // this EntityNumber from the other three EntityNumber keys.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_STAKING_INFOS, value);
                    }
                    // Tag 114 is field 14 (114 = 14 × 8 + 2), holding a ScheduleID. No case
                    // handles fields 11 to 13, so tags with those numbers go to defaultCase and
                    // are kept, skipped or rejected there.
                    case 114 /* SCHEDULESERVICE_I_SCHEDULES_BY_ID */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ScheduleID value;
                        if (messageLength == 0) {
                            value = ScheduleID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ScheduleService_I_SCHEDULES_BY_ID size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ScheduleID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the ScheduleID for the writers' field-14 branch.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID, value);
                    }
                    // Tag 122 is field 15, length-delimited, carrying a ProtoLong. The long
                    // therefore travels inside a nested message parsed by ProtoLong's codec,
                    // unlike the bare uint64 keys at tag 1008 and above.
                    case 122 /* SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ProtoLong value;
                        if (messageLength == 0) {
                            value = ProtoLong.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ProtoLong.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stores the ProtoLong kind for the writers' field-15 branch.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC, value);
                    }
                    // Tag 130 is field 16, length-delimited, with a ProtoBytes value. From this
                    // case on, tags exceed 127, so each tag takes two varint bytes on the wire;
                    // 130 is sent as 0x82 0x01.
                    case 130 /* SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ProtoBytes value;
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ScheduleService_I_SCHEDULES_BY_EQUALITY size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ProtoBytes.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Sets the field-16 kind, which keeps this value distinct from the other
                        // ProtoBytes keys.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY, value);
                    }
                    // Tag 162 is field 20 (162 = 20 × 8 + 2), an EntityNumber. Fields 17 to 19
                    // have no case and go to defaultCase.
                    case 162 /* ADDRESSBOOKSERVICE_I_NODES */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final EntityNumber value;
                        if (messageLength == 0) {
                            value = EntityNumber.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("AddressBookService_I_NODES size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EntityNumber.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Sets the kind that the writers' field-20 branch tests.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_NODES, value);
                    }
                    // Tag 170 is field 21, length-delimited, parsed as a TopicID, the only key
                    // that uses that type.
                    case 170 /* CONSENSUSSERVICE_I_TOPICS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TopicID value;
                        if (messageLength == 0) {
                            value = TopicID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ConsensusService_I_TOPICS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TopicID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stores the TopicID for the writers' field-21 branch.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.CONSENSUSSERVICE_I_TOPICS, value);
                    }
                    // Tag 202 is field 25 (202 = 25 × 8 + 2), a PendingAirdropId message. Fields
                    // 22 to 24 have no case here.
                    case 202 /* TOKENSERVICE_I_PENDING_AIRDROPS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final PendingAirdropId value;
                        if (messageLength == 0) {
                            value = PendingAirdropId.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("TokenService_I_PENDING_AIRDROPS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = PendingAirdropId.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the PendingAirdropId under its kind for the field-25 writer
                        // branch.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS, value);
                    }
                    // Tag 226 is field 28, a length-delimited ProtoBytes. Fields 26 and 27 have no
                    // case.
                    case 226 /* ROSTERSERVICE_I_ROSTERS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ProtoBytes value;
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("RosterService_I_ROSTERS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ProtoBytes.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Sets the field-28 ProtoBytes kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.ROSTERSERVICE_I_ROSTERS, value);
                    }
                    // Tag 234 is field 29, carrying a TimestampSeconds. The same type backs field
                    // 34 at tag 274, so the two keys stay distinct only through their kinds.
                    case 234 /* SCHEDULESERVICE_I_SCHEDULED_COUNTS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TimestampSeconds value;
                        if (messageLength == 0) {
                            value = TimestampSeconds.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ScheduleService_I_SCHEDULED_COUNTS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TimestampSeconds.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the field-29 kind for the writers.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS, value);
                    }
                    // Tag 242 is field 30, length-delimited, again a ProtoBytes value. Its
                    // size-error message names this key, which is the only way to tell it from the
                    // other ProtoBytes keys in that error.
                    case 242 /* SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ProtoBytes value;
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ScheduleService_I_SCHEDULE_ID_BY_EQUALITY size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ProtoBytes.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stores the field-30 kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY, value);
                    }
                    // Tag 250 is field 31, holding a TssMessageMapKey sub-message, the only key of
                    // that type.
                    case 250 /* TSSBASESERVICE_I_TSS_MESSAGES */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TssMessageMapKey value;
                        if (messageLength == 0) {
                            value = TssMessageMapKey.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("TssBaseService_I_TSS_MESSAGES size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TssMessageMapKey.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Sets the TssMessageMapKey kind for field 31.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_MESSAGES, value);
                    }
                    // Tag 258 is field 32 (258 = 32 × 8 + 2), decoding a TssVoteMapKey.
                    case 258 /* TSSBASESERVICE_I_TSS_VOTES */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TssVoteMapKey value;
                        if (messageLength == 0) {
                            value = TssVoteMapKey.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("TssBaseService_I_TSS_VOTES size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TssVoteMapKey.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Sets the field-32 kind read by the writers.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_VOTES, value);
                    }
                    // Tag 266 is field 33, a ScheduledOrder sub-message.
                    case 266 /* SCHEDULESERVICE_I_SCHEDULED_ORDERS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ScheduledOrder value;
                        if (messageLength == 0) {
                            value = ScheduledOrder.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ScheduleService_I_SCHEDULED_ORDERS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ScheduledOrder.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the ScheduledOrder for the writers' field-33 branch.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS, value);
                    }
                    // Tag 274 is field 34, a TimestampSeconds. It is parsed exactly like the
                    // field-29 key at tag 234 but recorded under a different kind.
                    case 274 /* SCHEDULESERVICE_I_SCHEDULED_USAGES */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TimestampSeconds value;
                        if (messageLength == 0) {
                            value = TimestampSeconds.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ScheduleService_I_SCHEDULED_USAGES size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TimestampSeconds.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stores the field-34 kind, which differs from the field-29 kind despite
                        // the shared value type.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES, value);
                    }
                    // Tag 282 is field 35, another EntityNumber key.
                    case 282 /* TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final EntityNumber value;
                        if (messageLength == 0) {
                            value = EntityNumber.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("TssBaseService_I_TSS_ENCRYPTION_KEYS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EntityNumber.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the field-35 kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS, value);
                    }
                    // Tag 298 is field 37 (298 = 37 × 8 + 2), a HintsPartyId. Field 36 has no
                    // case.
                    case 298 /* HINTSSERVICE_I_HINTS_KEY_SETS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final HintsPartyId value;
                        if (messageLength == 0) {
                            value = HintsPartyId.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("HintsService_I_HINTS_KEY_SETS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = HintsPartyId.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Sets the HintsPartyId kind for field 37.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS, value);
                    }
                    // Tag 322 is field 40, a PreprocessingVoteId. Fields 38 and 39 have no case.
                    case 322 /* HINTSSERVICE_I_PREPROCESSING_VOTES */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final PreprocessingVoteId value;
                        if (messageLength == 0) {
                            value = PreprocessingVoteId.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("HintsService_I_PREPROCESSING_VOTES size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = PreprocessingVoteId.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the field-40 kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES, value);
                    }
                    // Tag 346 is field 43 (346 = 43 × 8 + 2), a NodeId. The same type serves field
                    // 49 at tag 394. Fields 41 and 42 have no case.
                    case 346 /* HISTORYSERVICE_I_PROOF_KEY_SETS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final NodeId value;
                        if (messageLength == 0) {
                            value = NodeId.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("HistoryService_I_PROOF_KEY_SETS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodeId.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stores the first NodeId kind, for field 43.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS, value);
                    }
                    // Tag 370 is field 46, a ConstructionNodeId, a type shared with fields 47 and
                    // 54 at tags 378 and 434. Fields 44 and 45 have no case.
                    case 370 /* HISTORYSERVICE_I_HISTORY_SIGNATURES */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ConstructionNodeId value;
                        if (messageLength == 0) {
                            value = ConstructionNodeId.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("HistoryService_I_HISTORY_SIGNATURES size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ConstructionNodeId.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the field-46 kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES, value);
                    }
                    // Tag 378 is field 47, the second ConstructionNodeId key.
                    case 378 /* HISTORYSERVICE_I_PROOF_VOTES */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ConstructionNodeId value;
                        if (messageLength == 0) {
                            value = ConstructionNodeId.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("HistoryService_I_PROOF_VOTES size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ConstructionNodeId.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the field-47 kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_VOTES, value);
                    }
                    // Tag 394 is field 49, the second NodeId key. Field 48 has no case.
                    case 394 /* HINTSSERVICE_I_CRS_PUBLICATIONS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final NodeId value;
                        if (messageLength == 0) {
                            value = NodeId.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("HintsService_I_CRS_PUBLICATIONS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodeId.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stores the field-49 kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS, value);
                    }
                    // Tag 410 is field 51 (410 = 51 × 8 + 2), a HookId. Field 50 has no case.
                    case 410 /* CONTRACTSERVICE_I_EVM_HOOK_STATES */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final HookId value;
                        if (messageLength == 0) {
                            value = HookId.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ContractService_I_EVM_HOOK_STATES size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = HookId.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the HookId kind for field 51.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES, value);
                    }
                    // Tag 418 is field 52, an EvmHookSlotKey.
                    case 418 /* CONTRACTSERVICE_I_EVM_HOOK_STORAGE */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final EvmHookSlotKey value;
                        if (messageLength == 0) {
                            value = EvmHookSlotKey.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ContractService_I_EVM_HOOK_STORAGE size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EvmHookSlotKey.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the field-52 kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE, value);
                    }
                    // Tag 426 is field 53, an AccountID. It is parsed just like the field-2 key at
                    // tag 18 but stored under its own kind.
                    case 426 /* ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("AddressBookService_I_ACCOUNT_NODE_REL size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stores the field-53 kind, separate from the field-2 AccountID kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL, value);
                    }
                    // Tag 434 is field 54, the third ConstructionNodeId key.
                    case 434 /* HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ConstructionNodeId value;
                        if (messageLength == 0) {
                            value = ConstructionNodeId.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("HistoryService_I_WRAPS_MESSAGE_HISTORIES size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ConstructionNodeId.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the field-54 kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES, value);
                    }
                    // Tag 450 is field 56, an EntityNumber. Field 55 has no case.
                    case 450 /* ADDRESSBOOKSERVICE_I_REGISTERED_NODES */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final EntityNumber value;
                        if (messageLength == 0) {
                            value = EntityNumber.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("AddressBookService_I_REGISTERED_NODES size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EntityNumber.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the field-56 kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES, value);
                    }
                    // Tag 482 is field 60 (482 = 60 × 8 + 2), a ProtoBytes. Fields 57 to 59 have
                    // no case.
                    case 482 /* CLPRSERVICE_I_CHANNELS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ProtoBytes value;
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ClprService_I_CHANNELS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ProtoBytes.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stores the field-60 kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.CLPRSERVICE_I_CHANNELS, value);
                    }
                    // Tag 490 is field 61, a ProtoBytes.
                    case 490 /* CLPRSERVICE_I_PENDING_COMMITMENTS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ProtoBytes value;
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ClprService_I_PENDING_COMMITMENTS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ProtoBytes.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stores the field-61 kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS, value);
                    }
                    // Tag 498 is field 62, a ClprMessageKey.
                    case 498 /* CLPRSERVICE_I_MESSAGE_QUEUE */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ClprMessageKey value;
                        if (messageLength == 0) {
                            value = ClprMessageKey.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ClprService_I_MESSAGE_QUEUE size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ClprMessageKey.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the field-62 kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE, value);
                    }
                    // Tag 506 is field 63, a ClprConnectorKey.
                    case 506 /* CLPRSERVICE_I_CONNECTORS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ClprConnectorKey value;
                        if (messageLength == 0) {
                            value = ClprConnectorKey.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ClprService_I_CONNECTORS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ClprConnectorKey.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Records the field-63 kind.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.CLPRSERVICE_I_CONNECTORS, value);
                    }
                    // Tag 514 is field 64, the last length-delimited key, sent on the wire as 0x82
                    // 0x04.
                    case 514 /* CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS */ -> {
                        // detect duplicate key
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ProtoBytes value;
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("ClprService_I_PENDING_CONNECTOR_COMMITMENTS size " + messageLength
                                    + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ProtoBytes.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Stores the field-64 kind.
                        tempKey = new OneOf<>(
                                StateKey.KeyOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS, value);
                    }
                    // Tag 1008 is field 126 with wire type 0. The value is a bare varint: there is
                    // no length prefix, no check against maxSize and no use of depth. Like the
                    // singleton case, this case has no duplicate check. Fields 65 to 125 have no
                    // case.
                    case 1008 /* RECORDCACHE_I_TRANSACTION_RECEIPTS */ -> {
                        // readUint64 fills all 64 bits of a Java long, so an encoded value of 2^63
                        // or more comes back as a negative long.
                        final long value = ProtoParserTools.readUint64(input);
                        // The primitive long is boxed into the OneOf. Both writers unbox it with a
                        // cast to Long, so the value stored for these kinds must stay a Long.
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS, value);
                    }
                    // Tag 80008 is field 10001 (80008 = 10001 × 8 + 0), a varint key. Tags this
                    // large take three varint bytes. The following nine cases step the field
                    // number by one, up to 10010, and each tag is 8 higher than the last.
                    case 80008 /* FILESERVICE_I_UPGRADE_DATA_150 */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_150, value);
                    }
                    // Tag 80016 is field 10002, a varint.
                    case 80016 /* FILESERVICE_I_UPGRADE_DATA_151 */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_151, value);
                    }
                    // Tag 80024 is field 10003, a varint.
                    case 80024 /* FILESERVICE_I_UPGRADE_DATA_152 */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_152, value);
                    }
                    // Tag 80032 is field 10004, a varint.
                    case 80032 /* FILESERVICE_I_UPGRADE_DATA_153 */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_153, value);
                    }
                    // Tag 80040 is field 10005, a varint.
                    case 80040 /* FILESERVICE_I_UPGRADE_DATA_154 */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_154, value);
                    }
                    // Tag 80048 is field 10006, a varint.
                    case 80048 /* FILESERVICE_I_UPGRADE_DATA_155 */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_155, value);
                    }
                    // Tag 80056 is field 10007, a varint.
                    case 80056 /* FILESERVICE_I_UPGRADE_DATA_156 */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_156, value);
                    }
                    // Tag 80064 is field 10008, a varint.
                    case 80064 /* FILESERVICE_I_UPGRADE_DATA_157 */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_157, value);
                    }
                    // Tag 80072 is field 10009, a varint.
                    case 80072 /* FILESERVICE_I_UPGRADE_DATA_158 */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_158, value);
                    }
                    // Tag 80080 is field 10010, the highest field number matched here.
                    case 80080 /* FILESERVICE_I_UPGRADE_DATA_159 */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        tempKey = new OneOf<>(StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_159, value);
                    }
                    // Any tag not matched above goes to defaultCase, including a known field
                    // number sent with an unexpected wire type. The returned list must be
                    // reassigned, because defaultCase may have just created it.
                    default -> unknownFields = defaultCase(
                            tag, field, fieldDef, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Sorting puts the kept unknown fields into UnknownField's natural order before they
            // are stored. The writers emit them in that order, not in the order they arrived.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // The static presize only ever grows, to the largest unknown-field count any parse
                // has kept. For example, after one message kept 3 unknown fields, later lists
                // start with capacity 3. The counter is shared by every parse through this class.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // When no unknown fields were kept, null is passed as the unknown-field list.
            return new StateKey(tempKey, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged so their messages survive; this includes the
            // size and duplicate errors above. Every other exception is wrapped in a new
            // ParseException, such as the buffer exceptions from the length checks or an
            // IOException from defaultCase.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matched no case in parseImpl. It validates the tag and then keeps, skips
     * or rejects the field. It returns the unknown-field list, creating it on the first kept
     * field, and parseImpl reassigns its variable from the result.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition fieldDef,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag are the wire type. For tag 800 that is 800 & 7 = 0, with
        // field 100.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf. Tags 0 through 7 all decode to it and are
        // refused here.
        if (field == 0) {
            throw new java.io.IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 through 5, so 6 and 7 cannot be decoded. For example, tag
        // 15 gives wire type 7 and fails here.
        if (wireType > 5) {
            throw new java.io.IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema does not know this field number, so the field is
        // truly unknown rather than a known field with the wrong wire type.
        if (fieldDef == null) {
            // Strict mode refuses unknown fields outright, before any of the field's bytes are
            // read.
            if (strictMode) {
                // In strict mode we don't allow unknown fields
                throw new UnknownFieldException(field);
            }
            // With preservation on, the field number, wire type and payload are recorded together
            // so the writers can emit the field again after the key.
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created lazily, with the capacity learned from earlier parses.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The wire type is kept as a ProtoConstants value. The writers turn it back into a
                // number with ordinal() when they rebuild the tag.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip the field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            // The list may be null here if preservation is off and nothing was kept before.
            return unknownFields;
        }
        // Reaching this line means the schema knows the field number, yet its tag matched no case.
        // That happens when a known field arrives with the wrong wire type: field 2 sent as a
        // varint has tag 16, not 18, and is rejected. parseImpl wraps this IOException in a
        // ParseException.
        throw new java.io.IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Writes the given data to the output stream using the protobuf format.
     *
     * @param data A {@link StateKey} to serialize and write
     * @param out A {@link WritableSequentialData} to write to
     * @throws IOException if the write operation fails
     */
    @Override
    protected final void writeImpl(@NonNull final StateKey data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Only the branch matching the oneof's kind writes anything, so at most one key field is
        // emitted. An UNSET key writes no key bytes, leaving only the unknown fields, if any. The
        // branches follow ascending field number (1 to 64, then 126 and 10001 to 10010), mirroring
        // the parse cases. Each branch casts data.key().as() to the type parseImpl stored for that
        // kind.
        if (data.key().kind() == StateKey.KeyOneOfType.SINGLETON) {
            // The enum is written by its protoOrdinal, the same numbering that
            // SingletonType.fromProtobufOrdinal reads in the tag-8 parse case.
            ProtoWriterTools.writeEnumProtoOrdinal(
                    out,
                    StateKeySchema.SINGLETON,
                    ((com.evnovia.hapi.platform.state.SingletonType) data.key().as()).protoOrdinal());
        }
        // The AccountID is written as a length-delimited message through its own codec. parseImpl
        // reads it back only under tag 18, so a round trip needs this schema field to stay field 2
        // with the message wire type.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_ACCOUNTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.TOKENSERVICE_I_ACCOUNTS,
                    (com.evnovia.hapi.node.base.AccountID) data.key().as(),
                    com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        }
        // Emits the ProtoBytes alias key as field 3, which parseImpl decodes in the tag-26 case.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_ALIASES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.TOKENSERVICE_I_ALIASES,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // The SlotKey goes out as field 4, matching the tag-34 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_STORAGE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.CONTRACTSERVICE_I_STORAGE,
                    (com.evnovia.hapi.node.state.contract.SlotKey) data.key().as(),
                    com.evnovia.hapi.node.state.contract.SlotKey.PROTOBUF);
        }
        // The ContractID is written as field 5 and read back under tag 42.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_BYTECODE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.CONTRACTSERVICE_I_BYTECODE,
                    (com.evnovia.hapi.node.base.ContractID) data.key().as(),
                    com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        }
        // The FileID is written as field 6, which pairs with the tag-50 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_FILES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.FILESERVICE_I_FILES,
                    (com.evnovia.hapi.node.base.FileID) data.key().as(),
                    com.evnovia.hapi.node.base.FileID.PROTOBUF);
        }
        // The TokenID is emitted as field 7 and read back by the tag-58 case.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_TOKENS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.TOKENSERVICE_I_TOKENS,
                    (com.evnovia.hapi.node.base.TokenID) data.key().as(),
                    com.evnovia.hapi.node.base.TokenID.PROTOBUF);
        }
        // The NftID is written as field 8 for the tag-66 parse case.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_NFTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.TOKENSERVICE_I_NFTS,
                    (com.evnovia.hapi.node.base.NftID) data.key().as(),
                    com.evnovia.hapi.node.base.NftID.PROTOBUF);
        }
        // The EntityIDPair is written as field 9, matching tag 74 on the way in.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_TOKEN_RELS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.TOKENSERVICE_I_TOKEN_RELS,
                    (com.evnovia.hapi.node.state.common.EntityIDPair) data.key().as(),
                    com.evnovia.hapi.node.state.common.EntityIDPair.PROTOBUF);
        }
        // This EntityNumber goes out as field 10. The other three EntityNumber kinds have their
        // own branches below, selected by kind alone.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_STAKING_INFOS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.TOKENSERVICE_I_STAKING_INFOS,
                    (com.evnovia.hapi.node.state.common.EntityNumber) data.key().as(),
                    com.evnovia.hapi.node.state.common.EntityNumber.PROTOBUF);
        }
        // The ScheduleID is written as field 14, decoded by the tag-114 case.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_ID,
                    (com.evnovia.hapi.node.base.ScheduleID) data.key().as(),
                    com.evnovia.hapi.node.base.ScheduleID.PROTOBUF);
        }
        // The ProtoLong is written as a nested message under field 15, not as a bare varint,
        // matching the tag-122 case.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC,
                    (com.evnovia.hapi.node.state.primitives.ProtoLong) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoLong.PROTOBUF);
        }
        // The ProtoBytes value is written as field 16; its tag needs two bytes, as the tag-130
        // parse case expects.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // This EntityNumber is written as field 20 for tag 162.
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_NODES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.ADDRESSBOOKSERVICE_I_NODES,
                    (com.evnovia.hapi.node.state.common.EntityNumber) data.key().as(),
                    com.evnovia.hapi.node.state.common.EntityNumber.PROTOBUF);
        }
        // The TopicID goes out as field 21, decoded under tag 170.
        if (data.key().kind() == StateKey.KeyOneOfType.CONSENSUSSERVICE_I_TOPICS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.CONSENSUSSERVICE_I_TOPICS,
                    (com.evnovia.hapi.node.base.TopicID) data.key().as(),
                    com.evnovia.hapi.node.base.TopicID.PROTOBUF);
        }
        // The PendingAirdropId is written as field 25 for the tag-202 case.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.TOKENSERVICE_I_PENDING_AIRDROPS,
                    (com.evnovia.hapi.node.base.PendingAirdropId) data.key().as(),
                    com.evnovia.hapi.node.base.PendingAirdropId.PROTOBUF);
        }
        // The ProtoBytes value is written as field 28, matching tag 226.
        if (data.key().kind() == StateKey.KeyOneOfType.ROSTERSERVICE_I_ROSTERS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.ROSTERSERVICE_I_ROSTERS,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // The TimestampSeconds is written as field 29. The field-34 branch below casts the same
        // type but uses a different schema field.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_COUNTS,
                    (com.evnovia.hapi.node.base.TimestampSeconds) data.key().as(),
                    com.evnovia.hapi.node.base.TimestampSeconds.PROTOBUF);
        }
        // The ProtoBytes value goes out as field 30 for tag 242.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // The TssMessageMapKey is written as field 31, matching tag 250.
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.TSSBASESERVICE_I_TSS_MESSAGES,
                    (com.evnovia.hapi.node.state.tss.TssMessageMapKey) data.key().as(),
                    com.evnovia.hapi.node.state.tss.TssMessageMapKey.PROTOBUF);
        }
        // The TssVoteMapKey is written as field 32 for tag 258.
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_VOTES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.TSSBASESERVICE_I_TSS_VOTES,
                    (com.evnovia.hapi.node.state.tss.TssVoteMapKey) data.key().as(),
                    com.evnovia.hapi.node.state.tss.TssVoteMapKey.PROTOBUF);
        }
        // The ScheduledOrder goes out as field 33, decoded under tag 266.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_ORDERS,
                    (com.evnovia.hapi.node.state.schedule.ScheduledOrder) data.key().as(),
                    com.evnovia.hapi.node.state.schedule.ScheduledOrder.PROTOBUF);
        }
        // The second TimestampSeconds key is written as field 34, matching tag 274.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_USAGES,
                    (com.evnovia.hapi.node.base.TimestampSeconds) data.key().as(),
                    com.evnovia.hapi.node.base.TimestampSeconds.PROTOBUF);
        }
        // This EntityNumber is written as field 35 for tag 282.
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS,
                    (com.evnovia.hapi.node.state.common.EntityNumber) data.key().as(),
                    com.evnovia.hapi.node.state.common.EntityNumber.PROTOBUF);
        }
        // The HintsPartyId is written as field 37, decoded under tag 298.
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.HINTSSERVICE_I_HINTS_KEY_SETS,
                    (com.evnovia.hapi.node.state.hints.HintsPartyId) data.key().as(),
                    com.evnovia.hapi.node.state.hints.HintsPartyId.PROTOBUF);
        }
        // The PreprocessingVoteId goes out as field 40 for tag 322.
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.HINTSSERVICE_I_PREPROCESSING_VOTES,
                    (com.evnovia.hapi.node.state.hints.PreprocessingVoteId) data.key().as(),
                    com.evnovia.hapi.node.state.hints.PreprocessingVoteId.PROTOBUF);
        }
        // This NodeId is written as field 43. The field-49 branch below handles the other NodeId
        // kind.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.HISTORYSERVICE_I_PROOF_KEY_SETS,
                    (com.evnovia.hapi.platform.state.NodeId) data.key().as(),
                    com.evnovia.hapi.platform.state.NodeId.PROTOBUF);
        }
        // This ConstructionNodeId is written as field 46, matching tag 370.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.HISTORYSERVICE_I_HISTORY_SIGNATURES,
                    (com.evnovia.hapi.node.state.history.ConstructionNodeId) data.key().as(),
                    com.evnovia.hapi.node.state.history.ConstructionNodeId.PROTOBUF);
        }
        // This ConstructionNodeId goes out as field 47 for tag 378.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_VOTES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.HISTORYSERVICE_I_PROOF_VOTES,
                    (com.evnovia.hapi.node.state.history.ConstructionNodeId) data.key().as(),
                    com.evnovia.hapi.node.state.history.ConstructionNodeId.PROTOBUF);
        }
        // The second NodeId kind is written as field 49, decoded under tag 394.
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.HINTSSERVICE_I_CRS_PUBLICATIONS,
                    (com.evnovia.hapi.platform.state.NodeId) data.key().as(),
                    com.evnovia.hapi.platform.state.NodeId.PROTOBUF);
        }
        // The HookId is written as field 51 for the tag-410 case.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.CONTRACTSERVICE_I_EVM_HOOK_STATES,
                    (com.evnovia.hapi.node.base.HookId) data.key().as(),
                    com.evnovia.hapi.node.base.HookId.PROTOBUF);
        }
        // The EvmHookSlotKey is written as field 52, matching tag 418.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.CONTRACTSERVICE_I_EVM_HOOK_STORAGE,
                    (com.evnovia.hapi.node.state.hooks.EvmHookSlotKey) data.key().as(),
                    com.evnovia.hapi.node.state.hooks.EvmHookSlotKey.PROTOBUF);
        }
        // This AccountID is written as field 53, separate from the field-2 AccountID branch, and
        // is read back under tag 426.
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL,
                    (com.evnovia.hapi.node.base.AccountID) data.key().as(),
                    com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        }
        // The third ConstructionNodeId kind goes out as field 54 for tag 434.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES,
                    (com.evnovia.hapi.node.state.history.ConstructionNodeId) data.key().as(),
                    com.evnovia.hapi.node.state.history.ConstructionNodeId.PROTOBUF);
        }
        // This EntityNumber is written as field 56, matching tag 450.
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.ADDRESSBOOKSERVICE_I_REGISTERED_NODES,
                    (com.evnovia.hapi.node.state.common.EntityNumber) data.key().as(),
                    com.evnovia.hapi.node.state.common.EntityNumber.PROTOBUF);
        }
        // This ProtoBytes value is written as field 60, decoded under tag 482.
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_CHANNELS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.CLPRSERVICE_I_CHANNELS,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // This ProtoBytes value is written as field 61 for tag 490.
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.CLPRSERVICE_I_PENDING_COMMITMENTS,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // The ClprMessageKey goes out as field 62, matching tag 498.
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.CLPRSERVICE_I_MESSAGE_QUEUE,
                    (com.evnovia.hapi.node.state.clpr.ClprMessageKey) data.key().as(),
                    com.evnovia.hapi.node.state.clpr.ClprMessageKey.PROTOBUF);
        }
        // The ClprConnectorKey is written as field 63 for tag 506.
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_CONNECTORS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.CLPRSERVICE_I_CONNECTORS,
                    (com.evnovia.hapi.node.state.clpr.ClprConnectorKey) data.key().as(),
                    com.evnovia.hapi.node.state.clpr.ClprConnectorKey.PROTOBUF);
        }
        // The last message branch writes its ProtoBytes value as field 64, decoded under tag 514.
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateKeySchema.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // The uint64 kinds are written as single varints from the boxed Long. parseImpl expects
        // wire type 0 for these fields, here field 126 read back by the tag-1008 case.
        if (data.key().kind() == StateKey.KeyOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) {
            ProtoWriterTools.writeLong(
                    out,
                    StateKeySchema.RECORDCACHE_I_TRANSACTION_RECEIPTS,
                    (java.lang.Long) data.key().as(),
                    true);
        }
        // Field 10001 is written as a varint and read back under tag 80008.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_150) {
            ProtoWriterTools.writeLong(
                    out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_150, (java.lang.Long) data.key().as(), true);
        }
        // Field 10002 is written as a varint and read back under tag 80016.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_151) {
            ProtoWriterTools.writeLong(
                    out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_151, (java.lang.Long) data.key().as(), true);
        }
        // Field 10003 is written as a varint and read back under tag 80024.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_152) {
            ProtoWriterTools.writeLong(
                    out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_152, (java.lang.Long) data.key().as(), true);
        }
        // Field 10004 is written as a varint and read back under tag 80032.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_153) {
            ProtoWriterTools.writeLong(
                    out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_153, (java.lang.Long) data.key().as(), true);
        }
        // Field 10005 is written as a varint and read back under tag 80040.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_154) {
            ProtoWriterTools.writeLong(
                    out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_154, (java.lang.Long) data.key().as(), true);
        }
        // Field 10006 is written as a varint and read back under tag 80048.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_155) {
            ProtoWriterTools.writeLong(
                    out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_155, (java.lang.Long) data.key().as(), true);
        }
        // Field 10007 is written as a varint and read back under tag 80056.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_156) {
            ProtoWriterTools.writeLong(
                    out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_156, (java.lang.Long) data.key().as(), true);
        }
        // Field 10008 is written as a varint and read back under tag 80064.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_157) {
            ProtoWriterTools.writeLong(
                    out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_157, (java.lang.Long) data.key().as(), true);
        }
        // Field 10009 is written as a varint and read back under tag 80072.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_158) {
            ProtoWriterTools.writeLong(
                    out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_158, (java.lang.Long) data.key().as(), true);
        }
        // Field 10010, the highest key field, is read back under tag 80080.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_159) {
            ProtoWriterTools.writeLong(
                    out, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_159, (java.lang.Long) data.key().as(), true);
        }
        // Unknown fields always follow the key, in the sorted order parseImpl stored them. Bytes
        // that are parsed and then rewritten can therefore order their fields differently from the
        // original input.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | the wire type's ordinal, which relies on that
                // ordinal equaling the numeric wire type ProtoConstants.get mapped it from while
                // parsing. For field 100 with wire type 0, the tag is 800, written as the varint
                // bytes 0xA0 0x06.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are written directly after the tag; nothing else is added here.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the field to the output data in protobuf format.
     *
     * @param data The data to be written. Cannot be null.
     * @param output The output array in which to write the field. Assumed to be large enough. Cannot be null.
     * @param startOffset The offset into the output array at which to start writing. Must be non-negative.
     * @return The number of bytes written to the output array.
     */
    @Override
    protected final int writeImpl(
            @NonNull final StateKey data, @NonNull final byte[] output, final int startOffset) {
        // offset tracks the next free index. Every helper returns the number of bytes it wrote,
        // and the method returns offset minus startOffset. With startOffset 4 and 7 bytes written,
        // the result is 7 and the next free index is 11.
        int offset = startOffset;

        // This writer repeats the stream writer's branch order, schema fields and casts one for
        // one, so a change to either must be made in both to keep them equal. The caller must size
        // output beforehand, for example from measureRecord. The singleton goes out by
        // protoOrdinal, as in the stream form.
        if (data.key().kind() == StateKey.KeyOneOfType.SINGLETON) {
            offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                    output,
                    offset,
                    StateKeySchema.SINGLETON,
                    ((com.evnovia.hapi.platform.state.SingletonType) data.key().as()).protoOrdinal());
        }
        // The array form of the field-2 AccountID branch; the helper's returned count moves offset
        // past everything it wrote.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_ACCOUNTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.TOKENSERVICE_I_ACCOUNTS,
                    (com.evnovia.hapi.node.base.AccountID) data.key().as(),
                    com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        }
        // Writes the field-3 ProtoBytes key into the array.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_ALIASES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.TOKENSERVICE_I_ALIASES,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // Writes the field-4 SlotKey.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_STORAGE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.CONTRACTSERVICE_I_STORAGE,
                    (com.evnovia.hapi.node.state.contract.SlotKey) data.key().as(),
                    com.evnovia.hapi.node.state.contract.SlotKey.PROTOBUF);
        }
        // Writes the field-5 ContractID.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_BYTECODE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.CONTRACTSERVICE_I_BYTECODE,
                    (com.evnovia.hapi.node.base.ContractID) data.key().as(),
                    com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        }
        // Writes the field-6 FileID.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_FILES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.FILESERVICE_I_FILES,
                    (com.evnovia.hapi.node.base.FileID) data.key().as(),
                    com.evnovia.hapi.node.base.FileID.PROTOBUF);
        }
        // Writes the field-7 TokenID.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_TOKENS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.TOKENSERVICE_I_TOKENS,
                    (com.evnovia.hapi.node.base.TokenID) data.key().as(),
                    com.evnovia.hapi.node.base.TokenID.PROTOBUF);
        }
        // Writes the field-8 NftID.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_NFTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.TOKENSERVICE_I_NFTS,
                    (com.evnovia.hapi.node.base.NftID) data.key().as(),
                    com.evnovia.hapi.node.base.NftID.PROTOBUF);
        }
        // Writes the field-9 EntityIDPair.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_TOKEN_RELS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.TOKENSERVICE_I_TOKEN_RELS,
                    (com.evnovia.hapi.node.state.common.EntityIDPair) data.key().as(),
                    com.evnovia.hapi.node.state.common.EntityIDPair.PROTOBUF);
        }
        // Writes the field-10 EntityNumber.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_STAKING_INFOS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.TOKENSERVICE_I_STAKING_INFOS,
                    (com.evnovia.hapi.node.state.common.EntityNumber) data.key().as(),
                    com.evnovia.hapi.node.state.common.EntityNumber.PROTOBUF);
        }
        // Writes the field-14 ScheduleID.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_ID,
                    (com.evnovia.hapi.node.base.ScheduleID) data.key().as(),
                    com.evnovia.hapi.node.base.ScheduleID.PROTOBUF);
        }
        // Writes the field-15 ProtoLong as a nested message, just as the stream writer does.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC,
                    (com.evnovia.hapi.node.state.primitives.ProtoLong) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoLong.PROTOBUF);
        }
        // Writes the field-16 ProtoBytes key.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // Writes the field-20 EntityNumber.
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_NODES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.ADDRESSBOOKSERVICE_I_NODES,
                    (com.evnovia.hapi.node.state.common.EntityNumber) data.key().as(),
                    com.evnovia.hapi.node.state.common.EntityNumber.PROTOBUF);
        }
        // Writes the field-21 TopicID.
        if (data.key().kind() == StateKey.KeyOneOfType.CONSENSUSSERVICE_I_TOPICS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.CONSENSUSSERVICE_I_TOPICS,
                    (com.evnovia.hapi.node.base.TopicID) data.key().as(),
                    com.evnovia.hapi.node.base.TopicID.PROTOBUF);
        }
        // Writes the field-25 PendingAirdropId.
        if (data.key().kind() == StateKey.KeyOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.TOKENSERVICE_I_PENDING_AIRDROPS,
                    (com.evnovia.hapi.node.base.PendingAirdropId) data.key().as(),
                    com.evnovia.hapi.node.base.PendingAirdropId.PROTOBUF);
        }
        // Writes the field-28 ProtoBytes key.
        if (data.key().kind() == StateKey.KeyOneOfType.ROSTERSERVICE_I_ROSTERS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.ROSTERSERVICE_I_ROSTERS,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // Writes the field-29 TimestampSeconds.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_COUNTS,
                    (com.evnovia.hapi.node.base.TimestampSeconds) data.key().as(),
                    com.evnovia.hapi.node.base.TimestampSeconds.PROTOBUF);
        }
        // Writes the field-30 ProtoBytes key.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // Writes the field-31 TssMessageMapKey.
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.TSSBASESERVICE_I_TSS_MESSAGES,
                    (com.evnovia.hapi.node.state.tss.TssMessageMapKey) data.key().as(),
                    com.evnovia.hapi.node.state.tss.TssMessageMapKey.PROTOBUF);
        }
        // Writes the field-32 TssVoteMapKey.
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_VOTES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.TSSBASESERVICE_I_TSS_VOTES,
                    (com.evnovia.hapi.node.state.tss.TssVoteMapKey) data.key().as(),
                    com.evnovia.hapi.node.state.tss.TssVoteMapKey.PROTOBUF);
        }
        // Writes the field-33 ScheduledOrder.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_ORDERS,
                    (com.evnovia.hapi.node.state.schedule.ScheduledOrder) data.key().as(),
                    com.evnovia.hapi.node.state.schedule.ScheduledOrder.PROTOBUF);
        }
        // Writes the field-34 TimestampSeconds.
        if (data.key().kind() == StateKey.KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_USAGES,
                    (com.evnovia.hapi.node.base.TimestampSeconds) data.key().as(),
                    com.evnovia.hapi.node.base.TimestampSeconds.PROTOBUF);
        }
        // Writes the field-35 EntityNumber.
        if (data.key().kind() == StateKey.KeyOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS,
                    (com.evnovia.hapi.node.state.common.EntityNumber) data.key().as(),
                    com.evnovia.hapi.node.state.common.EntityNumber.PROTOBUF);
        }
        // Writes the field-37 HintsPartyId.
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.HINTSSERVICE_I_HINTS_KEY_SETS,
                    (com.evnovia.hapi.node.state.hints.HintsPartyId) data.key().as(),
                    com.evnovia.hapi.node.state.hints.HintsPartyId.PROTOBUF);
        }
        // Writes the field-40 PreprocessingVoteId.
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.HINTSSERVICE_I_PREPROCESSING_VOTES,
                    (com.evnovia.hapi.node.state.hints.PreprocessingVoteId) data.key().as(),
                    com.evnovia.hapi.node.state.hints.PreprocessingVoteId.PROTOBUF);
        }
        // Writes the field-43 NodeId.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.HISTORYSERVICE_I_PROOF_KEY_SETS,
                    (com.evnovia.hapi.platform.state.NodeId) data.key().as(),
                    com.evnovia.hapi.platform.state.NodeId.PROTOBUF);
        }
        // Writes the field-46 ConstructionNodeId.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.HISTORYSERVICE_I_HISTORY_SIGNATURES,
                    (com.evnovia.hapi.node.state.history.ConstructionNodeId) data.key().as(),
                    com.evnovia.hapi.node.state.history.ConstructionNodeId.PROTOBUF);
        }
        // Writes the field-47 ConstructionNodeId.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_PROOF_VOTES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.HISTORYSERVICE_I_PROOF_VOTES,
                    (com.evnovia.hapi.node.state.history.ConstructionNodeId) data.key().as(),
                    com.evnovia.hapi.node.state.history.ConstructionNodeId.PROTOBUF);
        }
        // Writes the field-49 NodeId.
        if (data.key().kind() == StateKey.KeyOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.HINTSSERVICE_I_CRS_PUBLICATIONS,
                    (com.evnovia.hapi.platform.state.NodeId) data.key().as(),
                    com.evnovia.hapi.platform.state.NodeId.PROTOBUF);
        }
        // Writes the field-51 HookId.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.CONTRACTSERVICE_I_EVM_HOOK_STATES,
                    (com.evnovia.hapi.node.base.HookId) data.key().as(),
                    com.evnovia.hapi.node.base.HookId.PROTOBUF);
        }
        // Writes the field-52 EvmHookSlotKey.
        if (data.key().kind() == StateKey.KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.CONTRACTSERVICE_I_EVM_HOOK_STORAGE,
                    (com.evnovia.hapi.node.state.hooks.EvmHookSlotKey) data.key().as(),
                    com.evnovia.hapi.node.state.hooks.EvmHookSlotKey.PROTOBUF);
        }
        // Writes the field-53 AccountID.
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL,
                    (com.evnovia.hapi.node.base.AccountID) data.key().as(),
                    com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        }
        // Writes the field-54 ConstructionNodeId.
        if (data.key().kind() == StateKey.KeyOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES,
                    (com.evnovia.hapi.node.state.history.ConstructionNodeId) data.key().as(),
                    com.evnovia.hapi.node.state.history.ConstructionNodeId.PROTOBUF);
        }
        // Writes the field-56 EntityNumber.
        if (data.key().kind() == StateKey.KeyOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.ADDRESSBOOKSERVICE_I_REGISTERED_NODES,
                    (com.evnovia.hapi.node.state.common.EntityNumber) data.key().as(),
                    com.evnovia.hapi.node.state.common.EntityNumber.PROTOBUF);
        }
        // Writes the field-60 ProtoBytes key.
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_CHANNELS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.CLPRSERVICE_I_CHANNELS,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // Writes the field-61 ProtoBytes key.
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.CLPRSERVICE_I_PENDING_COMMITMENTS,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // Writes the field-62 ClprMessageKey.
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.CLPRSERVICE_I_MESSAGE_QUEUE,
                    (com.evnovia.hapi.node.state.clpr.ClprMessageKey) data.key().as(),
                    com.evnovia.hapi.node.state.clpr.ClprMessageKey.PROTOBUF);
        }
        // Writes the field-63 ClprConnectorKey.
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_CONNECTORS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.CLPRSERVICE_I_CONNECTORS,
                    (com.evnovia.hapi.node.state.clpr.ClprConnectorKey) data.key().as(),
                    com.evnovia.hapi.node.state.clpr.ClprConnectorKey.PROTOBUF);
        }
        // Writes the field-64 ProtoBytes key, the last message branch.
        if (data.key().kind() == StateKey.KeyOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateKeySchema.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS,
                    (com.evnovia.hapi.node.state.primitives.ProtoBytes) data.key().as(),
                    com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
        }
        // writeInt64 here must produce the same varint bytes as writeLong in the stream writer,
        // because parseImpl reads field 126 only with wire type 0, under tag 1008.
        if (data.key().kind() == StateKey.KeyOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) {
            offset += ProtoArrayWriterTools.writeInt64(
                    output,
                    offset,
                    StateKeySchema.RECORDCACHE_I_TRANSACTION_RECEIPTS,
                    (java.lang.Long) data.key().as(),
                    true);
        }
        // Array form of the field-10001 varint key.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_150) {
            offset += ProtoArrayWriterTools.writeInt64(
                    output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_150, (java.lang.Long) data.key().as(), true);
        }
        // Array form of the field-10002 varint key.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_151) {
            offset += ProtoArrayWriterTools.writeInt64(
                    output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_151, (java.lang.Long) data.key().as(), true);
        }
        // Array form of the field-10003 varint key.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_152) {
            offset += ProtoArrayWriterTools.writeInt64(
                    output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_152, (java.lang.Long) data.key().as(), true);
        }
        // Array form of the field-10004 varint key.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_153) {
            offset += ProtoArrayWriterTools.writeInt64(
                    output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_153, (java.lang.Long) data.key().as(), true);
        }
        // Array form of the field-10005 varint key.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_154) {
            offset += ProtoArrayWriterTools.writeInt64(
                    output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_154, (java.lang.Long) data.key().as(), true);
        }
        // Array form of the field-10006 varint key.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_155) {
            offset += ProtoArrayWriterTools.writeInt64(
                    output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_155, (java.lang.Long) data.key().as(), true);
        }
        // Array form of the field-10007 varint key.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_156) {
            offset += ProtoArrayWriterTools.writeInt64(
                    output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_156, (java.lang.Long) data.key().as(), true);
        }
        // Array form of the field-10008 varint key.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_157) {
            offset += ProtoArrayWriterTools.writeInt64(
                    output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_157, (java.lang.Long) data.key().as(), true);
        }
        // Array form of the field-10009 varint key.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_158) {
            offset += ProtoArrayWriterTools.writeInt64(
                    output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_158, (java.lang.Long) data.key().as(), true);
        }
        // Array form of the field-10010 varint key, the last key branch.
        if (data.key().kind() == StateKey.KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_159) {
            offset += ProtoArrayWriterTools.writeInt64(
                    output, offset, StateKeySchema.FILESERVICE_I_UPGRADE_DATA_159, (java.lang.Long) data.key().as(), true);
        }
        // Unknown fields are appended exactly as in the stream writer: an unsigned varint tag,
        // then the stored bytes. Each write adds its byte count to offset.
        for (final var uf : data.getUnknownFields()) {
            // For example, field 200 with wire type 2 gives 200 << 3 | 2 = 1602.
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // The total written counts the key, if any, plus every unknown field. It is 0 for an UNSET
        // key with no unknown fields.
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes that the data takes to write in protobuf format.
     *
     * @param data A {@link StateKey} to calculate the required capacity for
     * @return The number of bytes that would be required to pack the data
     */
    @Override
    public int measureRecord(final StateKey data) {
        // The size comes from the record itself. It has to equal the byte count either writer
        // produces for the same data, since callers use it to size the array handed to the array
        // writer.
        return data.protobufSize();
    }

    /**
     * Gets the default instance of {@link StateKey}
     * @return The default value of an unset instance of our data
     */
    @Override
    public StateKey getDefaultInstance() {
        // Returns the same StateKey.DEFAULT object on every call.
        return StateKey.DEFAULT;
    }
}
