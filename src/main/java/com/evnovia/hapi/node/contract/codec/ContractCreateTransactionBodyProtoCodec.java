/*
 * Converts ContractCreateTransactionBody records to and from protobuf wire format. parseImpl reads
 * tags in a loop and switches on the full tag, which holds the field number and the wire type.
 * Each field goes into a local temp. Nested messages are handed to their own codecs with one less
 * level of depth and with the input limit narrowed to the sub-message. Tags that match no case go
 * to defaultCase, which throws, skips the field or keeps it as raw bytes. The two writeImpl
 * overloads emit the same fields in the same order, one to a sequential stream and one to a byte
 * array, and both append any unknown fields kept during parsing. Shared static state is the
 * unknown-field capacity hint, which every parse may raise, and the two UNSET oneof constants,
 * which serve as starting values and as strict-mode duplicate markers.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
import com.evnovia.hapi.node.contract.schema.ContractCreateTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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
 * Protobuf codec that parses and writes {@link ContractCreateTransactionBody} messages.
 */
public final class ContractCreateTransactionBodyProtoCodec extends Codec<ContractCreateTransactionBody> {
    /** Initial capacity for unknown-field lists; grows to the largest count seen so far. */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Constant for the {@link OneOf} for the {@code InitcodeSource} in this class.
     */
    public static final OneOf<ContractCreateTransactionBody.InitcodeSourceOneOfType> INITCODE_SOURCE_UNSET =
            new OneOf<>(ContractCreateTransactionBody.InitcodeSourceOneOfType.UNSET, null);
    /**
     * Constant for the {@link OneOf} for the {@code StakedId} in this class.
     */
    public static final OneOf<ContractCreateTransactionBody.StakedIdOneOfType> STAKED_ID_UNSET =
            new OneOf<>(ContractCreateTransactionBody.StakedIdOneOfType.UNSET, null);

    /**
     * Parses one message up to the input's current limit. Each field has a local temp that starts
     * at the proto3 default (zero, empty, null or an UNSET oneof), so an absent field keeps that
     * default. A scalar field seen twice keeps its last value, while in strictMode a second
     * occurrence of a single nested message or oneof throws. maxDepth counts the nesting levels
     * still allowed: with maxDepth 2, a child gets 1, a grandchild gets 0, and the next level gets
     * -1 and fails.
     */
    @NonNull
    @Override
    protected final ContractCreateTransactionBody parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, final boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Checked before any bytes are read, so a chain that is too deep fails at the first
        // message past the limit, whatever that message contains.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every failure inside this block is rethrown from the catch below as a ParseException.
        // That includes the buffer exceptions thrown by the length checks and the IOExceptions
        // from defaultCase.
        try {
            // Starting at the shared UNSET constant lets the strict-mode check compare with equals
            // to detect a second initcode source.
            OneOf<ContractCreateTransactionBody.InitcodeSourceOneOfType> temp_initcodeSource = INITCODE_SOURCE_UNSET;
            // Null marks a nested message that has not appeared yet. A zero-length occurrence
            // stores the type's non-null DEFAULT instead, so it still counts as seen.
            com.evnovia.hapi.node.base.Key temp_adminKey = null;
            // Scalars start at zero and are simply overwritten by each occurrence, with no
            // duplicate tracking.
            long temp_gas = 0L;
            long temp_initialBalance = 0L;
            com.evnovia.hapi.node.base.AccountID temp_proxyAccountID = null;
            com.evnovia.hapi.node.base.Duration temp_autoRenewPeriod = null;
            // Bytes.EMPTY and the empty memo string stand for absent fields, so the record never
            // receives null for them.
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_constructorParameters = Bytes.EMPTY;
            com.evnovia.hapi.node.base.ShardID temp_shardID = null;
            com.evnovia.hapi.node.base.RealmID temp_realmID = null;
            com.evnovia.hapi.node.base.Key temp_newRealmAdminKey = null;
            String temp_memo = "";
            int temp_max_automatic_token_associations = 0;
            com.evnovia.hapi.node.base.AccountID temp_auto_renew_account_id = null;
            // The staked_id oneof starts UNSET in the same way as the initcode source, and its
            // strict check compares against STAKED_ID_UNSET.
            OneOf<ContractCreateTransactionBody.StakedIdOneOfType> temp_staked_id = STAKED_ID_UNSET;
            boolean temp_decline_reward = false;
            // Starts as the immutable empty list. addToList replaces it when the first element
            // arrives, and after the loop the list is made read-only if it is an
            // UnmodifiableArrayList.
            List<com.evnovia.hapi.node.hooks.HookCreationDetails> temp_hook_creation_details = Collections.emptyList();
            // Stays null unless defaultCase keeps an unknown field, so messages with no unknown
            // fields allocate no list.
            List<UnknownField> $unknownFields = null;
            // Runs until the input's current limit. For a nested message, that is the limit the
            // caller narrowed to the sub-message length.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reads the tag varint. An EOFException here means the data ended between
                    // fields, so it ends the loop instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A protobuf tag stores the field number above the three low wire-type bits. Tag
                // 26 is binary 11010, which gives field 3 and wire type 2 (length-delimited).
                final int field = tag >>> 3;
                // Only defaultCase uses this lookup, to tell a field number the schema does not
                // know from a known number that arrived with an unexpected wire type.
                final FieldDefinition f = ContractCreateTransactionBodySchema.getField(field);
                // Switching on the whole tag means a known field is accepted only with its
                // expected wire type. Field 4 (gas) must arrive as tag 32 (varint); the same field
                // as tag 34 falls to the default case.
                switch (tag) {
                    // Field 1, length-delimited: the FILE_ID arm of the initcodeSource oneof.
                    case (10):{
                        if (strictMode) {
                            // This compares against the UNSET constant rather than checking the
                            // kind, so an earlier value of either arm counts as a duplicate here.
                            if (!temp_initcodeSource.equals(INITCODE_SOURCE_UNSET)) {
                                throw new ParseException("A non-repeated initcodeSource encountered more than once");
                            }
                        }
                        // Reads the length prefix. A zero length produces FileID.DEFAULT without
                        // calling the nested codec at all.
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.FileID value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.FileID.DEFAULT;
                        } else {
                            // Rejects an oversized sub-message before touching the limit. With
                            // maxSize 1,000,000, a declared length of 2,000,000 fails at once.
                            if (messageLength > maxSize) {
                                throw new ParseException("fileID size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The outer limit is saved so the finally block can restore it whether
                            // the nested parse returns or throws. Without the restore, the outer
                            // loop would stop at the end of the sub-message.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Catches a declared length that runs past the current limit. For
                                // example, position 40 plus length 30 against limit 60 means the
                                // sub-message is truncated, and parsing stops with an underflow.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop exactly at the sub-message boundary, so it cannot read the
                                // outer message's later fields.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.FileID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // After the nested parse, the position must sit exactly at the
                                // declared end. Any gap between where the parse stopped and that
                                // end is reported as an overflow rather than being passed over.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The whole oneof is replaced, so a later tag 130 (INITCODE) overrides
                        // this FILE_ID value.
                        temp_initcodeSource = new OneOf<>(ContractCreateTransactionBody.InitcodeSourceOneOfType.FILE_ID, value);
                        continue;
                    }
                    // Field 3, adminKey: the same nested-message steps as tag 10, with null
                    // meaning the field has not appeared yet.
                    case (26):{
                        if (strictMode) {
                            // A zero-length first occurrence stores Key.DEFAULT, which is
                            // non-null, so even an empty first occurrence triggers the strict
                            // duplicate check on a second one.
                            if (temp_adminKey != null) {
                                throw new ParseException("A non-repeated adminKey encountered more than once");
                            }
                        }
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.Key value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("adminKey size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_adminKey = value;
                        continue;
                    }
                    // Field 4, gas, as a varint int64. There is no duplicate check, so a repeated
                    // occurrence overwrites and the last value wins.
                    case (32):{
                        final long value = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                        temp_gas = value;
                        continue;
                    }
                    // Field 5, initialBalance: read and overwritten the same way as gas.
                    case (40):{
                        final long value = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                        temp_initialBalance = value;
                        continue;
                    }
                    // Field 6, proxyAccountID: a nested AccountID parsed with the same depth and
                    // size limits as the other sub-messages.
                    case (50):{
                        if (strictMode) {
                            if (temp_proxyAccountID != null) {
                                throw new ParseException("A non-repeated proxyAccountID encountered more than once");
                            }
                        }
                        // Same length, bounds and limit-restore sequence as tag 10. Only the
                        // nested codec and the error label differ.
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.AccountID value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("proxyAccountID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_proxyAccountID = value;
                        continue;
                    }
                    // Field 8, autoRenewPeriod: a nested Duration with the same strict duplicate
                    // check.
                    case (66):{
                        if (strictMode) {
                            if (temp_autoRenewPeriod != null) {
                                throw new ParseException("A non-repeated autoRenewPeriod encountered more than once");
                            }
                        }
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.Duration value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.Duration.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("autoRenewPeriod size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.Duration.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_autoRenewPeriod = value;
                        continue;
                    }
                    // Field 9, constructorParameters. readBytes is given maxSize as its bound, and
                    // the last occurrence wins.
                    case (74):{
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value = com.evnovia.pbj.runtime.ProtoParserTools.readBytes(input, maxSize);
                        temp_constructorParameters = value;
                        continue;
                    }
                    // Field 10, shardID: a nested ShardID.
                    case (82):{
                        if (strictMode) {
                            if (temp_shardID != null) {
                                throw new ParseException("A non-repeated shardID encountered more than once");
                            }
                        }
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.ShardID value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ShardID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("shardID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.ShardID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_shardID = value;
                        continue;
                    }
                    // Field 11, realmID: a nested RealmID.
                    case (90):{
                        if (strictMode) {
                            if (temp_realmID != null) {
                                throw new ParseException("A non-repeated realmID encountered more than once");
                            }
                        }
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.RealmID value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.RealmID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("realmID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.RealmID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_realmID = value;
                        continue;
                    }
                    // Field 12, newRealmAdminKey. It uses the same Key codec as adminKey but keeps
                    // its own temp, so the two duplicate checks are independent.
                    case (98):{
                        if (strictMode) {
                            if (temp_newRealmAdminKey != null) {
                                throw new ParseException("A non-repeated newRealmAdminKey encountered more than once");
                            }
                        }
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.Key value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("newRealmAdminKey size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_newRealmAdminKey = value;
                        continue;
                    }
                    // Field 13, memo, decoded by readString with maxSize passed as its bound. The
                    // last occurrence wins.
                    case (106):{
                        final String value = com.evnovia.pbj.runtime.ProtoParserTools.readString(input, maxSize);
                        temp_memo = value;
                        continue;
                    }
                    // Field 14, as a varint int32.
                    case (112):{
                        final int value = com.evnovia.pbj.runtime.ProtoParserTools.readInt32(input);
                        temp_max_automatic_token_associations = value;
                        continue;
                    }
                    // Field 15, auto_renew_account_id: a nested AccountID kept apart from the
                    // proxy and staking account ids.
                    case (122):{
                        if (strictMode) {
                            if (temp_auto_renew_account_id != null) {
                                throw new ParseException("A non-repeated auto_renew_account_id encountered more than once");
                            }
                        }
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.AccountID value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("auto_renew_account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_auto_renew_account_id = value;
                        continue;
                    }
                    // Field 16 with wire type 2 (16<<3|2 = 130) is the INITCODE arm of the same
                    // oneof as tag 10, so it replaces any FILE_ID set earlier. The raw bytes are
                    // stored as they were read.
                    case (130):{
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value = com.evnovia.pbj.runtime.ProtoParserTools.readBytes(input, maxSize);
                        temp_initcodeSource = new OneOf<>(ContractCreateTransactionBody.InitcodeSourceOneOfType.INITCODE, value);
                        continue;
                    }
                    // Field 17, the STAKED_ACCOUNT_ID arm of staked_id. The strict check compares
                    // against STAKED_ID_UNSET, so an earlier node id also counts as a duplicate.
                    case (138):{
                        if (strictMode) {
                            if (!temp_staked_id.equals(STAKED_ID_UNSET)) {
                                throw new ParseException("A non-repeated staked_id encountered more than once");
                            }
                        }
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.AccountID value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("staked_account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_staked_id = new OneOf<>(ContractCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
                        continue;
                    }
                    // Field 18 (18<<3|0 = 144), the STAKED_NODE_ID arm: a varint long that
                    // replaces any account arm set before. The long is boxed into the oneof, and
                    // writeImpl reads it back with a Long cast.
                    case (144):{
                        final long value = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                        temp_staked_id = new OneOf<>(ContractCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID, value);
                        continue;
                    }
                    // Field 19, decline_reward, read as a varint bool.
                    case (152):{
                        final boolean value = com.evnovia.pbj.runtime.ProtoParserTools.readBool(input);
                        temp_decline_reward = value;
                        continue;
                    }
                    // Field 20 is the only repeated field here. Each occurrence appends one
                    // HookCreationDetails, so there is no strict duplicate check.
                    case (162):{
                        int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.hooks.HookCreationDetails value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.hooks.HookCreationDetails.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("hook_creation_details size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.hooks.HookCreationDetails.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before appending. With maxSize 3, a fourth
                        // occurrence finds three elements and throws, so the list never holds more
                        // than maxSize entries.
                        if (temp_hook_creation_details.size() >= maxSize) {
                            throw new ParseException("hook_creation_details size %d is greater than max maxSize".formatted(temp_hook_creation_details.size()));
                        }
                        // addToList returns the list to keep using, which replaces the initial
                        // empty list on the first call, so the temp must be reassigned every time.
                        temp_hook_creation_details = com.evnovia.pbj.runtime.ProtoParserTools.addToList(temp_hook_creation_details, value);
                        continue;
                    }
                    // Reached for unknown field numbers and for known numbers with an unexpected
                    // wire type. The result is reassigned because defaultCase may create the list.
                    default:{
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // Freezes the list so the finished record cannot be changed through the list the
            // parser built.
            if (temp_hook_creation_details instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // Sorting uses UnknownField's natural ordering, so the kept fields come out in the
            // same order whatever order they arrived in. The size then raises the static capacity
            // hint: five unknowns in one parse make later lists start with capacity 5. The hint
            // never shrinks.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Argument order must match the record constructor's parameters. The unknown-field
            // list goes last and is null when nothing was kept.
            return new ContractCreateTransactionBody(
                temp_initcodeSource, temp_adminKey, temp_gas, temp_initialBalance,
                    temp_proxyAccountID, temp_autoRenewPeriod, temp_constructorParameters,
                    temp_shardID, temp_realmID, temp_newRealmAdminKey,
                    temp_memo, temp_max_automatic_token_associations, temp_auto_renew_account_id,
                    temp_staked_id, temp_decline_reward, temp_hook_creation_details,
                $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions, including those from nested parses, pass through unchanged. Every
            // other exception is wrapped, so callers see only ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException((anyException));
        }
    }

    /**
     * Handles a tag that matched no case. Field 0 is never valid, and wire types above 5 have no
     * meaning, so both throw an IOException, which parseImpl wraps. A field number the schema does
     * not know throws in strictMode, is kept as raw bytes when parseUnknownFields is set, and is
     * skipped otherwise. A known number that still reaches here carries the wrong wire type and
     * always throws. Returns the list, which may have been created in this call.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode,
            final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        // The three low bits give the wire type: tag 34 gives 2.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // The list is created lazily, with the capacity learned from earlier
                        // parses.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    // extractField reads the payload according to the wire type, with maxSize as
                    // its bound. Storing the field number and wire type lets writeImpl rebuild the
                    // original tag.
                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            com.evnovia.pbj.runtime.ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Skipping still moves the position past the field, so the loop's next read
                    // lands on the following tag.
                    com.evnovia.pbj.runtime.ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
            return $unknownFields;
        } else {
            // For example, tag 34 is field 4, which the schema knows as gas, but it arrives with
            // wire type 2 instead of varint.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }
    /**
     * Streams the record to out in field-number order. Each oneof arm is written only when the
     * oneof holds that kind, so at most one of FILE_ID and INITCODE, and at most one staked arm,
     * is emitted. Unknown fields kept during parsing follow all the known fields.
     */
    @Override
    protected final void writeImpl(@NonNull final ContractCreateTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // FILE_ID is field 1, so it comes first. The cast relies on the parser or builder having
        // stored a FileID for this kind.
        if (data.initcodeSource().kind() == ContractCreateTransactionBody.InitcodeSourceOneOfType.FILE_ID) {
            com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, ContractCreateTransactionBodySchema.FILE_ID, (com.evnovia.hapi.node.base.FileID) data.initcodeSource().as(), com.evnovia.hapi.node.base.FileID.PROTOBUF);
        }
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, ContractCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, ContractCreateTransactionBodySchema.GAS, data.gas(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, ContractCreateTransactionBodySchema.INITIAL_BALANCE, data.initialBalance(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, ContractCreateTransactionBodySchema.PROXY_ACCOUNT_ID, data.proxyAccountID(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, ContractCreateTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), com.evnovia.hapi.node.base.Duration.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes(out, ContractCreateTransactionBodySchema.CONSTRUCTOR_PARAMETERS, data.constructorParameters(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, ContractCreateTransactionBodySchema.SHARD_ID, data.shardID(), com.evnovia.hapi.node.base.ShardID.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, ContractCreateTransactionBodySchema.REALM_ID, data.realmID(), com.evnovia.hapi.node.base.RealmID.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, ContractCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY, data.newRealmAdminKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeString(out, ContractCreateTransactionBodySchema.MEMO, data.memo(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeInteger(out, ContractCreateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, ContractCreateTransactionBodySchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        // INITCODE is field 16, so it is written after field 15 rather than next to FILE_ID,
        // keeping the output in field-number order.
        if (data.initcodeSource().kind() == ContractCreateTransactionBody.InitcodeSourceOneOfType.INITCODE) {
            com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes(out, ContractCreateTransactionBodySchema.INITCODE, (Bytes) data.initcodeSource().as(), true);
        }
        // The kind check selects the arm. The cast of as() must match the type stored for that
        // kind: AccountID here, Long for the node id below.
        if (data.stakedId().kind() == ContractCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, ContractCreateTransactionBodySchema.STAKED_ACCOUNT_ID, (com.evnovia.hapi.node.base.AccountID) data.stakedId().as(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        }
        if (data.stakedId().kind() == ContractCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, ContractCreateTransactionBodySchema.STAKED_NODE_ID, (Long) data.stakedId().as(), true);
        }
        // The hook list follows the decline flag, and each element is written as its own field 20
        // entry by writeMessageList.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBoolean(out, ContractCreateTransactionBodySchema.DECLINE_REWARD, data.declineReward(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList(out, ContractCreateTransactionBodySchema.HOOK_CREATION_DETAILS, data.hookCreationDetails(), com.evnovia.hapi.node.hooks.HookCreationDetails.PROTOBUF);
        // Each unknown field's tag is rebuilt from the field number and the wire-type ordinal;
        // field 25 with wire type 2 gives 25<<3|2 = 202. Its raw bytes from parsing follow. This
        // depends on the wire-type ordinals matching the protobuf wire-type numbers, which
        // ProtoConstants.get also assumes when parsing.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    /**
     * Writes the same fields, in the same order and with the same oneof checks, as the stream
     * writer, but into output starting at startOffset. Each helper returns the number of bytes it
     * wrote, which moves offset forward. The caller must provide enough room after startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull final ContractCreateTransactionBody data, @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        // Each helper is given the current offset and returns its byte count. An arm or element
        // that is not present is skipped by its kind check and adds nothing.
        if (data.initcodeSource().kind() == ContractCreateTransactionBody.InitcodeSourceOneOfType.FILE_ID) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractCreateTransactionBodySchema.FILE_ID, (com.evnovia.hapi.node.base.FileID) data.initcodeSource().as(), com.evnovia.hapi.node.base.FileID.PROTOBUF);
        }
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ContractCreateTransactionBodySchema.GAS, data.gas(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ContractCreateTransactionBodySchema.INITIAL_BALANCE, data.initialBalance(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractCreateTransactionBodySchema.PROXY_ACCOUNT_ID, data.proxyAccountID(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractCreateTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), com.evnovia.hapi.node.base.Duration.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ContractCreateTransactionBodySchema.CONSTRUCTOR_PARAMETERS, data.constructorParameters(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractCreateTransactionBodySchema.SHARD_ID, data.shardID(), com.evnovia.hapi.node.base.ShardID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractCreateTransactionBodySchema.REALM_ID, data.realmID(), com.evnovia.hapi.node.base.RealmID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY, data.newRealmAdminKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, ContractCreateTransactionBodySchema.MEMO, data.memo(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, ContractCreateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractCreateTransactionBodySchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        if (data.initcodeSource().kind() == ContractCreateTransactionBody.InitcodeSourceOneOfType.INITCODE) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, ContractCreateTransactionBodySchema.INITCODE, (Bytes) data.initcodeSource().as(), true);
        }
        if (data.stakedId().kind() == ContractCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractCreateTransactionBodySchema.STAKED_ACCOUNT_ID, (com.evnovia.hapi.node.base.AccountID) data.stakedId().as(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        }
        if (data.stakedId().kind() == ContractCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, ContractCreateTransactionBodySchema.STAKED_NODE_ID, (Long) data.stakedId().as(), true);
        }
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, ContractCreateTransactionBodySchema.DECLINE_REWARD, data.declineReward(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, ContractCreateTransactionBodySchema.HOOK_CREATION_DETAILS, data.hookCreationDetails(), com.evnovia.hapi.node.hooks.HookCreationDetails.PROTOBUF);
        // Unknown fields are written last, in the order they were stored. Parsing sorted them, so
        // that order is fixed.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            // The rebuilt tag is written as an unsigned varint, which matches the
            // readVarInt(false) used when parsing.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written by this call, not the final offset: writing 12 bytes from
        // offset 100 leaves offset at 112 and returns 12.
        return offset - startOffset;
    }
    /**
     * Delegates to the record's own protobufSize instead of computing the size here.
     */
    @Override public int measureRecord(ContractCreateTransactionBody data) {
        return data.protobufSize();
    }
    /**
     * Returns the shared DEFAULT record rather than creating a new instance.
     */
    @Override
    public ContractCreateTransactionBody getDefaultInstance() {
        return ContractCreateTransactionBody.DEFAULT;
    }
}
