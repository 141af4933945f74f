/*
 * Encodes and decodes SchedulableTransactionBody records in protobuf wire format, writing either
 * to a streaming output or into a byte array. parseImpl reads one tag after another until the
 * input runs out, collecting a fee, a memo, a single chosen transaction body held in a OneOf, a
 * list of custom fee limits and any unknown fields, then builds one record from them. Embedded
 * bodies go through parseNested, which fences the input to the declared length and recurses with
 * one less depth; tags no case matches fall to defaultCase. Both writeImpl methods emit the fields
 * in field-number order, then any stored unknown fields. A static capacity shared by all parses
 * sizes the unknown-field list.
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
 * Protobuf codec for the SchedulableTransactionBody
 */
public final class SchedulableTransactionBodyProtoCodec extends Codec<SchedulableTransactionBody> {

    /** The initial size of the unknown fields array, and will auto-grow as needed */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /** Constant reference to the data.kind == {@link DataOneOfType#UNSET} "one of" */
    public static final OneOf<DataOneOfType> DATA_UNSET =
            new OneOf<>(SchedulableTransactionBody.DataOneOfType.UNSET, null);

    /**
     * Parse data from a {@link ReadableSequentialData} into a new instance of {@link SchedulableTransactionBody}.
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @param strict True if strict parsing is to be resolved.
     * @param parseUnknownFields True if unknown fields are to be parsed and stored.
     * @param maxDepth The maximum allowed depth of embedded messages to be parsed
     * @param maxSize The maximum allowed size of a single embedded field
     * @return The parsed {@link SchedulableTransactionBody}
     * @throws ParseException If the parsing cannot be completed
     */
    @NonNull
    @Override
    protected final SchedulableTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strict,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested call passes maxDepth - 1, so a chain of embedded messages deeper than the
        // starting budget ends here: with maxDepth 2 the top level runs at 2, a child at 1, a
        // grandchild at 0, and a great-grandchild at -1 is rejected before any of its bytes are
        // read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything below sits in one try so that any failure, from this method, a nested codec
        // or the input itself, leaves as a ParseException; see the catch at the end.
        try {
            // The locals start at proto3 defaults, so a field absent from the input yields 0, the
            // empty string, an unset choice or an empty fee-limit list in the built record.
            long transactionFee = 0;
            String memo = "";
            // DATA_UNSET is the shared marker that the strict duplicate checks compare against;
            // each body case replaces it with a new OneOf carrying the kind and value.
            OneOf<DataOneOfType> data = DATA_UNSET;
            // Starts as the immutable empty list and is only swapped for another list once a field
            // 1001 entry arrives, so a message without fee limits allocates nothing.
            List<CustomFeeLimit> maxCustomFees = Collections.emptyList();
            // Stays null unless an unknown field is actually kept, so the common case of a message
            // with none allocates no list at all.
            List<UnknownField> unknownFields = null;
            // Fields may arrive in any order and may repeat; the loop runs until the readable
            // range, which a parent's parseNested may have narrowed to this message, is used up.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reads the key that precedes every field: the field number shifted left three
                    // bits, OR'd with the three-bit wire type.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // If the stream ends while the next tag is being read, the loop stops and the
                    // fields read so far are used to build the record instead of failing.
                    break;
                }
                // Drops the three wire-type bits; tag 0x1F4A, which is 8010, gives field 1001 with
                // wire type 2, and tag 0x8 gives field 1 with wire type 0.
                final int field = tag >>> 3;
                // Field 0 is illegal; defaultCase rejects it with an exception.
                final FieldDefinition fieldDefinition = SchedulableTransactionBodySchema.getField(field);
                // The switch matches the whole tag, not just the field number, so a known field
                // arriving with an unexpected wire type does not reach its case; it lands in
                // default, where its non-null schema entry makes it an error.
                switch (tag) {
                    // Field 1 as a varint: 1 << 3 | 0 = 8. The value is read as an unsigned 64-bit
                    // number into a Java long.
                    case 0x8 -> {
                        // type=transactionFee(1), jsonName="transactionFee"
                        final long value = ProtoParserTools.readUint64(input);
                        // No duplicate check applies to this field; if the fee appears twice, the
                        // later value wins even in strict mode.
                        transactionFee = value;
                    }
                    // Field 2 as a length-delimited string: 2 << 3 | 2 = 18 = 0x12.
                    case 0x12 -> {
                        // type=memo(2), jsonName="memo"
                        final String value = ProtoParserTools.readString(input, maxSize);
                        // readString is handed maxSize, the per-field limit; as with the fee, a
                        // repeated memo simply overwrites the earlier one.
                        memo = value;
                    }
                    // Field 3 as a length-delimited message: 3 << 3 | 2 = 26 = 0x1A. Every case
                    // for fields 3 to 51 follows the same four steps shown here: strict duplicate
                    // check, length prefix, bounded nested parse, and storing the kind with its
                    // value.
                    case 0x1A -> {
                        // type=contractCall(3), jsonName="contractCall"
                        if (strict && !data.equals(DATA_UNSET)) {
                            // In strict mode a second body of any kind is refused, since the
                            // choice holds only one; in lenient mode the later body replaces the
                            // earlier one, whatever kind it was.
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        // The length prefix of the embedded message, counted in bytes from the
                        // current position.
                        final int messageLength = input.readVarInt(false);
                        // A zero length means the embedded message is empty, so the shared DEFAULT
                        // is used and nothing more is read; a length over maxSize fails through
                        // sizeExceeded before any body bytes are read; otherwise the nested codec
                        // parses exactly messageLength bytes one level deeper. With maxSize 100, a
                        // prefix of 150 fails and a prefix of 40 is parsed.
                        final ContractCallTransactionBody value = messageLength == 0
                                ? ContractCallTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "contractCall size %d is greater than max %d".formatted(
                                                        messageLength, maxSize))
                                        : parseNested(
                                                ContractCallTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        // Pairs the kind with the parsed value; both writeImpl methods later pick
                        // the output field by this kind and cast the value back to the matching
                        // type.
                        data = new OneOf<>(DataOneOfType.CONTRACT_CALL, value);
                    }
                    // Field 4, contractCreateInstance: 4 << 3 | 2 = 34 = 0x22; stores kind
                    // CONTRACT_CREATE_INSTANCE.
                    case 0x22 -> {
                        // type=contractCreateInstance(4), jsonName="contractCreateInstance"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ContractCreateTransactionBody value = messageLength == 0
                                ? ContractCreateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "contractCreateInstance size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                ContractCreateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.CONTRACT_CREATE_INSTANCE, value);
                    }
                    // Field 5, contractUpdateInstance: 5 << 3 | 2 = 42 = 0x2A.
                    case 0x2A -> {
                        // type=contractUpdateInstance(5), jsonName="contractUpdateInstance"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ContractUpdateTransactionBody value = messageLength == 0
                                ? ContractUpdateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "contractUpdateInstance size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                ContractUpdateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.CONTRACT_UPDATE_INSTANCE, value);
                    }
                    // Field 6, contractDeleteInstance: 6 << 3 | 2 = 50 = 0x32.
                    case 0x32 -> {
                        // type=contractDeleteInstance(6), jsonName="contractDeleteInstance"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ContractDeleteTransactionBody value = messageLength == 0
                                ? ContractDeleteTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "contractDeleteInstance size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                ContractDeleteTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.CONTRACT_DELETE_INSTANCE, value);
                    }
                    // Field 7, cryptoCreateAccount: 7 << 3 | 2 = 58 = 0x3A; the body type comes
                    // from the token package although the field is named for accounts.
                    case 0x3A -> {
                        // type=cryptoCreateAccount(7), jsonName="cryptoCreateAccount"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final CryptoCreateTransactionBody value = messageLength == 0
                                ? CryptoCreateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "cryptoCreateAccount size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                CryptoCreateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.CRYPTO_CREATE_ACCOUNT, value);
                    }
                    // Field 8, cryptoDelete: 8 << 3 | 2 = 66 = 0x42.
                    case 0x42 -> {
                        // type=cryptoDelete(8), jsonName="cryptoDelete"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final CryptoDeleteTransactionBody value = messageLength == 0
                                ? CryptoDeleteTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "cryptoDelete size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                CryptoDeleteTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.CRYPTO_DELETE, value);
                    }
                    // Field 9, cryptoTransfer: 9 << 3 | 2 = 74 = 0x4A.
                    case 0x4A -> {
                        // type=cryptoTransfer(9), jsonName="cryptoTransfer"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final CryptoTransferTransactionBody value = messageLength == 0
                                ? CryptoTransferTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "cryptoTransfer size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                CryptoTransferTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.CRYPTO_TRANSFER, value);
                    }
                    // Field 10, cryptoUpdateAccount: 10 << 3 | 2 = 82 = 0x52.
                    case 0x52 -> {
                        // type=cryptoUpdateAccount(10), jsonName="cryptoUpdateAccount"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final CryptoUpdateTransactionBody value = messageLength == 0
                                ? CryptoUpdateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "cryptoUpdateAccount size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                CryptoUpdateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.CRYPTO_UPDATE_ACCOUNT, value);
                    }
                    // Field 11, fileAppend: 11 << 3 | 2 = 90 = 0x5A.
                    case 0x5A -> {
                        // type=fileAppend(11), jsonName="fileAppend"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final FileAppendTransactionBody value = messageLength == 0
                                ? FileAppendTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "fileAppend size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                FileAppendTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.FILE_APPEND, value);
                    }
                    // Field 12, fileCreate: 12 << 3 | 2 = 98 = 0x62.
                    case 0x62 -> {
                        // type=fileCreate(12), jsonName="fileCreate"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final FileCreateTransactionBody value = messageLength == 0
                                ? FileCreateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "fileCreate size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                FileCreateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.FILE_CREATE, value);
                    }
                    // Field 13, fileDelete: 13 << 3 | 2 = 106 = 0x6A.
                    case 0x6A -> {
                        // type=fileDelete(13), jsonName="fileDelete"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final FileDeleteTransactionBody value = messageLength == 0
                                ? FileDeleteTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "fileDelete size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                FileDeleteTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.FILE_DELETE, value);
                    }
                    // Field 14, fileUpdate: 14 << 3 | 2 = 114 = 0x72.
                    case 0x72 -> {
                        // type=fileUpdate(14), jsonName="fileUpdate"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final FileUpdateTransactionBody value = messageLength == 0
                                ? FileUpdateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "fileUpdate size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                FileUpdateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.FILE_UPDATE, value);
                    }
                    // Field 15, systemDelete: 15 << 3 | 2 = 122 = 0x7A, the last body tag that
                    // fits in a single varint byte, since field 16 would reach 130.
                    case 0x7A -> {
                        // type=systemDelete(15), jsonName="systemDelete"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final SystemDeleteTransactionBody value = messageLength == 0
                                ? SystemDeleteTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "systemDelete size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                SystemDeleteTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.SYSTEM_DELETE, value);
                    }
                    // Field 16, systemUndelete: 16 << 3 | 2 = 130 = 0x82, the first tag here that
                    // needs two varint bytes on the wire, 0x82 0x01; readVarInt has already folded
                    // them into the single int 130 the switch compares.
                    case 0x82 -> {
                        // type=systemUndelete(16), jsonName="systemUndelete"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final SystemUndeleteTransactionBody value = messageLength == 0
                                ? SystemUndeleteTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "systemUndelete size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                SystemUndeleteTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.SYSTEM_UNDELETE, value);
                    }
                    // Field 17, freeze: 17 << 3 | 2 = 138 = 0x8A, sent as 0x8A 0x01.
                    case 0x8A -> {
                        // type=freeze(17), jsonName="freeze"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final FreezeTransactionBody value = messageLength == 0
                                ? FreezeTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "freeze size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                FreezeTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.FREEZE, value);
                    }
                    // Field 18, consensusCreateTopic: 18 << 3 | 2 = 146 = 0x92, sent as 0x92 0x01.
                    case 0x92 -> {
                        // type=consensusCreateTopic(18), jsonName="consensusCreateTopic"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ConsensusCreateTopicTransactionBody value = messageLength == 0
                                ? ConsensusCreateTopicTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "consensusCreateTopic size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                ConsensusCreateTopicTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.CONSENSUS_CREATE_TOPIC, value);
                    }
                    // Field 19, consensusUpdateTopic: 19 << 3 | 2 = 154 = 0x9A, sent as 0x9A 0x01.
                    case 0x9A -> {
                        // type=consensusUpdateTopic(19), jsonName="consensusUpdateTopic"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ConsensusUpdateTopicTransactionBody value = messageLength == 0
                                ? ConsensusUpdateTopicTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "consensusUpdateTopic size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                ConsensusUpdateTopicTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.CONSENSUS_UPDATE_TOPIC, value);
                    }
                    // Field 20, consensusDeleteTopic: 20 << 3 | 2 = 162 = 0xA2, sent as 0xA2 0x01.
                    case 0xA2 -> {
                        // type=consensusDeleteTopic(20), jsonName="consensusDeleteTopic"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ConsensusDeleteTopicTransactionBody value = messageLength == 0
                                ? ConsensusDeleteTopicTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "consensusDeleteTopic size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                ConsensusDeleteTopicTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.CONSENSUS_DELETE_TOPIC, value);
                    }
                    // Field 21, consensusSubmitMessage: 21 << 3 | 2 = 170 = 0xAA, sent as 0xAA
                    // 0x01.
                    case 0xAA -> {
                        // type=consensusSubmitMessage(21), jsonName="consensusSubmitMessage"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ConsensusSubmitMessageTransactionBody value = messageLength == 0
                                ? ConsensusSubmitMessageTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "consensusSubmitMessage size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                ConsensusSubmitMessageTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, value);
                    }
                    // Field 22, tokenCreation: 22 << 3 | 2 = 178 = 0xB2; the body type is
                    // TokenCreateTransactionBody and the kind TOKEN_CREATION.
                    case 0xB2 -> {
                        // type=tokenCreation(22), jsonName="tokenCreation"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenCreateTransactionBody value = messageLength == 0
                                ? TokenCreateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenCreation size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenCreateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_CREATION, value);
                    }
                    // Field 23, tokenFreeze: 23 << 3 | 2 = 186 = 0xBA, carrying a
                    // TokenFreezeAccountTransactionBody.
                    case 0xBA -> {
                        // type=tokenFreeze(23), jsonName="tokenFreeze"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenFreezeAccountTransactionBody value = messageLength == 0
                                ? TokenFreezeAccountTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenFreeze size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenFreezeAccountTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_FREEZE, value);
                    }
                    // Field 24, tokenUnfreeze: 24 << 3 | 2 = 194 = 0xC2, carrying a
                    // TokenUnfreezeAccountTransactionBody.
                    case 0xC2 -> {
                        // type=tokenUnfreeze(24), jsonName="tokenUnfreeze"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenUnfreezeAccountTransactionBody value = messageLength == 0
                                ? TokenUnfreezeAccountTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenUnfreeze size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenUnfreezeAccountTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_UNFREEZE, value);
                    }
                    // Field 25, tokenGrantKyc: 25 << 3 | 2 = 202 = 0xCA.
                    case 0xCA -> {
                        // type=tokenGrantKyc(25), jsonName="tokenGrantKyc"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenGrantKycTransactionBody value = messageLength == 0
                                ? TokenGrantKycTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenGrantKyc size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenGrantKycTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_GRANT_KYC, value);
                    }
                    // Field 26, tokenRevokeKyc: 26 << 3 | 2 = 210 = 0xD2.
                    case 0xD2 -> {
                        // type=tokenRevokeKyc(26), jsonName="tokenRevokeKyc"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenRevokeKycTransactionBody value = messageLength == 0
                                ? TokenRevokeKycTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenRevokeKyc size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenRevokeKycTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_REVOKE_KYC, value);
                    }
                    // Field 27, tokenDeletion: 27 << 3 | 2 = 218 = 0xDA; the body type is
                    // TokenDeleteTransactionBody.
                    case 0xDA -> {
                        // type=tokenDeletion(27), jsonName="tokenDeletion"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenDeleteTransactionBody value = messageLength == 0
                                ? TokenDeleteTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenDeletion size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenDeleteTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_DELETION, value);
                    }
                    // Field 28, tokenUpdate: 28 << 3 | 2 = 226 = 0xE2.
                    case 0xE2 -> {
                        // type=tokenUpdate(28), jsonName="tokenUpdate"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenUpdateTransactionBody value = messageLength == 0
                                ? TokenUpdateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenUpdate size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenUpdateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_UPDATE, value);
                    }
                    // Field 29, tokenMint: 29 << 3 | 2 = 234 = 0xEA.
                    case 0xEA -> {
                        // type=tokenMint(29), jsonName="tokenMint"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenMintTransactionBody value = messageLength == 0
                                ? TokenMintTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenMint size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenMintTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_MINT, value);
                    }
                    // Field 30, tokenBurn: 30 << 3 | 2 = 242 = 0xF2.
                    case 0xF2 -> {
                        // type=tokenBurn(30), jsonName="tokenBurn"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenBurnTransactionBody value = messageLength == 0
                                ? TokenBurnTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenBurn size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenBurnTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_BURN, value);
                    }
                    // Field 31, tokenWipe: 31 << 3 | 2 = 250 = 0xFA, the largest tag below 256,
                    // sent as 0xFA 0x01; the body type is TokenWipeAccountTransactionBody.
                    case 0xFA -> {
                        // type=tokenWipe(31), jsonName="tokenWipe"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenWipeAccountTransactionBody value = messageLength == 0
                                ? TokenWipeAccountTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenWipe size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenWipeAccountTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_WIPE, value);
                    }
                    // Field 32, tokenAssociate: 32 << 3 | 2 = 258 = 0x102, the first tag above
                    // 255; its varint bytes are 0x82 0x02, so the case value no longer fits in a
                    // byte.
                    case 0x102 -> {
                        // type=tokenAssociate(32), jsonName="tokenAssociate"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenAssociateTransactionBody value = messageLength == 0
                                ? TokenAssociateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenAssociate size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenAssociateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_ASSOCIATE, value);
                    }
                    // Field 33, tokenDissociate: 33 << 3 | 2 = 266 = 0x10A, sent as 0x8A 0x02.
                    case 0x10A -> {
                        // type=tokenDissociate(33), jsonName="tokenDissociate"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenDissociateTransactionBody value = messageLength == 0
                                ? TokenDissociateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenDissociate size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenDissociateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_DISSOCIATE, value);
                    }
                    // Field 34, scheduleDelete: 34 << 3 | 2 = 274 = 0x112, sent as 0x92 0x02.
                    case 0x112 -> {
                        // type=scheduleDelete(34), jsonName="scheduleDelete"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ScheduleDeleteTransactionBody value = messageLength == 0
                                ? ScheduleDeleteTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "scheduleDelete size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                ScheduleDeleteTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.SCHEDULE_DELETE, value);
                    }
                    // Field 35, token_pause: 35 << 3 | 2 = 282 = 0x11A, sent as 0x9A 0x02; this
                    // case and the next use the underscored field name in their comment and error
                    // text.
                    case 0x11A -> {
                        // type=token_pause(35), jsonName="tokenPause"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenPauseTransactionBody value = messageLength == 0
                                ? TokenPauseTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "token_pause size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenPauseTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_PAUSE, value);
                    }
                    // Field 36, token_unpause: 36 << 3 | 2 = 290 = 0x122, sent as 0xA2 0x02.
                    case 0x122 -> {
                        // type=token_unpause(36), jsonName="tokenUnpause"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenUnpauseTransactionBody value = messageLength == 0
                                ? TokenUnpauseTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "token_unpause size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenUnpauseTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_UNPAUSE, value);
                    }
                    // Field 37, cryptoApproveAllowance: 37 << 3 | 2 = 298 = 0x12A, sent as 0xAA
                    // 0x02.
                    case 0x12A -> {
                        // type=cryptoApproveAllowance(37), jsonName="cryptoApproveAllowance"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final CryptoApproveAllowanceTransactionBody value = messageLength == 0
                                ? CryptoApproveAllowanceTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "cryptoApproveAllowance size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                CryptoApproveAllowanceTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.CRYPTO_APPROVE_ALLOWANCE, value);
                    }
                    // Field 38, cryptoDeleteAllowance: 38 << 3 | 2 = 306 = 0x132, sent as 0xB2
                    // 0x02.
                    case 0x132 -> {
                        // type=cryptoDeleteAllowance(38), jsonName="cryptoDeleteAllowance"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final CryptoDeleteAllowanceTransactionBody value = messageLength == 0
                                ? CryptoDeleteAllowanceTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "cryptoDeleteAllowance size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                CryptoDeleteAllowanceTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_ALLOWANCE, value);
                    }
                    // Field 39, tokenFeeScheduleUpdate: 39 << 3 | 2 = 314 = 0x13A, sent as 0xBA
                    // 0x02.
                    case 0x13A -> {
                        // type=tokenFeeScheduleUpdate(39), jsonName="tokenFeeScheduleUpdate"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenFeeScheduleUpdateTransactionBody value = messageLength == 0
                                ? TokenFeeScheduleUpdateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "token_fee_schedule_update size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenFeeScheduleUpdateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE, value);
                    }
                    // Field 40, utilPrng: 40 << 3 | 2 = 322 = 0x142, sent as 0xC2 0x02.
                    case 0x142 -> {
                        // type=utilPrng(40), jsonName="utilPrng"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final UtilPrngTransactionBody value = messageLength == 0
                                ? UtilPrngTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "util_prng size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                UtilPrngTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.UTIL_PRNG, value);
                    }
                    // Field 41, token_update_nfts: 41 << 3 | 2 = 330 = 0x14A, sent as 0xCA 0x02.
                    case 0x14A -> {
                        // type=token_update_nfts(41), jsonName="tokenUpdateNfts"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenUpdateNftsTransactionBody value = messageLength == 0
                                ? TokenUpdateNftsTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "token_update_nfts size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenUpdateNftsTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_UPDATE_NFTS, value);
                    }
                    // Field 42, nodeCreate: 42 << 3 | 2 = 338 = 0x152, sent as 0xD2 0x02.
                    case 0x152 -> {
                        // type=nodeCreate(42), jsonName="nodeCreate"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final NodeCreateTransactionBody value = messageLength == 0
                                ? NodeCreateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "nodeCreate size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                NodeCreateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.NODE_CREATE, value);
                    }
                    // Field 43, nodeUpdate: 43 << 3 | 2 = 346 = 0x15A, sent as 0xDA 0x02.
                    case 0x15A -> {
                        // type=nodeUpdate(43), jsonName="nodeUpdate"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final NodeUpdateTransactionBody value = messageLength == 0
                                ? NodeUpdateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "nodeUpdate size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                NodeUpdateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.NODE_UPDATE, value);
                    }
                    // Field 44, nodeDelete: 44 << 3 | 2 = 354 = 0x162, sent as 0xE2 0x02.
                    case 0x162 -> {
                        // type=nodeDelete(44), jsonName="nodeDelete"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final NodeDeleteTransactionBody value = messageLength == 0
                                ? NodeDeleteTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "nodeDelete size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                NodeDeleteTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.NODE_DELETE, value);
                    }
                    // Field 45, tokenReject: 45 << 3 | 2 = 362 = 0x16A, sent as 0xEA 0x02.
                    case 0x16A -> {
                        // type=tokenReject(45), jsonName="tokenReject"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenRejectTransactionBody value = messageLength == 0
                                ? TokenRejectTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenReject size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenRejectTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_REJECT, value);
                    }
                    // Field 46, tokenCancelAirdrop: 46 << 3 | 2 = 370 = 0x172, sent as 0xF2 0x02.
                    case 0x172 -> {
                        // type=tokenCancelAirdrop(46), jsonName="tokenCancelAirdrop"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenCancelAirdropTransactionBody value = messageLength == 0
                                ? TokenCancelAirdropTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenCancelAirdrop size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenCancelAirdropTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_CANCEL_AIRDROP, value);
                    }
                    // Field 47, tokenClaimAirdrop: 47 << 3 | 2 = 378 = 0x17A, sent as 0xFA 0x02.
                    case 0x17A -> {
                        // type=tokenClaimAirdrop(47), jsonName="tokenClaimAirdrop"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenClaimAirdropTransactionBody value = messageLength == 0
                                ? TokenClaimAirdropTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenClaimAirdrop size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenClaimAirdropTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_CLAIM_AIRDROP, value);
                    }
                    // Field 48, tokenAirdrop: 48 << 3 | 2 = 386 = 0x182, where the second varint
                    // byte rises to 3: 0x82 0x03.
                    case 0x182 -> {
                        // type=tokenAirdrop(48), jsonName="tokenAirdrop"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenAirdropTransactionBody value = messageLength == 0
                                ? TokenAirdropTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "tokenAirdrop size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                TokenAirdropTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.TOKEN_AIRDROP, value);
                    }
                    // Field 49, registeredNodeCreate: 49 << 3 | 2 = 394 = 0x18A, sent as 0x8A
                    // 0x03.
                    case 0x18A -> {
                        // type=registeredNodeCreate(49), jsonName="registeredNodeCreate"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final RegisteredNodeCreateTransactionBody value = messageLength == 0
                                ? RegisteredNodeCreateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "registeredNodeCreate size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                RegisteredNodeCreateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.REGISTERED_NODE_CREATE, value);
                    }
                    // Field 50, registeredNodeUpdate: 50 << 3 | 2 = 402 = 0x192, sent as 0x92
                    // 0x03.
                    case 0x192 -> {
                        // type=registeredNodeUpdate(50), jsonName="registeredNodeUpdate"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final RegisteredNodeUpdateTransactionBody value = messageLength == 0
                                ? RegisteredNodeUpdateTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "registeredNodeUpdate size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                RegisteredNodeUpdateTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        data = new OneOf<>(DataOneOfType.REGISTERED_NODE_UPDATE, value);
                    }
                    // Field 51, registeredNodeDelete: 51 << 3 | 2 = 410 = 0x19A, sent as 0x9A
                    // 0x03; this is the highest body field number the switch handles.
                    case 0x19A -> {
                        // type=registeredNodeDelete(51), jsonName="registeredNodeDelete"
                        if (strict && !data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final RegisteredNodeDeleteTransactionBody value = messageLength == 0
                                ? RegisteredNodeDeleteTransactionBody.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "registeredNodeDelete size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                RegisteredNodeDeleteTransactionBody.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        // This is the last member of the choice; any body field number above 51
                        // that the schema does not know goes to defaultCase.
                        data = new OneOf<>(DataOneOfType.REGISTERED_NODE_DELETE, value);
                    }
                    // Field 1001, length-delimited: 1001 << 3 | 2 = 8010 = 0x1F4A, sent as the
                    // varint bytes 0xCA 0x3E. Unlike the body cases it is repeated, so there is no
                    // duplicate check and each occurrence adds one entry.
                    case 0x1F4A -> {
                        // type=maxCustomFees(1001), jsonName="maxCustomFees"
                        final int messageLength = input.readVarInt(false);
                        // Same empty, oversize and nested handling as the single bodies; an empty
                        // entry adds CustomFeeLimit.DEFAULT to the list rather than being dropped.
                        final CustomFeeLimit value = messageLength == 0
                                ? CustomFeeLimit.DEFAULT
                                : messageLength > maxSize
                                        ? sizeExceeded(
                                                "max_custom_fees size %d is greater than max %d"
                                                        .formatted(messageLength, maxSize))
                                        : parseNested(
                                                CustomFeeLimit.PROTOBUF, input, messageLength,
                                                strict, parseUnknownFields, maxDepth - 1, maxSize);
                        // The number of entries is also bounded by maxSize: the check runs after
                        // the entry is parsed, so with maxSize 3 the fourth entry is parsed and
                        // then refused.
                        if (maxCustomFees.size() >= maxSize) {
                            throw new ParseException(
                                    "max_custom_fees size %d is greater than max maxSize".formatted(maxCustomFees.size()));
                        }
                        // addToList hands back the list to keep using, which is why its result is
                        // reassigned rather than added in place.
                        maxCustomFees = ProtoParserTools.addToList(maxCustomFees, value);
                    }
                    default -> {
                        // Reached by field 0, unknown field numbers and known fields with the
                        // wrong wire type; defaultCase throws, stores or skips, and returns the
                        // list, which may be newly created and so must be reassigned here.
                        unknownFields = defaultCase(
                                tag, field, fieldDefinition, strict, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // The fee-limit list, if it is an UnmodifiableArrayList, is frozen before it goes into
            // the record; the empty-list default is left as it is.
            if (maxCustomFees instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            // Update the initialSizeOfUnknownFieldsArray to the max size of the unknown fields we encountered
            if (unknownFields != null) {
                // Sorted into the natural order of UnknownField before the record is built, so
                // both writers emit them in that order rather than in arrival order.
                Collections.sort(unknownFields);
                // The shared starting capacity only grows: after one parse keeps 5 unknown fields,
                // every later list starts with room for at least 5.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields is still null here when no unknown field was kept.
            return new SchedulableTransactionBody(transactionFee, memo, data, maxCustomFees, unknownFields);
        } catch (Exception anyException) {
            // A ParseException, including those thrown inside nested codecs, passes through
            // unchanged instead of being wrapped again at every level.
            if (anyException instanceof ParseException parseException) throw parseException;
            // Anything else, such as the IOException from defaultCase or a buffer exception from
            // parseNested, is wrapped so callers deal with one exception type.
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match and returns the unknown-field list, creating it
     * on first use; the caller must keep the result, since a new list is reachable only through
     * it. It throws on field 0, on wire types 6 and 7, in strict mode on field numbers the schema
     * lacks, and on known fields with a mismatched wire type.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDefinition,
            boolean strict,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag; for tag 0x18 this is 0, with field 3.
        final int wireType = tag & 7;
        // No field can be numbered 0, so such a tag is treated as corrupt input before anything
        // else is checked; tag 0x02 gives field 0 and fails here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types run from 0 to 5; 6 and 7 name no encoding, so the value can be neither stored
        // nor skipped. Tag 0x0E splits into field 1 and wire type 6 and fails here.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            // Strict parsing refuses any field number the schema does not define, rather than
            // carrying it along.
            if (strict) {
                throw new UnknownFieldException(field);
            }
            // Lenient parsing either keeps the raw field or discards it; in both branches the
            // input moves past the value's bytes, so the next tag is read from the right place.
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Allocated on the first unknown field, with the capacity learned from earlier
                    // parses.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Keeps the field number, the wire type and the raw value bytes that extractField
                // reads under the maxSize limit, so the writers can emit the field again.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skipField moves past the value according to its wire type and keeps nothing.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is in the schema, yet the full tag matched no case, so the wire
            // type is wrong: tag 0x18 is field 3 sent as a varint, while contractCall is only
            // accepted as 0x1A.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // Still null if the field was skipped and no list existed before.
        return unknownFields;
    }

    /**
     * Throws a {@link ParseException} for an embedded message that is larger than allowed.
     */
    private static <T> T sizeExceeded(final String message) throws ParseException {
        // Always throws; the generic return type only lets the call stand in the parse ternaries
        // beside values of the message types.
        throw new ParseException(message);
    }

    /**
     * Parses an embedded message of the given length, restricting the input limit to that message and
     * checking that the whole message was consumed.
     */
    private static <T> T parseNested(
            final Codec<T> codec,
            final ReadableSequentialData input,
            final int messageLength,
            final boolean strict,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The current limit is saved so that it can be put back whether the nested parse succeeds
        // or fails.
        final long limitBefore = input.limit();
        final long startPos = input.position();
        try {
            // Checks that the declared length fits in what is readable: at position 10 with limit
            // 12, a length of 5 would end at 15 and is refused before anything is read.
            if (startPos + messageLength > limitBefore) {
                throw new BufferUnderflowException();
            }
            // Narrowing the limit makes the nested parse loop stop at the end of this message
            // instead of running on into the parent's next field.
            input.limit(startPos + messageLength);
            // maxDepth here is already the parent's budget minus one, as passed in by each case.
            final T value = codec.parse(input, strict, parseUnknownFields, maxDepth, maxSize);
            // The nested parse must finish exactly at the message boundary; stopping short, for
            // example at position 14 of a message ending at 15, raises BufferOverflowException,
            // which parseImpl wraps.
            if (startPos + messageLength != input.position()) {
                throw new BufferOverflowException();
            }
            return value;
        } finally {
            // Restores the parent's limit in every case, so the parent keeps reading its remaining
            // fields; without it the parent would see its input end at this child's boundary.
            input.limit(limitBefore);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final SchedulableTransactionBody data, @NonNull WritableSequentialData out)
            throws IOException {
        // Optional uint64 type=transactionFee(#1) field=TransactionFee
        ProtoWriterTools.writeLong(out, SchedulableTransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        // Optional string type=memo(#2) field=Memo
        ProtoWriterTools.writeString(out, SchedulableTransactionBodySchema.MEMO, data.memo(), true);
        // Optional com.evnovia.hapi.node.contract.ContractCallTransactionBody type=contractCall(#3) field=ContractCall
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONTRACT_CALL) {
            // At most one of these blocks runs, because the OneOf holds a single kind, and an
            // UNSET choice writes no body at all. The cast depends on the value matching its kind,
            // as parseImpl arranges; field 3 goes out under the same tag, 0x1A, that the parser
            // matches.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONTRACT_CALL,
                    (ContractCallTransactionBody) data.data().as(),
                    ContractCallTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.contract.ContractCreateTransactionBody type=contractCreateInstance(#4)
        // field=ContractCreateInstance
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            // Kind CONTRACT_CREATE_INSTANCE goes out as field 4, read back by the 0x22 case.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONTRACT_CREATE_INSTANCE,
                    (ContractCreateTransactionBody) data.data().as(),
                    ContractCreateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.contract.ContractUpdateTransactionBody type=contractUpdateInstance(#5)
        // field=ContractUpdateInstance
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            // Kind CONTRACT_UPDATE_INSTANCE goes out as field 5, read back by the 0x2A case.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONTRACT_UPDATE_INSTANCE,
                    (ContractUpdateTransactionBody) data.data().as(),
                    ContractUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.contract.ContractDeleteTransactionBody type=contractDeleteInstance(#6)
        // field=ContractDeleteInstance
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            // Kind CONTRACT_DELETE_INSTANCE goes out as field 6, read back by the 0x32 case.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONTRACT_DELETE_INSTANCE,
                    (ContractDeleteTransactionBody) data.data().as(),
                    ContractDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.CryptoCreateTransactionBody type=cryptoCreateAccount(#7)
        // field=CryptoCreateAccount
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            // Kind CRYPTO_CREATE_ACCOUNT goes out as field 7, tag 0x3A.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CRYPTO_CREATE_ACCOUNT,
                    (CryptoCreateTransactionBody) data.data().as(),
                    CryptoCreateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.CryptoDeleteTransactionBody type=cryptoDelete(#8) field=CryptoDelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CRYPTO_DELETE) {
            // Kind CRYPTO_DELETE goes out as field 8, tag 0x42.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CRYPTO_DELETE,
                    (CryptoDeleteTransactionBody) data.data().as(),
                    CryptoDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.CryptoTransferTransactionBody type=cryptoTransfer(#9) field=CryptoTransfer
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CRYPTO_TRANSFER) {
            // Kind CRYPTO_TRANSFER goes out as field 9, tag 0x4A.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CRYPTO_TRANSFER,
                    (CryptoTransferTransactionBody) data.data().as(),
                    CryptoTransferTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.CryptoUpdateTransactionBody type=cryptoUpdateAccount(#10)
        // field=CryptoUpdateAccount
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            // Kind CRYPTO_UPDATE_ACCOUNT goes out as field 10, tag 0x52.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CRYPTO_UPDATE_ACCOUNT,
                    (CryptoUpdateTransactionBody) data.data().as(),
                    CryptoUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.file.FileAppendTransactionBody type=fileAppend(#11) field=FileAppend
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.FILE_APPEND) {
            // Kind FILE_APPEND goes out as field 11, tag 0x5A.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.FILE_APPEND,
                    (FileAppendTransactionBody) data.data().as(),
                    FileAppendTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.file.FileCreateTransactionBody type=fileCreate(#12) field=FileCreate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.FILE_CREATE) {
            // Kind FILE_CREATE goes out as field 12, tag 0x62.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.FILE_CREATE,
                    (FileCreateTransactionBody) data.data().as(),
                    FileCreateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.file.FileDeleteTransactionBody type=fileDelete(#13) field=FileDelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.FILE_DELETE) {
            // Kind FILE_DELETE goes out as field 13, tag 0x6A.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.FILE_DELETE,
                    (FileDeleteTransactionBody) data.data().as(),
                    FileDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.file.FileUpdateTransactionBody type=fileUpdate(#14) field=FileUpdate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.FILE_UPDATE) {
            // Kind FILE_UPDATE goes out as field 14, tag 0x72.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.FILE_UPDATE,
                    (FileUpdateTransactionBody) data.data().as(),
                    FileUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.file.SystemDeleteTransactionBody type=systemDelete(#15) field=SystemDelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.SYSTEM_DELETE) {
            // Kind SYSTEM_DELETE goes out as field 15, the last body with a one-byte key, 0x7A.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.SYSTEM_DELETE,
                    (SystemDeleteTransactionBody) data.data().as(),
                    SystemDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.file.SystemUndeleteTransactionBody type=systemUndelete(#16) field=SystemUndelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.SYSTEM_UNDELETE) {
            // Kind SYSTEM_UNDELETE goes out as field 16, whose key takes two bytes, 0x82 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.SYSTEM_UNDELETE,
                    (SystemUndeleteTransactionBody) data.data().as(),
                    SystemUndeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.freeze.FreezeTransactionBody type=freeze(#17) field=Freeze
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.FREEZE) {
            // Kind FREEZE goes out as field 17, key bytes 0x8A 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.FREEZE,
                    (FreezeTransactionBody) data.data().as(),
                    FreezeTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody type=consensusCreateTopic(#18)
        // field=ConsensusCreateTopic
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            // Kind CONSENSUS_CREATE_TOPIC goes out as field 18, key bytes 0x92 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONSENSUS_CREATE_TOPIC,
                    (ConsensusCreateTopicTransactionBody) data.data().as(),
                    ConsensusCreateTopicTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody type=consensusUpdateTopic(#19)
        // field=ConsensusUpdateTopic
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            // Kind CONSENSUS_UPDATE_TOPIC goes out as field 19, key bytes 0x9A 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONSENSUS_UPDATE_TOPIC,
                    (ConsensusUpdateTopicTransactionBody) data.data().as(),
                    ConsensusUpdateTopicTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody type=consensusDeleteTopic(#20)
        // field=ConsensusDeleteTopic
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            // Kind CONSENSUS_DELETE_TOPIC goes out as field 20, key bytes 0xA2 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONSENSUS_DELETE_TOPIC,
                    (ConsensusDeleteTopicTransactionBody) data.data().as(),
                    ConsensusDeleteTopicTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody type=
        // consensusSubmitMessage(#21) field=ConsensusSubmitMessage
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            // Kind CONSENSUS_SUBMIT_MESSAGE goes out as field 21, key bytes 0xAA 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE,
                    (ConsensusSubmitMessageTransactionBody) data.data().as(),
                    ConsensusSubmitMessageTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenCreateTransactionBody type=tokenCreation(#22) field=TokenCreation
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_CREATION) {
            // Kind TOKEN_CREATION goes out as field 22, key bytes 0xB2 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_CREATION,
                    (TokenCreateTransactionBody) data.data().as(),
                    TokenCreateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody type=tokenFreeze(#23) field=TokenFreeze
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_FREEZE) {
            // Kind TOKEN_FREEZE goes out as field 23, key bytes 0xBA 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_FREEZE,
                    (TokenFreezeAccountTransactionBody) data.data().as(),
                    TokenFreezeAccountTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody type=tokenUnfreeze(#24)
        // field=TokenUnfreeze
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_UNFREEZE) {
            // Kind TOKEN_UNFREEZE goes out as field 24, key bytes 0xC2 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_UNFREEZE,
                    (TokenUnfreezeAccountTransactionBody) data.data().as(),
                    TokenUnfreezeAccountTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenGrantKycTransactionBody type=tokenGrantKyc(#25) field=TokenGrantKyc
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_GRANT_KYC) {
            // Kind TOKEN_GRANT_KYC goes out as field 25, key bytes 0xCA 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_GRANT_KYC,
                    (TokenGrantKycTransactionBody) data.data().as(),
                    TokenGrantKycTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody type=tokenRevokeKyc(#26) field=TokenRevokeKyc
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_REVOKE_KYC) {
            // Kind TOKEN_REVOKE_KYC goes out as field 26, key bytes 0xD2 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_REVOKE_KYC,
                    (TokenRevokeKycTransactionBody) data.data().as(),
                    TokenRevokeKycTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenDeleteTransactionBody type=tokenDeletion(#27) field=TokenDeletion
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_DELETION) {
            // Kind TOKEN_DELETION goes out as field 27, key bytes 0xDA 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_DELETION,
                    (TokenDeleteTransactionBody) data.data().as(),
                    TokenDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenUpdateTransactionBody type=tokenUpdate(#28) field=TokenUpdate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_UPDATE) {
            // Kind TOKEN_UPDATE goes out as field 28, key bytes 0xE2 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_UPDATE,
                    (TokenUpdateTransactionBody) data.data().as(),
                    TokenUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenMintTransactionBody type=tokenMint(#29) field=TokenMint
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_MINT) {
            // Kind TOKEN_MINT goes out as field 29, key bytes 0xEA 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_MINT,
                    (TokenMintTransactionBody) data.data().as(),
                    TokenMintTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenBurnTransactionBody type=tokenBurn(#30) field=TokenBurn
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_BURN) {
            // Kind TOKEN_BURN goes out as field 30, key bytes 0xF2 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_BURN,
                    (TokenBurnTransactionBody) data.data().as(),
                    TokenBurnTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody type=tokenWipe(#31) field=TokenWipe
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_WIPE) {
            // Kind TOKEN_WIPE goes out as field 31, key bytes 0xFA 0x01.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_WIPE,
                    (TokenWipeAccountTransactionBody) data.data().as(),
                    TokenWipeAccountTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenAssociateTransactionBody type=tokenAssociate(#32)
        // field=TokenAssociate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_ASSOCIATE) {
            // Kind TOKEN_ASSOCIATE goes out as field 32, whose key 258 is sent as 0x82 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_ASSOCIATE,
                    (TokenAssociateTransactionBody) data.data().as(),
                    TokenAssociateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenDissociateTransactionBody type=tokenDissociate(#33)
        // field=TokenDissociate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_DISSOCIATE) {
            // Kind TOKEN_DISSOCIATE goes out as field 33, key bytes 0x8A 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_DISSOCIATE,
                    (TokenDissociateTransactionBody) data.data().as(),
                    TokenDissociateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody type=scheduleDelete(#34)
        // field=ScheduleDelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.SCHEDULE_DELETE) {
            // Kind SCHEDULE_DELETE goes out as field 34, key bytes 0x92 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.SCHEDULE_DELETE,
                    (ScheduleDeleteTransactionBody) data.data().as(),
                    ScheduleDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenPauseTransactionBody type=token_pause(#35) field=TokenPause
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_PAUSE) {
            // Kind TOKEN_PAUSE goes out as field 35, key bytes 0x9A 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_PAUSE,
                    (TokenPauseTransactionBody) data.data().as(),
                    TokenPauseTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenUnpauseTransactionBody type=token_unpause(#36) field=TokenUnpause
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_UNPAUSE) {
            // Kind TOKEN_UNPAUSE goes out as field 36, key bytes 0xA2 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_UNPAUSE,
                    (TokenUnpauseTransactionBody) data.data().as(),
                    TokenUnpauseTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody type=cryptoApproveAllowance(#37)
        // field=CryptoApproveAllowance
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            // Kind CRYPTO_APPROVE_ALLOWANCE goes out as field 37, key bytes 0xAA 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE,
                    (CryptoApproveAllowanceTransactionBody) data.data().as(),
                    CryptoApproveAllowanceTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody type=cryptoDeleteAllowance(#38)
        // field=CryptoDeleteAllowance
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            // Kind CRYPTO_DELETE_ALLOWANCE goes out as field 38, key bytes 0xB2 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.CRYPTO_DELETE_ALLOWANCE,
                    (CryptoDeleteAllowanceTransactionBody) data.data().as(),
                    CryptoDeleteAllowanceTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody type=tokenFeeScheduleUpdate(#39)
        // field=TokenFeeScheduleUpdate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            // Kind TOKEN_FEE_SCHEDULE_UPDATE goes out as field 39, key bytes 0xBA 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE,
                    (TokenFeeScheduleUpdateTransactionBody) data.data().as(),
                    TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.util.UtilPrngTransactionBody type=utilPrng(#40) field=UtilPrng
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.UTIL_PRNG) {
            // Kind UTIL_PRNG goes out as field 40, key bytes 0xC2 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.UTIL_PRNG,
                    (UtilPrngTransactionBody) data.data().as(),
                    UtilPrngTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenUpdateNftsTransactionBody type=token_update_nfts(#41)
        // field=TokenUpdateNfts
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS) {
            // Kind TOKEN_UPDATE_NFTS goes out as field 41, key bytes 0xCA 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_UPDATE_NFTS,
                    (TokenUpdateNftsTransactionBody) data.data().as(),
                    TokenUpdateNftsTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody type=nodeCreate(#42) field=NodeCreate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.NODE_CREATE) {
            // Kind NODE_CREATE goes out as field 42, key bytes 0xD2 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.NODE_CREATE,
                    (NodeCreateTransactionBody) data.data().as(),
                    NodeCreateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody type=nodeUpdate(#43) field=NodeUpdate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.NODE_UPDATE) {
            // Kind NODE_UPDATE goes out as field 43, key bytes 0xDA 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.NODE_UPDATE,
                    (NodeUpdateTransactionBody) data.data().as(),
                    NodeUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody type=nodeDelete(#44) field=NodeDelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.NODE_DELETE) {
            // Kind NODE_DELETE goes out as field 44, key bytes 0xE2 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.NODE_DELETE,
                    (NodeDeleteTransactionBody) data.data().as(),
                    NodeDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenRejectTransactionBody type=tokenReject(#45) field=TokenReject
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_REJECT) {
            // Kind TOKEN_REJECT goes out as field 45, key bytes 0xEA 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_REJECT,
                    (TokenRejectTransactionBody) data.data().as(),
                    TokenRejectTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenCancelAirdropTransactionBody type=tokenCancelAirdrop(#46)
        // field=TokenCancelAirdrop
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            // Kind TOKEN_CANCEL_AIRDROP goes out as field 46, key bytes 0xF2 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_CANCEL_AIRDROP,
                    (TokenCancelAirdropTransactionBody) data.data().as(),
                    TokenCancelAirdropTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody type=tokenClaimAirdrop(#47)
        // field=TokenClaimAirdrop
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            // Kind TOKEN_CLAIM_AIRDROP goes out as field 47, key bytes 0xFA 0x02.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_CLAIM_AIRDROP,
                    (TokenClaimAirdropTransactionBody) data.data().as(),
                    TokenClaimAirdropTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenAirdropTransactionBody type=tokenAirdrop(#48) field=TokenAirdrop
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_AIRDROP) {
            // Kind TOKEN_AIRDROP goes out as field 48, key bytes 0x82 0x03.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.TOKEN_AIRDROP,
                    (TokenAirdropTransactionBody) data.data().as(),
                    TokenAirdropTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody type=registeredNodeCreate(#49)
        // field=RegisteredNodeCreate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.REGISTERED_NODE_CREATE) {
            // Kind REGISTERED_NODE_CREATE goes out as field 49, key bytes 0x8A 0x03.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.REGISTERED_NODE_CREATE,
                    (RegisteredNodeCreateTransactionBody) data.data().as(),
                    RegisteredNodeCreateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody type=registeredNodeUpdate(#50)
        // field=RegisteredNodeUpdate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.REGISTERED_NODE_UPDATE) {
            // Kind REGISTERED_NODE_UPDATE goes out as field 50, key bytes 0x92 0x03.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.REGISTERED_NODE_UPDATE,
                    (RegisteredNodeUpdateTransactionBody) data.data().as(),
                    RegisteredNodeUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody type=registeredNodeDelete(#51)
        // field=RegisteredNodeDelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.REGISTERED_NODE_DELETE) {
            // Kind REGISTERED_NODE_DELETE goes out as field 51, the last body, key bytes 0x9A
            // 0x03; the fee-limit list follows, one field 1001 entry per element.
            ProtoWriterTools.writeMessage(
                    out,
                    SchedulableTransactionBodySchema.REGISTERED_NODE_DELETE,
                    (RegisteredNodeDeleteTransactionBody) data.data().as(),
                    RegisteredNodeDeleteTransactionBody.PROTOBUF);
        }
        // Repeated com.evnovia.hapi.node.transaction.CustomFeeLimit type=maxCustomFees(#1001) field=MaxCustomFees
        ProtoWriterTools.writeMessageList(
                out,
                SchedulableTransactionBodySchema.MAX_CUSTOM_FEES,
                data.maxCustomFees(),
                CustomFeeLimit.PROTOBUF);
        // Unknown fields kept by parseImpl are written last, after field 1001, in the order the
        // record holds them; a record with none adds nothing.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the key from the field number and the ordinal of the stored wire type
                // as its low three bits; field 2000 with wire type ordinal 0 gives 2000 << 3 | 0 =
                // 16000.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                // The key goes out as a varint ahead of the value bytes, mirroring how parseImpl
                // reads a tag before each field.
                out.writeVarInt(tag, false);
                // The stored bytes are copied as extractField captured them, with no re-encoding.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final SchedulableTransactionBody data, @NonNull byte[] output, int offset) {
        // cnt counts bytes written so far; each writer call returns the bytes it wrote, and offset
        // + cnt is where the next field starts. With offset 4 and a fee field taking 3 bytes, the
        // memo begins at index 7. No bounds check of the array is done in this method.
        int cnt = 0;
        // Optional uint64 type=transactionFee(#1) field=TransactionFee
        cnt += ProtoArrayWriterTools.writeInt64(
                output, offset + cnt, SchedulableTransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        // Optional string type=memo(#2) field=Memo
        cnt += ProtoArrayWriterTools.writeString(
                output, offset + cnt, SchedulableTransactionBodySchema.MEMO, data.memo(), true);
        // Optional com.evnovia.hapi.node.contract.ContractCallTransactionBody type=contractCall(#3) field=ContractCall
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONTRACT_CALL) {
            // As in the stream writer, at most one body block runs; its returned length moves cnt
            // past the key, length prefix and body of field 3.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CONTRACT_CALL,
                    (ContractCallTransactionBody) data.data().as(),
                    ContractCallTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.contract.ContractCreateTransactionBody type=contractCreateInstance(#4) field=ContractCreateInstance
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            // Field 4 for CONTRACT_CREATE_INSTANCE; cnt grows by the bytes written.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CONTRACT_CREATE_INSTANCE,
                    (ContractCreateTransactionBody) data.data().as(),
                    ContractCreateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.contract.ContractUpdateTransactionBody type=contractUpdateInstance(#5) field=ContractUpdateInstance
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            // Field 5 for CONTRACT_UPDATE_INSTANCE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CONTRACT_UPDATE_INSTANCE,
                    (ContractUpdateTransactionBody) data.data().as(),
                    ContractUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.contract.ContractDeleteTransactionBody type=contractDeleteInstance(#6) field=ContractDeleteInstance
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            // Field 6 for CONTRACT_DELETE_INSTANCE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CONTRACT_DELETE_INSTANCE,
                    (ContractDeleteTransactionBody) data.data().as(),
                    ContractDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.CryptoCreateTransactionBody type=cryptoCreateAccount(#7) field=CryptoCreateAccount
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            // Field 7 for CRYPTO_CREATE_ACCOUNT, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CRYPTO_CREATE_ACCOUNT,
                    (CryptoCreateTransactionBody) data.data().as(),
                    CryptoCreateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.CryptoDeleteTransactionBody type=cryptoDelete(#8) field=CryptoDelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CRYPTO_DELETE) {
            // Field 8 for CRYPTO_DELETE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CRYPTO_DELETE,
                    (CryptoDeleteTransactionBody) data.data().as(),
                    CryptoDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.CryptoTransferTransactionBody type=cryptoTransfer(#9) field=CryptoTransfer
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CRYPTO_TRANSFER) {
            // Field 9 for CRYPTO_TRANSFER, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CRYPTO_TRANSFER,
                    (CryptoTransferTransactionBody) data.data().as(),
                    CryptoTransferTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.CryptoUpdateTransactionBody type=cryptoUpdateAccount(#10) field=CryptoUpdateAccount
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            // Field 10 for CRYPTO_UPDATE_ACCOUNT, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CRYPTO_UPDATE_ACCOUNT,
                    (CryptoUpdateTransactionBody) data.data().as(),
                    CryptoUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.file.FileAppendTransactionBody type=fileAppend(#11) field=FileAppend
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.FILE_APPEND) {
            // Field 11 for FILE_APPEND, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.FILE_APPEND,
                    (FileAppendTransactionBody) data.data().as(),
                    FileAppendTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.file.FileCreateTransactionBody type=fileCreate(#12) field=FileCreate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.FILE_CREATE) {
            // Field 12 for FILE_CREATE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.FILE_CREATE,
                    (FileCreateTransactionBody) data.data().as(),
                    FileCreateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.file.FileDeleteTransactionBody type=fileDelete(#13) field=FileDelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.FILE_DELETE) {
            // Field 13 for FILE_DELETE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.FILE_DELETE,
                    (FileDeleteTransactionBody) data.data().as(),
                    FileDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.file.FileUpdateTransactionBody type=fileUpdate(#14) field=FileUpdate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.FILE_UPDATE) {
            // Field 14 for FILE_UPDATE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.FILE_UPDATE,
                    (FileUpdateTransactionBody) data.data().as(),
                    FileUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.file.SystemDeleteTransactionBody type=systemDelete(#15) field=SystemDelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.SYSTEM_DELETE) {
            // Field 15 for SYSTEM_DELETE, whose one-byte key is counted in the returned length.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.SYSTEM_DELETE,
                    (SystemDeleteTransactionBody) data.data().as(),
                    SystemDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.file.SystemUndeleteTransactionBody type=systemUndelete(#16) field=SystemUndelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.SYSTEM_UNDELETE) {
            // Field 16 for SYSTEM_UNDELETE; its key takes two bytes, which the returned length
            // includes.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.SYSTEM_UNDELETE,
                    (SystemUndeleteTransactionBody) data.data().as(),
                    SystemUndeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.freeze.FreezeTransactionBody type=freeze(#17) field=Freeze
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.FREEZE) {
            // Field 17 for FREEZE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.FREEZE,
                    (FreezeTransactionBody) data.data().as(),
                    FreezeTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody type=consensusCreateTopic(#18) field=ConsensusCreateTopic
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            // Field 18 for CONSENSUS_CREATE_TOPIC, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CONSENSUS_CREATE_TOPIC,
                    (ConsensusCreateTopicTransactionBody) data.data().as(),
                    ConsensusCreateTopicTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody type=consensusUpdateTopic(#19) field=ConsensusUpdateTopic
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            // Field 19 for CONSENSUS_UPDATE_TOPIC, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CONSENSUS_UPDATE_TOPIC,
                    (ConsensusUpdateTopicTransactionBody) data.data().as(),
                    ConsensusUpdateTopicTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody type=consensusDeleteTopic(#20) field=ConsensusDeleteTopic
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            // Field 20 for CONSENSUS_DELETE_TOPIC, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CONSENSUS_DELETE_TOPIC,
                    (ConsensusDeleteTopicTransactionBody) data.data().as(),
                    ConsensusDeleteTopicTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody type=consensusSubmitMessage(#21) field=ConsensusSubmitMessage
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            // Field 21 for CONSENSUS_SUBMIT_MESSAGE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE,
                    (ConsensusSubmitMessageTransactionBody) data.data().as(),
                    ConsensusSubmitMessageTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenCreateTransactionBody type=tokenCreation(#22) field=TokenCreation
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_CREATION) {
            // Field 22 for TOKEN_CREATION, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_CREATION,
                    (TokenCreateTransactionBody) data.data().as(),
                    TokenCreateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody type=tokenFreeze(#23) field=TokenFreeze
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_FREEZE) {
            // Field 23 for TOKEN_FREEZE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_FREEZE,
                    (TokenFreezeAccountTransactionBody) data.data().as(),
                    TokenFreezeAccountTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody type=tokenUnfreeze(#24) field=TokenUnfreeze
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_UNFREEZE) {
            // Field 24 for TOKEN_UNFREEZE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_UNFREEZE,
                    (TokenUnfreezeAccountTransactionBody) data.data().as(),
                    TokenUnfreezeAccountTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenGrantKycTransactionBody type=tokenGrantKyc(#25) field=TokenGrantKyc
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_GRANT_KYC) {
            // Field 25 for TOKEN_GRANT_KYC, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_GRANT_KYC,
                    (TokenGrantKycTransactionBody) data.data().as(),
                    TokenGrantKycTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody type=tokenRevokeKyc(#26) field=TokenRevokeKyc
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_REVOKE_KYC) {
            // Field 26 for TOKEN_REVOKE_KYC, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_REVOKE_KYC,
                    (TokenRevokeKycTransactionBody) data.data().as(),
                    TokenRevokeKycTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenDeleteTransactionBody type=tokenDeletion(#27) field=TokenDeletion
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_DELETION) {
            // Field 27 for TOKEN_DELETION, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_DELETION,
                    (TokenDeleteTransactionBody) data.data().as(),
                    TokenDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenUpdateTransactionBody type=tokenUpdate(#28) field=TokenUpdate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_UPDATE) {
            // Field 28 for TOKEN_UPDATE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_UPDATE,
                    (TokenUpdateTransactionBody) data.data().as(),
                    TokenUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenMintTransactionBody type=tokenMint(#29) field=TokenMint
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_MINT) {
            // Field 29 for TOKEN_MINT, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_MINT,
                    (TokenMintTransactionBody) data.data().as(),
                    TokenMintTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenBurnTransactionBody type=tokenBurn(#30) field=TokenBurn
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_BURN) {
            // Field 30 for TOKEN_BURN, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_BURN,
                    (TokenBurnTransactionBody) data.data().as(),
                    TokenBurnTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody type=tokenWipe(#31) field=TokenWipe
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_WIPE) {
            // Field 31 for TOKEN_WIPE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_WIPE,
                    (TokenWipeAccountTransactionBody) data.data().as(),
                    TokenWipeAccountTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenAssociateTransactionBody type=tokenAssociate(#32) field=TokenAssociate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_ASSOCIATE) {
            // Field 32 for TOKEN_ASSOCIATE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_ASSOCIATE,
                    (TokenAssociateTransactionBody) data.data().as(),
                    TokenAssociateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenDissociateTransactionBody type=tokenDissociate(#33) field=TokenDissociate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_DISSOCIATE) {
            // Field 33 for TOKEN_DISSOCIATE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_DISSOCIATE,
                    (TokenDissociateTransactionBody) data.data().as(),
                    TokenDissociateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody type=scheduleDelete(#34) field=ScheduleDelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.SCHEDULE_DELETE) {
            // Field 34 for SCHEDULE_DELETE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.SCHEDULE_DELETE,
                    (ScheduleDeleteTransactionBody) data.data().as(),
                    ScheduleDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenPauseTransactionBody type=token_pause(#35) field=TokenPause
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_PAUSE) {
            // Field 35 for TOKEN_PAUSE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_PAUSE,
                    (TokenPauseTransactionBody) data.data().as(),
                    TokenPauseTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenUnpauseTransactionBody type=token_unpause(#36) field=TokenUnpause
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_UNPAUSE) {
            // Field 36 for TOKEN_UNPAUSE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_UNPAUSE,
                    (TokenUnpauseTransactionBody) data.data().as(),
                    TokenUnpauseTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody type=cryptoApproveAllowance(#37) field=CryptoApproveAllowance
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            // Field 37 for CRYPTO_APPROVE_ALLOWANCE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE,
                    (CryptoApproveAllowanceTransactionBody) data.data().as(),
                    CryptoApproveAllowanceTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody type=cryptoDeleteAllowance(#38) field=CryptoDeleteAllowance
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            // Field 38 for CRYPTO_DELETE_ALLOWANCE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.CRYPTO_DELETE_ALLOWANCE,
                    (CryptoDeleteAllowanceTransactionBody) data.data().as(),
                    CryptoDeleteAllowanceTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody type=tokenFeeScheduleUpdate(#39) field=TokenFeeScheduleUpdate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            // Field 39 for TOKEN_FEE_SCHEDULE_UPDATE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE,
                    (TokenFeeScheduleUpdateTransactionBody) data.data().as(),
                    TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.util.UtilPrngTransactionBody type=utilPrng(#40) field=UtilPrng
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.UTIL_PRNG) {
            // Field 40 for UTIL_PRNG, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.UTIL_PRNG,
                    (UtilPrngTransactionBody) data.data().as(),
                    UtilPrngTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenUpdateNftsTransactionBody type=token_update_nfts(#41) field=TokenUpdateNfts
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS) {
            // Field 41 for TOKEN_UPDATE_NFTS, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_UPDATE_NFTS,
                    (TokenUpdateNftsTransactionBody) data.data().as(),
                    TokenUpdateNftsTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody type=nodeCreate(#42) field=NodeCreate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.NODE_CREATE) {
            // Field 42 for NODE_CREATE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.NODE_CREATE,
                    (NodeCreateTransactionBody) data.data().as(),
                    NodeCreateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody type=nodeUpdate(#43) field=NodeUpdate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.NODE_UPDATE) {
            // Field 43 for NODE_UPDATE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.NODE_UPDATE,
                    (NodeUpdateTransactionBody) data.data().as(),
                    NodeUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody type=nodeDelete(#44) field=NodeDelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.NODE_DELETE) {
            // Field 44 for NODE_DELETE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.NODE_DELETE,
                    (NodeDeleteTransactionBody) data.data().as(),
                    NodeDeleteTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenRejectTransactionBody type=tokenReject(#45) field=TokenReject
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_REJECT) {
            // Field 45 for TOKEN_REJECT, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_REJECT,
                    (TokenRejectTransactionBody) data.data().as(),
                    TokenRejectTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenCancelAirdropTransactionBody type=tokenCancelAirdrop(#46) field=TokenCancelAirdrop
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            // Field 46 for TOKEN_CANCEL_AIRDROP, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_CANCEL_AIRDROP,
                    (TokenCancelAirdropTransactionBody) data.data().as(),
                    TokenCancelAirdropTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody type=tokenClaimAirdrop(#47) field=TokenClaimAirdrop
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            // Field 47 for TOKEN_CLAIM_AIRDROP, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_CLAIM_AIRDROP,
                    (TokenClaimAirdropTransactionBody) data.data().as(),
                    TokenClaimAirdropTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.token.TokenAirdropTransactionBody type=tokenAirdrop(#48) field=TokenAirdrop
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.TOKEN_AIRDROP) {
            // Field 48 for TOKEN_AIRDROP, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.TOKEN_AIRDROP,
                    (TokenAirdropTransactionBody) data.data().as(),
                    TokenAirdropTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody type=registeredNodeCreate(#49) field=RegisteredNodeCreate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.REGISTERED_NODE_CREATE) {
            // Field 49 for REGISTERED_NODE_CREATE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.REGISTERED_NODE_CREATE,
                    (RegisteredNodeCreateTransactionBody) data.data().as(),
                    RegisteredNodeCreateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody type=registeredNodeUpdate(#50) field=RegisteredNodeUpdate
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.REGISTERED_NODE_UPDATE) {
            // Field 50 for REGISTERED_NODE_UPDATE, placed at offset + cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.REGISTERED_NODE_UPDATE,
                    (RegisteredNodeUpdateTransactionBody) data.data().as(),
                    RegisteredNodeUpdateTransactionBody.PROTOBUF);
        }
        // Optional com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody type=registeredNodeDelete(#51) field=RegisteredNodeDelete
        if (data.data().kind() == SchedulableTransactionBody.DataOneOfType.REGISTERED_NODE_DELETE) {
            // Field 51 for REGISTERED_NODE_DELETE, the last body; the fee-limit list that follows
            // writes one field 1001 entry per element and adds its whole length to cnt.
            cnt += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset + cnt,
                    SchedulableTransactionBodySchema.REGISTERED_NODE_DELETE,
                    (RegisteredNodeDeleteTransactionBody) data.data().as(),
                    RegisteredNodeDeleteTransactionBody.PROTOBUF);
        }
        // Repeated com.evnovia.hapi.node.transaction.CustomFeeLimit type=maxCustomFees(#1001) field=MaxCustomFees
        cnt += ProtoArrayWriterTools.writeMessageList(
                output,
                offset + cnt,
                SchedulableTransactionBodySchema.MAX_CUSTOM_FEES,
                data.maxCustomFees(),
                CustomFeeLimit.PROTOBUF);
        // Unknown fields go after field 1001, as in the stream writer; the loop does nothing when
        // the record holds none.
        for (UnknownField uf : data.getUnknownFields()) {
            // Same key rebuild as the stream writer: field number shifted left three bits, OR'd
            // with the wire type's ordinal.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The key is written as an unsigned varint; a key of 16000 needs two bytes, and cnt
            // grows by two.
            cnt += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset + cnt, tag);
            // The raw value bytes follow the key, and writeTo returns how many it copied so cnt
            // stays accurate.
            cnt += uf.bytes().writeTo(output, offset + cnt);
        }
        // The total written from offset, not the end index: a call starting at offset 4 that
        // returns 20 has filled indices 4 to 23.
        return cnt;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(SchedulableTransactionBody data) {
        // Delegates to the record's own size computation instead of walking the fields here.
        return data.protobufSize();
    }

    /**
     * Returns the default value for this type.
     *
     * @return The default value for SchedulableTransactionBody
     */
    @Override
    public SchedulableTransactionBody getDefaultInstance() {
        // Returns the shared SchedulableTransactionBody.DEFAULT rather than building a new
        // instance on each call.
        return SchedulableTransactionBody.DEFAULT;
    }
}
