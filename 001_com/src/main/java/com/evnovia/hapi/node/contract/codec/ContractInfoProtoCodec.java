/*
 * Reads and writes ContractInfo records in protobuf wire format, one field at a time in
 * field-number order from 1 to 15. Writing, size measuring and parsing each walk the same fields
 * in the same order, so a field added to one method needs matching changes in the other two.
 * Parsing fills local variables with default values and overwrites them as tags arrive, then
 * builds one ContractInfo at the end. Nested messages are handed to their own codecs through a
 * temporarily narrowed input limit. Strict parsing differs from lenient parsing only in rejecting
 * unknown field numbers, and that choice is passed down to every nested message.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.contract.ContractInfo;
import com.evnovia.hapi.node.contract.schema.ContractInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Has no fields, so every method works only on its arguments.
 */
public final class ContractInfoProtoCodec implements Codec<ContractInfo> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ContractInfo parse(@NonNull final ReadableSequentialData input) throws IOException {
        // Lenient mode: tags whose field number has no schema definition are skipped, and nested
        // messages are also parsed leniently.
        return parseInternal(input, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ContractInfo parseStrict(@NonNull final ReadableSequentialData input) throws IOException {
        // Strict mode: an unknown field number throws UnknownFieldException, here or inside any
        // nested message, because nested codecs are also called with parseStrict.
        return parseInternal(input, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ContractInfo contractInfo, @NonNull final WritableSequentialData output)
            throws IOException {
        // Fields are written in ascending field-number order, starting with field 1. Each nested
        // message is given both its writer and its size function, because the record is
        // length-prefixed.
        ProtoWriterTools.writeMessage(
                output,
                ContractInfoSchema.CONTRACT_ID,
                contractInfo.contractID(),
                ContractID.PROTOBUF::write,
                ContractID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                output,
                ContractInfoSchema.ACCOUNT_ID,
                contractInfo.accountID(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        // A plain string field, so no nested codec is needed.
        ProtoWriterTools.writeString(output, ContractInfoSchema.CONTRACT_ACCOUNT_ID, contractInfo.contractAccountID());
        ProtoWriterTools.writeMessage(
                output, ContractInfoSchema.ADMIN_KEY, contractInfo.adminKey(), Key.PROTOBUF::write, Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                output,
                ContractInfoSchema.EXPIRATION_TIME,
                contractInfo.expirationTime(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                output,
                ContractInfoSchema.AUTO_RENEW_PERIOD,
                contractInfo.autoRenewPeriod(),
                Duration.PROTOBUF::write,
                Duration.PROTOBUF::measureRecord);
        ProtoWriterTools.writeLong(output, ContractInfoSchema.STORAGE, contractInfo.storage());
        ProtoWriterTools.writeString(output, ContractInfoSchema.MEMO, contractInfo.memo());
        ProtoWriterTools.writeLong(output, ContractInfoSchema.BALANCE, contractInfo.balance());
        ProtoWriterTools.writeBoolean(output, ContractInfoSchema.DELETED, contractInfo.deleted());
        // Each TokenRelationship is written as its own field 11 record, which is why parseInternal
        // appends on every tag 90.
        ProtoWriterTools.writeMessageList(
                output,
                ContractInfoSchema.TOKEN_RELATIONSHIPS,
                contractInfo.tokenRelationships(),
                TokenRelationship.PROTOBUF::write,
                TokenRelationship.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(output, ContractInfoSchema.LEDGER_ID, contractInfo.ledgerId());
        ProtoWriterTools.writeMessage(
                output,
                ContractInfoSchema.AUTO_RENEW_ACCOUNT_ID,
                contractInfo.autoRenewAccountId(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        // maxAutomaticTokenAssociations is an int, unlike storage and balance, which are written
        // with writeLong.
        ProtoWriterTools.writeInteger(
                output, ContractInfoSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, contractInfo.maxAutomaticTokenAssociations());
        ProtoWriterTools.writeMessage(
                output,
                ContractInfoSchema.STAKING_INFO,
                contractInfo.stakingInfo(),
                StakingInfo.PROTOBUF::write,
                StakingInfo.PROTOBUF::measureRecord);
    }

    /**
     * Measures the encoded size by parsing a message from the current position.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws IOException {
        // Finds the size by parsing, not by computing it, so the input position is left past the
        // parsed bytes. Because parsing reads until no bytes remain, the result covers everything
        // up to the current limit.
        final var startPos = input.position();
        parse(input);
        // The position difference is a long and is narrowed to int.
        return (int) (input.position() - startPos);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ContractInfo contractInfo) {
        // Adds up the encoded size of each field in the same order and with the same kind of
        // helper that write uses, so the total matches the number of bytes write produces for the
        // same record.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(
                ContractInfoSchema.CONTRACT_ID, contractInfo.contractID(), ContractID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.ACCOUNT_ID, contractInfo.accountID(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(ContractInfoSchema.CONTRACT_ACCOUNT_ID, contractInfo.contractAccountID());
        size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.ADMIN_KEY, contractInfo.adminKey(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                ContractInfoSchema.EXPIRATION_TIME, contractInfo.expirationTime(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                ContractInfoSchema.AUTO_RENEW_PERIOD, contractInfo.autoRenewPeriod(), Duration.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(ContractInfoSchema.STORAGE, contractInfo.storage());
        size += ProtoWriterTools.sizeOfString(ContractInfoSchema.MEMO, contractInfo.memo());
        size += ProtoWriterTools.sizeOfLong(ContractInfoSchema.BALANCE, contractInfo.balance());
        size += ProtoWriterTools.sizeOfBoolean(ContractInfoSchema.DELETED, contractInfo.deleted());
        // Sizes all list elements together, matching writeMessageList in write.
        size += ProtoWriterTools.sizeOfMessageList(
                ContractInfoSchema.TOKEN_RELATIONSHIPS, contractInfo.tokenRelationships(), TokenRelationship.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(ContractInfoSchema.LEDGER_ID, contractInfo.ledgerId());
        size += ProtoWriterTools.sizeOfMessage(
                ContractInfoSchema.AUTO_RENEW_ACCOUNT_ID, contractInfo.autoRenewAccountId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfInteger(
                ContractInfoSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, contractInfo.maxAutomaticTokenAssociations());
        size += ProtoWriterTools.sizeOfMessage(
                ContractInfoSchema.STAKING_INFO, contractInfo.stakingInfo(), StakingInfo.PROTOBUF::measureRecord);
        // Callers such as the nested writeMessage calls in a parent codec depend on this value to
        // write length prefixes, so it must stay in step with write.
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ContractInfo item, @NonNull final ReadableSequentialData input)
            throws IOException {
        // Builds a full ContractInfo from input and compares it with equals; it does not compare
        // bytes directly, and it consumes the input as parse does.
        return item.equals(parse(input));
    }

    /**
     * Shared by parse and parseStrict; strictMode decides both how unknown fields are handled here
     * and which method the nested codecs receive.
     */
    @NonNull
    private ContractInfo parseInternal(@NonNull final ReadableSequentialData input, boolean strictMode)
            throws IOException {
        // Each local starts at the value the record holds when its field is absent: null for
        // nested messages, an empty string, zero, false, an empty list or Bytes.EMPTY.
        ContractID contractID = null;
        AccountID accountID = null;
        String contractAccountID = "";
        Key adminKey = null;
        Timestamp expirationTime = null;
        Duration autoRenewPeriod = null;
        long storage = 0L;
        String memo = "";
        long balance = 0L;
        boolean deleted = false;
        // Starts as the shared empty list; occurrences of field 11 are added through
        // ProtoParserTools.addToList, and its result replaces this reference.
        List<TokenRelationship> tokenRelationships = Collections.emptyList();
        Bytes ledgerId = Bytes.EMPTY;
        AccountID autoRenewAccountId = null;
        int maxAutomaticTokenAssociations = 0;
        StakingInfo stakingInfo = null;
        try {
            // Stops at the input's current limit. That is why a nested codec, called with a
            // narrowed limit, stops at the end of its own message.
            while (input.hasRemaining()) {
                // A tag packs the field number in the upper bits and the wire type in the low
                // three bits. For example, 42 gives field 42 >>> 3 = 5 and wire type 42 & 7 = 2.
                int tag = input.readVarInt(false);
                int field = tag >>> 3;
                // Looked up for every tag but consulted only in the default branch.
                FieldDefinition f = ContractInfoSchema.getField(field);
                // Match the tag, read the value and save it into a local variable. Once all values
                // are read, the object is constructed and returned
                switch(tag) {
                    // 10 = (1 << 3) | 2: field 1 with the length-delimited wire type, which is the
                    // only form accepted for this message field.
                    case 10:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.contractID
                        int contractIDLimit = input.readVarInt(false);
                        long contractIDOldLimit = input.limit();
                        // Narrowing the limit to the end of the nested message makes ContractID's
                        // parse loop stop there instead of reading into the following ContractInfo
                        // fields.
                        input.limit(input.position() + contractIDLimit);
                        final ContractID contractIDValue = strictMode ? ContractID.PROTOBUF.parseStrict(input) : ContractID.PROTOBUF.parse(input);
                        // The outer limit is restored. Without this step, the loop at the top
                        // would see no remaining bytes and end after the first nested message.
                        input.limit(contractIDOldLimit);
                        // For a singular field that appears more than once, each occurrence
                        // overwrites the previous one, so the last one wins.
                        contractID = contractIDValue;
                        break;
                    case 18:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.account_id
                        int accountIDLimit = input.readVarInt(false);
                        long accountIDOldLimit = input.limit();
                        input.limit(input.position() + accountIDLimit);
                        final AccountID accountIDValue = strictMode ? AccountID.PROTOBUF.parseStrict(input) : AccountID.PROTOBUF.parse(input);
                        input.limit(accountIDOldLimit);
                        accountID = accountIDValue;
                        break;
                    // 26 = (3 << 3) | 2. readString reads its own length prefix, so no limit
                    // change is needed here.
                    case 26:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.contract_account_id
                        final String contractAccountIDValue = ProtoParserTools.readString(input);
                        contractAccountID = contractAccountIDValue;
                        break;
                    case 34:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.admin_key
                        int adminKeyLimit = input.readVarInt(false);
                        long adminKeyOldLimit = input.limit();
                        input.limit(input.position() + adminKeyLimit);
                        final Key adminKeyValue = strictMode ? Key.PROTOBUF.parseStrict(input) : Key.PROTOBUF.parse(input);
                        input.limit(adminKeyOldLimit);
                        adminKey = adminKeyValue;
                        break;
                    case 42:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.expiration_time
                        int expirationTimeLimit = input.readVarInt(false);
                        long expirationTimeOldLimit = input.limit();
                        input.limit(input.position() + expirationTimeLimit);
                        final Timestamp expirationTimeValue = strictMode ? Timestamp.PROTOBUF.parseStrict(input) : Timestamp.PROTOBUF.parse(input);
                        input.limit(expirationTimeOldLimit);
                        expirationTime = expirationTimeValue;
                        break;
                    case 50:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.auto_renew_period
                        int autoRenewPeriodLimit = input.readVarInt(false);
                        long autoRenewPeriodOldLimit = input.limit();
                        input.limit(input.position() + autoRenewPeriodLimit);
                        final Duration autoRenewPeriodValue = strictMode ? Duration.PROTOBUF.parseStrict(input) : Duration.PROTOBUF.parse(input);
                        input.limit(autoRenewPeriodOldLimit);
                        autoRenewPeriod = autoRenewPeriodValue;
                        break;
                    // 56 = (7 << 3) | 0: a varint read as a signed 64-bit value.
                    case 56:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.storage
                        final long storageValue = ProtoParserTools.readInt64(input);
                        storage = storageValue;
                        break;
                    case 66:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.memo
                        final String memoValue = ProtoParserTools.readString(input);
                        memo = memoValue;
                        break;
                    // 72 = (9 << 3) | 0: also a varint, but read with readUint64, whereas storage
                    // uses readInt64.
                    case 72:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.balance
                        final long balanceValue = ProtoParserTools.readUint64(input);
                        balance = balanceValue;
                        break;
                    // 80 = (10 << 3) | 0: a varint read as a boolean.
                    case 80:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.deleted
                        final boolean deletedValue = ProtoParserTools.readBool(input);
                        deleted = deletedValue;
                        break;
                    // 90 = (11 << 3) | 2: one TokenRelationship per occurrence of the tag, bounded
                    // by its own length prefix.
                    case 90:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.token_relationships
                        int tokenRelationshipsLimit = input.readVarInt(false);
                        long tokenRelationshipsOldLimit = input.limit();
                        input.limit(input.position() + tokenRelationshipsLimit);
                        final TokenRelationship tokenRelationshipsValue = strictMode ? TokenRelationship.PROTOBUF.parseStrict(input) : TokenRelationship.PROTOBUF.parse(input);
                        input.limit(tokenRelationshipsOldLimit);
                        // Repeated field: each value is appended rather than overwriting, so three
                        // tag 90 records give a three-element list.
                        tokenRelationships = ProtoParserTools.addToList(tokenRelationships, tokenRelationshipsValue);
                        break;
                    // 98 = (12 << 3) | 2: raw bytes, with the length read inside readBytes.
                    case 98:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.ledger_id
                        final Bytes ledgerIdValue = ProtoParserTools.readBytes(input);
                        ledgerId = ledgerIdValue;
                        break;
                    // 106 = (13 << 3) | 2, parsed with the same AccountID codec as field 2.
                    case 106:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.auto_renew_account_id
                        int autoRenewAccountIdLimit = input.readVarInt(false);
                        long autoRenewAccountIdOldLimit = input.limit();
                        input.limit(input.position() + autoRenewAccountIdLimit);
                        final AccountID autoRenewAccountIdValue = strictMode ? AccountID.PROTOBUF.parseStrict(input) : AccountID.PROTOBUF.parse(input);
                        input.limit(autoRenewAccountIdOldLimit);
                        autoRenewAccountId = autoRenewAccountIdValue;
                        break;
                    // 112 = (14 << 3) | 0: a varint read as a 32-bit signed integer.
                    case 112:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.max_automatic_token_associations
                        final int maxAutomaticTokenAssociationsValue = ProtoParserTools.readInt32(input);
                        maxAutomaticTokenAssociations = maxAutomaticTokenAssociationsValue;
                        break;
                    // 122 = (15 << 3) | 2, the last field number this switch handles.
                    case 122:
                        // Parsing field com.evnovia.hapi.node.contract.ContractInfo.staking_info
                        int stakingInfoLimit = input.readVarInt(false);
                        long stakingInfoOldLimit = input.limit();
                        input.limit(input.position() + stakingInfoLimit);
                        final StakingInfo stakingInfoValue = strictMode ? StakingInfo.PROTOBUF.parseStrict(input) : StakingInfo.PROTOBUF.parse(input);
                        input.limit(stakingInfoOldLimit);
                        stakingInfo = stakingInfoValue;
                        break;
                    // Reached for any tag that is not one of the fifteen exact field and wire type
                    // pairs above.
                    default:
                        int wireType = tag & 7;
                        // Field number 0 is not a valid protobuf field, so tags 0 through 7 are
                        // rejected here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf wire types run from 0 to 5, so a low three bits value of 6 or 7
                        // cannot be read or skipped.
                        if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means the schema has no field with this number; only
                        // then is the choice between strict and lenient mode made.
                        if (f == null) {
                            if (strictMode){
                                throw new UnknownFieldException(field);
                            } else {
                                // We didn't understand the field number, so skip it
                                ProtoParserTools.skipField(input, wireType);
                                // This break leaves only the switch; the while loop continues with
                                // the next tag after the skipped value.
                                break;
                            }
                        }
                        // The field number is known but the wire type does not match its case. For
                        // example, tag 8 is field 1 sent as a varint, so when getField returns the
                        // field 1 definition, parsing fails here.
                        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                }
            }
        } catch (EOFException ignored){
            // We are at the end of parsing, so we can return the object we have created.
        }
        // Also reached after an EOFException, which ends the loop, so the record holds every field
        // read before that point. Any field that was never seen keeps its default from the top of
        // the method.
        return new ContractInfo(contractID,accountID,contractAccountID,adminKey,expirationTime,autoRenewPeriod,storage,memo,balance,deleted,tokenRelationships,ledgerId,autoRenewAccountId,maxAutomaticTokenAssociations,stakingInfo);
    }
}
