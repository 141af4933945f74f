/*
 * Converts AccountDetails records to and from the protobuf wire format. parse reads the input one
 * tag at a time and keeps one local per field. For a nested message it narrows the input's limit
 * to that message's declared length, then hands the input to that type's own PROTOBUF codec with
 * one less depth. write emits fields 1 to 19 in number order, and measureRecord sums the same
 * per-field sizes in the same order, so the two must change together. measure and fastEquals both
 * run parse, so both advance the input they are given.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.token.AccountDetails;
import com.evnovia.hapi.node.token.GrantedCryptoAllowance;
import com.evnovia.hapi.node.token.GrantedNftAllowance;
import com.evnovia.hapi.node.token.GrantedTokenAllowance;
import com.evnovia.hapi.node.token.schema.AccountDetailsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Declares no fields, so each call depends only on its arguments and the nested codecs it
 * delegates to.
 */
public final class AccountDetailsProtoCodec implements Codec<AccountDetails> {
    @NonNull
    @Override
    public AccountDetails parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Every nested message is parsed with maxDepth - 1, so a chain of nested messages deeper
        // than the starting maxDepth ends here with a ParseException.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Each local starts at the value an absent field should yield. Message fields start as
            // null, so a field missing from the input stays null, while one present with zero
            // length becomes that type's DEFAULT.
            AccountID temp_account_id = null;
            String temp_contract_account_id = "";
            boolean temp_deleted = false;
            AccountID temp_proxy_account_id = null;
            long temp_proxy_received = 0L;
            Key temp_key = null;
            long temp_balance = 0L;
            boolean temp_receiver_sig_required = false;
            Timestamp temp_expiration_time = null;
            Duration temp_auto_renew_period = null;
            // The repeated fields start as the shared empty list, and each element is added
            // through ProtoParserTools.addToList, whose result is stored back.
            List<TokenRelationship> temp_token_relationships = Collections.emptyList();
            String temp_memo = "";
            long temp_owned_nfts = 0L;
            int temp_max_automatic_token_associations = 0;
            Bytes temp_alias = Bytes.EMPTY;
            Bytes temp_ledger_id = Bytes.EMPTY;
            List<GrantedCryptoAllowance> temp_granted_crypto_allowances = Collections.emptyList();
            List<GrantedNftAllowance> temp_granted_nft_allowances = Collections.emptyList();
            List<GrantedTokenAllowance> temp_granted_token_allowances = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag is treated as the end of the record. The
                    // loop stops and the record is built from the fields read so far.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // for example tag 0x4a is 74, and 74 >>> 3 = 9 gives field 9 with wire type 74 & 7
                // = 2.
                final int field = tag >>> 3;
                // The schema lookup is only consulted in the default branch, to tell an unknown
                // field number from a known field sent with an unexpected wire type.
                final FieldDefinition f = AccountDetailsSchema.getField(field);
                // Matching on the whole tag rather than the field number means a known field is
                // accepted only with the wire type listed here. Any other pairing falls through to
                // the default branch.
                switch (tag) {
                    // Tag 0x0a is field 1 with wire type 2, a length-prefixed nested message. The
                    // nested-message cases below all follow this same pattern.
                    case (0x0a) -> {
                        final AccountID value;
                        final int length = input.readVarInt(false);
                        // A zero length carries no bytes to parse, so the shared DEFAULT instance
                        // is used and the input is not touched.
                        if (length == 0) value = AccountID.DEFAULT;
                        else {
                            // 2097152 bytes (2 MiB) is the cap applied to every length-prefixed
                            // value and every repeated list in this parser.
                            if (length > 2097152) throw new ParseException("account_id size "+ length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                // The declared message must fit inside the current limit; for
                                // example, position 10 with length 5 ends at 15 and fails against
                                // a limit of 12. The buffer exception is wrapped into a
                                // ParseException by the outer catch.
                                if (startPosition + length > oldLimit) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser's hasRemaining stop
                                // at the end of this message instead of reading into the following
                                // fields.
                                input.limit(startPosition + length);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must finish exactly at the message boundary;
                                // stopping short of it is rejected instead of leaving stray bytes
                                // to be read as outer tags.
                                if (startPosition + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller's view of the input is not left shrunk.
                                input.limit(oldLimit);
                            }
                        }
                        // A singular field that appears more than once is overwritten, so its last
                        // occurrence wins.
                        temp_account_id = value;
                    }
                    // Tag 0x12 is field 2, a length-prefixed UTF-8 string capped at 2097152 bytes.
                    case (0x12) -> {
                        final String value = ProtoParserTools.readString(input, 2097152L);
                        temp_contract_account_id = value;
                    }
                    // Tag 0x18 is field 3 with wire type 0, a varint read as a boolean.
                    case (0x18) -> {
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_deleted = value;
                    }
                    // Tag 0x22 is field 4, a second AccountID parsed the same way as field 1.
                    case (0x22) -> {
                        final AccountID value;
                        final int length = input.readVarInt(false);
                        if (length == 0) value = AccountID.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("proxy_account_id size "+ length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPosition + length);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_proxy_account_id = value;
                    }
                    // Tag 0x28 is field 5, a varint read as a signed 64-bit value.
                    case (0x28) -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_proxy_received = value;
                    }
                    // Tag 0x32 is field 6, a nested Key message.
                    case (0x32) -> {
                        final Key value;
                        final int length = input.readVarInt(false);
                        if (length == 0) value = Key.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("key size "+ length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPosition + length);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_key = value;
                    }
                    // Tag 0x38 is field 7, read as an unsigned 64-bit varint into a Java long, so
                    // values above Long.MAX_VALUE appear negative.
                    case (0x38) -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_balance = value;
                    }
                    // Tag 0x40 is field 8, a varint boolean.
                    case (0x40) -> {
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_receiver_sig_required = value;
                    }
                    // Tag 0x4a is field 9, a nested Timestamp message.
                    case (0x4a) -> {
                        final Timestamp value;
                        final int length = input.readVarInt(false);
                        if (length == 0) value = Timestamp.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("expiration_time size "+ length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPosition + length);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_expiration_time = value;
                    }
                    // Tag 0x52 is field 10, a nested Duration message.
                    case (0x52) -> {
                        final Duration value;
                        final int length = input.readVarInt(false);
                        if (length == 0) value = Duration.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("auto_renew_period size "+ length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPosition + length);
                                value = Duration.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_auto_renew_period = value;
                    }
                    // Tag 0x5a is field 11, a repeated message. Each occurrence of the tag carries
                    // one element and is appended in input order instead of replacing the earlier
                    // ones.
                    case (0x5a) -> {
                        final TokenRelationship value;
                        final int length = input.readVarInt(false);
                        if (length == 0) value = TokenRelationship.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("token_relationships size "+ length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPosition + length);
                                value = TokenRelationship.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The count is checked before appending, so a list can hold at most
                        // 2097152 elements, and the 2097153rd element is rejected.
                        if (temp_token_relationships.size() >= 2097152) throw new ParseException("token_relationships size " + temp_token_relationships.size() + " is greater than max 2097152");
                        temp_token_relationships = ProtoParserTools.addToList(temp_token_relationships, value);
                    }
                    // Tag 0x62 is field 12, a string with the same 2097152-byte cap.
                    case (0x62) -> {
                        final String value = ProtoParserTools.readString(input, 2097152L);
                        temp_memo = value;
                    }
                    // Tag 0x68 is field 13, a signed 64-bit varint.
                    case (0x68) -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_owned_nfts = value;
                    }
                    // Tag 0x70 is field 14, a varint read as a signed 32-bit int.
                    case (0x70) -> {
                        final int value = ProtoParserTools.readInt32(input);
                        temp_max_automatic_token_associations = value;
                    }
                    // Tag 0x7a is field 15, raw length-prefixed bytes capped at 2097152.
                    case (0x7a) -> {
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_alias = value;
                    }
                    // The tag varint here spans two bytes, and its decoded value 0x82 = 130 gives
                    // field 16 with wire type 2.
                    case (0x82) -> {
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_ledger_id = value;
                    }
                    // Tag 0x8a = 138 is field 17, a repeated message handled like field 11.
                    case (0x8a) -> {
                        final GrantedCryptoAllowance value;
                        final int length = input.readVarInt(false);
                        if (length == 0) value = GrantedCryptoAllowance.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("granted_crypto_allowances size "+ length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPosition + length);
                                value = GrantedCryptoAllowance.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        if (temp_granted_crypto_allowances.size() >= 2097152) throw new ParseException("granted_crypto_allowances size " + temp_granted_crypto_allowances.size() + " is greater than max 2097152");
                        temp_granted_crypto_allowances = ProtoParserTools.addToList(temp_granted_crypto_allowances, value);
                    }
                    // Tag 0x92 = 146 is field 18, a repeated message handled like field 11.
                    case (0x92) -> {
                        final GrantedNftAllowance value;
                        final int length = input.readVarInt(false);
                        if (length == 0) value = GrantedNftAllowance.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("granted_nft_allowances size "+ length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPosition + length);
                                value = GrantedNftAllowance.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        if (temp_granted_nft_allowances.size() >= 2097152) throw new ParseException("granted_nft_allowances size " + temp_granted_nft_allowances.size() + " is greater than max 2097152");
                        temp_granted_nft_allowances = ProtoParserTools.addToList(temp_granted_nft_allowances, value);
                    }
                    // Tag 0x9a = 154 is field 19, a repeated message handled like field 11.
                    case (0x9a) -> {
                        final GrantedTokenAllowance value;
                        final int length = input.readVarInt(false);
                        if (length == 0) value = GrantedTokenAllowance.DEFAULT;
                        else {
                            if (length > 2097152) throw new ParseException("granted_token_allowances size "+ length + " is greater than max 2097152");
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPosition + length);
                                value = GrantedTokenAllowance.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        if (temp_granted_token_allowances.size() >= 2097152) throw new ParseException("granted_token_allowances size " + temp_granted_token_allowances.size() + " is greater than max 2097152");
                        temp_granted_token_allowances = ProtoParserTools.addToList(temp_granted_token_allowances, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so it signals corrupt input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of "+wireType);
                        } else if (f == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+ wireType+"]");
                    }
                }
            }
            // The arguments follow the field-number order 1 to 19 and must match the
            // AccountDetails constructor's parameter order. Any message field never seen is passed
            // as null.
            return new AccountDetails(temp_account_id, temp_contract_account_id, temp_deleted, temp_proxy_account_id, temp_proxy_received, temp_key, temp_balance, temp_receiver_sig_required, temp_expiration_time, temp_auto_renew_period, temp_token_relationships, temp_memo, temp_owned_nfts, temp_max_automatic_token_associations, temp_alias, temp_ledger_id, temp_granted_crypto_allowances, temp_granted_nft_allowances, temp_granted_token_allowances);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged; anything else, such as the IOExceptions from
            // the default branch or the buffer exceptions from the limit checks, is wrapped so
            // callers see only ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            else throw new ParseException(anyException);
        }
    }

    /**
     * Writes each field by its schema definition in field-number order. Every nested message or
     * list also gets its measureRecord function, because a length-delimited field needs its byte
     * count written before its body.
     */
    @Override
    public void write(@NonNull final AccountDetails data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, AccountDetailsSchema.ACCOUNT_ID, data.accountId(), (x,y)->AccountID.PROTOBUF.write(x,y), (x)->AccountID.PROTOBUF.measureRecord(x));
        ProtoWriterTools.writeString(out, AccountDetailsSchema.CONTRACT_ACCOUNT_ID, data.contractAccountId(), true);
        ProtoWriterTools.writeBoolean(out, AccountDetailsSchema.DELETED, data.deleted(), true);
        ProtoWriterTools.writeMessage(out, AccountDetailsSchema.PROXY_ACCOUNT_ID, data.proxyAccountId(), (x,y)->AccountID.PROTOBUF.write(x,y), (x)->AccountID.PROTOBUF.measureRecord(x));
        ProtoWriterTools.writeLong(out, AccountDetailsSchema.PROXY_RECEIVED, data.proxyReceived(), true);
        ProtoWriterTools.writeMessage(out, AccountDetailsSchema.KEY, data.key(), (x,y)->Key.PROTOBUF.write(x,y), (x)->Key.PROTOBUF.measureRecord(x));
        ProtoWriterTools.writeLong(out, AccountDetailsSchema.BALANCE, data.balance(), true);
        ProtoWriterTools.writeBoolean(out, AccountDetailsSchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(), true);
        ProtoWriterTools.writeMessage(out, AccountDetailsSchema.EXPIRATION_TIME, data.expirationTime(), (x,y)->Timestamp.PROTOBUF.write(x,y), (x)->Timestamp.PROTOBUF.measureRecord(x));
        ProtoWriterTools.writeMessage(out, AccountDetailsSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), (x,y)->Duration.PROTOBUF.write(x,y), (x)->Duration.PROTOBUF.measureRecord(x));
        // Repeated fields are written with writeMessageList, one length-prefixed entry per
        // element, which is the form parse reads back one tag at a time.
        ProtoWriterTools.writeMessageList(out, AccountDetailsSchema.TOKEN_RELATIONSHIPS, data.tokenRelationships(), (x,y)->TokenRelationship.PROTOBUF.write(x,y), (x)->TokenRelationship.PROTOBUF.measureRecord(x));
        ProtoWriterTools.writeString(out, AccountDetailsSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeLong(out, AccountDetailsSchema.OWNED_NFTS, data.ownedNfts(), true);
        ProtoWriterTools.writeInteger(out, AccountDetailsSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
        ProtoWriterTools.writeBytes(out, AccountDetailsSchema.ALIAS, data.alias(), true);
        ProtoWriterTools.writeBytes(out, AccountDetailsSchema.LEDGER_ID, data.ledgerId(), true);
        ProtoWriterTools.writeMessageList(out, AccountDetailsSchema.GRANTED_CRYPTO_ALLOWANCES, data.grantedCryptoAllowances(), (x,y)->GrantedCryptoAllowance.PROTOBUF.write(x,y), (x)->GrantedCryptoAllowance.PROTOBUF.measureRecord(x));
        ProtoWriterTools.writeMessageList(out, AccountDetailsSchema.GRANTED_NFT_ALLOWANCES, data.grantedNftAllowances(), (x,y)->GrantedNftAllowance.PROTOBUF.write(x,y), (x)->GrantedNftAllowance.PROTOBUF.measureRecord(x));
        ProtoWriterTools.writeMessageList(out, AccountDetailsSchema.GRANTED_TOKEN_ALLOWANCES, data.grantedTokenAllowances(), (x,y)->GrantedTokenAllowance.PROTOBUF.write(x,y), (x)->GrantedTokenAllowance.PROTOBUF.measureRecord(x));
    }

    /**
     * Returns how many bytes one full parse consumes, computed as the position after parse minus
     * the position before it. The input is left positioned after the record and the parsed value
     * is discarded.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long before = input.position();
        parse(input);
        final long after = input.position();
        return  (int) (after - before);
    }

    /**
     * Mirrors write call for call, with the same schema fields and flags, so the returned size
     * matches the bytes write produces. Changing one method without the other makes them disagree.
     */
    @Override
    public int measureRecord(AccountDetails data) {
        int size = 0;
        // Nested messages delegate to their own codec's measureRecord, so the size of each nested
        // message comes from that type's codec.
        size += ProtoWriterTools.sizeOfMessage(AccountDetailsSchema.ACCOUNT_ID, data.accountId(), (x)->AccountID.PROTOBUF.measureRecord(x));
        size += ProtoWriterTools.sizeOfString(AccountDetailsSchema.CONTRACT_ACCOUNT_ID, data.contractAccountId(), true);
        size += ProtoWriterTools.sizeOfBoolean(AccountDetailsSchema.DELETED, data.deleted(), true);
        size += ProtoWriterTools.sizeOfMessage(AccountDetailsSchema.PROXY_ACCOUNT_ID, data.proxyAccountId(), (x)->AccountID.PROTOBUF.measureRecord(x));
        size += ProtoWriterTools.sizeOfLong(AccountDetailsSchema.PROXY_RECEIVED, data.proxyReceived(), true);
        size += ProtoWriterTools.sizeOfMessage(AccountDetailsSchema.KEY, data.key(), (x)->Key.PROTOBUF.measureRecord(x));
        size += ProtoWriterTools.sizeOfLong(AccountDetailsSchema.BALANCE, data.balance(), true);
        size += ProtoWriterTools.sizeOfBoolean(AccountDetailsSchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(), true);
        size += ProtoWriterTools.sizeOfMessage(AccountDetailsSchema.EXPIRATION_TIME, data.expirationTime(), (x)->Timestamp.PROTOBUF.measureRecord(x));
        size += ProtoWriterTools.sizeOfMessage(AccountDetailsSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), (x)->Duration.PROTOBUF.measureRecord(x));
        size += ProtoWriterTools.sizeOfMessageList(AccountDetailsSchema.TOKEN_RELATIONSHIPS, data.tokenRelationships(), (x)->TokenRelationship.PROTOBUF.measureRecord(x));
        size += ProtoWriterTools.sizeOfString(AccountDetailsSchema.MEMO, data.memo(), true);
        size += ProtoWriterTools.sizeOfLong(AccountDetailsSchema.OWNED_NFTS, data.ownedNfts(), true);
        size += ProtoWriterTools.sizeOfInteger(AccountDetailsSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
        size += ProtoWriterTools.sizeOfBytes(AccountDetailsSchema.ALIAS, data.alias(), true);
        size += ProtoWriterTools.sizeOfBytes(AccountDetailsSchema.LEDGER_ID, data.ledgerId(), true);
        size += ProtoWriterTools.sizeOfMessageList(AccountDetailsSchema.GRANTED_CRYPTO_ALLOWANCES, data.grantedCryptoAllowances(), (x)->GrantedCryptoAllowance.PROTOBUF.measureRecord(x));
        size += ProtoWriterTools.sizeOfMessageList(AccountDetailsSchema.GRANTED_NFT_ALLOWANCES, data.grantedNftAllowances(), (x)->GrantedNftAllowance.PROTOBUF.measureRecord(x));
        size += ProtoWriterTools.sizeOfMessageList(AccountDetailsSchema.GRANTED_TOKEN_ALLOWANCES, data.grantedTokenAllowances(), (x)->GrantedTokenAllowance.PROTOBUF.measureRecord(x));
        // The total is the sum of the 19 per-field sizes added above.
        return size;
    }

    /**
     * Parses the whole record from input and compares it with item through equals, so the input is
     * consumed and any parse failure surfaces as a ParseException instead of a false result.
     */
    @Override
    public boolean fastEquals(@NonNull final AccountDetails item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }
}
