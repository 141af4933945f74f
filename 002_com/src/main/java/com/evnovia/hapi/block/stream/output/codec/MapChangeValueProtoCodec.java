/*
 * Converts a MapChangeValue, which holds at most one typed value in its value_choice one-of, to
 * and from protobuf wire bytes. parse reads the input one tag at a time. It hands each known
 * length-delimited value to that type's own PROTOBUF codec inside a read limit narrowed to the
 * value's bytes, and sends every other tag to defaultCase, which rejects, keeps or skips it. The
 * two write methods emit the chosen value under its field and then replay any kept unknown fields:
 * one writes to a stream, the other to a byte array at an offset. measure, measureRecord,
 * fastEquals and getDefaultInstance build on parse or on the record itself. A static count of the
 * largest unknown-field list seen so far is shared by every parse call and used to presize later
 * lists.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeValue;
import com.evnovia.hapi.block.stream.output.schema.MapChangeValueSchema;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.addressbook.RegisteredNode;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.state.contract.Bytecode;
import com.evnovia.hapi.node.state.contract.SlotValue;
import com.evnovia.hapi.node.state.file.File;
import com.evnovia.hapi.node.state.hints.HintsKeySet;
import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.hapi.node.state.history.ProofKeySet;
import com.evnovia.hapi.node.state.history.RecordedHistorySignature;
import com.evnovia.hapi.node.state.history.WrapsMessageHistory;
import com.evnovia.hapi.node.state.hooks.EvmHookState;
import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
import com.evnovia.hapi.node.state.schedule.ScheduledCounts;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
import com.evnovia.hapi.node.state.token.Nft;
import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.state.token.TokenRelation;
import com.evnovia.hapi.node.state.tss.TssEncryptionKeys;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssMessageTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssVoteTransactionBody;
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

/** Protobuf codec for parsing and writing objects of type {@link MapChangeValue}. */
public final class MapChangeValueProtoCodec implements Codec<MapChangeValue> {
    // Largest unknown-field count seen so far, used to presize later unknown-field lists
    private static int initialSizeOfUnknownFieldsArray = 1;
    /** Single reusable instance for unset one of. */
    public static final OneOf<MapChangeValue.ValueChoiceOneOfType> VALUE_CHOICE_UNSET =
            new OneOf<>(MapChangeValue.ValueChoiceOneOfType.UNSET, null);

    /**
     * Reads fields until no bytes remain before the input's current limit. Each case overwrites
     * valueChoice, so the last value field seen wins: a buffer holding field 1 and then field 2
     * yields ACCOUNT_ID_VALUE. Each nested call gets maxDepth minus one, and maxSize caps every
     * declared nested length. With no value field the result keeps VALUE_CHOICE_UNSET. Unknown
     * fields are kept only when parseUnknownFields is true and strictMode is false. Any Exception
     * raised inside the try reaches the caller as a ParseException.
     */
    @Override
    @NonNull
    public MapChangeValue parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested calls receive maxDepth - 1, so a top-level call with maxDepth 2 allows two levels
        // of non-empty nested messages; a third-level call receives -1 and throws here. A
        // zero-length value never recurses, so empty values get through at any depth.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Starts from the shared unset instance, so a message with no value field, or empty
            // input, produces an UNSET kind, and write then emits no value field for it.
            OneOf<MapChangeValue.ValueChoiceOneOfType> valueChoice = VALUE_CHOICE_UNSET;

            // Stays null until defaultCase keeps the first unknown field, so a message without
            // unknown fields allocates no list.
            List<UnknownField> unknownFields = null;
            // When this message is nested, the parent has already narrowed the limit to this
            // message's bytes, so the loop stops at the message end and not at the end of the
            // whole buffer.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Tags are varints. Tags up to 127 take one byte, while 130 and above take
                    // two; for example, 130 is sent as 0x82 0x01 and 258 as 0x82 0x02.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) { // NOSONAR
                    // If we encountered an EOFException, then we've reached the end of the buffer
                    break;
                }
                // The top five bits of a one-byte tag are the field number; for example, 258 >>> 3
                // is 32. The low three bits, the wire type, are split off only in defaultCase.
                final int field = tag >>> 3;
                // The lookup runs for every tag but only the default branch reads it. A null
                // result means the schema has no field with that number.
                final FieldDefinition f = MapChangeValueSchema.getField(field);
                // The switch matches the whole tag, wire type included. Field 1 sent as a varint
                // gives tag 8, misses every case and reaches defaultCase, where a non-null f leads
                // to the Bad tag error.
                switch (tag) {
                    // 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited payload.
                    // Every case below uses wire type 2, so each step of 8 in the tag is one step
                    // in the field number.
                    case 10 -> {
                        // field account_value of type Account - oneOf of value_choice
                        final Account value;
                        // This is the byte length of the nested Account payload that follows.
                        final int len = input.readVarInt(false);
                        // Zero length means an empty nested message. The shared DEFAULT is used
                        // and Account.PROTOBUF is never called, which is also why empty values
                        // skip the depth check.
                        if (len == 0) {
                            value = Account.DEFAULT;
                        } else {
                            // Checked before the limit is touched, so an oversized prefix fails at
                            // once. With maxSize 1024 and len 2000 the ParseException names
                            // account_value.
                            if (len > maxSize) {
                                throw new ParseException("account_value size " + len + " is greater than max " + maxSize);
                            }
                            // The outer limit is kept so that it can be restored afterwards;
                            // startPos is the first byte of the payload, just after the length
                            // prefix.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A payload that claims more bytes than remain before the current
                                // limit is rejected. At startPos 40 with len 30 and limit 60, 70 >
                                // 60 throws, and the outer catch turns this into a ParseException.
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    // Narrowing makes the nested parser's hasRemaining loop stop
                                    // at the payload end; startPos 40 with len 12 gives limit 52.
                                    input.limit(startPos + len);
                                }
                                // Passing maxDepth - 1 spends one level of the depth budget.
                                // strictMode, parseUnknownFields and maxSize are handed down
                                // unchanged.
                                value = (Account) Account.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must end exactly at startPos + len. If it
                                // stops short, for example through its EOFException break, the
                                // mismatch throws, and no leftover payload bytes get read as
                                // fields of this message.
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the caller's limit is back in place even
                                // when the nested parse throws. On success it lets this loop go on
                                // to the field after the payload.
                                input.limit(limitBefore);
                            }
                        }
                        // A fresh OneOf replaces any value chosen earlier in the same buffer.
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ACCOUNT_VALUE, value);
                    }
                    // 18 is field 2 (2 << 3 | 2). It takes the same steps as the account case,
                    // using AccountID.PROTOBUF and AccountID.DEFAULT.
                    case 18 -> {
                        // field account_id_value of type AccountID - oneOf of value_choice
                        final AccountID value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("account_id_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            // The try/finally must wrap both the bounds check and the nested
                            // parse, because either can throw after the limit has been saved.
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (AccountID) AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ACCOUNT_ID_VALUE, value);
                    }
                    // 26 is field 3 (3 << 3 | 2), handed to Bytecode.PROTOBUF when its length is
                    // nonzero.
                    case 26 -> {
                        // field bytecode_value of type Bytecode - oneOf of value_choice
                        final Bytecode value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = Bytecode.DEFAULT;
                        } else {
                            // The size check compares the declared length only; maxSize is passed
                            // down again, so the nested codec applies the same cap to its own
                            // fields.
                            if (len > maxSize) {
                                throw new ParseException("bytecode_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (Bytecode) Bytecode.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.BYTECODE_VALUE, value);
                    }
                    // 34 is field 4 (4 << 3 | 2). A zero-length payload yields File.DEFAULT.
                    case 34 -> {
                        // field file_value of type File - oneOf of value_choice
                        final File value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = File.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("file_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, position 100, len 25 and limit 200 pass, since 125
                                // is not greater than 200, and the limit then becomes 125.
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (File) File.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.FILE_VALUE, value);
                    }
                    // 42 is field 5 (5 << 3 | 2), parsed with Nft.PROTOBUF.
                    case 42 -> {
                        // field nft_value of type Nft - oneOf of value_choice
                        final Nft value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = Nft.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("nft_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (Nft) Nft.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Position must equal the narrowed limit here; with startPos 8 and
                                // len 20 the nested parse has to stop at 28.
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.NFT_VALUE, value);
                    }
                    // 50 is field 6 (6 << 3 | 2). Unlike the other cases, the string sits inside a
                    // wrapper: the length prefix covers an inner tag plus the string, and that
                    // inner tag should be field 1 with wire type 2, the value 10.
                    case 50 -> {
                        // field proto_string_value of type string - oneOf of value_choice
                        final String value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        // A wrapper size of zero gives the empty string, and no inner tag is read.
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // This bounds the inner read to the wrapper; position 20 with size 7
                            // gives limit 27.
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            // These two checks on the inner tag run only when the JVM has
                            // assertions enabled.
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 7) == 2;
                            // readString takes maxSize as the cap on the string length.
                            value = ProtoParserTools.readString(input, maxSize);
                            // Putting back the outer limit lets the loop continue with the tag
                            // after the wrapper.
                            input.limit(beforeLimit);
                        } else
                            value = ""; // default
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.PROTO_STRING_VALUE, value);
                    }
                    // 58 is field 7 (7 << 3 | 2), parsed with Schedule.PROTOBUF.
                    case 58 -> {
                        // field schedule_value of type Schedule - oneOf of value_choice
                        final Schedule value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = Schedule.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("schedule_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                // The depth decrement applies here as in every message case, so a
                                // Schedule nested inside holds one level less budget than this
                                // message.
                                value = (Schedule) Schedule.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SCHEDULE_VALUE, value);
                    }
                    // 66 is field 8 (8 << 3 | 2). The bytes go to ScheduleList.PROTOBUF, whose own
                    // parse applies the same narrowing to its entries.
                    case 66 -> {
                        // field schedule_list_value of type ScheduleList - oneOf of value_choice
                        final ScheduleList value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = ScheduleList.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("schedule_list_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (ScheduleList) ScheduleList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // With a 2-byte length prefix read at position 10, startPos is 12;
                                // a payload of len 300 must leave the position at 312.
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SCHEDULE_LIST_VALUE, value);
                    }
                    // 74 is field 9 (9 << 3 | 2), parsed with SlotValue.PROTOBUF.
                    case 74 -> {
                        // field slot_value_value of type SlotValue - oneOf of value_choice
                        final SlotValue value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = SlotValue.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("slot_value_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (SlotValue) SlotValue.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SLOT_VALUE_VALUE, value);
                    }
                    // 82 is field 10 (10 << 3 | 2), parsed with StakingNodeInfo.PROTOBUF.
                    case 82 -> {
                        // field staking_node_info_value of type StakingNodeInfo - oneOf of value_choice
                        final StakingNodeInfo value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = StakingNodeInfo.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                // The error message carries the field name and both numbers, for
                                // example "staking_node_info_value size 5000 is greater than max
                                // 4096".
                                throw new ParseException("staking_node_info_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (StakingNodeInfo) StakingNodeInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE, value);
                    }
                    // 90 is field 11 (11 << 3 | 2), parsed with Token.PROTOBUF.
                    case 90 -> {
                        // field token_value of type Token - oneOf of value_choice
                        final Token value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = Token.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("token_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (Token) Token.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TOKEN_VALUE, value);
                    }
                    // 98 is field 12 (12 << 3 | 2), parsed with TokenRelation.PROTOBUF.
                    case 98 -> {
                        // field token_relation_value of type TokenRelation - oneOf of value_choice
                        final TokenRelation value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = TokenRelation.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("token_relation_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (TokenRelation) TokenRelation.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // This runs after both a normal return and a throw, so the caller
                                // never sees the narrowed limit.
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TOKEN_RELATION_VALUE, value);
                    }
                    // 106 is field 13 (13 << 3 | 2), parsed with Topic.PROTOBUF.
                    case 106 -> {
                        // field topic_value of type Topic - oneOf of value_choice
                        final Topic value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = Topic.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("topic_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (Topic) Topic.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TOPIC_VALUE, value);
                    }
                    // 114 is field 14 (14 << 3 | 2), parsed with Node.PROTOBUF.
                    case 114 -> {
                        // field node_value of type Node - oneOf of value_choice
                        final Node value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = Node.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("node_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (Node) Node.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.NODE_VALUE, value);
                    }
                    // 122 is field 15 (15 << 3 | 2), the last value tag that fits in one varint
                    // byte.
                    case 122 -> {
                        // field account_pending_airdrop_value of type AccountPendingAirdrop - oneOf of value_choice
                        final AccountPendingAirdrop value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = AccountPendingAirdrop.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("account_pending_airdrop_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (AccountPendingAirdrop) AccountPendingAirdrop.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE, value);
                    }
                    // 130 is field 16 (16 << 3 | 2). It is the first value tag needing two varint
                    // bytes, which readVarInt decodes into the single int matched here.
                    case 130 -> {
                        // field roster_value of type Roster - oneOf of value_choice
                        final Roster value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = Roster.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("roster_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (Roster) Roster.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ROSTER_VALUE, value);
                    }
                    // 138 is field 17 (17 << 3 | 2), parsed with ScheduledCounts.PROTOBUF.
                    case 138 -> {
                        // field scheduled_counts_value of type ScheduledCounts - oneOf of value_choice
                        final ScheduledCounts value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = ScheduledCounts.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("scheduled_counts_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (ScheduledCounts) ScheduledCounts.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SCHEDULED_COUNTS_VALUE, value);
                    }
                    // 146 is field 18 (18 << 3 | 2), parsed with ScheduleID.PROTOBUF.
                    case 146 -> {
                        // field schedule_id_value of type ScheduleID - oneOf of value_choice
                        final ScheduleID value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("schedule_id_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (ScheduleID) ScheduleID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SCHEDULE_ID_VALUE, value);
                    }
                    // 154 is field 19 (19 << 3 | 2), parsed with ThrottleUsageSnapshots.PROTOBUF.
                    case 154 -> {
                        // field throttle_usage_snapshots_value of type ThrottleUsageSnapshots - oneOf of
                        // value_choice
                        final ThrottleUsageSnapshots value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = ThrottleUsageSnapshots.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("throttle_usage_snapshots_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (ThrottleUsageSnapshots) ThrottleUsageSnapshots.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE, value);
                    }
                    // 162 is field 20 (20 << 3 | 2), parsed with TssEncryptionKeys.PROTOBUF.
                    case 162 -> {
                        // field tss_encryption_keys_value of type TssEncryptionKeys - oneOf of value_choice
                        final TssEncryptionKeys value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = TssEncryptionKeys.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("tss_encryption_keys_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (TssEncryptionKeys) TssEncryptionKeys.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TSS_ENCRYPTION_KEYS_VALUE, value);
                    }
                    // 170 is field 21 (21 << 3 | 2), parsed with
                    // TssMessageTransactionBody.PROTOBUF.
                    case 170 -> {
                        // field tss_message_value of type TssMessageTransactionBody - oneOf of value_choice
                        final TssMessageTransactionBody value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = TssMessageTransactionBody.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("tss_message_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (TssMessageTransactionBody) TssMessageTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TSS_MESSAGE_VALUE, value);
                    }
                    // 178 is field 22 (22 << 3 | 2), parsed with TssVoteTransactionBody.PROTOBUF.
                    case 178 -> {
                        // field tss_vote_value of type TssVoteTransactionBody - oneOf of value_choice
                        final TssVoteTransactionBody value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = TssVoteTransactionBody.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("tss_vote_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (TssVoteTransactionBody) TssVoteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TSS_VOTE_VALUE, value);
                    }
                    // 186 is field 23 (23 << 3 | 2), parsed with HintsKeySet.PROTOBUF.
                    case 186 -> {
                        // field hints_key_set_value of type HintsKeySet - oneOf of value_choice
                        final HintsKeySet value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = HintsKeySet.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("hints_key_set_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (HintsKeySet) HintsKeySet.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.HINTS_KEY_SET_VALUE, value);
                    }
                    // 194 is field 24 (24 << 3 | 2), parsed with PreprocessingVote.PROTOBUF.
                    case 194 -> {
                        // field preprocessing_vote_value of type PreprocessingVote - oneOf of value_choice
                        final PreprocessingVote value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = PreprocessingVote.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("preprocessing_vote_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (PreprocessingVote) PreprocessingVote.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.PREPROCESSING_VOTE_VALUE, value);
                    }
                    // 202 is field 25 (25 << 3 | 2), parsed with
                    // CrsPublicationTransactionBody.PROTOBUF.
                    case 202 -> {
                        // field crs_publication_value of type CrsPublicationTransactionBody - oneOf of value_choice
                        final CrsPublicationTransactionBody value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = CrsPublicationTransactionBody.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("crs_publication_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (CrsPublicationTransactionBody) CrsPublicationTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.CRS_PUBLICATION_VALUE, value);
                    }
                    // 210 is field 26 (26 << 3 | 2), parsed with
                    // RecordedHistorySignature.PROTOBUF; the kind set below is
                    // HISTORY_SIGNATURE_VALUE.
                    case 210 -> {
                        // field history_signature_value of type RecordedHistorySignature - oneOf of value_choice
                        final RecordedHistorySignature value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = RecordedHistorySignature.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("history_signature_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (RecordedHistorySignature) RecordedHistorySignature.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.HISTORY_SIGNATURE_VALUE, value);
                    }
                    // 218 is field 27 (27 << 3 | 2), parsed with HistoryProofVote.PROTOBUF.
                    case 218 -> {
                        // field history_proof_vote_value of type HistoryProofVote - oneOf of value_choice
                        final HistoryProofVote value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = HistoryProofVote.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("history_proof_vote_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (HistoryProofVote) HistoryProofVote.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.HISTORY_PROOF_VOTE_VALUE, value);
                    }
                    // 226 is field 28 (28 << 3 | 2), parsed with ProofKeySet.PROTOBUF.
                    case 226 -> {
                        // field proof_key_set_value of type ProofKeySet - oneOf of value_choice
                        final ProofKeySet value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = ProofKeySet.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("proof_key_set_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (ProofKeySet) ProofKeySet.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.PROOF_KEY_SET_VALUE, value);
                    }
                    // 234 is field 29 (29 << 3 | 2), parsed with EvmHookState.PROTOBUF.
                    case 234 -> {
                        // field evm_hook_state_value of type EvmHookState - oneOf of value_choice
                        final EvmHookState value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = EvmHookState.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("evm_hook_state_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (EvmHookState) EvmHookState.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.EVM_HOOK_STATE_VALUE, value);
                    }
                    // 242 is field 30 (30 << 3 | 2), parsed with NodeId.PROTOBUF.
                    case 242 -> {
                        // field node_id_value of type NodeId - oneOf of value_choice
                        final NodeId value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = NodeId.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("node_id_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (NodeId) NodeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.NODE_ID_VALUE, value);
                    }
                    // 250 is field 31 (31 << 3 | 2), parsed with WrapsMessageHistory.PROTOBUF.
                    case 250 -> {
                        // field wraps_message_history_value of type WrapsMessageHistory - oneOf of value_choice
                        final WrapsMessageHistory value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = WrapsMessageHistory.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("wraps_message_history_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (WrapsMessageHistory) WrapsMessageHistory.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.WRAPS_MESSAGE_HISTORY_VALUE, value);
                    }
                    // 258 is field 32 (32 << 3 | 2), the highest value tag matched here; any
                    // larger tag goes to the default branch.
                    case 258 -> {
                        // field registered_node_value of type RegisteredNode - oneOf of value_choice
                        final RegisteredNode value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = RegisteredNode.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("registered_node_value size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + len);
                                }
                                value = (RegisteredNode) RegisteredNode.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + len != input.position()){
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        valueChoice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.REGISTERED_NODE_VALUE, value);
                    }
                    // Every tag not matched above ends up here, including known field numbers sent
                    // with another wire type. The result is assigned back because defaultCase may
                    // have created the list.
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // The list is still null when no unknown field was kept, and the constructor then
            // receives null.
            if (unknownFields != null) {
                // Sorting uses UnknownField's natural order, so kept fields follow that order
                // instead of their order in the input, and write replays them that way.
                Collections.sort(unknownFields);
                // The shared size only ever grows. After one parse keeps 3 unknown fields, every
                // later list starts with capacity 3.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new MapChangeValue(valueChoice, unknownFields);
        } catch (final Exception anyException) {
            // An existing ParseException is rethrown unchanged so that its message, such as a
            // size-limit error, is kept and not wrapped a second time.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            // Any other exception is wrapped, so callers handle a single checked type.
            throw new ParseException(anyException);
        }
    } // method parse ends

    /**
     * Handles a tag with no matching case and returns the unknown-field list, which may be newly
     * created. Checks run in a fixed order: field 0 and wire types above 5 are rejected first. A
     * number the schema does not know then throws in strict mode, or is kept as raw bytes, or is
     * skipped. A number the schema knows throws, since only its wire type can be wrong. The
     * IOExceptions thrown here become ParseExceptions in parse's catch.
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
        // For example, tag 320 gives wire type 0 and field 40.
        final int wireType = tag & 7;
        // Tags 0 through 7 all shift down to field 0, which protobuf does not allow.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf wire types run from 0 to 5. Tag 14 is field 1 with wire type 6, and it fails
        // here before the schema lookup result is considered.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // Strict mode throws on the first unknown number, before any of its bytes are
            // consumed.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // Created only on first need, with capacity taken from the shared size.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField consumes the field's bytes along with capturing them, so the parse
                // loop resumes at the next tag.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still advances the input; without it the payload bytes would be read as
                // the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this number, but the tag matched no case, so its wire type differs
            // from the one the switch expects.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // Returned because a list created inside this method would otherwise be lost to the
        // caller.
        return unknownFields;
    }

    /**
     * Each if compares the one-of kind with one type, and a kind has a single value, so at most
     * one value field is written; an UNSET kind writes none. Value fields are tested in rising
     * field order, and kept unknown fields always follow them. The cast in each branch relies on
     * the kind matching the stored object's type.
     */
    @Override
    public void write(@NonNull final MapChangeValue data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Written through Account.PROTOBUF under the ACCOUNT_VALUE definition; parse reads it back
        // only as tag 10.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.ACCOUNT_VALUE,
                    (Account) data.valueChoice().as(),
                    Account.PROTOBUF
            );
        }
        // Parse reads this back as tag 18.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_ID_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.ACCOUNT_ID_VALUE,
                    (AccountID) data.valueChoice().as(),
                    AccountID.PROTOBUF
            );
        }
        // Parse reads this back as tag 26, with Bytecode.PROTOBUF on both sides.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.BYTECODE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.BYTECODE_VALUE,
                    (Bytecode) data.valueChoice().as(),
                    Bytecode.PROTOBUF
            );
        }
        // Parse reads this back as tag 34.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.FILE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.FILE_VALUE,
                    (File) data.valueChoice().as(),
                    File.PROTOBUF
            );
        }
        // Parse reads this back as tag 42.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NFT_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.NFT_VALUE,
                    (Nft) data.valueChoice().as(),
                    Nft.PROTOBUF
            );
        }
        // The string goes through writeOptionalString instead of writeMessage; parse expects the
        // wrapper form described at tag 50.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.PROTO_STRING_VALUE) {
            ProtoWriterTools.writeOptionalString(
                    out,
                    MapChangeValueSchema.PROTO_STRING_VALUE,
                    (String) data.valueChoice().as()
            );
        }
        // Parse reads this back as tag 58.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.SCHEDULE_VALUE,
                    (Schedule) data.valueChoice().as(),
                    Schedule.PROTOBUF
            );
        }
        // Parse reads this back as tag 66.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_LIST_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.SCHEDULE_LIST_VALUE,
                    (ScheduleList) data.valueChoice().as(),
                    ScheduleList.PROTOBUF
            );
        }
        // Parse reads this back as tag 74.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SLOT_VALUE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.SLOT_VALUE_VALUE,
                    (SlotValue) data.valueChoice().as(),
                    SlotValue.PROTOBUF
            );
        }
        // Parse reads this back as tag 82.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.STAKING_NODE_INFO_VALUE,
                    (StakingNodeInfo) data.valueChoice().as(),
                    StakingNodeInfo.PROTOBUF
            );
        }
        // Parse reads this back as tag 90.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOKEN_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.TOKEN_VALUE,
                    (Token) data.valueChoice().as(),
                    Token.PROTOBUF
            );
        }
        // Parse reads this back as tag 98.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOKEN_RELATION_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.TOKEN_RELATION_VALUE,
                    (TokenRelation) data.valueChoice().as(),
                    TokenRelation.PROTOBUF
            );
        }
        // Parse reads this back as tag 106.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOPIC_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.TOPIC_VALUE,
                    (Topic) data.valueChoice().as(),
                    Topic.PROTOBUF
            );
        }
        // Parse reads this back as tag 114.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NODE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.NODE_VALUE,
                    (Node) data.valueChoice().as(),
                    Node.PROTOBUF
            );
        }
        // Parse reads this back as tag 122.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.ACCOUNT_PENDING_AIRDROP_VALUE,
                    (AccountPendingAirdrop) data.valueChoice().as(),
                    AccountPendingAirdrop.PROTOBUF
            );
        }
        // Parse reads this back as tag 130, a two-byte varint tag.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ROSTER_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.ROSTER_VALUE,
                    (Roster) data.valueChoice().as(),
                    Roster.PROTOBUF
            );
        }
        // Parse reads this back as tag 138.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULED_COUNTS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.SCHEDULED_COUNTS_VALUE,
                    (ScheduledCounts) data.valueChoice().as(),
                    ScheduledCounts.PROTOBUF
            );
        }
        // Parse reads this back as tag 146.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_ID_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.SCHEDULE_ID_VALUE,
                    (ScheduleID) data.valueChoice().as(),
                    ScheduleID.PROTOBUF
            );
        }
        // Parse reads this back as tag 154.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.THROTTLE_USAGE_SNAPSHOTS_VALUE,
                    (ThrottleUsageSnapshots) data.valueChoice().as(),
                    ThrottleUsageSnapshots.PROTOBUF
            );
        }
        // Parse reads this back as tag 162.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TSS_ENCRYPTION_KEYS_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.TSS_ENCRYPTION_KEYS_VALUE,
                    (TssEncryptionKeys) data.valueChoice().as(),
                    TssEncryptionKeys.PROTOBUF
            );
        }
        // Parse reads this back as tag 170.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TSS_MESSAGE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.TSS_MESSAGE_VALUE,
                    (TssMessageTransactionBody) data.valueChoice().as(),
                    TssMessageTransactionBody.PROTOBUF
            );
        }
        // Parse reads this back as tag 178.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TSS_VOTE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.TSS_VOTE_VALUE,
                    (TssVoteTransactionBody) data.valueChoice().as(),
                    TssVoteTransactionBody.PROTOBUF
            );
        }
        // Parse reads this back as tag 186.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.HINTS_KEY_SET_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.HINTS_KEY_SET_VALUE,
                    (HintsKeySet) data.valueChoice().as(),
                    HintsKeySet.PROTOBUF
            );
        }
        // Parse reads this back as tag 194.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.PREPROCESSING_VOTE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.PREPROCESSING_VOTE_VALUE,
                    (PreprocessingVote) data.valueChoice().as(),
                    PreprocessingVote.PROTOBUF
            );
        }
        // Parse reads this back as tag 202.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.CRS_PUBLICATION_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.CRS_PUBLICATION_VALUE,
                    (CrsPublicationTransactionBody) data.valueChoice().as(),
                    CrsPublicationTransactionBody.PROTOBUF
            );
        }
        // Parse reads this back as tag 210.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.HISTORY_SIGNATURE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.HISTORY_SIGNATURE_VALUE,
                    (RecordedHistorySignature) data.valueChoice().as(),
                    RecordedHistorySignature.PROTOBUF
            );
        }
        // Parse reads this back as tag 218.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.HISTORY_PROOF_VOTE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.HISTORY_PROOF_VOTE_VALUE,
                    (HistoryProofVote) data.valueChoice().as(),
                    HistoryProofVote.PROTOBUF
            );
        }
        // Parse reads this back as tag 226.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.PROOF_KEY_SET_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.PROOF_KEY_SET_VALUE,
                    (ProofKeySet) data.valueChoice().as(),
                    ProofKeySet.PROTOBUF
            );
        }
        // Parse reads this back as tag 234.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.EVM_HOOK_STATE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.EVM_HOOK_STATE_VALUE,
                    (EvmHookState) data.valueChoice().as(),
                    EvmHookState.PROTOBUF
            );
        }
        // Parse reads this back as tag 242.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NODE_ID_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.NODE_ID_VALUE,
                    (NodeId) data.valueChoice().as(),
                    NodeId.PROTOBUF
            );
        }
        // Parse reads this back as tag 250.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.WRAPS_MESSAGE_HISTORY_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.WRAPS_MESSAGE_HISTORY_VALUE,
                    (WrapsMessageHistory) data.valueChoice().as(),
                    WrapsMessageHistory.PROTOBUF
            );
        }
        // Parse reads this back as tag 258, the highest field it matches.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.REGISTERED_NODE_VALUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MapChangeValueSchema.REGISTERED_NODE_VALUE,
                    (RegisteredNode) data.valueChoice().as(),
                    RegisteredNode.PROTOBUF
            );
        }
        // getUnknownFields must return a non-null list here, since isEmpty is called on it
        // directly.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal; for field
                // 40 with ordinal 0 this gives 320. A round trip therefore needs the ordinal to
                // equal the wire-type number that parse passed to ProtoConstants.get.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes follow the tag directly, with nothing computed or inserted
                // between them.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Mirrors the stream write but places bytes into output from startOffset onward and returns
     * how many it wrote. Each writer returns its byte count, which is added to offset so that the
     * next write lands right after it. For example, with startOffset 100, a 7-byte value and one
     * unknown field of 1 tag byte plus 3 data bytes, offset ends at 111 and 11 is returned. This
     * method itself makes no bounds check on output.
     */
    @Override
    public int write(@NonNull final MapChangeValue data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Offset advances by the count writeMessage returns for the account field.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.ACCOUNT_VALUE,
                    (Account) data.valueChoice().as(),
                    Account.PROTOBUF
            );
        }
        // Same steps for the AccountID value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_ID_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.ACCOUNT_ID_VALUE,
                    (AccountID) data.valueChoice().as(),
                    AccountID.PROTOBUF
            );
        }
        // Same steps for the Bytecode value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.BYTECODE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.BYTECODE_VALUE,
                    (Bytecode) data.valueChoice().as(),
                    Bytecode.PROTOBUF
            );
        }
        // Same steps for the File value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.FILE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.FILE_VALUE,
                    (File) data.valueChoice().as(),
                    File.PROTOBUF
            );
        }
        // Same steps for the Nft value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NFT_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.NFT_VALUE,
                    (Nft) data.valueChoice().as(),
                    Nft.PROTOBUF
            );
        }
        // Strings use writeOptionalString, whose returned count is added like the others.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.PROTO_STRING_VALUE) {
            offset += ProtoArrayWriterTools.writeOptionalString(output, offset,
                    MapChangeValueSchema.PROTO_STRING_VALUE,
                    (String) data.valueChoice().as()
            );
        }
        // Same steps for the Schedule value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.SCHEDULE_VALUE,
                    (Schedule) data.valueChoice().as(),
                    Schedule.PROTOBUF
            );
        }
        // Same steps for the ScheduleList value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_LIST_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.SCHEDULE_LIST_VALUE,
                    (ScheduleList) data.valueChoice().as(),
                    ScheduleList.PROTOBUF
            );
        }
        // Same steps for the SlotValue value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SLOT_VALUE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.SLOT_VALUE_VALUE,
                    (SlotValue) data.valueChoice().as(),
                    SlotValue.PROTOBUF
            );
        }
        // Same steps for the StakingNodeInfo value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.STAKING_NODE_INFO_VALUE,
                    (StakingNodeInfo) data.valueChoice().as(),
                    StakingNodeInfo.PROTOBUF
            );
        }
        // Same steps for the Token value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOKEN_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.TOKEN_VALUE,
                    (Token) data.valueChoice().as(),
                    Token.PROTOBUF
            );
        }
        // Same steps for the TokenRelation value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOKEN_RELATION_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.TOKEN_RELATION_VALUE,
                    (TokenRelation) data.valueChoice().as(),
                    TokenRelation.PROTOBUF
            );
        }
        // Same steps for the Topic value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOPIC_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.TOPIC_VALUE,
                    (Topic) data.valueChoice().as(),
                    Topic.PROTOBUF
            );
        }
        // Same steps for the Node value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NODE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.NODE_VALUE,
                    (Node) data.valueChoice().as(),
                    Node.PROTOBUF
            );
        }
        // Same steps for the AccountPendingAirdrop value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.ACCOUNT_PENDING_AIRDROP_VALUE,
                    (AccountPendingAirdrop) data.valueChoice().as(),
                    AccountPendingAirdrop.PROTOBUF
            );
        }
        // Same steps for the Roster value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ROSTER_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.ROSTER_VALUE,
                    (Roster) data.valueChoice().as(),
                    Roster.PROTOBUF
            );
        }
        // Same steps for the ScheduledCounts value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULED_COUNTS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.SCHEDULED_COUNTS_VALUE,
                    (ScheduledCounts) data.valueChoice().as(),
                    ScheduledCounts.PROTOBUF
            );
        }
        // Same steps for the ScheduleID value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_ID_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.SCHEDULE_ID_VALUE,
                    (ScheduleID) data.valueChoice().as(),
                    ScheduleID.PROTOBUF
            );
        }
        // Same steps for the ThrottleUsageSnapshots value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.THROTTLE_USAGE_SNAPSHOTS_VALUE,
                    (ThrottleUsageSnapshots) data.valueChoice().as(),
                    ThrottleUsageSnapshots.PROTOBUF
            );
        }
        // Same steps for the TssEncryptionKeys value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TSS_ENCRYPTION_KEYS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.TSS_ENCRYPTION_KEYS_VALUE,
                    (TssEncryptionKeys) data.valueChoice().as(),
                    TssEncryptionKeys.PROTOBUF
            );
        }
        // Same steps for the TssMessageTransactionBody value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TSS_MESSAGE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.TSS_MESSAGE_VALUE,
                    (TssMessageTransactionBody) data.valueChoice().as(),
                    TssMessageTransactionBody.PROTOBUF
            );
        }
        // Same steps for the TssVoteTransactionBody value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TSS_VOTE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.TSS_VOTE_VALUE,
                    (TssVoteTransactionBody) data.valueChoice().as(),
                    TssVoteTransactionBody.PROTOBUF
            );
        }
        // Same steps for the HintsKeySet value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.HINTS_KEY_SET_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.HINTS_KEY_SET_VALUE,
                    (HintsKeySet) data.valueChoice().as(),
                    HintsKeySet.PROTOBUF
            );
        }
        // Same steps for the PreprocessingVote value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.PREPROCESSING_VOTE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.PREPROCESSING_VOTE_VALUE,
                    (PreprocessingVote) data.valueChoice().as(),
                    PreprocessingVote.PROTOBUF
            );
        }
        // Same steps for the CrsPublicationTransactionBody value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.CRS_PUBLICATION_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.CRS_PUBLICATION_VALUE,
                    (CrsPublicationTransactionBody) data.valueChoice().as(),
                    CrsPublicationTransactionBody.PROTOBUF
            );
        }
        // Same steps for the RecordedHistorySignature value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.HISTORY_SIGNATURE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.HISTORY_SIGNATURE_VALUE,
                    (RecordedHistorySignature) data.valueChoice().as(),
                    RecordedHistorySignature.PROTOBUF
            );
        }
        // Same steps for the HistoryProofVote value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.HISTORY_PROOF_VOTE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.HISTORY_PROOF_VOTE_VALUE,
                    (HistoryProofVote) data.valueChoice().as(),
                    HistoryProofVote.PROTOBUF
            );
        }
        // Same steps for the ProofKeySet value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.PROOF_KEY_SET_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.PROOF_KEY_SET_VALUE,
                    (ProofKeySet) data.valueChoice().as(),
                    ProofKeySet.PROTOBUF
            );
        }
        // Same steps for the EvmHookState value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.EVM_HOOK_STATE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.EVM_HOOK_STATE_VALUE,
                    (EvmHookState) data.valueChoice().as(),
                    EvmHookState.PROTOBUF
            );
        }
        // Same steps for the NodeId value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NODE_ID_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.NODE_ID_VALUE,
                    (NodeId) data.valueChoice().as(),
                    NodeId.PROTOBUF
            );
        }
        // Same steps for the WrapsMessageHistory value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.WRAPS_MESSAGE_HISTORY_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.WRAPS_MESSAGE_HISTORY_VALUE,
                    (WrapsMessageHistory) data.valueChoice().as(),
                    WrapsMessageHistory.PROTOBUF
            );
        }
        // Same steps for the RegisteredNode value.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.REGISTERED_NODE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    MapChangeValueSchema.REGISTERED_NODE_VALUE,
                    (RegisteredNode) data.valueChoice().as(),
                    RegisteredNode.PROTOBUF
            );
        }
        // No isEmpty guard is needed here, because a for-each over an empty list writes nothing.
        for (final UnknownField uf : data.getUnknownFields()) {
            // This is the same tag formula as the stream version, so both writers emit identical
            // bytes for a kept field.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The tag varint takes one byte up to 127 and two bytes from 128 up to 16383; tag 320
            // adds 2 to offset.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Subtracting startOffset turns the final position into a length, so the caller gets the
        // bytes written and not an end index.
        return offset - startOffset;
    } // method write ends

    /**
     * Parses one whole message only to learn how many bytes it spans, and discards the result.
     * This uses the one-argument parse overload from Codec. The input position ends after the
     * message, so a caller that needs the bytes again must reposition. For example, a message
     * parsed from position 50 to 83 returns 33.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final MapChangeValue data) {
        // The size is taken from the record itself, and no bytes are written or parsed to get it.
        return data.protobufSize();
    }

    /**
     * Compare a MapChangeValue buffer with MapChangeValue object.
     * This is <b>not</b> a smart compare that can compare as equivalent buffers with common reordering of fields.
     *
     * @param item Item to compare
     * @param input buffer to compare
     * @return true if equivalent
     * @throws ParseException if an error occurred
     */
    @Override
    public boolean fastEquals(@NonNull final MapChangeValue item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The buffer is fully parsed and then compared with equals, so the cost matches a parse. A
        // malformed buffer throws ParseException instead of returning false.
        return item.equals(parse(input));
    }

    /**
     * The default instance of an object
     */
    @Override
    public MapChangeValue getDefaultInstance() {
        // Returns the shared MapChangeValue.DEFAULT instead of building a new empty object on each
        // call.
        return MapChangeValue.DEFAULT;
    }
}
