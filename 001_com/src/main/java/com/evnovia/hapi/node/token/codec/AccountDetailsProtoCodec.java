/*
 * Converts AccountDetails records to and from the protobuf wire format, one field at a time.
 * Writing emits the nineteen fields in field-number order and hands each nested message or list
 * element to that type's own PROTOBUF codec, while measureRecord sums the sizes of those same
 * fields. Both public parse methods go through parseInternal. It reads tags until the input runs
 * out, fills local variables that start at default values, and builds the record at the end.
 * Strict and lenient parsing differ only in how unknown field numbers are treated, and the chosen
 * mode is passed down to every nested parse. measure and fastEquals both rely on a full lenient
 * parse.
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
 * Defines the codec for parsing and serializing the AccountDetails message.
 */
public final class AccountDetailsProtoCodec implements Codec<AccountDetails> {

    // number of bits the field number is shifted by inside a tag
    private static final int TAG_FIELD_OFFSET = 3;
    // mask extracting the wire type from a tag
    private static final int TAG_WIRE_TYPE_MASK = 7;
    // wire type for varint encoded values
    private static final int WIRE_TYPE_VARINT_OR_ZIGZAG = 0;
    // wire type for length delimited values
    private static final int WIRE_TYPE_LENGTH_DELIMITED = 2;

    // account_id field index
    private static final int ACCOUNT_ID_FIELD = 1;
    // contract_account_id field index
    private static final int CONTRACT_ACCOUNT_ID_FIELD = 2;
    // deleted field index
    private static final int DELETED_FIELD = 3;
    // proxy_account_id field index
    private static final int PROXY_ACCOUNT_ID_FIELD = 4;
    // proxy_received field index
    private static final int PROXY_RECEIVED_FIELD = 5;
    // key field index
    private static final int KEY_FIELD = 6;
    // balance field index
    private static final int BALANCE_FIELD = 7;
    // receiver_sig_required field index
    private static final int RECEIVER_SIG_REQUIRED_FIELD = 8;
    // expiration_time field index
    private static final int EXPIRATION_TIME_FIELD = 9;
    // auto_renew_period field index
    private static final int AUTO_RENEW_PERIOD_FIELD = 10;
    // token_relationships field index
    private static final int TOKEN_RELATIONSHIPS_FIELD = 11;
    // memo field index
    private static final int MEMO_FIELD = 12;
    // owned_nfts field index
    private static final int OWNED_NFTS_FIELD = 13;
    // max_automatic_token_associations field index
    private static final int MAX_AUTOMATIC_TOKEN_ASSOCIATIONS_FIELD = 14;
    // alias field index
    private static final int ALIAS_FIELD = 15;
    // ledger_id field index
    private static final int LEDGER_ID_FIELD = 16;
    // granted_crypto_allowances field index
    private static final int GRANTED_CRYPTO_ALLOWANCES_FIELD = 17;
    // granted_nft_allowances field index
    private static final int GRANTED_NFT_ALLOWANCES_FIELD = 18;
    // granted_token_allowances field index
    private static final int GRANTED_TOKEN_ALLOWANCES_FIELD = 19;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public AccountDetails parse(@NonNull final ReadableSequentialData input) throws IOException {
        // Lenient mode: a field number the schema does not know is skipped instead of rejected,
        // and nested messages are parsed leniently too.
        return parseInternal(input, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public AccountDetails parseStrict(@NonNull final ReadableSequentialData input) throws IOException {
        // Strict mode: an unknown field number raises UnknownFieldException, here and in every
        // nested message, because the flag is forwarded to each nested parseStrict call.
        return parseInternal(input, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final AccountDetails item, @NonNull final WritableSequentialData output)
            throws IOException {
        // Fields are written in ascending field-number order, from 1 to 19. Parsing does not rely
        // on this order, because parseInternal dispatches on each tag as it arrives. Each nested
        // message is passed with its type's write and measureRecord methods, so writeMessage gets
        // the nested size from measureRecord.
        ProtoWriterTools.writeMessage(
                output,
                AccountDetailsSchema.ACCOUNT_ID,
                item.accountId(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        // Scalar fields go through ProtoWriterTools, and the schema's field definition supplies
        // the field number and type for the tag.
        ProtoWriterTools.writeString(output, AccountDetailsSchema.CONTRACT_ACCOUNT_ID, item.contractAccountId());
        ProtoWriterTools.writeBoolean(output, AccountDetailsSchema.DELETED, item.deleted());
        ProtoWriterTools.writeMessage(
                output,
                AccountDetailsSchema.PROXY_ACCOUNT_ID,
                item.proxyAccountId(),
                AccountID.PROTOBUF::write,
                AccountID.PROTOBUF::measureRecord);
        // proxy_received is written as a plain long, matching the signed 64-bit readInt64 used
        // when parsing.
        ProtoWriterTools.writeLong(output, AccountDetailsSchema.PROXY_RECEIVED, item.proxyReceived());
        ProtoWriterTools.writeMessage(
                output,
                AccountDetailsSchema.KEY,
                item.key(),
                Key.PROTOBUF::write,
                Key.PROTOBUF::measureRecord);
        // balance is written from the same long that parsing fills with readUint64.
        ProtoWriterTools.writeLong(output, AccountDetailsSchema.BALANCE, item.balance());
        ProtoWriterTools.writeBoolean(output, AccountDetailsSchema.RECEIVER_SIG_REQUIRED, item.receiverSigRequired());
        ProtoWriterTools.writeMessage(
                output,
                AccountDetailsSchema.EXPIRATION_TIME,
                item.expirationTime(),
                Timestamp.PROTOBUF::write,
                Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(
                output,
                AccountDetailsSchema.AUTO_RENEW_PERIOD,
                item.autoRenewPeriod(),
                Duration.PROTOBUF::write,
                Duration.PROTOBUF::measureRecord);
        // Repeated message fields are written as a list, one element per entry, each sized by the
        // element type's measureRecord.
        ProtoWriterTools.writeMessageList(
                output,
                AccountDetailsSchema.TOKEN_RELATIONSHIPS,
                item.tokenRelationships(),
                TokenRelationship.PROTOBUF::write,
                TokenRelationship.PROTOBUF::measureRecord);
        ProtoWriterTools.writeString(output, AccountDetailsSchema.MEMO, item.memo());
        ProtoWriterTools.writeLong(output, AccountDetailsSchema.OWNED_NFTS, item.ownedNfts());
        // max_automatic_token_associations is the only int field, and it pairs with readInt32 in
        // parseInternal.
        ProtoWriterTools.writeInteger(
                output, AccountDetailsSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, item.maxAutomaticTokenAssociations());
        // alias and ledger_id are raw byte fields. When parsing, their defaults are Bytes.EMPTY.
        ProtoWriterTools.writeBytes(output, AccountDetailsSchema.ALIAS, item.alias());
        ProtoWriterTools.writeBytes(output, AccountDetailsSchema.LEDGER_ID, item.ledgerId());
        // The three allowance lists close the record as fields 17, 18 and 19, in the same order
        // that measureRecord sums them.
        ProtoWriterTools.writeMessageList(
                output,
                AccountDetailsSchema.GRANTED_CRYPTO_ALLOWANCES,
                item.grantedCryptoAllowances(),
                GrantedCryptoAllowance.PROTOBUF::write,
                GrantedCryptoAllowance.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(
                output,
                AccountDetailsSchema.GRANTED_NFT_ALLOWANCES,
                item.grantedNftAllowances(),
                GrantedNftAllowance.PROTOBUF::write,
                GrantedNftAllowance.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(
                output,
                AccountDetailsSchema.GRANTED_TOKEN_ALLOWANCES,
                item.grantedTokenAllowances(),
                GrantedTokenAllowance.PROTOBUF::write,
                GrantedTokenAllowance.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws IOException {
        // The position is taken before parsing so that the number of bytes consumed can be found
        // from the difference.
        final long before = input.position();
        // Lenient parse of all remaining input. The resulting record is thrown away, and the input
        // is left advanced past it.
        parse(input);
        final long after = input.position();
        // Positions are long values narrowed to int. For example, a start position of 100 and an
        // end position of 148 give 48.
        return (int) (after - before);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(AccountDetails item) {
        // Each term mirrors one write call, with the same field and the same nested measureRecord.
        // A field added to or removed from write needs a matching change here, or the computed
        // size will not match the bytes written.
        int size = 0;
        // Message fields are sized with their own type's measureRecord, just as write sizes them.
        size += ProtoWriterTools.sizeOfMessage(
                AccountDetailsSchema.ACCOUNT_ID, item.accountId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(AccountDetailsSchema.CONTRACT_ACCOUNT_ID, item.contractAccountId());
        size += ProtoWriterTools.sizeOfBoolean(AccountDetailsSchema.DELETED, item.deleted());
        size += ProtoWriterTools.sizeOfMessage(
                AccountDetailsSchema.PROXY_ACCOUNT_ID, item.proxyAccountId(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(AccountDetailsSchema.PROXY_RECEIVED, item.proxyReceived());
        size += ProtoWriterTools.sizeOfMessage(AccountDetailsSchema.KEY, item.key(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(AccountDetailsSchema.BALANCE, item.balance());
        size += ProtoWriterTools.sizeOfBoolean(AccountDetailsSchema.RECEIVER_SIG_REQUIRED, item.receiverSigRequired());
        size += ProtoWriterTools.sizeOfMessage(
                AccountDetailsSchema.EXPIRATION_TIME, item.expirationTime(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                AccountDetailsSchema.AUTO_RENEW_PERIOD, item.autoRenewPeriod(), Duration.PROTOBUF::measureRecord);
        // Repeated fields are sized over the whole list, element by element.
        size += ProtoWriterTools.sizeOfMessageList(
                AccountDetailsSchema.TOKEN_RELATIONSHIPS, item.tokenRelationships(), TokenRelationship.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(AccountDetailsSchema.MEMO, item.memo());
        size += ProtoWriterTools.sizeOfLong(AccountDetailsSchema.OWNED_NFTS, item.ownedNfts());
        size += ProtoWriterTools.sizeOfInteger(
                AccountDetailsSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, item.maxAutomaticTokenAssociations());
        size += ProtoWriterTools.sizeOfBytes(AccountDetailsSchema.ALIAS, item.alias());
        size += ProtoWriterTools.sizeOfBytes(AccountDetailsSchema.LEDGER_ID, item.ledgerId());
        size += ProtoWriterTools.sizeOfMessageList(
                AccountDetailsSchema.GRANTED_CRYPTO_ALLOWANCES,
                item.grantedCryptoAllowances(),
                GrantedCryptoAllowance.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(
                AccountDetailsSchema.GRANTED_NFT_ALLOWANCES,
                item.grantedNftAllowances(),
                GrantedNftAllowance.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(
                AccountDetailsSchema.GRANTED_TOKEN_ALLOWANCES,
                item.grantedTokenAllowances(),
                GrantedTokenAllowance.PROTOBUF::measureRecord);
        // The total is the sum of all nineteen per-field sizes.
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final AccountDetails item, @NonNull final ReadableSequentialData input)
            throws IOException {
        // Not a byte-level comparison: the input is fully parsed in lenient mode and consumed,
        // then compared with equals. Unknown fields are skipped by that parse, so they do not
        // affect the result.
        return item.equals(parse(input));
    }

    /**
     * Parses the data buffer into an object.
     *
     * This method is the backbone of all parsing methods.
     */
    @NonNull
    private AccountDetails parseInternal(@NonNull final ReadableSequentialData input, final boolean strictMode)
            throws IOException {
        // Each field starts at its default: null for message fields, an empty string for strings,
        // false for booleans, zero for numbers, Bytes.EMPTY for bytes and an empty list for
        // repeated fields. Any field missing from the input keeps its default in the returned
        // record.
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
        // Collections.emptyList rejects add, so elements are appended through addToList and its
        // returned list is stored back in the variable.
        List<TokenRelationship> temp_token_relationships = Collections.emptyList();
        String temp_memo = "";
        long temp_owned_nfts = 0L;
        int temp_max_automatic_token_associations = 0;
        Bytes temp_alias = Bytes.EMPTY;
        Bytes temp_ledger_id = Bytes.EMPTY;
        List<GrantedCryptoAllowance> temp_granted_crypto_allowances = Collections.emptyList();
        List<GrantedNftAllowance> temp_granted_nft_allowances = Collections.emptyList();
        List<GrantedTokenAllowance> temp_granted_token_allowances = Collections.emptyList();

        // An EOFException from a value cut short is caught below. Parsing then stops and returns
        // the fields completed so far, so truncated input gives a partial record rather than an
        // error.
        try {
            // The loop ends when the position reaches the limit. For a nested message, that limit
            // is the narrowed one set by the enclosing parse.
            while (input.hasRemaining()) {
                // Each iteration starts by reading a tag, which packs the field number above the
                // low three wire-type bits.
                final int tag = input.readVarInt(false);
                // For example, tag 10 shifted right by 3 gives field 1.
                final int field_num = tag >>> TAG_FIELD_OFFSET;
                // The schema lookup is done for every tag but used only in the default branch, to
                // tell unknown numbers apart from known numbers with the wrong wire type.
                final FieldDefinition fieldDef = AccountDetailsSchema.getField(field_num);
                // The switch matches the whole tag, so both the field number and the wire type
                // must agree with a case. A known field sent with a different wire type falls
                // through to default.
                switch (tag) {
                    // 1 shifted left by 3, OR 2, gives tag 10 for a length-delimited account_id.
                    case (ACCOUNT_ID_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_LENGTH_DELIMITED): {
                        final int length = input.readVarInt(false);
                        final long oldLimit = input.limit();
                        // The limit is narrowed to the end of the nested message. For example,
                        // position 20 with length 5 gives limit 25, so the nested parse loop stops
                        // there instead of reading into the outer fields.
                        input.limit(input.position() + length);
                        // The nested parse uses the same strict or lenient mode as the outer one.
                        final AccountID value = strictMode ? AccountID.PROTOBUF.parseStrict(input) : AccountID.PROTOBUF.parse(input);
                        // The outer limit is restored so that the loop can go on reading the
                        // remaining outer fields.
                        input.limit(oldLimit);
                        // A repeated occurrence of a singular field replaces the earlier value.
                        // Nothing is combined.
                        temp_account_id = value;
                        break;
                    }
                    case (CONTRACT_ACCOUNT_ID_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_LENGTH_DELIMITED): {
                        // Unlike the message cases, no length is read and no limit is set here.
                        // readString is given the input straight after the tag.
                        final String value = ProtoParserTools.readString(input);
                        temp_contract_account_id = value;
                        break;
                    }
                    // 3 shifted left by 3, OR 0, gives tag 24, a varint holding the boolean.
                    case (DELETED_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_VARINT_OR_ZIGZAG): {
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_deleted = value;
                        break;
                    }
                    case (PROXY_ACCOUNT_ID_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_LENGTH_DELIMITED): {
                        final int length = input.readVarInt(false);
                        final long oldLimit = input.limit();
                        input.limit(input.position() + length);
                        final AccountID value = strictMode ? AccountID.PROTOBUF.parseStrict(input) : AccountID.PROTOBUF.parse(input);
                        input.limit(oldLimit);
                        temp_proxy_account_id = value;
                        break;
                    }
                    case (PROXY_RECEIVED_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_VARINT_OR_ZIGZAG): {
                        // Read as signed 64-bit, matching writeLong on output.
                        final long value = ProtoParserTools.readInt64(input);
                        temp_proxy_received = value;
                        break;
                    }
                    case (KEY_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_LENGTH_DELIMITED): {
                        final int length = input.readVarInt(false);
                        final long oldLimit = input.limit();
                        input.limit(input.position() + length);
                        final Key value = strictMode ? Key.PROTOBUF.parseStrict(input) : Key.PROTOBUF.parse(input);
                        input.limit(oldLimit);
                        temp_key = value;
                        break;
                    }
                    case (BALANCE_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_VARINT_OR_ZIGZAG): {
                        // Read as unsigned 64-bit but stored in a signed long, so a value above
                        // Long.MAX_VALUE shows up as negative.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_balance = value;
                        break;
                    }
                    case (RECEIVER_SIG_REQUIRED_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_VARINT_OR_ZIGZAG): {
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_receiver_sig_required = value;
                        break;
                    }
                    case (EXPIRATION_TIME_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_LENGTH_DELIMITED): {
                        final int length = input.readVarInt(false);
                        final long oldLimit = input.limit();
                        input.limit(input.position() + length);
                        final Timestamp value = strictMode ? Timestamp.PROTOBUF.parseStrict(input) : Timestamp.PROTOBUF.parse(input);
                        input.limit(oldLimit);
                        temp_expiration_time = value;
                        break;
                    }
                    case (AUTO_RENEW_PERIOD_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_LENGTH_DELIMITED): {
                        final int length = input.readVarInt(false);
                        final long oldLimit = input.limit();
                        input.limit(input.position() + length);
                        final Duration value = strictMode ? Duration.PROTOBUF.parseStrict(input) : Duration.PROTOBUF.parse(input);
                        input.limit(oldLimit);
                        temp_auto_renew_period = value;
                        break;
                    }
                    // Repeated field: each occurrence holds one length-prefixed TokenRelationship,
                    // parsed within its own narrowed limit.
                    case (TOKEN_RELATIONSHIPS_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_LENGTH_DELIMITED): {
                        final int length = input.readVarInt(false);
                        final long oldLimit = input.limit();
                        input.limit(input.position() + length);
                        final TokenRelationship value = strictMode ? TokenRelationship.PROTOBUF.parseStrict(input) : TokenRelationship.PROTOBUF.parse(input);
                        input.limit(oldLimit);
                        // Each occurrence adds an element, unlike the singular cases, which
                        // overwrite.
                        temp_token_relationships = ProtoParserTools.addToList(temp_token_relationships, value);
                        break;
                    }
                    case (MEMO_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_LENGTH_DELIMITED): {
                        final String value = ProtoParserTools.readString(input);
                        temp_memo = value;
                        break;
                    }
                    case (OWNED_NFTS_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_VARINT_OR_ZIGZAG): {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_owned_nfts = value;
                        break;
                    }
                    // 14 shifted left by 3, OR 0, gives tag 112.
                    case (MAX_AUTOMATIC_TOKEN_ASSOCIATIONS_FIELD << TAG_FIELD_OFFSET
                            | WIRE_TYPE_VARINT_OR_ZIGZAG): {
                        // Signed 32-bit read into an int, matching writeInteger.
                        final int value = ProtoParserTools.readInt32(input);
                        temp_max_automatic_token_associations = value;
                        break;
                    }
                    case (ALIAS_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_LENGTH_DELIMITED): {
                        // readBytes is called straight after the tag, with no length handling in
                        // this case.
                        final Bytes value = ProtoParserTools.readBytes(input);
                        temp_alias = value;
                        break;
                    }
                    case (LEDGER_ID_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_LENGTH_DELIMITED): {
                        final Bytes value = ProtoParserTools.readBytes(input);
                        temp_ledger_id = value;
                        break;
                    }
                    // 17 shifted left by 3, OR 2, gives tag 138. The crypto, NFT and token
                    // allowance lists each collect one element per occurrence.
                    case (GRANTED_CRYPTO_ALLOWANCES_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_LENGTH_DELIMITED): {
                        final int length = input.readVarInt(false);
                        final long oldLimit = input.limit();
                        input.limit(input.position() + length);
                        final GrantedCryptoAllowance value = strictMode ? GrantedCryptoAllowance.PROTOBUF.parseStrict(input) : GrantedCryptoAllowance.PROTOBUF.parse(input);
                        input.limit(oldLimit);
                        temp_granted_crypto_allowances = ProtoParserTools.addToList(temp_granted_crypto_allowances, value);
                        break;
                    }
                    case (GRANTED_NFT_ALLOWANCES_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_LENGTH_DELIMITED): {
                        final int length = input.readVarInt(false);
                        final long oldLimit = input.limit();
                        input.limit(input.position() + length);
                        final GrantedNftAllowance value = strictMode ? GrantedNftAllowance.PROTOBUF.parseStrict(input) : GrantedNftAllowance.PROTOBUF.parse(input);
                        input.limit(oldLimit);
                        temp_granted_nft_allowances = ProtoParserTools.addToList(temp_granted_nft_allowances, value);
                        break;
                    }
                    case (GRANTED_TOKEN_ALLOWANCES_FIELD << TAG_FIELD_OFFSET | WIRE_TYPE_LENGTH_DELIMITED): {
                        final int length = input.readVarInt(false);
                        final long oldLimit = input.limit();
                        input.limit(input.position() + length);
                        final GrantedTokenAllowance value = strictMode ? GrantedTokenAllowance.PROTOBUF.parseStrict(input) : GrantedTokenAllowance.PROTOBUF.parse(input);
                        input.limit(oldLimit);
                        temp_granted_token_allowances = ProtoParserTools.addToList(temp_granted_token_allowances, value);
                        break;
                    }
                    // Reached by field numbers that no case handles, and by handled numbers that
                    // arrive with an unexpected wire type.
                    default: {
                        // The low three bits of the tag. For example, 26 AND 7 gives 2.
                        final int wireType = tag & TAG_WIRE_TYPE_MASK;
                        // Field number 0 is never valid. Any tag from 0 to 7 decodes to field 0
                        // and is rejected here.
                        if (field_num == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field_num);
                        }

                        // We found nothing. We shouldn't be here.
                        if (wireType > 5) {
                            // Wire types 6 and 7 have no meaning in protobuf, so the value's
                            // length cannot be found and parsing stops.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means the schema has no field with this number.
                        if (fieldDef == null) {
                            // If we are supposed to be strict, then throw an exception
                            if (strictMode) {
                                // Strict mode refuses any field it does not recognise.
                                throw new UnknownFieldException(field_num);
                            }
                            // Lenient mode passes over the unknown value, using its wire type to
                            // find where the value ends, and continues with the next tag.
                            ProtoParserTools.skipField(input, wireType);
                        } else {
                            // The number is known but the wire type does not match any case. For
                            // example, deleted sent as length-delimited gives tag 26 and, when the
                            // schema knows field 3, ends with "Bad tag [26], field [3] wireType
                            // [2]".
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field_num + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
        } catch (EOFException ignored) {
            // We are at the end of the input stream. The last thing we read was not
            // fully read. So we ignore it and return what we have.
        }
        // The record is built once, after the loop or an EOF ends it, from whatever the locals
        // hold at that point.
        return new AccountDetails(
                temp_account_id,
                temp_contract_account_id,
                temp_deleted,
                temp_proxy_account_id,
                temp_proxy_received,
                temp_key,
                temp_balance,
                temp_receiver_sig_required,
                temp_expiration_time,
                temp_auto_renew_period,
                temp_token_relationships,
                temp_memo,
                temp_owned_nfts,
                temp_max_automatic_token_associations,
                temp_alias,
                temp_ledger_id,
                temp_granted_crypto_allowances,
                temp_granted_nft_allowances,
                temp_granted_token_allowances);
    }
}
