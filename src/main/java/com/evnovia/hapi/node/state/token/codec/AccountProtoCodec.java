/*
 * Converts Account records to and from the protobuf wire format. parseImpl reads one tag at a time
 * and sends each known tag to a local variable for that field. It parses nested messages inside a
 * temporarily narrowed read limit, hands every other tag to defaultCase, and builds one Account at
 * the end. The two writeImpl variants emit the same fields in the order the parser's cases list
 * them, one to a sequential stream and one into a byte array at an offset, then append any
 * retained unknown fields. The only state shared between calls is the static starting capacity for
 * unknown-field lists, which parses enlarge and never shrink.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountApprovalForAllAllowance;
import com.evnovia.hapi.node.state.token.AccountCryptoAllowance;
import com.evnovia.hapi.node.state.token.AccountFungibleTokenAllowance;
import com.evnovia.hapi.node.state.token.schema.AccountSchema;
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
 * This codec holds no per-instance state. Parsing and writing work only from their arguments, the
 * AccountSchema lookup, the static capacity hint and the STAKED_ID_UNSET sentinel. The parser and
 * both writers must agree on field numbers and wire types: a field written under a tag the
 * parser's switch does not list comes back as a wire-type error or as an unknown field.
 */
public final class AccountProtoCodec extends Codec<Account> {
    /** Largest unknown fields list size seen so far, used as the initial capacity for new lists */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Static oneOf field for stakedId
     */
    public static final OneOf<Account.StakedIdOneOfType> STAKED_ID_UNSET = new OneOf<Account.StakedIdOneOfType>(Account.StakedIdOneOfType.UNSET,
            null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final Account parseImpl(@NonNull final ReadableSequentialData input,
            final boolean isStrictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Every nested message parse below is called with maxDepth - 1. A call with maxDepth 0
        // still parses this record's own fields but hands -1 to each nested parse. The check comes
        // before any read, so a rejected call consumes no input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything that can fail sits inside this try. The final catch can then turn any
        // non-ParseException into a ParseException, such as the buffer exceptions thrown for bad
        // nested lengths or the IOExceptions from defaultCase, so callers see only one checked
        // failure type.
        try {
            // Each field starts at its protobuf default: zero, false, the empty string or
            // Bytes.EMPTY for scalars, and null for message fields. An absent message therefore
            // stays null, while an encoded empty one is turned by the cases below into the type's
            // DEFAULT.
            AccountID temp_accountId = null;
            Bytes temp_alias = Bytes.EMPTY;
            Key temp_key = null;
            long temp_expirationSecond = 0L;
            long temp_tinybarBalance = 0L;
            String temp_memo = "";
            boolean temp_deleted = false;
            long temp_stakedToMe = 0L;
            long temp_stakePeriodStart = 0L;
            // The oneof starts at the shared STAKED_ID_UNSET sentinel. Strict mode compares
            // against it with equals to decide whether a staked id was already read. If neither
            // staked tag appears, the sentinel itself goes into the Account.
            OneOf<Account.StakedIdOneOfType> temp_stakedId = STAKED_ID_UNSET;
            boolean temp_declineReward = false;
            boolean temp_receiverSigRequired = false;
            TokenID temp_headTokenId = null;
            NftID temp_headNftId = null;
            long temp_headNftSerialNumber = 0L;
            long temp_numberOwnedNfts = 0L;
            int temp_maxAutoAssociations = 0;
            int temp_usedAutoAssociations = 0;
            int temp_numberAssociations = 0;
            boolean temp_smartContract = false;
            int temp_numberPositiveBalances = 0;
            long temp_ethereumNonce = 0L;
            long temp_stakeAtStartOfLastRewardedPeriod = 0L;
            AccountID temp_autoRenewAccountId = null;
            long temp_autoRenewSeconds = 0L;
            int temp_contractKvPairsNumber = 0;
            // Repeated fields start as the shared immutable empty list, so a record with no
            // allowances allocates nothing. The first element forces addToList to produce a list
            // that can grow, which is why every add reassigns the local.
            List<AccountCryptoAllowance> temp_cryptoAllowances = Collections.emptyList();
            List<AccountApprovalForAllAllowance> temp_approveForAllNftAllowances = Collections.emptyList();
            List<AccountFungibleTokenAllowance> temp_tokenAllowances = Collections.emptyList();
            int temp_numberTreasuryTitles = 0;
            boolean temp_expiredAndPendingRemoval = false;
            Bytes temp_firstContractStorageKey = Bytes.EMPTY;
            PendingAirdropId temp_headPendingAirdropId = null;
            long temp_numberPendingAirdrops = 0L;
            long temp_numberHooksInUse = 0L;
            long temp_firstHookId = 0L;
            long temp_numberEvmHookStorageSlots = 0L;
            Bytes temp_delegationAddress = Bytes.EMPTY;
            // Create a variable for unknown fields encountered while parsing
            List<UnknownField> $unknownFields = null;
            // Reads until the current limit. When this call is itself a nested parse, the caller
            // has already narrowed the limit to the end of the nested message, so hasRemaining
            // stops at that boundary rather than at the end of the whole buffer.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end-of-stream while reading a tag counts as a clean end of input and
                    // leaves the loop with whatever was parsed. An end-of-stream in the middle of
                    // a field value is not caught here, and it fails the whole parse through the
                    // outer catch.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break; // we reached the end-of-stream, break the loop
                }
                // The low three bits of a protobuf tag are the wire type and the rest is the field
                // number, so tag 226 gives field 28 with wire type 2.
                final int field = tag >>> 3;
                // Only defaultCase uses the schema lookup. There, a null result marks the field
                // number as unknown, while a non-null result on an unmatched tag means a known
                // field number arrived in a form no case accepts.
                final FieldDefinition f = AccountSchema.getField(field);

                // Switching on the whole tag rather than the field number means a case matches
                // only when both the field number and the wire type are the expected ones. Tag 10
                // is field 1 with wire type 2, the length-delimited type used for nested messages,
                // bytes and strings.
                switch (tag) {
                    case (10): {
                        /* Original Field Name:  account_id */
                        // There should not be more than one instance of a non repeated field in a protobuf message
                        if (isStrictMode && temp_accountId != null) {
                            // A second account_id is an error only in strict mode; otherwise a
                            // later occurrence replaces the earlier one, so the last value on the
                            // wire wins. An encoded empty message counts as seen, because it sets
                            // the local to AccountID.DEFAULT rather than leaving it null.
                            throw new ParseException("A non-repeated account_id encountered more than once");
                        }
                        // Length prefix of the nested message in bytes; the nested bytes follow
                        // immediately after it.
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;

                        // A zero-length message has no bytes to parse, so the type's default
                        // instance is used and the nested codec is never called. This also means
                        // the depth limit is not checked for empty messages.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // Rejects a declared length larger than maxSize before moving the
                            // limit. A corrupt length such as 2,000,000 against a maxSize of
                            // 1,000,000 therefore fails here without touching the buffer.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            /*
                            Record the current limit so we can set it back before
                            we return from nested object parsing.
                            */
                            final long limitBefore = input.limit();
                            // Start of the nested message body; together with messageLength it
                            // fixes the exact end position the nested parse must reach.
                            final long startPos = input.position();
                            try {
                                // The nested message must fit inside the current limit. With the
                                // limit at 100, the position at 90 and a declared length of 20,
                                // the end would be 110, so BufferUnderflowException is thrown and
                                // the outer catch wraps it into a ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the nested message makes the
                                // nested parse's own loop stop at that boundary instead of reading
                                // on into the fields of this record that follow.
                                input.limit(startPos + messageLength);
                                // The nested parse receives the same strictness, unknown-field
                                // handling and size cap, and one less level of allowed depth.
                                value = AccountID.PROTOBUF.parse(
                                        input, isStrictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at the declared boundary. If
                                // it stopped early, its remaining bytes would be read as tags of
                                // this record, so any mismatch is rejected.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // This sits in finally so that, whether the nested parse succeeds
                                // or throws, this record's loop continues (or the error
                                // propagates) with the original limit rather than the narrowed
                                // one.
                                input.limit(limitBefore);
                            }
                        }
                        temp_accountId = value;
                        break;
                    }
                    // Tag 18 is field 2, length-delimited bytes. Unlike the message fields there
                    // is no strict-mode duplicate check, so a repeated alias replaces the earlier
                    // one; readBytes is given maxSize as its size cap.
                    case (18): {
                        /* Original Field Name:  alias */
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_alias = value;
                        break;
                    }
                    // Tag 26 is field 3. It follows the same length-prefixed, limit-narrowing
                    // pattern as account_id, and a null local after the loop means the key was
                    // absent.
                    case (26): {
                        /* Original Field Name:  key */
                        // There should not be more than one instance of a non repeated field in a protobuf message
                        if (isStrictMode && temp_key != null) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final Key value;

                        if (messageLength == 0) {
                            // An empty encoded key becomes Key.DEFAULT, which is non-null, so in
                            // strict mode any later key tag is rejected as a duplicate.
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "key size " + messageLength + " is greater than max " + maxSize);
                            }
                            /*
                            Record the current limit so we can set it back before
                            we return from nested object parsing.
                            */
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(
                                        input, isStrictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_key = value;
                        break;
                    }
                    // Tag 32 is field 4 with wire type 0 (varint). Scalar fields carry no length
                    // prefix and no duplicate check, so each occurrence simply overwrites the
                    // local.
                    case (32): {
                        /* Original Field Name:  expiration_second */
                        final long value = ProtoParserTools.readInt64(input);
                        temp_expirationSecond = value;
                        break;
                    }
                    // Tag 40 is field 5, a varint; like the other scalars, the last occurrence
                    // wins.
                    case (40): {
                        /* Original Field Name:  tinybar_balance */
                        final long value = ProtoParserTools.readInt64(input);
                        temp_tinybarBalance = value;
                        break;
                    }
                    // Tag 50 is field 6, length-delimited; readString is given maxSize as its size
                    // cap, and a repeated memo replaces the earlier one.
                    case (50): {
                        /* Original Field Name:  memo */
                        final String value = ProtoParserTools.readString(input, maxSize);
                        temp_memo = value;
                        break;
                    }
                    // Tag 56 is field 7, a varint-encoded boolean.
                    case (56): {
                        /* Original Field Name:  deleted */
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_deleted = value;
                        break;
                    }
                    // Tag 64 is field 8, and tag 72 below is field 9; both are plain varint int64
                    // scalars.
                    case (64): {
                        /* Original Field Name:  staked_to_me */
                        final long value = ProtoParserTools.readInt64(input);
                        temp_stakedToMe = value;
                        break;
                    }
                    case (72): {
                        /* Original Field Name:  stake_period_start */
                        final long value = ProtoParserTools.readInt64(input);
                        temp_stakePeriodStart = value;
                        break;
                    }
                    // Tag 82 is field 10, one of the two members of the staked_id oneof; the other
                    // member is tag 88.
                    case (82): {
                        /* Original Field Name:  staked_account_id */
                        // There should not be more than one instance of a non repeated field in a protobuf message
                        if (isStrictMode && !temp_stakedId.equals(STAKED_ID_UNSET)) {
                            // Strict mode rejects this tag when a staked id was already read. The
                            // check is against the sentinel, not against null, because the oneof
                            // local is never null.
                            throw new ParseException("A non-repeated staked_id encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;

                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "staked_account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            /*
                            Record the current limit so we can set it back before
                            we return from nested object parsing.
                            */
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(
                                        input, isStrictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Wraps the nested account id together with its kind, so the writers can
                        // tell which oneof member to emit. This replaces any member held before.
                        temp_stakedId = new OneOf<>(Account.StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
                        break;
                    }
                    // Tag 88 is field 11, the node member of the oneof. The long value is boxed
                    // into the OneOf and replaces whatever member was held before.
                    case (88): {
                        /* Original Field Name:  staked_node_id */
                        final long value = ProtoParserTools.readInt64(input);
                        temp_stakedId = new OneOf<>(Account.StakedIdOneOfType.STAKED_NODE_ID, value);
                        break;
                    }
                    // Tags 96 and 104 are fields 12 and 13, both varint booleans; the last
                    // occurrence wins.
                    case (96): {
                        /* Original Field Name:  decline_reward */
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_declineReward = value;
                        break;
                    }
                    case (104): {
                        /* Original Field Name:  receiver_sig_required */
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_receiverSigRequired = value;
                        break;
                    }
                    // Tag 114 is field 14, a nested TokenID parsed inside a narrowed limit like
                    // the other message fields. A null local after the loop means the tag never
                    // appeared.
                    case (114): {
                        /* Original Field Name:  head_token_id */
                        // There should not be more than one instance of a non repeated field in a protobuf message
                        if (isStrictMode && temp_headTokenId != null) {
                            throw new ParseException("A non-repeated head_token_id encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;

                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "head_token_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            /*
                            Record the current limit so we can set it back before
                            we return from nested object parsing.
                            */
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(
                                        input, isStrictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_headTokenId = value;
                        break;
                    }
                    // Tag 122 is field 15, a nested NftID; a zero length yields NftID.DEFAULT
                    // instead of a nested parse.
                    case (122): {
                        /* Original Field Name:  head_nft_id */
                        // There should not be more than one instance of a non repeated field in a protobuf message
                        if (isStrictMode && temp_headNftId != null) {
                            throw new ParseException("A non-repeated head_nft_id encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final NftID value;

                        if (messageLength == 0) {
                            value = NftID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "head_nft_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            /*
                            Record the current limit so we can set it back before
                            we return from nested object parsing.
                            */
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NftID.PROTOBUF.parse(
                                        input, isStrictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_headNftId = value;
                        break;
                    }
                    // Tag 128 is field 16, the first field whose tag needs two varint bytes.
                    // readVarInt decodes them, so the switch sees the value 128.
                    case (128): {
                        /* Original Field Name:  head_nft_serial_number */
                        final long value = ProtoParserTools.readInt64(input);
                        temp_headNftSerialNumber = value;
                        break;
                    }
                    // The same arithmetic holds from here on: the tag divided by 8 is the field
                    // number and the tag modulo 8 is the wire type, so 136 is field 17 with wire
                    // type 0.
                    case (136): {
                        /* Original Field Name:  number_owned_nfts */
                        final long value = ProtoParserTools.readInt64(input);
                        temp_numberOwnedNfts = value;
                        break;
                    }
                    // Tags 144, 152 and 160 are fields 18 to 20, read as int32 into int locals.
                    case (144): {
                        /* Original Field Name:  max_auto_associations */
                        final int value = ProtoParserTools.readInt32(input);
                        temp_maxAutoAssociations = value;
                        break;
                    }
                    case (152): {
                        /* Original Field Name:  used_auto_associations */
                        final int value = ProtoParserTools.readInt32(input);
                        temp_usedAutoAssociations = value;
                        break;
                    }
                    case (160): {
                        /* Original Field Name:  number_associations */
                        final int value = ProtoParserTools.readInt32(input);
                        temp_numberAssociations = value;
                        break;
                    }
                    // Tag 168 is field 21, a varint boolean.
                    case (168): {
                        /* Original Field Name:  smart_contract */
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_smartContract = value;
                        break;
                    }
                    // Tag 176 is field 22, read as int32.
                    case (176): {
                        /* Original Field Name:  number_positive_balances */
                        final int value = ProtoParserTools.readInt32(input);
                        temp_numberPositiveBalances = value;
                        break;
                    }
                    // Tags 184 and 192 are fields 23 and 24, read as int64.
                    case (184): {
                        /* Original Field Name:  ethereum_nonce */
                        final long value = ProtoParserTools.readInt64(input);
                        temp_ethereumNonce = value;
                        break;
                    }
                    case (192): {
                        /* Original Field Name:  stake_at_start_of_last_rewarded_period */
                        final long value = ProtoParserTools.readInt64(input);
                        temp_stakeAtStartOfLastRewardedPeriod = value;
                        break;
                    }
                    // Tag 202 is field 25, a nested AccountID held apart from account_id and
                    // staked_account_id. Its strict duplicate check is keyed on its own local
                    // only.
                    case (202): {
                        /* Original Field Name:  auto_renew_account_id */
                        // There should not be more than one instance of a non repeated field in a protobuf message
                        if (isStrictMode && temp_autoRenewAccountId != null) {
                            throw new ParseException("A non-repeated auto_renew_account_id encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;

                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("auto_renew_account_id size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            /*
                            Record the current limit so we can set it back before
                            we return from nested object parsing.
                            */
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(
                                        input, isStrictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_autoRenewAccountId = value;
                        break;
                    }
                    // Tags 208 and 216 are fields 26 and 27; the first is read as int64 into a
                    // long and the second as int32 into an int.
                    case (208): {
                        /* Original Field Name:  auto_renew_seconds */
                        final long value = ProtoParserTools.readInt64(input);
                        temp_autoRenewSeconds = value;
                        break;
                    }
                    case (216): {
                        /* Original Field Name:  contract_kv_pairs_number */
                        final int value = ProtoParserTools.readInt32(input);
                        temp_contractKvPairsNumber = value;
                        break;
                    }
                    // Tag 226 is field 28, a repeated message field. Each occurrence on the wire
                    // is one element, parsed with the same length and limit checks as a single
                    // message, so there is no duplicate check.
                    case (226): {
                        /* Original Field Name:  crypto_allowances */
                        final int messageLength = input.readVarInt(false);
                        final AccountCryptoAllowance value;

                        if (messageLength == 0) {
                            // A zero-length element is still added to the list, as
                            // AccountCryptoAllowance.DEFAULT, so empty encodings keep their place
                            // in the list.
                            value = AccountCryptoAllowance.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("crypto_allowances size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            /*
                            Record the current limit so we can set it back before
                            we return from nested object parsing.
                            */
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountCryptoAllowance.PROTOBUF.parse(
                                        input, isStrictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        // The element count is capped at maxSize, and the check runs before
                        // adding. With maxSize 3, the third element is accepted, while a list
                        // already holding 3 elements rejects the fourth.
                        if (temp_cryptoAllowances.size() >= maxSize) {
                            throw new ParseException(
                                    "crypto_allowances size %d is greater than max maxSize".formatted(temp_cryptoAllowances.size()));
                        }

                        // Reassigned because the starting empty list cannot grow; the helper's
                        // result is the list to keep using from here on.
                        temp_cryptoAllowances = ProtoParserTools.addToList(temp_cryptoAllowances, value);
                        break;
                    }
                    // Tag 234 is field 29, another repeated message field. Its elements pass
                    // through the same per-element length checks as the crypto allowance list.
                    case (234): {
                        /* Original Field Name:  approve_for_all_nft_allowances */
                        final int messageLength = input.readVarInt(false);
                        final AccountApprovalForAllAllowance value;

                        if (messageLength == 0) {
                            value = AccountApprovalForAllAllowance.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("approve_for_all_nft_allowances size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            /*
                            Record the current limit so we can set it back before
                            we return from nested object parsing.
                            */
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountApprovalForAllAllowance.PROTOBUF.parse(
                                        input, isStrictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        // The count cap is checked before adding, as for the crypto allowance
                        // list, so at most maxSize elements are kept.
                        if (temp_approveForAllNftAllowances.size() >= maxSize) {
                            throw new ParseException(
                                    "approve_for_all_nft_allowances size %d is greater than max maxSize"
                                            .formatted(temp_approveForAllNftAllowances.size()));
                        }

                        temp_approveForAllNftAllowances =
                                ProtoParserTools.addToList(temp_approveForAllNftAllowances, value);
                        break;
                    }
                    // Tag 242 is field 30, the third repeated message field, handled in the same
                    // way as the other two.
                    case (242): {
                        /* Original Field Name:  token_allowances */
                        final int messageLength = input.readVarInt(false);
                        final AccountFungibleTokenAllowance value;

                        if (messageLength == 0) {
                            value = AccountFungibleTokenAllowance.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("token_allowances size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            /*
                            Record the current limit so we can set it back before
                            we return from nested object parsing.
                            */
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountFungibleTokenAllowance.PROTOBUF.parse(
                                        input, isStrictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        if (temp_tokenAllowances.size() >= maxSize) {
                            throw new ParseException(
                                    "token_allowances size %d is greater than max maxSize".formatted(temp_tokenAllowances.size()));
                        }

                        temp_tokenAllowances = ProtoParserTools.addToList(temp_tokenAllowances, value);
                        break;
                    }
                    // Tag 248 is field 31, read as unsigned 32-bit into an int, so a value above
                    // Integer.MAX_VALUE appears negative in the local.
                    case (248): {
                        /* Original Field Name:  number_treasury_titles */
                        final int value = ProtoParserTools.readUint32(input);
                        temp_numberTreasuryTitles = value;
                        break;
                    }
                    // Tag 256 is field 32, a varint boolean.
                    case (256): {
                        /* Original Field Name:  expired_and_pending_removal */
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_expiredAndPendingRemoval = value;
                        break;
                    }
                    // Tag 266 is field 33, raw length-delimited bytes read under the maxSize cap,
                    // with no duplicate check.
                    case (266): {
                        /* Original Field Name:  first_contract_storage_key */
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_firstContractStorageKey = value;
                        break;
                    }
                    // Tag 274 is field 34, a nested PendingAirdropId; a null local after the loop
                    // means the field was absent.
                    case (274): {
                        /* Original Field Name:  head_pending_airdrop_id */
                        // There should not be more than one instance of a non repeated field in a protobuf message
                        if (isStrictMode && temp_headPendingAirdropId != null) {
                            throw new ParseException(
                                    "A non-repeated head_pending_airdrop_id encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final PendingAirdropId value;

                        if (messageLength == 0) {
                            value = PendingAirdropId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("head_pending_airdrop_id size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            /*
                            Record the current limit so we can set it back before
                            we return from nested object parsing.
                            */
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = PendingAirdropId.PROTOBUF.parse(
                                        input, isStrictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_headPendingAirdropId = value;
                        break;
                    }
                    // Tags 280, 288 and 304 are fields 35, 36 and 38, read as unsigned 64-bit into
                    // long locals, so a value at or above 2^63 shows up negative. Tag 296 (field
                    // 37) is read as signed int64.
                    case (280): {
                        /* Original Field Name:  number_pending_airdrops */
                        final long value = ProtoParserTools.readUint64(input);
                        temp_numberPendingAirdrops = value;
                        break;
                    }
                    case (288): {
                        /* Original Field Name:  number_hooks_in_use */
                        final long value = ProtoParserTools.readUint64(input);
                        temp_numberHooksInUse = value;
                        break;
                    }
                    case (296): {
                        /* Original Field Name:  first_hook_id */
                        final long value = ProtoParserTools.readInt64(input);
                        temp_firstHookId = value;
                        break;
                    }
                    case (304): {
                        /* Original Field Name:  number_evm_hook_storage_slots */
                        final long value = ProtoParserTools.readUint64(input);
                        temp_numberEvmHookStorageSlots = value;
                        break;
                    }
                    // Tag 314 is field 39, length-delimited bytes, the last field with its own
                    // case.
                    case (314): {
                        /* Original Field Name:  delegation_address */
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_delegationAddress = value;
                        break;
                    }
                    // Any tag not matched above goes to defaultCase. It either throws or returns
                    // the unknown-field list, which may have been created during this call.
                    default: {
                        $unknownFields = defaultCase(tag, field, f, isStrictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            // Lists that received elements are frozen before being handed to the Account. The
            // untouched empty lists skip this step, since Collections.emptyList() is not an
            // UnmodifiableArrayList.
            if (temp_cryptoAllowances instanceof UnmodifiableArrayList cryptoAllowancesList) {
                cryptoAllowancesList.makeReadOnly();
            }
            if (temp_approveForAllNftAllowances instanceof UnmodifiableArrayList approveForAllNftAllowancesList) {
                approveForAllNftAllowancesList.makeReadOnly();
            }
            if (temp_tokenAllowances instanceof UnmodifiableArrayList tokenAllowancesList) {
                tokenAllowancesList.makeReadOnly();
            }
            // Unknown fields are sorted into their natural order, so the record holds them in a
            // stable order whatever their wire order. The largest list size seen so far is kept as
            // the starting capacity for later parses; the hint is static, so every parse shares it
            // and it only grows.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Every local is passed by position, so the argument order must match the Account
            // constructor exactly. The unknown-field list is null when none were collected.
            return new Account(temp_accountId, temp_alias, temp_key, temp_expirationSecond, temp_tinybarBalance,
                                temp_memo, temp_deleted, temp_stakedToMe, temp_stakePeriodStart,
                                temp_stakedId, temp_declineReward, temp_receiverSigRequired, temp_headTokenId,
                                temp_headNftId, temp_headNftSerialNumber, temp_numberOwnedNfts, temp_maxAutoAssociations,
                                temp_usedAutoAssociations, temp_numberAssociations, temp_smartContract,
                                temp_numberPositiveBalances, temp_ethereumNonce, temp_stakeAtStartOfLastRewardedPeriod,
                                temp_autoRenewAccountId, temp_autoRenewSeconds, temp_contractKvPairsNumber,
                                temp_cryptoAllowances, temp_approveForAllNftAllowances, temp_tokenAllowances,
                                temp_numberTreasuryTitles, temp_expiredAndPendingRemoval, temp_firstContractStorageKey,
                                temp_headPendingAirdropId, temp_numberPendingAirdrops, temp_numberHooksInUse,
                                temp_firstHookId, temp_numberEvmHookStorageSlots, temp_delegationAddress, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions, including ones from nested parses, are rethrown unchanged to keep
            // their messages. Any other exception is wrapped, so parseImpl fails only with
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles one tag that no case matched and returns the unknown-field list to keep using, which
     * may be the same list, a newly created one, or still null. A tag whose field number the
     * schema knows ends in the corrupted-tag IOException. For example, field 1 sent as a varint
     * gives tag 8 instead of 10.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean isStrictMode,
            boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag: tag 8 gives wire type 0 and tag 10 gives wire type 2.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, so any tag below 8 means the input is not a
        // well-formed message.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // When strict mode is enabled, an unknown field throws an exception
            if (isStrictMode) {
                // Strict mode rejects any field number the schema does not know, even when
                // parseUnknownFields is also set.
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Parse the unknown fields
                if ($unknownFields == null) {
                    // The list is created only on the first unknown field. Its initial capacity
                    // comes from the static hint, so a record with many unknown fields needs fewer
                    // regrowths.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // Keeps the field number, wire type and raw value bytes, so both writers can
                // re-emit the field after the known ones.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // When unknown fields are neither rejected nor kept, the value is still read past,
                // so the next loop iteration starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            // Returned so that the caller's variable picks up a list created here; it comes back
            // unchanged when the field was skipped.
            return $unknownFields;
        } else {
            // throw a corrupted data exception, we couldn't `expect` the given tag from the stream
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull Account data, @NonNull WritableSequentialData out) throws IOException {
        // Writes fields in the same order as the parser's cases, one helper call per field. Each
        // helper gets the schema definition that fixes the field's number and wire type.
        ProtoWriterTools.writeMessage(out, AccountSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, AccountSchema.ALIAS, data.alias(), true);
        ProtoWriterTools.writeMessage(out, AccountSchema.KEY, data.key(), Key.PROTOBUF);
        ProtoWriterTools.writeLong(out, AccountSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.TINYBAR_BALANCE, data.tinybarBalance(), true);
        ProtoWriterTools.writeString(out, AccountSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeBoolean(out, AccountSchema.DELETED, data.deleted(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.STAKED_TO_ME, data.stakedToMe(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.STAKE_PERIOD_START, data.stakePeriodStart(), true);
        // Only the member named by the oneof's kind is written; for UNSET neither branch runs, and
        // no staked id appears in the output. The casts rely on the kind matching the stored
        // value's type, which the parser keeps by pairing STAKED_ACCOUNT_ID with an AccountID and
        // STAKED_NODE_ID with a long.
        if (data.stakedId().kind() == Account.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            ProtoWriterTools.writeMessage(out, AccountSchema.STAKED_ACCOUNT_ID, (AccountID) data.stakedId().as(), AccountID.PROTOBUF);
        }
        if (data.stakedId().kind() == Account.StakedIdOneOfType.STAKED_NODE_ID) {
            ProtoWriterTools.writeLong(out, AccountSchema.STAKED_NODE_ID, (long) data.stakedId().as(), true);
        }
        ProtoWriterTools.writeBoolean(out, AccountSchema.DECLINE_REWARD, data.declineReward(), true);
        ProtoWriterTools.writeBoolean(out, AccountSchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(), true);
        ProtoWriterTools.writeMessage(out, AccountSchema.HEAD_TOKEN_ID, data.headTokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, AccountSchema.HEAD_NFT_ID, data.headNftId(), NftID.PROTOBUF);
        ProtoWriterTools.writeLong(out, AccountSchema.HEAD_NFT_SERIAL_NUMBER, data.headNftSerialNumber(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.NUMBER_OWNED_NFTS, data.numberOwnedNfts(), true);
        ProtoWriterTools.writeInteger(out, AccountSchema.MAX_AUTO_ASSOCIATIONS, data.maxAutoAssociations(), true);
        ProtoWriterTools.writeInteger(out, AccountSchema.USED_AUTO_ASSOCIATIONS, data.usedAutoAssociations(), true);
        ProtoWriterTools.writeInteger(out, AccountSchema.NUMBER_ASSOCIATIONS, data.numberAssociations(), true);
        ProtoWriterTools.writeBoolean(out, AccountSchema.SMART_CONTRACT, data.smartContract(), true);
        ProtoWriterTools.writeInteger(out, AccountSchema.NUMBER_POSITIVE_BALANCES, data.numberPositiveBalances(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.ETHEREUM_NONCE, data.ethereumNonce(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.STAKE_AT_START_OF_LAST_REWARDED_PERIOD, data.stakeAtStartOfLastRewardedPeriod(), true);
        ProtoWriterTools.writeMessage(out, AccountSchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(out, AccountSchema.AUTO_RENEW_SECONDS, data.autoRenewSeconds(), true);
        ProtoWriterTools.writeInteger(out, AccountSchema.CONTRACT_KV_PAIRS_NUMBER, data.contractKvPairsNumber(), true);
        // Repeated message fields go through the list helper, which writes the entries in list
        // order, the same order in which the parser added them.
        ProtoWriterTools.writeMessageList(out, AccountSchema.CRYPTO_ALLOWANCES, data.cryptoAllowances(), AccountCryptoAllowance.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, AccountSchema.APPROVE_FOR_ALL_NFT_ALLOWANCES, data.approveForAllNftAllowances(), AccountApprovalForAllAllowance.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, AccountSchema.TOKEN_ALLOWANCES, data.tokenAllowances(), AccountFungibleTokenAllowance.PROTOBUF);
        ProtoWriterTools.writeInteger(out, AccountSchema.NUMBER_TREASURY_TITLES, data.numberTreasuryTitles(), true);
        ProtoWriterTools.writeBoolean(out, AccountSchema.EXPIRED_AND_PENDING_REMOVAL, data.expiredAndPendingRemoval(), true);
        ProtoWriterTools.writeBytes(out, AccountSchema.FIRST_CONTRACT_STORAGE_KEY, data.firstContractStorageKey(), true);
        ProtoWriterTools.writeMessage(out, AccountSchema.HEAD_PENDING_AIRDROP_ID, data.headPendingAirdropId(), PendingAirdropId.PROTOBUF);
        ProtoWriterTools.writeLong(out, AccountSchema.NUMBER_PENDING_AIRDROPS, data.numberPendingAirdrops(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.NUMBER_HOOKS_IN_USE, data.numberHooksInUse(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.FIRST_HOOK_ID, data.firstHookId(), true);
        ProtoWriterTools.writeLong(out, AccountSchema.NUMBER_EVM_HOOK_STORAGE_SLOTS, data.numberEvmHookStorageSlots(), true);
        ProtoWriterTools.writeBytes(out, AccountSchema.DELEGATION_ADDRESS, data.delegationAddress(), true);
        // Unknown fields kept by the parser are appended after all known fields, in the sorted
        // order in which the parser stored them.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal: field 50
                // with ordinal 2 gives 402. The stored value bytes follow, so a parse followed by
                // a write carries unknown fields through.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull Account data, @NonNull byte[] output, int startOffset) {
        // Array variant of the stream writer. Each helper writes at the running offset and returns
        // how many bytes it wrote, so offset always points at the next free byte. Fields go out in
        // the same order as in the stream variant.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, AccountSchema.ALIAS, data.alias(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountSchema.KEY, data.key(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.TINYBAR_BALANCE, data.tinybarBalance(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, AccountSchema.MEMO, data.memo(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, AccountSchema.DELETED, data.deleted(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.STAKED_TO_ME, data.stakedToMe(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.STAKE_PERIOD_START, data.stakePeriodStart(), true);
        // The same oneof rule as in the stream writer applies: only the member named by kind is
        // written, and its byte count is added to offset.
        if (data.stakedId().kind() == Account.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountSchema.STAKED_ACCOUNT_ID, (AccountID) data.stakedId().as(), AccountID.PROTOBUF);
        }
        if (data.stakedId().kind() == Account.StakedIdOneOfType.STAKED_NODE_ID) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.STAKED_NODE_ID, (long)data.stakedId().as(), true);
        }
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, AccountSchema.DECLINE_REWARD, data.declineReward(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, AccountSchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountSchema.HEAD_TOKEN_ID, data.headTokenId(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountSchema.HEAD_NFT_ID, data.headNftId(), NftID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.HEAD_NFT_SERIAL_NUMBER, data.headNftSerialNumber(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.NUMBER_OWNED_NFTS, data.numberOwnedNfts(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, AccountSchema.MAX_AUTO_ASSOCIATIONS, data.maxAutoAssociations(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, AccountSchema.USED_AUTO_ASSOCIATIONS, data.usedAutoAssociations(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, AccountSchema.NUMBER_ASSOCIATIONS, data.numberAssociations(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, AccountSchema.SMART_CONTRACT, data.smartContract(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, AccountSchema.NUMBER_POSITIVE_BALANCES, data.numberPositiveBalances(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.ETHEREUM_NONCE, data.ethereumNonce(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.STAKE_AT_START_OF_LAST_REWARDED_PERIOD, data.stakeAtStartOfLastRewardedPeriod(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountSchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.AUTO_RENEW_SECONDS, data.autoRenewSeconds(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, AccountSchema.CONTRACT_KV_PAIRS_NUMBER, data.contractKvPairsNumber(), true);
        // The list helpers also return a byte count, which is added to the running offset like
        // that of any single field.
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, AccountSchema.CRYPTO_ALLOWANCES, data.cryptoAllowances(), AccountCryptoAllowance.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, AccountSchema.APPROVE_FOR_ALL_NFT_ALLOWANCES, data.approveForAllNftAllowances(), AccountApprovalForAllAllowance.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, AccountSchema.TOKEN_ALLOWANCES, data.tokenAllowances(), AccountFungibleTokenAllowance.PROTOBUF);
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, AccountSchema.NUMBER_TREASURY_TITLES, data.numberTreasuryTitles(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, AccountSchema.EXPIRED_AND_PENDING_REMOVAL, data.expiredAndPendingRemoval(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, AccountSchema.FIRST_CONTRACT_STORAGE_KEY, data.firstContractStorageKey(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountSchema.HEAD_PENDING_AIRDROP_ID, data.headPendingAirdropId(), PendingAirdropId.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.NUMBER_PENDING_AIRDROPS, data.numberPendingAirdrops(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.NUMBER_HOOKS_IN_USE, data.numberHooksInUse(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.FIRST_HOOK_ID, data.firstHookId(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountSchema.NUMBER_EVM_HOOK_STORAGE_SLOTS, data.numberEvmHookStorageSlots(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, AccountSchema.DELEGATION_ADDRESS, data.delegationAddress(), true);
        // Unknown fields go last. The tag is written as an unsigned varint and the stored bytes
        // follow, and each step advances offset by the number of bytes it wrote.
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset: a write that starts at 10 and
        // ends at 52 returns 42.
        return offset - startOffset;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(Account data) {
        // Delegates to the record's own protobufSize instead of measuring the fields here.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Account getDefaultInstance() {
        // Returns the shared Account.DEFAULT instance rather than building a new record.
        return Account.DEFAULT;
    }
}
