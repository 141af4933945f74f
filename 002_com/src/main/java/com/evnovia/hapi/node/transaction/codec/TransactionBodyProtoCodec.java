/*
 * Converts TransactionBody records to and from protobuf wire bytes. parse reads the input one tag
 * at a time and keeps each header field in a local variable. It stores whichever body kind appears
 * last in a single OneOf, adds CustomFeeLimit entries to a list, and passes any tag without a case
 * to defaultCase, which rejects, keeps or skips it. It then builds one TransactionBody. The two
 * write methods emit the same fields in ascending field-number order, one to a stream and one into
 * a byte array at an offset, and finish with any kept unknown fields. measure and fastEquals both
 * run a full parse.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
import com.evnovia.hapi.node.contract.EthereumTransactionBody;
import com.evnovia.hapi.node.file.FileAppendTransactionBody;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
import com.evnovia.hapi.node.file.FileDeleteTransactionBody;
import com.evnovia.hapi.node.file.FileUpdateTransactionBody;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.hooks.HookDispatchTransactionBody;
import com.evnovia.hapi.node.hooks.HookStoreTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleCreateTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleSignTransactionBody;
import com.evnovia.hapi.node.token.CryptoAddLiveHashTransactionBody;
import com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteLiveHashTransactionBody;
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
import com.evnovia.hapi.node.transaction.NodeStakeUpdateTransactionBody;
import com.evnovia.hapi.node.transaction.TransactionBody;
import com.evnovia.hapi.node.transaction.TransactionBody.DataOneOfType;
import com.evnovia.hapi.node.transaction.UncheckedSubmitBody;
import com.evnovia.hapi.node.transaction.schema.TransactionBodySchema;
import com.evnovia.hapi.node.tss.LedgerIdPublicationTransactionBody;
import com.evnovia.hapi.node.util.AtomicBatchTransactionBody;
import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.hapi.platform.event.StateSignatureTransaction;
import com.evnovia.hapi.services.auxiliary.blockrecords.MigrationRootHashVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsPartialSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsPreprocessingVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofVoteTransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;

/**
 * Protobuf codec for the transaction body message.
 */
public final class TransactionBodyProtoCodec implements Codec<TransactionBody> {
    /**
     * Static, so every parse through this class shares it. It starts at 1 and never shrinks,
     * because it only rises to the largest unknown-field count a finished parse produced.
     * defaultCase uses it as the starting capacity when it creates a new list. Example: once one
     * body kept 4 unknown fields, each later list starts with capacity 4 even if it ends up
     * holding 1.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * The kind UNSET with a null value. parse starts data from this exact instance, so a body with
     * no body-kind tag returns it unchanged. Neither write method has a branch for UNSET, so such
     * a body emits no oneof field at all.
     */
    public static final OneOf<DataOneOfType> DATA_UNSET = new OneOf<>(DataOneOfType.UNSET, null);

    /**
     * Reads one TransactionBody from the input's position up to its limit. strictMode makes
     * unknown field numbers fail. parseUnknownFields keeps them when not strict. maxDepth limits
     * nesting and drops by one for each nested message. maxSize caps each length prefix and the
     * number of CustomFeeLimit entries, and is also handed to the memo reader. Fields may arrive
     * in any order. A repeated singular field, or a second body kind, replaces the earlier value,
     * while fee entries accumulate. Failures leave as ParseException.
     */
    @Override
    @NonNull
    public TransactionBody parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // This check sits outside the try, so the depth error is thrown directly rather than
        // wrapped. Nested parses receive maxDepth - 1. With maxDepth 0 the top body still parses,
        // but a non-empty nested message is called with -1 and fails here. A zero-length nested
        // message takes the DEFAULT path and never recurses, so it passes even at depth 0.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each local starts at the value an absent field keeps: null for the singular message
            // fields, 0, false and the empty string for scalars, and an immutable empty list for
            // fees. Only the tags actually present overwrite them, so a zero-byte input builds a
            // body made entirely of these starting values.
            TransactionID transactionID = null;
            AccountID nodeAccountID = null;
            long transactionFee = 0L;
            Duration transactionValidDuration = null;
            boolean generateRecord = false;
            String memo = "";
            Key batchKey = null;
            OneOf<DataOneOfType> data = DATA_UNSET;
            List<CustomFeeLimit> maxCustomFees = Collections.emptyList();
            boolean highVolume = false;
            // Stays null until defaultCase keeps an unknown field. If none is kept, the record
            // constructor receives null rather than an empty list, and no allocation happens at
            // all.
            List<UnknownField> unknownFields = null;
            // The loop runs until no bytes remain below the current limit. When this body is
            // itself nested, its caller has narrowed the limit, so the loop stops at the body's
            // own end rather than at the end of the underlying data.
            while (input.hasRemaining()) {
                final int tag;
                // Running out of data while reading a tag ends the loop normally, and the body
                // read so far is returned. Running out inside a field's value is not caught here:
                // that EOFException reaches the outer catch and fails the whole parse as a
                // ParseException.
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }
                // Worked example: tag 58 is binary 111010, so field = 58 >>> 3 = 7 and the low
                // three bits give wire type 2, length-delimited. The switch below matches the
                // whole tag, not the field number. A known field number sent with a different wire
                // type therefore misses its case and falls to default.
                final int field = tag >>> 3;
                // Looked up for every tag but passed on only in the default branch. There, a null
                // result marks an unknown field number and a non-null one marks a known number
                // that arrived with an unexpected wire type.
                final var fieldDefinition = TransactionBodySchema.getField(field);
                // Every case ends with continue, so none falls through into the next one. Each
                // case reads exactly one field value and leaves the input at the next tag.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2. The nested TransactionID is read with
                    // the length-checked pattern traced step by step on the following lines. Every
                    // later message case repeats that pattern with its own type, its own error
                    // label and its own destination.
                    case 10:
                        // field transactionID type:TransactionID
                        final TransactionID value;
                        // The length prefix counts only the nested message body, not its tag or
                        // the prefix itself. Example: the bytes 0A 05 followed by five body bytes
                        // give tag 10 and length 5.
                        final int length = input.readVarInt(false);
                        // A zero length means an empty nested message, so the shared DEFAULT
                        // instance is used and nothing more is read. Example: the bytes 0A 00
                        // leave transactionID equal to TransactionID.DEFAULT, not null. The field
                        // is therefore present but empty, which differs from an absent tag 10.
                        if (length == 0) {
                            value = TransactionID.DEFAULT;
                        } else {
                            // An oversized prefix is rejected before the limit is touched or any
                            // nested parse starts. Example: with maxSize 1024, a prefix of 2000
                            // fails with "transactionID size 2000 is greater than max 1024". The
                            // outer catch rethrows that ParseException unchanged.
                            if (length > maxSize) {
                                throw new ParseException("transactionID size " + length + " is greater than max "
                                        + (maxSize));
                            }
                            // Both values are saved. The limit can then be narrowed to this
                            // message and restored afterwards, and the bytes the nested parse
                            // consumed can be checked.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // The sum is computed in long because startPos is a long. Example:
                                // at position 40 with limit 50, a prefix of 20 would end at 60,
                                // past the limit. That throws BufferUnderflowException, which the
                                // outer catch wraps as a ParseException.
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested codec's own hasRemaining
                                // loop stop at this message's last byte. Without it, the nested
                                // parse would read on into the TransactionBody fields that follow.
                                input.limit(startPos + length);
                                // maxDepth - 1 charges one level of nesting. strictMode,
                                // parseUnknownFields and maxSize pass through unchanged, so the
                                // same size cap applies at each level.
                                value = TransactionID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at the narrowed limit.
                                // Example: startPos 40 and length 12 require position 52
                                // afterwards. Stopping at 50 throws BufferOverflowException, which
                                // is later wrapped as a ParseException.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs after success and after every failure. The caller's limit
                                // is therefore back in place before the next tag is read or before
                                // an exception leaves this case.
                                input.limit(oldLimit);
                            }
                        }
                        // The value is assigned, not merged. If tag 10 appears twice, the later
                        // TransactionID replaces the earlier one entirely, including its own
                        // nested fields.
                        transactionID = value;
                        continue;
                    // Tag 18 is field 2, wire type 2: 2 × 8 + 2 = 18. A nested AccountID is read
                    // with the same bounds and depth checks as tag 10. An oversized value is
                    // reported as nodeAccountID, and a later tag 18 replaces an earlier one.
                    case 18:
                        // field nodeAccountID type:AccountID
                        final AccountID value1;
                        final int length1 = input.readVarInt(false);
                        if (length1 == 0) {
                            value1 = AccountID.DEFAULT;
                        } else {
                            if (length1 > maxSize) {
                                throw new ParseException("nodeAccountID size " + length1 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length1 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length1);
                                value1 = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length1 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        nodeAccountID = value1;
                        continue;
                    // Tag 24 is field 3, wire type 0, a varint with no length prefix.
                    // ProtoParserTools.readUint64 decodes it straight into a Java long, so this
                    // field needs no limit narrowing and no maxSize check.
                    case 24:
                        // field transactionFee type:uint64 size:1-10
                        final long value2 = ProtoParserTools.readUint64(input);
                        transactionFee = value2;
                        continue;
                    // Tag 34 is field 4, wire type 2, a nested Duration. A zero-length value gives
                    // Duration.DEFAULT, while a body without tag 34 keeps null. Both write methods
                    // receive whichever of the two was parsed.
                    case 34:
                        // field transactionValidDuration type:Duration
                        final Duration value3;
                        final int length2 = input.readVarInt(false);
                        if (length2 == 0) {
                            value3 = Duration.DEFAULT;
                        } else {
                            if (length2 > maxSize) {
                                throw new ParseException("transactionValidDuration size " + length2 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length2 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length2);
                                value3 = Duration.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length2 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        transactionValidDuration = value3;
                        continue;
                    // Tag 40 is field 5, wire type 0. The varint is read as a boolean by
                    // ProtoParserTools.readBool. A second tag 40 overwrites the first.
                    case 40:
                        // field generateRecord type:bool
                        final boolean value4 = ProtoParserTools.readBool(input);
                        generateRecord = value4;
                        continue;
                    // Tag 50 is field 6, wire type 2. maxSize is passed to
                    // ProtoParserTools.readString along with the input, and a later tag 50
                    // replaces the earlier memo string.
                    case 50:
                        // field memo type:string
                        final String value5 = ProtoParserTools.readString(input, maxSize);
                        memo = value5;
                        continue;
                    // Tag 58 is field 7, wire type 2, and starts the body-kind cases. Each of
                    // those cases assigns a fresh OneOf to data, so when two kinds arrive only the
                    // last one survives. Example: tag 58 followed by tag 114 yields
                    // CRYPTO_TRANSFER, and the contract call is discarded.
                    case 58:
                        // field data type:ContractCallTransactionBody
                        final ContractCallTransactionBody value6;
                        final int length3 = input.readVarInt(false);
                        if (length3 == 0) {
                            value6 = ContractCallTransactionBody.DEFAULT;
                        } else {
                            if (length3 > maxSize) {
                                throw new ParseException("contractCall size " + length3 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length3 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length3);
                                value6 = ContractCallTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length3 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Pairs the CONTRACT_CALL kind with the parsed value. Both write methods
                        // later cast data().as() back to ContractCallTransactionBody, and only
                        // when kind() is CONTRACT_CALL, so the kind and the stored type must stay
                        // in step.
                        data = new OneOf<>(DataOneOfType.CONTRACT_CALL, value6);
                        continue;
                    // Tag 66 is field 8, wire type 2, a ContractCreateTransactionBody stored as
                    // CONTRACT_CREATE_INSTANCE. A zero-length value still selects this kind, with
                    // ContractCreateTransactionBody.DEFAULT as its value, so an empty body kind
                    // differs from UNSET.
                    case 66:
                        // field data type:ContractCreateTransactionBody
                        final ContractCreateTransactionBody value7;
                        final int length4 = input.readVarInt(false);
                        if (length4 == 0) {
                            value7 = ContractCreateTransactionBody.DEFAULT;
                        } else {
                            if (length4 > maxSize) {
                                throw new ParseException("contractCreateInstance size " + length4 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length4 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length4);
                                value7 = ContractCreateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length4 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONTRACT_CREATE_INSTANCE, value7);
                        continue;
                    // Tag 74 is field 9, wire type 2. The parsed ContractUpdateTransactionBody
                    // becomes CONTRACT_UPDATE_INSTANCE and replaces any body kind read before it.
                    // Oversized input is labelled contractUpdateInstance.
                    case 74:
                        // field data type:ContractUpdateTransactionBody
                        final ContractUpdateTransactionBody value8;
                        final int length5 = input.readVarInt(false);
                        if (length5 == 0) {
                            value8 = ContractUpdateTransactionBody.DEFAULT;
                        } else {
                            if (length5 > maxSize) {
                                throw new ParseException("contractUpdateInstance size " + length5 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length5 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length5);
                                value8 = ContractUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length5 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONTRACT_UPDATE_INSTANCE, value8);
                        continue;
                    // Tag 82 is field 10, since 82 >>> 3 = 10 and 82 & 7 = 2. The value is a
                    // CryptoAddLiveHashTransactionBody stored as CRYPTO_ADD_LIVE_HASH. A prefix
                    // over maxSize fails with "cryptoAddLiveHash size N is greater than max M".
                    case 82:
                        // field data type:CryptoAddLiveHashTransactionBody
                        final CryptoAddLiveHashTransactionBody value9;
                        final int length6 = input.readVarInt(false);
                        if (length6 == 0) {
                            value9 = CryptoAddLiveHashTransactionBody.DEFAULT;
                        } else {
                            if (length6 > maxSize) {
                                throw new ParseException("cryptoAddLiveHash size " + length6 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length6 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length6);
                                value9 = CryptoAddLiveHashTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length6 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_ADD_LIVE_HASH, value9);
                        continue;
                    // Tag 90 is field 11, wire type 2. A CryptoCreateTransactionBody becomes
                    // CRYPTO_CREATE_ACCOUNT. Example: with maxSize 50, a prefix of 60 fails as
                    // "cryptoCreateAccount size 60 is greater than max 50".
                    case 90:
                        // field data type:CryptoCreateTransactionBody
                        final CryptoCreateTransactionBody value10;
                        final int length7 = input.readVarInt(false);
                        if (length7 == 0) {
                            value10 = CryptoCreateTransactionBody.DEFAULT;
                        } else {
                            if (length7 > maxSize) {
                                throw new ParseException("cryptoCreateAccount size " + length7 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length7 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length7);
                                value10 = CryptoCreateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length7 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_CREATE_ACCOUNT, value10);
                        continue;
                    // Tag 98 is field 12, wire type 2. A CryptoDeleteTransactionBody is parsed one
                    // depth level down and stored as CRYPTO_DELETE.
                    case 98:
                        // field data type:CryptoDeleteTransactionBody
                        final CryptoDeleteTransactionBody value11;
                        final int length8 = input.readVarInt(false);
                        if (length8 == 0) {
                            value11 = CryptoDeleteTransactionBody.DEFAULT;
                        } else {
                            if (length8 > maxSize) {
                                throw new ParseException("cryptoDelete size " + length8 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length8 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length8);
                                value11 = CryptoDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length8 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_DELETE, value11);
                        continue;
                    // Tag 106 is field 13: 13 × 8 + 2 = 106. A CryptoDeleteLiveHashTransactionBody
                    // becomes CRYPTO_DELETE_LIVE_HASH. Bytes beyond its length prefix stay for the
                    // next tag because the limit is narrowed around it.
                    case 106:
                        // field data type:CryptoDeleteLiveHashTransactionBody
                        final CryptoDeleteLiveHashTransactionBody value12;
                        final int length9 = input.readVarInt(false);
                        if (length9 == 0) {
                            value12 = CryptoDeleteLiveHashTransactionBody.DEFAULT;
                        } else {
                            if (length9 > maxSize) {
                                throw new ParseException("cryptoDeleteLiveHash size " + length9 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length9 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length9);
                                value12 = CryptoDeleteLiveHashTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length9 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_LIVE_HASH, value12);
                        continue;
                    // Tag 114 is field 14, wire type 2. A CryptoTransferTransactionBody becomes
                    // CRYPTO_TRANSFER. Like every nested body it receives maxDepth - 1, so the
                    // messages inside it get one level less again.
                    case 114:
                        // field data type:CryptoTransferTransactionBody
                        final CryptoTransferTransactionBody value13;
                        final int length10 = input.readVarInt(false);
                        if (length10 == 0) {
                            value13 = CryptoTransferTransactionBody.DEFAULT;
                        } else {
                            if (length10 > maxSize) {
                                throw new ParseException("cryptoTransfer size " + length10 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length10 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length10);
                                value13 = CryptoTransferTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length10 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_TRANSFER, value13);
                        continue;
                    // Tag 122 is field 15, wire type 2, and is the last tag in this switch that
                    // fits in a one-byte varint. Field 16 needs tag 130, which is over 127 and so
                    // takes two bytes. The value becomes CRYPTO_UPDATE_ACCOUNT.
                    case 122:
                        // field data type:CryptoUpdateTransactionBody
                        final CryptoUpdateTransactionBody value14;
                        final int length11 = input.readVarInt(false);
                        if (length11 == 0) {
                            value14 = CryptoUpdateTransactionBody.DEFAULT;
                        } else {
                            if (length11 > maxSize) {
                                throw new ParseException("cryptoUpdateAccount size " + length11 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length11 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length11);
                                value14 = CryptoUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length11 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_UPDATE_ACCOUNT, value14);
                        continue;
                    // Tag 130 is field 16, wire type 2. Its varint is the two bytes 0x82 0x01,
                    // which readVarInt combines into 130 before the switch. A
                    // FileAppendTransactionBody becomes FILE_APPEND.
                    case 130:
                        // field data type:FileAppendTransactionBody
                        final FileAppendTransactionBody value15;
                        final int length12 = input.readVarInt(false);
                        if (length12 == 0) {
                            value15 = FileAppendTransactionBody.DEFAULT;
                        } else {
                            if (length12 > maxSize) {
                                throw new ParseException("fileAppend size " + length12 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length12 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length12);
                                value15 = FileAppendTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length12 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.FILE_APPEND, value15);
                        continue;
                    // Tag 138 is field 17, wire type 2. A FileCreateTransactionBody becomes
                    // FILE_CREATE, and an empty value yields FileCreateTransactionBody.DEFAULT
                    // under that kind.
                    case 138:
                        // field data type:FileCreateTransactionBody
                        final FileCreateTransactionBody value16;
                        final int length13 = input.readVarInt(false);
                        if (length13 == 0) {
                            value16 = FileCreateTransactionBody.DEFAULT;
                        } else {
                            if (length13 > maxSize) {
                                throw new ParseException("fileCreate size " + length13 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length13 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length13);
                                value16 = FileCreateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length13 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.FILE_CREATE, value16);
                        continue;
                    // Tag 146 is field 18: 18 × 8 + 2 = 146. A FileDeleteTransactionBody becomes
                    // FILE_DELETE. An oversized prefix is reported as fileDelete.
                    case 146:
                        // field data type:FileDeleteTransactionBody
                        final FileDeleteTransactionBody value17;
                        final int length14 = input.readVarInt(false);
                        if (length14 == 0) {
                            value17 = FileDeleteTransactionBody.DEFAULT;
                        } else {
                            if (length14 > maxSize) {
                                throw new ParseException("fileDelete size " + length14 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length14 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length14);
                                value17 = FileDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length14 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.FILE_DELETE, value17);
                        continue;
                    // Tag 154 is field 19, wire type 2. A FileUpdateTransactionBody becomes
                    // FILE_UPDATE, replacing any earlier body kind.
                    case 154:
                        // field data type:FileUpdateTransactionBody
                        final FileUpdateTransactionBody value18;
                        final int length15 = input.readVarInt(false);
                        if (length15 == 0) {
                            value18 = FileUpdateTransactionBody.DEFAULT;
                        } else {
                            if (length15 > maxSize) {
                                throw new ParseException("fileUpdate size " + length15 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length15 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length15);
                                value18 = FileUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length15 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.FILE_UPDATE, value18);
                        continue;
                    // Tag 162 is field 20, wire type 2. A SystemDeleteTransactionBody becomes
                    // SYSTEM_DELETE. Example: prefix 8 at position 30 requires position 38 after
                    // the nested parse.
                    case 162:
                        // field data type:SystemDeleteTransactionBody
                        final SystemDeleteTransactionBody value19;
                        final int length16 = input.readVarInt(false);
                        if (length16 == 0) {
                            value19 = SystemDeleteTransactionBody.DEFAULT;
                        } else {
                            if (length16 > maxSize) {
                                throw new ParseException("systemDelete size " + length16 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length16 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length16);
                                value19 = SystemDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length16 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.SYSTEM_DELETE, value19);
                        continue;
                    // Tag 170 is field 21, wire type 2. A SystemUndeleteTransactionBody becomes
                    // SYSTEM_UNDELETE. The bounds check uses the limit as it stood before this
                    // field.
                    case 170:
                        // field data type:SystemUndeleteTransactionBody
                        final SystemUndeleteTransactionBody value20;
                        final int length17 = input.readVarInt(false);
                        if (length17 == 0) {
                            value20 = SystemUndeleteTransactionBody.DEFAULT;
                        } else {
                            if (length17 > maxSize) {
                                throw new ParseException("systemUndelete size " + length17 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length17 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length17);
                                value20 = SystemUndeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length17 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.SYSTEM_UNDELETE, value20);
                        continue;
                    // Tag 178 is field 22, wire type 2. Its value is a
                    // ContractDeleteTransactionBody stored as CONTRACT_DELETE_INSTANCE, which sits
                    // between the file and freeze cases by field number rather than beside the
                    // other contract kinds.
                    case 178:
                        // field data type:ContractDeleteTransactionBody
                        final ContractDeleteTransactionBody value21;
                        final int length18 = input.readVarInt(false);
                        if (length18 == 0) {
                            value21 = ContractDeleteTransactionBody.DEFAULT;
                        } else {
                            if (length18 > maxSize) {
                                throw new ParseException("contractDeleteInstance size " + length18 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length18 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length18);
                                value21 = ContractDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length18 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONTRACT_DELETE_INSTANCE, value21);
                        continue;
                    // Tag 186 is field 23, wire type 2. A FreezeTransactionBody becomes FREEZE.
                    // Example: with maxSize 100, a prefix of 101 fails as "freeze size 101 is
                    // greater than max 100".
                    case 186:
                        // field data type:FreezeTransactionBody
                        final FreezeTransactionBody value22;
                        final int length19 = input.readVarInt(false);
                        if (length19 == 0) {
                            value22 = FreezeTransactionBody.DEFAULT;
                        } else {
                            if (length19 > maxSize) {
                                throw new ParseException("freeze size " + length19 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length19 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length19);
                                value22 = FreezeTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length19 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.FREEZE, value22);
                        continue;
                    // Tag 194 is field 24, wire type 2. A ConsensusCreateTopicTransactionBody
                    // becomes CONSENSUS_CREATE_TOPIC.
                    case 194:
                        // field data type:ConsensusCreateTopicTransactionBody
                        final ConsensusCreateTopicTransactionBody value23;
                        final int length20 = input.readVarInt(false);
                        if (length20 == 0) {
                            value23 = ConsensusCreateTopicTransactionBody.DEFAULT;
                        } else {
                            if (length20 > maxSize) {
                                throw new ParseException("consensusCreateTopic size " + length20 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length20 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length20);
                                value23 = ConsensusCreateTopicTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length20 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONSENSUS_CREATE_TOPIC, value23);
                        continue;
                    // Tag 202 is field 25: 25 × 8 + 2 = 202. A ConsensusUpdateTopicTransactionBody
                    // becomes CONSENSUS_UPDATE_TOPIC.
                    case 202:
                        // field data type:ConsensusUpdateTopicTransactionBody
                        final ConsensusUpdateTopicTransactionBody value24;
                        final int length21 = input.readVarInt(false);
                        if (length21 == 0) {
                            value24 = ConsensusUpdateTopicTransactionBody.DEFAULT;
                        } else {
                            if (length21 > maxSize) {
                                throw new ParseException("consensusUpdateTopic size " + length21 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length21 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length21);
                                value24 = ConsensusUpdateTopicTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length21 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONSENSUS_UPDATE_TOPIC, value24);
                        continue;
                    // Tag 210 is field 26, wire type 2. A ConsensusDeleteTopicTransactionBody
                    // becomes CONSENSUS_DELETE_TOPIC. Oversized values are labelled
                    // consensusDeleteTopic.
                    case 210:
                        // field data type:ConsensusDeleteTopicTransactionBody
                        final ConsensusDeleteTopicTransactionBody value25;
                        final int length22 = input.readVarInt(false);
                        if (length22 == 0) {
                            value25 = ConsensusDeleteTopicTransactionBody.DEFAULT;
                        } else {
                            if (length22 > maxSize) {
                                throw new ParseException("consensusDeleteTopic size " + length22 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length22 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length22);
                                value25 = ConsensusDeleteTopicTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length22 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONSENSUS_DELETE_TOPIC, value25);
                        continue;
                    // Tag 218 is field 27, wire type 2. A ConsensusSubmitMessageTransactionBody
                    // becomes CONSENSUS_SUBMIT_MESSAGE. Its size is checked against the same
                    // maxSize as every other nested message.
                    case 218:
                        // field data type:ConsensusSubmitMessageTransactionBody
                        final ConsensusSubmitMessageTransactionBody value26;
                        final int length23 = input.readVarInt(false);
                        if (length23 == 0) {
                            value26 = ConsensusSubmitMessageTransactionBody.DEFAULT;
                        } else {
                            if (length23 > maxSize) {
                                throw new ParseException("consensusSubmitMessage size " + length23 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length23 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length23);
                                value26 = ConsensusSubmitMessageTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length23 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, value26);
                        continue;
                    // Tag 226 is field 28, wire type 2. An UncheckedSubmitBody becomes
                    // UNCHECKED_SUBMIT. This is one of the few body types imported from the
                    // transaction package itself.
                    case 226:
                        // field data type:UncheckedSubmitBody
                        final UncheckedSubmitBody value27;
                        final int length24 = input.readVarInt(false);
                        if (length24 == 0) {
                            value27 = UncheckedSubmitBody.DEFAULT;
                        } else {
                            if (length24 > maxSize) {
                                throw new ParseException("uncheckedSubmit size " + length24 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length24 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length24);
                                value27 = UncheckedSubmitBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length24 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.UNCHECKED_SUBMIT, value27);
                        continue;
                    // Tag 234 is field 29, wire type 2, a TokenCreateTransactionBody stored as
                    // TOKEN_CREATION. The switch has no case for field 30 (tag 242), so that tag
                    // reaches defaultCase.
                    case 234:
                        // field data type:TokenCreateTransactionBody
                        final TokenCreateTransactionBody value28;
                        final int length25 = input.readVarInt(false);
                        if (length25 == 0) {
                            value28 = TokenCreateTransactionBody.DEFAULT;
                        } else {
                            if (length25 > maxSize) {
                                throw new ParseException("tokenCreation size " + length25 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length25 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length25);
                                value28 = TokenCreateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length25 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_CREATION, value28);
                        continue;
                    // Tag 250 is field 31: 31 × 8 + 2 = 250. A TokenFreezeAccountTransactionBody
                    // becomes TOKEN_FREEZE. An oversized prefix is reported as tokenFreeze.
                    case 250:
                        // field data type:TokenFreezeAccountTransactionBody
                        final TokenFreezeAccountTransactionBody value29;
                        final int length26 = input.readVarInt(false);
                        if (length26 == 0) {
                            value29 = TokenFreezeAccountTransactionBody.DEFAULT;
                        } else {
                            if (length26 > maxSize) {
                                throw new ParseException("tokenFreeze size " + length26 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length26 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length26);
                                value29 = TokenFreezeAccountTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length26 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_FREEZE, value29);
                        continue;
                    // Tag 258 is field 32, wire type 2. A TokenUnfreezeAccountTransactionBody
                    // becomes TOKEN_UNFREEZE.
                    case 258:
                        // field data type:TokenUnfreezeAccountTransactionBody
                        final TokenUnfreezeAccountTransactionBody value30;
                        final int length27 = input.readVarInt(false);
                        if (length27 == 0) {
                            value30 = TokenUnfreezeAccountTransactionBody.DEFAULT;
                        } else {
                            if (length27 > maxSize) {
                                throw new ParseException("tokenUnfreeze size " + length27 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length27 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length27);
                                value30 = TokenUnfreezeAccountTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length27 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_UNFREEZE, value30);
                        continue;
                    // Tag 266 is field 33, wire type 2. A TokenGrantKycTransactionBody becomes
                    // TOKEN_GRANT_KYC.
                    case 266:
                        // field data type:TokenGrantKycTransactionBody
                        final TokenGrantKycTransactionBody value31;
                        final int length28 = input.readVarInt(false);
                        if (length28 == 0) {
                            value31 = TokenGrantKycTransactionBody.DEFAULT;
                        } else {
                            if (length28 > maxSize) {
                                throw new ParseException("tokenGrantKyc size " + length28 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length28 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length28);
                                value31 = TokenGrantKycTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length28 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_GRANT_KYC, value31);
                        continue;
                    // Tag 274 is field 34, wire type 2. A TokenRevokeKycTransactionBody becomes
                    // TOKEN_REVOKE_KYC and replaces a grant read earlier in the same body.
                    case 274:
                        // field data type:TokenRevokeKycTransactionBody
                        final TokenRevokeKycTransactionBody value32;
                        final int length29 = input.readVarInt(false);
                        if (length29 == 0) {
                            value32 = TokenRevokeKycTransactionBody.DEFAULT;
                        } else {
                            if (length29 > maxSize) {
                                throw new ParseException("tokenRevokeKyc size " + length29 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length29 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length29);
                                value32 = TokenRevokeKycTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length29 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_REVOKE_KYC, value32);
                        continue;
                    // Tag 282 is field 35, wire type 2. A TokenDeleteTransactionBody becomes
                    // TOKEN_DELETION. Errors for oversized input name it tokenDeletion.
                    case 282:
                        // field data type:TokenDeleteTransactionBody
                        final TokenDeleteTransactionBody value33;
                        final int length30 = input.readVarInt(false);
                        if (length30 == 0) {
                            value33 = TokenDeleteTransactionBody.DEFAULT;
                        } else {
                            if (length30 > maxSize) {
                                throw new ParseException("tokenDeletion size " + length30 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length30 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length30);
                                value33 = TokenDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length30 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_DELETION, value33);
                        continue;
                    // Tag 290 is field 36: 36 × 8 + 2 = 290. A TokenUpdateTransactionBody becomes
                    // TOKEN_UPDATE.
                    case 290:
                        // field data type:TokenUpdateTransactionBody
                        final TokenUpdateTransactionBody value34;
                        final int length31 = input.readVarInt(false);
                        if (length31 == 0) {
                            value34 = TokenUpdateTransactionBody.DEFAULT;
                        } else {
                            if (length31 > maxSize) {
                                throw new ParseException("tokenUpdate size " + length31 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length31 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length31);
                                value34 = TokenUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length31 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_UPDATE, value34);
                        continue;
                    // Tag 298 is field 37, wire type 2. A TokenMintTransactionBody becomes
                    // TOKEN_MINT, parsed inside a limit narrowed to its own prefix length.
                    case 298:
                        // field data type:TokenMintTransactionBody
                        final TokenMintTransactionBody value35;
                        final int length32 = input.readVarInt(false);
                        if (length32 == 0) {
                            value35 = TokenMintTransactionBody.DEFAULT;
                        } else {
                            if (length32 > maxSize) {
                                throw new ParseException("tokenMint size " + length32 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length32 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length32);
                                value35 = TokenMintTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length32 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_MINT, value35);
                        continue;
                    // Tag 306 is field 38, wire type 2. A TokenBurnTransactionBody becomes
                    // TOKEN_BURN.
                    case 306:
                        // field data type:TokenBurnTransactionBody
                        final TokenBurnTransactionBody value36;
                        final int length33 = input.readVarInt(false);
                        if (length33 == 0) {
                            value36 = TokenBurnTransactionBody.DEFAULT;
                        } else {
                            if (length33 > maxSize) {
                                throw new ParseException("tokenBurn size " + length33 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length33 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length33);
                                value36 = TokenBurnTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length33 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_BURN, value36);
                        continue;
                    // Tag 314 is field 39, wire type 2. A TokenWipeAccountTransactionBody becomes
                    // TOKEN_WIPE. Oversized input is labelled tokenWipe.
                    case 314:
                        // field data type:TokenWipeAccountTransactionBody
                        final TokenWipeAccountTransactionBody value37;
                        final int length34 = input.readVarInt(false);
                        if (length34 == 0) {
                            value37 = TokenWipeAccountTransactionBody.DEFAULT;
                        } else {
                            if (length34 > maxSize) {
                                throw new ParseException("tokenWipe size " + length34 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length34 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length34);
                                value37 = TokenWipeAccountTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length34 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_WIPE, value37);
                        continue;
                    // Tag 322 is field 40: 40 × 8 + 2 = 322. A TokenAssociateTransactionBody
                    // becomes TOKEN_ASSOCIATE.
                    case 322:
                        // field data type:TokenAssociateTransactionBody
                        final TokenAssociateTransactionBody value38;
                        final int length35 = input.readVarInt(false);
                        if (length35 == 0) {
                            value38 = TokenAssociateTransactionBody.DEFAULT;
                        } else {
                            if (length35 > maxSize) {
                                throw new ParseException("tokenAssociate size " + length35 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length35 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length35);
                                value38 = TokenAssociateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length35 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_ASSOCIATE, value38);
                        continue;
                    // Tag 330 is field 41, wire type 2. A TokenDissociateTransactionBody becomes
                    // TOKEN_DISSOCIATE, replacing an associate kind read before it.
                    case 330:
                        // field data type:TokenDissociateTransactionBody
                        final TokenDissociateTransactionBody value39;
                        final int length36 = input.readVarInt(false);
                        if (length36 == 0) {
                            value39 = TokenDissociateTransactionBody.DEFAULT;
                        } else {
                            if (length36 > maxSize) {
                                throw new ParseException("tokenDissociate size " + length36 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length36 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length36);
                                value39 = TokenDissociateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length36 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_DISSOCIATE, value39);
                        continue;
                    // Tag 338 is field 42, wire type 2. A ScheduleCreateTransactionBody becomes
                    // SCHEDULE_CREATE. Its own nested content is limited by the maxDepth - 1 it
                    // receives.
                    case 338:
                        // field data type:ScheduleCreateTransactionBody
                        final ScheduleCreateTransactionBody value40;
                        final int length37 = input.readVarInt(false);
                        if (length37 == 0) {
                            value40 = ScheduleCreateTransactionBody.DEFAULT;
                        } else {
                            if (length37 > maxSize) {
                                throw new ParseException("scheduleCreate size " + length37 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length37 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length37);
                                value40 = ScheduleCreateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length37 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.SCHEDULE_CREATE, value40);
                        continue;
                    // Tag 346 is field 43, wire type 2. A ScheduleDeleteTransactionBody becomes
                    // SCHEDULE_DELETE.
                    case 346:
                        // field data type:ScheduleDeleteTransactionBody
                        final ScheduleDeleteTransactionBody value41;
                        final int length38 = input.readVarInt(false);
                        if (length38 == 0) {
                            value41 = ScheduleDeleteTransactionBody.DEFAULT;
                        } else {
                            if (length38 > maxSize) {
                                throw new ParseException("scheduleDelete size " + length38 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length38 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length38);
                                value41 = ScheduleDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length38 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.SCHEDULE_DELETE, value41);
                        continue;
                    // Tag 354 is field 44: 44 × 8 + 2 = 354. A ScheduleSignTransactionBody becomes
                    // SCHEDULE_SIGN.
                    case 354:
                        // field data type:ScheduleSignTransactionBody
                        final ScheduleSignTransactionBody value42;
                        final int length39 = input.readVarInt(false);
                        if (length39 == 0) {
                            value42 = ScheduleSignTransactionBody.DEFAULT;
                        } else {
                            if (length39 > maxSize) {
                                throw new ParseException("scheduleSign size " + length39 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length39 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length39);
                                value42 = ScheduleSignTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length39 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.SCHEDULE_SIGN, value42);
                        continue;
                    // Tag 362 is field 45, wire type 2. A TokenFeeScheduleUpdateTransactionBody
                    // becomes TOKEN_FEE_SCHEDULE_UPDATE. Its error label uses the snake_case name
                    // token_fee_schedule_update.
                    case 362:
                        // field data type:TokenFeeScheduleUpdateTransactionBody
                        final TokenFeeScheduleUpdateTransactionBody value43;
                        final int length40 = input.readVarInt(false);
                        if (length40 == 0) {
                            value43 = TokenFeeScheduleUpdateTransactionBody.DEFAULT;
                        } else {
                            if (length40 > maxSize) {
                                throw new ParseException("token_fee_schedule_update size " + length40 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length40 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length40);
                                value43 = TokenFeeScheduleUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length40 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE, value43);
                        continue;
                    // Tag 370 is field 46, wire type 2. A TokenPauseTransactionBody becomes
                    // TOKEN_PAUSE. Oversized input is labelled token_pause.
                    case 370:
                        // field data type:TokenPauseTransactionBody
                        final TokenPauseTransactionBody value44;
                        final int length41 = input.readVarInt(false);
                        if (length41 == 0) {
                            value44 = TokenPauseTransactionBody.DEFAULT;
                        } else {
                            if (length41 > maxSize) {
                                throw new ParseException("token_pause size " + length41 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length41 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length41);
                                value44 = TokenPauseTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length41 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_PAUSE, value44);
                        continue;
                    // Tag 378 is field 47, wire type 2. A TokenUnpauseTransactionBody becomes
                    // TOKEN_UNPAUSE.
                    case 378:
                        // field data type:TokenUnpauseTransactionBody
                        final TokenUnpauseTransactionBody value45;
                        final int length42 = input.readVarInt(false);
                        if (length42 == 0) {
                            value45 = TokenUnpauseTransactionBody.DEFAULT;
                        } else {
                            if (length42 > maxSize) {
                                throw new ParseException("token_unpause size " + length42 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length42 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length42);
                                value45 = TokenUnpauseTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length42 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_UNPAUSE, value45);
                        continue;
                    // Tag 386 is field 48: 48 × 8 + 2 = 386. A
                    // CryptoApproveAllowanceTransactionBody becomes CRYPTO_APPROVE_ALLOWANCE.
                    case 386:
                        // field data type:CryptoApproveAllowanceTransactionBody
                        final CryptoApproveAllowanceTransactionBody value46;
                        final int length43 = input.readVarInt(false);
                        if (length43 == 0) {
                            value46 = CryptoApproveAllowanceTransactionBody.DEFAULT;
                        } else {
                            if (length43 > maxSize) {
                                throw new ParseException("cryptoApproveAllowance size " + length43 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length43 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length43);
                                value46 = CryptoApproveAllowanceTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length43 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_APPROVE_ALLOWANCE, value46);
                        continue;
                    // Tag 394 is field 49, wire type 2. A CryptoDeleteAllowanceTransactionBody
                    // becomes CRYPTO_DELETE_ALLOWANCE.
                    case 394:
                        // field data type:CryptoDeleteAllowanceTransactionBody
                        final CryptoDeleteAllowanceTransactionBody value47;
                        final int length44 = input.readVarInt(false);
                        if (length44 == 0) {
                            value47 = CryptoDeleteAllowanceTransactionBody.DEFAULT;
                        } else {
                            if (length44 > maxSize) {
                                throw new ParseException("cryptoDeleteAllowance size " + length44 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length44 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length44);
                                value47 = CryptoDeleteAllowanceTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length44 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_ALLOWANCE, value47);
                        continue;
                    // Tag 402 is field 50, wire type 2. An EthereumTransactionBody becomes
                    // ETHEREUM_TRANSACTION. Example: with maxSize 4096, a 5000-byte prefix fails
                    // before any of it is read.
                    case 402:
                        // field data type:EthereumTransactionBody
                        final EthereumTransactionBody value48;
                        final int length45 = input.readVarInt(false);
                        if (length45 == 0) {
                            value48 = EthereumTransactionBody.DEFAULT;
                        } else {
                            if (length45 > maxSize) {
                                throw new ParseException("ethereumTransaction size " + length45 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length45 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length45);
                                value48 = EthereumTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length45 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.ETHEREUM_TRANSACTION, value48);
                        continue;
                    // Tag 410 is field 51, wire type 2. A NodeStakeUpdateTransactionBody becomes
                    // NODE_STAKE_UPDATE. Its error label is node_stake_update.
                    case 410:
                        // field data type:NodeStakeUpdateTransactionBody
                        final NodeStakeUpdateTransactionBody value49;
                        final int length46 = input.readVarInt(false);
                        if (length46 == 0) {
                            value49 = NodeStakeUpdateTransactionBody.DEFAULT;
                        } else {
                            if (length46 > maxSize) {
                                throw new ParseException("node_stake_update size " + length46 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length46 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length46);
                                value49 = NodeStakeUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length46 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.NODE_STAKE_UPDATE, value49);
                        continue;
                    // Tag 418 is field 52: 52 × 8 + 2 = 418. A UtilPrngTransactionBody becomes
                    // UTIL_PRNG. A zero-length value selects the kind with
                    // UtilPrngTransactionBody.DEFAULT.
                    case 418:
                        // field data type:UtilPrngTransactionBody
                        final UtilPrngTransactionBody value50;
                        final int length47 = input.readVarInt(false);
                        if (length47 == 0) {
                            value50 = UtilPrngTransactionBody.DEFAULT;
                        } else {
                            if (length47 > maxSize) {
                                throw new ParseException("util_prng size " + length47 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length47 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length47);
                                value50 = UtilPrngTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length47 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.UTIL_PRNG, value50);
                        continue;
                    // Tag 426 is field 53, wire type 2. A TokenUpdateNftsTransactionBody becomes
                    // TOKEN_UPDATE_NFTS.
                    case 426:
                        // field data type:TokenUpdateNftsTransactionBody
                        final TokenUpdateNftsTransactionBody value51;
                        final int length48 = input.readVarInt(false);
                        if (length48 == 0) {
                            value51 = TokenUpdateNftsTransactionBody.DEFAULT;
                        } else {
                            if (length48 > maxSize) {
                                throw new ParseException("token_update_nfts size " + length48 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length48 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length48);
                                value51 = TokenUpdateNftsTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length48 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_UPDATE_NFTS, value51);
                        continue;
                    // Tag 434 is field 54, wire type 2. A NodeCreateTransactionBody becomes
                    // NODE_CREATE.
                    case 434:
                        // field data type:NodeCreateTransactionBody
                        final NodeCreateTransactionBody value52;
                        final int length49 = input.readVarInt(false);
                        if (length49 == 0) {
                            value52 = NodeCreateTransactionBody.DEFAULT;
                        } else {
                            if (length49 > maxSize) {
                                throw new ParseException("nodeCreate size " + length49 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length49 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length49);
                                value52 = NodeCreateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length49 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.NODE_CREATE, value52);
                        continue;
                    // Tag 442 is field 55, wire type 2. A NodeUpdateTransactionBody becomes
                    // NODE_UPDATE.
                    case 442:
                        // field data type:NodeUpdateTransactionBody
                        final NodeUpdateTransactionBody value53;
                        final int length50 = input.readVarInt(false);
                        if (length50 == 0) {
                            value53 = NodeUpdateTransactionBody.DEFAULT;
                        } else {
                            if (length50 > maxSize) {
                                throw new ParseException("nodeUpdate size " + length50 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length50 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length50);
                                value53 = NodeUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length50 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.NODE_UPDATE, value53);
                        continue;
                    // Tag 450 is field 56: 56 × 8 + 2 = 450. A NodeDeleteTransactionBody becomes
                    // NODE_DELETE.
                    case 450:
                        // field data type:NodeDeleteTransactionBody
                        final NodeDeleteTransactionBody value54;
                        final int length51 = input.readVarInt(false);
                        if (length51 == 0) {
                            value54 = NodeDeleteTransactionBody.DEFAULT;
                        } else {
                            if (length51 > maxSize) {
                                throw new ParseException("nodeDelete size " + length51 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length51 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length51);
                                value54 = NodeDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length51 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.NODE_DELETE, value54);
                        continue;
                    // Tag 458 is field 57, wire type 2. A TokenRejectTransactionBody becomes
                    // TOKEN_REJECT.
                    case 458:
                        // field data type:TokenRejectTransactionBody
                        final TokenRejectTransactionBody value55;
                        final int length52 = input.readVarInt(false);
                        if (length52 == 0) {
                            value55 = TokenRejectTransactionBody.DEFAULT;
                        } else {
                            if (length52 > maxSize) {
                                throw new ParseException("tokenReject size " + length52 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length52 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length52);
                                value55 = TokenRejectTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length52 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_REJECT, value55);
                        continue;
                    // Tag 466 is field 58, wire type 2. A TokenAirdropTransactionBody becomes
                    // TOKEN_AIRDROP, and oversized input is labelled tokenAirdrop.
                    case 466:
                        // field data type:TokenAirdropTransactionBody
                        final TokenAirdropTransactionBody value56;
                        final int length53 = input.readVarInt(false);
                        if (length53 == 0) {
                            value56 = TokenAirdropTransactionBody.DEFAULT;
                        } else {
                            if (length53 > maxSize) {
                                throw new ParseException("tokenAirdrop size " + length53 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length53 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length53);
                                value56 = TokenAirdropTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length53 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_AIRDROP, value56);
                        continue;
                    // Tag 474 is field 59, wire type 2. A TokenCancelAirdropTransactionBody
                    // becomes TOKEN_CANCEL_AIRDROP.
                    case 474:
                        // field data type:TokenCancelAirdropTransactionBody
                        final TokenCancelAirdropTransactionBody value57;
                        final int length54 = input.readVarInt(false);
                        if (length54 == 0) {
                            value57 = TokenCancelAirdropTransactionBody.DEFAULT;
                        } else {
                            if (length54 > maxSize) {
                                throw new ParseException("tokenCancelAirdrop size " + length54 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length54 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length54);
                                value57 = TokenCancelAirdropTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length54 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_CANCEL_AIRDROP, value57);
                        continue;
                    // Tag 482 is field 60: 60 × 8 + 2 = 482. A TokenClaimAirdropTransactionBody
                    // becomes TOKEN_CLAIM_AIRDROP.
                    case 482:
                        // field data type:TokenClaimAirdropTransactionBody
                        final TokenClaimAirdropTransactionBody value58;
                        final int length55 = input.readVarInt(false);
                        if (length55 == 0) {
                            value58 = TokenClaimAirdropTransactionBody.DEFAULT;
                        } else {
                            if (length55 > maxSize) {
                                throw new ParseException("tokenClaimAirdrop size " + length55 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length55 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length55);
                                value58 = TokenClaimAirdropTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length55 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.TOKEN_CLAIM_AIRDROP, value58);
                        continue;
                    // Tag 522 is field 65, wire type 2, and its varint is the bytes 0x8A 0x04.
                    // Fields 61 to 64 (tags 490, 498, 506 and 514) have no case and reach
                    // defaultCase. A StateSignatureTransaction becomes
                    // STATE_SIGNATURE_TRANSACTION.
                    case 522:
                        // field data type:StateSignatureTransaction
                        final StateSignatureTransaction value59;
                        final int length56 = input.readVarInt(false);
                        if (length56 == 0) {
                            value59 = StateSignatureTransaction.DEFAULT;
                        } else {
                            if (length56 > maxSize) {
                                throw new ParseException("state_signature_transaction size " + length56 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length56 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length56);
                                value59 = StateSignatureTransaction.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length56 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.STATE_SIGNATURE_TRANSACTION, value59);
                        continue;
                    // Tag 530 is field 66, wire type 2. A HintsPreprocessingVoteTransactionBody
                    // becomes HINTS_PREPROCESSING_VOTE. Its error label is
                    // hints_preprocessing_vote.
                    case 530:
                        // field data type:HintsPreprocessingVoteTransactionBody
                        final HintsPreprocessingVoteTransactionBody value60;
                        final int length57 = input.readVarInt(false);
                        if (length57 == 0) {
                            value60 = HintsPreprocessingVoteTransactionBody.DEFAULT;
                        } else {
                            if (length57 > maxSize) {
                                throw new ParseException("hints_preprocessing_vote size " + length57 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length57 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length57);
                                value60 = HintsPreprocessingVoteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length57 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.HINTS_PREPROCESSING_VOTE, value60);
                        continue;
                    // Tag 538 is field 67, wire type 2. A HintsKeyPublicationTransactionBody
                    // becomes HINTS_KEY_PUBLICATION.
                    case 538:
                        // field data type:HintsKeyPublicationTransactionBody
                        final HintsKeyPublicationTransactionBody value61;
                        final int length58 = input.readVarInt(false);
                        if (length58 == 0) {
                            value61 = HintsKeyPublicationTransactionBody.DEFAULT;
                        } else {
                            if (length58 > maxSize) {
                                throw new ParseException("hints_key_publication size " + length58 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length58 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length58);
                                value61 = HintsKeyPublicationTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length58 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.HINTS_KEY_PUBLICATION, value61);
                        continue;
                    // Tag 546 is field 68: 68 × 8 + 2 = 546. A
                    // HintsPartialSignatureTransactionBody becomes HINTS_PARTIAL_SIGNATURE.
                    case 546:
                        // field data type:HintsPartialSignatureTransactionBody
                        final HintsPartialSignatureTransactionBody value62;
                        final int length59 = input.readVarInt(false);
                        if (length59 == 0) {
                            value62 = HintsPartialSignatureTransactionBody.DEFAULT;
                        } else {
                            if (length59 > maxSize) {
                                throw new ParseException("hints_partial_signature size " + length59 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length59 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length59);
                                value62 = HintsPartialSignatureTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length59 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.HINTS_PARTIAL_SIGNATURE, value62);
                        continue;
                    // Tag 554 is field 69, wire type 2. A HistoryProofSignatureTransactionBody
                    // becomes HISTORY_PROOF_SIGNATURE.
                    case 554:
                        // field data type:HistoryProofSignatureTransactionBody
                        final HistoryProofSignatureTransactionBody value63;
                        final int length60 = input.readVarInt(false);
                        if (length60 == 0) {
                            value63 = HistoryProofSignatureTransactionBody.DEFAULT;
                        } else {
                            if (length60 > maxSize) {
                                throw new ParseException("history_proof_signature size " + length60 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length60 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length60);
                                value63 = HistoryProofSignatureTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length60 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.HISTORY_PROOF_SIGNATURE, value63);
                        continue;
                    // Tag 562 is field 70, wire type 2. A
                    // HistoryProofKeyPublicationTransactionBody becomes
                    // HISTORY_PROOF_KEY_PUBLICATION.
                    case 562:
                        // field data type:HistoryProofKeyPublicationTransactionBody
                        final HistoryProofKeyPublicationTransactionBody value64;
                        final int length61 = input.readVarInt(false);
                        if (length61 == 0) {
                            value64 = HistoryProofKeyPublicationTransactionBody.DEFAULT;
                        } else {
                            if (length61 > maxSize) {
                                throw new ParseException("history_proof_key_publication size " + length61 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length61 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length61);
                                value64 = HistoryProofKeyPublicationTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length61 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION, value64);
                        continue;
                    // Tag 570 is field 71, wire type 2. A HistoryProofVoteTransactionBody becomes
                    // HISTORY_PROOF_VOTE.
                    case 570:
                        // field data type:HistoryProofVoteTransactionBody
                        final HistoryProofVoteTransactionBody value65;
                        final int length62 = input.readVarInt(false);
                        if (length62 == 0) {
                            value65 = HistoryProofVoteTransactionBody.DEFAULT;
                        } else {
                            if (length62 > maxSize) {
                                throw new ParseException("history_proof_vote size " + length62 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length62 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length62);
                                value65 = HistoryProofVoteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length62 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.HISTORY_PROOF_VOTE, value65);
                        continue;
                    // Tag 578 is field 72: 72 × 8 + 2 = 578. A CrsPublicationTransactionBody
                    // becomes CRS_PUBLICATION, the last body kind before the batchKey field.
                    case 578:
                        // field data type:CrsPublicationTransactionBody
                        final CrsPublicationTransactionBody value66;
                        final int length63 = input.readVarInt(false);
                        if (length63 == 0) {
                            value66 = CrsPublicationTransactionBody.DEFAULT;
                        } else {
                            if (length63 > maxSize) {
                                throw new ParseException("crs_publication size " + length63 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length63 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length63);
                                value66 = CrsPublicationTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length63 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.CRS_PUBLICATION, value66);
                        continue;
                    // Tag 586 is field 73, wire type 2. batchKey is a singular Key outside the
                    // oneof, so it can sit alongside any body kind, including ATOMIC_BATCH from
                    // field 74. Reading it never changes data.
                    case 586:
                        // field batchKey type:Key
                        final Key value67;
                        final int length64 = input.readVarInt(false);
                        if (length64 == 0) {
                            value67 = Key.DEFAULT;
                        } else {
                            if (length64 > maxSize) {
                                throw new ParseException("batch_key size " + length64 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length64 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length64);
                                value67 = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length64 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // An empty Key value is stored as Key.DEFAULT, which differs from the null
                        // kept when tag 586 never appears. A later tag 586 replaces the earlier
                        // key.
                        batchKey = value67;
                        continue;
                    // Tag 594 is field 74, wire type 2. An AtomicBatchTransactionBody becomes
                    // ATOMIC_BATCH. Its error label is atomic_batch.
                    case 594:
                        // field data type:AtomicBatchTransactionBody
                        final AtomicBatchTransactionBody value68;
                        final int length65 = input.readVarInt(false);
                        if (length65 == 0) {
                            value68 = AtomicBatchTransactionBody.DEFAULT;
                        } else {
                            if (length65 > maxSize) {
                                throw new ParseException("atomic_batch size " + length65 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length65 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length65);
                                value68 = AtomicBatchTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length65 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.ATOMIC_BATCH, value68);
                        continue;
                    // Tag 602 is field 75, wire type 2. A HookStoreTransactionBody becomes
                    // HOOK_STORE.
                    case 602:
                        // field data type:HookStoreTransactionBody
                        final HookStoreTransactionBody value69;
                        final int length66 = input.readVarInt(false);
                        if (length66 == 0) {
                            value69 = HookStoreTransactionBody.DEFAULT;
                        } else {
                            if (length66 > maxSize) {
                                throw new ParseException("hook_store size " + length66 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length66 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length66);
                                value69 = HookStoreTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length66 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.HOOK_STORE, value69);
                        continue;
                    // Tag 610 is field 76: 76 × 8 + 2 = 610. A HookDispatchTransactionBody becomes
                    // HOOK_DISPATCH.
                    case 610:
                        // field data type:HookDispatchTransactionBody
                        final HookDispatchTransactionBody value70;
                        final int length67 = input.readVarInt(false);
                        if (length67 == 0) {
                            value70 = HookDispatchTransactionBody.DEFAULT;
                        } else {
                            if (length67 > maxSize) {
                                throw new ParseException("hook_dispatch size " + length67 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length67 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length67);
                                value70 = HookDispatchTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length67 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.HOOK_DISPATCH, value70);
                        continue;
                    // Tag 618 is field 77, wire type 2. A LedgerIdPublicationTransactionBody
                    // becomes LEDGER_ID_PUBLICATION.
                    case 618:
                        // field data type:LedgerIdPublicationTransactionBody
                        final LedgerIdPublicationTransactionBody value71;
                        final int length68 = input.readVarInt(false);
                        if (length68 == 0) {
                            value71 = LedgerIdPublicationTransactionBody.DEFAULT;
                        } else {
                            if (length68 > maxSize) {
                                throw new ParseException("ledger_id_publication size " + length68 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length68 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length68);
                                value71 = LedgerIdPublicationTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length68 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.LEDGER_ID_PUBLICATION, value71);
                        continue;
                    // Tag 626 is field 78, wire type 2. A RegisteredNodeCreateTransactionBody
                    // becomes REGISTERED_NODE_CREATE.
                    case 626:
                        // field data type:RegisteredNodeCreateTransactionBody
                        final RegisteredNodeCreateTransactionBody value72;
                        final int length69 = input.readVarInt(false);
                        if (length69 == 0) {
                            value72 = RegisteredNodeCreateTransactionBody.DEFAULT;
                        } else {
                            if (length69 > maxSize) {
                                throw new ParseException("registeredNodeCreate size " + length69 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length69 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length69);
                                value72 = RegisteredNodeCreateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length69 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.REGISTERED_NODE_CREATE, value72);
                        continue;
                    // Tag 634 is field 79, wire type 2. A RegisteredNodeUpdateTransactionBody
                    // becomes REGISTERED_NODE_UPDATE.
                    case 634:
                        // field data type:RegisteredNodeUpdateTransactionBody
                        final RegisteredNodeUpdateTransactionBody value73;
                        final int length70 = input.readVarInt(false);
                        if (length70 == 0) {
                            value73 = RegisteredNodeUpdateTransactionBody.DEFAULT;
                        } else {
                            if (length70 > maxSize) {
                                throw new ParseException("registeredNodeUpdate size " + length70 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length70 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length70);
                                value73 = RegisteredNodeUpdateTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length70 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.REGISTERED_NODE_UPDATE, value73);
                        continue;
                    // Tag 642 is field 80: 80 × 8 + 2 = 642. A RegisteredNodeDeleteTransactionBody
                    // becomes REGISTERED_NODE_DELETE.
                    case 642:
                        // field data type:RegisteredNodeDeleteTransactionBody
                        final RegisteredNodeDeleteTransactionBody value74;
                        final int length71 = input.readVarInt(false);
                        if (length71 == 0) {
                            value74 = RegisteredNodeDeleteTransactionBody.DEFAULT;
                        } else {
                            if (length71 > maxSize) {
                                throw new ParseException("registeredNodeDelete size " + length71 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length71 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length71);
                                value74 = RegisteredNodeDeleteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length71 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.REGISTERED_NODE_DELETE, value74);
                        continue;
                    // Tag 650 is field 81, wire type 2, the highest body-kind field in this
                    // switch. A MigrationRootHashVoteTransactionBody becomes
                    // MIGRATION_ROOT_HASH_VOTE.
                    case 650:
                        // field data type:MigrationRootHashVoteTransactionBody
                        final MigrationRootHashVoteTransactionBody value75;
                        final int length72 = input.readVarInt(false);
                        if (length72 == 0) {
                            value75 = MigrationRootHashVoteTransactionBody.DEFAULT;
                        } else {
                            if (length72 > maxSize) {
                                throw new ParseException("migration_root_hash_vote size " + length72 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length72 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length72);
                                value75 = MigrationRootHashVoteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length72 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        data = new OneOf<>(DataOneOfType.MIGRATION_ROOT_HASH_VOTE, value75);
                        continue;
                    // Tag 8010 is field 1001, since 1001 × 8 + 2 = 8010, with wire type 2. Its
                    // varint is the bytes 0xCA 0x3E. Each occurrence adds one CustomFeeLimit entry
                    // instead of replacing the last.
                    case 8010:
                        // field maxCustomFees type:CustomFeeLimit
                        final CustomFeeLimit value76;
                        final int length73 = input.readVarInt(false);
                        // A zero-length entry still counts toward the list and is stored as
                        // CustomFeeLimit.DEFAULT. The list size therefore equals the number of tag
                        // 8010 occurrences.
                        if (length73 == 0) {
                            value76 = CustomFeeLimit.DEFAULT;
                        } else {
                            if (length73 > maxSize) {
                                throw new ParseException("max_custom_fees size " + length73 + " is greater than max "
                                        + (maxSize));
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length73 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length73);
                                // Each list element is parsed on its own, inside a limit narrowed
                                // to that element's prefix, and is charged the same one depth
                                // level as a singular nested message.
                                value76 = CustomFeeLimit.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length73 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The count is checked before adding, so maxSize also limits how many
                        // entries may accumulate. Example: with maxSize 2, the first two tag 8010
                        // entries are kept and the third throws a ParseException. With maxSize 0,
                        // even the first entry fails.
                        if (maxCustomFees.size() >= maxSize) {
                            throw new ParseException("max_custom_fees size %d is greater than max maxSize".formatted(maxCustomFees.size()));
                        }
                        // The result is reassigned because ProtoParserTools.addToList hands back
                        // the list to continue with. The starting Collections.emptyList() cannot
                        // accept additions itself.
                        maxCustomFees = ProtoParserTools.addToList(maxCustomFees, value76);
                        continue;
                    // Tag 8016 is field 1002, wire type 0: 1002 × 8 = 8016. It is a varint boolean
                    // with no length prefix, and a later tag 8016 overwrites the earlier value.
                    case 8016:
                        // field highVolume type:bool
                        final boolean value77 = ProtoParserTools.readBool(input);
                        highVolume = value77;
                        continue;
                    // Catches every tag without a case: unknown field numbers, known numbers
                    // carrying an unexpected wire type, field 0 and invalid wire types.
                    // defaultCase may create the unknown-field list, so its return value must
                    // replace the local.
                    default:
                        unknownFields = defaultCase(
                                tag,
                                field,
                                fieldDefinition,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                }
            }
            // Lists grown through addToList may be UnmodifiableArrayList. Freezing them here,
            // after the last entry is added, makes the record's maxCustomFees refuse changes. The
            // initial empty list skips this step.
            if (maxCustomFees instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if (unknownFields != null) {
                // Kept unknown fields are put into UnknownField's natural order. Both write
                // methods then emit them in that order rather than in the order they arrived.
                Collections.sort(unknownFields);
                // Updated after sorting and only upward, so a body with few unknown fields never
                // lowers the capacity later lists start with.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // The eleven values go to the record constructor in this order. Absent message fields
            // are passed as null, and unknownFields is passed as null when nothing was kept.
            return new TransactionBody(
                    transactionID,
                    nodeAccountID,
                    transactionFee,
                    transactionValidDuration,
                    generateRecord,
                    memo,
                    batchKey,
                    data,
                    maxCustomFees,
                    highVolume,
                    unknownFields);
        } catch (final Exception anyException) {
            // A ParseException thrown anywhere above, including from nested codecs, passes through
            // unchanged. Anything else is wrapped, so callers see ParseException for every
            // failure. That includes IOException from defaultCase, EOFException inside a value,
            // and the buffer exceptions from the bounds checks.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles one tag that parse has no case for and returns the unknown-field list, which may
     * have just been created. The tag's value has not been read yet: this method either consumes
     * it or throws.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition fieldDefinition,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // Keeps the low three bits. Example: tag 56 gives wire type 0 and field 7, the
        // contract-call number sent as a varint instead of length-delimited, which is why the
        // switch missed it.
        final int wireType = tag & 7;
        // Protobuf field numbers start at 1, so tags 0 through 7 stop parsing here with an
        // IOException.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            // Strict mode rejects the first unknown number before its value is read, so nothing
            // after it is examined.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created on first need with the shared capacity hint, so bodies
                // without unknown fields never allocate one.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField reads one value of the given wire type from the input, with maxSize
                // passed along. The field number, wire type and bytes are kept together, which is
                // what both write methods later re-emit.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Neither strict nor keeping: the value is read past and dropped, so the next loop
                // iteration starts at the following tag and the built body carries no trace of it.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the schema knows this number but parse has no case for this exact tag,
            // for example tag 56 when field 7 is defined. This is treated as malformed input, not
            // as an unknown field, and fails regardless of strictMode.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Streams the body to out in ascending field-number order. The order is the six header fields,
     * at most one body kind, batchKey between the field 72 and field 74 kinds, the fee list,
     * highVolume, and then any kept unknown fields. What a null message or a default scalar
     * produces is left to ProtoWriterTools.
     */
    @Override
    public void write(@NonNull final TransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields 1 to 6, which parse reads back from tags 10, 18, 24, 34, 40 and 50. Each message
        // writer receives the nested codec that parse uses for the same field.
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_ACCOUNT_ID, data.nodeAccountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(out, TransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.TRANSACTION_VALID_DURATION, data.transactionValidDuration(), Duration.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, TransactionBodySchema.GENERATE_RECORD, data.generateRecord(), true);
        ProtoWriterTools.writeString(out, TransactionBodySchema.MEMO, data.memo(), true);
        // The kind checks are separate ifs, but kind() holds a single value, so at most one of
        // them writes. Parse restores this kind from tag 58, field 7, and the cast matches the
        // type stored for CONTRACT_CALL.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CALL) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_CALL, (com.evnovia.hapi.node.contract.ContractCallTransactionBody) data.data().as(), ContractCallTransactionBody.PROTOBUF);
        }
        // CONTRACT_CREATE_INSTANCE, which parse reads from tag 66, field 8.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_CREATE_INSTANCE, (com.evnovia.hapi.node.contract.ContractCreateTransactionBody) data.data().as(), ContractCreateTransactionBody.PROTOBUF);
        }
        // CONTRACT_UPDATE_INSTANCE, which parse reads from tag 74, field 9.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_UPDATE_INSTANCE, (com.evnovia.hapi.node.contract.ContractUpdateTransactionBody) data.data().as(), ContractUpdateTransactionBody.PROTOBUF);
        }
        // CRYPTO_ADD_LIVE_HASH, which parse reads from tag 82, field 10.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_ADD_LIVE_HASH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_ADD_LIVE_HASH, (com.evnovia.hapi.node.token.CryptoAddLiveHashTransactionBody) data.data().as(), CryptoAddLiveHashTransactionBody.PROTOBUF);
        }
        // CRYPTO_CREATE_ACCOUNT, which parse reads from tag 90, field 11.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_CREATE_ACCOUNT, (com.evnovia.hapi.node.token.CryptoCreateTransactionBody) data.data().as(), CryptoCreateTransactionBody.PROTOBUF);
        }
        // CRYPTO_DELETE, which parse reads from tag 98, field 12.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_DELETE, (com.evnovia.hapi.node.token.CryptoDeleteTransactionBody) data.data().as(), CryptoDeleteTransactionBody.PROTOBUF);
        }
        // CRYPTO_DELETE_LIVE_HASH, which parse reads from tag 106, field 13.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_LIVE_HASH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_DELETE_LIVE_HASH, (com.evnovia.hapi.node.token.CryptoDeleteLiveHashTransactionBody) data.data().as(), CryptoDeleteLiveHashTransactionBody.PROTOBUF);
        }
        // CRYPTO_TRANSFER, which parse reads from tag 114, field 14.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_TRANSFER) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_TRANSFER, (com.evnovia.hapi.node.token.CryptoTransferTransactionBody) data.data().as(), CryptoTransferTransactionBody.PROTOBUF);
        }
        // CRYPTO_UPDATE_ACCOUNT, which parse reads from tag 122, field 15, the last one-byte tag
        // among the body kinds.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_UPDATE_ACCOUNT, (com.evnovia.hapi.node.token.CryptoUpdateTransactionBody) data.data().as(), CryptoUpdateTransactionBody.PROTOBUF);
        }
        // FILE_APPEND, which parse reads from the two-byte tag 130, field 16.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_APPEND) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_APPEND, (com.evnovia.hapi.node.file.FileAppendTransactionBody) data.data().as(), FileAppendTransactionBody.PROTOBUF);
        }
        // FILE_CREATE, which parse reads from tag 138, field 17.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_CREATE, (com.evnovia.hapi.node.file.FileCreateTransactionBody) data.data().as(), FileCreateTransactionBody.PROTOBUF);
        }
        // FILE_DELETE, which parse reads from tag 146, field 18.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_DELETE, (com.evnovia.hapi.node.file.FileDeleteTransactionBody) data.data().as(), FileDeleteTransactionBody.PROTOBUF);
        }
        // FILE_UPDATE, which parse reads from tag 154, field 19.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_UPDATE, (com.evnovia.hapi.node.file.FileUpdateTransactionBody) data.data().as(), FileUpdateTransactionBody.PROTOBUF);
        }
        // SYSTEM_DELETE, which parse reads from tag 162, field 20.
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SYSTEM_DELETE, (com.evnovia.hapi.node.file.SystemDeleteTransactionBody) data.data().as(), SystemDeleteTransactionBody.PROTOBUF);
        }
        // SYSTEM_UNDELETE, which parse reads from tag 170, field 21.
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_UNDELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SYSTEM_UNDELETE, (com.evnovia.hapi.node.file.SystemUndeleteTransactionBody) data.data().as(), SystemUndeleteTransactionBody.PROTOBUF);
        }
        // CONTRACT_DELETE_INSTANCE is written here, after the file kinds, because its field number
        // 22 (tag 178) follows theirs.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_DELETE_INSTANCE, (com.evnovia.hapi.node.contract.ContractDeleteTransactionBody) data.data().as(), ContractDeleteTransactionBody.PROTOBUF);
        }
        // FREEZE, which parse reads from tag 186, field 23.
        if (data.data().kind() == TransactionBody.DataOneOfType.FREEZE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FREEZE, (com.evnovia.hapi.node.freeze.FreezeTransactionBody) data.data().as(), FreezeTransactionBody.PROTOBUF);
        }
        // CONSENSUS_CREATE_TOPIC, which parse reads from tag 194, field 24.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_CREATE_TOPIC, (com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody) data.data().as(), ConsensusCreateTopicTransactionBody.PROTOBUF);
        }
        // CONSENSUS_UPDATE_TOPIC, which parse reads from tag 202, field 25.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_UPDATE_TOPIC, (com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody) data.data().as(), ConsensusUpdateTopicTransactionBody.PROTOBUF);
        }
        // CONSENSUS_DELETE_TOPIC, which parse reads from tag 210, field 26.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_DELETE_TOPIC, (com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody) data.data().as(), ConsensusDeleteTopicTransactionBody.PROTOBUF);
        }
        // CONSENSUS_SUBMIT_MESSAGE, which parse reads from tag 218, field 27.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE, (com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody) data.data().as(), ConsensusSubmitMessageTransactionBody.PROTOBUF);
        }
        // UNCHECKED_SUBMIT, which parse reads from tag 226, field 28.
        if (data.data().kind() == TransactionBody.DataOneOfType.UNCHECKED_SUBMIT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.UNCHECKED_SUBMIT, (com.evnovia.hapi.node.transaction.UncheckedSubmitBody) data.data().as(), UncheckedSubmitBody.PROTOBUF);
        }
        // TOKEN_CREATION, which parse reads from tag 234, field 29. There is no field 30 branch in
        // either direction.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CREATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_CREATION, (com.evnovia.hapi.node.token.TokenCreateTransactionBody) data.data().as(), TokenCreateTransactionBody.PROTOBUF);
        }
        // TOKEN_FREEZE, which parse reads from tag 250, field 31.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FREEZE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_FREEZE, (com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody) data.data().as(), TokenFreezeAccountTransactionBody.PROTOBUF);
        }
        // TOKEN_UNFREEZE, which parse reads from tag 258, field 32.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNFREEZE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UNFREEZE, (com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody) data.data().as(), TokenUnfreezeAccountTransactionBody.PROTOBUF);
        }
        // TOKEN_GRANT_KYC, which parse reads from tag 266, field 33.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_GRANT_KYC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_GRANT_KYC, (com.evnovia.hapi.node.token.TokenGrantKycTransactionBody) data.data().as(), TokenGrantKycTransactionBody.PROTOBUF);
        }
        // TOKEN_REVOKE_KYC, which parse reads from tag 274, field 34.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REVOKE_KYC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_REVOKE_KYC, (com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody) data.data().as(), TokenRevokeKycTransactionBody.PROTOBUF);
        }
        // TOKEN_DELETION, which parse reads from tag 282, field 35.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DELETION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_DELETION, (com.evnovia.hapi.node.token.TokenDeleteTransactionBody) data.data().as(), TokenDeleteTransactionBody.PROTOBUF);
        }
        // TOKEN_UPDATE, which parse reads from tag 290, field 36.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UPDATE, (com.evnovia.hapi.node.token.TokenUpdateTransactionBody) data.data().as(), TokenUpdateTransactionBody.PROTOBUF);
        }
        // TOKEN_MINT, which parse reads from tag 298, field 37.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_MINT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_MINT, (com.evnovia.hapi.node.token.TokenMintTransactionBody) data.data().as(), TokenMintTransactionBody.PROTOBUF);
        }
        // TOKEN_BURN, which parse reads from tag 306, field 38.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_BURN) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_BURN, (com.evnovia.hapi.node.token.TokenBurnTransactionBody) data.data().as(), TokenBurnTransactionBody.PROTOBUF);
        }
        // TOKEN_WIPE, which parse reads from tag 314, field 39.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_WIPE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_WIPE, (com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody) data.data().as(), TokenWipeAccountTransactionBody.PROTOBUF);
        }
        // TOKEN_ASSOCIATE, which parse reads from tag 322, field 40.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_ASSOCIATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_ASSOCIATE, (com.evnovia.hapi.node.token.TokenAssociateTransactionBody) data.data().as(), TokenAssociateTransactionBody.PROTOBUF);
        }
        // TOKEN_DISSOCIATE, which parse reads from tag 330, field 41.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DISSOCIATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_DISSOCIATE, (com.evnovia.hapi.node.token.TokenDissociateTransactionBody) data.data().as(), TokenDissociateTransactionBody.PROTOBUF);
        }
        // SCHEDULE_CREATE, which parse reads from tag 338, field 42.
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SCHEDULE_CREATE, (com.evnovia.hapi.node.scheduled.ScheduleCreateTransactionBody) data.data().as(), ScheduleCreateTransactionBody.PROTOBUF);
        }
        // SCHEDULE_DELETE, which parse reads from tag 346, field 43.
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SCHEDULE_DELETE, (com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody) data.data().as(), ScheduleDeleteTransactionBody.PROTOBUF);
        }
        // SCHEDULE_SIGN, which parse reads from tag 354, field 44.
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_SIGN) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SCHEDULE_SIGN, (com.evnovia.hapi.node.scheduled.ScheduleSignTransactionBody) data.data().as(), ScheduleSignTransactionBody.PROTOBUF);
        }
        // TOKEN_FEE_SCHEDULE_UPDATE, which parse reads from tag 362, field 45.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE, (com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody) data.data().as(), TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
        }
        // TOKEN_PAUSE, which parse reads from tag 370, field 46.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_PAUSE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_PAUSE, (com.evnovia.hapi.node.token.TokenPauseTransactionBody) data.data().as(), TokenPauseTransactionBody.PROTOBUF);
        }
        // TOKEN_UNPAUSE, which parse reads from tag 378, field 47.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNPAUSE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UNPAUSE, (com.evnovia.hapi.node.token.TokenUnpauseTransactionBody) data.data().as(), TokenUnpauseTransactionBody.PROTOBUF);
        }
        // CRYPTO_APPROVE_ALLOWANCE, which parse reads from tag 386, field 48.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE, (com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody) data.data().as(), CryptoApproveAllowanceTransactionBody.PROTOBUF);
        }
        // CRYPTO_DELETE_ALLOWANCE, which parse reads from tag 394, field 49.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_DELETE_ALLOWANCE, (com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody) data.data().as(), CryptoDeleteAllowanceTransactionBody.PROTOBUF);
        }
        // ETHEREUM_TRANSACTION, which parse reads from tag 402, field 50.
        if (data.data().kind() == TransactionBody.DataOneOfType.ETHEREUM_TRANSACTION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.ETHEREUM_TRANSACTION, (com.evnovia.hapi.node.contract.EthereumTransactionBody) data.data().as(), EthereumTransactionBody.PROTOBUF);
        }
        // NODE_STAKE_UPDATE, which parse reads from tag 410, field 51.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_STAKE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_STAKE_UPDATE, (com.evnovia.hapi.node.transaction.NodeStakeUpdateTransactionBody) data.data().as(), NodeStakeUpdateTransactionBody.PROTOBUF);
        }
        // UTIL_PRNG, which parse reads from tag 418, field 52.
        if (data.data().kind() == TransactionBody.DataOneOfType.UTIL_PRNG) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.UTIL_PRNG, (com.evnovia.hapi.node.util.UtilPrngTransactionBody) data.data().as(), UtilPrngTransactionBody.PROTOBUF);
        }
        // TOKEN_UPDATE_NFTS, which parse reads from tag 426, field 53.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UPDATE_NFTS, (com.evnovia.hapi.node.token.TokenUpdateNftsTransactionBody) data.data().as(), TokenUpdateNftsTransactionBody.PROTOBUF);
        }
        // NODE_CREATE, which parse reads from tag 434, field 54.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_CREATE, (com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody) data.data().as(), NodeCreateTransactionBody.PROTOBUF);
        }
        // NODE_UPDATE, which parse reads from tag 442, field 55.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_UPDATE, (com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody) data.data().as(), NodeUpdateTransactionBody.PROTOBUF);
        }
        // NODE_DELETE, which parse reads from tag 450, field 56.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_DELETE, (com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody) data.data().as(), NodeDeleteTransactionBody.PROTOBUF);
        }
        // TOKEN_REJECT, which parse reads from tag 458, field 57.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REJECT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_REJECT, (com.evnovia.hapi.node.token.TokenRejectTransactionBody) data.data().as(), TokenRejectTransactionBody.PROTOBUF);
        }
        // TOKEN_AIRDROP, which parse reads from tag 466, field 58.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_AIRDROP) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_AIRDROP, (com.evnovia.hapi.node.token.TokenAirdropTransactionBody) data.data().as(), TokenAirdropTransactionBody.PROTOBUF);
        }
        // TOKEN_CANCEL_AIRDROP, which parse reads from tag 474, field 59.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_CANCEL_AIRDROP, (com.evnovia.hapi.node.token.TokenCancelAirdropTransactionBody) data.data().as(), TokenCancelAirdropTransactionBody.PROTOBUF);
        }
        // TOKEN_CLAIM_AIRDROP, which parse reads from tag 482, field 60. The next branch jumps to
        // field 65.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_CLAIM_AIRDROP, (com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody) data.data().as(), TokenClaimAirdropTransactionBody.PROTOBUF);
        }
        // STATE_SIGNATURE_TRANSACTION, which parse reads from tag 522, field 65.
        if (data.data().kind() == TransactionBody.DataOneOfType.STATE_SIGNATURE_TRANSACTION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.STATE_SIGNATURE_TRANSACTION, (com.evnovia.hapi.platform.event.StateSignatureTransaction) data.data().as(), StateSignatureTransaction.PROTOBUF);
        }
        // HINTS_PREPROCESSING_VOTE, which parse reads from tag 530, field 66.
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_PREPROCESSING_VOTE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HINTS_PREPROCESSING_VOTE, (com.evnovia.hapi.services.auxiliary.hints.HintsPreprocessingVoteTransactionBody) data.data().as(), HintsPreprocessingVoteTransactionBody.PROTOBUF);
        }
        // HINTS_KEY_PUBLICATION, which parse reads from tag 538, field 67.
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_KEY_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HINTS_KEY_PUBLICATION, (com.evnovia.hapi.services.auxiliary.hints.HintsKeyPublicationTransactionBody) data.data().as(), HintsKeyPublicationTransactionBody.PROTOBUF);
        }
        // HINTS_PARTIAL_SIGNATURE, which parse reads from tag 546, field 68.
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_PARTIAL_SIGNATURE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HINTS_PARTIAL_SIGNATURE, (com.evnovia.hapi.services.auxiliary.hints.HintsPartialSignatureTransactionBody) data.data().as(), HintsPartialSignatureTransactionBody.PROTOBUF);
        }
        // HISTORY_PROOF_SIGNATURE, which parse reads from tag 554, field 69.
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_SIGNATURE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HISTORY_PROOF_SIGNATURE, (com.evnovia.hapi.services.auxiliary.history.HistoryProofSignatureTransactionBody) data.data().as(), HistoryProofSignatureTransactionBody.PROTOBUF);
        }
        // HISTORY_PROOF_KEY_PUBLICATION, which parse reads from tag 562, field 70.
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HISTORY_PROOF_KEY_PUBLICATION, (com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody) data.data().as(), HistoryProofKeyPublicationTransactionBody.PROTOBUF);
        }
        // HISTORY_PROOF_VOTE, which parse reads from tag 570, field 71.
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_VOTE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HISTORY_PROOF_VOTE, (com.evnovia.hapi.services.auxiliary.history.HistoryProofVoteTransactionBody) data.data().as(), HistoryProofVoteTransactionBody.PROTOBUF);
        }
        // CRS_PUBLICATION, which parse reads from tag 578, field 72. This is the last kind before
        // batchKey.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRS_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRS_PUBLICATION, (com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody) data.data().as(), CrsPublicationTransactionBody.PROTOBUF);
        }
        // batchKey is written whatever the body kind. It is placed here so the output stays in
        // ascending order: parse reads it from field 73, between the field 72 and field 74 kinds.
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.BATCH_KEY, data.batchKey(), Key.PROTOBUF);
        // ATOMIC_BATCH, which parse reads from tag 594, field 74, right after batchKey.
        if (data.data().kind() == TransactionBody.DataOneOfType.ATOMIC_BATCH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.ATOMIC_BATCH, (com.evnovia.hapi.node.util.AtomicBatchTransactionBody) data.data().as(), AtomicBatchTransactionBody.PROTOBUF);
        }
        // HOOK_STORE, which parse reads from tag 602, field 75.
        if (data.data().kind() == TransactionBody.DataOneOfType.HOOK_STORE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HOOK_STORE, (com.evnovia.hapi.node.hooks.HookStoreTransactionBody) data.data().as(), HookStoreTransactionBody.PROTOBUF);
        }
        // HOOK_DISPATCH, which parse reads from tag 610, field 76.
        if (data.data().kind() == TransactionBody.DataOneOfType.HOOK_DISPATCH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HOOK_DISPATCH, (com.evnovia.hapi.node.hooks.HookDispatchTransactionBody) data.data().as(), HookDispatchTransactionBody.PROTOBUF);
        }
        // LEDGER_ID_PUBLICATION, which parse reads from tag 618, field 77.
        if (data.data().kind() == TransactionBody.DataOneOfType.LEDGER_ID_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.LEDGER_ID_PUBLICATION, (com.evnovia.hapi.node.tss.LedgerIdPublicationTransactionBody) data.data().as(), LedgerIdPublicationTransactionBody.PROTOBUF);
        }
        // REGISTERED_NODE_CREATE, which parse reads from tag 626, field 78.
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.REGISTERED_NODE_CREATE, (com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody) data.data().as(), RegisteredNodeCreateTransactionBody.PROTOBUF);
        }
        // REGISTERED_NODE_UPDATE, which parse reads from tag 634, field 79.
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.REGISTERED_NODE_UPDATE, (com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody) data.data().as(), RegisteredNodeUpdateTransactionBody.PROTOBUF);
        }
        // REGISTERED_NODE_DELETE, which parse reads from tag 642, field 80.
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.REGISTERED_NODE_DELETE, (com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody) data.data().as(), RegisteredNodeDeleteTransactionBody.PROTOBUF);
        }
        // MIGRATION_ROOT_HASH_VOTE, which parse reads from tag 650, field 81, the last body kind.
        if (data.data().kind() == TransactionBody.DataOneOfType.MIGRATION_ROOT_HASH_VOTE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.MIGRATION_ROOT_HASH_VOTE, (com.evnovia.hapi.services.auxiliary.blockrecords.MigrationRootHashVoteTransactionBody) data.data().as(), MigrationRootHashVoteTransactionBody.PROTOBUF);
        }
        // The whole fee list goes to writeMessageList with the CustomFeeLimit codec. Parse
        // rebuilds the list from repeated field-1001 entries under tag 8010, one element per
        // occurrence.
        ProtoWriterTools.writeMessageList(out, TransactionBodySchema.MAX_CUSTOM_FEES, data.maxCustomFees(), CustomFeeLimit.PROTOBUF);
        // Field 1002, which parse reads as a varint boolean from tag 8016.
        ProtoWriterTools.writeBoolean(out, TransactionBodySchema.HIGH_VOLUME, data.highVolume(), true);
        // Unknown fields come after every known field, in the order they were sorted into at parse
        // time.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag as field number shifted left three bits, OR the wire type,
                // using the enum ordinal as the wire-type number. Example: field 30 with wire type
                // 2 gives 242.
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes follow the tag with nothing added, so any length prefix the
                // value needs must already be part of them.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same fields in the same order as the stream version, directly into output from
     * startOffset, and returns the number of bytes written. Each ProtoArrayWriterTools call
     * returns the bytes it wrote, and that count moves offset forward for the next call. Nothing
     * in this method checks or grows output, so the caller must supply a large enough array.
     */
    @Override
    public int write(@NonNull final TransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // offset is the next free index. startOffset is kept so the total written can be returned
        // at the end.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TransactionBodySchema.TRANSACTION_ID,
                data.transactionID(),
                TransactionID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TransactionBodySchema.NODE_ACCOUNT_ID,
                data.nodeAccountID(),
                AccountID.PROTOBUF);
        // transactionFee goes through writeInt64 here, while the stream version calls writeLong.
        // Both receive the same schema field and long value.
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, TransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TransactionBodySchema.TRANSACTION_VALID_DURATION,
                data.transactionValidDuration(),
                Duration.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(
                output, offset, TransactionBodySchema.GENERATE_RECORD, data.generateRecord(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, TransactionBodySchema.MEMO, data.memo(), true);
        // Adds the bytes written for a CONTRACT_CALL body to offset. For any other kind, this
        // branch leaves offset unchanged.
        if (data.data().kind() == DataOneOfType.CONTRACT_CALL) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONTRACT_CALL,
                    (ContractCallTransactionBody) data.data().as(),
                    ContractCallTransactionBody.PROTOBUF);
        }
        // CONTRACT_CREATE_INSTANCE, parsed back from tag 66. Only this one kind's bytes are
        // counted into offset.
        if (data.data().kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONTRACT_CREATE_INSTANCE,
                    (ContractCreateTransactionBody) data.data().as(),
                    ContractCreateTransactionBody.PROTOBUF);
        }
        // CONTRACT_UPDATE_INSTANCE, parsed back from tag 74.
        if (data.data().kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONTRACT_UPDATE_INSTANCE,
                    (ContractUpdateTransactionBody) data.data().as(),
                    ContractUpdateTransactionBody.PROTOBUF);
        }
        // CRYPTO_ADD_LIVE_HASH, parsed back from tag 82.
        if (data.data().kind() == DataOneOfType.CRYPTO_ADD_LIVE_HASH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_ADD_LIVE_HASH,
                    (CryptoAddLiveHashTransactionBody) data.data().as(),
                    CryptoAddLiveHashTransactionBody.PROTOBUF);
        }
        // CRYPTO_CREATE_ACCOUNT, parsed back from tag 90.
        if (data.data().kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_CREATE_ACCOUNT,
                    (CryptoCreateTransactionBody) data.data().as(),
                    CryptoCreateTransactionBody.PROTOBUF);
        }
        // CRYPTO_DELETE, parsed back from tag 98.
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_DELETE,
                    (CryptoDeleteTransactionBody) data.data().as(),
                    CryptoDeleteTransactionBody.PROTOBUF);
        }
        // CRYPTO_DELETE_LIVE_HASH, parsed back from tag 106.
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE_LIVE_HASH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_DELETE_LIVE_HASH,
                    (CryptoDeleteLiveHashTransactionBody) data.data().as(),
                    CryptoDeleteLiveHashTransactionBody.PROTOBUF);
        }
        // CRYPTO_TRANSFER, parsed back from tag 114.
        if (data.data().kind() == DataOneOfType.CRYPTO_TRANSFER) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_TRANSFER,
                    (CryptoTransferTransactionBody) data.data().as(),
                    CryptoTransferTransactionBody.PROTOBUF);
        }
        // CRYPTO_UPDATE_ACCOUNT, parsed back from tag 122.
        if (data.data().kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_UPDATE_ACCOUNT,
                    (CryptoUpdateTransactionBody) data.data().as(),
                    CryptoUpdateTransactionBody.PROTOBUF);
        }
        // FILE_APPEND, parsed back from tag 130.
        if (data.data().kind() == DataOneOfType.FILE_APPEND) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.FILE_APPEND,
                    (FileAppendTransactionBody) data.data().as(),
                    FileAppendTransactionBody.PROTOBUF);
        }
        // FILE_CREATE, parsed back from tag 138.
        if (data.data().kind() == DataOneOfType.FILE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.FILE_CREATE,
                    (FileCreateTransactionBody) data.data().as(),
                    FileCreateTransactionBody.PROTOBUF);
        }
        // FILE_DELETE, parsed back from tag 146.
        if (data.data().kind() == DataOneOfType.FILE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.FILE_DELETE,
                    (FileDeleteTransactionBody) data.data().as(),
                    FileDeleteTransactionBody.PROTOBUF);
        }
        // FILE_UPDATE, parsed back from tag 154.
        if (data.data().kind() == DataOneOfType.FILE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.FILE_UPDATE,
                    (FileUpdateTransactionBody) data.data().as(),
                    FileUpdateTransactionBody.PROTOBUF);
        }
        // SYSTEM_DELETE, parsed back from tag 162.
        if (data.data().kind() == DataOneOfType.SYSTEM_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.SYSTEM_DELETE,
                    (SystemDeleteTransactionBody) data.data().as(),
                    SystemDeleteTransactionBody.PROTOBUF);
        }
        // SYSTEM_UNDELETE, parsed back from tag 170.
        if (data.data().kind() == DataOneOfType.SYSTEM_UNDELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.SYSTEM_UNDELETE,
                    (SystemUndeleteTransactionBody) data.data().as(),
                    SystemUndeleteTransactionBody.PROTOBUF);
        }
        // CONTRACT_DELETE_INSTANCE, field 22, stays in field order after the file kinds, as in the
        // stream writer.
        if (data.data().kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONTRACT_DELETE_INSTANCE,
                    (ContractDeleteTransactionBody) data.data().as(),
                    ContractDeleteTransactionBody.PROTOBUF);
        }
        // FREEZE, parsed back from tag 186.
        if (data.data().kind() == DataOneOfType.FREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.FREEZE,
                    (FreezeTransactionBody) data.data().as(),
                    FreezeTransactionBody.PROTOBUF);
        }
        // CONSENSUS_CREATE_TOPIC, parsed back from tag 194.
        if (data.data().kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONSENSUS_CREATE_TOPIC,
                    (ConsensusCreateTopicTransactionBody) data.data().as(),
                    ConsensusCreateTopicTransactionBody.PROTOBUF);
        }
        // CONSENSUS_UPDATE_TOPIC, parsed back from tag 202.
        if (data.data().kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONSENSUS_UPDATE_TOPIC,
                    (ConsensusUpdateTopicTransactionBody) data.data().as(),
                    ConsensusUpdateTopicTransactionBody.PROTOBUF);
        }
        // CONSENSUS_DELETE_TOPIC, parsed back from tag 210.
        if (data.data().kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONSENSUS_DELETE_TOPIC,
                    (ConsensusDeleteTopicTransactionBody) data.data().as(),
                    ConsensusDeleteTopicTransactionBody.PROTOBUF);
        }
        // CONSENSUS_SUBMIT_MESSAGE, parsed back from tag 218.
        if (data.data().kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE,
                    (ConsensusSubmitMessageTransactionBody) data.data().as(),
                    ConsensusSubmitMessageTransactionBody.PROTOBUF);
        }
        // UNCHECKED_SUBMIT, parsed back from tag 226.
        if (data.data().kind() == DataOneOfType.UNCHECKED_SUBMIT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.UNCHECKED_SUBMIT,
                    (UncheckedSubmitBody) data.data().as(),
                    UncheckedSubmitBody.PROTOBUF);
        }
        // TOKEN_CREATION, parsed back from tag 234.
        if (data.data().kind() == DataOneOfType.TOKEN_CREATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_CREATION,
                    (TokenCreateTransactionBody) data.data().as(),
                    TokenCreateTransactionBody.PROTOBUF);
        }
        // TOKEN_FREEZE, parsed back from tag 250.
        if (data.data().kind() == DataOneOfType.TOKEN_FREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_FREEZE,
                    (TokenFreezeAccountTransactionBody) data.data().as(),
                    TokenFreezeAccountTransactionBody.PROTOBUF);
        }
        // TOKEN_UNFREEZE, parsed back from tag 258.
        if (data.data().kind() == DataOneOfType.TOKEN_UNFREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_UNFREEZE,
                    (TokenUnfreezeAccountTransactionBody) data.data().as(),
                    TokenUnfreezeAccountTransactionBody.PROTOBUF);
        }
        // TOKEN_GRANT_KYC, parsed back from tag 266.
        if (data.data().kind() == DataOneOfType.TOKEN_GRANT_KYC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_GRANT_KYC,
                    (TokenGrantKycTransactionBody) data.data().as(),
                    TokenGrantKycTransactionBody.PROTOBUF);
        }
        // TOKEN_REVOKE_KYC, parsed back from tag 274.
        if (data.data().kind() == DataOneOfType.TOKEN_REVOKE_KYC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_REVOKE_KYC,
                    (TokenRevokeKycTransactionBody) data.data().as(),
                    TokenRevokeKycTransactionBody.PROTOBUF);
        }
        // TOKEN_DELETION, parsed back from tag 282.
        if (data.data().kind() == DataOneOfType.TOKEN_DELETION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_DELETION,
                    (TokenDeleteTransactionBody) data.data().as(),
                    TokenDeleteTransactionBody.PROTOBUF);
        }
        // TOKEN_UPDATE, parsed back from tag 290.
        if (data.data().kind() == DataOneOfType.TOKEN_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_UPDATE,
                    (TokenUpdateTransactionBody) data.data().as(),
                    TokenUpdateTransactionBody.PROTOBUF);
        }
        // TOKEN_MINT, parsed back from tag 298.
        if (data.data().kind() == DataOneOfType.TOKEN_MINT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_MINT,
                    (TokenMintTransactionBody) data.data().as(),
                    TokenMintTransactionBody.PROTOBUF);
        }
        // TOKEN_BURN, parsed back from tag 306.
        if (data.data().kind() == DataOneOfType.TOKEN_BURN) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_BURN,
                    (TokenBurnTransactionBody) data.data().as(),
                    TokenBurnTransactionBody.PROTOBUF);
        }
        // TOKEN_WIPE, parsed back from tag 314.
        if (data.data().kind() == DataOneOfType.TOKEN_WIPE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_WIPE,
                    (TokenWipeAccountTransactionBody) data.data().as(),
                    TokenWipeAccountTransactionBody.PROTOBUF);
        }
        // TOKEN_ASSOCIATE, parsed back from tag 322.
        if (data.data().kind() == DataOneOfType.TOKEN_ASSOCIATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_ASSOCIATE,
                    (TokenAssociateTransactionBody) data.data().as(),
                    TokenAssociateTransactionBody.PROTOBUF);
        }
        // TOKEN_DISSOCIATE, parsed back from tag 330.
        if (data.data().kind() == DataOneOfType.TOKEN_DISSOCIATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_DISSOCIATE,
                    (TokenDissociateTransactionBody) data.data().as(),
                    TokenDissociateTransactionBody.PROTOBUF);
        }
        // SCHEDULE_CREATE, parsed back from tag 338.
        if (data.data().kind() == DataOneOfType.SCHEDULE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.SCHEDULE_CREATE,
                    (ScheduleCreateTransactionBody) data.data().as(),
                    ScheduleCreateTransactionBody.PROTOBUF);
        }
        // SCHEDULE_DELETE, parsed back from tag 346.
        if (data.data().kind() == DataOneOfType.SCHEDULE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.SCHEDULE_DELETE,
                    (ScheduleDeleteTransactionBody) data.data().as(),
                    ScheduleDeleteTransactionBody.PROTOBUF);
        }
        // SCHEDULE_SIGN, parsed back from tag 354.
        if (data.data().kind() == DataOneOfType.SCHEDULE_SIGN) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.SCHEDULE_SIGN,
                    (ScheduleSignTransactionBody) data.data().as(),
                    ScheduleSignTransactionBody.PROTOBUF);
        }
        // TOKEN_FEE_SCHEDULE_UPDATE, parsed back from tag 362.
        if (data.data().kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE,
                    (TokenFeeScheduleUpdateTransactionBody) data.data().as(),
                    TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
        }
        // TOKEN_PAUSE, parsed back from tag 370.
        if (data.data().kind() == DataOneOfType.TOKEN_PAUSE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_PAUSE,
                    (TokenPauseTransactionBody) data.data().as(),
                    TokenPauseTransactionBody.PROTOBUF);
        }
        // TOKEN_UNPAUSE, parsed back from tag 378.
        if (data.data().kind() == DataOneOfType.TOKEN_UNPAUSE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_UNPAUSE,
                    (TokenUnpauseTransactionBody) data.data().as(),
                    TokenUnpauseTransactionBody.PROTOBUF);
        }
        // CRYPTO_APPROVE_ALLOWANCE, parsed back from tag 386.
        if (data.data().kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE,
                    (CryptoApproveAllowanceTransactionBody) data.data().as(),
                    CryptoApproveAllowanceTransactionBody.PROTOBUF);
        }
        // CRYPTO_DELETE_ALLOWANCE, parsed back from tag 394.
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_DELETE_ALLOWANCE,
                    (CryptoDeleteAllowanceTransactionBody) data.data().as(),
                    CryptoDeleteAllowanceTransactionBody.PROTOBUF);
        }
        // ETHEREUM_TRANSACTION, parsed back from tag 402.
        if (data.data().kind() == DataOneOfType.ETHEREUM_TRANSACTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.ETHEREUM_TRANSACTION,
                    (EthereumTransactionBody) data.data().as(),
                    EthereumTransactionBody.PROTOBUF);
        }
        // NODE_STAKE_UPDATE, parsed back from tag 410.
        if (data.data().kind() == DataOneOfType.NODE_STAKE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.NODE_STAKE_UPDATE,
                    (NodeStakeUpdateTransactionBody) data.data().as(),
                    NodeStakeUpdateTransactionBody.PROTOBUF);
        }
        // UTIL_PRNG, parsed back from tag 418.
        if (data.data().kind() == DataOneOfType.UTIL_PRNG) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.UTIL_PRNG,
                    (UtilPrngTransactionBody) data.data().as(),
                    UtilPrngTransactionBody.PROTOBUF);
        }
        // TOKEN_UPDATE_NFTS, parsed back from tag 426.
        if (data.data().kind() == DataOneOfType.TOKEN_UPDATE_NFTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_UPDATE_NFTS,
                    (TokenUpdateNftsTransactionBody) data.data().as(),
                    TokenUpdateNftsTransactionBody.PROTOBUF);
        }
        // NODE_CREATE, parsed back from tag 434.
        if (data.data().kind() == DataOneOfType.NODE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.NODE_CREATE,
                    (NodeCreateTransactionBody) data.data().as(),
                    NodeCreateTransactionBody.PROTOBUF);
        }
        // NODE_UPDATE, parsed back from tag 442.
        if (data.data().kind() == DataOneOfType.NODE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.NODE_UPDATE,
                    (NodeUpdateTransactionBody) data.data().as(),
                    NodeUpdateTransactionBody.PROTOBUF);
        }
        // NODE_DELETE, parsed back from tag 450.
        if (data.data().kind() == DataOneOfType.NODE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.NODE_DELETE,
                    (NodeDeleteTransactionBody) data.data().as(),
                    NodeDeleteTransactionBody.PROTOBUF);
        }
        // TOKEN_REJECT, parsed back from tag 458.
        if (data.data().kind() == DataOneOfType.TOKEN_REJECT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_REJECT,
                    (TokenRejectTransactionBody) data.data().as(),
                    TokenRejectTransactionBody.PROTOBUF);
        }
        // TOKEN_AIRDROP, parsed back from tag 466.
        if (data.data().kind() == DataOneOfType.TOKEN_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_AIRDROP,
                    (TokenAirdropTransactionBody) data.data().as(),
                    TokenAirdropTransactionBody.PROTOBUF);
        }
        // TOKEN_CANCEL_AIRDROP, parsed back from tag 474.
        if (data.data().kind() == DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_CANCEL_AIRDROP,
                    (TokenCancelAirdropTransactionBody) data.data().as(),
                    TokenCancelAirdropTransactionBody.PROTOBUF);
        }
        // TOKEN_CLAIM_AIRDROP, parsed back from tag 482.
        if (data.data().kind() == DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_CLAIM_AIRDROP,
                    (TokenClaimAirdropTransactionBody) data.data().as(),
                    TokenClaimAirdropTransactionBody.PROTOBUF);
        }
        // STATE_SIGNATURE_TRANSACTION, parsed back from tag 522.
        if (data.data().kind() == DataOneOfType.STATE_SIGNATURE_TRANSACTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.STATE_SIGNATURE_TRANSACTION,
                    (StateSignatureTransaction) data.data().as(),
                    StateSignatureTransaction.PROTOBUF);
        }
        // HINTS_PREPROCESSING_VOTE, parsed back from tag 530.
        if (data.data().kind() == DataOneOfType.HINTS_PREPROCESSING_VOTE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HINTS_PREPROCESSING_VOTE,
                    (HintsPreprocessingVoteTransactionBody) data.data().as(),
                    HintsPreprocessingVoteTransactionBody.PROTOBUF);
        }
        // HINTS_KEY_PUBLICATION, parsed back from tag 538.
        if (data.data().kind() == DataOneOfType.HINTS_KEY_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HINTS_KEY_PUBLICATION,
                    (HintsKeyPublicationTransactionBody) data.data().as(),
                    HintsKeyPublicationTransactionBody.PROTOBUF);
        }
        // HINTS_PARTIAL_SIGNATURE, parsed back from tag 546.
        if (data.data().kind() == DataOneOfType.HINTS_PARTIAL_SIGNATURE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HINTS_PARTIAL_SIGNATURE,
                    (HintsPartialSignatureTransactionBody) data.data().as(),
                    HintsPartialSignatureTransactionBody.PROTOBUF);
        }
        // HISTORY_PROOF_SIGNATURE, parsed back from tag 554.
        if (data.data().kind() == DataOneOfType.HISTORY_PROOF_SIGNATURE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HISTORY_PROOF_SIGNATURE,
                    (HistoryProofSignatureTransactionBody) data.data().as(),
                    HistoryProofSignatureTransactionBody.PROTOBUF);
        }
        // HISTORY_PROOF_KEY_PUBLICATION, parsed back from tag 562.
        if (data.data().kind() == DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HISTORY_PROOF_KEY_PUBLICATION,
                    (HistoryProofKeyPublicationTransactionBody) data.data().as(),
                    HistoryProofKeyPublicationTransactionBody.PROTOBUF);
        }
        // HISTORY_PROOF_VOTE, parsed back from tag 570.
        if (data.data().kind() == DataOneOfType.HISTORY_PROOF_VOTE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HISTORY_PROOF_VOTE,
                    (HistoryProofVoteTransactionBody) data.data().as(),
                    HistoryProofVoteTransactionBody.PROTOBUF);
        }
        // CRS_PUBLICATION, parsed back from tag 578.
        if (data.data().kind() == DataOneOfType.CRS_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRS_PUBLICATION,
                    (CrsPublicationTransactionBody) data.data().as(),
                    CrsPublicationTransactionBody.PROTOBUF);
        }
        // batchKey is written for every body at this point, between the field 72 and field 74
        // kinds, matching the stream writer's placement.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionBodySchema.BATCH_KEY, data.batchKey(),
                Key.PROTOBUF);
        // ATOMIC_BATCH, parsed back from tag 594.
        if (data.data().kind() == DataOneOfType.ATOMIC_BATCH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.ATOMIC_BATCH,
                    (AtomicBatchTransactionBody) data.data().as(),
                    AtomicBatchTransactionBody.PROTOBUF);
        }
        // HOOK_STORE, parsed back from tag 602.
        if (data.data().kind() == DataOneOfType.HOOK_STORE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HOOK_STORE,
                    (HookStoreTransactionBody) data.data().as(),
                    HookStoreTransactionBody.PROTOBUF);
        }
        // HOOK_DISPATCH, parsed back from tag 610.
        if (data.data().kind() == DataOneOfType.HOOK_DISPATCH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HOOK_DISPATCH,
                    (HookDispatchTransactionBody) data.data().as(),
                    HookDispatchTransactionBody.PROTOBUF);
        }
        // LEDGER_ID_PUBLICATION, parsed back from tag 618.
        if (data.data().kind() == DataOneOfType.LEDGER_ID_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.LEDGER_ID_PUBLICATION,
                    (LedgerIdPublicationTransactionBody) data.data().as(),
                    LedgerIdPublicationTransactionBody.PROTOBUF);
        }
        // REGISTERED_NODE_CREATE, parsed back from tag 626.
        if (data.data().kind() == DataOneOfType.REGISTERED_NODE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.REGISTERED_NODE_CREATE,
                    (RegisteredNodeCreateTransactionBody) data.data().as(),
                    RegisteredNodeCreateTransactionBody.PROTOBUF);
        }
        // REGISTERED_NODE_UPDATE, parsed back from tag 634.
        if (data.data().kind() == DataOneOfType.REGISTERED_NODE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.REGISTERED_NODE_UPDATE,
                    (RegisteredNodeUpdateTransactionBody) data.data().as(),
                    RegisteredNodeUpdateTransactionBody.PROTOBUF);
        }
        // REGISTERED_NODE_DELETE, parsed back from tag 642.
        if (data.data().kind() == DataOneOfType.REGISTERED_NODE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.REGISTERED_NODE_DELETE,
                    (RegisteredNodeDeleteTransactionBody) data.data().as(),
                    RegisteredNodeDeleteTransactionBody.PROTOBUF);
        }
        // MIGRATION_ROOT_HASH_VOTE, parsed back from tag 650.
        if (data.data().kind() == DataOneOfType.MIGRATION_ROOT_HASH_VOTE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.MIGRATION_ROOT_HASH_VOTE,
                    (MigrationRootHashVoteTransactionBody) data.data().as(),
                    MigrationRootHashVoteTransactionBody.PROTOBUF);
        }
        // The returned count covers every CustomFeeLimit entry in the list, so offset lands just
        // past the last one.
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, TransactionBodySchema.MAX_CUSTOM_FEES, data.maxCustomFees(), CustomFeeLimit.PROTOBUF);
        // highVolume, field 1002, is the last known field written before the unknown ones.
        offset += ProtoArrayWriterTools.writeBoolean(
                output, offset, TransactionBodySchema.HIGH_VOLUME, data.highVolume(), true);

        // Iterated without the isEmpty check the stream version makes. An empty list runs no
        // iterations, so offset is unchanged.
        for (UnknownField uf : data.getUnknownFields()) {
            // protobuf tag: field number shifted past the 3 wire-type bits
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            // writeUnsignedVarInt returns the tag's byte length, which moves offset forward before
            // the value bytes are copied. A tag takes 1 byte up to 127 and 2 bytes up to 16383.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // writeTo with an offset returns the count copied, which leaves offset just past this
            // unknown field.
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns a length, not an end index. Example: startOffset 100 with writes totalling 37
        // bytes leaves offset at 137, and 37 is returned.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by running the single-argument parse overload from Codec and comparing
        // positions. The parsed body is discarded, and the input is left positioned after it.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The long difference is cast to int. An input with nothing remaining runs no loop
        // iterations and measures 0.
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TransactionBody value) {
        // Uses the record's own size computation, so nothing is written or parsed here.
        return value.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final TransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Builds a full record from the input and compares it with equals. This consumes the
        // input, costs a complete parse, and throws ParseException on malformed bytes rather than
        // returning false.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionBody getDefaultInstance() {
        // The shared TransactionBody.DEFAULT, so each call returns the same instance.
        return TransactionBody.DEFAULT;
    }
}
