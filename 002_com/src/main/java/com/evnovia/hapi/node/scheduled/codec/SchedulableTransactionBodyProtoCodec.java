/*
 * Converts SchedulableTransactionBody records to and from the protobuf wire format, and measures
 * them. parse walks the input one tag at a time and keeps the fee, the memo, the last one-of
 * payload seen and a growing list of custom fee limits in local variables. It hands each nonempty
 * nested message to that type's own PROTOBUF codec inside a narrowed input limit, and sends
 * unrecognised tags through defaultCase. The two write methods emit the same field order, one to a
 * stream and one into a byte array, and write only the one-of branch whose kind is set. Every
 * parse call shares the static unknown-field capacity hint, and measure and fastEquals both work
 * by running a full parse.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
import com.evnovia.hapi.node.file.FileAppendTransactionBody;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
import com.evnovia.hapi.node.file.FileDeleteTransactionBody;
import com.evnovia.hapi.node.file.FileUpdateTransactionBody;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody.DataOneOfType;
import com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody;
import com.evnovia.hapi.node.scheduled.schema.SchedulableTransactionBodySchema;
import com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteTransactionBody;
import com.evnovia.hapi.node.token.CryptoTransferTransactionBody;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenAssociateTransactionBody;
import com.evnovia.hapi.node.token.TokenBurnTransactionBody;
import com.evnovia.hapi.node.token.TokenCancelAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenCreateTransactionBody;
import com.evnovia.hapi.node.token.TokenDeleteTransactionBody;
import com.evnovia.hapi.node.token.TokenDissociateTransactionBody;
import com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenGrantKycTransactionBody;
import com.evnovia.hapi.node.token.TokenMintTransactionBody;
import com.evnovia.hapi.node.token.TokenPauseTransactionBody;
import com.evnovia.hapi.node.token.TokenRejectTransactionBody;
import com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody;
import com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenUnpauseTransactionBody;
import com.evnovia.hapi.node.token.TokenUpdateNftsTransactionBody;
import com.evnovia.hapi.node.token.TokenUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody;
import com.evnovia.hapi.node.transaction.CustomFeeLimit;
import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for reading and writing a {@link SchedulableTransactionBody} object.<br/>
 */
public  final class SchedulableTransactionBodyProtoCodec implements Codec<SchedulableTransactionBody> {
    /**
     * Initial capacity for the unknown-field list that defaultCase creates. Because it is static,
     * every parse through this class reads it and may raise it. After a parse that kept 4 unknown
     * fields, later lists start with room for 4. It is only updated through Math.max, so it never
     * shrinks.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Static OneOf for DataOneOfType.UNSET case
     */
    public static final OneOf<DataOneOfType> DATA_UNSET = new OneOf<>(DataOneOfType.UNSET, null);

    /**
     * Parse from a Protobuf input stream.<br/>
     *
     * @param  input
     *         The {@link ReadableSequentialData} to parse
     *
     * @param  strictMode
     *         if strict mode is enabled with early abort
     *
     * @param  parseUnknownFields
     *         if unknown fields should be preserved
     *
     * @param  maxDepth
     *         A modifiable parameter limiting the maximum depth of nested messages
     *
     * @param  maxSize
     *         A modifiable parameter limiting the maximum size of message
     *
     * @return The parsed value
     *
     * @throws ParseException
     *        If the input could not be parsed, or one of the fields had an invalid value on the wire.
     */
    @Override
    @NonNull
    public SchedulableTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode,
    final boolean parseUnknownFields, final int maxDepth, final int maxSize)
    throws ParseException {
        // The depth guard runs before any byte is read. Each nonempty nested message below is
        // parsed with maxDepth - 1. A call with maxDepth 1 lets its children in at 0, while a call
        // at 0 hands -1 to any nonempty child, and this codec rejects -1 right here. Zero-length
        // submessages never reach a nested parse, so they use up no depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // The whole loop runs inside this try. Buffer exceptions from the length checks,
        // IOExceptions from defaultCase and any other failure therefore reach the caller as a
        // ParseException through the catch at the end.
        try {
            // These are the proto3 defaults. A message with no fee, memo, one-of or fee-limit
            // bytes parses to zero, the empty string, DATA_UNSET and an empty list. Each scalar
            // field overwrites its local, so if a tag repeats, the last value read wins.
            long transactionFee = 0L;
            String memo = "";
            OneOf<DataOneOfType> data = DATA_UNSET;
            // Starts as the shared empty list. Entries are added through
            // ProtoParserTools.addToList, and its return value replaces this reference on each
            // add.
            List<CustomFeeLimit> maxCustomFees = Collections.emptyList();
            // Stays null unless defaultCase keeps at least one unknown field, so a message with no
            // unknown fields allocates no list for them.
            List<UnknownField> $unknownFields = null;
            // read tags one at a time until the input is exhausted
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is read as a varint. Tags above 127, such as 130 for field 16, take
                    // two bytes on the wire but come back here as a single int.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // An EOFException while reading a tag ends the loop instead of failing. Input
                    // that runs out exactly where a tag would start is treated as the end of the
                    // message.
                    break;
                }
                // The low three bits of a tag hold the wire type and the remaining bits hold the
                // field number. Tag 26 shifts to field 3 and tag 8010 to field 1001. The unsigned
                // shift keeps the result non-negative even if the top bit of the int is set.
                final int field = tag >>> 3;
                // The schema lookup runs for every tag but only defaultCase uses it. There, a
                // non-null definition means a known field number arrived with a wire type no case
                // expects.
                FieldDefinition fieldDef = SchedulableTransactionBodySchema.getField(field);
                // The switch is on the whole tag, not the field number, so a case matches only
                // when both field and wire type agree. Field 3 sent as a varint (tag 24) misses
                // case 26 and falls to default.
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0 (1 * 8 + 0), a plain varint with no length
                    // prefix.
                    case 8: // FIELD transaction_fee
                    {
                        final var value = ProtoParserTools.readUint64(input);
                        // A repeated fee tag overwrites the earlier value, so the last
                        // transaction_fee in the input is the one kept.
                        transactionFee = value;
                        continue;
                    }
                    // Tag 18 is field 2 with wire type 2 (2 * 8 + 2), a length-delimited string.
                    // Its read is given maxSize as the cap on its length.
                    case 18: // FIELD memo
                    {
                        final var value = ProtoParserTools.readString(input, maxSize);
                        memo = value;
                        continue;
                    }
                    // Tag 26 is field 3 with wire type 2 (3 * 8 + 2). It is a length-prefixed
                    // nested message and the first branch of the one-of. Every case from here
                    // through tag 410 follows the same steps, each with its own message type,
                    // one-of kind and name in the size error.
                    case 26: // FIELD contract_call
                    {
                        // The varint read right after the tag is the byte length of the nested
                        // message, counted from the current position.
                        final int messageLength = input.readVarInt(false);
                        ContractCallTransactionBody value;
                        // A zero length carries no bytes. The shared DEFAULT instance is used, and
                        // there is no nested parse, no depth check and no limit change.
                        if (messageLength == 0) {
                            value = ContractCallTransactionBody.DEFAULT;
                        } else {
                            // The size cap applies before any limit is moved. With maxSize 1024, a
                            // declared length of 2000 fails here with a ParseException naming
                            // contractCall.
                            if (messageLength > maxSize) {
                                throw new ParseException("contractCall size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The outer limit and the start position are both saved so the limit
                            // can be put back afterwards and the number of bytes consumed can be
                            // checked.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the bytes the outer limit
                                // allows. At position 40 with limit 50, a length of 12 gives 52 >
                                // 50 and raises BufferUnderflowException, which the outer catch
                                // wraps.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to startPos + messageLength makes the nested
                                // parse see no more input at the end of this submessage. Its
                                // reading cannot run into the fields that follow.
                                input.limit(startPos + messageLength);
                                // The nested codec gets the same strictness and unknown-field
                                // flags, one less unit of depth, and the same maxSize.
                                value = ContractCallTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must stop exactly at the submessage end. At
                                // position 40 with length 10, finishing anywhere but 50 raises
                                // BufferOverflowException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally. The remaining tags stay
                                // readable, and the caller's limit comes back even when the nested
                                // parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // A new OneOf replaces whatever branch was read before. If the input holds
                        // two one-of fields, only the later one survives, whatever their kinds.
                        data = new OneOf<>(DataOneOfType.CONTRACT_CALL, value);
                        continue;
                    }
                    // Tag 34 is field 4 (4 * 8 + 2), a ContractCreateTransactionBody stored under
                    // kind CONTRACT_CREATE_INSTANCE.
                    case 34: // FIELD contract_create_instance
                    {
                        final int messageLength = input.readVarInt(false);
                        ContractCreateTransactionBody value;
                        if (messageLength == 0) {
                            value = ContractCreateTransactionBody.DEFAULT;
                        } else {
                            // A length equal to maxSize still passes. Only a strictly larger one,
                            // such as maxSize + 1, is refused.
                            if (messageLength > maxSize) {
                                throw new ParseException("contractCreateInstance size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractCreateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONTRACT_CREATE_INSTANCE, value);
                        continue;
                    }
                    // Tag 42 is field 5 (5 * 8 + 2), a ContractUpdateTransactionBody stored under
                    // kind CONTRACT_UPDATE_INSTANCE.
                    case 42: // FIELD contract_update_instance
                    {
                        final int messageLength = input.readVarInt(false);
                        ContractUpdateTransactionBody value;
                        if (messageLength == 0) {
                            value = ContractUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("contractUpdateInstance size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // maxSize is passed down unchanged. The nested message is held to
                                // the same per-field cap, not to a share of the bytes this message
                                // has left.
                                value = ContractUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONTRACT_UPDATE_INSTANCE, value);
                        continue;
                    }
                    // Tag 50 is field 6 (6 * 8 + 2), a ContractDeleteTransactionBody stored under
                    // kind CONTRACT_DELETE_INSTANCE.
                    case 50: // FIELD contract_delete_instance
                    {
                        final int messageLength = input.readVarInt(false);
                        ContractDeleteTransactionBody value;
                        if (messageLength == 0) {
                            value = ContractDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("contractDeleteInstance size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The check uses limitBefore. When this codec is itself running
                                // inside a parent's narrowed limit, a child here cannot claim
                                // bytes past that parent's end.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONTRACT_DELETE_INSTANCE, value);
                        continue;
                    }
                    // Tag 58 is field 7 (7 * 8 + 2), a CryptoCreateTransactionBody stored under
                    // kind CRYPTO_CREATE_ACCOUNT.
                    case 58: // FIELD crypto_create_account
                    {
                        final int messageLength = input.readVarInt(false);
                        CryptoCreateTransactionBody value;
                        if (messageLength == 0) {
                            // A zero-length crypto_create_account still selects the
                            // CRYPTO_CREATE_ACCOUNT branch with the DEFAULT body. It does not
                            // leave the one-of unset.
                            value = CryptoCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("cryptoCreateAccount size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = CryptoCreateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_CREATE_ACCOUNT, value);
                        continue;
                    }
                    // Tag 66 is field 8 (8 * 8 + 2), a CryptoDeleteTransactionBody stored under
                    // kind CRYPTO_DELETE.
                    case 66: // FIELD crypto_delete
                    {
                        final int messageLength = input.readVarInt(false);
                        CryptoDeleteTransactionBody value;
                        if (messageLength == 0) {
                            value = CryptoDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("cryptoDelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // If this nested parse throws, the finally below restores the
                                // limit before the exception reaches the outer catch.
                                value = CryptoDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_DELETE, value);
                        continue;
                    }
                    // Tag 74 is field 9 (9 * 8 + 2), a CryptoTransferTransactionBody stored under
                    // kind CRYPTO_TRANSFER.
                    case 74: // FIELD crypto_transfer
                    {
                        final int messageLength = input.readVarInt(false);
                        CryptoTransferTransactionBody value;
                        if (messageLength == 0) {
                            value = CryptoTransferTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("cryptoTransfer size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // startPos is a long, so startPos + messageLength is computed in
                                // long arithmetic, and a large int length added to it cannot wrap
                                // around.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = CryptoTransferTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_TRANSFER, value);
                        continue;
                    }
                    // Tag 82 is field 10 (10 * 8 + 2), a CryptoUpdateTransactionBody stored under
                    // kind CRYPTO_UPDATE_ACCOUNT.
                    case 82: // FIELD crypto_update_account
                    {
                        final int messageLength = input.readVarInt(false);
                        CryptoUpdateTransactionBody value;
                        if (messageLength == 0) {
                            value = CryptoUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("cryptoUpdateAccount size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = CryptoUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // With start 200 and length 30, the limit becomes 230, and the
                                // nested parse must leave the position at exactly 230.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_UPDATE_ACCOUNT, value);
                        continue;
                    }
                    // Tag 90 is field 11 (11 * 8 + 2), a FileAppendTransactionBody stored under
                    // kind FILE_APPEND.
                    case 90: // FIELD file_append
                    {
                        final int messageLength = input.readVarInt(false);
                        FileAppendTransactionBody value;
                        if (messageLength == 0) {
                            value = FileAppendTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fileAppend size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // With outer limit 500, position 120 and length 64, the limit is
                                // set to 184 for the nested read and reset to 500 afterwards.
                                input.limit(startPos + messageLength);
                                value = FileAppendTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.FILE_APPEND, value);
                        continue;
                    }
                    // Tag 98 is field 12 (12 * 8 + 2), a FileCreateTransactionBody stored under
                    // kind FILE_CREATE.
                    case 98: // FIELD file_create
                    {
                        final int messageLength = input.readVarInt(false);
                        FileCreateTransactionBody value;
                        if (messageLength == 0) {
                            value = FileCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fileCreate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            // The try opens before the underflow check, so the finally also runs
                            // when that check throws. The limit has not changed yet at that point,
                            // so the restore writes back the same value.
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FileCreateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.FILE_CREATE, value);
                        continue;
                    }
                    // Tag 106 is field 13 (13 * 8 + 2), a FileDeleteTransactionBody stored under
                    // kind FILE_DELETE.
                    case 106: // FIELD file_delete
                    {
                        final int messageLength = input.readVarInt(false);
                        FileDeleteTransactionBody value;
                        if (messageLength == 0) {
                            value = FileDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fileDelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FileDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Kind FILE_DELETE is paired here with a FileDeleteTransactionBody value.
                        // write casts the value by kind, so this pairing is what makes that cast
                        // succeed.
                        data = new OneOf<>(DataOneOfType.FILE_DELETE, value);
                        continue;
                    }
                    // Tag 114 is field 14 (14 * 8 + 2), a FileUpdateTransactionBody stored under
                    // kind FILE_UPDATE.
                    case 114: // FIELD file_update
                    {
                        final int messageLength = input.readVarInt(false);
                        FileUpdateTransactionBody value;
                        if (messageLength == 0) {
                            value = FileUpdateTransactionBody.DEFAULT;
                        } else {
                            // The error message names the field, here fileUpdate, and gives both
                            // the declared length and the cap.
                            if (messageLength > maxSize) {
                                throw new ParseException("fileUpdate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FileUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.FILE_UPDATE, value);
                        continue;
                    }
                    // Tag 122 is field 15 (15 * 8 + 2), a SystemDeleteTransactionBody stored under
                    // kind SYSTEM_DELETE.
                    case 122: // FIELD system_delete
                    {
                        final int messageLength = input.readVarInt(false);
                        SystemDeleteTransactionBody value;
                        if (messageLength == 0) {
                            value = SystemDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("systemDelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // At position 90 with limit 100, a length of 10 ends exactly at
                                // 100 and passes. A length of 11 gives 101 and fails.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SystemDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.SYSTEM_DELETE, value);
                        continue;
                    }
                    // Tag 130 is field 16 (16 * 8 + 2), the first tag here too large for one
                    // varint byte. The switch still sees the decoded value 130.
                    case 130: // FIELD system_undelete
                    {
                        final int messageLength = input.readVarInt(false);
                        SystemUndeleteTransactionBody value;
                        if (messageLength == 0) {
                            // Only a zero length reaches DEFAULT. A length of 1 or more always
                            // goes through the size check and the nested parse.
                            value = SystemUndeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("systemUndelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SystemUndeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.SYSTEM_UNDELETE, value);
                        continue;
                    }
                    // Tag 138 is field 17 (17 * 8 + 2), a FreezeTransactionBody stored under kind
                    // FREEZE.
                    case 138: // FIELD freeze
                    {
                        final int messageLength = input.readVarInt(false);
                        FreezeTransactionBody value;
                        if (messageLength == 0) {
                            value = FreezeTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("freeze size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // A failure inside the nested codec passes through unchanged if it
                                // is a ParseException. Otherwise this method's catch wraps it.
                                value = FreezeTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.FREEZE, value);
                        continue;
                    }
                    // Tag 146 is field 18 (18 * 8 + 2), a ConsensusCreateTopicTransactionBody
                    // stored under kind CONSENSUS_CREATE_TOPIC.
                    case 146: // FIELD consensus_create_topic
                    {
                        final int messageLength = input.readVarInt(false);
                        ConsensusCreateTopicTransactionBody value;
                        if (messageLength == 0) {
                            value = ConsensusCreateTopicTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("consensusCreateTopic size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            // startPos is taken after the length varint has been read, so the
                            // submessage bytes start right here and not at the tag.
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ConsensusCreateTopicTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONSENSUS_CREATE_TOPIC, value);
                        continue;
                    }
                    // Tag 154 is field 19 (19 * 8 + 2), a ConsensusUpdateTopicTransactionBody
                    // stored under kind CONSENSUS_UPDATE_TOPIC.
                    case 154: // FIELD consensus_update_topic
                    {
                        final int messageLength = input.readVarInt(false);
                        ConsensusUpdateTopicTransactionBody value;
                        if (messageLength == 0) {
                            value = ConsensusUpdateTopicTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("consensusUpdateTopic size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ConsensusUpdateTopicTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // A nested parse that stops short, for example at 145 when the
                                // narrowed limit is 150, leaves bytes unread and fails this
                                // equality check.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONSENSUS_UPDATE_TOPIC, value);
                        continue;
                    }
                    // Tag 162 is field 20 (20 * 8 + 2), a ConsensusDeleteTopicTransactionBody
                    // stored under kind CONSENSUS_DELETE_TOPIC.
                    case 162: // FIELD consensus_delete_topic
                    {
                        final int messageLength = input.readVarInt(false);
                        ConsensusDeleteTopicTransactionBody value;
                        if (messageLength == 0) {
                            value = ConsensusDeleteTopicTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("consensusDeleteTopic size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Without this narrowing, the nested codec's reading would
                                // continue into this message's later fields and treat them as its
                                // own.
                                input.limit(startPos + messageLength);
                                value = ConsensusDeleteTopicTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONSENSUS_DELETE_TOPIC, value);
                        continue;
                    }
                    // Tag 170 is field 21 (21 * 8 + 2), a ConsensusSubmitMessageTransactionBody
                    // stored under kind CONSENSUS_SUBMIT_MESSAGE.
                    case 170: // FIELD consensus_submit_message
                    {
                        final int messageLength = input.readVarInt(false);
                        ConsensusSubmitMessageTransactionBody value;
                        if (messageLength == 0) {
                            value = ConsensusSubmitMessageTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("consensusSubmitMessage size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Passing maxDepth - 1 means a message whose parse starts at depth
                                // 0 can hold this field only if its length is zero.
                                value = ConsensusSubmitMessageTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, value);
                        continue;
                    }
                    // Tag 178 is field 22 (22 * 8 + 2), a TokenCreateTransactionBody stored under
                    // kind TOKEN_CREATION.
                    case 178: // FIELD token_creation
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenCreateTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenCreateTransactionBody.DEFAULT;
                        } else {
                            // The cap is checked against the declared length alone, before any
                            // byte of the body is read, so an oversized field costs no nested
                            // work.
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenCreation size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenCreateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_CREATION, value);
                        continue;
                    }
                    // Tag 186 is field 23 (23 * 8 + 2), a TokenFreezeAccountTransactionBody stored
                    // under kind TOKEN_FREEZE.
                    case 186: // FIELD token_freeze
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenFreezeAccountTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenFreezeAccountTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenFreeze size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenFreezeAccountTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The restore runs on both paths. After a normal return the
                                // position stays at the submessage end and only the limit goes
                                // back to its earlier value.
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_FREEZE, value);
                        continue;
                    }
                    // Tag 194 is field 24 (24 * 8 + 2), a TokenUnfreezeAccountTransactionBody
                    // stored under kind TOKEN_UNFREEZE.
                    case 194: // FIELD token_unfreeze
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenUnfreezeAccountTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenUnfreezeAccountTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenUnfreeze size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenUnfreezeAccountTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // If a token_freeze came earlier in the same input, this assignment
                        // replaces it, and the record carries only TOKEN_UNFREEZE.
                        data = new OneOf<>(DataOneOfType.TOKEN_UNFREEZE, value);
                        continue;
                    }
                    // Tag 202 is field 25 (25 * 8 + 2), a TokenGrantKycTransactionBody stored
                    // under kind TOKEN_GRANT_KYC.
                    case 202: // FIELD token_grant_kyc
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenGrantKycTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenGrantKycTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenGrantKyc size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // At position 300 with limit 310, a length of 10 passes with no
                                // bytes to spare, while 11 raises BufferUnderflowException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenGrantKycTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_GRANT_KYC, value);
                        continue;
                    }
                    // Tag 210 is field 26 (26 * 8 + 2), a TokenRevokeKycTransactionBody stored
                    // under kind TOKEN_REVOKE_KYC.
                    case 210: // FIELD token_revoke_kyc
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenRevokeKycTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenRevokeKycTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenRevokeKyc size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The strictMode flag flows down, so an unknown field deep inside
                                // this body fails the whole parse when strict mode is on.
                                value = TokenRevokeKycTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_REVOKE_KYC, value);
                        continue;
                    }
                    // Tag 218 is field 27 (27 * 8 + 2), a TokenDeleteTransactionBody stored under
                    // kind TOKEN_DELETION.
                    case 218: // FIELD token_deletion
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenDeleteTransactionBody value;
                        if (messageLength == 0) {
                            // An empty token_deletion parses to the DEFAULT body and still sets
                            // the one-of to TOKEN_DELETION.
                            value = TokenDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenDeletion size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_DELETION, value);
                        continue;
                    }
                    // Tag 226 is field 28 (28 * 8 + 2), a TokenUpdateTransactionBody stored under
                    // kind TOKEN_UPDATE.
                    case 226: // FIELD token_update
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenUpdateTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenUpdate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // parseUnknownFields flows down too, so unknown fields inside this
                                // body are kept or skipped by the same rule as at this level.
                                value = TokenUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_UPDATE, value);
                        continue;
                    }
                    // Tag 234 is field 29 (29 * 8 + 2), a TokenMintTransactionBody stored under
                    // kind TOKEN_MINT.
                    case 234: // FIELD token_mint
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenMintTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenMintTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // With maxSize 6144, a declared length of 6145 fails here, while
                                // 6144 continues to the bounds check.
                                throw new ParseException("tokenMint size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenMintTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_MINT, value);
                        continue;
                    }
                    // Tag 242 is field 30 (30 * 8 + 2), a TokenBurnTransactionBody stored under
                    // kind TOKEN_BURN.
                    case 242: // FIELD token_burn
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenBurnTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenBurnTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenBurn size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit set here is absolute, not relative. From position 1000
                                // with length 24 it becomes 1024.
                                input.limit(startPos + messageLength);
                                value = TokenBurnTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_BURN, value);
                        continue;
                    }
                    // Tag 250 is field 31 (31 * 8 + 2 = 250), the last tag whose field number
                    // leaves the tag under 256.
                    case 250: // FIELD token_wipe
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenWipeAccountTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenWipeAccountTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenWipe size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenWipeAccountTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // A mismatch throws BufferOverflowException from inside the try,
                                // so the finally still restores the limit before the catch wraps
                                // the exception.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_WIPE, value);
                        continue;
                    }
                    // Tag 258 is field 32 (32 * 8 + 2), a TokenAssociateTransactionBody stored
                    // under kind TOKEN_ASSOCIATE.
                    case 258: // FIELD token_associate
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenAssociateTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenAssociateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenAssociate size " + messageLength + " is greater than max " + maxSize);
                            }
                            // limitBefore is read again for each field. Since every earlier field
                            // put its limit back, it equals the limit this parse started under.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenAssociateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_ASSOCIATE, value);
                        continue;
                    }
                    // Tag 266 is field 33 (33 * 8 + 2), a TokenDissociateTransactionBody stored
                    // under kind TOKEN_DISSOCIATE.
                    case 266: // FIELD token_dissociate
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenDissociateTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenDissociateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenDissociate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenDissociateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The same local data is shared by all one-of cases, so the kind set last
                        // decides which single branch write will later emit.
                        data = new OneOf<>(DataOneOfType.TOKEN_DISSOCIATE, value);
                        continue;
                    }
                    // Tag 274 is field 34 (34 * 8 + 2), a ScheduleDeleteTransactionBody stored
                    // under kind SCHEDULE_DELETE.
                    case 274: // FIELD schedule_delete
                    {
                        final int messageLength = input.readVarInt(false);
                        ScheduleDeleteTransactionBody value;
                        if (messageLength == 0) {
                            value = ScheduleDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("scheduleDelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // ScheduleDeleteTransactionBody is parsed by its own PROTOBUF
                                // codec, which receives only the narrowed window of messageLength
                                // bytes.
                                value = ScheduleDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.SCHEDULE_DELETE, value);
                        continue;
                    }
                    // Tag 282 is field 35 (35 * 8 + 2), a TokenPauseTransactionBody stored under
                    // kind TOKEN_PAUSE.
                    case 282: // FIELD token_pause
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenPauseTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenPauseTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // The error text here uses the name token_pause, so anything
                                // matching on these messages must allow both naming styles that
                                // appear in this method.
                                throw new ParseException("token_pause size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenPauseTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_PAUSE, value);
                        continue;
                    }
                    // Tag 290 is field 36 (36 * 8 + 2), a TokenUnpauseTransactionBody stored under
                    // kind TOKEN_UNPAUSE.
                    case 290: // FIELD token_unpause
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenUnpauseTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenUnpauseTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("token_unpause size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length larger than the bytes left in the input fails
                                // here, before the limit is moved past the real end.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenUnpauseTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_UNPAUSE, value);
                        continue;
                    }
                    // Tag 298 is field 37 (37 * 8 + 2), a CryptoApproveAllowanceTransactionBody
                    // stored under kind CRYPTO_APPROVE_ALLOWANCE.
                    case 298: // FIELD crypto_approve_allowance
                    {
                        final int messageLength = input.readVarInt(false);
                        CryptoApproveAllowanceTransactionBody value;
                        if (messageLength == 0) {
                            value = CryptoApproveAllowanceTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("cryptoApproveAllowance size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // With position 64 and length 0x40 bytes (64), the window runs
                                // from 64 up to a limit of 128.
                                input.limit(startPos + messageLength);
                                value = CryptoApproveAllowanceTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_APPROVE_ALLOWANCE, value);
                        continue;
                    }
                    // Tag 306 is field 38 (38 * 8 + 2), a CryptoDeleteAllowanceTransactionBody
                    // stored under kind CRYPTO_DELETE_ALLOWANCE.
                    case 306: // FIELD crypto_delete_allowance
                    {
                        final int messageLength = input.readVarInt(false);
                        CryptoDeleteAllowanceTransactionBody value;
                        if (messageLength == 0) {
                            value = CryptoDeleteAllowanceTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("cryptoDeleteAllowance size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = CryptoDeleteAllowanceTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The check compares absolute positions, so it holds whatever the
                                // position was when parse was called.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_ALLOWANCE, value);
                        continue;
                    }
                    // Tag 314 is field 39 (39 * 8 + 2), a TokenFeeScheduleUpdateTransactionBody
                    // stored under kind TOKEN_FEE_SCHEDULE_UPDATE.
                    case 314: // FIELD token_fee_schedule_update
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenFeeScheduleUpdateTransactionBody value;
                        if (messageLength == 0) {
                            // The zero-length branch also skips the maxSize test. That test cannot
                            // fail for 0 unless maxSize is negative.
                            value = TokenFeeScheduleUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("token_fee_schedule_update size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenFeeScheduleUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE, value);
                        continue;
                    }
                    // Tag 322 is field 40 (40 * 8 + 2), a UtilPrngTransactionBody stored under
                    // kind UTIL_PRNG.
                    case 322: // FIELD util_prng
                    {
                        final int messageLength = input.readVarInt(false);
                        UtilPrngTransactionBody value;
                        if (messageLength == 0) {
                            value = UtilPrngTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("util_prng size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The depth handed down is this call's maxDepth minus one, not a
                                // fixed value, so nesting limits add up across levels.
                                value = UtilPrngTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.UTIL_PRNG, value);
                        continue;
                    }
                    // Tag 330 is field 41 (41 * 8 + 2), a TokenUpdateNftsTransactionBody stored
                    // under kind TOKEN_UPDATE_NFTS.
                    case 330: // FIELD token_update_nfts
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenUpdateNftsTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenUpdateNftsTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("token_update_nfts size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    // Raising BufferUnderflowException here, rather than letting
                                    // the nested read run off the end, gives one error path that
                                    // the outer catch turns into a ParseException.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenUpdateNftsTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_UPDATE_NFTS, value);
                        continue;
                    }
                    // Tag 338 is field 42 (42 * 8 + 2), a NodeCreateTransactionBody stored under
                    // kind NODE_CREATE.
                    case 338: // FIELD node_create
                    {
                        final int messageLength = input.readVarInt(false);
                        NodeCreateTransactionBody value;
                        if (messageLength == 0) {
                            value = NodeCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("nodeCreate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit stays in force only for the duration of this
                                // nested parse call.
                                input.limit(startPos + messageLength);
                                value = NodeCreateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.NODE_CREATE, value);
                        continue;
                    }
                    // Tag 346 is field 43 (43 * 8 + 2), a NodeUpdateTransactionBody stored under
                    // kind NODE_UPDATE.
                    case 346: // FIELD node_update
                    {
                        final int messageLength = input.readVarInt(false);
                        NodeUpdateTransactionBody value;
                        if (messageLength == 0) {
                            value = NodeUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("nodeUpdate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodeUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // A NODE_UPDATE read after a NODE_CREATE in the same input replaces it,
                        // because only one one-of value is kept.
                        data = new OneOf<>(DataOneOfType.NODE_UPDATE, value);
                        continue;
                    }
                    // Tag 354 is field 44 (44 * 8 + 2), a NodeDeleteTransactionBody stored under
                    // kind NODE_DELETE.
                    case 354: // FIELD node_delete
                    {
                        final int messageLength = input.readVarInt(false);
                        NodeDeleteTransactionBody value;
                        if (messageLength == 0) {
                            value = NodeDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("nodeDelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodeDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Once this runs, the input is positioned just past the submessage
                                // and limited as before, ready for the next tag.
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.NODE_DELETE, value);
                        continue;
                    }
                    // Tag 362 is field 45 (45 * 8 + 2), a TokenRejectTransactionBody stored under
                    // kind TOKEN_REJECT.
                    case 362: // FIELD token_reject
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenRejectTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenRejectTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // The message names tokenReject, the declared size and the cap,
                                // for example a length of 9000 against a max of 8192.
                                throw new ParseException("tokenReject size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenRejectTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_REJECT, value);
                        continue;
                    }
                    // Tag 370 is field 46 (46 * 8 + 2), a TokenCancelAirdropTransactionBody stored
                    // under kind TOKEN_CANCEL_AIRDROP.
                    case 370: // FIELD token_cancel_airdrop
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenCancelAirdropTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenCancelAirdropTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenCancelAirdrop size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // A nested parse at depth maxDepth - 1 that itself finds a
                                // nonempty child passes maxDepth - 2 on, so each level costs one.
                                value = TokenCancelAirdropTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_CANCEL_AIRDROP, value);
                        continue;
                    }
                    // Tag 378 is field 47 (47 * 8 + 2), a TokenClaimAirdropTransactionBody stored
                    // under kind TOKEN_CLAIM_AIRDROP.
                    case 378: // FIELD token_claim_airdrop
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenClaimAirdropTransactionBody value;
                        if (messageLength == 0) {
                            // The DEFAULT constant is shared, so every empty token_claim_airdrop
                            // across all parses points to the same body object.
                            value = TokenClaimAirdropTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenClaimAirdrop size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenClaimAirdropTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_CLAIM_AIRDROP, value);
                        continue;
                    }
                    // Tag 386 is field 48 (48 * 8 + 2), a TokenAirdropTransactionBody stored under
                    // kind TOKEN_AIRDROP.
                    case 386: // FIELD token_airdrop
                    {
                        final int messageLength = input.readVarInt(false);
                        TokenAirdropTransactionBody value;
                        if (messageLength == 0) {
                            value = TokenAirdropTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenAirdrop size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // With outer limit 900, position 860 and length 40, the window
                                // ends at 900, exactly the outer limit, which is allowed.
                                input.limit(startPos + messageLength);
                                value = TokenAirdropTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_AIRDROP, value);
                        continue;
                    }
                    // Tag 394 is field 49 (49 * 8 + 2), a RegisteredNodeCreateTransactionBody
                    // stored under kind REGISTERED_NODE_CREATE.
                    case 394: // FIELD registered_node_create
                    {
                        final int messageLength = input.readVarInt(false);
                        RegisteredNodeCreateTransactionBody value;
                        if (messageLength == 0) {
                            value = RegisteredNodeCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("registeredNodeCreate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RegisteredNodeCreateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Both too few and too many bytes consumed fail this test, since
                                // it checks for equality and not for a bound.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.REGISTERED_NODE_CREATE, value);
                        continue;
                    }
                    // Tag 402 is field 50 (50 * 8 + 2), a RegisteredNodeUpdateTransactionBody
                    // stored under kind REGISTERED_NODE_UPDATE.
                    case 402: // FIELD registered_node_update
                    {
                        final int messageLength = input.readVarInt(false);
                        RegisteredNodeUpdateTransactionBody value;
                        if (messageLength == 0) {
                            value = RegisteredNodeUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("registeredNodeUpdate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The window starts at the current position, which is already past
                                // this field's tag and length varint.
                                input.limit(startPos + messageLength);
                                value = RegisteredNodeUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.REGISTERED_NODE_UPDATE, value);
                        continue;
                    }
                    // Tag 410 is field 51 (51 * 8 + 2), the last one-of branch. It holds a
                    // RegisteredNodeDeleteTransactionBody stored under kind
                    // REGISTERED_NODE_DELETE.
                    case 410: // FIELD registered_node_delete
                    {
                        final int messageLength = input.readVarInt(false);
                        RegisteredNodeDeleteTransactionBody value;
                        if (messageLength == 0) {
                            value = RegisteredNodeDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("registeredNodeDelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RegisteredNodeDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // As with every branch, this replaces the one-of value outright, and no
                        // earlier branch value is merged into it.
                        data = new OneOf<>(DataOneOfType.REGISTERED_NODE_DELETE, value);
                        continue;
                    }
                    // Tag 8010 is field 1001 with wire type 2 (1001 * 8 + 2), a repeated
                    // CustomFeeLimit. Unlike the one-of cases, each occurrence adds an entry
                    // instead of replacing the last.
                    case 8010: // FIELD max_custom_fees
                    {
                        final int messageLength = input.readVarInt(false);
                        CustomFeeLimit value;
                        if (messageLength == 0) {
                            // An empty entry still counts, because a zero length adds
                            // CustomFeeLimit.DEFAULT to the list.
                            value = CustomFeeLimit.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("max_custom_fees size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Each entry is parsed in its own narrowed window, so consecutive
                                // entries cannot spill into one another.
                                value = CustomFeeLimit.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // cap the number of repeated entries at maxSize
                        if (maxCustomFees.size() >= maxSize) {
                            throw new ParseException("max_custom_fees size %d is greater than max maxSize".formatted(maxCustomFees.size()));
                        }
                        // addToList returns the list to use from now on, which can be a different
                        // object from the empty list passed on the first add, so the result is
                        // stored back.
                        maxCustomFees = ProtoParserTools.addToList(maxCustomFees, value);
                        continue;
                    }
                    default: // Unknown field, or a known field with an unexpected wire type
                        // defaultCase may create the unknown-field list, so its return value is
                        // assigned back on every call.
                        $unknownFields = defaultCase(tag, field, fieldDef, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // After all entries are in, a list of type UnmodifiableArrayList is switched to
            // read-only, so the record's list cannot be changed after parse. Any other list, such
            // as the empty one from the start, is left as it is.
            if (maxCustomFees instanceof UnmodifiableArrayList ual) ual.makeReadOnly();

            // sort collected unknown fields and remember the largest count as the initial capacity for later parses
            if ($unknownFields != null) {
                // Sorting puts unknown fields in the order UnknownField's own comparison defines.
                // Both write methods emit them in that order.
                Collections.sort($unknownFields);
                // Raises the shared capacity hint to this message's unknown-field count. A parse
                // that kept 3 unknown fields lifts a hint of 1 to 3.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Values go to the record constructor in schema order. The unknown-field list may
            // still be null here when none were kept.
            return new SchedulableTransactionBody(
                transactionFee,
                memo,
                data,
                maxCustomFees,
                $unknownFields);
        } catch (Exception anyException) {
            // rethrow parse exceptions as they are and wrap anything else in a ParseException
            if (anyException instanceof ParseException parseException) throw parseException;
            // Any other exception becomes the cause of a new ParseException, for example a
            // BufferUnderflowException from a length check or an IOException from defaultCase.
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag that no case matched and returns the possibly new unknown-field list, so
     * the caller must keep its return value.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDef, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException{
       // The wire type is the low three bits of the tag. Tag 8011 gives field 1001 with wire type
       // 3.
       int wireType = tag & 7;
       // Field 0 comes from any tag from 0 to 7. Protobuf never uses it, so such a tag ends the
       // parse.
       if (field == 0) { // field number 0 is invalid
           throw new IOException("Bad protobuf encoding. We read a field value of "+field);
       } else if (wireType > 5) { // wire types 6 and 7 are undefined
           // Wire types 6 and 7 have no defined layout, so the number of bytes to skip cannot be
           // known and the parse stops.
           throw new IOException("Cannot understand wire_type of "+wireType);
       }
       // A null definition means the field number is not in this message's schema. Three policies
       // follow, chosen in this order: strict, keep, skip.
       if (fieldDef == null) { // field is not part of the schema
           if (strictMode) {
              // Strict mode rejects the first unknown field and ends the whole parse, even when
              // parseUnknownFields is also set.
              throw new UnknownFieldException(field);
           } else if (parseUnknownFields) {
              // The list is created on the first kept field, with the shared hint as its initial
              // capacity.
              if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
              // The field's raw bytes are kept together with its field number and wire-type
              // constant so that write can emit them again. maxSize bounds the extraction.
              $unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType),
                  ProtoParserTools.extractField(input,ProtoConstants.get(wireType), maxSize)));
           } else {
              // With neither flag set, the field's bytes are skipped so the loop can resume at the
              // next tag.
              ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
           }
       } else {
           // Reaching here means the field number is known but its wire type matched no case. Tag
           // 24 is an example: field 3 as wire type 0 instead of 2.
           throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
       }
       // Returns the list it was given, the list it just created, or null if nothing has been kept
       // yet.
       return $unknownFields;
    }


    /**
     * Writes a {@link SchedulableTransactionBody} object to the {@link WritableSequentialData} output stream.
     *
     * @param data The object with the data to write
     * @param out The output data to write to
     * @throws IOException If there is a problem writing to the stream
     */
    @Override
    public void write(@NonNull final SchedulableTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order: fee (1), memo (2), the one-of branch
        // (3 to 51), the fee limits (1001), then the unknown fields.
        ProtoWriterTools.writeLong(out, SchedulableTransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        ProtoWriterTools.writeString(out, SchedulableTransactionBodySchema.MEMO, data.memo(), true);
         // Each branch is a separate if, but at most one can match because the OneOf holds a
         // single kind. An UNSET one-of matches none, and nothing is written for fields 3 to 51.
         if (data.data().kind() == DataOneOfType.CONTRACT_CALL) {
             // The cast relies on the value's type matching its kind. parse always builds the two
             // together, and a mismatched pair would throw ClassCastException here.
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CONTRACT_CALL, (ContractCallTransactionBody)data.data().as(), ContractCallTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CONTRACT_CREATE_INSTANCE, (ContractCreateTransactionBody)data.data().as(), ContractCreateTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CONTRACT_UPDATE_INSTANCE, (ContractUpdateTransactionBody)data.data().as(), ContractUpdateTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CONTRACT_DELETE_INSTANCE, (ContractDeleteTransactionBody)data.data().as(), ContractDeleteTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CRYPTO_CREATE_ACCOUNT, (CryptoCreateTransactionBody)data.data().as(), CryptoCreateTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.CRYPTO_DELETE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CRYPTO_DELETE, (CryptoDeleteTransactionBody)data.data().as(), CryptoDeleteTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.CRYPTO_TRANSFER) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CRYPTO_TRANSFER, (CryptoTransferTransactionBody)data.data().as(), CryptoTransferTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CRYPTO_UPDATE_ACCOUNT, (CryptoUpdateTransactionBody)data.data().as(), CryptoUpdateTransactionBody.PROTOBUF);
        }
         // FILE_APPEND goes out under field 11 (tag 90), the same tag that parse's file_append
         // case reads.
         if (data.data().kind() == DataOneOfType.FILE_APPEND) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.FILE_APPEND, (FileAppendTransactionBody)data.data().as(), FileAppendTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.FILE_CREATE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.FILE_CREATE, (FileCreateTransactionBody)data.data().as(), FileCreateTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.FILE_DELETE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.FILE_DELETE, (FileDeleteTransactionBody)data.data().as(), FileDeleteTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.FILE_UPDATE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.FILE_UPDATE, (FileUpdateTransactionBody)data.data().as(), FileUpdateTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.SYSTEM_DELETE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.SYSTEM_DELETE, (SystemDeleteTransactionBody)data.data().as(), SystemDeleteTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.SYSTEM_UNDELETE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.SYSTEM_UNDELETE, (SystemUndeleteTransactionBody)data.data().as(), SystemUndeleteTransactionBody.PROTOBUF);
        }
         // FREEZE is written under field 17 (tag 138), which needs two bytes for its tag varint.
         if (data.data().kind() == DataOneOfType.FREEZE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.FREEZE, (FreezeTransactionBody)data.data().as(), FreezeTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CONSENSUS_CREATE_TOPIC, (ConsensusCreateTopicTransactionBody)data.data().as(), ConsensusCreateTopicTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CONSENSUS_UPDATE_TOPIC, (ConsensusUpdateTopicTransactionBody)data.data().as(), ConsensusUpdateTopicTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CONSENSUS_DELETE_TOPIC, (ConsensusDeleteTopicTransactionBody)data.data().as(), ConsensusDeleteTopicTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE, (ConsensusSubmitMessageTransactionBody)data.data().as(), ConsensusSubmitMessageTransactionBody.PROTOBUF);
        }
         // TOKEN_CREATION maps to field 22 (tag 178). The kind name and the parse case name
         // differ, but the field number ties them together.
         if (data.data().kind() == DataOneOfType.TOKEN_CREATION) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_CREATION, (TokenCreateTransactionBody)data.data().as(), TokenCreateTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_FREEZE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_FREEZE, (TokenFreezeAccountTransactionBody)data.data().as(), TokenFreezeAccountTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_UNFREEZE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_UNFREEZE, (TokenUnfreezeAccountTransactionBody)data.data().as(), TokenUnfreezeAccountTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_GRANT_KYC) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_GRANT_KYC, (TokenGrantKycTransactionBody)data.data().as(), TokenGrantKycTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_REVOKE_KYC) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_REVOKE_KYC, (TokenRevokeKycTransactionBody)data.data().as(), TokenRevokeKycTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_DELETION) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_DELETION, (TokenDeleteTransactionBody)data.data().as(), TokenDeleteTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_UPDATE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_UPDATE, (TokenUpdateTransactionBody)data.data().as(), TokenUpdateTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_MINT) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_MINT, (TokenMintTransactionBody)data.data().as(), TokenMintTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_BURN) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_BURN, (TokenBurnTransactionBody)data.data().as(), TokenBurnTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_WIPE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_WIPE, (TokenWipeAccountTransactionBody)data.data().as(), TokenWipeAccountTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_ASSOCIATE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_ASSOCIATE, (TokenAssociateTransactionBody)data.data().as(), TokenAssociateTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_DISSOCIATE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_DISSOCIATE, (TokenDissociateTransactionBody)data.data().as(), TokenDissociateTransactionBody.PROTOBUF);
        }
         // SCHEDULE_DELETE is written under field 34 (tag 274), matching the schedule_delete case
         // in parse.
         if (data.data().kind() == DataOneOfType.SCHEDULE_DELETE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.SCHEDULE_DELETE, (ScheduleDeleteTransactionBody)data.data().as(), ScheduleDeleteTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_PAUSE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_PAUSE, (TokenPauseTransactionBody)data.data().as(), TokenPauseTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_UNPAUSE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_UNPAUSE, (TokenUnpauseTransactionBody)data.data().as(), TokenUnpauseTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE, (CryptoApproveAllowanceTransactionBody)data.data().as(), CryptoApproveAllowanceTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.CRYPTO_DELETE_ALLOWANCE, (CryptoDeleteAllowanceTransactionBody)data.data().as(), CryptoDeleteAllowanceTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE, (TokenFeeScheduleUpdateTransactionBody)data.data().as(), TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.UTIL_PRNG) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.UTIL_PRNG, (UtilPrngTransactionBody)data.data().as(), UtilPrngTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_UPDATE_NFTS) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_UPDATE_NFTS, (TokenUpdateNftsTransactionBody)data.data().as(), TokenUpdateNftsTransactionBody.PROTOBUF);
        }
         // NODE_CREATE, NODE_UPDATE and NODE_DELETE use fields 42, 43 and 44 (tags 338, 346, 354).
         if (data.data().kind() == DataOneOfType.NODE_CREATE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.NODE_CREATE, (NodeCreateTransactionBody)data.data().as(), NodeCreateTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.NODE_UPDATE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.NODE_UPDATE, (NodeUpdateTransactionBody)data.data().as(), NodeUpdateTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.NODE_DELETE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.NODE_DELETE, (NodeDeleteTransactionBody)data.data().as(), NodeDeleteTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_REJECT) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_REJECT, (TokenRejectTransactionBody)data.data().as(), TokenRejectTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_CANCEL_AIRDROP) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_CANCEL_AIRDROP, (TokenCancelAirdropTransactionBody)data.data().as(), TokenCancelAirdropTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_CLAIM_AIRDROP) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_CLAIM_AIRDROP, (TokenClaimAirdropTransactionBody)data.data().as(), TokenClaimAirdropTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.TOKEN_AIRDROP) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.TOKEN_AIRDROP, (TokenAirdropTransactionBody)data.data().as(), TokenAirdropTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.REGISTERED_NODE_CREATE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.REGISTERED_NODE_CREATE, (RegisteredNodeCreateTransactionBody)data.data().as(), RegisteredNodeCreateTransactionBody.PROTOBUF);
        }
         if (data.data().kind() == DataOneOfType.REGISTERED_NODE_UPDATE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.REGISTERED_NODE_UPDATE, (RegisteredNodeUpdateTransactionBody)data.data().as(), RegisteredNodeUpdateTransactionBody.PROTOBUF);
        }
         // REGISTERED_NODE_DELETE is the last one-of branch, field 51 (tag 410). Any branch added
         // later needs a matching check here and in the array writer.
         if (data.data().kind() == DataOneOfType.REGISTERED_NODE_DELETE) {
             ProtoWriterTools.writeMessage(out, SchedulableTransactionBodySchema.REGISTERED_NODE_DELETE, (RegisteredNodeDeleteTransactionBody)data.data().as(), RegisteredNodeDeleteTransactionBody.PROTOBUF);
        }
        // The whole fee-limit list is written under field 1001, with each entry encoded by
        // CustomFeeLimit.PROTOBUF, and it comes after any one-of branch.
        ProtoWriterTools.writeMessageList(out, SchedulableTransactionBodySchema.MAX_CUSTOM_FEES, data.maxCustomFees(), CustomFeeLimit.PROTOBUF);
        // Write the unknown fields if there are any
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field * 8 plus the wire-type constant's ordinal. This
                // round-trips only if ordinals equal the wire-type numbers given to
                // ProtoConstants.get in parse. Field 60 with ordinal 2 gives 482.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The saved bytes are written straight after the tag. They must therefore already
                // hold everything that follows a tag for that wire type, including any length
                // prefix.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Same as {@link #write(SchedulableTransactionBody, WritableSequentialData)} but writes into a byte array
     * starting at the given offset.
     *
     * @param data The object with the data to write
     * @param output The byte array to write to
     * @param startOffset The position in the array to start writing at
     * @return The number of bytes written
     */
    @Override
    public int write(@NonNull final SchedulableTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // offset is the next free index. Each helper returns how many bytes it put at that index,
        // and that count is added before the next write.
        int offset = startOffset;
        // This method writes the same fields in the same order as the stream version, starting
        // with the fee under field 1.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, SchedulableTransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, SchedulableTransactionBodySchema.MEMO, data.memo(), true);
        // As in the stream writer, at most one of these branches runs, and an UNSET one-of adds no
        // bytes.
        if (data.data().kind() == DataOneOfType.CONTRACT_CALL) {
            // The cast depends on the kind-to-type pairing that parse sets up, exactly as in the
            // stream writer.
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CONTRACT_CALL, (ContractCallTransactionBody)data.data().as(), ContractCallTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CONTRACT_CREATE_INSTANCE, (ContractCreateTransactionBody)data.data().as(), ContractCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CONTRACT_UPDATE_INSTANCE, (ContractUpdateTransactionBody)data.data().as(), ContractUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CONTRACT_DELETE_INSTANCE, (ContractDeleteTransactionBody)data.data().as(), ContractDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CRYPTO_CREATE_ACCOUNT, (CryptoCreateTransactionBody)data.data().as(), CryptoCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CRYPTO_DELETE, (CryptoDeleteTransactionBody)data.data().as(), CryptoDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_TRANSFER) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CRYPTO_TRANSFER, (CryptoTransferTransactionBody)data.data().as(), CryptoTransferTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CRYPTO_UPDATE_ACCOUNT, (CryptoUpdateTransactionBody)data.data().as(), CryptoUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.FILE_APPEND) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.FILE_APPEND, (FileAppendTransactionBody)data.data().as(), FileAppendTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.FILE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.FILE_CREATE, (FileCreateTransactionBody)data.data().as(), FileCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.FILE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.FILE_DELETE, (FileDeleteTransactionBody)data.data().as(), FileDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.FILE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.FILE_UPDATE, (FileUpdateTransactionBody)data.data().as(), FileUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.SYSTEM_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.SYSTEM_DELETE, (SystemDeleteTransactionBody)data.data().as(), SystemDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.SYSTEM_UNDELETE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.SYSTEM_UNDELETE, (SystemUndeleteTransactionBody)data.data().as(), SystemUndeleteTransactionBody.PROTOBUF);
        }
        // FREEZE lands under field 17 here as well, so both writers put a freeze body at the same
        // tag.
        if (data.data().kind() == DataOneOfType.FREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.FREEZE, (FreezeTransactionBody)data.data().as(), FreezeTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CONSENSUS_CREATE_TOPIC, (ConsensusCreateTopicTransactionBody)data.data().as(), ConsensusCreateTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CONSENSUS_UPDATE_TOPIC, (ConsensusUpdateTopicTransactionBody)data.data().as(), ConsensusUpdateTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CONSENSUS_DELETE_TOPIC, (ConsensusDeleteTopicTransactionBody)data.data().as(), ConsensusDeleteTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE, (ConsensusSubmitMessageTransactionBody)data.data().as(), ConsensusSubmitMessageTransactionBody.PROTOBUF);
        }
        // TOKEN_CREATION is written under field 22, the same as in the stream writer.
        if (data.data().kind() == DataOneOfType.TOKEN_CREATION) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_CREATION, (TokenCreateTransactionBody)data.data().as(), TokenCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_FREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_FREEZE, (TokenFreezeAccountTransactionBody)data.data().as(), TokenFreezeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_UNFREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_UNFREEZE, (TokenUnfreezeAccountTransactionBody)data.data().as(), TokenUnfreezeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_GRANT_KYC) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_GRANT_KYC, (TokenGrantKycTransactionBody)data.data().as(), TokenGrantKycTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_REVOKE_KYC) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_REVOKE_KYC, (TokenRevokeKycTransactionBody)data.data().as(), TokenRevokeKycTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_DELETION) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_DELETION, (TokenDeleteTransactionBody)data.data().as(), TokenDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_UPDATE, (TokenUpdateTransactionBody)data.data().as(), TokenUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_MINT) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_MINT, (TokenMintTransactionBody)data.data().as(), TokenMintTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_BURN) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_BURN, (TokenBurnTransactionBody)data.data().as(), TokenBurnTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_WIPE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_WIPE, (TokenWipeAccountTransactionBody)data.data().as(), TokenWipeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_ASSOCIATE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_ASSOCIATE, (TokenAssociateTransactionBody)data.data().as(), TokenAssociateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_DISSOCIATE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_DISSOCIATE, (TokenDissociateTransactionBody)data.data().as(), TokenDissociateTransactionBody.PROTOBUF);
        }
        // SCHEDULE_DELETE goes out under field 34, so its body is placed after any lower-numbered
        // fields already written.
        if (data.data().kind() == DataOneOfType.SCHEDULE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.SCHEDULE_DELETE, (ScheduleDeleteTransactionBody)data.data().as(), ScheduleDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_PAUSE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_PAUSE, (TokenPauseTransactionBody)data.data().as(), TokenPauseTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_UNPAUSE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_UNPAUSE, (TokenUnpauseTransactionBody)data.data().as(), TokenUnpauseTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE, (CryptoApproveAllowanceTransactionBody)data.data().as(), CryptoApproveAllowanceTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.CRYPTO_DELETE_ALLOWANCE, (CryptoDeleteAllowanceTransactionBody)data.data().as(), CryptoDeleteAllowanceTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE, (TokenFeeScheduleUpdateTransactionBody)data.data().as(), TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.UTIL_PRNG) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.UTIL_PRNG, (UtilPrngTransactionBody)data.data().as(), UtilPrngTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_UPDATE_NFTS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_UPDATE_NFTS, (TokenUpdateNftsTransactionBody)data.data().as(), TokenUpdateNftsTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.NODE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.NODE_CREATE, (NodeCreateTransactionBody)data.data().as(), NodeCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.NODE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.NODE_UPDATE, (NodeUpdateTransactionBody)data.data().as(), NodeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.NODE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.NODE_DELETE, (NodeDeleteTransactionBody)data.data().as(), NodeDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_REJECT) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_REJECT, (TokenRejectTransactionBody)data.data().as(), TokenRejectTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_CANCEL_AIRDROP, (TokenCancelAirdropTransactionBody)data.data().as(), TokenCancelAirdropTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_CLAIM_AIRDROP, (TokenClaimAirdropTransactionBody)data.data().as(), TokenClaimAirdropTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.TOKEN_AIRDROP, (TokenAirdropTransactionBody)data.data().as(), TokenAirdropTransactionBody.PROTOBUF);
        }
        // The three registered-node branches use fields 49, 50 and 51, the highest one-of numbers,
        // so they are checked last.
        if (data.data().kind() == DataOneOfType.REGISTERED_NODE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.REGISTERED_NODE_CREATE, (RegisteredNodeCreateTransactionBody)data.data().as(), RegisteredNodeCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.REGISTERED_NODE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.REGISTERED_NODE_UPDATE, (RegisteredNodeUpdateTransactionBody)data.data().as(), RegisteredNodeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.REGISTERED_NODE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SchedulableTransactionBodySchema.REGISTERED_NODE_DELETE, (RegisteredNodeDeleteTransactionBody)data.data().as(), RegisteredNodeDeleteTransactionBody.PROTOBUF);
        }
        // The fee-limit list is written after the one-of branch and adds its byte count to offset
        // like every other field.
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, SchedulableTransactionBodySchema.MAX_CUSTOM_FEES, data.maxCustomFees(), CustomFeeLimit.PROTOBUF);
        // Write the unknown fields if there are any
        for (UnknownField uf : data.getUnknownFields()) {
            // Same tag rebuild as the stream writer, field * 8 plus the wire-type ordinal. Field 7
            // with ordinal 0 gives 56.
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            // The tag is written as an unsigned varint, so large tags such as 8010 take more than
            // one byte and offset moves by that many.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The unknown field's stored bytes are copied in at offset, and the count returned
            // moves offset past them.
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end index. Starting at 10 and ending at 73
        // gives 63.
        return offset - startOffset;
    }

    /**
     * Parses an object from the input data and returns how many bytes were consumed to parse it.
     *
     * @param input The input data to read from.
     * @return The number of bytes consumed from the input to parse the object.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The count is the distance the position moves during the parse, so input positioned
        // partway through a buffer is measured from there.
        final long start = input.position();
        // The parsed record is discarded, and only the movement of the position is used.
        parse(input);
        final long end = input.position();
        // The long difference is cast to int, so a span larger than Integer.MAX_VALUE cannot be
        // reported correctly.
        return (int) (end - start);
    }

    /**
     * Returns the encoded size reported by the record itself.
     *
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(SchedulableTransactionBody data) {
        // Delegates to the record's own size calculation. No input is read and nothing is written.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull SchedulableTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // Compares by fully parsing the input and calling the record's equals. The input position
        // moves past the parsed bytes, and a parse failure throws instead of returning false.
        return item.equals(parse(input));
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public SchedulableTransactionBody getDefaultInstance() {
        // Returns the shared DEFAULT constant rather than a new instance, so callers get the same
        // object each time.
        return SchedulableTransactionBody.DEFAULT;
    }
}
